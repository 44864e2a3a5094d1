/*
 * Binds the withdrawal screen's views and click handlers onto a WxtxActivity instance. bind looks
 * up each required view in source by resource id, casts it to the field's declared type and stores
 * it on the target. It also gives three clickable views a listener that forwards to
 * target.onClick. unbind later clears the stored view fields.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * Describe: 微信提现
 *****************************************************************
 */
public class WxtxActivity$$ViewBinder<T extends WxtxActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field or method when the id is absent
     * from source. castView fails the same way when the view is not of the expected type, so a
     * layout missing any of these ids cannot be bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_actionbar_title, "field \'mActionbarTitle\'");
        target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field \'mActionbarTitle\'");
        view = finder.findRequiredView(source, R.id.m_wxtx_balance, "field \'mWxtxBalance\'");
        target.mWxtxBalance = (TextView) finder.castView(view, R.id.m_wxtx_balance, "field \'mWxtxBalance\'");
        view = finder.findRequiredView(source, R.id.m_wxtx_ke_balance, "field \'mWxtxKeBalance\'");
        target.mWxtxKeBalance = (TextView) finder.castView(view, R.id.m_wxtx_ke_balance, "field \'mWxtxKeBalance\'");
        view = finder.findRequiredView(source, R.id.m_wxtx_sj_money, "field \'mWxtxSjMoney\'");
        target.mWxtxSjMoney = (TextView) finder.castView(view, R.id.m_wxtx_sj_money, "field \'mWxtxSjMoney\'");
        view = finder.findRequiredView(source, R.id.m_wxtx_money, "field \'mWxtxMoney\'");
        target.mWxtxMoney = (EditText) finder.castView(view, R.id.m_wxtx_money, "field \'mWxtxMoney\'");
        view = finder.findRequiredView(source, R.id.m_wxtx_beizhu, "field \'mWxtxBeizhu\'");
        target.mWxtxBeizhu = (EditText) finder.castView(view, R.id.m_wxtx_beizhu, "field \'mWxtxBeizhu\'");
        view = finder.findRequiredView(source, R.id.m_wxtx_all_linear, "field \'mWxtxAllLinear\'");
        target.mWxtxAllLinear = (LinearLayout) finder.castView(view, R.id.m_wxtx_all_linear, "field \'mWxtxAllLinear\'");
        view = finder.findRequiredView(source, R.id.m_wxtx_all_scroll, "field \'mScrollView\'");
        target.mScrollView = (ScrollView) finder.castView(view, R.id.m_wxtx_all_scroll, "field \'mScrollView\'");
        // The back, submit and record views get no field, only a listener. Each listener passes
        // the clicked view to target.onClick, which picks its action by view id.
        // DebouncingOnClickListener suppresses taps that arrive in quick succession, so a rapid
        // double tap on submit does not run onClick twice in a row.
        view = finder.findRequiredView(source, R.id.m_actionbar_back, "method \'onClick\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_wxtx_submit, "method \'onClick\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_wxtx_tx_jl, "method \'onClick\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the eight view fields are set to null here; the click listeners added in bind stay
     * attached to their views. After unbind the target must not read any of these fields.
     */
    @Override
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mWxtxBalance = null;
        target.mWxtxKeBalance = null;
        target.mWxtxSjMoney = null;
        target.mWxtxMoney = null;
        target.mWxtxBeizhu = null;
        target.mWxtxAllLinear = null;
        target.mScrollView = null;
    }
}
