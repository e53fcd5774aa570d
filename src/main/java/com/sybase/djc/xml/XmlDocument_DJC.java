/*
 * Concrete XmlDocument that builds its feature lists on construction. It implements the three
 * message hooks by looking up a keyed message in LogMessageBundle, with the call's arguments as
 * positional parameters. The info hooks format and log only when info logging is on.
 * errorOccurredDuringParsing always formats and returns its message, and logs it only at error
 * level.
 */
package com.sybase.djc.xml;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class XmlDocument_DJC extends XmlDocument {
    
    public XmlDocument_DJC() {
        init();
    }
    
    public void infoSchemaValidationNotSupported(Exception e) {
        if (log.info()) {
            String msg = format_infoSchemaValidationNotSupported(e);
            log.info(this, "infoSchemaValidationNotSupported", msg);
        }
    }

    /**
     * Parameters go in as an array in the method's parameter order; the key is the XmlDocument
     * class name plus the hook name.
     */
    public String format_infoSchemaValidationNotSupported(Exception e) {

        Object[] params = new Object[]{
         e};

        LogMessageBundle msgBundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String msg = msgBundle.getLogMessage("com.sybase.djc.xml.XmlDocument.infoSchemaValidationNotSupported", params);
        return msg;
    }

    
    public void infoSAXReaderFeatureSetException(String feature, boolean enable, String exceptText) {
        if (log.info()) {
            String msg = format_infoSAXReaderFeatureSetException(feature, enable, exceptText);
            log.info(this, "infoSAXReaderFeatureSetException", msg);
        }
    }

    public String format_infoSAXReaderFeatureSetException(String feature, boolean enable, String exceptText) {

        // enable is autoboxed to Boolean to fit the Object array.
        Object[] params = new Object[]{
        feature, enable, exceptText};

        LogMessageBundle msgBundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String msg = msgBundle.getLogMessage("com.sybase.djc.xml.XmlDocument.infoSAXReaderFeatureSetException", params);
        return msg;
    }

    public String errorOccurredDuringParsing() {
        String msg = format_errorOccurredDuringParsing();
        if (log.error()) {
            log.error(this, "errorOccurredDuringParsing", msg);
		}
        String ret = msg;
        return ret;
    }

    public String format_errorOccurredDuringParsing() {

        Object[] params = new Object[]{};

        LogMessageBundle msgBundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String msg = msgBundle.getLogMessage("com.sybase.djc.xml.XmlDocument.errorOccurredDuringParsing", params);
        String ret = msg;
        return ret;
    }


    /**
     * Obtained for XmlDocument.class rather than for this subclass.
     */
    static Log log = LogManager.getInstance().getLog(XmlDocument.class);
}
