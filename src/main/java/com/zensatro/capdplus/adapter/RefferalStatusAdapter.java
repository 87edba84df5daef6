/*
 * Row delegate for MultiTypeAdapter covering every visit plan whose revisitSta is not 0. It shows
 * "accepted" for 1 and "declined" for any other value. Tapping a row opens a confirm dialog with
 * an empty title, empty button labels and no action on the first button; the second button calls
 * listener.onReschedule with the row position.
 */
package com.zensatro.capdplus.adapter;

import android.content.Context;

import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.widget.DialogUtils;
import com.calmeto.utils.adapter.ViewHolder;
import com.calmeto.utils.adapter.recycler.MultiTypeAdapter;

/**
 * 已处理的复诊计划(revisitSta 1 已同意, 2 已拒绝): 显示状态, 点击一行可取消该计划.
 */
public class RefferalStatusAdapter implements MultiTypeAdapter.ItemDelegate<RefferalInfo> {

    private final Context context;
    private final RefferalAdapter.RefferalActionListener listener;

    public RefferalStatusAdapter(Context context, RefferalAdapter.RefferalActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public boolean isForViewType(RefferalInfo item, int position) {
        // Any non-zero status lands here, so a status other than 1 or 2 is shown as declined.
        return item.getRevisitSta() != 0;
    }

    @Override
    public void convert(ViewHolder holder, RefferalInfo info, final int position) {
        holder.setText(android.R.id.text1, info.getHospName() + "  " + info.getDocName());
        holder.setText(android.R.id.text2, info.getRevistPlanTime() + " " + info.getPeriod() + "  "
                + (info.getRevisitSta() == 1 ? "已同意" : "已拒绝"));
        // Uses the constructor's context rather than the clicked view's context. The first-button
        // action is null, so that button only closes the dialog, as far as DialogUtils allows.
        holder.itemView.setOnClickListener(v -> DialogUtils.showConfirmDialog(context, "", "是否取消该复诊计划？", "", "",
                null, () -> listener.onReschedule(position)));
    }
}
