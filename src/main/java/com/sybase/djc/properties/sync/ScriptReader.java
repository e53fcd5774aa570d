package com.sybase.djc.properties.sync;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An Ant configuration script read into a DOM tree, keeping what SyncPropsTool needs to write it
 * back in the same shape: the order of each tag's attributes and the blank lines between tags.
 * Comments are not kept.
 */
public class ScriptReader
{
    private static final String SET_PROPERTIES = "setProperties";
    private static final String PROPERTY = "property";
    private static final String TARGET = "target";

    private Document _document;

    /**
     * Attribute names of each element in the order the script gives them.
     */
    private Map _attributeOrder = new IdentityHashMap();

    public ScriptReader(String scriptFile) throws Exception
    {
        // The DOM tree is built by hand from SAX events rather than parsed by a DocumentBuilder,
        // because a DOM NamedNodeMap keeps no attribute order; Builder records that order.
        _document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Without namespace awareness qName carries the tag name as written, prefix included, and
        // the elements are created with it.
        factory.setNamespaceAware(false);
        factory.newSAXParser().parse(new File(scriptFile), new Builder());
    }

    public Document getDocument()
    {
        return _document;
    }

    public ScriptTag getRootTag()
    {
        return new ScriptTag(this, _document.getDocumentElement());
    }

    public String getProjectName()
    {
        return _document.getDocumentElement().getAttribute("name");
    }

    public String getDefaultTarget()
    {
        return _document.getDocumentElement().getAttribute("default");
    }

    /**
     * The setProperties tag whose attribute named by the type (package, component,
     * applicationClient, ...) gives the entity, written directly or as ${property}; null if none.
     */
    public ScriptTag getSetPropertiesTag(String type, String entityName)
    {
        NodeList list = _document.getElementsByTagName(SET_PROPERTIES);
        for (int i = 0; i < list.getLength(); i++)
        {
            Element element = (Element)list.item(i);
            // Tags without the attribute are skipped before resolving, so a missing attribute
            // never compares as "". The first match in document order wins.
            if (element.hasAttribute(type) && resolve(element.getAttribute(type)).equals(entityName))
            {
                return new ScriptTag(this, element);
            }
        }
        return null;
    }

    /**
     * The property tag defining the named property; null if none.
     */
    public ScriptTag getPropertyTag(String name)
    {
        NodeList list = _document.getElementsByTagName(PROPERTY);
        for (int i = 0; i < list.getLength(); i++)
        {
            Element element = (Element)list.item(i);
            // Property tags without a value attribute are skipped; the first definition in
            // document order is used, as in Ant, where the first definition of a property wins.
            if (element.getAttribute("name").equals(name) && element.hasAttribute("value"))
            {
                return new ScriptTag(this, element);
            }
        }
        return null;
    }

    /**
     * Whether a blank line follows the tag: after its start tag when it has child tags, otherwise
     * after the tag itself.
     */
    public boolean hasNewline(ScriptTag tag)
    {
        Element element = tag.getElement();
        Node next = tag.hasChildren() ? element.getFirstChild() : element.getNextSibling();
        int newlines = 0;
        // Every text node up to the next element is counted, since the layout text can be split
        // over several nodes.
        while (next != null && next.getNodeType() == Node.TEXT_NODE)
        {
            String text = next.getNodeValue();
            for (int i = 0; i < text.length(); i++)
            {
                if (text.charAt(i) == '\n')
                {
                    newlines++;
                }
            }
            next = next.getNextSibling();
        }
        // Two newlines mean at least one blank line: "\n\n    " counts 2, a plain line break "\n
        // " counts 1.
        return newlines >= 2;
    }

    public boolean isTargetTag(ScriptTag tag)
    {
        return tag.getName().equals(TARGET);
    }

    // === PACKAGE === //

    /**
     * The attribute names of an element in script order; attributes added since come last, and
     * for an element made after reading, "name" comes first.
     */
    List getAttributeNames(Element element)
    {
        List order = (List)_attributeOrder.get(element);
        List names = new ArrayList();
        if (order != null)
        {
            for (int i = 0; i < order.size(); i++)
            {
                // Names recorded when reading but removed since are dropped.
                if (element.hasAttribute((String)order.get(i)))
                {
                    names.add(order.get(i));
                }
            }
        }
        else if (element.hasAttribute("name"))
        {
            names.add("name");
        }
        // Attributes added after reading follow in NamedNodeMap order.
        for (int i = 0; i < element.getAttributes().getLength(); i++)
        {
            String name = element.getAttributes().item(i).getNodeName();
            if (!names.contains(name))
            {
                names.add(name);
            }
        }
        return names;
    }

    // === PRIVATE === //

    /**
     * The value with each ${name} replaced by the value of the property tag of that name.
     */
    private String resolve(String value)
    {
        int start = value.indexOf("${");
        // An unknown ${name} is left as written and the search goes on after it; a "${" with no
        // closing brace ends the resolution.
        while (start != -1)
        {
            int end = value.indexOf('}', start);
            if (end == -1)
            {
                break;
            }
            ScriptTag property = getPropertyTag(value.substring(start + 2, end));
            if (property == null)
            {
                start = value.indexOf("${", end);
                continue;
            }
            value = value.substring(0, start) + property.getAttributeValue("value") + value.substring(end + 1);
            // The search restarts where the reference was, so a ${...} inside a substituted value
            // is resolved as well.
            start = value.indexOf("${", start);
        }
        return value;
    }

    private class Builder extends DefaultHandler
    {
        private Node _current = _document;

        public void startElement(String uri, String localName, String qName, Attributes attributes)
        {
            Element element = _document.createElement(qName);
            List order = new ArrayList(attributes.getLength());
            for (int i = 0; i < attributes.getLength(); i++)
            {
                element.setAttribute(attributes.getQName(i), attributes.getValue(i));
                order.add(attributes.getQName(i));
            }
            _attributeOrder.put(element, order);
            _current.appendChild(element);
            _current = element;
        }

        public void endElement(String uri, String localName, String qName)
        {
            _current = _current.getParentNode();
        }

        public void characters(char[] ch, int start, int length)
        {
            // Whitespace around the root element cannot be a child of the Document, so it is
            // dropped.
            if (_current == _document)
            {
                return;
            }
            Node last = _current.getLastChild();
            // A SAX parser may deliver one run of text over several calls; appending to the last
            // text node keeps it as one node.
            if (last != null && last.getNodeType() == Node.TEXT_NODE)
            {
                last.setNodeValue(last.getNodeValue() + new String(ch, start, length));
            }
            else
            {
                _current.appendChild(_document.createTextNode(new String(ch, start, length)));
            }
        }

        public void ignorableWhitespace(char[] ch, int start, int length)
        {
            // Whitespace reported as ignorable is kept too, since it carries the blank lines that
            // are written back.
            characters(ch, start, length);
        }
    }
}
