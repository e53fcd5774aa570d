/*
 * Wraps an int array in a mutable value field for Streamable transport. Reads, writes and the
 * TypeCode all go through LongSeqHelper, so a null value is written as an empty sequence.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final	class LongSeqHolder
implements Streamable
{
	// Public data member
	public int[] value;

	// Simple constructor
	public LongSeqHolder() {}

	// Constructor from value
	public LongSeqHolder(int[] _value) { value = _value; }

	// TypeCode operation
	public TypeCode _type() { return LongSeqHelper.type(); }

	// Read/write methods
	public void _read(InputStream _input) { value = LongSeqHelper.read(_input); }
	public void _write(OutputStream _output) { LongSeqHelper.write(_output, value); }
}
