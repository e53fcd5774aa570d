/*
 * Asks the server's certificate interface whether FIPS mode is on and prints the answer as 'true'
 * or 'false'. It needs a remote context: supportsLocalExecution returns false, and run casts the
 * context to JTContext before asking.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SybCert.SybCertInterface;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;

/**
 * Prints whether FIPS mode is active on the server.
 */
public class GetFipsModeCommand extends BaseCommand {

    private String _reasonProp;
    private static JTResourceManager _resources = new JTResourceManager(GetFipsModeCommand.class);

    public GetFipsModeCommand() {
        _reasonProp = "";
    }

    public String getName() {
        return _resources.getString("getfipsmode");
    }

    public String getDescription() {
        return _resources.getString("getfipsmodeDescription");
    }

    public String getUsage() {
        return _resources.getString("getfipsmodeUsage");
    }

    /**
     * Stores the reason text; setArgs takes it from the first argument only.
     */
    public void setReason(String reasonProp) throws Exception {
        _reasonProp = reasonProp;
    }

    /**
     * Both setters reject any call with a usage error, so these settings cannot be applied through
     * this command.
     */
    public void setPkcs11Pin(String p) throws UsageException {
        throw new UsageException(this);
    }

    public void setActive() throws UsageException {
        throw new UsageException(this);
    }

    /**
     * Only args[0] is read. Further arguments are ignored, and an empty array leaves the reason as
     * an empty string.
     */
    public void setArgs(String[] args) throws Exception {
        if (args.length > 0) {
            String arg = args[0];
            setReason(arg);
        }
    }

    public void run() throws Exception {

        verifyContext();
        JTContext context = (JTContext) getBaseJTContext();

        SybCertInterface si = context.getSybCert();
        boolean result = false;
        // The boolean reply is printed unchanged as 'true' or 'false'.
        result = si.getFipsMode();
        println(new Boolean(result).toString());
    }

    public boolean supportsLocalExecution() {
        return false;
    }
}
