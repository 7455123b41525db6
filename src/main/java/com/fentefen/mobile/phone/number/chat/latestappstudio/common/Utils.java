/*
 * Screen helpers: a connectivity check that can raise an alert, a one-button alert that cannot be
 * cancelled and can finish its activity, and a pass-through to the shared progress dialog. The
 * alert helpers build dialogs, so they must be called on the main thread.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.activity.BaseActivity;

public class Utils {

    /**
     * True when a network is connected. Offline, showAlert shows the network alert, and finish
     * makes that alert's OK finish the activity.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean showAlert, boolean finish) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is treated as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        if (showAlert) {
            // Uses the app name as the title and the bundled network message as the text.
            showAlertWithFinish(activity, activity.getString(R.string.app_name), activity.getString(R.string.network_alert), finish);
        }
        return false;
    }

    public static void showAlert(Activity activity, String title, String message) {
        // With finish false, OK only dismisses the alert.
        showAlertWithFinish(activity, title, message, false);
    }

    public static void showAlertWithFinish(final Activity activity, String title, String message, final boolean finish) {
        // Cannot be cancelled, so only OK closes it, and back cannot skip the finish.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    public static void hideProgressDialog() {
        // Closes the same static dialog as BaseActivity, for callers that only know Utils.
        BaseActivity.hideProgressDialog();
    }
}
