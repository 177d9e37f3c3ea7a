/*
 * Declares the Retrofit calls for equipment. Adding and looking up by equipment id go as GET, with
 * equipId in the query string. Store, edit and area queries POST a map body. Single-device calls
 * return one Equipment, and the store and area queries return a Page of them.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Equipment;
import com.branelin.kaitu.model.Page;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Of these calls, only editByEquipId takes a map whose values must all be Strings.
 */
public interface EquipmentService {
    /**
     * 根据设备id添加设备
     */
    @GET("equipment/addByEquipId")
    Call<BaseResponse<Equipment>> addByEquipId(@Query("equipId") String equipId);

    /**
     * 根据门店id获取设备
     */
    @POST("equipment/queryByStoreId")
    Call<BaseResponse<Page<Equipment>>> queryByStoreId(@Body Map<String, Object> params);

    /**
     * 根据设备id修改
     */
    @POST("equipment/editByEquipId")
    Call<BaseResponse<Equipment>> editByEquipId(@Body Map<String, String> params);

    // 根据设备id获取
    @GET("equipment/queryByEquipId")
    Call<BaseResponse<Equipment>> queryByEquipId(@Query("equipId") String equipId);

    // 查找范围内的设备
    @POST("equipment/queryInRect")
    Call<BaseResponse<Page<Equipment>>> queryInRect(@Body Map<String, Object> obj);
}
