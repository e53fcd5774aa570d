package com.sybase.djc.ws;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * WebServiceTool as a user starts it, through StartApplication on a copy of the shipped home.
 */
public class WebServiceToolTest
{
    @TempDir
    Path temp;

    /** Each option reaches the tool; unknown names get the tool's own message. */
    @Test
    void unknownNamesGetTheToolsMessage() throws Exception {
        Path home = AfterLicence.newHome(temp);
        String out = tool(home, "-exposeComponent", "nopkg/NoBean");
        assertTrue(out.contains("Invalid Component Specified: nopkg/NoBean"), out);
        out = tool(home, "-unexposeComponent", "nopkg/NoBean");
        assertTrue(out.contains("Invalid Component Specified: nopkg/NoBean"), out);
        out = tool(home, "-exposePackage", "nopkg", "-collectionName", "c", "-style", "rpc", "-use", "encoded");
        assertTrue(out.contains("Nothing to expose in this package: nopkg"), out);
        out = tool(home, "-deleteWebService", "noapp/NoService");
        assertTrue(out.contains("Invalid Component Specified: noapp/NoService"), out);
        out = tool(home, "-deleteCollection", "noapp");
        assertTrue(out.contains("Invalid Component Specified: noapp"), out);
        assertFalse(out.contains("Exception"), out);
    }

    private static String tool(Path home, String... args) throws Exception {
        String[] command = new String[args.length + 3];
        command[0] = "com.sybase.djc.bootstrap.StartApplication";
        command[1] = WebServiceTool.class.getName();
        command[2] = "default";
        System.arraycopy(args, 0, command, 3, args.length);
        return AfterLicence.run(home, command);
    }
}
