/*
 * Collects optional message listener settings and renders them as the value of the
 * @MessageListener property. Each setter only stores its argument. getPropertyValue adds one
 * NamedValue per non-null field and returns the list's string form, so unset settings are left out
 * entirely.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class MessageListenerProperty implements PropertyInfo
{
    private String _clientID;
    /**
     * Boxed types let null mean the attribute was never given, so it is omitted rather than
     * written as false or zero.
     */
    private Boolean _durable;
    private String _name;
    private String _jmsConnectionFactory;
    private String _queue;
    private String _selector;
    private Integer _threadCount;
    private String _topic;
    private Boolean _transactedSession;

    public void setClientID(String clientID)
    {
        _clientID = clientID;
    }

    public void setDurable(Boolean durable)
    {
        _durable = durable;
    }

    public void setJmsConnectionFactory(String factory)
    {
        _jmsConnectionFactory = factory;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public void setQueue(String queue)
    {
        _queue = queue;
    }

    public void setSelector(String selector)
    {
        _selector = selector;
    }

    public void setThreadCount(Integer threadCount)
    {
        _threadCount = threadCount;
    }

    public void setTopic(String topic)
    {
        _topic = topic;
    }

    public void setTransactedSession(Boolean transacted)
    {
        _transactedSession = transacted;
    }

    //PropertyInfo Methods

    public String getPropertyName()
    throws BuildException
    {
        return "@MessageListener";
    }

    public String getPropertyValue()
    throws BuildException
    {
        // Entries are added in this fixed order whatever order the setters ran in, with name
        // always last.
        NamedValueList list = new NamedValueList();
        if(_clientID != null)
        {
            // String settings pass through CodeWriter.stringWithNoWrap, while the Boolean fields
            // are added as objects and threadCount as its decimal string.
            list.add(new NamedValue("clientID", CodeWriter.stringWithNoWrap(_clientID)));
        }
        if(_durable != null)
        {
            list.add(new NamedValue("durable", _durable));
        }
        if(_jmsConnectionFactory != null)
        {
            list.add(new NamedValue("jmsConnectionFactory",
                                    CodeWriter.stringWithNoWrap(_jmsConnectionFactory)));
        }
        if(_queue != null)
        {
            list.add(new NamedValue("queue", CodeWriter.stringWithNoWrap(_queue)));
        }
        if(_topic != null)
        {
            list.add(new NamedValue("topic", CodeWriter.stringWithNoWrap(_topic)));
        }
        if(_selector != null)
        {
            list.add(new NamedValue("selector", CodeWriter.stringWithNoWrap(_selector)));
        }
        if(_transactedSession != null)
        {
            list.add(new NamedValue("transactedSession", _transactedSession));
        }
        if(_threadCount != null)
        {
            list.add(new NamedValue("threadCount", String.valueOf(_threadCount)));
        }
        if(_name != null)
        {
            list.add(new NamedValue("name", CodeWriter.stringWithNoWrap(_name)));
        }
        // If no field was set, this returns the string form of an empty NamedValueList.
        return list.toString();
    }
}
