/*
 * Each of the three public calls names a server path and the Gson class for its answer, then hands
 * off to post. Every request runs on its own new thread. The parsed answer, or the exception that
 * ended the attempt, is carried back to the main looper. There exactly one of the callback's two
 * methods runs, chosen by the success flag.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fentefen.mobile.phone.number.chat.latestappstudio.request.GirlsDetailsRequest;
import com.fentefen.mobile.phone.number.chat.latestappstudio.request.MoreAppsAdsRequestRequest;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.AppAdListResponse;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.GirlsCategoryResponse;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.getGirlDetailsResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a request object as JSON to baseUrl plus the call's path on a background thread, parses
 * the answer with Gson and calls back on the main thread: success when its ResponseCode is 1.
 */
public class APIRequest {

    /**
     * One Gson instance is used from every request thread; Gson is documented as thread-safe.
     */
    private static final Gson GSON = new Gson();
    private final String baseUrl;

    /**
     * The context is not kept. Path names are appended to baseUrl as they are, so baseUrl must end
     * with its own slash.
     */
    public APIRequest(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void getAppAds(MoreAppsAdsRequestRequest request, ResponseCallback callback) {
        post("app_ads", request, AppAdListResponse.class, callback);
    }

    public void getGirlsCategoryList(ResponseCallback callback) {
        // No request object is needed here, so the body sent is an empty JSON object, {}.
        post("category_list", new JsonObject(), GirlsCategoryResponse.class, callback);
    }

    public void getGirlsDetails(GirlsDetailsRequest request, ResponseCallback callback) {
        post("category_details", request, getGirlDetailsResponse.class, callback);
    }

    private void post(final String path, final Object request, final Class<?> type, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object answer;
                // Starts false, so any exception leaves the call reported as a failure.
                boolean success = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(GSON.toJson(request).getBytes(StandardCharsets.UTF_8));
                    out.close();
                    // Any status other than 200 becomes an IOException, so the fail callback
                    // receives that exception and no parsed answer.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " from " + path);
                    }
                    // getAsJsonObject throws if the body is not a JSON object, which also ends in
                    // the catch.
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                    connection.disconnect();
                    answer = GSON.fromJson(json, type);
                    // Read from the raw JSON rather than the typed answer, so it works for every
                    // response class. A missing ResponseCode throws NullPointerException, and the
                    // catch then replaces the parsed answer with that exception.
                    success = json.get("ResponseCode").getAsInt() == 1;
                } catch (Exception e) {
                    answer = e;
                }
                // Copied to finals so the main-thread runnable can capture them.
                final Object response = answer;
                final boolean ok = success;
                // Posting to the main looper lets callbacks touch views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.ResponseSuccessCallBack(response);
                        } else {
                            callback.ResponseFailCallBack(response);
                        }
                    }
                });
            }
        }).start();
    }
}
