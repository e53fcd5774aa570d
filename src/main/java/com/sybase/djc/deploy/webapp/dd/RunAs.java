/*
 * Models a run-as descriptor element holding any number of description children and one role-name
 * child. init checks the element name and dispatches each child tag through indexMap, building
 * Description or RoleName objects from normalized text and attributes. It then passes role-name to
 * checkPresent. _getChildren returns the descriptions followed by the role name. The description
 * list is created lazily, so reset may leave it null.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RunAs extends XmlElement {
   private static final byte[] tagBytes =
      UTF8.fromString("run-as");

   public RunAs(XmlElement jdx) {
      _setAttributes(jdx._getAttributes());
      init(jdx);
   }
   public RunAs() {
      _setAttributes(null);
   }
   /**
    * Shares the description list and RoleName object with src instead of building new ones.
    */
   public RunAs(RunAs src) {
      _descriptionList = src._descriptionList;
      _roleName = src._roleName;
   }
   public String tag() { return "run-as"; }
   public byte[] docTypeBytes() { return $DocType.BYTES; }
   public byte[] tagBytes() { return tagBytes; }

   // Non-indexed attributes
   public String getRunAsAttribute() {return _getAttribute("run-as");}
   public void setRunAsAttribute(String a) { _setAttribute("run-as", a); }
   public String getIdAttribute() {return _getAttribute("id");}
   public void setIdAttribute(String a) { _setAttribute("id", a); }

   public String getIDAttribute() {return _getAttribute("ID");}
   public void setIDAttribute(String a) { _setAttribute("ID", a); }



   // Children
   public List getChildren() { return _getChildren(); }
   public List getChildren(Class wc) { return _getChildren(wc); }
   /**
    * Builds a fresh list each call, holding descriptions in insertion order and then the role name
    * when set.
    */
   public List _getChildren() {
      List children = new LinkedList();
      children.addAll(getDescriptionList());
      RoleName rn = getRoleName();
      if (rn != null)
         children.add(rn);
      return children;
   }



   public void reset() {
      _descriptionList = null;
      _roleName = null;
   }

   // description
   public void addDescription(String a) {
      getDescriptionList().add(new Description(a));
   }

   public void addDescription(Description a) {
      getDescriptionList().add(a);
   }

   public List getDescriptionList() {
      if (_descriptionList == null)
         _descriptionList = new LinkedList();
      return _descriptionList;
   }

   public void setDescriptionList(List l) {
      _descriptionList = l;
   }

   // role-name
   public void setRoleName(String text) {
      // Reuses a held RoleName, so only its text changes and its attributes stay; creates one only
      // when the field is null.
      if (_roleName == null) {
         _roleName = new RoleName();
      }
      _roleName.setText(text);
   }

   public RoleName getRoleName() {
      return _roleName;
   }

   public void setRoleName(RoleName a) {
      _roleName = a;
   }

   // Child container content
   private static HashMap indexMap = new HashMap(4);
   static {
     // Values are the case labels used by init's switch.
     indexMap.put("description", new Integer(0));
     indexMap.put("role-name", new Integer(1));
   }
   private List _descriptionList;
   private RoleName _roleName;

   // init
   public void init(XmlElement element) {
      checkName("run-as", element);
      Iterator it = element._getChildren().iterator();
      while(it.hasNext()) {
         XmlElement child = (XmlElement) it.next();
         String etag = child._getName();
         Integer index = (Integer) indexMap.get(etag);
         // An unknown tag maps to null here and reaches checkIndex before intValue is called.
         checkIndex(index, child, element);
         switch(index.intValue()) {
            case 0: addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                    break;
            // A later role-name child replaces an earlier one. Descriptions accumulate, including
            // across repeated init calls, since nothing is reset first.
            case 1: setRoleName(new RoleName(child._getTextNormalize(), child._getAttributes()));
                    break;
            default: break;
         }
      }
      // Only role-name goes to checkPresent; descriptions are optional.
      checkPresent("role-name", getRoleName(), element);
   }
}
