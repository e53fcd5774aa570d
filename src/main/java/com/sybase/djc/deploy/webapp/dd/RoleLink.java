/*
 * Holds one text-only role-link descriptor element as normalized text plus attributes. Parsing
 * takes the source element's attributes, then init checks the element against tag() and stores its
 * normalized text. The other constructors set text and attributes directly.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class RoleLink extends XmlElement {
   private static final byte[] tagBytes =
      UTF8.fromString("role-link");

   /**
    * Attributes are taken before init, which sets only the text.
    */
   public RoleLink(XmlElement jdx) {
      _setAttributes(jdx._getAttributes());
      init(jdx);
   }
   /**
    * Starts with null attributes and empty text.
    */
   public RoleLink() {
      _setAttributes(null);
      _setText("");
   }

   public RoleLink(RoleLink src) {
      _setAttributes(src._getAttributes());
      _setText(src._getText());
   }

   public RoleLink(String text) {
      _setAttributes(null);
      _setText(text);
   }
   public RoleLink(String text, TreeMap attributes) {
      _setAttributes(attributes);
      _setText(text);
   }

   public String tag() { return "role-link"; }
   public byte[] docTypeBytes() { return $DocType.BYTES; }
   public byte[] tagBytes() { return tagBytes; }

   // Non-indexed attributes
   public String getRoleLinkAttribute() {return _getAttribute("role-link");}
   public void setRoleLinkAttribute(String a) { _setAttribute("role-link", a); }
   public String getIdAttribute() {return _getAttribute("id");}
   public void setIdAttribute(String a) { _setAttribute("id", a); }

   public String getIDAttribute() {return _getAttribute("ID");}
   public void setIDAttribute(String a) { _setAttribute("ID", a); }



   // Text
   public boolean isText() { return true; }
   public String getText() { return _getText(); }
   public void setText(String a) { _setText(a); }

   // init
   public void init(XmlElement element) {
      // The name check on the element comes before its text is read.
      checkName(tag(), element);
      _setText(element._getTextNormalize());
   }
}
