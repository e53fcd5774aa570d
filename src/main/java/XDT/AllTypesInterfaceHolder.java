/*
 * Holder for an AllTypesInterface reference, used as an out or inout parameter; reading, writing
 * and the TypeCode all go through AllTypesInterfaceHelper.
 */
package XDT;

public final class AllTypesInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the constructor or by _read.
   */
  public XDT.AllTypesInterface value = null;

  public AllTypesInterfaceHolder ()
  {
  }
  public AllTypesInterfaceHolder (XDT.AllTypesInterface value)
  {
    this.value = value;
  }
  public org.omg.CORBA.TypeCode _type()
  {
    return XDT.AllTypesInterfaceHelper.type();    
  }
  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = XDT.AllTypesInterfaceHelper.read(in);    
  }  
  public void _write (org.omg.CORBA.portable.OutputStream out)
  {    
    XDT.AllTypesInterfaceHelper.write(out, value);
  }  
}
