/*
 * Shows a bottom share sheet as a non-cancelable dialog and reports the option the user picked, as
 * an integer code, to a single OnClickListener. showPw() inflates a fresh dialog and view on each
 * call and attaches an entering animation. Every option, and also the cancel button, closes the
 * sheet through translateAnimOut(), which plays an exit animation and dismisses the dialog when it
 * ends. translateAnimOut() uses the mPwView and mDialog created in showPw(), so showPw() must run
 * first.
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
 * <p/>
 * Description:分享界面
 */
public class PwVideoShare {

    /**
     * Codes passed to OnClickListener.onClick to identify the chosen option; for example, the wx
     * entry reports 101.
     */
    public static int SHARE_WX = 101;
    public static int SHARE_WXPYQ = 102;
    public static int SHARE_QQ = 103;
    public static int SHARE_QQKJ = 104;
    public static int SHARE_SB = 105;
    public static int SHARE_JB = 106;
    public static int SHARE_BCBD = 107;

    /**
     * Optional. The click handler checks it for null, so the options still close the sheet when no
     * listener is set.
     */
    private OnClickListener mOnClick;
    private Dialog mDialog;
    private Activity mActivity;
    private View mPwView;
    private AutoLinearLayout mWxLayout, mWxPyqLayout, mQqLayout, mQqKjLayout, mJbLayout, mBcbdLayout;
    private Button mCancleBtn;

    public PwVideoShare(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Builds new views on every call, replacing mDialog and mPwView. setCancelable(false) stops
     * back presses and outside taps from closing the sheet, which leaves the buttons as the way
     * out.
     */
    public void showPw() {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.item_pw_videoshare, null);
        mWxLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pw_videoshare_wx);
        mWxPyqLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pw_videoshare_wxpyq);
        mQqLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pw_videoshare_qq);
        mQqKjLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pw_videoshare_qqkj);
        mCancleBtn = (Button) mPwView.findViewById(R.id.m_item_pw_videoshare_cancel);
        mJbLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pw_videoshare_jubao);
        mBcbdLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pw_videoshare_bcbd);

        mWxLayout.setOnClickListener(clickListener);
        mWxPyqLayout.setOnClickListener(clickListener);
        mQqLayout.setOnClickListener(clickListener);
        mQqKjLayout.setOnClickListener(clickListener);
        mCancleBtn.setOnClickListener(clickListener);
        mJbLayout.setOnClickListener(clickListener);
        mBcbdLayout.setOnClickListener(clickListener);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        // The entering animation is attached to the view rather than started, so it runs when the
        // view is next drawn.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.bottom_anim_in);
        mPwView.setAnimation(animation);
        Util.setDialog(mDialog, mActivity);
    }
    /**
     * Each option reports its code first and then animates out. Cancel animates out without
     * calling the listener.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.m_item_pw_videoshare_wx:
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_WX);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pw_videoshare_wxpyq:
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_WXPYQ);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pw_videoshare_qq:
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_QQ);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pw_videoshare_qqkj:
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_QQKJ);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pw_videoshare_jubao:
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_JB);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pw_videoshare_bcbd:
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_BCBD);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pw_videoshare_cancel:
                    translateAnimOut();
                    break;
            }
        }
    };

    /**
     * Replaces any previous listener. Passing null turns reporting off while the options keep
     * closing the sheet.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClick = onClickListener;
    }

    /**
     * Receives one of the SHARE_ codes chosen in the click handler.
     */
    public interface OnClickListener {
        void onClick(int flag);
    }

    /**
     * Keeps the dialog on screen until the exit animation finishes by dismissing it in
     * onAnimationEnd. Dismissing at once would cut the slide-out short.
     */
    private void translateAnimOut() {
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.bottom_anim_out);
        mPwView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
}
