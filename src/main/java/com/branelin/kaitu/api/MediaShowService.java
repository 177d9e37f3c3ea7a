/*
 * Declares two POST calls on mediaShow/: a paged query of MediaShow records and a ranking of users
 * by show count.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The ranking returns a Page of User, not of MediaShow.
 */
public interface MediaShowService {
    /**
     * 分页查询
     */
    @POST("mediaShow/queryPage")
    Call<BaseResponse<Page<MediaShow>>> queryPage(@Body Map<String, Object> params);

    /**
     * 按展示数量给用户排行
     */
    @POST("mediaShow/rankByMediaShowCount")
    Call<BaseResponse<Page<User>>> rankByMediaShowCount(@Body Map<String, Object> params);
}
