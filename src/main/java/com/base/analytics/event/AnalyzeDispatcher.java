/*
 * Moves analytics intents onto one background HandlerThread. analyze() reads the parceled
 * AnalyzeEvent from the intent and marks it checked when the "analyze_oncheck" extra is true. It
 * then posts the intent, paired with the application context, to a Handler whose handleMessage
 * passes both to EventTracker.onServiceIntent. The thread and handler are static and are rebuilt
 * lazily whenever the thread is missing or dead, which is why analyze calls initThread first.
 */
package com.base.analytics.event;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.base.analytics.event2.AnalyzeEvent;

/**
 * 打点事件分发器
 * 
 */
public class AnalyzeDispatcher {
    /**
     * Used both to name the worker thread and as the substring that isAnalyzeThread looks for.
     */
    private static final String THREAD_NAME = "analyzeThread";
    private static HandlerThread workerThread;
    private static Handler handler;

    private AnalyzeDispatcher() {
        initThread();
    }

    /**
     * The holder class is loaded only on first call, and class initialization guarantees the
     * dispatcher is built once.
     */
    public static AnalyzeDispatcher getInstance() {
        return DispatcherHolder.dispatcher;
    }

    static class DispatcherHolder {
        static AnalyzeDispatcher dispatcher = new AnalyzeDispatcher();
    }

    /**
     * Matches by substring, so any thread whose name contains "analyzeThread" counts.
     */
    public static boolean isAnalyzeThread() {
        return Thread.currentThread().getName().contains(THREAD_NAME);
    }

    private void initThread() {

        // The outer check skips the lock when the thread is alive, and the inner check under the
        // class lock stops two callers from both creating a thread.
        if (workerThread == null || !workerThread.isAlive()) {
            synchronized (AnalyzeDispatcher.class) {
                if (workerThread == null || !workerThread.isAlive()) {
                    workerThread = new HandlerThread(THREAD_NAME);
                    workerThread.start();
                    // Bound to the worker's looper, so handleMessage runs on the worker thread; it
                    // is replaced together with the thread.
                    handler = new Handler(workerThread.getLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // analyze is the only place in this class that posts to the handler,
                            // and it always sends an AnalyzeRequest as obj.
                            AnalyzeRequest request = (AnalyzeRequest) msg.obj;
                            EventTracker.getInstance().onServiceIntent(request.getIntent(), request.getContext());
                        }
                    };
                }
            }
        }
    }

    class AnalyzeRequest {
        Intent intent;
        Context context;

        public AnalyzeRequest(Intent intent, Context context) {
            this.intent = intent;
            this.context = context;
        }

        public Intent getIntent() {
            return intent;
        }

        public Context getContext() {
            return context;
        }
    }

    public void analyze(Intent intent, Context context) {
        initThread();
        try {
            // A null intent or a missing event throws here; the catch lets the code carry on to
            // the null check below.
            AnalyzeEvent event = intent.getParcelableExtra("analyze_event");
            // 处理onCheck标记
            boolean handlerCheck = intent.getBooleanExtra("analyze_oncheck", false);
            if (handlerCheck) {
                event.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Requests with a null intent or context are dropped without notice. Only the application
        // context is stored in the request.
        if (intent != null && context != null) {
            handler.sendMessage(handler.obtainMessage(0x65, new AnalyzeRequest(intent, context.getApplicationContext())));
        }
    }

}
