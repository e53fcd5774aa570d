/*
 * Models an env-entry element as a node whose children are typed wrappers for description,
 * env-entry-name, env-entry-type and env-entry-value. Parsing starts in the XmlElement
 * constructor, which copies attributes and then calls init. init walks the generic element's
 * children, uses indexMap to pick a switch case for each tag, builds the matching typed child and
 * finally requires that a name and a type are present. The getters find children by class, while
 * the setters place them by tag name.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of XmlElement for tag <code>env-entry</code>
 */
public class EnvEntry extends XmlElement
{
    private static final byte[] tagBytes = UTF8.fromString("env-entry");

    /** Make member from <code>XmlElement</code> */
    public EnvEntry(XmlElement element)
    {
        // Attributes are taken here because init handles only child elements and never reads the
        // source element's attributes.
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * Create empty instance.
     */
    public EnvEntry()
    {
        // No children are created, so an instance built this way has neither the name nor the type
        // that init insists on until the setters supply them.
        _setAttributes(null);
    }


    /**
     * Copy constructor 
     */
    public EnvEntry(EnvEntry from)
    {
        // Both the children and the attributes are taken from the source.
        _setAttributes(from._getAttributes());
        _setChildren(from._getChildren());
    }




    /** return <code>"env-entry"</code> */
    public String tag() { return tag; }
    static final String tag = "env-entry";

    /**
     * Returns the document-type bytes held in $DocType, as each element class shown here does.
     */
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

    /** return value of attribute <code>env-entry</code> */
    public String getEnvEntryAttribute() { return _getAttribute(_envEntryAttribute); }
    static final String _envEntryAttribute = "env-entry";
    /** set value of attribute <code>env-entry</code> */
    public void setEnvEntryAttribute(String v) { _setAttribute(_envEntryAttribute,v); }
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

    // Description
    public void addDescription(Description v) { addChild(v); }
    /**
     * Filters the children by class, so every Description added through addDescription or init is
     * returned, in list order.
     */
    public List getDescriptionList() { return getChildren(Description.class); }
    public void setDescriptionList(List v)
    {
        // Old Description children are removed first so that repeated calls replace the
        // descriptions rather than pile them up; addAll then appends v to the list returned by
        // _getChildren, after the children that remain.
        _removeChildren(Description.class);
        _getChildren().addAll(v);
    }

    // EnvEntryName
    public void setEnvEntryName(String v) { setChild("env-entry-name", new EnvEntryName(v)); }
    /**
     * Looked up by class although the setters store the child by its tag name, so both paths must
     * refer to the same EnvEntryName type.
     */
    public EnvEntryName getEnvEntryName() { return (EnvEntryName) getChild(EnvEntryName.class); }
    public void setEnvEntryName(EnvEntryName v) { setChild("env-entry-name",v); }

    // EnvEntryType
    public void setEnvEntryType(String v) { setChild("env-entry-type", new EnvEntryType(v)); }
    public EnvEntryType getEnvEntryType() { return (EnvEntryType) getChild(EnvEntryType.class); }
    public void setEnvEntryType(EnvEntryType v) { setChild("env-entry-type",v); }

    // EnvEntryValue
    public void setEnvEntryValue(String v) { setChild("env-entry-value", new EnvEntryValue(v)); }
    public EnvEntryValue getEnvEntryValue() { return (EnvEntryValue) getChild(EnvEntryValue.class); }
    public void setEnvEntryValue(EnvEntryValue v) { setChild("env-entry-value",v); }

    /**
     * Maps each child tag allowed inside env-entry to a case in init's switch; with capacity 8 and
     * the default load factor of 0.75 the resize threshold is 6, so the four entries never cause a
     * resize.
     */
    private static HashMap indexMap = new HashMap(8);
    static
    {
        indexMap.put("description", new Integer(0));
        indexMap.put("env-entry-name", new Integer(1));
        indexMap.put("env-entry-type", new Integer(2));
        indexMap.put("env-entry-value", new Integer(3));
    }

    public void init(XmlElement element)
    {
        checkName("env-entry", element);

        for (Iterator iterator = element._getChildren().iterator(); iterator.hasNext(); ) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName();

            // A tag missing from indexMap yields null here, and checkIndex receives it before the
            // switch unboxes it with intValue.
            Integer index = (Integer) indexMap.get(tag);
            checkIndex(index, child, element);

            switch (index.intValue()) {
            case 0:
                // Descriptions are added rather than set, so several of them can exist side by
                // side in document order.
                addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                break;

            case 1:
                // Each typed child gets the child's whitespace-normalized text and the child's own
                // attributes, not those of env-entry.
                setEnvEntryName(new EnvEntryName(child._getTextNormalize(), child._getAttributes()));
                break;

            case 2:
                setEnvEntryType(new EnvEntryType(child._getTextNormalize(), child._getAttributes()));
                break;

            case 3:
                setEnvEntryValue(new EnvEntryValue(child._getTextNormalize(), child._getAttributes()));
                break;

            }
        }
		// The presence checks run after the loop, so children may appear in any order;
		// env-entry-value is optional and is not checked.
		checkPresent("env-entry-name", getEnvEntryName(), element);
		checkPresent("env-entry-type", getEnvEntryType(), element);

    }
    
}
