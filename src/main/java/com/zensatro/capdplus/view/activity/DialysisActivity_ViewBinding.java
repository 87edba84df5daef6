/*
 * Fills DialysisActivity's fields from its layout and routes clicks to four handlers:
 * sugarCaSelect, flowTimeOnclick, tagOnclick for six tag views, and saveDialysisDataClik for three
 * buttons. The six tag views are both click targets and members of tagBgTvList. unbind clears the
 * fields, then detaches every listener, and throws if it is called again.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;

public class DialysisActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private DialysisActivity target;

  /**
   * This and the View fields below are kept only so unbind can remove their click listeners. None
   * of them is copied into the activity except saveBtnView's view, which is also stored in
   * dialysisRmarkSaveBtn.
   */
  private View sugarCaSelectView;

  private View flowTimeView;

  private View firstTagView;

  private View secondTagView;

  private View thirdTagView;

  private View fourthTagView;

  private View fifthTagView;

  private View sixthTagView;

  /**
   * Together with saveBtnView and remarkConfirmView, this makes three views that call
   * saveDialysisDataClik, each passing itself as the argument.
   */
  private View shareConfirmLeftView;

  private View saveBtnView;

  private View remarkConfirmView;

  /**
   * Every lookup throws if its ID is missing or has the wrong type, so the layout must contain all
   * of these views before the activity can bind.
   */
  public DialysisActivity_ViewBinding(final DialysisActivity target, View source) {
    this.target = target;

    View view;
    // The error text names the target field, which helps find a layout that lacks the ID.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    target.sugarCaTv = Utils.findRequiredViewAsType(source, R.id.sugar_ca_tv, "field 'sugarCaTv'", TextView.class);
    target.sugarCaLineView = Utils.findRequiredViewAsType(source, R.id.sugar_ca_line_view, "field 'sugarCaLineView'", LinearLayout.class);
    target.sugarCaSelectIv = Utils.findRequiredViewAsType(source, R.id.sugar_ca_select_iv, "field 'sugarCaSelectIv'", ImageView.class);
    // sugar_ca_select_ll is only a click target and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.sugar_ca_select_ll, "method 'sugarCaSelect'");
    sugarCaSelectView = view;
    // Each DebouncingOnClickListener ignores a click that follows another too quickly, and each
    // anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sugarCaSelect(v);
      }
    });
    // The start time is split into separate hour and minute TextViews.
    target.flowStartTimeHourTv = Utils.findRequiredViewAsType(source, R.id.flow_start_time_hour_tv, "field 'flowStartTimeHourTv'", TextView.class);
    target.flowStartTimeMinuteTv = Utils.findRequiredViewAsType(source, R.id.flow_start_time_minute_tv, "field 'flowStartTimeMinuteTv'", TextView.class);
    // flow_time_ll has no field, only the flowTimeOnclick handler.
    view = Utils.findRequiredView(source, R.id.flow_time_ll, "method 'flowTimeOnclick'");
    flowTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.flowTimeOnclick(v);
      }
    });
    target.flowVolumeSelectCb = Utils.findRequiredViewAsType(source, R.id.flow_volume_select_cb, "field 'flowVolumeSelectCb'", CheckBox.class);
    target.flowVolumeEt = Utils.findRequiredViewAsType(source, R.id.flow_volume_et, "field 'flowVolumeEt'", CustomKeyboardEditText.class);
    target.noFlowVolumeTv = Utils.findRequiredViewAsType(source, R.id.no_flow_volume_tv, "field 'noFlowVolumeTv'", TextView.class);
    target.flowVolumeRl = Utils.findRequiredViewAsType(source, R.id.flow_volume_rl, "field 'flowVolumeRl'", RelativeLayout.class);
    // These line fields are plain View, so findRequiredView is used with no type check.
    target.flowVolumeLineLeft = Utils.findRequiredView(source, R.id.flow_volume_line_left, "field 'flowVolumeLineLeft'");
    target.flowVolumeLineRight = Utils.findRequiredView(source, R.id.flow_volume_line_right, "field 'flowVolumeLineRight'");
    target.flowVolumeTimeLengthEt = Utils.findRequiredViewAsType(source, R.id.flow_volume_time_length_et, "field 'flowVolumeTimeLengthEt'", CustomKeyboardEditText.class);
    target.flowVolumeTimeLengthRl = Utils.findRequiredViewAsType(source, R.id.flow_volume_time_length_rl, "field 'flowVolumeTimeLengthRl'", RelativeLayout.class);
    target.flowInjectSelectCb = Utils.findRequiredViewAsType(source, R.id.flow_inject_select_cb, "field 'flowInjectSelectCb'", CheckBox.class);
    target.flowInjectEt = Utils.findRequiredViewAsType(source, R.id.flow_inject_et, "field 'flowInjectEt'", CustomKeyboardEditText.class);
    target.noFlowInjectTv = Utils.findRequiredViewAsType(source, R.id.no_flow_inject_tv, "field 'noFlowInjectTv'", TextView.class);
    target.flowInjectRl = Utils.findRequiredViewAsType(source, R.id.flow_inject_rl, "field 'flowInjectRl'", RelativeLayout.class);
    target.flowInjectLineLeft = Utils.findRequiredView(source, R.id.flow_inject_line_left, "field 'flowInjectLineLeft'");
    target.flowInjectLineRight = Utils.findRequiredView(source, R.id.flow_inject_line_right, "field 'flowInjectLineRight'");
    target.flowInjectTimeLengthEt = Utils.findRequiredViewAsType(source, R.id.flow_inject_time_length_et, "field 'flowInjectTimeLengthEt'", CustomKeyboardEditText.class);
    target.flowInjectTimeLengthRl = Utils.findRequiredViewAsType(source, R.id.flow_inject_time_length_rl, "field 'flowInjectTimeLengthRl'", RelativeLayout.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.dialysis_rmark_save_btn, "field 'dialysisRmarkSaveBtn' and method 'saveDialysisDataClik'");
    target.dialysisRmarkSaveBtn = Utils.castView(view, R.id.dialysis_rmark_save_btn, "field 'dialysisRmarkSaveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveDialysisDataClik(v);
      }
    });
    // The names end in lowercase "tv" and must match the activity's fields exactly.
    target.flowOverVolumetv = Utils.findRequiredViewAsType(source, R.id.flow_over_volume, "field 'flowOverVolumetv'", TextView.class);
    target.stayBellyTimeLengthtv = Utils.findRequiredViewAsType(source, R.id.stay_belly_time_length, "field 'stayBellyTimeLengthtv'", TextView.class);
    // All six tag views share tagOnclick, which gets the tapped view.
    view = Utils.findRequiredView(source, R.id.first_tag, "method 'tagOnclick'");
    firstTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tagOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_tag, "method 'tagOnclick'");
    secondTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tagOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_tag, "method 'tagOnclick'");
    thirdTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tagOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_tag, "method 'tagOnclick'");
    fourthTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tagOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifth_tag, "method 'tagOnclick'");
    fifthTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tagOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sixth_tag, "method 'tagOnclick'");
    sixthTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tagOnclick(v);
      }
    });
    // The share-confirm button has no field, only the shared save handler.
    view = Utils.findRequiredView(source, R.id.dialysis_share_confirm_left_btn, "method 'saveDialysisDataClik'");
    shareConfirmLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveDialysisDataClik(v);
      }
    });
    // The remark confirm button also goes to saveDialysisDataClik.
    view = Utils.findRequiredView(source, R.id.dialysis_remark_confirm_btn, "method 'saveDialysisDataClik'");
    remarkConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveDialysisDataClik(v);
      }
    });
    // The same six IDs are looked up again, this time requiring TextView. Their order fixes the
    // list indexes, from first_tag at 0 to sixth_tag at 5.
    target.tagBgTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.first_tag, "field 'tagBgTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.second_tag, "field 'tagBgTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.third_tag, "field 'tagBgTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fourth_tag, "field 'tagBgTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fifth_tag, "field 'tagBgTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sixth_tag, "field 'tagBgTvList'", TextView.class));
  }

  @Override
  public void unbind() {
    DialysisActivity target = this.target;
    // A second call stops here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity stops holding the layout's views.
    target.navBar = null;
    target.sugarCaTv = null;
    target.sugarCaLineView = null;
    target.sugarCaSelectIv = null;
    target.flowStartTimeHourTv = null;
    target.flowStartTimeMinuteTv = null;
    target.flowVolumeSelectCb = null;
    target.flowVolumeEt = null;
    target.noFlowVolumeTv = null;
    target.flowVolumeRl = null;
    target.flowVolumeLineLeft = null;
    target.flowVolumeLineRight = null;
    target.flowVolumeTimeLengthEt = null;
    target.flowVolumeTimeLengthRl = null;
    target.flowInjectSelectCb = null;
    target.flowInjectEt = null;
    target.noFlowInjectTv = null;
    target.flowInjectRl = null;
    target.flowInjectLineLeft = null;
    target.flowInjectLineRight = null;
    target.flowInjectTimeLengthEt = null;
    target.flowInjectTimeLengthRl = null;
    target.dialysisRmarkSaveBtn = null;
    target.flowOverVolumetv = null;
    target.stayBellyTimeLengthtv = null;
    // Only the list reference is dropped. The tag views keep their listeners until the calls
    // below.
    target.tagBgTvList = null;

    // Removing the listeners releases the anonymous classes, which still hold a reference to the
    // activity.
    sugarCaSelectView.setOnClickListener(null);
    sugarCaSelectView = null;
    flowTimeView.setOnClickListener(null);
    flowTimeView = null;
    firstTagView.setOnClickListener(null);
    firstTagView = null;
    secondTagView.setOnClickListener(null);
    secondTagView = null;
    thirdTagView.setOnClickListener(null);
    thirdTagView = null;
    fourthTagView.setOnClickListener(null);
    fourthTagView = null;
    fifthTagView.setOnClickListener(null);
    fifthTagView = null;
    sixthTagView.setOnClickListener(null);
    sixthTagView = null;
    shareConfirmLeftView.setOnClickListener(null);
    shareConfirmLeftView = null;
    // The saved view is the same one that was in dialysisRmarkSaveBtn.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    remarkConfirmView.setOnClickListener(null);
    remarkConfirmView = null;
  }
}
