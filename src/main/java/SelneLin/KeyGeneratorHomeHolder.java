/*
 * Wraps a KeyGeneratorHome in a public, mutable value field so it can be streamed through the
 * Streamable interface. _read, _write and _type all delegate to KeyGeneratorHomeHelper, and _read
 * replaces whatever value held before.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final	class KeyGeneratorHomeHolder
implements Streamable
{
	// Public data member
	public KeyGeneratorHome value;

	// Simple constructor
	public KeyGeneratorHomeHolder() {}

	// Constructor from value
	public KeyGeneratorHomeHolder(KeyGeneratorHome _value) { value = _value; }

	// TypeCode operation
	public TypeCode _type() { return KeyGeneratorHomeHelper.type(); }

	// Read/write methods
	public void _read(InputStream _input) { value = KeyGeneratorHomeHelper.read(_input); }
	public void _write(OutputStream _output) { KeyGeneratorHomeHelper.write(_output, value); }
}
