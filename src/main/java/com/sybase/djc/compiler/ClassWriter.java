/*
 * Builds the source text of one generated class in the language chosen at init (Java, C#, VB,
 * JavaScript or Objective-C), writing through CodeWriter's helpers. Callers set the superclass,
 * interfaces, imports and fields, then call beginClass to write the header, and add members whose
 * writers are deferred through deferAppend. They then call endClass, which writes the fields, then
 * the deferred writers with constructors first, then the closing syntax. For Objective-C, extra
 * writers collect field and method declarations that getHeaderCode assembles into a separate
 * header, and getImportCode lists the imports. compile hands the finished writer to JavaCompiler
 * and loads the resulting class.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ClassWriter extends CodeWriter {

	// FIELDS

	protected String _className;			// Full name of this class (with package)
	/**
	 * Only stored and returned by this class.
	 */
	protected String _compactName;
	protected String _targetName;			// Full name of this class in target language (e.g. Objective-C)
	protected boolean _internal;			// Make internal in CS
	protected int _modifiers;				// Java/C# modifiers for the class

	protected List<String> _implements;		// Interfaces (must be fully qualified strings)
	/**
	 * Class objects of interfaces added by Class; addImplements also stores their names in
	 * _implements.
	 */
	protected List<Class> _interfaces;		// Superinterfaces
	protected String _superclass;			// Superclass String-ified
	/**
	 * Other generated classes attached to this one; addClass keeps their names unique.
	 */
	protected LinkedList _otherClasses;
	/**
	 * Writers held back until endClass, which appends them in two passes in insertion order.
	 */
	protected LinkedList _deferAppend;
	/**
	 * InstanceField records, declared and, for JavaScript and Objective-C, initialized in
	 * endClass.
	 */
	protected LinkedList _instanceFields;
	/**
	 * StaticField records, declared in endClass, or assigned after the body in JavaScript.
	 */
	protected LinkedList _staticFields;
	protected LinkedList _imports;
	protected boolean _skipCompile;
	protected boolean _lowerCamelCase;
	protected boolean _upperCamelCase;

	protected ClassWriter _ocFields;
	protected ClassWriter _ocMethods;
	/**
	 * Objective-C only: private method declarations, handed out by ocPrivateMethods.
	 */
	protected ClassWriter _ocPrivate;
	
	// COMMON INTERFACE METHODS
	
	public ClassWriter(String className) { init(className, JAVA); }
	public String getCompactName() { return _compactName; }
	public void setCompactName(String name) { _compactName = name; }
	protected String getClassOrInterface() { return "class"; }
	// Make internal class (only applies to C# compilation)
	public void setInternal() { _internal = true; }
	public Class compile() { return compile(null); }
	
	/**
	 * When the context loader is a DjcClassLoader named "ejb.components.X" and this class name
	 * starts with that name, output goes to home/deploy/ejbjars/X, and that directory is put in
	 * front of the class path. For example, loader ejb.components.shop with class
	 * ejb.components.shop.Cart writes to deploy/ejbjars/shop.
	 */
	public Class compile(Class withClassLoader) {

		JavaCompiler jc = JavaCompiler.getInstance();
		ClassLoader loader = ThreadContext.getContextClassLoader();

		if (loader instanceof DjcClassLoader) {
			DjcClassLoader djcLoader = (DjcClassLoader) loader;
			String djcLoaderName = djcLoader.getInstanceName();
			if (djcLoaderName.startsWith("ejb.components.") && getName().startsWith(djcLoaderName)) {
				String deployDir = FileUtil.pretty(SystemProperties.getHome() + "/deploy/ejbjars/" + StringUtil.removePrefix(djcLoaderName, "ejb.components."));
				jc.setClassDir(deployDir);
				jc.setClassPath(deployDir + ";" + jc.getClassPath());
			}
		}

		jc.compile(this);
		// Loads the compiled class by name; the no-argument compile passes null as the loader.
		return ThreadContext.loadClass(getName(), withClassLoader);
	}

	public void writeJavaSourceFile() {

		JavaCompiler.getDefaultInstance().writeJavaFile(this);
	}

	public String getName() { return _className; }
	public String getPackageName() { return getJavaPackage(_className); }
	public String getTargetName() { return _targetName; }

	public ClassWriter getHeaderCode() {

		// Builds a new Objective-C header in this order: forward .fdh imports, protocol forward
		// declarations, the superclass header, interface headers, then the @protocol or @interface
		// block, and last the method declarations.
		ClassWriter cw = new OcClassWriter(_targetName, OC_HEADER);
		// A class without a superclass derives from NSObject.
		String ocSuperclass = _superclass == null ? "NSObject" : getClassName(_superclass);

		cw.writeln("#import \"sybase_afx.h\"");
		cw.newline();

		if (_ocClasses != null) {
			boolean nl = false;
			for (String refClass: _ocClasses.values()) {
				// Skips this class's own name so that the header does not import or declare
				// itself.
				if (refClass.equals(_targetName))
					continue;
				cw.writeln("#import \"" + refClass + ".fdh\"");
				nl = true;
			}
			if (nl)
				cw.newline();
		}

		if (_ocProtocols != null) {
			boolean nl = false;
			for (String refClass: _ocProtocols.values()) {
				if (refClass.equals(_targetName))
					continue;
				cw.writeln("@protocol " + refClass + ";");
				nl = true;
			}
			if (nl)
				cw.newline();
		}

		// NSObject and NSException are system classes, so no header of theirs is imported.
		if (!ocSuperclass.equals("NSObject") && !ocSuperclass.equals("NSException")) {
			cw.writeln("#import \"" + ocSuperclass + ".h\"");
			cw.newline();
		}

		for (String ic: _implements) {
			String ocInterface = OcType.getClassName(ic);
			if (!ocInterface.equals("NSObject"))
				cw.writeln("#import \"" + ocInterface + ".h\"");
			cw.newline();
		}

		String ocImplements = "";

		// Joins the Objective-C names of the interfaces with ", " inside angle brackets; for
		// example, two interfaces P and Q give "<P, Q>".
		if (_implements.size() != 0) {
			for (String ic: _implements) {
				if (ocImplements.length() != 0)
					ocImplements = ocImplements + ", ";
				ocImplements = ocImplements + OcType.getClassName(ic);
			}
			ocImplements = "<" + ocImplements + ">";
		}

		if (this instanceof OcInterfaceWriter) {
			cw.writeln("@protocol " + _targetName + ocImplements);
		} else {
			cw.writeln("#import \"" + _targetName + ".fdh\"");
			cw.newline();
			cw.writeln("@interface " + _targetName + " : " + ocSuperclass + ocImplements);
			cw.begin();
			cw.writeln("@protected");
			cw.write(_ocFields.toString());
			cw.end();
		}
		cw.newline();
		cw.write(_ocMethods.toString());
		cw.newline();
		cw.writeln("@end");

		return cw;
	}
	
	public ClassWriter getImportCode() {

		ClassWriter cw = new OcClassWriter(_targetName, OC_HEADER);
		
		if (_ocImports != null) {
			for (String importFile: _ocImports.values()) {
				// Skips this class's own .h file.
				if (importFile.equals(_targetName + ".h"))
					continue;
				cw.writeln("#import \"" + importFile + "\"");
			}
		}

		return cw;
	}

	public void setAbstract() { _modifiers |= Modifier.ABSTRACT; }
	public void setFinal() { _modifiers |= Modifier.FINAL; }

	public void setSkipCompile() { _skipCompile = true; }

	public void setLowerCamelCase() { _lowerCamelCase = true; }
	public void setUpperCamelCase() { _upperCamelCase = true; }

	public boolean skipCompile() { return _skipCompile; }

	public void addImport(String classOrPackage) { _imports.add(classOrPackage); }
	public void addImport(Class c) { _imports.add(c.getName()); }

	public void addImplements(String ic) {

		// In Objective-C, a protocol type such as "id<Foo>" is stored as "@Foo".
		if (oc() && ic.startsWith("id<"))
			ic = "@" + StringUtil.beforeLast(">", StringUtil.afterFirst("id<", ic));

		_implements.add(ic);
	}

	/**
	 * Replaces '$' with '.' so nested interfaces get source-form names: a.Outer$Inner becomes
	 * a.Outer.Inner.
	 */
	public void addImplements(Class ic) { _interfaces.add(ic); addImplements(ic.getName().replace('$', '.')); }
	public String getSuperclass() { return _superclass; }
	public void setSuperclass(String sc) { _superclass = sc; }
	public void setSuperclass(Class sc) { _superclass = sc.getName(); }

	// ClassWriter should return promoted reference to support appending
	public ClassWriter getClassWriter() { return this; }

	public void getWithProperty(String getter, String property) {
		// The map is created on first use; a repeated key replaces the earlier property.
		if (_getWithProperties == null)
			_getWithProperties = new HashMap<String, String>();
		_getWithProperties.put(getter, property);
	}
	public void setWithProperty(String getter, String property) {
		if (_setWithProperties == null)
			_setWithProperties = new HashMap<String, String>();
		_setWithProperties.put(getter, property);
	}

	public void addClass(ClassWriter other) {

	    // Linear scan: a class whose name was already added is ignored.
	    for (Iterator i = _otherClasses.iterator(); i.hasNext();) {
			ClassWriter cw = (ClassWriter) i.next();
			if (cw.getName().equals(other.getName()))
				return;
		}

		_otherClasses.add(other);
	}

	public List getOtherClasses() { return _otherClasses; }

	public void beginClass() {

	    Iterator i = null;

		// JavaScript gets only a comment line here; constructor, prototype and statics are written
		// by endClass.
		if (js()) {
			newline();
			writeln ("// class " + getName());
			return;
		}

		i = _imports.iterator();
		while (i.hasNext())
			writeln("import " + i.next() + ";");
		// A blank line always follows the import section, even when no import was added.
		if (i != null)
			newline();

		// C# opens a namespace block from the package prefix; VB writes a namespace line and
		// indents instead, and endClass closes both.
		if (cs()) {
			if (_className.indexOf('.') != -1) {
				String ns = JavaClass.getPackagePrefix(_className);
				writeln("namespace " + ns);
				begin();
			}
		} else {
			if (vb() && _className.indexOf('.') != -1) {
				String ns = JavaClass.getPackagePrefix(_className);
				writeln("namespace " + ns);
				newline();
				indent();
			}
		}

		if (oc()) {
			writeln("#import \"" + _targetName + ".h\"");
			writeln("#import \"" + _targetName + ".i\"");
			newline();
			writeln("@implementation " + _targetName);
		} else {
			// "internal" is written only for C#; an internal class in another language just omits
			// "public". Abstract becomes "MustInherit" in VB, so an internal abstract C# class Foo
			// gives "internal abstract class Foo".
			writeln(
				(_internal ? (cs() ?  "internal " : "") : "public ") +
				((_modifiers & Modifier.ABSTRACT) != 0 ? (vb() ? "MustInherit " : "abstract ") : "") +
				((_modifiers & Modifier.FINAL) != 0 ? "final " : "") +
				getClassOrInterface() + " " +
				getClassOnly(_className)
			);
		}

		// C# lists the superclass first, then the interfaces, all after one colon.
		if (cs()) {
			List inherit = new LinkedList<String>();
			if (_superclass != null)
				inherit.add(_superclass);
			inherit.addAll(_implements);
			if (inherit.size() != 0) {
				indent();
				writeln((vb() ? "inherits " : ": ") + ListUtil.formatListWithSeparator(inherit, ", "));
				outdent();
			}
			begin();
		} else if (vb()) {
			if (_superclass != null) {
				indent();
				writeln("inherits " + _superclass);
				outdent();
			}
			if (_implements.size() != 0) {
				indent();
				writeln("implements " + ListUtil.formatListWithSeparator(_implements, ", "));
				outdent();
			}
			// VB leaves the body indented; endClass outdents before "end class".
			indent();
		} else if (java()) {
			if (_superclass != null) {
				indent();
				writeln("extends " + _superclass);
				outdent();
			}
			if (_implements.size() != 0) {
				indent();
				// A Java interface writes its superinterfaces with "extends", not "implements".
				if (this instanceof InterfaceWriter)
					writeln("extends " + ListUtil.formatListWithSeparator(_implements, ", "));
				else
					writeln("implements " + ListUtil.formatListWithSeparator(_implements, ", "));
				outdent();
			}
			begin();
		}
	} // beginClass

	public void endClass() {

	    Iterator i = null;

		// JavaScript classes, except interfaces, get an initFields method that chains to the
		// superclass's initFields and sets each instance field that has an initial value.
		if (js() && !(this instanceof JsInterfaceWriter)) {
			MethodWriter mw = newMethod(void.class, "initFields");
			mw.beginMethod();
			if (_superclass != null)
				mw.callSuper("initFields");
			for (i = _instanceFields.iterator(); i.hasNext();) {
				InstanceField field = (InstanceField) i.next();
				if (field.init != null) {
					String init = field.init;
					mw.setField(field.name, init);
				}
			}
			mw.endMethod();
		}

		// Objective-C classes get an initFields method that assigns initial values and retains
		// fields whose type needs it. They also get a dealloc that releases those fields, sets
		// them to nil and then calls the superclass's dealloc. Protocol-typed id<...> fields are
		// cast to NSObject* for these calls.
		if (oc() && !(this instanceof OcInterfaceWriter)) {

			MethodWriter mw = newMethod(void.class, "initFields");
			mw.beginMethod();
			// Chaining is skipped when the superclass is NSException, as well as when there is no
			// superclass.
			if (_superclass != null && !_superclass.equals("NSException"))
				mw.callSuper("initFields");
			for (i = _instanceFields.iterator(); i.hasNext();) {
				InstanceField field = (InstanceField) i.next();
				if (field.init != null) {
					String init = field.init;
					mw.assign(field.name, init);
					if (OcType.mustRetain(field.type))
						if (field.type.startsWith("id<"))
							mw.callObject("(NSObject*)" + field.name, "retain");
						else
							mw.callObject(field.name, "retain");
						
				}
			}
			mw.endMethod();

			mw = newMethod(void.class, "dealloc");
			mw.beginMethod();
			for (Iterator i1 = _instanceFields.iterator(); i1.hasNext();) {
				InstanceField field = (InstanceField) i1.next();
				if (OcType.mustRetain(field.type)) {
					if (field.type.startsWith("id<"))
						mw.callObject("(NSObject*)" + field.name, "release");
					else
						mw.callObject(field.name, "release");
					mw.assign(field.name, null);
				}
			}
			mw.callSuper("dealloc");
			mw.endMethod();
		}

		if (oc() && _staticFields.size() != 0)
			newline();

		// Static fields come before instance fields. Objective-C statics become file-level
		// variables named Class_field, and Objective-C instance fields go into the header's field
		// block instead of the body.
		if (!js()) {
			for (i = _staticFields.iterator(); i.hasNext();) {
				StaticField field = (StaticField) i.next();
				if (oc())
					declare("static " + field.type + " " + _targetName + "_" + field.name);
				else {
					newline();
					if (vb())
						declare("shared " + getModifiers(field.getModifiers()) + field.name + " as " + field.type + (field.init == null ? "" : " = " + field.init));
					else
						declare(getModifiers(Modifier.STATIC + field.getModifiers()) + field.type + " " + field.name + (field.init == null ? "" : " = " + field.init));
				}
			}
			for (Iterator i1 = _instanceFields.iterator(); i1.hasNext();) {
				InstanceField field = (InstanceField) i1.next();
				if (oc())
					_ocFields.declare(field.type + " " + field.name);
				else {
					newline();
					if (vb())
						declare(getModifiers(field.getModifiers()) + "dim " + field.name + " as " + field.type + (field.init == null ? "" : " = " + field.init));
					else
						declare(getModifiers(field.getModifiers()) + field.type + " " + field.name + (field.init == null ? "" : " = " + field.init));
				}
			}
		}

		// Pass 1 writes constructors (method writers named "<init>") and all non-method writers;
		// pass 2 writes the remaining methods, so constructors always come before methods.
		for (int pass = 1; pass <= 2; ++pass) {

			boolean hasConstructor = false;

			for (Iterator i1 = _deferAppend.iterator(); i1.hasNext();) {

				CodeWriter writer = (CodeWriter) i1.next();
				boolean isConstructor = false;

				if (writer instanceof MethodWriter) {
					MethodWriter mw = (MethodWriter) writer;
					// Empty method writers are dropped in both passes, and an empty constructor
					// does not count toward hasConstructor.
					if (mw.isEmpty())
						continue;
					isConstructor = mw.getName().equals("<init>");
					if (isConstructor)
						hasConstructor = true;
					if (isConstructor != (pass == 1))
						continue;
				} else {
					if (pass == 2)
						continue;
				}

				newline();
				write(writer.toString());

				// In JavaScript, right after the constructor, the prototype is chained to a
				// superclass instance, and getName and prototype.getClass return the class name
				// and the constructor.
				if (isConstructor && js()) {
					if (_superclass != null) {
						newline();
						statement(getName() + ".prototype = new " + _superclass + "()");
					}
					newline();
					writeln(getName() + ".getName = function()");
					begin();
					statement("return " + stringValue(getName()));
					end();
					newline();
					writeln(getName() + ".prototype.getClass = function()");
					begin();
					statement("return " + getName());
					end();
				}
			}

			// A JavaScript class with no non-empty constructor gets an empty one, so the class
			// function is still defined.
			if (js() && pass == 1 && !hasConstructor) {
				MethodWriter mw = newConstructor();
				mw.beginMethod();
				mw.endMethod();
				newline();
				write(mw.toString());
			}
		}

		if (js()) {
			newline();
			writeln(getName() + ".toString = function()");
			begin();
			statement("return " + stringValue(getName()));
			end();
		}

		if (vb()) {
			outdent();
			newline();
			writeln("end class");
			if (_className.indexOf('.') != -1) {
				outdent();
				newline();
				writeln("end namespace");
			}
		} else if (js()) {
			// JavaScript static initial values are assigned after the body, for example Foo.count
			// = 0.
			for (i = _staticFields.iterator(); i.hasNext();) {
				StaticField field = (StaticField) i.next();
				if (field.init != null) {
					newline();
					assign(getName() + "." + field.name, field.init);
				}
			}
		} else if (oc()) {
			newline();
			writeln("@end");
		} else {
			// Closes the class brace, and for a C# class inside a package, also the namespace
			// brace opened in beginClass.
			end();
			if (cs() && (_className.indexOf('.') != -1))
				end();
		}
	} // endClass

	public String getAbstractMethodModifier() { return "abstract "; }
	public String getPublicMethodModifier() { return "public "; }
	public String getTempVarPrefix() { return "$"; }

	protected String adjustCase(String method) {

		// "delete" is a reserved word in JavaScript, so such a method is renamed "remove".
		if (js() && method.equals("delete"))
			method = "remove";

		// Preserving case takes priority over both camel-case flags, and lower camel case takes
		// priority over upper.
		if (_preserveCase)
			return method;

		if (_lowerCamelCase) {
			// Only the part after the last dot changes: with lower camel case, "a.b.GetX" becomes
			// "a.b.getX".
			if (method.indexOf('.') != -1) {
				String prefix = StringUtil.beforeLast(".", method);
				String suffix = StringUtil.afterLast(".", method);
				return prefix + "." + StringUtil.getLowerFirst(suffix);
			} else
				return StringUtil.getLowerFirst(method);
		} else if (_upperCamelCase) {
			if (method.indexOf('.') != -1) {
				String prefix = StringUtil.beforeLast(".", method);
				String suffix = StringUtil.afterLast(".", method);
				return prefix + "." + StringUtil.getUpperFirst(suffix);
			} else
				return StringUtil.getUpperFirst(method);
		}
		return method;
	}

	// PACKAGE METHODS

	ClassWriter() {}

	/**
	 * Must run before any other use, because it creates the lists; the no-argument constructor
	 * leaves them null. OC and OC_HEADER are both stored as OC, and the target name then comes
	 * from OcType.
	 */
	void init(String className, int language) {

		// Objective-C writers keep separate writers for fields, methods and private methods
		if (language == OC) {
			_ocFields = new OcClassWriter(className, OC_HEADER);
			_ocFields.indent();
			_ocMethods = new OcClassWriter(className, OC_HEADER);
			_ocPrivate = new OcClassWriter(className, OC_HEADER);
		}

		if (language == OC || language == OC_HEADER) {
			_targetName = OcType.getClassName(className);
			_language = OC;
		} else {
			_targetName = className;
			_language = language;
		}

		_className = className;
		_implements = new LinkedList<String>();
		_interfaces = new LinkedList<Class>();
		_otherClasses = new LinkedList();
		_instanceFields = new LinkedList();
		_staticFields = new LinkedList();
		_deferAppend = new LinkedList();
		_imports = new LinkedList();
		_skipCompile = false;

		// Only language JAVA writes a package line, and only when the name has a package.
		if (language == JAVA) {
			String jp = getJavaPackage(className);
			if (jp.length() > 0) {
				writeln("package " + jp + ";");
				newline();
			}
		}

	}

	/**
	 * Held writers are emitted only by endClass.
	 */
	void deferAppend(CodeWriter writer) { _deferAppend.add(writer); }
	void newInstanceField(InstanceField field) { _instanceFields.add(field); }

	public void ocAddProperty(String type, String name) {
		// Declared in the header with assign semantics; nothing happens for other languages.
		if (oc())
			_ocMethods.declare("@property(assign) " + getParamType(type) + " " + name);
	}

	public ClassWriter ocPrivateMethods() { return _ocPrivate; }

	boolean _hasStaticField(String name) {

	    // Matches static fields by name only, so that a field of the same name is not added twice.
	    for (Iterator i = _staticFields.iterator(); i.hasNext();) {
			StaticField field = (StaticField) i.next();
			if (field.name.equals(name))
				return true;
		}
		return false;
	}

	void newStaticField(StaticField field) { _staticFields.add(field); }

	// PRIVATE METHODS

	private String getJavaPackage(String className) {

		// For example, "a.b.C" gives "a.b"; a name without a dot gives "", so init writes no
		// package line.
		int dot = className.lastIndexOf('.');
		if (dot == -1)
			return "";
		else
			return className.substring(0, dot);
	}

}
