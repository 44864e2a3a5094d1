/*
 * Shows the user's wallet balances and routes the taps on the wallet screen's buttons. onCreate
 * sets up the title, the dialog, the status bar color and a DataPresenterImpl, then posts the
 * apipurse request. Replies come back through the DataView callbacks: getData dispatches on the
 * request url, parsing apipurse into WalletBean for setText and apiapproveinfo into RealNameBean,
 * which decides between opening a bank screen and showing a verification dialog. onClick either
 * starts another activity, toggles a panel or posts a request whose reply arrives later in getData
 * or fail. The fields mType, mIntent and mUrl are shared between onClick and these callbacks, so a
 * callback acts on whatever the last click stored.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.bean.WalletBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.BindingPhoneActivity;
import com.example.maomaoshare.activity.setting.RealNameActivity;
import com.example.maomaoshare.activity.small.PublicWebViewActivity;
import com.example.maomaoshare.activity.stock.JfActivity;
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
 * The layout id appears only in this annotation; no setContentView call appears in this class, yet
 * initView uses the bound views right after super.onCreate.
 */
@MView(R.layout.activity_wallet)
public class WalletActivity extends BaseActivity implements DataView{

    /**
     * These fields are assigned by WalletActivity$$ViewBinder and must stay non-private so it can
     * reach them.
     */
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_wallet_account)
    TextView mWalletAccount;
    @Bind(R.id.m_wallet_kysr)
    TextView mWalletCoupon;
    @Bind(R.id.m_wallet_share)
    TextView mWalletShare;
    @Bind(R.id.m_wallet_mmq)
    TextView mWalletMmq;
    @Bind(R.id.m_wallet_all_linear)
    LinearLayout mWalletAllLinear;
    @Bind(R.id.m_wallet_txtwo_linear)
    LinearLayout mWalletTxtwoLinear;
    @Bind(R.id.m_wallet_tixian_img)
    ImageView mWalletTixianImg;
    @Bind(R.id.m_wallet_fxbzj)
    TextView mWalletFxbzj;
    @Bind(R.id.m_wallet_bzjtixian_img)
    ImageView mWalletBzjtixianImg;
    @Bind(R.id.m_wallet_bzjtwo_linear)
    LinearLayout mWalletBzjtwoLinear;
    private Context mContext = null;
    private WalletBean mWalletBean = null;
    private DataPresenter mDataPresenter = null;
    /**
     * mBoolean1 is true while the m_wallet_txtwo_linear panel is hidden; mType records which
     * button started the apiapproveinfo request, true for m_wallet_yinhangka and false for
     * m_wallet_yhktx.
     */
    private boolean mBoolean1 = true, mBoolean2 = true, mType;
    private PwDialog mPwDialog = null;
    /**
     * mIntent is overwritten by every navigation and by the dialog listeners, so it only holds the
     * most recent intent.
     */
    private Intent mIntent = null;
    private RealNameBean mRealNameBean = null;
    /**
     * mUrl holds the last page address built in onClick, with the token appended as a path
     * segment.
     */
    private String mUrl = "";

    /**
     * Hands the outermost LinearLayout of the wallet layout to BaseActivity through this override.
     */
    @Override
    public View getRootView() {
        return mWalletAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run first, because it creates mDataPresenter, which initHttp uses at once.
        initView();
        initHttp();

    }

    //*********************************************initView***********************************************************

    private void initView(){
        mActionbarTitle.setText("我的账户");
        mPwDialog = new PwDialog(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The presenter gets this activity as its DataView, so its replies come back to getData,
        // fail, error and the empty loading hooks.
        mDataPresenter = new DataPresenterImpl(this);
    }

    //*********************************************initHttp***********************************************************

    private void initHttp(){
        // This url string is also the dispatch key in getData, so it must match that case label
        // character for character; a successful reply fills the balances through setText.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Indextwo/apipurse", RequestParams.getWallet(UserInfo.getMmtoken(mContext)), true);
    }

    //**************************************************onClick*******************************************************

    @OnClick({R.id.m_actionbar_back, R.id.m_wallet_gufen, R.id.m_wallet_chongzhi, R.id.m_wallet_share_linear, R.id.m_wallet_caiwu, R.id.m_wallet_mmq_linear, R.id.m_wallet_jifen,
    R.id.m_wallet_yhktx, R.id.m_wallet_kysr_linear, R.id.m_wallet_zhcz, R.id.m_wallet_tx, R.id.m_wallet_wxtx, R.id.m_wallet_hfcz, R.id.m_wallet_wdyhq, R.id.m_wallet_account_linear,
    R.id.m_wallet_yinhangka, R.id.m_wallet_zhjl, R.id.m_wallet_tixian, R.id.m_wallet_fxbzj_linear})
    public void onClick(View v){
        // Each case is keyed on the id of a view forwarded by the binder; an id that is bound
        // there but has no case here does nothing.
        switch (v.getId()){
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_wallet_account_linear:
                mIntent = new Intent(this, AccountDetailActivity.class);
                // The account row sends an empty type extra, while m_wallet_caiwu sends all_money;
                // both open AccountDetailActivity.
                mIntent.putExtra("type", "");
                startActivity(mIntent);
                break;
            case R.id.m_wallet_caiwu:
                mIntent = new Intent(this, AccountDetailActivity.class);
                mIntent.putExtra("type", "all_money");
                startActivity(mIntent);
                break;
            case R.id.m_wallet_chongzhi:
                ToastUtil.toast(mContext, "程序猿正在努力开发中...");
                break;
            // The account_type extras line up with setText: m_wallet_kysr shows coupon_money2,
            // m_wallet_share shows coupon_money and m_wallet_mmq shows coupon_money3, so each row
            // opens the detail for the figure it displays.
            case R.id.m_wallet_kysr_linear:
                mIntent = new Intent(this, ShareDetailActivity.class);
                mIntent.putExtra("account_type", "coupon_money2");
                startActivity(mIntent);
                break;
            case R.id.m_wallet_mmq_linear:
                mIntent = new Intent(this, ShareDetailActivity.class);
                mIntent.putExtra("account_type", "coupon_money3");
                startActivity(mIntent);
                break;
            case R.id.m_wallet_share_linear:
                mIntent = new Intent(this, ShareDetailActivity.class);
                mIntent.putExtra("account_type", "coupon_money");
                startActivity(mIntent);
                break;
            case R.id.m_wallet_tixian:          //提现
                // Util.initFanZhaun gets mBoolean1 before it flips, along with 90f; starting from
                // true, the first tap passes true, shows the panel and sets false, and the second
                // tap passes false and hides it again.
                Util.initFanZhaun(mWalletTixianImg, mBoolean1, 90f);
                if(mBoolean1){
                    mBoolean1 = false;
                    mWalletTxtwoLinear.setVisibility(View.VISIBLE);
                }else{
                    mBoolean1 = true;
                    mWalletTxtwoLinear.setVisibility(View.GONE);
                }
                break;
            case R.id.m_wallet_yinhangka:       //银行卡
                // mType must be set before the request, because the answer is read later in
                // getData or fail; if both buttons are tapped before a reply arrives, both replies
                // use the value from the last tap.
                mType = true;
                mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                break;
            case R.id.m_wallet_yhktx:
                mType = false;
                mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
                break;
            case R.id.m_wallet_tx:
                mIntent = new Intent(this, TxRecordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_wallet_wxtx:
                // The reply to this request is handled only in fail, which matches its exact url;
                // getData has no case for it, so a successful reply has no effect here.
                mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd", RequestParams.getTxBefore(UserInfo.getMmtoken(mContext), "123", "123"), true);
                break;
            case R.id.m_wallet_hfcz:
                // These pages load in PublicWebViewActivity, with the token placed in the url path
                // rather than sent as a POST parameter.
                mUrl = "https://app.example/mobile.php?s=/MobileRecharge/mobilerecharge/mmtoken/" + UserInfo.getMmtoken(mContext);
                mIntent = new Intent(this, PublicWebViewActivity.class);
                mIntent.putExtra("public_title", "话费充值");
                mIntent.putExtra("public_url", mUrl);
                startActivity(mIntent);
                break;
            case R.id.m_wallet_wdyhq:
                mUrl = "https://app.example/mobile.php?s=/User/coupons/mmtoken/" + UserInfo.getMmtoken(mContext);
                mIntent = new Intent(this, PublicWebViewActivity.class);
                mIntent.putExtra("public_title", "我的优惠券");
                mIntent.putExtra("public_url", mUrl);
                startActivity(mIntent);
                break;
            case R.id.m_wallet_zhcz:
                mUrl = "https://app.example/mobile.php?s=/BankRechargeLog/add/mmtoken/" + UserInfo.getMmtoken(mContext);
                mIntent = new Intent(this, PublicWebViewActivity.class);
                mIntent.putExtra("public_title", "账户充值");
                mIntent.putExtra("public_url", mUrl);
                startActivity(mIntent);
                break;
            // m_wallet_jifen and m_wallet_gufen both open JfActivity, differing only in title and
            // url, and they use the extra keys title and url rather than the public_title and
            // public_url keys sent to PublicWebViewActivity.
            case R.id.m_wallet_jifen:
                mUrl = "https://app.example/mobile.php?s=/NewShares/login/mmtoken/" + UserInfo.getMmtoken(mContext);
                mIntent = new Intent(this, JfActivity.class);
                mIntent.putExtra("title", "积分账户");
                mIntent.putExtra("url", mUrl);
                startActivity(mIntent);
                break;
            case R.id.m_wallet_gufen:
                mUrl = "https://app.example/mobile.php?s=/Shares/index/mmtoken/" + UserInfo.getMmtoken(mContext);
                mIntent = new Intent(this, JfActivity.class);
                mIntent.putExtra("title", "合作收益");
                mIntent.putExtra("url", mUrl);
                startActivity(mIntent);
                break;
            case R.id.m_wallet_zhjl:
                mIntent = new Intent(this, CollectionRecordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_wallet_fxbzj_linear:
                mIntent = new Intent(this, BailDetailActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    //***************************************************getData*******************************************************

    @Override
    public void getData(String data, String url) {
        try {
            // The url passed back by the presenter picks the branch, so only these two addresses
            // have any effect and any other url is ignored.
            switch (url){
                case "https://app.example/mobile.php?s=/Indextwo/apipurse":
                    // toObjectByJson declares IOException; if parsing fails, setText is skipped
                    // and the old balances stay on screen.
                    mWalletBean = JsonUtil.toObjectByJson(data, WalletBean.class);
                    setText();
                    break;
                case "https://app.example/mobile.php?s=/Usertwo/apiapproveinfo":
                    mRealNameBean = JsonUtil.toObjectByJson(data, RealNameBean.class);
                    // Code 2003 is the only value that lets the user through: mType true opens
                    // BankListActivity and false opens BankTxActviity; any other code leads to the
                    // dialog below.
                    if(mRealNameBean.getCode().equals("2003")){
                        if(mType){
                            mIntent = new Intent(this, BankListActivity.class);
                            startActivity(mIntent);
                        }else{
                            mIntent = new Intent(this, BankTxActviity.class);
                            startActivity(mIntent);
                        }
                    }else if(url.equals("https://app.example/mobile.php?s=/Usertwo/apiapproveinfo")){
                        String hint="";
                        // The hint depends on both mType and the code; for example, mType false
                        // with code 2001 gives the not-yet-verified text for withdrawal, and any
                        // code other than 2001 or 2002 gives the failed-verification text for
                        // either button.
                        if(mType){
                            if(mRealNameBean.getCode().equals("2001")){
                                hint="您还未进实名认证，实名认证后才能进行银行卡绑定!";
                            }else if(mRealNameBean.getCode().equals("2002")){
                                hint="实名认证审核中，认证成功后才能进行银行卡绑定!";
                            }else{
                                hint = "实名认证失败，请重新认证！";
                            }
                        }else{
                            if(mRealNameBean.getCode().equals("2001")){
                                hint="您还未进实名认证，实名认证后才能进行银行卡提现!";
                            }else if(mRealNameBean.getCode().equals("2002")){
                                hint="实名认证审核中，认证成功后才能进行银行卡提现!";
                            }else{
                                hint = "实名认证失败，请重新认证！";
                            }
                        }

                        // Code 2002 uses mHint with empty callbacks, so neither button does
                        // anything; every other code uses mShowQuit, whose confirm button opens
                        // RealNameActivity.
                        if(mRealNameBean.getCode().equals("2002")){
                            mPwDialog.mHint(hint);
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {

                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        }else {
                            mPwDialog.mShowQuit(hint, "取消", "去认证");
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {
                                    mIntent = new Intent(WalletActivity.this, RealNameActivity.class);
                                    // The listener reads mRealNameBean when it is tapped, not when
                                    // it is created, so a later reply that replaces that field
                                    // changes what is sent.
                                    mIntent.putExtra("bean", mRealNameBean);
                                    mIntent.putExtra("code", mRealNameBean.getCode());
                                    startActivity(mIntent);
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        }

                    }
                    break;
            }
        } catch (IOException e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void error(final String data, String url) {
        // The error message string is toasted exactly as received.
        ToastUtil.toast(mContext, data);
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    /**
     * Handles replies that the presenter reports as failed, keyed by url like getData; for
     * apiapproveinfo the codes follow the same hint and dialog rules as getData, so the user sees
     * the same messages whichever callback delivers them.
     */
    @Override
    public void fail(final CodeMsgBean data, String url) {
        // Code 100 opens YzMobileActivity directly. 1003 offers phone binding. 1004 only shows the
        // dialog, and its buttons do nothing. Any other code on this url shows nothing.
        if(url.equals("https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd")){         //微信提现
            if(data.getCode().equals("100")){
                mIntent = new Intent(mContext, YzMobileActivity.class);
                startActivity(mIntent);
            }else if(data.getCode().equals("1003")){
                mPwDialog.mShowQuit(data.getMsg(), "取消", "手机认证");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        mIntent = new Intent(mContext, BindingPhoneActivity.class);
                        startActivity(mIntent);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }else if(data.getCode().equals("1004")){
                mPwDialog.mShowQuit(data.getMsg(), "取消", "绑定微信");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        }else if(url.equals("https://app.example/mobile.php?s=/Usertwo/apiapproveinfo")){
            // The hint table matches getData's and is chosen by mType and the failure code; mType
            // holds the value from the last bank button tap.
            String hint="";
            if(mType){
                if(data.getCode().equals("2001")){
                    hint="您还未进实名认证，实名认证后才能进行银行卡绑定!";
                }else if(data.getCode().equals("2002")){
                    hint="实名认证审核中，认证成功后才能进行银行卡绑定!";
                }else{
                    hint = "实名认证失败，请重新认证！";
                }
            }else{
                if(data.getCode().equals("2001")){
                    hint="您还未进实名认证，实名认证后才能进行银行卡提现!";
                }else if(data.getCode().equals("2002")){
                    hint="实名认证审核中，认证成功后才能进行银行卡提现!";
                }else{
                    hint = "实名认证失败，请重新认证！";
                }
            }


            if(data.getCode().equals("2002")){
                mPwDialog.mHint(hint);
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }else {
                mPwDialog.mShowQuit(hint, "取消", "去认证");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        mIntent = new Intent(WalletActivity.this, RealNameActivity.class);
                        // mRealNameBean here is whatever getData last parsed, or null if no
                        // apiapproveinfo reply has reached getData yet, while the code extra comes
                        // from the failure data itself.
                        mIntent.putExtra("bean", mRealNameBean);
                        mIntent.putExtra("code", data.getCode());
                        startActivity(mIntent);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        }else {
            // Failures from any other url, including apipurse, only toast the server's message.
            ToastUtil.toast(mContext, data.getMsg());
        }
    }

    /**
     * Called only from getData after apipurse parses, so mWalletBean is set by then; mWalletCoupon
     * takes coupon_money2 and mWalletFxbzj takes coupon_bond.
     */
    private void setText(){
        mWalletAccount.setText(mWalletBean.getData().getMoney());
        mWalletShare.setText(mWalletBean.getData().getCoupon_money());
        mWalletCoupon.setText(mWalletBean.getData().getCoupon_money2());
        mWalletMmq.setText(mWalletBean.getData().getCoupon_money3());
        mWalletFxbzj.setText(mWalletBean.getData().getCoupon_bond());
    }
}
