/*
 * Shows one profile passed in through the launching Intent and keeps its phone number behind a
 * timed gate. Tapping the number opens either a full-screen countdown popup or, when the unlock
 * time is empty, a popup with the number. The countdown is driven by the shared handler and
 * runnable fields: each tick runs on the main thread and redraws the remaining time until the
 * device clock passes the unlock time, then swaps to the number popup. The OK button in either
 * popup requests an interstitial ad. Whether the ad fails or closes, it then adds one to a stored
 * click counter, sets RESULT_OK and finishes the screen. Back presses are ignored while either
 * popup is showing, and a banner ad is requested on every resume.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Preferences;
import com.kmphasis.adsdemo.AllBannerAds;
import com.kmphasis.adsdemo.AllInterstitialAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GirlsRelatedDetailsActivity extends AppCompatActivity {
    /**
     * Holds this instance so the anonymous listeners and ad callbacks below can pass it as the
     * Context; it is set in onCreate before init runs.
     */
    private Activity activity;

    private ImageButton ibtnBack;
    private TextView tvTitle, tvGirlsName, tvState, tvAge, tvWhatsAppNumber, tvIntrested;
    private CircleImageView civGirlsPhoto;
    private LinearLayout adContainer;
    /**
     * Both popups are created on demand, and each OK path sets its field back to null after
     * dismissing it, so the null checks in onBackPressed and onDestroy skip a popup that is
     * already gone.
     */
    private PopupWindow pwWhatsAppNo, pwTimeCount;
    //----------- Girls -----------------
    private String GirlsName, GirlsState, GirlsAge, GirlsPhone, GirlsTime, GirlsImage, Intrested;

    /**
     * A Handler made with no Looper argument binds to the thread that creates it, which is the
     * main thread for an Activity, so every countdown tick may touch views directly.
     */
    private Handler handler = new Handler();
    /**
     * The countdown tick. It is assigned only in countDownStart, so removeCallbacks calls made
     * before any countdown has started have nothing to remove.
     */
    private Runnable runnable;
    /**
     * Keeps the last photo Glide delivered; it is written only in onResourceReady.
     */
    private Bitmap bitmap;
    public ImageView ivGifts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girls_related_details);

        // Must be set before init, because init registers callbacks that read this field.
        activity = GirlsRelatedDetailsActivity.this;
        init();
    }

    private void init() {
        ibtnBack = findViewById(R.id.ibtnBack);
        tvTitle = findViewById(R.id.tvTitle);
        civGirlsPhoto = findViewById(R.id.civGirlsPhoto);
        adContainer = findViewById(R.id.banner_container);
        tvGirlsName = findViewById(R.id.tvGirlsName);
        tvState = findViewById(R.id.tvState);
        tvAge = findViewById(R.id.tvAge);
        tvWhatsAppNumber = findViewById(R.id.tvWhatsAppNumber);
        tvIntrested = findViewById(R.id.tvIntrested);

        // The extras are read only when an Intent is present, and any missing extra stays null.
        Intent intent = getIntent();
        if (intent != null) {
            GirlsName = intent.getStringExtra(Constants.GIRLS_NAME);
            GirlsState = intent.getStringExtra(Constants.GIRLS_STATE);
            GirlsAge = intent.getStringExtra(Constants.GIRLS_AGE);
            GirlsPhone = intent.getStringExtra(Constants.GIRLS_PHONE);
            GirlsTime = intent.getStringExtra(Constants.GIRLS_TIME);
            GirlsImage = intent.getStringExtra(Constants.GIRLS_IMAGE);
            Intrested = intent.getStringExtra(Constants.INTREST);

            // A null or empty image URL skips the load entirely, so the photo view keeps whatever
            // visibility the layout gives it.
            if (GirlsImage != null) {
                if (!GirlsImage.equalsIgnoreCase("")) {
                            // Glide decodes the URL as a bitmap scaled to 200x200 and hands it to
                            // onResourceReady on the main thread; the photo view is made visible
                            // only once that bitmap arrives.
                            Glide.with(activity).load(GirlsImage).asBitmap().override(200, 200).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmapD, GlideAnimation glideAnimation) {
                                    bitmap = bitmapD;
                                    civGirlsPhoto.setVisibility(View.VISIBLE);
                                    try {
                                        civGirlsPhoto.setImageBitmap(bitmap);
                                    } catch (Exception e) {
                                        civGirlsPhoto.setImageBitmap(bitmap);
                                    }
                                }
                            });



                }
            }
            // Each value gets a leading space, and a missing extra prints as the text null through
            // string concatenation; for example, an age of 22 shows as " 22 Years".
            tvGirlsName.setText(" " + GirlsName);
            tvState.setText(" " + GirlsState);
            tvAge.setText(" " + GirlsAge + " Years");
            tvIntrested.setText(" " + Intrested);
        }

        ivGifts = findViewById(R.id.ivGifts);
        // The cast requires the ivGifts background in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here and stops init.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivGifts.getBackground();
        animationDrawable.start();

        ivGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap switches the background to the blast animation and restarts it. The same
                // cast rule holds: the new resource must also be an AnimationDrawable.
                ivGifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivGifts.getBackground();
                animationDrawable.start();

                // The 700 ms delay lets the blast animation play before the interstitial is
                // requested. Both the fail and close callbacks restore the looping filling
                // animation, so the gift looks the same whether or not an ad appeared.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AllInterstitialAd.getInstance().InterstitialAd(activity, Constants.las_init_girls_rtl_dtl_gft_Account_TYPE, Constants.las_init_girls_rtl_dtl_gft_ADS_ID, new AllInterstitialAd.MyCallback() {
                            @Override
                            public void callbackCallFail(String errormsg) {
                                ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                AnimationDrawable animationDrawable = (AnimationDrawable) ivGifts.getBackground();
                                animationDrawable.start();

                            }

                            @Override
                            public void callbackCallClose() {

                                ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                AnimationDrawable animationDrawable = (AnimationDrawable) ivGifts.getBackground();
                                animationDrawable.start();

                            }
                        },Constants.las_init_girls_rtl_dtl_gft_Account_NO);
                    }
                },700);



            }
        });

        // Routing the back button through onBackPressed applies the same popup guard, click
        // counting and result as the system back key.
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvWhatsAppNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the number stops a second tap from stacking another popup or
                // countdown. It is made clickable again when the countdown expires, when a tick
                // throws, or from the countdown OK path.
                tvWhatsAppNumber.setClickable(false);
                // GirlsTime must be non-null here. An empty value means no wait, so the number is
                // shown at once.
                if (!GirlsTime.equalsIgnoreCase("")) {
                    countDownStart(GirlsTime);
                } else {
                    DisplayGirlsRealtedDetailsOnTimeisOver();
                }
            }
        });
    }

    //----------- Count Downtimer Display on click to view button Times ----------------------------

    private void countDownStart(final String unlockTime) {
        // Every step of the setup is inside this try, so any failure is only printed; a popup that
        // was already shown stays up.
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.dialog_time_display, null, false);
            // The popup fills the screen, is centred, and ignores outside touches. Because it is
            // not focusable, key events stay with the Activity, which lets onBackPressed see that
            // the popup is showing and ignore back.
            pwTimeCount = new PopupWindow();

            pwTimeCount.setContentView(layout);
            pwTimeCount.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            pwTimeCount.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            pwTimeCount.setFocusable(false);
            pwTimeCount.setOutsideTouchable(false);
            pwTimeCount.setAnimationStyle(R.style.Pop_animations);
            pwTimeCount.showAtLocation(layout, Gravity.CENTER, 0, 0);

            final TextView tvDay = layout.findViewById(R.id.tvDay);
            final TextView tvHour = layout.findViewById(R.id.tvHour);
            final TextView tvMinutes = layout.findViewById(R.id.tvMinutes);
            final TextView tvSecond = layout.findViewById(R.id.tvSecond);
            final TextView tvOk = layout.findViewById(R.id.tvOk);

            // The OK button acts only while the popup is still showing. Both ad callbacks do the
            // same work: count the click, dismiss the popup, stop the ticks, set RESULT_OK and
            // finish, so the screen closes whether the ad fails or is closed.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pwTimeCount != null) {
                        if (pwTimeCount.isShowing()) {
                            try {
                                AllInterstitialAd.getInstance().InterstitialAd(activity, Constants.las_init_girls_rtl_dtl_Account_TYPE, Constants.las_init_girls_rtl_dtl_ADS_ID, new AllInterstitialAd.MyCallback() {
                                    @Override
                                    public void callbackCallFail(String errormsg) {
                                        int clickCount = Preferences.getClick(Constants.IS_CLICK_THREE_TIME);
                                        clickCount++;
                                        Preferences.setClick(Constants.IS_CLICK_THREE_TIME, clickCount);
                                        if (pwTimeCount != null) {
                                            pwTimeCount.dismiss();
                                            pwTimeCount = null;
                                        }
                                        tvWhatsAppNumber.setClickable(true);
                                        handler.removeCallbacks(runnable);
                                        setResult(Activity.RESULT_OK, new Intent());
                                        finish();
                                    }

                                    @Override
                                    public void callbackCallClose() {
                                        int clickCount = Preferences.getClick(Constants.IS_CLICK_THREE_TIME);
                                        clickCount++;
                                        Preferences.setClick(Constants.IS_CLICK_THREE_TIME, clickCount);
                                        if (pwTimeCount != null) {
                                            pwTimeCount.dismiss();
                                            pwTimeCount = null;
                                        }
                                        tvWhatsAppNumber.setClickable(true);
                                        handler.removeCallbacks(runnable);
                                        setResult(Activity.RESULT_OK, new Intent());
                                        finish();
                                    }
                                },Constants.las_init_girls_rtl_dtl_Account_NO);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

            // Each tick parses unlockTime as dd-MM-yyyy HH:mm:ss in Locale.US and compares it with
            // the device clock, so the result depends on the device time and time zone.
            runnable = new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        // The next tick is scheduled before any other work. That is why the
                        // expired branch and the catch block must call removeCallbacks after it,
                        // which cancels the tick just posted.
                        handler.postDelayed(this, 1000);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                        // A string that does not match the pattern throws here. The catch block
                        // then re-enables the number and stops the ticks, leaving the countdown
                        // popup open with its last values.
                        Date expireDate = dateFormat.parse(unlockTime);
                        Date currentDate = new Date();
                        Log.e("Current Date", "" + currentDate);

                        // after() is strict, so at the exact unlock millisecond the else branch
                        // still runs and shows all zeros, and the number popup opens on the next
                        // tick.
                        if (currentDate.after(expireDate)) {
                            tvWhatsAppNumber.setClickable(true);
                            Log.e("is Date==Expire", "Is Expire");
                            if (pwTimeCount != null) {
                                if (pwTimeCount.isShowing()) {
                                    pwTimeCount.dismiss();
                                    pwTimeCount = null;
                                }
                            }
                            // The countdown popup is dismissed first, so at most one of the two
                            // popups is showing when the number popup opens.
                            DisplayGirlsRealtedDetailsOnTimeisOver();
                            handler.removeCallbacks(runnable);
                        } else {
                            // The remaining time is split by repeated division and remainder. For
                            // example, 90061000 ms gives 1 day, then 3661000 ms gives 1 hour, then
                            // 61000 ms gives 1 minute, then 1000 ms gives 1 second.
                            long different = expireDate.getTime() - currentDate.getTime();
                            long secondsInMilli = 1000;
                            long minutesInMilli = secondsInMilli * 60;
                            long hoursInMilli = minutesInMilli * 60;
                            long daysInMilli = hoursInMilli * 24;
                            long elapsedDays = different / daysInMilli;
                            different = different % daysInMilli;
                            long elapsedHours = different / hoursInMilli;
                            different = different % hoursInMilli;
                            long elapsedMinutes = different / minutesInMilli;
                            different = different % minutesInMilli;
                            long elapsedSeconds = different / secondsInMilli;

                            tvDay.setText(String.valueOf(elapsedDays));
                            tvHour.setText(String.valueOf(elapsedHours));
                            tvMinutes.setText(String.valueOf(elapsedMinutes));
                            tvSecond.setText(String.valueOf(elapsedSeconds));

                            Log.e("Log.e", "" + elapsedDays + " " + elapsedHours + "  " + elapsedMinutes + "  " + elapsedSeconds + " ");
                        }
                    } catch (Exception e) {
                        // Any failure during a tick ends the countdown for good, and the user can
                        // tap the number again to start a new one.
                        tvWhatsAppNumber.setClickable(true);
                        handler.removeCallbacks(runnable);
                        e.printStackTrace();
                    }
                }
            };
            // A delay of 0 draws the first values at once instead of one second later.
            handler.postDelayed(runnable, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while either popup is showing, so the only way out of a popup is its
        // OK button or the countdown ending.
        if (pwWhatsAppNo != null) {
            if (pwWhatsAppNo.isShowing()) {
                return;
            }
        }

        if (pwTimeCount != null) {
            if (pwTimeCount.isShowing()) {
                return;
            }
        }

        // Each accepted back adds one to the stored click counter and returns RESULT_OK with an
        // empty Intent to the caller.
        int clickCount = Preferences.getClick(Constants.IS_CLICK_THREE_TIME);
        clickCount++;
        Preferences.setClick(Constants.IS_CLICK_THREE_TIME, clickCount);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        super.onBackPressed();
    }

    //----------- Girls Details when Time is Over -------------------------------------------------------

    private void DisplayGirlsRealtedDetailsOnTimeisOver() {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.dialog_whatsapp_no_display, null);
            // Uses the same full-screen, non-focusable setup as the countdown popup, so back is
            // ignored while it is showing.
            pwWhatsAppNo = new PopupWindow();

            pwWhatsAppNo.setContentView(layout);
            pwWhatsAppNo.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            pwWhatsAppNo.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            pwWhatsAppNo.setFocusable(false);
            pwWhatsAppNo.setOutsideTouchable(false);
            pwWhatsAppNo.setAnimationStyle(R.style.Pop_animations);
            pwWhatsAppNo.showAtLocation(layout, Gravity.CENTER, 0, 0);

            LinearLayout llOk = layout.findViewById(R.id.llOk);
            TextView tvWhatsAppNo = layout.findViewById(R.id.tvWhatsAppNo);

            // Shows the phone extra as it was passed in, with no formatting.
            tvWhatsAppNo.setText(GirlsPhone);

            llOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with the countdown OK button, both ad outcomes count the click, dismiss
                    // the popup, set RESULT_OK and finish. No handler cleanup is needed here
                    // because the ticks have already been removed by the time this popup exists.
                    if (pwWhatsAppNo != null) {
                        if (pwWhatsAppNo.isShowing()) {
                            try {
                                AllInterstitialAd.getInstance().InterstitialAd(activity, Constants.las_init_girls_rtl_dtl_Account_TYPE, Constants.las_init_girls_rtl_dtl_ADS_ID, new AllInterstitialAd.MyCallback() {
                                    @Override
                                    public void callbackCallFail(String errormsg) {
                                        int clickCount = Preferences.getClick(Constants.IS_CLICK_THREE_TIME);
                                        clickCount++;
                                        Preferences.setClick(Constants.IS_CLICK_THREE_TIME, clickCount);
                                        if (pwWhatsAppNo != null) {
                                            pwWhatsAppNo.dismiss();
                                            pwWhatsAppNo = null;
                                        }
                                        setResult(Activity.RESULT_OK, new Intent());
                                        finish();
                                    }

                                    @Override
                                    public void callbackCallClose() {
                                        int clickCount = Preferences.getClick(Constants.IS_CLICK_THREE_TIME);
                                        clickCount++;
                                        Preferences.setClick(Constants.IS_CLICK_THREE_TIME, clickCount);
                                        if (pwWhatsAppNo != null) {
                                            pwWhatsAppNo.dismiss();
                                            pwWhatsAppNo = null;
                                        }
                                        setResult(Activity.RESULT_OK, new Intent());
                                        finish();
                                    }
                                },Constants.las_init_girls_rtl_dtl_Account_NO);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A banner is requested on every resume, including each return from an interstitial.
        loadAdsBanner();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks and closes the popups, so nothing holds or draws on a destroyed screen.
        handler.removeCallbacks(runnable);
        if (pwTimeCount != null) {
            pwTimeCount.dismiss();
        }
        if (pwWhatsAppNo != null) {
            pwWhatsAppNo.dismiss();
        }
        super.onDestroy();
    }

    private void loadAdsBanner() {
        // The account type, size, ad id and account number all come from Constants that are
        // specific to this screen.
        AllBannerAds.getInstance().BannerAds(activity, Constants.las_bann_ad_girls_related_details_ACCOUNT_TYPE, Constants.las_bann_ad_girls_related_details_ADS_SIZE, Constants.las_bann_ad_girls_related_details_ADS_ID, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View bannerAdView) {
                adContainer.setVisibility(View.VISIBLE);
                // Clearing the container first means repeated resumes replace the banner rather
                // than stack copies of it.
                adContainer.removeAllViews();
                adContainer.addView(bannerAdView);
            }

            @Override
            public void callbackCallFail(String errormsg) {
                // A failed banner is only logged, and the container keeps its current visibility.
                Log.e("banner_faikl", errormsg);
            }

            @Override
            public void callbackCallClose() {
            }
        },Constants.las_bann_ad_girls_related_details_ACCOUNT_NO);
    }
}
