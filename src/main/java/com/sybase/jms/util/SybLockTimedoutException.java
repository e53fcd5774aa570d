/*
 * Thrown when SybLock.acquireSharedLock waits its full timeout without acquiring.
 */
package com.sybase.jms.util;

class SybLockTimedoutException extends RuntimeException {
}
