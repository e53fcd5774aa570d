package com.sybase.jaguar.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.repository.Util;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.Cluster;
import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.EntityNameUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.RepositoryOperations;
import com.sybase.jaguar.system.UpdateError;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.naming.NamingException;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The Jaguar repository over the server's repository. A Jaguar entity is an instance whose type
 * is its Jaguar property prefix: Package:Foo is the instance Foo of com.sybase.jaguar.package, and
 * its properties are named com.sybase.jaguar.package.*. A Server is the application server
 * instance of that name, and a Listener, ConnCache, Cluster, Application or Service the server's
 * instance of that name and type, with the server's properties. A child entity is named
 * parent/child (Component:Foo/Bar) and kept as the instance Bar of the type extended by its
 * parent, com.sybase.jaguar.component.Foo. Installing an entity into another adds its name to the
 * target's list property of that kind, e.g. installing Package:Foo into Cluster:c1 adds Foo to
 * com.sybase.jaguar.cluster.packages. IDL is kept by the CORBA interface repository.
 * <p>
 * The server's own entities are joined in: a Package, WebApplication or Component is also the
 * deployed package or component of that name (DjcPackage, DjcComponent), and a Component is also
 * the service of that name, as jagtool checks a Service. An entity installed into
 * a Server is listed where the server reads it: a package, web application or application among
 * the modules it starts (ejbjar-, webapp-, application-), a listener among its listeners of the
 * listener's protocol, a service among its service components.
 */
public abstract class RepositoryImpl
    implements RepositoryOperations
{
    public static final Component component = new Component(RepositoryImpl.class);

    private static final String APPLICATION_SERVER = "com.sybase.djc.server.ApplicationServer";
    private static final String JAGUAR_PREFIX = "com.sybase.jaguar.";

    // The entity types of the server's own repository entries.
    private static final String DJC_PREFIX = "Djc";
    private static final String DJC_COMPONENT = "DjcComponent";
    private static final String DJC_PACKAGE = "DjcPackage";
    private static final String DJC_INSTANCE = "DjcInstance:";

    private static final String CLUSTER = "com.sybase.djc.server.Cluster";
    private static final String START_MODULES = "startModules";
    private static final String SOCKET_LISTENER = "com.sybase.djc.server.SocketListener";

    // The server's instance types of the entity types that are one.
    private static final String[][] SERVER_INSTANCE_TYPES = {
        { "Listener", SOCKET_LISTENER }, { "ConnCache", "com.sybase.djc.sql.DataSource" },
        { "Cluster", CLUSTER }, { "Application", "com.sybase.djc.Application" },
        { "Service", "com.sybase.djc.server.ServiceComponent" }
    };

    // The server's lists of installed entities: its property and the entity type, or null for the
    // modules it starts, whose type goes by prefix as in MODULE_PREFIXES.
    private static final String[][] SERVER_LISTS = {
        { START_MODULES, null }, { "iiopListeners", "Listener" }, { "httpListeners", "Listener" },
        { "jtdsListeners", "Listener" }, { "rmiListeners", "Listener" }, { "serviceComponents", "Service" }
    };

    private static final String[][] MODULE_PREFIXES = {
        { "Package", "ejbjar-" }, { "WebApplication", "webapp-" }, { "Application", "application-" }
    };

    // The record of the files deployed for an entity Type:Name: the instance Name of this type
    // extended by Type, property "files".
    private static final String DEPLOYED_FILES = "com.sybase.jaguar.deployedfiles.";

    // The entity types, so that a child listing can name the type of each child.
    private static final String[] ENTITY_TYPES = {
        "Agent", "Application", "ApplicationClient", "Cluster", "Component", "ConnCache",
        "Connector", "DatabaseType", "EntityCollection", "Filter", "InstancePool", "Listener",
        "LogProfile", "ManagedConnectionFactory", "Module", "Package", "Role", "Security",
        "Server", "Service", "Servlet", "WebApplication", "appclient", "ejbjar", "webapp"
    };

    public static RepositoryImpl getInstance()
    {
        return (RepositoryImpl)component.getInstance();
    }

    public boolean exists(String entityType, String entityName)
    {
        String[] key = getInstanceKey(getInstanceType(entityType), entityName);
        String[] server = getServerEntity(entityType, entityName);
        // An entity exists as a record, as the server's own package or component, or, for a
        // Component, as a Service of that name; the Service check stops there because a Service
        // has no server entity.
        return getRepository().instanceExists(key[0], key[1])
            || server != null && getEntityProperties(server[0], server[1]).fileExists()
            || entityType.equals("Component") && exists("Service", entityName);
    }

    public void define(String entityType, String entityName, Property[] props) throws UpdateError
    {
        // Djc entity types skip the name check; their names are the server's own.
        if (!entityType.startsWith(DJC_PREFIX) && !isEntityNameAdmissible(entityName))
        {
            throw new UpdateError(entityType + ":" + entityName);
        }
        PropertyMap map = getEntityProperties(entityType, entityName);
        // The property set is replaced, but #branch survives the clear; a #branch among props is
        // put after it and wins.
        String branch = map.getProperty("#branch");
        map.clear();
        if (branch != null)
        {
            map.put("#branch", branch);
        }
        for (int i = 0; i < props.length; i++)
        {
            map.put(props[i].name, props[i].value);
        }
        try
        {
            setEntityProperties(entityType, entityName, map);
        }
        catch (RuntimeException ex)
        {
            throw new UpdateError(entityType + ":" + entityName + ": " + ex.getMessage());
        }
    }

    public Property[] lookup(String entityType, String entityName) throws LookupError
    {
        PropertyMap map = getEntityProperties(entityType, entityName);
        // A missing Djc entity yields an empty list, not a LookupError.
        if (!map.fileExists() && !entityType.startsWith(DJC_PREFIX))
        {
            throw new LookupError(entityType + ":" + entityName);
        }
        List list = new ArrayList();
        // The TreeMap returns the properties in name order.
        Iterator i = new TreeMap(map).entrySet().iterator();
        while (i.hasNext())
        {
            Map.Entry entry = (Map.Entry)i.next();
            String name = (String)entry.getKey();
            // "#branch" says where the file was read from; it is no property of the entity.
            if (!name.startsWith("#"))
            {
                list.add(new Property(name, (String)entry.getValue()));
            }
        }
        return (Property[])list.toArray(new Property[list.size()]);
    }

    /**
     * Deletes the entity's properties: its record, and the server's own package with its
     * components, or component, of that name.
     */
    public void remove(String entityType, String entityName) throws UpdateError
    {
        Repository rep = getRepository();
        String[] key = getInstanceKey(getInstanceType(entityType), entityName);
        String[] server = getServerEntity(entityType, entityName);
        // Both the record and the server's own entity are deleted; the call fails only when
        // neither was there.
        boolean found = rep.instanceExists(key[0], key[1]);
        if (found)
        {
            rep.deleteInstance(key[0], key[1]);
        }
        if (server != null && getEntityProperties(server[0], server[1]).fileExists())
        {
            found = true;
            if (server[0].equals(DJC_PACKAGE))
            {
                // A package's components are deleted before the package itself.
                for (Iterator i = rep.getComponentNames(server[1]).iterator(); i.hasNext();)
                {
                    rep.deleteComponent((String)i.next());
                }
                rep.deletePackage(server[1]);
            }
            else
            {
                rep.deleteComponent(server[1]);
            }
        }
        if (!found)
        {
            throw new UpdateError(entityType + ":" + entityName);
        }
    }

    public String[][] items(String entityType, String entityName) throws LookupError
    {
        List rows = new ArrayList();
        // A null or empty name lists the type's top-level entities and then its children under
        // every instance of every entity type and every deployed package.
        if (entityName == null || entityName.length() == 0)
        {
            addItems(rows, entityType, null);
            // The entities of the type that are children of top-level entities, e.g. the
            // components of each package, deployed ones too.
            Set parents = new LinkedHashSet();
            // The LinkedHashSet scans a parent name used by several types only once, in first-seen
            // order.
            for (int i = 0; i < ENTITY_TYPES.length; i++)
            {
                parents.addAll(getRepository().getInstanceNames(getInstanceType(ENTITY_TYPES[i])));
            }
            parents.addAll(getServerNames("Package", null));
            for (Iterator p = parents.iterator(); p.hasNext();)
            {
                addItems(rows, entityType, (String)p.next());
            }
        }
        else
        {
            // The children are those named entityName/child, whatever their type.
            for (int i = 0; i < ENTITY_TYPES.length; i++)
            {
                // Here entityType is used only to decide whether a server's installed entities are
                // added.
                addItems(rows, ENTITY_TYPES[i], entityName);
            }
            if (entityType.equals("Server"))
            {
                addInstalledItems(rows, entityName);
            }
        }
        return (String[][])rows.toArray(new String[rows.size()][]);
    }

    public boolean isInternalEntity(String entityType, String entityName) throws LookupError
    {
        String djcName = EntityNameUtil.getDjcName(entityType, entityName);
        if (entityType.equals(EntityNameUtil.COMPONENT))
        {
            // A component is internal when its package is.
            djcName = StringUtil.beforeLast(".", djcName);
        }
        return getRepository().isInternalPackage(djcName);
    }

    /**
     * A name is admissible when each of its parts (parent/child) is a valid instance name.
     */
    public boolean isEntityNameAdmissible(String entityName)
    {
        if (entityName == null)
        {
            return false;
        }
        try
        {
            // An empty part (a leading, trailing or double "/") is refused as an empty name.
            String[] parts = entityName.split("/", -1);
            for (int i = 0; i < parts.length; i++)
            {
                Util.validateInstanceName(parts[i]);
            }
            return true;
        }
        catch (SystemException ex)
        {
            return false;
        }
    }

    public boolean install(String sourceType, String sourceName, String targetType, String targetName)
        throws UpdateError
    {
        Repository rep = getRepository();
        String[] target = getInstanceKey(getInstanceType(targetType), targetName);
        PropertyMap map = rep.getOptionalProperties(target[0], target[1]);
        // Both the target and the source must already exist.
        if (!map.fileExists() || !exists(sourceType, sourceName))
        {
            throw new UpdateError(sourceType + ":" + sourceName + " " + targetType + ":" + targetName);
        }
        String[] entry = getInstallEntry(sourceType, sourceName, targetType);
        List names = getInstallList(map, entry[0]);
        // Installing a name that is already listed changes nothing and returns false.
        if (names.contains(entry[1]))
        {
            return false;
        }
        // "none" is dropped once the list names an entity, e.g. none becomes ejbjar-Foo.
        names.remove("none");
        names.add(entry[1]);
        map.put(entry[0], ListUtil.formatCommaSeparatedList(names));
        rep.setProperties(target[0], target[1], map);
        return true;
    }

    public boolean uninstall(String sourceType, String sourceName, String targetType, String targetName,
        boolean removeAll) throws UpdateError
    {
        Repository rep = getRepository();
        String[] target = getInstanceKey(getInstanceType(targetType), targetName);
        PropertyMap map = rep.getOptionalProperties(target[0], target[1]);
        if (!map.fileExists())
        {
            throw new UpdateError(targetType + ":" + targetName);
        }
        String[] entry = getInstallEntry(sourceType, sourceName, targetType);
        List names = getInstallList(map, entry[0]);
        // Uninstalling a name that is not listed changes nothing and returns false.
        if (!names.contains(entry[1]))
        {
            return false;
        }
        // A name listed more than once goes with its first entry, or with all of them.
        do
        {
            names.remove(entry[1]);
        }
        while (removeAll && names.contains(entry[1]));
        map.put(entry[0], ListUtil.formatCommaSeparatedList(names));
        rep.setProperties(target[0], target[1], map);
        return true;
    }

    public String[] roles(String entityType, String entityName, String[] actions, ListHolder warnings)
        throws LookupError
    {
        PropertyMap map = getEntityProperties(entityType, entityName);
        if (!map.fileExists())
        {
            throw new LookupError(entityType + ":" + entityName);
        }
        // Warnings are always empty here.
        warnings.value = new String[0];
        // For example, Component roles come from com.sybase.jaguar.component.roles; a missing
        // property gives an empty array.
        String key = JAGUAR_PREFIX + entityType.toLowerCase() + ".roles";
        return ListUtil.getStringArray(ListUtil.getCommaSeparatedList(map.getProperty(key, "")));
    }

    public void addDeployedFiles(String[] files, String entityType, String entityName) throws UpdateError
    {
        Repository rep = getRepository();
        String[] record = getInstanceKey(DEPLOYED_FILES + entityType, entityName);
        // The record is created on first use; a file already listed is not added again, and the
        // order of the list is kept.
        PropertyMap map = rep.getOptionalProperties(record[0], record[1]);
        List list = ListUtil.getCommaSeparatedList(map.getProperty("files", ""));
        for (int i = 0; i < files.length; i++)
        {
            ListUtil.addIfNotPresent(list, files[i]);
        }
        map.put("files", ListUtil.formatCommaSeparatedList(list));
        rep.setProperties(record[0], record[1], map);
    }

    public String[] files(String entityType, String entityName, String[] fileTypes, ListHolder warnings)
        throws LookupError
    {
        if (!exists(entityType, entityName))
        {
            throw new LookupError(entityType + ":" + entityName);
        }
        warnings.value = new String[0];
        String[] record = getInstanceKey(DEPLOYED_FILES + entityType, entityName);
        PropertyMap map = getRepository().getOptionalProperties(record[0], record[1]);
        List list = ListUtil.getCommaSeparatedList(map.getProperty("files", ""));
        // A null or empty fileTypes returns every recorded file.
        if (fileTypes == null || fileTypes.length == 0)
        {
            return ListUtil.getStringArray(list);
        }
        List matched = new ArrayList();
        for (Iterator i = list.iterator(); i.hasNext();)
        {
            String file = (String)i.next();
            for (int j = 0; j < fileTypes.length; j++)
            {
                // Types match by suffix, e.g. jar matches x.jar; the break lists each file only
                // once.
                if (file.endsWith("." + fileTypes[j]))
                {
                    matched.add(file);
                    break;
                }
            }
        }
        return ListUtil.getStringArray(matched);
    }

    /**
     * Forgets the files deployed for an entity ("Type/Name") and, when removeFiles is set, deletes
     * them, and those of the module deployed for it (a package, web application or application),
     * which the undeploy tool removes. A file that cannot be deleted is named in the warnings.
     */
    public void removeDeployedFiles(String entityTypeAndName, boolean removeFiles, ListHolder warnings)
        throws LookupError
    {
        Repository rep = getRepository();
        // For example, Package/Foo gives type Package and name Foo.
        String entityType = StringUtil.beforeFirst("/", entityTypeAndName);
        String entityName = StringUtil.afterFirst("/", entityTypeAndName);
        String[] module = getInstallEntry(entityType, entityName, "Server");
        // The tool runs only for a module type, only when config/<module>.xml exists under the
        // home folder, and only if files are to be removed; a nonzero exit stops the call before
        // the record is touched.
        if (removeFiles && module[0].equals(START_MODULES)
            && new File(getHomeFile("config/" + module[1] + ".xml")).exists())
        {
            ProcessUtil tool = DeploymentImpl.runTool("com.sybase.djc.deploy.UndeployTool",
                Collections.singletonList(module[1]));
            if (tool.exitValue() != 0)
            {
                throw new LookupError(entityTypeAndName + ": " + tool.getResult());
            }
        }
        String[] record = getInstanceKey(DEPLOYED_FILES + entityType, entityName);
        PropertyMap map = rep.getOptionalProperties(record[0], record[1]);
        List notDeleted = new ArrayList();
        if (map.fileExists())
        {
            if (removeFiles)
            {
                List list = ListUtil.getCommaSeparatedList(map.getProperty("files", ""));
                for (Iterator i = list.iterator(); i.hasNext();)
                {
                    String file = getHomeFile((String)i.next());
                    File f = new File(file);
                    // A file that is already gone is no warning; relative names are taken from the
                    // home folder.
                    if (f.exists() && !FileUtil.deleteFile(file))
                    {
                        notDeleted.add(file);
                    }
                }
            }
            // The record goes even when some of its files could not be deleted.
            rep.deleteInstance(record[0], record[1]);
        }
        warnings.value = ListUtil.getStringArray(notDeleted);
    }

    public byte[] get(String fileName, int offset, int count) throws LookupError
    {
        String file = getRepositoryFile(fileName);
        try
        {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try
            {
                // The read is clamped to the bytes left, e.g. length 100, offset 90, count 50
                // reads 10; an offset at or past the end, or a negative count, gives an empty
                // array.
                long left = raf.length() - offset;
                // The cast cannot overflow, since the value never exceeds count.
                byte[] data = new byte[(int)Math.max(0, Math.min(count, left))];
                raf.seek(offset);
                raf.readFully(data);
                return data;
            }
            finally
            {
                raf.close();
            }
        }
        catch (IOException ex)
        {
            throw new LookupError(fileName + ": " + ex.getMessage());
        }
    }

    public void put(String fileName, int offset, byte[] data, boolean done) throws UpdateError
    {
        String file = getRepositoryFile(fileName);
        try
        {
            FileUtil.mkdirs(file);
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try
            {
                // Writing from offset 0 starts the file anew.
                if (offset == 0)
                {
                    raf.setLength(0);
                }
                // Seeking past the end and writing there lengthens the file.
                raf.seek(offset);
                raf.write(data);
            }
            finally
            {
                raf.close();
            }
        }
        catch (IOException ex)
        {
            throw new UpdateError(fileName + ": " + ex.getMessage());
        }
    }

    public void erase(String fileName) throws UpdateError
    {
        String file = getRepositoryFile(fileName);
        // A missing file is an UpdateError, as is one that cannot be deleted.
        if (!new File(file).exists() || !FileUtil.deleteFile(file))
        {
            throw new UpdateError(fileName);
        }
    }

    public void copyFiles(String[] sourceFiles, String[] targetFiles) throws LookupError, UpdateError
    {
        // targetFiles is indexed in step with sourceFiles; copies made before a failing entry are
        // kept.
        for (int i = 0; i < sourceFiles.length; i++)
        {
            String from = getRepositoryFile(sourceFiles[i]);
            // A source must be a regular file; a directory is refused.
            if (!new File(from).isFile())
            {
                throw new LookupError(sourceFiles[i]);
            }
            try
            {
                FileUtil.copyFile(from, getRepositoryFile(targetFiles[i]));
            }
            catch (RuntimeException ex)
            {
                throw new UpdateError(targetFiles[i] + ": " + ex.getMessage());
            }
        }
    }

    /**
     * The repository's identity: the canonical path of its folder.
     */
    public String getID()
    {
        try
        {
            return new File(SystemProperties.getRepository()).getCanonicalPath();
        }
        catch (IOException ex)
        {
            // When the path cannot be made canonical, the configured path is returned unchanged.
            return SystemProperties.getRepository();
        }
    }

    public void defineIDL(String moduleName, String idl) throws UpdateError
    {
        com.sybase.CORBA.idl.RepositoryImpl.getInstance().defineIDL(moduleName, idl);
    }

    public String lookupIDL(String moduleName) throws LookupError
    {
        return com.sybase.CORBA.idl.RepositoryImpl.getInstance().lookupIDL(moduleName);
    }

    public void removeIDL(String moduleName) throws UpdateError
    {
        com.sybase.CORBA.idl.RepositoryImpl.getInstance().removeIDL(moduleName);
    }

    public void saveIDL(boolean force) throws UpdateError
    {
        com.sybase.CORBA.idl.RepositoryImpl.getInstance().saveIDL(force);
    }

    /**
     * Binds the cluster's name bindings, the "bind:" properties of its instance, anew in the name
     * service of this server when it is one of the cluster's servers: plain values first, then
     * those naming a component or interface, as the server's start does. A name left unbound is
     * named in the warnings.
     */
    public void rebindCluster(String clusterName, String[] servers, ListHolder warnings)
    {
        PropertyMap props = getRepository().getOptionalProperties(CLUSTER, clusterName);
        String serverName = ApplicationServer.getInstance().getInstanceName();
        NameService nameService = NameService.getInstance();
        List unbound = new ArrayList();
        boolean member = Cluster.serversProperty.getList(clusterName, props).contains(serverName);
        // A server outside the cluster gets one warning and nothing is bound.
        if (!member)
        {
            unbound.add("Server " + serverName + " is not in cluster " + clusterName);
        }
        // Pass 0 binds plain values and pass 1 those starting with component or interface; within
        // a pass names go in sorted order.
        for (int pass = 0; pass < 2 && member; pass++)
        {
            for (Iterator i = new TreeMap(props).entrySet().iterator(); i.hasNext();)
            {
                Map.Entry entry = (Map.Entry)i.next();
                String property = (String)entry.getKey();
                String value = (String)entry.getValue();
                boolean late = value.startsWith("component") || value.startsWith("interface");
                if (property.startsWith("bind:") && late == (pass == 1))
                {
                    String name = property.substring("bind:".length());
                    nameService.bind(name, value);
                    try
                    {
                        // Each name is looked up right after binding; a failure is recorded and
                        // the rest are still bound.
                        nameService.lookup(name);
                    }
                    catch (NamingException ex)
                    {
                        unbound.add(name + "=" + value + ": " + ex);
                    }
                }
            }
        }
        warnings.value = ListUtil.getStringArray(unbound);
    }

    // The operations below have no counterpart in this server: IDL is kept as text, not parsed
    // into interfaces and operations; there are no grid handles, no cluster synchronization and
    // no saved entity versions.

    public String[] interfaces(String componentName) throws LookupError
    {
        throw new NO_IMPLEMENT("interfaces");
    }

    public String[] operations(String interfaceName) throws LookupError
    {
        throw new NO_IMPLEMENT("operations");
    }

    public String[][] parameters(String operationName) throws LookupError
    {
        throw new NO_IMPLEMENT("parameters");
    }

    public String[] exceptions(String interfaceName) throws LookupError
    {
        throw new NO_IMPLEMENT("exceptions");
    }

    public String type(String entityName)
    {
        throw new NO_IMPLEMENT("type");
    }

    public boolean clean(String entityType, String entityName, boolean removeFiles, String[] files,
        ListHolder warnings) throws UpdateError
    {
        throw new NO_IMPLEMENT("clean");
    }

    public void copy(String gridHandle, String name, String version) throws UpdateError
    {
        throw new NO_IMPLEMENT("copy");
    }

    public void move(String gridHandle, String name, String version) throws UpdateError
    {
        throw new NO_IMPLEMENT("move");
    }

    public void copyFile(String localFile, String gridHandle) throws LookupError, UpdateError
    {
        throw new NO_IMPLEMENT("copyFile");
    }

    public void sync(String clusterName, String serverName, String[] entities, ListHolder warnings)
    {
        throw new NO_IMPLEMENT("sync");
    }

    public boolean deleteAllVersions(String entityType, String entityName) throws JaguarException
    {
        throw new NO_IMPLEMENT("deleteAllVersions");
    }

    public boolean deleteVersion(String entityType, String entityName, int major, int minor)
        throws JaguarException
    {
        throw new NO_IMPLEMENT("deleteVersion");
    }

    public String getCurrentVersion(String entityType, String entityName) throws JaguarException
    {
        throw new NO_IMPLEMENT("getCurrentVersion");
    }

    public String[] listVersionedEntities(String entityType, String entityName) throws JaguarException
    {
        throw new NO_IMPLEMENT("listVersionedEntities");
    }

    public String[][] listVersions(String entityType, String entityName) throws JaguarException
    {
        throw new NO_IMPLEMENT("listVersions");
    }

    public boolean restoreLatestVersion(String entityType, String entityName) throws JaguarException
    {
        throw new NO_IMPLEMENT("restoreLatestVersion");
    }

    public boolean restoreVersion(String entityType, String entityName, int major, int minor)
        throws JaguarException
    {
        throw new NO_IMPLEMENT("restoreVersion");
    }

    public String saveMajorVersion(String entityType, String entityName, String comment)
        throws JaguarException
    {
        throw new NO_IMPLEMENT("saveMajorVersion");
    }

    public String saveMinorVersion(String entityType, String entityName, String comment)
        throws JaguarException
    {
        throw new NO_IMPLEMENT("saveMinorVersion");
    }

    /**
     * The repository instance type of an entity type: its Jaguar property prefix, e.g.
     * com.sybase.jaguar.package, or the server's type for a Server and the types that are one of
     * the server's instances.
     */
    protected String getInstanceType(String entityType)
    {
        if (entityType.equals("Server"))
        {
            return APPLICATION_SERVER;
        }
        for (int i = 0; i < SERVER_INSTANCE_TYPES.length; i++)
        {
            if (entityType.equals(SERVER_INSTANCE_TYPES[i][0]))
            {
                return SERVER_INSTANCE_TYPES[i][1];
            }
        }
        // For example, Package gives com.sybase.jaguar.package, and Listener gives the socket
        // listener type.
        return JAGUAR_PREFIX + entityType.toLowerCase();
    }

    /**
     * The repository type and instance name of an entity: parent/child is the instance child of
     * the type extended by the parent (parent parts joined by '.').
     */
    protected String[] getInstanceKey(String type, String entityName)
    {
        int slash = entityName.lastIndexOf('/');
        if (slash == -1)
        {
            return new String[] { type, entityName };
        }
        // Only the last part is the instance name, e.g. a/b/c of type T is the instance c of
        // T.a.b; Foo/ gives T.Foo and an empty name.
        return new String[] { type + "." + entityName.substring(0, slash).replace('/', '.'),
            entityName.substring(slash + 1) };
    }

    /**
     * The target's property listing the installed entities of the source's type and the source's
     * name in it: for a Server, where the server reads it, e.g. startModules and ejbjar-Foo for
     * Package:Foo, or iiopListeners and iiop2 for an IIOP or IIOPS Listener:iiop2; for another
     * target, e.g. com.sybase.jaguar.cluster.packages and Foo.
     */
    protected String[] getInstallEntry(String sourceType, String sourceName, String targetType)
    {
        if (targetType.equals("Server"))
        {
            for (int i = 0; i < MODULE_PREFIXES.length; i++)
            {
                if (sourceType.equals(MODULE_PREFIXES[i][0]))
                {
                    return new String[] { START_MODULES, MODULE_PREFIXES[i][1] + sourceName };
                }
            }
            if (sourceType.equals("Listener"))
            {
                String protocol = getRepository().getOptionalProperties(SOCKET_LISTENER, sourceName)
                    .getProperty(SocketListener.protocolProperty.getPropertyName(), "");
                // The secure protocols share the plain list, e.g. iiops gives iiopListeners and
                // https gives httpListeners; a listener without a protocol gives Listeners.
                return new String[] { protocol.replaceFirst("^(iiop|http)s$", "$1") + "Listeners", sourceName };
            }
            if (sourceType.equals("Service"))
            {
                return new String[] { "serviceComponents", sourceName };
            }
        }
        // For example, Package:Foo into a Cluster gives com.sybase.jaguar.cluster.packages and
        // Foo.
        return new String[] { JAGUAR_PREFIX + targetType.toLowerCase() + "." + sourceType.toLowerCase() + "s",
            sourceName };
    }

    /**
     * The names listed in a property of the target; a server list not set holds the server's
     * default, e.g. startModules "all".
     */
    private List getInstallList(PropertyMap map, String key)
    {
        // The default is the server's property type for the key, even when the target is not a
        // server; a key without a type defaults to "".
        PropertyType type = getRepository().getPropertyType(APPLICATION_SERVER, key);
        return ListUtil.getCommaSeparatedList(map.getProperty(key, type == null ? "" : type.getDefaultValueAsString()));
    }

    /**
     * Adds a row { type, name, name, "" } for each entity installed in a server, as its lists
     * name them; "all" and "none" name no entity.
     */
    private void addInstalledItems(List rows, String serverName)
    {
        PropertyMap map = getRepository().getOptionalProperties(APPLICATION_SERVER, serverName);
        for (int i = 0; i < SERVER_LISTS.length; i++)
        {
            for (Iterator n = getInstallList(map, SERVER_LISTS[i][0]).iterator(); n.hasNext();)
            {
                String name = (String)n.next();
                String type = SERVER_LISTS[i][1];
                // Only startModules entries have no fixed type; the loop stops once a prefix
                // matches, and a name with no known prefix, such as all, stays untyped and is
                // skipped.
                for (int j = 0; type == null && j < MODULE_PREFIXES.length; j++)
                {
                    if (name.startsWith(MODULE_PREFIXES[j][1]))
                    {
                        type = MODULE_PREFIXES[j][0];
                        name = name.substring(MODULE_PREFIXES[j][1].length());
                    }
                }
                if (type != null && !name.equals("none"))
                {
                    rows.add(new String[] { type, name, name, "" });
                }
            }
        }
    }

    /**
     * The server's own package or component for an entity, as a Djc entity type and name, or
     * null when the type has none.
     */
    private String[] getServerEntity(String entityType, String entityName)
    {
        if (entityType.equals("Package") || entityType.equals("WebApplication"))
        {
            // Packages and web applications are both deployed packages.
            return new String[] { DJC_PACKAGE, EntityNameUtil.getDjcName(entityType, entityName) };
        }
        if (entityType.equals("Component"))
        {
            return new String[] { DJC_COMPONENT, EntityNameUtil.getDjcName(entityType, entityName) };
        }
        return null;
    }

    /**
     * Adds a row { type, short name, full name, description } for each top-level entity of the
     * type, or with a parent, for each of the parent's children of the type.
     */
    private void addItems(List rows, String entityType, String parentName)
    {
        Repository rep = getRepository();
        String type = getInstanceType(entityType);
        if (parentName != null)
        {
            // A trailing slash makes getInstanceKey return the parent's extended type, e.g. Foo/
            // under com.sybase.jaguar.component gives com.sybase.jaguar.component.Foo.
            type = getInstanceKey(type, parentName + "/")[0];
        }
        List names = new ArrayList(rep.getInstanceNames(type));
        // Server names already in the repository's list are not added twice.
        ListUtil.addIfNotPresent(names, getServerNames(entityType, parentName));
        String descriptionKey = JAGUAR_PREFIX + entityType.toLowerCase() + ".description";
        for (Iterator i = names.iterator(); i.hasNext();)
        {
            String name = (String)i.next();
            String fullName = (parentName == null) ? name : parentName + "/" + name;
            String description = rep.getOptionalProperties(type, name).getProperty(descriptionKey, "");
            rows.add(new String[] { entityType, name, fullName, description });
        }
    }

    /**
     * The names of the server's own entities of the type: the deployed packages and web
     * applications, and the components deployed in a package.
     */
    private List getServerNames(String entityType, String parentName)
    {
        Repository rep = getRepository();
        List names = new ArrayList();
        if (parentName != null)
        {
            if (entityType.equals("Component"))
            {
                for (Iterator i = rep.getComponentNames(EntityNameUtil.getDjcName("Package", parentName)).iterator(); i.hasNext();)
                {
                    // Only the part after the last '.' is kept, e.g. pkg.Comp gives Comp.
                    names.add(StringUtil.afterLast(".", (String)i.next()));
                }
            }
            return names;
        }
        if (entityType.equals("Package") || entityType.equals("WebApplication"))
        {
            return rep.getInstanceNames(entityType.equals("Package") ? "com.sybase.ejb.server.EjbModule" : "com.sybase.djc.web.WebModule");
        }
        return names;
    }

    /**
     * The properties of an entity. Besides the Jaguar entity types, DjcComponent and DjcPackage
     * name a component or package of the server's repository, and DjcInstance:type an instance
     * of that type; such an entity that is not there has no properties.
     */
    private PropertyMap getEntityProperties(String entityType, String entityName)
    {
        if (entityType.equals(DJC_COMPONENT))
        {
            return getRepository().getComponentProperties(entityName);
        }
        if (entityType.equals(DJC_PACKAGE))
        {
            return getRepository().getPackageProperties(entityName);
        }
        String[] key = getEntityKey(entityType, entityName);
        return getRepository().getOptionalProperties(key[0], key[1]);
    }

    private void setEntityProperties(String entityType, String entityName, PropertyMap map)
    {
        if (entityType.equals(DJC_COMPONENT))
        {
            getRepository().setComponentProperties(entityName, map);
        }
        else if (entityType.equals(DJC_PACKAGE))
        {
            getRepository().setPackageProperties(entityName, map);
        }
        else
        {
            String[] key = getEntityKey(entityType, entityName);
            getRepository().setProperties(key[0], key[1], map);
        }
    }

    private String[] getEntityKey(String entityType, String entityName)
    {
        if (entityType.startsWith(DJC_INSTANCE))
        {
            // For example, DjcInstance:com.x.T with name a/b is the instance a/b of com.x.T, with
            // no splitting into parent and child.
            return new String[] { entityType.substring(DJC_INSTANCE.length()), entityName };
        }
        return getInstanceKey(getInstanceType(entityType), entityName);
    }

    private static Repository getRepository()
    {
        return Repository.getInstance();
    }

    private static String getRepositoryFile(String fileName)
    {
        return FileUtil.pretty(SystemProperties.getRepository() + "/" + fileName);
    }

    private static String getHomeFile(String fileName)
    {
        // An absolute name is kept; a relative one is resolved against the home folder.
        if (new File(fileName).isAbsolute())
        {
            return fileName;
        }
        return FileUtil.pretty(SystemProperties.getHome() + "/" + fileName);
    }
}
