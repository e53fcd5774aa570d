package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.JagRuntimeCounter;
import com.sybase.jaguar.management.JagRuntimeGroup;
import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.util.JException;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * A jagtool command that retrieves runtime monitoring statistics for an
 * administered entity.  This usage of the command results in a table of
 * space padded values describing the runtime statistics.  Specifying the
 * 'logfile' option will cause the table to also be appended to a logfile.
 */
public class GetMonitorStatsCommand extends BaseCommand {

  public static final String ENTITY_PROP = "entity";
  public static final String LOGFILE_PROP = "logfile";

  /**
   * Message strings for this command are looked up through AddListenerCommand's resources, so the
   * keys used here must exist in that bundle.
   */
  private static JTResourceManager _resources = new JTResourceManager(AddListenerCommand.class);

  private static final String[] VALID_ENTITY_TYPES = {"Component", "ConnCache",
                                                      "ManagedConnectionFactory",
                                                      "Package", "Network"};
  /**
   * Maps an entity type to the top-level runtime group holding it; components live under the
   * package groups.
   */
  private static final Map JAG_RTG_MAPPING = new HashMap();
  /**
   * Maps a group name (or "Package") to the subgroup that lists every member; used when no entity
   * name is given and to descend into a package's components.
   */
  private static final Map JAG_RTG_ALL_MAPPING = new HashMap();

  static {
    JAG_RTG_MAPPING.put("Component", "Packages");
    JAG_RTG_MAPPING.put("Package", "Packages");
    JAG_RTG_MAPPING.put("ManagedConnectionFactory", "Managed Connection Factories");
    JAG_RTG_MAPPING.put("ConnCache", "Connection Caches");
    JAG_RTG_MAPPING.put("Network", "Network");
    JAG_RTG_ALL_MAPPING.put("Package", "All Components");
    JAG_RTG_ALL_MAPPING.put("Packages", "All Packages");
    JAG_RTG_ALL_MAPPING.put("Managed Connection Factories",
                            "All Managed Connection Factories");
    JAG_RTG_ALL_MAPPING.put("Connection Caches", "All Caches");
  }

  private static final int COL_WIDTH = 50;
  private static final int COL_SPACING = 5;
  private static final char LF = '\n';
  private String _logFile;

  private EntityIdentifier _entity;

  public String getDescription() { return _resources.getString("getMonitorStatsDesc"); }

  public String getName() { return _resources.getString("getMonitorStatsName"); }

  public String getUsage() {
    String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
    return _resources.getString("getMonitorStatsUsage",new String[] {entityTypes});
  }

  public EntityIdentifier getEntity() throws UsageException { return _entity; }

  public void setEntity(String type, String name) throws UsageException {
    try {
      _entity = new EntityIdentifier(type, name, VALID_ENTITY_TYPES);
    }
    catch (EntityIdentifierException ex) {
      throw new UsageException(this);
    }
  }

  /**
   * sets the arguments for this command. 
   *
   * @exception UsageException
   * @param args list of arguments for this command.
   */
  public void setArgs(String[] args) throws UsageException {
    int MAX_LENGTH = 4;
    int MIN_LENGTH = 1;
    String name = null;
    String type = null;
    boolean foundType = false;
    boolean foundName = false;

    if ( (args.length > MAX_LENGTH) || (args.length < MIN_LENGTH)) {
      throw new UsageException(this);
    }

    //Iterate over the arguments--the logfile option may appear anywhere.
    for (int i = 0; i < args.length; i++) { // start for

      // if the 'logfile' target is used, store the provided
      // filename string.
      if (args[i].equalsIgnoreCase("-" + LOGFILE_PROP)) {
        // Skips over the filename so it is not read as the entity; a trailing "-logfile" with no
        // value throws ArrayIndexOutOfBoundsException rather than UsageException.
        i++;
        _logFile = args[i];
        continue;
      }

      // Any other dash option is rejected; only the logfile option is recognised.
      if (args[i].startsWith("-")) {
        throw new UsageException(this);
      }

      else {
        // look for the entity identifier.
        if (!foundType) {
          type = args[i];
          foundType = true;
        }
        else {
          if (!foundName) {
            name = args[i];
            foundName = true;
          }
          else {
            throw new UsageException(this);
          }
        } // end if (foundType..else
      } // end if (args[i].startsWith...else
    } // end for

    // "-" stands for "all entities of this type" and is checked for in run().
    if (!foundName) {
      name = "-";
    }

		setEntity(type, name);

    return;
  }

  /**
   * run GetMonitorStats command
   */
  public void run() throws Exception {

    // Get runtime group - based on entity type
    verifyContext();
    JTContext context = (JTContext) getBaseJTContext();
    boolean isLeafRTG = false; //-- we know that we are dealing with non-leaf rtgs
                               //   in this mode.
    String groupName = (String) JAG_RTG_MAPPING.get(_entity.getType());
    JagRuntimeGroup group = new JagRuntimeGroup(groupName, _entity.getType(),
                                                _entity.getName(), context,
                                                isLeafRTG);

    // get subgroup
    String subGroup = null;
    // With no name, select the "All ..." subgroup for the type's group, e.g. "Connection Caches"
    // gives "All Caches".
    if (_entity.getName().equals("-")) {
      subGroup = (String) JAG_RTG_ALL_MAPPING.get(groupName);
    } 
    else {
      subGroup = _entity.getName();
    	// A component name has the form "pkg/comp"; only the package part selects the subgroup
    	// here. A name with no "/" is rejected as a usage error.
    	if (_entity.getType().equals("Component")){
		    // extract package name from complete pkg/name
				int index = subGroup.indexOf("/");
				if (index < 0) {
					throw new UsageException(this);
				}
				subGroup = subGroup.substring(0,index);	
			}
    }
    // getSubGroup keeps the current group when no child matches, so a wrong name reports the
    // parent's counters instead of failing.
    group = getSubGroup(group, subGroup);

    // If a specific entity was specified, descend to its own subgroup;
    // for components the package subgroup was already selected above
    
    String temp;
    
    if (!_entity.getName().equals("-")) {
      if (_entity.getType().equals("Package")) {
        // Within a package, step into its "All Components" subgroup.
        subGroup =  (String) JAG_RTG_ALL_MAPPING.get(_entity.getType());
        group = getSubGroup(group, subGroup);
      } 
      else {
      	if (_entity.getType().equals("Component")){
          temp = _entity.getName();
		  int index = temp.indexOf("/");
          // Takes the text after the first "/", e.g. "Bank/Teller" gives "Teller".
          temp = temp.substring(index+1);
          group = getSubGroup(group, temp);
        }
        if (_entity.getType().equals("Network")){
          temp = _entity.getName();
          // The runtime groups are named with a " Statistics" suffix; other network names are
          // looked up unchanged.
          if (temp.equals("IIOP") )
            temp = "IIOP Statistics";
          else if (temp.equals("HTTP"))
            temp = "HTTP Statistics";
          group = getSubGroup(group, temp);          
        }
      }
    }

    // ----------------------------------------------
    // write out output header:have sub-group as argument
    // ----------------------------------------------
    String title = formatTableRow(_resources.getString("getMonitorStatsNameHeader",
                                                       new String[] {subGroup}),
                                  _resources.getString("getMonitorStatsValueHeader"));
		// The table always goes to the console; the logfile gets an appended copy of each line.
		try {
			FileWriter out = null;
			if (_logFile != null) {
				out = new FileWriter(_logFile,true);
			}
			println(title);
			if (out != null) {
				out.write(title+System.getProperty("line.separator"));
			}

			// write out output table info
			Enumeration c = group.getCounters();
			while (c.hasMoreElements()) {
				JagRuntimeCounter counter = (JagRuntimeCounter) c.nextElement();
				String entry = formatTableRow(counter.getName(),
																		 counter.getCurrentValue());
				println(entry);
				if (out != null) {
					out.write(entry+System.getProperty("line.separator"));
				}
			}
			if (out != null) {
				out.close();
			}
		}
		catch (IOException e) {
			// A write failure is reported as a usage error and the writer is left open.
			throw new UsageException(this);
		}	
  }

  /**
   * Returns the first child whose name equals subGroup, or the group passed in if none does.
   */
  private JagRuntimeGroup getSubGroup(JagRuntimeGroup group, String subGroup)
  throws JException {
    // retrieve the named subgroup, or keep the group if none matches
    JagRuntimeGroup entityGroup = null;
    Enumeration e = group.getGroups();
    while (e.hasMoreElements()) {
      entityGroup = (JagRuntimeGroup) e.nextElement();
      if (entityGroup.getName().equals(subGroup)) {
        group = entityGroup;
        break;
      }
    }
    return group;
  }

  /**
   * Pads name to COL_WIDTH + COL_SPACING (55) characters; a name of length 10 gets 45 spaces.
   * Names of 55 or more get no padding, so the value follows them directly.
   */
  private String formatTableRow(String name, String value) {
    final char SPACE = ' ';
    StringBuffer result = null;
    int capacity = 0;

    capacity = COL_WIDTH + COL_SPACING + value.length();
    result = new StringBuffer(capacity);
    result.append(name);
    for (int i = 0; i < COL_WIDTH + COL_SPACING - name.length(); i++) {
      result.append(SPACE);
    }
    result.append(value);
    return result.toString();
  }
  
  public boolean supportsLocalExecution()
  {
  	return false;
  }
}
