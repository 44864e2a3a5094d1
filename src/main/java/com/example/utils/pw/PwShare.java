/*
 * Presents a bottom share sheet with four target options, an optional extra button and a cancel
 * button, all handled by one click listener. Each showPw call inflates a fresh layout into a new
 * Dialog, plays an enter animation, and replaces mDialog and mPwView, which the exit path later
 * uses. A tap on a target reports its SHARE_ code to the registered OnClickListener and then plays
 * the exit animation; the dialog is dismissed only once that animation ends. Cancel skips the
 * callback. Back and outside touches are ignored, so these buttons are the only way to close the
 * sheet.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.example.maomaoshare.R;
import com.example.utils.Util;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Share dialog
 */
public class PwShare {
    private Activity mActivity;
    /**
     * The inflated sheet; translateAnimOut animates this view, so it must belong to the dialog
     * held in mDialog.
     */
    private View mPwView;

    //微信
    private AutoLinearLayout mWxLayout;
    //微信朋友圈
    private AutoLinearLayout mWxPyqLayout;
    //QQ分享
    private AutoLinearLayout mQqLayout;
    //QQ空间分享
    private AutoLinearLayout mQqKjLayout;
    //取消
    private Button mCancleBtn;
    //说杯
    private Button mSbBtn;

    /**
     * Read at click time; when null, taps only close the sheet.
     */
    private OnClickListener mOnClick;



    public void setOnClickListener(OnClickListener onClickLisitener){
        this.mOnClick = onClickLisitener;
    }
    /**
     * Codes passed to OnClickListener.onClick, one per option; cancel has no code.
     */
    public static int SHARE_WX = 101;
    public static int SHARE_WXPYQ= 102;
    public static int SHARE_QQ = 103;
    public static int SHARE_QQKJ = 104;
    public static int SHARE_SB = 105;
    public interface OnClickListener{
        /**
         * 101 微信 102 微信朋友圈  103 QQ  104 QQ空间  105 说杯
         * @param i 分享类型
         */
        void onClick(int i);

    }

    private Dialog mDialog;

    public PwShare(Activity context) {
        this.mActivity = context;
    }

    /**
     * Always shows the extra button; use showPw(false) or setHidden to drop it.
     */
    public void showPw(){
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.item_pwshare,null);
        mWxLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_wx);
        mWxPyqLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_wxpyq);
        mQqLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_qq);
        mQqKjLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_qqkj);
        mCancleBtn = (Button) mPwView.findViewById(R.id.m_item_pwshare_cancel);
        mSbBtn = (Button) mPwView.findViewById(R.id.m_item_pwshare_sb);
        mWxLayout.setOnClickListener(clickListener);
        mWxPyqLayout.setOnClickListener(clickListener);
        mQqLayout.setOnClickListener(clickListener);
        mQqKjLayout.setOnClickListener(clickListener);
        mCancleBtn.setOnClickListener(clickListener);
        mSbBtn.setOnClickListener(clickListener);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        // setAnimation attaches the enter animation so that it runs when the view is drawn, rather
        // than starting it right away.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.bottom_anim_in);
        mPwView.setAnimation(animation);
        Util.setDialog(mDialog,mActivity);
    }

    /**
     * Only valid after showPw, since mSbBtn is assigned there; the next showPw inflates a new
     * button, which is visible again.
     */
    public void setHidden(){
        mSbBtn.setVisibility(View.GONE);
    }

    /**
     * Same as showPw() except that isScreen false hides the extra button with GONE, which also
     * frees its layout space. For example, showPw(false) offers four targets plus cancel.
     */
    public void showPw(boolean isScreen){
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.item_pwshare,null);
        mWxLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_wx);
        mWxPyqLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_wxpyq);
        mQqLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_qq);
        mQqKjLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_qqkj);
        mCancleBtn = (Button) mPwView.findViewById(R.id.m_item_pwshare_cancel);
        mSbBtn = (Button) mPwView.findViewById(R.id.m_item_pwshare_sb);
        if (!isScreen){
            mSbBtn.setVisibility(View.GONE);
        }
        mWxLayout.setOnClickListener(clickListener);
        mWxPyqLayout.setOnClickListener(clickListener);
        mQqLayout.setOnClickListener(clickListener);
        mQqKjLayout.setOnClickListener(clickListener);
        mCancleBtn.setOnClickListener(clickListener);
        mSbBtn.setOnClickListener(clickListener);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.bottom_anim_in);
        mPwView.setAnimation(animation);
        Util.setDialog(mDialog,mActivity);
    }

    /**
     * Every reporting branch calls back before starting the exit animation, so the listener runs
     * while the sheet is still on screen.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.m_item_pwshare_wx:
                    if (mOnClick!=null){
                        mOnClick.onClick(SHARE_WX);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_wxpyq:
                    if (mOnClick!=null){
                        mOnClick.onClick(SHARE_WXPYQ);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_qq:
                    if (mOnClick!=null){
                        mOnClick.onClick(SHARE_QQ);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_qqkj:
                    if (mOnClick!=null){
                        mOnClick.onClick(SHARE_QQKJ);
                    }
                    translateAnimOut();
                    break;
                // Cancel closes the sheet without notifying the listener.
                case R.id.m_item_pwshare_cancel:
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_sb:
                    if(mOnClick!=null){
                        mOnClick.onClick(SHARE_SB);
                    }
                    translateAnimOut();
                    break;
            }
        }
    };

    /**
     * Dismissal waits for onAnimationEnd so the slide-out is seen; the dialog stays open for the
     * length of the animation.
     */
    private void translateAnimOut(){
        Animation animation = AnimationUtils.loadAnimation(mActivity,R.anim.bottom_anim_out);
        mPwView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses whatever mDialog holds when the animation finishes, which is the
                // latest sheet shown.
                mDialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
