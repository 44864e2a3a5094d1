/*
 * Runs the login screen, which signs a user in by account and password, by phone number and SMS
 * code, or through WEIXIN authorization, and on success replaces itself with NewMainActivity.
 * Button clicks arrive in onClick. The password and SMS paths send requests through a
 * DataPresenter, whose replies come back to getData, fail or error, and getData tells them apart
 * by the exact request URL. The WEIXIN path runs two rounds of authListener, chosen by mABoolean,
 * then posts straight to the server in ThreeLogin. mLoginType decides which fields are checked,
 * sent and saved, and the login button is gated on the write-storage permission.
 */
package com.example.maomaoshare.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.LoginBean;
import com.example.bean.WeiXinLoginGetTokenBean;
import com.example.bean.WeiXinLoginGetUserinfoBean;
import com.example.bean.WxLoginBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.ForgetLoginActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.utils.AllApk;
import com.example.utils.CountDownUtil;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.application.QuitManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

@MView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements DataView {

    /**
     * Returns the bound root layout, which stays null until view binding has filled the field.
     */
    @Override
    public View getRootView() {
        return mLoginAllRelative;
    }

    /**
     * Tracks whether the password is currently shown as plain text; it flips on every press of the
     * show-password view.
     */
    private boolean IS_SHOW = false;
    private Intent mIntent = null;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private LoadingUtil loadingUtil;
    //返回的信息
    private LoginBean mLoginBean = null;
    //微信第三方返回的信息
    private UMShareAPI mShareAPI = null;
    private WeiXinLoginGetUserinfoBean mUserinfoBean = null;
    private WeiXinLoginGetTokenBean mTokenBean = null;
    private WxLoginBean mWxLoginBean = null;
    /**
     * Selects which phase of the WEIXIN flow authListener handles: true means the next onComplete
     * carries authorization tokens, false means it carries the user profile.
     */
    private boolean mABoolean = false;
    /**
     * True for password login, false for SMS-code login. It is toggled by the m_login_dxyzm view
     * and read both when sending a login and when saving credentials.
     */
    private boolean mLoginType = true;
    /**
     * Counts down on the verification-code button after a code is sent; it is cancelled and
     * dropped in onDestroy.
     */
    private CountDownUtil mCountDownUtil = null;
    private UMWeb web = null;
    private UMImage thumb = null;
    /**
     * Request code shared by the permission request and the two annotated callbacks, which are
     * matched to this request by this value.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Starts false, so a login press before any grant arrives asks for the permission again
     * instead of proceeding.
     */
    private boolean bWritePermission;

    @Bind(R.id.m_login_mobile_edittext)
    EditText mLoginMobileEdittext;
    @Bind(R.id.m_login_mobile_pass)
    EditText mLoginMobilePass;
    @Bind(R.id.m_login_all_relative)
    LinearLayout mLoginAllRelative;
    @Bind(R.id.m_login_mobile_layout)
    RelativeLayout mLoginMobileLayout;
    @Bind(R.id.m_login_yzm)
    EditText mLoginYzm;
    @Bind(R.id.m_login_yzm_layout)
    RelativeLayout mLoginYzmLayout;
    @Bind(R.id.m_login_checkbox)
    CheckBox mLoginCheckbox;
    @Bind(R.id.m_login_dxyzm)
    TextView mLoginDxymz;
    @Bind(R.id.m_login_yzm_btn)
    Button mLoginYzmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before setUMweb, because setUMweb puts the thumb image that initView
        // creates onto the share object. initView also reads bound view fields, so it relies on
        // them being set by this point.
        mContext = this;
        requestBasicPermission();
        initView();
        setUMweb();
    }

    private void requestBasicPermission() {
        MPermission.with(LoginActivity.this).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to MPermission, which calls onBasicPermissionSuccess or
        // onBasicPermissionFailed for this request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess(){
        bWritePermission = true;
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed(){
        bWritePermission = false;
    }

    /**
     * Returns true only once the permission has been granted. Otherwise it requests the permission
     * again, shows a long toast and returns false, so the caller stops.
     */
    private boolean checkWritePermission() {
        if (bWritePermission){
            return true;
        }else {
            requestBasicPermission();
            Toast.makeText(this,"授权读写存储卡权限后,才能正常使用", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    private void initView() {
        // Resets the helpers' state, the stored user info and the push service before the screen
        // is set up.
        ManagerUtils.getInstance().destroy(getLocalClassName());
        QuitManagerUtils.getInstance().destroy(getLocalClassName());
        UserInfo.clearAll(mContext);
        JPushInterface.stopPush(mContext);//禁用或关闭 Push 服务
        loadingUtil = new LoadingUtil();
        mDataPresenter = new DataPresenterImpl(this);
        StatusBarUtil.mScreenStyle(this, 0);
        mShareAPI = UMShareAPI.get(this);
        // 60000 ms in total with a 1000 ms step gives 60 one-second ticks shown on mLoginYzmBtn,
        // so that button must already be bound here.
        mCountDownUtil = new CountDownUtil(60000, 1000, mLoginYzmBtn);
        thumb = new UMImage(this, R.mipmap.logo);
        //判断登录记住密码
        if (!UserInfo.getNumber(mContext).equals("")) {
            mLoginMobileEdittext.setText(UserInfo.getNumber(mContext));
            mLoginMobilePass.setText(UserInfo.getPass(mContext));
            mLoginCheckbox.setChecked(true);
        }
    }

    /**
     * Builds the share web object from the fixed URL, title, description and the thumb created in
     * initView, which must already exist.
     */
    private void setUMweb() {
        String url = "http://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfig/_action/gzgzh";
        web = new UMWeb(url);
        web.setTitle("示例公司");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("示例公司");//描述
    }

    @OnClick({R.id.m_login_btn, R.id.m_login_forget_pass, R.id.m_login_register, R.id.m_login_show_pass,
            R.id.m_login_weixin, R.id.m_login_yzm_btn, R.id.m_login_dxyzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_login_btn:
                // Login is refused until write-storage permission is granted.
                if(!checkWritePermission()){
                    return;
                }

                // Password mode needs a non-empty account and password. Each check receives the
                // message for its empty case, and the request goes out only if both checks return
                // true.
                if (mLoginType) {
                    if (Util.mIsEmpty(this, mLoginMobileEdittext, "系统编号或手机号不能为空") &&
                            Util.mIsEmpty(this, mLoginMobilePass, "密码不能为空")) {
                        String url = "https://app-server.example/mobile.php?s=/Indextwo/apiLogin";
                        mDataPresenter.loadDataPost(this, url, RequestParams.getLogin(
                                Util.mGetText(mLoginMobileEdittext), Util.mGetText(mLoginMobilePass)),true);
                    }
                } else {
                    // SMS mode needs a valid phone number and a non-empty code. It posts to the
                    // same URL as password login, so getData handles both replies in one case.
                    if (Util.isMobileRight(this,Util.mGetText(mLoginMobileEdittext)) &&
                            Util.mIsEmpty(this, mLoginYzm, "短信验证码不能为空")) {
                        String url = "https://app-server.example/mobile.php?s=/Indextwo/apiLogin";
                        mDataPresenter.loadDataPost(this, url, RequestParams.getYzmLogin(
                                Util.mGetText(mLoginMobileEdittext), Util.mGetText(mLoginYzm),
                                "verify", Util.mGetText(mLoginYzm)),true);
                    }
                }
                break;
            case R.id.m_login_forget_pass:
                //忘记密码
                mIntent = new Intent(this, ForgetLoginActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_login_register:
                //注册
                mIntent = new Intent(this, RegisterActivity.class);
                // Request code 111 is checked in onActivityResult, where a successful registration
                // goes straight to the main screen.
                startActivityForResult(mIntent,111);
                break;
            case R.id.m_login_show_pass:
                //显示密码
                if (!IS_SHOW) {
                    IS_SHOW = true;
                    mLoginMobilePass.setTransformationMethod
                            (HideReturnsTransformationMethod.getInstance());
                } else {
                    IS_SHOW = false;
                    mLoginMobilePass.setTransformationMethod
                            (PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.m_login_weixin:
                //第三方登录
                if (Util.isWeixinAvilible(mContext)) {
                    loadingUtil.showDialog(mContext);
                    mABoolean = true;
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.m_login_yzm_btn:
                //获取验证码
                if (Util.isMobileRight(this,Util.mGetText(mLoginMobileEdittext))) {
                    mDataPresenter.loadDataPost(this,
                            "https://app-server.example/index.php?s=Publictwo/apisendVerify",
                            RequestParams.getSmrzYzm("", "login", Util.mGetText(mLoginMobileEdittext)),true);
                }
                break;
            case R.id.m_login_dxyzm:
                //短信验证码登录
                if (mLoginType) {
                    mLoginDxymz.setText("用密码登录");
                    mLoginType = false;
                    mLoginMobileLayout.setVisibility(View.GONE);
                    mLoginYzmLayout.setVisibility(View.VISIBLE);
                    mLoginMobileEdittext.setHint("手机号");
                } else {
                    mLoginDxymz.setText("短信验证码登录");
                    mLoginType = true;
                    mLoginMobileLayout.setVisibility(View.VISIBLE);
                    mLoginYzmLayout.setVisibility(View.GONE);
                    mLoginMobileEdittext.setHint("系统编号或手机号");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the WEIXIN profile and tokens through OkHttpUtils rather than the presenter, so the
     * reply is handled here and not in getData. It needs both mUserinfoBean and mTokenBean filled,
     * which the second onComplete round does just before calling it.
     */
    private void ThreeLogin() {
        String url = "https://app-server.example/mobile.php?s=/Indextwo/wxLogin";
        LogUtil.e("abcdef "+mUserinfoBean.getHeadimgurl()+"\n"+
                mUserinfoBean.getNickname()+"\n"+mTokenBean.getUnionid()+"\n"+
                mTokenBean.getOpenid()+"\n"+AllApk.WX_APP_ID);
        OkHttpUtils.post().url(url).params(RequestParams.getWeiXLogin(mUserinfoBean.getHeadimgurl(),
                mUserinfoBean.getNickname(), mTokenBean.getUnionid(), mTokenBean.getOpenid(),
                mTokenBean.getAccess_token(), AllApk.WX_APP_ID, mTokenBean.getRefresh_token())).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.toast(mContext, e.getMessage());
                        loadingUtil.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A parse failure lands in the catch, which closes the dialog and
                            // reports that login failed. On success the mmtoken is stored and the
                            // main screen replaces this one.
                            mWxLoginBean = JsonUtil.toObjectByJson(response, WxLoginBean.class);
                            loadingUtil.dismissDialog();
                            UserInfo.setMmtoken(mContext, mWxLoginBean.getMmtoken());
                            ToastUtil.toast(mContext, "登录成功");
                            Intent intent = new Intent(mContext, NewMainActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (IOException e) {
                            e.printStackTrace();
                            loadingUtil.dismissDialog();
                            ToastUtil.toast(mContext, "登录失败");
                        }
                    }
                });
    }

    /**
     * One listener serves both WEIXIN rounds: first doOauthVerify's result with mABoolean true,
     * then getPlatformInfo's result with it false.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /*此方法是在授权开始的时候回调*/
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }


        /*此方法是在授权成功之后的回调，而且data是返回的授权信息用于获取用户资料*/
        @Override
        public void onComplete(SHARE_MEDIA press_method, int action, Map<String, String> data) {
            LogUtil.e("expiration=" + data.get("expiration"));
            LogUtil.e("openid=" + data.get("openid"));
            LogUtil.e("unionid=" + data.get("unionid"));
            LogUtil.e("uid=" + data.get("uid"));
            // Token round: each token is read under its underscored key and, if that is absent,
            // under the key without the underscore, and missing both ends the flow. For example,
            // data with access_token=a and refreshtoken=r gives the bean a and r.
            if (mABoolean) {
                mTokenBean = new WeiXinLoginGetTokenBean();
                if (data.get("access_token") == null) {
                    if (data.get("accesstoken") == null) {
                        ToastUtil.toast(mContext, "第三方登录失败");
                        loadingUtil.dismissDialog();
                        return;
                    } else {
                        mTokenBean.setAccess_token(data.get("accesstoken"));
                    }
                } else {
                    mTokenBean.setAccess_token(data.get("access_token"));
                }
                if (data.get("refresh_token") == null) {
                    if (data.get("refreshtoken") == null) {
                        ToastUtil.toast(mContext, "第三方登录失败");
                        loadingUtil.dismissDialog();
                        return;
                    } else {
                        mTokenBean.setRefresh_token(data.get("refreshtoken"));
                    }
                } else {
                    mTokenBean.setRefresh_token(data.get("refresh_token"));
                }
                // uid is applied after unionid, so when both keys are present the bean keeps the
                // uid value.
                if (data.get("unionid") != null) {
                    mTokenBean.setUnionid(data.get("unionid"));
                }
                if (data.get("uid") != null) {
                    mTokenBean.setUnionid(data.get("uid"));
                }
                mTokenBean.setExpires_in(data.get("expiration"));
                mTokenBean.setOpenid(data.get("openid"));
                // The flag is cleared before asking for profile info, so the callback this
                // triggers takes the profile branch.
                mABoolean = false;
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            } else {
                // Profile round: fills the name and avatar, reapplies unionid or uid, and proceeds
                // to ThreeLogin only if some id is now set.
                mUserinfoBean = new WeiXinLoginGetUserinfoBean();
                mUserinfoBean.setOpenid(mTokenBean.getOpenid());
                mUserinfoBean.setNickname(data.get("name"));
                mUserinfoBean.setHeadimgurl(data.get("iconurl"));
                if (data.get("unionid") != null) {
                    mTokenBean.setUnionid(data.get("unionid"));
                }
                if (data.get("uid") != null) {
                    mTokenBean.setUnionid(data.get("uid"));
                }
                if (mTokenBean.getUnionid() == null) {
                    ToastUtil.toast(mContext, "登录失败");
                    loadingUtil.dismissDialog();
                    return;
                }
                ThreeLogin();
            }

        }

        /*此方法是在授权失败的时候回调*/
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Authorization failure closes the dialog. The next WEIXIN press sets mABoolean true
            // again before starting over.
            ToastUtil.toast(mContext, "登录失败" + throwable.getMessage());
            loadingUtil.dismissDialog();
        }

        /*此方法是在取消授权的时候回调*/
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtil.toast(mContext, "取消了");
            loadingUtil.dismissDialog();
        }
    };

    /**
     * These share callbacks only report errors and cancels as toasts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * 分享失败的回调
         *
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toast(mContext, "失败" + t.getMessage());
        }

        /**
         * 分享取消的回调
         *
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toast(mContext, "取消了");
        }
    };

    @Override
    public void getData(String response, String url) {
        try {
            // Replies are matched on the exact request URL string, so these cases must stay
            // identical to the URLs sent in onClick. Replies for any other URL are ignored.
            switch (url) {
                case "https://app-server.example/mobile.php?s=/Indextwo/apiLogin":
                    //登录
                    mLoginBean = JsonUtil.toObjectByJson(response, LoginBean.class);
                    //设置用户id
                    UserInfo.setMmtoken(mContext, mLoginBean.getMmtoken());
                    ToastUtil.toast(this,"登录成功");
                    // Credentials are saved or erased only after a password login. A ticked box
                    // saves the number and password, while an unticked one writes empty strings,
                    // so initView restores nothing next time.
                    if (mLoginType) {
                        if (mLoginCheckbox.isChecked()) {
                            UserInfo.setNumber(mContext, Util.mGetText(mLoginMobileEdittext));
                            UserInfo.setPass(mContext, Util.mGetText(mLoginMobilePass));
                        } else {
                            UserInfo.setNumber(mContext,"");
                            UserInfo.setPass(mContext,"");
                        }
                    }
                    mIntent = new Intent(mContext, NewMainActivity.class);
                    startActivity(mIntent);
                    finish();
                    break;
                case "https://app-server.example/index.php?s=Publictwo/apisendVerify":
                    //发送验证码
                    ToastUtil.toast(mContext, "验证码已发送");
                    // The button stays unclickable while the countdown runs.
                    mLoginYzmBtn.setClickable(false);
                    mCountDownUtil.start();
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "登录失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Server-reported failures show the message from the reply; the loading hooks below do
        // nothing, so there is no UI state to reset.
        ToastUtil.toast(this,codeMsgBean.getMsg());
    }

    @Override
    public void error(String e, String url) {
        ToastUtil.toast(mContext, e);
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against this activity's button once the
        // activity is gone.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI so the WEIXIN authorization can finish and reach
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
        if(requestCode == 111&&resultCode == RESULT_OK){
            startActivity(new Intent(mContext, NewMainActivity.class));
            finish();
        }
    }

}
