/*
 * Shows a seller's pictures in two tabbed grids, hj and cp, each filled page by page from its own
 * endpoint for the seller id passed in the intent extra "id". Requests go out through a
 * DataPresenter. The answers come back to getData, fail or error, which tell the two tabs apart
 * only by the request URL. Each tab keeps a page counter, its latest parsed bean and an
 * accumulating list behind its grid adapter. mType records the visible tab, so onLoad asks for the
 * next page of that tab, and a failed page request steps its counter back.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.SellerCpBean;
import com.example.bean.SellerHjBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyGridView;
import com.example.utils.ToastUtil;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's DataView and as a LoadMoreScrollView.OnLoadMoreListener, so network
 * answers and load-more requests both arrive in this one object.
 */
@MView(R.layout.activity_seller_img)
public class SellerImgActivity extends BaseActivity implements DataView, LoadMoreScrollView.OnLoadMoreListener {
    @Bind(R.id.m_seller_img_hj_view)
    View mSellerImgHjView;
    @Bind(R.id.m_seller_img_cp_view)
    View mSellerImgCpView;
    @Bind(R.id.m_seller_img_hj_gridview)
    MyGridView mSellerImgHjGridview;
    @Bind(R.id.m_seller_img_cp_gridview)
    MyGridView mSellerImgCpGridview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    /**
     * 上下文
     */
    private Context mContext = null;
    /**
     * 根布局
     */
    @Bind(R.id.m_seller_img_linearlayout)
    LinearLayout mSellerImgLinearlayout;
    /**
     * 店家id
     */
    private String mId;

    @Override
    public View getRootView() {
        return mSellerImgLinearlayout;
    }

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_seller_img_hj)
    TextView mSellerImgHj;
    @Bind(R.id.m_seller_img_cp)
    TextView mSellerImgCp;
    /**
     * hj分页
     */
    private int hjPage =0;
    /**
     * cp分页
     */
    private int cpPage =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a Context for the adapters and toasts created later.
        mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("商家图片");
        // The presenter must exist before initHttpHj below, since that call sends through it.
        mDataPresenter = new DataPresenterImpl(this);
        //设置状态栏颜色
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        //获取店家id
        mId = getIntent().getStringExtra("id");
        //初始化hj为默认选择
        mSellerImgHj.setTextColor(Color.rgb(53,78,239));
        // Only hj is fetched at start; cp waits until its tab is first clicked. mType starts true,
        // which matches this default.
        initHttpHj();

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_seller_img_cp, R.id.m_seller_img_hj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_seller_img_cp:
                //显示cp布局
                mSellerImgCpGridview.setVisibility(View.VISIBLE);
                // Switching to cp shows its grid and hides hj's with GONE, so the hidden grid
                // takes no space.
                mSellerImgHjGridview.setVisibility(View.GONE);
                mSellerImgCp.setTextColor(Color.rgb(53,78,239));
                mSellerImgCpView.setVisibility(View.VISIBLE);
                //hj恢复初始
                mSellerImgHj.setTextColor(Color.rgb(0,0,0));
                // INVISIBLE, unlike GONE, keeps the hj view's place in the layout, so the tab row
                // does not shift.
                mSellerImgHjView.setVisibility(View.INVISIBLE);
                //布尔恢复
                mType = false;
                //网络请求
                if (mSellerCpBean==null){
                    // mSellerCpBean stays null until a cp response parses. The first visit
                    // therefore fetches, later visits reuse what is loaded, and a visit after a
                    // failed first request tries again.
                    initHttpCp();
                }
                break;
            case R.id.m_seller_img_hj:
                //显示hj布局
                mSellerImgHjGridview.setVisibility(View.VISIBLE);
                mSellerImgCpGridview.setVisibility(View.GONE);
                mSellerImgHj.setTextColor(Color.rgb(53,78,239));
                // Mirrors the cp branch; setting mType true below sends the next onLoad to hj
                // paging.
                mSellerImgHjView.setVisibility(View.VISIBLE);
                //cp恢复初始
                mSellerImgCp.setTextColor(Color.rgb(0,0,0));
                mSellerImgCpView.setVisibility(View.INVISIBLE);
                //布尔恢复
                mType = true;
                //网络请求
                if (mSellerHjBean==null){
                    // Normally not null here, since hj was requested at start; this refetches only
                    // if that first answer never parsed.
                    initHttpHj();
                }
                break;
        }
    }

    /**
     * 店家环境图片
     */
    private DataPresenter mDataPresenter = null;
    /**
     * Holds the latest parsed hj response; its imgpath prefixes every hj image URL, including
     * those of earlier pages.
     */
    private SellerHjBean mSellerHjBean = null;
    /**
     * Holds only the items of the most recent hj page and is replaced on each response.
     */
    private List<SellerHjBean.ListBean> mSellerHjBeanList = new ArrayList<>();
    private void initHttpHj() {
        String url = "https://shop.example/mobile.php?s=/Baobiaotwo/apishophj";
        // The answer comes back in getData keyed by this same URL string, so this literal and the
        // case label there must match exactly.
        mDataPresenter.loadDataPost(this,url,RequestParams.sellerDetail(mId,String.valueOf(hjPage),hasMore), true);
    }

    /**
     * 是否有更多
     */
    private String hasMore = "true";
    /**
     * Every hj item loaded so far, in page order. It is the list given to the hj adapter and the
     * source of the preview URLs, so list positions equal grid positions.
     */
    private List<SellerHjBean.ListBean> mSellerHjAllBeanList = new ArrayList<>();
    /**
     * Stays null until a non-empty hj page arrives; getData checks for null to choose between
     * creating and notifying.
     */
    private CommonAdapter<SellerHjBean.ListBean> mSellerHjCommonAdapter = null;
    /**
     * Called when hj page 0 is non-empty, or by a later page if none exists yet. Later pages append
     * to the same list and otherwise just notify this adapter.
     */
    private void hjInitCommAdapter() {
        // Each call builds a new adapter and click listener and replaces the ones the grid had
        // before.
        mSellerHjCommonAdapter = new CommonAdapter<SellerHjBean.ListBean>(mContext, mSellerHjAllBeanList, R.layout.item_hj) {
            // A cell's URL is the latest hj response's imgpath followed by the item's img_arr.
            @Override
            public void convert(ViewHolder helper, SellerHjBean.ListBean item) {
                //加载图片
                helper.setImageByUrl(R.id.m_item_hj_image,mSellerHjBean.getImgpath()
                            + item.getImg_arr(),mContext);

            }
        };
        mSellerImgHjGridview.setAdapter(mSellerHjCommonAdapter);
        mSellerImgHjGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the full URL list on every tap, so the preview can page through all
                // loaded hj images and opens at the tapped one. For example, tapping the fourth of
                // 25 cells opens index 3 of 25 URLs.
                ArrayList<String> mUrlList = new ArrayList<>();
                //循环添加数据
                for (int i = 0; i < mSellerHjAllBeanList.size(); i++) {
                    mUrlList.add(mSellerHjBean.getImgpath()
                            + mSellerHjAllBeanList.get(i).getImg_arr());
                }
                PhotoPreviewIntent intent = new PhotoPreviewIntent(SellerImgActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(mUrlList);
                intent.setDelete(false);
                startActivity(intent);
            }
        });

    }

    /**
     * 店家产品图片
     */
    private SellerCpBean mSellerCpBean = null;
    /**
     * Holds only the latest cp page, as mSellerHjBeanList does for hj.
     */
    private List<SellerCpBean.ListBean> mSellerCpBeanList = new ArrayList<>();
    private void initHttpCp() {
        String url = "https://shop.example/mobile.php?s=/Baobiaotwo/apishopgoods";
        // hasMore is the same field the hj request sends. This class only ever sets it to "false",
        // so after either tab does so, both requests send "false".
        mDataPresenter.loadDataPost(this,url,RequestParams.sellerDetail(mId,String.valueOf(cpPage),hasMore), true);
    }

    /**
     * Every cp item loaded so far; it backs the cp grid and its preview list in the same order.
     */
    private List<SellerCpBean.ListBean> mSellerCpAllBeanList = new ArrayList<>();
    //适配器
    private CommonAdapter<SellerCpBean.ListBean> mSellerCpCommonAdapter = null;
    /**
     * Called when cp page 0 is non-empty, or by a later cp page if none exists yet. Later cp pages
     * otherwise reuse this adapter.
     */
    private void cpInitCommAdapter() {
        // Like the hj version, this replaces any earlier adapter and click listener on the cp
        // grid.
        mSellerCpCommonAdapter = new CommonAdapter<SellerCpBean.ListBean>(mContext, mSellerCpAllBeanList, R.layout.item_cp) {
            // The prefix is the latest cp response's imgpath, as the hj grid uses its own.
            @Override
            public void convert(ViewHolder helper, SellerCpBean.ListBean item) {
                //加载图片
                helper.setImageByUrl(R.id.m_item_cp_image,
                        mSellerCpBean.getImgpath()
                                + item.getGoods_img(),
                        mContext);
            }
        };
        mSellerImgCpGridview.setAdapter(mSellerCpCommonAdapter);
        mSellerImgCpGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the preview list as the hj grid does, but from goods_img instead of
                // img_arr.
                ArrayList<String> mUrlList = new ArrayList<>();
                //循环添加数据
                for (int i = 0; i < mSellerCpAllBeanList.size(); i++) {
                    mUrlList.add(mSellerCpBean.getImgpath()
                            + mSellerCpAllBeanList.get(i).getGoods_img());
                }
                PhotoPreviewIntent intent = new PhotoPreviewIntent(SellerImgActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(mUrlList);
                intent.setDelete(false);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading(String s) {

    }

    /**
     * Responses are routed by request URL. An empty page 0 shows "暂时没有图片" and creates no adapter.
     * A non-empty page 0 appends and then creates the adapter. Later pages append and notify,
     * creating the adapter if none exists. A has_more of false ends load-more.
     */
    @Override
    public void getData(String data, String url) {
        // A switch on a String compares with equals, so url must be exactly one of these two
        // literals; any other URL is ignored.
        switch (url) {
            case "https://shop.example/mobile.php?s=/Baobiaotwo/apishophj":
                try {
                    // Runs for each hj response before parsing; when has_more is false,
                    // endLoadMore further down is called after it.
                    mSellerImgLoadMore.startLoadMore();
                    // A parse failure throws IOException and skips every list and adapter change
                    // below.
                    mSellerHjBean = JsonUtil.toObjectByJson(data, SellerHjBean.class);
                    mSellerHjBeanList = mSellerHjBean.getList();
                    //第一次
                    if (hjPage == 0) {
                        //数据为空提示
                        if (mSellerHjBean.getList().size() < 1) {
                            // On this path the accumulated list is not cleared and endLoadMore is
                            // not called, unlike the has_more false path.
                            hasMore = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("暂时没有图片");
                            //适配器仅在首页有数据时创建
                            if (mSellerHjCommonAdapter != null) {
                                mSellerHjCommonAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // Clearing first makes a repeated page-0 answer replace the list
                            // instead of doubling it; two page-0 answers of 8 items leave 8, not
                            // 16.
                            mSellerHjAllBeanList.clear();
                            mSellerHjAllBeanList.addAll(mSellerHjBeanList);
                            //是否有更多
                            if (!mSellerHjBean.isHas_more()) {
                                // For example, 5 items with has_more false show 5 cells, hide the
                                // progress bar, set the no-more text and end load-more.
                                hasMore = "false";
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("没有更多了");
                                mSellerImgLoadMore.endLoadMore();

                            }
                            // Created after the list is filled, so the new adapter starts with all
                            // page-0 items.
                            hjInitCommAdapter();

                        }
                    } else {
                        // Later pages only append: 10 items from page 0 plus 10 from page 1 give
                        // 20 cells, and the last page's has_more decides whether load-more ends.
                        mSellerHjAllBeanList.addAll(mSellerHjBeanList);
                        //是否有更多
                        if (!mSellerHjBean.isHas_more()) {
                            hasMore = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mSellerImgLoadMore.endLoadMore();
                            }
                            // Later pages create the adapter if page 0 did not.
                            if (mSellerHjCommonAdapter == null) {
                                hjInitCommAdapter();
                            } else {
                                mSellerHjCommonAdapter.notifyDataSetChanged();
                            }
                    }
                } catch (IOException e) {
                    ToastUtil.toast(mContext, "数据解析失败");
                    // Steps hjPage back if onLoad had advanced it, so the next load asks for the
                    // same page again.
                    restorePage(url);
                }

                break;
            // Same flow as the hj case, using cpPage, the cp lists and the cp adapter.
            case "https://shop.example/mobile.php?s=/Baobiaotwo/apishopgoods":
                try {
                    mSellerImgLoadMore.startLoadMore();
                    mSellerCpBean = JsonUtil.toObjectByJson(data, SellerCpBean.class);
                    mSellerCpBeanList = mSellerCpBean.getList();
                    //第一次
                    if (cpPage == 0) {
                        // An empty first cp page leaves the cp list as it was and creates no cp
                        // adapter.
                        if (mSellerCpBean.getList().size() < 1) {
                            hasMore = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("暂时没有图片");
                            //适配器仅在首页有数据时创建
                            if (mSellerCpCommonAdapter != null) {
                                mSellerCpCommonAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // Clearing keeps a repeated cp page-0 answer from duplicating items.
                            mSellerCpAllBeanList.clear();
                            mSellerCpAllBeanList.addAll(mSellerCpBeanList);
                            //是否有更多
                            if (!mSellerCpBean.isHas_more()) {
                                hasMore = "false";
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("没有更多了");
                                mSellerImgLoadMore.endLoadMore();

                            }
                            cpInitCommAdapter();

                        }
                    } else {
                        mSellerCpAllBeanList.addAll(mSellerCpBeanList);
                        //是否有更多
                        if (!mSellerCpBean.isHas_more()) {
                            hasMore = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mSellerImgLoadMore.endLoadMore();
                        }
                        // Same creation fallback as hj, for cp pages that arrive before any cp
                        // adapter exists.
                        if (mSellerCpCommonAdapter == null) {
                            cpInitCommAdapter();
                        } else {
                            mSellerCpCommonAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (IOException e) {
                    ToastUtil.toast(mContext, "数据解析失败");
                    restorePage(url);
                }
                break;
        }

    }

    /**
     * Shows the server message. Page counters advanced in onLoad are reverted here.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
        restorePage(url);

    }

    /**
     * Shows the error text as given. Page counters advanced in onLoad are reverted here.
     */
    @Override
    public void error(String string, String url) {
        ToastUtil.toast(mContext, string);
        restorePage(url);
    }

    /**
     * Undoes one onLoad increment for the counter that matches url. A counter at 0 is left alone,
     * so it never goes negative. For example, a failed hj page 2 sets hjPage back to 1 and calls
     * startLoadMore again.
     */
    private void restorePage(String url) {
        if ("https://shop.example/mobile.php?s=/Baobiaotwo/apishophj".equals(url) && hjPage > 0) {
            hjPage -= 1;
            mSellerImgLoadMore.startLoadMore();
        } else if ("https://shop.example/mobile.php?s=/Baobiaotwo/apishopgoods".equals(url) && cpPage > 0) {
            cpPage -= 1;
            mSellerImgLoadMore.startLoadMore();
        }
    }

    /**
     * 加载更多
     */
    @Bind(R.id.m_seller_img_loadmore)
    LoadMoreScrollView mSellerImgLoadMore;
    /**
     * Set in onClick: true while the hj tab is shown and false for cp; only onLoad reads it.
     */
    private boolean mType = true;
    @Override
    public void onLoad() {
        // Hides the progress bar and resets the footer text before each page request.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        // Advances the visible tab's counter before requesting, so the request sends the new page;
        // the first load on hj sends page 1. The failure handlers step it back.
        if (mType){
            hjPage+=1;
            initHttpHj();
        }else{
            cpPage+=1;
            initHttpCp();
        }

    }
}
