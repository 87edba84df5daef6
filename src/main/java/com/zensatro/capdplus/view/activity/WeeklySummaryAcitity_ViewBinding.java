/*
 * Wires WeeklySummaryAcitity to its layout using the ButterKnife Unbinder contract. The
 * constructor looks up each view by id under `source` and does three kinds of work. It stores six
 * image and layout views into the activity's fields. It attaches debouncing click listeners that
 * forward the clicked view to the activity's handler methods. It also gathers the same tag
 * TextViews into three lists on the activity. Each clickable view is kept in a field of this class
 * so that unbind() can later detach its listener, and unbind() then clears every field it set on
 * the activity. Call unbind() once: a second call throws.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class WeeklySummaryAcitity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; set to null in unbind(), which is how a repeated
     * unbind() is detected.
     */
    private WeeklySummaryAcitity target;

    /**
     * Views for btn_delete, delete_pic_iv1 to 3 and btn_submit, kept only so their listeners can
     * be removed in unbind().
     */
    private View view2131296457;
    private View view2131296562;
    private View view2131296576;
    private View view2131296564;
    private View view2131296284;

    /**
     * Views for tag_select1 to 6, held for listener removal.
     */
    private View view2131296475;
    private View view2131296476;
    private View view2131296479;
    private View view2131296482;
    private View view2131296480;
    private View view2131296474;

    /**
     * Views for probelm_tag_select1 to 4, held for listener removal.
     */
    private View view2131296496;
    private View view2131296490;
    private View view2131296491;
    private View view2131296494;

    /**
     * Views for catheter_problem_tag_select1 to 4, held for listener removal.
     */
    private View view2131296485;
    private View view2131296484;
    private View view2131296486;
    private View view2131296483;

    /**
     * Views for remark_image1 to 3, held for listener removal.
     */
    private View view2131296478;
    private View view2131296488;
    private View view2131296493;

    /**
     * Every lookup below is a required one, so a layout without any of these ids fails here at
     * bind time rather than later with a null field. The quoted description names the field or
     * method for that error message.
     */
    public WeeklySummaryAcitity_ViewBinding(final WeeklySummaryAcitity target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType also casts, so the id must resolve to the stated class (ImageView
        // or RelativeLayout) or binding fails.
        target.dialysisFlowBodyIv = Utils.findRequiredViewAsType(source, R.id.dialysis_flow_body_iv, "field 'dialysisFlowBodyIv'", ImageView.class);
        target.dialysisFlowBodyRly = Utils.findRequiredViewAsType(source, R.id.dialysis_flow_body_rly, "field 'dialysisFlowBodyRly'", RelativeLayout.class);
        target.dialysisFlowSituationIv = Utils.findRequiredViewAsType(source, R.id.dialysis_flow_situation_iv, "field 'dialysisFlowSituationIv'", ImageView.class);
        target.dialysisFlowSituationRly = Utils.findRequiredViewAsType(source, R.id.dialysis_flow_situation_rly, "field 'dialysisFlowSituationRly'", RelativeLayout.class);
        target.dialysisFlowCatheterSituationIv = Utils.findRequiredViewAsType(source, R.id.dialysis_flow_catheter_situation_iv, "field 'dialysisFlowCatheterSituationIv'", ImageView.class);
        target.dialysisFlowCatheterSituationRly = Utils.findRequiredViewAsType(source, R.id.dialysis_flow_catheter_situation_rly, "field 'dialysisFlowCatheterSituationRly'", RelativeLayout.class);
        // The same reused `view` local is stored into its own field before the next lookup
        // overwrites it; without that store, unbind() could not reach the listener.
        view = Utils.findRequiredView(source, R.id.tag_select1, "method 'tagSeclectClick'");
        view2131296475 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled. Each anonymous listener captures `target`, so it holds the activity
        // until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_select2, "method 'tagSeclectClick'");
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_select3, "method 'tagSeclectClick'");
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_select4, "method 'tagSeclectClick'");
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_select5, "method 'tagSeclectClick'");
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_select6, "method 'tagSeclectClick'");
        view2131296474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        // The problem tags route to the same tagSeclectClick as the body tags, so that method must
        // tell the groups apart from the view passed in.
        view = Utils.findRequiredView(source, R.id.probelm_tag_select1, "method 'tagSeclectClick'");
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.probelm_tag_select2, "method 'tagSeclectClick'");
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.probelm_tag_select3, "method 'tagSeclectClick'");
        view2131296491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.probelm_tag_select4, "method 'tagSeclectClick'");
        view2131296494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        // Catheter problem tags also share tagSeclectClick, which makes fourteen views in all
        // feeding one handler.
        view = Utils.findRequiredView(source, R.id.catheter_problem_tag_select1, "method 'tagSeclectClick'");
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catheter_problem_tag_select2, "method 'tagSeclectClick'");
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catheter_problem_tag_select3, "method 'tagSeclectClick'");
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catheter_problem_tag_select4, "method 'tagSeclectClick'");
        view2131296483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tagSeclectClick(p0);
            }
        });
        // The three remark image slots share remarkImageSelect and receive the clicked view to
        // identify the slot.
        view = Utils.findRequiredView(source, R.id.remark_image1, "method 'remarkImageSelect'");
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remarkImageSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remark_image2, "method 'remarkImageSelect'");
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remarkImageSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remark_image3, "method 'remarkImageSelect'");
        view2131296493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remarkImageSelect(p0);
            }
        });
        // btn_delete is routed to the activity's delete method.
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'delete'");
        view2131296457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete(p0);
            }
        });
        // The three delete_pic views share deletePic, which receives the clicked view to tell them
        // apart.
        view = Utils.findRequiredView(source, R.id.delete_pic_iv1, "method 'deletePic'");
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_pic_iv2, "method 'deletePic'");
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_pic_iv3, "method 'deletePic'");
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePic(p0);
            }
        });
        // btn_submit is routed to the method named seubmit, spelled as it stands on the activity.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'seubmit'");
        view2131296284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seubmit(p0);
            }
        });

        // These are the same six views already given click listeners above, looked up again as
        // TextView. List order follows ids 1 to 6, not the order the fields are declared in.
        target.dialysisFlowBodyTvList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tag_select1, "field 'dialysisFlowBodyTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tag_select2, "field 'dialysisFlowBodyTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tag_select3, "field 'dialysisFlowBodyTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tag_select4, "field 'dialysisFlowBodyTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tag_select5, "field 'dialysisFlowBodyTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tag_select6, "field 'dialysisFlowBodyTvList'", TextView.class));

        // Four problem tag TextViews in id order; these are the same views that were wired to
        // tagSeclectClick.
        target.dialysisFlowSituationTvList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.probelm_tag_select1, "field 'dialysisFlowSituationTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.probelm_tag_select2, "field 'dialysisFlowSituationTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.probelm_tag_select3, "field 'dialysisFlowSituationTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.probelm_tag_select4, "field 'dialysisFlowSituationTvList'", TextView.class));

        // Four catheter problem tag TextViews in id order, shared with the click bindings above.
        target.dialysisFlowCatheterTvList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.catheter_problem_tag_select1, "field 'dialysisFlowCatheterTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.catheter_problem_tag_select2, "field 'dialysisFlowCatheterTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.catheter_problem_tag_select3, "field 'dialysisFlowCatheterTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.catheter_problem_tag_select4, "field 'dialysisFlowCatheterTvList'", TextView.class));

    }

    @Override
    public void unbind() {
        WeeklySummaryAcitity target = this.target;
        // A second call finds `target` already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so that a call re-entered from here also hits the check
        // above.
        this.target = null;

        // Nulling the activity's fields stops it from holding views after they are released.
        target.dialysisFlowBodyIv = null;
        target.dialysisFlowBodyRly = null;
        target.dialysisFlowSituationIv = null;
        target.dialysisFlowSituationRly = null;
        target.dialysisFlowCatheterSituationIv = null;
        target.dialysisFlowCatheterSituationRly = null;
        target.dialysisFlowBodyTvList = null;
        target.dialysisFlowSituationTvList = null;
        target.dialysisFlowCatheterTvList = null;

        // Removing each listener drops the reference the anonymous class holds to the activity;
        // the field is then nulled so this binding no longer holds the view.
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296474.setOnClickListener(null);
        view2131296474 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
        view2131296494.setOnClickListener(null);
        view2131296494 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
        view2131296457.setOnClickListener(null);
        view2131296457 = null;
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296284.setOnClickListener(null);
        view2131296284 = null;
    }
}
