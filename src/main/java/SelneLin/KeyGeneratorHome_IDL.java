package SelneLin;

/**
 * The two arrays pair entries by index, so reordering one of them breaks lookup by position.
 */
public class KeyGeneratorHome_IDL {

	// Each attribute and operation parameters are listed together for ease
	// of access to this data during dynamic invocation of this interface.
	public static final java.lang.String[] PARAMETER_NAMES = {
		"create()",
		""
	};

    // The names of each attribute and operation making up this
    // interface.
    public static final java.lang.String[] OPERATION_NAMES = {
        "create()",
        "create"
    };

}
