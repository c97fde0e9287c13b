/*
 * Declares the server calls for Retrofit: login, verification code, registration, password
 * retrieval, version check and a device report. Each returns an RxJava Observable of a Result
 * wrapper.
 */
package com.hj.carplay.network;

import com.hj.carplay.been.AppVsReceiveBean;
import com.hj.carplay.been.BaseRequestBean;
import com.hj.carplay.been.LoginReceiveBean;
import com.hj.carplay.been.Result;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 服务器接口
 */
public interface ApiService {

    @POST("user/login")
    Observable<Result<LoginReceiveBean>> login(@Body BaseRequestBean bean);

    @POST("user/getCode")
    Observable<Result> getCode(@Body BaseRequestBean bean);

    @POST("user/register")
    Observable<Result> register(@Body BaseRequestBean bean);

    @POST("user/getPass")
    Observable<Result<String>> getPass(@Body BaseRequestBean bean);

    @GET("app/version")
    Observable<Result<AppVsReceiveBean>> checkAppVersion(@Query("version") String version);

    /**
     * This POST carries no body; imei and sessionId go in the query string.
     */
    @POST("device/print")
    Observable<Result> print(@Query("imei") String imei, @Query("sessionId") String sessionId);
}
