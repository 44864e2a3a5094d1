/*
 * Runs a user-list screen: a RecyclerView inside a load-more scroll view, with header text views
 * and a search box. onCreate sets up the views, then seeds ten rows and attaches the adapter. Each
 * load-more callback appends ten more rows after a delay and refreshes the adapter over the same
 * list.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.adapter.recyclerviewadapter.RecyclerCommAdapter;
import com.example.utils.adapter.recyclerviewadapter.RecyclerHolder;
import com.example.utils.status.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我推荐的VIP用户页面
 */

@MView(R.layout.activity_myuser)
public class MyUserActivity extends BaseActivity implements LoadMoreScrollView.OnLoadMoreListener {
  @Bind(R.id.m_actionbar_title)
  TextView mActionbarTitle;
  @Bind(R.id.m_user_all_people)
  TextView mUserAllPeople;
  @Bind(R.id.m_user_ready_money)
  TextView mUserReadyMoney;
  @Bind(R.id.m_user_share_money)
  TextView mUserShareMoney;
  @Bind(R.id.m_user_bianma)
  EditText mUserBianma;
  @Bind(R.id.m_user_recyclerview)
  RecyclerView mUserRecyclerview;
  @Bind(R.id.m_progress_bar)
  ProgressBar mProgressBar;
  @Bind(R.id.m_tv_more)
  TextView mTvMore;
  @Bind(R.id.m_user_all_scrollview)
  LoadMoreScrollView mUserAllScrollview;

  /**
   * Built over mStringList; onLoad appends to that list and refreshes this adapter.
   */
  private RecyclerCommAdapter<String> mRecyclerCommAdapter = null;
  /**
   * Row data: every entry is an empty string, so only the row count matters here.
   */
  private List<String> mStringList = new ArrayList<>();
  private Context mContext = null;

  @Override
  public View getRootView() {
    return mUserAllScrollview;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    initView();
    initHttp();
  }

  private void initView() {
    mActionbarTitle.setText("我推荐的VIP用户");
    StatusBarUtil.mColorStyle(this, R.color.color_000000);
    // Registers this activity so the scroll view's load-more event reaches onLoad.
    mUserAllScrollview.setOnLoadMoreListener(this);
    mUserRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
  }

  private void initHttp() {

    // Seeds ten empty-string rows before the adapter is built, so the first screen shows ten item
    // layouts; convert sets nothing per row.
    for (int i = 0; i < 10; i++) {
      mStringList.add("");
    }

    initAdapter();
  }

  private void initAdapter() {
    mRecyclerCommAdapter = new RecyclerCommAdapter<String>(mContext, mStringList, R.layout.item_myfriend) {
      @Override
      public void convert(RecyclerHolder holder, String bean) {

      }
    };
    mUserRecyclerview.setAdapter(mRecyclerCommAdapter);
  }

  @OnClick({R.id.m_actionbar_back, R.id.m_user_search})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.m_actionbar_back:
        finish();
        break;
      case R.id.m_user_search:
        break;
    }
  }

  @Override
  public void onLoad() {
    mUserAllScrollview.startLoadMore();
    // The rows come two seconds later without holding up the main thread.
    mUserAllScrollview.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Each call adds ten rows: after the first load the list holds 20, after the second 30.
        for (int i = 0; i < 10; i++) {
          mStringList.add("");
        }
        // notifyDataSetChanged rebinds every row, not just the ten new ones.
        mRecyclerCommAdapter.notifyDataSetChanged();
      }
    }, 2000);

  }
}
