/*
 * Static helper that marshals AllTypesInterface references and builds their TypeCode. read and
 * write send plain object references. Narrowing returns the argument as it is when it already
 * implements the interface, and otherwise wraps it in a stub from StubFactory. type() builds the
 * interface TypeCode once and caches it in _type, and insert and extract use it to check and tag
 * values held in an Any.
 */
package XDT;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

abstract public class AllTypesInterfaceHelper
{
  /**
   * Cached TypeCode; stays null until type() first runs.
   */
  public static org.omg.CORBA.TypeCode _type;

  public static XDT.AllTypesInterface read (org.omg.CORBA.portable.InputStream in)
  {
    return unchecked_narrow(in.read_Object());
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, XDT.AllTypesInterface value)
  {
    out.write_Object(value);
  }

  public static XDT.AllTypesInterface narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    return unchecked_narrow(obj);
  }

  /**
   * No remote type check is made: an object that does not implement the interface is wrapped in a
   * stub for it regardless.
   */
  public static XDT.AllTypesInterface unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof XDT.AllTypesInterface)
      return (XDT.AllTypesInterface) obj;
    return (XDT.AllTypesInterface) StubFactory.getInstance().getStub(XDT.AllTypesInterface.class, obj);
  }
  public static String _idl()
  {
    return "XDT::AllTypesInterface";
  }
  public static TypeCode type()
  {
    // Lazy creation, so the ORB is initialised only on the first call.
    if (_type == null) {
      ORB orb = ORB.init();
      _type = orb.create_interface_tc(id(), "AllTypesInterface");
    }
    return _type;    
  }
  public static void insert(org.omg.CORBA.Any any, XDT.AllTypesInterface value)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    // The value is written to a scratch stream and then read back into the Any together with this
    // TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static XDT.AllTypesInterface extract(org.omg.CORBA.Any e)
  {
    // Throws BAD_OPERATION unless the Any's TypeCode equals this interface's TypeCode.
    if (!e.type().equal(type()))
       throw new BAD_OPERATION();        
    return read(e.create_input_stream());
  }

  public static java.lang.String id()
  {
    return "IDL:XDT/AllTypesInterface:1.0";
  }
}
