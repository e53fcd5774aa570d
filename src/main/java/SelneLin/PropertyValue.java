/*
 * Holds one value of any of nineteen kinds, tagged by an int discriminator in _d, with the value
 * itself in object (boxed for primitives). Each member has a getter that throws BAD_OPERATION
 * unless _d equals that member's code. It also has a one-argument setter that stores its fixed
 * code with the value, and a two-argument setter that stores whatever discriminator it is given.
 * PropertyValueHelper reads and writes instances by switching on discriminator().
 */
package SelneLin;

public final class PropertyValue implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Current discriminator: 0 to 18 select a member and 19 is the empty default state, but the
   * two-argument setters and __default(int) can store any int here.
   */
  private int _d;
  /**
   * The member value: primitives are boxed into their wrapper class, while arrays and objects are
   * held by reference, and each getter casts back to the type its code implies.
   */
  private Object object;

  /**
   * Starts in the default state, code 19, with object still null, so every value getter throws
   * until a setter runs.
   */
  public PropertyValue ()
  {
    _d = 19;

  }

  public int discriminator ()
  {
    return _d;
  }

  /**
   * Code 0 carries an int even though it names the null member, and the helper reads and writes it
   * as an IDL long.
   */
  public int nullValue ()
  {
    if (_d != 0)
      throw new org.omg.CORBA.BAD_OPERATION();
    return ((Integer) object).intValue ();
  }

  public void nullValue (int value)
  {
    _d = (int)0;
    object = new Integer(value);

  }

  /**
   * Stores the discriminator unchecked, so the value is reachable only through the getter whose
   * code matches; for example, nullValue(6, 5) makes longValue() return 5 while nullValue()
   * throws.
   */
  public void nullValue (int discriminator, int value)
  {
    _d = discriminator;
    object = new Integer(value);

  }

  public boolean booleanValue ()
  {
    if (_d != 1)
      throw new org.omg.CORBA.BAD_OPERATION();
    return ((Boolean) object).booleanValue ();
  }

  public void booleanValue (boolean value)
  {
    _d = (int)1;
    object = new Boolean(value);

  }

  public void booleanValue (int discriminator, boolean value)
  {
    _d = discriminator;
    object = new Boolean(value);

  }

  public char charValue ()
  {
    if (_d != 2)
      throw new org.omg.CORBA.BAD_OPERATION();
    return ((Character) object).charValue ();
  }

  public void charValue (char value)
  {
    _d = (int)2;
    object = new Character(value);

  }

  public void charValue (int discriminator, char value)
  {
    _d = discriminator;
    object = new Character(value);

  }

  /**
   * Code 3: the Byte is read back through intValue and narrowed, which yields the same byte that
   * was stored.
   */
  public byte octetValue ()
  {
    if (_d != 3)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (byte)((Byte) object).intValue ();
  }

  public void octetValue (byte value)
  {
    _d = (int)3;
    object = new Byte(value);

  }

  public void octetValue (int discriminator, byte value)
  {
    _d = discriminator;
    object = new Byte(value);

  }

  public short shortValue ()
  {
    if (_d != 4)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (short)((Short) object).intValue ();
  }

  public void shortValue (short value)
  {
    _d = (int)4;
    object = new Short(value);

  }

  public void shortValue (int discriminator, short value)
  {
    _d = discriminator;
    object = new Short(value);

  }

  /**
   * Code 5 keeps the unsigned value in a signed short, as the stream delivers it, so values above
   * 32767 appear negative; for example, 40000 arrives as -25536.
   */
  public short ushortValue ()
  {
    if (_d != 5)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (short)((Short) object).intValue ();
  }

  public void ushortValue (short value)
  {
    _d = (int)5;
    object = new Short(value);

  }

  public void ushortValue (int discriminator, short value)
  {
    _d = discriminator;
    object = new Short(value);

  }

  public int longValue ()
  {
    if (_d != 6)
      throw new org.omg.CORBA.BAD_OPERATION();
    return ((Integer) object).intValue ();
  }

  public void longValue (int value)
  {
    _d = (int)6;
    object = new Integer(value);

  }

  public void longValue (int discriminator, int value)
  {
    _d = discriminator;
    object = new Integer(value);

  }

  /**
   * Code 7 keeps the unsigned value in a signed int, so values above 2147483647 read as negative.
   */
  public int ulongValue ()
  {
    if (_d != 7)
      throw new org.omg.CORBA.BAD_OPERATION();
    return ((Integer) object).intValue ();
  }

  public void ulongValue (int value)
  {
    _d = (int)7;
    object = new Integer(value);

  }

  public void ulongValue (int discriminator, int value)
  {
    _d = discriminator;
    object = new Integer(value);

  }

  public float floatValue ()
  {
    if (_d != 8)
      throw new org.omg.CORBA.BAD_OPERATION();
    return ((Float) object).floatValue ();
  }

  public void floatValue (float value)
  {
    _d = (int)8;
    object = new Float(value);

  }

  public void floatValue (int discriminator, float value)
  {
    _d = discriminator;
    object = new Float(value);

  }

  public double doubleValue ()
  {
    if (_d != 9)
      throw new org.omg.CORBA.BAD_OPERATION();
    return ((Double) object).doubleValue ();
  }

  public void doubleValue (double value)
  {
    _d = (int)9;
    object = new Double(value);

  }

  public void doubleValue (int discriminator, double value)
  {
    _d = discriminator;
    object = new Double(value);

  }

  public String stringValue ()
  {
    if (_d != 10)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (String)object;
  }

  public void stringValue (String value)
  {
    _d = (int)10;
    object = value;

  }

  public void stringValue (int discriminator, String value)
  {
    _d = discriminator;
    object = value;

  }

  public byte[] binaryValue ()
  {
    if (_d != 11)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (byte[])object;
  }

  /**
   * Keeps the caller's array itself, not a copy, so later changes to that array show through
   * binaryValue().
   */
  public void binaryValue (byte[] value)
  {
    _d = (int)11;
    object = value;

  }

  public void binaryValue (int discriminator, byte[] value)
  {
    _d = discriminator;
    object = value;

  }

  public BCD.Decimal decimalValue ()
  {
    if (_d != 12)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (BCD.Decimal)object;
  }

  public void decimalValue (BCD.Decimal value)
  {
    _d = (int)12;
    object = value;

  }

  public void decimalValue (int discriminator, BCD.Decimal value)
  {
    _d = discriminator;
    object = value;

  }

  public BCD.Money moneyValue ()
  {
    if (_d != 13)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (BCD.Money)object;
  }

  public void moneyValue (BCD.Money value)
  {
    _d = (int)13;
    object = value;

  }

  public void moneyValue (int discriminator, BCD.Money value)
  {
    _d = discriminator;
    object = value;

  }

  public MJD.Date dateValue ()
  {
    if (_d != 14)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (MJD.Date)object;
  }

  public void dateValue (MJD.Date value)
  {
    _d = (int)14;
    object = value;

  }

  public void dateValue (int discriminator, MJD.Date value)
  {
    _d = discriminator;
    object = value;

  }

  public MJD.Time timeValue ()
  {
    if (_d != 15)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (MJD.Time)object;
  }

  public void timeValue (MJD.Time value)
  {
    _d = (int)15;
    object = value;

  }

  public void timeValue (int discriminator, MJD.Time value)
  {
    _d = discriminator;
    object = value;

  }

  public MJD.Timestamp timestampValue ()
  {
    if (_d != 16)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (MJD.Timestamp)object;
  }

  public void timestampValue (MJD.Timestamp value)
  {
    _d = (int)16;
    object = value;

  }

  public void timestampValue (int discriminator, MJD.Timestamp value)
  {
    _d = discriminator;
    object = value;

  }

  /**
   * Code 17 holds a byte array just like binaryValue at 11, and the helper marshals both with the
   * same binary encoding; only the code tells them apart.
   */
  public byte[] javaObjectValue ()
  {
    if (_d != 17)
      throw new org.omg.CORBA.BAD_OPERATION();
    return (byte[])object;
  }

  public void javaObjectValue (byte[] value)
  {
    _d = (int)17;
    object = value;

  }

  public void javaObjectValue (int discriminator, byte[] value)
  {
    _d = discriminator;
    object = value;

  }

  /**
   * Code 18 stores a Character just as charValue does at 2; only the code, and so the wire
   * encoding the helper picks, differs.
   */
  public char wcharValue ()
  {
    if (_d != 18)
      throw new org.omg.CORBA.BAD_OPERATION();
    return ((Character) object).charValue ();
  }

  public void wcharValue (char value)
  {
    _d = (int)18;
    object = new Character(value);

  }

  public void wcharValue (int discriminator, char value)
  {
    _d = discriminator;
    object = new Character(value);

  }

  /**
   * Returns to the state the constructor creates: code 19 and no value.
   */
  public void __default ()
  {
    _d = (int)19;
    object = null;

  }


  /**
   * Sets any discriminator and clears the value; after __default(10), for example, stringValue()
   * passes its check and returns null.
   */
  public void __default (int discriminator)
  {
    _d = discriminator;
    object = null;

  }


} // class PropertyValue
