/*
 * Configures delegating bodies for abstract methods. It holds the expression to delegate to, plus
 * an optional save method, the type of its result and a restore method, all set through chainable
 * setters.
 */
package com.sybase.djc.attributes;

public class DelegateAbstractMethodsAttribute extends AttributeWithCompiler
{
  private String _to;
  private String _saveMethod;
  private String _saveType;
  private String _restoreMethod;
  
  /**
   * Delegates to the expression "_delegate" and types the saved context as java.lang.Object; save
   * and restore methods start null, which turns the save/restore wrapping off in the compiler.
   */
  public DelegateAbstractMethodsAttribute()
  {
    _saveType = "java.lang.Object";
    _to = "_delegate";
  }
  
  public DelegateAbstractMethodsAttribute to(String to)
  {
    _to = to;
    return this;
  }

  public DelegateAbstractMethodsAttribute saveMethod(String saveMethod)
  {
    _saveMethod = saveMethod;
    return this;
  }

  public DelegateAbstractMethodsAttribute saveType(String saveType)
  {
    _saveType = saveType;
    return this;
  }

  public DelegateAbstractMethodsAttribute restoreMethod(String restoreMethod)
  {
    _restoreMethod = restoreMethod;
    return this;
  }

  public String getTo()
  {
    return _to;
  }

  public String getSaveMethod()
  {
    return _saveMethod;
  }
  
  public String getSaveType()
  {
    return _saveType;
  }
  
  public String getRestoreMethod()
  {
    return _restoreMethod;
  }
}
