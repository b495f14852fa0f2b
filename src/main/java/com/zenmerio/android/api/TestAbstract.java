/*
 * Concrete ApiObserver whose empty onNext and onSuccess ignore every emitted item.
 */
package com.zenmerio.android.api;

public class TestAbstract<T> extends ApiObserver {
    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onSuccess(BaseResultEntity baseResultEntity) {

    }
}
