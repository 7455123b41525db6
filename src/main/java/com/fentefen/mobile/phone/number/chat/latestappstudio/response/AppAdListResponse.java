/*
 * Gson-mapped envelope of one API reply. It holds status fields (ResponseCode, ResponseMsg,
 * Result, ServerTime), a nested AppListModel under data, an AdModel under key_id, and three lists
 * of package, ad and developer entries. Every member is a plain stored value with a getter and
 * setter. The class is Serializable, so the whole reply can be kept or passed as one object.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppAdListResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private AppListModel data;
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("ServerTime")
    @Expose
    private String serverTime;
    @SerializedName("key_id")
    @Expose
    private AdModel keyId;
    @SerializedName("package_data")
    @Expose
    private ArrayList<PackageNameImage> package_data = null;
    @SerializedName("adid")
    @Expose
    private ArrayList<AdsModel> adid = null;
    @SerializedName("dev_data")
    @Expose
    private ArrayList<DevModel> dev_data = null;


    private final static long serialVersionUID = -8357791678632738379L;

    public AppListModel getData() {
        return data;
    }

    public void setData(AppListModel data) {
        this.data = data;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public AdModel getKeyId() {
        return keyId;
    }

    public void setKeyId(AdModel keyId) {
        this.keyId = keyId;
    }

    /**
     * The package_data accessors use camel-case names while the field keeps the JSON spelling.
     */
    public ArrayList<PackageNameImage> getPackageData() {
        return package_data;
    }

    public void setPackageData(ArrayList<PackageNameImage> package_data) {
        this.package_data = package_data;
    }

    public ArrayList<AdsModel> getAdid() {
        return adid;
    }

    public void setAdid(ArrayList<AdsModel> adid) {
        this.adid = adid;
    }

    public ArrayList<DevModel> getDev_data() {
        return dev_data;
    }

    public void setDev_data(ArrayList<DevModel> dev_data) {
        this.dev_data = dev_data;
    }

}
