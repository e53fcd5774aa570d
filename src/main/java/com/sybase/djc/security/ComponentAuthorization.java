/*
 * Decides whether the current user may call a component method with particular argument values,
 * and throws the CORBA NO_PERMISSION exception when not. getInstance lazily creates one instance
 * per security domain, and init loads each role's access entry from that domain's repository
 * properties into _hashMap. The static authorize entry point finds the current user. It lets the
 * call through when there is no subject or user, or when the user holds admin-role, and otherwise
 * delegates to isAuthorizedUser on the domain's instance. isAuthorizedUser splits the signature
 * into a component name and parameter types, then scans the user's roles for an entry matching the
 * space-separated arguments. Subclasses supply the message text through the three abstract format
 * methods.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ListUtil;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.omg.CORBA.NO_PERMISSION;

/**
 * This class provides component and method level authorization.
 * <p>
 * It is responsible for
 * <ul>
 * <li>Reading the method permissions from the repository
 * <li>Checking permitted access matrix against the current user roles
 * <li>Throwing NO_PERMISSION system exception if the current users' roles do not permit
 *     the requested access.
 * </ul>
 */
public abstract class ComponentAuthorization
{
   /**
    * getInstance casts the object from component.getInstance() to this class and initializes it
    * for a domain.
    */
   public static final Component component = new Component(ComponentAuthorization.class);

   /**
    * Guards only the repository read in init.
    */
   private Object _propsLock = new Object();

   /**
    * Maps each role name to that role's access list, built by init from role-access:<role> and
    * read by isAuthorizedUser.
    */
   private ConcurrentHashMap _hashMap = new ConcurrentHashMap();

   /**
    * Uses a double-checked lookup. The unsynchronized get serves the common case, and the second
    * get inside the lock stops two threads from both creating an instance for the same domain.
    * init runs before put, so the map only holds initialized instances.
    */
   public static ComponentAuthorization getInstance(String domain_name)
   {
      ComponentAuthorization ca = (ComponentAuthorization)_caMap.get(domain_name);
      if (ca == null)
      {
         synchronized (_caMap)
         {
            ca = (ComponentAuthorization)_caMap.get(domain_name);
            if (ca == null)
            {
               ca = (ComponentAuthorization)component.getInstance();
               ca.init(domain_name);
               _caMap.put(domain_name, ca);
            }
         }
      }
      return ca;
   }

   /**
    * Maps each domain name to its instance; it is also the lock used for creation.
    */
   private static final ConcurrentHashMap _caMap = new ConcurrentHashMap();

   /**
    * Here we read the method permissions and then
    * create a Map of roles and access rights.
    */
   protected void init(String domain_name)
   {
      PropertyMap props = new PropertyMap();
      synchronized (_propsLock)
      {
         props = Repository.getInstance().getOptionalProperties(
            SecurityDomain.class, domain_name);
      }

     // <role name>,<role name>...
      List roles =
         ListUtil.getCommaSeparatedList(props.getProperty("all-roles:"));
      Iterator i = roles.iterator();
      // {<role>}-level
      while (i.hasNext())
      {
         // <role name>
         String role = (String)i.next();
         // <component name>(<typenames>)/<arg1>/<arg2>/.../<argN>,
         // <component name>(<typenames>)/<arg1>/<arg2>/.../<argN>...
         List accessibilities = ListUtil.getListWithSeparator(
            props.getProperty("role-access:" + role), "/");
         // The property is split on / only, so the list holds the component entry first and the
         // permitted argument values after it. For example, Foo(int,java.lang.String)/5/abc
         // becomes [Foo(int,java.lang.String), 5, abc], and isAuthorizedUser relies on that
         // layout.
         _hashMap.put(role, accessibilities);
      }
   }

   /**
    * Authorizes the user, trying to execute the <code>Component</code>.
    * @throws NO_PERMISSION
    */
   public static void authorize(String methodSignature, String parameters)
      throws NO_PERMISSION
   {
      // With no current subject, or a subject without a user, the method returns and the call goes
      // ahead with no role check.
      SimpleSubject ss = SimpleSubject.getCurrent();
      if (ss == null)
      {
         return;
      }
      User user = ss.getUser();
      if (user == null)
      {
         return;
      }
      if (user.hasRole("admin-role"))
      {
         // Administrator can do anything.
         return;
      }
      // Role maps are kept per domain, so the user's domain instance name selects which map is
      // consulted.
      ComponentAuthorization ca = getInstance(user.getDomain().getInstanceName());
      ca.isAuthorizedUser(user, methodSignature, parameters);
   }

   protected void isAuthorizedUser(User user, String methodSignature, String parameters)
   throws NO_PERMISSION
   {
      // For Foo(int,java.lang.String), index is 3, componentName is Foo and parameterTypes is
      // int,java.lang.String. For Foo(), the length equals index+2, so the types are empty. The
      // signature must contain '(' and end with ')'.
      int index = methodSignature.indexOf('(');
      String componentName = methodSignature.substring(0, index);
      String parameterTypes;
      if (index+2 == methodSignature.length())
      {
         parameterTypes = "";
      }
      else
      {
         parameterTypes =
            methodSignature.substring(index+1, methodSignature.length() - 1);
      }
      // Arguments passed to a method with no declared parameter types can never match, so this
      // fails early with the incompatible-values message.
      if (parameterTypes.length() == 0 && parameters.length() != 0)
      {
         throw new NO_PERMISSION(formatIncompatibleIncomingValues(parameterTypes, parameters));
      }

      List parameterTypesList = ListUtil.getCommaSeparatedList(parameterTypes);
      Vector accessibilities = new Vector();
      // Each element that visitAll adds is treated below as a Map.Entry whose key is a role name.
      _hashMap.visitAll(accessibilities);
      Enumeration e = accessibilities.elements();
      while (e.hasMoreElements())
      {
         Map.Entry entry = (Map.Entry) e.nextElement();
         String role = (String)entry.getKey();
         // Only roles the user holds are considered, and the first matching entry in any of them
         // authorizes the call.
         if (!user.hasRole(role))
         {
            continue;
         }
         List permittedAccessList = (List)_hashMap.get(role);
         Iterator i = permittedAccessList.iterator();
         while (i.hasNext())
         {
            String accessRight = (String)i.next();
            // Only the component name before '(' is compared. The types in the stored entry are
            // not checked, because the types used come from the incoming signature.
            if (!(accessRight.startsWith(componentName+"(")))
            {
               continue;
            }
            // Here the input parameters '/' are assumed to be separated by a ' '.
            List parameterList = ListUtil.getListWithSeparator(parameters, " ");
            // The first element of the access list is the component entry, so its size must be one
            // more than the argument count. For example, "5 abc" gives two arguments and needs a
            // three-element list.
            if (parameterList.size() + 1 != permittedAccessList.size())
            {
               continue;
            }
            if (compareParameterList(parameterTypesList, parameterList, permittedAccessList))
            {
               return;
            }
         }
      }
      // Reached when no held role has a matching entry, including when the user holds none of the
      // configured roles.
      throw new NO_PERMISSION(formatUnauthorized(parameters));
   }

   /**
    * Compares argument i with access-list element i+1, converting both according to the declared
    * type; any type name not listed is compared as a plain string. Any exception here, such as a
    * non-numeric value for int, becomes NO_PERMISSION with the cannot-convert message rather than
    * a false result.
    */
   private boolean compareParameterList(List parameterTypesList, List parameterList,
         List permittedAccessList)
   throws NO_PERMISSION
   {
      int index = 0;
      Iterator i = parameterTypesList.iterator();
      while (i.hasNext())
      {
         // int, long, float, double, java.lang.String
         String type = (String)i.next();
         // parameterValue
         String incomingParameterValue = (String)parameterList.get(index);
         String  permittedValue = (String)permittedAccessList.get(index + 1);
         // Cast to appropriate Java type and compare
         // Issue with double & float!!!
         try
         {
            if (type.equals("java.lang.String"))
            {
               if (!compareParameterValue(incomingParameterValue, permittedValue))
               {
                  return false;
               }
            }
            else if (type.equals("java.lang.Integer") || type.equals("int"))
            {
               if (!compareParameterValue(new Integer(incomingParameterValue),
                     new Integer(permittedValue)))
               {
                  return false;
               }
            }
            else if (type.equals("java.lang.Float") || type.equals("float"))
            {
               if (!compareParameterValue(new Float(incomingParameterValue),
                     new Float(permittedValue)))
               {
                  return false;
               }
            }
            else if (type.equals("java.lang.Double") || type.equals("double"))
            {
               if (!compareParameterValue(new Double(incomingParameterValue),
                     new Double(permittedValue)))
               {
                  return false;
               }
            }
            else if (!compareParameterValue(incomingParameterValue, permittedValue))
            {
               return false;
            }
         }
         catch (Throwable e)
         {
            throw new NO_PERMISSION(
               formatCanNotConvertTypes(type, incomingParameterValue, permittedValue));
         }
         index ++;
      }
      return true;
   }

   /**
    * An exact, case-sensitive match.
    */
   private boolean compareParameterValue(String incoming, String permitted)
   {
      return incoming.equals(permitted);
   }

   private boolean compareParameterValue(Integer incoming, Integer permitted)
   {
      return incoming.intValue() == permitted.intValue();
   }

   /**
    * Floats match within 0.0001 on either side, with both bounds exclusive. With permitted 2.5,
    * the value 2.50005 matches but 2.5002 does not.
    */
   private boolean compareParameterValue(Float incoming, Float permitted)
   {
      float pp = permitted.floatValue();
      float pi = incoming.floatValue();
      if (pi < pp + 0.0001 && pi > pp - 0.0001)
      {
         return true;
      }
      return false;
   }

   /**
    * Uses the same 0.0001 tolerance as the Float overload, in double precision.
    */
   private boolean compareParameterValue(Double incoming, Double permitted)
   {
      double pp = permitted.doubleValue();
      double pi = incoming.doubleValue();
      if (pi < pp + 0.0001 && pi > pp - 0.0001)
      {
         return true;
      }
      return false;
   }

   /** @return message in the form:
    * Can not convert. parameter types: [parameterTypes???], incoming Parameter Value
    * ${incomingParameterValue}, permitted value: ${permittedValue}
    */
   public abstract String formatCanNotConvertTypes(String type,
      String incomingParameterValue, String permittedValue);

   /** @return message in the form:
    * Incompatible input values. parameter types: ${parameterTypes}, parameters
    * ${parameters}
    */
   public abstract String formatIncompatibleIncomingValues(String parameterTypes,
      String parameters);

   /** @return message in the form:
    * Unauthorized, parameters ${parameters}
    */
   public abstract String formatUnauthorized(String parameters);

}
