/*
 * Component gathers everything one component class needs and then creates its objects. It collects
 * attributes from the package-info component, superclasses, interfaces, declared attributes fields
 * and the generated "$SA" and "$DA" classes. It loads the class's properties from the Repository,
 * then lazily loads or compiles the generated "_DJC" subclass and instantiates it. forClass finds
 * a Component through a public static component field or through a registry keyed by class name,
 * and the constructor runs init, whose fixed order of steps feeds flags and attributes forward.
 * getInstance returns a mock, a shared singleton or a fresh object. Static maps hold components,
 * package info per class loader, mocks, and refreshable instances keyed "component:instance" for
 * cascading refresh.
 */
package com.sybase.djc;

import com.sybase.djc.attributes.AccessControlAttribute;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.CascadeRefreshAttribute;
import com.sybase.djc.attributes.DenyAccessAttribute;
import com.sybase.djc.attributes.PermitAccessAttribute;
import com.sybase.djc.attributes.RemoteInterfaceAttribute;
import com.sybase.djc.attributes.SharedObjectAttribute;
import com.sybase.djc.bootstrap.BootstrapObject;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.log.BootstrapLog;
import com.sybase.djc.log.ComponentLog;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FutureObject;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.MemoryBarrier;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Component {
    public final static int AllMethods = 1;
    public final static int ObjectMethods = 2;
    public final static int ProtectedMethods = 3;
    public final static int PublicMethods = 4;

    /**
     * Cache key for _packages. It pairs a class loader with a package-info class name, so the same
     * package loaded by two loaders gets separate entries.
     */
    private static class PackageInfoKey {
	private PackageInfoKey(ClassLoader classLoader, String infoClass) {
	    _classLoader = classLoader;
	    _infoClass = infoClass;
	}

	public int hashCode() {
	    // A null class loader contributes 0, so keys for classes from the bootstrap loader still
	    // hash.
	    int h = _classLoader == null ? 0 : _classLoader.hashCode();
	    return h ^ _infoClass.hashCode();
	}

	public boolean equals(Object thatObject) {
	    PackageInfoKey that = (PackageInfoKey) thatObject;
	    // Loaders are compared by reference, matching the identity test in removePackageInfo.
	    return this._classLoader == that._classLoader && this._infoClass.equals(that._infoClass);
	}

	private ClassLoader _classLoader;
	private String _infoClass;
    }

    ///
    // Implemented by instances that can be refreshed and that can cascade
    // the refresh to other instances.
    ///
    public interface InstanceRefresh {
	///
	// Refresh this instance.
	///
	public void refresh();

	///
	// Return the list of objects that should be refreshed as a consequence of
	// refreshing this instance.
	///
	// @return a list of <code>InstanceRefresh</code> objects to be cascaded to.
	///
	public List cascadeRefreshTo();

	///
	// Add an object to the list of objects that should be refreshed when this
	// instance is refreshed.
	///
	// @param obj the <code>InstanceRefresh</code> object to be cascaded to.
	///
	public void addCascadeRefresh(InstanceRefresh obj);

	///
	// Remove an object from the list of objects that should be refreshed when this
	// instance is refreshed.
	///
	// @param obj the <code>InstanceRefresh</code> object to be no longer cascaded to.
	///
	public void removeCascadeRefresh(InstanceRefresh obj);
    }

    ///
    // Get the properties for the given instance.
    ///
    public interface InstanceProperties {
	///
	// @return the <code>PropertyMap</code> for this instance.
	///
	public PropertyMap getInstanceProperties();
    }

    ///
    // Get the instance id for the given instance. Used for refresh, among other things.
    ///
    public interface InstanceName {
	///
	// @return the instance id for this instance.
	///
	public String getInstanceName();
    }

    private final static boolean VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER = MemoryBarrier.USE_VOLATILE;
    private final static String PACKAGE_INFO_SUFFIX = ".PackageInfo";
    /**
     * These flags are read once, when the class is initialized; later changes to the system
     * properties do not affect them.
     */
    private final static boolean _bootstrap = SystemProperties.bootstrap();
    private final static boolean _bootstrapChild = SystemProperties.bootstrapChild();
    private final static boolean _allowMockObjects = SystemProperties.allowMockObjects();
    private final static boolean _allowRuntimeCompile = SystemProperties.allowRuntimeCompileForComponents();
    private final static boolean _batchStaticAttributesGeneration = SystemProperties.batchStaticAttributesGeneration();
    private final static boolean _batchDynamicAttributesGeneration = SystemProperties.batchDynamicAttributesGeneration();
    /**
     * Maps base class name to its Component; every access synchronizes on the map itself.
     */
    private static HashMap _components = new HashMap();
    /**
     * Values are either the package-info Component or Boolean.FALSE, which records that the lookup
     * already failed for that loader and name.
     */
    private static ConcurrentHashMap _packages = new ConcurrentHashMap();
    /**
     * Consulted by getInstance only when mock objects are allowed and setMockObject has been
     * called at least once.
     */
    private static HashMap _mockObjectMap = new HashMap();
    private static volatile boolean _checkMockObjects = false;
    /**
     * One-way switch set by resetAllAttributes; it enables initAgain and lets static and dynamic
     * attributes be loaded even when batch generation is on.
     */
    private static boolean _resetAllAttributes = false;
    /**
     * Maps "componentName:instanceName" to the registered InstanceRefresh; every access
     * synchronizes on the map itself.
     */
    private static HashMap _refreshMap = new HashMap();
    private Class _baseClass;
    /**
     * Name of the generated subclass, base class name plus "_DJC", which evaluateComponentClass
     * loads.
     */
    private String _subclassName;
    private boolean _debug;
    private boolean _quiet;
    private boolean _verbose;
    private boolean _refreshable;
    /**
     * Fast-path copy of the generated class, used only when volatile acts as an effective memory
     * barrier.
     */
    private volatile Class _componentClass;
    /**
     * getComponentClass reads the class through this future, whose evaluate delegates to
     * evaluateComponentClass.
     */
    private FutureObject _componentClassFuture = new FutureObject() {
	@Override public Object evaluate() {
	    return evaluateComponentClass();
	}
    };
    private boolean _sharedObject;
    private volatile Object _singleton;
    /**
     * getSingleton reads the shared object through this future, whose evaluate delegates to
     * evaluateSingleton.
     */
    private FutureObject _singletonFuture = new FutureObject() {
	@Override public Object evaluate() {
	    return evaluateSingleton();
	}
    };
    private Component _packageInfo;
    private File _propertiesFile;
    private PropertyMap _properties;
    private AttributeList _attributes;
    /**
     * Set when the base class declares a usable static attributes array; init then skips the
     * generated static attributes.
     */
    private boolean _hasAttributesField;
    private boolean _hasComponentField;
    /**
     * Lets initAgain rerun init at most once per component.
     */
    private boolean _initAgainWasCalled;
    private Object _compiler;
    private HashMap _compilerMap;
    private HashMap _methodIdMap;
    /**
     * True for classes under "jit.components.", which allows compiling and dynamic attribute
     * generation even when runtime compilation is disabled.
     */
    private boolean _enableJIT;

    /**
     * The component is registered before init runs. A forClass call for the same class name during
     * init therefore finds this object instead of building another.
     */
    public Component(Class baseClass) {
	_enableJIT = baseClass.getName().startsWith("jit.components.");

	synchronized (_components) {
	    _components.put(baseClass.getName(), this);
	}
	init(baseClass);
    }

    // -----------------------------------------
    // Initialization and creation
    // -----------------------------------------

    static public void removeReference(Class baseClass) {
	synchronized (_components) {
	    _components.remove(baseClass.getName());
	}
    }

    /**
     * Reads a public static "$component" field, falling back to "component". Only when neither
     * exists does it use the registry, creating and registering a new Component if none is there.
     * Any other failure is wrapped in SystemException.
     */
    static public Component forClass(Class baseClass) {
	if (baseClass == null) {
	    throw new NullPointerException("baseClass");
	}
	Field componentField;
	Component component;

	try {
	    try {
		componentField = baseClass.getField("$component");
	    } catch (Exception ex) {
		componentField = baseClass.getField("component");
	    }
	    Object obj = componentField.get(null);
	    component = (Component) obj;
	} catch (NoSuchFieldException ex) {
	    // Locking on the class serializes creation for that class. The registry lock is held only
	    // for the lookup, because the constructor takes it again itself.
	    synchronized (baseClass) {
		synchronized (_components) {
		    component = (Component) _components.get(baseClass.getName());
		}
		if (component == null) {
		    component = new Component(baseClass);
		}
		return component;
	    }
	} catch (Throwable ex) {
	    throw new SystemException("component " + baseClass.getName(), ex);
	}
	// A declared field that reads null is reported as an error rather than falling back to the
	// registry.
	if (component == null) {
	    throw new SystemException(componentField.getName() + " field is null in class " + baseClass.getName());
	}
	return component;
    }

    /**
     * Loads the class with no base class as context and makes the name's class loader the thread
     * context loader while forClass runs, restoring it afterwards. Only components obtained this
     * way are marked refreshable.
     */
    static public Component forName(String className) {
	Class theClass = loadClass(className, null);
	ClassLoader restore = ThreadContext.activateClassLoaderFor(className);

	try {
	    Component theComponent = forClass(theClass);

	    theComponent._refreshable = true;
	    return theComponent;
	} finally {
	    Thread.currentThread().setContextClassLoader(restore);
	}
    }

    public boolean isRefreshable() {
	return _refreshable;
    }

    static public Object getInstance(Class forClass) {
	return forClass(forClass).getInstance();
    }

    /**
     * A name containing "/" becomes an "ejb.components." class name. For example, "a/B" tries
     * "ejb.components.a.B", then "...a.BLocal", then "...a.BRemote", and otherwise loads the plain
     * name.
     */
    static public Object getInstance(String forName, boolean allowPlainClass) {
	if (forName.indexOf("/") != -1) {
	    String ec = "ejb.components." + forName.replace('/', '.');
	    Repository r = Repository.getInstance();
	    Object instance;

	    if (r.componentExists(ec)) {
		instance = getInstance(ThreadContext.loadClass(ec));
	    } else if (r.componentExists(ec + "Local")) {
		instance = getInstance(ThreadContext.loadClass(ec + "Local"));
	    } else if (r.componentExists(ec + "Remote")) {
		instance = getInstance(ThreadContext.loadClass(ec + "Remote"));
	    } else {
		instance = getInstance(ThreadContext.loadClass(ec));
	    }
	    return instance;
	}

	// Any declared field named "component" or "$component", of any type, makes the class count as
	// a component. An inherited field does not count.
	Class bc = ThreadContext.loadClass(forName);
	boolean isComponent = false;

	try {
	    bc.getDeclaredField("component");
	    isComponent = true;
	} catch (Exception ignore) {
	}
	try {
	    bc.getDeclaredField("$component");
	    isComponent = true;
	} catch (Exception ignore) {
	}
	// Plain classes are built with their no-argument constructor only when the caller allows it;
	// otherwise forClass handles them as components.
	if (isComponent || !allowPlainClass) {
	    return forClass(bc).getInstance();
	} else {
	    try {
		return bc.newInstance();
	    } catch (RuntimeException ex) {
		throw ex;
	    } catch (Exception ex) {
		throw new SystemException(ex);
	    }
	}
    }

    // -----------------------------------------
    // Attributes
    // -----------------------------------------

    public AttributeList getAttributes() {
	return _attributes;
    }

    // -----------------------------------------
    // Misc
    // -----------------------------------------

    public Class getBaseClass() {
	return _baseClass;
    }

    public Object getCompiler() {
	return _compiler;
    }

    /**
     * The map is created lazily on first request and kept for the life of the component.
     */
    public HashMap getCompilerMap() {
	if (_compilerMap == null) {
	    _compilerMap = new HashMap();
	}
	return _compilerMap;
    }

    /**
     * The order of checks is: a registered mock for the base class, then the shared singleton when
     * SharedObjectAttribute is present, then a new instance of the generated subclass.
     */
    public Object getInstance() {
	if (_allowMockObjects && _checkMockObjects) {
	    Object mockObject = _mockObjectMap.get(_baseClass);
	    if (mockObject != null) {
		return mockObject;
	    }
	}
	if (_sharedObject) {
	    // Caching the singleton in the volatile field lets later calls skip the future; without an
	    // effective barrier, every call goes through getSingleton.
	    if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER) {
		Object s = _singleton;
		if (s != null) {
		    return s;
		}
		Object singleton = getSingleton();

		s = singleton;
		_singleton = singleton;
		return singleton;
	    } else {
		return getSingleton();
	    }
	} else {
	    return newInstance();
	}
    }

    /**
     * Reflectively calls a public static getInstance(String) on the base class. Runtime exceptions
     * pass through, and checked ones, including a wrapped exception thrown by the target, become
     * SystemException.
     */
    public Object getInstance(String instanceName) {
	try {
	    Method getInstance = _baseClass.getMethod("getInstance", new Class[] { String.class });

	    return getInstance.invoke(null, new Object[] { instanceName });
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new SystemException(ex);
	}
    }

    public int getMethodID(Method method) {
	return getMethodID(method.getName(), method.getParameterTypes());
    }

    /**
     * The key is the method name plus the types-only parameter list. IDs are handed out from 1 in
     * order of first request, so asking for foo(int), then bar(), then foo(int) again yields 1, 2,
     * 1.
     */
    public synchronized int getMethodID(String methodName, Class[] parameters) {
	// The map is created lazily; the method is synchronized so concurrent callers cannot race on it.
	if (_methodIdMap == null) {
	    _methodIdMap = new HashMap();
	}

	String sig = methodName + new ParameterList(parameters).toStringWithTypesOnly();
	Integer id = (Integer) _methodIdMap.get(sig);

	if (id != null) {
	    return id.intValue();
	}
	// size()+1 stays unique because entries are never removed from the map.
	id = new Integer(_methodIdMap.size() + 1);
	_methodIdMap.put(sig, id);
	return id.intValue();
    }

    public String getName() {
	return _baseClass.getName();
    }

    public Component getPackageInfo() {
	return _packageInfo;
    }

    public PropertyMap getProperties() {
	return _properties;
    }

    public String getSubclassName() {
	return _subclassName;
    }

    public boolean hasAttributesField() {
	return _hasAttributesField;
    }

    /**
     * Has effect only after resetAllAttributes, and only once per component. It reruns init to
     * rebuild properties, flags and attributes, and initAttributes calls it on superclass and
     * interface components before copying their attributes.
     */
    public void initAgain() {
	if (_resetAllAttributes && !_initAgainWasCalled) {
	    _initAgainWasCalled = true;
	    init(_baseClass);
	}
    }

    /**
     * Returns the first id from the RemoteInterfaceAttribute, or an empty string when the
     * attribute or its id list is absent.
     */
    public String _id() {
	RemoteInterfaceAttribute ria = (RemoteInterfaceAttribute) _attributes.find(RemoteInterfaceAttribute.class);

	if (ria != null) {
	    ArrayList ids = ria.getIdList();
	    int n = ids.size();

	    if (n > 0) {
		return (String) ids.get(0);
	    }
	}
	return "";
    }

    /**
     * Matches exactly against every id of the RemoteInterfaceAttribute. An id starting with "IDL:"
     * also matches case-insensitively, so "IDL:Foo:1.0" equals a listed "idl:foo:1.0".
     */
    public boolean _is_a(String id) {
	RemoteInterfaceAttribute ria = (RemoteInterfaceAttribute) _attributes.find(RemoteInterfaceAttribute.class);
	boolean lowerCheck = false;
	String lowerID = "";

	if (id.startsWith("IDL:")) {
	    lowerID = id.toLowerCase();
	    lowerCheck = true;
	}
	if (ria != null) {
	    ArrayList ids = ria.getIdList();
	    int n = ids.size();

	    for (int i = 0; i < n; i++) {
		String id2 = (String) ids.get(i);

		if (id.equals(id2)) {
		    return true;
		}
		if (lowerCheck && lowerID.equals(id2.toLowerCase())) {
		    return true;
		}
	    }
	}
	// id is not in implemented ids; try secret ids
	if (id.equals("IDL:FenreTra/SSLSession:1.0")) {
	    return true;
	}
	return false;
    }

    /**
     * True for a no-argument writeReplace, or for any name and parameter types declared by Object,
     * including protected methods such as clone and finalize. Return types are not compared.
     */
    public static boolean isObjectMethod(Method method) {
	if (method.getName().equals("writeReplace") && (method.getParameterTypes().length == 0)) {
	    return true; // used by serialization
	}
	try {
	    Object.class.getDeclaredMethod(method.getName(), method.getParameterTypes());
	    return true;
	} catch (NoSuchMethodException notFound) {
	    return false;
	}
    }

    public boolean isPackageInfo() {
	return getName().endsWith(PACKAGE_INFO_SUFFIX);
    }

    /**
     * Resolves the generated class, through the volatile cache when that is effective, and calls
     * its no-argument constructor. Checked reflection failures are wrapped in SystemException.
     */
    public Object newInstance() {
	Class cc;

	if (VOLATILE_IS_EFFECTIVE_MEMORY_BARRIER) {
	    cc = _componentClass;
	    if (cc == null) {
		_componentClass = cc = getComponentClass();
	    }
	} else {
	    cc = getComponentClass();
	}
	try {
	    return cc.newInstance();
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new SystemException(ex);
	}
    }

    /**
     * There is no call that clears this flag.
     */
    public static void resetAllAttributes() {
	_resetAllAttributes = true;
    }

    public void setCompiler(Object compiler) {
	_compiler = compiler;
    }

    /**
     * Sets the check flag, then stores the mock. getInstance returns it only when mock objects are
     * allowed by system property.
     */
    public static void setMockObject(Class baseClass, Object mockObject) {
	_checkMockObjects = true;
	_mockObjectMap.put(baseClass, mockObject);
    }

    public String toString() {
	return ("component " + getName());
    }

    // -----------------------------------------
    // Debugging
    // -----------------------------------------

    public boolean debug() {
	return _debug;
    }

    public boolean quiet() {
	return _quiet;
    }

    public boolean verbose() {
	return _verbose;
    }

    // -----------------------------------------
    // Refresh
    // -----------------------------------------

    private static boolean refreshInstance(String component) {
	// The whole cascade is refreshed while the _refreshMap lock is held. The result is false when
	// nothing is registered under the key.
	synchronized (_refreshMap) {
	    InstanceRefresh instance = (InstanceRefresh) _refreshMap.get(component);

	    if (instance != null) {
		refreshInstance(instance);
		return true;
	    }
	}
	return false;
    }

    public static boolean refreshInstance(String componentName, String instanceName) {
	// For example, component "a.B" and instance "x" give the key "a.B:x", the same form
	// registerInstanceRefresh builds.
	String key = componentName + ":" + instanceName;

	// First try to refresh. This will succeed only if the instance has already been
	// bound. If not, we attempt to bind it explicitly and then refresh.

	if (!refreshInstance(key)) {
	    // Binding goes through the base class's static getInstance(String). The second lookup
	    // succeeds only if that binding registered the instance.
	    Component c = Component.forName(componentName);

	    try {
		c.getInstance(instanceName);
	    } catch (SystemException ex) {
		// an instance the repository does not hold is not active
		if (ExceptionUtil.getCause(ex) instanceof com.sybase.djc.repository.PropertiesNotFoundException) {
		    return false;
		}
		throw ex;
	    }
	    return refreshInstance(key);
	} else {
	    return true;
	}
    }

    public static void refreshInstance(InstanceRefresh instance) {
	refreshInstance(instance, null);
    }

    /**
     * Refreshes depth-first: the instance itself, then each cascade target. seenMap, compared with
     * equals, ensures each instance is refreshed at most once per top-level call, so cycles
     * terminate.
     */
    public static void refreshInstance(InstanceRefresh instance, HashMap seenMap) {
	if (instance == null) {
	    return;
	}
	if (seenMap == null) {
	    seenMap = new HashMap();
	}
	if (!seenMap.containsKey(instance)) {
	    seenMap.put(instance, Boolean.TRUE);
	    instance.refresh();

	    List cascadeTo = instance.cascadeRefreshTo();

	    // Iterating a copy means changes made to the instance's cascade list while the cascade
	    // runs do not disturb the loop. Other List types are iterated directly.
	    if (cascadeTo instanceof ArrayList) {
		cascadeTo = (List) ((ArrayList) cascadeTo).clone();
	    }
	    if (cascadeTo != null) {
		Iterator i = cascadeTo.iterator();

		while (i.hasNext()) {
		    InstanceRefresh other = (InstanceRefresh) i.next();

		    refreshInstance(other, seenMap);
		}
	    }
	}
    }

    public static void registerInstanceRefresh(InstanceRefresh instance) {
	// Stripping "_DJC" turns the generated subclass name back into the component name. The
	// instance must also implement InstanceName, and a second registration under the same key
	// replaces the first.
	String componentName = StringUtil.removeSuffix(instance.getClass().getName(), "_DJC");
	String instanceName = ((InstanceName) instance).getInstanceName();
	String key = componentName + ":" + instanceName;

	synchronized (_refreshMap) {
	    _refreshMap.put(key, instance);
	}
    }

    public static void unregisterInstanceRefresh(InstanceRefresh instance) {
	String componentName = StringUtil.removeSuffix(instance.getClass().getName(), "_DJC");
	String instanceName = ((InstanceName) instance).getInstanceName();
	String key = componentName + ":" + instanceName;

	synchronized (_refreshMap) {
	    _refreshMap.remove(key);
	}
    }

    /**
     * Removes at most one entry, positive or the FALSE marker, so the next initPackageInfo for
     * that loader and package looks the class up again.
     */
    public static void removePackageInfo(ClassLoader cl, String packageName) {
	// Locate the first key matching the class loader and package info class.
	PackageInfoKey found = null;

	for (Object key : _packages.getKeys()) {
	    PackageInfoKey piKey = (PackageInfoKey) key;

	    if ((piKey._classLoader == cl) && piKey._infoClass.equals(packageName + PACKAGE_INFO_SUFFIX)) {
		found = piKey;
		break;
	    }
	}
	if (found != null) {
	    _packages.remove(found);
	}
    }

    /**
     * Adds the instance to the cascade list of the first registered object whose class is the
     * generated ApplicationServer subclass. If no such object is registered, nothing happens.
     */
    public static void addServerCascadeRefresh(InstanceRefresh instance) {
	synchronized (_refreshMap) {
	    Iterator i = _refreshMap.values().iterator();

	    while (i.hasNext()) {
		InstanceRefresh other = (InstanceRefresh) i.next();

		if (other.getClass().getName().equals("com.sybase.djc.server.ApplicationServer_DJC")) {
		    other.addCascadeRefresh(instance);
		    break;
		}
	    }
	}
    }

    /**
     * Mirror of addServerCascadeRefresh: it removes the instance from the first such server object
     * found.
     */
    public static void removeServerCascadeRefresh(InstanceRefresh instance) {
	synchronized (_refreshMap) {
	    Iterator i = _refreshMap.values().iterator();

	    while (i.hasNext()) {
		InstanceRefresh other = (InstanceRefresh) i.next();

		if (other.getClass().getName().equals("com.sybase.djc.server.ApplicationServer_DJC")) {
		    other.removeCascadeRefresh(instance);
		    break;
		}
	    }
	}
    }

    // -----------------------------------------
    // Implementation
    // -----------------------------------------

    private void compile() {
	// The compiler is invoked reflectively by name, so this class holds no compile-time reference
	// to it.
	JavaMethod.invokeStatic("com.sybase.djc.compiler.ComponentCompiler.compile(com.sybase.djc.Component)", this);
    }

    /**
     * Compiles first when runtime compilation or JIT is enabled and the base class is not a
     * BootstrapObject. If loading the "_DJC" class then fails and no compile has happened yet, it
     * compiles once and retries; a second failure propagates.
     */
    private Object evaluateComponentClass() {
	boolean compiled = false;

	if ((_allowRuntimeCompile || _enableJIT) && !BootstrapObject.class.isAssignableFrom(_baseClass)) {
	    compile();
	    compiled = true;
	}
	try {
	    return loadClass(_subclassName);
	} catch (Exception ex) {
	    if (!compiled) {
		compile();
	    }
	    return loadClass(_subclassName);
	}
    }

    /**
     * The singleton is simply the first new instance of the generated class, obtained through the
     * future.
     */
    private Object evaluateSingleton() {
	try {
	    return newInstance();
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new SystemException(ex);
	}
    }

    private Class getComponentClass() {
	return (Class) _componentClassFuture.getValue();
    }

    private Object getSingleton() {
	return _singletonFuture.getValue();
    }

    /**
     * Reads a public static final Attribute[] named "attributes" from a generated attributes class
     * and binds each entry to this component. Fields with the wrong modifiers get a warning
     * outside bootstrap mode, for the first missing modifier only, and are skipped.
     */
    private AttributeList getAttributes(Class c) {
	AttributeList list = new AttributeList();

	if (c == BootstrapObject.class) {
	    return list;
	}
	Field[] fields = c.getDeclaredFields();
	int n = fields.length;

	for (int i = 0; i < n; i++) {
	    Field field = fields[i];
	    Class fieldType = field.getType();
	    String fieldName = field.getName();

	    if ((fieldType == Attribute[].class) && fieldName.equals("attributes")) {
		if ((field.getModifiers() & Modifier.FINAL) == 0) {
		    if (!_bootstrap) {
			ComponentLog.getInstance(_baseClass).warnFieldIsNotFinal(field.getName());
		    }
		} else if ((field.getModifiers() & Modifier.PUBLIC) == 0) {
		    if (!_bootstrap) {
			ComponentLog.getInstance(_baseClass).warnFieldIsNotPublic(field.getName());
		    }
		} else if ((field.getModifiers() & Modifier.STATIC) == 0) {
		    if (!_bootstrap) {
			ComponentLog.getInstance(_baseClass).warnFieldIsNotStatic(field.getName());
		    }
		} else {
		    try {
			Attribute[] attributes = (Attribute[]) field.get(null);

			for (int j = 0; j < attributes.length; j++) {
			    Attribute a = attributes[j];
			    a.setComponent(this);
			    list.add(a);
			}
		    } catch (Exception ex) {
			throw new SystemException(ex);
		    }
		}
	    }
	}
	return list;
    }

    /**
     * A null result adds nothing to init's list. Batch generation suppresses loading unless
     * resetAllAttributes was called. It also suppresses loading for classes without a component
     * field until initAgain has run.
     */
    private AttributeList getStaticAttributes() {
	if (_bootstrap && isPackageInfo()) {
	    return null;
	}
	if (!_hasComponentField && JavaCompiler.getBatchStaticAttributesGeneration() && !_initAgainWasCalled) {
	    return null;
	}
	if (JavaCompiler.getBatchStaticAttributesGeneration() && !_resetAllAttributes) {
	    return null;
	}
	String acName = getName() + "$SA";
	// Generation needs runtime compilation with batch mode off. BootstrapObjects are not generated
	// except in the bootstrap parent process.
	boolean generate = _allowRuntimeCompile && !JavaCompiler.getBatchStaticAttributesGeneration();

	if (BootstrapObject.class.isAssignableFrom(_baseClass) && (!_bootstrap || _bootstrapChild)) {
	    generate = false;
	}
	if (generate) {
	    File jsFile = JavaClass.getSourceFile(_baseClass);

	    if (jsFile != null) {
		File acFile = JavaClass.getClassFile(acName);
		File bcFile = JavaClass.getClassFile(_baseClass);

		// Regenerates when no "$SA" class file exists or when the base class file is at least as
		// new. For example, both stamped at time T triggers regeneration.
		if ((acFile == null) || ((bcFile != null) && (bcFile.lastModified() >= acFile.lastModified()))) {
		    JavaMethod.invokeStatic("com.sybase.djc.compiler.StaticAttributes.generate(java.lang.String)", new Object[] { jsFile.getPath() });

		    // Move the generated class file's timestamp into the future so that it
		    // is newer than the base class file.
		    acFile = JavaClass.getClassFile(acName);
		    if (acFile != null) {
			acFile.setLastModified(System.currentTimeMillis() + 1000);
		    }
		}
	    }
	}
	Class ac = null;

	// A missing "$SA" class is a normal outcome; its stack trace is printed only in debug mode.
	try {
	    ac = loadClass(acName);
	} catch (Exception notFound) {
	    if (_debug) {
		notFound.printStackTrace();
	    }
	}
	if (ac != null) {
	    return (getAttributes(ac));
	} else {
	    return null;
	}
    }

    /**
     * Works like getStaticAttributes with a "$DA" class. JIT also enables generation, nothing is
     * generated in bootstrap mode or for Repository itself, and the generator receives this
     * component rather than a source path.
     */
    private AttributeList getDynamicAttributes() {
	if (_bootstrap && isPackageInfo()) {
	    return null;
	}
	if (JavaCompiler.getBatchDynamicAttributesGeneration() && !_resetAllAttributes) {
	    return null;
	}
	String acName = getName() + "$DA";
	boolean generate = (_allowRuntimeCompile || _enableJIT) && !JavaCompiler.getBatchDynamicAttributesGeneration();

	if (BootstrapObject.class.isAssignableFrom(_baseClass) && (!_bootstrap || SystemProperties.bootstrapChild())) {
	    generate = false;
	}
	if (_bootstrap || (_baseClass == Repository.class)) {
	    generate = false;
	}
	if (generate) {
	    JavaMethod.invokeStatic("com.sybase.djc.compiler.DynamicAttributes.generate(com.sybase.djc.Component)", new Object[] { this });
	}
	Class ac = null;

	try {
	    ac = loadClass(acName);
	} catch (Exception notFound) {
	    if (_debug) {
		notFound.printStackTrace();
	    }
	}
	if (ac != null) {
	    return (getAttributes(ac));
	} else {
	    return null;
	}
    }

    /**
     * _subclassName is set only once, so initAgain keeps it. loadProperties runs before
     * initPackageInfo, so its test of _packageInfo sees the value from any earlier init, which is
     * null on the first.
     */
    private void init(Class baseClass) {
	_baseClass = baseClass;
	if (_subclassName == null) {
	    _subclassName = getName() + "_DJC";
	}
	_attributes = new AttributeList();
	loadProperties();
	initPackageInfo();
	if (_packageInfo != null) {
	    // Attributes are appended in order: package info, inherited and declared ones, a default
	    // cascade attribute, static, dynamic, then access control.
	    _attributes.add(_packageInfo.getAttributes());
	}
	// Per-class system properties such as "djc.debug:" plus the class name set the flags. The
	// package-info component can only switch a flag on, never off.
	BooleanProperty debugProperty = new BooleanProperty(SystemProperties.class, "djc.debug:" + baseClass.getName());
	BooleanProperty quietProperty = new BooleanProperty(SystemProperties.class, "djc.quiet:" + baseClass.getName());
	BooleanProperty verboseProperty = new BooleanProperty(SystemProperties.class, "djc.verbose:" + baseClass.getName());

	_debug = debugProperty.getBoolean();
	_quiet = quietProperty.getBoolean();
	_verbose = verboseProperty.getBoolean();
	if (_packageInfo != null) {
	    if (_packageInfo.debug()) {
		_debug = true;
	    }
	    if (_packageInfo.verbose()) {
		_verbose = true;
	    }
	    if (_packageInfo.quiet()) {
		_quiet = true;
	    }
	}
	initAttributes(baseClass);
	// Classes implementing InstanceRefresh get a default CascadeRefreshAttribute when no source
	// supplied one.
	if (InstanceRefresh.class.isAssignableFrom(_baseClass) && (_attributes.find(CascadeRefreshAttribute.class) == null)) {
	    _attributes.add(new CascadeRefreshAttribute());
	}
	// A declared attributes field takes the place of the generated static attributes, but dynamic
	// attributes are still added.
	if (!_hasAttributesField) {
	    AttributeList saList = getStaticAttributes();

	    if (_debug) {
		BootstrapLog.debug(_baseClass, "static attributes = " + saList);
	    }
	    _attributes.add(saList);
	}
	AttributeList daList = getDynamicAttributes();

	if (_debug) {
	    BootstrapLog.debug(_baseClass, "dynamic attributes = " + daList);
	}
	_attributes.add(daList);
	// An AccessControlAttribute is added once when any deny or permit attribute is present and
	// none exists yet.
	if (((_attributes.find(DenyAccessAttribute.class) != null) || (_attributes.find(PermitAccessAttribute.class) != null)) && (_attributes.find(AccessControlAttribute.class) == null)) {
	    _attributes.add(new AccessControlAttribute());
	}
	if (_debug) {
	    BootstrapLog.debug(_baseClass, "attributes = " + _attributes);
	}
	if (_hasComponentField && ((baseClass.getModifiers() & Modifier.ABSTRACT) == 0) && !_bootstrap && !BootstrapObject.class.isAssignableFrom(baseClass)) {
	    ComponentLog.getInstance(_baseClass).debugClassIsNotAbstract();
	}
	// This is decided last, so a SharedObjectAttribute from any source makes getInstance return a
	// singleton.
	_sharedObject = (_attributes.find(SharedObjectAttribute.class) != null);
    }

    /**
     * Resolves components for the superclass (other than Object) and each directly implemented
     * interface, reinitializing them if needed, and copies their attributes. It then scans
     * declared fields for component and attributes fields.
     */
    private void initAttributes(Class c) {
	Class sc = c.getSuperclass();

	if ((sc != null) && (sc != Object.class)) {
	    Component scc = Component.forClass(sc);

	    scc.initAgain();
	    _attributes.addAll(scc.getAttributes());
	}
	Class[] interfaces = c.getInterfaces();
	for (int i = 0; i < interfaces.length; i++) {
	    sc = interfaces[i];

	    Component scc = Component.forClass(sc);

	    scc.initAgain();
	    _attributes.addAll(scc.getAttributes());
	}
	Field[] fields = c.getDeclaredFields();
	int n = fields.length;

	for (int i = 0; i < n; i++) {
	    Field field = fields[i];
	    Class fieldType = field.getType();
	    String fieldName = field.getName();

	    // A component field counts only if it is public, static and final; the first missing
	    // modifier is warned about outside bootstrap mode.
	    if (fieldType == Component.class) {
		if (fieldName.equals("$component") || fieldName.equals("component")) {
		    if ((field.getModifiers() & Modifier.FINAL) == 0) {
			if (!_bootstrap) {
			    ComponentLog.getInstance(_baseClass).warnFieldIsNotFinal(field.getName());
			}
		    } else if ((field.getModifiers() & Modifier.PUBLIC) == 0) {
			if (!_bootstrap) {
			    ComponentLog.getInstance(_baseClass).warnFieldIsNotPublic(field.getName());
			}
		    } else if ((field.getModifiers() & Modifier.STATIC) == 0) {
			if (!_bootstrap) {
			    ComponentLog.getInstance(_baseClass).warnFieldIsNotStatic(field.getName());
			}
		    } else {
			_hasComponentField = true;
		    }
		}
	    } else if ((fieldType == Attribute[].class) && (fieldName.equals("$attributes") || fieldName.equals("attributes"))) {
		if ((field.getModifiers() & Modifier.FINAL) == 0) {
		    if (!_bootstrap) {
			ComponentLog.getInstance(_baseClass).warnFieldIsNotFinal(field.getName());
		    }
		} else if ((field.getModifiers() & Modifier.PUBLIC) == 0) {
		    if (!_bootstrap) {
			ComponentLog.getInstance(_baseClass).warnFieldIsNotPublic(field.getName());
		    }
		} else if ((field.getModifiers() & Modifier.STATIC) == 0) {
		    if (!_bootstrap) {
			ComponentLog.getInstance(_baseClass).warnFieldIsNotStatic(field.getName());
		    }
		} else {
		    try {
			// The field marks _hasAttributesField even when the array is null. A read failure is
			// printed, not thrown, so init continues.
			Attribute[] attributes = (Attribute[]) field.get(null);

			_hasAttributesField = true;
			if (attributes != null) {
			    for (int j = 0; j < attributes.length; j++) {
				Attribute a = attributes[j];

				_attributes.add(a);
			    }
			}
		    } catch (Exception ex) {
			ex.printStackTrace();
		    }
		}
	    }
	}
    }

    /**
     * For example, class "a.b.C" looks for "a.b.PackageInfo" under its own class loader.
     * Package-info classes, the default package, "*.iiop_stubs" and "org.omg.*" have no package
     * info.
     */
    private void initPackageInfo() {
	if (getName().endsWith(PACKAGE_INFO_SUFFIX)) {
	    _packageInfo = null;
	    return;
	}
	String javaPackage = JavaClass.getPackagePrefix(getName());

	if ((javaPackage.length() == 0) || javaPackage.endsWith(".iiop_stubs") || javaPackage.startsWith("org.omg.")) {
	    _packageInfo = null;
	    return;
	}
	JavaClass.getNameSuffix(getName());
	String infoClass = javaPackage + PACKAGE_INFO_SUFFIX;
	PackageInfoKey piKey = new PackageInfoKey(_baseClass.getClassLoader(), infoClass);
	Object pi = _packages.get(piKey);

	// The FALSE marker means an earlier attempt failed for this loader and name, so the lookup is
	// not repeated.
	if (pi == Boolean.FALSE) {
	    _packageInfo = null;
	    return;
	}
	_packageInfo = (Component) pi;
	if (_packageInfo == null) {
	    try {
		Class piClass = loadClass(infoClass);

		_packageInfo = Component.forClass(piClass);
		_packages.put(piKey, _packageInfo);
	    } catch (Exception e) {
		// A ClassNotFoundException naming exactly the package-info class, either directly or as
		// the cause of a SystemException, means the class is simply absent. Other failures are
		// logged only in bootstrap mode, and only for concrete classes outside java and javax.
		// Either way the failure is cached as FALSE.
		Exception ex = e;
		boolean ignore = false;

		if (ex instanceof SystemException) {
		    Throwable cause = ((SystemException) ex).getCause();

		    if ((cause != null) && (cause instanceof ClassNotFoundException)) {
			ex = (Exception) cause;
		    }
		}
		if (ex instanceof ClassNotFoundException) {
		    ClassNotFoundException cnfe = (ClassNotFoundException) ex;
		    String message = cnfe.getMessage();

		    if ((message != null) && message.equals(infoClass)) {
			ignore = true;
		    }
		}
		if (!ignore && !_baseClass.isInterface() && !getName().startsWith("java.") && !getName().startsWith("javax.") && _bootstrap) {
		    BootstrapLog.warn(Component.class, ExceptionUtil.getStackTrace(ex));
		}
		_packageInfo = null;
		_packages.put(piKey, Boolean.FALSE);
	    }
	}
    }

    private Class loadClass(String className) {
	return loadClass(className, _baseClass);
    }

    /**
     * Unless ProcessInfo.isPbServerPlugin() holds, names under "ejb.components." or
     * "web.components." switch the thread context loader for the load. The finally block restores
     * the old loader even when loading fails.
     */
    private static Class loadClass(String className, Class baseClass) {
	if (!ProcessInfo.isPbServerPlugin() && (className.startsWith("ejb.components.") || className.startsWith("web.components."))) {
	    ClassLoader restore = ThreadContext.activateClassLoaderFor(className);

	    try {
		if (baseClass != null) {
		    return ThreadContext.loadClass(className, baseClass);
		} else {
		    return ThreadContext.loadClass(className);
		}
	    } finally {
		Thread.currentThread().setContextClassLoader(restore);
	    }
	} else {
	    if (baseClass != null) {
		return ThreadContext.loadClass(className, baseClass);
	    } else {
		return ThreadContext.loadClass(className);
	    }
	}
    }

    /**
     * In bootstrap mode, and for BootstrapObjects, the component gets an empty PropertyMap without
     * touching the Repository. Otherwise package, interface or component properties are fetched,
     * and when no file backs them the map is handed back through the matching set method.
     */
    private void loadProperties() {
	if (_bootstrap || BootstrapObject.class.isAssignableFrom(_baseClass)) {
	    _properties = new PropertyMap();
	    return;
	}
	if (isPackageInfo()) {
	    _properties = Repository.getInstance().getPackageProperties(JavaClass.getPackagePrefix(getName()));
	    if (!_properties.fileExists()) {
		Repository.getInstance().setPackageProperties(_baseClass, _properties);
	    }
	} else if (_baseClass.isInterface()) {
	    _properties = Repository.getInstance().getInterfaceProperties(_baseClass);
	    if (!_properties.fileExists()) {
		Repository.getInstance().setInterfaceProperties(_baseClass, _properties);
	    }
	} else {
	    _properties = Repository.getInstance().getComponentProperties(_baseClass);
	    if (!_properties.fileExists()) {
		Repository.getInstance().setComponentProperties(_baseClass, _properties);
	    }
	    // A component without package info copies each package property it does not define itself,
	    // skipping keys that start with "bind:" or "start:". For example, package "x=1" and
	    // "bind:y=2" add only x to a component lacking x.
	    if ((_packageInfo == null) && !isPackageInfo()) {
		PropertyMap pp = Repository.getInstance().getPackageProperties(JavaClass.getPackagePrefix(getName()));
		Iterator i = pp.entrySet().iterator();

		while (i.hasNext()) {
		    Map.Entry entry = (Map.Entry) i.next();
		    String property = (String) entry.getKey();
		    String value = (String) entry.getValue();

		    if (_properties.get(property) == null) {
			if (!property.startsWith("bind:") && !property.startsWith("start:")) {
			    _properties.put(property, value);
			}
		    }
		}
	    }
	}
    }
}
