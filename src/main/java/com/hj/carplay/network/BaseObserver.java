/*
 * Folds the Observer callbacks into one onResult call for subclasses; subscribe and complete do
 * nothing.
 */
package com.hj.carplay.network;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调：state 1 收到应答，2 其它错误，3 网络异常
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onResult(int state, T result, Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(1, t, null);
    }

    @Override
    public void onError(Throwable e) {
        // IOException covers socket failures and timeouts, which report state 3; any other error
        // reports 2.
        onResult(e instanceof IOException ? 3 : 2, null, e);
    }

    @Override
    public void onComplete() {
    }
}
