/*
 * Flat arrays of pairs, in which each of the three signatures is followed by its parameter names
 * or its operation name.
 */
package TalsaTra;

public
class GenericService_IDL
{

    static public final String[] PARAMETER_NAMES = new String[] {
	"run()",
	"",
	"start()",
	"",
	"stop()",
	""

    };

    static public final String[] OPERATION_NAMES = new String[] {
	"run()",
	"run",
	"start()",
	"start",
	"stop()",
	"stop"

    };

}
