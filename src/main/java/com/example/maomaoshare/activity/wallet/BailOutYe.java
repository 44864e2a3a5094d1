/*
 * Moves an amount the user types from the reserve fund into the main balance. The transfer click
 * checks the amount field, rejects a zero value, then posts the amount with the token. On a
 * successful reply the screen shows a toast, sets RESULT_OK and closes, so BailOutActivity closes
 * as well. fail and error only show a toast.
 */
package com.example.maomaoshare.activity.wallet;

import android.os.Bundle;

import java.math.BigDecimal;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * 备用金余额
 */
@MView(R.layout.activity_bailye)
public class BailOutYe extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_activity_bailye_edittext)
    EditText mActivityBailyeEdittext;
    @Bind(R.id.m_activity_bailye_alllayout)
    LinearLayout mActivityBailyeAlllayout;

    private DataPresenter mDataPresenter = null;

    @Override
    public View getRootView() {
        return mActivityBailyeAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        mActionbarTitle.setText("分享备用金转到余额");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        mDataPresenter = new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_activity_bailye_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;

            case R.id.m_activity_bailye_btn: //申请转出
                // The request goes ahead only when Util.mIsEmpty returns true; it is given the
                // hint to show for an empty amount.
                if (Util.mIsEmpty(this, mActivityBailyeEdittext, "转出金额不能为空")){
                    // Any text whose numeric value is zero, such as "0", "0.0" or "00", is rejected here.
                    if (mIsZeroAmount(Util.mGetText(mActivityBailyeEdittext))){
                        ToastUtil.toast(this, "转出金额不能为0");
                        return;
                    }

                    // The amount is sent as returned by Util.mGetText, not the trimmed copy that
                    // the zero check parses.
                    mDataPresenter.loadDataPost(this, "https://wallet-service.example/mobile.php?s=/TakeCashLogtwo/apiturnoutsave", RequestParams.bailOutYe(UserInfo.getMmtoken(this), Util.mGetText(mActivityBailyeEdittext)), true);
                }
                break;
        }
    }

    /**
     * Parses the trimmed text exactly with BigDecimal, so " 0.00 " gives signum 0 and returns
     * true. Text that does not parse, such as "abc", returns false and is not blocked here.
     */
    private static boolean mIsZeroAmount(String text) {
        try {
            return new BigDecimal(text.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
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
        // The reply body is unused; reaching getData is treated as a completed transfer.
        ToastUtil.toast(this, "转出成功");

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void fail(CodeMsgBean info, String tag) {
        ToastUtil.toast(this, info.getMsg());
    }

    @Override
    public void error(String error, String tag) {
        ToastUtil.toast(this, error);
    }

}
