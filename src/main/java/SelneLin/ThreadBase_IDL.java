/*
 * Maps the run() signature to an empty parameter list and to its bare operation name, run.
 */
package SelneLin;

public class ThreadBase_IDL
{
	public static final String PARAMETER_NAMES[] = {
		"run()", ""
	};
	public static final String OPERATION_NAMES[] = {
		"run()", "run"
	};

	public ThreadBase_IDL()
	{
	}
}
