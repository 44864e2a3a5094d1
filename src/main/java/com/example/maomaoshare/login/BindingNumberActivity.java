/*
 * Lets a user who has just signed in through WeChat either create a new account or attach that
 * sign-in to an existing account by system number and password. initView reads the token bean,
 * avatar address and nickname from the launching intent's extras and shows them. change toggles
 * which of the two forms is visible. onClick checks the input, then posts one of two requests
 * through the DataPresenter, which reports back through the DataView callbacks below. getData
 * picks its handler by URL, stores the returned mmtoken in UserInfo and replaces this screen with
 * MainActivity, while fail and error only show a toast.
 */
package com.example.maomaoshare.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.LoginBean;
import com.example.bean.WeiXinLoginGetTokenBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.home.MainActivity;
import com.example.utils.AllApk;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_binding_number)
public class BindingNumberActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_binding_create)
    TextView mBindingCreate;
    @Bind(R.id.m_binding_binding)
    TextView mBindingBinding;
    @Bind(R.id.m_binding_img)
    ImageView mBindingImg;
    @Bind(R.id.m_binding_name)
    TextView mBindingName;
    @Bind(R.id.m_binding_checkbox)
    CheckBox mBindingCheckbox;
    @Bind(R.id.m_binding_create_layout)
    LinearLayout mBindingCreateLayout;
    @Bind(R.id.m_binding_binding_bh)
    EditText mBindingBindingBh;
    @Bind(R.id.m_binding_binding_password)
    EditText mBindingBindingPassword;
    @Bind(R.id.m_binding_binding_checkbox)
    CheckBox mBindingBindingCheckbox;
    @Bind(R.id.m_binding_binding_xy)
    TextView mBindingBindingXy;
    @Bind(R.id.m_binding_binding_layout)
    LinearLayout mBindingBindingLayout;
    @Bind(R.id.m_binding_alllayout)
    LinearLayout mBindingAlllayout;
    private Context mContext = null;
    /**
     * mWxLoginBean holds the parsed reply of the create-account request and mLoginBean that of the
     * bind request; each is read only inside getData right after parsing.
     */
    private LoginBean mWxLoginBean = null;
    private WeiXinLoginGetTokenBean mWeiTokenBean = null;
    private DataPresenter mDataPresenter = null;
    private LoginBean mLoginBean = null;
    private Intent mIntent = null;
    private String mImg;// 微信图标地址
    private String mNickname;// 微信昵称

    /**
     * Left empty, as is showLoading below, so this screen itself shows no loading state while a
     * request runs.
     */
    @Override
    public void hideLoading(String content) {

    }

    @Override
    public void showLoading(String content) {

    }

    /**
     * Returns the outermost layout of the screen; it is null until the views have been bound.
     */
    @Override
    public View getRootView() {
        return mBindingAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is kept for toasts, image loading and intents in the callbacks; initView runs
        // after super.onCreate because it reads the bound views.
        mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("账号绑定");
        StatusBarUtil.mColorStyle(BindingNumberActivity.this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);

        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a bundle holding bean, img and name; without a bean, mWeiTokenBean stays null and
        // either submit button would fail on its getters.
        Bundle bundle = getIntent().getExtras();
        mWeiTokenBean = (WeiXinLoginGetTokenBean) bundle.getSerializable("bean");
        mImg = bundle.getString("img");
        mNickname = bundle.getString("name");
        ImageLoad.loadImgDefault(mContext, mBindingImg, mImg);
        mBindingName.setText("昵称：" + mNickname);
    }

    @OnClick({R.id.m_binding_create, R.id.m_binding_binding, R.id.m_actionbar_back, R.id.m_binding_xy, R.id.m_binding_create_btn, R.id.m_binding_binding_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_binding_create:
                change(true);
                break;
            case R.id.m_binding_binding:
                change(false);
                break;
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_binding_create_btn:
                // The create path only needs the agreement box ticked, since everything it sends
                // comes from the WeChat data read in initView.
                if (!mBindingCheckbox.isChecked()) {
                    ToastUtil.toast(mContext, "请同意《示例应用》服务协议");
                    return;
                }
                // The URL string doubles as the key that getData switches on, so it must match the
                // case label there character for character.
                mDataPresenter.loadDataPost(BindingNumberActivity.this, "https://api.example/mobile.php?s=/Indextwo/wxLogin", RequestParams.getWeiXLogin(mImg, mNickname, mWeiTokenBean.getUnionid(), mWeiTokenBean.getOpenid(), mWeiTokenBean.getAccess_token(), AllApk.WX_APP_ID, mWeiTokenBean.getRefresh_token()), true);
                break;
            case R.id.m_binding_binding_btn:
                // Each check returns early when it fails, so only the first problem is reported,
                // in the order number, password, then agreement.
                if (!Util.mIsEmpty(BindingNumberActivity.this, mBindingBindingBh, "系统编号不能为空")) {
                    return;
                }
                if (!Util.mIsEmpty(BindingNumberActivity.this, mBindingBindingPassword, "密码不能为空")) {
                    return;
                }
                if (!mBindingBindingCheckbox.isChecked()) {
                    ToastUtil.toast(mContext, "请同意《示例应用》服务协议");
                    return;
                }
                // Same URL-as-key rule as above; the typed number and password are sent exactly as
                // entered, with no trimming.
                mDataPresenter.loadDataPost(BindingNumberActivity.this, "https://api.example/mobile.php?s=SocialLogintwo/apibdUser", RequestParams.bindingOldUser(mImg, mNickname, mWeiTokenBean.getUnionid(), mWeiTokenBean.getOpenid(), mWeiTokenBean.getAccess_token(), mWeiTokenBean.getRefresh_token(), AllApk.WX_APP_ID, mBindingBindingBh.getText().toString(), mBindingBindingPassword.getText().toString()), true);
                break;
        }
    }

    /**
     * true shows the create form and false the bind form; the chosen tab gets a white background
     * with dark grey text (51, 51, 51), the other a light grey background (240, 239, 245) with
     * blue text (53, 78, 239), and the two layouts swap between VISIBLE and GONE.
     */
    private void change(boolean flag) {
        if (flag) {
            mBindingCreate.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mBindingCreate.setTextColor(Color.argb(255, 51, 51, 51));
            mBindingBinding.setBackgroundColor(Color.argb(255, 240, 239, 245));
            mBindingBinding.setTextColor(Color.argb(255, 53, 78, 239));
            mBindingCreateLayout.setVisibility(View.VISIBLE);
            mBindingBindingLayout.setVisibility(View.GONE);
        } else {
            mBindingCreate.setBackgroundColor(Color.argb(255, 240, 239, 245));
            mBindingCreate.setTextColor(Color.argb(255, 53, 78, 239));
            mBindingBinding.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mBindingBinding.setTextColor(Color.argb(255, 51, 51, 51));
            mBindingCreateLayout.setVisibility(View.GONE);
            mBindingBindingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * s is the response body and url the address the request was posted to. Both cases end the
     * same way: they store the mmtoken and open MainActivity, then finish so Back does not return
     * here. A URL with no case is ignored, and a parse failure is only printed, which leaves the
     * user on this screen.
     */
    @Override
    public void getData(String s, String url) {
        try {
            switch (url) {
                case "https://api.example/mobile.php?s=SocialLogintwo/apibdUser":
                    mLoginBean = JsonUtil.toObjectByJson(s, LoginBean.class);
                    UserInfo.setMmtoken(mContext, mLoginBean.getMmtoken());
                    mIntent = new Intent(mContext, MainActivity.class);
                    startActivity(mIntent);
                    finish();
                    break;
                case "https://api.example/mobile.php?s=/Indextwo/wxLogin":
                    mWxLoginBean = JsonUtil.toObjectByJson(s, LoginBean.class);
                    UserInfo.setMmtoken(mContext, mWxLoginBean.getMmtoken());
                    mIntent = new Intent(mContext, MainActivity.class);
                    startActivity(mIntent);
                    finish();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * fail receives the server's code and message and shows only the message.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    /**
     * error shows the message in s; s1 is not used.
     */
    @Override
    public void error(String s, String s1) {
        ToastUtil.toast(mContext, s);
    }
}
