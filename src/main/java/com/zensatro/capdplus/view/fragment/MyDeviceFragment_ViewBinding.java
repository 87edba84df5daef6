/*
 * Binds MyDeviceFragment with ButterKnife. The constructor finds the three annotated views in the
 * inflated layout, stores them in the fragment's fields and wires the button and the tutorial
 * image to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may succeed only once per binding.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class MyDeviceFragment_ViewBinding implements Unbinder {
    private MyDeviceFragment target;

    /**
     * These views are kept so unbind can remove their listeners. The fragment's own fields are
     * nulled before that happens.
     */
    private View cancelDeviceView;
    private View videoTutorialView;

    public MyDeviceFragment_ViewBinding(final MyDeviceFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout and names the field in its
        // message. A layout change that drops a view therefore fails at bind time instead of with
        // a later NullPointerException.
        target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel_device, "field 'btnCancelDevice' and method 'onViewClicked'");
        target.btnCancelDevice = Utils.castView(view, R.id.btn_cancel_device, "field 'btnCancelDevice'", Button.class);
        cancelDeviceView = view;
        // Each click is forwarded with the clicked view so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_tutorial, "field 'ivVideoTutorial' and method 'onViewClicked'");
        target.ivVideoTutorial = Utils.castView(view, R.id.iv_video_tutorial, "field 'ivVideoTutorial'", ImageView.class);
        videoTutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyDeviceFragment target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceCode = null;
        target.btnCancelDevice = null;
        target.ivVideoTutorial = null;

        cancelDeviceView.setOnClickListener(null);
        cancelDeviceView = null;
        videoTutorialView.setOnClickListener(null);
        videoTutorialView = null;
    }
}
