/*
 * Supplies the "@RemoteInterface" property with a copyValues flag, which is true unless
 * setCopyValues changes it.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

public class RemoteInterfaceProperty implements PropertyInfo {
    private String _clusterPartition = "default";
    private boolean _copyValues = true;
    public void setClusterPartition(String clusterPartition){
      _clusterPartition = clusterPartition;
    }
    public void setCopyValues(boolean copyValues){
      _copyValues = copyValues;
    }
    public String getPropertyName() throws BuildException {
      return "@RemoteInterface";
    }
    public String getPropertyValue() throws BuildException{
      // After setCopyValues(false) this returns "copyValues=false"; with the default it returns
      // "copyValues=true".
      return "copyValues=" + _copyValues;
    }
}
