/*
 * Lets a regional agent log in by picking a province-city-district address from a three-level
 * picker and typing a password, then posts both with the user's token through a DataPresenter.
 * onCreate runs initView before initCity, which builds the picker data once into three parallel
 * lists indexed by province, city and district; the picker writes the chosen address into the
 * address view. The presenter answers through the DataView callbacks: a successful response is
 * parsed into an AmainBean and passed, with the typed password, to AgentMainActivity, while
 * failures and errors are shown as toasts.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.AmainBean;
import com.example.bean.CityBean;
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
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 代理登录
 */

@MView(R.layout.activity_agent_login)
public class AgentLoginActivity extends BaseActivity implements DataView {
    @Bind(R.id.m_alogin_aaddress)
    TextView mAloginAaddress;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_alogin_pass)
    EditText mAloginPass;
    @Bind(R.id.m_alogin_alllayout)
    RelativeLayout mAloginAlllayout;
    private Context mContext = null;
    private DataPresenter mDataPresenter = null;
    private OptionsPickerView mPvOptions;
    /**
     * Top level of the picker data; mCities and mDistricts hold one entry per province at the same
     * index, so position options1 means the same province in all three lists.
     */
    private ArrayList<CityBean.DataBean> mProvinces = new ArrayList<>();
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mCities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mDistricts =
            new ArrayList<>();
    /**
     * Shared placeholder district with empty id and name, put wherever a city has no districts so
     * the third picker column still has one item; onOptionsSelect checks its empty name.
     */
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;
    private AmainBean mAmainBean = null;

    @Override
    public View getRootView() {
        return mAloginAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must come first because it creates childBean, which showData inside initCity
        // puts into the district lists.
        initView();
        initCity();
    }

    private void initView() {
        mActionbarTitle.setText("区域代理登录");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);

        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        childBean.setId("");
        childBean.setName("");
    }

    private void initCity() {
        showData(Util.getBeanCitys(mContext));
        mPvOptions = new OptionsPickerView.Builder(AgentLoginActivity.this, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                if ("".equals(mDistricts.get(options1).get(options2).get(option3).getName())) {
                    mAloginAaddress.setText(mProvinces.get(options1).getName() + "-" +
                            mCities.get(options1).get(options2).getName());
                } else {
                    mAloginAaddress.setText(mProvinces.get(options1).getName() + "-" + mCities
                            .get(options1).get(options2).getName() + "-" + mDistricts.get
                            (options1).get(options2).get(option3).getName());
                }

            }
        })
                .setTitleText("城市选择")//标题
                .setContentTextSize(20)//字体大小
                .setDividerColor(Color.GREEN)//设置分割线的颜色
                .setSelectOptions(0, 0, 1)//设置选择的三级单位
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The three lists must stay aligned index for index, or the columns would pair the wrong
        // provinces, cities and districts.
        mPvOptions.setPicker(mProvinces, mCities, mDistricts);//三级选择器
    }

    private void showData(CityBean mCityBean) {
        // Appends rather than replaces, so a second call would list every province twice.
        mProvinces.addAll(mCityBean.getData());
        for (int i = 0; i < mProvinces.size(); i++) {
            // Each entry is the province's own child list as returned by getChild, so city
            // positions match the province's children.
            mCities.add(mProvinces.get(i).getChild());
        }

        for (int i = 0; i < mProvinces.size(); i++) {
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> districtArrayList = new
                    ArrayList<>();
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> provinceAbbrs = new ArrayList<>();
            for (int j = 0; j < mProvinces.get(i).getChild().size(); j++) {
                // A city with no districts gets a fresh one-element list holding childBean;
                // otherwise its own district list is used, keeping exactly one district list per
                // city.
                if (mProvinces.get(i).getChild().get(j).getChild().size() == 0) {
                    provinceAbbrs = new ArrayList<>();
                    provinceAbbrs.add(childBean);
                    districtArrayList.add(provinceAbbrs);
                } else {
                    districtArrayList.add(mProvinces.get(i).getChild().get(j).getChild());
                }
            }
            mDistricts.add(districtArrayList);
        }
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_alogin_aaddress_lay, R.id.m_alogin_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_alogin_aaddress_lay:
                mPvOptions.show();
                break;

            case R.id.m_alogin_btn:
                // The request is sent only when both Util.mIsEmpty calls return true; each
                // receives this activity, one view and a message.
                if (Util.mIsEmpty(this, mAloginAaddress, "地址不能为空") && Util
                        .mIsEmpty(this, mAloginPass, "地址不能为空")) {
                    // RequestParams.agentLogin builds the body from the user's token, the password
                    // text and the chosen address text.
                    mDataPresenter.loadDataPost(this,
                            "https://app.example/mobile.php?s=/MoneyLogtwo/apiagent",
                            RequestParams.agentLogin(UserInfo.getMmtoken
                            (mContext), Util.mGetText(mAloginPass), Util.mGetText
                            (mAloginAaddress)), true);
                }
                break;
        }
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void getData(String result, String flag) {
        try {
            // Parsing comes before the Intent is built, so an IOException here means no navigation
            // happens.
            mAmainBean = JsonUtil.toObjectByJson(result, AmainBean.class);
            Intent intent = new Intent(AgentLoginActivity.this, AgentMainActivity.class);
            // The keys "bean" and "pwd" are the ones AgentMainActivity reads; the password travels
            // along so that screen can resend the same login request.
            intent.putExtra("bean", mAmainBean);
            intent.putExtra("pwd", Util.mGetText(mAloginPass));
            startActivity(intent);
        } catch (IOException e) {

        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String flag) {
        // Shows the message carried by codeMsgBean.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String flag) {
        ToastUtil.toast(mContext, error);
    }
}
