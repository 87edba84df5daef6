/*
 * Copies the views of a urine-intake layout into a UrineActivity's fields and connects its save
 * and delete buttons, then releases all of them in unbind. The constructor finds each required
 * view by id under source, casts it to the field's declared type and assigns it on target. Any
 * view that is missing or of the wrong type makes construction throw. The two button views are
 * also kept on this object so unbind can remove their listeners. unbind may run only once per
 * binding; a second call throws because target has already been cleared.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.widget.keyboard.CustomBoardKeyboardView;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;

public class UrineActivity_ViewBinding implements Unbinder {
   /**
    * Not null from construction until unbind; unbind uses null as the marker that bindings are
    * already cleared.
    */
   private UrineActivity target;
   /**
    * Raw save-button view, held here so unbind can detach its click listener after the activity's
    * field has been nulled.
    */
   private View btnSaveView;
   private View btnDeleteView;

   public UrineActivity_ViewBinding(final UrineActivity target, View source) {
      this.target = target;
      target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
      target.lvUrine = Utils.findRequiredViewAsType(source, R.id.lv_urine, "field 'lvUrine'", ListView.class);
      target.etUrineNum = Utils.findRequiredViewAsType(source, R.id.etUrineNum, "field 'etUrineNum'", CustomKeyboardEditText.class);
      target.customKeyboard = Utils.findRequiredViewAsType(source, R.id.customKeyboard, "field 'customKeyboard'", CustomBoardKeyboardView.class);
      // Bound as a RelativeLayout, so the layout element with this id must be that type or the
      // lookup throws.
      target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", RelativeLayout.class);
      // Finding and casting are done as separate steps so the uncast View can be kept for listener
      // removal and can also have a listener set on it.
      View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
      target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
      this.btnSaveView = view;
      // The debouncing listener drops rapid repeat clicks before they reach the activity's
      // handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked();
         }
      });
      target.urineCardView = Utils.findRequiredViewAsType(source, R.id.urineCardView, "field 'urineCardView'", CardView.class);
      view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewDeleteClicked'");
      target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
      this.btnDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewDeleteClicked();
         }
      });
      target.cbUrine = Utils.findRequiredViewAsType(source, R.id.cb_urine, "field 'cbUrine'", CheckBox.class);
   }

   @Override
   public void unbind() {
      // A local copy keeps access to the activity's fields after this.target is set to null just
      // below.
      UrineActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared first, so a repeated unbind hits the exception branch instead of nulling fields
         // twice.
         this.target = null;
         target.tvTotal = null;
         target.lvUrine = null;
         target.etUrineNum = null;
         target.customKeyboard = null;
         target.tvEmptyView = null;
         target.btnSave = null;
         target.urineCardView = null;
         target.btnDelete = null;
         target.cbUrine = null;
         // Removing the listener drops the anonymous class's reference to the activity held by the
         // button.
         this.btnSaveView.setOnClickListener(null);
         this.btnSaveView = null;
         this.btnDeleteView.setOnClickListener(null);
         this.btnDeleteView = null;
      }
   }
}
