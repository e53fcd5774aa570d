/*
 * Marshals TransactionPolicy references and builds their interface TypeCode. Incoming references
 * from read or extract are narrowed through unchecked_narrow. Outgoing ones are written with
 * write_Object, and insert puts them into an Any tagged with the TypeCode cached in _type after
 * the first type() call.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TransactionPolicyHelper
{
  /**
   * Stays null until type() first runs; after that it holds the TypeCode every caller gets.
   */
  public static TypeCode _type;
  public static TransactionPolicy read(InputStream _input)
    {
      // Narrows without a remote check, so a null reference on the stream yields null.
      return unchecked_narrow (_input.read_Object ());
    }
  public static void write(OutputStream _output, TransactionPolicy _object)
    {
      _output.write_Object (_object);
    }
  /**
   * Only the null test and delegation: no is_a call is made, so the result matches
   * unchecked_narrow for every input.
   */
  public static TransactionPolicy narrow(org.omg.CORBA.Object _object)
    {
      if (_object == null)
        return null;
      else
        return unchecked_narrow (_object);
    }
  /**
   * An object already implementing TransactionPolicy is cast directly; any other reference is
   * handed to StubFactory to obtain a TransactionPolicy stub.
   */
  public static TransactionPolicy unchecked_narrow(org.omg.CORBA.Object _object)
    {
      if (_object == null)
        return null;
      else if (_object instanceof TransactionPolicy)
        return (TransactionPolicy) _object;
      else
        return (com.sybase.djc.org.omg.CosTransactions.TransactionPolicy) com.sybase.djc.rmi.iiop.client.StubFactory.getInstance ().getStub (TransactionPolicy.class, _object);
    }
  public static String _idl()
    {
      return "CosTransactions::TransactionPolicy";
    }
  public static TypeCode type()
    {
      if (_type == null)
        {
          // The no-argument ORB.init() returns the singleton ORB, used here only to create the
          // TypeCode.
          ORB orb = ORB.init ();
          _type = orb.create_interface_tc (id (), "TransactionPolicy");
        }
      return _type;
    }
  public static void insert(Any any, TransactionPolicy value)
    {
      OutputStream output;
      output = any.create_output_stream ();
      write (output, value);
      // Writing first and then reading into the Any with type() makes the Any's TypeCode the one
      // extract compares against.
      any.read_value (output.create_input_stream (), type ());
    }
  public static TransactionPolicy extract(Any any)
    {
      // An Any with a different TypeCode raises BAD_OPERATION instead of being read as a policy
      // reference.
      if (!any.type ().equal (type ()))
        {
        throw new BAD_OPERATION();
        }
      return read (any.create_input_stream ());
    }
  public static String id()
    {
      return "IDL:omg.org/CosTransactions/TransactionPolicy:1.0";
    }
}
