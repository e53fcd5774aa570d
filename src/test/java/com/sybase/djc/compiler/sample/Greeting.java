package com.sybase.djc.compiler.sample;

import com.sybase.djc.Component;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.LocalConnection;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.rmi.iiop.server.MessageHandler;

/**
 * A small component of the test's own: its message comes from its format method, and it is
 * served through the Hello remote interface.
 */
public abstract class Greeting implements Hello
{
    public static final Component component = new Component(Greeting.class);

    public static Greeting getInstance()
    {
        return (Greeting) component.getInstance();
    }

    /**
     * Abstract because its body comes from the FormatMethod attribute.
     */
    public abstract String formatHello(String name);

    public String hello(String name)
    {
        return formatHello(name);
    }

    /**
     * Calls hello through the Hello stub on the in-process IIOP endpoint, and prints the answer.
     */
    public static void main(String[] args) throws Exception
    {
        // The endpoint matches the host "0" and port 0 set on the stub below, so the call stays in
        // process.
        ObjectRef.registerLocalEndpoint("0:0");
        LocalConnection.registerHandler(MessageHandler.getLocalHandler());
        NameService.getInstance().bindComponent("Greeting", Greeting.class.getName());
        ObjectRef stub = StubFactory.getInstance().getStub(Hello.class);
        stub.$setHost("0");
        stub.$setPort(0);
        // The object key is the name bound above, which routes the call to the Greeting component.
        stub.$setObjectKey("Greeting".getBytes());
        // args[0] is required; running with no argument throws ArrayIndexOutOfBoundsException.
        System.out.println(((Hello) stub).hello(args[0]));
    }
}
