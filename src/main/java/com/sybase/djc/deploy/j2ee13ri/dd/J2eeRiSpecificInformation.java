/*
 * Maps a j2ee-ri-specific-information element onto a typed object with an optional server-name and
 * app-client and any number of rolemapping, web and enterprise-beans children. init sends each
 * source child through indexMap either to a single-value setter or to an add method that appends
 * to a list. Each list getter creates an empty LinkedList on first use, so a list field can be
 * null until it is first read. _getChildren puts the children back together in a fixed order for
 * output, reading through the getters.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class J2eeRiSpecificInformation extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("j2ee-ri-specific-information");

	public J2eeRiSpecificInformation(
		XmlElement element
		)
	{
		this._setAttributes(element._getAttributes());
		init(element);
	}

	public J2eeRiSpecificInformation()
	{
		this._setAttributes(null);
	}

	/**
	 * Copies references only, so the copy and the source share the same list objects: addWeb on
	 * one is visible through the other.
	 */
	public J2eeRiSpecificInformation(
		J2eeRiSpecificInformation from
		)
	{
		this._serverName        = from._serverName;
		this._rolemappingList   = from._rolemappingList;
		this._webList           = from._webList;
		this._enterpriseBeansList = from._enterpriseBeansList;
		this._appClient         = from._appClient;
	}

	public String tag()
	{
		return "j2ee-ri-specific-information";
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
	 * The order is server-name, then all rolemapping, all web and all enterprise-beans entries,
	 * then app-client. For example, source children web, server-name, web come out as server-name,
	 * web, web. Each list getter replaces a null field with an empty list, so addAll never
	 * receives null, even after reset.
	 */
	public List _getChildren()
	{
		LinkedList childList = new LinkedList();
		ServerName object0 = getServerName();
		if (object0 != null)
		{
			childList.add(object0);
		}
		List list1 = getRolemappingList();
		childList.addAll(list1);
		List list2 = getWebList();
		childList.addAll(list2);
		List list3 = getEnterpriseBeansList();
		childList.addAll(list3);
		AppClient object4 = getAppClient();
		if (object4 != null)
		{
			childList.add(object4);
		}
		return childList;
	}

	/**
	 * Nulling the lists drops their contents; the next getter or add call starts a new empty list.
	 */
	public void reset()
	{
		_serverName        = null;
		_rolemappingList   = null;
		_webList           = null;
		_enterpriseBeansList = null;
		_appClient         = null;
		return;
	}

	// create the ServerName element if needed and set its text
	public void setServerName(
		String value
		)
	{
		// Reuses an existing ServerName, so its attributes are kept and only its text changes; a
		// new one is made only when none is set.
		if (_serverName == null)
		{
			_serverName = new ServerName();
		}
		_serverName.setText(value);
		return;
	}

	public ServerName getServerName()
	{
		return this._serverName;
	}

	public void setServerName(
		ServerName value
		)
	{
		this._serverName = value;
		return;
	}

	// add the object to the list of Rolemapping objects
	public void addRolemapping(
		Rolemapping value
		)
	{
		// Goes through the getter, so the first add also creates the list.
		getRolemappingList().add(value);
	}

	// get and create if necessary the list of Rolemapping objects
	public List getRolemappingList()
	{
		// A null set through setRolemappingList is also replaced here by a fresh list on the next
		// read.
		if (this._rolemappingList == null)
		{
			this._rolemappingList = new LinkedList();
		}
		return _rolemappingList;
	}

	public void setRolemappingList(
		List value
		)
	{
		// Stores the caller's list object itself, so later changes the caller makes to that list
		// show up in this element.
		this._rolemappingList = value;
		return;
	}

	// add the object to the list of Web objects
	public void addWeb(
		Web value
		)
	{
		getWebList().add(value);
	}

	// get and create if necessary the list of Web objects
	public List getWebList()
	{
		if (this._webList == null)
		{
			this._webList = new LinkedList();
		}
		return _webList;
	}

	public void setWebList(
		List value
		)
	{
		this._webList = value;
		return;
	}

	// add the object to the list of EnterpriseBeans objects
	public void addEnterpriseBeans(
		EnterpriseBeans value
		)
	{
		getEnterpriseBeansList().add(value);
	}

	// get and create if necessary the list of EnterpriseBeans objects
	public List getEnterpriseBeansList()
	{
		if (this._enterpriseBeansList == null)
		{
			this._enterpriseBeansList = new LinkedList();
		}
		return _enterpriseBeansList;
	}

	public void setEnterpriseBeansList(
		List value
		)
	{
		this._enterpriseBeansList = value;
		return;
	}

	public AppClient getAppClient()
	{
		return this._appClient;
	}

	public void setAppClient(
		AppClient value
		)
	{
		this._appClient = value;
		return;
	}

	/**
	 * Maps the five child tags to case numbers 0 to 4 in init.
	 */
	private static HashMap indexMap = new HashMap(10);

	private ServerName _serverName;

	private List _rolemappingList;

	private List _webList;

	private List _enterpriseBeansList;

	private AppClient _appClient;

	static
	{
		indexMap.put("server-name",
		             new Integer(0)
		            );
		indexMap.put("rolemapping",
		             new Integer(1)
		            );
		indexMap.put("web",
		             new Integer(2)
		            );
		indexMap.put("enterprise-beans",
		             new Integer(3)
		            );
		indexMap.put("app-client",
		             new Integer(4)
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
		checkName("j2ee-ri-specific-information", element);
		Iterator iterator = element._getChildren().iterator();
		while (iterator.hasNext())
		{
			child    = (XmlElement)iterator.next();
			childTag = child._getName();
			index    = (Integer)indexMap.get(childTag);
			// An unknown tag gives a null index here, which checkIndex receives before the switch
			// unboxes it.
			checkIndex(index, child, element);
			switch (index.intValue())
			{
				// Builds the ServerName through its text-and-attributes constructor, using
				// normalized text. A repeated server-name replaces the earlier one.
				case 0 :
					setServerName(new ServerName(child._getTextNormalize(),
					                             child._getAttributes()));
					continue;
				case 1 :
					// Rolemapping entries are appended in document order; repeated entries pile up
					// instead of replacing each other.
					addRolemapping(new Rolemapping(child));
					continue;
				case 2 :
					addWeb(new Web(child));
					continue;
				case 3 :
					addEnterpriseBeans(new EnterpriseBeans(child));
					continue;
				case 4 :
					// If app-client appears more than once, the last one read is kept.
					setAppClient(new AppClient(child));
					continue;
			}	
		}
		/* no attributes to validate */
		return;
	}
}
