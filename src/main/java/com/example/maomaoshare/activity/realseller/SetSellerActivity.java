/*
 * Edits a shop's profit-sharing rule. initView fills the time and price inputs from the intent
 * extras and keeps the shop id for the request. The confirm button checks both inputs and posts
 * them through DataPresenter. The presenter's callbacks, implemented here as DataView, show a
 * toast and close the screen on success.
 */
package com.example.maomaoshare.activity.realseller;

import android.os.Bundle;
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
 * 设置分成规则
 */

@MView(R.layout.activity_setseller)
public class SetSellerActivity extends BaseActivity implements DataView {


    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_setseller_time)
    EditText mSetsellerTime;
    @Bind(R.id.m_setseller_price)
    EditText mSetsellerPrice;
    @Bind(R.id.m_setseller_alllayout)
    LinearLayout mSetsellerAlllayout;

    /**
     * Created in initView with this activity as its DataView, so results come back through
     * getData, fail and error.
     */
    private DataPresenter mDataPresenter = null;
    private String mId = ""; //店铺Id
    private String mTime = "";//设置时间
    private String mPrice = "";//设置金额


    @Override
    public View getRootView() {
        return mSetsellerAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        mActionbarTitle.setText("设置分润规则");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // default.
        mId = getIntent().getStringExtra("id");  //店铺Id
        mTime = getIntent().getStringExtra("time"); //设置时间
        mSetsellerTime.setText(mTime);
        mPrice = getIntent().getStringExtra("price");
        mSetsellerPrice.setText(mPrice);
        mDataPresenter = new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_setseller_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_setseller_btn:      //确定按钮
                // The request is sent only when both Util.mIsEmpty checks return true.
                if (Util.mIsEmpty(this, mSetsellerTime, "设置时间不能为空")
                        && Util.mIsEmpty(this, mSetsellerPrice, "设置金额不能为空")) {
                    // Time must parse as an integer of at least 10: "9" shows the toast and stops,
                    // while "10" passes; price has no range check.
                    if (Integer.parseInt(mSetsellerTime.getText().toString()) < 10) {
                        ToastUtil.toast(this, "设置时间不得小于10");
                        return;
                    }
                    // The body is built from the user token, the shop id and the current text of
                    // both fields, not from mTime or mPrice.
                    mDataPresenter.loadDataPost(this, "https://api.shop.example/mobile.php?s=/Indextwo/apistore_set", RequestParams.
                            setGuiZe(UserInfo.getMmtoken(this), mId, Util.mGetText(mSetsellerTime), Util.mGetText(mSetsellerPrice)), true);
                }

                break;
        }
    }

    @Override
    public void getData(String result, String requestApi) {
        // Any success response closes the screen; the response text is not read.
        ToastUtil.toast(this, "设置成功");
        finish();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String requestApi) {
        // Failure and error show the same toast and leave the screen open so the user can try
        // again.
        ToastUtil.toast(this, "设置失败");
    }

    @Override
    public void error(String error, String requestApi) {
        ToastUtil.toast(this, "设置失败");
    }

    @Override
    public void showLoading(String requestApi) {

    }

    @Override
    public void hideLoading(String requestApi) {

    }
}
