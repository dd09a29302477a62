package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the XDroidMvp library's XApi (not served here): builds one Retrofit (Gson, and the
 * RxJava 1 call adapter when useRx) per base URL on an OkHttp client made from the registered
 * NetProvider (cookie jar, https, request handler, interceptors, timeouts, log).
 * getApiTransformer() turns an answer whose IModel says so into a NetError; getScheduler() runs
 * the call on the io scheduler and delivers on Android's main thread.
 */
public class XApi {
    public static final long DEFAULT_CONNECT_TIMEOUT_MILLS = 10 * 1000L;
    public static final long DEFAULT_READ_TIMEOUT_MILLS = 10 * 1000L;

    private static final String TAG = "XApi";

    private static NetProvider sProvider;
    private static XApi instance;

    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private XApi() {
    }

    public static XApi getInstance() {
        if (instance == null) {
            synchronized (XApi.class) {
                if (instance == null) {
                    instance = new XApi();
                }
            }
        }
        return instance;
    }

    public static void registerProvider(NetProvider provider) {
        sProvider = provider;
    }

    static NetProvider getCommonProvider() {
        return sProvider;
    }

    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        String key = baseUrl + "#" + useRx;
        Retrofit retrofit = retrofitMap.get(key);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient(sProvider))
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofitMap.put(key, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient buildClient(NetProvider provider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long connectTimeout = provider != null ? provider.configConnectTimeoutMills() : 0;
        long readTimeout = provider != null ? provider.configReadTimeoutMills() : 0;
        builder.connectTimeout(connectTimeout > 0 ? connectTimeout : DEFAULT_CONNECT_TIMEOUT_MILLS, TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeout > 0 ? readTimeout : DEFAULT_READ_TIMEOUT_MILLS, TimeUnit.MILLISECONDS);
        if (provider == null) {
            return builder.build();
        }
        CookieJar cookieJar = provider.configCookie();
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        provider.configHttps(builder);
        final RequestHandler handler = provider.configHandler();
        if (handler != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = handler.onBeforeRequest(chain.request(), chain);
                    Response response = chain.proceed(request != null ? request : chain.request());
                    Response handled = handler.onAfterRequest(response, chain);
                    return handled != null ? handled : response;
                }
            });
        }
        Interceptor[] interceptors = provider.configInterceptors();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        if (provider.configLogEnable()) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    long start = System.nanoTime();
                    Log.d(TAG, "--> " + request.method() + " " + request.url());
                    Response response = chain.proceed(request);
                    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
                    Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
                    return response;
                }
            });
        }
        return builder.build();
    }

    /**
     * Passes an answer on, or fails the stream with a NetError when the answer is null / empty
     * (NoDataError), an auth failure (AuthError) or a business failure (BusinessError).
     */
    public static <T extends IModel> Observable.Transformer<T, T> getApiTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T model) {
                        if (model == null || model.isNull()) {
                            return Observable.error(new NetError(model != null ? model.getErrorMsg() : "no data", NetError.NoDataError));
                        } else if (model.isAuthError()) {
                            return Observable.error(new NetError(model.getErrorMsg(), NetError.AuthError));
                        } else if (model.isBizError()) {
                            return Observable.error(new NetError(model.getErrorMsg(), NetError.BusinessError));
                        }
                        return Observable.just(model);
                    }
                });
            }
        };
    }

    /** Subscribes on the io scheduler and observes on Android's main thread. */
    public static <T> Observable.Transformer<T, T> getScheduler() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
