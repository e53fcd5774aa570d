/*
 * Collects a component's remote interface, optional access-check and invoke-hook code strings, and
 * a list of repository IDs with no duplicates for that interface and its ancestors. value()
 * records the interface and starts addAll, which walks the super-interfaces recursively. For each
 * interface, addAll adds an RMI ID when the tree is not CORBA-based, an IDL ID, and any "id"
 * property the repository holds. Every ID that goes through add() also gets up to two variants,
 * one built around an "/ejb/" segment and one built around the last "/". Setters return this so
 * calls can be chained.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;

import java.util.ArrayList;

import org.omg.CORBA.portable.IDLEntity;

public class RemoteInterfaceAttribute extends AttributeWithCompiler
{
   private Class _remoteInterface;
   private String _accessCheckMethod;
   private String _beforeRemoteInvoke;
   private String _afterRemoteInvoke;
   /**
    * Lazily re-created by add() if null; ListUtil.addIfNotPresent keeps each entry unique.
    */
   private ArrayList _idList = new ArrayList(4);

   private static final String EJB = "/ejb/";
   private static final String IDL_COLON = "IDL:";
   private static final String COLON_ONE_DOT_ZERO = ":1.0";

   public RemoteInterfaceAttribute value(Class remoteInterface)
   {
      // A non-interface argument is ignored, leaving _remoteInterface unset so
      // getRemoteInterface's assertNotNull check applies.
      if (remoteInterface.isInterface())
      {
         _remoteInterface = remoteInterface;
         // The corba flag is fixed once from the root interface and passed unchanged down the
         // whole recursion.
         addAll(remoteInterface, org.omg.CORBA.Object.class.isAssignableFrom(_remoteInterface));
      }
      return this;
   }

   public RemoteInterfaceAttribute accessCheckMethod(String checkMethod)
   {
      _accessCheckMethod = checkMethod;
      return this;
   }

   public RemoteInterfaceAttribute beforeRemoteInvoke(String code)
   {
      _beforeRemoteInvoke = code;
      return this;
   }

   public RemoteInterfaceAttribute afterRemoteInvoke(String code)
   {
      _afterRemoteInvoke = code;
      return this;
   }

   public RemoteInterfaceAttribute id(String id)
   {
      add(id);
      return this;
   }

   public void addAll(Class ic, boolean corba)
   {
      // add all the parent interfaces of ic
      // the last parameter specifies whether the remote interface ultimately extends org.omg.CORBA.Object
      // and therefore whether to include interfaces that do not extend org.omg.CORBA.Object
      if (ic == org.omg.CORBA.Object.class || ic == IDLEntity.class)
      {
         // Recursion stops at the CORBA root types so their own IDs are never added.
         return;
      }

      String name = ic.getName();

      if (!corba)
      {
         // For example, com.acme.Foo yields "RMI:com.acme.Foo:0000000000000000"; CORBA trees get
         // no RMI IDs.
         id("RMI:" + name +":0000000000000000");
      }
      
      // java.rmi.* and javax.ejb.* interfaces get no IDL ID; com.acme.Foo yields
      // "IDL:com/acme/Foo:1.0".
      if (!name.startsWith("java.rmi.") && !name.startsWith("javax.ejb.") )
      {
         add(IDL_COLON + name.replace('.', '/') + COLON_ONE_DOT_ZERO);
      }
      PropertyMap icProps = Repository.getInstance().getInterfaceProperties(name);
      // An empty or absent "id" property adds nothing.
      String id = icProps.getProperty("id", "");
      if (id.length() != 0) add(id);
         
      Class[] interfaces = ic.getInterfaces();
      for (int i = 0; i < interfaces.length; i++)
      {
         Class sc = interfaces[i];
         // In CORBA mode, super-interfaces that do not extend org.omg.CORBA.Object are skipped
         // along with their ancestors.
         if (corba && !org.omg.CORBA.Object.class.isAssignableFrom(sc)) continue;
         addAll(sc, corba);
      }
   }

   public void add(String id)
   {
      if (_idList == null)
      {
         _idList = new ArrayList();
      }
      ListUtil.addIfNotPresent(_idList, id);
      // Variants are derived only from the ID passed in; they go straight to the list, not through
      // add(), so they spawn no further variants.
      add5xId(id);
      add6xId(id);
   }
   
   private void add5xId(String id)
   {
      // Applies only to IDL IDs that contain "/ejb/"; the rejoined ID is added only if the part
      // after that segment has no further "/".
      if (id.startsWith(IDL_COLON) && id.indexOf(EJB) != -1)
      {
         String prefix = StringUtil.beforeLast(EJB, id);
         String suffix = StringUtil.afterLast(EJB, id);
         if (suffix.indexOf('/') == -1)
         {
            String addId = prefix + "/" + suffix;
            ListUtil.addIfNotPresent(_idList, addId);
         }
      }
   }
   
   private void add6xId(String id)
   {
      // The opposite case: IDL IDs without "/ejb/" but with a "/" get "/ejb/" inserted at the last
      // slash.
      if (id.startsWith(IDL_COLON) && id.indexOf(EJB) == -1 && id.indexOf('/') != -1)
      {
         String prefix = StringUtil.beforeLast("/", id);
         String suffix = StringUtil.afterLast("/", id);
         String addId = prefix + EJB + suffix;
         ListUtil.addIfNotPresent(_idList, addId);
      }
   }
   public Class getRemoteInterface()
   {
      assertNotNull(_remoteInterface, "remoteInterface");
      return _remoteInterface;
   }

   public String getAccessCheckMethod()
   {
      return _accessCheckMethod;
   }

   public String getBeforeRemoteInvoke()
   {
      return _beforeRemoteInvoke;
   }

   public String getAfterRemoteInvoke()
   {
      return _afterRemoteInvoke;
   }

   /**
    * Returns the live list, not a copy.
    */
   public ArrayList getIdList()
   {
      return _idList;
   }
}
