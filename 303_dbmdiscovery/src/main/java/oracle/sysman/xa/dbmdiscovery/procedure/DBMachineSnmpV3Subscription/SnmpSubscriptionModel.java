/*
 * Collects, for one database-machine target, the member targets and access points that can take
 * SNMP v3 subscription work, plus the credentials each one should use. The constructor runs the
 * whole pipeline in order. It looks up the machine's guid and queries its members, keeping only
 * members whose type has a matching key in the caller's credential map. It then fills each kept
 * member's list from agent rows (cells, PDUs) or access-point rows (server maps, network
 * switches), and finally attaches credentials to every collected target. Each collected target
 * also registers a StatusReport under its parent name, and static helpers resolve localized
 * messages.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sql.ARRAY;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.dbmdiscovery.model.pojo.SnmpDiscoveredTarget;

/**
 * Only classes in the same package can create instances, because the constructor has package
 * access.
 */
public class SnmpSubscriptionModel
{
	private static Logger m_log = Logger.getLogger(SnmpSubscriptionModel.class);
    
	/**
	 * Name of the database machine; it is the bind value for the member and guid queries and
	 * appears in the error logs.
	 */
	private String target = "";
	/**
	 * Set by getDbmGuid; stays null when no entity row matched or the lookup threw.
	 */
	private String dbmGuid = "";
    private EMCredentialReference agentCred;
	//Targets
	private Map <String, List<SnmpDiscoveredTarget>> memberTargets = new HashMap<String,List<SnmpDiscoveredTarget>>();
	
	//Credentials
	private Map<String,EMCredential> credentialsMap = new HashMap<String,EMCredential>();
	
	/**
	 * Assigned here and again in the constructor; it is passed to every SnmpDiscoveredTarget
	 * created during discovery.
	 */
	Locale m_locale = EMExecutionContext.getExecutionContext().getLocale();
	/** Message Resource Bundle File **/
	public static final String MODEL_RSC = "oracle.sysman.xa.dbmdiscovery.model.rsc.DBMachineSnmpV3Subscription";
	public final String stepSeparator = "--------------------------";
	public final String indentPadding = "    ";
	public final String level2Padding = "            ";
	public final String level3Padding = "                ";
	public final String hyphen = "-";
	public final String dot ="."; 
	public static final String newLine = "\n";
	
	private ArrayList<SnmpDiscoveredTarget> m_ibSwitches;
	private ArrayList<SnmpDiscoveredTarget> m_iloms;
	private ArrayList<SnmpDiscoveredTarget> m_ethernetSwitches;
	private ArrayList<SnmpDiscoveredTarget> m_pdus;
	private ArrayList<SnmpDiscoveredTarget> m_cells;
	
	
	 /**
	  * Keyed by parent target name, so a parent with several access points ends up holding only
	  * the report from the last put.
	  */
	 private Map<String,StatusReport> statusReportMap = new HashMap<String,StatusReport>();

	
	/**
	 * Returns distinct name/type pairs of the four handled member types of the named database
	 * machine. The join to mgmt_current_availability drops members that have no availability row,
	 * and GROUP BY removes repeats produced by the flattened membership view.
	 */
	private static final String GET_DBM_TGTS = 
		"SELECT    member_target_name,     member_target_type FROM    xa_dbm_flat_members m,     mgmt_current_availability avail WHERE        m.aggregate_target_name = ?    AND m.aggregate_target_type = 'oracle_dbmachine'    AND m.member_target_type IN ( 'oracle_exadata', 'oracle_si_server_map', 'oracle_si_netswitch', 'oracle_si_pdu' )    AND m.member_target_guid = avail.target_guid GROUP BY    member_target_name,    member_target_type";
	
	
    /**
     * The single bind is a MGMT_SHORT_STRING_ARRAY of parent names, unnested with
     * TABLE(CAST(...)). Readers use positional columns: 1 parent name, 2 parent type, 3
     * access-point name, 4 access-point type, 5 agent URL. findSwitchType also uses this query
     * with a one-element array.
     */
    public static final String GET_ACCESS_POINTS_SQL = 
            "SELECT m.target_name as parent_target_name, m.target_type as parent_target_type, ap.target_name as ap_name, ap.target_type as ap_type, ap.emd_url as url FROM mgmt_targets m, gc_access_points ap WHERE m.target_guid=ap.parent_target_guid AND m.target_name IN (SELECT /*+ cardinality(n,5) */ column_value from TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)) n) AND m.target_type IN ( 'oracle_si_server_map', 'oracle_si_netswitch' )";
	
    /**
     * Cells and PDUs have no access points, so this reads each member's own monitoring agent
     * instead: column 1 agent URL, 2 name, 3 type.
     */
    private  static final String GET_MONITORING_AGENTS_NON_MAP = 
            "SELECT a.agent_emd_url AS primary_emd_url , a.target_name AS target_name, a.target_type AS target_type FROM gc_agents_monitoring_targets a WHERE a.target_name IN (SELECT /*+ cardinality(n,5) */ column_value from TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)) n) AND a.target_type IN ('oracle_exadata', 'oracle_si_pdu')";
	
	
	
	/**
	 * The order is required. credentialsMap must be assigned before initializeData, because
	 * discovery filters on its keys. memberTargets must be filled before populateCredentials walks
	 * it.
	 */
	SnmpSubscriptionModel(String dbmTargetName, Map<String, EMCredential> credentialsMap) {
		this.target = dbmTargetName;
		this.m_locale = EMExecutionContext.getExecutionContext().getLocale();
		this.credentialsMap = credentialsMap;

		initializeData();
		populateCredentials();
	}
    
    /**
     * Returns the field itself, so callers' changes are seen by getAllAccessPoints and
     * getAllCredentials.
     */
    public Map <String, List<SnmpDiscoveredTarget>> getMemberTargets()
    {
        return memberTargets;
    }
    
	/**
	 * Calling this again after construction re-runs every query and puts a fresh empty list for
	 * each qualifying member. It does not re-run populateCredentials.
	 */
	public void initializeData() {
		dbmGuid = getDbmGuid();
		initConvTgtInfo();
	}
	
	/**
	 * Reads only the first matching row. Any exception is logged and null is returned. The
	 * connection is closed in the inner finally, before the outer finally closes the statement and
	 * result set.
	 */
	private String getDbmGuid(){
        final String QUERY = "select entity_guid from gc_manageable_entities where entity_type='oracle_dbmachine' and entity_name = ? ";
        String guid  = null;
        
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            Connection connection = EMExecutionContext.getExecutionContext().getConnection();
            try{
                ps = connection.prepareStatement(QUERY);
    			ps.setString(1,target);
    			rs = ps.executeQuery();
                if(rs.next()){
                	guid = rs.getString(1);
                }
            } 
            finally {
            	if( connection != null)
            		connection.close();
            }
        }
        catch(Exception ex){
        	 m_log.severe(ex.getMessage(), ex);
        }
        finally{
            JDBCUtil.close(ps, rs);
        }
        return guid ;
    }
	
	
	/**
	 * Works in three phases that share memberTargets. Phase one registers qualifying members and
	 * splits them into non-map names (cells, PDUs) and map names (server maps, switches). Phase
	 * two adds agent rows for the non-map names, and phase three adds access-point rows for the
	 * map names.
	 */
	private void initConvTgtInfo()
	{
	List<String> mapTargets = new ArrayList<String>();
	List<String> nonMapTargets = new ArrayList<String>();
		ResultSet result = null;
		try(Connection conn = EMExecutionContext.getExecutionContext().getConnection();PreparedStatement stmt = conn.prepareStatement(GET_DBM_TGTS);)
		{
			stmt.setString(1, target);
			result = stmt.executeQuery();
			m_ibSwitches = new ArrayList<SnmpDiscoveredTarget>();
			m_iloms = new ArrayList<SnmpDiscoveredTarget>();
			m_ethernetSwitches = new ArrayList<SnmpDiscoveredTarget>();
			m_pdus = new ArrayList<SnmpDiscoveredTarget>();
			m_cells = new ArrayList<SnmpDiscoveredTarget>();
			String swType= null;
			while (result.next())
			{
			    // Each member type needs its own credential key: cells "cellMonitorCred", PDUs
			    // "pduHttpCred", server maps "computenodeIlomCred". Members whose key is absent
			    // are never added, so later phases find no list for them.
			    switch(result.getString(2))
			    {	
				case "oracle_exadata":
					if(credentialsMap.containsKey("cellMonitorCred")) {
						memberTargets.put(result.getString(1), new ArrayList<SnmpDiscoveredTarget>());
						nonMapTargets.add(result.getString(1));
					}
				    break;
				case "oracle_si_pdu":
					if(credentialsMap.containsKey("pduHttpCred")) {
						memberTargets.put(result.getString(1), new ArrayList<SnmpDiscoveredTarget>());
						nonMapTargets.add(result.getString(1));
					}
				    break;
				case "oracle_si_server_map":
					if(credentialsMap.containsKey("computenodeIlomCred")) {
						memberTargets.put(result.getString(1), new ArrayList<SnmpDiscoveredTarget>());
						mapTargets.add(result.getString(1));
					}
				    break;
				case "oracle_si_netswitch":
					// Runs one extra query, on a separate connection, per network switch while
					// this result set is still open. InfiniBand switches need "ibIlomCred" and
					// Cisco switches need "ciscoIosCred". A null or other type skips the member.
					swType = findSwitchType(result.getString(1));
					if(swType !=null) {
						if("oracle_si_switch_oracle_ib".equalsIgnoreCase(swType)) {
							if(credentialsMap.containsKey("ibIlomCred")) {
								memberTargets.put(result.getString(1), new ArrayList<SnmpDiscoveredTarget>());
								mapTargets.add(result.getString(1));
							}
						}
						else if("oracle_si_switch_cisco_ios".equalsIgnoreCase(swType)) {
							if(credentialsMap.containsKey("ciscoIosCred")) {
							memberTargets.put(result.getString(1), new ArrayList<SnmpDiscoveredTarget>());
							mapTargets.add(result.getString(1));
							}
						}
					}
				    break;
			    default:
			    	break;
			    }

			}
		}
		catch (SQLException ex)
		{
			// After an error, whatever was registered so far is kept and the next two phases still
			// run on it.
			m_log.severe("Error during fetching targets for "+ target, ex);
			
		}
		finally
		{
			JDBCUtil.close(result);
		}
		
		  // --------------------- FILL ALL MONITORING AGENTS FOR NON MAP TARGETS
		PreparedStatement stmt = null;
		try (   Connection conn = EMExecutionContext.getExecutionContext().getConnection();)
        {
            // The outer check skips all work when no member qualified; the inner check skips the
            // query when only map members qualified.
            if ((memberTargets != null) && (memberTargets.size() > 0))
            {
                if(nonMapTargets.size()>0) {
	                // JDBCUtil builds the Oracle collection that binds into the TABLE(CAST(?))
	                // clause.
	                ARRAY strArr = JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", nonMapTargets.toArray());
	                stmt = conn.prepareStatement(GET_MONITORING_AGENTS_NON_MAP);
	                stmt.setArray(1, strArr);
	                result = stmt.executeQuery();
	
	                while (result.next())
	                {
	                    String targetName = result.getString(2);
	                    String targetType = result.getString(3);
	                    String monitoringAgent = result.getString(1);
	                    // For cells and PDUs the discovered target is the member itself, so parent
	                    // and own name are equal. For example, cell "cellA" is found under
	                    // memberTargets key "cellA", the list created in phase one.
	                    SnmpDiscoveredTarget target = new SnmpDiscoveredTarget(targetName, targetType, m_locale);
	                    target.setParentTargetName(targetName);
	                    target.setParentTargetType(targetType);
	                    target.setTargetName(targetName);
	                    target.setTargetType(targetType);
	                    target.setMonitoringAgentUrl(monitoringAgent);
	                    
	                    // Only the two non-map types can appear here, because the query restricts
	                    // target_type to them.
	                    switch( target.getTargetType()) {
	                    case "oracle_exadata" :
	                        memberTargets.get(target.getParentTargetName()).add(target);
	                        initializeStatusReportWithTargets(target);
	                        break;
	                    case "oracle_si_pdu" :
	                        memberTargets.get(target.getParentTargetName()).add(target);
	                        initializeStatusReportWithTargets(target);
	                        break;
	                    }
	                }
                }
            }
        }
        catch (SQLException ex)
        {
            m_log.severe("Error while monitoring agents for non-map targets "+ target, ex);
        }
        finally
        {
            JDBCUtil.close(stmt, result);
        }
        	
		// ----------------------- Get Access Points for MAP Targets
		try (Connection conn = EMExecutionContext.getExecutionContext().getConnection();)
		{
		    if ((memberTargets != null) && (memberTargets.size() > 0))
		    {   
		        if(mapTargets.size()>0) {
	                // Binds the map member names collected in phase one, each of which already has
	                // a list in memberTargets.
	                ARRAY strArr = JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", mapTargets.toArray());
	                stmt = conn.prepareStatement(GET_ACCESS_POINTS_SQL);
	                stmt.setArray(1, strArr);
	                result = stmt.executeQuery();
	    			while(result.next()){
	    				String parentTargetName = result.getString(1);
	    				String parentTargetType = result.getString(2);
	    				String apName= result.getString(3);
	    				String apType=	result.getString(4);
	    				String monitoringAgent= result.getString(5);
	    					// The target takes the access point's name and type, while its parent
	    					// is the server map or switch name, which selects the list to append
	    					// to.
	    					SnmpDiscoveredTarget target = new SnmpDiscoveredTarget(apName,apType,m_locale);
	    					target.setParentTargetName(parentTargetName);
	    					target.setParentTargetType(parentTargetType);
	    					target.setTargetName(apName);
	    					target.setTargetType(apType);
	    					target.setMonitoringAgentUrl(monitoringAgent);
	    					
	    			    // ILOM access points need "computenodeIlomCred" (already required for
	    			    // their parent) and OS access points need "computenodeAdminCred". Switch
	    			    // access points are kept without a further check, since their parent
	    			    // already passed the switch credential test. Other types are ignored.
	    			    switch( target.getTargetType()) {
	    	            case "oracle_si_server_ilom" :
	    	            			if(credentialsMap.containsKey("computenodeIlomCred")) {
	            						memberTargets.get(target.getParentTargetName()).add(target);
	            						initializeStatusReportWithTargets(target);
	    	            			}
	    	                break;
	    	            case "oracle_si_server_os" : 
	    	            			if(credentialsMap.containsKey("computenodeAdminCred")) {
	                					memberTargets.get(target.getParentTargetName()).add(target);
									
	                					 initializeStatusReportWithTargets(target);
		    	            			}
	    	                break;
	    	            case "oracle_si_switch_oracle_ib" : 
								memberTargets.get(target.getParentTargetName()).add(target);
								 initializeStatusReportWithTargets(target);

	    	                break;
	    	            case "oracle_si_switch_cisco_ios" :
								memberTargets.get(target.getParentTargetName()).add(target);
								 initializeStatusReportWithTargets(target);
								break;
	    	            default:
	    	                ;
	    	        }
	    							
	    			}
		        }
		    }
		}
		catch (SQLException ex)
		{
            m_log.severe("Error while trying to get access points for MAP targets "+ target, ex);
		}
		finally
		{
		    JDBCUtil.close(stmt, result);
		}

	}
	/**
	 * Returns the caller's map that the constructor stored, not a copy.
	 */
	public Map<String, EMCredential> getCredentialsMap()
	{
		return credentialsMap;
	}

	/**
	 * For each collected target, every credential key present for its type is attached twice: once
	 * by key through setMonitoringCredentials, and once in a one-entry map naming a credential
	 * set, built as an anonymous HashMap subclass with an instance initializer.
	 */
	private void populateCredentials()
	{ 

		 List<SnmpDiscoveredTarget> accessPointsList = getAllAccessPoints();
		 
		 for(SnmpDiscoveredTarget target: accessPointsList) {
                String targetType = target.getTargetType();
                switch (targetType)
                {
	                // A server ILOM access point can receive up to three credentials: ILOM
	                // ("ilom_creds_set"), admin over SSH ("ssh_creds_set") and SNMP v3
	                // ("snmp_v1v2_v3").
	                case "oracle_si_server_ilom" :
                		if(credentialsMap.containsKey("computenodeIlomCred")) {
		                target.setMonitoringCredentials("computenodeIlomCred", credentialsMap.get("computenodeIlomCred"));
							target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
					                put("ilom_creds_set", credentialsMap.get("computenodeIlomCred") );
					            }});
                		}
	                
		                if(credentialsMap.containsKey("computenodeAdminCred")) {
			                target.setMonitoringCredentials("computenodeAdminCred", credentialsMap.get("computenodeAdminCred"));
	            			target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
					                put("ssh_creds_set", credentialsMap.get("computenodeAdminCred") );
					            }});
		                }
		                
		                if(credentialsMap.containsKey("computenodeSnmpV3Cred")) {
		            		target.setMonitoringCredentials("computenodeSnmpV3Cred", credentialsMap.get("computenodeSnmpV3Cred"));
	                			target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
					                put("snmp_v1v2_v3", credentialsMap.get("computenodeSnmpV3Cred") );
				                }});
		                }
	                break;
	                case "oracle_si_server_os" : 
		                if(credentialsMap.containsKey("computenodeAdminCred")) {
			                target.setMonitoringCredentials("computenodeAdminCred", credentialsMap.get("computenodeAdminCred"));
		                			target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
						                put("ssh_creds_set", credentialsMap.get("computenodeAdminCred") );
						            }});
		                }
		                if(credentialsMap.containsKey("computenodeSnmpV3Cred")) {
			                target.setMonitoringCredentials("computenodeSnmpV3Cred", credentialsMap.get("computenodeSnmpV3Cred"));

		                			target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
						                put("snmp_v1v2_v3", credentialsMap.get("computenodeSnmpV3Cred") );
						            }});
		                }
	                break;
	                // Cells are the only type that put their SNMP credential under "snmp_v3"
	                // rather than "snmp_v1v2_v3"; the monitor credential goes under
	                // "ExaAdminCreds".
	                case "oracle_exadata" : 
		                if(credentialsMap.containsKey("cellMonitorCred")) {
			                target.setMonitoringCredentials("cellMonitorCred", credentialsMap.get("cellMonitorCred"));
			                target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
									
					                put("ExaAdminCreds", credentialsMap.get("cellMonitorCred") );
					            }});
		                }
	                    if(credentialsMap.containsKey("cellSnmpV3Cred")) {
                    		target.setMonitoringCredentials("cellSnmpV3Cred", credentialsMap.get("cellSnmpV3Cred"));
	                			target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
							                put("snmp_v3", credentialsMap.get("cellSnmpV3Cred") );
							            }});
                    }
	                break;
	                // Cisco switches use "cisco_creds_set" for the switch login and the shared
	                // SNMP set name for v3.
	                case "oracle_si_switch_cisco_ios" : 
						  if(credentialsMap.containsKey("ciscoIosCred")) {
	                		target.setMonitoringCredentials("ciscoIosCred", credentialsMap.get("ciscoIosCred"));
	                			target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
						                put("cisco_creds_set", credentialsMap.get("ciscoIosCred") );
						            }});
	                }
	                if(credentialsMap.containsKey("ciscoSnmpV3Cred")) {
	            		target.setMonitoringCredentials("ciscoSnmpV3Cred", credentialsMap.get("ciscoSnmpV3Cred"));
                		target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
				                put("snmp_v1v2_v3", credentialsMap.get("ciscoSnmpV3Cred") );
				            }});
	                }
	                break;
	                case "oracle_si_switch_oracle_ib" :
		                if(credentialsMap.containsKey("ibIlomCred")) {
			                target.setMonitoringCredentials("ibIlomCred", credentialsMap.get("ibIlomCred"));
		                			target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
						                put("ilom_creds_set", credentialsMap.get("ibIlomCred") );
						            }});
		                }
	                	if(credentialsMap.containsKey("ibSnmpV3Cred")) {
		                    target.setMonitoringCredentials("ibSnmpV3Cred", credentialsMap.get("ibSnmpV3Cred"));
	                			target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
							                put("snmp_v1v2_v3", credentialsMap.get("ibSnmpV3Cred") );
							            }});
	                	}
	                	break;
	                // PDUs use an HTTP credential set named "http" alongside the SNMP one.
	                case "oracle_si_pdu" :
		                if(credentialsMap.containsKey("pduHttpCred")) {
			                target.setMonitoringCredentials("pduHttpCred", credentialsMap.get("pduHttpCred"));
			                target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
				                put("http", credentialsMap.get("pduHttpCred") );
				            }});
               
		                }
	                	
		                if(credentialsMap.containsKey("pduSnmpV3Cred")) {
		                		 target.setMonitoringCredentials("pduSnmpV3Cred", credentialsMap.get("pduSnmpV3Cred"));
				                target.setMonitoringCreds(new HashMap<String, EMCredential>(){{
				                	put("snmp_v1v2_v3", credentialsMap.get("pduSnmpV3Cred") );
				                }});
	
		                }
	                	break;
                    default:
                        break;
                }
		 }
	}
	
	/**
	 * Concatenates every member's list. The order follows HashMap iteration, so no member order is
	 * guaranteed.
	 */
	public List<SnmpDiscoveredTarget> getAllAccessPoints() {
	List<SnmpDiscoveredTarget> accessPointsList = new ArrayList<SnmpDiscoveredTarget>();
	 for(List<SnmpDiscoveredTarget> accessPoints: memberTargets.values()) {
		 accessPointsList.addAll(accessPoints);
	 }
	 return accessPointsList;
	}
	
	/**
	 * Concatenates the values of each target's monitoring-credential map. addAll into an ArrayList
	 * keeps repeats: two ILOMs that both hold "computenodeIlomCred" contribute that credential
	 * twice.
	 */
	public List<EMCredential> getAllCredentials() {
	List<EMCredential> credentialsList = new ArrayList<EMCredential>();
	List<SnmpDiscoveredTarget> accessPointsList = getAllAccessPoints();
	 for(SnmpDiscoveredTarget target: accessPointsList) {
		 credentialsList.addAll(target.getMonitoringCredentials().values());
	 }
	 return credentialsList;
	}
	
	  
    /**
     * Get the Locale used by e.g. the current session. 
     *  
     * @return Locale for getting localizable message or formatting values
     */
    public static Locale getLocale() {
        return EMExecutionContext.getExecutionContext().getLocale();
    }
	  
	/**
	 * Loads the bundle on every call with the current session locale; ResourceBundle.getString
	 * throws MissingResourceException when the key is absent.
	 */
	public static final String getModelMsg(String key)
	{
	    ResourceBundle bdl = ResourceBundle.getBundle(MODEL_RSC, getLocale());
	    return bdl.getString(key);
	}

	/**
	 * MessageFormat replaces {0}, {1}, and so on in the looked-up pattern with the matching
	 * entries of params.
	 */
	public static final String getModelMsg(String key, Object[] params) 
	{
	    return MessageFormat.format(getModelMsg(key), params);
	}
	
	/**
	 * Puts a new report under the parent name, replacing any earlier one. A server map with both
	 * ILOM and OS access points therefore holds only the report made for the second one.
	 */
	private  void initializeStatusReportWithTargets(SnmpDiscoveredTarget target) {
	  statusReportMap.put(target.getParentTargetName(), new StatusReport());
	
	}
	
	   /**
	    * Replaces the whole map, including the reports created during discovery.
	    */
	   public void setStatusReportMap(Map<String, StatusReport> statusReportMap)
	    {
	        this.statusReportMap = statusReportMap;
	    }
	    
	    public Map<String, StatusReport> getStatusReportMap()
	    {
	        return statusReportMap;
	    }
	    
	    
	    /**
	     * Returns the type of the first access-point row that is an InfiniBand or Cisco switch. It
	     * returns null for a null name, when no such row exists, or after a logged SQLException.
	     */
	    private String findSwitchType(String switchMapName) {
	        PreparedStatement stmt = null;
	        ResultSet result = null;
	        String targetType = null;
	        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection();)
	        {
	            if (switchMapName != null)
	            {
	                ARRAY strArr = JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", new Object[]{switchMapName});
	                stmt = conn.prepareStatement(GET_ACCESS_POINTS_SQL);
	                stmt.setArray(1, strArr);
	                result = stmt.executeQuery();
	                while(result.next()){
	                    if(result.getString(4)!=null && ("oracle_si_switch_oracle_ib".equals(result.getString(4))) || ("oracle_si_switch_cisco_ios".equals(result.getString(4)))){
	                        targetType = result.getString(4);
	                        break;
	                    }
	                }
	            }
	        }
	        catch (SQLException ex)
	        {
	            m_log.severe("Error during fetching targets for "+ target, ex);
	        }
	        finally
	        {
	            JDBCUtil.close(stmt, result);
	        }
	        return targetType;
	    }
	    
	    
	    
                /**
                 * True only when the old and new entries both have a v3 user and the two names are
                 * equal. A null on either side gives false.
                 */
                public boolean checkV3UserExistsEM(SubscriptionTaskModel task) {
                    boolean sameOldAndNewV3User = false;
                    if(task.getOldSnmpEntry().getV3user() !=null && task.getNewSnmpEntry().getV3user() !=null)
                     sameOldAndNewV3User = task.getOldSnmpEntry().getV3user().equals(task.getNewSnmpEntry().getV3user());
                    return sameOldAndNewV3User;
                }
               
                
                /**
                 * Stores the agent credential reference that getAgentCred returns; nothing else in
                 * this class reads it.
                 */
                public void setAgentCred(EMCredentialReference agentCred) {
                    this.agentCred = agentCred;
                
                }
                
                public EMCredentialReference getAgentCred() {
                   return agentCred;
                   
                }
}
