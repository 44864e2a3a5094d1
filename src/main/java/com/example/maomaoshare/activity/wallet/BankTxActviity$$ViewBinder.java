/*
 * Connects BankTxActviity to its layout: bind looks up ten views by id, casts each one to the type
 * of the matching field and stores it on the target. It then attaches click listeners to four more
 * views, and every one of them forwards to target.onClick, which tells them apart by view id.
 * unbind later sets the same ten fields back to null. The ids here must stay in step with the
 * activity's @Bind and @OnClick annotations and with the layout, since a missing id makes the
 * lookup fail during bind.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BankTxActviity$$ViewBinder<T extends BankTxActviity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when no view with this id exists under source; the quoted text
        // names the field in that error message.
        view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        // castView casts to the declared type of the field, so the view at this id must fit it:
        // TextView here, EditText for the amount and note fields, and LinearLayout for the root.
        target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_bank, "field 'mBankTxBank'");
        target.mBankTxBank = finder.castView(view, R.id.m_bank_tx_bank, "field 'mBankTxBank'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_name, "field 'mBankTxName'");
        target.mBankTxName = finder.castView(view, R.id.m_bank_tx_name, "field 'mBankTxName'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_account, "field 'mBankTxAccount'");
        target.mBankTxAccount = finder.castView(view, R.id.m_bank_tx_account, "field 'mBankTxAccount'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_ke_balance, "field 'mBankTxKeBalance'");
        target.mBankTxKeBalance = finder.castView(view, R.id.m_bank_tx_ke_balance, "field 'mBankTxKeBalance'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_address, "field 'mBankTxAddress'");
        target.mBankTxAddress = finder.castView(view, R.id.m_bank_tx_address, "field 'mBankTxAddress'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_money, "field 'mBankTxMoney'");
        target.mBankTxMoney = finder.castView(view, R.id.m_bank_tx_money, "field 'mBankTxMoney'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_dzmoney, "field 'mBankTxDzmoney'");
        target.mBankTxDzmoney = finder.castView(view, R.id.m_bank_tx_dzmoney, "field 'mBankTxDzmoney'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_beizhu, "field 'mBankTxBeizhu'");
        target.mBankTxBeizhu = finder.castView(view, R.id.m_bank_tx_beizhu, "field 'mBankTxBeizhu'");
        view = finder.findRequiredView(source, R.id.m_bank_tx_all_linear, "field 'mBankTxAllLinear'");
        target.mBankTxAllLinear = finder.castView(view, R.id.m_bank_tx_all_linear, "field 'mBankTxAllLinear'");
        // The four click lookups reuse the same local view and are not stored in fields, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // debounced, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_bank_tx_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_bank_tx_jl, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_bank_tx_csmr, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the ten fields set in bind; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mBankTxBank = null;
        target.mBankTxName = null;
        target.mBankTxAccount = null;
        target.mBankTxKeBalance = null;
        target.mBankTxAddress = null;
        target.mBankTxMoney = null;
        target.mBankTxDzmoney = null;
        target.mBankTxBeizhu = null;
        target.mBankTxAllLinear = null;
    }
}
