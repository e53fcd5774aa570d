/*
 * Deep-copies and compares object graphs by reflection, and falls back to a JavaObject byte-array
 * round trip when a graph cannot be handled reflectively. getTypeInfo builds and caches one
 * TypeInfo per class through initTypeInfo, and that record decides the path each value takes. The
 * public copy first walks the graph with canMakeFastCopy and only then lets copyNow rebuild it,
 * because copyNow itself never checks the tricky flag or repeated objects. copyEquivalent walks
 * two graphs with compare and, on a SERIALIZE verdict, compares their serialized bytes. The type
 * caches are static, while the seen-object tracking used by both walks lives on the instance
 * returned by getInstance.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.ejb.portable.ArrayListEnumeration;

import java.io.Externalizable;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.rmi.Remote;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

public abstract class CopyUtil {
    static final public Component component = new Component(CopyUtil.class);

    /**
     * Returns whatever instance the component supplies, cast to CopyUtil; the seen-tracking fields
     * used by canMakeFastCopy and compare belong to that instance.
     */
    public static CopyUtil getInstance() {
        return (CopyUtil) component.getInstance();
    }

    /**
     * Cached description of one class that picks its copy and compare path; both walks test
     * tricky, then noCopyRequired, then primitive array, then object array, then specialCase, then
     * the field list.
     */
    private static class TypeInfo {
        Class type;

        /**
         * Values of such types are returned as-is by copyNow and compared with equals by compare.
         */
        boolean noCopyRequired;

        /**
         * Nonzero only on the primitive-class entries seeded by getInitialTypeMap, holding a TYPE_
         * code; zero marks a reference-typed field, which is then copied or compared recursively.
         */
        int primitiveType;

        boolean isPrimitiveArray;

        boolean isObjectArray;

        /**
         * Holds a SPECIAL_CASE_ code, and initTypeInfo sets it only on exact class matches; zero
         * sends the object through the field walk.
         */
        int specialCase; // Collection/Map/Date/SqlDate/SqlTime/SqlTimestamp

        /**
         * Set for non-Serializable or Externalizable types, types without a no-arg constructor,
         * types with final fields, and types declaring readObject, writeObject, readResolve or
         * writeReplace anywhere in their hierarchy.
         */
        boolean tricky; // must use java serialization for copies

        /**
         * No-arg declared constructor used by copyNow to create collections, maps and field-walked
         * objects; it stays null when the lookup fails, and that failure also sets tricky.
         */
        Constructor constructor;

        /**
         * Non-static, non-transient fields of the class and all its superclasses; left null for
         * arrays, special cases, no-copy types and the early-return tricky cases.
         */
        Field[] fields;

        /**
         * Info of the component type; copyNow creates the new array with its type, so a String[]
         * is copied as a String[] rather than an Object[].
         */
        TypeInfo arrayInfo; // for array types

        /**
         * fieldInfo[i] is the info of the declared type of fields[i]; a field's runtime value may
         * be of a subclass, which the walks re-resolve.
         */
        TypeInfo[] fieldInfo; // parallel to fields

        /**
         * TYPE_ code of a primitive array's component type, choosing the Arrays.equals overload in
         * compare.
         */
        int elementType;
    }

    /**
     * Finished TypeInfo records keyed by Class; must be initialized before OBJECT_TYPE_INFO and
     * STRING_TYPE_INFO below, because static initializers run in textual order and getTypeInfo
     * reads this map.
     */
    private static ConcurrentHashMap _typeMap = getInitialTypeMap();

    /**
     * Holds records whose initTypeInfo is still running, so a class that reaches itself through
     * its fields gets the partial record instead of recursing forever.
     */
    private static ConcurrentHashMap _definingMap = getInitialTypeMap();

    /**
     * Object is not Serializable, so this record is tricky; copyNow uses it as the hint for null
     * collection and map entries.
     */
    private static TypeInfo OBJECT_TYPE_INFO = getTypeInfo(Object.class);

    /**
     * String is seeded as no-copy, so map keys of class String skip a lookup in copyNow.
     */
    private static TypeInfo STRING_TYPE_INFO = getTypeInfo(String.class);

    private static final Class[] EMPTY_CLASS_ARRAY = new Class[0];

    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    private static final Class[] OBJECT_INPUT_STREAM_CLASS = new Class[] {ObjectInputStream.class};

    private static final Class[] OBJECT_OUTPUT_STREAM_CLASS = new Class[] {ObjectOutputStream.class};

    /**
     * Loaded by name and left null when SystemUtil.isJDK13() reports true; initTypeInfo compares
     * it by identity, so a null entry simply never matches.
     */
    private static Class LINKED_HASH_MAP_CLASS = 
        SystemUtil.isJDK13() ? null : ThreadContext.loadClass("java.util.LinkedHashMap");

    private static Class LINKED_HASH_SET_CLASS = 
        SystemUtil.isJDK13() ? null : ThreadContext.loadClass("java.util.LinkedHashSet");

    /**
     * Zero is left free as the default primitiveType, meaning not primitive.
     */
    private static final int TYPE_BOOLEAN = 1;
    private static final int TYPE_CHAR    = 2;
    private static final int TYPE_BYTE    = 3;
    private static final int TYPE_SHORT   = 4;
    private static final int TYPE_INT     = 5;
    private static final int TYPE_LONG    = 6;
    private static final int TYPE_FLOAT   = 7;
    private static final int TYPE_DOUBLE  = 8;

    /**
     * Zero is left free as the default specialCase, meaning use the field walk.
     */
    private static final int SPECIAL_CASE_COLLECTION    = 1;
    private static final int SPECIAL_CASE_MAP           = 2;
    private static final int SPECIAL_CASE_DATE          = 3;
    private static final int SPECIAL_CASE_SQL_DATE      = 4;
    private static final int SPECIAL_CASE_SQL_TIME      = 5;
    private static final int SPECIAL_CASE_SQL_TIMESTAMP = 6;

    /**
     * First 16 objects visited during a walk, searched by identity with ==; objects after the
     * sixteenth go to _seenMap.
     */
    private Object[] _seenArray = new Object[16];

    private int _seenCount = 0;

    private SimpleIdentityHashMap _seenMap;

    /**
     * Results of compare; COMPARE_SERIALIZE means the reflective walk cannot decide and
     * copyEquivalent compares serialized bytes instead.
     */
    public static final int COMPARE_SAME = 1;

    public static final int COMPARE_DIFFERENT = 2;

    public static final int COMPARE_SERIALIZE = 3;

    protected CopyUtil() {}

    /**
     * A null reference needs no copying; otherwise the walk starts from the info of the object's
     * runtime class.
     */
    public static boolean canMakeFastCopy(Object x) {
        if (x == null) {
            return true;
        }
        CopyUtil copyUtil = getInstance();
        TypeInfo typeInfo = getTypeInfo(x);
        return copyUtil.canMakeFastCopy(x, typeInfo);
    }

    /**
     * Returns false if any reachable object is tricky or is reached a second time (a shared
     * reference or a cycle), which makes copy use the byte-array round trip; the hint may come
     * from a declared field type, so it is replaced when the runtime class differs, e.g. an Object
     * field holding a HashMap.
     */
    protected boolean canMakeFastCopy(Object object, TypeInfo info) {
        Class objectClass = object.getClass();
        if (objectClass != info.type) {
            info = getTypeInfo(objectClass);
        }
        if (info.tricky) {
            return false;
        }
        // No-copy values and primitive arrays return before addSeen, so they are never recorded
        // and may occur many times without forcing the slow path.
        if (info.noCopyRequired) {
            return true;
        }
        if (info.isPrimitiveArray) {
            return true;
        }
        // Recording comes after the leaf checks, so only objects that the walk descends into count
        // toward repeats.
        if (seen(object)) {
            return false;
        }
        addSeen(object);
        if (info.isObjectArray) {
            Object[] array = (Object[]) object;
            int n = array.length;
            for (int i = 0; i < n; i++) {
                Object value = array[i];
                if (value != null) {
                    // The component info is only a hint; the recursive call re-resolves it for
                    // subclass elements.
                    if (!canMakeFastCopy(value, info.arrayInfo)) {
                        return false;
                    }
                }
            }
            return true;
        }
        switch (info.specialCase) {
        case SPECIAL_CASE_COLLECTION: {
            Collection c = (Collection) object;
            // copyNow rebuilds only a TreeSet with its comparator, so any other sorted set is
            // refused; a comparator, if present, must pass the same test.
            if (c instanceof SortedSet) {
                if (!(c instanceof TreeSet)) {
                    return false;
                }
                Comparator comp = ((SortedSet) c).comparator();
                if (comp != null) {
                    if (!canMakeFastCopy(comp, getTypeInfo(comp))) {
                        return false;
                    }
                }
            }
            // Collections carry no element type, so each element's info comes from its runtime
            // class; null elements are skipped.
            Iterator i = c.iterator();
            while (i.hasNext()) {
                Object value = i.next();
                if (value != null) {
                    if (!canMakeFastCopy(value, getTypeInfo(value))) {
                        return false;
                    }
                }
            }
            return true;
        }
        case SPECIAL_CASE_MAP: {
            Map m = (Map) object;
            // Mirrors the sorted-set rule: only TreeMap is accepted among sorted maps, and both
            // keys and values must pass.
            if (m instanceof SortedMap) {
                if (!(m instanceof TreeMap)) {
                    return false;
                }
                Comparator comp = ((SortedMap) m).comparator();
                if (comp != null) {
                    if (!canMakeFastCopy(comp, getTypeInfo(comp))) {
                        return false;
                    }
                }
            }
            Iterator i = m.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key != null) {
                    if (!canMakeFastCopy(key, getTypeInfo(key))) {
                        return false;
                    }
                }
                if (value != null) {
                    if (!canMakeFastCopy(value, getTypeInfo(value))) {
                        return false;
                    }
                }
            }
            return true;
        }
        // Exact Date and java.sql types are copied by the typed copy methods and contain nothing
        // further to inspect.
        case SPECIAL_CASE_DATE:
        case SPECIAL_CASE_SQL_DATE:
        case SPECIAL_CASE_SQL_TIME:
        case SPECIAL_CASE_SQL_TIMESTAMP: {
            return true;
        }
        default: {
            // No field list means nothing further to inspect, so the object is accepted.
            if (info.fields == null) {
                return true;
            }
            int n = info.fields.length;
            for (int i = 0; i < n; i++) {
                TypeInfo fieldInfo = info.fieldInfo[i];
                // Primitive fields are copied by value and need no check; only non-null reference
                // fields are walked.
                if (fieldInfo.primitiveType == 0) {
                    Field field = info.fields[i];
                    Object value;
                    try {
                        value = field.get(object);
                    }
                    catch (Exception ex) {
                        // The failure is wrapped with the class and field names to show where the
                        // walk stopped.
                        throw new SystemException("class = " + objectClass.getName() + ", field = " + field.getName(), ex);
                    }
                    if (value != null) {
                        if (!canMakeFastCopy(value, fieldInfo)) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        }
    }

    /**
     * Returns COMPARE_SAME, COMPARE_DIFFERENT or COMPARE_SERIALIZE for two graphs, resolving each
     * side's info from its runtime class the same way canMakeFastCopy does.
     */
    protected int compare(Object x, TypeInfo xInfo, Object y, TypeInfo yInfo) {
        if (x == y) {
            return COMPARE_SAME;
        }
        if (x == null) {
            return COMPARE_DIFFERENT;
        }
        if (y == null) {
            return COMPARE_DIFFERENT;
        }
        Class xClass = x.getClass();
        if (xClass != xInfo.type) {
            xInfo = getTypeInfo(xClass);
        }
        Class yClass = y.getClass();
        if (yClass != yInfo.type) {
            yInfo = getTypeInfo(yClass);
        }
        // There is one cached record per class, so different records mean different runtime
        // classes, e.g. an ArrayList against a LinkedList with equal contents gives DIFFERENT.
        if (xInfo != yInfo) {
            return COMPARE_DIFFERENT;
        }
        // Tricky types cannot be walked, so the verdict is deferred to the byte comparison in
        // copyEquivalent.
        if (xInfo.tricky) {
            return COMPARE_SERIALIZE;
        }
        // Covers wrappers, String, BigInteger and BigDecimal; BigDecimal.equals is
        // scale-sensitive, so 1.0 against 1.00 gives DIFFERENT.
        if (xInfo.noCopyRequired) {
            return x.equals(y) ? COMPARE_SAME : COMPARE_DIFFERENT;
        }
        if (xInfo.isPrimitiveArray) {
            switch (xInfo.elementType) {
            case TYPE_BOOLEAN:  return Arrays.equals((boolean[]) x, (boolean[]) y) ? COMPARE_SAME : COMPARE_DIFFERENT;
            case TYPE_CHAR:     return Arrays.equals((char[]) x, (char[]) y) ? COMPARE_SAME : COMPARE_DIFFERENT;
            case TYPE_BYTE:     return Arrays.equals((byte[]) x, (byte[]) y) ? COMPARE_SAME : COMPARE_DIFFERENT;
            case TYPE_SHORT:    return Arrays.equals((short[]) x, (short[]) y) ? COMPARE_SAME : COMPARE_DIFFERENT;
            case TYPE_INT:      return Arrays.equals((int[]) x, (int[]) y) ? COMPARE_SAME : COMPARE_DIFFERENT;
            case TYPE_LONG:     return Arrays.equals((long[]) x, (long[]) y) ? COMPARE_SAME : COMPARE_DIFFERENT;
            case TYPE_FLOAT:    return Arrays.equals((float[]) x, (float[]) y) ? COMPARE_SAME : COMPARE_DIFFERENT;
            case TYPE_DOUBLE:   return Arrays.equals((double[]) x, (double[]) y) ? COMPARE_SAME : COMPARE_DIFFERENT;
            default: throw new IllegalStateException();
            }
        }
        // A repeated object, from sharing or a cycle, defers to byte comparison instead of
        // recursing; only x is recorded.
        if (seen(x)) {
            return COMPARE_SERIALIZE;
        }
        addSeen(x);
        if (xInfo.isObjectArray) {
            Object[] xArray = (Object[]) x;
            Object[] yArray = (Object[]) y;
            int nx = xArray.length;
            int ny = yArray.length;
            // Length is checked first; then elements are compared pairwise and the first result
            // other than SAME is returned.
            if (nx != ny) {
                return COMPARE_DIFFERENT;
            }
            TypeInfo arrayInfo = xInfo.arrayInfo;
            for (int i = 0; i < nx; i++) {
                Object xValue = xArray[i];
                Object yValue = yArray[i];
                int comp = compare(xValue, arrayInfo, yValue, arrayInfo);
                if (comp != COMPARE_SAME) {
                    return comp;
                }
            }
            return COMPARE_SAME;
        }
        switch (xInfo.specialCase) {
        case SPECIAL_CASE_COLLECTION: {
            Collection cx = (Collection) x;
            Collection cy = (Collection) y;
            Iterator xIter = cx.iterator();
            Iterator yIter = cy.iterator();
            // Elements are compared pairwise in iteration order, so lists [a, b] and [b, a] give
            // DIFFERENT; once both iterators are exhausted together the result is SAME, and [1, 2]
            // against [1, 2, 3] gives DIFFERENT.
            while (xIter.hasNext() && yIter.hasNext()) {
                Object xValue = xIter.next();
                Object yValue = yIter.next();
                if (xValue == yValue) {
                    continue;
                }
                if (xValue == null) {
                    return COMPARE_DIFFERENT;
                }
                if (yValue == null) {
                    return COMPARE_DIFFERENT;
                }
                Class xvClass = xValue.getClass();
                Class yvClass = yValue.getClass();
                if (xvClass != yvClass) {
                    return COMPARE_DIFFERENT;
                }
                TypeInfo xvInfo = getTypeInfo(xvClass);
                TypeInfo yvInfo = getTypeInfo(yvClass);
                int comp = compare(xValue, xvInfo, yValue, yvInfo);
                if (comp != COMPARE_SAME) {
                    return comp;
                }
            }
            return xIter.hasNext() == yIter.hasNext() ? COMPARE_SAME : COMPARE_DIFFERENT;
        }
        case SPECIAL_CASE_MAP: {
            Map mx = (Map) x;
            Map my = (Map) y;
            Iterator xIter = mx.entrySet().iterator();
            Iterator yIter = my.entrySet().iterator();
            // The first pass assumes both maps iterate in the same order; a mismatch only clears
            // sameSoFar and breaks, leaving the decision to the key lookup below, while SERIALIZE
            // returns at once.
            boolean sameSoFar = true;
            while (xIter.hasNext() && yIter.hasNext()) {
                Map.Entry xEntry = (Map.Entry) xIter.next();
                Map.Entry yEntry = (Map.Entry) yIter.next();
                Object xKey = xEntry.getKey();
                Object yKey = yEntry.getKey();
                Object xValue = xEntry.getValue();
                Object yValue = yEntry.getValue();
                if ((xKey == null || yKey == null) && xKey != yKey) {
                    sameSoFar = false;
                    break;
                }
                if ((xValue == null || yValue == null) && xValue != yValue) {
                    sameSoFar = false;
                    break;
                }
                if (xKey != null) {
                    Class xkClass = xKey.getClass();
                    Class ykClass = yKey.getClass();
                    if (xkClass != ykClass) {
                        sameSoFar = false;
                        break;
                    }
                    TypeInfo xkInfo = getTypeInfo(xkClass);
                    TypeInfo ykInfo = getTypeInfo(ykClass);
                    int comp = compare(xKey, xkInfo, yKey, ykInfo);
                    if (comp == COMPARE_SERIALIZE) {
                        return COMPARE_SERIALIZE;
                    }
                    if (comp != COMPARE_SAME) {
                        sameSoFar = false;
                        break;
                    }
                }
                if (xValue != null) {
                    Class xvClass = xValue.getClass();
                    Class yvClass = yValue.getClass();
                    if (xvClass != yvClass) {
                        return COMPARE_DIFFERENT;
                    }
                    TypeInfo xvInfo = getTypeInfo(xvClass);
                    TypeInfo yvInfo = getTypeInfo(yvClass);
                    int comp = compare(xValue, xvInfo, yValue, yvInfo);
                    if (comp == COMPARE_SERIALIZE) {
                        return COMPARE_SERIALIZE;
                    }
                    if (comp != COMPARE_SAME) {
                        sameSoFar = false;
                        break;
                    }
                }
            }
            // Example: two HashMaps holding the same entries in different bucket order fail the
            // first pass, have equal size, and then match every key through my.get, giving SAME.
            if (sameSoFar && xIter.hasNext() == yIter.hasNext()) {
                return COMPARE_SAME;
            }
            // Unequal sizes settle the result before the per-key lookups.
            int mxSize = mx.size();
            int mySize = my.size();
            if (mxSize != mySize) {
                return COMPARE_DIFFERENT;
            }
            // Entry order differs: fall back to lookup by key.
            for (xIter = mx.entrySet().iterator(); xIter.hasNext();) {
                Map.Entry xEntry = (Map.Entry) xIter.next();
                Object xKey = xEntry.getKey();
                Object xValue = xEntry.getValue();
                // The key is matched by y's own lookup, which uses y's equals and hashCode, or its
                // comparator for a TreeMap.
                Object yValue = my.get(xKey);
                if (xValue == null || yValue == null) {
                    if (xValue != yValue) {
                        return COMPARE_DIFFERENT;
                    }
                    continue;
                }
                Class xvClass = xValue.getClass();
                Class yvClass = yValue.getClass();
                if (xvClass != yvClass) {
                    return COMPARE_DIFFERENT;
                }
                TypeInfo xvInfo = getTypeInfo(xvClass);
                TypeInfo yvInfo = getTypeInfo(yvClass);
                int comp = compare(xValue, xvInfo, yValue, yvInfo);
                if (comp != COMPARE_SAME) {
                    return comp;
                }
            }
            return COMPARE_SAME;
        }
        case SPECIAL_CASE_DATE:
        case SPECIAL_CASE_SQL_DATE:
        case SPECIAL_CASE_SQL_TIME:
        case SPECIAL_CASE_SQL_TIMESTAMP: {
            // The exact date types are compared with their own equals, with no field walk.
            return x.equals(y) ? COMPARE_SAME : COMPARE_DIFFERENT;
        }
        default: {
            // Primitive fields are compared with their typed getters and reference fields
            // recursively after an exact class match; any reflection failure is wrapped with the
            // class and field names.
            int n = xInfo.fields.length;
            for (int i = 0; i < n; i++) {
                Field field = xInfo.fields[i];
                TypeInfo fieldInfo = xInfo.fieldInfo[i];
                int primitive = fieldInfo.primitiveType;
                try {
                    if (primitive != 0) {
                        switch (primitive) {
                        case TYPE_BOOLEAN: if (field.getBoolean(x) != field.getBoolean(y)) return COMPARE_DIFFERENT; break;
                        case TYPE_CHAR:    if (field.getChar(x) != field.getChar(y)) return COMPARE_DIFFERENT; break;
                        case TYPE_BYTE:    if (field.getByte(x) != field.getByte(y)) return COMPARE_DIFFERENT; break;
                        case TYPE_SHORT:   if (field.getShort(x) != field.getShort(y)) return COMPARE_DIFFERENT; break;
                        case TYPE_INT:     if (field.getInt(x) != field.getInt(y)) return COMPARE_DIFFERENT; break;
                        case TYPE_LONG:    if (field.getLong(x) != field.getLong(y)) return COMPARE_DIFFERENT; break;
                        case TYPE_FLOAT:   if (field.getFloat(x) != field.getFloat(y)) return COMPARE_DIFFERENT; break;
                        case TYPE_DOUBLE:  if (field.getDouble(x) != field.getDouble(y)) return COMPARE_DIFFERENT; break;
                        default: throw new IllegalStateException();
                        }
                        continue;
                    }
                    Object xValue = field.get(x);
                    Object yValue = field.get(y);
                    if (xValue == null || yValue == null) {
                        if (xValue != yValue) {
                            return COMPARE_DIFFERENT;
                        }
                        continue;
                    }
                    Class xvClass = xValue.getClass();
                    Class yvClass = yValue.getClass();
                    if (xvClass != yvClass) {
                        return COMPARE_DIFFERENT;
                    }
                    TypeInfo xvInfo = getTypeInfo(xvClass);
                    TypeInfo yvInfo = getTypeInfo(yvClass);
                    int comp = compare(xValue, xvInfo, yValue, yvInfo);
                    if (comp != COMPARE_SAME) {
                        return comp;
                    }
                }
                catch (Exception ex) {
                    throw new SystemException("class = " + xClass.getName() + ", field = " + field.getName(), ex);
                }
            }
            return COMPARE_SAME;
        }
        }
    }

    /**
     * Fast path when the whole graph passes canMakeFastCopy; otherwise the object goes through a
     * JavaObject byte-array round trip.
     */
    public static Object copy(Object x) {
        if (x == null) {
            return null;
        }
        CopyUtil copyUtil = getInstance();
        TypeInfo typeInfo = getTypeInfo(x);
        if (copyUtil.canMakeFastCopy(x, typeInfo)) {
            return copyUtil.copyNow(x, typeInfo);
        }
        return JavaObject.fromByteArray(JavaObject.toByteArray(x));
    }

    /**
     * An exact Date is cloned; subclasses go through copy(Object), e.g. a Timestamp typed as Date
     * resolves to SPECIAL_CASE_SQL_TIMESTAMP and reaches copy(Timestamp), which keeps its
     * nanoseconds.
     */
    public static Date copy(Date x) {
        if (x == null) {
            return null;
        }
        if (x.getClass() != Date.class) {
            return (Date) copy((Object) x);
        }
        try {
            return (Date) x.clone();
        }
        catch (Exception ex) {
            throw new SystemException(ex);
        }
    }

    /**
     * Only exact java.sql.Date is rebuilt from its millisecond value; subclasses take the generic
     * path.
     */
    public static java.sql.Date copy(java.sql.Date x) {
        if (x == null) {
            return null;
        }
        if (x.getClass() != java.sql.Date.class) {
            return (java.sql.Date) copy((Object) x);
        }
        return new java.sql.Date(x.getTime());
    }

    public static Time copy(Time x) {
        if (x == null) {
            return null;
        }
        if (x.getClass() != Time.class) {
            return (Time) copy((Object) x);
        }
        return new Time(x.getTime());
    }

    /**
     * getTime carries only milliseconds, so setNanos restores the full fraction, e.g. 123456789 ns
     * survives rather than 123000000.
     */
    public static Timestamp copy(Timestamp x) {
        if (x == null) {
            return null;
        }
        if (x.getClass() != Timestamp.class) {
            return (Timestamp) copy((Object) x);
        }
        Timestamp y = new Timestamp(x.getTime());
        y.setNanos(x.getNanos());
        return y;
    }

    /**
     * Identity or two nulls count as equivalent and a single null does not; a SERIALIZE verdict is
     * settled by comparing the two serialized byte arrays.
     */
    public static boolean copyEquivalent(Object x, Object y) {
        if (x == y) {
            return true;
        }
        if (x == null) {
            return false;
        }
        if (y == null) {
            return false;
        }
        CopyUtil copyUtil = getInstance();
        TypeInfo xInfo = getTypeInfo(x);
        TypeInfo yInfo = getTypeInfo(y);
        int compare = copyUtil.compare(x, xInfo, y, yInfo);
        if (compare == COMPARE_SERIALIZE) {
            byte[] xBytes = JavaObject.toByteArray(x);
            byte[] yBytes = JavaObject.toByteArray(y);
            return Arrays.equals(xBytes, yBytes);
        }
        return compare == COMPARE_SAME;
    }

    /**
     * The map must not be null; String keys are reused as-is because Strings need no copy, and
     * every other key and every value goes through copy individually.
     */
    public static HashMap copyHashMap(HashMap map) {
        HashMap copyMap = new HashMap(map.size());
        for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && key.getClass() == String.class) {
                copyMap.put(key, copy(value));
            }
            else {
                copyMap.put(copy(key), copy(value));
            }
        }
        return copyMap;
    }

    /**
     * Builds the copy, assuming canMakeFastCopy already approved the graph; the hint is
     * re-resolved for the runtime class, and no-copy values are returned as the same reference.
     */
    protected Object copyNow(Object object, TypeInfo info) {
        if (object == null) {
            return null;
        }
        Class objectClass = object.getClass();
        if (objectClass != info.type) {
            info = getTypeInfo(objectClass);
        }
        if (info.noCopyRequired) {
            return object;
        }
        // A primitive array is copied shallowly with arraycopy, which is a full copy for
        // primitives.
        if (info.isPrimitiveArray) {
            int n = Array.getLength(object);
            Object newArray = Array.newInstance(objectClass.getComponentType(), n);
            System.arraycopy(object, 0, newArray, 0, n);
            return newArray;
        }
        if (info.isObjectArray) {
            Object[] array = (Object[]) object;
            int n = array.length;
            TypeInfo arrayInfo = info.arrayInfo;
            // Null slots are left null; other elements are copied recursively with the component
            // info as hint.
            Object[] newArray = (Object[]) Array.newInstance(arrayInfo.type, n);
            for (int i = 0; i < n; i++) {
                Object value = array[i];
                if (value != null) {
                    newArray[i] = copyNow(value, arrayInfo);
                }
            }
            return newArray;
        }
        Object newObject;
        try {
            switch (info.specialCase) {
            case SPECIAL_CASE_COLLECTION: {
                Collection newCollection;
                // A TreeSet is rebuilt with the same comparator object so the copy keeps its
                // ordering; other collections use the cached no-arg constructor.
                if (object instanceof TreeSet) {
                    TreeSet ts = (TreeSet) object;
                    newCollection = new TreeSet(ts.comparator());
                }
                else {
                    newCollection = (Collection) info.constructor.newInstance(EMPTY_OBJECT_ARRAY);
                }
                TypeInfo vti1 = OBJECT_TYPE_INFO;
                for (Iterator i = ((Collection) object).iterator(); i.hasNext();) {
                    Object value = i.next();
                    // Each element's info comes from its runtime class, with a shortcut when the
                    // class equals the cached guess; null elements use the Object record and
                    // copyNow returns null for them.
                    TypeInfo vti2 = value == null ? OBJECT_TYPE_INFO : (value.getClass() == vti1.type ? vti1 : getTypeInfo(value.getClass()));
                    newCollection.add(copyNow(value, vti2));
                }
                return newCollection;
            }
            case SPECIAL_CASE_MAP: {
                Map newMap;
                if (object instanceof TreeMap) {
                    TreeMap tm = (TreeMap) object;
                    newMap = new TreeMap(tm.comparator());
                }
                else {
                    newMap = (Map) info.constructor.newInstance(EMPTY_OBJECT_ARRAY);
                }
                // The key guess is String and the value guess is Object, so the common
                // String-keyed map skips a lookup for each key.
                TypeInfo kti1 = STRING_TYPE_INFO;
                TypeInfo vti1 = OBJECT_TYPE_INFO;
                for (Iterator i = ((Map) object).entrySet().iterator(); i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    TypeInfo kti2 = key == null ? OBJECT_TYPE_INFO : (key.getClass() == kti1.type ? kti1  : getTypeInfo(key.getClass()));
                    TypeInfo vti2 = value == null ? OBJECT_TYPE_INFO : (value.getClass() == vti1.type ? vti1 : getTypeInfo(value.getClass()));
                    newMap.put(copyNow(key, kti2), copyNow(value, vti2));
                }
                return newMap;
            }
            // The exact date types are delegated to the typed copy methods above.
            case SPECIAL_CASE_DATE: return copy((Date) object);
            case SPECIAL_CASE_SQL_DATE: return copy((java.sql.Date) object);
            case SPECIAL_CASE_SQL_TIME: return copy((Time) object);
            case SPECIAL_CASE_SQL_TIMESTAMP: return copy((Timestamp) object);
            default: {
                // Without a usable constructor the object falls back to the byte-array round trip.
                if (info == null || info.constructor == null) {
                    return JavaObject.fromByteArray(JavaObject.toByteArray(object));
                }
                newObject = info.constructor.newInstance(EMPTY_OBJECT_ARRAY);
            }
            }
        }
        catch (Exception ex) {
            throw new SystemException("class = " + objectClass.getName(), ex);
        }
        // Fields are copied in the order getSerializableFields produced, with primitives through
        // copyPrimitive and references recursively using the declared-type info as hint.
        int n = info.fields.length;
        for (int i = 0; i < n; i++) {
            Field field = info.fields[i];
            TypeInfo fieldInfo = info.fieldInfo[i];
            int primitive = fieldInfo.primitiveType;
            if (primitive != 0) {
                copyPrimitive(field, primitive, object, newObject);
            }
            else {
                Object value;
                try {
                    value = field.get(object);
                }
                catch (Exception ex) {
                    throw new SystemException(ex);
                }
                if (value != null) {
                    Object newValue = copyNow(value, info.fieldInfo[i]);
                    try {
                        field.set(newObject, newValue);
                    }
                    catch (Exception ex) {
                        throw new SystemException("class = " + objectClass.getName() + ", field = " + field.getName(), ex);
                    }
                }
            }
        }
        return newObject;
    }

    /**
     * Reads the field from the source and writes it to the target with the accessor matching the
     * TYPE_ code; a code outside the switch reaches the IllegalStateException.
     */
    protected void copyPrimitive(Field field, int primitiveType, Object fromObject, Object toObject) {
        try {
            switch (primitiveType) {
            case TYPE_BOOLEAN: field.setBoolean(toObject, field.getBoolean(fromObject)); return;
            case TYPE_CHAR:    field.setChar(toObject, field.getChar(fromObject)); return;
            case TYPE_BYTE:    field.setByte(toObject, field.getByte(fromObject)); return;
            case TYPE_SHORT:   field.setShort(toObject, field.getShort(fromObject)); return;
            case TYPE_INT:     field.setInt(toObject, field.getInt(fromObject)); return;
            case TYPE_LONG:    field.setLong(toObject, field.getLong(fromObject)); return;
            case TYPE_FLOAT:   field.setFloat(toObject, field.getFloat(fromObject)); return;
            case TYPE_DOUBLE:  field.setDouble(toObject, field.getDouble(fromObject)); return;
            }
        }
        catch (Exception ex) {
            throw new SystemException("field = " + field, ex);
        }
        throw new IllegalStateException();
    }

    /**
     * Consults only the finished cache and never builds a record, so a class not yet cached
     * reports true, e.g. String gives false while a class never seen before gives true.
     */
    public static boolean mustCopy(Class type) {
        TypeInfo info = (TypeInfo) _typeMap.get(type);
        return info == null || !info.noCopyRequired;
    }

    /**
     * A linear identity scan of the array, then the map lookup once the array has overflowed.
     */
    protected boolean seen(Object object) {
        for (int i = 0, n = _seenCount; i < n; i++) {
            if (_seenArray[i] == object) {
                return true;
            }
        }
        if (_seenMap != null) {
            return _seenMap.get(object) != null;
        }
        return false;
    }

    /**
     * Fills the 16-slot array first and creates the map lazily on the first overflow.
     */
    protected void addSeen(Object object) {
        int n = _seenCount;
        if (n < _seenArray.length) {
            _seenArray[n] = object;
            _seenCount = n + 1;
        }
        else {
            if (_seenMap == null) {
                _seenMap = new SimpleIdentityHashMap(32);
            }
            _seenMap.put(object, Boolean.TRUE);
        }
    }

    /**
     * Collects the type's own fields first and then appends each superclass's, skipping static and
     * transient ones; every declared field is made accessible so Field.get and set work on private
     * members.
     */
    protected static List getSerializableFields(Class type) {
        List list = new LinkedList();
        try {
            Field[] fields = type.getDeclaredFields();
            for (int i = 0, n = fields.length; i < n; i++) {
                Field field = fields[i];
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                int m = field.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m)) {
                    list.add(field);
                }
            }
        }
        catch (Exception ex) {
            throw new SystemException(ex);
        }
        Class sc = type.getSuperclass();
        if (sc != null) {
            list.addAll(getSerializableFields(sc));
        }
        return list;
    }

    protected static TypeInfo getTypeInfo(Object object) {
        return getTypeInfo(object.getClass());
    }

    /**
     * Uses a lock-free read, then re-checks under the _typeMap lock; Java locks are reentrant, so
     * the nested getTypeInfo calls made by initTypeInfo in the same thread do not deadlock.
     */
    protected static TypeInfo getTypeInfo(Class type) {
        TypeInfo info = (TypeInfo) _typeMap.get(type);
        if (info == null) {
            synchronized (_typeMap) {
                if ((info = (TypeInfo) _typeMap.get(type)) == null) {
                    if ((info = (TypeInfo) _definingMap.get(type)) == null) {
                        // The partial record is registered before initialization, so a
                        // self-referencing class, e.g. one with a field of its own type, gets this
                        // same object, which is complete once the outer call returns; it moves to
                        // _typeMap only after initTypeInfo returns.
                        _definingMap.put(type, info = new TypeInfo());
                        initTypeInfo(type, info);
                        _definingMap.remove(type);
                        _typeMap.put(type, info);
                    }
                }
            }
        }
        return info;
    }

    /**
     * A single final field anywhere in the list sends the class to the serialization path.
     */
    protected static boolean hasAnyFinalFields(List fields) {
        for (Iterator i = fields.iterator(); i.hasNext();) {
            Field field = (Field) i.next();
            int m = field.getModifiers();
            if (Modifier.isFinal(m)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills info by testing the class in a fixed order, where the first match wins, so the array
     * checks come before the Serializable test and Externalizable, itself a Serializable subtype,
     * comes before the general Serializable check.
     */
    protected static void initTypeInfo(Class type, TypeInfo info) {
        info.type = type;
        if (type.isArray() && type.getComponentType().isPrimitive()) {
            info.isPrimitiveArray = true;
            // Takes the code from the seeded primitive entry, e.g. int[] gives component
            // Integer.TYPE and hence TYPE_INT.
            info.elementType = ((TypeInfo) _typeMap.get(type.getComponentType())).primitiveType;
        }
        else if (Object[].class.isAssignableFrom(type)) {
            info.isObjectArray = true;
            Class arrayType = type.getComponentType();
            // Nested component and field types are resolved through getTypeInfo. Recursive types
            // find the partial entry in _definingMap instead of looping.
            TypeInfo arrayInfo = getTypeInfo(arrayType);
            info.arrayInfo = arrayInfo;
        }
        else if (type == Class.class) {
            // Class objects, ArrayListEnumeration and Remote implementations are shared by
            // reference rather than copied.
            info.noCopyRequired = true;
        }
        else if (type == ArrayListEnumeration.class) {
            info.noCopyRequired = true;
        }
        else if (Remote.class.isAssignableFrom(type)) {
            info.noCopyRequired = true;
        }
        else if (Externalizable.class.isAssignableFrom(type)) {
            info.tricky = true;
        }
        else if (!Serializable.class.isAssignableFrom(type)) {
            info.tricky = true;
        }
        else if (type == Date.class) {
            // Only exact classes match here; a Date subclass other than these continues to the
            // constructor and field checks.
            info.specialCase = SPECIAL_CASE_DATE;
        }
        else if (type == java.sql.Date.class) {
            info.specialCase = SPECIAL_CASE_SQL_DATE;
        }
        else if (type == Time.class) {
            info.specialCase = SPECIAL_CASE_SQL_TIME;
        }
        else if (type == Timestamp.class) {
            info.specialCase = SPECIAL_CASE_SQL_TIMESTAMP;
        }
        else {
            try {
                // getDeclaredConstructor throws when there is no no-arg constructor, and such a
                // class becomes tricky with no field list.
                info.constructor = info.type.getDeclaredConstructor(EMPTY_CLASS_ARRAY);
            }
            catch (Exception ex) {
                info.tricky = true;
                return;
            }
            // Only these exact classes get element-wise copying, so a subclass of ArrayList goes
            // through the field walk instead.
            if (type == ArrayList.class || 
                type == HashSet.class ||
                type == LINKED_HASH_SET_CLASS ||
                type == LinkedList.class ||
                type == TreeSet.class ||
                type == Vector.class) {
                info.specialCase = SPECIAL_CASE_COLLECTION;
            }
            else if (type == HashMap.class ||
                     type == Hashtable.class ||
                     type == LINKED_HASH_MAP_CLASS ||
                     type == Properties.class ||
                     type == TreeMap.class) {
                info.specialCase = SPECIAL_CASE_MAP;
            }
            else {
                // Any custom serialization hook in the hierarchy marks the class tricky, e.g. a
                // private writeObject on a superclass; getDeclaredMethod throws when a method is
                // absent, and that is ignored.
                for (Class sc = info.type; sc != null; sc = sc.getSuperclass()) {
                    try {
                        sc.getDeclaredMethod("readObject", OBJECT_INPUT_STREAM_CLASS);
                        info.tricky = true;
                    }
                    catch (Exception ignore) { }
                }
                for (Class sc = info.type; sc != null; sc = sc.getSuperclass()) {
                    try {
                        sc.getDeclaredMethod("writeObject", OBJECT_OUTPUT_STREAM_CLASS);
                        info.tricky = true;
                    }
                    catch (Exception ignore) { }
                }
                for (Class sc = info.type; sc != null; sc = sc.getSuperclass()) {
                    try {
                        sc.getDeclaredMethod("readResolve", EMPTY_CLASS_ARRAY);
                        info.tricky = true;
                    }
                    catch (Exception ignore) { }
                }
                for (Class sc = info.type; sc != null; sc = sc.getSuperclass()) {
                    try {
                        sc.getDeclaredMethod("writeReplace", EMPTY_CLASS_ARRAY);
                        info.tricky = true;
                    }
                    catch (Exception ignore) { }
                }
                try {
                    // The constructor is made accessible so copyNow can call private no-arg
                    // constructors.
                    if (!info.constructor.isAccessible()) {
                        info.constructor.setAccessible(true);
                    }
                    List fieldList = getSerializableFields(info.type);
                    if (hasAnyFinalFields(fieldList)) {
                        info.tricky = true;
                        return;
                    }
                    int n = fieldList.size();
                    info.fields = (Field[]) fieldList.toArray(new Field[n]);
                    info.fieldInfo = new TypeInfo[n];
                    // Each field's declared type is resolved now, recursively, e.g. an int field
                    // maps to the seeded Integer.TYPE record, which carries TYPE_INT.
                    for (int i = 0; i < n; i++) {
                        Field field = info.fields[i];
                        Class fieldType = field.getType();
                        TypeInfo fieldInfo = getTypeInfo(fieldType);
                        info.fieldInfo[i] = fieldInfo;
                    }
                }
                catch (Exception ex) {
                    throw new SystemException(ex);
                }
            }
        }
    }

    /**
     * Seeds a primitive class as no-copy, with the TYPE_ code that lets the field loops pick typed
     * accessors.
     */
    private static void addNoCopyPrimitiveTypeInfo(ConcurrentHashMap map, Class type, int primitive) {
        TypeInfo info = new TypeInfo();
        info.type = type;
        info.noCopyRequired = true;
        info.primitiveType = primitive;
        map.put(type, info);
    }

    private static void addNoCopyReferenceTypeInfo(ConcurrentHashMap map, Class type) {
        TypeInfo info = new TypeInfo();
        info.type = type;
        info.noCopyRequired = true;
        map.put(type, info);
    }

    /**
     * Called once for each static map, so each gets its own seeded records; wrappers, String,
     * BigInteger and BigDecimal are shared rather than copied and are compared with equals.
     */
    private static ConcurrentHashMap getInitialTypeMap() {
        ConcurrentHashMap map = new ConcurrentHashMap();
        addNoCopyPrimitiveTypeInfo(map, Boolean.TYPE,   TYPE_BOOLEAN);
        addNoCopyPrimitiveTypeInfo(map, Character.TYPE, TYPE_CHAR);
        addNoCopyPrimitiveTypeInfo(map, Byte.TYPE,      TYPE_BYTE);
        addNoCopyPrimitiveTypeInfo(map, Short.TYPE,     TYPE_SHORT);
        addNoCopyPrimitiveTypeInfo(map, Integer.TYPE,   TYPE_INT);
        addNoCopyPrimitiveTypeInfo(map, Long.TYPE,      TYPE_LONG);
        addNoCopyPrimitiveTypeInfo(map, Float.TYPE,     TYPE_FLOAT);
        addNoCopyPrimitiveTypeInfo(map, Double.TYPE,    TYPE_DOUBLE);
        addNoCopyReferenceTypeInfo(map, Boolean.class);
        addNoCopyReferenceTypeInfo(map, Character.class);
        addNoCopyReferenceTypeInfo(map, Byte.class);
        addNoCopyReferenceTypeInfo(map, Short.class);
        addNoCopyReferenceTypeInfo(map, Integer.class);
        addNoCopyReferenceTypeInfo(map, Long.class);
        addNoCopyReferenceTypeInfo(map, Float.class);
        addNoCopyReferenceTypeInfo(map, Double.class);
        addNoCopyReferenceTypeInfo(map, String.class);
        addNoCopyReferenceTypeInfo(map, BigInteger.class);
        addNoCopyReferenceTypeInfo(map, BigDecimal.class);
        return map;
    }
}
