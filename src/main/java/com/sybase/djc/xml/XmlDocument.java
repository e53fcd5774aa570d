/*
 * Parses an XML stream with a SAX parser into an XmlElement tree that getRootElement returns
 * afterwards. getInstance runs init, which turns the comma-separated enable and disable feature
 * properties into full feature URIs. read then configures the parser, switches off external
 * entities, applies those lists, and feeds events to a SaxContentHandler. SAX, I/O and parser
 * configuration failures are wrapped in XmlException. A subclass implements the abstract hooks
 * that format and log messages; the static helpers strip or extract a DOCTYPE declaration from raw
 * input.
 */
package com.sybase.djc.xml;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

/**
 * General file I/O like serialization
 */
public abstract class XmlDocument {

	//*******************************  Component  ******************************

	public static final Component component = new Component(XmlDocument.class);

	/**
	 * Returns an instance obtained from the component framework, initialized.
	 */
	public static XmlDocument getInstance() {
		XmlDocument xd = (XmlDocument)component.getInstance();
		// init must run before read, which calls size() on both feature lists without a null
		// check; XmlDocument_DJC also calls it in its constructor, and a second run rebuilds both
		// lists from the current property values.
		xd.init();
		return xd;
	}	

	//*******************************  Properties  **********************************

	private static int propNum = 0;



	/**
	 * Same comma-separated format as the disable property below, prefixed the same way in init;
	 * this one takes sort slot 0 and the disable property slot 1.
	 */
	protected static final ListProperty enableSAXReaderFeaturesProperty 
	= new ListProperty(XmlDocument.class, "enableSAXReaderFeatures")
	.defaultValue("")
	.displayName("Enable SAXReader Features")
	.sortOrder(propNum++);

	/**
	 * <pre>
	 * This property is used to disable SAXReader features.
	 * 
	 * The feature names are comma separated.  If a feature name starts
	 * with 'http://', then that feature name string is used as a String.
	 * If a feature name does not start with 'http://', then
	 * "http://apache.org/xml/features/" is prefixed to the name before
	 * it is used.
	 * 
	 * </pre>
	 */
	protected static final ListProperty disableSAXReaderFeaturesProperty
	= new ListProperty(XmlDocument.class, "disableSAXReaderFeatures")
	.defaultValue("")
	.displayName("Disable SAXReader Features")
	.sortOrder(propNum++);


	protected List enableSAXReaderFeaturesList;
	protected List disableSAXReaderFeaturesList;
	protected void init() {
		
		String enableSAXReaderFeaturesText = enableSAXReaderFeaturesProperty.getString();
		String disableSAXReaderFeaturesText = disableSAXReaderFeaturesProperty.getString();

		enableSAXReaderFeaturesList = ListUtil.getCommaSeparatedList(enableSAXReaderFeaturesText);
		disableSAXReaderFeaturesList = ListUtil.getCommaSeparatedList(disableSAXReaderFeaturesText);
		
		checkFeatureNames(enableSAXReaderFeaturesList);
		checkFeatureNames(disableSAXReaderFeaturesList);
		
	}
	
	protected void checkFeatureNames(List featureList) {
		
		if ((featureList == null) || (featureList.size() == 0)) {
			return;
		}
		
		int n = featureList.size();
		for(int i = 0; i < n; ++i) {
			String feature = (String)featureList.get(i);
			if (! feature.startsWith("http://")) {
				feature = "http://apache.org/xml/features/" + feature;
				featureList.set(i, feature);
			}
		}
	}
	
	
	/**
	 * Sets each feature on its own. A feature the reader rejects as unsupported or unrecognized is
	 * reported through infoSAXReaderFeatureSetException, and the loop goes on. A null list, null
	 * reader or empty list does nothing.
	 */
	protected void setSAXReaderFeatures(List featureList, boolean enable, XMLReader xmlReader) {

		if ((featureList == null) || (xmlReader == null)) {
			return;
		}
		
		if (featureList.size() == 0) {
			return;
		}

		int n = featureList.size();
		for(int i = 0; i < n; ++i) {
			String feature = (String)featureList.get(i);

			try {
				xmlReader.setFeature(feature, enable);
			}
			catch (SAXNotSupportedException e) {
				infoSAXReaderFeatureSetException(feature, enable, e.toString());
			}
			catch (SAXNotRecognizedException e) {
				infoSAXReaderFeatureSetException(feature, enable, e.toString());
			}
		}
	}


	//*******************************  Public Methods  *******************************

	public XmlElement getRootElement(){
		return _rootElement;
	}

	public void read(InputStream is) {
		read(is, false);
	}

	public void read(InputStream is, boolean validate) {
		try {

			SAXParserFactory spf = SAXParserFactory.newInstance();

			spf.setValidating(validate);
			spf.setNamespaceAware(true);

			SAXParser sParser = spf.newSAXParser();

			SaxContentHandler contentHandler = SaxContentHandler.getInstance();

			// The parser may not support schema validation.
			if (validate) {
				// A parser without XML Schema support is only reported through
				// infoSchemaValidationNotSupported, and parsing proceeds without that feature.
				try {
					sParser.getXMLReader().
					setFeature("http://apache.org/xml/features/validation/schema",
							true);
				}
				catch(Exception e) {
					infoSchemaValidationNotSupported(e);
				}
			}

			XMLReader xmlReader = sParser.getXMLReader();

			// These setFeature calls are not guarded, so a reader that rejects one throws a
			// SAXException that surfaces as XmlException.
			if (validate) {

				xmlReader.setFeature(
						"http://xml.org/sax/features/validation", validate);
				xmlReader.setFeature(
						"http://xml.org/sax/features/namespaces", validate);
				xmlReader.setFeature(
						"http://xml.org/sax/features/namespace-prefixes", validate);

			}



			// One object gets both content and error events, so the errors it latches in _error
			// can be checked after parse returns.
			xmlReader.setContentHandler(contentHandler);
			xmlReader.setErrorHandler(contentHandler);

			XmlEntityResolver entityResolver = XmlEntityResolver.getInstance();

			xmlReader.setEntityResolver(entityResolver);

			// External entities are switched off first. Since a later setFeature call overrides an
			// earlier one, the enable list can switch them back on, and a name in both lists ends
			// up disabled.
			setSAXReaderFeatures(Arrays.asList(new String[] {
					"http://xml.org/sax/features/external-general-entities",
					"http://xml.org/sax/features/external-parameter-entities"}),
					false, xmlReader);
            
            if (enableSAXReaderFeaturesList.size() > 0) {
                setSAXReaderFeatures(enableSAXReaderFeaturesList, true, xmlReader);
            }

			if (disableSAXReaderFeaturesList.size() > 0) {
				setSAXReaderFeatures(disableSAXReaderFeaturesList, false, xmlReader);
			}




			xmlReader.parse(new InputSource(is));

			// On any reported error the parse is rejected and _rootElement keeps its previous
			// value; errorOccurredDuringParsing supplies the exception text.
			if (contentHandler._error) {
				throw new XmlException(errorOccurredDuringParsing());
			} else {
				_rootElement = contentHandler.getRootElement();
			}
		} catch(SAXException ex) {
			throw new XmlException(ex);
		} catch(IOException ex) {
			throw new XmlException(ex);
		} catch(ParserConfigurationException pce) {
			throw new XmlException(pce);
		}
	}

	public void write(OutputStream os) {
		throw new SystemException("TODO");
	}

	public void readFile(String fileName, boolean useCache) {
		try {
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(fileName));
			read(bis);
			bis.close();
		} catch(IOException ex) {
			throw new SystemException(getClass().getName() + ".readFile: " + fileName, ex);
		}
	}

	public void writeFile(String fileName) {
		try {
			// Written to memory first, so a failing write leaves the file as it was.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			write(buffer);
			FileOutputStream fos = new FileOutputStream(fileName);
			try {
				buffer.writeTo(fos);
			} finally {
				fos.close();
			}
		} catch(IOException ex) {
			throw new SystemException(getClass().getName() + ".writeFile: " + fileName, ex);
		}
	}

	/**
	 * Loads the whole stream into memory, detects its encoding, and cuts out the first <!DOCTYPE
	 * declaration. It returns the rest as a new stream in that same encoding and closes the input
	 * when done.
	 */
	public static InputStream removeDocType(InputStream inStream) {
		try {
			int size = 1024*1024;		// assume 1MB xml file
			int len = 0;		// total number of bytes read
			int chunk = 1024; 		// number of bytes to read at a time
			byte[] readFromFile = new byte[size]; 	// to store the data
			int n;
			// Each read asks for at most chunk bytes at offset len, so chunk bytes must stay free:
			// with size 1048576, once len passes 1047552 the array doubles to 2097152 and the data
			// is copied over.
			while ( (n = inStream.read(readFromFile, len, chunk)) != -1 ) {
				len += n;	// new total
				if (len + chunk > size) { 	// we need to expand this file
					byte[] tmp = readFromFile;	// rename for copying
					size *= 2;		// double the size
					readFromFile = new byte[size];	// puts 0 in each byte
					System.arraycopy(tmp, 0, readFromFile, 0, tmp.length);
				}
			}

			// The platform-default decoding exists only so FileUtil.getEncodeType can inspect the
			// text and name the encoding used for the real decode and the re-encode.
			String encodeType = FileUtil.getEncodeType(new String(readFromFile,0,len));
			StringBuffer buffer = new StringBuffer(new String(readFromFile,0,len,encodeType));
			String result = buffer.toString();
			//
			// Remove the doctype
			//
			int docTypePosition = result.indexOf("<!DOCTYPE");
			if (docTypePosition != -1) {
				// The declaration ends at the first > after it, so <?xml version="1.0"?><!DOCTYPE
				// a SYSTEM "a.dtd"><a/> becomes <?xml version="1.0"?><a/>; with no closing > the
				// text is unchanged.
				int doctypeEndPosn = result.indexOf(">",docTypePosition);
				if (doctypeEndPosn != -1) {
					result = result.substring(0,docTypePosition)
					+ result.substring(doctypeEndPosn+1);
				}
			}
			inStream.close();
			return new ByteArrayInputStream(result.getBytes(encodeType));
		} catch(IOException ex) {
			throw new SystemException(ex);
		}
	}

	/**
	 * Returns the text from <!DOCTYPE through the next >, or null if either is absent. Lines are
	 * rejoined with \n, so CRLF line ends come back as plain newlines. The stream is always
	 * closed.
	 */
	public static String getDocType(InputStream inStream) {
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
			StringBuffer buffer = new StringBuffer();
			String line = null;
			while ((line = br.readLine()) != null) {
				buffer.append(line).append('\n');
			}
			String result = buffer.toString();
			
			int docTypePosition = result.indexOf("<!DOCTYPE");
			if (docTypePosition == -1) return null;
			int doctypeEndPosn = result.indexOf(">",docTypePosition);
			if (doctypeEndPosn == -1) return null;
			return result.substring(docTypePosition,doctypeEndPosn+1);

		} catch(IOException ex) {
			throw new SystemException(ex);
		} finally {
			try {
				inStream.close();
			} catch (IOException ex) {
				throw new SystemException(ex);
			}
		}
	}

	/**
	 * read and setSAXReaderFeatures only report through these hooks, while
	 * errorOccurredDuringParsing must also return the message for the XmlException.
	 */
	public abstract void infoSchemaValidationNotSupported(Exception e);
	public abstract void infoSAXReaderFeatureSetException(String feature, boolean action, String exceptionText);
	public abstract String errorOccurredDuringParsing();


	//*******************************  Fields  ***************************************

	private XmlElement _rootElement;

}
