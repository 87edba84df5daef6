/*
 * Manages linked family accounts for an AddFamilyAccountView through FamilyRelationApi.
 * addFamilyAccount and updateFamilyAccount send phone, name and relation code under the relation*
 * keys. loadFamilyAccounts fetches the list. sendVerifyCode and checkVerifyCode cover the SMS code
 * step, both keyed by phoneNum. The API is created in onViewAttached, so all calls need the view
 * attached first.
 */
package com.zensatro.capdplus.presenter;

import com.zensatro.capdplus.api.FamilyRelationApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FamilyAccountListBean;
import com.zensatro.capdplus.contract.AddFamilyAccountView;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyAccountPresenter extends BasePresenter<AddFamilyAccountView> {
    private FamilyRelationApi familyApi;

    @Override
    public void init() {

    }

    @Override
    protected void onViewAttached() {
        // No super.onViewAttached() call here; only the API field is set up.
        familyApi = createApi(FamilyRelationApi.class);
    }

    public void addFamilyAccount(String phone, String name, int codeType) {
        Map<String, Object> map = new HashMap<>();
        map.put("relationPhone", phone);
        map.put("relationName", name);
        // codeType is stored as an Integer, not a String, so it is serialized as a number.
        map.put("relationCode", codeType);

        familyApi.addRelation(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onAddFamilySuccess(data);
                    }

                    @Override
                    public boolean handleFail(BaseData data, int code, String error) {
                        ToastUtil.show("该账户存在");
                        return true;
                    }
                });
    }

    /**
     * Sends the same three fields as addFamilyAccount but calls deleteRelation. On success the
     * view gets refreshAccounts.
     */
    public void updateFamilyAccount(String phone, String name, int codeType) {
        Map<String, Object> map = new HashMap<>();
        map.put("relationPhone", phone);
        map.put("relationName", name);
        map.put("relationCode", codeType);

        // The endpoint used is deleteRelation, not an update endpoint, though the map matches the
        // one sent by addFamilyAccount.
        familyApi.deleteRelation(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.refreshAccounts();
                    }
                });
    }

    public void loadFamilyAccounts() {
        Map<String, Object> map = new HashMap<>();
        // The map is sent empty, so the server decides which relations belong to the current user.
        familyApi.getRelationList(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<List<FamilyAccountListBean>>>(view) {
                    @Override
                    public void onSuccess(BaseData<List<FamilyAccountListBean>> data) {
                        view.showFamilyAccounts(data.data);
                    }
                });
    }

    public void sendVerifyCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", phone);
        familyApi.sendMessage(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    // Success is silent; only failure reaches the user, through the fixed toast in
                    // handleFail.
                    @Override
                    public void onSuccess(BaseData data) {
                    }

                    @Override
                    public boolean handleFail(BaseData data, int code, String error) {
                        // As in addFamilyAccount, the server's error text is ignored in favor of a
                        // fixed message.
                        ToastUtil.show("获取验证码失败");
                        return true;
                    }
                });
    }

    public void checkVerifyCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum", phone);
        map.put("validNum", code);
        // phone and code go under phoneNum and validNum. The raw response is passed to
        // onVerifyCodeResult.
        familyApi.checkValid(map)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void onSuccess(BaseData data) {
                        view.onVerifyCodeResult(data);
                    }
                });
    }
}
