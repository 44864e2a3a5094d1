/*
 * Shows the regional agent recruitment page and routes to the apply, login and AgentShActivity
 * screens. onCreate must call initView before initHttp, because initView creates the presenter
 * that initHttp uses to post the page request. The reply comes back through the DataView
 * callbacks. getData parses it into AgentHomeBean and spreads its fields over the bound text and
 * image views, while fail and error show a toast.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.AgentHomeBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/***
 * 商家代理
 */
@MView(R.layout.activity_ahome)
public class AgentHomeActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_ahome_scrollview)
    ScrollView mAhomeScrollview;
    @Bind(R.id.m_ahome_title1)
    TextView mAhomeTitle1;
    @Bind(R.id.m_ahome_content1)
    TextView mAhomeContent1;
    @Bind(R.id.m_ahome_title2)
    TextView mAhomeTitle2;
    @Bind(R.id.m_ahome_content3)
    TextView mAhomeContent3;
    @Bind(R.id.m_ahome_content4)
    TextView mAhomeContent4;
    @Bind(R.id.m_ahome_content5)
    TextView mAhomeContent5;
    @Bind(R.id.m_ahome_content6)
    TextView mAhomeContent6;
    @Bind(R.id.m_ahome_img1)
    ImageView mAhomeImg1;
    @Bind(R.id.m_ahome_content7)
    TextView mAhomeContent7;
    @Bind(R.id.m_ahome_img2)
    ImageView mAhomeImg2;

    private Context mContext = null;
    /**
     * Reused for the login and AgentShActivity launches; the register case builds its own intent
     * inline.
     */
    private Intent mIntent = null;
    private DataPresenter mDataPresenter = null;

    @Override
    public View getRootView() {
        return mAhomeScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();
    }

    private void initHttp() {
        // Posts with null parameters; the page content comes back in getData.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/MoneyLogtwo/apiagentis", null, true);
    }

    private void initView() {
        mActionbarTitle.setText("区域招商信息");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_ahome_register, R.id.m_ahome_login, R.id.m_ahome_zt})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; ids not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_ahome_register:
                startActivity(new Intent(this, AgentApplyActivity.class));
                break;
            case R.id.m_ahome_login:
                mIntent = new Intent(this, AgentLoginActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_ahome_zt:
                mIntent = new Intent(this, AgentShActivity.class);
                startActivity(mIntent);
                break;
        }

    }

    /**
     * Holds the last parsed page and is replaced on each successful reply.
     */
    private AgentHomeBean mAgentHomeBean = null;

    @Override
    public void getData(String result, String requestCode) {
        // Mapping: data1 goes to the first title; data2 and data3, joined by a newline, go to
        // content1; data4 and data6 to data8 go to content3 to content6; data9 to data11, joined
        // by newlines, go to content7; data12 and data13 are loaded into the two images.
        try {
            mAgentHomeBean = JsonUtil.toObjectByJson(result, AgentHomeBean.class);
            mAhomeTitle1.setText(mAgentHomeBean.getData1());
            mAhomeContent1.setText(
                    mAgentHomeBean.getData2() + "\n" +
                            mAgentHomeBean.getData3());

            mAhomeContent3.setText(mAgentHomeBean.getData4());
            mAhomeContent4.setText(mAgentHomeBean.getData6());
            mAhomeContent5.setText(mAgentHomeBean.getData7());
            mAhomeContent6.setText(mAgentHomeBean.getData8());
            ImageLoad.loadImgDefault(mContext, mAhomeImg1, mAgentHomeBean.getData12());
            mAhomeContent7.setText(mAgentHomeBean.getData9() + "\n" + mAgentHomeBean.getData10() + "\n" + mAgentHomeBean.getData11());
            ImageLoad.loadImgDefault(mContext, mAhomeImg2, mAgentHomeBean.getData13());
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showLoading(String requestCode) {
    }

    @Override
    public void hideLoading(String requestCode) {
    }

    @Override
    public void fail(CodeMsgBean mCodeMsgBean, String requestCode) {
        // Shows the message from the server's failure reply.
        ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String requestCode) {
        ToastUtil.toast(mContext, error);
    }
}
