/*
 * Implements ConsoleOutput by formatting each line through the log message bundle and sending it
 * to the log obtained for ConsoleOutput at INFO level.
 */
package com.sybase.djc.log;

public final class ConsoleOutput_DJC extends ConsoleOutput
{
    /**
     * Static, so all instances share one log, looked up once when the class initializes.
     */
    static Log log = LogManager.getInstance().getLog(ConsoleOutput.class);

    // **********************************************************************
    // Constructors
    // **********************************************************************

    public ConsoleOutput_DJC()
    {
        // Do nothing
    }

    // **********************************************************************
    // Public instance methods
    // **********************************************************************

    public void infoPrintLine(String line)
    {
        // The level check comes first, so the bundle lookup and formatting are skipped when INFO
        // logging is off.
        if (log.info()) {
            String message = format_infoPrintLine(line);
            log.info(this, "infoPrintLine", message);
        }
    }

    // **********************************************************************
    // Format methods
    // **********************************************************************

    public String format_infoPrintLine(String line) {
        Object[] params = new Object[] {
            line,
        };
        // The message is resolved by the key com.sybase.djc.log.ConsoleOutput.infoPrintLine, with
        // the line as its only parameter, matching the ${line} format declared on ConsoleOutput.
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String formatted = bundle.getLogMessage("com.sybase.djc.log.ConsoleOutput.infoPrintLine", params);
        String result = formatted;
        return result;
    }

}
