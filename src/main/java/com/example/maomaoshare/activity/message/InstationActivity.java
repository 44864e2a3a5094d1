package com.example.maomaoshare.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.SystemBean;
import com.example.maomaoshare.R;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is the site message page. It shows the unread count and a preview of the latest system
 * message, and the system row opens SystemMessagesActivity.
 */
@MView(R.layout.activity_instation)
public class InstationActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_instation_content)
    TextView mInstationContent;
    @Bind(R.id.m_instation_time)
    TextView mInstationTime;
    @Bind(R.id.m_instation_message_num)
    TextView mInstationMessageNum;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_instation_alllayout)
    LinearLayout mInstationAlllayout;
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    private SystemBean mSystemBean = null;
    private List<SystemBean.DataBean> mDataBeanList = new ArrayList<>();

    @Override
    public View getRootView() {
        return mInstationAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart reloads the preview every time the page returns to the foreground,
        // not only when it is first created.
        initHttp();
    }

    //初始化视图
    private void initView() {
        mActionbarTitle.setText ("站内消息");
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // The unread count is compared as a string, so only the exact text "0" hides the badge.
        // Any other value, including "00", is shown.
        if(UserInfo.getUnReadMessage(mContext).equals("0")){
            mInstationMessageNum.setVisibility(View.GONE);
            mInstationMessageNum.setText(UserInfo.getUnReadMessage(mContext));
        }else {
            mInstationMessageNum.setVisibility(View.VISIBLE);
            mInstationMessageNum.setText(UserInfo.getUnReadMessage(mContext));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This branch can only hide the badge. A count that became non-zero while the page was
        // away leaves the badge as initView set it.
        if(UserInfo.getUnReadMessage(mContext).equals("0")){
            mInstationMessageNum.setText(UserInfo.getUnReadMessage(mContext));
            mInstationMessageNum.setVisibility(View.GONE);
        }
    }
    //点击事件
    @OnClick({R.id.m_actionbar_back, R.id.m_instation_systemlayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_instation_systemlayout:
                startActivity(new Intent(InstationActivity.this, SystemMessagesActivity.class));
                break;
        }
    }
    //请求获取消息列表
    private void initHttp() {
        // The URL also serves as the request key. getData matches on this exact string, so the two
        // must be changed together.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Msgtwo/apitalkTo", RequestParams.getMessage(UserInfo.getMmtoken(mContext),"0"), true);
    }

    // 获取数据成功
    @Override
    public void getData(String s, String params) {
        try {
            switch (params){
                case "https://shop.example/mobile.php?s=/Msgtwo/apitalkTo":
                    mSystemBean = JsonUtil.toObjectByJson(s,SystemBean.class);
                    mDataBeanList = mSystemBean.getData();
                    // The list is reversed so that setText's index 0 reads the last entry the
                    // server sent.
                    Collections.reverse(mDataBeanList);
                    setText();
                    break;
            }


        } catch (IOException e) {
            e.printStackTrace();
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
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String s, String url) {
        ToastUtil.toast(mContext, s);
    }

    //设置text
    private void setText(){
        // The list from mMessageType is read as a type tag at index 0 followed by fields. Which
        // fields are shown depends on the tag. For example, message_shoukuan shows field 1, then
        // "+￥", then field 2. An unlisted tag leaves the preview text empty.
        List<String> list = Util.mMessageType(mDataBeanList.get(0).getContent());
        String text = "";
        if(list.get(0).equals("message_shareincome")){
            text = "商家:"+list.get(2) + " 给予的收入 " + list.get(3);
        }else if(list.get(0).equals("message_glr")){
            text = "关联人:" + list.get(2) + " 给予的收入 " + list.get(3);
        }else if (list.get(0).equals("message_shoukuan")){
            text = list.get(1)+"+￥" + list.get(2);
        }else if(list.get(0).equals("message_payye")){
            text = list.get(1);
        }else if(list.get(0).equals("message_payshare")){
            text  = list.get(1);
        }else if(list.get(0).equals("message_scan")){ // 二维码扫描提醒
            text = list.get(1);
        }else if(list.get(0).equals("message_wxpay")){ //微信扫码到账提醒
            text = list.get(1);
        }else if(list.get(0).equals("message_tx")){ //提现提醒
            text = list.get(1);
        }
        mInstationContent.setText(text);
        mInstationTime.setText(TimeUtils.getTimeToSWXW(mDataBeanList.get(0).getW_time()));

    }
}
