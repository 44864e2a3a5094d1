/*
 * Resets the payment password. The mobile number is always taken from the stored user data and
 * shown as read-only text, and the user asks for an SMS code, then submits a new password with
 * that code. onClick runs emptiness and format checks before asking the DataPresenter to POST.
 * Results come back to getData, fail or error by URL, so the strings must match. A sent code
 * starts a 60-second countdown, and a successful reset shows a dialog whose confirm closes the
 * screen.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.os.Bundle;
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
 * Describe:忘记支付密码
 */
@MView(R.layout.activity_forget_pass)
public class ForgetPassActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    /**
     * A TextView rather than an editable field. It is filled in initView from the stored mobile.
     */
    @Bind(R.id.m_forget_pass_mobile)
    TextView mForgetPassMobile;
    @Bind(R.id.m_forget_pass_pass)
    EditText mForgetPassPass;
    @Bind(R.id.m_forget_pass_yzm)
    EditText mForgetPassYzm;
    @Bind(R.id.m_forget_pass_get_yzm)
    Button mForgetPassGetYzm;
    @Bind(R.id.m_forget_pass_alllayout)
    LinearLayout mForgetPassAlllayout;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Its 60-second countdown on the code button is cancelled in onDestroy.
     */
    private CountDownUtil mCountDownUtil = null;
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        return mForgetPassAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mActionbarTitle.setText("支付密码找回");
        // The text is set even when nothing is stored. In that case the emptiness check in onClick
        // stops both requests.
        mForgetPassMobile.setText(UserInfo.getMobile(mContext));
        // 60000 ms at 1000 ms steps gives 60 ticks on mForgetPassGetYzm.
        mCountDownUtil = new CountDownUtil(60000,1000,mForgetPassGetYzm);
        mPwDialog = new PwDialog(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_forget_pass_submit, R.id.m_forget_pass_get_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_forget_pass_get_yzm:
                if (Util.mIsEmpty(this,mForgetPassMobile,"手机号码不能为空")){
                    if (Util.isMobileRight(this,Util.mGetText(mForgetPassMobile))){
                        // Passes "bd" as the code type, where the login reset passes "login".
                        mDataPresenter.loadDataPost(this, "https://api.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext),"bd",Util.mGetText(mForgetPassMobile)),true);
                    }
                }
                break;
            case R.id.m_forget_pass_submit:
                if (Util.mIsEmpty(this,mForgetPassMobile,"手机号码不能为空")){
                    if (Util.isMobileRight(this,Util.mGetText(mForgetPassMobile))){
                        if (Util.mIsEmpty(this,mForgetPassPass,"密码不能为空")){
                            if (Util.mIsEmpty(this,mForgetPassYzm,"验证码不能为空")){
                                // Unlike the login reset, there is no length or confirmation
                                // check. Any non-empty password goes straight to the request.
                                mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Usertwo/apizhPass", RequestParams.forgetPass(UserInfo.getMmtoken(mContext),Util.mGetText(mForgetPassMobile),Util.mGetText(mForgetPassPass),Util.mGetText(mForgetPassYzm)),true);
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
     * tag is unused, and the URL alone chooses the branch.
     */
    @Override
    public void getData(String tag, String url) {
        switch (url) {
            case "https://api.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext,"验证码已发送");
                // The button stays unclickable. Nothing here turns it back on.
                mForgetPassGetYzm.setClickable(false);
                mCountDownUtil.start();
                break;
            case "https://api.example/mobile.php?s=/Usertwo/apizhPass":
                mPwDialog.mHint("重置支付密码成功!");
                // Confirm finishes the activity. Cancel leaves the user on the screen.
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    /**
     * The server's message is toasted, and the form is left as it was for another try.
     */
    @Override
    public void fail(CodeMsgBean msg, String url) {
        ToastUtil.toast(mContext, msg.getMsg());
    }

    @Override
    public void error(String msg, String url) {
        ToastUtil.toast(mContext, msg);
    }
}
