/*
 * Lets a user turn two message options on or off and save them. initView loads both as "1"/"0"
 * strings from UserInfo, shows them on the two switches, and from then on keeps the strings in
 * step with the switches. Pressing finish posts both values, and only a successful reply writes
 * them back to UserInfo and closes the screen. A failure or error leaves the stored values
 * untouched and the screen open.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UISwitchButton;
import com.example.utils.UserInfo;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_setmessage)
public class SetMessageActivity extends BaseActivity implements DataView {
    private Context mContext = null;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_setmessage_yybutton)
    UISwitchButton mSetmessageYybutton;
    @Bind(R.id.m_setmessage_fxbutton)
    UISwitchButton mSetmessageFxbutton;
    @Bind(R.id.m_setmessage_alllayout)
    LinearLayout mSetmessageAlllayout;
    @Bind(R.id.m_actionbar_finish)
    TextView mActionbarFinish;
    private DataPresenter mDataPresenter = null;
    /**
     * Hold "1" for on and "0" for off; these strings are what gets posted and saved, not the
     * switch states themselves.
     */
    private String mVoice="1";
    private String mPush="1";

    @Override
    public View getRootView() {
        return mSetmessageAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    /*
        初始化
     */
    private void initView() {
        mActionbarTitle.setText("消息设置");
        mActionbarFinish.setVisibility(View.VISIBLE);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mVoice = UserInfo.getVoice(mContext);
        mPush = UserInfo.getPush(mContext);
        // Only "0" unchecks a switch; any other stored value leaves the switch in its layout
        // state.
        if (mVoice.equals("0")) {
            mSetmessageYybutton.setChecked(false);
        }
        if (mPush.equals("0")) {
            mSetmessageFxbutton.setChecked(false);
        }

        // Listeners are attached after the initial setChecked calls, so loading the stored state
        // doesn't run them; from here on, each toggle overwrites the matching string.
        mSetmessageYybutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {//开
                            mVoice = "1";
                        } else {//关
                            mVoice = "0";
                        }
                    }
                }
        );

        mSetmessageFxbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {//开
                            mPush = "1";
                        } else {//关
                            mPush = "0";
                        }
                    }
                }
        );
    }

    /*
        点击事件
     */
    @OnClick({R.id.m_actionbar_back,
            R.id.m_actionbar_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_actionbar_finish:
                // Sends the current strings with the token; nothing is persisted until the reply
                // arrives, so backing out first discards the changes.
                mDataPresenter.loadDataPost(this, "https://shop-api.example/mobile.php?s=/Indextwo/apisetuppush",
                        RequestParams.setMessage(UserInfo.getMmtoken(mContext),
                                mVoice, mPush), true);
                break;
        }
    }

    @Override
    public void getData(String result, String method) {
        ToastUtil.toast(mContext, "设置成功");
        UserInfo.setVoice(mContext, mVoice);
        UserInfo.setPush(mContext, mPush);
        finish();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String method) {
        // A server rejection and an error show the same message; the chosen switch positions
        // remain, so the user can press finish again.
        ToastUtil.toast(mContext, "设置失败");
    }

    @Override
    public void error(String error, String method) {
        ToastUtil.toast(mContext, "设置失败");
    }

    @Override
    public void showLoading(String method) {
    }

    @Override
    public void hideLoading(String method) {

    }
}
