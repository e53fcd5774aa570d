package com.sybase.jaguar.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SimpleIDL;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.security.CheckAccess;
import com.sybase.djc.security.Role;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.ThreadContext;
import com.sybase.jaguar.system.UserInfo;

import java.util.HashMap;

/**
 * An IIOP skeleton for the class MonitoringImpl. Arguments and results are read and written as the
 * Jaguar Monitoring stub writes and reads them; the declared user exceptions are written back as
 * user exceptions.
 */
public final class MonitoringImpl_DJC extends MonitoringImpl
implements RemoteInterface, SimpleIDL, CheckAccess {

  /**
   * Maps each operation name to its case in $invoke; adding an operation needs both an entry here
   * and a matching case.
   */
  private static final HashMap $methods = new HashMap(8);

  static {
    $methods.put("_is_a", IntegerCache.get(0));
    $methods.put("getConnectedUsers", IntegerCache.get(1));
    $methods.put("getServerInfo", IntegerCache.get(2));
    $methods.put("monitor", IntegerCache.get(3));
  }

  public void $setObjectKey(byte[] $objectKey) {
  }

  public ObjectRef $getObjectRef() {
    // The stub is made under the Monitoring interface's class loader; the finally restores the
    // previous loader even when making the reference fails.
    ClassLoader $loader = ThreadContext.pushClassLoader(com.sybase.jaguar.system.Monitoring.class.getClassLoader());
    try {
      ObjectRef $ref = com.sybase.jaguar.system.iiop_stubs.Monitoring.$getInstance();
      $ref.$setID("IDL:Jaguar/Monitoring:1.0");
      // The key is always the implementation class, whatever key $setObjectKey was given.
      $ref.$setObjectKey(MonitoringImpl.class);
      return $ref;
    } finally {
      ThreadContext.popClassLoader($loader);
    }
  }

  public RemoteInterface $getSkeleton() {
    return this;
  }

  public void $setClassLoader() {
  }

  public void $invoke(String $method, byte[] $objectKey,
    ObjectInputStream $input, ObjectOutputStream $output) {
    $setObjectKey($objectKey);
    Integer $id = (Integer) $methods.get($method);
    // An unknown operation name fails before any argument is read or any access check is made.
    if ($id == null) {
      throw new UnsupportedOperationException($method);
    }
    // Only _is_a, case 0, skips the access check.
    if ($id.intValue() != 0) {
      $checkAccess();
    }
    try {
      switch ($id.intValue()) {
      case 0:{
        // _is_a reads its argument as a plain CDR string rather than through a value type.
        String repositoryId = $input._cdrInput.read_string();
        boolean $result = $djc_component._is_a(repositoryId);
        $output.writeBoolean($result);
        break;
      }
      case 1:{
        UserInfo[] $result = getConnectedUsers();
        $output.writeObject(userInfoArrayType, $result);
        break;
      }
      case 2:{
        short[] servers = (short[]) $input.readObject(shortArrayType);
        String[] $result = getServerInfo(servers);
        $output.writeObject(stringArrayType, $result);
        break;
      }
      case 3:{
        // Arguments are read in the stub's order: func, args, then servers.
        String func = (String) $input.readObject(stringType);
        String args = (String) $input.readObject(stringType);
        short[] servers = (short[]) $input.readObject(shortArrayType);
        double[] $result = monitor(func, args, servers);
        $output.writeObject(doubleArrayType, $result);
        break;
      }
      }
    }
    catch (Error $ex) {
      throw new SystemException($ex);
    }
    catch (RuntimeException $ex) {
      throw $ex;
    }
    catch (Exception $ex) {
      throw new SystemException($ex);
    }
  }

  private static com.sybase.djc.security.SecurityManager securityManager = com.sybase.djc.security.SecurityManager.getInstance();

  private static Role adminRole = Role.getInstance("admin-role");

  /**
   * Every operation but _is_a is open to the local and admin-role callers only.
   */
  public void $checkAccess() {
    String reason = "";
    boolean access = false;
    String[] reqRoles = new String[] { "local", "admin-role" };
    // Each check runs only while access is still false: the port test first, then the admin role.
    if (!access) {
      access = securityManager.inPort(0);
    }
    if (!access) {
      access = securityManager.inRole(adminRole);
    }
    // The component's answer replaces the result of the port and role checks.
    access = securityManager.invokeAuthorizationComponent(reqRoles, access);
    if (!access) {
      reason += "!R(local, admin-role);";
    }
    if (!access) {
      // The refusal names "*" rather than the operation that was called.
      securityManager.denyMethodAccess(MonitoringImpl.class, "*", reason, false);
    }
  }

  public static Component $djc_component = Component.forClass(MonitoringImpl.class);

  private static final ValueType doubleArrayType = ValueType.getInstance(double[].class);

  private static final ValueType shortArrayType = ValueType.getInstance(short[].class);

  private static final ValueType stringArrayType = ValueType.getInstance(String[].class);

  private static final ValueType stringType = ValueType.getInstance(String.class);

  private static final ValueType userInfoArrayType = ValueType.getInstance(UserInfo[].class);
}
