package com.example.utils.mvp.v;

import com.example.utils.http.CodeMsgBean;

/**
 * View side of a request: each call carries the URL of the request it answers.
 */
public interface DataView {
    void getData(String json, String url);

    void showLoading(String url);

    void hideLoading(String url);

    void fail(CodeMsgBean bean, String url);

    void error(String msg, String url);
}
