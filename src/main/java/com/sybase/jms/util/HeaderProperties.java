package com.sybase.jms.util;

import java.util.Map;

/**
 * Gives access to the header properties of a JMS message.
 */
public interface HeaderProperties {

    /**
     * The returned map's key and value types are not fixed by this interface; callers cast what
     * they read.
     */
    public Map getHeaderProperties();
}
