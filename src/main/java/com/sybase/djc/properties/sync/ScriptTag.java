package com.sybase.djc.properties.sync;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A tag of a script read by ScriptReader. Child tags are the element children; the text between
 * them is only layout.
 */
public class ScriptTag
{
    private ScriptReader _reader;

    private Element _element;

    /**
     * A new ScriptTag is made on each lookup, so two lookups of one tag give distinct objects over
     * the same element.
     */
    ScriptTag(ScriptReader reader, Element element)
    {
        _reader = reader;
        _element = element;
    }

    Element getElement()
    {
        return _element;
    }

    public String getName()
    {
        return _element.getTagName();
    }

    /**
     * The value of the attribute, "" if the tag has none.
     */
    public String getAttributeValue(String name)
    {
        return _element.getAttribute(name);
    }

    public void setAttribute(String name, String value)
    {
        _element.setAttribute(name, value);
    }

    public int getAttributeSize()
    {
        return _element.getAttributes().getLength();
    }

    /**
     * The attribute names in the order the script gives them.
     */
    public List getAttributNames()
    {
        return _reader.getAttributeNames(_element);
    }

    public boolean hasChildren()
    {
        // Counts element children only; a tag that holds only text has no children.
        return getChildrenSize() != 0;
    }

    public boolean hasChildren(String name)
    {
        return getChild(name) != null;
    }

    public int getChildrenSize()
    {
        return getChildElements(null).size();
    }

    /**
     * The child elements of the given tag name.
     */
    public List getChildren(String name)
    {
        return getChildElements(name);
    }

    /**
     * The first child tag of the given name (in any letter case, as Ant takes tag names), or null.
     */
    public ScriptTag getChild(String name)
    {
        // Unlike getChildren and findChild, which match tag names exactly, this lookup ignores
        // letter case.
        List children = getChildElements(null);
        for (int i = 0; i < children.size(); i++)
        {
            Element child = (Element)children.get(i);
            if (child.getTagName().equalsIgnoreCase(name))
            {
                return new ScriptTag(_reader, child);
            }
        }
        return null;
    }

    /**
     * The first child tag of the given name whose attribute has the given value, or null.
     */
    public ScriptTag findChild(String tagName, String attributeName, String attributeValue)
    {
        List children = getChildElements(tagName);
        for (int i = 0; i < children.size(); i++)
        {
            Element child = (Element)children.get(i);
            // hasAttribute comes first because getAttribute gives "" for a missing attribute,
            // which would otherwise match an empty attributeValue.
            if (child.hasAttribute(attributeName) && child.getAttribute(attributeName).equals(attributeValue))
            {
                return new ScriptTag(_reader, child);
            }
        }
        return null;
    }

    public List getChildScriptTags()
    {
        List children = getChildElements(null);
        List tags = new ArrayList(children.size());
        for (int i = 0; i < children.size(); i++)
        {
            tags.add(new ScriptTag(_reader, (Element)children.get(i)));
        }
        return tags;
    }

    /**
     * Inserts the element before the child tag at the index; at or past the end it is appended.
     */
    public void insertChildBefore(int index, Element child)
    {
        // The index counts child elements only, not the text between them; the inserted element
        // gets no layout text of its own.
        List children = getChildElements(null);
        if (index < children.size())
        {
            _element.insertBefore(child, (Element)children.get(index));
        }
        else
        {
            _element.appendChild(child);
        }
    }

    /**
     * Removes the child together with the layout text that follows it.
     */
    public void removeChild(Element child)
    {
        Node next = child.getNextSibling();
        // The text after the child is removed with it, so no blank line is left where it was; the
        // text before it stays.
        while (next != null && next.getNodeType() == Node.TEXT_NODE)
        {
            Node text = next;
            next = next.getNextSibling();
            _element.removeChild(text);
        }
        _element.removeChild(child);
    }

    // === PRIVATE === //

    /**
     * The child elements, all of them or those with the given tag name.
     */
    private List getChildElements(String name)
    {
        List children = new ArrayList();
        for (Node node = _element.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node.getNodeType() == Node.ELEMENT_NODE
                && (name == null || ((Element)node).getTagName().equals(name)))
            {
                children.add(node);
            }
        }
        return children;
    }
}
