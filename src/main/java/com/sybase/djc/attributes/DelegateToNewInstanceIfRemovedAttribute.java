/*
 * Names the removed-flag expression and the target expression, defaulting to "_removed" and
 * "newInstance()", optionally bound to one method signature.
 */
package com.sybase.djc.attributes;

public class DelegateToNewInstanceIfRemovedAttribute extends AttributeWithCompiler 
{
  private String _removed;
  private String _to;
  
  public DelegateToNewInstanceIfRemovedAttribute()
  {
    _removed = "_removed";
    _to = "newInstance()";
  }

  public DelegateToNewInstanceIfRemovedAttribute(String methodSignature)
  {
    _removed = "_removed";
    _to = "newInstance()";
    setMethodSignature(methodSignature);
  }

  /**
   * Both values are pasted as Java source into generated code, so they must be valid expressions
   * in the generated component class.
   */
  public DelegateToNewInstanceIfRemovedAttribute removed(String removed)
  {
    _removed = removed;
    return this;
  }
  
  public DelegateToNewInstanceIfRemovedAttribute to(String to)
  {
    _to = to;
    return this;
  }

  public String getRemoved()
  {
    return _removed;
  }

  public String getTo()
  {
    return _to;
  }
}
