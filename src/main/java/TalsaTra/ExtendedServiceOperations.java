package TalsaTra;

/**
 * Redeclares run, start and stop from GenericServiceOperations and adds getServiceState.
 */
public
interface ExtendedServiceOperations
    extends org.omg.CORBA.portable.IDLEntity,
	    GenericServiceOperations
{
    /**
     * run is an operation that subclass ExtendedService implementors must define.
     */
    void run();

    /**
     * start is an operation that subclass ExtendedService implementors must define.
     */
    void start();

    /**
     * stop is an operation that subclass ExtendedService implementors must define.
     */
    void stop();

    /**
     * getServiceState is an operation to observe the state of the service.
     *
     * @return	service_state service state value
     */
    int getServiceState();
}
