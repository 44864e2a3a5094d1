/*
 * Shows whether the user's account has a phone number bound and opens the screens to bind or
 * change it. onCreate registers the activity with ManagerUtils and sets up the title, status bar
 * colour and presenter. Each onStart posts the binding-status request with the user's token. The
 * presenter answers through getData, fail or error, matched by url. A successful reply sets mIsNo
 * and shows the masked number. mIsNo later picks the title passed to BindingPhoneActivity.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BindingPhoneBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;

//账号绑定手机号的界面
@MView(R.layout.activity_binding)
public class BindingActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_binding_status_textview)
    TextView mBindingStatusTextview;
    @Bind(R.id.m_bingding_alllayout)
    LinearLayout mBingdingAlllayout;
    @Bind(R.id.m_binding_btn)
    Button mBindingBtn;
    @Bind(R.id.m_binding_status_wx_textview)
    TextView mBingdingStatusWxTextView;
    private Context mContext;
    private DataPresenter mDataPresenter = null;
    private BindingPhoneBean mBindingPhoneBean = null;
    /**
     * True once the status request has succeeded, which is read as a number being bound; it starts
     * false, so before any reply the button opens the bind flow.
     */
    private boolean mIsNo=false;
    private Intent mIntent=null;

    @Override
    public View getRootView() {
        return mBingdingAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the destroy call in onDestroy, which removes the entry by local class name.
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart rather than onCreate reloads the status each time the screen comes
        // back into view, for example after BindingPhoneActivity finishes.
        initHttp();
        // Filled from UserInfo whatever the outcome of the status request.
        mBingdingStatusWxTextView.setText("已绑定系统账号: "+UserInfo.getUsername(mContext));
    }

    private void initView() {
        mActionbarTitle.setText("账号绑定");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The presenter gets this activity as its DataView, so replies to every request come back
        // into getData, fail or error.
        mDataPresenter = new DataPresenterImpl(this);

    }
    private void initHttp(){
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)),true);

    }

    @OnClick({R.id.m_actionbar_back,R.id.m_binding_btn,R.id.m_binding_wx_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                this.finish();
                break;
            case R.id.m_binding_btn:
                // For example, after a successful status reply mIsNo is true and the title is
                // 修改手机号码, otherwise 绑定手机号码; BindingPhoneActivity reads it from the "title" extra.
                String title = mIsNo ? "修改手机号码" : "绑定手机号码";
                mIntent=new Intent(this,BindingPhoneActivity.class);
                mIntent.putExtra("title",title);
                startActivity(mIntent);
                break;
            case R.id.m_binding_wx_btn:
                mIntent=new Intent(this, UpdateNumberActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void getData(String data, String url) {
        try {
            // Switching on the url lets one callback serve several requests; replies for any other
            // url are ignored here.
            switch (url){
                case "https://app.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile":
                    // mIsNo is set before parsing, so it stays true even when parsing throws and
                    // the failure toast is shown.
                    mIsNo=true;
                    mBindingPhoneBean= JsonUtil.toObjectByJson(data,BindingPhoneBean.class);
                    // The raw number is shown only through Util.mHideMobile.
                    mBindingStatusTextview.setText("当前已绑定:"+ Util.mHideMobile(mBindingPhoneBean.getMobile()));
                    mBindingBtn.setText("修改绑定");
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.toast(mContext, "数据解析失败");
        }

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // A failed status request marks the account as unbound, so the next tap opens the bind
        // title; the labels already on screen are not changed.
        mIsNo=false;
    }

    @Override
    public void error(String s, String url) {
        ToastUtil.toast(mContext,s);
    }


    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from ManagerUtils, which it joined in onCreate.
        ManagerUtils.getInstance().destroy(getLocalClassName());
    }
}
