package com.zensatro.capdplus.presenter;

import android.os.Handler;
import android.os.Looper;

import com.zensatro.capdplus.api.SingleFileUploadApi;
import com.zensatro.capdplus.callback.FileUtils;
import com.zensatro.capdplus.contract.BlankView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter of the start screen. It uploads the crash logs that CrashHandler left from earlier runs
 * (each deleted once uploaded) and, after a short timer, has the view route on. The
 * route does not wait for the uploads.
 */
public class CrashReportPresenter extends BasePresenter<BlankView> {
    private static final long ROUTE_DELAY_MILLIS = 1500L;

    private SingleFileUploadApi uploadApi;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable routeTask = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.routeToHome();
            }
        }
    };

    @Override
    protected void onViewAttached() {
        uploadApi = createApi(SingleFileUploadApi.class);
    }

    public void uploadCrashLog() {
        File[] logs = new File(FileUtils.getDirPath("crash", getContext())).listFiles();
        if (logs != null) {
            for (File log : logs) {
                uploadLog(log);
            }
        }
        // A second call (after the permission answer) restarts the timer instead of adding one.
        handler.removeCallbacks(routeTask);
        handler.postDelayed(routeTask, ROUTE_DELAY_MILLIS);
    }

    private void uploadLog(final File log) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("text/plain"), log);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", log.getName(), requestFile);
        // Not bound to the screen, which closes before the upload may end; failures stay silent and
        // the log is sent again on the next start.
        uploadApi.uploadSingleFile(part)
                .compose(new IoMainTransformer<>())
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {
                        log.delete();
                    }

                    @Override
                    public boolean operationError(BaseData data, int code, String error) {
                        return true;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public void cancelTimer() {
        handler.removeCallbacks(routeTask);
    }

    @Override
    public void init() {

    }
}
