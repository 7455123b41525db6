/*
 * Keeps a single static progress dialog shared by every screen: showing one first hides any
 * earlier dialog, and hiding clears the reference, so a second hide does nothing.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds the one progress dialog that the screens show while they wait for the API.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so it keeps the last activity's dialog until hideProgressDialog clears it.
     */
    private static ProgressDialog progressDialog;

    public static void ShowProgressDialog(Activity activity, String message) {
        // Hides an earlier dialog first, so it is not left on screen under the new one.
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
