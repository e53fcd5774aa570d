/*
 * Converts SubtransactionAwareResource references to and from CORBA streams and Any values, and
 * supplies the type's TypeCode and repository id. read and extract both pass through
 * unchecked_narrow, which reuses an object that already implements the interface or otherwise asks
 * StubFactory for a stub around it. type() builds the TypeCode from id() on first use and caches
 * it in _type.
 */
package com.sybase.djc.org.omg.CosTransactions;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SubtransactionAwareResourceHelper
{
   /**
    * Cached TypeCode, null until type() is first called.
    */
   public static TypeCode _type;

   public static SubtransactionAwareResource read(InputStream _input)
   {
      return unchecked_narrow(_input.read_Object());
   }

   public static void write(OutputStream _output, SubtransactionAwareResource _object)
   {
      _output.write_Object(_object);
   }

   /**
    * Null yields null; otherwise this does exactly what unchecked_narrow does.
    */
   public static SubtransactionAwareResource narrow(org.omg.CORBA.Object _object)
   {
      if (_object == null) return null;
      return unchecked_narrow(_object);
   }

   public static SubtransactionAwareResource unchecked_narrow(org.omg.CORBA.Object _object)
   {
      if (_object == null) return null;
      if (_object instanceof SubtransactionAwareResource) return (SubtransactionAwareResource) _object;
      return (SubtransactionAwareResource) StubFactory.getInstance().getStub(SubtransactionAwareResource.class, _object);
   }

   public static String _idl()
   {
      String v = "CosTransactions::SubtransactionAwareResource";

      return v;
   }

   public static TypeCode type()
   {
      if (_type == null)
      {
          ORB orb = ORB.init();
          _type = orb.create_interface_tc(id(), "SubtransactionAwareResource");
      }
      return _type;
   }

   public static void insert(Any any, SubtransactionAwareResource value)
   {
      OutputStream output = any.create_output_stream();
      write(output, value);
      // The value is written to the Any's own stream first, then loaded back into the Any together
      // with this interface's TypeCode.
      any.read_value(output.create_input_stream(), type());
   }

   public static SubtransactionAwareResource extract(Any any)
   {
      if (!any.type().equal(type())) throw new BAD_OPERATION();
      return read(any.create_input_stream());
   }

   public static String id()
   {
      return "IDL:omg.org/CosTransactions/SubtransactionAwareResource:1.0";
   }
}
