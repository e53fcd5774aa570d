/*
 * Marshals object references for the IIOP object streams, reading through the stream's CDR input
 * and writing either a raw reference or the reference behind a remote interface.
 */
package com.sybase.djc.rmi.iiop;

/**
 * Helper class for marshalling and unmarshalling IIOP object references.
 */

public class ObjectRefHelper
    implements ObjectHelper {

    /**
     * Leaves _theClass null when given the generic CORBA Object class, so read passes null to
     * read_Object in that case.
     */
    private ObjectRefHelper(Class theClass) {
        if (theClass != org.omg.CORBA.Object.class)
            _theClass = theClass;
    }

    public static ObjectRefHelper getInstance(Class theClass) {
        return new ObjectRefHelper(theClass);
    }

    public Object read(ObjectInputStream input) {
        ObjectRef ref = (ObjectRef) input._cdrInput.read_Object(_theClass);

        // A zero style leaves the reference's own style untouched.
        if (input.getIiopStyle() != 0)
            ref.$setIiopStyle(input.getIiopStyle()); // transfer style from input to outgoing ObjectRef

        return ref;
    }

    public void write(ObjectOutputStream output, Object instance) {
        // Null and ObjectRef values are written directly. Any other value must be a
        // RemoteInterface, whose reference is written instead and is marked for automatic failover
        // when the value also implements AutomaticFailover.
        if (instance != null && !(instance instanceof ObjectRef)) {
            if (!(instance instanceof RemoteInterface))
                throw new IllegalArgumentException("class = " + instance.getClass());

            RemoteInterface ri = (RemoteInterface) instance;
            ObjectRef ref = ri.$getObjectRef();

            if (instance instanceof AutomaticFailover)
                ref.$setAutomaticFailover();

            output._cdrOutput.write_Object(ref);
        } else {
            output._cdrOutput.write_Object((org.omg.CORBA.Object) instance);
        }
    }

    private Class                      _theClass;

}
