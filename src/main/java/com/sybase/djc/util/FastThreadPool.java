package com.sybase.djc.util;

import com.sybase.djc.Component;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Basic version of a pooled thread abstraction. Work is submitted as a
 * reflective method call and run on a pooled thread.
 */
public abstract class FastThreadPool 
{
    /**
     * Idle threads are static, so all pool instances share them.
     */
    private static ArrayList _pool = new ArrayList();
    private static HashMap _poolList = new HashMap();
    private boolean _isDeamon = true;

    public static final Component component = new Component(FastThreadPool.class);

    public static FastThreadPool getInstance() {
        return getInstance("DefaultThreadPool");
    }

    public static FastThreadPool getInstance(String poolName) {
        // The lock makes lookup and creation one atomic step, so each name gets one pool.
        synchronized (_poolList) {
            FastThreadPool ftp = (FastThreadPool) _poolList.get(poolName);
            if (ftp == null) {
                // Pools are created through the component, not by a constructor.
                ftp = (FastThreadPool) component.getInstance();
                _poolList.put(poolName,ftp);
            };
            return ftp;
        }
    };

    public class ResultHolder {
        public Object value;
        public boolean validValues; //false when the call failed; exception then holds why
        public Throwable exception;
        public Object resultAvailable; //The object to synchronized on
        public ResultHolder(){
            value = null;
            validValues = false;
            resultAvailable = new Object();
        };
    };

    private class ThreadObject extends Thread {
        private Object _workReady;
        private Object _work;
        private String _methodName;
        private Object[] _args;
        private Class[] _paramType;
        private boolean _workPopulated;
        private ResultHolder _result; //if it is not null fill in the result

        public ThreadObject(){
            _workReady = new Object();
            _workPopulated = false;
        };

        public void setWork(Object work,String methodName,Class[] paramType,Object[] args,ResultHolder result){
            synchronized(_workReady){
                _work = work;
                _methodName = methodName;
                _paramType = paramType;
                _args = args;
                _result = result;
                _workPopulated = true;
                _workReady.notify();
            };
        };

        // Body of the thread
        public void run()
        {
            while(true){
                synchronized(_workReady){
                    // The loop re-checks the flag, so a notify sent before wait() or a spurious
                    // wakeup does no harm.
                    while (!_workPopulated){
                        try {
                            _workReady.wait();
                        } catch (InterruptedException iex){
                            // keep waiting for work
                        };
                    };
                        Class cls = _work.getClass();
                        Throwable error = null;
                        try {
                            Method m = cls.getMethod(_methodName,_paramType);
                            if (_result != null){
                                _result.value = m.invoke(_work,_args);
                            } else {
                                m.invoke(_work,_args);//no result stored
                            };
                        } catch (NoSuchMethodException nsme){
                            error = nsme;
                            nsme.printStackTrace();
                        } catch (IllegalAccessException iae){
                            error = iae;
                            iae.printStackTrace();
                        } catch (IllegalArgumentException iarg){
                            error = iarg;
                            iarg.printStackTrace();
                        } catch (InvocationTargetException ite){
                           error = ite.getTargetException();
                           ite.printStackTrace();
                        } finally {
                            _work = null;
                            _methodName = null;
                            _workPopulated = false;
                            if (_result != null){
                                //notify it is done
                                _result.exception = error;
                                _result.validValues = (error == null);
                                synchronized(_result.resultAvailable){
                                    _result.resultAvailable.notify();
                                };
                            };
                       };
                     //return to pool to wait
                      synchronized (_pool) {
                          _pool.add(this);
                      }
                };//end synch lock
           }//end while loop forever
        };
    };//end ThreadObject class

    public void setDeamon(boolean deamon){
        _isDeamon = deamon;
    };

    /**
     * Jobs are nothing more than method calls, exposed as a public methods with the objects
     * method.
     * @param workObject - the object to invoke a method on
     * @param methodName - the method name to invoke
     * @param paramTypes - the parameter types of the method to invoke
     * @param args - the arguments to pass to the method invocation
     * @param result - holder for the return value, or null
     */
    public void submitWork(Object workObject,String methodName,Class[] paramTypes,Object[] args,ResultHolder result){
        ThreadObject th;
        try {
                // An empty pool throws here, and the catch turns that into starting a new thread.
                synchronized (_pool) {
                    th = (ThreadObject)_pool.remove(0);
                }
        } catch (IndexOutOfBoundsException iobe){
                th = null;
        };
        if (th == null){//start a new thread
                th = new ThreadObject();
                // Daemon status has to be set before start().
                th.setDaemon(_isDeamon);
                th.start();//start the thread
        };
        //Assign the work on this (only one) thread
        th.setWork(workObject,methodName,paramTypes,args,result);
    };

    public ResultHolder getResultHolder(){
        return new ResultHolder();
    };
    
} //end FastThreadPool class
