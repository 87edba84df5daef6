/*
 * Lets the user enter up to two blood-pressure readings for one day, named by the "pdDate" intent
 * extra. Each reading has a time, a systolic value, a diastolic value and a before/after
 * measurement choice. After card one is first laid out, the presenter loads that day's records.
 * showBloodPressures fills the cards and sets firstItem and secondItem, which decide whether
 * saving adds or updates a record. The number fields take input only from a popup KeyboardView,
 * which onKeyInput routes to the focused field. Saving two cards is a chain: saveStep is set to 2,
 * the first record is updated, and onSaveResult then adds or updates the second.
 */
package com.zensatro.capdplus.view.activity;

import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.callback.LogUtils;
import com.zensatro.capdplus.contract.BloodPressureView;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.presenter.BloodPressurePresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.NavBar;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view the presenter calls back through showBloodPressures, onSaveSuccess and
 * onSaveResult. It also listens for focus changes on the four pressure inputs to open and close
 * the popup keyboard.
 */
public class BloodPressureActivity extends BaseActivity<BloodPressureView, BloodPressurePresenter> implements BloodPressureView, View.OnFocusChangeListener {
    @BindView(R.id.nav_bar)
    NavBar navBar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.cv_1)
    CardView cvOne;
    @BindView(R.id.cv_add_one)
    CardView cvAddOne;
    @BindView(R.id.tv_hour_one)
    TextView tvHourOne;
    @BindView(R.id.tv_minute_one)
    TextView tvMinuteOne;
    @BindView(R.id.et_blood_high_one)
    CustomKeyboardEditText etBloodHighOne;
    @BindView(R.id.rl_setting_time_one)
    RelativeLayout rlSettingTimeOne;
    @BindView(R.id.et_blood_low_one)
    CustomKeyboardEditText etBloodLowOne;
    @BindView(R.id.rl_high_height)
    RelativeLayout rlHighHeight;
    @BindView(R.id.rl_low_height)
    RelativeLayout rlLowHeight;
    @BindView(R.id.cv_2)
    CardView cvTwo;
    @BindView(R.id.tv_hour_two)
    TextView tvHourTwo;
    @BindView(R.id.tv_minute_two)
    TextView tvMinuteTwo;
    @BindView(R.id.rl_setting_time_two)
    RelativeLayout rlSettingTimeTwo;
    @BindView(R.id.et_blood_high_two)
    CustomKeyboardEditText etBloodHighTwo;
    @BindView(R.id.et_blood_low_two)
    CustomKeyboardEditText etBloodLowTwo;
    @BindView(R.id.tv_red_hint)
    TextView tvRedHint;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.measure_before1)
    RadioButton measureBefore1;
    @BindView(R.id.measure_after1)
    RadioButton measureAfter1;
    @BindView(R.id.measure_before2)
    RadioButton measureBefore2;
    @BindView(R.id.measure_after2)
    RadioButton measureAfter2;
    /**
     * The two left layouts are sized to card one's width after layout, so each horizontal scroll
     * view first shows one card-wide area and can be scrolled right in delete mode.
     */
    @BindView(R.id.bloodOneLeft_lly)
    LinearLayout bloodOneLeftLly;
    @BindView(R.id.bloodTwoLeft_lly)
    LinearLayout bloodTwoLeftLly;
    /**
     * Touches on both horizontal scroll views are consumed, so only fullScroll calls in this class
     * move them.
     */
    @BindView(R.id.bloodOne_scroll)
    HorizontalScrollView bloodOneScroll;
    @BindView(R.id.bloodTwo_scroll)
    HorizontalScrollView bloodTwoScroll;

    /**
     * Keyboard, view and popup are created once per activity; the popup itself is built on the
     * first focus that needs it.
     */
    private Keyboard keyboard;
    private KeyboardView keyboardView;
    private PopupWindow keyboardWindow;

    /**
     * Pixels the content view is scrolled up while the keyboard is shown; the popup's dismiss
     * listener scrolls back by this amount and resets it to 0.
     */
    private int scrollOffset;
    /**
     * Day of the records. It is used to fetch them, is written as flowDay on every saved record,
     * and is compared with today to limit the time picker.
     */
    private String date;
    private Window window;
    private View contentView;
    /**
     * Each stays null when that slot has no stored record; only showBloodPressures sets them from
     * server data.
     */
    BloodPressureItemBean firstItem, secondItem;//判断是否有两次数据

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * onSaveResult drops this to 1 before starting the second save, so the reply to that second
     * save reaches the plain success branch.
     */
    int saveStep = 0; //为2时，第一条更新成功后继续保存第二条

    /**
     * Picker data rebuilt on each showTimePicker call; minutes.get(i) is the list of minutes
     * allowed for hours.get(i).
     */
    private List<Integer> hours = new ArrayList<Integer>();
    private List<List<Integer>> minutes = new ArrayList<List<Integer>>();

    @Override
    protected BloodPressurePresenter createPresenter() {
        return new BloodPressurePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure;
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        date = getIntent().getStringExtra("pdDate");
        window = getWindow();
        // getDecorView makes sure the window's decor is installed, so the following lookup of
        // android.R.id.content finds the content view used for keyboard scrolling.
        window.getDecorView();
        contentView = window.findViewById(android.R.id.content);

        // Card two stays hidden until two records are loaded or the add card is tapped.
        cvTwo.setVisibility(View.GONE);
        tvRedHint.setVisibility(View.GONE);

        etBloodHighOne.setOnFocusChangeListener(this);
        etBloodLowOne.setOnFocusChangeListener(this);
        etBloodHighTwo.setOnFocusChangeListener(this);
        etBloodLowTwo.setOnFocusChangeListener(this);

        keyboard = new Keyboard(this, R.xml.keyboard_no_direction);
        keyboardView = (KeyboardView) LayoutInflater.from(this).inflate(R.layout.view_blood_keyboard, null);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        // Key previews are off, and of the listener methods only onKey does anything; it forwards
        // to onKeyInput.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                onKeyInput(primaryCode, keyCodes);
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
            public void swipeLeft() {

            }

            @Override
            public void swipeUp() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeDown() {

            }
        });

        // Runs once, after card one has a real width. It sizes both left layouts to that width and
        // then makes the first fetch, so the list is only requested once layout is done.
        cvOne.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams oneParams = new LinearLayout.LayoutParams(cvOne.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                bloodOneLeftLly.setLayoutParams(oneParams);
                LinearLayout.LayoutParams twoParams = new LinearLayout.LayoutParams(cvOne.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                bloodTwoLeftLly.setLayoutParams(twoParams);
                presenter.getBloodPressures(date);
                // The listener removes itself because the layout pass repeats; without this, every
                // layout would refetch the records.
                cvOne.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        bloodOneScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        bloodTwoScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onRefresh() {
        presenter.getBloodPressures(date);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup keyboard before the activity is torn down, so it does not stay
        // attached to the finishing window.
        hideKeyboardWindow();
        super.onDestroy();
    }


    /**
     * The reload re-runs showBloodPressures, which rebuilds firstItem and secondItem from the
     * server and leaves delete mode.
     */
    @Override
    public void onSaveSuccess() {
        ToastUtil.show("保存成功");
        clearAllFocus();

        //重新获取血压列表
        presenter.getBloodPressures(date);
    }

    /**
     * Presenter reply to an add or update. With saveStep at 2 it goes on to card two, adding a
     * record when secondItem is null and updating it otherwise. If neither radio button of card
     * two is checked, a toast is shown and nothing is sent, while saveStep is already 1.
     */
    @Override
    public void onSaveResult() {
        if (saveStep == 2) {
            saveStep = 1;
            if (cvTwo.getVisibility() == View.VISIBLE && secondItem == null) {
                BloodPressureItemBean bloodPressureItemBean = new BloodPressureItemBean();
                if (measureBefore2.isChecked()) {
                    bloodPressureItemBean.setMesure(1);
                }
                if (measureAfter2.isChecked()) {
                    bloodPressureItemBean.setMesure(2);
                }
                if (!measureBefore2.isChecked() && !measureAfter2.isChecked()) {
                    Toast.makeText(BloodPressureActivity.this, "请选择测量情况", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.addBloodPressure(fillBloodPressure(bloodPressureItemBean, tvHourTwo, tvMinuteTwo, etBloodHighTwo, etBloodLowTwo));
                }
            } else if (cvTwo.getVisibility() == View.VISIBLE && secondItem != null) {
                if (measureBefore2.isChecked()) {
                    secondItem.setMesure(1);
                }
                if (measureAfter2.isChecked()) {
                    secondItem.setMesure(2);
                }
                if (!measureBefore2.isChecked() && !measureAfter2.isChecked()) {
                    Toast.makeText(BloodPressureActivity.this, "请选择测量情况", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.updateBloodPressure(fillBloodPressure(secondItem, tvHourTwo, tvMinuteTwo, etBloodHighTwo, etBloodLowTwo));
                }
            }
        } else {
            // Final step of a save: the user is told it succeeded and focus is dropped, which also
            // closes the keyboard, but the list is not reloaded here.
            ToastUtil.show("保存成功");
            clearAllFocus();
            tvRedHint.setVisibility(View.GONE);
        }
    }

    /**
     * Resets both items and the button labels, which ends delete mode, then lays out the cards by
     * list size. Sizes other than 0, 1 or 2 change nothing beyond that reset.
     */
    @Override
    public void showBloodPressures(List<BloodPressureItemBean> list) {
        firstItem = null;
        secondItem = null;
        btnDelete.setText("删除");
        btnSave.setText("保存");
        // With no records, card one is prefilled with the current time and every input is cleared.
        // The time is not zero-padded, so 9:05 shows as "9" and "5".
        if (list.size() == 0) {
            cvOne.setVisibility(View.VISIBLE);
            cvTwo.setVisibility(View.GONE);
            cvAddOne.setVisibility(View.VISIBLE);
            tvRedHint.setVisibility(View.GONE);

            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            tvHourOne.setText(String.valueOf(hour));
            tvMinuteOne.setText(String.valueOf(minutes));

            etBloodHighOne.setText("");
            etBloodLowOne.setText("");
            etBloodHighTwo.setText("");
            etBloodLowTwo.setText("");
            tvHourTwo.setText("");
            tvMinuteTwo.setText("");

            // Both rows scroll back to the left so any delete area revealed in delete mode is
            // hidden again.
            bloodOneScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            bloodTwoScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            clearAllFocus();
        } else if (list.size() == 1) {
            BloodPressureItemBean bloodPressureItemBean = list.get(0);
            firstItem = bloodPressureItemBean;
            fillViews(bloodPressureItemBean, tvHourOne, tvMinuteOne, etBloodHighOne, etBloodLowOne);

            cvOne.setVisibility(View.VISIBLE);
            cvTwo.setVisibility(View.GONE);
            cvAddOne.setVisibility(View.VISIBLE);
            tvRedHint.setVisibility(View.GONE);

            etBloodHighTwo.setText("");
            etBloodLowTwo.setText("");
            tvHourTwo.setText("");
            tvMinuteTwo.setText("");

            bloodOneScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            bloodTwoScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            // Comparing through Integer.valueOf(1).equals keeps a null measurement from being
            // unboxed; a null value clears both radio buttons of the card.
            if (Integer.valueOf(1).equals(firstItem.getMesure())) {
                measureBefore1.setChecked(true);
            } else if (Integer.valueOf(2).equals(firstItem.getMesure())) {
                measureAfter1.setChecked(true);
            } else if (firstItem.getMesure() == null) {
                measureAfter1.setChecked(false);
                measureBefore1.setChecked(false);
            }
            clearAllFocus();
        } else if (list.size() == 2) {
            firstItem = list.get(0);
            secondItem = list.get(1);
            if (Integer.valueOf(1).equals(firstItem.getMesure())) {
                measureBefore1.setChecked(true);
            } else if (Integer.valueOf(2).equals(firstItem.getMesure())) {
                measureAfter1.setChecked(true);
            } else if (firstItem.getMesure() == null) {
                measureAfter1.setChecked(false);
                measureBefore1.setChecked(false);
            }
            if (Integer.valueOf(1).equals(secondItem.getMesure())) {
                measureBefore2.setChecked(true);
            } else if (Integer.valueOf(2).equals(secondItem.getMesure())) {
                measureAfter2.setChecked(true);
            } else if (secondItem.getMesure() == null) {
                measureAfter2.setChecked(false);
                measureBefore2.setChecked(false);
            }
            fillViews(firstItem, tvHourOne, tvMinuteOne, etBloodHighOne, etBloodLowOne);
            fillViews(secondItem, tvHourTwo, tvMinuteTwo, etBloodHighTwo, etBloodLowTwo);

            cvOne.setVisibility(View.VISIBLE);
            cvTwo.setVisibility(View.VISIBLE);
            cvAddOne.setVisibility(View.GONE);
            tvRedHint.setVisibility(View.GONE);

            clearAllFocus();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus on an enabled field shows the keyboard. Only card one's two fields pass
        // their row, which is used to scroll the content; card two's fields pass null, so no
        // scroll is applied. Losing focus hides the keyboard.
        if (hasFocus && v.isEnabled()) {
            if (v.getId() == R.id.et_blood_high_one) {
                showKeyboardWindow(rlHighHeight);
            } else if (v.getId() == R.id.et_blood_low_one) {
                showKeyboardWindow(rlLowHeight);
            } else {
                showKeyboardWindow(null);
            }
        } else {
            hideKeyboardWindow();
        }
    }

    @OnClick({R.id.rl_setting_time_one, R.id.rl_setting_time_two, R.id.btn_delete, R.id.btn_save, R.id.before_measure_2, R.id.before_measure_1, R.id.cv_add_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_time_one:
                showTimePicker(tvHourOne, tvMinuteOne);
                break;

            case R.id.rl_setting_time_two:
                showTimePicker(tvHourTwo, tvMinuteTwo);
                break;

            case R.id.btn_save:
                // In delete mode the save button reads "完成". Tapping it only scrolls both rows
                // back, restores the labels and clears focus.
                if (btnSave.getText().equals("完成")) {
                    bloodOneScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                    bloodTwoScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                    btnDelete.setText("删除");
                    btnSave.setText("保存");
                    clearAllFocus();
                    return;
                }
                String tvHourOneValue = tvHourOne.getText().toString();
                String tvMinuteOneValue = tvMinuteOne.getText().toString();
                String etBloodHighOneValue = etBloodHighOne.getText().toString();
                String etBloodLowOneValue = etBloodLowOne.getText().toString();

                // With only card one visible, card one is validated and its measurement is
                // checked. It is then added as a new record when nothing is stored, or sent as an
                // update of firstItem.
                if (cvTwo.getVisibility() == View.GONE) {
                    // validateInput returns true on a missing value, so true means stop here.
                    if (validateInput(tvHourOneValue, tvMinuteOneValue, etBloodHighOneValue, etBloodLowOneValue)) {
                        break;
                    }
                    // Card two's hidden time fields are empty or cleared text here, so the
                    // same-time check can only fail if both cards carry the same text.
                    if (!checkFirstValues()) {
                        break;
                    }
                    if (firstItem == null) {
                        BloodPressureItemBean bloodPressureItemBean = new BloodPressureItemBean();
                        if (measureBefore1.isChecked()) {
                            bloodPressureItemBean.setMesure(1);
                        }
                        if (measureAfter1.isChecked()) {
                            bloodPressureItemBean.setMesure(2);
                        }
                        if (!measureAfter1.isChecked() && !measureBefore1.isChecked()) {
                            Toast.makeText(BloodPressureActivity.this, "请选择测量情况", Toast.LENGTH_SHORT).show();
                        } else {
                            presenter.addBloodPressure(fillBloodPressure(bloodPressureItemBean, tvHourOne, tvMinuteOne, etBloodHighOne, etBloodLowOne));
                        }
                    } else {
                        // The inputs are copied into firstItem before the measurement check, so
                        // firstItem holds the edited values even when the toast stops the update,
                        // until the next reload.
                        fillBloodPressure(firstItem, tvHourOne, tvMinuteOne, etBloodHighOne, etBloodLowOne);
                        if (measureBefore1.isChecked()) {
                            firstItem.setMesure(1);
                        }
                        if (measureAfter1.isChecked()) {
                            firstItem.setMesure(2);
                        }
                        if (!measureAfter1.isChecked() && !measureBefore1.isChecked()) {
                            Toast.makeText(BloodPressureActivity.this, "请选择测量情况", Toast.LENGTH_SHORT).show();
                        } else {
                            presenter.updateBloodPressure(firstItem);
                        }
                    }
                } else {
                    // With both cards visible, each card must pass validateInput and its range
                    // check before anything is sent.
                    String tvHourTwoValue = tvHourTwo.getText().toString();
                    String tvMinuteTwoValue = tvMinuteTwo.getText().toString();
                    String etBloodHighTwoValue = etBloodHighTwo.getText().toString();
                    String etBloodLowTwoValue = etBloodLowTwo.getText().toString();
                    if (validateInput(tvHourOneValue, tvMinuteOneValue, etBloodHighOneValue, etBloodLowOneValue)) {
                        break;
                    }
                    if (validateInput(tvHourTwoValue, tvMinuteTwoValue, etBloodHighTwoValue, etBloodLowTwoValue)) {
                        break;
                    }
                    if (!checkFirstValues()) {
                        break;
                    }
                    if (!checkSecondValues()) {
                        break;
                    }
                    // firstItem is non-null here: card two becomes visible only through cv_add_one,
                    // which requires firstItem, or from a two-record list. With neither radio
                    // checked, firstItem keeps its stored measurement.
                    if (measureBefore1.isChecked()) {
                        firstItem.setMesure(1);
                    }
                    if (measureAfter1.isChecked()) {
                        firstItem.setMesure(2);
                    }

                    // Set before the request so that the presenter's onSaveResult reply saves card
                    // two next.
                    saveStep = 2;
                    presenter.updateBloodPressure(fillBloodPressure(firstItem, tvHourOne, tvMinuteOne, etBloodHighOne, etBloodLowOne));
                }
                break;

            // A second reading can only be started once a first record exists. Its time is
            // prefilled with the current hour and minute, not zero-padded.
            case R.id.cv_add_one:
                if (firstItem == null) {
                    ToastUtil.show("第一次填完提交后才能添加");
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minutes = calendar.get(Calendar.MINUTE);
                tvHourTwo.setText(String.valueOf(hour));
                tvMinuteTwo.setText(String.valueOf(minutes));
                cvAddOne.setVisibility(View.GONE);
                cvTwo.setVisibility(View.VISIBLE);
                break;

            // The first tap enters delete mode: rows that hold a record scroll fully right, and
            // the buttons become "全部删除" and "完成". A tap while in delete mode asks for confirmation
            // and then deletes every stored record of the day in one call.
            case R.id.btn_delete:
                if (firstItem == null && secondItem == null) {
                    return;
                }
                if (btnDelete.getText().equals("全部删除")) {
                    hideSoftInput();
                    DialogUtils.showConfirmDialog(BloodPressureActivity.this, "", "是否确定删除数据？", "", "", null, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            List<Integer> ids = new ArrayList<>();
                            if (firstItem != null) {
                                ids.add(firstItem.getId());
                            }
                            if (secondItem != null) {
                                ids.add(secondItem.getId());
                            }
                            // The flow day for the delete request is taken from firstItem.
                            presenter.deleteBloodPressures(ids, firstItem.getFlowDay());
                        }
                    });
                } else {
                    if (firstItem != null) {
                        bloodOneScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                    if (secondItem != null) {
                        bloodTwoScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                    btnDelete.setText("全部删除");
                    btnSave.setText("完成");

                    clearAllFocus();
                }
                break;

            // Asks for confirmation and then deletes only the first record, using its id and flow
            // day.
            case R.id.before_measure_1:
                hideSoftInput();
                DialogUtils.showConfirmDialog(BloodPressureActivity.this, "", "是否确定删除此条数据？", "", "", null, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        List<Integer> ids = new ArrayList<>();
                        if (firstItem != null) {
                            ids.add(firstItem.getId());
                        }
                        presenter.deleteBloodPressures(ids, firstItem.getFlowDay());
                    }
                });
                break;

            // Same as the case above, but for the second record.
            case R.id.before_measure_2:
                hideSoftInput();
                DialogUtils.showConfirmDialog(BloodPressureActivity.this, "", "是否确定删除此条数据？", "", "", null, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        List<Integer> ids = new ArrayList<>();
                        if (secondItem != null) {
                            ids.add(secondItem.getId());
                        }
                        presenter.deleteBloodPressures(ids, secondItem.getFlowDay());
                    }
                });
                break;
        }
    }

    /**
     * 数据检查，有空项时提示并返回true
     */
    private boolean validateInput(String tvHour, String tvMin,
                                  String etHigh, String etLow) {
        // Checks run in order (time, then systolic, then diastolic), and only the first missing
        // value is reported. Example: empty time and empty systolic gives only the time toast.
        boolean error = true;
        if (TextUtils.isEmpty(tvHour) || TextUtils.isEmpty(tvMin)) {
            ToastUtil.show("请填写记录时间");
        } else if (TextUtils.isEmpty(etHigh)) {
            ToastUtil.show("请填写收缩压（高）");
        } else if (TextUtils.isEmpty(etLow)) {
            ToastUtil.show("请填写舒张压（低）");
        } else {
            error = false;
        }
        return error;
    }

    /**
     * 把输入内容写入记录，时间格式化为上午/下午
     */
    private BloodPressureItemBean fillBloodPressure(BloodPressureItemBean bloodPressureItemBean, TextView hour, TextView minutes, CustomKeyboardEditText high, CustomKeyboardEditText low) {
        // Precondition: the hour text must parse as an integer, which every save path ensures
        // through validateInput first. Only hours above 12 become afternoon. Hour 14 and minute 5
        // give "下午2时5分", while hours 12 and 0 stay "上午12时…" and "上午0时…".
        bloodPressureItemBean.setFlowDay(date);
        String hourOne = hour.getText().toString();
        if (Integer.parseInt(hourOne) > 12) {
            bloodPressureItemBean.setBloodTime("下午" + (Integer.parseInt(hourOne) - 12) + "时" + minutes.getText().toString() + "分");
        } else {
            bloodPressureItemBean.setBloodTime("上午" + hourOne + "时" + minutes.getText().toString() + "分");
        }
        bloodPressureItemBean.setHighBloodPre(high.getText().toString());
        bloodPressureItemBean.setLowBloodPre(low.getText().toString());
        return bloodPressureItemBean;
    }

    /**
     * 关闭键盘
     */
    private void hideKeyboardWindow() {
        // Safe to call when the popup was never created or is already closed; dismissing it
        // triggers the listener that undoes scrollOffset.
        if (keyboardWindow != null && keyboardWindow.isShowing()) {
            keyboardWindow.dismiss();
        }
    }

    private void showTimePicker(TextView tvHour, TextView tvMinute) {
        hours.clear();
        minutes.clear();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);


        // When the day is today, as formatted by DateUtil.formatDate, later times are left out. At
        // 9:20 the hours are 0 to 9, hours 0 to 8 get minutes 0 to 59, and hour 9 gets only 0 to
        // 20.
        if (date.equals(DateUtil.formatDate(new Date()))) {//当天不能选择晚于当前的时间
            for (int i = 0; i <= hour; i++) hours.add(i);

            List<Integer> allmin = new ArrayList<Integer>();
            for (int i = 0; i < 60; i++) allmin.add(i);
            List<Integer> overHour = new ArrayList<Integer>();
            for (int i = 0; i <= minute; i++) overHour.add(i);
            for (Integer t : hours) {
                if (t < hour) {
                    minutes.add(allmin);
                } else {
                    minutes.add(overHour);
                }
            }

        } else {

            // Any other day offers all 24 hours with 60 minutes each, all sharing one minute list.
            for (int i = 0; i <= 23; i++) hours.add(i);
            List<Integer> minutesss = new ArrayList<>();
            for (int i = 0; i < 60; i++) minutesss.add(i);

            for (Integer t : hours) {
                minutes.add(minutesss);
            }
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvHour.setText(String.valueOf(hours.get(options1)));
                tvMinute.setText(String.valueOf(minutes.get(options1).get(options2)));
                clearAllFocus();
            }
        });
        builder.setTitleText("选择时间");
        builder.setContentTextSize(22);
        builder.setDividerColor(Color.LTGRAY);
        builder.setSelectOptions(0);
        builder.setBgColor(getResources().getColor(R.color.baxter_blue));
        builder.setTitleColor(getResources().getColor(R.color.white_text));
        builder.setCancelColor(getResources().getColor(R.color.text_white));
        builder.setSubmitColor(getResources().getColor(R.color.text_white));
        builder.isRestoreItem(true);
        // Preselects the current hour and minute. For today these are the last entries of their
        // lists, because the lists stop at the current time.
        builder.setSelectOptions(hour, minute);
        builder.isCenterLabel(false);
        builder.setLabels("点", "分", "");
        builder.setOutSideColor(-1342177280);
        // The picker is attached to the activity's content view rather than shown as a separate
        // window.
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(hours, minutes);//二级选择器
        pvOptions.show();
    }

    /**
     * 展示软键盘
     */
    private void showKeyboardWindow(RelativeLayout rlSetting) {
        // Built once, matching the screen width. Its dismiss listener scrolls the content back
        // down by whatever scrollOffset holds and resets it, so each upward scroll is undone
        // exactly once.
        if (keyboardWindow == null) {
            keyboardWindow = new PopupWindow(keyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            keyboardWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (scrollOffset > 0) {
                        final int h = scrollOffset;

                        scrollOffset = 0;
                        if (contentView != null) {
                            contentView.scrollBy(0, -h);
                        }
                    }
                }
            });
        }
        // Shown at the bottom only if it is not already open, so moving focus between fields keeps
        // one popup.
        if (!keyboardWindow.isShowing()) {
            keyboardWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        // Computes how far the focused row's bottom plus a 50dp margin plus the keyboard height
        // runs past the screen height. Example: bottom 1500, margin 150px, keyboard 600, screen
        // 1920 gives 1500+150+600−1920 = 330px of upward scroll. A zero or negative result means
        // no scroll.
        if (rlSetting != null) {
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metric);
            int heightPixel = metric.heightPixels;
            // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the keyboard view's
            // natural height even before the popup has been laid out.
            keyboardWindow.getContentView().measure(0, 0);

            int height = cvOne.getTop() + rlSetting.getTop() + rlSetting.getHeight() + navBar.getHeight();
            hideSoftInput();
            scrollOffset = height + DisplayUtil.dpToPx(BloodPressureActivity.this, 50) + keyboardWindow.getContentView().getMeasuredHeight() - heightPixel;
            LogUtils.debug("height=" + scrollOffset);
            LogUtils.debug("heightPixel=" + heightPixel);
            LogUtils.debug("editText.getTop()=" + cvTwo.getTop() + "----" + rlSetting.getTop());
            LogUtils.debug("editText.getHeight()=" + rlSetting.getHeight());
            LogUtils.debug("navBar=" + navBar.getHeight());
            LogUtils.debug("mKeyboardWindow.getContentView().getMeasuredHeight()=" + keyboardWindow.getContentView().getMeasuredHeight());
            if (scrollOffset > 0) {
                contentView.scrollBy(0, scrollOffset);
            }
        }
    }

    /**
     * Clearing focus fires onFocusChange with false for the focused field, which is also how the
     * keyboard gets closed.
     */
    private void clearAllFocus() {
        etBloodHighOne.clearFocus();
        etBloodLowOne.clearFocus();
        etBloodHighTwo.clearFocus();
        etBloodLowTwo.clearFocus();
    }

    /**
     * 自定义键盘输入法
     */
    private void onKeyInput(int primaryCode, int[] keyCodes) {
        // Finds the focused pressure field; if several checks matched, the last one would win, and
        // editable and start refer to that field and its cursor.
        Editable editable = null;
        int start = 0;
        if (etBloodHighOne.isFocused()) {
            editable = etBloodHighOne.getText();
            start = etBloodHighOne.getSelectionStart();
        }

        if (etBloodLowOne.isFocused()) {
            editable = etBloodLowOne.getText();
            start = etBloodLowOne.getSelectionStart();
        }

        if (etBloodHighTwo.isFocused()) {
            editable = etBloodHighTwo.getText();
            start = etBloodHighTwo.getSelectionStart();
        }

        if (etBloodLowTwo.isFocused()) {
            editable = etBloodLowTwo.getText();
            start = etBloodLowTwo.getSelectionStart();
        }

        // Key handling works as follows. Cancel hides the keyboard. Delete removes the character
        // before the cursor. Code -110 hides the keyboard and clears focus. Code -10 empties the
        // field. Code -99 is ignored. Any other code is inserted at the cursor as that character.
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            hideKeyboardWindow();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Requiring start > 0 means nothing is deleted when the cursor is at the very
            // beginning.
            if (editable.length() > 0 && start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == -110) {
            hideKeyboardWindow();
            clearAllFocus();
        } else if (primaryCode == -10) {
            if (editable.length() > 0) {
                editable.clear();
            }
        } else if (primaryCode == 46) {
            if ("" == editable.toString()) {
                editable.insert(start, "0" + ".");
            } else if (!editable.toString().contains(".")) {
                if (start == 0) {
                    editable.insert(start, "0" + ".");
                } else {
                    editable.insert(start, ".");
                }
            }
        } else if (primaryCode == -99) {
            // 不处理
        } else {
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }

    /**
     * 填充上午下午时间
     */
    private void fillViews(BloodPressureItemBean bloodpreeressItemBean, TextView hours, TextView minutes, CustomKeyboardEditText high, CustomKeyboardEditText low) {
        // Reverses fillBloodPressure: "下午2时5分" gives hour 14 and minute 5, and "上午12时0分" and
        // "下午12时0分" give hour 12. A time containing ":" is split as hour:minute instead. Any prefix
        // other than 上午 or 下午 leaves the hour text as it was, though the minute is still set.
        String bloodTime = bloodpreeressItemBean.getBloodTime();
        if (bloodTime.contains(":")) {
            String[] times = bloodTime.split(":");
            hours.setText(times[0]);
            minutes.setText(times[1]);
        } else {
            // The text-time form is taken to start with a two-character prefix and to contain both
            // 时 and 分, matching what fillBloodPressure writes.
            String amPm = bloodTime.substring(0, 2);
            String hour = bloodTime.substring(2, bloodTime.indexOf("时"));

            if (amPm.equals("上午")) {
                hours.setText(hour);
            } else if (amPm.equals("下午")) {
                hours.setText(String.valueOf(Integer.parseInt(hour) % 12 + 12));
            }
            String minute = bloodTime.substring(bloodTime.indexOf("时") + 1, bloodTime.indexOf("分"));
            minutes.setText(minute);
        }
        // The stored pressure strings are copied back into the inputs unchanged.
        high.setText(bloodpreeressItemBean.getHighBloodPre());
        low.setText(bloodpreeressItemBean.getLowBloodPre());
    }

    /**
     * Card one passes when its time text differs from card two's, its systolic value lies in 60 to
     * 280 and its diastolic value in 30 to 160, bounds included. E.g. 120/80 passes, while 290/80
     * fails with the systolic message. Values go through Double.parseDouble, so decimal text such
     * as 120.5 is accepted.
     */
    public boolean checkFirstValues() {
        if (tvHourOne.getText().toString().equals(tvHourTwo.getText().toString()) &&
                tvMinuteOne.getText().toString().equals(tvMinuteTwo.getText().toString())) {
            ToastUtil.show("两次填写血压时间不能相同");
            return false;
        } else {
            if (Double.parseDouble(etBloodHighOne.getText().toString()) >= 60 && Double.parseDouble(etBloodHighOne.getText().toString()) <= 280) {
                if (Double.parseDouble(etBloodLowOne.getText().toString()) >= 30 && Double.parseDouble(etBloodLowOne.getText().toString()) <= 160) {
                    return true;
                } else {
                    ToastUtil.show("舒张压应在30~160之间");
                    return false;
                }
            } else {
                ToastUtil.show("收缩压应在60~280之间");
                return false;
            }
        }
    }

    /**
     * Applies the same rules as checkFirstValues to card two: time text differing from card one,
     * systolic 60 to 280 and diastolic 30 to 160, bounds included, with the same toasts on
     * failure.
     */
    public boolean checkSecondValues() {
        if (tvHourOne.getText().toString().equals(tvHourTwo.getText().toString()) &&
                tvMinuteOne.getText().toString().equals(tvMinuteTwo.getText().toString())) {
            ToastUtil.show("两次填写血压时间不能相同");
            return false;
        } else {
            if (Double.parseDouble(etBloodHighTwo.getText().toString()) >= 60 && Double.parseDouble(etBloodHighTwo.getText().toString()) <= 280) {
                if (Double.parseDouble(etBloodLowTwo.getText().toString()) >= 30 && Double.parseDouble(etBloodLowTwo.getText().toString()) <= 160) {
                    return true;
                } else {
                    ToastUtil.show("舒张压应在30~160之间");
                    return false;
                }
            } else {
                ToastUtil.show("收缩压应在60~280之间");
                return false;
            }
        }
    }
}
