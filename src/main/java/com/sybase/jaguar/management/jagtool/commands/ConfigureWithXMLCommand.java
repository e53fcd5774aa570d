/*
 * Parses a verbose flag and a local file path from the command arguments, but its run step always
 * throws, so it never acts on them. putLocalFile sends the named local file to the deployment
 * operations of the base context in chunks of at most 32768 bytes. Each call passes along the
 * temporary name returned by the previous call. getOptions packs the verbose flag into a
 * one-element option array. Both helpers read the fields that setArgs fills, so arguments must be
 * parsed before either helper is used.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.Property;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ConfigureWithXMLCommand extends BaseCommand {
	public static final String VERBOSE_PROP = "verbose";
	public static final String FILE_PROP = "file";

	private static JTResourceManager _resources = new JTResourceManager(
			DeployCommand.class);

	private String _fileProp = "";

	private boolean _verbose = false;

	public String getName() {
		return _resources.getString("configureWithXMLName");
	}

	public String getDescription() {
		return _resources.getString("configureWithXMLDesc");
	}

	public String getUsage() {
		return _resources.getString("configureWithXMLUsage");
	}

	public void setFile(String fileProp) throws Exception {
		_fileProp = fileProp;
	}

	public void setVerbose(boolean verbose) throws UsageException {
		_verbose = verbose;
	}

	/**
	 * Scans left to right. Each -verbose takes the next token as true or false, ignoring case. The
	 * first token without a leading dash becomes the file, and parsing then stops. For example,
	 * {"-verbose", "TRUE", "a.xml", "x"} sets verbose and file a.xml and ignores x.
	 */
	public void setArgs(String[] args) throws Exception {
		int i = 0;
		while (i < args.length) {
			String arg = args[i];
			if (arg.equalsIgnoreCase("-verbose")) {
				try {
					// A -verbose given as the last token has no value, so reading past the end
					// raises ArrayIndexOutOfBoundsException, which becomes a plain usage error
					// below.
					String s = args[i + 1];
					if (s.equalsIgnoreCase("true")) {
						setVerbose(true);
					} else if (s.equalsIgnoreCase("false")) {
						setVerbose(false);
					} else {
						throw new UsageException(Utils.formatInvalidValueMsg(
								VERBOSE_PROP, s), this);
					}
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw new UsageException(this);
				}

				// Skips the value token; with the increment at the loop bottom this moves past
				// both -verbose and its value.
				i++;
			} else {
				// Any other dash token is rejected as an unknown option instead of being taken as
				// a file name.
				if (arg.startsWith("-")) {
					throw new UsageException(
							Utils.formatUnknownOptionMsg(arg), this);
				}
				setFile(arg);
				break;
			}
			i++;
		}
	}

	public void run() throws Exception {
		throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
	}

	protected String putLocalFile() throws JTException {
		int maxChunkSize = 32768;
		String tempFileName = ""; //$NON-NLS-1$

		BaseJTContext context = getBaseJTContext();

		File localFile = new File(_fileProp);
		if (!localFile.isFile()) {
			throw new JTException(_resources.getString(
					"configureWithXMLNoSuchFile", new String[] { _fileProp }));
		}
		tempFileName = localFile.getName();
		try {
			FileInputStream localFileInputStream = new FileInputStream(localFile);
			try {
			// The total comes from available() once, before reading; the loop ends when that many
			// bytes are counted or read returns -1.
			int localFileSize = localFileInputStream.available();
			int bytesRead = 0;
			int bytesLeft = localFileSize;
			int bytesThisTime = maxChunkSize;
			byte tempOctets[] = new byte[maxChunkSize];
			boolean more = true;
			for (int totalRead = 0; bytesRead != -1 && totalRead < localFileSize; totalRead += bytesRead) {
				// Only the final chunk is shortened: a 70000-byte file goes as 32768, 32768 and
				// 4464 bytes at offsets 0, 32768 and 65536.
				if (bytesLeft < maxChunkSize)
					bytesThisTime = bytesLeft;
				bytesRead = localFileInputStream.read(tempOctets, 0,
						bytesThisTime);
				bytesLeft -= bytesRead;
				if (bytesRead != -1) {
					// more turns false on the chunk that brings bytesLeft to zero, flagging it as
					// the last part.
					if (bytesLeft <= 0)
						more = false;
					// A short read is copied into an exact-size array so only the bytes read are
					// sent; a full read sends the buffer as is.
					if (bytesRead != maxChunkSize) {
						byte octets[] = new byte[bytesRead];
						System.arraycopy(tempOctets, 0, octets, 0, bytesRead);
						tempFileName = context.getDeploymentOperations()
								.putTemporaryFile(tempFileName, "", totalRead,
										octets, more);
					} else {
						tempFileName = context.getDeploymentOperations()
								.putTemporaryFile(tempFileName, "", totalRead,
										tempOctets, more);
					}
				}
			}

			return tempFileName;
			} finally {
				// Closes the stream whether the upload returns or throws.
				localFileInputStream.close();
			}
		}

		catch (FileNotFoundException fnfe) {
			// We already checked to make sure the file exists, it shouldn't
			// come up here. But in case it does, we'll throw a jtex
			throw new JTException(_resources.getString(
					"configureWithXMLNoSuchFile", new String[] { _fileProp }),
					this, fnfe);
		} catch (IOException ioe) {
			// Read failures and JaguarException share one put-failed message, with the cause kept
			// attached.
			throw new JTException(_resources.getString(
					"configureWithXMLExceptionPuttingFile",
					new String[] { _fileProp }), this, ioe);
		} catch (JaguarException je) {
			throw new JTException(_resources.getString(
					"configureWithXMLExceptionPuttingFile",
					new String[] { _fileProp }), this, je);
		}
	}

	/**
	 * Encodes the flag as the string "true" or "false" under the verbose key.
	 */
	private Property[] getOptions() throws JTException {
		Property options[] = new Property[1];
		String _verboseString;
		if (_verbose)
			_verboseString = "true"; //$NON-NLS-1$
		else
			_verboseString = "false"; //$NON-NLS-1$
		Property verboseProp = new Property(VERBOSE_PROP, _verboseString);
		options[0] = verboseProp;
		return options;
	}

	public boolean supportsLocalExecution() {
		return true;
	}

}
