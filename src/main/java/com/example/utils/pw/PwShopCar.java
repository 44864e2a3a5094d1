/*
 * Shows the shopping cart as a bottom dialog listing the goods stored under type 0 in the goods
 * database, with plus and minus buttons on each row and delete and close actions. The constructor
 * builds the dialog and its list once, and show() reloads mGoodsBeanList from the database before
 * each display. The inner adapter reads mGoodsBeanList directly, so its rows draw whatever list
 * show() last assigned. Row buttons write the new count to the database and then notify the
 * registered OnPwShopCarListener, which also receives delete and close taps.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.utils.dbutils.dbgoods.GoodsBean;
import com.example.utils.dbutils.dbgoods.GoodsDataBaseInterface;
import com.example.utils.dbutils.dbgoods.OperateGoodsDataBase;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：购物车选择
 */

public class PwShopCar {

    private Activity mActivity;
    private Dialog mDialog;
    private View mView;
    private ListView mListView;
    private TextView mTextDelete;
    private AutoRelativeLayout mRelativeLayout;
    private AutoLinearLayout mAutoLinearLayout;
    /**
     * Instance returned by OperateGoodsDataBase.getInstance(). It loads the cart in show() and
     * saves counts from the row buttons.
     */
    private GoodsDataBaseInterface mGoodsDataBaseInterface = null;
    private OnPwShopCarListener mOnPwShopCarListener = null;
    /**
     * Starts empty, so the adapter reports zero rows until show() replaces it with the database
     * list.
     */
    private List<GoodsBean> mGoodsBeanList = new ArrayList<>();

    /**
     * The two count callbacks fire after the database write. onCloseClick fires just before the
     * dialog is dismissed.
     */
    public static interface OnPwShopCarListener {
        void onJiaClick();

        void onJianClick();

        void onClearClick();

        void onCloseClick();
    }

    /**
     * Set this before the user taps delete, the background area or a row button. Each of those
     * paths calls the listener without a null check.
     */
    public void setmOnPwShopCarListener(OnPwShopCarListener onPwShopCarListener) {
        this.mOnPwShopCarListener = onPwShopCarListener;
    }


    public PwShopCar(Activity activity) {
        this.mActivity = activity;
        mGoodsDataBaseInterface = OperateGoodsDataBase.getInstance();
        initView();
    }

    /**
     * Wires the dialog once: content view, click handlers, and an adapter over the shared list.
     * The window is pinned to the bottom at full width and content height, with 120 px of bottom
     * padding on its decor view.
     */
    private void initView() {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mView = LayoutInflater.from(mActivity).inflate(R.layout.pw_sc, null);
        mListView = (ListView) mView.findViewById(R.id.pw_sc_listview);
        mTextDelete = (TextView) mView.findViewById(R.id.pw_sc_delete);
        mRelativeLayout = (AutoRelativeLayout) mView.findViewById(R.id.pw_sc_alll);
        mAutoLinearLayout = (AutoLinearLayout) mView.findViewById(R.id.pw_sc_alllayout);
        mDialog.setContentView(mView);
        mTextDelete.setOnClickListener(clickListener);
        mRelativeLayout.setOnClickListener(clickListener);
        mListView.setAdapter(new PwShowCarAdapter());
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 120);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Delete forwards to onClearClick and leaves the dialog open. The pw_sc_alll area reports
     * onCloseClick first and then dismisses the dialog.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pw_sc_delete:
                    mOnPwShopCarListener.onClearClick();
                    break;
                case R.id.pw_sc_alll:
                    mOnPwShopCarListener.onCloseClick();
                    mDialog.dismiss();
                    break;
            }
        }
    };

    class PwShowCarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGoodsBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return mGoodsBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through the holder kept in its tag, or inflates item_pw_sc and
         * caches its views. Click listeners are set again on every call because the buttons of a
         * recycled row would otherwise still act on the position the row showed before.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            pwViewHolder pwViewHolder = null;
            if (convertView == null) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.item_pw_sc, null);
                pwViewHolder = new pwViewHolder();
                pwViewHolder.mImageViewJia = (ImageView) view.findViewById(R.id.m_item_pw_sc_jia);
                pwViewHolder.mImageViewJian = (ImageView) view.findViewById(R.id.m_item_pw_sc_jian);
                pwViewHolder.mTextNum = (TextView) view.findViewById(R.id.m_item_pw_sc_num);
                pwViewHolder.mTextPrice = (TextView) view.findViewById(R.id.m_item_pw_sc_price);
                pwViewHolder.mName = (TextView) view.findViewById(R.id.m_item_pw_sc_name);
                view.setTag(pwViewHolder);
            } else {
                view = convertView;
                pwViewHolder = (pwViewHolder) view.getTag();
            }
            setAll(pwViewHolder, position);
            final pwViewHolder finalPwViewHolder1 = pwViewHolder;
            pwViewHolder.mImageViewJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the count as a string, so goodsnum "3" is saved as "4". It is written
                    // under type 0, the same type show() loads. A goodsnum that is not an integer
                    // string throws NumberFormatException.
                    mGoodsDataBaseInterface.saveGoodsNumber(mActivity, 0, mGoodsBeanList.get(position).getId(), Integer.parseInt(mGoodsBeanList.get(position).getGoodsnum()) + 1 + "", mGoodsBeanList.get(position).getGoodsname(), "" + mGoodsBeanList.get(position).getGoodsprice());
                    mOnPwShopCarListener.onJiaClick();
                    // Refreshes this row's texts from mGoodsBeanList after the write and the
                    // callback.
                    setAll(finalPwViewHolder1, position);
                }
            });
            final pwViewHolder finalPwViewHolder = pwViewHolder;
            pwViewHolder.mImageViewJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same write as the other button, but goodsnum "3" is saved as "2".
                    mGoodsDataBaseInterface.saveGoodsNumber(mActivity, 0, mGoodsBeanList.get(position).getId(), Integer.parseInt(mGoodsBeanList.get(position).getGoodsnum()) - 1 + "", mGoodsBeanList.get(position).getGoodsname(), "" + mGoodsBeanList.get(position).getGoodsprice());
                    mOnPwShopCarListener.onJianClick();
                    setAll(finalPwViewHolder, position);
                }
            });
            return view;
        }
    }

    class pwViewHolder {
        public TextView mTextNum;
        public TextView mTextPrice;
        public TextView mName;
        public ImageView mImageViewJia;
        public ImageView mImageViewJian;
    }

    /**
     * Copies the count, name and price of the bean at position into the holder. The price gets a ￥
     * prefix, so 12.5 shows as ￥12.5.
     */
    private void setAll(pwViewHolder holder, int position) {
        holder.mTextNum.setText(mGoodsBeanList.get(position).getGoodsnum());
        holder.mTextPrice.setText("￥" + mGoodsBeanList.get(position).getGoodsprice());
        holder.mName.setText(mGoodsBeanList.get(position).getGoodsname());
    }

    /**
     * Reloads type 0 goods before showing, so rows drawn after this call reflect the database at
     * show time.
     */
    public void show() {
        mGoodsBeanList = mGoodsDataBaseInterface.getSecondGoodsTypeList(mActivity, 0);
        mDialog.show();
    }

    /**
     * Dismisses immediately without calling the listener, so unlike the close area no onCloseClick
     * is sent.
     */
    public void translateAnimOut() {
        mDialog.dismiss();
    }
}
