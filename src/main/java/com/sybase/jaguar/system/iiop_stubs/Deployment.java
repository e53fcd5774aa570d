/*
 * Client-side proxy for a remote deployment service: each remote operation writes its arguments to
 * a connection, invokes the named operation and reads back a boolean, string or byte-array result
 * plus any holder outputs. Every remote operation follows the same sequence: connect, write the
 * arguments in declared order, invoke with a request key and the attempt number, get the reply
 * stream, forget the key, check for a reported exception, then read the return value before the
 * holder outputs. The only shared state is the static type descriptors and the attribute array;
 * all per-call state is local. A RetryInvokeException restarts the call with the same request key,
 * for at most four attempts, and the connection is closed after each attempt.
 */
package com.sybase.jaguar.system.iiop_stubs;

import com.sybase.CORBA.ObjectRef;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.SystemExceptionFactory;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.RetryInvokeException;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.Property;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;

/**
 * Adds one method per remote operation to ObjectRef, and overrides $getID from it so that a
 * reference with no ID still reports a fixed repository ID.
 */
public class Deployment extends ObjectRef implements com.sybase.jaguar.system.Deployment {
    /**
     * Filled once by the static initializer; it holds a single NoAutoInit attribute.
     */
    static final public Attribute[] $attributes;

    /**
     * These ValueType descriptors are shared by every method and used both to write arguments and
     * to read results, so a value is read with the same descriptor it was written with.
     */
    private static final ValueType typeStringArray =
        ValueType.getInstance(String[].class);
    private static final ValueType typeString =
        ValueType.getInstance(String.class);
    private static final ValueType typePropertyArray =
        ValueType.getInstance(Property[].class);
    private static final ValueType typeJaguarException =
        ValueType.getInstance(JaguarException.class);
    private static final ValueType typeByteArray =
        ValueType.getInstance(byte[].class);

    /**
     * Class.newInstance in $getInstance needs this public no-argument constructor.
     */
    public Deployment() { }

    static {

    // The list is copied into a right-sized array, so $attributes has exactly as many entries as
    // were added here.
    List<Attribute> attrs = new ArrayList<Attribute>();
        attrs.add(AttributeFactory.NoAutoInit());
    $attributes = attrs.toArray(new Attribute[attrs.size()]);

    }

    /**
     * Creates a fresh, unconnected proxy by reflection rather than calling the constructor
     * directly.
     */
    static public Deployment $getInstance() {
        try {
            return (Deployment)Deployment.class.newInstance();
        } catch (Exception ex) {
            // Class.newInstance can wrap the real failure, so the cause is passed on rather than
            // the wrapper.
            Throwable cause = ex.getCause();
            throw ExceptionUtil.rethrow(cause);
        }
    }

    /**
     * Uses the superclass ID when it has one and falls back to the fixed repository ID when it is
     * null or empty.
     */
    public String $getID() {
        String r = super.$getID();
        if (r == null || r.length() == 0) {
            r = "IDL:Jaguar/Deployment:1.0";
        };
        return r;
    }

    /**
     * Asks the remote object whether it supports the given repository ID and returns its boolean
     * answer.
     */
    public boolean _is_a(String $param0) {
        // Holds the attempt number; it is passed to invoke and compared against 3 to decide when
        // to stop retrying.
        int retry = 0;
        // The key is fetched once, outside the loop, so every retry of this call uses the same
        // key.
        Object requestKey = $getRequestKey();

        // The loop ends only by returning a result or by throwing; a retryable failure falls
        // through to the increment at the bottom.
        while (true) {
            Connection conn = null;
            try {
                // Each attempt opens its own connection, and the finally block closes it however
                // the attempt ends.
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                // The ID is written as a raw CDR string through _cdrOutput, not through
                // writeObject with a type descriptor as the other operations do.
                output._cdrOutput.write_string($param0);
                // A RetryInvokeException raised here skips the rest of the try block, so forget is
                // not reached for that attempt.
                conn.invoke(this, "_is_a", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                // The key is forgotten once a reply stream is in hand, before the exception check,
                // so it is dropped whether the reply holds a result or an error.
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                // A non-null type means the reply carries an exception instead of results, so
                // nothing is read as a return value.
                if (exceptionType != null) {
                    throw SystemExceptionFactory.getException(conn.getException());
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                return $ret0;
            } catch (RetryInvokeException ex) {
               // Attempts run with retry set to 0, 1, 2 and 3. A failure on the first three falls
               // through and the loop runs again, so the fourth failure throws its runtime
               // exception, after four invocations in all.
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            // Reached only after a retryable failure on attempts 0 to 2, once finally has closed
            // that attempt's connection.
            retry++;
        }
    }

    /**
     * The first two arrays are input only. $param2 is in and out: its current value is sent, then
     * replaced with the string the server returns. The holder must be non-null, since its value is
     * read before the call.
     */
    public boolean compile(String[] $param0, String[] $param1, StringHolder $param2) {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                // The argument order here must match the order the remote operation reads them in.
                output.writeObject(typeStringArray, $param0);
                output.writeObject(typeStringArray, $param1);
                output.writeObject(typeString, $param2.value);
                conn.invoke(this, "compile", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    throw SystemExceptionFactory.getException(conn.getException());
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                // The holder is updated only after the boolean return has been read, because the
                // reply carries the return value first.
                $param2.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * The two strings and the array are input only, $param3 is in and out, and $param4 is output
     * only: its current value is never sent, and it receives a string array from the reply.
     */
    public boolean compileGeneratedFiles(String $param0, String $param1, String[] $param2, StringHolder $param3, ListHolder $param4) {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typeString, $param1);
                output.writeObject(typeStringArray, $param2);
                // Only $param3 is sent of the two holders; $param4 is not sent because its value
                // is only filled in from the reply.
                output.writeObject(typeString, $param3.value);
                conn.invoke(this, "compileGeneratedFiles", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    throw SystemExceptionFactory.getException(conn.getException());
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                $param3.value = (String)inputStream.readObject(typeString);
                // The reply order is boolean, then $param3, then $param4, matching the order of
                // the reads here.
                $param4.value = (String[])inputStream.readObject(typeStringArray);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Unlike the methods without a throws clause, this one turns a reported JaguarException into a
     * checked JaguarException read from the reply; other reported exceptions go through
     * SystemExceptionFactory. $param2 is in and out.
     */
    public boolean configureWithXML(String $param0, Property[] $param1, StringHolder $param2) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typePropertyArray, $param1);
                output.writeObject(typeString, $param2.value);
                conn.invoke(this, "configureWithXML", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    // The type name is compared exactly; any other name, including one that only
                    // differs in case, takes the SystemExceptionFactory branch.
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        // This branch builds the exception from conn.getException() rather than
                        // reading the reply stream.
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                $param2.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * $param3 is output only and $param4 is in and out, so only $param4's value is written before
     * the call, while both are filled from the reply in declared order.
     */
    public boolean createXMLConfigFile(String $param0, String $param1, Property[] $param2, StringHolder $param3, StringHolder $param4) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typeString, $param1);
                output.writeObject(typePropertyArray, $param2);
                // $param3 is skipped on purpose: it is output only, so its current value never
                // reaches the server.
                output.writeObject(typeString, $param4.value);
                conn.invoke(this, "createXMLConfigFile", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                // Both holders are overwritten even though only $param4 was sent; $param3 must
                // still be a non-null holder.
                $param3.value = (String)inputStream.readObject(typeString);
                $param4.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Sends only the name string and returns the server's boolean; there are no holder outputs.
     */
    public boolean deleteTemporaryFile(String $param0) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                conn.invoke(this, "deleteTemporaryFile", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Follows the same pattern as configureWithXML: a string and a Property array as input, and
     * $param2 in and out.
     */
    public boolean deployEntity(String $param0, Property[] $param1, StringHolder $param2) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typePropertyArray, $param1);
                output.writeObject(typeString, $param2.value);
                conn.invoke(this, "deployEntity", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                $param2.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Has the same argument layout as createXMLConfigFile: $param3 is output only, $param4 is in
     * and out, and both are filled from the reply.
     */
    public boolean exportEntity(String $param0, String $param1, Property[] $param2, StringHolder $param3, StringHolder $param4) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typeString, $param1);
                output.writeObject(typePropertyArray, $param2);
                output.writeObject(typeString, $param4.value);
                conn.invoke(this, "exportEntity", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                $param3.value = (String)inputStream.readObject(typeString);
                $param4.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * $param3 is in and out: its value is sent after the two strings and the Property array, and
     * replaced by the reply's string after the boolean.
     */
    public boolean generateSkeletons(String $param0, String $param1, Property[] $param2, StringHolder $param3) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typeString, $param1);
                output.writeObject(typePropertyArray, $param2);
                output.writeObject(typeString, $param3.value);
                conn.invoke(this, "generateSkeletons", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                $param3.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Has the same wire layout as generateSkeletons, differing only in the operation name passed
     * to invoke.
     */
    public boolean generateStubs(String $param0, String $param1, Property[] $param2, StringHolder $param3) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typeString, $param1);
                output.writeObject(typePropertyArray, $param2);
                output.writeObject(typeString, $param3.value);
                conn.invoke(this, "generateStubs", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                $param3.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Has the same wire layout as generateSkeletons and generateStubs under its own operation
     * name.
     */
    public boolean generateStubsAndSkeletons(String $param0, String $param1, Property[] $param2, StringHolder $param3) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typeString, $param1);
                output.writeObject(typePropertyArray, $param2);
                output.writeObject(typeString, $param3.value);
                conn.invoke(this, "generateStubsAndSkeletons", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                $param3.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * The three ListHolders are output only and receive string arrays; $param6 is the only holder
     * sent and is in and out.
     */
    public boolean generateTlbReg(String $param0, String $param1, Property[] $param2, ListHolder $param3, ListHolder $param4, ListHolder $param5, StringHolder $param6) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typeString, $param1);
                output.writeObject(typePropertyArray, $param2);
                // $param6 is written straight after the Property array, even though it is the last
                // parameter, because the ListHolders send nothing.
                output.writeObject(typeString, $param6.value);
                conn.invoke(this, "generateTlbReg", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                // The reply order is boolean, three string arrays for $param3 to $param5, then
                // $param6's string, and the reads must follow that order.
                $param3.value = (String[])inputStream.readObject(typeStringArray);
                $param4.value = (String[])inputStream.readObject(typeStringArray);
                $param5.value = (String[])inputStream.readObject(typeStringArray);
                $param6.value = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Takes no inputs; it returns the server's boolean and fills $param0 with a string array.
     */
    public boolean getJavaExtensionNames(ListHolder $param0) {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                // No arguments are written, but the output stream is still obtained before invoke,
                // in the same order the other operations use.
                conn.getSimpleOutputStream();
                conn.invoke(this, "getJavaExtensionNames", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    throw SystemExceptionFactory.getException(conn.getException());
                }
                boolean $ret0;
                $ret0 = inputStream.readBoolean();
                $param0.value = (String[])inputStream.readObject(typeStringArray);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Sends a name and two ints and returns the byte array from the reply; there is no boolean
     * result and no holder.
     */
    public byte[] getTemporaryFile(String $param0, int $param1, int $param2) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                // Ints are written as primitives with writeInt, not through a type descriptor, and
                // in parameter order.
                output.writeInt($param1);
                output.writeInt($param2);
                conn.invoke(this, "getTemporaryFile", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                byte[] $ret0;
                // The return value is read with the byte-array descriptor and cast.
                $ret0 = (byte[])inputStream.readObject(typeByteArray);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

    /**
     * Sends two strings, an int, a byte array and a boolean in that order, and returns a single
     * string from the reply.
     */
    public String putTemporaryFile(String $param0, String $param1, int $param2, byte[] $param3, boolean $param4) throws JaguarException {
        int retry = 0;
        Object requestKey = $getRequestKey();

        while (true) {
            Connection conn = null;
            try {
                conn = $connect();
                ObjectOutputStream output = conn.getSimpleOutputStream();
                output.writeObject(typeString, $param0);
                output.writeObject(typeString, $param1);
                output.writeInt($param2);
                // The byte array goes through the byte-array descriptor, while the int before it
                // and the boolean after it are written as primitives.
                output.writeObject(typeByteArray, $param3);
                output.writeBoolean($param4);
                conn.invoke(this, "putTemporaryFile", requestKey, retry);
                ObjectInputStream inputStream = conn.getSimpleInputStream();
                conn.forget(requestKey);
                String exceptionType = conn.getExceptionType();
                if (exceptionType != null) {
                    if (exceptionType.equals("Jaguar.JaguarException")) {
                        throw (JaguarException)inputStream.readException(typeJaguarException);
                    } else {
                        throw SystemExceptionFactory.getException(conn.getException());
                    }
                }
                String $ret0;
                // The result is the whole reply body; no holders follow it.
                $ret0 = (String)inputStream.readObject(typeString);
                return $ret0;
            } catch (RetryInvokeException ex) {
               if (retry == 3)
                   throw ex.getRuntimeException();
            } finally {
              if (conn != null) {
                  conn.close();
              }
            }
            retry++;
        }
    }

}
