/*
 * Builds Retrofit clients, keeps one per base URL, and wraps API interfaces in retrying service
 * proxies. The single instance is created through SingletonHolder, and its constructor first
 * writes fixed header values, including an encrypted X-CI value, into SettingsStore. getClient
 * then combines Gson with a custom Map adapter, the call adapter, and an OkHttp client with three
 * interceptors. createService hands the result to RetryableCall.createProxy together with
 * ResponseChecker.
 */
package com.zero.you.vip.http;

import android.os.Build;

import com.google.gson.GsonBuilder;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.LocalConfig;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.http.interceptor.AuthInterceptor2;
import com.zero.you.vip.net.bean.HeaderInfo;
import com.zero.you.vip.utils.AesUtil;
import com.zero.you.vip.utils.Base64Util;
import com.zero.you.vip.utils.MapTypeAdapter;

import app.interceptor.ParamInterceptor;
import app.interceptor.RetryInterceptor;
import app.net.adapter.CallAdapterFactory;
import app.net.adapter.RetryableCall;
import app.store.SettingsStore;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RetrofitClient {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, and relative endpoint paths
     * are resolved after it.
     */
    public static final String BASE_URL = HostConfig.defaultApiHost + "/";

    /**
     * Keyed by the exact base URL string, so two spellings of one host each get their own Retrofit
     * and OkHttp client.
     */
    private Map<String, Retrofit> clients = new HashMap<>();

    private static RetrofitClient instance;

    /**
     * Touching SingletonHolder here runs its class initialization, which calls the constructor and
     * initHeaders once.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = SingletonHolder.INSTANCE;
        }
        return instance;
    }

    /**
     * Values are read once at construction and stay fixed for the process. Any failure while
     * encrypting or encoding is caught and printed; the plain entries above are already stored,
     * and only X-CI is not written.
     */
    private void initHeaders() {
        SettingsStore.getInstance().put("Content-type", "application/json;charset=UTF-8");
        SettingsStore.getInstance().put("version", Build.VERSION.RELEASE);
        SettingsStore.getInstance().put("os", "Android");
        SettingsStore.getInstance().put("vc", String.valueOf(AppUpdateHelper.getVersionCode(BcBuyApplication.getAppContext())));
        SettingsStore.getInstance().put("pn", BcBuyApplication.getAppContext().getPackageName());
        SettingsStore.getInstance().put("versionName", AppUpdateHelper.getVersionName(BcBuyApplication.getAppContext()));
        try {
            // The header info JSON and the LocalConfig key are both turned into UTF-8 bytes before
            // AES encryption; the next line Base64-encodes the result.
            byte[] encrypt = AesUtil.encrypt(HeaderInfo.getInstance().toJson().getBytes("utf-8"), LocalConfig.getAKey().getBytes("utf-8"));
            SettingsStore.getInstance().put("X-CI", Base64Util.encode(encrypt));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public Retrofit getDefaultClient() {
        return getClient(BASE_URL);
    }

    private RetrofitClient() {
        initHeaders();
    }

    public Retrofit getClient(String baseUrl) {
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapter(new MapTypeToken(this).getType(), new MapTypeAdapter()).create()));
            builder.addCallAdapterFactory(new CallAdapterFactory());
            builder.baseUrl(baseUrl);
            // OkHttp runs application interceptors in the order added: auth, then parameters, then
            // retry. The read and write limits apply to each socket operation, not to the whole
            // call.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor2())
                    .addInterceptor(new ParamInterceptor())
                    .addInterceptor(new RetryInterceptor())
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS);
            builder.client(clientBuilder.build());
            retrofit = builder.build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public <T> T createService(Class<T> service) {
        return RetryableCall.createProxy(service, getDefaultClient(), ResponseChecker.class);
    }

    public <T> T createService(Class<T> service, String baseUrl) {
        return RetryableCall.createProxy(service, getClient(baseUrl), ResponseChecker.class);
    }


    static class SingletonHolder {
        static RetrofitClient INSTANCE = new RetrofitClient();
    }
}
