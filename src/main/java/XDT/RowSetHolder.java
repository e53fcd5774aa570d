/*
 * Plain mutable box for a RowSet reference; it is not Streamable and does no marshalling itself.
 */
package XDT;

import javax.sql.RowSet;

public class RowSetHolder
{
    public RowSet value;

    public RowSetHolder()
    {
        super();
    }

    public RowSetHolder (RowSet value)
    {
        super();
        this.value = value;
    }
}
