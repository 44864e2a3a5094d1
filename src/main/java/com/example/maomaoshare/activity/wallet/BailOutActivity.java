/*
 * Shows the user's reserve-fund balances and lets them start one of two transfers. onCreate builds
 * the presenter and dialog, then posts a balance request with the stored token. The DataView
 * callback getData parses the reply into mBailOutBean and fills the three text views. Until that
 * parse succeeds, mBailOutBean is null and both transfer buttons do nothing. Each transfer opens a
 * child screen with request code 101, and a RESULT_OK reply closes this screen as well.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BailOutBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 * 備用金界面
 */
@MView(R.layout.activity_bailout)
public class BailOutActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_bailout_text)
    TextView mBailoutText; //分享备用金余额
    @Bind(R.id.m_bailout_btn1)
    Button mBailoutBtn1; //可直接转到余额账户
    @Bind(R.id.m_bailout_btn2)
    Button mBailoutBtn2; //备用金转出申请
    @Bind(R.id.m_bailout_layout)
    LinearLayout mBailoutLayout;

    //可变
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Parsed balance reply; it is null until the first successful getData and is read by the
     * button handlers.
     */
    private BailOutBean mBailOutBean = null;
    private Intent mIntent = null;
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        return mBailoutLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // initView must run first because it creates mDataPresenter, which initHttp uses.
        initView();
        initHttp();
    }

    /**
     * 初始化
     */
    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarTitle.setText("分享备用金");

        mDataPresenter = new DataPresenterImpl(this);

        mPwDialog = new PwDialog(this);
    }

    /**
     * 网络请求
     */
    private void initHttp() {
        mDataPresenter.loadDataPost(this, "https://wallet-service.example/mobile.php?s=/TakeCashLogtwo/apiturnout", RequestParams.getMmtoken(UserInfo.getMmtoken(mContext)), true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_bailout_btn1, R.id.m_bailout_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;

            case R.id.m_bailout_btn1:
                // Opens the balance transfer only when the bond amount parses above zero; for
                // example, a bond of "0.00" parses to 0.0 and the click is ignored.
                if (mBailOutBean != null && Float.parseFloat(mBailOutBean.getBond()) > 0){
                    mIntent = new Intent(this, BailOutYe.class);
                    startActivityForResult(mIntent, 101);
                }

                break;

            case R.id.m_bailout_btn2:
                if (mBailOutBean == null){
                    break;
                }
                // The apply screen opens only when the rss status is exactly "1" and rs is above
                // zero. Otherwise the server's rss message is shown in the dialog; for example,
                // status "0" shows that message even when rs is "20".
                if (mBailOutBean.getRss().getStatus().equals("1") && Float.parseFloat(mBailOutBean.getRs()) > 0){
                    mIntent = new Intent(this, BailOutSureActivity.class);
                    startActivityForResult(mIntent, 101);
                }else {
                    mPwDialog.mHint(mBailOutBean.getRss().getMsg());
                }

                break;
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void getData(String data, String tag) {
        try{
            // If parsing throws IOException, the texts are left unchanged and mBailOutBean keeps
            // its earlier value.
            mBailOutBean = JsonUtil.toObjectByJson(data, BailOutBean.class);

            mBailoutText.setText("分享备用金余额: " + mBailOutBean.getCoupon_bond());
            mBailoutBtn1.setText("可直接转到余额账户￥" + mBailOutBean.getBond());
            mBailoutBtn2.setText("备用金转出申请￥" + mBailOutBean.getRs());
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    @Override
    public void fail(CodeMsgBean info, String tag) {
        ToastUtil.toast(mContext, info.getMsg());
    }

    @Override
    public void error(String error, String tag) {
        ToastUtil.toast(mContext, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both child screens use code 101 and set RESULT_OK only after a successful request, so a
        // completed transfer takes the user past this screen too.
        if (requestCode == 101 && resultCode == RESULT_OK){
            finish();
        }
    }

}
