/*
 * Sends a report for one video. It shows the reason passed in the "liyou" extra and takes a typed
 * description. On the finish button it posts the token, video id, reason and description through
 * DataPresenter. The DataView callbacks handle the result: a delivered response shows a toast and
 * closes the screen, while fail and error show a message and leave the screen open for another
 * try. initView must run after super.onCreate, because it uses the bound views and creates the
 * presenter that the submit branch needs.
 */
package com.example.maomaoshare.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

@MView(R.layout.activity_video_report_submit)
public class VideoReportSubmitActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_finish)
    TextView mActionbarFinish;
    @Bind(R.id.m_report_submit_ly)
    TextView mReportSubmitLy;
    @Bind(R.id.m_report_submit_edittext)
    EditText mReportSubmitEdittext;
    @Bind(R.id.m_video_report_submit_all)
    AutoLinearLayout mVideoReportSubmitAll;
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    private String mVid;

    @Override
    public View getRootView() {
        return mVideoReportSubmitAll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManagerUtils.getInstance().addActivity(this);
        mContext = VideoReportSubmitActivity.this;
        initView();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarTitle.setText("视频处理");
        // The action bar's finish text is made visible and labelled as the submit button. Its taps
        // reach onViewClicked.
        mActionbarFinish.setVisibility(View.VISIBLE);
        mActionbarFinish.setText("提交");
        // The presenter reports back to this activity through the DataView callbacks below.
        mDataPresenter = new DataPresenterImpl(this);
        // The reason is shown in a TextView and read back from it on submit, so the value sent is
        // the one displayed.
        mReportSubmitLy.setText(getIntent().getStringExtra("liyou"));
        // May be null if the extra was left out. It is sent as-is in the request.
        mVid=getIntent().getStringExtra("vid");
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_actionbar_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_actionbar_finish:
                // Each tap on submit sends a new request carrying the user token from UserInfo,
                // mVid, the chosen reason and the typed description.
                Map params = RequestParams.videoZan(UserInfo.getMmtoken(this), mVid);
                // The map starts from RequestParams.videoZan, and the reason and description are
                // added to it. Map.put replaces any entry that already has the same key.
                params.put("liyou", Util.mGetText(mReportSubmitLy));
                params.put("content", Util.mGetText(mReportSubmitEdittext));
                mDataPresenter.loadDataPost(this,
                        "https://video-share.example/mobile.php?s=/Shipin/apishipiReport",
                        params, true);
                break;
        }
    }

    /**
     * result and tag are not read, so any response delivered here counts as success.
     */
    @Override
    public void getData(String result, String tag) {
        ToastUtil.toast(mContext,"举报成功");
        finish();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        // The screen stays open, so the user can edit the text and tap submit again.
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String errorMsg, String tag) {
        ToastUtil.toast(mContext,errorMsg);
    }

    /**
     * Left empty, so no loading indicator is shown while the request runs.
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading(String tag) {

    }
}
