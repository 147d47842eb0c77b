package com.obratia.core;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** What one ContentResponse of a manager heard, once: the item on success, the error type otherwise. */
public class ManagerAnswer<T> implements SessionManager.ContentResponse<T> {
    private final CountDownLatch mDone = new CountDownLatch(1);
    public T item;
    public SessionManager.ErrorType error;

    @Override
    public void onSuccess(T response, SessionManager.RequestType requestType) {
        item = response;
        mDone.countDown();
    }

    @Override
    public void onFailure(SessionManager.ErrorType errorType, String message, int code, Exception e, SessionManager.RequestType requestType) {
        error = errorType;
        mDone.countDown();
    }

    public ManagerAnswer<T> await() throws InterruptedException {
        assertTrue("no answer", mDone.await(20, TimeUnit.SECONDS));
        return this;
    }
}
