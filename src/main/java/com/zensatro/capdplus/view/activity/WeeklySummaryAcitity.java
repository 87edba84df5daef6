/*
 * Lets the user record one week's remarks in three categories. Each category has a row of
 * toggleable tag chips (six, four and four) and at most one photo: type 1 uses slot 0 and the body
 * views, type 2 uses slot 1 and the situation views, type 3 uses slot 2 and the catheter views. On
 * start, the presenter loads the week's remarks and showRemarks restores the chips, previews and
 * per-category beans with their server ids. On submit, newly picked photos are uploaded first, and
 * showUploadPics turns the returned URLs into beans. Without new photos, the beans are built
 * directly. Either way, the three bean fields and picPaths are shared state that must match the
 * chip selection when the presenter's save or update is called.
 */
package com.zensatro.capdplus.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.presenter.PdRemarkPresenter;
import com.zensatro.capdplus.contract.PdRemarkView;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.PdRemarkBean;
import com.zensatro.capdplus.model.entity.RemarkPicBean;
import com.zensatro.capdplus.widget.DialogUtils;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.file.XFileUtil;
import com.calmeto.utils.permission.PermissionConstants;
import com.calmeto.utils.permission.PermissionPageUtils;
import com.calmeto.utils.permission.helper.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own PdRemarkView, so the presenter created in createPresenter reports load, upload
 * and reset results back through the overridden view methods below.
 */
public class WeeklySummaryAcitity extends BaseActivity<PdRemarkView, PdRemarkPresenter> implements PdRemarkView {
    @BindView(R.id.dialysis_flow_body_rly)
    RelativeLayout dialysisFlowBodyRly;
    @BindView(R.id.dialysis_flow_body_iv)
    ImageView dialysisFlowBodyIv;
    /**
     * Rebuilt on every submit path. It holds the non-null beans in the fixed order body,
     * situation, catheter, and is the list handed to saveRemarks or updateRemarks.
     */
    private List<PdRemarkBean> remarks;
    @BindView(R.id.dialysis_flow_situation_rly)
    RelativeLayout dialysisFlowSituationRly;
    @BindView(R.id.dialysis_flow_situation_iv)
    ImageView dialysisFlowSituationIv;
    @BindView(R.id.dialysis_flow_catheter_situation_rly)
    RelativeLayout dialysisFlowCatheterSituationRly;
    @BindView(R.id.dialysis_flow_catheter_situation_iv)
    ImageView dialysisFlowCatheterSituationIv;
    /**
     * Chips for remark type 1. A chip's selected state is the only record of the choice, and its
     * text becomes part of the saved tag string.
     */
    @BindViews({R.id.tag_select1, R.id.tag_select2, R.id.tag_select3, R.id.tag_select4, R.id.tag_select5, R.id.tag_select6})
    List<TextView> dialysisFlowBodyTvList;
    /**
     * Chips for remark type 2, read and restored the same way as the type 1 chips.
     */
    @BindViews({R.id.probelm_tag_select1, R.id.probelm_tag_select2, R.id.probelm_tag_select3, R.id.probelm_tag_select4})
    List<TextView> dialysisFlowSituationTvList;
    /**
     * Chips for remark type 3, read and restored the same way as the type 1 chips.
     */
    @BindViews({R.id.catheter_problem_tag_select1, R.id.catheter_problem_tag_select2, R.id.catheter_problem_tag_select3, R.id.catheter_problem_tag_select4})
    List<TextView> dialysisFlowCatheterTvList;
    /**
     * Id of the tapped add-image view. It is stored before the permission check so that a gallery
     * opened later from onRequestPermissionsResult still routes the result to the right slot.
     */
    private int pendingImageViewId;

    /**
     * Local path of a newly picked, not yet uploaded photo per slot. The array starts as nulls and
     * is reset to empty strings; TextUtils.isEmpty treats both as "nothing picked".
     */
    private String[] picPaths = new String[3];
    /**
     * Copy of every remark from the last non-empty load. The delete button sends the ids of all of
     * them.
     */
    private List<PdRemarkBean> selectedRemarks = new ArrayList<>();
    /**
     * Bean for type 1. It is null until loaded or built on submit. A loaded bean carries the
     * server id and the stored picture reference, so an update can target the existing record.
     */
    private PdRemarkBean bodyRemark;
    private PdRemarkBean situationRemark;
    private PdRemarkBean catheterRemark;
    /**
     * Snapshots of the selected chips, rebuilt on each submit only to check whether anything at
     * all is selected.
     */
    private List<TextView> selectedBodyTags, selectedSituationTags, selectedCatheterTags;
    private String mondayDate;
    /**
     * startDay and endDay bound the load request and are stamped on every bean as its monday and
     * sunday dates. An empty startDay steers submit toward saveRemarks.
     */
    private String startDay;
    private String endDay;
    /**
     * True when the last load returned at least one remark. The no-photo submit path uses it to
     * pick update over save.
     */
    private boolean hasRemarks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weekly_summary;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Intent extras. Each is null when the caller did not put that key.
        mondayDate = getIntent().getStringExtra("mondayDate");
        startDay = getIntent().getStringExtra("oneDay");
        endDay = getIntent().getStringExtra("endDay");
        // Starts the load. The remarks arrive later in showRemarks, which fills the chips and bean
        // fields that submit depends on.
        presenter.getPdRemarks(startDay, endDay);
    }

    @Override
    protected PdRemarkPresenter createPresenter() {
        return new PdRemarkPresenter();
    }

    @OnClick(R.id.btn_delete)
    public void delete(View view) {
        // Nothing happens when no remarks were loaded, because there would be no ids to send.
        if (selectedRemarks.size() > 0) {
            // The confirm lambda collects the ids of every loaded remark, so confirming removes
            // the whole week's remarks rather than a single category.
            DialogUtils.showConfirmDialog(this, "", "\u662f\u5426\u786e\u5b9a\u5220\u9664\u6570\u636e\uff1f", "", "",
                    null, () -> {
                        List<String> ids = new ArrayList<>();
                        for (PdRemarkBean bean : selectedRemarks) {
                            ids.add(bean.getId());
                        }
                        presenter.deleteRemarks(ids);
                    });
        }
    }

    @OnClick({R.id.delete_pic_iv1, R.id.delete_pic_iv2, R.id.delete_pic_iv3})
    public void deletePic(View view) {
        // Each case hides the preview, forgets the local pick, and empties the loaded bean's
        // picture list. A following submit with no new photo therefore sends that category with an
        // empty picture list, for example removing a stored catheter photo.
        switch (view.getId()) {
            case R.id.delete_pic_iv1:
                dialysisFlowBodyRly.setVisibility(View.GONE);
                picPaths[0] = "";
                if (bodyRemark != null) {
                    bodyRemark.setTagPicList(new ArrayList<>());
                }
                break;
            case R.id.delete_pic_iv2:
                dialysisFlowSituationRly.setVisibility(View.GONE);
                picPaths[1] = "";
                if (situationRemark != null) {
                    situationRemark.setTagPicList(new ArrayList<>());
                }
                break;
            case R.id.delete_pic_iv3:
                dialysisFlowCatheterSituationRly.setVisibility(View.GONE);
                picPaths[2] = "";
                if (catheterRemark != null) {
                    catheterRemark.setTagPicList(new ArrayList<>());
                }
                break;
        }
    }

    @OnClick({R.id.remark_image1, R.id.remark_image2, R.id.remark_image3})
    public void remarkImageSelect(View view) {
        // pickImages runs at once only when requestStoragePermission returns true. Otherwise the
        // gallery is opened from onRequestPermissionsResult once read access is granted.
        pendingImageViewId = view.getId();
        if (requestStoragePermission()) {
            pickImages();
        }
    }

    @OnClick(R.id.btn_submit)
    public void seubmit(View view) {
        // Files are added in slot order and empty slots are skipped. showUploadPics relies on this
        // order to map returned URLs back to categories.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < picPaths.length; i++) {
            if (!TextUtils.isEmpty(picPaths[i])) {
                String picPath = picPaths[i];
                // The display name passed along is the path's tail including the slash, for
                // example "/sdcard/DCIM/a.jpg" gives "/a.jpg".
                files.add(XFileUtil.createFile(this, picPaths[i], picPath.substring(picPath.lastIndexOf("/"))));
            }
        }

        // With photos, nothing is saved here. Building the beans and saving waits for the upload
        // result in showUploadPics.
        if (files.size() > 0) {
            presenter.uploadPictures(files);
        } else {
            // No-photo path: each bean is kept if loaded, which preserves its id and stored
            // picture, or else created with an empty picture list. Its type, dates and current tag
            // string are then refreshed, so all three categories are sent.
            remarks = new ArrayList<>();
            if (bodyRemark == null) {
                bodyRemark = new PdRemarkBean();
                bodyRemark.setTagPicList(new ArrayList<>());
            }
            bodyRemark.setMondayDate(startDay);
            bodyRemark.setSundayDate(endDay);
            bodyRemark.setRemarkType(1);
            bodyRemark.setTag(getSelectedTags(1));

            if (situationRemark == null) {
                situationRemark = new PdRemarkBean();
                situationRemark.setTagPicList(new ArrayList<>());
            }
            situationRemark.setRemarkType(2);
            situationRemark.setMondayDate(startDay);
            situationRemark.setSundayDate(endDay);
            situationRemark.setTag(getSelectedTags(2));
            if (catheterRemark == null) {
                catheterRemark = new PdRemarkBean();
                catheterRemark.setTagPicList(new ArrayList<>());
            }
            catheterRemark.setRemarkType(3);
            catheterRemark.setMondayDate(startDay);
            catheterRemark.setSundayDate(endDay);
            catheterRemark.setTag(getSelectedTags(3));
            if (bodyRemark != null) {
                remarks.add(bodyRemark);
            }
            if (situationRemark != null) {
                remarks.add(situationRemark);
            }
            if (catheterRemark != null) {
                remarks.add(catheterRemark);
            }
            // These snapshots only feed the emptiness check below. At least one chip in any
            // category must be selected before anything is sent.
            selectedBodyTags = new ArrayList<>();
            selectedSituationTags = new ArrayList<>();
            selectedCatheterTags = new ArrayList<>();
            for (TextView tv : dialysisFlowBodyTvList) {
                if (tv.isSelected()) {
                    selectedBodyTags.add(tv);
                }
            }
            for (TextView tv : dialysisFlowSituationTvList) {
                if (tv.isSelected()) {
                    selectedSituationTags.add(tv);
                }
            }
            for (TextView tv : dialysisFlowCatheterTvList) {
                if (tv.isSelected()) {
                    selectedCatheterTags.add(tv);
                }
            }
            if (selectedBodyTags.size() == 0 && selectedSituationTags.size() == 0 && selectedCatheterTags.size() == 0) {
                // With no chip selected in any category, only a toast is shown and the presenter
                // is not called.
                ToastUtil.show("\u9009\u62e9\u4e0d\u80fd\u4e3a\u7a7a");
            } else {
                // Save is chosen only when there is no start day and the last load was empty. In
                // every other case the beans are sent as an update.
                if (TextUtils.isEmpty(startDay) && !hasRemarks) {
                    presenter.saveRemarks(remarks);
                } else {
                    presenter.updateRemarks(remarks);
                }

            }
        }
    }

    @OnClick({R.id.tag_select1, R.id.tag_select2, R.id.tag_select3, R.id.tag_select4, R.id.tag_select5, R.id.tag_select6,
            R.id.probelm_tag_select1, R.id.probelm_tag_select2, R.id.probelm_tag_select3, R.id.probelm_tag_select4,
            R.id.catheter_problem_tag_select1, R.id.catheter_problem_tag_select2, R.id.catheter_problem_tag_select3, R.id.catheter_problem_tag_select4})
    public void tagSeclectClick(View view) {
        toggleSelected(view);
    }

    /**
     * Flips the view's own selected flag. getSelectedTags, submit and showUploadPics read the
     * choice back from that flag.
     */
    private void toggleSelected(View view) {
        if (view.isSelected()) {
            view.setSelected(false);
        } else {
            view.setSelected(true);
        }
    }

    /**
     * Joins the texts of the selected chips for the given type, in list order, with commas. For
     * example, chips "A" and "C" selected builds "A,C," and the last comma is trimmed to give
     * "A,C". With nothing selected, or a type other than 1 to 3, it returns "".
     */
    private String getSelectedTags(int type) {
        String tags = "";
        if (type == 1) {
            for (TextView tv : dialysisFlowBodyTvList) {
                if (tv.isSelected()) {
                    tags = tags + tv.getText().toString() + ",";
                }
            }
        }
        if (type == 2) {
            for (TextView tv : dialysisFlowSituationTvList) {
                if (tv.isSelected()) {
                    tags = tags + tv.getText().toString() + ",";
                }
            }
        }
        if (type == 3) {
            for (TextView tv : dialysisFlowCatheterTvList) {
                if (tv.isSelected()) {
                    tags = tags + tv.getText().toString() + ",";
                }
            }
        }
        return "".equals(tags) ? tags : tags.substring(0, tags.length() - 1);
    }

    private void pickImages() {
        // Configures single-image picking with Glide as the loader. The subscription is registered
        // before openGallery, so the chosen image is delivered to onEvent.
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(this);
        rxGalleryFinal.image();
        rxGalleryFinal.radio();
        rxGalleryFinal.imageLoader(ImageLoaderType.GLIDE);
        rxGalleryFinal.subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                // The last picked image goes to the slot matching pendingImageViewId. Any id other
                // than the body or catheter images falls through to the situation slot (index 1).
                if (pendingImageViewId == R.id.remark_image1) {
                    dialysisFlowBodyRly.setVisibility(View.VISIBLE);
                    // The original path is stored for upload on submit, and the preview is loaded
                    // from the same file so the user sees what will be sent.
                    picPaths[0] = imageRadioResultEvent.getResult().getOriginalPath();
                    Glide.with(WeeklySummaryAcitity.this).load(new File(imageRadioResultEvent.getResult().getOriginalPath())).into(dialysisFlowBodyIv);
                } else if (pendingImageViewId == R.id.remark_image3) {
                    dialysisFlowCatheterSituationRly.setVisibility(View.VISIBLE);
                    picPaths[2] = imageRadioResultEvent.getResult().getOriginalPath();
                    Glide.with(WeeklySummaryAcitity.this).load(new File(imageRadioResultEvent.getResult().getOriginalPath())).into(dialysisFlowCatheterSituationIv);

                } else {
                    dialysisFlowSituationRly.setVisibility(View.VISIBLE);
                    picPaths[1] = imageRadioResultEvent.getResult().getOriginalPath();
                    Glide.with(WeeklySummaryAcitity.this).load(new File(imageRadioResultEvent.getResult().getOriginalPath())).into(dialysisFlowSituationIv);

                }
            }
        });
        rxGalleryFinal.openGallery();
    }

    @Override
    public void showRemarkEmpty() {
        // Shows a toast, then reloads the week, so the beans are rebuilt from the server with
        // their ids.
        ToastUtil.show("\u4fdd\u5b58\u6210\u529f");
        presenter.getPdRemarks(startDay, endDay);
    }

    @Override
    public void showRemarks(List<PdRemarkBean> pdRemarkBeans) {
        // Clears the beans and local picks before restoring, so nothing from an earlier load or
        // unsent pick mixes with the new data.
        bodyRemark = null;
        situationRemark = null;
        catheterRemark = null;
        picPaths[0] = "";
        picPaths[1] = "";
        picPaths[2] = "";
        // selectedRemarks is replaced only by a non-empty result. On an empty result its previous
        // contents stay, and only hasRemarks changes.
        if (pdRemarkBeans != null && pdRemarkBeans.size() != 0) {
            selectedRemarks.clear();
            selectedRemarks.addAll(pdRemarkBeans);
            hasRemarks = true;
        } else {
            hasRemarks = false;
        }

        // Each loaded remark rebuilds the bean and chips for its own type, and a later remark of
        // the same type replaces an earlier one. Categories absent from the result keep their
        // current chip selection and preview.
        for (int i = 0; i < pdRemarkBeans.size(); i++) {
            restoreRemarkPics(pdRemarkBeans.get(i));
            restoreTagSelection(pdRemarkBeans.get(i).getTag(), pdRemarkBeans.get(i).getRemarkType());
        }


    }

    private boolean requestStoragePermission() {
        // Asks for storage read and write under COMMON_STORAGE_PERMISSION, and passes the helper's
        // boolean straight back to remarkImageSelect.
        return PermissionHelper.getInstance().requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionConstants.COMMON_STORAGE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the read-storage result decides the outcome. A denied write permission alone still
        // opens the gallery.
        boolean granted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            // On denial, shows a dialog whose positive button calls openSettings to reach the
            // permission page.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("\u63d0\u793a");
            builder.setMessage("\u5b58\u50a8\u6743\u9650\u5f02\u5e38\uff0c\u8bf7\u524d\u5f80\u8bbe\u7f6e\uff0d>\u6743\u9650\u7ba1\u7406\uff0c\u6253\u5f00\u5b58\u50a8\u6743\u9650\u3002");
            builder.setPositiveButton("\u53bb\u8bbe\u7f6e", (dialog, which) -> openSettings(dialog, which));
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // On grant, opens the gallery for the view remembered in pendingImageViewId.
            pickImages();
        }
    }

    @Override
    public void showUploadPics(List<DialysisUploadPicBean> list) {
        // The URLs come back in the order of the files sent, which is the slot order of the
        // non-empty picPaths. The list size therefore tells how many slots were filled.
        remarks = new ArrayList<>();
        // With one URL, exactly one slot was filled. That category's bean, kept if loaded, holds
        // the URL, and the others are refreshed only if they have selected tags.
        if (list.size() == 1) {
            // Slot 0 filled: the body bean gets the only URL, replacing any stored picture.
            // Situation and catheter beans are touched only if their chips are selected; otherwise
            // they stay as loaded or null.
            if (!TextUtils.isEmpty(picPaths[0])) {
                if (bodyRemark == null) {
                    bodyRemark = new PdRemarkBean();
                }
                bodyRemark.setMondayDate(startDay);
                bodyRemark.setSundayDate(endDay);
                bodyRemark.setRemarkType(1);
                bodyRemark.setTag(getSelectedTags(1));
                List<RemarkPicBean> remarkPics = new ArrayList<>();
                RemarkPicBean remarkPic = new RemarkPicBean();
                remarkPic.setTagPic(list.get(0).getPicUrl());
                remarkPics.add(remarkPic);
                bodyRemark.setTagPicList(remarkPics);

                if (!TextUtils.isEmpty(getSelectedTags(2))) {
                    if (situationRemark == null) {
                        situationRemark = new PdRemarkBean();
                        situationRemark.setTagPicList(new ArrayList<>());
                    }
                    situationRemark.setRemarkType(2);
                    situationRemark.setMondayDate(startDay);
                    situationRemark.setSundayDate(endDay);
                    situationRemark.setTag(getSelectedTags(2));
                }
                if (!TextUtils.isEmpty(getSelectedTags(3))) {
                    if (catheterRemark == null) {
                        catheterRemark = new PdRemarkBean();
                        catheterRemark.setTagPicList(new ArrayList<>());
                    }
                    catheterRemark.setRemarkType(3);
                    catheterRemark.setMondayDate(startDay);
                    catheterRemark.setSundayDate(endDay);
                    catheterRemark.setTag(getSelectedTags(3));
                }
            }
            // Slot 1 filled: the same pattern, with the situation bean taking the URL and the
            // other two refreshed only when they have selected tags.
            if (!TextUtils.isEmpty(picPaths[1])) {
                if (situationRemark == null) {
                    situationRemark = new PdRemarkBean();
                }
                situationRemark.setRemarkType(2);
                situationRemark.setMondayDate(startDay);
                situationRemark.setSundayDate(endDay);
                situationRemark.setTag(getSelectedTags(2));
                List<RemarkPicBean> remarkPics = new ArrayList<>();
                RemarkPicBean remarkPic = new RemarkPicBean();
                remarkPic.setTagPic(list.get(0).getPicUrl());
                remarkPics.add(remarkPic);
                situationRemark.setTagPicList(remarkPics);

                if (!TextUtils.isEmpty(getSelectedTags(1))) {
                    if (bodyRemark == null) {
                        bodyRemark = new PdRemarkBean();
                        bodyRemark.setTagPicList(new ArrayList<>());
                    }
                    bodyRemark.setMondayDate(startDay);
                    bodyRemark.setSundayDate(endDay);
                    bodyRemark.setRemarkType(1);
                    bodyRemark.setTag(getSelectedTags(1));
                }
                if (!TextUtils.isEmpty(getSelectedTags(3))) {
                    if (catheterRemark == null) {
                        catheterRemark = new PdRemarkBean();
                        catheterRemark.setTagPicList(new ArrayList<>());
                    }
                    catheterRemark.setRemarkType(3);
                    catheterRemark.setMondayDate(startDay);
                    catheterRemark.setSundayDate(endDay);
                    catheterRemark.setTag(getSelectedTags(3));
                }
            }
            // Slot 2 filled: the catheter bean takes the URL, and the body and situation beans
            // follow the same tag-dependent refresh.
            if (!TextUtils.isEmpty(picPaths[2])) {
                if (catheterRemark == null) {
                    catheterRemark = new PdRemarkBean();
                }
                catheterRemark.setRemarkType(3);
                catheterRemark.setMondayDate(startDay);
                catheterRemark.setSundayDate(endDay);
                catheterRemark.setTag(getSelectedTags(3));
                List<RemarkPicBean> remarkPics = new ArrayList<>();
                RemarkPicBean remarkPic = new RemarkPicBean();
                remarkPic.setTagPic(list.get(0).getPicUrl());
                remarkPics.add(remarkPic);
                catheterRemark.setTagPicList(remarkPics);

                if (!TextUtils.isEmpty(getSelectedTags(1))) {
                    if (bodyRemark == null) {
                        bodyRemark = new PdRemarkBean();
                        bodyRemark.setTagPicList(new ArrayList<>());
                    }
                    bodyRemark.setMondayDate(startDay);
                    bodyRemark.setSundayDate(endDay);
                    bodyRemark.setRemarkType(1);
                    bodyRemark.setTag(getSelectedTags(1));
                }
                if (!TextUtils.isEmpty(getSelectedTags(2))) {
                    if (situationRemark == null) {
                        situationRemark = new PdRemarkBean();
                        situationRemark.setTagPicList(new ArrayList<>());
                    }
                    situationRemark.setRemarkType(2);
                    situationRemark.setMondayDate(startDay);
                    situationRemark.setSundayDate(endDay);
                    situationRemark.setTag(getSelectedTags(2));
                }
            }
        }
        // With two URLs, exactly one slot is empty. The two filled categories' beans, kept if
        // loaded, get list[0] and list[1] in slot order.
        if (list.size() == 2) {
            // Slot 0 empty means slots 1 and 2 were uploaded, so list[0] goes to situation and
            // list[1] to catheter. A body bean is created fresh with an empty picture list only
            // when body chips are selected.
            if (TextUtils.isEmpty(picPaths[0])) {
                if (situationRemark == null) {
                    situationRemark = new PdRemarkBean();
                }
                situationRemark.setRemarkType(2);
                situationRemark.setMondayDate(startDay);
                situationRemark.setSundayDate(endDay);
                situationRemark.setTag(getSelectedTags(2));
                List<RemarkPicBean> rPics = new ArrayList<>();
                RemarkPicBean bicPic = new RemarkPicBean();
                bicPic.setTagPic(list.get(0).getPicUrl());
                rPics.add(bicPic);
                situationRemark.setTagPicList(rPics);

                if (catheterRemark == null) {
                    catheterRemark = new PdRemarkBean();
                }
                catheterRemark.setRemarkType(3);
                catheterRemark.setMondayDate(startDay);
                catheterRemark.setSundayDate(endDay);
                catheterRemark.setTag(getSelectedTags(3));
                List<RemarkPicBean> cPics = new ArrayList<>();
                RemarkPicBean cicPic = new RemarkPicBean();
                cicPic.setTagPic(list.get(1).getPicUrl());
                cPics.add(cicPic);
                catheterRemark.setTagPicList(cPics);

                if (!TextUtils.isEmpty(getSelectedTags(1))) {
                    bodyRemark = new PdRemarkBean();
                    bodyRemark.setMondayDate(startDay);
                    bodyRemark.setSundayDate(endDay);
                    bodyRemark.setRemarkType(1);
                    bodyRemark.setTag(getSelectedTags(1));
                    bodyRemark.setTagPicList(new ArrayList<>());
                }
            }
            // Slot 1 empty: list[0] goes to body and list[1] to catheter. A situation bean is
            // created fresh with an empty picture list only when situation chips are selected.
            if (TextUtils.isEmpty(picPaths[1])) {
                if (bodyRemark == null) {
                    bodyRemark = new PdRemarkBean();
                }
                bodyRemark.setRemarkType(1);
                bodyRemark.setTag(getSelectedTags(1));
                bodyRemark.setMondayDate(startDay);
                bodyRemark.setSundayDate(endDay);
                List<RemarkPicBean> rPics = new ArrayList<>();
                RemarkPicBean bicPic = new RemarkPicBean();
                bicPic.setTagPic(list.get(0).getPicUrl());
                rPics.add(bicPic);
                bodyRemark.setTagPicList(rPics);

                if (catheterRemark == null) {
                    catheterRemark = new PdRemarkBean();
                }
                catheterRemark.setRemarkType(3);
                catheterRemark.setMondayDate(startDay);
                catheterRemark.setSundayDate(endDay);
                catheterRemark.setTag(getSelectedTags(3));
                List<RemarkPicBean> cPics = new ArrayList<>();
                RemarkPicBean cicPic = new RemarkPicBean();
                cicPic.setTagPic(list.get(1).getPicUrl());
                cPics.add(cicPic);
                catheterRemark.setTagPicList(cPics);

                if (!TextUtils.isEmpty(getSelectedTags(2))) {
                    situationRemark = new PdRemarkBean();
                    situationRemark.setRemarkType(2);
                    situationRemark.setMondayDate(startDay);
                    situationRemark.setSundayDate(endDay);
                    situationRemark.setTag(getSelectedTags(2));
                    situationRemark.setTagPicList(new ArrayList<>());
                }
            }
            // Slot 2 empty: list[0] goes to body and list[1] to situation. A catheter bean is
            // created fresh with an empty picture list only when catheter chips are selected.
            if (TextUtils.isEmpty(picPaths[2])) {
                if (bodyRemark == null) {
                    bodyRemark = new PdRemarkBean();
                }
                bodyRemark.setRemarkType(1);
                bodyRemark.setTag(getSelectedTags(1));
                bodyRemark.setMondayDate(startDay);
                bodyRemark.setSundayDate(endDay);
                List<RemarkPicBean> rPics = new ArrayList<>();
                RemarkPicBean bicPic = new RemarkPicBean();
                bicPic.setTagPic(list.get(0).getPicUrl());
                rPics.add(bicPic);
                bodyRemark.setTagPicList(rPics);

                if (situationRemark == null) {
                    situationRemark = new PdRemarkBean();
                }
                situationRemark.setRemarkType(2);
                situationRemark.setMondayDate(startDay);
                situationRemark.setSundayDate(endDay);
                situationRemark.setTag(getSelectedTags(2));

                List<RemarkPicBean> cPics = new ArrayList<>();
                RemarkPicBean cicPic = new RemarkPicBean();
                cicPic.setTagPic(list.get(1).getPicUrl());
                cPics.add(cicPic);
                situationRemark.setTagPicList(cPics);

                if (!TextUtils.isEmpty(getSelectedTags(3))) {
                    catheterRemark = new PdRemarkBean();
                    catheterRemark.setRemarkType(3);
                    catheterRemark.setMondayDate(startDay);
                    catheterRemark.setSundayDate(endDay);
                    catheterRemark.setTag(getSelectedTags(3));
                    catheterRemark.setTagPicList(new ArrayList<>());
                }
            }
        }
        // All three slots were uploaded, so list[0], list[1] and list[2] go to body, situation and
        // catheter in that order. Each bean is kept if loaded so its id survives.
        if (list.size() == 3) {
            if (bodyRemark == null) {
                bodyRemark = new PdRemarkBean();
            }
            bodyRemark.setRemarkType(1);
            bodyRemark.setTag(getSelectedTags(1));
            bodyRemark.setMondayDate(startDay);
            bodyRemark.setSundayDate(endDay);
            List<RemarkPicBean> rPics = new ArrayList<>();
            RemarkPicBean bicPic = new RemarkPicBean();
            bicPic.setTagPic(list.get(0).getPicUrl());
            rPics.add(bicPic);
            bodyRemark.setTagPicList(rPics);

            if (situationRemark == null) {
                situationRemark = new PdRemarkBean();
            }
            situationRemark.setRemarkType(2);
            situationRemark.setMondayDate(startDay);
            situationRemark.setSundayDate(endDay);
            situationRemark.setTag(getSelectedTags(2));

            List<RemarkPicBean> cPics = new ArrayList<>();
            RemarkPicBean cicPic = new RemarkPicBean();
            cicPic.setTagPic(list.get(1).getPicUrl());
            cPics.add(cicPic);
            situationRemark.setTagPicList(cPics);

            if (catheterRemark == null) {
                catheterRemark = new PdRemarkBean();
            }
            catheterRemark.setRemarkType(3);
            catheterRemark.setMondayDate(startDay);
            catheterRemark.setSundayDate(endDay);
            catheterRemark.setTag(getSelectedTags(3));

            List<RemarkPicBean> dPics = new ArrayList<>();
            RemarkPicBean dicPic = new RemarkPicBean();
            dicPic.setTagPic(list.get(2).getPicUrl());
            dPics.add(dicPic);
            catheterRemark.setTagPicList(dPics);
        }
        // Null beans are skipped, so a category that was never loaded and had no selected tags is
        // left out of the request.
        if (bodyRemark != null) {
            remarks.add(bodyRemark);
        }
        if (situationRemark != null) {
            remarks.add(situationRemark);
        }
        if (catheterRemark != null) {
            remarks.add(catheterRemark);
        }
        // The local picks are cleared once their URLs are assigned, so the next submit without new
        // photos takes the no-upload path.
        picPaths[0] = "";
        picPaths[1] = "";
        picPaths[2] = "";
        selectedBodyTags = new ArrayList<>();
        selectedSituationTags = new ArrayList<>();
        selectedCatheterTags = new ArrayList<>();
        for (TextView tv : dialysisFlowBodyTvList) {
            if (tv.isSelected()) {
                selectedBodyTags.add(tv);
            }
        }
        for (TextView tv : dialysisFlowSituationTvList) {
            if (tv.isSelected()) {
                selectedSituationTags.add(tv);
            }
        }
        for (TextView tv : dialysisFlowCatheterTvList) {
            if (tv.isSelected()) {
                selectedCatheterTags.add(tv);
            }
        }
        // The same rule as the no-photo path: nothing is sent unless at least one chip in any
        // category is selected.
        if (selectedBodyTags.size() == 0 && selectedSituationTags.size() == 0 && selectedCatheterTags.size() == 0) {
            ToastUtil.show("\u9009\u62e9\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // Unlike the no-photo path, only startDay is checked here, and hasRemarks does not
            // affect the choice.
            if (TextUtils.isEmpty(startDay)) {
                presenter.saveRemarks(remarks);
            } else {
                presenter.updateRemarks(remarks);
            }
        }
    }

    @Override
    public void showRemarkMaps(List<Map<String, String>> list) {
        for (int i = 0; i < picPaths.length; i++) {
            if (picPaths.equals(0)) {

            }
        }
    }

    private void openSettings(DialogInterface dialog, int which) {
        // Opens the system permission page. The dialog and button arguments are not used.
        new PermissionPageUtils(this).jumpPermissionPage();
    }


    // tagPic holds the display URL, then the stored path in two parts, all separated by '*'
    private void restoreRemarkPics(PdRemarkBean remarkBean) {
        // Builds a fresh bean that copies only the id, type and dates. The tag is not copied,
        // because submit rebuilds it from the chips restored in restoreTagSelection.
        if (remarkBean.getRemarkType() == 1) {
            bodyRemark = new PdRemarkBean();
            bodyRemark.setId(remarkBean.getId());
            bodyRemark.setRemarkType(1);
            bodyRemark.setSundayDate(remarkBean.getSundayDate());
            bodyRemark.setMondayDate(remarkBean.getMondayDate());
            if (remarkBean.getTagPicList().size() > 0) {
                // Splits the first picture's tagPic on '*'. For "u*p1*p2", the stored reference
                // kept for updates is "p1*p2" and "u" is loaded into the preview. The value needs
                // at least two '*' separators for index 2 to exist.
                String imagurl = remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[1] + "*" + remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[2];
                List<RemarkPicBean> list = new ArrayList<>();
                RemarkPicBean remarkPicBean = new RemarkPicBean();
                // Keeps the picture's remarkId beside the stored reference. Only the first picture
                // of the list is restored.
                remarkPicBean.setRemarkId(remarkBean.getTagPicList().get(0).getRemarkId());
                remarkPicBean.setTagPic(imagurl);
                list.add(remarkPicBean);
                bodyRemark.setTagPicList(list);
                dialysisFlowBodyRly.setVisibility(View.VISIBLE);
                Glide.with(this).load(remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[0]).into(dialysisFlowBodyIv);
            }
        }
        // Type 2 is restored exactly like type 1, into the situation bean and preview.
        if (remarkBean.getRemarkType() == 2) {
            situationRemark = new PdRemarkBean();
            situationRemark.setId(remarkBean.getId());
            situationRemark.setRemarkType(2);
            situationRemark.setSundayDate(remarkBean.getSundayDate());
            situationRemark.setMondayDate(remarkBean.getMondayDate());
            if (remarkBean.getTagPicList().size() > 0) {
                String imagurl = remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[1] + "*" + remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[2];
                List<RemarkPicBean> list = new ArrayList<>();
                RemarkPicBean remarkPicBean = new RemarkPicBean();
                remarkPicBean.setRemarkId(remarkBean.getTagPicList().get(0).getRemarkId());
                remarkPicBean.setTagPic(imagurl);
                list.add(remarkPicBean);
                situationRemark.setTagPicList(list);
                dialysisFlowSituationRly.setVisibility(View.VISIBLE);
                Glide.with(this).load(remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[0]).into(dialysisFlowSituationIv);
            }

        }
        // Type 3 is restored exactly like type 1, into the catheter bean and preview.
        if (remarkBean.getRemarkType() == 3) {
            catheterRemark = new PdRemarkBean();
            catheterRemark.setId(remarkBean.getId());
            catheterRemark.setRemarkType(3);
            catheterRemark.setSundayDate(remarkBean.getSundayDate());
            catheterRemark.setMondayDate(remarkBean.getMondayDate());
            if (remarkBean.getTagPicList().size() > 0) {
                String imagurl = remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[1] + "*" + remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[2];
                List<RemarkPicBean> list = new ArrayList<>();
                RemarkPicBean remarkPicBean = new RemarkPicBean();
                remarkPicBean.setRemarkId(remarkBean.getTagPicList().get(0).getRemarkId());
                remarkPicBean.setTagPic(imagurl);
                list.add(remarkPicBean);
                catheterRemark.setTagPicList(list);
                dialysisFlowCatheterSituationRly.setVisibility(View.VISIBLE);
                Glide.with(this).load(remarkBean.getTagPicList().get(0).getTagPic().split("\\*")[0]).into(dialysisFlowCatheterSituationIv);
            }
        }
    }

    /**
     * Marks a chip selected when its text occurs anywhere in the saved tag string. For example,
     * "A,C" selects the chips "A" and "C" and clears the rest, and an empty or null string clears
     * the whole category.
     */
    private void restoreTagSelection(String tagText, int type) {
        if (type == 1) {
            for (int i = 0; i < dialysisFlowBodyTvList.size(); i++) {
                TextView textView = dialysisFlowBodyTvList.get(i);
                if (TextUtils.isEmpty(tagText)) {
                    textView.setSelected(false);
                } else {
                    if (tagText.contains(textView.getText().toString())) {
                        textView.setSelected(true);
                    } else {
                        textView.setSelected(false);
                    }
                }

            }
        }
        if (type == 2) {

            for (int i = 0; i < dialysisFlowSituationTvList.size(); i++) {
                TextView textView = dialysisFlowSituationTvList.get(i);
                if (TextUtils.isEmpty(tagText)) {
                    textView.setSelected(false);
                } else {
                    if (tagText.contains(textView.getText().toString())) {
                        textView.setSelected(true);
                    } else {
                        textView.setSelected(false);
                    }
                }
            }
        }
        if (type == 3) {
            for (int i = 0; i < dialysisFlowCatheterTvList.size(); i++) {
                TextView textView = dialysisFlowCatheterTvList.get(i);
                if (TextUtils.isEmpty(tagText)) {
                    textView.setSelected(false);
                } else {
                    if (tagText.contains(textView.getText().toString())) {
                        textView.setSelected(true);
                    } else {
                        textView.setSelected(false);
                    }
                }
            }
        }

    }

    @Override
    public void hideUploadPics() {
        // Returns the screen to a blank form: no beans, no local picks, no selected chips, and all
        // three previews hidden. hasRemarks and selectedRemarks are left as they are.
        bodyRemark = null;
        situationRemark = null;
        catheterRemark = null;
        picPaths[0] = "";
        picPaths[1] = "";
        picPaths[2] = "";
        for (int i = 0; i < dialysisFlowBodyTvList.size(); i++) {
            TextView textView = dialysisFlowBodyTvList.get(i);
            textView.setSelected(false);
        }
        for (int i = 0; i < dialysisFlowSituationTvList.size(); i++) {
            TextView textView = dialysisFlowSituationTvList.get(i);
            textView.setSelected(false);

        }
        for (int i = 0; i < dialysisFlowCatheterTvList.size(); i++) {
            TextView textView = dialysisFlowCatheterTvList.get(i);
            textView.setSelected(false);
        }
        dialysisFlowBodyRly.setVisibility(View.GONE);
        dialysisFlowSituationRly.setVisibility(View.GONE);
        dialysisFlowCatheterSituationRly.setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {

        // Opens the login screen through LoginActivity.createIntent. This activity is not finished
        // here.
        startActivity(LoginActivity.createIntent(this));
    }
}
