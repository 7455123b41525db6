package com.fentefen.mobile.phone.number.chat.latestappstudio.api;

/**
 * Answers of APIRequest, on the main thread. Success gets the parsed answer; fail gets the parsed
 * answer when the server refused the call, or the error when nothing could be parsed.
 */
public interface ResponseCallback {

    void ResponseSuccessCallBack(Object response);

    void ResponseFailCallBack(Object error);
}
