/*
 * Screen for viewing and entering one weight record for the date given in the "pdDate" extra.
 * Input comes only from an in-app numeric KeyboardView, never the system keyboard. The `editing`
 * flag, set by a touch on the field, decides whether focus on the field shows that keyboard. Key
 * presses are checked one by one so the value stays above 0, at most 200, and has at most two
 * decimals. Save either updates the loaded record or adds a new one with a retention flag taken
 * from the two radio buttons. The delete button and the save button share a two-step mode: their
 * label text records whether the row is scrolled to show the delete area.
 */
package com.zensatro.capdplus.view.activity;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.callback.LogUtils;
import com.zensatro.capdplus.contract.WeightView;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.zensatro.capdplus.presenter.WeightPresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.keyboard.CustomBoardKeyboardView;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastUtil;

import com.calmeto.utils.DisplayUtil;

import java.util.List;

public class WeightActivity extends BaseActivity<WeightView, WeightPresenter> implements WeightView {

    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_weigh_unit)
    TextView tvWeighUnit;
    @BindView(R.id.et_weight)
    CustomKeyboardEditText etWeight;
    @BindView(R.id.weight_cv)
    CardView weightCv;
    @BindView(R.id.tv_weight_date)
    TextView tvWeightDate;
    @BindView(R.id.weight_left_lly)
    LinearLayout weightLeftLly;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.custom_keyboard)
    CustomBoardKeyboardView customKeyboard;
    @BindView(R.id.delete_tv)
    TextView deleteTv;

    @BindView(R.id.Before_weight)
    RadioButton Beforeweight;
    @BindView(R.id.After_weight)
    RadioButton Afterweight;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;

    /**
     * True only while the user is meant to be typing; read by the focus listener to choose between
     * showing and hiding the keyboard.
     */
    public boolean editing;
    /**
     * The date passed in the "pdDate" extra; used both to load records and to create a new one.
     */
    private String date;
    /**
     * The record being shown. It is null when none exists, and null makes save add a new record
     * instead of updating.
     */
    private WeightBean weightBean = new WeightBean();
    private Keyboard keyboard;


    /**
     * Asks for confirmation and then hands the current record to presenter.addWeight.
     */
    @OnClick(R.id.delete_tv)
    public void deleteData() {
        DialogUtils.showConfirmDialog(getContext(), "", "是否确定删除此条数据？", "", "", null, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.addWeight(weightBean);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.__activity_weight;
    }

    /**
     * Only the first element of `data` is shown. An empty list switches the screen into entry mode
     * with no record.
     */
    @Override
    public void showWeightList(final List<WeightBean> data) {
        if (data.size() > 0) {
            weightBean = data.get(0);
            // Displays the stored weight with two decimals, e.g. "65.5" becomes "65.50". Note that
            // save later stores Double.valueOf of the text, so "65.50" is saved back as "65.5".
            etWeight.setText(String.format("%.2f", Double.parseDouble(weightBean.getWeight())));
            etWeight.clearFocus();
            // Expects a dash-separated day with at least three parts, and shows the second and
            // third parts as month and day. With fewer parts, the date label keeps its previous
            // text.
            String[] split = weightBean.getFlowDay().split("-");
            if (split.length > 2) {
                tvWeightDate.setText(split[1] + "月" + split[2] + "日");
            }

            // 1 checks the before button, 2 checks the after button, and null clears both. Any
            // other value leaves both buttons as they were.
            if (weightBean.getIsRetention() == null) {
                Beforeweight.setChecked(false);
                Afterweight.setChecked(false);

            } else {
                if (weightBean.getIsRetention() == 1) {
                    Beforeweight.setChecked(true);
                } else if (weightBean.getIsRetention() == 2) {
                    Afterweight.setChecked(true);
                }
            }

        } else {
            this.weightBean = null;
            etWeight.setText("");
            tvWeightDate.setText("暂无记录");
            // Set before requestFocus so the focus listener sees editing true and opens the
            // keyboard.
            editing = true;
            etWeight.requestFocus();

        }

    }


    /**
     * The order of steps matters here. The focus listener is set first, then clearFocus runs while
     * `editing` is still false, so the keyboard starts hidden.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        date = getIntent().getStringExtra("pdDate");
        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.d("hasFocus=" + hasFocus);
                if (editing && hasFocus) {
                    showKeyboard();
                } else {
                    editing = false;
                    hideKeyboard();
                }
            }
        });
        etWeight.clearFocus();

        keyboard = new Keyboard(this, R.xml.number_view);
        customKeyboard.setKeyboard(keyboard);

        presenter.getWeights(date);
        // Runs before the field's own touch handling, since it returns false. This means `editing`
        // is already true when the touch gives the field focus.
        etWeight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                editing = true;
                return false;
            }
        });
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Consumes every touch, so the row cannot be scrolled by hand; only fullScroll calls from
        // the buttons move it.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Shows a saved-successfully toast, drops focus, and requests the records for `date` again.
     */
    @Override
    public void showWeightEmpty() {
        ToastUtil.show("保存成功");
        etWeight.clearFocus();
        presenter.getWeights(date);

    }

    /**
     * The listener is set again on every call. Visibility is only toggled and animated when the
     * keyboard is currently GONE, so a repeat call does not restart the fade.
     */
    private void showKeyboard() {
        customKeyboard.setEnabled(true);
        //禁用预览长按弹出
        customKeyboard.setPreviewEnabled(false);
        //为键盘设置监听器
        customKeyboard.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                handleKeyInput(primaryCode, keyCodes);
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        if (customKeyboard.getVisibility() == View.GONE) {
            Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            customKeyboard.startAnimation(translateAnimation);
            customKeyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Edits the field's text in place at the cursor.
     */
    private void handleKeyInput(int keyCode, int[] keyCodes) {
        Editable editable = null;
        int end = 0;
        // `editable` and `end` are only filled in while the field has focus.
        if (etWeight.isFocused()) {
            editable = etWeight.getText();
            end = etWeight.getSelectionStart();
        }


        switch (keyCode) {
            case Keyboard.KEYCODE_CANCEL:
                hideKeyboard();
                break;
            // Removes the character before the cursor, so a cursor at 0 deletes nothing.
            case Keyboard.KEYCODE_DELETE:
                if (editable.length() > 0 && end > 0) {
                    editable.delete(end - 1, end);
                }
                break;
            // Clears the whole text at once.
            case -10:
                if (editable.length() > 0) {
                    editable.clear();
                }
                break;
            case -99:

                break;
            // Closes the keyboard and drops focus; the focus listener then also resets `editing`.
            case -110:
                hideKeyboard();
                etWeight.clearFocus();
                break;
            // Only one dot is allowed. On empty text, or with the cursor at the start, "0." is
            // inserted, so "5" with the cursor at 0 becomes "0.5".
            case '.':
                //输入小数点
                if ("".equals(editable.toString())) {
                    editable.insert(end, "0.");
                } else if (!editable.toString().contains(".")) {
                    if (end == 0) {
                        editable.insert(end, "0.");
                    } else {
                        editable.insert(end, ".");
                    }
                }
                break;
            // Inserts the key's code as a character, then undoes it with any of the checks below.
            default:
                editable.insert(end, Character.toString((char) keyCode));
                // A value over 200 is rejected, e.g. "20" plus "1" gives "201", which is then
                // trimmed back to "20".
                if (Double.parseDouble(etWeight.getText().toString()) > 200) {
                    editable.delete(end, end + 1);
                }
                // A result equal to zero is rejected, so a leading "0" cannot be typed; "0." only
                // comes from the dot key.
                if (Double.parseDouble(etWeight.getText().toString()) == 0) {
                    editable.delete(end, end + 1);
                }
                // Four characters from the dot onward means three decimals, e.g. "12.345" is 6
                // long with the dot at 2, so the last digit is removed and at most two decimals
                // remain.
                if (etWeight.getText().toString().contains(".")) {
                    if ((etWeight.getText().toString().length() - etWeight.getText().toString().indexOf(".")) == 4) {
                        editable.delete(end, end + 1);
                    }
                }
                break;
        }
    }

    private void hideKeyboard() {
        if (customKeyboard.getVisibility() == View.VISIBLE) {
            Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            customKeyboard.startAnimation(translateAnimation);
            customKeyboard.setVisibility(View.GONE);
        }
    }

    @Override
    protected WeightPresenter createPresenter() {
        return new WeightPresenter();
    }

    /**
     * Resets the screen to the no-record state and returns both buttons to normal mode.
     */
    @Override
    public void clearWeight() {
        btnDelete.setText("删除");
        btnSave.setText("保存");
        editing = true;
        scrollView.fullScroll(View.FOCUS_LEFT);
        this.weightBean = null;
        etWeight.setText("");
        tvWeightDate.setText("暂无记录");
        etWeight.requestFocus();

    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // "完成" on the save button means the row is in delete mode, so this press only scrolls back
        // and restores the labels.
        if (btnSave.getText().equals("完成")) {
            scrollView.fullScroll(View.FOCUS_LEFT);
            btnDelete.setText("删除");
            btnSave.setText("保存");
        } else {
            String weight = etWeight.getText().toString();

            // Text like "70." is refused here as well as empty text, since the dot key can leave a
            // trailing dot.
            if (TextUtils.isEmpty(weight) || weight.endsWith(".")) {
                ToastUtil.show("请填写体重");
                return;
            }
            if (!Afterweight.isChecked() && !Beforeweight.isChecked()) {
                Toast.makeText(this,"请选择是否留腹体重", Toast.LENGTH_SHORT).show();
                return;
            }
            // If both buttons were somehow checked, after (2) wins because it is assigned last.
            Integer isRetention =null;
            if (Beforeweight.isChecked()) {
               isRetention=1;
            }
            if (Afterweight.isChecked()) {
                isRetention=2;
            }
            // A loaded record is changed in place and updated; without one, a new record is added
            // for `date`.
            if (weightBean != null) {
                weightBean.setWeight(""+Double.valueOf(weight));
                weightBean.setIsRetention(isRetention);
                presenter.updateWeight(weightBean);
            } else {
                presenter.addFlowWeight(date, ""+Double.valueOf(weight), isRetention);
            }
        }

        etWeight.clearFocus();
    }

    @OnClick(R.id.btn_delete)
    public void onViewDeleteClicked() {
        // Does nothing when there is no record, so delete mode is never entered for an empty day.
        if (weightBean == null)
            return;
        deleteTv.setVisibility(View.VISIBLE);
        // The first press scrolls right and relabels the buttons. A second press, now reading
        // "全部删除", asks for confirmation before passing the record to presenter.addWeight.
        if (btnDelete.getText().equals("全部删除")) {
            DialogUtils.showConfirmDialog(getContext(), "", "是否确定删除数据？", "", "", null, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    presenter.addWeight(weightBean);
                }
            });
        } else {
            scrollView.fullScroll(View.FOCUS_RIGHT);
            btnDelete.setText("全部删除");
            btnSave.setText("完成");
        }
        etWeight.clearFocus();
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    /**
     * Runs on every window focus change, gaining or losing, and re-sizes the row from the card's
     * current width.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtils.d("weightCv=" + weightCv.getWidth());
        int width = weightCv.getWidth();
        // The date, field and unit each get a third of the card width at 60dp high, e.g. a 900px
        // card gives each 300px.
        weightLeftLly.setLayoutParams(new LinearLayout.LayoutParams(weightCv.getWidth(), DisplayUtil.dip2px(getContext(), 60)));
        tvWeightDate.setLayoutParams(new LinearLayout.LayoutParams(width / 3, DisplayUtil.dip2px(getContext(), 60)));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 3, DisplayUtil.dip2px(getContext(), 60));
        // The field also gets a 60dp left margin, so the three thirds plus the margin are wider
        // than the card.
        layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 60);
        etWeight.setLayoutParams(layoutParams);
        tvWeighUnit.setLayoutParams(new LinearLayout.LayoutParams(width / 3, DisplayUtil.dip2px(getContext(), 60)));
    }
}
