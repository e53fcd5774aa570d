package TabularResults;

/**
 * A query result held by column: rows is the row count and each column holds one value array of
 * that length.
 */
public final class ResultSet implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Sent as its own field. Nothing here checks it against the columns' array lengths.
     */
    public int rows;
    public Column[] columns;

    public ResultSet() {
    }

    public ResultSet(int rows, Column[] columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
