/*
 * Holds a single Retrofit call that pages through brands.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Brand;
import com.branelin.kaitu.model.Page;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrandService {
    /**
     * POSTs the map as the body; the reply wraps a Page of Brand.
     */
    @POST("brand/queryPage")
    Call<BaseResponse<Page<Brand>>> queryPage(@Body Map<String ,Object> params);
}
