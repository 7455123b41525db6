/*
 * Shows the items of one category, whose name and id arrive in the launching intent, in a
 * two-column grid loaded from the server. onCreate starts the request, and callBackGirlsDetails
 * fills GirlsDetailsList, gives every item a final time and attaches a new adapter. A blinking
 * button cycles through the developer names held in Constants, shows an interstitial, then opens
 * that developer's store page. Returning from another screen with request code 100 can show a
 * full-screen rate popup, and back presses are ignored while it is up.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.adapter.GirlsCategoryDetailsAdapter;
import com.fentefen.mobile.phone.number.chat.latestappstudio.api.APIRequest;
import com.fentefen.mobile.phone.number.chat.latestappstudio.api.ResponseCallback;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Utils;
import com.fentefen.mobile.phone.number.chat.latestappstudio.request.GirlsDetailsRequest;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.GirlsDetailsList;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.getGirlDetailsResponse;
import com.kmphasis.adsdemo.AllBannerAds;
import com.kmphasis.adsdemo.AllInterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CategoryGirlsDetailsActivity extends BaseActivity {
    private ImageButton ibtnBack;
    private RecyclerView rvGirlsCategory;
    /**
     * The rows shown in the grid. It is created only when the launching intent is present, and it
     * is cleared before each response is copied in.
     */
    private ArrayList<GirlsDetailsList> GirlsDetailsList;
    private ArrayList<Object> girlsDetails;
    private GirlsCategoryDetailsAdapter girlsNameListAdapter;
    /**
     * Null whenever no rate popup is open; every handler that dismisses the popup sets this back
     * to null.
     */
    private PopupWindow pwRateDialog;
    private String GirlsCategoryId;
    private String GirlsName;
    private Activity activity;
    private TextView tvTitle, tvNocategoryAvilable;
    private ImageView ivMoreApps;
    /**
     * The moment one day after onCreate ran, formatted as dd-MM-yyyy HH:mm:ss, used as the final
     * time for items that have no time.
     */
    private String tomorrowAsString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_girls_details);
        activity = CategoryGirlsDetailsActivity.this;

        ibtnBack = findViewById(R.id.ibtnBack);
        rvGirlsCategory = findViewById(R.id.rvGirlsCategory);
        tvTitle = findViewById(R.id.tvTitle);
        ivMoreApps = findViewById(R.id.ivMoreApps);
        tvNocategoryAvilable = findViewById(R.id.tvNocategoryAvilable);
        girlsDetails = new ArrayList<>();

        Intent intent = getIntent();
        if (intent != null) {
            GirlsName = intent.getStringExtra(Constants.GIRLS_CATEGORY_NAME);
            GirlsCategoryId = intent.getStringExtra(Constants.GIRLS_CATEGORY_ID);
            tvTitle.setText(GirlsName);
            GirlsDetailsList = new ArrayList<>();

            // The request is made only when the network check passes; otherwise the grid stays
            // empty.
            if (Utils.isNetworkAvailable(activity, true, true)) {
                GetGirlsDetails(GirlsCategoryId);
            }
        }


        Animation startAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(startAnimation);

        ivMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Handler handledUi = new Handler();
                // Runs one second after the tap, on the main thread's handler.
                handledUi.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Advances the shared index through ArrayDeveloper and wraps around. With
                        // three entries and an index of -1, taps pick entries 0, 1 and 2. After
                        // entry 2 the index is reset to -1, so the next tap picks 0 again. With
                        // one entry the index always resets, so entry 0 is always picked.
                        if (Constants.ArrayDeveloper.size() > 0) {
                            ivMoreApps.clearAnimation();
                            Constants.IndexMore = Constants.IndexMore + 1;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                                if (Constants.IndexMore >= Constants.ArrayDeveloper.size()-1)
                                {
                                    Constants.IndexMore = -1;
                                }
                            } else {
                                Constants.IndexMore = -1;
                                Constants.IndexMore = Constants.IndexMore + 1;
                                if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                    Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                                }
                            }
                        }
                        // If the chosen name still equals the placeholder "developer_name", the
                        // name from the string resource is used instead. When ArrayDeveloper is
                        // empty, the previous name is kept.
                        if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                            Constants.DEVELOPER_NAME = getString(R.string.devlopername);
                        }

                        // The store page opens whether the ad fails to show or is closed, so the
                        // user always lands on the developer page.
                        AllInterstitialAd.getInstance().InterstitialAd(activity, Constants.las_int_ad_cat_girls_details_Account_TYPE,
                                Constants.las_int_ad_cat_girls_details_ADS_ID, new AllInterstitialAd.MyCallback() {
                                    @Override
                                    public void callbackCallFail(String error) {
                                        Log.e("Fail", "yes " + error);
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                                    }

                                    @Override
                                    public void callbackCallClose() {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                                    }
                                }, Constants.las_int_ad_cat_girls_details_Account_NO);
                    }
                }, 1000);
            }
        });

        // The date is formatted with Locale.US so the digits and separators stay the same on every
        // device locale. The callback reads this value, which is assigned after the request above
        // has already started.
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DAY_OF_YEAR, 1);
        Date date = c1.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        tomorrowAsString = sdf.format(date);

        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        rvGirlsCategory.setLayoutManager(mLayoutManager);
        rvGirlsCategory.setItemAnimator(new DefaultItemAnimator());
        // Tells the grid that adapter changes never alter its own size, so it can skip a full
        // relayout when items change.
        rvGirlsCategory.setHasFixedSize(true);
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryGirlsDetailsActivity.this.onBackPressed();
            }
        });

        // The current time is formatted only for the log line below.
        Date myCurrentDate = Calendar.getInstance().getTime();
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        String myCurrentDateAsString = s.format(myCurrentDate);
        Log.e("Check is Time Disable", "" + myCurrentDateAsString);
    }


    /**
     * The progress dialog opened here is hidden by both the success and the failure callback.
     */
    private void GetGirlsDetails(String categoryId) {
        ShowProgressDialog(activity, getString(R.string.please_wait));
        GirlsDetailsRequest girlsDetailsRequest = new GirlsDetailsRequest();
        girlsDetailsRequest.setCat_id(categoryId);
        new APIRequest(null, getString(R.string.is_apps_api)).getGirlsDetails(girlsDetailsRequest, callBackGirlsDetails);
    }

    ResponseCallback callBackGirlsDetails = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object Response) {
            BaseActivity.hideProgressDialog();
            // Responses of any other type are ignored apart from hiding the dialog.
            if (Response instanceof getGirlDetailsResponse) {
                try {
                    getGirlDetailsResponse items = (getGirlDetailsResponse) Response;
                    // Clearing first keeps a repeated response from duplicating rows.
                    GirlsDetailsList.clear();
                    // A null or empty data list shows the "no category" text in place of the grid.
                    if (items.getData() != null && items.getData().size() > 0) {
                        tvNocategoryAvilable.setVisibility(View.GONE);
                        rvGirlsCategory.setVisibility(View.VISIBLE);
                        GirlsDetailsList.addAll(items.getData());
                        for (int i = 0; i < GirlsDetailsList.size(); i++) {
                            String Time = GirlsDetailsList.get(i).getTime();

                            // An empty time is replaced with tomorrowAsString, and any other time
                            // is kept as is. For example, an item whose time is "" gets a final
                            // time one day ahead of when the screen opened. A null time throws
                            // here, and the catch below handles it, leaving the grid without a new
                            // adapter.
                            if (Time.equalsIgnoreCase("")) {
                                GirlsDetailsList.get(i).setFinalTime(tomorrowAsString);
                            } else {
                                GirlsDetailsList.get(i).setFinalTime(Time);
                            }
                        }
                        // A new adapter is built for each response rather than reusing the old
                        // one.
                        girlsNameListAdapter = new GirlsCategoryDetailsAdapter(activity, GirlsDetailsList, activity);
                        rvGirlsCategory.setAdapter(girlsNameListAdapter);
                    } else {
                        tvNocategoryAvilable.setVisibility(View.VISIBLE);
                        rvGirlsCategory.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

        @Override
        public void ResponseFailCallBack(Object Response) {
            BaseActivity.hideProgressDialog();
            // A failure response is shown as an alert with its message only when it is the
            // expected response type.
            if (Response instanceof getGirlDetailsResponse) {
                getGirlDetailsResponse items = (getGirlDetailsResponse) Response;
                Utils.showAlert(activity, getString(R.string.app_name), items.getResponseMsg());
            }
        }
    };

    /**
     * Called from every onResume, so each return to this screen requests a fresh banner.
     */
    private void loadAdsBanner() {
        final LinearLayout adContainer = findViewById(R.id.banner_container);

        AllBannerAds.getInstance().BannerAds(activity, Constants.las_bann_ad_cat_girls_details_ACCOUNT_TYPE, Constants.las_bann_ad_cat_girls_details_ADS_SIZE,
                Constants.las_bann_ad_cat_girls_details_ADS_ID, new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View view) {
                        adContainer.setVisibility(View.VISIBLE);
                        // Old views are removed first so that banners from earlier resumes do not
                        // stack in the container.
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    }

                    @Override
                    public void callbackCallFail(String error) {
                        Log.e("Banner_fail", error);
                    }

                    @Override
                    public void callbackCallClose() {

                    }
                }, Constants.las_bann_ad_cat_girls_details_ACCOUNT_NO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAdsBanner();
        // Redraws rows that may have changed while another screen was in front; this is skipped
        // before the first response has arrived.
        if (GirlsDetailsList.size() > 0) {
            if (girlsNameListAdapter != null) {
                girlsNameListAdapter.notifyDataSetChanged();
            }
        }

        Animation startAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(startAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK comes back from a screen that this activity or its
        // adapter started.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The popup appears only when the stored click count is exactly 5. The count is then
            // reset to 1, so it must climb back to 5 before the popup shows again; any other value
            // only logs.
            if (Preferences.getClick(Constants.IS_CLICK_THREE_TIME) == 5) {
                Preferences.setClick(Constants.IS_CLICK_THREE_TIME, 1);
                ShowRateDialogOnBackPressFromList();
            } else {
                Log.e("Is Not Click foor Time", "Yesd");
            }
            // Whatever the count, the more-apps button is made visible and its blink animation
            // restarts from the beginning.
            ivMoreApps.setVisibility(View.VISIBLE);
            Animation startAnimation = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.blink);
            ivMoreApps.clearAnimation();
            ivMoreApps.startAnimation(startAnimation);
        }
    }


    /**
     * Builds a full-screen, non-focusable popup that outside touches cannot close, so it goes away
     * only through its three buttons. Because the popup does not take focus, the back key still
     * reaches this activity, and onBackPressed guards for that. Any exception thrown while
     * inflating or showing the popup is caught and printed.
     */
    private void ShowRateDialogOnBackPressFromList() {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.dialog_rate_app, findViewById(R.id.ll_view), false);

            pwRateDialog = new PopupWindow();
            pwRateDialog.setContentView(customView);
            pwRateDialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            pwRateDialog.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            pwRateDialog.setFocusable(false);
            pwRateDialog.setOutsideTouchable(false);
            pwRateDialog.setAnimationStyle(R.style.Pop_animations);
            pwRateDialog.showAtLocation(customView, Gravity.CENTER, 0, 0);
            final TextView tvShareAppLink = customView.findViewById(R.id.tvShareAppLink);
            final TextView tvRateApps = customView.findViewById(R.id.tvRateApps);
            final TextView tvRateMessage = customView.findViewById(R.id.tvRateMessage);
            final ImageButton ibtnClose = customView.findViewById(R.id.ibtnClose);

            // A stored message equal to the developer_name placeholder string means no custom text
            // was saved, so the default rate message is shown instead.
            String message = Preferences.getStringName(Constants.RATE_TEXT_MESSAGE);
            if (message.equalsIgnoreCase(getString(R.string.developer_name))) {
                tvRateMessage.setText(getString(R.string.dialog_rate_message));
            } else {
                tvRateMessage.setText(message);
            }

            tvShareAppLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwRateDialog.dismiss();
                    pwRateDialog = null;
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // Shares plain text made of the share message, a blank line and the store
                    // link, through a chooser.
                    String shareMessage = getString(R.string.show_video_message) + "\n\n" + Constants.SORTURLPLAYSTORE;
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.awesome_app_share_link));
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_title)));
                }
            });
            tvRateApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwRateDialog.dismiss();
                    pwRateDialog = null;
                    // Opens the store page for this app's own package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + getPackageName())));
                }
            });
            ibtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks that the popup is still open before dismissing it, so a repeated tap
                    // does nothing.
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
    public void onBackPressed() {
        // If the activity is already finishing, the popup check is skipped and the normal path
        // runs.
        if (!isFinishing() && pwRateDialog != null && pwRateDialog.isShowing()) {
            // back is ignored while the rate dialog is showing
        } else {
            // Closing always reports RESULT_OK with an empty intent to whichever screen started
            // this one.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }
}
