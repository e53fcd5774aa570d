package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Qname scope value
 *
 * DTD: <!ELEMENT qname-scope (#PCDATA)>
 */
public class QnameScope extends XmlElement
{
   /**
    * Encoded once per class and shared by every instance through tagBytes, so callers must not
    * modify it.
    */
   private static final byte[] $tagBytes = UTF8.fromString("qname-scope");

   /**
    * Attributes are copied here because init copies only the normalized text, not attributes.
    */
   public QnameScope (XmlElement em)
   {
      this._setAttributes(em._getAttributes());
      // checkName inside init rejects any element not named qname-scope.
      this.init(em);
   }

   public QnameScope ()
   {
      super();
      // The default element has no attributes and empty, not null, text.
      _setAttributes(null);
      _setText("");
   }

   public QnameScope (QnameScope src)
   {
      super();
      // The source attribute map is handed over as returned, so the copy may share it with src.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public QnameScope (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public QnameScope (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "qname-scope";
   }

   public byte[] docTypeBytes ()
   {
      return $DocType.BYTES;
   }

   public byte[] tagBytes ()
   {
      return $tagBytes;
   }

   //
   // ATTLIST /qname-scope
   //

   /**
    * Returns the qname-scope attribute
    */
   public String getQnameScopeAttribute ()
   {
      return _getAttribute("qname-scope");
   }

   /**
    * Sets the qname-scope attribute
    *
    * @param qnameScope qname-scope attribute value
    */
   public void setQnameScopeAttribute (String qnameScope)
   {
      _setAttribute("qname-scope", qnameScope);
   }

   /**
    * Returns the id attribute
    */
   public String getIdAttribute ()
   {
      return _getAttribute("id");
   }

   /**
    * Sets the id attribute
    *
    * @param id id attribute value
    */
   public void setIdAttribute (String id)
   {
      _setAttribute("id", id);
   }

   /**
    * Returns the ID attribute
    */
   public String getIDAttribute ()
   {
      return _getAttribute("ID");
   }

   /**
    * Sets the ID attribute
    *
    * @param iD ID attribute value
    */
   public void setIDAttribute (String iD)
   {
      _setAttribute("ID", iD);
   }

   //
   // Text data implementation
   //

   public boolean isText ()
   {
      return true;
   }

   /**
    * Gets the text content
    *
    * @return the text of this element
    */
   public String getText ()
   {
      return _getText();
   }

   /**
    * Sets the text content
    *
    * @param text the text of this element
    */
   public void setText (String text)
   {
      _setText(text);
   }

   //
   // Initialization by copying a super element
   //

   public void init (XmlElement em)
   {
      checkName(tag(), em);
      // Stores the normalized text, so the original whitespace of the parsed content is not kept.
      this._setText(em._getTextNormalize());
   }
}
