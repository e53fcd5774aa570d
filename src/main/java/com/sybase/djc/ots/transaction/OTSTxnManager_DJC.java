package com.sybase.djc.ots.transaction;

/**
 * Adds nothing to OTSTxnManager. It only supplies a concrete final subclass.
 */
public final class OTSTxnManager_DJC extends OTSTxnManager {

}
