/*
 * Lets a user withdraw wallet money to a bank card. Each time the screen starts, a POST fetches
 * that card's details and the balance. getData sorts replies by the URL they were sent to: the
 * first request fills the labels, and a withdrawal reply shows the server message and moves to
 * TxRecordActivity once the user confirms. A text watcher keeps the derived-amount label at one
 * less than the typed amount. The submit click checks that label and a range of 2 to 20000 before
 * posting the withdrawal with the user's token and a timestamp.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BankMrBean;
import com.example.maomaoshare.R;
import com.example.utils.TimeUtils;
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

@MView(R.layout.activity_bank_tx)
public class BankTxActviity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_bank_tx_bank)
    TextView mBankTxBank;
    @Bind(R.id.m_bank_tx_name)
    TextView mBankTxName;
    @Bind(R.id.m_bank_tx_account)
    TextView mBankTxAccount;
    @Bind(R.id.m_bank_tx_ke_balance)
    TextView mBankTxKeBalance;
    @Bind(R.id.m_bank_tx_address)
    TextView mBankTxAddress;
    @Bind(R.id.m_bank_tx_money)
    EditText mBankTxMoney;
    @Bind(R.id.m_bank_tx_dzmoney)
    TextView mBankTxDzmoney;
    @Bind(R.id.m_bank_tx_beizhu)
    EditText mBankTxBeizhu;
    @Bind(R.id.m_bank_tx_all_linear)
    LinearLayout mBankTxAllLinear;

    /**
     * Holds the last parsed card reply; it stays null until the first response arrives and is
     * replaced by every later one.
     */
    private BankMrBean mBankMrBean = null;

    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    private PwDialog mPwDialog = null;
    private Intent mIntent = null;

    @Override
    public View getRootView() {
        return mBankTxAllLinear;
    }

    /**
     * initView runs after super.onCreate because it reads the bound view fields and creates the
     * presenter that onStart needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    /**
     * The fetch happens in onStart rather than onCreate, so the card details load again whenever
     * the screen comes back into view, for instance after BankListActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initMrBankHttp();
    }

    private void initView(){
        mActionbarTitle.setText("银行卡提现");
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mDataPresenter = new DataPresenterImpl(this);

        mBankTxMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the amount clears the derived label instead of showing a value.
                if(editable.toString().equals("")){
                    mBankTxDzmoney.setText("");
                    return;
                }

                // Text that is not a number, such as a lone ".", leaves the derived label
                // unchanged.
                float f;
                try {
                    f = Float.parseFloat(editable.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The derived value is the typed amount minus one, so 100.5 gives "99.5".
                String s = String.valueOf(f-1);


                // For input without a point, everything from the point of the float string onward
                // is cut off: typing 100 gives "99.0", which is shown as "99".
                if (Util.mGetText(mBankTxMoney).indexOf(".") == -1) {
                    mBankTxDzmoney.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mBankTxDzmoney.setText(s);
                }
            }
        });
    }


    private void initMrBankHttp() {
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/TakeCashLogtwo/apiadd", RequestParams.getBankName(UserInfo.getMmtoken(mContext)),false);
    }

    @Override
    public void getData(String result, String url) {
        try {
            // The URL strings here must equal the ones passed to loadDataPost exactly; a reply for
            // any other URL is ignored.
            switch (url){
                case "https://shop.example/mobile.php?s=/TakeCashLogtwo/apiadd":
                    //获取默认绑定的银行卡变量
                    mBankMrBean = JsonUtil.toObjectByJson(result,BankMrBean.class);
                    setText();
                    break;
                case "https://shop.example/mobile.php?s=/TakeCashLogtwo/apiinsert":
                    final CodeMsgBean codeMsgBean1 = JsonUtil.toObjectByJson(result,CodeMsgBean.class);
                    mPwDialog.mHint(codeMsgBean1.getMsg());

                    // Confirming the dialog opens the withdrawal record screen and closes this
                    // one; cancelling leaves the user here.
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            mIntent = new Intent(BankTxActviity.this,TxRecordActivity.class);
                            startActivity(mIntent);
                            finish();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    break;
            }
        } catch (IOException e) {
            // A reply that fails to parse is reported to the user with a short message.
            e.fillInStackTrace();
            ToastUtil.toast(mContext,"数据解析失败，请稍后重试");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String result, String url) {
        ToastUtil.toast(mContext,result);
    }

    private void setText() {
        // The balance passes through Double.valueOf before display, so a whole amount such as 12
        // appears as "12.0".
        mBankTxKeBalance.setText(""+Double.valueOf(mBankMrBean.getMoney()));
        mBankTxBank.setText(mBankMrBean.getBankname());
        mBankTxName.setText(mBankMrBean.getTruename());
        String bankcard = mBankMrBean.getBankcard();
        // Shows only the first and last four characters of the card number: "1234567890123456"
        // becomes "1234*** ***3456".
        mBankTxAccount.setText(bankcard.substring(0,4)+"*** ***"+bankcard.substring(bankcard.length()-4,bankcard.length()));
        mBankTxAddress.setText(mBankMrBean.getBankaddress());
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading(String content) {

    }


    /**
     * These four ids must match the click targets wired in BankTxActviity$$ViewBinder, which
     * forwards every one of them here.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_bank_tx_submit,R.id.m_bank_tx_jl,R.id.m_bank_tx_csmr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_bank_tx_jl:
                mIntent = new Intent(this,TxRecordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_bank_tx_csmr:
                mIntent = new Intent(this,BankListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_bank_tx_submit:
                // Submission stops when Util.mIsEmpty returns false for the derived-amount label;
                // the message passed to it is the one shown for an empty amount.
                if(!Util.mIsEmpty(this,mBankTxDzmoney,"提现金额不能为空")){
                    return;
                }

                double money;
                // The range check uses the typed amount, not the derived one, and text that does
                // not parse shows the same range message as an out-of-range value.
                try {
                    money = Double.valueOf(Util.mGetText(mBankTxMoney));
                } catch (NumberFormatException e) {
                    mPwDialog.mShowScan("提现不得大于20000元 或 小于2元，请重新输入！");
                    return;
                }
                // Both limits are inclusive: 2 and 20000 are accepted, while 1.99 and 20000.01 are
                // not.
                if(money<2||money>20000) {
                    mPwDialog.mShowScan("提现不得大于20000元 或 小于2元，请重新输入！");
                }else{
                    // Sends the amount exactly as typed, together with the user's token and a
                    // timestamp from TimeUtils.
                    mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/TakeCashLogtwo/apiinsert",RequestParams.getTxBank(UserInfo.getMmtoken(mContext),Util.mGetText(mBankTxMoney),TimeUtils.getTimeStamp()),true);
                }

                break;
        }
    }

}
