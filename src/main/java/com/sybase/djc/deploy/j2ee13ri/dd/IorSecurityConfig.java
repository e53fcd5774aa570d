/*
 * Maps an ior-security-config XML element onto a typed object that holds at most one
 * transport-config, one as-context and one sas-context child. The XmlElement constructor copies
 * the source attributes and then calls init. init walks the source children, turns each tag name
 * into a switch case through indexMap, and wraps the child in its own typed class before storing
 * it. _getChildren rebuilds the child list from the three fields, so changes made by the setters,
 * by reset or by init all show up in it.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IorSecurityConfig extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("ior-security-config");

	public IorSecurityConfig(
		XmlElement element
		)
	{
		this._setAttributes(element._getAttributes());
		init(element);
	}

	public IorSecurityConfig()
	{
		this._setAttributes(null);
	}

	/**
	 * Shares the three child instances with the source instead of copying them, so a change made
	 * through a child of one object is seen through the other.
	 */
	public IorSecurityConfig(
		IorSecurityConfig from
		)
	{
		this._transportConfig = from._transportConfig;
		this._asContext       = from._asContext;
		this._sasContext      = from._sasContext;
	}

	public String tag()
	{
		return "ior-security-config";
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
	 * The order is always transport-config, as-context, sas-context, whatever order the source
	 * element used; null fields are skipped, so a new empty instance yields an empty list.
	 */
	public List _getChildren()
	{
		LinkedList childList = new LinkedList();
		TransportConfig object0 = getTransportConfig();
		if (object0 != null)
		{
			childList.add(object0);
		}
		AsContext object1 = getAsContext();
		if (object1 != null)
		{
			childList.add(object1);
		}
		SasContext object2 = getSasContext();
		if (object2 != null)
		{
			childList.add(object2);
		}
		return childList;
	}

	/**
	 * Clears only the three children; the attributes set by a constructor are left in place.
	 */
	public void reset()
	{
		_transportConfig = null;
		_asContext       = null;
		_sasContext      = null;
		return;
	}

	public TransportConfig getTransportConfig()
	{
		return this._transportConfig;
	}

	public void setTransportConfig(
		TransportConfig value
		)
	{
		this._transportConfig = value;
		return;
	}

	public AsContext getAsContext()
	{
		return this._asContext;
	}

	public void setAsContext(
		AsContext value
		)
	{
		this._asContext = value;
		return;
	}

	public SasContext getSasContext()
	{
		return this._sasContext;
	}

	public void setSasContext(
		SasContext value
		)
	{
		this._sasContext = value;
		return;
	}

	/**
	 * Static lookup from child tag name to the case number used by the switch in init; the three
	 * numbers here must match those case labels.
	 */
	private static HashMap indexMap = new HashMap(6);

	private TransportConfig _transportConfig;

	private AsContext _asContext;

	private SasContext _sasContext;

	static
	{
		indexMap.put("transport-config",
		             new Integer(0)
		            );
		indexMap.put("as-context",
		             new Integer(1)
		            );
		indexMap.put("sas-context",
		             new Integer(2)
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
		// The name check runs before any child is read, so it comes before any field is changed.
		checkName("ior-security-config", element);
		Iterator iterator = element._getChildren().iterator();
		while (iterator.hasNext())
		{
			child    = (XmlElement)iterator.next();
			childTag = child._getName();
			// A tag that is not in indexMap gives null here, and checkIndex receives that null
			// before the switch unboxes it.
			index    = (Integer)indexMap.get(childTag);
			checkIndex(index, child, element);
			switch (index.intValue())
			{
				// A repeated child tag replaces the earlier value, so if there are two
				// transport-config children the second one is kept.
				case 0 :
					setTransportConfig(new TransportConfig(child));
					continue;
				case 1 :
					setAsContext(new AsContext(child));
					continue;
				case 2 :
					setSasContext(new SasContext(child));
					continue;
			}	
		}
		/* no attributes to validate */
		return;
	}
}
