/*
 * Shows the user's bank accounts and lets them add one, edit one or mark one as default, all
 * through one DataPresenter whose replies land in getData. onCreate builds the views and posts the
 * bank-list request. getData switches on the request URL to fill the list, open the real-name
 * screen, open the add screen with the fetched true name, or reload after a default change. Add
 * and edit screens are started with request codes 101 and 102, and onActivityResult reloads the
 * list when either returns RESULT_OK. mIntent and name are shared between the click handlers and
 * getData.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.BankListBean;
import com.example.bean.BankNameBean;
import com.example.bean.RealNameBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.RealNameActivity;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @className BankListActivity 银行账户界面
 */
@MView(R.layout.activity_banklist)
public class BankListActivity extends BaseActivity implements DataView {

    //    标题
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    //    右图
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    //    声明一
    @Bind(R.id.m_banklist_smone)
    TextView mBanklistSmone;
    //    声明二
    @Bind(R.id.m_banklist_smtwo)
    TextView mBanklistSmtwo;
    //    ListView
    @Bind(R.id.m_banklist_listview)
    MyListView mBanklistListview;
    //    Scrollview
    @Bind(R.id.m_banklist_scrollview)
    MyScrollview mBanklistScrollview;

    //    表示器
    private DataPresenter mDataPresenter = null;
    //    上下文
    private Context mContext = null;
    //    银行列表实体
    private BankListBean mBankListBean = null;
    //    适配器
    private CommonAdapter<BankListBean.DataBean> mCommonAdapter = null;
    //    数据集和
    private List<BankListBean.DataBean> mDataBeanList = new ArrayList<>();
    //    声明
    private SpannableStringBuilder mSpannableStringBuilder = null;
    //    意图
    private Intent mIntent = null;
    //    是否实名实体信息
    private RealNameBean mRealNameBean = null;
    //    用户名称
    private String name = "";

    //    获得实体填充视图
    @Override
    public View getRootView() {
        return mBanklistScrollview;
    }

    //    执行方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run before initHttp because it creates mDataPresenter, which initHttp
        // dereferences.
        initView();
        initHttp();
    }

    //    请求网络数据
    private void initHttp() {
        // Posts the user's token to the bank-list endpoint; the reply arrives in getData under the
        // same URL and rebuilds the adapter. This is called again after add, edit and default
        // changes to refresh the list.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/BankAccounttwo/apiindex", RequestParams.getBankList(UserInfo.getMmtoken(mContext)), true);
    }

    //    视图初始化
    private void initView() {
        mActionbarTitle.setText("我的银行卡");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // The span range 28 to 35 covers the last seven characters of this 35-character string,
        // the space and the click prompt, so changing the text means recounting both offsets.
        mSpannableStringBuilder = new SpannableStringBuilder("1.为了保证您的权益，添加银行账号绑定前请进行实名认证! 点击可以查看");
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_428BCA)), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextClick makes only that range tappable, and the LinkMovementMethod set below is what
        // lets the TextView pass taps to the span.
        mSpannableStringBuilder.setSpan(new TextClick(), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBanklistSmone.setText(mSpannableStringBuilder);
        mBanklistSmone.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the colour painted behind the span while it is pressed.
        mBanklistSmone.setHighlightColor(ContextCompat.getColor(this, R.color.color_00ffffff));
    }

    //    获得数据
    @Override
    public void getData(String str, String urls) {
        try {
            // Cases match the exact URL string passed to loadDataPost, so each label must stay
            // identical to the URL used when sending; replies for any other URL are ignored.
            switch (urls) {
//                获得银行列表
                case "https://app.example/mobile.php?s=/BankAccounttwo/apiindex":
                    mBankListBean = JsonUtil.toObjectByJson(str, BankListBean.class);
                    // The list reference is replaced rather than refilled, so initAdapter builds a
                    // new adapter around it instead of notifying the old one.
                    mDataBeanList = mBankListBean.getData();
                    initAdapter();
                    break;
//                获得认证信息
                case "https://app.example/mobile.php?s=/Usertwo/apiapproveinfo":
                    mRealNameBean = JsonUtil.toObjectByJson(str, RealNameBean.class);
                    // Opens the real-name screen with the whole parsed bean, plus its code as a
                    // separate extra.
                    mIntent = new Intent(this, RealNameActivity.class);
                    mIntent.putExtra("bean", mRealNameBean);
                    mIntent.putExtra("code", mRealNameBean.getCode());
                    startActivity(mIntent);
                    break;
//                获得真实姓名
                case "https://app.example/mobile.php?s=/BankAccounttwo/getmytruename":
                    // Caches the true name in name so later add-button taps skip this request and
                    // go straight to BankAddActivity.
                    name = JsonUtil.toObjectByJson(str, BankNameBean.class).getTruename();
                    mIntent = new Intent(this, BankAddActivity.class);
                    mIntent.putExtra("name", name);
                    startActivityForResult(mIntent, 101);
                    break;
//                设置默认银行账户
                case "https://app.example/mobile.php?s=/BankAccounttwo/apibankDefault":
                    // Setting a default only reloads the list; the new is_default flags come from
                    // the fresh bank-list response.
                    initHttp();
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    //    适配器中方法
    private void initAdapter() {
        mCommonAdapter = new CommonAdapter<BankListBean.DataBean>(mContext, mDataBeanList, R.layout.item_bank) {
            @Override
            public void convert(ViewHolder holder, final BankListBean.DataBean item) {
//                加载图片
                holder.setImageByUrl(R.id.m_item_bank_img, mBankListBean.getImgpath() + item.getImage(), mContext);
//                银行卡号
                holder.setText(R.id.m_item_bank_zh, Util.mBankCard(item.getBankcard()));
//                账户名称
                holder.setText(R.id.m_item_bank_khm, "开 户 名：" + item.getBankuser());
//                开户地址
                holder.setText(R.id.m_item_bank_khdz, "开户地址：" + item.getBankaddress());
//                获得默认标识
                TextView mrView = (TextView) holder.getView(R.id.m_item_bank_mr);
//                获得设为默认
                TextView setMrView = (TextView) holder.getView(R.id.m_item_bank_setmr);
                // Exactly one of the default badge and the set-default button is shown: an
                // is_default of "1" shows the badge, and any other value shows the button.
                if (item.getIs_default().equals("1")) {
                    mrView.setVisibility(View.VISIBLE);
                    setMrView.setVisibility(View.GONE);
                } else {
                    mrView.setVisibility(View.GONE);
                    setMrView.setVisibility(View.VISIBLE);
                }
//                点击编辑监听事件
                holder.getView(R.id.m_item_bank_gl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(BankListActivity.this, BankUpdateActivity.class);
                        mIntent.putExtra("bean", item);
                        // Request code 102 marks an edit; onActivityResult reloads the list when
                        // it returns RESULT_OK.
                        startActivityForResult(mIntent, 102);
                    }
                });
//                点击设为默认
                holder.getView(R.id.m_item_bank_setmr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends this row's id; the reply reaches the set-default branch of
                        // getData, which reloads the list.
                        mDataPresenter.loadDataPost(BankListActivity.this, "https://app.example/mobile.php?s=/BankAccounttwo/apibankDefault", RequestParams.setBankMr(UserInfo.getMmtoken(mContext), item.getId()), true);
                    }
                });
            }
        };
        mBanklistListview.setAdapter(mCommonAdapter);
    }

    //    失败方法
    @Override
    public void fail(CodeMsgBean codeMsgBean, String urls) {
        // Both failure paths only toast, and the list keeps whatever it showed before.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    //    错误方法
    @Override
    public void error(String str, String urls) {
        ToastUtil.toast(mContext, str);
    }

    //    点击方法
    @OnClick({R.id.m_actionbar_back, R.id.m_banklist_btn})
    public void onClick(View view) {
        switch (view.getId()) {
//            返回键
            case R.id.m_actionbar_back:
                this.finish();
                break;
//            添加按钮
            case R.id.m_banklist_btn:
                // An empty name means the true name has not been fetched yet, so the request goes
                // out and getData opens BankAddActivity once the reply arrives.
                if ("".equals(name)) {
                    mDataPresenter.loadDataPost(BankListActivity.this, "https://app.example/mobile.php?s=/BankAccounttwo/getmytruename", RequestParams.getBankName(UserInfo.getMmtoken(mContext)), true);
                } else {
                    mIntent = new Intent(this, BankAddActivity.class);
                    mIntent.putExtra("name", name);
                    startActivityForResult(mIntent, 101);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 comes from the add screen and 102 from the edit screen; any other result, such as a
        // cancel, leaves the list as it is.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            initHttp();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            initHttp();
        }
    }

    //    点击方法
    private class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            // Requests the real-name approval info; getData then opens RealNameActivity with the
            // parsed result.
            mDataPresenter.loadDataPost(BankListActivity.this, "https://app.example/mobile.php?s=/Usertwo/apiapproveinfo", RequestParams.getIsBingdingPhone(UserInfo.getMmtoken(mContext)), true);
        }
    }

    //    不需要实现
    @Override
    public void hideLoading(String str) {

    }

    //    不需要实现
    @Override
    public void showLoading(String str) {

    }
}
