/*
 * Pairs a double with an isNull flag so a possibly absent number can cross CORBA calls; the public
 * fields are read and written directly by the accessors.
 */
package SelneLin;

public final class DoubleValue implements org.omg.CORBA.portable.IDLEntity{
  // Instance variables

  public double value;

  public boolean isNull;

  // Constructors

  public DoubleValue() {}

  public DoubleValue(
    double value, 
    boolean isNull
  ) {
    this.value = value;
    this.isNull = isNull;
  }

  public void setValue(double value) {
    this.value = value;
  }

  public double getValue() {
    return value;
  }

  public void setIsNull(boolean isNull) {
    this.isNull = isNull;
  }

  public boolean getIsNull() {
    return isNull;
  }

}  // class DoubleValue
