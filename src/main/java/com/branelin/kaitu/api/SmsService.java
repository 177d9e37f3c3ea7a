/*
 * Declares two calls for SMS verification: requesting a code for a phone number and checking it.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getCode returns a raw BaseResponse with no typed data. checkCode posts to user/, not sms/, and
 * gets a Boolean.
 */
public interface SmsService {
    // 发送短信，获取验证码
    @GET("sms/getCode")
    Call<BaseResponse> getCode(@Query("phone") String phone);

    // 检查手机验证码
    @POST("user/checkCode")
    Call<BaseResponse<Boolean>> checkCode(@Body Map<String, String> params);
}
