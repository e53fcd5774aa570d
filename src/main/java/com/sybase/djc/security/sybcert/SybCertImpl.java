/*
 * Manages the application server's SSL key store and trust store. Instances come from getInstance,
 * which runs init to record file names, types and passwords and to load both stores into memory.
 * Some operations change the in-memory KeyStore objects and write the whole store back to its
 * file. Others run the JDK keytool through startKeytool and runKeytool, then read the shared
 * ProcessUtil's exit value and output before the next run. After keytool changes a file, logout
 * then login reload the stores so the in-memory copies match it. Most interface methods catch
 * failures, record them with setErrMsg for getErrMsg, and return false or null, using the abstract
 * format methods for the message text.
 */
package com.sybase.djc.security.sybcert;

import SybCert.CERTINFO;
import SybCert.CERTREQINFO;
import SybCert.SybCertInterface;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.Base64Binary;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.security.Key;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;

public abstract class SybCertImpl
	implements SybCertInterface
{
	/**
	 * keytool path in the JDK bin directory, with a trailing space. startKeytool trims it to get
	 * the executable, and commandLine keeps it as the prefix of error messages.
	 */
	private static String base_command = FileUtil.getJdkBinDirectory() + File.separator + "keytool ";
	private static String base_import_command = base_command + "-import ";

	//Below are the config info of just used instance
	private String _keyStoreFile;
	/**
	 * Type and password fields are reused by every keytool call and store write. changePin updates
	 * the password fields once each store's password has changed.
	 */
	private String _keyStoreType;
	private String _keyStorePassword;
	private String _trustStoreFile;
	private String _trustStoreType;
	private String _trustStorePassword;
	/**
	 * In-memory copies of the two store files. logout sets them to null, and login reloads them
	 * from the files. Most methods use them without a null check, so a call after logout fails
	 * inside its catch block; getTrustedCAs and getPrivateKeys return empty arrays instead.
	 */
	private KeyStore _keyStore;
	private KeyStore _trustStore;
	/**
	 * One ProcessUtil is shared by all keytool runs. Each run replaces its exit value and result,
	 * so they must be read before the next run starts.
	 */
	private ProcessUtil _process;
	/**
	 * Holds the most recent failure message. Successful calls never reset it, so it can still hold
	 * the text of an earlier failure.
	 */
	private String _errMsg = "";
	
	/**
	 * The class is abstract, so both getInstance methods obtain their object from this Component
	 * and cast it.
	 */
	public static final Component component = new Component(SybCertImpl.class);

	/**
	 * Configures the instance from the application server's SSL settings. It returns null when
	 * init throws for any reason, such as a missing file, an unknown store type, a wrong password
	 * or a null password.
	 */
	public static SybCertImpl getInstance ()
	{
		SybCertImpl sybcert = (SybCertImpl)component.getInstance();
		ApplicationServer ap = ApplicationServer.getInstance();
		
		try	
		{
			sybcert.init( ap.getSSLKeyStore(), ap.getSSLKeyStoreType(), ap.getSSLKeyStorePassword(),
				ap.getSSLTrustStore(), ap.getSSLTrustStoreType(), ap.getSSLTrustStorePassword() );
		}
		catch (Exception e)
		{
			return null;
		}
		return sybcert;
	}

	/**
	 * Same as the no-argument form, but with caller-supplied store settings. It returns null if
	 * either store fails to load.
	 */
	public static SybCertImpl getInstance (String keyStoreFile, String keyStoreType, String keyStorePassword,
			String trustStoreFile, String trustStoreType, String trustStorePassword )
	{
		SybCertImpl sybcert = (SybCertImpl)component.getInstance();
		
		try	
		{
			sybcert.init( keyStoreFile, keyStoreType, keyStorePassword,
			 trustStoreFile, trustStoreType, trustStorePassword );
		}
		catch (Exception e)
		{
			return null;
		}
		return sybcert;
	}

	/**
	 * The key store loads before the trust store, so a failed trust store load leaves all fields
	 * set but _process unset. Either password being null makes toCharArray throw.
	 */
	private void init ( String keyStoreFile, String keyStoreType, String keyStorePassword,
			 String trustStoreFile, String trustStoreType, String trustStorePassword ) throws Exception
	{
		_keyStoreFile = keyStoreFile;
		_keyStoreType = keyStoreType;
		_keyStorePassword = keyStorePassword;

	 	_trustStoreFile = trustStoreFile;
		_trustStoreType = trustStoreType;
		_trustStorePassword = trustStorePassword;
		
		_keyStore = KeyStore.getInstance(_keyStoreType);
		_keyStore.load(new FileInputStream(_keyStoreFile), _keyStorePassword.toCharArray());
		
		_trustStore = KeyStore.getInstance(_trustStoreType); 
		_trustStore.load(new FileInputStream(_trustStoreFile), _trustStorePassword.toCharArray());
		
		// Reached only after both loads succeed, so every instance that getInstance returns has a
		// ProcessUtil.
		_process = ProcessUtil.getInstance();
	}
	
	///////////////////////////////////////////////////////////////////////////
	// Interface implementation (exported to IDL)
	///////////////////////////////////////////////////////////////////////////

	//import a certificate into the trust store under the given label
		public void importCert(byte[] cert, String certLabel, boolean trusted ) throws Exception
		{
			// No certificate file is passed, so importArgs omits -file and keytool reads the
			// certificate from standard input. The trust store password serves as both key and
			// store password.
			String[] command = importArgs(trusted, certLabel, null,
				_trustStorePassword, _trustStoreFile, _trustStoreType);
			// The process is started directly instead of through runKeytool, so its standard input
			// can be written before _process.run handles it.
			Process process = startKeytool( command );
			
			//write the data
		 	final OutputStream os = process.getOutputStream();
		 	// Closing the stream marks the end of the certificate data that keytool is reading. It
		 	// must happen before _process.run.
		 	os.write(cert);
		 	os.close();
		 		 
			_process.run(process);
			if (_process.exitValue() != 0)
				throw new Exception(formatCommandFailed(commandLine(command), _process.getResult()));
		}
	
	//import a certificate file into the key store and the trust store under the given label
		public void importCert(String certFile, String certLabel, String keyPassword, boolean trusted) throws Exception
		{
			// The extension check is case-sensitive. For .pfx and .p12 files the keys are copied
			// in memory, and certLabel and trusted are ignored; the trust store is not touched.
			if( certFile.endsWith(".pfx") || certFile.endsWith(".p12") )
			{
				importPKCS12CertandKey(certFile,keyPassword);
				return;
			}
			// keytool imports the same file twice: first into the key store, then into the trust
			// store, each with its own password. If the second import fails, the key store file
			// has already changed. Neither in-memory store is reloaded here.
			String[] command = importArgs(trusted, certLabel, certFile,
				_keyStorePassword, _keyStoreFile, _keyStoreType);
			runKeytool(command);
			
			if (_process.exitValue() != 0)
				throw new Exception(formatCommandFailed(commandLine(command), _process.getResult()));
				
			command = importArgs(trusted, certLabel, certFile,
				_trustStorePassword, _trustStoreFile, _trustStoreType);
			runKeytool(command);
			if (_process.exitValue() != 0)
				throw new Exception(formatCommandFailed(commandLine(command), _process.getResult()));
		}

		/**
		 * Builds keytool's arguments in a fixed order. For example, trusted=true, label "a" and
		 * certFile null give -import -noprompt -trustcacerts -alias a -keypass p -keystore f
		 * -storepass p -storetype t.
		 */
		private static String[] importArgs(boolean trusted, String certLabel, String certFile,
				String password, String storeFile, String storeType)
		{
			ArrayList args = new ArrayList();
			args.add("-import");
			args.add("-noprompt");
			if (trusted == true)
				args.add("-trustcacerts");
			args.add("-alias");
			args.add(certLabel);
			if (certFile != null)
			{
				args.add("-file");
				args.add(certFile);
			}
			args.add("-keypass");
			// The password appears on the command line; formatCommandFailed messages built from
			// commandLine show it masked.
			args.add(password);
			args.add("-keystore");
			args.add(storeFile);
			args.add("-storepass");
			args.add(password);
			args.add("-storetype");
			args.add(storeType);
			return (String[])args.toArray(new String[args.size()]);
		}

		/**
		 * Loads the PKCS#12 file using keyPassword both for the file and for its keys. Each key
		 * entry whose key is a PrivateKey is copied, with its chain, under the same alias and
		 * protected by the key store password. KeyStore.setKeyEntry replaces an existing entry
		 * with that alias. The key store file is rewritten after every copied entry.
		 */
		private void importPKCS12CertandKey(String certFile, String keyPassword) throws Exception
		{
			KeyStore pkcs12Store = KeyStore.getInstance("pkcs12");
			FileInputStream certFileInputStream = new FileInputStream(certFile);
			pkcs12Store.load(certFileInputStream, keyPassword.toCharArray());
			
			Enumeration e = pkcs12Store.aliases();
			while ( e.hasMoreElements() ) 
			{
				String alias = (String) e.nextElement();
				if(pkcs12Store.isKeyEntry(alias) )
				{
					Key privateKey = pkcs12Store.getKey(alias,keyPassword.toCharArray());
					Certificate[] chain = pkcs12Store.getCertificateChain(alias);
					if(privateKey instanceof PrivateKey)
					{
						_keyStore.setKeyEntry(alias,privateKey,_keyStorePassword.toCharArray(),chain);
						
						FileOutputStream keyStoreOutputStream = new FileOutputStream(_keyStoreFile);
						_keyStore.store(keyStoreOutputStream,_keyStorePassword.toCharArray());
						keyStoreOutputStream.close();
					}	
				}
			}
		}
	
	/**
	 * exportType 0 writes a PKCS#12 file and returns null. Type 1 returns the DER bytes and
	 * optionally writes them to a file. Type 2 also returns the raw DER bytes, but the file it
	 * writes holds PEM text. Any other value throws.
	 */
	public byte[] exportCert(String certLabel, int exportType, String privateKeyPassword, String exportFileName) throws Exception
    {
		byte buf[];
		switch(exportType)
		{
			case 0: //pkcs#12
				KeyStore exportKeyStore;
				exportKeyStore = KeyStore.getInstance("pkcs12");
				// Loading with null input creates an empty store, which must happen before
				// setKeyEntry can be called.
				exportKeyStore.load(null,null);
				if (_keyStore.isKeyEntry(certLabel))
				{
					// The key is read with the key store password, which matches how
					// importPKCS12CertandKey and keytool -genkey protect key entries.
					// privateKeyPassword then protects both the exported key and the PKCS#12 file.
					Key privateKey = _keyStore.getKey(certLabel, _keyStorePassword.toCharArray());
					Certificate[] chain = _keyStore.getCertificateChain(certLabel);								
					exportKeyStore.setKeyEntry(certLabel, privateKey, privateKeyPassword.toCharArray(), chain);
				}else{
					 throw new Exception(formatNotKeyEntry(certLabel ));
				}
				FileOutputStream export = new FileOutputStream(exportFileName);
				exportKeyStore.store(export,privateKeyPassword.toCharArray());
				export.close();
				// Type 0 returns nothing in memory, so exportFileName is required for it.
				return null;
			case 1: //der
				// DER and base64 exports read the trust store, then the key store, so only a label
				// in neither gives buf == null. Writing that null to a file then throws.
				buf = getBinaryEncodedCertificate(certLabel);
				if(exportFileName != null && exportFileName.length()>0)
				{
					FileOutputStream os = new FileOutputStream(exportFileName);
					os.write(buf);
					os.close();
				}
				break;
			case 2: //base64
				// buf stays raw DER. Only the file gets the Base64 text, between BEGIN and END
				// CERTIFICATE lines.
				buf = getBinaryEncodedCertificate(certLabel);
				if(exportFileName != null && exportFileName.length()>0)
				{
					FileOutputStream os = new FileOutputStream(exportFileName);
					Writer wr = new OutputStreamWriter(os, "UTF-8");
					wr.write("-----BEGIN CERTIFICATE-----\n");
					wr.write(Base64Binary.toString(buf));
					wr.write("\n-----END CERTIFICATE-----\n");
					wr.flush();
					os.close();
				}
				break;
			default:
				throw new Exception(formatNotValidExportTypeSelection(exportType));
		}
		return buf;
	}
		
	/**
	 * Lists the aliases of key entries. With no null check, a call after logout ends in the catch
	 * block and returns null.
	 */
	public String[] getUserCertificates()
	{
		ArrayList array  = new ArrayList();
		try
		{
			Enumeration e = _keyStore.aliases();
			while ( e.hasMoreElements() ) 
			{
				String alias = (String) e.nextElement();
				if(_keyStore.isKeyEntry(alias) )
					array.add(alias);
			}
			// Copies the untyped list into a String array. An empty store gives a zero-length
			// array, not null.
			String[] retVal = new String[array.size()];
			for (int i=0; i< retVal.length; i++)
				retVal[i] = (String)array.get(i);
			return retVal;
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
		}
		return null;
	}
	
	/**
	 * Reloads both stores from their files using the current password fields. If either load
	 * fails, logout clears both stores, so a half-loaded pair never remains.
	 */
	public boolean login()
	{
		try	
		{
			_keyStore = KeyStore.getInstance(_keyStoreType);
			_keyStore.load(new FileInputStream(_keyStoreFile), _keyStorePassword.toCharArray());
			
			_trustStore = KeyStore.getInstance(_trustStoreType); 
			_trustStore.load(new FileInputStream(_trustStoreFile), _trustStorePassword.toCharArray());
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError( e.getMessage() ));
			logout();
			return false;
		}
		return true;
	}
	
	/**
	 * Drops only the in-memory stores. The files, passwords and _process stay as they are, so
	 * login can restore the stores.
	 */
	public boolean logout()
	{
		_keyStore = null;
		_trustStore = null;
		return true;
	}
	
	/**
	 * Key entries are renamed in the key store file by keytool. Certificate entries are looked up
	 * only in the trust store, copied under newCertLabel, and the trust store file is rewritten.
	 */
	public boolean renameLabel ( boolean isKeyEntry, String oldCertLabel, String newCertLabel )
	{
		try
		{
			if (isKeyEntry)
			{
				// keytool renames the key entry in place.
				String[] command = {
					"-changealias",
					"-alias", oldCertLabel,
					"-destalias", newCertLabel,
					"-keystore", _keyStoreFile,
					"-storepass", _keyStorePassword,
					"-storetype", _keyStoreType };
				runKeytool(command);
				if (_process.exitValue() != 0)
					throw new Exception(formatCommandFailed(commandLine(command), _process.getResult()));
			}
			else
			{
				Certificate cert = _trustStore.getCertificate(oldCertLabel);
				
				if (cert == null)
					throw new Exception(formatCertNotFound(oldCertLabel));
	
				_trustStore.setCertificateEntry(newCertLabel, cert);
				FileOutputStream os = new FileOutputStream(_trustStoreFile);
				_trustStore.store(os, _trustStorePassword.toCharArray());
				os.close();
			}
			// Reloads the stores so the in-memory key store reflects the alias change that keytool
			// made to the file.
			logout();
			login();
		}
		catch ( Exception e )
		{	
			setErrMsg(formatExceptionError(e.getMessage()));
			return false;
		}
		return true;
	}

	/**
	 * Returns the aliases of certificate entries in the trust store. It returns an empty array
	 * when logged out and null when enumeration throws.
	 */
	public String[] getTrustedCAs()
	{
		try
		{
			if (_trustStore == null)
			{
				return new String[0];
			}
			ArrayList array  = new ArrayList();
			Enumeration e = _trustStore.aliases();
			while ( e.hasMoreElements() ) 
			{
				String alias = (String) e.nextElement();
				if(_trustStore.isCertificateEntry(alias) )
					array.add(alias);
			}
			String[] retVal = new String[array.size()];
			for (int i=0; i< retVal.length; i++)
				retVal[i] = (String)array.get(i);
			return retVal;
		}
		catch(Exception e){
			setErrMsg(formatExceptionError(e.getMessage()));
		}
		return null;
	}
	
	/**
	 * Lists key entries that have no certificate chain. KeyStore.getCertificateChain returns null
	 * for these, so keys stored with a chain, such as those made by keytool -genkey, are left out.
	 */
	public String[] getPrivateKeys()
	{
		try
		{
			if ( _keyStore == null )
			{
				return new String[0];
			}
			ArrayList array  = new ArrayList();
			Enumeration e = _keyStore.aliases();
			while ( e.hasMoreElements() ) 
			{
				String alias = (String) e.nextElement();
				if(_keyStore.isKeyEntry(alias) && _keyStore.getCertificateChain(alias) == null)
					array.add(alias);
			}
			String[] retVal = new String[array.size()];
			for (int i=0; i< retVal.length; i++)
				retVal[i] = (String)array.get(i);
			return retVal;
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
		}
		return null;
	}
	
	/**
	 * Builds the distinguished name by plain concatenation. For example, CommonName "host",
	 * OrgUnit "IT" and Org "Acme" give "CN=host, OU=IT, O=Acme, L=..., ST=..., C=...". A null
	 * field becomes the text "null", and a comma in a value splits the name. keytool then
	 * generates an RSA key in the key store, writes a CSR for it to CSRFileName, and the file's
	 * bytes are returned as a String in the platform charset.
	 */
	public String genCertRequest(String certLabel, int keysize, int valDays,
			CERTREQINFO cri, String CSRFileName)
	{
		String dname = "CN=" + cri.CommonName + ", "
		+ "OU=" + cri.OrgUnit + ", "
		+ "O=" + cri.Org + ", "
		+ "L=" + cri.Locality + ", "
		+ "ST=" + cri.State + ", "
		+ "C=" + cri.Country;
		
		String[] command = {
			"-genkey",
			"-alias", certLabel,
			"-keyalg", "rsa",
			"-keysize", String.valueOf(keysize),
			"-dname", dname,
			"-validity", String.valueOf(valDays),
			"-keypass", _keyStorePassword,
			"-keystore", _keyStoreFile,
			"-storepass", _keyStorePassword,
			"-storetype", _keyStoreType };
		try
		{				
			runKeytool(command);
			if(_process.exitValue() != 0)
				throw new Exception(formatCommandFailed(commandLine(command), _process.getResult()));

			// The CSR is requested from the entry just generated, so this step must come after
			// -genkey and reuse the same alias and passwords.
			command = new String[] {
				"-certreq",
				"-alias", certLabel,
				"-file", CSRFileName,
				"-keypass", _keyStorePassword,
				"-keystore", _keyStoreFile,
				"-storepass", _keyStorePassword,
				"-storetype", _keyStoreType };
			runKeytool(command);
			if(_process.exitValue() != 0)
				throw new Exception(formatCommandFailed(commandLine(command), _process.getResult()));

			return new String(FileUtil.readBytes(CSRFileName));
		}
		catch(Exception e){
			setErrMsg(formatExceptionError(e.getMessage()));
		}
		return null;		
	}
	
	/**
	 * Adds the certificate bytes to the trust store as trusted through importCert, and turns any
	 * exception into false with a recorded message.
	 */
	public boolean installCert( byte[] cert, String certLabel )
	{
		try
		{
			importCert(cert, certLabel, true);
			return true;
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
		}
		return false;
	}
	
	/**
	 * Key entries are taken from the in-memory key store, and each must currently have oldPin as
	 * its password. The key passwords change before the store password, because each -keypasswd
	 * call still opens the store with the old _keyStorePassword. A failure partway through leaves
	 * the earlier changes in the files and returns false.
	 */
	public boolean changePin( String oldPin, String newPin )
	{
		try
		{
			Enumeration e = _keyStore.aliases();
			while ( e.hasMoreElements() ) 
			{
				String alias = (String) e.nextElement();
				if(_keyStore.isKeyEntry(alias) )
				{
					runKeytool(new String[] {
						"-keypasswd",
						"-keypass", oldPin,
						"-new", newPin,
						"-keystore", _keyStoreFile,
						"-storepass", _keyStorePassword,
						"-storetype", _keyStoreType,
						"-alias", alias });
					if (_process.exitValue() != 0)
						throw new Exception(formatChgKeyEntryPasswdCommandFailed(
								alias, _process.getResult()));
				}
			}

			runKeytool(new String[] {
				"-storepasswd",
				"-new", newPin,
				"-keystore", _keyStoreFile,
				"-storepass", _keyStorePassword,
				"-storetype", _keyStoreType });
			
			if (_process.exitValue() != 0)
				throw new Exception(formatChgKeyStorePasswdCommandFailed(
						_keyStoreFile, _process.getResult()));
			_keyStorePassword = newPin;

			runKeytool(new String[] {
				"-storepasswd",
				"-new", newPin,
				"-keystore", _trustStoreFile,
				"-storepass", _trustStorePassword,
				"-storetype", _trustStoreType });
			
			// Each password field takes the new value once its store has changed, and the stores
			// are then reloaded so later keytool calls and store writes use the new password.
			if (_process.exitValue() != 0)
				throw new Exception(formatChgKeyStorePasswdCommandFailed(
						_trustStoreFile, _process.getResult()));
			_trustStorePassword = newPin;
			logout();
			login();
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the key algorithm name, such as "RSA", for a key entry holding a PrivateKey. Any
	 * other key gives the not-key-entry message and null.
	 */
	public String getPrivateKeyInfo( String certLabel )
	{
		try
		{
			if (!_keyStore.isKeyEntry(certLabel))
				throw new Exception(formatNotKeyEntry( certLabel ));
			
			Key key = _keyStore.getKey(certLabel, _keyStorePassword.toCharArray());
			if (key instanceof PrivateKey)
			{
				return key.getAlgorithm();
			}
			throw new Exception(formatNotKeyEntry( certLabel ));
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
			return null;
		}
	}
	
	/**
	 * Finds the label in the key store first, then in the trust store. A certificate that is not
	 * X.509 yields a CERTINFO with only CertLabel set. An unknown label gives null.
	 */
	public CERTINFO getCertInfo( String certLabel )
	{
		try
		{
			Certificate cert = getCertificate(certLabel);
			CERTINFO certInfo = new CERTINFO();
			certInfo.CertLabel = certLabel;
		
			if (cert instanceof X509Certificate)
			{
				Principal subjectDN = ((X509Certificate)cert).getSubjectDN();
				Principal issuerDN = ((X509Certificate)cert).getIssuerDN();
				// Splits each distinguished name at commas. Each trimmed component is matched by
				// prefix, so "CN=host, OU=IT" sets CommonName "host" and OrgUnit "IT". Components
				// with other attribute names are ignored.
				ArrayList subjectList = ListUtil.getCommaSeparatedList(subjectDN.getName());
				ArrayList issuerList = ListUtil.getCommaSeparatedList(issuerDN.getName());		
				certInfo.CertLabel = certLabel;
				X509Certificate x509Cert = (X509Certificate)cert;
				boolean inKeyStore = _keyStore.containsAlias(certLabel);

				// Pass 0 fills the Subject fields from subjectList, and pass 1 fills the Issuer
				// fields from issuerList.
				for (int i = 0; i < 2; i++)
				{
					ArrayList tempList = (i == 0)? subjectList: issuerList;
					for (int j = 0; j < tempList.size(); j++)
					{
						String s = (String)tempList.get(j);
						s = s.trim();
						int index = s.indexOf("=");
						if (i == 0)
						{
							if (s.startsWith("C="))
								certInfo.SubjectCountry = s.substring(index + 1);
							else if (s.startsWith("L="))
								certInfo.SubjectLocality = s.substring(index + 1);
							else if (s.startsWith("O="))
								certInfo.SubjectOrg = s.substring(index + 1);	
							else if (s.startsWith("OU="))
								certInfo.SubjectOrgUnit = s.substring(index + 1);			
							else if (s.startsWith("ST="))
								certInfo.SubjectState = s.substring(index + 1);								
							else if (s.startsWith("CN="))
								certInfo.SubjectCommonName = s.substring(index + 1);	
						}
						else
						{
							if (s.startsWith("C="))
								certInfo.IssuerCountry = s.substring(index + 1);
							else if (s.startsWith("L="))
								certInfo.IssuerLocality = s.substring(index + 1);
							else if (s.startsWith("O="))
								certInfo.IssuerOrg = s.substring(index + 1);	
							else if (s.startsWith("OU="))
								certInfo.IssuerOrgUnit = s.substring(index + 1);			
							else if (s.startsWith("ST="))
								certInfo.IssuerState = s.substring(index + 1);								
							else if (s.startsWith("CN="))
								certInfo.IssuerCommonName = s.substring(index + 1);	
						}
						// keytool is run once per DN component, not once per certificate. On each
						// pass the last result overwrites the previous one. The store listed is the
						// one that holds the label, key store first.
						String[] command = {
							"-list", "-v",
							"-alias", certLabel,
							"-keystore", (inKeyStore? _keyStoreFile : _trustStoreFile),
							"-storepass", (inKeyStore? _keyStorePassword : _trustStorePassword),
							"-storetype", (inKeyStore? _keyStoreType : _trustStoreType) };

						runKeytool(command);
						if (_process.exitValue() != 0)
							throw new Exception(formatCommandFailed(commandLine(command), _process.getResult()));
						
						String result = _process.getResult();
						// The fingerprint is the keytool output from "Certificate fingerprints" to
						// its end. If that text is missing, indexOf returns -1, substring throws,
						// and the method returns null.
						certInfo.CertFingerPrint =	result.substring(result.indexOf("Certificate fingerprints"));
						certInfo.SerialNum = x509Cert.getSerialNumber().toString();
						certInfo.FromDate = x509Cert.getNotBefore().toString();
						certInfo.ToDate = x509Cert.getNotAfter().toString();
						certInfo.Version = new Integer(x509Cert.getVersion()).toString();
						certInfo.SignAlgo = x509Cert.getSigAlgName();
						// Modulus, exponent and the Netscape fields are set to fixed values, not
						// read from the certificate.
						certInfo.SubjectPubKeyInfoModulus = "";
						certInfo.SubjectPubKeyInfoExponent = "";
						certInfo.ExtnNetscapeCertType = "critical: no";
						certInfo.ExtnNetscapeComment = "";
						// key usage, basic constraints, authority key id, subject key id
						certInfo.ExtnStdKeyUsage = extensionText(x509Cert, "2.5.29.15");
						certInfo.ExtnStdBasicConstraints = extensionText(x509Cert, "2.5.29.19");
						certInfo.ExtnStdAuthorityKeyID = extensionText(x509Cert, "2.5.29.35");
						certInfo.ExtnStdSubjectKeyID = extensionText(x509Cert, "2.5.29.14");
						byte signatureBytes[] = x509Cert.getSignature();
						certInfo.Signature = "";
						// Writes the signature as signed decimal byte values, each followed by a
						// space. For example, bytes 0x30 0x82 give "48 -126 ".
						for (int k = 0; k < signatureBytes.length; k++)
							certInfo.Signature += new Byte(signatureBytes[k]).toString() + " ";
					}
				}
			}
			return certInfo;
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
			return null;
		}
	}
	
	/**
	 * Checks only the validity period against the current time. checkValidity throws
	 * CertificateExpiredException or CertificateNotYetValidException, both CertificateExceptions,
	 * so either case returns false. Certificates that are not X.509 return true. An unknown label
	 * returns false with a recorded message.
	 */
	public boolean verifyCert( String certLabel )
	{
		try
		{
			Certificate cert = getCertificate( certLabel );
			if (cert instanceof X509Certificate)
			{
				try
				{				
					((X509Certificate)cert).checkValidity();
				}
				catch (CertificateException exp)
				{
					return false;			
				}
			}
			return true;
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
			return false;
		}
	}
	
	/**
	 * Works on the trust store only. The entry is removed in memory and then the whole store is
	 * written to its file.
	 */
	public boolean deleteCert( String certLabel )
	{
		try
		{
			if (_trustStore.containsAlias(certLabel))
			{
				_trustStore.deleteEntry(certLabel);
				_trustStore.store(new FileOutputStream(_trustStoreFile), _trustStorePassword.toCharArray());
			}
			else
			{
				setErrMsg(formatExceptionError( formatCertNotFound(certLabel)));
				return false;
			}
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
			return false;
		}
		return true;
	}
	
	/**
	 * Removes any entry with that alias from the key store, whether it is a key or a certificate,
	 * and rewrites the key store file.
	 */
	public boolean deletePrivateKey( String certLabel )
	{
		try
		{
			if (_keyStore.containsAlias(certLabel))
			{
				_keyStore.deleteEntry(certLabel);
				_keyStore.store(new FileOutputStream(_keyStoreFile), _keyStorePassword.toCharArray());
			}
			else
			{
				setErrMsg(formatCertNotFound(certLabel));
				return false;
			}
		}
		catch(Exception e)
		{
			setErrMsg(formatCannotDeleteEntry( certLabel, e.getMessage()));
			return false;
		}
		return true;
	}
	
	/**
	 * Removes the entry from the key store only.
	 */
	public boolean deleteCertAndPrivateKey( String certLabel )
	{
 		return deletePrivateKey(certLabel);
	}

	// Creates the test CA key entry and imports its certificate into the trust store; undone by removeTestCA
	public boolean generateTestCA()
	{
		// The early return needs the test CA alias in both stores.
		try
		{	
			if (_trustStore.containsAlias("Sybase EAServer User Test CA (TEST USE ONLY)") && 
					_keyStore.containsAlias("Sybase EAServer User Test CA (TEST USE ONLY)"))
				return true;
			
			String dname = "CN=Sybase EAServer User Test CA (TEST USE ONLY), "
				+ "OU=, "
				+ "O=Sybase EAServer User Test, "
				+ "L=Sybase EAServer User Test Locality, "
				+ "ST=, "
				+ "C=";
			// The test CA key is 512-bit RSA with a 60-day validity, and its OU, ST and C
			// components are empty.
			String[] command = {
				"-genkey",
				"-alias", "Sybase EAServer User Test CA (TEST USE ONLY)",
				"-keyalg", "rsa",
				"-keysize", String.valueOf(512),
				"-dname", dname,
				"-validity", String.valueOf(60),
				"-keypass", _keyStorePassword,
				"-keystore", _keyStoreFile,
				"-storepass", _keyStorePassword,
				"-storetype", _keyStoreType };
							
			runKeytool(command);
			if(_process.exitValue() != 0)
			{
				setErrMsg(formatCommandFailed(commandLine(command), _process.getResult()));
				return false;
			}

			// The stores are reloaded first, so the entry keytool just created is visible in the
			// in-memory key store.
			if (!login())
				return false;
			// The certificate comes from the freshly reloaded key store and is piped into the
			// trust store as trusted. The in-memory trust store is not reloaded afterwards.
			byte[] buf = _keyStore.getCertificate("Sybase EAServer User Test CA (TEST USE ONLY)").getEncoded();
			importCert(buf, "Sybase EAServer User Test CA (TEST USE ONLY)", true);
		}
		catch(Exception e){
			setErrMsg(formatExceptionError(e.getMessage()));
			return false;
		}
		return true;
	}
		
	/**
	 * Returns the DER encoding of the certificate, taken from the key store first, then the trust
	 * store. An unknown label returns null with a recorded message.
	 */
	public byte[] getCert( String certLabel )
	{
		try
		{
			Certificate cert = getCertificate(certLabel);
			
			if(cert == null)
				return new byte[0];
			return cert.getEncoded();
		}
		catch(Exception e)
		{
			setErrMsg(formatExceptionError(e.getMessage()));
		}
		return null;
	}

	/**
	 * Deletes from the trust store first. If that fails, the method stops and the key entry is
	 * kept.
	 */
	public boolean removeTestCA()
	{
		if (!deleteCert("Sybase EAServer User Test CA (TEST USE ONLY)"))
			return false;
		if (!deletePrivateKey("Sybase EAServer User Test CA (TEST USE ONLY)"))
			return false;
		return true;
	}
	
	/**
	 * Writes "true" or "false" under fipsEnabled in this server instance's repository properties.
	 * It returns true unless one of the calls throws.
	 */
	@Override
	public boolean setFipsMode( boolean flag )
	{ 			
		ApplicationServer ap = ApplicationServer.getInstance();	
		Repository rp = Repository.getInstance();
		PropertyMap _props = rp.getProperties( ApplicationServer.class, ap.getInstanceName() );

		if (flag)
			_props.put("fipsEnabled","true");
		else
			_props.put("fipsEnabled","false");
			
		rp.setProperties(ApplicationServer.class, ap.getInstanceName(), _props);
		
		return true;
	}
	
	/**
	 * Reads the setting from ApplicationServer, not from the repository properties that
	 * setFipsMode writes.
	 */
	@Override
	public boolean getFipsMode()
	{
		ApplicationServer ap = ApplicationServer.getInstance();
		return ap.getFIPSEnabled();
	}
	
	///////////////////////////////////////////////////////////////////////////
	// Private methods
	///////////////////////////////////////////////////////////////////////////
	private Certificate getCertificate( String certLabel) throws Exception
	{
		// Looks in the key store before the trust store. It never returns null: a label in neither
		// store throws with the not-found message.
		Certificate cert = null;				
		if (_keyStore.containsAlias(certLabel))
			cert = _keyStore.getCertificate(certLabel);

		if (cert == null && _trustStore.containsAlias(certLabel))
			cert = _trustStore.getCertificate(certLabel);

		if (cert == null)
			throw new Exception(formatCertNotFound(certLabel));

		return cert;
	}
	 
	private byte[] getBinaryEncodedCertificate( String certLabel) throws Exception
	{
		// Looks in the trust store before the key store, the opposite order from getCertificate.
		// It returns null when neither store has the label.
		Certificate cert = _trustStore.getCertificate(certLabel);
		if(cert == null)
			cert = _keyStore.getCertificate(certLabel);
		
		if(cert == null)
			return null;
		return cert.getEncoded();
	}

	private static String extensionText( X509Certificate x509Cert, String oid )
	{
		// getExtensionValue returns the DER-encoded OCTET STRING of the extension, or null when
		// the extension is absent. These bytes are turned into a String with the platform charset,
		// and absent extensions give "".
		byte[] value = x509Cert.getExtensionValue(oid);
		return (value == null)? "" : new String(value);
	}

	/**
	 * Puts the trimmed keytool path first, then the arguments. Runtime.exec with an array passes
	 * each argument whole, so values with spaces, such as a dname or the test CA alias, need no
	 * quoting.
	 */
	private Process startKeytool( String[] args ) throws Exception
	{
		String[] cmd = new String[args.length + 1];
		cmd[0] = base_command.trim();
		System.arraycopy(args, 0, cmd, 1, args.length);
		return Runtime.getRuntime().exec(cmd);
	}

	/**
	 * Starts keytool and hands the process to the shared ProcessUtil. Callers read exitValue and
	 * getResult right after this call.
	 */
	private void runKeytool( String[] args ) throws Exception
	{
		_process.run(startKeytool(args));
	}

	/**
	 * Builds the text of a command for error messages, masking the value that follows -storepass
	 * or -keypass. For example, {"-list", "-storepass", "pw"} gives "<bin>/keytool -list
	 * -storepass ********". The trailing space of base_command separates the path from the first
	 * argument.
	 */
	private static String commandLine( String[] args )
	{
		StringBuffer sb = new StringBuffer(base_command);
		for (int i = 0; i < args.length; i++)
		{
			if (i > 0)
				sb.append(' ');
			if (i > 0 && (args[i - 1].equals("-storepass") || args[i - 1].equals("-keypass")))
				sb.append("********");
			else
				sb.append(args[i]);
		}
		return sb.toString();
	}

	private void setErrMsg( String errmsg )
	{
		_errMsg = errmsg;
	}
	
	public String getErrMsg()
	{
		return _errMsg;
	}
	
	///////////////////////////////////////////////////////////////////////////
	// Method formatters
	///////////////////////////////////////////////////////////////////////////
    public abstract String formatNotKeyEntry( String certLabel );

    /**
     * Each abstract formatter has a FormatMethod template with the same signature in the attribute
     * list. For example, formatNotValidExportTypeSelection(7) pairs with "Export type:
     * ${exportType} is not a valid value.".
     */
    public abstract String formatNotValidExportTypeSelection( int exportType );

    public abstract String formatCommandFailed(
                    String command, String output );

    public abstract String formatCertNotFound( String oldCertLabel );

    public abstract String formatChgKeyEntryPasswdCommandFailed(
                    String key, String output );

    public abstract String formatChgKeyStorePasswdCommandFailed(
                    String storeFile, String output );

    public abstract String formatCannotDeleteEntry(
                    String certLabel, String message );

    public abstract String formatExceptionError( String error );
}
