/*
 * Converts Synchronization references to and from CORBA streams and Any values, and gives the
 * type's TypeCode and repository id. read and extract both end in unchecked_narrow, so callers get
 * one of three results: the object itself when it already implements Synchronization, a stub made
 * by StubFactory, or null.
 */
package com.sybase.djc.org.omg.CosTransactions;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SynchronizationHelper
{
   /**
    * Cached interface TypeCode, created by the first call to type() and reused afterwards.
    */
   public static TypeCode _type;

   public static Synchronization read(InputStream _input)
   {
      return unchecked_narrow(_input.read_Object());
   }

   public static void write(OutputStream _output, Synchronization _object)
   {
      _output.write_Object(_object);
   }

   public static Synchronization narrow(org.omg.CORBA.Object _object)
   {
      if (_object == null) return null;
      return unchecked_narrow(_object);
   }

   public static Synchronization unchecked_narrow(org.omg.CORBA.Object _object)
   {
      if (_object == null) return null;
      // A local object that already implements the interface is returned as is, so no stub is
      // built for it.
      if (_object instanceof Synchronization) return (Synchronization) _object;
      return (Synchronization) StubFactory.getInstance().getStub(Synchronization.class, _object);
   }

   public static String _idl()
   {
      String v = "CosTransactions::Synchronization";

      return v;
   }

   public static TypeCode type()
   {
      if (_type == null)
      {
          ORB orb = ORB.init();
          _type = orb.create_interface_tc(id(), "Synchronization");
      }
      return _type;
   }

   public static void insert(Any any, Synchronization value)
   {
      OutputStream output = any.create_output_stream();
      write(output, value);
      any.read_value(output.create_input_stream(), type());
   }

   public static Synchronization extract(Any any)
   {
      // Only an Any whose TypeCode equals this one is accepted; anything else throws
      // BAD_OPERATION.
      if (!any.type().equal(type())) throw new BAD_OPERATION();
      return read(any.create_input_stream());
   }

   public static String id()
   {
      return "IDL:omg.org/CosTransactions/Synchronization:1.0";
   }
}
