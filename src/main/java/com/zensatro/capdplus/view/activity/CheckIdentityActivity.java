/*
 * An identity-check screen. A tap on the capture view asks for camera and storage permissions, and
 * if they are already held it opens a single-image gallery picker with cropping. The cropped file
 * is copied through FileUtils.saveImage, read fully into memory and Base64-encoded. The result is
 * then sent to the presenter's verifyIdentity inside a CheckIdentityBean with prob set to true.
 * The click listeners themselves are attached by CheckIdentityActivity_ViewBinding, which forwards
 * both bound views to viewClick.
 */
package com.zensatro.capdplus.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.CheckIdentityBean;
import com.zensatro.capdplus.contract.CheckIdentityView;
import com.zensatro.capdplus.presenter.IdentityPresenter;
import com.zensatro.capdplus.callback.FileUtils;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.Base64Utils;
import com.calmeto.utils.permission.PermissionConstants;
import com.calmeto.utils.permission.helper.PermissionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CheckIdentityActivity extends BaseActivity<CheckIdentityView, IdentityPresenter> implements CheckIdentityView{
    @Override
    protected IdentityPresenter createPresenter() {
        return new IdentityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_identity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.capture_tv,R.id.upload_tv})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.capture_tv:
                // The picker opens only when checkCameraPermissions returns true; otherwise this
                // tap does nothing further.
                if (checkCameraPermissions()) {
                    pickIdentityImage();
                }
                break;
        }
    }

    private void pickIdentityImage() {
        // The gallery API is given this activity before the static builder calls that follow.
        RxGalleryFinalApi.getInstance(this);
        // Cropping is turned on, and the plain selection callback is left empty, so the image is
        // handled only after cropping, in cropAfter.
        RxGalleryFinalApi.onCrop(true)
                .openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                    }
                })
                .onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object o) {
                        // The crop result is cast to File, and its absolute path is handed to
                        // saveImage with a name and a .jpeg extension; the returned path is what
                        // gets encoded.
                        String path = FileUtils.saveImage(((File) o).getAbsolutePath(), "identity", ".jpeg");
                        String img = encodeFileToBase64(path);
                        // A null encoding means the file could not be read or was empty, and then
                        // no verification request is sent.
                        if (img == null) {
                            return;
                        }
                        CheckIdentityBean bean = new CheckIdentityBean();
                        bean.setImg(img);
                        bean.setProb(true);
                        presenter.verifyIdentity(bean);
                    }

                    @Override
                    public boolean isActivityFinish() {
                        Logger.i("返回false不关闭，返回true则为关闭");
                        // As the logged note says, returning true closes the picker once cropping
                        // is done.
                        return true;
                    }
                });
    }

    /**
     * Camera and both storage permissions are requested together under the same request code that
     * BlankActivity uses.
     */
    private boolean checkCameraPermissions() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        return PermissionHelper.getInstance().requestPermissions(this, permissions, PermissionConstants.REQUEST_CODE_PERMISSIONS);
    }

    /**
     * 把文件转base64
     */
    private String encodeFileToBase64(String filePath) {
        // Stays null if opening or reading throws or the file is empty, and then null is
        // returned instead of an encoded image.
        byte[] buffer = null;
        // Declared outside the try block so the finally block can close it.
        FileInputStream inputFile = null;
        try {
            inputFile = new FileInputStream(filePath);
            int length = 0;
            // Asks available() for the byte count, stops if it is zero, otherwise sizes the buffer
            // to it and reads once.
            while (true) {
                // length starts at 0, so the first pass only asks available(). With a 2048-byte
                // file the second pass allocates 2048 bytes, reads and leaves the loop; with
                // available() at 0 the loop ends and buffer stays null.
                if (length != 0) {
                    buffer = new byte[length];
                    inputFile.read(buffer);
                    break;
                }
                length = inputFile.available();
                if (length == 0) {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether reading succeeded or threw; a failure while closing is
            // only printed.
            if (inputFile != null) {
                try {
                    inputFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        if (buffer == null) {
            return null;
        }
        // The whole file content goes through Base64Utils.encode.
        return Base64Utils.encode(buffer);
    }
}
