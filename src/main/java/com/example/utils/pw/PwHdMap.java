/*
 * Shows a cancelable picker of three map apps and reports which one the user chose. The
 * constructor lists two package names; isShow turns them into install flags, appends a fixed true
 * for the third option, and then calls show. show inflates the layout, shows a not-installed label
 * under each of the first two options whose flag is false, and wires option clicks to indices 0 to
 * 2. Choosing an uninstalled app shows a toast and skips the callback, and touching the outer
 * layout dismisses the dialog.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.utils.ToastUtil;
import com.example.utils.Util;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PwHdMap {
    private Activity mContext;
    public Dialog mDialog;
    public View mPwView;
    private OnItemClickListener mOnItemClick;

    private AutoLinearLayout mGaoDeLayout;
    private AutoLinearLayout mBaiDuLayout;
    private AutoLinearLayout mTenXunLayout;
    private TextView mGaodeText;
    private TextView mBaiduText;
    private AutoRelativeLayout mAutoRelativeLayout;

    /**
     * Package names checked in order; their positions are the indices passed to the callback.
     */
    private List<String> mMapName = new ArrayList<>();
    /**
     * Parallel to mMapName with one extra entry; index i is true when option i may be chosen.
     */
    private List<Boolean> mMapIsInstall = new ArrayList<>();
    public PwHdMap(Activity context) {
        this.mContext =context;
        mMapName.add("com.autonavi.minimap");//高德地图
        mMapName.add("com.baidu.BaiduMap");//百度
    }

    /**
     * Must run before show, because show and the click handler read indices 0–2 of mMapIsInstall.
     * The trailing true fills index 2. Each call rebuilds the three entries from scratch.
     */
    public void isShow(){
        mMapIsInstall.clear();
        for (int i = 0; i <mMapName.size() ; i++) {
            mMapIsInstall.add(Util.isInstallByRead(mMapName.get(i)));
        }
        mMapIsInstall.add(true);
        show();
    }

    public void show(){
        mDialog = new Dialog(mContext,R.style.dialog);
        mPwView = LayoutInflater.from(mContext).inflate(R.layout.pw_hd_map,null);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(true);
        mGaoDeLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_pw_hd_map_gaode);
        mBaiDuLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_pw_hd_map_baidu);
        mTenXunLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_pw_hd_map_tengxun);
        mGaodeText = (TextView) mPwView.findViewById(R.id.m_pw_hd_map_gaode_text);
        mBaiduText = (TextView) mPwView.findViewById(R.id.m_pw_hd_map_baidu_text);
        mAutoRelativeLayout = (AutoRelativeLayout) mPwView.findViewById(R.id.m_pw_hd_mapall_layout);
        // The outer layout acts as a backdrop, and a tap on it closes the dialog.
        mAutoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });

        mGaoDeLayout.setOnClickListener(new onClickListener(0));
        mBaiDuLayout.setOnClickListener(new onClickListener(1));
        mTenXunLayout.setOnClickListener(new onClickListener(2));
        // Shows a notice for each of the first two apps that is missing; the third option never
        // gets one.
        if (!mMapIsInstall.get(0)){
            mGaodeText.setVisibility(View.VISIBLE);
        }
        if (!mMapIsInstall.get(1)){
            mBaiduText.setVisibility(View.VISIBLE);
        }
        Util.setDialog(mDialog, mContext);
    }

    /**
     * Dismisses the dialog from the latest show call; show must have run first, since mDialog is
     * null before that.
     */
    public void cancle(){
        mDialog.dismiss();
    }
    /**
     * Each option gets its own instance holding its index. After a successful callback the dialog
     * stays open, and the caller closes it with cancle.
     */
    class onClickListener implements View.OnClickListener{
        int pos;
        public onClickListener(int pos) {
            this.pos = pos;
        }
        @Override
        public void onClick(View v) {
            if (!mMapIsInstall.get(pos)){
                ToastUtil.toast(mContext,"未安装此应用");
                return;
            }
            if (mOnItemClick!=null){
                mOnItemClick.onClick(pos);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * 0 高德 1 百度  2 腾讯
         */
        void onClick(int i);
    }

    public void setOnItemListener(OnItemClickListener onItemListener){
        this.mOnItemClick = onItemListener;
    }
}
