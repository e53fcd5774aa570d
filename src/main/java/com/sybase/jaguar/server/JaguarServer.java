package com.sybase.jaguar.server;

import SessionManager.Session;

import TalsaTra.ExtendedService;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.GIOP.ReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2;
import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SimpleObjectInputStream;
import com.sybase.djc.rmi.iiop.SimpleObjectOutputStream;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.rmi.iiop.server.MessageHandler;
import com.sybase.djc.rmi.iiop.server.RequestHandler;
import com.sybase.djc.security.RandomHash;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.security.User;
import com.sybase.djc.server.ServiceComponent;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.djc.util.UTF8;

import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * The JaguarServer service component. Once started, the IIOP server answers the
 * SessionManager::Manager interface on the object key {'M', 0} (the key of the references
 * made by com.sybase.CORBA.ORB.string_to_object), and the SessionManager::Session interface on
 * the keys of the sessions it creates: {'M', 1} followed by an encapsulation of the user name and
 * password, scrambled as in the login service contexts, and the SessionManager::Factory interface
 * on the keys of the factories it hands out: {'M', 2} followed by an encapsulation of the user
 * name and password the factory was handed to, scrambled likewise, and the component name (see
 * FactoryImpl), and the TalsaTra::ExtendedService interface on the keys of the server's services:
 * {'M', 3} followed by the service name. Calls on all four come here through
 * MessageHandler.registerHandler, and this handler writes the whole GIOP reply.
 */
public abstract class JaguarServer implements RequestHandler
{
    public static final Component component = new Component(JaguarServer.class);

    public static JaguarServer getInstance()
    {
        return (JaguarServer) component.getInstance();
    }

    private static final byte MANAGER_KEY = 0;

    private static final byte SESSION_KEY = 1;

    static final byte FACTORY_KEY = 2;

    private static final byte SERVICE_KEY = 3;

    private static final int GIOP_HEADER_SIZE = 12;

    private static final String MANAGER_ID = "IDL:SessionManager/Manager:1.0";

    private static final String SESSION_ID = "IDL:SessionManager/Session:1.0";

    private static final String FACTORY_ID = "IDL:SessionManager/Factory:1.0";

    private static final String SERVICE_ID = "IDL:TalsaTra/ExtendedService:1.0";

    private static final String OBJECT_ID = "IDL:omg.org/CORBA/Object:1.0";

    private static final ValueType stringType = ValueType.getInstance(String.class);

    private static final ValueType objectType = ValueType.getInstance(org.omg.CORBA.Object.class);

    private static final ValueType sessionType = ValueType.getInstance(Session.class);

    /**
     * The server objects that jagtool creates by name, as its local context does.
     */
    private static final HashMap SYSTEM_COMPONENTS = new HashMap();

    static
    {
        SYSTEM_COMPONENTS.put("Jaguar/Repository", "com.sybase.jaguar.server.RepositoryImpl");
        SYSTEM_COMPONENTS.put("Jaguar/Deployment", "com.sybase.jaguar.server.DeploymentImpl");
        SYSTEM_COMPONENTS.put("Jaguar/Management", "com.sybase.jaguar.server.ManagementImpl");
        SYSTEM_COMPONENTS.put("Jaguar/Monitoring", "com.sybase.jaguar.server.MonitoringImpl");
        SYSTEM_COMPONENTS.put("Jaguar/JCMPing", "com.sybase.jaguar.server.v5api.JCMPingImpl");
        SYSTEM_COMPONENTS.put("FenreTra/SybCert", "com.sybase.djc.security.sybcert.SybCertImpl");
        SYSTEM_COMPONENTS.put("SelneLin/MessageService", "com.sybase.jaguar.server.MessageServiceImpl");
    }

    /**
     * Serve the SessionManager keys from now on.
     */
    public void start()
    {
        MessageHandler.registerHandler('M', this);
    }

    /**
     * Handle one call on a SessionManager key. For a call received from a socket, input holds the
     * whole GIOP message, positioned at the arguments; for an in-process call it holds the
     * arguments alone. The reply message is written to output.
     */
    public void processRequest(byte[] objectKey, String operation, CdrInputStream input,
                               CdrOutputStream output, boolean trace)
    {
        ReplyHeader_1_2 reply = new ReplyHeader_1_2();
        reply.request_id = getRequestId(input);
        CdrOutputStream results = CdrOutputStream.getInstance();
        try
        {
            ObjectInputStream in = SimpleObjectInputStream.getInstance(input);
            ObjectOutputStream out = SimpleObjectOutputStream.getInstance(results);
            if (objectKey.length == 2 && objectKey[1] == MANAGER_KEY)
            {
                invokeManager(operation, in, out);
            }
            else if (objectKey.length > 2 && objectKey[1] == SESSION_KEY)
            {
                invokeSession(objectKey, operation, in, out);
            }
            else if (objectKey.length > 2 && objectKey[1] == FACTORY_KEY)
            {
                invokeFactory(objectKey, operation, in, out);
            }
            else if (objectKey.length > 2 && objectKey[1] == SERVICE_KEY)
            {
                invokeService(objectKey, operation, in, out);
            }
            else
            {
                throw new OBJECT_NOT_EXIST("SessionManager key");
            }
            reply.reply_status = ReplyStatusType_1_2.NO_EXCEPTION;
        }
        catch (Throwable e)
        {
            Throwable ex = e;
            if (ex instanceof SystemException && ex.getCause() instanceof RuntimeException)
            {
                ex = ex.getCause();
            }
            results = CdrOutputStream.getInstance();
            results.write_SystemException(ex,
                MessageHandler.writeSystemExceptionStackTraceProperty.getBoolean());
            reply.reply_status = ReplyStatusType_1_2.SYSTEM_EXCEPTION;
        }
        output.write_reply(reply, results);
    }

    // -----------------------------------------------------------------------
    // SessionManager::Manager
    // -----------------------------------------------------------------------

    protected void invokeManager(String operation, ObjectInputStream in, ObjectOutputStream out)
    {
        if (operation.equals("ping"))
        {
            return;
        }
        if (operation.equals("wait"))
        {
            int time = in.readInt();
            ThreadUtil.sleep(time * 1000L);
            return;
        }
        if (operation.equals("createSession"))
        {
            String user = (String) in.readObject(stringType);
            String password = (String) in.readObject(stringType);
            SimpleSubject restore = SimpleSubject.getCurrentOrNull();
            try
            {
                User.getInstance(user).login(password);
            }
            finally
            {
                SimpleSubject.setCurrent(restore);
            }
            out.writeObject(sessionType, getSessionRef(user, password));
            return;
        }
        if (operation.equals("_is_a"))
        {
            String id = in._cdrInput.read_string();
            out.writeBoolean(id.equals(MANAGER_ID) || id.equals(OBJECT_ID));
            return;
        }
        throw new BAD_OPERATION(operation);
    }

    /**
     * A reference to the session of the user, addressed to this server.
     */
    protected ObjectRef getSessionRef(String user, String password)
    {
        return getRef(Session.class, SESSION_ID, SESSION_KEY, writeLogin(user, password).getEncapsulation());
    }

    /**
     * An encapsulation that starts with the user name and password, scrambled, as the session and
     * factory keys carry them.
     */
    static CdrOutputStream writeLogin(String user, String password)
    {
        CdrOutputStream login = CdrOutputStream.getInstanceForEncapsulation();
        login.write_octet_sequence(RandomHash.encode(user));
        login.write_octet_sequence(RandomHash.encode(password));
        return login;
    }

    /**
     * Logs in the user whose name and password the session or factory key carries; the rest of the
     * key's encapsulation is left to read.
     */
    protected static CdrInputStream loginAs(byte[] objectKey)
    {
        CdrInputStream login = CdrInputStream.getInstanceForEncapsulation();
        byte[] data = new byte[objectKey.length - 2];
        System.arraycopy(objectKey, 2, data, 0, data.length);
        login.setEncapsulation(data);
        String user = RandomHash.decode(login.read_octet_sequence());
        String password = RandomHash.decode(login.read_octet_sequence());
        User.getInstance(user).login(password);
        return login;
    }

    /**
     * A reference of the interface to the SessionManager key of the kind followed by the data.
     */
    protected static ObjectRef getRef(Class remoteInterface, String id, byte kind, byte[] data)
    {
        byte[] key = new byte[2 + data.length];
        key[0] = 'M';
        key[1] = kind;
        System.arraycopy(data, 0, key, 2, data.length);

        ObjectRef ref = StubFactory.getInstance().getStub(remoteInterface);
        ref.$setID(id);
        ref.$setObjectKey(key);
        return ref;
    }

    // -----------------------------------------------------------------------
    // SessionManager::Session
    // -----------------------------------------------------------------------

    /**
     * Each call runs as the user of the session; the caller's subject is put back afterwards.
     */
    protected void invokeSession(byte[] objectKey, String operation, ObjectInputStream in,
                                 ObjectOutputStream out)
    {
        if (operation.equals("_is_a"))
        {
            String id = in._cdrInput.read_string();
            out.writeBoolean(id.equals(SESSION_ID) || id.equals(OBJECT_ID));
            return;
        }
        if (!operation.equals("create") && !operation.equals("lookup"))
        {
            throw new BAD_OPERATION(operation);
        }
        String name = (String) in.readObject(stringType);

        SimpleSubject restore = SimpleSubject.getCurrentOrNull();
        try
        {
            loginAs(objectKey);
            org.omg.CORBA.Object result;
            if (operation.equals("create"))
            {
                result = create(name);
            }
            else
            {
                result = lookup(name);
            }
            out.writeObject(objectType, result);
        }
        finally
        {
            SimpleSubject.setCurrent(restore);
        }
    }

    // -----------------------------------------------------------------------
    // SessionManager::Factory
    // -----------------------------------------------------------------------

    /**
     * Each create makes a new object of the component named by the key, as the user the key
     * carries; no overload's arguments are needed for that.
     */
    protected void invokeFactory(byte[] objectKey, String operation, ObjectInputStream in,
                                 ObjectOutputStream out)
    {
        if (operation.equals("_is_a"))
        {
            String id = in._cdrInput.read_string();
            out.writeBoolean(id.equals(FACTORY_ID) || id.equals(OBJECT_ID));
            return;
        }
        if (!operation.equals("create"))
        {
            throw new BAD_OPERATION(operation);
        }

        SimpleSubject restore = SimpleSubject.getCurrentOrNull();
        try
        {
            out.writeObject(objectType, create(loginAs(objectKey).read_string()));
        }
        finally
        {
            SimpleSubject.setCurrent(restore);
        }
    }

    /**
     * A new object made by the factory of the name: one of the server objects created by name,
     * else an instance of the component.
     */
    protected org.omg.CORBA.Object create(String name)
    {
        String className = (String) SYSTEM_COMPONENTS.get(name);
        if (className == null)
        {
            return FactoryImpl.getInstance(name).create();
        }
        Object instance = Component.forName(className).getInstance();
        if (instance instanceof RemoteInterface)
        {
            return ((RemoteInterface) instance).$getObjectRef();
        }
        throw new OBJECT_NOT_EXIST(name);
    }

    /**
     * The factory of the name.
     */
    protected org.omg.CORBA.Object lookup(String name)
    {
        return FactoryImpl.getInstance(name).$getObjectRef();
    }

    // -----------------------------------------------------------------------
    // TalsaTra::ExtendedService
    // -----------------------------------------------------------------------

    /**
     * The state of the service the key names.
     */
    protected void invokeService(byte[] objectKey, String operation, ObjectInputStream in,
                                 ObjectOutputStream out)
    {
        if (operation.equals("_is_a"))
        {
            String id = in._cdrInput.read_string();
            out.writeBoolean(id.equals(SERVICE_ID) || id.equals(OBJECT_ID));
            return;
        }
        String name = UTF8.toString(objectKey, 2, objectKey.length - 2);
        ServiceComponent service = ServiceComponent.find(name);
        if (service == null)
        {
            throw new OBJECT_NOT_EXIST(name);
        }
        if (!operation.equals("getServiceState"))
        {
            throw new BAD_OPERATION(operation);
        }
        out.writeInt(service.getServiceState());
    }

    /**
     * A reference to the service of the name, addressed to this server.
     */
    public ObjectRef getServiceRef(String name)
    {
        return getRef(ExtendedService.class, SERVICE_ID, SERVICE_KEY, UTF8.fromString(name));
    }

    // -----------------------------------------------------------------------
    // reply
    // -----------------------------------------------------------------------

    /**
     * The request id from the GIOP header still held by the input of a call received from a
     * socket; 0 for an in-process call, whose input holds no header.
     */
    protected static int getRequestId(CdrInputStream input)
    {
        byte[] buffer = input.getBuffer();
        if (input.getOffset() <= GIOP_HEADER_SIZE || buffer == null
            || buffer.length <= GIOP_HEADER_SIZE || buffer[0] != 'G' || buffer[1] != 'I'
            || buffer[2] != 'O' || buffer[3] != 'P')
        {
            return 0;
        }
        byte[] message = input.getBytes();
        // a compressed body is already expanded: read the copy as an uncompressed message
        boolean little = (message[6] & 1) != 0;
        message[6] &= ~0x80;
        int size = message.length - GIOP_HEADER_SIZE;
        for (int i = 0; i < 4; i++)
        {
            int shift = little ? 8 * i : 24 - 8 * i;
            message[8 + i] = (byte) (size >>> shift);
        }
        CdrInputStream header = CdrInputStream.getInstance(message);
        return header.read_message().request.request_id;
    }
}
