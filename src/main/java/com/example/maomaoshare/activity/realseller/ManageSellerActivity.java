/*
 * Lists the current user's seller applications and routes each one to its follow-up screens.
 * onCreate posts the approval-list request, and getData parses it and builds an adapter whose rows
 * show company, address and four buttons whose usability depends on the application status.
 * Buttons two and three store the row's id in mId and fire a lookup. getData then opens a manage
 * screen when the lookup returns items and an add screen when it returns none. Both
 * RealSellerActivity launches use request code 111, and a RESULT_OK return refetches the list.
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
import com.example.bean.HjListBean;
import com.example.bean.RealSellerBean;
import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;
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

@MView(R.layout.activity_manage_seller)
public class ManageSellerActivity extends BaseActivity implements DataView {


    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;

    @Bind(R.id.m_manage_seller_listview)
    MyListView mManageSellerListview;

    @Bind(R.id.m_manage_seller_btn)
    Button mManageSellerBtn;

    @Bind(R.id.m_manage_seller_scrollview)
    MyScrollview mManageSellerScrollview;

    private DataPresenter mDataPresenter = null;

    /**
     * Set to the activity in onCreate before any request, since token lookups and toasts use it.
     */
    private Context mContext = null;

    /**
     * Replaced by reference with each parsed list; the adapter wraps whichever list is current
     * when initCommAdapter runs.
     */
    private List<RealSellerBean.DataBean> mRealSellerList = new ArrayList<>();

    private CommonAdapter<RealSellerBean.DataBean> mCommonAdapter = null;

    /**
     * Held after parsing because button one passes its image path prefix on.
     */
    private RealSellerBean mRealSellerBean = null;

    private Intent mIntent = null;
    
    /**
     * Id of the row whose goods or environment button was tapped; the lookup response carries no
     * row id, so getData reads it from here.
     */
    private String mId;

    @Override
    public View getRootView() {
        return mManageSellerScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        initView();
        // Runs after initView because it needs mDataPresenter, which initView creates.
        initHttp();
    }

    private void initView() {

        mActionbarTitle.setText("商家管理");

        mDataPresenter = new DataPresenterImpl(this);

        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        
    }
    
    private void initHttp(){
        mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Usertwo/apisellerApprovelist", RequestParams.realSellerList(UserInfo.getMmtoken(mContext)), true);
    }

    private void initCommAdapter() {
        // A new adapter is built on every list response rather than the old one being updated.
        mCommonAdapter = new CommonAdapter<RealSellerBean.DataBean>(this, mRealSellerList, R.layout.item_manage_seller) {
            @Override
            public void convert(ViewHolder holder, final RealSellerBean.DataBean dataBean) {

                holder.setText(R.id.m_item_manage_seller_title, dataBean.getCom());
                // Joins area and address with a hyphen after the label, so area "A" and address
                // "B" give "地址: A-B".
                holder.setText(R.id.m_item_manage_seller_address, "地址: " + dataBean.getLicense_area() + "-" + dataBean.getLicense_address());

                final Button mBtnOne = (Button) holder.getView(R.id.m_item_manage_seller_btnone);
                final Button mBtnTwo = (Button) holder.getView(R.id.m_item_manage_seller_btntwo);
                final Button mBtnThree = (Button) holder.getView(R.id.m_item_manage_seller_btnthree);
                final Button mBtnFour = (Button) holder.getView(R.id.m_item_manage_seller_btnfour);

                // Status "0" reads as under review, "1" as approved and anything else as rejected;
                // every branch resets all four buttons, so the row never keeps state from what it
                // showed before.
                if (dataBean.getStatus().equals("0")) {
                    mBtnOne.setText("审核中");
                    setStatus(mBtnOne, mBtnTwo, mBtnThree, mBtnFour);
                } else if (dataBean.getStatus().equals("1")) {
                    mBtnOne.setText("已通过");
                    setStatusResult(mBtnOne, mBtnTwo, mBtnThree, mBtnFour);
                } else {
                    mBtnOne.setText("已拒绝");
                    setStatus(mBtnOne, mBtnTwo, mBtnThree, mBtnFour);
                }

                // Button one stays clickable in every status, so any application can be reopened;
                // it sends type 1003, the row bean and the image prefix, unlike the header
                // button's bare 1002.
                mBtnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext,RealSellerActivity.class);
                        mIntent.putExtra("type","1003");
                        mIntent.putExtra("bean",dataBean);
                        mIntent.putExtra("imgpath",mRealSellerBean.getImgpath());
                        startActivityForResult(mIntent,111);
                    }
                });

                mBtnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mId must be set before posting, because getData uses it to open the
                        // goods screen for this row.
                        mId = dataBean.getId();
                        mDataPresenter.loadDataPost(ManageSellerActivity.this, "https://shop.example/mobile.php?s=/Usertwo/apisellerShoplist", RequestParams.goodsList(UserInfo.getMmtoken(mContext), dataBean.getId()), true);
                    }
                });

                mBtnThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as button two, but the environment-image lookup decides
                        // between ManageHjActivity and AddHjActivity.
                        mId = dataBean.getId();
                        mDataPresenter.loadDataPost(ManageSellerActivity.this, "https://shop.example/mobile.php?s=/Usertwo/apisellerShophjlist", RequestParams.goodsList(UserInfo.getMmtoken(mContext), dataBean.getId()), true);
                    }
                });

                mBtnFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext,SetSellerActivity.class);
                        mIntent.putExtra("id",dataBean.getId());
                        // seconds to days
                        mIntent.putExtra("time",(Integer.parseInt(dataBean.getWthin_time()) / 60 /60 /24) + "");
                        mIntent.putExtra("price",dataBean.getWthin_money());
                        startActivity(mIntent);
                    }
                });
            }
        };
        mManageSellerListview.setAdapter(mCommonAdapter);
    }

    /**
     * Used for under-review and rejected rows: buttons two to four turn grey and lose clicking,
     * focus and enabled state together, while button one keeps its listener and only changes
     * background.
     */
    private void setStatus(Button button1, Button button2, Button button3, Button button4) {
        button1.setBackgroundResource(R.drawable.discount_quit);
        button2.setBackgroundResource(R.drawable.all_hui_radius);
        button3.setBackgroundResource(R.drawable.all_hui_radius);
        button4.setBackgroundResource(R.drawable.all_hui_radius);

        button2.setClickable(false);
        button2.setFocusable(false);
        button2.setEnabled(false);

        button3.setClickable(false);
        button3.setFocusable(false);
        button3.setEnabled(false);

        button4.setClickable(false);
        button4.setFocusable(false);
        button4.setEnabled(false);
    }

    /**
     * Sets the blue backgrounds and makes all four buttons usable.
     */
    private void setStatusResult(Button button1, Button button2, Button button3, Button button4) {
        button1.setBackgroundResource(R.drawable.blue_radius_style);
        button2.setBackgroundResource(R.drawable.blue_radius_style);
        button3.setBackgroundResource(R.drawable.blue_radius_style);
        button4.setBackgroundResource(R.drawable.blue_radius_style);

        // Restores exactly the three flags that setStatus clears, on each of buttons two to four.
        button2.setClickable(true);
        button2.setFocusable(true);
        button2.setEnabled(true);

        button3.setClickable(true);
        button3.setFocusable(true);
        button3.setEnabled(true);

        button4.setClickable(true);
        button4.setFocusable(true);
        button4.setEnabled(true);
    }

    /**
     * Responses are matched on the exact request URL. A response that fails to parse opens no
     * screen and shows a toast.
     */
    @Override
    public void getData(String result, String url) {
        try {
            switch (url) {
                case "https://shop.example/mobile.php?s=/Usertwo/apisellerApprovelist":
                    mRealSellerBean = JsonUtil.toObjectByJson(result,RealSellerBean.class);
                    // The adapter must be rebuilt after this reassignment, since the old adapter
                    // still holds the previous list.
                    mRealSellerList = mRealSellerBean.getData();
                    
                    initCommAdapter();
                    break;
                case "https://shop.example/mobile.php?s=/Usertwo/apisellerShoplist":
                    GoodsListBean goodsListBean = JsonUtil.toObjectByJson(result,GoodsListBean.class);
                    List<GoodsListBean.DataBean> dataBeanList = goodsListBean.getData();
                    // Any existing goods open the management screen, and none opens the add screen
                    // with type_goods 1011. Neither launch waits for a result, so the list is not
                    // refetched on return.
                    if (dataBeanList.size() > 0){
                        mIntent = new Intent(mContext,ManageGoodsActivity.class);
                        mIntent.putExtra("id",mId);
                        startActivity(mIntent);
                    }else {
                        mIntent = new Intent(mContext,AddGoodsActivity.class);
                        mIntent.putExtra("id",mId);
                        mIntent.putExtra("type_goods","1011");
                        startActivity(mIntent);
                    }
                    
                    
                    break;
                case "https://shop.example/mobile.php?s=/Usertwo/apisellerShophjlist":
                    HjListBean hjListBean = JsonUtil.toObjectByJson(result,HjListBean.class);
                    List<HjListBean.DataBean> listBean = hjListBean.getData();
                    // Same choice for environment images; the empty case sends type_hj 1021,
                    // whereas ManageHjActivity's own add button sends 1022.
                    if (listBean.size() > 0){
                        mIntent = new Intent(mContext,ManageHjActivity.class);
                        mIntent.putExtra("id",mId);
                        startActivity(mIntent);
                    }else {
                        mIntent = new Intent(mContext,AddHjActivity.class);
                        mIntent.putExtra("id",mId);
                        mIntent.putExtra("type_hj","1021");
                        startActivity(mIntent);
                    }
                    
                    break;
            }
        }catch (IOException e){
            ToastUtil.toast(mContext, "数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Shows the server's message for a rejected request; nothing else changes.
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext, error);
    }

    /**
     * No progress indicator is shown for any request.
     */
    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    /**
     * Back closes the screen; the header button opens RealSellerActivity with type 1002 and no
     * bean.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_manage_seller_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_manage_seller_btn:
                Intent intent = new Intent(this, RealSellerActivity.class);
                intent.putExtra("type", "1002");
                // Shares request code 111 with row button one, so onActivityResult reloads after
                // either screen returns RESULT_OK.
                startActivityForResult(intent, 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the list as it is.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            initHttp();
        }
    }
}
