package com.sybase.djc.server;

/**
 * The <code>ServiceComponent.DA</code> class is the <em>base</em> attribute factory for the
 * <code>com.sybase.djc.server.ServiceComponent</code> component. The attributes needed by the base class should
 * be defined hereby.
 */
public class ServiceComponent$DA extends com.sybase.djc.attributes.AttributeFactory
{
   /**
    * A list of <code>AttributeFactory</code> instances that defines the
    * <em>base</em> behavior of each of the methods in the base class.
    */
   public static final com.sybase.djc.attributes.Attribute[] attributes = new com.sybase.djc.attributes.Attribute[] {};
}
