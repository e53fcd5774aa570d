/*
 * Declares two remote calls on named global properties: getGlobalProperty returns a String array,
 * and setGlobalProperty takes a value and returns a String. Both can throw
 * InvalidPropertyException.
 */
package FenreTra;

public interface SSLServiceProviderOperations
        extends org.omg.CORBA.portable.IDLEntity {

    public java.lang.String[] getGlobalProperty(java.lang.String property)
            throws FenreTra.InvalidPropertyException;

    public java.lang.String setGlobalProperty(java.lang.String property,
                                              java.lang.String value)
            throws FenreTra.InvalidPropertyException, FenreTra.InvalidValueException;

}
