/*
 * Maps the create() signature to an empty parameter list and to its bare operation name, create.
 */
package SelneLin;

public class ThreadManagerHome_IDL
{
	public static final String PARAMETER_NAMES[] = {
		"create()", ""
	};
	public static final String OPERATION_NAMES[] = {
		"create()", "create"
	};

	public ThreadManagerHome_IDL()
	{
	}
}
