package com.sybase.jaguar.management.jagtool;

import SelneLin.PropertyValue;

import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.RepositoryOperations;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Utils is a container class for static methods that are used throughout the
 * jagtool framework.  Utils can't be instantiated.
 *
 */
public class Utils {
    
    // The resources for this class
    private static JTResourceManager _resources = new JTResourceManager(Utils.class);

    // unused
    private static String enabled = null;
    private static boolean isEnabled = false;

    // Maps each known JMS property name to its value type
    private static Hashtable jmsPropertyTypes = new Hashtable();
    static {
        jmsPropertyTypes.put("auto.load","string");
        jmsPropertyTypes.put("cms.cache","string");
        jmsPropertyTypes.put("cms.debug","boolean");
        jmsPropertyTypes.put("cms.debug.network","boolean");
        jmsPropertyTypes.put("cms.debug.session","boolean");
        jmsPropertyTypes.put("cms.force","boolean");
        jmsPropertyTypes.put("dq.create","string");
        jmsPropertyTypes.put("dq.delete","string");
        jmsPropertyTypes.put("dq.deleteall","string");
        jmsPropertyTypes.put("dq.exists","string");
        jmsPropertyTypes.put("dq.insert","string");
        jmsPropertyTypes.put("dq.select","string");
        jmsPropertyTypes.put("dq.selectq","string");
        jmsPropertyTypes.put("iiop.host","string");
        jmsPropertyTypes.put("iiop.port","string");
        jmsPropertyTypes.put("kl.create","string");
        jmsPropertyTypes.put("kl.exists","string");
        jmsPropertyTypes.put("kl.ignore","string");
        jmsPropertyTypes.put("kl.insert","string");
        jmsPropertyTypes.put("listen.backlog","long");
        jmsPropertyTypes.put("ml.create","string");
        jmsPropertyTypes.put("ml.delete","string");
        jmsPropertyTypes.put("ml.exists","string");
        jmsPropertyTypes.put("ml.insert","string");
        jmsPropertyTypes.put("ml.select","string");
        jmsPropertyTypes.put("mp.create","string");
        jmsPropertyTypes.put("mp.delete","string");
        jmsPropertyTypes.put("mp.exists","string");
        jmsPropertyTypes.put("mp.insert","string");
        jmsPropertyTypes.put("mp.queueConnectionFactories","string");
        jmsPropertyTypes.put("mp.queues","string");
        jmsPropertyTypes.put("mp.select","string");
        jmsPropertyTypes.put("mp.topicConnectionFactories","string");
        jmsPropertyTypes.put("mp.topics","string");
        jmsPropertyTypes.put("mp.update","string");
        jmsPropertyTypes.put("mq.create","string");
        jmsPropertyTypes.put("mq.delete","string");
        jmsPropertyTypes.put("mq.exists","string");
        jmsPropertyTypes.put("mq.insert","string");
        jmsPropertyTypes.put("mq.select","string");
        jmsPropertyTypes.put("mq.update","string");
        jmsPropertyTypes.put("mr.create","string");
        jmsPropertyTypes.put("mr.delete","string");
        jmsPropertyTypes.put("mr.exists","string");
        jmsPropertyTypes.put("mr.insert","string");
        jmsPropertyTypes.put("mr.select","string");
        jmsPropertyTypes.put("ms.create","string");
        jmsPropertyTypes.put("ms.delete","string");
        jmsPropertyTypes.put("ms.exists","string");
        jmsPropertyTypes.put("ms.insert","string");
        jmsPropertyTypes.put("ms.select","string");
        jmsPropertyTypes.put("no-topic.roles","string");
        jmsPropertyTypes.put("receive.timeout","long");
        jmsPropertyTypes.put("session.timeout","long");
        jmsPropertyTypes.put("socket.timeoutm","long");
        jmsPropertyTypes.put("system.readers","long");
        jmsPropertyTypes.put("system.writers","long");
        jmsPropertyTypes.put("IGNORE_DUPLICATE_KEY","boolean");
        jmsPropertyTypes.put("REQUIRES_ACKNOWLEDGE","boolean");
        jmsPropertyTypes.put("REQUIRES_TRANSACTION","boolean");
        jmsPropertyTypes.put("maximum","long");
        jmsPropertyTypes.put("timeout","long");
        jmsPropertyTypes.put("share","boolean");
        jmsPropertyTypes.put("store","boolean");
        jmsPropertyTypes.put("qop","string");
        jmsPropertyTypes.put("readers","long");
        jmsPropertyTypes.put("writers","long");
        jmsPropertyTypes.put("workers","long");
        jmsPropertyTypes.put("CLIENT_ID","string");
        jmsPropertyTypes.put("CONFIG_QUEUE","string");
        jmsPropertyTypes.put("THREAD_POOL","string");
        jmsPropertyTypes.put("NO_IMPLICIT_CREATION","boolean");
        jmsPropertyTypes.put("SHARED_LISTENER","boolean");
        jmsPropertyTypes.put("SUPPORTS_TRANSACTION","boolean");
        jmsPropertyTypes.put("TRANSPARENT_FAILOVER","boolean");
        jmsPropertyTypes.put("table","string");
    }

    
    /**
     * The constructor is made private in order to prevent instantiation.
     */
    private Utils() {}
    
    
    /**
     * Returns a vector whose elements are the elements of the arguments array.
     *
     * @param array an array
     * @return a vector whose elements are the elements of the arguments array
     */
    public static Vector arrayToVector(Object[] array) {
        
        Vector v = new Vector();
        
        for (int i = 0; i < array.length; i++) {
            v.addElement(array[i]);
        }
        
        return v;
    }
    
    /**
     * Prints the contents of the given array to a string.  All elements are
     * separated by spaces on the output.
     *
     * @param array the Object array to be printed
     * @return the printed array as a single string with spaces between them
     */
    public static String arrayToString(Object[] array) {
        return arrayToString(array, " ");
    }
    
    /**
     * Prints the contents of the given array to a string.  All elements are
     * separated by the delimiter on the output.
     *
     * @param array the Object array to be printed
     * @param delimiter the delimiter to put between the elements of array in
     *        the output
     * @return the printed array as a single string with the delimiter between
     *         them
     */
    public static String arrayToString(Object[] array, String delimiter) {
        
        // Null elements are printed as "null"; an empty array gives an empty string.
        String s = "";
        
        for (int i = 0; i < array.length; i++) {
            
            s += array[i];
            
            if (i < array.length - 1) {
                s += delimiter;
            }
        }
        
        return s;
    }
    
    /**
     * Formats the the description of a command.  This method is used to build
     * the description of a command returned from Command.getDescription().
     *
     * @param commandName the name of the command
     * @param desc the description of the command
     * @return The formatted description.
     */
    public static String formatDescription(String commandName, String desc) {
        return _resources.getString("jagtoolCommandDesc",
            new String[] { commandName, desc });
    }
    
    /**
     * Formats the usage statement of a command.  This method is used to build
     * the usage statement of a command returned from Command.getUsage().
     *
     * @param commandName the name of the command
     * @param usage the usage of the command
     * @return The formatted usage statement.
     */
    public static String formatUsage(String commandName, String usage) {
        return _resources.getString("jagtoolCommandUsage",
            new String[] { commandName, usage });
    }
    
    /**
     * Nicely formats a list of strings that represent entity types.
     *
     * @param entityTypes  array of entity types
     * @return the formatted list
     */
    public static String formatEntityTypeList(String[] entityTypes) {
        
        // sort the array
        String[] s = entityTypes.clone();
        Arrays.sort(s);
        
        String indent = _resources.getString("entityTypeIndent");
        
        StringBuffer buf = new StringBuffer(256);
        
        // i moves forward only in the inner loop, which adds at least one type per line because
        // the indent alone is shorter than 60 characters.
        for (int i = 0; i < s.length;) {
            
            StringBuffer line = new StringBuffer();
            line.append(indent);
            
            // A line is closed once it reaches 60 characters, so one long type can push a line
            // past that limit; each line has at least one type.
            for (; line.length() < 60 && i < s.length; i++) {
                line.append(s[i]);
                line.append(" ");
            }
            
            // Removes the trailing space after the last type on the line.
            line.setLength(line.length() - 1);
            buf.append(line);
            buf.append("\n");
        }
        
        // Removes the final newline. An empty entityTypes makes this length -1, which throws.
        buf.setLength(buf.length() - 1);
        return buf.toString();
    }
    
    /**
     * Formats a command message.
     *
     * @param commandName    the command that this message relates to
     * @param msg            the message that relates to this command
     * @return               the formatted command message
     */
    public static String formatCommandMsg(String commandName, String msg) {
        return _resources.getString("jagtoolCommandMsg",
            new String[] { commandName, msg });
    }
    
    /**
     * Formats a missing value error message
     *
     * @param optionName     the name of the option that requires a value
     * @return               the formatted message
     */
    public static String formatMissingValueMsg(String optionName) {
        return _resources.getString("missingValueMsg",
            new String[] { optionName });
    }
    
    /**
     * Formats an invalid value error message
     *
     * @param optionName        the name of the option
     * @param invalidValue      the invalid value
     * @return                  the formatted message
     */
    public static String formatInvalidValueMsg(String optionName,
            String invalidValue) {
        return _resources.getString("invalidValueMsg",
            new String[] { optionName, invalidValue });
    }
    
    /**
     * Formats an unknown option error message
     *
     * @param optionName        the unknown option
     * @return                  the formatted message
     */
    public static String formatUnknownOptionMsg(String optionName) {
        return _resources.getString("unknownOptionMsg",
            new String[] { optionName });
    }
    
    /**
     * Formats an invalid entity type message
     *
     * @param invalidType       the invalid entity type as a string
     * @param validTypes        the list of valid types
     * @return                  the formatted message
     */
    public static String formatInvalidEntityTypeMsg(String invalidType,
            String[] validTypes) {
        // Sorts the caller's array in place.
        Arrays.sort(validTypes);
        return _resources.getString("invalidEntityTypeMsg",
            new String[] { invalidType, arrayToString(validTypes)});
    }
    
    /**
     * Checks to insure that the entity is set and, for child entity types,
     * that the parent is named.
     *
     * @param command  command to use in error message
     * @param propName name of entity property
     * @param entity   the entity to check
     * @exception UsageException if entity is not set or lacks its parent name
     */
    public static void checkEntityIsSet(Command command, String propName,
            EntityIdentifier entity) throws UsageException {
        
      // A null entity is reported as a missing value for propName; types not listed below are
      // accepted as they are.
      if (entity == null) {
        throw new UsageException(formatMissingValueMsg(propName), command);
      } else if (entity.getType().equals("ApplicationClient")) {
        // indexOf <= 0 rejects both a name with no "/" and a name beginning with "/", which has an
        // empty parent; "App/Client" passes.
        if (entity.getName().indexOf("/") <= 0) {
          throw new UsageException(_resources.getString("missingParentValueMsg",
            new String[] { "Application", entity.getType() }), command);
        }
      } else if (entity.getType().equals("Component")) {
        // Component needs no parent check, even when its name has no "/".
        ;
      } else if (entity.getType().equals("Filter")) {
        if (entity.getName().indexOf("/") <= 0) {
          throw new UsageException(_resources.getString("missingParentValueMsg",
            new String[] { "WebApplication", entity.getType() }), command);
        }
      } else if (entity.getType().equals("ManagedConnectionFactory")) {
        if (entity.getName().indexOf("/") <= 0) {
          throw new UsageException(_resources.getString("missingParentValueMsg",
            new String[] { "Connector", entity.getType() }), command);
        }
      }
    }
    
    /**
     * Checks to insure that the entity type is valid.
     *
     * @param command                 command to use in error message
     * @param entity                  the entity to check
     * @param validTypes              the valid types
     * @exception UsageException if the entity type is not one of the valid types
     */
    public static void checkEntityType(Command command, EntityIdentifier entity,
            String[] validTypes) throws UsageException {
        
        boolean valid = false;
        
        for (int i = 0; i < validTypes.length; i++) {
            // The type comparison is exact and case sensitive.
            if (entity.getType().equals(validTypes[i])) {
                valid = true;
                break;
            }
        }
        
        if (!valid) {
            throw new UsageException(
                formatInvalidEntityTypeMsg(entity.getType(), validTypes), command);
        }
    }
    
    /**
     * Checks to see if the entity exists.
     *
     * @param command  the comand to use in error messages
     * @param context  the context to use when verifying entity
     * @param entity   the entity to verify
     * @exception JTException   if the entity does not exist in the repository
     */
    public static void checkEntityExists(Command command, BaseJTContext context,
            EntityIdentifier entity) throws JTException {
        
        RepositoryOperations rep = context.getRepositoryOperations();
        // Existence is checked with the repository name, but the error message shows getName.
        boolean exists = rep.exists(entity.getType(), entity.getRepositoryName());
        
        if (!exists) {
            throw new JTException(_resources.getString("entityNotExistMsg",
                new String[] { entity.getType(), entity.getName() }), command);
        }
    }
    
    
    /**
     * convert a java.util.Properties to a Jaguar Properties object.
     *
     * @param props  the Java-style Properties to convert
     * @return  an array of Jaguar Property objects
     */
    public static Property[] toJaguarProps(Properties props) {
        
        // The array is sized from props.size() and filled from keys(); both count only direct
        // entries, so defaults of props are left out.
        Property[] jagProps = new Property[props.size()];
        
        int i = 0;
        Enumeration e = props.keys();
        
        while (e.hasMoreElements()) {
            
            String name = (String)e.nextElement();
            // get is used rather than getProperty, so a value that is not a String makes this cast
            // fail.
            String value = (String)props.get(name);
            
            jagProps[i] = new Property(name, value);
            i++;
        }
        
        return jagProps;
    }
    
    
    /**
     * convert from a Jaguar Properties object to a java.util.Properties
     *
     * @param jagProps  the Jaguar-style Properties to convert
     * @return a java.util.Properties object
     */
    public static Properties toJavaProps(Property[] jagProps) {
        
        Properties props = new Properties();
        
        for (int i = 0; i < jagProps.length; i++) {
            // Properties is a Hashtable, so a null name or value makes put throw
            // NullPointerException; a repeated name keeps the last value.
            props.put(jagProps[i].name, jagProps[i].value);
        }
        
        return props;
    }
    
    /**
     * from an entityname of the form parent/child, return the parent name.
     *
     * @param command
     * @param entityName
     * @return parent name
     * @exception JTException
     */
    public static String getParentName(Command command, String entityName)
    throws JTException {
        
        int index = entityName.indexOf("/");
        
        // Same rule as checkEntityIsSet: a "/" at index 0 counts as having no parent.
        if (index <= 0) {
            throw new JTException(_resources.getString("incorrectEntityNameMsg"),
                command);
        }
        else {
            return entityName.substring(0, index);
        }
    }
    
    /**
     * from an entityname of the form parent/child, return the child name.
     *
     * @param command
     * @param entityName
     * @return child name
     * @exception JTException
     */
    public static String getChildName(Command command, String entityName)
    throws JTException {
        
        int index = entityName.indexOf("/");
        
        if (index <= 0) {
            throw new JTException(_resources.getString("incorrectEntityNameMsg"),
                command);
        }
        else {
            // Everything after the first "/" is returned, so "a/b/c" gives the child "b/c"; "a/"
            // gives an empty child.
            return entityName.substring(index + 1);
        }
    }
    
    
    /**
     * convert java.util.Properties to Cts properties
     */
    public static SelneLin.Property[] toSelneLinProps(Properties props)
    throws JTException {
        
        Vector propV = new Vector();
        
        // propertyNames also yields names from the defaults of props, so inherited defaults are
        // converted too.
        Enumeration e = props.propertyNames();
        while (e.hasMoreElements()) {
            
            String propertyName = (String)e.nextElement();
            
            String propertyValue = props.getProperty(propertyName);
            
            SelneLin.Property cProp = new SelneLin.Property();
            cProp.name = propertyName;
            cProp.value = new PropertyValue();
            
            // The lookup is case sensitive, so "Timeout" is unknown even though "timeout" is
            // listed.
            String type = (String)jmsPropertyTypes.get(propertyName);
            if (type == null) {
                // An unknown name aborts the whole conversion; no partial result is returned for
                // the properties already converted.
                throw new JTException(_resources.getString(
                    "unknownJMSPropertyMsg",
                    new String[] { propertyName }));
            }
            
            if (type.equals("string")) {
                cProp.value.stringValue(propertyValue);
            }
            else if (type.equals("long")) {
                try {
                    // A "long" value is parsed with Integer.parseInt, so values outside the int
                    // range, such as 3000000000, fail here with parseExceptionMsg even if the
                    // target type could hold them.
                    cProp.value.longValue(Integer.parseInt(propertyValue));
                }
                catch (NumberFormatException nfe) {
                    throw new JTException(_resources.getString("parseExceptionMsg",
                        new String[] { propertyValue, propertyName }));
                }
            }
            else if (type.equals("boolean")) {
                // Boolean.valueOf never throws: "true" in any case gives true, and anything else,
                // including "yes", "1" or null, gives false without an error.
                cProp.value.booleanValue(Boolean.valueOf(propertyValue).booleanValue());
            }
            else {
                throw new JTException(_resources.getString("unknownJMSTypeMsg",
                    new String[] { type }));
            }
            
            // now we put this new Cts property value pair into the returnValue
            propV.add(cProp);
        }
        
        // When props is empty the result is a zero-length array, never null.
        if (propV.size() > 0) {
            SelneLin.Property[] returnProps = new SelneLin.Property[propV.size()];
            for (int i = 0; i < propV.size(); i++) {
                returnProps[i] = (SelneLin.Property)propV.elementAt(i);
            }
            return returnProps;
        }
        
        return new SelneLin.Property[] { };
    }
    
    public static com.sybase.jaguar.system.Property[] toJaguarProps(
            SelneLin.Property[] props) throws JTException {
        
        Properties newProps = new Properties();
        
        for (int i = 0; i < props.length; i++) {
            
            String propertyName = props[i].name;
            String propertyValue = "";
            
            // Every union branch is turned into its string form, so the type of the value is lost;
            // only the text reaches the Jaguar property.
            switch (props[i].value.discriminator()) {
                
                case 0:
                    propertyValue += props[i].value.nullValue();
                    break;
                    
                case 1:
                    propertyValue += props[i].value.booleanValue();
                    break;
                    
                case 2:
                    propertyValue += props[i].value.charValue();
                    break;
                    
                case 3:
                    propertyValue += props[i].value.octetValue();
                    break;
                    
                case 4:
                    propertyValue += props[i].value.shortValue();
                    break;
                    
                case 5:
                    propertyValue += props[i].value.ushortValue();
                    break;
                    
                case 6:
                    propertyValue += props[i].value.longValue();
                    break;
                    
                case 7:
                    propertyValue += props[i].value.ulongValue();
                    break;
                    
                case 8:
                    propertyValue += props[i].value.floatValue();
                    break;
                    
                case 9:
                    propertyValue += props[i].value.doubleValue();
                    break;
                    
                case 10:
                    propertyValue += props[i].value.stringValue();
                    break;
                    
                case 11:
                    propertyValue += props[i].value.binaryValue();
                    break;
                    
                case 12:
                    propertyValue += props[i].value.decimalValue();
                    break;
                    
                case 13:
                    propertyValue += props[i].value.moneyValue();
                    break;
                    
                case 14:
                    propertyValue += props[i].value.dateValue();
                    break;
                    
                case 15:
                    propertyValue += props[i].value.timeValue();
                    break;
                    
                case 16:
                    propertyValue += props[i].value.timestampValue();
                    break;
                    
                case 17:
                    propertyValue += props[i].value.javaObjectValue();
                    break;
                    
                // An unexpected discriminator aborts the whole conversion rather than skipping
                // that one property.
                default:  // Should not happen..If it does mimic the Unknown type code in exception
                    throw new JTException(_resources.getString("unknownJMSTypeMsg"));
            }
            
            // When two input properties share a name, the later one replaces the earlier, so the
            // result can be shorter than props.
            newProps.put(propertyName, propertyValue);
        }
        
        // The order of the result follows Properties hashing, not the order of props.
        return toJaguarProps(newProps);
    }
    
    /**
     * Always reports the message service as configured.
     */
    public static boolean isMessageServiceConfigured(JTContext context)
    throws JTException {
        // The context is not consulted.
        return true;
    }
    
    /**
     * Get the bytes of the local file
     */
    public static byte[] getLocalFile(BaseJTContext context, Command command,
            String fileName) throws JTException {
        
        final int maxChunkSize = 32768;
        
        DeploymentOperations _deployment = context.getDeploymentOperations();
        
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        
        try {
            boolean finished = false;
            int offset = 0;
            int numBytesRead = 0;
            
            while (!finished) {
                
                // offset moves forward by the number of bytes actually returned, so each request
                // continues where the previous one ended.
                byte[] retrievedBytes =
                    _deployment.getTemporaryFile(fileName, offset, maxChunkSize);
                
                numBytesRead = retrievedBytes.length;
                offset += numBytesRead;
                byteOutStream.write(retrievedBytes, 0, numBytesRead);
                
                // A short chunk, including an empty one, marks the end of the file. A file whose
                // length is an exact multiple of 32768 costs one extra call, which returns zero
                // bytes.
                if (numBytesRead < maxChunkSize) {
                    finished = true;
                }
            }
        }
        catch (JaguarException je) {
            throw new JTException(_resources.getString("cannotGetLocalFileMsg",
                new String[] { fileName }), command, je);
        }
        return byteOutStream.toByteArray();
    }

    public static Vector getPropertyAsList(String propValue) {
        
        // Empty entries are dropped, so "a,,b" gives two elements and "" gives an empty list; no
        // whitespace is trimmed.
        StringTokenizer st = new StringTokenizer(propValue, ",", false);
        Vector list = new Vector();
        while(st.hasMoreTokens()) {
            list.addElement(st.nextToken());
        }
        return list;
    }
    
    public static String formPropertyList(Vector props) {
        
        if (props == null || props.size() == 0) {
            return "";
        }
        
        String s = "";
        for (int i = 0; i < props.size(); i++) {
            s += ((String)props.get(i)) + ",";
        }
        
        // Removes the trailing comma. Elements are joined as they are, so an element that itself
        // holds a comma will not split back the same way through getPropertyAsList.
        return s.substring(0, s.length() - 1);
    }
    
}
