/*
 * Shows a paged list of nearby sellers, filtered by region, search text and the stored location,
 * and opens a seller's detail screen on tap. Loading starts lazily: onCreateView and the
 * visibility hint both call lazyOnResume, which runs initView once to set up animations,
 * listeners, the presenter and the region picker, and to send the first request. initHttp posts
 * region, coordinates, page, more flag and search text; getData parses the reply into
 * mSellerListAll, which backs the adapter. Searching, closing the search and picking a region
 * reset the page, the flag and the list before requesting again, while onLoad asks for the next
 * page.
 */
package com.example.maomaoshare.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.bean.CityBean;
import com.example.bean.SellerListBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.nearbyseller.SellerDetailActivity;
import com.example.utils.AutoFitTextView;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyListView;
import com.example.utils.SearchEditText;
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
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*首页第二页  附近的卖家*/

public class HtwoFragment extends LazyFragment implements DataView, LoadMoreScrollView.OnLoadMoreListener {
    //附近商家接口
    private static final String APINEARBYSHOP = "https://api.example/mobile.php?s=/Baobiaotwo/apinearbyshop";

    @Bind(R.id.m_htwo_fragment_listview)
    MyListView mFragmentOneListview;
    @Bind(R.id.m_htwo_fragment_address)
    AutoFitTextView mFragmentOneAddress;
    @Bind(R.id.m_htwo_fragment_search)
    SearchEditText mFragmentOneSearch;
    @Bind(R.id.m_htwo_fragment_loadmorescroll)
    LoadMoreScrollView mFragmentOneLoadmorescroll;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;

    /**
     * Each first-page reply creates this adapter again, and it always wraps mSellerListAll, so
     * changes to that list appear after notifyDataSetChanged.
     */
    private CommonAdapter<SellerListBean.ListBean> mCommonAdapter = null;
    /**
     * Root view kept across onCreateView calls so the layout is inflated and bound only once.
     */
    private View view;
    /**
     * mSellerList holds only the latest page; mSellerListAll gathers every page since the last
     * reset and is the list shown.
     */
    private List<SellerListBean.ListBean> mSellerList = new ArrayList<>();
    private List<SellerListBean.ListBean> mSellerListAll = new ArrayList<>();
    private SellerListBean.ListBean mListBean = null;
    //接口请求
    private DataPresenter mDataPresenter = null;
    //分页
    private int page = 0;
    /**
     * Sent with each request as text; it becomes "false" when a reply reports no more data or the
     * first page is empty, and each reset sets it back to "true".
     */
    private String hasMore = "true";
    /**
     * Latest parsed reply; its image path prefixes every seller image and is passed to the detail
     * screen.
     */
    private SellerListBean mSellerListBean = null;
    //城市选择
    private OptionsPickerView mPvOptions = null;
    /**
     * Picker data kept aligned by index: mCities.get(p) holds the cities of province p, and
     * mDistricts.get(p).get(c) holds the districts of city c within it.
     */
    private ArrayList<CityBean.DataBean> mProvinces = new ArrayList<>();
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mCities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mDistricts = new ArrayList<>();
    /**
     * Placeholder district for cities that have none; initView gives it an empty id and name
     * before initCity reads the lists.
     */
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;
    /**
     * Region sent with requests: empty until a region is picked, then "province", "province-city"
     * or "province-city-district".
     */
    private String mAddress = "";
    //提示dialog
    private PwDialog mPwDialog = null;
    //当前的经纬度
    private String mLngLat = "";
    /**
     * Longitude and latitude split from the stored location text; they stay empty when no address
     * is stored.
     */
    private String mLng = "";
    private String mLat = "";
    //展开收缩
    private Animation mRotateAnimationStart = null;
    private Animation mRotateAnimationEnd = null;
    /**
     * Set once the layout is bound and cleared when initView runs, so lazyOnResume starts loading
     * at most once.
     */
    private boolean isPrepared;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root lets a recreated view hierarchy reuse the same layout without inflating
        // or binding again.
        if (view == null) {
            view = inflater.inflate(R.layout.h_two_fragment, container, false);
            ButterKnife.bind(this, view);
            //该方法必须放在最后
            isPrepared = true;
            // Covers a fragment that became visible before its view existed; if it is not visible
            // yet, setUserVisibleHint makes this call later.
            lazyOnResume();
        }
        return view;
    }

    /**
     * Runs once, through lazyOnResume. Both rotations turn the item arrow 180 degrees about its
     * centre in 200 ms, and setFillAfter keeps the arrow at its end angle, so the pair toggles it
     * between two positions.
     */
    private void initView() {
        StatusBarUtil.mColorStyle(getActivity(), R.color.color_000000);
        //展开动画
        mRotateAnimationStart = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimationStart.setFillAfter(true);
        mRotateAnimationStart.setDuration(200);
        mRotateAnimationStart.setRepeatCount(0);
        mRotateAnimationStart.setInterpolator(new LinearInterpolator());
        mRotateAnimationStart.setDetachWallpaper(true);
        //收缩动画
        mRotateAnimationEnd = new RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimationEnd.setFillAfter(true);
        mRotateAnimationEnd.setDuration(200);
        mRotateAnimationEnd.setRepeatCount(0);
        mRotateAnimationEnd.setInterpolator(new LinearInterpolator());
        mRotateAnimationEnd.setDetachWallpaper(true);

        // Reaching the end of the scroll view calls onLoad, which fetches the next page.
        mFragmentOneLoadmorescroll.setOnLoadMoreListener(this);
        mFragmentOneSearch.setOnClickListener(new SearchEditText.OnClickListener() {
            @Override
            public void onSearchClick(View v) {
                // A new search starts from page 0 with an empty list, so the reply replaces the
                // old results instead of being appended to them.
                mSellerListAll.clear();
                page = 0;
                hasMore = "true";
                initHttp();
            }

            @Override
            public void onCloseClick() {
                // Closing the search resets the paging state and loads the first page without the
                // search text again.
                mSellerListAll.clear();
                if (mCommonAdapter != null) {
                    mCommonAdapter.notifyDataSetChanged();
                }
                page = 0;
                hasMore = "true";
                initHttp();
            }
        });

        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(getActivity());
        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        //获取位置
        if (UserInfo.getAddress(getActivity()).equals("")) {
            // Without a stored address no request is sent: the user is asked to pick a region, the
            // spinner is hidden, and the list stays empty until a region is chosen in the picker.
            mPwDialog.mShowScan("获取地理位置失败,请手动选择地区");
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("暂时没有商家");
            mFragmentOneAddress.setText("无");
        } else {
            mLngLat = UserInfo.getLonLat(getActivity());
            // The stored value is split at its first dash, so "116.4-39.9" gives longitude "116.4"
            // and latitude "39.9". mAddress is still empty here, so the first request carries no
            // region and the label shows the nationwide text.
            mLng = mLngLat.substring(0, mLngLat.indexOf("-"));
            mLat = mLngLat.substring(mLngLat.indexOf("-") + 1, mLngLat.length());
            mFragmentOneAddress.setText("全国");
            initHttp();
        }
        // Set before initCity, because showData places this object in the district lists and the
        // picker handler tests it by its empty name.
        childBean.setId("");
        childBean.setName("");
        //地区选择
        initCity();
    }

    /**
     * Fills the three picker lists from the city data and then builds the picker; its handler
     * turns the selection into mAddress and the label, and reloads the list from page 0.
     */
    private void initCity() {
        showData(Util.getBeanCitys(getActivity()));
        mPvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If the city is named 全省 or 全市, only the province name is sent. Otherwise, a
                // placeholder district (empty name) or a district named 全市, 全区 or 全县 sends
                // "province-city", and any other district sends all three names joined by dashes.
                // The label shows the most specific name kept.
                if (mDistricts.get(options1).get(option2).get(options3).getName().equals("")) {
                    //区为空
                    if (mCities.get(options1).get(option2).getName().equals("全省") || mCities.get(options1).get(option2).getName().equals("全市")) {
                        mAddress = mProvinces.get(options1).getName();
                        mFragmentOneAddress.setText(mProvinces.get(options1).getName());
                    } else {
                        LogUtil.e("dd--" + mCities.get(options1).get(option2).getName());
                        mAddress = mProvinces.get(options1).getName() + "-" + mCities.get(options1).get(option2).getName();
                        mFragmentOneAddress.setText(mCities.get(options1).get(option2).getName());
                    }
                } else {
                    //区有数据
                    if (mCities.get(options1).get(option2).getName().equals("全省") || mCities.get(options1).get(option2).getName().equals("全市")) {
                        mAddress = mProvinces.get(options1).getName();
                        mFragmentOneAddress.setText(mProvinces.get(options1).getName());
                    } else {
                        if (mDistricts.get(options1).get(option2).get(options3).getName().equals("全市") || mDistricts.get(options1).get(option2).get(options3).getName().equals("全区") || mDistricts.get(options1).get(option2).get(options3).getName().equals("全县")) {
                            mAddress = mProvinces.get(options1).getName() + "-" + mCities.get(options1).get(option2).getName();
                            mFragmentOneAddress.setText(mCities.get(options1).get(option2).getName());
                        } else {
                            mAddress = mProvinces.get(options1).getName() + "-" + mCities.get(options1).get(option2).getName() + "-" + mDistricts.get(options1).get(option2).get(options3).getName();
                            mFragmentOneAddress.setText(mDistricts.get(options1).get(option2).get(options3).getName());
                        }
                    }
                }
                //请求接口之前清空数据
                mSellerListAll.clear();
                page = 0;
                hasMore = "true";
                //重新请求接口
                initHttp();
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(0xFF00FF00)
                .setSelectOptions(0, 0, 1)
                .setBgColor(0xFF000000)
                .setTitleBgColor(0xFF444444)
                .setTitleColor(0xFFCCCCCC)
                .setCancelColor(0xFFFFFFFF)
                .setSubmitColor(0xFFFFFFFF)
                .setTextColorCenter(0xFFCCCCCC)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();

        // The three lists must stay aligned by index, since the picker reads the city and district
        // columns by the selected province and city index.
        mPvOptions.setPicker(mProvinces, mCities, mDistricts);
    }

    /**
     * For province i, mCities receives its city list unchanged. For each city k, mDistricts
     * receives either that city's district list or, when it has none, a one-item list holding
     * childBean, so the third column always has an entry at index 0. The casts need getChild to
     * return ArrayList instances.
     */
    private void showData(CityBean bean) {
        mProvinces.addAll(bean.getData());
        for (int i = 0; i < mProvinces.size(); i++) {
            mCities.add((ArrayList<CityBean.DataBean.ChildBeanX>) mProvinces.get(i).getChild());
        }
        for (int i = 0; i < mProvinces.size(); i++) {
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> city_AreaList = new ArrayList<>();
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> districlList;
            for (int k = 0; k < mProvinces.get(i).getChild().size(); k++) {
                districlList = new ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>();
                if (mProvinces.get(i).getChild().get(k).getChild().size() == 0) {
                    //没有二级区域
                    districlList.add(childBean);
                    city_AreaList.add(districlList);
                } else {
                    city_AreaList.add((ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>) mProvinces.get(i).getChild().get(k).getChild());
                }
            }
            mDistricts.add(city_AreaList);
        }
    }

    /**
     * The reply returns through getData, which handles it only when the mark equals APINEARBYSHOP.
     * Update page and hasMore before calling this, because they are turned into text when the
     * params are built.
     */
    private void initHttp() {
        mDataPresenter.loadDataPost(getActivity(), APINEARBYSHOP
                , RequestParams.sellerList(
                        mAddress, mLng, mLat, String.valueOf(page), hasMore, Util.mGetText(mFragmentOneSearch))
                , true);
    }

    /**
     * Creates a new adapter over mSellerListAll and attaches it along with the item click handler;
     * getData calls this for each non-empty first page, and for a later page when no adapter
     * exists yet.
     */
    private void initCommonAdapter() {
        mCommonAdapter = new CommonAdapter<SellerListBean.ListBean>(getActivity(), mSellerListAll, R.layout.item_fragement_one) {
            @Override
            public void convert(ViewHolder holder, SellerListBean.ListBean item) {
                // Image URL is the reply's image path followed by the seller's image name, loaded
                // at 210 by 210.
                holder.setImageSizeByUrl(R.id.m_item_fragmentone_image,
                        mSellerListBean.getImgpath() + item.getSeller_img(),
                        getActivity(),
                        210,
                        210);
                holder.setText(R.id.m_item_fragmentone_title, item.getCom());
                holder.setText(R.id.m_item_fragmentone_address, item.getLicense_area() + item.getLicense_address());
                holder.setText(R.id.m_item_fragmentone_jl, item.getJuli());
                // The share is 1 minus zhekou, as a whole percent rounded to the nearest integer.
                // For example, 15.0 gives "15" and 14.99 gives "15".
                String zhekou = String.valueOf((double) Math.round(Util.sub(1.0, Double.valueOf(item.getZhekou())) * 100));
                // The cast to double makes String.valueOf end the number with ".0" (15 becomes
                // "15.0"), so cutting at the dot leaves "15".
                zhekou = zhekou.substring(0, zhekou.indexOf("."));
                holder.setText(R.id.m_item_fragmentone_title_bfb, "分享:" + zhekou + "%");
                // Dividing by 86400, the seconds in a day, truncates to whole days: "604800" gives
                // 7 and "100000" gives 1.
                holder.setText(R.id.m_item_fragmentone_title_text, "提示：商家设定" + (Integer.parseInt(item.getWthin_time()) / 86400) + "天内没有消费过的，所收到的分红只有0.0001元。");
                AutoLinearLayout mAutoLinearLayout = holder.getView(R.id.m_item_fragmentone_title_layout);
                ImageView imageView = holder.getView(R.id.m_item_fragmentone_sj_hui);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arrow follows the tip row: if the row is showing, the arrow turns
                        // back and the row hides; otherwise the arrow turns 180 degrees and the
                        // row appears.
                        if (mAutoLinearLayout.isShown()) {
                            imageView.startAnimation(mRotateAnimationEnd);
                            mAutoLinearLayout.setVisibility(View.GONE);
                        } else {
                            imageView.startAnimation(mRotateAnimationStart);
                            mAutoLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        mFragmentOneListview.setAdapter(mCommonAdapter);
        mFragmentOneListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SellerDetailActivity.class);
                // position indexes mSellerListAll, the adapter's own list, so it matches the
                // tapped row.
                intent.putExtra("bean", (Serializable) mSellerListAll.get(position));
                intent.putExtra("img", mSellerListBean.getImgpath());
                startActivity(intent);
            }
        });
    }


    @Override
    public void getData(String result, String mark) {
        try {
            switch (mark) {
                case APINEARBYSHOP:
                    // Restarts load-more for every reply; the branches below end it again once no
                    // more pages remain.
                    mFragmentOneLoadmorescroll.startLoadMore();
                    mSellerListBean = JsonUtil.toObjectByJson(result, SellerListBean.class);
                    mSellerList = mSellerListBean.getList();
                    // The path depends on page. Page 0 either shows the empty message or fills the
                    // list and builds a fresh adapter; later pages append and refresh. For
                    // example, a first page of 10 with has_more false shows 10 sellers and the end
                    // message, and load-more is ended.
                    if (page == 0) {
                        //第一页
                        if (mSellerListBean.getList().size() < 1) {
                            hasMore = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("暂时没有商家");
                            mFragmentOneLoadmorescroll.endLoadMore();
                            // The list was cleared by the reset before this request, so refreshing
                            // an existing adapter empties the screen.
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mSellerListAll.addAll(mSellerList);
                            if (!mSellerListBean.isHas_more()) {
                                hasMore = "false";
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("没有更多了");
                                mFragmentOneLoadmorescroll.endLoadMore();
                            }
                            initCommonAdapter();
                        }
                    } else {
                        //加载更多
                        mSellerListAll.addAll(mSellerList);
                        if (!mSellerListBean.isHas_more()) {
                            hasMore = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mFragmentOneLoadmorescroll.endLoadMore();
                        }
                        if (mCommonAdapter == null) {
                            initCommonAdapter();
                        } else {
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        } catch (IOException e) {
            // A parse failure only shows a toast; page and the list keep their values.
            ToastUtil.toast(getActivity(), "数据解析失败");
        }
    }

    @Override
    public void showLoading(String mark) {
    }

    @Override
    public void hideLoading(String mark) {
    }

    @Override
    public void fail(CodeMsgBean msgBean, String mark) {
        // Failures and errors only show their message; no paging state is changed here.
        ToastUtil.toast(getActivity(), msgBean.getMsg());
    }

    @Override
    public void error(String errorMassage, String mark) {
        ToastUtil.toast(getActivity(), errorMassage);
    }

    @OnClick({R.id.m_htwo_fragment_address_layout, R.id.m_htwo_fragment_alllinear})
    public void onClick(View view) {
        // The address area opens the region picker that initCity built.
        switch (view.getId()) {
            case R.id.m_htwo_fragment_address_layout://选择地址
                mPvOptions.show();
                break;
        }
    }

    @Override
    public void onLoad() {
        // The scroll view calls this at its end. page is raised before initHttp so the request
        // asks for the next page, for example 1 after the first page.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        page++;
        initHttp();
    }

    @Override
    protected void lazyOnResume() {
        // Both flags are needed: isPrepared means the view is bound and isVisible means the page
        // is shown. Whichever becomes true second triggers initView.
        if (!isPrepared || !isVisible) {
            return;
        }
        //防止重复加载
        isPrepared = false;
        initView();
    }

    @Override
    protected void lazyOnPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the six bound fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

}
