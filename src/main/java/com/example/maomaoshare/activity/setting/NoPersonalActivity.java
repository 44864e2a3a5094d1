/*
 * Shows a user's memo with a status hint and lets the user edit and save the memo. The starting
 * state is a RealNameBean passed in the intent. Requests go through DataPresenter, and its
 * callbacks are told apart by request URL. After a save succeeds, or RealNameActivity returns
 * RESULT_OK, the info endpoint is fetched again. Its response replaces mRealNameBean and refreshes
 * the hint and memo.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.utils.http.JsonUtil;
import com.example.utils.http.LoadingUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

@MView(R.layout.activity_nopersonal)
public class NoPersonalActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_nopersonal_hint)
    TextView mNopersonalHint;
    @Bind(R.id.m_nopersonal_zdybz)
    EditText mNopersonalZdybz;
    @Bind(R.id.m_nopersonal_alllayout)
    LinearLayout mNopersonalAlllayout;
    @Override
    public View getRootView() {
        return mNopersonalAlllayout;
    }

    /**
     * Holds the current code and memo: first from the intent, then from each info response. Save
     * compares against its memo, and the hint click uses its code.
     */
    private RealNameBean mRealNameBean = null;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private LoadingUtil mLoadingUtil = null;
    private int MSG_DISMISS_DIALOG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("资料修改");
        mLoadingUtil=new LoadingUtil();
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The caller must supply "bean"; every later line of initView dereferences it.
        mRealNameBean= (RealNameBean) getIntent().getSerializableExtra("bean");
        mDataPresenter=new DataPresenterImpl(this);

        // Each of three codes has its own hint text; any other code leaves the hint as the layout
        // set it.
        if(mRealNameBean.getCode().equals("2001")){
            mNopersonalHint.setText("您还未进行实名认证，点此可进行实名认证");
        }else if(mRealNameBean.getCode().equals("2002")){
            mNopersonalHint.setText("实名认证审核中，请耐心等待");
        }else if(mRealNameBean.getCode().equals("2004")){
            mNopersonalHint.setText("实名认证审核失败，点次重新认证");
        }
        mNopersonalZdybz.setText(mRealNameBean.getData().getMemo());
    }

    /**
     * Posts only the stored token; the response lands in the first case of getData.
     */
    private void initHttp(){
        String url="https://share-app.example/mobile.php?s=/Usertwo/apiapproveinfo";
        java.util.Map<String, String> requestParams=RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext));
        mDataPresenter.loadDataPost(this,url,requestParams,true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_nopersonal_hint, R.id.m_nopersonal_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_nopersonal_hint:
                Intent intent=new Intent(this,RealNameActivity.class);
                intent.putExtra("bean",mRealNameBean);
                intent.putExtra("code",mRealNameBean.getCode());
                // The request code is the numeric form of the status code, e.g. "2002" gives 2002.
                // onActivityResult parses the current bean's code the same way to match it.
                startActivityForResult(intent,Integer.parseInt(mRealNameBean.getCode()));
                break;
            case R.id.m_nopersonal_btn:
                // Memo unchanged: skip the request, just show a short loading dialog and the success toast
                if(Util.mGetText(mNopersonalZdybz).equals(mRealNameBean.getData().getMemo())){
                    mLoadingUtil.showDialog(mContext);
                    // The handler closes the dialog and shows the success toast 2000 ms later,
                    // with no request sent.
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 2000);
                    return;
                }
                String url0="https://share-app.example/mobile.php?s=/Usertwo/apiapprove";
                // The bean's current is_mobile_hidden value is sent along with the new memo text.
                java.util.Map<String, String> requestParams0=RequestParams.updateBaiZhu(UserInfo.getMmtoken(mContext),Util.mGetText(mNopersonalZdybz),mRealNameBean.getData().getIs_mobile_hidden());
                mDataPresenter.loadDataPost(this,url0,requestParams0,true);
                break;
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_DISMISS_DIALOG == msg.what) {
                mLoadingUtil.dismissDialog();
                ToastUtil.toast(mContext,"修改用户备注名称成功");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; other results leave the bean as it was.
        if(requestCode==Integer.parseInt(mRealNameBean.getCode()) && resultCode==-1){
            initHttp();
        }
    }

    @Override
    public void getData(String response, String url) {

            try {
                // The cases must match exactly the URL strings given to loadDataPost, or the
                // response is ignored.
                switch (url){
                    case "https://share-app.example/mobile.php?s=/Usertwo/apiapproveinfo":
                        mRealNameBean= JsonUtil.toObjectByJson(response,RealNameBean.class);
                        if(mRealNameBean.getCode().equals("2001")){
                            mNopersonalHint.setText("您还未进行实名认证，点此可进行实名认证");
                        }else if(mRealNameBean.getCode().equals("2002")){
                            mNopersonalHint.setText("实名认证审核中，请耐心等待");
                        }else if(mRealNameBean.getCode().equals("2004")){
                            mNopersonalHint.setText("实名认证审核失败，点次重新认证");
                        }
                        mNopersonalZdybz.setText(mRealNameBean.getData().getMemo());
                        break;
                    case "https://share-app.example/mobile.php?s=/Usertwo/apiapprove":
                        ToastUtil.toast(mContext,"修改用户备注名称成功");
                        // Refetching puts the saved memo into mRealNameBean, so the next save's
                        // equality check compares against it.
                        initHttp();
                        break;
                }
            } catch (IOException e) {
                ToastUtil.toast(mContext,"数据解析失败");
            }

    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Server-reported failures show the message from CodeMsgBean; the bean and views stay
        // unchanged.
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String message, String url) {
        ToastUtil.toast(mContext,message);
    }


}
