package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;

/**
 * View of the PD device binding, shared by the device screens.
 */
public interface DeviceView extends BaseView {
    /**
     * The device was bound.
     */
    void showBound();

    /**
     * The device was unbound.
     */
    void showUnbound();

    void onStatusError(int code, String msg);
}
