/*
 * Holds one XML element (name, namespace, sorted attributes, children and text) and writes it back
 * out as UTF-8 markup. A builder feeds it through init, addText, addTextNode, addChild and end. A
 * caller reads it back through the underscore accessors. Instances come from a shared Component,
 * and getInstance always runs init before returning one. Subclasses shape the output by overriding
 * isEmpty, isText, tag and docTypeBytes. The recursive writeXML(out, indent) walks the child list,
 * indenting each level by two spaces.
 */
package com.sybase.djc.xml;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.UTF8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xml.sax.Attributes;

public abstract class XmlElement
{
	public static final Component	component	= new Component(XmlElement.class);

	/**
	 * The cast assumes the component produces XmlElement subclasses; init runs before the caller
	 * sees the object.
	 */
	public static XmlElement getInstance(String uri, String localName, String qName, Attributes atts)
	{
		XmlElement object = (XmlElement) component.getInstance();

		object.init(uri, localName, qName, atts);
		return object;
	}

	private static final byte[]	XML_PREFIX		= UTF8.fromString("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
	private static final byte[]	DOC_TYPE_PREFIX	= UTF8.fromString("<!DOCTYPE ");
	private static final byte[]	DOC_TYPE_SUFFIX	= UTF8.fromString(">\n");

	private String				_namespace;
	private String				_localName;
	private List				_children;
	private String				_text;
	private StringBuffer		_textBuffer;
	private boolean				_textNode;
	private boolean				_hasTextNodes;
	private TreeMap				_attributes;

	protected void init(String uri, String localName, String qName, Attributes atts)
	{
		_namespace	= uri;
		// Falls back to the qualified name when the parser reports no local name.
		if ( null == localName || localName.length() <= 0 )
		{
			_localName = qName;
		}
		else
		{
			_localName = localName;
		}
		// With null atts the map stays null, which _getAttribute and writeXML treat as having no
		// attributes.
		if ( null != atts )
		{
			_attributes	= new TreeMap();
			int	n		= atts.getLength();
			for ( int i = 0 ; i < n ; i += 1 )
			{
				// Keys are local names, or qualified names when no local name is reported; two
				// attributes with the same local name in different namespaces collapse to the last one.
				String	name	= atts.getLocalName(i);
				if ( null == name || name.length() <= 0 )
				{
					name = atts.getQName(i);
				}
				String	value	= atts.getValue(i);
				_attributes.put(name, value);
			}
		}
	}

	/**
	 * Makes a shallow copy of the other element's map, so later puts don't affect it; requires
	 * that element to have a non-null map.
	 */
	protected void copyAttributes(XmlElement from)
	{
		_setAttributes((TreeMap) from._attributes.clone());
	}

	public void _setAttributes(TreeMap attributes)
	{
		_attributes = attributes;
	}

	public TreeMap _getAttributes()
	{
		return _attributes;
	}

	/**
	 * Matches the exact runtime class, not subclasses, and returns the first match in child order
	 * or null.
	 */
	protected Object getChild(Class withElementClass)
	{
		Iterator i = _getChildren().iterator();
		while (i.hasNext())
		{
			Object child = i.next();
			if (child.getClass() == withElementClass)
			{
				return child;
			}
		}
		return null;
	}

	/**
	 * Replaces the first child of newChild's exact class in its existing position, or appends it
	 * if there is none. For example, [A, B, C] with a new B' becomes [A, B', C]. A null newChild
	 * is ignored.
	 */
	protected void setChild(String elementName, XmlElement newChild)
	{
		if (newChild == null)
		{
			return;
		}
		XmlElement oldChild = (XmlElement) getChild(newChild.getClass());
		if (oldChild != null)
		{
			List oldChildren = _children;
			// The list is rebuilt into a new LinkedList rather than edited while it is being
			// iterated.
			_children = new LinkedList();
			Iterator i = oldChildren.iterator();
			while (i.hasNext())
			{
				XmlElement child = (XmlElement) i.next();
				if (child == oldChild)
				{
					addChild(newChild);
				}
				else
				{
					addChild(child);
				}
			}
		}
		else
		{
			addChild(newChild);
		}
	}

	protected void checkName(String expectedName, XmlElement element)
	{
		if (!element._localName.equals(expectedName))
		{
			throw new SystemException("expected '" + expectedName + "' element, found '" + element._localName
					+ "' element");
		}
	}

	/**
	 * A null index is reported as an unexpected child of element.
	 */
	protected void checkIndex(Integer index, XmlElement child, XmlElement element)
	{
		if (index == null)
		{
			throw new SystemException("unexpected child element '" + child._localName + "' in element '"
					+ element._localName + "'");
		}
	}

	protected void checkPresent(String childElementName, Object child, XmlElement element)
	{
		if (child == null)
		{
			throw new SystemException("missing child element '" + childElementName + "' in element '"
					+ element._localName + "'");
		}
	}

	protected void checkPresent(String childElementName, List childList, XmlElement element)
	{
		if (childList.size() == 0)
		{
			throw new SystemException("missing child element '" + childElementName + "' in element '"
					+ element._localName + "'");
		}
	}

	/**
	 * Does nothing by default; readXML calls it with the parsed root so subclasses can pull in its
	 * content.
	 */
	public void init(XmlElement element)
	{
	}

	/**
	 * Clears only the children; attributes, name and text are kept.
	 */
	public void reset()
	{
		_children = null;
	}

	public void addChild(XmlElement child)
	{
		if (_children == null)
		{
			_children = new LinkedList();
		}
		_children.add(child);
	}

	/**
	 * Text may arrive in several chunks, so it is accumulated until addTextNode or _getText
	 * consumes it.
	 */
	public void addText(char[] chars, int start, int length)
	{
		if (_textBuffer == null)
		{
			_textBuffer = new StringBuffer();
		}
		_textBuffer.append(chars, start, length);
	}

	/**
	 * Turns the buffered run into a synthetic "?TEXT?" child if it is non-blank after trimming.
	 * For example, "  hi \n" becomes a child with text "hi". Whitespace-only runs are dropped. The
	 * buffer is always emptied so the next run starts fresh.
	 */
	public void addTextNode()
	{
		if (_textBuffer == null || _textBuffer.length() == 0)
		{
			return;
		}
		String text = _textBuffer.toString().trim();
		if (text.length() != 0)
		{
			XmlElement textNode = XmlElement.getInstance(null, "?TEXT?", null, null);
			textNode._setText(text);
			textNode._textNode = true;
			_hasTextNodes = true;
			addChild(textNode);
		}
		_textBuffer.setLength(0);
	}

	/**
	 * Flushes trailing text only when a text node was already created. Otherwise the text stays
	 * buffered and is read later through _getText.
	 */
	public void end(String uri, String localName, String qName)
	{
		if (_hasTextNodes)
		{
			addTextNode();
		}
	}

	public String _getAttribute(String name)
	{
		if (_attributes == null)
		{
			return null;
		}
		return (String) _attributes.get(name);
	}

	/**
	 * Compares local names, so synthetic text children answer to "?TEXT?".
	 */
	public XmlElement getChild(String withName)
	{
		Iterator i = _getChildren().iterator();
		while (i.hasNext())
		{
			XmlElement child = (XmlElement) i.next();
			if (child._localName.equals(withName))
			{
				return child;
			}
		}
		return null;
	}

	public List _getChildren()
	{
		if (_children == null)
		{
			return (_children = new LinkedList());
		}
		return _children;
	}

	public void _setChildren(List children)
	{
		_children = children;
	}

	/**
	 * Returns a fresh list; changing it does not change this element's children.
	 */
	public List _getChildren(Class withElementClass)
	{
		LinkedList list;

		list = new LinkedList();

		Iterator i = _getChildren().iterator();
		while (i.hasNext())
		{
			Object child = i.next();
			if (child.getClass() == withElementClass)
			{
				list.add(child);
			}
		}
		return list;
	}

	/**
	 * Matches are collected first and removed afterwards, so the child list is not modified while
	 * it is being iterated.
	 */
	public void _removeChildren(Class withElementClass)
	{
		List childList = _getChildren();
		if (childList == null || childList.size() <= 0)
		{
			return;
		}
		ArrayList removeList = new ArrayList(childList.size());
		Iterator i = childList.iterator();
		while (i.hasNext())
		{
			Object child = i.next();
			if (child.getClass() == withElementClass)
			{
				removeList.add(child);
			}
		}
		Iterator removeIterator = removeList.iterator();
		while (removeIterator.hasNext())
		{
			childList.remove(removeIterator.next());
		}
	}

	public String _getName()
	{
		return _localName;
	}

	public void _setName(String name)
	{
		_localName = name;
	}

	/**
	 * On first call, converts the buffer into a cached _text and drops the buffer. After that,
	 * later addText calls don't change the result until _setText is called.
	 */
	public String _getText()
	{
		if (_text == null)
		{
			if (_textBuffer == null)
			{
				return "";
			}
			_text = _textBuffer.toString();
			_textBuffer = null;
			return _text;
		}
		return _text;
	}

	public String _getTextNormalize()
	{
		if (_text == null)
		{
			if (_textBuffer == null)
			{
				return "";
			}
			_text = _textBuffer.toString();
			_textBuffer = null;
			// The cached _text stays untrimmed; every call returns a trimmed copy.
			return _text.trim();
		}
		return _text.trim();
	}

	/**
	 * Discarding the buffer makes the given string the only source of text.
	 */
	public void _setText(String text)
	{
		_text = text;
		_textBuffer = null;
	}

	public void _setAttribute(String name, String value)
	{
		if (_attributes == null)
		{
			_attributes = new TreeMap();
		}
		_attributes.put(name, value);
	}

	/**
	 * Overriding this to return true makes writeXML emit a self-closing tag.
	 */
	public boolean isEmpty()
	{
		return false;
	}

	/**
	 * Overriding this to return true makes writeXML write the element's own text instead of its
	 * children.
	 */
	public boolean isText()
	{
		return false;
	}

	public boolean isTextNode()
	{
		return _textNode;
	}

	/**
	 * When this returns null, no DOCTYPE line is written even if one is requested.
	 */
	public byte[] docTypeBytes()
	{
		return null;
	}

	public String tag()
	{
		return _localName;
	}

	public byte[] tagBytes()
	{
		return UTF8.fromString(tag());
	}

	/**
	 * Serializes without the XML declaration or DOCTYPE, starting at indent 0.
	 */
	public String toString()
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		writeXML(output, false);
		return UTF8.toString(output.toByteArray());
	}

	public String toStringWithProlog()
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		writeXML(output, true);
		return UTF8.toString(output.toByteArray());
	}

	public void readXML(InputStream in)
	{
		readXML(in, true);
	}

	/**
	 * Parses the stream and then shares the root's attribute map directly rather than copying it.
	 * It then hands the root to the init hook.
	 */
	public void readXML(InputStream in, boolean validate)
	{
		XmlDocument doc = XmlDocument.getInstance();
		doc.read(in);
		_setAttributes(doc.getRootElement()._getAttributes());
		init(doc.getRootElement());
	}

	public void writeXML(OutputStream out)
	{
		writeXML(out, true);
	}

	public void writeXML(OutputStream out, boolean withProlog)
	{
		writeXML(out, withProlog, withProlog);
	}

	/**
	 * The declaration and DOCTYPE go before the element itself, and an IOException is rethrown as
	 * a SystemException.
	 */
	public void writeXML(OutputStream out, boolean withXmlVersion, boolean withDocType)
	{
		try
		{
			if (withXmlVersion)
			{
				out.write(XML_PREFIX);
			}
			if (withDocType)
			{
				byte[] docType = docTypeBytes();
				if (docType != null)
				{
					out.write(DOC_TYPE_PREFIX);
					out.write(docType);
					out.write(DOC_TYPE_SUFFIX);
				}
			}
		}
		catch (IOException ex)
		{
			throw new SystemException(ex);
		}
		writeXML(out, 0);
	}

	/**
	 * Indent is the number of leading spaces. Children get indent + 2. A negative indent
	 * propagates as -1 and suppresses the newlines after tags.
	 */
	public void writeXML(OutputStream out, int indent)
	{
		try
		{
			for (int i = 0; i < indent; i++)
			{
				out.write(' ');
			}
			out.write('<');
			out.write(tagBytes());
			// Attributes are written in TreeMap key order, so output is sorted by name.
			int attributeCount = _attributes == null ? 0 : _attributes.size();
			if (attributeCount != 0)
			{
				Iterator i = _attributes.entrySet().iterator();
				while (i.hasNext())
				{
					Map.Entry entry = (Map.Entry) i.next();
					String name = (String) entry.getKey();
					String value = (String) entry.getValue();
					out.write(' ');
					out.write(UTF8.fromString(name));
					out.write('=');
					out.write('"');
					// Attribute values are written with markup characters escaped.
					out.write(UTF8.fromString(StringUtil.getXMLCompliantString(value)));
					out.write('"');
				}
			}
			// Self-closing elements write no children and no closing tag.
			if (isEmpty())
			{
				out.write('/');
				out.write('>');
				if (indent >= 0)
				{
					out.write('\n');
				}
				return;
			}
			out.write('>');
			// The text sits inline, so the closing tag follows it directly with no newline.
			if (isText())
			{
				// Text content is written with markup characters escaped.
				writeUTF(out, StringUtil.getXMLCompliantString(_getText()));
			}
			else
			{
				if (indent >= 0)
				{
					out.write('\n');
				}
				Iterator childIterator = _getChildren().iterator();
				while (childIterator.hasNext())
				{
					XmlElement child = (XmlElement) childIterator.next();
					if (child.isTextNode())
					{
						// Starting at -2 writes indent + 2 spaces, matching a child element's
						// indentation. For example, indent 4 gives 6 spaces.
						for (int i = -2; i < indent; i++)
						{
							out.write(' ');
						}
						out.write(UTF8.fromString(StringUtil.getXMLCompliantString(child._getText())));
						out.write('\n');
					}
					else
					{
						child.writeXML(out, indent < 0 ? -1 : indent + 2);
					}
				}
				// The closing tag is aligned with the opening tag's indentation.
				for (int i = 0; i < indent; i++)
				{
					out.write(' ');
				}
			}
			out.write('<');
			out.write('/');
			out.write(tagBytes());
			out.write('>');
			if (indent >= 0)
			{
				out.write('\n');
			}
		}
		catch (IOException ex)
		{
			throw new SystemException(ex);
		}
	}

	/**
	 * Encodes the string without escaping; callers escape beforehand.
	 */
	public void writeUTF(OutputStream out, String str) throws IOException
	{
		byte[] utf = UTF8.fromString(str);
		out.write(utf);
	}
}
