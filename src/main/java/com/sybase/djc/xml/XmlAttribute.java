/*
 * Abstract value type whose getInstance asks the component registered for this class and casts the
 * result to XmlAttribute.
 */
package com.sybase.djc.xml;

import com.sybase.djc.Component;

/**
 * Value object for xml element attributes.
 */
public abstract class XmlAttribute {

    public static XmlAttribute getInstance() {
	return (XmlAttribute)component.getInstance();
    }

    //*******************************  Component  ****************************
	
    public static final Component component = new Component(XmlAttribute.class);

}
