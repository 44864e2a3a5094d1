/*
 * Wires the register screen's views to their RegisterActivity fields and routes its clicks to the
 * activity's onClick. bind looks up each view by id in the source, casts it into the matching
 * field and attaches debounced listeners to the back, get-code and submit views. unbind later
 * clears the six view fields.
 */
package com.example.maomaoshare.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast or listener must come right after its own
    // findRequiredView.
    View view;
    // The quoted description is what ButterKnife puts in its error if the id is missing or the
    // cast fails, so a required view absent from the layout stops binding.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_register_edittext, "field 'mRegisterEdittext'");
    target.mRegisterEdittext = finder.castView(view, R.id.m_register_edittext, "field 'mRegisterEdittext'");
    view = finder.findRequiredView(source, R.id.m_register_yzm, "field 'mRegisterYzm'");
    target.mRegisterYzm = finder.castView(view, R.id.m_register_yzm, "field 'mRegisterYzm'");
    // The get-code button is both stored in a field and given a click listener, so its description
    // names both uses.
    view = finder.findRequiredView(source, R.id.m_register_getyzm, "field 'mRegisterGetyzm' and method 'onClick'");
    target.mRegisterGetyzm = finder.castView(view, R.id.m_register_getyzm, "field 'mRegisterGetyzm'");
    // DebouncingOnClickListener ignores a further click arriving while one is still being handled,
    // so fast double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_register_pass, "field 'mRegisterPass'");
    target.mRegisterPass = finder.castView(view, R.id.m_register_pass, "field 'mRegisterPass'");
    view = finder.findRequiredView(source, R.id.m_register_all_linear, "field 'mRegisterAllLinear'");
    target.mRegisterAllLinear = finder.castView(view, R.id.m_register_all_linear, "field 'mRegisterAllLinear'");
    // The back view is looked up only to attach a listener and is never kept in a field.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_register_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the six fields are set to null here; the click listeners attached in bind stay on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mRegisterEdittext = null;
    target.mRegisterYzm = null;
    target.mRegisterGetyzm = null;
    target.mRegisterPass = null;
    target.mRegisterAllLinear = null;
  }
}
