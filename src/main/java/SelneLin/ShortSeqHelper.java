/*
 * Marshals a Java short array as an unbounded IDL sequence of short: an unsigned long count
 * followed by each element in order.
 */
package SelneLin;


// Массив коротких целых.
abstract public class ShortSeqHelper
{
  public static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, short[] that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static short[] extract (org.omg.CORBA.Any any)
  {
    if ( !any.type ().equal (type ()) )
      throw new org.omg.CORBA.BAD_OPERATION();
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
	// A bound of 0 makes the sequence unbounded.
	_type =  orb.create_sequence_tc(0, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_short));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SelneLin/ShortSeq:1.0";
  }

  public static short[] read (org.omg.CORBA.portable.InputStream istream)
  {
    short value[] = null;
    // The count sizes the array before the elements are read; for example, count 2 followed by 3
    // and -1 gives {3, -1}.
    int _len0 = istream.read_ulong ();
    value = new short[_len0];
    for(int i=0; i<value.length; i++) {
    	value[i] = istream.read_short();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short[] value)
  {
    if(value!=null) {
	    ostream.write_ulong (value.length);
	    for(int i=0; i<value.length; i++) {
	    	ostream.write_short(value[i]);
	    }
    } 
    else {
    	// A null array is sent as an empty sequence, so it reads back as a zero-length array
    	// rather than null.
    	ostream.write_ulong (0);
    }
  }

}
