/*
 * Converts MessageService references to and from CORBA streams and Any values, and gives the
 * interface TypeCode, IDL name and repository id. read, narrow and extract all reach a typed
 * service through unchecked_narrow, and write sends the reference as an object reference.
 */
package SelneLin;

public abstract class MessageServiceHelper {

	public static SelneLin.MessageService read(org.omg.CORBA.portable.InputStream input) {
		return unchecked_narrow(input.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, SelneLin.MessageService value) {
		output.write_Object(value);
	}
	public static SelneLin.MessageService narrow(org.omg.CORBA.Object value) {
		if (value == null) {
			return null;
		}
		return unchecked_narrow(value);
	}
	/**
	 * Returns null for null, the object itself if it implements MessageService, and otherwise a
	 * stub for this interface made by the StubFactory singleton.
	 */
	public static SelneLin.MessageService unchecked_narrow(org.omg.CORBA.Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof SelneLin.MessageService) {
			return (SelneLin.MessageService)value;
		}
		return (SelneLin.MessageService)com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(SelneLin.MessageService.class, value);
	}
	public static String _idl() {
		return "SelneLin::MessageService";
	}
	public static org.omg.CORBA.TypeCode _type;
	/**
	 * Created from id() on the first call, then served from _type.
	 */
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_interface_tc(id(), "MessageService");
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any any, SelneLin.MessageService value) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	public static SelneLin.MessageService extract(org.omg.CORBA.Any any) {
		// Throws BAD_OPERATION when the Any does not hold this interface TypeCode.
		if (any.type().equal(type()) == false) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}
	public static String id() {
		return "IDL:SelneLin/MessageService:1.0";
	}
}
