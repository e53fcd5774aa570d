/*
 * Declares the log message templates for ObjectCache as an attribute table. Each LogMethod entry
 * pairs a method signature with a message whose ${name} placeholders match that signature's
 * parameter names. The signatures are the same as those of the abstract info and error methods
 * declared in ObjectCache.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Holds only the attributes array; it adds no methods of its own.
 */
public class ObjectCache$SA extends AttributeFactory {
    /**
     * An entry's parameter names and its placeholders must stay in step, and a signature must keep
     * matching the abstract method in ObjectCache that has the same name.
     */
    public static final Attribute attributes[] = {

/*
 * Messages ...
 */

        LogMethod("errorObjectVersionIsNotNumber(java.lang.String className)")
            .message("object version is not a number (class ${className})"),
        LogMethod("infoCacheMemoryCheck(int chainSize, int debugSize1, int debugSize2, int cacheSize)")
            .message("cache memory check: chain size = ${chainSize} (${debugSize1}, ${debugSize2}), cache size = ${cacheSize}"),
        LogMethod("infoInitCache(int size, long timeout)")
            .message("init: maximum size = ${size} objects, timeout = ${timeout} ms"),
        LogMethod("infoGet(java.lang.Object key, java.lang.Object result)")
            .message("get: key = ${key}, result = ${result}"),
        LogMethod("infoPut(java.lang.Object key, java.lang.Object result)")
            .message("put: key = ${key}, result = ${result}"),
        LogMethod("infoFlush(java.lang.Object key)")
            .message("flush: key = ${key}"),
        LogMethod("infoRemove(java.lang.Object key)")
            .message("remove: key = ${key}"),
        LogMethod("infoVerify(java.lang.Object key, java.lang.Object version, java.lang.Boolean result)")
            .message("verify: key = ${key}, version = ${version}, result = ${result}"),
        LogMethod("infoPrepare(java.lang.Object key, java.lang.Object result)")
            .message("prepare: key = ${key}, result = ${result}"),
        LogMethod("infoCommit(java.lang.Object key, java.lang.Object result)")
            .message("commit: key = ${key}, result = ${result}"),
        LogMethod("infoRollback(java.lang.Object key, java.lang.Object result)")
            .message("rollback: key = ${key}, result = ${result}"),
        LogMethod("infoAcquiringWriteLock(java.lang.Object key)")
            .message("acquiring write lock: key = ${key}"),
        LogMethod("infoAcquiredWriteLock(java.lang.Object key)")
            .message("acquired write lock: key = ${key}"),
        LogMethod("infoReleasingWriteLock(java.lang.Object key)")
            .message("releasing write lock: key = ${key}"),
        LogMethod("infoReleasedWriteLock(java.lang.Object key)")
            .message("released write lock: key = ${key}"),
    };
}
