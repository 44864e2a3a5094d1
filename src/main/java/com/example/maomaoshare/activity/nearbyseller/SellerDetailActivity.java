/*
 * Shows one nearby seller, with its photo, name, address and owner, together with a paged list of
 * its goods and a cart whose counts live in a goods store keyed by SELECTPOSITION. onCreate reads
 * the seller passed in the intent, clears the store and fires two POSTs: one for the first goods
 * page and one for the owner's profile. Both answers come back through getData, which tells them
 * apart by endpoint. Each plus or minus press in the goods list or the cart panel writes the new
 * count to the store, copies the returned count into the in-memory beans, refreshes both adapters
 * and recomputes the totals in setAll. Scrolling fades in the title bar, and reaching the end of
 * the list asks for the next page.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.MyFriendBean;
import com.example.bean.SellerCpBean;
import com.example.bean.SellerListBean;
import com.example.bean.UserInfoBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.friends.UserInfoActivity;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.utils.GoodsAnimUtil;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyListView;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.dbutils.dbgoods.GoodsBean;
import com.example.utils.dbutils.dbgoods.GoodsDataBaseInterface;
import com.example.utils.dbutils.dbgoods.OperateGoodsDataBase;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The layout is named through the MView annotation instead of setContentView. The class is the
 * scroll view's slide and load-more listener and the presenter's DataView, so scroll events and
 * network results all arrive on this instance.
 */
@MView(R.layout.activity_sdetail)
public class SellerDetailActivity extends BaseActivity implements LoadMoreScrollView.OnSlideYListener, LoadMoreScrollView.OnLoadMoreListener, DataView {
    @Bind(R.id.m_sdetail_background)
    ImageView mSdetailBackground;
    @Bind(R.id.m_sdetail_back)
    ImageView mSdetailBack;
    @Bind(R.id.m_sdetail_numphoto)
    TextView mSdetailNumphoto;
    @Bind(R.id.m_sdetail_name)
    TextView mSdetailName;
    @Bind(R.id.m_sdetail_address_text)
    TextView mSdetailAddressText;
    @Bind(R.id.m_sdetail_scroll)
    LoadMoreScrollView mLoadMoreScrollView;
    @Bind(R.id.m_sdetail_allphoto)
    ImageView mSdetailAllphoto;
    @Bind(R.id.m_sdetail_address)
    LinearLayout mSdetailAddress;
    @Bind(R.id.m_sdetail_listview)
    MyListView mMyListView;
    @Bind(R.id.m_sdetail_title_layout)
    RelativeLayout mSdetailTitleLayout;
    @Bind(R.id.m_sdetail_title)
    TextView mSdetailTitle;
    @Bind(R.id.m_sdetail_alllayoutt)
    RelativeLayout mAllRelativeLayout;
    @Bind(R.id.m_sdetail_linearlayout)
    LinearLayout mSdetailLinearlayout;
    @Bind(R.id.m_sdetail_car_lay)
    RelativeLayout mCarLay;
    @Bind(R.id.m_sdetail_phone)
    ImageView mSdetailPhone;
    @Bind(R.id.m_sdetail_car)
    ImageView mSdetailCar;
    @Bind(R.id.m_sdetail_num)
    TextView mSdetailNum;
    @Bind(R.id.m_sdetail_allprice)
    TextView mSdetailAllprice;
    @Bind(R.id.m_sdetail_bottom_layout)
    RelativeLayout mSdetailBottomLayout;
    @Bind(R.id.m_sdetail_car_listview)
    ListView mSdetailCarListview;
    @Bind(R.id.m_sdetail_car_layout)
    RelativeLayout mSdetailCarLayout;
    @Bind(R.id.m_sdetail_header)
    ImageView mSdetailHeader;
    @Bind(R.id.m_sdetail_nname)
    TextView mSdetailNname;
    @Bind(R.id.m_sdetail_number)
    TextView mSdetailNumber;
    @Bind(R.id.m_sdetail_time)
    TextView mSdetailTime;

    /**
     * Set in onCreate before initView runs, because the adapters, the store and the toasts all use
     * it as their Context.
     */
    private Context mContext;
    /**
     * Image URL prefix taken from the intent; seller and goods image paths are appended to it.
     */
    private String mImg;
    private CommonAdapter<SellerCpBean.ListBean> mCommonAdapter = null;
    private DataPresenter mDataPresenter = null;
    private UserInfoBean mUserInfoBean = null;
    /**
     * Scroll distance in pixels over which the title bar goes from clear to opaque; see onScrollY.
     */
    private int mImageHeight = 353;
    private SellerListBean.ListBean mSellerListListBean = null;
    private SellerCpBean mSellerCpBean = null;
    /**
     * The goods from the latest page response only; replaced on every goods response.
     */
    private List<SellerCpBean.ListBean> mListBeen = new ArrayList<>();
    /**
     * Every page loaded so far, in order. It backs the goods adapter, so a position in that list
     * is an index into this one.
     */
    private List<SellerCpBean.ListBean> mListAllBeen = new ArrayList<>();
    /**
     * Page number sent with each goods request; it starts at 0 and onLoad raises it before asking
     * again.
     */
    private int pageIndex = 0;
    /**
     * Sent to the server as the string "true" or "false"; set to "false" once a response is empty
     * or reports that no more pages remain.
     */
    private String hasMore = "true";
    private Intent mIntent = null;
    private PwDialog mPwDialog = null;
    /**
     * Kept as a field so the clear-cart button can put it back on the shared dialog after other
     * buttons have set their own listeners.
     */
    private PwDialog.OnSureClickListener mClearCarListener = null;
    private GoodsDataBaseInterface mGoodsDataBaseInterface = null;
    /**
     * Rows of the cart panel; changed in place by the cart's plus and minus buttons and emptied by
     * clear-cart.
     */
    private List<GoodsBean> mGoodsBeanList = new ArrayList<>();
    private CommonAdapter<GoodsBean> mGoodsBeanCommonAdapter = null;
    /**
     * Passed as the first key to every goods-store call on this screen; it stays 0 in the code
     * here.
     */
    public static int SELECTPOSITION = 0;


    /**
     * Reports the bound outer LinearLayout as the root view requested by BaseActivity.
     */
    @Override
    public View getRootView() {
        return mSdetailLinearlayout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, whose store calls use mContext.
        mContext = this;
        initView();

    }

    private void initView() {
        // A single dialog is shared by the clear-cart, checkout and cart-icon buttons, and each of
        // them sets the listener it needs before showing it.
        mPwDialog = new PwDialog(this);
        mClearCarListener = new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                for (int i = 0; i < mListAllBeen.size(); i++) {
                    mListAllBeen.get(i).setGoods_num("0");
                }
                mGoodsBeanList.clear();
                mGoodsDataBaseInterface.deleteAll(mContext);
                mCommonAdapter.notifyDataSetChanged();
                mGoodsBeanCommonAdapter.notifyDataSetChanged();
                translateAnimOut();
                setAll();
            }

            @Override
            public void onCancle() {

            }
        };
        mPwDialog.setOnSureListener(mClearCarListener);
        mGoodsDataBaseInterface = OperateGoodsDataBase.getInstance();
        initCarAdapter();
        // Empties the goods store on every launch, so the cart always starts empty and counts left
        // over from an earlier visit don't show up.
        mGoodsDataBaseInterface.deleteAll(mContext);
        RelativeLayout.LayoutParams headerparl = (RelativeLayout.LayoutParams) mSdetailTitleLayout.getLayoutParams();
        // The title bar height is the status-bar height plus 96, so its content sits below the
        // status bar; a 72 px status bar gives 168.
        headerparl.height = Util.getStatusHeight(mContext) + 96;
        mSdetailTitleLayout.setLayoutParams(headerparl);
        StatusBarUtil.mScreenStyle(this, R.color.color_000000);
        mDataPresenter = new DataPresenterImpl(this);
        mLoadMoreScrollView.setOnSlideYListener(this);
        mLoadMoreScrollView.setOnLoadMoreListener(this);
        // The "bean" extra is required: the following lines dereference it, so a missing extra
        // throws a NullPointerException.
        mSellerListListBean = (SellerListBean.ListBean) getIntent().getSerializableExtra("bean");
        mImg = getIntent().getStringExtra("img");
        // Area and street are joined with no separator between them.
        mSdetailAddressText.setText(mSellerListListBean.getLicense_area() + mSellerListListBean.getLicense_address());
        mSdetailName.setText(mSellerListListBean.getCom());
        mSdetailTitle.setText("商家详情");
        ImageLoad.loadImgDefault(mContext, mSdetailBackground, mImg + mSellerListListBean.getSeller_img());
        initHttp();
    }

    /**
     * Sends two POST requests, each answered later in getData: the goods request for page
     * pageIndex (0 here) with the current hasMore flag, and the owner's profile looked up by the
     * seller's username.
     */
    private void initHttp() {
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Baobiaotwo/apishopgoods", RequestParams.sellerDetail(mSellerListListBean.getId(), String.valueOf(pageIndex), hasMore), true);
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Indextwo/apiuserinfo", RequestParams.getOtherUserInfo(mSellerListListBean.getUsername()), false);

    }

    /**
     * Called from getData only when the first page has goods; later pages reuse this adapter
     * through notifyDataSetChanged.
     */
    private void initAdapter() {
        mCommonAdapter = new CommonAdapter<SellerCpBean.ListBean>(mContext, mListAllBeen, R.layout.item_sdetail_two) {
            @Override
            public void convert(final ViewHolder helper, final SellerCpBean.ListBean item) {
                helper.setImageByUrl(R.id.m_item_sdetail_timg, mImg + item.getGoods_img(), mContext);
                helper.setText(R.id.m_item_sdetail_name, item.getGoodsname());
                helper.setText(R.id.m_item_sdetail_ms, item.getGoods_infos());
                helper.setText(R.id.m_item_sdetail_num, item.getGoods_num());
                helper.setText(R.id.m_item_sdetail_zkprice, "￥" + item.getPrice());
                helper.setText(R.id.m_item_sdetail_msprice, "门市价：￥" + item.getPrice());
                final ImageView mImgJia = helper.getView(R.id.m_item_sdetail_jia);
                ImageView minusImg = helper.getView(R.id.m_item_sdetail_jian);
                final TextView mTextNum = helper.getView(R.id.m_item_sdetail_num);
                // The count "0" hides the minus button and the number, so a product not in the
                // cart shows only the plus button.
                if (item.getGoods_num().equals("0")) {
                    minusImg.setVisibility(View.GONE);
                    mTextNum.setVisibility(View.GONE);
                } else {
                    minusImg.setVisibility(View.VISIBLE);
                    mTextNum.setVisibility(View.VISIBLE);
                }
                mImgJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current count is read back from the row's text, which stays "0" even
                        // while it is hidden. The store's return value then becomes the bean's
                        // count; for example, text "2" saves "3".
                        int num = Integer.parseInt(mTextNum.getText().toString());
                        mListAllBeen.get(helper.getPosition()).setGoods_num("" + mGoodsDataBaseInterface.saveGoodsNumber(mContext, SELECTPOSITION, Integer.parseInt(item.getId()), String.valueOf(num + 1), item.getGoodsname(), item.getPrice()));
                        mCommonAdapter.notifyDataSetChanged();
                        // Plays the flight animation from the plus button to the cart icon. The
                        // totals are updated by onEndAnim when it finishes, not here.
                        GoodsAnimUtil.setAnim(SellerDetailActivity.this, mImgJia, mCarLay);
                        GoodsAnimUtil.setOnEndAnimListener(new onEndAnim());
                    }
                });
                minusImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.parseInt(mTextNum.getText().toString());
                        // Saves the count minus one. When the store returns 0, the stored row is
                        // deleted as well, so the product drops out of the store's totals.
                        int count = mGoodsDataBaseInterface.saveGoodsNumber(mContext, SELECTPOSITION, Integer.parseInt(item.getId()), String.valueOf(num - 1), item.getGoodsname(), item.getPrice() + "");
                        mListAllBeen.get(helper.getPosition()).setGoods_num(count + "");
                        if (count == 0) {
                            mGoodsDataBaseInterface.deleteGoodsList(mContext, SELECTPOSITION, Integer.parseInt(item.getId()));
                        }
                        mCommonAdapter.notifyDataSetChanged();
                        // Unlike plus, minus updates the totals at once because it plays no
                        // animation.
                        setAll();
                    }
                });
            }
        };
        mMyListView.setAdapter(mCommonAdapter);

    }

    /**
     * Called from initView before any goods arrive; its rows come from mGoodsBeanList.
     */
    private void initCarAdapter() {
        mGoodsBeanCommonAdapter = new CommonAdapter<GoodsBean>(this, mGoodsBeanList, R.layout.item_pw_sc) {
            @Override
            public void convert(ViewHolder helper, final GoodsBean item) {
                helper.setText(R.id.m_item_pw_sc_num, item.getGoodsnum());
                // Line total = unit price × quantity, concatenated as a Double; price "12.5" with
                // quantity "2" shows "￥25.0".
                Double price1 = Double.valueOf(item.getGoodsprice());
                Double count = Integer.valueOf(item.getGoodsnum()).doubleValue();
                helper.setText(R.id.m_item_pw_sc_price, "￥" + price1 * count);
                helper.setText(R.id.m_item_pw_sc_name, item.getGoodsname());
                final TextView numText = helper.getView(R.id.m_item_pw_sc_num);
                helper.getView(R.id.m_item_pw_sc_jia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.parseInt(numText.getText().toString());
                        // Finds the loaded product with the same id, so that the goods list and
                        // the cart row both show the count the store returned; the loop stops at
                        // the first match.
                        for (int i = 0; i < mListAllBeen.size(); i++) {
                            if (item.getGoodsid() == Integer.parseInt(mListAllBeen.get(i).getId())) {
                                mListAllBeen.get(i).setGoods_num("" + mGoodsDataBaseInterface.saveGoodsNumber(mContext, SELECTPOSITION, item.getGoodsid(), String.valueOf(num + 1), item.getGoodsname(), item.getGoodsprice() + ""));
                                mGoodsBeanList.get(helper.getPosition()).setGoodsnum(mListAllBeen.get(i).getGoods_num());
                                break;
                            }
                        }
                        mGoodsBeanCommonAdapter.notifyDataSetChanged();
                        mCommonAdapter.notifyDataSetChanged();
                        setAll();
                    }
                });
                helper.getView(R.id.m_item_pw_sc_jian).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.parseInt(numText.getText().toString());
                        // The store is written before the goods list is searched, so the new count
                        // is saved even if the product is not among the loaded pages.
                        int newCount = mGoodsDataBaseInterface.saveGoodsNumber(mContext, SELECTPOSITION, item.getGoodsid(), String.valueOf(num - 1), item.getGoodsname(), item.getGoodsprice() + "");
                        for (int i = 0; i < mListAllBeen.size(); i++) {
                            if (item.getGoodsid() == Integer.parseInt(mListAllBeen.get(i).getId())) {
                                mListAllBeen.get(i).setGoods_num(newCount + "");
                                break;
                            }
                        }
                        // A count of zero removes the cart row and its stored row; removing the
                        // last row also slides the panel away.
                        if (newCount == 0) {
                            mGoodsBeanList.remove(helper.getPosition());
                            mGoodsDataBaseInterface.deleteGoodsList(mContext, SELECTPOSITION, item.getGoodsid());
                            if (mGoodsBeanList.size() < 1) {
                                translateAnimOut();
                            }
                        } else {
                            mGoodsBeanList.get(helper.getPosition()).setGoodsnum(newCount + "");
                        }
                        mGoodsBeanCommonAdapter.notifyDataSetChanged();
                        mCommonAdapter.notifyDataSetChanged();
                        setAll();
                    }
                });
            }
        };
        mSdetailCarListview.setAdapter(mGoodsBeanCommonAdapter);

    }

    /**
     * Redraws the badge and the total price from the store's totals for SELECTPOSITION. A zero
     * count hides the badge and shows "￥0"; otherwise both numbers are taken from the store again.
     */
    private void setAll() {
        if (mGoodsDataBaseInterface.getSecondGoodsNumberAll(mContext, SELECTPOSITION) == 0) {
            mSdetailNum.setVisibility(View.GONE);
            mSdetailAllprice.setText("￥0");
            mSdetailNum.setText("0");
        } else {
            mSdetailAllprice.setText("￥" + mGoodsDataBaseInterface.getSecondGoodsPriceAll(mContext, SELECTPOSITION));
            mSdetailNum.setText(mGoodsDataBaseInterface.getSecondGoodsNumberAll(mContext, SELECTPOSITION) + "");
            mSdetailNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles every clickable view listed here and tells them apart by id. Clicks that need the
     * owner's profile are ignored until that response has arrived.
     */
    @OnClick({R.id.m_sdetail_address, R.id.m_sdetail_back, R.id.m_sdetail_chat, R.id.m_sdetail_jiesuan, R.id.m_sdetail_pay, R.id.m_sdetail_phone, R.id.m_sdetail_car_kong, R.id.m_sdetail_car_delete, R.id.m_sdetail_car_lay, R.id.m_sdetail_info, R.id.m_sdetail_background})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_sdetail_info:
                if (mUserInfoBean == null) {
                    break;
                }
                // Copies the owner's profile into a friend bean for the profile screen. The uid is
                // left empty because the profile response supplies none here.
                MyFriendBean.ListBean myFriendBean = new MyFriendBean.ListBean();
                myFriendBean.setMobile(mUserInfoBean.getData().getMobile());
                myFriendBean.setUsername(mUserInfoBean.getData().getUsername());
                myFriendBean.setCreate_time(mUserInfoBean.getData().getCreate_time());
                myFriendBean.setHead_logo(mUserInfoBean.getData().getHead_logo());
                myFriendBean.setRank(mUserInfoBean.getData().getRank());
                myFriendBean.setUid("");
                myFriendBean.setNickname(mUserInfoBean.getData().getNickname());
                myFriendBean.setIs_mobile_hidden(mUserInfoBean.getData().getIs_mobile_hidden());
                mIntent = new Intent(mContext, UserInfoActivity.class);
                mIntent.putExtra("bean", myFriendBean);
                startActivityForResult(mIntent, 103);
                break;
            case R.id.m_sdetail_back:
                finish();
                break;
            case R.id.m_sdetail_address:
                mIntent = new Intent(mContext, MapActivity.class);
                mIntent.putExtra("title", mSellerListListBean.getCom());
                mIntent.putExtra("address", mSellerListListBean.getLicense_address());
                mIntent.putExtra("lat", mSellerListListBean.getLat());
                mIntent.putExtra("lng", mSellerListListBean.getLng());
                startActivity(mIntent);
                break;
            case R.id.m_sdetail_phone:
                Util.callPhone(this, mSellerListListBean.getMobile());
                break;
            // Chat and pay open the same checkout screen for the owner and differ only in the
            // "sk_key" extra.
            case R.id.m_sdetail_chat:
                if (mUserInfoBean == null) {
                    break;
                }
                mIntent = new Intent(mContext, CheckOutActivity.class);
                mIntent.putExtra("username", mUserInfoBean.getData().getUsername());
                mIntent.putExtra("sk_key", "fx");
                mIntent.putExtra("least_key", "least_twoy_value");
                startActivity(mIntent);
                break;
            case R.id.m_sdetail_car_kong:
                translateAnimOut();
                break;
            // This replaces the dialog's listener with an empty one, which is why the clear-cart
            // case sets mClearCarListener again before it shows the dialog.
            case R.id.m_sdetail_car_lay:
                mPwDialog.mHint("正在努力开发中,敬请期待...");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.m_sdetail_car_delete:
                mPwDialog.setOnSureListener(mClearCarListener);
                mPwDialog.mShowQuit("确定清空购物车?", "取消", "确定");
                break;
            case R.id.m_sdetail_jiesuan:
                mPwDialog.mHint("正在努力开发中,敬请期待...");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.m_sdetail_pay:
                if (mUserInfoBean == null) {
                    break;
                }
                mIntent = new Intent(mContext, CheckOutActivity.class);
                mIntent.putExtra("username", mUserInfoBean.getData().getUsername());
                mIntent.putExtra("sk_key", "");
                mIntent.putExtra("least_key", "least_twoy_value");
                startActivity(mIntent);
                break;
            case R.id.m_sdetail_background:
                mIntent = new Intent(this, SellerImgActivity.class);
                mIntent.putExtra("id", mSellerListListBean.getId());
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Makes the cart panel visible before its slide-in starts, so the animation can be seen.
     */
    private void show() {
        mSdetailCarLayout.setVisibility(View.VISIBLE);
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_anim_in);
        mSdetailCarLayout.startAnimation(translateAnimation);
    }

    /**
     * The panel stays visible while it slides out and is hidden only in onAnimationEnd; hiding it
     * first would cut the animation short.
     */
    private void translateAnimOut() {
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_anim_out);
        mSdetailCarLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSdetailCarLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Fades the black title bar and its white text together with the scroll offset. For example, y
     * = 176 gives alpha (int)(255 × 176 / 353) = 127, about half; y ≤ 0 is fully clear and y > 353
     * is fully opaque.
     */
    @Override
    public void onScrollY(int y) {
        if (y <= 0) {
            mSdetailTitleLayout.setBackgroundColor(Color.argb((int) 0, 0, 0, 0));
            mSdetailTitle.setTextColor(Color.argb((int) 0, 255, 255, 255));
        } else if (y > 0 && y <= mImageHeight) {
            float scale = (float) y / mImageHeight;
            float alpha = (255 * scale);
            mSdetailTitleLayout.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
            mSdetailTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            mSdetailTitleLayout.setBackgroundColor(Color.argb((int) 255, 0, 0, 0));
            mSdetailTitle.setTextColor(Color.argb((int) 255, 255, 255, 255));
        }
    }

    /**
     * Dispatches on the endpoint each response came from. Goods pages are added to mListAllBeen,
     * and the profile fills the owner header.
     */
    @Override
    public void getData(String data, String method) {
        try {
            switch (method) {
                case "https://api.example/mobile.php?s=/Baobiaotwo/apishopgoods":
                    // Load-more is switched on for each goods response and switched off below when
                    // the page is empty or has_more is false.
                    mLoadMoreScrollView.startLoadMore();
                    mSellerCpBean = JsonUtil.toObjectByJson(data, SellerCpBean.class);
                    mListBeen = mSellerCpBean.getList();
                    // Only the first page builds the adapter; an empty first page marks the list
                    // finished without creating one.
                    if (pageIndex == 0) {
                        if (mListBeen.size() < 1) {
                            hasMore = "false";
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }
                            mLoadMoreScrollView.endLoadMore();
                        } else {
                            mListAllBeen.addAll(mListBeen);
                            if (!mSellerCpBean.isHas_more()) {
                                hasMore = "false";
                                mLoadMoreScrollView.endLoadMore();
                            }
                            initAdapter();
                        }
                    } else {
                        // Later pages are appended and the existing adapter is refreshed, so list
                        // positions still line up with mListAllBeen.
                        mListAllBeen.addAll(mListBeen);
                        if (!mSellerCpBean.isHas_more()) {
                            hasMore = "false";
                            mLoadMoreScrollView.endLoadMore();
                        }
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                case "https://api.example/mobile.php?s=/Indextwo/apiuserinfo":
                    mUserInfoBean = JsonUtil.toObjectByJson(data, UserInfoBean.class);
                    LogUtil.e("aa-" + mImg + mUserInfoBean.getData().getHead_logo());
                    // The head logo is loaded as a full URL, with no mImg prefix.
                    ImageLoad.loadImgDefault(this, mSdetailHeader, mUserInfoBean.getData().getHead_logo());
                    mSdetailNname.setText(mUserInfoBean.getData().getNickname());
                    mSdetailNumber.setText("(编号:" + mUserInfoBean.getData().getUsername() + ")");
                    mSdetailTime.setText(TimeUtils.getTimeToDayhmd(mUserInfoBean.getData().getCreate_time()));
                    break;
            }
        } catch (IOException e) {
            // unparsable responses end the goods load-more and show a message
            if ("https://api.example/mobile.php?s=/Baobiaotwo/apishopgoods".equals(method)) {
                // Only the goods request uses load-more, so a bad profile response leaves the
                // scroll view untouched.
                mLoadMoreScrollView.endLoadMore();
            }
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    /** Scrolled to the end of the goods: the next page is asked for (the owner is already shown). */
    @Override
    public void onLoad() {
        // The page number goes up before the request, so the first call asks for page 1. The
        // current hasMore value is sent along with it.
        pageIndex++;
        mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Baobiaotwo/apishopgoods", RequestParams.sellerDetail(mSellerListListBean.getId(), String.valueOf(pageIndex), hasMore), true);
    }

    /**
     * Server-reported failures are only shown as a toast; the page number and load-more state stay
     * as they were.
     */
    @Override
    public void fail(CodeMsgBean failBean, String method) {
        ToastUtil.toast(mContext, failBean.getMsg());
    }

    @Override
    public void error(String error, String method) {
        ToastUtil.toast(mContext, error);
    }

    /**
     * Both loading callbacks do nothing, so this screen shows no loading indicator of its own.
     */
    @Override
    public void hideLoading(String s) {

    }

    @Override
    public void showLoading(String s) {

    }

    /**
     * Registered after each add-to-cart animation, so the badge and total change only once the
     * flight animation has ended.
     */
    class onEndAnim implements GoodsAnimUtil.OnEndAnimListener {

        @Override
        public void onEndAnim() {
            setAll();
        }
    }

}
