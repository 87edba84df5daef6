/*
 * Butter Knife binding for ExpertForumDetailActivity: the constructor finds each of the seven
 * bound view ids in the source view and assigns it to the matching activity field, and unbind sets
 * those fields back to null.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.NavBar;
import com.boredream.bdvideoplayer.BDVideoView;

public class ExpertForumDetailActivity_ViewBinding implements Unbinder {
  private ExpertForumDetailActivity target;

  public ExpertForumDetailActivity_ViewBinding(ExpertForumDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, with the
    // quoted field name in the message.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", NavBar.class);
    target.expertForumTitleTv = Utils.findRequiredViewAsType(source, R.id.expertForumTitleTv, "field 'expertForumTitleTv'", TextView.class);
    target.expertForumTitleLly = Utils.findRequiredViewAsType(source, R.id.expertForumTitleLly, "field 'expertForumTitleLly'", LinearLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", BDVideoView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpertForumDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.navBar = null;
    target.expertForumTitleTv = null;
    target.expertForumTitleLly = null;
    target.tipTv = null;
    target.listView = null;
    target.videoView = null;
    target.linearLayout = null;
  }
}
