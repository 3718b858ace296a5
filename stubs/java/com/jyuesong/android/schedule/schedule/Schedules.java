// Stand-in for the JObservable library, which no registry serves.
package com.jyuesong.android.schedule.schedule;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Schedules {
    public static Executor background() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    public static Executor mainThread() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
