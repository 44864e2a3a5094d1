/*
 * Adapts OkHttpUtil to the MVP model layer. Each load method creates a new OkHttpUtil for the
 * given Activity with an anonymous IUpdateUI, which passes its three outcomes to the supplied
 * OnLoadDataListListener and adds the request URL to each one. The GET, POST and file-upload
 * variants differ only in which OkHttpUtil method they call; params and loadDialog are passed
 * through unchanged.
 */
package com.example.utils.mvp.m;

import android.app.Activity;

import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.OkHttpUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

//model层，实现接口
public class DataModelImpl implements DataModel {

    @Override
    public void loadDataPost(Activity activity, final String url, Map<String, String> params, boolean loadDialog, final OnLoadDataListListener listListener) {
        new OkHttpUtil(activity, new IUpdateUI() {
            @Override
            public void success(String Result) {
                // The url is captured from the enclosing call. A listener shared by several
                // requests, such as one presenter, can therefore tell which request this result
                // belongs to.
                listListener.onSuccess(Result, url);
            }

            @Override
            public void failCode(CodeMsgBean codeMsgBean) {
                listListener.onFailure(codeMsgBean, url);
            }

            @Override
            public void error(String msg) {
                listListener.onError(msg, url);
            }
        }).post(url, params, loadDialog);
    }

    /**
     * Works the same way as loadDataPost, but the files go to OkHttpUtil.postFile together with
     * fileKey and the form params.
     */
    @Override
    public void loadDataPostFile(Activity activity, final String url, Map<String, String> params, List<File> files, String fileKey, boolean loadDialog, final OnLoadDataListListener listListener) {
        new OkHttpUtil(activity, new IUpdateUI() {
            @Override
            public void success(String result) {
                listListener.onSuccess(result, url);
            }

            @Override
            public void failCode(CodeMsgBean codeMsgBean) {
                listListener.onFailure(codeMsgBean, url);
            }

            @Override
            public void error(String msg) {
                listListener.onError(msg, url);
            }
        }).postFile(url, params, files, fileKey, loadDialog);
    }

    @Override
    public void loadDataGet(Activity activity, final String url, Map<String, String> params, boolean loadDialog, final OnLoadDataListListener listListener) {
        new OkHttpUtil(activity, new IUpdateUI() {
            @Override
            public void success(String Result) {
                listListener.onSuccess(Result, url);
            }

            @Override
            public void failCode(CodeMsgBean codeMsgBean) {
                listListener.onFailure(codeMsgBean, url);
            }

            @Override
            public void error(String msg) {
                listListener.onError(msg, url);
            }
        }).get(url, params, loadDialog);
    }

    //开放的监听接口
    public interface OnLoadDataListListener {
        /**
         * The names do not line up one-to-one with IUpdateUI: success maps here, failCode maps to
         * onFailure with its CodeMsgBean, and error maps to onError with a message string.
         */
        void onSuccess(String result, String url);

        void onError(String msg, String url);

        void onFailure(CodeMsgBean fail, String url);
    }
}
