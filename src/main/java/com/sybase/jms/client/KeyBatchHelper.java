/*
 * Reads and writes a KeyBatch over the IIOP object streams. The key is handled by MessageKeyHelper
 * and the size goes through the CDR stream, so both methods must keep the same field order.
 */
package com.sybase.jms.client;

public class KeyBatchHelper {

	public static KeyBatch readObject(com.sybase.djc.rmi.iiop.ObjectInputStream _is_) {
		com.sybase.djc.rmi.iiop.CdrInputStream _cdr_is_ = _is_._cdrInput;
		KeyBatch _obj_ = new KeyBatch();
		_obj_.firstKey = MessageKeyHelper.readObject(_is_);
		// A CDR long is 32 bits, which matches the Java int field.
		_obj_.batchSize = _cdr_is_.read_long();
		return _obj_;
	}

	public static void writeObject(com.sybase.djc.rmi.iiop.ObjectOutputStream _os_, KeyBatch _obj_) {
		com.sybase.djc.rmi.iiop.CdrOutputStream _cdr_os_ = _os_._cdrOutput;
		MessageKeyHelper.writeObject(_os_, _obj_.firstKey);
		_cdr_os_.write_long(_obj_.batchSize);
	}

}
