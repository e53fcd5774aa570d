/*
 * Turns a "modules" property stored in the repository into hot refreshes and unloads of deployed
 * modules. Each run() call checks the refresh file's timestamp. On a change, it reads and clears
 * the list under a file lock, then dispatches each entry: a leading "~" goes to unload(), and
 * anything else goes to refresh(), which picks a handler by the text before the first hyphen.
 * skipRefresh() and addUnLoadEntity() let other code suppress one upcoming refresh or unload.
 * run() and skipRefresh() synchronize on the shared _skipRefresh map, and the logging hooks are
 * left abstract.
 */
package com.sybase.djc.server;

import com.sybase.djc.Application;
import com.sybase.djc.Component;
import com.sybase.djc.connector.ConnectorManager;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;

import java.io.File;
import java.nio.channels.FileLock;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class AutoRefreshTask 
{
	/**
	 * The class is abstract, so getInstance() returns whatever instance this component supplies,
	 * cast to AutoRefreshTask.
	 */
	public static final Component component = new Component(AutoRefreshTask.class);
        /**
         * The component name whose repository properties hold the pending "modules" list; run()
         * also passes it to FileUtil.tryFileLock.
         */
        private static final String REFRESH_TASK = "com.sybase.djc.ant.RefreshTask";
        /**
         * A system property naming an AutoRefreshFactory class, used by refresh() for prefixes it
         * does not handle itself.
         */
        private static final String REFRESH_FACTORY = "com.sybase.djc.server.RefreshFactory";
        
	public static AutoRefreshTask getInstance()
	{ return (AutoRefreshTask) component.getInstance(); }
        
        /**
         * The path mirrors REFRESH_TASK with dots as directories. Only its existence and timestamp
         * are checked here, while the list itself is read through Repository.
         */
        private final static File REFRESH_FILE = new File(FileUtil.pretty(
            SystemProperties.getHome() +
            "/Repository/Component/com/sybase/djc/ant/RefreshTask.properties"));
        
        /**
         * This is read before the static block below deletes a leftover file. It therefore holds
         * that file's old timestamp, or 0 when none exists, because File.lastModified returns 0
         * for a missing file. A file written later is then seen as a change.
         */
        private static volatile long _lastModified = REFRESH_FILE.lastModified();

	/**
	 * list for modules for which refresh should be skipped.
	 */
	private static HashMap _skipRefresh = new HashMap(); //<String,Boolean>

        static {
            // if file exists after cold start delete it, so that it doesn't retry again.
            if (REFRESH_FILE.exists()) 
            {
                FileUtil.deleteFile(REFRESH_FILE.getPath());
            }
        }
        
        /**
         * A call does work only when the file exists and its timestamp differs from the one last
         * recorded. Holding the _skipRefresh monitor for the whole call serialises run with
         * skipRefresh and with other run calls, so two concurrent calls cannot both take the same
         * batch.
         */
        public void run () {
        	synchronized (_skipRefresh) {
	                if (REFRESH_FILE.exists() && REFRESH_FILE.lastModified() != _lastModified) {
	                    FileLock fl = null;
	                    PropertyMap props;
	                    List modules = null;
	                    try 
	                    {
	                        // The lock is taken on the component name, not on REFRESH_FILE. If it
	                        // comes back null, the read still goes ahead and the finally block
	                        // skips the release.
	                        fl = FileUtil.tryFileLock(REFRESH_TASK);
	                        props = Repository.getInstance().getComponentProperties(REFRESH_TASK);
	                        modules = ListUtil.getCommaSeparatedList(props.getProperty("modules",""));
	                        // Clearing the list and writing it back consumes the batch. Entries
	                        // are handed out once, and a module that later fails is only logged,
	                        // never retried.
	                        props.put ("modules", "");
	                        Repository.getInstance().setComponentProperties(REFRESH_TASK, props);
	                        // The timestamp is taken after the write-back. If that write updates
	                        // the file, the next run does not mistake it for a new request.
	                        _lastModified = REFRESH_FILE.lastModified();
	                    } 
	                    finally 
	                    {
	                        // release fl
	                        if (fl != null) 
	                        {
	                            try 
	                            {
	                                // Release errors are swallowed, so they neither replace an
	                                // exception thrown in the try block nor stop the batch.
	                                fl.release();
	                            } catch (Exception ignore) {}
	                        }
	                    }
	                    
	                    // Failures are only logged through warnRefreshFailed.
	                    // If the lock or the repository call throws, that exception leaves run
	                    // before this loop, so modules is never null here.
	                    for (Iterator i = modules.iterator(); i.hasNext();) {
	                        String module = (String) i.next();
	                        // The identity comparison works because skipRefresh stores
	                        // Boolean.TRUE itself. The lookup uses the entry as listed, including
	                        // any "~", and removing the mark makes each skip one-time.
	                        if (_skipRefresh.get(module) == Boolean.TRUE) {
	                        	_skipRefresh.remove(module); //so that next time it will be refreshed.
	                        	continue;
	                        }
	                        try {
	                        	// For the list "ejbjar-orders,~webapp-shop", this calls
	                        	// refresh("ejbjar-orders") and then unload("webapp-shop").
	                        	if (module.startsWith("~")) {
	                        		module = module.substring(1);
	                        		unload(module);
	                        	} else {
	                        		refresh(module);
	                        	}
	                        } catch (Throwable ex) {
	                        	// Each entry has its own try, so one failing module is logged and
	                        	// the loop continues. After a "~" entry, the logged name has the
	                        	// prefix already stripped.
	                        	warnRefreshFailed( module, ex);
	                        }
	                    }
	                }
        	} //synchronized
	    }

        /**
         * Marks a module so that the next run listing it skips it once. The mark stays until such
         * a run, and it must match the list entry's text exactly.
         */
        public void skipRefresh(String module) {
        	synchronized (_skipRefresh) {
        		_skipRefresh.put (module, Boolean.TRUE);	
        	}
        }
    /**
     * 
     * @param command (format: <moduleType>-<moduleName>)
     * <moduleType>:
     *            Supported modules:
     *            application
     *            classloader
     *            ejbjar
     *            webapp
     *            scheduledTask
     *            jacc
     *            other types are handled by the configured refresh factory, if any
     *                      
     */
    protected void refresh(String command) {
                    // Prefixes are tested in order and the first match wins. Exceptions not caught
                    // in a branch propagate to run, which logs them through warnRefreshFailed.
                    if (command.startsWith("ejbjar-")) {
                            infoRefreshingModule(command);
                            // For example, "ejbjar-orders" becomes package
                            // "ejb.components.orders".
                            String ejbPackage = "ejb.components." + StringUtil.afterFirst("-",command);
                            // a package deployed while the server runs joins its start list
                            ApplicationServer.getInstance().setAllEjbModulesToStart(Collections.singletonList(ejbPackage));
                            EjbRefreshUtil.refresh (ejbPackage);

                    }
                    else if (command.startsWith("webapp-")) {
                            infoRefreshingModule(command);
                            String webPackage = "web.components." + StringUtil.afterFirst("-",command);
                            WebRefreshUtil.refresh (webPackage);
                    }
                    else if(command.startsWith("application-")){
                        infoRefreshingModule(command);
                        String name = StringUtil.afterFirst("-", command);
                        Application app = Application.getInstance(name);
                        app.refresh();
                    } 
                    else if (command.startsWith("classloader-")) {
                        String name = StringUtil.afterFirst("-", command);
                        // infoRefreshingModule is logged only once the class loader is found. A
                        // PropertiesNotFoundException is logged here, and other failures reach
                        // run.
                        try {
                            DjcClassLoader dcl = DjcClassLoader.getInstance(name);
                            infoRefreshingModule(command);
                            dcl.refresh();
                        }
                        catch(PropertiesNotFoundException pnfe) {
                            warnRefreshFailed( command, pnfe);
                        }
                    }
                    else if (command.startsWith("scheduledTask-")) {
                        String name = StringUtil.afterFirst("-", command);
                        // "scheduledTask-" with nothing after the hyphen takes the no-argument
                        // refresh path instead of naming one task.
                        if (name.equals("")) {
                            ScheduledTaskRefreshUtil.refresh();
                        } else {
	                        try {
	                            ScheduledTaskRefreshUtil.refresh(name);
	                        } catch (PropertiesNotFoundException e) {
	                        	warningRefreshScheduledTaskFailed( name, e.toString());
	                        }
                        }                            
                    }                
                    else if (command.startsWith("jacc-")) {
                        // For "jacc-configure-x-ejbjar-orders", action becomes "configure", the
                        // "x" segment is discarded, module becomes "ejbjar-orders", and
                        // packageName becomes "ejb.components.orders".
                        String tmp = StringUtil.afterFirst("-", command);
                        String action = StringUtil.beforeFirst("-",tmp);
                        
                        tmp = StringUtil.afterFirst("-",tmp);
                        String module = StringUtil.afterFirst("-", tmp);
                        
                        String packageName = null;
                        
                        if (module.startsWith("ejbjar-")){
                            packageName = "ejb.components." + StringUtil.afterFirst("-",module);
                        }
                        else if (module.startsWith("webapp-")){
                            packageName = "web.components." + StringUtil.afterFirst("-", module);
                        }

                        // Both a module that is neither ejbjar- nor webapp- (leaving packageName
                        // null) and an empty action end here.
                        if(packageName == null || action == null || action.length() <= 0){
                            warnRefreshJaccNoAction( command);
                        }
                        else {
                        
                            // The action is compared case-sensitively, and only "configure" and
                            // "delete" are acted on.
                            if (action.equals("configure")){
                                infoRefreshingJACCConfigurationForModule(module);
                                SecurityDomain.configurePackageJaccContextConfiguration(packageName);
                            }
                            else if (action.equals("delete")){
                                infoRefreshingJACCDeleteForModule(module);
                                SecurityDomain.deletePackageJaccContextConfiguration(packageName);
                            }
                            else {
                            	warnRefreshJaccUnsupportedAction( command);
                            }
                            
                        }
                            
                    }
                    else {
                        // For example, "cache-main" leads to factory.create("cache") followed by
                        // refresh("main") on the returned util.
                        String type = StringUtil.beforeFirst("-",command);
                        String name = StringUtil.afterFirst("-", command);
                        String refreshFactory = System.getProperty(REFRESH_FACTORY);
                        
                        if(refreshFactory!= null && refreshFactory.length() != 0) {
                           	
                           AutoRefreshFactory arFactory = null;
                            
                            try{
                                // The factory class is loaded and built through its no-argument
                                // constructor on every call. A missing class, a failed
                                // construction or a class that is not an AutoRefreshFactory all
                                // end in the warning below.
                                Class c = Class.forName(refreshFactory);
                                arFactory = (AutoRefreshFactory)c.newInstance();
                            }
                            catch(Exception e){
                            	warnRefreshModuleTypeNotSupported(command);
 
                                return;
                            }
                            
                            // Exceptions from create or refresh are not caught here; they reach
                            // run's per-module handler.
                            ModuleRefreshUtil util = arFactory.create(type);
                            
                            util.refresh(name);
                                
                        }
                        else
                        	warnRefreshModuleTypeNotSupported( command);
                    }
    }
    
    /**
     * Holds entities whose next unload is suppressed. unload removes one matching entry per call,
     * so adding an entity twice suppresses two unloads. Entries are compared with the command
     * after "~" is stripped, such as "ejbjar-orders".
     */
    private static List _unLoadList = new LinkedList();
    
    public static void addUnLoadEntity(String entity) {
        _unLoadList.add(entity);
    }
    
    /**
     * Prefixes other than ejbjar-, webapp- and connector- are ignored without any log entry.
     */
    protected void unload (String command) {
    	
        if (_unLoadList.contains(command)) {
            _unLoadList.remove(command);
            return;
        }
             if (command.startsWith("ejbjar-")) {
                 infoUnloadingModule(command);
                 String ejbPackage = "ejb.components." + StringUtil.afterFirst("-",command);
                 
                 // unbind from nameService
                 NamingContext.getInstance(NameService.class).removeBind(ejbPackage);
                 // stop scheduled tasks
                 TaskScheduler.getInstance().stopPackage(ejbPackage);
                 // delete source directory
                 String dirToDelete = FileUtil.pretty( 
                		 FileUtil.expandHomeRelativePath("~/Repository/Package/ejb/components/" +  
					StringUtil.replace(StringUtil.afterFirst("-",command),".","/")));
                 // For "ejbjar-com.acme.orders", this runs after ejb.components.com.acme.orders is
                 // unbound and its scheduled tasks are stopped, and it deletes
                 // ~/Repository/Package/ejb/components/com/acme/orders.
                 FileUtil.deleteDir(dirToDelete);
                
             }
             else if (command.startsWith("webapp-")) {
                 // A web module is only unbound: no directory is deleted and no tasks are stopped.
                 infoUnloadingModule(command);
                 String webPackage = "web.components." + StringUtil.afterFirst("-",command);
                 // unbind from nameService
                 NamingContext.getInstance(NameService.class).removeBind(webPackage);
             }
             else if (command.startsWith("connector-")) {
                 infoUnloadingModule(command);
                 // The connector name is the whole text after the first hyphen, and the connection
                 // factories under that name are stopped.
                 String connector = StringUtil.afterFirst("-", command);
                 ConnectorManager cm = ConnectorManager.getInstance();
                cm.getInstance().stopConnectionFactoriesByConnectorName(connector);
             }    	
    }
    

    /**
     * The names and parameter lists of these hooks match the LogMethod signatures declared in
     * AutoRefreshTask$SA.
     */
    protected abstract void infoRefreshingModule (String module);
    protected abstract void infoRefreshingJACCConfigurationForModule(String module);
    protected abstract void infoRefreshingJACCDeleteForModule(String module);
	
    protected abstract void warnRefreshModuleTypeNotSupported (String moduleName);
    protected abstract void warnRefreshFailed (String module,Throwable ex);
	protected abstract void warnRefreshJaccUnsupportedAction(String module);
	protected abstract void warnRefreshJaccNoAction(String module);

	protected abstract void infoUnloadingModule(String module);
	
	protected abstract void warningRefreshScheduledTaskFailed(String module, String message);
}
