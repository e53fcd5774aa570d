package com.sybase.jms.util;

// Thrown when a shared lock is requested on a closed SybLock.
class SybLockClosedException extends RuntimeException {
}
