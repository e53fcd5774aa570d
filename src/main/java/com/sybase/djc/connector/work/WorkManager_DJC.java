package com.sybase.djc.connector.work;

/**
 * A concrete subclass that adds nothing, making the abstract WorkManager instantiable.
 */
public final class WorkManager_DJC extends WorkManager {

}
