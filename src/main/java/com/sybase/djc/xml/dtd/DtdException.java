package com.sybase.djc.xml.dtd;

/**
 * An exception thrown when there are errors parsing the DTD.
 */
public class DtdException extends RuntimeException {

    /**
     * Message only, with no cause attached.
     */
    public DtdException(String message) {
        super(message);
    }

}
