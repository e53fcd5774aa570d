/*
 * Lookup tables for getAllTypes(), stored as flat pairs of operation signature followed by its
 * value.
 */
package XDT;

public class AllTypesInterface_IDL {

    public static final String[] HELPER_CLASSES = {
        "getAllTypes()", "XDT.AllTypesStructureHelper",
    };

    /**
     * An empty string marks an operation that takes no parameters.
     */
    public static final String[] PARAMETER_NAMES = {
        "getAllTypes()", "",
    };

    /**
     * Maps the signature to the operation name sent on the wire.
     */
    public static final String[] OPERATION_NAMES = {
        "getAllTypes()", "getAllTypes",
    };

}
