/*
 * Connects SettingActivity's switch and two text fields to the layout and sends clicks on the
 * font, tone and logout rows to settingClick. The row views are kept as fields here, not on the
 * activity, so unbind can detach their listeners. unbind also clears the activity's view fields
 * and throws if called twice.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View appFontClickView;

  private View messageBeepClickView;

  private View logoutView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.messageBeepTv = Utils.findRequiredViewAsType(source, R.id.messageBeepText, "field 'messageBeepTv'", TextView.class);
    target.appFontTv = Utils.findRequiredViewAsType(source, R.id.app_font_tv, "field 'appFontTv'", TextView.class);
    // All three rows share settingClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.appFontClick, "method 'settingClick'");
    appFontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBeepClick, "method 'settingClick'");
    messageBeepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'settingClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.messageBeepTv = null;
    target.appFontTv = null;

    appFontClickView.setOnClickListener(null);
    appFontClickView = null;
    messageBeepClickView.setOnClickListener(null);
    messageBeepClickView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
