package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.MerchantApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app: Gson replies, RxJava2 calls, and an OkHttp client that signs
 * every request with CommonParamsInterceptor. The system property merchant.base_url, when set,
 * replaces BASE_URL.
 */
public class RetrofitServiceManager {
    private static final int TIME_OUT = 15;

    private static RetrofitServiceManager mInstance;

    private final Retrofit mRetrofit;

    private RetrofitServiceManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new CommonParamsInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("merchant.base_url", MerchantApplication.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitServiceManager getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitServiceManager();
        }
        return mInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
