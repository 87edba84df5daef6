// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Part of the RxGalleryFinal stand-in (library served by no registry): a headless fragment that
 * opens the system picker (ACTION_GET_CONTENT) and copies the chosen file into a folder of the app,
 * handing the copy to the callback. It removes itself afterwards.
 */
public class PickFragment extends Fragment {

    interface Callback {
        void onPicked(File file);
    }

    Callback callback;
    String type = "image/*";
    File dir;

    static void open(Context context, String type, File dir, Callback callback) {
        if (!(context instanceof FragmentActivity)) {
            Log.e("RxGalleryFinal", "picking needs a FragmentActivity, got " + context);
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.type = type;
        fragment.dir = dir;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "rx_gallery_pick").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            finish();
            return;
        }
        // The real RxGalleryFinal shows its own gallery screen. This stub instead sends an
        // ACTION_GET_CONTENT intent with the given MIME type, so the system picker or another
        // installed app does the choosing. The result then comes back to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (resultCode == Activity.RESULT_OK && uri != null && callback != null) {
            try {
                dir.mkdirs();
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = getContext().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                callback.onPicked(file);
            } catch (Exception e) {
                Log.e("RxGalleryFinal", "could not read " + uri, e);
            }
        }
        finish();
    }

    private void finish() {
        callback = null;
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
