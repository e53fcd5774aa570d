package TalsaTra;

public
interface ControlServiceOperations
    extends org.omg.CORBA.portable.IDLEntity
{
    /**
     * control is an operation that takes commands (e.g. a text string)
     * and performs actions.
     *
     * @param	command command to be executed
     * @return	command execution value (error code or operation result)
     */
    int control(
	String command
    );
}
