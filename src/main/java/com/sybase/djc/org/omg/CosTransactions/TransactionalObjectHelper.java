/*
 * Marshals TransactionalObject references and builds their interface TypeCode. Incoming references
 * from a stream or an Any pass through unchecked_narrow. It returns the object itself when it
 * already has the interface, and otherwise a stub from StubFactory. The TypeCode is created once
 * and kept in _type.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TransactionalObjectHelper
{
  /**
   * Filled lazily by type(); null before the first call.
   */
  public static TypeCode _type;
  public static TransactionalObject read(InputStream _input)
    {
      return unchecked_narrow (_input.read_Object ());
    }
  public static void write(OutputStream _output, TransactionalObject _object)
    {
      _output.write_Object (_object);
    }
  /**
   * Performs no remote type check: it repeats the null test and hands off to unchecked_narrow.
   */
  public static TransactionalObject narrow(org.omg.CORBA.Object _object)
    {
      if (_object == null)
        return null;
      else
        return unchecked_narrow (_object);
    }
  /**
   * Casting covers local or already typed references; for any other reference StubFactory is asked
   * for a TransactionalObject stub.
   */
  public static TransactionalObject unchecked_narrow(org.omg.CORBA.Object _object)
    {
      if (_object == null)
        return null;
      else if (_object instanceof TransactionalObject)
        return (TransactionalObject) _object;
      else
        return (com.sybase.djc.org.omg.CosTransactions.TransactionalObject) com.sybase.djc.rmi.iiop.client.StubFactory.getInstance ().getStub (TransactionalObject.class, _object);
    }
  public static String _idl()
    {
      return "CosTransactions::TransactionalObject";
    }
  public static TypeCode type()
    {
      if (_type == null)
        {
          // The singleton ORB from the no-argument init is used only as a TypeCode factory.
          ORB orb = ORB.init ();
          _type = orb.create_interface_tc (id (), "TransactionalObject");
        }
      return _type;
    }
  public static void insert(Any any, TransactionalObject value)
    {
      OutputStream output;
      output = any.create_output_stream ();
      write (output, value);
      // Tags the Any with this helper's TypeCode so a later extract passes its equality test.
      any.read_value (output.create_input_stream (), type ());
    }
  public static TransactionalObject extract(Any any)
    {
      // Any other TypeCode, even a compatible one, raises BAD_OPERATION because equal is strict.
      if (!any.type ().equal (type ()))
        {
        throw new BAD_OPERATION();
        }
      return read (any.create_input_stream ());
    }
  public static String id()
    {
      return "IDL:omg.org/CosTransactions/TransactionalObject:1.0";
    }
}
