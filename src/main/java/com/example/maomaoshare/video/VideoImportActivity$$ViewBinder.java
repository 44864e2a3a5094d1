/*
 * Binds and releases the activity's root layout field for ButterKnife: bind looks up the view with
 * id m_activity_video_import_all in the given source, requires it to exist and casts it into
 * mActivityVideoImportAll, and unbind sets that field back to null.
 */
package com.example.maomaoshare.video;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class VideoImportActivity$$ViewBinder<T extends VideoImportActivity> implements ButterKnife.ViewBinder<T> { 
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
    View view;
    view = finder.findRequiredView(source, R.id.m_activity_video_import_all, "field 'mActivityVideoImportAll'");
    target.mActivityVideoImportAll = (RelativeLayout) finder.castView(view, R.id.m_activity_video_import_all, "field 'mActivityVideoImportAll'");
  }

  @Override public void unbind(T target) { 
    target.mActivityVideoImportAll = null;
  } 
}
