/*
 * Shows an order's amount, lets the user pick one of five payment rows, and submits the payment.
 * onCreate reads the order id, money and user fields from the launching intent, wires the views,
 * then requests the wallet so getData can fill in the balances. A tap on a row clears the previous
 * radio and records the key in mPayType. The pay button hands that key to payType, which either
 * opens the password layout, starts an SDK payment or requests a WeChat order. Server replies come
 * back through getData and fail, and SDK results come back through payCallBack. mStatus and
 * isSelectorLayout keep the password layout and the row lock in step, and the back key and every
 * cancel path undo both.
 */
package com.example.maomaoshare.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BindingPhoneBean;
import com.example.bean.PayFinishBean;
import com.example.bean.WalletBean;
import com.example.bean.WxBean;
import com.example.bean.XytPayBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.BindingPhoneActivity;
import com.example.maomaoshare.activity.setting.ForgetPassActivity;
import com.example.maomaoshare.activity.setting.SetPassActivity;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.payutil.payutil.PayCallBack;
import com.example.utils.payutil.payutil.PayUtil;
import com.example.utils.payutil.wxapi.WxPayClass;
import com.example.utils.pw.PwDialog;
import com.example.utils.pwdinput.PasswordView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

/**
 * 支付订单
 */
@MView(R.layout.activity_pay_order)
public class PayOrderActivity extends BaseActivity implements DataView, PayCallBack {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_pay_order_zfb_radio)
    RadioButton mPayOrderZfbRadio;
    @Bind(R.id.m_pay_order_zfb_relative)
    RelativeLayout mPayOrderZfbRelative;
    @Bind(R.id.m_pay_order_wx_radio)
    RadioButton mPayOrderWxRadio;
    @Bind(R.id.m_pay_order_wx_relative)
    RelativeLayout mPayOrderWxRelative;
    @Bind(R.id.m_pay_order_xyf_radio)
    RadioButton mPayOrderXyfRadio;
    @Bind(R.id.m_pay_order_xyf_relative)
    RelativeLayout mPayOrderXyfRelative;
    @Bind(R.id.m_pay_order_ye_money)
    TextView mPayOrderYeMoney;
    @Bind(R.id.m_pay_order_ye_radio)
    RadioButton mPayOrderYeRadio;
    @Bind(R.id.m_pay_order_ye_relative)
    RelativeLayout mPayOrderYeRelative;
    @Bind(R.id.m_pay_order_fh_money)
    TextView mPayOrderFhMoney;
    @Bind(R.id.m_pay_order_fh_radio)
    RadioButton mPayOrderFhRadio;
    @Bind(R.id.m_pay_order_sr_money)
    TextView mPayOrderSrMoney;
    @Bind(R.id.m_pay_order_sr_radio)
    RadioButton mPayOrderSrRadio;
    @Bind(R.id.m_pay_order_sr_relative)
    RelativeLayout mPayOrderSrRelative;
    @Bind(R.id.m_pay_order_pay_money)
    TextView mPayOrderPayMoney;
    @Bind(R.id.m_pay_order_pwd_view)
    PasswordView mPayOrderPwdView;
    @Bind(R.id.m_pay_order_pwd_layout)
    RelativeLayout mPayOrderPwdLayout;
    @Bind(R.id.m_pay_order_all_money)
    TextView mPayOrderAllMoney;
    @Bind(R.id.m_pay_order_all_relative)
    RelativeLayout mPayOrderAllRelative;
    private Context mContext = null;
    /**
     * Created in initView. Every request goes through it and is answered through this class's
     * getData, fail or error.
     */
    private DataPresenter mDataPresenter = null;
    // 获取电子钱包信息
    private WalletBean mWalletBean = null;
    private String mNotifyUrl = "http://shop.example/mobile.php?s=/Admin/index.php?s=/Payment/callback/id/";
    private String mOrderMessage = "支付范例";
    // 商品描述
    private String mOrderBody = "支付范例";
    private String mOrder_id = "";
    /**
     * The amount taken from the "money" extra. It is shown on screen, sent with each payment
     * request and passed on to PayFinishActivity.
     */
    private String mMoney = "";
    private String mNickName = "";
    private String mUsername;
    private String mUserid;
    // 支付方式
    private String mPayType = "app";
    // 中文支付方式
    private String MPAYTYPE = "微信支付";
    private PayFinishBean mPayFinishBean = null;
    private XytPayBean mXytPayBean = null;
    private Intent mIntent = null;
    private PwDialog mPwDialog = null;
    /**
     * True only while the password layout is open for the "money" or "coupon_money2" option.
     * onKeyDown uses it to decide whether back closes that layout or finishes the screen.
     */
    private boolean mStatus = false;
    private BindingPhoneBean mBindingPhoneBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with ManagerUtils lets its exit() close this screen after a WeChat success.
        // onDestroy removes the entry again.
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        // initView must run first, because it creates mDataPresenter, which initHttp uses straight
        // away.
        initView();
        initHttp();
    }

    @Override
    public View getRootView() {
        return mPayOrderAllRelative;
    }

    private void initView() {
        mActionbarTitle.setText("支付订单");
        mPayOrderPwdLayout.setClickable(false);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // Missing extras come back null. For "money" the text set below would then show the word
        // null before 元.
        mOrder_id = getIntent().getStringExtra("order_id");
        mMoney = getIntent().getStringExtra("money");
        mNickName = getIntent().getStringExtra("name");
        mUsername = getIntent().getStringExtra("username");
        mUserid = getIntent().getStringExtra("userid");
        mPayOrderPayMoney.setText(mMoney + "元");
        // 微信支付选中
        mPayOrderWxRadio.setChecked(true);

        mPwDialog = new PwDialog(PayOrderActivity.this);
        mDataPresenter = new DataPresenterImpl(this);
        // 密码输入完成回调
        mPayOrderPwdView.setOnPasswordListener(new PasswordView.OnPasswordListener() {
            @Override
            public void inputFinish() {
                // 验证支付
                toOtherOrder();
            }

            @Override
            public void cancle() {
                mStatus = false;
                mPayOrderPwdView.clearStrPassword();
                mPayOrderPwdLayout.setVisibility(View.GONE);
                isSelectorLayout(true);
            }
        });
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading(String s) {

    }

    private void initHttp() {
        // 获取账户
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Indextwo/apipurse", RequestParams.getWallet(UserInfo.getMmtoken(mContext)), true);
    }

    @Override
    public void getData(String data, String path) {
        try {
            // Each case string must equal the URL the request was posted to, character for
            // character. A reply for any other path is ignored.
            switch (path) {
                // 获取电子钱包
                case "https://shop.example/mobile.php?s=/Indextwo/apipurse":
                    mWalletBean = JsonUtil.toObjectByJson(data, WalletBean.class);
                    // 赋值
                    setText();
                    break;
                // 通用支付接口
                // 电子钱包
                case "https://shop.example/mobile.php?s=/PayOrdertwo/apiconfirm":
                    // Only the two password-confirmed options move on to PayFinishActivity here. A
                    // confirm reply for any other mPayType falls through with no navigation.
                    if (mPayType.equals("money")) {
                        mPayFinishBean = JsonUtil.toObjectByJson(data, PayFinishBean.class);
                        mIntent = new Intent(mContext, PayFinishActivity.class);
                        mIntent.putExtra("name", mNickName);
                        mIntent.putExtra("id", mOrder_id);
                        mIntent.putExtra("money", mMoney);
                        mIntent.putExtra("type", MPAYTYPE);
                        startActivity(mIntent);
                        finish();
                    } else if (mPayType.equals("coupon_money2")) {
                        mPayFinishBean = JsonUtil.toObjectByJson(data, PayFinishBean.class);
                        mIntent = new Intent(mContext, PayFinishActivity.class);
                        mIntent.putExtra("name", mNickName);
                        mIntent.putExtra("id", mOrder_id);
                        mIntent.putExtra("money", mMoney);
                        mIntent.putExtra("type", MPAYTYPE);
                        startActivity(mIntent);
                        finish();
                    }
                    break;
                case "https://shop.example/mobile.php?s=/PayOrdertwo/apiwxappconfirm":
                    // Passing this activity as the callback makes the WeChat result arrive in
                    // payCallBack.
                    WxBean mWxBean = JsonUtil.toObjectByJson(data, WxBean.class);
                    WxPayClass.getInstance().mWxPay(mContext, mWxBean, PayOrderActivity.this);
                    break;
                // This reply follows the phone check started from the code 1002 dialog. A success
                // carries the bound mobile number, and ForgetPassActivity receives it as "mobile".
                case "https://shop.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile":
                    mBindingPhoneBean = JsonUtil.toObjectByJson(data, BindingPhoneBean.class);
                    mIntent = new Intent(this, ForgetPassActivity.class);
                    mIntent.putExtra("mobile", mBindingPhoneBean.getMobile());
                    startActivity(mIntent);
                    break;
            }
        } catch (IOException e) {
            e.fillInStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // 通用支付接口
        if ("https://shop.example/mobile.php?s=/PayOrdertwo/apiconfirm".equals(url)) {
            // 判断余额或赠送
            if (mPayType.equals("money") || mPayType.equals("coupon_money2")) {
                if (codeMsgBean.getCode().equals("1001")) {
                    mPwDialog.mShowSetting(codeMsgBean.getMsg(), "设置密码");
                    // 点击
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // Closes the password layout before opening SetPassActivity. Returning
                            // to this screen then starts from the row choice again.
                            mStatus = false;
                            mPayOrderPwdView.clearStrPassword();
                            mPayOrderPwdLayout.setVisibility(View.GONE);
                            isSelectorLayout(true);
                            mIntent = new Intent(PayOrderActivity.this, SetPassActivity.class);
                            mIntent.putExtra("type", false);
                            startActivity(mIntent);
                        }

                        @Override
                        public void onCancle() {
                            mStatus = false;
                            mPayOrderPwdView.clearStrPassword();
                            mPayOrderPwdLayout.setVisibility(View.GONE);
                            isSelectorLayout(true);
                        }
                    });
                } else if (codeMsgBean.getCode().equals("1002")) {
                    mPwDialog.mShowQuit(codeMsgBean.getMsg(), "重新输入", "忘记密码");
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            mStatus = false;
                            mPayOrderPwdView.clearStrPassword();
                            mPayOrderPwdLayout.setVisibility(View.GONE);
                            isSelectorLayout(true);
                            // The phone-check reply goes to getData's mobile case on success or to
                            // this method's second branch on failure.
                            mDataPresenter.loadDataPost(PayOrderActivity.this, "https://shop.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                        }

                        @Override
                        public void onCancle() {
                            // Only the digits are cleared. The layout stays open and mStatus stays
                            // true, so the user can type the password again straight away.
                            mPayOrderPwdView.clearStrPassword();
                        }
                    });
                } else {
                    // 提示信息
                    ToastUtil.toast(mContext, codeMsgBean.getMsg());
                }
            }
        } else if ("https://shop.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile".equals(url)) {
            mPwDialog.mShowQuit("您还没有绑定过手机号码，请先绑定手机号码!", "取消", "确定");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    mIntent = new Intent(PayOrderActivity.this, BindingPhoneActivity.class);
                    startActivity(mIntent);
                }

                @Override
                public void onCancle() {

                }
            });
        } else {
            // 提示信息
            ToastUtil.toast(mContext, codeMsgBean.getMsg());
        }
    }

    @Override
    public void error(String s, String s1) {
        // Only the first argument is shown as a toast.
        ToastUtil.toast(mContext, s);
    }

    private void setText() {
        // Balances come from the parsed wallet data, while the total shows the order amount from
        // the intent. mPayOrderFhMoney is not filled here.
        mPayOrderYeMoney.setText(mWalletBean.getData().getMoney());
        mPayOrderSrMoney.setText("￥" + mWalletBean.getData().getCoupon_money2());
        mPayOrderAllMoney.setText("￥" + mMoney);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_pay_order_ye_relative, R.id.m_pay_order_xyf_relative, R.id.m_pay_order_sr_relative, R.id.m_pay_order_zfb_relative, R.id.m_pay_order_wx_relative, R.id.m_pay_order_topay_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            // 余额支付
            case R.id.m_pay_order_ye_relative:
                // The previous radio has to be cleared by hand, otherwise two options would show
                // as checked at once.
                isSelector();
                // 支付方式
                mPayType = "money";
                mPayOrderYeRadio.setChecked(true);
                break;
            // 信用付
            case R.id.m_pay_order_xyf_relative:
                isSelector();
                // 支付方式
                mPayType = "APIJYTpay";
                mPayOrderXyfRadio.setChecked(true);
                break;
            // 支付宝
            case R.id.m_pay_order_zfb_relative:
                isSelector();
                // 支付方式
                mPayType = "ZFB";
                mPayOrderZfbRadio.setChecked(true);
                break;
            // 微信支付
            case R.id.m_pay_order_wx_relative:
                isSelector();
                // 支付方式
                mPayType = "app";
                mPayOrderWxRadio.setChecked(true);
                break;
            // 赠送金额
            case R.id.m_pay_order_sr_relative:
                isSelector();
                // 支付方式
                mPayType = "coupon_money2";
                mPayOrderSrRadio.setChecked(true);
                break;
            // 立即支付
            case R.id.m_pay_order_topay_btn:
                // 判断支付方式
                payType(mPayType);
                break;
        }
    }

    /**
     * 判断单选框
     */
    private void isSelector() {
        // The else-if chain clears only the first checked radio it finds, so it relies on at most
        // one being checked. mPayOrderFhRadio is not part of this chain.
        if (mPayOrderYeRadio.isChecked()) {
            mPayOrderYeRadio.setChecked(false);
        } else if (mPayOrderXyfRadio.isChecked()) {
            mPayOrderXyfRadio.setChecked(false);
        } else if (mPayOrderZfbRadio.isChecked()) {
            mPayOrderZfbRadio.setChecked(false);
        } else if (mPayOrderWxRadio.isChecked()) {
            mPayOrderWxRadio.setChecked(false);
        } else if (mPayOrderSrRadio.isChecked()) {
            mPayOrderSrRadio.setChecked(false);
        }
    }

    private void isSelectorLayout(boolean b) {
        // Passing false makes all five rows unclickable while a payment is in progress. Cancel,
        // back and the failure results of payCallBack pass true to allow a new choice.
        if (b) {
            mPayOrderYeRelative.setClickable(true);
            mPayOrderXyfRelative.setClickable(true);
            mPayOrderZfbRelative.setClickable(true);
            mPayOrderWxRelative.setClickable(true);
            mPayOrderSrRelative.setClickable(true);
        } else {
            mPayOrderYeRelative.setClickable(false);
            mPayOrderXyfRelative.setClickable(false);
            mPayOrderZfbRelative.setClickable(false);
            mPayOrderWxRelative.setClickable(false);
            mPayOrderSrRelative.setClickable(false);
        }
    }

    /**
     * 其他方式支付
     */
    private void toOtherOrder() {
        // 支付
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/PayOrdertwo/apiconfirm", RequestParams.getXytTopay(UserInfo.getMmtoken(mContext), mMoney, mOrder_id, mPayType, mPayOrderPwdView.getStrPassword()), true);
    }

    @Override
    public void payCallBack(int i) {
        // The result codes follow the comments below: 0 success, 1 failure, 2 cancelled, 3
        // pending. For example, a code of 2 shows the cancel toast and unlocks the rows, while the
        // current mPayType is kept. A success with the "app" type calls ManagerUtils' exit()
        // instead of opening PayFinishActivity.
        switch (i) {
            case 0:
                // 支付成功
                if (mPayType == "app") {
                    ManagerUtils.getInstance().exit();
                } else {
                    mIntent = new Intent(mContext, PayFinishActivity.class);
                    mIntent.putExtra("name", mNickName);
                    mIntent.putExtra("id", mOrder_id);
                    mIntent.putExtra("money", mMoney);
                    mIntent.putExtra("type", MPAYTYPE);
                    startActivity(mIntent);
                    finish();
                }
                break;
            case 1:
                // 支付失败
                ToastUtil.toast(mContext, "支付失败");
                isSelectorLayout(true);
                break;
            case 2:
                // 取消支付
                ToastUtil.toast(mContext, "您已取消支付");
                isSelectorLayout(true);
                break;
            case 3:
                // 支付结果等待中
                ToastUtil.toast(mContext, "支付结果等待中请查询商户订单状态");
                isSelectorLayout(true);
                break;
        }
    }

    private void payType(String payType) {
        // Sets the label for the chosen option and starts its flow. For example, after a tap on
        // the sr row, mPayType is "coupon_money2": mStatus becomes true, the password layout
        // appears and the rows lock. Finishing the password then fires inputFinish, which calls
        // toOtherOrder.
        switch (payType) {
            // 余额支付
            case "money":
                mStatus = true;
                MPAYTYPE = "余额支付";
                // 显示输入密码布局
                mPayOrderPwdLayout.setVisibility(View.VISIBLE);
                isSelectorLayout(false);
                break;
            // 金运通支付
            case "APIJYTpay":
                MPAYTYPE = "金运通支付";
                isSelectorLayout(false);
                break;
            // 支付宝
            case "ZFB":
                MPAYTYPE = "支付宝支付";
                // Locked before starting, since a failure can call payCallBack at once to unlock.
                isSelectorLayout(false);
                // The current mPayType "ZFB" is passed as the pay type, and this activity is
                // passed as the PayCallBack that receives the result.
                PayUtil.getInstance().startPay(mPayType, this, null, PayOrderActivity.this, "http://www.weixin.qq.com/wxpay/pay.php", mMoney, "测试", "222");
                break;
            // 微信
            case "app":
                MPAYTYPE = "微信支付";
                // The rows are not locked in this case. The order reply arrives in getData, which
                // hands it to WxPayClass.
                mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/PayOrdertwo/apiwxappconfirm", RequestParams.wxPay(mUsername, mUserid, UserInfo.getMmtoken(mContext), mMoney, mOrder_id, "APIwxapppay"), true);
                break;
            // 分红支付
            case "coupon_money2":
                mStatus = true;
                MPAYTYPE = "分红支付";
                // 显示输入密码布局
                mPayOrderPwdLayout.setVisibility(View.VISIBLE);
                isSelectorLayout(false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mStatus) {
                mStatus = false;
                mPayOrderPwdView.clearStrPassword();
                mPayOrderPwdLayout.setVisibility(View.GONE);
                isSelectorLayout(true);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from ManagerUtils by its local class name, undoing the registration
        // made in onCreate.
        ManagerUtils.getInstance().destroy(this.getLocalClassName());
    }
}
