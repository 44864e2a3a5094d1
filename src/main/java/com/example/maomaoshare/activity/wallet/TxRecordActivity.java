/*
 * Lists the user's withdrawal records, fetching them from the server one page at a time. Each
 * request goes through the DataPresenter, and its JSON comes back in getData, which parses one
 * page. Every page is appended to mLogsBeanAllList, the list handed to the adapter. The first page
 * builds the adapter, and later pages only notify it. When the LoadMoreScrollView reaches its end,
 * onLoad moves pageIndex forward and sends the next request. A page with fewer than 30 records
 * ends paging, and fail or error show the error view with a toast.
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
import com.example.bean.TxRecordBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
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

@MView(R.layout.activity_tx_record)
public class TxRecordActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener{


    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_tx_record_listview)
    MyListView mTxRecordListview;
    @Bind(R.id.m_tx_record_scrollview)
    LoadMoreScrollView mTxRecordScrollview;
    @Bind(R.id.m_tx_record_linearlayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;

    private Context mContext;
    private DataPresenter mDataPresenter = null;
    private TxRecordBean mTxRecordBean = null;
    private CommonAdapter<TxRecordBean.LogsBean> mCommonAdapter = null;
    /**
     * Holds only the most recently parsed page and is replaced on every response.
     */
    private List<TxRecordBean.LogsBean> mLogsBeanList = new ArrayList<>();
    /**
     * Accumulates every page received so far; this same list object is handed to the adapter in
     * initAdapter.
     */
    private List<TxRecordBean.LogsBean> mLogsBeanAllList = new ArrayList<>();
    /**
     * Zero-based page number sent with each request; page 0 takes the first-page branch in
     * getData.
     */
    private int pageIndex = 0;

    @Override
    public View getRootView() {
        return mLinearLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();
    }

    private void initView() {

        mActionbarTitle.setText("提现记录");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mTxRecordScrollview.setOnLoadMoreListener(this);
    }

    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // Sends the user's token and the page number as a string, so after two load-more events
        // the request carries "2".
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/TakeCashLogtwo/apiindex",
                RequestParams.getTxJl(UserInfo.getMmtoken(mContext), "" + pageIndex), true);
    }

    @Override
    public void getData(String json, String tag) {
        try {
            mTxRecordBean = JsonUtil.toObjectByJson(json, TxRecordBean.class);
            mLogsBeanList = mTxRecordBean.getLogs();
            // Only the first page decides between the empty view and creating the adapter.
            if (pageIndex == 0) {
                // An empty first page shows the empty view and stops further loading without
                // building the adapter; the null check covers that case.
                if (mLogsBeanList.size() < 1) {
                    showEmptyView();
                    mTxRecordScrollview.endLoadMore();
                    if (mCommonAdapter != null) {
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                mLogsBeanAllList.addAll(mLogsBeanList);
                // fewer than a full page (30) means this was the last page
                if (mLogsBeanList.size() < 30) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvMore.setText("数据已全部加载");
                    mTxRecordScrollview.endLoadMore();
                }
                // For example, 12 first-page records are appended, the footer switches to "all
                // loaded", and then the adapter is created over the accumulated list.
                initAdapter();
            }else {
                // Later pages reuse the adapter built for page 0: 30 records keep load-more
                // active, while 7 records end it.
                mLogsBeanAllList.addAll(mLogsBeanList);
                if (mLogsBeanList.size() < 30) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvMore.setText("数据已全部加载");
                    mTxRecordScrollview.endLoadMore();
                }
                mCommonAdapter.notifyDataSetChanged();
            }

        } catch (IOException e) {
            e.printStackTrace();
            mProgressBar.setVisibility(View.GONE);
            showErrorView();
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    /**
     * Every completed request switches to the data view here, whatever getData showed.
     */
    @Override
    public void hideLoading(String tag) {
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        showErrorView();
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String msg, String tag) {
        showErrorView();
        ToastUtil.toast(mContext, msg);
    }


    /**
     * Each row shows the formatted time, the amount, the fee, the amount received, the remark and
     * the admin note. Its icon is picked by status: "0" gives zhong, "1" gives guo, and any other
     * value gives jujue.
     */
    private void initAdapter() {
        mCommonAdapter = new CommonAdapter<TxRecordBean.LogsBean>(mContext, mLogsBeanAllList, R.layout.item_tx_record) {
            @Override
            public void convert(ViewHolder holder, TxRecordBean.LogsBean logsBean) {
                holder.setText(R.id.m_tx_record_time, TimeUtils.getTimeToDayhmd(logsBean.getW_time()));
                holder.setText(R.id.m_tx_record_tx, logsBean.getNumber());
                holder.setText(R.id.m_tx_record_sxf, logsBean.getPoundage());
                holder.setText(R.id.m_tx_record_dz, logsBean.getMoney());
                holder.setText(R.id.m_tx_record_bz, logsBean.getRemark());
                holder.setText(R.id.m_tx_record_fk, logsBean.getAdmin_desc());
                holder.setImageResource(R.id.m_tx_record_zt, logsBean.getStatus().equals("0") ? R.mipmap.zhong : logsBean.getStatus().equals("1") ? R.mipmap.guo : R.mipmap.jujue);
            }
        };
        mTxRecordListview.setAdapter(mCommonAdapter);
    }


    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }

    /**
     * Called by the scroll view when it reaches its end. It increments pageIndex before calling
     * initHttp, so the request after page 0 asks for page 1; initHttp then shows the spinner again
     * and sets the footer text to "loading".
     */
    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        LogUtil.e("上拉加载");
        mTvMore.setText("上拉加载");
        pageIndex++;
        initHttp();
    }

}
