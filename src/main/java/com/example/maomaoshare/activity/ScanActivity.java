/*
 * QR scanner screen. onResume checks camera and storage permission and starts the camera, scan
 * frame and spotting. onScanQRCodeSuccess classifies the decoded text by substrings and sends one
 * of two requests through DataPresenter. A user-info reply opens CheckOutActivity with the
 * username and the TYPE recorded at scan time, while any add-friend reply, success or failure,
 * closes the screen. onStop stops the camera, so returning from checkout restarts it through
 * onResume.
 */
package com.example.maomaoshare.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@MView(R.layout.activity_scan)
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks,DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_scan_zxingview)
    QRCodeView mQRCodeView;
    @Bind(R.id.m_scan_all_layout)
    LinearLayout mScanAllLayout;

    private final static int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    private Context mContext = null;
    private Intent mIntent = null;

    /**
     * GetURL starts with "//", so it matches inside a scanned URL whatever scheme precedes it.
     */
    private String GetURL = "//app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPay/_action/quickPay";
    private String HsURL = "hsgl?";
    private String SHareURL = "fxje";
    /**
     * Set to "" or "fx" by a scan that leads to a user-info request, and read when that reply
     * arrives to pick the checkout extras.
     */
    private String TYPE;
    private DataPresenter mDataPresenter = null;
    private UserInfoBean mUserInfoBean = null;
    private PwDialog mPwDialog = null;
    /**
     * Makes the camera-error dialog appear at most once per activity instance.
     */
    private boolean mABoolean = true;
    //聲音
    private Uri mNotification = null;
    private Ringtone mRingtone = null;
    // 手机震动
    private Vibrator vibrator;

    @Override
    public View getRootView() {
        return mScanAllLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ManagerUtils; onDestroy later passes its local class name back to it.
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
    }

    private void initView() {
        //更改顏色
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarTitle.setText("扫描二维码");
        // The default notification sound is resolved once here and replayed on each successful
        // scan.
        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mNotification);
        // 手机震动
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(this);
        // Decode results and camera-open errors come back to this activity through the delegate.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so scanning restarts after returning from CheckOutActivity or from
        // the permission prompt.
        requestCodeQRCodePermissions();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 扫描
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    /**
     * On denial nothing is started, and the scanner stays idle until the next resume asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Both permissions must be held. If either is missing, the whole set is requested with the
        // rationale text.
        String[] perms = {Manifest.permission.CAMERA ,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mQRCodeView.startCamera();
            mQRCodeView.showScanRect();
            mQRCodeView.startSpot();
        } else {
            LogUtil.e("222");
            EasyPermissions.requestPermissions(this, "为了您能够正常使用扫码，需要获得相机权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e("aaaaaaaaaaaa   " + result);
        //播放聲音
        mRingtone.play();
        // Scanning stays paused after this result; startSpot is called again only when the code
        // is rejected or its request fails.
        vibrator.vibrate(200);
        // Branches are tried in order: a GetURL code without fxje, then any code containing hsgl?,
        // then any containing fxje. Text holding both hsgl? and fxje therefore takes the
        // add-friend branch.
        if (result.indexOf(GetURL) != -1 && result.indexOf(SHareURL) == -1) { //包含在字符串中
            TYPE = "";
            // The text after the last slash is the user to look up; a result ending in "/abc"
            // yields "abc".
            String str = result.substring(result.lastIndexOf("/") + 1, result.length());
            mDataPresenter.loadDataPost(this,"https://app.example/mobile.php?s=/Indextwo/apiuserinfo",RequestParams.getOtherUserInfo(str),true);
        } else if (result.indexOf(HsURL) != -1) {
            // Everything after the last question mark is sent with the login token in the
            // add-friend request. TYPE is left as it was.
            String str = result.substring(result.lastIndexOf("?") + 1, result.length());
            mDataPresenter.loadDataPost(this,"https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend", RequestParams.hsQrcode(UserInfo.getMmtoken(mContext),str),true);
        } else if (result.indexOf(SHareURL) != -1) {
            TYPE = "fx";
            // For "a?tj_name=bob&fxje=10", nameStart is 2. nameStart + 8 = 10 skips "tj_name" and
            // the "=" to land on "b". nameEnd is 14 - 1 = 13, which drops the "&", so
            // substring(10, 13) is "bob".
            int nameStart = result.lastIndexOf("tj_name");
            int nameEnd = result.lastIndexOf("fxje") - 1;
            // Rejects codes without tj_name, or where the name start would fall past its end, so
            // substring never gets reversed bounds. Spotting resumes for another try.
            if (nameStart == -1 || nameStart + 8 > nameEnd) {
                ToastUtil.toast(mContext, "二维码不符合规则");
                mQRCodeView.startSpot();
                return;
            }
            String str = result.substring(nameStart + 8, nameEnd);
            mDataPresenter.loadDataPost(this,"https://app.example/mobile.php?s=/Indextwo/apiuserinfo",RequestParams.getOtherUserInfo(str),true);
        } else {
            ToastUtil.toast(mContext, "二维码不符合规则");
            mQRCodeView.startSpot();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        if (mABoolean) {
            mABoolean = false;
            mQRCodeView.setVisibility(View.GONE);
            mPwDialog.mHint("未获取到相机权限,无法进行扫码功能,请到设置里面开启相机权限.");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {

                }

                @Override
                public void onCancle() {

                }
            });

        }
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onStop() {
        // The camera is released on every stop; onResume turns it back on.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ManagerUtils.getInstance().destroy(getLocalClassName());
        mQRCodeView.onDestroy();
    }


    @Override
    public void showLoading(String TAG) {

    }

    @Override
    public void hideLoading(String TAG) {

    }

    @Override
    public void getData(String response, String TAG) {
        try {
            if (TAG.equals("https://app.example/mobile.php?s=/Indextwo/apiuserinfo")) {
                // The two branches differ only in least_key: TYPE "" sends least_onef_value and
                // "fx" sends least_twoy_value.
                if (TYPE == "") {
                    // The camera stops before checkout opens; coming back triggers onResume, which
                    // restarts it.
                    mQRCodeView.stopCamera();
                    mUserInfoBean = JsonUtil.toObjectByJson(response, UserInfoBean.class);
                    mIntent = new Intent(mContext, CheckOutActivity.class);
                    mIntent.putExtra("username",mUserInfoBean.getData().getUsername());
                    mIntent.putExtra("sk_key",TYPE);
                    mIntent.putExtra("least_key","least_onef_value");
                    startActivity(mIntent);
                } else {
                    mQRCodeView.stopCamera();
                    mUserInfoBean = JsonUtil.toObjectByJson(response, UserInfoBean.class);
                    mIntent = new Intent(mContext, CheckOutActivity.class);
                    mIntent.putExtra("username",mUserInfoBean.getData().getUsername());
                    mIntent.putExtra("sk_key",TYPE);
                    mIntent.putExtra("least_key","least_twoy_value");
                    startActivity(mIntent);
                }
            } else if (TAG.equals("https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend")) {
                // A successful add-friend reply simply closes the scanner.
                finish();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
            // The camera may already have been stopped above, so the full start sequence runs
            // again rather than only startSpot.
            mQRCodeView.startCamera();
            mQRCodeView.showScanRect();
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String TAG) {
        // A failed add-friend request closes the screen just like a successful one. Other failures
        // toast and resume spotting so another code can be scanned.
        if(TAG.equals("https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend")){
            finish();
        }else{
            ToastUtil.toast(mContext,codeMsgBean.getMsg());
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void error(String msg, String TAG) {
        ToastUtil.toast(mContext,msg);
        // Transport errors for either request resume spotting after the toast.
        mQRCodeView.startSpot();
    }
}
