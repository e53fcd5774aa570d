/*
 * Adds entry and exit tracing around the overridden reading, marking, skipping, validation and
 * IIOP style methods of SimpleObjectInputStream, and hands every call to the superclass for the
 * real work. Each method tests its static trace switch, logs entry with its arguments boxed into
 * an Object array, raises the trace indent, calls super, lowers the indent in a finally block, and
 * then logs either the result or the exception. Checked exceptions that a method declares are
 * thrown again unchanged by cast. Every other Throwable goes through ExceptionUtil.rethrow. The
 * only state here is the set of static switches. Results and stream state come from the
 * superclass.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectInputValidation;

/**
 * Final and holding no instance fields, so every value returned is exactly what the superclass
 * returned. The only behaviour added is trace output and the routing of exceptions.
 */
public final class SimpleObjectInputStream_DJC extends SimpleObjectInputStream
 {
	// Trace switches, looked up once when the class is loaded.
	private static final boolean TRACE_AVAILABLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.available");
	/**
	 * Every key names SimpleObjectInputStream rather than this subclass, so tracing is switched on
	 * under the superclass's names. The same strings are repeated verbatim in each enter and exit
	 * call below.
	 */
	private static final boolean TRACE_CLOSE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.close");
	private static final boolean TRACE_DEFAULT_READ_OBJECT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.defaultReadObject");
	private static final boolean TRACE_GET_IIOP_STYLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.getIiopStyle");
	private static final boolean TRACE_GET_OFFSET = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.getOffset");
	private static final boolean TRACE_MARK = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.mark");
	private static final boolean TRACE_MARK_SUPPORTED = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.markSupported");
	private static final boolean TRACE_READ = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read");
	/**
	 * Uses the same key as TRACE_READ, so the no-argument, array and range overloads of read are
	 * switched on or off together and appear under one name in the trace.
	 */
	private static final boolean TRACE_READ_ARRAY = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read");
	/**
	 * Also shares the read key, so the three read overloads can be told apart in the output only
	 * by their logged argument lists.
	 */
	private static final boolean TRACE_READ_RANGE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read");
	private static final boolean TRACE_READ_BOOLEAN = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readBoolean");
	private static final boolean TRACE_READ_BYTE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readByte");
	private static final boolean TRACE_READ_CHAR = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readChar");
	private static final boolean TRACE_READ_DOUBLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readDouble");
	private static final boolean TRACE_READ_EXCEPTION = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readException");
	private static final boolean TRACE_READ_FIELDS = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFields");
	private static final boolean TRACE_READ_FLOAT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFloat");
	private static final boolean TRACE_READ_FULLY = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFully");
	/**
	 * Shares its key with TRACE_READ_FULLY, so both readFully overloads are traced together.
	 */
	private static final boolean TRACE_READ_FULLY_RANGE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFully");
	private static final boolean TRACE_READ_INT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readInt");
	private static final boolean TRACE_READ_LINE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readLine");
	private static final boolean TRACE_READ_LONG = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readLong");
	private static final boolean TRACE_READ_OBJECT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObject");
	/**
	 * Shares its key with TRACE_READ_OBJECT, so both readObject overloads trace together and
	 * differ in the log only by their arguments.
	 */
	private static final boolean TRACE_READ_OBJECT_VALUE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObject");
	private static final boolean TRACE_READ_OBJECT_OVERRIDE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObjectOverride");
	private static final boolean TRACE_READ_SHORT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readShort");
	private static final boolean TRACE_READ_UTF = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUTF");
	private static final boolean TRACE_READ_UNSHARED = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnshared");
	private static final boolean TRACE_READ_UNSIGNED_BYTE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnsignedByte");
	private static final boolean TRACE_READ_UNSIGNED_SHORT = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnsignedShort");
	private static final boolean TRACE_RECYCLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.recycle");
	private static final boolean TRACE_REGISTER_VALIDATION = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.registerValidation");
	private static final boolean TRACE_RESET = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.reset");
	private static final boolean TRACE_SET_IIOP_STYLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.setIiopStyle");
	private static final boolean TRACE_SIMPLE = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.simple");
	private static final boolean TRACE_SKIP = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.skip");
	private static final boolean TRACE_SKIP_BYTES = TraceLog.trace("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.skipBytes");

	/**
	 * The body is empty, so construction is just the implicit no-argument superclass constructor
	 * call. The throws clause lets an IOException from that call reach the caller.
	 */
	public SimpleObjectInputStream_DJC( )
		throws IOException
	 { 
	}

	@Override
	public int available( ) throws IOException
	 {
		// Assigned only inside the inner try. Because the catch branch always ends in a throw, the
		// compiler knows this is definitely assigned when the exit trace and return are reached.
		int $djc_result;
		try
		 {
			// The switch is a static final boolean, so when tracing is off this method costs only
			// this test and the later ones. No argument array or boxed value is created in that
			// case.
			if (TRACE_AVAILABLE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.available", ArrayUtil.EMPTY_OBJECT_ARRAY);
				// Raises the trace indentation by 2 so that anything logged during the superclass
				// call nests under this entry. The matching -2 in the finally block keeps the
				// indent balanced.
				TraceLog.setIndent(2);
			 }
			// This inner try exists so that its finally block undoes the indent before the outer
			// catch logs the exception. With that order, the exception record lands at the same
			// level as the entry record.
			try
			 {
				$djc_result = super.available();
			 } //--try--
			finally
			 { if (TRACE_AVAILABLE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_AVAILABLE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.available", e);
			// IOException is the only checked type available declares, so it is thrown again
			// unchanged. Any other Throwable goes to ExceptionUtil.rethrow, and the throw keyword
			// ends this branch for the compiler whatever that helper does.
			if (e instanceof IOException) throw (IOException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// The int result is boxed only when tracing is on. With tracing off, the value is returned
		// directly.
		if (TRACE_AVAILABLE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.available", new Integer($djc_result));
		return $djc_result;
	 }

	@Override
	public void close( ) throws IOException
	 {
		try
		 {
			if (TRACE_CLOSE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				// A failure here skips the exit call after the catch, so a failed close leaves
				// only the exitWithException record in the trace.
				super.close();
			 } //--try--
			finally
			 { if (TRACE_CLOSE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_CLOSE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.close", e);
			if (e instanceof IOException) throw (IOException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Reached only when super.close returned normally. Void methods log this plain exit
		// instead of a result.
		if (TRACE_CLOSE) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.close");
	 }

	@Override
	public void defaultReadObject( ) throws NotActiveException, IOException, ClassNotFoundException
	 {
		try
		 {
			if (TRACE_DEFAULT_READ_OBJECT)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.defaultReadObject", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				// defaultReadObject is delegated with no arguments, so the superclass decides
				// which object's fields it fills.
				super.defaultReadObject();
			 } //--try--
			finally
			 { if (TRACE_DEFAULT_READ_OBJECT) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_DEFAULT_READ_OBJECT) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.defaultReadObject", e);
			// NotActiveException is a subclass of IOException, so this test and the next one
			// rethrow the same object unchanged. ClassNotFoundException is the other checked type
			// that passes through by cast.
			if (e instanceof NotActiveException) throw (NotActiveException) e;
			if (e instanceof IOException) throw (IOException) e;
			if (e instanceof ClassNotFoundException) throw (ClassNotFoundException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_DEFAULT_READ_OBJECT) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.defaultReadObject");
	 }

	@Override
	public  int getIiopStyle( )
	 {
		int $djc_result;
		try
		 {
			if (TRACE_GET_IIOP_STYLE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.getIiopStyle", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.getIiopStyle();
			 } //--try--
			finally
			 { if (TRACE_GET_IIOP_STYLE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_GET_IIOP_STYLE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.getIiopStyle", e);
			// getIiopStyle declares no checked exceptions, so every Throwable from the superclass
			// is handed to ExceptionUtil.rethrow.
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// The style number is traced as a boxed Integer exactly as the superclass returned it.
		// This class does not interpret it.
		if (TRACE_GET_IIOP_STYLE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.getIiopStyle", new Integer($djc_result));
		return $djc_result;
	 }

	@Override
	public  int getOffset( )
	 {
		int $djc_result;
		try
		 {
			if (TRACE_GET_OFFSET)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.getOffset", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.getOffset();
			 } //--try--
			finally
			 { if (TRACE_GET_OFFSET) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_GET_OFFSET) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.getOffset", e);
			// As with getIiopStyle, no checked exceptions are declared, so every failure leaves
			// through ExceptionUtil.rethrow.
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_GET_OFFSET) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.getOffset", new Integer($djc_result));
		return $djc_result;
	 }

	@Override
	public void mark( int readLimit )
	 {
		try
		 {
			if (TRACE_MARK)
			 {
				// readLimit is boxed into a one-element argument array only for the entry record.
				// super.mark receives the original int.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.mark", new Object[] { new Integer(readLimit) });
				TraceLog.setIndent(2);
			 }
			try
			 {
				super.mark(readLimit);
			 } //--try--
			finally
			 { if (TRACE_MARK) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_MARK) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.mark", e);
			// mark declares no checked exceptions, so any Throwable from the superclass is routed
			// through ExceptionUtil.rethrow.
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_MARK) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.mark");
	 }

	@Override
	public boolean markSupported( )
	 {
		boolean $djc_result;
		try
		 {
			if (TRACE_MARK_SUPPORTED)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.markSupported", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.markSupported();
			 } //--try--
			finally
			 { if (TRACE_MARK_SUPPORTED) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_MARK_SUPPORTED) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.markSupported", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// A new Boolean wrapper is created on each traced call, solely for the exit record.
		if (TRACE_MARK_SUPPORTED) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.markSupported", new Boolean($djc_result));
		return $djc_result;
	 }

	@Override
	public int read( ) throws IOException
	 {
		int $djc_result;
		try
		 {
			if (TRACE_READ)
			 {
				// Logs under the same key as the two other read overloads. The empty argument list
				// marks this as the single-value form.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.read();
			 } //--try--
			finally
			 { if (TRACE_READ) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", e);
			if (e instanceof IOException) throw (IOException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", new Integer($djc_result));
		return $djc_result;
	 }

	@Override
	public int read( byte [ ] data ) throws IOException
	 {
		int $djc_result;
		try
		 {
			if (TRACE_READ_ARRAY)
			 {
				// The array reference itself is placed in the argument list, and the entry record
				// is written before super.read runs. How its contents appear depends on TraceLog.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", new Object[] { data });
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.read(data);
			 } //--try--
			finally
			 { if (TRACE_READ_ARRAY) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_ARRAY) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", e);
			// This overload declares IOException, so an IOException passes through by cast. The
			// range overload below declares nothing and sends every failure through
			// ExceptionUtil.rethrow.
			if (e instanceof IOException) throw (IOException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_ARRAY) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", new Integer($djc_result));
		return $djc_result;
	 }

	@Override
	public  int read( byte [ ] data, int offset, int length )
	 {
		int $djc_result;
		try
		 {
			if (TRACE_READ_RANGE)
			 {
				// offset and length are boxed for the log only and handed to super.read unchanged,
				// so any range checking belongs to the superclass.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", new Object[] { data, new Integer(offset), new Integer(length) });
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.read(data, offset, length);
			 } //--try--
			finally
			 { if (TRACE_READ_RANGE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_RANGE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", e);
			// No checked exceptions are declared here, so every Throwable caught from super.read
			// goes through ExceptionUtil.rethrow.
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_RANGE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.read", new Integer($djc_result));
		return $djc_result;
	 }

	@Override
	public  boolean readBoolean( )
	 {
		boolean $djc_result;
		try
		 {
			if (TRACE_READ_BOOLEAN)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readBoolean", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readBoolean();
			 } //--try--
			finally
			 { if (TRACE_READ_BOOLEAN) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_BOOLEAN) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readBoolean", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// The result is boxed as a Boolean for the exit record only.
		if (TRACE_READ_BOOLEAN) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readBoolean", new Boolean($djc_result));
		return $djc_result;
	 }

	@Override
	public  byte readByte( )
	 {
		byte $djc_result;
		try
		 {
			if (TRACE_READ_BYTE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readByte", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readByte();
			 } //--try--
			finally
			 { if (TRACE_READ_BYTE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_BYTE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readByte", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Boxed as a Byte, so the trace shows the signed value the superclass returned.
		if (TRACE_READ_BYTE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readByte", new Byte($djc_result));
		return $djc_result;
	 }

	@Override
	public  char readChar( )
	 {
		char $djc_result;
		try
		 {
			if (TRACE_READ_CHAR)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readChar", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readChar();
			 } //--try--
			finally
			 { if (TRACE_READ_CHAR) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_CHAR) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readChar", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Boxed as a Character for the exit record. The char itself is returned unchanged.
		if (TRACE_READ_CHAR) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readChar", new Character($djc_result));
		return $djc_result;
	 }

	@Override
	public  double readDouble( )
	 {
		double $djc_result;
		try
		 {
			if (TRACE_READ_DOUBLE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readDouble", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readDouble();
			 } //--try--
			finally
			 { if (TRACE_READ_DOUBLE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_DOUBLE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readDouble", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Boxed as a Double only when tracing is on.
		if (TRACE_READ_DOUBLE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readDouble", new Double($djc_result));
		return $djc_result;
	 }

	@Override
	public  Exception readException( ValueType valueType )
	 {
		Exception $djc_result;
		try
		 {
			if (TRACE_READ_EXCEPTION)
			 {
				// valueType is logged as the single argument. The Exception is a return value, not
				// a thrown one, so it reaches the caller through exitWithResult and return rather
				// than through the catch block.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readException", new Object[] { valueType });
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readException(valueType);
			 } //--try--
			finally
			 { if (TRACE_READ_EXCEPTION) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_EXCEPTION) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readException", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_EXCEPTION) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readException", $djc_result);
		return $djc_result;
	 }

	@Override
	public java.io.ObjectInputStream.GetField readFields( ) throws IOException, ClassNotFoundException
	 {
		java.io.ObjectInputStream.GetField $djc_result;
		try
		 {
			if (TRACE_READ_FIELDS)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFields", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readFields();
			 } //--try--
			finally
			 { if (TRACE_READ_FIELDS) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_FIELDS) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFields", e);
			// IOException and ClassNotFoundException pass through by cast. Anything else,
			// including unchecked exceptions, goes to ExceptionUtil.rethrow.
			if (e instanceof IOException) throw (IOException) e;
			if (e instanceof ClassNotFoundException) throw (ClassNotFoundException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// The GetField object is logged by reference, so the trace records the object itself
		// rather than the field values read through it later.
		if (TRACE_READ_FIELDS) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFields", $djc_result);
		return $djc_result;
	 }

	@Override
	public  float readFloat( )
	 {
		float $djc_result;
		try
		 {
			if (TRACE_READ_FLOAT)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFloat", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readFloat();
			 } //--try--
			finally
			 { if (TRACE_READ_FLOAT) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_FLOAT) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFloat", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Boxed as a Float for the exit record only.
		if (TRACE_READ_FLOAT) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFloat", new Float($djc_result));
		return $djc_result;
	 }

	@Override
	public void readFully( byte [ ] data )
	 {
		try
		 {
			if (TRACE_READ_FULLY)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFully", new Object[] { data });
				TraceLog.setIndent(2);
			 }
			try
			 {
				// readFully returns nothing, so a failure in the superclass surfaces only through
				// the catch block, and success is marked by the plain exit record.
				super.readFully(data);
			 } //--try--
			finally
			 { if (TRACE_READ_FULLY) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_FULLY) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFully", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_FULLY) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFully");
	 }

	@Override
	public void readFully( byte [ ] data, int start, int end )
	 {
		try
		 {
			if (TRACE_READ_FULLY_RANGE)
			 {
				// start and end are logged and passed on under the names they have here. The
				// wrapper neither checks nor converts them.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFully", new Object[] { data, new Integer(start), new Integer(end) });
				TraceLog.setIndent(2);
			 }
			try
			 {
				super.readFully(data, start, end);
			 } //--try--
			finally
			 { if (TRACE_READ_FULLY_RANGE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_FULLY_RANGE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFully", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_FULLY_RANGE) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readFully");
	 }

	@Override
	public  int readInt( )
	 {
		int $djc_result;
		try
		 {
			if (TRACE_READ_INT)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readInt", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readInt();
			 } //--try--
			finally
			 { if (TRACE_READ_INT) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_INT) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readInt", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Boxed as an Integer only when the readInt switch is on.
		if (TRACE_READ_INT) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readInt", new Integer($djc_result));
		return $djc_result;
	 }

	@Override
	public String readLine( ) throws IOException
	 {
		String $djc_result;
		try
		 {
			if (TRACE_READ_LINE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readLine", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readLine();
			 } //--try--
			finally
			 { if (TRACE_READ_LINE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_LINE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readLine", e);
			// IOException is the one checked type declared, so it passes through unchanged. The
			// String result is logged and returned as the superclass produced it.
			if (e instanceof IOException) throw (IOException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_LINE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readLine", $djc_result);
		return $djc_result;
	 }

	@Override
	public  long readLong( )
	 {
		long $djc_result;
		try
		 {
			if (TRACE_READ_LONG)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readLong", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readLong();
			 } //--try--
			finally
			 { if (TRACE_READ_LONG) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_LONG) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readLong", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Boxed as a Long for the exit record.
		if (TRACE_READ_LONG) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readLong", new Long($djc_result));
		return $djc_result;
	 }

	@Override
	public  Object readObject( ValueType valueType )
	 {
		Object $djc_result;
		try
		 {
			if (TRACE_READ_OBJECT)
			 {
				// Only valueType is logged on entry. The decoded object is logged by reference on
				// exit, so an enter and exit pair is written for each object read while the switch
				// is on.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObject", new Object[] { valueType });
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readObject(valueType);
			 } //--try--
			finally
			 { if (TRACE_READ_OBJECT) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_OBJECT) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObject", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_OBJECT) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObject", $djc_result);
		return $djc_result;
	 }

	@Override
	public  Object readObject( ValueType valueType, Object value, boolean copiedLocally )
	 {
		Object $djc_result;
		try
		 {
			if (TRACE_READ_OBJECT_VALUE)
			 {
				// All three arguments are logged, with copiedLocally boxed as a Boolean. Because
				// the key is shared with the one-argument form, the argument count is what
				// distinguishes the two in the trace.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObject", new Object[] { valueType, value, new Boolean(copiedLocally) });
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readObject(valueType, value, copiedLocally);
			 } //--try--
			finally
			 { if (TRACE_READ_OBJECT_VALUE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_OBJECT_VALUE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObject", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_OBJECT_VALUE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObject", $djc_result);
		return $djc_result;
	 }

	@Override
	public  Object readObjectOverride( )
	 {
		Object $djc_result;
		try
		 {
			if (TRACE_READ_OBJECT_OVERRIDE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObjectOverride", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				// readObjectOverride is delegated directly, and its result is logged and returned
				// as the superclass produced it.
				$djc_result = super.readObjectOverride();
			 } //--try--
			finally
			 { if (TRACE_READ_OBJECT_OVERRIDE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_OBJECT_OVERRIDE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObjectOverride", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_OBJECT_OVERRIDE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readObjectOverride", $djc_result);
		return $djc_result;
	 }

	@Override
	public  short readShort( )
	 {
		short $djc_result;
		try
		 {
			if (TRACE_READ_SHORT)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readShort", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readShort();
			 } //--try--
			finally
			 { if (TRACE_READ_SHORT) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_SHORT) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readShort", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Boxed as a Short for the exit record only.
		if (TRACE_READ_SHORT) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readShort", new Short($djc_result));
		return $djc_result;
	 }

	@Override
	public  String readUTF( )
	 {
		String $djc_result;
		try
		 {
			if (TRACE_READ_UTF)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUTF", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readUTF();
			 } //--try--
			finally
			 { if (TRACE_READ_UTF) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_UTF) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUTF", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// The decoded String is logged by reference before it is returned.
		if (TRACE_READ_UTF) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUTF", $djc_result);
		return $djc_result;
	 }

	@Override
	public Object readUnshared( ) throws IOException, ClassNotFoundException
	 {
		Object $djc_result;
		try
		 {
			if (TRACE_READ_UNSHARED)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnshared", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readUnshared();
			 } //--try--
			finally
			 { if (TRACE_READ_UNSHARED) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_UNSHARED) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnshared", e);
			// IOException and ClassNotFoundException are rethrown by cast. Other throwables go to
			// ExceptionUtil.rethrow.
			if (e instanceof IOException) throw (IOException) e;
			if (e instanceof ClassNotFoundException) throw (ClassNotFoundException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_READ_UNSHARED) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnshared", $djc_result);
		return $djc_result;
	 }

	@Override
	public  int readUnsignedByte( )
	 {
		int $djc_result;
		try
		 {
			if (TRACE_READ_UNSIGNED_BYTE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnsignedByte", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readUnsignedByte();
			 } //--try--
			finally
			 { if (TRACE_READ_UNSIGNED_BYTE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_UNSIGNED_BYTE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnsignedByte", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// The unsigned value comes back as an int and is boxed as an Integer, so the trace shows
		// it without a sign.
		if (TRACE_READ_UNSIGNED_BYTE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnsignedByte", new Integer($djc_result));
		return $djc_result;
	 }
	
	@Override
	public  int readUnsignedShort( )
	 {
		int $djc_result;
		try
		 {
			if (TRACE_READ_UNSIGNED_SHORT)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnsignedShort", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.readUnsignedShort();
			 } //--try--
			finally
			 { if (TRACE_READ_UNSIGNED_SHORT) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_READ_UNSIGNED_SHORT) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnsignedShort", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Same as readUnsignedByte: the int result is boxed only for the trace.
		if (TRACE_READ_UNSIGNED_SHORT) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.readUnsignedShort", new Integer($djc_result));
		return $djc_result;
	 }

	@Override
	public  void recycle( )
	 {
		try
		 {
			if (TRACE_RECYCLE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.recycle", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				// This class keeps no per-stream state, so only the superclass has anything to
				// reset here.
				super.recycle();
			 } //--try--
			finally
			 { if (TRACE_RECYCLE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_RECYCLE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.recycle", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_RECYCLE) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.recycle");
	 }

	@Override
	public void registerValidation( ObjectInputValidation validator, int priority ) throws NotActiveException, InvalidObjectException
	 {
		try
		 {
			if (TRACE_REGISTER_VALIDATION)
			 {
				// The validator is logged by reference and the priority is boxed. Both are passed
				// to the superclass unchanged.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.registerValidation", new Object[] { validator, new Integer(priority) });
				TraceLog.setIndent(2);
			 }
			try
			 {
				super.registerValidation(validator, priority);
			 } //--try--
			finally
			 { if (TRACE_REGISTER_VALIDATION) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_REGISTER_VALIDATION) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.registerValidation", e);
			// Both declared types extend IOException through ObjectStreamException. A plain
			// IOException is not declared here, so it falls through to ExceptionUtil.rethrow
			// instead of being thrown by cast.
			if (e instanceof NotActiveException) throw (NotActiveException) e;
			if (e instanceof InvalidObjectException) throw (InvalidObjectException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_REGISTER_VALIDATION) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.registerValidation");
	 }

	@Override
	public void reset( ) throws IOException
	 {
		try
		 {
			if (TRACE_RESET)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.reset", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				super.reset();
			 } //--try--
			finally
			 { if (TRACE_RESET) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_RESET) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.reset", e);
			// reset declares IOException, so an IOException from super.reset passes through
			// unchanged.
			if (e instanceof IOException) throw (IOException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_RESET) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.reset");
	 }

	@Override
	public  void setIiopStyle( int iiopStyle )
	 {
		try
		 {
			if (TRACE_SET_IIOP_STYLE)
			 {
				// The new style is logged before super.setIiopStyle applies it. getIiopStyle reads
				// back whatever the superclass stored.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.setIiopStyle", new Object[] { new Integer(iiopStyle) });
				TraceLog.setIndent(2);
			 }
			try
			 {
				super.setIiopStyle(iiopStyle);
			 } //--try--
			finally
			 { if (TRACE_SET_IIOP_STYLE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_SET_IIOP_STYLE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.setIiopStyle", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_SET_IIOP_STYLE) TraceLog.exit("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.setIiopStyle");
	 }

	@Override
	public  boolean simple( )
	 {
		boolean $djc_result;
		try
		 {
			if (TRACE_SIMPLE)
			 {
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.simple", ArrayUtil.EMPTY_OBJECT_ARRAY);
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.simple();
			 } //--try--
			finally
			 { if (TRACE_SIMPLE) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_SIMPLE) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.simple", e);
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		// Boxed as a Boolean so that the exit record shows the superclass's answer.
		if (TRACE_SIMPLE) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.simple", new Boolean($djc_result));
		return $djc_result;
	 }
	
	@Override
	public long skip( long n ) throws IOException
	 {
		long $djc_result;
		try
		 {
			if (TRACE_SKIP)
			 {
				// n is boxed as a Long for the entry record, and the count the superclass returns
				// is logged on exit. Together they let the requested and actual counts be compared
				// in the trace.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.skip", new Object[] { new Long(n) });
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.skip(n);
			 } //--try--
			finally
			 { if (TRACE_SKIP) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_SKIP) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.skip", e);
			if (e instanceof IOException) throw (IOException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_SKIP) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.skip", new Long($djc_result));
		return $djc_result;
	 }
	
	@Override
	public int skipBytes( int n ) throws IOException
	 {
		int $djc_result;
		try
		 {
			if (TRACE_SKIP_BYTES)
			 {
				// An int-sized counterpart of skip: the requested n is logged on entry, and the
				// count returned by super.skipBytes is logged on exit.
				TraceLog.enter("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.skipBytes", new Object[] { new Integer(n) });
				TraceLog.setIndent(2);
			 }
			try
			 {
				$djc_result = super.skipBytes(n);
			 } //--try--
			finally
			 { if (TRACE_SKIP_BYTES) TraceLog.setIndent(-2); }
		 } //--try--
		catch (Throwable e)
		 {
			if (TRACE_SKIP_BYTES) TraceLog.exitWithException("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.skipBytes", e);
			// IOException is the declared checked type, so it is rethrown by cast. Every other
			// Throwable goes through ExceptionUtil.rethrow.
			if (e instanceof IOException) throw (IOException) e;
			throw ExceptionUtil.rethrow(e);
		 } //--catch--
		if (TRACE_SKIP_BYTES) TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.SimpleObjectInputStream.skipBytes", new Integer($djc_result));
		return $djc_result;
	 }

}
