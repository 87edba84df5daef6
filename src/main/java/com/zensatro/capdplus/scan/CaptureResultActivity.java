/*
 * Hosts a CaptureFragment in fm_capture and turns its single decode outcome into this activity's
 * result, then finishes. Both outcomes return RESULT_OK, callers tell them apart by the
 * RESULT_TYPE extra, and a failure carries an empty RESULT_STRING.
 */
package com.zensatro.capdplus.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zensatro.capdplus.R;

public class CaptureResultActivity extends AppCompatActivity {

    ImageDecoder.DecodeCallback callback = new ImageDecoder.DecodeCallback() {
        @Override
        public void onSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CaptureFragment.RESULT_TYPE, CaptureFragment.RESULT_SUCCESS);
            bundle.putString(CaptureFragment.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            CaptureResultActivity.this.setResult(RESULT_OK, resultIntent);
            CaptureResultActivity.this.finish();
        }

        @Override
        public void onFailure() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CaptureFragment.RESULT_TYPE, CaptureFragment.RESULT_FAILED);
            bundle.putString(CaptureFragment.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            CaptureResultActivity.this.setResult(RESULT_OK, resultIntent);
            CaptureResultActivity.this.finish();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_capture_result);

        /**
         * 执行扫面Fragment的初始化操作
         */
        CaptureFragment captureFragment = new CaptureFragment();
        // The result callback is attached before the fragment is committed, so it is in place
        // before any scan can finish.
        captureFragment.setResultCallback(callback);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fm_capture, captureFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved. The
        // commit runs later, so the error callback set below is in place before the fragment opens
        // the camera.
        transaction.commitAllowingStateLoss();
        captureFragment.setErrorCallback(new CaptureFragment.ScanErrorCallback(){
            @Override
            public void onError(Exception e) {
                // A null exception marks a successful camera open and is not logged.
                if (e != null) {
                    Log.e("TAG", "callBack: ", e);
                }
            }
        });
    }
}
