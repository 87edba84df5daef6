/*
 * Lists, adds, edits and deletes one day's liquid-intake records, identified by the pdDate extra,
 * using a custom on-screen numeric keyboard. Once the card has been laid out, the presenter loads
 * the records, and showWaterList then resets the input, the selection and the adapter mode and
 * shows the rounded-down total. Tapping a row selects it and copies its value into the input; Save
 * then updates that record, or adds a new one stamped with the current time if no row is selected.
 * The delete button switches the adapter into mode 2, and a second press deletes every record
 * after a confirmation. selectedView and selectedBean are changed together by the row handler,
 * clearWater and showWaterList.
 */
package com.zensatro.capdplus.view.activity;

import com.zensatro.capdplus.R;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.adapter.WaterAdapter;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.model.entity.WaterBean;
import com.zensatro.capdplus.contract.WaterView;
import com.zensatro.capdplus.presenter.WaterPresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.keyboard.CustomBoardKeyboardView;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class WaterActivity extends BaseActivity<WaterView, WaterPresenter> implements WaterView {
   @BindView(R.id.btn_delete)
   Button btnDelete;
   @BindView(R.id.btn_save)
   Button btnSave;
   @BindView(R.id.customKeyboard)
   CustomBoardKeyboardView customKeyboard;
   @BindView(R.id.etWaterNum)
   CustomKeyboardEditText etWaterNum;
   @BindView(R.id.lv_water)
   ListView lvWater;
   /**
    * Keyboard layout built from R.xml.keyboard and given to customKeyboard in initView.
    */
   private Keyboard keyboard;
   /**
    * Day key from the launching intent; it is passed unchanged to every load and add call.
    */
   private String pdDate;
   private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
   private WaterAdapter waterAdapter;
   @BindView(R.id.tv_empty_view)
   TextView tvEmptyView;
   @BindView(R.id.tv_total)
   TextView tvTotal;
   private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
   /**
    * Row being edited; when it is set, Save overwrites this bean instead of adding a new record.
    */
   private WaterBean selectedBean;
   /**
    * Row view of the selection; a disabled row means selected, and it is enabled again whenever
    * the selection is cleared.
    */
   private View selectedView;
   @BindView(R.id.urineCardView)
   CardView waterCardView;

   /**
    * Applies one key code from the custom keyboard to the number input. The text and the cursor
    * position are read only while the input has focus. Special codes: -3 hides the keyboard, -5
    * deletes the character before the cursor, -10 empties the field, -99 is ignored, -110 hides
    * the keyboard and removes focus, and '.' adds a decimal point; any other code is inserted as a
    * character.
    */
   private void handleKeyInput(int primaryCode, int[] keyCodes) {
      Editable text;
      int selectionStart;
      if (this.etWaterNum.isFocused()) {
         text = this.etWaterNum.getText();
         selectionStart = this.etWaterNum.getSelectionStart();
      } else {
         text = null;
         selectionStart = 0;
      }

      if (primaryCode == -3) {
         this.hideKeyboard();
      } else if (primaryCode == -5) {
         // Deletes the character to the left of the cursor, so "125" with the cursor at 3 becomes
         // "12"; nothing happens at position 0.
         if (text.length() > 0 && selectionStart > 0) {
            text.delete(selectionStart - 1, selectionStart);
         }
      } else if (primaryCode == -10) {
         if (text.length() > 0) {
            text.clear();
         }
      } else if (primaryCode != -99) {
         if (primaryCode == -110) {
            this.hideKeyboard();
            this.etWaterNum.clearFocus();
         } else if (primaryCode == '.') {
            if ("" == text.toString()) {
               text.insert(selectionStart, "0.");
            } else if (!text.toString().contains(".")) {
               if (selectionStart == 0) {
                  text.insert(selectionStart, "0.");
               } else {
                  text.insert(selectionStart, ".");
               }
            }
         } else {
            // For example, typing "0" into an empty field or after "0." gives 0 or 0.0, so the
            // digit is removed again.
            text.insert(selectionStart, Character.toString((char)primaryCode));
            // A value of zero is not accepted; undo the inserted digit
            if (Double.parseDouble(this.etWaterNum.getText().toString()) == 0.0D) {
               text.delete(selectionStart, selectionStart + 1);
            }
         }
      }

   }

   private void hideKeyboard() {
      // Plays the move_down animation and hides the keyboard in the same call.
      Animation animation = AnimationUtils.loadAnimation(this, R.anim.move_down);
      this.customKeyboard.startAnimation(animation);
      this.customKeyboard.setVisibility(View.GONE);
   }

   /**
    * Sets a new action listener on every call; only onKey does any work, and it sends each key to
    * handleKeyInput.
    */
   private void showKeyboard() {
      this.customKeyboard.setEnabled(true);
      this.customKeyboard.setPreviewEnabled(false);
      this.customKeyboard.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
         @Override
         public void onKey(int primaryCode, int[] keyCodes) {
            handleKeyInput(primaryCode, keyCodes);
         }

         @Override
         public void onPress(int primaryCode) {
         }

         @Override
         public void onRelease(int primaryCode) {
         }

         @Override
         public void onText(CharSequence text) {
         }

         @Override
         public void swipeDown() {
         }

         @Override
         public void swipeLeft() {
         }

         @Override
         public void swipeRight() {
         }

         @Override
         public void swipeUp() {
         }
      });
      Animation animation = AnimationUtils.loadAnimation(this, R.anim.move_up);
      this.customKeyboard.startAnimation(animation);
      this.customKeyboard.setVisibility(View.VISIBLE);
   }

   @Override
   protected WaterPresenter createPresenter() {
      return new WaterPresenter();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_water;
   }

   @Override
   protected void initView(Bundle savedInstanceState) {
      this.pdDate = this.getIntent().getStringExtra("pdDate");
      // Focus drives the keyboard: gaining focus shows it and losing focus hides it.
      this.etWaterNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
               WaterActivity.this.showKeyboard();
            } else {
               hideKeyboard();
            }

         }
      });
      this.etWaterNum.clearFocus();
      this.keyboard = new Keyboard(this, R.xml.keyboard);
      this.customKeyboard.setKeyboard(this.keyboard);
      this.waterAdapter = new WaterAdapter(this);
      // Row callbacks: onDelete removes one record after confirmation, and onItemClick switches
      // the selection.
      this.waterAdapter.setListener(new WaterAdapter.WaterItemListener() {
         @Override
         public void onDelete(final WaterBean bean) {
            BaseActivity activity = WaterActivity.this;
            activity.getContext();
            DialogUtils.showConfirmDialog(activity, "", "是否确定删除此条数据？", "", "", null, new ConfirmCallback() {
               @Override
               public void onConfirm() {
                  List<Long> ids = new ArrayList<>();
                  ids.add(Long.valueOf(bean.getId()));
                  // A single-record delete sends that record's id together with its own flow day.
                  WaterActivity.this.presenter.deleteWaterRecords(ids, bean.getFlowDay());
               }
            });
         }

         @Override
         public void onItemClick(View view, WaterBean bean) {
            // The previous selection is enabled again first; after that, disabled marks only the
            // row that gets selected below.
            if (selectedView != null) {
               selectedView.setEnabled(true);
            }

            // A different row becomes selected if it is enabled: its value goes into the input,
            // the cursor moves to the end and the bean is stored. If it is disabled, it is enabled
            // and the selection is cleared.
            if (selectedView != view) {
               if (view.isEnabled()) {
                  view.setEnabled(false);
                  if (TextUtils.isEmpty(etWaterNum.getText().toString())) {
                     etWaterNum.setText("");
                  }

                  etWaterNum.setText(bean.getWater());
                  EditText editText = etWaterNum;
                  editText.setSelection(editText.getText().toString().length());
                  selectedBean = bean;
               } else {
                  view.setEnabled(true);
                  if (TextUtils.isEmpty(etWaterNum.getText().toString())) {
                     etWaterNum.setText("");
                  }

                  selectedBean = null;
               }

               selectedView = view;
            } else {
               if (TextUtils.isEmpty(etWaterNum.getText().toString())) {
                  etWaterNum.setText("");
               }

               selectedView = null;
               selectedBean = null;
            }

         }
      });
      this.lvWater.setAdapter(this.waterAdapter);
      this.etWaterNum.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
         }

         @Override
         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
         }
      });
      // Load the records once the card has been laid out and its width is known
      this.waterCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            // The adapter receives the card's measured width before any rows are loaded.
            WaterActivity.this.waterAdapter.setItemWidth(WaterActivity.this.waterCardView.getWidth());
            WaterActivity.this.presenter.loadWaterRecords(WaterActivity.this.pdDate);
            // Removing the listener after the first pass makes the initial load run only once.
            WaterActivity.this.waterCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
   }

   @Override
   public void onRetry() {
      this.startActivity(LoginActivity.createIntent(this));
   }

   /**
    * Save has two roles: with the label "完成" it leaves delete mode, otherwise it checks and stores
    * the input.
    */
   @OnClick({R.id.btn_save})
   public void onViewClicked() {
      if (this.btnSave.getText().equals("完成")) {
         // Leaving delete mode switches the adapter to mode 1 and restores both button labels.
         this.waterAdapter.setDisplayMode(1);
         this.waterAdapter.notifyDataSetChanged();
         this.btnDelete.setText("删除");
         this.btnSave.setText("保存");
      } else if (TextUtils.isEmpty(this.etWaterNum.getText().toString())) {
         ToastUtil.show("请填写液体摄入量");
      } else if (Double.parseDouble(this.etWaterNum.getText().toString()) > 3000.0D) {
         ToastUtil.show("液体摄入量应不大于3000");
      } else if (this.selectedBean != null) {
         this.selectedBean.setWater(this.etWaterNum.getText().toString());
         this.presenter.saveWaterRecord(this.selectedBean);
      } else {
         // With no row selected, a new record is added for pdDate and stamped with the current
         // HH:mm:ss time.
         this.presenter.addWaterRecord(this.pdDate, this.timeFormat.format(new Date()), this.etWaterNum.getText().toString());
      }

   }

   @OnClick({R.id.btn_delete})
   public void onViewDeleteClicked() {
      // With an empty list the button does nothing, so the delete-all branch below always has a
      // first record to read.
      if (this.waterAdapter.getCount() == 0) {
         return;
      }

      // The second press, after the label has changed, deletes every record in the adapter once
      // confirmed.
      if (this.btnDelete.getText().equals("全部删除")) {
         DialogUtils.showConfirmDialog(this, "", "是否确定删除数据？", "", "", null, new ConfirmCallback() {
            @Override
            public void onConfirm() {
               List<Long> ids = new ArrayList<>();
               Iterator iterator = waterAdapter.getData().iterator();

               while(iterator.hasNext()) {
                  WaterBean bean = (WaterBean)iterator.next();
                  ids.add(Long.valueOf(bean.getId()));
               }

               // Every id goes in one request, together with the flow day of the first record.
               presenter.deleteWaterRecords(ids, waterAdapter.getData().get(0).getFlowDay());
            }
         });
      } else {
         // The first press switches the adapter to mode 2 and relabels the buttons so the next
         // presses confirm or cancel.
         this.waterAdapter.setDisplayMode(2);
         this.waterAdapter.notifyDataSetChanged();
         this.btnDelete.setText("全部删除");
         this.btnSave.setText("完成");
      }

   }

   @Override
   public void showWaterEmpty() {
      // The empty case is handled by loading the day's records again.
      this.presenter.loadWaterRecords(this.pdDate);
   }

   @Override
   public void clearWater() {
      // Runs after a save. The loading indicator is hidden, the input and the selection are reset,
      // and the list is reloaded.
      ToastUtil.show("保存成功");
      this.hideLoading();
      this.etWaterNum.setText("");
      View view = this.selectedView;
      if (view != null) {
         view.setEnabled(true);
      }

      this.selectedView = null;
      this.selectedBean = null;
      this.presenter.loadWaterRecords(this.pdDate);
   }

   @Override
   public void showWaterList(List<WaterBean> list) {
      // A null or empty list shows the empty view and focuses the input, which makes the focus
      // listener show the keyboard. It also resets the button labels.
      if (list != null && list.size() != 0) {
         this.tvEmptyView.setVisibility(View.GONE);
      } else {
         this.tvEmptyView.setVisibility(View.VISIBLE);
         this.etWaterNum.setFocusable(true);
         this.etWaterNum.setFocusableInTouchMode(true);
         this.etWaterNum.requestFocus();
         this.btnDelete.setText("删除");
         this.btnSave.setText("保存");
      }

      this.etWaterNum.setText("");
      if (this.selectedView != null) {
         this.selectedView.setEnabled(true);
      }

      this.selectedView = null;
      this.selectedBean = null;
      // Every refresh returns the adapter to mode 0, whatever mode it was in before.
      this.waterAdapter.setDisplayMode(0);
      this.waterAdapter.setData(list);
      this.waterAdapter.notifyDataSetChanged();
      // The total is summed as BigDecimal from each record's text to avoid floating-point drift;
      // every value must be a valid decimal string.
      BigDecimal total = new BigDecimal(Double.toString(0.0D));
      Iterator<WaterBean> iterator = list.iterator();

      while(iterator.hasNext()) {
         total = total.add(new BigDecimal(iterator.next().getWater()));
      }

      // intValue cuts off the fraction, so "250.5" plus "100.7" gives 351.2, shown as "351".
      this.tvTotal.setText(String.valueOf(total.intValue()));
   }
}
