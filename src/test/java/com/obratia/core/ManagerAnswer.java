package com.obratia.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** What one ContentResponse of a manager heard, once: the item on success, the error type otherwise. */
public class ManagerAnswer<T> implements SessionManager.ContentResponse<T> {
    /**
     * Counts down once. The first answer releases await, and a later one only overwrites the
     * fields.
     */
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
        // an answer that the manager hands on through the main looper runs while the test thread (the main one) waits
        long deadline = System.currentTimeMillis() + 20_000;
        // Waits in 10 ms slices for up to 20 s. On the main thread it drains the main looper
        // between slices, because the answer may be posted there and would otherwise never run.
        while (!mDone.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when neither onSuccess nor onFailure came within the deadline.
        assertTrue("no answer", mDone.getCount() == 0);
        return this;
    }
}
