/*
 * Declares an app widget provider whose only member is an empty no-argument onUpdate.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio;

import android.appwidget.AppWidgetProvider;

public class WidgetProviderr extends AppWidgetProvider {
    public void onUpdate() {
    }
}
