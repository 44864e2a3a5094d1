/*
 * Connects VideoShortActivity's view fields and click handling to its inflated layout through
 * Butter Knife's ViewBinder contract. bind walks the layout ids in turn. For each id it looks up
 * the required view through the Finder, casts it to the field's declared type and stores it on the
 * target. For the twelve clickable ids it also attaches a debouncing listener that forwards the
 * click to the target's single onViewClicked method, which switches on the view id. unbind clears
 * the same fields, so bind must run before any bound field is used.
 */
package com.example.maomaoshare.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.video.CircleProgressView;
import com.netease.vcloud.video.render.NeteaseView;

/**
 * The bound fields on the activity must stay non-private and this class must stay in the same
 * package, because it assigns them directly. The type parameter T extends VideoShortActivity, so
 * subclasses of the activity can be bound the same way.
 */
public class VideoShortActivity$$ViewBinder<T extends VideoShortActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how views are looked up in source, so this body does not depend on what
   * kind of object source is. target is final so the anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused by every step. Each listener must be attached right
    // after its own lookup and before the next findRequiredView overwrites it.
    View view;
    // findRequiredView fails at once when the id is not in the layout, and the quoted description
    // names the field (and handler) in that error. A renamed or removed id therefore breaks at
    // bind time instead of leaving a null field for later.
    view = finder.findRequiredView(source, R.id.m_video_short_neteaseview, "field 'mVideoShortNeteaseview'");
    // castView converts the found view to the field's declared type, here NeteaseView. A layout
    // element of another type fails here, with the same description in the message.
    target.mVideoShortNeteaseview = finder.castView(view, R.id.m_video_short_neteaseview, "field 'mVideoShortNeteaseview'");
    view = finder.findRequiredView(source, R.id.m_video_short_play_neteaseview, "field 'mVideoShortPlayNeteaseview'");
    target.mVideoShortPlayNeteaseview = finder.castView(view, R.id.m_video_short_play_neteaseview, "field 'mVideoShortPlayNeteaseview'");
    view = finder.findRequiredView(source, R.id.m_video_short_close_btn, "field 'mVideoShortCloseBtn' and method 'onViewClicked'");
    target.mVideoShortCloseBtn = finder.castView(view, R.id.m_video_short_close_btn, "field 'mVideoShortCloseBtn'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid double taps do not call onViewClicked twice. p0 is the clicked view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener keeps a reference to the activity for as long as the view holds the
        // listener. unbind does not remove it.
        target.onViewClicked(p0);
      }
    });
    // This is the camera switch. onViewClicked ignores it when the capture controller has not been
    // created yet.
    view = finder.findRequiredView(source, R.id.m_video_short_switch_btn, "field 'mVideoShortSwitchBtn' and method 'onViewClicked'");
    target.mVideoShortSwitchBtn = finder.castView(view, R.id.m_video_short_switch_btn, "field 'mVideoShortSwitchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_filter_btn, "field 'mVideoShortFilterBtn' and method 'onViewClicked'");
    target.mVideoShortFilterBtn = finder.castView(view, R.id.m_video_short_filter_btn, "field 'mVideoShortFilterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_face_btn, "field 'mVideoShortFaceBtn' and method 'onViewClicked'");
    target.mVideoShortFaceBtn = finder.castView(view, R.id.m_video_short_face_btn, "field 'mVideoShortFaceBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers and display-only views get no listener. Only ids whose description
    // mentions onViewClicked are wired for clicks.
    view = finder.findRequiredView(source, R.id.m_video_short_top_layout, "field 'mVideoShortTopLayout'");
    target.mVideoShortTopLayout = finder.castView(view, R.id.m_video_short_top_layout, "field 'mVideoShortTopLayout'");
    view = finder.findRequiredView(source, R.id.m_video_short_face_recyclerview, "field 'mVideoShortFaceRecyclerview'");
    target.mVideoShortFaceRecyclerview = finder.castView(view, R.id.m_video_short_face_recyclerview, "field 'mVideoShortFaceRecyclerview'");
    view = finder.findRequiredView(source, R.id.m_video_short_counts_image, "field 'mVideoShortCountsImage'");
    target.mVideoShortCountsImage = finder.castView(view, R.id.m_video_short_counts_image, "field 'mVideoShortCountsImage'");
    // The start-recording button shares the common handler. onViewClicked decides from the
    // activity's state whether this is a first take or a retake.
    view = finder.findRequiredView(source, R.id.m_video_short_start_recoding_btn, "field 'mVideoShortStartRecodingBtn' and method 'onViewClicked'");
    target.mVideoShortStartRecodingBtn = finder.castView(view, R.id.m_video_short_start_recoding_btn, "field 'mVideoShortStartRecodingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_import_video_btn, "field 'mVideoShortImportVideoBtn' and method 'onViewClicked'");
    target.mVideoShortImportVideoBtn = finder.castView(view, R.id.m_video_short_import_video_btn, "field 'mVideoShortImportVideoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_previous_btn, "field 'mVideoShortPreviousBtn' and method 'onViewClicked'");
    target.mVideoShortPreviousBtn = finder.castView(view, R.id.m_video_short_previous_btn, "field 'mVideoShortPreviousBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_import_add_btn, "field 'mVideoShortImportAddBtn' and method 'onViewClicked'");
    target.mVideoShortImportAddBtn = finder.castView(view, R.id.m_video_short_import_add_btn, "field 'mVideoShortImportAddBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish button's click releases capture in onViewClicked, which leads into the
    // save-and-upload flow.
    view = finder.findRequiredView(source, R.id.m_video_short_finish_btn, "field 'mVideoShortFinishBtn' and method 'onViewClicked'");
    target.mVideoShortFinishBtn = finder.castView(view, R.id.m_video_short_finish_btn, "field 'mVideoShortFinishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_start_layout, "field 'mVideoShortStartLayout'");
    target.mVideoShortStartLayout = finder.castView(view, R.id.m_video_short_start_layout, "field 'mVideoShortStartLayout'");
    view = finder.findRequiredView(source, R.id.m_video_short_progress_view, "field 'mVideoShortProgressView'");
    target.mVideoShortProgressView = finder.castView(view, R.id.m_video_short_progress_view, "field 'mVideoShortProgressView'");
    view = finder.findRequiredView(source, R.id.m_video_short_recording_layout, "field 'mVideoShortRecordingLayout'");
    target.mVideoShortRecordingLayout = finder.castView(view, R.id.m_video_short_recording_layout, "field 'mVideoShortRecordingLayout'");
    view = finder.findRequiredView(source, R.id.m_video_short_filter_group, "field 'mVideoShortFilterGroup'");
    target.mVideoShortFilterGroup = finder.castView(view, R.id.m_video_short_filter_group, "field 'mVideoShortFilterGroup'");
    // The filter layout is itself clickable as well as the filter button, so tapping it reaches
    // onViewClicked and toggles its visibility.
    view = finder.findRequiredView(source, R.id.m_video_short_filter_layout, "field 'mVideoShortFilterLayout' and method 'onViewClicked'");
    target.mVideoShortFilterLayout = finder.castView(view, R.id.m_video_short_filter_layout, "field 'mVideoShortFilterLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_mode, "field 'mVideoShortMode'");
    target.mVideoShortMode = finder.castView(view, R.id.m_video_short_mode, "field 'mVideoShortMode'");
    view = finder.findRequiredView(source, R.id.m_video_short_counts, "field 'mVideoShortCounts'");
    target.mVideoShortCounts = finder.castView(view, R.id.m_video_short_counts, "field 'mVideoShortCounts'");
    view = finder.findRequiredView(source, R.id.m_video_short_time, "field 'mVideoShortTime'");
    target.mVideoShortTime = finder.castView(view, R.id.m_video_short_time, "field 'mVideoShortTime'");
    // The settings summary layout is clickable and opens the parameter selection panel.
    view = finder.findRequiredView(source, R.id.m_video_short_param_layout, "field 'mVideoShortParamLayout' and method 'onViewClicked'");
    target.mVideoShortParamLayout = finder.castView(view, R.id.m_video_short_param_layout, "field 'mVideoShortParamLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their groups get no click listener here. The activity attaches
    // checked-change listeners to the three groups itself in setListener.
    view = finder.findRequiredView(source, R.id.m_video_short_sd_btn, "field 'mVideoShortSdBtn'");
    target.mVideoShortSdBtn = finder.castView(view, R.id.m_video_short_sd_btn, "field 'mVideoShortSdBtn'");
    view = finder.findRequiredView(source, R.id.m_video_short_hd_btn, "field 'mVideoShortHdBtn'");
    target.mVideoShortHdBtn = finder.castView(view, R.id.m_video_short_hd_btn, "field 'mVideoShortHdBtn'");
    view = finder.findRequiredView(source, R.id.m_video_short_clarity_radio_group, "field 'mVideoShortClarityRadioGroup'");
    target.mVideoShortClarityRadioGroup = finder.castView(view, R.id.m_video_short_clarity_radio_group, "field 'mVideoShortClarityRadioGroup'");
    view = finder.findRequiredView(source, R.id.m_video_short_one_count_btn, "field 'mVideoShortOneCountBtn'");
    target.mVideoShortOneCountBtn = finder.castView(view, R.id.m_video_short_one_count_btn, "field 'mVideoShortOneCountBtn'");
    view = finder.findRequiredView(source, R.id.m_video_short_two_count_btn, "field 'mVideoShortTwoCountBtn'");
    target.mVideoShortTwoCountBtn = finder.castView(view, R.id.m_video_short_two_count_btn, "field 'mVideoShortTwoCountBtn'");
    view = finder.findRequiredView(source, R.id.m_video_short_three_count_btn, "field 'mVideoShortThreeCountBtn'");
    target.mVideoShortThreeCountBtn = finder.castView(view, R.id.m_video_short_three_count_btn, "field 'mVideoShortThreeCountBtn'");
    view = finder.findRequiredView(source, R.id.m_video_short_counts_radio_group, "field 'mVideoShortCountsRadioGroup'");
    target.mVideoShortCountsRadioGroup = finder.castView(view, R.id.m_video_short_counts_radio_group, "field 'mVideoShortCountsRadioGroup'");
    view = finder.findRequiredView(source, R.id.m_video_short_first_time, "field 'mVideoShortFirstTime'");
    target.mVideoShortFirstTime = finder.castView(view, R.id.m_video_short_first_time, "field 'mVideoShortFirstTime'");
    view = finder.findRequiredView(source, R.id.m_video_short_second_time, "field 'mVideoShortSecondTime'");
    target.mVideoShortSecondTime = finder.castView(view, R.id.m_video_short_second_time, "field 'mVideoShortSecondTime'");
    view = finder.findRequiredView(source, R.id.m_video_short_third_time, "field 'mVideoShortThirdTime'");
    target.mVideoShortThirdTime = finder.castView(view, R.id.m_video_short_third_time, "field 'mVideoShortThirdTime'");
    view = finder.findRequiredView(source, R.id.m_video_short_time_radio_group, "field 'mVideoShortTimeRadioGroup'");
    target.mVideoShortTimeRadioGroup = finder.castView(view, R.id.m_video_short_time_radio_group, "field 'mVideoShortTimeRadioGroup'");
    // The parameter wrapper is clickable so that tapping it reaches onViewClicked, which applies
    // the chosen settings and hides the panel.
    view = finder.findRequiredView(source, R.id.m_video_short_param_wrapper_layout, "field 'mVideoShortParamWrapperLayout' and method 'onViewClicked'");
    target.mVideoShortParamWrapperLayout = finder.castView(view, R.id.m_video_short_param_wrapper_layout, "field 'mVideoShortParamWrapperLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This root layout is what the activity's getRootView returns.
    view = finder.findRequiredView(source, R.id.m_video_short_all_layout, "field 'mVideoShortAllLayout'");
    target.mVideoShortAllLayout = finder.castView(view, R.id.m_video_short_all_layout, "field 'mVideoShortAllLayout'");
    // This is the last lookup. If any earlier lookup throws, the fields after it stay unset and
    // the target is only partly bound.
    view = finder.findRequiredView(source, R.id.m_video_short_circleprogressview, "field 'mVideoShortCircleprogressview'");
    target.mVideoShortCircleprogressview = finder.castView(view, R.id.m_video_short_circleprogressview, "field 'mVideoShortCircleprogressview'");
  }

  /**
   * Nulls each of the 37 fields that bind assigns, in the same order, so the activity no longer
   * holds the views. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mVideoShortNeteaseview = null;
    target.mVideoShortPlayNeteaseview = null;
    target.mVideoShortCloseBtn = null;
    target.mVideoShortSwitchBtn = null;
    target.mVideoShortFilterBtn = null;
    target.mVideoShortFaceBtn = null;
    target.mVideoShortTopLayout = null;
    target.mVideoShortFaceRecyclerview = null;
    target.mVideoShortCountsImage = null;
    target.mVideoShortStartRecodingBtn = null;
    target.mVideoShortImportVideoBtn = null;
    target.mVideoShortPreviousBtn = null;
    target.mVideoShortImportAddBtn = null;
    target.mVideoShortFinishBtn = null;
    target.mVideoShortStartLayout = null;
    target.mVideoShortProgressView = null;
    target.mVideoShortRecordingLayout = null;
    target.mVideoShortFilterGroup = null;
    target.mVideoShortFilterLayout = null;
    target.mVideoShortMode = null;
    target.mVideoShortCounts = null;
    target.mVideoShortTime = null;
    target.mVideoShortParamLayout = null;
    target.mVideoShortSdBtn = null;
    target.mVideoShortHdBtn = null;
    target.mVideoShortClarityRadioGroup = null;
    target.mVideoShortOneCountBtn = null;
    target.mVideoShortTwoCountBtn = null;
    target.mVideoShortThreeCountBtn = null;
    target.mVideoShortCountsRadioGroup = null;
    target.mVideoShortFirstTime = null;
    target.mVideoShortSecondTime = null;
    target.mVideoShortThirdTime = null;
    target.mVideoShortTimeRadioGroup = null;
    target.mVideoShortParamWrapperLayout = null;
    target.mVideoShortAllLayout = null;
    target.mVideoShortCircleprogressview = null;
  }
}
