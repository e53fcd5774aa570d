package TabularResults;

public abstract class ResultSetHelper {
    public static org.omg.CORBA.TypeCode _type;
    public static final Class[] CHILD_HELPERS = {
        TabularResults.ColumnHelper.class
    };

    public static ResultSet read(org.omg.CORBA.portable.InputStream _in) {
        ResultSet _result = new ResultSet();
        // Fields are read in struct order, rows first and then the column sequence, matching write
        // and the TypeCode members.
        _result.rows = _in.read_long();
        _result.columns = new Column[_in.read_ulong()];
        for (int i = 0; i < _result.columns.length; i++) {
            _result.columns[i] = TabularResults.ColumnHelper.read(_in);
        }
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            ResultSet _value) {
        // A null ResultSet is sent as no rows and no columns.
        if (_value == null) _value = new ResultSet(0, new Column[0]);
        // A null columns array goes out as an empty sequence, while rows is still sent as it
        // stands.
        Column[] columns = (_value.columns == null) ? new Column[0] : _value.columns;
        _out.write_long(_value.rows);
        _out.write_ulong(columns.length);
        for (int i = 0; i < columns.length; i++) {
            TabularResults.ColumnHelper.write(_out, columns[i]);
        }
    }

    public static String _idl() { return "TabularResults::ResultSet"; }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = {
                new org.omg.CORBA.StructMember("rows",
                    orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null),
                new org.omg.CORBA.StructMember("columns",
                    orb.create_sequence_tc(0, TabularResults.ColumnHelper.type()), null)
            };
            _type = orb.create_struct_tc(id(),
                "ResultSet", members);
        }
        return _type;
    }

    /**
     * Round-trips through a scratch stream so the Any carries this struct's TypeCode.
     */
    public static void insert(org.omg.CORBA.Any _a, ResultSet _value) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _value);
        _a.read_value(out.create_input_stream(), type());
    }

    public static ResultSet extract(org.omg.CORBA.Any _a) {
        // A type mismatch throws BAD_OPERATION instead of misreading the stream.
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() { return "IDL:TabularResults/ResultSet:1.0"; }
}
