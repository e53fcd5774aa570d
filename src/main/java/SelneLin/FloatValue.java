/*
 * Pairs a float with an isNull flag so a possibly absent number can cross CORBA calls; the
 * accessors only read or assign the public fields.
 */
package SelneLin;

public final class FloatValue implements org.omg.CORBA.portable.IDLEntity {
  // Instance variables

  public float value;

  public boolean isNull;

  // Constructors

  public FloatValue() {}

  public FloatValue(
    float value, 
    boolean isNull
  ) {
    this.value = value;
    this.isNull = isNull;
  }

  public void setValue(float value) {
    this.value = value;
  }

  public float getValue() {
    return value;
  }


  public void setIsNull(boolean isNull) {
    this.isNull = isNull;
  }

  public boolean getIsNull() {
    return isNull;
  }

}  // class FloatValue
