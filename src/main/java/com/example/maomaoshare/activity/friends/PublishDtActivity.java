/*
 * Lets the user write a post, pick up to six photos and upload both. Picked paths live in
 * mStringList and their decoded bitmaps in mBitmapList, in the same order. While fewer than six
 * are chosen, mBitmapList carries one extra placeholder entry at the end, which the grid shows as
 * an add tile. Picker and preview results replace both lists and rebuild the adapter. The send
 * button checks the input, strips the placeholder from a copy and posts the text and bitmaps in
 * one request.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.OkHttpUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.status.StatusBarUtil;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态
 */

@MView(R.layout.activity_publish)
public class PublishDtActivity extends BaseActivity implements DataView {
  @Bind(R.id.m_publish_content)
  EditText mPublishContent;
  @Bind(R.id.m_publish_gridview)
  GridView mPublishGridview;
  @Bind(R.id.m_publish_alllayout)
  LinearLayout mPublishAlllayout;

  private CommonAdapter<Bitmap> mCommonAdapter = null;
  /**
   * Bitmaps parallel to mStringList by index, plus the trailing add placeholder below the limit;
   * for 3 picks it holds 4 entries.
   */
  private List<Bitmap> mBitmapList = new ArrayList<>();
  /**
   * Paths of the chosen photos; passed to the picker to show the current choices and to the
   * preview for browsing and deleting.
   */
  private ArrayList<String> mStringList = new ArrayList<>();
  private Context mContext = null;
  private DataPresenter mDataPresenter = null;
  /**
   * Cap on photos, used both as the picker's limit and to decide whether the placeholder exists.
   */
  private int maxImg = 6;

  @Override
  public View getRootView() {
    return mPublishAlllayout;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    initView();
    initAdapter();
  }

  private void initView() {
    StatusBarUtil.mColorStyle(this, R.color.color_000000);
    // Starts with only the placeholder, so the grid first shows a single add tile.
    mBitmapList.add(Util.getImgBitmap(""));
    mDataPresenter = new DataPresenterImpl(this);
  }

  private void initAdapter() {
    mCommonAdapter = new CommonAdapter<Bitmap>(mContext, mBitmapList, R.layout.item_publish) {
      @Override
      public void convert(ViewHolder holder, Bitmap bitmap) {

        // With 3 picks, positions 0 to 2 show photos and position 3, the last of 4, shows the add
        // icon; at 6 picks every cell is a photo.
        if (mStringList.size() < maxImg) {

          if (holder.getPosition() == mBitmapList.size() - 1) {
            holder.setImageResource(R.id.m_item_publish_img, R.mipmap.publish_addimg);
          } else {
            holder.setImageBitmap(R.id.m_item_publish_img, bitmap);
          }
        } else {
          holder.setImageBitmap(R.id.m_item_publish_img, bitmap);
        }

        holder.getView(R.id.m_item_publish_img).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Checked at tap time against the current lists; a photo tile opens the preview at its
            // own index, which matches mStringList because both lists share their order.
            if (holder.getPosition() == mBitmapList.size() - 1 && mStringList.size() < maxImg) {
              showCamera();
            } else {
              PhotoPreviewIntent intent = new PhotoPreviewIntent(PublishDtActivity.this);
              intent.setCurrentItem(holder.getPosition());
              intent.setPhotoPaths(mStringList);
              intent.setDelete(true);
              // Request code 20 marks a preview result, read as preview_result in
              // onActivityResult.
              startActivityForResult(intent, 20);
            }
          }
        });

      }
    };
    mPublishGridview.setAdapter(mCommonAdapter);

  }

  private void showCamera() {
    PhotoPickerIntent intent = new PhotoPickerIntent(PublishDtActivity.this);
    intent.setSelectModel(SelectModel.MULTI);
    intent.setShowCarema(true); // 是否显示拍照
    intent.setMaxTotal(maxImg); // 最多选择照片数量
    // onActivityResult replaces both lists with the returned paths, so the picker's result is
    // treated as the whole selection.
    intent.setSelectedPaths(mStringList); // 已选中的照片地址， 用于回显选中状态
    startActivityForResult(intent, 10);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker or preview leaves both lists and the grid as they were.
    if (resultCode == RESULT_OK) {
      ArrayList<String> list = null;
      switch (requestCode) {
        case 10:
          list = data.getStringArrayListExtra("select_result");
          break;
        case 20:
          list = data.getStringArrayListExtra("preview_result");
          break;
      }
      // Both lists are rebuilt from the returned paths so their indexes line up again: 4 paths
      // give 4 bitmaps plus the placeholder, and 6 paths give 6 bitmaps with no placeholder.
      mBitmapList.clear();
      mStringList.clear();
      mStringList.addAll(list);
      for (int i = 0; i < mStringList.size(); i++) {
        mBitmapList.add(Util.getImgBitmap(mStringList.get(i)));
      }

      if (mStringList.size() < maxImg) {
        mBitmapList.add(Util.getImgBitmap(""));
      }

      // A fresh adapter is set over the rebuilt list instead of notifying the old one.
      initAdapter();
    }
  }

  @OnClick({R.id.m_publish_cancle, R.id.m_publish_fs})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.m_publish_cancle: //取消

        finish();

        break;
      case R.id.m_publish_fs://发送

        // mBitmapList always holds the "add" placeholder, so the selected paths decide whether there is an image
        if (mPublishContent.getText().toString().isEmpty() || mStringList.isEmpty()) {
          ToastUtil.toast(mContext, "发布动态必须包含文字和图片！");
          return;
        }

        // Drops the trailing placeholder from a copy so that only chosen photos are uploaded, and
        // the grid keeps its add tile for a retry. At the limit there is no placeholder to drop.
        List<Bitmap> photos = new ArrayList<>(mBitmapList);
        if (mStringList.size() < maxImg) {
          photos.remove(photos.size() - 1);
        }

        // On success, the toast, the result and finish run through runOnUiThread, and
        // setResult(RESULT_OK) tells the caller a post went out; on failure the screen and the
        // selection stay for another try.
        new OkHttpUtil(this, new IUpdateUI() {
          @Override
          public void success(String response) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                ToastUtil.toast(mContext, "发布成功");
                setResult(RESULT_OK);
                finish();
              }
            });
          }

          @Override
          public void failCode(CodeMsgBean codeMsgBean) {
            ToastUtil.toast(mContext, codeMsgBean.getMsg());
          }

          @Override
          public void error(String error) {
            ToastUtil.toast(mContext, error);
          }
        }).postFile("https://api.example/mobile.php?s=/Circlefriendstwo/apiaddcircle", RequestParams.publishDtContent(UserInfo.getMmtoken(mContext), Util.mGetText(mPublishContent)),
            RequestParams.publishDtImg(photos), true);
        break;
    }
  }

  @Override
  public void getData(String response, String url) {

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
}
