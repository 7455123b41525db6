/*
 * Sets up process-wide services when the app starts and keeps a static reference to the running
 * instance for code that needs a context. The constructor and onCreate both record the instance.
 * onCreate then starts crash reporting, registers the job creator, and configures push
 * notifications with a handler that decides what opens when a notification is tapped.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobManager;
import com.fentefen.mobile.phone.number.chat.latestappstudio.activity.SplashActivity;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.JobOpenInterface;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class GirlsMobileNumberApplication extends Application {
    private static final String TAG = GirlsMobileNumberApplication.class.getSimpleName();
    /**
     * Static handle that getApp, getAppContext and the notification handler read to reach the
     * running instance.
     */
    public static GirlsMobileNumberApplication application;

    public GirlsMobileNumberApplication() {
        application = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed here, before onCreate runs, so that classes stored
        // in them can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        application = this;
        // Registers JobOpenInterface with the job library so that scheduled jobs can be built
        // later by their tag.
        JobManager.create(this).addJobCreator(new JobOpenInterface());
        // The location prompt is off, and notifications that arrive while the app is in front
        // still appear as system notifications. The device is unsubscribed when the user turns
        // notifications off.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                .autoPromptLocation(false)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        // Replaces the VM policy with one built with no detections enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static GirlsMobileNumberApplication getApp() {
        // If no instance has been recorded yet, one is constructed directly; its constructor also
        // stores it in application.
        if (application == null) {
            application = new GirlsMobileNumberApplication();
        }
        return application;
    }

    public static Context getAppContext() {
        if (application == null) {
            application = new GirlsMobileNumberApplication();
        }
        return application;
    }

    /**
     * An inner class, so startActivity and application both refer to the app instance, which is
     * not an Activity. That is why both intents carry FLAG_ACTIVITY_NEW_TASK.
     */
    public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            String launchURL = result.notification.payload.launchURL;

            Log.e("launchURL", "0------->" + launchURL);
            // A non-empty launch URL is handed to whatever app handles it, e.g. a browser for an
            // http link; a null or empty one opens SplashActivity instead.
            if (null != launchURL && !launchURL.equalsIgnoreCase("")) {
                Log.d("", "Launch URL: " + launchURL);

                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(launchURL));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("is Call Selection", "yese");
                Intent intent = new Intent(application, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                application.startActivity(intent);
            }
        }
    }
}
