/*
 * Device actions for the view. bindDevice sends caller-built parameters to the bind endpoint.
 * queryDevice builds a one-entry map from a serial number and sends it to the unbind endpoint.
 * Each action reports its outcome to the view.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.DeviceApi;
import com.zensatro.capdplus.contract.DeviceView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.HashMap;
import java.util.Map;

public class DevicePresenter extends BasePresenter<DeviceView> {

    /**
     * Created in onViewAttached; both actions read it.
     */
    private DeviceApi deviceService;

    @Override
    public void init() {
    }

    @Override
    protected void onViewAttached() {
        deviceService = createApi(DeviceApi.class);
    }

    /**
     * The params map is forwarded unchanged; its keys are whatever the caller put in.
     */
    public void bindDevice(Map<String, Object> params) {
        deviceService.bindDevice(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData baseData) {
                        view.showBound();
                    }

                    @Override
                    public boolean onOperationFailed(BaseData baseData, int code, String message) {
                        // The message shown comes from the response's msg() rather than the
                        // message argument; the status code is passed alongside it.
                        view.onStatusError(code, baseData.msg());
                        // Returning true marks this failure as handled by this override.
                        return true;
                    }
                });
    }

    public void queryDevice(String sn) {
        Map<String, Object> params = new HashMap<>();
        // The map holds only the deviceSn key.
        params.put("deviceSn", sn);
        // This method sends the serial to unbindDevice, and its success path reports showUnbound.
        deviceService.unbindDevice(params)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData baseData) {
                        view.showUnbound();
                    }
                });
    }
}
