/*
 * Rewrites an Ant config script so that it matches a component's stored properties, after first
 * saving a backup. The constructor runs init, which does four things: it picks the set-properties
 * tag type from the component class, loads the properties from the Repository, derives the script
 * path from "ant.project" and parses the script into _scriptReader. synchronize then serializes
 * the parsed tree twice through AntScriptWriter. The first pass writes it unchanged to a ".bk"
 * file. Before the second pass, updateScriptTag and updateBinding edit the shared DOM in place,
 * and the result overwrites the script. If init found no properties or failed, _scriptReader stays
 * null and synchronize does nothing.
 */
package com.sybase.djc.properties.sync;

import com.sybase.djc.Application;
import com.sybase.djc.ant.AntScriptWriter;
import com.sybase.djc.client.ApplicationClient;
import com.sybase.djc.connector.AdministeredObject;
import com.sybase.djc.connector.AuthenticationMechanism;
import com.sybase.djc.connector.ConnectionFactory;
import com.sybase.djc.connector.ConnectionFactoryType;
import com.sybase.djc.connector.MessageListener;
import com.sybase.djc.connector.MessageListenerType;
import com.sybase.djc.connector.ResourceAdapter;
import com.sybase.djc.properties.PropertyType;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.web.WebModule;
import com.sybase.ejb.server.EjbModule;

import java.io.FileWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * SyncPropsTool Main interface.
 */
public class SyncPropsTool {

	/**
	 * Absolute path of the config XML; the backup is written to this path plus ".bk".
	 */
	private String _scriptFile = null;
	/**
	 * Properties to write into the script. When a class was given, only the untyped subset is kept
	 * here.
	 */
	private Properties _props = null;
	/**
	 * Tag type, such as "package" or "connectionFactory", used to find the set-properties tag to
	 * update.
	 */
	private String _setPropsType = null;
	private String _entityName = null;
	private String _entityFullName = null;
	/**
	 * Holds the parsed DOM that the update methods mutate and writeChildren reads back; null means
	 * there is nothing to synchronize.
	 */
	private ScriptReader _scriptReader = null;
	private AntScriptWriter _scriptWriter = null;
        

	/**
	 * Get SyncProps tool and specify the entity name.
	 * 
	 * @param compClass Component Class
	 * @param entityName Entity name.
	 * @param compFullName - FullName of Component. 
	 */
	public SyncPropsTool(Class compClass, String entityName, String compFullName) {
		// Uses the plain script, without the "-user" suffix.
		this(compClass, entityName, compFullName, false);
	}

	/**
	 * Get SyncProps tool and specify the entity name.
	 * 
	 * @param compClass Component Class
	 * @param entityName Entity name.
	 * @param compFullName - FullName of Component.
	 * @param userConfig - if the "-user" config script should be used
	 */
	public SyncPropsTool(Class compClass, String entityName, String compFullName, boolean userConfig) {
		_scriptWriter = new AntScriptWriter();
		_entityName = entityName;
		_entityFullName = compFullName;
		// Must run after both names are set, because init reads _entityName and _entityFullName.
		init(compClass, userConfig);
	}

	/**
	 * Synchronize properties with script-file.
	 */
	public void synchronize() {
		// Null when init found no properties or threw before parsing the script.
		if (_scriptReader == null)
			return;
		try {
			ScriptTag rootTag = null;
			FileWriter writer = null;
			// back up first.
			_scriptWriter.beginProject(_scriptReader.getProjectName(), _scriptReader.getDefaultTarget());
			rootTag = _scriptReader.getRootTag();
			writeChildren(rootTag);
			_scriptWriter.endProject();
			writer = new FileWriter(_scriptFile + ".bk");
			writer.write(_scriptWriter.toString());
			writer.close();
                        
			// sync properties
			_scriptWriter = new AntScriptWriter();
			_scriptWriter.beginProject(_scriptReader.getProjectName(), _scriptReader.getDefaultTarget());
			rootTag = _scriptReader.getRootTag();
			// The tag is matched by the type chosen in init and the component's full name. If none
			// matches, the script is still rewritten, just unchanged.
			ScriptTag propsTag = _scriptReader.getSetPropertiesTag(_setPropsType, _entityFullName);
			if (propsTag != null) {
				// Edits the DOM in place, so the writeChildren call below emits the updated
				// values.
				updateScriptTag(propsTag);
			}
			writeChildren(rootTag);
			_scriptWriter.endProject();
			writer = new FileWriter(_scriptFile);
			writer.write(_scriptWriter.toString());
			writer.close();
		} catch (Throwable t) {
			// Any failure, including I/O, is logged and not passed to the caller.
			SyncPropsLog.getInstance().errorCaughtException(t);
		}
	}

	private void init(Class compClass, boolean userConfig) {
		_setPropsType = "";
		// Any class not listed, including null, maps to "component"; for example,
		// ConnectionFactory.class maps to "connectionFactory".
		if (compClass == EjbModule.class || compClass == EjbModule.class || compClass == WebModule.class
				|| compClass == Application.class) {
			_setPropsType = "package";
		} else if (compClass == ApplicationClient.class) {
			_setPropsType = "applicationClient";
		} else if (compClass == ResourceAdapter.class) {
			_setPropsType = "resourceAdapter";
		} else if (compClass == ConnectionFactory.class) {
			_setPropsType = "connectionFactory";
		} else if (compClass == ConnectionFactoryType.class) {
			_setPropsType = "connectionFactoryType";
		} else if (compClass == DjcClassLoader.class) {
			_setPropsType = "classLoader";
		} else if (compClass == AuthenticationMechanism.class) {
			_setPropsType = "authenticationMechanism";
		} else if (compClass == MessageListenerType.class) {
			_setPropsType = "messageListenerType";
		} else if (compClass == MessageListener.class) {
			_setPropsType = "messageListener";
		} else if (compClass == AdministeredObject.class) {
			_setPropsType = "administeredObject";
		} else {
			_setPropsType = "component";
		}
		Properties props = null;
		try {
			// A null class always maps to "component", so in that case the properties are looked
			// up by the component's full name instead.
			if(compClass != null) {
				props = Repository.getInstance().getProperties(compClass.getName(), _entityName).getProperties();
				
			} else if(_setPropsType.equals("component")) {				
				props = Repository.getInstance().getComponentProperties(_entityFullName).getProperties();
			}
			if (props != null) {
				// "ant.project" names the script. For example, "myproj" with userConfig set
				// resolves to <absolute /config>/myproj-user.xml, tidied by FileUtil.pretty.
				String configFile = props.getProperty("ant.project");
				if(userConfig)
					configFile = configFile + "-user";
								
				_scriptFile = _scriptFile = FileUtil.pretty(FileUtil.getAbsolutePath("/config") + "/" + configFile + ".xml");
					
				// With a class, only properties lacking a repository property type are kept; with
				// a full name only, every property is used as is.
				if(compClass != null) {
					filteredProperties(compClass, props);
				} else {
					_props = props;
				}
				// Parsing comes last, so any exception earlier in init leaves _scriptReader null.
				_scriptReader = new ScriptReader(_scriptFile);
			}
		} catch (Exception e) {
			SyncPropsLog.getInstance().errorCaughtException(e);
		}
	}

	private void updateScriptTag(ScriptTag tag) {
		// Bindings are rebuilt only when the tag already contains bind children.
		if (tag.hasChildren("bind"))
			updateBinding(tag);
		Iterator it = _props.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			// "bind:" keys belong to updateBinding, and "ant.project" only names the script, so
			// neither becomes a property element.
			if (key.startsWith("bind:") || key.equals("ant.project"))
				continue;

			String ctagName = ScriptTagPropKeyMapping.getTagName(key);
			// A key with no mapped child tag becomes a nested property element. An existing one
			// has its value overwritten; otherwise a new one is inserted at position 0, but only
			// if the value is non-empty.
			if (ctagName == null) {
				ScriptTag cTag = tag.findChild("property", "name", key);
				String value = _props.getProperty(key);
				if (cTag != null) {
					cTag.setAttribute("value", value);
					continue;
				}
				if (value.length() > 0) {
					Element property = _scriptReader.getDocument().createElement("property");
					Attr attr = _scriptReader.getDocument().createAttribute("name");
					attr.setValue(key);
					property.setAttributeNode(attr);
					attr = _scriptReader.getDocument().createAttribute("value");
					attr.setValue(value);
					property.setAttributeNode(attr);
					tag.insertChildBefore(0, property);
				}
				continue;
			}
			// For ejb and web components, the class-loader settings live in a child tag named
			// "classLoader".
			if (ctagName.equalsIgnoreCase("DjcClassLoader") && (_entityFullName.startsWith("ejb.components") || _entityFullName.startsWith("web.components")))
				ctagName = "classLoader";

			// A mapped key whose child tag is absent is silently ignored.
			ScriptTag cTag = tag.getChild(ctagName);
			if (cTag != null) {
				String value = _props.getProperty(key);
				// The value is a comma list of name=value pairs, with optional quotes around the
				// whole list and around each value. For example, "\"dir=lib,debug=true\"" sets the
				// attributes dir=lib and debug=true on the child tag.
				if (value.startsWith("\"") && value.endsWith("\""))
					value = value.substring(1, value.length() - 1);

				StringTokenizer token = new StringTokenizer(value, ",");
				while (token.hasMoreTokens()) {
					String v = token.nextToken();
					if (v.indexOf("=") != -1) {
						String n1 = v.substring(0, v.indexOf("="));
						String v1 = v.substring(v.indexOf("=") + 1, v.length());
						if (v1.startsWith("\"") && v1.endsWith("\""))
							v1 = v1.substring(1, v1.length() - 1);
						String v2 = cTag.getAttributeValue(n1);
						// If the attribute holds a reference such as "${lib.dir}", the lib.dir
						// property tag receives the new value instead, so the reference itself
						// stays in the script.
						if (v2.startsWith("${") && v2.endsWith("}")) {
							v2 = v2.substring(2, v2.length() - 1);
							ScriptTag pt = _scriptReader.getPropertyTag(v2);
							if (pt != null)
								pt.setAttribute("value", v1);
							else
								SyncPropsLog.getInstance().warnMissingPropertyName(v2);
						} else {
							cTag.setAttribute(n1, v1);
						}
					} else {
						// A pair without "=" is logged and skipped; the remaining pairs are still
						// applied.
						SyncPropsLog.getInstance().errorUnknowFormat(v);
					}
				}
			}
		}
	}

	private void updateBinding(ScriptTag tag) {
		// First drops the existing bind elements, keeping only those named by a ${...} reference.
		// Then one bind is appended per key that starts with "bind".
		List children = tag.getChildren("bind");
		for (int idx = 0; idx < children.size(); idx++) {
			Element node = (Element) children.get(idx);
			// keep bindings whose name refers to a ${...} property
			if (!node.getAttribute("name").startsWith("${")) {
				tag.removeChild(node);
			}
		}

		Iterator ite = _props.keySet().iterator();
		while (ite.hasNext()) {
			String key = (String) ite.next();
			if (key.startsWith("bind")) {
				// The first five characters are dropped, so "bind:jdbc/Db" yields the bind name
				// "jdbc/Db".
				String bindName = key.substring(5, key.length());
				String value = (String) _props.get(key);
				int colon = value.indexOf(":");
				// A value holding "=" (before any ":") becomes a single attribute, split at the first "=".
				if (value.indexOf("=") != -1 && (colon == -1 || value.indexOf("=") < colon)) {
					Element bind = _scriptReader.getDocument().createElement("bind");
					// Splitting happens at the first "=", so "url=a:b" gives attribute url with
					// value "a:b".
					String n = value.substring(0, value.indexOf("="));
					String v = value.substring(value.indexOf("=") + 1, value.length());

					Attr attr = _scriptReader.getDocument().createAttribute("name");
					attr.setValue(bindName);
					bind.setAttributeNode(attr);
					attr = _scriptReader.getDocument().createAttribute(n);
					attr.setValue(v);
					bind.setAttributeNode(attr);
					tag.insertChildBefore(tag.getChildrenSize() + 1, bind);
				} else if (value.startsWith("com.sybase.djc.sql.DataSource")) {
					// value should be such as com.sybase.djc.sql.DataSource:SybaseDataSource:Application
					Element bind = _scriptReader.getDocument().createElement("bind");
					Attr attr = _scriptReader.getDocument().createAttribute("name");
					attr.setValue(bindName);
					bind.setAttributeNode(attr);

					// Case 0 consumes the class token and the data-source name together and
					// increments i an extra time. The third token therefore reaches case 2
					// (authentication) and the fourth reaches case 3 (shared), while later tokens
					// are ignored. For example,
					// "com.sybase.djc.sql.DataSource:SybaseDataSource:Application" yields
					// dataSource="SybaseDataSource" and authentication="Application".
					StringTokenizer tokens = new StringTokenizer(value, ":");
					int i = 0;
					while (tokens.hasMoreTokens()) {
						String token = tokens.nextToken();
						switch (i) {
							case 0:
								if (token.equals("com.sybase.djc.sql.DataSource")) {
									String dataSource = tokens.nextToken();
									attr = _scriptReader.getDocument().createAttribute("dataSource");
									attr.setValue(dataSource);
									bind.setAttributeNode(attr);
									i++;
								}
								break;
							case 2:
								// A literal "null" token omits the attribute.
								if (!token.equals("null")) {
									attr = _scriptReader.getDocument().createAttribute("authentication");
									attr.setValue(token);
									bind.setAttributeNode(attr);
								}
								break;
							case 3:
								if (!token.equals("null")) {
									attr = _scriptReader.getDocument().createAttribute("shared");
									// Only "Shareable" and "Unshareable" produce a shared
									// attribute, "true" or "false" respectively; any other token
									// adds nothing.
									if (token.equals("Shareable")) {
										attr.setValue("true");
										bind.setAttributeNode(attr);
									} else if (token.equals("Unshareable")) {
										attr.setValue("false");
										bind.setAttributeNode(attr);
									}
								}
								break;
						}
						i++;
					}
					tag.insertChildBefore(tag.getChildrenSize() + 1, bind);
				} else if (colon != -1) {
					// type:value, as ant/BindProperty gives a bind with type and value (env entries)
					Element bind = _scriptReader.getDocument().createElement("bind");
					bind.setAttribute("name", bindName);
					// For example, "java.lang.String:hello" gives type="java.lang.String" and
					// value="hello". A bind value with neither "=" nor ":", and not a data source,
					// adds no bind element.
					bind.setAttribute("type", value.substring(0, colon));
					bind.setAttribute("value", value.substring(colon + 1));
					tag.insertChildBefore(tag.getChildrenSize() + 1, bind);
				}
			}
		}
	}
        
	private void writeChildren(ScriptTag parentTag) {
		// Recursively re-serializes the DOM in document order. Tags with children get an opening
		// tag, a recursive call and a closing tag; tags without children become empty tags.
		// Container tags are handled for 0 to 3 attributes and leaf tags for 1 to 6.
		List children = parentTag.getChildScriptTags();
		for (int idx = 0; idx < children.size(); idx++) {
			ScriptTag tag = (ScriptTag) children.get(idx);
			tag.getName();
			int num = tag.getAttributeSize();
			List list = tag.getAttributNames();

			if (tag.hasChildren()) {
				switch (num) {
					case 0:
						_scriptWriter.beginTag(tag.getName());
						break;
					case 1:
						_scriptWriter.beginTag(tag.getName(), (String) list.get(0), tag.getAttributeValue((String) list.get(0)));
						break;
					case 2:
						_scriptWriter.beginTag(tag.getName(), (String) list.get(0), tag.getAttributeValue((String) list.get(0)), (String) list.get(1), tag.getAttributeValue((String) list.get(1)));
						break;
					case 3:
						_scriptWriter.beginTag(tag.getName(), (String) list.get(0), tag.getAttributeValue((String) list.get(0)), (String) list.get(1), tag.getAttributeValue((String) list.get(1)), (String) list.get(2), tag.getAttributeValue((String) list.get(2)));
						break;
				}
				// Newlines are copied from the reader's record of the original layout, so the
				// rewritten file keeps its spacing.
				if (_scriptReader.hasNewline(tag)) {
					_scriptWriter.newline();
				}
				writeChildren(tag);
				// write a newline for layout
				if (_scriptReader.isTargetTag(tag)) {
					_scriptWriter.newline();
				}
				_scriptWriter.endTag(tag.getName());
				_scriptWriter.newline();
			} else {
				switch (num) {
					case 1:
						// Only leaf attribute values are escaped through replaceSpecialChars;
						// container attributes are passed through unchanged.
						_scriptWriter.emptyTag(tag.getName(), (String) list.get(0), replaceSpecialChars(tag.getAttributeValue((String) list.get(0))));
						break;
					case 2:
						_scriptWriter.emptyTag(tag.getName(), (String) list.get(0), replaceSpecialChars(tag.getAttributeValue((String) list.get(0))), (String) list.get(1), replaceSpecialChars(tag.getAttributeValue((String) list.get(1))));
						break;
					case 3:
						_scriptWriter.emptyTag(tag.getName(), (String) list.get(0), replaceSpecialChars(tag.getAttributeValue((String) list.get(0))), (String) list.get(1), replaceSpecialChars(tag.getAttributeValue((String) list.get(1))), (String) list.get(2), replaceSpecialChars(tag.getAttributeValue((String) list.get(2))));
						break;
					case 4:
						_scriptWriter.emptyTag(tag.getName(), (String) list.get(0), replaceSpecialChars(tag.getAttributeValue((String) list.get(0))), (String) list.get(1), replaceSpecialChars(tag.getAttributeValue((String) list.get(1))), (String) list.get(2), replaceSpecialChars(tag.getAttributeValue((String) list.get(2))), (String) list.get(3), replaceSpecialChars(tag.getAttributeValue((String) list.get(3))));
						break;
					case 5:
						_scriptWriter.emptyTag(tag.getName(), (String) list.get(0), replaceSpecialChars(tag.getAttributeValue((String) list.get(0))), (String) list.get(1), replaceSpecialChars(tag.getAttributeValue((String) list.get(1))), (String) list.get(2), replaceSpecialChars(tag.getAttributeValue((String) list.get(2))), (String) list.get(3), replaceSpecialChars(tag.getAttributeValue((String) list.get(3))), (String) list.get(4), replaceSpecialChars(tag.getAttributeValue((String) list.get(4))));
						break;
					case 6:
						_scriptWriter.emptyTag(tag.getName(), (String) list.get(0), replaceSpecialChars(tag.getAttributeValue((String) list.get(0))), (String) list.get(1), replaceSpecialChars(tag.getAttributeValue((String) list.get(1))), (String) list.get(2), replaceSpecialChars(tag.getAttributeValue((String) list.get(2))), (String) list.get(3), replaceSpecialChars(tag.getAttributeValue((String) list.get(3))), (String) list.get(4), replaceSpecialChars(tag.getAttributeValue((String) list.get(4))), (String) list.get(5), replaceSpecialChars(tag.getAttributeValue((String) list.get(5))));
						break;
				}
				if (_scriptReader.hasNewline(tag)) {
					_scriptWriter.newline();
				}
			}
		}
	}

	private void filteredProperties(Class compClass, Properties props) {
		_props = new Properties();
		Iterator it = props.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			// Keys the repository knows a PropertyType for under this class are left out, as is
			// "ant.project". Only the remaining keys are written into the script.
			PropertyType type = Repository.getInstance().getPropertyType(compClass.getName(), key);
			if (type == null && !key.equals("ant.project"))
				_props.put(key, props.getProperty(key));
		}
	}
	
	private String replaceSpecialChars(String value) {
		// need to do some special characters escaping
		if(value.indexOf("<") != -1 || value.indexOf(">") != -1) {
			value = value.replaceAll("<", "&lt;");
			value = value.replaceAll(">", "&gt;");
		}
		return value;
	}
}
