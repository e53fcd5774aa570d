/*
 * Marshals Message arrays as a CORBA sequence: an unsigned long count followed by each element
 * through MessageHelper. Its TypeCode is an unbounded sequence of the Message TypeCode, and insert
 * and extract carry arrays through an Any checked against that TypeCode.
 */
package SelneLin;

public abstract class MessageSeqHelper {
	public static final Class[] CHILD_HELPERS = {
		SelneLin.MessageHelper.class
	};

	public static org.omg.CORBA.TypeCode _type;

	public static SelneLin.Message[] read(org.omg.CORBA.portable.InputStream input) {
		// A count above Integer.MAX_VALUE arrives negative here, so the array allocation throws
		// NegativeArraySizeException.
		int length = input.read_ulong();
		SelneLin.Message[] value = new SelneLin.Message[length];
		for (int i = 0; i < length; i++) {
			value[i] = SelneLin.MessageHelper.read(input);
		}
		return value;
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, SelneLin.Message[] value) {
		// A null array is written as an empty sequence, so it reads back as a zero-length array
		// rather than null.
		if (value == null) {
			value = new SelneLin.Message[0];
		}
		int length = value.length;
		output.write_ulong(length);
		for (int i = 0; i < length; i++) {
			SelneLin.MessageHelper.write(output, value[i]);
		}
	}
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_sequence_tc(0, SelneLin.MessageHelper.type());
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any any, SelneLin.Message[] value) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}
	public static SelneLin.Message[] extract(org.omg.CORBA.Any any) {
		if (any.type().equal(type()) == false) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}
	public static String id() {
		return "IDL:SelneLin/MessageSeq:1.0";
	}
}
