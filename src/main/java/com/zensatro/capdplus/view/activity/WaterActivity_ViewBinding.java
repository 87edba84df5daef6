/*
 * Copies the views of the liquid-intake layout into a WaterActivity's fields and connects its save
 * and delete buttons. Each view is found by id under source and cast to its field type, and a
 * missing or wrongly typed view makes construction throw. The card is looked up by the id
 * urineCardView, so the layout must use that id. The two button views are kept here so unbind can
 * detach their listeners, and a second unbind throws.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.widget.keyboard.CustomBoardKeyboardView;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;

public class WaterActivity_ViewBinding implements Unbinder {
   /**
    * Not null from construction until unbind; null marks a binding that is already cleared.
    */
   private WaterActivity target;
   /**
    * Raw save-button view, kept so its listener can be removed after the activity's field is
    * nulled.
    */
   private View btnSaveView;
   private View btnDeleteView;

   public WaterActivity_ViewBinding(final WaterActivity target, View source) {
      this.target = target;
      target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
      target.lvWater = Utils.findRequiredViewAsType(source, R.id.lv_water, "field 'lvWater'", ListView.class);
      target.etWaterNum = Utils.findRequiredViewAsType(source, R.id.etWaterNum, "field 'etWaterNum'", CustomKeyboardEditText.class);
      target.customKeyboard = Utils.findRequiredViewAsType(source, R.id.customKeyboard, "field 'customKeyboard'", CustomBoardKeyboardView.class);
      // Bound as a TextView here, so the layout element with this id must be a TextView.
      target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
      // Found uncast so the plain View can be stored and given the click listener below.
      View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
      target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
      this.btnSaveView = view;
      // The debouncing listener drops rapid repeat clicks before Save runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked();
         }
      });
      // Looked up by R.id.urineCardView and stored in waterCardView; WaterActivity reads this
      // card's width for its rows.
      target.waterCardView = Utils.findRequiredViewAsType(source, R.id.urineCardView, "field 'waterCardView'", CardView.class);
      view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewDeleteClicked'");
      target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
      this.btnDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewDeleteClicked();
         }
      });
   }

   @Override
   public void unbind() {
      // A local copy keeps the activity reachable after this.target is cleared.
      WaterActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared first, so any later unbind call goes to the exception branch.
         this.target = null;
         target.tvTotal = null;
         target.lvWater = null;
         target.etWaterNum = null;
         target.customKeyboard = null;
         target.tvEmptyView = null;
         target.btnSave = null;
         target.waterCardView = null;
         target.btnDelete = null;
         // Removing both listeners drops the anonymous classes' references to the activity held by
         // the buttons.
         this.btnSaveView.setOnClickListener(null);
         this.btnSaveView = null;
         this.btnDeleteView.setOnClickListener(null);
         this.btnDeleteView = null;
      }
   }
}
