package com.prirevan.engine.debug;

/**
 * Interface between {@link AndroidDebug} and your android code
 */
public interface AndroidDebugListener {


    /**
     * Called only while a listener is set; arguments are passed through unchanged.
     */
    void startMethodTracing(String traceName, int bufferSize);

    void stopMethodTracing();

    void startAllocCounting();

    void stopAllocCounting();

}
