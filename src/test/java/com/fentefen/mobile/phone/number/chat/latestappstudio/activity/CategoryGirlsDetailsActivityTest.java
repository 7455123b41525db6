/*
 * Tests the screen that loads one category's profiles from the local server and shows them in a
 * two-column grid. open() stores the server's answer for /apps/category_details, passes the
 * category name and id as extras, and builds the activity. Each test then waits on the grid or on
 * a dialog, because the reply is handled only after background work. The tests cover the request
 * body, row texts, the time given to profiles without one, the profile intent, the more-apps
 * delay, and the rate popup that follows a return from a profile.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.TestApi;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.DevModel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryGirlsDetailsActivityTest {

    @Rule
    public final TestApi api = new TestApi();
    private CategoryGirlsDetailsActivity details;

    /**
     * The answer is stored before setup(), so it is in place whatever lifecycle step sends the
     * request. Each call builds a new activity and replaces details.
     */
    private CategoryGirlsDetailsActivity open(Object answer) {
        api.answer("/apps/category_details", answer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryGirlsDetailsActivity.class)
                .putExtra(Constants.GIRLS_CATEGORY_NAME, "North").putExtra(Constants.GIRLS_CATEGORY_ID, "7");
        details = Robolectric.buildActivity(CategoryGirlsDetailsActivity.class, intent).setup().get();
        return details;
    }

    /**
     * The cast is unchecked, so the id must name a TextView inside the given view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategorysProfilesAndATapOpensOne() {
        open(TestApi.json("{'ResponseCode':1,'data':["
                + "{'name':'Anna','state':'North State','age':'24','phone':'+44 7700 900101','time':'','image':'" + TestApi.url(TestApi.IMAGE) + "','interest':'Music'},"
                + "{'name':'Bea','state':'West State','age':'27','phone':'+44 7700 900102','time':'01-01-2020 10:00:00','image':'','interest':'Books'}]}"));
        RecyclerView grid = details.findViewById(R.id.rvGirlsCategory);
        // Waiting for the adapter is how the test waits for the reply to be handled.
        TestApi.waitFor(() -> grid.getAdapter() != null);

        // The screen posts the category id taken from the intent extra as a JSON body.
        assertEquals("{\"cat_id\":\"7\"}", api.request("/apps/category_details"));
        assertEquals("North", text(details.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Robolectric lays nothing out on its own. Measuring and laying out the grid creates the
        // view holders; without them, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        View row = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Anna", text(row, R.id.tvGirlsName));
        assertEquals("North State", text(row, R.id.tvGirlsCity));
        // The age text is the age value with " Years" appended.
        assertEquals("24 Years", text(row, R.id.tvGirlAges));

        // An empty time gets tomorrow; a given one is kept.
        ArrayList<?> profiles = ReflectionHelpers.getField(details, "GirlsDetailsList");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        String day = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(tomorrow.getTime());
        // Only the date and the space after it are compared, because the time of day is chosen by
        // the screen.
        assertTrue(ReflectionHelpers.<String>getField(profiles.get(0), "finalTime").startsWith(day + " "));
        assertEquals("01-01-2020 10:00:00", ReflectionHelpers.getField(profiles.get(1), "finalTime"));

        row.performClick();
        // The profile screen is started for a result, with request code 100.
        ShadowActivity.IntentForResult profile = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(100, profile.requestCode);
        assertEquals(GirlsRelatedDetailsActivity.class.getName(), profile.intent.getComponent().getClassName());
        assertEquals("Anna", profile.intent.getStringExtra(Constants.GIRLS_NAME));
        assertEquals("+44 7700 900101", profile.intent.getStringExtra(Constants.GIRLS_PHONE));
        // The extra carries the raw time from the reply, empty here, not the finalTime filled in
        // above.
        assertEquals("", profile.intent.getStringExtra(Constants.GIRLS_TIME));
        assertEquals("Music", profile.intent.getStringExtra(Constants.INTREST));

        // A row bound again to a profile with no photo shows the default, not the last photo.
        ImageView photo = row.findViewById(R.id.ivGirlsImage);
        // Waits for the loader to replace the default drawable with the photo from url(IMAGE), so
        // that the rebind below has a photo to drop.
        TestApi.waitFor(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.ic_default_girls);
        ((RecyclerView.Adapter) grid.getAdapter()).bindViewHolder(grid.findViewHolderForAdapterPosition(0), 1);
        assertEquals(R.drawable.ic_default_girls, shadowOf(photo.getDrawable()).getCreatedFromResId());

        details.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertTrue(details.isFinishing());
    }

    @Test
    public void showsTheEmptyTextOrTheServersMessage() {
        // A code of 1 with an empty list shows the empty text instead of rows.
        open(TestApi.json("{'ResponseCode':1,'data':[]}"));
        TestApi.waitFor(() -> details.findViewById(R.id.tvNocategoryAvilable).getVisibility() == View.VISIBLE);

        // A second open() builds a new activity; a code of 0 shows ResponseMsg in an alert dialog.
        open(TestApi.json("{'ResponseCode':0,'ResponseMsg':'No such category'}"));
        TestApi.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No such category", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theMoreAppsButtonOpensTheNextDevelopersPageASecondLater() {
        // The Constants fields are static and outlive a test, so they are set here. An IndexMore
        // of -1 makes the next tap pick the first developer.
        Constants.ArrayDeveloper.clear();
        Constants.ArrayDeveloper.add(new Gson().fromJson("{'dev_name':'Dev One'}", DevModel.class));
        Constants.IndexMore = -1;
        open(TestApi.json("{'ResponseCode':1,'data':[]}"));
        details.findViewById(R.id.ivMoreApps).performClick();
        // 999 ms of looper time is one millisecond short; the next millisecond reaches the
        // one-second delay, and the developer's store page opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(details).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Constants.PLAYSTORE_DEVELOPER_URL + "Dev One", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void theFifthReturnFromAProfileResetsTheCountAndShowsTheRatePopup() {
        open(TestApi.json("{'ResponseCode':1,'data':[{'name':'Anna','state':'','age':'24','phone':'1','time':'','image':'','interest':''}]}"));
        RecyclerView grid = details.findViewById(R.id.rvGirlsCategory);
        TestApi.waitFor(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent profile = shadowOf(details).getNextStartedActivity();

        // With the count at 4, a return from the profile leaves it at 4 and shows no popup.
        Preferences.setClick(Constants.IS_CLICK_THREE_TIME, 4);
        // receiveResult hands the recorded intent back as the profile's result, which runs the
        // screen's result handling.
        shadowOf(details).receiveResult(profile, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(4, Preferences.getClick(Constants.IS_CLICK_THREE_TIME));

        // With the count at 5, the return resets it to 1 and shows the rate popup with the stored
        // message.
        Preferences.setClick(Constants.IS_CLICK_THREE_TIME, 5);
        Preferences.SetStringName(Constants.RATE_TEXT_MESSAGE, "Rate us!");
        shadowOf(details).receiveResult(profile, Activity.RESULT_OK, new Intent());
        assertEquals(1, Preferences.getClick(Constants.IS_CLICK_THREE_TIME));
        PopupWindow rate = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Rate us!", text(rate.getContentView(), R.id.tvRateMessage));
        // Back does not finish the screen while the rate popup shows.
        details.onBackPressed();
        assertFalse(details.isFinishing());
        // The close button dismisses the popup.
        rate.getContentView().findViewById(R.id.ibtnClose).performClick();
        assertFalse(rate.isShowing());
    }
}
