// Stand-in for the ad SDK's interstitial ads (an ad service, not served here): there is no ad
// network, so every request answers its callback's fail at once.
package com.kmphasis.adsdemo;

import android.content.Context;

public class AllInterstitialAd {

    private static final AllInterstitialAd INSTANCE = new AllInterstitialAd();

    public static AllInterstitialAd getInstance() {
        return INSTANCE;
    }

    public void InterstitialAd(Context context, int accountType, String adId, MyCallback callback, String accountNo) {
        callback.callbackCallFail("no ad network");
    }

    public interface MyCallback {
        void callbackCallFail(String msg);

        void callbackCallClose();
    }
}
