package com.sybase.djc.compiler;

import com.sybase.djc.util.ExceptionList;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * You cannot create instances of this class directly.
 */
public abstract class CodeWriter
{
  /*------------------------------------------------------------------------*\
   |*	  Public Constants						   *|
  \*------------------------------------------------------------------------*/

  public static final int JAVA = 1;
  public static final int PB = 2;
  public static final int CS = 3;
  public static final int VB = 4;
  public static final int OC = 5;
  public static final int OC_HEADER = 6;
  public static final int JS = 7;

  public static final int CLDC_VERSION_1_1	= 11;

  /*------------------------------------------------------------------------*\
   |*	  Private Constants						   *|
  \*------------------------------------------------------------------------*/

  private static final String VERSION = "Sybase Dynamic Java Compiler 1.0";

  private static final Class[] EMPTY_CLASS_ARRAY = new Class[0];
  
  private StringBuffer _buffer;

  private boolean _firstInBlock;

  /*------------------------------------------------------------------------*\
   |*	  Protected Constants						   *|
  \*------------------------------------------------------------------------*/

  /**
   * Modifier bit for constants.
   */
  
  protected static final int CONST_MODIFIER = 0x10000000;

  /*------------------------------------------------------------------------*\
   |*	  Protected Variables						   *|
  \*------------------------------------------------------------------------*/

  /** 
   * Set to false when we write characters into the writer.
   */
  
  protected boolean _empty;

  /**
   * Usually false. Set by setPreserveCase() to request that the case of
   * names be kept as given.
   */
  
  protected boolean _preserveCase;

  /** 
   * Set to true if the class has a static initializer.
   */
  
  protected boolean _hasStaticInit = false;

  /** 
   * True for a method writer created by newStaticInitializer().
   */
  
  protected boolean _isStaticInit = false;

  /**
   * Tells us how much to indent.
   */
  
  protected int _indent;
    
  /**
   * Target language, JAVA by default.
   */
  
  protected int _language = JAVA;

  /**
   * Non-zero for CLDC. Defaults to 0 for Java or other version.
   */
  
  protected int _cldcVersion;

  /**
   * If non-null, this is used instead of the default reference to the
   * current instance.
   */
  
  protected String _this = null;

  /*------------------------------------------------------------------------*\
   |*	  Protected Variables	- Objective-C only			   *|
  \*------------------------------------------------------------------------*/

  /**
   * When generating objective C, this stores referenced classes, keyed by
   * their "@" type name.
   */
  
  protected Map<String,String> _ocClasses = null;
  
  /**
   * When generating objective C, this stores any header files that will
   * need to be imported.
   */
  
  protected Map<String,String> _ocImports = null;
  
  /**
   * When generating objective C, this stores any protocols that might appear
   * in a declaration in the form "id<protocol>".
   */
  
  protected Map<String,String> _ocProtocols = null;

  /*------------------------------------------------------------------------*\
   |*	  Protected Variables	- Mapping only			           *|
  \*------------------------------------------------------------------------*/

  /**
   * When generating other languages, this stores any AFX properties that
   * are represented not as gets, but rather as property calls.
   */
  
  protected Map<String,String> _getWithProperties = null;

  /**
   * When generating other languages, this stores any AFX properties that
   * are represented not as sets, but rather as property sets.
   */
  
  protected Map<String,String> _setWithProperties = null;

  /*------------------------------------------------------------------------*\
   |*	  Constructors							   *|
  \*------------------------------------------------------------------------*/

  public CodeWriter()
  {
    _buffer = new StringBuffer(200);
    _indent = 0;
    _firstInBlock = true;
  }

  /*------------------------------------------------------------------------*\
   |*	  Other public methods						   *|
  \*------------------------------------------------------------------------*/

  /**
   * Set the CLDC version to generate for.
   */
  
  public void setCldcVersion(int cldcVersion)
  {
    _cldcVersion = cldcVersion;
  }

  /**
   * Get the associated class writer.
   */

  public abstract ClassWriter getClassWriter();

  /**
   * Use this method to request that the user-specified case of the method
   * name be retained in the generated code.
   * 
   * This method must be called immediately after starting the method. For
   * example:
   * 
   *      MethodWriter m = _output.newMethod(Boolean.TYPE, "isReady");
   * 	  m.setPreserveCase();
   */
  
  public void setPreserveCase()
  {
    _preserveCase = true;
  }
  
  /**
   * When compiling closure methods, instance fields in the dependent class 
   * will have to be referenced through the "_this" instance field rather
   * than by simply using the name of the field. This method allows the
   * generator to set and reset this field as it moves in and out of the
   * enclosing method.
   * 
   * @param	newThis
   * 		String to be used as the reference to the current instance,
   * 		or null for the default.
   */
  
  public void setThis(String newThis)
  {
    _this = newThis;
  }
  
  public String toString()
  {
    return _buffer.toString();
  }

  public boolean java()
  {
    return _language == JAVA;
  }

  public boolean cldc()
  {
    return _cldcVersion != 0;
  }

  public int cldcVersion()
  {
    return _cldcVersion;
  }

  public boolean cs()
  {
    return _language == CS;
  }

  public boolean js()
  {
    return _language == JS;
  }

  public boolean vb()
  {
    return _language == VB;
  }

  public boolean oc()
  {
    return _language == OC;
  }

  public void write(char code)
  {
    _empty = false;
    _buffer.append(code);
  }

  public void write(String code)
  {
    _empty = false;
    _buffer.append(code);
  }

  /**
   * Write _indent spaces.
   */
  
  public void writeIndent()
  {
    int n = _indent;

    for(int i = 0; i < n; i++)
      write(' ');
  }

  public void newline()
  {
    write("\n");
  }

  public void writeln(String line)
  {
    writeIndent();
    write(line);
    newline();
  }

  public void indent()
  {
    _indent += 4;
  }

  public void outdent()
  {
    // There is no lower bound check. An extra outdent makes _indent negative, and writeIndent then
    // writes nothing.
    _indent -= 4;
  }

  public void comment(String text)
  {
    // The header holds the current time, so output from two runs on the same input never matches
    // byte for byte.
    writeln("/**"
	  + "\n ** Generated by " + VERSION + " - " +
	    new Date(System.currentTimeMillis()));

    // An empty text leaves out the middle block, but a null text throws a NullPointerException
    // here.
    if(text.length() != 0)
    {
      text = text.replace('\\', '/');

      writeln(" **"
	    + "\n **  " + text + 
	  "\n **");
    }

    writeln(" ** Please do not modify this file."
	  + "\n **/\n");
  }

  public void eolComment(String text)
  {
    if(vb())
    {
      writeln("rem " + text);
    }

    else
    {
      text = text.replace('\\', '/');
      writeln("// " + text);
    }
  }
  
  /**
   * Use this method to determine what should be generated in lieu of a
   * Java-style boolean value (either "true" or "false").
   */
  
  public String booleanValue(Object value)
  {
    Boolean b = (Boolean)value;

    if(oc())
      return b.booleanValue()? "YES": "NO";

    return b.booleanValue()? "true": "false";
  }

  public String nullValue()
  {
    if(oc())
      return "nil";
      
    if(vb())
      return "nothing";
    
    return "null";
  }

  public String thisValue()
  {
    if(_this != null)
      return _this;
    
    if(oc())
      return "self";
    
    if(vb())
      return "me";

    return "this";
  }
  
  /**
   * Generate a character literal.
   */
  
  public String charValue(char c)
  {
    return charValue(String.valueOf(c));
  }
  
  /**
   * Generate a character literal.
   */
  
  public String charValue(int c)
  {
    return charValue((char)c);
  }
  
  /**
   * Generate a character literal.
   */
  
  public String charValue(String s)
  {
    if(js())
    {
      int c;
      
      // For JavaScript a character literal becomes its numeric code rather than a quoted
      // character. The input is either one raw character or one of the listed escape sequences;
      // anything else throws IllegalArgumentException. For example "\\n" gives "10".
      if(s.length() == 1)
        c = s.charAt(0);
      
      else if(s.equals("\\b"))
        c = '\b';
      
      else if(s.equals("\\f"))
        c = '\f';
      
      else if(s.equals("\\n"))
        c = '\n';
      
      else if(s.equals("\\r"))
        c = '\r';
      
      else if(s.equals("\\t"))
        c = '\t';
      
      else if(s.equals("\""))
        c = 34;
      
      else if(s.equals("\\'"))
        c = 39;
      
      else if(s.equals("\\\\"))
        c = 92;
      
      else
        throw new IllegalArgumentException(s);
      
      return String.valueOf(c);
    }
    
    // Objective-C single characters below a space get an octal escape inside single quotes.
    // Characters above 127 become a numeric unichar cast, because they cannot appear in a plain C
    // char literal. Multi-character escape text goes on to escape().
    if(oc() && s.length() == 1)
    {
      char c = s.charAt(0);

      if(c < ' ')
	return '\'' + octalEscape(c) + '\'';

      if(c > 127)
	return "(unichar)" + (int)c;
    }

    if(vb())
      return vbChar(s);

    // For Objective-C, control characters inside longer text are written as octal escapes.
    // Character literals may wrap here, though a character literal longer than 270 characters is
    // not expected.
    return escape(s, "'", true, oc());
  }
  
  /**
   * Generate a string literal.
   */
  
  public String stringValue(String s)
  {
    if(vb())
      return vbString(s);

    // Objective-C string literals get the "@" prefix and are never wrapped, because the "+" joined
    // continuation escape() writes is not valid there.
    if(oc())
      return "@" + escape(s, "\"", false, oc());

    return escape(s, "\"", true, oc());
  }

  /**
   * Generate a quoted character. This code does not use octal escapes and
   * does not wrap.
   */
  
  public static String escapeChar(String s)
  {
    return escape(s, "'", false, false);
  }
  
  /**
   * Invoke the associated class's getInstance() method, preferring
   * $getInstance() when the class has one.
   */
  
  public String getInstance(Class c)
  {
    try
    {
      // getMethod throws NoSuchMethodException when there is no public no-argument $getInstance.
      // That exception is swallowed, so the plain getInstance call is the fallback.
      c.getMethod("$getInstance", EMPTY_CLASS_ARRAY);
      return invoke(c.getName() + ".$getInstance");
    }

    catch(Exception notFound) { /* fall-through */ }

    return invoke(c.getName() + ".getInstance");
  }
  
  /**
   * Invoke the associated class's newInstance() method, preferring
   * $newInstance() when the class has one.
   */
  
  public String newInstance(Class c)
  {
    try
    {
      // Same lookup as getInstance: any exception, including a missing $newInstance, falls back to
      // plain newInstance.
      c.getMethod("$newInstance", EMPTY_CLASS_ARRAY);
      return invoke(c.getName() + ".$newInstance");
    }

    catch(Exception notFound) { /* fall-through */ }

    return invoke(c.getName() + ".newInstance");
  }

  public void begin()
  {
    // VB blocks have no braces, so only the indent level changes. The caller must write VB's own
    // block keywords.
    if(_language != VB)
    {
      writeIndent();
      write('{');
      newline();
    }
    
    indent();

    _firstInBlock = true;
  }

  public void end()
  {
    end(false);
  }

  public void ends()
  {
    end(true);
  }

  /**
   * Generate a runtime operation to see if a value is of a certain type.
   * For example, "if(obj instanceof String)" for Java.
   */
  
  public String hasType(String type, Object expression)
  {
    // The type name must be an Objective-C "@" name. Calling getParamType records its class and
    // header import, so the emitted isKindOfClass reference will resolve.
    if(oc())
    {
      getParamType(type); // Register as a class
      return "[" + expression + " isKindOfClass:[" + OcType.getClassName(type) + " class]]";
    }

    if(cs())
      return expression + " is " + type;

    return expression + " instanceof " + type;
  }
  
  /**
   * Generate a cast expression of the following form
   * 
   *     (String)obj;
   */
  
  public String cast(String type, Object expression)
  {
    // JavaScript has no casts, so the expression comes back unchanged.
    if(js() )
      return expression.toString();
    
    if(vb())
    {
      // The VB primitive names listed get conversion functions. Every other type uses DirectCast,
      // which only works for reference conversions.
      if(type.equals("byte"))
	return "CByte(" + expression + ")";
      
      if(type.equals("short"))
	return "CShort(" + expression + ")";
      
      if(type.equals("integer"))
	return "CInt(" + expression + ")";
      
      if(type.equals("long"))
	return "CLng(" + expression + ")";
      
      if(type.equals("decimal"))
	return "CDec(" + expression + ")";
      
      return "DirectCast(" + expression + ", " + type + ")";
    }

    if(oc())
    {
      type = getParamType(type);
    }
    
    return "((" + type + ")(" + expression + "))";
  }

  /**
   * Generate a cast expression of the following form
   * 
   *     (String)obj;
   */
  
  public String cast(Class type, Object expression)
  {
    return cast(getName(type), expression);
  }

  /**
   * Generate a type name in the current language.
   */
  
  public String getName(Class type)
  {
    switch(_language)
    {
      case CS:
        return CsType.getName(type);

      case VB:
	return VbType.getName(type);

      case OC:
	return OcType.getParamType(type);

      default:
	return JavaType.getName(type);
    }
  }

  /**
   * Convert the specified object to a string, or to the language's null
   * literal if the object is null.
   */

  public String getString(Object x)
  {
    if(vb())
      return ((x == null)? "nothing": x.toString());

    return ((x == null)? "null": x.toString());
  }

  /**
   * Create a new instance field.
   */

  public InstanceField newInstanceField(String type, String name, Object init)
  {
    return newInstanceField(getFieldType(type), name, formatValue(init));
  }

  /**
   * Create a new instance field.
   */
  
  public InstanceField newInstanceField(String type, String name, String init)
  {
    InstanceField field = new InstanceField(getFieldType(type), name, init);
    getClassWriter().newInstanceField(field);
    return field;
  }

  /**
   * Create a new instance field.
   */

  public InstanceField newInstanceField(Class type, String name, Object init)
  {
    return newInstanceField(getFieldType(type), name, formatValue(init));
  }

  /**
   * Create a new instance field.
   */
  
  public InstanceField newInstanceField(Class type, String name, String init)
  {
    return newInstanceField(getFieldType(type), name, init);
  }

  /**
   * Create a new instance field (no initialization).
   */
  
  public InstanceField newInstanceField(String type, String name)
  {
    return newInstanceField(getFieldType(type), name, null);
  }

  /**
   * Create a new instance field (no initialization).
   */
  
  public InstanceField newInstanceField(Class type, String name)
  {
    return newInstanceField(getFieldType(type), name, null);
  }

  /**
   * Create a method writer named "{init}" for instance initialization.
   */
  
  public MethodWriter newInstanceInitializer()
  {
    return new MethodWriter(getClassWriter(), void.class, "{init}");
  }

  /**
   * Whether the class already has a static field of this name.
   */
  
  public boolean hasStaticField(String name)
  {
    return getClassWriter()._hasStaticField(name);
  }
  
  /**
   * Create a new static field.
   */

  public StaticField newStaticField(String type, String name, Object init)
  {
    return newStaticField(getFieldType(type), name, formatValue(init));
  }

  /**
   * Create a new static field.
   */

  public StaticField newStaticField(
  	String type, String name, Object init, int modifiers)
  {
    return newStaticField(getFieldType(type), name, formatValue(init), 
    	modifiers);
  }

  /**
   * Create a new static field.
   */
  
  public StaticField newStaticField(String type, String name, String init)
  {
    return newStaticField(type, name, init, 0);
  }

  /**
   * Create a new static field. We have to check the modifiers before creating
   * the field because this makes a difference in the case of Objective-C.
   */
  
  public StaticField newStaticField(
  	String type, String name, String init, int modifiers)
  {
    StaticField	field = new StaticField(getFieldType(type), name, init);
    getClassWriter().newStaticField(field);

    // Modifiers are applied before the Objective-C branch below reads them back from
    // field.getModifiers(). Changing this order would stop the getter and setter from seeing final
    // or private.
    if(Modifier.isFinal(modifiers))
      field.setFinal();
    
    if(Modifier.isPrivate(modifiers))
      field.setPrivate();

    /* 
     * Objective-C has no class fields, so the value is held in a variable
     * named after the class and field, and is accessed through a static
     * getter, which initializes it on first use, and, unless the field is
     * final, a static setter. Object values are retained.
     */

    if(oc())
    {
      boolean mustRetain = OcType.mustRetain(field.type);
      ClassWriter cw = getClassWriter();
      // The backing variable is named "<target>_<field>". Two fields with the same name in one
      // target class would collide.
      String varName = cw._targetName + "_" + name;
      
      MethodWriter mw = cw.newMethod(type, name);
      // Preserving case keeps the getter name identical to the field name, which the "set" +
      // upper-first setter and setStatic also rely on.
      mw.setPreserveCase(); // so that get() matches set().
      mw.setStatic();
      if(Modifier.isPrivate(field.getModifiers()))
    	  mw.setPrivate();
      
      mw.beginMethod();
     
      // The getter keeps a function-level static flag, so the initializer expression runs once per
      // process, on the first call of either the getter or the setter.
      mw.declare("static BOOL _valid_ = NO");
      mw.beginIf(mw.not("_valid_"));
     
      if(init != null)
      {
    	mw.assign(varName, init);
    	
        if(mustRetain)
        {
          // id<protocol> types are cast to NSObject* before retain, because a bare protocol type
          // does not have to declare retain.
          if(field.type.startsWith("id<"))
            mw.callObject(mw.cast("NSObject*", varName), "retain");
          else
            mw.callObject(varName, "retain");
        }
      }
      
      mw.assign("_valid_", true);
      mw.endIf();
    
      String oldValue = varName;
      
      if(mustRetain)
      {
        if(field.type.startsWith("id<"))
          oldValue = cast("NSObject*", oldValue);
        
        // The getter returns a retained and autoreleased copy, so the value stays alive even if
        // the setter releases the stored one afterwards.
        oldValue = invokeObject(invokeObject(oldValue, "retain"), "autorelease");
        oldValue = cast(field.type, oldValue);
      }
      
      mw.returnValue(oldValue);
      mw.endMethod();

      if(!Modifier.isFinal(field.getModifiers()))
      {
        mw = cw.newMethod(void.class, "set" + StringUtil.getUpperFirst(name));
        mw.addParameter(type, "value");
        mw.setPreserveCase();
        
        if(Modifier.isPrivate(field.getModifiers()))
          mw.setPrivate();
        
        mw.setStatic();
        mw.beginMethod();
        
        // Call the getter so that the variable is initialized first.
        mw.statement("[" + cw._targetName + " " + name + "]");
        
        String newValue = "value";
        
        if(mustRetain)
        {
          // The value is compared before release and retain, so assigning the same object cannot
          // release it to a count of zero before it is retained.
          mw.beginIf(mw.notEqual(varName, newValue));
          
          if(field.type.startsWith("id<"))
          {
            mw.callObject(cast("NSObject*", varName), "release");
            mw.callObject(cast("NSObject*", newValue), "retain");
          }
          else
          {
            mw.callObject(varName, "release");
            mw.callObject(newValue, "retain");
          }
          
          mw.assign(varName, newValue);
          mw.endIf();
        }
        else
          mw.assign(varName, newValue);
        
        mw.endMethod();
      }
    }

    return field;
  }

  /**
   * Create a new static field.
   */
  
  public StaticField newStaticField(Class type, String name, Object init)
  {
    return newStaticField(getFieldType(type), name, formatValue(init));
  }

  /**
   * Create a new static field.
   */
  
  public StaticField newStaticField(Class type, String name, String init)
  {
    return newStaticField(getFieldType(type), name, init);
  }

  /**
   * Create a new static field (no initialization).
   */
  
  public StaticField newStaticField(String type, String name)
  {
    return newStaticField(getFieldType(type), name, null);
  }

  /**
   * Create a new static field (no initialization).
   */
  
  public StaticField newStaticField(Class type, String name)
  {
    return newStaticField(getFieldType(type), name, null);
  }

  public MethodWriter newStaticInitializer()
  {
    _hasStaticInit = true;
    MethodWriter mw =
      new MethodWriter(getClassWriter(), void.class, "<static-init>");
    
    mw.setStatic();
    mw._isStaticInit = true;
    
    return mw;
  }

  public MethodWriter newConstructor()
  {
    /*
     * When writing Objective-C, we also generate a static newInstance method
     * that allocates, initializes and autoreleases an instance.
     */
    
    if(oc())
    {
      // For Objective-C, each constructor also produces another static newInstance method; a
      // second constructor would duplicate it. newObject with no arguments relies on this method.
      String className = getClassWriter().getName();
      MethodWriter mw = newMethod(className, "newInstance");
      mw.setStatic();
      mw.beginMethod();
      
      LocalVariable me = mw.
	newLocalVariable(className, "me", 
	  mw.invokeObject(mw.invokeStatic(className, "alloc"), "init"));
      
      mw.callObject(me, "autorelease");
      mw.returnValue(me);  
      mw.endMethod();
    }
    
    return new MethodWriter(getClassWriter(), (String)null, "<init>");
  }

  /**
   * Create a constructor that declares the exceptions of the given
   * constructor.
   */
  
  public MethodWriter newConstructor(Constructor constructor)
  {
    MethodWriter mw = new MethodWriter(getClassWriter(), (String)null, "<init>");
    mw.setExceptionList(new ExceptionList(constructor));
    return mw;
  }

  public MethodWriter newMethod(Method method)
  {
    return new MethodWriter(getClassWriter(), method);
  }

  public MethodWriter newMethod(Method method, String methodName)
  {
    return new MethodWriter(getClassWriter(), method, methodName);
  }

  public MethodWriter newMethod(String returnType, String methodName)
  {
    return new MethodWriter(getClassWriter(), returnType, methodName);
  }

  public MethodWriter newMethod(Class returnType, String methodName)
  {
    return new MethodWriter(getClassWriter(), getName(returnType), methodName);
  }

  public ParameterList getParameterList(Method method)
  {
    ParameterList list = new ParameterList();
    Class[] types = method.getParameterTypes();
    int n = types.length;

    for(int i = 0; i < n; i++)
    {
      String type = getName(types[i]);
      // Parameters are named p1, p2 and so on, counting from 1, because reflection gives no source
      // names.
      String name = "p" + (i + 1);
      MethodParameter mp = new MethodParameter(type, name);
      list.add(mp);
    }

    return list;
  }

  /**
   * Generate an assignment statement.
   */
  
  public void assign(Object lhs, Object rhs)
  {
    statement(lhs + " = " + formatValue(rhs));
  }

  /**
   * Generate a declaration statement.
   */
  
  public void declare(Object declare)
  {
    // declare() is statement() under another name, so it gets the same trailing semicolon, which
    // VB leaves out.
    statement(declare);
  }

  /**
   * Generate a statement. A trailing semi-colon is added in all languages
   * except VB.
   */
  
  public void statement(Object statement)
  {
    if(vb())
      writeln(statement.toString());
    else
      writeln(statement + ";");
  }

  /**
   * Generate a get statement.
   */
  
  public String getField(String field)
  {
    return getField(thisValue(), field);
  }
  
  /**
   * Generate a get statement.
   */
  
  public String getField(InstanceField field)
  {
    return getField(thisValue(), field.name);
  }
  
  /**
   * Generate a get statement.
   */
  
  public String getField(Object object, InstanceField field)
  {
    return getField(object, field.name);
  }
  
  /**
   * Generate a get instance field statement.
   */
  
  public String getField(Object object, String field)
  {
    if(oc())
    {
      String objectOrClass = object.toString();
      
      // In Objective-C a receiver starting with "@" is a class name, so field access becomes a
      // static getter message instead of "->".
      if(objectOrClass.startsWith("@"))
	return getStatic(objectOrClass, field);
      
      return object + "->" + field;
    }

    return object + "." + field;
  }

  /**
   * Generate a get field statement.
   */
  
  public String getField(Object object, StaticField field)
  {
    return getField(object, field.name);
  }
  
  public void setField(String field, Object value)
  {
    setField(thisValue(), field, value);
  }
  
  public void setField(InstanceField field, Object value)
  {
    setField(thisValue(), field, value);
  }

  public void setField(Object object, Object fieldAsObject, Object value)
  {
    String field = fieldAsObject.toString();
    
    if(oc())
    {
      String formatObject = formatValue(object);

      // Any receiver other than self is put in parentheses so that "->" binds to the whole
      // expression.
      if(!formatObject.equals("self"))
	formatObject = "(" + formatObject + ")";
      
      assign(formatObject + "->" + field, value);
    }

    else
    {
      assign(formatValue(object) + "." + field, formatValue(value));
    }
  }
  
  /**
   * Generate a get static field statement for self
   */
  
  public String getStatic(StaticField field)
  {
    return getStatic(getClassWriter().getName(), field.name);
  }
  
  /**
   * Generate a get static field statement.
   */
  
  public String getStatic(String className, Object fieldAsObject)
  {
    String field = fieldAsObject.toString();
    
    if(oc())
    {
      getParamType(className);
      return "[" + OcType.getClassName(className) + " " + field + "]";
    }
    
    return className + "." + field;
  }
    
  public void setStatic(StaticField field, Object value)
  {
    setStatic(getClassWriter().getName(), field.name, value);
  }

  public void setStatic(String className, Object fieldAsObject, Object value)
  {
    String field = fieldAsObject.toString();
    
    if(oc())
    {
      getParamType(className);
      statement("[" + OcType.getClassName(className) + " set" + 
	StringUtil.getUpperFirst(field) + ":" + formatValue(value) + "]");
    }
    
    else
    {
      assign(className + "." + field, formatValue(value));
    }
  }

  public void call(Object method, Object... parameters)
  {
    // Plain function calls have no Objective-C form, so they fail at generation time instead of
    // producing invalid code.
    if(oc())
      throw new RuntimeException("CodeWriter.call(...) cannot be used when generating Objective-C");
    
    statement(invoke(method, parameters));
  }
  
  public void callThis(Object method, Object... parameters)
  {
    statement(invokeThis(method, parameters));
  }
  
  public void callSuper(Object method, Object... parameters)
  {
    statement(invokeSuper(method, parameters));
  }
  
  public void callStatic(Object theClass, Object method, Object... parameters)
  {
    String property = null;
    
    // A one-argument set that is mapped in _setWithProperties becomes a property assignment.
    // Objective-C is left out for static calls only; callObject applies the mapping in every
    // language.
    if(_setWithProperties != null &&
       parameters.length == 1 &&
       !oc())
    {
      property = _setWithProperties.get(method);
    }
    
    if(property != null)
    {
      String className = getClassName(theClass);
      assign(className + "." + adjustCase(property), paramValues(parameters));
    }
    else
      statement(invokeStatic(theClass, method, parameters));
  }
  
  public void callObject(Object object, Object method, Object... parameters)
  {
    String property = null;
    
    if(_setWithProperties != null && parameters.length == 1)
      property = _setWithProperties.get(method);
    
    if(property != null)
      assign(object + "." + adjustCase(property), paramValues(parameters));
    else
      statement(invokeObject(object, method, parameters));
  }
  
  public String isProperty(String property)
  {
    return isProperty(thisValue(), property);
  }

  public String isProperty(Object object, String property)
  {
    if(cs())
      return objectProperty(object, property);
    
    return invokeObject(object, property);
  }
  
  public String invoke(Object method, Object... parameters)
  {
    if(oc())
      throw new RuntimeException("CodeWriter.invoke(...) cannot be used when generating Objective-C");
    
    return adjustCase(method) + "(" + paramValues(parameters) + ")";
  }
  
  public String invokeThis(Object method, Object... parameters)
  {
    return invokeObject(thisValue(), method, parameters);
  }
  
  public String invokeSuper(Object method, Object... parameters)
  {
    if(js())
    {
      ClassWriter cw = getClassWriter();
      String scName = cw.getSuperclass();
      // JavaScript super calls go through Superclass.prototype.method.call with the current
      // instance as the first argument, so the array is one longer than the arguments passed in.
      Object[] newParameters = new Object[parameters.length + 1];
      newParameters[0] = thisValue();
      System.arraycopy(parameters, 0, newParameters, 1, parameters.length);
      return invoke(scName + ".prototype." + method + ".call", newParameters);
    }
    
    return invokeObject((cs() || vb())? "base": "super", method, parameters);
  }
  
  public String invokeStatic(Object theClass, Object method, Object... parameters)
  {
    String className = getClassName(theClass);
    String property = null;
    
    if(_getWithProperties != null && parameters.length == 0 && !oc())
      property = _getWithProperties.get(method);
    
    if(property != null)
      return className + "." + adjustCase(property);
    
    if(oc())
    {
      getParamType(theClass);
      return "[" + className + " " + adjustCase(method) + paramValues(parameters) + "]";
    }
      
    return className + "." + adjustCase(method) + "(" + paramValues(parameters) + ")";
  }
  
  public String invokeObject(Object object, Object method, Object... parameters)
  {
    String property = null;
    
    if(_getWithProperties != null && parameters.length == 0)
      property = _getWithProperties.get(method);
    
    if(property != null)
      return object + "." + adjustCase(property);
    
    if(oc())
    {
      String objectOrClass = object.toString();
      
      // A receiver starting with "@" names a class and is sent as a static message, but "@\""
      // starts an Objective-C string literal and stays an object receiver.
      if(objectOrClass.startsWith("@") && !objectOrClass.startsWith("@\""))
	return invokeStatic(objectOrClass, method, parameters);
      
      return "[" + object + " " + adjustCase(method) + paramValues(parameters) + "]";
    }

    return object + "." + adjustCase(method) + "(" + paramValues(parameters) + ")";
  }

  public String objectProperty(Object object, String property)
  {
    if(java() || js())
      return invokeObject(object, "get" + StringUtil.getUpperFirst(property));

    else
      return object + "." + adjustCase(property);
  }
  
  public String staticProperty(Object theClass, String property)
  {
    if(java() || js())
      return invokeStatic(theClass, "get" + StringUtil.getUpperFirst(property));
    
    if(oc())
      return invokeStatic(theClass, property);
    
    String className = getClassName(theClass);
    return className + "." + adjustCase(property);
  }
  
  public String thisProperty(String property)
  {
    return objectProperty(thisValue(), property);
  }
  
  public void setObjectProperty(Object object, String property, Object value)
  {
    if(java() || js())
      callObject(object, "set" + StringUtil.getUpperFirst(property), value);
    else
      assign(object + "." + adjustCase(property), value);
  }

  public void setStaticProperty(Object theClass, String property, Object value)
  {
    if(java() || js() || oc())
      callStatic(theClass, "set" + StringUtil.getUpperFirst(property), value);
    else
    {
      String className = getClassName(theClass);
      assign(className + "." + adjustCase(property), value);
    }
  }
  
  public void setThisProperty(String property, Object value)
  {
    setObjectProperty(thisValue(), property, value);
  }

  public String newObject(Object theClass, Object... parameters)
  {
    String className = getClassName(theClass);
    
    if(oc())
    {
      getParamType(theClass);
      
      // With arguments, the Objective-C object is allocated, initialized by init with those
      // labels, autoreleased and cast. With no arguments the generated newInstance method is used.
      if(parameters.length != 0)
        return "((" + className + "*)[[[" + className + " alloc] init" + paramValues(parameters) + "] autorelease])";
      
      return "[" + className + " newInstance]";
    }
    
    return "new " + className + "(" + paramValues(parameters) + ")";
  }
  
  public String typeof(Class type)
  {
    return typeof(getName(type));
  }
  
  public String typeof(String type)
  {
    if(cs() )
      return "typeof(" + type + ")";
    
    if(vb())
      return "GetType(" + type + ")";
    
    return type + ".class";
  }
  
  public String not(Object a)
  {
    if(vb())
      return "not (" + a + ")";
    
    return "! (" + a + ")";
  }
  
  public String and(Object a, Object b)
  {
    if(vb())
      return "((" + a + ") and (" + b + "))";
    
    return "((" + a + ") && (" + b + "))";
  }

  public String or(Object a, Object b)
  {
    if(vb())
      return "((" + a + ") or (" + b + "))";
    
    return "((" + a + ") || (" + b + "))";
  }

  public String bitand(Object a, Object b)
  {
    return "((" + a + ") & (" + b + "))";
  }

  public String bitor(Object a, Object b)
  {
    return "((" + a + ") | (" + b + "))";
  }

  /**
   * Generate a conditional operator statement.
   */
  
  public String condExpr(Object e, Object a, Object b)
  {
    if(vb())
      return "if(" + formatValue(e) + ", " + formatValue(a) + ", " + formatValue(b) + ")";
    
    return "(" + formatValue(e) + " ? " + formatValue(a) + " : " + formatValue(b) + ")";
  }

  public String equal(Object a, Object b)
  {
    if(vb()) 
      return "(" + a + " = " + b + ")";
  	 
    return "(" + a + " == " + b + ")";
  }

  public String notEqual(Object a, Object b)
  {
    if(vb()) 
      return "(" + a + " <> " + b + ")";
  	 
  	return "(" + a + " != " + b + ")";
  }

  public String stringEqual(Object a, Object b)
  {
    if(java())
      return invokeObject(a, "equals", b);
    
    if(oc())
      return invokeObject(a, "isEqualToString", b);
    
    return equal(a, b);
  }

  public String same(Object a, Object b)
  {
    if(vb()) 
      return "(" + a + " is " + b + ")";
  	 
    return equal(a, b);
  }

  public String notSame(Object a, Object b)
  {
    if(vb()) 
      return "(" + a + " isnot " + b + ")";

  	return notEqual(a, b);
  }

  public String isNull(Object a)
  {
    return same(a, nullValue());
  }

  public String isNotNull(Object a)
  {
    return notSame(a, nullValue());
  }

  public String isNullValue(Object a)
  {
    // For C# and VB the null test on a value type goes through HasValue, which assumes a nullable
    // value type.
    if (cs() || vb()) 
      return not("(" + a + ").HasValue"); 
 			
    return same(a, nullValue());
  }

  public String isNotNullValue(Object a)
  {
    if (cs() || vb()) 
      return "(" + a + ").HasValue";
  		
    return notSame(a, nullValue());
  }
  
  /**
   * Get the class name for a Class object or a type name in the current
   * language.
   */
  
  public String getClassName(Object object)
  {
    if(object instanceof Class)
      return getName((Class)object);
    
    if(oc())
      return OcType.getClassName(object.toString());
    
    return object.toString();
  }
  
  public String getFieldType(String type)
  {
    return getParamType(type);
  }
  
  public String getFieldType(Class type)
  {
    return getParamType(type);
  }
  
  public String getParamType(Object type)
  {
    if (type instanceof Class)
      return getParamType((Class)type);
    
    return getParamType(type.toString());
  }
  
  /**
   * Specify a type that can appear in a declaration. When generating
   * Objective-C, the referenced classes, protocols and imports are recorded.
   */
  
  public String getParamType(String type)
  {
    if (type == null)
      return null;
    
    if(oc())
    {
      if(type.startsWith("@"))
      {
    	if(_ocClasses == null)
    	  _ocClasses = new TreeMap<String,String>();
    	
    	if(_ocImports == null)
    	  _ocImports = new TreeMap<String,String>();
    	
    	String name = getClassName(type);
    	
    	// NSObject and the "@sybase.afx." classes are not recorded, so no header import is
    	// generated for them.
    	if(!name.equals("NSObject") && !type.startsWith("@sybase.afx."))
    	{
    	  _ocClasses.put(type, name);
    	  _ocImports.put(type, name + ".h");
    	}
      }
      
      else if(type.startsWith("id<"))
      {
        if(_ocProtocols == null)
      	  _ocProtocols = new TreeMap<String,String>();
      	
      	if(_ocImports == null)
      	  _ocImports = new TreeMap<String,String>();
      	
        // Takes the protocol name out of "id<Name>". For example "id<Foo>" records "Foo" and
        // imports "Foo.h", except for NSObject.
        String name = StringUtil.beforeLast(">", StringUtil.afterFirst("id<", type));
        _ocProtocols.put(type, name);
        
        if(!name.equals("NSObject"))
          _ocImports.put(type, name + ".h");
      }
      
      return OcType.getParamType(type);
    }
    
    return type;
  }

  public String getParamType(Class type)
  {
    if (type == null)
      return null;
    
    switch(_language)
    {
      case CS:
        return CsType.getName(type);

      case VB:
	return VbType.getName(type);

      case OC:
	return OcType.getParamType(type);

      default:
	return JavaType.getName(type);
    }
  }

  /**
   * Get the class, no package.
   */
  
  public static String getClassOnly(String className)
  {
    int dot = className.lastIndexOf('.');
    
    if(dot == -1)
      return className;
    
    return className.substring(dot + 1);
  }

  /**
   * Generate modifiers.
   */
  
  public String getModifiers(int m)
  {
    String s = "";
  	
    if((m & Modifier.PRIVATE) != 0)
      s += "private ";
    
    if((m & Modifier.PROTECTED) != 0)
      s += "protected ";
    
    if((m & Modifier.PUBLIC) != 0)
      s += "public ";
    
    // In C# and VB a const is not also declared static
    if(((m & Modifier.STATIC) != 0) &&
       (!(cs() || vb()) || ((m & CONST_MODIFIER) == 0)))
    {
      if(vb())
	s += "shared ";
      
      else
	s += "static ";
    }
    
    if((m & Modifier.TRANSIENT) != 0)
      s += "transient ";
    
    if((m & Modifier.VOLATILE) != 0)
      s += "volatile ";
    
    if((m & Modifier.FINAL) != 0)
    {
      // C# and VB have no final, so final fields are written as readonly.
      if(cs() || vb())
	s += "readonly ";
  		
      else
	s += "final ";
    }
  
    if((m & CONST_MODIFIER) != 0)
      s += "const ";
  	
    return s;
  }

  /**
   * Generate a Java-syntax string literal. Backslashes and quotes are
   * escaped. String is wrapped in quotes.
   */
  
  public static String string(String s)
  {
    return escape(s, "\"", true, false);
  }
  
  /**
   * Generate a Java-syntax string literal. Backslashes and quotes are
   * escaped. String is wrapped in quotes. No wrapping occurs.
   */
  
  public static String stringWithNoWrap(String s)
  {
    return escape(s, "\"", false, false);
  }

  /*------------------------------------------------------------------------*\
   |*	  Protected methods                                                 *|
  \*------------------------------------------------------------------------*/

  /**
   * Given a method name, makes any required case adjustment. By default
   * the name is returned unchanged.
   */

  protected String adjustCase(String method)
  {
    return method;
  }
  
  /**
   * Wrap the adjustCase method for objects.
   */
  
  protected String adjustCase(Object method)
  {
    return adjustCase(method.toString());
  }

  /**
   * Generate a VB parameter list for a method definition, in the form
   * "(name as type, ...)".
   */
  
  protected String vbParamList(ParameterList parameters)
  {
    StringBuffer sb = new StringBuffer();
    sb.append("(");
    boolean first = true;
    Iterator i = parameters.iterator();
    
    while(i.hasNext())
    {
      MethodParameter mp = (MethodParameter)i.next();
      
      if(!first)
	sb.append(", ");
      
      sb.append(mp.name);
      sb.append(" as ");
      sb.append(mp.type);
      first = false;
    }
    
    sb.append(")");

    return sb.toString();
  }

  /*------------------------------------------------------------------------*\
   |*	  Private methods						   *|
  \*------------------------------------------------------------------------*/

  private void end(boolean semicolon)
  {
    // Outdent comes before the closing brace so the brace lines up with the matching opening brace
    // written by begin(). Every end() or ends() must pair with one begin(), or _indent drifts and
    // can go negative.
    outdent();
    
    if(_language != VB)
    {
      writeIndent();
      write(semicolon? "};\n": "}\n");
    }
    
    _firstInBlock = false;
  }

  /**
   * Encode a string (or a character) as a Java string literal.
   */
  
  private static String escape(String s, String quote, boolean canWrap, boolean useOctal)
  {
    // Returns null rather than a quoted literal when either the text or the quote is null, so
    // callers such as stringValue pass null straight through.
    if((s == null) || (quote == null))
      return null;
    
    StringBuffer b = new StringBuffer(quote);
  
    int n = s.length();
    // The counter starts at 30 so the first break comes after 270 characters of input, leaving
    // room for the code in front of the literal on the same line; later breaks come every 300
    // characters.
    int wrap = 30;
    
    for(int i = 0; i < n; i++)
    {
      char c = s.charAt(i);
      int d = c;
     
      // Newline and carriage return are tested before the octal branch, so they always come out as
      // "\n" and "\r" even when octal escapes are requested.
      if(c == '\n')
	b.append("\\n");
    
      else if(c == '\r')
	b.append("\\r");
    
      else if((d < 32) && useOctal)
	b.append(octalEscape(c));
    
      else if((d < 32) || (d >= 127))
      {
	String ds = Integer.toHexString(d);
	
	while(ds.length() < 4)
	  ds = "0" + ds;
    	
	b.append("\\u");
	b.append(ds);
      } 
    
      else if((c == '\\') || (c == '"') || (c == '\''))
      {
	b.append("\\");
	b.append(c);
      } 
    
      else
	b.append(c);
     
      if(++wrap == 300 && canWrap)
      {
	b.append(quote + "\n    + " + quote);
	wrap = 0;
      }
    }
    
    b.append(quote);
    
    return b.toString();
  }

  private static String octalEscape(char c)
  {
    // Used only for control characters below 32, so the octal form never has more than two digits
    // before padding. For example 7 gives "\007" and 27 gives "\033".
    String o3 = Integer.toOctalString(c);

    while(o3.length() < 3)
      o3 = "0" + o3;
    
    return '\\' + o3; 
  }

  private String vbChar(String s)
  {
    // The trailing "c" makes a VB Char literal. The text must already be a single character for
    // the result to be valid.
    return vbString(s) + "c";
  }

  private String vbString(String s)
  {
    StringBuffer b = new StringBuffer();
  
    int n = s.length();
    
    b.append('"');
    
    for(int i = 0; i < n; i++)
    {
      char c = s.charAt(i);
     
      // VB has no backslash escapes. A quote is doubled, and CR or LF closes the literal and
      // concatenates chr(13) or chr(10). VB strings are never broken across lines.
      if(c == '"')
	b.append("\"\"");
    
      else if(c == '\r')
	b.append("\" + chr(13) + \"");
    
      else if(c == '\n')
	b.append("\" + chr(10) + \"");
    
      else
	b.append(c);
    }
    
    b.append('"');
    
    return b.toString();
  }
  
  /**
   * Format a value as source text. Null and booleans are written as the
   * current language's literals.
   */
  
  protected String formatValue(Object value)
  {
    if(value == null)
      return nullValue();
    
    if(value instanceof Boolean)
      return booleanValue(value);
    
    return value.toString();
  }
  
  private String paramValues(Object[] values)
  {
    if(oc())
      return colonValues(values);
    
    return commaValues(values);
  }
  
  private String colonValues(Object[] values)
  {
    StringBuilder sb = new StringBuilder();
    int n = values.length;
    
    for(int i = 0; i < n; i++)
    {
      Object value = values[i];
      
      // Objective-C arguments are each prefixed with ":", and a ParameterList spreads into its
      // names. The method text must already carry the first label, because the labels after it are
      // not written.
      if(value != null && value instanceof ParameterList)
      {
        ParameterList list = (ParameterList)value;
        
        if(list.size() > 0)
        {
          for(MethodParameter mp: (Iterable<MethodParameter>)list)
          {
            sb.append(":");
            sb.append(formatValue(mp.name));
          }
        }
      }
      
      else
      {
        sb.append(":");
        sb.append(formatValue(value));
      }
    }
    
    return sb.toString();
  }
  
  /**
   * Generate a comma delimited list of parameters.
   */
  
  private String commaValues(Object[] values)
  {
    StringBuilder sb = new StringBuilder();
    int n = values.length;
    
    for(int i = 0; i < n; i++)
    {
      Object value = values[i];
      
      if(value != null && value instanceof ParameterList)
      {
        ParameterList list = (ParameterList)value;
        
        if(list.size() > 0)
        {
          // A separator comes before every item except when nothing has been written yet. An
          // empty ParameterList adds nothing, so it leaves no stray separator.
          if(sb.length() > 0)
            sb.append(", ");
          
          boolean first = true;
          
          for(MethodParameter mp: (Iterable<MethodParameter>)list)
          {
            if(first)
              first = false;
            else
              sb.append(", ");
            
            sb.append(mp.name);
          }
        }
      }
      
      else
      {
        if(sb.length() > 0)
          sb.append(", ");

        sb.append(formatValue(value));
      }
    }
    
    return sb.toString();
  }
}
