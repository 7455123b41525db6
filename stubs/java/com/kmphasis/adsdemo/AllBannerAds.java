// Stand-in for the ad SDK's banner ads (an ad service, not served here): there is no ad network,
// so every request answers its callback's fail at once.
package com.kmphasis.adsdemo;

import android.app.Activity;
import android.view.View;

public class AllBannerAds {

    private static final AllBannerAds INSTANCE = new AllBannerAds();

    public static AllBannerAds getInstance() {
        return INSTANCE;
    }

    public void BannerAds(Activity activity, int accountType, int adSize, String adId, MyCallback callback, String accountNo) {
        callback.callbackCallFail("no ad network");
    }

    public interface MyCallback {
        void callbackCallSuccess(View adView);

        void callbackCallFail(String msg);

        void callbackCallClose();
    }
}
