/*
 * Marshals TransactionFactory references and builds their interface TypeCode. read and extract
 * both end in unchecked_narrow, which turns a plain CORBA reference into the typed interface.
 * insert and extract move a reference through an Any tagged with the TypeCode that type() builds
 * once and keeps in _type.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TransactionFactoryHelper
{
  /**
   * Null until the first type() call fills it; later calls return this same instance.
   */
  public static TypeCode _type;
  public static TransactionFactory read(InputStream _input)
    {
      // The reference read from the stream goes through unchecked_narrow, so a null reference
      // comes back as null.
      return unchecked_narrow (_input.read_Object ());
    }
  public static void write(OutputStream _output, TransactionFactory _object)
    {
      _output.write_Object (_object);
    }
  /**
   * Makes no remote type check of its own: it repeats the null test and delegates, so it behaves
   * exactly like unchecked_narrow.
   */
  public static TransactionFactory narrow(org.omg.CORBA.Object _object)
    {
      if (_object == null)
        return null;
      else
        return unchecked_narrow (_object);
    }
  /**
   * Returns the object itself when it already implements TransactionFactory; otherwise asks
   * StubFactory for a TransactionFactory stub over that reference.
   */
  public static TransactionFactory unchecked_narrow(org.omg.CORBA.Object _object)
    {
      if (_object == null)
        return null;
      else if (_object instanceof TransactionFactory)
        return (TransactionFactory) _object;
      else
        return (com.sybase.djc.org.omg.CosTransactions.TransactionFactory) com.sybase.djc.rmi.iiop.client.StubFactory.getInstance ().getStub (TransactionFactory.class, _object);
    }
  public static String _idl()
    {
      return "CosTransactions::TransactionFactory";
    }
  public static TypeCode type()
    {
      if (_type == null)
        {
          // ORB.init() with no arguments gives the singleton ORB, which is enough for building
          // TypeCodes.
          ORB orb = ORB.init ();
          _type = orb.create_interface_tc (id (), "TransactionFactory");
        }
      return _type;
    }
  public static void insert(Any any, TransactionFactory value)
    {
      OutputStream output;
      output = any.create_output_stream ();
      write (output, value);
      // Reads the written bytes back into the Any under this helper's TypeCode, so extract's
      // equality check later passes.
      any.read_value (output.create_input_stream (), type ());
    }
  public static TransactionFactory extract(Any any)
    {
      // TypeCode.equal is strict, so an Any tagged with any other TypeCode raises BAD_OPERATION
      // before anything is read.
      if (!any.type ().equal (type ()))
        {
        throw new BAD_OPERATION();
        }
      return read (any.create_input_stream ());
    }
  public static String id()
    {
      return "IDL:omg.org/CosTransactions/TransactionFactory:1.0";
    }
}
