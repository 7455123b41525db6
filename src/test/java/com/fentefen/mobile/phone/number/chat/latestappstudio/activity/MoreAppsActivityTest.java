/*
 * Tests the home screen with its four buttons and its popups: a promo popup driven by stored
 * preferences, a trending popup listing the exit apps, an exit popup, and a rate popup after a
 * return from the list screen. setUp() fills the static developer and exit lists and the
 * preferences the screen reads. open() builds the screen and runs 500 ms of looper time, so popups
 * posted after start appear. popup() idles the looper before taking the latest popup, so a popup
 * posted by the last action is the one returned.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.TestApi;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.DevModel;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.HomeExitModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    @Rule
    public final TestApi api = new TestApi();

    /**
     * The app's own package id, which the share text and the rate link use.
     */
    private static final String PACKAGE = "com.fentefen.mobile.phone.number.chat.latestappstudio";
    private MoreAppsActivity home;

    @Before
    public void setUp() {
        Gson gson = new Gson();
        Constants.ArrayDeveloper.clear();
        Constants.ArrayDeveloper.add(gson.fromJson("{'dev_name':'Dev One'}", DevModel.class));
        Constants.ArrayDeveloper.add(gson.fromJson("{'dev_name':'Dev Two'}", DevModel.class));
        // -1, so the first more-apps tap gives the first developer.
        Constants.IndexMore = -1;
        Constants.ExitArrayList.clear();
        Constants.ExitArrayList.add(gson.fromJson("{'app_name':'Exit A','app_url':'com.example.exit.a'}", HomeExitModel.class));
        Constants.ExitArrayList.add(gson.fromJson("{'app_name':'Exit B','app_url':'com.example.exit.b'}", HomeExitModel.class));
        // "0" marks the promo URL as not a store link; the installed-app test sets "1".
        Preferences.SetStringName(Constants.IS_PLAY_STORE, "0");
        Preferences.SetStringName(Constants.USER_DIALOG_URL, "https://example.com/promo");
        Preferences.SetStringName(Constants.USER_DIALOG_TEXT, "Promo text");
        Preferences.SetStringName(Constants.USER_DIALOG_BTN, "Get it");
        // The literal developer_name makes the rate popup show the bundled dialog_rate_message, as
        // the last test checks.
        Preferences.SetStringName(Constants.RATE_TEXT_MESSAGE, "developer_name");
        Preferences.setBoolenValue(Constants.IS_RAT_DIALOG, true);
    }

    private MoreAppsActivity open() {
        home = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // 500 ms of looper time lets delayed startup work, such as showing the promo popup, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return home;
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    private static PopupWindow popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void theFourButtonsOpenTheListShareMoreAppsAndRate() {
        open();
        home.findViewById(R.id.ivStartWatchVideo).performClick();
        ShadowActivity.IntentForResult list = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CountryGirlsListViewPagerActivity.class.getName(), list.intent.getComponent().getClassName());
        // The list screen is opened for a result, with request code 1000; the last test feeds that
        // result back.
        assertEquals(1000, list.requestCode);

        Intent chooser = click(R.id.ivShareAppsLink);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the show_video_message string, a blank line, then the store URL for
        // the app's own package.
        assertEquals(home.getString(R.string.show_video_message) + "\n\n" + Constants.PLAYSTORE_URL + PACKAGE,
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));

        assertView(Constants.PLAYSTORE_DEVELOPER_URL + "Dev One", click(R.id.ivMoreAppsList));
        assertView(Constants.PLAYSTORE_URL + PACKAGE, click(R.id.ivRateApps));
    }

    @Test
    public void moreAppsRotatesThroughTheDevelopersAndFallsBackToTheBundledName() {
        open();
        assertView(Constants.PLAYSTORE_DEVELOPER_URL + "Dev One", click(R.id.ivMoreAppsList));
        assertView(Constants.PLAYSTORE_DEVELOPER_URL + "Dev Two", click(R.id.ivMoreAppsList));
        // After the last developer, the index wraps back to the first.
        assertView(Constants.PLAYSTORE_DEVELOPER_URL + "Dev One", click(R.id.ivMoreAppsList));

        Constants.ArrayDeveloper.clear();
        // With the developer list empty and DEVELOPER_NAME set to the literal developer_name, the
        // link uses the devlopername string resource.
        Constants.DEVELOPER_NAME = "developer_name";
        assertView(Constants.PLAYSTORE_DEVELOPER_URL + home.getString(R.string.devlopername), click(R.id.ivMoreAppsList));
    }

    @Test
    public void thePromoPopupShowsTheStoredTextAndImageAndDownloadOpensItsUrl() {
        Preferences.setBoolenValue(Constants.IS_USER_DIALOG, true);
        // The promo image is the IMAGE served by the local server.
        Preferences.SetStringName(Constants.USER_DIALOG_IMG, TestApi.url(TestApi.IMAGE));
        open();
        View promo = popup().getContentView();
        ImageView image = promo.findViewById(R.id.ivUserImage);
        ImageView blurred = promo.findViewById(R.id.ivUserBlurImage);
        // Waits on the blurred view; by then, the sharp view is expected to hold the downloaded
        // image.
        TestApi.waitFor(() -> blurred.getDrawable() != null);
        Bitmap sharp = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Color.RED, sharp.getPixel(0, 0));
        // The blurred view shows a different bitmap object from the sharp one.
        assertNotSame(sharp, ((BitmapDrawable) blurred.getDrawable()).getBitmap());
        assertEquals("Promo text", ((TextView) promo.findViewById(R.id.tvDescription)).getText().toString());
        TextView download = promo.findViewById(R.id.tvDownload);
        assertEquals("Get it", download.getText().toString());

        download.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertView("https://example.com/promo", intent);
        // The start carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void thePromoPopupIsLeftOutWhenItsStoreAppIsInstalled() {
        Preferences.setBoolenValue(Constants.IS_USER_DIALOG, true);
        Preferences.SetStringName(Constants.IS_PLAY_STORE, "1");
        Preferences.SetStringName(Constants.USER_DIALOG_URL, Constants.PLAYSTORE_URL + "com.example.promo");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.promo";
        // Registers the package as installed with Robolectric's package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        open();
        // With IS_PLAY_STORE set to "1" and the package named in the store URL installed, no promo
        // popup appears.
        assertNull(popup());

        // A package id that is not installed, so this time the popup shows.
        Preferences.SetStringName(Constants.USER_DIALOG_URL, Constants.PLAYSTORE_URL + "com.example.other");
        open();
        assertTrue(popup().isShowing());
    }

    @Test
    public void backStepsThroughPromoTrendingAndExitPopups() {
        Preferences.setBoolenValue(Constants.IS_USER_DIALOG, true);
        open();
        PopupWindow promo = popup();
        // The first back closes the promo popup.
        home.onBackPressed();
        assertFalse(promo.isShowing());

        // The second back opens the trending popup, which lists the two exit apps.
        home.onBackPressed();
        PopupWindow trending = popup();
        RecyclerView grid = trending.getContentView().findViewById(R.id.rvMoreAppListExit);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // A tap on position 1 opens the store page of the second exit app.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertView(Constants.PLAYSTORE_URL + "com.example.exit.b", shadowOf(home).getNextStartedActivity());
        // With no app for the store link, a tap starts nothing, and the app goes on.
        shadowOf(home.getApplication()).checkActivities(true);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(home.getApplication()).checkActivities(false);

        // A third back opens the exit popup, a separate window from the trending one.
        home.onBackPressed();
        PopupWindow exit = popup();
        assertNotSame(trending, exit);
        exit.getContentView().findViewById(R.id.btnRateApps).performClick();
        assertView(Constants.PLAYSTORE_URL + PACKAGE, shadowOf(home).getNextStartedActivity());
        // No closes both the exit popup and the trending popup.
        exit.getContentView().findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(trending.isShowing());

        // With both popups closed, one back reopens trending and the next opens the exit popup.
        home.onBackPressed();
        home.onBackPressed();
        popup().getContentView().findViewById(R.id.btnYes).performClick();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        // Yes starts the home-screen launcher intent and finishes the screen.
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void comingBackFromTheListShowsTheRatePopup() {
        open();
        home.findViewById(R.id.ivStartWatchVideo).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The list screen is built from the started intent, so its own back result can be handed
        // back.
        CountryGirlsListViewPagerActivity list = Robolectric.buildActivity(CountryGirlsListViewPagerActivity.class, started).setup().get();
        list.onBackPressed();
        // Handing the list's result code and intent to the home screen brings up the rate popup.
        shadowOf(home).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        PopupWindow rate = popup();
        View view = rate.getContentView();
        assertEquals(home.getString(R.string.dialog_rate_message), ((TextView) view.findViewById(R.id.tvRateMessage)).getText().toString());
        // Rate closes the popup and opens the app's store page.
        view.findViewById(R.id.tvRateApps).performClick();
        assertFalse(rate.isShowing());
        assertView(Constants.PLAYSTORE_URL + PACKAGE, shadowOf(home).getNextStartedActivity());

        // A stored text other than developer_name is shown as it is.
        Preferences.SetStringName(Constants.RATE_TEXT_MESSAGE, "Rate us!");
        shadowOf(home).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        rate = popup();
        assertEquals("Rate us!", ((TextView) rate.getContentView().findViewById(R.id.tvRateMessage)).getText().toString());
        // Share closes the popup and opens a chooser.
        rate.getContentView().findViewById(R.id.tvShareAppLink).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(rate.isShowing());
    }
}
