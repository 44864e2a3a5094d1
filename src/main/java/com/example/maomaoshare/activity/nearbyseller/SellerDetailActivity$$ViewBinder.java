/*
 * Attaches each view of the seller-detail layout to its field on the activity and routes the
 * layout's clickable views to that activity's single onClick, which tells them apart by view id.
 * bind looks up every view by id in the source and casts it to its field's type. For clickable
 * views it also installs a debouncing listener that forwards to target.onClick. unbind clears the
 * same fields so the activity stops holding the views; click-only views have no field to clear.
 * bind must run after the layout is in place and before any field is read.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;

/**
 * Binder typed to SellerDetailActivity or a subclass, so it can assign the package-visible view
 * fields directly. It holds no state of its own; everything it finds is stored on the target.
 */
public class SellerDetailActivity$$ViewBinder<T extends com.example.maomaoshare.activity.nearbyseller.SellerDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view that needs both a field and a click listener, so the view is
        // found once and then used for both jobs; it is reused for each such view.
        View view;
        view = finder.findRequiredView(source, R.id.m_sdetail_background, "field 'mSdetailBackground' and method 'onClick'");
        target.mSdetailBackground = finder.castView(view, R.id.m_sdetail_background, "field 'mSdetailBackground'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a double tap on the background starts the image screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back arrow follows the same find, cast and listen steps as the background; every
        // clickable view forwards to the same target.onClick.
        view = finder.findRequiredView(source, R.id.m_sdetail_back, "field 'mSdetailBack' and method 'onClick'");
        target.mSdetailBack = finder.castView(view, R.id.m_sdetail_back, "field 'mSdetailBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in a single expression, with no
        // listener attached.
        target.mSdetailNumphoto = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_numphoto, "field 'mSdetailNumphoto'"), R.id.m_sdetail_numphoto, "field 'mSdetailNumphoto'");
        target.mSdetailName = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_name, "field 'mSdetailName'"), R.id.m_sdetail_name, "field 'mSdetailName'");
        target.mSdetailAddressText = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_address_text, "field 'mSdetailAddressText'"), R.id.m_sdetail_address_text, "field 'mSdetailAddressText'");
        target.mLoadMoreScrollView = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_scroll, "field 'mLoadMoreScrollView'"), R.id.m_sdetail_scroll, "field 'mLoadMoreScrollView'");
        target.mSdetailAllphoto = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_allphoto, "field 'mSdetailAllphoto'"), R.id.m_sdetail_allphoto, "field 'mSdetailAllphoto'");
        // The address row is a LinearLayout in the field, but the listener goes on the same view
        // object, so a tap anywhere in the row reaches onClick.
        view = finder.findRequiredView(source, R.id.m_sdetail_address, "field 'mSdetailAddress' and method 'onClick'");
        target.mSdetailAddress = finder.castView(view, R.id.m_sdetail_address, "field 'mSdetailAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMyListView = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_listview, "field 'mMyListView'"), R.id.m_sdetail_listview, "field 'mMyListView'");
        target.mSdetailTitleLayout = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_title_layout, "field 'mSdetailTitleLayout'"), R.id.m_sdetail_title_layout, "field 'mSdetailTitleLayout'");
        target.mSdetailTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_title, "field 'mSdetailTitle'"), R.id.m_sdetail_title, "field 'mSdetailTitle'");
        target.mAllRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_alllayoutt, "field 'mAllRelativeLayout'"), R.id.m_sdetail_alllayoutt, "field 'mAllRelativeLayout'");
        target.mSdetailLinearlayout = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_linearlayout, "field 'mSdetailLinearlayout'"), R.id.m_sdetail_linearlayout, "field 'mSdetailLinearlayout'");
        // The cart-icon layout gets both a field and a click listener; the field also serves as
        // the end point of the add-to-cart flight animation in the activity.
        view = finder.findRequiredView(source, R.id.m_sdetail_car_lay, "field 'mCarLay' and method 'onClick'");
        target.mCarLay = finder.castView(view, R.id.m_sdetail_car_lay, "field 'mCarLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_sdetail_phone, "field 'mSdetailPhone' and method 'onClick'");
        target.mSdetailPhone = finder.castView(view, R.id.m_sdetail_phone, "field 'mSdetailPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSdetailCar = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_car, "field 'mSdetailCar'"), R.id.m_sdetail_car, "field 'mSdetailCar'");
        target.mSdetailNum = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_num, "field 'mSdetailNum'"), R.id.m_sdetail_num, "field 'mSdetailNum'");
        target.mSdetailAllprice = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_allprice, "field 'mSdetailAllprice'"), R.id.m_sdetail_allprice, "field 'mSdetailAllprice'");
        target.mSdetailBottomLayout = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_bottom_layout, "field 'mSdetailBottomLayout'"), R.id.m_sdetail_bottom_layout, "field 'mSdetailBottomLayout'");
        target.mSdetailCarListview = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_car_listview, "field 'mSdetailCarListview'"), R.id.m_sdetail_car_listview, "field 'mSdetailCarListview'");
        target.mSdetailCarLayout = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_car_layout, "field 'mSdetailCarLayout'"), R.id.m_sdetail_car_layout, "field 'mSdetailCarLayout'");
        target.mSdetailHeader = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_header, "field 'mSdetailHeader'"), R.id.m_sdetail_header, "field 'mSdetailHeader'");
        target.mSdetailNname = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_nname, "field 'mSdetailNname'"), R.id.m_sdetail_nname, "field 'mSdetailNname'");
        target.mSdetailNumber = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_number, "field 'mSdetailNumber'"), R.id.m_sdetail_number, "field 'mSdetailNumber'");
        target.mSdetailTime = finder.castView((View) finder.findRequiredView(source, R.id.m_sdetail_time, "field 'mSdetailTime'"), R.id.m_sdetail_time, "field 'mSdetailTime'");
        // From here on, views are bound for clicks only: the checkout, close-cart, clear-cart,
        // owner-info, chat and pay controls have no matching field, so only their listeners are
        // installed.
        view = finder.findRequiredView(source, R.id.m_sdetail_jiesuan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_sdetail_car_kong, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_sdetail_car_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_sdetail_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_sdetail_chat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_sdetail_pay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    /**
     * Clears the 25 fields that bind filled, in the same order. The click listeners stay on the
     * views, which are released along with the layout.
     */
    @Override
    public void unbind(T target) {
        target.mSdetailBackground = null;
        target.mSdetailBack = null;
        target.mSdetailNumphoto = null;
        target.mSdetailName = null;
        target.mSdetailAddressText = null;
        target.mLoadMoreScrollView = null;
        target.mSdetailAllphoto = null;
        target.mSdetailAddress = null;
        target.mMyListView = null;
        target.mSdetailTitleLayout = null;
        target.mSdetailTitle = null;
        target.mAllRelativeLayout = null;
        target.mSdetailLinearlayout = null;
        target.mCarLay = null;
        target.mSdetailPhone = null;
        target.mSdetailCar = null;
        target.mSdetailNum = null;
        target.mSdetailAllprice = null;
        target.mSdetailBottomLayout = null;
        target.mSdetailCarListview = null;
        target.mSdetailCarLayout = null;
        target.mSdetailHeader = null;
        target.mSdetailNname = null;
        target.mSdetailNumber = null;
        target.mSdetailTime = null;
    }
}
