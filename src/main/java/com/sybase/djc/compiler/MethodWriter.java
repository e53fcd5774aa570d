package com.sybase.djc.compiler;

import com.sybase.djc.CheckedException;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.util.ExceptionList;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

/**
 * <p>Code writer for a single method.</p>
 */
public class MethodWriter extends CodeWriter
{
    /** Parent class to which this method belongs */
    private ClassWriter _parent;
    /** Is the method private */
    private boolean _private;
    /** Is the method protected */
    private boolean _protected;
    /** Is the method internal */
    private boolean _internal;
    /** Is the method static */
    private boolean _static;
    /** Is the method synchronized */
    private boolean _synchronized;
    /** Method's return type */
    private String _returnType;
    /** Method's name */
    private String _methodName;
    /** Method's name adjusted according to target specific code conventions */
    private String _targetName;
    /** List of the method's attributes */
    private AttributeList _attributes;
    /** List of the method's parameters */
    private ParameterList _parameters;
    /** List of the method's exceptions */
    private ExceptionList _exceptions;
    /** Number of local variables created */
    private int _localVar = 0;
    /** Keeps track of nested inner classes */
    private int _innerClassLevel = 0;
    /** Flag to indicate that the method is abstract */
    private boolean _abstract;
    /** Use 'new' modifier on methods (C#, VB) */
    private boolean _new;
    /** Use 'virtual' modifier on methods (C#) */
    private boolean _virtual;
    /** Use 'override' modifier on methods (C#) */
    private boolean _override;
    /** Allow explicit super call */
    private boolean _superCall;
    /** Super call code to include */
    private String _superCallCode;
    /** Force parameters to be final (Java) */
    private boolean _finalParameters;
    /** Name of the interface method implemented (VB) */
    private String _implementsMethod;
    /** Super parameters */
    private String _superParameters;
    /** Property name to read */
    private String _readProperty;
    /** Property name to write */
    private String _writeProperty;
    /** Linked setter */
    private MethodWriter _linkedSetter;
    /** Thread-local stack of loops in effect (for break and continue) */
    public static final ThreadLocal<Stack<LoopInfo>> loopStack = new ThreadLocal<Stack<LoopInfo>>();

    /**
     * Collection of loop information for supporting break and continue.
     */
    static public class LoopInfo
    {
        // Exit for break
        public String exitWhat;
        // Iteration code written at the end of a while loop
        public String iterCode;

        // Pushes loop info
        static public void push(String exitWhat, String iterCode)
        {
            // Each thread keeps its own stack, so writers running on different threads do not see
            // each other's loops.
            LoopInfo info = new LoopInfo();
            info.exitWhat = exitWhat;
            info.iterCode = iterCode;
            Stack<LoopInfo> stack = getStack();
            stack.push(info);
        }

        // Static pop
        static public LoopInfo pop()
        {
            // The VB loop enders pop the entry that the matching begin pushed, so begin and end
            // calls must pair up. An unmatched end throws EmptyStackException.
            Stack<LoopInfo> stack = getStack();
            return stack.pop();
        }

        // Static top
        static public LoopInfo top()
        {
            // Peeks without popping, so a break or continue in a nested loop uses the innermost VB
            // loop. With no VB loop open this throws EmptyStackException.
            Stack<LoopInfo> stack = getStack();
            return stack.peek();
        }

        // Static getStack
        static private Stack<LoopInfo> getStack()
        {
            // The stack is created lazily, once per thread, on first use.
            Stack<LoopInfo> stack = loopStack.get();
            if (stack == null)
            {
                stack = new Stack<LoopInfo>();
                loopStack.set(stack);
            }
            return stack;
        }
    }

    /**
     * Creates a new method object given a method.
     * @param parent The parent class object to which this method belongs
     * @param method The method info to wrap
     */
    public MethodWriter(ClassWriter parent, Method method)
    {
        // Save parent class and language
        _parent = parent;
        // The language is copied before init runs, because getParamType and the language checks in
        // init depend on it.
        _language = parent._language;
        // Initialize with standard values
        init(getParamType(method.getReturnType()), method.getName(),
                getParameterList(method), new ExceptionList(method));
    }

    /**
     * Creates a new method object given a method and a name.
     * @param parent The parent class object to which this method belongs
     * @param method The method info to wrap
     * @param methodName The name to use for the method
     */
    public MethodWriter(ClassWriter parent, Method method, String methodName)
    {
        // Save parent class and language
        _parent = parent;
        _language = parent._language;
        // Initialize with standard values
        init(getParamType(method.getReturnType()), methodName,
                getParameterList(method), new ExceptionList(method));
    }

    /**
     * Creates a new method object given a name and return type.
     * The method is public by default but can be made private by setPrivate.
     *
     * @param parent The parent class object to which this method belongs
     * @param returnType The name of the method's return type
     * @param methodName The name of the method
     */
    public MethodWriter(ClassWriter parent, String returnType, String methodName)
    {
        // Save parent class and language
        _parent = parent;
        _language = parent._language;
        // Initialize with standard values
        init(getParamType(returnType), methodName, new ParameterList(),
                new ExceptionList());
    }

    /**
     * Creates a new method object given a name and return type.
     * The method is public by default but can be made private by setPrivate.
     *
     * @param parent The parent class object to which this method belongs
     * @param returnType Class type to convert to string
     * @param methodName The name of the method
     */
    public MethodWriter(ClassWriter parent, Class returnType, String methodName)
    {
        // Save parent class and language
        _parent = parent;
        _language = parent._language;
        // Initialize with standard values
        init(getParamType(returnType), methodName, new ParameterList(),
                new ExceptionList());
    }

    /**
     * Sets the interface method implemented by this method (VB only).
     */
    public void setImplements(String implementsMethod)
    {
        _implementsMethod = implementsMethod;
    }

    /**
     * Sets the method's attribute list.
     */
    public void setAttributes(AttributeList attributes)
    {
        _attributes = attributes;
    }

    /**
     * Sets current property to read same name as this method.
     */
    public void useProperty()
    {
        // The property takes this method's own name, after the parent's case adjustment.
        String name = getName();
        readProperty(name);
    }

    /**
     * Gets current property to read, if any.
     */
    public String getReadProperty()
    {
        return _readProperty;
    }

    /**
     * Gets current property to write, if any.
     */
    public String getWriteProperty()
    {
        return _writeProperty;
    }

    /**
     * Sets current property to read.
     */
    public void readProperty(String property)
    {
        if (property != null)
        {
            // A null property skips the case adjustment and clears the read property.
            property = adjustCase(property);
        }
        _readProperty = property;
    }

    /**
     * Sets current property to write.
     */
    public void writeProperty(String property)
    {
        if (property != null)
        {
            // A null property skips the case adjustment and clears the write property.
            property = adjustCase(property);
        }
        _writeProperty = property;
    }

    /**
     * Links setter to a getter.
     */
    public void linkSetter(MethodWriter linkedSetter)
    {
        _linkedSetter = linkedSetter;
    }

    /**
     * Returns method attributes associated with this method.
     */
    public AttributeList getAttributes()
    {
        return _attributes;
    }

    /**
     * Returns parent class writer.
     */
    public ClassWriter getClassWriter()
    {
        return _parent;
    }

    /**
     * Returns target name for the given type.
     * @param type Class type to convert to string
     */
    public String getName(Class type)
    {
        return _parent.getName(type);
    }

    /**
     * Returns parameter name for the given name.
     * @param type Name of the parameter type to convert to target
     */
    public String getParamType(String type)
    {
        return _parent.getParamType(type);
    }

    /**
     * Returns parameter name for the given type.
     * @param type Class type to convert to string
     */
    public String getParamType(Class type)
    {
        return _parent.getParamType(type);
    }

    /**
     * Returns the parent writer.
     */
    public ClassWriter getParent()
    {
        return _parent;
    }

    /**
     *  Returns boolean indicating whether we're generating CLDC code.
     */
    public boolean cldc()
    {
        return _parent.cldc();
    }

    /**
     *  Returns CLDC's version.
     */
    public int cldcVersion()
    {
        return _parent.cldcVersion();
    }

    /**
     * Checks if method is abstract.
     */
    public boolean isAbstract()
    {
        return _abstract;
    }

    /**
     * Checks if method is private.
     */
    public boolean isPrivate()
    {
        return _private;
    }

    /**
     * Checks if method is protected.
     */
    public boolean isProtected()
    {
        return _protected;
    }

    /**
     * Checks if method is static.
     */
    public boolean isStatic()
    {
        return _static;
    }

    /**
     * Sets the method abstract modifier.
     */
    public void setAbstract()
    {
        _abstract = true;
    }

    /**
     * Sets the method not abstract modifier.
     */
    public void notAbstract()
    {
        _abstract = false;
    }

    /**
     * Sets the method new modifier.
     */
    public void setNew()
    {
        _new = true;
    }

    /**
     * Sets the method virtual modifier.
     */
    public void setVirtual()
    {
        _virtual = true;
    }

    /**
     * Sets the method override modifier.
     */
    public void setOverride()
    {
        _override = true;
    }

    /**
     * Returns whether an explicit super call is allowed.
     */
    public boolean getSuperCall()
    {
        return _superCall;
    }

    /**
     * Sets the method to allow an explicit super call.
     */
    public void setSuperCall(boolean superCall)
    {
        _superCall = superCall;
    }

    /**
     * Sets the method private, and not protected/internal.
     */
    public void setPrivate()
    {
        _private = true;
        _protected = false;
        _internal = false;
    }

    /**
     * Sets the method protected, and not private/internal.
     */
    public void setProtected()
    {
        _private = false;
        _protected = true;
        _internal = false;
    }

    /**
     * Sets the method internal, and not private/protected.
     */
    public void setInternal()
    {
        _private = false;
        _protected = false;
        _internal = true;
    }

    /**
     * Sets the method static.
     */
    public void setStatic()
    {
        _static = true;
    }

    /**
     * Sets the method synchronized.
     */
    public void setSynchronized()
    {
        _synchronized = true;
    }

    /**
     * Returns method name.
     */
    public String getName()
    {
        return _methodName;
    }

    /**
     * Returns method's return type.
     */
    public String getReturnType()
    {
        return _returnType;
    }

    /**
     * Sets method's return type.
     */
    public void setReturnType(String returnType)
    {
        _returnType = getParamType(returnType);
    }

    /**
     * Sets method's return type.
     */
    public void setReturnType(Class returnType)
    {
        _returnType = getParamType(returnType);
    }

    /**
     * Creates a new method parameter.
     * @param type Class type of the parameter
     * @param name Desired name for the parameter
     */
    public MethodParameter newParameter(Class type, String name)
    {
        return newParameter(getName(type), name);
    }

    /**
     * Creates a new method parameter.
     * @param type Type name of the parameter
     * @param name Desired name for the parameter
     */
    public MethodParameter newParameter(String type, String name)
    {
        // The shared counter makes the name unique within this method, across parameters, locals,
        // loop items and exception variables. For example, name "x" as the third generated name
        // becomes "$x_3" in Java and "_x_3" in other targets.
        _localVar++;
        // The returned MethodParameter carries the generated name, not the requested one, so
        // callers must use it.
        name = (java() ? "$" : "_") + name + "_" + _localVar;
        addParameter(type, name);
        return new MethodParameter(type, name);
    }

    /**
     * Adds a new method parameter.
     * @param type Class type of the parameter
     * @param name Name for the parameter
     */
    public void addParameter(Class type, String name)
    {
        addParameter(getName(type), name);
    }

    /**
     * Adds a new method parameter.
     * @param type Type name of the parameter
     * @param name Name for the parameter
     */
    public void addParameter(String type, String name)
    {
        _parameters.add(type, name);
    }

    /**
     * Returns method's parameter list.
     */
    public ParameterList getParameterList()
    {
        return _parameters;
    }

    /**
     * Sets method's parameter list.
     */
    public void setParameterList(ParameterList list)
    {
        _parameters = list;
    }

    /**
     * Returns specified method parameter
     * @param index of the parameter in the list (first parameter is zero)
     */
    public MethodParameter getParameter(int index)
    {
        return _parameters.get(index);
    }

    /**
     * Gets the method's signature (name and parameter type names).
     */
    public String getSignature()
    {
        // The signature is the plain method name followed by the parameter types, with no class
        // name.
        return _methodName + _parameters.toStringWithTypesOnly();
    }

    /**
     * Gets the method's signature prefixed with the class name
     * (without any "_DJC" suffix).
     */
    public String getSignatureWithClass()
    {
        String className = _parent.getName();
        // Strips the four-character suffix, so for example "Foo_DJC" becomes "Foo" in the
        // signature.
        if (className.endsWith("_DJC"))
        {
            className = className.substring(0, className.length() - 4);
        }
        return className + "." + _methodName +
                _parameters.toStringWithTypesOnly();
    }

    /**
     * Gets the method's name with appropriate case.
     * @remark Used for some references to a method that need the case to be
     *         consistent with the method header.
     */
    public String getNameWithFinalCase()
    {
        // Do we need to adjust the case?
        if (_preserveCase || _parent._preserveCase)
        {
            // No, leave alone
        }
        else
        {
            // Is the parent using lowerCamelCase?
            if (_parent._lowerCamelCase)
            {
                // lowerCamelCase is checked before upperCamelCase, so it wins if both are set.
                return StringUtil.getLowerFirst(_methodName);
            }
            // Is the parent using UpperCamelCase?
            else if (_parent._upperCamelCase)
            {
                return StringUtil.getUpperFirst(_methodName);
            }
        }
        // Fall through if no method case rules to apply
        return _methodName;
    }

    /**
     * Sets final parameters.
     */
    public void setFinalParameters()
    {
        _finalParameters = true;
    }

    /**
     * Adds a new method exception.
     * @param type Name of the exception to add
     */
    public void addException(String type)
    {
        _exceptions.add(type);
    }

    /**
     * Adds a new method exception.
     * @param type Class type of the exception to add
     */
    public void addException(Class type)
    {
        _exceptions.add(type);
    }

    /**
     * Gets method's exception list.
     */
    public ExceptionList getExceptionList()
    {
        return _exceptions;
    }

    /**
     * Sets method's exception list.
     */
    public void setExceptionList(ExceptionList list)
    {
        _exceptions = list;
    }

    /**
     * Sets the super class super call.
     * @param code The code for the super class constructor call
     *  (e.g. "super(foo)")
     */
    public void setSuperCall(String code)
    {
        // Are we generating C# code?
        if (cs())
        {
            // Only the argument list is kept. For example, "super(a, b)" becomes "base(a, b)".
            code = "base(" + StringUtil.afterFirst("(", code);
        }
        // Else VB?
        else if (vb())
        {
            // For example, "super(a)" becomes "MyBase(a)".
            code = "MyBase(" + StringUtil.afterFirst("(", code);
        }
        // Lower the first letter of the call
        _superCallCode = StringUtil.getLowerFirst(code);
    }

    /**
     * Creates an interface method declaration.
     */
    public void abstractMethod()
    {
        declareMethod(true);
    }

    /**
     * Creates a non-abstract method declaration.
     */
    public void nonAbstractMethod()
    {
        declareMethod(false);
    }

    /**
     * Creates a method declaration.
     * @param isAbstract Flag indicating if this method is abstract
     */
    protected void declareMethod(boolean isAbstract)
    {
        // Is this being generated for Objective-C?
        if (oc())
        {
            // A null return type is written as void in the Objective-C declaration.
            String ocReturnType = _returnType == null ? "void" : _returnType;
            // Private and internal methods are declared in the parent's _ocPrivate section. All
            // others go to _ocMethods.
            ClassWriter cw = (_private || _internal) ? _parent._ocPrivate
                                                     : _parent._ocMethods;
            // Declare the method
            cw.declare("- (" + ocReturnType + ")" + _methodName +
                       ocParameters(_parameters));
            // Is there a property?
            if (_readProperty != null)
            {
                // Do we also have a linked setter?
                if (_linkedSetter == null)
                {
                    // Without a linked setter the property is declared readonly.
                    cw.declare(
                        "@property(readonly,assign) " + _returnType + " " 
                        + _readProperty);
                }
                else
                {
                    cw.declare(
                        "@property(readwrite,assign) " + _returnType + " " 
                        + _readProperty);
                }
            }
        }
        else
        {
            // For every target except Objective-C, the declaration is written inline to this
            // writer with its final-case name.
            String name = getNameWithFinalCase();
            // Do we have a C# property?
            if (cs() && _readProperty != null)
            {
                // The C# property form has no parameter list and no throws clause. It always has
                // an auto get, and has a set only when a write property is set.
                writeln(getModifiers() + (isAbstract ?
                        _parent.getAbstractMethodModifier() : "") +
                        _returnType + " " + name);
                begin();
                // Always has a get:
                writeln("get;");
                // Does it have a set:
                if (_writeProperty != null)
                {
                    writeln("set;");
                }
                end();
            }
            else
            {
                // throwsClause adds text only for Java. Every other target gets no throws clause
                // here.
                writeln(getModifiers() + (isAbstract ?
                        _parent.getAbstractMethodModifier() : "") +
                        _returnType + " " + name + 
                        _parameters.toStringWithTypes() +
                        throwsClause() + ";");
            }
        }
    }

    /**
     * Begins a method definition.
     * @remark The method body should be generated followed by a call to
     *         endMethod().
     */
    public void beginMethod()
    {
        // Do we have a C# property?
        if (cs() && _writeProperty != null)
        {
            // Write 'set' keyword now
            indent();
            writeln("set");
            begin();
            // Need to assign all parameters other than 'value'
            Iterator <MethodParameter>it = _parameters.iterator();
            while (it.hasNext())
            {
                MethodParameter mp = it.next();
                // Don't write for 'value'
                if (!mp.name.equals("value"))
                {
                    assign(mp.type + " " + mp.name, "value");
                }
            }
            // Wait for second 'beginMethod' to resume writing
            return;
        }
        // Construct qualified method name
        if (_methodName.equals("<init>"))
        {
            // Is this Objective-C?
            if (oc())
            {
                _targetName = "init";
            }
            // Else VB?
            else if (vb())
            {
                _targetName = "new";
            }
            else
            {
                // getNameSuffix is applied to the parent's name, because a constructor is named
                // after its class.
                _targetName = JavaClass.getNameSuffix(_parent.getName());
            }
        }
        else if (js() && _methodName.equals("<static-init>"))
        {
            // JavaScript no static initializers, so use different method name
            _targetName = "staticInit";
        }
        else if (oc() && _methodName.equals("<static-init>"))
        {
            // Objective-C uses the class initialize method
            _targetName = "initialize";
        }
        else
            _targetName = getNameWithFinalCase();
        // Is this being generated for JavaScript?
        if (js())
        {
            // Build it
            String className = _parent.getName();
            // A null return type is written as void inside the JavaScript type comment.
            String jsReturnType = _returnType == null ? "void" : _returnType;
            // Instance methods attach to the prototype. Static methods attach to the constructor
            // function itself.
            String dotPrototype = _static ? "" : ".prototype";
            // Check for constructor
            if (_methodName.equals("<init>"))
            {
                // The JavaScript constructor is the class function itself, so it takes the class
                // name.
                writeln(className + " = /* " + jsReturnType + " */ function" +
                        jsParameters(_parameters));
            }
            else
            {
                writeln(className + dotPrototype + "." +
                        adjustCase(_targetName) + " = /* " + jsReturnType +
                        " */ function" + jsParameters(_parameters));
            }
            begin();
            // Need to initialize fields for constructors
            if (_methodName.equals("<init>"))
            {
                // Call initFields
                callThis("initFields");
            }
            // JavaScript returns here, so the super call code below is never written for it.
            return;
        }
        // Is this being generated for Objective-C?
        else if (oc())
        {
            // Build it
            String plusOrMinus = _static ? "+" : "-";
            String ocReturnType = _returnType == null ? "void" : _returnType;
            writeln(plusOrMinus + " (" + ocReturnType + ")" + _targetName +
                    ocParameters(_parameters));
            begin();
            // Need to initialize fields for constructors
            if (_methodName.equals("<init>"))
            {
                // Call initFields
                callThis("initFields");
            }
            // Objective-C returns here, so _superCallCode is ignored for this target.
            return;
        }
        // Are we generating VB code?
        else if (vb())
        {
            // Build implements clause if any
            String addImplements = "";
            // A null or empty implements name adds no clause.
            if ((_implementsMethod != null) && (_implementsMethod.length() != 0))
            {
                addImplements += " implements " + _implementsMethod;
            }
            // Check for function
            if ((_returnType != null) && !(_returnType.equals("void")))
            {
                writeln(getModifiers() + "function " + _targetName +
                        vbParamList(_parameters) + " as " + _returnType +
                        addImplements);
            }
            else
            {
                writeln(getModifiers() + "sub " + _targetName +
                        vbParamList(_parameters) + addImplements);
            }
            // VB bodies are indented, not wrapped in braces, and return before the super-call
            // handling below. Any VB super call is therefore never written.
            indent();
            return;
        }
        else
        {
            // Other initializations skipped
            if (_methodName.equals("{init}"))
            {
            }
            // Static initializations get writer directly
            else if (_methodName.equals("<static-init>"))
            {
                // Writes a bare "static" so the following begin() opens a static initializer
                // block.
                writeln("static");
            }
            // C# static initializations get special static constructors
            else if (_methodName.equals("<cs-static-init>"))
            {
                String className = _parent.getName();
                className = JavaClass.getNameSuffix(className);
                // For C#, the static constructor takes the simple class name and no modifiers.
                writeln("static " + className + "()");
            }
            // C# property declaration?
            else if (cs() && _readProperty != null)
            {
                // Uses the read property name rather than the method name. The get accessor
                // follows inside a block that endMethod closes.
                writeln(getModifiers() + _returnType + " " + _readProperty);
                begin();
                // Always has a get:
                writeln("get");
            }
            // Else regular method:
            else
            {
                // Write declaration
                writeln(getModifiers() + (_returnType == null ? "" :
                        _returnType + " ") + _targetName +
                        (_finalParameters ?
                         _parameters.toStringWithFinalTypes() :
                         _parameters.toStringWithTypes()) +
                         throwsClause());
            }
        }
        // C# writes the super call as a constructor initializer
        if ((_superCallCode != null) && cs())
        {
            // In C# the super call is a constructor initializer placed before the opening brace.
            writeln("    : " + _superCallCode);
        }
        begin();
        // Super call statement, writer formats
        if ((_superCallCode != null) && (java() || vb()))
        {
            // Java and VB write the super call as the first statement. Only the Java path reaches
            // this line.
            statement(_superCallCode);
        }
    }

    /**
     * Terminates a method definition.
     */
    public void endMethod()
    {
        // The empty flag is saved and restored so that writing the closing code does not clear it.
        boolean saveEmpty = _empty;
        // Is this being generated for Objective-C?
        if (oc())
        {
            // Build it
            String plusOrMinus = _static ? "+" : "-";
            String ocReturnType = _returnType == null ? "void" : _returnType;
            // The declaration is written into the parent's header section at the end of the body,
            // using _targetName, which beginMethod set.
            ClassWriter cw = (_private || _internal) ? _parent._ocPrivate
                                                     : _parent._ocMethods;
            // Declare the method
            cw.declare(plusOrMinus + " (" + ocReturnType + ")" + _targetName +
                       ocParameters(_parameters));
            // Is there a property?
            if (_readProperty != null && !_static)
            {
                // Do we also have a linked setter?
                if (_linkedSetter == null)
                {
                    cw.declare(
                        "@property(readonly,assign) " + _returnType + " " 
                        + _readProperty);
                }
                else
                {
                    cw.declare(
                        "@property(readwrite,assign) " + _returnType + " " 
                        + _readProperty);
                }
            }
            // Special constructor return code to return self
            if (_methodName.equals("<init>"))
            {
                 // An Objective-C init returns self before its closing brace.
                 returnValue(thisValue());
            }
        }
        // Otherwise, is this C# property with a get and possibly a set:
        else if (cs() && _readProperty != null)
        {
            // Terminate the get or set block
            end();
            // Do we have a linked setter to write now that getter is done
            if (_linkedSetter != null)
            {
                 // The linked setter's text goes inside this property's block. The setter is then
                 // marked empty, which presumably keeps its own output from appearing a second
                 // time.
                 write(_linkedSetter.toString());
                 _linkedSetter.setEmpty(true);
            }
        }
        // This also closes VB bodies, which beginMethod only indented.
        end();
        if (vb())
        {
            // Check for function
            if ((_returnType != null) && !(_returnType.equals("void")))
            {
                writeln("end function");
            }
            else
            {
                writeln("end sub");
            }
        }
        _empty = saveEmpty;
    }

    /**
     * Generates a code error.
     */
    public void error(String message)
    {
        // The error is written into the generated code as a comment instead of being thrown.
        writeln("// CODE GENERATION ERROR: " + message);
    }

    /**
     * Returns an empty indication of whether anything has been written.
     */
    public boolean isEmpty()
    {
        return _empty;
    }

    /**
     * Sets the empty indication of whether anything has been written.
     */
    public void setEmpty(boolean empty)
    {
        _empty = empty;
    }

    /**
     * Create and initialize a local variable from the specified type and
     * using the given prefix in the name; return the variable created.
     * @param type Name of the type of the variable
     * @param prefix Prefix of the variable to create
     * @param init Initialization expression
     */
    public LocalVariable newLocalVariable(String type, 
        String prefix, Object init)
    {
        // The type is mapped to the target's type name, and the initializer is formatted before
        // the declaration is written.
        return createLocalVariable(getParamType(type), prefix,
                formatValue(init));
    }

    /**
     * Create and initialize a local variable from the specified type and
     * using the given prefix in the name; return the variable created.
     * @param type Class object of the type of the variable
     * @param prefix Prefix of the variable to create
     * @param init Initialization expression
     */
    public LocalVariable newLocalVariable(Class type, 
        String prefix, Object init)
    {
        return createLocalVariable(getParamType(type), prefix,
                formatValue(init));
    }

    /**
     * Create a local temp variable of the specified type and
     * using the given prefix in the name; return the variable created.
     * @param type Name of the type of the variable
     * @param prefix Prefix of the variable to create
     */
    public LocalVariable newLocalVariable(String type, String prefix)
    {
        return createLocalVariable(getParamType(type), prefix, null);
    }

    /**
     * Create a local temp variable of the specified type and
     * using the given prefix in the name; return the variable created.
     * @param type Class object of the type of the variable
     * @param prefix Prefix of the variable to create
     */
    public LocalVariable newLocalVariable(Class type, String prefix)
    {
        return createLocalVariable(getParamType(type), prefix, null);
    }

    /**
     * Worker gets local variable of the specified type and
     * using the given prefix in the name; return the variable created.
     * @param type Name of the type of the variable
     * @param prefix Prefix of the variable to create
     * @param init Initialization expression, or null
     */
    private LocalVariable createLocalVariable(String type, 
        String prefix, String init)
    {
        // Counter keeps variable names unique within this method
        _localVar++;
        String name;
        // Name preceded by '!' have no prefix
        if (prefix.startsWith("!"))
            name = prefix.substring(1);
        else if (prefix.startsWith("_") || prefix.startsWith("$"))
            name = prefix;
        else
            name = _parent.getTempVarPrefix() + prefix + "_" + _localVar;
        // Build the variable and declaration
        LocalVariable lv = new LocalVariable(type, name);
        if (vb())
        {
            declare("dim " + name + " as " + type +
                    (init == null ? "" : " = " + init));
        }
        else if (js())
        {
            // JavaScript has no typed locals, so the type is kept only as a comment.
            declare("var " + name + " /* " + type + " */" +
                    (init == null ? "" : " = " + init));
        }
        else
        {
            declare(type + " " + name +
                    (init == null ? "" : " = " + init));
        }
        return lv;
    }

    /**
     * Creates new result variable declaration.
     */
    public void newResult()
    {
        // The declaration has no initializer and always ends with ";", whatever the target.
        writeln(_returnType + " " + getResult() + ";");
    }

    /**
     * Returns result variable.
     */
    public String getResult()
    {
        // Variable depends on innermost inline inner class nesting level
        if (_innerClassLevel == 0)
            return "$djc_result";
        // Each nesting level gets its own name, for example level 2 gives "$djc_inner_result_2",
        // so an inner class body does not clash with the outer method's result.
        return "$djc_inner_result_" + _innerClassLevel;
    }

    /**
     * Sets result variable.
     */
    public void setResult(Object value)
    {
        assign(getResult(), value);
    }

    /**
     * Wrap method result in appropriate wrapper based on return type.
     */
    public String wrapResult()
    {
        // Wraps the result based on the method's return type.
        return JavaType.wrap(_returnType, getResult());
    }

    /**
     * Generates a void method return statement.
     */
    public void returnVoid()
    {
        statement("return");
    }

    /**
     * Returns specified value.
     */
    public void returnValue(Object result)
    {
        // The empty string adds nothing to the returned statement.
        statement("return " + formatValue(result) + "");
    }

    /**
     * Returns result variable.
     */
    public void returnResult()
    {
        returnValue(getResult());
    }

    /**
     * Returns result variable, possibly wrapped in appropriate wrapper.
     */
    public void returnWrappedResult()
    {
        returnValue(wrapResult());
    }

    /**
     * Begins an inner class body.
     */
    public void beginInnerClass()
    {
        // The level goes up after the brace opens, so getResult inside the inner body uses the
        // inner name.
        begin();
        _innerClassLevel++;
    }

    /**
     * Ends an inner class body.
     * @param semicolon True if a semicolon should be written after end
     */
    public void endInnerClass(boolean semicolon)
    {
        if (semicolon)
            ends();
        else
            end();
        // The level drops only after the closing brace, and must balance beginInnerClass.
        _innerClassLevel--;
    }

    /**
     * Returns inner class nesting level.
     */
    public int getInnerClassLevel()
    {
        return _innerClassLevel;
    }

    /**
     * Begins a block.
     */
    public void beginBlock()
    {
        // VB wrappers an If True
        if (vb())
            beginIf(true);
        else
            begin();
    }

    /**
     * Ends a block.
     */
    public void endBlock()
    {
        // VB wrappers an If True
        if (vb())
            endIf();
        else
            end();
    }

    /**
     * Begins an if sequence.
     */
    public void beginIf(Object expression)
    {
        if (vb())
        {
            writeln("if " + expression + " then");
            indent();
        }
        else
        {
            writeln("if (" + expression + ")");
            begin();
        }
    }

    /**
     * Writes an else block.
     */
    public void elseBlock()
    {
        if (vb())
        {
            // In VB, else and end if continue the same statement, so they only change the indent
            // and never close a brace.
            outdent();
            writeln("else");
            indent();
        }
        else
        {
            // The if's brace is closed before "else" is written, and a new brace is opened after
            // it.
            end();
            writeln("else");
            begin();
        }
    }

    /**
     * Writes an else if block.
     * @param expression The if expression
     */
    public void elseIf(Object expression)
    {
        if (vb())
        {
            outdent();
            writeln("else if " + expression + " then");
            indent();
        }
        else
        {
            end();
            writeln("else if (" + expression + ")");
            begin();
        }
    }

    /**
     * Ends if sequence.
     */
    public void endIf()
    {
        if (vb())
        {
            outdent();
            writeln("end if");
        }
        else
        {
            end();
        }
    }

    /**
     * Adds statement to break out of switch or loop.
     */
    public void breakStatement()
    {
        if (vb())
        {
            // VB exits name the kind of loop, taken from the innermost entry on the loop stack.
            // This fails if no VB loop is open, including inside a select case.
            LoopInfo info = LoopInfo.top();
            writeln("exit " + info.exitWhat);
        }
        else
        {
            writeln("break;");
        }
    }

    /**
     * Adds statement to force continue of loop.
     */
    public void continueStatement()
    {
        if (vb())
        {
            LoopInfo info = LoopInfo.top();
            // The loop's iteration code must run before continuing
            if ((info.iterCode != null) && !(info.iterCode.length() == 0))
            {
                writeln(info.iterCode);
            }
            // Written as "continue" followed by the innermost VB loop kind, for example "continue
            // while".
            writeln("continue " + info.exitWhat);
        }
        else
        {
            writeln("continue;");
        }
    }

    /**
     * Begins a switch statement.
     * @param expression Value to index on
     */
    public void beginSwitch(Object expression)
    {
        if (vb())
        {
            writeln("select case " + expression);
            indent();
        }
        else
        {
            writeln("switch (" + expression + ")");
            begin();
        }
    }

    /**
     * Begins a switch case.
     */
    public void beginCase(Object expression)
    {
        if (vb())
        {
            writeln("case " + expression);
            indent();
        }
        else
        {
            writeln("case " + expression + ":");
            begin();
        }
    }

    /**
     * Begins a switch case.
     */
    public void beginCase(long expression)
    {
        // Boxed as Long, so the case label is written by the Object overload.
        beginCase(new Long(expression));
    }

    /**
     * Begins a default case.
     */
    public void beginDefaultCase()
    {
        if (vb())
        {
            writeln("case else");
            indent();
        }
        else
        {
            writeln("default:");
            begin();
        }
    }

    /**
     * Ends a switch case.
     */
    public void endCase()
    {
        if (vb())
        {
            outdent();
        }
        else
        {
            end();
        }
    }

    /**
     * Ends a switch case with a break.
     */
    public void endCaseWithBreak()
    {
        if (vb())
        {
            // VB cases do not fall through, so no break is written.
            outdent();
        }
        else
        {
            // The break follows the case's closing brace, so it stays inside the switch.
            end();
            breakStatement();
        }
    }

    /**
     * Ends a switch statement.
     */
    public void endSwitch()
    {
        if (vb())
        {
            outdent();
            writeln("end select");
        }
        else
        {
            end();
        }
    }

    /**
     * Begins a for loop that does not test an index.
     */
    public void beginFor()
    {
        if (vb())
        {
            // An untested VB for loop becomes "while true". Its entry records "while" for exit and
            // continue, with no iteration code.
            LoopInfo.push("while", "");
            writeln("while true");
            indent();
        }
        else
        {
            writeln("for (;;)");
            begin();
        }
    }

    /**
     * Begins a for loop.
     */
    public void beginFor(String initCode, String testCode, String iterCode)
    {
        if (vb())
        {
            // The VB loop has no init step, so initCode is dropped and the caller must assign the
            // starting value first.
            LoopInfo.push("while", iterCode);
            writeln("while " + testCode);
            indent();
        }
        else
        {
            writeln("for (" + initCode + "; " + testCode +
                    "; " + iterCode + ")");
            begin();
        }
    }

    /**
     * Ends a for loop.
     */
    public void endFor()
    {
        if (vb())
        {
            // Pops the entry pushed by beginFor. Its iteration code is written at the end of the
            // body, because a VB while loop has no step clause.
            LoopInfo info = LoopInfo.pop();
            // VB requires we write the iteration code before end
            if ((info.iterCode != null) && !(info.iterCode.length() == 0))
            {
                writeln(info.iterCode);
            }
            outdent();
            writeln("end while");
        }
        else
        {
            end();
        }
    }

    /**
     * Begins a foreach loop.
     */
    public void beginForeach(String type, String var, Object list)
    {
        // Convert type name
        type = getParamType(type);
        // Are we generating C# code?
        if (cs())
        {
            writeln("foreach (" + type + " " + var + " in " + list + ")");
            begin();
        }
        else if (js())
        {
            // The outer block scopes the helper variables, and endForeach closes both braces.
            begin();
            // Iterates the ".array" member of the list by index, declaring each item with var.
            LocalVariable array = newLocalVariable("Array", "array", 
                    "(" + list + ").array");
            LocalVariable count = newLocalVariable(int.class, "count", 
                    array + ".length");
            LocalVariable index = newLocalVariable(int.class, "index");
            writeln("for (" + index + " = 0; " + index + " < " + count +
                "; " + index + "++)");
            begin();
            statement("var " + var + " = " + array + "[" + index + "]");
        }
        // Are we generating VB code?
        else if (vb())
        {
            // For Each loop is done differently than for C#
            LoopInfo.push("for", "");
            writeln("for each " + var + " as " + type + " in " + list);
            indent();
        }
        // Are we generating Objective-C code?
        else if (oc())
        {
            writeln("for (" + type + " " + var + " in " + list + ")");
            begin();
        }
        // Else CLDC?
        else if (cldc())
        {
            // This path is for CLDC targets, which take the Vector path instead of an Iterator.
            // The loop is opened with beginFor and must be closed with endFor, not endForeach.
            LocalVariable vector = newLocalVariable(Vector.class,
                    "vector", list);
            LocalVariable count = newLocalVariable(int.class, "count", 
                    invokeObject(list, "size"));
            LocalVariable index = newLocalVariable(int.class, "index");
            beginFor(index + " = 0",
                     index + " < " + count,
                     index + "++");
            // The item is declared final and cast from the element at the current index.
            assign("final " + type + " " + var,
                   cast(type, invokeObject(vector, "elementAt", index)));
        }
        else
        {
            // This iterator path opens a while loop that endForeach closes with a single end().
            LocalVariable iterator = newLocalVariable(Iterator.class,
                    "iterator", invokeObject(list, "iterator"));
            beginWhile(invokeObject(iterator, "hasNext"));
            assign("final " + type + " " + var,
                   cast(type, invokeObject(iterator, "next")));
        }
    }

    /**
     * Begins a foreach loop.
     * @param type Type of the variable
     * @param list List to iterate over
     * @return Variable for the instance
     */
    public LocalVariable beginForeach(Class type, Object list)
    {
        return beginForeach(getName(type), list);
    }

    /**
     * Begins a foreach loop.
     * @param type Type of the variable
     * @param list List to iterate over
     * @return Variable for the instance
     */
    public LocalVariable beginForeach(String type, Object list)
    {
        // Counter keeps variable names unique within this method
        _localVar++;
        String var = _parent.getTempVarPrefix() + "item_" + _localVar;
        beginForeach(type, var, list);
        return new LocalVariable(type, var);
    }

    /**
     * Ends a foreach loop.
     */
    public void endForeach()
    {
        // Are we generating JavaScript code?
        if (js())
        {
            // Close extra block
            end();
            // Close foreach block
            end();
        }
        // Are we generating VB code?
        else if (vb())
        {
            // Pops the "for" entry pushed in beginForeach.
            LoopInfo.pop();
            outdent();
            writeln("next");
        }
        // Else regular foreach termination
        else
        {
            end();
        }
    }

    /**
     * Begins a loop.
     */
    public void beginLoop()
    {
        // An empty for header gives Java and C# an infinite loop. Other targets use a while loop
        // on true.
        if (java() || cs())
            beginFor("", "", "");
        else
            beginWhile(true);
    }

    /**
     * Ends a loop.
     */
    public void endLoop()
    {
        // This must use the same test as beginLoop, or the opening and closing code will not
        // match.
        if (java() || cs())
            endFor();
        else
            endWhile();
    }

    /**
     * Begins a loop over a specified range.
     * @param from Starting value
     * @param to Ending value
     * @return Iteration variable
     */
    public LocalVariable beginRangeLoop(Object from, Object to)
    {
        return beginRangeLoop(null, getName(int.class), from, to, null);
    }

    /**
     * Begins a loop over a specified range.
     * @param name Name of the variable to use else one chosen
     * @param type Type of the variable
     * @param from Starting value
     * @param to Ending value
     * @param step Step value (null for 1)
     * @return Iteration variable
     */
    public LocalVariable beginRangeLoop(
        String name, String type, Object from, Object to, Object step)
    {
        // The scope block holds the index and limit variables, so their names do not leak.
        // endRangeLoop closes it.
        beginBlock();
        LocalVariable index = newLocalVariable(type, 
                name == null ? "index" : "!" + name);
        // The limit is evaluated once, into a variable, before the loop starts.
        LocalVariable limit = newLocalVariable(type, "limit", to.toString());
        if (vb())
        {
            LoopInfo.push("for", "");
            writeln("for " + index + " = " + from + " to " + limit + 
                    (step == null ? "" : " step " + step));
            indent();
        }
        else
        {
            // The bound is inclusive (<=). For example, from 1 to 3 runs 1, 2 and 3.
            beginFor(index + " = " + from,
                    index + " <= " + limit,
                    step == null ? (index + "++") : (index + " += " + step));
        }
        return index;
    }

    /**
     * Ends a range loop.
     */
    public void endRangeLoop()
    {
        if (vb())
        {
            LoopInfo.pop();
            outdent();
            writeln("next");
        }
        else
        {
            endFor();
        }
        // Closes the scope block opened by beginRangeLoop.
        endBlock();
    }

    /**
     * Exits from within range loop.
     */
    public void exitRangeLoop()
    {
        if (vb())
        {
            // VB range loops are For...Next, so the loop is left with "exit for".
            writeln("exit for");
        }
        else
        {
            breakStatement();
        }
    }

    /**
     * Begins a while loop.
     * @param test Expression as string to test
     */
    public void beginWhile(String test)
    {
        // Are we generating VB code?
        if (vb())
        {
            // Pushes "do", so a break inside becomes "exit do".
            LoopInfo.push("do", "");
            writeln("do while " + test);
            indent();
        }
        else
        {
            writeln("while (" + test + ")");
            begin();
        }
    }

    /**
     * Begins a while loop.
     * @param test Expression object to test
     */
    public void beginWhile(Object test)
    {
        // A null test throws NullPointerException here.
        beginWhile(test.toString());
    }

    /**
     * Ends a while loop.
     */
    public void endWhile()
    {
        if (vb())
        {
            LoopInfo.pop();
            outdent();
            writeln("loop");
        }
        else
        {
            end();
        }
    }

    /**
     * Begins a do-while loop.
     */
    public void beginDoWhile()
    {
        // Are we generating VB code?
        if (vb())
        {
            LoopInfo.push("do", "");
            writeln("do");
            indent();
        }
        else
        {
            writeln("do");
            begin();
        }
    }

    /**
     * Ends a do-while loop.
     * @param test Expression object to test
     */
    public void endDoWhile(Object test)
    {
        // Are we generating VB code?
        if (vb())
        {
            LoopInfo.pop();
            outdent();
            writeln("loop while " + test);
        }
        else
        {
            end();
            // The while condition ends the loop as a statement, so the terminating semicolon is
            // added.
            statement("while (" + test + ")");
        }
    }

    /**
     * Begins a synchronized block.
     * @param expression Object to synchronize on
     */
    public void beginSynchronized(Object expression)
    {
        if (js())
        {
            // JavaScript and Objective-C get a plain block with no locking, and the expression is
            // ignored.
            begin();
        }
        else if (oc())
        {
            begin();
        }
        else if (vb())
        {
            writeln("synclock " + expression);
            indent();
        }
        else
        {
            if (cs())
            {
                writeln("lock (" + expression + ")");
            }
            else
            {
                writeln("synchronized (" + expression + ")");
            }
            begin();
        }
    }

    /**
     * Ends a synchronized block.
     */
    public void endSynchronized()
    {
        if (vb())
        {
            outdent();
            writeln("end synclock");
        }
        else
        {
            end();
        }
    }

    /**
     * Begins a lock block.
     * @param expression Object to lock on
     */
    public void beginLock(Object expression)
    {
        // "lock" is written for every target, whatever the language.
        writeln("lock (" + expression + ")");
        begin();
    }

    /**
     * Ends a lock block.
     */
    public void endLock()
    {
        end();
    }

    /**
     * Begins a try block.
     */
    public void beginTry()
    {
        // Are we generating Objective-C?
        if (oc())
        {
            writeln("@try");
        }
        else
        {
            writeln("try");
        }
        begin();
    }

    /**
     * Creates code to catch an exception.
     * @param exType The name of the exception to catch
     * @param ex Variable name of the exception to catch
     */
    public void catchException(String exType, String ex)
    {
        // Are we generating JavaScript?
        if (js())
        {
            end();
            writeln("catch (" + ex + ")");
            begin();
        }
        // Are we generating VB?
        else if (vb())
        {
            // A VB catch only changes the indent, because there is no brace to close.
            outdent();
            writeln("catch " + ex + " as " + exType);
            indent();
        }
        // Are we generating Objective-C?
        else if (oc())
        {
            end();
            writeln("@catch (" + getParamType(exType) + " " + ex + ")");
            begin();
        }
        else
        {
            end();
            writeln("catch (" + exType + " " + ex + ")");
            begin();
        }
    }

    /**
     * Creates code to catch an exception.
     * @param exType The name of the exception to catch
     * @return Variable for the exception
     */
    public LocalVariable catchException(String exType)
    {
        // The name draws on the same counter as other locals, so nested catches get different
        // names.
        _localVar++;
        String name = _parent.getTempVarPrefix() + "ex_" + _localVar;
        LocalVariable ex = new LocalVariable(exType, name);
        // Are we generating JavaScript?
        if (js())
        {
            end();
            writeln("catch (" + ex + ")");
            begin();
        }
        // Are we generating VB?
        else if (vb())
        {
            outdent();
            writeln("catch " + ex + " as " + exType);
            indent();
        }
        // Are we generating Objective-C?
        else if (oc())
        {
            end();
            writeln("@catch (" + getParamType(exType) + " " + ex + ")");
            begin();
        }
        else
        {
            end();
            writeln("catch (" + exType + " " + ex + ")");
            begin();
        }
        return ex;
    }

    /**
     * Creates code to catch an exception with no variable.
     * @param exType The name of the exception to catch
     */
    public void catchExceptionNoVar(String exType)
    {
        // Are we generating C#?
        if (cs())
        {
            end();
            writeln("catch (" + exType + ")");
            begin();
        }
        else
        {
            catchException(exType);
        }
    }

    /**
     * Creates code to catch an exception.
     * @param exType Class type of the exception to catch
     * @return Variable for the exception
     */
    public LocalVariable catchException(Class exType)
    {
        return catchException(exType.getName());
    }

    /**
     * Creates code to catch an exception.
     * @return Variable for the exception
     */
    public LocalVariable catchException()
    {
        if (cs() || vb())
        {
            return catchException("System.Exception");
        }
        else if (oc())
        {
            return catchException("NSException*");
        }
        return catchException(Exception.class);
    }

    /**
     * Creates code to catch an exception with no instance.
     * @param exType The name of the exception to catch
     */
    public void catchExceptionWithNoVar(String exType)
    {
        // Writes C#-style syntax for every target, with no language check.
        end();
        writeln("catch (" + exType + ")");
        begin();
    }

    /**
     * Creates code to catch an checked exception.
     * @return Variable for the exception
     */
    public LocalVariable catchCheckedException()
    {
        return catchException(CheckedException.class);
    }

    /**
     * Creates code to catch an runtime exception.
     * @return Variable for the exception
     */
    public LocalVariable catchRuntimeException()
    {
        if (cs() || vb())
        {
            return catchException("System.SystemException");
        }
        else if (oc())
        {
            return catchException("NSException*");
        }
        return catchException(RuntimeException.class);
    }

    /**
     * Creates code to catch an error.
     * @param exType The name of the exception to catch
     * @return Variable for the exception
     */
    public LocalVariable catchError(String exType)
    {
        return catchException(exType);
    }

    /**
     * Creates code to catch an error.
     * @param exType Class type of the exception to catch
     * @return Variable for the exception
     */
    public LocalVariable catchError(Class exType)
    {
        return catchException(exType.getName());
    }

    /**
     * Creates code to catch throwable.
     * @return Variable for the exception
     */
    public LocalVariable catchThrowable()
    {
        return catchException(Throwable.class);
    }

    /**
     * Creates code to catch an generic error.
     * @return Variable for the exception
     */
    public LocalVariable catchError()
    {
        return catchException(Error.class);
    }

    /**
     * Creates a finally block.
     */
    public void finallyBlock()
    {
        // Are we generating VB code?
        if (vb())
        {
            outdent();
            writeln("finally");
            indent();
        }
        // Are we generating Objective-C?
        else if (oc())
        {
            end();
            writeln("@finally");
            begin();
        }
        // Else regular
        else
        {
            end();
            writeln("finally");
            begin();
        }
    }

    /**
     * Ends a try block.
     */
    public void endTry()
    {
        if (vb())
        {
            outdent();
            writeln("end try");
        }
        else
        {
            end();
        }
    }

    /**
     * Constructs correct throw statement.
     */
    private String getThrow()
    {
        // Objective-C uses the @throw keyword.
        return oc() ? "@throw" : "throw";
    }

    /**
     * Throws an exception of the specified type.
     * @param exType The name of the type of exception to throw
     * @param ex Expression for the exception
     */
    public void throwException(String exType, Object ex)
    {
        // The exception is cast to exType before being thrown.
        statement(getThrow() + " (" + exType + ")" +
                ex);
    }

    /**
     * Throws an exception of the specified type.
     * @param exType Class type of the exception to throw
     * @param ex Expression for the exception
     */
    public void throwException(Class exType, Object ex)
    {
        statement(getThrow() + " (" + exType.getName() + ")" +
                ex);
    }

    /**
     * Throws a checked exception instance.
     * @param ex Expression for the exception
     */
    public void throwCheckedException(Object ex)
    {
        statement(getThrow() + " " + ex);
    }

    /**
     * Throws a runtime exception instance.
     * @param ex Expression for the exception
     */
    public void throwRuntimeException(Object ex)
    {
        statement(getThrow() + " " + ex);
    }

    /**
     * Throws an error instance.
     * @param ex Expression for the exception
     */
    public void throwError(Object ex)
    {
        statement(getThrow() + " " + ex);
    }

    /**
     * Throws an EJB remote or local exception.
     * @param ex Expression for the exception
     * @param isRemote Boolean indicating if should be remote else local
     */
    public void throwError(Object ex, boolean isRemote)
    {
        if (isRemote)
        {
            // For a remote error, the original exception is kept as the cause.
            statement(getThrow() + " new java.rmi.RemoteException(" + ex +
                    ".getMessage(), " + ex + ")");
        }
        else
        {
            // For a local error, only the message is carried over.
            statement(getThrow() + " new javax.ejb.EJBException(" + ex +
                    ".getMessage())");
        }
    }

    /**
     * Throws an exception instance.
     * @remark This checks the list of declared exceptions on the method
     *         being written. If the instance fails all tests, it is rethrown
     *         using ExceptionUtil.rethrow.
     * @param ex Exception variable to throw
     */
    public void throwException(Object ex)
    {
        // Each declared exception type gets an instanceof test, in list order. If none matches,
        // the exception is passed to ExceptionUtil.rethrow and its result is thrown.
        Iterator it = _exceptions.iterator();
        while (it.hasNext())
        {
            String exType = (String) it.next();
            beginIf(ex + " instanceof " + exType);
            statement(getThrow() + " (" + exType + ")" + 
                ex);
            endIf();
        }
        statement(getThrow() + " " + 
            "com.sybase.djc.util.ExceptionUtil.rethrow(" + ex + ")");
    }

    /**
     * Rethrows checked exception.
     * @param ex Exception variable to rethrow
     */
    public void rethrowCheckedException(Object ex)
    {
        // The cause is unwrapped first, then thrown against the declared types.
        LocalVariable cause = newLocalVariable(
                Throwable.class, "ex", invoke(ex + ".getCause"));
        throwException(cause);
    }

    /**
     * Rethrows runtime exception.
     * @param ex Exception variable to rethrow
     */
    public void rethrowRuntimeException(Object ex)
    {
        statement(getThrow() + " " + 
            "com.sybase.djc.util.ExceptionUtil.rethrow(" + ex + ")");
    }

    /**
     * Increments the specified value (VB does not support ++).
     * @param x The value to increment
     */
    public void increment(Object x)
    {
        // Are we generating VB code?
        if (vb())
            statement(x + " += 1");
        else
            statement(x + "++");
    }

    /**
     * Decrements the specified value (VB does not support --).
     * @param x The value to decrement
     */
    public void decrement(Object x)
    {
        // Are we generating VB code?
        if (vb())
            statement(x + " -= 1");
        else
            statement(x + "--");
    }

    /**
     * Adjusts the case of a name according to target specific naming conventions.
     * @param method Base name of the method to adjust
     */
    protected String adjustCase(String method)
    {
        return _parent.adjustCase(method);
    }

    /**
     * Data initialization routine for constructors.
     * @param returnType The method's return type
     * @param methodName The method's name
     * @param parameters The method's parameter list object
     * @param exceptions The method's exception list object
     */
    private void init(String returnType, String methodName, 
            ParameterList parameters, ExceptionList exceptions)
    {
        // Save current indent and target properties from parent class
        _indent = _parent._indent;
        // Indent and language are inherited from the parent class.
        _language = _parent._language;
        // Is this being generated for Objective-C?
        if (oc() && methodName.equals("<init>"))
        {
            // Must be class pointer for init
            returnType = getClassName(_parent.getName()) + "*";
        }
        // Set method name and modifier information
        _returnType = returnType;
        // Objective-C constructors have their return type replaced with a pointer to the class.
        _methodName = methodName;
        // Set lists
        _parameters = parameters;
        _exceptions = exceptions;
        // Defer appending this method to the parent
        _parent.deferAppend(this);
        // By default, allow super call
        _superCall = true;
    }

    /**
     * Returns modifiers for current method.
     */
    private String getModifiers()
    {
        // The public modifier is the default. Private, protected and internal replace it, in that
        // order of priority.
        String m = _parent.getPublicMethodModifier();
        // Handle private, protected, internal modifiers
        if (_private)
            m = "private ";
        else if (_protected)
            m = "protected ";
        else if (_internal)
            m = java() ? "" : "internal ";
        // Are we generating with the 'new' keyword?
        if (_new && (cs() || vb()))
            m += "new ";
        // Are we generating with the 'virtual' modifier?
        if (_virtual)
            if (cs())
                m += "virtual ";
            else if (vb())
                m += "overridable ";
        // Are we generating with the 'override' modifier?
        if (_override)
            if (cs())
                m += "override ";
            else if (vb())
                m += "overrides ";
        // Static?
        if (_static)
        {
            // VB spells "static" as "shared".
            if (vb())
                m += "shared ";
            else
                m += "static ";
        }
        // Synchronized?
        if (_synchronized)
            m += "synchronized ";
        // "synchronized" is added for every target, whatever the language.
        return m;
    }

    /**
     * Returns JavaScript parameter list.
     */
    private String jsParameters(ParameterList list)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        boolean first = true;
        Iterator<MethodParameter> it = list.iterator();
        while (it.hasNext())
        {
            if (first)
            {
                first = false;
            }
            else
            {
                sb.append(", ");
            }
            MethodParameter mp = it.next();
            sb.append(mp.name);
            sb.append(" /* ");
            sb.append(mp.type);
            sb.append(" */");
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns Objective-C parameter list.
     */
    private String ocParameters(ParameterList list)
    {
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext())
        {
            // Each parameter becomes ":(type)name" with no selector keywords. For example, two
            // parameters give ":(int)a:(int)b".
            sb.append(":(");
            MethodParameter mp = (MethodParameter) it.next();
            // Add 'type' option for parameter type:
            sb.append(getParamType(mp.type));
            sb.append(")");
            sb.append(mp.name);
        }
        return sb.toString();
    }

    /**
     * Returns throws clause for current method.
     */
    private String throwsClause()
    {
        // Only implemented for Java
        if (java())
        {
            return _exceptions.toString();
        }
        return "";
    }
}
