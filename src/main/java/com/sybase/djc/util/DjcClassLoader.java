package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.properties.PropertyValidator;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.validator.ExcludedList;
import com.sybase.djc.properties.validator.IsJavaClassPath;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class implements the loader for application specific classes in DJC.
 * It implements the classloader configuration facility. User should provide
 * a classpth, a classimpl name.  
 */

public abstract class DjcClassLoader extends URLClassLoader 
    implements Component.InstanceName, Component.InstanceProperties, 
        Component.InstanceRefresh, PropertyValidator
{
    /*
     * DjcClassLoader property definition 
     */
    public static StringProperty classPathProperty =
        new StringProperty(DjcClassLoader.class, "classPath").displayName("Class Path").
        sortOrder(1).validator(new IsJavaClassPath(";")).
        consoleHelp("Specifies additional class path entries for the class loader as a semicolon-separated list.");
    
    public static StringProperty parentLoaderProperty =
        new StringProperty(DjcClassLoader.class, "parentClassLoader").displayName("Parent Loader").
        legalValues(DjcClassLoader.class).
        sortOrder(2).
        consoleHelp("Specifies the name of the parent class loader.");
   
    public static BooleanProperty parentFirstProperty =
        new BooleanProperty(DjcClassLoader.class, "parentFirst").
        displayName("Parent First").sortOrder(3).
        consoleHelp("Specifies the default policy for resolving conflicts.");
    
    public static StringProperty classLoaderImpl =
        new StringProperty(DjcClassLoader.class, "classLoaderImpl").
        displayName("ClassLoader Implementation").
        defaultValue("com.sybase.djc.util.NamedClassLoader").
        sortOrder(4).visible(false);
    
    public static StringProperty resolveFirstLocallyProperty =
        new StringProperty(DjcClassLoader.class, "resolveFirstLocally").
        displayName("Resolve First Locally").
        sortOrder(5).
        consoleHelp("Comma-separated list of classes that must be loaded with a child-first policy, overriding the parentFirst setting.");
    
    public static StringProperty resolveFirstByParentProperty =
        new StringProperty(DjcClassLoader.class, "resolveFirstByParent").
        displayName("Resolve First By Parent").
        sortOrder(6).
        consoleHelp("Comma-separated list of classes that must be loaded by the parent class loader, overriding the parentFirst setting.");
    
    public static StringProperty resolveFirstBySystemProperty =
        new StringProperty(DjcClassLoader.class, "resolveFirstBySystem").
        displayName("Resolve First By System").
        sortOrder(7).
        consoleHelp("Comma-separated list of classes that must be loaded by the system class loader, overriding the parentFirst setting.");
    
    public static IntProperty cleanUpDelayTimeProperty = 
        new IntProperty(DjcClassLoader.class, "cleanUpDelayTime").
        displayName("Clean Up Delay Time").
        defaultValue(10).
        sortOrder(8).
        consoleHelp("Specifiy time (in seconds) to wait for deleting temporary files after classloader is garbaged");
    
    /**
     * used to delay some cleanup processing time
     */
    public static int _cleanUpDelayTime = cleanUpDelayTimeProperty.getInt(); 
    
    /**
     * empty UrLs
     */
    private static URL [] EMPTY_URL_ARRAY = new URL [0];
    
    /**
     * map of instance of this DjcClassLoader
     */
    protected static HashMap _loaderMap = new HashMap();


    /**
     * The name of this classloader for current deployment.
     */
    protected String _name;

    /**
     * The properties for this classloader.
     */
    protected PropertyMap _props;
    
    /**
     * Whether this class loader needs refresh.
     */
    protected volatile boolean _needsRefresh = false;
 
    protected DjcClassLoader() {
        super(EMPTY_URL_ARRAY);
    }
    
    /**
     * Constructor for class with a parent
     */
    
    protected DjcClassLoader(ClassLoader parent) {
        super(EMPTY_URL_ARRAY, parent);
    }

    /**
     * Sets the properties for this class loader.
     *
     * @param props the properties.
     */
    protected void setProperties(PropertyMap props) {
        _props = props;
    }

    /**
     * Sets the name for this class loader.
     *
     * @param name the name.
     */
    protected void setName(String name) {
        _name = name;
    }
    
    /**
     * Gets the instance name of this DjcClassLoader.
     */
    public String getInstanceName() {
        return _name;
    }
    
    /**
     * Gets the instance property for this DjcClassLoader.
     */
    public PropertyMap getInstanceProperties() {
        return _props;
    }
    
    /**
     * This method find a DjcClassLoader by a given name in a static 
     * class loader map. If the loader can not be found within that map,
     * it is created from its repository properties.
     * 
     * It first tries to see whether the loader can be found from 
     * current thread context class loade, if yes, return the loader 
     * from context class loader.
     * 
     * @param name loader name
     * @return DjcClassLoader
     */
    public static DjcClassLoader getInstance(String name)
    {
        // All lookup, eviction and creation happen under the map lock, so two threads asking for
        // the same name get one loader; the recursive call for the parent re-enters the same lock
        // on this thread.
        synchronized (_loaderMap) {
            DjcClassLoader clLoader = (DjcClassLoader)_loaderMap.get(name);

            // A loader marked for refresh is dropped from the map and its temporary files removed,
            // so the code below builds a fresh instance from the current repository properties.
            if (clLoader != null && clLoader.needsRefresh()) {
                
                Component.unregisterInstanceRefresh(clLoader);
                Component.removeServerCascadeRefresh(clLoader);
                _loaderMap.remove(name);

                // delete tmp files
                clLoader.removeTmpFiles();
                clLoader = null;
            }
            
            if (clLoader == null) {

                // find out what is current thread context class loader
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                // If the calling thread already runs inside a live loader of this name, that
                // loader is returned as is and is not put into the map.
                if (cl != null && cl instanceof DjcClassLoader) {
                    DjcClassLoader djcCl = (DjcClassLoader)cl;
                    if (djcCl._name.equals(name) &&
                            !djcCl.needsRefresh()) {
                        return (DjcClassLoader)cl;
                    }
                }
                
                PropertyMap props;
                
                try {
                    props = Repository.getInstance().getProperties(DjcClassLoader.class,name);
                }
                catch (PropertiesNotFoundException pnfe) {
                    // Only "default" and "lib.default-ext" get a built-in definition, which is
                    // also written back to the repository; any other unknown name rethrows the
                    // not-found exception.
                    if(name.equals("default")) {
                        // default class loader definition
                        props = new PropertyMap();
                        props.put("classLoaderImpl","com.sybase.djc.util.NamedClassLoader");
                        props.put("parentFirst","false");
                        props.put("resolveFirstBySystem","org.apache.commons.logging.**, javax.xml.parsers.**, org.w3c.dom.**, org.xml.sax.**, org.apache.axis.**");
                        Repository.getInstance().setProperties(DjcClassLoader.class, "default", props);
                    }
                    else if (name.equals("lib.default-ext")) {
                        // new lib.default-ext ClassLoader definition
                        props = new PropertyMap();
                        props.put("classLoaderImpl","com.sybase.djc.util.NamedClassLoader");
                        props.put("resolveFirstBySystem","org.apache.commons.logging.**, javax.xml.parsers.**, org.w3c.dom.**, org.xml.sax.**, org.apache.axis.**");
                        props.put("parentFirst","true");
                        props.put("parentClassLoader","default");
                        props.put("classPath","~/lib/default/ext/**");
                        Repository.getInstance().setProperties(DjcClassLoader.class, "lib.default-ext", props);
                    }
                    else 
                        throw pnfe;
                }
    
                // A missing or empty implementation name falls back to NamedClassLoader and is
                // saved, so later lookups read the same value.
                String clName = props.getProperty("classLoaderImpl");
                if(clName == null || clName.length() == 0) {
                    clName = "com.sybase.djc.util.NamedClassLoader";
                    props.put("classLoaderImpl", clName);
                    Repository.getInstance().setProperties(DjcClassLoader.class, name, props);
                }
                
                // An absent parentFirst is stored as "false", meaning child-first loading by
                // default.
                String parentFirst = props.getProperty("parentFirst");
                if(parentFirst == null || parentFirst.length() == 0) {
                    props.put("parentFirst", "false");
                    Repository.getInstance().setProperties(DjcClassLoader.class, name, props);
                }
                
                // Check to see if we should override the default to use the built-in SybaseJsf classes
                // If so, make sure that the classPath includes the built-in sybase-jsf.jar
                if(name.equals("default")) {
                    String classPath = props.getProperty("classPath");
                    BooleanProperty useBuiltinJSF = new BooleanProperty(DjcClassLoader.class, "useBuiltinJSF").defaultValue(true);
                    if(useBuiltinJSF.getBoolean()) {
                        if(classPath == null) {
                            classPath = "~/lib/sybase-jsf.jar";
                        } else {
                            classPath = classPath + ";~/lib/sybase-jsf.jar";
                        }
                        props.put("classPath", classPath);
                    }
                }
                
                try {
                       String parentName = props.getProperty("parentClassLoader");
                       
                       ClassLoader restore = null;
    
                       // The context loader is swapped so the implementation class resolves
                       // through the parent loader, or through this class's own loader when the
                       // caller sits in a DjcClassLoader and no parent is named.
                       restore = Thread.currentThread().getContextClassLoader();
                               
                       if (parentName != null && parentName.length() != 0) {
                            // Recursion builds the parent chain first; a cycle in
                            // parentClassLoader names would recurse without end, which validate
                            // guards against by rejecting ancestors.
                            ClassLoader parentCl = getInstance(parentName);
                            Thread.currentThread().setContextClassLoader(parentCl);
                       } else {
                            if(restore instanceof DjcClassLoader) {
                                Thread.currentThread().setContextClassLoader(
                                        DjcClassLoader.class.getClassLoader());
                            }
                       }
                       
                       Class cls = ThreadContext.loadClass(clName);
                       Class [] argTypes = new Class[2];
                       argTypes[0] = String.class;
                       argTypes[1] = PropertyMap.class;
                       
                       Method m = cls.getMethod("getInstance",argTypes);
                       
                       Object [] args = new Object[2];
                       
                       args[0] = name;
                       args[1] = props;
                       
                       // The implementation class must offer a static getInstance(String,
                       // PropertyMap) returning a DjcClassLoader.
                       clLoader = (DjcClassLoader)m.invoke(null, args);
                       //restore the context class loader
                       if (restore != null)
                           Thread.currentThread().setContextClassLoader(restore);
                }
                catch (IllegalAccessException e) {
                    throw new SystemException(e);
                }
                catch (NoSuchMethodException e) {
                    throw new SystemException(e);
                }
                catch (InvocationTargetException e) {
                    throw new SystemException(e);
                }
    
                // Stored only after a successful build, so a failed build leaves no entry and the
                // next call tries again.
                _loaderMap.put(name, clLoader);
            }
            
            return clLoader;
        }
    }
    
    
    
    /**
     * for all maped DjcClassLoader, tell them to refresh. 
    * @DJC
    */
    public static void refreshAllDjcClassLoaders() {
        // Refresh only sets a flag; loaders are rebuilt lazily on their next getInstance call.
        synchronized (_loaderMap) {
            Iterator it = _loaderMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                DjcClassLoader cl = (DjcClassLoader) entry.getValue();
                cl.refresh();
               
            }
         }
    }

   /**
    * Refresh a specific DjcClassLoader. 
    * param id is class loader name
    * @DJC
    */
    public static void refresh(String id) {
        synchronized (_loaderMap) {
            DjcClassLoader djcLoader = (DjcClassLoader) _loaderMap.get(id);
            if (djcLoader != null) {
                djcLoader.refresh();
            }
        }
    }
    
    protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException 
    {
        return super.loadClass(name, resolve);
    }
    
    protected abstract Class loadClass(String name, boolean resolve, boolean parentFirst) 
    throws ClassNotFoundException;
    
    public abstract void init();
    
    protected String modifyClassPath(String cp) {
        return ClassPathUtil.modifyClassPath(cp);
    }
    
    public URL findResource(String name) {
        return super.findResource(name);
    }
    
    /**
     * return the classpath that was added at runtime for this class loader, 
     * caller will export the url
     * @DJC
     */
    public abstract String getClassPath();
    
    /**
     * tell this class loader to refresh, 
    * @DJC
    */
    public void refresh(){
        // Marks the loader stale; the instance keeps working until getInstance replaces it.
        NamedClassLoaderLog.getInstance().infoRefreshing(_name);
        _needsRefresh = true;
    }   
    
    /**
     * if true, then the class loader is in refresh state
     */
    protected boolean needsRefresh() {
        return _needsRefresh;
    }
    
    protected abstract void removeTmpFiles();

    public abstract ClassLoader getDjcParent();
    
    public static String getName(String className)
    {
        // Any class outside the recognised component prefixes, and every class when running as a
        // PB server plugin, maps to the "default" loader.
        String loaderName = "default";
        if (!ProcessInfo.isPbServerPlugin()) {
            if (className.startsWith("ejb.components.") ||
                className.startsWith("web.components.")) {
                String packageName = JavaClass.getPackagePrefix(className);
                // Stub packages and ejb.components.jdbc_net share the "default" loader instead of
                // one of their own.
                if (packageName.endsWith(".iiop_stubs") ||
                    packageName.equals("ejb.components.jdbc_net"))
                    packageName = loaderName;
                loaderName = packageName;
            }

            // Checked after the ejb/web test; a jit.components class takes its own package prefix
            // as the loader name.
            if(className.startsWith("jit.components.")) {
                loaderName = JavaClass.getPackagePrefix(className);
            }
        }
        
        return loaderName;
    }

    // @see com.sybase.djc.properties.PropertyValidator
    public boolean validate(PropertyType property, String value) throws SystemException {
           
        // A loader may not name itself or any of its descendants as parent, which would make a
        // parent cycle.
        if(property == parentLoaderProperty) {
            // exclude from the ExcludedList any classloader whose
            // parentClassloaders traced up to this (current) classloader.
            ArrayList excludedList = new ArrayList();
            List list = property.getLegalValues();
            for (int idx=0; idx < list.size(); idx++) {
                String cl = (String)list.get(idx);
                // exclude any classLoader that has the same name as current classloader 
                // and classloader whose parent classloader is the same as current classloader
                if (cl.equals(_name))
                    excludedList.add(cl);
                else if (isParentClassLoader(_name, cl))
                    excludedList.add(cl);
            }
            // Any other property value is accepted without checking.
            return new ExcludedList(excludedList).validate(property, value);
        }

        return true;
    }
    
    /**
     * check if parentClassLoader is parent of the classLoader, 
     * that is, whether parentClassLoader is in the ancestor path of classLoader
     */
    private boolean isParentClassLoader(String parentClassLoader, String classLoader) {

        // Walks up the parentClassLoader chain from classLoader; an empty or absent name ends the
        // walk with false.
        PropertyMap props = Repository.getInstance().getProperties(DjcClassLoader.class,classLoader);
        String pcl = props.getProperty("parentClassLoader");
        while (pcl != null && pcl.length() > 0) {
            if (pcl.equals(parentClassLoader))
                return true;
            else {
                props = Repository.getInstance().getProperties(DjcClassLoader.class, pcl);
                pcl = props.getProperty("parentClassLoader");
            }       
        }
        
        return false;
    }   
}
