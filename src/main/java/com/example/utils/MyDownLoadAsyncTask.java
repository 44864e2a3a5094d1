/*
 * Downloads one file through the system DownloadManager, over wifi only, into Util.photoAddress()
 * under the given file name, while a progress dialog is shown. doInBackground enqueues the request
 * and then polls the download every 500 ms, publishing a percentage. When the percentage reaches
 * 100, the UI thread dismisses the dialog and shows a toast. If setBol(true) was called, it also
 * shows a PwDialog whose confirm button passes the vid from setTitle to the FinishListener. remove
 * cancels the enqueued download and ends the polling.
 */
package com.example.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.example.utils.pw.PwDialog;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MyDownLoadAsyncTask extends AsyncTask<Integer, Integer, String> {
    private String urlPath;          //下载地址
    private Activity mActivity;      //接受上层上下文
    private String videoName;        //下载的文件名
    /**
     * The polling loop runs while this flag is true, and only remove sets it to false.
     */
    private boolean idDownloading = true;
    /**
     * Holds the enqueue id while the download runs. It is set to -1 after success, so a later
     * remove does not delete the finished file.
     */
    private long currentDownloadID;  //系统分配ID
    private PwDialog mPwDialog = null;
    private String mTitle;
    private String mVid;
    public FinishListener onFinishListener;
    /**
     * When true, completion also shows the confirm dialog built from the values passed to
     * setTitle.
     */
    private boolean mBol = false;


    public MyDownLoadAsyncTask(Activity activity, String urlPath, String filename) {
        mActivity = activity;
        this.urlPath = urlPath;
        videoName = filename;
    }

    public void setOnFinishListener(FinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * 定义一个回调接口
     */
    public interface FinishListener {
        void onFinsh(String vid);
    }

    public void setBol(boolean bol) {
        mBol = bol;
    }

    public void setTitle(String title, String vid) {
        mTitle = title;
        mVid = vid;
    }

    @Override
    protected String doInBackground(Integer... params) {
        downloadByDownloadManager(mActivity, urlPath);
        // Returns the first execute argument as text, so execute must be given at least one
        // Integer or params[0] throws. onPostExecute does not use the value.
        return String.valueOf(params[0].intValue());
    }

    @Override
    protected void onPreExecute() {
        DialogMaker.showProgressDialog(mActivity, "正在下载视频");
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        // This dismissal also covers failure or removal, because those paths never publish 100.
        DialogMaker.dismissProgressDialog();
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only the value 100 triggers any action; intermediate percentages are ignored.
        if (values[0] == 100) {
            DialogMaker.dismissProgressDialog();
            Toast.makeText(mActivity, "下载完成", Toast.LENGTH_SHORT).show();
            if (mBol) {
                mPwDialog = new PwDialog(mActivity);
                mPwDialog.mShowSetting(mTitle, "确定");

                // The listener fires only on confirm, and cancel does nothing.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {

                    @Override
                    public void onSureClick() {                //点击该方法跳转
                        if (onFinishListener != null) {
                            onFinishListener.onFinsh(mVid);
                        }
                    }


                    @Override
                    public void onCancle() {
                    }
                });
            }
        }
    }

    public void downloadByDownloadManager(Context ctx, String url) {
        Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        // The request is limited to wifi, so on other networks the download waits and the loop
        // keeps polling with progress 0.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        File file = new File(Util.photoAddress(), videoName);
        request.setDestinationUri(Uri.fromFile(file));
        DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        currentDownloadID = manager.enqueue(request);
        Log.e("e", "DownloadManager start downloading ---------");
        // This call blocks the background thread until the download succeeds, fails, disappears,
        // or remove stops the loop.
        getDownloadProgress(manager, currentDownloadID);
    }

    public void getDownloadProgress(DownloadManager manager, long downloadId) {
        while (idDownloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = manager.query(query);
            // No matching row means the download was removed, so polling stops.
            if (!c.moveToFirst()) {
                c.close();
                break;
            }
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_FAILED) {
                c.close();
                break;
            }

            long total = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The total size is -1 until the server reports it, which gives 0 here. Once known,
            // 3,000,000 of 12,000,000 bytes gives 25. The 100l keeps the multiplication in long
            // arithmetic.
            int dl_progress = total > 0 ? (int) (c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 100l /
                    total) : 0;
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // Success forces 100 even if the total size was never reported.
                dl_progress = 100;
            }

            publishProgress(dl_progress);
            if (dl_progress == 100) {
                // Clearing the id makes a later remove skip deleting the completed file.
                currentDownloadID = -1l;
                c.close();
                break;
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw, true);
                e.printStackTrace(pw);
                // Restores the thread's interrupt flag before stopping the polling.
                Thread.currentThread().interrupt();
                c.close();
                break;
            }
            // The cursor is closed on every path out of each loop turn.
            c.close();
        }
    }

    public void remove(Context ctx) {
        DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        // A negative id means the download has already completed.
        if (currentDownloadID >= 0l) {
            manager.remove(currentDownloadID);
        }
        // The loop ends at its next check of the flag.
        idDownloading = false;
    }
}
