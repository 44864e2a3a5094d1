/*
 * Runs the WeChat withdrawal screen. onCreate builds the presenter and amount watcher, then posts
 * a balance request; the presenter reports every response through getData, which tells requests
 * apart by their URL string. The balance response fills the balance and withdrawable fields via
 * setText. Submit checks the amount range and that a balance has arrived and exceeds 20, then
 * posts the withdrawal. Its success opens TxFinishActivity with the entered amount and closes this
 * screen.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.WalletBean;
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

/**
 * Describe: 微信提现
 *****************************************************************
 */
@MView(R.layout.activity_wxtx)
public class WxtxActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_wxtx_balance)
    TextView mWxtxBalance;
    @Bind(R.id.m_wxtx_ke_balance)
    TextView mWxtxKeBalance;
    @Bind(R.id.m_wxtx_sj_money)
    TextView mWxtxSjMoney;
    @Bind(R.id.m_wxtx_money)
    EditText mWxtxMoney;
    @Bind(R.id.m_wxtx_beizhu)
    EditText mWxtxBeizhu;
    @Bind(R.id.m_wxtx_all_linear)
    LinearLayout mWxtxAllLinear;
    @Bind(R.id.m_wxtx_all_scroll)
    ScrollView mScrollView;

    /**
     * 钱包数据
     */
    private WalletBean mWalletBean = null;
    /**
     * Created in initView; every request and its callback (getData, fail, error) goes through it.
     */
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    /**
     * Fee subtracted from the typed amount to get the received amount; the watcher sets it to 1
     * each time it runs.
     */
    private float mMoney;
    /**
     * Modal used for the submit validation messages instead of a toast.
     */
    private PwDialog mPwDialog=null;

    /**
     * Gives BaseActivity the bound scroll view as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run first: initHttp calls mDataPresenter, which initView creates.
        initView();
        initHttp();
    }

    /**
     * 初始化
     */
    private void initView() {
        mActionbarTitle.setText("微信提现");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog=new PwDialog(this);
        mDataPresenter = new DataPresenterImpl(this);
        /**
         * 监听提现金额
         */
        mWxtxMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Text that is empty or a lone "." is skipped, leaving the previous received amount on
            // screen. Otherwise, typing 50 shows 49.0 and typing 0.5 shows -0.5, since no lower
            // bound is applied here.
            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString()) && !".".equals(s.toString())) {
                    float v = Float.parseFloat(s.toString());
                    mMoney = (float) 1;
                    /**
                     * 实际到账金额 = 提现金额 - 1
                     */
                    mWxtxSjMoney.setText("" + (v - mMoney));
                }
            }
        });
    }

    /**
     * 请求网络数据
     */
    private void initHttp() {
        /**
         * 网络请求当前账户余额
         */
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Indextwo/apipurse", RequestParams.getWallet(UserInfo.getMmtoken(mContext)), true);
    }

    /**
     * Reached only for successful responses, with url identifying the request. A URL matching
     * neither case is ignored. IOException comes from JSON parsing and is swallowed, so a bad
     * balance reply leaves mWalletBean null and submit stays inert.
     */
    @Override
    public void getData(String json, String url) {
        try {
            switch (url) {
                case "https://app.example/mobile.php?s=/Indextwo/apipurse":
                    /**
                     * 获取账户余额
                     */
                    mWalletBean = JsonUtil.toObjectByJson(json, WalletBean.class);
                    setText();
                    break;
                case "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiinsert":
                    /**
                     * 点击确定提交提现
                     */
                    Intent intent = new Intent(this, TxFinishActivity.class);
                    // The amount is reread from the input when the response arrives, so it is
                    // whatever text the field holds at that moment.
                    intent.putExtra("price", Util.mGetText(mWxtxMoney));
                    startActivity(intent);
                    // Closing this screen means going back from the finish screen does not return
                    // to the withdrawal form.
                    finish();
                    break;
            }
        } catch (IOException e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    /**
     * Server-reported failure: only its message is toasted, and the form stays as it was.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    /**
     * Transport or other error: the error text is toasted as given.
     */
    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext, error);
    }


    /**
     * 设置值
     */
    private void setText() {
        // Shows the raw balance text. Withdrawable is balance minus 20, clamped to "0" when
        // negative. A balance of "35.5" gives 15.5, which is passed as "15.5" to Util.offLing for
        // display. A balance of "12" shows "0".
        mWxtxBalance.setText(mWalletBean.getData().getMoney());
        double money = Double.valueOf(mWalletBean.getData().getMoney()) - 20.0;
        String kx;
        if (money < 0) {
            kx = "0";
        } else {
            kx = Util.offLing(Double.valueOf(mWalletBean.getData().getMoney()) - 20.0 + "");
        }
        mWxtxKeBalance.setText(kx);
    }

    /**
     * Entry point for the three views wired in the binder. The submit branch continues only when
     * Util.mIsEmpty returns true for the amount field; the given text is its message for the empty
     * case.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_wxtx_submit, R.id.m_wxtx_tx_jl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                /**
                 * 返回键
                 */
                finish();
                break;
            case R.id.m_wxtx_submit:
                /**
                 * 点击确定提现
                 */
                if (Util.mIsEmpty(this, mWxtxMoney, "提现金额不能为空")) {
                    // The allowed range is 2 to 2000 inclusive. Entering 1.99 or 2000.01 (or a
                    // bare ".") shows the dialog and nothing is posted.
                    double money;
                    try {
                        money = Double.valueOf(Util.mGetText(mWxtxMoney));
                    } catch (NumberFormatException e) {
                        mPwDialog.mShowScan("提现不得大于2000元 或 小于2元，请重新输入！");
                        return;
                    }
                    if (money<2.0||money>2000.0){
                        mPwDialog.mShowScan("提现不得大于2000元 或 小于2元，请重新输入！");
                        return;
                    }
                    // Reads the balance text set by setText, so it reflects the last apipurse
                    // response; before that response arrives the tap does nothing. A balance of
                    // 20 or less blocks any withdrawal.
                    if (mWalletBean == null) {
                        return;
                    }
                    if (Double.valueOf(Util.mGetText(mWxtxBalance)) <= 20.0) {
                        mPwDialog.mShowScan("账户金额20元内(含20元)只可消费，不可提现!");
                        return;
                    }
                    // The amount is sent as the raw input text with the user token. Nothing
                    // disables the button while the request is pending.
                    mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiinsert", RequestParams.getTxWx(UserInfo.getMmtoken(mContext), Util.mGetText(mWxtxMoney)), true);
                }
                break;
            case R.id.m_wxtx_tx_jl:
                startActivity(new Intent(this, TxRecordActivity.class));
                break;
        }

    }

}
