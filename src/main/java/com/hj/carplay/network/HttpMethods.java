/*
 * Holds one Retrofit ApiService and runs its calls as Observables. Each public method hands the
 * service's Observable to subscribe, which schedules it. When a lifecycle provider is given,
 * subscribe binds the request to that lifecycle before attaching the caller's BaseObserver.
 * checkAppVersion and print pass no provider, so they run even after the screen that started them
 * goes away.
 */
package com.hj.carplay.network;

import com.hj.carplay.R;
import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.been.AppVsReceiveBean;
import com.hj.carplay.been.BaseRequestBean;
import com.hj.carplay.been.DeviceDto;
import com.hj.carplay.been.LoginReceiveBean;
import com.hj.carplay.been.Result;
import com.hj.carplay.utils.SpUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：在IO线程请求，在主线程回调；传入界面时随界面的生命周期取消
 */
public class HttpMethods {

    private static HttpMethods instance;

    private final ApiService apiService;

    /**
     * Built on the first getInstance call. Both timeouts are 10 seconds, the base URL comes from
     * the base_url string resource, Gson parses JSON bodies, and the RxJava2 adapter lets
     * ApiService return Observables.
     */
    private HttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized, so two threads asking at once still get one instance.
     */
    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    private <T> void subscribe(Observable<T> observable, LifecycleProvider<?> provider, BaseObserver<T> observer) {
        observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (provider != null) {
            // bindToLifecycle disposes the request when the provider reaches the matching end
            // event, so no callback lands on a finished screen.
            observable = observable.compose(provider.<T>bindToLifecycle());
        }
        observable.subscribe(observer);
    }

    public void login(BaseRequestBean bean, LifecycleProvider<?> provider, BaseObserver<Result<LoginReceiveBean>> observer) {
        subscribe(apiService.login(bean), provider, observer);
    }

    public void getCode(BaseRequestBean bean, LifecycleProvider<?> provider, BaseObserver<Result> observer) {
        subscribe(apiService.getCode(bean), provider, observer);
    }

    public void register(BaseRequestBean bean, LifecycleProvider<?> provider, BaseObserver<Result> observer) {
        subscribe(apiService.register(bean), provider, observer);
    }

    public void getPass(BaseRequestBean bean, LifecycleProvider<?> provider, BaseObserver<Result<String>> observer) {
        subscribe(apiService.getPass(bean), provider, observer);
    }

    public void checkAppVersion(String version, BaseObserver<Result<AppVsReceiveBean>> observer) {
        subscribe(apiService.checkAppVersion(version), null, observer);
    }

    /**
     * 上报已存设备的IMEI和登录的sessionId
     */
    public void print(BaseObserver<Result> observer) {
        DeviceDto deviceDto = SpUtils.getDeviceObject();
        // With no stored device the imei is null, and Retrofit then leaves that query parameter
        // out.
        String imei = deviceDto == null ? null : deviceDto.getIMei();
        subscribe(apiService.print(imei, SpUtils.getString(AppConfig.USER_SESSION_ID)), null, observer);
    }
}
