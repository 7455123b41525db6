package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ad slot of the config: matched by key and type, it fills that slot's account type, id, account number and size.
 */
public class AdsModel implements Serializable {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("add_type")
    @Expose
    private String addType;
    @SerializedName("account_type")
    @Expose
    private String account_type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("add_size")
    @Expose
    private String addSize;

    public String getKey() {
        return key;
    }

    public String getAddType() {
        return addType;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getId() {
        return id;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddSize() {
        return addSize;
    }
}
