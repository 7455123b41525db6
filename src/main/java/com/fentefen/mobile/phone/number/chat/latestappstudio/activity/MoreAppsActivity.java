/*
 * Shows a fullscreen screen with four image buttons (watch, share, developer page, rate) and keeps
 * banner and native ads loaded in it. The watch, developer-page and rate actions run only from the
 * interstitial's fail or close callbacks, so they proceed whether or not an ad appears. After a
 * short delay it may show a promotional popup whose image, text and link come from Preferences.
 * Back presses walk a chain of full-screen PopupWindows held in fields: a trending-apps popup
 * first, then an exit popup on top of it. Returning from the list screen with RESULT_OK can show a
 * rate popup.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.adapter.MoreAppsExitTrandingAppsAdapter;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;
import com.kmphasis.adsdemo.AllBannerAds;
import com.kmphasis.adsdemo.AllInterstitialAd;
import com.kmphasis.adsdemo.AllNativeAds;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants.*;

/**
 * The PopupWindow fields are checked for null and isShowing by onBackPressed and dismissed in
 * onDestroy, so they act as shared state between the popup builders, the back handling and the
 * lifecycle.
 */
public class MoreAppsActivity extends BaseActivity {

    /**
     * Holds this activity so anonymous callbacks can pass it as the context to the ad SDK and
     * Glide without writing MoreAppsActivity.this.
     */
    private Activity activity;
    private ImageView ivStartWatchVideo, ivShareAppsLink, ivMoreAppsList, ivRateApps;
    /**
     * Request code passed to startActivityForResult in ShowinitAds and matched in onActivityResult
     * to recognise results from the list screen.
     */
    private int IS_BACK_REQUEST_CODE = 1000;
    /**
     * Set only by ShowRateDialogOnBackPressFromList; while it is showing, onBackPressed does
     * nothing, so only its own buttons close it.
     */
    private PopupWindow pwRateDialog = null;
    /**
     * Created on the first back press; while it is showing, the next back press opens the exit
     * popup on top of it instead.
     */
    private PopupWindow pwTrandingApps = null;
    /**
     * Exit popup layered over the trending popup; while both are showing, back presses are
     * swallowed.
     */
    private PopupWindow pwExitApps = null;
    /**
     * Reassigned by showNativeAd on every resume so the success callback writes into the current
     * layout's container.
     */
    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView, so the layout is first drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_more_apps);
        // Cached once here and used as the context in every later callback.
        activity = MoreAppsActivity.this;

        ivStartWatchVideo = findViewById(R.id.ivStartWatchVideo);
        ivShareAppsLink = findViewById(R.id.ivShareAppsLink);
        ivMoreAppsList = findViewById(R.id.ivMoreAppsList);
        ivRateApps = findViewById(R.id.ivRateApps);

        // All four buttons share one listener that dispatches on the clicked view's id.
        ivStartWatchVideo.setOnClickListener(OnClick);
        ivShareAppsLink.setOnClickListener(OnClick);
        ivMoreAppsList.setOnClickListener(OnClick);
        ivRateApps.setOnClickListener(OnClick);


        // The promo check is posted to run 500 ms later on the main thread's Handler instead of
        // inside onCreate.
        int USER_DIALOG_DELAY = 500;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // When IS_PLAY_STORE is anything other than "0", the stored URL is treated as a
                // store link and the popup is skipped if its package is installed; with "0" the
                // popup is offered without that check. Both paths also require API 17 or higher.
                if (!Preferences.getStringName(Constants.IS_PLAY_STORE).equals("0")) {

                    final PackageManager pm = getPackageManager();
                    // Flags 0 asks for the basic PackageInfo of every installed package, which is
                    // enough to compare package names.
                    List<PackageInfo> packages = pm.getInstalledPackages(0);
                    String UserAppPlayStoreLink = Preferences.getStringName(Constants.USER_DIALOG_URL);
                    // Package name follows the fixed-length Play Store "details?id=" prefix
                    String packageName = UserAppPlayStoreLink.substring(46);
                    // Linear scan that stops at the first package whose name equals the one cut
                    // from the stored link, recording the match in the isFound field.
                    for (int i = 0; i < packages.size(); i++) {
                        PackageInfo packageInfo = packages.get(i);
                        if (packageName.equals(packageInfo.packageName)) {
                            isFound = true;
                            break;
                        }
                    }
                    // isFound is read here right after the scan; it only decides whether
                    // ShowUserDialogPlayStoreLinkOrUrl is called, and that method applies its own
                    // IS_USER_DIALOG check.
                    if (!isFound && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ShowUserDialogPlayStoreLinkOrUrl();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ShowUserDialogPlayStoreLinkOrUrl();
                    }
                }
            }
        }, USER_DIALOG_DELAY);



    }

    /**
     * Single click handler shared by the four image buttons; the ad-gated cases launch their
     * target only from the interstitial callbacks.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.ivStartWatchVideo:

                    // Opens the list screen after an interstitial attempt; see ShowinitAds.
                    ShowinitAds();
                    break;

                case R.id.ivShareAppsLink:

                    // Plain-text share of the video message followed by SORTURLPLAYSTORE;
                    // createChooser makes the system show the app picker every time.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.show_video_message) + "\n\n" + SORTURLPLAYSTORE);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.awesome_app_share_link));
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_title)));
                    break;

                case R.id.ivMoreAppsList:

                    // Steps round-robin through ArrayDeveloper on each click, storing the chosen
                    // name in the static DEVELOPER_NAME. With 3 entries and IndexMore at -1:
                    // clicks pick index 0, 1, then 2, and at 2 the index is reset to -1 so the
                    // fourth click picks 0 again. With one entry it always picks index 0.
                    if (ArrayDeveloper.size() > 0) {

                        Constants.IndexMore++;

                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                Constants.IndexMore = -1;
                            }
                        } else {
                            // Handles an index already at or past the end, for example when the
                            // list has shrunk: -1 then the increment below restarts at index 0.
                            Constants.IndexMore = -1;
                            Constants.IndexMore++;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            }
                        }
                    }

                    // A DEVELOPER_NAME equal (ignoring case) to the literal "developer_name" is
                    // swapped for the R.string.devlopername resource before building the URL.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                        Constants.DEVELOPER_NAME = getString(R.string.devlopername);
                    }

                    Log.e("Devloper_Name", Constants.DEVELOPER_NAME);

                    // Both callbacks open PLAYSTORE_DEVELOPER_URL followed by DEVELOPER_NAME, so
                    // the developer page opens whether the interstitial fails to load or is
                    // closed.
                    AllInterstitialAd.getInstance().InterstitialAd(activity,
                            las_ini_home_ADS_Account_TYPE, las_ini_home_ADS_ID, new AllInterstitialAd.MyCallback() {
                                @Override
                                public void callbackCallFail(String adError) {
                                    // startActivity throws ActivityNotFoundException when nothing
                                    // can handle the view intent; the catch keeps the click from
                                    // crashing the screen.
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_DEVELOPER_URL + DEVELOPER_NAME)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void callbackCallClose() {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_DEVELOPER_URL + DEVELOPER_NAME)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, las_ini_home__Account_NO);

                    break;

                case R.id.ivRateApps:

                    // Same ad-then-navigate pattern, opening this app's own store page built from
                    // PLAYSTORE_URL and getPackageName().
                    AllInterstitialAd.getInstance().InterstitialAd(activity,
                            las_ini_home_ADS_Account_TYPE, las_ini_home_ADS_ID, new AllInterstitialAd.MyCallback() {
                                @Override
                                public void callbackCallFail(String adError) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_URL + getPackageName())));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void callbackCallClose() {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_URL + getPackageName())));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, las_ini_home__Account_NO);

                    break;
            }
        }
    };

    /**
     * Requests a banner for banner_container; the container is made visible only when an ad view
     * arrives.
     */
    private void loadAdsBanner() {
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        AllBannerAds.getInstance().BannerAds(activity,
                las_home_bann_ACCOUNT_TYPE, las_home_bann_ADS_SIZE, las_home_bann_ADS_ID, new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View adView1) {
                        adContainer.setVisibility(View.VISIBLE);
                        // Old views are cleared before adding, so repeated onResume loads leave
                        // one banner instead of stacking them.
                        adContainer.removeAllViews();
                        adContainer.addView(adView1);
                    }

                    @Override
                    public void callbackCallFail(String adError) {

                    }

                    @Override
                    public void callbackCallClose() {

                    }
                }, las_home_bann_ACCOUNT_NO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both ads are reloaded each time the activity returns to the foreground, for example
        // after the list screen or the store closes.
        loadAdsBanner();
        showNativeAd();

    }

    private void showNativeAd() {
        // Looked up again on every call, so the field always refers to the current layout's
        // container.
        nativeAdContainer = findViewById(R.id.native_ad_container);

        AllNativeAds.getInstance().NativeAds(activity, las_natvi_home_Account_TYPE,
                las_natvi_home_ADS_ID, new AllNativeAds.MyCallback() {

                    @Override
                    public void callbackCallSuccess(View NativeAdView) {

                        // Removing first keeps a single native ad in the container across repeated
                        // resumes.
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(NativeAdView);
                    }

                    @Override
                    public void callbackCallFail(String adError) {
                        Log.e("Fail","yes "+adError);
                    }

                    @Override
                    public void callbackCallClose() {

                    }
                }, las_natvi_home_Account_NO);
    }

    /**
     * Shows an interstitial ad, then opens the country list expecting a result.
     */
    private void ShowinitAds() {

        // Both callbacks start the same list activity with IS_BACK_REQUEST_CODE, so the list opens
        // whether or not the ad shows and its result returns to onActivityResult.
        AllInterstitialAd.getInstance().InterstitialAd(activity,
                las_ini_home_ADS_Account_TYPE, las_ini_home_ADS_ID, new AllInterstitialAd.MyCallback() {
                    @Override
                    public void callbackCallFail(String adError) {
                        Intent intent = new Intent(activity, CountryGirlsListViewPagerActivity.class);
                        startActivityForResult(intent, IS_BACK_REQUEST_CODE);
                    }

                    @Override
                    public void callbackCallClose() {
                        Intent intent = new Intent(activity, CountryGirlsListViewPagerActivity.class);
                        startActivityForResult(intent, IS_BACK_REQUEST_CODE);
                    }
                }, las_ini_home__Account_NO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK from the list screen is handled; the IS_BACK_LIST extra of the returned
        // intent is read only for logging.
        if (requestCode == IS_BACK_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Log.e("IsBack Useer", data.getStringExtra(IS_BACK_LIST));

                // The IS_RAT_DIALOG preference decides whether returning from the list shows the
                // rate popup.
                if (Preferences.getBoolenValue(Constants.IS_RAT_DIALOG)) {
                    Log.e("Preferences Useer", "" + Preferences.getBoolenValue(Constants.IS_RAT_DIALOG));

                    ShowRateDialogOnBackPressFromList();

                } else {
                    Log.e("Preferences Fail", "" + Preferences.getBoolenValue(Constants.IS_RAT_DIALOG));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Checks run in priority order: a showing promo popup is dismissed and cleared; a showing
        // rate popup swallows the press; a showing trending popup gets the exit popup on top
        // unless that is already open; otherwise the trending popup opens. First back opens
        // trending, second opens exit, third does nothing.
        if (!isFinishing() && pwUserDialog != null && pwUserDialog.isShowing()) {
            pwUserDialog.dismiss();
            pwUserDialog = null;
        } else if (!isFinishing() && pwRateDialog != null && pwRateDialog.isShowing()) {
            // Back press is ignored while the rate dialog is open
        } else if (!isFinishing() && pwTrandingApps != null && pwTrandingApps.isShowing()) {
            // Both popups are showing, so the press is ignored and only the exit popup's buttons
            // can move on.
            if (!isFinishing() && pwExitApps != null && pwExitApps.isShowing()) {

            } else {
                ShowBackPressOpenAdsDialog();
            }
        } else {
            ShowBackPressOpenAdsDialogTrandingApps();
        }
    }

    /**
     * Builds the full-screen trending-apps popup from ExitArrayList and loads a banner into it;
     * its reference goes into pwTrandingApps for onBackPressed and onDestroy.
     */
    private void ShowBackPressOpenAdsDialogTrandingApps() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        // The parent is passed only so layout params resolve; attachToRoot false returns the
        // inflated view unattached for the popup to own.
        View layout = inflater.inflate(R.layout.dialog_backpress_trending, findViewById(R.id.llopenAdsDialog), false);

        pwTrandingApps = new PopupWindow();
        pwTrandingApps.setContentView(layout);
        pwTrandingApps.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pwTrandingApps.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A non-focusable popup does not take key events, so back presses still reach this
        // activity's onBackPressed while it is showing.
        pwTrandingApps.setFocusable(false);
        pwTrandingApps.setOutsideTouchable(false);
        pwTrandingApps.setAnimationStyle(R.style.Pop_animations);
        pwTrandingApps.showAtLocation(layout, Gravity.CENTER, 0, 0);

        RecyclerView recyclerView = layout.findViewById(R.id.rvMoreAppListExit);
        final RelativeLayout rlAdView = layout.findViewById(R.id.rlAdView);
        TextView tvNoApps = layout.findViewById(R.id.tvNoappAvilableExit);
        // Shows the apps in a grid three columns wide.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // With a null or empty ExitArrayList the grid is hidden and the no-apps message shown
        // instead.
        if (ExitArrayList != null && ExitArrayList.size() > 0) {
            MoreAppsExitTrandingAppsAdapter adapter = new MoreAppsExitTrandingAppsAdapter(activity, ExitArrayList);
            recyclerView.setAdapter(adapter);
            tvNoApps.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoApps.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // Banner for the trending popup; rlAdView becomes visible only on a successful load.
        AllBannerAds.getInstance().BannerAds(activity,
                las_bann_trending_ACCOUNT_TYPE, las_bann_trending_ADS_SIZE, las_bann_trending_ADS_ID, new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View adView1) {
                        rlAdView.setVisibility(View.VISIBLE);
                        rlAdView.removeAllViews();
                        rlAdView.addView(adView1);
                    }

                    @Override
                    public void callbackCallFail(String adError) {

                    }

                    @Override
                    public void callbackCallClose() {

                    }
                }, las_bann_trending_ACCOUNT_NO);

    }

    @Override
    protected void onDestroy() {
        // Dismissing popups before the activity is destroyed avoids leaving windows attached to a
        // dead activity.
        if (pwExitApps != null) {
            pwExitApps.dismiss();
        }
        if (pwTrandingApps != null) {
            pwTrandingApps.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds the exit popup shown over the trending popup; the whole setup is wrapped so any
     * failure is logged and the back press does nothing further.
     */
    private void ShowBackPressOpenAdsDialog() {

        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_back_ads_open, findViewById(R.id.llopenAdsDialog), false);

            pwExitApps = new PopupWindow();
            pwExitApps.setContentView(layout);
            pwExitApps.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            pwExitApps.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            pwExitApps.setFocusable(false);
            pwExitApps.setOutsideTouchable(false);
            pwExitApps.setAnimationStyle(R.style.Pop_animations);

            pwExitApps.showAtLocation(layout, Gravity.CENTER, 0, 0);

            final LinearLayout nativeAdContainer = layout.findViewById(R.id.native_ad_container);

            Button btnYes = layout.findViewById(R.id.btnYes);
            Button btnRateApps = layout.findViewById(R.id.btnRateApps);
            Button btnNo = layout.findViewById(R.id.btnNo);

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Yes sends the user to the home screen with a HOME intent in a new task and
                    // then finishes this activity.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    MoreAppsActivity.this.finish();

                }
            });

            btnRateApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens this app's store page; the exit popup stays open behind the store.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_URL + getPackageName())));
                }
            });

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // No closes the exit popup and then the trending popup, clearing both fields
                    // so the next back press restarts the chain at the trending popup.
                    if (pwExitApps != null && pwExitApps.isShowing()) {
                        pwExitApps.dismiss();
                        pwExitApps = null;

                        if (pwTrandingApps != null && pwTrandingApps.isShowing()) {
                            pwTrandingApps.dismiss();
                            pwTrandingApps = null;
                        }
                    }
                }
            });

            // Loads a native ad using the exit-specific ids into the container inside the popup
            // layout, not the activity's own container.
            AllNativeAds.getInstance().NativeAds(activity, las_natvi_home_exit_Account_TYPE,
                    las_natvi_home_exit_ADS_ID, new AllNativeAds.MyCallback() {

                        @Override
                        public void callbackCallSuccess(View NativeAdView) {
                            nativeAdContainer.setVisibility(View.VISIBLE);
                            nativeAdContainer.removeAllViews();
                            nativeAdContainer.addView(NativeAdView);
                        }

                        @Override
                        public void callbackCallFail(String adError) {
                            Log.e("Fail","yes "+adError);
                        }

                        @Override
                        public void callbackCallClose() {

                        }
                    }, las_natvi_home_exit_Account_NO);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the rate popup shown after returning from the list; share and rate each dismiss it
     * before launching their intent.
     */
    private void ShowRateDialogOnBackPressFromList() {

        try {

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_rate_app,
                    findViewById(R.id.ll_view), false);

            pwRateDialog = new PopupWindow();
            pwRateDialog.setContentView(layout);
            pwRateDialog.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            pwRateDialog.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            pwRateDialog.setFocusable(false);
            pwRateDialog.setOutsideTouchable(false);
            pwRateDialog.setAnimationStyle(R.style.Pop_animations);

            pwRateDialog.showAtLocation(layout, Gravity.CENTER, 0, 0);

            TextView tvShareAppLink = layout.findViewById(R.id.tvShareAppLink);
            TextView tvRateApps = layout.findViewById(R.id.tvRateApps);
            TextView tvRateMessage = layout.findViewById(R.id.tvRateMessage);
            ImageButton btnClose = layout.findViewById(R.id.ibtnClose);

            String message = Preferences.getStringName(Constants.RATE_TEXT_MESSAGE);

            // If the stored RATE_TEXT_MESSAGE equals the R.string.developer_name resource
            // (ignoring case), the built-in dialog_rate_message is shown; otherwise the stored
            // text is.
            if (message.equalsIgnoreCase(getString(R.string.developer_name))) {
                tvRateMessage.setText(getString(R.string.dialog_rate_message));
            } else {
                tvRateMessage.setText(message);
            }

            tvShareAppLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The popup is dismissed and cleared first, so onBackPressed stops treating it
                    // as open once the user comes back.
                    if (pwRateDialog != null) {
                        pwRateDialog.dismiss();
                        pwRateDialog = null;
                    }

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.show_video_message) + "\n\n" + SORTURLPLAYSTORE);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.awesome_app_share_link));
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_title)));

                }
            });

            tvRateApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (pwRateDialog != null) {
                        pwRateDialog.dismiss();
                        pwRateDialog = null;
                    }

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_URL + getPackageName())));

                }
            });

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close only acts if the popup is still showing, then clears the field so back
                    // presses are handled normally again.
                    if (pwRateDialog != null && pwRateDialog.isShowing()) {
                        pwRateDialog.dismiss();
                        pwRateDialog = null;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // Adds nothing beyond the superclass call.
        super.onStart();
    }

    /**
     * Promo popup reference; onBackPressed dismisses and clears it, and the download click
     * dismisses it, after which its isShowing check fails.
     */
    private PopupWindow pwUserDialog = null;
    /**
     * Set to true by the delayed check in onCreate when the promoted package is found on the
     * device.
     */
    boolean isFound = false;

    private void ShowUserDialogPlayStoreLinkOrUrl() {

        // The promo popup appears only when the IS_USER_DIALOG preference is true.
        if (Preferences.getBoolenValue(Constants.IS_USER_DIALOG)) {
            try {

                LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
                // Two-argument inflate: if the activity has a view with id llUserDialog the layout
                // is attached to it and that view is returned, otherwise the inflated layout
                // itself is returned.
                View layout = inflater.inflate(R.layout.dialog_user_image_link,
                        findViewById(R.id.llUserDialog));

                pwUserDialog = new PopupWindow();
                pwUserDialog.setContentView(layout);
                pwUserDialog.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                pwUserDialog.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                pwUserDialog.setFocusable(false);
                pwUserDialog.setOutsideTouchable(false);
                pwUserDialog.setAnimationStyle(R.style.Pop_animations);

                pwUserDialog.showAtLocation(layout, Gravity.CENTER, 0, 0);

                final ImageView ivUserBlurImage = layout.findViewById(R.id.ivUserBlurImage);
                final ImageView ivUserImage = layout.findViewById(R.id.ivUserImage);
                TextView tvDescription = layout.findViewById(R.id.tvDescription);
                TextView tvDownload = layout.findViewById(R.id.tvDownload);

                String UserDialogImage = Preferences.getStringName(USER_DIALOG_IMG);
                String UserDialogText = Preferences.getStringName(USER_DIALOG_TEXT);
                String UserDialogButton = Preferences.getStringName(USER_DIALOG_BTN);

                // Null or empty stored text and button label leave the layout's own defaults in
                // place.
                if (UserDialogText != null && !UserDialogText.equalsIgnoreCase("")) {
                    tvDescription.setText(UserDialogText);
                }

                if (UserDialogButton != null && !UserDialogButton.equalsIgnoreCase("")) {
                    tvDownload.setText(UserDialogButton);
                }

                if (UserDialogImage != null && !UserDialogImage.equalsIgnoreCase("")) {
                    // Glide decodes the image as a Bitmap; the callback puts it in both image
                    // views, then replaces the background view's copy with a blurred version.
                    Glide.with(activity).load(UserDialogImage).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            ivUserImage.setImageBitmap(resource);
                            ivUserBlurImage.setImageBitmap(resource);

                            try {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // Re-encoding at JPEG quality 50 and decoding gives a separate
                                // bitmap to blur, so the one shown in ivUserImage is not the one
                                // passed to RenderScript.
                                resource.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] imageInByte = stream.toByteArray();

                                Bitmap bmp = BitmapFactory.decodeByteArray(imageInByte, 0, imageInByte.length);
                                // Radius 10 is inside the 0 to 25 range the blur intrinsic
                                // accepts.
                                Bitmap bitmap = blurRenderScript(bmp, 10);
                                ivUserBlurImage.setImageBitmap(bitmap);
                            } catch (Exception e) {
                                // The catch runs the same compress, decode and blur steps once
                                // more before logging the first exception.
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                resource.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] imageInByte = stream.toByteArray();

                                Bitmap bmp = BitmapFactory.decodeByteArray(imageInByte, 0, imageInByte.length);
                                Bitmap bitmap = blurRenderScript(bmp, 10);
                                ivUserBlurImage.setImageBitmap(bitmap);
                                e.printStackTrace();
                            }
                        }
                    });
                }

                tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Acts only while the popup is showing: it dismisses it and opens the
                        // stored USER_DIALOG_URL.
                        if (pwUserDialog != null && pwUserDialog.isShowing()) {
                            pwUserDialog.dismiss();
                            redirectStore(Preferences.getStringName(USER_DIALOG_URL));

                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens any URL with ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
     */
    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Blurs a copy of the bitmap with RenderScript's intrinsic blur and returns a new ARGB_8888
     * bitmap of the same size; the input is first copied to ARGB_8888 because the U8_4 element
     * works on four bytes per pixel.
     */
    private Bitmap blurRenderScript(Bitmap smallBitmap, int radius) {

        try {
            smallBitmap = RGB565toARGB888(smallBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap bitmap = Bitmap.createBitmap(
                smallBitmap.getWidth(), smallBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // A fresh RenderScript context is created for each call and destroyed below once the
        // result has been copied out.
        RenderScript renderScript = RenderScript.create(activity);

        // Input and output allocations wrap the source and destination bitmaps, so the blur reads
        // one and writes the other.
        Allocation blurInput = Allocation.createFromBitmap(renderScript, smallBitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, bitmap);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        blur.setInput(blurInput);
        blur.setRadius(radius); // radius must be 0 < r <= 25
        blur.forEach(blurOutput);

        // Copies the blurred pixels from the output allocation into bitmap before the context is
        // destroyed.
        blurOutput.copyTo(bitmap);
        renderScript.destroy();

        return bitmap;

    }

    /**
     * Copies pixels of any source config into a new ARGB_8888 bitmap by reading them as packed
     * ARGB ints; a 100 by 50 image needs a 5000-int buffer.
     */
    private Bitmap RGB565toARGB888(Bitmap img) throws Exception {
        try {
            int numPixels = img.getWidth() * img.getHeight();
            int[] pixels = new int[numPixels];

            //Get Image pixels
            img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());

            //Create a Bitmap of the appropriate format.
            Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

            //Set RGB pixels.
            result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
            // The new bitmap holds the same pixel values as the input in the 8888 layout.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught above, so callers receive null instead of a
        // bitmap.
        return null;
    }

}
