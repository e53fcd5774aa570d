/*
 * Represents a message-destination-link text element whose value is the normalized text of the
 * parsed element plus its attributes. The XmlElement constructor copies the attributes first, and
 * then init checks the tag name and stores the text.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationLink extends XmlElement {

public MessageDestinationLink(XmlElement xmlElt) {
	_setAttributes(xmlElt._getAttributes());
	init(xmlElt);
}

public MessageDestinationLink()
{
	_setAttributes(null);
	// Empty text rather than null, so getText returns a string on a new object.
	_setText("");
}

public MessageDestinationLink (MessageDestinationLink copy) {
	_setAttributes(copy._getAttributes());
	_setText(copy._getText());
}

public MessageDestinationLink (String text) {
	_setAttributes(null);
	_setText(text);
}

/**
 * Builds the element from text and attributes a caller has already read, bypassing init and its
 * name check.
 */
public MessageDestinationLink (String text, TreeMap attributes) {
	_setAttributes(attributes);
	_setText(text);
}

public String tag()
{
	return "message-destination-link";
}

public byte[] docTypeBytes()
{
	return $DocType.BYTES;
}

private final static byte[] tagBytes = UTF8.fromString("message-destination-link"); //$NON-NLS-1$

public byte[] tagBytes() {
	return tagBytes;
}

public String getMessageDestinationLinkAttribute()
{
	return _getAttribute("message-destination-link");
}

public void setMessageDestinationLinkAttribute(String message_destination_link)
{
	_setAttribute("message-destination-link", message_destination_link);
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

/**
 * Always true, because this element's content is its text.
 */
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

	// The normalized text, not the raw text, is what gets stored.
	String text = xmlElt._getTextNormalize();
	_setText(text);
}

}
