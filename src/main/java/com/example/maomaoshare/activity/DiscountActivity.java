/*
 * Screen for viewing and changing a discount setting. onCreate sets up the views and presenter,
 * then posts a config request. Its reply shows the review status of the last requested discount
 * and fills the input with the last discount. Every edit of the input is filtered: the last
 * accepted text is kept in mDateStr, and anything else reverts to it. The update button posts the
 * typed value through the same DataPresenter. Replies come back to getData keyed by request URL,
 * and confirming a save reloads the config.
 */
package com.example.maomaoshare.activity;

import android.content.Context;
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
import com.example.bean.ZkBean;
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

@MView(R.layout.activity_discount)
public class DiscountActivity extends BaseActivity implements DataView{
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    //折扣
    @Bind(R.id.m_discount_edittext)
    EditText mDiscountEdittext;
    @Bind(R.id.m_discount_all_linear)
    LinearLayout mDiscountAllLinear;
    @Bind(R.id.m_discount_jd)
    TextView mDiscountJd;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Holds the parsed config reply and is replaced on each config load.
     */
    private ZkBean mZkBean = null;
    //最近一次合法的输入
    private String mDateStr = "";
    //框
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        return mDiscountAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView creates mDataPresenter, so it must run before initHttp uses it. It also reads
        // bound views, so it runs after super.onCreate.
        initView();
        //http
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("分享设置");
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mPwDialog = new PwDialog(this);
        mDataPresenter = new DataPresenterImpl(this);
        // Tapping the field puts the cursor back at the end. Input is checked mainly at the last
        // character; an edit in the middle is kept only while the whole text still parses as a
        // number within the limit, otherwise it is reverted to the last kept text.
        mDiscountEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDiscountEdittext.setSelection(mDiscountEdittext.getText().toString().length());
            }
        });

        mDiscountEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int length = str.length();
                // Empty text returns early without touching mDateStr. After the user clears the
                // field, mDateStr still holds the old value, e.g. "8.5", which a later revert
                // restores.
                if(length < 1){
                    return;
                }
                //判断第一位不能输入小数点
                if(!str.substring(0,1).equals(".")){
                    // Kept only if the last character is a dot or of Util.strigType kind 1 (and
                    // not kind 2 or 3), a trailing dot is the only dot, and the whole text passes
                    // isWithinLimit. For example, "12." is kept with one dot.
                    if(Util.strigType(str.substring(length-1, length)) != 2
                            && Util.strigType(str.substring(length-1, length)) != 3
                            && (str.substring(length-1, length).equals(".") ||
                            Util.strigType(str.substring(length-1, length)) == 1)
                            && (!str.substring(length-1, length).equals(".")
                            || Util.occurTimes(str, ".") <= 1)
                            && isWithinLimit(str)) {
                        mDateStr = str;
                    } else  {
                        // setText re-enters this watcher with mDateStr, which passes the same
                        // checks and stays kept. For example, with mDateStr "8.5", typing a second
                        // dot gives "8.5.", which fails the single-dot rule and is put back to
                        // "8.5".
                        mDiscountEdittext.setText(mDateStr);
                    }
                }else{
                    // A leading dot, as in ".5", is reverted no matter what follows it.
                    mDiscountEdittext.setText(mDateStr);
                }
                // After either branch the field holds exactly mDateStr, so this index is always
                // within the text.
                mDiscountEdittext.setSelection(mDateStr.length());
            }
        });
    }

    private static boolean isWithinLimit(String str) {
        try {
            // Rejects values above Integer.MAX_VALUE: "3000000000" parses to 3.0E9 and fails. Text
            // that doesn't parse, such as "1..5", returns false instead of throwing. A trailing
            // dot as in "12." parses as 12.0 and passes.
            return !(Double.valueOf(str) > 2147483647);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void initHttp() {
        //请求
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiqPayConfig", RequestParams.getZk(UserInfo.getMmtoken(mContext)), true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_discount_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_discount_update://提交
                // Sends the login token and the field's text read through Util.mGetText. The reply
                // arrives in getData under the save URL.
                mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiconfigSave", RequestParams.setZk(UserInfo.getMmtoken(mContext), Util.mGetText(mDiscountEdittext)), true);
                break;
        }
    }

    @Override
    public void showLoading(String TAG) {

    }

    @Override
    public void hideLoading(String TAG) {

    }

    @Override
    public void getData(String response, String TAG) {
        try {
            // A TAG matching neither URL is ignored.
            switch (TAG) {
                case "https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiqPayConfig":
                    mZkBean = JsonUtil.toObjectByJson(response, ZkBean.class);
                    // Status "0", "1" and "2" select the pending, approved and rejected messages.
                    // Any other status leaves the progress text as it was.
                    if (mZkBean.getStatus().equals("0")) {
                        mDiscountJd.setText("审核进度: 收款二维码折扣率修改为" + mZkBean.getSqzhekou() + "折, 申请已提交，正在审批，请耐心等待。");
                    } else if (mZkBean.getStatus().equals("1")) {
                        mDiscountJd.setText("审核进度: 收款二维码折扣率修改为" + mZkBean.getSqzhekou() + "折, 申请已通过。");
                    } else if (mZkBean.getStatus().equals("2")) {
                        mDiscountJd.setText("审核进度: 收款二维码折扣率修改为" + mZkBean.getSqzhekou() + "折, 申请被拒绝。");
                    }
                    // The last discount goes through the input watcher like typed text. A value
                    // the watcher rejects is reverted to mDateStr and never shows.
                    mDiscountEdittext.setText(mZkBean.getLastzhekou());
                    break;
                case "https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiconfigSave":
                    CodeMsgBean codeMsgBean = JsonUtil.toObjectByJson(response, CodeMsgBean.class);
                    // The server message appears in the dialog. Only confirming it toasts and
                    // reloads the config, which refreshes the progress line for the new request.
                    mPwDialog.mHint(codeMsgBean.getMsg());
                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick() {
                            ToastUtil.toast(mContext, "申请已提交");
                            initHttp();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    /**
     * Server-reported failures and transport errors are shown as toasts only, with no retry.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String TAG) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String TAG) {
        ToastUtil.toast(mContext, msg);
    }
}
