/*
 * Gson fills the three fields from cat_id, name and thumb. With getters only, a parsed category is
 * read-only, and being Serializable it can travel as an intent extra.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category of the category list.
 */
public class GirlsCategoryList implements Serializable {

    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("thumb")
    @Expose
    private String thumb;

    public String getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
