/*
 * Connects FragmentMe's annotated view fields and its click handler to an inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id and assigns the typed
 * field. Clickable views also get a debounced listener that forwards to onViewClicked. Those
 * clickable views are kept in this class as well, so that unbind can detach their listeners after
 * setting the fragment's fields to null.
 */
package com.zensatro.capdplus.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.widget.MyInfoBar;
import com.zensatro.capdplus.R;

public class FragmentMe_ViewBinding implements Unbinder {
    private FragmentMe target;

    /**
     * Kept only so that unbind can remove each view's click listener; tvName and tvPhone have no
     * entry because they take no clicks.
     */
    private View ivPersonalImgView;
    private View infoScanView;
    private View infoPersonalView;
    private View infoMyDeviceView;
    private View infoFamilyAccountView;
    private View infoSystemSettingsView;
    private View infoAboutBtjView;
    private View registerStatusTvView;
    private View infoTipLlyView;
    private View checkIdentityView;


    /**
     * A missing id, or a view of the wrong type, throws at once with the quoted field name in the
     * message, so the layout must contain every view looked up here.
     */
    public FragmentMe_ViewBinding(FragmentMe target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_personal_img, "field 'ivPersonalImg' and method 'onViewClicked'");
        target.ivPersonalImg = Utils.castView(view, R.id.iv_personal_img, "field 'ivPersonalImg'", ImageView.class);
        ivPersonalImgView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding; all bound
        // views share onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.info_scan, "field 'infoScan' and method 'onViewClicked'");
        target.infoScan = Utils.castView(view, R.id.info_scan, "field 'infoScan'", MyInfoBar.class);
        infoScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_personal, "field 'infoPersonal' and method 'onViewClicked'");
        target.infoPersonal = Utils.castView(view, R.id.info_personal, "field 'infoPersonal'", MyInfoBar.class);
        infoPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_my_device, "field 'infoMyDevice' and method 'onViewClicked'");
        target.infoMyDevice = Utils.castView(view, R.id.info_my_device, "field 'infoMyDevice'", MyInfoBar.class);
        infoMyDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_family_account, "field 'infoFamilyAccount' and method 'onViewClicked'");
        target.infoFamilyAccount = Utils.castView(view, R.id.info_family_account, "field 'infoFamilyAccount'", MyInfoBar.class);
        infoFamilyAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_system_settings, "field 'infoSystemSettings' and method 'onViewClicked'");
        target.infoSystemSettings = Utils.castView(view, R.id.info_system_settings, "field 'infoSystemSettings'", MyInfoBar.class);
        infoSystemSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_about_btj, "field 'infoAboutBtj' and method 'onViewClicked'");
        target.infoAboutBtj = Utils.castView(view, R.id.info_about_btj, "field 'infoAboutBtj'", MyInfoBar.class);
        infoAboutBtjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_status, "field 'registerStatusTv' and method 'onViewClicked'");
        target.registerStatusTv = Utils.castView(view, R.id.tv_register_status, "field 'registerStatusTv'", TextView.class);
        registerStatusTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_tip_lly, "field 'infoTipLly' and method 'onViewClicked'");
        target.infoTipLly = Utils.castView(view, R.id.info_tip_lly, "field 'infoTipLly'", LinearLayout.class);
        infoTipLlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // check_identity has no field in the fragment; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.check_identity, "method 'onViewClicked'");
        checkIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Calling unbind a second time throws, because the first call clears target. The fragment's
     * fields are set to null first and the listeners are removed after, so all ten kept views must
     * still be non-null when this runs.
     */
    @Override
    public void unbind() {
        FragmentMe target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPersonalImg = null;
        target.tvName = null;
        target.tvPhone = null;
        target.infoScan = null;
        target.infoPersonal = null;
        target.infoMyDevice = null;
        target.infoFamilyAccount = null;
        target.infoSystemSettings = null;
        target.infoAboutBtj = null;
        target.registerStatusTv = null;
        target.infoTipLly = null;

        // Removing the listeners means the views no longer hold a reference back to the fragment.
        ivPersonalImgView.setOnClickListener(null);
        ivPersonalImgView = null;
        infoScanView.setOnClickListener(null);
        infoScanView = null;
        infoPersonalView.setOnClickListener(null);
        infoPersonalView = null;
        infoMyDeviceView.setOnClickListener(null);
        infoMyDeviceView = null;
        infoFamilyAccountView.setOnClickListener(null);
        infoFamilyAccountView = null;
        infoSystemSettingsView.setOnClickListener(null);
        infoSystemSettingsView = null;
        infoAboutBtjView.setOnClickListener(null);
        infoAboutBtjView = null;
        registerStatusTvView.setOnClickListener(null);
        registerStatusTvView = null;
        infoTipLlyView.setOnClickListener(null);
        infoTipLlyView = null;
        checkIdentityView.setOnClickListener(null);
        checkIdentityView = null;
    }
}
