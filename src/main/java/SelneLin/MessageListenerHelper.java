/*
 * Moves MessageListener references between CORBA streams and Any values, and supplies the
 * interface TypeCode, IDL name and repository id. read, narrow and extract all end in
 * unchecked_narrow, which turns a raw object reference into a typed listener; write sends the
 * reference as an object reference.
 */
package SelneLin;

public abstract class MessageListenerHelper {

	public static SelneLin.MessageListener read(org.omg.CORBA.portable.InputStream input) {
		return unchecked_narrow(input.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, SelneLin.MessageListener value) {
		output.write_Object(value);
	}
	public static SelneLin.MessageListener narrow(org.omg.CORBA.Object value) {
		if (value == null) {
			return null;
		}
		return unchecked_narrow(value);
	}
	/**
	 * Returns null for null, the object itself if it already implements MessageListener, and
	 * otherwise a stub for that interface from the StubFactory singleton.
	 */
	public static SelneLin.MessageListener unchecked_narrow(org.omg.CORBA.Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof SelneLin.MessageListener) {
			return (SelneLin.MessageListener)value;
		}
		return (SelneLin.MessageListener)com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(SelneLin.MessageListener.class, value);
	}
	public static String _idl() {
		return "SelneLin::MessageListener";
	}
	public static org.omg.CORBA.TypeCode _type;
	/**
	 * Built on first call from id() and cached in _type; later calls return the cached TypeCode.
	 */
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_interface_tc(id(), "MessageListener");
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any any, SelneLin.MessageListener value) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	public static SelneLin.MessageListener extract(org.omg.CORBA.Any any) {
		// Throws BAD_OPERATION unless the Any carries this interface TypeCode.
		if (any.type().equal(type()) == false) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}
	public static String id() {
		return "IDL:SelneLin/MessageListener:1.0";
	}
}
