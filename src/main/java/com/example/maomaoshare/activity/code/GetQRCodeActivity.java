/*
 * Shows the user's receiving QR code and lets them share a link to it. onCreate registers the
 * screen with ManagerUtils, sets up the presenter, share popup, notification sound and vibrator,
 * then encodes the QR image on a background thread. A long press on the image plays the sound,
 * vibrates, and either fetches the share link from the server on first use or reuses the stored
 * one. On both paths setUMweb builds the share content before the popup opens. The popup's choice
 * sends that content to a WeChat or QQ target through the Umeng share SDK or opens
 * CheckOutActivity, and onDestroy undoes the registration and releases the SDK.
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

@MView(R.layout.activity_get_qrcode)
public class GetQRCodeActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_get_qrcode_img)
    ImageView mGetQrcodeImg;
    @Bind(R.id.m_get_scrollView)
    ScrollView mGetScrollView;

    private Context mContext = null;
    private DataPresenter mDataPresenter=null;
    /**
     * Default notification sound, resolved once in initView and played on each long press.
     */
    private Uri mNotification = null;
    private Ringtone mRingtone = null;
    private Vibrator vibrator;
    private PwShare mPwShare = null;
    /**
     * Share link. It stays empty until the first successful fetch, and the empty check in the
     * long-press handler decides whether to request it or reuse it.
     */
    private  String HS_URL="";
    /**
     * Both are rebuilt on long press. setUMweb reads thumb, so thumb must be set before setUMweb
     * runs on either path.
     */
    private UMImage thumb = null;
    private UMWeb web = null;
    @Override
    public View getRootView() {
        return mGetScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the destroy call in onDestroy, which removes the entry by getLocalClassName.
        ManagerUtils.getInstance().addActivity(this);
        mContext=this;
        initView();
        // createQRCode runs after initView and after mContext is set, because the task reads
        // mContext and writes into mGetQrcodeImg.
        createQRCode();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mDataPresenter=new DataPresenterImpl(this);
        mPwShare = new PwShare(this);
        mActionbarTitle.setText("商家收款");
        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mNotification);
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        mGetQrcodeImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mRingtone.play();
                vibrator.vibrate(200);
                // thumb is set before the branch so that setUMweb, whether it runs here or later
                // from getData once the fetch returns, finds it ready.
                thumb = new UMImage(GetQRCodeActivity.this, R.mipmap.logo114);
                // On the first press HS_URL is empty, so the link is requested and getData opens
                // the popup when it arrives; later presses go straight to the popup.
                if (HS_URL.equals("")){
                    mDataPresenter.loadDataPost(GetQRCodeActivity.this, "https://mobile-shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcode", RequestParams.getShareCode(UserInfo.getMmtoken(mContext)), true);
                }else {
                    setUMweb();
                    mPwShare.showPw();
                }
                // The popup listener is set again on every press. Each choice shares the current
                // web object, which setUMweb has built before showPw is called.
                mPwShare.setOnClickListener(new PwShare.OnClickListener() {
                    @Override
                    public void onClick(int type) {
                        // Each platform branch shares only when the Util check for that app
                        // returns true; otherwise the choice does nothing here.
                        if (type == PwShare.SHARE_WX) {
                            //微信好友
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(GetQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (type == PwShare.SHARE_WXPYQ) {
                            //朋友圈
                            if (Util.isWeixinAvilible(mContext)) {
                                new ShareAction(GetQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (type == PwShare.SHARE_QQ) {
                            //QQ好友
                            if (Util.isQQClientAvailable(mContext)) {

                                new ShareAction(GetQRCodeActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();

                            }
                        } else if (type == PwShare.SHARE_QQKJ) {
                            //QQ空间
                            if (Util.isQQClientAvailable(mContext)) {
                                new ShareAction(GetQRCodeActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                        .setCallback(shareListener)//回调监听器
                                        .withMedia(web)
                                        .share();
                            }
                        } else if (type == PwShare.SHARE_SB) {
                            // This choice opens CheckOutActivity instead of sharing, passing the
                            // username, an empty sk_key and a fixed least_key value.
                            Intent intent=new Intent(mContext,CheckOutActivity.class);
                            intent.putExtra("username",UserInfo.getUsername(mContext));
                            intent.putExtra("sk_key","");
                            intent.putExtra("least_key","least_onef_value");
                            startActivity(intent);
                        }
                    }
                });
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });
    }

    private void initHttp() {
        mDataPresenter.loadDataPost(this, "https://mobile-shop.example/mobile.php?s=/Baobiaotwo/apimysonList",
                RequestParams.getMyFriend(UserInfo.getMmtoken(mContext),"","0"),true);
    }

    private void createQRCode() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // doInBackground runs off the main thread, so decoding the icon and encoding the
                // code do not block the UI; the icon is passed as the code's logo.
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.shou);
                // The content comes from UserInfo.getQRCode for the current username, and dp2px
                // turns 150 dp into pixels for the device density, giving for example 450 px at
                // density 3.
                return QRCodeEncoder.syncEncodeQRCode(UserInfo.getQRCode(UserInfo.getUsername(mContext)), BGAQRCodeUtil.dp2px(GetQRCodeActivity.this, 150), Color.parseColor("#000000"), icon);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // onPostExecute runs on the main thread, where setting the image is allowed; a
                // null bitmap means encoding failed, and only a toast is shown.
                if (bitmap != null) {
                    mGetQrcodeImg.setImageBitmap(bitmap);
                } else {
                    ToastUtil.toast(mContext, "生成二维码失败");
                }
            }
        }.execute();
    }

    @OnClick({R.id.m_actionbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
        }
    }

    /**
     * Only errors and cancellations are reported to the user; start and success pass silently.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toast(mContext, "失败" + t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toast(mContext, "取消了");
        }
    };

    @Override
    public void getData(String result, String where) {
        try {
            // Results are matched by the request address passed as where. Only the share-link
            // request is handled, and any other result is ignored.
            switch (where){
                case "https://mobile-shop.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcode":
                    // The link appends the username as a tj_name path segment, so a returned url u
                    // and username user01 give u/tj_name/user01.
                    HS_URL=JsonUtil.toObjectByJson(result,ShareCodeBean.class).getUrl()+"/tj_name/" + UserInfo.getUsername(mContext);
                    // setUMweb is built before showPw so the popup's share actions have content to
                    // send.
                    setUMweb();
                    mPwShare.showPw();
                    break;
            }
        } catch (IOException e) {
            // On a parse failure the link stays empty, no share popup appears and a toast says so.
            // The next long press requests it again.
            e.printStackTrace();
            ToastUtil.toast(mContext, "获取分享链接失败");
        }
    }

    @Override
    public void fail(CodeMsgBean bean, String where) {
        ToastUtil.toast(mContext, bean.getMsg());
    }

    @Override
    public void error(String error, String where) {
        ToastUtil.toast(mContext, error);
    }

    @Override
    public void showLoading(String where) {

    }

    @Override
    public void hideLoading(String where) {

    }

    private void setUMweb() {
        // Wraps the current HS_URL with a fixed title, the logo thumb and a description naming the
        // user; it is called each time just before the popup opens.
        web = new UMWeb(HS_URL);
        web.setTitle("收款二维码");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(UserInfo.getUsername(mContext)+"的收款二维码");//描述
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, then releases the share SDK instance obtained
        // for this activity.
        ManagerUtils.getInstance().destroy(getLocalClassName());
        UMShareAPI.get(this).release();
    }
}
