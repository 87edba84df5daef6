// Stand-in (stubs/) for the SoulPermission library, which no registry serves; written from this project's callers.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SoulPermission (library served by no registry), written from this project's callers.
 * checkAndRequestPermission asks Android: a granted permission is reported at once; otherwise the
 * system dialog is shown from the activity in front (through a headless support Fragment) and the
 * answer goes to the listener. The activity in front is followed with activity lifecycle callbacks;
 * a request made before any activity has resumed waits for the next resume.
 */
public class SoulPermission {

    private static SoulPermission instance;
    private final List<Object[]> pending = new ArrayList<>();
    private Activity resumed;
    private Application watched;

    public static SoulPermission getInstance() {
        if (instance == null) {
            instance = new SoulPermission();
        }
        return instance;
    }

    public void checkAndRequestPermission(String permission, CheckRequestPermissionListener listener) {
        watch();
        Context context = resumed != null ? resumed : application();
        if (context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            report(listener, permission, true);
        } else if (resumed instanceof FragmentActivity && !resumed.isFinishing()) {
            request((FragmentActivity) resumed, permission, listener);
        } else {
            pending.add(new Object[]{permission, listener});
        }
    }

    static void report(CheckRequestPermissionListener listener, String permission, boolean granted) {
        Permission result = new Permission(permission, granted);
        if (granted) {
            listener.onPermissionOk(result);
        } else {
            listener.onPermissionDenied(result);
        }
    }

    private static void request(FragmentActivity activity, String permission, CheckRequestPermissionListener listener) {
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "soul_permission").commitAllowingStateLoss();
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This stub starts following activities only on the first request, and finds the application
     * by reflection. An activity already in front is therefore unknown at that point, and its
     * request waits in pending until some activity resumes. SoulPermission itself starts following
     * activities when the application starts.
     */
    private void watch() {
        Application app = application();
        if (app == null || app == watched) {
            return;
        }
        watched = app;
        resumed = null;
        pending.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                resumed = activity;
                if (activity instanceof FragmentActivity) {
                    List<Object[]> waiting = new ArrayList<>(pending);
                    pending.clear();
                    for (Object[] p : waiting) {
                        checkAndRequestPermission((String) p[0], (CheckRequestPermissionListener) p[1]);
                    }
                }
            }

            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Asks for one permission and reports the answer, then removes itself. */
    public static class RequestFragment extends Fragment {
        String permission;
        CheckRequestPermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(new String[]{permission}, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (listener != null) {
                report(listener, permission, granted);
                listener = null;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
