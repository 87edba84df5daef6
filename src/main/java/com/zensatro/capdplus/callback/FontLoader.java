/*
 * Caches each Typeface by asset path in one process-wide instance, so each path reaches
 * Typeface.createFromAsset once and later calls get the same object.
 */
package com.zensatro.capdplus.callback;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * 从 assets 加载字体并缓存, 每个字体文件只创建一次 Typeface.
 */
public class FontLoader {

    private static final FontLoader INSTANCE = new FontLoader();

    /**
     * Keyed by the exact asset path string and accessed only inside synchronized loadTypeface.
     */
    private final Map<String, Typeface> cache = new HashMap<>();

    public static FontLoader getInstance() {
        return INSTANCE;
    }

    /** assetPath 如 "fonts/Roboto-Regular.ttf" */
    public synchronized Typeface loadTypeface(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            // Assets are read through the application context, whichever context the caller
            // passes.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }

    /**
     * Delegates to loadTypeface, so it shares the same cache and lock.
     */
    public Typeface getTypeface(Context context, String assetPath) {
        return loadTypeface(context, assetPath);
    }
}
