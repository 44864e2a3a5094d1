/*
 * Menu page for help and policy content: onCreate colours the status bar and sets the title, and
 * onClick maps each entry id to a page. Four entries open AboutUsWebActivity with a "url" extra
 * and a "title" extra, which that activity reads back under the same keys to load and caption the
 * page. The remaining entry hands its address to the system with a VIEW intent, so another app
 * opens it. The back button finishes the activity.
 */
package com.example.maomaoshare.activity.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;

/**
 * 关于我们
 */
@MView(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_about_all_linear)
    LinearLayout mAboutAllLinearLayout;

    /**
     * Each field below is the page for one entry, sent as the "url" extra, except the player page.
     */
    private String mSybz = "http://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/Notice/_action/view/id/6";// 使用帮助
    private String mWtjd = "http://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/Notice/_action/view/id/9";// 问题解答
    private String mZsxy = "http://app.example/Mobile3/Tpl/bos/zhuanti/hetong.html"; // 招商协议

    /**
     * The only page opened outside the app, through the VIEW intent in onClick.
     */
    private String mMmsp = "https://app.example/Mobile3/Tpl/bos/Public/player.html";

    //用户须知;
    private String mYhxz = "https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/Notice/_action/view/id/10";

    /**
     * Reused across clicks, but each click builds a fresh Intent, so no extras carry over between
     * entries.
     */
    private Intent mIntent = null;

    @Override
    public View getRootView() {
        return mAboutAllLinearLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        mActionbarTitle.setText("关于示例");
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_about_sybz, R.id.m_about_wtjd, R.id.m_about_zsxy, R.id.m_about_mmsp,
            R.id.m_about_yhxz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_about_sybz:
                // The keys "url" and "title" must match what AboutUsWebActivity.initView reads.
                mIntent = new Intent(this, AboutUsWebActivity.class);
                mIntent.putExtra("url", mSybz);
                mIntent.putExtra("title", "使用帮助");
                startActivity(mIntent);
                break;
            case R.id.m_about_wtjd:
                mIntent = new Intent(this, AboutUsWebActivity.class);
                mIntent.putExtra("url", mWtjd);
                mIntent.putExtra("title", "问题解答");
                startActivity(mIntent);
                break;
            case R.id.m_about_zsxy:
                mIntent = new Intent(this, AboutUsWebActivity.class);
                mIntent.putExtra("url", mZsxy);
                mIntent.putExtra("title", "招商协议");
                startActivity(mIntent);
                break;
            case R.id.m_about_mmsp:
                Intent intent = new Intent();
                // The string is Intent.ACTION_VIEW; with no component set, Android chooses the
                // handler, and startActivity throws ActivityNotFoundException if none exists.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(mMmsp);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.m_about_yhxz:
                mIntent = new Intent(this, AboutUsWebActivity.class);
                mIntent.putExtra("url", mYhxz);
                mIntent.putExtra("title", "用户须知");
                startActivity(mIntent);
                break;
        }
    }
}
