/*
 * Models an "ejb-ref" element made of two required text children, ejb-ref-name and jndi-name. init
 * routes each parsed child by tag through indexMap into the two typed fields, then checks that
 * both were found. _getChildren returns them in that fixed order, skipping any that are null.
 * Setters taking a String reuse an existing child element and change only its text.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EjbRef extends XmlElement {

	private static final byte[] TAG_BYTES = UTF8.fromString("ejb-ref");

	public EjbRef(XmlElement from) {
		_setAttributes(from._getAttributes());
		init(from);
	}

	public EjbRef() {
		_setAttributes(null);
	}

	/**
	 * Copies the two child references, so both EjbRef objects share the same EjbRefName and
	 * JndiName instances.
	 */
	public EjbRef(EjbRef from) {
		_ejbRefName = from._ejbRefName;
		_jndiName = from._jndiName;
	}

	public String tag() {
		return "ejb-ref";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return TAG_BYTES;
	}

	public List getChildren() {
		return _getChildren();
	}

	public List getChildren(Class clz) {
		return _getChildren(clz);
	}

	/**
	 * Always lists ejb-ref-name before jndi-name, whatever the parsed order was. A null field is
	 * simply left out.
	 */
	public List _getChildren() {
		List list = new LinkedList();
		EjbRefName ejbRefName = getEjbRefName();
		if (ejbRefName != null) {
			list.add(ejbRefName);
		}
		JndiName jndiName = getJndiName();
		if (jndiName != null) {
			list.add(jndiName);
		}
		return list;
	}

	public void reset() {
		_ejbRefName = null;
		_jndiName = null;
	}

	public void setEjbRefName(String ejbRefName) {
		if (_ejbRefName == null) {
			_ejbRefName = new EjbRefName();
		}
		_ejbRefName.setText(ejbRefName);
	}

	public EjbRefName getEjbRefName() {
		return _ejbRefName;
	}

	public void setEjbRefName(EjbRefName ejbRefName) {
		_ejbRefName = ejbRefName;
	}

	/**
	 * Keeps an existing JndiName's attributes and changes only its text. A bare JndiName is
	 * created when none is set yet.
	 */
	public void setJndiName(String jndiName) {
		if (_jndiName == null) {
			_jndiName = new JndiName();
		}
		_jndiName.setText(jndiName);
	}

	public JndiName getJndiName() {
		return _jndiName;
	}

	public void setJndiName(JndiName jndiName) {
		_jndiName = jndiName;
	}

	private static HashMap indexMap = new HashMap(4);

	static {
		indexMap.put("ejb-ref-name", new Integer(0));
		indexMap.put("jndi-name", new Integer(1));
	}

	private EjbRefName _ejbRefName;
	private JndiName _jndiName;

	/**
	 * A repeated ejb-ref-name or jndi-name overwrites the earlier value, so the last one in the
	 * document is kept.
	 */
	public void init(XmlElement elem) {
		checkName("ejb-ref", elem);
		Iterator iter = elem._getChildren().iterator();
		while (iter.hasNext()) {
			XmlElement child = (XmlElement) iter.next();
			String tag = child._getName();
			Integer index = (Integer) indexMap.get(tag);
			// A tag other than the two mapped ones yields a null index, which reaches checkIndex
			// before the switch unboxes it.
			checkIndex(index, child, elem);
			switch (index.intValue()) {
			case 0:
				setEjbRefName(new EjbRefName(child._getTextNormalize(), child._getAttributes()));
				break;
			case 1:
				setJndiName(new JndiName(child._getTextNormalize(), child._getAttributes()));
				break;
			}
		}
		// Both children are required. The check runs after the loop, so either order in the source
		// is accepted.
		checkPresent("ejb-ref-name", getEjbRefName(), elem);
		checkPresent("jndi-name", getJndiName(), elem);
	}

}
