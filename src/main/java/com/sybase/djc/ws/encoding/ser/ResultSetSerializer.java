package com.sybase.djc.ws.encoding.ser;

import TabularResults.ConvertSQL;

import java.io.IOException;
import java.sql.ResultSet;

import javax.xml.namespace.QName;

import jcs.sqlx.ForXml;
import jcs.sqlx.Result;

import org.apache.axis.Constants;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.wsdl.fromJava.Types;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

/**
 * Writes a ResultSet as a struct of four members: the XML text, the update count, a DTD and a
 * schema.
 */
public class ResultSetSerializer implements 
	Serializer
{

//	The member names for the ResultSet class

	public static final QName DataReturnQName = 
		new QName("jdbc","DataReturn");

	/**
	 * These member names must match the element names written by writeSchema, or the emitted WSDL
	 * will not describe the serialized struct.
	 */
	public static final String XML_MEMBER         = "XML";
	public static final String UPDATECOUNT_MEMBER = "updateCount";
	public static final String DTD_MEMBER         = "DTD";
	public static final String SCHEMA_MEMBER      = "schema";

	@Override 
	public void serialize
	(QName qName, Attributes attributes, Object value, SerializationContext context) 
	throws IOException 
	{
		// A TabularResults.ResultSet is converted to a JDBC ResultSet first; any other type,
		// including null, is rejected.
		if(!(value instanceof ResultSet)) {
			if(value instanceof TabularResults.ResultSet)
				value = ConvertSQL.getResultSet
					((TabularResults.ResultSet)value);
			else throw new IOException
				( "Can't serialize a " 
				+ value.getClass().getName() 
				+ " with a ResultSetSerializer.");
		}

		ResultSet data = (ResultSet)value;

		Result result = null;

		try  {
			ForXml forxml = new ForXml(data);
			result        = forxml.toXml();
		}
		catch(Exception e) {
			// The original exception is dropped, and only this message reaches the caller.
			throw new IOException
				("Exception while serializing resultset");
		}

		context.startElement		(qName,attributes);
		// Member order is XML, updateCount, DTD, schema, the same order as the schema sequence
		// below.
		context.serialize(new QName("", XML_MEMBER),		  null, result.data);
		// The update count is serialized as an Integer so that it matches the xsd:int in the
		// schema.
		context.serialize(new QName("", UPDATECOUNT_MEMBER),null, new Integer(result.updateCount));
		context.serialize(new QName("", DTD_MEMBER),		  null, result.dtd);
		context.serialize(new QName("", SCHEMA_MEMBER),	  null, result.schema);
		context.endElement();
	}

	public String getMechanismType() {
		return Constants.AXIS_SAX;
	}

	   /**
    * Given a Class type (which may be a Holder class) and a meta data
    * registry, return the XML representation of the given Class as
    * an Element.
    *
    * @param type Class of type to be emitted into schema
    * @param types metadata describing other types which may be
    *              referenced in a partial schema expression
    *
    * @return an Element expressing a schema for the given type
    */
   public Element writeSchema(Class type, Types types) throws Exception 
   {
		 // The complex type is named from DataReturnQName's local part, "DataReturn", rather than
		 // the Java class passed in.
		 Element complexType   = types.createElement("complexType");
		 
		 // name
		 complexType.setAttribute("name", DataReturnQName.getLocalPart());
		 
		 Element seq = types.createElement("sequence");

		 /* element */
		 Element xml = types.createElement("element");
		 xml.setAttribute("name"    , XML_MEMBER);
		 xml.setAttribute("nillable", "true");
		 xml.setAttribute("type"    , "xsd:string");
		 seq.appendChild(xml);

		 /* element */
		 Element updateCount = types.createElement("element");
		 updateCount.setAttribute("name"    ,UPDATECOUNT_MEMBER);
		 // updateCount is the only member without nillable, since it is always written as an
		 // Integer value.
		 updateCount.setAttribute("type"    , "xsd:int");
		 seq.appendChild(updateCount);

		 /* element */
		 Element dtd = types.createElement("element");
		 dtd.setAttribute("name"    , DTD_MEMBER);
		 dtd.setAttribute("nillable", "true");
		 dtd.setAttribute("type"    , "xsd:string");
		 seq.appendChild(dtd);

		 /* element */
		 Element schema = types.createElement("element");
		 schema.setAttribute("name"    , SCHEMA_MEMBER);
		 schema.setAttribute("nillable", "true");
		 schema.setAttribute("type"    , "xsd:string");
		 seq.appendChild(schema);

		 // attach all of the elements to the type element
		 complexType.appendChild(seq);

		 return complexType;
	  }
}
