/*
 * Attaches debounced click listeners to the capture and upload views, both forwarding to the
 * activity's viewClick, without assigning any activity field. unbind drops the target and detaches
 * both listeners, and throws if it is called a second time.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;

public class CheckIdentityActivity_ViewBinding implements Unbinder {
    private CheckIdentityActivity target;

    /**
     * These references are kept only so unbind can remove the listeners.
     */
    private View captureView;
    private View uploadView;

    public CheckIdentityActivity_ViewBinding(final CheckIdentityActivity target, View source) {
        this.target = target;

        View viewCapture = Utils.findRequiredView(source, R.id.capture_tv, "method 'viewClick'");
        captureView = viewCapture;
        viewCapture.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View viewUpload = Utils.findRequiredView(source, R.id.upload_tv, "method 'viewClick'");
        uploadView = viewUpload;
        viewUpload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here because target was cleared on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the listeners, each of which captured the activity, are
        // removed from their views.
        target = null;
        captureView.setOnClickListener(null);
        captureView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
