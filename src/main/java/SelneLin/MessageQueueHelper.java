/*
 * Converts MessageQueue references to and from CORBA streams and Any values, and supplies the
 * interface TypeCode, IDL name and repository id. read, narrow and extract reach a typed queue
 * through unchecked_narrow; write sends the reference as an object reference.
 */
package SelneLin;

public abstract class MessageQueueHelper {

	public static SelneLin.MessageQueue read(org.omg.CORBA.portable.InputStream input) {
		return unchecked_narrow(input.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, SelneLin.MessageQueue value) {
		output.write_Object(value);
	}
	public static SelneLin.MessageQueue narrow(org.omg.CORBA.Object value) {
		if (value == null) {
			return null;
		}
		return unchecked_narrow(value);
	}
	/**
	 * Returns null for null, the object unchanged if it already implements MessageQueue, else a
	 * stub for this interface from the StubFactory singleton.
	 */
	public static SelneLin.MessageQueue unchecked_narrow(org.omg.CORBA.Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof SelneLin.MessageQueue) {
			return (SelneLin.MessageQueue)value;
		}
		return (SelneLin.MessageQueue)com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(SelneLin.MessageQueue.class, value);
	}
	public static String _idl() {
		return "SelneLin::MessageQueue";
	}
	public static org.omg.CORBA.TypeCode _type;
	/**
	 * Built from id() on first use and kept in _type for later calls.
	 */
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_interface_tc(id(), "MessageQueue");
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any any, SelneLin.MessageQueue value) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	public static SelneLin.MessageQueue extract(org.omg.CORBA.Any any) {
		// Throws BAD_OPERATION unless the Any holds this interface TypeCode.
		if (any.type().equal(type()) == false) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}
	public static String id() {
		return "IDL:SelneLin/MessageQueue:1.0";
	}
}
