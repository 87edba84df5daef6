/*
 * Binds each blood pressure reading to a list row with the high/low pair in mmHg, a 1-based count
 * label, a before/after tag from getMesure and a time shown as zero-padded HH:mm. The time arrives
 * either as colon-separated text or as a Chinese prefix-hour-minute string, and both paths produce
 * the same two-digit form.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.list.ListItemAdapter;

public class BloodPressureAdapter2 extends ListItemAdapter<BloodPressureItemBean> {

    public BloodPressureAdapter2(Context context) {
        super(context, R.layout.item_blood_pressure_append2);
    }

    @Override
    protected void convert(ViewHolder holder, BloodPressureItemBean data, int position) {
        // Values are joined as given, so readings of 120 and 80 show as "120/80 mmHg".
        holder.setText(R.id.num1, data.getHighBloodPre() + "/" + data.getLowBloodPre() + " mmHg");
        // Position is zero-based, so the first row reads 第1次.
        holder.setText(R.id.num, "第" + (position + 1) + "次");
        //1服药前 2服药后
        if (data.getMesure() == null) {
            holder.setText(R.id.s_text, "--");
        } else {
            if (data.getMesure() == 1) {
                holder.setText(R.id.s_text, "服药前");
            } else if (data.getMesure() == 2) {
                holder.setText(R.id.s_text, "服药后");
            }
        }

        // 时间
        String bloodTime = data.getBloodTime();
        // Colon form: hour and minute are parsed as ints and re-padded, so "8:5" shows as "08:05",
        // and anything after a second colon is ignored.
        if (bloodTime.contains(":")) {
            String[] times = bloodTime.split(":");
            int h = Integer.valueOf(times[0]);
            int m = Integer.valueOf(times[1]);
            holder.setText(R.id.e_text, (h < 10 ? "0" + h : "" + h) + ":" +
                    (m < 10 ? "0" + m : "" + m));
        } else {
            // Other format: a two-character prefix, the hour before 时 and the minute before 分. A
            // 下午 prefix adds 12 to hours below 12, so "下午3时7分" becomes "15:07".
            String d = bloodTime.substring(0, 2);
            String h1 = bloodTime.substring(2, bloodTime.indexOf("时"));
            if (d.equals("下午") && Integer.parseInt(h1) < 12) {
                h1 = String.valueOf(Integer.parseInt(h1) + 12);
            }
            String m1 = bloodTime.substring(bloodTime.indexOf("时") + 1, bloodTime.indexOf("分"));
            // Hour and minute are padded independently across four branches; for example, h1 "9"
            // and m1 "30" take the outer else and inner if, giving "09:30".
            if (Integer.parseInt(h1) >= 10) {
                if (Integer.parseInt(m1) >= 10) {
                    holder.setText(R.id.e_text, h1 + ":" + m1);
                } else {
                    holder.setText(R.id.e_text, h1 + ":0" + m1);
                }
            } else {
                if (Integer.parseInt(m1) >= 10) {
                    holder.setText(R.id.e_text, "0" + h1 + ":" + m1);
                } else {
                    holder.setText(R.id.e_text, "0" + h1 + ":0" + m1);
                }
            }
        }
    }

}
