/*
 * Shows the user's account records as a paged list, split into income, expense and detail tabs.
 * onCreate binds the views, makes the DataPresenter and requests page 0 of "in" records. A tab tap
 * changes TYPE, resets pageIndex to 0 and requests again. Scrolling to the bottom calls onLoad,
 * which asks for the next page. Responses arrive in getData: page 0 rebuilds mDetailBeanAllList
 * and a new adapter, later pages append to that list. A page shorter than 30 items ends loading.
 * TYPE, pageIndex and mDetailBeanAllList are shared by all of these paths.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.AccountDetailBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyListView;
import com.example.utils.SegmentViewThree;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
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

@MView(R.layout.activity_account_detail)
public class AccountDetailActivity extends BaseActivity implements LoadMoreScrollView.OnLoadMoreListener, DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_account_detail_segmentview)
    SegmentViewThree mFrecordSegmentview;
    @Bind(R.id.m_account_detail_all_scrollview)
    LoadMoreScrollView mFrecordAllScrollview;
    @Bind(R.id.m_account_detail_recyclerview)
    MyListView mFamiliarRecyclerView;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_account_detail_all_linear)
    LinearLayout mAccountDetailAllLinear;
    private CommonAdapter<AccountDetailBean.DataBean> mRecyclerCommAdapter = null;
    private AccountDetailBean mAccountDetailBean = null;
    /**
     * This holds only the most recent page; each response replaces it with the parsed data list.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanList = new ArrayList<>();
    /**
     * This is the adapter's backing list. It is changed in place with clear and addAll, never
     * reassigned, so the adapter keeps seeing it.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanAllList = new ArrayList<>();
    private Context mContext = null;
    /**
     * A zero-based page number, sent to the server as a string.
     */
    private int pageIndex = 0;
    /**
     * TYPE is "" on the detail tab, which asks for records of every direction.
     */
    private String TYPE = "in";//in收入，out支出
    private DataPresenter mDataPresenter = null;
    /**
     * Read from the Intent's "type" extra and sent unchanged with every request.
     */
    private String mDetailType = "";

    @Override
    public View getRootView() {
        return mAccountDetailAllLinear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("我的账户记录");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // The launching Intent must carry a "type" extra, because equals is called on the value
        // directly below.
        mDetailType = getIntent().getStringExtra("type");
        if (mDetailType.equals("all_money")) {//all_money
            mFrecordSegmentview.setSegmentText("收入", 0);
            mFrecordSegmentview.setSegmentText("支出", 1);
            mFrecordSegmentview.setSegmentText("明细", 2);
        }
        else {
            mFrecordSegmentview.setSegmentText("收入", 0);
            mFrecordSegmentview.setSegmentText("支出", 1);
            mFrecordSegmentview.setSegmentText("明细", 2);
        }
        // The scroll view calls onLoad on this activity when the user reaches the bottom.
        mFrecordAllScrollview.setOnLoadMoreListener(this);
        mFrecordSegmentview.setOnSegmentViewClickListener(new SegmentViewThree.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                // Each tab sets its TYPE, restarts at page 0 and empties the accumulated list
                // before requesting. The response then takes getData's page-0 path and builds a
                // fresh adapter.
                switch (position) {
                    case 0://收入记录
                        TYPE = "in";
                        pageIndex = 0;
                        mDetailBeanAllList.clear();
                        initHttp();
                        break;
                    case 1://支出记录
                        TYPE = "out";
                        pageIndex = 0;
                        mDetailBeanAllList.clear();
                        initHttp();
                        break;
                    case 2://明细记录
                        TYPE = "";
                        pageIndex = 0;
                        mDetailBeanAllList.clear();
                        initHttp();
                        break;
                }
            }
        });
    }

    private void initHttp() {
        // The spinner and "加载中..." show while a request is pending. getData or onLoad change them
        // later.
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // The URL also comes back as the type key in getData, so it must match the case string
        // there exactly. The token, TYPE, pageIndex as text and mDetailType make up the request.
        mDataPresenter.loadDataPost(this,"https://shop.example/mobile.php?s=/MoneyLogtwo/apiindex", RequestParams.getAccountDetail(UserInfo.getMmtoken(mContext), TYPE, "" + pageIndex, mDetailType),true);
    }

    /**
     * A new adapter is built over mDetailBeanAllList on each non-empty page 0. It maps remark,
     * number, formatted w_time and othe_remark of each record onto the item_frecord views.
     */
    private void initAdapter() {
        mRecyclerCommAdapter = new CommonAdapter<AccountDetailBean.DataBean>(mContext, mDetailBeanAllList, R.layout.item_frecord) {
            @Override
            public void convert(ViewHolder holder, AccountDetailBean.DataBean mFrecordBean) {
                holder.setText(R.id.m_frecord_number, mFrecordBean.getRemark());
                holder.setText(R.id.m_frecord_money, mFrecordBean.getNumber());
                holder.setText(R.id.m_frecord_time, TimeUtils.getTimeToDayhmd(mFrecordBean.getW_time()));
                holder.setText(R.id.m_frecord_people, mFrecordBean.getOthe_remark());
            }
        };

        mFamiliarRecyclerView.setAdapter(mRecyclerCommAdapter);
    }


    @Override
    public void getData(String respond, String type) {
        try {
            // Responses are routed by the request URL, and only the account-record URL is handled.
            switch (type){
                case "https://shop.example/mobile.php?s=/MoneyLogtwo/apiindex":
                    // startLoadMore runs before any endLoadMore below. A short or empty page
                    // therefore leaves the scroll view ended.
                    mFrecordAllScrollview.startLoadMore();
                    // A parse failure throws IOException. It is only printed, so the list and
                    // views keep their previous state.
                    mAccountDetailBean = JsonUtil.toObjectByJson(respond, AccountDetailBean.class);
                    mDetailBeanList = mAccountDetailBean.getData();
                    LogUtil.e("数据大小：" + mDetailBeanList.size());
                    if (pageIndex == 0) {
                        mDetailBeanAllList.clear();
                        if (mDetailBeanList.size() < 1) {
                            showEmptyView();
                            mFrecordAllScrollview.endLoadMore();
                            // the adapter only exists once a first page has been shown
                            if (mRecyclerCommAdapter != null) {
                                mRecyclerCommAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mDetailBeanAllList.addAll(mDetailBeanList);
                            // 30 is the page size the code expects. For a tab with 45 records,
                            // page 0 returns 30, so loading stays open. onLoad then asks for page
                            // 1, which returns 15 (fewer than 30), so the list holds 45 items and
                            // loading ends.
                            if (mDetailBeanList.size() < 30) {
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("数据已全部加载");
                                mFrecordAllScrollview.endLoadMore();
                            }
                            // The adapter is created only after the list is filled, so it shows
                            // the whole first page at once.
                            initAdapter();
                        }
                    } else {
                        // Later pages append to the accumulated list.
                        mDetailBeanAllList.addAll(mDetailBeanList);
                        if (mDetailBeanList.size() < 30) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();
                        }
                        // This depends on the adapter built by a non-empty page 0.
                        mRecyclerCommAdapter.notifyDataSetChanged();

                    }
                    break;
            }
        }  catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading(String type) {
        // Any finished request switches the screen back to its data view, whatever the result.
        showDataView();
    }

    @Override
    public void showLoading(String type) {

    }

    @Override
    public void fail(CodeMsgBean codeMsg, String msg) {
        // A failed request switches the screen to the error view.
        showErrorView();
    }

    @Override
    public void error(String error, String type) {
        // The error text is shown to the user as a toast.
        ToastUtil.toast(mContext,error);
    }

    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        // The page number is advanced before the request so that initHttp asks for the next page.
        // initHttp then shows the spinner and "加载中..." again.
        pageIndex++;
        initHttp();
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }
}
