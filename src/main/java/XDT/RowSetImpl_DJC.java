/*
 * Supplies a final RowSetImpl subclass whose declared methods, from cursor and getter calls
 * through parameter setters to column updates, each do nothing but throw
 * MethodNotImplementedException. The class has no fields, and no method reads its arguments, so
 * there is no shared state, no required order of calls and no path for data to take: each call
 * fails at once, whatever is passed. Some methods throw it without declaring a throws clause, so
 * under Java rules the exception is unchecked and cannot be an SQLException. Callers that guard
 * these calls only with catch (SQLException) will therefore see it pass straight through that
 * handler. Because the class is final, none of these behaviors can be replaced by subclassing it.
 */
package XDT;

import com.sybase.djc.MethodNotImplementedException;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import javax.sql.RowSetListener;

/**
 * No constructor is declared, so Java supplies a default one that calls RowSetImpl's no-argument
 * constructor; RowSetImpl must offer an accessible one for this class to compile. Creating an
 * instance succeeds, and the first method call on it is where the failure shows.
 */
public final
class	RowSetImpl_DJC extends
		RowSetImpl
{

	/**
	 * The listener is never stored, so no cursor or row events can ever reach it. A null listener
	 * fails the same way as a real one, and the missing throws clause confirms the exception is
	 * unchecked.
	 */
	public void	addRowSetListener			( RowSetListener pcs_listener )	
	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No pending row changes are kept anywhere, since every update method also throws before
	 * storing a value, so there is nothing to roll back.
	 */
	public void	cancelRowUpdates			() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The set methods keep no bound values, so there is no parameter list to empty. Calling this
	 * before or after any setter gives the same result.
	 */
	public void	clearParameters				() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No warning chain is ever built, because nothing here reaches a database, yet clearing still
	 * throws rather than doing nothing quietly.
	 */
	public void	clearWarnings				() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Nothing runs, since setCommand and setUrl store nothing. Callers cannot reach a populated
	 * state by ordering setup calls differently, because every setup call throws first.
	 */
	public void	execute						() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The index is never checked, so 0, a negative number or an index past the last column all
	 * give this same exception rather than an SQLException for a bad column.
	 */
	public Array	getArray				( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The name is never looked up, so a null, empty or unknown column label fails exactly like a
	 * valid one.
	 */
	public Array	getArray				( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No stream is opened, so the caller has nothing to close after the exception.
	 */
	public InputStream	getAsciiStream		( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public InputStream	getAsciiStream		( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public InputStream	getBinaryStream		( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public InputStream	getBinaryStream		( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public Blob		getBlob					( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public Blob		getBlob					( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Both the index and name forms of the character reader fail before any Reader is made, so
	 * there is no resource for the caller to release.
	 */
	public Reader	getCharacterStream		( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
	
	public Reader	getCharacterStream		( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public Clob		getClob					( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
	
	public Clob		getClob					( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No throws clause is declared here, which proves at compile time that the exception thrown is
	 * unchecked; setCommand stores nothing, so there is also no value it could return.
	 */
	public String	getCommand				() {
	  throw new MethodNotImplementedException();
	}

	/**
	 * No default such as a read-only constant is returned; code that probes capabilities before
	 * use has to catch this exception.
	 */
	public int		getConcurrency			() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public String	getCursorName			() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Declared without a throws clause, like getCommand, so a catch limited to SQLException will
	 * not stop this failure.
	 */
	public String	getDataSourceName		() {
	  throw new MethodNotImplementedException();
	}

	public boolean	getEscapeProcessing		() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No direction is tracked, since setFetchDirection is not overridden here and relative throws
	 * before moving anything.
	 */
	public int		getFetchDirection		() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No holdability value is kept or reported, so any caller branching on the result never
	 * reaches its branch.
	 */
	public int		getHoldability			() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public int		getMaxFieldSize			() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Nothing falls back to 0 (no limit); setMaxRows also throws, so no limit is ever recorded.
	 */
	public int		getMaxRows				() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The national-character reader forms behave like getCharacterStream: no Reader is created for
	 * either the index or the name.
	 */
	public Reader	getNCharacterStream		( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public Reader	getNCharacterStream		( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public NClob	getNClob				( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public NClob	getNClob				( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public String	getNString				( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public String	getNString				( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * T is inferred from the type argument, but the method throws before any conversion or cast,
	 * so no ClassCastException can arise here and the type argument is never inspected.
	 */
	public <T> T	getObject				( int i_idx, Class<T> type ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public <T> T	getObject				( String s_name, Class<T> type ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * setPassword keeps nothing, so no stored credential exists for this to return; the call fails
	 * before anything could be read.
	 */
	public String	getPassword				() {
	  throw new MethodNotImplementedException();
	}

	/**
	 * setQueryTimeout also throws, so no timeout value ever exists to report.
	 */
	public int		getQueryTimeout			() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public Ref		getRef					( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public Ref		getRef					( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No cursor position is tracked, so no value is returned even before the first row, where 0
	 * would be the usual answer.
	 */
	public int		getRow					() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public RowId	getRowId				( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public RowId	getRowId				( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public SQLXML	getSQLXML				( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public SQLXML	getSQLXML				( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No Statement object is created or held, so callers cannot reach one through this row set.
	 */
	public Statement	getStatement		(  ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No throws clause appears here, unlike setTransactionIsolation, yet both fail the same way
	 * with the same unchecked exception.
	 */
	public int		getTransactionIsolation	(  )	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The return type is a raw Map; it never produces a map, so callers get no type mapping to
	 * copy or change.
	 */
	public Map		getTypeMap				() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public URL		getURL					( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public URL		getURL					( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Like getAsciiStream, neither form creates a stream, for any index or name.
	 */
	public InputStream	getUnicodeStream	( int i_idx ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public InputStream	getUnicodeStream	( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * This no-argument form is about the row set's own connection URL string, unlike getURL, which
	 * takes a column; both throw.
	 */
	public String	getUrl					() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * setUsername keeps nothing, so no user name is ever stored to be returned.
	 */
	public String	getUsername				() 	{
	  throw new MethodNotImplementedException();
	}

	public SQLWarning	getWarnings			() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The closed state cannot be tested before other calls, because this check fails just as those
	 * calls do.
	 */
	public boolean	isClosed				() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Declared without a throws clause; setReadOnly stores nothing, so no flag exists to report.
	 */
	public boolean	isReadOnly				() 	{
	  throw new MethodNotImplementedException();
	}

    /**
     * A caller probing for wrapper support gets an exception rather than false, whatever class is
     * passed, including null.
     */
    public boolean isWrapperFor(Class iface)
          		throws SQLException
    {
        throw new MethodNotImplementedException();
    }

	/**
	 * No current row is held, so there is nothing to reload from a source.
	 */
	public void	refreshRow					() throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Any row count, including 0 and negative values, throws before the cursor could move, so no
	 * true or false ever comes back.
	 */
	public boolean	relative				( int i_rows ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Mirrors addRowSetListener: since no listener is ever registered, there is nothing to remove,
	 * and the call still throws.
	 */
	public void	removeRowSetListener		( RowSetListener pcs_listener )	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The value is never bound, so a later execute would have no parameters even if it ran.
	 */
	public void	setArray					( int i_idx, Array v_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The stream is neither read nor closed, so the caller keeps ownership and must close it.
	 */
	public void	setAsciiStream				( int i_idx, InputStream pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The int length is never compared with the stream's real size, so negative or oversized
	 * lengths are not rejected with an SQLException.
	 */
	public void	setAsciiStream				( int i_idx, InputStream pcs_value, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setAsciiStream				( String s_parameterName, InputStream pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setAsciiStream				( String s_parameterName, InputStream pcs_value, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The BigDecimal is not stored, so its scale and precision never matter here.
	 */
	public void	setBigDecimal				( int i_idx, BigDecimal d_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBigDecimal				( String s_parameterName, BigDecimal d_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBinaryStream				( int i_idx, InputStream pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBinaryStream				( int i_idx, InputStream pcs_value, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBinaryStream				( String s_parameterName, InputStream pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBinaryStream				( String s_parameterName, InputStream pcs_value, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The stream form of setBlob neither reads nor closes the stream; its owner still has to close
	 * it.
	 */
	public void	setBlob						( int i_idx, InputStream inputStream ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The long length allows sizes past Integer.MAX_VALUE in the signature, but no length is ever
	 * checked or used.
	 */
	public void	setBlob						( int i_idx, InputStream inputStream, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The Blob object is not kept, so freeing it afterwards cannot affect this row set.
	 */
	public void	setBlob						( int i_idx, Blob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBlob						( String s_parameterName, InputStream inputStream ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBlob						( String s_parameterName, InputStream inputStream, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBlob						( String s_parameterName, Blob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Primitive setters such as this one have no null case; every value, true or false, fails the
	 * same way.
	 */
	public void	setBoolean					( int i_idx, boolean pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBoolean					( String s_parameterName, boolean pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setByte						( int i_idx, byte pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setByte						( String s_parameterName, byte pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The array is neither copied nor kept, so if the caller changes it later, this row set is not
	 * affected.
	 */
	public void	setBytes					( int i_idx, byte[] pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setBytes					( String s_parameterName, byte[] pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setCharacterStream			( int i_idx, Reader pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setCharacterStream			( int i_idx, Reader pcs_value, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setCharacterStream			( String s_parameterName, Reader pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setCharacterStream			( String s_parameterName, Reader pcs_value, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The Reader is not consumed, so its position is unchanged after the exception and the caller
	 * may reuse or close it.
	 */
	public void	setClob						( int i_idx, Reader reader ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setClob						( int i_idx, Reader reader, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setClob						( int i_idx, Clob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setClob						( String s_parameterName, Reader reader ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setClob						( String s_parameterName, Reader reader, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setClob						( String s_parameterName, Clob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The command text is not stored, so getCommand cannot return it, and execute has no query to
	 * run.
	 */
	public void	setCommand					( String s_cmd ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The value is not compared with the ResultSet concurrency constants, so an unknown code is
	 * not rejected with an SQLException.
	 */
	public void	setConcurrency				( int	i_concurrency ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The name is not stored or resolved, so a null or unknown name gives the same failure as a
	 * valid one.
	 */
	public void	setDataSourceName			( String s_name ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setDate						( int i_idx, Date pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The Calendar is never consulted, so no time-zone adjustment of the date takes place.
	 */
	public void	setDate						( int i_idx, Date pcs_value, Calendar calendar ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setDate						( String s_parameterName, Date pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setDate						( String s_parameterName, Date pcs_value, Calendar calendar ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setDouble					( int i_idx, double pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setDouble					( String s_parameterName, double pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The flag is not recorded, so getEscapeProcessing has no value to report either.
	 */
	public void	setEscapeProcessing			( boolean b_doEscape ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setFloat					( int i_idx, float pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setFloat					( String s_parameterName, float pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setInt						( int i_idx, int pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setInt						( String s_parameterName, int pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setLong						( int i_idx, long pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setLong						( String s_parameterName, long pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * A negative size is not rejected with an SQLException; the call throws the same unchecked
	 * exception as for any size.
	 */
	public void	setMaxFieldSize				( int i_max ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No row limit is kept, so getMaxRows has nothing to return afterwards.
	 */
	public void	setMaxRows					( int i_max ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNCharacterStream			( int i_idx, Reader pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The long length form of setNCharacterStream neither reads the Reader nor checks the length
	 * against it.
	 */
	public void	setNCharacterStream			( int i_idx, Reader pcs_value, long l_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNCharacterStream			( String s_parameterName, Reader pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNCharacterStream			( String s_parameterName, Reader pcs_value, long l_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNClob					( int i_idx, Reader reader ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNClob					( int i_idx, Reader reader, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNClob					( int i_idx, NClob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNClob					( String s_parameterName, Reader reader ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNClob					( String s_parameterName, Reader reader, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNClob					( String s_parameterName, NClob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNString					( int i_idx, String s_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNString					( String s_parameterName, String s_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The SQL type code is not checked against java.sql.Types, so any int, valid or not, gives
	 * this same result.
	 */
	public void	setNull						( int i_idx, int i_sqlType ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The type name is ignored along with the code; a null type name is not treated differently.
	 */
	public void	setNull						( int i_idx, int i_sqlType, String s_typeName ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNull						( String s_parameterName, int i_sqlType ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setNull						( String s_parameterName, int i_sqlType, String s_typeName ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setObject					( int i_idx, Object pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setObject					( int i_idx, Object pcs_value, int i_targetSqlType ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The scale is not applied, so a BigDecimal or number value is never rounded by this overload.
	 */
	public void	setObject					( int i_idx, Object value, int i_targetSqlType, int i_scale ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setObject					( String s_parameterName, Object pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setObject					( String s_parameterName, Object value, int i_targetSqlType ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setObject					( String s_parameterName, Object value, int i_targetSqlType, int i_scale ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The password is not stored, so getPassword cannot return it and no connection can use it.
	 */
	public void	setPassword					( String s_pword ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No timeout is recorded, so 0 (no limit) and positive seconds alike fail before taking
	 * effect.
	 */
	public void	setQueryTimeout				( int i_seconds ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The read-only flag is not recorded, so isReadOnly has nothing to report either.
	 */
	public void	setReadOnly					( boolean b_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setRef						( int i_idx, Ref cl_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setRowId					( int i_idx, RowId x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setRowId					( String s_parameterName, RowId x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
  
	/**
	 * These two setShort overloads follow the same rule as the other primitive setters: the value
	 * is never stored.
	 */
	public void setShort(int parameterIndex, short x) throws SQLException {
  	  throw new MethodNotImplementedException();
	}
	
	public void setShort(String parameterName, short x) throws SQLException {
  	  throw new MethodNotImplementedException();
	}
	
	/**
	 * The SQLXML object is not read or freed, so its owner remains responsible for it.
	 */
	public void	setSQLXML					( int i_idx, SQLXML xmlObject ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setSQLXML					( String s_parameterName, SQLXML xmlObject ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * A null string is not turned into an SQL NULL binding; it fails the same way as any other
	 * value.
	 */
	public void	setString					( int i_idx, String pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setString					( String s_parameterName, String pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setTime						( int i_idx, Time pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The Calendar is not used to shift the time into another zone.
	 */
	public void	setTime						( int i_idx, Time pcs_value, Calendar calendar ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setTime						( String s_parameterName, Time pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setTime						( String s_parameterName, Time pcs_value, Calendar calendar ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setTimestamp				( int i_idx, Timestamp pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * As with setTime, the Calendar argument has no effect, and nothing is bound to the parameter
	 * index.
	 */
	public void	setTimestamp				( int i_idx, Timestamp pcs_value, Calendar calendar ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setTimestamp				( String s_parameterName, Timestamp pcs_value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	setTimestamp				( String s_parameterName, Timestamp pcs_value, Calendar calendar ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The level is not checked against the Connection isolation constants before the exception.
	 */
	public void	setTransactionIsolation		( int i_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The type code is not compared with the ResultSet scroll constants, so every int gives the
	 * same result.
	 */
	public void	setType						( int i_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The raw Map is not copied or kept, so later changes the caller makes to it have no effect
	 * here.
	 */
	public void	setTypeMap					( Map map ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * setURL binds a column or parameter value by index, unlike setUrl below, which takes the row
	 * set's connection URL; neither stores anything.
	 */
	public void	setURL						( int i_idx, URL v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The URL is not stored, so getUrl cannot return it and execute has no source to connect to.
	 */
	public void	setUrl						( String s_url ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The user name is not kept, so getUsername has nothing to return.
	 */
	public void	setUsername					( String s_user ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * Returns a raw Object rather than a generic type; every class argument, including null, gives
	 * this exception instead of an unwrapped object.
	 */
	public Object	unwrap					( Class iface ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The update methods change no row buffer, so neither the current row nor any pending change
	 * is altered.
	 */
	public void	updateArray					( int i_idx, Array v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateArray					( String s_name, Array v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateAsciiStream			( int i_idx, InputStream x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The int and long length overloads sit side by side; both leave the stream unread and the
	 * length unchecked.
	 */
	public void	updateAsciiStream			( int i_idx, InputStream x, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateAsciiStream			( int i_idx, InputStream x, long l_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateAsciiStream			( String s_name, InputStream x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateAsciiStream			( String s_name, InputStream x, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateAsciiStream			( String s_name, InputStream x, long l_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The stream is not consumed or closed by any updateBinaryStream form, so the caller keeps
	 * ownership.
	 */
	public void	updateBinaryStream			( int i_idx, InputStream x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBinaryStream			( int i_idx, InputStream x, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBinaryStream			( int i_idx, InputStream x, long l_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBinaryStream			( String s_name, InputStream x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBinaryStream			( String s_name, InputStream x, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBinaryStream			( String s_name, InputStream x, long l_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The InputStream forms of updateBlob, like those of setBlob, never read the stream.
	 */
	public void	updateBlob					( int i_idx, InputStream inputStream ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBlob					( int i_idx, InputStream inputStream, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBlob					( int i_idx, Blob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBlob					( String s_name, InputStream inputStream ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBlob					( String s_name, InputStream inputStream, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateBlob					( String s_name, Blob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * No updateCharacterStream form reads the Reader, so its position stays where the caller left
	 * it.
	 */
	public void	updateCharacterStream		( int i_idx, Reader x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateCharacterStream		( int i_idx, Reader x, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
	
	public void	updateCharacterStream		( int i_idx, Reader x, long l_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
	
	public void	updateCharacterStream		( String s_name, Reader x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
	
	public void	updateCharacterStream		( String s_name, Reader x, int i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
	
	public void	updateCharacterStream		( String s_name, Reader x, long l_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The Clob forms follow the Blob pattern: a Reader, a Reader with a long length, or a Clob
	 * object, none of them stored.
	 */
	public void	updateClob					( int i_idx, Reader reader ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateClob					( int i_idx, Reader reader, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateClob					( int i_idx, Clob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateClob					( String s_name, Reader reader ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateClob					( String s_name, Reader reader, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateClob					( String s_name, Clob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
  
	/**
	 * The column index is not range-checked, so an index of 0 fails exactly like a valid one.
	 */
	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
  	  throw new MethodNotImplementedException();
	}

	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
  	  throw new MethodNotImplementedException();
	}
  
	public void updateNCharacterStream(String columnName, Reader x) throws SQLException {
  	  throw new MethodNotImplementedException();
	}
	
	public void updateNCharacterStream(String columnName, Reader x, long length) throws SQLException {
  	  throw new MethodNotImplementedException();
	}

	/**
	 * No updateNClob form keeps the NClob or reads the Reader.
	 */
	public void	updateNClob					( int i_idx, Reader reader ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateNClob					( int i_idx, Reader reader, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateNClob					( int i_idx, NClob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateNClob					( String s_name, Reader reader ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateNClob					( String s_name, Reader reader, long i_length ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}
	
	public void	updateNClob					( String s_name, NClob v_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * A null value is not turned into an SQL NULL update; every value throws before any row is
	 * touched.
	 */
	public void	updateNString				( int i_idx, String value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateNString				( String s_name, String value ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The Ref is not stored, so nothing links the current row to it afterwards.
	 */
	public void	updateRef					( int i_idx, Ref cl_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateRef					( String s_name, Ref cl_x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	/**
	 * The RowId is not kept; whether the index or the name form is used, no row is identified or
	 * changed.
	 */
	public void	updateRowId					( int i_idx, RowId x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

	public void	updateRowId					( String s_name, RowId x ) throws SQLException	{
	  throw new MethodNotImplementedException();
	}

    /**
     * The SQLXML value is left unread and unfreed, so its owner must still release it.
     */
    public void updateSQLXML(int columnIndex, SQLXML v_x)
           		throws SQLException
    {
  	  throw new MethodNotImplementedException();
    }

    /**
     * The name form of updateSQLXML, like every other method here, throws before the column label
     * is looked up.
     */
    public void updateSQLXML(String columnName, SQLXML v_x)
         		throws SQLException
    {
  	  throw new MethodNotImplementedException();
    }
}
