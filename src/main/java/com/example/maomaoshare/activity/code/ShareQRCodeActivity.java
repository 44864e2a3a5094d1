/*
 * Shows the user's full-share QR code and lets them share a fetched link or go to checkout from a
 * popup. onCreate registers the activity with ManagerUtils, runs initView to create the presenter,
 * popup, ringtone and vibrator, then has createQRCode encode UserInfo's share content into a
 * bitmap on a background thread. A long press plays the sound and vibrates. The first time, it
 * also requests the share link; getData stores it in HS_URL, builds the UMWeb and opens the popup,
 * and later presses reuse the cached link. onDestroy removes the activity from ManagerUtils by its
 * local class name and releases the share API.
 */
package com.example.maomaoshare.activity.code;

import android.content.Context;
import android.content.Intent;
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
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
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
 * 作用：全额分享
 */
@MView(R.layout.activity_share_qrcode)
public class ShareQRCodeActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_share_qrcode_img)
    ImageView mShareQrcodeImg;
    @Bind(R.id.m_share_scrollView)
    ScrollView mShareScrollView;

    /**
     * Set to this activity in onCreate; the anonymous listeners and callbacks use it for toasts,
     * user lookups and the checkout intent.
     */
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private Uri mNotification = null;
    private Ringtone mRingtone = null;
    private Vibrator vibrator;
    private PwShare mPwShare = null;
    /**
     * Cached share link; empty means not fetched yet. Only getData fills it, so a failed parse
     * leaves it empty and the next long press requests it again.
     */
    private String HS_URL = "";
    /**
     * Rebuilt on every long press before either path reaches setUMweb, which reads it.
     */
    private UMImage thumb = null;// 设置缩略图
    private UMWeb web = null;

    /**
     * Hands the bound scroll view to BaseActivity as the layout root.
     */
    @Override
    public View getRootView() {
        return mShareScrollView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: initView dereferences the @Bind fields, which have to be set by then.
        super.onCreate(savedInstanceState);
        //将Activity添加到管理容器
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
        createQRCode();

    }

    /**
     * Creates the popup, presenter, ringtone and vibrator once; every later long press reuses
     * them.
     */
    private void initView() {

        //设置标题栏颜色
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        //***************************************************************************************************弹窗
        mPwShare = new PwShare(this);

        //***************************************************************************************************网络请求
        mDataPresenter = new DataPresenterImpl(this);
        mActionbarTitle.setText("全额分享");
        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mNotification);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mShareQrcodeImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mRingtone.play();
                vibrator.vibrate(200);

                //***************************************************************************************************设置分享
                thumb = new UMImage(ShareQRCodeActivity.this, R.mipmap.logo);// 设置缩略图
                // With no cached link, post the token-based request; the popup opens later from
                // getData once the reply parses. Otherwise rebuild the share page and open the
                // popup immediately.
                if (HS_URL.equals("")) {
                    mDataPresenter.loadDataPost(ShareQRCodeActivity.this, "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcodeFxje", RequestParams.getShareCode(UserInfo.getMmtoken(mContext)), true);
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
                                new ShareAction(ShareQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                        .withMedia(web).share();
                            }
                        } else if (type == PwShare.SHARE_WXPYQ) {
                            //朋友圈
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(ShareQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                        .withMedia(web).share();

                            }
                        } else if (type == PwShare.SHARE_QQ) {
                            //qq
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(ShareQRCodeActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                                        .withMedia(web).share();
                            }
                        } else if (type == PwShare.SHARE_QQKJ) {
                            //qq空间
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(ShareQRCodeActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                                        .withMedia(web).share();
                            }
                        } else if (type == PwShare.SHARE_SB) {
                            // Unlike the share options, SHARE_SB opens checkout, passing the
                            // username and the fixed keys fx and least_twoy_value; this screen
                            // stays open underneath.
                            Intent intent = new Intent(mContext, CheckOutActivity.class);
                            intent.putExtra("username",UserInfo.getUsername(mContext));
                            intent.putExtra("sk_key","fx");
                            intent.putExtra("least_key","least_twoy_value");
                            startActivity(intent);
                        }
                    }
                });


                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }


    /**
     * The background step decodes the centre logo and encodes the user's share content at 150 dp
     * converted to pixels, in black. onPostExecute runs on the UI thread and either shows the
     * bitmap or toasts when the result is null.
     */
    private void createQRCode() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.fen);
                return QRCodeEncoder.syncEncodeQRCode(UserInfo.getShareQRCode(UserInfo.getUsername(mContext)), BGAQRCodeUtil.dp2px(ShareQRCodeActivity.this, 150), Color.parseColor("#000000"), logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    mShareQrcodeImg.setImageBitmap(bitmap);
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
            // Only the share-link request is handled; replies for other urls pass through without
            // effect.
            switch (url) {
                case "https://shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcodeFxje":
                    // Unlike the mutual-scan screen, the parsed url is used as is, with no
                    // username appended.
                    HS_URL = JsonUtil.toObjectByJson(json, ShareCodeBean.class).getUrl();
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
     * Builds the shared page from HS_URL and the current thumb, with a fixed title and
     * description. It must run after both are set, and each call replaces the previous object.
     */
    private void setUMweb() {
        web = new UMWeb(HS_URL);
        web.setTitle("云帆网络");
        web.setThumb(thumb);
        web.setDescription("云帆网络");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将Activity从管理容器中移除
        ManagerUtils.getInstance().destroy(getLocalClassName());
        // Frees the share API obtained for this activity when the screen closes.
        UMShareAPI.get(this).release();
    }
}
