/*
 * Unchecked exception reporting failure to reach quorum, naming the cache and the reply wait.
 */
package com.sybase.jms.cache;

public class QuorumTimeoutException extends RuntimeException {

    public QuorumTimeoutException(String cacheName, long replyWait) {
        super("Failed to obtain quorum: cacheName = " + cacheName + ", replyWait = " + replyWait);
    }
}
