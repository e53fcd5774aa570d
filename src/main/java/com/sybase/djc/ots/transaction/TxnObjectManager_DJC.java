package com.sybase.djc.ots.transaction;

/**
 * Adds nothing to TxnObjectManager. It only supplies a concrete final subclass.
 */
public final class TxnObjectManager_DJC extends TxnObjectManager {

}
