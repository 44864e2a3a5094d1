/*
 * Confirms a reserve-fund withdrawal application. Nothing is loaded when the screen opens;
 * pressing the apply button posts the request with the user's token, and the presenter reports
 * back through the DataView callbacks. A success shows a toast, sets RESULT_OK and finishes, which
 * BailOutActivity takes as a signal to close too. Failures only show a toast and leave the screen
 * open for another try.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

/**
 * 备用金申请界面
 */
@MView(R.layout.activity_bailoutsure)
public class BailOutSureActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_activity_bailoutsure_alllayout)
    LinearLayout mActivityBailoutsureAlllayout;

    private DataPresenter mDataPresenter = null;
    private Context mContext = null;

    @Override
    public View getRootView() {
        return mActivityBailoutsureAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarTitle.setText("分享备用金申请");

        // Created here and used only by the apply click.
        mDataPresenter = new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_activity_bailoutsure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;

            case R.id.m_activity_bailoutsure_btn: //申请转出
                // The request parameters come from RequestParams.bailOutSure with only the token;
                // this screen sends no amount.
                mDataPresenter.loadDataPost(this, "https://wallet-service.example/mobile.php?s=/TakeCashLogtwo/apitake_bond_applysave", RequestParams.bailOutSure(UserInfo.getMmtoken(this)), true);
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
        // The reply body is not read; any call to getData counts as success.
        ToastUtil.toast(mContext, "申请成功");

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void fail(CodeMsgBean info, String tag) {
        // fail carries a server message in CodeMsgBean and error carries a plain string; both are
        // only shown as toasts.
        ToastUtil.toast(mContext, info.getMsg());
    }

    @Override
    public void error(String error, String tag) {
        ToastUtil.toast(mContext, error);
    }

}
