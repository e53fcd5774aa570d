/*
 * Produces an @AddVersionField property whose name embeds the required field in quotes, with an
 * optional quoted column as the only value argument.
 */
package com.sybase.djc.ant;

import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

/**
 * AddVersionFieldProperty
 * 
 */
public class AddVersionFieldProperty implements PropertyInfo
{
	public void setField( String val ){ _field = val; }
	public void setColumn( String val ){ _column = val; }
	
	public String getPropertyName() throws BuildException
	{
		// A null field fails the build, so the field must be set before the name is asked for;
		// field version gives @AddVersionField("version").
		if( _field == null )
			throw new BuildException("missing field name");
		return "@AddVersionField(\""+_field+"\")";
	}
	
	public String getPropertyValue()
	{
		NamedValueList list = new NamedValueList();
		if( _column != null )
			list.add( new NamedValue("column", '"' + _column + '"') );
		return list.toString();
	}
	
	private String _field;
	private String _column;
}
