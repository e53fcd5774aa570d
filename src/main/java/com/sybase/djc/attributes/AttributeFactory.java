/*
 * Gathers the names used to declare attributes. Static fields re-export the constants of
 * IsolationLevel, JdbcType, TransactionType and VerifyType, and each static method returns a new
 * attribute object. The class is abstract and every member is static, so callers use its members
 * without an instance, and no state is kept between calls. Overloads taking a String pass it
 * unchanged to the attribute's constructor. NamingContext, RemoteInterface and PrimaryKeyClass
 * also have overloads taking a Class, which pass it to value on a fresh instance.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.sql.JdbcType;
import com.sybase.djc.sql.VerifyType;
import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.transaction.TransactionType;

/**
 * Factory for creating instances of attribute objects.
 */
public abstract class AttributeFactory {

	/** @see #com.sybase.djc.transaction.IsolationLevel.ReadUncommitted */
	public static final IsolationLevel ReadUncommitted = IsolationLevel.ReadUncommitted;

	/** @see #com.sybase.djc.transaction.IsolationLevel.ReadCache */
	public static final IsolationLevel ReadCache = IsolationLevel.ReadCache;

	/** @see #com.sybase.djc.transaction.IsolationLevel.ReadCacheVerifyUpdates */
	public static final IsolationLevel ReadCacheVerifyUpdates = IsolationLevel.ReadCacheVerifyUpdates;

	/** @see #com.sybase.djc.transaction.IsolationLevel.ReadCommitted */
	public static final IsolationLevel ReadCommitted = IsolationLevel.ReadCommitted;

	/** @see #com.sybase.djc.transaction.IsolationLevel.ReadCommittedWithCache */
	public static final IsolationLevel ReadCommittedWithCache = IsolationLevel.ReadCommittedWithCache;

	/** @see #com.sybase.djc.transaction.IsolationLevel.ReadCommittedVerifyUpdates */
	public static final IsolationLevel ReadCommittedVerifyUpdates = IsolationLevel.ReadCommittedVerifyUpdates;

	/** @see #com.sybase.djc.transaction.IsolationLevel.ReadCommittedVerifyUpdatesWithCache */
	public static final IsolationLevel ReadCommittedVerifyUpdatesWithCache = IsolationLevel.ReadCommittedVerifyUpdatesWithCache;

	/** @see #com.sybase.djc.transaction.IsolationLevel.RepeatableRead */
	public static final IsolationLevel RepeatableRead = IsolationLevel.RepeatableRead;

	/** @see #com.sybase.djc.transaction.IsolationLevel.RepeatableReadWithCache */
	public static final IsolationLevel RepeatableReadWithCache = IsolationLevel.RepeatableReadWithCache;

	/** @see #com.sybase.djc.transaction.IsolationLevel.Serializable */
	public static final IsolationLevel Serializable = IsolationLevel.Serializable;

	/** @see #com.sybase.djc.transaction.IsolationLevel.SerializableWithCache */
	public static final IsolationLevel SerializableWithCache = IsolationLevel.SerializableWithCache;

	/**
	 * @see JdbcType.ARRAY
	 */
	public static final JdbcType ARRAY = JdbcType.ARRAY;

	/**
	 * @see JdbcType.BIGINT
	 */
	public static final JdbcType BIGINT	= JdbcType.BIGINT;

	/**
	 * @see JdbcType.BINARY
	 */
	public static final JdbcType BINARY	= JdbcType.BINARY;

	/**
	 * @see JdbcType.BIT
	 */
	public static final JdbcType BIT	= JdbcType.BIT;

	/**
	 * @see JdbcType.BLOB
	 */
	public static final JdbcType BLOB	= JdbcType.BLOB;

	/**
	 * @see JdbcType.CHAR
	 */
	public static final JdbcType CHAR	= JdbcType.CHAR;

	/**
	 * @see JdbcType.CLOB
	 */
	public static final JdbcType CLOB	= JdbcType.CLOB;

	/**
	 * @see JdbcType.DATE
	 */
	public static final JdbcType DATE	= JdbcType.DATE;

	/**
	 * @see JdbcType.DECIMAL
	 */
	public static final JdbcType DECIMAL	= JdbcType.DECIMAL;

	/**
	 * @see JdbcType.DISTINCT
	 */
	public static final JdbcType DISTINCT	= JdbcType.DISTINCT;

	/**
	 * @see JdbcType.DOUBLE
	 */
	public static final JdbcType DOUBLE	= JdbcType.DOUBLE;

	/**
	 * @see JdbcType.FLOAT
	 */
	public static final JdbcType FLOAT	= JdbcType.FLOAT;

	/**
	 * @see JdbcType.INTEGER
	 */
	public static final JdbcType INTEGER	= JdbcType.INTEGER;

	/**
	 * @see JdbcType.JAVA_OBJECT
	 */
	public static final JdbcType JAVA_OBJECT	= JdbcType.JAVA_OBJECT;

	/**
	 * @see JdbcType.LONGVARBINARY
	 */
	public static final JdbcType LONGVARBINARY	= JdbcType.LONGVARBINARY;

	/**
	 * @see JdbcType.LONGVARCHAR
	 */
	public static final JdbcType LONGVARCHAR	= JdbcType.LONGVARCHAR;

	/**
	 * @see JdbcType.NULL
	 */
	public static final JdbcType NULL	= JdbcType.NULL;

	/**
	 * @see JdbcType.NUMERIC
	 */
	public static final JdbcType NUMERIC	= JdbcType.NUMERIC;

	/**
	 * @see JdbcType.OTHER
	 */
	public static final JdbcType OTHER	= JdbcType.OTHER;

	/**
	 * @see JdbcType.REAL
	 */
	public static final JdbcType REAL	= JdbcType.REAL;

	/**
	 * @see JdbcType.REF
	 */
	public static final JdbcType REF	= JdbcType.REF;

	/**
	 * @see JdbcType.SMALLINT
	 */
	public static final JdbcType SMALLINT	= JdbcType.SMALLINT;

	/**
	 * @see JdbcType.STRUCT
	 */
	public static final JdbcType STRUCT	= JdbcType.STRUCT;

	/**
	 * @see JdbcType.TIME
	 */
	public static final JdbcType TIME	= JdbcType.TIME;

	/**
	 * @see JdbcType.TIMESTAMP
	 */
	public static final JdbcType TIMESTAMP	= JdbcType.TIMESTAMP;

	/**
	 * @see JdbcType.TINYINT
	 */
	public static final JdbcType TINYINT	= JdbcType.TINYINT;

	/**
	 * @see JdbcType.VARBINARY
	 */
	public static final JdbcType VARBINARY	= JdbcType.VARBINARY;

	/**
	 * @see JdbcType.VARCHAR
	 */
	public static final JdbcType VARCHAR	= JdbcType.VARCHAR;

	/** @see #com.sybase.djc.transaction.TransactionType.Ignored */
	public static final TransactionType Ignored = TransactionType.Ignored;

	/** @see #com.sybase.djc.transaction.TransactionType.Required */
	public static final TransactionType Required = TransactionType.Required;

	/** @see #com.sybase.djc.transaction.TransactionType.RequiresNew */
	public static final TransactionType RequiresNew = TransactionType.RequiresNew;

	/** @see #com.sybase.djc.transaction.TransactionType.Supported */
	public static final TransactionType Supported = TransactionType.Supported;

	/** @see #com.sybase.djc.transaction.TransactionType.NotSupported */
	public static final TransactionType NotSupported = TransactionType.NotSupported;

	/** @see #com.sybase.djc.transaction.TransactionType.Mandatory */
	public static final TransactionType Mandatory = TransactionType.Mandatory;

	/** @see #com.sybase.djc.transaction.TransactionType.BeanManaged */
	public static final TransactionType BeanManaged = TransactionType.BeanManaged;

	/** @see #com.sybase.djc.transaction.TransactionType.Never */
	public static final TransactionType Never = TransactionType.Never;

	/** @see #com.sybase.djc.sql.VerifyType.NonKeyColumns */
	public static final VerifyType NonKeyColumns = VerifyType.NonKeyColumns;

	/** @see #com.sybase.djc.sql.VerifyType.RowTimestamp */
	public static final VerifyType RowTimestamp = VerifyType.RowTimestamp;

	/** @see #com.sybase.djc.sql.VerifyType.RowVersion */
	public static final VerifyType RowVersion = VerifyType.RowVersion;

	/** @see #com.sybase.djc.sql.VerifyType.TableVersion */
	public static final VerifyType TableVersion = VerifyType.TableVersion;

	/**
	 * @see #com.sybase.djc.attributes.AccessControlAttribute
	 */
	public static AccessControlAttribute AccessControl() {
		// The no-argument constructor is used, so no method signature reaches the attribute.
		return new AccessControlAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.AccessControlAttribute
	 */
	public static AccessControlAttribute AccessControl ( String methodSignature ) {
		// The signature string goes to the constructor unchanged; this factory neither checks nor
		// parses it.
		return new AccessControlAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.AddVersionFieldAttribute
	 */
	public static AddVersionFieldAttribute AddVersionField ( String fieldName ) {
		// Takes a field name instead of a method signature and passes it on as is; there is no
		// no-argument form.
		return new AddVersionFieldAttribute ( fieldName );
	}

	/**
	 * @see #com.sybase.djc.attributes.AllowUnresolvedAbstractMethodsAttribute
	 */
	public static AllowUnresolvedAbstractMethodsAttribute AllowUnresolvedAbstractMethods() {
		// A new object is made on every call, so two declarations never share one attribute
		// instance.
		return new AllowUnresolvedAbstractMethodsAttribute();
	}

    /**
     * @see #com.sybase.djc.attributes.AsynchronousAttribute
     */
	public static AsynchronousAttribute Asynchronous() {
		// Pairs with the overload below; this form gives the constructor no signature.
		return new AsynchronousAttribute();
	}

    /**
     * @see #com.sybase.djc.attributes.AsynchronousAttribute
     */
	public static AsynchronousAttribute Asynchronous ( String methodSignature ) {
		// The signature is forwarded untouched to the AsynchronousAttribute constructor.
		return new AsynchronousAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.AuthorizeAttribute
	 */
	public static AuthorizeAttribute Authorize(String methodSignature){
		// Only a signature form exists here, so callers must always name a method; there is no
		// no-argument Authorize overload.
		return new AuthorizeAttribute(methodSignature);
	}

	/**
	 * @see #com.sybase.djc.attributes.AuthorizationComponentAttribute
	 */
	public static AuthorizationComponentAttribute AuthorizationComponent(){
		// Built with no arguments; this factory sets nothing else on it.
		return new AuthorizationComponentAttribute();
	}

	/** @see #com.sybase.djc.attributes.AutomaticFailoverAttribute */
	public static AutomaticFailoverAttribute AutomaticFailover() {
		// A fresh instance per call, with no arguments given.
		return new AutomaticFailoverAttribute();
	}

	/** @see #com.sybase.djc.attributes.CacheResponseAttribute */
	public static CacheResponseAttribute CacheResponse() {
		// Only a no-argument form exists for CacheResponse, unlike CacheResult below.
		return new CacheResponseAttribute();
	}

	/** @see #com.sybase.djc.attributes.CacheResultAttribute */
	public static CacheResultAttribute CacheResult() {
		// No-argument form of the CacheResult pair.
		return new CacheResultAttribute();
	}

	/** @see #com.sybase.djc.attributes.CacheResultAttribute */
	public static CacheResultAttribute CacheResult ( String methodSignature ) {
		// The signature is passed unchanged to the CacheResultAttribute constructor.
		return new CacheResultAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.ClusterPartitionAttribute
	 */
	public static ClusterPartitionAttribute ClusterPartition(){
		// Built with no arguments; a new instance on each call.
		return new ClusterPartitionAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.CopyValuesAttribute
	 */
	public static CopyValuesAttribute CopyValues() {
		// No-argument factory; nothing is configured before it is returned.
		return new CopyValuesAttribute();
	}

	public static Csiv2Attribute csiv2(){
		return new Csiv2Attribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.DelegateAbstractMethodsAttribute
	 */
	public static DelegateAbstractMethodsAttribute DelegateAbstractMethods() {
		// Only a no-argument form exists for this attribute.
		return new DelegateAbstractMethodsAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.DelegateAbstractMethodsAttribute
	 * @see #com.sybase.djc.attributes.DelegateToNewInstanceIfRemovedAttribute
	 */
	public static DelegateToNewInstanceIfRemovedAttribute DelegateToNewInstanceIfRemoved() {
		// No-argument form of the DelegateToNewInstanceIfRemoved pair.
		return new DelegateToNewInstanceIfRemovedAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.DelegateAbstractMethodsAttribute
	 * @see #com.sybase.djc.attributes.DelegateToNewInstanceIfRemovedAttribute
	 */
	public static DelegateToNewInstanceIfRemovedAttribute DelegateToNewInstanceIfRemoved ( String methodSignature ) {
		// The signature is forwarded unchanged to the DelegateToNewInstanceIfRemovedAttribute
		// constructor.
		return new DelegateToNewInstanceIfRemovedAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.DistributableAttribute
	 */
	public static DistributableAttribute Distributable() {
		// A new instance per call, built with no arguments.
		return new DistributableAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.EmptyMethodsAttribute
	 */
	public static EmptyMethodsAttribute EmptyMethods() {
		// No-argument factory; there is no signature overload for EmptyMethods.
		return new EmptyMethodsAttribute();
	}

    /**
	 * @see #com.sybase.djc.attributes.EjbPassivateAttribute
     * @see #com.sybase.djc.attributes.EjbRemoveAttribute
     * @see #com.sybase.djc.attributes.InstancePoolAttribute
	 */
	public static EjbPassivateAttribute EjbPassivate() {
		// Built with no arguments.
		return new EjbPassivateAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.EjbRemoveAttribute
	 */
	public static EjbRemoveAttribute EjbRemove() {
		// Only a no-argument form exists for EjbRemove.
		return new EjbRemoveAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.ExceptionHandlerAttribute
	 */
	public static ExceptionHandlerAttribute ExceptionHandler() {
		// No-argument form of the ExceptionHandler pair.
		return new ExceptionHandlerAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.ExceptionHandlerAttribute
	 */
	public static ExceptionHandlerAttribute ExceptionHandler ( String methodSignature ) {
		// The signature string goes straight to the ExceptionHandlerAttribute constructor.
		return new ExceptionHandlerAttribute ( methodSignature );
	}

	/**
	 * Used to identify format methods.
	 * @see #com.sybase.djc.attributes.FormatMethodAttribute
     */
    public static FormatMethodAttribute FormatMethod (String methodSignature) {
        // Signature-only factory; callers must always give a method for FormatMethod.
        return new FormatMethodAttribute(methodSignature);
    }

    /**
     * @see #com.sybase.djc.attributes.IdleTimeoutAttribute
     */
	public static IdleTimeoutAttribute IdleTimeout() {
		// Built with no arguments; nothing else is set here.
		return new IdleTimeoutAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.IgnoreFinalMethodsAttribute
	 */
	public static IgnoreFinalMethodsAttribute IgnoreFinalMethods() {
		// Each of the Ignore factories has only a no-argument form, and each returns a new object
		// on every call.
		return new IgnoreFinalMethodsAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.IgnorePackagePrivateMethodsAttribute
	 */
	public static IgnorePackagePrivateMethodsAttribute IgnorePackagePrivateMethods() {
		// No-argument factory, like the other Ignore factories.
		return new IgnorePackagePrivateMethodsAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.IgnorePrivateMethodsAttribute
	 */
	public static IgnorePrivateMethodsAttribute IgnorePrivateMethods() {
		// No-argument factory returning a fresh instance.
		return new IgnorePrivateMethodsAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.IgnoreStaticMethodsAttribute
	 */
	public static IgnoreStaticMethodsAttribute IgnoreStaticMethods() {
		// No-argument factory returning a fresh instance.
		return new IgnoreStaticMethodsAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.InstancePoolAttribute
	 */
	public static InstancePoolAttribute InstancePool() {
		// Built with no arguments; no signature form exists for InstancePool.
		return new InstancePoolAttribute();
	}

	public static LogMethodAttribute LogMethod( String methodSignature ){
		// Signature-only, like Authorize; there is no no-argument LogMethod overload.
		return new LogMethodAttribute(methodSignature);
	}

	public static LogExceptionsAttribute LogExceptions() {
		// LogExceptions, unlike LogMethod, has both a no-argument form and a signature form.
		return new LogExceptionsAttribute();
	}

	public static LogExceptionsAttribute LogExceptions( String methodSignature ){
		// The signature is passed through unchanged.
		return new LogExceptionsAttribute(methodSignature);
	}

	/**
	 * @see #com.sybase.djc.attributes.NoAutoInitAttribute
	 */
	public static NoAutoInitAttribute NoAutoInit() {
		// Built with no arguments; a new instance on each call.
		return new NoAutoInitAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.TraceAttribute
	 */
	public static TraceAttribute TraceMethod(String methodSignature) {
		// The factory is named TraceMethod while the class it builds is TraceAttribute; this is
		// the only Trace factory that takes a signature.
		return new TraceAttribute(methodSignature);
	}

	/**
	 * @see #com.sybase.djc.attributes.TraceAttribute
	 */
	public static TraceAttribute TraceObjectMethods() {
		// Calls methods on a fresh TraceAttribute and returns that call's result, which the
		// declared return type shows is a TraceAttribute. The three Trace*Methods factories differ
		// only in the argument 2, 3 or 4.
		return new TraceAttribute().methods(2);
	}

	/**
	 * @see #com.sybase.djc.attributes.TraceAttribute
	 */
	public static TraceAttribute TraceProtectedMethods() {
		// Same as TraceObjectMethods except that methods receives 3.
		return new TraceAttribute().methods(3);
	}

	/**
	 * @see #com.sybase.djc.attributes.TraceAttribute
	 */
	public static TraceAttribute TracePublicMethods() {
		// Same as TraceObjectMethods except that methods receives 4.
		return new TraceAttribute().methods(4);
	}

	/**
	 * @see #com.sybase.djc.attributes.MessageListenerAttribute
	 */
	public static MessageListenerAttribute MessageListener() {
		// Built with no arguments; only this form exists for MessageListener.
		return new MessageListenerAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.NamingContextAttribute
	 */
	public static NamingContextAttribute NamingContext() {
		// No-argument form of the three NamingContext factories.
		return new NamingContextAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.NamingContextAttribute
	 */
	public static NamingContextAttribute NamingContext ( String methodSignature ) {
		// The signature is forwarded unchanged to the NamingContextAttribute constructor.
		return new NamingContextAttribute ( methodSignature );
	}

	/**
	 * Creates a naming context attribute whose value is the given class.
	 * @see #com.sybase.djc.attributes.NamingContextAttribute
	 */
	public static NamingContextAttribute NamingContext ( Class contextClass ) {
		// The class is set through value on a fresh instance, and that call's result is returned.
		// By Attribute.toString's rule, a chained setter like value is written back out only if a
		// getter named get plus its capitalized name exists and returns non-null.
		return new NamingContextAttribute().value ( contextClass );
	}

	/**
	 * @see #com.sybase.djc.attributes.RemoteInterfaceAttribute
	 */
	public static RemoteInterfaceAttribute RemoteInterface() {
		// No-argument form of the RemoteInterface pair; the Class overload below sets the
		// interface through value.
		return new RemoteInterfaceAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.PerformanceMonitorAttribute
	 */
	public static PerformanceMonitorAttribute PerformanceMonitor() {
		// Built with no arguments; a new instance per call.
		return new PerformanceMonitorAttribute();
	}

	/**
	 * Creates a remote interface attribute whose value is the given interface.
	 * @see #com.sybase.djc.attributes.RemoteInterfaceAttribute
	 */
	public static RemoteInterfaceAttribute RemoteInterface ( Class remoteInterface ) {
		// Like NamingContext(Class), this sets the interface through value on a fresh instance and
		// returns the result of that call.
		return new RemoteInterfaceAttribute().value ( remoteInterface );
	}

	/**
	 * @see #com.sybase.djc.attributes.RequestLogAttribute
	 */
	public static RequestLogAttribute RequestLog() {
		// No-argument form of the RequestLog pair.
		return new RequestLogAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.RequestLogAttribute
	 */
	public static RequestLogAttribute RequestLog ( String methodSignature ) {
		// The signature string reaches the RequestLogAttribute constructor unchanged.
		return new RequestLogAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.ResponseLogAttribute
	 */
	public static ResponseLogAttribute ResponseLog() {
		// No-argument form of the ResponseLog pair.
		return new ResponseLogAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.ResponseLogAttribute
	 */
	public static ResponseLogAttribute ResponseLog ( String methodSignature ) {
		// The signature string reaches the ResponseLogAttribute constructor unchanged.
		return new ResponseLogAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.ProfileAttribute
	 */
	public static ProfileAttribute ProfileMethod(String methodSignature) {
		// Named ProfileMethod while it builds a ProfileAttribute; this is the only Profile factory
		// that takes a signature.
		return new ProfileAttribute(methodSignature);
	}

	/**
	 * @see #com.sybase.djc.attributes.ProfileAttribute
	 */
	public static ProfileAttribute ProfileObjectMethods() {
		// Calls methods on a fresh ProfileAttribute with the argument 2, mirroring
		// TraceObjectMethods.
		return new ProfileAttribute().methods(2);
	}

	/**
	 * @see #com.sybase.djc.attributes.ProfileAttribute
	 */
	public static ProfileAttribute ProfileProtectedMethods() {
		// Same as ProfileObjectMethods except that methods receives 3.
		return new ProfileAttribute().methods(3);
	}

	/**
	 * @see #com.sybase.djc.attributes.ProfileAttribute
	 */
	public static ProfileAttribute ProfilePublicMethods() {
		// Same as ProfileObjectMethods except that methods receives 4.
		return new ProfileAttribute().methods(4);
	}

	/**
	 * @see #com.sybase.djc.attributes.PersistentFieldAttribute
	 */
	public static PersistentFieldAttribute PersistentField(String fieldName) {
		// Takes a field name, passed on unchanged; there is no no-argument form.
		return new PersistentFieldAttribute(fieldName);
	}

	public static PersistentObjectAttribute PersistentObject() {
		return new PersistentObjectAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.PrimaryKeyClassAttribute
	 */
	public static PrimaryKeyClassAttribute PrimaryKeyClass() {
		// No-argument form of the PrimaryKeyClass pair.
		return new PrimaryKeyClassAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.PrimaryKeyClassAttribute
	 */
	public static PrimaryKeyClassAttribute PrimaryKeyClass( Class keyClass ) {
		// The key class is set through value on a fresh instance, and that call's result is
		// returned.
		return new PrimaryKeyClassAttribute().value(keyClass);
	}

	/**
	 * @see #com.sybase.djc.attributes.PrimaryKeyFieldAttribute
	 */
	public static PrimaryKeyFieldAttribute PrimaryKeyField(String fieldName) {
		// Field-name factory; the name is passed to the constructor as is.
		return new PrimaryKeyFieldAttribute(fieldName);
	}

	/**
	 * @see #com.sybase.djc.attributes.ForeignKeyFieldAttribute
	 */
	public static ForeignKeyFieldAttribute ForeignKeyField(String fieldName) {
		// Field-name factory; the name is passed to the constructor as is.
		return new ForeignKeyFieldAttribute(fieldName);
	}

	/**
	 * @see #com.sybase.djc.attributes.QueryMethodAttribute
	 */
	public static QueryMethodAttribute QueryMethod (String methodSignature) {
		// Signature-only; there is no no-argument QueryMethod overload.
		return new QueryMethodAttribute(methodSignature);
	}

	/**
	 * @see #com.sybase.djc.attributes.PermitAccessAttribute
	 */
	public static PermitAccessAttribute PermitAccess() {
		// No-argument form of the PermitAccess pair.
		return new PermitAccessAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.PermitAccessAttribute
	 */
	public static PermitAccessAttribute PermitAccess ( String methodSignature ) {
		// The signature is forwarded unchanged to the PermitAccessAttribute constructor.
		return new PermitAccessAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.DenyAccessAttribute
	 */
	public static DenyAccessAttribute DenyAccess() {
		// No-argument form of the DenyAccess pair.
		return new DenyAccessAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.DenyAccessAttribute
	 */
	public static DenyAccessAttribute DenyAccess ( String methodSignature ) {
		// The signature is forwarded unchanged to the DenyAccessAttribute constructor.
		return new DenyAccessAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.RunAsAttribute
	 */
	public static RunAsAttribute RunAs () {
		// No-argument form of the RunAs pair.
		return new RunAsAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.RunAsAttribute
	 */
	public static RunAsAttribute RunAs ( String methodSignature ) {
		// The signature is forwarded unchanged to the RunAsAttribute constructor.
		return new RunAsAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.SharedObjectAttribute
	 */
	public static SharedObjectAttribute SharedObject() {
		// Built with no arguments; only this form exists for SharedObject.
		return new SharedObjectAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.SynchronizedAttribute
	 */
	public static SynchronizedAttribute Synchronize() {
		// The factory is named Synchronize while the class it builds is SynchronizedAttribute.
		return new SynchronizedAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.SynchronizedAttribute
	 */
	public static SynchronizedAttribute Synchronize ( String methodSignature ) {
		// The signature is forwarded unchanged to the SynchronizedAttribute constructor.
		return new SynchronizedAttribute ( methodSignature );
	}

	/** @see #com.sybase.djc.attributes.ThreadMonitorAttribute */
	public static ThreadMonitorAttribute ThreadMonitor() {
		// No-argument form of the ThreadMonitor pair.
		return new ThreadMonitorAttribute();
	}

	/** @see #com.sybase.djc.attributes.ThreadMonitorAttribute */
	public static ThreadMonitorAttribute ThreadMonitor ( String methodSignature ) {
		// The signature is forwarded unchanged to the ThreadMonitorAttribute constructor.
		return new ThreadMonitorAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.TransactionAttribute
	 */
	public static TransactionAttribute Transaction() {
		// No-argument form of the Transaction pair.
		return new TransactionAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.TransactionAttribute
	 */
	public static TransactionAttribute Transaction ( String methodSignature ) {
		// The signature is forwarded unchanged to the TransactionAttribute constructor.
		return new TransactionAttribute ( methodSignature );
	}

	/**
	 * @see #com.sybase.djc.attributes.DjcClassLoaderAttribute
	 */
	public static DjcClassLoaderAttribute DjcClassLoader() {
		// Built with no arguments; a new instance on each call.
		return new DjcClassLoaderAttribute();
	}

	/**
	 * @see #com.sybase.djc.attributes.IdlOutAttribute
	 */
	public static IdlOutAttribute idl_out(String methodSignature){
		// The factory is named idl_out while it builds an IdlOutAttribute; it exists only in a
		// signature form.
		return new IdlOutAttribute(methodSignature);
	}

	/**
	 * @see #com.sybase.djc.attributes.ActivateTransactionAttribute
	 */
	public static ActivateTransactionAttribute ActivateTransaction(){
	    // Built with no arguments; only this form exists for ActivateTransaction.
	    return new ActivateTransactionAttribute();
	}

}
