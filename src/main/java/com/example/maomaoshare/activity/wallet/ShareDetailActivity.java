/*
 * Shows a paged list of account records under three tabs. It posts requests through a
 * DataPresenter and gets each reply in getData, keyed by the request URL. Shared state drives
 * every request: TYPE and the account_type extra go into the index request, page is the zero-based
 * page number, LJFX_TYPE gates the two header clicks, and mZjfx chooses between the index request
 * and the money-log request and decides how rows render. A tab or header click resets page to 0
 * and empties the rows before asking again; onLoad raises page by one, and a failed request steps
 * it back. A page holds up to 30 rows, and a shorter page ends loading.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

@MView(R.layout.activity_share_detail)
public class ShareDetailActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_share_detail_segmentview)
    SegmentViewThree mFrecordSegmentview;
    @Bind(R.id.m_share_detail_all_scrollview)
    LoadMoreScrollView mFrecordAllScrollview;
    @Bind(R.id.m_share_detail_listview)
    MyListView mShareDetailListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_share_detail_linearlayout)
    LinearLayout mShareDetailLinearlayout;
    @Bind(R.id.m_share_detail_bt1)
    TextView mShareDetailBt1;
    @Bind(R.id.m_share_detail_price1)
    TextView mShareDetailPrice1;
    @Bind(R.id.m_share_detail_price2)
    TextView mShareDetailPrice2;
    @Bind(R.id.m_share_detail_tilayout)
    RelativeLayout mShareDetailTilayout;
    @Bind(R.id.m_share_detail_layouttwo)
    LinearLayout mShareDetailLayouttwo;


    /**
     * Stays null until the first non-empty first page arrives, which is why every notify outside
     * initAdapter checks for null.
     */
    private CommonAdapter<AccountDetailBean.DataBean> mRecyclerCommAdapter = null;
    private AccountDetailBean mAccountDetailBean = null;
    /**
     * Holds only the rows of the latest reply.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanList = new ArrayList<>();
    /**
     * The adapter reads this list directly. It is cleared and refilled but never replaced, so the
     * adapter always sees the current rows.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanAllList = new ArrayList<>();
    private Context mContext = null;
    private int page = 0;
    /**
     * Sent with each index request; on page 0 it also picks which total goes into the first price
     * field.
     */
    private String TYPE = "in";//in, out, bt or empty
    /**
     * The first two tabs set it to "1" and the third to "0". The header clicks in onViewClicked
     * act only on "0", which is also the starting value.
     */
    private String LJFX_TYPE = "0";//累计分享 收益补助 标记

    /**
     * When true, onLoad and the header click use the money-log request, and rows render in the
     * alternate format in initAdapter.
     */
    private boolean mZjfx = false;//直接分享

    private DataPresenter mDataPresenter = null;
    /**
     * Taken from the account_type intent extra. It picks the title and tab labels and is sent with
     * every index request.
     */
    private String mCoupon_money;

    @Override
    public View getRootView() {
        return mShareDetailLinearlayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView and initHttp because the request builder reads the user token
        // through it.
        mContext = this;
        initView();
        initHttp();
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // "coupon_money" and "coupon_money2" each set a title and three tab labels; any other
        // value sets only the title.
        mCoupon_money = getIntent().getStringExtra("account_type");
        if (mCoupon_money.equals("coupon_money")){
            mActionbarTitle.setText("未到账收益记录");
            mFrecordSegmentview.setSegmentText("收入",0);
            mFrecordSegmentview.setSegmentText("支出",1);
            mFrecordSegmentview.setSegmentText("明细",2);
        }else if (mCoupon_money.equals("coupon_money2")){
            mActionbarTitle.setText("可用收益记录");
            mFrecordSegmentview.setSegmentText("收入",0);
            mFrecordSegmentview.setSegmentText("支出",1);
            mFrecordSegmentview.setSegmentText("补助",2);
        }else {
            mActionbarTitle.setText("优享券");
        }
        // Must exist before initHttp runs, which is why onCreate calls initView first.
        mDataPresenter = new DataPresenterImpl(this);
        mFrecordAllScrollview.setOnLoadMoreListener(this);

        // Each tab resets page to 0, empties the rows and notifies the adapter before the new
        // request, so old rows vanish at once rather than when the reply comes.
        mFrecordSegmentview.setOnSegmentViewClickListener(new SegmentViewThree.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                switch (position) {
                    case 0:
                        LJFX_TYPE = "1";
                        TYPE = "in";
                        mZjfx = false;
                        mShareDetailBt1.setText("总收入");
                        mShareDetailTilayout.setVisibility(View.VISIBLE);
                        mShareDetailLayouttwo.setVisibility(View.GONE);
                        page = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) {
                            mRecyclerCommAdapter.notifyDataSetChanged();
                        }
                        initHttp();
                        break;
                    case 1:
                        LJFX_TYPE = "1";
                        TYPE = "out";
                        mZjfx = false;
                        mShareDetailBt1.setText("总支出");
                        mShareDetailTilayout.setVisibility(View.VISIBLE);
                        mShareDetailLayouttwo.setVisibility(View.GONE);
                        page = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) {
                            mRecyclerCommAdapter.notifyDataSetChanged();
                        }
                        initHttp();
                        break;
                    // For "coupon_money" the third tab requests TYPE "bt" and shows the second
                    // header layout; otherwise it requests an empty TYPE. Tabs 0 and 1 hide that
                    // second layout again.
                    case 2:
                        LJFX_TYPE = "0";
                        mZjfx = false;
                        if (mCoupon_money.equals("coupon_money")){
                            mShareDetailBt1.setText("累积分享");
                            TYPE = "bt";
                            mShareDetailLayouttwo.setVisibility(View.VISIBLE);
                        }else {
                            TYPE = "";
                            // The first two tabs make this layout visible again.
                            mShareDetailTilayout.setVisibility(View.GONE);
                        }
                        page = 0;
                        mDetailBeanAllList.clear();
                        if (mRecyclerCommAdapter != null) {
                            mRecyclerCommAdapter.notifyDataSetChanged();
                        }
                        initHttp();
                        break;
                }
            }
        });
    }

    /**
     * Sends the token, TYPE, page and account type. The reply comes back to getData under this
     * same URL string.
     */
    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/MoneyLogtwo/apiindex",
                RequestParams.getShareDetail(UserInfo.getMmtoken(mContext), TYPE, "" + page, mCoupon_money), true);
    }

    /**
     * Sends only the token and page, so TYPE plays no part in this list.
     */
    private void initMoneyLogHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/MoneyLogtwo/apipvmoneylog",
                RequestParams.getMoneyLog(UserInfo.getMmtoken(mContext), "" + page), true);
    }

    /**
     * The case strings must match the request URLs exactly, or a reply falls through the switch
     * unprocessed.
     */
    @Override
    public void getData(String string, String url) {
        try {
            switch (url) {
                case "https://app.example/mobile.php?s=/MoneyLogtwo/apiindex":
                    // startLoadMore runs for every reply; endLoadMore follows it only for an empty
                    // first page or a short page.
                    mFrecordAllScrollview.startLoadMore();
                    mAccountDetailBean = JsonUtil.toObjectByJson(string, AccountDetailBean.class);
                    mDetailBeanList = mAccountDetailBean.getData();
                    // On page 0, TYPE "in" shows the total income and "out" the total spending.
                    // Any other TYPE, such as "bt" or empty, puts the share total in the first
                    // price field and the income total in the second.
                    if (page == 0) {//第一次加载
                        mDetailBeanAllList.clear();
                        if (TYPE.equals("in")) {
                            mShareDetailPrice1.setText(mAccountDetailBean.getTotal_in());
                        } else if (TYPE.equals("out")) {
                            mShareDetailPrice1.setText(mAccountDetailBean.getTotal_out());
                        } else {
                            mShareDetailPrice1.setText(mAccountDetailBean.getZongfx());
                            mShareDetailPrice2.setText(mAccountDetailBean.getTotal_in());
                        }

                        // An empty first page returns before initAdapter, so any earlier adapter
                        // stays bound to the now-empty list and is only notified.
                        if (mDetailBeanList.size() < 1) {//先判断返回来数据是否为空
                            showEmptyView();
                            mFrecordAllScrollview.endLoadMore();
                            if (mRecyclerCommAdapter != null) {
                                mRecyclerCommAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        mDetailBeanAllList.addAll(mDetailBeanList);

                        // Fewer than 30 rows marks the last page. With 75 records, pages 0 and 1
                        // bring 30 each and page 2 brings 15, which ends loading. With exactly 60,
                        // page 2 comes back empty, and 0 < 30 ends it there.
                        if (mDetailBeanList.size() < 30) {//数据加载完了
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();
                        }
                        // A new adapter is built for every first page and set on the list.
                        initAdapter();
                    } else {
                        mDetailBeanAllList.addAll(mDetailBeanList);
                        if (mDetailBeanList.size() < 30) {//数据加载完了
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();
                        }
                        // Later pages rely on the adapter built when page 0 arrived.
                        mRecyclerCommAdapter.notifyDataSetChanged();
                    }

                    break;
                // Mirrors the index branch but leaves the totals unchanged.
                case "https://app.example/mobile.php?s=/MoneyLogtwo/apipvmoneylog":
                    mFrecordAllScrollview.startLoadMore();
                    mAccountDetailBean = JsonUtil.toObjectByJson(string, AccountDetailBean.class);
                    mDetailBeanList = mAccountDetailBean.getData();

                    if (page == 0) {//第一次加载
                        mDetailBeanAllList.clear();
                        if (mDetailBeanList.size() < 1) {//先判断返回来数据是否为空
                            showEmptyView();
                            mFrecordAllScrollview.endLoadMore();
                            if (mRecyclerCommAdapter != null) {
                                mRecyclerCommAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        mDetailBeanAllList.addAll(mDetailBeanList);

                        if (mDetailBeanList.size() < 30) {//数据加载完了
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();
                        }
                        initAdapter();
                    } else {
                        mDetailBeanAllList.addAll(mDetailBeanList);
                        if (mDetailBeanList.size() < 30) {//数据加载完了
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFrecordAllScrollview.endLoadMore();
                        }
                        mRecyclerCommAdapter.notifyDataSetChanged();
                    }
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
        // The data view is shown for every finished request, including an empty one.
        showDataView();
    }

    @Override
    public void fail(CodeMsgBean bean, String url) {
        // Shows the error view, then rolls the page back so the same page can be asked for again.
        showErrorView();
        retryPage();
    }

    @Override
    public void error(String error, String url) {
        // Shows the error text as a toast and rolls the page back, without changing the view.
        ToastUtil.toast(mContext, error);
        retryPage();
    }

    /** A later page that failed is asked for again on the next scroll to the end. */
    private void retryPage() {
        // For example, if page 2 fails, page drops to 1, and the next onLoad asks for 2 again. A
        // failed page 0 is left at 0.
        if (page > 0) {
            page--;
            mFrecordAllScrollview.startLoadMore();
        }
    }

    private void initAdapter() {
        // convert reads mZjfx each time a row is bound, so switching mode also changes how rows
        // already in the list render on their next bind.
        mRecyclerCommAdapter = new CommonAdapter<AccountDetailBean.DataBean>(mContext, mDetailBeanAllList, R.layout.item_frecord) {
            @Override
            public void convert(ViewHolder holder, AccountDetailBean.DataBean dataBean) {
                if (mZjfx){
                    holder.setText(R.id.m_frecord_number, "分享赏金");
                    // In money-log mode the amount is shown with a leading minus sign, and the
                    // people field is not written.
                    holder.setText(R.id.m_frecord_money, "-"+dataBean.getPv_price());
                    holder.setText(R.id.m_frecord_time, TimeUtils.getTimeToDayhmd(dataBean.getW_time()));
                }else {
                    holder.setText(R.id.m_frecord_number, dataBean.getRemark());
                    holder.setText(R.id.m_frecord_money, dataBean.getNumber());
                    holder.setText(R.id.m_frecord_time, TimeUtils.getTimeToDayhmd(dataBean.getW_time()));
                    holder.setText(R.id.m_frecord_people, dataBean.getOthe_remark());
                }
            }
        };
        mShareDetailListview.setAdapter(mRecyclerCommAdapter);
    }


    @Override
    public void onLoad() {
        // Hides the progress bar and writes the load-more label before the request; initHttp and
        // initMoneyLogHttp show the bar again.
        mProgressBar.setVisibility(View.GONE);
        LogUtil.e("上拉加载");
        mTvMore.setText("上拉加载");
        // Incremented before the request; fail and error step it back.
        page = page + 1;

        // The request type follows the current mode, so paging continues whichever list is on
        // screen.
        if (mZjfx) {
            initMoneyLogHttp();
        } else {
            initHttp();
        }

    }

    @OnClick({R.id.m_actionbar_back, R.id.m_share_detail_layoutone, R.id.m_share_detail_layouttwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_share_detail_layoutone:
                // Only acts while LJFX_TYPE is "0", at the start or on the third tab. It switches
                // to the money-log list and reloads it from page 0.
                if (LJFX_TYPE.equals("0")) {
                    mZjfx = true;
                    mDetailBeanAllList.clear();
                    if (mRecyclerCommAdapter != null) {
                        mRecyclerCommAdapter.notifyDataSetChanged();
                    }
                    page = 0;
                    initMoneyLogHttp();
                }
                break;
            case R.id.m_share_detail_layouttwo:
                // Also only on "0". It leaves money-log mode and reloads the index list from page
                // 0 with the current TYPE.
                if (LJFX_TYPE.equals("0")) {
                    mZjfx = false;
                    mDetailBeanAllList.clear();
                    if (mRecyclerCommAdapter != null) {
                        mRecyclerCommAdapter.notifyDataSetChanged();
                    }
                    page = 0;
                    initHttp();
                }
                break;
        }
    }

}
