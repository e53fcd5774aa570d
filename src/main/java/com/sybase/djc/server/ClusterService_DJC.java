/*
 * Adds remote dispatch and transaction wrapping to ClusterService. $invoke maps an incoming
 * operation name through $methods to a case number, reads the arguments from the IIOP input
 * stream, calls the matching method and writes any result. forgetRequest and forgetResponse are
 * wrapped so that each runs in a new transaction, while the two logged-invoke methods require a
 * caller transaction. $getObjectRef builds a stub reference under the interface's class loader.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SimpleIDL;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ThreadContext;

import java.util.HashMap;

/**
 * A cluster service is used by the cluster client to access cluster-wide and
 * server-specific functions, such as request keys for automatic failover
 * and load metrics for load balancing.
 */
public final class ClusterService_DJC extends ClusterService
implements RemoteInterface, SimpleIDL{

  /**
   * Maps an operation name to its switch case. Only these five names are dispatched, so the
   * logged-invoke methods are not reachable through $invoke.
   */
  private static final HashMap $methods = new HashMap(10);

      static {
	$methods.put("_is_a", IntegerCache.get(0)); 
	$methods.put("forgetRequest", IntegerCache.get(1)); 
	$methods.put("forgetResponse", IntegerCache.get(2)); 
	$methods.put("getKeys", IntegerCache.get(3)); 
	$methods.put("getLoadMetric", IntegerCache.get(4)); 
	}

            public void $setObjectKey(byte[] $objectKey) {
    }
      public ObjectRef $getObjectRef() {
      // Makes the interface's class loader current while the stub is created; the finally restores
      // the previous loader even if creation fails.
      ClassLoader $loader = ThreadContext.pushClassLoader(com.sybase.djc.rmi.iiop.ClusterService.class.getClassLoader());
      try{
	  ObjectRef $ref = com.sybase.djc.rmi.iiop.iiop_stubs.ClusterService.$getInstance();
	// Uses the same repository id as the RemoteInterface attribute.
	$ref.$setID("IDL:com/sybase/djc/rmi/iiop/ClusterService:1.0");
	$ref.$setObjectKey(ClusterService.class);
	return $ref;
      }finally{
	  ThreadContext.popClassLoader($loader);
      }
    }
      public RemoteInterface $getSkeleton() {
      // The service object serves as its own skeleton.
      return this;
    }
      public void $setClassLoader() {
    }
      public void $invoke(String $method, byte[] $objectKey,
    ObjectInputStream $input, ObjectOutputStream $output) {
    $setObjectKey($objectKey);
    Integer $id = (Integer) $methods.get($method);
    // Unknown operation names fail before any input is read.
    if ($id == null) {
      throw new UnsupportedOperationException($method);
    }
    int $id_1 = $id.intValue();
    // Errors and checked exceptions are wrapped in SystemException, while runtime exceptions pass
    // through unchanged.
    try {
      switch ($id_1) {
      case 0:{
        // _is_a reads a raw CDR string rather than a value-typed object, and asks the component
        // whether it supports that repository id.
        String repositoryId = $input._cdrInput.read_string();
        boolean $result = $djc_component._is_a(repositoryId);
        $output.writeBoolean($result);
        break;
      }
      case 1:{
        // The key arrives as a String value type; nothing is written back because the method is
        // void.
        String key = (String) $input.readObject(type$1);
        forgetRequest(key);
        break;
      }
      case 2:{
        String key = (String) $input.readObject(type$1);
        forgetResponse(key);
        break;
      }
      case 3:{
        // The count is read as a raw int and passed straight to getKeys, whose String array is
        // written as one value.
        int noOfKeys = $input.readInt();
        String[] $result = getKeys(noOfKeys);
        $output.writeObject(type$2, $result);
        break;
      }
      case 4:{
        String monitor = (String) $input.readObject(type$1);
        int $result = getLoadMetric(monitor);
        $output.writeInt($result);
        break;
      }
      }
    }catch (Error $ex) {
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
   * Component handle used to answer _is_a.
   */
  public static Component $djc_component = Component.forClass(ClusterService.class);

  private static final ValueType type$1 = ValueType.getInstance(String.class);

  private static final ValueType type$2 = ValueType.getInstance(String[].class);

  private static final TransactionManager $djc_TransactionManager = TransactionManager.getInstance();

  /**
   * Each wrapped method has its own transaction context, keyed by its signature string.
   */
  private static final TransactionContext $djc_TransactionContext_1 = TransactionContext.getInstance(ClusterService.class,"forgetRequest(java.lang.String)");

  private static final TransactionContext $djc_TransactionContext_2 = TransactionContext.getInstance(ClusterService.class,"forgetResponse(java.lang.String)");

  private static final TransactionContext $djc_TransactionContext_3 = TransactionContext.getInstance(ClusterService.class,"invokeWithRequestLog(com.sybase.djc.util.MethodCall)");

  private static final TransactionContext $djc_TransactionContext_4 = TransactionContext.getInstance(ClusterService.class,"invokeWithResponseLog(com.sybase.djc.util.MethodCall)");


  public void forgetRequest(final String key){
    // Wraps the parent call in a MethodCall so the transaction manager can run it in a new
    // transaction; the closure returns null because the method is void.
    MethodCall $mc = new MethodCall()
    {
      public Object invoke(){
        ClusterService_DJC.super.forgetRequest(key);
        return null;
      }
    }
    ;
    $djc_TransactionManager.invokeRequiresNew($mc,$djc_TransactionContext_1);
  }

  public void forgetResponse(final String key){
    MethodCall $mc = new MethodCall()
    {
      public Object invoke(){
        ClusterService_DJC.super.forgetResponse(key);
        return null;
      }
    }
    ;
    $djc_TransactionManager.invokeRequiresNew($mc,$djc_TransactionContext_2);
  }

  public Object invokeWithRequestLog(final MethodCall mc){
    // Mandatory requires a transaction already active on the caller, which the parent needs for
    // getCurrentTransaction. The parent's return value passes back unchanged.
    MethodCall $mc = new MethodCall()
    {
      public Object invoke(){
        Object $djc_inner_result = ClusterService_DJC.super.invokeWithRequestLog(mc);
        return $djc_inner_result;
      }
    }
    ;
    Object $result = $djc_TransactionManager.invokeMandatory($mc,$djc_TransactionContext_3);
    Object $djc_result = $result;
    return $djc_result;
  }

  public Object invokeWithResponseLog(final MethodCall mc){
    MethodCall $mc = new MethodCall()
    {
      public Object invoke(){
        Object $djc_inner_result = ClusterService_DJC.super.invokeWithResponseLog(mc);
        return $djc_inner_result;
      }
    }
    ;
    Object $result = $djc_TransactionManager.invokeMandatory($mc,$djc_TransactionContext_4);
    Object $djc_result = $result;
    return $djc_result;
  }

}
