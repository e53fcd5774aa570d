package com.sybase.djc.sql.jit;

import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.PropertiesNotFoundException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

public class OracleDatabaseTest
{
    @BeforeAll
    static void home() throws IOException {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    /**
     * A data source whose database type is unknown fails; once its type is set right, the next
     * call gets a database that knows it.
     */
    @Test
    void failedInitIsNotCached() throws IOException {
        File file = new File(SystemProperties.getRepository()
                             + "/Instance/com/sybase/djc/sql/DataSource/oracleds.properties");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "databaseType=NoSuchType\n".getBytes("ISO-8859-1"));
        assertThrows(PropertiesNotFoundException.class, () -> OracleDatabase.getInstance("oracleds", null));

        Files.write(file.toPath(), "databaseType=Sybase_ASA\n".getBytes("ISO-8859-1"));
        OracleDatabase db = OracleDatabase.getInstance("oracleds", null);
        assertEquals("Sybase_ASA", db.getDatabaseType().getInstanceName());
        assertEquals("oracleds", db.getDataSourceName());
    }
}
