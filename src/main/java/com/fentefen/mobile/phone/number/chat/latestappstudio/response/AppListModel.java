/*
 * Gson-mapped settings block holding dialog flags and texts, developer names, a rate text, a store
 * flag, and two lists of HomeExitModel entries under home and exit. Every field is stored as read
 * and returned through a plain getter and setter. No value is converted, so a caller that needs a
 * number or a flag from ad_dialog_time or is_play_store must parse the string itself.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppListModel implements Serializable {

    @SerializedName("developer_name")
    @Expose
    private String developerName;
    @SerializedName("developer_name_second")
    @Expose
    private String developerNameSecond;
    @SerializedName("is_ad_dialog")
    @Expose
    private Boolean isAdDialog;
    @SerializedName("ad_dialog_time")
    @Expose
    private String adDialogTime;
    @SerializedName("is_rate_dialog")
    @Expose
    private Boolean isRateDialog;
    @SerializedName("is_user_dialog")
    @Expose
    private Boolean isUserDialog;
    @SerializedName("user_dialog_text")
    @Expose
    private String userDialogText;
    @SerializedName("user_dialog_url")
    @Expose
    private String userDialogUrl;
    @SerializedName("usr_dialog_btn")
    @Expose
    private String usrDialogBtn;
    @SerializedName("rate_text")
    @Expose
    private String rate_text;
    /**
     * Stored as a string even though other flags in this class are Boolean, so its text must be
     * compared rather than read as a boolean.
     */
    @SerializedName("is_play_store")
    @Expose
    private String is_play_store;
    @SerializedName("user_dialog_img")
    @Expose
    private String user_dialog_img;
    @SerializedName("home")
    @Expose
    private ArrayList<HomeExitModel> home = null;
    @SerializedName("exit")
    @Expose
    private ArrayList<HomeExitModel> exit = null;

    public ArrayList<HomeExitModel> getHome() {
        return home;
    }

    public void setHome(ArrayList<HomeExitModel> home) {
        this.home = home;
    }

    public ArrayList<HomeExitModel> getExit() {
        return exit;
    }

    public void setExit(ArrayList<HomeExitModel> exit) {
        this.exit = exit;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    /**
     * The getter keeps the field's is prefix after get, so the name has two boolean-style
     * prefixes.
     */
    public Boolean getIsAdDialog() {
        return isAdDialog;
    }

    public void setIsAdDialog(Boolean isAdDialog) {
        this.isAdDialog = isAdDialog;
    }

    public String getAdDialogTime() {
        return adDialogTime;
    }

    public void setAdDialogTime(String adDialogTime) {
        this.adDialogTime = adDialogTime;
    }

    public Boolean getIsRateDialog() {
        return isRateDialog;
    }

    public void setIsRateDialog(Boolean isRateDialog) {
        this.isRateDialog = isRateDialog;
    }

    public Boolean getIsUserDialog() {
        return isUserDialog;
    }

    public void setIsUserDialog(Boolean isUserDialog) {
        this.isUserDialog = isUserDialog;
    }

    public String getUserDialogText() {
        return userDialogText;
    }

    public void setUserDialogText(String userDialogText) {
        this.userDialogText = userDialogText;
    }

    public String getUserDialogUrl() {
        return userDialogUrl;
    }

    public void setUserDialogUrl(String userDialogUrl) {
        this.userDialogUrl = userDialogUrl;
    }

    public String getUsrDialogBtn() {
        return usrDialogBtn;
    }

    public void setUsrDialogBtn(String usrDialogBtn) {
        this.usrDialogBtn = usrDialogBtn;
    }

    /**
     * The snake-case accessors here and below mirror their field names, unlike the camel-case ones
     * above.
     */
    public String getRate_text() {
        return rate_text;
    }

    public void setRate_text(String rate_text) {
        this.rate_text = rate_text;
    }

    public String getIs_play_store() {
        return is_play_store;
    }

    public void setIs_play_store(String is_play_store) {
        this.is_play_store = is_play_store;
    }

    public String getUser_dialog_img() {
        return user_dialog_img;
    }

    public void setUser_dialog_img(String user_dialog_img) {
        this.user_dialog_img = user_dialog_img;
    }

    /**
     * developer_name_second has its own getter and setter and is independent of developerName.
     */
    public String getDeveloperNameSecond() {
        return developerNameSecond;
    }

    public void setDeveloperNameSecond(String developerNameSecond) {
        this.developerNameSecond = developerNameSecond;
    }

}
