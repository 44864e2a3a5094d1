/*
 * Lists a real-person seller's goods. onCreate reads the seller id and posts the list request
 * through DataPresenter. Its getData callback matches the URL tag, parses the JSON into
 * GoodsListBean and rebuilds the adapter. Each row's buttons and the add button open
 * AddGoodsActivity with a mode code, always under request code 1016. A RESULT_OK back under that
 * code repeats the request, so the list reloads after any edit.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.GoodsListBean;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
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

/**
 * 商品管理（真人卖家）
 */
@MView(R.layout.activity_goods_manage)
public class ManageGoodsActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;                // title
    @Bind(R.id.m_goods_manage_listview)
    MyListView mGoodsManageListview;        // ListView
    @Bind(R.id.m_goods_manage_scrollview)
    LoadMoreScrollView mGoodsManageScrollview;// 页面滚动View
    /**
     * The presenter is created with this activity as its view, so results arrive in getData, fail
     * and error below.
     */
    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    /**
     * Shared by the add button and every row listener, and each click builds a fresh intent into
     * it before launching.
     */
    private Intent mIntent = null;
    /**
     * Kept after parsing because the row listeners read its image path at click time.
     */
    private GoodsListBean mGoodsListBean = null;                        // 实体类
    /**
     * Each response replaces the whole list instead of appending to it, and the adapter is only
     * built after a response arrives.
     */
    private List<GoodsListBean.DataBean> mDataBeenList = new ArrayList<>();      // 列表实体类list
    private CommonAdapter<GoodsListBean.DataBean> mCommonAdapter = null;

    private String mId;        // ID

    @Override
    public View getRootView() {
        return mGoodsManageScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        // initHttp reads mId and mDataPresenter, which initView sets, so the two calls must stay
        // in this order.
        initHttp();
    }

    // 页面初始化
    private void initView() {
        mActionbarTitle.setText("商品管理");
        mDataPresenter = new DataPresenterImpl(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mId = getIntent().getStringExtra("id");
    }

    // 走接口
    private void initHttp() {
        // The switch in getData matches this same URL string as the tag, so both must change
        // together.
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Usertwo/apisellerShoplist",
                RequestParams.goodsList(UserInfo.getMmtoken(mContext), mId), true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_goods_manage_add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:                    // 返回
                finish();
                break;
            // A new item is launched with mode "1012" and the seller id, without a bean or image
            // path.
            case R.id.m_goods_manage_add_btn:            // 添加商品
                mIntent = new Intent(this, AddGoodsActivity.class);
                mIntent.putExtra("id", mId);
                mIntent.putExtra("type_goods", "1012");
                startActivityForResult(mIntent, 1016);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading(String title) {

    }

    @Override
    public void getData(String data, String tag) {
        try {
            // Only the list URL is handled. A JSON parse IOException shows a toast and leaves any
            // earlier adapter on screen.
            switch (tag) {
                case "https://shop.example/mobile.php?s=/Usertwo/apisellerShoplist":    // 列表接口
                    mGoodsListBean = JsonUtil.toObjectByJson(data, GoodsListBean.class);
                    mDataBeenList = mGoodsListBean.getData();
                    initAdapter();
                    break;
            }
        } catch (IOException e) {
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String e, String tag) {
        ToastUtil.toast(mContext, e);
    }

    // 适配器
    private void initAdapter() {
        // A new adapter is built for each response. convert runs for every row it shows and binds
        // the title, the price and the two buttons.
        mCommonAdapter = new CommonAdapter<GoodsListBean.DataBean>(mContext, mDataBeenList, R.layout.item_goods_manage) {
            @Override
            public void convert(ViewHolder holder, GoodsListBean.DataBean item) {
                holder.setText(R.id.m_item_goods_manage_title, item.getGoodsname());
                holder.setText(R.id.m_item_goods_manage_price, "价格: " + item.getPrice());
                Button mButtonXj = (Button) holder.getView(R.id.m_item_goods_manage_xj);
                Button mButtonBj = (Button) holder.getView(R.id.m_item_goods_manage_bj);
                // Rows with status "2" show "重新上架" with orange buttons and launch mode "1015".
                // Every other status shows "下架" with blue buttons and launches "1014".
                if (item.getStatus().equals("2")) {// 下架
                    mButtonXj.setBackgroundResource(R.drawable.orange_style);
                    mButtonBj.setBackgroundResource(R.drawable.orange_style);
                    mButtonXj.setText("重新上架");
                    // The listener is set again on every convert call, so a recycled row's button
                    // always acts on the item it currently shows.
                    holder.getView(R.id.m_item_goods_manage_xj).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mContext, AddGoodsActivity.class);
                            mIntent.putExtra("id", mId);
                            mIntent.putExtra("bean", item);
                            mIntent.putExtra("imgpath", mGoodsListBean.getImgpath());
                            mIntent.putExtra("type_goods", "1015");
                            startActivityForResult(mIntent, 1016);
                        }
                    });
                } else {
                    mButtonXj.setText("下架");
                    mButtonXj.setBackgroundResource(R.drawable.blue_style);
                    mButtonBj.setBackgroundResource(R.drawable.blue_style);
                    holder.getView(R.id.m_item_goods_manage_xj).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mContext, AddGoodsActivity.class);
                            mIntent.putExtra("id", mId);
                            mIntent.putExtra("bean", item);
                            mIntent.putExtra("imgpath", mGoodsListBean.getImgpath());
                            mIntent.putExtra("type_goods", "1014");
                            startActivityForResult(mIntent, 1016);
                        }
                    });
                }
                // The second button is wired the same way for either status and launches mode
                // "1013" with the same extras.
                holder.getView(R.id.m_item_goods_manage_bj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, AddGoodsActivity.class);
                        mIntent.putExtra("id", mId);
                        mIntent.putExtra("bean", item);
                        mIntent.putExtra("imgpath", mGoodsListBean.getImgpath());
                        mIntent.putExtra("type_goods", "1013");
                        startActivityForResult(mIntent, 1016);
                    }
                });
            }
        };
        mGoodsManageListview.setAdapter(mCommonAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns from launches under 1016 reload the list; a cancelled
        // AddGoodsActivity leaves it as it was.
        if (requestCode == 1016 && resultCode == RESULT_OK) {
            initHttp();
        }
    }
}
