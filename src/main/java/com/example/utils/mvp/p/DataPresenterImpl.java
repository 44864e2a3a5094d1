/*
 * Sits between a DataView and DataModelImpl. Each load method shows the view's loading state for
 * the URL, then hands the request to the model with the presenter itself as listener. Each model
 * callback hides the loading state before passing the result text, failure bean or error message
 * to the view. The URL travels with every call, so one view can track several requests at once.
 */
package com.example.utils.mvp.p;

import android.app.Activity;

import com.example.utils.http.CodeMsgBean;
import com.example.utils.mvp.m.DataModel;
import com.example.utils.mvp.m.DataModelImpl;
import com.example.utils.mvp.v.DataView;

import java.io.File;
import java.util.List;
import java.util.Map;

//Presenter层，实现接口
public class DataPresenterImpl implements DataPresenter, DataModelImpl.OnLoadDataListListener {

    private DataView mDataView;//view层的接口
    private DataModel mDataModel;//model层的接口

    public DataPresenterImpl(DataView dataView) {
        this.mDataView = dataView;
        mDataModel = new DataModelImpl();
    }

    @Override
    public void loadDataPost(Activity activity, String url, Map<String, String> params, boolean loadDialog) {
        // showLoading runs before the request starts. Each of the three listener methods below
        // calls hideLoading with the same url before anything else, so the view can pair them per
        // request.
        mDataView.showLoading(url);
        mDataModel.loadDataPost(activity, url, params, loadDialog, this);
    }

    @Override
    public void loadDataPostFile(Activity activity, String url, Map<String, String> params, List<File> files, String fileKey, boolean loadDialog) {
        mDataView.showLoading(url);
        mDataModel.loadDataPostFile(activity, url, params, files, fileKey, loadDialog, this);

    }

    @Override
    public void loadDataGet(Activity activity, String url, Map<String, String> params, boolean loadDialog) {
        mDataView.showLoading(url);
        mDataModel.loadDataGet(activity, url, params, loadDialog, this);

    }

    @Override
    public void onSuccess(String result, String url) {
        mDataView.hideLoading(url);
        mDataView.getData(result, url);
    }

    @Override
    public void onError(String msg, String url) {
        mDataView.hideLoading(url);
        mDataView.error(msg, url);
    }

    @Override
    public void onFailure(CodeMsgBean fail, String url) {
        mDataView.hideLoading(url);
        mDataView.fail(fail, url);
    }
}
