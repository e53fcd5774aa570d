/*
 * Wraps a LongLongValue in a mutable value field for Streamable transport. _read replaces value
 * with a freshly built struct, and _write, like _type, delegates to LongLongValueHelper.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final	class LongLongValueHolder
implements Streamable
{
	// Public data member
	public LongLongValue value;

	// Simple constructor
	public LongLongValueHolder() {}

	// Constructor from value
	public LongLongValueHolder(LongLongValue _value) { value = _value; }

	// TypeCode operation
	public TypeCode _type() { return LongLongValueHelper.type(); }

	// Read/write methods
	public void _read(InputStream _input) { value = LongLongValueHelper.read(_input); }
	public void _write(OutputStream _output) { LongLongValueHelper.write(_output, value); }
}
