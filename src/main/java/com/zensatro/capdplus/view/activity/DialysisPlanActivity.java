/*
 * Shows and edits a daily schedule of dialysis exchange times. onResume picks the source of the
 * times. With a "num" extra, showPlanTimes fills the default times for that count. Without it,
 * updateAddButton asks the presenter to load saved plans, which come back through
 * showDialysisPlans. Tapping a row calls buildPickerOptions to work out hours and minutes that
 * stay two hours clear of neighboring times, and an hour/minute picker then writes the choice back
 * into planTimes. The button's label picks its action: open DialysisPlanNumActivity to choose a
 * count, or send planTimes to the presenter, after which onSubmitSuccess closes both screens.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.PlanTimeAdapter;
import com.zensatro.capdplus.model.entity.DialysisPlanBean;
import com.zensatro.capdplus.model.entity.PlanTimeBean;
import com.zensatro.capdplus.contract.DialysisPlanView;
import com.zensatro.capdplus.presenter.DialysisPlanPresenter;
import com.zensatro.capdplus.widget.OptionPicker;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.ActivityManager2;
import com.calmeto.utils.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:腹透计划Activity
 */

public class DialysisPlanActivity extends BaseActivity<DialysisPlanView, DialysisPlanPresenter> implements DialysisPlanView {
    @BindView(R.id.iv_empty_dialysis_plan)
    ImageView ivEmptyDialysisPlan;
    @BindView(R.id.tv_empty_dialysis_plan)
    TextView tvEmptyDialysisPlan;
    @BindView(R.id.tv_weekday)
    TextView tvWeekday;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.rl_total_num)
    RelativeLayout rlTotalNum;
    @BindView(R.id.lv_dialysis_plan)
    ListView lvDialysisPlan;
    @BindView(R.id.btn_add_plan)
    Button btnAddPlan;

    /**
     * Recreated on every onResume. showPlanTimes hands it the planTimes list itself, so later
     * edits to that list appear after notifyDataSetChanged.
     */
    PlanTimeAdapter adapter;

    /**
     * Default times for one to six exchanges a day; showPlanTimes copies the array whose length
     * equals the chosen count.
     */
    private final String[] onceTimes = new String[]{"09:00"};
    private final String[] twiceTimes = new String[]{"07:00", "20:00"};
    private final String[] thriceTimes = new String[]{"08:00", "14:00", "20:00"};
    private final String[] fourTimes = new String[]{"07:00", "11:00", "16:00", "20:00"};
    private final String[] fiveTimes = new String[]{"07:00", "11:00", "15:00", "19:00", "23:00"};
    private final String[] sixTimes = new String[]{"07:00", "10:00", "13:00", "16:00", "19:00", "22:00"};

    /**
     * Read from the "num" extra (-1 when absent) or set by the count picker; showPlanTimes prints
     * this field, not its parameter, so it must be set before that call.
     */
    private int planCount; // 腹透次数
    /**
     * The times being shown and edited. The picker callback writes into it by row position, the
     * confirm button sends it as timeList, and showDialysisPlans replaces it with the first day's
     * list.
     */
    private List<PlanTimeBean> planTimes = new ArrayList<>();
    /**
     * Set when the intent carries any "isBind" value other than -1; then the add button is hidden,
     * count changes are ignored and no row-edit listener is installed.
     */
    private boolean isBound = false; // 判断当前界面是腹透计划管理还是新增腹透计划页面
    @BindView(R.id.iv_num)
    ImageView ivNum;

    /**
     * Parallel picker data: minuteOptions.get(i) holds the minutes offered for hourOptions.get(i).
     */
    private List<String> hourOptions = new ArrayList<>();
    private List<List<String>> minuteOptions = new ArrayList<>();
    /**
     * These three lists are added to minuteOptions by reference, defaultMinuteOptions many times,
     * so clearing them at the start of buildPickerOptions also empties every entry built on the
     * previous tap.
     */
    private List<String> startMinuteOptions = new ArrayList<>(); // 外层list中的当前项的内层list
    private List<String> endMinuteOptions = new ArrayList<>(); // 外层list中的当前项的内层list
    private List<String> defaultMinuteOptions = new ArrayList<>(); // 外层list中的非当前项的内层list

    /**
     * Shows the add button and the count icon only when not bound, then asks the presenter to load
     * saved plans, which arrive in showDialysisPlans.
     */
    private void updateAddButton() {
        if (isBound) {
            btnAddPlan.setVisibility(View.GONE);
            ivNum.setVisibility(View.INVISIBLE);
        } else {
            btnAddPlan.setVisibility(View.VISIBLE);
            ivNum.setVisibility(View.VISIBLE);
        }
        presenter.loadDialysisPlans();
    }

    /**
     * Fills planTimes with the default times for a count of 1–6 and shows them; any other count
     * leaves the list empty. It also switches the button to the confirm label, so the next press
     * saves.
     */
    private void showPlanTimes(int planCount) {
        planTimes.clear();
        switch (planCount) {
            case 1:
                // bean is declared in case 1, but its scope is the whole switch block, so the
                // later cases reuse the same variable.
                PlanTimeBean bean = null;
                bean = new PlanTimeBean();
                bean.setPlanTime(onceTimes[0]);
                planTimes.add(bean);
                break;
            case 2:
                for (int i = 0; i < twiceTimes.length; i++) {
                    bean = new PlanTimeBean();
                    bean.setPlanTime(twiceTimes[i]);
                    planTimes.add(bean);
                }
                break;
            case 3:
                for (int i = 0; i < thriceTimes.length; i++) {
                    bean = new PlanTimeBean();
                    bean.setPlanTime(thriceTimes[i]);
                    planTimes.add(bean);
                }
                break;
            case 4:
                for (int i = 0; i < fourTimes.length; i++) {
                    bean = new PlanTimeBean();
                    bean.setPlanTime(fourTimes[i]);
                    planTimes.add(bean);
                }
                break;
            case 5:
                for (int i = 0; i < fiveTimes.length; i++) {
                    bean = new PlanTimeBean();
                    bean.setPlanTime(fiveTimes[i]);
                    planTimes.add(bean);
                }
                break;
            case 6:
                for (int i = 0; i < sixTimes.length; i++) {
                    bean = new PlanTimeBean();
                    bean.setPlanTime(sixTimes[i]);
                    planTimes.add(bean);
                }
                break;
        }
        adapter.setData(planTimes);
        adapter.notifyDataSetChanged();
        // Uses the field; both callers assign planCount before calling, so it matches the
        // argument.
        tvTotalNum.setText(this.planCount + "次");
        btnAddPlan.setText("确认");
    }

    /**
     * 准备二级联动pickerview数据
     *
     * @param position 当前点击项
     */
    private void buildPickerOptions(int position) {
        // All option lists are fields reused on every row tap, so they are emptied before being
        // refilled.
        hourOptions.clear();
        minuteOptions.clear();
        startMinuteOptions.clear();
        endMinuteOptions.clear();
        defaultMinuteOptions.clear();

        // Default minutes are 00, 10, 20, 30, 40, 50; only 0 needs the added zero to make two
        // characters.
        for (int i = 0; i <= 50; i += 10) {
            if (i == 0) {
                defaultMinuteOptions.add("0" + i);
            } else {
                defaultMinuteOptions.add(i + "");
            }
        }

        // 准备所有计划时间
        if (planTimes.size() == 1) { // 一次腹透
            // With one exchange there is no neighbor, so every hour 00–23 is offered with every
            // 10-minute step.
            int hour;
            for (int i = 0; i <= 23; i++) {
                if (i < 10) {
                    hour = 0 + i;
                    hourOptions.add("0" + hour);
                } else {
                    hourOptions.add(i + "");
                }
            }
            for (int i = 0; i < hourOptions.size(); i++) {
                minuteOptions.add(defaultMinuteOptions);
            }
        } else if (planTimes.size() == 2) { // 两次腹透
            // With two exchanges the edited time must be at least two hours after and two hours
            // before the other item's time, going round the clock. Example: other item 07:00 gives
            // otherHour 5 and curHour 9; since 5 < 9, otherHour becomes 29 and hours 09…23, 00…05
            // are offered. For any hour 0–23 the range holds 21 hours.
            int curHour, otherHour;
            int curMinute;
            int otherPosition = 0;
            if (position == 0) {
                otherPosition = 1;
            } else {
                otherPosition = 0;
            }
            // This is the other row's time, not the tapped one.
            String curTime = planTimes.get(otherPosition).getPlanTime();
            String[] times = curTime.split(":");
            curHour = Integer.parseInt(times[0]);
            curMinute = Integer.parseInt(times[1]);

            // 每次腹透间隔2小时
            // 上一项的结束时间
            if (curHour - 2 < 0) {
                otherHour = (curHour - 2) + 24;
            } else {
                otherHour = curHour - 2;
            }
            // 下一项的开始时间
            if (curHour + 2 > 24) {
                curHour = (curHour + 2) % 24;
            } else {
                curHour += 2;
            }
            // Unwraps the range so the loop can count upward past midnight; hours above 23 are
            // reduced by 24 only when formatted.
            if (otherHour < curHour) otherHour += 24;
            int hour;
            for (int i = curHour; i <= otherHour; i++) {
                if (i < 10) {
                    hour = 0 + i;
                    hourOptions.add("0" + hour);
                } else if (i > 23) {
                    hour = i - 24;
                    if (hour < 10) {
                        hourOptions.add("0" + hour);
                    } else {
                        hourOptions.add(hour + "");
                    }
                } else {
                    hourOptions.add(i + "");
                }
            }
            // Only the first offered hour is limited to minutes from the other item's minute to
            // 50, and only the last to 00 up to that minute. Example: other 07:20 gives hour 09
            // with 20–50 and hour 05 with 00–20.
            for (int i = curMinute; i <= 50; i += 10) {
                if (i == 0) {
                    endMinuteOptions.add("0" + i);
                } else {
                    endMinuteOptions.add(i + "");
                }
            }
            for (int i = 0; i <= curMinute; i += 10) {
                if (i == 0) {
                    startMinuteOptions.add("0" + i);
                } else {
                    startMinuteOptions.add(i + "");
                }
            }
            for (int i = 0; i < hourOptions.size(); i++) {
                if (i == 0) {
                    minuteOptions.add(endMinuteOptions);
                } else if (i == hourOptions.size() - 1) {
                    minuteOptions.add(startMinuteOptions);
                } else {
                    minuteOptions.add(defaultMinuteOptions);
                }
            }
        } else { // 多次腹透
            // With three or more exchanges the edited time lies between the previous row plus two
            // hours and the next row minus two hours. For row 0 the previous row is the last one,
            // wrapping round the day. Example: 08:00, 14:00, 20:00, editing row 0: curHour = 20+2
            // = 22, nextHour = 14-2 = 12, raised to 36, so hours 22, 23, 00…12 are offered.
            if (position == 0) { // 当前项为第一项
                int curHour, nextHour;
                int curMinute, nextMinuteStart;
                // 最后一项
                String curPlanTime = planTimes.get(planTimes.size() - 1).getPlanTime();
                String[] times = curPlanTime.split(":");
                curHour = Integer.parseInt(times[0]);
                curMinute = Integer.parseInt(times[1]);
                // 下一项
                String nextPlanTime = planTimes.get(1).getPlanTime();
                times = nextPlanTime.split(":");
                nextHour = Integer.parseInt(times[0]);
                nextMinuteStart = Integer.parseInt(times[1]);

                // 每次腹透间隔2小时
                // 下一项的开始时间
                if (curHour + 2 > 24) {
                    curHour = (curHour + 2) % 24;
                } else {
                    curHour += 2;
                }
                // 上一项的结束时间
                if (nextHour - 2 < 0) {
                    nextHour = (nextHour - 2) + 24;
                } else {
                    nextHour -= 2;
                }
                if (nextHour < curHour) nextHour += 24;
                int hour;
                for (int i = curHour; i <= nextHour; i++) {
                    if (i < 10) {
                        hour = 0 + i;
                        hourOptions.add("0" + hour);
                    } else if (i > 23) {
                        hour = i - 24;
                        if (hour < 10) {
                            hourOptions.add("0" + hour);
                        } else {
                            hourOptions.add(hour + "");
                        }
                    } else {
                        hourOptions.add(i + "");
                    }
                }
                for (int i = curMinute; i <= 50; i += 10) {
                    if (i == 0) {
                        endMinuteOptions.add("0" + i);
                    } else {
                        endMinuteOptions.add(i + "");
                    }
                }
                for (int i = 0; i <= nextMinuteStart; i += 10) {
                    if (i == 0) {
                        startMinuteOptions.add("0" + i);
                    } else {
                        startMinuteOptions.add(i + "");
                    }
                }
                // When the range is a single hour, the loop below adds only the first list, so
                // that list is cut to the minutes meeting both bounds. Example: 08:10 before and
                // 12:30 after gives hour 10 with minutes 10, 20 and 30.
                if (hourOptions.size() == 1) {
                    endMinuteOptions.retainAll(startMinuteOptions);
                }
                for (int i = 0; i < hourOptions.size(); i++) {
                    if (i == 0) {
                        minuteOptions.add(endMinuteOptions);
                    } else if (i == hourOptions.size() - 1) {
                        minuteOptions.add(startMinuteOptions);
                    } else {
                        minuteOptions.add(defaultMinuteOptions);
                    }
                }
            } else if (position == planTimes.size() - 1) { // 当前项是最后一项
                int curHour, nextHour;
                int curMinute, nextMinuteStart;
                // 上一项
                String curPlanTime = planTimes.get(position - 1).getPlanTime();
                String[] times = curPlanTime.split(":");
                curHour = Integer.parseInt(times[0]);
                curMinute = Integer.parseInt(times[1]);
                // 下一项
                String nextPlanTime = planTimes.get(0).getPlanTime();
                times = nextPlanTime.split(":");
                nextHour = Integer.parseInt(times[0]);
                nextMinuteStart = Integer.parseInt(times[1]);

                // 每次腹透间隔2小时
                // 下一项的开始时间
                if (curHour + 2 > 24) {
                    curHour = (curHour + 2) % 24;
                } else {
                    curHour += 2;
                }
                // 上一项的结束时间
                if (nextHour - 2 < 0) {
                    nextHour = (nextHour - 2) + 24;
                } else {
                    nextHour -= 2;
                }
                if (nextHour < curHour) nextHour += 24;
                int hour;
                for (int i = curHour; i <= nextHour; i++) {
                    if (i < 10) {
                        hour = 0 + i;
                        hourOptions.add("0" + hour);
                    } else if (i > 23) {
                        hour = i - 24;
                        if (hour < 10) {
                            hourOptions.add("0" + hour);
                        } else {
                            hourOptions.add(hour + "");
                        }
                    } else {
                        hourOptions.add(i + "");
                    }
                }
                for (int i = curMinute; i <= 50; i += 10) {
                    if (i == 0) {
                        endMinuteOptions.add("0" + i);
                    } else {
                        endMinuteOptions.add(i + "");
                    }
                }
                for (int i = 0; i <= nextMinuteStart; i += 10) {
                    if (i == 0) {
                        startMinuteOptions.add("0" + i);
                    } else {
                        startMinuteOptions.add(i + "");
                    }
                }
                if (hourOptions.size() == 1) {
                    endMinuteOptions.retainAll(startMinuteOptions);
                }
                for (int i = 0; i < hourOptions.size(); i++) {
                    if (i == 0) {
                        minuteOptions.add(endMinuteOptions);
                    } else if (i == hourOptions.size() - 1) {
                        minuteOptions.add(startMinuteOptions);
                    } else {
                        minuteOptions.add(defaultMinuteOptions);
                    }
                }
            } else {
                // 当前项为中间项
                int curHour, nextHour;
                // For a middle row the neighbors are rows position - 1 and position + 1; the hour
                // and minute steps match the first-row case.
                int curMinute, nextMinuteStart;
                // 上一项
                String curPlanTime = planTimes.get(position - 1).getPlanTime();
                String[] times = curPlanTime.split(":");
                curHour = Integer.parseInt(times[0]);
                curMinute = Integer.parseInt(times[1]);
                // 下一项
                String nextPlanTime = planTimes.get(position + 1).getPlanTime();
                times = nextPlanTime.split(":");
                nextHour = Integer.parseInt(times[0]);
                nextMinuteStart = Integer.parseInt(times[1]);

                // 每次腹透间隔2小时
                // 下一项的开始时间
                if (curHour + 2 > 24) {
                    curHour = (curHour + 2) % 24;
                } else {
                    curHour += 2;
                }
                // 上一项的结束时间
                if (nextHour - 2 < 0) {
                    nextHour = (nextHour - 2) + 24;
                } else {
                    nextHour -= 2;
                }
                if (nextHour < curHour) nextHour += 24;
                int hour;
                for (int i = curHour; i <= nextHour; i++) {
                    if (i < 10) {
                        hour = 0 + i;
                        hourOptions.add("0" + hour);
                    } else if (i > 23) {
                        hour = i - 24;
                        if (hour < 10) {
                            hourOptions.add("0" + hour);
                        } else {
                            hourOptions.add(hour + "");
                        }
                    } else {
                        hourOptions.add(i + "");
                    }
                }
                for (int i = curMinute; i <= 50; i += 10) {
                    if (i == 0) {
                        endMinuteOptions.add("0" + i);
                    } else {
                        endMinuteOptions.add(i + "");
                    }
                }
                for (int i = 0; i <= nextMinuteStart; i += 10) {
                    if (i == 0) {
                        startMinuteOptions.add("0" + i);
                    } else {
                        startMinuteOptions.add(i + "");
                    }
                }
                if (hourOptions.size() == 1) {
                    endMinuteOptions.retainAll(startMinuteOptions);
                }
                for (int i = 0; i < hourOptions.size(); i++) {
                    if (i == 0) {
                        minuteOptions.add(endMinuteOptions);
                    } else if (i == hourOptions.size() - 1) {
                        minuteOptions.add(startMinuteOptions);
                    } else {
                        minuteOptions.add(defaultMinuteOptions);
                    }
                }
            }
        }
    }

    @Override
    protected DialysisPlanPresenter createPresenter() {
        return new DialysisPlanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialysis_plan;
    }

    /**
     * View setup is done in onResume instead, so it runs again each time the screen returns.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {}

    /**
     * Closes the DialysisPlanNumActivity screen through ActivityManager2, then this one.
     */
    @Override
    public void onSubmitSuccess() {
        ActivityManager2.getInstance().finishActivity(DialysisPlanNumActivity.class);
        finish();
    }

    /**
     * Stores the new intent so the next onResume reads its "num" and "isBind" extras instead of
     * those the activity started with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // -1 means no count was passed, which selects the path that loads saved plans.
        planCount = getIntent().getIntExtra("num", -1);

        // A new adapter each time, so one of the two branches below must fill it.
        adapter = new PlanTimeAdapter(this);
        lvDialysisPlan.setAdapter(adapter);

        if (-1 == planCount) {
            if (getIntent().getIntExtra("isBind", -1) == -1) {
                isBound = false;
            } else {
                isBound = true;
            }
            updateAddButton();
        } else {
            // A count was passed: show the list instead of the empty state and fill it with that
            // count's default times.
            rlTotalNum.setVisibility(View.VISIBLE);
            lvDialysisPlan.setVisibility(View.VISIBLE);
            ivEmptyDialysisPlan.setVisibility(View.GONE);
            tvEmptyDialysisPlan.setVisibility(View.GONE);
            // 准备数据、刷新
            showPlanTimes(planCount);
        }

        // The row-edit listener is installed only when not bound.
        if (!isBound) {
        // 处理item点击事件
        lvDialysisPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must run before the picker is built: it fills hourOptions and minuteOptions from
                // this row's neighbors.
                buildPickerOptions(position);
                OptionsPickerBuilder pickerDialog = new OptionsPickerBuilder(DialysisPlanActivity.this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // 返回的分别是三个级别的选中位置
                                String time = hourOptions.get(options1) + ":" + minuteOptions.get(options1).get(option2);
                                // Writes into the list the adapter shows, then refreshes the rows.
                                planTimes.get(position).setPlanTime(time);
                                adapter.notifyDataSetChanged();
                            }
                        });
                pickerDialog.setTitleText("选择时间");
                pickerDialog.setContentTextSize(22);
                pickerDialog.setDividerColor(Color.LTGRAY);
                // Preselects the first entry, the earliest hour in the allowed range.
                pickerDialog.setSelectOptions(0);
                pickerDialog.setBgColor(getResources().getColor(R.color.white));
                pickerDialog.setTitleColor(getResources().getColor(R.color.text_black));
                pickerDialog.setCancelColor(getResources().getColor(R.color.baxter_blue));
                pickerDialog.setSubmitColor(getResources().getColor(R.color.baxter_blue));
                pickerDialog.isRestoreItem(true);
                pickerDialog.isCenterLabel(false);
                pickerDialog.setLabels("点", "分", "");
                pickerDialog.setOutSideColor(0xb0000000);
                // Attaches the picker to the activity's content view.
                pickerDialog.setDecorView((ViewGroup) getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content));
                OptionsPickerView pvOptions = pickerDialog.build();
                // The second level comes from minuteOptions, which buildPickerOptions sizes to
                // match hourOptions entry for entry.
                pvOptions.setPicker(hourOptions, minuteOptions);
                pvOptions.show();
            }
        });
        }
    }

    /**
     * Both clicks arrive here. The button's action depends on its current label, which
     * showPlanTimes and showDialysisPlans set.
     */
    @OnClick({R.id.btn_add_plan, R.id.rl_total_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_plan: // 添加计划（重新编辑计划）
                // 重新编辑计划
                if ("添加腹透计划".equals(btnAddPlan.getText().toString())) {
                    Intent intent = new Intent(this, DialysisPlanNumActivity.class);
                    startActivity(intent);
                } else if ("确认".equals(btnAddPlan.getText().toString())) { // 保存腹透计划
                    // A stored true under this key skips the save; a missing value (null) counts
                    // as false.
                    Boolean doneRegist = SharedPrefsHelper.get(
                            "com.zensatro.capdplus.doneRegist", Boolean.class);

                    List<String> timeList = new ArrayList<>();
                    for (int i = 0; i < planTimes.size(); i++) {
                        timeList.add(planTimes.get(i).getPlanTime() + "");
                    }

                    if (doneRegist == null || !doneRegist) {
                        // mode is always 1 here, and timeList keeps the times in row order.
                        Map<String, Object> params = new HashMap<>();
                        params.put("mode", 1);
                        params.put("timeList", timeList);

                        presenter.saveDialysisPlan(params);
                    }
                }
                break;
            case R.id.rl_total_num: // 选择腹透计划
                // Bound mode ignores count changes.
                if (isBound) {
                    return;
                }
                List<String> planNums = new ArrayList<>();
                planNums.add("1次");
                planNums.add("2次");
                planNums.add("3次");
                planNums.add("4次");
                planNums.add("5次");
                planNums.add("6次");
                OptionPicker picker = OptionPicker.getInstance();
                picker.showOptionPicker(this, "腹透次数", planNums, new OptionPicker.OnItemSelectListener() {
                    @Override
                    public void onSelected(String param) {
                        // The first character is the count, e.g. "4次" gives 4; one character is
                        // enough because the options stop at 6.
                        planCount = Integer.parseInt(param.substring(0, 1));
                        rlTotalNum.setVisibility(View.VISIBLE);
                        lvDialysisPlan.setVisibility(View.VISIBLE);
                        ivEmptyDialysisPlan.setVisibility(View.GONE);
                        tvEmptyDialysisPlan.setVisibility(View.GONE);
                        // 准备数据、刷新
                        showPlanTimes(Integer.parseInt(param.substring(0, 1)));
                    }
                });
                break;
        }
    }

    /**
     * An empty list, or a first plan whose first time is empty, shows the empty state and switches
     * the button to the add label so the next press opens the count screen.
     */
    @Override
    public void showDialysisPlans(List<DialysisPlanBean> dialysisPlanBeans) {
        if (dialysisPlanBeans.size() <= 0 || TextUtils.isEmpty(
                dialysisPlanBeans.get(0).getList().get(0).getPlanTime())) {
            rlTotalNum.setVisibility(View.GONE);
            lvDialysisPlan.setVisibility(View.GONE);
            ivEmptyDialysisPlan.setVisibility(View.VISIBLE);
            tvEmptyDialysisPlan.setVisibility(View.VISIBLE);
            btnAddPlan.setText("添加腹透计划");
        } else {
            // 设置日期
            if (dialysisPlanBeans.size() == 7) {
                tvWeekday.setText("计划每日透析次数");
            } else {
                StringBuffer weekday = new StringBuffer().append("计划每周");
                for (DialysisPlanBean bean : dialysisPlanBeans) {
                    weekday.append(weekdayToChinese(bean.getWeekDay()));
                }
                weekday.append("次数");
                tvWeekday.setText(weekday);
            }
            // 设置时间
            adapter.setData(dialysisPlanBeans.get(0).getList());
            adapter.notifyDataSetChanged();
            // 设置腹透计划次数
            rlTotalNum.setVisibility(View.VISIBLE);
            lvDialysisPlan.setVisibility(View.VISIBLE);
            ivEmptyDialysisPlan.setVisibility(View.GONE);
            tvEmptyDialysisPlan.setVisibility(View.GONE);

            // 设置第一天的腹透计划
            planTimes = dialysisPlanBeans.get(0).getList();
            tvTotalNum.setText(dialysisPlanBeans.get(0).getList().size() + "次");

            btnAddPlan.setText("确认");
        }
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    /**
     * Maps 1–7 to the weekday characters from Monday to Sunday (7 gives 日). Any other value
     * returns an empty string, which adds nothing to the label.
     */
    public String weekdayToChinese(int weekDay) {
        String weekday = "";
        switch (weekDay) {
            case 1:
                weekday = "一";
                break;
            case 2:
                weekday = "二";
                break;
            case 3:
                weekday = "三";
                break;
            case 4:
                weekday = "四";
                break;
            case 5:
                weekday = "五";
                break;
            case 6:
                weekday = "六";
                break;
            case 7:
                weekday = "日";
                break;
            default:
                break;
        }
        return weekday;
    }

}
