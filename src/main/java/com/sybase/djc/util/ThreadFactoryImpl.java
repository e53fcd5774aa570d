/*
 * Gives an executor a fresh, unconfigured Thread wrapping each Runnable it requests.
 */
package com.sybase.djc.util;

import java.util.concurrent.ThreadFactory;

public class ThreadFactoryImpl implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r);
    }

}
