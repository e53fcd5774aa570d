package TabularResults;

import java.lang.reflect.Constructor;
import java.sql.SQLException;

import org.omg.CORBA.DATA_CONVERSION;

/**
 * Converts between JDBC result sets and TabularResults.ResultSet. A JDBC result set is read to its
 * end; the other way gives a read-only, forward-only JDBC view of the tabular result.
 */
public class ConvertSQL {

    /** The JDBC view over a tabular result; its class and constructor are package-private. */
    private static final String SQL_RESULT_SET = "com.sybase.CORBA.jdbc11.SqlResultSet";

    /**
     * This is resolved on the first call and reused afterwards.
     */
    private static Constructor _sqlResultSet;

    public static ResultSet getResultSet(java.sql.ResultSet rs) {
        try {
            // The JDBC result set is read to its end, and any SQLException surfaces as
            // DATA_CONVERSION.
            return new com.sybase.CORBA.jdbc11.IdlResultSet(rs).getResultSet();
        } catch (SQLException e) {
            throw new DATA_CONVERSION(e.toString());
        }
    }

    public static java.sql.ResultSet getResultSet(ResultSet rs) {
        try {
            if (_sqlResultSet == null) {
                // Reflection is needed because the class and its constructor are package-private;
                // setAccessible lets this package call it.
                Constructor c = Class.forName(SQL_RESULT_SET).getDeclaredConstructor(
                    new Class[] { ResultSet.class });
                c.setAccessible(true);
                _sqlResultSet = c;
            }
            return (java.sql.ResultSet) _sqlResultSet.newInstance(new Object[] { rs });
        } catch (Exception e) {
            throw new DATA_CONVERSION(e.toString());
        }
    }

    private ConvertSQL() {}  // This is a static class, so block any instances
}
