/*
 * Scan screen on top of the zxing CaptureFragment, configured by its arguments: "layout_id" is
 * cached in onCreateView and returned by getLayoutId, and "type" steers initUI. Types 1 and 2 show
 * a gallery button that starts an image pick once requestCameraPermission returns true;
 * onActivityResult then resolves the picked URI to a path and decodes it with ImageDecoder. Other
 * types show a left tab whose click resets the host ScanActivity's review flag. Camera and gallery
 * results both reach scanListener through onResultCallback, so setScanListener must be called
 * before scanning starts.
 */
package com.zensatro.capdplus.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.scan.ImageDecoder;
import com.zensatro.capdplus.state.uri.UriHelper;
import com.zensatro.capdplus.view.activity.ScanActivity;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.permission.PermissionConstants;
import com.calmeto.utils.permission.helper.PermissionHelper;
import com.king.zxing.CaptureFragment;

public class QrScanFragment extends CaptureFragment
    implements View.OnClickListener {
    /**
     * Called without a null check for every decoded text.
     */
    public ScanResultListener scanListener;
    /**
     * initUI reads "type" from this field, so the fragment must be created with arguments.
     */
    private Bundle arguments;
    private int layoutId;
    private TextView tabText;
    private View tabIndicator;
    private ImageView typeOneImage;
    private ImageView typeTwoImage;

    public int getIvTorchId() {
        return 0;
    }

    /**
     * Requests camera plus external-storage read and write in one call; the cast needs the host to
     * be an Activity.
     */
    private boolean requestCameraPermission() {
        String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return PermissionHelper.getInstance().requestPermissions((Activity) getContext(), permissions, PermissionConstants.REQUEST_CODE);
    }

    /**
     * Caches the arguments so initUI can read "type" from the field later; with no arguments layoutId
     * stays 0.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt yields 0 for a missing key, so arguments without "layout_id" also
            // leave layoutId at 0.
            layoutId = arguments.getInt("layout_id");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public int getLayoutId(){
        return layoutId;
    }

    /**
     * Type 1 or 2 takes the gallery branch; any other value, including 0 when "type" is absent,
     * takes the tab branch.
     */
    @Override
    public void initUI() {
        super.initUI();
        if (arguments.getInt("type") != 1 && arguments.getInt("type") != 2) {
            tabText = (TextView) getRootView().findViewById(R.id.tab_left_text);
            tabIndicator = getRootView().findViewById(R.id.tab_left_line);
            // The tab is wired only if the layout has tab_left_text; tabIndicator is then used
            // unchecked.
            if (tabText != null) {
                updateTabStyle(arguments.getInt("type"));
                tabText.setOnClickListener(this);
            }
        } else {
            // Both inner branches set this container back to VISIBLE, so for types 1 and 2 it ends
            // up shown.
            LinearLayout container = (LinearLayout) getRootView().findViewById(R.id.capd_titles);
            if (container != null) {
                container.setVisibility(View.GONE);
            }

            if (arguments.getInt("type") == 2) {
                // Types 2 and 1 bind the same scanner_gallery view to the same pick handler; only
                // the field holding it differs.
                typeTwoImage = (ImageView) getRootView().findViewById(R.id.scanner_gallery);
                container.setVisibility(View.VISIBLE);
                if (typeTwoImage != null) {
                    typeTwoImage.setVisibility(View.VISIBLE);
                }
                typeTwoImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (requestCameraPermission()) {
                            Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Request code 1000 must match the check in onActivityResult, or the
                            // picked image is never decoded.
                            startActivityForResult(innerIntent, 1000);
                        }
                    }
                });
            } else if (arguments.getInt("type") == 1) {
                typeOneImage = (ImageView) getRootView().findViewById(R.id.scanner_gallery);
                container.setVisibility(View.VISIBLE);
                if (typeOneImage != null) {
                    typeOneImage.setVisibility(View.VISIBLE);
                }
                typeOneImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (requestCameraPermission()) {
                            Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Same request code 1000 as the type 2 handler, so both picks end in
                            // the same onActivityResult branch.
                            startActivityForResult(innerIntent, 1000);
                        }
                    }
                });
            }
        }

    }

    public void refreshContent() {
        this.getCaptureHelper().restartPreviewAndDecode();
    }

    public void setScanListener(ScanResultListener listener) {
        scanListener = listener;
    }

    /**
     * Only tab_left_text is handled; the cast requires the host to be a ScanActivity.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tab_left_text) {
            ((ScanActivity) getActivity()).setReviewFlag(0);
            updateTabStyle(0);
        }

    }

    /**
     * Type 0 applies the highlight colour and selected drawable, any other type the second colour
     * and unselected drawable; both views must have been found by initUI first.
     */
    private void updateTabStyle(int type) {
        if (type == 0) {
            tabText.setTextColor(Color.parseColor("#F49700"));
            tabIndicator.setBackgroundResource(R.drawable.selected);
        } else {
            tabText.setTextColor(Color.parseColor("#848586"));
            tabIndicator.setBackgroundResource(R.drawable.unselected);
        }

    }

    /**
     * Always returns true; gallery decodes reach the listener through this method too.
     */
    public boolean onResultCallback(String result) {
        scanListener.onScanResult(result);
        return true;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first; only request code 1000 with non-null data is processed, and
        // the result code is not read.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && data != null) {
            // UriHelper resolves this URI into a file path for ImageDecoder.
            Uri sourceUri = data.getData();

            try {
                String path = UriHelper.getPath(getContext(), sourceUri);
                // Text decoded from a gallery image goes through onResultCallback, the same as a
                // camera result. A failed decode shows a toast, and exceptions from path lookup or
                // decoding are printed and show the same toast.
                ImageDecoder.decodeImage(path, new ImageDecoder.DecodeCallback() {
                    public void onSuccess(Bitmap bitmap, String text) {
                        onResultCallback(text);
                    }

                    public void onFailure() {
                        ToastUtil.show("识别失败");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("识别失败");
            }
        }

    }

    /**
     * Receives the decoded text of each scan, from the camera or a gallery image.
     */
    public interface ScanResultListener {
        void onScanResult(String result);
    }
}
