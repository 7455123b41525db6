/*
 * Holds one app ID as a string, readable as a public field or through its getter and setter.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.request;

public class MoreAppsAdsRequestRequest {

    public String app_id;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
