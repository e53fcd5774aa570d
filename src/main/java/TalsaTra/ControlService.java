package TalsaTra;

/**
 * ControlService is a Service that can receive and execute command-line.
 */
public
interface ControlService
    extends org.omg.CORBA.Object,
	    ControlServiceOperations
{
}
