package TalsaTra;

/**
 * Base operations that ExtendedServiceOperations extends; all three take no arguments and return
 * nothing.
 */
public
interface GenericServiceOperations
    extends org.omg.CORBA.portable.IDLEntity
{
    /**
     * run is an operation that subclass GenericService implementors must define.
     */
    void run();

    /**
     * start is an operation that subclass GenericService implementors must define.
     */
    void start();

    /**
     * stop is an operation that subclass GenericService implementors must define.
     */
    void stop();

}
