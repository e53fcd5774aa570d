/*
 * Adds a module to the comma-separated "modules" property kept in the repository under this task's
 * own component properties. First it reads every application server's excludeModules list, and if
 * any server lists the module, it returns without changing anything. Otherwise it updates the list
 * and writes the properties back.
 */
package com.sybase.djc.ant;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.ListUtil;

import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class RefreshTask extends Task {
    private String _module;

    public void setModule(String module) {
        _module = module;
    }

    public void execute() throws BuildException {
        // Every ApplicationServer instance known to the repository is checked before the module
        // list is touched.
        List servers = Repository.getInstance().getInstanceNames(ApplicationServer.class);

        Iterator i = servers.iterator();

        while ( i.hasNext() ) {
            String currentServer = (String) i.next();
            PropertyMap props = Repository.getInstance().getProperties(ApplicationServer.class, currentServer);
            // A server without excludeModules gets "none", which is then split like any other
            // list.
            String excluded = props.getProperty("excludeModules", "none");
            List excludedList = null;
            excludedList = ListUtil.getCommaSeparatedList(excluded);
            // Returns from execute itself, so one excluding server is enough to skip the update
            // for all servers.
            if ( excludedList.contains(_module) ) return;
        }

        // add the module to the reload list
        PropertyMap props = Repository.getInstance().getComponentProperties(RefreshTask.class);
        // With no stored "modules" property, the empty default is split and _module is added to
        // that list.
        List modules = ListUtil.getCommaSeparatedList(props.getProperty("modules", ""));
        ListUtil.replaceValueInList(modules, _module);
        props.put("modules", ListUtil.formatCommaSeparatedList(modules));
        // Saving is required; the changed PropertyMap is not kept in the repository otherwise.
        Repository.getInstance().setComponentProperties(RefreshTask.class, props);
    }
}
