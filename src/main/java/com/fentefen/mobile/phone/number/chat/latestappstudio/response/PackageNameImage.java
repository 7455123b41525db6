package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promoted package: its store URL, whether it is a store link, and its image, which the app also keeps offline as Base64.
 */
public class PackageNameImage implements Serializable {

    @SerializedName("is_play_store")
    @Expose
    private String isPlayStore;
    @SerializedName("full_url")
    @Expose
    private String fullUrl;
    @SerializedName("img")
    @Expose
    private String img;
    /** Set by the app, not sent by the server. */
    private String saveImageOffline;

    public String getIsPlayStore() {
        return isPlayStore;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getImg() {
        return img;
    }

    public void setSaveImageOffline(String saveImageOffline) {
        this.saveImageOffline = saveImageOffline;
    }
}
