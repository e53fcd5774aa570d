// Stand-in for the SSL library's transport input (com.certicom.io.InputSSLIOStream): the plain stream TLS records are read from.
package com.certicom.io;

import java.io.FilterInputStream;
import java.io.InputStream;

public class InputSSLIOStream extends FilterInputStream
{
    public InputSSLIOStream(InputStream in)
    {
        super(in);
    }
}
