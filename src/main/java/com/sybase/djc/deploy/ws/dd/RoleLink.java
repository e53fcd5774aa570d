/*
 * Represents the text-only role-link element as an XmlElement subclass holding a text value and
 * attributes. When built from a parsed element, it checks the name through init and stores the
 * normalized text. The other constructors take text, optionally with an attribute TreeMap, or copy
 * another RoleLink. The meta-data methods return the tag name, its cached UTF-8 bytes and the
 * shared doc-type bytes.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class RoleLink extends XmlElement {

//----------------------------------
// Constructors.

   public RoleLink (XmlElement original) {
      // Attributes are set before init, which handles only the name check and the text.
      _setAttributes (original._getAttributes());
      init (original);
   }

   public RoleLink () {
      _setAttributes (null);
      _setText ("");
   }

   public RoleLink (RoleLink original) {
      _setAttributes (original._getAttributes());
      // The copy keeps the source's text as stored, with no normalization.
      _setText (original._getText());
   }

   public RoleLink (String text) {
      _setAttributes (null);
      _setText (text);
   }


   public RoleLink (String text, TreeMap attributes) {
      _setAttributes (attributes);
      _setText (text);
   }

//----------------------------------
// Meta-data.

   public String tag() {
       return "role-link";
   }

   public byte[] docTypeBytes()
   {
       return $DocType.BYTES;
   }

   public byte[] tagBytes() {
       return $tagBytes;
   }

//----------------------------------
// Attributes.

   public String getRoleLinkAttribute () {
      return _getAttribute ("role-link");
   }

   public void setRoleLinkAttribute (String value) {
      _setAttribute ("role-link", value);
   }

   public String getIdAttribute () {
      return _getAttribute ("id");
   }

   public void setIdAttribute (String value) {
      _setAttribute ("id", value);
   }

   public String getIDAttribute () {
      return _getAttribute ("ID");
   }

   public void setIDAttribute (String value) {
      _setAttribute ("ID", value);
   }

//----------------------------------
// Text.

   public boolean isText() {
       return true;
   }

   public String getText() {
       return _getText();
   }

   public void setText (String text) {
      _setText (text);
   }

//----------------------------------
// Init.

       public void init (XmlElement original) {
           // Checks that the source is named role-link before replacing this element's text.
           checkName (tag(), original);
           _setText (original._getTextNormalize());
       }

//----------------------------------
// Class data.

   private static final byte[] $tagBytes =
       UTF8.fromString ("role-link");

}
