/*
 * Fragment that fetches a category list from a remote API when its view is created and shows it in
 * a vertical list, or shows an empty-state text when nothing comes back. onCreateView resets the
 * list, starts the request with a progress dialog, then binds the views. The shared callback later
 * hides the dialog and refills girlsCategoryList, which the adapter is built on. A banner ad is
 * requested each time the fragment is reported visible to the user and is placed into the banner
 * container on success. The activity field is refreshed in both onCreateView and
 * setUserVisibleHint, and both the request and the banner read it.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.activity.BaseActivity;
import com.fentefen.mobile.phone.number.chat.latestappstudio.adapter.CountryGirlsCategoryAdapter;
import com.fentefen.mobile.phone.number.chat.latestappstudio.api.APIRequest;
import com.fentefen.mobile.phone.number.chat.latestappstudio.api.ResponseCallback;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Utils;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.GirlsCategoryList;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.GirlsCategoryResponse;
import com.kmphasis.adsdemo.AllBannerAds;

import java.util.ArrayList;

public class CountryGirlsCategoryFragment extends Fragment {

    /**
     * Host activity, used as the context for the progress dialog, the adapter, the alert and the
     * banner.
     */
    private Activity activity;
    private RecyclerView rvGirlsCategoryList;
    private CountryGirlsCategoryAdapter countrygirlsCategoryAdapter;
    /**
     * Backing list handed to the adapter; each successful response clears it and refills it in
     * place.
     */
    private ArrayList<GirlsCategoryList> girlsCategoryList;
    private TextView tvCategoryEmpty;
    private LinearLayout adContainer;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner is only requested on becoming visible, so every later switch back to visible
        // makes another banner request.
        if (isVisibleToUser) {
            activity = getActivity();
            loadAdsBanner();
        }
    }

    /**
     * Empty public constructor, needed so the framework can recreate the fragment by reflection.
     */
    public CountryGirlsCategoryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_country_girls_cat, container, false);

        activity = getActivity();

        // A fresh list is made for each created view, so the callback fills the list that belongs
        // to this view.
        girlsCategoryList = new ArrayList<>();

        // Starts the request and shows a progress dialog. The result is applied to the views in
        // callBackGirlsCategory.
        GetCountyGirlsCategory();

        tvCategoryEmpty = view.findViewById(R.id.tvCategoryEmpty);
        rvGirlsCategoryList = view.findViewById(R.id.rvGirlsCategoryList);
        rvGirlsCategoryList.setLayoutManager(new LinearLayoutManager(activity));
        rvGirlsCategoryList.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // relayout of itself.
        rvGirlsCategoryList.setHasFixedSize(true);
        adContainer = view.findViewById(R.id.banner_container);


        return view;
    }

    private void GetCountyGirlsCategory() {
        // The dialog is shown before the request goes out, and both callback branches hide it.
        BaseActivity.ShowProgressDialog(activity, getString(R.string.please_wait));

        // The request is built with a null first argument and an address taken from a string
        // resource; its result arrives in callBackGirlsCategory.
        APIRequest request = new APIRequest(null, getString(R.string.is_apps_api));
        request.getGirlsCategoryList(callBackGirlsCategory);
    }

    /**
     * Handles both outcomes of the category request. It is a field, so the same callback object
     * serves every call to GetCountyGirlsCategory.
     */
    ResponseCallback callBackGirlsCategory = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object object) {
            BaseActivity.hideProgressDialog();
            // Any other payload type is ignored once the dialog has closed, and the views keep
            // their current state.
            if (object instanceof GirlsCategoryResponse) {
                try
                {
                    GirlsCategoryResponse response = (GirlsCategoryResponse) object;

                    // Clearing first keeps a repeated response from adding rows on top of the
                    // previous ones.
                    girlsCategoryList.clear();

                    // A null or empty data list adds nothing and shows the empty text.
                    if (response.getData() != null && response.getData().size() > 0) {
                        girlsCategoryList.addAll(response.getData());
                        rvGirlsCategoryList.setVisibility(View.VISIBLE);
                        tvCategoryEmpty.setVisibility(View.GONE);
                        // Each non-empty response builds a new adapter instead of notifying the
                        // old one.
                        countrygirlsCategoryAdapter = new CountryGirlsCategoryAdapter(activity, girlsCategoryList);
                        rvGirlsCategoryList.setAdapter(countrygirlsCategoryAdapter);
                    } else {
                        rvGirlsCategoryList.setVisibility(View.GONE);
                        tvCategoryEmpty.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object object) {
            BaseActivity.hideProgressDialog();
            // A message is shown only for a GirlsCategoryResponse payload, and only while the
            // fragment is still attached. Any other failure just closes the dialog.
            if (object instanceof GirlsCategoryResponse && isAdded()) {
                GirlsCategoryResponse response = (GirlsCategoryResponse) object;
                Utils.showAlert(activity, getString(R.string.app_name), response.getResponseMsg());
            }
        }
    };

    private void loadAdsBanner() {
        // Asks the banner library for an ad using this screen's account type, size, ID and account
        // number from Constants; the outcome comes back through MyCallback.
        AllBannerAds.getInstance().BannerAds(activity,
                Constants.las_bann_ad_girls_cat_ACCOUNT_TYPE,
                Constants.las_bann_ad_girls_cat_ADS_SIZE,
                Constants.las_bann_ad_girls_cat_ADS_ID,
                new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View banner) {
                        adContainer.setVisibility(View.VISIBLE);
                        // Removing the old views first leaves only one banner in the container
                        // when a banner loads more than once.
                        adContainer.removeAllViews();
                        adContainer.addView(banner);
                    }

                    @Override
                    public void callbackCallClose() {

                    }

                    @Override
                    public void callbackCallFail(String val) {
                        // A failed banner is only logged, and the container's visibility is not
                        // changed.
                        Log.e("Banner_fail", val);
                    }
                }, Constants.las_bann_ad_girls_cat_ACCOUNT_NO);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
