/*
 * Shows one fixed website in a WebView: onCreate colours the status bar and passes the web view
 * and the URL field to WebViewUtil. It sets no action bar title and has no back button handler.
 */
package com.example.maomaoshare.activity.about;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.WebViewUtil;
import com.example.utils.status.StatusBarUtil;

/**
 * 官网web
 */
@MView(R.layout.activity_gw_webview)
public class AboutGwWebActivity extends BaseActivity{

    /**
     * The only page this screen loads; nothing reassigns it.
     */
    private String URL = "http://www.app.example";

    @Bind(R.id.m_gw_webview)
    WebView mGwWebview;
    @Bind(R.id.m_gw_webview_alllayout)
    LinearLayout mGwWebviewAlllayout;

    @Override
    public View getRootView() {
        return mGwWebviewAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        WebViewUtil.mWebViewUtil(this,mGwWebview,URL);
    }
}
