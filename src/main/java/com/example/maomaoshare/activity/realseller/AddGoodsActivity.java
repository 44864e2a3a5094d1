/*
 * A screen that lets a seller add a goods item, or edit, unlist, relist or delete one passed in
 * through the intent. initView reads "id" and "type_goods", and for types "1013"–"1015" also reads
 * "bean" and "imgpath". It then picks which buttons show and prefills the form through setText.
 * Add and edit go to manageGoodsHttp as a multipart post that carries the compressed image.
 * Unlist, relist and delete go through mDataPresenter, whose getData callback answers. Both routes
 * end in a PwDialog chosen by TYPE, whose confirm closes the screen. mImageFile is shared by
 * setText, the Glide callback and onActivityResult, and every submit check requires it.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.GoodsListBean;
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

@MView(R.layout.activity_add_goods)
public class AddGoodsActivity extends BaseActivity implements DataView {


    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_add_goods_image)
    ImageView mAddGoodsImage;
    @Bind(R.id.m_add_goods_name)
    EditText mAddGoodsName;
    @Bind(R.id.m_add_goods_price)
    EditText mAddGoodsPrice;
    @Bind(R.id.m_add_goods_jj)
    EditText mAddGoodsJj;
    @Bind(R.id.m_add_goods_btn_layout)
    LinearLayout mAddGoodsBtnLayout;
    @Bind(R.id.m_add_goods_scrollview)
    ScrollView mAddGoodsScrollview;
    @Bind(R.id.m_add_goods_btn)
    Button mAddGoodsBtn;
    @Bind(R.id.m_add_goods_xj)
    Button mAddGoodsXj;
    @Bind(R.id.m_add_goods_delete)
    Button mAddGoodsDelete;
    @Bind(R.id.m_add_goods_update)
    Button mAddGoodsUpdate;
    @Bind(R.id.m_add_goods_sj)
    Button mAddGoodsSj;

    /**
     * Seller id from the "id" extra. It is sent with every request and passed on to
     * ManageGoodsActivity after a "1011" add.
     */
    private String mSellerId;
    /**
     * Value of the "type_goods" extra. It sets the initial buttons in initView and picks the
     * success message in both request callbacks.
     */
    private String TYPE;


    private DataPresenter mDataPresenter = null;
    /**
     * Base address from the "imgpath" extra. The goods image URL is this string plus
     * getGoods_img().
     */
    private String mImgpath;

    @Override
    public View getRootView() {
        return mAddGoodsScrollview;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before initView, because setText passes it to ImageLoad and the
        // toasts and tokens use it later.
        mContext = this;
        initView();

    }

    private void initView() {
        mActionbarTitle.setText("添加商品");
        // The presenter and dialog are built before any button can be tapped, since every click
        // path uses one of them.
        mDataPresenter = new DataPresenterImpl(this);
        mPwDialog = new PwDialog(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mSellerId = getIntent().getStringExtra("id");
        TYPE = getIntent().getStringExtra("type_goods");
        // "1011" and "1012" keep the layout default and leave mDataBean null. They differ only in
        // what the success dialog does.
        if (TYPE.equals("1011")||TYPE.equals("1012")) {//增加
        } else if (TYPE.equals("1014")) {//下架
            // The bean and image path must be read before setText, which dereferences both. Each
            // existing-item branch hides the add button and reveals one alternative: the unlist
            // button here, the button layout for "1013", or the relist button for "1015".
            mDataBean = (GoodsListBean.DataBean) getIntent().getSerializableExtra("bean");
            mImgpath = getIntent().getStringExtra("imgpath");
            mAddGoodsBtn.setVisibility(View.GONE);
            mAddGoodsXj.setVisibility(View.VISIBLE);
            setText();
        } else if (TYPE.equals("1013")) {//管理
            mDataBean = (GoodsListBean.DataBean) getIntent().getSerializableExtra("bean");
            mImgpath = getIntent().getStringExtra("imgpath");
            mAddGoodsBtn.setVisibility(View.GONE);
            mAddGoodsBtnLayout.setVisibility(View.VISIBLE);
            setText();
        } else if (TYPE.equals("1015")) {//点击上架
            mDataBean = (GoodsListBean.DataBean) getIntent().getSerializableExtra("bean");
            mImgpath = getIntent().getStringExtra("imgpath");
            mAddGoodsBtn.setVisibility(View.GONE);
            mAddGoodsSj.setVisibility(View.VISIBLE);
            setText();
        }
        //监听金额变化
        mAddGoodsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mStr1 = s.toString();
                int mStrLength = mStr1.length();
                // mStr is not updated on an empty field. Example: with "12" accepted, deleting
                // both digits returns here, and then typing "." is rejected and restores "12".
                if (mStrLength < 1) {//防止删除所有为空，异常
                    return;
                }
                // Rejects the edit and restores the last accepted text mStr when the text starts
                // with ".", the last character is of Util.strigType 2 or 3, the last character is
                // neither "." nor type 1, it adds a second ".", the text is not only digits with at
                // most one ".", or the value exceeds Integer.MAX_VALUE. Example: with "12."
                // accepted, typing "." gives "12..", which has two dots and is turned back into
                // "12.". Pasted text that is not a number is turned back the same way.
                if (mStr1.substring(0, 1).equals(".") || Util.strigType(mStr1.substring(mStrLength - 1, mStrLength)) == 2 || Util.strigType(mStr1.substring(mStrLength - 1, mStrLength)) == 3 || !(mStr1.substring(mStrLength - 1, mStrLength).equals(".") || Util.strigType(mStr1.substring(mStrLength - 1, mStrLength)) == 1) || ((mStr1.substring(mStrLength - 1, mStrLength).equals(".")) && (Util.occurTimes(mStr1, ".") > 1)) || !mStr1.matches("\\d*\\.?\\d*") || Double.valueOf(mStr1) > Integer.MAX_VALUE) {
                    // This setText fires afterTextChanged again with mStr. mStr either passes the
                    // checks or is empty and returns early, so the re-entry ends after one pass.
                    mAddGoodsPrice.setText(mStr);
                } else {
                    mStr = mStr1;
                }
                // The cursor goes to the end on every accepted or restored edit, including edits
                // made in the middle of the number.
                mAddGoodsPrice.setSelection(mStr.length());//防止文字改变光标位置变动
            }
        });


    }

    private void setText() {
        // Shows the stored goods image, at mImgpath plus getGoods_img(), in the image view.
        ImageLoad.loadImgDefault(mContext, mAddGoodsImage, mImgpath + mDataBean.getGoods_img());
        // Fills mImageFile from the view so edit, list and unlist pass the "no image" check
        // without a new photo. The view still shows the loading image here, so the goods picture
        // replaces it once it arrives. onActivityResult replaces it when the user picks one.
        mImageFile = ImageUtil.compressImage(Util.convertViewToBitmap(mAddGoodsImage));
        Glide.with(this).load(mImgpath + mDataBean.getGoods_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Once the user has picked a photo, mStringList is non-empty, so a late download
                // cannot overwrite the picked image in mImageFile.
                if (mStringList.isEmpty()) {
                    mImageFile = ImageUtil.compressImage(resource);
                }
            }
        });
        mAddGoodsName.setText(mDataBean.getGoodsname());
        mAddGoodsPrice.setText(mDataBean.getPrice());
        mAddGoodsJj.setText(mDataBean.getGoods_infos());
    }


    /**
     * Stays null for the "1011" and "1012" add types. Unlist, relist, delete and edit read its id.
     */
    private GoodsListBean.DataBean mDataBean = null;

    /**
     * A single handler serves all seven ids and switches on the tapped view's id.
     */
    @OnClick({R.id.m_actionbar_back, R.id.m_add_goods_btn, R.id.m_add_goods_delete, R.id.m_add_goods_image, R.id.m_add_goods_sj, R.id.m_add_goods_update, R.id.m_add_goods_xj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_add_goods_btn:
                // The checks stop at the first failure: name, then price, then intro, then image,
                // then a minimum price. Example: a price of "0.005" parses below 0.01 and is
                // refused with a toast, while "5" passes.
                if (!Util.mIsEmpty(this, mAddGoodsName, "商品名称不能为空!")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mAddGoodsPrice, "商品价格不能为空!")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mAddGoodsJj, "商品简介不能为空!")) {
                    return;
                }
                if (mImageFile == null) {
                    ToastUtil.toast(mContext, "请上传商品图片");
                    return;
                }
                if (Float.valueOf(Util.mGetText(mAddGoodsPrice)) < 0.01) {
                    ToastUtil.toast(mContext, "商品价格不能小于0.01");
                    return;
                }
                manageGoodsHttp("add", "");
                break;
            case R.id.m_add_goods_xj:
                // Nothing is sent until the dialog's confirm. Each tap installs a fresh listener
                // on the shared dialog, replacing any earlier one.
                mPwDialog.mShowQuit("确定下架商品?", "取消", "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        mDataPresenter.loadDataPost(AddGoodsActivity.this, "https://shop.example/mobile.php?s=/Usertwo/apisellerShop", RequestParams.deUpdateGoods(UserInfo.getMmtoken(mContext), "xj", mSellerId, mDataBean.getId()), true);
                    }
                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.m_add_goods_image:
                showCamera();
                break;
            // This repeats the add checks, but the relist request carries only the token, "sj",
            // the seller id and the goods id, not the edited fields.
            case R.id.m_add_goods_sj:
                if (!Util.mIsEmpty(this, mAddGoodsName, "商品名称不能为空!")) {
                    return;
                }

                if (!Util.mIsEmpty(this, mAddGoodsPrice, "商品价格不能为空!")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mAddGoodsJj, "商品简介不能为空!")) {
                    return;
                }
                if (mImageFile == null) {
                    ToastUtil.toast(mContext, "请上传商品图片");
                    return;
                }
                if (Float.valueOf(Util.mGetText(mAddGoodsPrice)) < 0.01) {
                    ToastUtil.toast(mContext, "商品价格不能小于0.01");
                    return;
                }
                mDataPresenter.loadDataPost(this, "https://shop.example/mobile.php?s=/Usertwo/apisellerShop", RequestParams.deUpdateGoods(UserInfo.getMmtoken(mContext), "sj", mSellerId, mDataBean.getId()), true);
                break;
            case R.id.m_add_goods_update:
                if (!Util.mIsEmpty(this, mAddGoodsName, "商品名称不能为空!")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mAddGoodsPrice, "商品价格不能为空!")) {
                    return;
                }
                if (!Util.mIsEmpty(this, mAddGoodsJj, "商品简介不能为空!")) {
                    return;
                }
                if (mImageFile == null) {
                    ToastUtil.toast(mContext, "请上传商品图片");
                    return;
                }
                if (Float.valueOf(Util.mGetText(mAddGoodsPrice)) < 0.01) {
                    ToastUtil.toast(mContext, "商品价格不能小于0.01");
                    return;
                }
                // Edit reuses the add upload with "edit" and the existing goods id, so the edited
                // text and the current mImageFile are sent.
                manageGoodsHttp("edit", mDataBean.getId());
                break;
            case R.id.m_add_goods_delete:
                mPwDialog.mShowQuit("确定删除商品?", "取消", "确定");
                mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick() {
                        // Delete posts "sc" to the same endpoint. getData shows its message
                        // whenever TYPE is neither "1014" nor "1015".
                        mDataPresenter.loadDataPost(AddGoodsActivity.this, "https://shop.example/mobile.php?s=/Usertwo/apisellerShop", RequestParams.deUpdateGoods(UserInfo.getMmtoken(mContext), "sc", mSellerId, mDataBean.getId()), true);
                    }
                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    private PwDialog mPwDialog = null;
    /**
     * Last price text the watcher accepted. Rejected edits are rolled back to it.
     */
    private String mStr = "";

    /**
     * @param mTYPE
     * @param goodsId
     * 增加、编辑商品
     */
    private void manageGoodsHttp(final String mTYPE,String goodsId) {

        // Add and edit share this request. The callers pass "add" with an empty goods id, or
        // "edit" with the bean's id.
        OkHttpUtil mOkHttp = new OkHttpUtil(this, new IUpdateUI() {
            @Override
            public void success(String json) {
                // This callback runs on the request's thread, so PwDialog is shown on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only "1011", "1012" and "1013" produce a dialog. "1011" opens
                        // ManageGoodsActivity with the seller id, while the other two return
                        // RESULT_OK to the caller. Any other TYPE shows nothing after success.
                        if (TYPE.equals("1011")) {
                            mPwDialog.mHint("添加商品成功!");
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {
                                    Intent mIntent1=new Intent(mContext,ManageGoodsActivity.class);
                                    mIntent1.putExtra("id",mSellerId);
                                    startActivity(mIntent1);
                                    finish();
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        } else if (TYPE.equals("1012")) {
                            mPwDialog.mHint("添加商品成功!");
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
                        } else if (TYPE.equals("1013")) {
                            mPwDialog.mHint("修改商品成功!");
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
                        }
                    }
                });
            }

            @Override
            public void failCode(CodeMsgBean mCodeMsgBean) {
                ToastUtil.toast(mContext, mCodeMsgBean.getMsg());
            }

            @Override
            public void error(String mError) {
                ToastUtil.toast(mContext, mError);
            }
        });
        // Text fields and the token go in the form parameters, and mImageFile goes in as the file
        // part. The callers' checks ensure mImageFile is set before this runs.
        mOkHttp.postFile("https://shop.example/mobile.php?s=/Usertwo/apisellerShop", RequestParams.manageGoods(UserInfo.getMmtoken(mContext), mTYPE, mSellerId,goodsId, Util.mGetText(mAddGoodsName), Util.mGetText(mAddGoodsPrice), Util.mGetText(mAddGoodsJj)), RequestParams.manageGoodsImg(mImageFile), true);
    }

    //多选
    private ArrayList<String> mStringList = new ArrayList<>();
    /**
     * Caps the picker at one photo, so index 0 of mStringList is the whole selection.
     */
    private int maxImg = 1;
    private Context mContext = null;
    /**
     * Set by setText, by the Glide callback or by a photo pick. A submit is refused while it is
     * null.
     */
    private File mImageFile = null;

    /**
     * Passes the current picks so the picker shows them as selected. Request code 10 is matched in
     * onActivityResult.
     */
    private void showCamera() {
        PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(AddGoodsActivity.this);
        photoPickerIntent.setSelectModel(SelectModel.MULTI);
        photoPickerIntent.setShowCarema(true); // 是否显示拍照
        photoPickerIntent.setMaxTotal(maxImg); // 最多选择照片数量
        photoPickerIntent.setSelectedPaths(mStringList); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(photoPickerIntent, 10);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous image and mImageFile unchanged.
        if (resultCode == RESULT_OK) {
            ArrayList<String> images = null;
            switch (requestCode) {
                case 10:
                    // Code 10 reads "select_result" and code 20 reads "preview_result". Any other
                    // code leaves images null.
                    images = data.getStringArrayListExtra("select_result");
                    break;
                case 20:
                    images = data.getStringArrayListExtra("preview_result");
                    break;
            }
            // Clearing first keeps only the latest pick. The list is now non-empty, so the Glide
            // callback in setText no longer replaces mImageFile.
            mStringList.clear();
            mStringList.addAll(images);
            //相机上传文件大小处理
            mImageFile = ImageUtil.compressImage(Util.getImgBitmap(mStringList.get(0)));
            mAddGoodsImage.setImageBitmap(Util.getImgBitmap(mStringList.get(0)));
        }
    }


    @Override
    public void getData(String msg, String apiPath) {
        switch (apiPath) {
            case "https://shop.example/mobile.php?s=/Usertwo/apisellerShop":
                if (TYPE.equals("1014")) {
                    mPwDialog.mHint("下架商品成功");
                } else if (TYPE.equals("1015")) {
                    mPwDialog.mHint("上架商品成功");
                } else {
                    mPwDialog.mHint("删除商品成功");
                }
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
                break;
        }
    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String apiPath) {
        ToastUtil.toast(mContext, codeMsgBean.getMsg());
    }

    @Override
    public void error(String errMsg, String apiPath) {
        ToastUtil.toast(mContext, errMsg);
    }
}
