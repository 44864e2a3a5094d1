// Stand-in for the PhotoPicker library (not served by any registry): the Intent that opens PhotoPreviewActivity;
// when deleting is allowed the remaining paths come back in PhotoPreviewActivity.EXTRA_RESULT ("preview_result").
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {
    public PhotoPreviewIntent(Context context) {
        super(context, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }

    public void setCurrentItem(int position) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
    }

    public void setDelete(boolean delete) {
        putExtra(PhotoPreviewActivity.EXTRA_DELETE, delete);
    }
}
