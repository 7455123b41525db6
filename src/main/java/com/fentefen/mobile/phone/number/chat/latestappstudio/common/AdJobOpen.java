package com.fentefen.mobile.phone.number.chat.latestappstudio.common;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.fentefen.mobile.phone.number.chat.latestappstudio.activity.ShowAdsOpenJobActivity;

import java.util.concurrent.TimeUnit;

/**
 * The scheduled ad: one run ADS_DIALOG_TIME minutes after the splash, which opens
 * ShowAdsOpenJobActivity.
 */
public class AdJobOpen extends Job {

    public static final String TAG = "AdJobOpen";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        Intent intent = new Intent(getContext(), ShowAdsOpenJobActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        return Result.SUCCESS;
    }

    /**
     * Schedules the run when IS_ADS_DIALOG is on, replacing one already pending. A time that is no
     * whole number schedules none.
     */
    public static void timeForAd() {
        if (Preferences.getBoolenValue(Constants.IS_ADS_DIALOG)) {
            try {
                long minutes = Long.parseLong(Preferences.getStringName(Constants.ADS_DIALOG_TIME));
                new JobRequest.Builder(TAG)
                        .setExact(TimeUnit.MINUTES.toMillis(minutes))
                        .setUpdateCurrent(true)
                        .build()
                        .schedule();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
