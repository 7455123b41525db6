/*
 * Holds one category ID as a string, readable as a public field or through its getter and setter.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.request;

public class GirlsDetailsRequest {

    public String cat_id;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
}
