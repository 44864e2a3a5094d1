/*
 * Shows a web page under an action-bar title, both read from the launching Intent. onCreate styles
 * the status bar, reads the "title" and "url" extras and hands the WebView and url to WebViewUtil
 * to load. The back button finishes the activity.
 */
package com.example.maomaoshare.activity.stock;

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

@MView(R.layout.activity_jf)
public class JfActivity extends BaseActivity {

    @Bind(R.id.m_jf_web)
    WebView mJfWeb;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    private String mTitle="";
    private String mUrl="";

    @Override
    public View getRootView() {
        // The WebView is returned as this screen's root view.
        return mJfWeb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // getStringExtra returns null when an extra is missing, which replaces the "" defaults
        // above.
        mTitle=getIntent().getStringExtra("title");
        mUrl=getIntent().getStringExtra("url");
        mActionbarTitle.setText(mTitle);
        // The field assignments above must run first, because mUrl is read here.
        WebViewUtil.mWebViewUtil(this,mJfWeb,mUrl);
    }

    @OnClick(R.id.m_actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
