/*
 * Declares the Retrofit calls for attachments under the attachment/ path. Each one POSTs a map as
 * the JSON body and gets back a BaseResponse holding one Attachment or a Page of records.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.Attachment;
import com.branelin.kaitu.model.AttachmentItem;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Page;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *Attachment Service
 */
public interface AttachmentService {

    // 上传附件
    @POST("attachment/uploadAttachment")
    Call<BaseResponse<Attachment>> uploadAttachment(@Body Map<String ,Object> params);

    /**
     * Returns a Page of Attachment for one user rather than a single record.
     */
    @POST("attachment/queryAttachmentsByUser")
    Call<BaseResponse<Page<Attachment>>> queryAttachmentsByUser(@Body Map<String ,Object> params);

    /**
     * Returns one Attachment for the keys given in the map.
     */
    @POST("attachment/queryAttachment")
    Call<BaseResponse<Attachment>> queryAttachment(@Body Map<String ,Object> params);

    /**
     * The only call here that yields paged AttachmentItem entries.
     */
    @POST("attachment/queryAttachmentItem")
    Call<BaseResponse<Page<AttachmentItem>>> queryAttachmentItem(@Body Map<String ,Object> params);

}
