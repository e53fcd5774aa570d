/*
 * Models an exception-mapping element whose children are an exception type, a WSDL message, an
 * optional message part name and an optional constructor-parameter-order. Building from an
 * XmlElement copies attributes and then runs init, which dispatches each child by tag through
 * indexMap. The three text-only children are rebuilt from normalized text and attributes, while
 * constructor-parameter-order is parsed from the whole child element. After the loop,
 * exception-type and wsdl-message must both be present.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of XmlElement for tag <code>exception-mapping</code>
 */
public class ExceptionMapping extends XmlElement
{
    /**
     * UTF-8 bytes of the tag name, encoded once and shared by all instances through tagBytes().
     */
    private static final byte[] tagBytes = UTF8.fromString("exception-mapping");

    /** Make member from <code>XmlElement</code> */
    public ExceptionMapping(XmlElement element)
    {
        // Attributes are set before init because init handles only child elements.
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * Create empty instance.
     */
    public ExceptionMapping()
    {
        // Starts with no children, so the exception-type and wsdl-message that init requires are
        // absent until they are set.
        _setAttributes(null);
    }


    /**
     * Copy constructor 
     */
    public ExceptionMapping(ExceptionMapping from)
    {
        _setChildren(from._getChildren());
    }




    /** return <code>"exception-mapping"</code> */
    public String tag() { return tag; }
    static final String tag = "exception-mapping";

    public byte []
    docTypeBytes()
    {
        return $DocType.BYTES;
    }

    public byte []
    tagBytes()
    {
        return tagBytes;
    }


    // Attributes

    /** return value of attribute <code>exception-mapping</code> */
    public String getExceptionMappingAttribute() { return _getAttribute(_exceptionMappingAttribute); }
    static final String _exceptionMappingAttribute = "exception-mapping";
    /** set value of attribute <code>exception-mapping</code> */
    public void setExceptionMappingAttribute(String v) { _setAttribute(_exceptionMappingAttribute,v); }
    /** return value of attribute <code>id</code> */
    public String getIdAttribute() { return _getAttribute(_idAttribute); }
    static final String _idAttribute = "id";
    /** set value of attribute <code>id</code> */
    public void setIdAttribute(String v) { _setAttribute(_idAttribute,v); }
    /** return value of attribute <code>ID</code> */
    public String getIDAttribute() { return _getAttribute(_IDAttribute); }
    static final String _IDAttribute = "ID";
    /** set value of attribute <code>ID</code> */
    public void setIDAttribute(String v) { _setAttribute(_IDAttribute,v); }


    // Child treatment
    public List getChildren() { return _getChildren(); }
    public List getChildren(Class withElementClass)
    {
        return _getChildren(withElementClass);
    }

    // ExceptionType
    public void setExceptionType(String v) { setChild("exception-type", new ExceptionType(v)); }
    /**
     * Found by class, whereas setChild stores the child under its tag string, so the class and the
     * tag must stay paired.
     */
    public ExceptionType getExceptionType() { return (ExceptionType) getChild(ExceptionType.class); }
    public void setExceptionType(ExceptionType v) { setChild("exception-type",v); }

    // WsdlMessage
    public void setWsdlMessage(String v) { setChild("wsdl-message", new WsdlMessage(v)); }
    public WsdlMessage getWsdlMessage() { return (WsdlMessage) getChild(WsdlMessage.class); }
    public void setWsdlMessage(WsdlMessage v) { setChild("wsdl-message",v); }

    // WsdlMessagePartName
    public void setWsdlMessagePartName(String v) { setChild("wsdl-message-part-name", new WsdlMessagePartName(v)); }
    public WsdlMessagePartName getWsdlMessagePartName() { return (WsdlMessagePartName) getChild(WsdlMessagePartName.class); }
    public void setWsdlMessagePartName(WsdlMessagePartName v) { setChild("wsdl-message-part-name",v); }

    // ConstructorParameterOrder
    public ConstructorParameterOrder getConstructorParameterOrder() { return (ConstructorParameterOrder) getChild(ConstructorParameterOrder.class); }
    /**
     * Unlike the text children, this one has no String overload, because it is built from a full
     * element rather than from a single text value.
     */
    public void setConstructorParameterOrder(ConstructorParameterOrder v) { setChild("constructor-parameter-order",v); }

    /**
     * Assigns each allowed child tag a switch case in init; the four entries stay below the resize
     * threshold of 6 given by capacity 8 and the default load factor of 0.75.
     */
    private static HashMap indexMap = new HashMap(8);
    static
    {
        indexMap.put("exception-type", new Integer(0));
        indexMap.put("wsdl-message", new Integer(1));
        indexMap.put("wsdl-message-part-name", new Integer(2));
        indexMap.put("constructor-parameter-order", new Integer(3));
    }

    public void init(XmlElement element)
    {
        checkName("exception-mapping", element);

        for (Iterator iterator = element._getChildren().iterator(); iterator.hasNext(); ) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName();

            // An unknown tag gives null, which checkIndex is handed before index.intValue() runs.
            Integer index = (Integer) indexMap.get(tag);
            checkIndex(index, child, element);

            switch (index.intValue()) {
            case 0:
                // Normalized text and the child's own attributes become the typed child; a later
                // duplicate tag goes through the same setter with the same tag name.
                setExceptionType(new ExceptionType(child._getTextNormalize(), child._getAttributes()));
                break;

            case 1:
                setWsdlMessage(new WsdlMessage(child._getTextNormalize(), child._getAttributes()));
                break;

            case 2:
                setWsdlMessagePartName(new WsdlMessagePartName(child._getTextNormalize(), child._getAttributes()));
                break;

            case 3:
                // The whole child element is passed on, so ConstructorParameterOrder parses its
                // own nested content instead of taking flattened text.
                setConstructorParameterOrder(new ConstructorParameterOrder(child));
                break;

            }
        }
		// Checked only after all children are read, so their order in the input does not matter;
		// wsdl-message-part-name and constructor-parameter-order may be absent.
		checkPresent("exception-type", getExceptionType(), element);
		checkPresent("wsdl-message", getWsdlMessage(), element);

    }
    
}
