/*
 * Holds one Retrofit call that posts a feedback map of string fields.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The reply's data is a Boolean.
 */
public interface FeedbackService {
    /**
     * 发布反馈信息
     */
    @POST("feedback/add")
    Call<BaseResponse<Boolean>> add(@Body Map<String, String> params);
}
