/*
 * Adapts an RxJava observer of BaseResponse to two callbacks: the wrapper's code picks onSuccess
 * with the payload or onFail with the server's message, and a transport or parse error also ends
 * in onFail. onSubscribe and onComplete do nothing here so subclasses can hook them.
 */
package com.rallalio.mylibrary.net.observer;

import com.rallalio.mylibrary.net.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps a BaseResponse: onSuccess(data) for code 200, onFail(msg) for any other code or an error.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 200) {
            // data may be null even on success if the reply omits it.
            onSuccess(response.getData());
        } else {
            onFail(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(String msg);
}
