/*
 * Robolectric creates the real application before each test, so these tests check what its
 * start-up left behind: the app context, the job manager, and the OneSignal handler, read by
 * reflection from OneSignal's private builder. The notification tests build an open result by hand
 * and pass it to that handler. They then read the activity it started from the application's
 * shadow. The widget test resolves the manifest's update receivers and inflates the widget layout.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.fentefen.mobile.phone.number.chat.latestappstudio.activity.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application's start, its notification handler and its widget. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /**
     * The application instance Robolectric created for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The handler that the application handed to OneSignal. */
    private static OneSignal.NotificationOpenedHandler registeredHandler() {
        // Reads OneSignal's private fields by name, so these tests depend on those field names.
        Object builder = ReflectionHelpers.getStaticField(OneSignal.class, "mInitBuilder");
        return ReflectionHelpers.getField(builder, "mNotificationOpenedHandler");
    }

    /**
     * Sets only launchURL in the payload, then returns the next activity the application was asked
     * to start, or null if none was started.
     */
    private Intent open(String launchUrl) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.launchURL = launchUrl;
        registeredHandler().notificationOpened(result);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startUpCreatesTheJobManagerAndRegistersTheNotificationHandler() {
        // The same instance comes back, which shows the application stored itself as the app
        // context during start-up.
        assertSame(app, GirlsMobileNumberApplication.getAppContext());
        // instance() throws unless JobManager.create ran (AdJobOpenTest runs a job through it).
        JobManager.instance();
        assertTrue(registeredHandler() instanceof GirlsMobileNumberApplication.ExampleNotificationOpenedHandler);
    }

    @Test
    public void aNotificationOpensItsUrlOrElseBringsTheSplashForward() {
        Intent view = open("https://example.com/news");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A URL that no app opens starts nothing, and the app goes on.
        shadowOf(app).checkActivities(true);
        assertNull(open("https://example.com/none"));
        // Turned off again so resolution checks do not affect the remaining opens.
        shadowOf(app).checkActivities(false);

        // A null URL and an empty URL both take the splash path.
        for (String none : new String[]{null, ""}) {
            Intent splash = open(none);
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            // REORDER_TO_FRONT brings an existing splash activity forward instead of stacking a
            // new one.
            assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        }
    }

    @Test
    public void theWidgetIsRegisteredWithItsLayout() {
        // Limited to the app's package, so only its own receivers match.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA);
        // Exactly one receiver handles widget updates, and it is WidgetProviderr.
        assertEquals(1, receivers.size());
        assertEquals(WidgetProviderr.class.getName(), receivers.get(0).activityInfo.name);
        // The receiver's provider metadata points at widget_info.
        assertEquals(R.xml.widget_info, receivers.get(0).activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        // The layout's root is the TextView itself, so inflating it with no parent is enough to
        // read its text.
        TextView widget = (TextView) LayoutInflater.from(app).inflate(R.layout.widget_layout, null);
        assertEquals(app.getString(R.string.app_name), widget.getText().toString());
    }
}
