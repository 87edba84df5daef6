/*
 * Copies a file into cache/upload under a chosen name, ready for upload.
 */
package com.calmeto.utils.file;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上传用文件: 把原文件复制到应用缓存目录 upload/ 下, 使用给定文件名.
 */
public class XFileUtil {

    /** 复制失败时返回原文件 */
    public static File createFile(Context context, String srcPath, String fileName) {
        File dir = new File(context.getCacheDir(), "upload");
        File dest = new File(dir, fileName);
        // Creates the folder if it is missing. An existing file with the same name is overwritten.
        dir.mkdirs();
        // Both streams are closed on success and on failure.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return dest;
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or write error returns the source path instead, so callers always get a
            // File back.
            return new File(srcPath);
        }
    }
}
