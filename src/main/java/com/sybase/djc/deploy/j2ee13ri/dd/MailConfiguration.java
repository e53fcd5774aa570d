/*
 * Maps a mail-configuration element onto a typed object with three text children: name, mail-from
 * and mail-to. init looks up each source child's tag in indexMap and builds the matching text
 * element from the child's normalized text and attributes. After the loop it passes each of the
 * three fields to checkPresent. The String setters create a child element when none exists and
 * otherwise change only its text, and _getChildren rebuilds the output list from the fields.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MailConfiguration extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("mail-configuration");

	public MailConfiguration(
		XmlElement element
		)
	{
		this._setAttributes(element._getAttributes());
		init(element);
	}

	public MailConfiguration()
	{
		this._setAttributes(null);
	}

	public MailConfiguration(
		MailConfiguration from
		)
	{
		// Shares the three child instances with the source, so a setText on one object's child is
		// seen through the copy.
		this._name     = from._name;
		this._mailFrom = from._mailFrom;
		this._mailTo   = from._mailTo;
	}

	public String tag()
	{
		return "mail-configuration";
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
	 * The order is always name, mail-from, mail-to, whatever the source order was; children that
	 * are not set are left out.
	 */
	public List _getChildren()
	{
		LinkedList childList = new LinkedList();
		Name object0 = getName();
		if (object0 != null)
		{
			childList.add(object0);
		}
		MailFrom object1 = getMailFrom();
		if (object1 != null)
		{
			childList.add(object1);
		}
		MailTo object2 = getMailTo();
		if (object2 != null)
		{
			childList.add(object2);
		}
		return childList;
	}

	public void reset()
	{
		// Clears the three children; a later init or setter has to supply them again before
		// checkPresent sees them.
		_name     = null;
		_mailFrom = null;
		_mailTo   = null;
		return;
	}

	// create the Name element if needed and set its text
	public void setName(
		String value
		)
	{
		// Reuses an existing Name so its attributes are kept; a new Name is made only when the
		// field is null.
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

	// create the MailFrom element if needed and set its text
	public void setMailFrom(
		String value
		)
	{
		// Same rule as setName(String): an existing MailFrom keeps its attributes and only its
		// text changes.
		if (_mailFrom == null)
		{
			_mailFrom = new MailFrom();
		}
		_mailFrom.setText(value);
		return;
	}

	public MailFrom getMailFrom()
	{
		return this._mailFrom;
	}

	public void setMailFrom(
		MailFrom value
		)
	{
		this._mailFrom = value;
		return;
	}

	// create the MailTo element if needed and set its text
	public void setMailTo(
		String value
		)
	{
		// An existing MailTo is updated in place; a new one is made only when none is set.
		if (_mailTo == null)
		{
			_mailTo = new MailTo();
		}
		_mailTo.setText(value);
		return;
	}

	public MailTo getMailTo()
	{
		return this._mailTo;
	}

	public void setMailTo(
		MailTo value
		)
	{
		this._mailTo = value;
		return;
	}

	/**
	 * Maps the three child tags to case numbers 0 to 2 in the init switch.
	 */
	private static HashMap indexMap = new HashMap(6);

	private Name _name;

	private MailFrom _mailFrom;

	private MailTo _mailTo;

	static
	{
		indexMap.put("name",
		             new Integer(0)
		            );
		indexMap.put("mail-from",
		             new Integer(1)
		            );
		indexMap.put("mail-to",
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
		checkName("mail-configuration", element);
		Iterator iterator = element._getChildren().iterator();
		while (iterator.hasNext())
		{
			child    = (XmlElement)iterator.next();
			childTag = child._getName();
			index    = (Integer)indexMap.get(childTag);
			// An unknown tag gives a null index, which checkIndex receives before the unboxing in
			// the switch.
			checkIndex(index, child, element);
			switch (index.intValue())
			{
				case 0 :
					// Each child is rebuilt from normalized text and attributes, not from the
					// element itself; if a tag repeats, the last value read is kept.
					setName(new Name(child._getTextNormalize(),
					                 child._getAttributes()));
					continue;
				case 1 :
					setMailFrom(new MailFrom(child._getTextNormalize(),
					                         child._getAttributes()));
					continue;
				case 2 :
					setMailTo(new MailTo(child._getTextNormalize(),
					                     child._getAttributes()));
					continue;
			}	
		}
		/* no attributes to validate */
		checkPresent("name", getName(), element);
		// Presence is checked only after the loop, so the three children may appear in any order.
		checkPresent("mail-from", getMailFrom(), element);
		checkPresent("mail-to", getMailTo(), element);
		return;
	}
}
