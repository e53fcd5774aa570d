/*
 * Type-safe enumeration of the eight GIOP 1.1 message kinds, each with an int code from 0 to 7 and
 * a single shared instance. from_int maps a code back to that instance through a static table that
 * the constructor fills.
 */
package com.sybase.djc.org.omg.GIOP;

public class MsgType_1_1 implements org.omg.CORBA.portable.IDLEntity
{
	private int __value;
	private static int __size = 8;
	/**
	 * Must be declared before the constants, because each constant's constructor stores itself
	 * here during static initialization.
	 */
	private static MsgType_1_1[] __array = new MsgType_1_1[__size];

	public static final int _Request = 0;
	public static final MsgType_1_1 Request = new MsgType_1_1(_Request);
	public static final int _Reply = 1;
	public static final MsgType_1_1 Reply = new MsgType_1_1(_Reply);
	public static final int _CancelRequest = 2;
	public static final MsgType_1_1 CancelRequest = new MsgType_1_1(_CancelRequest);
	public static final int _LocateRequest = 3;
	public static final MsgType_1_1 LocateRequest = new MsgType_1_1(
			_LocateRequest);
	public static final int _LocateReply = 4;
	public static final MsgType_1_1 LocateReply = new MsgType_1_1(_LocateReply);
	public static final int _CloseConnection = 5;
	public static final MsgType_1_1 CloseConnection = new MsgType_1_1(
			_CloseConnection);
	public static final int _MessageError = 6;
	public static final MsgType_1_1 MessageError = new MsgType_1_1(
			_MessageError);
	public static final int _Fragment = 7;
	public static final MsgType_1_1 Fragment = new MsgType_1_1(_Fragment);

	public int value() {
		return __value;
	}

	/**
	 * For example from_int(7) returns Fragment, while -1 or 8 throws BAD_PARAM.
	 */
	public static MsgType_1_1 from_int(int value) {
		if (value >= 0 && value < __size) {
			return __array[value];
		}
		throw new org.omg.CORBA.BAD_PARAM();
	}

	protected MsgType_1_1(int value)
	{
		__value = value;
		__array[__value] = this;
	}

}
