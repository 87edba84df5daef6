/*
 * Copies the views of the user-info form into a UserInfoSettingActivity's fields and connects
 * click handling for the birth field and the submit button. Both clicks go to the same
 * onViewClicked(View), which chooses its branch by the clicked view's id. Any view that is missing
 * or of the wrong type makes construction throw. The two clickable views are kept here so unbind
 * can detach their listeners, and unbind throws on a second call.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInfoSettingActivity_ViewBinding implements Unbinder {
   /**
    * Not null from construction until unbind; null marks a binding that is already cleared.
    */
   private UserInfoSettingActivity target;
   private View btnSubmitView;
   private View tvBirthView;

   public UserInfoSettingActivity_ViewBinding(final UserInfoSettingActivity target, View source) {
      this.target = target;
      target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.maleRbtn = Utils.findRequiredViewAsType(source, R.id.maleRbtn, "field 'maleRbtn'", RadioButton.class);
      target.femaleRbtn = Utils.findRequiredViewAsType(source, R.id.femaleRbtn, "field 'femaleRbtn'", RadioButton.class);
      target.sexRadio = Utils.findRequiredViewAsType(source, R.id.sex_radio, "field 'sexRadio'", RadioGroup.class);
      // The birth field is a clickable TextView; it is found uncast so the plain View can be
      // stored and given a listener.
      View view = Utils.findRequiredView(source, R.id.tvBirth, "field 'tvBirth' and method 'onViewClicked'");
      target.tvBirth = Utils.castView(view, R.id.tvBirth, "field 'tvBirth'", TextView.class);
      this.tvBirthView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // The clicked view itself is passed on, so the handler can switch on its id.
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
      target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
      this.btnSubmitView = view;
      // Same handler as the birth field; the debouncing listener drops rapid repeat clicks on
      // either view.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   public void unbind() {
      // A local copy keeps the activity reachable while this.target is cleared.
      UserInfoSettingActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.etName = null;
         target.maleRbtn = null;
         target.femaleRbtn = null;
         target.sexRadio = null;
         target.tvBirth = null;
         target.btnSubmit = null;
         // Detaching the listeners drops the anonymous classes' references to the activity held by
         // the views.
         this.tvBirthView.setOnClickListener(null);
         this.tvBirthView = null;
         this.btnSubmitView.setOnClickListener(null);
         this.btnSubmitView = null;
      }
   }
}
