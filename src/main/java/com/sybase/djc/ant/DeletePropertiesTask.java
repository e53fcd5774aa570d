/*
 * Ant task that deletes entries from the Repository singleton: one instance of a component, or
 * every component in a comma or space separated list, plus every listed package, each optionally
 * inside a named branch. Most attribute setters fix _component to a class and pass their value to
 * setInstance, so when several are given the last call wins. setResolve affects only setters that
 * run after it. setClient, setCluster and setServer mean an instance or a branch depending on
 * whether a component was already chosen, so call order shapes the result.
 */
package com.sybase.djc.ant;

import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.StringUtil;

import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class DeletePropertiesTask extends Task {
	private String _branch;

	private String _package;

	private String _component;

	private String _jaguarName;

	private String _instance;

	private boolean _merge = true;

	/**
	 * Checked at the moment each resolving setter runs, not in execute, so it has no effect on
	 * values already stored.
	 */
	private boolean _resolve = true;

	public void setResolve(boolean value) {
		_resolve = value;
	}

	public void setPackage(String name) {
		if (_resolve) {
			_package = PropertyHelper.replaceProperties(name);
		} else {
			_package = name;
		}
		// A name with no dot is taken as an EAS package and mapped under corba.components in lower
		// case; e.g. MyPkg becomes corba.components.mypkg while _jaguarName keeps MyPkg.
		if (_package.indexOf('.') == -1) { // it is an EAS class
			_jaguarName = _package;
			_package = "corba.components." + _package.toLowerCase();
		}
	}

	public void setComponent(String name) {
		if (_resolve) {
			_component = PropertyHelper.replaceProperties(name);
		} else {
			_component = name;
		}
		// A slash marks an EAS component: e.g. Pkg/Comp becomes corba.components.pkg.Comp, with
		// only the part before the first slash lower-cased, and _jaguarName keeps the original.
		if (_component.indexOf('/') != -1) { // it is an EAS jag component
			_jaguarName = _component;
			_component = "corba.components."
					+ StringUtil.beforeFirst("/", _component).toLowerCase() + "."
					+ StringUtil.afterFirst("/", _component);
		}
	}

	public void setInstance(String name) {
		if (_resolve) {
			_instance = PropertyHelper.replaceProperties(name);
		} else {
			_instance = name;
		}
	}

	/**
	 * This and the similar setters that follow fix the component class and route the name through
	 * setInstance, so _resolve decides whether the instance name is resolved.
	 */
	public void setApplicationClient(String name) {
		_component = "com.sybase.djc.client.ApplicationClient";
		setInstance(name);
	}

	public void setCodeSet(String name) {
		_component = "com.sybase.djc.server.CodeSet";
		setInstance(name);
	}
	
	public void setHttpContext(String name) {
		_component = "com.sybase.djc.server.HttpContext";
		setInstance(name);
	}

	public void setSocketListener(String name) {
		_component = "com.sybase.djc.server.SocketListener";
		setInstance(name);
	}
	
	public void setTypeMapping(String name) {
		_component = "com.sybase.djc.ws.encoding.EASTypeMapping";
		setInstance(name);
	}
	
	public void setFeatureManager(String name) {
		_component = "com.sybase.djc.lm.FeatureManager";
		setInstance(name);
	}
	
	public void setApplicationServer(String name) {
		_component = "com.sybase.djc.server.ApplicationServer";
		setInstance(name);
	}

	public void setBranch(String name) {
		if (_resolve) {
			_branch = PropertyHelper.replaceProperties(name);
		} else {
			_branch = name;
		}
	}

	/**
	 * Meaning depends on order: before any component is chosen the name becomes an
	 * ApplicationClient instance; afterwards it only sets the branch, e.g. Client/c1.
	 */
	public void setClient(String name) {
		if (_component == null) {
			_component = "com.sybase.djc.client.ApplicationClient";
			setInstance(name);
		} else {
			_branch = "Client/" + name;
		}
	}

	public void setClassLoader(String name) {
		_component = "com.sybase.djc.util.DjcClassLoader";
		// Unlike the neighbouring setters, the name is stored directly, so
		// PropertyHelper.replaceProperties is never applied to it whatever _resolve says.
		_instance = name;
	}
	
	public void setApplication(String name) {
		_component = "com.sybase.djc.Application";
		setInstance(name);
	}
	
	public void setAuthenticationMechanism(String name) {
		_component = "com.sybase.djc.connector.AuthenticationMechanism";
		setInstance(name);
	}

	/**
	 * Same order rule as setClient: with no component yet this names a Cluster instance, otherwise
	 * it selects the Cluster/ branch.
	 */
	public void setCluster(String name) {
		if (_component == null) {
			_component = "com.sybase.djc.server.Cluster";
			setInstance(name);
		} else {
			setClusterBranch(name);
		}
	}

	public void setClusterBranch(String name) {
		_branch = "Cluster/" + name;
	}
	
	public void setClusterPartition(String name) {
		_component = "com.sybase.djc.server.ClusterPartition";
		setInstance(name);
	}

	public void setDataSource(String name) {
		_component = "com.sybase.djc.sql.DataSource";
		setInstance(name);
	}
	
	public void setConnectionFactory(String name) {
		_component = "com.sybase.djc.connector.ConnectionFactory";
		setInstance(name);
	}
	
	public void setJmsConnectionFactory(String name) {
		_component = "com.sybase.jms.server.ConnectionFactory";
		setInstance(name);
	}
	
	public void setQueueConnectionFactory(String name) {
		_component = "com.sybase.jms.server.QueueConnectionFactory";
		setInstance(name);
	}
	
	public void setTopicConnectionFactory(String name) {
		_component = "com.sybase.jms.server.TopicConnectionFactory";
		setInstance(name);
	}
	
	public void setConnectionFactoryType (String name) {
		_component = "com.sybase.djc.connector.ConnectionFactoryType";
		setInstance(name);
	}
	
	public void setDatabaseType (String name) {
		_component = "com.sybase.djc.sql.DatabaseType";
		setInstance(name);
	}
	
	public void setEjbProvider (String name) {
		_component = "com.sybase.ejb.client.EjbProvider";
		setInstance(name);
	}
	
	public void setExportConfiguration(String name) {
		_component = "com.sybase.djc.server.ExportConfiguration";
		setInstance(name);
	}
	
	public void setJmsProvider (String name) {
		_component = "com.sybase.jms.client.JmsProvider";
		setInstance(name);
	}
	
	public void setMailSession (String name) {
		_component = "com.sybase.djc.mail.MailSession";
		setInstance(name);
	}
	
	public void setAdministeredObjectType (String name) {
		_component = "com.sybase.djc.connector.AdministeredObjectType";
		setInstance(name);
	}
	
	public void setAdministeredObject(String name) {
		_component = "com.sybase.djc.connector.AdministeredObject";
		setInstance(name);
	}
	
	public void setMessageListener (String name) {
		_component = "com.sybase.djc.connector.MessageListener";
		setInstance(name);
	}
	
	public void setMessageListenerType (String name) {
		_component = "com.sybase.djc.connector.MessageListenerType";
		setInstance(name);
	}
	
	public void setMessageQueue (String name) {
		_component = "com.sybase.jms.server.MessageQueue";
		setInstance(name);
	}
	
	public void setMessageTopic (String name) {
		_component = "com.sybase.jms.server.MessageTopic";
		setInstance(name);
	}
	
	public void setResourceAdapter(String name) {
		_component = "com.sybase.djc.connector.ResourceAdapter";
		setInstance(name);
	}
	
	public void setScheduledTask (String name) {
		_component = "com.sybase.djc.scheduler.ScheduledTask";
		setInstance(name);
	}
	
	public void setSecurityDomain(String name) {
		_component = "com.sybase.djc.security.SecurityDomain";
		setInstance(name);
	}
	
	public void setSecurityProfile(String name) {
		_component = "com.sybase.djc.security.SecurityProfile";
		setInstance(name);
	}

	/**
	 * With no component yet this names an ApplicationServer instance; otherwise it selects a
	 * Server/ branch through setServerBranch.
	 */
	public void setServer(String name) {
		if (_component == null) {
			_component = "com.sybase.djc.server.ApplicationServer";
			setInstance(name);
		} else {
			setServerBranch(name);
		}
	}

	public void setServerBranch(String name) {
		_branch = "Server/" + name;
	}
	
	public void setServiceComponent(String name) {
		_component = "com.sybase.djc.server.ServiceComponent";
		setInstance(name);
	}
	
	public void setThreadMonitor(String name) {
		_component = "com.sybase.djc.util.ThreadMonitor";
		setInstance(name);
	}
	
	public void setWebService(String name) {
		_component = "com.sybase.djc.ws.client.WebService";
		setInstance(name);
	}

	public void setTransactionBatch(String name) {
		_component = "com.sybase.djc.transaction.TransactionBatch";
		setInstance(name);
	}

	/**
	 * An instance takes precedence: when one is set, only that instance of _component is deleted
	 * and the component list is ignored; package deletion runs afterwards either way.
	 */
	public void execute() throws BuildException {
		StringTokenizer st;
		String name;
		Repository repository = Repository.getInstance();

		if (_instance != null) {
			// Every type setter also sets _component, so this fires only when instance is given on
			// its own.
			if (_component == null)
				throw new BuildException("deleteProperties element requires "
						+ "'component' attribute when 'instance' attribute is specified");
			// The branch is applied only around each single repository call and cleared right
			// after, and an empty branch string counts as no branch.
			if (_branch != null && _branch.length() > 0)
				repository.setBranchName(_branch);
			repository.deleteInstance(_component, _instance);
			if (_branch != null && _branch.length() > 0)
				repository.unsetBranchName();
		} else if (_component != null) {
			// Commas and spaces both separate names, e.g. "a.B, c.D" deletes component a.B and
			// then c.D, each under the branch if one is set.
			st = new StringTokenizer(_component, ", ");
			while (st.hasMoreTokens()) {
				name = st.nextToken().trim();
				if (_branch != null && _branch.length() > 0)
					repository.setBranchName(_branch);
				repository.deleteComponent(name);
				if (_branch != null && _branch.length() > 0)
					repository.unsetBranchName();
			}
		}

		if (_package != null) {
			// Packages use the same splitting and per-call branch handling, so one task can delete
			// components and packages together.
			st = new StringTokenizer(_package, ", ");
			while (st.hasMoreTokens()) {
				name = st.nextToken().trim();
				if (_branch != null && _branch.length() > 0)
					repository.setBranchName(_branch);
				repository.deletePackage(name);
				if (_branch != null && _branch.length() > 0)
					repository.unsetBranchName();
			}
		}

	}

}
