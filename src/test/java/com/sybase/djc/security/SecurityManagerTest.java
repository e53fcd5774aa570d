package com.sybase.djc.security;

import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

public class SecurityManagerTest
{
    /**
     * A run-as whose identity switch throws (here: no subject on the thread) leaves no pushed
     * role behind on the thread.
     */
    @Test
    void failedRunAsLeavesNoRoleOnTheThread(@TempDir Path temp) throws Exception {
        System.setProperty("djc.home", AfterLicence.newHome(temp).toString());
        SecurityManager sm = SecurityManager.getInstance();
        Role role = Role.getInstance("runas-role");
        assertThrows(RuntimeException.class, () -> sm.runAs(role, "bob", () -> null));
        assertFalse(sm.inRole(role));
    }
}
