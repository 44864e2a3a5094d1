/*
 * Connects a MainFragement to the views of its inflated layout and sends their clicks to its
 * single onClick method. bind looks up each id inside the source with the Finder, casts the view
 * to the type of the matching field and stores it on the target. For every clickable id it also
 * attaches a debouncing listener that forwards the clicked view. unbind clears the eleven view
 * fields again; the target's fields are usable only between a bind call and the next unbind, while
 * the click listeners stay on the views because unbind does not detach them.
 */
package com.example.maomaoshare.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.loadimage.CircleImageView;

/**
 * The type parameter lets one binder serve MainFragement and its subclasses, since it only touches
 * fields and the onClick method declared on MainFragement.
 */
public class MainFragement$$ViewBinder<T extends MainFragement> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent from the
        // layout, so every id listed here must exist in the fragment's layout; none of them is
        // optional.
        view = finder.findRequiredView(source, R.id.m_main_relativelayout, "field 'mMainRelativelayout'");
        // castView checks the found view against the field type, so changing the widget in the
        // layout without changing the field type makes bind throw.
        target.mMainRelativelayout = finder.<RelativeLayout>castView(view, R.id.m_main_relativelayout, "field 'mMainRelativelayout'");
        view = finder.findRequiredView(source, R.id.m_main_name, "field 'mMainName'");
        target.mMainName = finder.<TextView>castView(view, R.id.m_main_name, "field 'mMainName'");
        view = finder.findRequiredView(source, R.id.m_main_xtbh, "field 'mMainXtbh'");
        target.mMainXtbh = finder.<TextView>castView(view, R.id.m_main_xtbh, "field 'mMainXtbh'");
        view = finder.findRequiredView(source, R.id.m_main_zs, "field 'mMainZs'");
        target.mMainZs = finder.<TextView>castView(view, R.id.m_main_zs, "field 'mMainZs'");
        view = finder.findRequiredView(source, R.id.m_main_mobile, "field 'mMainMobile'");
        target.mMainMobile = finder.<TextView>castView(view, R.id.m_main_mobile, "field 'mMainMobile'");
        view = finder.findRequiredView(source, R.id.m_main_username, "field 'mMainUsername'");
        target.mMainUsername = finder.<TextView>castView(view, R.id.m_main_username, "field 'mMainUsername'");
        // The header is the only view that is both stored in a field and given a click listener,
        // which is why its description names both the field and the method.
        view = finder.findRequiredView(source, R.id.m_main_header, "field 'mMainHeader' and method 'onClick'");
        target.mMainHeader = finder.<CircleImageView>castView(view, R.id.m_main_header, "field 'mMainHeader'");
        // DebouncingOnClickListener swallows repeat clicks that arrive before its posted re-enable
        // runs on the main thread, so a fast double tap on a bound view reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick, which tells views apart by getId, so a
                // new clickable id needs a case there as well as a listener here.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_all_linear, "field 'mMainAllLinear'");
        target.mMainAllLinear = finder.<RelativeLayout>castView(view, R.id.m_main_all_linear, "field 'mMainAllLinear'");
        view = finder.findRequiredView(source, R.id.m_main_t_layout, "field 'mMainTLayout'");
        target.mMainTLayout = finder.<RelativeLayout>castView(view, R.id.m_main_t_layout, "field 'mMainTLayout'");
        view = finder.findRequiredView(source, R.id.m_main_message_num, "field 'mMainMessageNum'");
        target.mMainMessageNum = finder.<TextView>castView(view, R.id.m_main_message_num, "field 'mMainMessageNum'");
        view = finder.findRequiredView(source, R.id.m_main_seller_img, "field 'mMainSellerImg'");
        target.mMainSellerImg = finder.<ImageView>castView(view, R.id.m_main_seller_img, "field 'mMainSellerImg'");
        // From here on the ids are bound only for clicks; no field holds these views, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.m_main_hsewm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_skewm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_fxewm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_gldhy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_fjdsj, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_dlsxx, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_qb, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_sz, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_znxx, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_gymm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_scan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_t_kong, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_t_scan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_gw, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_saosao, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_sjrz, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_main_xcsq, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls exactly the eleven fields set in bind so the fragment stops referencing the old view
     * tree; the click listeners remain attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mMainRelativelayout = null;
        target.mMainName = null;
        target.mMainXtbh = null;
        target.mMainZs = null;
        target.mMainMobile = null;
        target.mMainUsername = null;
        target.mMainHeader = null;
        target.mMainAllLinear = null;
        target.mMainTLayout = null;
        target.mMainMessageNum = null;
        target.mMainSellerImg = null;
    }
}
