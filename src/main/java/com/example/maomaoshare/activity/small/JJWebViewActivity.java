/*
 * Shows a web page named by intent extras and lets the user share a separate link to WeChat or QQ.
 * onCreate reads the page URL, the share URL and the title, loads the page through WebViewUtil and
 * creates the share popup. Tapping share builds a thumbnail and a web card and shows the popup.
 * The type chosen there picks a platform and starts a ShareAction reporting to shareListener. The
 * lifecycle overrides pause, resume and destroy the WebView together with the activity.
 */
package com.example.maomaoshare.activity.small;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.Util;
import com.example.utils.WebViewUtil;
import com.example.utils.pw.PwShare;
import com.example.utils.status.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@MView(R.layout.activity_jj_webview)
public class JJWebViewActivity extends BaseActivity {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_jj_webview)
    WebView mPublicWebview;
    @Bind(R.id.m_actionbar_share)
    TextView mShareTextView;
    /**
     * Created once in onCreate; its choice listener is replaced on every share tap.
     */
    private PwShare mPwShare = null;
    /**
     * Rebuilt on each share tap before setUMweb reads it into the card.
     */
    private UMImage thumb = null;
    /**
     * Share card; it stays null until the first share tap, and every platform branch sends this
     * same object.
     */
    private UMWeb web = null;
    private Context mContext = null;
    /**
     * Page actually loaded; it is distinct from SHARE_URL, which is only used in the share card.
     * Either is null if its extra is absent.
     */
    private String URL;
    private String SHARE_URL;
    private String mTitle;

    @Override
    public View getRootView() {
        return mPublicWebview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mShareTextView.setVisibility(View.VISIBLE);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        URL = getIntent().getStringExtra("public_url");
        SHARE_URL = getIntent().getStringExtra("share_url");
        mTitle = getIntent().getStringExtra("public_title");
        mActionbarTitle.setText(mTitle);
        WebViewUtil.mWebViewUtil(this, mPublicWebview, URL);
        mPwShare = new PwShare(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers is process-wide in Android, pausing JavaScript timers for every WebView, not
        // just this one; onResume undoes both calls in reverse order.
        mPublicWebview.onPause();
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
        // The WebView is destroyed before super.onDestroy, and the field is nulled afterwards so
        // the destroyed instance is not reused.
        mPublicWebview.destroy();
        mPublicWebview = null;
        super.onDestroy();
    }

    /**
     * Reads both thumb and SHARE_URL, so thumb must be assigned before this runs; the title and
     * description are fixed texts.
     */
    private void setUMweb() {
        LogUtil.e("jj" + SHARE_URL);
        web = new UMWeb(SHARE_URL);
        web.setTitle("99新零售，分享赚赏金");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("懋懋商城抢购专场，分享推广赚红包");//描述
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_actionbar_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_actionbar_share:
                // Builds the thumbnail from a bundled mipmap first, because setUMweb reads this
                // field when it builds the card.
                thumb = new UMImage(this, R.mipmap.xls999);
                setUMweb();
                mPwShare.showPw();
                mPwShare.setHidden();
                // The listener is attached after showPw; a tap routed before this line would still
                // reach the previous tap's listener.
                mPwShare.setOnClickListener(new PwShare.OnClickListener() {
                    @Override
                    public void onClick(int type) {
                        if (type == PwShare.SHARE_WX) {
                            // Shares only when the client check passes; otherwise no share is
                            // started from this branch. The two QQ branches use the QQ check in
                            // the same way.
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(JJWebViewActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(shareListener)
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (type == PwShare.SHARE_WXPYQ) {
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(JJWebViewActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(shareListener)
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (type == PwShare.SHARE_QQ) {
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(JJWebViewActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(shareListener)
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (type == PwShare.SHARE_QQKJ) {
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(JJWebViewActivity.this)
                                        .setPlatform(SHARE_MEDIA.QZONE)
                                        .setCallback(shareListener)
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (type == PwShare.SHARE_SB) {
                            // The SHARE_SB choice closes this screen instead of sharing.
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Created with the activity, so it exists before any share. Start and success are ignored;
     * only an error or a cancel produces a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.toast(mContext, "失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.toast(mContext, "取消了");
        }
    };
}
