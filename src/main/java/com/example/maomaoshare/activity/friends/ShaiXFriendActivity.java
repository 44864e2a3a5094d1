/*
 * Shows the user's friend list fetched with a filter value, lets the user delete a friend after
 * confirming, and opens a friend's details. onCreate reads the filter from the starting intent and
 * requests the list. Both the list request and the delete request report through getData, which
 * tells them apart by URL. A list response builds the adapter, and a delete response removes the
 * deleted row.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.MyFriendBean;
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

/**
 * 筛选好友
 */

@MView(R.layout.activity_shaix_friend)
public class ShaiXFriendActivity extends BaseActivity implements DataView {
  @Bind(R.id.m_actionbar_title)
  TextView mActionbarTitle;
  @Bind(R.id.m_shaix_fiend_scrollview)
  MyScrollview mShaixFiendScrollview;
  @Bind(R.id.m_shaix_fiend_listview)
  MyListView mShaixFiendListview;

  private List<MyFriendBean.ListBean> mListBeanList = new ArrayList<>();
  private MyFriendBean mFriendBean = null;
  private Context mContext = null;
  private CommonAdapter<MyFriendBean.ListBean> mCommAdapter = null;
  private DataPresenter mDataPresenter = null;
  /**
   * Filter value from the intent extra "tian", sent with the list request.
   */
  private String mTian = "";
  private Intent mIntent = null;
  private PwDialog mPwDialog = null;
  /**
   * Row whose deletion is in flight; set on confirm and removed from the list when the delete
   * response arrives.
   */
  private MyFriendBean.ListBean mDelBean = null;

  @Override
  public View getRootView() {
    return mShaixFiendScrollview;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    mActionbarTitle.setText("好友管理");
    StatusBarUtil.mColorStyle(this, R.color.color_000000);
    mDataPresenter = new DataPresenterImpl(this);
    mTian = getIntent().getStringExtra("tian");
    // One dialog is reused for every row's delete prompt.
    mPwDialog = new PwDialog(this);
    initHttp();
  }

  private void initHttp() {
    mDataPresenter.loadDataPost(this, "https://api.example/mobile.php?s=/Baobiaotwo/apimysonappList", RequestParams.shaixuanFriend(UserInfo.getMmtoken(mContext), mTian), true);
  }

  @OnClick(R.id.m_actionbar_back)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void getData(String response, String url) {
    try {
      // Any response whose URL is not the list request is taken as a delete response.
      if (url.equals("https://api.example/mobile.php?s=/Baobiaotwo/apimysonappList")) {
        mFriendBean = JsonUtil.toObjectByJson(response, MyFriendBean.class);
        // The list field is replaced by the parsed bean's list, and the adapter is built over that
        // list, so the delete branch removes from the same list the adapter was given.
        mListBeanList = mFriendBean.getList();
        initAdapter();

      } else {
        ToastUtil.toast(mContext, "删除好友成功");
        mListBeanList.remove(mDelBean);
        mCommAdapter.notifyDataSetChanged();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void fail(CodeMsgBean codeMsgBean, String url) {
    ToastUtil.toast(mContext, codeMsgBean.getMsg());
  }

  @Override
  public void error(String error, String url) {
    ToastUtil.toast(mContext, error);
  }

  @Override
  public void showLoading(String url) {

  }

  @Override
  public void hideLoading(String url) {

  }

  private void initAdapter() {
    mCommAdapter = new CommonAdapter<MyFriendBean.ListBean>(mContext, mListBeanList, R.layout.item_shaix_friend) {
      @Override
      public void convert(ViewHolder holder, final MyFriendBean.ListBean item) {
        holder.setImageByUrl(R.id.m_sx_friend_header, item.getHead_logo(), mContext);
        holder.setText(R.id.m_sx_friend_name, item.getNickname());
        // Shows the username as the friend's number, in parentheses.
        holder.setText(R.id.m_sx_friend_number, "(编号 : " + item.getUsername() + ")");

        // Each tap installs a new sure listener on the shared dialog, capturing this row's item.
        holder.getView(R.id.m_sx_friend_delete).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mPwDialog.mShowQuit("确定删除该好友?", "取消", "确定");
            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
              @Override
              public void onSureClick() {
                //删除好友
                mDelBean = item;
                // mDelBean is set before the request so getData knows which row to drop; the
                // server identifies the friend by username.
                mDataPresenter.loadDataPost(ShaiXFriendActivity.this, "https://api.example/mobile.php?s=/Baobiaotwo/apidelFriends",
                    RequestParams.deleteFriends(item.getUsername(), UserInfo.getMmtoken(mContext)), true);
              }

              @Override
              public void onCancle() {

              }
            });
          }
        });

        holder.getView(R.id.m_sx_friend_info).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The tapped friend's bean goes in the "bean" extra, and the details screen opens with
            // request code 103.
            mIntent = new Intent(mContext, UserInfoActivity.class);
            mIntent.putExtra("bean", item);
            startActivityForResult(mIntent, 103);
          }
        });
      }
    };
    // Set anew after each list response.
    mShaixFiendListview.setAdapter(mCommAdapter);
  }

}
