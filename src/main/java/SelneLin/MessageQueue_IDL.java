/*
 * Lookup tables for the queue operations, each a flat array of pairs whose first entry is the Java
 * signature, listed in alphabetical order of operation name.
 */
package SelneLin;

public class MessageQueue_IDL {

	/**
	 * After each signature come helper classes for every parameter and then the return type, with
	 * ~ where none is named; for list the four entries cover selector, after, maximum and the
	 * Message array result, while void returns add no entry.
	 */
	public static final String[] HELPER_CLASSES = {
		"acknowledge(SelneLin.MessageKey)",
		"SelneLin.MessageKeyHelper",

		"close()",
		"",

		"flush(int, int)",
		"~, ~, SelneLin.MessageSeqHelper",

		"interrupt()",
		"",

		"list(java.lang.String, SelneLin.MessageKey, int)",
		"~, SelneLin.MessageKeyHelper, ~, SelneLin.MessageSeqHelper",

		"receive(int, int)",
		"~, ~, SelneLin.MessageSeqHelper",

		"recover()",
		"",

		"unlock(SelneLin.MessageKey)",
		"SelneLin.MessageKeyHelper"
	};

	public static final String[] PARAMETER_NAMES = {
		"acknowledge(SelneLin.MessageKey)",
		"key",

		"close()",
		"",

		"flush(int, int)",
		"maximum, timeout",

		"interrupt()",
		"",

		"list(java.lang.String, SelneLin.MessageKey, int)",
		"selector, after, maximum",

		"receive(int, int)",
		"maximum, timeout",

		"recover()",
		"",

		"unlock(SelneLin.MessageKey)",
		"key"
	};

	public static final String[] OPERATION_NAMES = {
		"acknowledge(SelneLin.MessageKey)",
		"acknowledge",

		"close()",
		"close",

		"flush(int, int)",
		"flush",

		"interrupt()",
		"interrupt",

		"list(java.lang.String, SelneLin.MessageKey, int)",
		"list",

		"receive(int, int)",
		"receive",

		"recover()",
		"recover",

		"unlock(SelneLin.MessageKey)",
		"unlock"
	};
}
