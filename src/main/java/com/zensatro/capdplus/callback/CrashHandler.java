package com.zensatro.capdplus.callback;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理: 把堆栈写入 缓存目录/crash/crash-时间.log, 再交给系统默认处理.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean handlerKept;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        // The handler found first is kept: a later init (another handler, e.g. a map SDK's, may wrap this one
        // meanwhile) must not hand on to that wrapper, which would hand back here without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            if (!handlerKept) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                handlerKept = true;
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(FileUtils.getDirPath("crash", context));
            dir.mkdirs();
            String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
                throwable.printStackTrace(writer);
            }
        } catch (Exception e) {
            Log.e("CrashHandler", "write crash log failed", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
