/*
 * Attribute holding a method signature, plus a component and method name split from a
 * slash-separated string.
 */
package com.sybase.djc.attributes;

public class AuthorizeAttribute extends AttributeWithCompiler
{
  private String component;
  private String method;
  private String methodSig;

  public AuthorizeAttribute(String methodSignature)
  {
    this.methodSig = methodSignature;
    setMethodSignature(methodSignature);
  }
  
  public AuthorizeAttribute component(String componentAndMethod)
  {
    // Splits at the last slash, so "a/b/c" gives component "a/b" and method "c". With no slash the
    // index is -1, and substring(0, -1) throws.
    int index = componentAndMethod.lastIndexOf('/');
    
    this.component = componentAndMethod.substring(0, index);
    this.method = componentAndMethod.substring(index + 1);
    
    return this;
  }
}
