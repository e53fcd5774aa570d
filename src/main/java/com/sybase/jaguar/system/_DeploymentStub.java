/*
 * Client-side CORBA proxy for the remote Deployment interface: each method turns a Java call into
 * a "Deployment" request and decodes the reply into a return value and holder arguments. Every
 * method follows the same sequence: open a request, write the in and inout arguments in declared
 * order, invoke, then read the result followed by the out and inout values in the same order.
 * Declared user exceptions come back as an ApplicationException whose repository id picks between
 * a decoded JaguarException and a MARSHAL error. A RemarshalException resends the same call, and
 * the reply stream is released on every exit path. Java serialization stores the proxy as a
 * stringified object reference and rebuilds its delegate from that string.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Holds no state of its own: the target object is reached only through the delegate inherited from
 * ObjectImpl, which must be set before any operation is called.
 */
public class _DeploymentStub
	extends
		ObjectImpl
	implements
		Deployment
{

	/**
	 * The string arrays go out as two List sequences, and output works as an inout parameter: its
	 * current value is sent and then overwritten with the server's text.
	 */
	public boolean compile(
			java.lang.String args[],
			java.lang.String files[],
			StringHolder output)
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			// The true flag marks the request as expecting a reply, so _invoke blocks until the
			// response or an exception arrives.
			org.omg.CORBA.portable.OutputStream __os =
				_request("compile", true);
			ListHelper.write(__os,args);
			ListHelper.write(__os,files);
			// output.value is marshalled as a CORBA string, so the holder needs a value set before
			// the call, even though the reply replaces it.
			__os.write_string(output.value);
			// Writes must match the order the server reads parameters in; swapping args and files
			// would send each list to the other parameter with no error.
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			// After the boolean result, the reply carries the new text for output; it must be read
			// in exactly this position.
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			// The user exception body stays in the reply stream; it is kept in __is so the finally
			// block releases it too.
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			// compile declares no user exceptions, so every application-level failure, whatever
			// its repository id, reaches the caller as a MARSHAL system exception carrying that
			// id.
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			// The ORB asks for the request to be rebuilt, for example after a forward, so the
			// whole call is issued again with the same arguments; output.value has not been
			// changed at this point because reading happens only after a successful _invoke.
			return compile(args ,files ,output);
		} finally {
			// Runs on success, on exception and on retry; __is may still be null when _request or
			// _invoke failed before any reply existed.
			_releaseReply(__is);
		}
	} 

	/**
	 * Sends entity type and name before the file list, and returns the result, the updated output
	 * text and a fresh list in classFiles, read in that order.
	 */
	public boolean compileGeneratedFiles(
			java.lang.String entityType,
			java.lang.String entityName,
			java.lang.String files[],
			StringHolder output,
			ListHolder classFiles)
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("compileGeneratedFiles", true);
			__os.write_string(entityType);
			__os.write_string(entityName);
			ListHelper.write(__os,files);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			output.value = __is.read_string();
			// classFiles is a pure out parameter: its previous value is never sent and is replaced
			// by the decoded list.
			classFiles.value = ListHelper.read(__is);
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return compileGeneratedFiles(entityType ,entityName ,files ,output ,classFiles);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * options travels as a Properties sequence after the file name; only output comes back besides
	 * the boolean result.
	 */
	public boolean configureWithXML(
			java.lang.String localFileName,
			Property[] options,
			StringHolder output)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("configureWithXML", true);
			__os.write_string(localFileName);
			PropertiesHelper.write(__os,options);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			// Only this exact repository id is decoded as JaguarException; any other id, including
			// a different version suffix, becomes MARSHAL instead.
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return configureWithXML(localFileName ,options ,output);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * localFileName is out only, so it is filled from the reply but never sent, while output is
	 * sent and then replaced; the reply order is result, localFileName, output.
	 */
	public boolean createXMLConfigFile(
			java.lang.String entityType,
			java.lang.String entityName,
			Property[] options,
			StringHolder localFileName,
			StringHolder output)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("createXMLConfigFile", true);
			__os.write_string(entityType);
			__os.write_string(entityName);
			PropertiesHelper.write(__os,options);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			// Reply order matters here: the file name precedes the output text, the reverse of
			// their parameter order.
			localFileName.value = __is.read_string();
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return createXMLConfigFile(
					entityType ,
					entityName ,
					options ,
					localFileName ,
					output);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * The shortest round trip in the interface, with a single string in and a boolean back, but it
	 * still follows the same exception and release pattern.
	 */
	public boolean deleteTemporaryFile(java.lang.String temporaryFileName)
			throws
				JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("deleteTemporaryFile", true);
			__os.write_string(temporaryFileName);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return deleteTemporaryFile(temporaryFileName);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * Same wire layout as configureWithXML, with only the operation name differing.
	 */
	public boolean deployEntity(
			java.lang.String localFileName,
			Property[] options,
			StringHolder output)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("deployEntity", true);
			__os.write_string(localFileName);
			PropertiesHelper.write(__os,options);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return deployEntity(localFileName ,options ,output);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * Mirrors createXMLConfigFile exactly in arguments and reply order under a different operation
	 * name.
	 */
	public boolean exportEntity(
			java.lang.String entityType,
			java.lang.String entityName,
			Property[] options,
			StringHolder localFileName,
			StringHolder output)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("exportEntity", true);
			__os.write_string(entityType);
			__os.write_string(entityName);
			PropertiesHelper.write(__os,options);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			localFileName.value = __is.read_string();
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return exportEntity(
					entityType ,
					entityName ,
					options ,
					localFileName ,
					output);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * Sends type, name, options and the current output text; only the boolean and the replaced
	 * output text come back.
	 */
	public boolean generateSkeletons(
			java.lang.String entityType,
			java.lang.String entityName,
			Property[] options,
			StringHolder output)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("generateSkeletons", true);
			__os.write_string(entityType);
			__os.write_string(entityName);
			PropertiesHelper.write(__os,options);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return generateSkeletons(entityType ,entityName ,options ,output);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * Identical marshalling to generateSkeletons; only the operation name tells the server which
	 * step to run.
	 */
	public boolean generateStubs(
			java.lang.String entityType,
			java.lang.String entityName,
			Property[] options,
			StringHolder output)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("generateStubs", true);
			__os.write_string(entityType);
			__os.write_string(entityName);
			PropertiesHelper.write(__os,options);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return generateStubs(entityType ,entityName ,options ,output);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * Same layout as generateStubs and generateSkeletons, under its own operation name.
	 */
	public boolean generateStubsAndSkeletons(
			java.lang.String entityType,
			java.lang.String entityName,
			Property[] options,
			StringHolder output)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("generateStubsAndSkeletons", true);
			__os.write_string(entityType);
			__os.write_string(entityName);
			PropertiesHelper.write(__os,options);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return generateStubsAndSkeletons(
					entityType ,
					entityName ,
					options ,
					output);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * None of the three list holders is sent; all are replaced from the reply, and output, though
	 * written first in the request, is read last.
	 */
	public boolean generateTlbReg(
			java.lang.String entityType,
			java.lang.String entityName,
			Property[] options,
			ListHolder localTlbFileNames,
			ListHolder localRegFileNames,
			ListHolder localMidlFileNames,
			StringHolder output)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("generateTlbReg", true);
			__os.write_string(entityType);
			__os.write_string(entityName);
			PropertiesHelper.write(__os,options);
			__os.write_string(output.value);
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			// The three lists are read positionally, so the tlb, reg and midl holders depend
			// entirely on this order matching the server.
			localTlbFileNames.value = ListHelper.read(__is);
			localRegFileNames.value = ListHelper.read(__is);
			localMidlFileNames.value = ListHelper.read(__is);
			output.value = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return generateTlbReg(
					entityType ,
					entityName ,
					options ,
					localTlbFileNames ,
					localRegFileNames ,
					localMidlFileNames ,
					output);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * Returns a byte slice described by offset and length; there are no holder parameters, so the
	 * reply is just the data.
	 */
	public byte[] getTemporaryFile(
			java.lang.String localFileName,
			int offset,
			int length)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("getTemporaryFile", true);
			__os.write_string(localFileName);
			// CORBA ulong is unsigned 32-bit, so a negative int goes out with its two's-complement
			// bits and the server sees a large value, e.g. -1 as 4294967295.
			__os.write_ulong(offset);
			__os.write_ulong(length);
			__is = _invoke(__os);
			byte[] __result;
			// The byte array is built by DataHelper from the reply rather than filled into a
			// caller buffer, so its length is whatever the server sent.
			__result = DataHelper.read(__is);
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return getTemporaryFile(localFileName ,offset ,length);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * Uploads one block of bytes at offset for the named file with the given suffix and returns
	 * the server's string reply.
	 */
	public java.lang.String putTemporaryFile(
			java.lang.String temporaryFileName,
			java.lang.String fileSuffix,
			int offset,
			byte[] octets,
			boolean more)
					throws
						JaguarException
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("putTemporaryFile", true);
			__os.write_string(temporaryFileName);
			__os.write_string(fileSuffix);
			__os.write_ulong(offset);
			// octets is written as a Data sequence before the more flag, which the server reads
			// last.
			DataHelper.write(__os,octets);
			__os.write_boolean(more);
			__is = _invoke(__os);
			// Unlike most operations here, the result is a string, not a boolean status.
			java.lang.String __result = __is.read_string();
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			if (__id.equals("IDL:Jaguar/JaguarException:1.0"))
				throw JaguarExceptionHelper.read(__is);
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return putTemporaryFile(
					temporaryFileName ,
					fileSuffix ,
					offset ,
					octets ,
					more);
		} finally {
			_releaseReply(__is);
		}
	} 

	/**
	 * Sends no arguments at all; the request carries only the operation name, and the reply holds
	 * the result and the names list.
	 */
	public boolean getJavaExtensionNames(ListHolder names)
	{
		org.omg.CORBA.portable.InputStream __is = null;
		try {
			org.omg.CORBA.portable.OutputStream __os =
				_request("getJavaExtensionNames", true);
			// With no parameters to marshal, the output stream goes straight to _invoke.
			__is = _invoke(__os);
			boolean __result = __is.read_boolean();
			names.value = ListHelper.read(__is);
			return __result;
		} catch (ApplicationException __ex) {
			__is = __ex.getInputStream();
			String __id = __ex.getId();
			throw new MARSHAL(__id);
		} catch (RemarshalException __rm) {
			return getJavaExtensionNames(names);
		} finally {
			_releaseReply(__is);
		}
	} 

	// Type-specific CORBA::Object operations
	private static String[] __ids =
	{ "IDL:Jaguar/Deployment:1.0"};

	/**
	 * Returns a copy so callers cannot alter the shared static id array seen by every instance.
	 */
	public String[] _ids()
	{ return (String[]) __ids.clone(); }

	/**
	 * Rebuilds the proxy after Java deserialization: it reads the stringified reference written by
	 * writeObject and adopts the delegate of the object the ORB resolves it to.
	 */
	private void readObject(java.io.ObjectInputStream s)
			throws
				java.io.IOException
	{
		String str = s.readUTF();
		String[] args = null;
		java.util.Properties props = null;
		// A new ORB is initialised with no arguments or properties each time a proxy is
		// deserialized.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		org.omg.CORBA.Object obj = orb.string_to_object(str);
		org.omg.CORBA.portable.Delegate delegate =
			((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_set_delegate(delegate);
	} 

	/**
	 * Serializes only the stringified object reference, since the delegate itself is not written
	 * into the stream.
	 */
	private void writeObject(java.io.ObjectOutputStream s)
			throws
				java.io.IOException
	{
		String[] args = null;
		java.util.Properties props = null;
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		// object_to_string needs this proxy to have a delegate; the resulting string is what
		// readObject later passes to string_to_object.
		String str = orb.object_to_string(this);
		s.writeUTF(str);
	} 
} // Class _DeploymentStub
