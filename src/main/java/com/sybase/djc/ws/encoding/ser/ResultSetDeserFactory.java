/*
 * Bean deserializer factory for java.sql.ResultSet: the no-argument constructor binds it to that
 * class and to the QName with namespace java.sql and local part ResultSet, while the other accepts
 * any pair.
 */
package com.sybase.djc.ws.encoding.ser;

import java.sql.ResultSet;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;

public class ResultSetDeserFactory extends BeanDeserializerFactory  
{

  private static Class JAVATYPE = ResultSet.class;
  private static QName XMLTYPE =
     new QName("java.sql", "ResultSet");

  /**
   * Constructor
   */
  public ResultSetDeserFactory()
  {
    super(JAVATYPE, XMLTYPE);
  }

  /**
   * Constructor
   */
  public ResultSetDeserFactory(Class javaType, QName xmlType) {
    super(javaType, xmlType);
  }
}
