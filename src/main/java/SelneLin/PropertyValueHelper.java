/*
 * Marshals PropertyValue to and from CORBA streams as an IDL union with a long discriminator: the
 * code goes first, then the member it selects, with structured members handed to the BCD and MJD
 * helpers. read and write must take the same case for each code, so a new member has to be added
 * to both switches, to the TypeCode and to PropertyValue. insert and extract go through type(),
 * which builds the union TypeCode once and caches it in _type. PropertyValueHolder uses read,
 * write and type.
 */
package SelneLin;

import BCD.BinaryHelper;
import BCD.DecimalHelper;
import BCD.MoneyHelper;

import MJD.DateHelper;
import MJD.TimeHelper;
import MJD.TimestampHelper;


// Описание значения свойства.
public abstract class PropertyValueHelper
{
  /**
   * Filled lazily by type(); while it is null, the next call builds the TypeCode.
   */
  public static org.omg.CORBA.TypeCode _type;
  /**
   * Helpers for the BCD and MJD types that members 11 to 17 are built from.
   */
  public static final Class [] CHILD_HELPERS = {
      BCD.BinaryHelper.class,
      BCD.DecimalHelper.class,
      BCD.MoneyHelper.class,
      MJD.DateHelper.class,
      MJD.TimeHelper.class,
      MJD.TimestampHelper.class
  };

  public static SelneLin.PropertyValue read (org.omg.CORBA.portable.InputStream istream)
  {
    SelneLin.PropertyValue value = new SelneLin.PropertyValue ();
    // The discriminator comes first on the wire, matching the order write uses.
    int _d0 = istream.read_long ();
    // Each case calls the one-argument setter, so the stored code is always the case label.
    switch (_d0)
    {
      case 16:
        value.timestampValue (TimestampHelper.read (istream));
        break;
      case 15:
        value.timeValue (TimeHelper.read (istream));
        break;
      case 14:
        value.dateValue (DateHelper.read (istream));
        break;
      case 13:
        value.moneyValue (MoneyHelper.read (istream));
        break;
      case 12:
        value.decimalValue (DecimalHelper.read (istream));
        break;
      case 11:
        value.binaryValue (BinaryHelper.read (istream));
        break;
      case 10:
        value.stringValue (istream.read_string ());
        break;
      case 9:
        value.doubleValue (istream.read_double ());
        break;
      case 8:
        value.floatValue (istream.read_float ());
        break;
      case 7:
        value.ulongValue (istream.read_ulong ());
        break;
      case 6:
        value.longValue (istream.read_long ());
        break;
      case 5:
        value.ushortValue (istream.read_ushort ());
        break;
      case 4:
        value.shortValue (istream.read_short ());
        break;
      case 3:
        value.octetValue (istream.read_octet ());
        break;
      case 2:
        value.charValue (istream.read_char ());
        break;
      case 1:
        value.booleanValue (istream.read_boolean ());
        break;
      case 0:
        // Case 0 reads a long payload, matching the int that nullValue carries.
        value.nullValue (istream.read_long ());
        break;
      case 17:
        // Code 17 uses the same binary encoding as 11; only the discriminator distinguishes them.
        value.javaObjectValue (BinaryHelper.read (istream));
        break;
      case 18:
        value.wcharValue (istream.read_wchar ());
        break;

      // An unknown code reads no payload and leaves value in its constructed state, so, for
      // example, 25 on the wire comes back with discriminator 19.
      default:
        break;
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SelneLin.PropertyValue value)
  {
    // A null value is written as a fresh default: discriminator 19 with no payload.
    if (value == null)
      value = new SelneLin.PropertyValue();
    // Whatever int the value carries is written, including codes set through the two-argument
    // setters or __default(int).
    ostream.write_long (value.discriminator ());
    // Each case calls the getter for its own code, whose BAD_OPERATION check passes because the
    // switch has already matched that code.
    switch (value.discriminator ())

    {
      case 16:
        TimestampHelper.write (ostream, value.timestampValue ());
        break;
      case 15:
        TimeHelper.write (ostream, value.timeValue ());
        break;
      case 14:
        DateHelper.write (ostream, value.dateValue ());
        break;
      case 13:
        MoneyHelper.write (ostream, value.moneyValue ());
        break;
      case 12:
        DecimalHelper.write (ostream, value.decimalValue ());
        break;
      case 11:
        BinaryHelper.write (ostream, value.binaryValue ());
        break;
      case 10:
        ostream.write_string (value.stringValue ());
        break;
      case 9:
        ostream.write_double (value.doubleValue ());
        break;
      case 8:
        ostream.write_float (value.floatValue ());
        break;
      case 7:
        ostream.write_ulong (value.ulongValue ());
        break;
      case 6:
        ostream.write_long (value.longValue ());
        break;
      case 5:
        ostream.write_ushort (value.ushortValue ());
        break;
      case 4:
        ostream.write_short (value.shortValue ());
        break;
      case 3:
        ostream.write_octet (value.octetValue ());
        break;
      case 2:
        ostream.write_char (value.charValue ());
        break;
      case 1:
        ostream.write_boolean (value.booleanValue ());
        break;
      case 0:
        ostream.write_long (value.nullValue ());
        break;
      case 17:
        BinaryHelper.write (ostream, value.javaObjectValue ());
        break;
      case 18:
        ostream.write_wchar (value.wcharValue ());
        break;

      // Codes outside 0 to 18, including the default 19, are written as the discriminator alone;
      // read turns any of them back into discriminator 19.
      default:
        break;
    }
  }

  /**
   * Scoped IDL name of the union; id() gives the repository id instead.
   */
  public static String _idl() {
    return "SelneLin::PropertyValue";
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // Built on first use; later calls return the cached TypeCode.
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // One Any per label, where index i carries label i, so member i below is selected by
      // discriminator i.
      org.omg.CORBA.Any[] anys = new org.omg.CORBA.Any[19];
      for (int i = 0; i < anys.length; i++)
        anys[i] = orb.create_any ();

      anys[0].insert_long (0);
      anys[1].insert_long (1);
      anys[2].insert_long (2);
      anys[3].insert_long (3);
      anys[4].insert_long (4);
      anys[5].insert_long (5);
      anys[6].insert_long (6);
      anys[7].insert_long (7);
      anys[8].insert_long (8);
      anys[9].insert_long (9);
      anys[10].insert_long (10);
      anys[11].insert_long (11);
      anys[12].insert_long (12);
      anys[13].insert_long (13);
      anys[14].insert_long (14);
      anys[15].insert_long (15);
      anys[16].insert_long (16);
      anys[17].insert_long (17);
      anys[18].insert_long (18);
      // Member order and names follow PropertyValue's codes 0 to 18, and javaObjectValue reuses
      // the binary TypeCode.
      org.omg.CORBA.UnionMember [] members = {
        new org.omg.CORBA.UnionMember ("nullValue",
          anys[0],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
          null),
        new org.omg.CORBA.UnionMember ("booleanValue",
          anys[1],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
          null),
        new org.omg.CORBA.UnionMember ("charValue",
          anys[2],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_char),
          null),
        new org.omg.CORBA.UnionMember ("octetValue",
          anys[3],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet),
          null),
        new org.omg.CORBA.UnionMember ("shortValue",
          anys[4],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
          null),
        new org.omg.CORBA.UnionMember ("ushortValue",
          anys[5],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
          null),
        new org.omg.CORBA.UnionMember ("longValue",
          anys[6],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
          null),
        new org.omg.CORBA.UnionMember ("ulongValue",
          anys[7],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong),
          null),
        new org.omg.CORBA.UnionMember ("floatValue",
          anys[8],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_float),
          null),
        new org.omg.CORBA.UnionMember ("doubleValue",
          anys[9],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double),
          null),
        new org.omg.CORBA.UnionMember ("stringValue",
          anys[10],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_string),
          null),
        new org.omg.CORBA.UnionMember ("binaryValue",
          anys[11],
          BCD.BinaryHelper.type (),
          null),
        new org.omg.CORBA.UnionMember ("decimalValue",
          anys[12],
          BCD.DecimalHelper.type (),
          null),
        new org.omg.CORBA.UnionMember ("moneyValue",
          anys[13],
          BCD.MoneyHelper.type (),
          null),
        new org.omg.CORBA.UnionMember ("dateValue",
          anys[14],
          MJD.DateHelper.type (),
          null),
        new org.omg.CORBA.UnionMember ("timeValue",
          anys[15],
          MJD.TimeHelper.type (),
          null),
        new org.omg.CORBA.UnionMember ("timestampValue",
          anys[16],
          MJD.TimestampHelper.type (),
          null),
        new org.omg.CORBA.UnionMember ("javaObjectValue",
          anys[17],
          BCD.BinaryHelper.type (),
          null),
        new org.omg.CORBA.UnionMember ("wcharValue",
          anys[18],
          orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_wchar),
          null)
      };
      // The union has no default member, so code 19 matches no entry in this TypeCode.
      _type = orb.create_union_tc (SelneLin.PropertyValueHelper.id (), "PropertyValue", orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long), members);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, SelneLin.PropertyValue s)
  {
    // Writes through the Any's own stream and reads it back against type(), so the Any receives
    // both the value and the union TypeCode.
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream ();
    write (ostream, s);
    any.read_value (ostream.create_input_stream (), type ());
  }

  public static SelneLin.PropertyValue extract (org.omg.CORBA.Any any)
  {
    // Rejects an Any whose TypeCode differs from this union's before decoding its stream.
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:SelneLin/PropertyValue:1.0";
  }

}
