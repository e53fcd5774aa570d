/*
 * Pairs a BCD Decimal with an isNull flag so an absent decimal can cross CORBA calls; both fields
 * are public, and the getters and setters only read or assign them.
 */
package SelneLin;

import BCD.Decimal;

public final class DecimalValue implements org.omg.CORBA.portable.IDLEntity {
  // Instance variables

  public Decimal value;

  public boolean isNull;

  // Constructors

  public DecimalValue() {}

  public DecimalValue(
    Decimal value, 
    boolean isNull
  ) {
    this.value = value;
    this.isNull = isNull;
  }

  public void setValue(Decimal value) {
    this.value = value;
  }

  public Decimal getValue() {
    return value;
  }


  public void setIsNull(boolean isNull) {
    this.isNull = isNull;
  }

  public boolean getIsNull() {
    return isNull;
  }

}  // class DecimalValue
