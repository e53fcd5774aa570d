/*
 * Builds an @csiv2 annotation whose value lists only the qop, supportedID and identityType
 * attributes that were set. Each setter just stores its string. getPropertyValue then adds a named
 * entry, passed through CodeWriter.stringWithNoWrap, for each non-null field in that fixed order,
 * so with no setter called the list stays empty.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

/**
 * Class for a Csiv2 annotation property.
 */
public class Csiv2Property implements PropertyInfo {
  private String _qop;

  private String _supportedID;

  private String _identityType;

  public void setQOP(String qop) {
    _qop = qop;
  }

  public void setSupportedID(String supportedID) {
    _supportedID = supportedID;
  }

  public void setIdentityType(String identityType) {
    _identityType = identityType;
  }

  public String getPropertyName() throws BuildException {
    return "@csiv2";
  }

  public String getPropertyValue() throws BuildException {
    NamedValueList list = new NamedValueList();

    if (_qop != null) {
      list.add(new NamedValue("qop", CodeWriter.stringWithNoWrap(_qop)));
    }
    if (_supportedID != null) {
      list.add(new NamedValue("supportedID", CodeWriter.stringWithNoWrap(_supportedID)));
    }
    if (_identityType != null) {
      list.add(new NamedValue("identityType", CodeWriter.stringWithNoWrap(_identityType)));
    }

    return list.toString();
  }
}
