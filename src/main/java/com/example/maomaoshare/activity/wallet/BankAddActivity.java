/*
 * Screen for adding a bank card: on creation it shows the account holder name passed in the intent
 * and a clickable real-name verification notice, then posts a request for the list of bank types.
 * Responses return through getData, which dispatches on the request URL. The bank-type reply fills
 * a selectable list, the add-card reply shows a confirmation that closes the screen with
 * RESULT_OK, and the verification-info reply opens RealNameActivity. The picker keeps one chosen
 * index in isCheck, mirrored by the flags in mCheckList, and submit sends that bank's id with the
 * typed card details once they pass validation.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

@MView(R.layout.activity_bank_add)
public class BankAddActivity extends BaseActivity implements DataView {
    private Context mContext = null;

    private DataPresenter mDataPresenter = null;
    private BankTypeBean mBankTypeBean = null;

    /**
     * Replaced wholesale by the server list when it loads; mCheckList and isCheck index into it,
     * so their positions must line up with it.
     */
    private List<BankTypeBean.DataBean> mBanDataBeanList = new ArrayList<>();

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_bank_add_smone)
    TextView mBankAddSmone;
    @Bind(R.id.m_bank_add_khm)
    TextView mBankAddKhm;
    @Bind(R.id.m_bank_add_yhlx)
    TextView mBankAddYhlx;
    @Bind(R.id.m_bank_add_kh)
    EditText mBankAddKh;
    @Bind(R.id.m_bank_add_khh)
    EditText mBankAddKhh;
    @Bind(R.id.m_bank_add_khdz)
    EditText mBankAddKhdz;
    @Bind(R.id.m_bank_add_all_linaer)
    RelativeLayout mBankAddAllLinear;
    @Bind(R.id.m_bank_add_bank_layout)
    RelativeLayout mBanAddBankLayout;
    @Bind(R.id.m_bank_add_bank_listview)
    ListView mBankAddBankListiew;
    private CommonAdapter<BankTypeBean.DataBean> mCommonAdapter = null;
private Map<Integer, Integer> mMap1 = new HashMap<>();
    private SpannableStringBuilder mSpannableStringBuilder = null;


    private Intent mIntent = null;

    private String name;


    private RealNameBean mRealNameBean = null;

    private BankListAdapter mBankListAdapter = null;
    private PwDialog mPwDialog = null;
    /**
     * One flag per bank, true at most at the selected position; filled with false values once the
     * list arrives.
     */
    private List<Boolean> mCheckList = new ArrayList<>();
    /**
     * Index of the chosen bank in mBanDataBeanList, or -1 while nothing has been picked; read by
     * submit and by the sure button.
     */
    private int isCheck = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run before initHttp because it creates mDataPresenter, which initHttp
        // uses.
        initView();
        initHttp();
    }

    /**
     * 初始化页面数据
     */
    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mActionbarTitle.setText("添加银行卡");
        // The holder name comes only from the launching intent and is shown in a TextView, so the
        // user cannot edit it here.
        name = getIntent().getStringExtra("name");
        mBankAddKhm.setText(name);
        mDataPresenter = new DataPresenterImpl(this);
        mSpannableStringBuilder = new SpannableStringBuilder("1.为了保证您的权益，添加银行账号绑定前请进行实名认证! 点击实名认证");
        // In the 35-character notice, index 28 is the space before 点击实名认证, so the range 28 to 35
        // covers that trailing text through the end; the colour span and the click span share this
        // range.
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999999)), 28, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableStringBuilder.setSpan(new TextClick(), 28, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBankAddSmone.setText(mSpannableStringBuilder);
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpan;
        // the highlight colour is replaced so the tapped span is drawn with R.color.color_00ffffff
        // instead of the default.
        mBankAddSmone.setMovementMethod(LinkMovementMethod.getInstance());
        mBankAddSmone.setHighlightColor(ContextCompat.getColor(this, R.color.color_00ffffff));
    }

    /**
     * 数据请求
     */
    private void initHttp() {
        // No parameters are sent; the reply arrives in getData under this same URL.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/BankAccounttwo/apibankstype", null, true);
    }

    /**
     * 数据返回
     *
     * @param result
     * @param method
     */
    @Override
    public void getData(String result, String method) {

        try {
            // The method argument carries the URL the request was posted to, so each case matches
            // one loadDataPost call in this class; any other URL is ignored.
            switch (method) {
                case "https://shop.example/mobile.php?s=/BankAccounttwo/apibankstype":
                    mBankTypeBean = JsonUtil.toObjectByJson(result, BankTypeBean.class);
                    // The list must be assigned before initAdapter because the checkbox flags and
                    // the adapter's row count are both taken from it.
                    mBanDataBeanList = mBankTypeBean.getData();
                    initAdapter();
                    break;
                case "https://shop.example/mobile.php?s=/BankAccounttwo/apiadd":
                    mPwDialog.mHint("添加银行卡成功");
                    // The dialog's sure action sets RESULT_OK and finishes, so the caller can see
                    // that a card was added; cancel does nothing.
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
                case "https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo":
                    mRealNameBean = JsonUtil.toObjectByJson(result, RealNameBean.class);
                    mIntent = new Intent(this, RealNameActivity.class);
                    mIntent.putExtra("bean", mRealNameBean);
                    // RealNameActivity receives the whole bean under "bean" and its code
                    // separately under "code".
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivity(mIntent);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // unparsable responses are reported to the user
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    /**
     * 请求失败
     *
     * @param bean
     * @param method
     */
    @Override
    public void fail(CodeMsgBean bean, String method) {
        // Failures show the message from the returned bean; error shows the raw result string
        // instead.
        ToastUtil.toast(mContext, bean.getMsg());
    }

    /**
     * 请求接口异常
     *
     * @param result
     * @param method
     */
    @Override
    public void error(String result, String method) {
        ToastUtil.toast(mContext, result);
    }

    /**
     * 加载中
     *
     * @param method
     */
    @Override
    public void showLoading(String method) {

    }

    /**
     * 加载完成
     *
     * @param method
     */
    @Override
    public void hideLoading(String method) {

    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // Appends one false flag per bank each time a bank-type response is handled.
        for (int i = 0; i < mBanDataBeanList.size(); i++) {
            mCheckList.add(false);
        }
        mBankListAdapter = new BankListAdapter();
        mBankAddBankListiew.setAdapter(mBankListAdapter);
    }

    /**
     * Draws each bank as a checkbox row whose checked state is read from mCheckList rather than
     * kept in the recycled view.
     */
    class BankListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBanDataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through convertView, so the holder stored in the view's tag avoids
            // a repeated findViewById on reuse.
            pwViewHolder mViewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_add, null);
                mViewHolder = new pwViewHolder();
                mViewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.m_item_bank_add_checkbox);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (pwViewHolder) convertView.getTag();
            }
            mViewHolder.mCheckBox.setText(mBanDataBeanList.get(position).getBankname());
            // The listener is replaced before setChecked, so any callback fired for a recycled row
            // refers to this row's position rather than the position it showed before.
            mViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a row makes it the only selection; unchecking clears only that
                    // row's flag and leaves isCheck unchanged.
                    if (isChecked) {
                        checkPosition(position);
                    } else {
                        mCheckList.set(position, false);
                    }

                }
            });
            // Tapping anywhere in the row selects it, just as checking its box does.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPosition(position);
                }
            });
            mViewHolder.mCheckBox.setChecked(mCheckList.get(position));
            return convertView;
        }

        class pwViewHolder {
            public CheckBox mCheckBox;
        }
    }

    /**
     * Sets the flag at position and clears every other flag, so at most one is true. For example,
     * with three banks and position 1 the flags become false, true, false and isCheck becomes 1.
     * It then shows that bank's name in the type field and redraws the list.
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
        mBankAddYhlx.setText(mBanDataBeanList.get(isCheck).getBankname());
        mBankListAdapter.notifyDataSetChanged();
    }


    @Override
    public View getRootView() {
        // Returns the outermost bound layout as the screen's root view.
        return mBankAddAllLinear;
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_bank_add_yhlx, R.id.m_bank_add_submit, R.id.m_bank_add_bank_layout, R.id.m_bank_add_sure})
    public void onClick(View view) {
        // All five ids bound for clicks arrive here, and the switch branches on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_bank_add_yhlx:
                // The picker opens only once bank types have loaded.
                if (mBanDataBeanList.size() > 0) {
                    mBanAddBankLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.m_bank_add_submit:
                // The card-number length check runs before the other field checks, so a short
                // number is reported even when other fields are empty.
                if (Util.mGetText(mBankAddKh).length() < 14) {
                    ToastUtil.toast(mContext, "卡号位数不能少于14位");
                    return;
                }
                // Each Util.mIsEmpty call gets a field and its message; the && chain stops at the
                // first call that returns false, and the request is posted only when all five
                // return true.
                if (Util.mIsEmpty(this, mBankAddKhm, "开户名不能为空")
                        && Util.mIsEmpty(this, mBankAddYhlx, "银行类型不能为空")
                        && Util.mIsEmpty(this, mBankAddKh, "卡号/账号不能为空")
                        && Util.mIsEmpty(this, mBankAddKhh, "开户行不能为空")
                        && Util.mIsEmpty(this, mBankAddKhdz, "开户地址不能为空")) {
                    // Sends the id of the bank at isCheck with the text of mBankAddKhh, mBankAddKh
                    // and mBankAddKhdz in that order; the holder name is not included.
                    mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/BankAccounttwo/apiadd", RequestParams.addBank(UserInfo.getMmtoken(mContext),
                            mBanDataBeanList.get(isCheck).getId(),
                            Util.mGetText(mBankAddKhh),
                            Util.mGetText(mBankAddKh),
                            Util.mGetText(mBankAddKhdz)), true);
                }
                break;
            case R.id.m_bank_add_bank_layout:
                // Tapping the picker layout itself hides it without changing the selection.
                mBanAddBankLayout.setVisibility(View.GONE);
                break;
            case R.id.m_bank_add_sure:
                // Sure closes the picker only after a bank has been chosen.
                if (isCheck != -1) {
                    mBanAddBankLayout.setVisibility(View.GONE);
                } else {
                    ToastUtil.toast(mContext, "请选择银行卡类型");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Clickable part of the notice that requests the user's verification info; getData handles the
     * reply by opening RealNameActivity.
     */
    private class TextClick extends ClickableSpan {

        /**
         * 不绘制默认的链接样式（下划线和链接颜色）
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {

            // Posts the stored user token, built through RequestParams.getIsBingdingPhone, to the
            // approve-info URL.
            mDataPresenter.loadDataPost(BankAddActivity.this, "https://shop.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken
                    (mContext)), true);
        }
    }
}
