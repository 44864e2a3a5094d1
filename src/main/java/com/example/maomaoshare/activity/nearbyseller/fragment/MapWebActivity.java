/*
 * Shows a web page in a WebView under a title bar; the page URL and the title both arrive through
 * the launching Intent. launch puts the url and title extras, and onCreate reads them, sets up the
 * WebView and a spinner ProgressDialog, and ends by calling loadurl. loadurl posts to the handler,
 * which sends message 0 to show the dialog before the page loads. When the page reports 100
 * percent progress, the chrome client sends message 1 to hide the dialog and reveals the WebView,
 * which stays GONE until then. onDestroy drops pending handler work and dismisses the dialog.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;

/**
 *  地图
 */
@MView(R.layout.activity_mapweb)
public class MapWebActivity extends BaseActivity {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_mapweb)
    WebView mMapweb;
    @Bind(R.id.m_mapweb_linearlayout)
    LinearLayout mMapwebLinearLayout;

    private String mUrl = "";
    private String mTitle = "";
    private ProgressDialog pd;
    private Handler handler;

    @Override
    public View getRootView() {
        return mMapwebLinearLayout;
    }

    /**
     * The extra keys "url" and "title" must match the keys onCreate reads back.
     */
    public static void launch(Activity activity , String _url , String _title) {
        Intent intent = new Intent(activity , MapWebActivity.class);
        intent.putExtra("url" , _url);
        intent.putExtra("title" , _title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏的颜色
        StatusBarUtil.mColorStyle(this , R.color.color_000000);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mActionbarTitle.setText(mTitle);
        // 激活支持js
        mMapweb.getSettings().setJavaScriptEnabled(true);
        mMapweb.getSettings().setDomStorageEnabled(true);
        mMapweb.requestFocus(View.FOCUS_DOWN);
        mMapweb.getSettings().setUserAgentString("User-Agent");
        mMapweb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView _webview, String url) {
                // 使用我自己的webview加载而不是本地浏览器加载
                _webview.loadUrl(url);
                return false;
            }
        });
        // 载入进度改变方法
        mMapweb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view , int newProgress) {
                // 进度条消失
                if (newProgress == 100) {
                    // Message 1 hides the dialog in handleMessage below. handler is already
                    // assigned by now, because loading only starts from loadurl at the end of
                    // onCreate.
                    handler.sendEmptyMessage(1);
                    mMapweb.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view , newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view , String title) {
                super.onReceivedTitle(view , title);
            }
        });
        // Kept hidden until progress reaches 100, so the user sees the loading dialog rather than
        // a partly rendered page.
        mMapweb.setVisibility(View.GONE);
        // 载入进度框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage("数据载入中，请稍候！");
        // Must be assigned before loadurl runs, because loadurl posts through this handler.
        // Message 0 shows pd, message 1 hides it, and any other value is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message _msg) {
                super.handleMessage(_msg);
                if(!Thread.currentThread().isInterrupted()){
                    switch(_msg.what){
                        case 0:
                            pd.show();
                            break;
                        case 1:
                            pd.hide();
                            break;
                    }
                }
            }
        };
        // 显示进度框并加载页面
        loadurl(mMapweb , mUrl);
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        // Closes only this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so a queued load Runnable or a
        // show/hide message cannot touch the dialog after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (pd != null) {
            // Dismissing detaches the dialog's window before the activity goes away, whether it
            // was last shown or hidden.
            pd.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 进度框加载数据
     * @param _view
     * @param _url
     */
    public void loadurl(final WebView _view , final String _url) {
        // Posting defers the work to the main thread's queue, so message 0 is enqueued at the
        // moment loading starts. pd appears when that message is processed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                _view.loadUrl(_url);
            }
        });
    }

}
