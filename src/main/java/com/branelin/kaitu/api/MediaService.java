/*
 * Declares the Retrofit calls for media: listing a store's media, publishing, uploading an
 * original image and adding an avatar from a URL.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Media;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * publish and uploadMediaOrigin reply with an Integer, and addAvatarMedia with a Long id.
 */
public interface MediaService {
    /**
     * Returns a plain ArrayList, not a Page, and sends storeId as an int query parameter.
     */
    @GET("media/queryByStoreId")
    Call<BaseResponse<ArrayList<Media>>> queryByStoreId(@Query("storeId") int storeId);

    /**
     * 发布素材
     */
    @POST("media/publish")
    Call<BaseResponse<Integer>> publish(@Body Map<String, String> params);

    /**
     * 上传素材原图
     */
    @POST("media/uploadMediaOrigin")
    Call<BaseResponse<Integer>> uploadMediaOrigin(@Body Map<String, Object> params);

    // 添加头像素材，返回id
    @GET("media/addAvatarMedia")
    Call<BaseResponse<Long>> addAvatarMedia(@Query("url") String url);
}
