package com.sybase.djc.ant;

import SessionManager.Manager;
import SessionManager.ManagerHelper;

import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.omg.CORBA.ORB;

public class EasPingTask extends Task {
    private String _host = null;
    private String _port = null;
    private String _timeout = null;

    public EasPingTask() {
    }

    public void setHost(String value) {
        _host = value;
    }

    public void setPort(String value) {
        _port = value;
    }

    public void setTimeout(String value) {
        _timeout = value;
    }

    public void execute() throws BuildException {

        int timeout = 0;
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        // The ORB is initialised before the attributes are checked, so it is created even when
        // host or port is missing.
        ORB orb = ORB.init(new String[]{}, props);

        if (_host == null) {
            throw new BuildException("missing host attribute");
        }

        if (_port == null) {
            throw new BuildException("missing port attribute");
        }

        if (_timeout == null) {
            timeout = 0;
        } else {
            try {
                // A non-numeric timeout fails the build with the parse error's message.
                timeout = Integer.parseInt(_timeout);
            } catch (Exception e) {
                throw new BuildException(e.getMessage());
            }
        }

        String ior = null;
        ior = "iiop://" + _host + ":" + _port;
        Manager m = ManagerHelper.narrow(orb.string_to_object(ior));
        // e.g. timeout 30 sets the deadline 30000 ms from now; a negative timeout puts it in the
        // past, so the loop fails at once with "ping timeout".
        long endtime = System.currentTimeMillis() + timeout * 1000;
        if (timeout != 0) {
            // Each failed ping is retried at once until one succeeds or the deadline check throws.
            while (true) {
                long now = System.currentTimeMillis();
                if (now >= endtime) {
                    throw new BuildException("ping timeout");
                }
                try {
                    m.ping();
                    break;
                } catch (Exception e) {
                    now = now + 1000;
                }
            }
        } else {
            // With no timeout, a single failed ping fails the build.
            try {
                m.ping();
            } catch (Exception e) {
                throw new BuildException(e.getMessage());
            }
        }
    }
}
