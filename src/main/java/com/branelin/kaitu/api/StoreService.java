/*
 * Declares POST calls on store/ that each take a map body. They cover paged store lists, followed
 * stores, a ranking of stores by show count and the shows of one store.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.Store;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The first three calls return a Page of Store; queryShowMedias returns a Page of MediaShow.
 */
public interface StoreService {
    /**
     * 分页查询
     */
    @POST("store/queryPage")
    Call<BaseResponse<Page<Store>>> queryPage(@Body Map<String, Object> params);

    /**
     * 查询关注门店
     */
    @POST("store/queryFollowPage")
    Call<BaseResponse<Page<Store>>> queryFollowPage(@Body Map<String, Object> params);

    /**
     * 按展示数量给门店排行
     */
    @POST("store/rankByMediaShowCount")
    Call<BaseResponse<Page<Store>>> rankByMediaShowCount(@Body Map<String, Object> params);

    /**
     * 查询门店展示的素材
     */
    @POST("store/queryShowMedias")
    Call<BaseResponse<Page<MediaShow>>> queryShowMedias(@Body Map<String, Object> params);

}
