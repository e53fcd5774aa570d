/*
 * Concrete subclass of EASTypeMapping that keeps a list of InstanceRefresh objects, which callers
 * may add, remove or read; nothing in this class calls them.
 */
package com.sybase.djc.ws.encoding;

import com.sybase.djc.Component;

import java.util.ArrayList;
import java.util.List;

public final class EASTypeMapping_DJC  extends EASTypeMapping 
{
	private final List cascadeRefreshTo = new ArrayList();

	
    public void addCascadeRefresh(Component.InstanceRefresh instanceRefresh) {
	  cascadeRefreshTo.add(instanceRefresh);
    }
    public List cascadeRefreshTo() {
	  return cascadeRefreshTo;
    }

    public void removeCascadeRefresh(Component.InstanceRefresh instanceRefresh) {
	  cascadeRefreshTo.remove(instanceRefresh);
    }
}
