/*
 * Pairs a byte with an isNull flag so a nullable byte can be sent as an IDL struct. A new instance
 * holds 0 with isNull false, and the accessors only get or set the public fields.
 */
package XDT;

public final class ByteValue implements org.omg.CORBA.portable.IDLEntity {

	public byte value;

	public boolean isNull;

	public ByteValue() {
	}

	public ByteValue(byte value, boolean isNull) {
		this.value = value;
		this.isNull = isNull;
	}

	public void setValue(byte value) {
		this.value = value;
	}

	public byte getValue() {
		return this.value;
	}

	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	}

	public boolean getIsNull() {
		return this.isNull;
	}
}
