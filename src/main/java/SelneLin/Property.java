package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Property struct. The wire order of its fields is name, value.
 */
public final class Property implements IDLEntity
{
  /**
   * Both fields stay null after the no-argument constructor. The setters store the references
   * given, null included.
   */
  public String name = null;
  public SelneLin.PropertyValue value = null;

  // Constructors
  public Property ()
  {
  } // ctor

  /**
   * Takes its arguments in wire order, name then value.
   */
  public Property (String _name, SelneLin.PropertyValue _value)
  {
    name = _name;
    value = _value;
  } // ctor

  // Properties methods
  public void setName (String name)
  {
    this.name = name;
  }
  public String getName ()
  {
    return this.name;
  }
  public void setValue (SelneLin.PropertyValue value)
  {
    this.value = value;
  }
  public SelneLin.PropertyValue getValue ()
  {
    return this.value;
  }
} // class Property
