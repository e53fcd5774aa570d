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
import com.sybase.jaguar.system.Property;
import org.omg.CORBA.StringHolder;

import java.util.HashMap;

/**
 * An IIOP skeleton for the class DeploymentImpl. Arguments and results are read and written as the
 * Jaguar Deployment stub writes and reads them; the declared user exceptions are written back as
 * user exceptions.
 */
public final class DeploymentImpl_DJC extends DeploymentImpl
implements RemoteInterface, SimpleIDL, CheckAccess {

  /**
   * Maps each operation name to its case number in $invoke; a name and its number must stay in
   * step with the switch.
   */
  private static final HashMap $methods = new HashMap(30);

  static {
    // Case 0 is _is_a, the only operation $invoke lets through without $checkAccess.
    $methods.put("_is_a", IntegerCache.get(0));
    $methods.put("compile", IntegerCache.get(1));
    $methods.put("compileGeneratedFiles", IntegerCache.get(2));
    $methods.put("configureWithXML", IntegerCache.get(3));
    $methods.put("createXMLConfigFile", IntegerCache.get(4));
    $methods.put("deleteTemporaryFile", IntegerCache.get(5));
    $methods.put("deployEntity", IntegerCache.get(6));
    $methods.put("exportEntity", IntegerCache.get(7));
    $methods.put("generateSkeletons", IntegerCache.get(8));
    $methods.put("generateStubs", IntegerCache.get(9));
    $methods.put("generateStubsAndSkeletons", IntegerCache.get(10));
    $methods.put("generateTlbReg", IntegerCache.get(11));
    $methods.put("getJavaExtensionNames", IntegerCache.get(12));
    $methods.put("getTemporaryFile", IntegerCache.get(13));
    $methods.put("putTemporaryFile", IntegerCache.get(14));
  }

  public void $setObjectKey(byte[] $objectKey) {
  }

  public ObjectRef $getObjectRef() {
    // The stub is created through the loader of the Deployment interface, and the thread's
    // previous loader is restored in finally.
    ClassLoader $loader = ThreadContext.pushClassLoader(com.sybase.jaguar.system.Deployment.class.getClassLoader());
    try {
      ObjectRef $ref = com.sybase.jaguar.system.iiop_stubs.Deployment.$getInstance();
      // Must equal the ID that DeploymentImpl$SA gives the remote interface.
      $ref.$setID("IDL:Jaguar/Deployment:1.0");
      $ref.$setObjectKey(DeploymentImpl.class);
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
    // An unknown operation name is refused before any argument is read.
    if ($id == null) {
      throw new UnsupportedOperationException($method);
    }
    // Access is checked before any argument is read, so a refused call reads nothing.
    if ($id.intValue() != 0) {
      $checkAccess();
    }
    try {
      switch ($id.intValue()) {
      case 0:{
        // _is_a reads its string straight from the CDR stream, not through readObject.
        String repositoryId = $input._cdrInput.read_string();
        boolean $result = $djc_component._is_a(repositoryId);
        $output.writeBoolean($result);
        break;
      }
      case 1:{
        String[] arg0 = (String[]) $input.readObject(stringArrayType);
        String[] arg1 = (String[]) $input.readObject(stringArrayType);
        // An inout argument: the holder starts with the value read, and its value after the call
        // is written back after the result.
        StringHolder arg2 = new StringHolder((String) $input.readObject(stringType));
        boolean $result = compile(arg0, arg1, arg2);
        $output.writeBoolean($result);
        $output.writeObject(stringType, arg2.value);
        break;
      }
      case 2:{
        String arg0 = (String) $input.readObject(stringType);
        String arg1 = (String) $input.readObject(stringType);
        String[] arg2 = (String[]) $input.readObject(stringArrayType);
        StringHolder arg3 = new StringHolder((String) $input.readObject(stringType));
        // An out-only holder: nothing is read for it, and its value is written back after the
        // call.
        ListHolder arg4 = new ListHolder();
        boolean $result = compileGeneratedFiles(arg0, arg1, arg2, arg3, arg4);
        $output.writeBoolean($result);
        $output.writeObject(stringType, arg3.value);
        $output.writeObject(stringArrayType, arg4.value);
        break;
      }
      case 3:{
        String arg0 = (String) $input.readObject(stringType);
        Property[] arg1 = (Property[]) $input.readObject(propertyArrayType);
        StringHolder arg2 = new StringHolder((String) $input.readObject(stringType));
        // Only JaguarException goes back as a user exception; the result and holders are then not
        // written.
        try {
          boolean $result = configureWithXML(arg0, arg1, arg2);
          // After the boolean, holder values are written in parameter order, the order the stub
          // reads them; reordering them breaks the client.
          $output.writeBoolean($result);
          $output.writeObject(stringType, arg2.value);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 4:{
        String arg0 = (String) $input.readObject(stringType);
        String arg1 = (String) $input.readObject(stringType);
        Property[] arg2 = (Property[]) $input.readObject(propertyArrayType);
        // Out-only, so it starts empty and nothing is read for it, unlike the inout arg4 read
        // after it.
        StringHolder arg3 = new StringHolder();
        StringHolder arg4 = new StringHolder((String) $input.readObject(stringType));
        try {
          boolean $result = createXMLConfigFile(arg0, arg1, arg2, arg3, arg4);
          $output.writeBoolean($result);
          $output.writeObject(stringType, arg3.value);
          $output.writeObject(stringType, arg4.value);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 5:{
        String arg0 = (String) $input.readObject(stringType);
        try {
          boolean $result = deleteTemporaryFile(arg0);
          $output.writeBoolean($result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 6:{
        String arg0 = (String) $input.readObject(stringType);
        Property[] arg1 = (Property[]) $input.readObject(propertyArrayType);
        StringHolder arg2 = new StringHolder((String) $input.readObject(stringType));
        try {
          boolean $result = deployEntity(arg0, arg1, arg2);
          $output.writeBoolean($result);
          $output.writeObject(stringType, arg2.value);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 7:{
        String arg0 = (String) $input.readObject(stringType);
        String arg1 = (String) $input.readObject(stringType);
        Property[] arg2 = (Property[]) $input.readObject(propertyArrayType);
        StringHolder arg3 = new StringHolder();
        StringHolder arg4 = new StringHolder((String) $input.readObject(stringType));
        try {
          boolean $result = exportEntity(arg0, arg1, arg2, arg3, arg4);
          $output.writeBoolean($result);
          $output.writeObject(stringType, arg3.value);
          $output.writeObject(stringType, arg4.value);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 8:{
        String arg0 = (String) $input.readObject(stringType);
        String arg1 = (String) $input.readObject(stringType);
        Property[] arg2 = (Property[]) $input.readObject(propertyArrayType);
        StringHolder arg3 = new StringHolder((String) $input.readObject(stringType));
        try {
          boolean $result = generateSkeletons(arg0, arg1, arg2, arg3);
          $output.writeBoolean($result);
          $output.writeObject(stringType, arg3.value);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 9:{
        String arg0 = (String) $input.readObject(stringType);
        String arg1 = (String) $input.readObject(stringType);
        Property[] arg2 = (Property[]) $input.readObject(propertyArrayType);
        StringHolder arg3 = new StringHolder((String) $input.readObject(stringType));
        try {
          boolean $result = generateStubs(arg0, arg1, arg2, arg3);
          $output.writeBoolean($result);
          $output.writeObject(stringType, arg3.value);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 10:{
        String arg0 = (String) $input.readObject(stringType);
        String arg1 = (String) $input.readObject(stringType);
        Property[] arg2 = (Property[]) $input.readObject(propertyArrayType);
        StringHolder arg3 = new StringHolder((String) $input.readObject(stringType));
        try {
          boolean $result = generateStubsAndSkeletons(arg0, arg1, arg2, arg3);
          $output.writeBoolean($result);
          $output.writeObject(stringType, arg3.value);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 11:{
        String arg0 = (String) $input.readObject(stringType);
        String arg1 = (String) $input.readObject(stringType);
        Property[] arg2 = (Property[]) $input.readObject(propertyArrayType);
        ListHolder arg3 = new ListHolder();
        ListHolder arg4 = new ListHolder();
        ListHolder arg5 = new ListHolder();
        StringHolder arg6 = new StringHolder((String) $input.readObject(stringType));
        try {
          boolean $result = generateTlbReg(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
          $output.writeBoolean($result);
          $output.writeObject(stringArrayType, arg3.value);
          $output.writeObject(stringArrayType, arg4.value);
          $output.writeObject(stringArrayType, arg5.value);
          $output.writeObject(stringType, arg6.value);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 12:{
        ListHolder arg0 = new ListHolder();
        boolean $result = getJavaExtensionNames(arg0);
        $output.writeBoolean($result);
        $output.writeObject(stringArrayType, arg0.value);
        break;
      }
      case 13:{
        String arg0 = (String) $input.readObject(stringType);
        // Offset and count are read as plain ints, not through readObject, in parameter order.
        int arg1 = $input.readInt();
        int arg2 = $input.readInt();
        try {
          byte[] $result = getTemporaryFile(arg0, arg1, arg2);
          $output.writeObject(byteArrayType, $result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
        }
        break;
      }
      case 14:{
        String arg0 = (String) $input.readObject(stringType);
        String arg1 = (String) $input.readObject(stringType);
        int arg2 = $input.readInt();
        byte[] arg3 = (byte[]) $input.readObject(byteArrayType);
        // Read last, matching the parameter order of putTemporaryFile.
        boolean arg4 = $input.readBoolean();
        try {
          String $result = putTemporaryFile(arg0, arg1, arg2, arg3, arg4);
          $output.writeObject(stringType, $result);
        }
        catch (JaguarException $ex) {
          $output.writeException(jaguarExceptionType, $ex);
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

  private static com.sybase.djc.security.SecurityManager securityManager = com.sybase.djc.security.SecurityManager.getInstance();

  private static Role adminRole = Role.getInstance("admin-role");

  /**
   * Every operation but _is_a is open to the local and admin-role callers only.
   */
  public void $checkAccess() {
    // Collects why access was refused, for denyMethodAccess.
    String reason = "";
    boolean access = false;
    String[] reqRoles = new String[] { "local", "admin-role" };
    if (!access) {
      // inPort(0) is tried first; the role check runs only when it fails.
      access = securityManager.inPort(0);
    }
    if (!access) {
      access = securityManager.inRole(adminRole);
    }
    // The authorization component gets the required roles and the result so far, and its answer
    // replaces that result either way.
    access = securityManager.invokeAuthorizationComponent(reqRoles, access);
    if (!access) {
      reason += "!R(local, admin-role);";
    }
    if (!access) {
      // The denial names DeploymentImpl and "*" rather than the operation called.
      securityManager.denyMethodAccess(DeploymentImpl.class, "*", reason, false);
    }
  }

  /**
   * Used by case 0 to answer _is_a.
   */
  public static Component $djc_component = Component.forClass(DeploymentImpl.class);

  /**
   * Each ValueType is built once, when the class loads, and used by every call.
   */
  private static final ValueType byteArrayType = ValueType.getInstance(byte[].class);

  private static final ValueType jaguarExceptionType = ValueType.getInstance(JaguarException.class);

  private static final ValueType propertyArrayType = ValueType.getInstance(Property[].class);

  private static final ValueType stringArrayType = ValueType.getInstance(String[].class);

  private static final ValueType stringType = ValueType.getInstance(String.class);
}
