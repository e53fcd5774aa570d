/*
 * Wraps each qualifying method's super call in try/finally: the transaction named by _tid in the
 * generated code is resumed on the thread first, and the previously active one is resumed
 * afterwards. beforeSuperCall keeps the generated restore variable in _restore for the following
 * afterSuperCall, so the two must run in that order for the same method.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.transaction.Transaction;

import java.lang.reflect.Method;

public class ActivateTransactionCompiler extends AttributeCompiler
{
    private ActivateTransactionAttribute _attribute;
    private LocalVariable _restore;

    public ActivateTransactionCompiler(ActivateTransactionAttribute attribute)
    {
        _attribute = attribute;
    }

    @Override
    public void beforeSuperCall(Component component, Method method, MethodWriter mw)
    {
        if (!methodRequiresTxAttributes(component, method))
        {
            return;
        }

        _restore = mw.newLocalVariable(Transaction.class, "restore", mw.invoke("com.sybase.djc.ots.transaction.TxnObjectManager.getInstance().resumeTransactionOnThread", "_tid"));
        // Both hooks use the same predicate, so every try opened here is closed by the finally
        // that afterSuperCall writes.
        mw.beginTry();
    }

    @Override
    public void afterSuperCall(Component component, Method method, MethodWriter mw)
    {
        if (!methodRequiresTxAttributes(component, method))
        {
            return;
        }

        mw.finallyBlock();
        mw.writeln(mw.invoke("com.sybase.djc.ots.transaction.TxnObjectManager.getInstance().resumeTransactionOnThread", _restore) + ";");
        mw.end();
    }

    private boolean methodRequiresTxAttributes(Component component, Method method)
    {
        if (method.getName().startsWith("$"))
        {
            return false;
        }

        return true;
    }
}
