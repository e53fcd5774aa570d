/*
 * Holds a config-property XML element as typed fields: a list of descriptions, plus single name,
 * type and value children. Construction from an XmlElement takes its attributes, then init sends
 * each child by tag name through INDEX_MAP into the matching field. After that, init requires the
 * name and type children but lets the value child be absent. _getChildren lists the children in a
 * fixed order: descriptions, name, type, value. The string setters create a child on first use and
 * only change its text after that.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ConfigProperty extends XmlElement
{
  private static final byte[] TAG_BYTES =
    UTF8.fromString("config-property");
    
  public ConfigProperty(XmlElement element)
  {
    // Attributes are set before init because init only looks at child elements.
    _setAttributes(element._getAttributes());
    init(element);
  }

  public ConfigProperty()
  {
    _setAttributes(null);
  }
  
  /**
   * The other instance's list and child objects are reused by reference, so a description added
   * through one instance is seen through the other once the list exists.
   */
  public ConfigProperty(ConfigProperty other)
  {
    _descriptionList = other._descriptionList;
    _configPropertyName = other._configPropertyName;
    _configPropertyType = other._configPropertyType;
    _configPropertyValue = other._configPropertyValue;
  }
  
  public String tag()
  {
    return "config-property";
  }

  public byte[] docTypeBytes()
  {
    return $DocType.BYTES;
  }
  
  public byte[] tagBytes()
  {
    return TAG_BYTES;
  }
  
  public String getConfigPropertyAttribute()
  {
    return this._getAttribute("config-property");
  }
  public void setConfigPropertyAttribute(String value)
  {
    this._setAttribute("config-property", value);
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
   * Example: a property with two descriptions, a name and a type but no value yields four entries,
   * with the descriptions first and no placeholder for the value.
   */
  public List _getChildren()
  {
    LinkedList list = new LinkedList();
    // getDescriptionList turns a null list into an empty one, so addAll never receives null.
    list.addAll(getDescriptionList());
    {
      ConfigPropertyName elem = getConfigPropertyName();
      if (elem != null)
        list.add(elem);
    }
    {
      ConfigPropertyType elem = getConfigPropertyType();
      if (elem != null)
        list.add(elem);
    }
    {
      ConfigPropertyValue elem = getConfigPropertyValue();
      if (elem != null)
        list.add(elem);
    }
    return list;
  }
  
  /**
   * Attributes are kept; only the four child fields are cleared.
   */
  public void reset()
  {
    _descriptionList = null;
    _configPropertyName = null;
    _configPropertyType = null;
    _configPropertyValue = null;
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
    // Lazy creation means getDescriptionList never returns null, even after
    // setDescriptionList(null).
    if (_descriptionList == null)
      _descriptionList = new LinkedList();

    return _descriptionList;
  }
  
  //element description
  public void setDescriptionList(List value)
  {
    _descriptionList = value;
  }


  //element config-property-name
  public void setConfigPropertyName(String text)
  {
    // Reusing an existing name element keeps its attributes and replaces only its text. The type
    // and value setters below follow the same rule.
    if (_configPropertyName == null)
      _configPropertyName = new ConfigPropertyName();
    _configPropertyName.setText(text);
  }
  
  //element config-property-name
  public ConfigPropertyName getConfigPropertyName()
  {
    return _configPropertyName;
  }
  
  //element config-property-name
  public void setConfigPropertyName(ConfigPropertyName elem)
  {
    // Setting null drops the child from _getChildren.
    _configPropertyName = elem;
  }


  //element config-property-type
  public void setConfigPropertyType(String text)
  {
    if (_configPropertyType == null)
      _configPropertyType = new ConfigPropertyType();
    _configPropertyType.setText(text);
  }
  
  //element config-property-type
  public ConfigPropertyType getConfigPropertyType()
  {
    return _configPropertyType;
  }
  
  //element config-property-type
  public void setConfigPropertyType(ConfigPropertyType elem)
  {
    _configPropertyType = elem;
  }


  //element config-property-value
  public void setConfigPropertyValue(String text)
  {
    if (_configPropertyValue == null)
      _configPropertyValue = new ConfigPropertyValue();
    _configPropertyValue.setText(text);
  }
  
  //element config-property-value
  public ConfigPropertyValue getConfigPropertyValue()
  {
    return _configPropertyValue;
  }
  
  //element config-property-value
  public void setConfigPropertyValue(ConfigPropertyValue elem)
  {
    _configPropertyValue = elem;
  }

  /**
   * Four child tags map to switch cases 0 to 3; any other tag gives a null index.
   */
  private static HashMap INDEX_MAP = new HashMap(8);
    
  private List _descriptionList;
  private ConfigPropertyName _configPropertyName;
  private ConfigPropertyType _configPropertyType;
  private ConfigPropertyValue _configPropertyValue;

  static
  {
    INDEX_MAP.put("description", new Integer(0));
    INDEX_MAP.put("config-property-name", new Integer(1));
    INDEX_MAP.put("config-property-type", new Integer(2));
    INDEX_MAP.put("config-property-value", new Integer(3));
  }

  public void init(XmlElement element)
  {
    checkName("config-property", element);
    List list = element._getChildren();
    for (Iterator itr = list.iterator(); itr.hasNext();)
    {
      XmlElement kid = (XmlElement)itr.next();
      String name = kid._getName();
      Integer index = (Integer)INDEX_MAP.get(name);
      // checkIndex receives a null index for an unknown tag before index.intValue() is reached.
      checkIndex(index, kid, element);
        // Descriptions append. A repeated name, type or value child replaces the earlier one, so
        // the last one in document order wins.
        switch(index.intValue())
	{
	  case 0:
	    addDescription(new Description(kid._getTextNormalize(), kid._getAttributes()));
	    break;
	  case 1:
	    setConfigPropertyName(new ConfigPropertyName(kid._getTextNormalize(), kid._getAttributes()));
	    break;
	  case 2:
	    setConfigPropertyType(new ConfigPropertyType(kid._getTextNormalize(), kid._getAttributes()));
	    break;
	  case 3:
	    setConfigPropertyValue(new ConfigPropertyValue(kid._getTextNormalize(), kid._getAttributes()));
	    break;
	}
    }
    
    // Only name and type are checked, so a config-property without config-property-value is
    // accepted. The checks follow the loop, so child order does not matter.
    checkPresent("config-property-name", getConfigPropertyName(), element);
    checkPresent("config-property-type", getConfigPropertyType(), element);
  }
}
