/*
 * Creates the compiler object that goes with an attribute, using reflection. getInstance takes the
 * attribute's class name, swaps the "Attribute" suffix for "Compiler", loads that class, finds its
 * constructor that takes the attribute type, caches the constructor per attribute class and builds
 * a new compiler on every call. Subclasses override empty hooks that add interfaces, emit class or
 * field code and write code around a generated method's super call. Helper methods return the
 * component's compiler, a source expression that looks up the component, one shared static field
 * that holds it, and a filter for methods to skip.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeWithCompiler;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class AttributeCompiler {

	// FIELDS

	private static final String COMPONENT_STATIC_FIELD = "$djc_component";
    /**
     * Maps an attribute Class to its compiler's Constructor; each entry is filled once, under a
     * lock on this map.
     */
    private static final ConcurrentHashMap _constructorMap = new ConcurrentHashMap();

    // COMPILE

	public static AttributeCompiler getInstance(Attribute attribute) {
		// Attributes that do not implement AttributeWithCompiler have no compiler, so null is
		// returned instead of an exception.
		if (!(attribute instanceof AttributeWithCompiler))
			return null;
        Constructor c = (Constructor) _constructorMap.get(attribute.getClass());
		if (c == null)
			synchronized (_constructorMap) {
	            // Checks the map again inside the lock so that two threads racing on the same
	            // class load and store only one constructor.
	            c = (Constructor) _constructorMap.get(attribute.getClass());
	            if (c == null) {
	            	// The name comes from the attribute class name: for example, a.b.TxAttribute
	            	// gives a.b.TxCompiler.
	            	String acName = StringUtil.removeSuffix(attribute.getClass().getName(), "Attribute") + "Compiler";
	            	Class acClass = ThreadContext.loadClass(acName);
	            	try {
	            		// The compiler must declare a public constructor whose single parameter is
	            		// exactly the attribute's own class, or a SystemException is thrown.
	            		c = acClass.getConstructor(new Class[] {attribute.getClass()});
	            	} catch (Exception ex) {
	            		throw new SystemException(ex);
	            	}
	            	_constructorMap.put(attribute.getClass(), c);
	            }
	    	}
    	
		try {
			// Each call builds a fresh compiler; the cache only saves the class load and the
			// constructor lookup.
			return (AttributeCompiler) c.newInstance(new Object[] {attribute});
		} catch (Exception ex) {
			throw new SystemException(ex);
		}
	}

	/**
	 * Every hook below does nothing by default, so a subclass overrides only the stages it needs.
	 */
	public List addInterfaces() { return null; } 
	public void setJavaCompiler(JavaCompiler jc) { }
	public void compile(Component component, ClassWriter cw) { }
	public void compile(Component component, Field field, ClassWriter cw) { }
	public void abstractBody(Component component, Method method, MethodWriter mw) { }
	public void lastBeforeSuper(Component component, Method method, MethodWriter mw) { }
	public void beforeSuperCall(Component component, Method method, MethodWriter mw) { }
	public void afterSuperCall(Component component, Method method, MethodWriter mw) { }
	public void firstAfterSuper(Component component, Method method, MethodWriter mw) { }

	public ComponentCompiler getCompiler(Component component) {

		return (ComponentCompiler) component.getCompiler();
	}

	public String getComponent(Component component) {

		// Returns Java source text, not a Component: an expression that finds the component at
		// runtime from the base class literal.
		return "com.sybase.djc.Component.forClass(" + component.getBaseClass().getName() + ".class)";
	}

	public String getComponentField(Component component, CodeWriter cw) {

		// Adds the public static field only once per writer, so repeated calls share one field and
		// always return the same name.
		if (!cw.hasStaticField(COMPONENT_STATIC_FIELD))
			cw.newStaticField(Component.class, COMPONENT_STATIC_FIELD, getComponent(component)).setPublic();
		return COMPONENT_STATIC_FIELD;
	}

	public boolean ignoreMethod(Component component, Method method) {

		String methodName = method.getName();

		// Methods whose names begin with "$" are skipped, the same prefix used for the generated
		// $djc_component field.
		if (methodName.startsWith("$")) {
			return true;
		}

		// Walks the base class and all its superclasses; if any of them is HttpServlet, only the
		// service(request, response), init(ServletConfig) and destroy() methods are kept.
		for (Class bc = component.getBaseClass(); bc != null; bc = bc.getSuperclass()) {
			if (bc.getName().equals("javax.servlet.http.HttpServlet")) {
				String sig = JavaMethod.getShortSignature(method);
				if (!sig.equals("service(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)") &&
					!sig.equals("init(javax.servlet.ServletConfig)") &&
					!sig.equals("destroy()"))
					return true;
			}
		}

		return false;
	}

	/**
	 * By default every method counts as active for this attribute.
	 */
	public boolean isActive(Component component, Method method) {
		return true;
	}
}
