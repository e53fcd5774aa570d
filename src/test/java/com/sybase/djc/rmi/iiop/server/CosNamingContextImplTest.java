package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.org.omg.CosNaming.NameComponent;
import com.sybase.djc.org.omg.CosNaming.NamingContext;
import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.NameService;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.security.RandomHash;
import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * CosNaming/NamingContext resolved over IIOP on 127.0.0.1 from the server of the later start steps,
 * and resolve called on the naming context that came back.
 */
public class CosNamingContextImplTest
{
    @TempDir
    Path temp;

    @Test
    void namingContextResolvesAFactory() throws Exception {
        Path home = AfterLicence.newHome(temp.resolve("server"));
        Process server = AfterLicence.launch(home);
        try {
            Path client = AfterLicence.newHome(temp.resolve("client"));
            String out = AfterLicence.run(client, getClass().getName(), "" + AfterLicence.port(home, "iiop1"));
            assertTrue(out.contains("IDL:omg.org/CosNaming/NamingContext:1.0 resolved M\u0002 Pkg/Comp IDL:SessionManager/Factory:1.0"), out);
        } finally {
            server.destroyForcibly().waitFor();
        }
    }

    /** The client, in a JVM with its home's generated classes on the class path. */
    public static void main(String[] args) throws Exception {
        Properties props = new Properties();
        props.put("java.naming.provider.url", "iiop://127.0.0.1:" + args[0]);
        props.put("java.naming.security.principal", "admin@system");
        props.put("java.naming.security.credentials", AfterLicence.ADMIN_PASSWORD);
        NameService ns = ClientNamingContext.getInstance(props).getServerNamingContext();
        ObjectRef ref = (ObjectRef) ns.resolve(new NameComponent[] { new NameComponent("CosNaming", ""), new NameComponent("NamingContext", "") });
        NamingContext nc = (NamingContext) StubFactory.getInstance().getStub(NamingContext.class, ref);
        ObjectRef factory = (ObjectRef) nc.resolve(new NameComponent[] { new NameComponent("Pkg", ""), new NameComponent("Comp", "") });
        // the factory's key: its kind, then the user it carries (the empty one) and the name
        byte[] key = factory.$getObjectKey();
        CdrInputStream data = CdrInputStream.getInstanceForEncapsulation();
        data.setEncapsulation(Arrays.copyOfRange(key, 2, key.length));
        String user = RandomHash.decode(data.read_octet_sequence());
        data.read_octet_sequence();
        System.out.println(ref.$getID() + " resolved " + new String(key, 0, 2) + user + " " + data.read_string() + " " + factory.$getID());
    }
}
