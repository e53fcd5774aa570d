/*
 * Wraps each overridden method of SimpleObjectOutputStream in entry and exit tracing, while the
 * superclass does all the actual writing and state keeping. Every override reads its own static
 * trace switch into a local and, when it is on, logs entry with the arguments and calls
 * setIndent(2). It then calls the same method on super, calls setIndent(-2) in a finally block,
 * and logs a normal exit, an exit with result, or the throwable that escaped. The class has no
 * instance fields, so offsets, style and buffered data live only in the superclass, and any
 * required call order is the superclass's. Trace names use the superclass's name, not this
 * class's.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.io.IOException;

/**
 * Declared final, so no further subclass can replace these traced overrides. An instance can stand
 * wherever the superclass is expected and, apart from trace output, gives the same results and
 * throws the same kinds of failure.
 */
final public class SimpleObjectOutputStream_DJC extends SimpleObjectOutputStream {

    // Trace switches are looked up once, when the class is loaded.
    private static final boolean TRACE_CLOSE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.close");
    /**
     * One switch per traced method, each read from TraceLog.trace for the dotted name shown. The
     * owning method copies it into a local as its first step and consults nothing else to decide
     * whether to log.
     */
    private static final boolean TRACE_DEFAULT_WRITE_OBJECT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.defaultWriteObject");
    private static final boolean TRACE_END_BLOCK = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.endBlock");
    private static final boolean TRACE_FLUSH = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.flush");
    private static final boolean TRACE_GET_IIOP_STYLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.getIiopStyle");
    private static final boolean TRACE_GET_OFFSET = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.getOffset");
    private static final boolean TRACE_HAS_EXCEPTION = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.hasException");
    private static final boolean TRACE_PUT_FIELDS = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.putFields");
    private static final boolean TRACE_RECYCLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.recycle");
    private static final boolean TRACE_RESET = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.reset");
    private static final boolean TRACE_SET_IIOP_STYLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.setIiopStyle");
    private static final boolean TRACE_SIMPLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.simple");
    private static final boolean TRACE_START_BLOCK = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.startBlock");
    private static final boolean TRACE_USE_PROTOCOL_VERSION = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.useProtocolVersion");
    /**
     * The two array write overloads and the single-value write below all pass the same name to
     * TraceLog.trace. They are therefore switched on and off together and log under one name; only
     * the logged arguments tell them apart.
     */
    private static final boolean TRACE_WRITE_BUFFER = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write");
    private static final boolean TRACE_WRITE_BUFFER_RANGE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write");
    private static final boolean TRACE_WRITE_SINGLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write");
    private static final boolean TRACE_WRITE_BOOLEAN = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeBoolean");
    private static final boolean TRACE_WRITE_BYTE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeByte");
    private static final boolean TRACE_WRITE_BYTES = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeBytes");
    private static final boolean TRACE_WRITE_CHAR = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeChar");
    private static final boolean TRACE_WRITE_CHARS = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeChars");
    private static final boolean TRACE_WRITE_DOUBLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeDouble");
    private static final boolean TRACE_WRITE_ENTITY_LIST = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeEntityList");
    private static final boolean TRACE_WRITE_EXCEPTION = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeException");
    private static final boolean TRACE_WRITE_FIELDS = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeFields");
    private static final boolean TRACE_WRITE_FLOAT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeFloat");
    private static final boolean TRACE_WRITE_INT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeInt");
    private static final boolean TRACE_WRITE_LONG = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeLong");
    private static final boolean TRACE_WRITE_OBJECT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObject");
    /**
     * The three-argument writeObject overload uses the same writeObject name as the two-argument
     * one, so both share one setting. writeObjectOverride and writeUnshared have names of their
     * own.
     */
    private static final boolean TRACE_WRITE_OBJECT_UNSHARED = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObject");
    private static final boolean TRACE_WRITE_OBJECT_OVERRIDE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObjectOverride");
    private static final boolean TRACE_WRITE_SHORT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeShort");
    private static final boolean TRACE_WRITE_UTF = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeUTF");
    private static final boolean TRACE_WRITE_UNSHARED = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeUnshared");

    /**
     * The body is empty, so a new instance is set up entirely by the superclass's no-argument
     * constructor. The throws clause lets an IOException from that constructor reach whoever
     * creates the stream.
     */
    public SimpleObjectOutputStream_DJC() throws IOException {
    }

    /**
     * Closes through the superclass and traces the call. Every override below follows the same
     * steps: copy the switch, log entry, set the indent, call super in an inner try, undo the
     * indent in finally, then log exit or failure.
     */
    @Override
    public void close() throws IOException {
        // The switch is read once into a local, so the entry, indent and exit steps within this
        // call all test the same value.
        final boolean trace = TRACE_CLOSE;
        // The outer try also covers TraceLog.enter and setIndent. A throwable raised while logging
        // entry is therefore itself logged by exitWithException and passed on, the same way as one
        // from super.close.
        try {
            if (trace) {
                // No arguments are logged, so the shared empty array is passed instead of
                // allocating a new one on every call.
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            // The inner try is entered only after setIndent(2) has returned, so its finally issues
            // the matching setIndent(-2) once, whether super.close returns or throws. If enter
            // itself throws, neither indent call runs.
            try {
                super.close();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.close", $ex_1);
            }
            // An IOException leaves with its own type, matching the throws clause. Any other
            // throwable is handed to ExceptionUtil.rethrow, and whatever that call returns is
            // thrown.
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        // Reached only after a normal return. A traced call therefore logs exit or
        // exitWithException, never both.
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.close");
        }
    }

    /**
     * Traces defaultWriteObject. Like close, it declares IOException, so an IOException from the
     * superclass keeps its type, while other throwables go through ExceptionUtil.rethrow.
     */
    @Override
    public void defaultWriteObject() throws IOException {
        final boolean trace = TRACE_DEFAULT_WRITE_OBJECT;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.defaultWriteObject",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.defaultWriteObject();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.defaultWriteObject",
                        $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.defaultWriteObject");
        }
    }

    /**
     * Traces endBlock, which declares no checked exception, so there is no IOException branch in
     * its catch.
     */
    @Override
    public void endBlock() {
        final boolean trace = TRACE_END_BLOCK;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.endBlock",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.endBlock();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.endBlock", $ex_1);
            }
            // Every throwable caught here, checked or not, is passed to ExceptionUtil.rethrow.
            // What reaches the caller is whatever that call throws or returns.
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.endBlock");
        }
    }

    /**
     * Traces flush and passes an IOException from the superclass through unchanged. The wrapper
     * holds no buffer of its own, so what gets flushed is whatever the superclass holds.
     */
    @Override
    public void flush() throws IOException {
        final boolean trace = TRACE_FLUSH;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.flush", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.flush();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.flush", $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.flush");
        }
    }

    /**
     * Returns the superclass's style value unchanged and, when tracing is on, records that value
     * with exitWithResult.
     */
    @Override
    public int getIiopStyle() {
        final boolean trace = TRACE_GET_IIOP_STYLE;
        // Declared without a value and assigned only inside the try. Because the catch always
        // throws, the compiler knows it is set by the time it is logged and returned.
        int $djc_result;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.getIiopStyle",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                // The result is kept in a local rather than returned at once, so that
                // setIndent(-2) runs and the exit record is written before the method returns.
                $djc_result = super.getIiopStyle();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.getIiopStyle", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            // The int is boxed into an Integer only when tracing is on, so an untraced call
            // allocates nothing.
            TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.getIiopStyle",
                    new Integer($djc_result));
        }
        // Returned after the exit record, so a caller gets exactly the number the trace shows.
        return $djc_result;
    }

    /**
     * Returns the superclass's offset unchanged. With tracing on, the offset appears as the logged
     * result, after any traced write calls made before it.
     */
    @Override
    public int getOffset() {
        final boolean trace = TRACE_GET_OFFSET;
        int $djc_result;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.getOffset",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $djc_result = super.getOffset();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.getOffset", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        // Logged only after a normal return. If super.getOffset throws, exitWithException records
        // that instead and no result is logged.
        if (trace) {
            TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.getOffset", new Integer(
                    $djc_result));
        }
        return $djc_result;
    }

    /**
     * Passes the superclass's hasException answer straight through. It is boxed as a Boolean only
     * for the exit record.
     */
    @Override
    public boolean hasException() {
        final boolean trace = TRACE_HAS_EXCEPTION;
        boolean $djc_result;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.hasException",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $djc_result = super.hasException();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.hasException", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.hasException",
                    new Boolean($djc_result));
        }
        return $djc_result;
    }

    /**
     * Hands back the exact PutField object the superclass returned, not a copy. It is logged
     * directly with exitWithResult because it is already an object and needs no boxing.
     */
    @Override
    public java.io.ObjectOutputStream.PutField putFields() throws IOException {
        final boolean trace = TRACE_PUT_FIELDS;
        java.io.ObjectOutputStream.PutField $djc_result;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.putFields",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $djc_result = super.putFields();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.putFields", $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.putFields",
                    $djc_result);
        }
        return $djc_result;
    }

    /**
     * Traces recycle, which declares no checked exception, so every failure leaves through
     * ExceptionUtil.rethrow. The wrapper has no fields, so there is nothing here to reset besides
     * what the superclass recycles.
     */
    @Override
    public void recycle() {
        final boolean trace = TRACE_RECYCLE;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.recycle", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.recycle();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.recycle", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.recycle");
        }
    }

    /**
     * Traces reset and keeps an IOException's type. As in close, setIndent(-2) is issued in the
     * finally block before the failure is recorded.
     */
    @Override
    public void reset() throws IOException {
        final boolean trace = TRACE_RESET;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.reset", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.reset();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.reset", $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.reset");
        }
    }

    /**
     * Forwards the new style to the superclass unchanged. A later getIiopStyle also goes to the
     * superclass, so whatever it returns is decided there.
     */
    @Override
    public void setIiopStyle(final int iiopStyle) {
        final boolean trace = TRACE_SET_IIOP_STYLE;
        try {
            if (trace) {
                // The int argument is boxed into a one-element array for the entry record. No
                // value checking is done here, so any range rule belongs to the superclass.
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.setIiopStyle", new Object[] { new Integer(iiopStyle)});
                TraceLog.setIndent(2);
            }
            try {
                super.setIiopStyle(iiopStyle);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.setIiopStyle", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.setIiopStyle");
        }
    }

    /**
     * Returns the superclass's simple() answer unchanged; the trace only observes it.
     */
    @Override
    public boolean simple() {
        final boolean trace = TRACE_SIMPLE;
        boolean $djc_result;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.simple", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $djc_result = super.simple();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.simple", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.simple",
                    new Boolean($djc_result));
        }
        return $djc_result;
    }

    /**
     * Traces startBlock as a call of its own. Its setIndent(-2) runs before it returns, so traced
     * calls made between startBlock and endBlock are not indented under it.
     */
    @Override
    public void startBlock() {
        final boolean trace = TRACE_START_BLOCK;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.startBlock",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.startBlock();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.startBlock", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.startBlock");
        }
    }

    /**
     * Logs the requested version and forwards it as given. An IOException the superclass raises
     * for it keeps its type.
     */
    @Override
    public void useProtocolVersion(final int version) throws IOException {
        final boolean trace = TRACE_USE_PROTOCOL_VERSION;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.useProtocolVersion",
                        new Object[] { new Integer(version)});
                TraceLog.setIndent(2);
            }
            try {
                super.useProtocolVersion(version);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.useProtocolVersion",
                        $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.useProtocolVersion");
        }
    }

    /**
     * Forwards the whole array to the superclass. The entry record receives the array reference
     * itself, inside a one-element Object array.
     */
    @Override
    public void write(final byte[] buf) {
        final boolean trace = TRACE_WRITE_BUFFER;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write", new Object[] { buf});
                TraceLog.setIndent(2);
            }
            try {
                super.write(buf);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write");
        }
    }

    /**
     * Forwards the array, offset and length unchanged. Any bounds check belongs to the superclass,
     * and whatever it throws is recorded by exitWithException before being passed on.
     */
    @Override
    public void write(final byte[] buf, final int off, final int len) {
        final boolean trace = TRACE_WRITE_BUFFER_RANGE;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write", new Object[] { buf, new Integer(off), new Integer(len)});
                TraceLog.setIndent(2);
            }
            try {
                super.write(buf, off, len);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write");
        }
    }

    /**
     * Single-value write. The int is boxed for the entry record exactly as passed in, and the
     * superclass alone decides how it is written.
     */
    @Override
    public void write(final int value) {
        final boolean trace = TRACE_WRITE_SINGLE;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write", new Object[] { new Integer(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.write(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.write");
        }
    }

    /**
     * Boxes the flag as a Boolean for the entry record and forwards it. No checked exception is
     * declared, so failures leave only through ExceptionUtil.rethrow.
     */
    @Override
    public void writeBoolean(final boolean value) {
        final boolean trace = TRACE_WRITE_BOOLEAN;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeBoolean",
                        new Object[] { new Boolean(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeBoolean(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeBoolean", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeBoolean");
        }
    }

    /**
     * The byte arrives as an int and is logged as that full int before the superclass writes it.
     */
    @Override
    public void writeByte(final int value) {
        final boolean trace = TRACE_WRITE_BYTE;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeByte", new Object[] { new Integer(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeByte(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeByte", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeByte");
        }
    }

    /**
     * Forwards the string as passed, and an IOException from the superclass keeps its type.
     */
    @Override
    public void writeBytes(final String str) throws IOException {
        final boolean trace = TRACE_WRITE_BYTES;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeBytes", new Object[] { str});
                TraceLog.setIndent(2);
            }
            try {
                super.writeBytes(str);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeBytes", $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeBytes");
        }
    }

    /**
     * The char arrives as an int and is logged as an Integer, not a Character.
     */
    @Override
    public void writeChar(final int value) {
        final boolean trace = TRACE_WRITE_CHAR;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeChar", new Object[] { new Integer(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeChar(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeChar", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeChar");
        }
    }

    /**
     * Forwards the string as passed, and an IOException from the superclass keeps its type.
     */
    @Override
    public void writeChars(final String str) throws IOException {
        final boolean trace = TRACE_WRITE_CHARS;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeChars", new Object[] { str});
                TraceLog.setIndent(2);
            }
            try {
                super.writeChars(str);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeChars", $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeChars");
        }
    }

    /**
     * The double is boxed as a Double for the entry record, and the value reaches the superclass
     * unchanged.
     */
    @Override
    public void writeDouble(final double value) {
        final boolean trace = TRACE_WRITE_DOUBLE;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeDouble",
                        new Object[] { new Double(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeDouble(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeDouble", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeDouble");
        }
    }

    /**
     * Both the ValueType and the object go into the entry record as given, and the pair is
     * forwarded to the superclass unchanged.
     */
    @Override
    public void writeEntityList(final ValueType vt, final Object obj) {
        final boolean trace = TRACE_WRITE_ENTITY_LIST;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeEntityList", new Object[] { vt, obj});
                TraceLog.setIndent(2);
            }
            try {
                super.writeEntityList(vt, obj);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeEntityList", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeEntityList");
        }
    }

    /**
     * The throwable being written is an argument, not a failure of this call, so it appears in the
     * entry record. exitWithException is used only if the write itself throws.
     */
    @Override
    public void writeException(final ValueType vt, final Throwable exc) {
        final boolean trace = TRACE_WRITE_EXCEPTION;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeException", new Object[] { vt, exc});
                TraceLog.setIndent(2);
            }
            try {
                super.writeException(vt, exc);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeException", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeException");
        }
    }

    /**
     * Traces writeFields and lets an IOException from it keep its type. Whatever was gathered
     * through putFields is handled by the superclass, not here.
     */
    @Override
    public void writeFields() throws IOException {
        final boolean trace = TRACE_WRITE_FIELDS;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeFields",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                super.writeFields();
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeFields", $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeFields");
        }
    }

    /**
     * The float is boxed as a Float for the entry record and is otherwise passed through
     * untouched.
     */
    @Override
    public void writeFloat(final float value) {
        final boolean trace = TRACE_WRITE_FLOAT;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeFloat",
                        new Object[] { new Float(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeFloat(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeFloat", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeFloat");
        }
    }

    /**
     * The int is boxed as an Integer only when tracing is on; the superclass receives the
     * primitive.
     */
    @Override
    public void writeInt(final int value) {
        final boolean trace = TRACE_WRITE_INT;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeInt", new Object[] { new Integer(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeInt(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeInt", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeInt");
        }
    }

    /**
     * The long is boxed as a Long for the entry record, so the full 64-bit value is what gets
     * logged.
     */
    @Override
    public void writeLong(final long value) {
        final boolean trace = TRACE_WRITE_LONG;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeLong", new Object[] { new Long(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeLong(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeLong", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeLong");
        }
    }

    /**
     * Shares the writeObject name and switch with the three-argument overload. This two-argument
     * form forwards the ValueType and object unchanged.
     */
    @Override
    public void writeObject(final ValueType vt, final Object obj) {
        final boolean trace = TRACE_WRITE_OBJECT;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObject", new Object[] { vt, obj});
                TraceLog.setIndent(2);
            }
            try {
                super.writeObject(vt, obj);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObject", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObject");
        }
    }

    /**
     * Adds the unshared flag, boxed as a Boolean, to the logged arguments and forwards all three
     * values unchanged.
     */
    @Override
    public void writeObject(final ValueType vt, final Object value, final boolean unshared) {
        final boolean trace = TRACE_WRITE_OBJECT_UNSHARED;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObject", new Object[] { vt, value, new Boolean(unshared)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeObject(vt, value, unshared);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObject", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObject");
        }
    }

    /**
     * Declares no checked exception, unlike writeUnshared, so every throwable from the
     * superclass's override goes through ExceptionUtil.rethrow.
     */
    @Override
    public void writeObjectOverride(final Object value) {
        final boolean trace = TRACE_WRITE_OBJECT_OVERRIDE;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObjectOverride",
                        new Object[] { value});
                TraceLog.setIndent(2);
            }
            try {
                super.writeObjectOverride(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObjectOverride",
                        $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeObjectOverride");
        }
    }

    /**
     * Logged as the full int passed in. Any narrowing to a short happens in the superclass.
     */
    @Override
    public void writeShort(final int value) {
        final boolean trace = TRACE_WRITE_SHORT;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeShort", new Object[] { new Integer(value)});
                TraceLog.setIndent(2);
            }
            try {
                super.writeShort(value);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeShort", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeShort");
        }
    }

    /**
     * Forwards the string as passed, null included. The wrapper does no length or null check and
     * leaves both to the superclass.
     */
    @Override
    public void writeUTF(final String str) {
        final boolean trace = TRACE_WRITE_UTF;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeUTF", new Object[] { str});
                TraceLog.setIndent(2);
            }
            try {
                super.writeUTF(str);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeUTF", $ex_1);
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeUTF");
        }
    }

    /**
     * Declares IOException, so an IOException from the superclass keeps its type. It follows the
     * same steps as close: copy the switch, log entry, set the indent, call super, undo the
     * indent, then log the outcome.
     */
    @Override
    public void writeUnshared(final Object obj) throws IOException {
        final boolean trace = TRACE_WRITE_UNSHARED;
        try {
            if (trace) {
                TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeUnshared", new Object[] { obj});
                TraceLog.setIndent(2);
            }
            try {
                super.writeUnshared(obj);
            } finally {
                if (trace) {
                    TraceLog.setIndent(-2);
                }
            }
        } catch (final Throwable $ex_1) {
            if (trace) {
                TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeUnshared", $ex_1);
            }
            if ($ex_1 instanceof IOException) {
                throw (IOException) $ex_1;
            }
            throw ExceptionUtil.rethrow($ex_1);
        }
        if (trace) {
            TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectOutputStream.writeUnshared");
        }
    }
}
