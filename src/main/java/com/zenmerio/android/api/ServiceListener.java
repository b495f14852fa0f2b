package com.zenmerio.android.api;

/**
 * 描述：服务监听的回馈接口层
 */
public interface ServiceListener<T> {

    /**
     * 如果HTTP请求返回的错误码被处理了，则调用此次方法，返回true，否则返回false
     *
     * @param object throwable or baseResponseEntity<T>
     * @return
     */
    boolean onOther(Object object);

    /**
     * 如果HTTP请求返回200 并且模型解析成功，则调用此方法
     *
     * @param baseResultEntity
     */
    void onSuccess(BaseResultEntity<T> baseResultEntity);

    /**
     * 无论HTTP返回状态码，模型解析过程是否成功都执行
     */
    void onAllFinish();

    /**
     * RxJava 流操作结束
     */
    void onComplete();

    /**
     * 解析失败调用此方法
     */
    void onUnSuccessFinish();

    /**
     * 解析成功调用此方法
     */
    void onSuccessFinish();
}
