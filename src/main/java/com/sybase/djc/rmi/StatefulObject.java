package com.sybase.djc.rmi;

// Marker interface identifying an object as stateful.
public interface StatefulObject {
}
