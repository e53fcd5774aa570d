package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * MessageKey struct: a single member, value, of the BCD::Binary type.
 */
public final class MessageKey implements IDLEntity
{
  /**
   * Null until set. The constructor and setValue keep the caller's array itself, not a copy.
   */
  public byte[] value = null;

  // Constructors
  public MessageKey ()
  {
  } // ctor

  public MessageKey (byte[] _value)
  {
    value = _value;
  } // ctor

  // Properties methods
  public void setValue (byte[] value)
  {
    this.value = value;
  }
  public byte[] getValue ()
  {
    return this.value;
  }
} // class MessageKey
