package com.sybase.djc.ws.encoding.ser;

import java.util.Iterator;
import java.util.Vector;

import javax.xml.rpc.encoding.Serializer;

import org.apache.axis.Constants;
import org.apache.axis.encoding.SerializerFactory;

/**
 * Factory for creating ResultSet serializers.
**/
public class ResultSetSerFactory implements SerializerFactory
{
	/**
	 * Created lazily on first request and then reused; the lazy creation is not synchronized.
	 */
	private Vector mechanisms;

	/**
	 * Create the ResultSet serializer object for the specified mechanismType
	 */
	public Serializer getSerializerAs(String mechanismType)
	{
		// The mechanism type is ignored; a new serializer is returned for every request.
		return new ResultSetSerializer();
	}
	
	/**
	 * Get the supported mechanism types.
	 */
	public Iterator getSupportedMechanismTypes()
	{
		if (mechanisms == null) {
			mechanisms = new Vector();
			// AXIS_SAX is the only mechanism, matching ResultSetSerializer.getMechanismType.
			mechanisms.add(Constants.AXIS_SAX);
	  	}
		return mechanisms.iterator();
	}
}
