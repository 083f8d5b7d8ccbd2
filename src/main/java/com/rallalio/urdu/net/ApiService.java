/*
 * Declares the backend endpoints for Retrofit. Each method returns an RxJava Observable of a
 * BaseResponse wrapping the typed payload, and HttpEngine subscribes to it. POST endpoints are
 * form-encoded and use the @Field names as request keys.
 */
package com.rallalio.urdu.net;

import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayType;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.net.BaseResponse;
import com.rallalio.urdu.bean.AdvertingResponse;
import com.rallalio.urdu.bean.PhoneLoginResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("/api/v1/wx-login")
    Observable<BaseResponse<LoginResponse>> getAccessToken(@Field("code") String code);

    /**
     * pay and aliPay call the same endpoint with the same fields. pay_type picks the channel, and
     * only the response type each one parses into differs.
     */
    @FormUrlEncoded
    @POST("/api/v1/pay")
    Observable<BaseResponse<WeChartPayResponse>> pay(@Field("amount")String amount,@Field("pay_type")String type,@Field("vip") int vipId);

    @FormUrlEncoded
    @POST("/api/v1/pay")
    Observable<BaseResponse<AliPayResponse>> aliPay(@Field("amount")String amount,@Field("pay_type")String type,@Field("vip") int vipId);

    /**
     * The payload is untyped. Callers use only success or failure.
     */
    @FormUrlEncoded
    @POST("/api/v1/sms")
    Observable<BaseResponse<List<Object>>> getCode(@Field("mobile")String phone);

    @FormUrlEncoded
    @POST("/api/v1/qq-login")
    Observable<BaseResponse<LoginResponse>> qqLogin(@Field("username")String username,@Field("avatar")String avatar,@Field("openid")String openid);

    @FormUrlEncoded
    @POST("/api/v1/mobile-login")
    Observable<BaseResponse<PhoneLoginResponse>> mobileLogin(@Field("mobile")String phone, @Field("code")String code);

    /**
     * Sends an event type together with the device's model, brand, SDK level and release string.
     */
    @FormUrlEncoded
    @POST("/api/v1/advertising-statistical")
    Observable<BaseResponse<List<Object>>> statistical(@Field("type")int type, @Field("model")String model, @Field("brand")String brand, @Field("sdkInt")int sdkInt, @Field("release")String release);


    @GET("/api/v1/get-pay-config")
    Observable<BaseResponse<PayConfigResponse>> getPayConfig();

    @GET("/api/v1/get-pay-type")
    Observable<BaseResponse<List<PayType>>> getPayType();

    @GET("/api/v1/get-customer-service")
    Observable<BaseResponse<CustomerServiceResponse>> getCustomerService();

    @GET("/api/v1/user-info")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    /**
     * Without a leading slash, this path resolves relative to the base URL's path. The
     * slash-prefixed paths above replace that path.
     */
    @GET("api/v1/get-agreement")
    Observable<BaseResponse<AgreeMentResponse>> getAgreementInfo();

    @GET("api/v1/advertising")
    Observable<BaseResponse<AdvertingResponse>> getAdverting();
}
