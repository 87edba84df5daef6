/*
 * Row delegate for MultiTypeAdapter that handles only visit plans with revisitSta 0. It shows
 * hospital and doctor on the first line, and planned time, period and a pending tag on the second.
 * Tapping a row opens a two-button confirm dialog whose buttons call the shared listener's
 * onReject or onAccept with the row position.
 */
package com.zensatro.capdplus.adapter;

import android.view.View;

import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.recycler.MultiTypeAdapter;

/**
 * 医生发来、待处理(revisitSta 0)的复诊邀请: 点击一行选择同意或拒绝.
 */
public class RefferalAdapter implements MultiTypeAdapter.ItemDelegate<RefferalInfo> {

    /**
     * 复诊列表各行的操作, position 为该行在列表数据中的位置.
     */
    public interface RefferalActionListener {
        void onAccept(int position);

        void onReject(int position);

        void onReschedule(int position);
    }

    /**
     * Shared with RefferalStatusAdapter, which calls onReschedule. It is called without a null
     * check, so it must not be null.
     */
    private final RefferalActionListener listener;

    public RefferalAdapter(RefferalActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public boolean isForViewType(RefferalInfo item, int position) {
        // Complements RefferalStatusAdapter's test (!= 0), so each item matches exactly one of the
        // two delegates.
        return item.getRevisitSta() == 0;
    }

    @Override
    public void convert(ViewHolder holder, RefferalInfo info, final int position) {
        final String text = info.getRevistPlanTime() + " " + info.getPeriod();
        holder.setText(android.R.id.text1, info.getHospName() + "  " + info.getDocName());
        holder.setText(android.R.id.text2, text + "  待确认");
        // The first button runs onReject and the second runs onAccept. The dialog message reuses
        // text, so it repeats the same time shown in the row.
        holder.itemView.setOnClickListener((View v) -> DialogUtils.showConfirmDialog(v.getContext(), "复诊邀请",
                "是否同意 " + text + " 复诊？", "拒绝", "同意",
                () -> listener.onReject(position), () -> listener.onAccept(position)));
    }
}
