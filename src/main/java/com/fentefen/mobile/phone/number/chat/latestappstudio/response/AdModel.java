/*
 * Gson-mapped holder for a set of string settings. Each field is bound by @SerializedName to one
 * JSON key, is marked @Expose, and has a plain getter and setter. The keys fall into groups that
 * share the bann, int and native prefixes, plus two other keys. No field is parsed or checked
 * here, so any key missing from the JSON leaves its field null. The class implements Serializable,
 * so the whole object can be passed through a Bundle or as Intent extras.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdModel implements Serializable
{
    /**
     * The JSON key is matched character for character, not the field name, so the field can be
     * renamed freely but editing this string stops this value from being read.
     */
    @SerializedName("fun_stf_bann_ad_more_apps")
    @Expose
    private String funStfBannAdMoreApps;
    @SerializedName("fun_stf_bann_ad_our_apps")
    @Expose
    private String funStfBannAdOurApps;
    @SerializedName("fun_stf_bann_ad_girls_cat")
    @Expose
    private String funStfBannAdGirlsCat;
    @SerializedName("fun_stf_bann_ad_cat_girls_details")
    @Expose
    private String funStfBannAdCatGirlsDetails;
    /**
     * Each annotated key here and below maps to exactly one field; two fields with the same key
     * would make Gson reject the class.
     */
    @SerializedName("fun_stf_bann_ad_girls_related_details")
    @Expose
    private String funStfBannAdGirlsRelatedDetails;
    @SerializedName("fun_stf_int_ad_launch")
    @Expose
    private String funStfIntAdLaunch;
    @SerializedName("fun_stf_int_ad_more_apps")
    @Expose
    private String funStfIntAdMoreApps;
    @SerializedName("fun_stf_int_ad_cntry_girl_cat")
    @Expose
    private String funStfIntAdCntryGirlCat;
    @SerializedName("fun_stf_int_ad_cat_girls_details")
    @Expose
    private String funStfIntAdCatGirlsDetails;
    /**
     * This key must stay spelled exactly as written for the value to be filled, whatever spelling
     * the field name uses.
     */
    @SerializedName("fun_stf_int_ad_girl_rleated_details")
    @Expose
    private String funStfIntAdGirlRleatedDetails;
    @SerializedName("fun_stf_native_ad_more_app")
    @Expose
    private String funStfNativeAdMoreApp;
    @SerializedName("fun_stf_native_ad_more_app_exit")
    @Expose
    private String funStfNativeAdMoreAppExit;
    /**
     * This key and the next one follow the same pattern as the ad entries: a plain string stored
     * as received.
     */
    @SerializedName("fun_stf_our_gift")
    @Expose
    private String funStfOurGift;
    @SerializedName("fun_stf_init_girls_rtl_gift")
    @Expose
    private String funStfInitGirlsRtlGift;

    /**
     * Fixed serialVersionUID, so serialized instances stay readable while the fields stay
     * compatible; changing the number makes earlier serialized forms fail to load.
     */
    private final static long serialVersionUID = -5502221712166594615L;

    /**
     * Getters return the stored reference as it is, which is null when the key was absent.
     */
    public String getFunStfBannAdMoreApps() {
        return funStfBannAdMoreApps;
    }

    public void setFunStfBannAdMoreApps(String funStfBannAdMoreApps) {
        this.funStfBannAdMoreApps = funStfBannAdMoreApps;
    }

    public String getFunStfBannAdOurApps() {
        return funStfBannAdOurApps;
    }

    public void setFunStfBannAdOurApps(String funStfBannAdOurApps) {
        this.funStfBannAdOurApps = funStfBannAdOurApps;
    }

    public String getFunStfBannAdGirlsCat() {
        return funStfBannAdGirlsCat;
    }

    public void setFunStfBannAdGirlsCat(String funStfBannAdGirlsCat) {
        this.funStfBannAdGirlsCat = funStfBannAdGirlsCat;
    }

    public String getFunStfBannAdCatGirlsDetails() {
        return funStfBannAdCatGirlsDetails;
    }

    public void setFunStfBannAdCatGirlsDetails(String funStfBannAdCatGirlsDetails) {
        this.funStfBannAdCatGirlsDetails = funStfBannAdCatGirlsDetails;
    }

    public String getFunStfBannAdGirlsRelatedDetails() {
        return funStfBannAdGirlsRelatedDetails;
    }

    public void setFunStfBannAdGirlsRelatedDetails(String funStfBannAdGirlsRelatedDetails) {
        this.funStfBannAdGirlsRelatedDetails = funStfBannAdGirlsRelatedDetails;
    }

    /**
     * Setters store the value unchecked, so null or empty strings are accepted.
     */
    public String getFunStfIntAdLaunch() {
        return funStfIntAdLaunch;
    }

    public void setFunStfIntAdLaunch(String funStfIntAdLaunch) {
        this.funStfIntAdLaunch = funStfIntAdLaunch;
    }

    public String getFunStfIntAdMoreApps() {
        return funStfIntAdMoreApps;
    }

    public void setFunStfIntAdMoreApps(String funStfIntAdMoreApps) {
        this.funStfIntAdMoreApps = funStfIntAdMoreApps;
    }

    public String getFunStfIntAdCntryGirlCat() {
        return funStfIntAdCntryGirlCat;
    }

    public void setFunStfIntAdCntryGirlCat(String funStfIntAdCntryGirlCat) {
        this.funStfIntAdCntryGirlCat = funStfIntAdCntryGirlCat;
    }

    public String getFunStfIntAdCatGirlsDetails() {
        return funStfIntAdCatGirlsDetails;
    }

    public void setFunStfIntAdCatGirlsDetails(String funStfIntAdCatGirlsDetails) {
        this.funStfIntAdCatGirlsDetails = funStfIntAdCatGirlsDetails;
    }

    public String getFunStfIntAdGirlRleatedDetails() {
        return funStfIntAdGirlRleatedDetails;
    }

    public void setFunStfIntAdGirlRleatedDetails(String funStfIntAdGirlRleatedDetails) {
        this.funStfIntAdGirlRleatedDetails = funStfIntAdGirlRleatedDetails;
    }

    public String getFunStfNativeAdMoreApp() {
        return funStfNativeAdMoreApp;
    }

    public void setFunStfNativeAdMoreApp(String funStfNativeAdMoreApp) {
        this.funStfNativeAdMoreApp = funStfNativeAdMoreApp;
    }

    public String getFunStfNativeAdMoreAppExit() {
        return funStfNativeAdMoreAppExit;
    }

    public void setFunStfNativeAdMoreAppExit(String funStfNativeAdMoreAppExit) {
        this.funStfNativeAdMoreAppExit = funStfNativeAdMoreAppExit;
    }

    public String getFunStfOurGift() {
        return funStfOurGift;
    }

    public void setFunStfOurGift(String funStfOurGift) {
        this.funStfOurGift = funStfOurGift;
    }


    /**
     * Like the others, this pair only stores and returns the value; no getter supplies a default.
     */
    public String getFunStfInitGirlsRtlGift() {
        return funStfInitGirlsRtlGift;
    }

    public void setFunStfInitGirlsRtlGift(String funStfInitGirlsRtlGift) {
        this.funStfInitGirlsRtlGift = funStfInitGirlsRtlGift;
    }
}
