package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionType;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodCall;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.Remote;

/**
 * Wraps a method body in a MethodCall inner class that is run through the transaction manager. The
 * four hooks must run in the order lastBeforeSuper, beforeSuperCall, afterSuperCall,
 * firstAfterSuper, because each one closes blocks the previous one opened.
 */
public class TransactionCompiler extends AttributeCompiler {

    private static final String TRANSACTION_MANAGER_CLASS = "com.sybase.djc.transaction.TransactionManager";

    private static final String TRANSACTION_MANAGER_FIELD = "$djc_TransactionManager";

    private static final String TRANSACTION_CONTEXT_PREFIX = "$djc_TransactionContext_";

    /**
     * _attribute is the attribute that is compiled by this AttributeCompiler.
     */
    private TransactionAttribute _attribute;

    /**
     * Holds the MethodCall variable between beforeSuperCall and afterSuperCall for the same
     * method.
     */
    private LocalVariable _mc;

    /**
     * Creates a new TransactionCompiler for a TransactionAttribute.
     */
    public TransactionCompiler(TransactionAttribute attribute) {
        _attribute = attribute;
    }

    //------------------------------------------------------------------------
    // Transaction Code Generation
    //------------------------------------------------------------------------

    @Override
    public void lastBeforeSuper(Component component, Method method, MethodWriter mw) {
        if (!methodRequiresTX(component, method)) {
            return;
        }

        //
        // Transaction type code 2 has a special case that looks like this:
        //
        // if (TransactionManager.inTransaction()) {
        // super.method(params);
        // }
        // else {
        // normal code
        // }
        //
        if (_attribute.getType().getCode() == 2) {

            // When a transaction is already active, the super method is called directly and skips
            // the transaction manager.
            mw.beginIf(mw.invoke(TRANSACTION_MANAGER_FIELD + ".inTransaction"));

            if (method.getReturnType() == Void.TYPE) {
                // This calls the super method by name through the generated _DJC class, passing
                // the original parameters.
                mw.call(component.getName() + "_DJC.super." + mw.getName(), mw.getParameterList());
            } else {
                mw.setResult(mw.invoke(component.getName() + "_DJC.super." + mw.getName(), mw
                        .getParameterList()));
            }

            // The else block is closed by firstAfterSuper, which is why code 2 is checked in both
            // places.
            mw.elseBlock();
        }
    }

    @Override
    public void beforeSuperCall(Component component, Method method, MethodWriter mw) {
        if (!methodRequiresTX(component, method)) {
            return;
        }

        //
        // The following static fields are generated:
        //
        // $djc_TransactionManager,
        // $djc_TransactionContext_methodnum.
        //
        String typeSuffix = "";
        // For Remote base classes, setRMI() is chained onto the context created below.
        if (Remote.class.isAssignableFrom(component.getBaseClass())) {
            typeSuffix = ".setRMI()";
        }

        // create field for the transaction manager
        if (!mw.hasStaticField(TRANSACTION_MANAGER_FIELD)) {
            StaticField tmField = mw.newStaticField(TRANSACTION_MANAGER_CLASS,
                    TRANSACTION_MANAGER_FIELD, mw
                            .invoke(TRANSACTION_MANAGER_CLASS + ".getInstance"));
            tmField.setPrivate();
            tmField.setFinal();
        }

        // create field for the method's transaction context, looked up by
        // the base class and the method's short signature
        int id = component.getMethodID(method.getName(), method.getParameterTypes());
        String context = TRANSACTION_CONTEXT_PREFIX + id;

        if (!mw.hasStaticField(context)) {
            StaticField tcField = mw.newStaticField(TransactionContext.class, context, mw.invoke(
                    "com.sybase.djc.transaction.TransactionContext.getInstance", component
                            .getBaseClass().getName()
                            + ".class", MethodWriter.string(JavaMethod.getShortSignature(method)))
                    + typeSuffix);
            tcField.setPrivate();
            tcField.setFinal();
        }

        //
        // Create the inner class that will contain this method's
        // transacted code.
        //
        _mc = mw.newLocalVariable(MethodCall.class, "mc");
        // The statement continues as an anonymous class, so the inner class body follows directly
        // after this expression.
        mw.writeln(_mc + " = new com.sybase.djc.util.MethodCall()");
        mw.beginInnerClass();

        mw.writeln("public java.lang.Object invoke()");
        mw.begin();

        //
        // Transactional methods always return objects (even for void methods,
        // in which case null is returned).
        //
        Class returnType = method.getReturnType();
        if (returnType != void.class) {
            // A result variable is needed only for non-void methods. Void methods return null from
            // invoke().
            mw.newResult();
        }

        //
        // Build the method call between the transactions hooks. A try block
        // is only needed when the method declares exceptions.
        //
        if (mw.getExceptionList().size() != 0) {
            // Without declared exceptions no try is opened. afterSuperCall repeats the same test
            // to keep the blocks balanced.
            mw.beginTry();
        }
    }

    @Override
    public void afterSuperCall(Component component, Method method, MethodWriter mw) {
        if (!methodRequiresTX(component, method)) {
            return;
        }

        //
        // Generate the rest of the MethodCall inner class definition.
        //
        Class returnType = method.getReturnType();
        if (returnType != void.class) {
            // A primitive result is boxed here, because invoke() returns Object.
            mw.returnWrappedResult();
        } else {
            mw.writeln("return null;");
        }

        //
        // Exceptions thrown inside the inner class are rethrown as
        // runtime exceptions.
        //
        if (mw.getExceptionList().size() != 0) {
            LocalVariable ex = mw.catchThrowable();
            // invoke() declares no checked exceptions, so checked ones are wrapped. The outer
            // catch near the end rethrows the method's checked exceptions.
            mw.rethrowRuntimeException(ex);
            mw.endTry();
        }

        mw.end();
        // This closes the inner class and finishes the mc assignment statement.
        mw.endInnerClass(true);

        //
        // At this point we try the transaction and look for errors.
        //
        if (mw.getExceptionList().size() != 0) {
            mw.beginTry();
        }

        //
        // Here we're going use the transaction context we created earlier:
        //
        // $djc_TransactionManager.invokeTypeName(mc,
        // $djc_TransactionContext_methodnum);
        //
        int id = component.getMethodID(method.getName(), method.getParameterTypes());
        String context = TRANSACTION_CONTEXT_PREFIX + id;
        LocalVariable result = null;

        if (returnType == void.class) {
            // The manager method name is built from the type name. For type Required the call is
            // invokeRequired(mc, context).
            mw.call(TRANSACTION_MANAGER_FIELD + ".invoke" + _attribute.getType().getName(), _mc,
                    context);
        } else {
            result = mw.newLocalVariable(Object.class, "result", mw.invoke(
                    TRANSACTION_MANAGER_FIELD + ".invoke" + _attribute.getType().getName(), _mc,
                    context));
        }

        //
        // Unpack the result and return it.
        //
        if (returnType != void.class) {
            // The Object returned by the manager is converted back to the declared return type,
            // for example from Integer back to int.
            mw.setResult(JavaType.unwrapObject(returnType, result));
        }

        //
        // Rethrow the method's checked exceptions raised during the
        // transaction.
        //
        if (mw.getExceptionList().size() != 0) {
            // Only checked exceptions are caught here. Runtime exceptions propagate unchanged.
            LocalVariable ex = mw.catchCheckedException();
            mw.rethrowCheckedException(ex);
            mw.endTry();
        }
    }

    @Override
    public void firstAfterSuper(Component component, Method method, MethodWriter mw) {
        if (!methodRequiresTX(component, method)) {
            return;
        }

        // This closes the else block opened in lastBeforeSuper for type code 2.
        if (_attribute.getType().getCode() == 2) {
            mw.endIf();
        }
    }

    //------------------------------------------------------------------------
    // Helper Methods
    //------------------------------------------------------------------------

    private boolean methodRequiresTX(Component component, Method method) {
        //
        // Ignored transactions get no transaction code.
        //
        if (_attribute.getType() == TransactionType.Ignored) {
            return false;
        }

        //
        // Object methods get no transaction code.
        //
        if (Component.isObjectMethod(method)) {
            return false;
        }

        //
        // We can't add transaction code to abstract methods.
        //
        if (Modifier.isAbstract(method.getModifiers())) {
            return false;
        }

        return true;
    }
}
