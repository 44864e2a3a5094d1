/*
 * Adds or updates one environment picture for a real-person seller. The launching intent supplies
 * the seller id and a mode code; "1023" loads the existing item's image and swaps in the update
 * button, and the other codes change nothing in initView. A photo chosen in the picker comes back
 * through onActivityResult, which stores a compressed file in mImageFile. Both submit buttons
 * require that file, and then hjHttp posts it with the seller id, the item id and an action word.
 * On success a PwDialog confirms, and its sure button either opens ManageHjActivity or returns
 * RESULT_OK to the caller.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.HjListBean;
import com.example.maomaoshare.R;
import com.example.utils.ImageUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.OkHttpUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.io.File;
import java.util.ArrayList;

/**
 * 添加环境（真人卖家）
 */
@MView(R.layout.activity_add_hj)
public class AddHjActivity extends BaseActivity implements DataView {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;    // title
    @Bind(R.id.m_add_hj_image)
    ImageView mAddHjImage;       // 上传图片
    @Bind(R.id.m_add_hj_scrollview)
    ScrollView mAddHjScrollview; // 页面滚动View
    @Bind(R.id.m_add_hj_btn)
    Button mAddHjBtn;
    @Bind(R.id.m_add_hj_update_btn)
    Button mAddHjUpdateBtn;

    private DataPresenter mDataPresenter = null;
    private Context mContext = null;
    /**
     * Holds the picker's returned paths and is handed back to the picker to preselect them. Its
     * emptiness tells the Glide callback whether the user has already picked a replacement.
     */
    private ArrayList<String> mStringList = new ArrayList<>();// 图片list<String>
    /**
     * Only element 0 of mStringList is ever read, in onActivityResult.
     */
    private int maxImg = 1;                                  // 图片张数（single为1张）
    /**
     * This is the file hjHttp uploads, and both submit buttons refuse to send while it is null. It
     * is set from the picked photo or, in update mode, from the existing image.
     */
    private File mImageFile;                                  // 传递：图片File
    /**
     * Sent with every request, and forwarded to ManageHjActivity after an add in mode "1021".
     */
    private String mSellerId = "";    // 传递：ID
    private String mType;            // 传递：type(add/update)
    /**
     * Filled only in mode "1023". Its id is sent on update, and its img_arr appended to mImgpath
     * gives the image URL.
     */
    private HjListBean.DataBean mHjDataBean = null;// 传递：实体类
    private String mImgpath;                        // 传递：图片路径
    /**
     * One dialog is reused for the success message, and its sure listener is replaced on each
     * success.
     */
    private PwDialog mPwDialog = null;

    /**
     * Hands the scroll view to BaseActivity as this screen's root view.
     */
    @Override
    public View getRootView() {
        return mAddHjScrollview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
    }

    private void initView() {
        mActionbarTitle.setText("添加环境");
        mDataPresenter = new DataPresenterImpl(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        // Both extras come from the launching intent. mType picks the mode below and is read again
        // inside the success callback.
        mSellerId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type_hj");
        mPwDialog = new PwDialog(this);

        // "1021" and "1022" leave the add screen as laid out and differ only after a successful
        // add, while "1023" switches to editing an existing item.
        if (mType.equals("1021")) { // add
        } else if (mType.equals("1022")) { // add
        } else if (mType.equals("1023")) { // update
            mHjDataBean = (HjListBean.DataBean) getIntent().getSerializableExtra("bean");
            mImgpath = getIntent().getStringExtra("imgpath");
            // Only one submit button stays visible, so update mode can never send an add request.
            mAddHjBtn.setVisibility(View.GONE);
            mAddHjUpdateBtn.setVisibility(View.VISIBLE);

            ImageLoad.loadImgDefault(mContext, mAddHjImage, mImgpath + mHjDataBean.getImg_arr());
            // In update mode the current image is captured from the view, so submitting without
            // picking a new photo still has a file to send. The view still shows the loading
            // image here, so the picture replaces it once it arrives, unless a photo was picked.
            mImageFile = ImageUtil.compressImage(Util.convertViewToBitmap(mAddHjImage));
            // asBitmap delivers the downloaded picture to onResourceReady as a Bitmap instead of
            // drawing it into a view.
            Glide.with(this).load(mImgpath + mHjDataBean.getImg_arr()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (mStringList.isEmpty()) {
                        mImageFile = ImageUtil.compressImage(resource);
                    }
                }
            });
        }
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_add_hj_image, R.id.m_add_hj_btn, R.id.m_add_hj_update_btn})
    public void onClick(View view) {
        // Handles the four views the binder wires. Both submit branches return early with a toast
        // when mImageFile is null, so no request leaves without an image.
        switch (view.getId()) {
            case R.id.m_actionbar_back:                    // 返回
                finish();
                break;
            case R.id.m_add_hj_image:                    // 上传图片
                showCamera();
                break;
            case R.id.m_add_hj_btn:                        // 添加环境
                if (mImageFile == null) {
                    ToastUtil.toast(mContext, "请上传图片");
                    return;
                }
                // An add sends an empty item id with the action "add", and an update sends the
                // bean's id with "xg".
                hjHttp("", "add");
                break;
            case R.id.m_add_hj_update_btn:                // 修改环境
                if (mImageFile == null) {
                    ToastUtil.toast(mContext, "请上传图片");
                    return;
                }
                hjHttp(mHjDataBean.getId(), "xg");
                break;
        }
    }

    // 网络访问
    private void hjHttp(String id, String type) {
        // Posts a multipart request to the seller environment endpoint. The text params carry the
        // token, seller id, item id and action, and the file params carry mImageFile. The outcome
        // arrives through the three IUpdateUI callbacks.
        new OkHttpUtil(this, new IUpdateUI() {
            @Override
            public void success(String response) {
                // This callback runs on the request's thread, so the dialog is shown on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On an update, sure returns RESULT_OK and closes the screen. On an add,
                        // the sure listener branches again on mType.
                        if (mType.equals("1023")) {
                            mPwDialog.mHint("修改成功！");
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        } else {
                            mPwDialog.mHint("添加成功！");
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {
                                    // After an add in mode "1021", the list screen opens with the
                                    // seller id and this one closes. In "1022" the caller gets
                                    // RESULT_OK instead.
                                    if (mType.equals("1021")) { //已经添加完，跳转列表
                                        Intent intent = new Intent(AddHjActivity.this, ManageHjActivity.class);
                                        intent.putExtra("id", mSellerId);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void failCode(CodeMsgBean codeMsgBean) {
                // Server failure codes and transport errors only show a toast, and the screen
                // stays open so the same image can be sent again.
                ToastUtil.toast(mContext, codeMsgBean.getMsg());
            }

            @Override
            public void error(String e) {
                ToastUtil.toast(mContext, e);
            }
        }).postFile("https://shop.example/mobile.php?s=/Usertwo/apisellerShophj",
                RequestParams.manageHj(UserInfo.getMmtoken(mContext), mSellerId, id, type),
                RequestParams.manageHjImg(mImageFile), true);
    }

    // 展示图片
    private void showCamera() {
        // The picker runs in MULTI mode but is capped at maxImg, so at most one path comes back.
        // Request code 10 routes the result to onActivityResult.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        intent.setMaxTotal(maxImg); // 最多选择照片数量
        intent.setSelectedPaths(mStringList); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 reads the picker's "select_result" list, and request 20 reads
        // "preview_result". The first path is decoded twice: once compressed into mImageFile for
        // the upload, and once shown in the image view.
        if (resultCode == RESULT_OK) {
            ArrayList<String> photos = null;
            switch (requestCode) {
                case 10:
                    photos = data.getStringArrayListExtra("select_result");
                    break;
                case 20:
                    photos = data.getStringArrayListExtra("preview_result");
                    break;
            }
            // Clearing first keeps mStringList equal to exactly the returned paths instead of
            // appending them to an earlier selection.
            mStringList.clear();
            mStringList.addAll(photos);
            mImageFile = ImageUtil.compressImage(Util.getImgBitmap(mStringList.get(0)));
            mAddHjImage.setImageBitmap(Util.getImgBitmap(mStringList.get(0)));
        }
    }

    /**
     * The loading hooks and getData do nothing here, because the upload reports through hjHttp's
     * own callbacks.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading(String title) {

    }

    @Override
    public void getData(String data, String tag) {

    }

    /**
     * Presenter failures and errors only surface as toasts.
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String tag) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String e, String tag) {
        ToastUtil.toast(mContext, e);
    }
}
