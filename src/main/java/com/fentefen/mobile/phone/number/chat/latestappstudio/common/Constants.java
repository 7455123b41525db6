/*
 * Plain static fields serve as state shared between screens: string keys for preferences and
 * intent extras, store URL prefixes, lists of promoted apps and developers, and ad-slot settings.
 * The slot fields start at 0 or "" until they are filled. Nothing here synchronizes access. Unlike
 * values kept in preferences, the non-final fields return to these defaults whenever the process
 * restarts.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.common;

import com.fentefen.mobile.phone.number.chat.latestappstudio.response.DevModel;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.HomeExitModel;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.PackageNameImage;

import java.util.ArrayList;

/**
 * Keys and values shared by the screens. The ad slots are filled by SplashActivity from the
 * config API and read by the screens that show those ads.
 */
public class Constants {

    //----------- Preference and intent-extra keys -----------------
    public static final String IS_ADS_DIALOG = "IS_ADS_DIALOG";
    /**
     * Its stored value is parsed as a whole number of minutes when the ad job is scheduled.
     */
    public static final String ADS_DIALOG_TIME = "ADS_DIALOG_TIME";
    public static final String IS_RAT_DIALOG = "IS_RAT_DIALOG";
    public static final String IS_USER_DIALOG = "IS_USER_DIALOG";
    public static final String USER_DIALOG_TEXT = "USER_DIALOG_TEXT";
    public static final String USER_DIALOG_URL = "USER_DIALOG_URL";
    public static final String USER_DIALOG_BTN = "USER_DIALOG_BTN";
    public static final String RATE_TEXT_MESSAGE = "RATE_TEXT_MESSAGE";
    public static final String IS_PLAY_STORE = "IS_PLAY_STORE";
    public static final String USER_DIALOG_IMG = "USER_DIALOG_IMG";
    public static final String DEVELOPER_NAME_SECOND = "DEVELOPER_NAME_SECOND";
    public static final String IS_CLICK_THREE_TIME = "IS_CLICK_THREE_TIME";
    /**
     * The list screen puts the String "true" under this key, not a boolean, so readers must read
     * and compare it as a string.
     */
    public static final String IS_BACK_LIST = "IS_BACK_LIST";
    /**
     * Preference keys paired with the three on-job interstitial fields below. Preferences outlive
     * the process; the static fields do not.
     */
    public static final String las_int_ad_onjob_Account_TYPE_pre = "las_int_ad_onjob_Account_TYPE_pre";
    public static final String las_int_ad_onjob_ADS_ID_pre = "las_int_ad_onjob_ADS_ID_pre";
    public static final String las_int_ad_onjob_Account_NO_pre = "las_int_ad_onjob_Account_NO_pre";

    /**
     * Extra keys for a category and for one profile's fields.
     */
    public static final String GIRLS_CATEGORY_NAME = "GIRLS_CATEGORY_NAME";
    public static final String GIRLS_CATEGORY_ID = "GIRLS_CATEGORY_ID";
    public static final String GIRLS_NAME = "GIRLS_NAME";
    public static final String GIRLS_STATE = "GIRLS_STATE";
    public static final String GIRLS_AGE = "GIRLS_AGE";
    public static final String GIRLS_PHONE = "GIRLS_PHONE";
    public static final String GIRLS_TIME = "GIRLS_TIME";
    public static final String GIRLS_IMAGE = "GIRLS_IMAGE";
    public static final String INTREST = "INTREST";

    //----------- Store links -----------------
    /** 46 characters long: callers cut package names off store links at that index. */
    public static final String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * A developer name is appended to this to open that developer's store page.
     */
    public static final String PLAYSTORE_DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=";
    /**
     * The app's own store link: the details prefix followed by this package name.
     */
    public static final String SORTURLPLAYSTORE = PLAYSTORE_URL + "com.fentefen.mobile.phone.number.chat.latestappstudio";

    /** A preference key, and the placeholder that the screens replace with the bundled name. */
    public static String DEVELOPER_NAME = "developer_name";
    /** Cursor of the developer rotation; -1 before the first pick. */
    public static int IndexMore = -1;

    /**
     * Each entry's URL is a bare package name, so it is placed after PLAYSTORE_URL.
     */
    public static ArrayList<HomeExitModel> HomeArrayList = new ArrayList<>();
    public static ArrayList<HomeExitModel> ExitArrayList = new ArrayList<>();
    /**
     * Stepped through using IndexMore.
     */
    public static ArrayList<DevModel> ArrayDeveloper = new ArrayList<>();
    public static ArrayList<PackageNameImage> packageNameImages = new ArrayList<>();

    //----------- Banner slots -----------------
    public static int las_home_bann_ACCOUNT_TYPE, las_home_bann_ADS_SIZE;
    /**
     * Each banner slot has an int account type and size, plus a String id and account number.
     */
    public static String las_home_bann_ADS_ID = "", las_home_bann_ACCOUNT_NO = "";
    public static int las_bann_ad_our_apps_ACCOUNT_TYPE, las_bann_ad_our_apps_ADS_SIZE;
    public static String las_bann_ad_our_apps_ADS_ID = "", las_bann_ad_our_apps_ACCOUNT_NO = "";
    public static int las_bann_ad_girls_cat_ACCOUNT_TYPE, las_bann_ad_girls_cat_ADS_SIZE;
    public static String las_bann_ad_girls_cat_ADS_ID = "", las_bann_ad_girls_cat_ACCOUNT_NO = "";
    public static int las_bann_ad_cat_girls_details_ACCOUNT_TYPE, las_bann_ad_cat_girls_details_ADS_SIZE;
    public static String las_bann_ad_cat_girls_details_ADS_ID = "", las_bann_ad_cat_girls_details_ACCOUNT_NO = "";
    public static int las_bann_ad_girls_related_details_ACCOUNT_TYPE, las_bann_ad_girls_related_details_ADS_SIZE;
    public static String las_bann_ad_girls_related_details_ADS_ID = "", las_bann_ad_girls_related_details_ACCOUNT_NO = "";
    public static int las_bann_trending_ACCOUNT_TYPE, las_bann_trending_ADS_SIZE;
    public static String las_bann_trending_ADS_ID = "", las_bann_trending_ACCOUNT_NO = "";

    //----------- Interstitial slots -----------------
    public static int las_spl_ini_ADS_Account_TYPE;
    /**
     * Slot names are irregular; some have a doubled underscore, such as las_ini_home__Account_NO,
     * so copy each name exactly.
     */
    public static String las_spl_ini_ADS_ID = "", las_spl_ini_Account_NO = "";
    public static int las_ini_home_ADS_Account_TYPE;
    public static String las_ini_home_ADS_ID = "", las_ini_home__Account_NO = "";
    public static int las_ini_ad_girls_cat_Account_TYPE;
    public static String las_ini_ad_girls_cat_ADS_ID = "", las_ini_ad_girls_cat_Account_NO = "";
    public static int las_int_ad_cat_girls_details_Account_TYPE;
    public static String las_int_ad_cat_girls_details_ADS_ID = "", las_int_ad_cat_girls_details_Account_NO = "";
    public static int las_init_gift_ADS_Account_TYPE;
    public static String las_init_gift_ADS_ID = "", las_init_gift__Account_NO = "";
    public static int las_init_girls_rtl_dtl_Account_TYPE;
    public static String las_init_girls_rtl_dtl_ADS_ID = "", las_init_girls_rtl_dtl_Account_NO = "";
    public static int las_init_girls_rtl_dtl_gft_Account_TYPE;
    public static String las_init_girls_rtl_dtl_gft_ADS_ID = "", las_init_girls_rtl_dtl_gft_Account_NO = "";
    public static int las_int_ad_onjob_Account_TYPE;
    public static String las_int_ad_onjob_ADS_ID = "", las_int_ad_onjob_Account_NO = "";

    //----------- Native slots -----------------
    public static int las_natvi_home_Account_TYPE;
    /**
     * Native slots have no size field, unlike the banner slots.
     */
    public static String las_natvi_home_ADS_ID = "", las_natvi_home_Account_NO = "";
    public static int las_natvi_home_exit_Account_TYPE;
    public static String las_natvi_home_exit_ADS_ID = "", las_natvi_home_exit_Account_NO = "";
}
