/*
 * Holds string constants naming units of measure, which statistics take as their unit argument
 * when no custom value is used; the class is abstract and has only static fields, so it serves as
 * a namespace and is never instantiated.
 */
package com.sybase.djc.statistics;

/**
 * Units for statistics.
 *
 */
public abstract class Unit {

    /**
     * Units for counted things; each value is the same text as its field name.
     */
    public static final String BYTE = "BYTE";
    public static final String CALL = "CALL";
    public static final String CONNECTION = "CONNECTION";
    public static final String INSTANCE = "INSTANCE";
    public static final String MESSAGE = "MESSAGE";
    public static final String OBJECT = "OBJECT";
    public static final String REQUEST = "REQUEST";
    public static final String THREAD = "THREAD";
    public static final String TRANSACTION = "TRANSACTION";

    /**
     * Units of time, ordered from largest to smallest.
     */
    public static final String HOUR = "HOUR";
    public static final String MINUTE = "MINUTE";
    public static final String SECOND = "SECOND";
    public static final String MILLISECOND = "MILLISECOND";
    public static final String MICROSECOND = "MICROSECOND";
    public static final String NANOSECOND = "NANOSECOND";

    /**
     * Units for counting failures.
     */
    public static final String EXCEPTION = "EXCEPTION";
    public static final String ERROR = "ERROR";

    public static final String PERCENTAGE = "PERCENTAGE";

}
