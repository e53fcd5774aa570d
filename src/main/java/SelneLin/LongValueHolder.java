/*
 * Wraps a LongValue in a mutable value field for Streamable transport. _read, _write and _type
 * delegate to LongValueHelper, and _read always replaces value with a new object.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final	class LongValueHolder
implements Streamable
{
	// Public data member
	public LongValue value;

	// Simple constructor
	public LongValueHolder() {}

	// Constructor from value
	public LongValueHolder(LongValue _value) { value = _value; }

	// TypeCode operation
	public TypeCode _type() { return LongValueHelper.type(); }

	// Read/write methods
	public void _read(InputStream _input) { value = LongValueHelper.read(_input); }
	public void _write(OutputStream _output) { LongValueHelper.write(_output, value); }
}
