package com.sybase.jms.client;

/**
 * Groups several commands into one transaction.
 */
public class TransactionCommand implements CommandType
{
    public TransactionCommand(CommandType[] commands)
    {
        _commands = commands;
    }

    public int getType()
    {
        // The value TRANSACTION is this command's type code, and it must differ from the codes of
        // the other CommandType classes.
        return CommandType.TRANSACTION;
    }

    public CommandType[] getCommands()
    {
        return _commands;
    }

    public String toString()
    {
        // Concatenating the array shows its identity, not the commands it contains.
        return "transaction(" + _commands + ")";
    }

    private CommandType[] _commands;
}
