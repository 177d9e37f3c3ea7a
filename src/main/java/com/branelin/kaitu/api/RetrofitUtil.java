package com.branelin.kaitu.api;

import com.branelin.common.config.Constants;
import com.branelin.common.utils.MMKVHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitUtil {
    private RetrofitUtil() {
        // The interceptors are added once, here: the builder is shared by every client built from it.
        // The token is read on every request, so a login or logout applies to the next call
        // without rebuilding anything.
        httpClientBuilder.addInterceptor( chain -> {
            //为请求对象chain.request()进行其它处理。
            Request.Builder builder = chain.request().newBuilder();
            // 请求头  accessToken
            String token = MMKVHelper.getInstance().getMMKV().decodeString("accessToken", null);
            // When no token is stored, the header is left out rather than sent empty.
            if (token != null) {
                builder.addHeader("accessToken", token);
            }
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        });
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        //BODY:包含请求头、请求体的内容，还包含响应头、响应体的内容。适用于请求或者响应的数据量很小；
        //HEADERS:包含请求头的内容，还包含响应头的内容；
        //BASIC:仅包含 :请求方法，URL， 响应码 和 数据大小 这些数据;
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added after the token interceptor. BASIC prints only the method, URL, code and size, so
        // the token never reaches the log.
        httpClientBuilder.addInterceptor(loggingInterceptor);
    }

    private static RetrofitUtil retrofitUtil;

    /**
     * Creates the single instance lazily. The second null check inside the lock stops two threads
     * from each creating one.
     */
    public static RetrofitUtil getInstance(){
        if(retrofitUtil==null) {
            synchronized (RetrofitUtil.class) {
                if(retrofitUtil==null) {
                    retrofitUtil =  new RetrofitUtil();
                }
            }
        }
        return retrofitUtil;
    }

    /**
     * Each call builds a new client and Retrofit from the shared httpClientBuilder.
     */
    public Retrofit getRetrofit(){
        // The base URL must end in "/" for relative paths such as "user/queryById" to resolve.
        return new Retrofit.Builder()
                .baseUrl(Constants.baseUrl)
                .addConverterFactory(MyGsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
    }

    OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

}
