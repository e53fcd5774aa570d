package com.sybase.djc.rmi.iiop;

/**
 * Interface of objects that can be invoked over IIOP.
 * 
 */

public interface RemoteInterface {

    /**
     * Methods use a $ prefix, which keeps them from colliding with the names of application
     * interface methods.
     */
    void $setClassLoader();

    /*
     * get the skeleton
     */
    RemoteInterface $getSkeleton();

    /*
     * get the object reference
     */
    ObjectRef $getObjectRef();

    /*
     * invoke the named method
     */
    void $invoke(String interfaceName,byte key[], ObjectInputStream in, ObjectOutputStream out);
}
