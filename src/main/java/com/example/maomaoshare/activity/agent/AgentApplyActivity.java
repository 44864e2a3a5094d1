/*
 * Collects a regional agent application: a name, a phone number and a province-city-district
 * address picked from a three-level picker, which are then posted through DataPresenter. onCreate
 * runs initView before initCity because initView creates the placeholder childBean that showData
 * inserts for cities with no districts. The picker reads three parallel lists, indexed by
 * province, then city, then district, built once from Util.getBeanCitys. The presenter answers
 * through the DataView callbacks: getData moves on to AgentShActivity and closes this screen,
 * while fail and error only show a toast.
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
import com.example.bean.CityBean;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.util.ArrayList;

@MView(R.layout.activity_aapply)
public class AgentApplyActivity extends BaseActivity implements DataView {


    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_argister_aname)
    EditText mArgisterAname;
    @Bind(R.id.m_argister_aphone)
    EditText mArgisterAphone;
    @Bind(R.id.m_aregister_aaddress)
    TextView mAregisterAaddress;
    @Bind(R.id.m_aregister_alllayout)
    RelativeLayout mAregisterAlllayout;

    private Context mContext = null;
    private DataPresenter mDataPresenter = null;

    @Override
    public View getRootView() {
        // Hands the layout's outer container to BaseActivity through this override.
        return mAregisterAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initCity();
    }

    private void initView() {
        mActionbarTitle.setText("区域代理申请表");
        mPwDialog = new PwDialog(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // The placeholder district has an empty id and name; onOptionsSelect checks for that empty
        // name to leave the district off the address.
        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        childBean.setId("");
        childBean.setName("");
    }

    private OptionsPickerView mPvOptions;
    private ArrayList<CityBean.DataBean> mProvinces = new ArrayList<>();//一级联动实体类
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mCities = new ArrayList<>();//二级联动实体类
    /**
     * mDistricts.get(p).get(c) lines up with mCities.get(p).get(c), and every city gets at least
     * one entry, so the third column always has something to select.
     */
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mDistricts = new ArrayList<>();//三级联动实体类
    /**
     * One shared instance, placed in the list of every city that has no districts.
     */
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;

    /***
     * 城市选择器
     */
    private void initCity() {
        CityBean mCityBean = Util.getBeanCitys(mContext);
        showData(mCityBean);
        // Example: province A, city B with no districts, third index 0 hits the placeholder and
        // the text becomes "A-B"; if B has a real district C at that index, it becomes "A-B-C".
        mPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if ("".equals(mDistricts.get(options1).get(option2).get(options3).getName())) {
                    mAregisterAaddress.setText(mProvinces.get(options1).getName() + "-"
                            + mCities.get(options1).get(option2).getName());
                } else {
                    mAregisterAaddress.setText(mProvinces.get(options1).getName() + "-"
                            + mCities.get(options1).get(option2).getName() + "-"
                            + mDistricts.get(options1).get(option2).get(options3).getName());
                }
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.GREEN)
                .setSelectOptions(0, 0, 1)
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();

        // Given the three lists that showData filled above, so it must run after showData.
        mPvOptions.setPicker(mProvinces, mCities, mDistricts);//设置选择数据
    }

    /**
     * Fills the lists in two passes: the first adds each province's city list to mCities as is,
     * the second builds one district list per city. Example: a province with city X (3 districts)
     * and city Y (none) adds [[X's 3 districts], [placeholder]] to mDistricts. The lists are only
     * appended to, so a second call would duplicate every province.
     */
    private void showData(CityBean mCityBean) {
        mProvinces.addAll(mCityBean.getData());
        for (int i = 0; i < mProvinces.size(); i++) {
            mCities.add(mProvinces.get(i).getChild());
        }
        for (int l = 0; l < mProvinces.size(); l++) {
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> citys = new ArrayList<>();
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> districts = new ArrayList<>();
            for (int i = 0; i < mProvinces.get(l).getChild().size(); i++) {
                // A city with no districts gets a fresh one-element list holding the placeholder
                // instead of its empty child list.
                if (mProvinces.get(l).getChild().get(i).getChild().size() == 0) {
                    districts = new ArrayList<>();
                    districts.add(childBean);
                    citys.add(districts);
                } else {
                    citys.add(mProvinces.get(l).getChild().get(i).getChild());
                }
            }
            mDistricts.add(citys);
        }
    }

    /**
     * Handles the three views the binder wires; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_aregister_aaddress_lay, R.id.m_aregister_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_aregister_aaddress_lay:
                mPvOptions.show();
                break;
            case R.id.m_aregister_btn:
                // Each check must return true before the next one runs (name, phone, address, then
                // phone format), so the request goes out only when all four pass.
                if (Util.mIsEmpty(this, mArgisterAname, "姓名不能为空")) {
                    if (Util.mIsEmpty(this, mArgisterAphone, "手机号码不能为空")) {
                        if (Util.mIsEmpty(this, mAregisterAaddress, "地址不能为空")) {
                            if (Util.isMobileRight(this, Util.mGetText(mArgisterAphone))) {
                                // Sends the stored token plus the name, phone and address text,
                                // packed by RequestParams.agentSq; the reply arrives in getData,
                                // fail or error.
                                mDataPresenter.loadDataPost(this,
                                        "https://shop.example/mobile.php?s=/MoneyLogtwo/apiagentApply",
                                        RequestParams.agentSq(UserInfo.getMmtoken(mContext),
                                                Util.mGetText(mArgisterAname),
                                                Util.mGetText(mArgisterAphone),
                                                Util.mGetText(mAregisterAaddress)), true);
                            }
                        }
                    }
                }
                break;
        }
    }

    private PwDialog mPwDialog = null;

    @Override
    public void getData(String result, String requestCode) {
        ToastUtil.toast(mContext, "申请提交成功");
        Intent intent = new Intent(AgentApplyActivity.this, AgentShActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading(String tag) {
    }

    @Override
    public void hideLoading(String tag) {
    }

    @Override
    public void fail(CodeMsgBean mCodeMsgBean, String requestCode) {
        // Shows the message the server returned with the failure code.
        ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String requestCode) {
        ToastUtil.toast(mContext, error);
    }
}
