package com.gardera.launcher.util;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.gardera.launcher.LooperExecutor;
import com.sp.launcher.LauncherModel;

import java.util.concurrent.ExecutorService;

/** The launcher's threads: the main thread, the model's worker, a UI helper thread and a background pool. */
public final class Executors {
    /** A pool for short background work (files, network, images). */
    public static final ExecutorService BACKGROUND_EXECUTOR = java.util.concurrent.Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());
    /**
     * Where DispatchHolder makes its instance when asked off the main thread, and waits for it: the
     * main thread (a pool thread would ask again from off the main thread, without end).
     */
    public static final ExecutorService backgroundExecutor = MAIN_EXECUTOR;
    /** The model's worker thread: loading and database writes. */
    public static final LooperExecutor MODEL_EXECUTOR = new LooperExecutor(LauncherModel.workerThread.getLooper());
    /** A thread for work the UI hands off (icon and preview loads). */
    public static final LooperExecutor WORKER_EXECUTOR = new LooperExecutor(createAndStartNewLooper("UiThreadHelper"));
    public static final ExecutorService WORKER = WORKER_EXECUTOR;

    private Executors() {
    }

    public static Looper createAndStartNewLooper(String name) {
        HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();
        return thread.getLooper();
    }
}
