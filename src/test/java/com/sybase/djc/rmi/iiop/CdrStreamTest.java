package com.sybase.djc.rmi.iiop;

import com.sybase.djc.org.omg.GIOP.ReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.TargetAddress;
import com.sybase.djc.org.omg.IOP.ServiceContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * The CDR rules a remote call rests on.
 */
public class CdrStreamTest
{
    @BeforeAll
    static void home() throws Exception {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    @Test
    void eachPrimitiveIsAlignedOnItsSizeAfterAnOddOffset() {
        CdrOutputStream out = CdrOutputStream.getInstance();
        out.write_octet((byte) 9);
        out.write_short((short) -2);       // 2
        out.write_octet((byte) 9);
        out.write_long(0x01020304);        // 8
        out.write_octet((byte) 9);
        out.write_longlong(-5L);           // 16
        out.write_octet((byte) 9);
        out.write_float(1.5f);             // 28
        out.write_octet((byte) 9);
        out.write_double(2.25);            // 40
        byte[] bytes = out.getBytes();

        assertEquals(48, bytes.length);
        assertArrayEquals(new byte[] { 9, 0, -1, -2, 9, 0, 0, 0, 1, 2, 3, 4 },
                          Arrays.copyOfRange(bytes, 0, 12));
        CdrInputStream in = CdrInputStream.getInstance(bytes);
        in.read_octet();
        assertEquals(-2, in.read_short());
        in.read_octet();
        assertEquals(0x01020304, in.read_long());
        in.read_octet();
        assertEquals(-5L, in.read_longlong());
        in.read_octet();
        assertEquals(1.5f, in.read_float());
        in.read_octet();
        assertEquals(2.25, in.read_double());
        assertFalse(in.hasMoreData());
    }

    @Test
    void messagesAreReadInEitherByteOrder() {
        // a request written big-endian
        RequestHeader_1_2 request = new RequestHeader_1_2();
        request.request_id = 5;
        request.response_flags = 3;
        request.reserved = new byte[3];
        request.target = new TargetAddress();
        request.target.object_key("NameService".getBytes(StandardCharsets.UTF_8));
        request.operation = "resolve";
        request.service_context = new ServiceContext[] { new ServiceContext(1, new byte[] { 7 }) };
        CdrOutputStream body = CdrOutputStream.getInstance();
        body.write_longlong(42L);
        CdrOutputStream out = CdrOutputStream.getInstance();
        out.write_request(request, body);

        CdrInputStream in = CdrInputStream.getInstance(out.getBytes());
        GiopMessage message = in.read_message();
        assertEquals(0, message.type);
        assertEquals("resolve", message.request.operation);
        assertEquals("NameService", new String(message.request.target.object_key(), StandardCharsets.UTF_8));
        assertEquals(7, message.request.service_context[0].context_data[0]);
        assertEquals(42L, in.read_longlong());

        // a reply written little-endian by another ORB: request id 7, no exception, one
        // service context (id 0x11, one octet), padding to 8, then a long
        byte[] reply = {
            'G', 'I', 'O', 'P', 1, 2, 1, 1, 32, 0, 0, 0,
            7, 0, 0, 0,  0, 0, 0, 0,  1, 0, 0, 0,  0x11, 0, 0, 0,  1, 0, 0, 0,  0x55,
            0, 0, 0, 0, 0, 0, 0,  (byte) 0xd2, 0x04, 0, 0 };
        in = CdrInputStream.getInstance(reply);
        message = in.read_message();
        assertEquals(1, message.type);
        assertEquals(7, message.reply.request_id);
        assertEquals(ReplyStatusType_1_2.NO_EXCEPTION, message.reply.reply_status);
        assertEquals(0x11, message.reply.service_context[0].context_id);
        assertEquals(1234, in.read_long());
    }

    /** A GIOP 1.0 reply whose header ends on a 4 octet boundary: the body's double reads back. */
    @Test
    void giop10ReplyBodyKeepsItsAlignment() {
        ReplyHeader_1_2 reply = new ReplyHeader_1_2(9, ReplyStatusType_1_2.NO_EXCEPTION,
            new ServiceContext[] { new ServiceContext(1, new byte[] { 1, 2, 3, 4 }) });
        CdrOutputStream body = CdrOutputStream.getInstance();
        body.write_double(2.5);
        CdrOutputStream out = CdrOutputStream.getInstance();
        out.setGiopVersion(GiopVersion.VERSION_1_0);
        out.write_reply(reply, body);

        CdrInputStream in = CdrInputStream.getInstance(out.getBytes());
        GiopMessage message = in.read_message();
        assertEquals(9, message.reply.request_id);
        assertEquals(2.5, in.read_double());
        assertFalse(in.hasMoreData());
    }

    @Test
    void nestedEncapsulationsAlignOnTheirOwnStart() {
        CdrOutputStream out = CdrOutputStream.getInstanceForEncapsulation();
        out.write_octet((byte) 3);
        int outer = out.begin();           // length at 4, byte order octet at 8
        out.write_long(10);                // 12
        int inner = out.begin();           // length at 16, byte order octet at 20
        out.write_double(0.5);             // 28: aligned to 8 from 20
        out.end(inner);
        out.end(outer);
        out.write_short((short) 99);       // 36
        byte[] bytes = out.getEncapsulation();

        assertEquals(38, bytes.length);
        assertEquals(28, bytes[7]);        // outer length: octets 8 to 35
        assertEquals(16, bytes[19]);       // inner length: octets 20 to 35
        CdrInputStream in = CdrInputStream.getInstanceForEncapsulation();
        in.setEncapsulation(bytes);
        assertEquals(3, in.read_octet());
        boolean outerOrder = in.begin();
        assertEquals(10, in.read_long());
        boolean innerOrder = in.begin();
        assertEquals(0.5, in.read_double());
        in.end(innerOrder);
        in.end(outerOrder);
        assertEquals(99, in.read_short());
    }

    @Test
    void nonAsciiStringsKeepTheirCharacters() {
        String text = "Grüße, 東京 €";
        CdrOutputStream out = CdrOutputStream.getInstance();
        out.write_string(text);
        out.write_wstring(text);
        byte[] bytes = out.getBytes();

        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        assertEquals(utf8.length + 1, bytes[3]);
        assertArrayEquals(utf8, Arrays.copyOfRange(bytes, 4, 4 + utf8.length));
        CdrInputStream in = CdrInputStream.getInstance(bytes);
        assertEquals(text, in.read_string());
        assertEquals(text, in.read_wstring());
    }
}
