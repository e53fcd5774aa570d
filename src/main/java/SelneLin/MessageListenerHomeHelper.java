/*
 * Converts MessageListenerHome references to and from CORBA streams and Any values, and gives the
 * interface TypeCode, IDL name and repository id. read, narrow and extract all pass through
 * unchecked_narrow to obtain a typed home, while write puts the reference on the stream as an
 * object reference.
 */
package SelneLin;

public abstract class MessageListenerHomeHelper {

	public static SelneLin.MessageListenerHome read(org.omg.CORBA.portable.InputStream input) {
		return unchecked_narrow(input.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, SelneLin.MessageListenerHome value) {
		output.write_Object(value);
	}
	public static SelneLin.MessageListenerHome narrow(org.omg.CORBA.Object value) {
		if (value == null) {
			return null;
		}
		return unchecked_narrow(value);
	}
	/**
	 * Null stays null; an object already implementing MessageListenerHome is cast directly; any
	 * other reference is wrapped in a stub made by the StubFactory singleton for this interface.
	 */
	public static SelneLin.MessageListenerHome unchecked_narrow(org.omg.CORBA.Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof SelneLin.MessageListenerHome) {
			return (SelneLin.MessageListenerHome)value;
		}
		return (SelneLin.MessageListenerHome)com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(SelneLin.MessageListenerHome.class, value);
	}
	public static String _idl() {
		return "SelneLin::MessageListenerHome";
	}
	public static org.omg.CORBA.TypeCode _type;
	/**
	 * Created from id() on the first call and cached in the public _type field for every later
	 * call.
	 */
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_interface_tc(id(), "MessageListenerHome");
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any any, SelneLin.MessageListenerHome value) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	public static SelneLin.MessageListenerHome extract(org.omg.CORBA.Any any) {
		// Throws BAD_OPERATION when the Any's TypeCode differs from this interface's.
		if (any.type().equal(type()) == false) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}
	public static String id() {
		return "IDL:SelneLin/MessageListenerHome:1.0";
	}
}
