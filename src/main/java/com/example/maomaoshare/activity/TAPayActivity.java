/*
 * Lists the friends returned by a paged POST request, with a total count and a search field, and
 * grows the list as the user scrolls. onCreate sets up the title, status bar, presenter and
 * load-more listener, then initHttp asks for page pageIndex. The presenter answers through the
 * DataView callbacks, and getData appends each page to mMyListBeanAllList, which the adapter
 * displays. onLoad steps pageIndex forward when more rows are wanted, fail and error step it back,
 * and the search button restarts at page 0 with an empty list.
 */
package com.example.maomaoshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.MyFriendBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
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
 * 我互扫过的朋友列表
 */
@MView(R.layout.activity_ta_pay)
public class TAPayActivity extends BaseActivity implements LoadMoreScrollView.OnLoadMoreListener, DataView {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_ta_pay_all_people)
    TextView mTaPayAllPeople;
    @Bind(R.id.m_ta_pay_bianma)
    EditText mTaPayBianma;
    @Bind(R.id.m_ta_pay_listview)
    MyListView mTaPayListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_ta_pay_all_scrollview)
    LoadMoreScrollView mTaPayAllScrollview;
    @Bind(R.id.m_collection_AllLayout)
    LinearLayout mCollectionAlllayout;

    /**
     * Created anew each time page 0 arrives and always wraps mMyListBeanAllList, so that list must
     * be cleared or added to, never reassigned.
     */
    private CommonAdapter<MyFriendBean.ListBean> mRecyclerCommAdapter = null;
    /**
     * Holds only the rows of the latest response; replaced on every getData.
     */
    private List<MyFriendBean.ListBean> mMyListBeanList = new ArrayList<>();
    private List<MyFriendBean.ListBean> mMyListBeanAllList = new ArrayList<>();

    private Context mContext = null;

    private MyFriendBean mMyFriendBean = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Zero-based page requested next, sent as a string, so page 0 goes out as "0".
     */
    private int pageIndex = 0;

    @Override
    public View getRootView() {
        return mCollectionAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // initView must run first because initHttp uses the presenter it creates.
        initView();

        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("我互扫过的朋友");

        StatusBarUtil.mColorStyle(this, R.color.color_000000);

        mDataPresenter = new DataPresenterImpl(this);

        mTaPayAllScrollview.setOnLoadMoreListener(this);
    }

    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");

        String mToken = UserInfo.getMmtoken(mContext);
        // Whatever is typed in the search field goes out as the second argument of
        // RequestParams.getMyFriend, with the page index as the third; an empty field still sends
        // the request.
        String pageCount = Util.mGetText(mTaPayBianma);
        String TaPayUrl = "https://app.example/mobile.php?s=/Baobiaotwo/apimysonList";

        mDataPresenter.loadDataPost(this, TaPayUrl, RequestParams.getMyFriend(mToken, pageCount, "" + pageIndex), true);
    }

    private void initAdapter() {
        mRecyclerCommAdapter = new CommonAdapter<MyFriendBean.ListBean>(mContext, mMyListBeanAllList, R.layout.item_myfriend) {
            @Override
            public void convert(ViewHolder holder, MyFriendBean.ListBean bean) {
                // Each row shows avatar, name, formatted creation time and number; the QR button
                // opens GetQRCodeActivity without extras, and the member label is visible only
                // when getRank is non-null.
                holder.setImageByUrl(R.id.m_friend_header, bean.getHead_logo(), mContext);
                holder.setText(R.id.m_friend_name, bean.getNickname());
                holder.setText(R.id.m_friend_time, TimeUtils.getTimeToDayhmd(bean.getCreate_time()));

                holder.getView(R.id.m_friend_ewm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mInent = new Intent(mContext, GetQRCodeActivity.class);
                        startActivity(mInent);
                    }
                });

                TextView mHuiYUanHuanFu = (TextView) holder.getView(R.id.m_friend_huiyaun);
                holder.setText(R.id.m_friend_number, "编号 : " + bean.getUsername());
                if (bean.getRank() != null) {
                    mHuiYUanHuanFu.setVisibility(View.VISIBLE);
                } else {
                    mHuiYUanHuanFu.setVisibility(View.GONE);
                }
            }
        };
        mTaPayListview.setAdapter(mRecyclerCommAdapter);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_friend_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_friend_search:
                // Search restarts paging: page 0, the shared list emptied in place, and a refresh
                // only when an adapter exists, since none is created before the first page
                // arrives.
                pageIndex = 0;
                mMyListBeanAllList.clear();
                if (mRecyclerCommAdapter != null) {
                    mRecyclerCommAdapter.notifyDataSetChanged();
                }
                initHttp();
                break;
        }
    }

    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");

        // Example: after pages 0 and 1 have loaded, pageIndex is 1 and this request asks for page
        // 2.
        pageIndex = pageIndex + 1;

        initHttp();
    }

    @Override
    public void showLoading(String loadUrl) {

    }

    @Override
    public void hideLoading(String loadUrl) {
        // Called when the presenter reports loading finished; the empty view is chosen only in
        // getData.
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String loadUrl) {
        // Rolls back the step taken in onLoad so the next load-more asks for the same page again:
        // a failed page 2 leaves pageIndex at 1. Page 0 has nothing to roll back.
        if (pageIndex > 0) {
            pageIndex = pageIndex - 1;
            mTaPayAllScrollview.startLoadMore();
        }
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String loadUrl) {
        // Same rollback as in fail, then the message is shown as a toast.
        if (pageIndex > 0) {
            pageIndex = pageIndex - 1;
            mTaPayAllScrollview.startLoadMore();
        }
        ToastUtil.toast(mContext, msg);
    }

    @Override
    public void getData(String data, String loadUrl) {
        try {
            // Called on every response, while endLoadMore runs only once the server reports no
            // further pages.
            mTaPayAllScrollview.startLoadMore();

            // A parse failure jumps to the catch, leaving the list, the page index and the adapter
            // unchanged.
            mMyFriendBean = JsonUtil.toObjectByJson(data, MyFriendBean.class);

            mMyListBeanList = mMyFriendBean.getList();

            // First page: shows the total. If there are no more pages, it shows the rows it has,
            // or the empty view when there are none, and stops load-more.
            if (pageIndex == 0) {
                setView();

                if (!mMyFriendBean.isHas_more()) {
                    mMyListBeanAllList.addAll(mMyListBeanList);
                    initAdapter();
                    mTaPayAllScrollview.endLoadMore();
                    if (mMyListBeanAllList.isEmpty()) {
                        showEmptyView();
                    }

                    // the adapter has been created just above
                    if (mRecyclerCommAdapter != null) {
                        mRecyclerCommAdapter.notifyDataSetChanged();
                    }
                    return;
                }

                // Only reached when the first page reports has_more.
                mMyListBeanAllList.addAll(mMyListBeanList);

                // No refresh call is needed here because the new adapter is set on the list view
                // with the rows already in place.
                initAdapter();
            } else {
                // Later pages append to the same list the adapter wraps, so the refresh below
                // shows old and new rows together.
                mMyListBeanAllList.addAll(mMyListBeanList);

                if (!mMyFriendBean.isHas_more()) {//为false;
                    mProgressBar.setVisibility(View.GONE);
                    mTvMore.setText("数据已全部加载");

                    mTaPayAllScrollview.endLoadMore();
                }

                // Assumes the adapter exists, which page 0 always creates.
                mRecyclerCommAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            // Only the stack trace is printed; the user sees no message.
            e.printStackTrace();
        }
    }

    private void setView() {
        // The total is the value returned by getZongshu and is set only from page-0 responses.
        mTaPayAllPeople.setText(mMyFriendBean.getZongshu());
    }
}
