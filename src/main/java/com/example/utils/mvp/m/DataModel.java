/*
 * Three requests of the model side: a POST of a parameter map, a POST with a list of files and a
 * fileKey, and a GET, each with a loading-dialog flag and a DataModelImpl.OnLoadDataListListener.
 */
package com.example.utils.mvp.m;

import android.app.Activity;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface DataModel {
    void loadDataPost(Activity activity, String url, Map<String, String> params, boolean loadDialog, DataModelImpl.OnLoadDataListListener listListener);

    void loadDataPostFile(Activity activity, String url, Map<String, String> params, List<File> files, String fileKey, boolean loadDialog, DataModelImpl.OnLoadDataListListener listListener);

    void loadDataGet(Activity activity, String url, Map<String, String> params, boolean loadDialog, DataModelImpl.OnLoadDataListListener listListener);
}
