/*
 * Shows the page named by the launching Intent's "url" extra in a WebView under a fixed title. The
 * WebView and URL are handed to WebViewUtil for setup and loading. The back bar just finishes the
 * activity.
 */
package com.example.maomaoshare.activity.pay;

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

@MView(R.layout.activity_webview)
public class WebViewActivity extends BaseActivity {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_webview)
    WebView mWebview;

    private String URL;

    @Override
    public View getRootView() {
        return mWebview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the title right after super.onCreate relies on the views already being bound at
        // that point.
        mActionbarTitle.setText("快速支付");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        // A missing extra leaves URL null, and it is passed to WebViewUtil unchanged.
        URL = getIntent().getStringExtra("url");

        WebViewUtil.mWebViewUtil(this,mWebview,URL);
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }
}
