package com.sybase.ejb.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Preset attributes for the methods of MessageListener.
 */
public class MessageListener$SA extends AttributeFactory
{
  public static final Attribute[] attributes =
  {

    AllowUnresolvedAbstractMethods().inClass(MessageListener.class),

    NoAutoInit(),
    LogExceptions("start()").enable(false),
    NamingContext("start()").value(null),
    Transaction("start()")
                .type(Ignored),
    ThreadMonitor("start()").name("none"),
    ProfileMethod("start()").enable(false),
    TraceMethod("start()").enable(false),
    RunAs("start()").role(""),
  		// LogExceptionsAttribute [enable=false]
  		// NamingContextAttribute [value=null]
  		// TransactionAttribute [type=Ignored]
  		// ThreadMonitorAttribute [name=none]
  		// ProfileMethodAttribute [enable=false]
  		// TraceMethodAttribute [enable=false]
  		// RunAsAttribute [role=""]
  		// bean: start()

    LogExceptions("stop()").enable(false),
    NamingContext("stop()").value(null),
    Transaction("stop()")
                .type(Ignored),
    ThreadMonitor("stop()").name("none"),
    ProfileMethod("stop()").enable(false),
    TraceMethod("stop()").enable(false),
    RunAs("stop()").role(""),
    		// LogExceptionsAttribute [enable=false]
    		// NamingContextAttribute [value=null]
    		// TransactionAttribute [type=Ignored]
    		// ThreadMonitorAttribute [name=none]
    		// ProfileMethodAttribute [enable=false]
    		// TraceMethodAttribute [enable=false]
    		// RunAsAttribute [role=""]
    		// bean: stop()

    LogExceptions("setEndpoint(com.sybase.djc.connector.endpoint.Endpoint ep)").
                  enable(false),
    NamingContext("setEndpoint(com.sybase.djc.connector.endpoint.Endpoint ep)").
                  value(null),
    Transaction("setEndpoint(com.sybase.djc.connector.endpoint.Endpoint ep)").
                type(Ignored),
    ThreadMonitor("setEndpoint(com.sybase.djc.connector.endpoint.Endpoint ep)").
                  name("none"),
    ProfileMethod("setEndpoint(com.sybase.djc.connector.endpoint.Endpoint ep)").
                  enable(false),
    TraceMethod("setEndpoint(com.sybase.djc.connector.endpoint.Endpoint ep)").
                enable(false),
    RunAs("setEndpoint(com.sybase.djc.connector.endpoint.Endpoint ep)").
          role(""),
  		// LogExceptionsAttribute [enable=false]
  		// NamingContextAttribute [value=null]
  		// TransactionAttribute [type=Ignored]
  		// ThreadMonitorAttribute [name=none]
  		// ProfileMethodAttribute [enable=false]
  		// TraceMethodAttribute [enable=false]
  		// RunAsAttribute [role=""]
  		// endpoint: setEndpoint(com.sybase.djc.connector.endpoint.Endpoint)

    LogExceptions("setXAResource(javax.transaction.xa.XAResource xares)").
                  enable(false),
    NamingContext("setXAResource(javax.transaction.xa.XAResource xares)").
                  value(null),
    Transaction("setXAResource(javax.transaction.xa.XAResource xares)").
                type(Ignored),
    ThreadMonitor("setXAResource(javax.transaction.xa.XAResource xares)").
                  name("none"),
    ProfileMethod("setXAResource(javax.transaction.xa.XAResource xares)").
                  enable(false),
    TraceMethod("setXAResource(javax.transaction.xa.XAResource xares)").
                enable(false),
    RunAs("setXAResource(javax.transaction.xa.XAResource xares)").role(""),
    		// LogExceptionsAttribute [enable=false]
    		// NamingContextAttribute [value=null]
    		// TransactionAttribute [type=Ignored]
    		// ThreadMonitorAttribute [name=none]
    		// ProfileMethodAttribute [enable=false]
    		// TraceMethodAttribute [enable=false]
    		// RunAsAttribute [role=""]
    		// endpoint: setXAResource(javax.transaction.xa.XAResource)

    LogExceptions("setXid(javax.transaction.xa.Xid xid)").enable(false),
    NamingContext("setXid(javax.transaction.xa.Xid xid)").value(null),
    Transaction("setXid(javax.transaction.xa.Xid xid)").
                type(Ignored),
    ThreadMonitor("setXid(javax.transaction.xa.Xid xid)").name("none"),
    ProfileMethod("setXid(javax.transaction.xa.Xid xid)").enable(false),
    TraceMethod("setXid(javax.transaction.xa.Xid xid)").enable(false),
    RunAs("setXid(javax.transaction.xa.Xid xid)").role(""),
    		// LogExceptionsAttribute [enable=false]
    		// NamingContextAttribute [value=null]
    		// TransactionAttribute [type=Ignored]
    		// ThreadMonitorAttribute [name=none]
    		// ProfileMethodAttribute [enable=false]
    		// TraceMethodAttribute [enable=false]
    		// RunAsAttribute [role=""]
    		// endpoint: setXid(javax.transaction.xa.Xid)

    LogExceptions("afterDelivery()").enable(false),
    NamingContext("afterDelivery()").value(null),
    Transaction("afterDelivery()").
                type(Ignored),
    ThreadMonitor("afterDelivery()").name("none"),
    ProfileMethod("afterDelivery()").enable(false),
    TraceMethod("afterDelivery()").enable(false),
    RunAs("afterDelivery()").role(""),
    		// LogExceptionsAttribute [enable=false]
    		// NamingContextAttribute [value=null]
    		// TransactionAttribute [type=Ignored]
    		// ThreadMonitorAttribute [name=none]
    		// ProfileMethodAttribute [enable=false]
    		// TraceMethodAttribute [enable=false]
    		// RunAsAttribute [role=""]
    		// endpoint: afterDelivery()

    LogExceptions("beforeDelivery(java.lang.reflect.Method m)").
                  enable(false),
    NamingContext("beforeDelivery(java.lang.reflect.Method m)").value(null),
    Transaction("beforeDelivery(java.lang.reflect.Method m)").
                type(Ignored),
    ThreadMonitor("beforeDelivery(java.lang.reflect.Method m)").name("none"),
    ProfileMethod("beforeDelivery(java.lang.reflect.Method m)").enable(false),
    TraceMethod("beforeDelivery(java.lang.reflect.Method m)").enable(false),
    RunAs("beforeDelivery(java.lang.reflect.Method m)").role(""),
    		// LogExceptionsAttribute [enable=false]
    		// NamingContextAttribute [value=null]
    		// TransactionAttribute [type=Ignored]
    		// ThreadMonitorAttribute [name=none]
    		// ProfileMethodAttribute [enable=false]
    		// TraceMethodAttribute [enable=false]
    		// RunAsAttribute [role=""]
    		// endpoint: beforeDelivery(java.lang.reflect.Method)

    LogExceptions("release()").enable(false),
    NamingContext("release()").value(null),
    Transaction("release()").
                type(Ignored),
    ThreadMonitor("release()").name("none"),
    ProfileMethod("release()").enable(false),
    TraceMethod("release()").enable(false),
    RunAs("release()").role(""),
    		// LogExceptionsAttribute [enable=false]
    		// NamingContextAttribute [value=null]
    		// TransactionAttribute [type=Ignored]
    		// ThreadMonitorAttribute [name=none]
    		// ProfileMethodAttribute [enable=false]
    		// TraceMethodAttribute [enable=false]
    		// RunAsAttribute [role=""]
    		// endpoint: release()

    LogExceptions(
        "setDead(javax.jms.Message message, javax.jms.Session session)").
                  enable(false),
    NamingContext(
        "setDead(javax.jms.Message message, javax.jms.Session session)").
                  value(null),
    Transaction(
        "setDead(javax.jms.Message message, javax.jms.Session session)").
                type(RequiresNew).retry(true).
                retryCount(2),
          // Details:
    		// retryCount:                              2
    		// retry:                                   true

    ThreadMonitor("setDead(javax.jms.Message message, javax.jms.Session session)").
                  name("none"),
    ProfileMethod("setDead(javax.jms.Message message, javax.jms.Session session)").
                  enable(false),
    TraceMethod(
        "setDead(javax.jms.Message message, javax.jms.Session session)").enable(false)
  		// TransactionAttribute [type=RequiresNew retryCount=2 retry=true]
  		// LogExceptionsAttribute [enable=false]
  		// NamingContextAttribute [value=null]
  		// ThreadMonitorAttribute [name=none]
  		// ProfileMethodAttribute [enable=false]
  		// TraceMethodAttribute [enable=false]
  		// method protected: setDead(javax.jms.Message, javax.jms.Session)


  };
}
