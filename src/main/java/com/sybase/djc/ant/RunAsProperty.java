/*
 * Supplies a "@RunAs" property, named for a method when one is given, whose value lists role and
 * principal when they are set. Both values pass through CodeWriter.stringWithNoWrap.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class RunAsProperty implements PropertyInfo {
  private String _method;
  private String _role;
  private String _principal;

  public void setMethod(String method){
    _method = method;
  }

  public void setRole(String role){
    _role = role;
  }

  public void setPrincipal(String principal){
    _principal = principal;
  }

  public String getPropertyName() throws BuildException {
    if(_method != null) {
      return "@RunAs(\"" + _method + "\")";
    } else {
      return "@RunAs";
    }
  }

  /**
   * With neither role nor principal set, the string of an empty NamedValueList is returned; role
   * always comes before principal.
   */
  public String getPropertyValue() throws BuildException{
    NamedValueList list = new NamedValueList();
    if ( _role != null) {
      list.add(new NamedValue("role", CodeWriter.stringWithNoWrap(_role)));
    }
    if( _principal != null){
      list.add(new NamedValue("principal", CodeWriter.stringWithNoWrap(_principal)));
    }
    return list.toString();
  }
}
