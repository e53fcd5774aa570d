package SelneLin;

/**
 * Entries line up by index across PARAMETER_NAMES and OPERATION_NAMES.
 */
public class KeyGenerator_IDL {

	// Each attribute and operation parameters are listed together for ease
	// of access to this data during dynamic invocation of this interface.
	public static final java.lang.String[] PARAMETER_NAMES = {
		"key16()",
		""
	};

    // The names of each attribute and operation making up this
    // interface.
    public static final java.lang.String[] OPERATION_NAMES = {
        "key16()",
        "key16"
    };

}
