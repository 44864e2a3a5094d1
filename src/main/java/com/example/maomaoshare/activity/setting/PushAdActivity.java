/*
 * Edits the custom name of an existing verification record passed in as the serializable "bean"
 * extra. Save compares the text with the last name the server accepted. Unchanged text only shows
 * a loading dialog, which handler dismisses 2000 ms later with a success toast. Changed text is
 * posted to apiapprove together with the phone-visibility flag from the bean. On success getData
 * moves mPendingMemo into mSavedMemo, so saving the same text again skips the request.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_push)
public class PushAdActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_push_edittext)
    EditText mPushEdittext;
    @Bind(R.id.m_push_alllayout)
    LinearLayout mPushAlllayout;

    private RealNameBean mRealNameBean = null;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private LoadingUtil mLoadingUtil = null;
    private int MSG_DISMISS_DIALOG = 0;
    /**
     * Last custom name the server accepted; it starts as the bean's memo.
     */
    private String mSavedMemo = null;
    /**
     * Name carried by the request in flight; it becomes mSavedMemo only on success.
     */
    private String mPendingMemo = null;

    @Override
    public View getRootView(){
        return mPushAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        mActionbarTitle.setText("广告内容推送编辑");
        mLoadingUtil = new LoadingUtil();
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        // Requires the "bean" extra with non-null data. The field starts with the stored memo;
        // save compares against the last name the server accepted.
        mRealNameBean = (RealNameBean) getIntent().getSerializableExtra("bean");
        mPushEdittext.setText(mRealNameBean.getData().getMemo());
        mSavedMemo = mRealNameBean.getData().getMemo();
        mDataPresenter = new DataPresenterImpl(this);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_push_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_push_save_btn:
                String mCustomName = Util.mGetText(mPushEdittext);
                if (mCustomName.equals(mSavedMemo)){
                    mLoadingUtil.showDialog(mContext);
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                }else {
                    // The flag comes from the bean received at start, so this save resends that
                    // visibility value rather than changing it.
                    String mHidden = mRealNameBean.getData().getIs_mobile_hidden();
                    mPendingMemo = mCustomName;
                    mDataPresenter.loadDataPost(
                            this,
                            "https://appserver.example/mobile.php?s=/Usertwo/apiapprove",
                            RequestParams.updateBaiZhu(UserInfo
                                    .getMmtoken(mContext), mCustomName,mHidden), true);
                }
                break;

        }
    }

    /**
     * Bound to the creating thread's looper; it closes the dialog shown on the unchanged-name
     * path.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_DISMISS_DIALOG == msg.what) {
                mLoadingUtil.dismissDialog();
                ToastUtil.toast(mContext, "修改用户备注名称成功");
            }
        }

    };

    @Override
    public void getData(String mMsg, String mUrl) {
        // The body is not parsed, so reaching this case counts as success. fail and error leave
        // mSavedMemo as it was, so a retry sends the same name again.
        switch (mUrl) {
            case "https://appserver.example/mobile.php?s=/Usertwo/apiapprove":
                mSavedMemo = mPendingMemo;
                ToastUtil.toast(mContext,"修改用户备注名称成功");
                break;
        }
    }

    @Override
    public void fail(CodeMsgBean mCodeMsgBean, String url) {
        ToastUtil.toast(mContext,mCodeMsgBean.getMsg());
    }

    @Override
    public void error(String mMsg, String url) {
        ToastUtil.toast(mContext,mMsg);
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }
}
