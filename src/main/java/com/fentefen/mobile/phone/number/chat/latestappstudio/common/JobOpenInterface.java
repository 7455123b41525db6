package com.fentefen.mobile.phone.number.chat.latestappstudio.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Registered by the application with JobManager: creates the app's jobs by tag.
 */
public class JobOpenInterface implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        if (AdJobOpen.TAG.equals(tag)) {
            return new AdJobOpen();
        }
        return null;
    }
}
