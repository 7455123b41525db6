package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promoted app of the home or exit list. The app URL holds a bare package name.
 */
public class HomeExitModel implements Serializable {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_url")
    @Expose
    private String appUrl;
    @SerializedName("app_img")
    @Expose
    private String appImg;

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppImg() {
        return appImg;
    }
}
