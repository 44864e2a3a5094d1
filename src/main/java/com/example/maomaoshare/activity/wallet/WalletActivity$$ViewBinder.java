/*
 * Wires the wallet screen's layout to a WalletActivity. bind looks up eleven views by id, casts
 * each to its field's type and stores it in the activity's package-visible fields. It then
 * attaches a click listener to nineteen other views, and each listener forwards the click to the
 * single target.onClick(View) method, which tells them apart by view id. unbind nulls the eleven
 * fields but leaves the click listeners attached. The description string passed with each lookup
 * names the field or method it serves, so a failing lookup reports which binding broke.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * The bound T extends WalletActivity lets bind assign the activity's fields directly, so every
 * field named here must stay non-private and keep a type that castView can produce from the view
 * found.
 */
public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views; if any id is missing from the inflated
   * layout, findRequiredView throws and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup; each find and cast pair must use the same id, or
    // a field would receive a view of another id.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_wallet_account, "field 'mWalletAccount'");
    target.mWalletAccount = finder.castView(view, R.id.m_wallet_account, "field 'mWalletAccount'");
    // The field mWalletCoupon is filled from the m_wallet_kysr id; renaming either one means
    // changing the id, the field and the description string together.
    view = finder.findRequiredView(source, R.id.m_wallet_kysr, "field 'mWalletCoupon'");
    target.mWalletCoupon = finder.castView(view, R.id.m_wallet_kysr, "field 'mWalletCoupon'");
    view = finder.findRequiredView(source, R.id.m_wallet_share, "field 'mWalletShare'");
    target.mWalletShare = finder.castView(view, R.id.m_wallet_share, "field 'mWalletShare'");
    view = finder.findRequiredView(source, R.id.m_wallet_mmq, "field 'mWalletMmq'");
    target.mWalletMmq = finder.castView(view, R.id.m_wallet_mmq, "field 'mWalletMmq'");
    view = finder.findRequiredView(source, R.id.m_wallet_all_linear, "field 'mWalletAllLinear'");
    target.mWalletAllLinear = finder.castView(view, R.id.m_wallet_all_linear, "field 'mWalletAllLinear'");
    view = finder.findRequiredView(source, R.id.m_wallet_txtwo_linear, "field 'mWalletTxtwoLinear'");
    target.mWalletTxtwoLinear = finder.castView(view, R.id.m_wallet_txtwo_linear, "field 'mWalletTxtwoLinear'");
    view = finder.findRequiredView(source, R.id.m_wallet_tixian_img, "field 'mWalletTixianImg'");
    target.mWalletTixianImg = finder.castView(view, R.id.m_wallet_tixian_img, "field 'mWalletTixianImg'");
    view = finder.findRequiredView(source, R.id.m_wallet_fxbzj, "field 'mWalletFxbzj'");
    target.mWalletFxbzj = finder.castView(view, R.id.m_wallet_fxbzj, "field 'mWalletFxbzj'");
    view = finder.findRequiredView(source, R.id.m_wallet_bzjtixian_img, "field 'mWalletBzjtixianImg'");
    target.mWalletBzjtixianImg = finder.castView(view, R.id.m_wallet_bzjtixian_img, "field 'mWalletBzjtixianImg'");
    view = finder.findRequiredView(source, R.id.m_wallet_bzjtwo_linear, "field 'mWalletBzjtwoLinear'");
    target.mWalletBzjtwoLinear = finder.castView(view, R.id.m_wallet_bzjtwo_linear, "field 'mWalletBzjtwoLinear'");
    // From here on the views are only given click listeners and are not stored, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // The clicked view is passed through unchanged, so target.onClick can tell the nineteen
        // buttons apart only by v.getId().
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_chongzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_caiwu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_yinhangka, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_tixian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_account_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_kysr_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_wxtx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_yhktx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_tx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_zhjl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_share_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_gufen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_mmq_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_jifen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_zhcz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_hfcz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wallet_wdyhq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // This block covers m_wallet_fxbzj_linear; a new button needs both a block like this and a
    // matching case in WalletActivity.onClick, because a block here only forwards the click.
    view = finder.findRequiredView(source, R.id.m_wallet_fxbzj_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the stored fields are nulled; calling a method that uses one of them after unbind, such
   * as WalletActivity.setText, would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mWalletAccount = null;
    target.mWalletCoupon = null;
    target.mWalletShare = null;
    target.mWalletMmq = null;
    target.mWalletAllLinear = null;
    target.mWalletTxtwoLinear = null;
    target.mWalletTixianImg = null;
    target.mWalletFxbzj = null;
    target.mWalletBzjtixianImg = null;
    target.mWalletBzjtwoLinear = null;
  }
}
