package com.sybase.jaguar.management.jagtool;

/**
 * The base of the jagtool commands.  It holds the context the command works
 * in, the logger it prints to and its status; a command sets its options in
 * setArgs (or through its setters, as the Ant tasks do) and does its work in
 * run.
 */
public abstract class BaseCommand implements Command {

    /**
     * 0 when the command succeeded with a true/success result, 1 when it ran
     * but the result was false/failure.
     */
    protected int _commandStatus = 0;

    /**
     * True when the command runs as an Ant task (jagant), where a failed
     * result must fail the build.
     */
    protected boolean inJagant = false;

    // The context this command runs in
    private BaseJTContext _context;

    // The logger this command prints to
    private Logger _logger;

    /**
     * Most commands are listed by help.
     */
    public boolean isHidden() {
        return false;
    }

    /**
     * A command runs locally (jagtool -local) only when it says so.
     */
    public boolean supportsLocalExecution() {
        return false;
    }

    /**
     * The status starts at 0, so a command that never sets it reports success.
     */
    public int getCommandStatus() {
        return _commandStatus;
    }

    /**
     * Tell the command whether it runs as an Ant task.
     */
    public void setInJagant(boolean inJagant) {
        this.inJagant = inJagant;
    }

    /**
     * Set the context this command runs in.
     */
    public void setContext(BaseJTContext context) {
        _context = context;
    }

    /**
     * Get the context this command runs in.
     */
    public BaseJTContext getBaseJTContext() {
        return _context;
    }

    /**
     * Set the logger this command prints to.
     */
    public void setLogger(Logger logger) {
        _logger = logger;
    }

    /**
     * Get the logger this command prints to; System.out when none was set.
     */
    public Logger getLogger() {
        // The default logger is made once and kept, so later calls print to the stream System.out
        // was when it was made.
        if (_logger == null) {
            _logger = new DefaultLogger();
        }
        return _logger;
    }

    /**
     * Print a line to the logger.
     */
    public void println(String string) {
        getLogger().println(string);
    }

    /**
     * Print an empty line to the logger.
     */
    public void println() {
        getLogger().println();
    }

    /**
     * Make sure the command has a context and that the context is connected
     * (initialized) before the command uses it.
     *
     * @exception JTException if no context was set
     * @exception Exception if the context cannot be initialized
     */
    public void verifyContext() throws Exception {
        // The exception carries this command, which is the only detail it has, since it has no
        // message.
        if (_context == null) {
            throw new JTException(this);
        }
        // A context that is already initialized is reused, not reopened. Reopening a JTContext
        // would drop its cached server objects.
        if (!_context.isInitialized()) {
            _context.initialize();
        }
    }
}
