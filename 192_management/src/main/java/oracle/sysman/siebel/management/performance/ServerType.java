package oracle.sysman.siebel.management.performance;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** ServerType.
    The basic server types are defined here; further types can be
    registered with defineNewServerType.

    @see Filter
*/

public class ServerType

{
    public static final String SERVER_TYPE_NODE      = "servertype";
    public static final ServerType APP_SERVER        = new ServerType("siebelServer"      , "Application Server");
    public static final ServerType DB_SERVER         = new ServerType("databaseServer"      , "Database Server");
    public static final ServerType WEB_SERVER        = new ServerType("webServer"      , "Web Server");
    public static final ServerType MANAGEMENT_SERVER = new ServerType("managementServer"      , "Management Server");
    public static final ServerType AGENT_SERVER      = new ServerType("agentServer"      , "Agent Server");
    /**
     * LOG_SERVER has the same label as APP_SERVER but a different type name. Lookups use the name,
     * so the two remain separate.
     */
    public static final ServerType LOG_SERVER        = new ServerType("logServer"      , "Application Server");
    public static final ServerType GENERIC_SERVER    = new ServerType("genericServer"      , "Generic Server");

    /**
     * Keyed by type name. The map is a plain HashMap and defineNewServerType writes to it without
     * synchronisation.
     */
    private static Map s_serverTypes = new HashMap();
    
    static {
        s_serverTypes.put(APP_SERVER.toString(), APP_SERVER);
        s_serverTypes.put(DB_SERVER.toString(), DB_SERVER);
        s_serverTypes.put(WEB_SERVER.toString(), WEB_SERVER);
        s_serverTypes.put(MANAGEMENT_SERVER.toString(), MANAGEMENT_SERVER);
        s_serverTypes.put(AGENT_SERVER.toString(), AGENT_SERVER);
        s_serverTypes.put(LOG_SERVER.toString(), LOG_SERVER);
        s_serverTypes.put(GENERIC_SERVER.toString(), GENERIC_SERVER);
    }

    /** Provide access to all valid ServerType instances.
     */
    public static final ServerType[] getTypes()
    { return (ServerType[]) getServerTypes().toArray(new ServerType[0]); }

    /** Gets the type name of this server type.
     */
    public final String getName()
    { return m_typeName; }
    
    /** Gets display name for this type
     */
    public final String getLabel()
    { return m_displayName; }

    /** Provides logging/debugging capability for ServerType instances.
     */
    @Override
    public final String toString()
    { return m_typeName; }

    /** Converts Strings to their corresponding ServerType values.
     */
    public final static ServerType
      toType(String typeName)
        throws Exception
    {
        // Throws rather than returning null, so callers always get one of the registered
        // instances.
        if (typeName == null) {
            throw new Exception("Invalid type name");
        } else {
            final ServerType type = (ServerType)s_serverTypes.get(typeName);
            if (type == null) {
                throw new Exception("Server type " + typeName + " not supported!");
            } else {
                return type;
            }
        }
    }
        
    /** Private constructor.
     */
    private ServerType(String typeName, String displayName)
    {
        m_typeName = typeName;
        m_displayName = displayName;
    }

    /** Returns all server type instances
     */
    public final static java.util.Collection getServerTypes()
    { return Collections.unmodifiableCollection(s_serverTypes.values()); }
    
    /** Bind a new server type instance to a name
      */
    public final static boolean defineNewServerType(String name, String dispName)
    {
        // The first registration of a name wins, and duplicates return false. A built-in type
        // cannot be redefined.
        if (s_serverTypes.containsKey(name)) {
            return false;
        } else {
            final ServerType ret = new ServerType(name, dispName);
            s_serverTypes.put(name, ret);
            return true;
        }
    }
    
    /** Returns true if this ServerType has the same name as 'name'
     */
    public final boolean sameAs(String name)
    {
        // Compares by exact, case-sensitive type name; a null argument returns false.
        return toString().equals(name);
    }
    
    private String m_typeName;
    private String m_displayName;

}
