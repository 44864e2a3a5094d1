/*
 * Shows a home screen made of two image pagers, a paged grid of eight shortcuts, four video
 * thumbnails and a two-column list of mall items, and sends each tap to another screen or web
 * page. The layout is inflated and bound once, then cached. Once the fragment is both prepared and
 * visible, lazyOnResume sets up the views and the presenter and fires three POST requests. Each
 * reply returns through getData, which picks a handler by request URL, parses the JSON into a
 * bean, stores its lists in fields and rebuilds the matching widget. Click handlers read those
 * same fields at tap time, so each reply also changes where later taps lead.
 */
package com.example.maomaoshare.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.HomeLunboBean;
import com.example.bean.HomeMallBean;
import com.example.bean.RealSellerBean;
import com.example.bean.VideoLocalListBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.ScanActivity;
import com.example.maomaoshare.activity.about.AboutUsWebActivity;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.maomaoshare.activity.code.HsQRCodeActivity;
import com.example.maomaoshare.activity.friends.MyFriendActivity;
import com.example.maomaoshare.activity.message.InstationActivity;
import com.example.maomaoshare.activity.nearbyseller.fragment.SMainActivity;
import com.example.maomaoshare.activity.realseller.ManageSellerActivity;
import com.example.maomaoshare.activity.realseller.RealSellerActivity;
import com.example.maomaoshare.activity.small.JJWebViewActivity;
import com.example.maomaoshare.activity.small.PublicWebViewActivity;
import com.example.maomaoshare.activity.wallet.WalletActivity;
import com.example.maomaoshare.video.VideoWebActivity;
import com.example.maomaoshare.video.fragment.VideoMainActivity;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.adapter.recyclerviewadapter.RecyclerCommAdapter;
import com.example.utils.adapter.recyclerviewadapter.RecyclerHolder;
import com.example.utils.adapter.recyclerviewadapter.SpaceItemDecoration;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.lunbo.FenLeiLunBoUtils;
import com.example.utils.lunbo.LunBoUtils;
import com.example.utils.lunbo.ViewPagerLunBoUtils;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the shortcut grid's item callback and the presenter's DataView, so shortcut taps
 * and network replies all land on this fragment.
 */
public class HoneFragment extends LazyFragment implements ViewPagerLunBoUtils.ViewPagerOnItemClickListener,DataView {
    @Bind(R.id.m_hone_round_viewpager)
    ViewPager mHoneRoundViewpager;
    @Bind(R.id.m_hone_round_dian_layout)
    LinearLayout mHoneRoundDianLayout;
    @Bind(R.id.m_hone_group_viewpager)
    ViewPager mHoneGroupViewpager;
    @Bind(R.id.m_hone_group_dian_layout)
    LinearLayout mHoneGroupDianLayout;
    @Bind(R.id.m_hone_gg_viewpager)
    ViewPager mHoneGgViewpager;
    @Bind(R.id.m_hone_gg_dian_layout)
    LinearLayout mHoneGgDianLayout;
    @Bind(R.id.m_hone_recyclerView)
    RecyclerView mHoneRecyclerView;
    @Bind(R.id.m_hone_video_one)
    ImageView mHoneVideoOne;
    @Bind(R.id.m_hone_video_two)
    ImageView mHoneVideoTwo;
    @Bind(R.id.m_hone_video_three)
    ImageView mHoneVideoThree;
    @Bind(R.id.m_hone_video_four)
    ImageView mHoneVideoFour;
    @Bind(R.id.m_hone_allpeople)
    TextView mHoneAllpeople;
    /**
     * Set true once the view exists and cleared by lazyOnResume, so initView and initHttp run only
     * once per inflated view.
     */
    private boolean isPrepared;
    /**
     * Root view kept across onCreateView calls; once it is set, the same view is returned without
     * inflating or binding again.
     */
    private View view;
    private List<HomeLunboBean.HimgBean> mHimgBeanList=new ArrayList<>();
    private List<HomeLunboBean.MimgBean> mMingBeanList=new ArrayList<>();
    /**
     * One group of eight icon ids. mTextGroupList must keep the same shape, because the icon at
     * [group][i] pairs with the label at [group][i] and onViewPagerItemClcik maps each (group,
     * childs) pair to an action. A ninth entry needs a matching label and a new branch there.
     */
    private Integer[][] mImgGroupList={{
            R.mipmap.new_zhanghu,
            R.mipmap.new_shoukuan,
            R.mipmap.new_erweima,
            R.mipmap.new_about,
            R.mipmap.new_haoyou,
            R.mipmap.new_sjrz,
            R.mipmap.new_dai,
            R.mipmap.new_laba}};
    private String[][] mTextGroupList={{
            "我的账户",
            "收款",
            "互扫",
            "关于懋懋",
            "我的好友",
            "商家中心",
            "市场合作",
            "站内消息"
    }};
    private  RecyclerCommAdapter<HomeMallBean.MallBean> mRecyclerCommAdapter=null;
    private List<HomeMallBean.MallBean> mMallBeanList=new ArrayList<>();
    private HomeMallBean mHomeMallBean=null;
    private VideoLocalListBean mVideoLocalListBean=null;
    /**
     * Shared by every launch in this class; each handler builds a fresh Intent into it right
     * before startActivity, so no extras carry over.
     */
    private Intent mIntent=null;
    private DataPresenter mDataPresenter=null;
    private HomeLunboBean mHomeLunboBean=null;
    private Activity mActivity=null;
    private RealSellerBean mRealSellerBean=null;


    /**
     * lazyOnResume runs before mMallCommAdapter here. If the fragment is not yet visible it does
     * nothing, and setup and requests wait for a later lazyOnResume call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.h_one_fragment, container, false);
            ButterKnife.bind(this, view);
            LogUtil.e("onCreate  one");
            isPrepared=true;
            mActivity=getActivity();
            lazyOnResume();
            // Attaches an adapter over the still-empty mall list and fills the user-count label;
            // the mall reply later calls this again with the parsed list.
            mMallCommAdapter();
        }
        return view;
    }

    /**
     * Must run before initHttp, because it creates mDataPresenter, which every request goes
     * through, including the one from the seller shortcut.
     */
    private void initView() {
        StatusBarUtil.mColorStyle(getActivity(),R.color.color_000000);
        // Registered through a static setter on ViewPagerLunBoUtils, so the listener is held by
        // the class and not by the instance built below.
        ViewPagerLunBoUtils.setViewPagerOnItemClickListener(this);
        mDataPresenter=new DataPresenterImpl(this);

        mHoneRecyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
        SpaceItemDecoration decoration = new SpaceItemDecoration(2,10,false);
        mHoneRecyclerView.addItemDecoration(decoration);

        // Builds the shortcut pager from the two arrays; taps come back through
        // onViewPagerItemClcik.
        new ViewPagerLunBoUtils(getActivity(),mHoneGroupDianLayout,mHoneGroupViewpager, mImgGroupList,mTextGroupList);
    }

    /**
     * Called only after the banner reply has replaced mHimgBeanList, so the pager is built from
     * server data and not from the empty starting list.
     */
    private void mBannerComAdapter(){
        new LunBoUtils(getActivity(),mHoneRoundDianLayout,mHoneRoundViewpager,mHimgBeanList,2,1);

        LunBoUtils.setLunBoItemClickListener(new LunBoUtils.ImageOnClickListener() {
            @Override
            public void onImageClcik(int position) {
                // position indexes mHimgBeanList as it is at tap time, and that item's getH value
                // is passed as the page address under the key url.
                mIntent=new Intent(getActivity(),VideoWebActivity.class);
                mIntent.putExtra("url",mHimgBeanList.get(position).getH());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Built after the banner reply has replaced mMingBeanList. Position 0 opens a shareable page;
     * every other position opens a generic web page.
     */
    private void mCenterComAdapter(){
        new FenLeiLunBoUtils(getActivity(),mHoneGgDianLayout,mHoneGgViewpager, mMingBeanList,4,1);
        FenLeiLunBoUtils.setLunBoItemClickListener(new FenLeiLunBoUtils.ImageOnClickListener() {
            @Override
            public void onImageClcik(int position) {
                if (position==0){
                    mIntent=new Intent(getContext(), JJWebViewActivity.class);
                    mIntent.putExtra("public_title","");
                    // The session token is appended as a path segment, so an item value of
                    // base/page becomes base/page/mmtoken/ followed by the token.
                    mIntent.putExtra("public_url",mMingBeanList.get(position).getH()+"/mmtoken/"+UserInfo.getMmtoken(mActivity));

                    String  shareUrl=mMingBeanList.get(position).getH();

                    // Keeps the item value up to and including its last slash, then appends the
                    // username, so a/b/c becomes a/b/ plus the username. A value with no slash
                    // gives lastIndexOf -1, the substring is empty and only the username is sent.
                    mIntent.putExtra("share_url",shareUrl.substring(0, shareUrl.lastIndexOf("/")+1)+ UserInfo.getUsername(mActivity));
                }else {
                    mIntent=new Intent(getContext(), PublicWebViewActivity.class);
                    mIntent.putExtra("public_title","手机充值");
                    mIntent.putExtra("public_url",mMingBeanList.get(position).getH()+"/mmtoken/"+UserInfo.getMmtoken(mActivity));
                }
                startActivity(mIntent);
            }
        });
    }
    private void mMallCommAdapter(){
        // Builds a new adapter around whatever mMallBeanList holds at this call and replaces any
        // adapter already set; this is how the parsed mall list reaches the screen.
        mRecyclerCommAdapter=new RecyclerCommAdapter<HomeMallBean.MallBean>(mActivity, mMallBeanList,R.layout.item_hone_recyclerview) {
            @Override
            public void convert(RecyclerHolder holder, HomeMallBean.MallBean bean) {

                // Each cell shows the item's getI image and its getT text.
                ImageView view=(ImageView) holder.getView(R.id.m_item_hone_image);
                ImageLoad.loadImgDefault(mContext,view,bean.getI());
                holder.setText(R.id.m_item_hone_text,bean.getT());
            }
        };
        mHoneRecyclerView.setAdapter(mRecyclerCommAdapter);
        mRecyclerCommAdapter.setOnItemClickListener(new RecyclerCommAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads mMallBeanList at tap time and opens the item's getH address with the token
                // added as a mmtoken path segment.
                mIntent=new Intent(getActivity(), PublicWebViewActivity.class);
                mIntent.putExtra("public_url",mMallBeanList.get(position).getH()+"/mmtoken/"+UserInfo.getMmtoken(mActivity));
                mIntent.putExtra("public_title","商品");
                startActivity(mIntent);
            }
        });
        // The count comes from UserInfo, not from any reply here, so it changes only when this
        // method runs.
        mHoneAllpeople.setText("平台人数:"+UserInfo.getAllUser(mActivity));
    }
    @Override
    protected void lazyOnResume() {
        // Both conditions are needed: isPrepared means the bound views exist, and isVisible holds
        // the network work back until the fragment is shown. Clearing the flag first makes the
        // block run at most once per inflated view.
        if (isPrepared&&isVisible){
            isPrepared=false;
            initView();
            initHttp();
        }
    }
    @Override
    protected void lazyOnPause() {
        if (isVisible){

        }
    }
    //获取数据
    private void initHttp(){
        // getData matches each reply by its URL alone, not by the order of these calls.
        initBannerHttp();
        initVideoHttp();
        initMallHttp();
    }
    private void initBannerHttp(){
        // getData switches on this exact string, so the two must change together; the same holds
        // for the other two loaders below.
        String url="https://service.example/mobile.php?s=/Indextwo/apiindex";
        mDataPresenter.loadDataPost(getActivity(),url,null,false);
    }
    /**
     * The reply fills the four thumbnails through initVideoData.
     */
    private void initVideoHttp(){
        String url="https://service.example/mobile.php?s=/Shipin/apishipis";
        mDataPresenter.loadDataPost(mActivity,url, RequestParams.videoGetList(UserInfo.getMmtoken(mActivity),"","","0"),
                false);
    }
    private void initMallHttp(){
        String url="https://service.example/mobile.php?s=/Indextwo/apiindexmall";
        mDataPresenter.loadDataPost(mActivity,url,null,false);
    }
    /**
     * group indexes the outer arrays and childs the inner ones. Only group 0 exists, and positions
     * 0 to 7 each start one action: 5 asks the server first, and the others open a screen. Any
     * other pair is ignored.
     */
    @Override
    public void onViewPagerItemClcik(int group, int childs) {
        if (group==0){
            if (childs==0){
                mIntent =new Intent(getContext(),WalletActivity.class);
                startActivity(mIntent);
            }else if (childs==1){
                mIntent =new Intent(mActivity, GetQRCodeActivity.class);
                startActivity(mIntent);
            }else if (childs==2){
                mIntent =new Intent(mActivity, HsQRCodeActivity.class);
                startActivity(mIntent);
            }else if (childs==3){
                mIntent=new Intent(getActivity(), AboutUsWebActivity.class);
                mIntent.putExtra("url", "https://service.example/mobile.php?s=/Public/about");
                mIntent.putExtra("title","关于懋懋");
                startActivity(mIntent);
            }else if (childs==4){
                mIntent=new Intent(mActivity, MyFriendActivity.class);
                startActivity(mIntent);
            }else if (childs==5){
                // Opens no screen directly; the reply arrives in getData under this URL and
                // chooses between the seller management and registration screens.
                String url="https://service.example/mobile.php?s=/Usertwo/apisellerApprovelist";
                mDataPresenter.loadDataPost(mActivity,url, RequestParams.realSellerList(UserInfo.getMmtoken(mActivity)),true);


            }else if (childs==6){
                mIntent=new Intent(getActivity(), PublicWebViewActivity.class);
                mIntent.putExtra("public_url","https://service.example/mobile.php?s=/MoneyLog/agentis/mmtoken/"+UserInfo.getMmtoken(mActivity));
                mIntent.putExtra("public_title","市场合作");
                startActivity(mIntent);
            }else if (childs==7){
                mIntent=new Intent(mActivity, InstationActivity.class);
                startActivity(mIntent);
            }
        }

    }

    @Override
    public void hideLoading(String url) {

    }
    @Override
    public void showLoading(String url) {

    }

    /**
     * Dispatches on the request URL, and a URL with no matching case is ignored. A parse failure
     * is printed and leaves the fields from any earlier reply in place.
     */
    @Override
    public void getData(String data, String url) {
        try {
            switch (url){
                case "https://service.example/mobile.php?s=/Indextwo/apiindex":
                    mHomeLunboBean= JsonUtil.toObjectByJson(data,HomeLunboBean.class);
                    // Both lists are replaced before the two builders run, because the pagers and
                    // their click handlers read these fields.
                    mHimgBeanList=mHomeLunboBean.getHimg();
                    mMingBeanList=mHomeLunboBean.getMimg();
                    mBannerComAdapter();
                    mCenterComAdapter();
                    break;
                case "https://service.example/mobile.php?s=/Shipin/apishipis":
                    mVideoLocalListBean= JsonUtil.toObjectByJson(data,VideoLocalListBean.class);
                    initVideoData();
                    break;
                case "https://service.example/mobile.php?s=/Indextwo/apiindexmall":
                    mHomeMallBean= JsonUtil.toObjectByJson(data,HomeMallBean.class);
                    // The field now points at the parsed list, and mMallCommAdapter builds a fresh
                    // adapter around it.
                    mMallBeanList=mHomeMallBean.getMall();
                    mMallCommAdapter();
                    break;
                case "https://service.example/mobile.php?s=/Usertwo/apisellerApprovelist":
                    mRealSellerBean=JsonUtil.toObjectByJson(data, RealSellerBean.class);
                    // A non-empty approval list opens seller management; an empty one opens
                    // registration with type 1001.
                    if (mRealSellerBean.getData().size()>0){
                        mIntent=new Intent(mActivity,ManageSellerActivity.class);
                        startActivity(mIntent);
                    }else {
                        mIntent=new Intent(mActivity,RealSellerActivity.class);
                        mIntent.putExtra("type","1001");
                        startActivity(mIntent);
                    }

                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(CodeMsgBean bean, String url) {
        // Failures and errors only show a toast; nothing is retried, and earlier data stays on
        // screen.
        ToastUtil.toast(mActivity,bean.getMsg());
    }

    @Override
    public void error(String err, String url) {
        ToastUtil.toast(mActivity,err);
    }


    /**
     * Fills up to four thumbnails, slot i from list entry i, and slots past the list size keep
     * what they showed. A picture path starting with http, which includes https, is used as is.
     * Any other path is appended to the service base, so /img/a.jpg becomes the base followed by
     * /img/a.jpg.
     */
    private void initVideoData(){

        if (mVideoLocalListBean.getList().size()>0){
            if (mVideoLocalListBean.getList().get(0).getPic().substring(0,4).equals("http")){
                ImageLoad.loadImgDefault(mActivity,mHoneVideoOne,mVideoLocalListBean.getList().get(0).getPic(),R.mipmap.logo);
            }else {
                ImageLoad.loadImgDefault(mActivity,mHoneVideoOne,"https://service.example"+mVideoLocalListBean.getList().get(0).getPic(),R.mipmap.logo);
            }
        }

        if (mVideoLocalListBean.getList().size()>1){
            if (mVideoLocalListBean.getList().get(1).getPic().substring(0,4).equals("http")){
                ImageLoad.loadImgDefault(mActivity,mHoneVideoTwo,mVideoLocalListBean.getList().get(1).getPic(),R.mipmap.logo);
            }else {
                ImageLoad.loadImgDefault(mActivity,mHoneVideoTwo,"https://service.example"+mVideoLocalListBean.getList().get(1).getPic(),R.mipmap.logo);
            }
        }
        if (mVideoLocalListBean.getList().size()>2){
            if (mVideoLocalListBean.getList().get(2).getPic().substring(0,4).equals("http")){
                ImageLoad.loadImgDefault(mActivity,mHoneVideoThree,mVideoLocalListBean.getList().get(2).getPic(),R.mipmap.logo);
            }else {
                ImageLoad.loadImgDefault(mActivity,mHoneVideoThree,"https://service.example"+mVideoLocalListBean.getList().get(2).getPic(),R.mipmap.logo);
            }
        }
        if (mVideoLocalListBean.getList().size()>3){
            if (mVideoLocalListBean.getList().get(3).getPic().substring(0,4).equals("http")){
                ImageLoad.loadImgDefault(mActivity,mHoneVideoFour,mVideoLocalListBean.getList().get(3).getPic(),R.mipmap.logo);
            }else {
                ImageLoad.loadImgDefault(mActivity,mHoneVideoFour,"https://service.example"+mVideoLocalListBean.getList().get(3).getPic(),R.mipmap.logo);
            }
        }
    }

    /**
     * HoneFragment$$ViewBinder routes these six views here, and the switch picks the action by the
     * tapped view's id.
     */
    @OnClick({R.id.m_hone_search, R.id.m_hone_saosao,R.id.m_hone_video_one_layout, R.id.m_hone_video_two_layout, R.id.m_hone_video_three_layout, R.id.m_hone_video_four_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Search and scan open their screens with no extras.
            case R.id.m_hone_search:
                mIntent =new Intent(mActivity, SMainActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_hone_saosao:
                mIntent =new Intent(getActivity(), ScanActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_hone_video_one_layout:
                // These taps pass mVideoLocalListBean from the video reply, with the chosen index
                // under the key "postion". Each slot shows a message instead when the reply has not
                // been parsed or the list has no entry at that index.
                if (mVideoLocalListBean!=null&&mVideoLocalListBean.getList().size()>0){
                    mIntent=new Intent(getActivity(), VideoMainActivity.class);
                    mIntent.putExtra("bean", mVideoLocalListBean);
                    mIntent.putExtra("postion",0);
                    startActivity(mIntent);
                }else {
                    ToastUtil.toast(mActivity,"没有视频");
                }

                break;
            case R.id.m_hone_video_two_layout:
                if (mVideoLocalListBean!=null&&mVideoLocalListBean.getList().size()>1){
                    mIntent=new Intent(getActivity(), VideoMainActivity.class);
                    mIntent.putExtra("bean", mVideoLocalListBean);
                    mIntent.putExtra("postion",1);
                    startActivity(mIntent);
                }else {
                    ToastUtil.toast(mActivity,"没有视频");
                }

                break;
            case R.id.m_hone_video_three_layout:
                if (mVideoLocalListBean!=null&&mVideoLocalListBean.getList().size()>2){
                    mIntent=new Intent(getActivity(), VideoMainActivity.class);
                    mIntent.putExtra("bean", mVideoLocalListBean);
                    mIntent.putExtra("postion",2);
                    startActivity(mIntent);
                }else {
                    ToastUtil.toast(mActivity,"没有视频");
                }

                break;
            case R.id.m_hone_video_four_layout:
                if (mVideoLocalListBean!=null&&mVideoLocalListBean.getList().size()>3){
                    mIntent=new Intent(getActivity(), VideoMainActivity.class);
                    mIntent.putExtra("bean", mVideoLocalListBean);
                    mIntent.putExtra("postion",3);
                    startActivity(mIntent);
                }else {
                    ToastUtil.toast(mActivity,"没有视频");
                }
                break;
        }
    }

    /**
     * The root view is cached and returned again by onCreateView, so the bound fields stay valid
     * until the fragment itself is destroyed, which is where they are cleared.
     */
    @Override
    public void onDestroy() {
        // Clears the twelve bound fields before the superclass teardown.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
