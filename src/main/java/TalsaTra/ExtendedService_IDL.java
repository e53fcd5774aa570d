/*
 * Flat arrays of pairs, in which each of the four operation signatures is followed by its
 * parameter names or by its operation name.
 */
package TalsaTra;

public
class ExtendedService_IDL
{

    static public final String[] PARAMETER_NAMES = new String[] {
	"getServiceState()",
	"",
	"run()",
	"",
	"start()",
	"",
	"stop()",
	""

    };

    static public final String[] OPERATION_NAMES = new String[] {
	"getServiceState()",
	"getServiceState",
	"run()",
	"run",
	"start()",
	"start",
	"stop()",
	"stop"

    };

}
