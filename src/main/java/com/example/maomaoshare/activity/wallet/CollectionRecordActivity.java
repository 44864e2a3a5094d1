/*
 * Lists payment records with income and share totals. onCreate requests page 0 with empty filters
 * through a DataPresenter, and getData parses each response into CollectionBean, fills ten summary
 * text views and appends the rows to one growing list behind a CommonAdapter. One TimeSelector
 * serves both the start and the end date, chosen by mIs, which onClick sets before showing it.
 * Picking a date and pressing search both reset the page and the list, but only search sends a
 * request. Reaching the bottom of the LoadMoreScrollView calls onLoad for the next page until a
 * response reports no more data.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.CollectionBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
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

import org.feezu.liuli.timeselector.TimeSelector;

//收款记录
@MView(R.layout.activity_collection_record)
public class CollectionRecordActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_collection_start_nian_text)
    TextView mCollectionStartNianText;
    @Bind(R.id.m_collection_start_yue_text)
    TextView mCollectionStartYueText;
    @Bind(R.id.m_collection_start_ri_text)
    TextView mCollectionStartRiText;
    @Bind(R.id.m_collection_end_nian_text)
    TextView mCollectionEndNianText;
    @Bind(R.id.m_collection_end_yue_text)
    TextView mCollectionEndYueText;
    @Bind(R.id.m_collection_end_ri_text)
    TextView mCollectionEndRiText;
    @Bind(R.id.m_collection_bianma)
    EditText mCollectionBianma;
    @Bind(R.id.m_collection_all_income)
    TextView mCollectionAllIncome;
    @Bind(R.id.m_collection_dy_income)
    TextView mCollectionDyIncome;
    @Bind(R.id.m_collection_sy_income)
    TextView mCollectionSyIncome;
    @Bind(R.id.m_collection_listview)
    MyListView mCollectionListview;
    @Bind(R.id.m_collection_all_scrollview)
    LoadMoreScrollView mCollectionAllScrollview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_collection_AllLayout)
    LinearLayout mAllLinearLayout;
    private CommonAdapter<CollectionBean.ListBean> mCommAdapter = null;
    private List<String> mStringList = new ArrayList<>();
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    private TimeSelector mTimeSelector;
    /**
     * True while the selector edits the start date and false for the end date; onClick sets it
     * right before each show().
     */
    private boolean mIs = true;
    private String mUserid = "";//编码
    private String mStartDate = "";//开始时间
    private String mEndDate = "";//结束时间
    /**
     * Starts at 0 for the first page; onLoad increments it, and search or a date pick resets it to
     * 0.
     */
    private int mPage = 0;//页数
    /**
     * Latest parsed response; setText reads its totals and getData reads its has_more flag.
     */
    private CollectionBean mCollectionBean = null;
    /**
     * Holds the rows of the most recent page only and is replaced by each response.
     */
    private List<CollectionBean.ListBean> mListBeanList = new ArrayList<>();
    /**
     * Holds all rows loaded since the last reset and is the list given to the adapter; pages 0, 1
     * and 2 of 10 rows each leave 30 rows here.
     */
    private List<CollectionBean.ListBean> mListBeanAllList = new ArrayList<>();
    @Bind(R.id.m_collection_end_nian_relative)
    RelativeLayout mCollectionEndNianRelative;
    @Bind(R.id.m_collection_zt_income)//昨天收入
            TextView mCollectionZtIncome;
    @Bind(R.id.m_collection_dt_income)//当天收入
            TextView mCollectionDtIncome;
    @Bind(R.id.m_collection_all_share)//总分享
            TextView mCollectionAllShare;
    @Bind(R.id.m_collection_sy_share)//上月分享
            TextView mCollectionSyShare;
    @Bind(R.id.m_collection_dy_share)//当月分享
            TextView mCollectionDyShare;
    @Bind(R.id.m_collection_zt_share)//昨天分享
            TextView mCollectionZtShare;
    @Bind(R.id.m_collection_dt_share)//当天分享
            TextView mCollectionDtShare;
    private ClipboardManager mClipboardManager = null;
    private ClipData mClipData = null;

    @Override
    public View getRootView() {

        // The layout's outer LinearLayout is reported as this activity's root view.
        return mAllLinearLayout;
    }

    @Override
    public void showLoading(String tag) {


    }

    @Override
    public void hideLoading(String tag) {

        // hideLoading is the only place this activity calls showDataView, and the loading tag is
        // ignored.
        showDataView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run first because it creates mDataPresenter, which initHttp uses
        // immediately.
        initView();
        initHttp();

    }

    /**
     * 初始化view
     */
    private void initView() {
        mActionbarTitle.setText("账户记录");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // The presenter is given this activity as its DataView, so results arrive in getData, fail
        // or error.
        mDataPresenter = new DataPresenterImpl(this);
        mCollectionAllScrollview.setOnLoadMoreListener(this);
        mTimeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Any pick discards the loaded pages, yet no request is sent here; the list stays
                // empty until search runs.
                mPage = 0;
                mListBeanAllList.clear();
                if (mCommAdapter != null) {
                    mCommAdapter.notifyDataSetChanged();
                }
                // mIs, set by the last onClick, decides whether the pick becomes the start date or
                // the end date.
                if (mIs) {
                    // The stored value comes from TimeUtils.getYmd and is what initHttp sends; the
                    // three text views only show the pieces from getDateList.
                    mStartDate = TimeUtils.getYmd(time);
                    LogUtil.e("mStartDate-" + mStartDate);
                    mCollectionStartNianText.setText(TimeUtils.getDateList(time).get(0));
                    mCollectionStartYueText.setText(TimeUtils.getDateList(time).get(1));
                    mCollectionStartRiText.setText(TimeUtils.getDateList(time).get(2));
                } else {
                    mEndDate = TimeUtils.getYmd(time);
                    LogUtil.e("mEndDate-" + mEndDate);
                    mCollectionEndNianText.setText(TimeUtils.getDateList(time).get(0));
                    mCollectionEndYueText.setText(TimeUtils.getDateList(time).get(1));
                    mCollectionEndRiText.setText(TimeUtils.getDateList(time).get(2));
                }

            }
        }, "2016-06-06 00:00", TimeUtils.getDate(TimeUtils.YMDHMS));
        mTimeSelector.setIsLoop(false);
        mTimeSelector.setMode(TimeSelector.MODE.YMD);
    }

    /**
     * 初始化http
     */
    private void initHttp() {
        // Every request, first page or later, shows the spinner; it is hidden again only when a
        // response reports no more data or parsing fails.
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // The same URL string is the key getData switches on, so both must stay identical; the
        // page number is sent as a string, so page 2 becomes "2".
        mDataPresenter.loadDataPost(this, "https://shop.example/index.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apifRecords", RequestParams.getCollectionRecord(UserInfo.getMmtoken(mContext),
                mUserid, mStartDate, mEndDate, "" + mPage), true);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // A new adapter is built on every non-empty page-0 response and set on the list view,
        // replacing the old one; later pages only notify it.
        mCommAdapter = new CommonAdapter<CollectionBean.ListBean>(mContext, mListBeanAllList, R.layout.item_collection) {
            @Override
            public void convert(ViewHolder holder, CollectionBean.ListBean listBean) {
                // Each row shows the payer as nickname(username), then the formatted time and two
                // amounts prefixed with ￥.
                holder.setText(R.id.m_item_collection_payer, listBean.getNickname() + "(" + listBean.getUsername() + ")");
                holder.setText(R.id.m_item_collection_time, TimeUtils.getTimeToDayhmd(listBean.getW_time()));
                holder.setText(R.id.m_item_collection_money, "￥" + listBean.getPt_zhekou());//收款
                holder.setText(R.id.m_item_collection_money_share, "￥" + listBean.getPv_price());//分享
            }
        };
        mCollectionListview.setAdapter(mCommAdapter);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_collection_start_nian_relative, R.id.m_collection_start_yue_relative
            , R.id.m_collection_start_ri_relative, R.id.m_collection_end_yue_relative, R.id.m_collection_end_ri_relative
            , R.id.m_collection_search, R.id.m_collection_end_nian_relative, R.id.m_collection_fuzhi})
    public void onClick(View view) {
        // All nine bound views land here and are told apart by id.
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_collection_start_nian_relative://起始年
                // The three start views and the three end views differ only in this flag, which
                // the shared selector's handler reads after the pick.
                mIs = true;
                mTimeSelector.show();
                break;
            case R.id.m_collection_start_yue_relative://起始月
                mIs = true;
                mTimeSelector.show();
                break;
            case R.id.m_collection_start_ri_relative://起始日
                mIs = true;
                mTimeSelector.show();
                break;
            case R.id.m_collection_end_nian_relative://结束年
                mIs = false;
                mTimeSelector.show();
                break;
            case R.id.m_collection_end_yue_relative://结束月
                mIs = false;
                mTimeSelector.show();
                break;
            case R.id.m_collection_end_ri_relative://结束日
                mIs = false;
                mTimeSelector.show();
                break;
            case R.id.m_collection_search://搜索
                // The filter text is read only at search time, so edits made without pressing
                // search do not affect later paging requests.
                mUserid = Util.mGetText(mCollectionBianma);
                mPage = 0;
                // The list is cleared before the date check, so a rejected range leaves an empty
                // list and sends no request.
                mListBeanAllList.clear();
                if (mCommAdapter != null) {
                    mCommAdapter.notifyDataSetChanged();
                }
                // A true result from getTimeDifference for these two dates is taken to mean the
                // start is later than the end, and it stops the search.
                if (TimeUtils.getTimeDifference(mStartDate, mEndDate, TimeUtils.YEAR_MONTH_RI)) {
                    ToastUtil.toast(mContext, "起始时间不能晚于结束时间");
                    return;
                }
                initHttp();
                break;
            case R.id.m_collection_fuzhi://复制
                // Joins the ten summary values, income lines first, then a blank line, then the
                // share lines, with one label and value per line.
                String mText = "收入：" + Util.mGetText(mCollectionAllIncome) + "\n" +
                        "上月收入：" + Util.mGetText(mCollectionSyIncome) + "\n" +
                        "当月收入：" + Util.mGetText(mCollectionDyIncome) + "\n" +
                        "昨天收入：" + Util.mGetText(mCollectionZtIncome) + "\n" +
                        "当天收入：" + Util.mGetText(mCollectionDtIncome) + "\n" +
                        "\n" + "分享：" + Util.mGetText(mCollectionAllShare) + "\n" +
                        "上月分享：" + Util.mGetText(mCollectionSyShare) + "\n" +
                        "当月分享：" + Util.mGetText(mCollectionDyShare) + "\n" +
                        "昨天分享：" + Util.mGetText(mCollectionZtShare) + "\n" +
                        "当天分享：" + Util.mGetText(mCollectionDtShare);
                // The clipboard service is fetched on each copy, and the plain-text clip replaces
                // the primary clip.
                mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", mText);
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtil.toast(mContext, "复制成功");
                break;
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoad() {
        // Hides the spinner and sets the idle text, but initHttp then shows the spinner and the
        // loading text again for the new page.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        // Pages count up from 0, so the first scroll to the bottom requests page 1.
        ++mPage;
        initHttp();
    }

    /**
     * 获取网络请求数据
     */
    @Override
    public void getData(String json, String url) {
        try {
            switch (url) {
                case "https://shop.example/index.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apifRecords":
                    // startLoadMore runs on every response before parsing; endLoadMore is called
                    // afterwards only for an empty first page or a last page.
                    mCollectionAllScrollview.startLoadMore();
                    mCollectionBean = JsonUtil.toObjectByJson(json, CollectionBean.class);
                    mListBeanList = mCollectionBean.getList();
                    // The totals are refreshed from every page, not just page 0.
                    setText();
                    // Example: the first search returns 10 rows with has_more true, so they are
                    // added and a new adapter is built; page 1 then takes the else branch and only
                    // notifies.
                    if (mPage == 0) {
                        // An empty first page shows the empty view and stops paging, and the
                        // return skips the adapter set-up.
                        if (mListBeanList.size() < 1) {
                            showEmptyView();
                            mCollectionAllScrollview.endLoadMore();
                            // the adapter does not exist yet if the very first load is empty
                            if (mCommAdapter != null) {
                                mCommAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        mListBeanAllList.addAll(mListBeanList);
                        // isHas_more false marks the last page: the spinner is hidden, the done
                        // text is shown and paging ends.
                        if (!mCollectionBean.isHas_more()) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mCollectionAllScrollview.endLoadMore();
                        }
                        initAdapter();
                    } else {
                        mListBeanAllList.addAll(mListBeanList);
                        if (!mCollectionBean.isHas_more()) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mCollectionAllScrollview.endLoadMore();
                        }
                        // This branch needs the mCommAdapter built by an earlier non-empty page 0,
                        // because it is not created here.
                        mCommAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException from JsonUtil is handled here; the spinner is hidden and the
            // idle text restored.
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("上拉加载");
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    /**
     * 请求失败方法
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Failures reported by the server only show their message, and the paging state and
        // loading text are left as they were.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    /**
     * 异常方法
     */
    @Override
    public void error(String msg, String url) {
        // Exceptions are handled the same way as failures: only the message is shown.
        ToastUtil.toast(mContext, msg);
    }

    /**
     * 设置text
     */
    private void setText() {
        // Each view gets the raw string from the latest response with no formatting, in the same
        // income-then-share grouping the copy action uses.
        mCollectionAllIncome.setText(mCollectionBean.getTotal());
        mCollectionSyIncome.setText(mCollectionBean.getShangyue());
        mCollectionDyIncome.setText(mCollectionBean.getDangyue());
        mCollectionZtIncome.setText(mCollectionBean.getZuotian());
        mCollectionDtIncome.setText(mCollectionBean.getDangtian());
        mCollectionAllShare.setText(mCollectionBean.getTotalfx());
        mCollectionSyShare.setText(mCollectionBean.getShangyuefx());
        mCollectionDyShare.setText(mCollectionBean.getDangyuefx());
        mCollectionZtShare.setText(mCollectionBean.getZuotianfx());
        mCollectionDtShare.setText(mCollectionBean.getDangtianfx());

    }


}
