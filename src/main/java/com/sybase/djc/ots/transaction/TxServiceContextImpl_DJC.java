package com.sybase.djc.ots.transaction;

/**
 * Adds nothing to TxServiceContextImpl. It only supplies a concrete final subclass.
 */
public final class TxServiceContextImpl_DJC extends TxServiceContextImpl {

}
