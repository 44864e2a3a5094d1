/*
 * Runs the phone-verification step that leads into WeChat withdrawal. onCreate posts a request for
 * the account's bound phone, and its response fills mYzTextview. Get-code posts that phone with
 * the literal "bd" to the send-verify endpoint; submit posts the typed code together with the
 * phone. Every response arrives in getData, which switches on the request URL. A successful submit
 * opens WxtxActivity and finishes this screen.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BindingPhoneBean;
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
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 * Describe: 验证手机号码
 *****************************************************************
 */
@MView(R.layout.activity_yz_mobile)
public class YzMobileActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_yz_textview)
    TextView mYzTextview;
    @Bind(R.id.m_yz_yzm)
    EditText mYzYzm;
    @Bind(R.id.m_yz_all_linear)
    LinearLayout mYzAllLinear;
    /**
     * Set to this activity in onCreate and used for toasts and token lookup.
     */
    private Context mContext;
    private DataPresenter mDataPresenter = null;
    /**
     * Holds the phone-number response; set only when that response parses.
     */
    private BindingPhoneBean mBindingPhoneBean = null;

    @Override
    public View getRootView() {
        return mYzAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView creates mDataPresenter, which initHttp needs, so this order is required.
        initView();
        initHttp();
    }

    /**
     * 初始化
     */
    private void initView() {
        mActionbarTitle.setText("手机号码验证");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
    }

    /**
     * 请求网络数据
     */
    private void initHttp() {
        /**
         * 网络请求获取手机
         */
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_yz_getyzm, R.id.m_yz_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                /**
                 * 返回键
                 */
                finish();
                break;
            /**
             * 获取验证码
             */
            case R.id.m_yz_getyzm:
                // Uses the phone shown in mYzTextview, which is filled only by the phone response.
                // Until that arrives the field holds whatever the layout gives it, and
                // Util.mIsEmpty decides whether the request goes out.
                if (Util.mIsEmpty(this, mYzTextview, "手机号码不能为空")) {
                    mDataPresenter.loadDataPost(this, "https://app.example/index.php?s=Publictwo/apisendVerify", RequestParams.getSmrzYzm(UserInfo.getMmtoken(mContext), "bd", Util.mGetText(mYzTextview)), true);
                }
                break;
            /**
             * 点击提交
             */
            case R.id.m_yz_submit:
                if (Util.mIsEmpty(this, mYzYzm, "验证码不能为空")) {
                    // Sends the token, the code as typed and the displayed phone. Both come from
                    // the views at tap time.
                    mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd", RequestParams.getTxBefore(UserInfo.getMmtoken(mContext), Util.mGetText(mYzYzm), Util.mGetText(mYzTextview)), true);
                }
                break;
        }
    }

    /**
     * Called only for successful responses; the URL picks the handling, and unmatched URLs are
     * ignored. A parse IOException is printed and otherwise dropped, leaving the screen unchanged.
     */
    @Override
    public void getData(String json, String url) {
        try {
            switch (url) {
                case "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile":
                    /**
                     * 获取手机号码
                     */
                    mBindingPhoneBean = JsonUtil.toObjectByJson(json, BindingPhoneBean.class);
                    // The phone field mirrors the server's bound number, so get-code and submit
                    // both use that number.
                    mYzTextview.setText(mBindingPhoneBean.getMobile());
                    break;
                case "https://app.example/index.php?s=Publictwo/apisendVerify":
                    /**
                     * 获取验证码
                     */
                    CodeMsgBean codeMsgBean = JsonUtil.toObjectByJson(json, CodeMsgBean.class);
                    // The send-verify reply is shown only as its message; no countdown or button
                    // state is changed.
                    ToastUtil.toast(mContext, codeMsgBean.getMsg());
                    break;
                case "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd":
                    /**
                     * 验证成功
                     */
                    startActivity(new Intent(this, WxtxActivity.class));
                    // Finishing here means going back from the withdrawal screen skips this
                    // verification screen.
                    finish();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Server-reported failures, such as a wrong code, show the server message and keep the
        // user here to retry.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        // Transport or other errors show the error text as received.
        ToastUtil.toast(mContext, error);
    }
}
