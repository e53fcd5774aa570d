/*
 * Holds a boolean plus a separate isNull flag so a nullable boolean can travel as an IDL struct.
 * The fields are public, and the accessors only get or set them.
 */
package XDT;

public final class BooleanValue implements org.omg.CORBA.portable.IDLEntity {

	public boolean value;

	public boolean isNull;

	/**
	 * A new instance holds false with isNull false, which is a non-null false.
	 */
	public BooleanValue() {
	}

	public BooleanValue(boolean value, boolean isNull) {
		this.value = value;
		this.isNull = isNull;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return this.value;
	}

	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	}

	public boolean getIsNull() {
		return this.isNull;
	}
}
