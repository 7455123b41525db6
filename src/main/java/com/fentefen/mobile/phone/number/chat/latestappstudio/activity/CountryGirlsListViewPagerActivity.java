package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.fragment.CountryGirlsCategoryFragment;
import com.fentefen.mobile.phone.number.chat.latestappstudio.fragment.FunnyStuffOurAppsFragment;

/**
 * The list screen that home's Start opens for a result: the categories page and the our-apps page
 * under a titled strip. Back returns RESULT_OK with IS_BACK_LIST.
 */
public class CountryGirlsListViewPagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_girls_list_view_pager);

        final String[] titles = {getString(R.string.title_categories), getString(R.string.title_our_apps)};
        ViewPager viewPager = findViewById(R.id.viewPager);
        // FragmentPagerAdapter sets each page's user-visible hint, which the category page needs
        // for its banner.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new CountryGirlsCategoryFragment() : new FunnyStuffOurAppsFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra(Constants.IS_BACK_LIST, "true"));
        finish();
    }
}
