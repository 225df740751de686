/*
 * Forwards tracing and allocation-counting calls to one static listener shared by the whole
 * process. Until setAndroidDebugListener supplies a non-null listener, or after it is set to null,
 * every call does nothing.
 */
package com.prirevan.engine.debug;

public class AndroidDebug {

    private static AndroidDebugListener listener;

    public static void startMethodTracing(String traceName, int bufferSize) {
        if (null != listener) {
            listener.startMethodTracing(traceName, bufferSize);
        }
    }

    public static void stopMethodTracing() {
        if (null != listener) {
            listener.stopMethodTracing();
        }
    }

    public static void startAllocCounting() {
        if (null != listener) {
            listener.startAllocCounting();
        }
    }

    public static void stopAllocCounting() {
        if (null != listener) {
            listener.stopAllocCounting();
        }
    }

    /**
     * Replaces any previous listener, so later calls go only to this one.
     */
    public static void setAndroidDebugListener(AndroidDebugListener listener) {
        AndroidDebug.listener = listener;
    }

}
