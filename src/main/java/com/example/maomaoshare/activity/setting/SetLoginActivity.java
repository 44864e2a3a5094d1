/*
 * Lets a user set or change the login password. The boolean intent extra "type" picks the mode in
 * initView: true means change, with the old-password field shown and required; false means set,
 * with that field hidden and an empty old password sent. onClick validates the inputs and posts
 * through the DataPresenter, which reports back to getData, fail or error with the request URL as
 * the method key, so each URL in those switches must match the posted one exactly. A separate
 * button asks the server whether a phone number is bound and opens either the forgotten-password
 * screen or a prompt to bind one.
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

/*
        修改登录密码

 */
@MView(R.layout.activity_set_login)
public class SetLoginActivity extends BaseActivity implements DataView {
    private Context mContext = null;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_set_username)
    TextView mLoginUsername;
    @Bind(R.id.m_set_oldpass)
    EditText mLoginOldpass;
    @Bind(R.id.m_set_newone)
    EditText mLoginNewone;
    @Bind(R.id.m_set_newtwo)
    EditText mLoginNewtwo;
    @Bind(R.id.m_set_alllayout)
    LinearLayout mLoginAlllayout;

    private String mTitle;
    /**
     * True for change mode, false for set mode; read once in initView and consulted again on every
     * submit.
     */
    private boolean TYPE;
    private DataPresenter mDataPresenter = null;
    private CodeMsgBean mCodeMsgBean = null;
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        return mLoginAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView writes to the bound view fields and uses mContext, so it runs only after
        // super.onCreate returns and mContext is set.
        initView();
    }

    /*
        初始化
     */
    private void initView() {
        mLoginUsername.setText(UserInfo.getUsername(mContext));
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // Without the extra the default false applies, so a caller that omits it gets the
        // set-password form.
        TYPE = getIntent().getBooleanExtra("type", false);
        mPwDialog = new PwDialog(this);
        if (TYPE) {
            mTitle = "修改登录密码";
        } else {
            mLoginOldpass.setVisibility(View.GONE);
            mTitle = "设置登录密码";
        }
        mActionbarTitle.setText(mTitle);
    }

    /*
        点击事件
     */
    @OnClick({R.id.m_actionbar_back,
            R.id.m_set_submit,
            R.id.m_set_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back://返回
                finish();
                break;
            case R.id.m_set_submit://提交更改
                if (!TYPE) {
                    // Util.mIsEmpty returns true when the field may pass; the && chain stops at
                    // the first field that returns false, and the else branch then abandons the
                    // submit.
                    if (Util.mIsEmpty(this, mLoginNewone, "密码不能为空") && Util.mIsEmpty(this, mLoginNewtwo, "密码不能为空")) {
                        // Both new passwords need at least six characters: "12345" (length 5)
                        // stops here with a toast, while "123456" goes on. Either one being short
                        // is enough to stop.
                        if (Util.mGetText(mLoginNewone).length() < 6 || Util.mGetText(mLoginNewtwo).length() < 6) {
                            ToastUtil.toast(mContext, "密码长度不能少于6位！");
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    if (Util.mIsEmpty(this, mLoginOldpass, "密码不能为空") && Util.mIsEmpty(this, mLoginNewone, "密码不能为空") && Util.mIsEmpty(this, mLoginNewtwo, "密码不能为空")) {
                        if (Util.mGetText(mLoginNewone).length() < 6 || Util.mGetText(mLoginNewtwo).length() < 6) {
                            ToastUtil.toast(mContext, "密码长度不能少于6位！");
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // In set mode the old-password parameter is an empty string rather than the hidden
                // field's text.
                mDataPresenter.loadDataPost(this,
                        "https://shop-api.example/mobile.php?s=/Usertwo/apipassSet",
                        RequestParams.getSetLogin(UserInfo.getMmtoken(mContext),
                                TYPE ? Util.mGetText(mLoginOldpass) : "",
                                Util.mGetText(mLoginNewone),
                                Util.mGetText(mLoginNewtwo)),
                        true);
                break;
            case R.id.m_set_pass:
                // Only the token is sent; the outcome decides the next screen, in getData on
                // success and in fail otherwise.
                mDataPresenter.loadDataPost(this,
                        "https://shop-api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile",
                        RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                break;
        }
    }

    @Override
    public void getData(String result, String method) {
        // Dispatches on the URL that loadDataPost was given, so the two request kinds share one
        // callback.
        switch (method) {
            case "https://shop-api.example/mobile.php?s=/Usertwo/apipassSet":
                try {
                    mCodeMsgBean = JsonUtil.toObjectByJson(result, CodeMsgBean.class);
                    // Shows the server's message and closes the screen; if parsing throws, the
                    // screen stays open with a parse-failure toast.
                    ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.toast(mContext, "数据解析失败");
                }
                break;
            case "https://shop-api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile":
                // A successful phone check sends the user to ForgetLoginActivity with a fixed
                // key_one extra.
                Intent intent = new Intent(this, ForgetLoginActivity.class);
                intent.putExtra("key_one", "value_one_two");
                startActivity(intent);
                break;

        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String method) {
        // A failed phone check is treated as no bound phone: confirming the dialog opens
        // BindingPhoneActivity, and cancel does nothing. Any other failure, including a rejected
        // password change, shows the server's message and keeps the screen open.
        if (method.equals("https://shop-api.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile")) {
            mPwDialog.mShowQuit("您还没有绑定过手机号码，请先绑定手机号码!", "取消", "确定");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    Intent intent = new Intent(SetLoginActivity.this, BindingPhoneActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancle() {

                }
            });
        } else {
            ToastUtil.toast(mContext, codeMsgBean.getMsg());
        }
    }

    @Override
    public void error(String error, String method) {
        // Shows whatever error text the presenter passes in; the form keeps its input, so the user
        // can submit again.
        ToastUtil.toast(mContext, error);
    }

    @Override
    public void showLoading(String method) {
    }

    @Override
    public void hideLoading(String method) {
    }
}
