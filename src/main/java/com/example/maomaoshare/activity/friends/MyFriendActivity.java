/*
 * Shows two paged lists of the user's friends, Gl and Tj, in one list view, and lets the user
 * switch between them, search them by the text in mFriendBianma, and open per-friend screens.
 * Requests go out through DataPresenter, and results come back in getData, fail or error, told
 * apart by URL. Each list keeps its own page counter (PGL, PTJ), last parsed bean and cache, while
 * mMyBeanAllList holds what the adapter shows. mBoolean marks the active list: it decides which
 * request onLoad, search and a refresh send, and whether an incoming response is kept or dropped.
 * The adapter is created on the first non-empty page 0 and created again on each later one.
 */
package com.example.maomaoshare.activity.friends;

import android.app.Activity;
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
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的关联朋友
 */
@MView(R.layout.activity_myfriend)
public class MyFriendActivity extends BaseActivity implements DataView,LoadMoreScrollView.OnLoadMoreListener{
    @Bind(R.id.m_actionbar_title)//标题
            TextView mActionbarTitle;
    @Bind(R.id.m_friend_all_people)
    TextView mFriendAllPeople;
    @Bind(R.id.m_friend_all_income)
    TextView mFriendAllIncome;
    @Bind(R.id.m_friend_month_income)
    TextView mFriendMonthIncome;
    @Bind(R.id.m_friend_smonth_income)
    TextView mFriendSmonthIncome;
    @Bind(R.id.m_friend_bianma)
    EditText mFriendBianma;
    @Bind(R.id.m_friend_listview)
    MyListView mFriendListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_friend_all_scrollview)
    LoadMoreScrollView mFriendAllScrollview;
    @Bind(R.id.m_friend_linearlayout)
    LinearLayout mFriendLinearLayout;
    @Bind(R.id.m_friend_tjr)
    TextView mFriendTjr;
    @Bind(R.id.m_friend_glr)
    TextView mFriendGlr;
    @Bind(R.id.m_friend_sx_day)
    EditText mFriendSxDay;


    /**
     * Rows are drawn from mMyBeanAllList, not from the per-list caches. The adapter holds that
     * list object, so it is only changed in place with clear and addAll, never reassigned.
     */
    private CommonAdapter<MyFriendBean.ListBean> mCommAdapter = null;
    /**
     * Holds only the last page parsed for Gl; the AllList field below gathers every page so far.
     * An empty AllList is what makes a tab switch refetch from page 0.
     */
    private List<MyFriendBean.ListBean> mMyGlListBeanList = new ArrayList<>();
    private List<MyFriendBean.ListBean> mMyGlListBeanAllList = new ArrayList<>();
    private List<MyFriendBean.ListBean> mMyTjListBeanList = new ArrayList<>();
    private List<MyFriendBean.ListBean> mMyTjListBeanAllList = new ArrayList<>();
    private List<MyFriendBean.ListBean> mMyBeanAllList = new ArrayList<>();
    private Context mContext = null;
    /**
     * Last parsed response for each list. On a tab switch its has_more flag decides whether
     * load-more is re-armed. It is read only after that list's cache is non-empty, and by then a
     * response has set it.
     */
    private MyFriendBean mMyGlFriendBean = null;
    private MyFriendBean mMyTjFriendBean = null;
    private DataPresenter mDataPresenter = null;

    /**
     * Zero-based page index sent with the request. It goes up before each load-more request and
     * comes back down when that request fails, errors or is dropped. Example: PGL 2, a scroll to
     * the bottom makes it 3, a failure returns it to 2, so the next scroll asks for page 3 again.
     */
    private int PGL = 0;//我管联的朋友第几次请求初始化
    private int PTJ = 0;//我推荐的朋友第几次请求初始化
    private PwDialog mPwDialog = null;
    private Intent mIntent = null;
    /**
     * true while the Gl list is active, false for Tj. It starts as true to match the Gl request
     * sent from onCreate.
     */
    private boolean mBoolean = true;

    @Override
    public View getRootView() {
        return mFriendLinearLayout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the ManagerUtils.destroy call in onDestroy.
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;


        // initView creates mDataPresenter, which initHttpGl uses, so these two calls cannot be
        // swapped.
        initView();
        initHttpGl();

    }

    private void initView() {
        mActionbarTitle.setText("我关联的朋友");
        mPwDialog = new PwDialog(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        // The activity itself receives bottom-of-scroll events, in onLoad.
        mFriendAllScrollview.setOnLoadMoreListener(this);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
    }


    /**
     * 查询关联的朋友接口
     */
    private void initHttpGl() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // Sends the token, the current mFriendBianma text and PGL as a string. Callers must set
        // PGL first: 0 for a fresh list, or the value onLoad has just incremented.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Baobiaotwo/apimysonList", RequestParams.getMyFriend(UserInfo.getMmtoken(mContext), Util.mGetText(mFriendBianma), PGL + ""), true);
    }

    /**
     * 查询推荐的朋友接口
     */
    private void initHttpTj() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // Same request shape as initHttpGl, but for the Tj list and with PTJ as the page.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Baobiaotwo/apimytjrList", RequestParams.getMyFriend(UserInfo.getMmtoken(mContext), Util.mGetText(mFriendBianma), PTJ + ""), true);
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {

        // Built over mMyBeanAllList, so calling notifyDataSetChanged after that list changes
        // redraws the rows. convert runs for each shown row with that row's item, and each click
        // listener captures that item.
        mCommAdapter = new CommonAdapter<MyFriendBean.ListBean>(mContext, mMyBeanAllList, R.layout.item_myfriend) {
            @Override
            public void convert(ViewHolder holder, final MyFriendBean.ListBean item) {
                holder.setImageByUrl(R.id.m_friend_header, item.getHead_logo(), mContext);
                holder.setText(R.id.m_friend_name, item.getNickname());
                holder.setText(R.id.m_friend_time, TimeUtils.getTimeToDayhmd(item.getCreate_time()));
                holder.setText(R.id.m_friend_number, "(编号 : " + item.getUsername() + ")");
                holder.setText(R.id.m_friend_bz, item.getRemarks());
                holder.getView(R.id.m_friend_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(mContext, CheckOutActivity.class);
                        mIntent.putExtra("username", item.getUsername());
                        mIntent.putExtra("sk_key", "");
                        mIntent.putExtra("least_key", "least_onef_value");
                        startActivity(mIntent);
                    }
                });
                holder.getView(R.id.m_friend_ewm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(mContext, GetQRCodeActivity.class);
                        mIntent.putExtra("username", item.getUsername());
                        mIntent.putExtra("nickname", item.getNickname());
                        mIntent.putExtra("img", item.getHead_logo());
                        startActivity(mIntent);
                    }
                });
                holder.getView(R.id.m_friend_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(mContext, UserInfoActivity.class);
                        // Passes the whole row bean, which putExtra accepts only because ListBean
                        // is Serializable or Parcelable. The request code 103 is the one
                        // onActivityResult checks.
                        mIntent.putExtra("bean", item);
                        startActivityForResult(mIntent, 103);
                    }
                });
                final TextView tv = holder.getView(R.id.m_friend_huiyaun);
            }
        };
        mFriendListview.setAdapter(mCommAdapter);


    }

    @OnClick({R.id.m_actionbar_back, R.id.m_friend_glr, R.id.m_friend_xc, R.id.m_friend_pyq, R.id.m_friend_tjr, R.id.m_friend_search, R.id.m_friend_sx_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_friend_glr:
                // Switching to Gl empties the display list first. It is then refilled from the Gl
                // cache or, if that cache is empty, by a page-0 request whose response getData
                // uses to fill it.
                mBoolean = true;
                mMyBeanAllList.clear();
                showDataView();
                mFriendTjr.setBackgroundResource(R.drawable.hui_hui_radius);
                mFriendGlr.setBackgroundResource(R.drawable.hui_kuang_radius);
                if (mMyGlListBeanAllList.size() < 1) {
                    PGL = 0;
                    initHttpGl();
                    return;
                }
                // Restores the load-more state left by the last Gl response, because the Tj list
                // may have changed it: re-arm if more pages exist, otherwise show the all-loaded
                // footer.
                if(mMyGlFriendBean.isHas_more()){
                    mFriendAllScrollview.startLoadMore();
                }else{
                    stopLoading();
                }

                mMyBeanAllList.addAll(mMyGlListBeanAllList);
                // mCommAdapter is non-null here, because a non-empty cache means a first page
                // arrived and getData called initAdapter.
                mCommAdapter.notifyDataSetChanged();
                break;
            case R.id.m_friend_tjr:
                // Mirror of the Gl branch for the Tj list.
                mBoolean = false;
                mMyBeanAllList.clear();
                showDataView();
                mFriendGlr.setBackgroundResource(R.drawable.hui_hui_radius);
                mFriendTjr.setBackgroundResource(R.drawable.hui_kuang_radius);
                if (mMyTjListBeanAllList.size() < 1) {
                    PTJ = 0;
                    initHttpTj();
                    return;
                }
                if(mMyTjFriendBean.isHas_more()){
                    mFriendAllScrollview.startLoadMore();
                }else{
                    stopLoading();
                }
                mMyBeanAllList.addAll(mMyTjListBeanAllList);
                mCommAdapter.notifyDataSetChanged();
                break;
            case R.id.m_friend_search:
                // Search restarts only the active list from page 0 with the current mFriendBianma
                // text. The other list's cache is kept as it was loaded.
                mMyBeanAllList.clear();
                if (mBoolean) {
                    PGL = 0;
                    mMyGlListBeanAllList.clear();
                    initHttpGl();
                } else {
                    PTJ = 0;
                    mMyTjListBeanAllList.clear();
                    initHttpTj();
                }
                break;
            case R.id.m_friend_xc:
                mIntent = new Intent(mContext, MyDtActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_friend_pyq:
                mIntent = new Intent(mContext, DtActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_friend_sx_btn:
                mIntent = new Intent(this, ShaiXFriendActivity.class);
                // Sends the mFriendSxDay text as the extra "tian".
                mIntent.putExtra("tian", Util.mGetText(mFriendSxDay));
                startActivity(mIntent);
                break;
        }

    }


    /**
     * 滑动到底部的回调
     */
    @Override
    public void onLoad() {
        // Hides the spinner, then advances the active list's page before its request goes out. The
        // init method shows the spinner again while the request runs.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        if (mBoolean) {
            PGL += 1;
            initHttpGl();
        } else {
            PTJ += 1;
            initHttpTj();
        }
    }

    /**
     * 接口数据
     */
    @Override
    public void getData(String data, String url) {

        try {
            switch (url) {
                case "https://app.example/mobile.php?s=/Baobiaotwo/apimysonList":
                    // A Gl response that arrives while Tj is active is discarded, and the page
                    // increment made for it is undone. If a page-0 response is dropped, the Gl
                    // cache stays empty, so switching back to Gl refetches it.
                    if (!mBoolean) {
                        if (PGL > 0) {
                            PGL -= 1;
                        }
                        return;
                    }
                    // Re-arms load-more for each accepted response before stopLoading may end it
                    // below, so a list that was earlier ended can page again once a response
                    // reports more pages.
                    mFriendAllScrollview.startLoadMore();
                    // A parse IOException jumps to the catch below, leaving the counters and lists
                    // as they were.
                    mMyGlFriendBean = JsonUtil.toObjectByJson(data, MyFriendBean.class);
                    mFriendGlr.setText("关联的人数：" + mMyGlFriendBean.getZongshu());
                    mMyGlListBeanList = mMyGlFriendBean.getList();
                    // Page 0 starts the list. An empty result shows the empty view and ends
                    // loading. Otherwise the page becomes the cache and a new adapter is built
                    // over mMyBeanAllList.
                    if (PGL == 0) {
                        if (mMyGlListBeanList.size() < 1) {
                            showEmptyView();
                            stopLoading();
                            if (mCommAdapter != null) {
                                mCommAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // Assigns the parsed list itself, so later pages are appended to the same
                        // object the bean returned.
                        mMyGlListBeanAllList = mMyGlListBeanList;
                        mMyBeanAllList.addAll(mMyGlListBeanAllList);
                        if(!mMyGlFriendBean.isHas_more()){
                            stopLoading();
                        }

                        initAdapter();
                    } else {
                        // Later pages are appended to both the cache and the shown list. Example:
                        // 20 rows cached plus a 20-row page 1 brings both lists to 40.
                        mMyGlListBeanAllList.addAll(mMyGlListBeanList);
                        if(!mMyGlFriendBean.isHas_more()){
                            stopLoading();
                        }
                        mMyBeanAllList.addAll(mMyGlListBeanList);
                        mCommAdapter.notifyDataSetChanged();
                    }
                    break;
                case "https://app.example/mobile.php?s=/Baobiaotwo/apimytjrList":
                    // Same handling as the Gl case, with the test on mBoolean reversed and PTJ as
                    // the counter.
                    if (mBoolean) {
                        if (PTJ > 0) {
                            PTJ -= 1;
                        }
                        return;
                    }
                    mFriendAllScrollview.startLoadMore();
                    mMyTjFriendBean = JsonUtil.toObjectByJson(data, MyFriendBean.class);
                    mFriendTjr.setText("推荐的人数：" + mMyTjFriendBean.getZongshu());
                    mMyTjListBeanList = mMyTjFriendBean.getList();

                    if (PTJ == 0) {
                        if (mMyTjListBeanList.size() < 1) {
                            showEmptyView();
                            stopLoading();
                            if (mCommAdapter != null) {
                                mCommAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        mMyTjListBeanAllList = mMyTjListBeanList;
                        mMyBeanAllList.addAll(mMyTjListBeanAllList);
                        if(!mMyTjFriendBean.isHas_more()){
                            stopLoading();
                        }
                        initAdapter();
                    } else {
                        mMyTjListBeanAllList.addAll(mMyTjListBeanList);
                        if(!mMyTjFriendBean.isHas_more()){
                            stopLoading();
                        }
                        mMyBeanAllList.addAll(mMyTjListBeanList);
                        mCommAdapter.notifyDataSetChanged();
                    }
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求Dialog
     */
    @Override
    public void showLoading(String title) {
    }


    /**
     * 隐藏请求Dialog
     */
    @Override
    public void hideLoading(String url) {
        // Ignores the URL and switches to the data view after any finished request.
        showDataView();
    }

    /**
     * 请求失败
     */
    @Override
    public void fail(CodeMsgBean bean, String url) {
        // Only a paged request (counter above 0) is rolled back, so page 0 never goes negative.
        // Example: PTJ 3 fails, PTJ becomes 2, and the next onLoad asks for page 3 again.
        if ("https://app.example/mobile.php?s=/Baobiaotwo/apimysonList".equals(url) && PGL > 0) {
            PGL -= 1;
        } else if ("https://app.example/mobile.php?s=/Baobiaotwo/apimytjrList".equals(url) && PTJ > 0) {
            PTJ -= 1;
        }
        ToastUtil.toast(mContext, bean.getMsg());
    }

    /**
     * 请求错误回调
     */
    @Override
    public void error(String errorMsg, String url) {
        // Same rollback as in fail, for error callbacks, followed by a toast of errorMsg.
        if ("https://app.example/mobile.php?s=/Baobiaotwo/apimysonList".equals(url) && PGL > 0) {
            PGL -= 1;
        } else if ("https://app.example/mobile.php?s=/Baobiaotwo/apimytjrList".equals(url) && PTJ > 0) {
            PTJ -= 1;
        }
        ToastUtil.toast(mContext, errorMsg);
    }


    private void setView() {
        mFriendAllPeople.setText(mMyTjFriendBean.getZongshu());
    }

    /**
     * 数据全部加载完毕，停止上拉加载
     */
    private void stopLoading() {
        // Puts the footer into its all-loaded state and calls endLoadMore. getData and the tab
        // switches call startLoadMore to undo it.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("数据已全部加载");
        mFriendAllScrollview.endLoadMore();
    }

    /**
     * Activity回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the code used when a row opens UserInfoActivity. On RESULT_OK both caches and
        // counters are reset, but only the active list is refetched. The other list reloads from
        // page 0 when its tab is next chosen, because its cache is now empty.
        if(requestCode == 103 && resultCode == Activity.RESULT_OK){
            mMyBeanAllList.clear();
            mMyGlListBeanAllList.clear();
            mMyTjListBeanAllList.clear();
            PGL = 0;
            PTJ = 0;
            if (mBoolean) {
                initHttpGl();
            } else {
                initHttpTj();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity registration from onCreate, keyed by this activity's local class
        // name.
        ManagerUtils.getInstance().destroy(getLocalClassName());
    }
}
