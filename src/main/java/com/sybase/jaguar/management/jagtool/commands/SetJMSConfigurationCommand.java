/*
 * Sends a set of typed properties to one configurable object of the message service. setArgs
 * collects the -name, -type and -props values as plain strings. run maps the type word to an
 * integer code and parses the props string into Property values, taking each value's kind from a
 * fixed table of known names. It then passes them with the name to setProperties on a message
 * service created from the session. A missing type, an unknown property or an unknown type word
 * stops the command before anything is sent.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SelneLin.MessageService;
import SelneLin.MessageServiceHelper;
import SelneLin.Property;
import SelneLin.PropertyValue;

import SessionManager.Session;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;

import java.util.Hashtable;
import java.util.Vector;

public class SetJMSConfigurationCommand 
	extends BaseCommand
{
	public static final String JMSNAME_PROP = "name";
	public static final String JMSTYPE_PROP = "type";
	public static final String PROPS_PROP = "props";

	private static JTResourceManager _resources = new JTResourceManager(SetJMSConfigurationCommand.class);

	private EntityIdentifier _entity;
	private String _name = null;
	private String _type = null;
	private String _props = null;

	// Value type of each known property
	private static Hashtable types = new Hashtable();
	static {
		// Names are looked up case-sensitively, and the kind stored here decides how the text
		// after '=' is converted; a name absent from this table stops run with an unknown-property
		// error.
		types.put("maximum", "long");
		types.put("timeout", "long");
		types.put("share", "boolean");
		types.put("store", "boolean");
		types.put("qop", "string");
		types.put("IGNORE_DUPLICATE_KEY", "boolean");
		types.put("REQUIRES_ACKNOWLEDGE", "boolean");
		types.put("REQUIRES_TRANSACTION", "boolean");
		types.put("cms.cache", "string"); 
		types.put("cms.debug", "boolean"); 
		types.put("readers", "long"); 
		types.put("writers", "long"); 
		types.put("workers", "long"); 
		types.put("CLIENT_ID", "string"); 
		types.put("CONFIG_QUEUE", "string"); 
		types.put("THREAD_POOL", "string"); 
		types.put("NO_IMPLICIT_CREATION", "boolean"); 
		types.put("SHARED_LISTENER", "boolean"); 
		types.put("SUPPORTS_TRANSACTION", "boolean"); 
		types.put("TRANSPARENT_FAILOVER", "boolean"); 
	}

	public SetJMSConfigurationCommand()
	{
	}

	public String getName() 
	{
		return _resources.getString("setjmsconfname");
	}

	public String getDescription()
	{
		return _resources.getString("setjmsconfdesc");
	}

	public String getUsage() 
	{
		return _resources.getString("setjmsconfusage");
	}

	public void setName(String name)
		throws Exception
	{
		_name = name;
	}

	public boolean isHidden()
	{
		return true;
	}

	public void setProps(String props) throws Exception
	{
		_props = props;
	}

	public void setType(String type) throws Exception
	{
		_type = type;
	}

	public void setArgs(String[] args)
		throws Exception
	{
		// Each recognised flag consumes the next argument as its value; a flag with no value or
		// any other argument is a usage error, and a repeated flag keeps its last value.
		for (int i=0; i < args.length; i++)
		{
			String arg = args[i];
			if (arg.equalsIgnoreCase("-" + JMSNAME_PROP))
			{
				try
				{
					setName(args[++i]);
				}
				catch (ArrayIndexOutOfBoundsException aioobe)
				{
					throw new UsageException(this);
				}
			}
			else if (arg.equalsIgnoreCase("-" + JMSTYPE_PROP))
			{
				try
				{
					setType(args[++i]);
				}
				catch (ArrayIndexOutOfBoundsException aioobe)
				{
					throw new UsageException(this);
				}
			}
			else if (arg.equalsIgnoreCase("-" + PROPS_PROP))
			{
				try
				{
					setProps(args[++i]);
				}
				catch (ArrayIndexOutOfBoundsException aioobe)
				{
					throw new UsageException(this);
				}
			}
			else
			{
				throw new UsageException(this);
			}
		}
	}

	public void run() throws Exception
	{
		verifyContext(); // Ensure we have a valid connection

		JTContext context = (JTContext)getBaseJTContext();
		Session sess = context.getSession();
		MessageService _cms = MessageServiceHelper.narrow(sess.create("SelneLin/MessageService"));

		Property[] msgProps = null;
		Vector propV = null;

		// A missing -type fails before the props string is examined.
		if (_type == null)
		{
			throw new Exception(_resources.getString("setjmsconfNoTypeSpecified"));
		}

		msgProps = null;
		propV = new Vector();
		String remaining = _props;
		String obj = null;
		String value = null;
		String type = null;

		// Example: maximum=10,share=true gives i=7 and obj maximum, then j=10 and value 10,
		// leaving share=true; the next pass finds no comma, takes true as the value and ends the
		// loop.
		if (_props != null)
		{
			// Parse "name=value,name=value,..."
			boolean done = false;
			do
			{
				int i = remaining.indexOf('=');
				obj = remaining.substring(0, i);
				// The comma is searched from the start of the remaining text, so each value ends
				// at the next comma.
				int j = remaining.indexOf(',');

				if (j == -1)
				{
					value = remaining.substring(i + 1);
					done = true;
				}
				else
				{
					value = remaining.substring(i + 1, j);
					remaining = remaining.substring(j + 1);
				}

				Property prop = new Property();
				prop.name = obj;
				prop.value = new PropertyValue();

				// The kind picks the conversion: strings pass through unchanged, long values go
				// through Integer.parseInt and throw NumberFormatException if not numeric, and
				// booleans are true only for the text true in any case.
				type = (String)types.get(obj);

				if (type == null)
				{
					throw new Exception(_resources.getString("setjmsconfUnknownProperty", new String[] {obj}));
				}
				else if (type.equals("string"))
					prop.value.stringValue(value);
				else if (type.equals("long"))
					prop.value.longValue(Integer.parseInt(value));
				else if (type.equals("boolean"))
					prop.value.booleanValue(Boolean.valueOf(value).booleanValue());
				else
				{
					throw new Exception(_resources.getString("setjmsconfUnknownType", new String[] {type}));
				}

				propV.add(prop);

			} while (!done);

			msgProps = new Property[propV.size()];
			propV.copyInto(msgProps);
		}
		else
		{
			// Without -props an empty array is sent, so setProperties still receives a non-null
			// list.
			msgProps = new Property[0];
		}

		// The type word is matched case-sensitively and mapped to the integer code that
		// setProperties takes; SetJMSPropsCommand uses the same codes for the matching entity
		// types.
		int objType = 0;

		if (_type.equals("queue"))
			objType = 1;

		else if (_type.equals("topic"))
			objType = 2;

		else if (_type.equals("provider"))
			objType = 0;

		else if (_type.equals("threadpool"))
			objType = 4;

		else if (_type.equals("queueCF"))
			objType = 5;

		else if (_type.equals("topicCF"))
			objType = 6;

		else
		{
			throw new Exception(_resources.getString("setjmsconfUnknownConfigurableObjectType", new String[] {_type}));
		}

		try
		{
			_cms.setProperties(objType, _name, msgProps);
		}
		catch (Exception e)
		{
			// The stack trace is printed and the failure is rethrown as a plain Exception carrying
			// only the original's text.
			e.printStackTrace();
			throw new Exception(e.toString());
		}
	}

    public boolean supportsLocalExecution() 
    {
		return false;
    }
}
