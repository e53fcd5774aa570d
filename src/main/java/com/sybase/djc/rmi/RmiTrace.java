/*
 * Turns RMI messages and local calls into trace output. Each public tracing method builds a header
 * with its abstract format method and passes the header and payload to dump. dump logs the header,
 * then writes the bytes in rows of 20 through traceRmiHeader and traceRmi. Each row has a
 * six-digit offset, space-grouped hex and a printable-character column. The instance comes from
 * the shared Component, and two boolean properties are read once into static flags.
 */
package com.sybase.djc.rmi;

import com.sybase.djc.Component;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.StringUtil;

public abstract class RmiTrace {

    public static final Component component = new Component(RmiTrace.class);

    public static RmiTrace getInstance() {
        return (RmiTrace) component.getInstance();
    }

    public static final BooleanProperty traceProperty = new BooleanProperty(
            SystemProperties.class,
            "djc.rmiTrace");
    public static final BooleanProperty traceConnectProperty = new BooleanProperty(
            SystemProperties.class,
            "djc.rmiTraceConnect");

    /**
     * Read once when the class is initialized, so a later change to djc.rmiTrace does not alter
     * ENABLED.
     */
    public static final boolean ENABLED = traceProperty.getBoolean();

    public static final boolean CONNECT = traceConnectProperty.getBoolean();

    // Trace a local invocation
    public void invokeLocal(String method, byte[] methodKey) {
        dump(formatInvokeLocal(method), methodKey);
    }

    protected abstract String formatInvokeLocal(String method);

    public void localParameters(String method, byte[] params) {
        dump(formatLocalParameters(method), params);
    }

    protected abstract String formatLocalParameters(String method);

    public void localResults(String method, byte[] results) {
        dump(formatLocalResults(method), results);
    }

    protected abstract String formatLocalResults(String method);

    // Trace the reception of a message
    public void receive(String url, byte[] message) {
        dump(formatReceiveHeader(url), message);
    }

    protected abstract String formatReceiveHeader(String url);

    // Trace the sending of a message
    public void send(String url, byte[] message) {
        dump(formatSendHeader(url), message);
    }

    protected abstract String formatSendHeader(String url);

    // Trace a connect operation
    public abstract void traceConnect(String url);

    // Trace a disconnect operation
    public abstract void traceDisconnect(String url);

    /**
     * An empty array traces only the header. A null array throws at bytes.length after the header
     * has already been traced.
     */
    public void dump(String message, byte[] bytes) {
        // Dump the message header
        traceRmiHeader(message);

        // Local buffers
        StringBuffer dataBuffer = new StringBuffer(44);
        // 44 fits one full row of data: 20 bytes as 40 hex digits plus 4 group spaces.
        StringBuffer textBuffer = new StringBuffer(20);

        // Iterate over the bytes of the message
        int indexValue = 0;
        for (int i = 0; i < bytes.length; ++i) {
            // Get an unsigned version of the byte
            int d = bytes[i];
            // Adding 0x100 and then masking keeps only the low eight bits, so a signed byte such
            // as -1 becomes 255 and -128 becomes 128.
            d += 0x100;
            d &= 0xff;

            // Format the value as a two digit hex uppercase string
            String h = StringUtil.padLeft(Integer.toHexString(d).toUpperCase(),
                    '0', 2);

            // Optionally insert a space
            dataBuffer.append(h);
            // Spaces follow the 4th, 8th, 12th and 16th bytes of each row but not the 20th, so a
            // full row reads as five groups of eight hex digits.
            if ((i % 4 == 3) && (i % 20 != 19))
                dataBuffer.append(' ');

            // The corresponding text is the character or '.'
            char c = (char) d;
            // Control characters and values 0x80 to 0xFF show as '.', while 0x7F passes this test
            // and is kept.
            if ((c < ' ') || (c > 0x7f))
                c = '.';

            // Accumulate the text
            textBuffer.append(c);

            // Dump the buffers
            if (i % 20 == 19) {
                // The offset is the index of the row's first byte, zero-padded to six digits, so
                // the second row starts with 000020.
                String indexPad = StringUtil.padLeft(Integer.toString(indexValue),
                        '0',
                        6) + " | ";
                traceRmi(indexPad + StringUtil.padRight(dataBuffer.toString(), ' ', 44),
                        textBuffer.toString());
                // Clearing both buffers starts the next row empty. It also lets the remainder
                // check below see zero length when a message ends exactly on a row boundary.
                dataBuffer.setLength(0);
                textBuffer.setLength(0);
                indexValue += 20;
            }
        }

        // Dump the remains
        if (dataBuffer.length() != 0) {
            // A partial last row is padded to 44 so its text column lines up with full rows. For
            // example, 25 bytes give a full row at 000000 and a five-byte row at 000020.
            String indexPad = StringUtil.padLeft(Integer.toString(indexValue),
                    '0',
                    6) + " | ";
            traceRmi(indexPad + StringUtil.padRight(dataBuffer.toString(), ' ', 44),
                    textBuffer.toString());
        }
    }

    protected abstract void traceRmiHeader(String message);

    protected abstract void traceRmi(String dataBuffer, String textBuffer);
}
