/*
 * Stores and reads configuration as Java properties files in a tree rooted at _repository, laid
 * out as optional level, then base type, then the type's dotted name as a path, then an optional
 * mangled instance name, ending in .properties. Reads go through the protected getProperties,
 * which tries the server, cluster, branch and root levels in that order and returns the first file
 * found, optionally caching read-only maps by file name. Writes go through the protected
 * setProperties, which picks one level and stores the file there. Roles and users have no files of
 * their own: their reads, writes and deletes work on entries inside the default SecurityDomain
 * instance, and writes go through RoleBasedAccessControl commands. Module types map to package
 * properties, cluster writes also derive a cluster ID and export configurations, and property type
 * metadata is gathered by reflection and cached per class.
 */
package com.sybase.djc.repository;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.bootstrap.BootstrapObject;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.security.RoleBasedAccessControl;
import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.server.ExportConfiguration;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.ThreadContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

public class Repository
    implements BootstrapObject
{

  public static final Attribute attributes[] = {
      AttributeFactory.IgnorePrivateMethods(), AttributeFactory.NoAutoInit(), AttributeFactory.SharedObject()
  };
  /**
   * Shared holder used by getInstance; when it is null, getInstance builds a fresh Repository
   * instead.
   */
  public static final Component component = new Component(Repository.class);
  /**
   * Base-type names; each is also the directory name under a level, so changing one changes where
   * files are read and written.
   */
  public static final String PACKAGE = "Package";
  public static final String COMPONENT = "Component";
  public static final String EXCEPTION = "Exception";
  public static final String INTERFACE = "Interface";
  public static final String INSTANCE = "Instance";
  /**
   * Type names used to route special cases; the methods compare against literal copies of these
   * strings, so a change has to be made in both places.
   */
  private static final String APPLICATION_SERVER = "com.sybase.djc.server.ApplicationServer";
  private static final String SECURITY_DOMAIN = "com.sybase.djc.security.SecurityDomain";
  private static final String SECURITY_ROLE = "com.sybase.djc.security.Role";
  private static final String SECURITY_USER = "com.sybase.djc.security.User";
  private static final String DATA_SOURCE = "com.sybase.djc.sql.DataSource";
  private static final String EJB_MODULE = "com.sybase.ejb.server.EjbModule";
  private static final String WEB_MODULE = "com.sybase.djc.web.WebModule";
  private static final String CORBAR_COMPONENT = "com.sybase.jaguar.server.JaguarComponent";
  /**
   * Absolute root of the repository tree, set to the canonical repository path by init and
   * prefixed to every file name built here.
   */
  private String _repository;
  /**
   * Cache from component class name to a map of property name to PropertyType, filled lazily by
   * getPropertyTypes; every access is under this map's own lock.
   */
  private HashMap _propertyTypes;
  /**
   * Read-only PropertyMaps keyed by file name; an entry is reused only while its recorded
   * lastModified equals the file's current timestamp.
   */
  private ConcurrentHashMap _readOnlyCache;
  /**
   * Fallback level names: reads use them only when the matching djc system property is absent,
   * while setProperties uses them alone to choose the level when the map has no #branch entry.
   */
  private String _branchName;
  private String _clusterName;
  private String _serverName;
  /**
   * Package names accepted by isInternalPackage, filled once by the static initializer.
   */
  private static ArrayList _internalPackageList;

  /**
   * Runs init on every call, so a directory passed to setDirectory is replaced by the canonical
   * repository path the next time getInstance is called.
   */
  public static final Repository getInstance()
  {
    Repository object;
    if (component == null) {
      object = new Repository();
    } else {
      object = (Repository) component.getInstance();
    }
    object.init();
    return object;
  }

  /**
   * Overrides the root directory for this instance until init runs again; a null directory is
   * rejected before any state changes.
   */
  public void setDirectory(String directory)
  {
    if (directory == null) {
      throw new NullPointerException("directory");
    } else {
      _repository = directory;
      return;
    }
  }

  /**
   * Names are dotted paths built from the Package directory tree, with a trailing .PackageInfo
   * removed by getNames(String).
   */
  public List getPackageNames()
  {
    return getNames("Package");
  }

  public List getComponentNames()
  {
    return getNames("Component");
  }

  /**
   * Lists only the property files directly inside the package's Component directory, without
   * descending, and prefixes each unmangled name with the package; e.g. package a.b with
   * X.properties gives a.b.X.
   */
  public List getComponentNames(String packageName)
  {
    String baseDir = _repository + File.separatorChar + "Component" + File.separatorChar + packageName.replace('.', '/');
    List list = new LinkedList();
    getNames(list, packageName, new File(baseDir), false, null);
    return list;
  }

  public List getInstanceNames(Class type)
  {
    return getInstanceNames(type.getName());
  }

  /**
   * Special types are resolved first; any other type merges names from the server, cluster and
   * branch levels, then the root, keeping the first occurrence of each name. Unlike getProperties,
   * these levels come only from the djc system properties, never from the fields set by
   * setServerName and its siblings.
   */
  public List getInstanceNames(String type)
  {
    if (type.equals("com.sybase.djc.security.Role")) {
      return listRoles();
    }
    if (type.equals("com.sybase.djc.security.User")) {
      return listUsers();
    }
    if (type.equals("com.sybase.ejb.server.EjbModule")) {
      // EJB modules are packages under ejb.components.; substring(15) drops that 15-character
      // prefix, so ejb.components.shop gives shop.
      List packages = getPackageNames();
      List list = new LinkedList();
      for (Iterator i = packages.iterator(); i.hasNext();) {
        String name = (String) i.next();
        if (name.startsWith("ejb.components.")) {
          list.add(name.substring(15));
        }
      }

      return list;
    }
    // Web modules use the same 15-character prefix mapping, but a name that is already in the list
    // is not added again.
    if (type.equals("com.sybase.djc.web.WebModule")) {
      List packages = getPackageNames();
      List list = new LinkedList();
      for (Iterator i = packages.iterator(); i.hasNext();) {
        String name = (String) i.next();
        if (name.startsWith("web.components.")) {
          ListUtil.addIfNotPresent(list, name.substring(15));
        }
      }

      return list;
    }
    // Data source names are read from the root level only.
    if (type.equals("com.sybase.djc.sql.DataSource")) {
      List list = new LinkedList();
      addInstanceNames(list, null, "com.sybase.djc.sql.DataSource");
      return list;
    }
    List list = new LinkedList();
    String serverName = SystemProperties.getInstance().getProperty("djc.serverName", "");
    if (serverName.length() != 0) {
      addInstanceNames(list, "Server/" + serverName, type);
    }
    String clusterName = SystemProperties.getInstance().getProperty("djc.clusterName", "");
    if (clusterName.length() != 0) {
      addInstanceNames(list, "Cluster/" + clusterName, type);
    }
    String branchName = SystemProperties.getInstance().getProperty("djc.branchName", "");
    if (branchName.length() != 0) {
      addInstanceNames(list, "Branch/" + branchName, type);
    }
    addInstanceNames(list, null, type);
    return list;
  }

  public void deletePackage(String packageName)
  {
    deleteProperties("Package", packageName, null);
  }

  /**
   * The class name selects the Component directory and componentName becomes the mangled file name
   * inside it.
   */
  public void deleteComponent(Class type, String componentName)
  {
    deleteProperties("Component", type.getName(), componentName);
  }

  public void deleteComponent(Class type)
  {
    deleteComponent(type.getName());
  }

  public void deleteComponent(String componentName)
  {
    deleteProperties("Component", componentName, null);
  }

  public void deleteInstance(Class type, String instanceName)
  {
    deleteInstance(type.getName(), instanceName);
  }

  /**
   * Role and user types are redirected by deleteProperties to entries in the default security
   * domain instead of a file.
   */
  public void deleteInstance(String name, String instanceName)
  {
    deleteProperties("Instance", name, instanceName);
  }

  public PropertyMap getPackageProperties(Class type)
  {
    return getPackageProperties(type.getName());
  }

  public PropertyMap getPackageProperties(String type)
  {
    // Optional lookup: when no level has the file, an empty level-1 map is returned instead of
    // throwing.
    return getProperties("Package", type, null, false, false);
  }

  public void setPackageProperties(Class type, PropertyMap props)
  {
    setPackageProperties(type.getName(), props);
  }

  public void setPackageProperties(String type, PropertyMap props)
  {
    setProperties("Package", type, null, props);
  }

  public PropertyMap getComponentProperties(Class type)
  {
    return getComponentProperties(type.getName());
  }

  public PropertyMap getComponentProperties(String type)
  {
    return getProperties("Component", type, null, false, false);
  }

  public PropertyMap getRequiredComponentProperties(Class type)
  {
    return getRequiredComponentProperties(type.getName());
  }

  public PropertyMap getRequiredComponentProperties(String type)
  {
    // Required lookup: throws PropertiesNotFoundException naming the root-level file when no level
    // has one.
    return getProperties("Component", type, null, true, false);
  }

  public void setComponentProperties(Class type, PropertyMap props)
  {
    setComponentProperties(type.getName(), props);
  }

  public void setComponentProperties(String type, PropertyMap props)
  {
    setProperties("Component", type, null, props);
  }

  public PropertyMap getExceptionProperties(Class type)
  {
    return getExceptionProperties(type.getName());
  }

  public PropertyMap getExceptionProperties(String type)
  {
    return getProperties("Exception", type, null, false, false);
  }

  public void setExceptionProperties(Class type, PropertyMap props)
  {
    setExceptionProperties(type.getName(), props);
  }

  public void setExceptionProperties(String type, PropertyMap props)
  {
    setProperties("Exception", type, null, props);
  }

  public PropertyMap getInterfaceProperties(Class type)
  {
    return getInterfaceProperties(type.getName());
  }

  public PropertyMap getInterfaceProperties(String type)
  {
    return getProperties("Interface", type, null, false, false);
  }

  public void setInterfaceProperties(Class type, PropertyMap props)
  {
    setInterfaceProperties(type.getName(), props);
  }

  public void setInterfaceProperties(String type, PropertyMap props)
  {
    setProperties("Interface", type, null, props);
  }

  public PropertyMap getOptionalProperties(Class type, String instanceName)
  {
    return getOptionalProperties(type.getName(), instanceName);
  }

  public PropertyMap getOptionalProperties(String type, String instanceName)
  {
    // Optional instance lookup; callers use fileExists to tell a real file from the empty map
    // returned when none is found.
    return getProperties("Instance", type, instanceName, false, false);
  }

  public PropertyMap getOptionalPropertiesCanUseParentAsTemplate(Class type, String instanceName)
  {
    return getOptionalPropertiesCanUseParentAsTemplate(type.getName(), instanceName);
  }

  public PropertyMap getOptionalPropertiesReadOnlyWithCache(Class type, String instanceName)
  {
    return getOptionalPropertiesReadOnlyWithCache(type.getName(), instanceName);
  }

  public PropertyMap getOptionalPropertiesReadOnlyWithCache(String type, String instanceName)
  {
    // The result is marked read-only and, while the file's timestamp is unchanged, is the same
    // cached object other callers receive.
    return getProperties("Instance", type, instanceName, false, true);
  }

  /**
   * Walks up the instance name, cutting at the last '.' or '/', until an instance file exists;
   * e.g. a.b/c tries a.b/c, then a.b, then a. If none exists, an empty level-4 map is returned,
   * named after the shortest name tried (a), not the original.
   */
  public PropertyMap getOptionalPropertiesCanUseParentAsTemplate(String type, String instanceName)
  {
    do {
      PropertyMap props = getOptionalProperties(type, instanceName);
      if (props.fileExists()) {
        return props;
      }
      int lastDot = instanceName.lastIndexOf('.');
      int lastSlash = instanceName.lastIndexOf('/');
      int lastSep = Math.max(lastDot, lastSlash);
      if (lastSep == -1) {
        return new PropertyMap(new Properties(), 4, type, instanceName);
      }
      instanceName = instanceName.substring(0, lastSep);
    } while (true);
  }

  public PropertyMap getProperties(Class type, String instanceName)
  {
    return getProperties(type.getName(), instanceName);
  }

  /**
   * Required instance lookup: module types are redirected to the package properties
   * ejb.components.<name> or web.components.<name>, and any other type throws when no level has
   * its file.
   */
  public PropertyMap getProperties(String type, String instanceName)
  {
    if (type.equals("com.sybase.ejb.server.EjbModule")) {
      return getPackageProperties("ejb.components." + instanceName);
    }
    if (type.equals("com.sybase.djc.web.WebModule")) {
      return getPackageProperties("web.components." + instanceName);
    } else {
      return getProperties("Instance", type, instanceName, true, false);
    }
  }

  public PropertyMap getPropertiesReadOnlyWithCache(Class type, String instanceName)
  {
    return getPropertiesReadOnlyWithCache(type.getName(), instanceName);
  }

  public PropertyMap getPropertiesReadOnlyWithCache(String type, String instanceName)
  {
    return getProperties("Instance", type, instanceName, false, true);
  }

  public void setProperties(Class type, String instanceName, PropertyMap props)
  {
    setProperties(type.getName(), instanceName, props);
  }

  /**
   * Mirror of getProperties(String, String): module types are stored as package properties.
   */
  public void setProperties(String type, String instanceName, PropertyMap props)
  {
    if (type.equals("com.sybase.ejb.server.EjbModule")) {
      setPackageProperties("ejb.components." + instanceName, props);
    } else
        if (type.equals("com.sybase.djc.web.WebModule")) {
          setPackageProperties("web.components." + instanceName, props);
    } else {
      setProperties("Instance", type, instanceName, props);
    }
  }

  /**
   * Builds the property type map for a class once and returns a new list of its values on each
   * call; order follows HashMap iteration, not field declaration order.
   */
  public List getPropertyTypes(String component)
  {
    HashMap types;
    // Holding the lock across the load makes concurrent first calls for one class run the
    // reflection only once.
    synchronized (_propertyTypes) {
      types = (HashMap) _propertyTypes.get(component);
      if (types == null) {
        types = new HashMap();
        // The component's class loader is activated first; if loading through it fails, the
        // previous context loader is restored and the load retried with it, and restore is cleared
        // so the finally block does not reset the loader again.
        ClassLoader restore = ThreadContext.activateClassLoaderFor(component);
        Class theClass = null;
        try {
          try {
            theClass = ThreadContext.loadClass(component);
          } catch (Throwable th) {
            Thread.currentThread().setContextClassLoader(restore);
            restore = null;
            theClass = ThreadContext.loadClass(component);
          }
          try {
            Field fields[] = theClass.getFields();
            int n = fields.length;
            for (int i = 0; i < n; i++) {
              Field field = fields[i];
              int m = field.getModifiers();
              // Only public static fields whose type is PropertyType or a subtype are taken;
              // field.get ignores its argument for a static field. Types belonging to
              // SystemProperties are left out, and when two fields share a property name the later
              // one in getFields order replaces the earlier.
              if (PropertyType.class.isAssignableFrom(field.getType()) && Modifier.isPublic(m) && Modifier.isStatic(m)) {
                PropertyType pt = (PropertyType) field.get(theClass);
                if (pt.getComponentClass() != SystemProperties.class) {
                  types.put(pt.getPropertyName(), pt);
                }
              }
            }
          } catch (Exception ex) {
            // A reflection failure is wrapped and leaves nothing cached, so the next call tries
            // again.
            throw new SystemException(ex);
          }
        } finally {
          if (restore != null) {
            Thread.currentThread().setContextClassLoader(restore);
          }
        }
        _propertyTypes.put(component, types);
      }
    }
    List list = new LinkedList();
    for (Iterator i = types.entrySet().iterator(); i.hasNext();) {
      java.util.Map.Entry entry = (java.util.Map.Entry) i.next();
      list.add(entry.getValue());
    }

    return list;
  }

  /**
   * Fills the cache on first use; the nested getPropertyTypes call takes the same lock again,
   * which Java monitors allow for the owning thread. Returns null when the class has no type with
   * that property name.
   */
  public PropertyType getPropertyType(String component, String property)
  {
    synchronized (_propertyTypes) {
      HashMap types = (HashMap) _propertyTypes.get(component);
      if (types == null) {
        getPropertyTypes(component);
        types = (HashMap) _propertyTypes.get(component);
      }
      if (types != null) {
        return (PropertyType) types.get(property);
      }
    }
    return null;
  }

  /**
   * Names under the reserved prefix are tested, then trimmed of their last segment and tested
   * again, so a subpackage of a listed package counts as internal; recursion stops once the
   * trimmed name leaves the prefix. Other names must match an entry exactly, so
   * web.components.wsh.x is not internal.
   */
  public boolean isInternalPackage(String packageName)
  {
    if (packageName.startsWith("com.sybase.")) {
      if (_internalPackageList.contains(packageName)) {
        return true;
      }
      packageName = StringUtil.beforeLast(".", packageName);
      if (packageName.startsWith("com.sybase")) {
        return isInternalPackage(packageName);
      } else {
        return false;
      }
    } else {
      return _internalPackageList.contains(packageName);
    }
  }

  /**
   * True only when some level has the package's file; the empty optional map reports no file.
   */
  public boolean packageExists(String packageName)
  {
    PropertyMap props = getPackageProperties(packageName);
    return props.fileExists();
  }

  public boolean componentExists(String componentName)
  {
    PropertyMap props = getComponentProperties(componentName);
    return props.fileExists();
  }

  public boolean componentExists(Class componentClass)
  {
    return componentExists(componentClass.getName());
  }

  public boolean instanceExists(Class type, String instanceName)
  {
    return instanceExists(type.getName(), instanceName);
  }

  public boolean instanceExists(String type, String instanceName)
  {
    PropertyMap props = getOptionalProperties(type, instanceName);
    return props.fileExists();
  }

  /**
   * Role names are the comma-separated all-roles: value in the default security domain, read with
   * a required lookup, so a missing domain file throws.
   */
  public List listRoles()
  {
    PropertyMap props = getProperties(SecurityDomain.class, "default");
    return ListUtil.getCommaSeparatedList(props.getProperty("all-roles:", ""));
  }

  /**
   * Only the default domain holds roles here; any other domain gives an empty list.
   */
  public List listRoles(String domain)
  {
    if (!domain.equals("default")) {
      return new ArrayList(0);
    } else {
      return listRoles();
    }
  }

  public List listUsers()
  {
    PropertyMap props = getProperties(SecurityDomain.class, "default");
    return ListUtil.getCommaSeparatedList(props.getProperty("all-users:", ""));
  }

  /**
   * A user's domain is the text after the first '@', or default when there is none; e.g. bob@corp
   * matches corp and alice matches default.
   */
  public List listUsers(String domain)
  {
    List allUsers = listUsers();
    LinkedList users = new LinkedList();
    Iterator i = allUsers.iterator();
    do {
      if (!i.hasNext()) {
        break;
      }
      String user = (String) i.next();
      String userDomain = StringUtil.afterFirst("@", user);
      if (userDomain.length() == 0) {
        userDomain = "default";
      }
      if (userDomain.equals(domain)) {
        users.add(user);
      }
    } while (true);
    return users;
  }

  /**
   * These setters and the unset methods change the fallback levels for reads and the level chosen
   * by setProperties.
   */
  public void setBranchName(String name)
  {
    _branchName = name;
  }

  public void setClusterName(String name)
  {
    _clusterName = name;
  }

  public void setServerName(String name)
  {
    _serverName = name;
  }

  public void unsetBranchName()
  {
    _branchName = null;
  }

  public void unsetClusterName()
  {
    _clusterName = null;
  }

  public void unsetServerName()
  {
    _serverName = null;
  }

  /**
   * _repository stays unset until init or setDirectory runs.
   */
  protected Repository()
  {
    _propertyTypes = new HashMap();
    _readOnlyCache = new ConcurrentHashMap();
  }

  /**
   * Resolves the configured repository path to its canonical form; any failure is rethrown as
   * SystemException.
   */
  protected void init()
  {
    try {
      _repository = (new File(SystemProperties.getRepository())).getCanonicalPath();
    } catch (Exception ex) {
      throw new SystemException(ex);
    }
  }

  /**
   * Adds the unmangled names of one level's .properties files for the type, sorted by file name,
   * skipping names already present so earlier levels keep their positions. A null branchName means
   * the root level, and a missing directory makes listFiles return null and adds nothing.
   */
  protected void addInstanceNames(List list, String branchName, String type)
  {
    type.lastIndexOf(".");
    String dirName = (new StringBuilder(String.valueOf(_repository))).append('/').
      append(branchName != null ? branchName + '/' : "").
      append("Instance").append("/").append(type.replace('.', '/')).
      toString();
    File dir = new File(dirName);
    File files[] = dir.listFiles();
    if (files == null) {
      return;
    }
    Arrays.sort(files);
    int n = files.length;
    for (int i = 0; i < n; i++) {
      File f = files[i];
      if (!f.getName().endsWith(".properties")) {
        continue;
      }
      String name = f.getName();
      // Drops the 11-character .properties suffix, so x.properties becomes x before unmangling.
      name = name.substring(0, name.length() - 11);
      name = PropertyFileUtil.unmangle(name);
      ListUtil.addIfNotPresent(list, name);
    }

  }

  /**
   * Deletes only the most specific existing file for the entry, so a less specific level's file,
   * if any, is what later reads will find.
   */
  protected void deleteProperties(String baseType, String type, String instanceName)
  {
    if (baseType.equals("Instance")) {
      if (type.equals("com.sybase.djc.security.Role")) {
        deleteRole(instanceName);
        return;
      }
      if (type.equals("com.sybase.djc.security.User")) {
        deleteUser(instanceName);
        return;
      }
    }
    PropertyMap props = getProperties(baseType, type, instanceName, false, false);
    if (props.fileExists()) {
      (new File(props.getFileName())).delete();
      // After the file is gone, each protected property the map lists is removed through the map.
      List protectedProperties = props.getProtectedProperties();
      String propName;
      for (Iterator i = protectedProperties.iterator(); i.hasNext(); props.
        removeProtectedProperty(propName)) {
        propName = (String) i.next();
      }

    }
    // For the CORBAR_COMPONENT type, the instance's directory and its own properties file directly
    // under baseType are also removed, with dots in the instance name turned into path separators;
    // these paths use no level and no mangling, unlike getPropertiesFileName.
    if (type.equals("com.sybase.jaguar.server.JaguarComponent")) {
      String folderName = instanceName;
      // replace converts every dot in one call, so this loop body runs a single time.
      while (folderName.indexOf(".") != -1) {
        folderName = folderName.replace('.', File.separator.charAt(0));
      }
      String fileName = _repository + File.separator + baseType + File.separator + folderName;
      File compInstance = new File(fileName);
      if (compInstance.isDirectory() && compInstance.exists()) {
        FileUtil.deleteDir(fileName);
      }
      File propfile = new File(fileName + ".properties");
      if (propfile.exists()) {
        propfile.delete();
      }
    }
  }

  /**
   * Removes every trace of a role from the default security domain and saves it: the role's own
   * role-* entries, any -roles: or -users: entry keyed by the role, and the plain, * and ! forms
   * of the role in every other -roles: list.
   */
  public void deleteRole(String role)
  {
    String roleSuffix = ":" + role;
    PropertyMap defaultProps = getProperties("com.sybase.djc.security.SecurityDomain", "default");
    // Iterating a TreeMap copy lets defaultProps be changed during the loop and visits keys in
    // sorted order.
    Iterator i = (new TreeMap(defaultProps)).entrySet().iterator();
    do {
      if (!i.hasNext()) {
        break;
      }
      java.util.Map.Entry entry = (java.util.Map.Entry) i.next();
      String property = (String) entry.getKey();
      String value = (String) entry.getValue();
      if (property.startsWith("role-") && property.endsWith(roleSuffix)) {
        defaultProps.remove(property);
      } else if (property.endsWith("-roles:" + role)) {
        defaultProps.remove(property);
      } else if (property.endsWith("-users:" + role)) {
        defaultProps.remove(property);
      } else if (property.indexOf("-roles:") != -1) {
        List list = ListUtil.getCommaSeparatedList(value);
        list.remove(role);
        list.remove("*" + role);
        list.remove("!" + role);
        value = ListUtil.formatCommaSeparatedList(list);
        defaultProps.put(property, value);
      }
    } while (true);
    setProperties("com.sybase.djc.security.SecurityDomain", "default", defaultProps);
  }

  public void deleteUser(String userWithDomain)
  {
    userWithDomain = StringUtil.removeSuffix(userWithDomain, "@default");
    String user = StringUtil.beforeFirst("@", userWithDomain);
    String domain = StringUtil.afterLast("@", userWithDomain);
    if (domain.equals("")) {
      domain = "default";
    }
    String userSuffix = ":" + user;
    String userWithDomainSuffix = ":" + userWithDomain;
    setUserProperties(userWithDomain, new PropertyMap());
    PropertyMap defaultProps = getProperties("com.sybase.djc.security.SecurityDomain", "default");
    Iterator defaultIt = (new TreeMap(defaultProps)).entrySet().iterator();
    do {
      if (!defaultIt.hasNext()) {
        break;
      }
      java.util.Map.Entry entry = (java.util.Map.Entry) defaultIt.next();
      String property = (String) entry.getKey();
      String value = (String) entry.getValue();
      // Certificate mappings are matched on their value, user-* entries on the key suffix, and
      // every -users: list loses the user.
      if (property.startsWith("cert-user:") && value.equals(userWithDomain)) {
        defaultProps.remove(property);
      } else if (property.startsWith("user-") && property.endsWith(userWithDomainSuffix)) {
        defaultProps.remove(property);
      } else if (property.indexOf("-users:") != -1) {
        List list = ListUtil.getCommaSeparatedList(value);
        list.remove(userWithDomain);
        value = ListUtil.formatCommaSeparatedList(list);
        defaultProps.put(property, value);
      }
    } while (true);
    setProperties("com.sybase.djc.security.SecurityDomain", "default", defaultProps);
    // Password entries in the user's domain file are keyed by the bare user name, so any key
    // starting with password and ending in :bob is removed for bob@corp.
    PropertyMap domainProps = getProperties("com.sybase.djc.security.SecurityDomain", domain);
    Iterator domainIt = (new TreeMap(domainProps)).entrySet().iterator();
    do {
      if (!domainIt.hasNext()) {
        break;
      }
      java.util.Map.Entry entry = (java.util.Map.Entry) domainIt.next();
      String property = (String) entry.getKey();
      if (property.startsWith("password") && property.endsWith(userSuffix)) {
        domainProps.remove(property);
      }
    } while (true);
    setProperties("com.sybase.djc.security.SecurityDomain", domain, domainProps);
  }

  /**
   * Reads from SystemProperties.getRepository rather than _repository, so setDirectory does not
   * affect it. Example: shop/cart.properties under the EJB tree gives ejbjar-shop.cart, and a web
   * file gives a webapp- name the same way.
   */
  public List getAllModules()
  {
    List modules = new ArrayList();
    List files = FileUtil.findFiles((new StringBuilder(String.valueOf(SystemProperties.getRepository()))).append("/Package/ejb/components").toString(), "*.properties", false, true);
    for (Iterator i = files.iterator(); i.hasNext();) {
      String file = (String) i.next();
      String module = (new StringBuilder("ejbjar-")).append(StringUtil.removeSuffix(file, ".properties").replace('/', '.')).toString();
      modules.add(module);
    }

    files = FileUtil.findFiles((new StringBuilder(String.valueOf(SystemProperties.getRepository()))).append("/Package/web/components").toString(), "*.properties", false, true);
    for (Iterator i = files.iterator(); i.hasNext();) {
      String file = (String) i.next();
      String module = (new StringBuilder("webapp-")).append(StringUtil.removeSuffix(file, ".properties").replace('/', '.')).toString();
      modules.add(module);
    }

    return modules;
  }

  /**
   * Core lookup. Level is 4 for instances, 2 for components, 1 for packages, 3 for interfaces and
   * 0 otherwise, so exception maps get 0. Four passes try the server, cluster, branch and root
   * directories in order, and the first existing file that opens wins; a failure to open one file
   * falls through to the next pass.
   */
  protected PropertyMap getProperties(String baseType, String type, String instanceName, boolean required,
      boolean readOnlyWithCache)
  {
    int level = 0;
    String levelName = type;
    String levelInstanceName = null;
    if (baseType.equals("Instance")) {
      level = 4;
      levelInstanceName = instanceName;
      if (type.equals("com.sybase.djc.security.Role")) {
        return getRoleProperties(instanceName);
      }
      if (type.equals("com.sybase.djc.security.User")) {
        return getUserProperties(instanceName);
      }
    } else
        if (baseType.equals("Component")) {
          level = 2;
    } else
        if (baseType.equals("Package")) {
          level = 1;
    } else
        if (baseType.equals("Interface")) {
          level = 3;
    }
    String typeName = getPropertiesTypeName(type, instanceName);
    String fileName = "???";
    // Each level name comes from the djc system property, falling back to the matching field; a
    // null or empty server or cluster name skips that pass, a null branch skips pass 3, and an
    // empty branch makes pass 3 read the root file. Pass 4 always runs, so fileName ends as the
    // root path used in the not-found exception.
    for (int pass = 1; pass <= 4; pass++) {
      String branchName = null;
      String serverName, clusterName;
      switch (pass) {
        case 1:
          serverName = SystemProperties.getInstance().getProperty("djc.serverName", _serverName);
          if (serverName != null && serverName.length() != 0) {
            branchName = "Server/" + serverName;
          }
          break;

        case 2:
          clusterName = SystemProperties.getInstance().getProperty("djc.clusterName", _clusterName);
          if (clusterName != null && clusterName.length() != 0) {
            branchName = "Cluster/" + clusterName;
          }
          break;

        case 3:
          branchName = SystemProperties.getInstance().getProperty("djc.branchName", _branchName);
          break;

        case 4:
          branchName = "";
          break;
      }
      if (branchName == null) {
        continue;
      }
      fileName = getPropertiesFileName(branchName, baseType, type, instanceName);
      File file = new File(fileName);
      if (file.exists()) {
        // A cached map is returned only when the timestamp recorded at its read equals the file's
        // current one; any change on disk forces a reread.
        if (readOnlyWithCache) {
          PropertyMap cached = (PropertyMap) _readOnlyCache.get(fileName);
          if (cached != null && cached.lastModified() == file.lastModified()) {
            return cached;
          }
        }
        // The timestamp is taken before reading, so a write during the read leaves a mismatch that
        // forces a reread next time.
        long lastModified = file.lastModified();
        BufferedInputStream input;
        try {
          input = new BufferedInputStream(new FileInputStream(fileName));
        } catch (IOException ex) {
          continue;
        }
        try {
          if (SystemProperties.verbose() && !noLog(type) && getLog() != null) {
            getLog().infoReadingPropertiesFile(typeName, fileName);
          }
          Properties props = new Properties();
          props.load(input);
          input.close();
          PropertyMap map = new PropertyMap(props, level, levelName, levelInstanceName, branchName);
          // A map read from a non-root level records the level under #branch, with any Branch/
          // prefix dropped, and setProperties uses this entry to choose where to write; e.g. a
          // server-level read stores Server/s1.
          if (branchName.length() != 0) {
            map.put("#branch", StringUtil.removePrefix(branchName, "Branch/"));
          }
          map.setFileName(fileName);
          if (readOnlyWithCache) {
            map.setLastModified(lastModified);
            map.setReadOnly();
            _readOnlyCache.put(fileName, map);
          }
          return map;
        } catch (IOException ex) {
          if (getLog() != null) {
            throw new SystemException(getLog().errorPropertiesFileReadFailed(typeName, fileName, ex), ex);
          } else {
            throw new SystemException(ex);
          }
        }
      }
    }

    // Nothing found: required lookups throw with the root-level file name, others get an empty map
    // with no file name set.
    if (required) {
      throw new PropertiesNotFoundException(fileName);
    } else {
      return new PropertyMap(new Properties(), level, levelName, levelInstanceName);
    }
  }

  /**
   * Builds a role's view from the cached default security domain. role-roles is scanned in order:
   * all makes every role inherited and stops, none stops, a *-prefixed name is inherited and any
   * other name is assigned, and entries before all or none are kept. E.g. ops,*audit gives
   * assignedRoles ops and inheritedRoles audit.
   */
  protected PropertyMap getRoleProperties(String role)
  {
    PropertyMap defaultProps = getOptionalPropertiesReadOnlyWithCache("com.sybase.djc.security.SecurityDomain", "default");
    PropertyMap roleProps = new PropertyMap();
    List roles = ListUtil.getCommaSeparatedList(defaultProps.getProperty("role-roles:" + role, ""));
    List excludedRoles = ListUtil.getCommaSeparatedList(defaultProps.getProperty("excluded-roles:" + role, ""));
    List excludedUsers = ListUtil.getCommaSeparatedList(defaultProps.getProperty("excluded-users:" + role, ""));
    // Members come from role-users, where all expands to every user and none empties the list.
    List members = ListUtil.getCommaSeparatedList(defaultProps.getProperty("role-users:" + role, ""));
    if (members.contains("all")) {
      members = ListUtil.getCommaSeparatedList(defaultProps.getProperty("all-users:", ""));
    } else if (members.contains("none")) {
      members = new ArrayList();
    }
    List assigned = new ArrayList();
    List inherited = new ArrayList();
    Iterator i = roles.iterator();
    do {
      if (!i.hasNext()) {
        break;
      }
      String aiRole = (String) i.next();
      if (aiRole.equals("all")) {
        inherited = ListUtil.getCommaSeparatedList(defaultProps.getProperty("all-roles:", ""));
        assigned.add("all");
        break;
      }
      if (aiRole.equals("none")) {
        assigned.add("none");
        break;
      }
      if (aiRole.startsWith("*")) {
        inherited.add(StringUtil.removePrefix(aiRole, "*"));
      } else {
        assigned.add(aiRole);
      }
    } while (true);
    roleProps.put("assignedRoles", ListUtil.formatCommaSeparatedList(assigned));
    roleProps.put("excludedRoles", ListUtil.formatCommaSeparatedList(excludedRoles));
    roleProps.put("excludedUsers", ListUtil.formatCommaSeparatedList(excludedUsers));
    roleProps.put("inheritedRoles", ListUtil.formatCommaSeparatedList(inherited));
    roleProps.put("roleMembers", ListUtil.formatCommaSeparatedList(members));
    return roleProps;
  }

  /**
   * Scans user-roles:<user> like getRoleProperties, with !-prefixed names going to excludedFrom,
   * and none also excluding every role. Certificate details come from the default domain and the
   * last password change from the user's own domain, keyed by the bare user name.
   */
  protected PropertyMap getUserProperties(String userWithDomain)
  {
    userWithDomain = StringUtil.removeSuffix(userWithDomain, "@default");
    String user = StringUtil.beforeFirst("@", userWithDomain);
    String domain = StringUtil.afterLast("@", userWithDomain);
    if (domain.equals("")) {
      domain = "default";
    }
    PropertyMap defaultProps = getOptionalPropertiesReadOnlyWithCache("com.sybase.djc.security.SecurityDomain", "default");
    PropertyMap domainProps = getOptionalPropertiesReadOnlyWithCache("com.sybase.djc.security.SecurityDomain", domain);
    PropertyMap userProps = new PropertyMap();
    String certificateDetails = defaultProps.getProperty("user-cert:" + userWithDomain, "");
    String lastPasswordChange = domainProps.getProperty("password-changed:" + user, "");
    List roles = ListUtil.getCommaSeparatedList(defaultProps.getProperty("user-roles:" + userWithDomain, ""));
    List assigned = new ArrayList();
    List inherited = new ArrayList();
    List excluded = new ArrayList();
    Iterator i = roles.iterator();
    do {
      if (!i.hasNext()) {
        break;
      }
      String aiRole = (String) i.next();
      if (aiRole.equals("all")) {
        inherited = ListUtil.getCommaSeparatedList(defaultProps.getProperty("all-roles:", ""));
        assigned.add("all");
        break;
      }
      if (aiRole.equals("none")) {
        assigned.add("none");
        excluded = ListUtil.getCommaSeparatedList(defaultProps.getProperty("all-roles:", ""));
        break;
      }
      if (aiRole.startsWith("!")) {
        excluded.add(StringUtil.removePrefix(aiRole, "!"));
      } else if (aiRole.startsWith("*")) {
        inherited.add(StringUtil.removePrefix(aiRole, "*"));
      } else {
        assigned.add(aiRole);
      }
    } while (true);
    userProps.put("assignedRoles", ListUtil.formatCommaSeparatedList(assigned));
    userProps.put("inheritedRoles", ListUtil.formatCommaSeparatedList(inherited));
    userProps.put("excludedFrom", ListUtil.formatCommaSeparatedList(excluded));
    userProps.put("certificateDetails", certificateDetails);
    userProps.put("lastPasswordChange", lastPasswordChange);
    return userProps;
  }

  /**
   * Write path. Instance names are validated first, roles and users are routed to the security
   * domain, an application server instance also gets its startup script rewritten, and derived
   * properties are added before the file is stored.
   */
  protected void setProperties(String baseType, String type, String instanceName, PropertyMap props)
  {



    if (baseType.equals("Instance")) {
      if (instanceName != null) {
        Util.validateInstanceName(instanceName);
      }
      if (type.equals("com.sybase.djc.security.Role")) {
        setRoleProperties(instanceName, props);
        return;
      }
      if (type.equals("com.sybase.djc.security.User")) {
        setUserProperties(instanceName, props);
        return;
      }
    }

    // Writes bin/private/init-server-<name> under the home directory, setting CLASSPATH and
    // DJC_JVM_OPTIONS from javaClassPath and javaStartupOptions; a failure here aborts before the
    // properties file is written.
    if (type.equals("com.sybase.djc.server.ApplicationServer") && instanceName != null && instanceName.length() != 0)
    {// create the init-server script for this server
      String classPath = props.getProperty("javaClassPath", "");
      classPath = FileUtil.platformPath(classPath, false);
      String jvmOptions = props.getProperty("javaStartupOptions", "");
      try {
        String initFile = FileUtil.pretty((new StringBuilder(String.valueOf(SystemProperties.getHome()))).
          append("/bin/private/init-server-").append(instanceName).
          append(FileUtil.getShellExtension()).toString());
        FileUtil.mkdirs(initFile);
        FileWriter init = new FileWriter(initFile);
        // Windows batch lines end with CRLF and are escaped by batchValue; other platforms get
        // single-quoted shell assignments from shellValue.
        if (SystemUtil.isWindows()) {
          init.write((new StringBuilder("set CLASSPATH=")).append(batchValue(classPath)).append("\r\n").
            toString());
          init.write((new StringBuilder("set DJC_JVM_OPTIONS=")).append(batchValue(jvmOptions)).
            append("\r\n").toString());
        } else {
          init.write((new StringBuilder("CLASSPATH=")).append(shellValue(classPath)).append("\n").
            toString());
          init.write((new StringBuilder("DJC_JVM_OPTIONS=")).append(shellValue(jvmOptions)).
            append("\n").toString());
        }
        init.close();
      } catch (IOException ex) {
        throw new SystemException(ex);
      }
    }
    // Runs before the level is chosen and the file written, so derived values such as clusterID
    // are stored in the same write.
    deriveSpecialProperties(baseType, type, instanceName, props);
    // A #branch entry from a non-root read wins; otherwise the server, cluster and branch fields
    // are tried in that order, and with none set the file goes to the root level. System
    // properties are not consulted here.
    String branchName = props.getProperty("#branch", "");
    if (branchName.length() == 0) {
      if (_serverName != null) {
        branchName = "Server/" + _serverName;
      } else if (_clusterName != null) {
        branchName = "Cluster/" + _clusterName;
      } else if (_branchName != null) {
        branchName = _branchName;
      }
    }
    branchName = StringUtil.removePrefix(branchName, "Branch/");
    String typeName = getPropertiesTypeName(type, instanceName);
    String fileName = getPropertiesFileName(branchName, baseType, type, instanceName);
    try {
      FileUtil.mkdirs(fileName);
      OutputStream output = new BufferedOutputStream(new FileOutputStream(fileName));
      if (SystemProperties.verbose() && !noLog(type) && getLog() != null) {
        getLog().infoWritingPropertiesFile(typeName, fileName);
      }
      // #branch is removed from the raw properties before storing, so the level marker is not
      // written to the file.
      Properties properties = props.getRawProperties();
      properties.remove("#branch");
      properties.store(output, baseType + " Properties");
      output.close();
      return;
    } catch (Exception ex) {
      if (getLog() != null) {
        throw new SystemException(getLog().errorPropertiesFileWriteFailed(typeName, fileName, ex));
      } else {
        throw new SystemException(ex);
      }
    }
  }

  protected void setRoleProperties(String role, PropertyMap roleProps)
  {
    role = StringUtil.beforeFirst("@", role);
    PropertyMap defaultProps = getOptionalProperties("com.sybase.djc.security.SecurityDomain", "default");
    defaultProps.put("role-roles:" + role, "");
    defaultProps.put("excluded-roles:" + role, "");
    defaultProps.put("excluded-users:" + role, "");
    setProperties("com.sybase.djc.security.SecurityDomain", "default", defaultProps);
    List assignedRoles = ListUtil.getCommaSeparatedList(roleProps.getProperty("assignedRoles", ""));
    List excludedRoles = ListUtil.getCommaSeparatedList(roleProps.getProperty("excludedRoles", ""));
    List excludedUsers = ListUtil.getCommaSeparatedList(roleProps.getProperty("excludedUsers", ""));
    RoleBasedAccessControl rbac = RoleBasedAccessControl.getInstance();
    String assignedRole;
    for (Iterator assignedIt = assignedRoles.iterator(); assignedIt.hasNext();) {
      assignedRole = (String) assignedIt.next();
      RoleBasedAccessControl.AddRole command = rbac.new AddRole();
      command.setRole(assignedRole);
      command.setToRole(role);
      rbac.addCommand(command);
    }

    String excludedRole;
    for (Iterator excludedRoleIt = excludedRoles.iterator(); excludedRoleIt.hasNext();) {
      excludedRole = (String) excludedRoleIt.next();
      RoleBasedAccessControl.AddExcludedRole command = rbac.new AddExcludedRole();
      command.setRole(excludedRole);
      command.setToRole(role);
      rbac.addCommand(command);
    }

    String excludedUser;
    for (Iterator excludedUserIt = excludedUsers.iterator(); excludedUserIt.hasNext();) {
      excludedUser = (String) excludedUserIt.next();
      RoleBasedAccessControl.AddExcludedUser command = rbac.new AddExcludedUser();
      command.setUser(excludedUser);
      command.setToRole(role);
      rbac.addCommand(command);
    }

    rbac.execute();
  }

  /**
   * Creates the user's domain with SecurityDomain defaults if it is not listed, resets the
   * user-roles entry and saves the default domain, then queues one AddUser command per assigned
   * role and executes them. Only assignedRoles is read from userProps, so an empty map queues no
   * commands, as deleteUser relies on.
   */
  protected void setUserProperties(String userWithDomain, PropertyMap userProps)
  {
    userWithDomain = StringUtil.removeSuffix(userWithDomain, "@default");
    StringUtil.beforeFirst("@", userWithDomain);
    String domain = StringUtil.afterLast("@", userWithDomain);
    if (domain.equals("")) {
      domain = "default";
    }
    List domains = getInstanceNames("com.sybase.djc.security.SecurityDomain");
    if (!domains.contains(domain)) {
      setProperties("com.sybase.djc.security.SecurityDomain", domain, getDefaultProperties(SecurityDomain.class, false));
    }
    PropertyMap defaultProps = getOptionalProperties("com.sybase.djc.security.SecurityDomain", "default");
    defaultProps.put("user-roles:" + userWithDomain, "");
    setProperties("com.sybase.djc.security.SecurityDomain", "default", defaultProps);
    List assignedRoles = ListUtil.getCommaSeparatedList(userProps.getProperty("assignedRoles", ""));
    RoleBasedAccessControl rbac = RoleBasedAccessControl.getInstance();
    String assignedRole;
    for (Iterator assignedIt = assignedRoles.iterator(); assignedIt.hasNext();) {
      assignedRole = (String) assignedIt.next();
      RoleBasedAccessControl.AddUser command = rbac.new AddUser();
      command.setUser(userWithDomain);
      command.setToRole(assignedRole);
      rbac.addCommand(command);
    }

    rbac.execute();
  }

  /**
   * Label for log messages: the type, plus a space and the instance name when there is one.
   */
  protected String getPropertiesTypeName(String typeName, String instanceName)
  {
    if (instanceName != null) {
      typeName = typeName + " " + instanceName;
    }
    return typeName;
  }

  /**
   * Example: root /r, branch Server/s1, base Instance, type a.b.C and instance x give
   * /r/Server/s1/Instance/a/b/C/ then the mangled x and .properties; an empty branch omits that
   * segment and a null instance ends the path at C.properties. The result goes through
   * FileUtil.pretty.
   */
  protected String getPropertiesFileName(String branchName, String baseType, String typeName, String instanceName)
  {
    String fileName = _repository + '/' + (branchName.length() != 0 ? branchName + '/' : "") + baseType + '/' + typeName.replace('.', '/') + (instanceName == null ? ""
      : '/' + PropertyFileUtil.mangle(instanceName)) + ".properties";
    fileName = FileUtil.pretty(fileName);
    return fileName;
  }

  /**
   * Lists every properties file under a base-type directory recursively as dotted names; for
   * packages, Package/a/b/PackageInfo.properties gives a.b.PackageInfo, trimmed to a.b.
   */
  protected List getNames(String type)
  {
    String baseDir = _repository + File.separatorChar + type;
    List list = new LinkedList();
    String removeSuffix = null;
    if (type.equals("Package")) {
      removeSuffix = ".PackageInfo";
    }
    getNames(list, null, new File(baseDir), true, removeSuffix);
    return list;
  }

  /**
   * Directories add a segment to the dotted base when recursive and are skipped otherwise; files
   * not ending in .properties are ignored. Unlike addInstanceNames, order is whatever listFiles
   * returns and duplicates are kept.
   */
  protected void getNames(List list, String base, File dir, boolean recursive, String removeSuffix)
  {
    if (!dir.isDirectory()) {
      return;
    }
    File files[] = dir.listFiles();
    if (files == null) {
      return;
    }
    int n = files.length;
    for (int i = 0; i < n; i++) {
      File f = files[i];
      if (f.isDirectory()) {
        if (recursive) {
          String name = f.getName();
          if (base != null) {
            name = base + "." + name;
          }
          getNames(list, name, f, recursive, removeSuffix);
        }
        continue;
      }
      if (!f.getName().endsWith(".properties")) {
        continue;
      }
      String name = f.getName();
      name = name.substring(0, name.length() - 11);
      name = PropertyFileUtil.unmangle(name);
      if (base != null) {
        name = base + "." + name;
      }
      if (removeSuffix != null) {
        name = StringUtil.removeSuffix(name, removeSuffix);
      }
      list.add(name);
    }

  }

  /**
   * Only cluster instances have derived properties.
   */
  protected void deriveSpecialProperties(String baseType, String type, String instanceName, PropertyMap props)
  {
    if (baseType.equals("Instance") && type.equals("com.sybase.djc.server.Cluster")) {
      deriveClusterProperties(baseType, type, instanceName, props);
    }
  }

  /**
   * Saves an ExportConfiguration instance named sync-<cluster> through the shared instance: a
   * patch configuration with no runtime-classes jar, covering all application clients,
   * applications, connector modules, EJB modules and web applications plus config and Repository
   * files, synchronized to the cluster's entry under Clusters. Each path starts with the display
   * name of its property type.
   */
  protected void deriveClusterExportConfig(String instanceName)
  {
    PropertyMap props = new PropertyMap(new Properties(), 4, "com.sybase.djc.server.ExportConfiguration", instanceName);
    props.put(ExportConfiguration.createRuntimeClassesJarProperty.getPropertyName(), "false");
    props.put(ExportConfiguration.configType.getPropertyName(), "patch");
    String prefix = ExportConfiguration.entityListProperty.getDisplayName();
    props.put(ExportConfiguration.entityListProperty.getPropertyName(), (new StringBuilder(String.valueOf(prefix))).append("/Application Clients/*,").
      append(prefix).append("/Applications/*,").
      append(prefix).append("/Connector Modules/*,").
      append(prefix).append("/EJB Modules/*,").
      append(prefix).append("/Web Applications/*").
      toString());
    props.put(ExportConfiguration.includeOtherFilesProperty.getPropertyName(), "config/**,Repository/**");
    prefix = ExportConfiguration.synchronizeToProperty.getDisplayName();
    props.put(ExportConfiguration.synchronizeToProperty.getPropertyName(), (new StringBuilder(String.valueOf(prefix))).
      append("/Clusters/").append(instanceName).toString());
    String exportConfigName = "sync-" + instanceName;
    getInstance().setProperties("com.sybase.djc.server.ExportConfiguration",
        exportConfigName, props);
  }

  /**
   * Like deriveClusterExportConfig, but named sync-<cluster>-security and limited to the security
   * instance files and the Repository/Security tree.
   */
  protected void deriveClusterSecurityExportConfig(String instanceName)
  {
    PropertyMap props = new PropertyMap(new Properties(), 4, "com.sybase.djc.server.ExportConfiguration", instanceName);
    props.put(ExportConfiguration.createRuntimeClassesJarProperty.getPropertyName(), "false");
    props.put(ExportConfiguration.configType.getPropertyName(), "patch");
    props.put(ExportConfiguration.includeOtherFilesProperty.getPropertyName(),
        "Repository/Instance/com/sybase/djc/security/**,Repository/Security/**");
    String prefix = ExportConfiguration.synchronizeToProperty.getDisplayName();
    props.put(ExportConfiguration.synchronizeToProperty.getPropertyName(), (new StringBuilder(String.valueOf(prefix))).
      append("/Clusters/").append(instanceName).toString());
    String exportConfigName = (new StringBuilder("sync-")).append(instanceName).append("-security").
      toString();
    getInstance().setProperties("com.sybase.djc.server.ExportConfiguration",
        exportConfigName, props);
  }

  /**
   * Assigns a cluster ID only when none is set, then always rewrites both export configurations
   * for the cluster.
   */
  protected void deriveClusterProperties(String baseType, String type, String instanceName, PropertyMap props)
  {
    String clusterID = props.getProperty("clusterID", "");
    if (clusterID.length() == 0) {
      // Only a 4-byte IPv4 address is used; a lookup failure or an IPv6 address leaves hostIP4
      // null, the port loop is skipped and the empty clusterID is put back unchanged.
      String host = ProcessInfo.getHostName();
      String hostIP4 = null;
      try {
        InetAddress addr = InetAddress.getByName(host);
        if (addr.getAddress().length == 4) {
          hostIP4 = addr.getHostAddress();
        }
      } catch (Exception ex) {
      }
      // Ports are tried from 1 upward, each candidate stored as a ClusterID instance whose name
      // has ':' replaced by '.'. An unclaimed ID is claimed for this cluster and saved, one
      // already owned by this cluster is reused, and one owned by another cluster sets clusterID
      // to null and moves on; if all 65535 are taken, no ID is stored.
      if (hostIP4 != null) for (int port = 1; port <= 65535; port++) {
        clusterID = hostIP4 + ":" + port;
        String idName = clusterID.replace(':', '.');
        PropertyMap idProps = getOptionalProperties("com.sybase.djc.server.ClusterID", idName);
        String cluster = idProps.getProperty("cluster", "");
        if (cluster.length() == 0) {
          cluster = instanceName;
          idProps.put("cluster", cluster);
          setProperties("com.sybase.djc.server.ClusterID", idName, idProps);
          break;
        }
        if (cluster.equals(instanceName)) {
          break;
        }
        clusterID = null;
      }
      if (clusterID != null) {
        props.put("clusterID", clusterID);
      }
    }
    deriveClusterExportConfig(instanceName);
    deriveClusterSecurityExportConfig(instanceName);
  }

  /**
   * Null while bootstrapping, which suppresses verbose logging and makes failures wrap the raw
   * exception without a formatted message.
   */
  private RepositoryLog getLog()
  {
    if (SystemProperties.bootstrap()) {
      return null;
    } else {
      return RepositoryLog.getInstance();
    }
  }

  /**
   * Types whose names start with the log package prefix are not reported when read or written.
   */
  private boolean noLog(String type)
  {
    return type.startsWith("com.sybase.djc.log.");
  }

  /**
   * Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
   * quote, reopen), so it's becomes 'it'\''s' and nothing inside is expanded by the shell.
   */
  private static String shellValue(String value)
  {
    return "'" + value.replace("'", "'\\''") + "'";
  }

  /**
   * Puts a caret before each of ^ & | < > outside double-quoted stretches and leaves them alone
   * inside, toggling at each double quote; e.g. a&b becomes a^&b while "a&b" is kept. Line breaks
   * are rejected because each value must fit on one set line.
   */
  private static String batchValue(String value)
  {
    StringBuilder sb = new StringBuilder(value.length());
    boolean quoted = false;
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\r' || c == '\n') {
        throw new IllegalArgumentException("line break in script value: " + value);
      }
      if (c == '"') {
        quoted = !quoted;
      } else if (!quoted && "^&|<>".indexOf(c) != -1) {
        sb.append('^');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Maps each property type's default value as a string, with an absent default becoming an empty
   * string; display-only types are included only when includeDisplayOnly is true, and a null class
   * gives an empty map.
   */
  public static PropertyMap getDefaultProperties(Class component, boolean includeDisplayOnly)
  {
    PropertyMap props = new PropertyMap();
    if (component != null) {
      List list = getInstance().getPropertyTypes(component.getName());
      if (list != null) {
        for (Iterator i = list.iterator(); i.hasNext();) {
          PropertyType pt = (PropertyType) i.next();
          if (pt.getDisplayOnly() && includeDisplayOnly || !pt.getDisplayOnly()) {
            String value = pt.getDefaultValueAsString();
            props.put(pt.getPropertyName(), value != null ? value : "");
          }
        }

      }
    }
    return props;
  }

  /**
   * Exact module package names plus top-level packages whose subpackages isInternalPackage also
   * accepts.
   */
  static 
  {
    _internalPackageList = null;
    _internalPackageList = new ArrayList();
    _internalPackageList.add("web.components.wsh");
    _internalPackageList.add("web.components.wmc");
    _internalPackageList.add("web.components.wfs");
    _internalPackageList.add("web.components.WebConsole");
    _internalPackageList.add("ejb.components.managementejb");
    _internalPackageList.add("com.sybase.CORBA");
    _internalPackageList.add("com.sybase.djc");
    _internalPackageList.add("com.sybase.ejb");
    _internalPackageList.add("com.sybase.jaguar");
    _internalPackageList.add("com.sybase.j2ee");
    _internalPackageList.add("com.sybase.jms");
    _internalPackageList.add("com.sybase.jni");
    _internalPackageList.add("com.sybase.pb");
  }
}
