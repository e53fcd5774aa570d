/*
 * Models a service-ref element as a typed tree, with its children kept in the inherited child
 * list. A ServiceRef is filled in one of two ways. The typed add and set methods build it
 * directly. init instead walks the children of a parsed XmlElement, maps each tag name to a case
 * number through INDEX_MAP, and wraps the child in its matching class. Text-only children are
 * built from normalized text plus the source element's attributes, while icon, port-component-ref
 * and handler children receive the whole source element. After the walk, init passes
 * service-ref-name and service-interface to checkPresent.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ServiceRef extends XmlElement
{
  /**
   * The tag name is encoded once as a static array, and tagBytes hands back this same array on
   * every call.
   */
  private static final byte[] TAG_BYTES =
   UTF8.fromString("service-ref"); // NON-NLS-1 //

  // constructors //

  public ServiceRef(final XmlElement src)
  {
    // The source's attributes are taken before init runs, because init itself sets no attributes
    // and only reads the source's name and children.
    _setAttributes(src._getAttributes());
    init(src);
  }

  public ServiceRef()
  {
    // A blank element has a null attribute map and no children, and it skips the required-child
    // checks that init performs.
    _setAttributes(null);
  }

  public ServiceRef(final ServiceRef src)
  {
    // Only the source's child list is passed to _setChildren; this constructor does not set the
    // source's attributes.
    _setChildren(src._getChildren());
  }

  //=================================
  //  $BeginGen$
  //=================================

  public String tag()
  {
    return "service-ref";
  }

  public byte[] docTypeBytes()
  {
    return $DocType.BYTES;
  }

  public byte[] tagBytes()
  {
    return TAG_BYTES;
  }

  public String getServiceRefAttribute()
  {
    return this._getAttribute("service-ref");
  }

  public void setServiceRefAttribute(final String val)
  {
    this._setAttribute("service-ref", val);
  }

  public String getIdAttribute()
  {
    return this._getAttribute("id");
  }

  public void setIdAttribute(final String val)
  {
    this._setAttribute("id", val);
  }

  /**
   * "ID" is a different attribute name from the lowercase "id" above, and each has its own getter
   * and setter.
   */
  public String getIDAttribute()
  {
    return this._getAttribute("ID");
  }

  public void setIDAttribute(final String val)
  {
    this._setAttribute("ID", val);
  }

  public List getChildren()
  {
    return this._getChildren();
  }

  public List getChildren(final Class withElementClass)
  {
    return this._getChildren(withElementClass);
  }

  /**
   * Repeatable children (description, display-name, icon, port-component-ref, handler) go through
   * addChild, while single-valued ones go through setChild keyed by their tag name.
   */
  public void addDescription(final Description obj)
  {
    this.addChild(obj);
  }

  public List getDescriptionList()
  {
    return this.getChildren(Description.class);
  }

  /**
   * Every Description child is removed first, and then the given list is appended at the end of
   * the child list, so the new entries do not take the removed ones' positions among the other
   * children. The elements of the list are not type-checked here.
   */
  public void setDescriptionList(final List children)
  {
    this._removeChildren(Description.class);
    this._getChildren().addAll(children);
  }

  public void addDisplayName(final DisplayName obj)
  {
    this.addChild(obj);
  }

  public List getDisplayNameList()
  {
    return this.getChildren(DisplayName.class);
  }

  public void setDisplayNameList(final List children)
  {
    this._removeChildren(DisplayName.class);
    this._getChildren().addAll(children);
  }

  public void addIcon(final Icon obj)
  {
    this.addChild(obj);
  }

  public List getIconList()
  {
    return this.getChildren(Icon.class);
  }

  public void setIconList(final List children)
  {
    this._removeChildren(Icon.class);
    this._getChildren().addAll(children);
  }

  /**
   * This String overload wraps the text in a new ServiceRefName that has no attributes before
   * storing it under the tag name.
   */
  public void setServiceRefName(final String val)
  {
    this.setChild("service-ref-name", new ServiceRefName(val));
  }

  public ServiceRefName getServiceRefName()
  {
    return (ServiceRefName) (ServiceRefName) this
     .getChild(ServiceRefName.class);
  }

  public void setServiceRefName(final ServiceRefName obj)
  {
    this.setChild("service-ref-name", obj);
  }

  public void setServiceInterface(final String val)
  {
    this.setChild("service-interface", new ServiceInterface(val));
  }

  public ServiceInterface getServiceInterface()
  {
    return (ServiceInterface) (ServiceInterface) this
     .getChild(ServiceInterface.class);
  }

  public void setServiceInterface(final ServiceInterface obj)
  {
    this.setChild("service-interface", obj);
  }

  public void setWsdlFile(final String val)
  {
    this.setChild("wsdl-file", new WsdlFile(val));
  }

  public WsdlFile getWsdlFile()
  {
    return (WsdlFile) (WsdlFile) this.getChild(WsdlFile.class);
  }

  public void setWsdlFile(final WsdlFile obj)
  {
    this.setChild("wsdl-file", obj);
  }

  public void setJaxrpcMappingFile(final String val)
  {
    this.setChild("jaxrpc-mapping-file", new JaxrpcMappingFile(val));
  }

  public JaxrpcMappingFile getJaxrpcMappingFile()
  {
    return (JaxrpcMappingFile) (JaxrpcMappingFile) this
     .getChild(JaxrpcMappingFile.class);
  }

  public void setJaxrpcMappingFile(final JaxrpcMappingFile obj)
  {
    this.setChild("jaxrpc-mapping-file", obj);
  }

  public void setServiceQname(final String val)
  {
    this.setChild("service-qname", new ServiceQname(val));
  }

  public ServiceQname getServiceQname()
  {
    return (ServiceQname) (ServiceQname) this.getChild(ServiceQname.class);
  }

  public void setServiceQname(final ServiceQname obj)
  {
    this.setChild("service-qname", obj);
  }

  public void addPortComponentRef(final PortComponentRef obj)
  {
    this.addChild(obj);
  }

  public List getPortComponentRefList()
  {
    return this.getChildren(PortComponentRef.class);
  }

  public void setPortComponentRefList(final List children)
  {
    this._removeChildren(PortComponentRef.class);
    this._getChildren().addAll(children);
  }

  public void addHandler(final Handler obj)
  {
    this.addChild(obj);
  }

  public List getHandlerList()
  {
    return this.getChildren(Handler.class);
  }

  public void setHandlerList(final List children)
  {
    this._removeChildren(Handler.class);
    this._getChildren().addAll(children);
  }

  /**
   * Maps each child tag name to the case number used by the switch in init, with 0 to 9 in the
   * order registered below. A capacity of 20 leaves room for the ten entries without a rehash
   * while the map is filled.
   */
  private static HashMap INDEX_MAP = new HashMap(20);

  static
  {
    INDEX_MAP.put("description", new Integer(0)); // NON-NLS-1 //
    INDEX_MAP.put("display-name", new Integer(1)); // NON-NLS-1 //
    INDEX_MAP.put("icon", new Integer(2)); // NON-NLS-1 //
    INDEX_MAP.put("service-ref-name", new Integer(3)); // NON-NLS-1 //
    INDEX_MAP.put("service-interface", new Integer(4)); // NON-NLS-1 //
    INDEX_MAP.put("wsdl-file", new Integer(5)); // NON-NLS-1 //
    INDEX_MAP.put("jaxrpc-mapping-file", new Integer(6)); // NON-NLS-1 //
    INDEX_MAP.put("service-qname", new Integer(7)); // NON-NLS-1 //
    INDEX_MAP.put("port-component-ref", new Integer(8)); // NON-NLS-1 //
    INDEX_MAP.put("handler", new Integer(9)); // NON-NLS-1 //
  }

  public void init(final XmlElement src)
  {
    // checkName is given the expected tag and the source element before any child is read.
    checkName("service-ref", src); // NON-NLS-1 //

    final Iterator i = src._getChildren().iterator();
    while (i.hasNext())
    {
      final XmlElement elem = (XmlElement) i.next();
      final String name = elem._getName();
      // A tag name that is not in INDEX_MAP yields null here, and checkIndex receives that null
      // together with the child element and its parent.
      final Integer index = (Integer) INDEX_MAP.get(name);
      checkIndex(index, elem, src);

      switch (index.intValue())
      {
      // For example, a wsdl-file child maps to 5 and becomes a WsdlFile holding its normalized
      // text and that child's attributes; a description child maps to 0 and is appended, so
      // several of them are all kept.
      case 0: // Description //
        addDescription(new Description(elem._getTextNormalize(), elem
         ._getAttributes()));
        break;
      case 1: // DisplayName //
        addDisplayName(new DisplayName(elem._getTextNormalize(), elem
         ._getAttributes()));
        break;
      case 2: // Icon //
        // Icon has nested content, so it is built from the whole element rather than from text and
        // attributes.
        addIcon(new Icon(elem));
        break;
      case 3: // ServiceRefName //
        // Single-valued children go through setChild, so if the source repeats service-ref-name,
        // each occurrence is passed to setChild under the same tag name.
        setServiceRefName(new ServiceRefName(elem._getTextNormalize(), elem
         ._getAttributes()));
        break;
      case 4: // ServiceInterface //
        setServiceInterface(new ServiceInterface(elem._getTextNormalize(), elem
         ._getAttributes()));
        break;
      case 5: // WsdlFile //
        setWsdlFile(new WsdlFile(elem._getTextNormalize(), elem._getAttributes()));
        break;
      case 6: // JaxrpcMappingFile //
        setJaxrpcMappingFile(new JaxrpcMappingFile(elem._getTextNormalize(),
         elem._getAttributes()));
        break;
      case 7: // ServiceQname //
        setServiceQname(new ServiceQname(elem._getTextNormalize(), elem
         ._getAttributes()));
        break;
      case 8: // PortComponentRef //
        addPortComponentRef(new PortComponentRef(elem));
        break;
      case 9: // Handler //
        addHandler(new Handler(elem));
        break;
      // Every value in INDEX_MAP has its own case, so no mapped name reaches this branch.
      default:
        break;
      }
    }

    // These checks run after the whole walk, so the two required children may appear anywhere
    // among the source's children.
    checkPresent("service-ref-name", this.getServiceRefName(), src); // NON-NLS-1 //
    checkPresent("service-interface", this.getServiceInterface(), src); // NON-NLS-1 //
  }
  //=================================
  //  $EndGen$
  //=================================
}
