// Stand-in for the result of a ResultSet-to-XML conversion (jcs.sqlx.Result): the XML text, the update count, a DTD and a schema.
package jcs.sqlx;

public class Result
{
    public String data;

    public int updateCount;

    public String dtd;

    public String schema;
}
