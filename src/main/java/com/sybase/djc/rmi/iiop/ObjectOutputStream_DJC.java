/*
 * Wraps the same-package ObjectOutputStream (not java.io's, which is why PutField below needs its
 * full name) so that calls to its public stream methods can be traced. Every override follows the
 * same sequence: if its flag is on, log entry with the boxed arguments and indent, call the
 * superclass, restore the indent in a finally block, then log exit or result. If the call throws,
 * it logs the throwable and rethrows it. Each flag is a static final, read once when the class is
 * initialized, so later trace configuration changes do not reach this class.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.io.IOException;

// Tracing wrapper: each method logs entry and exit, then delegates to ObjectOutputStream.
@SuppressWarnings( {"deprecation", "unchecked"} )
public final class ObjectOutputStream_DJC extends ObjectOutputStream 
{

// One flag per method, each set from TraceLog.trace with the superclass's qualified method name
// rather than this class's name, so log lines read as coming from ObjectOutputStream; a false flag
// skips every TraceLog call in that method.
private static final boolean $djc_trace_1 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.close");
private static final boolean $djc_trace_2 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.defaultWriteObject");
private static final boolean $djc_trace_3 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.endBlock");
private static final boolean $djc_trace_4 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.flush");
private static final boolean $djc_trace_5 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.getIiopStyle");
private static final boolean $djc_trace_6 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.getOffset");
private static final boolean $djc_trace_7 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.hasException");
private static final boolean $djc_trace_8 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.putFields");
private static final boolean $djc_trace_9 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.recycle");
private static final boolean $djc_trace_10 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.reset");
private static final boolean $djc_trace_11 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.setIiopStyle");
private static final boolean $djc_trace_12 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.simple");
private static final boolean $djc_trace_13 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.startBlock");
private static final boolean $djc_trace_14 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.useProtocolVersion");
// This flag and the two after it are looked up under the same "write" name for the three write
// overloads, so trace output for those overloads can only be told apart by the argument arrays
// they log.
private static final boolean $djc_trace_15 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.write");
private static final boolean $djc_trace_16 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.write");
private static final boolean $djc_trace_17 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.write");
private static final boolean $djc_trace_18 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeBoolean");
private static final boolean $djc_trace_19 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeByte");
private static final boolean $djc_trace_20 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeBytes");
private static final boolean $djc_trace_21 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeChar");
private static final boolean $djc_trace_22 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeChars");
private static final boolean $djc_trace_23 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeDouble");
private static final boolean $djc_trace_24 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeEntityList");
private static final boolean $djc_trace_25 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeException");
private static final boolean $djc_trace_26 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeFields");
private static final boolean $djc_trace_27 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeFloat");
private static final boolean $djc_trace_28 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeInt");
private static final boolean $djc_trace_29 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeLong");
private static final boolean $djc_trace_30 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeObject");
private static final boolean $djc_trace_31 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeObjectOverride");
private static final boolean $djc_trace_32 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeShort");
private static final boolean $djc_trace_33 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeUTF");
private static final boolean $djc_trace_34 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeUnshared");

// Only calls the superclass no-argument constructor; no tracing happens here, and the class adds
// no state of its own beyond the static flags.
public ObjectOutputStream_DJC() throws IOException
{
    super();
    return;

}


// Declares IOException, so the catch block rethrows an IOException as that exact type and passes
// any other throwable to ExceptionUtil.rethrow.
public void close() throws IOException
{
    try
    {
        // Entry is logged with an empty argument array for no-argument methods; setIndent(2) is
        // paired with the setIndent(-2) in the finally block below.
        if ($djc_trace_1) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        // The inner try/finally undoes the indent whether super.close() returns or throws, so the
        // indent is restored before the outer catch logs the exception.
        try
        {

            super.close();

        }
        finally
        {
            if ($djc_trace_1) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        // Reached only when something inside the outer try threw; the indent has already been
        // undone by the finally block, and the throwable is logged before it is rethrown.
        if ($djc_trace_1) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.close", t);
        }
        // Rethrowing an IOException directly keeps its static type, so callers catching
        // IOException see the same object without relying on ExceptionUtil.
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        // The throw keyword in front of ExceptionUtil.rethrow tells the compiler this path ends
        // here, so the normal exit logging below runs only after the superclass call returned.
        throw ExceptionUtil.rethrow(t);

    }
    // Because the catch block cannot fall through, a traced call logs exactly one of exit or
    // exitWithException.
    if ($djc_trace_1) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.close");
    }

}

// Same wrapper shape as close: the entry has no arguments and IOException is rethrown with its own
// type.
public void defaultWriteObject() throws IOException
{
    try
    {
        if ($djc_trace_2) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.defaultWriteObject", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            super.defaultWriteObject();

        }
        finally
        {
            if ($djc_trace_2) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_2) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.defaultWriteObject", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_2) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.defaultWriteObject");
    }

}

// Declares no checked exceptions, so there is no IOException branch; every throwable caught here
// goes through ExceptionUtil.rethrow.
public void endBlock()
{
    try
    {
        if ($djc_trace_3) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.endBlock", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            super.endBlock();

        }
        finally
        {
            if ($djc_trace_3) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_3) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.endBlock", t);
        }
        // Any throwable, checked or not, leaves through ExceptionUtil.rethrow, because this
        // method's signature cannot rethrow a checked type directly.
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_3) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.endBlock");
    }

}

// Traced like close, with IOException rethrown as is and every other throwable passed to
// ExceptionUtil.rethrow.
public void flush() throws IOException
{
    try
    {
        if ($djc_trace_4) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.flush", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            super.flush();

        }
        finally
        {
            if ($djc_trace_4) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_4) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.flush", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_4) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.flush");
    }

}

// Methods that return a value hold the superclass result in a local variable so it can be logged
// with exitWithResult before being returned.
public int getIiopStyle()
{
    // Left unassigned at declaration; it is definitely assigned after the try because the only
    // path out of the catch is a throw.
    int $djc_result;
    try
    {
        if ($djc_trace_5) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.getIiopStyle", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            $djc_result = super.getIiopStyle();

        }
        finally
        {
            if ($djc_trace_5) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_5) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.getIiopStyle", t);
        }
        // Ends in throw, which is what lets the compiler accept the later read of $djc_result
        // without an initial value.
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_5) {
        // The int result is boxed with the Integer constructor to pass it as an Object; these
        // boxing constructors are deprecated, which the class-level deprecation suppression
        // covers.
        TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectOutputStream.getIiopStyle", new Integer($djc_result));
    }
    return $djc_result;

}

// Traced like getIiopStyle: the int from the superclass is kept, boxed for exitWithResult only
// when tracing is on, and returned unchanged.
public int getOffset()
{
    int $djc_result;
    try
    {
        if ($djc_trace_6) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.getOffset", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            $djc_result = super.getOffset();

        }
        finally
        {
            if ($djc_trace_6) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_6) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.getOffset", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_6) {
        TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectOutputStream.getOffset", new Integer($djc_result));
    }
    return $djc_result;

}

// Returns the superclass boolean unchanged; tracing only adds logging around the call.
public boolean hasException()
{
    boolean $djc_result;
    try
    {
        if ($djc_trace_7) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.hasException", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            $djc_result = super.hasException();

        }
        finally
        {
            if ($djc_trace_7) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_7) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.hasException", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_7) {
        // The boolean result is boxed with the deprecated Boolean constructor, and only when this
        // method's flag is on.
        TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectOutputStream.hasException", new Boolean($djc_result));
    }
    return $djc_result;

}

// The return type is written as java.io.ObjectOutputStream.PutField because the simple name
// ObjectOutputStream in this package refers to the superclass, not the java.io class.
public java.io.ObjectOutputStream.PutField putFields() throws IOException
{
    java.io.ObjectOutputStream.PutField $djc_result;
    try
    {
        if ($djc_trace_8) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.putFields", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            $djc_result = super.putFields();

        }
        finally
        {
            if ($djc_trace_8) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_8) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.putFields", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_8) {
        // The PutField result is already an object, so it is logged as is without boxing.
        TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectOutputStream.putFields", $djc_result);
    }
    return $djc_result;

}

// Takes no arguments and declares no checked exceptions, so failures leave through
// ExceptionUtil.rethrow.
public void recycle()
{
    try
    {
        if ($djc_trace_9) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.recycle", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            super.recycle();

        }
        finally
        {
            if ($djc_trace_9) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_9) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.recycle", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_9) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.recycle");
    }

}

// Declares IOException, so an IOException from the superclass reset is rethrown with that type and
// anything else through ExceptionUtil.rethrow.
public void reset() throws IOException
{
    try
    {
        if ($djc_trace_10) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.reset", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            super.reset();

        }
        finally
        {
            if ($djc_trace_10) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_10) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.reset", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_10) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.reset");
    }

}

// The argument is logged on entry, before the superclass call, so the trace shows the value
// requested even if the call then throws.
public void setIiopStyle(int value)
{
    try
    {
        if ($djc_trace_11) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.setIiopStyle", new Object[]{new Integer(value)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.setIiopStyle(value);

        }
        finally
        {
            if ($djc_trace_11) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_11) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.setIiopStyle", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_11) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.setIiopStyle");
    }

}

// Returns the superclass boolean unchanged, boxing it only for exitWithResult when tracing is
// enabled.
public boolean simple()
{
    boolean $djc_result;
    try
    {
        if ($djc_trace_12) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.simple", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            $djc_result = super.simple();

        }
        finally
        {
            if ($djc_trace_12) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_12) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.simple", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_12) {
        TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectOutputStream.simple", new Boolean($djc_result));
    }
    return $djc_result;

}

// Traced with an empty argument list; any throwable leaves through ExceptionUtil.rethrow because
// the method declares no checked exceptions.
public void startBlock()
{
    try
    {
        if ($djc_trace_13) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.startBlock", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            super.startBlock();

        }
        finally
        {
            if ($djc_trace_13) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_13) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.startBlock", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_13) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.startBlock");
    }

}

// The version number is boxed into the entry log; an IOException from the superclass is rethrown
// as is.
public void useProtocolVersion(int version) throws IOException
{
    try
    {
        if ($djc_trace_14) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.useProtocolVersion", new Object[]{new Integer(version)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.useProtocolVersion(version);

        }
        finally
        {
            if ($djc_trace_14) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_14) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.useProtocolVersion", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_14) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.useProtocolVersion");
    }

}

// The byte array itself, not a copy made here, is the single element of the entry argument array,
// so logging happens before the superclass consumes it.
public void write(byte[] buf)
{
    try
    {
        if ($djc_trace_15) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.write", new Object[]{buf});
            TraceLog.setIndent(2);
        }
        try
        {

            super.write(buf);

        }
        finally
        {
            if ($djc_trace_15) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_15) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.write", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_15) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.write");
    }

}

// Buffer, offset and length are logged together on entry, with the two ints boxed, so a failing
// range shows its values in the trace before the exception line.
public void write(byte[] buf, int off, int len)
{
    try
    {
        if ($djc_trace_16) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.write", new Object[]{buf, new Integer(off), new Integer(len)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.write(buf,off,len);

        }
        finally
        {
            if ($djc_trace_16) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_16) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.write", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_16) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.write");
    }

}

// Shares its trace name with the two array overloads above; this overload logs a single boxed int.
public void write(int val)
{
    try
    {
        if ($djc_trace_17) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.write", new Object[]{new Integer(val)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.write(val);

        }
        finally
        {
            if ($djc_trace_17) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_17) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.write", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_17) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.write");
    }

}

// The boolean argument is boxed with the deprecated Boolean constructor for the entry log only;
// the superclass receives the primitive.
public void writeBoolean(boolean v)
{
    try
    {
        if ($djc_trace_18) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeBoolean", new Object[]{new Boolean(v)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeBoolean(v);

        }
        finally
        {
            if ($djc_trace_18) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_18) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeBoolean", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_18) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeBoolean");
    }

}

// Takes an int rather than a byte and passes it to the superclass unchanged; the entry log shows
// the full int as given.
public void writeByte(int val)
{
    try
    {
        if ($djc_trace_19) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeByte", new Object[]{new Integer(val)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeByte(val);

        }
        finally
        {
            if ($djc_trace_19) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_19) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeByte", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_19) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeByte");
    }

}

// Declares IOException, so this wrapper keeps the IOException branch; the string is logged as
// given on entry, even if null.
public void writeBytes(String str) throws IOException
{
    try
    {
        if ($djc_trace_20) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeBytes", new Object[]{str});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeBytes(str);

        }
        finally
        {
            if ($djc_trace_20) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_20) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeBytes", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_20) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeBytes");
    }

}

// The character is logged as a boxed int, matching the parameter type, not as a Character.
public void writeChar(int val)
{
    try
    {
        if ($djc_trace_21) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeChar", new Object[]{new Integer(val)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeChar(val);

        }
        finally
        {
            if ($djc_trace_21) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_21) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeChar", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_21) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeChar");
    }

}

// Same pattern as writeBytes, including the direct rethrow of IOException.
public void writeChars(String str) throws IOException
{
    try
    {
        if ($djc_trace_22) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeChars", new Object[]{str});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeChars(str);

        }
        finally
        {
            if ($djc_trace_22) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_22) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeChars", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_22) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeChars");
    }

}

// The double is boxed with the Double constructor only when the flag is on, so untraced calls
// allocate nothing here.
public void writeDouble(double val)
{
    try
    {
        if ($djc_trace_23) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeDouble", new Object[]{new Double(val)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeDouble(val);

        }
        finally
        {
            if ($djc_trace_23) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_23) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeDouble", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_23) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeDouble");
    }

}

// Both the ValueType and the entities object are put into the entry argument array as they are;
// neither is inspected here.
public void writeEntityList(ValueType type, Object entities)
{
    try
    {
        if ($djc_trace_24) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeEntityList", new Object[]{type, entities});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeEntityList(type,entities);

        }
        finally
        {
            if ($djc_trace_24) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_24) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeEntityList", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_24) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeEntityList");
    }

}

// The parameter t is the exception being written, not one raised by the call, and both it and the
// type are logged on entry.
public void writeException(ValueType type, Throwable t)
{
    try
    {
        if ($djc_trace_25) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeException", new Object[]{type, t});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeException(type,t);

        }
        finally
        {
            if ($djc_trace_25) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable $djc_ex)
    {
        // The catch variable is named $djc_ex because Java forbids a catch parameter named t while
        // the method parameter t is in scope.
        if ($djc_trace_25) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeException", $djc_ex);
        }
        throw ExceptionUtil.rethrow($djc_ex);

    }
    if ($djc_trace_25) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeException");
    }

}

// Declares IOException, so an IOException from the superclass writeFields is rethrown with its own
// type.
public void writeFields() throws IOException
{
    try
    {
        if ($djc_trace_26) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeFields", ArrayUtil.EMPTY_OBJECT_ARRAY);
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeFields();

        }
        finally
        {
            if ($djc_trace_26) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_26) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeFields", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_26) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeFields");
    }

}

// The float is boxed with the Float constructor for the entry log only.
public void writeFloat(float val)
{
    try
    {
        if ($djc_trace_27) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeFloat", new Object[]{new Float(val)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeFloat(val);

        }
        finally
        {
            if ($djc_trace_27) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_27) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeFloat", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_27) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeFloat");
    }

}

// Logs the int as a boxed Integer and passes the primitive to the superclass.
public void writeInt(int val)
{
    try
    {
        if ($djc_trace_28) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeInt", new Object[]{new Integer(val)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeInt(val);

        }
        finally
        {
            if ($djc_trace_28) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_28) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeInt", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_28) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeInt");
    }

}

// The long is boxed with the Long constructor for tracing; the superclass gets the original
// primitive.
public void writeLong(long v)
{
    try
    {
        if ($djc_trace_29) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeLong", new Object[]{new Long(v)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeLong(v);

        }
        finally
        {
            if ($djc_trace_29) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_29) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeLong", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_29) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeLong");
    }

}

// The two-argument form taking a ValueType; the type and object are logged on entry and any
// failure leaves through ExceptionUtil.rethrow.
public void writeObject(ValueType type, Object obj)
{
    try
    {
        if ($djc_trace_30) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeObject", new Object[]{type, obj});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeObject(type,obj);

        }
        finally
        {
            if ($djc_trace_30) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_30) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeObject", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_30) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeObject");
    }

}

// The single Object argument is logged on entry and passed on unchanged; no checked exception is
// declared, so every failure leaves through ExceptionUtil.rethrow.
public void writeObjectOverride(Object arg0)
{
    try
    {
        if ($djc_trace_31) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeObjectOverride", new Object[]{arg0});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeObjectOverride(arg0);

        }
        finally
        {
            if ($djc_trace_31) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_31) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeObjectOverride", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_31) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeObjectOverride");
    }

}

// Takes an int and passes it to the superclass unchanged; the entry log records the full int.
public void writeShort(int val)
{
    try
    {
        if ($djc_trace_32) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeShort", new Object[]{new Integer(val)});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeShort(val);

        }
        finally
        {
            if ($djc_trace_32) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_32) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeShort", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_32) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeShort");
    }

}

// Declares no IOException, unlike writeBytes and writeChars, so even an IOException from the
// superclass would leave through ExceptionUtil.rethrow.
public void writeUTF(String str)
{
    try
    {
        if ($djc_trace_33) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeUTF", new Object[]{str});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeUTF(str);

        }
        finally
        {
            if ($djc_trace_33) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_33) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeUTF", t);
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_33) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeUTF");
    }

}

// The last traced method; it declares IOException and rethrows one directly, sending any other
// throwable through ExceptionUtil.rethrow.
public void writeUnshared(Object obj) throws IOException
{
    try
    {
        if ($djc_trace_34) {
            TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeUnshared", new Object[]{obj});
            TraceLog.setIndent(2);
        }
        try
        {

            super.writeUnshared(obj);

        }
        finally
        {
            if ($djc_trace_34) {
                TraceLog.setIndent(-2);
            }

        }

    }
    catch (Throwable t)
    {
        if ($djc_trace_34) {
            TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeUnshared", t);
        }
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        throw ExceptionUtil.rethrow(t);

    }
    if ($djc_trace_34) {
        TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectOutputStream.writeUnshared");
    }

}


}
