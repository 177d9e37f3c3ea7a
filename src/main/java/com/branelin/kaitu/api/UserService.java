/*
 * Declares the Retrofit calls under the user/ path: login and registration, profile reads and
 * updates, likes and follows, published work and its evaluations, reports, income and cash.
 * Lookups keyed by one id or phone go as GET query parameters, and everything else POSTs a map as
 * the JSON body. Most replies carry their data type in BaseResponse's generic argument: UserModel
 * for the three login calls, Page for list queries, and a bare Integer or Boolean otherwise. Calls
 * are made through Retrofit.create on a Retrofit built by RetrofitUtil.getRetrofit. Its client
 * adds the stored accessToken header to each request.
 */
package com.branelin.kaitu.api;

import com.branelin.kaitu.model.Attachment;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.RegisterModel;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.model.UserModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The query name does not always match the Java parameter: queryCashCode and applyCash send their
 * unionId argument as id. getUserFollowed sends two ids, id for the other user and userId for the
 * caller, as its doc says. Bodies typed Map<String, String> carry only string fields, while
 * Map<String, Object> lets a caller put in numbers or nested values. addCtbt, addReport, addStore
 * and updateCtbt use a raw BaseResponse, so their data has no declared type and callers should
 * rely only on the response code.
 */
public interface UserService {

    // 查询提现码
    @GET("user/queryCashCode")
    Call<BaseResponse<Attachment>> queryCashCode(@Query("id") String unionId);

    /**
     * 提现
     */
    @GET("user/applyCash")
    Call<BaseResponse<Integer>> applyCash(@Query("id") String unionId);

    /**
     * 根据unionId登录/注册
     */
    @POST("user/loginOrRegisterByUnionId")
    Call<BaseResponse<UserModel>> loginOrRegisterByUnionId(@Body Map<String, Object> params);

    /**
     * 根据手机号查询是否已经注册
     */
    @GET("user/queryByPhone")
    Call<BaseResponse<Integer>> queryByPhone(@Query("phone") String phone);

    /**
     * 手机号注册
     */
    @POST("user/registerByPhone")
    Call<BaseResponse<RegisterModel>> registerByPhone(@Body Map<String, String> params);

    /**
     * 绑定手机号
     */
    @POST("user/bindPhone")
    Call<BaseResponse<User>> bindPhone(@Body Map<String, String> params);


    /**
     * 发布评价
     */
    @POST("user/addCtbt")
    Call<BaseResponse> addCtbt(@Body Map<String, String> params);

    /**
     * 点赞or取消点赞
     */
    @POST("user/toggleLikeMedia")
    Call<BaseResponse<Boolean>> toggleLikeMedia(@Body Map<String, String> params);

    // 修改密码
    @POST("user/updatePwd")
    Call<BaseResponse<Boolean>> updatePwd(@Body Map<String, String> params);

    /**
     * 更新用户信息
     */
    @POST("user/update")
    Call<BaseResponse<Boolean>> update(@Body Map<String, String> params);

    /**
     * 举报
     */
    @POST("user/addReport")
    Call<BaseResponse> addReport(@Body Map<String, Object> params);

    /**
     * 用户手动添加门店
     */
    @POST("user/addStore")
    Call<BaseResponse> addStore(@Body Map<String, Object> obj);

    /**
     * 查询收益
     */
    @GET("user/queryIncome")
    Call<BaseResponse<Integer>> queryIncome(@Query("userId") String userId);

    /**
     * 获取用户信息
     */
    @GET("user/queryById")
    Call<BaseResponse<User>> queryById(@Query("id") String id);

    /**
     * 更新评价
     */
    @POST("user/updateCtbt")
    Call<BaseResponse> updateCtbt(@Body Map<String, Object> params);

    /**
     * 删除作品或者评价
     */
    @GET("user/deleteBy")
    Call<BaseResponse<Integer>> deleteBy(@Query("id") String id);

    /**
     * 我关注了这个用户吗
     * userId 我的id
     */
    @GET("user/getUserFollowed")
    Call<BaseResponse<User>> getUserFollowed(@Query("id") String id, @Query("userId") String userId);

    /**
     * 我关注的门店
     */
    @POST("user/queryFollowStore")
    Call<BaseResponse<Page<MediaShow>>> queryFollowStore(@Body Map<String, Object> params);

    /**
     * 我关注的所有门店
     */
    @POST("user/queryFollowStores")
    Call<BaseResponse<Page<Store>>> queryFollowStores(@Body Map<String, Object> params);

    /**
     * 我的作品
     */
    @POST("user/queryContribution")
    Call<BaseResponse<Page<Media>>> queryContribution(@Body Map<String, Object> params);

    /**
     * 我的评价
     */
    @POST("user/queryCtbtOk")
    Call<BaseResponse<Page<Media>>> queryCtbtOk(@Body Map<String, Object> params);

    /**
     * 根据id查询门店
     */
    @POST("user/queryStoreById")
    Call<BaseResponse<Store>> queryStoreById(@Body Map<String, String> params);

    /**
     * 短信验证码登录
     */
    @POST("user/loginBySMS")
    Call<BaseResponse<UserModel>> loginBySMS(@Body Map<String, String> params);

    /**
     * 用户手机密码验证
     */
    @POST("user/loginByPwd")
    Call<BaseResponse<UserModel>> loginByPwd(@Body Map<String, String> params);

    /**
     * 关注or取消关注
     */
    @POST("user/toggleFollowStore")
    Call<BaseResponse<Boolean>> toggleFollowStore(@Body Map<String, String> params);
}
