/*
 * Shows a full-screen splash that waits briefly and, if the network is available, requests ad and
 * cross-promotion settings. It spreads the response into Preferences and into the static lists and
 * ad fields of Constants. Promoted apps whose package is already installed on the device are
 * dropped from the home, exit and package-image lists. The package-image list then goes to a
 * background task that downloads each image and stores it as Base64 on the entry. Finally a splash
 * interstitial is loaded with the configured ids; closing it or failing to load it opens
 * MoreAppsActivity and finishes the splash, and errors along the way show an alert instead.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.api.APIRequest;
import com.fentefen.mobile.phone.number.chat.latestappstudio.api.ResponseCallback;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.AdJobOpen;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Utils;
import com.fentefen.mobile.phone.number.chat.latestappstudio.request.MoreAppsAdsRequestRequest;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.AdsModel;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.AppAdListResponse;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.PackageNameImage;
import com.google.android.gms.common.util.IOUtils;
import com.kmphasis.adsdemo.AllInterstitialAd;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The activity leaves only from inside callBackAppAds, either through the interstitial callbacks
 * or through the alerts shown by Utils.
 */
public class SplashActivity extends Activity {

    /**
     * Holds the ad entries of the latest response. It is cleared and refilled on each success
     * before the key-matching loop reads it.
     */
    public ArrayList<AdsModel> ArrayAds =  new ArrayList<>();
    /**
     * Package entries from the response, later filtered against installed apps into
     * Constants.packageNameImages. It is appended to and not cleared on each success.
     */
    public ArrayList<PackageNameImage> ArrayPackage =  new ArrayList<>();

    /**
     * Delay in milliseconds before the network check and request run, so the splash shows for at
     * least 750 ms.
     */
    private static int SPLASH_TIME_OUT = 750;
    /**
     * Kept so the anonymous Runnable and callbacks can pass this activity as a Context.
     */
    private Activity activity;
    /**
     * Set once the image download starts, so onDestroy can cancel it. It stays null if the success
     * path never reaches that step.
     */
    private AsyncTask imageTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is attached, which is why this
        // comes right after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;


        // With a permit-all thread policy, network or disk calls made on this thread raise no
        // StrictMode violations on versions after Gingerbread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The Handler is created on the main thread, so run executes there after SPLASH_TIME_OUT.
        // When Utils.isNetworkAvailable returns false no request is made and nothing here moves
        // the user on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Utils.isNetworkAvailable(activity, true, true)) {
                    getHotVideoMoreApps();
                }
            }
        }, SPLASH_TIME_OUT);

    }

    /**
     * Builds a request with app id "3" and hands it, with the is_MoreApps string resource and
     * callBackAppAds, to APIRequest.getAppAds. The outcome arrives through one of the two callback
     * methods.
     */
    private void getHotVideoMoreApps() {
        MoreAppsAdsRequestRequest request = new MoreAppsAdsRequestRequest();
        request.setApp_id("3");
        APIRequest api = new APIRequest(null, getString(R.string.is_MoreApps));
        api.getAppAds(request, callBackAppAds);
    }

    /**
     * All success handling runs inside one try block. Any exception in parsing, filtering or ad
     * setup stops processing at that point, hides the progress dialog and shows a network alert
     * that finishes the activity.
     */
    ResponseCallback callBackAppAds = new ResponseCallback() {
        @Override
        @SuppressLint("NewApi")
        public void ResponseSuccessCallBack(Object response) {

            if (response instanceof AppAdListResponse) {
                try {

                    AppAdListResponse appAdListResponse = (AppAdListResponse) response;

                    PackageManager pm = getPackageManager();
                    // Installed packages are read once here and reused by the home, exit and
                    // package-image filters below. Flag 0 asks for basic package info only.
                    final List<PackageInfo> apps = pm.getInstalledPackages(0);

                    // Dialog and developer settings are stored first, so they are kept even if a
                    // later step throws.
                    Preferences.SetStringName(Constants.DEVELOPER_NAME, appAdListResponse.getData().getDeveloperName());
                    Preferences.setBoolenValue(Constants.IS_ADS_DIALOG, appAdListResponse.getData().getIsAdDialog());
                    Preferences.SetStringName(Constants.ADS_DIALOG_TIME, appAdListResponse.getData().getAdDialogTime());

                    Preferences.setBoolenValue(Constants.IS_RAT_DIALOG, appAdListResponse.getData().getIsRateDialog());
                    Preferences.setBoolenValue(Constants.IS_USER_DIALOG, appAdListResponse.getData().getIsUserDialog());
                    Preferences.SetStringName(Constants.USER_DIALOG_TEXT, appAdListResponse.getData().getUserDialogText());
                    Preferences.SetStringName(Constants.USER_DIALOG_URL, appAdListResponse.getData().getUserDialogUrl());
                    Preferences.SetStringName(Constants.USER_DIALOG_BTN, appAdListResponse.getData().getUsrDialogBtn());
                    Preferences.SetStringName(Constants.RATE_TEXT_MESSAGE, appAdListResponse.getData().getRate_text());
                    Preferences.SetStringName(Constants.IS_PLAY_STORE, appAdListResponse.getData().getIs_play_store());

                    Preferences.SetStringName(Constants.USER_DIALOG_IMG, appAdListResponse.getData().getUser_dialog_img());
                    Preferences.SetStringName(Constants.DEVELOPER_NAME_SECOND, appAdListResponse.getData().getDeveloperNameSecond());

                    // The shared lists are emptied before refilling, so a repeated response does
                    // not duplicate entries.
                    Constants.HomeArrayList.clear();
                    Constants.ExitArrayList.clear();


                    // Keeps a home entry only if its appUrl matches no installed package name. For
                    // example, with installed packages a.b and c.d, entries with appUrl a.b and
                    // e.f leave only e.f. The inner scan is linear, so the cost is home size times
                    // installed count.
                    if (appAdListResponse.getData().getHome() != null && appAdListResponse.getData().getHome().size() > 0) {
                        for (int i = 0; i < appAdListResponse.getData().getHome().size(); i++) {

                            String appUrl = appAdListResponse.getData().getHome().get(i).getAppUrl();
                            boolean find = false;

                            for (int j = 0; j < apps.size(); j++) {
                                if (appUrl.equals(apps.get(j).packageName)) {
                                    find = true;
                                    break;
                                }
                            }
                            if (!find) {
                                Constants.HomeArrayList.add(appAdListResponse.getData().getHome().get(i));
                            }
                        }
                    }


                    // Same installed-package filter as the home list, applied to the exit entries.
                    if (appAdListResponse.getData().getExit() != null && appAdListResponse.getData().getExit().size() > 0) {
                        for (int i = 0; i < appAdListResponse.getData().getExit().size(); i++) {

                            String appUrl = appAdListResponse.getData().getExit().get(i).getAppUrl();
                            boolean find = false;

                            for (int j = 0; j < apps.size(); j++) {
                                if (appUrl.equals(apps.get(j).packageName)) {
                                    find = true;
                                    break;
                                }
                            }
                            if (!find) {
                                Constants.ExitArrayList.add(appAdListResponse.getData().getExit().get(i));
                            }
                        }
                    }


                    // The size of ArrayAds decides further down whether the interstitial is shown
                    // or the network alert.
                    ArrayAds.clear();
                    ArrayAds.addAll(appAdListResponse.getAdid());
                    // Each ad is checked against three independent chains (banner, interstitial,
                    // native), so one entry can set fields in at most one slot per chain. Key and
                    // type are matched ignoring case, and a later entry with the same key
                    // overwrites an earlier one. A non-numeric account type or size makes
                    // Integer.parseInt throw, which jumps to the outer catch and skips everything
                    // below; the catch then hides the progress dialog and shows the network alert.
                    for (int i = 0; i < ArrayAds.size(); i++) {
                        String key = ArrayAds.get(i).getKey();
                        if (key.equalsIgnoreCase("las_home_bann_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Banner")) {
                            Constants.las_home_bann_ACCOUNT_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_home_bann_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_home_bann_ACCOUNT_NO = ArrayAds.get(i).getAccountNo();
                            Constants.las_home_bann_ADS_SIZE = Integer.parseInt(ArrayAds.get(i).getAddSize());
                        } else if (key.equalsIgnoreCase("las_bann_ad_our_apps_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Banner")) {
                            Constants.las_bann_ad_our_apps_ACCOUNT_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_bann_ad_our_apps_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_bann_ad_our_apps_ACCOUNT_NO = ArrayAds.get(i).getAccountNo();
                            Constants.las_bann_ad_our_apps_ADS_SIZE = Integer.parseInt(ArrayAds.get(i).getAddSize());
                        } else if (key.equalsIgnoreCase("las_bann_ad_girls_cat_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Banner")) {
                            Constants.las_bann_ad_girls_cat_ACCOUNT_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_bann_ad_girls_cat_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_bann_ad_girls_cat_ACCOUNT_NO = ArrayAds.get(i).getAccountNo();
                            Constants.las_bann_ad_girls_cat_ADS_SIZE = Integer.parseInt(ArrayAds.get(i).getAddSize());
                        }else if (key.equalsIgnoreCase("las_bann_ad_cat_girls_details_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Banner")) {
                            Constants.las_bann_ad_cat_girls_details_ACCOUNT_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_bann_ad_cat_girls_details_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_bann_ad_cat_girls_details_ACCOUNT_NO = ArrayAds.get(i).getAccountNo();
                            Constants.las_bann_ad_cat_girls_details_ADS_SIZE = Integer.parseInt(ArrayAds.get(i).getAddSize());
                        }else if (key.equalsIgnoreCase("las_bann_ad_girls_related_details_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Banner")) {
                            Constants.las_bann_ad_girls_related_details_ACCOUNT_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_bann_ad_girls_related_details_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_bann_ad_girls_related_details_ACCOUNT_NO = ArrayAds.get(i).getAccountNo();
                            Constants.las_bann_ad_girls_related_details_ADS_SIZE = Integer.parseInt(ArrayAds.get(i).getAddSize());
                        }else if (key.equalsIgnoreCase("las_bann_trending_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Banner")) {
                            Constants.las_bann_trending_ACCOUNT_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_bann_trending_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_bann_trending_ACCOUNT_NO = ArrayAds.get(i).getAccountNo();
                            Constants.las_bann_trending_ADS_SIZE = Integer.parseInt(ArrayAds.get(i).getAddSize());
                        }


                        if (key.equalsIgnoreCase("las_spl_ini_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Interstitial")) {
                            Constants.las_spl_ini_ADS_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_spl_ini_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_spl_ini_Account_NO = ArrayAds.get(i).getAccountNo();

                        } else if (key.equalsIgnoreCase("las_ini_home_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Interstitial")) {
                            Constants.las_ini_home_ADS_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_ini_home_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_ini_home__Account_NO = ArrayAds.get(i).getAccountNo();

                        } else if (key.equalsIgnoreCase("las_ini_ad_girls_cat_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Interstitial")) {
                            Constants.las_ini_ad_girls_cat_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_ini_ad_girls_cat_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_ini_ad_girls_cat_Account_NO = ArrayAds.get(i).getAccountNo();

                        }  else if (key.equalsIgnoreCase("las_int_ad_cat_girls_details_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Interstitial")) {
                            Constants.las_int_ad_cat_girls_details_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_int_ad_cat_girls_details_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_int_ad_cat_girls_details_Account_NO = ArrayAds.get(i).getAccountNo();

                        } else if (key.equalsIgnoreCase("las_init_gift_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Interstitial")) {
                            Constants.las_init_gift_ADS_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_init_gift_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_init_gift__Account_NO = ArrayAds.get(i).getAccountNo();

                        }else if (key.equalsIgnoreCase("las_init_girls_rtl_dtl_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Interstitial")) {
                            Constants.las_init_girls_rtl_dtl_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_init_girls_rtl_dtl_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_init_girls_rtl_dtl_Account_NO = ArrayAds.get(i).getAccountNo();

                        }else if (key.equalsIgnoreCase("las_init_girls_rtl_dtl_gft_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Interstitial")) {
                            Constants.las_init_girls_rtl_dtl_gft_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_init_girls_rtl_dtl_gft_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_init_girls_rtl_dtl_gft_Account_NO = ArrayAds.get(i).getAccountNo();

                        }else if (key.equalsIgnoreCase("las_int_ad_onjob_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Interstitial")) {
                            Constants.las_int_ad_onjob_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_int_ad_onjob_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_int_ad_onjob_Account_NO = ArrayAds.get(i).getAccountNo();
                            // This slot is the only one in the loop that is also written through
                            // Preferences, in addition to Constants.
                            Preferences.SetStringName(Constants.las_int_ad_onjob_ADS_ID_pre, Constants.las_int_ad_onjob_ADS_ID);
                            Preferences.SetStringName(Constants.las_int_ad_onjob_Account_NO_pre, Constants.las_int_ad_onjob_Account_NO);
                            Preferences.setInteger(Constants.las_int_ad_onjob_Account_TYPE_pre, Constants.las_int_ad_onjob_Account_TYPE);

                        }

                        if (key.equalsIgnoreCase("las_natvi_home_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Native")) {
                            Constants.las_natvi_home_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_natvi_home_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_natvi_home_Account_NO = ArrayAds.get(i).getAccountNo();
                        } else if (key.equalsIgnoreCase("las_natvi_home_exit_ADS_ID") && ArrayAds.get(i).getAddType().equalsIgnoreCase("Native")) {
                            Constants.las_natvi_home_exit_Account_TYPE = Integer.parseInt(ArrayAds.get(i).getAccount_type());
                            Constants.las_natvi_home_exit_ADS_ID = ArrayAds.get(i).getId();
                            Constants.las_natvi_home_exit_Account_NO = ArrayAds.get(i).getAccountNo();
                        }

                    }

                    Constants.ArrayDeveloper.clear();
                    Constants.ArrayDeveloper.addAll(appAdListResponse.getDev_data());

                    // Only the destination list is cleared here; ArrayPackage keeps entries from
                    // earlier successes.
                    Constants.packageNameImages.clear();

                    if (appAdListResponse.getPackageData().size() > 0) {
                        ArrayPackage.addAll(appAdListResponse.getPackageData());
                    }

                    if (ArrayPackage.size() > 0) {



                        for (int i = 0; i < ArrayPackage.size(); i++) {

                            String isPlayStore = ArrayPackage.get(i).getIsPlayStore();
                            String full_url = ArrayPackage.get(i).getFullUrl();
                            // Only entries flagged "1" are considered, so other entries never
                            // reach packageNameImages. The package name cut from full_url is
                            // compared with the installed packages, and the entry is kept only
                            // when none matches.
                            if (isPlayStore.equalsIgnoreCase("1")) {

                                // package name follows the fixed Play Store URL prefix
                                String app_name = full_url.substring(46);

                                boolean find = false;

                                for (int j = 0; j < apps.size(); j++) {
                                    if (app_name.equals(apps.get(j).packageName)) {
                                        find = true;
                                        break;
                                    }
                                }


                                if (!find) {
                                    Constants.packageNameImages.add(ArrayPackage.get(i));
                                }

                            }
                        }
                    }



                    // The AsyncTask is started on the UI thread. THREAD_POOL_EXECUTOR lets it run
                    // in parallel instead of queuing on the serial default executor. It reads
                    // Constants.packageNameImages, which is already filled at this point.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageTask = new Bytearray().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    });

                    // The interstitial uses whatever las_spl_ini values Constants holds, including
                    // earlier ones if no matching entry came in this response. An empty ad list
                    // shows an alert that finishes the activity instead.
                    if (ArrayAds.size()>0){
                        // Both callbacks lead to the same place: MoreAppsActivity is started and
                        // the splash finished, whether the ad closed or failed to load.
                        AllInterstitialAd.getInstance().InterstitialAd(activity,Constants.las_spl_ini_ADS_Account_TYPE, Constants.las_spl_ini_ADS_ID, new AllInterstitialAd.MyCallback() {
                            @Override
                            public void callbackCallFail(String msg) {
                                Log.e("Fail","yes " +msg);
                                startActivity(new Intent(activity, MoreAppsActivity.class));
                                finish();
                            }

                            @Override
                            public void callbackCallClose() {

                                startActivity(new Intent(activity, MoreAppsActivity.class));
                                finish();
                            }
                        },Constants.las_spl_ini_Account_NO);
                    }else {
                        Utils.showAlertWithFinish(activity, getString(R.string.app_name), getString(R.string.network_alert), true);
                    }

                    // Reached right after the interstitial request is started, without waiting for
                    // its callbacks.
                    AdJobOpen.timeForAd();
                    Utils.hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.hideProgressDialog();
                    Utils.showAlertWithFinish(activity, getString(R.string.app_name), getString(R.string.network_alert), true);
                }


            }
        }

        @Override
        public void ResponseFailCallBack(Object Error) {
            // The dialog is hidden for any failure. The alert appears only when the error object
            // is an AppAdListResponse carrying a message; other error objects leave the activity
            // as it is.
            Utils.hideProgressDialog();
            if (Error instanceof AppAdListResponse) {
                AppAdListResponse response = (AppAdListResponse) Error;
                Utils.showAlertWithFinish(activity, getString(R.string.app_name), response.getResponseMsg(), true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Errors during cancellation are only logged, so super.onDestroy always runs.
        try {
            if (imageTask != null) {
                // cancel(true) interrupts the download thread. A wait in getByteArrayFromURL that
                // is interrupted returns null, so nothing is stored, and the loop stops.
                imageTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Blocks the calling thread until the download finishes. Returns the bytes as single-line
     * Base64, or null if the download itself fails or waiting on the future fails (for example
     * when the thread is interrupted by cancel).
     */
    public static String getByteArrayFromURL(final String url) {
        // Each call makes its own single-thread executor. Calling shutdown right after submit lets
        // the queued download finish and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<String> future = executor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                try {
                    // Any failure while opening, reading or encoding is caught here and turned
                    // into null, so future.get returns null instead of throwing in these cases.
                    URLConnection connection = new URL(url).openConnection();
                    InputStream is = connection.getInputStream();
                    byte[] myByte = IOUtils.readInputStreamFully(is, true);
                    return Base64.encodeToString(myByte, Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
        executor.shutdown();

        try {
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * As a static nested class it holds no reference to the activity. It works only on the shared
     * Constants.packageNameImages list, and its result is always null.
     */
    public static class Bytearray extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            Log.e("ByterArrayCompeted", "Start");
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread after the download loop ends, and only logs.
            Log.e("ByterArrayCompeted", "yes");
            super.onPostExecute(s);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Log.e("ByterArrayCompeted", "Wait " + values);
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... strings) {

            if (Constants.packageNameImages.size() > 0) {

                // The size is re-read on every pass because entries are removed during the loop.
                // The isCancelled check lets onDestroy stop the loop between images.
                for (int i = 0; i < Constants.packageNameImages.size() && !isCancelled(); i++) {

                    if (Constants.packageNameImages.size() > 0) {
                        String image = Constants.packageNameImages.get(i).getImg();
                        // A null image, an empty one or the literal text "null" all count as no
                        // image.
                        if (image == null || image.equals("") || image.equals("null")) {
                            image = "";
                        }

                        if (!image.equalsIgnoreCase("")) {
                            // Downloads one image at a time, blocking this worker thread until
                            // each finishes.
                            String imageBase64 = getByteArrayFromURL(Constants.packageNameImages.get(i).getImg());

                            // A null result, from a failed download or an interrupted wait, leaves
                            // the entry's saved image unchanged.
                            if (imageBase64 != null) {
                                Log.e("bytedata", imageBase64);
                                Constants.packageNameImages.get(i).setSaveImageOffline(imageBase64);
                            }
                        } else {
                            // Removing shifts later entries down one place, so i is stepped back
                            // to revisit the same index. For example, with A without an image and
                            // B with one, A is removed at i 0, i becomes -1 then 0, and B is
                            // handled next.
                            Constants.packageNameImages.remove(i);
                            i--;
                        }
                    }


                }


            }


            // The task reports nothing through its result; its output is the setSaveImageOffline
            // values on the list entries.
            return null;
        }


    }

}
