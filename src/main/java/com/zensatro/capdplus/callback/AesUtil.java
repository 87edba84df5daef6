/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, using a key string read from the
 * application's manifest meta-data on every call. Any failure along the way yields an empty string
 * instead of an exception.
 */
package com.zensatro.capdplus.callback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import com.zensatro.capdplus.App;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 设备二维码内容解密: Base64 编码的 AES/ECB/PKCS5Padding 密文.
 * 密钥(16/24/32 字节 UTF-8 文本)来自 AndroidManifest application 的 meta-data
 * "com.zensatro.capdplus.AES_KEY".
 */
public class AesUtil {

    public static final String KEY_META_DATA = "com.zensatro.capdplus.AES_KEY";

    /** 解密失败(不是密文/未配置密钥)返回空串 */
    public static String decryptToString(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A null key from readKey throws on getBytes, and init rejects a key whose UTF-8
            // length is not 16, 24 or 32 bytes. Both cases end in the empty-string return.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(readKey().getBytes(StandardCharsets.UTF_8), "AES"));
            // trim drops surrounding whitespace and line breaks before Base64 decoding. A null
            // content throws here and also ends as "".
            byte[] plain = cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static String readKey() throws PackageManager.NameNotFoundException {
        Context context = App.getContext();
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle meta = info.metaData;
        // Null when the manifest has no meta-data bundle or no entry under KEY_META_DATA.
        return meta == null ? null : meta.getString(KEY_META_DATA);
    }
}
