/*
 * Shows a paged list of nearby sellers that can be filtered by a picked region and by search text.
 * initView reads the stored location, sets up the search box callbacks and the three-level region
 * picker, and starts the first request. Every request goes through initHttp, which sends the
 * shared state (mAddress, mLng, mLat, page, hasMore and the search text) through the presenter.
 * Responses arrive in getData: on page 0 it puts the tjlist entries ahead of the normal list and
 * creates the adapter, and on later pages it appends. Each filter change resets mSellerListAll,
 * page and hasMore before it requests again, while reaching the end of the scroll view advances
 * page through onLoad.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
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
import com.example.utils.dbutils.dbaddress.AddressInterface;
import com.example.utils.dbutils.dbaddress.AddressOperateUtil;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近的商家界面
 */
public class OneFragment extends Fragment implements DataView, LoadMoreScrollView.OnLoadMoreListener {

    /**
     * These fields are filled by the generated OneFragment$$ViewBinder during ButterKnife.bind in
     * onCreateView, and they are null again after onDestroyView.
     */
    @Bind(R.id.m_fragment_one_address)
    AutoFitTextView mFragmentOneAddress;
    @Bind(R.id.m_fragment_one_search)
    SearchEditText mFragmentOneSearch;
    @Bind(R.id.m_fragment_one_listview)
    MyListView mFragmentOneListview;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.edittext)
    EditText mEditText;
    @Bind(R.id.m_fragment_one_loadmorescroll)
    LoadMoreScrollView mFragmentOneLoadmorescroll;

    //适配器
    private CommonAdapter<SellerListBean.ListBean> mCommonAdapter = null;
    //当前页的商家列表
    private List<SellerListBean.ListBean> mSellerList = new ArrayList<>();
    //所有的商家列表
    private List<SellerListBean.ListBean> mSellerListAll = new ArrayList<>();
    //商家实体
    private SellerListBean.ListBean mListBean = null;
    //数据接口
    private DataPresenter mDataPresenter = null;
    //当前页数
    private int page = 0;
    //当前是否有更多
    private String hasMore = "true";
    //所有数据的实体
    private SellerListBean mSellerListBean = null;
    //城市选择
    private OptionsPickerView mPvOptions = null;
    //城市数据
    private ArrayList<CityBean.DataBean> mProvinces = new ArrayList<>();
    /**
     * mCities and mDistricts run parallel to mProvinces: index i holds the cities of province i,
     * and mDistricts index i then j holds the districts of city j, the nested shape setPicker
     * takes for linked wheels.
     */
    private ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mCities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mDistricts = new ArrayList<>();
    //城市实体
    CityBean.DataBean.ChildBeanX.ChildBean childBean = null;
    //当前选中地址
    private String mAddress = "";
    //警告框
    private PwDialog mPwDialog = null;
    //地址接口
    private AddressInterface mAddressInterface = null;
    //当前经纬度
    private String mLngLat = "";
    //当前经纬度
    private String mLng = "";
    //当前经纬度
    private String mLat = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView has bound the views, so every view field that initView
        // touches is already set.
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        StatusBarUtil.mColorStyle(getActivity(), R.color.color_000000);
        // The scroll view calls this fragment's onLoad when it reaches the end, and that call
        // drives paging.
        mFragmentOneLoadmorescroll.setOnLoadMoreListener(this);
        mAddressInterface = new AddressOperateUtil();
        //搜索框
        mFragmentOneSearch.setOnClickListener(new SearchEditText.OnClickListener() {
            @Override
            public void onSearchClick(View v) {
                // A new search starts over: the list is cleared and page 0 is requested, so
                // getData takes its fresh-list branch and puts tjlist first again.
                mSellerListAll.clear();
                page = 0;
                hasMore = "true";
                initHttp();
            }

            @Override
            public void onCloseClick() {
                // Closing the search resets paging the same way and loads the first page without
                // the search text again.
                mSellerListAll.clear();
                if (mCommonAdapter != null) {
                    mCommonAdapter.notifyDataSetChanged();
                }
                page = 0;
                hasMore = "true";
                initHttp();
            }
        });
        //实例化
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(getActivity());
        // This is the shared placeholder district that showData inserts for cities with no
        // districts. Its id and name are set to empty strings below, and onOptionsSelect detects
        // the placeholder slot by that empty name.
        childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
        //UserInfo.getAddress(getActivity()):当前地理位置
        if (UserInfo.getAddress(getActivity()).equals("")) {
            mPwDialog.mShowScan("获取地理位置失败,请手动选择地区");
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("暂时没有商家");
            mFragmentOneAddress.setText("无");
        } else {
            //经纬度
            mLngLat = UserInfo.getLonLat(getActivity());
            // The stored value splits at the first '-': for example "120.1-30.2" gives mLng
            // "120.1" and mLat "30.2". Without a '-', indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            mLng = mLngLat.substring(0, mLngLat.indexOf("-"));
            mLat = mLngLat.substring(mLngLat.indexOf("-") + 1, mLngLat.length());
            // The first request goes out with mAddress still empty, matching the nationwide label.
            mFragmentOneAddress.setText("全国");
            initHttp();
        }
        childBean.setId("");
        childBean.setName("");
        // initCity has to follow the childBean setup, because showData puts that same object into
        // mDistricts.
        initCity();
    }

    /**
     * 初始化城市选择
     */
    private void initCity() {
        //获取城市数据
        CityBean mCityBean = Util.getBeanCitys(getActivity());
        // showData fills the three parallel lists before setPicker hands them to the picker.
        showData(mCityBean);
        mPvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            // Builds mAddress from the chosen wheels joined by '-' and shows the most specific
            // chosen name on the label. An empty district name marks the placeholder slot. A city
            // named 全省 or 全市, or a district named 全市, 全区 or 全县, stands for the whole of its
            // parent, so that level is left out. Province P, city C, district D gives "P-C-D" with
            // label D; P with city 全市 gives "P". The list then resets and page 0 is requested.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mDistricts.get(options1).get(options2).get(options3).getName().equals("")) {
                    //省级
                    if (mCities.get(options1).get(options2).getName().equals("全省")
                            || mCities.get(options1).get(options2).getName().equals("全市")) {
                        mAddress = mProvinces.get(options1).getName();
                        //显示地址
                        mFragmentOneAddress.setText(mProvinces.get(options1).getName());
                    } else {//地区
                        LogUtil.e("dd--"+mCities.get(options1).get(options2).getName());
                        mAddress = mProvinces.get(options1).getName() + "-" + mCities.get(options1).get(options2).getName();
                        //显示地址
                        mFragmentOneAddress.setText(mCities.get(options1).get(options2).getName());
                    }
                } else {
                    if (mCities.get(options1).get(options2).getName().equals("全省")
                            || mCities.get(options1).get(options2).getName().equals("全市")) {
                        mAddress = mProvinces.get(options1).getName();
                        //显示地址
                        mFragmentOneAddress.setText(mProvinces.get(options1).getName());
                    } else if (mDistricts.get(options1).get(options2).get(options3).getName().equals("全市")
                            || mDistricts.get(options1).get(options2).get(options3).getName().equals("全区")
                            || mDistricts.get(options1).get(options2).get(options3).getName().equals("全县")) {
                        // A whole-city district keeps the address at province and city level.
                        mAddress = mProvinces.get(options1).getName() + "-" + mCities.get(options1).get(options2).getName();
                        //显示地址
                        mFragmentOneAddress.setText(mCities.get(options1).get(options2).getName());
                    } else {//地区
                        mAddress = mProvinces.get(options1).getName() + "-" + mCities.get(options1).get(options2).getName()
                                + "-" + mDistricts.get(options1).get(options2).get(options3).getName();
                        //显示地址
                        mFragmentOneAddress.setText(mDistricts.get(options1).get(options2).get(options3).getName());
                    }
                }
                //清除之前的选择
                mSellerListAll.clear();
                //赋值页数
                page = 0;
                hasMore = "true";
                //联网请求
                initHttp();
            }
        }).setTitleText("城市选择")
                .setContentTextSize(20)// 设置滚轮文字大小
                .setDividerColor(0xFF00ff00)// 设置分割线的颜色
                .setSelectOptions(0, 0, 1)// 默认选中项
                .setBgColor(0xFF000000)
                .setTitleBgColor(0xFF444444)
                .setTitleColor(0xFFcccccc)
                .setCancelColor(0xFFffffff)
                .setSubmitColor(0xFFffffff)
                .setTextColorCenter(0xFFcccccc)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The picker receives the same list objects that showData appended to, so a second
        // showData call would add duplicate entries to the wheels.
        mPvOptions.setPicker(mProvinces, mCities, mDistricts);//三级选择
    }

    /**
     * 赋值给数据
     *
     * @param mCityBean 数据
     */
    private void showData(CityBean mCityBean) {
        // This only appends, so it relies on being called once, while the three lists are still
        // empty.
        mProvinces.addAll(mCityBean.getData());
        for (int i = 0; i < mProvinces.size(); i++) {
            mCities.add(mProvinces.get(i).getChild());
        }
        for (int i = 0; i < mProvinces.size(); i++) {
            // Each province gets one district list per city, in the same order as that province's
            // entry in mCities.
            ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> mDistrictsTemp = new ArrayList<>();
            ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> childBeens = new ArrayList<>();
            for (int j = 0; j < mProvinces.get(i).getChild().size(); j++) {
                // A city with no districts gets a one-item list holding the shared placeholder
                // childBean, so every city has a district wheel and onOptionsSelect sees an empty
                // name there. All such slots share the one object.
                if (mProvinces.get(i).getChild().get(j).getChild().size() == 0) {
                    childBeens = new ArrayList<>();
                    childBeens.add(childBean);
                    mDistrictsTemp.add(childBeens);
                } else {
                    mDistrictsTemp.add(mProvinces.get(i).getChild().get(j).getChild());
                }
            }
            mDistricts.add(mDistrictsTemp);
        }
    }

    /**
     * 联网的方法
     */
    private void initHttp() {
        //联网请求
        mDataPresenter.loadDataPost(getActivity(), "https://api.example/mobile.php?s=/Baobiaotwo/apinearbyshop",
                RequestParams.sellerList(mAddress, mLng, mLat,
                String.valueOf(page), hasMore, Util.mGetText(mFragmentOneSearch)), true);
    }

    /**
     * 初始化适配器
     */
    private void initCommonAdapter() {
        // The adapter is given mSellerListAll itself, and the other paths only call
        // notifyDataSetChanged after changing that list. The image prefix is read from
        // mSellerListBean each time a row is drawn, so it comes from the latest response.
        mCommonAdapter = new CommonAdapter<SellerListBean.ListBean>(getActivity(), mSellerListAll, R.layout.item_fragement_one) {
            @Override
            public void convert(ViewHolder holder, SellerListBean.ListBean bean) {
                //赋值显示
                holder.setImageSizeByUrl(R.id.m_item_fragmentone_image, mSellerListBean.getImgpath() + bean.getSeller_img(), getActivity(), 210, 210);//商家图片
                holder.setText(R.id.m_item_fragmentone_title, bean.getCom());//名字
                holder.setText(R.id.m_item_fragmentone_address, bean.getLicense_area() + bean.getLicense_address());//地址
                holder.setText(R.id.m_item_fragmentone_jl, bean.getJuli());//距离
                //折扣
                String mZhekou = String.valueOf((double) Math.round(Util.sub(1, Double.valueOf(bean.getZhekou())) * 100));
                // Keeps the digits before the decimal point of Util.sub(1, zhekou) * 100 rounded, so 15.0
                // is shown as "15". zhekou must parse as a double or Double.valueOf throws.
                mZhekou = mZhekou.substring(0, mZhekou.indexOf("."));
                holder.setText(R.id.m_item_fragmentone_title_bfb, "分享:" + mZhekou + "%");//折扣
                //时间
                int mTime = Integer.parseInt(bean.getWthin_time())/(24*60*60);
                // mTime divides getWthin_time by 24*60*60 using integer division, so 172800 gives
                // 2 and 100000 gives 1. A value that isn't an integer makes parseInt throw.
                holder.setText(R.id.m_item_fragmentone_title_text, "提示：商家设定"+mTime+"天内没有消费过的，所收到的分红只有0.0001元。");//分享文字说明
                //赋值给控件
                final TextView mTitleText = (TextView) holder.getView(R.id.m_item_fragmentone_title_text);
                holder.getView(R.id.m_item_fragmentone_title_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title row toggles the hint text. isShown also checks the
                        // view's ancestors, so a hidden parent counts as not shown.
                        if (mTitleText.isShown()) {
                            mTitleText.setVisibility(View.GONE);
                        } else {
                            mTitleText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        mFragmentOneListview.setAdapter(mCommonAdapter);
        // position indexes mSellerListAll, the list the adapter was given, so the tjlist entries
        // come first.
        mFragmentOneListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen gets the bean, cast to Serializable, plus the image path from
                // the latest response.
                startActivity(new Intent(getActivity(), SellerDetailActivity.class)
                        .putExtra("bean",(Serializable) mSellerListAll.get(position))
                        .putExtra("img", mSellerListBean.getImgpath()));
            }
        });
    }

    /**
     * This is empty, so presenter loading callbacks show nothing; the footer is driven by
     * mProgressBar and mTvMore in getData and onLoad.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }

    /**
     * 数据
     */
    @Override
    public void getData(String json, String message) {

        try {
            // message is matched against the address that initHttp posts to; any other message is
            // ignored.
            switch (message) {
                case "https://api.example/mobile.php?s=/Baobiaotwo/apinearbyshop":
                    // This runs on every matching response before parsing, while endLoadMore below
                    // runs only when has_more is false.
                    mFragmentOneLoadmorescroll.startLoadMore();
                    mSellerListBean = JsonUtil.toObjectByJson(json, SellerListBean.class);
                    mSellerList = mSellerListBean.getList();
                    // Page 0 means a fresh list: the caller has already cleared mSellerListAll,
                    // and the adapter may not exist yet.
                    if (page == 0) {
                        // An empty normal list on page 0 ends paging without reading tjlist and
                        // without creating the adapter.
                        if (mSellerListBean.getList().size() < 1) {
                            hasMore = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("暂时没有商家");
                            //首次请求时适配器尚未创建
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // Each tjlist entry is copied field by field into a new ListBean so it
                            // can share the adapter with normal entries, and these entries go
                            // ahead of the page's list.
                            for (int i = 0; i < mSellerListBean.getTjlist().size(); i++) {
                                LogUtil.e("RongList" + i);
                                mListBean = new SellerListBean.ListBean();
                                mListBean.setCom(mSellerListBean.getTjlist().get(i).getCom());
                                mListBean.setId(mSellerListBean.getTjlist().get(i).getId());
                                mListBean.setJuli(mSellerListBean.getTjlist().get(i).getJuli());
                                mListBean.setLicense_address(mSellerListBean.getTjlist().get(i).getLicense_address());
                                mListBean.setLicense_area(mSellerListBean.getTjlist().get(i).getLicense_area());
                                mListBean.setLat(mSellerListBean.getTjlist().get(i).getLat());
                                mListBean.setLng(mSellerListBean.getTjlist().get(i).getLng());
                                mListBean.setMobile(mSellerListBean.getTjlist().get(i).getMobile());
                                mListBean.setSeller_img(mSellerListBean.getTjlist().get(i).getSeller_img());
                                mListBean.setStatus(mSellerListBean.getTjlist().get(i).getStatus());
                                mListBean.setZhekou(mSellerListBean.getTjlist().get(i).getZhekou());
                                mListBean.setWthin_money(mSellerListBean.getTjlist().get(i).getWthin_money());
                                mListBean.setWthin_time(mSellerListBean.getTjlist().get(i).getWthin_time());
                                mListBean.setUsername(mSellerListBean.getTjlist().get(i).getUsername());
                                mSellerListAll.add(mListBean);
                            }
                            //添加正常的商家
                            mSellerListAll.addAll(mSellerList);
                            //判断是否还有更多
                            if (!mSellerListBean.isHas_more()) {
                                hasMore = "false";
                                mProgressBar.setVisibility(View.GONE);
                                mTvMore.setText("没有更多了");
                                //滑动监听
                                mFragmentOneLoadmorescroll.endLoadMore();
                            }
                            //创建适配器
                            initCommonAdapter();
                        }

                    } else {
                        // Later pages append only the normal list; tjlist is read only on page 0.
                        // mCommonAdapter is created here if no earlier response created it.
                        mSellerListAll.addAll(mSellerList);
                        //判断是否还有更多
                        if (!mSellerListBean.isHas_more()) {
                            hasMore = "false";
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            //滑动监听
                            mFragmentOneLoadmorescroll.endLoadMore();
                        }
                        //刷新适配器
                        if (mCommonAdapter == null) {
                            initCommonAdapter();
                        } else {
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            ToastUtil.toast(getActivity(), "数据解析失败");
        }

    }

    @Override
    public void fail(CodeMsgBean code, String message) {
        // A failure shows the message from the response's code bean, and page is not rolled back.
        ToastUtil.toast(getActivity(), code.getMsg());
    }

    @Override
    public void error(String message, String e) {
        ToastUtil.toast(getActivity(), message);
    }

    /**
     * 点击监听
     *
     * @param view 控件
     */
    @OnClick({R.id.m_fragment_one_address_layout, R.id.m_fragment_one_alllinear, R.id.btn})
    public void onClick(View view) {
        // One handler serves the three bound views and picks its action by id; clicks on the
        // alllinear view do nothing.
        switch (view.getId()) {
            case R.id.m_fragment_one_address_layout://选择地址
                //弹框
                mPvOptions.show();
                break;
            case R.id.m_fragment_one_alllinear:
                break;
            case R.id.btn://跳到某页
                // Jumps to the typed page. Page 0 clears the list first and its result goes
                // through the fresh-list branch; any other page is appended like a scroll load.
                // Non-numeric text makes parseInt throw NumberFormatException.
                page = Integer.parseInt(mEditText.getText().toString());
                if (page == 0) {
                    mSellerListAll.clear();
                    if (mCommonAdapter != null) {
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }
                initHttp();
                break;
        }
    }

    /**
     * 根据省市区获取经纬度
     *
     * @param locationName 地址
     */
    private void getLatlon(String locationName) {
        // Geocodes a place name asynchronously. When the callback status is 1000 and there is at
        // least one match, it stores the first match's latitude and longitude as strings in mLat
        // and mLng, which the next initHttp then sends.
        GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();//纬度
                        double longitude = address.getLatLonPoint().getLongitude();//经度
                        mLat = String.valueOf(latitude);
                        mLng = String.valueOf(longitude);
                    } else {
                        ToastUtil.toast(getActivity(), "地理位置不正确");
                    }
                }
            }
        });
        // The trimmed name is queried with "29" as GeocodeQuery's city argument, and the result
        // arrives later in onGeocodeSearched, after this method has returned.
        GeocodeQuery geocodeQuery = new GeocodeQuery(locationName.trim(), "29");
        geocoderSearch.getFromLocationNameAsyn(geocodeQuery);// 设置异步地理编码请求
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields through the generated binder, so the fragment holds no views
        // after its view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoad() {
        // The footer switches to the pull-up text and page advances by one, so after page 0 the
        // next request asks for page 1. Because page is no longer 0, getData appends that
        // response.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        page = page + 1;
        //联网请求
        initHttp();
    }
}
