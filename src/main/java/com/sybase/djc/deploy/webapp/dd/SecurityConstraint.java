/*
 * Models a security-constraint descriptor element with lists of display-name and
 * web-resource-collection children plus optional single auth-constraint and user-data-constraint
 * children. init looks up each child tag in indexMap. Display names are built from normalized text
 * and attributes; the other three child kinds receive the whole child element through their own
 * constructors. The web-resource-collection list is then passed to checkPresent. Both lists are
 * created lazily, so reset and the setters may leave them null.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SecurityConstraint extends XmlElement {
   private static final byte[] tagBytes =
      UTF8.fromString("security-constraint");

   public SecurityConstraint(XmlElement jdx) {
      _setAttributes(jdx._getAttributes());
      init(jdx);
   }
   public SecurityConstraint() {
      _setAttributes(null);
   }
   /**
    * Copies references only: the two lists and the two constraint objects are shared with src.
    */
   public SecurityConstraint(SecurityConstraint src) {
      _displayNameList = src._displayNameList;
      _webResourceCollectionList = src._webResourceCollectionList;
      _authConstraint = src._authConstraint;
      _userDataConstraint = src._userDataConstraint;
   }
   public String tag() { return "security-constraint"; }
   public byte[] docTypeBytes() { return $DocType.BYTES; }
   public byte[] tagBytes() { return tagBytes; }

   // Non-indexed attributes
   public String getSecurityConstraintAttribute() {return _getAttribute("security-constraint");}
   public void setSecurityConstraintAttribute(String a) { _setAttribute("security-constraint", a); }
   public String getIdAttribute() {return _getAttribute("id");}
   public void setIdAttribute(String a) { _setAttribute("id", a); }

   public String getIDAttribute() {return _getAttribute("ID");}
   public void setIDAttribute(String a) { _setAttribute("ID", a); }



   // Children
   public List getChildren() { return _getChildren(); }
   public List getChildren(Class wc) { return _getChildren(wc); }
   /**
    * Builds a new list each call: display names, then web resource collections, then
    * auth-constraint and user-data-constraint when non-null, whatever order the parsed children
    * had.
    */
   public List _getChildren() {
      List children = new LinkedList();
      children.addAll(getDisplayNameList());
      children.addAll(getWebResourceCollectionList());
      AuthConstraint ac = getAuthConstraint();
      if (ac != null)
         children.add(ac);
      UserDataConstraint udc = getUserDataConstraint();
      if (udc != null)
         children.add(udc);
      return children;
   }



   /**
    * After reset, both list getters return new empty lists and the constraint getters return null.
    */
   public void reset() {
      _displayNameList = null;
      _webResourceCollectionList = null;
      _authConstraint = null;
      _userDataConstraint = null;
   }

   // display-name
   public void addDisplayName(String a) {
      getDisplayNameList().add(new DisplayName(a));
   }

   public void addDisplayName(DisplayName a) {
      getDisplayNameList().add(a);
   }

   public List getDisplayNameList() {
      if (_displayNameList == null)
         _displayNameList = new LinkedList();
      return _displayNameList;
   }

   public void setDisplayNameList(List l) {
      _displayNameList = l;
   }

   // web-resource-collection
   public void addWebResourceCollection(WebResourceCollection a) {
      getWebResourceCollectionList().add(a);
   }

   /**
    * Creates the list on demand, so this getter never returns null.
    */
   public List getWebResourceCollectionList() {
      if (_webResourceCollectionList == null)
         _webResourceCollectionList = new LinkedList();
      return _webResourceCollectionList;
   }

   public void setWebResourceCollectionList(List l) {
      _webResourceCollectionList = l;
   }

   // auth-constraint
   public AuthConstraint getAuthConstraint() {
      return _authConstraint;
   }

   /**
    * Replaces any held AuthConstraint; null clears it and drops it from _getChildren.
    */
   public void setAuthConstraint(AuthConstraint a) {
      _authConstraint = a;
   }

   // user-data-constraint
   public UserDataConstraint getUserDataConstraint() {
      return _userDataConstraint;
   }

   public void setUserDataConstraint(UserDataConstraint a) {
      _userDataConstraint = a;
   }

   // Child container content
   private static HashMap indexMap = new HashMap(8);
   static {
     // Numbers match init's switch cases. Display-name is built from text and attributes; the rest
     // are built from the whole child element.
     indexMap.put("display-name", new Integer(0));
     indexMap.put("web-resource-collection", new Integer(1));
     indexMap.put("auth-constraint", new Integer(2));
     indexMap.put("user-data-constraint", new Integer(3));
   }
   private List _displayNameList;
   private List _webResourceCollectionList;
   private AuthConstraint _authConstraint;
   private UserDataConstraint _userDataConstraint;

   // init
   public void init(XmlElement element) {
      checkName("security-constraint", element);
      Iterator it = element._getChildren().iterator();
      while(it.hasNext()) {
         XmlElement child = (XmlElement) it.next();
         String etag = child._getName();
         Integer index = (Integer) indexMap.get(etag);
         // An unrecognised tag yields a null index, handed to checkIndex before the switch unboxes
         // it.
         checkIndex(index, child, element);
         switch(index.intValue()) {
            case 0: addDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes()));
                    break;
            // Each web-resource-collection is appended, while a repeated auth-constraint or
            // user-data-constraint replaces the earlier one.
            case 1: addWebResourceCollection(new WebResourceCollection(child));
                    break;
            case 2: setAuthConstraint(new AuthConstraint(child));
                    break;
            case 3: setUserDataConstraint(new UserDataConstraint(child));
                    break;
            default: break;
         }
      }
      // Because the getter never returns null, checkPresent always gets a list, which is empty
      // when the element had no web-resource-collection child.
      checkPresent("web-resource-collection", getWebResourceCollectionList(), element);
   }
}
