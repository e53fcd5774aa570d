/*
 * Tagged union of one column value: a short discriminator selects which branch the single Object
 * slot holds, and each branch has a getter plus two setters. The one-argument setter stores the
 * value together with that branch's fixed tag. The getter returns the value only while the tag
 * matches, and throws BAD_OPERATION otherwise. A new instance starts on the default branch, tag 1,
 * with no value.
 */
package XDT;

import org.omg.CORBA.BAD_OPERATION;

final public class DataValue implements org.omg.CORBA.portable.IDLEntity
{

	/**
	 * Tags in use: 0 for the null branch, 1 for the default branch, and 1001 to 1014 for the typed
	 * branches.
	 */
	private short _switch	= (short)1;
	/**
	 * Primitives are boxed into this slot, so each getter casts back to the wrapper type its tag
	 * implies.
	 */
	private java.lang.Object _object;

	public DataValue ()
	{
	}


	public short discriminator ()
	{
		return _switch;
	}
	public short nullValue ()
	{
		// Example: nullValue((short)7) sets the tag to 0, after which this returns 7 and every
		// other getter throws BAD_OPERATION.
		if (_switch == (short)0)
			return ((Short)_object).shortValue ();
		else
			throw new BAD_OPERATION();
	}

	public void nullValue (short value)
	{
		_switch = (short)0;
		_object = value;
	}
	
	/**
	 * Stores the value under the given discriminator exactly as passed. Getters are chosen by that
	 * discriminator, not by which setter was called.
	 */
	public void nullValue (short __discriminator, short value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public byte[] binaryValue ()
	{
		if (_switch == (short)1001)
			return (byte[])_object;
		else
			throw new BAD_OPERATION();
	}

	/**
	 * Keeps a reference to the caller's array, so later changes to that array show up in this
	 * value.
	 */
	public void binaryValue (byte[] value)
	{
		_switch = (short)1001;
		_object = value;
	}
	
	public void binaryValue (short __discriminator, byte[] value)
	{
		_switch = __discriminator;
		_object = value;
	}

	/**
	 * stringValue, decimalValue and integerValue all store a String; only the tag, 1002, 1010 or
	 * 1011, tells them apart.
	 */
	public String stringValue ()
	{
		if (_switch == (short)1002)
			return (String)_object;
		else
			throw new BAD_OPERATION();
	}

	public void stringValue (String value)
	{
		_switch = (short)1002;
		_object = value;
	}
	
	public void stringValue (short __discriminator, String value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public boolean booleanValue ()
	{
		if (_switch == (short)1003)
			return ((Boolean)_object).booleanValue ();
		else
			throw new BAD_OPERATION();
	}

	public void booleanValue (boolean value)
	{
		_switch = (short)1003;
		_object = value;
	}
	
	public void booleanValue (short __discriminator, boolean value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public float floatValue ()
	{
		if (_switch == (short)1004)
			return ((Float)_object).floatValue ();
		else
			throw new BAD_OPERATION();
	}

	public void floatValue (float value)
	{
		_switch = (short)1004;
		_object = value;
	}
	
	public void floatValue (short __discriminator, float value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public double doubleValue ()
	{
		if (_switch == (short)1005)
			return ((Double)_object).doubleValue ();
		else
			throw new BAD_OPERATION();
	}

	public void doubleValue (double value)
	{
		_switch = (short)1005;
		_object = value;
	}
	
	public void doubleValue (short __discriminator, double value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public byte byteValue ()
	{
		if (_switch == (short)1006)
			return ((Byte)_object).byteValue ();
		else
			throw new BAD_OPERATION();
	}

	public void byteValue (byte value)
	{
		_switch = (short)1006;
		_object = value;
	}
	
	public void byteValue (short __discriminator, byte value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public short shortValue ()
	{
		if (_switch == (short)1007)
			return ((Short)_object).shortValue ();
		else
			throw new BAD_OPERATION();
	}

	public void shortValue (short value)
	{
		_switch = (short)1007;
		_object = value;
	}
	
	public void shortValue (short __discriminator, short value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public int intValue ()
	{
		// Example: intValue(42) stores Integer 42 with tag 1008, so this returns 42. longValue()
		// on the same instance throws BAD_OPERATION, because 1009 does not match.
		if (_switch == (short)1008)
			return ((Integer)_object).intValue ();
		else
			throw new BAD_OPERATION();
	}

	public void intValue (int value)
	{
		_switch = (short)1008;
		_object = value;
	}
	
	public void intValue (short __discriminator, int value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public long longValue ()
	{
		if (_switch == (short)1009)
			return ((Long)_object).longValue ();
		else
			throw new BAD_OPERATION();
	}

	public void longValue (long value)
	{
		_switch = (short)1009;
		_object = value;
	}
	
	public void longValue (short __discriminator, long value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public String decimalValue ()
	{
		if (_switch == (short)1010)
			return (String)_object;
		else
			throw new BAD_OPERATION();
	}

	public void decimalValue (String value)
	{
		_switch = (short)1010;
		_object = value;
	}
	
	public void decimalValue (short __discriminator, String value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public String integerValue ()
	{
		if (_switch == (short)1011)
			return (String)_object;
		else
			throw new BAD_OPERATION();
	}

	public void integerValue (String value)
	{
		_switch = (short)1011;
		_object = value;
	}
	
	public void integerValue (short __discriminator, String value)
	{
		_switch = __discriminator;
		_object = value;
	}

	/**
	 * The date, time and date-time branches, tags 1012 to 1014, return the stored object itself,
	 * so changes made to it are seen through this union.
	 */
	public DateInfo dateValue ()
	{
		if (_switch == (short)1012)
			return (DateInfo)_object;
		else
			throw new BAD_OPERATION();
	}

	public void dateValue (DateInfo value)
	{
		_switch = (short)1012;
		_object = value;
	}
	
	public void dateValue (short __discriminator, DateInfo value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public TimeInfo timeValue ()
	{
		if (_switch == (short)1013)
			return (TimeInfo)_object;
		else
			throw new BAD_OPERATION();
	}

	public void timeValue (TimeInfo value)
	{
		_switch = (short)1013;
		_object = value;
	}
	
	public void timeValue (short __discriminator, TimeInfo value)
	{
		_switch = __discriminator;
		_object = value;
	}

	public DateTimeInfo dateTimeValue ()
	{
		if (_switch == (short)1014)
			return (DateTimeInfo)_object;
		else
			throw new BAD_OPERATION();
	}

	public void dateTimeValue (DateTimeInfo value)
	{
		_switch = (short)1014;
		_object = value;
	}
	
	public void dateTimeValue (short __discriminator, DateTimeInfo value)
	{
		_switch = __discriminator;
		_object = value;
	}
	
	/**
	 * Resets to the default branch, tag 1, dropping any stored value; afterwards every getter,
	 * nullValue() included, throws BAD_OPERATION.
	 */
	public void __default ()
	{
		_switch = (short)1;
		_object = null;
	}
	/**
	 * Clears the value and stores the given discriminator as passed, leaving the slot null
	 * whatever branch the tag names.
	 */
	public void __default (short __discriminator)
	{
		_switch = __discriminator;
		_object = null;
	}

}
