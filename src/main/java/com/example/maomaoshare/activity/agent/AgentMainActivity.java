/*
 * Shows a logged-in agent's region summary and order list from the AmainBean that
 * AgentLoginActivity passes in. initView fills the summary views, copies the bean's rows into
 * mListAllBeen and builds a CommonAdapter over that list for the list view. When the load-more
 * scroll view calls onLoad, the login request is posted again with the stored password and
 * address, and getData appends the new rows and refreshes the adapter. The settings click opens
 * AgentUpdatePassActivity for this agent.
 */
package com.example.maomaoshare.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.AmainBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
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

/**
 * 代理首页
 */

@MView(R.layout.activity_agent_main)
public class AgentMainActivity extends BaseActivity implements DataView, LoadMoreScrollView
        .OnLoadMoreListener {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_amain_address)
    TextView mAmainAddress;
    @Bind(R.id.m_amain_yhzs)
    TextView mAmainYhzs;
    @Bind(R.id.m_amain_ljsy)
    TextView mAmainLjsy;
    @Bind(R.id.m_amain_sysy)
    TextView mAmainSysy;
    @Bind(R.id.m_amain_dysy)
    TextView mAmainDysy;
    @Bind(R.id.m_amain_listview)
    MyListView mAmainListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_amain_listview_layout)
    LinearLayout mAmainListviewLayout;
    @Bind(R.id.m_amain_listview_loadmore)
    LoadMoreScrollView mLoadMoreScrollView;
    @Bind(R.id.m_amain_scroll)
    ScrollView mAmainScroll;
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    private AmainBean mAmainBean = null;
    /**
     * Holds rows from the latest response only; mListAllBeen accumulates rows across responses and
     * is the list the adapter is built over.
     */
    private List<AmainBean.ListBean> mListBeen = new ArrayList<AmainBean.ListBean>();
    private List<AmainBean.ListBean> mListAllBeen = new ArrayList<>();
    private CommonAdapter<AmainBean.ListBean> mCommonAdapter = null;
    /**
     * Counts onLoad calls; getData takes the first-load path at 0 and the append path at any
     * higher value.
     */
    private int pageIndex = 0;
    /**
     * Password typed on the login screen, reused by initHttp to rebuild the same request.
     */
    private String mPwd = "";

    @Override
    public View getRootView() {
        return mAmainScroll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("区域代理信息");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwd = getIntent().getStringExtra("pwd");
        // Both extras come from AgentLoginActivity; without a "bean" extra mAmainBean is null and
        // the next line throws.
        mAmainBean = (AmainBean) getIntent().getSerializableExtra("bean");
        mAmainAddress.setText("代理地区：" + mAmainBean.getAddress());
        mAmainYhzs.setText(mAmainBean.getCouuser());
        mAmainLjsy.setText(mAmainBean.getZongsy());
        mAmainSysy.setText(mAmainBean.getShangyue());
        mAmainDysy.setText(mAmainBean.getDangyue());
        mDataPresenter = new DataPresenterImpl(this);
        mLoadMoreScrollView.setOnLoadMoreListener(this);

        //  进度条
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // Example: 5 rows take the first branch, 0 rows the empty-view branch and 12 rows the
        // last. Every branch builds the adapter, hides the progress bar and shows the all-loaded
        // label.
        mListBeen = mAmainBean.getList();
        mListAllBeen.addAll(mListBeen);
        if (mListAllBeen.size() > 0 && mListAllBeen.size() < 10) {
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("数据已全部加载");
            initAdapter();
        } else if (mListAllBeen.size() == 0) {
            initAdapter();
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("数据已全部加载");
            showEmptyView();
        } else {
            initAdapter();
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("数据已全部加载");
        }
        // The request takes no page, so the login response already holds every row.
        mLoadMoreScrollView.endLoadMore();
    }

    //  重新请求代理数据
    private void initHttp() {
        // Rebuilds the login body from the user's token, mPwd and the address held in the current
        // mAmainBean.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/MoneyLogtwo/apiagent",
                RequestParams.agentLogin
                (UserInfo.getMmtoken(mContext), mPwd, mAmainBean.getAddress()), true);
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
            // Called before parsing, so load-more is re-armed first and ended again below when
            // fewer than 10 rows arrive.
            mLoadMoreScrollView.startLoadMore();
            // Replaces mAmainBean, so later settings clicks use the address and id from the newest
            // response.
            mAmainBean = JsonUtil.toObjectByJson(result, AmainBean.class);
            mListBeen = mAmainBean.getList();
            // Zero only before any onLoad; in that case an empty response shows the empty view and
            // refreshes the existing adapter.
            if (pageIndex == 0) {

                if (mListBeen.size() < 1) {
                    showEmptyView();
                    mCommonAdapter.notifyDataSetChanged();
                } else {

                    mListAllBeen.addAll(mListBeen);
                    //  加载显示
                    if (mListBeen.size() < 10) {
                        mProgressBar.setVisibility(View.GONE);
                        mTvMore.setText("数据已全部加载");
                        mLoadMoreScrollView.endLoadMore();
                    }
                    initAdapter();
                }
            } else {
                mListAllBeen.addAll(mListBeen);
                //  加载显示
                if (mListBeen.size() < 10) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvMore.setText("数据已全部加载");
                    mLoadMoreScrollView.endLoadMore();
                }
                mCommonAdapter.notifyDataSetChanged();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {

        // Each call creates a new adapter over mListAllBeen and replaces the one on the list view;
        // appends in getData only call notifyDataSetChanged on the current adapter.
        mCommonAdapter = new CommonAdapter<AmainBean.ListBean>(mContext, mListAllBeen, R.layout
                .item_amain) {
            @Override
            public void convert(ViewHolder holder, AmainBean.ListBean listBean) {
                // Each row shows the payer id, order number, total price, the time formatted by
                // TimeUtils, and the receiver's nickname with id.
                holder.setText(R.id.m_amain_payperson, "付款人：(" + listBean.getUserid() +
                        ")");
                holder.setText(R.id.m_amain_orderid, listBean.getOrder_no());
                holder.setText(R.id.m_amain_price, listBean.getPrice_total());
                holder.setText(R.id.m_amain_time, TimeUtils.getTimeToDayhmd(listBean.getW_time
                        ()));
                holder.setText(R.id.m_amain_skr, "收款人：" + listBean.getNickname() + "(" + listBean
                        .getS_userid() + ")");
            }
        };
        mAmainListview.setAdapter(mCommonAdapter);
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String flag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String flag) {
        ToastUtil.toast(mContext, error);
    }

    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        pageIndex++;
        initHttp();
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_amain_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_amain_setting:
                Intent mIntent = new Intent(this, AgentUpdatePassActivity.class);
                // AgentUpdatePassActivity receives the agent's address and id under the keys
                // "address" and "id".
                mIntent.putExtra("address", mAmainBean.getAddress());
                mIntent.putExtra("id", mAmainBean.getId());
                startActivity(mIntent);
                break;
        }
    }

}
