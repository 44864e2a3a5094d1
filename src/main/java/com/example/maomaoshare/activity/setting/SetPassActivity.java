/*
 * Lets the user set or change a six-character payment password. The boolean "type" extra picks the
 * mode: true shows the old-password field with the change title ("修改支付密码"), false hides it and
 * uses the set title ("设置支付密码"). Submitting validates the fields locally, then posts to SETPASS
 * through the DataPresenter. The presenter answers through getData, fail or error, each keyed by
 * the request URL. The find-password link posts to FORGETPASS: success opens ForgetPassActivity,
 * and failure offers to open BindingPhoneActivity.
 */
package com.example.maomaoshare.activity.setting;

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
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_set_pass)
public class SetPassActivity extends BaseActivity implements DataView {
    /**
     * Both URLs are also the keys that getData and fail compare the callback's url against, so
     * each must stay identical to the string passed to loadDataPost.
     */
    private static final String SETPASS = "https://shop.example/mobile.php?s=/Usertwo/apipayPass";
    private static final String FORGETPASS = "https://shop.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile";
    private Context mContext = null;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    /**
     * True means change mode. It is read once in initView and decides both the validation branch
     * and whether the old password is sent.
     */
    private boolean TYPE;
    private String mTitle;
    @Bind(R.id.m_set_pass_oldpass)
    EditText mSetPassOldpass;
    @Bind(R.id.m_set_pass_one)
    EditText mSetPassOne;
    @Bind(R.id.m_set_pass_two)
    EditText mSetPassTwo;
    private DataPresenter mDataPresenter = null;
    private CodeMsgBean mCodeMsgBean = null;
    @Bind(R.id.m_set_pass_all_linear)
    LinearLayout mSetPassAllLinear;
    private PwDialog mPwDialog = null;
    private Intent mIntent = null;

    @Override
    public View getRootView() {
        return mSetPassAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(this);
        // A missing extra defaults to false, so a launch without "type" opens in set mode with the
        // old-password field gone.
        TYPE = this.getIntent().getBooleanExtra("type", false);
        if (TYPE) {
            mTitle = "修改支付密码";
        } else {
            mSetPassOldpass.setVisibility(View.GONE);
            mTitle = "设置支付密码";
        }
        mActionbarTitle.setText(mTitle);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_set_pass_submit, R.id.m_set_pass_find_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_set_pass_find_pass:
                // Sends only the user token. Success or failure of this check, not any field
                // input, decides which screen opens next.
                String mUrlApi = FORGETPASS;
                mDataPresenter.loadDataPost(this, mUrlApi, RequestParams.getIsBingdingPhone
                        (UserInfo.getMmtoken
                                (mContext)), true);
                break;
            case R.id.m_set_pass_submit:
                // Nothing is posted unless every check below passes. Each failing check returns
                // before the request.
                if (!TYPE) {
                    // The || chain stops at the first field for which Util.mIsEmpty returns false.
                    // That field's message is passed in, and the fields after it are not checked
                    // on that tap.
                    if (!Util.mIsEmpty(this, mSetPassOne, "密码不能为空") || !Util.mIsEmpty(this,
                            mSetPassTwo,
                            "密码不能为空")) {
                        return;
                    }
                    // Both new-password entries must have exactly 6 characters. For example,
                    // "12345" (length 5) in either field shows the length toast and sends nothing.
                    if (Util.mGetText(mSetPassOne).length() != 6 || Util.mGetText(mSetPassTwo)
                                    .length() != 6) {
                        ToastUtil.toast(mContext, "密码长度不等于6位！");
                        return;
                    }
                } else {
                    // Change mode puts the old-password field first in the same short-circuit
                    // chain. After that, the same length rule covers only the two new-password
                    // fields.
                    if (!Util.mIsEmpty(this, mSetPassOldpass, "密码不能为空") || !Util.mIsEmpty(this,
                            mSetPassOne, "密码不能为空") ||
                            !Util.mIsEmpty(this, mSetPassTwo, "密码不能为空")) {
                        return;
                    }
                    if (Util.mGetText
                            (mSetPassOne).length() != 6 || Util.mGetText(mSetPassTwo)
                            .length() != 6) {
                        ToastUtil.toast(mContext, "密码长度不等于6位！");
                        return;
                    }
                }
                // The old password is read only in change mode. Set mode sends "" in its place,
                // since that field is hidden.
                mDataPresenter.loadDataPost(this, SETPASS, RequestParams.getSetPass
                        (UserInfo.getMmtoken
                                (mContext), TYPE ? Util.mGetText(mSetPassOldpass) : "", Util
                        .mGetText(mSetPassOne), Util.mGetText(mSetPassTwo)), true);
                break;
        }
    }

    @Override
    public void getData(String data, String url) {
        try {
            // A String switch matches by content, so the callback's url only has to equal a
            // constant, not be the same object.
            switch (url) {
                case SETPASS:
                    mCodeMsgBean = JsonUtil.toObjectByJson(data, CodeMsgBean.class);
                    ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
                    // After any parsed SETPASS response the screen shows the server message and
                    // closes. A parse IOException shows a parse-failure toast, and the screen stays
                    // open.
                    finish();
                    break;
                case FORGETPASS:
                    // Reached only when the FORGETPASS check succeeds. A failed check goes to fail
                    // instead.
                    mIntent = new Intent(this, ForgetPassActivity.class);
                    startActivity(mIntent);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void fail(CodeMsgBean bean, String url) {
        // Password recovery needs a bound phone number
        if (url.equals(FORGETPASS)) {
            // The listener is attached after the dialog is shown and replaced on each failure.
            // Confirming opens BindingPhoneActivity without closing this screen, and cancelling
            // does nothing.
            mPwDialog.mShowQuit("您还没有绑定过手机号码，请先绑定手机号码!", "取消", "确定");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    mIntent = new Intent(SetPassActivity.this, BindingPhoneActivity.class);
                    startActivity(mIntent);
                }

                @Override
                public void onCancle() {

                }
            });
        } else {
            // Covers SETPASS failures. The server's message is shown and the screen stays open so
            // the user can retry.
            ToastUtil.toast(mContext, bean.getMsg());
        }
    }

    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext, error);
    }
}
