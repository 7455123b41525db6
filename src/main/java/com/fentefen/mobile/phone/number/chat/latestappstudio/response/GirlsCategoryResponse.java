/*
 * Gson fills this from the category list answer. APIRequest decides success from the raw
 * ResponseCode, not from this object.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The category API's answer: ResponseCode 1 with the categories, or another code with a message.
 */
public class GirlsCategoryResponse implements Serializable {

    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    @SerializedName("data")
    @Expose
    private ArrayList<GirlsCategoryList> data = null;

    public String getResponseMsg() {
        return responseMsg;
    }

    public ArrayList<GirlsCategoryList> getData() {
        return data;
    }
}
