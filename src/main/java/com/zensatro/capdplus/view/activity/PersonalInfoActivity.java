/*
 * Shows and edits the user's profile. onResume reloads the cached BaseUserInfo and the local head
 * image path from the launching intent, draws that image, and asks the presenter for the settings,
 * which arrive in showUserInfo and are written into the bound views. The views' text is the
 * working state: buildUserInfoMap turns it back into server codes and formats, both for each
 * editor activity opened from onViewClicked and for the final save. Picking a head image crops it,
 * shows it and uploads it through the presenter; onUploadPicSuccess then stores the returned URL,
 * and submitUserInfo sends the whole field map with it. A head image missing on disk is fetched
 * from its URL on background threads and copied to headPath.
 */
package com.zensatro.capdplus.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.zensatro.capdplus.callback.DateUtil;
import com.zensatro.capdplus.callback.FileUtils;
import com.zensatro.capdplus.contract.PersonalInfoView;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.UserSettingInfo;
import com.zensatro.capdplus.presenter.UserSettingPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ResourceUtil;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.utils.permission.PermissionConstants;
import com.calmeto.utils.permission.helper.PermissionHelper;
import com.zensatro.capdplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoView, UserSettingPresenter> implements PersonalInfoView {
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tvDialysisAge)
    TextView tvDialysisAge;
    @BindView(R.id.tvTubPosition)
    TextView tvTubPosition;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Cached user object read in onResume; showUserInfo and onUpdateSuccess copy the phone into it
     * and write it back through SharedPrefsHelper.
     */
    private BaseUserInfo userInfo;
    /**
     * Label chosen by showUserInfo from the sex code; being a field, it keeps its earlier value
     * when a later response brings no usable code.
     */
    String gender;
    /**
     * Checked together with headPicked in onDestroy; the file at headPath is deleted only while
     * this is false.
     */
    private boolean headSaved = false;
    /**
     * Set once a cropped head image has been drawn and its upload started.
     */
    private boolean headPicked = false;
    /**
     * URL returned by the upload; submitUserInfo adds it to the saved map only when non-null, so
     * it stays null until onUploadPicSuccess runs.
     */
    private String headUrl;
    /**
     * Local head image path, read from the launching intent's "headPath" extra on every resume;
     * showUserInfo, saveHeadImage and onDestroy all use it.
     */
    private String headPath;
    /**
     * Start date as sent by the server; it is passed on unchanged in the field map and to the
     * dialysis age editor, and is never parsed back from the view.
     */
    String pdStartDate;
    /**
     * Display pattern for the birthday; buildUserInfoMap parses the shown text with this same
     * pattern, so the two must stay in step.
     */
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Wire pattern for the birthday, used to read slash dates from the server and to write the
     * birthday into the field map, e.g. 1990/05/03.
     */
    private SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Runs fetchImageFile on an IO thread, since its Glide get() blocks, then copies the file to
     * headPath on a new thread; errors reaching the subscriber are only printed.
     */
    private void downloadHeadImage(final String headUrl) {
        Observable.<File>create(emitter -> fetchImageFile(headUrl, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(imageFile -> saveHeadImage(imageFile), Throwable::printStackTrace);
    }

    /**
     * Fills the views from the server settings; onResume must have set userInfo and headPath
     * first, because this method uses both.
     */
    @Override
    public void showUserInfo(UserSettingInfo userSettingInfo) {
        // The phone is cached before the views are filled, so the stored user object follows the
        // server copy.
        userInfo.setPhone(userSettingInfo.getPhone());
        SharedPrefsHelper.saveObject(userInfo);
        pdStartDate = userSettingInfo.getPdStartDate();
        // When a local head file exists, onResume has already drawn it and nothing is loaded here.
        // Otherwise the remote URL is drawn circle-cropped with no memory or disk cache, and, if
        // the URL is non-empty and both storage permissions are held, it is also downloaded to
        // headPath.
        File imageFile = new File(headPath);
        if (!imageFile.exists()) {
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop();
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this).load(userSettingInfo.getHeadUrl());
            drawableRequestBuilder.apply(requestOptions);
            drawableRequestBuilder.into(ivHeadImg);

            if (!TextUtils.isEmpty(userSettingInfo.getHeadUrl())) {
                if (PermissionHelper.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    downloadHeadImage(userSettingInfo.getHeadUrl());
                }
            }
        }

        // Each field below is written only when the server value is non-empty, so an empty value
        // leaves the view's earlier text in place.
        if (!TextUtils.isEmpty(userSettingInfo.getName())) {
            tvName.setText(userSettingInfo.getName());
        }

        // Codes 0, 1 and 2 map to the three labels that buildUserInfoMap maps back to the same
        // codes; any other code leaves the previous label.
        Integer sex = userSettingInfo.getSex();
        if (userSettingInfo.getSex() != null) {
            if (sex == 0) {
                gender = "保密";
            } else if (sex == 1) {
                gender = "男";
            } else if (sex == 2) {
                gender = "女";
            }
        }
        if (!TextUtils.isEmpty(gender)) {
            tvGender.setText(gender);
        }

        // Slash dates are parsed with slashDateFormat and other text with DateUtil.parseDate;
        // either way the view shows the display pattern, e.g. 1990/05/03 becomes 1990年05月03日. A
        // ParseException is only printed and leaves tvBirth unchanged.
        if (!TextUtils.isEmpty(userSettingInfo.getBirthday())) {
            try {
                if (userSettingInfo.getBirthday().contains("/")) {
                    String date = chineseDateFormat.format(slashDateFormat.parse(userSettingInfo.getBirthday()));
                    tvBirth.setText(date);
                } else {
                    String date = chineseDateFormat.format(DateUtil.parseDate(userSettingInfo.getBirthday()));
                    tvBirth.setText(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(userSettingInfo.getPhone())) {
            tvPhone.setText(userSettingInfo.getPhone());
        }

        if (!TextUtils.isEmpty(userSettingInfo.getHeight())) {
            // The unit suffix appended here is stripped again by buildUserInfoMap and before the
            // height editor is opened.
            tvHeight.setText(userSettingInfo.getHeight() + "厘米");
        }

        if (!TextUtils.isEmpty(userSettingInfo.getEducation())) {
            tvEducation.setText(userSettingInfo.getEducation());
        }

        if (!TextUtils.isEmpty(userSettingInfo.getPdStartDate())) {
            // Shows the month count from formatDialysisAge rather than the raw date, which is why
            // the date is taken only from the pdStartDate field.
            tvDialysisAge.setText(formatDialysisAge(userSettingInfo.getPdStartDate()));
        }

        if (!TextUtils.isEmpty(userSettingInfo.getPdPipePlace())) {
            tvTubPosition.setText(userSettingInfo.getPdPipePlace());
        }

        if (!TextUtils.isEmpty(userSettingInfo.getEmail())) {
            tvEmail.setText(userSettingInfo.getEmail());
        }

        if (!TextUtils.isEmpty(userSettingInfo.getAddress())) {
            tvAddress.setText(userSettingInfo.getAddress());
        }
    }

    /**
     * Rebuilds the settings from the current view text, so it carries whatever is on screen; it is
     * called for every editor launch and for submitUserInfo.
     */
    private Map<String, Object> buildUserInfoMap() {
        Map<String, Object> infoBean = new HashMap<>();

        infoBean.put("userName", tvName.getText().toString());

        // Unknown or empty labels fall back to code 0, the code showUserInfo maps to the first
        // label.
        String gender = tvGender.getText().toString();
        if ("男".equals(gender)) {
            infoBean.put("userSex", 1);
        } else if ("女".equals(gender)) {
            infoBean.put("userSex", 2);
        } else {
            infoBean.put("userSex", 0);
        }

        // Reverses the display conversion, e.g. 1990年05月03日 becomes 1990/05/03; text that fails to
        // parse is printed and the birthday key is left out.
        if (!TextUtils.isEmpty(tvBirth.getText().toString())) {
            try {
                String date = slashDateFormat.format(chineseDateFormat.parse(tvBirth.getText().toString()));
                infoBean.put("birthday", date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The same phone text is stored under both phone keys.
        infoBean.put("phone", tvPhone.getText().toString());
        infoBean.put("phoneNum", tvPhone.getText().toString());
        infoBean.put("height", tvHeight.getText().toString().replace("厘米", ""));
        // Education and tube position are shown as labels and converted back to codes through
        // ResourceUtil.
        infoBean.put("education", ResourceUtil.getEducationCode(tvEducation.getText().toString()));
        infoBean.put("pdStartDate", pdStartDate);
        infoBean.put("pdPipePlace", ResourceUtil.getPipePlaceCode(tvTubPosition.getText().toString()));
        // The address key is added only when the trimmed text is non-empty.
        if (!TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            infoBean.put("address", tvAddress.getText().toString().trim());
        }
        infoBean.put("email", tvEmail.getText().toString());

        return infoBean;
    }


    /**
     * Sets the gallery's save and crop directories before getInstance and before opening it, then
     * opens a single-image picker with cropping on; the cropped file arrives in cropAfter.
     */
    private void pickHeadImage() {
        RxGalleryFinalApi.setImgSaveRxSDCard(getString(R.string.app_name));
        // 裁剪路径
        RxGalleryFinalApi.setImgSaveRxCropDir(this, "files/crop/");
        RxGalleryFinalApi.getInstance(this);
        RxBusResultDisposable<ImageRadioResultEvent> resultSubscriber = new RxBusResultDisposable<ImageRadioResultEvent>() {
            // Left empty, since the picked file is handled by the callback passed to onCropImageResult below.
            @Override
            protected void onEvent(ImageRadioResultEvent res) throws Exception {
            }
        };
        RxGalleryFinalApi.onCrop(true).openGalleryRadioImgDefault(resultSubscriber).onCropImageResult(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object o) {
                // Copies the crop result through FileUtils.copyAs under a "head" name with a
                // ".jpeg" extension, draws the copy circle-cropped with no caching, and starts its
                // upload through the presenter.
                String originPath = ((File) o).getAbsolutePath();
                String destPath = FileUtils.copyAs(originPath, "head", ".jpeg");


                RequestOptions cropImageOptions = new RequestOptions();
                cropImageOptions.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop();
                RequestBuilder<Drawable> cropImageRequestBuilder = Glide.with(PersonalInfoActivity.this).load(new File(destPath));
                cropImageRequestBuilder.apply(cropImageOptions);
                cropImageRequestBuilder.into(ivHeadImg);
                presenter.uploadAvatar(new File(destPath));
                headPicked = true;
            }

            // Returns true, which the logged message ties to closing the gallery after the crop.
            @Override
            public boolean isActivityFinish() {
                Logger.i("返回false不关闭，返回true则为关闭");
                return true;
            }
        });
    }

    /**
     * Downloads the URL through Glide, passing Integer.MIN_VALUE for both sizes, which Glide reads
     * as the original size; get() blocks the calling thread. On failure the error is printed and
     * nothing is emitted, so only onComplete follows and saveHeadImage never runs.
     */
    private void fetchImageFile(String imageUrl, ObservableEmitter<File> emitter) throws Exception {
        try {
            File imageFile = Glide.with(getApplicationContext()).load(imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            emitter.onNext(imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onComplete();
    }

    /**
     * Copies the downloaded file to headPath through FileUtils; an exception thrown here goes to
     * the subscriber's error handler.
     */
    private void saveHeadImage(File imageFile) throws Exception {
        FileUtils.copyFile(imageFile, headPath);
    }

    /**
     * Asks PermissionHelper for both storage permissions with the default request code; the head
     * picker opens only when this returns true.
     */
    private boolean requestStoragePermission() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean result = PermissionHelper.getInstance().requestPermissions(this, permissions, PermissionConstants.DEFAULT_REQUEST);
        return result;
    }

    /**
     * Sends the full field map to the presenter; when an uploaded head URL exists, it first posts
     * "update_user_info" on the RxBus and adds the URL under "headUrl".
     */
    private void submitUserInfo() {
        Map<String, Object> infoBean = buildUserInfoMap();
        if (headUrl != null) {
            RxBus.getInstance().post("update_user_info");
            infoBean.put("headUrl", headUrl);
        }

        presenter.saveSettings(infoBean);
    }

    @Override
    protected UserSettingPresenter createPresenter() {
        return new UserSettingPresenter();
    }

    // 从开始日期到今天的透析月数
    public String formatDialysisAge(String pdStartDate) {
        // Null input, or a date with fewer than two parts, returns an empty string instead of a
        // month count.
        if (pdStartDate == null) {
            return "";
        }

        // pdStartDate is expected as year-month(-day) separated by "-". Each part is parsed as an
        // integer, so a non-numeric part throws NumberFormatException.
        String[] split = pdStartDate.split("-");
        if (split.length < 2) {
            return "";
        }

        // Calendar.MONTH counts from zero, hence the +1 so it compares with the one-based month in
        // the date.
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        int currentDay = now.get(Calendar.DAY_OF_MONTH);

        // Months are the year difference times 12 plus the month difference, plus one more when a
        // day part is given and today's day is later. Example: start 2020-03-15 on 2021-05-20
        // gives 12 + 2 + 1 = 15; on 2021-05-10 it gives 14.
        int monthAge = (currentYear - Integer.parseInt(split[0])) * 12 + (currentMonth - Integer.parseInt(split[1])) + (split.length < 3 || currentDay - Integer.parseInt(split[2]) <= 0 ? 0 : 1);

        // Splitting into years and months and recombining gives back monthAge, so for any monthAge
        // of zero or more both branches print the full month total, e.g. 15 gives 15个月.
        int year = monthAge / 12;
        int month = monthAge % 12;

        if (year > 0) {
            monthAge = year * 12 + month;
            return monthAge + "个月";
        } else {
            return month + "个月";
        }
    }

    @Override
    public void onRetry() {
        // Opens the login screen through LoginActivity.createIntent.
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void onUpdateSuccess() {
        // After a successful save, stores the phone as shown on screen into the cached user
        // object, then confirms with a toast.
        userInfo.setPhone(tvPhone.getText().toString());
        SharedPrefsHelper.saveObject(userInfo);
        ToastUtil.show(R.string.modify_success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the file at headPath when a head image was picked in this session and headSaved
        // is false.
        if (!headSaved && headPicked) {
            new File(headPath).delete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cache and headPath on every resume, before loadUserSettings, so the settings
        // are requested again each time an editor activity returns here.
        userInfo = SharedPrefsHelper.getObject(BaseUserInfo.class);
        headPath = getIntent().getStringExtra("headPath");
        RequestOptions cropImageOptions = new RequestOptions();
        cropImageOptions.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop();
        // Draws the local head file first, circle-cropped with no memory or disk cache, so a file
        // replaced at the same path is read afresh.
        RequestBuilder<Drawable> cropImageRequestBuilder = Glide.with(this).load(headPath);
        cropImageRequestBuilder.apply(cropImageOptions);
        cropImageRequestBuilder.into(ivHeadImg);
        presenter.loadUserSettings();
    }

    @OnClick({R.id.ivHeadImg, R.id.tvName, R.id.tvGender, R.id.tvBirth, R.id.tvPhone, R.id.tvHeight, R.id.tvEducation, R.id.tvDialysisAge, R.id.tvTubPosition, R.id.tvEmail, R.id.tvAddress})
    public void onViewClicked(View view) {
        Intent intent;
        // Every field except the head image and phone opens its editor with the current text and a
        // copy of the field map from buildUserInfoMap; the Serializable cast holds because that
        // map is a HashMap.
        switch (view.getId()) {
            case R.id.ivHeadImg:
                // The picker opens only when the permission request reports success.
                if (requestStoragePermission()) {
                    pickHeadImage();
                }
                break;
            case R.id.tvName:
                intent = new Intent(PersonalInfoActivity.this, SettingNameActivity.class);
                Bundle nameBundle = new Bundle();
                nameBundle.putString("name", tvName.getText().toString());
                nameBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(nameBundle);
                startActivity(intent);
                break;
            case R.id.tvGender:
                intent = new Intent(PersonalInfoActivity.this, SettingGenderActivity.class);
                Bundle genderBundle = new Bundle();
                genderBundle.putString("gender", tvGender.getText().toString());
                genderBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(genderBundle);
                startActivity(intent);
                break;
            case R.id.tvBirth:
                intent = new Intent(PersonalInfoActivity.this, SettingBirthActivity.class);
                Bundle birthBundle = new Bundle();
                birthBundle.putString("birth", tvBirth.getText().toString());
                birthBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(birthBundle);
                startActivity(intent);
                break;
            case R.id.tvPhone:
                // The dialog is shown before setContentView so the custom layout replaces the
                // AlertDialog's own content; its views are then looked up through the window.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(R.color.Transparent);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setContentView(R.layout.dialog_change_phone);
                TextView titleTv = (TextView) window.findViewById(R.id.tv_mobile_tip);
                Button cancelBtn = (Button) window.findViewById(R.id.btn_cancel);
                Button confirmBtn = (Button) window.findViewById(R.id.btn_confirm);
                titleTv.setText("请联系400-000-0000客服\n进行手机号码变更");
                cancelBtn.setText(getString(R.string.cancel));
                confirmBtn.setText(getString(R.string.sure));
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without CALL_PHONE, a case that should show a rationale sends the user
                        // to the app's system settings page, otherwise the permission is requested
                        // with code 1; only with the permission granted does the call start. The
                        // dialog closes in all three cases.
                        if (android.support.v4.content.ContextCompat.checkSelfPermission(PersonalInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(PersonalInfoActivity.this, Manifest.permission.CALL_PHONE)) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(PersonalInfoActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tvHeight:
                intent = new Intent(PersonalInfoActivity.this, SettingHeightActivity.class);
                Bundle heightBundle = new Bundle();
                // Passes the height without its unit suffix.
                heightBundle.putString("height", tvHeight.getText().toString().replace("厘米", ""));
                heightBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(heightBundle);
                startActivity(intent);
                break;
            case R.id.tvEducation:
                intent = new Intent(PersonalInfoActivity.this, SettingEducationActivity.class);
                Bundle educationBundle = new Bundle();
                educationBundle.putString("education", tvEducation.getText().toString());
                educationBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(educationBundle);
                startActivity(intent);
                break;
            case R.id.tvDialysisAge:
                intent = new Intent(PersonalInfoActivity.this, SettingDialysisAgeActivity.class);
                Bundle dialysisAgeBundle = new Bundle();
                dialysisAgeBundle.putString("dialysisAge", tvDialysisAge.getText().toString());
                // The dialysis editor also gets the raw start date, because the view shows only a
                // month count.
                dialysisAgeBundle.putString("pdStartDate", pdStartDate);
                dialysisAgeBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(dialysisAgeBundle);
                startActivity(intent);
                break;
            case R.id.tvTubPosition:
                intent = new Intent(PersonalInfoActivity.this, SettingTubPositionActivity.class);
                Bundle positionBundle = new Bundle();
                positionBundle.putString("position", tvTubPosition.getText().toString());
                positionBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(positionBundle);
                startActivity(intent);
                break;
            case R.id.tvEmail:
                intent = new Intent(PersonalInfoActivity.this, SettingEmailActivity.class);
                Bundle emailBundle = new Bundle();
                emailBundle.putString("email", tvEmail.getText().toString());
                emailBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(emailBundle);
                startActivity(intent);
                break;
            case R.id.tvAddress:
                intent = new Intent(PersonalInfoActivity.this, SettingAddressActivity.class);
                Bundle addressBundle = new Bundle();
                addressBundle.putString("address", tvAddress.getText().toString());
                addressBundle.putSerializable("infoBean", (Serializable) buildUserInfoMap());
                intent.putExtras(addressBundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onUploadPicSuccess(DialysisUploadPicBean upLoadBean) {
        // Keeps the uploaded image URL so submitUserInfo includes it, then saves the settings.
        headUrl = upLoadBean.getPicUrl();
        submitUserInfo();
    }
}
