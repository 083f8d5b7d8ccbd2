/*
 * Static facade over ApiService. One ApiService instance is built from RetrofitServiceManager when
 * the class loads, and every public method forms its call and hands it to setSubscribe.
 * setSubscribe runs the request on the IO scheduler and delivers results to the given observer on
 * the Android main thread. Callers get results only through observer callbacks and receive no
 * return value or handle. Some wrappers fix request fields themselves, such as the payment
 * channel.
 */
package com.rallalio.urdu.net;

import android.annotation.SuppressLint;

import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayType;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.net.BaseResponse;
import com.rallalio.mylibrary.net.RetrofitServiceManager;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.urdu.bean.AdvertingResponse;
import com.rallalio.urdu.bean.PhoneLoginResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HttpEngine {
    /**
     * Shared by every method in the class. It is created once, on first use of HttpEngine.
     */
    private static ApiService apiService = RetrofitServiceManager.getInstance().create(ApiService.class);
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * No Disposable is kept here, so a request runs to completion unless the observer itself
     * disposes it.
     */
    @SuppressLint("CheckResult")
    private static <T> void setSubscribe(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        // The IO scheduler keeps network work off the main thread. Main-thread delivery lets
        // callbacks touch views directly, as PhoneLoginFragment does.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void getAccessToken(String code, BaseObserver<LoginResponse> observer) {
        setSubscribe(apiService.getAccessToken(code), observer);
    }

    public static void pay(String amount,int vipId, BaseObserver<WeChartPayResponse> observer) {
        // The caller supplies only amount and VIP id. The channel is fixed to "wechat" here and to
        // "alipay" in aliPay.
        setSubscribe(apiService.pay(amount,"wechat", vipId),observer);
    }

    public static void aliPay(String amount,int vipId, BaseObserver<AliPayResponse> observer) {
        setSubscribe(apiService.aliPay(amount,"alipay", vipId),observer);
    }

    /**
     * This method, getCode, phoneLogin and qqLogin require a MyObserver. The rest accept any
     * BaseObserver, and setSubscribe takes both.
     */
    public static void getPayConfig( MyObserver<PayConfigResponse> observer) {
        setSubscribe(apiService.getPayConfig(), observer);
    }

    public static void getPayType(BaseObserver<List<PayType>> observer) {
        setSubscribe(apiService.getPayType(),observer);
    }

    public static void getUserInfo(BaseObserver<UserInfoResponse> observer) {
        setSubscribe(apiService.getUserInfo(),observer);
    }

    public static void getAgreementInfo(BaseObserver<AgreeMentResponse> observer) {
        setSubscribe(apiService.getAgreementInfo(),observer);
    }

    public static void getCustomerService(BaseObserver<CustomerServiceResponse> observer) {
        setSubscribe(apiService.getCustomerService(),observer);
    }

    public static void getCode(String phone, MyObserver<List<Object>> observer){
        setSubscribe(apiService.getCode(phone),observer);
    }

    /**
     * Calls the mobileLogin endpoint with the phone number and SMS code exactly as given. All
     * validation happens in the caller.
     */
    public static void phoneLogin(String phone, String code,MyObserver<PhoneLoginResponse> observer){
        setSubscribe(apiService.mobileLogin(phone,code),observer);
    }

    public static void qqLogin(String username,String avatar,String openid,MyObserver<LoginResponse> observer){
        setSubscribe(apiService.qqLogin(username,avatar,openid),observer);
    }

    public static void getAdverting(BaseObserver<AdvertingResponse> observer){
        setSubscribe(apiService.getAdverting(),observer);
    }

    /**
     * Passes the device fields through unchanged to the statistical endpoint.
     */
    public static void statistical(int type, String model, String brand, int sdkInt, String release, BaseObserver<List<Object>> observer){
        setSubscribe(apiService.statistical(type, model, brand, sdkInt, release),observer);
    }
}
