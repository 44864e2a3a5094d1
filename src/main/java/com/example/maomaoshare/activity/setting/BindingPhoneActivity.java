/*
 * Collects a phone number and a verification code and submits them to bind the number to the
 * current user's token. A tap on get-code checks that the phone field has text and posts the
 * send-verify request. When that succeeds, getData disables the button and starts mCountDownUtil.
 * A tap on submit checks both fields and posts the approve request. When that succeeds, the number
 * is saved through UserInfo and the screen closes, so BindingActivity reloads the status in its
 * onStart.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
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
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_bind_phone)
public class BindingPhoneActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_bind_phone_edittext)
    EditText mBindPhoneEdittext;
    @Bind(R.id.m_bind_phone_yzm)
    EditText mBindPhoneYzm;
    @Bind(R.id.m_bind_phone_getyzm)
    Button mBindPhoneGetYzm;
    @Bind(R.id.m_bind_phone_all_linear)
    LinearLayout mBindPhoneAllLinear;
    private Context mContext;
    private DataPresenter mDataPresenter = null;
    /**
     * Created once in initView with the get-code button, started only after a code is sent, and
     * cancelled in onDestroy.
     */
    private CountDownUtil mCountDownUtil =null;
    /**
     * Comes from the caller's "title" extra; it sets the action bar title and starts the success
     * toast.
     */
    private String mTitle="";
    @Override
    public View getRootView() {
        return mBindPhoneAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // The null check avoids calling cancel on a countdown that was never created.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        Intent intent=getIntent();
        mTitle=intent.getStringExtra("title");
        mActionbarTitle.setText(mTitle);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mCountDownUtil=new CountDownUtil(60000L,1000L,mBindPhoneGetYzm);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_bind_phone_getyzm, R.id.m_bind_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                this.finish();
                break;
            case R.id.m_bind_phone_getyzm:
                // The request goes out only when mIsEmpty returns true; its third argument is the
                // message used when the field is empty.
                if (Util.mIsEmpty(this,mBindPhoneEdittext,"手机号码不能为空")){
                    mDataPresenter.loadDataPost(this, "https://app.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext),"bd", Util.mGetText(mBindPhoneEdittext)),true);
                }
                break;
            case R.id.m_bind_phone_submit:
                // With &&, the code field is checked only after the phone check passes, so at most
                // one message is shown.
                if (Util.mIsEmpty(this,mBindPhoneEdittext,"手机号码不能为空")&&Util.mIsEmpty(this,mBindPhoneYzm,"验证码不能为空")){
                    // The arguments are the token, then the code, then the phone number.
                    mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Socialtwo/apimobileApprove", RequestParams.getBindingPhone(UserInfo.getMmtoken(mContext),Util.mGetText(mBindPhoneYzm), Util.mGetText(mBindPhoneEdittext)),true);

                }
                break;
        }
    }


    @Override
    public void getData(String data, String url) {
        switch (url) {
            case "https://app.example/index.php?s=Publictwo/apisendVerify":
                ToastUtil.toast(mContext, "验证码已发送");
                // Further taps on get-code are blocked, and the same button was handed to
                // mCountDownUtil when it was built.
                mBindPhoneGetYzm.setClickable(false);
                mCountDownUtil.start();
                break;
            case "https://app.example/mobile.php?s=/Socialtwo/apimobileApprove":
                ToastUtil.toast(mContext, mTitle+"成功");
                // The number saved is whatever the field holds when the reply arrives, so an edit
                // made while the request was pending is what gets stored.
                UserInfo.setMobile(mContext, Util.mGetText(mBindPhoneEdittext));
                this.finish();
                break;
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // A failure shows the message from the reply, whichever of the two requests it was for.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String s, String url) {
        ToastUtil.toast(mContext, s);
    }

    @Override
    public void showLoading(String url) {
    }

    @Override
    public void hideLoading(String url) {
    }
}
