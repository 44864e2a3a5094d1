/*
 * Shows the environment images of one shop, whose id arrives in the "id" extra, and lets the
 * seller add or delete them. onCreate sets up the presenter and dialog, then posts the list
 * request; responses come back through getData, which dispatches on the request URL. A list
 * response replaces the data and rebuilds the adapter, while a delete response simply triggers a
 * fresh list request. Returning from AddHjActivity with RESULT_OK also reloads, so every change
 * ends in a full refetch.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.HjListBean;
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
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@MView(R.layout.activity_manage_hj)
public class ManageHjActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;

    @Bind(R.id.m_manage_hj_listview)
    MyListView mHjListListview;

    @Bind(R.id.m_manage_hj_scrollview)
    MyScrollview mHjListScrollview;

    private Context mContext = null;

    private DataPresenter mDataPresenter = null;

    private Intent mIntent = null;

    /**
     * Shop id sent with every request and forwarded to AddHjActivity; getStringExtra makes it null
     * if the starting intent lacks "id".
     */
    private String mId = "";
    
    /**
     * Kept after parsing because row binding reads its image path prefix.
     */
    private HjListBean mHjListBean = null;
    
    private List<HjListBean.DataBean> mDataBeanList = new ArrayList<>();
    
    private CommonAdapter<HjListBean.DataBean> mCommonAdapter = null;
    
    /**
     * One dialog is shared by all rows, and each delete tap installs a fresh confirm listener, so
     * confirming acts on the row tapped last.
     */
    private PwDialog mPwDialog = null;

    @Override
    public View getRootView() {
        return mHjListScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // initView must run first because it creates mDataPresenter and reads mId, and initHttp
        // uses both.
        initView();
        initHttp();
    }
    private void initView(){
        mActionbarTitle.setText("环境管理");

        mDataPresenter = new DataPresenterImpl(this);

        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mId = getIntent().getStringExtra("id");
        
        mPwDialog = new PwDialog(this);
    }

    private void initHttp(){
        // getData matches the response against this exact URL string, so the two must stay
        // identical.
        mDataPresenter.loadDataPost(this,"https://shop.example/mobile.php?s=/Usertwo/apisellerShophjlist", RequestParams.goodsList(UserInfo.getMmtoken(mContext),mId),true);
    }

    @OnClick({R.id.m_actionbar_back,R.id.m_manage_hj_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_manage_hj_btn:
                mIntent = new Intent(mContext,AddHjActivity.class);
                mIntent.putExtra("id",mId);
                // Entry marker for AddHjActivity; ManageSellerActivity sends 1021 instead when the
                // shop has no images yet.
                mIntent.putExtra("type_hj","1022");
                // Request code 1024 is the one onActivityResult checks before reloading.
                startActivityForResult(mIntent,1024);
                break;
        }
    }

    @Override
    public void getData(String result, String url) {
        try {
            switch (url){
                case "https://shop.example/mobile.php?s=/Usertwo/apisellerShophjlist":
                    mHjListBean = JsonUtil.toObjectByJson(result,HjListBean.class);
                    mDataBeanList = mHjListBean.getData();
                    
                    initAdapter();
                    
                    break;
                // The response body is not read; reaching this case is enough to refetch.
                case "https://shop.example/mobile.php?s=/Usertwo/apisellerShophj":
                    // an image was deleted, reload the list
                    initHttp();
                    break;
            }
        }catch (IOException e){
            ToastUtil.toast(mContext,"数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        ToastUtil.toast(mContext,error);
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    private void initAdapter(){
        mCommonAdapter = new CommonAdapter<HjListBean.DataBean>(this,mDataBeanList,R.layout.item_hj_list) {
            @Override
            public void convert(ViewHolder holder, HjListBean.DataBean dataBean) {
                // The image URL is the response-wide prefix plus the row's own path, so a prefix
                // "/up/" and img_arr "a.jpg" give "/up/a.jpg".
                holder.setImageByUrl(R.id.m_hj_list_img, mHjListBean.getImgpath() + dataBean.getImg_arr(),mContext);

                holder.getView(R.id.m_hj_list_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPwDialog.mShowQuit("确定删除该图片?","取消","确定");
                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick() {
                                // Posts a delete ("sc") for this row's image id; its response
                                // lands in the apisellerShophj case, which reloads the list.
                                mDataPresenter.loadDataPost(ManageHjActivity.this,
                                        "https://shop.example/mobile.php?s=/Usertwo/apisellerShophj", 
                                        RequestParams.manageHj(UserInfo.getMmtoken(mContext),mId,dataBean.getId(),"sc"), 
                                        true);
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                });
            }
        };
        mHjListListview.setAdapter(mCommonAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen reloads; backing out leaves the list
        // unchanged.
        if (requestCode == 1024 && resultCode == RESULT_OK){
            initHttp();
        }
    }
}
