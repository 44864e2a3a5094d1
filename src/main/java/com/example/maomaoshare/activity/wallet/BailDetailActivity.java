/*
 * Shows a paged list of account records for one fund type, in three tabs selected by TYPE ("in",
 * "out" or "" for all), and opens the recharge web page and the BailOutActivity screen. Each load
 * goes through DataPresenter.loadDataPost with TYPE and page number P, and the presenter answers
 * in getData. There the response is parsed into AccountDetailBean, the explanation text is
 * rebuilt, and the page either starts a fresh list (P == 0) or is appended to mDetailBeanAllList.
 * A page with fewer than 30 rows ends load-more. Otherwise, reaching the bottom calls onLoad,
 * which advances P and requests the next page.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.example.maomaoshare.activity.small.PublicWebViewActivity;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyListView;
import com.example.utils.SegmentViewThree;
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

@MView(R.layout.activity_bail_detail)
public class BailDetailActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_bail_detail_segmentview)
    SegmentViewThree mFrecordSegmentview;
    @Bind(R.id.m_bail_detail_all_scrollview)
    LoadMoreScrollView mFrecordAllScrollview;
    @Bind(R.id.m_bail_detail_listview)
    MyListView mBailDetailListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_bail_detail_linearlayout)
    LinearLayout mBailDetailLinearlayout;
    @Bind(R.id.m_bail_detail_bt1)
    TextView mBailDetailBt1;
    @Bind(R.id.m_bail_detail_price1)
    TextView mBailDetailPrice1;
    @Bind(R.id.m_bail_detail_one_layout)
    RelativeLayout mBailDetailOneLayout;
    @Bind(R.id.m_bail_detail_one_btn_layout)
    LinearLayout mBailDetailOneBtnLayout;
    @Bind(R.id.m_bail_detail_two_layout)
    LinearLayout mBailDetailTwoLayout;
    @Bind(R.id.m_bail_detail_explain_text)
    TextView mBailDetailExplainText;
    @Bind(R.id.m_bail_detail_explain_img)
    ImageView mBailDetailExplainImg;

    /**
     * Rebuilt by initAdapter on every non-empty first page. Later pages only notify it, so it must
     * exist before any response with P above 0 arrives.
     */
    private CommonAdapter<AccountDetailBean.DataBean> mRecyclerCommAdapter = null;
    private AccountDetailBean mAccountDetailBean = null;
    /**
     * Holds only the latest response page. Its size decides whether more pages remain.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanList = new ArrayList<>();// 当前页数据
    /**
     * The adapter reads this list directly. It grows by addAll on each page and is cleared on tab
     * switches and on every first-page response.
     */
    private List<AccountDetailBean.DataBean> mDetailBeanAllList = new ArrayList<>();// 传给adapter的全部数据
    private Context mContext = null;

    /**
     * Sent as a string page index. It starts at 0, onLoad adds one before each request, and every
     * tab click resets it. For example, two load-mores after the first page send "2".
     */
    private int P = 0;
    /**
     * Sent with each request. On the first page it also chooses which total fills
     * mBailDetailPrice1.
     */
    private String TYPE = "in";
    private DataPresenter mDataPresenter = null;
    /**
     * True while the explanation text is hidden. Each tap on the explain image flips it.
     */
    private boolean mBoolean = true;
    private Intent mIntent = null;

    @Override
    public View getRootView() {
        return mBailDetailLinearlayout;//获得根布局
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before initHttp, because the token lookup there uses it. initView
        // must also run first, because it creates mDataPresenter.
        mContext = this;
        initView();
        initHttp();
    }

    private void initView() {
        //状态栏颜色
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarTitle.setText("分享备用金记录");
        mFrecordSegmentview.setSegmentText("收入", 0);
        mFrecordSegmentview.setSegmentText("支出", 1);
        mFrecordSegmentview.setSegmentText("明细", 2);
        // initHttp calls this presenter, so no request can be sent before this line runs.
        mDataPresenter = new DataPresenterImpl(this);

        mFrecordAllScrollview.setOnLoadMoreListener(this);//滚动监听
        /**
         * 点击切换监听
         */
        mFrecordSegmentview.setOnSegmentViewClickListener(new SegmentViewThree.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                // Each case resets P and clears the accumulated rows before reloading, so rows
                // from the previous tab never mix with the new one. Case 2 leaves mBailDetailBt1's
                // text and mBailDetailOneBtnLayout as they were.
                switch (position) {
                    case 0:
                        TYPE = "in";
                        mBailDetailBt1.setText("总收入");
                        mBailDetailOneLayout.setVisibility(View.VISIBLE);
                        mBailDetailOneBtnLayout.setVisibility(View.VISIBLE);
                        mBailDetailTwoLayout.setVisibility(View.VISIBLE);
                        P = 0;
                        mDetailBeanAllList.clear();
                        initHttp();
                        break;
                    case 1:
                        TYPE = "out";
                        mBailDetailBt1.setText("总支出");
                        mBailDetailOneLayout.setVisibility(View.VISIBLE);
                        mBailDetailOneBtnLayout.setVisibility(View.GONE);
                        mBailDetailTwoLayout.setVisibility(View.GONE);
                        P = 0;
                        mDetailBeanAllList.clear();
                        initHttp();
                        break;
                    case 2:
                        TYPE = "";
                        mBailDetailOneLayout.setVisibility(View.GONE);
                        mBailDetailTwoLayout.setVisibility(View.GONE);
                        P = 0;
                        mDetailBeanAllList.clear();
                        initHttp();
                        break;
                }
            }
        });

    }

    private void initHttp() {
        // The progress bar and loading text are shown on every request, both the first page and
        // later ones.
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // The URL doubles as the callback tag that getData matches on. If it is edited here, the
        // case in getData must change with it.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/MoneyLogtwo/apiindex",
                RequestParams.getShareDetail(UserInfo.getMmtoken(mContext), TYPE, P + "", "coupon_bond"), true);
    }

    @Override
    public void getData(String data, String tag) {
        try {
            switch (tag) {
                // Responses with any other tag are ignored.
                case "https://app.example/mobile.php?s=/MoneyLogtwo/apiindex":
                    // startLoadMore is called for every response. The short-page branches below
                    // then call endLoadMore.
                    mFrecordAllScrollview.startLoadMore();
                    // A parse failure throws IOException. The catch only prints it, so the list
                    // and totals keep their previous content.
                    mAccountDetailBean = JsonUtil.toObjectByJson(data, AccountDetailBean.class);
                    // The explanation is rebuilt before the list is checked, so it updates even
                    // when the page is empty.
                    setExplain();
                    mDetailBeanList = mAccountDetailBean.getData();
                    // On a first page, the total is set only for "in" and "out". The "" tab keeps
                    // the old text, but that layout is hidden there.
                    if (P == 0) {
                        mDetailBeanAllList.clear();
                        if (TYPE.equals("in")) {
                            mBailDetailPrice1.setText(mAccountDetailBean.getTotal_in());
                        } else if (TYPE.equals("out")) {
                            mBailDetailPrice1.setText(mAccountDetailBean.getTotal_out());
                        }
                        // An empty first page shows the empty view. The existing adapter is
                        // notified so it drops the rows that were just cleared.
                        if (mDetailBeanList.size() < 1) {
                            showEmptyView();
                            mFrecordAllScrollview.endLoadMore();
                            if (mRecyclerCommAdapter != null) {
                                mRecyclerCommAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mDetailBeanAllList.addAll(mDetailBeanList);
                            // For example, 30 rows leave load-more active, while 12 rows show the
                            // all-loaded text and stop further loads.
                            if (mDetailBeanList.size() < 30) {
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("数据已全部加载");
                                mFrecordAllScrollview.endLoadMore();
                            }
                            initAdapter();
                        }
                    } else {
                        // Later pages append to the same list, so the rows already shown stay in
                        // place.
                        mDetailBeanAllList.addAll(mDetailBeanList);
                        if (mDetailBeanList.size() < 30) {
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
    public void hideLoading(String msg) {
        // The presenter calls this when a request finishes, and it switches the screen back to the
        // data view.
        showDataView();//取消加载
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String msg) {
        // A failed response replaces the content with the error view, whichever page was being
        // loaded.
        showErrorView();//显示错误
    }

    @Override
    public void error(String msg, String tag) {
        // Only a toast is shown here. The view state stays as it was.
        ToastUtil.toast(mContext, msg);
    }


    // 适配器
    private void initAdapter() {
        // The adapter keeps a reference to mDetailBeanAllList, so a later addAll followed by
        // notifyDataSetChanged shows new rows without a new adapter.
        mRecyclerCommAdapter = new CommonAdapter<AccountDetailBean.DataBean>(mContext, mDetailBeanAllList, R.layout.item_frecord) {
            @Override
            public void convert(ViewHolder holder, AccountDetailBean.DataBean item) {
                holder.setText(R.id.m_frecord_number, item.getRemark());// 标题
                holder.setText(R.id.m_frecord_money, item.getNumber());// 金钱
                // The raw w_time is formatted by TimeUtils before display.
                holder.setText(R.id.m_frecord_time, TimeUtils.getTimeToDayhmd(item.getW_time()));// 时间
                holder.setText(R.id.m_frecord_people, item.getOthe_remark());
            }
        };
        mBailDetailListview.setAdapter(mRecyclerCommAdapter);
    }

    @Override
    public void onLoad() {
        // initHttp runs right after this and shows the progress bar and loading text again. P is
        // incremented first so the request asks for the next page.
        mProgressBar.setVisibility(View.GONE);
        LogUtil.e("上拉加载");
        mTvMore.setText("上拉加载");
        P++;
        initHttp();
    }

    /**
     * Taps on these ids arrive through the listeners attached in the view binder.
     */
    @OnClick({R.id.m_bail_detail_zc, R.id.m_bail_detail_cz, R.id.m_actionbar_back, R.id.m_bail_detail_explain_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_bail_detail_zc:
                mIntent = new Intent(this, BailOutActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_bail_detail_cz:
                //充值
                String url = "https://app.example/mobile.php?s=/BankRechargeLog/add/coupon_bond/1/mmtoken/" + UserInfo.getMmtoken(this);
                mIntent = new Intent(this, PublicWebViewActivity.class);
                mIntent.putExtra("public_title", "备用金充值");
                mIntent.putExtra("public_url", url);
                startActivity(mIntent);
                break;
            case R.id.m_bail_detail_explain_img:
                // initFanZhaun receives the flag's value before it is flipped below.
                Util.initFanZhaun(mBailDetailExplainImg, mBoolean, 180.0f);
                if (mBoolean) {
                    mBoolean = false;
                    mBailDetailExplainText.setVisibility(View.VISIBLE);
                } else {
                    mBoolean = true;
                    mBailDetailExplainText.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Turns each "|" in the server text into a paragraph break. For example, "a|b|c" gives a count
     * of 2, and two passes build "a\n\nb\n\n" with "c" left over, giving "a\n\nb\n\nc".
     */
    private void setExplain() {
        String explain = "";
        String currentstring = mAccountDetailBean.getText();
        int stringTiems = getKeyTime(currentstring, "|");
        for (int i = 0; i < stringTiems; i++) {
            // Each pass cuts off the text before the first remaining "|" and keeps the rest after
            // it. The loop runs exactly as many times as there are separators, so indexOf always
            // finds one.
            String str1 = currentstring.substring(0, currentstring.indexOf("|", 0));
            explain = explain + str1 + "\n\n";
            currentstring = currentstring.substring(currentstring.indexOf("|", 0) + 1, currentstring.length());
        }
        // Whatever remains after the last "|" becomes the final paragraph. It is empty when the
        // text ends with "|".
        String endstring = currentstring;
        explain = explain + endstring;
        mBailDetailExplainText.setText(explain);
    }

    /**
     * @param str
     * @param mark
     * @return int    返回统计出现的次数
     * @function 统计 str中mark的个数
     */
    private int getKeyTime(String str, String mark) {
        int count = 0;
        int index = 0;
        // Matches are non-overlapping, because the search resumes just past each match. For
        // example, "a||b" with "|" returns 2.
        while ((index = str.indexOf(mark, index)) != -1) {
            index = index + mark.length();
            count++;
        }
        return count;
    }
}
