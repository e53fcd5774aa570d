/*
 * Keeps the configured listener definitions and the running IIOP socket listeners for the server.
 * Two SocketListener types are involved: the unqualified one in this package is a configuration
 * entry, and com.sybase.djc.rmi.iiop.server.SocketListener is the runtime listener. start turns
 * each configuration entry into one runtime listener per host, registers its endpoints with
 * ObjectRef, copies the settings across and starts it. stop closes only the listeners recorded
 * through addActiveListener, then empties that record. init or setListeners must run before start,
 * because start iterates _listeners.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.rmi.iiop.ObjectRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class RmiServer
{
   // -------------------------------------------------------------------------
   // static
   // -------------------------------------------------------------------------

   public static final Component component = new Component(RmiServer.class);

   /**
    * Returns the component's shared instance, cast to this class.
    */
   public static RmiServer getInstance()
   {
      return (RmiServer) component.getInstance();
   }

   // -------------------------------------------------------------------------
   // instance
   // -------------------------------------------------------------------------

   /** List of listeners */
   private List _listeners;

   /** Active listener list */
   private ArrayList _activeListeners = new ArrayList();

   /** Whether the IIOP listener has been started. */
   private boolean _iiopListenerStarted = false;

   /**
    * Without this call or setListeners, _listeners stays null and start fails with a
    * NullPointerException.
    */
   protected void init()
   {
      _listeners = new LinkedList();
   }

   /**
    * The list is stored as given, not copied, and every entry must be a SocketListener of this
    * package because start casts each one.
    */
   public void setListeners(java.util.List listeners)
   {
      _listeners = listeners;
   }

   /**
    * start does not call this directly, so a listener is closed by stop only if something
    * registers it here.
    */
   public void addActiveListener(
      com.sybase.djc.rmi.iiop.server.SocketListener listener)
   {
      synchronized (_activeListeners)
      {
         _activeListeners.add(listener);
      }
   }

   /**
    * The array is taken under the list's lock, so callers can walk it while other threads add
    * listeners.
    */
   public Object[] getActiveListeners()
   {
      synchronized (_activeListeners)
      {
         return _activeListeners.toArray();
      }
   }

   public void start()
   {
      List theseHosts;

      java.util.Iterator iter = _listeners.iterator();
      while (iter.hasNext())
      {
         SocketListener sl = (SocketListener) iter.next();

         // A SocketListener either listens on a single IP, or on all of the IPs
         // on this server, so we get the set of IPs to loop though.
         if (sl.getMultiHost())
         {
            theseHosts = sl.getHosts();
         }
         else
         {
            // A single-host entry is wrapped in a one-element list so both cases share the loop
            // below.
            theseHosts = new ArrayList(1);
            theseHosts.add(sl.getHost());
         }

         // For each IP to which this SocketListener should listen..
         Iterator hostIter = theseHosts.iterator();
         while (hostIter.hasNext())
         {
            // Each host gets its own runtime listener. For example, a multi-host entry with hosts
            // "a" and "b" on port 9000 starts two listeners, one for "a:9000" and one for
            // "b:9000".
            com.sybase.djc.rmi.iiop.server.SocketListener listener = com.sybase.djc.rmi.iiop.server.SocketListener.getInstance();

            String host = (String) hostIter.next();

            // Register the endpoint under the actual host as well as the
            // "ns~0" and "0" prefixes.
            ObjectRef.registerLocalEndpoint(host + ":" + sl.getPort());
            ObjectRef.registerLocalEndpoint("ns~0:" + sl.getPort());
            ObjectRef.registerLocalEndpoint("0:" + sl.getPort());

            listener.setListenerName(sl.getInstanceName());

            listener.setHost(host);
            listener.setPort(sl.getPort());
            listener.setProtocol(sl.getProtocol());
            listener.setSecurityProfile(sl.getSecurityProfile());
            listener.setListenBacklog(sl.getListenBacklog());
            listener.setSoLinger(sl.getSoLingerTime());
            listener.setMaxThreads(sl.getMaxThreads());
            listener.setNumOfAcceptors(sl.getNumberOfAcceptor());
            listener.setSoTimeout(sl.getMaxIdleTime());
            listener.setReadDelayTime(sl.getReadDelayTime());

            // start is called only after every setting has been copied, so the listener never runs
            // half-configured.
            listener.start();
         }
      }
   }

   public void stop()
   {
      // A snapshot is closed, so the list's lock is not held while sockets close.
      Object[] activeListeners = getActiveListeners();

      for (int i = 0; i < activeListeners.length; i++)
      {
         com.sybase.djc.rmi.iiop.server.SocketListener listener = (com.sybase.djc.rmi.iiop.server.SocketListener) activeListeners[i];
         listener.closeSocket();

      }

      // After the flag is reset and the record is emptied, a later start begins with no recorded
      // listeners.
      _iiopListenerStarted = false;
      _activeListeners.clear();
   }

   /**
    * The flag changes only through the setter below and through stop.
    */
   public boolean getIiopListenerStarted()
   {
      return _iiopListenerStarted;
   }

   public void setIiopListenerStarted(boolean listenerStarted)
   {
      _iiopListenerStarted = listenerStarted;
   }
}
