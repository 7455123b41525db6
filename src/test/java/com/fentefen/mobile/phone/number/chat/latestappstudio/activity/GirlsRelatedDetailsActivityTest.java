/*
 * Tests the profile screen, which shows the extras it is started with. When the number is asked
 * for, a future time extra first brings up a countdown popup, which a popup with the number
 * replaces once the time is reached. open() builds the screen through a controller kept in screen,
 * so a test can also take the screen through destroy. at() formats times as dd-MM-yyyy HH:mm:ss,
 * the form the time extra uses. The tests also follow the shared click count in Preferences, which
 * the OK buttons and back raise by one, and the gift animation.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import static com.fentefen.mobile.phone.number.chat.latestappstudio.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GirlsRelatedDetailsActivityTest {

    private ActivityController<GirlsRelatedDetailsActivity> screen;
    private GirlsRelatedDetailsActivity profile;

    /**
     * The time extra chooses the flow: an empty one shows the number at once, and a future one
     * starts the countdown.
     */
    private GirlsRelatedDetailsActivity open(String time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GirlsRelatedDetailsActivity.class)
                .putExtra(Constants.GIRLS_NAME, "Anna").putExtra(Constants.GIRLS_STATE, "North State")
                .putExtra(Constants.GIRLS_AGE, "24").putExtra(Constants.GIRLS_PHONE, "+44 7700 900101")
                .putExtra(Constants.GIRLS_TIME, time).putExtra(Constants.GIRLS_IMAGE, "")
                .putExtra(Constants.INTREST, "Music");
        screen = Robolectric.buildActivity(GirlsRelatedDetailsActivity.class, intent).setup();
        profile = screen.get();
        return profile;
    }

    private String text(int id) {
        // The text is trimmed before comparison, so padding in the shown text does not matter.
        return ((TextView) profile.findViewById(id)).getText().toString().trim();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    private static String at(long millis) {
        // Uses the local time zone at whole-second precision; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(millis));
    }

    @Test
    public void showsTheProfileAndCountsDownToTheNumber() {
        // Two seconds ahead gives a countdown short enough for waitFor() to sit through in real
        // time.
        open(at(System.currentTimeMillis() + 2000));
        assertEquals("Anna", text(R.id.tvGirlsName));
        assertEquals("North State", text(R.id.tvState));
        assertEquals("24 Years", text(R.id.tvAge));
        assertEquals("Music", text(R.id.tvIntrested));

        profile.findViewById(R.id.tvWhatsAppNumber).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow countdown = popup();
        // With under an hour left, the hour field shows 0.
        assertEquals("0", text(countdown, R.id.tvHour));
        // Once the time is reached, a new popup replaces the countdown popup.
        waitFor(() -> popup() != countdown);
        assertFalse(countdown.isShowing());
        PopupWindow number = popup();
        assertEquals("+44 7700 900101", text(number, R.id.tvWhatsAppNo));

        // The count is set to 2, so the check below shows that OK adds one.
        Preferences.setClick(Constants.IS_CLICK_THREE_TIME, 2);
        number.getContentView().findViewById(R.id.llOk).performClick();
        assertEquals(3, Preferences.getClick(Constants.IS_CLICK_THREE_TIME));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theCountdownShowsDaysHoursMinutesAndSeconds() {
        long day = 86_400_000L, hour = 3_600_000L, minute = 60_000L;
        // An offset of 1 day, 2 hours, 3 minutes and 30 seconds puts a separate value into each
        // field of the popup.
        open(at(System.currentTimeMillis() + day + 2 * hour + 3 * minute + 30_000));
        profile.findViewById(R.id.tvWhatsAppNumber).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(popup(), R.id.tvDay));
        assertEquals("2", text(popup(), R.id.tvHour));
        assertEquals("3", text(popup(), R.id.tvMinutes));
        // The time string drops the milliseconds, and the tick comes a little later.
        int seconds = Integer.parseInt(text(popup(), R.id.tvSecond));
        assertTrue(seconds >= 28 && seconds <= 30);

        // Back is ignored while a popup shows; its OK leaves with the count raised.
        profile.onBackPressed();
        assertFalse(profile.isFinishing());
        popup().getContentView().findViewById(R.id.tvOk).performClick();
        // Robolectric starts each test with empty preferences, so the count goes from 0 to 1.
        assertEquals(1, Preferences.getClick(Constants.IS_CLICK_THREE_TIME));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void leavingWhileItCountsStopsTheTicksAndClosesThePopup() {
        open(at(System.currentTimeMillis() + 60_000));
        profile.findViewById(R.id.tvWhatsAppNumber).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow countdown = popup();
        TextView seconds = countdown.getContentView().findViewById(R.id.tvSecond);
        // A marker text: a tick after destroy would overwrite the dash.
        seconds.setText("-");
        screen.pause().stop().destroy();
        // Two seconds of looper time would fire at least one tick if the countdown were still
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("-", seconds.getText().toString());
        assertFalse(countdown.isShowing());
    }

    @Test
    public void withNoTimeTheNumberShowsAtOnceAndBackCountsTheVisit() {
        open("");
        profile.findViewById(R.id.tvWhatsAppNumber).performClick();
        // No idling is needed here, because with an empty time the number popup appears during the
        // click.
        assertEquals("+44 7700 900101", text(popup(), R.id.tvWhatsAppNo));

        // A second screen is opened, so back is pressed with no popup showing.
        open("");
        profile.onBackPressed();
        assertEquals(1, Preferences.getClick(Constants.IS_CLICK_THREE_TIME));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theGiftPlaysItsBlastThenFillsAgainAfterTheAd() {
        open("");
        View gift = profile.findViewById(R.id.ivGifts);
        AnimationDrawable filling = (AnimationDrawable) gift.getBackground();
        // The filling animation runs from the start.
        assertTrue(filling.isRunning());
        gift.performClick();
        // A tap swaps the background to the blast animation and starts it.
        assertEquals(R.drawable.blast_anim, shadowOf(gift.getBackground()).getCreatedFromResId());
        assertTrue(((AnimationDrawable) gift.getBackground()).isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // After 700 ms of looper time, the background is the filling animation again.
        assertEquals(R.drawable.animation_list_filling, shadowOf(gift.getBackground()).getCreatedFromResId());
    }
}
