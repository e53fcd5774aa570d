/*
 * Each array is one pair, signature then value: the helper used for msg, the parameter name, and
 * the IDL operation name.
 */
package SelneLin;

public class MessageListener_IDL {

	public static final String[] HELPER_CLASSES = {
		"onMessage(SelneLin.Message)",
		"SelneLin.MessageHelper"
	};

	public static final String[] PARAMETER_NAMES = {
		"onMessage(SelneLin.Message)",
		"msg"
	};

	public static final String[] OPERATION_NAMES = {
		"onMessage(SelneLin.Message)",
		"onMessage"
	};
}
