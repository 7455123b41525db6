/*
 * Gson fills the seven server fields. The app sets finalTime after parsing. The class is
 * Serializable, and finalTime is not transient, so it travels with the object when it is passed as
 * an extra.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A profile of a category. The time is "dd-MM-yyyy HH:mm:ss", or "" for none.
 */
public class GirlsDetailsList implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("age")
    @Expose
    private String age;
    /**
     * Kept as text, so a leading zero or plus sign survives.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Parse it with exactly the pattern in the class note. Check for the empty value first,
     * because it will not parse.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("interest")
    @Expose
    private String interest;
    /** Set by the app, not sent by the server. */
    private String finalTime;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getInterest() {
        return interest;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }
}
