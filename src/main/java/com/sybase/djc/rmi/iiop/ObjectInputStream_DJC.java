/*
 * Wraps each overridden call of the same-package ObjectInputStream in entry and exit tracing, and
 * leaves all stream behaviour to the superclass. Each override follows one pattern. When its
 * static trace flag is set, it logs entry with boxed arguments and raises the TraceLog indent by
 * 2. It then calls super, lowers the indent by 2 in a finally block, and logs either the result or
 * the exception. Checked exceptions the override declares are rethrown as the same object, and any
 * other Throwable is passed to ExceptionUtil.rethrow. The flags are computed once at class
 * initialization, and the class keeps no other state.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectInputValidation;

//	DJC ObjectInputStream_DJC class
//	Instrumenting ObjectInputStream class

public final class ObjectInputStream_DJC extends ObjectInputStream
{
    /**
     * Each flag is computed once by TraceLog.trace for one overridden method, and the method tests
     * it before every trace call. Because the field is static final, the value stays as first
     * computed for the life of the class, whatever TraceLog.trace would answer later. The trace
     * names use ObjectInputStream rather than this subclass's name, so output is recorded under
     * the superclass's method names.
     */
    private static final boolean $djc_trace_1 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.available");
    private static final boolean $djc_trace_2 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.close");
    private static final boolean $djc_trace_3 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.defaultReadObject");
    private static final boolean $djc_trace_4 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.getIiopStyle");
    private static final boolean $djc_trace_5 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.getOffset");
    private static final boolean $djc_trace_6 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.mark");
    private static final boolean $djc_trace_7 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.markSupported");
    /**
     * Flags 8, 9 and 10 are all queried with the same read name, one for each read overload, so
     * trace lines for the three overloads share a name. They can be told apart only by the
     * arguments logged on entry.
     */
    private static final boolean $djc_trace_8 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.read");
    private static final boolean $djc_trace_9 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.read");
    private static final boolean $djc_trace_10 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.read");
    private static final boolean $djc_trace_11 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readBoolean");
    private static final boolean $djc_trace_12 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readByte");
    private static final boolean $djc_trace_13 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readChar");
    private static final boolean $djc_trace_14 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readDouble");
    private static final boolean $djc_trace_15 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readException");
    private static final boolean $djc_trace_16 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readFields");
    private static final boolean $djc_trace_17 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readFloat");
    /**
     * Flags 18 and 19 share the readFully name in the same way, one for each overload.
     */
    private static final boolean $djc_trace_18 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readFully");
    private static final boolean $djc_trace_19 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readFully");
    private static final boolean $djc_trace_20 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readInt");
    private static final boolean $djc_trace_21 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readLine");
    private static final boolean $djc_trace_22 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readLong");
    private static final boolean $djc_trace_23 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readObject");
    private static final boolean $djc_trace_24 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readObjectOverride");
    private static final boolean $djc_trace_25 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readShort");
    private static final boolean $djc_trace_26 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readUTF");
    private static final boolean $djc_trace_27 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnshared");
    private static final boolean $djc_trace_28 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnsignedByte");
    private static final boolean $djc_trace_29 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnsignedShort");
    private static final boolean $djc_trace_30 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.recycle");
    private static final boolean $djc_trace_31 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.registerValidation");
    private static final boolean $djc_trace_32 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.reset");
    private static final boolean $djc_trace_33 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.setIiopStyle");
    private static final boolean $djc_trace_34 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.simple");
    private static final boolean $djc_trace_35 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.skip");
    private static final boolean $djc_trace_36 = TraceLog.trace("com.sybase.djc.rmi.iiop.ObjectInputStream.skipBytes");


	/**
	 * The empty body means construction relies on the superclass's no-argument constructor, which
	 * is called implicitly. The throws clause lets an IOException from that constructor reach the
	 * caller.
	 */
	public ObjectInputStream_DJC() throws IOException
	{
	}


    /**
     * Delegates to super.available. When tracing is on, it logs entry with no arguments and exit
     * with the boxed count.
     */
    @Override
    public int available() throws IOException
    {
        // Declared outside the try so it can be logged and returned after it. Definite assignment
        // holds because the catch block always ends in a throw.
        int $djc_result;
        // TraceLog.enter and both setIndent calls sit inside this outer try. An exception from one
        // of them is therefore logged through exitWithException and rethrown, just as a failure in
        // super would be.
        try {
            // Entry is logged before the indent is raised, so the entry line appears at the
            // caller's depth. Methods without parameters pass the shared empty array instead of
            // allocating a new one.
            if($djc_trace_1) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.available", ArrayUtil.EMPTY_OBJECT_ARRAY);
            // Raising the indent after entry makes any traced calls made while super runs appear
            // nested one level deeper.
            if($djc_trace_1) TraceLog.setIndent(2);
            // The inner try/finally undoes the +2 even when super throws. Without it, one failure
            // would leave every later trace line shifted by 2.
            try {
                $djc_result = super.available();
            } finally {
                if($djc_trace_1) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            // The exception is logged after the finally has restored the indent, so the exit line
            // lines up with its entry line.
            if($djc_trace_1) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.available", $djc_ex);
            // IOException is declared, so it is rethrown unchanged. Any other Throwable is handed
            // to ExceptionUtil.rethrow, and the throw keyword in front of that call tells the
            // compiler this branch never falls through.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        // The int is boxed because TraceLog takes objects. This call sits after the try, so an
        // exception thrown by the trace call itself escapes without passing through the handler
        // above.
        if($djc_trace_1) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.available", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.close with the same tracing pattern. There is no result, so a normal
     * return is logged with exit instead of exitWithResult.
     */
    @Override
    public void close() throws IOException
    {
        try {
            if($djc_trace_2) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_2) TraceLog.setIndent(2);
            try {
                super.close();
            } finally {
                if($djc_trace_2) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_2) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.close", $djc_ex);
            // Only IOException is declared, so any other failure from close goes through
            // ExceptionUtil.rethrow.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_2) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.close");
    }

    /**
     * Delegates to super.defaultReadObject and passes its three declared exception types through
     * unchanged.
     */
    @Override
    public void defaultReadObject()
        throws NotActiveException, IOException, ClassNotFoundException
    {
        try {
            if($djc_trace_3) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.defaultReadObject", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_3) TraceLog.setIndent(2);
            try {
                super.defaultReadObject();
            } finally {
                if($djc_trace_3) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_3) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.defaultReadObject", $djc_ex);
            // NotActiveException is a subclass of IOException, so the IOException test would also
            // catch it. Both branches throw the same object, and the order only picks the narrower
            // cast. ClassNotFoundException is tested separately because it is not an IOException.
            if($djc_ex instanceof NotActiveException) throw (NotActiveException) $djc_ex; else if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else if($djc_ex instanceof ClassNotFoundException) throw (ClassNotFoundException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        // Reached only when super returns normally. A void result is logged with exit and no
        // value.
        if($djc_trace_3) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.defaultReadObject");
    }

    /**
     * Delegates to super.getIiopStyle and traces the int it returns.
     */
    @Override
    public int getIiopStyle()
    {
        int $djc_result;
        try {
            if($djc_trace_4) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.getIiopStyle", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_4) TraceLog.setIndent(2);
            try {
                $djc_result = super.getIiopStyle();
            } finally {
                if($djc_trace_4) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_4) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.getIiopStyle", $djc_ex);
            // getIiopStyle declares no checked exceptions, so every Throwable leaves through
            // ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow($djc_ex);
        }
        // The style value is boxed as an Integer only when tracing is on. With tracing off, the
        // method allocates nothing.
        if($djc_trace_4) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.getIiopStyle", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.getOffset and traces the int it returns.
     */
    @Override
    public int getOffset()
    {
        int $djc_result;
        try {
            if($djc_trace_5) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.getOffset", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_5) TraceLog.setIndent(2);
            try {
                $djc_result = super.getOffset();
            } finally {
                if($djc_trace_5) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_5) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.getOffset", $djc_ex);
            // No checked exceptions are declared here, so all failures go through
            // ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_5) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.getOffset", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.mark and traces the read limit it is given.
     */
    @Override
    public void mark(int readlimit)
    {
        try {
            // The single int argument is boxed into a one-element array, so the entry line records
            // the limit the caller asked for.
            if($djc_trace_6) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.mark", new Object[] { new Integer(readlimit)});
            if($djc_trace_6) TraceLog.setIndent(2);
            try {
                super.mark(readlimit);
            } finally {
                if($djc_trace_6) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_6) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.mark", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        // mark returns nothing, so a normal return is logged with exit.
        if($djc_trace_6) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.mark");
    }

    /**
     * Delegates to super.markSupported and traces the boolean answer.
     */
    @Override
    public boolean markSupported()
    {
        boolean $djc_result;
        try {
            if($djc_trace_7) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.markSupported", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_7) TraceLog.setIndent(2);
            try {
                $djc_result = super.markSupported();
            } finally {
                if($djc_trace_7) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_7) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.markSupported", $djc_ex);
            // Declares no checked exceptions, so every failure is passed to ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow($djc_ex);
        }
        // The boolean is boxed as a Boolean for the result trace.
        if($djc_trace_7) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.markSupported", new Boolean($djc_result));
        return $djc_result;
    }

    /**
     * The no-argument read overload. It delegates to super.read and traces the int it returns.
     */
    @Override
    public int read() throws IOException
    {
        int $djc_result;
        try {
            if($djc_trace_8) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.read", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_8) TraceLog.setIndent(2);
            try {
                $djc_result = super.read();
            } finally {
                if($djc_trace_8) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_8) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.read", $djc_ex);
            // IOException is declared and rethrown as the same object. Anything else goes through
            // ExceptionUtil.rethrow.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_8) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.read", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * The one-argument read overload. It traces the buffer reference on entry and the returned
     * count on exit.
     */
    @Override
    public int read(byte[] buffer) throws IOException
    {
        int $djc_result;
        try {
            // The buffer is logged before super fills it, so the entry trace receives the array as
            // it was at the call.
            if($djc_trace_9) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.read", new Object[] { buffer});
            if($djc_trace_9) TraceLog.setIndent(2);
            try {
                $djc_result = super.read(buffer);
            } finally {
                if($djc_trace_9) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_9) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.read", $djc_ex);
            // IOException passes through unchanged, as in the no-argument overload.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_9) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.read", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * The three-argument read overload. Unlike the one-argument overload it declares no
     * IOException, so any exception from super, an IOException included, leaves through
     * ExceptionUtil.rethrow.
     */
    @Override
    public int read(byte[] buffer, int offset, int length)
    {
        int $djc_result;
        try {
            // The buffer and both bounds are logged on entry. The offset and length are boxed as
            // Integers.
            if($djc_trace_10) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.read", new Object[] { buffer, new Integer(offset), new Integer(length)});
            if($djc_trace_10) TraceLog.setIndent(2);
            try {
                $djc_result = super.read(buffer, offset, length);
            } finally {
                if($djc_trace_10) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_10) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.read", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        // The count returned by super is boxed and logged only when the call returns normally.
        if($djc_trace_10) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.read", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readBoolean and traces the value read.
     */
    @Override
    public boolean readBoolean()
    {
        boolean $djc_result;
        try {
            if($djc_trace_11) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readBoolean", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_11) TraceLog.setIndent(2);
            try {
                $djc_result = super.readBoolean();
            } finally {
                if($djc_trace_11) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_11) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readBoolean", $djc_ex);
            // Declares no checked exceptions, so every failure goes through ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_11) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readBoolean", new Boolean($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readByte and traces the byte, boxed as a Byte.
     */
    @Override
    public byte readByte()
    {
        byte $djc_result;
        try {
            if($djc_trace_12) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readByte", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_12) TraceLog.setIndent(2);
            try {
                $djc_result = super.readByte();
            } finally {
                if($djc_trace_12) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_12) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readByte", $djc_ex);
            // All failures go through ExceptionUtil.rethrow, because nothing is declared.
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_12) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readByte", new Byte($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readChar and traces the char, boxed as a Character.
     */
    @Override
    public char readChar()
    {
        char $djc_result;
        try {
            if($djc_trace_13) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readChar", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_13) TraceLog.setIndent(2);
            try {
                $djc_result = super.readChar();
            } finally {
                if($djc_trace_13) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_13) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readChar", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_13) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readChar", new Character($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readDouble and traces the double, boxed as a Double.
     */
    @Override
    public double readDouble()
    {
        double $djc_result;
        try {
            if($djc_trace_14) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readDouble", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_14) TraceLog.setIndent(2);
            try {
                $djc_result = super.readDouble();
            } finally {
                if($djc_trace_14) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_14) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readDouble", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_14) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readDouble", new Double($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readException for the given value type and traces the Exception it
     * returns.
     */
    @Override
    public Exception readException(ValueType valueType)
    {
        Exception $djc_result;
        try {
            // The value type is logged on entry as the only argument.
            if($djc_trace_15) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readException", new Object[] { valueType});
            if($djc_trace_15) TraceLog.setIndent(2);
            try {
                $djc_result = super.readException(valueType);
            } finally {
                if($djc_trace_15) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_15) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readException", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        // The Exception is a returned value here, not a thrown one, so it is recorded by
        // exitWithResult. exitWithException is used only when super itself throws.
        if($djc_trace_15) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readException", $djc_result);
        return $djc_result;
    }

    /**
     * Delegates to super.readFields and traces the returned GetField object.
     */
    @Override
    public java.io.ObjectInputStream.GetField readFields()
        throws IOException, ClassNotFoundException
    {
        java.io.ObjectInputStream.GetField $djc_result;
        try {
            if($djc_trace_16) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readFields", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_16) TraceLog.setIndent(2);
            try {
                $djc_result = super.readFields();
            } finally {
                if($djc_trace_16) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_16) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readFields", $djc_ex);
            // IOException and ClassNotFoundException are both declared and rethrown as they are.
            // The two types are unrelated, so at most one test matches.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else if($djc_ex instanceof ClassNotFoundException) throw (ClassNotFoundException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_16) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readFields", $djc_result);
        return $djc_result;
    }

    /**
     * Delegates to super.readFloat and traces the float, boxed as a Float.
     */
    @Override
    public float readFloat()
    {
        float $djc_result;
        try {
            if($djc_trace_17) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readFloat", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_17) TraceLog.setIndent(2);
            try {
                $djc_result = super.readFloat();
            } finally {
                if($djc_trace_17) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_17) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readFloat", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_17) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readFloat", new Float($djc_result));
        return $djc_result;
    }

    /**
     * The one-argument readFully overload. It traces the buffer on entry and logs a plain exit,
     * since there is no result.
     */
    @Override
    public void readFully(byte[] buffer)
    {
        try {
            // The buffer reference is logged before super fills it.
            if($djc_trace_18) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readFully", new Object[] { buffer});
            if($djc_trace_18) TraceLog.setIndent(2);
            try {
                super.readFully(buffer);
            } finally {
                if($djc_trace_18) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_18) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readFully", $djc_ex);
            // No checked exceptions are declared, so any failure, including a short read reported
            // by super, leaves through ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_18) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.readFully");
    }

    /**
     * The three-argument readFully overload. It traces the buffer, offset and length on entry.
     */
    @Override
    public void readFully(byte[] buffer, int offset, int length)
    {
        try {
            // The offset and length are boxed as Integers next to the buffer reference.
            if($djc_trace_19) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readFully", new Object[] { buffer, new Integer(offset), new Integer(length)});
            if($djc_trace_19) TraceLog.setIndent(2);
            try {
                super.readFully(buffer, offset, length);
            } finally {
                if($djc_trace_19) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_19) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readFully", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_19) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.readFully");
    }

    /**
     * Delegates to super.readInt and traces the int read.
     */
    @Override
    public int readInt()
    {
        int $djc_result;
        try {
            if($djc_trace_20) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readInt", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_20) TraceLog.setIndent(2);
            try {
                $djc_result = super.readInt();
            } finally {
                if($djc_trace_20) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_20) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readInt", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_20) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readInt", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readLine and traces the String it returns.
     */
    @Override
    public String readLine() throws IOException
    {
        String $djc_result;
        try {
            if($djc_trace_21) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readLine", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_21) TraceLog.setIndent(2);
            try {
                $djc_result = super.readLine();
            } finally {
                if($djc_trace_21) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_21) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readLine", $djc_ex);
            // IOException is declared and passes through unchanged. Other failures go through
            // ExceptionUtil.rethrow.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_21) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readLine", $djc_result);
        return $djc_result;
    }

    /**
     * Delegates to super.readLong and traces the value, boxed as a Long.
     */
    @Override
    public long readLong()
    {
        long $djc_result;
        try {
            if($djc_trace_22) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readLong", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_22) TraceLog.setIndent(2);
            try {
                $djc_result = super.readLong();
            } finally {
                if($djc_trace_22) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_22) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readLong", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_22) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readLong", new Long($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readObject for the given value type and traces the object it returns.
     */
    @Override
    public Object readObject(ValueType valueType)
    {
        Object $djc_result;
        try {
            // The value type is logged on entry. The object returned by super is logged on exit.
            if($djc_trace_23) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readObject", new Object[] { valueType});
            if($djc_trace_23) TraceLog.setIndent(2);
            try {
                $djc_result = super.readObject(valueType);
            } finally {
                if($djc_trace_23) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_23) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readObject", $djc_ex);
            // No checked exceptions are declared, so class-loading or stream failures from super
            // leave through ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_23) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readObject", $djc_result);
        return $djc_result;
    }

    /**
     * Delegates to super.readObjectOverride and traces its result, following the same pattern as
     * readObject.
     */
    @Override
    public Object readObjectOverride()
    {
        Object $djc_result;
        try {
            if($djc_trace_24) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readObjectOverride", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_24) TraceLog.setIndent(2);
            try {
                $djc_result = super.readObjectOverride();
            } finally {
                if($djc_trace_24) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_24) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readObjectOverride", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_24) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readObjectOverride", $djc_result);
        return $djc_result;
    }

    /**
     * Delegates to super.readShort and traces the value, boxed as a Short.
     */
    @Override
    public short readShort()
    {
        short $djc_result;
        try {
            if($djc_trace_25) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readShort", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_25) TraceLog.setIndent(2);
            try {
                $djc_result = super.readShort();
            } finally {
                if($djc_trace_25) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_25) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readShort", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_25) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readShort", new Short($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readUTF and traces the String read.
     */
    @Override
    public String readUTF()
    {
        String $djc_result;
        try {
            if($djc_trace_26) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readUTF", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_26) TraceLog.setIndent(2);
            try {
                $djc_result = super.readUTF();
            } finally {
                if($djc_trace_26) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_26) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readUTF", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_26) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readUTF", $djc_result);
        return $djc_result;
    }

    /**
     * Delegates to super.readUnshared and traces the object returned.
     */
    @Override
    public Object readUnshared() throws IOException, ClassNotFoundException
    {
        Object $djc_result;
        try {
            if($djc_trace_27) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnshared", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_27) TraceLog.setIndent(2);
            try {
                $djc_result = super.readUnshared();
            } finally {
                if($djc_trace_27) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_27) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnshared", $djc_ex);
            // The two declared checked types are rethrown as the same object, in the same order as
            // in readFields.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else if($djc_ex instanceof ClassNotFoundException) throw (ClassNotFoundException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_27) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnshared", $djc_result);
        return $djc_result;
    }

    /**
     * Delegates to super.readUnsignedByte. The result is an int, so it is boxed as an Integer, not
     * a Byte.
     */
    @Override
    public int readUnsignedByte()
    {
        int $djc_result;
        try {
            if($djc_trace_28) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnsignedByte", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_28) TraceLog.setIndent(2);
            try {
                $djc_result = super.readUnsignedByte();
            } finally {
                if($djc_trace_28) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_28) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnsignedByte", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_28) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnsignedByte", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.readUnsignedShort. Its int result is boxed as an Integer for the trace.
     */
    @Override
    public int readUnsignedShort()
    {
        int $djc_result;
        try {
            if($djc_trace_29) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnsignedShort", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_29) TraceLog.setIndent(2);
            try {
                $djc_result = super.readUnsignedShort();
            } finally {
                if($djc_trace_29) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_29) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnsignedShort", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_29) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.readUnsignedShort", new Integer($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.recycle. It logs a plain exit because there is no result.
     */
    @Override
    public void recycle()
    {
        try {
            if($djc_trace_30) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.recycle", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_30) TraceLog.setIndent(2);
            try {
                super.recycle();
            } finally {
                if($djc_trace_30) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_30) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.recycle", $djc_ex);
            // Declares no checked exceptions, so every failure goes through ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_30) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.recycle");
    }

    /**
     * Delegates to super.registerValidation and traces the validator and its priority.
     */
    @Override
    public void registerValidation(
        ObjectInputValidation validator, int priority)
        throws NotActiveException, InvalidObjectException
    {
        try {
            // The validator is logged as an object reference, and the priority is boxed as an
            // Integer.
            if($djc_trace_31) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.registerValidation", new Object[] { validator, new Integer(priority)});
            if($djc_trace_31) TraceLog.setIndent(2);
            try {
                super.registerValidation(validator, priority);
            } finally {
                if($djc_trace_31) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_31) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.registerValidation", $djc_ex);
            // Both declared types are IOException subclasses. A plain IOException that is neither
            // of them matches no test here and is handed to ExceptionUtil.rethrow instead of being
            // thrown directly.
            if($djc_ex instanceof NotActiveException) throw (NotActiveException) $djc_ex; else if($djc_ex instanceof InvalidObjectException) throw (InvalidObjectException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_31) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.registerValidation");
    }

    /**
     * Delegates to super.reset and logs a plain exit on success.
     */
    @Override
    public void reset() throws IOException
    {
        try {
            if($djc_trace_32) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.reset", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_32) TraceLog.setIndent(2);
            try {
                super.reset();
            } finally {
                if($djc_trace_32) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_32) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.reset", $djc_ex);
            // IOException is declared and rethrown unchanged. Any other failure goes through
            // ExceptionUtil.rethrow.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_32) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.reset");
    }

    /**
     * Delegates to super.setIiopStyle and traces the style passed in.
     */
    @Override
    public void setIiopStyle(int style)
    {
        try {
            // The style int is boxed as an Integer, so the entry line records the requested value.
            if($djc_trace_33) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.setIiopStyle", new Object[] { new Integer(style)});
            if($djc_trace_33) TraceLog.setIndent(2);
            try {
                super.setIiopStyle(style);
            } finally {
                if($djc_trace_33) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_33) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.setIiopStyle", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_33) TraceLog.exit("com.sybase.djc.rmi.iiop.ObjectInputStream.setIiopStyle");
    }

    /**
     * Delegates to super.simple and traces the boolean, boxed as a Boolean.
     */
    @Override
    public boolean simple()
    {
        boolean $djc_result;
        try {
            if($djc_trace_34) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.simple", ArrayUtil.EMPTY_OBJECT_ARRAY);
            if($djc_trace_34) TraceLog.setIndent(2);
            try {
                $djc_result = super.simple();
            } finally {
                if($djc_trace_34) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_34) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.simple", $djc_ex);
            throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_34) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.simple", new Boolean($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.skip and traces both the requested and the returned counts.
     */
    @Override
    public long skip(long count) throws IOException
    {
        long $djc_result;
        try {
            // The count is a long, so it is boxed as a Long rather than an Integer.
            if($djc_trace_35) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.skip", new Object[] { new Long(count)});
            if($djc_trace_35) TraceLog.setIndent(2);
            try {
                $djc_result = super.skip(count);
            } finally {
                if($djc_trace_35) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_35) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.skip", $djc_ex);
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        // The returned count is logged next to the requested count from the entry line, which lets
        // the two be compared in the trace.
        if($djc_trace_35) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.skip", new Long($djc_result));
        return $djc_result;
    }

    /**
     * Delegates to super.skipBytes and traces the requested and returned int counts.
     */
    @Override
    public int skipBytes(int count) throws IOException
    {
        int $djc_result;
        try {
            if($djc_trace_36) TraceLog.enter("com.sybase.djc.rmi.iiop.ObjectInputStream.skipBytes", new Object[] { new Integer(count)});
            if($djc_trace_36) TraceLog.setIndent(2);
            try {
                $djc_result = super.skipBytes(count);
            } finally {
                if($djc_trace_36) TraceLog.setIndent(-2);
            }
        } catch(Throwable $djc_ex) {
            if($djc_trace_36) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ObjectInputStream.skipBytes", $djc_ex);
            // IOException is declared and passes through unchanged. Other failures go through
            // ExceptionUtil.rethrow.
            if($djc_ex instanceof IOException) throw (IOException) $djc_ex; else throw ExceptionUtil.rethrow($djc_ex);
        }
        if($djc_trace_36) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ObjectInputStream.skipBytes", new Integer($djc_result));
        return $djc_result;
    }
}
