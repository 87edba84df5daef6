/*
 * Shows one revisit booking for the signed-in user and lets them choose a revisit date with a
 * morning or afternoon period, plus a reminder time. Intent extras decide the mode: a
 * ReferralDoctorInfo means a new booking sent through presenter.addMember. Otherwise an existing
 * RefferalInfo plan is shown and changes go through presenter.updateMember, with sign mode 1
 * making the times fixed. initDateOptions builds the year, month and day wheels for the revisit
 * picker, and initTimeOptions builds the day, hour and minute wheels for the reminder picker,
 * covering today up to the revisit date. Confirming a new revisit date rebuilds the reminder lists
 * and clears a reminder that no longer fits.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.LogUtils;
import com.zensatro.capdplus.contract.ReviewView;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.ReferralDoctorInfo;
import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.presenter.MemberPresenter;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.contrarywind.view.WheelView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewOrderActivity extends BaseActivity<ReviewView, MemberPresenter> implements ReviewView {
    @BindView(R.id.iv_personal_img)
    ImageView ivPersonalImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_hospitalName)
    TextView tvHospitalName;
    @BindView(R.id.tv_reviewTime)
    TextView tvReviewTime;
    @BindView(R.id.review_remind_time_tv)
    TextView reviewRemindTimeTv;

    /**
     * Scratch list reassigned for each day in initTimeOptions; each one ends up inside
     * minuteOptionsNested.
     */
    private List<List<String>> remindMinuteList;//分
    @BindView(R.id.review_time_iv)
    ImageView reviewTimeIv;
    @BindView(R.id.review_remind_time_iv)
    ImageView reviewRemindTimeIv;
    @BindView(R.id.btn_reviewOperate)
    Button btnReviewOperate;
    private RefferalInfo refferalInfo;
    private ReferralDoctorInfo referralDoctorInfo;
    private int signMode;// 1签到；0复诊
    /**
     * Holds the picked date as the joined year, month and day labels, such as "Y年M月D日"; reset when
     * the picker opens and filled by setSelectedTime.
     */
    String selectedReviewTime;
    OptionsPickerView reviewTimePicker;
    private OptionsPickerView remindPicker;
    /**
     * Starts empty and is filled by showUserInfo once presenter.loadUserInfo answers, so the name
     * and phone set in initView are only its starting values.
     */
    private BaseUserInfo userInfo = new BaseUserInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent.
        signMode = getIntent().getIntExtra("isSign", 0);
        referralDoctorInfo = (ReferralDoctorInfo) getIntent().getSerializableExtra("referralDoctorInfo");
        refferalInfo = (RefferalInfo) getIntent().getSerializableExtra("refferalInfo");
        // The user info arrives later through showUserInfo, which sets the name and phone views
        // again.
        presenter.loadUserInfo();
        showLoading();

        String headPath = getExternalCacheDir() + File.separator + "files/" + File.separator + "crop" + File.separator + "head.jpeg";


        // Memory and disk caching are both off, so the cropped head file is read again on every
        // load and a newly saved crop shows; the default head covers loading and a missing file.
        RequestOptions mRequestOptions = new RequestOptions().error(R.drawable.default_userhead).placeholder(R.drawable.default_userhead).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop();
        RequestBuilder<Drawable> apply = Glide.with(this).load(new File(headPath)).apply(mRequestOptions);
        apply.into(ivPersonalImg);


        tvName.setText(userInfo.getName());
        tvPhone.setText(userInfo.getPhone());

        // With a doctor record only the hospital name is filled; otherwise the existing plan in
        // refferalInfo supplies hospital, times and the reminder lists.
        if (referralDoctorInfo != null) {
            tvHospitalName.setText(referralDoctorInfo.getHospName());
        } else {
            // Sign mode turns the button into scan sign-in and hides the two time icons.
            if (signMode == 1) {
                btnReviewOperate.setVisibility(View.VISIBLE);
                btnReviewOperate.setText("扫码签到");
                reviewTimeIv.setVisibility(View.GONE);
                reviewRemindTimeIv.setVisibility(View.GONE);
            } else {
                btnReviewOperate.setVisibility(View.GONE);
            }
            tvHospitalName.setText(refferalInfo.getHospName());
            reviewRemindTimeTv.setText(refferalInfo.getRemindTime());
            tvReviewTime.setText(refferalInfo.getRevistPlanTime() + " " + refferalInfo.getPeriod());
            // Builds the reminder options up to the stored plan date, so the reminder picker works
            // before any new date is chosen.
            initTimeOptions(refferalInfo.getRevistPlanTime(), refferalInfo.getPeriod());
        }

        // Runs in every mode because periodOptions, used by the revisit picker layout, is created
        // here.
        initDateOptions();
    }

    @Override
    public void showUserInfo(BaseUserInfo userInfo) {
        // Copies into the existing field instead of replacing it.
        this.userInfo.setName(userInfo.getName());
        this.userInfo.setPhone(userInfo.getPhone());

        tvName.setText(this.userInfo.getName());
        tvPhone.setText(this.userInfo.getPhone());
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @OnClick({R.id.btn_reviewOperate, R.id.review_time_value_rl, R.id.review_remind_time_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reviewOperate:
                // Mode 0 submits a new plan built from the texts on screen; any other mode opens
                // the scanner with the review extra.
                if (signMode == 0) {
                    // An empty time text means no revisit date has been confirmed yet.
                    if (TextUtils.isEmpty(tvReviewTime.getText())) {
                        ToastUtil.show("请选择复诊时间");
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    // An empty reminder text sends isNeedRemind 0 and no remindTime.
                    if (TextUtils.isEmpty(reviewRemindTimeTv.getText())) {
                        params.put("isNeedRemind", 0);
                    } else {
                        params.put("isNeedRemind", 1);
                        params.put("remindTime", reviewRemindTimeTv.getText().toString());
                    }
                    params.put("huCode", referralDoctorInfo.getHuCode());
                    params.put("docName", referralDoctorInfo.getDocName());
                    params.put("hospCode", referralDoctorInfo.getHospCode());
                    params.put("isTemporary", 0);
                    params.put("remindType", 0);
                    // A time text containing "上午" gives period 0, any other text 1.
                    params.put("revisitPlanPeriod", tvReviewTime.getText().toString().contains("上午") ? 0 : 1);
                    // The text is date + " " + period. Dropping the last two characters removes
                    // the two-character period label, trim() the space before it, and 年/月/日 become dashes.
                    params.put("revisitPlanTime", tvReviewTime.getText().toString().substring(0, tvReviewTime.getText().toString().length() - 2).replace("年", "-").replace("月", "-").replace("日", "").trim());
                    presenter.addMember(params);
                } else {
                    //扫码签到
                    Intent intent = new Intent(this, ScanActivity.class);
                    intent.putExtra("review", 1);
                    startActivity(intent);
                }
                break;
            case R.id.review_time_value_rl:
                // Sign mode keeps the revisit time fixed.
                if (signMode == 1) {
                    return;
                }
                // Cleared so a pick from an earlier opening is not reused; the picker is built
                // anew on each tap.
                selectedReviewTime = "";
                OptionsPickerBuilder builder;
                builder = new OptionsPickerBuilder(ReviewOrderActivity.this, (options1, options2, options3, v) -> setSelectedTime(options1, options2, options3, v));
                // setupPickerView wires the layout's own cancel and confirm views and the period
                // wheel.
                builder.setLayoutRes(R.layout.layout_period_pickerview, v -> setupPickerView(v));
                builder.setTitleText("选择时间");
                builder.setContentTextSize(20);
                builder.setDividerColor(Color.LTGRAY);
                builder.setSelectOptions(0);
                builder.setBgColor(getResources().getColor(R.color.colorpiker_background));
                builder.setTitleColor(getResources().getColor(R.color.colorpiker_done));
                builder.setCancelColor(getResources().getColor(R.color.colorpiker_title));

                builder.setSubmitColor(getResources().getColor(R.color.colorpiker_title));
                builder.isRestoreItem(true);
                builder.isCenterLabel(false);

                //设定背景是否成暗淡
                builder.setOutSideColor(0xB0000000);
                builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
                reviewTimePicker = builder.build();
                // Wheels are yearOptions, then the months of the chosen year, then the days of
                // that month, all built in initDateOptions.
                reviewTimePicker.setPicker(yearOptions, monthOptions, dayOptions);
                reviewTimePicker.show();

                break;
            case R.id.review_remind_time_ll:
                // The reminder lists depend on the revisit date, so a reminder cannot be chosen
                // first.
                if (TextUtils.isEmpty(tvReviewTime.getText().toString())) {
                    ToastUtil.show("请先选择复诊时间");
                    return;
                }
                if (signMode == 1) {
                    return;
                }
                showRemindPicker();
                break;
        }
    }


    /**
     * dateLabels and dateValues are parallel: index i is the same day as a picker label and as
     * yyyy-MM-dd text, so anything removed from one must be removed from the other.
     */
    private List<String> dateLabels = new ArrayList<>();
    private List<String> hourOptions = new ArrayList<>();
    private List<String> fullHourOptions = new ArrayList<>();
    private List<String> morningHourOptions = new ArrayList<>();
    private List<String> firstMinuteOptions = new ArrayList<>();
    private List<String> minuteOptions = new ArrayList<>();
    private List<List<String>> hourOptionsNested = new ArrayList<>(); // 二级选择器 -> 小时
    private List<List<List<String>>> minuteOptionsNested = new ArrayList<>(); // 三级选择器 -> 分钟
    private List<String> dateValues = new ArrayList<>();
    /**
     * Created in initDateOptions as the two labels of the period wheel.
     */
    private ArrayList<String> periodOptions;//上下午

    /**
     * 提醒时间选项，从今天到复诊日期
     * 第一级  天
     * 第二级  小时
     * 第三级  分钟（每5分钟一项）
     * <p>
     * 第一天只显示当前时间之后的小时和分钟
     */
    private void initTimeOptions(String reviewTime, String period) {
        // The flat lists are cleared and refilled in place, and the nested lists hold references
        // to them, so the nested lists are cleared too and rebuilt below.
        dateLabels.clear();
        dateValues.clear();
        hourOptions.clear();
        fullHourOptions.clear();
        morningHourOptions.clear();
        firstMinuteOptions.clear();
        minuteOptions.clear();
        hourOptionsNested.clear();
        minuteOptionsNested.clear();

        Date start = null;
        Date end = null;
        // Parsing today's formatted date gives today at midnight, so the day loop compares whole
        // days; lenient parsing also accepts unpadded month and day such as the Y-M-D text from
        // onConfirmPicker.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(new Date());
        try {
            start = format.parse(format1);
            end = format.parse(reviewTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //这两个日期之间，包含start和end直接的所有日期
        List<Date> dateList = getDatesBetween(start, end);
        addDateLabels(dateList);
        //小时分钟选项

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);

        // Minutes come in steps of 5, so from minute 55 no step is left in this hour; for example
        // at 10:57 the first choice becomes 11:00.
        if (minute >= 55) {
            hour = hour + 1;
            minute = 0;
        }
        // At 23:55 or later the roll-over reaches hour 24, so today has no slot left and is
        // dropped from both parallel lists; the next day then starts at 00:00.
        if (hour == 24) {
            //第一项时间出局
            dateLabels.remove(0);
            dateValues.remove(0);
            hour = 0;
            minute = 0;
        }
        // morningHourOptions is used only for the revisit day itself: 00 to 11 for the "上午"
        // period, 00 to 23 for any other.
        if ("上午".equals(period)) {
            for (int h = 0; h < 12; h++) {
                if (h < 10) {
                    morningHourOptions.add("0" + h);
                } else {
                    morningHourOptions.add(h + "");
                }
            }
        } else {
            for (int h = 0; h < 24; h++) {
                if (h < 10) {
                    morningHourOptions.add("0" + h);
                } else {
                    morningHourOptions.add(h + "");
                }
            }
        }

        // Today's hours start at the current, possibly rolled-over hour; for example at 10:42 they
        // run from 10 to 23.
        for (int h = hour; h < 24; h++) {
            if (h < 10) {
                hourOptions.add("0" + h);
            } else {
                hourOptions.add(h + "");
            }
        }
        for (int h = 0; h < 24; h++) {
            if (h < 10) {
                fullHourOptions.add("0" + h);
            } else {
                fullHourOptions.add(h + "");
            }
        }

        // Only the first hour of the first day is trimmed: at 10:42 it offers 45, 50 and 55, while
        // every later hour gets all twelve steps from 00 to 55 from the loop below.
        for (int m = minute; m < 60; m++) {
            if (m % 5 == 0) {
                if (m < 10) {
                    firstMinuteOptions.add("0" + m);
                } else {
                    firstMinuteOptions.add(m + "");
                }
            }
        }

        for (int m = 0; m < 60; m++) {
            if (m % 5 == 0) {
                if (m < 10) {
                    minuteOptions.add("0" + m);
                } else {
                    minuteOptions.add(m + "");
                }
            }
        }

        //添加第二级的小时
        for (int i = 0; i < dateLabels.size(); i++) {
            if (i == 0) {
                hourOptionsNested.add(hourOptions);
            } else if (i == (dateLabels.size() - 1)) {
                hourOptionsNested.add(morningHourOptions);
            } else {
                hourOptionsNested.add(fullHourOptions);
            }
        }
        //添加第三级的分钟
        for (int i = 0; i < dateLabels.size(); i++) {
            remindMinuteList = new ArrayList<>();
            for (int j = 0; j < hourOptionsNested.get(i).size(); j++) {
                if (i == 0 && j == 0) {
                    remindMinuteList.add(firstMinuteOptions);
                } else {
                    remindMinuteList.add(minuteOptions);
                }
            }
            minuteOptionsNested.add(remindMinuteList);
        }
    }

    /**
     * Returns the day count for a 1-based month, or 0 for any month outside 1 to 12. February gets
     * 29 when the year test passes, as for a year divisible by 4 but not by 100, and 28 for a year
     * divisible by 100 but not by 400.
     */
    public static int getDaysInMonth(int year, int month) {
        //判断是否是闰年
        int days = 28;
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0 && year % 3200 != 0) || year % 172800 == 0) {
            days = 29;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return days;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 0;
        }
    }

    /**
     * daysInMonth and dayOptionsTemp are scratch lists reassigned by each loader call and loop
     * pass, so each must be added to its parent right after it is built.
     */
    private ArrayList<String> yearOptions, daysInMonth;
    private ArrayList<ArrayList<String>> monthOptions, dayOptionsTemp;
    private ArrayList<ArrayList<ArrayList<String>>> dayOptions;

    private void initDateOptions() {
        yearOptions = new ArrayList<>();
        monthOptions = new ArrayList<>();
        dayOptions = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        // Starts from tomorrow, so the revisit picker never offers today or an earlier day.
        instance.add(Calendar.DAY_OF_MONTH, 1);

        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1 in the month labels below.
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DATE);
        // Offers 100 years, starting with tomorrow's year.
        for (int i = year; i < year + 100; i++) {
            yearOptions.add(i + "年");
        }

        ArrayList<String> listMonth = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            listMonth.add((i + 1) + "月");
        }
        ArrayList<String> monthsTemp = new ArrayList<>();
        for (int i = month; i < 12; i++) {
            monthsTemp.add((i + 1) + "月");
        }
        // Only the first year is cut to start at tomorrow's month; every later year shares the one
        // full list.
        for (int i = 0; i < yearOptions.size(); i++) {
            if (i == 0) {
                monthOptions.add(monthsTemp);
            } else {
                monthOptions.add(listMonth);
            }
        }

        LogUtils.e("moon----" + year + "/" + (month) + "/" + day);

        for (int i = 0; i < yearOptions.size(); i++) {
            dayOptionsTemp = new ArrayList<>();
            if (i == 0) {
                // Year and month numbers are read back from their labels by cutting at "年" and
                // "月".
                for (int j = 0; j < monthsTemp.size(); j++) {
                    if (j == 0) {
                        // The first listed month starts at tomorrow's day: loadDaysInRange(day -
                        // 1, n) yields day to n, so day 28 in a 30-day month gives 28日, 29日 and
                        // 30日.
                        loadDaysInRange(day - 1, getDaysInMonth(Integer.parseInt(yearOptions.get(i).substring(0, yearOptions.get(i).indexOf("年"))),
                                Integer.parseInt(monthsTemp.get
                                        (j).substring(0, monthsTemp.get(j).indexOf("月")))));
                        dayOptionsTemp.add(daysInMonth);
                    } else {
                        loadDaysFromOne(getDaysInMonth(Integer.parseInt(yearOptions.get(i).substring(0, yearOptions.get(i).indexOf("年"))),
                                Integer.parseInt(monthsTemp.get
                                        (j).substring(0, monthsTemp.get(j).indexOf("月")))));
                        dayOptionsTemp.add(daysInMonth);
                    }
                }
            } else {
                for (int j = 0; j < listMonth.size(); j++) {
                    loadDaysFromOne(getDaysInMonth(Integer.parseInt(yearOptions.get(i).substring(0, yearOptions.get(i).indexOf("年"))),
                            Integer.parseInt(listMonth
                                    .get(j).substring(0, listMonth.get(j).indexOf("月")))));
                    dayOptionsTemp.add(daysInMonth);
                }
            }

            dayOptions.add(dayOptionsTemp);
        }


        // The labels shown by the period wheel in setupPickerView; index 0 is "上午".
        periodOptions = new ArrayList<>();

        periodOptions.add("上午");
        periodOptions.add("下午");
    }

    /**
     * Fills a new daysInMonth with 1日 up to the given count.
     */
    private void loadDaysFromOne(int days) {
        daysInMonth = new ArrayList<>();
        for (int j = 0; j < days; j++) {
            daysInMonth.add((j + 1) + "日");
        }
    }

    /**
     * Fills a new daysInMonth with begin + 1 up to last, each followed by 日; the list is empty
     * when begin >= last.
     */
    private void loadDaysInRange(int begin, int last) {
        daysInMonth = new ArrayList<>();
        for (int j = begin; j < last; j++) {
            daysInMonth.add((j + 1) + "日");
        }
    }

    /**
     * Called by the picker with the three wheel indices; the same indices address the nested
     * lists, since each level's list is chosen by the levels above it.
     */
    private void setSelectedTime(int options1, int options2, int options3, View v) {
        // 根据position获取年月日
        selectedReviewTime = yearOptions.get(options1) + monthOptions.get(options1).get(options2) + dayOptions.get(options1).get(options2).get(options3);
    }


    private void onCancelPicker(View view) {
        reviewTimePicker.dismiss();
    }


    /**
     * returnData makes the picker report the wheel positions to setSelectedTime, which fills
     * selectedReviewTime; reading it before this call would give the value cleared when the picker
     * opened.
     */
    private void onConfirmPicker(WheelView wheelView, View view) {
        reviewTimePicker.returnData();
        // Turns "Y年M月D日" into "Y-M-D", the form initTimeOptions parses.
        String date = selectedReviewTime.replace("年", "-").replace("月", "-").replace("日", "");
        String period = periodOptions.get(wheelView.getCurrentItem());
        tvReviewTime.setText(date + " " + period);
        reviewTimePicker.dismiss();
        // The reminder range ends at the new date, so the lists are rebuilt before the check
        // below.
        initTimeOptions(date, period);
        // Keeps the reminder only if its date part, the text before the first space, is still one
        // of the offered days.
        if (!dateValues.contains(reviewRemindTimeTv.getText().toString().split(" ")[0])) {
            reviewRemindTimeTv.setText("");
        }
        // Only an existing plan is updated here; a new booking is sent by the button in
        // onViewClicked.
        if (refferalInfo != null) {
            updateRevisitPlan();
        }
    }

    private void setupPickerView(View v) {
        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
        final TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        final WheelView wv_option = v.findViewById(R.id.pv_option);
        wv_option.setCyclic(false);
        // Needs periodOptions from initDateOptions.
        wv_option.setAdapter(new ArrayWheelAdapter<>(periodOptions));
        tvCancel.setOnClickListener(v1 -> onCancelPicker(v1));
        // The period is read from this wheel on confirm, so the wheel is passed to
        // onConfirmPicker.
        tvConfirm.setOnClickListener(v12 -> onConfirmPicker(wv_option, v12));

    }

    /**
     * This sends the old plan time and period with the new ones. The old period is 0 for "上午" and
     * 1 otherwise. The reminder is marked as needed only when a reminder time is set.
     */
    private void updateRevisitPlan() {
        Map<String, Object> params = new HashMap<>();
        params.put("oldRevisitPlanTime", refferalInfo.getRevistPlanTime());
        params.put("oldRevisitPlanPeriod", refferalInfo.getPeriod().equals("上午") ? 0 : 1);
        params.put("huCode", refferalInfo.getHuCode());
        params.put("hospCode", refferalInfo.getHospCode());
        params.put("revisitPlanPeriod", tvReviewTime.getText().toString().contains("上午") ? 0 : 1);
        // Splitting at the first space drops the period label, and the replacements turn a
        // "Y年M月D日" date into "Y-M-D".
        params.put("revisitPlanTime", tvReviewTime.getText().toString().split(" ")[0].replace("年", "-").replace("月", "-").replace("日", ""));
        params.put("docName", refferalInfo.getDocName());
        params.put("remindType", 0);
        if (TextUtils.isEmpty(reviewRemindTimeTv.getText())) {
            params.put("isNeedRemind", 0);
        } else {
            params.put("isNeedRemind", 1);
            params.put("remindTime", reviewRemindTimeTv.getText().toString());
        }
        presenter.updateMember(params);

    }

    /**
     * 提醒时间选择：日期、小时、分钟
     */
    private void showRemindPicker() {
        // Built once and reused; setPicker runs on every show because initTimeOptions may have
        // rebuilt the lists since the last one.
        if (remindPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(ReviewOrderActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // dateValues is already in yyyy-MM-dd form, so the replacements leave it
                    // unchanged; the three indices address the same lists given to setPicker.
                    String date = dateValues.get(options1).replace("年", "-").replace("月", "-").replace("日", "");
                    String hour = hourOptionsNested.get(options1).get(options2);
                    String minuteStr = minuteOptionsNested.get(options1).get(options2).get(options3);

                    // Produces "yyyy-MM-dd HH:mm", whose part before the space onConfirmPicker
                    // later checks against dateValues.
                    reviewRemindTimeTv.setText(date + " " + hour + ":" + minuteStr);
                    if (refferalInfo != null) {
                        updateRevisitPlan();
                    }

                }
            });
            builder.setTitleText("选择时间");
            builder.setContentTextSize(15);
            builder.setDividerColor(Color.LTGRAY);
            builder.setSelectOptions(0);
            builder.setBgColor(getResources().getColor(R.color.colorpiker_background));
            builder.setTitleColor(getResources().getColor(R.color.colorpiker_done));
            builder.setCancelColor(getResources().getColor(R.color.colorpiker_title));

            builder.setSubmitColor(getResources().getColor(R.color.colorpiker_title));
            builder.isRestoreItem(true);
            builder.isCenterLabel(false);

            //设定背景是否成暗淡
            builder.setOutSideColor(0xB0000000);
            builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            // A tap outside does not close this picker.
            builder.setOutSideCancelable(false);
            remindPicker = builder.build();

        }
        remindPicker.setPicker(dateLabels, hourOptionsNested, minuteOptionsNested);
        remindPicker.show();
    }

    /**
     * Returns start and each following day up to the first one not before end, so today and a day
     * two days later give three dates; an end equal to or before start gives only start.
     */
    public List<Date> getDatesBetween(Date start, Date end) {
        List<Date> dates = new ArrayList<>();
        dates.add(start);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(end);

        while (end.after(calendar.getTime())) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(calendar.getTime());
        }
        return dates;
    }

    /**
     * For each date, appends a label of the form "MM月dd日 周X" to dateLabels and the yyyy-MM-dd form
     * of the same day to dateValues. DAY_OF_WEEK is 1 for Sunday, so subtracting 1 indexes
     * weekdays starting at "日".
     */
    public void addDateLabels(List<Date> dates) {
        String[] weekdays = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (Date date : dates) {
            calendar.setTime(date);
            int weekdayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            String dateStr = sdf.format(date);
            String[] parts = dateStr.split("-");
            dateLabels.add(parts[1] + "月" + parts[2] + "日" + " 周" + weekdays[weekdayIndex]);
            dateValues.add(dateStr);
        }
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
        //重新登陆
    }
}
