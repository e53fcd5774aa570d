package com.sybase.djc.rmi.iiop;

import com.sybase.djc.org.omg.CosNaming.Binding;
import com.sybase.djc.org.omg.CosNaming.BindingIterator;
import com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder;
import com.sybase.djc.org.omg.CosNaming.BindingListHolder;
import com.sybase.djc.org.omg.CosNaming.BindingType;
import com.sybase.djc.org.omg.CosNaming.NameComponent;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.LocalConnection;
import com.sybase.djc.rmi.iiop.client.ProxyStubCompiler;
import com.sybase.djc.rmi.iiop.server.MessageHandler;
import com.sybase.djc.server.RmiServer;
import com.sybase.djc.server.SocketListener;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A name resolved through the NameService stub, over a socket on 127.0.0.1,
 * against the server side set up as ApplicationServer.start() sets it up.
 */
public class RemoteCallTest
{
    private static int port;
    private static RmiServer rmiServer;

    @BeforeAll
    static void startServer() throws Exception {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        File file = new File(SystemProperties.getRepository()
                             + "/Instance/com/sybase/djc/server/SocketListener/iiopTest.properties");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("protocol=iiop\nhost=127.0.0.1\nport=" + port
                                    + "\nreadDelayTime=0\n").getBytes("ISO-8859-1"));

        ObjectRef.registerLocalEndpoint("0:0");
        ObjectRef.registerLocalEndpoint("localhost:0");
        ObjectRef.registerLocalEndpoint("127.0.0.1:0");
        LocalConnection.registerHandler(MessageHandler.getLocalHandler());
        com.sybase.djc.naming.NameService.getInstance().bindComponent(
            "NameService", "com.sybase.djc.rmi.iiop.server.ServerNamingContext");

        rmiServer = RmiServer.getInstance();
        rmiServer.setListeners(SocketListener.getList("iiopTest"));
        rmiServer.start();
        waitForListener(port);
    }

    @AfterAll
    static void stopServer() {
        if (rmiServer != null) {
            rmiServer.stop();
        }
    }

    /**
     * "localhost:port" is not a local endpoint (the listener registered
     * "127.0.0.1:port"), so the stub's calls go over the socket.
     */
    @Test
    void nameIsResolvedThroughTheNameServiceStub() throws Exception {
        assertFalse(ObjectRef.isLocalEndpoint("localhost:" + port));
        NameService ns = clientNameService();

        ObjectRef ref = (ObjectRef) ns.resolve(new NameComponent[] { new NameComponent("NameService", "") });

        assertEquals("IDL:com/sybase/djc/rmi/iiop/NameService:1.0", ref.$getID());
        assertEquals("127.0.0.1:" + port, ref.$getEndpoint());
        assertEquals(SERVER_NAMING_CONTEXT_KEY, new String(ref.$getObjectKey(), "UTF-8"));
    }

    @Test
    void unknownNameComesBackAsNotFound() {
        NameService ns = clientNameService();

        assertThrows(NotFound.class,
                     () -> ns.resolve(new NameComponent[] { new NameComponent("NoSuchName", "") }));
    }

    /**
     * A GIOP 1.2 CloseConnection from the client: the server closes its side too.
     */
    @Test
    void closeConnectionMessageClosesTheServerSide() throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.setSoTimeout(10000);
            socket.getOutputStream().write(new byte[] { 'G', 'I', 'O', 'P', 1, 2, 0, 5, 0, 0, 0, 0 });
            socket.getOutputStream().flush();
            assertEquals(-1, socket.getInputStream().read());
        }
    }

    /** Closing a listener closes the connections it accepted, not only its server socket. */
    @Test
    void closingTheListenerClosesItsOpenConnections() throws Exception {
        int ownPort;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            ownPort = free.getLocalPort();
        }
        com.sybase.djc.rmi.iiop.server.SocketListener listener =
            com.sybase.djc.rmi.iiop.server.SocketListener.getInstance();
        listener.setHost("127.0.0.1");
        listener.setPort(ownPort);
        listener.setProtocol("iiop");
        listener.start();
        waitForListener(ownPort);
        try (Socket socket = new Socket("127.0.0.1", ownPort)) {
            socket.setSoTimeout(10000);
            CdrOutputStream locate = CdrOutputStream.getInstance();
            locate.write_message(3);
            locate.write_ulong(1);
            locate.write_short((short) 0);
            locate.write_octet_sequence("NameService".getBytes("UTF-8"));
            locate.write_message_size();
            socket.getOutputStream().write(locate.getBytes());
            socket.getOutputStream().flush();
            byte[] reply = new byte[20];
            int n = 0;
            while (n < reply.length) {
                n += socket.getInputStream().read(reply, n, reply.length - n);
            }

            listener.closeSocket();

            assertEquals(-1, socket.getInputStream().read());
        }
    }

    @Test
    void listFillsTheHoldersFromTheReply() throws Exception {
        com.sybase.djc.naming.NameService.getInstance().getMap().put("ListingTest", new Listing());
        NameService ns = clientNameService();
        ((ObjectRef) ns).$setObjectKey("ListingTest".getBytes("UTF-8"));
        BindingListHolder bl = new BindingListHolder();

        ns.list(2, bl, new BindingIteratorHolder());

        assertEquals(2, bl.value.length);
        assertEquals("b1", bl.value[1].binding_name[0].id);
    }

    @Test
    void proxyStubClassImplementsTheRemoteInterface() {
        Class stubClass = ProxyStubCompiler.getInstance(NameService.class).getStubClass();

        assertTrue(NameService.class.isAssignableFrom(stubClass));
    }

    /** Answers list as a naming context does: how_many in, the binding list and iterator out. */
    static class Listing implements RemoteInterface, SimpleIDL {
        public void $setClassLoader() {
        }

        public RemoteInterface $getSkeleton() {
            return this;
        }

        public ObjectRef $getObjectRef() {
            return null;
        }

        public void $invoke(String method, byte[] key, ObjectInputStream in, ObjectOutputStream out) {
            Binding[] list = new Binding[in.readInt()];
            for (int i = 0; i < list.length; i++) {
                list[i] = new Binding(new NameComponent[] { new NameComponent("b" + i, "") }, BindingType.nobject);
            }
            out.writeObject(ValueType.getInstance(Binding[].class), list);
            out.writeObject(ValueType.getInstance(BindingIterator.class), null);
        }
    }

    private static final String SERVER_NAMING_CONTEXT_KEY =
        "com.sybase.djc.rmi.iiop.server.ServerNamingContext";

    private static NameService clientNameService() {
        Properties props = new Properties();
        props.put("java.naming.provider.url", "iiop://localhost:" + port);
        return ClientNamingContext.getInstance(props).getServerNamingContext();
    }

    private static void waitForListener(int port) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("listener not started on port " + port);
                }
                Thread.sleep(100);
            }
        }
    }
}
