/*
 * Wraps the resource-env-ref-type element, which carries only a text value and attributes, on top
 * of XmlElement. Instances come either from a parsed XmlElement or directly from a text string
 * with an optional attribute TreeMap. For a parsed element, init checks the element name against
 * tag() and keeps the normalized text. tag, tagBytes and docTypeBytes give the name and byte forms
 * of the element.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ResourceEnvRefType extends XmlElement {

//----------------------------------
// Constructors.

   public ResourceEnvRefType (XmlElement original) {
      // Attributes must be taken here because init sets only the text.
      _setAttributes (original._getAttributes());
      init (original);
   }

   public ResourceEnvRefType () {
      _setAttributes (null);
      _setText ("");
   }

   public ResourceEnvRefType (ResourceEnvRefType original) {
      _setAttributes (original._getAttributes());
      // The stored text is taken unchanged, whereas building from an XmlElement goes through init
      // and normalizes it.
      _setText (original._getText());
   }

   public ResourceEnvRefType (String text) {
      _setAttributes (null);
      _setText (text);
   }


   public ResourceEnvRefType (String text, TreeMap attributes) {
      _setAttributes (attributes);
      _setText (text);
   }

//----------------------------------
// Meta-data.

   public String tag() {
       return "resource-env-ref-type";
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

   public String getResourceEnvRefTypeAttribute () {
      return _getAttribute ("resource-env-ref-type");
   }

   public void setResourceEnvRefTypeAttribute (String value) {
      _setAttribute ("resource-env-ref-type", value);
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
           // The name check runs first, before any text is stored.
           checkName (tag(), original);
           _setText (original._getTextNormalize());
       }

//----------------------------------
// Class data.

   private static final byte[] $tagBytes =
       UTF8.fromString ("resource-env-ref-type");

}
