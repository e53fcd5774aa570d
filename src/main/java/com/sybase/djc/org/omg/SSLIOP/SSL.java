/*
 * Plain data record of three short fields, all zero unless set through the full constructor or
 * directly, since the fields are public.
 */
package com.sybase.djc.org.omg.SSLIOP;

import org.omg.CORBA.portable.IDLEntity;

public final class SSL implements IDLEntity
{
    public short target_supports;
    public short target_requires;
    /**
     * A Java short, so only values from -32768 to 32767 can be stored here.
     */
    public short port;
    
    public SSL() {
        this.target_supports = 0;
        this.target_requires = 0;
        this.port = 0;
    }
    
    public SSL(final short target_supports, final short target_requires, final short port) {
        this.target_supports = 0;
        this.target_requires = 0;
        this.port = 0;
        this.target_supports = target_supports;
        this.target_requires = target_requires;
        this.port = port;
    }
}
