package XDT;

/**
 * A named value.
 */
public final class Property
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Both fields are public and unchecked; the no-argument constructor leaves them null.
     */
    public String name;
    public DataValue value;

    public Property() { }

    public Property(String name, DataValue value) {
        this.name = name;
        this.value = value;
    }

} // Property
