// Stand-in for the SSL library's transport output (com.certicom.io.OutputSSLIOStream): the plain stream TLS records are written to.
package com.certicom.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OutputSSLIOStream extends FilterOutputStream
{
    public OutputSSLIOStream(OutputStream out)
    {
        super(out);
    }

    public void write(byte[] b, int off, int len) throws IOException
    {
        out.write(b, off, len);
    }
}
