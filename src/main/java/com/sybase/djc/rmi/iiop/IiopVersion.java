/*
 * Declares no members, holding neither constants nor behavior.
 */
package com.sybase.djc.rmi.iiop;

public class IiopVersion {
    
}
