/*
 * Shows and hides one ProgressDialog per LoadingUtil object. Calls made off the main thread are
 * reposted to the main looper through mHandler and rerun there, so the dialog is touched only on
 * the main thread. The dialog is built on the first show that gets a live activity and then reused
 * with that first context.
 */
package com.example.utils.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The "loading" dialog shown while a request runs. May be called from any thread.
 */
public class LoadingUtil {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog mDialog;

    public void showDialog(final Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs again on the main thread, where the looper check passes.
                    showDialog(context);
                }
            });
            return;
        }
        // A dialog needs a live activity window.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(context);
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated shows while the dialog is up do nothing.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
            return;
        }
        // Dismissing before any show, or when already hidden, does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is already gone
            }
        }
    }
}
