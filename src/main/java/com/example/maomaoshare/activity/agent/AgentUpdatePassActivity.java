/*
 * Screen for changing a regional agent's password. It shows the agent region passed in the intent,
 * collects the old password and the new one twice, and posts them with the saved login token and
 * the agent id through a DataPresenter. The presenter reports back through the DataView methods
 * here: success shows a toast and closes the screen, while failure or error only shows a toast and
 * leaves the form open for another try.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_upass)
public class AgentUpdatePassActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_upass_address)
    TextView mUpassAddress;
    @Bind(R.id.m_upass_old_pass)
    EditText mUpassOldPass;
    @Bind(R.id.m_upass_new_pass)
    EditText mUpassNewPass;
    @Bind(R.id.m_upass_new_next_pass)
    EditText mUpassNewNextPass;
    @Bind(R.id.m_upass_alllayout)
    RelativeLayout mUpassAlllayout;

    private Context mContext=null;
    private DataPresenter mDataPresenter=null;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned before initView because every result callback shows its toast
        // through it.
        mContext=this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("区域代理修改密码");
        // getStringExtra gives null for a missing extra, and string concatenation then shows the
        // label as the prefix followed by the text null.
        mUpassAddress.setText("代理区域："+getIntent().getStringExtra("address"));
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // mId is sent unchanged with every submit, and is null when the intent carries no id
        // extra.
        mId=getIntent().getStringExtra("id");
        mDataPresenter=new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_upass_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_upass_btn:
                // The three password fields are read at tap time and sent as typed, together with
                // the token and mId, so text edited after a failed attempt is picked up on the
                // next tap.
                mDataPresenter.loadDataPost(this, "https://mobile-shop.example/mobile.php?s=MoneyLogtwo/apiagentshezhi",
                        RequestParams.agentUpdatePass(UserInfo.getMmtoken(mContext), mId,
                                Util.mGetText(mUpassOldPass), Util.mGetText(mUpassNewPass), Util.mGetText(mUpassNewNextPass)), true);
                break;
        }
    }

    @Override
    public void getData(String result, String where) {
        // Any successful response closes the screen whatever where holds, since this screen issues
        // only this one request.
        ToastUtil.toast(mContext,"修改成功");
        finish();
    }

    @Override
    public void showLoading(String where) {

    }

    @Override
    public void hideLoading(String where) {

    }

    @Override
    public void fail(CodeMsgBean bean, String where) {
        ToastUtil.toast(mContext,bean.getMsg());
    }

    @Override
    public void error(String error, String where) {
        ToastUtil.toast(mContext,error);
    }

    @Override
    public View getRootView() {
        return mUpassAlllayout;
    }
}
