/*
 * Pairs each operation signature with its parameter names and its IDL operation name, in flat
 * arrays.
 */
package TalsaTra;

public
class ControlService_IDL
{

    static public final String[] PARAMETER_NAMES = new String[] {
	"control(java.lang.String)",
	"command"

    };

    static public final String[] OPERATION_NAMES = new String[] {
	"control(java.lang.String)",
	"control"

    };

}
