package oracle.sysman.emfa.general.pojo.plugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

/**
 * Used to get information about the plugin deployed on the OMS and on agents.
 * 
 * Example: To know the version of plugin deployed on an OMS or OMS Side
 * FAPlugin.getPluginVersion()
 * 
 * To know the version of plugin deployed on Agent or Agent Side
 * FAPlugin.getAgentMonitoringPluginVersion(agent_name)
 */
public class FAPlugin {

	/**
	 * This id is concatenated into every query string below when the class is initialised. Those
	 * strings are built once, so assigning a new id later would change getPluginId() but not the
	 * queries.
	 */
	private static String p_id = "oracle.sysman.emfa";
	private static final String STR_VERSION = "version";
	private static final String STR_PLUGIN_HOME = "plugin_home";
	private static final String STR_PLUGIN = "Plugin";
	private static final String STR_DISCOVERY = "Discovery";
	private static final String STR_PLUGIN_COUNT = "plugin_count";
	public static final String FA_PLUG_IN_12101 = "12.1.0.1.0";
	public static final String FA_PLUG_IN_12102 = "12.1.0.2.0";
	public static final String FA_PLUG_IN_12103 = "12.1.0.3.0";
	public static final String FA_PLUG_IN_12104 = "12.1.0.4.0";
	public static final String FA_PLUG_IN_12105 = "12.1.0.5.0";
	public static final String FA_PLUG_IN_12106 = "12.1.0.6.0";
        public static final String FA_PLUG_IN_13100 = "13.1.0.0.0";
        public static final String FA_PLUG_IN_13101 = "13.1.0.1.0";

	
	/** Query to get info about plugin deployed on the OMS */
	private final static String s_getOMSPluginDetailsSQL = "select "+STR_VERSION+", "+STR_PLUGIN_HOME+
			" from gc_current_deployed_plugin where plugin_id = '" + p_id + "' " +
			"and destination_type = 'OMS' and destination_name = ?";

	/** Query to get info about plugin deployed on the Agent Side. */
	private final static String s_getAgentPluginDetailsSQL = "select "+STR_VERSION+", "+STR_PLUGIN_HOME+
			" from gc_current_deployed_plugin where plugin_id = '" + p_id + "' " +
			"and destination_type = 'Agent' and content_type = ? and destination_name = ?";
	
	/** Query to get count of plugin deployed on the Agent Side. */
	private final static String s_getAgentPluginCountSQL = "select count(*) as "+STR_PLUGIN_COUNT+" from gc_current_deployed_plugin where plugin_id = '" + p_id + "'" +
			" and destination_type = 'Agent' and content_type = ? and destination_name = ?";

	/** Query to get the agent name. */
    private static final String s_getAgentForTargetSQL ="select target_name from mgmt_targets where target_type='oracle_emd'" +
                    " and emd_url = (select emd_url from mgmt_targets where target_type = ? and target_name= ?)";
    
    private static final LoggerWrapper s_log = LoggerWrapper.getLogger(FAPlugin.class.getName());
    
    /**
     * This method returns the ID of the plugin
     * 
     * @return ID of the plugin
     */
	public static String getPluginId(){
		return p_id;
	}
	
	/**
	 * This will return the version of the plugin deployed.
	 * @return plugin version
	 */
	public static String getPluginVersion(){
		return getPluginVersion(null);
	}
	
	/**
	 * This will return the version of the plugin deployed.
	 * @return plugin version
	 */
	static String getPluginVersion(Connection conn){
		return _retrievePluginDetailsfromRepo(STR_VERSION,conn);
	}
	
	/**
	 * This will return the plugin root on Em Side
	 * @return plugin root
	 */
	public static String getEMPluginRoot(){
		return getEMPluginRoot(null);
	}
	
	/**
	 * This will return the plugin root on Em Side
	 * @return plugin root
	 */
	static String getEMPluginRoot(Connection conn){
		return _retrievePluginDetailsfromRepo(STR_PLUGIN_HOME,conn);
	}

	/**
	 * This will return the version of the monitoring plugin deployed on the agent.
	 * @param agentTargetName
	 * @return Version of Monitoring Plugin on the Agent
	 * @throws IllegalArgumentException (invalid agent target name or plugin not deployed on the agent)
	 */
	public static String getAgentMonitoringPluginVersion(String agentTargetName) throws IllegalArgumentException{
		return getAgentPluginDetails(agentTargetName,true,STR_VERSION,null);
	}
	
	/**
	 * This will return the home of the monitoring plugin deployed on the agent.
	 * @param agentTargetName
	 * @return Root of Monitoring Plugin on the Agent
	 * @throws IllegalArgumentException (invalid agent target name or plugin not deployed on the agent)
	 */
	public static String getAgentPluginRoot(String agentTargetName) throws IllegalArgumentException{
		return getAgentPluginDetails(agentTargetName,true,STR_PLUGIN_HOME,null);
	}

	/**
	 * This will return the version of the discovery plugin deployed on the agent.
	 * @param agentTargetName
	 * @return Version Of Discovery Plugin on the Agent
	 * @throws IllegalArgumentException (invalid agent target name or plugin not deployed on the agent)
	 */
	public static String getAgentDiscoveryPluginVersion(String agentTargetName) throws IllegalArgumentException{
		return getAgentPluginDetails(agentTargetName,false,STR_VERSION,null);
	}
	
	/**
	 * This will return the home of the discovery plugin deployed on the agent.
	 * @param agentTargetName
	 * @return Root Of Discovery Plugin on the Agent
	 * @throws IllegalArgumentException (invalid agent target name or plugin not deployed on the agent)
	 */
	public static String getAgentDiscoveryPluginRoot(String agentTargetName) throws IllegalArgumentException{
		return getAgentPluginDetails(agentTargetName,false,STR_PLUGIN_HOME,null);
	}

	static String getAgentPluginDetails(String agentTargetName, boolean isMonitoringPlugin, String field,Connection conn) throws IllegalArgumentException{
		String retVal = null;
		
		// An agent target name must be non-null, non-empty and contain a ':'. Anything else is
		// rejected before any database work. currentPluginQuery and isPluginConfiguredOnAgent
		// repeat the same check.
		if(agentTargetName != null && agentTargetName.length()!=0 && agentTargetName.contains(":")){
			// Only the listed column names are accepted, so field is checked against known values
			// before it is used as a result-set column label.
			if (field.equals(STR_PLUGIN_HOME) ||field.equals(STR_VERSION) || field.equals(STR_PLUGIN_COUNT)){
				// The cast holds because field is never plugin_count along this path from the
				// public methods, so the result is read with getString.
				retVal = (String) currentPluginQuery(agentTargetName, s_getAgentPluginDetailsSQL, field, isMonitoringPlugin,conn);
			}else{
				throw new IllegalArgumentException(field
						+"is not a valid field");
			}
			return retVal;
		}else{
			throw new IllegalArgumentException(agentTargetName
					+"is not a valid agent target");
		}
	}
	
	private static Object currentPluginQuery(String agentTargetName, String query, String field, boolean isMonitoringPlugin,Connection conn) throws IllegalArgumentException{
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		Object retVal = null;
		
		if(agentTargetName != null && agentTargetName.length()!=0 && agentTargetName.contains(":")){
			// A null conn means the method opens its own connection from the security context.
			if (conn == null) {
				EMSecurityContext.getSecurityContext();
				try {
					conn = EMSecurityContext.getConnection();
				} catch (SQLException e) {
					s_log.debug(e.getMessage());
					return retVal;
				}
			}

			try {
				pstmt = conn.prepareStatement(query);
	            if (isMonitoringPlugin){
	            	// The first bind sets content_type. The monitoring plugin is stored as
	            	// "Plugin" and the discovery plugin as "Discovery".
	            	pstmt.setString(1, STR_PLUGIN);
	            }else {
	            	pstmt.setString(1, STR_DISCOVERY);
	            }
	            pstmt.setString(2,agentTargetName);
	           
	            rs = pstmt.executeQuery();
	            // Only the first row is read. When no row matches, the plugin counts as not
	            // deployed, and IllegalArgumentException is thrown. The catch below handles only
	            // SQLException, so this exception reaches the caller after the finally block has
	            // closed the resources.
	            if(rs.next()) {
		            if (!field.equals(STR_PLUGIN_COUNT)){
		            	retVal = rs.getString(field);
		            }else{
		            	// The count query returns its value as an Integer.
		            	// isPluginConfiguredOnAgent relies on that boxed type for its cast.
		            	retVal = rs.getInt(field);
		            }
	            }else{
	            	throw new IllegalArgumentException("Agent side plugin is not deployed on " +
							agentTargetName);
	            }
	            
			}catch(SQLException e){
				// A SQLException is logged, not rethrown, so the caller gets null.
				s_log.error(e.getMessage());
			} finally {
				// The connection is closed here even when the caller supplied it. A connection
				// passed in cannot be reused after this call.
				JDBCUtil.close(conn, pstmt, rs);
			}
			return retVal;
		}else{
			throw new IllegalArgumentException(agentTargetName
					+"is not a valid agent target");
		}
	}
	
	/**
	 * Retrieves details of the plugin deployed on this OMS from the repository.
	 * Only valid for EM Side information
	 * @return Plugin Version/Plugin Root
	 */
	private static String _retrievePluginDetailsfromRepo(String col,Connection conn){
		PreparedStatement pstmt=null;
		ResultSet rs=null; 
		String row = null;
		if (conn == null) {
			EMSecurityContext.getSecurityContext();
			try {
				conn = EMSecurityContext.getConnection();
			} catch (SQLException e) {
				s_log.debug(e.getMessage());
				return row;
			}
		}
		
		try {
            // The OMS is identified by the console server name from configuration. That name is
            // bound as destination_name, so the lookup returns the row for this OMS only.
            String omsName = ConfigManager.getInstance().getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName") ;
			pstmt = conn.prepareStatement(s_getOMSPluginDetailsSQL);
			
            pstmt.setString(1, omsName);
            rs = pstmt.executeQuery();

            if (rs.next()) {
                // Only version and plugin_home are read. Any other column name leaves the result
                // null.
                if (col.equals(STR_VERSION) ||col.equals(STR_PLUGIN_HOME)){
                	row = rs.getString(col);
                }
            }
			
		}catch(SQLException e){
			// Query failures are logged at debug level only and produce a null result.
			s_log.debug(e.getMessage());
		} finally {
			// Like the agent query, this closes any connection passed in.
			JDBCUtil.close(conn, pstmt, rs);
		}
		return row;
	}

    /**
     * @param target_type
     * @param target_name
     * @return the Agent  target name of the Target
     */
    public static String getAgentTargetForMyTarget(String target_type, String target_name){
        return getAgentTargetForMyTarget_conn(target_type,target_name,null);
    }
    
    private static String getAgentTargetForMyTarget_conn(String target_type, String target_name,Connection conn){
        PreparedStatement pstmt=null;
        ResultSet rs=null; 
        String agentName = null;
        
		if (conn == null) {
			EMSecurityContext.getSecurityContext();
			try {
				conn = EMSecurityContext.getConnection();
			} catch (SQLException e) {
				s_log.debug(e.getMessage());
			}
		}
        
        try {
            pstmt = conn.prepareStatement(s_getAgentForTargetSQL);
            pstmt.setString(1,target_type);
            pstmt.setString(2,target_name);
            rs = pstmt.executeQuery();
            // The agent is the oracle_emd target that shares the given target's emd_url. Only the
            // first matching row is used. A missing target or agent gives null rather than an
            // exception.
            if (rs.next()){
            	agentName = rs.getString("target_name");
            }else{
            	s_log.debug("Error in retrieving Agent details. Agent/Target not present.");
            }
        }catch(SQLException e){
        	s_log.debug(e.getMessage());
        } finally {
            // The connection is closed in every case, including one supplied by the caller.
            JDBCUtil.close(conn, pstmt, rs);
        }
        
        return agentName;   
    }

	 /**
	  * Compare the Version of Configured Discovery Plug-in on the Agent with a Defined
	  * value
	  * @param agentTargetName
	  * @param Version
	  * @return true if the configured plugin is greater than or equal to the defined version,
	  * false otherwise
	  * @throws IllegalArgumentException (failed to get plugin detail on given agent)
	  */
	 public static boolean isConfiguredDiscoveryPluginVersionGreaterThan(String agentTargetName, String Version) throws IllegalArgumentException{
		 String pluginVersionDeployedOnAgent= null;
		 pluginVersionDeployedOnAgent = getAgentDiscoveryPluginVersion(agentTargetName);

		 // A null version happens only when the lookup failed with a logged SQL error. In that
		 // case the answer is false rather than an exception.
		 if ( pluginVersionDeployedOnAgent != null 
				 && VersionUtil.compareVersion(pluginVersionDeployedOnAgent, Version) >= 0){
			 return true;
		 }
		 return false;
		 
	 }
	 
	 /**
	  * Compare the Version of Configured Monitoring Plug-in on the Agent with a Defined
	  * value
	  * @param agentTargetName
	  * @param Version
	  * @return true if the configured plugin is greater than or equal to the defined version,
	  * false otherwise
	  * @throws IllegalArgumentException (failed to get plugin detail on given agent)
	  */
	 public static boolean isConfiguredMonitoringPluginVersionGreaterThan(String agentTargetName, String Version) throws IllegalArgumentException{
		 String pluginVersionDeployedOnAgent= null;
		 pluginVersionDeployedOnAgent = getAgentMonitoringPluginVersion(agentTargetName);

		 // Same rule as the discovery check. A deployed "13.1.0.0.0" compared with
		 // FA_PLUG_IN_12106 returns true, and compared with FA_PLUG_IN_13101 returns false.
		 if ( pluginVersionDeployedOnAgent != null 
				 && VersionUtil.compareVersion(pluginVersionDeployedOnAgent, Version) >= 0){
			 return true;
		 }
		 return false;
	 }
	 
	 
	 /**
	  * Check whether Monitoring Plugin is Deployed on the Agent
	  * @param agentTargetName
	  * @return true/false
	  * @throws IllegalArgumentException (invalid agent target name)
	  */
	 public static boolean isMonitoringPluginConfiguredOnAgent (String agentTargetName) throws IllegalArgumentException{
		return isPluginConfiguredOnAgent(agentTargetName, true,null);
	 }
	 
	 /**
	  * Check whether Discovery Plugin is Deployed on the Agent
	  * @param agentTargetName
	  * @return true/false
	  * @throws IllegalArgumentException (invalid agent target name)
	  */	 
	 public static boolean isDiscoveryPluginConfiguredOnAgent (String agentTargetName) throws IllegalArgumentException{
		return isPluginConfiguredOnAgent(agentTargetName, false,null);
	 }
	 
	private static boolean isPluginConfiguredOnAgent(String agentTargetName, boolean isMonitoringPlugin,Connection conn) throws IllegalArgumentException{
		int retVal=0;
		if(agentTargetName != null && agentTargetName.length()!=0 && agentTargetName.contains(":")){
			
			// The count query always yields exactly one row, so the not-deployed exception in
			// currentPluginQuery is not raised here. A count of zero is how absence shows up.
			Object count = currentPluginQuery(agentTargetName, s_getAgentPluginCountSQL, STR_PLUGIN_COUNT, isMonitoringPlugin,conn);
			retVal = (count == null) ? 0 : (Integer) count;
			
            // Any positive count means at least one deployment row exists for this agent and
            // content type.
            if (retVal>0){
            	return true;
            }
            return false;
		}else{
			throw new IllegalArgumentException(agentTargetName
					+"is not a valid agent target");
		}
	}
}
