/*
 * Fragment that shows a three-column grid of app entries taken from the shared
 * Constants.HomeArrayList and opens the URL of a tapped entry. onCreateView binds the views,
 * requests a banner ad and, if the network check passes, fills the grid or shows the no-apps text.
 * The fragment registers itself with the adapter, which calls click with an entry's URL, and
 * MoveApp hands that URL to the system as a view intent. Nothing is fetched here, so the grid
 * shows only what Constants.HomeArrayList already holds when the view is created.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.adapter.HotVideoOurAppsAppsListAdapter;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Utils;
import com.kmphasis.adsdemo.AllBannerAds;

public class FunnyStuffOurAppsFragment extends Fragment implements HotVideoOurAppsAppsListAdapter.ClickItem {

    private Activity activity;
    private RecyclerView rvOurAppList;
    private TextView tvNoappAvilable;
    private LinearLayout adContainer;
    private HotVideoOurAppsAppsListAdapter hotVideoOurAppsAppsListAdapter;

    public FunnyStuffOurAppsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_funny_stuff_ourapps, container, false);

        activity = getActivity();

        tvNoappAvilable = view.findViewById(R.id.tvNoappAvilable);
        rvOurAppList = view.findViewById(R.id.rvOurAppList);
        adContainer = view.findViewById(R.id.banner_container);
        // Three columns, so seven entries, for example, fill two full rows and put one item in a
        // third row.
        rvOurAppList.setLayoutManager(new GridLayoutManager(activity, 3));
        rvOurAppList.setItemAnimator(new DefaultItemAnimator());
        rvOurAppList.setHasFixedSize(true);

        // The banner is requested on every view creation and before the network check, so it is
        // requested even when the list is left untouched.
        loadAdsBanner();

        // When the check fails, neither branch runs and both views keep the visibility set in the
        // layout.
        if (Utils.isNetworkAvailable(activity,true,true)) {
            if (Constants.HomeArrayList != null && Constants.HomeArrayList.size() > 0) {
                hotVideoOurAppsAppsListAdapter = new HotVideoOurAppsAppsListAdapter(activity, Constants.HomeArrayList);
                rvOurAppList.setAdapter(hotVideoOurAppsAppsListAdapter);
                // Registering this fragment routes item taps back to click.
                hotVideoOurAppsAppsListAdapter.RegisterInterface(this);
                tvNoappAvilable.setVisibility(View.GONE);
                rvOurAppList.setVisibility(View.VISIBLE);
            } else {
                tvNoappAvilable.setVisibility(View.VISIBLE);
                rvOurAppList.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * The argument is parsed as a URI and opened with ACTION_VIEW, not looked up as a package
     * name. Any exception, one for a URI that no app opens among them, is only logged.
     */
    private void MoveApp(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter callback for a tapped item; the string it passes is treated as a URL.
     */
    @Override
    public void click(String url) {
        MoveApp(url);
    }


    private void loadAdsBanner() {
        AllBannerAds.getInstance().BannerAds(activity,
                Constants.las_bann_ad_our_apps_ACCOUNT_TYPE,
                Constants.las_bann_ad_our_apps_ADS_SIZE,
                Constants.las_bann_ad_our_apps_ADS_ID,
                new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View banner) {
                        adContainer.setVisibility(View.VISIBLE);
                        // Clearing the container first leaves only the newest banner.
                        adContainer.removeAllViews();
                        adContainer.addView(banner);
                    }

                    @Override
                    public void callbackCallClose() {

                    }

                    @Override
                    public void callbackCallFail(String val) {
                        // A failed banner is only logged, and the container is left as it was.
                        Log.e("Banner_fail", val);
                    }
                }, Constants.las_bann_ad_our_apps_ACCOUNT_NO);
    }
}
