/*
 * Defines log-method attributes, each pairing a method signature with a message template. The
 * signatures match the abstract error and info methods declared in ResultCache. Each ${...}
 * placeholder names a parameter of that method.
 */
package com.sybase.djc.util;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Attribute holder for the ResultCache message methods, exposed through the public static
 * attributes array.
 */
public class ResultCache$SA extends AttributeFactory {
  /**
   * The two error entries supply the text that ResultCache.flush passes to SystemException. The
   * info entries cover trace events for get, put, flush, remove, prepare, commit and rollback,
   * plus the startup and memory-check reports. Templates state the timeout in ms, which matches
   * the value init passes in after scaling by 1000.
   */
  public static final Attribute[] attributes = {
    AttributeFactory
    .LogMethod("errorCannotConvertKey(java.lang.String from, java.lang.String to)")
    .message("cannot convert '${from}' to '${to}' for flush"),
    AttributeFactory
    .LogMethod("errorKeyClassRequired()")
    .message("key class is required for flush"),
    AttributeFactory
    .LogMethod("infoCacheMemoryCheck(int chainSize, int debugSize1, int debugSize2, int cacheSize)")
    .message("cache memory check: chain size = ${chainSize} (${debugSize1}, ${debugSize2}), cache size = ${cacheSize}"),
    AttributeFactory
    .LogMethod("infoInitCache(int size, long timeout)")
    .message("init: maximum size = ${size} results, timeout = ${timeout} ms"),
    AttributeFactory
    .LogMethod("infoGet(java.lang.Object key, java.lang.Object result)")
    .message("get: key = ${key}, result = ${result}"),
    AttributeFactory
    .LogMethod("infoPut(java.lang.Object key, java.lang.Object result)")
    .message("put: key = ${key}, result = ${result}"),
    AttributeFactory
    .LogMethod("infoFlush(java.lang.Object key)")
    .message("flush: key = ${key}"),
    AttributeFactory
    .LogMethod("infoRemove(java.lang.Object key)")
    .message("remove: key = ${key}"),
    AttributeFactory
    .LogMethod("infoPrepare(java.lang.Object key, java.lang.Object result)")
    .message("prepare: key = ${key}, result = ${result}"),
    AttributeFactory
    .LogMethod("infoCommit(java.lang.Object key, java.lang.Object result)")
    .message("commit: key = ${key}, result = ${result}"),
    AttributeFactory
    .LogMethod("infoRollback(java.lang.Object key, java.lang.Object result)")
    .message("rollback: key = ${key}, result = ${result}")
  };
}
