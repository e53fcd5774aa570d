/*
 * Type-safe enumeration of the six GIOP 1.2 reply statuses, codes 0 to 5, with one shared instance
 * per code. The constructor records each instance in a static table that from_int indexes by code.
 */
package com.sybase.djc.org.omg.GIOP;

public class ReplyStatusType_1_2 implements org.omg.CORBA.portable.IDLEntity
{
	private int __value;
	private static int __size = 6;
	/**
	 * Declared ahead of the constants because each constant's constructor writes itself into this
	 * table during class initialization.
	 */
	private static ReplyStatusType_1_2[] __array = new ReplyStatusType_1_2[__size];

	public static final int _NO_EXCEPTION = 0;
	public static final ReplyStatusType_1_2 NO_EXCEPTION = new ReplyStatusType_1_2(
			_NO_EXCEPTION);
	public static final int _USER_EXCEPTION = 1;
	public static final ReplyStatusType_1_2 USER_EXCEPTION = new ReplyStatusType_1_2(
			_USER_EXCEPTION);
	public static final int _SYSTEM_EXCEPTION = 2;
	public static final ReplyStatusType_1_2 SYSTEM_EXCEPTION = new ReplyStatusType_1_2(
			_SYSTEM_EXCEPTION);
	public static final int _LOCATION_FORWARD = 3;
	public static final ReplyStatusType_1_2 LOCATION_FORWARD = new ReplyStatusType_1_2(
			_LOCATION_FORWARD);
	public static final int _LOCATION_FORWARD_PERM = 4;
	public static final ReplyStatusType_1_2 LOCATION_FORWARD_PERM = new ReplyStatusType_1_2(
			_LOCATION_FORWARD_PERM);
	public static final int _NEEDS_ADDRESSING_MODE = 5;
	public static final ReplyStatusType_1_2 NEEDS_ADDRESSING_MODE = new ReplyStatusType_1_2(
			_NEEDS_ADDRESSING_MODE);

	public int value() {
		return __value;
	}

	/**
	 * For example from_int(3) returns LOCATION_FORWARD; codes such as -1 or 6 fall outside the
	 * table and throw BAD_PARAM.
	 */
	public static ReplyStatusType_1_2 from_int(int value) {
		if (value >= 0 && value < __size) {
			return __array[value];
		}
		throw new org.omg.CORBA.BAD_PARAM();
	}

	protected ReplyStatusType_1_2(int value) {
		__value = value;
		__array[__value] = this;
	}
}
