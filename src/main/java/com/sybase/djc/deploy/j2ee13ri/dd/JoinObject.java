/*
 * Maps a join-object element onto a typed object that holds one name, ejb20-cmp, source and sink
 * child each. init dispatches each source child through indexMap to the matching setter, then
 * passes all four fields to checkPresent once the whole loop is done. _getChildren rebuilds the
 * child list from the fields in a fixed order for output.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class JoinObject extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("join-object");

	public JoinObject(
		XmlElement element
		)
	{
		this._setAttributes(element._getAttributes());
		init(element);
	}

	public JoinObject()
	{
		this._setAttributes(null);
	}

	public JoinObject(
		JoinObject from
		)
	{
		// Shares the four child instances with the source; nothing below them is copied.
		this._name      = from._name;
		this._ejb20Cmp  = from._ejb20Cmp;
		this._source    = from._source;
		this._sink      = from._sink;
	}

	public String tag()
	{
		return "join-object";
	}

	public byte[] docTypeBytes()
	{
		return $DocType.BYTES;
	}

	public byte[] tagBytes()
	{
		return tagNameBytes;
	}

	public List getChildren()
	{
		return _getChildren();
	}

	public List getChildren(Class withElementClass)
	{
		return _getChildren(withElementClass);
	}

	/**
	 * The order is always name, ejb20-cmp, source, sink, and null fields are skipped.
	 */
	public List _getChildren()
	{
		LinkedList childList = new LinkedList();
		Name object0 = getName();
		if (object0 != null)
		{
			childList.add(object0);
		}
		Ejb20Cmp object1 = getEjb20Cmp();
		if (object1 != null)
		{
			childList.add(object1);
		}
		Source object2 = getSource();
		if (object2 != null)
		{
			childList.add(object2);
		}
		Sink object3 = getSink();
		if (object3 != null)
		{
			childList.add(object3);
		}
		return childList;
	}

	public void reset()
	{
		// After reset all four getters return null, which is the value checkPresent is given for a
		// missing child.
		_name      = null;
		_ejb20Cmp  = null;
		_source    = null;
		_sink      = null;
		return;
	}

	// create the Name element if needed and set its text
	public void setName(
		String value
		)
	{
		// Reuses an existing Name, so its attributes survive and only its text is replaced.
		if (_name == null)
		{
			_name = new Name();
		}
		_name.setText(value);
		return;
	}

	public Name getName()
	{
		return this._name;
	}

	public void setName(
		Name value
		)
	{
		this._name = value;
		return;
	}

	public Ejb20Cmp getEjb20Cmp()
	{
		return this._ejb20Cmp;
	}

	public void setEjb20Cmp(
		Ejb20Cmp value
		)
	{
		this._ejb20Cmp = value;
		return;
	}

	public Source getSource()
	{
		return this._source;
	}

	public void setSource(
		Source value
		)
	{
		this._source = value;
		return;
	}

	public Sink getSink()
	{
		return this._sink;
	}

	public void setSink(
		Sink value
		)
	{
		this._sink = value;
		return;
	}

	/**
	 * The four child tags map to case numbers 0 to 3 in init.
	 */
	private static HashMap indexMap = new HashMap(8);

	private Name _name;

	private Ejb20Cmp _ejb20Cmp;

	private Source _source;

	private Sink _sink;

	static
	{
		indexMap.put("name",
		             new Integer(0)
		            );
		indexMap.put("ejb20-cmp",
		             new Integer(1)
		            );
		indexMap.put("source",
		             new Integer(2)
		            );
		indexMap.put("sink",
		             new Integer(3)
		            );
	}

	/**
	 * read the element, only add elements that match
	 * recursively read child elements that match and add them to the
	 * list.
	 */
	public void init(
		XmlElement element
		)
	{
		XmlElement child;
		Integer    index;
		String     childTag;
		checkName("join-object", element);
		Iterator iterator = element._getChildren().iterator();
		while (iterator.hasNext())
		{
			child    = (XmlElement)iterator.next();
			childTag = child._getName();
			index    = (Integer)indexMap.get(childTag);
			// An unknown tag gives a null index, which goes to checkIndex before the switch
			// unboxes it.
			checkIndex(index, child, element);
			switch (index.intValue())
			{
				case 0 :
					// Name is built from normalized text and attributes; a repeated name child
					// replaces the earlier one, as the other cases do.
					setName(new Name(child._getTextNormalize(),
					                 child._getAttributes()));
					continue;
				case 1 :
					setEjb20Cmp(new Ejb20Cmp(child));
					continue;
				case 2 :
					setSource(new Source(child));
					continue;
				case 3 :
					setSink(new Sink(child));
					continue;
			}	
		}
		/* no attributes to validate */
		checkPresent("name", getName(), element);
		// These checks run only after every child has been read, so the children may come in any
		// order: a sink placed before name still lets name pass its check.
		checkPresent("ejb20-cmp", getEjb20Cmp(), element);
		checkPresent("source", getSource(), element);
		checkPresent("sink", getSink(), element);
		return;
	}
}
