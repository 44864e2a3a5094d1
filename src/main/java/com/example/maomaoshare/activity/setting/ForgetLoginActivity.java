/*
 * Resets the login password. The user gives a mobile number, asks for an SMS code, then submits
 * the new password twice along with the code. onClick checks the input and asks the DataPresenter
 * to POST. The presenter answers through getData, fail or error with the request URL, so each URL
 * string in onClick must match its case in getData exactly. A sent code starts a 60-second
 * countdown on the code button, and a successful reset opens a dialog whose confirm closes the
 * screen.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.CountDownUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

/**
 * Describe:忘记登录密码
 */
@MView(R.layout.activity_forget_login)
public class ForgetLoginActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_forget_login_mobile)
    EditText mForgetLoginMobile;
    @Bind(R.id.m_forget_login_pass)
    EditText mForgetLoginPass;
    @Bind(R.id.m_forget_login_yzm)
    EditText mForgetLoginYzm;
    @Bind(R.id.m_forget_login_get_yzm)
    Button mForgetLoginGetYzm;
    @Bind(R.id.m_forget_login_alllayout)
    LinearLayout mForgetLoginAlllayout;
    @Bind(R.id.m_forget_login_pass_again)
    EditText mForgetLoginPassAgain;

    private Context mContext = null;
    /**
     * Created in initView with this activity as its DataView, so every result comes back to
     * getData, fail or error.
     */
    private DataPresenter mDataPresenter = null;
    /**
     * Drives the code button's countdown. It is cancelled in onDestroy.
     */
    private CountDownUtil mCountDownUtil = null;
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        return mForgetLoginAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView dereferences the @Bind fields, so it has to run after they are bound.
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mActionbarTitle.setText("重置登录密码");
        // A stored mobile is filled in and locked, so the code request and the reset both use the
        // saved number. When none is stored, the user types one.
        if (!UserInfo.getMobile(mContext).equals("")) {
            mForgetLoginMobile.setText(UserInfo.getMobile(mContext));
            mForgetLoginMobile.setFocusable(false);
            mForgetLoginMobile.setClickable(false);
        }

        // 60000 ms total at 1000 ms per tick gives 60 one-second ticks on mForgetLoginGetYzm.
        mCountDownUtil = new CountDownUtil(60000,1000,mForgetLoginGetYzm);
        mPwDialog = new PwDialog(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_forget_login_submit,R.id.m_forget_login_get_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                back();
                break;
            case R.id.m_forget_login_get_yzm:
                // Each check returns true to let the request go on. The code request passes the
                // literal "login", where ForgetPassActivity passes "bd".
                if (Util.mIsEmpty(this, mForgetLoginMobile, "手机号码不能为空")) {
                    if (Util.isMobileRight(this,Util.mGetText(mForgetLoginMobile))){
                        mDataPresenter.loadDataPost(this, "https://api.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext),"login",Util.mGetText(mForgetLoginMobile)),true);
                    }
                }
                break;
            case R.id.m_forget_login_submit:
                if (Util.mIsEmpty(this,mForgetLoginMobile,"手机号码不能为空")){
                    if (Util.isMobileRight(this,Util.mGetText(mForgetLoginMobile))){
                        if (Util.mIsEmpty(this,mForgetLoginPass,"密码不能为空")){
                            if (Util.mIsEmpty(this,mForgetLoginYzm,"验证码不能为空")){
                                // Only the lower bound is checked here. A 5-character password
                                // stops with a toast, and a 6-character one goes on.
                                if (Util.mGetText(mForgetLoginPass).length() < 6) {
                                    ToastUtil.toast(mContext, "请输入6-12位登录密码!");
                                    return;
                                }
                                // The confirm field is never checked for emptiness on its own. For
                                // example, password "abc123" with an empty confirm fails this
                                // comparison.
                                if (!Util.mGetText(mForgetLoginPass).equals(Util.mGetText(mForgetLoginPassAgain))){
                                    ToastUtil.toast(mContext, "两次密码输入不一致!");
                                    return;
                                }
                                // Sends the token, mobile, new password and code. The URL must
                                // match the second case in getData.
                                mDataPresenter.loadDataPost(this,"https://api.example/mobile.php?s=/Indextwo/apigetPass", RequestParams.forgetLoginPass(UserInfo.getMmtoken(mContext),Util.mGetText(mForgetLoginMobile),Util.mGetText(mForgetLoginPass),Util.mGetText(mForgetLoginYzm)),true);
                            }
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void showLoading(String tag) {
    }

    @Override
    public void hideLoading(String tag) {
    }

    /**
     * Dispatch uses only the URL, and tag is ignored.
     */
    @Override
    public void getData(String tag, String url) {
        switch (url) {
            case "https://api.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext,"验证码已发送");
                // Blocks further code requests. Nothing in this class makes the button clickable
                // again.
                mForgetLoginGetYzm.setClickable(false);
                mCountDownUtil.start();
                break;
            case "https://api.example/mobile.php?s=/Indextwo/apigetPass":
                mPwDialog.mHint("重置登录密码成功!");
                // Confirm closes the screen. Cancel does nothing, which leaves the user on the
                // form.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        back();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    /**
     * Server-side failures show the returned message, and the form and countdown stay as they are.
     */
    @Override
    public void fail(CodeMsgBean msg, String url) {
        ToastUtil.toast(mContext, msg.getMsg());
    }

    @Override
    public void error(String msg, String url) {
        ToastUtil.toast(mContext, msg);
    }

    /**
     * The back key finishes the activity and returns false, so the event is reported as not
     * handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from touching the button after the activity is destroyed.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        super.onDestroy();
    }

    private void back() {
        finish();
    }
}
