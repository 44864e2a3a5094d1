package com.example.utils.pw;

import android.app.Activity;

/**
 * Comment popup of the feed screens (DtActivity, MyDtActivity). They only create it: no screen
 * opens it, so it holds no view of its own.
 */
public class PwComment {
    private Activity mActivity;

    public PwComment(Activity activity) {
        this.mActivity = activity;
    }
}
