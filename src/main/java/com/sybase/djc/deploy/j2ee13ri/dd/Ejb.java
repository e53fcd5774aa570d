/*
 * Builds a typed model of an "ejb" descriptor element from a generic parsed XmlElement and hands
 * its children back out for writing. The constructor that takes an XmlElement copies the
 * attributes and then calls init. init looks up each child tag in indexMap and routes it to a
 * typed setter or add method. It then requires ejb-name and jndi-name to be present. _getChildren
 * rebuilds the child sequence in one fixed order from the fields. Code can also build or change
 * the model through the String setters, the element setters and the list accessors, which share
 * the same fields.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Ejb extends XmlElement {

	/**
	 * Encoded once when the class loads, so tagBytes() hands back this same array on every call.
	 */
	private static final byte[] TAG_BYTES = UTF8.fromString("ejb");

	/**
	 * The attributes are set before init runs, so init only has to fill the child fields.
	 */
	public Ejb(XmlElement from) {
		_setAttributes(from._getAttributes());
		init(from);
	}

	/**
	 * Starts with every child field null, including the two that init would require, so callers
	 * building by hand must set ejb-name and jndi-name themselves.
	 */
	public Ejb() {
		_setAttributes(null);
	}

	/**
	 * Copies references only, so the ref lists and child elements are shared with from: adding an
	 * EjbRef to one object's list also shows up in the other.
	 */
	public Ejb(Ejb from) {
		_ejbName = from._ejbName;
		_jndiName = from._jndiName;
		_ejbRefList = from._ejbRefList;
		_resourceRefList = from._resourceRefList;
		_resourceEnvRefList = from._resourceEnvRefList;
		_cmp = from._cmp;
		_ejb20Cmp = from._ejb20Cmp;
		_principal = from._principal;
		_jmsClientId = from._jmsClientId;
		_mdbConnectionFactory = from._mdbConnectionFactory;
		_jmsDurableSubscriptionName = from._jmsDurableSubscriptionName;
		_iorSecurityConfig = from._iorSecurityConfig;
		_genClasses = from._genClasses;
	}

	public String tag() {
		return "ejb";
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
	 * Emits children in a fixed order (ejb-name, jndi-name, ejb-refs, resource-refs,
	 * resource-env-refs, then the optional single elements), whatever order they were parsed or
	 * set in. Single children that are null are skipped. The list getters create empty lists on
	 * demand, so addAll never receives null.
	 */
	public List _getChildren() {
		List list = new LinkedList();
		EjbName ejbName = getEjbName();
		if (ejbName != null) {
			list.add(ejbName);
		}
		JndiName jndiName = getJndiName();
		if (jndiName != null) {
			list.add(jndiName);
		}
		list.addAll(getEjbRefList());
		list.addAll(getResourceRefList());
		list.addAll(getResourceEnvRefList());
		Cmp cmp = getCmp();
		if (cmp != null) {
			list.add(cmp);
		}
		Ejb20Cmp ejb20Cmp = getEjb20Cmp();
		if (ejb20Cmp != null) {
			list.add(ejb20Cmp);
		}
		Principal principal = getPrincipal();
		if (principal != null) {
			list.add(principal);
		}
		JmsClientId jmsClientId = getJmsClientId();
		if (jmsClientId != null) {
			list.add(jmsClientId);
		}
		MdbConnectionFactory mdbConnectionFactory = getMdbConnectionFactory();
		if (mdbConnectionFactory != null) {
			list.add(mdbConnectionFactory);
		}
		JmsDurableSubscriptionName jmsDurableSubscriptionName = getJmsDurableSubscriptionName();
		if (jmsDurableSubscriptionName != null) {
			list.add(jmsDurableSubscriptionName);
		}
		IorSecurityConfig iorSecurityConfig = getIorSecurityConfig();
		if (iorSecurityConfig != null) {
			list.add(iorSecurityConfig);
		}
		GenClasses genClasses = getGenClasses();
		if (genClasses != null) {
			list.add(genClasses);
		}
		return list;
	}

	/**
	 * Lists become null here, and the next list getter call recreates them empty, so getChildren
	 * right after reset returns an empty list.
	 */
	public void reset() {
		_ejbName = null;
		_jndiName = null;
		_ejbRefList = null;
		_resourceRefList = null;
		_resourceEnvRefList = null;
		_cmp = null;
		_ejb20Cmp = null;
		_principal = null;
		_jmsClientId = null;
		_mdbConnectionFactory = null;
		_jmsDurableSubscriptionName = null;
		_iorSecurityConfig = null;
		_genClasses = null;
	}

	/**
	 * Reuses an existing EjbName, so any attributes it carried from parsing survive a text change.
	 * A new EjbName without attributes is created only when none is present yet.
	 */
	public void setEjbName(String ejbName) {
		if (_ejbName == null) {
			_ejbName = new EjbName();
		}
		_ejbName.setText(ejbName);
	}

	public EjbName getEjbName() {
		return _ejbName;
	}

	/**
	 * Replaces the whole child, attributes included. Passing null drops ejb-name from getChildren.
	 */
	public void setEjbName(EjbName ejbName) {
		_ejbName = ejbName;
	}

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

	/**
	 * Goes through the getter so that adding works even on a fresh instance whose list field is
	 * still null.
	 */
	public void addEjbRef(EjbRef ref) {
		getEjbRefList().add(ref);
	}

	/**
	 * Never returns null. The list returned is the live field, so changes a caller makes to it
	 * appear in getChildren.
	 */
	public List getEjbRefList() {
		if (_ejbRefList == null) {
			_ejbRefList = new LinkedList();
		}
		return _ejbRefList;
	}

	/**
	 * Null is accepted here, and the next getter call replaces it with a new empty list.
	 */
	public void setEjbRefList(List ejbRefList) {
		_ejbRefList = ejbRefList;
	}

	public void addResourceRef(ResourceRef ref) {
		getResourceRefList().add(ref);
	}

	public List getResourceRefList() {
		if (_resourceRefList == null) {
			_resourceRefList = new LinkedList();
		}
		return _resourceRefList;
	}

	public void setResourceRefList(List resourceRefList) {
		_resourceRefList = resourceRefList;
	}

	public void addResourceEnvRef(ResourceEnvRef ref) {
		getResourceEnvRefList().add(ref);
	}

	public List getResourceEnvRefList() {
		if (_resourceEnvRefList == null) {
			_resourceEnvRefList = new LinkedList();
		}
		return _resourceEnvRefList;
	}

	public void setResourceEnvRefList(List resourceEnvRefList) {
		_resourceEnvRefList = resourceEnvRefList;
	}

	public Cmp getCmp() {
		return _cmp;
	}

	public void setCmp(Cmp cmp) {
		_cmp = cmp;
	}

	public Ejb20Cmp getEjb20Cmp() {
		return _ejb20Cmp;
	}

	public void setEjb20Cmp(Ejb20Cmp ejb20Cmp) {
		_ejb20Cmp = ejb20Cmp;
	}

	public Principal getPrincipal() {
		return _principal;
	}

	public void setPrincipal(Principal principal) {
		_principal = principal;
	}

	/**
	 * Same reuse-or-create pattern as setEjbName(String): attributes on an existing JmsClientId
	 * are kept.
	 */
	public void setJmsClientId(String jmsClientId) {
		if (_jmsClientId == null) {
			_jmsClientId = new JmsClientId();
		}
		_jmsClientId.setText(jmsClientId);
	}

	public JmsClientId getJmsClientId() {
		return _jmsClientId;
	}

	public void setJmsClientId(JmsClientId jmsClientId) {
		_jmsClientId = jmsClientId;
	}

	public void setMdbConnectionFactory(String mdbConnectionFactory) {
		if (_mdbConnectionFactory == null) {
			_mdbConnectionFactory = new MdbConnectionFactory();
		}
		_mdbConnectionFactory.setText(mdbConnectionFactory);
	}

	public MdbConnectionFactory getMdbConnectionFactory() {
		return _mdbConnectionFactory;
	}

	public void setMdbConnectionFactory(MdbConnectionFactory mdbConnectionFactory) {
		_mdbConnectionFactory = mdbConnectionFactory;
	}

	public void setJmsDurableSubscriptionName(String jmsDurableSubscriptionName) {
		if (_jmsDurableSubscriptionName == null) {
			_jmsDurableSubscriptionName = new JmsDurableSubscriptionName();
		}
		_jmsDurableSubscriptionName.setText(jmsDurableSubscriptionName);
	}

	public JmsDurableSubscriptionName getJmsDurableSubscriptionName() {
		return _jmsDurableSubscriptionName;
	}

	public void setJmsDurableSubscriptionName(JmsDurableSubscriptionName jmsDurableSubscriptionName) {
		_jmsDurableSubscriptionName = jmsDurableSubscriptionName;
	}

	public IorSecurityConfig getIorSecurityConfig() {
		return _iorSecurityConfig;
	}

	public void setIorSecurityConfig(IorSecurityConfig iorSecurityConfig) {
		_iorSecurityConfig = iorSecurityConfig;
	}

	public GenClasses getGenClasses() {
		return _genClasses;
	}

	public void setGenClasses(GenClasses genClasses) {
		_genClasses = genClasses;
	}

	/**
	 * Maps each of the 13 accepted child tags to its case in init's switch. A tag missing from
	 * this map looks up as null.
	 */
	private static HashMap indexMap = new HashMap(26);

	static {
		indexMap.put("ejb-name", new Integer(0));
		indexMap.put("jndi-name", new Integer(1));
		indexMap.put("ejb-ref", new Integer(2));
		indexMap.put("resource-ref", new Integer(3));
		indexMap.put("resource-env-ref", new Integer(4));
		indexMap.put("cmp", new Integer(5));
		indexMap.put("ejb20-cmp", new Integer(6));
		indexMap.put("principal", new Integer(7));
		indexMap.put("jms-client-id", new Integer(8));
		indexMap.put("mdb-connection-factory", new Integer(9));
		indexMap.put("jms-durable-subscription-name", new Integer(10));
		indexMap.put("ior-security-config", new Integer(11));
		indexMap.put("gen-classes", new Integer(12));
	}

	/**
	 * Single-valued children stay null when absent. The list fields stay null until a getter or an
	 * add method first touches them.
	 */
	private EjbName _ejbName;
	private JndiName _jndiName;
	private List _ejbRefList;
	private List _resourceRefList;
	private List _resourceEnvRefList;
	private Cmp _cmp;
	private Ejb20Cmp _ejb20Cmp;
	private Principal _principal;
	private JmsClientId _jmsClientId;
	private MdbConnectionFactory _mdbConnectionFactory;
	private JmsDurableSubscriptionName _jmsDurableSubscriptionName;
	private IorSecurityConfig _iorSecurityConfig;
	private GenClasses _genClasses;

	/**
	 * Walks the children in document order. If a single-valued tag repeats, the later setter call
	 * overwrites the earlier one, so the last occurrence wins. Repeated list tags are appended in
	 * order, for example two ejb-ref children give a list of size 2.
	 */
	public void init(XmlElement elem) {
		checkName("ejb", elem);
		Iterator iter = elem._getChildren().iterator();
		while (iter.hasNext()) {
			XmlElement child = (XmlElement) iter.next();
			String tag = child._getName();
			Integer index = (Integer) indexMap.get(tag);
			// An unknown tag leaves index null, and checkIndex receives it before index.intValue()
			// is reached.
			checkIndex(index, child, elem);
			switch (index.intValue()) {
			case 0:
				// Text-only children are built from the child's normalized text plus its own
				// attributes. Structured children such as EjbRef or Cmp take the whole child
				// element and parse it themselves.
				setEjbName(new EjbName(child._getTextNormalize(), child._getAttributes()));
				break;
			case 1:
				setJndiName(new JndiName(child._getTextNormalize(), child._getAttributes()));
				break;
			case 2:
				addEjbRef(new EjbRef(child));
				break;
			case 3:
				addResourceRef(new ResourceRef(child));
				break;
			case 4:
				addResourceEnvRef(new ResourceEnvRef(child));
				break;
			case 5:
				setCmp(new Cmp(child));
				break;
			case 6:
				setEjb20Cmp(new Ejb20Cmp(child));
				break;
			case 7:
				setPrincipal(new Principal(child));
				break;
			case 8:
				setJmsClientId(new JmsClientId(child._getTextNormalize(), child._getAttributes()));
				break;
			case 9:
				setMdbConnectionFactory(new MdbConnectionFactory(child._getTextNormalize(), child._getAttributes()));
				break;
			case 10:
				setJmsDurableSubscriptionName(
						new JmsDurableSubscriptionName(child._getTextNormalize(), child._getAttributes()));
				break;
			case 11:
				setIorSecurityConfig(new IorSecurityConfig(child));
				break;
			case 12:
				setGenClasses(new GenClasses(child));
				break;
			}
		}
		// Presence is checked only after every child has been read, so a jndi-name that comes
		// before ejb-name is still accepted. The remaining children are all optional.
		checkPresent("ejb-name", getEjbName(), elem);
		checkPresent("jndi-name", getJndiName(), elem);
	}

}
