// Stand-in for the okhttputils library (not served by any registry): builder of a GET or form POST request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class OkHttpRequestBuilder {
    private final boolean post;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public OkHttpRequestBuilder(boolean post) {
        this.post = post;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Adds the given params (null is taken as none). */
    public OkHttpRequestBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public RequestCall build() {
        Request.Builder rb = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            // Params with a null key or value are silently dropped in this stub, from the form
            // body here and from the query string below.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            rb.url(url).post(form.build());
        } else {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("invalid url: " + url);
            }
            HttpUrl.Builder ub = parsed.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    ub.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            rb.url(ub.build()).get();
        }
        // Every call gets id 0, since this builder has no id(int) as the library's builders do.
        return new RequestCall(rb.build(), 0);
    }
}
