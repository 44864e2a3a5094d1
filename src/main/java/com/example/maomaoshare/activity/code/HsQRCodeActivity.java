/*
 * Shows a QR code for mutual-scan linking and lets the user share a link from a popup. After
 * super.onCreate, initView sets the title and creates the presenter, popup, ringtone and vibrator;
 * createQRCode then encodes a fixed prefix plus the username into a bitmap on a background thread.
 * A long press on the image plays the sound and vibrates. The first time, it also asks the
 * presenter for the share link; getData stores that link in HS_URL, builds the UMWeb and opens the
 * popup, and later presses reuse the stored link. The chosen popup option picks the share
 * platform, and shareListener reports errors and cancellations as toasts.
 */
package com.example.maomaoshare.activity.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.ShareCodeBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwShare;
import com.example.utils.status.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

/**
 * 作用：互扫
 */
@MView(R.layout.activity_hs_qrcode)
public class HsQRCodeActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_hs_qrcode_img)
    ImageView mHsQrcodeImg;
    @Bind(R.id.m_hs_scrollView)
    ScrollView mHsAllScrollView;// 全部布局第一层

    /**
     * Set to this activity in onCreate; the anonymous listeners and callbacks use it for toasts
     * and user lookups.
     */
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private Uri mNotification = null;
    private Ringtone mRingtone = null;
    private Vibrator vibrator;
    private PwShare mPwShare = null;
    /**
     * Cached share link; empty means not fetched yet. Only getData fills it, so after a failed
     * parse it stays empty and the next long press requests it again.
     */
    private String HS_URL = "";
    /**
     * Rebuilt on every long press before either path reaches setUMweb, which reads it.
     */
    private UMImage thumb = null;// 设置缩略图
    private UMWeb web = null;

    /**
     * Hands the bound scroll view, the top level of the layout, to BaseActivity.
     */
    @Override
    public View getRootView() {
        return mHsAllScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: initView dereferences the @Bind fields, which have to be set by then.
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        createQRCode();

    }

    /**
     * Creates the presenter, popup, ringtone and vibrator once; every later long press reuses
     * them.
     */
    private void initView() {

        //设置标题栏颜色
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        //***************************************************************************************************网络请求
        mDataPresenter = new DataPresenterImpl(this);
        //***************************************************************************************************弹窗
        mPwShare = new PwShare(this);
        mActionbarTitle.setText("互扫关联");
        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mNotification);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mHsQrcodeImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mRingtone.play();
                vibrator.vibrate(200);

                //***************************************************************************************************设置分享
                thumb = new UMImage(HsQRCodeActivity.this, R.mipmap.logo114);// 设置缩略图
                // With no cached link, post the token-based request; the popup then opens from
                // getData once the reply parses. Otherwise rebuild the share page from the cached
                // link and open the popup at once.
                if (HS_URL.equals("")) {
                    mDataPresenter.loadDataPost(HsQRCodeActivity.this, "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apiscanQrcode", RequestParams.getShareCode(UserInfo.getMmtoken(mContext)), true);
                } else {
                    setUMweb();
                    mPwShare.showPw();
                }
                // The popup listener is replaced on every press. Each share option sends the
                // current web object to one platform, but only when Util reports the matching
                // client installed; otherwise the tap does nothing here.
                mPwShare.setOnClickListener(new PwShare.OnClickListener() {
                    @Override
                    public void onClick(int type) {
                        if (type == PwShare.SHARE_WX) {
                            //微信
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(HsQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                        .withMedia(web).share();
                            }
                        } else if (type == PwShare.SHARE_WXPYQ) {
                            //朋友圈
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(HsQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                        .withMedia(web).share();

                            }
                        } else if (type == PwShare.SHARE_QQ) {
                            //qq
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(HsQRCodeActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                                        .withMedia(web).share();
                            }
                        } else if (type == PwShare.SHARE_QQKJ) {
                            //qq空间
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(HsQRCodeActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                                        .withMedia(web).share();
                            }
                        } else if (type == PwShare.SHARE_SB) {
                            // The SHARE_SB option closes this screen instead of sharing.
                            finish();
                        }
                    }
                });


                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }


    /**
     * The background step decodes the centre logo and encodes the content at 150 dp converted to
     * pixels, in black. onPostExecute runs on the UI thread and either shows the bitmap or toasts
     * when the result is null.
     */
    private void createQRCode() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.hu);
                return QRCodeEncoder.syncEncodeQRCode("asdc://dsvefbgghjmj.com/mobile.be?s=/asb/execute/_addons/ActiveOwnerShr/_controller/QuickPay/_action/quickPayhsgl?" + UserInfo.getUsername(mContext), BGAQRCodeUtil.dp2px(HsQRCodeActivity.this, 150), Color.parseColor("#000000"), logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    mHsQrcodeImg.setImageBitmap(bitmap);
                } else {
                    ToastUtil.toast(mContext, "生成二维码失败");
                }
            }
        }.execute();
    }


    //**********************************************************************************************点击
    @OnClick({R.id.m_actionbar_back})
    public void onClick(View view) {
        if ((view.getId() == R.id.m_actionbar_back)) {//返回
            finish();
        }
    }

    //*************************************************************************************************** 网络请求
    @Override
    public void getData(String json, String url) {

        try {
            // Only the share-link request is handled; replies for any other url pass through
            // without effect.
            switch (url) {
                case "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apiscanQrcode":
                    // Example: a parsed url of abc for user u1 gives HS_URL abc/tj_name/u1.
                    HS_URL = JsonUtil.toObjectByJson(json, ShareCodeBean.class).getUrl() + "/tj_name/" + UserInfo.getUsername(mContext);
                    setUMweb();
                    mPwShare.showPw();
                    break;
            }
        } catch (IOException e) {
            // A parse failure leaves HS_URL unchanged, so no popup opens and the next long press
            // asks again.
            e.printStackTrace();
            ToastUtil.toast(mContext, "获取分享链接失败");
        }
    }

    @Override
    public void fail(CodeMsgBean bean, String url) {
        // Server failures and transport errors only toast; HS_URL stays empty, so the next long
        // press retries the request.
        ToastUtil.toast(mContext, bean.getMsg());
    }

    @Override
    public void error(String msg, String url) {
        ToastUtil.toast(mContext, msg);
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    //**********************************************************************************************分享

    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only errors and cancellations give feedback; start and success callbacks do nothing.
            ToastUtil.toast(mContext, "失败" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toast(mContext, "取消了");
        }
    };

    /**
     * Builds the page that the popup options share from HS_URL, the current thumb and the
     * username. It must run after both are set, and each call replaces the previous object.
     */
    private void setUMweb() {
        web = new UMWeb(HS_URL);
        web.setTitle("互扫二维码");
        web.setThumb(thumb);
        web.setDescription(UserInfo.getUsername(mContext) + "的互扫二维码");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share API obtained for this activity when the screen closes.
        UMShareAPI.get(this).release();
    }
}
