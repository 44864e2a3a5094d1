/*
 * Binds RealSellerActivity's views and click handling from a Finder source. bind looks up each
 * required view by resource id and casts it into the matching field of the target. It gives every
 * clickable view a DebouncingOnClickListener that forwards to the target's single onClick method.
 * unbind clears the same fields afterwards. bind must run before the activity reads any of these
 * fields, and after unbind those fields read as null.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * The type bound lets the binder write the activity's package-visible view fields directly and
 * call its public onClick without reflection.
 */
public class RealSellerActivity$$ViewBinder<T extends RealSellerActivity> implements ButterKnife.ViewBinder<T> {


    /**
     * Every lookup goes through findRequiredView, so a layout without one of these ids makes
     * binding fail instead of leaving a field null. The description strings name the field and,
     * where present, the click method for that failure message.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the view that was looked up for both a field and a click listener, so the cast
        // field and the listener refer to the same instance.
        View view;
        target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mRealSellerJd = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_jd, "field 'mRealSellerJd'"), R.id.m_real_seller_jd, "field 'mRealSellerJd'");
        target.mRealSellerName = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_name, "field 'mRealSellerName'"), R.id.m_real_seller_name, "field 'mRealSellerName'");
        // Views that are both a field and a click target are found once, cast into the field, then
        // given a listener; the description mentions both uses so a missing id reports each of
        // them.
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_area, "field 'mRealSellerArea' and method 'onClick'");
        target.mRealSellerArea = finder.castView(view, R.id.m_real_seller_area, "field 'mRealSellerArea'");
        // The debouncing listener filters taps that arrive in quick succession, so one press does
        // not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All listeners forward to the same onClick, which tells the views apart by id, so
                // adding a clickable view here also needs a case there.
                target.onClick(p0);
            }
        });
        target.mRealSellerAddress = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_address, "field 'mRealSellerAddress'"), R.id.m_real_seller_address, "field 'mRealSellerAddress'");
        target.mRealSellerLatlng = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_latlng, "field 'mRealSellerLatlng'"), R.id.m_real_seller_latlng, "field 'mRealSellerLatlng'");
        target.mRealSellerYyzz = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_yyzz, "field 'mRealSellerYyzz'"), R.id.m_real_seller_yyzz, "field 'mRealSellerYyzz'");
        target.mRealSellerMobile = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_mobile, "field 'mRealSellerMobile'"), R.id.m_real_seller_mobile, "field 'mRealSellerMobile'");
        target.mRealSellerZj = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_zj, "field 'mRealSellerZj'"), R.id.m_real_seller_zj, "field 'mRealSellerZj'");
        target.mRealSellerYzm = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_yzm, "field 'mRealSellerYzm'"), R.id.m_real_seller_yzm, "field 'mRealSellerYzm'");
        target.mRealSellerYzmLayout = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_yzm_layout, "field 'mRealSellerYzmLayout'"), R.id.m_real_seller_yzm_layout, "field 'mRealSellerYzmLayout'");
        // The two image views share one handler; onClick uses their ids to decide which upload
        // slot the next picked image fills.
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_imgone, "field 'mRealSellerImgone' and method 'onClick'");
        target.mRealSellerImgone = finder.castView(view, R.id.m_real_seller_imgone, "field 'mRealSellerImgone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_imgtwo, "field 'mRealSellerImgtwo' and method 'onClick'");
        target.mRealSellerImgtwo = finder.castView(view, R.id.m_real_seller_imgtwo, "field 'mRealSellerImgtwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRealSellerBtnLayout = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_btn_layout, "field 'mRealSellerBtnLayout'"), R.id.m_real_seller_btn_layout, "field 'mRealSellerBtnLayout'");
        target.mRealSellerScrollview = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_scrollview, "field 'mRealSellerScrollview'"), R.id.m_real_seller_scrollview, "field 'mRealSellerScrollview'");
        // The verification-code button gets a field as well as a listener because the activity
        // later disables it and hands it to the countdown.
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_yzmbtn, "field 'mRealSellerYzmbtn' and method 'onClick'");
        target.mRealSellerYzmbtn = finder.castView(view, R.id.m_real_seller_yzmbtn, "field 'mRealSellerYzmbtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_btn, "field 'mRealSellerBtn' and method 'onClick'");
        target.mRealSellerBtn = finder.castView(view, R.id.m_real_seller_btn, "field 'mRealSellerBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_delete, "field 'mRealSellerDelete' and method 'onClick'");
        target.mRealSellerDelete = finder.castView(view, R.id.m_real_seller_delete, "field 'mRealSellerDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_update, "field 'mRealSellerUpdate' and method 'onClick'");
        target.mRealSellerUpdate = finder.castView(view, R.id.m_real_seller_update, "field 'mRealSellerUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRealSellerWebview = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_webview, "field 'mRealSellerWebview'"), R.id.m_real_seller_webview, "field 'mRealSellerWebview'");
        target.mRealSellerCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_checkbox, "field 'mRealSellerCheckbox'"), R.id.m_real_seller_checkbox, "field 'mRealSellerCheckbox'");
        target.mRealSellerAlllayout = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_alllayout, "field 'mRealSellerAlllayout'"), R.id.m_real_seller_alllayout, "field 'mRealSellerAlllayout'");
        target.mRealSellerWebViewLayout = finder.castView((View) finder.findRequiredView(source, R.id.m_real_seller_webview_layout, "field 'mRealSellerWebViewLayout'"), R.id.m_real_seller_webview_layout, "field 'mRealSellerWebViewLayout'");
        // The remaining four views only get listeners and no fields, so unbind has nothing to
        // clear for them.
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_latlng_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_webview_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This last view toggles the agreement panel and checkbox in onClick; it is bound only for
        // its click.
        view = (View) finder.findRequiredView(source, R.id.m_real_seller_xieyi_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    /**
     * Nulls exactly the 23 fields bind assigned, in the same order, so the target no longer holds
     * the views. The listeners set in bind stay attached to the views themselves.
     */
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mRealSellerJd = null;
        target.mRealSellerName = null;
        target.mRealSellerArea = null;
        target.mRealSellerAddress = null;
        target.mRealSellerLatlng = null;
        target.mRealSellerYyzz = null;
        target.mRealSellerMobile = null;
        target.mRealSellerZj = null;
        target.mRealSellerYzm = null;
        target.mRealSellerYzmLayout = null;
        target.mRealSellerImgone = null;
        target.mRealSellerImgtwo = null;
        target.mRealSellerBtnLayout = null;
        target.mRealSellerScrollview = null;
        target.mRealSellerYzmbtn = null;
        target.mRealSellerBtn = null;
        target.mRealSellerDelete = null;
        target.mRealSellerUpdate = null;
        target.mRealSellerWebview = null;
        target.mRealSellerCheckbox = null;
        target.mRealSellerAlllayout = null;
        target.mRealSellerWebViewLayout = null;
    }
}
