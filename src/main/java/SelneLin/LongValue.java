/*
 * Pairs a 32-bit int value with an isNull flag so a nullable number can travel as a struct. The
 * default constructor leaves value 0 and isNull false.
 */
package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

public final class LongValue implements IDLEntity
{
	public int value;
	public boolean isNull;

	// Constructors
	public LongValue () {}
	public LongValue (int value, boolean isNull) {
		this.value = value;
		this.isNull = isNull;
	}

	// Properties methods
	public void setValue (int value) { this.value = value; }
	public int getValue () { return this.value; }
	public void setIsNull (boolean isNull) { this.isNull = isNull; }
	public boolean getIsNull () { return this.isNull; }
}
