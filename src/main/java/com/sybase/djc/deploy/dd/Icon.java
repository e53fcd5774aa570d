/*
 * Represents an icon element whose optional children are small-icon and large-icon. The XmlElement
 * constructor copies the attributes and calls init, which maps each child's tag name to an index
 * through INDEX_MAP and stores the child through setSmallIcon or setLargeIcon. init makes no
 * presence checks, so an icon with only one of the children, or with neither, is accepted. Both
 * children are single values, kept by tag name through setChild and read back by class through
 * getChild.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This is a complex type whose content model consists of the elements:
 * 
 * small-icon
 * 
 * large-icon
 */
public class Icon extends XmlElement
{

    public Icon(XmlElement fromElement)
    {
        // Attributes are copied first because init reads only the children.
        _setAttributes(fromElement._getAttributes());
        init(fromElement);
    }

    public Icon()
    {
        _setAttributes(null);
    }

    public Icon(Icon xmlObject)
    {
        // Takes the other icon's children only; this constructor sets no attributes.
        _setChildren(xmlObject._getChildren());
    }

    @Override
    public String tag()
    {
        return "icon";
    }

    @Override
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    @Override
    public byte[] tagBytes()
    {
        return TAG_BYTES;
    }

    private final static byte[] TAG_BYTES = UTF8.fromString("icon");

    public String getIconAttribute()
    {
        return _getAttribute("icon");
    }

    public void setIconAttribute(String icon)
    {
        _setAttribute("icon", icon);
    }

    public String getDefault_NS_1_prefixlangAttribute()
    {
        return _getAttribute("default_NS_1_prefixlang");
    }

    /**
     * The attribute key is stored exactly as spelled in default_NS_1_prefixlang, and it is
     * separate from the id and ID keys.
     */
    public void setDefault_NS_1_prefixlangAttribute(String
      default_NS_1_prefixlang)
    {
        _setAttribute("default_NS_1_prefixlang", default_NS_1_prefixlang);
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

    public void setIDAttribute(String ID)
    {
        _setAttribute("ID", ID);
    }

    /*
     * GenericElementAccess
     */

    public List getChildren()
    {
        return _getChildren();
    }

    public List getChildren(Class elementClass)
    {
        return _getChildren(elementClass);
    }

    public void setSmallIcon(String smallIcon)
    {
        // Wraps the string in a new SmallIcon that has no attributes; use the SmallIcon overload
        // to keep attributes.
        setChild("small-icon", new SmallIcon(smallIcon));
    }

    public SmallIcon getSmallIcon()
    {
        return (SmallIcon) getChild(SmallIcon.class);
    }

    public void setSmallIcon(SmallIcon smallIcon)
    {
        setChild("small-icon", smallIcon);
    }

    public void setLargeIcon(String largeIcon)
    {
        setChild("large-icon", new LargeIcon(largeIcon));
    }

    public LargeIcon getLargeIcon()
    {
        return (LargeIcon) getChild(LargeIcon.class);
    }

    public void setLargeIcon(LargeIcon largeIcon)
    {
        setChild("large-icon", largeIcon);
    }

    /**
     * The initial capacity of 4 with HashMap's 0.75 load factor gives a resize threshold of 3, so
     * the two entries fit without a rehash.
     */
    private static HashMap INDEX_MAP = new HashMap(4);
    /**
     * The switch in init uses the literals 0 and 1, so these values must stay equal to those case
     * labels.
     */
    private static int SMALLICON_INDEX = 0;
    private static int LARGEICON_INDEX = 1;

    static
    {
        INDEX_MAP.put("small-icon", new Integer(SMALLICON_INDEX));
        INDEX_MAP.put("large-icon", new Integer(LARGEICON_INDEX));
    }

    /**
     * Populate self from the uninterpreted XML tree passed in.
     */
    @Override
    public void init(XmlElement element)
    {
        checkName("icon", element);
        for (Iterator iter = element._getChildren().iterator(); iter.hasNext();)
        {
            XmlElement child = (XmlElement) iter.next();
            String name = child._getName();
            // An unknown tag gives null here, and checkIndex runs before intValue, which would
            // throw a NullPointerException on null.
            Integer indexKey = (Integer) INDEX_MAP.get(name);
            checkIndex(indexKey, child, element);
            int index = indexKey.intValue();
            switch (index)
            {
            case 0:
                // The child is rebuilt from its normalized text together with its own attributes;
                // a second small-icon in the source goes through setChild again under the same
                // tag.
                setSmallIcon(new SmallIcon(child._getTextNormalize(), child
                  ._getAttributes()));
                break;
            case 1:
                setLargeIcon(new LargeIcon(child._getTextNormalize(), child
                  ._getAttributes()));
                break;
            }
        }
    }

}
