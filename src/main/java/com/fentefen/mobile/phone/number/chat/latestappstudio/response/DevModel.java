package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A developer whose store page the more-apps rotation opens.
 */
public class DevModel implements Serializable {

    @SerializedName("dev_name")
    @Expose
    private String devName;

    public String getDevName() {
        return devName;
    }
}
