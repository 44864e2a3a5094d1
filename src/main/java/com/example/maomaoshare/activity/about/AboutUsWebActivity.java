/*
 * Shows one web page chosen by the caller: initView reads the "url" and "title" extras from the
 * launching intent, puts the title in the action bar and hands the web view and address to
 * WebViewUtil. The back button finishes the activity.
 */
package com.example.maomaoshare.activity.about;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.WebViewUtil;
import com.example.utils.status.StatusBarUtil;

/**
 * 关于我们web
 */
@MView(R.layout.activity_about_us_webview)
public class AboutUsWebActivity extends BaseActivity{
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_about_us_webview_web)
    WebView mAboutUsWebviewWeb;
    @Bind(R.id.m_about_us_webview_alllayout)
    LinearLayout mAboutUsWebviewAlllayout;

    private String URL = "";
    private String mTitle = "";

    @Override
    public View getRootView() {
        return mAboutUsWebviewAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        // getStringExtra returns null when an extra is absent, so the empty defaults hold only
        // until here; each launch from AboutUsActivity sets both extras.
        URL = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");

        mActionbarTitle.setText(mTitle);

        WebViewUtil.mWebViewUtil(this, mAboutUsWebviewWeb, URL);
    }

    @OnClick({R.id.m_actionbar_back})
    public void onClick() {
        finish();
    }
}
