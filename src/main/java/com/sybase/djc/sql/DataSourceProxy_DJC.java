/*
 * Wraps DataSourceProxy so that its data-source operations, property getters and toString first
 * check the inherited _removed flag. When the flag is set, each call is forwarded to the object
 * from newInstance(), and the method gives up on the third InstanceWasRemovedException; when the
 * flag is clear, the superclass code runs on this object. The two named pings and
 * openInitialConnections instead hand a MethodCall to the shared TransactionManager together with
 * a static TransactionContext. The init methods log any Throwable through ExceptionLog and then
 * rethrow it. The error, warn and info methods build localized text from LogMessageBundle and
 * write it to the static log, while the formatX methods build fixed English text.
 */
package com.sybase.djc.sql;

import com.sybase.djc.CheckedException;
import com.sybase.djc.Component;
import com.sybase.djc.InstanceWasRemovedException;
import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ResourceMonitor;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.XADataSource;

// Once this instance has been removed, calls are passed on to a new instance
// (up to three tries); otherwise they run on the superclass.
final public class DataSourceProxy_DJC extends DataSourceProxy
{
	/**
	 * Static and shared by every instance. It is fetched for DataSourceProxy.class, so entries are
	 * written under the superclass's log rather than this subclass's. The error, warn and info
	 * methods each ask it whether their level is enabled before writing. Inside the catch blocks
	 * of init and openInitialConnections, a local boolean of the same name hides it.
	 */
	static Log			log							= LogManager.getInstance().getLog( DataSourceProxy.class );
	/**
	 * A single manager for the whole class. Only nonTransactionalPing, transactionalPing and
	 * openInitialConnections route work through it.
	 */
	private static final TransactionManager		transactionManager			= TransactionManager.getInstance();
	/**
	 * Built once at class load from the superclass and the method's signature text. It is paired
	 * with every nonTransactionalPing call handed to the manager.
	 */
	private static final TransactionContext		nonTransactionalPingContext		= TransactionContext.getInstance( DataSourceProxy.class, "nonTransactionalPing()" );
	/**
	 * Context that goes with openInitialConnections, built the same way from its signature text
	 * including the int parameter.
	 */
	private static final TransactionContext		openInitialConnectionsContext		= TransactionContext.getInstance( DataSourceProxy.class, "openInitialConnections(int)" );
	/**
	 * Context that goes with transactionalPing. It is kept apart from the non-transactional one
	 * even though the two are built alike.
	 */
	private static final TransactionContext		transactionalPingContext		= TransactionContext.getInstance( DataSourceProxy.class, "transactionalPing()" );
	/**
	 * Per-instance list of refresh callbacks with no synchronization. add and remove change it
	 * directly, and cascadeRefreshTo() hands out this same list object.
	 */
	private final List					cascadeRefreshTo			= new ArrayList();

	/**
	 * Appends without checking for an existing entry. Adding the same refresh twice stores it
	 * twice, and one removeCascadeRefresh call then leaves one copy behind.
	 */
	public void addCascadeRefresh( Component.InstanceRefresh refresh )
	{
		cascadeRefreshTo.add( refresh );
	}

	/**
	 * Returns the field itself, not a copy, so a caller that adds to or clears the result changes
	 * what this proxy holds. This method never checks _removed, so it answers from this object
	 * even after removal.
	 */
	public List cascadeRefreshTo()
	{
		List result = cascadeRefreshTo;
		return result;
	}

	/**
	 * Shows the delegation loop shared by the methods below. pass counts forwarding attempts. An
	 * InstanceWasRemovedException from newInstance() or from the forwarded call raises pass from 1
	 * to 2, then from 2 to 3, and a third one is rethrown, so at most three attempts are made. Any
	 * other exception is not caught and leaves at once.
	 */
	public void checkWarnings( Connection conn )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				// _removed is read again on every pass. If it has become false since a failed
				// attempt, the loop breaks and the superclass handles the call on this object.
				if( !_removed )
				{
					break;
				}
				// Returning straight after the forwarded call keeps the work from also running on
				// this removed instance through the superclass line after the loop.
				newInstance().checkWarnings( conn );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				// Worked case: failures on passes 1 and 2 raise pass to 3. The failure on pass 3
				// reaches this test and the same exception object is thrown to the caller.
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		// Reached only through the break, that is, only when _removed was false on the latest
		// pass.
		super.checkWarnings( conn );
	}

	/**
	 * Result-set overload. Every failed attempt calls newInstance() again rather than reusing the
	 * earlier result, so one call can ask for up to three instances.
	 */
	public void checkWarnings( ResultSet rs )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().checkWarnings( rs );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.checkWarnings( rs );
	}

	/**
	 * This overload declares SQLException. Only InstanceWasRemovedException is caught, so a
	 * SQLException from the forwarded or superclass call reaches the caller directly and uses up
	 * no retry.
	 */
	public void checkWarnings( SQLWarning warning ) throws SQLException
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().checkWarnings( warning );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.checkWarnings( warning );
	}

	/**
	 * Statement overload. It returns nothing, so success on the forwarded instance ends with a
	 * bare return.
	 */
	public void checkWarnings( Statement st )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().checkWarnings( st );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.checkWarnings( st );
	}

	/**
	 * If all three forwarded attempts raise InstanceWasRemovedException, the superclass close is
	 * never reached for this connection and the caller receives that exception.
	 */
	public void close( Connection conn )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().close( conn );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.close( conn );
	}

	/**
	 * Result-set close, using the same forwarding rule. A null rs is passed on unchanged to
	 * whichever object runs the call.
	 */
	public void close( ResultSet rs )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().close( rs );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.close( rs );
	}

	/**
	 * Statement close. Its flow matches the other close overloads.
	 */
	public void close( Statement st )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().close( st );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.close( st );
	}

	/**
	 * The forwarded instance's answer is returned from inside the try, so the boolean always comes
	 * from the object that actually ran the call. The superclass answer is used only while
	 * _removed is false.
	 */
	public boolean closeLRUConnection( ConnectionPool callingPool )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().closeLRUConnection( callingPool );
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.closeLRUConnection( callingPool );
		return result;
	}

	/**
	 * Takes no argument, so the forwarded call carries no data from this instance; it simply runs
	 * on whichever object answers.
	 */
	public void connectionClosed()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().connectionClosed();
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.connectionClosed();
	}

	/**
	 * The pool argument is passed as-is to the forwarded instance or to the superclass.
	 */
	public void connectionOpened( ConnectionPool pool )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().connectionOpened( pool );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.connectionOpened( pool );
	}

	/**
	 * Formats first, whatever the log level, because the text is also the return value. Callers
	 * therefore get the message even when error logging is off; only the write to the log is
	 * skipped.
	 */
	public String errorConnectFailed( String url, Exception ex )
	{
		String message = format_errorConnectFailed( url, ex );
		if( log.error() )
		{
			log.error( this, "errorConnectFailed", message );
		}
		String result = message;
		return result;
	}

	/**
	 * Looks up the bundle by name on each call. The message key joins the superclass's full name
	 * with this method's base name, and the params array holds url then ex in that order.
	 */
	public String format_errorConnectFailed( String url, Exception ex )
	{
		Object[] params = new Object[]{ url, ex };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorConnectFailed", params );
		String result = message;
		return result;
	}

	public String errorConnectionWasClosed()
	{
		String message = format_errorConnectionWasClosed();
		if( log.error() )
		{
			log.error( this, "errorConnectionWasClosed", message );
		}
		String result = message;
		return result;
	}

	public String format_errorConnectionWasClosed()
	{
		// An empty parameter array is passed, so nothing is supplied for substitution into the
		// bundle text.
		Object[] params = new Object[]{};
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorConnectionWasClosed", params );
		String result = message;
		return result;
	}

	/**
	 * Same format-then-log shape as errorConnectFailed, with the class name in place of the URL.
	 */
	public String errorDataSourceClassNotFound( String dsClass, Exception ex )
	{
		String message = format_errorDataSourceClassNotFound( dsClass, ex );
		if( log.error() )
		{
			log.error( this, "errorDataSourceClassNotFound", message );
		}
		String result = message;
		return result;
	}

	public String format_errorDataSourceClassNotFound( String dsClass, Exception ex )
	{
		Object[] params = new Object[]{ dsClass, ex };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorDataSourceClassNotFound", params );
		String result = message;
		return result;
	}

	/**
	 * One-argument error. The data source name is the only parameter handed to the bundle.
	 */
	public String errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed( String dsName )
	{
		String message = format_errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed( dsName );
		if( log.error() )
		{
			log.error( this, "errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed", message );
		}
		String result = message;
		return result;
	}

	public String format_errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed( String dsName )
	{
		Object[] params = new Object[]{ dsName };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorDataSourceCommitProtocolConfiguredFor2PCButNotLicensed", params );
		String result = message;
		return result;
	}

	/**
	 * Written through log.error like the other error methods, and returns the text for the
	 * caller's own use.
	 */
	public String errorDataSourceDownloadSuccessful( String dsClass, String site )
	{
		String message = format_errorDataSourceDownloadSuccessful( dsClass, site );
		if( log.error() )
		{
			log.error( this, "errorDataSourceDownloadSuccessful", message );
		}
		String result = message;
		return result;
	}

	public String format_errorDataSourceDownloadSuccessful( String dsClass, String site )
	{
		Object[] params = new Object[]{ dsClass, site };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorDataSourceDownloadSuccessful", params );
		String result = message;
		return result;
	}

	/**
	 * Class-loading failure for a data source class. The exception object itself, not its message,
	 * is placed in the params array.
	 */
	public String errorDataSourceLoadFailed( String dsClass, Exception ex )
	{
		String message = format_errorDataSourceLoadFailed( dsClass, ex );
		if( log.error() )
		{
			log.error( this, "errorDataSourceLoadFailed", message );
		}
		String result = message;
		return result;
	}

	public String format_errorDataSourceLoadFailed( String dsClass, Exception ex )
	{
		Object[] params = new Object[]{ dsClass, ex };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorDataSourceLoadFailed", params );
		String result = message;
		return result;
	}

	/**
	 * Driver counterpart of errorDataSourceLoadFailed. It uses the same parameter order, with the
	 * name first and the exception second.
	 */
	public String errorDriverClassLoadFailed( String driverClass, Exception ex )
	{
		String message = format_errorDriverClassLoadFailed( driverClass, ex );
		if( log.error() )
		{
			log.error( this, "errorDriverClassLoadFailed", message );
		}
		String result = message;
		return result;
	}

	public String format_errorDriverClassLoadFailed( String driverClass, Exception ex )
	{
		Object[] params = new Object[]{ driverClass, ex };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorDriverClassLoadFailed", params );
		String result = message;
		return result;
	}

	public String errorDriverClassNotFound( String driverClass, Exception ex )
	{
		String message = format_errorDriverClassNotFound( driverClass, ex );
		if( log.error() )
		{
			log.error( this, "errorDriverClassNotFound", message );
		}
		String result = message;
		return result;
	}

	public String format_errorDriverClassNotFound( String driverClass, Exception ex )
	{
		Object[] params = new Object[]{ driverClass, ex };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorDriverClassNotFound", params );
		String result = message;
		return result;
	}

	/**
	 * Unlike its neighbours, the driver is given as a Class object. It goes into the params array
	 * unchanged, and the bundle decides how it is shown.
	 */
	public String errorDriverDoesNotAcceptURL( Class driver, String url )
	{
		String message = format_errorDriverDoesNotAcceptURL( driver, url );
		if( log.error() )
		{
			log.error( this, "errorDriverDoesNotAcceptURL", message );
		}
		String result = message;
		return result;
	}

	public String format_errorDriverDoesNotAcceptURL( Class driver, String url )
	{
		Object[] params = new Object[]{ driver, url };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorDriverDoesNotAcceptURL", params );
		String result = message;
		return result;
	}

	public String errorDriverDownloadSuccessful( String driverClass, String site )
	{
		String message = format_errorDriverDownloadSuccessful( driverClass, site );
		if( log.error() )
		{
			log.error( this, "errorDriverDownloadSuccessful", message );
		}
		String result = message;
		return result;
	}

	public String format_errorDriverDownloadSuccessful( String driverClass, String site )
	{
		Object[] params = new Object[]{ driverClass, site };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorDriverDownloadSuccessful", params );
		String result = message;
		return result;
	}

	/**
	 * Both the command and its output are handed on as strings, command first.
	 */
	public String errorFailedToCreateDatabase( String createCommand, String output )
	{
		String message = format_errorFailedToCreateDatabase( createCommand, output );
		if( log.error() )
		{
			log.error( this, "errorFailedToCreateDatabase", message );
		}
		String result = message;
		return result;
	}

	public String format_errorFailedToCreateDatabase( String createCommand, String output )
	{
		Object[] params = new Object[]{ createCommand, output };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorFailedToCreateDatabase", params );
		String result = message;
		return result;
	}

	/**
	 * Shape matches errorFailedToCreateDatabase, using the start command and its output.
	 */
	public String errorFailedToStartDatabase( String startCommand, String output )
	{
		String message = format_errorFailedToStartDatabase( startCommand, output );
		if( log.error() )
		{
			log.error( this, "errorFailedToStartDatabase", message );
		}
		String result = message;
		return result;
	}

	public String format_errorFailedToStartDatabase( String startCommand, String output )
	{
		Object[] params = new Object[]{ startCommand, output };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorFailedToStartDatabase", params );
		String result = message;
		return result;
	}

	public String errorMissingDataSourceClassAndDriver( String dsName )
	{
		String message = format_errorMissingDataSourceClassAndDriver( dsName );
		if( log.error() )
		{
			log.error( this, "errorMissingDataSourceClassAndDriver", message );
		}
		String result = message;
		return result;
	}

	public String format_errorMissingDataSourceClassAndDriver( String dsName )
	{
		Object[] params = new Object[]{ dsName };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorMissingDataSourceClassAndDriver", params );
		String result = message;
		return result;
	}

	/**
	 * Three parameters, passed to the bundle in the order tran, dsName1, dsName2.
	 */
	public String errorMultiplePessimisticHandles( String tran, String dsName1, String dsName2 )
	{
		String message = format_errorMultiplePessimisticHandles( tran, dsName1, dsName2 );
		if( log.error() )
		{
			log.error( this, "errorMultiplePessimisticHandles", message );
		}
		String result = message;
		return result;
	}

	public String format_errorMultiplePessimisticHandles( String tran, String dsName1, String dsName2 )
	{
		Object[] params = new Object[]{ tran, dsName1, dsName2 };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorMultiplePessimisticHandles", params );
		String result = message;
		return result;
	}

	public String errorNonXACommitProtocolIsRequired( String dsName )
	{
		String message = format_errorNonXACommitProtocolIsRequired( dsName );
		if( log.error() )
		{
			log.error( this, "errorNonXACommitProtocolIsRequired", message );
		}
		String result = message;
		return result;
	}

	public String format_errorNonXACommitProtocolIsRequired( String dsName )
	{
		Object[] params = new Object[]{ dsName };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorNonXACommitProtocolIsRequired", params );
		String result = message;
		return result;
	}

	/**
	 * Records a failed ping for the named data source. The exception comes second in the
	 * parameters.
	 */
	public String errorPingFailed( String dsName, Exception ex )
	{
		String message = format_errorPingFailed( dsName, ex );
		if( log.error() )
		{
			log.error( this, "errorPingFailed", message );
		}
		String result = message;
		return result;
	}

	public String format_errorPingFailed( String dsName, Exception ex )
	{
		Object[] params = new Object[]{ dsName, ex };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorPingFailed", params );
		String result = message;
		return result;
	}

	/**
	 * Single parameter: the commit protocol name.
	 */
	public String errorXADataSourceRequired( String commitProtocol )
	{
		String message = format_errorXADataSourceRequired( commitProtocol );
		if( log.error() )
		{
			log.error( this, "errorXADataSourceRequired", message );
		}
		String result = message;
		return result;
	}

	public String format_errorXADataSourceRequired( String commitProtocol )
	{
		Object[] params = new Object[]{ commitProtocol };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.errorXADataSourceRequired", params );
		String result = message;
		return result;
	}

	/**
	 * Pool flushing follows the same forwarding rule. When _removed is false, the superclass
	 * flushes from this object.
	 */
	public void flushPools()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().flushPools();
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.flushPools();
	}

	/**
	 * Fixed text with no bundle lookup. Unlike the error methods, nothing is logged here; the
	 * caller only receives the string.
	 */
	public String formatConnectFailed()
	{
		String result = "Connection Failed";
		return result;
	}

	/**
	 * append adds literal text and format adds the argument, building the message from start to
	 * end in this order. For any reason value, the result starts with "Connection Failed: ".
	 */
	public String formatConnectFailed( String reason )
	{
		FormatBuffer result_buff = new FormatBuffer();
		result_buff.append( "Connection Failed: " );
		result_buff.format( reason );
		String result = result_buff.toString();
		return result;
	}

	/**
	 * Built in five pieces. The single quotes around dsName and userName come from the literal
	 * parts on either side of each format call.
	 */
	public String formatDSDoesNotSupportSSA( String dsName, String userName )
	{
		FormatBuffer result_buff = new FormatBuffer();
		result_buff.append( "DataSource '" );
		result_buff.format( dsName );
		result_buff.append( "' does not support setSessionAuth, unable to get connection for ssa user '" );
		result_buff.format( userName );
		result_buff.append( "'." );
		String result = result_buff.toString();
		return result;
	}

	/**
	 * Same build pattern, with the name quoted by the surrounding literals.
	 */
	public String formatMissingDataSourceAndDriver( String name )
	{
		FormatBuffer result_buff = new FormatBuffer();
		result_buff.append( "Unable to obtain connection from the data source '" );
		result_buff.format( name );
		result_buff.append( "' due to missing DataSource class or Driver class." );
		String result = result_buff.toString();
		return result;
	}

	/**
	 * XA variant of formatMissingDataSourceAndDriver, with its own fixed wording.
	 */
	public String formatMissingXADataSource( String name )
	{
		FormatBuffer result_buff = new FormatBuffer();
		result_buff.append( "Unable to obtain XA connection from the data source '" );
		result_buff.format( name );
		result_buff.append( "' due to missing XADataSource." );
		String result = result_buff.toString();
		return result;
	}

	/**
	 * Constant text. Each call returns an equal string and takes no input.
	 */
	public String formatUnableToCloseSuitableConnection()
	{
		String result = "Unable to close suitable (LRU) connection.";
		return result;
	}

	/**
	 * The user name is quoted by the literals, and a period is appended after the closing quote.
	 */
	public String formatUnableToSetSessionAuth( String userName )
	{
		FormatBuffer result_buff = new FormatBuffer();
		result_buff.append( "Unable to set session authorization for user '" );
		result_buff.format( userName );
		result_buff.append( "'." );
		String result = result_buff.toString();
		return result;
	}

	/**
	 * Constant text, like formatUsernameOrPasswordCanNotBeNull below.
	 */
	public String formatUserNameCanNotBeNull()
	{
		String result = "Username can not be null.";
		return result;
	}

	public String formatUsernameOrPasswordCanNotBeNull()
	{
		String result = "Username or password can not be null.";
		return result;
	}

	/**
	 * First of the property getters. Each one forwards while _removed is set, and otherwise
	 * returns the superclass value for this object.
	 */
	public String getCodeSet()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getCodeSet();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getCodeSet();
		return result;
	}

	/**
	 * After removal, the protocol comes from the forwarded instance, so it may differ from what
	 * this object was configured with.
	 */
	public String getCommitProtocol()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getCommitProtocol();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getCommitProtocol();
		return result;
	}

	/**
	 * SQLException from getting a connection is not retried; only a removed-instance failure leads
	 * to another newInstance() call.
	 */
	public Connection getConnection() throws SQLException
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getConnection();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		Connection result = super.getConnection();
		return result;
	}

	/**
	 * The credentials are handed unchanged to whichever object runs the call.
	 */
	public Connection getConnection( String username, String password ) throws SQLException
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getConnection( username, password );
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		Connection result = super.getConnection( username, password );
		return result;
	}

	/**
	 * Returns the pool of the object that answered, so after removal it is the forwarded
	 * instance's pool.
	 */
	public ConnectionPool getConnectionPool()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getConnectionPool();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		ConnectionPool result = super.getConnectionPool();
		return result;
	}

	/**
	 * Boolean getter. There is no default value: if all three forwarded attempts fail, the
	 * exception is thrown instead of false.
	 */
	public boolean getDatabaseCommandEcho()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDatabaseCommandEcho();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.getDatabaseCommandEcho();
		return result;
	}

	public String getDatabaseCreateCommand()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDatabaseCreateCommand();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getDatabaseCreateCommand();
		return result;
	}

	public String getDatabaseFile()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDatabaseFile();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getDatabaseFile();
		return result;
	}

	public String getDatabaseName()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDatabaseName();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getDatabaseName();
		return result;
	}

	public String getDatabaseStartCommand()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDatabaseStartCommand();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getDatabaseStartCommand();
		return result;
	}

	public String getDatabaseStopCommand()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDatabaseStopCommand();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getDatabaseStopCommand();
		return result;
	}

	/**
	 * Returns a DatabaseType object from whichever instance answered.
	 */
	public DatabaseType getDatabaseType()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDatabaseType();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		DatabaseType result = super.getDatabaseType();
		return result;
	}

	public String getDatabaseURL()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDatabaseURL();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getDatabaseURL();
		return result;
	}

	public boolean getDisablePrefetch()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDisablePrefetch();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.getDisablePrefetch();
		return result;
	}

	public boolean getDisableTriggers()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDisableTriggers();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.getDisableTriggers();
		return result;
	}

	/**
	 * Driver getter. The Driver object returned belongs to the instance that answered.
	 */
	public Driver getDriver()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDriver();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		Driver result = super.getDriver();
		return result;
	}

	public Class getDriverClass()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDriverClass();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		Class result = super.getDriverClass();
		return result;
	}

	public String getDriverClassName()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getDriverClassName();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getDriverClassName();
		return result;
	}

	public String getInstanceName()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getInstanceName();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getInstanceName();
		return result;
	}

	/**
	 * The PropertyMap comes from whichever object answered. Whether it is shared or a copy depends
	 * on that object.
	 */
	public PropertyMap getInstanceProperties()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getInstanceProperties();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		PropertyMap result = super.getInstanceProperties();
		return result;
	}

	public javax.sql.DataSource getJdbcDataSource()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getJdbcDataSource();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		javax.sql.DataSource result = super.getJdbcDataSource();
		return result;
	}

	public Class getJdbcDataSourceClass()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getJdbcDataSourceClass();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		Class result = super.getJdbcDataSourceClass();
		return result;
	}

	public String getJdbcDataSourceClassName()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getJdbcDataSourceClassName();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getJdbcDataSourceClassName();
		return result;
	}

	public String getLanguage()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getLanguage();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getLanguage();
		return result;
	}

	/**
	 * The int getters return the primitive directly. A failure after three attempts propagates, so
	 * no 0 is ever returned as a fallback.
	 */
	public int getMaxPoolSize()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getMaxPoolSize();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		int result = super.getMaxPoolSize();
		return result;
	}

	public int getMinPoolSize()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getMinPoolSize();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		int result = super.getMinPoolSize();
		return result;
	}

	public String getNetworkProtocol()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getNetworkProtocol();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getNetworkProtocol();
		return result;
	}

	/**
	 * After removal, the open count is read from the forwarded instance, not from this object.
	 */
	public int getOpenCount()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getOpenCount();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		int result = super.getOpenCount();
		return result;
	}

	public String getOwnerPrefix()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getOwnerPrefix();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getOwnerPrefix();
		return result;
	}

	/**
	 * Forwarded like the other getters. The value is returned exactly as the answering object
	 * gives it.
	 */
	public String getPassword()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getPassword();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getPassword();
		return result;
	}

	public boolean getPingAndSSA()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getPingAndSSA();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.getPingAndSSA();
		return result;
	}

	public boolean getPingConnections()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getPingConnections();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.getPingConnections();
		return result;
	}

	public String getPingSQL()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getPingSQL();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getPingSQL();
		return result;
	}

	public String getPortNumber()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getPortNumber();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getPortNumber();
		return result;
	}

	/**
	 * Monitor getter that follows the same three-attempt rule.
	 */
	public ResourceMonitor getResourceMonitor()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getResourceMonitor();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		ResourceMonitor result = super.getResourceMonitor();
		return result;
	}

	public String getRoleName()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getRoleName();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getRoleName();
		return result;
	}

	public String getServerName()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getServerName();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getServerName();
		return result;
	}

	public String getServiceName()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getServiceName();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getServiceName();
		return result;
	}

	public boolean getSetSessionAuth()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getSetSessionAuth();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.getSetSessionAuth();
		return result;
	}

	public String getSetSessionAuthSystemID()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getSetSessionAuthSystemID();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getSetSessionAuthSystemID();
		return result;
	}

	public int getStartWait()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getStartWait();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		int result = super.getStartWait();
		return result;
	}

	public String getUser()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getUser();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getUser();
		return result;
	}

	/**
	 * XA data source getter. The object returned comes from whichever instance ran the call.
	 */
	public XADataSource getXADataSource()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getXADataSource();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		XADataSource result = super.getXADataSource();
		return result;
	}

	public Class getXADataSourceClass()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getXADataSourceClass();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		Class result = super.getXADataSourceClass();
		return result;
	}

	public String getXADataSourceClassName()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().getXADataSourceClassName();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.getXADataSourceClassName();
		return result;
	}

	/**
	 * Driver-presence check, forwarded while _removed is set.
	 */
	public boolean hasJitDriver()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().hasJitDriver();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.hasJitDriver();
		return result;
	}

	public boolean hasTieDriver()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().hasTieDriver();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.hasTieDriver();
		return result;
	}

	/**
	 * Formats only inside the level check, so the bundle is not consulted at all when info logging
	 * is off. The method returns nothing.
	 */
	public void infoCreatingDatabase( String createCommand )
	{
		if( log.info() )
		{
			String message = format_infoCreatingDatabase( createCommand );
			log.info( this, "infoCreatingDatabase", message );
		}
	}

	public String format_infoCreatingDatabase( String createCommand )
	{
		Object[] params = new Object[]{ createCommand };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoCreatingDatabase", params );
		String result = message;
		return result;
	}

	/**
	 * Unlike the void info methods, this one formats before the level check because the text is
	 * returned to the caller.
	 */
	public String infoDroppingBadPooledConnection( String reason )
	{
		String message = format_infoDroppingBadPooledConnection( reason );
		if( log.info() )
		{
			log.info( this, "infoDroppingBadPooledConnection", message );
		}
		String result = message;
		return result;
	}

	public String format_infoDroppingBadPooledConnection( String reason )
	{
		Object[] params = new Object[]{ reason };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoDroppingBadPooledConnection", params );
		String result = message;
		return result;
	}

	/**
	 * Void info method: the message is built and written only when info logging is enabled.
	 */
	public void infoJdbcDataSourceClass( Class dsClass )
	{
		if( log.info() )
		{
			String message = format_infoJdbcDataSourceClass( dsClass );
			log.info( this, "infoJdbcDataSourceClass", message );
		}
	}

	public String format_infoJdbcDataSourceClass( Class dsClass )
	{
		Object[] params = new Object[]{ dsClass };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoJdbcDataSourceClass", params );
		String result = message;
		return result;
	}

	public void infoJdbcDriverClass( Class driverClass )
	{
		if( log.info() )
		{
			String message = format_infoJdbcDriverClass( driverClass );
			log.info( this, "infoJdbcDriverClass", message );
		}
	}

	public String format_infoJdbcDriverClass( Class driverClass )
	{
		Object[] params = new Object[]{ driverClass };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoJdbcDriverClass", params );
		String result = message;
		return result;
	}

	/**
	 * Property name and value go to the bundle in that order, and only when info is enabled.
	 */
	public void infoPropertyValue( String property, String value )
	{
		if( log.info() )
		{
			String message = format_infoPropertyValue( property, value );
			log.info( this, "infoPropertyValue", message );
		}
	}

	public String format_infoPropertyValue( String property, String value )
	{
		Object[] params = new Object[]{ property, value };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoPropertyValue", params );
		String result = message;
		return result;
	}

	public void infoStartedDatabase()
	{
		if( log.info() )
		{
			String message = format_infoStartedDatabase();
			log.info( this, "infoStartedDatabase", message );
		}
	}

	public String format_infoStartedDatabase()
	{
		Object[] params = new Object[]{};
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoStartedDatabase", params );
		String result = message;
		return result;
	}

	public void infoStartingDatabase( String startCommand )
	{
		if( log.info() )
		{
			String message = format_infoStartingDatabase( startCommand );
			log.info( this, "infoStartingDatabase", message );
		}
	}

	public String format_infoStartingDatabase( String startCommand )
	{
		Object[] params = new Object[]{ startCommand };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoStartingDatabase", params );
		String result = message;
		return result;
	}

	/**
	 * The whole PropertyMap is placed in the params array as one object.
	 */
	public void infoUsingDefaultProperties( PropertyMap props )
	{
		if( log.info() )
		{
			String message = format_infoUsingDefaultProperties( props );
			log.info( this, "infoUsingDefaultProperties", message );
		}
	}

	public String format_infoUsingDefaultProperties( PropertyMap props )
	{
		Object[] params = new Object[]{ props };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoUsingDefaultProperties", params );
		String result = message;
		return result;
	}

	/**
	 * The exception is passed as the single parameter; nothing is returned.
	 */
	public void infoWaitingForDatabaseToStart( Exception exception )
	{
		if( log.info() )
		{
			String message = format_infoWaitingForDatabaseToStart( exception );
			log.info( this, "infoWaitingForDatabaseToStart", message );
		}
	}

	public String format_infoWaitingForDatabaseToStart( Exception exception )
	{
		Object[] params = new Object[]{ exception };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoWaitingForDatabaseToStart", params );
		String result = message;
		return result;
	}

	public void infoXADataSourceClass( Class dsClass )
	{
		if( log.info() )
		{
			String message = format_infoXADataSourceClass( dsClass );
			log.info( this, "infoXADataSourceClass", message );
		}
	}

	public String format_infoXADataSourceClass( Class dsClass )
	{
		Object[] params = new Object[]{ dsClass };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.infoXADataSourceClass", params );
		String result = message;
		return result;
	}

	/**
	 * Not subject to the _removed forwarding: it always runs the superclass init on this object.
	 */
	public void init( DataSource ds )
	{
		try
		{
			super.init( ds );
		}
		catch( Throwable t )
		{
			// This local hides the static log field and is always false. The test below is
			// therefore always true, so every Throwable is recorded by ExceptionLog with the
			// superclass signature text before it is rethrown.
			boolean log = false;
			if( !log )
			{
				ExceptionLog.log( t, "com.sybase.djc.sql.DataSourceProxy.init(com.sybase.djc.sql.DataSource)" );
			}
			// The result of rethrow is thrown, so this catch never completes normally.
			throw ExceptionUtil.rethrow( t );
		}
	}

	/**
	 * Same log-and-rethrow wrapper, using the signature text of the two-argument form.
	 */
	public void init( String dsName, DataSource dsParent )
	{
		try
		{
			super.init( dsName, dsParent );
		}
		catch( Throwable t )
		{
			boolean log = false;
			if( !log )
			{
				ExceptionLog.log( t, "com.sybase.djc.sql.DataSourceProxy.init(java.lang.String, com.sybase.djc.sql.DataSource)" );
			}
			throw ExceptionUtil.rethrow( t );
		}
	}

	/**
	 * Alias check that follows the three-attempt forwarding rule.
	 */
	public boolean isAlias()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().isAlias();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.isAlias();
		return result;
	}

	/**
	 * Always throws, whatever iface is, and never checks _removed.
	 */
	public boolean isWrapperFor( Class iface ) throws SQLException
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Delegates first, as the other methods do. The ping goes through the transaction manager only
	 * when this instance is not removed.
	 */
	public boolean nonTransactionalPing() throws Exception
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().nonTransactionalPing();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		// The superclass ping is wrapped in a MethodCall so the manager can invoke it. The boolean
		// result is boxed because invoke returns Object.
		MethodCall call = new MethodCall()
		{
			public Object invoke()
			{
				try
				{
					// DataSourceProxy_DJC.super reaches this class's superclass from inside the
					// anonymous class. A plain super here would refer to the anonymous class's own
					// supertype.
					boolean boolean_result = DataSourceProxy_DJC.super.nonTransactionalPing();
					return new Boolean( boolean_result );
				}
				catch( Throwable t )
				{
					// invoke as declared here has no throws clause, so any Throwable, including a
					// checked exception from the ping, leaves through ExceptionUtil.rethrow.
					throw ExceptionUtil.rethrow( t );
				}
			}
		};
		try
		{
			// The manager's Object result is cast back to Boolean and unboxed, so the call must
			// produce a Boolean for this line to succeed.
			Object result = transactionManager.invokeNotSupported( call, nonTransactionalPingContext );
			boolean boolean_result = ( ( Boolean )result ).booleanValue();
			return boolean_result;
		}
		catch( CheckedException ex )
		{
			// A CheckedException from the manager is unwrapped. An Exception cause is thrown as
			// itself, which the throws Exception clause allows. Any other cause, including a null
			// one, falls to ExceptionUtil.rethrow.
			Throwable cause = ex.getCause();
			if( cause instanceof Exception )
			{
				throw ( Exception )cause;
			}
			else
			{
				throw ExceptionUtil.rethrow( cause );
			}
		}
	}

	/**
	 * Runs on this object without checking _removed, and always inside invokeRequiresNew with the
	 * static context. The anonymous class can use count because the parameter is never reassigned.
	 */
	public void openInitialConnections( int count )
	{
		MethodCall call = new MethodCall()
		{
			public Object invoke()
			{
				try
				{
					DataSourceProxy_DJC.super.openInitialConnections( count );
					// invoke must return an Object, so null is returned, and
					// openInitialConnections discards the manager's result.
					return null;
				}
				catch( Throwable t )
				{
					// As in init, the local flag hides the static log and stays false, so every
					// failure is recorded before it is rethrown.
					boolean log = false;
					if( !log )
					{
						ExceptionLog.log( t, "com.sybase.djc.sql.DataSourceProxy.openInitialConnections(int)" );
					}
					throw ExceptionUtil.rethrow( t );
				}
			}
		};
		// There is no catch here, so whatever the manager throws reaches the caller of
		// openInitialConnections unchanged.
		transactionManager.invokeRequiresNew( call, openInitialConnectionsContext );
	}

	/**
	 * Unlike the two named pings, plain ping calls the superclass directly without any transaction
	 * manager wrapping.
	 */
	public boolean ping() throws Exception
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().ping();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.ping();
		return result;
	}

	/**
	 * conn and sql are passed through unchanged. The statement comes from whichever object handled
	 * the call.
	 */
	public PreparedStatement prepareStatement( Connection conn, String sql ) throws SQLException
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().prepareStatement( conn, sql );
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		PreparedStatement result = super.prepareStatement( conn, sql );
		return result;
	}

	/**
	 * Quoting is delegated, so after removal the forwarded instance's quoting rules apply.
	 */
	public String quote( String name )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().quote( name );
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.quote( name );
		return result;
	}

	/**
	 * ArrayList removal uses equals and drops only the first match. Removing a refresh that was
	 * never added leaves the list unchanged.
	 */
	public void removeCascadeRefresh( Component.InstanceRefresh refresh )
	{
		cascadeRefreshTo.remove( refresh );
	}

	/**
	 * Statistics reset that follows the same forwarding rule as the other void operations.
	 */
	public void resetStats()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().resetStats();
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.resetStats();
	}

	/**
	 * Even the string form is forwarded after removal. Printing a removed proxy can therefore call
	 * newInstance(), and after three failures it throws InstanceWasRemovedException.
	 */
	public String toString()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().toString();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		String result = super.toString();
		return result;
	}

	/**
	 * The pool argument reaches whichever object runs the call.
	 */
	public void touchPool( ConnectionPool pool )
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				newInstance().touchPool( pool );
				return;
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		super.touchPool( pool );
	}

	/**
	 * Same shape as nonTransactionalPing, but the wrapped call goes to invokeRequiresNew with
	 * transactionalPingContext. Apart from the superclass method called, the two pings differ only
	 * in the manager method and the context.
	 */
	public boolean transactionalPing() throws Exception
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().transactionalPing();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		MethodCall call = new MethodCall()
		{
			public Object invoke()
			{
				try
				{
					// As in nonTransactionalPing, the qualified super is needed to reach the
					// superclass method from the anonymous class.
					boolean boolean_result = DataSourceProxy_DJC.super.transactionalPing();
					return new Boolean( boolean_result );
				}
				catch( Throwable t )
				{
					throw ExceptionUtil.rethrow( t );
				}
			}
		};
		try
		{
			// Cast and unboxing work as in the non-transactional ping; a non-Boolean result would
			// fail the cast.
			Object result = transactionManager.invokeRequiresNew( call, transactionalPingContext );
			boolean boolean_result = ( ( Boolean )result ).booleanValue();
			return boolean_result;
		}
		catch( CheckedException ex )
		{
			// Unwraps the cause with the same rules: an Exception cause is thrown directly, and
			// anything else goes through ExceptionUtil.rethrow.
			Throwable cause = ex.getCause();
			if( cause instanceof Exception )
			{
				throw ( Exception )cause;
			}
			else
			{
				throw ExceptionUtil.rethrow( cause );
			}
		}
	}

	/**
	 * Like isWrapperFor, this fails on every call and never checks _removed.
	 */
	public Object unwrap( Class iface ) throws SQLException
	{
		throw new MethodNotImplementedException();
	}

	/**
	 * Quoting preference, forwarded while _removed is set.
	 */
	public boolean useQuotedIdentifiers()
	{
		int pass = 1;
		while( true )
		{
			try
			{
				if( !_removed )
				{
					break;
				}
				return newInstance().useQuotedIdentifiers();
			}
			catch( InstanceWasRemovedException ex )
			{
				if( pass == 3 )
				{
					throw ex;
				}
				pass++;
			}
		}
		boolean result = super.useQuotedIdentifiers();
		return result;
	}

	/**
	 * Formats before the level test and returns the text. The stack trace arrives as a String, not
	 * a Throwable, and goes into the params array as one value.
	 */
	public String warnConnectionWasAlreadyClosed( String stackTrace )
	{
		String message = format_warnConnectionWasAlreadyClosed( stackTrace );
		if( log.warn() )
		{
			log.warn( this, "warnConnectionWasAlreadyClosed", message );
		}
		String result = message;
		return result;
	}

	public String format_warnConnectionWasAlreadyClosed( String stackTrace )
	{
		Object[] params = new Object[]{ stackTrace };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.warnConnectionWasAlreadyClosed", params );
		String result = message;
		return result;
	}

	/**
	 * No parameters. The text is returned whether or not warn logging is enabled.
	 */
	public String warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource()
	{
		String message = format_warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource();
		if( log.warn() )
		{
			log.warn( this, "warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource", message );
		}
		String result = message;
		return result;
	}

	public String format_warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource()
	{
		Object[] params = new Object[]{};
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.warnDataSourceIsConfiguredForBothDriverAndDataSourceChoosingDataSource", params );
		String result = message;
		return result;
	}

	/**
	 * The exception object is the only parameter passed to the bundle.
	 */
	public String warnSqlException( Exception exception )
	{
		String message = format_warnSqlException( exception );
		if( log.warn() )
		{
			log.warn( this, "warnSqlException", message );
		}
		String result = message;
		return result;
	}

	public String format_warnSqlException( Exception exception )
	{
		Object[] params = new Object[]{ exception };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.warnSqlException", params );
		String result = message;
		return result;
	}

	/**
	 * The warning is given as a String, unlike checkWarnings, which takes SQLWarning objects.
	 */
	public String warnSqlWarning( String warning )
	{
		String message = format_warnSqlWarning( warning );
		if( log.warn() )
		{
			log.warn( this, "warnSqlWarning", message );
		}
		String result = message;
		return result;
	}

	public String format_warnSqlWarning( String warning )
	{
		Object[] params = new Object[]{ warning };
		LogMessageBundle _jvx_messageBundle = LogMessageBundle.getMessageBundle( "com.sybase.djc.log.LogMessageBundle" );
		String message = _jvx_messageBundle.getLogMessage( "com.sybase.djc.sql.DataSourceProxy.warnSqlWarning", params );
		String result = message;
		return result;
	}

	/**
	 * Part of the JDBC CommonDataSource contract. It throws SQLFeatureNotSupportedException on
	 * every call, so callers cannot get a java.util.logging parent logger from this proxy.
	 */
	public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
	{
		throw new java.sql.SQLFeatureNotSupportedException();
	}
}
