/*
 * Shows and edits a day's dialysis schedule: a list of dose times, a dose count and one button
 * that either adds or confirms a plan. On each resume it takes a dose count from the hosting
 * activity's "num" intent extra and builds default times locally. With no extra, it instead asks
 * the presenter for saved plans, which come back through showDialysisPlans. When isRegistered is
 * false, tapping a row opens an hour/minute picker whose choices buildPickerOptions derives from
 * the neighbouring rows, and the picked value is written into planTimes. Confirming submits
 * planTimes to the presenter with mode 1 unless the stored done flag is true.
 */
package com.zensatro.capdplus.view.fragment;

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
import com.zensatro.capdplus.contract.DialysisPlanView;
import com.zensatro.capdplus.model.entity.DialysisPlanBean;
import com.zensatro.capdplus.model.entity.PlanTimeBean;
import com.zensatro.capdplus.presenter.DialysisPlanPresenter;
import com.zensatro.capdplus.view.activity.DialysisPlanNumActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.widget.OptionPicker;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own DialysisPlanView, so the presenter calls showDialysisPlans and onSubmitSuccess
 * on this fragment.
 */
public class DialysisPlanFragment extends BaseFragment<DialysisPlanView, DialysisPlanPresenter> implements DialysisPlanView {
    @BindView(R.id.tv_weekday)
    TextView tvWeekday;
    @BindView(R.id.iv_empty_dialysis_plan)
    ImageView ivEmptyDialysisPlan;
    @BindView(R.id.tv_empty_dialysis_plan)
    TextView tvEmptyDialysisPlan;
    @BindView(R.id.lv_dialysis_plan)
    ListView lvDialysisPlan;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.rl_total_num)
    RelativeLayout rlTotalNum;
    @BindView(R.id.btn_add_plan)
    Button btnAddPlan;

    /**
     * Default times per dose count: buildPlanTimes picks the array whose length equals the count,
     * so choosing 3 doses yields rows 08:00, 14:00 and 20:00.
     */
    private final String[] oneDoseTimes = {"09:00"};
    private final String[] twoDoseTimes = {"07:00", "20:00"};
    private final String[] threeDoseTimes = {"08:00", "14:00", "20:00"};
    private final String[] fourDoseTimes = {"07:00", "11:00", "16:00", "20:00"};
    private final String[] fiveDoseTimes = {"07:00", "11:00", "15:00", "19:00", "23:00"};
    private final String[] sixDoseTimes = {"07:00", "10:00", "13:00", "16:00", "19:00", "22:00"};
    /**
     * Recreated on every onResume, so any data given to an earlier adapter is dropped and must be
     * built or loaded again.
     */
    PlanTimeAdapter planAdapter;
    /**
     * Holds -1 when the intent has no "num" extra, otherwise the dose count from the extra or the
     * count picker. buildPlanTimes shows it as the "<n>次" label.
     */
    private int totalNum;
    /**
     * The working rows that the picker edits in place and confirm submits. showDialysisPlans
     * replaces it with the first plan's list, which is the same list object the adapter then
     * shows.
     */
    private List<PlanTimeBean> planTimes = new ArrayList<>();
    /**
     * Set once in onResume from the stored code. It stays false when a dose count is passed in.
     */
    private boolean isRegistered = false;

    /**
     * Picker data rebuilt on each row tap. hourOptions is the first column, and minuteOptions
     * holds one minute list per hour entry. That minute list is one of the three shared lists
     * below, so each is cleared and refilled on every rebuild.
     */
    private List<String> hourOptions = new ArrayList<>();
    private List<List<String>> minuteOptions = new ArrayList<>();
    private List<String> startMinuteOptions = new ArrayList<>();
    private List<String> endMinuteOptions = new ArrayList<>();
    private List<String> defaultMinuteOptions = new ArrayList<>();

    /**
     * Left empty because all setup happens in onResume, which reruns every time the fragment
     * returns to the foreground.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialysis_plan;
    }

    /**
     * The extra is read on every resume, so with a count passed in the rows are rebuilt from the
     * defaults each time, and edits made before leaving are lost. A fresh adapter is attached
     * before either branch fills it.
     */
    @Override
    public void onResume() {
        super.onResume();
        totalNum = getActivity().getIntent().getIntExtra("num", -1);
        planAdapter = new PlanTimeAdapter(getContext());
        lvDialysisPlan.setAdapter(planAdapter);
        // No count passed in: the user counts as registered when the stored code is non-empty, and
        // refreshAddButton then loads saved plans in both cases.
        if (-1 == totalNum) {
            if (TextUtils.isEmpty(SharedPrefsHelper.getString("com.zensatro.capdplus.code"))) {
                isRegistered = false;
            } else {
                isRegistered = true;
            }
            refreshAddButton();
        } else {
            // Count passed in: the list is revealed and default rows are built without asking the
            // presenter, and isRegistered keeps its previous value.
            rlTotalNum.setVisibility(View.VISIBLE);
            lvDialysisPlan.setVisibility(View.VISIBLE);
            ivEmptyDialysisPlan.setVisibility(View.GONE);
            tvEmptyDialysisPlan.setVisibility(View.GONE);
            buildPlanTimes(totalNum);
        }
        // Time editing is attached only for unregistered users. For registered users any listener
        // set on an earlier resume is removed.
        if (!isRegistered) {
            //计划时点修改
            lvDialysisPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // The options must be rebuilt for each tap, because the allowed range depends
                    // on the tapped row's position and its neighbours' current times.
                    buildPickerOptions(position);
                    OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 indexes hourOptions, and options2 indexes the minute list
                            // attached to that hour. Hour "08" with minute "30" therefore gives
                            // "08:30", stored straight into the tapped row's bean.
                            String tx = hourOptions.get(options1) + ":" + minuteOptions.get(options1).get(options2);
                            planTimes.get(position).setPlanTime(tx);
                            planAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setTitleText("选择时间");
                    builder.setContentTextSize(22);
                    builder.setDividerColor(Color.LTGRAY);
                    // The picker opens on the first hour option, which is the earliest hour the
                    // row may move to.
                    builder.setSelectOptions(0);
                    builder.setBgColor(getResources().getColor(R.color.pickerview_bg_topbar));
                    builder.setTitleColor(getResources().getColor(R.color.white_text));
                    builder.setCancelColor(getResources().getColor(R.color.colorAccent));
                    builder.setSubmitColor(getResources().getColor(R.color.colorAccent));
                    builder.isRestoreItem(true);
                    builder.isCenterLabel(false);
                    //度量单位
                    builder.setLabels("点", "分", "");
                    builder.setOutSideColor(-1342177280);
                    //绑定父元素
                    builder.setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content));
                    OptionsPickerView pickerView = builder.build();
                    // Two linked columns: the minute column changes with the chosen hour, using
                    // the per-hour lists from minuteOptions.
                    pickerView.setPicker(hourOptions, minuteOptions);
                    pickerView.show();
                }
            });
        } else {
            lvDialysisPlan.setOnItemClickListener(null);
        }
    }

    @Override
    protected DialysisPlanPresenter createPresenter() {
        return new DialysisPlanPresenter();
    }

    @Override
    public void onRetry() {
        // Retrying sends the user to the login screen instead of reloading the plan.
        startActivity(LoginActivity.createIntent(getContext()));
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.show("提交成功");
    }

    /**
     * Both branches load the saved plans and differ only in visibility. Registered users lose the
     * add button entirely, while the count arrow turns INVISIBLE and keeps its layout space.
     */
    private void refreshAddButton() {
        if (isRegistered) {
            btnAddPlan.setVisibility(View.GONE);
            ivNum.setVisibility(View.INVISIBLE);
            presenter.loadDialysisPlans();
        } else {
            btnAddPlan.setVisibility(View.VISIBLE);
            ivNum.setVisibility(View.VISIBLE);
            presenter.loadDialysisPlans();
        }
    }

    /**
     * One handler serves both views and tells them apart by view id.
     */
    @OnClick({R.id.rl_total_num, R.id.btn_add_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_total_num:
                // Registered users cannot change the dose count.
                if (isRegistered) return;
                List<String> num = new ArrayList<>();
                num.add("1次");
                num.add("2次");
                num.add("3次");
                num.add("4次");
                num.add("5次");
                num.add("6次");
                OptionPicker.getInstance().showOptionPicker(getActivity(), "腹透次数", num, new OptionPicker.OnItemSelectListener() {
                    @Override
                    public void onSelected(String item) {
                        // The items are "1次" to "6次", so the first character is always the digit 1
                        // to 6. totalNum is set before buildPlanTimes because that method's label
                        // reads the field.
                        totalNum = Integer.parseInt(item.substring(0, 1));
                        rlTotalNum.setVisibility(View.VISIBLE);
                        lvDialysisPlan.setVisibility(View.VISIBLE);
                        ivEmptyDialysisPlan.setVisibility(View.GONE);
                        tvEmptyDialysisPlan.setVisibility(View.GONE);
                        buildPlanTimes(Integer.parseInt(item.substring(0, 1)));
                    }
                });
                break;
            case R.id.btn_add_plan:
                // The button's action depends on its current label. showDialysisPlans sets
                // "添加腹透计划" when no plan exists, and buildPlanTimes or a loaded plan sets "确认".
                if ("添加腹透计划".equals(btnAddPlan.getText().toString())) {
                    Intent i = new Intent(getContext(), DialysisPlanNumActivity.class);
                    startActivity(i);
                } else if ("确认".equals(btnAddPlan.getText().toString())) {
                    // A missing flag reads as null and is treated like false. When the flag is
                    // true, the confirm tap sends nothing.
                    Boolean doneRegist = SharedPrefsHelper.getData("com.zensatro.capdplus.doneRegist", Boolean.class);
                    List<String> timeList = new ArrayList<>();
                    for (int i = 0; i < planTimes.size(); i++) {
                        // Appending "" turns each time into a String, so the list holds the rows'
                        // "HH:mm" text in row order.
                        timeList.add(planTimes.get(i).getPlanTime() + "");
                    }
                    if (null == doneRegist || !doneRegist) {
                        Map<String, Object> map = new HashMap();
                        map.put("mode", 1);
                        map.put("timeList", timeList);
                        presenter.saveDialysisPlan(map);
                    }
                }
                break;
        }
    }

    /**
     * 构建计划腹透时点列表
     */
    private void buildPlanTimes(int num) {
        // Clearing first means a count outside 1 to 6 leaves no rows. The adapter, the count label
        // and the confirm label are still updated in that case.
        planTimes.clear();
        switch (num) {
            case 1:
                for (int i = 0; i < oneDoseTimes.length; i++) {
                    PlanTimeBean planTimeBean = new PlanTimeBean();
                    planTimeBean.setPlanTime(oneDoseTimes[i]);
                    planTimes.add(planTimeBean);
                }
                break;
            case 2:
                for (int i = 0; i < twoDoseTimes.length; i++) {
                    PlanTimeBean planTimeBean = new PlanTimeBean();
                    planTimeBean.setPlanTime(twoDoseTimes[i]);
                    planTimes.add(planTimeBean);
                }
                break;
            case 3:
                for (int i = 0; i < threeDoseTimes.length; i++) {
                    PlanTimeBean planTimeBean = new PlanTimeBean();
                    planTimeBean.setPlanTime(threeDoseTimes[i]);
                    planTimes.add(planTimeBean);
                }
                break;
            case 4:
                for (int i = 0; i < fourDoseTimes.length; i++) {
                    PlanTimeBean planTimeBean = new PlanTimeBean();
                    planTimeBean.setPlanTime(fourDoseTimes[i]);
                    planTimes.add(planTimeBean);
                }
                break;
            case 5:
                for (int i = 0; i < fiveDoseTimes.length; i++) {
                    PlanTimeBean planTimeBean = new PlanTimeBean();
                    planTimeBean.setPlanTime(fiveDoseTimes[i]);
                    planTimes.add(planTimeBean);
                }
                break;
            case 6:
                for (int i = 0; i < sixDoseTimes.length; i++) {
                    PlanTimeBean planTimeBean = new PlanTimeBean();
                    planTimeBean.setPlanTime(sixDoseTimes[i]);
                    planTimes.add(planTimeBean);
                }
                break;
            default:
                break;
        }
        // The adapter gets planTimes itself, so edits the picker makes to its beans appear after
        // notifyDataSetChanged.
        planAdapter.setData(planTimes);
        planAdapter.notifyDataSetChanged();
        // The label uses the totalNum field, not num, so callers must set totalNum before calling.
        tvTotalNum.setText(totalNum + "次");
        btnAddPlan.setText("确认");
    }

    @Override
    public void showDialysisPlans(List<DialysisPlanBean> plans) {
        // A plan counts as present only if the first plan's first time is non-empty. This reads
        // element 0 of that plan's list, so the list must not be empty.
        if (plans.size() > 0 && !TextUtils.isEmpty(plans.get(0).getList().get(0).getPlanTime())) {
            StringBuffer s = new StringBuffer("计划每周");
            // Seven plans cover every weekday and get the daily heading. Otherwise the weekdays
            // are listed, so weekdays 1, 3 and 5 give "计划每周一三五次数".
            if (plans.size() == 7) {
                tvWeekday.setText("计划每日透析次数");
            } else {
                for (DialysisPlanBean p : plans) {
                    s.append(toChineseWeekday(p.getWeekDay()));
                }
                s.append("次数");
                tvWeekday.setText(s);
            }
            // Only the first plan's times are shown and edited. The adapter and planTimes share
            // that one list, so picker edits show up in the adapter directly.
            planAdapter.setData(plans.get(0).getList());
            planAdapter.notifyDataSetChanged();
            rlTotalNum.setVisibility(View.VISIBLE);
            lvDialysisPlan.setVisibility(View.VISIBLE);
            ivEmptyDialysisPlan.setVisibility(View.GONE);
            tvEmptyDialysisPlan.setVisibility(View.GONE);
            planTimes = plans.get(0).getList();
            tvTotalNum.setText(plans.get(0).getList().size() + "次");
            btnAddPlan.setText("确认");
        } else {
            // No plan: the list is hidden, the empty-state image and text are shown, and the
            // button switches to the add label, which opens DialysisPlanNumActivity.
            rlTotalNum.setVisibility(View.GONE);
            lvDialysisPlan.setVisibility(View.GONE);
            ivEmptyDialysisPlan.setVisibility(View.VISIBLE);
            tvEmptyDialysisPlan.setVisibility(View.VISIBLE);
            btnAddPlan.setText("添加腹透计划");
        }
    }

    /**
     * 数字转中文
     **/
    public String toChineseWeekday(int num) {
        switch (num) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "日";
        }
        return "";
    }

    /**
     * 构建时间选择器的小时与分钟选项
     */
    private void buildPickerOptions(int position) {
        hourOptions.clear();
        minuteOptions.clear();
        startMinuteOptions.clear();
        endMinuteOptions.clear();
        defaultMinuteOptions.clear();
        //构建默认拥有的选项
        for (int i = 0; i <= 50; i += 10) {
            if (0 == i) {
                defaultMinuteOptions.add("0" + i);
            } else {
                defaultMinuteOptions.add(i + "");
            }
        }
        // With one dose there are no neighbours, so every hour from 00 to 23 gets all six minutes.
        if (1 == planTimes.size()) {
            for (int i = 0; i <= 23; i++) {//小时部分
                if (i < 10) {
                    hourOptions.add("0" + i);
                } else {
                    hourOptions.add(i + "");
                }
            }
            for (int i = 0; i < hourOptions.size(); i++) {
                minuteOptions.add(defaultMinuteOptions);
            }
        } else if (2 == planTimes.size()) {
            // With two doses the other row is both the previous and the next time, so both bounds
            // come from it.
            int inNum = 1;
            if (0 == position) {
                inNum = 1;
            } else {
                inNum = 0;
            }
            String[] an = planTimes.get(inNum).getPlanTime().split(":");
            // Times must be "H:mm" with numeric parts, or parseInt throws NumberFormatException.
            // The minute is assumed to be a multiple of 10 to match the 10-minute steps.
            int hour = Integer.parseInt(an[0]);
            int minue = Integer.parseInt(an[1]);
            //构建小时选项
            hour += 2;
            // Only values above 24 wrap. 23 + 2 = 25 becomes 1, while 22 + 2 = 24 stays 24 and is
            // printed later as "00".
            if (hour > 24) {
                hour %= 24;
            }
            int hour2 = Integer.parseInt(an[0]);
            hour2 -= 2;
            if (hour2 < 0) {
                hour2 += 24;
            }
            // Shifting the upper bound by a day lets the loop cross midnight. With the other row
            // at 20:00, hours run from 22 to 18 + 24 = 42, giving 22, 23, 00 … 18.
            if (hour2 < hour) {
                hour2 += 24;
            }
            for (int i = hour; i <= hour2; i++) {//小时部分
                if (i < 10) {
                    hourOptions.add("0" + i);
                } else if (i > 23) {
                    int fjs = i - 24;
                    if (fjs < 10) {
                        hourOptions.add("0" + fjs);
                    } else {
                        hourOptions.add(fjs + "");
                    }
                } else {
                    hourOptions.add(i + "");
                }
            }
            //构建分钟选项
            for (int i = minue; i <= 50; i += 10) {
                if (0 == i) {
                    startMinuteOptions.add("0" + i);
                } else {
                    startMinuteOptions.add(i + "");
                }
            }
            for (int i = 0; i <= minue; i += 10) {
                if (0 == i) {
                    endMinuteOptions.add("0" + i);
                } else {
                    endMinuteOptions.add(i + "");
                }
            }
            //构建分钟选项
            for (int i = 0; i < hourOptions.size(); i++) {
                if (0 == i) {
                    minuteOptions.add(startMinuteOptions);
                } else if (hourOptions.size() - 1 == i) {
                    minuteOptions.add(endMinuteOptions);
                } else {
                    minuteOptions.add(defaultMinuteOptions);
                }
            }
        } else {
            // With three or more doses the first row's previous time is the last row, wrapping
            // over midnight, and its next time is row 1.
            if (0 == position) {
                String[] an = planTimes.get(planTimes.size() - 1).getPlanTime().split(":");
                int hourF = Integer.parseInt(an[0]);
                int minueF = Integer.parseInt(an[1]);

                String[] an2 = planTimes.get(1).getPlanTime().split(":");
                int hourL = Integer.parseInt(an2[0]);
                int minueL = Integer.parseInt(an2[1]);

                //构建小时选项
                hourF += 2;
                if (hourF > 24) {
                    hourF %= 24;
                }
                int hourL2 = hourL - 2;
                if (hourL2 < 0) {
                    hourL2 += 24;
                }
                if (hourL2 < hourF) {
                    hourL2 += 24;
                }
                for (int i = hourF; i <= hourL2; i++) {//小时部分
                    if (i < 10) {
                        hourOptions.add("0" + i);
                    } else if (i > 23) {
                        int fjs = i - 24;
                        if (fjs < 10) {
                            hourOptions.add("0" + fjs);
                        } else {
                            hourOptions.add(fjs + "");
                        }
                    } else {
                        hourOptions.add(i + "");
                    }
                }
                //构建分钟选项
                for (int i = minueF; i <= 50; i += 10) {
                    if (0 == i) {
                        startMinuteOptions.add("0" + i);
                    } else {
                        startMinuteOptions.add(i + "");
                    }
                }
                for (int i = 0; i <= minueL; i += 10) {
                    if (0 == i) {
                        endMinuteOptions.add("0" + i);
                    } else {
                        endMinuteOptions.add(i + "");
                    }
                }
                //构建分钟选项
                if (1 == hourOptions.size()) {
                    startMinuteOptions.retainAll(endMinuteOptions);
                }
                for (int i = 0; i < hourOptions.size(); i++) {
                    if (0 == i) {
                        minuteOptions.add(startMinuteOptions);
                    } else if (hourOptions.size() - 1 == i) {
                        minuteOptions.add(endMinuteOptions);
                    } else {
                        minuteOptions.add(defaultMinuteOptions);
                    }
                }
            } else {
                // Last row: the previous bound is the row before it, and the next bound is row 0,
                // across midnight.
                if (position == planTimes.size() - 1) {
                    String[] an = planTimes.get(position - 1).getPlanTime().split(":");
                    int hourF = Integer.parseInt(an[0]);
                    int minueF = Integer.parseInt(an[1]);

                    String[] an2 = planTimes.get(0).getPlanTime().split(":");
                    int hourL = Integer.parseInt(an2[0]);
                    int minueL = Integer.parseInt(an2[1]);

                    //构建小时选项
                    hourF += 2;
                    if (hourF > 24) {
                        hourF %= 24;
                    }
                    int hourL2 = hourL - 2;
                    if (hourL2 < 0) {
                        hourL2 += 24;
                    }
                    if (hourL2 < hourF) {
                        hourL2 += 24;
                    }
                    for (int i = hourF; i <= hourL2; i++) {//小时部分
                        if (i < 10) {
                            hourOptions.add("0" + i);
                        } else if (i > 23) {
                            int fjs = i - 24;
                            if (fjs < 10) {
                                hourOptions.add("0" + fjs);
                            } else {
                                hourOptions.add(fjs + "");
                            }
                        } else {
                            hourOptions.add(i + "");
                        }
                    }
                    //构建分钟选项
                    for (int i = minueF; i <= 50; i += 10) {
                        if (0 == i) {
                            startMinuteOptions.add("0" + i);
                        } else {
                            startMinuteOptions.add(i + "");
                        }
                    }
                    for (int i = 0; i <= minueL; i += 10) {
                        if (0 == i) {
                            endMinuteOptions.add("0" + i);
                        } else {
                            endMinuteOptions.add(i + "");
                        }
                    }
                    //构建分钟选项
                    if (1 == hourOptions.size()) {
                        startMinuteOptions.retainAll(endMinuteOptions);
                    }
                    for (int i = 0; i < hourOptions.size(); i++) {
                        if (0 == i) {
                            minuteOptions.add(startMinuteOptions);
                        } else if (hourOptions.size() - 1 == i) {
                            minuteOptions.add(endMinuteOptions);
                        } else {
                            minuteOptions.add(defaultMinuteOptions);
                        }
                    }
                } else {
                    // Middle row: both bounds come from the adjacent rows. With 08:00, 14:00 and
                    // 20:00 and row 1 tapped, the allowed hours are 10 to 18.
                    String[] an = planTimes.get(position - 1).getPlanTime().split(":");
                    int hourF = Integer.parseInt(an[0]);
                    int minueF = Integer.parseInt(an[1]);

                    String[] an2 = planTimes.get(position + 1).getPlanTime().split(":");
                    int hourL = Integer.parseInt(an2[0]);
                    int minueL = Integer.parseInt(an2[1]);

                    //构建小时选项
                    hourF += 2;
                    if (hourF > 24) {
                        hourF %= 24;
                    }
                    int hourL2 = hourL - 2;
                    if (hourL2 < 0) {
                        hourL2 += 24;
                    }
                    if (hourL2 < hourF) {
                        hourL2 += 24;
                    }
                    for (int i = hourF; i <= hourL2; i++) {//小时部分
                        if (i < 10) {
                            hourOptions.add("0" + i);
                        } else if (i > 23) {
                            int fjs = i - 24;
                            if (fjs < 10) {
                                hourOptions.add("0" + fjs);
                            } else {
                                hourOptions.add(fjs + "");
                            }
                        } else {
                            hourOptions.add(i + "");
                        }
                    }
                    //构建分钟选项
                    for (int i = minueF; i <= 50; i += 10) {
                        if (0 == i) {
                            startMinuteOptions.add("0" + i);
                        } else {
                            startMinuteOptions.add(i + "");
                        }
                    }
                    for (int i = 0; i <= minueL; i += 10) {
                        if (0 == i) {
                            endMinuteOptions.add("0" + i);
                        } else {
                            endMinuteOptions.add(i + "");
                        }
                    }
                    //构建分钟选项
                    if (1 == hourOptions.size()) {
                        startMinuteOptions.retainAll(endMinuteOptions);
                    }
                    for (int i = 0; i < hourOptions.size(); i++) {
                        if (0 == i) {
                            minuteOptions.add(startMinuteOptions);
                        } else if (hourOptions.size() - 1 == i) {
                            minuteOptions.add(endMinuteOptions);
                        } else {
                            minuteOptions.add(defaultMinuteOptions);
                        }
                    }
                }
            }
        }
    }
}
