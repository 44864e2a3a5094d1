/*
 * Main screen that hosts one fragment in a frame layout and checks the server for a newer app
 * version at start-up. onCreate registers with EventBus and the quit manager, adds or reuses the
 * fragment, then posts the version check. A newer version opens a PwDialog whose confirm button
 * starts a background download. The download thread streams the APK into the cache directory while
 * moving a ProgressDialog, sends errors to the main thread through mErrorHandler, and hands the
 * finished file to the package installer as a FileProvider URI. Back presses become an EventBus
 * event instead of closing the activity.
 */
package com.example.maomaoshare.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.DmiBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.Util;
import com.example.utils.application.QuitManagerUtils;
import com.example.utils.bluetooth.print.PrintMsgEvent;
import com.example.utils.eventbus.EventBusUtil;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.OkHttpUtil;
import com.example.utils.pw.PwDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@MView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @Bind(R.id.m_main_framelayout)
    FrameLayout mMainFramelayout;

    @Bind(R.id.m_main_relativeLayout)
    RelativeLayout mMainRelativeLayout;


    /**
     * Holds the single hosted fragment at index 0, either restored by the fragment manager or
     * newly created in initFragement.
     */
    List<Fragment> mFrameLayoutList = null;
    private PwDialog mPwDialog = null;
    private long mExitTime;
    /**
     * Set by the version-check response and read again by the download thread for the APK address,
     * so it must be non-null before a download starts.
     */
    private DmiBean mDmiBean = null;
    private Context mContext = null;
    public static final int SHOW_ERROR = 1;
    // Shows a download error, sent from the download thread, on the main thread.
    private Handler mErrorHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ToastUtil.toast(mContext, (String) msg.obj);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registration lets onEventMainThread receive PrintMsgEvent posts.
        EventBus.getDefault().register(this);
        QuitManagerUtils.getInstance().addActivity(this);
        // initView runs before initHttp so mPwDialog already exists when a response leads to
        // version().
        initView();
        initHttp();
    }

    private void initView() {
        mPwDialog = new PwDialog(this);
        initFragement();
    }


    private void initHttp() {
        OkHttpUtil okHttpUtil = new OkHttpUtil(this, new IUpdateUI() {
            @Override
            public void success(String json) {
                try {
                    // A parse failure is only printed, and the user gets no update prompt.
                    mDmiBean = JsonUtil.toObjectByJson(json, DmiBean.class);
                    // Util.isNewVersion compares the server's version with the installed code;
                    // only a newer server version leads to the update dialog.
                    if (Util.isNewVersion(mDmiBean.getData().getVersion(), Util.getOldCode(mContext))) {
                        version(mDmiBean.getData().getUrl());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Network errors and failure codes are ignored, so a failed check shows nothing.
            @Override
            public void error(String errorMsg) {
            }

            @Override
            public void failCode(CodeMsgBean codeMsgBean) {
            }
        });

        okHttpUtil.post("https://shop.example/mobile.php?s=/Indextwo/checkversion", null, false);
    }

    private void version(final String url) {
        mPwDialog.mShowQuit("检测到新的版本,是否去更新？", "取消", "去更新");
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                // An empty address or one without ".apk" in it only shows a toast; the dialog's
                // cancel button does nothing.
                if (url.isEmpty()) {
                    ToastUtil.toast(mContext, "地址不能为空");
                } else if (url.indexOf(".apk") == -1) {
                    ToastUtil.toast(mContext, "地址不正确");
                } else {
                    // DownloadApk reads the address from mDmiBean again rather than taking this
                    // parameter.
                    downloadApk();
                }
            }

            @Override
            public void onCancle() {
            }
        });
    }


    /**
     * 下载
     * 创建下载的框
     */
    @SuppressWarnings("deprecation")
    private void downloadApk() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);    //设置进度显示风格(水平进度条)
        // Not cancelable, so the dialog stays up until the download thread dismisses it.
        dialog.setCancelable(false);        //设置是否可取消
        dialog.show();
        //创建子线程开始下载
        new Thread(new DownloadApk(dialog)).start();
    }


    /**
     * Runs on its own thread; the streams are fields so the finally block can close whichever of
     * them was opened.
     */
    private class DownloadApk implements Runnable {
        private ProgressDialog dialog;
        FileOutputStream fos;
        InputStream inputStream;

        public DownloadApk(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            //获取OKHhttpClient对象
            OkHttpClient okHttpClient = new OkHttpClient();
            String url = mDmiBean.getData().getUrl();
            //创建一个request请求
            Request request = new Request.Builder().get().url(url).build();
            try {
                //同步执行请求
                Response response = okHttpClient.newCall(request).execute();
                // An unsuccessful response writes nothing and posts no error; the dialog is just
                // dismissed. On success the bar's max is the body length cast to int, and progress
                // counts bytes written.
                if (response.isSuccessful()) {
                    //获取需要下载的文件的总size
                    long length = response.body().contentLength();
                    //设置滚动进度的最大值
                    dialog.setMax((int) length);
                    //在应用自己的缓存中创建一个.apk的文件, which no other app can replace
                    File file = new File(getCacheDir(), System.currentTimeMillis() + ".apk");
                    // The current time in milliseconds makes each download a new file in the cache
                    // directory.
                    fos = new FileOutputStream(file);

                    //流文件的读取
                    inputStream = response.body().byteStream();
                    byte[] bytes = new byte[1024];
                    //写入流文件中
                    int len = -1;
                    //当前进度
                    int currentValue = 0;
                    // read returns -1 at end of stream. Each chunk of up to 1024 bytes is written
                    // and flushed, so with a 3000-byte body the progress goes 1024, 2048, 3000.
                    while ((len = inputStream.read(bytes)) != -1) {
                        try {
                            // If this sleep is interrupted, that chunk's write is skipped, error
                            // 10002 is posted and the loop goes on to the next read.
                            Thread.sleep(1);
                            fos.write(bytes, 0, len);
                            fos.flush();
                            currentValue += len;
                            dialog.setProgress(currentValue);
                        } catch (InterruptedException e) {
                            Message message = Message.obtain();
                            message.what = SHOW_ERROR;
                            message.obj = "ERROR:10002";
                            mErrorHandler.sendMessage(message);
                        }
                    }
                    // Reached only after the whole body has been read, and before the streams are
                    // closed in finally.
                    installApk(file);
                }
            } catch (IOException e) {
                // Any I/O failure, whether in the request, reading or writing, posts error 10003
                // to the main thread.
                Message message = Message.obtain();
                message.what = SHOW_ERROR;
                message.obj = "ERROR:10003";
                mErrorHandler.sendMessage(message);
            } finally {
                // Each stream is closed on its own so a failed close of one does not stop the
                // other.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    inputStream = null;
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fos = null;
                }
            }
            //下载完成后将dialog取消掉
            dialog.dismiss();
        }
    }

    /**
     * 安装
     */
    private void installApk(File file) {
        Intent intent = new Intent();
        //执行的动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        // The new-task flag lets the installer start as its own task, and the read grant lets it
        // open the content URI of the private file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The installer reads the private file through the app's FileProvider.
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        //执行的数据类型
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // The package-archive MIME type is what routes ACTION_VIEW to the package installer.
        startActivityForResult(intent, 0);
    }


    private void initFragement() {
        // A fragment restored by the manager is reused, otherwise a new one is added.
        mFrameLayoutList = new ArrayList<>();
        // After the activity is recreated, the container may already hold a fragment; reusing it
        // avoids stacking a second one on top.
        Fragment _restored = getSupportFragmentManager().findFragmentById(R.id.m_main_framelayout);
        if (_restored != null) {
            mFrameLayoutList.add(_restored);
            return;
        }
        // Only on a first start is a new MainFragement added to the frame layout.
        mFrameLayoutList.add(new MainFragement());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.m_main_framelayout, mFrameLayoutList.get(0));

        transaction.commit();
    }


    @Override
    public View getRootView() {
        // Supplies the bound top-level RelativeLayout as this screen's root view.
        return mMainRelativeLayout;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so the activity does not close itself; subscribers of the
        // "back" event decide what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new EventBusUtil("back"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus calls this method by its name on the main thread for each posted PrintMsgEvent;
     * only type 2 is shown, as a toast.
     */
    public void onEventMainThread(PrintMsgEvent msgEvent) {
        if (msgEvent.type == 2) {
            ToastUtil.toast(this, msgEvent.msg);
        }
    }
}
