/*
 * Lets the user reset a payment password. The phone number comes from the launching Intent, a
 * verification code is requested by POST, and the new password is entered twice and submitted
 * together with the code. Both requests go through a DataPresenterImpl with this activity as the
 * DataView. Results arrive in getData, fail or error with a tag, and getData compares that tag
 * against the same URL strings used in onClick, so the two must stay identical. A CountDownUtil
 * attached to the code button starts after a code is sent and is cancelled in onDestroy.
 */
package com.example.maomaoshare.activity.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 重置支付密码
 */
@MView(R.layout.activity_resttingpass)
public class ResettingPassActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_rest_pass_mobile)
    TextView mRestPassMobile;
    @Bind(R.id.m_rest_pass_yzmbtn)
    Button mRestPassYzmbtn;
    @Bind(R.id.m_rest_pass_yzm)
    EditText mRestPassYzm;
    @Bind(R.id.m_rest_pass_one)
    EditText mRestPassOne;
    @Bind(R.id.m_rest_pass_two)
    EditText mRestPassTwo;
    @Bind(R.id.m_rest_pass_all_linear)
    LinearLayout mRestPassAllLinear;

    private Context mContext = null;

    @Override
    public View getRootView() {
        return mRestPassAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks against this activity's button once the
        // activity is destroyed; the field is null only if initView never ran.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        StatusBarUtil.mScreenStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mActionbarTitle.setText("重置支付密码");

        String mobile = getIntent().getStringExtra("mobile");
        mRestPassMobile.setText(mobile);

        mDataPresenter = new DataPresenterImpl(this);
        // CountDownUtil receives the bound code button, so it has to be built after binding; 60000
        // ms total with 1000 ms steps gives a 60-step countdown.
        mCountDownUtil = new CountDownUtil(60000L, 1000L, mRestPassYzmbtn);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_rest_pass_submit, R.id.m_rest_pass_yzmbtn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_rest_pass_yzmbtn://获取验证码
                // The && short-circuits, so the mobile-format check runs only after the emptiness
                // check passes, and no request is sent unless both return true.
                if (Util.mIsEmpty(this, mRestPassMobile, "手机号码不能为空")
                        && Util.isMobileRight(this, Util.mGetText(mRestPassMobile)))
                    mDataPresenter.loadDataPost(this,
                            "https://pay.example/index.php?s=Publictwo/apisendVerify",
                            RequestParams.getSmrzYzm(
                                    UserInfo.getMmtoken(mContext), "bd", Util.mGetText(mRestPassMobile)), true);
                break;
            case R.id.m_rest_pass_submit://重置密码
                if (Util.mIsEmpty(this, mRestPassMobile, "手机号码不能为空")
                        && Util.mIsEmpty(this, mRestPassYzm, "验证码不能为空")
                        && Util.mIsEmpty(this, mRestPassOne, "密码不能为空")
                        && Util.mIsEmpty(this, mRestPassTwo, "密码不能为空")
                        ) {

                    // Length is measured on the raw EditText text, while the equality test below
                    // uses Util.mGetText. For example, entries "12345" and "123456" stop here with
                    // the six-character message before any match test.
                    if (mRestPassOne.getText().length() < 6 || mRestPassTwo.getText().length() < 6) {
                        ToastUtil.toast(mContext, "密码不能少于6位");
                        return;
                    }
                    // Reached only when both entries have at least six characters; "123456" and
                    // "123457" stop here, and no request is sent.
                    if (!Util.mGetText(mRestPassOne).equals(Util.mGetText(mRestPassTwo))) {
                        ToastUtil.toast(mContext, "两次支付密码不同");
                        return;
                    }
                    // The mobile number sent is the one shown in the TextView filled from the
                    // Intent, not something the user typed.
                    mDataPresenter.loadDataPost(this,
                            "https://pay.example/mobile.php?s=/Usertwo/apizhPass",
                            RequestParams.resettingpass(UserInfo.getMmtoken(mContext),
                                    Util.mGetText(mRestPassMobile), Util.mGetText(mRestPassOne),
                                    Util.mGetText(mRestPassYzm)), true);

                }
                break;
        }
    }

    private DataPresenter mDataPresenter = null;
    private CountDownUtil mCountDownUtil = null;
    private PwDialog mPwDialog = null;

    @Override
    public void getData(String data, String tag) {
        switch (tag) {
            case "https://pay.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext, "验证码已发送");
                // The button is made unclickable before the countdown starts, so no second code
                // request can be sent while it runs; this class never makes it clickable again,
                // which leaves that to CountDownUtil.
                mRestPassYzmbtn.setClickable(false);
                mCountDownUtil.start();
                break;
            case "https://pay.example/mobile.php?s=/Usertwo/apizhPass":
                // Confirming the success dialog closes the screen; its cancel callback does
                // nothing and leaves the user on the form.
                mPwDialog.mHint("重置支付密码成功");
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


    @Override
    public void showLoading(String tag) {

    }


    @Override
    public void hideLoading(String tag) {

    }

    /**
     * Shows the message from CodeMsgBean. When the code request fails, the countdown never
     * started, so the code button stays clickable for a retry.
     */
    @Override
    public void fail(CodeMsgBean mCodeMsgBean, String tag) {
        ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
    }

    /**
     * Shows the error text as given; like fail, it leaves the form untouched so the user can try
     * again.
     */
    @Override
    public void error(String error, String tag) {
        ToastUtil.toast(mContext, error);
    }
}
