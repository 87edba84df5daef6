/*
 * Records urine amounts for the day given in the "pdDate" extra. UrinePresenter loads that day's
 * entries and its no-urine status, which come back through showUrineList and showToday. This
 * activity sends adds, edits, deletes and the checkbox state back to the presenter. Amounts are
 * typed on an in-screen Keyboard that slides up when the amount field gains focus and down when it
 * loses focus, and onKeyInput edits the field directly. Tapping a list entry's image selects it,
 * so the next save edits that entry instead of adding one. The save and delete buttons read their
 * own labels to decide which action and adapter mode apply.
 */
package com.zensatro.capdplus.view.activity;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.UrineChartAdapter;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.contract.TodayUrineView;
import com.zensatro.capdplus.model.entity.TodayBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.presenter.UrinePresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.keyboard.CustomBoardKeyboardView;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UrineActivity extends BaseActivity<TodayUrineView, UrinePresenter> implements TodayUrineView {


    @BindView(R.id.customKeyboard)
    CustomBoardKeyboardView customKeyboard;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.lv_urine)
    ListView lvUrine;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.cb_urine)
    CheckBox cbUrine;
    @BindView(R.id.tv_empty_view)
    RelativeLayout tvEmptyView;
    @BindView(R.id.urineCardView)
    CardView urineCardView;
    @BindView(R.id.etUrineNum)
    CustomKeyboardEditText etUrineNum;
    private Keyboard keyboardLayout;//Keyboard model
    private UrineChartAdapter urineAdapter;
    /**
     * Used only to stamp the time of a newly added record.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The list item view tapped last. It stays disabled while selected and is re-enabled whenever
     * the selection changes or is cleared.
     */
    private View selectedView;
    /**
     * The record the next save will edit. When it is null, save adds a new record instead.
     */
    private UrineBean selectedUrine;
    /**
     * Passed unchanged to every load and write the presenter receives.
     */
    private String pdDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_urine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pdDate = getIntent().getStringExtra("pdDate");

        // The custom keyboard follows focus, so anything that focuses the field, such as
        // showUrineList on an empty day, also opens it.
        etUrineNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard();
                } else {
                    hideKeyboard();
                }
            }
        });
        etUrineNum.clearFocus();
        keyboardLayout = new Keyboard(this, R.xml.urine_keyboard_layout);
        customKeyboard.setKeyboard(keyboardLayout);

        urineAdapter = new UrineChartAdapter(this);
        urineAdapter.setListener(new UrineChartAdapter.UrineActionListener() {
            @Override
            public void onDeleteClick(final UrineBean urine) {
                hideSoftInput();
                // Only this record's id is sent, together with its own flow day.
                DialogUtils.showConfirmDialog(UrineActivity.this, "", "是否确定删除此条数据？", "", "", null, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        List<Long> list = new ArrayList<>();
                        list.add(urine.getId());
                        presenter.deleteUrineRecords(list, urine.getFlowDay());
                    }
                });
            }

            @Override
            public void onImageClick(View v, UrineBean bean) {
                // The previous selection is re-enabled first. A different, enabled item is then
                // disabled and selected, and its amount is copied into the field. A different item
                // that is already disabled is re-enabled and the selection is cleared. Tapping the
                // selected item again also clears the selection.
                if (selectedView != null) {
                    selectedView.setEnabled(true);
                }
                if (selectedView != v) {
                    if (v.isEnabled()) {
                        v.setEnabled(false);
                        if (TextUtils.isEmpty(etUrineNum.getText().toString())) {
                            etUrineNum.setText("");
                        }
                        etUrineNum.setText(bean.getUrine());
                        // Putting the cursor at the end makes keypad input append to the copied
                        // amount.
                        etUrineNum.setSelection(etUrineNum.getText().toString().length());
                        selectedUrine = bean;

                    } else {
                        v.setEnabled(true);
                        if (TextUtils.isEmpty(etUrineNum.getText().toString())) {
                            etUrineNum.setText("");
                        }
                        selectedUrine = null;
                    }
                    selectedView = v;
                } else {
                    if (TextUtils.isEmpty(etUrineNum.getText().toString())) {
                        etUrineNum.setText("");
                    }
                    selectedView = null;
                    selectedUrine = null;
                }
            }
        });

        lvUrine.setAdapter(urineAdapter);
        // Records load here and again once the card has been laid out and its width is known.
        presenter.loadUrineRecords(pdDate);
        presenter.loadTodayUrine(pdDate);

        etUrineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        urineCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The card's measured width is handed to the adapter, and then the records are
                // reloaded.
                urineAdapter.setItemWidth(urineCardView.getWidth());
                presenter.loadUrineRecords(pdDate);
                // Removing the listener after the first layout pass means this reload happens only
                // once.
                urineCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Every change is sent at once as "1" or "0". setChecked in showToday also reaches this
        // listener whenever it changes the state.
        cbUrine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbUrine.setTextColor(getResources().getColor(R.color.orange));
                    presenter.updateUrineStatus(pdDate, "1");
                } else {
                    cbUrine.setTextColor(getResources().getColor(R.color.nav_text));
                    presenter.updateUrineStatus(pdDate, "0");
                }
            }
        });

    }

    /**
     * Applies one key code at the cursor, but only while the amount field has focus. Otherwise
     * editable is null and start is 0.
     */
    private void onKeyInput(int primaryCode, int[] keyCodes) {
        /* get the Editable of the urine field while it has focus */
        Editable editable;
        int start;
        if (etUrineNum.isFocused()) {
            editable = etUrineNum.getText();
            start = etUrineNum.getSelectionStart();
        } else {
            editable = null;
            start = 0;
        }

        /* add character at the cursor position. */

        if (primaryCode == Keyboard.KEYCODE_CANCEL) {   // done
            hideKeyboard();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {  // backspace
            // Removes the character before the cursor. When the cursor is at 0, nothing is
            // removed.
            if (editable.length() > 0 && start > 0)
                editable.delete(start - 1, start);
        } else if (primaryCode == -10) {// clear
            if (editable.length() > 0)
                editable.clear();
        } else if (primaryCode == -99) {
            // this key does nothing
        } else if (primaryCode == -110) {// hide the keyboard and leave the field
            hideKeyboard();
            etUrineNum.clearFocus();
        } else if (primaryCode == 46) {// dot
            // A dot is added only when the text has none yet, and at the start of the text it
            // becomes "0.". For example, "12" with the cursor at 0 gives "0.12", and with the
            // cursor at 2 gives "12.".
            if ("" == editable.toString()) {
                editable.insert(start, "0.");
            } else if (!editable.toString().contains(".")) {
                if (start == 0)
                    editable.insert(start, "0.");
                else
                    editable.insert(start, ".");
            }
        } else {
            // The code is inserted as a character, then removed again if the whole text parses to
            // zero. For example, typing 0 into an empty field, or after "0.", is undone, while 5
            // after "0." is kept as "0.5".
            editable.insert(start, Character.toString((char) primaryCode));
            // a value that parses to zero is not accepted
            if (Double.parseDouble(etUrineNum.getText().toString()) == 0) {
                editable.delete(start, start + 1);
            }
        }
    }

    private void hideKeyboard() {
        // The view is set to GONE right after the slide-down animation starts.
        final Animation moveDownAnim = AnimationUtils.loadAnimation(this, R.anim.move_down);
        customKeyboard.startAnimation(moveDownAnim);
        customKeyboard.setVisibility(View.GONE);
    }

    private void showKeyboard() {

        customKeyboard.setEnabled(true);
        customKeyboard.setPreviewEnabled(false);
        // A new listener is set each time the keyboard is shown, and only onKey reacts, by passing
        // the code to onKeyInput.
        customKeyboard.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeUp() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                onKeyInput(primaryCode, keyCodes);
            }
        });
        final Animation moveUpAnim = AnimationUtils.loadAnimation(this, R.anim.move_up);
        customKeyboard.startAnimation(moveUpAnim);
        customKeyboard.setVisibility(View.VISIBLE);
    }


    @Override
    public void showToday(TodayBean urineBean) {
        // A null status and 0 both leave the box unchecked, and any other value checks it.
        if (urineBean.getUrineStatus() == null || urineBean.getUrineStatus() == 0) {
            cbUrine.setChecked(false);
        } else {
            cbUrine.setChecked(true);
        }
    }

    @Override
    public void showUrineList(List<UrineBean> bodyWeightChatBeans) {
        // On an empty list, the empty view is shown and the field is focused, which opens the
        // keypad. The buttons are also reset to their "删除" and "保存" labels.
        if (bodyWeightChatBeans == null || bodyWeightChatBeans.size() == 0) {
            tvEmptyView.setVisibility(View.VISIBLE);
            etUrineNum.setFocusable(true);
            etUrineNum.setFocusableInTouchMode(true);
            etUrineNum.requestFocus();
            btnDelete.setText("删除");
            btnSave.setText("保存");
        } else {
            tvEmptyView.setVisibility(View.GONE);
        }
        // The field and the selection are cleared on every list load, including after a save or
        // delete.
        etUrineNum.setText("");
        // The field and the selection are cleared on every list load.
        if (null != selectedView)
            selectedView.setEnabled(true);
        this.selectedView = null;
        this.selectedUrine = null;

        urineAdapter.setScrollMode(0);
        urineAdapter.setData(bodyWeightChatBeans);
        urineAdapter.notifyDataSetChanged();

        // Each record's amount string is added up as a BigDecimal, and the total is shown cut down
        // to an int. For example, "250.5" and "100" add up to 350.5, which is shown as 350.
        BigDecimal totalUrine = new BigDecimal(Double.toString(0));
        if (bodyWeightChatBeans != null) {
            for (UrineBean bean : bodyWeightChatBeans) {
                totalUrine = totalUrine.add(new BigDecimal(bean.getUrine()));
            }
        }
        tvTotal.setText(String.valueOf(totalUrine.intValue()));
    }

    @Override
    protected UrinePresenter createPresenter() {
        return new UrinePresenter();
    }

    @Override
    public void onRetry() {
        // A retry opens the login screen.
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void showUrineError() {
        // Any urine error triggers a reload of the list.
        presenter.loadUrineRecords(pdDate);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // The label "完成" means the list is in delete mode. Pressing it sets mode 1 and restores
        // the normal labels, and nothing is saved.
        if (btnSave.getText().equals("完成")) {
            urineAdapter.setScrollMode(1);
            urineAdapter.notifyDataSetChanged();
            btnDelete.setText("删除");
            btnSave.setText("保存");
        } else {
            // A save is refused when the no-urine box is checked, the field is empty, or the
            // amount is above 3000. Exactly 3000 is accepted.
            if (cbUrine.isChecked()) {
                ToastUtil.show("请先关闭无尿");
                return;
            }
            if (TextUtils.isEmpty(etUrineNum.getText().toString())) {
                ToastUtil.show("请填写尿量");
                return;
            }
            if (Double.parseDouble(etUrineNum.getText().toString()) > 3000) {
                ToastUtil.show("尿量应不大于3000");
                return;
            }
            // With a record selected, its amount is overwritten and the record goes to addUrine.
            // Without one, a new record is added for pdDate at the current time.
            if (selectedUrine != null) {
                selectedUrine.setUrine(etUrineNum.getText().toString());
                presenter.addUrine(selectedUrine);
            } else {
                presenter.addUrineRecord(pdDate, timeFormat.format(new Date()), etUrineNum.getText().toString());
            }
        }
    }


    @OnClick(R.id.btn_delete)
    public void onViewDeleteClicked() {
        // With no records, neither the mode switch nor the delete-all runs.
        if (urineAdapter.getCount() == 0) {
            return;
        }
        // The label "全部删除" means delete mode is already on. After confirmation, every record's id
        // is sent along with the first record's flow day.
        if (btnDelete.getText().equals("全部删除")) {
            hideSoftInput();
            DialogUtils.showConfirmDialog(this, "", "是否确定删除数据？", "", "", null, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    List<Long> list = new ArrayList<>();
                    for (UrineBean bean : urineAdapter.getData()) {
                        list.add(bean.getId());
                    }
                    presenter.deleteUrineRecords(list, urineAdapter.getData().get(0).getFlowDay());
                }
            });
        } else {
            // The first press turns on adapter mode 2 and relabels both buttons for delete mode.
            urineAdapter.setScrollMode(2);
            urineAdapter.notifyDataSetChanged();
            btnDelete.setText("全部删除");
            btnSave.setText("完成");
        }
    }

    @Override
    public void showEmpty() {
        // Resets the field and selection in the same way as showUrineList, then reloads the
        // records for pdDate.
        ToastUtil.show("保存成功");
        hideLoading();
        etUrineNum.setText("");
        if (null != selectedView)
            selectedView.setEnabled(true);
        this.selectedView = null;
        this.selectedUrine = null;
        presenter.loadUrineRecords(pdDate);
    }
}
