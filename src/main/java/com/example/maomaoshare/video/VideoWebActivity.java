/*
 * Shows a video page in a WebView. It reads the "url" extra, rewrites its scheme to https, turns
 * on JavaScript and loads the page. onPause and onResume pass the lifecycle on to the WebView and
 * its timers, and onDestroy destroys it.
 */
package com.example.maomaoshare.video;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_web_view)
public class VideoWebActivity extends BaseActivity {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;

    private String url;
    @Bind(R.id.m_web_view)
    WebView mWebView;

    @Override
    public View getRootView() {
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound views are used here, so this must come after super.onCreate.
        mActionbarTitle.setText("视频");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        url = getIntent().getStringExtra("url");
        url = "https:"+url.substring(url.startsWith("http:") ? 5 : 6,url.length());
        LogUtil.e("url  "+url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.loadUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停 WebView 及其 JavaScript 定时器，在 onResume() 中恢复。
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timers and the WebView are resumed in the reverse order from onPause.
        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {

        mWebView.destroy();
        // The field is cleared after destroy, so this activity holds no reference to the destroyed
        // WebView.
        mWebView = null;
        super.onDestroy();
    }

    @OnClick(R.id.m_actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
