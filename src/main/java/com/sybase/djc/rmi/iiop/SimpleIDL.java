package com.sybase.djc.rmi.iiop;

/**
 * tagging interface
 *
 * Tagging interface to indicate POJO which can be mapped directly to IDL and is thus usable in the constraints 
 * of rmi iiop 
 * 
 */
public interface SimpleIDL {

}
