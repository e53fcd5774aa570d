package com.sybase.djc.security.sybcert;

import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;
import SybCert.SybCertInterface;
import SybCert.SybCertInterfaceHelper;

import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.LocalConnection;
import com.sybase.djc.rmi.iiop.server.MessageHandler;
import com.sybase.djc.rmi.iiop.server.SocketListener;
import com.sybase.djc.security.SetPassword;
import com.sybase.djc.server.AfterLicence;
import com.sybase.jaguar.server.JaguarServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Properties;

import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.ORB;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * The admin role of the shipped home: admin@system reads the FIPS mode through a SessionManager
 * session over a socket on 127.0.0.1; a user without admin-role is refused.
 */
public class AdminRoleTest
{
    @TempDir
    static Path temp;

    private static int port;

    @BeforeAll
    static void start() throws Exception
    {
        Path home = AfterLicence.newHome(temp);
        System.setProperty("djc.home", home.toString());
        port = AfterLicence.port(home, "iiop1");
        SetPassword.getInstance().run(new String[] { "admin@system", AfterLicence.ADMIN_PASSWORD });
        SetPassword.getInstance().run(new String[] { "bob", "bobpw1" });
        SocketListener listener = SocketListener.getInstance();
        listener.setHost("127.0.0.1");
        listener.setPort(port);
        listener.setProtocol("iiop");
        listener.setListenerName("iiop1");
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

    private static SybCertInterface sybCert(String user, String password)
    {
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        ORB orb = ORB.init(new String[] {}, props);
        Manager manager = ManagerHelper.narrow(orb.string_to_object("iiop://127.0.0.1:" + port));
        Session session = manager.createSession(user, password);
        return SybCertInterfaceHelper.narrow(session.create("FenreTra/SybCert"));
    }

    @Test
    void adminReadsTheFipsMode()
    {
        assertFalse(sybCert("admin@system", AfterLicence.ADMIN_PASSWORD).getFipsMode());
    }

    @Test
    void userWithoutAdminRoleIsRefused()
    {
        SybCertInterface sybCert = sybCert("bob", "bobpw1");
        assertThrows(NO_PERMISSION.class, () -> sybCert.getFipsMode());
    }

    @Test
    void keytoolFailureMessageHidesTheStorePassword() throws Exception
    {
        File store = temp.resolve("sybcert.jks").toFile();
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(null, null);
        try (FileOutputStream out = new FileOutputStream(store))
        {
            ks.store(out, "storepw1".toCharArray());
        }
        SybCertImpl sybCert = SybCertImpl.getInstance(store.getPath(), "JKS", "storepw1", store.getPath(), "JKS", "storepw1");
        assertNotNull(sybCert);
        assertFalse(sybCert.renameLabel(true, "nosuch", "other"));
        assertFalse(sybCert.getErrMsg().contains("storepw1"), sybCert.getErrMsg());
    }
}
