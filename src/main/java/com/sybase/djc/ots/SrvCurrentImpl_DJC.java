package com.sybase.djc.ots;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.CosTransactions.Control;
import com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
import com.sybase.djc.org.omg.CosTransactions.HeuristicMixed;
import com.sybase.djc.org.omg.CosTransactions.InvalidControl;
import com.sybase.djc.org.omg.CosTransactions.NoTransaction;
import com.sybase.djc.org.omg.CosTransactions.Status;
import com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SimpleIDL;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.ThreadContext;

import java.util.HashMap;

/**
 * An RMI-over-IIOP skeleton for the class SrvCurrentImpl. Arguments and results are read and
 * written as the CosTransactions Current stub writes and reads them; the declared user exceptions
 * are written back as user exceptions.
 */
public final class SrvCurrentImpl_DJC extends SrvCurrentImpl
implements RemoteInterface, SimpleIDL {

  /**
   * Maps an operation name to its case number in $invoke. Each name must map to the case that
   * reads that operation's arguments.
   */
  private static final HashMap $methods = new HashMap(16);

      static {
	// _is_a is answered by the component, not by SrvCurrentImpl.
	$methods.put("_is_a", IntegerCache.get(0)); 
	$methods.put("begin", IntegerCache.get(1)); 
	$methods.put("commit", IntegerCache.get(2)); 
	$methods.put("get_control", IntegerCache.get(3)); 
	$methods.put("get_status", IntegerCache.get(4)); 
	$methods.put("get_transaction_name", IntegerCache.get(5)); 
	$methods.put("resume", IntegerCache.get(6)); 
	$methods.put("rollback", IntegerCache.get(7)); 
	$methods.put("rollback_only", IntegerCache.get(8)); 
	$methods.put("set_timeout", IntegerCache.get(9)); 
	$methods.put("suspend", IntegerCache.get(10)); 
	}

            /**
             * The key is ignored. It is set on every request, but only one shared instance serves
             * them all.
             */
            public void $setObjectKey(byte[] $objectKey) {
    }
      public ObjectRef $getObjectRef() {
      // The stub is loaded through the loader of the Current interface. The previous loader is
      // restored in finally, even if building the reference fails.
      ClassLoader $loader = ThreadContext.pushClassLoader(com.sybase.djc.org.omg.CosTransactions.Current.class.getClassLoader());
      try{
	  ObjectRef $ref = com.sybase.djc.org.omg.CosTransactions.iiop_stubs.Current.$getInstance();
	$ref.$setID("IDL:omg.org/CosTransactions/Current:1.0");
	// The key names the class, not an instance.
	$ref.$setObjectKey(SrvCurrentImpl.class);
	return $ref;
      }finally{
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
    // An unknown operation fails before any argument is read.
    if ($id == null) {
      throw new UnsupportedOperationException($method);
    }
    int $id_1 = $id.intValue();
    try {
      switch ($id_1) {
      case 0:{
        String repositoryId = $input._cdrInput.read_string();
        boolean $result = $djc_component._is_a(repositoryId);
        $output.writeBoolean($result);
        break;
      }
      case 1:{
        try {
          begin();
        }
        catch (SubtransactionsUnavailable $ex) {
          // A declared user exception is written into the reply instead of propagating.
          $output.writeException(type$1, $ex);
        }
        break;
      }
      case 2:{
        boolean report_heuristics = $input.readBoolean();
        try {
          commit(report_heuristics);
        }
        catch (NoTransaction $ex) {
          $output.writeException(type$2, $ex);
        }
        catch (HeuristicMixed $ex) {
          $output.writeException(type$3, $ex);
        }
        catch (HeuristicHazard $ex) {
          $output.writeException(type$4, $ex);
        }
        break;
      }
      case 3:{
        Control $result = get_control();
        $output.writeObject(type$5, $result);
        break;
      }
      case 4:{
        Status $result = get_status();
        $output.writeObject(type$6, $result);
        break;
      }
      case 5:{
        String $result = get_transaction_name();
        $output.writeObject(type$7, $result);
        break;
      }
      case 6:{
        // This is read with the same type that get_control and suspend use to write their results.
        Control which = (Control) $input.readObject(type$5);
        try {
          resume(which);
        }
        catch (InvalidControl $ex) {
          $output.writeException(type$8, $ex);
        }
        break;
      }
      case 7:{
        try {
          rollback();
        }
        catch (NoTransaction $ex) {
          $output.writeException(type$2, $ex);
        }
        break;
      }
      case 8:{
        try {
          rollback_only();
        }
        catch (NoTransaction $ex) {
          $output.writeException(type$2, $ex);
        }
        break;
      }
      case 9:{
        int seconds = $input.readInt();
        set_timeout(seconds);
        break;
      }
      case 10:{
        Control $result = suspend();
        $output.writeObject(type$5, $result);
        break;
      }
      }
    }catch (Error $ex) {
      throw new SystemException($ex);
    }
    catch (RuntimeException $ex) {
      // Runtime exceptions pass through unchanged. CORBA system exceptions such as NO_IMPLEMENT
      // and TRANSACTION_ROLLEDBACK are runtime exceptions.
      throw $ex;
    }
    catch (Exception $ex) {
      // A checked exception that no case handles is wrapped, as an Error is above.
      throw new SystemException($ex);
    }
  }
  /**
   * This field and the types below are set during class initialization, before any instance can
   * run $invoke.
   */
  public static Component $djc_component = Component.forClass(SrvCurrentImpl.class);

  private static final ValueType type$1 = ValueType.getInstance(SubtransactionsUnavailable.class);

  /**
   * Used by commit, rollback and rollback_only alike.
   */
  private static final ValueType type$2 = ValueType.getInstance(NoTransaction.class);

  private static final ValueType type$3 = ValueType.getInstance(HeuristicMixed.class);

  private static final ValueType type$4 = ValueType.getInstance(HeuristicHazard.class);

  /**
   * One type serves get_control, suspend and resume.
   */
  private static final ValueType type$5 = ValueType.getInstance(Control.class);

  private static final ValueType type$6 = ValueType.getInstance(Status.class);

  private static final ValueType type$7 = ValueType.getInstance(String.class);

  private static final ValueType type$8 = ValueType.getInstance(InvalidControl.class);

}
