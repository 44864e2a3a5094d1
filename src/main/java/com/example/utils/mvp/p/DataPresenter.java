/*
 * The same three requests as DataModel (POST, POST with files and a fileKey, GET), each with a
 * loading-dialog flag and without a listener argument.
 */
package com.example.utils.mvp.p;

import android.app.Activity;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface DataPresenter {
    void loadDataPost(Activity activity, String url, Map<String, String> params, boolean loadDialog);

    void loadDataPostFile(Activity activity, String url, Map<String, String> params, List<File> files, String fileKey, boolean loadDialog);

    void loadDataGet(Activity activity, String url, Map<String, String> params, boolean loadDialog);
}
