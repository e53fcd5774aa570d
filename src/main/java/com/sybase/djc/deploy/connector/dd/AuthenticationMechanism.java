/*
 * Holds an authentication-mechanism XML element as typed fields: a list of description children,
 * plus one authentication-mechanism-type child and one credential-interface child. Building from
 * an XmlElement first takes its attributes. Then init walks its children, sends each one by tag
 * name through INDEX_MAP to the matching field, and finally requires that the type and
 * credential-interface children are present. _getChildren rebuilds the child list in a fixed
 * order: descriptions, then type, then credential interface. The string setters create a child
 * element the first time they are used and only change its text after that.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AuthenticationMechanism extends XmlElement
{
  private static final byte[] TAG_BYTES =
    UTF8.fromString("authentication-mechanism");
    
  public AuthenticationMechanism(XmlElement element)
  {
    // Attributes are set before init runs, because init reads only the child elements and never
    // the attributes.
    _setAttributes(element._getAttributes());
    init(element);
  }

  public AuthenticationMechanism()
  {
    _setAttributes(null);
  }
  
  /**
   * The other instance's description list and child objects are shared by reference, not
   * duplicated, so adding a description through either instance shows up in both. If the other's
   * list is still null, each instance later creates its own list.
   */
  public AuthenticationMechanism(AuthenticationMechanism other)
  {
    _descriptionList = other._descriptionList;
    _authenticationMechanismType = other._authenticationMechanismType;
    _credentialInterface = other._credentialInterface;
  }
  
  public String tag()
  {
    return "authentication-mechanism";
  }

  public byte[] docTypeBytes()
  {
    return $DocType.BYTES;
  }
  
  public byte[] tagBytes()
  {
    return TAG_BYTES;
  }
  
  public String getAuthenticationMechanismAttribute()
  {
    return this._getAttribute("authentication-mechanism");
  }
  public void setAuthenticationMechanismAttribute(String value)
  {
    this._setAttribute("authentication-mechanism", value);
  }

  public String getIdAttribute()
  {
    return this._getAttribute("id");
  }
  public void setIdAttribute(String value)
  {
    this._setAttribute("id", value);
  }

  public String getIDAttribute()
  {
    return this._getAttribute("ID");
  }
  public void setIDAttribute(String value)
  {
    this._setAttribute("ID", value);
  }

  public List getChildren()
  {
    return _getChildren();
  }
  
  public List getChildren(Class forClass)
  {
    return _getChildren(forClass);
  }
  
  /**
   * The order is always descriptions first, then type, then credential interface, whatever the
   * order of the children in the parsed input. Absent single children are left out, so an empty
   * instance yields an empty list.
   */
  public List _getChildren()
  {
    LinkedList list = new LinkedList();
    // Going through getDescriptionList rather than the field means a null list adds nothing,
    // instead of passing null to addAll.
    list.addAll(getDescriptionList());
    {
      AuthenticationMechanismType elem = getAuthenticationMechanismType();
      if (elem != null)
        list.add(elem);
    }
    {
      CredentialInterface elem = getCredentialInterface();
      if (elem != null)
        list.add(elem);
    }
    return list;
  }
  
  /**
   * Only the child fields are cleared; attributes stay. After a reset, getDescriptionList hands
   * out a fresh empty list.
   */
  public void reset()
  {
    _descriptionList = null;
    _authenticationMechanismType = null;
    _credentialInterface = null;
  }
  
  //element description
  public void addDescription(String text)
  {
    Description elem = new Description(text);
    getDescriptionList().add(elem);
  }
  
  //element description
  public void addDescription(Description elem)
  {
    getDescriptionList().add(elem);
  }

  //element description
  public List getDescriptionList()
  {
    // Lazy creation lets callers add descriptions without a null check. setDescriptionList(null)
    // simply returns the instance to this state.
    if (_descriptionList == null)
      _descriptionList = new LinkedList();

    return _descriptionList;
  }
  
  //element description
  public void setDescriptionList(List value)
  {
    _descriptionList = value;
  }


  //element authentication-mechanism-type
  public void setAuthenticationMechanismType(String text)
  {
    // An existing element is reused, so its attributes survive and only its text is replaced.
    if (_authenticationMechanismType == null)
      _authenticationMechanismType = new AuthenticationMechanismType();
    _authenticationMechanismType.setText(text);
  }
  
  //element authentication-mechanism-type
  public AuthenticationMechanismType getAuthenticationMechanismType()
  {
    return _authenticationMechanismType;
  }
  
  //element authentication-mechanism-type
  public void setAuthenticationMechanismType(AuthenticationMechanismType elem)
  {
    // Passing null removes the child, so _getChildren no longer lists it.
    _authenticationMechanismType = elem;
  }


  //element credential-interface
  public void setCredentialInterface(String text)
  {
    if (_credentialInterface == null)
      _credentialInterface = new CredentialInterface();
    _credentialInterface.setText(text);
  }
  
  //element credential-interface
  public CredentialInterface getCredentialInterface()
  {
    return _credentialInterface;
  }
  
  //element credential-interface
  public void setCredentialInterface(CredentialInterface elem)
  {
    _credentialInterface = elem;
  }

  /**
   * Maps each allowed child tag to a case in the switch in init; a tag that is not listed gives a
   * null index.
   */
  private static HashMap INDEX_MAP = new HashMap(6);
    
  private List _descriptionList;
  private AuthenticationMechanismType _authenticationMechanismType;
  private CredentialInterface _credentialInterface;

  static
  {
    INDEX_MAP.put("description", new Integer(0));
    INDEX_MAP.put("authentication-mechanism-type", new Integer(1));
    INDEX_MAP.put("credential-interface", new Integer(2));
  }

  public void init(XmlElement element)
  {
    // The element's own tag must be authentication-mechanism before any child is read.
    checkName("authentication-mechanism", element);
    List list = element._getChildren();
    for (Iterator itr = list.iterator(); itr.hasNext();)
    {
      XmlElement kid = (XmlElement)itr.next();
      String name = kid._getName();
      Integer index = (Integer)INDEX_MAP.get(name);
      // index is null for an unknown tag and is passed to checkIndex before index.intValue() is
      // called.
      checkIndex(index, kid, element);
        // Repeated description children accumulate in order. A repeated type or
        // credential-interface child overwrites the earlier one, so with two type children only
        // the second is kept.
        switch(index.intValue())
	{
	  case 0:
	    addDescription(new Description(kid._getTextNormalize(), kid._getAttributes()));
	    break;
	  case 1:
	    setAuthenticationMechanismType(new AuthenticationMechanismType(kid._getTextNormalize(), kid._getAttributes()));
	    break;
	  case 2:
	    setCredentialInterface(new CredentialInterface(kid._getTextNormalize(), kid._getAttributes()));
	    break;
	}
    }
    
    // These checks run only after every child has been consumed, so the required children may
    // appear anywhere among the others.
    checkPresent("authentication-mechanism-type", getAuthenticationMechanismType(), element);
    checkPresent("credential-interface", getCredentialInterface(), element);
  }
}
