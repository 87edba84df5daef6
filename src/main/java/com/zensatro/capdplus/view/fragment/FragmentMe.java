/*
 * Shows the signed-in user's profile screen: avatar, name, a role label, a registration-status
 * prompt, a tip bar and menu rows that open other screens. On each resume the cached
 * PatientDetailBean from SharedPrefsHelper sets the role text and visibility, and the presenter is
 * asked for fresh user info. showUserInfo takes a BaseUserInfo, stores it and sets the name and
 * login-related flags. The avatar is kept at a fixed local path, headPath, and is loaded from
 * there first; when that file is absent the server URL is shown and also downloaded into the same
 * path in the background. Picking and cropping a new avatar shows it at once and uploads it, and
 * onHeadUploaded submits the returned URL as headUrl.
 */
package com.zensatro.capdplus.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.zensatro.capdplus.callback.FileUtils;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.contract.MeView;
import com.zensatro.capdplus.presenter.UserPresenter;
import com.zensatro.capdplus.view.activity.AboutCapdActivity;
import com.zensatro.capdplus.view.activity.AppClickPermissionActivity;
import com.zensatro.capdplus.view.activity.CheckIdentityActivity;
import com.zensatro.capdplus.view.activity.FamilyAccountActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.MyDeviceActivity;
import com.zensatro.capdplus.view.activity.PersonInfoActivity;
import com.zensatro.capdplus.view.activity.RegisterInfoActivity;
import com.zensatro.capdplus.view.activity.ScanActivity;
import com.zensatro.capdplus.view.activity.SettingActivity;
import com.zensatro.capdplus.widget.MyInfoBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.permission.PermissionConstants;
import com.calmeto.utils.permission.helper.PermissionHelper;
import com.calmeto.utils.rxbus.RxBus;
import com.zensatro.capdplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class FragmentMe extends BaseFragment<MeView, UserPresenter> implements MeView {

    @BindView(R.id.iv_personal_img)
    ImageView ivPersonalImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.info_scan)
    MyInfoBar infoScan;
    @BindView(R.id.info_personal)
    MyInfoBar infoPersonal;
    @BindView(R.id.info_my_device)
    MyInfoBar infoMyDevice;
    @BindView(R.id.info_family_account)
    MyInfoBar infoFamilyAccount;
    @BindView(R.id.info_system_settings)
    MyInfoBar infoSystemSettings;
    @BindView(R.id.info_about_btj)
    MyInfoBar infoAboutBtj;
    @BindView(R.id.tv_register_status)
    TextView registerStatusTv;
    @BindView(R.id.info_tip_lly)
    LinearLayout infoTipLly;
    /**
     * Server URL of the last uploaded avatar, set from the upload result in onHeadUploaded.
     */
    private String picUrl;
    /**
     * Fixed local avatar path built in initView; the background download writes to it, and it is
     * passed on to the family account screen.
     */
    private String headPath;
    /**
     * File handle for headPath, renewed on the update_user_info event; showUserInfo loads the
     * remote avatar only while this file does not exist.
     */
    private File headFile;
    /**
     * Starts as the copy in SharedPrefsHelper and is replaced, possibly by null, each time
     * showUserInfo runs; the device row reads it to decide which extras to send.
     */
    private BaseUserInfo userInfo;

    /**
     * Runs the blocking Glide download on an io thread and copies the result into headPath on a
     * new thread; a failed download emits no item, so no copy is made, and errors from the copy
     * are only printed.
     */
    private void downloadHeadImage(String url) {
        Observable.<File>create(emitter -> {
            fetchImageFile(url, emitter);
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(file -> saveHeadFile(file), Throwable::printStackTrace);
    }

    /**
     * Sets where the library saves and crops images, then opens its single-image picker with
     * cropping on; the plain selection event is ignored and only the crop callback does work.
     */
    private void pickHeadImage() {
        RxGalleryFinalApi.setImgSaveRxSDCard(getString(R.string.app_name));
        RxGalleryFinalApi.setImgSaveRxCropDir(getContext(), "files/crop/");
        RxGalleryFinalApi.getInstance(getActivity());
        RxGalleryFinalApi.onCrop(true).openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent o) throws Exception {
            }
        }).onCropImageResult(new IRadioImageCheckedListener() {
            @Override
            public boolean isActivityFinish() {
                Logger.i("返回false不关闭，返回true则为关闭");
                return true;
            }

            @Override
            public void cropAfter(Object o) {
                // The cropped file is copied under the name head with a .jpeg suffix, and that
                // copy is both shown and uploaded.
                String userHeadPath = FileUtils.createNamedCopy(((File) o).getAbsolutePath(), "head", ".jpeg");

                // Memory and disk caches are skipped so that a new image written under a reused
                // file name is read again instead of an old cached bitmap being shown.
                RequestOptions requestOptions = new RequestOptions()
                        .error(R.mipmap.ic_launcher)
                        .placeholder(R.mipmap.ic_launcher)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .circleCrop();
                RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity())
                        .load(new File(userHeadPath));
                requestBuilder.apply(requestOptions);
                requestBuilder.into(ivPersonalImg);

                // onHeadUploaded is the view callback that takes an upload result and submits its
                // URL.
                presenter.uploadPicture(new File(userHeadPath));
            }
        });

    }

    /**
     * Blocks on Glide's future, so it must run off the main thread; on any exception nothing is
     * emitted but the stream still completes, so the subscriber gets no item.
     */
    private void fetchImageFile(String url, ObservableEmitter<File> emitter) throws Exception {
        File file = null;
        try {
            // download at the original size
            file = Glide.with(getActivity().getApplicationContext())
                    .downloadOnly().load(url)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            emitter.onNext(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onComplete();
    }

    /**
     * Copies the downloaded file to headPath so that later loads read the avatar from local
     * storage instead of the URL.
     */
    private void saveHeadFile(File file) throws Exception {
        FileUtils.copyFile(file, headPath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }


    /**
     * Asks the permission helper for camera and both storage permissions with
     * PermissionConstants.REQUEST_CODE and returns its answer; the avatar picker opens only when
     * this is true.
     */
    private boolean requestCameraPermissions() {
        String[] PERMISSIONS_CONTACT = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        return PermissionHelper.getInstance().requestPermissions(getActivity(), PERMISSIONS_CONTACT, PermissionConstants.REQUEST_CODE);
    }

    /**
     * Sets tvPhone to a role label chosen from the cached user role; roles 1 and 9 share one
     * label, and any other role, such as 0 or 8, leaves the text as it was.
     */
    private void updateRoleText() {
        PatientDetailBean mPatientBean = SharedPrefsHelper.getObject(PatientDetailBean.class);
        String roleText;
        switch (mPatientBean.getUserRole()) {
            case 2:
                roleText = "康源家属";
                tvPhone.setText(roleText);
                break;
            case 3:
                roleText = "非康源患者";
                tvPhone.setText(roleText);
                break;
            case 4:
                roleText = "非康源家属";
                tvPhone.setText(roleText);
                break;
            case 5:
                roleText = "医生";
                tvPhone.setText(roleText);
                break;
            case 6:
                roleText = "护士";
                tvPhone.setText(roleText);
                break;
            case 7:
                roleText = "药师";
                tvPhone.setText(roleText);
                break;
            case 1:
            case 9:
                roleText = "康源患者";
                tvPhone.setText(roleText);
                break;
        }

    }

    /**
     * Points the camera app at a file in the crash directory, using a FileProvider content URI on
     * Android 7.0 and later, where file URIs cannot be passed to other apps, and a plain file URI
     * before that; any failure is only printed.
     */
    private void openCamera() {
        try {
            String dictionaryName = "crash/";//自定拍摄路径
            String filePath = FileUtils.getDirPath(dictionaryName,getContext());
            File cameraFile = new File(filePath, "test.jpg");//设置照片名字
            // The directory is created first so that the camera app has somewhere to write the
            // photo.
            if (!cameraFile.getParentFile().exists()) {
                cameraFile.getParentFile().mkdirs();
            }
            Uri cameraUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //适配7.0
                cameraUri = FileProvider.getUriForFile(getContext(),"com.rk.myfeaturesapp.fileprovider", cameraFile);
            } else {
                cameraUri = Uri.fromFile(cameraFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 10001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For request code 10001 the camera opens only if the result array is non-empty and every
     * entry is granted: {GRANTED, GRANTED} ends with isSucceed true, {GRANTED, DENIED} breaks out
     * with false, and an empty array never enters the loop, stays false and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
        boolean isSucceed = false;
        if (i == 10001) {
            for (int result : ints) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isSucceed = false;
                    break;
                }
                isSucceed = true;
            }
            if (isSucceed) {
                openCamera();
            } else {
                ToastUtil.show("该功能需要授权方可使用");
                return;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The cached patient record is read again on every resume so that changes saved by other
        // screens show up here.
        PatientDetailBean mPatientBean = SharedPrefsHelper.getObject(PatientDetailBean.class);
        // Tip bar rule: roles 1, 9, 2, 3 and 4 at register step 1 always see it, roles 5 to 7
        // never do, and everyone else sees it until all seven profile fields are non-empty; for
        // example role 3 at step 2 with an empty address falls through to the last branch and
        // still sees the tip.
        if ((mPatientBean.getUserRole() == 1 || mPatientBean.getUserRole() == 9 || mPatientBean.getUserRole() == 2 || mPatientBean.getUserRole() == 3 || mPatientBean.getUserRole() == 4) && mPatientBean.getRegisterStep() == 1) {
            infoTipLly.setVisibility(View.VISIBLE);
        } else if (mPatientBean.getUserRole() == 5 || mPatientBean.getUserRole() == 6 || mPatientBean.getUserRole() == 7) {
            infoTipLly.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mPatientBean.getBirthday())
                && !TextUtils.isEmpty(mPatientBean.getInDate())
                && !TextUtils.isEmpty(mPatientBean.getFollowUpHospital())
                && !TextUtils.isEmpty(mPatientBean.getBuyingMedicineName())
                && !TextUtils.isEmpty(mPatientBean.getAddress())
                && !TextUtils.isEmpty(mPatientBean.getProvince())
                && !TextUtils.isEmpty(mPatientBean.getAddressArea())
        ) {
            infoTipLly.setVisibility(View.GONE);
        } else {
            infoTipLly.setVisibility(View.VISIBLE);
        }
        updateRoleText();
        // Only roles 1 and 2 change the status text: an empty status counts as pending, a status
        // containing the pending marker shows the scan prompt, and any other status hides the
        // text.
        if (mPatientBean.getUserRole() == 1 || mPatientBean.getUserRole() == 2) {
            if (!TextUtils.isEmpty(mPatientBean.getRegisterRoleStatus())) {
                if (mPatientBean.getRegisterRoleStatus().contains("待验证")) {

                    registerStatusTv.setText("待验证，点击扫码验证");
                    registerStatusTv.setVisibility(View.VISIBLE);
                } else {
                    registerStatusTv.setText("已验证");
                    registerStatusTv.setVisibility(View.GONE);
                }
            } else {
                registerStatusTv.setText("待验证，点击扫码验证");
                registerStatusTv.setVisibility(View.VISIBLE);
            }

        }
        // Fresh user info is requested after the cached values are shown, whatever the role.
        presenter.getUserInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        updateRoleText();
        // Set before any avatar loading because headFile, the background download and the family
        // account screen all rely on this path.
        headPath = getContext().getExternalCacheDir() + File.separator + "files/" + File.separator + "crop" + File.separator + "head.jpeg";
        userInfo = SharedPrefsHelper.getObject(BaseUserInfo.class);
        headFile = new File(headPath);

        // Shows whatever avatar is already on disk; the placeholder and error image cover the case
        // where the file does not exist yet.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop();
        RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity())
                .load(headFile);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(ivPersonalImg);


        // Both subscriptions go through bindToLifecycle, so events stop arriving once the
        // fragment's lifecycle ends; this untyped stream reloads the local avatar when the
        // update_user_info string is posted.
        RxBus.getDefault().toObservable().compose(bindToLifecycle()).subscribe(new RxBusSubscriber<Object>() {
            @Override
            public void onEvent(Object o) {
                if (o.equals("update_user_info")) {
                    headFile = new File(headPath);
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.mipmap.ic_launcher)
                            .placeholder(R.mipmap.ic_launcher)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .circleCrop();
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity())
                            .load(headFile);
                    requestBuilder.apply(requestOptions);
                    requestBuilder.into(ivPersonalImg);
                }
            }
        });
        // Push events with code 1001, 1002 or 1003 trigger a user info refresh; every code is
        // logged, and other codes do nothing more.
        RxBus.getDefault().ofType(RxBusPushEvent.class).compose(bindToLifecycle()).subscribe(new RxBusSubscriber<RxBusPushEvent>() {
            @Override
            public void onEvent(RxBusPushEvent rxBusPushEvent) {

                String eventCode = rxBusPushEvent.getCode();
                Log.e("test", "code:" + eventCode);
                if ("1001".equals(eventCode) || "1002".equals(eventCode) || "1003".equals(eventCode)) {
                    presenter.getUserInfo();
                }
            }
        });
    }

    /**
     * The doneRegist flag is written before the null check: it is true only when isBind is 1, and
     * false otherwise, including for null data. The loading indicator is hidden in both cases, and
     * null data then returns without touching the views.
     */
    @Override
    public void showUserInfo(BaseUserInfo data) {
        userInfo = data;
        if (userInfo != null) {
            if (1 == userInfo.getIsBind()) {
                SharedPrefsHelper.put("com.zensatro.capdplus.doneRegist", true);
            } else {
                SharedPrefsHelper.put("com.zensatro.capdplus.doneRegist", false);
            }
        } else {
            SharedPrefsHelper.put("com.zensatro.capdplus.doneRegist", false);
        }
        hideLoading();
        if (data == null) {
            return;
        }
        // Non-null data replaces the cached BaseUserInfo, which initView reads the next time the
        // view is built.
        SharedPrefsHelper.saveObject(data);

        tvName.setText(data.getName());

        // With no local avatar file the server URL is shown directly. When that URL is non-empty
        // and both storage permissions are already held, it is also downloaded into headPath, so
        // later loads use the file.
        if (!headFile.exists()) {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop();
            RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity())
                    .load(data.getHeadUrl());
            requestBuilder.apply(requestOptions);
            requestBuilder.into(ivPersonalImg);

            if (!TextUtils.isEmpty(data.getHeadUrl()) && PermissionHelper.hasPermissions(getContext(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                downloadHeadImage(data.getHeadUrl());
            }
        }

        // can_logout is 1 only when isBind is 0 or -1 and isAuth is 0; for example isBind 1 with
        // isAuth 0 stores 0.
        if ((data.getIsBind() == 0 || data.getIsBind() == -1) && data.getIsAuth() == 0) {
            SharedPrefsHelper.put("com.zensatro.capdplus.can_logout", 1);
        } else {
            SharedPrefsHelper.put("com.zensatro.capdplus.can_logout", 0);
        }
    }


    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    /**
     * A single handler serves every clickable view; each branch, picked by view id, either opens a
     * screen or starts the avatar flow.
     */
    @OnClick({R.id.iv_personal_img, R.id.info_scan, R.id.info_personal, R.id.info_my_device, R.id.info_family_account, R.id.info_system_settings, R.id.info_about_btj, R.id.tv_register_status, R.id.info_tip_lly, R.id.check_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personal_img:
                // When the permission helper returns false nothing more happens on this click.
                if (requestCameraPermissions()) {
                    pickHeadImage();
                }
                break;
            case R.id.info_scan: {
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
            case R.id.tv_register_status:
            case R.id.check_identity:
                // Staff roles 5, 6 and 7 go to the permission screen, and all other roles go to
                // identity checking.
                PatientDetailBean bean = SharedPrefsHelper.getObject(PatientDetailBean.class);
                if (bean.getUserRole() == 5 || bean.getUserRole() == 6 || bean.getUserRole() == 7) {
                    startActivity(new Intent(getActivity(), AppClickPermissionActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CheckIdentityActivity.class));
                }
                break;
            case R.id.info_personal: {
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
            }
            break;
            case R.id.info_my_device: {
                Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
                // The stored device code is cleared first, so a user who fails the check below
                // opens the device screen with an empty code and no extras.
                SharedPrefsHelper.putString("com.zensatro.capdplus.code", "");
                // The condition holds only when userInfo is non-null and isBind is neither -1 nor
                // 0; in that case the serial is stored and passed on along with status 10001 and
                // the bind start time.
                if (userInfo != null && (userInfo == null || (userInfo.getIsBind() != -1 && userInfo.getIsBind() != 0))) {
                    if (userInfo != null) {
                        SharedPrefsHelper.putString("com.zensatro.capdplus.code", userInfo.getDeviceSn());
                        intent.putExtra("status", 10001);
                        intent.putExtra("device_code", "" + userInfo.getDeviceSn());
                        intent.putExtra("bind_time", "" + userInfo.getBindStartTime());
                    }
                }

                startActivity(intent);
            }
            break;
            case R.id.info_family_account: {
                //家庭账号
                Intent intent = new Intent(getActivity(), FamilyAccountActivity.class);
                // Passes the local avatar path on to the family account screen.
                intent.putExtra("headPath", headPath);
                startActivity(intent);
            }
            break;
            case R.id.info_system_settings: {
                startActivity(SettingActivity.getStartIntent(getActivity()));
            }
            break;
            case R.id.info_about_btj: {
                startActivity(new Intent(getActivity(), AboutCapdActivity.class));
            }
            break;
            case R.id.info_tip_lly: {
                startActivity(new Intent(getActivity(), RegisterInfoActivity.class));
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onHeadUploaded(DialysisUploadPicBean upLoadWoundPicBean) {
        // When the result has no URL, an empty map is still submitted.
        picUrl = upLoadWoundPicBean.getPicUrl();
        Map<String, Object> params = new HashMap<>();
        if (picUrl != null) {
            params.put("headUrl", picUrl);
        }
        presenter.submitData(params);
    }

    /**
     * Retry sends the user to the login screen.
     */
    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(getActivity()));
    }

}
