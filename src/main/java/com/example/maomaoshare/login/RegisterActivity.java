/*
 * Runs the phone registration screen: the user enters a phone number, asks for a verification
 * code, then submits the number and code. Clicks go to onClick, which checks the input fields and
 * sends POST requests through a DataPresenter. The result comes back to getData, which picks its
 * branch by the request URL. A code send starts a countdown on the get-code button, and a
 * successful registration stores the returned token and closes the screen.
 */
package com.example.maomaoshare.login;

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
import com.example.bean.LoginBean;
import com.example.maomaoshare.R;
import com.example.utils.CountDownUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_register_edittext)
    EditText mRegisterEdittext;
    @Bind(R.id.m_register_yzm)
    EditText mRegisterYzm;
    @Bind(R.id.m_register_getyzm)
    Button mRegisterGetyzm;
    @Bind(R.id.m_register_pass)
    EditText mRegisterPass;
    @Bind(R.id.m_register_all_linear)
    LinearLayout mRegisterAllLinear;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private CountDownUtil mCountDownUtil = null;

    @Override
    public View getRootView() {
        return mRegisterAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so toasts in the callbacks can use the activity as their Context.
        mContext = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown that getData may have started; the null check covers a destroy
        // before initView assigned it.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        mActionbarTitle.setText("注册手机号");
        mDataPresenter = new DataPresenterImpl(this);
        // 1000 * 60 gives 60000, passed with 1000 and the get-code button that the countdown works
        // on.
        mCountDownUtil = new CountDownUtil(1000 * 60, 1000, mRegisterGetyzm);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
    }

    @Override
    public void getData(String msg, String url) {
        try {
            // Branches are chosen by exact match against the same URL strings onClick sends, so
            // changing one copy without the other silently drops that response.
            switch (url) {
                case "https://shop.example/index.php?s=Publictwo/apisendVerify"://验证码
                    ToastUtil.toast(mContext, "验证码已发送");
                    // The button is made unclickable before the countdown starts, which keeps a
                    // second code request from being sent.
                    mRegisterGetyzm.setClickable(false);
                    mCountDownUtil.start();
                    break;
                case "https://shop.example/mobile.php?s=/Indextwo/apiregister"://注册手机号
                    // A parse failure throws IOException, which skips the token save and finish
                    // and shows the parse-failure toast instead.
                    LoginBean mLoginBean = JsonUtil.toObjectByJson(msg, LoginBean.class);
                    UserInfo.setMmtoken(mContext, mLoginBean.getMmtoken());
                    ToastUtil.toast(this, "登录成功");
                    // -1 is Activity.RESULT_OK, reported to whichever screen started this one for
                    // a result.
                    setResult(-1);
                    finish();
                    break;
            }
        } catch (IOException e) {
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean msg, String url) {
        ToastUtil.toast(mContext, msg.getMsg());
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void error(String msg, String url) {
        ToastUtil.toast(mContext, msg);
    }

    /**
     * These three ids are the ones the generated binder attaches listeners to, so both lists must
     * stay in step.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_register_submit, R.id.m_register_getyzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_register_getyzm:
                if (Util.mIsEmpty(this, mRegisterEdittext, "手机号码不能为空")) {
                    // Sent only when mIsEmpty returns true for the phone field; the message
                    // argument is the toast text for the empty case.
                    mDataPresenter.loadDataPost(this, "https://shop.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm("", "reg", Util.mGetText(mRegisterEdittext)), true);
                }
                break;
            case R.id.m_register_submit:
                // The phone field is checked before the code field, so with both blank only the
                // phone message is shown and no request goes out.
                if (Util.mIsEmpty(this, mRegisterEdittext, "手机号码不能为空")) {
                    if (Util.mIsEmpty(this, mRegisterYzm, "验证码不能为空")) {
                        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Indextwo/apiregister", RequestParams.getRegisterMobile(Util.mGetText(mRegisterEdittext), Util.mGetText(mRegisterYzm)), true);
                    }
                }
                break;
        }
    }
}
