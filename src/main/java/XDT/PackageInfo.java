/*
 * Lists MetaDataImpl and RowSetImpl, in that order, in the static components array.
 */
package XDT;

public abstract class PackageInfo
{
    public static final Class[] components =
    {
          MetaDataImpl.class
        , RowSetImpl.class
     };
}
