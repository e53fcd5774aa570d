/*
 * Adds call tracing around a CDR input stream by subclassing CdrInputStream and overriding its
 * methods. Each delegating override forwards to the super implementation and returns its result
 * unchanged. Whether a method traces is fixed once, when the class is loaded: the class asks
 * TraceLog whether that method's qualified name is enabled and stores the answer in one static
 * flag per method. When a flag is set, the override logs entry with its arguments and indents
 * nested trace output by two for the duration of the super call. It then logs the result, a plain
 * exit, or the throwable before passing it on. With a flag clear, the only added work is checking
 * that flag.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.MethodNotImplementedException;

/**
 * Declared final, so no further subclass can wrap these overrides again; code that holds this
 * object as a CdrInputStream gets the traced behaviour just by being handed this type. The trace
 * names all use the superclass name CdrInputStream rather than this class's own name, so trace
 * output reads as if the base stream logged itself.
 */
public final class
CdrInputStream_DJC extends CdrInputStream
{
    /**
     * Each of these flags belongs to one override below and is assigned only in the static
     * initializer. Being static final, a flag keeps the value it had at class load for the life of
     * the class, so enabling or disabling a trace name in TraceLog afterwards has no effect here.
     */
    private static final boolean $djc_trace_1;

    private static final boolean $djc_trace_2;

    private static final boolean $djc_trace_3;

    private static final boolean $djc_trace_4;

    private static final boolean $djc_trace_5;

    private static final boolean $djc_trace_6;

    private static final boolean $djc_trace_7;

    private static final boolean $djc_trace_8;

    private static final boolean $djc_trace_9;

    private static final boolean $djc_trace_10;

    private static final boolean $djc_trace_11;

    private static final boolean $djc_trace_12;

    private static final boolean $djc_trace_13;

    private static final boolean $djc_trace_14;

    private static final boolean $djc_trace_15;

    private static final boolean $djc_trace_16;

    private static final boolean $djc_trace_17;

    private static final boolean $djc_trace_18;

    /**
     * This flag and the one before it guard the two read overloads and are looked up under the
     * same trace name, so the two overloads can only be told apart in trace output by how many
     * arguments are logged.
     */
    private static final boolean $djc_trace_19;

    private static final boolean $djc_trace_20;

    /**
     * Guards the two-argument read_Any and queries the same name as the flag before it, while the
     * lowercase read_any further down has its own distinct name and flag.
     */
    private static final boolean $djc_trace_21;

    private static final boolean $djc_trace_22;

    /**
     * Shares its trace name with the no-argument read_Object flag before it; the logged argument
     * list, empty or holding the Class, is what separates the two overloads in output.
     */
    private static final boolean $djc_trace_23;

    private static final boolean $djc_trace_24;

    private static final boolean $djc_trace_25;

    private static final boolean $djc_trace_26;

    private static final boolean $djc_trace_27;

    private static final boolean $djc_trace_28;

    private static final boolean $djc_trace_29;

    private static final boolean $djc_trace_30;

    private static final boolean $djc_trace_31;

    private static final boolean $djc_trace_32;

    private static final boolean $djc_trace_33;

    private static final boolean $djc_trace_34;

    private static final boolean $djc_trace_35;

    private static final boolean $djc_trace_36;

    private static final boolean $djc_trace_37;

    private static final boolean $djc_trace_38;

    private static final boolean $djc_trace_39;

    private static final boolean $djc_trace_40;

    private static final boolean $djc_trace_41;

    private static final boolean $djc_trace_42;

    private static final boolean $djc_trace_43;

    private static final boolean $djc_trace_44;

    private static final boolean $djc_trace_45;

    private static final boolean $djc_trace_46;

    private static final boolean $djc_trace_47;

    private static final boolean $djc_trace_48;

    private static final boolean $djc_trace_49;

    private static final boolean $djc_trace_50;

    private static final boolean $djc_trace_51;

    private static final boolean $djc_trace_52;

    private static final boolean $djc_trace_53;

    private static final boolean $djc_trace_54;

    private static final boolean $djc_trace_55;

    /**
     * Second receive_message flag; like the first it is looked up under one shared name, and the
     * overloads differ in the log only by the extra boxed boolean argument.
     */
    private static final boolean $djc_trace_56;

    private static final boolean $djc_trace_57;

    private static final boolean $djc_trace_58;

    private static final boolean $djc_trace_59;

    private static final boolean $djc_trace_60;

    private static final boolean $djc_trace_61;

    private static final boolean $djc_trace_62;

    private static final boolean $djc_trace_63;

    private static final boolean $djc_trace_64;

    private static final boolean $djc_trace_65;

    private static final boolean $djc_trace_66;

    private static final boolean $djc_trace_67;

    private static final boolean $djc_trace_68;

    private static final boolean $djc_trace_69;

    static {
        // Runs once when the class is initialised, before any override can execute, so every flag
        // is assigned before first use. Each call passes the fully qualified name of the
        // base-class method, and the numbering follows the same order as the delegating overrides
        // below. If TraceLog.trace throws here, class initialisation fails and the class cannot be
        // used at all.
        $djc_trace_1 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.available");
        $djc_trace_2 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.begin");
        $djc_trace_3 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.close");
        $djc_trace_4 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.copyFrom");
        $djc_trace_5 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.end");
        $djc_trace_6 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.getBuffer");
        $djc_trace_7 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.getBytes");
        $djc_trace_8 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.getEndPoint");
        $djc_trace_9 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.getGiopVersion");
        $djc_trace_10 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.getIiopStyle");
        $djc_trace_11 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.getNamingContext");
        $djc_trace_12 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.getOffset");
        $djc_trace_13 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.gzip");
        $djc_trace_14 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.hasMoreData");
        $djc_trace_15 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.init");
        $djc_trace_16 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.mark");
        $djc_trace_17 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.markSupported");
        $djc_trace_18 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read");
        $djc_trace_19 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read");
        $djc_trace_20 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_Any");
        $djc_trace_21 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_Any");
        $djc_trace_22 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_Object");
        $djc_trace_23 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_Object");
        $djc_trace_24 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_TypeCode");
        $djc_trace_25 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_any");
        $djc_trace_26 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_boolean");
        $djc_trace_27 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_boolean_array");
        $djc_trace_28 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_char");
        $djc_trace_29 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_char_array");
        $djc_trace_30 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_double");
        $djc_trace_31 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_double_array");
        $djc_trace_32 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_float");
        $djc_trace_33 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_float_array");
        $djc_trace_34 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_long");
        $djc_trace_35 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_long_array");
        $djc_trace_36 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_longlong");
        $djc_trace_37 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_longlong_array");
        $djc_trace_38 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_message");
        $djc_trace_39 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet");
        $djc_trace_40 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet_array");
        $djc_trace_41 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet_sequence");
        $djc_trace_42 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_short");
        $djc_trace_43 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_short_array");
        $djc_trace_44 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_string");
        $djc_trace_45 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulong");
        $djc_trace_46 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulong_array");
        $djc_trace_47 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulonglong");
        $djc_trace_48 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulonglong_array");
        $djc_trace_49 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_ushort");
        $djc_trace_50 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_ushort_array");
        $djc_trace_51 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_wchar");
        $djc_trace_52 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_wchar_array");
        $djc_trace_53 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.read_wstring");
        $djc_trace_54 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.receive_http_response");
        $djc_trace_55 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.receive_message");
        $djc_trace_56 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.receive_message");
        $djc_trace_57 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.recycle");
        $djc_trace_58 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.reset");
        $djc_trace_59 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setBytes");
        $djc_trace_60 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setEncapsulation");
        $djc_trace_61 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setEndPoint");
        $djc_trace_62 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setGiopVersion");
        $djc_trace_63 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setIiopStyle");
        $djc_trace_64 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setLength");
        $djc_trace_65 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setNamingContext");
        $djc_trace_66 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setOffset");
        $djc_trace_67 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setParentObject");
        $djc_trace_68 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.setUnaligned");
        $djc_trace_69 = com.sybase.djc.log.TraceLog.trace("com.sybase.djc.rmi.iiop.CdrInputStream.skip");
    }

	//-- java.io.InputStream

	@Override
	public int
	available()
		throws
			java.io.IOException
	{
        // Reports the byte count given by super.available() and, when tracing, logs it boxed as an
        // Integer. The local holds the result so that the exit trace can be written after all
        // exception handling has finished. The compiler accepts reading it at the end because
        // every path that does not assign it leaves the method by a throw.
        int $djc_return_value;
        // The outer try covers both the entry trace and the super call, so a throwable from either
        // ends up in the catch below and is logged before it propagates.
        try {
            // Entry is logged with the shared empty argument array because available takes no
            // parameters, so no array is allocated per call.
            if ($djc_trace_1) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.available", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                // Raising the indent after the entry record makes everything logged during the
                // super call, including nested traced calls, appear two columns deeper. With an
                // outer call at indent 0, a traced call made inside super.available() logs at 2,
                // and a call inside that one at 4.
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            // The inner try exists only so the indent can be undone in its finally, whether super
            // returns or throws.
            try {
                $djc_return_value = super.available();
            }
            finally {
                // Runs before the outer catch, so by the time an exception is logged the indent is
                // already back at the level of the entry record. Without this step one thrown
                // exception would leave every later trace line shifted by two. The raise and this
                // drop are guarded by the same flag, so they always pair up.
                if ($djc_trace_1) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            // Logged only when tracing; the throwable is passed on whatever the flag says.
            if ($djc_trace_1) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.available", $djc_t);
            }
            // available declares IOException, so that checked type is rethrown with its own static
            // type and callers catching IOException still see it.
            if ($djc_t instanceof java.io.IOException) {
                throw (java.io.IOException)$djc_t;
            }
            // Every other throwable goes through ExceptionUtil.rethrow. The leading throw keyword
            // tells the compiler this branch never falls through, which keeps the return value
            // definitely assigned below.
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        // Reached only after super returned normally, so a result record is never written for a
        // call that failed.
        if ($djc_trace_1) {
            // The Integer made here is a fresh box used only for the log; the primitive returned
            // on the next line is untouched by it.
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.available", new Integer($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Returns super.begin() unchanged. Unlike available it declares no checked exception, so its
	 * catch has no IOException branch. Every throwable, checked or not, is handed to
	 * ExceptionUtil.rethrow, and the boolean result is boxed with new Boolean only for the exit
	 * record.
	 */
	@Override
	public boolean
	begin()
	{
        boolean $djc_return_value;
        try {
            if ($djc_trace_2) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.begin", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.begin();
            }
            finally {
                if ($djc_trace_2) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_2) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.begin", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_2) {
            // This exit call sits outside the try, so if TraceLog itself throws here the throwable
            // leaves the method directly, without an exception record from this method.
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.begin", new Boolean($djc_return_value));
        }
        return $djc_return_value;
	}

	//-- java.io.Closeable

	@Override
	public void
	close()
		throws
			java.io.IOException
	{
        // Closes through super.close(). Because the method is void, success is recorded with exit
        // rather than exitWithResult, and only after the outer try completes without a throwable.
        // An IOException from super keeps its type; anything else goes through
        // ExceptionUtil.rethrow.
        try {
            if ($djc_trace_3) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.close", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.close();
            }
            finally {
                if ($djc_trace_3) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_3) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.close", $djc_t);
            }
            if ($djc_t instanceof java.io.IOException) {
                throw (java.io.IOException)$djc_t;
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_3) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.close");
        }
	}

	/**
	 * Passes srcOutput straight to super.copyFrom. The entry record receives the output stream
	 * object itself in a one-element array, so what appears in the trace depends on how TraceLog
	 * renders that object. A failure in the copy is logged as an exception exit and rethrown
	 * through ExceptionUtil.
	 */
	@Override
	public void
	copyFrom(
		final com.sybase.djc.rmi.iiop.CdrOutputStream srcOutput)
	{
        try {
            if ($djc_trace_4) {
                // The one-element argument array is allocated only inside this guard, so untraced
                // calls create no garbage for logging.
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.copyFrom", new Object[] { srcOutput });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.copyFrom(srcOutput);
            }
            finally {
                if ($djc_trace_4) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_4) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.copyFrom", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_4) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.copyFrom");
        }
	}

	/**
	 * Forwards flag to super.end. The primitive has to be boxed with new Boolean before it can sit
	 * in the Object array given to enter, and this allocation happens only when the trace flag is
	 * set.
	 */
	@Override
	public void
	end(
		final boolean flag)
	{
        try {
            if ($djc_trace_5) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.end", new Object[] { new Boolean(flag) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.end(flag);
            }
            finally {
                if ($djc_trace_5) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_5) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.end", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_5) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.end");
        }
	}

	/**
	 * Returns the array from super.getBuffer() as the same reference, with no copy made here.
	 * Arrays are objects, so unlike the primitive getters the result goes to exitWithResult
	 * without boxing, and the trace and the caller see one and the same array.
	 */
	@Override
	public byte[]
	getBuffer()
	{
        byte[] $djc_return_value;
        try {
            if ($djc_trace_6) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.getBuffer", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.getBuffer();
            }
            finally {
                if ($djc_trace_6) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_6) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.getBuffer", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_6) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.getBuffer", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Same shape as getBuffer but with a separate trace name and flag, so the two can be traced
	 * independently. The byte array from super.getBytes() reaches both the exit record and the
	 * caller as one reference.
	 */
	@Override
	public byte[]
	getBytes()
	{
        byte[] $djc_return_value;
        try {
            if ($djc_trace_7) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.getBytes", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.getBytes();
            }
            finally {
                if ($djc_trace_7) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_7) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.getBytes", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_7) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.getBytes", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Returns the String from super.getEndPoint() untouched, null included, since no check sits
	 * between the call and the return; the same value is handed to exitWithResult.
	 */
	@Override
	public java.lang.String
	getEndPoint()
	{
        java.lang.String $djc_return_value;
        try {
            if ($djc_trace_8) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.getEndPoint", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.getEndPoint();
            }
            finally {
                if ($djc_trace_8) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_8) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.getEndPoint", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_8) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.getEndPoint", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Yields the int from super.getGiopVersion(). The Integer built for the exit record is
	 * discarded afterwards and never affects the returned primitive.
	 */
	@Override
	public int
	getGiopVersion()
	{
        int $djc_return_value;
        try {
            if ($djc_trace_9) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.getGiopVersion", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.getGiopVersion();
            }
            finally {
                if ($djc_trace_9) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_9) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.getGiopVersion", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_9) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.getGiopVersion", new Integer($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Forwards to super.getIiopStyle(). As with every traced getter here, the exit record is
	 * written only on normal return, so a failing call leaves an entry record followed by an
	 * exception record and no result.
	 */
	@Override
	public int
	getIiopStyle()
	{
        int $djc_return_value;
        try {
            if ($djc_trace_10) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.getIiopStyle", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.getIiopStyle();
            }
            finally {
                if ($djc_trace_10) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_10) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.getIiopStyle", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_10) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.getIiopStyle", new Integer($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Hands back the ClientNamingContext returned by super.getNamingContext() as the same object.
	 * The exit record receives that object too, so a trace shows the context the caller is about
	 * to use.
	 */
	@Override
	public com.sybase.djc.rmi.iiop.client.ClientNamingContext
	getNamingContext()
	{
        com.sybase.djc.rmi.iiop.client.ClientNamingContext $djc_return_value;
        try {
            if ($djc_trace_11) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.getNamingContext", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.getNamingContext();
            }
            finally {
                if ($djc_trace_11) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_11) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.getNamingContext", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_11) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.getNamingContext", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Returns super.getOffset(). Each traced call writes its own record pair, so code that polls
	 * the offset multiplies trace volume: ten polls make ten enter and ten exitWithResult calls.
	 */
	@Override
	public int
	getOffset()
	{
        int $djc_return_value;
        try {
            if ($djc_trace_12) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.getOffset", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.getOffset();
            }
            finally {
                if ($djc_trace_12) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_12) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.getOffset", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_12) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.getOffset", new Integer($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Returns super.gzip() as is; the boolean is boxed only inside the guarded exit branch, so
	 * with tracing off no allocation occurs.
	 */
	@Override
	public boolean
	gzip()
	{
        boolean $djc_return_value;
        try {
            if ($djc_trace_13) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.gzip", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.gzip();
            }
            finally {
                if ($djc_trace_13) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_13) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.gzip", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_13) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.gzip", new Boolean($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Delegates to super.hasMoreData(). With tracing off each call costs two flag tests. With it
	 * on, each call makes an enter, two setIndent calls and an exitWithResult, so a loop that
	 * checks this once per element over 50 elements makes 200 extra TraceLog calls for the checks
	 * alone.
	 */
	@Override
	public boolean
	hasMoreData()
	{
        boolean $djc_return_value;
        try {
            if ($djc_trace_14) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.hasMoreData", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.hasMoreData();
            }
            finally {
                if ($djc_trace_14) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_14) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.hasMoreData", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_14) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.hasMoreData", new Boolean($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Passes all four arguments to super.init in the order received. For the entry record the byte
	 * array is passed by reference while the two ints and the boolean are boxed. The result is a
	 * four-element Object array whose order matches the parameter list.
	 */
	@Override
	public void
	init(
		final byte[] bytes,
		final int unknown1,
		final int offset,
		final boolean unknown2)
	{
        try {
            if ($djc_trace_15) {
                // The boxing of the two ints and the boolean happens only here, inside the guard;
                // the call to super below receives the original primitives.
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.init", new Object[] { bytes, new Integer(unknown1), new Integer(offset), new Boolean(unknown2) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.init(bytes, unknown1, offset, unknown2);
            }
            finally {
                if ($djc_trace_15) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_15) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.init", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_15) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.init");
        }
	}

	//-- java.io.InputStream

	@Override
	public void
	mark(
		final int readLimit)
	{
        // Forwards readLimit to super.mark, boxing the limit only for the entry record. The method
        // declares no checked exception, matching java.io.InputStream.mark, so every throwable
        // goes through ExceptionUtil.rethrow.
        try {
            if ($djc_trace_16) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.mark", new Object[] { new Integer(readLimit) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.mark(readLimit);
            }
            finally {
                if ($djc_trace_16) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_16) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.mark", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_16) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.mark");
        }
	}

	//-- java.io.InputStream

	@Override
	public boolean
	markSupported()
	{
        // Reports super.markSupported(), the answer that java.io.InputStream callers consult
        // before relying on mark and reset. This wrapper neither changes nor caches it.
        boolean $djc_return_value;
        try {
            if ($djc_trace_17) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.markSupported", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.markSupported();
            }
            finally {
                if ($djc_trace_17) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_17) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.markSupported", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_17) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.markSupported", new Boolean($djc_return_value));
        }
        return $djc_return_value;
	}

	@Override
	public org.omg.CORBA.ORB
	orb()
	{
		throw new MethodNotImplementedException();
	}

	//-- java.io.InputStream

	@Override
	public int
	read()
		throws
			java.io.IOException
	{
		throw new MethodNotImplementedException();
	}

	//-- java.io.InputStream

	@Override
	public int
	read(
		final byte[] bytes)
		throws
			java.io.IOException
	{
        // Fills the caller's array via super.read(bytes) and returns the count super reports. The
        // array is given to enter before super writes into it, so the entry record refers to the
        // same array that super then fills. An IOException keeps its checked type for callers.
        int $djc_return_value;
        try {
            if ($djc_trace_18) {
                // The argument array holds the caller's byte array by reference, not a snapshot of
                // its contents.
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read", new Object[] { bytes });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read(bytes);
            }
            finally {
                if ($djc_trace_18) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_18) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read", $djc_t);
            }
            if ($djc_t instanceof java.io.IOException) {
                throw (java.io.IOException)$djc_t;
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_18) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read", new Integer($djc_return_value));
        }
        return $djc_return_value;
	}

	//-- java.io.InputStream

	@Override
	public int
	read(
		final byte[] bytes,
		final int offset,
		final int length)
		throws
			java.io.IOException
	{
        // Forwards the array, offset and length to super.read unchanged. No bounds are checked
        // here, so whatever super does with an offset or length outside the array is what the
        // caller gets, logged first as an exception exit when tracing. A result such as 16 is
        // boxed as an Integer of 16 for the exit record.
        int $djc_return_value;
        try {
            if ($djc_trace_19) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read", new Object[] { bytes, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read(bytes, offset, length);
            }
            finally {
                if ($djc_trace_19) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_19) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read", $djc_t);
            }
            // read with a range declares IOException, so that type passes through as itself; other
            // throwables take the ExceptionUtil path.
            if ($djc_t instanceof java.io.IOException) {
                throw (java.io.IOException)$djc_t;
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_19) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read", new Integer($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Returns the Any built by super.read_Any(). This capitalised name is a different method from
	 * read_any further down, each with its own trace name and flag, so enabling one does not trace
	 * the other.
	 */
	@Override
	public org.omg.CORBA.Any
	read_Any()
	{
        org.omg.CORBA.Any $djc_return_value;
        try {
            if ($djc_trace_20) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_Any", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_Any();
            }
            finally {
                if ($djc_trace_20) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_20) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_Any", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_20) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_Any", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Void overload that hands output and typeCode to super.read_Any. Both objects go into the
	 * entry record, and success is marked by a plain exit since there is no result to log.
	 */
	@Override
	public void
	read_Any(
		final org.omg.CORBA.portable.OutputStream output,
		final org.omg.CORBA.TypeCode typeCode)
	{
        try {
            if ($djc_trace_21) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_Any", new Object[] { output, typeCode });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_Any(output, typeCode);
            }
            finally {
                if ($djc_trace_21) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_21) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_Any", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_21) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_Any");
        }
	}

	@Override
	public org.omg.CORBA.Context
	read_Context()
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Returns the CORBA object reference produced by super.read_Object(); the reference is passed
	 * unchanged to both the exit record and the caller.
	 */
	@Override
	public org.omg.CORBA.Object
	read_Object()
	{
        org.omg.CORBA.Object $djc_return_value;
        try {
            if ($djc_trace_22) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_Object", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_Object();
            }
            finally {
                if ($djc_trace_22) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_22) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_Object", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_22) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_Object", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Passes cls through to super.read_Object and logs it as the sole entry argument. That
	 * argument is how this overload is told apart from the no-argument one, since both trace under
	 * the same name.
	 */
	@Override
	public org.omg.CORBA.Object
	read_Object(
		final java.lang.Class cls)
	{
        org.omg.CORBA.Object $djc_return_value;
        try {
            if ($djc_trace_23) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_Object", new Object[] { cls });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_Object(cls);
            }
            finally {
                if ($djc_trace_23) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_23) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_Object", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_23) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_Object", $djc_return_value);
        }
        return $djc_return_value;
	}

	@Override
	public org.omg.CORBA.Principal
	read_Principal()
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Returns the TypeCode from super.read_TypeCode() and logs that same object as the result.
	 */
	@Override
	public org.omg.CORBA.TypeCode
	read_TypeCode()
	{
        org.omg.CORBA.TypeCode $djc_return_value;
        try {
            if ($djc_trace_24) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_TypeCode", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_TypeCode();
            }
            finally {
                if ($djc_trace_24) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_24) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_TypeCode", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_24) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_TypeCode", $djc_return_value);
        }
        return $djc_return_value;
	}

	@Override
	public java.lang.Object
	read_abstract_interface()
	{
		throw new MethodNotImplementedException();
	}

	@Override
	public java.lang.Object
	read_abstract_interface(
		final java.lang.Class cls)
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Separate from read_Any above: it calls super.read_any(), uses its own flag and the lowercase
	 * trace name, so the two Any readers must be enabled independently.
	 */
	@Override
	public org.omg.CORBA.Any
	read_any()
	{
        org.omg.CORBA.Any $djc_return_value;
        try {
            if ($djc_trace_25) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_any", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_any();
            }
            finally {
                if ($djc_trace_25) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_25) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_any", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_25) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_any", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Returns super.read_boolean(); for the exit record the primitive is boxed with new Boolean.
	 */
	@Override
	public boolean
	read_boolean()
	{
        boolean $djc_return_value;
        try {
            if ($djc_trace_26) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_boolean", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_boolean();
            }
            finally {
                if ($djc_trace_26) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_26) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_boolean", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_26) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_boolean", new Boolean($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Fills booleans from offset for length elements through super.read_boolean_array. The entry
	 * record gets the array reference plus boxed offset and length, so reading 8 values at offset
	 * 2 logs the array, 2 and 8. As a void method, success is marked with exit only.
	 */
	@Override
	public void
	read_boolean_array(
		final boolean[] booleans,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_27) {
                // The logged offset and length are the requested range; since the method returns
                // nothing, how many values super actually stored is not recorded.
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_boolean_array", new Object[] { booleans, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_boolean_array(booleans, offset, length);
            }
            finally {
                if ($djc_trace_27) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_27) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_boolean_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_27) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_boolean_array");
        }
	}

	/**
	 * Returns super.read_char(); the char is boxed as Character for the exit record, a wrapper
	 * this class otherwise uses only for read_wchar.
	 */
	@Override
	public char
	read_char()
	{
        char $djc_return_value;
        try {
            if ($djc_trace_28) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_char", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_char();
            }
            finally {
                if ($djc_trace_28) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_28) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_char", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_28) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_char", new Character($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Delegates to super.read_char_array with the same three arguments; because enter runs first,
	 * the array is logged before super fills it.
	 */
	@Override
	public void
	read_char_array(
		final char[] chars,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_29) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_char_array", new Object[] { chars, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_char_array(chars, offset, length);
            }
            finally {
                if ($djc_trace_29) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_29) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_char_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_29) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_char_array");
        }
	}

	/**
	 * Returns super.read_double(), boxed with new Double only for logging.
	 */
	@Override
	public double
	read_double()
	{
        double $djc_return_value;
        try {
            if ($djc_trace_30) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_double", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_double();
            }
            finally {
                if ($djc_trace_30) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_30) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_double", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_30) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_double", new Double($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Hands doubles, offset and length to super.read_double_array; this wrapper leaves any range
	 * checking to super.
	 */
	@Override
	public void
	read_double_array(
		final double[] doubles,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_31) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_double_array", new Object[] { doubles, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_double_array(doubles, offset, length);
            }
            finally {
                if ($djc_trace_31) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_31) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_double_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_31) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_double_array");
        }
	}

	@Override
	public java.math.BigDecimal
	read_fixed()
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Returns super.read_float(), boxed with new Float for the exit record only.
	 */
	@Override
	public float
	read_float()
	{
        float $djc_return_value;
        try {
            if ($djc_trace_32) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_float", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_float();
            }
            finally {
                if ($djc_trace_32) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_32) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_float", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_32) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_float", new Float($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Passes the float array and range to super.read_float_array; offset and length are boxed as
	 * Integer for the entry record.
	 */
	@Override
	public void
	read_float_array(
		final float[] floats,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_33) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_float_array", new Object[] { floats, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_float_array(floats, offset, length);
            }
            finally {
                if ($djc_trace_33) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_33) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_float_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_33) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_float_array");
        }
	}

	/**
	 * Returns super.read_long() as a Java int, since the CORBA portable InputStream maps an IDL
	 * long to 32 bits; it is logged boxed as Integer.
	 */
	@Override
	public int
	read_long()
	{
        int $djc_return_value;
        try {
            if ($djc_trace_34) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_long", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_long();
            }
            finally {
                if ($djc_trace_34) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_34) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_long", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_34) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_long", new Integer($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Fills ints through super.read_long_array. The parameter type is the same int array used by
	 * read_ulong_array, so only the method name tells the two apart in code and in traces.
	 */
	@Override
	public void
	read_long_array(
		final int[] ints,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_35) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_long_array", new Object[] { ints, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_long_array(ints, offset, length);
            }
            finally {
                if ($djc_trace_35) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_35) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_long_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_35) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_long_array");
        }
	}

	/**
	 * Returns super.read_longlong(), a 64-bit value boxed with new Long for logging.
	 */
	@Override
	public long
	read_longlong()
	{
        long $djc_return_value;
        try {
            if ($djc_trace_36) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_longlong", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_longlong();
            }
            finally {
                if ($djc_trace_36) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_36) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_longlong", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_36) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_longlong", new Long($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Delegates to super.read_longlong_array with the long array and range unchanged.
	 */
	@Override
	public void
	read_longlong_array(
		final long[] longs,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_37) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_longlong_array", new Object[] { longs, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_longlong_array(longs, offset, length);
            }
            finally {
                if ($djc_trace_37) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_37) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_longlong_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_37) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_longlong_array");
        }
	}

	/**
	 * Returns the GiopMessage from super.read_message(); the same message object is logged and
	 * returned.
	 */
	@Override
	public com.sybase.djc.rmi.iiop.GiopMessage
	read_message()
	{
        com.sybase.djc.rmi.iiop.GiopMessage $djc_return_value;
        try {
            if ($djc_trace_38) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_message", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                // A failure while super parses the message surfaces here and is logged as an
                // exception exit of read_message before being rethrown.
                $djc_return_value = super.read_message();
            }
            finally {
                if ($djc_trace_38) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_38) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_message", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_38) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_message", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Returns super.read_octet() as a signed Java byte and logs it boxed as Byte, so a byte with
	 * all bits set is both returned and logged as -1. Callers wanting the range 0 to 255 must mask
	 * with 0xFF.
	 */
	@Override
	public byte
	read_octet()
	{
        byte $djc_return_value;
        try {
            if ($djc_trace_39) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_octet();
            }
            finally {
                if ($djc_trace_39) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_39) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_39) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet", new Byte($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Reads into bytes from offset for length through super.read_octet_array. The entry record
	 * carries the array reference before it is filled, plus offset and length boxed.
	 */
	@Override
	public void
	read_octet_array(
		final byte[] bytes,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_40) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet_array", new Object[] { bytes, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_octet_array(bytes, offset, length);
            }
            finally {
                if ($djc_trace_40) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_40) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_40) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet_array");
        }
	}

	/**
	 * Returns the byte array from super.read_octet_sequence(). Unlike read_octet_array, the array
	 * comes from super rather than the caller, and that same array is logged as the result.
	 */
	@Override
	public byte[]
	read_octet_sequence()
	{
        byte[] $djc_return_value;
        try {
            if ($djc_trace_41) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet_sequence", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_octet_sequence();
            }
            finally {
                if ($djc_trace_41) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_41) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet_sequence", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_41) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_octet_sequence", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Returns super.read_short(), boxed with new Short for the exit record.
	 */
	@Override
	public short
	read_short()
	{
        short $djc_return_value;
        try {
            if ($djc_trace_42) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_short", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_short();
            }
            finally {
                if ($djc_trace_42) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_42) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_short", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_42) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_short", new Short($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Delegates to super.read_short_array. It shares its short array parameter type with
	 * read_ushort_array, so the choice between them is by name alone.
	 */
	@Override
	public void
	read_short_array(
		final short[] shorts,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_43) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_short_array", new Object[] { shorts, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_short_array(shorts, offset, length);
            }
            finally {
                if ($djc_trace_43) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_43) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_short_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_43) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_short_array");
        }
	}

	/**
	 * Returns the String from super.read_string() and logs that same reference as the result.
	 */
	@Override
	public java.lang.String
	read_string()
	{
        java.lang.String $djc_return_value;
        try {
            if ($djc_trace_44) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_string", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_string();
            }
            finally {
                if ($djc_trace_44) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_44) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_string", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_44) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_string", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Returns super.read_ulong() in a signed int, as the CORBA portable mapping does for an
	 * unsigned 32-bit value, and logs it as Integer. A value of 4294967295 therefore appears as -1
	 * in both the return and the trace; masking with 0xFFFFFFFFL in a long recovers it.
	 */
	@Override
	public int
	read_ulong()
	{
        int $djc_return_value;
        try {
            if ($djc_trace_45) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulong", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_ulong();
            }
            finally {
                if ($djc_trace_45) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_45) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulong", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_45) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulong", new Integer($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Fills ints through super.read_ulong_array. The elements are held in signed ints, so the same
	 * masking as for read_ulong applies to each value.
	 */
	@Override
	public void
	read_ulong_array(
		final int[] ints,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_46) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulong_array", new Object[] { ints, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_ulong_array(ints, offset, length);
            }
            finally {
                if ($djc_trace_46) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_46) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulong_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_46) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulong_array");
        }
	}

	/**
	 * Returns super.read_ulonglong() in a signed long and logs it as Long. The largest unsigned
	 * 64-bit value shows as -1, and any value of 2 to the 63 or more appears negative.
	 */
	@Override
	public long
	read_ulonglong()
	{
        long $djc_return_value;
        try {
            if ($djc_trace_47) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulonglong", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_ulonglong();
            }
            finally {
                if ($djc_trace_47) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_47) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulonglong", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_47) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulonglong", new Long($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Passes longs and its range to super.read_ulonglong_array. Elements at or above 2 to the 63
	 * can only be held as negative values in a long array.
	 */
	@Override
	public void
	read_ulonglong_array(
		final long[] longs,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_48) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulonglong_array", new Object[] { longs, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_ulonglong_array(longs, offset, length);
            }
            finally {
                if ($djc_trace_48) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_48) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulonglong_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_48) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_ulonglong_array");
        }
	}

	/**
	 * Returns super.read_ushort() in a signed short and logs it boxed as Short, so 65535 shows as
	 * -1 and 40000 as -25536. Masking with 0xFFFF gives the unsigned value.
	 */
	@Override
	public short
	read_ushort()
	{
        short $djc_return_value;
        try {
            if ($djc_trace_49) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_ushort", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_ushort();
            }
            finally {
                if ($djc_trace_49) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_49) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_ushort", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_49) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_ushort", new Short($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Delegates to super.read_ushort_array; as with read_ushort, values above 32767 can only sit
	 * in the short array as negatives.
	 */
	@Override
	public void
	read_ushort_array(
		final short[] shorts,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_50) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_ushort_array", new Object[] { shorts, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_ushort_array(shorts, offset, length);
            }
            finally {
                if ($djc_trace_50) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_50) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_ushort_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_50) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_ushort_array");
        }
	}

	@Override
	public java.io.Serializable
	read_value()
	{
		throw new MethodNotImplementedException();
	}

	@Override
	public java.io.Serializable
	read_value(
		final java.io.Serializable serial)
	{
		throw new MethodNotImplementedException();
	}

	@Override
	public java.io.Serializable
	read_value(
		final java.lang.Class cls)
	{
		throw new MethodNotImplementedException();
	}

	@Override
	public java.io.Serializable
	read_value(
		final java.lang.String s)
	{
		throw new MethodNotImplementedException();
	}

	@Override
	public java.io.Serializable
	read_value(
		final org.omg.CORBA.portable.BoxedValueHelper boxedValueHelper)
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Returns super.read_wchar() and boxes it as Character for logging.
	 */
	@Override
	public char
	read_wchar()
	{
        char $djc_return_value;
        try {
            if ($djc_trace_51) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_wchar", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_wchar();
            }
            finally {
                if ($djc_trace_51) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_51) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_wchar", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_51) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_wchar", new Character($djc_return_value));
        }
        return $djc_return_value;
	}

	/**
	 * Forwards chars, offset and length to super.read_wchar_array. The char array type matches
	 * read_char_array, so only the name selects the wide-character reader.
	 */
	@Override
	public void
	read_wchar_array(
		final char[] chars,
		final int offset,
		final int length)
	{
        try {
            if ($djc_trace_52) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_wchar_array", new Object[] { chars, new Integer(offset), new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.read_wchar_array(chars, offset, length);
            }
            finally {
                if ($djc_trace_52) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_52) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_wchar_array", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_52) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.read_wchar_array");
        }
	}

	/**
	 * Returns the String from super.read_wstring(); the same reference is logged and returned.
	 */
	@Override
	public java.lang.String
	read_wstring()
	{
        java.lang.String $djc_return_value;
        try {
            if ($djc_trace_53) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.read_wstring", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.read_wstring();
            }
            finally {
                if ($djc_trace_53) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_53) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.read_wstring", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_53) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.read_wstring", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Passes input and s to super.receive_http_response and returns its GiopMessage. The entry
	 * record is given the InputStream object itself along with s.
	 */
	@Override
	public com.sybase.djc.rmi.iiop.GiopMessage
	receive_http_response(
		final java.io.InputStream input,
		final java.lang.String s)
	{
        com.sybase.djc.rmi.iiop.GiopMessage $djc_return_value;
        try {
            if ($djc_trace_54) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.receive_http_response", new Object[] { input, s });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                // Any failure while super reads from input lands in the catch below, so a trace
                // shows which endpoint string s was being used when it failed.
                $djc_return_value = super.receive_http_response(input, s);
            }
            finally {
                if ($djc_trace_54) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_54) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.receive_http_response", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_54) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.receive_http_response", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Two-argument form passing input and s to super.receive_message; it shares its trace name
	 * with the three-argument form below.
	 */
	@Override
	public com.sybase.djc.rmi.iiop.GiopMessage
	receive_message(
		final java.io.InputStream input,
		final java.lang.String s)
	{
        com.sybase.djc.rmi.iiop.GiopMessage $djc_return_value;
        try {
            if ($djc_trace_55) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.receive_message", new Object[] { input, s });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.receive_message(input, s);
            }
            finally {
                if ($djc_trace_55) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_55) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.receive_message", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_55) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.receive_message", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Three-argument form adding flag, which is forwarded to super.receive_message and boxed as
	 * Boolean for the entry record. A trace line with three arguments identifies this overload.
	 */
	@Override
	public com.sybase.djc.rmi.iiop.GiopMessage
	receive_message(
		final java.io.InputStream input,
		final java.lang.String s,
		final boolean flag)
	{
        com.sybase.djc.rmi.iiop.GiopMessage $djc_return_value;
        try {
            if ($djc_trace_56) {
                // The boxed flag is the third element here, matching its position in the call to
                // super two lines down.
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.receive_message", new Object[] { input, s, new Boolean(flag) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                $djc_return_value = super.receive_message(input, s, flag);
            }
            finally {
                if ($djc_trace_56) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_56) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.receive_message", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_56) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.receive_message", $djc_return_value);
        }
        return $djc_return_value;
	}

	/**
	 * Calls super.recycle() and records a plain exit on success.
	 */
	@Override
	public void
	recycle()
	{
        try {
            if ($djc_trace_57) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.recycle", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.recycle();
            }
            finally {
                if ($djc_trace_57) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_57) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.recycle", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_57) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.recycle");
        }
	}

	/**
	 * Calls super.reset(). It declares no IOException, narrower than java.io.InputStream.reset, so
	 * callers holding this type need no IOException handler; any throwable goes through
	 * ExceptionUtil.rethrow.
	 */
	@Override
	public void
	reset()
	{
        try {
            if ($djc_trace_58) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.reset", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.reset();
            }
            finally {
                if ($djc_trace_58) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_58) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.reset", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_58) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.reset");
        }
	}

	/**
	 * Passes bytes to super.setBytes; the array reference is logged as the only entry argument.
	 */
	@Override
	public void
	setBytes(
		final byte[] bytes)
	{
        try {
            if ($djc_trace_59) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setBytes", new Object[] { bytes });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setBytes(bytes);
            }
            finally {
                if ($djc_trace_59) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_59) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setBytes", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_59) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setBytes");
        }
	}

	/**
	 * Passes bytes to super.setEncapsulation, logging the array reference first.
	 */
	@Override
	public void
	setEncapsulation(
		final byte[] bytes)
	{
        try {
            if ($djc_trace_60) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setEncapsulation", new Object[] { bytes });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setEncapsulation(bytes);
            }
            finally {
                if ($djc_trace_60) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_60) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setEncapsulation", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_60) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setEncapsulation");
        }
	}

	/**
	 * Forwards s to super.setEndPoint. This class has no instance fields, so the value getEndPoint
	 * later reports comes from super.
	 */
	@Override
	public void
	setEndPoint(
		final java.lang.String s)
	{
        try {
            if ($djc_trace_61) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setEndPoint", new Object[] { s });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setEndPoint(s);
            }
            finally {
                if ($djc_trace_61) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_61) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setEndPoint", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_61) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setEndPoint");
        }
	}

	/**
	 * Forwards giopVersion, boxed as Integer for the entry record. The wrapper stores nothing
	 * itself, so getGiopVersion reflects whatever super kept.
	 */
	@Override
	public void
	setGiopVersion(
		final int giopVersion)
	{
        try {
            if ($djc_trace_62) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setGiopVersion", new Object[] { new Integer(giopVersion) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setGiopVersion(giopVersion);
            }
            finally {
                if ($djc_trace_62) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_62) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setGiopVersion", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_62) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setGiopVersion");
        }
	}

	/**
	 * Forwards iiopStyle to super.setIiopStyle, with the Integer box used only for tracing.
	 */
	@Override
	public void
	setIiopStyle(
		final int iiopStyle)
	{
        try {
            if ($djc_trace_63) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setIiopStyle", new Object[] { new Integer(iiopStyle) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                // The primitive iiopStyle is passed here, not the box made for the trace.
                super.setIiopStyle(iiopStyle);
            }
            finally {
                if ($djc_trace_63) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_63) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setIiopStyle", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_63) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setIiopStyle");
        }
	}

	/**
	 * Forwards length to super.setLength. No range check is made here, so a negative length
	 * reaches super unchanged.
	 */
	@Override
	public void
	setLength(
		final int length)
	{
        try {
            if ($djc_trace_64) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setLength", new Object[] { new Integer(length) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setLength(length);
            }
            finally {
                if ($djc_trace_64) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_64) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setLength", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_64) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setLength");
        }
	}

	/**
	 * Passes clientNamingContext to super.setNamingContext; getNamingContext above also reads
	 * through super rather than from this class.
	 */
	@Override
	public void
	setNamingContext(
		final com.sybase.djc.rmi.iiop.client.ClientNamingContext clientNamingContext)
	{
        try {
            if ($djc_trace_65) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setNamingContext", new Object[] { clientNamingContext });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setNamingContext(clientNamingContext);
            }
            finally {
                if ($djc_trace_65) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_65) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setNamingContext", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_65) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setNamingContext");
        }
	}

	/**
	 * Forwards offset to super.setOffset, so a value read back with getOffset comes from super's
	 * state, not from any field here.
	 */
	@Override
	public void
	setOffset(
		final int offset)
	{
        try {
            if ($djc_trace_66) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setOffset", new Object[] { new Integer(offset) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setOffset(offset);
            }
            finally {
                if ($djc_trace_66) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_66) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setOffset", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_66) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setOffset");
        }
	}

	/**
	 * Forwards objectRef to super.setParentObject and logs it as the entry argument.
	 */
	@Override
	public void
	setParentObject(
		final com.sybase.djc.rmi.iiop.ObjectRef objectRef)
	{
        try {
            if ($djc_trace_67) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setParentObject", new Object[] { objectRef });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setParentObject(objectRef);
            }
            finally {
                if ($djc_trace_67) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_67) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setParentObject", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_67) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setParentObject");
        }
	}

	/**
	 * Calls super.setUnaligned() with an empty argument list in the entry record and a plain exit
	 * afterwards.
	 */
	@Override
	public void
	setUnaligned()
	{
        try {
            if ($djc_trace_68) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.setUnaligned", com.sybase.djc.util.ArrayUtil.EMPTY_OBJECT_ARRAY);
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                super.setUnaligned();
            }
            finally {
                if ($djc_trace_68) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_68) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.setUnaligned", $djc_t);
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_68) {
            com.sybase.djc.log.TraceLog.exit("com.sybase.djc.rmi.iiop.CdrInputStream.setUnaligned");
        }
	}

	/**
	 * Returns the count from super.skip(l), boxing both the request and the result as Long for the
	 * entry and exit records. Asking to skip 100 bytes logs 100 on entry and whatever count super
	 * reports on exit.
	 */
	@Override
	public long
	skip(
		final long l)
		throws
			java.io.IOException
	{
        long $djc_return_value;
        try {
            if ($djc_trace_69) {
                com.sybase.djc.log.TraceLog.enter("com.sybase.djc.rmi.iiop.CdrInputStream.skip", new Object[] { new Long(l) });
                com.sybase.djc.log.TraceLog.setIndent(2);
            }
            try {
                // l is forwarded as given, negative or not; any interpretation of its sign is left
                // to super.
                $djc_return_value = super.skip(l);
            }
            finally {
                if ($djc_trace_69) {
                    com.sybase.djc.log.TraceLog.setIndent(-2);
                }
            }
        }
        catch (final java.lang.Throwable $djc_t) {
            if ($djc_trace_69) {
                com.sybase.djc.log.TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrInputStream.skip", $djc_t);
            }
            // skip declares IOException, so that checked type is rethrown as itself while other
            // throwables go through ExceptionUtil.rethrow.
            if ($djc_t instanceof java.io.IOException) {
                throw (java.io.IOException)$djc_t;
            }
            throw com.sybase.djc.util.ExceptionUtil.rethrow($djc_t);
        }
        if ($djc_trace_69) {
            com.sybase.djc.log.TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrInputStream.skip", new Long($djc_return_value));
        }
        return $djc_return_value;
	}
}
