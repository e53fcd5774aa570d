/*
 * Emits Java source that lets void component methods be run later through a message queue. compile
 * writes, once per component, a start method that starts one invoker per distinct queue name. For
 * each void method that ComponentCompiler.isObjectMethod does not cover, beforeSuperCall opens an
 * if on invokeNow. afterSuperCall must then add the else branch and close the if; that branch
 * packs the call's arguments into a generated nested class and sends it to the queue.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

/**
 * @exclude
 */
public class AsynchronousCompiler extends AttributeCompiler {
	/**
	 * Supplies the queue name used in afterSuperCall; compile instead reads every
	 * AsynchronousAttribute on the component.
	 */
	private AsynchronousAttribute _attribute;
	private String _queue;

	public AsynchronousCompiler ( AsynchronousAttribute attribute ) {
		_attribute = attribute;
	}

	public void compile ( Component component, ClassWriter cw ) {
		// The start method is generated only once per component, starting one invoker per distinct queue
		if ( component.getCompilerMap().get ( "start:AMI" ) == null ) {
            MethodWriter mw = cw.newMethod(void.class, "start");
            mw.beginMethod();

			HashMap queueMap = new HashMap();

			Iterator i = component.getAttributes().iterator();
			while ( i.hasNext() ) {
				Attribute attr = (Attribute) i.next();
				if ( attr instanceof AsynchronousAttribute ) {
					AsynchronousAttribute aa = (AsynchronousAttribute) attr;
					String queue = getQueueName ( aa, component );
					// Several attributes can name the same queue, and the map makes sure its
					// invoker is started only once.
					if ( queueMap.get ( queue ) == null ) {
                        mw.call(mw.invoke("com.sybase.jms.server.AsynchronousMethodInvoker.getInstance", MethodWriter.string(queue)) + ".start");
						queueMap.put ( queue, Boolean.TRUE );
					}
				}
			}

            mw.endMethod();

			// Set after the method is written, so compile calls made for the component's other
			// attributes skip this block.
			component.getCompilerMap().put ( "start:AMI", Boolean.TRUE );
		}
	}

    public void beforeSuperCall ( Component component, Method method, MethodWriter mw ) {
        if ( ComponentCompiler.isObjectMethod(method) ) return;
        // Only void methods are queued, because the queued call's result is dropped and the
        // generated invoke returns null.
        if ( method.getReturnType() != void.class ) return;

        mw.beginIf(mw.invoke("com.sybase.jms.server.AsynchronousMethodInvoker.invokeNow"));
    }

	public void afterSuperCall ( Component component, Method method, MethodWriter mw ) {
        // These filters must match beforeSuperCall's, or an else would be emitted without its
        // opening if.
        if ( ComponentCompiler.isObjectMethod(method) ) return;
        if ( method.getReturnType() != void.class ) return;

        mw.elseBlock();

		String djcName = component.getName() + "_DJC";
		// For component Foo and method bar this yields Foo_bar_AMC.
		String amcName = component.getName() + "_" + method.getName() + "_AMC";

		ClassWriter acw = new ClassWriter ( amcName );
		acw.addImplements ( "com.sybase.jms.server.AsynchronousMethodCall" );

		acw.beginClass();
		MethodWriter amw = acw.newConstructor();
		// The constructor takes the method's parameters and stores each one in a public field of
		// the same name.
		amw.setParameterList ( mw.getParameterList() );
		amw.beginMethod();
		Iterator i = mw.getParameterList().iterator();
		while ( i.hasNext() ) {
			MethodParameter mp = (MethodParameter) i.next();
            amw.newInstanceField(mp.type, mp.name).setPublic();
            amw.assign("this." + mp.name, mp.name);
		}
		amw.endMethod();
		mw.getClassWriter().addClass ( acw );

		amw = acw.newMethod( Object.class, "invoke" );
		amw.beginMethod();

		// A try is opened only when the method declares exceptions, and the catch passes the
		// throwable to rethrowRuntimeException.
		if ( mw.getExceptionList().size() != 0 ) {
			amw.beginTry();
		}

		String componentField = getComponentField ( component, mw );
		// The instance comes from getInstance on the component field of the generated _DJC class
		// and is cast to the base class.
		LocalVariable object = amw.newLocalVariable(component.getBaseClass(), "object", amw.cast(component.getBaseClass(), amw.invoke(djcName + "." + componentField + ".getInstance")) );

		amw.call(object + "." + method.getName(), mw.getParameterList());

		amw.writeln ( "return null;" );

		if ( mw.getExceptionList().size() != 0 ) {
			LocalVariable ex = amw.catchThrowable();
			amw.rethrowRuntimeException(ex);
			amw.endTry();
		}

		amw.endMethod();

		acw.endClass();

		String queue = getQueueName ( _attribute, component );

        LocalVariable mc = mw.newLocalVariable(MethodCall.class, "mc", mw.newObject(amcName, mw.getParameterList()));
        mw.call("com.sybase.jms.server.MessageServiceUtil.send", MethodWriter.string(queue), mc);

		mw.endIf();
	}

	private String getQueueName ( AsynchronousAttribute aa, Component c ) {
		// An explicit queue wins; otherwise the name is built from the component name with
		// StringUtil.removePrefix and a Queue suffix, the same rule compile uses.
		if ( aa.getQueue() != null ) {
			return aa.getQueue();
		} else {
			String bc = c.getName();
			return StringUtil.removePrefix ( bc, "ejb.components." ) + "Queue";
		}
	}
}
