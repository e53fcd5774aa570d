/*
 * Client-side proxy that turns each call on the management interface into a remote request over a
 * connection from the inherited object reference. Every method follows one pattern. It takes a
 * request key once. Then, in a loop, it connects, writes the arguments in parameter order, invokes
 * the named operation and releases the key with forget. A reported exception is turned into a
 * thrown system exception; otherwise the result is read back. A RetryInvokeException sends the
 * same request again with the same key and a higher attempt number, and the finally block closes
 * the connection after every attempt. The static ValueType descriptors are the only state the
 * class itself declares, shared by all instances and calls.
 */
package com.sybase.jaguar.system.iiop_stubs;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;

/**
 * The class declares no instance fields. Connections, request keys and the base type ID come from
 * ObjectRef through $connect, $getRequestKey and super.$getID.
 */
public class Management
extends com.sybase.CORBA.ObjectRef implements com.sybase.jaguar.system.Management
{
	// Factory
	public static Management $getInstance(){
        try{
            // Creates the proxy reflectively through its no-argument constructor, so each call
            // returns a new instance rather than a shared one.
            return (Management)Management.class.newInstance();
        }
        catch(Exception e){
            // A reflective failure is unwrapped to its cause, so callers see the underlying
            // throwable rather than the reflection wrapper. The value from ExceptionUtil.rethrow
            // is thrown, which lets the method end without a return after the catch.
            Throwable e2 = e.getCause();
            throw ExceptionUtil.rethrow(e2);
        }
    }

	// CORBA ID
	public String $getID()
	{
        // Asks the base reference for its ID first, so an ID it already carries wins over the
        // fixed one below.
        String superID = super.$getID();
        // Null and the empty string both count as having no ID. For example, a reference whose
        // base ID is null gets the literal repository ID, while any non-empty base ID is returned
        // unchanged.
        if(superID == null || superID.length() == 0)
            superID = "IDL:Jaguar/Management:1.0";
        return superID;
	}

	// Attributes
	public static final Attribute $attributes[] = {
       AttributeFactory.NoAutoInit()
    };

	// ValueTypes
    private static final ValueType stringType = ValueType.getInstance(java.lang.String.class);
    /**
     * Each descriptor is built once when the class loads and is shared by all instances and calls.
     * Each method passes the one that matches its argument or result type to writeObject or
     * readObject. stringType, declared just above, serves every string argument and string result
     * except the _is_a id.
     */
    private static final ValueType componentModelArrayType = ValueType.getInstance(com.sybase.jaguar.system.ComponentModel[].class);
    private static final ValueType componentModelType = ValueType.getInstance(com.sybase.jaguar.system.ComponentModel.class);
    private static final ValueType componentModelInfoType = ValueType.getInstance(com.sybase.jaguar.system.ComponentModelInfo.class);
    private static final ValueType propertyArrayType = ValueType.getInstance(com.sybase.jaguar.system.Property[].class);
    /**
     * Used in both directions: to read the object reference returned by getService and to write
     * the blocker argument of start.
     */
    private static final ValueType corbaObjectType = ValueType.getInstance(org.omg.CORBA.Object.class);

	// Methods

	public boolean _is_a(java.lang.String id)
	{
		// This initial value is never returned, because the loop is left only by the break after
		// the reply is read or by a throw. It exists only to satisfy definite assignment, and the
		// same holds for the result variable of every method below.
		boolean $result$ = false;
		// Counts the attempts already made. It is sent with each invoke and also caps the retries,
		// so attempts run with values 0, 1, 2 and 3, and a failure on the fourth attempt ends the
		// call.
		int $retries$ = 0;
		// Taken once, before the loop, so every retry of this call passes the same key to invoke
		// and later releases that same key through forget.
		Object $retryKey$ = $getRequestKey();
		while(true){
			// Reset to null on each pass so the finally block closes only a connection obtained in
			// this attempt. If $connect itself throws, nothing is closed and the exception leaves
			// the method.
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// Unlike string arguments elsewhere, which go through writeObject with stringType,
				// the id is written straight to the CDR output with write_string.
				$out$._cdrOutput.write_string(id);

				// Sends the operation by its name, together with the retry key and the current
				// attempt number. The name string must match the remote operation exactly, since
				// it is the only thing that selects it.
				$connection$.invoke(this, "_is_a", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				// forget runs before the exception check, so the key is released both for a normal
				// reply and for one that reports an exception. It is not called for an attempt in
				// which invoke throws RetryInvokeException.
				$connection$.forget($retryKey$);
				// A non-null exception type marks the reply as an exception.
				// SystemExceptionFactory turns what the connection holds into the exception thrown
				// here, and no result is read.
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// Read only after the exception check, so a reply that reports an exception never
				// reaches this read.
				$result$ = $in$.readBoolean();
				break;
			}
			catch(RetryInvokeException exc){
				// With $retries$ at 0, 1 or 2 the catch falls through to the increment and the
				// loop tries again. At 3 the runtime exception held by the RetryInvokeException is
				// thrown, which gives at most four invocations per call.
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				// Runs after every attempt, including a successful one left by break and a failing
				// one left by a throw. Each attempt's connection is therefore closed before the
				// next $connect.
				if($connection$ != null)
					$connection$.close();
			}
			// Reached only after a caught RetryInvokeException, since success breaks out of the
			// loop and any other exception leaves the method.
			$retries$++;
		}
		return $result$;
	}

	/**
	 * Same request, reply and retry cycle as _is_a, except that the product name is written
	 * through writeObject with stringType and the reply is read as an int.
	 */
	public int checkFeatureLicensed(java.lang.String productName)
	{
		int $result$ = 0;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$out$.writeObject(stringType, productName);

				$connection$.invoke(this, "checkFeatureLicensed", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				$result$ = $in$.readInt();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public int control(java.lang.String reserved, java.lang.String arg)
	{
		int $result$ = 0;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// reserved is written before arg. The order of the writes is the order of the
				// values in the request, so swapping these two lines would swap the arguments the
				// operation receives.
				$out$.writeObject(stringType, reserved);
				$out$.writeObject(stringType, arg);

				$connection$.invoke(this, "control", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// Like every int result here, this is read as a primitive without a ValueType
				// descriptor.
				$result$ = $in$.readInt();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public void flushStaticPageCache(java.lang.String id)
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// A single string argument, written with the shared stringType descriptor.
				$out$.writeObject(stringType, id);

				$connection$.invoke(this, "flushStaticPageCache", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// This method has no result, so after the exception check the loop breaks without
				// reading anything. A reported exception still surfaces as a throw.
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public com.sybase.jaguar.system.ComponentModel[] getActiveComponentModels()
	{
		com.sybase.jaguar.system.ComponentModel[] $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// With no arguments, nothing is written before invoke, so the request carries only
				// the operation name, key and attempt number.
				$connection$.invoke(this, "getActiveComponentModels", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// readObject returns Object, so the cast must name the same array type as the
				// descriptor passed in, componentModelArrayType.
				$result$ = (com.sybase.jaguar.system.ComponentModel[])$in$.readObject(componentModelArrayType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public com.sybase.jaguar.system.ComponentModelInfo getComponentModelRuntimeInfo(com.sybase.jaguar.system.ComponentModel deployCM)
	{
		com.sybase.jaguar.system.ComponentModelInfo $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// The deployment model goes out as a value through componentModelType. The reply
				// comes back through componentModelInfoType, a separate descriptor for the
				// separate result class.
				$out$.writeObject(componentModelType, deployCM);

				$connection$.invoke(this, "getComponentModelRuntimeInfo", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				$result$ = (com.sybase.jaguar.system.ComponentModelInfo)$in$.readObject(componentModelInfoType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public int getDeployFailureCount()
	{
		int $result$ = 0;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "getDeployFailureCount", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// Read as a primitive int directly from the input stream, the same way the other
				// int and boolean results are read.
				$result$ = $in$.readInt();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public java.lang.String getServer()
	{
		java.lang.String $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "getServer", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// String results go through readObject with stringType and a cast. The other
				// string queries below obtain theirs the same way.
				$result$ = (java.lang.String)$in$.readObject(stringType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	/**
	 * Differs from getServer only in the operation name passed to invoke; the empty request and
	 * the string reply are identical.
	 */
	public java.lang.String getServerBuildNumber()
	{
		java.lang.String $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "getServerBuildNumber", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				$result$ = (java.lang.String)$in$.readObject(stringType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public java.lang.String getServerEnvironmentVariables()
	{
		java.lang.String $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "getServerEnvironmentVariables", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// The whole reply is one string read with stringType, not an array of entries.
				$result$ = (java.lang.String)$in$.readObject(stringType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public com.sybase.jaguar.system.Property[] getServerJavaVMSystemProperties()
	{
		com.sybase.jaguar.system.Property[] $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "getServerJavaVMSystemProperties", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// Unlike the environment query, the properties arrive as an array unmarshalled
				// with propertyArrayType and cast to Property[].
				$result$ = (com.sybase.jaguar.system.Property[])$in$.readObject(propertyArrayType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public java.lang.String getServerVersion()
	{
		java.lang.String $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// The operation name is the only thing that sets this request apart from the other
				// no-argument string queries.
				$connection$.invoke(this, "getServerVersion", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				$result$ = (java.lang.String)$in$.readObject(stringType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public org.omg.CORBA.Object getService(int ndx)
	{
		org.omg.CORBA.Object $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// The index is written as a raw int with no range check here, so any value in ndx,
				// negative or past getServiceCount, is sent as is.
				$out$.writeInt(ndx);

				$connection$.invoke(this, "getService", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// The reply is unmarshalled as an object reference through corbaObjectType and
				// cast to org.omg.CORBA.Object.
				$result$ = (org.omg.CORBA.Object)$in$.readObject(corbaObjectType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public int getServiceCount()
	{
		int $result$ = 0;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "getServiceCount", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// getServiceCount, getService and getServiceName are each a separate request with
				// its own connection and retry cycle.
				$result$ = $in$.readInt();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public java.lang.String getServiceName(int ndx)
	{
		java.lang.String $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// Takes the same raw int index as getService, but the reply is read as a string
				// rather than an object reference.
				$out$.writeInt(ndx);

				$connection$.invoke(this, "getServiceName", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				$result$ = (java.lang.String)$in$.readObject(stringType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public java.lang.String getStatus()
	{
		java.lang.String $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "getStatus", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// Read with stringType and cast, like the other string results.
				$result$ = (java.lang.String)$in$.readObject(stringType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public java.lang.String getenv(java.lang.String key)
	{
		java.lang.String $result$ = null;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// One string goes out and one string comes back, and both pass through the same
				// stringType descriptor.
				$out$.writeObject(stringType, key);

				$connection$.invoke(this, "getenv", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				$result$ = (java.lang.String)$in$.readObject(stringType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public boolean hasPendingDeploy()
	{
		boolean $result$ = false;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "hasPendingDeploy", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// The boolean is read directly from the input stream, as in _is_a.
				$result$ = $in$.readBoolean();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public boolean isEjbProxyServer()
	{
		boolean $result$ = false;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "isEjbProxyServer", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// Another boolean query with no arguments; only the operation name differs from
				// hasPendingDeploy.
				$result$ = $in$.readBoolean();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public int isOEMLicensed()
	{
		int $result$ = 0;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "isOEMLicensed", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// Although the name reads like a yes-or-no question, the reply is read as an int
				// rather than a boolean. Callers get a number, not true or false.
				$result$ = $in$.readInt();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public boolean isPbServerPlugin()
	{
		boolean $result$ = false;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "isPbServerPlugin", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// No arguments are sent, and a single boolean is read after the exception check.
				$result$ = $in$.readBoolean();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public boolean isServerDebug()
	{
		boolean $result$ = false;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				$connection$.invoke(this, "isServerDebug", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// Same layout as the other boolean queries: an empty request and a single boolean
				// reply.
				$result$ = $in$.readBoolean();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public void logPerfManagerStats()
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// Takes no arguments and returns no result, so the only outcome visible here is
				// whether the call returns or throws.
				$connection$.invoke(this, "logPerfManagerStats", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public void memory(java.lang.String action, java.lang.String target)
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// action is written before target. These two writes fix the argument order in the
				// request.
				$out$.writeObject(stringType, action);
				$out$.writeObject(stringType, target);

				$connection$.invoke(this, "memory", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public void refresh(java.lang.String action, java.lang.String target)
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// Same two-string layout as memory, action then target, under a different
				// operation name.
				$out$.writeObject(stringType, action);
				$out$.writeObject(stringType, target);

				$connection$.invoke(this, "refresh", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public void restart()
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// After a RetryInvokeException this request is sent again with the same key, so
				// one call can reach invoke up to four times.
				$connection$.invoke(this, "restart", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public void setAdmin(java.lang.String reserved)
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// The single string argument is written with stringType before invoke.
				$out$.writeObject(stringType, reserved);

				$connection$.invoke(this, "setAdmin", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public boolean setJagadminPassword(java.lang.String user, java.lang.String oldPass, java.lang.String newPass, org.omg.CORBA.StringHolder out)
	{
		boolean $result$ = false;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// user, oldPass and newPass are written as strings in that order, matching the
				// parameter order.
				$out$.writeObject(stringType, user);
				$out$.writeObject(stringType, oldPass);
				$out$.writeObject(stringType, newPass);

				$connection$.invoke(this, "setJagadminPassword", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				// The reply holds two values, read in order: the boolean result first, then the
				// string for the holder. Reading them in the other order would misread the reply.
				$result$ = $in$.readBoolean();
				// The holder is set only on a normal reply, so after a thrown exception it keeps
				// its earlier value. A null holder throws NullPointerException here, after the
				// remote call has already completed.
				out.value = (java.lang.String)$in$.readObject(stringType);
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

	public void setReady()
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// No arguments are sent and nothing is read back; only the exception check follows
				// invoke.
				$connection$.invoke(this, "setReady", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public void shutdown()
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// Like restart, a RetryInvokeException repeats the request with the same key and
				// the next attempt number.
				$connection$.invoke(this, "shutdown", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public void start(java.lang.String reserved, org.omg.CORBA.Object blocker)
	{
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// reserved goes out as a string and blocker as an object reference through
				// corbaObjectType, in that order.
				$out$.writeObject(stringType, reserved);
				$out$.writeObject(corbaObjectType, blocker);

				$connection$.invoke(this, "start", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return;
	}

	public boolean verifyJagadminPassword(java.lang.String user, java.lang.String pass)
	{
		boolean $result$ = false;
		int $retries$ = 0;
		Object $retryKey$ = $getRequestKey();
		while(true){
			Connection $connection$ = null;
			try{
				$connection$ = $connect();
				ObjectOutputStream $out$ = $connection$.getSimpleOutputStream();

				// user and pass are written as strings in that order. The reply is a single
				// boolean with no holder, unlike the password-setting call above.
				$out$.writeObject(stringType, user);
				$out$.writeObject(stringType, pass);

				$connection$.invoke(this, "verifyJagadminPassword", $retryKey$, $retries$);
				ObjectInputStream $in$ = $connection$.getSimpleInputStream();

				$connection$.forget($retryKey$);
				java.lang.String $excType$ = $connection$.getExceptionType();
				if($excType$ != null)
					throw SystemExceptionFactory.getException($connection$.getException());
				$result$ = $in$.readBoolean();
				break;
			}
			catch(RetryInvokeException exc){
				if($retries$ == 3)
					throw exc.getRuntimeException();
			}
			finally{
				if($connection$ != null)
					$connection$.close();
			}
			$retries$++;
		}
		return $result$;
	}

}
