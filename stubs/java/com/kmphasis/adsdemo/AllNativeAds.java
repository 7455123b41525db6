// Stand-in for the ad SDK's native ads (an ad service, not served here): there is no ad network,
// so every request answers its callback's fail at once.
package com.kmphasis.adsdemo;

import android.app.Activity;
import android.view.View;

public class AllNativeAds {

    private static final AllNativeAds INSTANCE = new AllNativeAds();

    public static AllNativeAds getInstance() {
        return INSTANCE;
    }

    public void NativeAds(Activity activity, int accountType, String adId, MyCallback callback, String accountNo) {
        callback.callbackCallFail("no ad network");
    }

    public interface MyCallback {
        void callbackCallSuccess(View adView);

        void callbackCallFail(String msg);

        void callbackCallClose();
    }
}
