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
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.UpdateError;

import java.util.HashMap;

/**
 * An IIOP skeleton for the class RepositoryImpl. Arguments and results are read and written as the
 * Jaguar Repository stub writes and reads them; the declared user exceptions are written back as
 * user exceptions.
 */
public final class RepositoryImpl_DJC extends RepositoryImpl
implements RemoteInterface, SimpleIDL, CheckAccess {

  /**
   * Maps each operation name to the case label $invoke switches on. The numbers must stay equal to
   * those labels. 43 names are held, so a capacity of 86 keeps the map below its resize threshold.
   */
  private static final HashMap $methods = new HashMap(86);

  static {
    // Id 0 is the only operation $invoke lets through without $checkAccess.
    $methods.put("_is_a", IntegerCache.get(0));
    $methods.put("addDeployedFiles", IntegerCache.get(1));
    $methods.put("clean", IntegerCache.get(2));
    $methods.put("copy", IntegerCache.get(3));
    $methods.put("copyFile", IntegerCache.get(4));
    $methods.put("copyFiles", IntegerCache.get(5));
    $methods.put("define", IntegerCache.get(6));
    $methods.put("defineIDL", IntegerCache.get(7));
    $methods.put("deleteAllVersions", IntegerCache.get(8));
    $methods.put("deleteVersion", IntegerCache.get(9));
    $methods.put("erase", IntegerCache.get(10));
    $methods.put("exceptions", IntegerCache.get(11));
    $methods.put("exists", IntegerCache.get(12));
    $methods.put("files", IntegerCache.get(13));
    $methods.put("get", IntegerCache.get(14));
    $methods.put("getCurrentVersion", IntegerCache.get(15));
    $methods.put("getID", IntegerCache.get(16));
    $methods.put("install", IntegerCache.get(17));
    $methods.put("interfaces", IntegerCache.get(18));
    $methods.put("isEntityNameAdmissible", IntegerCache.get(19));
    $methods.put("isInternalEntity", IntegerCache.get(20));
    $methods.put("items", IntegerCache.get(21));
    $methods.put("listVersionedEntities", IntegerCache.get(22));
    $methods.put("listVersions", IntegerCache.get(23));
    $methods.put("lookup", IntegerCache.get(24));
    $methods.put("lookupIDL", IntegerCache.get(25));
    $methods.put("move", IntegerCache.get(26));
    $methods.put("operations", IntegerCache.get(27));
    $methods.put("parameters", IntegerCache.get(28));
    $methods.put("put", IntegerCache.get(29));
    $methods.put("rebindCluster", IntegerCache.get(30));
    $methods.put("remove", IntegerCache.get(31));
    $methods.put("removeDeployedFiles", IntegerCache.get(32));
    $methods.put("removeIDL", IntegerCache.get(33));
    $methods.put("restoreLatestVersion", IntegerCache.get(34));
    $methods.put("restoreVersion", IntegerCache.get(35));
    $methods.put("roles", IntegerCache.get(36));
    $methods.put("saveIDL", IntegerCache.get(37));
    $methods.put("saveMajorVersion", IntegerCache.get(38));
    $methods.put("saveMinorVersion", IntegerCache.get(39));
    $methods.put("sync", IntegerCache.get(40));
    $methods.put("type", IntegerCache.get(41));
    $methods.put("uninstall", IntegerCache.get(42));
  }

  /**
   * The object key is ignored because all calls go to this one instance, but $invoke still passes
   * each request's key through here.
   */
  public void $setObjectKey(byte[] $objectKey) {
  }

  public ObjectRef $getObjectRef() {
    // The Repository interface's loader is made current while the stub instance is fetched. The
    // finally block restores the previous loader even if building the reference throws.
    ClassLoader $loader = ThreadContext.pushClassLoader(com.sybase.jaguar.system.Repository.class.getClassLoader());
    try {
      ObjectRef $ref = com.sybase.jaguar.system.iiop_stubs.Repository.$getInstance();
      // This repository ID is what _is_a requests are compared against and what clients see in the
      // reference.
      $ref.$setID("IDL:Jaguar/Repository:1.0");
      // The key is derived from the implementation class, not from an instance, so every reference
      // names the same object.
      $ref.$setObjectKey(RepositoryImpl.class);
      return $ref;
    } finally {
      ThreadContext.popClassLoader($loader);
    }
  }

  /**
   * The skeleton is its own implementation, so there is no separate servant object.
   */
  public RemoteInterface $getSkeleton() {
    return this;
  }

  public void $setClassLoader() {
  }

  /**
   * Reads the arguments of one request in the exact order the stub wrote them, calls the inherited
   * method, then writes the result followed by any out-parameters. Reading an argument out of
   * order or with the wrong type shifts every later read.
   */
  public void $invoke(String $method, byte[] $objectKey,
    ObjectInputStream $input, ObjectOutputStream $output) {
    $setObjectKey($objectKey);
    // An unknown operation name fails here, before any argument is read or access is checked.
    Integer $id = (Integer) $methods.get($method);
    if ($id == null) {
      throw new UnsupportedOperationException($method);
    }
    // Every operation except _is_a is refused before its arguments are decoded unless the caller
    // passes $checkAccess.
    if ($id.intValue() != 0) {
      $checkAccess();
    }
    try {
      switch ($id.intValue()) {
      case 0:{
        // _is_a reads its string straight from the CDR stream rather than as a value type. The
        // component, not this class, answers it.
        String repositoryId = $input._cdrInput.read_string();
        boolean $result = $djc_component._is_a(repositoryId);
        $output.writeBoolean($result);
        break;
      }
      case 1:{
        String[] arg1 = (String[]) $input.readObject(stringArrayType);
        String arg2 = (String) $input.readObject(stringType);
        String arg3 = (String) $input.readObject(stringType);
        // Only the exception types each operation declares are caught and written back as user
        // exceptions. Anything else escapes to the outer handlers.
        try {
          addDeployedFiles(arg1, arg2, arg3);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 2:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        boolean arg3 = $input.readBoolean();
        String[] arg4 = (String[]) $input.readObject(stringArrayType);
        // The holder starts empty and is filled by the call. Its value is written after the
        // boolean result, which is the order the stub reads them in.
        ListHolder arg5 = new ListHolder();
        try {
          boolean $result = clean(arg1, arg2, arg3, arg4, arg5);
          $output.writeBoolean($result);
          // This is inside the try, so if clean throws, neither the result nor the out-parameter
          // is written, only the exception.
          $output.writeObject(stringArrayType, arg5.value);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 3:{
        String gridHandle = (String) $input.readObject(stringType);
        String name = (String) $input.readObject(stringType);
        String version = (String) $input.readObject(stringType);
        try {
          copy(gridHandle, name, version);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 4:{
        String localFile = (String) $input.readObject(stringType);
        String gridHandle = (String) $input.readObject(stringType);
        try {
          copyFile(localFile, gridHandle);
        }
        catch (LookupError $ex) {
          // copyFile can fail either way. Each error keeps its own type on the wire, so the client
          // can tell a lookup failure from an update failure.
          $output.writeException(lookupErrorType, $ex);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 5:{
        String[] arg1 = (String[]) $input.readObject(stringArrayType);
        String[] arg2 = (String[]) $input.readObject(stringArrayType);
        try {
          copyFiles(arg1, arg2);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 6:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        Property[] arg3 = (Property[]) $input.readObject(propertyArrayType);
        try {
          define(arg1, arg2, arg3);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 7:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          defineIDL(arg1, arg2);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 8:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          boolean $result = deleteAllVersions(arg1, arg2);
          $output.writeBoolean($result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 9:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        // The two ints follow the two strings. Swapping these reads would pass the wrong values to
        // deleteVersion without any decoding error.
        int arg3 = $input.readInt();
        int arg4 = $input.readInt();
        try {
          boolean $result = deleteVersion(arg1, arg2, arg3, arg4);
          $output.writeBoolean($result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 10:{
        String arg1 = (String) $input.readObject(stringType);
        try {
          erase(arg1);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 11:{
        String arg1 = (String) $input.readObject(stringType);
        try {
          String[] $result = exceptions(arg1);
          $output.writeObject(stringArrayType, $result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 12:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        boolean $result = exists(arg1, arg2);
        $output.writeBoolean($result);
        break;
      }
      case 13:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        String[] arg3 = (String[]) $input.readObject(stringArrayType);
        ListHolder arg4 = new ListHolder();
        try {
          String[] $result = files(arg1, arg2, arg3, arg4);
          $output.writeObject(stringArrayType, $result);
          $output.writeObject(stringArrayType, arg4.value);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 14:{
        String arg1 = (String) $input.readObject(stringType);
        // get reads one string followed by two ints. The byte array result is written as a value
        // type, not as a raw octet sequence.
        int arg2 = $input.readInt();
        int arg3 = $input.readInt();
        try {
          byte[] $result = get(arg1, arg2, arg3);
          $output.writeObject(byteArrayType, $result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 15:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          String $result = getCurrentVersion(arg1, arg2);
          $output.writeObject(stringType, $result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      // getID takes no arguments, so nothing is read from the input.
      case 16:{
        String $result = getID();
        $output.writeObject(stringType, $result);
        break;
      }
      case 17:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        String arg3 = (String) $input.readObject(stringType);
        String arg4 = (String) $input.readObject(stringType);
        try {
          boolean $result = install(arg1, arg2, arg3, arg4);
          $output.writeBoolean($result);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 18:{
        String arg1 = (String) $input.readObject(stringType);
        try {
          String[] $result = interfaces(arg1);
          $output.writeObject(stringArrayType, $result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 19:{
        String arg1 = (String) $input.readObject(stringType);
        boolean $result = isEntityNameAdmissible(arg1);
        $output.writeBoolean($result);
        break;
      }
      case 20:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          boolean $result = isInternalEntity(arg1, arg2);
          $output.writeBoolean($result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 21:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          // Nested arrays are written with the String[][] value type, so the client receives the
          // row structure, not a flattened list.
          String[][] $result = items(arg1, arg2);
          $output.writeObject(stringMatrixType, $result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 22:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          String[] $result = listVersionedEntities(arg1, arg2);
          $output.writeObject(stringArrayType, $result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 23:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          String[][] $result = listVersions(arg1, arg2);
          $output.writeObject(stringMatrixType, $result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 24:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          Property[] $result = lookup(arg1, arg2);
          $output.writeObject(propertyArrayType, $result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 25:{
        String arg1 = (String) $input.readObject(stringType);
        try {
          String $result = lookupIDL(arg1);
          $output.writeObject(stringType, $result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 26:{
        String gridHandle = (String) $input.readObject(stringType);
        String name = (String) $input.readObject(stringType);
        String version = (String) $input.readObject(stringType);
        try {
          move(gridHandle, name, version);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 27:{
        String arg1 = (String) $input.readObject(stringType);
        try {
          String[] $result = operations(arg1);
          $output.writeObject(stringArrayType, $result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 28:{
        String arg1 = (String) $input.readObject(stringType);
        try {
          String[][] $result = parameters(arg1);
          $output.writeObject(stringMatrixType, $result);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 29:{
        String arg1 = (String) $input.readObject(stringType);
        int arg2 = $input.readInt();
        // The order is string, int, byte array, boolean. It must match the stub's write order
        // exactly.
        byte[] arg3 = (byte[]) $input.readObject(byteArrayType);
        boolean arg4 = $input.readBoolean();
        try {
          put(arg1, arg2, arg3, arg4);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 30:{
        String arg1 = (String) $input.readObject(stringType);
        String[] arg2 = (String[]) $input.readObject(stringArrayType);
        // rebindCluster declares no user exceptions. Any failure reaches the outer handlers, and
        // the out-parameter is then not written.
        ListHolder arg3 = new ListHolder();
        rebindCluster(arg1, arg2, arg3);
        $output.writeObject(stringArrayType, arg3.value);
        break;
      }
      case 31:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          remove(arg1, arg2);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 32:{
        String arg1 = (String) $input.readObject(stringType);
        boolean arg2 = $input.readBoolean();
        ListHolder arg3 = new ListHolder();
        try {
          removeDeployedFiles(arg1, arg2, arg3);
          // The out-parameter is written only if removeDeployedFiles returns normally.
          $output.writeObject(stringArrayType, arg3.value);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 33:{
        String arg1 = (String) $input.readObject(stringType);
        try {
          removeIDL(arg1);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 34:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        try {
          boolean $result = restoreLatestVersion(arg1, arg2);
          $output.writeBoolean($result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 35:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        int arg3 = $input.readInt();
        int arg4 = $input.readInt();
        try {
          boolean $result = restoreVersion(arg1, arg2, arg3, arg4);
          $output.writeBoolean($result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 36:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        String[] arg3 = (String[]) $input.readObject(stringArrayType);
        ListHolder arg4 = new ListHolder();
        try {
          String[] $result = roles(arg1, arg2, arg3, arg4);
          $output.writeObject(stringArrayType, $result);
          $output.writeObject(stringArrayType, arg4.value);
        }
        catch (LookupError $ex) {
          $output.writeException(lookupErrorType, $ex);
        }
        break;
      }
      case 37:{
        boolean arg1 = $input.readBoolean();
        try {
          saveIDL(arg1);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
        break;
      }
      case 38:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        String arg3 = (String) $input.readObject(stringType);
        try {
          String $result = saveMajorVersion(arg1, arg2, arg3);
          $output.writeObject(stringType, $result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 39:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        String arg3 = (String) $input.readObject(stringType);
        try {
          String $result = saveMinorVersion(arg1, arg2, arg3);
          $output.writeObject(stringType, $result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 40:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        String[] arg3 = (String[]) $input.readObject(stringArrayType);
        ListHolder arg4 = new ListHolder();
        // Like rebindCluster, sync has no try block. Its out-parameter is written only after a
        // normal return.
        sync(arg1, arg2, arg3, arg4);
        $output.writeObject(stringArrayType, arg4.value);
        break;
      }
      case 41:{
        String arg1 = (String) $input.readObject(stringType);
        String $result = type(arg1);
        $output.writeObject(stringType, $result);
        break;
      }
      case 42:{
        String arg1 = (String) $input.readObject(stringType);
        String arg2 = (String) $input.readObject(stringType);
        String arg3 = (String) $input.readObject(stringType);
        String arg4 = (String) $input.readObject(stringType);
        boolean arg5 = $input.readBoolean();
        try {
          boolean $result = uninstall(arg1, arg2, arg3, arg4, arg5);
          $output.writeBoolean($result);
        }
        catch (UpdateError $ex) {
          $output.writeException(updateErrorType, $ex);
        }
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

  /**
   * Read once when the class is initialised and shared by every request.
   */
  private static com.sybase.djc.security.SecurityManager securityManager = com.sybase.djc.security.SecurityManager.getInstance();

  /**
   * Looked up once and reused by every access check.
   */
  private static Role adminRole = Role.getInstance("admin-role");

  /**
   * Every operation but _is_a is open to the local and admin-role callers only.
   */
  public void $checkAccess() {
    // The reason stays empty unless access ends up denied.
    String reason = "";
    boolean access = false;
    // These names are only passed to the authorization component. The checks against the port and
    // the role below are made separately.
    String[] reqRoles = new String[] { "local", "admin-role" };
    if (!access) {
      // The port check is tried first. The role check runs only if it fails.
      access = securityManager.inPort(0);
    }
    if (!access) {
      access = securityManager.inRole(adminRole);
    }
    // The authorization component receives the combined result and its answer replaces it, so it
    // can either grant or refuse access regardless of the port and role checks.
    access = securityManager.invokeAuthorizationComponent(reqRoles, access);
    if (!access) {
      reason += "!R(local, admin-role);";
    }
    if (!access) {
      // Denial is reported against all methods ("*") of RepositoryImpl, because every checked
      // operation needs the same roles.
      securityManager.denyMethodAccess(RepositoryImpl.class, "*", reason, false);
    }
  }

  /**
   * Used only to answer _is_a.
   */
  public static Component $djc_component = Component.forClass(RepositoryImpl.class);

  /**
   * The value types are static fields declared after the static block. They are only read inside
   * $invoke, which runs after class initialisation has assigned them.
   */
  private static final ValueType byteArrayType = ValueType.getInstance(byte[].class);

  private static final ValueType jaguarExceptionType = ValueType.getInstance(JaguarException.class);

  private static final ValueType lookupErrorType = ValueType.getInstance(LookupError.class);

  private static final ValueType propertyArrayType = ValueType.getInstance(Property[].class);

  private static final ValueType stringArrayType = ValueType.getInstance(String[].class);

  private static final ValueType stringMatrixType = ValueType.getInstance(String[][].class);

  private static final ValueType stringType = ValueType.getInstance(String.class);

  private static final ValueType updateErrorType = ValueType.getInstance(UpdateError.class);
}
