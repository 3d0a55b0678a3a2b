package com.nornenix.sdk;

/**
 * The thread a print job runs on. setStop(true) asks it to end: PrintUtils.canExcute() turns false
 * on this thread, so sends and status polls stop.
 */
public class PrintThread extends Thread {
    private volatile boolean stop = false;

    public PrintThread(Runnable runnable) {
        super(runnable);
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public boolean isStop() {
        return stop;
    }
}
