package com.fentefen.mobile.phone.number.chat.latestappstudio.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentefen.mobile.phone.number.chat.latestappstudio.GirlsMobileNumberApplication;

/**
 * The app's settings, kept in one SharedPreferences file of the application context.
 */
public class Preferences {

    private static SharedPreferences get() {
        return GirlsMobileNumberApplication.getAppContext().getSharedPreferences("GirlsMobileNumber", Context.MODE_PRIVATE);
    }

    public static void SetStringName(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    /** A value never stored reads as "". */
    public static String getStringName(String key) {
        return get().getString(key, "");
    }

    /** Takes the boxed flag as the models hold it; null is stored as false. */
    public static void setBoolenValue(String key, Boolean value) {
        get().edit().putBoolean(key, Boolean.TRUE.equals(value)).apply();
    }

    public static boolean getBoolenValue(String key) {
        return get().getBoolean(key, false);
    }

    public static void setInteger(String key, int value) {
        get().edit().putInt(key, value).apply();
    }

    public static int getInteger(String key) {
        return get().getInt(key, 0);
    }

    /** The click count that the profile screen raises and the details screen checks. */
    public static void setClick(String key, int value) {
        setInteger(key, value);
    }

    public static int getClick(String key) {
        return getInteger(key);
    }
}
