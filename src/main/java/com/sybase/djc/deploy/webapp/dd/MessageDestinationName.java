/*
 * Represents a message-destination-name text element that holds the normalized text and the
 * attributes of the parsed element. MessageDestination builds it from text and attributes and
 * requires it to be present. The XmlElement constructor instead copies the attributes and lets
 * init check the tag and store the text.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationName extends XmlElement {

public MessageDestinationName(XmlElement xmlElt) {
	_setAttributes(xmlElt._getAttributes());
	init(xmlElt);
}

public MessageDestinationName()
{
	_setAttributes(null);
	// Starts with empty text, so getText gives a string, not null, until text is set.
	_setText("");
}

public MessageDestinationName (MessageDestinationName copy) {
	_setAttributes(copy._getAttributes());
	_setText(copy._getText());
}

public MessageDestinationName (String text) {
	_setAttributes(null);
	_setText(text);
}

/**
 * MessageDestination.init uses this form, passing the child's normalized text and its attribute
 * map.
 */
public MessageDestinationName (String text, TreeMap attributes) {
	_setAttributes(attributes);
	_setText(text);
}

public String tag()
{
	return "message-destination-name";
}

public byte[] docTypeBytes()
{
	return $DocType.BYTES;
}

private final static byte[] tagBytes = UTF8.fromString("message-destination-name"); //$NON-NLS-1$

public byte[] tagBytes() {
	return tagBytes;
}

public String getMessageDestinationNameAttribute()
{
	return _getAttribute("message-destination-name");
}

public void setMessageDestinationNameAttribute(String message_destination_name)
{
	_setAttribute("message-destination-name", message_destination_name);
}

public String getIdAttribute()
{
	return _getAttribute("id");
}

public void setIdAttribute(String id)
{
	_setAttribute("id", id);
}

public String getIDAttribute()
{
	return _getAttribute("ID");
}

public void setIDAttribute(String id)
{
	_setAttribute("ID", id);
}

public boolean isText()
{
	return true;
}

public String getText()
{
	return _getText();
}

public void setText(String text)
{
	_setText(text);
}

public void init(XmlElement xmlElt) {

	checkName(tag(), xmlElt);

	// The normalized text, not the raw element text, is stored.
	String text = xmlElt._getTextNormalize();
	_setText(text);
}

}
