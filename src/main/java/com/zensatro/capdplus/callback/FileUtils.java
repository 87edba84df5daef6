/*
 * Copies and deletes files under the app's cache directories. Every copy helper goes through
 * copyFile, and on failure callers get the source path back. getDirPath uses the external cache
 * directory and falls back to the internal cache when there is none.
 */
package com.zensatro.capdplus.callback;

import android.content.Context;

import com.zensatro.capdplus.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件复制/删除. 复制时新文件放在原文件所在目录, 文件名为 name + suffix.
 */
public class FileUtils {

    public static void copyFile(File src, String destPath) throws IOException {
        File dest = new File(destPath);
        // Parent directories are created first, so destinations under a new folder such as
        // files/crop work.
        if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        // Copying a file onto itself would truncate it as soon as the output stream opens, so
        // identical paths return with nothing done.
        if (src.getAbsolutePath().equals(dest.getAbsolutePath())) {
            return;
        }
        // Both streams are closed even on failure. The 8 KB buffer copies in chunks, and each
        // write uses only the len bytes just read.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /** 把 srcPath 复制为同目录下的 name + suffix, 返回新路径; 复制失败返回原路径 */
    public static String copyAs(String srcPath, String name, String suffix) {
        // The copy goes next to the source: copyAs("/a/b/x.jpg", "head", ".png") targets
        // "/a/b/head.png".
        return copyTo(srcPath, new File(new File(srcPath).getParentFile(), name + suffix).getAbsolutePath());
    }

    /** 把 srcPath 复制到 destPath, 返回新路径; 复制失败返回原路径 */
    private static String copyTo(String srcPath, String destPath) {
        try {
            copyFile(new File(srcPath), destPath);
            return destPath;
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
    }

    public static String saveImage(String srcPath, String name, String suffix) {
        return copyAs(srcPath, name, suffix);
    }

    /** 把 srcPath 复制为外部缓存目录 files/crop/ 下的 name + suffix (我的页面读取头像之处), 返回新路径; 复制失败返回原路径 */
    public static String createNamedCopy(String srcPath, String name, String suffix) {
        return copyTo(srcPath, getDirPath("files/crop", App.getContext()) + File.separator + name + suffix);
    }

    /** 应用外部缓存目录下的子目录 */
    public static String getDirPath(String dirName, Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used then.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return dir.getAbsolutePath() + File.separator + dirName;
    }

    /** 删除目录及其中所有文件 */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    public static boolean deleteFolder(String path) {
        return deleteDirectory(path);
    }

    private static boolean delete(File file) {
        // listFiles returns null for plain files and unreadable paths, which ends the recursion
        // there. Children are removed first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A path that is already gone counts as success. Only this top-level result is returned,
        // so a child that could not be deleted shows up only as this delete failing.
        return !file.exists() || file.delete();
    }
}
