/*
 * Final subclass of MetaDataImpl whose JDBC wrapper methods isWrapperFor and unwrap throw
 * MethodNotImplementedException for any interface passed in.
 */
package XDT;

public final class MetaDataImpl_DJC extends MetaDataImpl
{
    public boolean isWrapperFor(Class iface) throws java.sql.SQLException
    {
        throw new com.sybase.djc.MethodNotImplementedException();
    }

    public Object unwrap(Class iface) throws java.sql.SQLException
    {
        throw new com.sybase.djc.MethodNotImplementedException();
    }
}
