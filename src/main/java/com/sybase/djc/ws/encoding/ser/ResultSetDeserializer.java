/*
 * Bean deserializer whose three constructors pass their arguments unchanged to BeanDeserializer
 * and add no behaviour of their own. The Java class and type description given determine how
 * incoming XML is read into the object.
 */
package com.sybase.djc.ws.encoding.ser;

import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BeanDeserializer;

public class ResultSetDeserializer extends BeanDeserializer
{

  public ResultSetDeserializer(Class javaType, 
                               QName xmlType) {
    super(javaType, xmlType);
  }

  public ResultSetDeserializer(Class javaType, 
                               QName xmlType,
		                       TypeDesc typeDesc) {
    super(javaType, xmlType, typeDesc);
  }

  /**
   * Also passes a property map on to the parent along with the type description.
   */
  public ResultSetDeserializer(Class javaType, 
                               QName xmlType,
		                       TypeDesc typeDesc,
			                   Map propertyMap) {
    super(javaType, xmlType, typeDesc, propertyMap);
  }

}
