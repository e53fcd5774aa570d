/*
 * Models a message-destination element made of lists of description, display-name and icon
 * children plus a single message-destination-name child, which init requires. init walks a parsed
 * element's children, maps each tag to an index through INDEX_MAP, and routes the child to the
 * matching add or set method. After the loop it checks that a name was found. _getChildren
 * rebuilds the child list on demand in the order description, display-name, icon, name, which
 * matches the index order. The list fields are created lazily by their getters, and the name field
 * stays null until it is set.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MessageDestination extends XmlElement
{
  //-------------------------------------------------------------------------
  // Constants
  //-------------------------------------------------------------------------
  
  private static final byte[] TAG_BYTES = UTF8.fromString("message-destination");
  
  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public MessageDestination (XmlElement init)
  {
    // The attributes come from the parsed element; init then fills the child fields.
    _setAttributes(init._getAttributes());
    init(init);
  }
  
  public MessageDestination ()
  {
    _setAttributes(null);
  }
  
  public MessageDestination (MessageDestination init)
  {
    // Copies references, not contents, so both objects share the same lists and the same name
    // object. A description added through one object is therefore visible through the other.
    _descriptionList = init._descriptionList;
    _displayNameList = init._displayNameList;
    _iconList = init._iconList;
    _messageDestinationName = init._messageDestinationName;
  }

  //-------------------------------------------------------------------------
  // XmlNode methods
  //-------------------------------------------------------------------------

  public String tag ()
  {
    return "message-destination";
  }
  
  //-------------------------------------------------------------------------
  // XmlElement methods
  //-------------------------------------------------------------------------

  public byte[] docTypeBytes ()
  {
    return $DocType.BYTES;
  }
  
  public byte[] tagBytes ()
  {
    return TAG_BYTES;
  }
  
  public String getMessageDestinationAttribute ()
  {
    return _getAttribute("message-destination");
  }
  
  public void setMessageDestinationAttribute (String value)
  {
    _setAttribute("message-destination", value);
  }
  
  public String getIdAttribute ()
  {
    return _getAttribute("id");
  }
  
  public void setIdAttribute (String value)
  {
    _setAttribute("id", value);
  }
  
  public String getIDAttribute ()
  {
    return _getAttribute("ID");
  }
  
  public void setIDAttribute (String value)
  {
    _setAttribute("ID", value);
  }
  
  public List getChildren ()
  {
    return _getChildren();
  }
  
  public List getChildren (Class withElementClass)
  {
    return _getChildren(withElementClass);
  }
  
  /**
   * Builds a new list on every call, in the same order as the INDEX_MAP indexes. Example: two
   * descriptions, no display names, one icon and a name give four entries: description,
   * description, icon, name.
   */
  public List _getChildren ()
  {    
    LinkedList list = new LinkedList();
    // Each list getter creates an empty list when its field is null, so calling this method leaves
    // the three list fields non-null.
    list.addAll(getDescriptionList());
    list.addAll(getDisplayNameList());
    list.addAll(getIconList());
    MessageDestinationName val_messageDestinationName =
        getMessageDestinationName();
    // The name can be null here after reset or the no-arg constructor, so it is added only when
    // present.
    if (val_messageDestinationName != null)
      list.add(val_messageDestinationName);
    return list;
  }
  
  /**
   * Attributes are left as they are. Afterwards the list getters return fresh empty lists, and
   * getMessageDestinationName returns null until a name is set again.
   */
  public void reset ()
  {
    _descriptionList = null;
    _displayNameList = null;
    _iconList = null;
    _messageDestinationName = null;
  }

  //-------------------------------------------------------------------------
  // Properties
  //-------------------------------------------------------------------------

  private static HashMap INDEX_MAP = new HashMap(8);
  
  public void addDescription (String value)
  {
    // The string is wrapped in a new Description built through its String constructor, so it
    // carries no attributes.
    getDescriptionList().add(new Description(value));
  }
  
  public void addDescription (Description value)
  {
    getDescriptionList().add(value);
  }
  
  public List getDescriptionList ()
  {
    // The list is created on first use. Because every add method goes through this getter, callers
    // never receive a null list.
    if (_descriptionList == null)
      _descriptionList = new LinkedList();
    return _descriptionList;
  }
  
  public void setDescriptionList (List value)
  {
    // The list is replaced by reference, and null is accepted; the next getDescriptionList call
    // then replaces it with an empty list.
    _descriptionList = value;
  }
  
  private List _descriptionList;
  
  public void addDisplayName (String value)
  {
    getDisplayNameList().add(new DisplayName(value));
  }
  
  public void addDisplayName (DisplayName value)
  {
    getDisplayNameList().add(value);
  }
  
  public List getDisplayNameList ()
  {
    if (_displayNameList == null)
      _displayNameList = new LinkedList();
    return _displayNameList;
  }
  
  public void setDisplayNameList (List value)
  {
    _displayNameList = value;
  }
  
  private List _displayNameList;
  
  public void addIcon (Icon value)
  {
    getIconList().add(value);
  }
  
  public List getIconList ()
  {
    if (_iconList == null)
      _iconList = new LinkedList();
    return _iconList;
  }
  
  public void setIconList (List value)
  {
    _iconList = value;
  }
  
  private List _iconList;
  
  public void setMessageDestinationName (String value)
  {
    // An existing name object is reused, so its attributes survive and only its text changes.
    // Otherwise a new one with empty text is created first.
    if (_messageDestinationName == null)
      _messageDestinationName = new MessageDestinationName();
    _messageDestinationName.setText(value);
  }
  
  public MessageDestinationName getMessageDestinationName ()
  {
    return _messageDestinationName;
  }
  
  public void setMessageDestinationName (MessageDestinationName value)
  {
    // Passing null clears the name, and _getChildren then leaves it out.
    _messageDestinationName = value;
  }
  
  private MessageDestinationName _messageDestinationName;

  //-------------------------------------------------------------------------
  // Methods
  //-------------------------------------------------------------------------
  
  static
  {
    // Static initializers run in source order, so INDEX_MAP already exists when these entries are
    // added. The indexes 0 to 3 are the case labels used in init. A capacity of 8 with the default
    // 0.75 load factor allows 6 entries before resizing, which covers these 4.
    INDEX_MAP.put("description", new Integer(0));
    INDEX_MAP.put("display-name", new Integer(1));
    INDEX_MAP.put("icon", new Integer(2));
    INDEX_MAP.put("message-destination-name", new Integer(3));
  }
  
  public void init (XmlElement init)
  {
    // The literal tag here is the same string that tag() returns.
    checkName("message-destination", init);
    // Children are applied on top of the current state. A second call to init appends to the lists
    // rather than replacing them.
    Iterator it_children = init._getChildren().iterator();
    while (it_children.hasNext())
    {
      XmlElement xe_child = (XmlElement)it_children.next();
      String tag_child = xe_child._getName();
      // A tag that is not in the map yields null, and checkIndex receives that null before
      // intValue is called on it.
      Integer indexObj = (Integer)INDEX_MAP.get(tag_child);
      checkIndex(indexObj, xe_child, init);
      switch (indexObj.intValue())
      {
        case 0 : // description
          addDescription(
            new Description(xe_child._getTextNormalize(), xe_child._getAttributes()));
          break;
        case 1 : // display-name
          addDisplayName(
            new DisplayName(xe_child._getTextNormalize(), xe_child._getAttributes()));
          break;
        case 2 : // icon
          // An Icon is built from the whole child element rather than from its text and
          // attributes.
          addIcon(new Icon(xe_child));
          break;
        case 3 : // message-destination-name
          // A repeated message-destination-name child replaces the earlier one, whereas
          // description, display-name and icon children accumulate.
          setMessageDestinationName(
            new MessageDestinationName(xe_child._getTextNormalize(), xe_child._getAttributes()));
          break;
      }
    }
    MessageDestinationName val_messageDestinationName =
        getMessageDestinationName();
    // The name is checked only after the loop, because it may appear anywhere among the children.
    checkPresent("message-destination-name", val_messageDestinationName, init);
  }
}
