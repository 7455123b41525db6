/*
 * Robolectric tests drive SplashActivity against the TestApi rule, which answers /moreapps/app_ads
 * with canned JSON and records what the app sends. Each test starts the activity with startSplash
 * and waits until it finishes or shows an alert. It then checks the static Constants lists, the ad
 * ids and the Preferences that the response filled in. Because these Constants fields are static,
 * values can carry over from one test to the next, so some tests clear them before they run.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.TestApi;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.PackageNameImage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner gives a simulated Android runtime whose main looper is paused, so posted
 * work runs only when a test idles it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * answer() sets the reply for a path, and request() returns the body the app sent to that
     * path.
     */
    @Rule
    public final TestApi api = new TestApi();

    /**
     * The activity is built through setup(), and then the main looper clock moves on 750 ms so
     * that delayed posts due in that window run; anything later is left for waitFor.
     */
    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        return splash;
    }

    @Test
    public void loadsTheConfigAndOpensHome() {
        api.answer("/moreapps/app_ads", TestApi.config());
        SplashActivity splash = startSplash();
        // Finishing is the point where loading ends and the home screen has been started, so the
        // assertions wait for it.
        TestApi.waitFor(splash::isFinishing);

        // The config request carries app_id 3 as its JSON body.
        assertEquals("{\"app_id\":\"3\"}", api.request("/moreapps/app_ads"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), next.getComponent().getClassName());
        // These expectations mirror TestApi.config(): two home entries, two exit entries and a
        // second developer named "Dev Two".
        assertTrue(Preferences.getBoolenValue(Constants.IS_RAT_DIALOG));
        assertEquals("Promo text", Preferences.getStringName(Constants.USER_DIALOG_TEXT));
        assertEquals(2, Constants.HomeArrayList.size());
        assertEquals(2, Constants.ExitArrayList.size());
        assertEquals("Dev Two", Constants.ArrayDeveloper.get(1).getDevName());
        assertEquals("home-banner", Constants.las_home_bann_ADS_ID);
        assertEquals("splash-interstitial", Constants.las_spl_ini_ADS_ID);
    }

    @Test
    public void anErrorResponseShowsItsMessageAndFinishes() {
        // A ResponseCode of 0 makes the activity show ResponseMsg in an alert instead of going on
        // to home.
        api.answer("/moreapps/app_ads", TestApi.json("{'ResponseCode':0,'ResponseMsg':'App disabled'}"));
        SplashActivity splash = startSplash();
        TestApi.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App disabled", shadowOf(alert).getMessage().toString());
        // The click posts the dialog's handling to the main looper, and idling it lets the finish
        // call take effect before the check.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void installedAppsAreLeftOutOfTheListsAndPromos() {
        // Adding these to the shadow package manager marks them as installed: one home entry, one
        // exit entry and one promo entry.
        for (String installed : new String[]{"com.example.home.a", "com.example.exit.b", "com.example.promo.a"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = installed;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        JsonObject config = TestApi.config();
        // This gives the second package_data entry an image URL that TestApi serves, so its promo
        // entry has image bytes to load.
        config.getAsJsonArray("package_data").get(1).getAsJsonObject().addProperty("img", TestApi.url(TestApi.IMAGE));
        api.answer("/moreapps/app_ads", config);
        SplashActivity splash = startSplash();
        TestApi.waitFor(splash::isFinishing);

        // One of the two entries in each list is installed, which leaves exactly one in each.
        assertEquals(1, Constants.HomeArrayList.size());
        assertEquals("com.example.home.b", Constants.HomeArrayList.get(0).getAppUrl());
        assertEquals(1, Constants.ExitArrayList.size());
        assertEquals("com.example.exit.a", Constants.ExitArrayList.get(0).getAppUrl());
        // Only the store entry whose package is not installed stays.
        assertEquals(1, Constants.packageNameImages.size());
        assertTrue(Constants.packageNameImages.get(0).getFullUrl().endsWith("com.example.promo.b"));
    }

    @Test
    public void adSlotsAreMatchedByKeyAndTypeIgnoringCase() {
        // The field is cleared first because an earlier test may have set it; the empty value
        // afterwards proves that the wrong-type slot was skipped.
        Constants.las_spl_ini_ADS_ID = "";
        JsonObject config = TestApi.config();
        JsonArray ads = new JsonArray();
        // The key and type are upper case and still match, which shows that the comparison ignores
        // case.
        ads.add(TestApi.ad("LAS_HOME_BANN_ADS_ID", "BANNER", "home"));
        // The key is right but the type is Banner rather than interstitial, so this slot is not
        // taken.
        ads.add(TestApi.ad("las_spl_ini_ADS_ID", "Banner", "wrong-type"));
        ads.add(TestApi.ad("las_natvi_home_exit_ADS_ID", "Native", "exit-native"));
        ads.add(TestApi.ad("las_int_ad_onjob_ADS_ID", "Interstitial", "on-job"));
        config.add("adid", ads);
        api.answer("/moreapps/app_ads", config);
        SplashActivity splash = startSplash();
        TestApi.waitFor(splash::isFinishing);

        assertEquals("home", Constants.las_home_bann_ADS_ID);
        // The account number, type 2 and size 3 are the values TestApi.ad builds for this slot.
        assertEquals("acc-home", Constants.las_home_bann_ACCOUNT_NO);
        assertEquals(2, Constants.las_home_bann_ACCOUNT_TYPE);
        assertEquals(3, Constants.las_home_bann_ADS_SIZE);
        assertEquals("", Constants.las_spl_ini_ADS_ID);
        assertEquals("exit-native", Constants.las_natvi_home_exit_ADS_ID);
        // The on-job slot alone is also kept in the preferences.
        assertEquals("on-job", Preferences.getStringName(Constants.las_int_ad_onjob_ADS_ID_pre));
        assertEquals("acc-on-job", Preferences.getStringName(Constants.las_int_ad_onjob_Account_NO_pre));
        assertEquals(2, Preferences.getInteger(Constants.las_int_ad_onjob_Account_TYPE_pre));
    }

    @Test
    public void anEmptyAdListAMalformedFieldOrNoNetworkShowsTheNetworkAlert() {
        JsonObject config = TestApi.config();
        // An empty adid array is the first of three failing cases.
        config.add("adid", new JsonArray());
        api.answer("/moreapps/app_ads", config);
        startSplash();
        TestApi.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String networkAlert = RuntimeEnvironment.getApplication().getString(R.string.network_alert);
        assertEquals(networkAlert, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // reset clears the latest dialog, so the next wait sees only a dialog from the new start.
        ShadowAlertDialog.reset();
        config = TestApi.config();
        // A non-numeric add_size is the malformed-field case.
        config.getAsJsonArray("adid").get(0).getAsJsonObject().addProperty("add_size", "big");
        api.answer("/moreapps/app_ads", config);
        startSplash();
        TestApi.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(networkAlert, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowAlertDialog.reset();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; the alert appears during setup, so no wait is
        // needed before the assertion.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        api.answer("/moreapps/app_ads", TestApi.config());
        startSplash();
        assertEquals(networkAlert, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void promoImagesAreKeptAsBase64AndEntriesWithoutOneDropped() {
        Gson gson = new Gson();
        // The shared static list is cleared so that only these three entries are processed.
        Constants.packageNameImages.clear();
        // The entries have an empty img, a served image and the literal text "null"; only the
        // served one should survive.
        Constants.packageNameImages.add(gson.fromJson("{'is_play_store':'1','full_url':'a','img':''}", PackageNameImage.class));
        Constants.packageNameImages.add(gson.fromJson("{'is_play_store':'1','full_url':'b','img':'" + TestApi.url(TestApi.IMAGE) + "'}", PackageNameImage.class));
        Constants.packageNameImages.add(gson.fromJson("{'is_play_store':'1','full_url':'c','img':'null'}", PackageNameImage.class));

        // The task body is called directly, so it runs on the test thread without any executor.
        new SplashActivity.Bytearray().doInBackground();

        assertEquals(1, Constants.packageNameImages.size());
        // The kept entry holds its image bytes as Base64 without line breaks in the private field
        // saveImageOffline, which is read here by reflection.
        assertEquals(Base64.encodeToString(TestApi.IMAGE_BYTES, Base64.NO_WRAP),
                ReflectionHelpers.getField(Constants.packageNameImages.get(0), "saveImageOffline"));
    }
}
