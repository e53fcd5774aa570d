package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.Command;
import com.sybase.jaguar.management.jagtool.CommandFactory;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.management.jagtool.jagtool;

import java.util.Collections;
import java.util.Vector;

/**
 * A command for printing out help information.  Prints out command
 * descriptions if no command is specified, otherwise prints out a
 * description and usage string for the specified command.
 */
public class HelpCommand extends BaseCommand {

  public static final String COMMAND_PROP = "command";

  private static JTResourceManager _resources = new JTResourceManager(HelpCommand.class);

  private String _commandProp;

  /**
   * returns command name
   *
   * @return name
   */

  public String getName() { return _resources.getString("helpName"); }

  /**
   * returns command description
   *
   * @return description
   */

  public String getDescription() { return _resources.getString("helpDesc"); }

  /**
   * returns command usage
   *
   * @return usage
   */

  public String getUsage() { return _resources.getString("helpUsage"); }

  public void setCommand(String commandProp) { _commandProp = commandProp; }

  /**
   * sets the arguments for this command
   *
   * @param args list of arguments for this command
   */

  public void setArgs(String[] args) throws Exception {
    // Only the first argument is used; any others are ignored.
    if (args.length > 0) {
      String arg = args[0];
      if (arg.startsWith("-")) {
        throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
      }
      else {
        // Lowercased so that lookups in the command factory ignore case.
        setCommand(arg.toLowerCase());
      }
    }
  }

  public boolean supportsLocalExecution()
  {
  	return true;
  }
  
  /**
   * run command help
   */

  public void run() throws Exception {

    StringBuffer sbuf = new StringBuffer(1024);

    if (_commandProp == null) {

      sbuf.append(Utils.formatUsage(jagtool.instance().getName(), jagtool.instance().getUsage()));
      sbuf.append("\n");
      sbuf.append(_resources.getString("helpCommandsAre"));
      sbuf.append("\n");
      sbuf.append("\n");

      // -- get the list of commands from the command factory
      CommandFactory factory = CommandFactory.instance();
      Vector names = factory.getCommandNames();

      // Sorts the factory's vector in place, so the commands are listed alphabetically.
      Collections.sort(names);

      for (int i = 0; i < names.size(); i++) {
        Command command = factory.createCommand((String)names.elementAt(i));
        // Hidden commands can be created but are left out of the list.
        if (!command.isHidden()) {          
          String usage = Utils.formatDescription(command.getName(), command.getDescription());
          sbuf.append(usage);          
          sbuf.append("\n");          
        }
      }
      
      sbuf.append("\n");
      sbuf.append(_resources.getString("helpHelpCommand", new String[]{BaseJTContext.getToolName()}));
      println(sbuf.toString());  
    }
    else {   
      CommandFactory factory = CommandFactory.instance();
      // Checked first so that an unknown name gives a usage message instead of failing inside
      // createCommand.
      if (!factory.hasCommand(_commandProp)) {
        throw new UsageException(_resources.getString("invalidCommandMsg", new String[]{_commandProp}), this);
      }
      Command command = factory.createCommand(_commandProp);
      sbuf.append("\n");
      sbuf.append(Utils.formatDescription(command.getName(), command.getDescription()));
      sbuf.append("\n");
      sbuf.append("\n");
      sbuf.append(Utils.formatUsage(command.getName(), command.getUsage()));
      
      println(sbuf.toString());
    }
  }
}
