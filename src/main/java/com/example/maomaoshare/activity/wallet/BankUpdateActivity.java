/*
 * Shows a screen for editing one bank card that was passed in through the Intent, and sends the
 * changed card to the server. onCreate fills the form from that card and requests the list of bank
 * types. getData turns the bank-type reply into a single-choice list and preselects the card's
 * current type. mCheckList and isCheck hold the picker's state and are shared by the adapter,
 * checkPosition and the submit code. Submitting first checks the card number's length and whether
 * anything changed, then checks for empty fields, and only then posts the edit request. A success
 * reply shows a dialog whose confirm button returns RESULT_OK.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BankListBean;
import com.example.bean.BankTypeBean;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.RealNameActivity;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout id given in the annotation is the content view of this activity. All the bound ids
 * below must exist in that layout.
 */
@MView(R.layout.activity_bank_update)
public class BankUpdateActivity extends BaseActivity implements DataView {
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    @Bind(R.id.m_bank_update_smone)
    TextView mBankUpdateSmone;//实名认证
    @Bind(R.id.m_bank_update_khm)
    TextView mBankUpdateKhm;//开户名
    @Bind(R.id.m_bank_update_yhklx)
    TextView mBankUpdateYhlx;//银行类型
    @Bind(R.id.m_bank_update_kh)
    EditText mBankUpdateKh;//卡号
    @Bind(R.id.m_bank_update_khh)
    EditText mBankUpdateKhh;//开户行
    @Bind(R.id.m_bank_update_khdz)
    EditText mBankUpdateKhdz;//开户地址
    @Bind(R.id.m_bank_update_all_linaer)
    RelativeLayout mBankUpdateAllLinear;//整个布局
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;//title名称
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;//右边的弹出
    @Bind(R.id.m_bank_update_bank_layout)
    RelativeLayout mBanAddBankLayout;//银行选择布局（自定义弹出框）

    private BankTypeBean mBankTypeBean = null;//银行类型实体
    /**
     * The index of each bank type in this list is used as a row position in the picker, as an
     * index into mCheckList, and as the value of isCheck.
     */
    private List<BankTypeBean.DataBean> mBanDataBeanList = new ArrayList<>();//银行类型集合
    @Bind(R.id.m_bank_update_bank_listview)
    ListView mBankUpdateBankListiew;//选择银行listView
    private CommonAdapter<BankTypeBean.DataBean> mCommonAdapter = null;
    private Map<Integer, Integer> mMap1 = new HashMap<>();
    private SpannableStringBuilder mSpannableStringBuilder = null;
    private Intent mIntent = null;
    private RealNameBean mRealNameBean = null;
    private PwAirplaneFilterAdapter mPwAirplaneFilterAdapter = null;
    /**
     * This list runs parallel to mBanDataBeanList: entry i is true when bank type i is the
     * selected one.
     */
    private List<Boolean> mCheckList = new ArrayList<>();//存放选中的list
    /**
     * A value of -1 means no bank type is selected. The confirm button checks for -1, and submit
     * reads the type id at this index.
     */
    private int isCheck = -1;//选中的值
    /**
     * Holds the card being edited, read from the "bean" Intent extra. Its fields fill the form and
     * are compared against it at submit.
     */
    private BankListBean.DataBean mBankDataBean = null;//当前银行对象
    private PwDialog mPwDialog = null;
    private LoadingUtil mLoadingUtil = null;
    private int MSG_DISMISS_DIALOG = 0;
    /**
     * Stays empty unless the card's bank type is found in the loaded list. In that case the
     * unchanged check at submit compares the current type text with "".
     */
    private String DefaultBankName = "";//最原始的银行

    @Override
    public View getRootView() {
        return mBankUpdateAllLinear;
    }

    /**
     * initView must run before initHttp. The bank-type reply looks up the card's bank_type in
     * mBankDataBean, which initView reads from the Intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mActionbarTitle.setText("修改银行卡");
        mLoadingUtil = new LoadingUtil();
        // The Intent must carry a BankListBean.DataBean under "bean". With no such extra the cast
        // gives null, and the next line fails.
        mBankDataBean = (BankListBean.DataBean) getIntent().getSerializableExtra("bean");
        mBankUpdateKhm.setText(mBankDataBean.getBankuser());
        mBankUpdateKhh.setText(mBankDataBean.getBankname());
        // The card number is shown through Util.mBankCard. Submit applies the same formatting
        // before comparing, so an untouched field counts as unchanged.
        mBankUpdateKh.setText(Util.mBankCard(mBankDataBean.getBankcard()));
        mBankUpdateKhdz.setText(mBankDataBean.getBankaddress());
        mDataPresenter = new DataPresenterImpl(this);
        mSpannableStringBuilder = new SpannableStringBuilder("1.为了保证您的权益，添加银行账号绑定前请进行实名认证! 点击实名认证");
        // Offsets 28 to 35 cover the last seven characters of the 35-character text: the space at
        // index 28 and the four characters from index 29 to 34. Only that tail is coloured grey
        // and made clickable.
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999999)), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new TextClick(), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBankUpdateSmone.setText(mSpannableStringBuilder);
        mBankUpdateSmone.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour keeps LinkMovementMethod from drawing a coloured
        // background over the link when it is pressed.
        mBankUpdateSmone.setHighlightColor(ContextCompat.getColor(this, R.color.color_00ffffff));
    }


    private void initHttp() {//获取银行类型
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/BankAccounttwo/apibankstype", null, true);
    }

    /**
     * method is the URL the request was posted to, so each case matches one of the three requests
     * this screen makes. A parse failure in any case shows a toast instead of changing state.
     */
    @Override
    public void getData(String mResult, String method) {
        try {
            switch (method) {
                case "https://app.example/mobile.php?s=/BankAccounttwo/apibankstype"://银行类型
                    mBankTypeBean = JsonUtil.toObjectByJson(mResult, BankTypeBean.class);
                    mBanDataBeanList = mBankTypeBean.getData();
                    // initAdapter adds one entry to mCheckList for each type, so this reply is
                    // expected only once. A second reply would leave extra entries at the end of
                    // mCheckList.
                    initAdapter();
                    break;
                case "https://app.example/mobile.php?s=/Usertwo/apiapproveinfo"://实名认证
                    mRealNameBean = JsonUtil.toObjectByJson(mResult, RealNameBean.class);
                    mIntent = new Intent(this, RealNameActivity.class);
                    mIntent.putExtra("bean", mRealNameBean);
                    // The reply code is passed along separately from the bean so that
                    // RealNameActivity can act on it directly.
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivity(mIntent);
                    break;
                case "https://app.example/mobile.php?s=/BankAccounttwo/apiedit"://修改银行
                    mPwDialog.mHint("修改银行卡成功");
                    // The dialog's confirm button closes this screen with RESULT_OK, so the screen
                    // that opened it can reload. Cancel leaves the user on this screen.
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onCancle() {
                        }
                    });
                    break;
            }
        } catch (IOException e) {
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String method) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String mErr, String method) {
        ToastUtil.toast(mContext, mErr);
    }

    /**
     * Marks the type whose id equals the card's bank_type and shows that type's name. For example,
     * with ids "1", "2", "3" and bank_type "2", isCheck becomes 1 and mCheckList becomes [false,
     * true, false].
     */
    private void initAdapter() {//填充银行类型到集合
        for (int i = 0; i < mBanDataBeanList.size(); i++) {
            if (mBanDataBeanList.get(i).getId().equals(mBankDataBean.getBank_type())) {//字符串比较
                isCheck = i;
                mCheckList.add(true);
                mBankUpdateYhlx.setText(mBanDataBeanList.get(i).getBankname());
                DefaultBankName = mBanDataBeanList.get(i).getBankname();
            } else {
                mCheckList.add(false);
            }
        }
        mPwAirplaneFilterAdapter = new PwAirplaneFilterAdapter();
        mBankUpdateBankListiew.setAdapter(mPwAirplaneFilterAdapter);
    }

    class PwAirplaneFilterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mBanDataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // The rows read mBanDataBeanList by position directly, so getItem and getItemId are
            // not used to look up data.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses its holder from the view's tag, so findViewById runs only when
            // a row is first inflated.
            pwViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_add, null);
                viewHolder = new pwViewHolder();
                viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.m_item_bank_add_checkbox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (pwViewHolder) convertView.getTag();
            }
            viewHolder.mCheckBox.setText(mBanDataBeanList.get(position).getBankname());
            // The listeners are replaced on every getView call because a recycled row may now
            // stand for a different position. Unchecking a box only clears its own entry, while
            // checking one goes through checkPosition to clear the others.
            viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkPosition(position);
                    } else {
                        mCheckList.set(position, false);
                    }
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkPosition(position);
                }
            });
            // The listener is attached before the stored state is applied. Restoring a recycled
            // row's checked state therefore runs this row's own listener, not the one for the
            // row's previous position.
            viewHolder.mCheckBox.setChecked(mCheckList.get(position));
            return convertView;
        }

        class pwViewHolder {
            public CheckBox mCheckBox;
        }
    }


    /**
     * Enforces a single selection. For example, with three types and position 2, mCheckList
     * becomes [false, false, true] and isCheck becomes 2. The list then redraws, and the type
     * field shows the chosen name.
     */
    public void checkPosition(int position) {
        for (int i = 0; i < mCheckList.size(); i++) {
            if (position == i) {
                isCheck = position;
                mCheckList.set(i, true);
            } else {
                mCheckList.set(i, false);
            }
        }
        mPwAirplaneFilterAdapter.notifyDataSetChanged();
        mBankUpdateYhlx.setText(mBanDataBeanList.get(position).getBankname());
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_bank_update_bank_layout, R.id.m_bank_update_submit, R.id.m_bank_update_sure,
            R.id.m_bank_update_yhklx})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            // The picker overlay is a full-size layout, so tapping its background closes it
            // without changing the selection.
            case R.id.m_bank_update_bank_layout:
                mBanAddBankLayout.setVisibility(View.GONE);
                break;
            case R.id.m_bank_update_submit:
                // The length check runs first, so even an unchanged form is rejected when the
                // number has fewer than 14 characters, for example 13.
                if (Util.mGetText(mBankUpdateKh).length() < 14) {
                    ToastUtil.toast(mContext, "卡号位数不能少于14位");
                    return;
                }
                // When the type, number, bank name and address all equal the original values, no
                // request is sent. Instead, a loading dialog appears and, 2000 ms later, the
                // handler shows the success dialog.
                if (DefaultBankName.equals(Util.mGetText(mBankUpdateYhlx)) && //银行类型
                        Util.mGetText(mBankUpdateKh).equals(Util.mBankCard(mBankDataBean.getBankcard())) &&//银行卡号
                        Util.mGetText(mBankUpdateKhh).equals(mBankDataBean.getBankname()) &&//开户行名
                        Util.mGetText(mBankUpdateKhdz).equals(mBankDataBean.getBankaddress())) {//开户地址
                    mLoadingUtil.showDialog(mContext);
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                    return;
                }
                // Util.mIsEmpty is given the error text for each field. Submission stops at the
                // first call that returns false, so fields are checked in the order of the form.
                if (!Util.mIsEmpty(this, mBankUpdateKhm, "开户名不能为空")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mBankUpdateYhlx, "银行类型不能为空")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mBankUpdateKh, "卡号/账号不能为空")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mBankUpdateKhh, "开户行不能为空")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mBankUpdateKhdz, "开户地址不能为空")) {
                    return;
                }
                // The bank-type id comes from the picker position in isCheck, and the record id
                // comes from the original card, so the server updates that existing card. The
                // account name is not sent.
                mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/BankAccounttwo/apiedit", RequestParams.updateBank(
                        UserInfo.getMmtoken(mContext), mBanDataBeanList.get(isCheck).getId(),
                        Util.mGetText(mBankUpdateKhh), Util.mGetText(mBankUpdateKh), Util.mGetText(mBankUpdateKhdz),
                        mBankDataBean.getId()), true);
                break;
            case R.id.m_bank_update_sure:
                // Confirming the picker requires a selection. When isCheck is still -1, the
                // overlay stays open.
                if (isCheck == -1) {
                    ToastUtil.toast(mContext, "请选择银行卡类型");
                    return;
                }
                mBanAddBankLayout.setVisibility(View.GONE);
                break;
            case R.id.m_bank_update_yhklx:
                // The picker opens only after the bank-type list has loaded with at least one
                // entry.
                if (mBanDataBeanList.size() > 0) {
                    mBanAddBankLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View v) {//实名认证
            // The reply is handled in getData, which opens RealNameActivity with the returned
            // bean.
            mDataPresenter.loadDataPost(BankUpdateActivity.this, "https://app.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(
                    UserInfo.getMmtoken(mContext)), true);
        }
    }

    @Override
    public void showLoading(String mLoading) {

    }

    @Override
    public void hideLoading(String mLoadin) {

    }

    /**
     * Handles any message it receives without checking what it is. Only submit posts to it, once
     * for each unchanged submit.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPwDialog.mHint("修改银行卡成功");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                @Override
                public void onSureClick() {
                    // Closes the loading dialog opened by the unchanged-submit path before
                    // finishing with RESULT_OK.
                    mLoadingUtil.dismissDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onCancle() {

                }
            });
        }
    };
}
