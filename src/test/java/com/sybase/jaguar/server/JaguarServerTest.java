package com.sybase.jaguar.server;

import SessionManager.FactoryHelper;
import SessionManager.Manager;
import SessionManager.Session;

import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2;
import com.sybase.djc.org.omg.GIOP.TargetAddress;
import com.sybase.djc.org.omg.IOP.ServiceContext;
import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.GiopMessage;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.LocalConnection;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.rmi.iiop.server.MessageHandler;
import com.sybase.djc.rmi.iiop.server.SocketListener;
import com.sybase.djc.security.RandomHash;
import com.sybase.djc.security.SecurityManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

import org.omg.CORBA.NO_PERMISSION;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * SessionManager calls served by the JaguarServer handler, over a socket on 127.0.0.1 and in
 * process, as the system user.
 */
public class JaguarServerTest
{
    private static int port;

    @BeforeAll
    static void start() throws Exception
    {
        if (System.getProperty("djc.home") == null)
        {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
        SecurityManager.getInstance().setSystemUsername("jaguar-test");
        SecurityManager.getInstance().setSystemPassword("jaguar-pw");
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")))
        {
            port = free.getLocalPort();
        }
        SocketListener listener = SocketListener.getInstance();
        listener.setHost("127.0.0.1");
        listener.setPort(port);
        listener.setProtocol("iiop");
        listener.setListenerName("jaguarTest");
        listener.start();
        ObjectRef.registerLocalEndpoint("0:0");
        LocalConnection.registerHandler(MessageHandler.getLocalHandler());
        JaguarServer.getInstance().start();
        for (int i = 0; i < 100; i++)
        {
            try (Socket s = new Socket("127.0.0.1", port))
            {
                return;
            }
            catch (Exception notYet)
            {
                Thread.sleep(100);
            }
        }
    }

    private static Manager manager(String host, int port)
    {
        ObjectRef ref = StubFactory.getInstance().getStub(Manager.class);
        ref.$setHost(host);
        ref.$setPort(port);
        ref.$setObjectKey(new byte[] { 'M', 0 });
        ref.$setIiopStyle(ObjectRef.IIOP_STYLE_CTS);
        return (Manager) ref;
    }

    /** The kind of the factory's key, the user it carries and the component name. */
    private static String factoryKey(ObjectRef factory)
    {
        byte[] key = factory.$getObjectKey();
        CdrInputStream data = CdrInputStream.getInstanceForEncapsulation();
        data.setEncapsulation(Arrays.copyOfRange(key, 2, key.length));
        String user = RandomHash.decode(data.read_octet_sequence());
        data.read_octet_sequence();
        return new String(key, 0, 2) + user + " " + data.read_string();
    }

    @Test
    void sessionFromTheManagerGivesFactoriesOverTheSocket()
    {
        Session session = manager("127.0.0.1", port).createSession("jaguar-test", "jaguar-pw");
        assertEquals("127.0.0.1:" + port, ((ObjectRef) session).$getEndpoint());

        ObjectRef factory = (ObjectRef) session.lookup("Pkg/Comp");
        assertEquals("IDL:SessionManager/Factory:1.0", factory.$getID());
        assertEquals("M\u0002jaguar-test Pkg/Comp", factoryKey(factory));
    }

    /**
     * The factory handed out by a session is served: its create reaches the component.
     */
    @Test
    void factoryFromTheSessionCreatesTheComponent()
    {
        Session session = manager("127.0.0.1", port).createSession("jaguar-test", "jaguar-pw");
        ObjectRef created = (ObjectRef) FactoryHelper.narrow(session.lookup("FenreTra/SybCert")).create();
        assertEquals("IDL:SybCert/SybCertInterface:1.0", created.$getID());
        assertEquals("com.sybase.djc.security.sybcert.SybCertImpl", new String(created.$getObjectKey()));
    }

    @Test
    void sessionWithAWrongPasswordIsRefused()
    {
        Manager manager = manager("127.0.0.1", port);
        assertThrows(NO_PERMISSION.class, () -> manager.createSession("jaguar-test", "wrong"));
    }

    @Test
    void sessionInProcessGivesFactories()
    {
        Session session = manager("0", 0).createSession("jaguar-test", "jaguar-pw");
        ObjectRef factory = (ObjectRef) session.lookup("Pkg/Comp");
        assertEquals("M\u0002jaguar-test Pkg/Comp", factoryKey(factory));
    }

    /**
     * The reply to a GIOP 1.0 request (service contexts before the request id) answers its id.
     */
    @Test
    void replyAnswersTheRequestIdOfAGiop10Request()
    {
        RequestHeader_1_2 request = new RequestHeader_1_2();
        request.request_id = 7;
        request.response_flags = 3;
        request.reserved = new byte[3];
        request.target = new TargetAddress();
        request.target.object_key(new byte[] { 'M', 0 });
        request.operation = "ping";
        request.service_context = new ServiceContext[] { new ServiceContext(5, new byte[] { 1, 2, 3 }) };
        CdrOutputStream message = CdrOutputStream.getInstance();
        message.setGiopVersion(0);
        message.write_request(request, CdrOutputStream.getInstance());

        CdrInputStream input = CdrInputStream.getInstance();
        input.receive_message(new ByteArrayInputStream(message.getBytes()), "test");
        CdrOutputStream output = CdrOutputStream.getInstance();
        output.setGiopVersion(input.getGiopVersion());
        JaguarServer.getInstance().processRequest(new byte[] { 'M', 0 }, "ping", input, output, false);

        GiopMessage reply = CdrInputStream.getInstance(output.getBytes()).read_message();
        assertEquals(7, reply.reply.request_id);
        assertEquals(ReplyStatusType_1_2._NO_EXCEPTION, reply.reply.reply_status.value());
    }
}
