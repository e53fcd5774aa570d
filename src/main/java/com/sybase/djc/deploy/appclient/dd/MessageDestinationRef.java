/*
 * Models a message-destination-ref element: an optional list of descriptions followed by single
 * ref-name, type, usage and link children, of which init requires the first three. init reads a
 * parsed element child by child, uses INDEX_MAP to turn each tag into a switch index, and passes
 * the child's normalized text and attributes to the matching element class. _getChildren walks the
 * fields in the same index order to rebuild the child list, skipping any single-valued field that
 * is null. Fields start null and are filled by init or by the setters, and the description list is
 * created lazily by its getter.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MessageDestinationRef extends XmlElement
{
  //-------------------------------------------------------------------------
  // Constants
  //-------------------------------------------------------------------------
  
  private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-ref");
  
  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public MessageDestinationRef (XmlElement init)
  {
    // The attributes come from the parsed element; init then fills the child fields and checks the
    // required ones.
    _setAttributes(init._getAttributes());
    init(init);
  }
  
  /**
   * Creates a ref with no attributes and all child fields null, so getMessageDestinationRefName,
   * getMessageDestinationType, getMessageDestinationUsage and getMessageDestinationLink return
   * null until set.
   */
  public MessageDestinationRef ()
  {
    _setAttributes(null);
  }
  
  public MessageDestinationRef (MessageDestinationRef init)
  {
    // The copy shares the source's description list and child objects rather than duplicating
    // them, so a change made through either object shows in both.
    _descriptionList = init._descriptionList;
    _messageDestinationRefName = init._messageDestinationRefName;
    _messageDestinationType = init._messageDestinationType;
    _messageDestinationUsage = init._messageDestinationUsage;
    _messageDestinationLink = init._messageDestinationLink;
  }

  //-------------------------------------------------------------------------
  // XmlNode methods
  //-------------------------------------------------------------------------

  public String tag ()
  {
    return "message-destination-ref";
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
  
  public String getMessageDestinationRefAttribute ()
  {
    return _getAttribute("message-destination-ref");
  }
  
  public void setMessageDestinationRefAttribute (String value)
  {
    _setAttribute("message-destination-ref", value);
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
  
  public List _getChildren ()
  {    
    // A new LinkedList is built per call, so adding to or removing from it leaves the fields
    // alone, although the child objects inside are the live ones. Example: one description, a ref
    // name, a type and a usage but no link give four entries in that order.
    LinkedList list = new LinkedList();
    // getDescriptionList creates an empty list when the field is null, so this call leaves the
    // field non-null.
    list.addAll(getDescriptionList());
    MessageDestinationRefName val_messageDestinationRefName =
        getMessageDestinationRefName();
    if (val_messageDestinationRefName != null)
      list.add(val_messageDestinationRefName);
    MessageDestinationType val_messageDestinationType =
        getMessageDestinationType();
    if (val_messageDestinationType != null)
      list.add(val_messageDestinationType);
    MessageDestinationUsage val_messageDestinationUsage =
        getMessageDestinationUsage();
    if (val_messageDestinationUsage != null)
      list.add(val_messageDestinationUsage);
    MessageDestinationLink val_messageDestinationLink =
        getMessageDestinationLink();
    // The link is optional in init, so a null link is simply left out.
    if (val_messageDestinationLink != null)
      list.add(val_messageDestinationLink);
    return list;
  }
  
  public void reset ()
  {
    // Attributes are untouched. The three children that init requires are null again until set.
    _descriptionList = null;
    _messageDestinationRefName = null;
    _messageDestinationType = null;
    _messageDestinationUsage = null;
    _messageDestinationLink = null;
  }

  //-------------------------------------------------------------------------
  // Properties
  //-------------------------------------------------------------------------

  private static HashMap INDEX_MAP = new HashMap(10);
  
  public void addDescription (String value)
  {
    // The string is turned into a Description through its String constructor, so it has no
    // attributes.
    getDescriptionList().add(new Description(value));
  }
  
  public void addDescription (Description value)
  {
    getDescriptionList().add(value);
  }
  
  public List getDescriptionList ()
  {
    // The list is created on first use, so callers of the add methods never meet a null list.
    if (_descriptionList == null)
      _descriptionList = new LinkedList();
    return _descriptionList;
  }
  
  public void setDescriptionList (List value)
  {
    // null is accepted here; the next getDescriptionList call replaces it with an empty list.
    _descriptionList = value;
  }
  
  private List _descriptionList;
  
  public void setMessageDestinationRefName (String value)
  {
    // When a ref name already exists, only its text is replaced and its attributes stay. Otherwise
    // a new MessageDestinationRefName with empty text is created and then given the text.
    if (_messageDestinationRefName == null)
      _messageDestinationRefName = new MessageDestinationRefName();
    _messageDestinationRefName.setText(value);
  }
  
  public MessageDestinationRefName getMessageDestinationRefName ()
  {
    return _messageDestinationRefName;
  }
  
  public void setMessageDestinationRefName (MessageDestinationRefName value)
  {
    _messageDestinationRefName = value;
  }
  
  private MessageDestinationRefName _messageDestinationRefName;
  
  public void setMessageDestinationType (String value)
  {
    // Same reuse-or-create rule as the ref name: an existing type keeps its attributes and only
    // gets new text.
    if (_messageDestinationType == null)
      _messageDestinationType = new MessageDestinationType();
    _messageDestinationType.setText(value);
  }
  
  public MessageDestinationType getMessageDestinationType ()
  {
    return _messageDestinationType;
  }
  
  public void setMessageDestinationType (MessageDestinationType value)
  {
    _messageDestinationType = value;
  }
  
  private MessageDestinationType _messageDestinationType;
  
  public void setMessageDestinationUsage (String value)
  {
    // An existing usage object is reused, so only its text changes.
    if (_messageDestinationUsage == null)
      _messageDestinationUsage = new MessageDestinationUsage();
    _messageDestinationUsage.setText(value);
  }
  
  public MessageDestinationUsage getMessageDestinationUsage ()
  {
    return _messageDestinationUsage;
  }
  
  public void setMessageDestinationUsage (MessageDestinationUsage value)
  {
    _messageDestinationUsage = value;
  }
  
  private MessageDestinationUsage _messageDestinationUsage;
  
  public void setMessageDestinationLink (String value)
  {
    // Creates the optional link only when it is first set through this String form.
    if (_messageDestinationLink == null)
      _messageDestinationLink = new MessageDestinationLink();
    _messageDestinationLink.setText(value);
  }
  
  public MessageDestinationLink getMessageDestinationLink ()
  {
    return _messageDestinationLink;
  }
  
  public void setMessageDestinationLink (MessageDestinationLink value)
  {
    // Passing null removes the link, and _getChildren then omits it.
    _messageDestinationLink = value;
  }
  
  private MessageDestinationLink _messageDestinationLink;

  //-------------------------------------------------------------------------
  // Methods
  //-------------------------------------------------------------------------
  
  static
  {
    // Static initializers run in source order, so INDEX_MAP already exists here. The indexes 0 to
    // 4 are init's case labels and also the order _getChildren follows. A capacity of 10 at the
    // default 0.75 load factor covers these 5 entries without resizing.
    INDEX_MAP.put("description", new Integer(0));
    INDEX_MAP.put("message-destination-ref-name", new Integer(1));
    INDEX_MAP.put("message-destination-type", new Integer(2));
    INDEX_MAP.put("message-destination-usage", new Integer(3));
    INDEX_MAP.put("message-destination-link", new Integer(4));
  }
  
  public void init (XmlElement init)
  {
    // The literal is the same string that tag() returns.
    checkName("message-destination-ref", init);
    // Children are applied on top of whatever the object already holds, so descriptions from a
    // second call append to the existing list.
    Iterator it_children = init._getChildren().iterator();
    while (it_children.hasNext())
    {
      XmlElement xe_child = (XmlElement)it_children.next();
      String tag_child = xe_child._getName();
      // A tag missing from the map gives null, and checkIndex receives that null before intValue
      // is called on it.
      Integer indexObj = (Integer)INDEX_MAP.get(tag_child);
      checkIndex(indexObj, xe_child, init);
      switch (indexObj.intValue())
      {
        case 0 : // description
          // Descriptions accumulate, one entry per description child, in source order.
          addDescription(
            new Description(xe_child._getTextNormalize(), xe_child._getAttributes()));
          break;
        case 1 : // message-destination-ref-name
          // A repeated single-valued child replaces the earlier one, so the last ref-name in the
          // source wins; the same holds for cases 2 to 4.
          setMessageDestinationRefName(
            new MessageDestinationRefName(xe_child._getTextNormalize(), xe_child._getAttributes()));
          break;
        case 2 : // message-destination-type
          setMessageDestinationType(
            new MessageDestinationType(xe_child._getTextNormalize(), xe_child._getAttributes()));
          break;
        case 3 : // message-destination-usage
          setMessageDestinationUsage(
            new MessageDestinationUsage(xe_child._getTextNormalize(), xe_child._getAttributes()));
          break;
        case 4 : // message-destination-link
          setMessageDestinationLink(
            new MessageDestinationLink(xe_child._getTextNormalize(), xe_child._getAttributes()));
          break;
      }
    }
    // The required children are checked only after the loop, because they may arrive in any order.
    // Example: a source with only a description and a ref-name passes this first check, then
    // reaches the type check with null.
    MessageDestinationRefName val_messageDestinationRefName =
        getMessageDestinationRefName();
    checkPresent("message-destination-ref-name", val_messageDestinationRefName, init);
    MessageDestinationType val_messageDestinationType =
        getMessageDestinationType();
    checkPresent("message-destination-type", val_messageDestinationType, init);
    MessageDestinationUsage val_messageDestinationUsage =
        getMessageDestinationUsage();
    // No check follows for the link, which may be absent.
    checkPresent("message-destination-usage", val_messageDestinationUsage, init);
  }
}
