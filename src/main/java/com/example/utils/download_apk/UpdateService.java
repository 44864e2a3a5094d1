/*
 * Downloads an APK from the URL passed in the start intent into the app's cache, shows progress in
 * one notification, and turns that notification into a tap-to-install prompt when the download
 * ends. onStartCommand prepares the target file and notification manager, then starts a worker
 * thread running updateRunnable, which calls downloadUpdateFile and posts DOWNLOAD_COMPLETE or
 * DOWNLOAD_FAIL to updateHandler. The handler builds the final notification and stops the service.
 * The file, URL, builder and notification manager are fields set in onStartCommand and then read
 * by both the worker thread and the handler, so they must be set before the thread starts.
 */
package com.example.utils.download_apk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.example.maomaoshare.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Service实现升级的思路:
 * 1.检查SD卡是否存在,有则创建目录,创建文件
 * 2.下载apk文件,通知栏显示进度
 * 3.下载完成后点击通知安装程序,失败则提示下载失败
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";
    //完成标志
    private static final int DOWNLOAD_COMPLETE = 0;
    //失败标志
    private static final int DOWNLOAD_FAIL = 1;
    //文件存储
    private File updateDir = null;
    private File updateFile = null;
    private String downloadUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 通知相关
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    private Notification.Builder builder = null;
    private Notification notification = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;

    // 应用名称
    private String appName = "程序名称";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The app label names both the notification titles and the downloaded file, so a label X
        // gives X.apk in the cache folder.
        appName = getApplicationName();
        // A null intent arrives when the system restarts the service after killing it; the default
        // return value below asks for such restarts, and this branch ends them.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // 下载地址,传入下载线程使用
        downloadUrl = intent.getStringExtra("downloadUrl");
        Log.v(TAG, "downloadUrl :" + downloadUrl);


        // Without mounted external storage nothing is downloaded and no notification appears,
        // although the file itself goes to internal cache either way.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 创建文件
            updateDir = new File(initCacheDirPath());
            //创建下载文件目录
            if (!updateDir.exists())
                updateDir.mkdirs();
            //创建更新文件
            updateFile = new File(updateDir, appName + ".apk");
            Log.v(TAG, "updateDir :" + updateDir);
            Log.v(TAG, "updateFile :" + updateFile);
            updateNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            updateNotification = new Notification();

            //设置通知图标
            updateNotification.icon = R.mipmap.logo;
            builder = new Notification.Builder(this);
            //builder添加参数,设置通知管理器
            builder.setContentTitle(appName + "正在下载...");
            builder.setContentText("0%");
            builder.setSmallIcon(R.mipmap.logo);
            notification = builder.build();
            // Notification id 0 is reused for progress, completion and failure, so each update
            // replaces the previous one.
            updateNotificationManager.notify(0, notification);
            Log.v(TAG, "start download");
            new Thread(new updateRunnable()).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Created with no Looper, so it is bound to the thread that constructs the service and its
     * messages are handled there, not on the download thread.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    //点击安装PendingIntent
                    // The installer reads the private file through the app's FileProvider.
                    Uri uri = FileProvider.getUriForFile(UpdateService.this, getPackageName() + ".fileprovider", updateFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Grants the installer activity read access to the content URI; without it the
                    // installer cannot open the package.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                    builder = new Notification.Builder(UpdateService.this);
                    builder.setContentTitle(appName);
                    builder.setContentText("下载完成,点击安装");
                    builder.setSmallIcon(R.mipmap.logo);
                    builder.setContentIntent(updatePendingIntent);
                    notification = builder.build();
                    updateNotificationManager.notify(0, notification);

                    stopSelf();
                    break;
                case DOWNLOAD_FAIL:
                    //下载失败
                    builder = new Notification.Builder(UpdateService.this);
                    builder.setContentTitle(appName);
                    builder.setContentText("下载失败");
                    builder.setSmallIcon(R.mipmap.logo);
                    notification = builder.build();
                    updateNotificationManager.notify(0, notification);
                    stopSelf();
                    break;
                default:
                    stopSelf();
                    break;
            }
        }
    };

    // The package stays in the app's own cache, with or without an sd card: on shared storage
    // another app could replace it before it is installed.
    private String initCacheDirPath() {
        // Both branches return a folder inside the app's internal cache: a comm subfolder when
        // external storage is mounted, the cache root otherwise.
        File dir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 如果有sd卡
            dir = new File(getApplicationContext().getCacheDir(), "comm");
            if (!dir.exists()) {
                dir.mkdir();
            }
        } else {
            // 没有SD卡则使用缓存目录
            dir = getApplicationContext().getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    // Runnable
    class updateRunnable implements Runnable {
        /**
         * The message is obtained when the runnable is constructed, on the starting thread, and is
         * sent once, from either the try or the catch.
         */
        Message message = updateHandler.obtainMessage();

        @Override
        public void run() {
            // Success is assumed up front and changed to DOWNLOAD_FAIL when no bytes arrive or any
            // exception is thrown.
            message.what = DOWNLOAD_COMPLETE;

            try {
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }
                long downloadSize = downloadUpdateFile(downloadUrl, updateFile);
                if (downloadSize <= 0) {
                    message.what = DOWNLOAD_FAIL;
                }
                updateHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
                message.what = DOWNLOAD_FAIL;
                updateHandler.sendMessage(message);
            }
        }
    }

    public long downloadUpdateFile(String downloadUrl, File destFile) throws Exception {
        int totalSize;
        HttpURLConnection httpUrlConnection = null;
        FileOutputStream fos = null;
        InputStream input = null;
        try {
            URL url = new URL(downloadUrl);
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            // Waits up to 10 seconds to connect and 20 seconds per read before a timeout exception
            // ends the download as a failure.
            httpUrlConnection.setConnectTimeout(10 * 1000);
            httpUrlConnection.setReadTimeout(20 * 1000);
            // Content length is -1 when the server sends none; progress notifications are then
            // skipped but the download still runs.
            totalSize = httpUrlConnection.getContentLength();
            if (httpUrlConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            input = httpUrlConnection.getInputStream();
            // Opened without append, so any earlier partial file is overwritten from the start.
            fos = new FileOutputStream(destFile, false);
            long count = 0;
            byte[] buffer = new byte[1024 *4];
            int readNum = 0;
            int progress = 0;
            while ((readNum = input.read(buffer)) > 0) {
                fos.write(buffer, 0, readNum);
                count += readNum;
                // 为了防止频繁的通知导致应用吃紧，百分比增加10才通知一次
                if (totalSize > 0 && (progress == 0 || (int) (count * 100 / totalSize) - 10 > progress)) {
                    progress += 10;
                    builder = new Notification.Builder(this);
                    builder.setContentTitle(appName + "正在下载...");
                    builder.setContentText((count * 100 / totalSize) + "%");
                    builder.setSmallIcon(R.mipmap.logo);
                    notification = builder.build();
                    updateNotificationManager.notify(0, notification);
                }
            }
            // Returns the number of bytes written, which the runnable treats as failure when it is
            // zero.
            return count;
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            if (input != null) {
                input.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }


}
