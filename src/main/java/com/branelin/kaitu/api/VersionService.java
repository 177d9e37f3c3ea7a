/*
 * Holds one call that asks the server whether an update exists.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.VersionModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionService {
    /**
     * Posts string fields; the reply's data is a VersionModel.
     */
    @POST("version/checkUpdate")
    Call<BaseResponse<VersionModel>> checkUpdate(@Body Map<String, String> params);
}
