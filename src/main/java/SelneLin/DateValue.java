/*
 * Pairs an MJD Date with an isNull flag so a possibly absent date can cross CORBA calls; both
 * fields are public, and the accessors only read or assign them.
 */
package SelneLin;

import MJD.Date;

public final class DateValue implements org.omg.CORBA.portable.IDLEntity {
  // Instance variables

  public Date value;

  public boolean isNull;

  // Constructors

  public DateValue() {}

  public DateValue(
    Date value, 
    boolean isNull
  ) {
    this.value = value;
    this.isNull = isNull;
  }

  public void setValue(Date value) {
    this.value = value;
  }

  public Date getValue() {
    return value;
  }


  public void setIsNull(boolean isNull) {
    this.isNull = isNull;
  }

  public boolean getIsNull() {
    return isNull;
  }

}  // class DateValue
