package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Port name value
 *
 * DTD: <!ELEMENT port-name (#PCDATA)>
 */
public class PortName extends XmlElement
{
   /**
    * Encoded once per class and returned by tagBytes, so every instance shares this array and
    * callers must not modify it.
    */
   private static final byte[] $tagBytes = UTF8.fromString("port-name");

   /**
    * Attributes are taken from the parsed element before init runs, because init copies only the
    * normalized text.
    */
   public PortName (XmlElement em)
   {
      // The implicit super constructor runs first, so this overwrites whatever attributes it set.
      this._setAttributes(em._getAttributes());
      // Fails inside checkName if the element is not named port-name, so a mismatched element
      // never becomes a PortName.
      this.init(em);
   }

   public PortName ()
   {
      super();
      // A new element starts with no attributes and empty text rather than null text.
      _setAttributes(null);
      _setText("");
   }

   public PortName (PortName src)
   {
      super();
      // The attribute map is passed on as returned by the source, so the copy may share it with
      // src.
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public PortName (String text)
   {
      super();
      _setAttributes(null);
      _setText(text);
   }

   public PortName (String text, TreeMap attributes)
   {
      super();
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag ()
   {
      return "port-name";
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
   // ATTLIST /port-name
   //

   /**
    * Returns the port-name attribute
    */
   public String getPortNameAttribute ()
   {
      return _getAttribute("port-name");
   }

   /**
    * Sets the port-name attribute
    *
    * @param portName port-name attribute value
    */
   public void setPortNameAttribute (String portName)
   {
      _setAttribute("port-name", portName);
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
      // Normalized text is kept, so whitespace in the parsed content may differ from the source
      // document.
      this._setText(em._getTextNormalize());
   }
}
