/*
 * Turns the command name "stop" or "restart" into a factory class name, loads that class by
 * reflection and returns a new instance as a CommandFactory; class-loading and instantiation
 * failures are logged and then rethrown.
 */
package com.sybase.djc.wsh;

import com.sybase.djc.log.ExceptionLog;

public abstract class AbstractCommandFactory {
    /**
     * Held as strings and loaded with Class.forName, so these classes need to be present only when
     * getFactory runs.
     */
    private static final String STOP_SERVER_COMMAND_FACTORY 
    = "com.sybase.sup.server.tool.StopServerFactory";
    private static final String RESTART_SERVER_COMMAND_FACTORY 
    = "com.sybase.sup.server.tool.RestartServerFactory";
    /** 
     * Get command factory for AdminCommand
     * @return the AdminCommandFactory instance
     */
    public static CommandFactory getFactory(String cmdFactoryName) throws Exception {
        try {
            Class<?> clazz = null;
            // Comparing from the literal side keeps a null name from throwing here.
            if ("stop".equals(cmdFactoryName)) {
                clazz = Class.forName(STOP_SERVER_COMMAND_FACTORY);
            } else if("restart".equals(cmdFactoryName)) {
                clazz = Class.forName(RESTART_SERVER_COMMAND_FACTORY);
            }
            // newInstance needs an accessible no-argument constructor.
            return (CommandFactory)clazz.newInstance();
            
        } catch (ClassNotFoundException e) {
            // Each catch logs under "getFactory()" and rethrows the same exception, so callers
            // still see its original type.
            ExceptionLog.log(e, "getFactory()");
            throw e;
        } catch (InstantiationException e) {
            ExceptionLog.log(e, "getFactory()");
            throw e;
        } catch (IllegalAccessException e) {
            ExceptionLog.log(e, "getFactory()");
            throw e;
        }
    }

}
