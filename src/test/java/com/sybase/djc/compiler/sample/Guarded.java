package com.sybase.djc.compiler.sample;

import com.sybase.djc.Component;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.security.User;

/**
 * A component of the test's own whose permit list names no port, so it admits no caller.
 */
public abstract class Guarded implements Hello
{
    public static final Component component = new Component(Guarded.class);

    public String hello(String name) throws java.rmi.RemoteException
    {
        return "Hello " + name;
    }

    /**
     * Calls hello on a new instance as the unauthenticated caller that a server thread has, and
     * prints the answer or the class of what was thrown.
     */
    public static void main(String[] args) throws Exception
    {
        // The call runs as an unauthenticated user, the same identity a server thread has.
        SimpleSubject.setCurrentUser(User.getInstance("[unauthenticated]"));
        try
        {
            System.out.println(((Guarded) component.getInstance()).hello(args[0]));
        }
        catch (Exception ex)
        {
            // Only the class name is printed, and the test matches it at the end of the output.
            System.out.println(ex.getClass().getName());
        }
    }
}
