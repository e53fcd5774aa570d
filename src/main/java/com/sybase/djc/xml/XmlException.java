package com.sybase.djc.xml;

import com.sybase.djc.SystemException;

/**
 * Unchecked exception for a failure to read or parse an XML document.
 */
public class XmlException extends SystemException
{
    public XmlException(String msg) {
        super(msg);
    }

    /**
     * Keeps the cause so the parser or I/O failure shows in the stack trace.
     */
    public XmlException(Throwable cause) {
        super(cause);
    }
}
