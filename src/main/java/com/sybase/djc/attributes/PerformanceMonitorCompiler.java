/*
 * Wraps component methods with generated code that times each call and throttles concurrency
 * through a named ThreadMonitor. beforeSuperCall declares three private static fields shared by
 * the generated class: the monitor, a running response-time value and the maximum response time.
 * It then asks the PerformanceManager listener whether this call should block, enters the monitor
 * or raises its soft maximum, opens a try and records the start time. afterSuperCall writes the
 * finally that exits the monitor if it was entered and adds the elapsed time. A maximum of -1
 * disables all of this at run time. Field names and locals pass between the two hooks through
 * instance fields, so the hooks must run in pairs.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.monitoring.MonitorEvent;
import com.sybase.djc.monitoring.MonitorEventListener;
import com.sybase.djc.monitoring.PerformanceManager;
import com.sybase.djc.monitoring.PerformanceValue;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ThreadMonitor;

import java.lang.reflect.Method;

public class PerformanceMonitorCompiler extends AttributeCompiler {

    private static String PERFORMANCE_MONITOR_PREFIX = "$djc_PerformanceMonitor_";

    public PerformanceMonitorCompiler(PerformanceMonitorAttribute attribute) {
        _attribute = attribute;
    }
    
    public void beforeSuperCall(Component component, Method method, MethodWriter mw) {
        if (!methodRequiresPerformanceMonitor(component, method)) {
            return;
        }
        
        // The mangled name has no method-specific part, so every monitored method shares one
        // static field; hasStaticField keeps it from being declared twice.
        _tmField = PERFORMANCE_MONITOR_PREFIX + 
            JavaIdentifier.mangle("_ThreadMonitor");
        
        if (!mw.hasStaticField(_tmField)) {
            StaticField sf = mw.newStaticField(
                ThreadMonitor.class, 
                _tmField, 
                mw.invoke("com.sybase.djc.util.ThreadMonitor.getInstance", 
                          MethodWriter.string(_attribute.getThreadMonitor())));
            sf.setPrivate();
        }
        
        _responseTimeField = PERFORMANCE_MONITOR_PREFIX + 
            JavaIdentifier.mangle("_ResponseTime");
        
        if (!mw.hasStaticField(_responseTimeField)) {
            StaticField sf = mw.newStaticField(
                PerformanceValue.class, 
                _responseTimeField, 
                mw.newObject(PerformanceValue.class));
            sf.setPrivate();
        }
        
        _maxResponseTimeField = PERFORMANCE_MONITOR_PREFIX + 
            JavaIdentifier.mangle("_MaxResponseTime");
        
        if (!mw.hasStaticField(_maxResponseTimeField)) {
            // The limit is written as a literal. Example: maxResponseTime(500) gives a static long
            // initialized to 500, while an attribute left at its default gives 0.
            StaticField sf = mw.newStaticField("long", _maxResponseTimeField, 
                "" + _attribute.getMaxResponseTime());
            sf.setPrivate();
        }
        
        // startTime stays 0 unless monitoring is on, and the finally block checks the same
        // condition before it subtracts startTime.
        _startTime = mw.newLocalVariable("long", "startTime", "0");
        _shouldBlock = mw.newLocalVariable("boolean", "shouldBlock", "false");
        
        _manager = mw.newLocalVariable(PerformanceManager.class, "manager", 
            mw.invoke("com.sybase.djc.monitoring.PerformanceManager.getInstance"));
        
        LocalVariable listener = mw.newLocalVariable(MonitorEventListener.class, "listener",
            mw.invoke(_manager + ".getListener", 
                MethodWriter.string(_attribute.getThreadMonitor())));
        
        // The event is built from the current average response time and the configured maximum.
        // The listener for the thread monitor name then decides, from the component name and that
        // event, whether this call blocks.
        LocalVariable event = mw.newLocalVariable(MonitorEvent.class, "event",
            mw.invoke(_manager + ".getCurrentEvent", 
                mw.invoke(_responseTimeField + ".getAverageValue"), 
                _maxResponseTimeField));
        
        mw.assign(_shouldBlock, mw.invoke(listener + ".shouldBlock", 
            MethodWriter.string(component.getName()), event));
        
        // shouldBlock is always computed but acted on only when the maximum is not -1. Blocking
        // calls lower the soft maximum and enter the monitor; non-blocking calls raise the soft
        // maximum.
        mw.beginIf(_maxResponseTimeField + " != -1 ");
        mw.beginIf(_shouldBlock);
        mw.call(_tmField + ".decrementSoftMaximumThreads");
        // The arguments are source text: the component's class literal and the method's short
        // signature as a string.
        mw.call(_tmField + ".enter", component.getName() + ".class", 
            MethodWriter.string(JavaMethod.getShortSignature(method)));
        mw.elseBlock();
        mw.call(_tmField + ".incrementSoftMaximumThreads");
        mw.endIf();
        mw.endIf();
        
        // The thread is entered before the try opens, so a failed enter never reaches the finally
        // block.
        mw.beginTry();
        mw.beginIf(_maxResponseTimeField + " != -1 ");
        mw.assign(_startTime, mw.invoke("com.sybase.djc.util.SystemClock.now"));
        mw.endIf();
    }
    
    public void afterSuperCall(Component component, Method method, MethodWriter mw) {
        if (!methodRequiresPerformanceMonitor(component, method)) {
            return;
        }
        
        mw.finallyBlock();
        
        mw.beginIf(_maxResponseTimeField + " != -1 ");
        
        // exit sits behind the same -1 and shouldBlock checks as enter, so each generated enter is
        // matched by one exit.
        mw.beginIf(_shouldBlock);
        mw.call(_tmField + ".exit");
        mw.endIf();
        
        LocalVariable endTime = mw.newLocalVariable("long", "endTime", 
            mw.invoke("com.sybase.djc.util.SystemClock.now"));
        
        // Example: endTime 1250 and startTime 1000 pass 250 to increment on the shared value,
        // whose average feeds getCurrentEvent on later calls.
        mw.call(_responseTimeField + ".increment", endTime + "-" + _startTime);
        
        mw.endIf();
        
        mw.endTry();
    }
    
    private boolean methodRequiresPerformanceMonitor(Component component, Method method) {
        // Methods for which ComponentCompiler.match(method, 2) returns true get no monitoring code
        // from either hook.
        if (ComponentCompiler.match(method, 2)) 
        {
            return false;
        }
        
        return true;
    }
    
    private PerformanceMonitorAttribute _attribute;
    
    /**
     * These locals and field names are set in beforeSuperCall and read in afterSuperCall for the
     * method currently being written.
     */
    private LocalVariable _manager;
    private LocalVariable _startTime;
    private LocalVariable _name;
    private LocalVariable _shouldBlock;
    
    private String _responseTimeField;
    private String _maxResponseTimeField;
    private String _tmField;
}
