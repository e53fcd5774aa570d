/*
 * Final subclass of XmlElement that adds no members of its own.
 */
package com.sybase.djc.xml;

public final class XmlElement_DJC extends XmlElement
{}
