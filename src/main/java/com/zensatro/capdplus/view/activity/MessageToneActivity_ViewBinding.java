/*
 * Connects MessageToneActivity to its layout: the list view is stored into the activity's listView
 * field and the saveBeep button sends clicks to saveBeepClick through a debouncing listener.
 * unbind clears both once and throws if called a second time.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MessageToneActivity_ViewBinding implements Unbinder {
  private MessageToneActivity target;

  private View saveBeepView;

  public MessageToneActivity_ViewBinding(final MessageToneActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.saveBeep, "method 'saveBeepClick'");
    saveBeepView = view;
    // Drops a second click that arrives before the first is handled, so one tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveBeepClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageToneActivity target = this.target;
    // target is nulled first, which makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // The save button's listener is removed so the button no longer holds the activity.
    saveBeepView.setOnClickListener(null);
    saveBeepView = null;
  }
}
