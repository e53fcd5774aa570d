/*
 * Encodes and decodes commands on the CDR stream. writeObject emits the type code as one octet
 * followed by that command's fields, and readObject reads the octet and rebuilds the matching
 * command from the same fields in the same order. A transaction is written as a count followed by
 * each inner command, encoded recursively. Fields carry no tags, so both methods must change
 * together, and an unknown code raises MARSHAL on either side.
 */
package com.sybase.jms.client;

import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.util.ArrayList;

import org.omg.CORBA.MARSHAL;

public class CommandTypeHelper {

	//-------------------------------------------------------------------
	// FastIO implementation
	//-------------------------------------------------------------------

	public static CommandType readObject(ObjectInputStream fastIn) {

		// Primitives are read straight from the CDR stream, while nested keys and messages go
		// through their own helpers on the same fastIn, so both share one read position.
		CdrInputStream is = fastIn._cdrInput;
		int commandType;

		// read_octet yields a signed byte, so codes 1 to 9 arrive intact, and any octet above 127
		// turns negative and reaches the MARSHAL default.
		commandType = is.read_octet();
		switch (commandType) {

		case CommandType.ACKNOWLEDGE: {

			boolean immediate;
			boolean persistent;
			MessageKey key;

			key = MessageKeyHelper.readObject(fastIn);
			immediate = is.read_boolean();
			persistent = is.read_boolean();

			// The decoded command carries no message object; only the key and the two flags
			// crossed the wire.
			return new AcknowledgeCommand(key, immediate, persistent);
		}

		case CommandType.FORGET: {
			MessageKey key;

			key = MessageKeyHelper.readObject(fastIn);

			return new ForgetCommand(key);
		}
		case CommandType.PUBLISH: {

			String topic;
			MessageImpl message;

			topic = is.read_string();
			message = MessageImplHelper.readObject(fastIn);

			return new PublishCommand(topic, message);
		}

		case CommandType.SEND: {

			String queue;
			MessageImpl message;

			queue = is.read_string();
			message = MessageImplHelper.readObject(fastIn);

			return new SendCommand(queue, message);
		}

		case CommandType.TRANSACTION: {

			int size;
			CommandType[] commands;

			// The count is a 32-bit CDR long, matching write_long in writeObject.
			size = is.read_long();
			if (size < 0) {
				throw new MARSHAL("command count = " + size);
			}

			// Grow with the commands actually read rather than trusting the count
			ArrayList commandList = new ArrayList();

			for (int i = 0; i < size; i++) {

				// Recursion allows transactions nested inside transactions.
				commandList.add(CommandTypeHelper.readObject(fastIn));
			}

			commands = (CommandType[]) commandList.toArray(new CommandType[commandList.size()]);

			return new TransactionCommand(commands);
		}

		case CommandType.SUBSCRIBE: {

			String queue;
			String topic;
			String subID;
			String messageSelector;

			queue = is.read_string();
			topic = is.read_string();
			subID = is.read_string();
			// Strings are read in the order queue, topic, subscription id, selector, which is the
			// order writeObject writes them.
			messageSelector = is.read_string();

			return new SubscribeCommand(queue, topic, subID, messageSelector);
		}

		case CommandType.UNSUBSCRIBE: {

			String queue;

			queue = is.read_string();

			return new UnsubscribeCommand(queue);
		}

		case CommandType.ADD: {

			MessageImpl message;

			message = MessageImplHelper.readObject(fastIn);

			return new AddCommand(message);
		}

		case CommandType.REMOVE: {

			MessageKey key;
			boolean immediate;

			key = MessageKeyHelper.readObject(fastIn);
			immediate = is.read_boolean();

			return new RemoveCommand(key, immediate);
		}

		default: {

			throw new MARSHAL("command type = " + commandType);
		}
		}
	}

	public static void writeObject(ObjectOutputStream fastOut, CommandType anyCommand) {

		CdrOutputStream os = fastOut._cdrOutput;
		int commandType;

		commandType = anyCommand.getType();
		// The code is narrowed to one byte before writing; readObject switches on that octet.
		os.write_octet((byte) commandType);

		switch (commandType) {

		case CommandType.ACKNOWLEDGE: {

			AcknowledgeCommand command;

			// Each cast assumes the command's class matches its getType code; a mismatch throws
			// ClassCastException.
			command = (AcknowledgeCommand) anyCommand;
			MessageKeyHelper.writeObject(fastOut, command.getKey());
			os.write_boolean(command.getImmediate());
			// The acknowledge flag and the message object are not written, so they are lost on the
			// other side.
			os.write_boolean(command.getPersistent());
		}
			break;

		case CommandType.FORGET: {

			ForgetCommand command;

			command = (ForgetCommand) anyCommand;
			MessageKeyHelper.writeObject(fastOut, command.getKey());
		}
			break;

		case CommandType.PUBLISH: {

			PublishCommand command;

			command = (PublishCommand) anyCommand;
			os.write_string(command.getTopic());
			MessageImplHelper.writeObject(fastOut, command.getMessage());
		}
			break;

		case CommandType.SEND: {

			SendCommand command;

			command = (SendCommand) anyCommand;
			os.write_string((command.getQueue()));
			MessageImplHelper.writeObject(fastOut, command.getMessage());
		}
			break;

		case CommandType.TRANSACTION: {

			TransactionCommand command;
			CommandType[] commands;
			int size;

			command = (TransactionCommand) anyCommand;
			commands = command.getCommands();
			size = commands.length;

			// The reader expects the command count first
			os.write_long(size);

			for (int i = 0; i < size; i++) {

				CommandTypeHelper.writeObject(fastOut, commands[i]);
			}
		}
			break;

		case CommandType.SUBSCRIBE: {

			SubscribeCommand command;

			command = (SubscribeCommand) anyCommand;
			os.write_string(command.getQueue());
			os.write_string(command.getTopic());
			os.write_string(command.getSubID());
			os.write_string(command.getMessageSelector());
		}
			break;

		case CommandType.UNSUBSCRIBE: {

			UnsubscribeCommand command;

			command = (UnsubscribeCommand) anyCommand;
			os.write_string(command.getQueue());
		}
			break;
		case CommandType.ADD: {

			AddCommand command;

			command = (AddCommand) anyCommand;
			MessageImplHelper.writeObject(fastOut, command.getMessage());
		}
			break;

		case CommandType.REMOVE: {

			RemoveCommand command;

			command = (RemoveCommand) anyCommand;
			MessageKeyHelper.writeObject(fastOut, command.getKey());
			// Writes the key and then the immediate flag, matching the REMOVE branch of
			// readObject.
			os.write_boolean(command.isImmediate());
		}
			break;

		default: {

			// The type octet has already been written when this throws, so the output holds a
			// partial command.
			throw new MARSHAL("command type = " + commandType);
		}
		}
	}
}
