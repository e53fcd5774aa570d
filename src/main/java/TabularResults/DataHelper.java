package TabularResults;

import java.sql.Types;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : Data
 */
public abstract class DataHelper
{

    /**
     * Marshals the union into a scratch stream and loads it back into the Any under this helper's
     * TypeCode, so extract on the same Any passes its type check.
     */
    public static void insert (org.omg.CORBA.Any a, Data that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * The discriminator is a long ahead of the branch's sequence; a discriminator of no branch
     * reads nothing more.
     */
    public static Data read (org.omg.CORBA.portable.InputStream istream)
    {
        Data new_one = new Data ();
        // The discriminator is a java.sql.Types code. It selects the branch, and several codes can
        // share one branch.
        int u__disc = istream.read_long ();
        int n;
        switch (u__disc)
        {
            case Types.BIT :
                // Every branch is an unsigned length followed by that many elements. Java reads
                // the length into an int, so a count of 2^31 or more comes back negative and the
                // allocation throws NegativeArraySizeException.
                boolean[] z = new boolean[istream.read_ulong ()];
                istream.read_boolean_array (z, 0, z.length);
                new_one.booleanValues (z);
                break;
            case Types.TINYINT :
                byte[] b = new byte[istream.read_ulong ()];
                istream.read_octet_array (b, 0, b.length);
                new_one.octetValues (b);
                break;
            case Types.SMALLINT :
                short[] s = new short[istream.read_ulong ()];
                istream.read_short_array (s, 0, s.length);
                new_one.shortValues (s);
                break;
            case Types.INTEGER :
                int[] i = new int[istream.read_ulong ()];
                istream.read_long_array (i, 0, i.length);
                new_one.longValues (i);
                break;
            case Types.REAL :
                float[] f = new float[istream.read_ulong ()];
                istream.read_float_array (f, 0, f.length);
                new_one.floatValues (f);
                break;
            case Types.DOUBLE :
            case Types.FLOAT :
                double[] d = new double[istream.read_ulong ()];
                istream.read_double_array (d, 0, d.length);
                // Branches with more than one label take the code that was read, so write sends
                // back the same label. For example, FLOAT stays FLOAT and is not turned into
                // DOUBLE.
                new_one.doubleValues (u__disc, d);
                break;
            case Types.DECIMAL :
            case Types.NUMERIC :
            case Types.BIGINT :
                BCD.Decimal[] m = new BCD.Decimal[istream.read_ulong ()];
                for (n = 0; n < m.length; n++)
                    m[n] = BCD.DecimalHelper.read (istream);
                new_one.decimalValues (u__disc, m);
                break;
            case Types.VARCHAR :
            case Types.CHAR :
            case Types.LONGVARCHAR :
                String[] t = new String[istream.read_ulong ()];
                for (n = 0; n < t.length; n++)
                    t[n] = istream.read_string ();
                new_one.stringValues (u__disc, t);
                break;
            case Types.VARBINARY :
            case Types.BINARY :
            case Types.LONGVARBINARY :
                // Each element is itself a length-prefixed octet sequence, read in the same nested
                // order that write uses.
                byte[][] bb = new byte[istream.read_ulong ()][];
                for (n = 0; n < bb.length; n++)
                {
                    bb[n] = new byte[istream.read_ulong ()];
                    istream.read_octet_array (bb[n], 0, bb[n].length);
                }
                new_one.binaryValues (u__disc, bb);
                break;
            case Types.DATE :
                MJD.Date[] dt = new MJD.Date[istream.read_ulong ()];
                for (n = 0; n < dt.length; n++)
                    dt[n] = MJD.DateHelper.read (istream);
                new_one.dateValues (dt);
                break;
            case Types.TIME :
                MJD.Time[] tm = new MJD.Time[istream.read_ulong ()];
                for (n = 0; n < tm.length; n++)
                    tm[n] = MJD.TimeHelper.read (istream);
                new_one.timeValues (tm);
                break;
            case Types.TIMESTAMP :
                MJD.Timestamp[] ts = new MJD.Timestamp[istream.read_ulong ()];
                for (n = 0; n < ts.length; n++)
                    ts[n] = MJD.TimestampHelper.read (istream);
                new_one.timestampValues (ts);
                break;
        }
        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, Data value)
    {
        // A null is sent as a freshly constructed Data. If its discriminator matches no case
        // below, only the discriminator goes out.
        if (value == null)
            value = new Data ();
        int n;
        // The discriminator must go first, since read needs it to choose the branch layout.
        ostream.write_long (value.discriminator ());
        switch (value.discriminator ())
        {
            // Each case must write the length and then the elements in the same order as the
            // matching case in read. Otherwise the stream desynchronises for everything after it.
            case Types.BIT :
                boolean[] z = value.booleanValues ();
                ostream.write_ulong (z.length);
                ostream.write_boolean_array (z, 0, z.length);
                break;
            case Types.TINYINT :
                byte[] b = value.octetValues ();
                ostream.write_ulong (b.length);
                ostream.write_octet_array (b, 0, b.length);
                break;
            case Types.SMALLINT :
                short[] s = value.shortValues ();
                ostream.write_ulong (s.length);
                ostream.write_short_array (s, 0, s.length);
                break;
            case Types.INTEGER :
                int[] i = value.longValues ();
                ostream.write_ulong (i.length);
                ostream.write_long_array (i, 0, i.length);
                break;
            case Types.REAL :
                float[] f = value.floatValues ();
                ostream.write_ulong (f.length);
                ostream.write_float_array (f, 0, f.length);
                break;
            case Types.DOUBLE :
            case Types.FLOAT :
                double[] d = value.doubleValues ();
                ostream.write_ulong (d.length);
                ostream.write_double_array (d, 0, d.length);
                break;
            case Types.DECIMAL :
            case Types.NUMERIC :
            case Types.BIGINT :
                BCD.Decimal[] m = value.decimalValues ();
                ostream.write_ulong (m.length);
                for (n = 0; n < m.length; n++)
                    BCD.DecimalHelper.write (ostream, m[n]);
                break;
            case Types.VARCHAR :
            case Types.CHAR :
            case Types.LONGVARCHAR :
                String[] t = value.stringValues ();
                ostream.write_ulong (t.length);
                for (n = 0; n < t.length; n++)
                    ostream.write_string (t[n]);
                break;
            case Types.VARBINARY :
            case Types.BINARY :
            case Types.LONGVARBINARY :
                byte[][] bb = value.binaryValues ();
                ostream.write_ulong (bb.length);
                for (n = 0; n < bb.length; n++)
                {
                    // Every byte array gets its own length prefix, which read uses to size bb[n].
                    ostream.write_ulong (bb[n].length);
                    ostream.write_octet_array (bb[n], 0, bb[n].length);
                }
                break;
            case Types.DATE :
                MJD.Date[] dt = value.dateValues ();
                ostream.write_ulong (dt.length);
                for (n = 0; n < dt.length; n++)
                    MJD.DateHelper.write (ostream, dt[n]);
                break;
            case Types.TIME :
                MJD.Time[] tm = value.timeValues ();
                ostream.write_ulong (tm.length);
                for (n = 0; n < tm.length; n++)
                    MJD.TimeHelper.write (ostream, tm[n]);
                break;
            case Types.TIMESTAMP :
                MJD.Timestamp[] ts = value.timestampValues ();
                ostream.write_ulong (ts.length);
                for (n = 0; n < ts.length; n++)
                    MJD.TimestampHelper.write (ostream, ts[n]);
                break;
        }
    }

    /**
     * The helpers whose types appear inside this union's TypeCode and whose read and write this
     * class calls.
     */
    public static final java.lang.Class[] CHILD_HELPERS = new java.lang.Class[] { BCD.DecimalHelper.class,
                                                                                  MJD.DateHelper.class,
                                                                                  MJD.TimeHelper.class,
                                                                                  MJD.TimestampHelper.class,
                                                                                };

    public static String _idl ()
    {
        return "TabularResults::Data";
    }

    public static String id ()
    {
        return "IDL:TabularResults/Data:1.0";
    }

    /**
     * Built on the first call to type() and reused after that.
     */
    public static TypeCode _type;

    public static TypeCode type ()
    {
        if (_type == null)
        {
            // The no-argument ORB.init() gives the singleton ORB, which is used here only as a
            // TypeCode factory.
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // Bound 0 makes the sequence unbounded. Binary branch elements are octet sequences, so
            // that branch is a sequence of sequences.
            TypeCode octets = orb.create_sequence_tc (0, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet));
            // Each row is member name, labels and element type. Member order and labels are part
            // of the TypeCode, and extract compares TypeCodes with equal. Changing this table
            // therefore makes Anys built with the old TypeCode fail extraction.
            java.lang.Object[][] branches = {
                { "booleanValues", new int[] { Types.BIT }, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean) },
                { "octetValues", new int[] { Types.TINYINT }, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet) },
                { "shortValues", new int[] { Types.SMALLINT }, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_short) },
                { "longValues", new int[] { Types.INTEGER }, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long) },
                { "floatValues", new int[] { Types.REAL }, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_float) },
                { "doubleValues", new int[] { Types.DOUBLE, Types.FLOAT }, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double) },
                { "decimalValues", new int[] { Types.DECIMAL, Types.NUMERIC, Types.BIGINT }, BCD.DecimalHelper.type () },
                { "stringValues", new int[] { Types.VARCHAR, Types.CHAR, Types.LONGVARCHAR }, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_string) },
                { "binaryValues", new int[] { Types.VARBINARY, Types.BINARY, Types.LONGVARBINARY }, octets },
                { "dateValues", new int[] { Types.DATE }, MJD.DateHelper.type () },
                { "timeValues", new int[] { Types.TIME }, MJD.TimeHelper.type () },
                { "timestampValues", new int[] { Types.TIMESTAMP }, MJD.TimestampHelper.type () },
            };
            java.util.ArrayList members = new java.util.ArrayList ();
            for (int i = 0; i < branches.length; i++)
            {
                int[] labels = (int[]) branches[i][1];
                // each branch is a sequence of its element type, with one member per label
                TypeCode seq = orb.create_sequence_tc (0, (TypeCode) branches[i][2]);
                for (int j = 0; j < labels.length; j++)
                {
                    org.omg.CORBA.Any label = orb.create_any ();
                    label.insert_long (labels[j]);
                    // One member is added for each label, all sharing a name and type. The twelve
                    // branches give 19 members: six single-label branches, one with two labels and
                    // three with three labels.
                    members.add (new org.omg.CORBA.UnionMember ((String) branches[i][0], label, seq, null));
                }
            }
            // The discriminator is a CORBA long and there is no default member, so a code outside
            // the listed labels has no member.
            _type = orb.create_union_tc (id (),
                                         "Data",
                                         orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
                                         (org.omg.CORBA.UnionMember[]) members.toArray (new org.omg.CORBA.UnionMember[members.size ()]));
        }
        return _type;
    }

    public static Data extract (org.omg.CORBA.Any a)
    {
        // Only an Any carrying exactly this TypeCode is read. Any other type throws BAD_OPERATION
        // before the stream is touched.
        if (!a.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_OPERATION ();
        return read (a.create_input_stream ());
    }

} // class DataHelper
