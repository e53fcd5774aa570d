package com.sybase.jaguar.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.repository.Util;
import com.sybase.djc.util.EntityNameUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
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
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The Jaguar repository over the server's repository. A Jaguar entity is an instance whose type
 * is its Jaguar property prefix: Package:Foo is the instance Foo of com.sybase.jaguar.package, and
 * its properties are named com.sybase.jaguar.package.*. A Server is the application server
 * instance of that name. A child entity is named parent/child (Component:Foo/Bar) and kept as the
 * instance Bar of the type extended by its parent, com.sybase.jaguar.component.Foo. Installing an
 * entity into another adds its name to the target's list property of that kind, e.g. installing
 * Package:Foo into Server:s1 adds Foo to com.sybase.jaguar.server.packages. IDL is kept by the
 * CORBA interface repository.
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
        return getRepository().instanceExists(key[0], key[1]);
    }

    public void define(String entityType, String entityName, Property[] props) throws UpdateError
    {
        if (!entityType.startsWith(DJC_PREFIX) && !isEntityNameAdmissible(entityName))
        {
            throw new UpdateError(entityType + ":" + entityName);
        }
        PropertyMap map = getEntityProperties(entityType, entityName);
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
        if (!map.fileExists() && !entityType.startsWith(DJC_PREFIX))
        {
            throw new LookupError(entityType + ":" + entityName);
        }
        List list = new ArrayList();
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

    public void remove(String entityType, String entityName) throws UpdateError
    {
        if (!exists(entityType, entityName))
        {
            throw new UpdateError(entityType + ":" + entityName);
        }
        String[] key = getInstanceKey(getInstanceType(entityType), entityName);
        getRepository().deleteInstance(key[0], key[1]);
    }

    public String[][] items(String entityType, String entityName) throws LookupError
    {
        List rows = new ArrayList();
        if (entityName == null || entityName.length() == 0)
        {
            addItems(rows, entityType, null);
            // The entities of the type that are children of top-level entities, e.g. the
            // components of each package.
            Set parents = new LinkedHashSet();
            for (int i = 0; i < ENTITY_TYPES.length; i++)
            {
                parents.addAll(getRepository().getInstanceNames(getInstanceType(ENTITY_TYPES[i])));
            }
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
                addItems(rows, ENTITY_TYPES[i], entityName);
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
        if (!map.fileExists() || !exists(sourceType, sourceName))
        {
            throw new UpdateError(sourceType + ":" + sourceName + " " + targetType + ":" + targetName);
        }
        String key = getInstallListName(sourceType, targetType);
        List names = ListUtil.getCommaSeparatedList(map.getProperty(key, ""));
        if (names.contains(sourceName))
        {
            return false;
        }
        names.add(sourceName);
        map.put(key, ListUtil.formatCommaSeparatedList(names));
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
        String key = getInstallListName(sourceType, targetType);
        List names = ListUtil.getCommaSeparatedList(map.getProperty(key, ""));
        if (!names.contains(sourceName))
        {
            return false;
        }
        // A name listed more than once goes with its first entry, or with all of them.
        do
        {
            names.remove(sourceName);
        }
        while (removeAll && names.contains(sourceName));
        map.put(key, ListUtil.formatCommaSeparatedList(names));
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
        warnings.value = new String[0];
        String key = JAGUAR_PREFIX + entityType.toLowerCase() + ".roles";
        return ListUtil.getStringArray(ListUtil.getCommaSeparatedList(map.getProperty(key, "")));
    }

    public void addDeployedFiles(String[] files, String entityType, String entityName) throws UpdateError
    {
        Repository rep = getRepository();
        String[] record = getInstanceKey(DEPLOYED_FILES + entityType, entityName);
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
     * them. A file that cannot be deleted is named in the warnings.
     */
    public void removeDeployedFiles(String entityTypeAndName, boolean removeFiles, ListHolder warnings)
        throws LookupError
    {
        Repository rep = getRepository();
        String[] record = getInstanceKey(DEPLOYED_FILES + StringUtil.beforeFirst("/", entityTypeAndName),
            StringUtil.afterFirst("/", entityTypeAndName));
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
                    if (f.exists() && !FileUtil.deleteFile(file))
                    {
                        notDeleted.add(file);
                    }
                }
            }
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
                long left = raf.length() - offset;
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
        if (!new File(file).exists() || !FileUtil.deleteFile(file))
        {
            throw new UpdateError(fileName);
        }
    }

    public void copyFiles(String[] sourceFiles, String[] targetFiles) throws LookupError, UpdateError
    {
        for (int i = 0; i < sourceFiles.length; i++)
        {
            String from = getRepositoryFile(sourceFiles[i]);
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

    public void rebindCluster(String clusterName, String[] servers, ListHolder warnings)
    {
        throw new NO_IMPLEMENT("rebindCluster");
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
     * com.sybase.jaguar.package, or the application server type for a Server.
     */
    protected String getInstanceType(String entityType)
    {
        if (entityType.equals("Server"))
        {
            return APPLICATION_SERVER;
        }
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
        return new String[] { type + "." + entityName.substring(0, slash).replace('/', '.'),
            entityName.substring(slash + 1) };
    }

    /**
     * The target's property listing the installed entities of the source's type, e.g.
     * com.sybase.jaguar.server.packages.
     */
    protected String getInstallListName(String sourceType, String targetType)
    {
        return JAGUAR_PREFIX + targetType.toLowerCase() + "." + sourceType.toLowerCase() + "s";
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
            type = getInstanceKey(type, parentName + "/")[0];
        }
        List names = rep.getInstanceNames(type);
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
        if (new File(fileName).isAbsolute())
        {
            return fileName;
        }
        return FileUtil.pretty(SystemProperties.getHome() + "/" + fileName);
    }
}
