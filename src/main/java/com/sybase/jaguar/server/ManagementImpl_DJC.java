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
import com.sybase.jaguar.system.ComponentModel;
import com.sybase.jaguar.system.ComponentModelInfo;
import com.sybase.jaguar.system.Property;
import org.omg.CORBA.StringHolder;

import java.util.HashMap;

/**
 * An IIOP skeleton for the class ManagementImpl. Arguments and results are read and written as the
 * Jaguar Management stub writes and reads them; the declared user exceptions are written back as
 * user exceptions.
 */
public final class ManagementImpl_DJC extends ManagementImpl
implements RemoteInterface, SimpleIDL, CheckAccess {

  /**
   * Maps operation names to the case numbers in $invoke; a name and its case must change together.
   * Case 0, _is_a, is the only one reached without $checkAccess.
   */
  private static final HashMap $methods = new HashMap(64);

  static {
    $methods.put("_is_a", IntegerCache.get(0));
    $methods.put("checkFeatureLicensed", IntegerCache.get(1));
    $methods.put("control", IntegerCache.get(2));
    $methods.put("flushStaticPageCache", IntegerCache.get(3));
    $methods.put("getActiveComponentModels", IntegerCache.get(4));
    $methods.put("getComponentModelRuntimeInfo", IntegerCache.get(5));
    $methods.put("getDeployFailureCount", IntegerCache.get(6));
    $methods.put("getServer", IntegerCache.get(7));
    $methods.put("getServerBuildNumber", IntegerCache.get(8));
    $methods.put("getServerEnvironmentVariables", IntegerCache.get(9));
    $methods.put("getServerJavaVMSystemProperties", IntegerCache.get(10));
    $methods.put("getServerVersion", IntegerCache.get(11));
    $methods.put("getService", IntegerCache.get(12));
    $methods.put("getServiceCount", IntegerCache.get(13));
    $methods.put("getServiceName", IntegerCache.get(14));
    $methods.put("getStatus", IntegerCache.get(15));
    $methods.put("getenv", IntegerCache.get(16));
    $methods.put("hasPendingDeploy", IntegerCache.get(17));
    $methods.put("isEjbProxyServer", IntegerCache.get(18));
    $methods.put("isOEMLicensed", IntegerCache.get(19));
    $methods.put("isPbServerPlugin", IntegerCache.get(20));
    $methods.put("isServerDebug", IntegerCache.get(21));
    $methods.put("logPerfManagerStats", IntegerCache.get(22));
    $methods.put("memory", IntegerCache.get(23));
    $methods.put("refresh", IntegerCache.get(24));
    $methods.put("restart", IntegerCache.get(25));
    $methods.put("setAdmin", IntegerCache.get(26));
    $methods.put("setJagadminPassword", IntegerCache.get(27));
    $methods.put("setReady", IntegerCache.get(28));
    $methods.put("shutdown", IntegerCache.get(29));
    $methods.put("start", IntegerCache.get(30));
    $methods.put("verifyJagadminPassword", IntegerCache.get(31));
  }

  /**
   * The key is not used, since one management object serves every reference.
   */
  public void $setObjectKey(byte[] $objectKey) {
  }

  public ObjectRef $getObjectRef() {
    // The stub class is loaded with Management's class loader. It is popped in finally, so the
    // thread's loader is restored even if making the stub fails.
    ClassLoader $loader = ThreadContext.pushClassLoader(com.sybase.jaguar.system.Management.class.getClassLoader());
    try {
      ObjectRef $ref = com.sybase.jaguar.system.iiop_stubs.Management.$getInstance();
      $ref.$setID("IDL:Jaguar/Management:1.0");
      // The key is made from the class alone, matching the single shared object.
      $ref.$setObjectKey(ManagementImpl.class);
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
    if ($id == null) {
      // Thrown before the access check, so an unknown name fails the same way for every caller.
      throw new UnsupportedOperationException($method);
    }
    // _is_a is answered for any caller. Every other operation checks access before any argument is
    // read.
    if ($id.intValue() != 0) {
      $checkAccess();
    }
    try {
      switch ($id.intValue()) {
      case 0:{
        String repositoryId = $input._cdrInput.read_string();
        // _is_a is answered by the component, not by this object.
        boolean $result = $djc_component._is_a(repositoryId);
        $output.writeBoolean($result);
        break;
      }
      case 1:{
        String productName = (String) $input.readObject(stringType);
        int $result = checkFeatureLicensed(productName);
        $output.writeInt($result);
        break;
      }
      case 2:{
        String reserved = (String) $input.readObject(stringType);
        String arg = (String) $input.readObject(stringType);
        int $result = control(reserved, arg);
        $output.writeInt($result);
        break;
      }
      case 3:{
        String id = (String) $input.readObject(stringType);
        flushStaticPageCache(id);
        break;
      }
      case 4:{
        ComponentModel[] $result = getActiveComponentModels();
        $output.writeObject(componentModelArrayType, $result);
        break;
      }
      case 5:{
        ComponentModel deployCM = (ComponentModel) $input.readObject(componentModelType);
        ComponentModelInfo $result = getComponentModelRuntimeInfo(deployCM);
        $output.writeObject(componentModelInfoType, $result);
        break;
      }
      case 6:{
        int $result = getDeployFailureCount();
        $output.writeInt($result);
        break;
      }
      case 7:{
        String $result = getServer();
        $output.writeObject(stringType, $result);
        break;
      }
      case 8:{
        String $result = getServerBuildNumber();
        $output.writeObject(stringType, $result);
        break;
      }
      case 9:{
        String $result = getServerEnvironmentVariables();
        $output.writeObject(stringType, $result);
        break;
      }
      case 10:{
        Property[] $result = getServerJavaVMSystemProperties();
        $output.writeObject(propertyArrayType, $result);
        break;
      }
      case 11:{
        String $result = getServerVersion();
        $output.writeObject(stringType, $result);
        break;
      }
      case 12:{
        int ndx = $input.readInt();
        org.omg.CORBA.Object $result = getService(ndx);
        $output.writeObject(objectType, $result);
        break;
      }
      case 13:{
        int $result = getServiceCount();
        $output.writeInt($result);
        break;
      }
      case 14:{
        int ndx = $input.readInt();
        String $result = getServiceName(ndx);
        $output.writeObject(stringType, $result);
        break;
      }
      case 15:{
        String $result = getStatus();
        $output.writeObject(stringType, $result);
        break;
      }
      case 16:{
        String key = (String) $input.readObject(stringType);
        String $result = getenv(key);
        $output.writeObject(stringType, $result);
        break;
      }
      case 17:{
        boolean $result = hasPendingDeploy();
        $output.writeBoolean($result);
        break;
      }
      case 18:{
        boolean $result = isEjbProxyServer();
        $output.writeBoolean($result);
        break;
      }
      case 19:{
        int $result = isOEMLicensed();
        $output.writeInt($result);
        break;
      }
      case 20:{
        boolean $result = isPbServerPlugin();
        $output.writeBoolean($result);
        break;
      }
      case 21:{
        boolean $result = isServerDebug();
        $output.writeBoolean($result);
        break;
      }
      case 22:{
        logPerfManagerStats();
        break;
      }
      case 23:{
        String action = (String) $input.readObject(stringType);
        String target = (String) $input.readObject(stringType);
        memory(action, target);
        break;
      }
      case 24:{
        // The two strings are the entity type and the entity name, in that order.
        String action = (String) $input.readObject(stringType);
        String target = (String) $input.readObject(stringType);
        refresh(action, target);
        break;
      }
      case 25:{
        restart();
        break;
      }
      case 26:{
        String reserved = (String) $input.readObject(stringType);
        setAdmin(reserved);
        break;
      }
      case 27:{
        String user = (String) $input.readObject(stringType);
        String oldPass = (String) $input.readObject(stringType);
        String newPass = (String) $input.readObject(stringType);
        StringHolder out = new StringHolder();
        boolean $result = setJagadminPassword(user, oldPass, newPass, out);
        $output.writeBoolean($result);
        // The out parameter follows the return value, the order in which the stub reads them.
        $output.writeObject(stringType, out.value);
        break;
      }
      case 28:{
        setReady();
        break;
      }
      case 29:{
        shutdown();
        break;
      }
      case 30:{
        String reserved = (String) $input.readObject(stringType);
        org.omg.CORBA.Object blocker = (org.omg.CORBA.Object) $input.readObject(objectType);
        start(reserved, blocker);
        break;
      }
      case 31:{
        String user = (String) $input.readObject(stringType);
        String pass = (String) $input.readObject(stringType);
        boolean $result = verifyJagadminPassword(user, pass);
        $output.writeBoolean($result);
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
    if (!access) {
      // Either test grants access, and the second is skipped once the first has.
      access = securityManager.inPort(0);
    }
    if (!access) {
      access = securityManager.inRole(adminRole);
    }
    // Called on every check. Its answer replaces the result of the two tests above, whichever way
    // they went.
    access = securityManager.invokeAuthorizationComponent(reqRoles, access);
    if (!access) {
      reason += "!R(local, admin-role);";
    }
    if (!access) {
      // The "*" covers all operations, as one rule guards every operation but _is_a.
      securityManager.denyMethodAccess(ManagementImpl.class, "*", reason, false);
    }
  }

  /**
   * The component that answers _is_a in case 0.
   */
  public static Component $djc_component = Component.forClass(ManagementImpl.class);

  /**
   * Value types for the arguments and results of the operations above.
   */
  private static final ValueType componentModelArrayType = ValueType.getInstance(ComponentModel[].class);

  private static final ValueType componentModelInfoType = ValueType.getInstance(ComponentModelInfo.class);

  private static final ValueType componentModelType = ValueType.getInstance(ComponentModel.class);

  private static final ValueType objectType = ValueType.getInstance(org.omg.CORBA.Object.class);

  private static final ValueType propertyArrayType = ValueType.getInstance(Property[].class);

  private static final ValueType stringType = ValueType.getInstance(String.class);
}
