/*
 * Shared thread pool plus a task base class for running work off the caller's thread, with an
 * uncaught-exception handler whose body is native.
 */
package com.mobile.auth.gatewayauth.utils;

import com.mobile.auth.gatewayauth.TokenResultListener;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 封装的异步任务帮助类，主要用于捕捉异步任务中的异常，也管理维护线程池
 *
 */
public class AsyncTaskUtils {

    private static ExecutorService executor;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
        // Core and maximum pool sizes both equal the processor count, so core threads do not time
        // out and the zero keep-alive has no effect.
        int num = Runtime.getRuntime().availableProcessors();
        // A queue of 10 combined with CallerRunsPolicy sends overflow to the submitting thread. On
        // 8 cores, 8 running plus 10 queued tasks means the 19th runs inline, which can be the UI
        // thread.
        executor =
                new ThreadPoolExecutor(num, num, 0L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(10),
                        new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static native String a(Throwable throwable);

    public static native void a(CrashSafeTask task);

    /**
     * 封装的崩溃安全异步任务
     *
     */
    public static abstract class CrashSafeTask implements Runnable {
        private Thread.UncaughtExceptionHandler exceptionHandler;

        static {
            System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
        }

        protected CrashSafeTask(final TokenResultListener listener) {
            this.exceptionHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public native void uncaughtException(Thread thread, Throwable ex);
            };
        }

        @Override
        public native void run();

        /**
         * Unit of work supplied by subclasses such as AuthTask.
         */
        protected abstract void a();
    }
}
