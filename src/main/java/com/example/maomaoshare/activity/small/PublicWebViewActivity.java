/*
 * Shows a web page whose URL and title come from the public_url and public_title intent extras,
 * loading it through WebViewUtil. The WebView is paused, resumed and destroyed along with the
 * activity, and the back button closes the screen.
 */
package com.example.maomaoshare.activity.small;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.WebViewUtil;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_public_webview)
public class PublicWebViewActivity extends BaseActivity {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_public_webview)
    WebView mPublicWebview;
    private String URL;
    private String mTitle;

    @Override
    public View getRootView() {
        return mPublicWebview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        URL = getIntent().getStringExtra("public_url");
        mTitle = getIntent().getStringExtra("public_title");
        mActionbarTitle.setText(mTitle);
        WebViewUtil.mWebViewUtil(this, mPublicWebview, URL);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPublicWebview.onPause();
        // pauseTimers applies to every WebView in the process in Android; onResume restarts the
        // timers before resuming this view.
        mPublicWebview.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPublicWebview.resumeTimers();
        mPublicWebview.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroyed ahead of super.onDestroy; the field is then nulled so the dead instance is not
        // reached again.
        mPublicWebview.destroy();
        mPublicWebview = null;
        super.onDestroy();
    }

    @OnClick(R.id.m_actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
