package CTS;

public abstract class PBUserExceptionHelper {
    public static org.omg.CORBA.TypeCode _type;

    public static PBUserException read(org.omg.CORBA.portable.InputStream
            _in) {
        PBUserException _except = new PBUserException();
        // Only the message is marshalled; the exception's repository id is handled outside this
        // helper.
        _except.message = _in.read_string();
        return _except;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            PBUserException _except) {
        // Written as a CDR string, so message must not be null when the exception is marshalled.
        _out.write_string(_except.message);
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members =
               new org.omg.CORBA.StructMember[1];
            members[0] = new org.omg.CORBA.StructMember();
            members[0].name = "message";
            members[0].type = orb.get_primitive_tc(
                org.omg.CORBA.TCKind.tk_string);
            members[0].type_def = null;
            // This is an exception TypeCode, not a struct one, so extract matches only exception
            // Anys.
            _type = orb.create_exception_tc(id(),
                "PBUserException", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _a, PBUserException _except) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _except);
        _a.read_value(out.create_input_stream(), type());
    }

    public static PBUserException extract(org.omg.CORBA.Any _a) {
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() { return "IDL:CTS/PBUserException:1.0"; }
}
