/*
 * Models a webservice-description element whose children live in the inherited child list. init
 * walks a parsed source, maps each child tag through INDEX_MAP to a case number, builds the typed
 * child and stores it. Here description, display-name and icon are single-valued and go through
 * setChild, while port-component is the only repeatable child and goes through addChild. When the
 * walk ends, init passes webservice-description-name, wsdl-file, jaxrpc-mapping-file and a
 * port-component to checkPresent.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WebserviceDescription extends XmlElement
{
  /**
   * The tag is encoded once for the class, and tagBytes returns this same array.
   */
  private static final byte[] TAG_BYTES =
   UTF8.fromString("webservice-description"); // NON-NLS-1 //

  // constructors //

  public WebserviceDescription(final XmlElement src)
  {
    // Attributes are taken here, because init builds children only and does not set this element's
    // attributes.
    _setAttributes(src._getAttributes());
    init(src);
  }

  public WebserviceDescription()
  {
    // No children are added and none of init's presence checks apply to a blank instance.
    _setAttributes(null);
  }

  public WebserviceDescription(final WebserviceDescription src)
  {
    // Only the source's child list is passed on; this constructor sets no attributes from the
    // source.
    _setChildren(src._getChildren());
  }

  //=================================
  //  $BeginGen$
  //=================================

  public String tag()
  {
    return "webservice-description";
  }

  public byte[] docTypeBytes()
  {
    return $DocType.BYTES;
  }

  public byte[] tagBytes()
  {
    return TAG_BYTES;
  }

  public String getWebserviceDescriptionAttribute()
  {
    return this._getAttribute("webservice-description");
  }

  public void setWebserviceDescriptionAttribute(final String val)
  {
    this._setAttribute("webservice-description", val);
  }

  public String getIdAttribute()
  {
    return this._getAttribute("id");
  }

  public void setIdAttribute(final String val)
  {
    this._setAttribute("id", val);
  }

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
   * Unlike in ServiceRef, description is single-valued here, stored through setChild under its tag
   * name rather than appended with addChild.
   */
  public void setDescription(final String val)
  {
    this.setChild("description", new Description(val));
  }

  public Description getDescription()
  {
    return (Description) (Description) this.getChild(Description.class);
  }

  public void setDescription(final Description obj)
  {
    this.setChild("description", obj);
  }

  public void setDisplayName(final String val)
  {
    this.setChild("display-name", new DisplayName(val));
  }

  public DisplayName getDisplayName()
  {
    return (DisplayName) (DisplayName) this.getChild(DisplayName.class);
  }

  public void setDisplayName(final DisplayName obj)
  {
    this.setChild("display-name", obj);
  }

  /**
   * Icon has only an element-typed setter; there is no String overload, because an Icon is not
   * built from plain text here.
   */
  public Icon getIcon()
  {
    return (Icon) (Icon) this.getChild(Icon.class);
  }

  public void setIcon(final Icon obj)
  {
    this.setChild("icon", obj);
  }

  public void setWebserviceDescriptionName(final String val)
  {
    this.setChild("webservice-description-name", new WebserviceDescriptionName(
     val));
  }

  public WebserviceDescriptionName getWebserviceDescriptionName()
  {
    return (WebserviceDescriptionName) (WebserviceDescriptionName) this
     .getChild(WebserviceDescriptionName.class);
  }

  public void setWebserviceDescriptionName(final WebserviceDescriptionName obj)
  {
    this.setChild("webservice-description-name", obj);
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

  public void addPortComponent(final PortComponent obj)
  {
    this.addChild(obj);
  }

  public List getPortComponentList()
  {
    return this.getChildren(PortComponent.class);
  }

  /**
   * Removes all PortComponent children, then appends the given list at the end of the child list,
   * after any other remaining children.
   */
  public void setPortComponentList(final List children)
  {
    this._removeChildren(PortComponent.class);
    this._getChildren().addAll(children);
  }

  /**
   * Maps the seven child tag names to cases 0 to 6 of the switch in init; a capacity of 14 covers
   * the seven entries without a rehash.
   */
  private static HashMap INDEX_MAP = new HashMap(14);

  static
  {
    INDEX_MAP.put("description", new Integer(0)); // NON-NLS-1 //
    INDEX_MAP.put("display-name", new Integer(1)); // NON-NLS-1 //
    INDEX_MAP.put("icon", new Integer(2)); // NON-NLS-1 //
    INDEX_MAP.put("webservice-description-name", new Integer(3)); // NON-NLS-1 //
    INDEX_MAP.put("wsdl-file", new Integer(4)); // NON-NLS-1 //
    INDEX_MAP.put("jaxrpc-mapping-file", new Integer(5)); // NON-NLS-1 //
    INDEX_MAP.put("port-component", new Integer(6)); // NON-NLS-1 //
  }

  public void init(final XmlElement src)
  {
    checkName("webservice-description", src); // NON-NLS-1 //

    final Iterator i = src._getChildren().iterator();
    while (i.hasNext())
    {
      final XmlElement elem = (XmlElement) i.next();
      final String name = elem._getName();
      // An unmapped tag name gives null here, and checkIndex is passed that null together with the
      // child and the parent element.
      final Integer index = (Integer) INDEX_MAP.get(name);
      checkIndex(index, elem, src);

      switch (index.intValue())
      {
      // For example, a description child maps to 0 and goes to setDescription, so a second
      // description in the source is handed to setChild again under the same name instead of being
      // appended.
      case 0: // Description //
        this.setDescription(new Description(elem._getTextNormalize(), elem
         ._getAttributes()));
        break;
      case 1: // DisplayName //
        this.setDisplayName(new DisplayName(elem._getTextNormalize(), elem
         ._getAttributes()));
        break;
      // The whole element is passed, because Icon is constructed from an element rather than from
      // text and attributes.
      case 2: // Icon //
        this.setIcon(new Icon(elem));
        break;
      case 3: // WebserviceDescriptionName //
        this.setWebserviceDescriptionName(new WebserviceDescriptionName(elem
         ._getTextNormalize(), elem._getAttributes()));
        break;
      case 4: // WsdlFile //
        this.setWsdlFile(new WsdlFile(elem._getTextNormalize(), elem
         ._getAttributes()));
        break;
      case 5: // JaxrpcMappingFile //
        this.setJaxrpcMappingFile(new JaxrpcMappingFile(elem._getTextNormalize(),
         elem._getAttributes()));
        break;
      // port-component is the only child appended, so every occurrence in the source is kept.
      case 6: // PortComponent //
        this.addPortComponent(new PortComponent(elem));
        break;
      // All seven indices in INDEX_MAP have cases, so no mapped name reaches this branch.
      default:
        break;
      }
    }

    checkPresent("webservice-description-name", this
     .getWebserviceDescriptionName(), src); // NON-NLS-1 //
    checkPresent("wsdl-file", this.getWsdlFile(), src); // NON-NLS-1 //
    checkPresent("jaxrpc-mapping-file", this.getJaxrpcMappingFile(), src); // NON-NLS-1 //
    // There is no single getter for the repeated port-component child, so
    // getChild(PortComponent.class) supplies the value handed to checkPresent.
    checkPresent("port-component", this.getChild(PortComponent.class), src); // NON-NLS-1 //
  }
  //=================================
  //  $EndGen$
  //=================================
}
