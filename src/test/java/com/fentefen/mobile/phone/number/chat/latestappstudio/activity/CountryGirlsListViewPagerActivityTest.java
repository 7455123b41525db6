/*
 * Tests the list screen, whose pager holds a categories page filled from /apps/category_list on
 * the local server and an our-apps page filled from the static Constants.HomeArrayList. open()
 * builds a new activity and idles the main looper, so each call replaces list. rows() measures and
 * lays out a RecyclerView so that its view holders exist. The tests check the page titles, the
 * back result, the category rows and their tap, the empty and error cases, a failure reported
 * after the screen is destroyed, and the store links of the app rows.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.TestApi;
import com.fentefen.mobile.phone.number.chat.latestappstudio.api.ResponseCallback;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.GirlsCategoryResponse;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.HomeExitModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list screen with its two pages: categories and our apps. */
@RunWith(RobolectricTestRunner.class)
public class CountryGirlsListViewPagerActivityTest {

    @Rule
    public final TestApi api = new TestApi();
    private CountryGirlsListViewPagerActivity list;

    @Before
    public void setUp() {
        // HomeArrayList is static and outlives each test, so it is emptied first; tests that need
        // apps add them before open().
        Constants.HomeArrayList.clear();
    }

    private CountryGirlsListViewPagerActivity open() {
        list = Robolectric.buildActivity(CountryGirlsListViewPagerActivity.class).setup().get();
        // Runs main-thread work posted during setup; replies from the server still need waitFor().
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private RecyclerView rows(int id) {
        RecyclerView recycler = list.findViewById(id);
        recycler.measure(0, 0);
        // Without layout, findViewHolderForAdapterPosition returns null; 1000 by 2000 pixels
        // leaves room for all the rows these tests use.
        recycler.layout(0, 0, 1000, 2000);
        return recycler;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTwoTitledPagesAndBackReturnsOk() {
        api.answer("/apps/category_list", TestApi.json("{'ResponseCode':1,'data':[]}"));
        open();
        ViewPager pager = list.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(list.getString(R.string.title_categories), pager.getAdapter().getPageTitle(0));
        assertEquals(list.getString(R.string.title_our_apps), pager.getAdapter().getPageTitle(1));

        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Only the presence of the IS_BACK_LIST extra is checked, not its value.
        assertNotNull(shadowOf(list).getResultIntent().getStringExtra(Constants.IS_BACK_LIST));
    }

    @Test
    public void theCategoriesPageListsTheCategoriesAndATapOpensOne() {
        api.answer("/apps/category_list", TestApi.json("{'ResponseCode':1,'ResponseMsg':'ok','data':["
                + "{'cat_id':'7','name':'North','thumb':''},{'cat_id':'8','name':'South','thumb':''}]}"));
        open();
        TestApi.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rvGirlsCategoryList)).getAdapter() != null);
        // A progress dialog was shown for the request, and it is no longer showing once the rows
        // are bound.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView categories = rows(R.id.rvGirlsCategoryList);
        assertEquals(2, categories.getAdapter().getItemCount());
        // Position 1 is used so the tap is shown to send the tapped row's data, not the first
        // row's.
        View row = categories.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("South", text(row, R.id.tvGirlsCategoryName));
        row.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CategoryGirlsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("South", details.getStringExtra(Constants.GIRLS_CATEGORY_NAME));
        assertEquals("8", details.getStringExtra(Constants.GIRLS_CATEGORY_ID));
    }

    @Test
    public void theCategoriesPageShowsTheEmptyTextOrTheServersMessage() {
        api.answer("/apps/category_list", TestApi.json("{'ResponseCode':1,'data':[]}"));
        open();
        TestApi.waitFor(() -> list.findViewById(R.id.tvCategoryEmpty).getVisibility() == View.VISIBLE);

        // The answer is replaced before the second open(), so the new screen gets a code of 0 and
        // shows ResponseMsg in an alert.
        api.answer("/apps/category_list", TestApi.json("{'ResponseCode':0,'ResponseMsg':'Closed today'}"));
        open();
        TestApi.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Closed today", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A failure that comes once the screen is gone shows nothing.
        api.answer("/apps/category_list", TestApi.json("{'ResponseCode':1,'data':[]}"));
        // Keeping the controller lets the screen be taken through pause, stop and destroy.
        ActivityController<CountryGirlsListViewPagerActivity> screen = Robolectric.buildActivity(CountryGirlsListViewPagerActivity.class).setup();
        // Index 0 is the categories page's fragment.
        Fragment categories = screen.get().getSupportFragmentManager().getFragments().get(0);
        screen.pause().stop().destroy();
        // Clears the dialogs from the earlier opens, so the check below sees only a new one.
        ShadowAlertDialog.reset();
        // The fragment's callback is read by reflection and called by hand with a code 0 reply, as
        // a reply arriving after destroy would call it.
        ResponseCallback callback = ReflectionHelpers.getField(categories, "callBackGirlsCategory");
        callback.ResponseFailCallBack(new Gson().fromJson("{'ResponseCode':0,'ResponseMsg':'Closed today'}", GirlsCategoryResponse.class));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theOurAppsPageListsTheHomeAppsAndATapOpensItsStorePage() {
        Gson gson = new Gson();
        // Only the first app has an icon URL, and it points at the image on the local server.
        Constants.HomeArrayList.add(gson.fromJson("{'app_name':'Home A','app_url':'com.example.home.a','app_img':'" + TestApi.url(TestApi.IMAGE) + "'}", HomeExitModel.class));
        Constants.HomeArrayList.add(gson.fromJson("{'app_name':'Home B','app_url':'com.example.home.b'}", HomeExitModel.class));
        open();
        RecyclerView apps = rows(R.id.rvOurAppList);
        assertEquals(2, apps.getAdapter().getItemCount());
        View row = apps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Home A", text(row, R.id.tvAppName));
        row.performClick();
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A tap opens the store page for the row's app_url as a view intent.
        assertEquals(Constants.PLAYSTORE_URL + "com.example.home.a", store.getDataString());
        // With no app for the link, a tap starts nothing, and the app goes on.
        shadowOf(list.getApplication()).checkActivities(true);
        row.performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        // Turned off again, so later starts are recorded without needing to resolve.
        shadowOf(list.getApplication()).checkActivities(false);

        // A row bound again to an app with no icon drops the icon that it showed.
        ImageView icon = row.findViewById(R.id.ivApplicationLogo);
        // Waits for the loader to set the icon from the image URL.
        TestApi.waitFor(() -> icon.getDrawable() != null);
        ((RecyclerView.Adapter) apps.getAdapter()).bindViewHolder(apps.findViewHolderForAdapterPosition(0), 1);
        assertNull(icon.getDrawable());

        Constants.HomeArrayList.clear();
        // With no home apps, the our-apps page shows its empty text.
        open();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoappAvilable).getVisibility());
    }
}
