/*
 * Static helper that marshals AllTypesStructure as a CORBA struct. read and write go through all
 * twenty-one members in one fixed order, handing each to its own helper class. type() builds a
 * struct TypeCode whose member list follows the same order. The three sequences must stay aligned,
 * or a value written by one side will be decoded into the wrong fields by the other. insert and
 * extract move a structure into and out of an Any using that TypeCode.
 */
package XDT;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

abstract public class AllTypesStructureHelper {

    /**
     * Cached TypeCode; null until the first call to type().
     */
    public static org.omg.CORBA.TypeCode _type;

    /**
     * Helper classes for every member, listed alphabetically rather than in wire order, so this
     * array gives no guide to the field sequence.
     */
    public static final Class[] CHILD_HELPERS = {
        BooleanArrayHelper.class,
        BooleanValueHelper.class,
        ByteArrayHelper.class,
        ByteValueHelper.class,
        DataTableHelper.class,
        DateTimeValueHelper.class,
        DateValueHelper.class,
        DecimalValueHelper.class,
        DoubleArrayHelper.class,
        DoubleValueHelper.class,
        FloatArrayHelper.class,
        FloatValueHelper.class,
        IntArrayHelper.class,
        IntValueHelper.class,
        IntegerValueHelper.class,
        LongArrayHelper.class,
        LongValueHelper.class,
        ShortArrayHelper.class,
        ShortValueHelper.class,
        StringArrayHelper.class,
        TimeValueHelper.class,
    };

    /**
     * Builds an empty structure and fills it field by field; each helper reads its member from the
     * same stream in turn, so the call order is the wire order.
     */
    public static XDT.AllTypesStructure read(org.omg.CORBA.portable.InputStream in) {
        XDT.AllTypesStructure value = new XDT.AllTypesStructure();
        value.theBooleanArray = BooleanArrayHelper.read(in);
        value.theByteArray = ByteArrayHelper.read(in);
        value.theShortArray = ShortArrayHelper.read(in);
        value.theIntArray = IntArrayHelper.read(in);
        value.theLongArray = LongArrayHelper.read(in);
        value.theFloatArray = FloatArrayHelper.read(in);
        value.theDoubleArray = DoubleArrayHelper.read(in);
        value.theStringArray = StringArrayHelper.read(in);
        value.theBooleanValue = BooleanValueHelper.read(in);
        value.theFloatValue = FloatValueHelper.read(in);
        value.theDoubleValue = DoubleValueHelper.read(in);
        value.theByteValue = ByteValueHelper.read(in);
        value.theShortValue = ShortValueHelper.read(in);
        value.theIntValue = IntValueHelper.read(in);
        value.theLongValue = LongValueHelper.read(in);
        value.theDecimalValue = DecimalValueHelper.read(in);
        value.theIntegerValue = IntegerValueHelper.read(in);
        value.theDateValue = DateValueHelper.read(in);
        value.theTimeValue = TimeValueHelper.read(in);
        value.theDateTimeValue = DateTimeValueHelper.read(in);
        // The DataTable is read last, as the write and type methods also place it.
        value.theDataTable = DataTableHelper.read(in);
        return value;
    }

    /**
     * Must write the members in the same order that read consumes them.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, XDT.AllTypesStructure value) {
        if (value == null) {
            // A null argument is replaced by an empty structure, so each member helper receives a
            // null field rather than failing on value itself.
            value = new XDT.AllTypesStructure();
        }
        BooleanArrayHelper.write(out, value.theBooleanArray);
        ByteArrayHelper.write(out, value.theByteArray);
        ShortArrayHelper.write(out, value.theShortArray);
        IntArrayHelper.write(out, value.theIntArray);
        LongArrayHelper.write(out, value.theLongArray);
        FloatArrayHelper.write(out, value.theFloatArray);
        DoubleArrayHelper.write(out, value.theDoubleArray);
        StringArrayHelper.write(out, value.theStringArray);
        BooleanValueHelper.write(out, value.theBooleanValue);
        FloatValueHelper.write(out, value.theFloatValue);
        DoubleValueHelper.write(out, value.theDoubleValue);
        ByteValueHelper.write(out, value.theByteValue);
        ShortValueHelper.write(out, value.theShortValue);
        IntValueHelper.write(out, value.theIntValue);
        LongValueHelper.write(out, value.theLongValue);
        DecimalValueHelper.write(out, value.theDecimalValue);
        IntegerValueHelper.write(out, value.theIntegerValue);
        DateValueHelper.write(out, value.theDateValue);
        TimeValueHelper.write(out, value.theTimeValue);
        DateTimeValueHelper.write(out, value.theDateTimeValue);
        DataTableHelper.write(out, value.theDataTable);
    }

    public static String _idl() {
        return "XDT::AllTypesStructure";
    }

    /**
     * Builds the struct TypeCode on the first call and returns the cached instance afterwards.
     */
    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            // Each member's TypeCode comes from its child helper, and the list order must match
            // read and write; the null third argument means no IDL type definition is attached to
            // the member.
            StructMember[] memberArray = new StructMember[]{
                        new StructMember("theBooleanArray", BooleanArrayHelper.type(), null),
                        new StructMember("theByteArray", ByteArrayHelper.type(), null),
                        new StructMember("theShortArray", ShortArrayHelper.type(), null),
                        new StructMember("theIntArray", IntArrayHelper.type(), null),
                        new StructMember("theLongArray", LongArrayHelper.type(), null),
                        new StructMember("theFloatArray", FloatArrayHelper.type(), null),
                        new StructMember("theDoubleArray", DoubleArrayHelper.type(), null),
                        new StructMember("theStringArray", StringArrayHelper.type(), null),
                        new StructMember("theBooleanValue", BooleanValueHelper.type(), null),
                        new StructMember("theFloatValue", FloatValueHelper.type(), null),
                        new StructMember("theDoubleValue", DoubleValueHelper.type(), null),
                        new StructMember("theByteValue", ByteValueHelper.type(), null),
                        new StructMember("theShortValue", ShortValueHelper.type(), null),
                        new StructMember("theIntValue", IntValueHelper.type(), null),
                        new StructMember("theLongValue", LongValueHelper.type(), null),
                        new StructMember("theDecimalValue", DecimalValueHelper.type(), null),
                        new StructMember("theIntegerValue", IntegerValueHelper.type(), null),
                        new StructMember("theDateValue", DateValueHelper.type(), null),
                        new StructMember("theTimeValue", TimeValueHelper.type(), null),
                        new StructMember("theDateTimeValue", DateTimeValueHelper.type(), null),
                        new StructMember("theDataTable", DataTableHelper.type(), null)
                    };
            // Registered under the repository ID from id() with the struct name AllTypesStructure.
            _type = orb.create_struct_tc(id(), "AllTypesStructure", memberArray);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, XDT.AllTypesStructure value) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        // Round-trips through a scratch stream: the structure is written, then read back into the
        // Any tagged with this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static XDT.AllTypesStructure extract(org.omg.CORBA.Any e) {
        // Throws BAD_OPERATION unless the Any holds a value of exactly this struct TypeCode.
        if (!e.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(e.create_input_stream());
    }

    /**
     * Repository ID used both for the TypeCode and for comparisons in extract.
     */
    public static java.lang.String id() {
        return "IDL:XDT/AllTypesStructure:1.0";
    }
}
