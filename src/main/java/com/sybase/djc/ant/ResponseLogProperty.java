/*
 * Supplies the "@ResponseLog" property with an enable flag that is true unless setEnable changes
 * it.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

public class ResponseLogProperty implements PropertyInfo {
  private boolean _enable = true;

  public void setEnable(boolean enable){
    _enable = enable;
  }

  public String getPropertyName() throws BuildException {
    return "@ResponseLog";
  }

  public String getPropertyValue() throws BuildException{
    // Returns "enable=true" unless setEnable(false) was called.
    return "enable=" + _enable;
  }
}
