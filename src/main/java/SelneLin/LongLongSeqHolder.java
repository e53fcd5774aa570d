/*
 * Wraps a long array in a mutable value field for streaming through Streamable. Every operation
 * delegates to LongLongSeqHelper, so a null value is written as an empty sequence.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final	class LongLongSeqHolder
implements Streamable
{
	// Public data member
	public long[] value;

	// Simple constructor
	public LongLongSeqHolder() {}

	// Constructor from value
	public LongLongSeqHolder(long[] _value) { value = _value; }

	// TypeCode operation
	public TypeCode _type() { return LongLongSeqHelper.type(); }

	// Read/write methods
	public void _read(InputStream _input) { value = LongLongSeqHelper.read(_input); }
	public void _write(OutputStream _output) { LongLongSeqHelper.write(_output, value); }
}
