package com.sybase.djc.server;

import com.sybase.djc.security.SetPassword;
import com.sybase.djc.security.User;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A package refresh on a copy of the shipped home, in a JVM of its own that has taken the
 * server's steps after the licence.
 */
public class EjbRefreshUtilTest
{
    @TempDir
    Path temp;

    /** A package whose name is shorter than the ejb components prefix is refreshed. */
    @Test
    void packageWithShortNameIsRefreshed() throws Exception {
        String out = AfterLicence.run(AfterLicence.newHome(temp), EjbRefreshUtilTest.class.getName(), "XDT");
        assertTrue(out.contains("refreshed XDT"), out);
    }

    public static void main(String[] args) throws Exception {
        if (User.getInstance("admin@system").getPasswordHash().length() == 0) {
            SetPassword.getInstance().run(new String[] { "admin@system", AfterLicence.ADMIN_PASSWORD });
        }
        AfterLicence.start("local");
        try {
            EjbRefreshUtil.refresh(args[0]);
            System.out.println("refreshed " + args[0]);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
        System.exit(0);
    }
}
