/*
 * Sends HTTP GET, form POST and multipart file uploads, and reports each outcome to an IUpdateUI
 * callback. Every request method first passes its parameters through initHttp or initHttpWeb.
 * These report a missing network through the callback and return null to stop the request, or else
 * show the loading dialog. The asynchronous result then arrives at success or error, which dismiss
 * the dialog when the same flag asked for it. success sorts the body by searching it for the
 * configured fail and success code substrings. The callback, context, loading helper and code
 * strings are per-instance state shared by every request made through one object.
 */
package com.example.utils.http;

import android.content.Context;

import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtil {
    private IUpdateUI mCallback;
    private Context mContext;
    /**
     * Per instance, so a code passed to a constructor below applies only to that instance.
     */
    private String FAIL_CODE = "\"code\":100";
    /**
     * Matched as a plain substring of the raw response body, so the spacing must match the
     * server's JSON exactly: a body holding "code": 200 with a space does not match "code":200.
     */
    private String SUCCESS_CODE = "\"code\":200";

    /**
     * All four constructors create their own LoadingUtil; they differ only in which of the two
     * code strings they override.
     */
    public OkHttpUtil(Context mContext, IUpdateUI mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        loadingUtil = new LoadingUtil();
    }

    public OkHttpUtil(Context mContext, IUpdateUI mCallback, String SuccessCode) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.SUCCESS_CODE = SuccessCode;
        loadingUtil = new LoadingUtil();
    }

    public OkHttpUtil(Context mContext, String FailCode, IUpdateUI mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.FAIL_CODE = FailCode;
        loadingUtil = new LoadingUtil();
    }

    public OkHttpUtil(Context mContext, String SuccessCode, String FailCode, IUpdateUI mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        FAIL_CODE = FailCode;
        SUCCESS_CODE = SuccessCode;
        loadingUtil = new LoadingUtil();
    }

    /**
     * Assigned in every constructor; showDialog in initHttp and dismissDialog in success/error are
     * paired through the same isShowDailog flag.
     */
    private LoadingUtil loadingUtil;

    /**
     * GET请求
     */
    public void get(String url, final boolean isShowDailog) {
        get(url, null, isShowDailog);
    }

    /**
     * Parameters are sent as a query string by OkHttpUtils; a null map becomes an empty one in
     * initHttp, so the no-parameter overload works.
     */
    public void get(String url, Map<String, String> params, final boolean isShowDailog) {
        Map<String, String> map = initHttp(params, isShowDailog);
        if (map == null) return;

        // Read, write and connect timeouts are each 1000 * 60 = 60000 ms, that is 60 seconds.
        OkHttpUtils
                .get()
                .url(url)
                .params(map)
                .build()

                .readTimeOut(1000 * 60)
                .writeTimeOut(1000 * 60)
                .connTimeOut(1000 * 60)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        error(i, e.getMessage(), isShowDailog);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        success(i, s, isShowDailog);
                    }

                });
    }


    /**
     * POST带图片请求网络
     */
    public void postFile(String url, final boolean isShowDailog) {
        post(url, null, isShowDailog);
    }

    /**
     * Every file becomes a form part under the same srcKey, so a list of three files yields three
     * parts all named srcKey, after one text part per parameter.
     */
    public void postFile(String url, Map<String, String> params, List<File> files, String srcKey, final boolean isShowDailog) {
        Map<String, String> map = initHttp(params, isShowDailog);
        if (map == null) return;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (map != null) {
            for (String mKey : map.keySet()) {
                builder.addFormDataPart(mKey, map.get(mKey));
            }
        }
        if (files != null) {
            for (File file : files) {
                // Every file is labelled image/png whatever its extension; the part's file name is
                // the file's own name.
                builder.addFormDataPart(srcKey, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }

        MultipartBody body = builder.build();
        Request.Builder requsetBuilder = new Request.Builder();
        requsetBuilder.url(url);
        requsetBuilder.post(body);
        Request request = requsetBuilder.build();
        // Uses the plain okHttpClient field instead of OkHttpUtils, so the 60-second timeouts set
        // elsewhere do not apply and the request id handed to error/success is always 0.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(0, e.getMessage(), isShowDailog);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory before it is matched against the code
                // strings.
                success(0, response.body().string(), isShowDailog);
            }
        });
    }

    /**
     * Unlike the list variant, each map key names its own part, so each file gets a distinct field
     * name.
     */
    public void postFile(String url, Map<String, String> params, Map<String, File> files, final boolean isShowDailog) {
        Map<String, String> map = initHttp(params, isShowDailog);
        if (map == null) return;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (map != null) {
            for (String mKey : map.keySet()) {
                builder.addFormDataPart(mKey, map.get(mKey));
            }
        }
        if (files != null) {
            for (String srcKey : files.keySet()) {
                LogUtil.e(srcKey + "---" + files.get(srcKey));
                builder.addFormDataPart(srcKey, files.get(srcKey).getName(), RequestBody.create(MEDIA_TYPE_PNG, files.get(srcKey)));
            }
        }

        MultipartBody body = builder.build();
        Request.Builder requsetBuilder = new Request.Builder();
        requsetBuilder.url(url);
        requsetBuilder.post(body);
        Request request = requsetBuilder.build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(0, e.getMessage(), isShowDailog);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                success(0, response.body().string(), isShowDailog);
            }
        });
    }


    /**
     * One client per OkHttpUtil instance, used only by the two postFile uploads; it carries
     * OkHttpClient's default settings.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * POST请求/
     */
    public void post(String url, final boolean isShowDailog) {
        post(url, null, isShowDailog);
    }

    /**
     * Same flow as get, but the parameters go as a form-encoded POST body with the same 60-second
     * timeouts.
     */
    public void post(String url, Map<String, String> params, final boolean isShowDailog) {
        Map<String, String> map = initHttp(params, isShowDailog);
        if (map == null) return;
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .build()

                .readTimeOut(1000 * 60)
                .writeTimeOut(1000 * 60)
                .connTimeOut(1000 * 60)


                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        error(i, e.getMessage(), isShowDailog);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        success(i, s, isShowDailog);
                    }
                });
    }

    public void postWeb(String url, final boolean isShowDailog) {
        post(url, null, isShowDailog);
    }

    /**
     * Differs from post only in using initHttpWeb, which also assembles and logs the URL with its
     * query string.
     */
    public void postWeb(String url, Map<String, String> params, final boolean isShowDailog) {
        Map<String, String> map = initHttpWeb(url, params, isShowDailog);
        if (map == null) return;
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .build()

                .readTimeOut(1000 * 60)
                .writeTimeOut(1000 * 60)
                .connTimeOut(1000 * 60)


                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        error(i, e.getMessage(), isShowDailog);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        success(i, s, isShowDailog);
                    }
                });
    }

    /**
     * 成功
     */
    private void success(int id, String response, boolean isShowDailog) {
        // Runs for every delivered response body, whatever the HTTP status, because the outcome is
        // judged only by the code substrings below.
        LogUtil.e("response---:" + response);
        if (isShowDailog) {
            loadingUtil.dismissDialog();
        }
        if (response == null) {
            mCallback.error(CodeType.CodeNoData.getCode());
        } else {
            try {
                // The fail code is checked first, so a body containing both code strings is
                // treated as a failure and parsed into CodeMsgBean for failCode.
                if (response.indexOf(FAIL_CODE) != -1) {
                    //请求失败---code==100
                    CodeMsgBean bean = JsonUtil.toObjectByJson(response, CodeMsgBean.class);
                    mCallback.failCode(bean);
                } else if (response.indexOf(SUCCESS_CODE) != -1) {
                    //请求成功---code==200
                    mCallback.success(response);
                } else {
                    // Reached when neither substring is present; the callback is not notified,
                    // only a toast is shown.
                    LogUtil.e("Code有空格");
                    ToastUtil.toast(mContext, "服务器错误，请稍后重试!");
                }
            } catch (Exception e) {
                // A JSON parse failure of a fail-code body, or an exception thrown inside a
                // callback, is reported as the no-data code.
                LogUtil.e("异常 == " + e.getMessage());
                mCallback.error(CodeType.CodeNoData.getCode());
            }
        }
    }

    /**
     * 失败
     */
    private void error(int id, String message, boolean isShowDailog) {
        // Every transport failure maps to the same no-data code; the request id and message only
        // reach the log.
        LogUtil.e("onError == " + id + " == " + message);
        if (isShowDailog) {
            loadingUtil.dismissDialog();
        }
        mCallback.error(CodeType.CodeNoData.getCode());
    }

    /**
     * Must run before any request is built: when offline it sends the no-network code and returns
     * null, so the caller returns without sending and no dialog is shown.
     */
    private Map<String, String> initHttp(Map<String, String> params, boolean isShowDailog) {
        if (!NetUtil.isConnected(mContext)) {
            mCallback.error(CodeType.CodeNONet.getCode());
            return null;
        }
        // A null params map becomes an empty one, so callers can iterate and pass it on. Null is
        // returned only when offline, and callers then stop.
        if (params == null) {
            LogUtil.e("params == null");
            params = new HashMap<>();
        }

        // The dialog is shown only after the network check passes, so a dialog is never left open
        // by an offline early return.
        if (isShowDailog) {
            loadingUtil.showDialog(mContext);
        }
        return params;
    }

    private Map<String, String> initHttpWeb(String url, Map<String, String> params, boolean isShowDailog) {
        if (!NetUtil.isConnected(mContext)) {
            mCallback.error(CodeType.CodeNONet.getCode());
            return null;
        }

        if (params == null) {
            LogUtil.e("params == null");
            params = new HashMap<>();
        }

        StringBuffer stringBuffer = null;
        // The first key adds a leading ? and each later key adds &; for {a=1, b=2} the suffix is
        // ?a=1&b=2, in the map's iteration order, with keys and values appended as given.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
                stringBuffer.append("?");
            } else {
                stringBuffer.append("&");
            }
            stringBuffer.append(key);
            stringBuffer.append("=");
            stringBuffer.append(value);
        }
        // no query string when there are no params
        String urlFather = url + (stringBuffer == null ? "" : stringBuffer.toString());
        LogUtil.e("地址参数 == " + urlFather);


        // Shown after the URL has been built, matching initHttp, so the caller's success or error
        // later dismisses it.
        if (isShowDailog) {
            loadingUtil.showDialog(mContext);
        }
        return params;
    }
}
