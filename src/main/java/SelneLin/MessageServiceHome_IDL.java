/*
 * Pairs the create() signature with its parameter names and operation name.
 */
package SelneLin;

public class MessageServiceHome_IDL {

	public static final String[] PARAMETER_NAMES = {
		"create()",
		""
	};

	public static final String[] OPERATION_NAMES = {
		"create()",
		"create"
	};
}
