/*
 * Models a resource-ref descriptor element made of an ordered list of description children plus
 * single res-ref-name, res-type, res-auth and res-sharing-scope children. init walks the parsed
 * element's children and looks each tag up in indexMap to pick a switch case. Each case stores a
 * text child built from that child's normalized text and attributes. Afterwards res-ref-name,
 * res-type and res-auth are passed to checkPresent. _getChildren rebuilds the child list in a
 * fixed order on every call. The description list is created lazily, so reset can null every
 * field.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ResourceRef extends XmlElement {
   private static final byte[] tagBytes =
      UTF8.fromString("resource-ref");

   public ResourceRef(XmlElement jdx) {
      _setAttributes(jdx._getAttributes());
      init(jdx);
   }
   public ResourceRef() {
      _setAttributes(null);
   }
   /**
    * Copies field references only, so both objects share one description list: addDescription on
    * either shows up in the other's getDescriptionList.
    */
   public ResourceRef(ResourceRef src) {
      _descriptionList = src._descriptionList;
      _resRefName = src._resRefName;
      _resType = src._resType;
      _resAuth = src._resAuth;
      _resSharingScope = src._resSharingScope;
   }
   public String tag() { return "resource-ref"; }
   public byte[] docTypeBytes() { return $DocType.BYTES; }
   public byte[] tagBytes() { return tagBytes; }

   // Non-indexed attributes
   public String getResourceRefAttribute() {return _getAttribute("resource-ref");}
   public void setResourceRefAttribute(String a) { _setAttribute("resource-ref", a); }
   public String getIdAttribute() {return _getAttribute("id");}
   public void setIdAttribute(String a) { _setAttribute("id", a); }

   public String getIDAttribute() {return _getAttribute("ID");}
   public void setIDAttribute(String a) { _setAttribute("ID", a); }



   // Children
   public List getChildren() { return _getChildren(); }
   public List getChildren(Class wc) { return _getChildren(wc); }
   /**
    * Builds a new list each call: descriptions first, then res-ref-name, res-type, res-auth and
    * res-sharing-scope, skipping nulls. For example, a parsed element with res-type before
    * res-ref-name still yields res-ref-name ahead of res-type.
    */
   public List _getChildren() {
      List children = new LinkedList();
      children.addAll(getDescriptionList());
      ResRefName rrn = getResRefName();
      if (rrn != null)
         children.add(rrn);
      ResType rt = getResType();
      if (rt != null)
         children.add(rt);
      ResAuth ra = getResAuth();
      if (ra != null)
         children.add(ra);
      ResSharingScope rss = getResSharingScope();
      if (rss != null)
         children.add(rss);
      return children;
   }



   /**
    * Nulls every child. The description list comes back empty on the next getDescriptionList call,
    * while the single children read as null until set again.
    */
   public void reset() {
      _descriptionList = null;
      _resRefName = null;
      _resType = null;
      _resAuth = null;
      _resSharingScope = null;
   }

   // description
   public void addDescription(String a) {
      getDescriptionList().add(new Description(a));
   }

   public void addDescription(Description a) {
      getDescriptionList().add(a);
   }

   /**
    * Creates the list on first use, so callers and _getChildren never see null, even after reset
    * or setDescriptionList(null).
    */
   public List getDescriptionList() {
      if (_descriptionList == null)
         _descriptionList = new LinkedList();
      return _descriptionList;
   }

   public void setDescriptionList(List l) {
      _descriptionList = l;
   }

   // res-ref-name
   public void setResRefName(String text) {
      // An existing ResRefName is kept and only its text is replaced, so attributes read during
      // init survive; a new one is made only when none is held.
      if (_resRefName == null) {
         _resRefName = new ResRefName();
      }
      _resRefName.setText(text);
   }

   public ResRefName getResRefName() {
      return _resRefName;
   }

   public void setResRefName(ResRefName a) {
      _resRefName = a;
   }

   // res-type
   public void setResType(String text) {
      if (_resType == null) {
         _resType = new ResType();
      }
      _resType.setText(text);
   }

   public ResType getResType() {
      return _resType;
   }

   public void setResType(ResType a) {
      _resType = a;
   }

   // res-auth
   public void setResAuth(String text) {
      if (_resAuth == null) {
         _resAuth = new ResAuth();
      }
      _resAuth.setText(text);
   }

   public ResAuth getResAuth() {
      return _resAuth;
   }

   public void setResAuth(ResAuth a) {
      _resAuth = a;
   }

   // res-sharing-scope
   public void setResSharingScope(String text) {
      if (_resSharingScope == null) {
         _resSharingScope = new ResSharingScope();
      }
      _resSharingScope.setText(text);
   }

   public ResSharingScope getResSharingScope() {
      return _resSharingScope;
   }

   public void setResSharingScope(ResSharingScope a) {
      _resSharingScope = a;
   }

   // Child container content
   private static HashMap indexMap = new HashMap(10);
   static {
     // Each number is the case in init's switch that handles that tag.
     indexMap.put("description", new Integer(0));
     indexMap.put("res-ref-name", new Integer(1));
     indexMap.put("res-type", new Integer(2));
     indexMap.put("res-auth", new Integer(3));
     indexMap.put("res-sharing-scope", new Integer(4));
   }
   private List _descriptionList;
   private ResRefName _resRefName;
   private ResType _resType;
   private ResAuth _resAuth;
   private ResSharingScope _resSharingScope;

   // init
   public void init(XmlElement element) {
      checkName("resource-ref", element);
      Iterator it = element._getChildren().iterator();
      while(it.hasNext()) {
         XmlElement child = (XmlElement) it.next();
         String etag = child._getName();
         Integer index = (Integer) indexMap.get(etag);
         checkIndex(index, child, element);
         // A tag missing from indexMap gives a null index, which checkIndex receives before it is
         // unboxed here.
         switch(index.intValue()) {
            case 0: addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                    break;
            // Single-valued children are replaced, so a second res-ref-name overwrites the first,
            // whereas each description is appended; nothing is cleared before parsing, so repeated
            // init calls add to the description list.
            case 1: setResRefName(new ResRefName(child._getTextNormalize(), child._getAttributes()));
                    break;
            case 2: setResType(new ResType(child._getTextNormalize(), child._getAttributes()));
                    break;
            case 3: setResAuth(new ResAuth(child._getTextNormalize(), child._getAttributes()));
                    break;
            case 4: setResSharingScope(new ResSharingScope(child._getTextNormalize(), child._getAttributes()));
                    break;
            default: break;
         }
      }
      // Only these three are passed to checkPresent; description and res-sharing-scope may be
      // absent.
      checkPresent("res-ref-name", getResRefName(), element);
      checkPresent("res-type", getResType(), element);
      checkPresent("res-auth", getResAuth(), element);
   }
}
