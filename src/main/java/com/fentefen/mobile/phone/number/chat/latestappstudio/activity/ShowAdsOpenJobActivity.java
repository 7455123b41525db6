/*
 * Opens a screen whose only job is to show one interstitial ad, using an account type, ad id and
 * account number read from Preferences. The window dims nothing behind it. The screen finishes
 * when the ad fails, on back, and every time it is paused. A closed ad has no handler of its own
 * here.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;
import com.kmphasis.adsdemo.AllInterstitialAd;

public class ShowAdsOpenJobActivity extends Activity {
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A dim amount of zero with FLAG_DIM_BEHIND leaves whatever is behind this window at full
        // brightness.
        window.setDimAmount(0.0f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        activity = ShowAdsOpenJobActivity.this;


        // If reading the preferences or requesting the ad throws, the exception is only printed
        // and the screen stays open until it is paused or backed out of.
        try {
            int accountType = Preferences.getInteger(Constants.las_int_ad_onjob_Account_TYPE_pre);
            String AdId = Preferences.getStringName(Constants.las_int_ad_onjob_ADS_ID_pre);
            String Account_NO = Preferences.getStringName(Constants.las_int_ad_onjob_Account_NO_pre);

            AllInterstitialAd.getInstance().InterstitialAd(activity, accountType, AdId, new AllInterstitialAd.MyCallback() {
                @Override
                public void callbackCallFail(String errormsg) {
                    // Finishing on failure keeps an empty screen from lingering when no ad can be
                    // shown.
                    finish();
                }

                @Override
                public void callbackCallClose() {
                }
            },Account_NO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause finishes the screen, so it never stays in the back stack once something else
        // covers it.
        finish();
    }
}
