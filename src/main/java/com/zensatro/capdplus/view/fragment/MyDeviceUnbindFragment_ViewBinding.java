/*
 * Binds MyDeviceUnbindFragment with ButterKnife. The constructor finds twelve annotated views,
 * assigns them to the fragment's fields and attaches debouncing click listeners to five views that
 * all call onViewClicked. Four of those five are also fields; tv_cancel is looked up only for its
 * listener. unbind clears the fields and the listeners, and a second call throws.
 */
package com.zensatro.capdplus.view.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MyDeviceUnbindFragment_ViewBinding implements Unbinder {
    private MyDeviceUnbindFragment target;

    /**
     * The listener views are held here rather than read back from the fragment. tv_cancel has no
     * fragment field, and the fields are nulled before the listeners are removed.
     */
    private View associatedDeviceView;
    private View cancelView;
    private View addDeviceView;
    private View videoTutorialView;
    private View cancelTextView;

    public MyDeviceUnbindFragment_ViewBinding(final MyDeviceUnbindFragment target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if the id is absent or the view is not of the given class,
        // quoting the field name in the message.
        target.ivEmptyMyDevice = Utils.findRequiredViewAsType(source, R.id.iv_empty_my_device, "field 'ivEmptyMyDevice'", ImageView.class);
        target.tvEmptyMyDevice = Utils.findRequiredViewAsType(source, R.id.tv_empty_my_device, "field 'tvEmptyMyDevice'", TextView.class);
        target.tvDeviceContent = Utils.findRequiredViewAsType(source, R.id.tv_device_content, "field 'tvDeviceContent'", TextView.class);
        // Lookup and cast are done in two steps so the same view can also be kept for its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_associated_device, "field 'btnAssociatedDevice' and method 'onViewClicked'");
        target.btnAssociatedDevice = Utils.castView(view, R.id.btn_associated_device, "field 'btnAssociatedDevice'", Button.class);
        associatedDeviceView = view;
        // The debouncing listener drops further clicks until it resets on the main thread. This
        // keeps a double tap on a button from sending two requests or starting two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_device, "field 'btnAddDevice' and method 'onViewClicked'");
        target.btnAddDevice = Utils.castView(view, R.id.btn_add_device, "field 'btnAddDevice'", Button.class);
        addDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBtnBottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'llBtnBottom'", LinearLayout.class);
        target.cvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.cv_device_status, "field 'cvDeviceStatus'", CardView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_tutorial, "field 'ivVideoTutorial' and method 'onViewClicked'");
        target.ivVideoTutorial = Utils.castView(view, R.id.iv_video_tutorial, "field 'ivVideoTutorial'", ImageView.class);
        videoTutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvDeviceEmpty = Utils.findRequiredViewAsType(source, R.id.cv_device_empty, "field 'cvDeviceEmpty'", CardView.class);
        target.deviceCodeTv = Utils.findRequiredViewAsType(source, R.id.device_code_tv, "field 'deviceCodeTv'", TextView.class);
        target.deviceRly = Utils.findRequiredViewAsType(source, R.id.device_rly, "field 'deviceRly'", RelativeLayout.class);
        // This view is bound by method only, so the message names just onViewClicked. The view is
        // kept solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyDeviceUnbindFragment target = this.target;
        // target is cleared first, so a repeated unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEmptyMyDevice = null;
        target.tvEmptyMyDevice = null;
        target.tvDeviceContent = null;
        target.btnAssociatedDevice = null;
        target.btnCancel = null;
        target.btnAddDevice = null;
        target.llBtnBottom = null;
        target.cvDeviceStatus = null;
        target.ivVideoTutorial = null;
        target.cvDeviceEmpty = null;
        target.deviceCodeTv = null;
        target.deviceRly = null;

        // Detaching releases each anonymous listener's hold on the fragment, which it keeps
        // through the final target parameter.
        associatedDeviceView.setOnClickListener(null);
        associatedDeviceView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        addDeviceView.setOnClickListener(null);
        addDeviceView = null;
        videoTutorialView.setOnClickListener(null);
        videoTutorialView = null;
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
    }
}
