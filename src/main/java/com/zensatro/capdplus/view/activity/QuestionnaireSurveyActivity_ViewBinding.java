/*
 * Connects a QuestionnaireSurveyActivity to the list and the empty-state card under source, and
 * sends clicks on the back icon to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.zensatro.capdplus.view.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class QuestionnaireSurveyActivity_ViewBinding implements Unbinder {
  private QuestionnaireSurveyActivity target;

  private View backView;

  public QuestionnaireSurveyActivity_ViewBinding(final QuestionnaireSurveyActivity target,
      View source) {
    this.target = target;

    View view;
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    target.cvEmptyEducation = Utils.findRequiredViewAsType(source, R.id.cv_empty_education, "field 'cvEmptyEducation'", CardView.class);
    // The back icon has no field in the activity, so this class keeps its view only in backView
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionnaireSurveyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataLv = null;
    target.cvEmptyEducation = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
