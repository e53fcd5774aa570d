package TalsaTra;

/* ExtendedService is a Service that can start, stop,
 * and allow service state observation.
 */
public
interface ExtendedService
    extends GenericService,
	    org.omg.CORBA.Object,
	    ExtendedServiceOperations
{
}
