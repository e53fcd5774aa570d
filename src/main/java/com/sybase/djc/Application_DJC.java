/*
 * Concrete Application that runs the no-argument init on construction and keeps a list of
 * instances to refresh in cascade.
 */
package com.sybase.djc;

import java.util.ArrayList;
import java.util.List;

public final class Application_DJC extends Application
{
    /**
     * Holds the registered dependents in insertion order; duplicates are allowed.
     */
    private final List $djc_CascadeRefreshTo = new ArrayList();
    
    public Application_DJC() {
        init();
    }

    public void addCascadeRefresh(Component.InstanceRefresh d) {
        $djc_CascadeRefreshTo.add(d);
    }

    public List cascadeRefreshTo() {
        // Returns the live list itself, so changes made by a caller affect later cascades.
        List $djc_result = $djc_CascadeRefreshTo;
        return $djc_result;    
    }

    public void removeCascadeRefresh(Component.InstanceRefresh d) {
        $djc_CascadeRefreshTo.remove(d);
    }

}
