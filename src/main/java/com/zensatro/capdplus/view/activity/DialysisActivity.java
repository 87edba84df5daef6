/*
 * Shows up to six records for one day (pdDate) as numbered tabs, fills a form from the selected
 * record or from defaults, and saves or deletes it through DialysisDataPresenter. Data comes back
 * through the DialysisDataView callbacks: showDialysisData rebuilds dataList and the tabs,
 * showChartData supplies fallback defaults, and onLastVolumeLoaded finishes a save. Saving takes
 * two steps. saveRecord copies the form into currentBean and requests the previous record's
 * values; onLastVolumeLoaded then derives over-volume and stay length and hands currentBean to
 * saveDialysisData, after which onDataSaved closes the screen. The numeric fields use a popup
 * KeyboardView, and handleKeyInput edits whichever field has focus, while currentBean, dataList
 * and selectedIndex are the state every path reads and replaces.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.contract.DialysisDataView;
import com.zensatro.capdplus.model.entity.DialysisDataBean;
import com.zensatro.capdplus.model.entity.DialysisDataChartBean;
import com.zensatro.capdplus.model.entity.LastVolumeBean;
import com.zensatro.capdplus.presenter.DialysisDataPresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.NavBar;
import com.zensatro.capdplus.widget.RatePopupWindow;
import com.zensatro.capdplus.widget.keyboard.CustomKeyboardEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.rxbus.RxBus;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the presenter's view and as the listener of its own KeyboardView, so key events
 * and server results act on the same form fields.
 */
public class DialysisActivity extends BaseActivity<DialysisDataView, DialysisDataPresenter> implements DialysisDataView,
        KeyboardView.OnKeyboardActionListener {
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.flow_start_time_hour_tv)
    TextView flowStartTimeHourTv;
    @BindView(R.id.flow_start_time_minute_tv)
    TextView flowStartTimeMinuteTv;
    @BindView(R.id.sugar_ca_line_view)
    LinearLayout sugarCaLineView;
    @BindView(R.id.sugar_ca_select_iv)
    ImageView sugarCaSelectIv;
    @BindView(R.id.sugar_ca_tv)
    TextView sugarCaTv;
    @BindView(R.id.flow_volume_rl)
    RelativeLayout flowVolumeRl;
    @BindView(R.id.flow_volume_select_cb)
    CheckBox flowVolumeSelectCb;
    @BindView(R.id.no_flow_volume_tv)
    TextView noFlowVolumeTv;
    @BindView(R.id.flow_inject_rl)
    RelativeLayout flowInjectRl;
    @BindView(R.id.flow_inject_select_cb)
    CheckBox flowInjectSelectCb;
    @BindView(R.id.no_flow_inject_tv)
    TextView noFlowInjectTv;
    @BindView(R.id.dialysis_rmark_save_btn)
    Button dialysisRmarkSaveBtn;
    /**
     * Six tab views in screen order; index i shows record i of dataList, and the first index past
     * the last record shows "+" to start a new one.
     */
    @BindViews({R.id.first_tag, R.id.second_tag, R.id.third_tag, R.id.fourth_tag, R.id.fifth_tag, R.id.sixth_tag})
    List<TextView> tagBgTvList;
    /**
     * Records of pdDate as last delivered to showDialysisData; tab indices refer directly to
     * positions in this list, and fillLatestData treats its last element as the latest.
     */
    private List<DialysisDataBean> dataList = new ArrayList<>();
    /**
     * The record the form edits: either an element of dataList itself, so a save changes that
     * element in place, or a fresh bean for a new tab.
     */
    private DialysisDataBean currentBean = new DialysisDataBean();
    /**
     * Created on first use in showKeyboardPopup and reused after that; each dismissal runs
     * resetPopupOffset.
     */
    private PopupWindow popupWindow;
    private Keyboard keyboard;
    private KeyboardView keyboardView;
    /**
     * Set when a push with code "2025" opened or refreshed the screen; showDialysisData then
     * selects the last record.
     */
    private boolean fromPush = false;
    /**
     * Index of the selected tab; it can drop to -1 after a deletion, and showDialysisData moves it
     * back to 0.
     */
    private int selectedIndex;
    /**
     * Day being edited, in DateUtil.formatDate form; it prefixes every start time built in
     * saveRecord and is split on "-" for the month chart.
     */
    private String pdDate;
    /**
     * Hour choices for the start-time picker, rebuilt each time it opens.
     */
    private List<Integer> hourList = new ArrayList<>();
    /**
     * One minute list per entry of hourList, at the same index, as the two-level picker expects.
     */
    private List<List<Integer>> minuteLists = new ArrayList<>();
    private boolean isDeleting;

    /**
     * Set to true after a "+" tab is tapped; passed to refreshTagViews so the extra numbered tab
     * stays drawn.
     */
    private boolean isNew;
    /**
     * Request fields for loadLastVolume: the record's userUdId and its start time.
     */
    private Map<String, Object> params;
    /**
     * Pixels by which the keyboard popup would cover the focused row; a positive value means
     * overlap, and resetPopupOffset sets it back to 0 on dismiss.
     */
    private int scrollOffset;
    private Window window;
    @BindView(R.id.flow_volume_time_length_rl)
    RelativeLayout flowVolumeTimeLengthRl;
    @BindView(R.id.flow_inject_time_length_rl)
    RelativeLayout flowInjectTimeLengthRl;
    @BindView(R.id.flow_over_volume)
    TextView flowOverVolumetv;
    @BindView(R.id.stay_belly_time_length)
    TextView stayBellyTimeLengthtv;
    @BindView(R.id.flow_volume_et)
    CustomKeyboardEditText flowVolumeEt;
    @BindView(R.id.flow_volume_time_length_et)
    CustomKeyboardEditText flowVolumeTimeLengthEt;
    @BindView(R.id.flow_inject_et)
    CustomKeyboardEditText flowInjectEt;
    @BindView(R.id.flow_inject_time_length_et)
    CustomKeyboardEditText flowInjectTimeLengthEt;
    @BindView(R.id.flow_volume_line_left)
    View flowVolumeLineLeft;
    @BindView(R.id.flow_volume_line_right)
    View flowVolumeLineRight;
    @BindView(R.id.flow_inject_line_right)
    View flowInjectLineRight;
    @BindView(R.id.flow_inject_line_left)
    View flowInjectLineLeft;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialysis;
    }

    /**
     * 设置文字
     */
    private void setSugarCaText(String tag) {
        sugarCaTv.setText(tag);
        sugarCaSelectIv.setImageResource(R.drawable.shape_arrow_up);
    }

    /**
     * 根据 LayoutParams 的尺寸生成 MeasureSpec
     */
    private int makeMeasureSpec(int length) {
        int spec = length == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(length), spec);
    }

    /**
     * 清空表单,赋予默认值
     */
    private void resetForm() {
        fillLatestData();
        // The time is formatted with seconds and split on ":", so timeStr[0] is the hour and
        // timeStr[1] the minute; for example, 14:05:33 gives 14 and 05.
        String systemDate = DateUtil.format(new Date(), "HH:mm:ss");
        String[] timeStr = systemDate.split(":");
        flowStartTimeHourTv.setText(timeStr[0]);
        flowStartTimeMinuteTv.setText(timeStr[1]);

        flowVolumeSelectCb.setChecked(false);
        flowVolumeEt.setText("");
        flowVolumeTimeLengthEt.setText("");
        flowOverVolumetv.setText("");
        stayBellyTimeLengthtv.setText("");
        setCanEdit(flowVolumeEt);
        setCanEdit(flowVolumeTimeLengthEt);
        noFlowVolumeTv.setTextColor(getResources().getColor(R.color.color_dd));

        flowInjectSelectCb.setChecked(false);
        flowInjectTimeLengthEt.setText("");
        // flowInjectEt is not cleared here, so the value fillLatestData just wrote stays as the
        // default.
        setCanEdit(flowInjectEt);
        setCanEdit(flowInjectTimeLengthEt);
        noFlowInjectTv.setTextColor(getResources().getColor(R.color.color_dd));
    }

    /**
     * 填入最新同类液
     */
    private void fillLatestData() {
        if (dataList.size() > 0) {
            List<DialysisDataBean> tempList = new ArrayList<>();
            tempList.addAll(dataList);
            // Reversing a copy scans from the last element and leaves dataList in its original
            // order.
            Collections.reverse(tempList);
            for (DialysisDataBean item : tempList) {
                if (item.getFlowInjectVolume() != null) {
                    flowInjectEt.setText("" + item.getFlowInjectVolume());
                    break;
                }
            }
            // The label comes from the latest record alone, even when that record's inject volume
            // is null. Glucose is stored times 100, so 150 with calcium 1 shows as 1.5%/高钙;
            // calcium values other than 1 or 2 leave the label unchanged.
            if (1 == tempList.get(0).getCalcium()) {
                sugarCaTv.setText((tempList.get(0).getGlucose() / 100d) + "%/高钙");
            } else if (2 == tempList.get(0).getCalcium()) {
                sugarCaTv.setText((tempList.get(0).getGlucose() / 100d) + "%/低钙");
            }
            // Chart data is requested only when no record supplied an inject volume.
            if (TextUtils.isEmpty(flowInjectEt.getText().toString())) {
                presenter.loadDialysisChart(pdDate);
            }
        } else {
            presenter.loadDialysisChart(pdDate);
        }
    }

    /**
     * Redraws the six tabs, highlighting selectIndex in color_aa. currentTag is the record count,
     * which callers cap at 6, and isNew means a "+" tab has just become a new record. Without
     * isNew, tabs 0..count-1 are numbered and tab count shows "+": count 2 with select 0 gives
     * "1","2","+" and hides tabs 3–5. With isNew, the new record takes the next number and a
     * further "+" follows: count 2 with select 2 gives "1","2","3","+".
     */
    private void refreshTagViews(int currentTag, boolean isNew, int selectIndex) {
        //点击+号时
        if (isNew) {
            // With five or more records a further "+" would need a seventh tab, so all six tabs
            // are numbered instead.
            if (currentTag < 5) {
                int tab = currentTag + 1;
                // tab is the index of the new record; the slot after it shows "+" and every later
                // slot is hidden.
                for (int i = (tab + 1); i < 6; i++) {
                    tagBgTvList.get(i).setVisibility(View.INVISIBLE);
                }
                for (int i = 0; i < tab + 1; i++) {
                    tagBgTvList.get(i).setVisibility(View.VISIBLE);
                    if (i < tab) {
                        tagBgTvList.get(i).setText("" + (i + 1));

                        if (i == selectIndex) {
                            tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_aa));
                            tagBgTvList.get(i).setSelected(true);
                        } else {
                            tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_white));
                            tagBgTvList.get(i).setSelected(false);
                        }
                    } else {
                        tagBgTvList.get(i).setText("+");
                        tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                for (int i = 0; i < 6; i++) {
                    tagBgTvList.get(i).setVisibility(View.VISIBLE);
                    tagBgTvList.get(i).setText("" + (i + 1));

                    if (i == selectIndex) {
                        tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_aa));
                        tagBgTvList.get(i).setSelected(true);
                    } else {
                        tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_white));
                        tagBgTvList.get(i).setSelected(false);
                    }
                }
            }
        } else if (currentTag == 0) {
            tagBgTvList.get(0).setVisibility(View.VISIBLE);
            tagBgTvList.get(1).setVisibility(View.VISIBLE);
            tagBgTvList.get(0).setText("1");
            tagBgTvList.get(0).setSelected(true);
            tagBgTvList.get(0).setTextColor(getResources().getColor(R.color.color_aa));
            tagBgTvList.get(1).setText("+");
            tagBgTvList.get(1).setSelected(false);
            tagBgTvList.get(1).setTextColor(getResources().getColor(R.color.color_white));
        } else if (currentTag < 6) {
            for (int i = currentTag + 1; i < 6; i++) {
                tagBgTvList.get(i).setVisibility(View.INVISIBLE);
            }
            for (int i = 0; i < currentTag + 1; i++) {
                tagBgTvList.get(i).setVisibility(View.VISIBLE);
                if (i == currentTag) {
                    tagBgTvList.get(i).setText("+");
                } else {
                    tagBgTvList.get(i).setText(i + 1 + "");
                }

                if (i == selectIndex) {
                    tagBgTvList.get(i).setSelected(true);
                    tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_aa));
                } else {
                    tagBgTvList.get(i).setSelected(false);
                    tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_white));
                }
            }
        } else {//数据是6个
            for (int i = 0; i < 6; i++) {
                tagBgTvList.get(i).setVisibility(View.VISIBLE);
                tagBgTvList.get(i).setText("" + (i + 1));

                if (i == selectIndex) {
                    tagBgTvList.get(i).setSelected(true);
                    tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_aa));
                } else {
                    tagBgTvList.get(i).setSelected(false);
                    tagBgTvList.get(i).setTextColor(getResources().getColor(R.color.color_white));
                }
            }
        }
    }

    /**
     * Copies a saved record into the form. A null flow or inject volume means that part was marked
     * absent, so its box is ticked, its fields are cleared, locked and greyed with color_line.
     * Otherwise the values are shown and the fields stay editable. Over-volume and stay length
     * show "-" when null.
     */
    private void fillFormFromBean(DialysisDataBean item) {
        if (1 == item.getCalcium()) {
            sugarCaTv.setText((item.getGlucose() / 100d) + "%/高钙");
        } else if (2 == item.getCalcium()) {
            sugarCaTv.setText((item.getGlucose() / 100d) + "%/低钙");
        }
        String flowStartTime = item.getFlowStartTime();
        // The start time must end in HH:mm:ss. Counting back from the last colon, a value ending
        // in 08:30:00 yields hour 08 from index-5..index-3 and minute 30 from index-2..index.
        int index = flowStartTime.lastIndexOf(":");
        flowStartTimeHourTv.setText(flowStartTime.substring(index - 5, index - 3));
        flowStartTimeMinuteTv.setText(flowStartTime.substring(index - 2, index));

        // Both boxes are unticked first, so each branch below starts from the unticked state.
        // Unticking a box that was ticked fires the listener from initView, which makes its fields
        // editable and white again. Ticking a box here also fires the listener, which refuses to
        // have both boxes ticked at once.
        flowVolumeSelectCb.setChecked(false);
        flowInjectSelectCb.setChecked(false);

        if (item.getFlowVolume() != null) {
            flowVolumeTimeLengthEt.setText("" + item.getFlowTimeLength());
            flowVolumeEt.setText("" + item.getFlowVolume());

            flowVolumeLineLeft.setBackgroundColor(getResources().getColor(R.color.color_white));
            flowVolumeLineRight.setBackgroundColor(getResources().getColor(R.color.color_white));
            noFlowVolumeTv.setTextColor(getResources().getColor(R.color.color_dd_transparent));
            setCanEdit(flowVolumeEt);
            setCanEdit(flowVolumeTimeLengthEt);
        } else {
            flowVolumeSelectCb.setChecked(true);
            flowVolumeEt.setText("");
            flowVolumeTimeLengthEt.setText("");
            setCanNotEditNoClick(flowVolumeEt);
            setCanNotEditNoClick(flowVolumeTimeLengthEt);

            flowVolumeRl.setBackgroundColor(getResources().getColor(R.color.color_line));
            flowVolumeTimeLengthRl.setBackgroundColor(getResources().getColor(R.color.color_line));

            flowVolumeLineLeft.setBackgroundColor(getResources().getColor(R.color.color_line));
            flowVolumeLineRight.setBackgroundColor(getResources().getColor(R.color.color_line));
            noFlowVolumeTv.setTextColor(getResources().getColor(R.color.color_99));
        }

        if (item.getFlowInjectVolume() != null) {
            flowInjectTimeLengthEt.setText("" + item.getFillTimeLength());
            flowInjectEt.setText("" + item.getFlowInjectVolume());

            flowInjectLineLeft.setBackgroundColor(getResources().getColor(R.color.color_white));
            flowInjectLineRight.setBackgroundColor(getResources().getColor(R.color.color_white));
            noFlowInjectTv.setTextColor(getResources().getColor(R.color.color_dd_transparent));
            setCanEdit(flowInjectEt);
            setCanEdit(flowInjectTimeLengthEt);
        } else {
            flowInjectSelectCb.setChecked(true);
            flowInjectEt.setText("");
            flowInjectTimeLengthEt.setText("");
            setCanNotEditNoClick(flowInjectEt);
            setCanNotEditNoClick(flowInjectTimeLengthEt);

            flowInjectRl.setBackgroundColor(getResources().getColor(R.color.color_line));
            flowInjectTimeLengthRl.setBackgroundColor(getResources().getColor(R.color.color_line));

            flowInjectLineLeft.setBackgroundColor(getResources().getColor(R.color.color_line));
            flowInjectLineRight.setBackgroundColor(getResources().getColor(R.color.color_line));
            noFlowInjectTv.setTextColor(getResources().getColor(R.color.color_99));
        }


        // Both derived values come from the stored record; "-" marks a missing value, and
        // onLastVolumeLoaded also reads "-" as no value.
        flowOverVolumetv.setText(item.getFlowOverVolume() == null ? "-" : ("" + item.getFlowOverVolume()));
        stayBellyTimeLengthtv.setText(item.getStayBellyLength() == null ? "-" : item.getStayBellyLength());
    }

    /**
     * 显示数字键盘
     */
    private void showKeyboardPopup(RelativeLayout relativeLayout) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(keyboardView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(() -> resetPopupOffset());
        }
        if (!popupWindow.isShowing()) {
            // Showing the popup only when it is not visible lets focus move between the four
            // fields without adding it again.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int screenHeight = outMetrics.heightPixels;
        // measure(0, 0) passes UNSPECIFIED for both axes, so the measured height is the keyboard's
        // natural height.
        popupWindow.getContentView().measure(0, 0);
        int y = relativeLayout.getTop() + relativeLayout.getHeight() + navBar.getHeight();
        hideSoftKeyboard();
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        scrollOffset = y + DisplayUtil.dp2px(this, 23f) + popupHeight - screenHeight;
    }

    /**
     * Only onKey acts on input; press, release, text and swipe events need no handling here.
     */
    @Override
    public void onPress(int keyCode) {

    }

    @Override
    public void onRelease(int keyCode) {

    }

    @Override
    public void onKey(int keyCode, int[] keyCodes) {
        handleKeyInput(keyCode,keyCodes);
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

    /**
     * 获取当前的日期的数据
     */
    @Override
    public void showDialysisData(List<DialysisDataBean> list) {
        // onRecordDeleted decrements the index, so deleting the first record leaves -1; the index
        // is set back to 0 before any use.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        dataList.clear();
        dataList.addAll(list);

        // With no records, the start time defaults to now and chart data is requested for
        // defaults; the else branch below still resets the form for the new bean.
        if (dataList.size() == 0) {
            String systemDate = DateUtil.format(new Date(), "HH:mm:ss");
            String[] timeStr = systemDate.split(":");
            flowStartTimeHourTv.setText(timeStr[0]);
            flowStartTimeMinuteTv.setText(timeStr[1]);
            //拉取默认数据，填入默认数据
            presenter.loadDialysisChart(pdDate);
        }

        // A push overrides the selection only for one to six records; three records, for example,
        // select index 2, the last one.
        if (fromPush && list.size() > 0 && list.size() < 7) {
            selectedIndex = list.size() - 1;
            refreshTagViews(dataList.size(), false, selectedIndex);
            currentBean = dataList.get(selectedIndex);
            currentBean.setUdId(currentBean.getUserUdId());
            currentBean.setPicList(currentBean.getPics());
            fillFormFromBean(currentBean);
        } else {
            // More than six records still draw only six tabs.
            if (list.size() > 6) {
                refreshTagViews(6, false, selectedIndex);
            } else {
                refreshTagViews(dataList.size(), false, selectedIndex);
            }
            if (list.size() > 0) {
                if (selectedIndex < 0) {
                    currentBean = dataList.get(0);
                } else if (selectedIndex >= list.size()) {
                    currentBean = dataList.get(list.size() - 1);
                } else {
                    currentBean = dataList.get(selectedIndex);
                }
                // The record's userUdId is copied into udId and its pics into picList before
                // editing; tagOnclick does the same for every bean it selects.
                currentBean.setUdId(currentBean.getUserUdId());
                currentBean.setPicList(currentBean.getPics());
                fillFormFromBean(currentBean);
            } else {
                currentBean = new DialysisDataBean();
                resetForm();
            }
        }
    }

    @Override
    protected DialysisDataPresenter createPresenter() {
        return new DialysisDataPresenter();
    }

    @Override
    public void showChartData(List<DialysisDataChartBean> list) {
        List<DialysisDataChartBean> tempList = new ArrayList<>();
        if (list != null) {
            tempList.addAll(list);

            for (DialysisDataChartBean month : tempList) {
                if (month != null && month.getFlowDayList() != null) {
                    boolean isFinished = false;
                    for (DialysisDataChartBean.FlowDayListBean day : month.getFlowDayList()) {
                        if (day.getFlowInjectVolume() != null) {
                            flowInjectEt.setText("" + day.getFlowInjectVolume());
                            isFinished = true;
                            break;
                        }
                    }
                    // Once a value is written the month loop also stops, so only the first match
                    // is used.
                    if (isFinished)
                        break;
                }
            }
        }
        if (TextUtils.isEmpty(sugarCaTv.getText().toString()) && tempList.size() > 0 && tempList.get(0).getFlowDayList() != null
                && tempList.get(0).getFlowDayList().size() > 0) {
            // Here calcium and glucose arrive as strings; glucose "150" parses to 150 and shows as
            // 1.5%.
            if ("1".equals(tempList.get(0).getFlowDayList().get(0).getCalcium())) {
                sugarCaTv.setText((Integer.parseInt(tempList.get(0).getFlowDayList().get(0).getGlucose()) / 100d) + "%/高钙");
            } else if ("2".equals(tempList.get(0).getFlowDayList().get(0).getCalcium())) {
                sugarCaTv.setText((Integer.parseInt(tempList.get(0).getFlowDayList().get(0).getGlucose()) / 100d) + "%/低钙");
            }
        }
    }

    @Override
    public void onLastVolumeLoaded(LastVolumeBean lastVolumeBean) {
        if (TextUtils.isEmpty(lastVolumeBean.getFlowInjectVolume()) || TextUtils.isEmpty(lastVolumeBean.getFillEndTime()) || Double.parseDouble(lastVolumeBean.getFlowInjectVolume()) == 0) {
            flowOverVolumetv.setText("-");
            stayBellyTimeLengthtv.setText("-");
        } else {
            String startTime = currentBean.getFlowStartTime();
            String lastEndTime = lastVolumeBean.getFillEndTime();
            Date flowStartOld = DateUtil.parseDateTime(startTime);
            Date flowEndOld = DateUtil.parseDateTime(lastEndTime);
            if (!TextUtils.isEmpty(flowVolumeEt.getText().toString().trim())) {
                // Over-volume is this record's flow volume minus the previous inject volume,
                // computed in BigDecimal; 2100 minus 2000 gives 100.
                BigDecimal bigDecimal1 = new BigDecimal(flowVolumeEt.getText().toString().trim());
                BigDecimal bigDecimal2 = new BigDecimal(lastVolumeBean.getFlowInjectVolume());
                flowOverVolumetv.setText(bigDecimal1.subtract(bigDecimal2) + "");
            } else {
                flowOverVolumetv.setText("-");
            }
            // The previous fill end is moved forward by its flow and inject time lengths in
            // minutes, for example 15 + 10 adds 25 minutes. Stay length is the minute count
            // DateUtil.minutesBetween gives between this record's start and that moment.
            flowEndOld.setMinutes(flowEndOld.getMinutes() + lastVolumeBean.getFlowTimeLength() + lastVolumeBean.getFlowInjectTimeLength());
            long res = DateUtil.minutesBetween(flowStartOld, flowEndOld);
            stayBellyTimeLengthtv.setText("" + res);
            // The shown text is parsed back into the bean, so "100" becomes the integer 100, while
            // "-" clears the field to null.
            if (!"-".equals(flowOverVolumetv.getText().toString())) {
                currentBean.setFlowOverVolume((int) Double.parseDouble(flowOverVolumetv.getText().toString().trim()));
            } else {
                currentBean.setFlowOverVolume(null);
            }
            if (!"-".equals(stayBellyTimeLengthtv.getText().toString())) {
                currentBean.setStayBellyLength(stayBellyTimeLengthtv.getText().toString().trim());
            } else {
                currentBean.setStayBellyLength(null);
            }
        }
        // A bean whose udId is -1 sets isNew back to false before the save.
        if (currentBean.getUdId() == -1) {
            isNew = false;
        }
        // Both null and -99999 end up as null, so neither reaches the save request as a number.
        if (currentBean.getFlowOverVolume() == null || currentBean.getFlowOverVolume() == -99999) {
            currentBean.setFlowOverVolume(null);
        }
        if (currentBean.getFlowVolume() == null || currentBean.getFlowVolume() == -99999) {
            currentBean.setFlowVolume(null);
        }
        if (currentBean.getFlowInjectVolume() == null || currentBean.getFlowInjectVolume() == -99999) {
            currentBean.setFlowInjectVolume(null);
        }
        presenter.saveDialysisData(currentBean);
    }

    @Override
    public void onDataSaved() {
        closeView();
    }

    @Override
    protected void initView(Bundle bundle) {
        pdDate = getIntent().getStringExtra("pdDate");
        if (TextUtils.isEmpty(pdDate)) {
            pdDate = DateUtil.formatDate(new Date());
        }
        window = getWindow();
        window.getDecorView();
        window.findViewById(android.R.id.content);

        // Push events with code "2025" that arrive while the screen is alive reload the day with
        // fromPush set; bindToLifecycle ties the subscription to this activity's lifecycle.
        RxBus.getDefault().toObservable(RxBusPushEvent.class).compose(this.bindToLifecycle()).subscribe(new RxBusSubscriber<RxBusPushEvent>() {
            @Override
            public void receive(RxBusPushEvent paramT) {
                String code = paramT.getCode();
                Log.e("test", "code:" + code);
                if ("2025".equals(code)) {
                    fromPush = true;
                    presenter.loadDialysisDataByDate(pdDate);
                }
            }
        });

        // Both the serialized push message and a plain push_code extra are checked for the same
        // code.
        MiPushMessage message = (MiPushMessage) DialysisActivity.this.getIntent().getSerializableExtra("key_message");
        if (message != null && message.getExtra() != null && !TextUtils.isEmpty(message.getExtra().get("code")) && "2025".equals(message.getExtra().get("code") + "")) {
            fromPush = true;
            presenter.loadDialysisDataByDate(pdDate);
        }
        String pushCode = getIntent().getStringExtra("push_code");
        if (!TextUtils.isEmpty(pushCode) && pushCode.equals("2025")) {
            fromPush = true;
            presenter.loadDialysisDataByDate(pdDate);
        }
        // Without a push marker the day is still loaded, just without selecting the last record.
        if (!fromPush) {
            presenter.loadDialysisDataByDate(pdDate);
        }

        keyboard = new Keyboard(this, R.xml.keyboard);
        // Inflated without a parent, because the view becomes the popup's content in
        // showKeyboardPopup.
        keyboardView = (KeyboardView) LayoutInflater.from(this).inflate(R.layout.view_custom_keyboard, null);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        // Each numeric field opens the popup keyboard when it gains focus and closes it when it
        // loses focus; each checkbox switches its pair of fields between editable and locked.
        flowVolumeEt.setOnFocusChangeListener((view, hasFocus) -> onFlowVolumeFocusChanged(view, hasFocus));
        flowInjectEt.setOnFocusChangeListener((view, hasFocus) -> onFlowInjectFocusChanged(view, hasFocus));
        flowVolumeTimeLengthEt.setOnFocusChangeListener((view, hasFocus) -> onFlowVolumeTimeFocusChanged(view, hasFocus));
        flowInjectTimeLengthEt.setOnFocusChangeListener((view, hasFocus) -> onFlowInjectTimeFocusChanged(view, hasFocus));
        flowVolumeSelectCb.setOnCheckedChangeListener((button, isChecked) -> onFlowVolumeSelectChanged(button, isChecked));
        flowInjectSelectCb.setOnCheckedChangeListener((button, isChecked) -> onFlowInjectSelectChanged(button, isChecked));
    }

    /**
     * 挂瓶量
     */
    private void onFlowVolumeSelectChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            if (flowInjectSelectCb.isChecked()) {
                ToastUtil.show(R.string.toast_cant_tag);
                // Unticking here fires this listener again with false, which takes the editable
                // branch below.
                flowVolumeSelectCb.setChecked(false);
            } else {
                flowVolumeEt.setText("");
                flowVolumeTimeLengthEt.setText("");
                setCanNotEditNoClick(flowVolumeEt);
                setCanNotEditNoClick(flowVolumeTimeLengthEt);

                flowVolumeLineLeft.setBackgroundColor(getResources().getColor(R.color.color_line));
                flowVolumeLineRight.setBackgroundColor(getResources().getColor(R.color.color_line));
                flowVolumeRl.setBackgroundColor(getResources().getColor(R.color.color_line));
                flowVolumeTimeLengthRl.setBackgroundColor(getResources().getColor(R.color.color_line));
                noFlowVolumeTv.setTextColor(getResources().getColor(R.color.color_99));
            }
        } else {
            setCanEdit(flowVolumeEt);
            setCanEdit(flowVolumeTimeLengthEt);
            flowVolumeRl.setBackgroundColor(getResources().getColor(R.color.color_white));
            flowVolumeTimeLengthRl.setBackgroundColor(getResources().getColor(R.color.color_white));

            flowVolumeLineLeft.setBackgroundColor(getResources().getColor(R.color.color_white));
            flowVolumeLineRight.setBackgroundColor(getResources().getColor(R.color.color_white));
            noFlowVolumeTv.setTextColor(getResources().getColor(R.color.color_dd_transparent));
        }
    }

    /**
     * 灌注量
     */
    private void onFlowInjectSelectChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            if (flowVolumeSelectCb.isChecked()) {
                ToastUtil.show(R.string.toast_cant_tag);
                flowInjectSelectCb.setChecked(false);
            } else {
                flowInjectEt.setText("");
                flowInjectTimeLengthEt.setText("");
                setCanNotEditNoClick(flowInjectEt);
                setCanNotEditNoClick(flowInjectTimeLengthEt);

                flowInjectLineLeft.setBackgroundColor(getResources().getColor(R.color.color_line));
                flowInjectLineRight.setBackgroundColor(getResources().getColor(R.color.color_line));
                flowInjectRl.setBackgroundColor(getResources().getColor(R.color.color_line));
                flowInjectTimeLengthRl.setBackgroundColor(getResources().getColor(R.color.color_line));
                noFlowInjectTv.setTextColor(getResources().getColor(R.color.color_99));
            }
        } else {
            setCanEdit(flowInjectEt);
            setCanEdit(flowInjectTimeLengthEt);
            flowInjectRl.setBackgroundColor(getResources().getColor(R.color.color_white));
            flowInjectTimeLengthRl.setBackgroundColor(getResources().getColor(R.color.color_white));

            flowInjectLineLeft.setBackgroundColor(getResources().getColor(R.color.color_white));
            flowInjectLineRight.setBackgroundColor(getResources().getColor(R.color.color_white));
            noFlowInjectTv.setTextColor(getResources().getColor(R.color.color_dd_transparent));
        }
    }

    /**
     * 挂瓶量时长
     */
    private void onFlowVolumeTimeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showKeyboardPopup(flowVolumeTimeLengthRl);
        } else {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 灌注量时长
     */
    private void onFlowInjectTimeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showKeyboardPopup(flowInjectTimeLengthRl);
        } else {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 重置PopupWindow的位置
     */
    private void resetPopupOffset() {
        if (scrollOffset > 0)
            scrollOffset = 0;
    }

    /**
     * 灌注量
     */
    private void onFlowInjectFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showKeyboardPopup(flowInjectRl);
        } else {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 挂瓶量 获取焦点后，弹出键盘
     */
    private void onFlowVolumeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showKeyboardPopup(flowVolumeRl);
        } else {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 保存当前数据，拉取最近的超滤量和腹透时长，在网络回调里整理完数据以后，调用保存到服务器的接口
     */
    private void saveRecord() {
        String startHour = flowStartTimeHourTv.getText().toString();
        String startMinute = flowStartTimeMinuteTv.getText().toString();

        // For a bean whose userUdId is -1, a start time equal to that of an existing record, to
        // the minute, is refused with a toast and nothing is sent.
        if (currentBean.getUserUdId() == -1) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getFlowStartTime().equals(pdDate + " " + startHour + ":" + startMinute + ":00")) {
                    ToastUtil.showText("该时间数据已存在，请进行修改");
                    return;
                }
            }
        }
        // The start time is pdDate plus the chosen hour and minute, with seconds fixed at 00,
        // which is the same form compared above.
        currentBean.setFlowStartTime(pdDate + " " + startHour + ":" + startMinute + ":00");
        currentBean.setInsertTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        try {
            // With no flow volume the end time equals the start time. Otherwise the end is the
            // start plus the flow time length in minutes, so 08:30:00 plus 15 gives 08:45:00. A
            // parse failure leaves the previous end time in place.
            if (flowVolumeSelectCb.isChecked()) {
                currentBean.setFlowEndTime(currentBean.getFlowStartTime());
            } else {
                Date flowStartOld = DateUtil.parseDateWithPattern(currentBean.getFlowStartTime(), "yyyy-MM-dd HH:mm:ss");
                Date flowEndNew = new Date(flowStartOld.getTime() + (int) Double.parseDouble(flowVolumeTimeLengthEt.getText().toString().trim()) * 60 * 1000);
                currentBean.setFlowEndTime(DateUtil.format(flowEndNew, "yyyy-MM-dd HH:mm:ss"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentBean.setFlowDay(pdDate);
        // An absent part is stored as a null volume with a zero time length; fractional entries
        // such as 12.5 are truncated to 12 by the int cast.
        if (flowVolumeSelectCb.isChecked()) {
            currentBean.setFlowTimeLength(0);
            currentBean.setFlowVolume(null);
        } else {
            currentBean.setFlowTimeLength((int) Double.parseDouble(flowVolumeTimeLengthEt.getText().toString().trim()));
            currentBean.setFlowVolume((int) Double.parseDouble(flowVolumeEt.getText().toString().trim()));
        }

        if (flowInjectSelectCb.isChecked()) {
            currentBean.setFillTimeLength(0);
            currentBean.setFlowInjectVolume(null);
        } else {
            currentBean.setFlowInjectVolume((int) Double.parseDouble(flowInjectEt.getText().toString().trim()));
            currentBean.setFillTimeLength((int) Double.parseDouble(flowInjectTimeLengthEt.getText().toString().trim()));
        }
        // Parses the label back into numbers: "1.5%/高钙" splits into "1.5%" and "高钙", the % is
        // dropped, and 1.5 × 100 gives glucose 150. Any suffix other than 高钙 becomes calcium 2.
        String sugar = sugarCaTv.getText().toString();
        String[] sugars = sugar.split("/");
        String num;
        if (sugars[0].contains("%")) {
            num = sugars[0].substring(0, sugars[0].length() - 1);
        } else {
            num = sugars[0];
        }
        currentBean.setGlucose((int) (Double.parseDouble(num) * 100));
        if (sugars[1].equals("高钙")) {
            currentBean.setCalcium(1);
        } else {
            currentBean.setCalcium(2);
        }
        // A missing or false registration flag in shared preferences stores -1; true stores 1.
        Boolean hasDevice = SharedPrefsHelper.get("com.zensatro.capdplus.doneRegist", Boolean.class);
        if (hasDevice == null || !hasDevice) {
            currentBean.setHasDevice(-1);
        } else {
            currentBean.setHasDevice(1);
        }

        // The previous record is looked up by the user id and this record's start time.
        params = new HashMap<>();
        params.put("userUdId", currentBean.getUserUdId());
        params.put("flowStartTime", currentBean.getFlowStartTime());
        presenter.loadLastVolume(params);
    }

    @Override
    public void onError(String error) {
        showToast(error);
        flowOverVolumetv.setText("");
        stayBellyTimeLengthtv.setText("");
    }

    /**
     * 处理按键事件
     */
    private void handleKeyInput(int primaryCode, int[] keyCodes) {
        Editable editable = null;
        int start = 0;
        EditText focusEditText = null;
        // One of the four fields must have focus here, since only focus opens the popup; when none
        // does, editable stays null.
        if (flowVolumeEt.isFocused()) {
            focusEditText = flowVolumeEt;
            editable = flowVolumeEt.getText();
            start = flowVolumeEt.getSelectionStart();
        }
        if (flowVolumeTimeLengthEt.isFocused()) {
            focusEditText = flowVolumeTimeLengthEt;
            editable = flowVolumeTimeLengthEt.getText();
            start = flowVolumeTimeLengthEt.getSelectionStart();
        }
        if (flowInjectEt.isFocused()) {
            focusEditText = flowInjectEt;
            editable = flowInjectEt.getText();
            start = flowInjectEt.getSelectionStart();
        }
        if (flowInjectTimeLengthEt.isFocused()) {
            focusEditText = flowInjectTimeLengthEt;
            editable = flowInjectTimeLengthEt.getText();
            start = flowInjectTimeLengthEt.getSelectionStart();
        }
        // KEYCODE_CANCEL only closes the popup. Code -10 empties the field, -99 does nothing, and
        // -110 closes the popup and also clears focus from the field.
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            dismissPopup();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Delete removes the character before the cursor and does nothing when the cursor is
            // at position 0.
            if (editable.length() > 0 && start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == -10) {
            if (editable.length() > 0) {
                editable.clear();
            }
        } else if (primaryCode == -99) {
            // 此按键不做处理
        } else if (primaryCode == -110) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                focusEditText.clearFocus();
            }
        } else if (primaryCode == 46) {//小数点
            if ("" != editable.toString() && !editable.toString().contains(".")) {
                if (start == 0) {
                    editable.insert(start, "0.");
                } else {
                    editable.insert(start, ".");
                }
            }
        } else {
            // Any other key code is inserted as the character with that code, then checked against
            // the focused field's limits.
            editable.insert(start, Character.toString((char) primaryCode));
            if (flowVolumeEt.isFocused()) {
                // The zero check comes first: typing "0" into an empty volume gives 0 and is
                // removed, and so is "0" after "0.". A value above 4500 then loses the new digit,
                // so "450" plus "0" stays as 4500, but "4500" plus "0" is rejected.
                if (Double.parseDouble(flowVolumeEt.getText().toString()) == 0) {
                    editable.delete(start, start + 1);
                } else if (Double.parseDouble(editable.toString()) > 4500) {
                    editable.delete(start, start + 1);
                }
            } else if (flowInjectEt.isFocused()) {
                if (Double.parseDouble(flowInjectEt.getText().toString()) == 0) {
                    editable.delete(start, start + 1);
                } else if (Double.parseDouble(editable.toString()) > 4500) {
                    editable.delete(start, start + 1);
                }
            } else if (flowVolumeTimeLengthEt.isFocused()) {
                if (Double.parseDouble(flowVolumeTimeLengthEt.getText().toString()) == 0) {
                    editable.delete(start, start + 1);
                } else if (flowVolumeTimeLengthEt.getText().toString().length() > 2) {
                    editable.delete(start, start + 1);
                }
            } else if (flowInjectTimeLengthEt.isFocused()) {
                if (Double.parseDouble(flowInjectTimeLengthEt.getText().toString()) == 0) {
                    editable.delete(start, start + 1);
                } else if (flowInjectTimeLengthEt.getText().toString().length() > 2) {
                    editable.delete(start, start + 1);
                }
            }
        }
    }

    /**
     * Closes the keyboard popup if it exists and is showing; KEYCODE_CANCEL uses this.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onRecordDeleted() {
        if (selectedIndex == dataList.size()) {
            selectedIndex--;
        } else {
            selectedIndex--;
        }
        presenter.loadDialysisDataByDate(pdDate);
    }

    @OnClick({R.id.dialysis_rmark_save_btn, R.id.dialysis_share_confirm_left_btn, R.id.dialysis_remark_confirm_btn})
    public void saveDialysisDataClik(View v) {
        switch (v.getId()) {
            case R.id.dialysis_rmark_save_btn://保存
                if (TextUtils.isEmpty(flowStartTimeHourTv.getText()) || TextUtils.isEmpty(flowStartTimeMinuteTv.getText())) {
                    ToastUtil.show(R.string.toast_null_start_time);
                } else if (TextUtils.isEmpty(sugarCaTv.getText())) {
                    ToastUtil.show(R.string.toast_null_sugar_ca);
                } else {
                    if (!flowVolumeSelectCb.isChecked()) {
                        if (TextUtils.isEmpty(flowVolumeEt.getText())) {
                            ToastUtil.show(R.string.toast_null_flow_volume);
                            return;
                        } else if (TextUtils.isEmpty(flowVolumeTimeLengthEt.getText())) {
                            ToastUtil.show(R.string.toast_null_flow_time_length);
                            return;
                        }
                    }
                    if (!flowInjectSelectCb.isChecked()) {
                        if (TextUtils.isEmpty(flowInjectEt.getText())) {
                            ToastUtil.show(R.string.toast_null_flow_inject);
                            return;
                        } else if (TextUtils.isEmpty(flowInjectTimeLengthEt.getText())) {
                            ToastUtil.show(R.string.toast_null_flow_inject_time);
                            return;
                        }
                    }
                    saveRecord();
                }
                break;
            case R.id.dialysis_share_confirm_left_btn:
                hideSoftKeyboard();
                //弹出对话框
                DialogUtils.showConfirmDialog(DialysisActivity.this, "", "是否确定删除此条数据？", "", "", null,
                        new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                isDeleting = true;
                                presenter.updateDialysisData(currentBean);
                            }
                        });
                break;
            case R.id.dialysis_remark_confirm_btn:
                Intent intent = new Intent(DialysisActivity.this, MonthChartActivity.class);
                // pdDate split on "-" gives the year and month parts, which are joined with 年 and
                // 月 to form calendarDate.
                String[] date = pdDate.split("-");
                intent.putExtra("calendarDate", date[0] + "年" + date[1] + "月");
                startActivity(intent);
                break;
        }
    }

    /**
     * Makes a field focusable again, including by touch, so tapping it can open the popup
     * keyboard.
     */
    public void setCanEdit(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

    }

    /**
     * Makes a field unfocusable, so it cannot gain focus and its keyboard popup cannot open.
     */
    public void setCanNotEditNoClick(View view) {
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    @OnClick({R.id.flow_time_ll})
    public void flowTimeOnclick(View view) {
        hourList.clear();
        minuteLists.clear();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (pdDate.equals(DateUtil.formatDate(new Date()))) {
            for (int i = 0; i <= hour; i++) {
                hourList.add(i);
            }

            List<Integer> minuteList = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                minuteList.add(i);
            }

            List<Integer> curlMinuteList = new ArrayList<>();
            for (int i = 0; i <= minute; i++) {
                curlMinuteList.add(i);
            }

            // Earlier hours share one full minute list; only the current hour gets the shortened
            // list.
            for (int i : hourList) {
                if (i < hour) {
                    minuteLists.add(minuteList);
                } else {
                    minuteLists.add(curlMinuteList);
                }
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hourList.add(i);
            }

            List<Integer> minuteList = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                minuteList.add(i);
            }

            for (int i : hourList) {
                minuteLists.add(minuteList);
            }
        }


        //条件选择器
        OptionsPickerBuilder builder = new OptionsPickerBuilder(DialysisActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (hourList.get(options1) < 10) {
                    flowStartTimeHourTv.setText("0" + hourList.get(options1));
                } else {
                    flowStartTimeHourTv.setText(String.valueOf(hourList.get(options1)));
                }
                if (minuteLists.get(options1).get(options2) < 10) {
                    flowStartTimeMinuteTv.setText("0" + minuteLists.get(options1).get(options2));
                } else {
                    flowStartTimeMinuteTv.setText(String.valueOf(minuteLists.get(options1).get(options2)));
                }
            }
        });
        builder.setTitleText("选择时间");
        builder.setContentTextSize(22);
        builder.setDividerColor(Color.LTGRAY);
        builder.setSelectOptions(0);
        builder.setBgColor(getResources().getColor(R.color.color_bg));
        builder.setTitleColor(getResources().getColor(R.color.color_f4f4f4));
        builder.setCancelColor(getResources().getColor(R.color.color_44));
        builder.setSubmitColor(getResources().getColor(R.color.color_44));
        builder.isRestoreItem(true);
        // The initial selection is the current hour and minute, and both indices exist in the
        // today lists and in the full lists.
        builder.setSelectOptions(hour, minute);
        builder.isCenterLabel(false);
        builder.setLabels("点", "分", "");
        builder.setOutSideColor(0xB0000000);
        // The picker is attached to this screen's content view, so it overlays the form.
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(hourList, minuteLists);
        pvOptions.show();
    }

    @OnClick({R.id.sugar_ca_select_iv})
    public void sugarCaSelect(View view) {
        sugarCaSelectIv.setImageResource(R.drawable.shape_arrow_down);
        RatePopupWindow window = new RatePopupWindow(DialysisActivity.this, sugarCaTv.getText().toString());
        // The content is measured before showing so its width is known for the offset.
        window.getContentView().measure(
                makeMeasureSpec(window.getWidth()),
                makeMeasureSpec(window.getHeight()));
        // 弹窗相对锚点水平居中
        int xOff = Math.abs(window.getContentView().getMeasuredWidth() - sugarCaLineView.getWidth()) / 2;
        PopupWindowCompat.showAsDropDown(window, sugarCaLineView, xOff, 0, Gravity.START);
        window.setListener(tag -> setSugarCaText(tag));
    }

    @Override
    protected void onDestroy() {
        // The keyboard popup is dismissed before the activity is destroyed, so it does not outlive
        // the activity's window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.first_tag, R.id.second_tag, R.id.third_tag, R.id.fourth_tag, R.id.fifth_tag, R.id.sixth_tag})
    public void tagOnclick(View v) {
        // With no records every tap is ignored, including a tap on the "+" drawn on the second
        // tab.
        if (dataList.size() == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.first_tag:
                refreshTagViews(dataList.size(), isNew, 0);
                currentBean = dataList.get(0);
                currentBean.setUdId(currentBean.getUserUdId());
                currentBean.setPicList(currentBean.getPics());
                fillFormFromBean(currentBean);
                selectedIndex = 0;
                break;
            case R.id.second_tag:
                if (dataList.size() == 1) {
                    // isNew is not reset by later taps, so later refreshes keep drawing the extra
                    // numbered tab.
                    isNew = true;
                    refreshTagViews(dataList.size(), isNew, 1);
                    currentBean = new DialysisDataBean();
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    resetForm();
                } else if (dataList.size() > 1) {
                    refreshTagViews(dataList.size(), isNew, 1);
                    currentBean = dataList.get(1);
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    fillFormFromBean(currentBean);
                } else if (dataList.size() == 0) {
                    ToastUtil.show(R.string.toast_empty_left);
                    return;
                }
                selectedIndex = 1;
                break;
            case R.id.third_tag:
                if (dataList.size() == 2) {
                    isNew = true;
                    refreshTagViews(dataList.size(), isNew, 2);
                    currentBean = new DialysisDataBean();
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    resetForm();
                } else if (dataList.size() > 2) {
                    refreshTagViews(dataList.size(), isNew, 2);
                    currentBean = dataList.get(2);
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    fillFormFromBean(currentBean);
                } else if (dataList.size() < 2) {
                    ToastUtil.show(R.string.toast_empty_left_2);
                    return;
                }
                selectedIndex = 2;
                break;
            case R.id.fourth_tag:
                if (dataList.size() == 3) {
                    isNew = true;
                    refreshTagViews(dataList.size(), isNew, 3);
                    currentBean = new DialysisDataBean();
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    resetForm();
                } else if (dataList.size() > 3) {
                    refreshTagViews(dataList.size(), isNew, 3);
                    currentBean = dataList.get(3);
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    fillFormFromBean(currentBean);
                } else if (dataList.size() < 3) {
                    ToastUtil.show(R.string.toast_empty_left_3);
                    return;
                }
                selectedIndex = 3;
                break;
            case R.id.fifth_tag:
                if (dataList.size() == 4) {
                    isNew = true;
                    refreshTagViews(dataList.size(), isNew, 4);
                    currentBean = new DialysisDataBean();
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    resetForm();
                } else if (dataList.size() > 4) {
                    refreshTagViews(dataList.size(), isNew, 4);
                    currentBean = dataList.get(4);
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    fillFormFromBean(currentBean);
                } else if (dataList.size() < 4) {
                    ToastUtil.show(R.string.toast_empty_left_4);
                    return;
                }
                selectedIndex = 4;
                break;
            case R.id.sixth_tag:
                if (dataList.size() == 5) {
                    isNew = true;
                    refreshTagViews(dataList.size(), isNew, 5);
                    currentBean = new DialysisDataBean();
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    resetForm();
                } else if (dataList.size() > 5) {
                    refreshTagViews(dataList.size(), isNew, 5);
                    currentBean = dataList.get(5);
                    currentBean.setUdId(currentBean.getUserUdId());
                    currentBean.setPicList(currentBean.getPics());
                    fillFormFromBean(currentBean);
                } else if (dataList.size() < 5) {
                    ToastUtil.show(R.string.toast_empty_left_6);
                    return;
                }
                selectedIndex = 5;
                break;
        }
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }
}
