/*
 * Lets an approved applicant set the login password for one area. initView reads the area from the
 * intent's address extra and shows a sentence with a blue phrase; tapping the phrase reveals the
 * password form. The submit button posts both entries together with that area, and a success reply
 * shows a toast and opens AgentLoginActivity. Failures and errors only toast their message.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

/**
 * Description:审核结果
 */
@MView(R.layout.activity_ash_result)
public class AgentShResultActivity extends BaseActivity implements DataView
{
    /**
     * This field and the ones below are not private, so the view binder in this package can assign
     * them.
     */
    @Bind(R.id.m_actionbar_title)           TextView mActionbarTitle;
    @Bind(R.id.m_ash_result_alllayout)      LinearLayout mAshAlllayout;
    @Bind(R.id.m_ash_result_text)           TextView mTextView;
    //设置密码区域
    @Bind(R.id.m_ash_result_setting_layout) LinearLayout mAshResultSettingLayout;
    @Bind(R.id.m_ash_result_password)       EditText mAshResultPassword;
    @Bind(R.id.m_ash_result_next_pass)      EditText mAshResultNextPass;

    private SpannableStringBuilder mSpannableStringBuilder = null;

    private Context mContext = null;

    private DataPresenter mDataPresenter = null;

    /**
     * Replaced in initView by the address extra. getStringExtra returns null when the intent has
     * no such extra, and that null is then logged and sent.
     */
    private String mAddress = "";

    @Override
    public View getRootView()
    {
        return mAshAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView()
    {
        mActionbarTitle.setText("申请结果");
        mAddress = getIntent().getStringExtra("address");
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mSpannableStringBuilder = new SpannableStringBuilder(
                "恭喜，您的审核已经通过，请 设置登陆密码 已登陆区域代理模块。");
        // Both spans cover offsets 14 to 20, the six characters 设置登陆密码: one colors them blue and
        // the other makes them tappable.
        mSpannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.BLUE),
                14,
                20,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(
                new TextClick(),
                14,
                20,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(mSpannableStringBuilder);
        // LinkMovementMethod delivers taps to the ClickableSpan; without it, TextClick.onClick
        // never runs.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setHighlightColor
                (ContextCompat.getColor(this, R.color.color_00ffffff));
    }

    /**
     * Any success reply counts as the password being set, with no check of the URL or the body,
     * because this screen posts only one request. This screen stays open underneath the login
     * screen.
     */
    @Override
    public void getData(String json, String url)
    {
        ToastUtil.toast(mContext,"设置成功");
        startActivity(new Intent(this,AgentLoginActivity.class));
    }

    @Override
    public void fail(CodeMsgBean bean, String url)
    {
        ToastUtil.toast(mContext,bean.getMsg());
    }

    @Override
    public void error(String msg, String url)
    {
        ToastUtil.toast(mContext,msg);
    }

    @OnClick({R.id.m_actionbar_back,R.id.m_ash_result_btn})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_ash_result_btn:
                LogUtil.e("地区" + mAddress);
                // The request is posted only when both Util.mIsEmpty calls return true, and the
                // second call runs only after the first returns true.
                if (Util.mIsEmpty(this, mAshResultPassword, "密码不能为空")
                    && Util.mIsEmpty(this, mAshResultNextPass, "密码不能为空"))
                {
                    // The item-id argument is an empty string here, whereas AgentShActivity passes
                    // its row's id; the area comes from the intent.
                    mDataPresenter.loadDataPost(
                            this,
                            "https://api.example/mobile.php?s=/MoneyLogtwo/apiagentStatus",
                            RequestParams.agentSetPass(
                                    UserInfo.getMmtoken(mContext),
                                    "",
                                    Util.mGetText(mAshResultPassword),
                                    Util.mGetText(mAshResultNextPass),
                                    mAddress),
                            true);
                }
                break;
        }
    }

    private class TextClick extends ClickableSpan
    {
        /**
         * Only reveals the password form and never hides it, so later taps leave it visible.
         */
        @Override
        public void onClick(View view)
        {
            mAshResultSettingLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Left empty, which drops ClickableSpan's default link color and underline, so the phrase
         * shows only the blue from the ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds)
        {
        }
    }

    /**
     * No loading feedback is added here for the password request.
     */
    @Override
    public void showLoading(String msg)
    {

    }

    @Override
    public void hideLoading(String msg)
    {

    }
}
