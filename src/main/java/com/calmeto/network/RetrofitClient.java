/*
 * Process-wide holder of Retrofit instances keyed by insertion order. Each instance uses a lenient
 * Gson for numbers and timestamps and an OkHttp client with 30-second timeouts and header, cookie
 * and debug logging interceptors. addBaseUrl must be called at least once before create, which
 * always uses the instance stored under key "0". Until then create throws IllegalStateException.
 */
package com.calmeto.network;

import android.text.TextUtils;

import com.calmeto.common.DebugUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit的包装，使用单例模式，保证整个应用都是一个实例
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    /**
     * Retrofit集合，采用HashMap来存储，键为添加的顺序，从0开始
     */
    private HashMap<String, Retrofit> retrofits = new HashMap<>();

    /**
     * 检查是否已经初始化
     */
    private void ensureInitialized() {
        // An empty map means addBaseUrl was never called, so create fails here instead of with a
        // null lookup.
        if (retrofits.size() <= 0) {
            throw new IllegalStateException("Please add a Retrofit instance");
        }
    }

    private Retrofit buildRetrofit(final String baseUrl) {
        // A null or empty URL throws IllegalStateException before any builder is made.
        if (baseUrl == null || baseUrl.length() <= 0) {
            throw new IllegalStateException("BaseUrl cannot be null");
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        GsonBuilder gsonBuilder = new GsonBuilder();

        // double类型
        TypeAdapter<Number> doubleTypeAdapter = new TypeAdapter<Number>() {
            @Override
            public Number read(JsonReader in) throws IOException {
                // JSON null maps to null, and strings are parsed as doubles with an empty string
                // read as zero. For example, "" gives 0.0, "2.5" gives 2.5, and "abc" throws
                // NumberFormatException.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (in.peek() == com.google.gson.stream.JsonToken.STRING) {
                    String result = in.nextString();
                    return Double.parseDouble(TextUtils.isEmpty(result) ? "0" : result);
                }
                return in.nextDouble();
            }

            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }
        };

        // long类型
        TypeAdapter<Number> longTypeAdapter = new TypeAdapter<Number>() {
            @Override
            public Number read(JsonReader in) throws IOException {
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (in.peek() == com.google.gson.stream.JsonToken.STRING) {
                    String result = in.nextString();
                    // Same rule for long: "" gives 0 and "12" gives 12, while "1.5" throws
                    // NumberFormatException from Long.parseLong.
                    return Long.parseLong(TextUtils.isEmpty(result) ? "0" : result);
                }
                return in.nextLong();
            }

            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }
        };

        // int类型
        TypeAdapter<Number> intTypeAdapter = new TypeAdapter<Number>() {
            @Override
            public Number read(JsonReader in) throws IOException {
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (in.peek() == com.google.gson.stream.JsonToken.STRING) {
                    String result = in.nextString();
                    // Same rule for int; a numeric string outside the int range throws
                    // NumberFormatException from Integer.parseInt.
                    return Integer.parseInt(TextUtils.isEmpty(result) ? "0" : result);
                }
                return in.nextInt();
            }

            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }
        };

        // Each factory covers both the primitive and the boxed type, so fields declared as double
        // or Double both go through the lenient adapter.
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, doubleTypeAdapter));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, longTypeAdapter));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, intTypeAdapter));

        // Timestamp类型，按长整型时间戳解析
        gsonBuilder.registerTypeAdapter(Timestamp.class, new JsonDeserializer<Timestamp>() {
            @Override
            public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                // The JSON value must be a primitive read as epoch milliseconds, so 1000 gives one
                // second after the epoch; an object or array throws here.
                return new Timestamp(json.getAsJsonPrimitive().getAsLong());
            }
        });

        retrofitBuilder.baseUrl(baseUrl);
        // 添加网络请求时候的适配器
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // 添加json的解析器
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // timeoutSeconds is an instance field set during construction, so its value of 30 is in
        // place before any buildRetrofit call even though it is declared further down.
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);

        if (DebugUtils.isDebug()) {
            // 添加http日志输出
            builder.addInterceptor(new LoggingInterceptor());
        }
        // Application interceptors run in the order added, so logging, when present, sees the
        // request before AuthHeaderInterceptor adds its headers. CookieSaveInterceptor is
        // innermost and saves cookies before the response passes back through the others.
        builder.addInterceptor(new AuthHeaderInterceptor());
        builder.addInterceptor(new CookieSaveInterceptor());

        retrofitBuilder.client(builder.build());

        return retrofitBuilder.build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * 添加一个Retrofit实例，键为添加的顺序
     */
    public void addBaseUrl(String baseUrl) {
        // The key is the map size before insertion, as a string, so the first URL gets "0" and the
        // second "1". Each call builds a new Retrofit and OkHttp client, and a repeated URL gets
        // its own key.
        retrofits.put(retrofits.size() + "", buildRetrofit(baseUrl));
    }

    /**
     * 通过第一个Retrofit实例获取接口的实例
     */
    public <T> T create(Class<T> service) {
        ensureInitialized();
        // Only key "0" is read, so instances added after the first are never used by this method.
        return retrofits.get("0").create(service);
    }

    /**
     * 连接超时、读取超时、写入超时，单位为秒
     */
    private int timeoutSeconds = 30;
}
