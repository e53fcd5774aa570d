/*
 * Converts KeyGeneratorHome object references to and from CORBA streams and Any values, and
 * supplies the interface's TypeCode and repository ID. read and narrow both pass through
 * unchecked_narrow, which hands back an object that already implements the interface and otherwise
 * asks StubFactory for a client stub. type() builds the TypeCode once and keeps it in the shared
 * static _type, and insert and extract use it to tag and check Any contents.
 */
package SelneLin;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** Helper class for : KeyGeneratorHome
 *
 */
abstract public class KeyGeneratorHomeHelper
{
	// TypeCode
	public static TypeCode _type;

	// Read / write / narrow methods
	public static KeyGeneratorHome read (InputStream _input)
	{
		return unchecked_narrow (_input.read_Object ());
	}

	public static void write (OutputStream _output, KeyGeneratorHome _object)
	{
		_output.write_Object (_object);
	}

	public static KeyGeneratorHome narrow (org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;
		return unchecked_narrow (_object);
	}

	/**
	 * Both null checks let a null reference pass through as null.
	 */
	public static KeyGeneratorHome unchecked_narrow (org.omg.CORBA.Object _object)
	{
		if (_object == null)
			return null;
		if (_object instanceof KeyGeneratorHome)
			return (KeyGeneratorHome)_object;

		// A plain remote reference gets wrapped in a stub built for KeyGeneratorHome.class.
		return (KeyGeneratorHome)StubFactory.getInstance().getStub(KeyGeneratorHome.class, _object);
	}

	// Type methods
	public static java.lang.String _idl()
	{
		return "SelneLin::KeyGeneratorHome"; 
	}

	public static TypeCode type() {
		if (_type == null) {
			ORB orb = ORB.init();

			_type = orb.create_interface_tc(
			id(), "KeyGeneratorHome");
		}
		return _type;
	}

	// Insert / extract
	public static void insert(Any any, KeyGeneratorHome value)
	{
		OutputStream output = any.create_output_stream();
		write(output, value);
		// The Any is reloaded from the bytes just written and tagged with type(), so extract can
		// later match it.
		any.read_value(output.create_input_stream(), type());
	}

	public static KeyGeneratorHome extract (Any any)
	{
		if(!any.type().equal(type()))
			throw new BAD_OPERATION();

		return read(any.create_input_stream());
	}

	// Method to retrieve repository ID
	public static String id()
	{
		return "IDL:SelneLin/KeyGeneratorHome:1.0";
	}
}
