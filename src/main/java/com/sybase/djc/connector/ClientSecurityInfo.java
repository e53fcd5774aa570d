/*
 * Identifies a client either by a principal or by connection request info, with equals and
 * hashCode both based on the principal's name when a principal is present.
 */
package com.sybase.djc.connector;

import java.security.Principal;

import javax.resource.spi.ConnectionRequestInfo;

public class ClientSecurityInfo {
	

	private Principal prin = null;
	private ConnectionRequestInfo info = null;
	
	/**
	 * Equals 1, the hash used when there is neither a principal name nor request info.
	 */
	private static final int NULL_HASH_CODE = new Integer(1).hashCode();
	
	/**
	 * Rejects a null principal; the other constructor is the one that leaves the principal null.
	 */
	public ClientSecurityInfo(Principal prin) {
		
		if (prin == null) {
			throw new NullPointerException("Null Principal");
		}
		this.prin = prin;
		this.info = null;
	}
	
	public ClientSecurityInfo(ConnectionRequestInfo info) {
		
		this.prin  = null;
		this.info = info;
		
	}
	
	public Principal getPrincipal() {
		return this.prin;
	}
	
	public ConnectionRequestInfo getConnectionRequestInfo() {
		return this.info;
	}
	
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (obj == null) {
			return false;
		}
		
		boolean res = false;
		
		if (obj instanceof ClientSecurityInfo) {
			ClientSecurityInfo other = (ClientSecurityInfo) obj;
			// Two principals with the same name match even when they are different objects, and an
			// instance with a principal never matches one without.
			if (this.prin != null) {
				if (other.prin == null) {
					res = false;
				} else if (this.prin.getName() == null) {
					res =  (other.prin.getName() == null);
				
				} else {
					res = this.prin.getName().equals(other.prin.getName());
				}
			} else if (this.info != null) {
				res =  this.info.equals(other.info);
			} else {
				res =  (other.info == null);
			}
		} 
		
		return res;
	}
	
	/**
	 * Hashes the principal's name, not the principal object itself.
	 */
	public int hashCode() {
		if (this.prin != null) {
			return (this.prin.getName() == null) ? NULL_HASH_CODE : this.prin.getName().hashCode();
		} else if (this.info != null) {
			return this.info.hashCode();
		} else {
			return NULL_HASH_CODE;
		}
	}

}
