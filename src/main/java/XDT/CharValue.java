/*
 * Holds a char plus an isNull flag so a nullable char can travel as an IDL struct. A new instance
 * holds char 0 with isNull false, and the accessors just get or set the public fields.
 */
package XDT;

public final class CharValue implements org.omg.CORBA.portable.IDLEntity {

	public char value;

	public boolean isNull;

	public CharValue() {
	}

	public CharValue(char value, boolean isNull) {
		this.value = value;
		this.isNull = isNull;
	}

	public void setValue(char value) {
		this.value = value;
	}

	public char getValue() {
		return this.value;
	}

	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	}

	public boolean getIsNull() {
		return this.isNull;
	}
}
