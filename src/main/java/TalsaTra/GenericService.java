package TalsaTra;

/**
 * GenericService is a Service that can run, start and stop.
 */
public
interface GenericService
    extends org.omg.CORBA.Object,
	    GenericServiceOperations
{
}
