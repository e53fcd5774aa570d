/*
 * Builds the name and value of an @CacheResponse annotation from Ant attributes and returns them
 * through the PropertyInfo interface. Each setter stores its value and also appends a name/value
 * entry to _changedList. getPropertyValue renders only that list, so attributes left at their
 * defaults never appear in the value. String values are passed through CodeWriter.stringWithNoWrap
 * before being recorded, while numbers and booleans are recorded as plain text.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

/**
 * Class for a CacheResponse annotation property.
 */
public class CacheResponseProperty implements PropertyInfo {
	private int _timeout = 60;

	private boolean _sessionLocal = false;

	private boolean _localeSensitive = true;

	private String _requestParameters = "*";

	private String _requestHeaders = "";

	private String _sessionAttributes = "";

	/**
	 * Entries are appended in call order and never replaced, so setting the timeout twice, or
	 * through both setTimeout and setCacheTimeout, yields two timeout entries.
	 */
	private NamedValueList _changedList = new NamedValueList();

	public void setTimeout(int timeout) {
		_timeout = timeout;
		_changedList.add(new NamedValue("timeout", "" + _timeout));
	}

	public void setCacheTimeout(int timeout) {
		_timeout = timeout;
		_changedList.add(new NamedValue("timeout", "" + _timeout));
	}

	public void setSessionLocal(boolean sessionLocal) {
		_sessionLocal = sessionLocal;
		_changedList.add(new NamedValue("sessionLocal", "" + _sessionLocal));
	}

	public void setLocaleSensitive(boolean localeSensitive) {
		_localeSensitive = localeSensitive;
		_changedList.add(new NamedValue("localeSensitive", "" + _localeSensitive));
	}

	public void setRequestParameters(String requestParameters) {
		_requestParameters = requestParameters;
		_changedList.add(new NamedValue("requestParameters", CodeWriter
				.stringWithNoWrap(_requestParameters)));
	}

	public void setRequestHeaders(String requestHeaders) {
		_requestHeaders = requestHeaders;
		_changedList
				.add(new NamedValue("requestHeaders", CodeWriter.stringWithNoWrap(_requestHeaders)));
	}

	public void setSessionAttributes(String sessionAttributes) {
		_sessionAttributes = sessionAttributes;
		_changedList.add(new NamedValue("sessionAttributes", CodeWriter
				.stringWithNoWrap(_sessionAttributes)));
	}

	public String getPropertyName() throws BuildException {
		return "@CacheResponse";
	}

	public String getPropertyValue() {
		return _changedList.toString();
	}

}
