/*
 * Pairs a 64-bit value with an isNull flag so a nullable number can travel as a plain struct. The
 * no-argument constructor leaves value 0 and isNull false.
 */
package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

public final class LongLongValue implements IDLEntity
{
	public long value;
	public boolean isNull;

	// Constructors
	public LongLongValue () {}
	public LongLongValue (long value, boolean isNull) {
		this.value = value;
		this.isNull = isNull;
	}

	// Properties methods
	public void setValue (long value) { this.value = value; }
	public long getValue () { return this.value; }
	public void setIsNull (boolean isNull) { this.isNull = isNull; }
	public boolean getIsNull () { return this.isNull; }
}
