/*
 * Builds new job procedure configurations (CDPs) for database-as-a-service templates and requests.
 * It works through the PAF procedure SDK on a JDBC connection that the caller supplies. The create
 * paths load an old configuration by GUID and create a configuration of the latest procedure that
 * has the same procedure name, under a "_migrated" name. They then copy variable values across
 * through a rename map, set the request id and save the result. The delete paths create an inner
 * configuration of the cleanup procedure and wrap it in an outer configuration of the
 * wrapper-cleanup procedure, which embeds the inner config data and records the inner GUID as a
 * custom attribute. Privileges are granted through a PL/SQL call that commits the connection, and
 * two SQL lookups supply the job owner and the database instance name.
 */
package oracle.sysman.ssa.plugin.pojo;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.lifecycle.ProcedureLifecycleManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

public class DbaasCDPMigration12104
{
	public static String EXECUTABLE_TYPE = "oracle.sysman.ssa.dbaas.executable.DbaasServiceExecutableHandler";
	
	/**
	 * Used as the key of the request id in the parameters map and also as the name of the
	 * configuration variable that setRequestId overwrites.
	 */
	final static String REQUEST_ID = "ssaRequestId";
	
	public static final String SI_OUTER_DP_NAME = "Database_as_a_Service";
	
	public static final String RAC_OUTER_DP_NAME = "RAC_Database_as_a_Service";
	
	/**
	 * Custom attribute key placed on an outer wrapper configuration; its value is the GUID of the
	 * inner cleanup configuration that the wrapper embeds.
	 */
	public static final String INNER_CDP_GUID_ATTR = "XAAS.INNER_CDP_GUID";
	
	/**
	 * Name of the wrapper procedure whose latest version backs the outer configuration built for
	 * each delete request.
	 */
	public static final String DELETE_OUTER_DP_NAME = "XaasWrapperCleanupDP";
	
	/**
	 * Name of the cleanup procedure whose latest version backs each inner delete configuration.
	 */
	public static final String CLEANUP_DP_NAME = "DbaasCleanupDP";
	
	/**
	 * Returns the GUID of a newly saved copy of the template configuration cdpGUID. The copy uses
	 * the latest procedure that shares the old configuration's procedure name. It never looks for
	 * an existing copy, so each call creates and saves another configuration.
	 */
	public static String getCDPForCreateServiceTemplate(Connection conn, String cdpGUID, Map<String, String> parameters, LoggerWrapper logger) throws Exception
	{
		// Use PAF SDK to retrieves attributes from the old CDP.
		
		ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
		ProcedureManager pManager = pmFactory.getManager();	
		
		ProcedureConfiguration oldCdpConfig = pManager.getConfiguration(cdpGUID);
		
		String owner = oldCdpConfig.getOwner();
		
		logger.error("CDP \"" + cdpGUID + "\" owner is " + owner);
		
		// Retrieve the owner of the old CDP from the SQL
		owner = getCdpOwnerSql(cdpGUID, conn);
		
		// owner now holds the job_owner from mgmt_job rather than the SDK value; if no row matches
		// it is null, and null is passed to the grant below.
		logger.error("After SQL :: CDP \"" + cdpGUID + "\" owner is " + owner);
		
		// Retrieve and store the variable mapping
		Map<String, String> variableMap = getOuterDpVarMap();
		
		Procedure newProc = pManager.getLatestProcedureByName(getOuterDpName(oldCdpConfig, logger));
		
		logger.error("Creating new migrated CDP for Proc " + newProc);
		
		// The name is the old name plus "_migrated" and a nanoTime value, so repeated migrations
		// of one template get different names.
		ProcedureConfiguration newCdpConfig = pManager.createProcedureConfiguration(getUniqueCdpName(oldCdpConfig.getName(), logger), newProc);
		
		logger.error("Transferring the values from old CDP to new migrated CDP");
		
		// The transfer runs before the save so that the saved configuration carries the copied
		// values and the request id; parameters without ssaRequestId leave the request id as an
		// empty string.
		transferCdpConfigData(conn, variableMap, parameters, oldCdpConfig,newCdpConfig, logger);
		
		logger.error("Finished transferring the values from old CDP to new migrated CDP");
		
		ProcedureLifecycleManager procLifeCycleMgr = pmFactory.getLifecycleManager();
		
		procLifeCycleMgr.saveProcedureConfiguration(newCdpConfig);
		
		logger.error("Saved the new migrated CDP " + newCdpConfig.getGUID());
		
		// Uses the GUID of the configuration just saved; grantUserPrivileges commits conn, so any
		// other uncommitted work on this connection is committed as well.
		grantUserPrivileges(newCdpConfig.getGUID(), owner, conn);
		
		logger.error("Granted Privileges to the owner " + owner);
		
		return newCdpConfig.getGUID();	
	}
	
	/**
	 * Returns the GUID of a migrated configuration for a create request. If the lookup by the
	 * generated name finds a configuration, its GUID is returned at once with no copying or
	 * saving. Otherwise a new configuration is filled, targeted at the zone and saved.
	 */
	public static String getCDPForCreateServiceRequest(Connection conn, String cdpInstanceGUID, Map<String, String> parameters, LoggerWrapper logger) throws Exception
	{
		Map<String, String> variableMap = getOuterDpVarMap();
		
		ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
		ProcedureManager pManager = pmFactory.getManager();	
		
		ProcedureConfiguration oldCdpConfig = pManager.getConfiguration(cdpInstanceGUID);
		
		Procedure newProc = pManager.getLatestProcedureByName(getOuterDpName(oldCdpConfig, logger));
		
		String newName = getUniqueCdpName(oldCdpConfig.getName(), logger);
		
		ProcedureConfiguration newCdpConfig = null;
		
		try {
		
			// Any exception from the lookup is swallowed and treated like no match, so the code
			// falls through to creation.
			newCdpConfig = pManager.getConfigurationByNameAndOwner(newName, null);
			
		} catch(Exception e) {
		
		}
		
		if (newCdpConfig == null)
		{
		
			newCdpConfig = pManager.createProcedureConfiguration(newName, newProc);
			
		}
		else
		{
		
			return newCdpConfig.getGUID();
			
		}
		
		transferCdpConfigData(conn, variableMap, parameters, oldCdpConfig,newCdpConfig, logger);
		
		// Must come after the transfer: zoneTargetName in the new configuration got its value from
		// the old SEL_ZONE variable through the rename map, and that zone becomes the service
		// target name.
		String zoneName = getVariableValueAsString("zoneTargetName", newCdpConfig.getConfigData());
		
		setVariableValueAsString("ssaTargetName", zoneName, newCdpConfig.getConfigData());
		
		// The target type comes from the request parameters, because the rename map skips
		// zoneTargetType; a missing parameter passes null to the scalar value.
		String zoneType = parameters.get("zoneTargetType");
    		
    	setVariableValueAsString("ssaTargetType", zoneType, newCdpConfig.getConfigData());
    
		ProcedureLifecycleManager procLifeCycleMgr = pmFactory.getLifecycleManager();
		
		procLifeCycleMgr.saveProcedureConfiguration(newCdpConfig);
		
		return newCdpConfig.getGUID();	
	}
	
	/**
	 * Builds a delete configuration name from a prefix, a hyphen, the request id and, when it is
	 * not blank, the request name joined with no separator. Example: reqName "Nightly", reqId
	 * "42", inner true gives "DB Xaas Delete-42Nightly"; a blank name with inner false gives "DB
	 * Delete-42". Outer names stay within 57 characters, so the later "_clean" suffix keeps them
	 * at 63 or fewer. A null reqId is appended as the text null.
	 */
	private static String getDeleteDpName(String reqName, String reqId, boolean inner) {
       
       StringBuilder name = new StringBuilder();
       if (inner) {
           name.append("DB Xaas Delete");
       } else {
           name.append("DB Delete");
       }
       if (reqName != null && !reqName.trim().isEmpty()) {
           name.append("-").append(reqId).append(reqName);
       } else {
           name.append("-").append(reqId);
       } 
       
       if (name.length() > (inner ? 64 : 57)) {
           return inner ? name.substring(0, 63) : name.substring(0, 57);
       } else {
           return name.toString();
       }
   }
	
	/**
	 * Handles a delete request that has no old configuration. It creates and saves an inner
	 * cleanup configuration named from the request, carrying the request's description and id,
	 * then returns the GUID of the outer wrapper built around it. No database target name or type
	 * is set on either configuration in this path.
	 */
	public static String getCDPForDeleteServiceRequest(Connection conn, Map<String, String> parameters, LoggerWrapper logger) throws Exception
	{
		ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
		
		ProcedureManager pManager = pmFactory.getManager();	
		
		ProcedureLifecycleManager procLifeCycleMgr = pmFactory.getLifecycleManager();
		
		// The inner configuration always comes from the latest cleanup procedure, whatever service
		// is being deleted.
		Procedure newProc = pManager.getLatestProcedureByName(CLEANUP_DP_NAME);
		
		String delRequestId = parameters.get(REQUEST_ID);
		
        String reqName = parameters.get("ssaRequestName");
        
        String desc = parameters.get("ssaRequestDescription");
		
		String innerDpName = getDeleteDpName(reqName, delRequestId, true);
        
        logger.info(" Request Id for delete: " + delRequestId);
        
        logger.info(" Request Name:" + reqName);
        
        logger.info(" Request Description:" + desc);
        
        logger.info(" Delete inner DP Name:" + innerDpName);
		
		// This name is not made unique with a timestamp; it depends only on the request id and
		// request name.
		ProcedureConfiguration newCdpConfig = pManager.createProcedureConfiguration(innerDpName, newProc);
		
		/*
		 * Set/Update the description from delete request
		 */
		
		if (desc != null) {
		    newCdpConfig.setDescription(desc);
		}
        
		ConfigData newConfigData = newCdpConfig.getConfigData();
		
		// The request id is set before the first save; setRequestId throws if the variable stays
		// locked, and then nothing is saved.
		setRequestId(delRequestId, newConfigData, logger);
		
		procLifeCycleMgr.saveProcedureConfiguration(newCdpConfig);
		
	    // The inner config has no old configuration here, so includeInst must stay false; passing
	    // true would dereference a null oldCdpConfig when the db target type is processed.
	    String outerCdpGuid = getXaasOuterDpGuid(conn, procLifeCycleMgr, pManager, parameters, newCdpConfig, null, false, logger);
	    
	   	logger.info(" Delete Outer CPD GUID:" + outerCdpGuid);
		
		return outerCdpGuid;
	}
		
	/**
	 * Handles a delete request for an existing service configuration. An inner cleanup
	 * configuration is derived from the old one's name, targeted at the database instance created
	 * by the parent request, and wrapped in an outer configuration whose GUID is returned. If a
	 * configuration with the derived name already exists, it is reused as the inner configuration
	 * and only a new wrapper is built.
	 */
	public static String getCDPForDeleteServiceRequest(Connection conn, String cdpInstanceGUID, Map<String, String> parameters, LoggerWrapper logger) throws Exception
	{
		ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
		
		ProcedureManager pManager = pmFactory.getManager();	
		
		ProcedureLifecycleManager procLifeCycleMgr = pmFactory.getLifecycleManager();
		
		ProcedureConfiguration oldCdpConfig = pManager.getConfiguration(cdpInstanceGUID);
		
		Procedure newProc = pManager.getLatestProcedureByName(CLEANUP_DP_NAME);
		
		String newName = getUniqueCdpName(oldCdpConfig.getName(), logger);
		
		ProcedureConfiguration newCdpConfig = null;
		
		try {
		
			newCdpConfig = pManager.getConfigurationByNameAndOwner(newName, null);
			
		} catch(Exception e) {
		
		}
		
		if (newCdpConfig == null)
		{
		
			newCdpConfig = pManager.createProcedureConfiguration(newName, newProc);
		
			String reqId = parameters.get(REQUEST_ID);
		
			// Resolves the instance from the delete request's parent create request; a missing
			// instance throws before anything is saved.
			String dbTargetName = getDbInstanceName(reqId, conn, logger);
		
			if (dbTargetName == null) {
		      logger.error("ERROR - Unable to find the Db Instance Name for the Delete request Id:" + reqId);
		      throw new Exception("ERROR - Unable to find the Db Instance Name for the Delete request Id:" + reqId);
			}
		
			setVariableValueAsString("ssaTargetName", dbTargetName, newCdpConfig.getConfigData());
			
			processDbTargetType(oldCdpConfig, newCdpConfig, logger);
		   
			logger.error("Setting the Db Target as name:" + dbTargetName + " and type:" + "oracle_database");
		
			setRequestId(reqId, newCdpConfig.getConfigData(), logger);
		
			procLifeCycleMgr.saveProcedureConfiguration(newCdpConfig);
			
			// With includeInst true, the wrapper looks up the instance name again and copies the
			// target name and type onto the outer configuration as well.
			String outerCdpGuid = getXaasOuterDpGuid(conn, procLifeCycleMgr, pManager, parameters,
			                    newCdpConfig, oldCdpConfig, true, logger);
			logger.info("OuterCdpGUid :" + outerCdpGuid);
			return outerCdpGuid;
		}
		else
		{
		    // The reused inner configuration is wrapped as it is; its target, variables and
		    // request id are not updated here.
		    String outerGuid = getXaasOuterDpGuid(conn, procLifeCycleMgr, pManager, parameters,
                    newCdpConfig, oldCdpConfig, true, logger);
		    logger.info("OuterCdpGUid:" + outerGuid);
		    return outerGuid;
		
		}
	}
	
	/**
	 * Creates and saves the outer configuration of the wrapper-cleanup procedure around
	 * newCdpConfig and returns its GUID. The wrapper is named after the inner configuration when
	 * includeInst is true, or after the request when it is false, with "_clean" added, so the name
	 * has at most 63 characters. When includeInst is true, oldCdpConfig is read for the database
	 * type and the request must resolve to an instance.
	 */
	private static String getXaasOuterDpGuid(Connection conn, ProcedureLifecycleManager procLifeCycleMgr, ProcedureManager pManager,
	                                         Map<String, String> parameters, ProcedureConfiguration newCdpConfig, ProcedureConfiguration oldCdpConfig,
	                                         boolean includeInst, LoggerWrapper logger) throws Exception {
	    
	    String reqId = parameters.get(REQUEST_ID);
	    
	    String zoneTargetName = parameters.get("zoneTargetName");	
	    
	    String zoneTargetType = parameters.get("zoneTargetType");
	    
	    String ssaUsr = parameters.get("ssaUser");
	    
	    String reqName = parameters.get("ssaRequestName");
	    
        String desc = parameters.get("ssaRequestDescription");
        
	    String dbTargetName = null;
	    
	    String newName = null;
	    
	    if (includeInst) {

            dbTargetName = getDbInstanceName(reqId, conn, logger);
            
            if (dbTargetName == null) {
              logger.error("ERROR - Unable to find the Db Instance Name for the Delete request Id:" + reqId);
              throw new Exception("ERROR - Unable to find the Db Instance Name for the Delete request Id:" + reqId);
            }
            // The outer name is taken from the inner configuration name, cut to 57 characters to
            // leave room for the "_clean" suffix.
            newName = newCdpConfig.getName().length() > 57 ? newCdpConfig.getName().substring(0, 57) : newCdpConfig.getName();
            logger.info(" dbTargetName:" + dbTargetName);
            
	    } else {
	        // Example: reqName "Nightly" and reqId "42" give "DB Delete-42Nightly", so the wrapper
	        // is named "DB Delete-42Nightly_clean".
	        newName = getDeleteDpName(reqName, reqId, false);
	    }
	    
	    logger.info(" delete request Name:" + reqName);
	    logger.info(" Description :" + desc);
		logger.info(" NewName:" + newName);
		logger.info(" Request Id:" + reqId);
		logger.info(" zoneTargetName:" + zoneTargetName);
		logger.info(" zoneTargetType:" + zoneTargetType);
		logger.info(" ssaUsr:" + ssaUsr);
		
		Procedure outerXaasDp = pManager.getLatestProcedureByName(DELETE_OUTER_DP_NAME);
		
		// The configuration is created without a name and is named on the next line.
		ProcedureConfiguration outerXaasCdp = pManager.createProcedureConfiguration(outerXaasDp);
		
		outerXaasCdp.setName(newName+"_clean");
		
		/*
	     * Set/Update the description from delete request
	     */
       if (desc != null) {
           outerXaasCdp.setDescription(desc);
        }
       
	    logger.info("OuterCdpName: "+ newName+"_clean");
		
		ConfigData xaasConfigData = outerXaasCdp.getConfigData();
		
		if (includeInst) {
		    
		    processDbTargetType(oldCdpConfig, outerXaasCdp, logger);
            setVariableValueAsString("ssaTargetName", dbTargetName, xaasConfigData);
		}
		
		Variable configVar = xaasConfigData.getVariable("cleanupDPConfigData");
		
		// The inner configuration's whole config data becomes the value of this variable, so the
		// wrapper carries the cleanup settings; callers save or find the inner configuration
		// before this call.
		configVar.setValue(newCdpConfig.getConfigData());
		
		setRequestId(reqId, xaasConfigData, logger);
  	
    	setVariableValueAsString("ssaUser", ssaUsr, xaasConfigData);
    	
    	setVariableValueAsString("zoneTargetName", zoneTargetName, xaasConfigData);
    	
    	setVariableValueAsString("zoneTargetType", zoneTargetType, xaasConfigData);
		
		// The save comes before the custom attributes and the grants, which use the saved
		// configuration's GUID.
		procLifeCycleMgr.saveProcedureConfiguration(outerXaasCdp);
		
		Map<String, String> attrs = pManager.getCustomAttributesForConfig(outerXaasCdp.getGUID());
    
    	// A null attribute map is replaced by an empty one; existing attributes are kept, and the
    	// inner GUID is added or replaced.
    	if (attrs == null) {
      		attrs = new HashMap<String, String>();
    	}
    
    	attrs.put(INNER_CDP_GUID_ATTR, newCdpConfig.getGUID());
    
    	pManager.setCustomAttributeValuesForConfig(outerXaasCdp.getGUID(), attrs);
    
    	// Grant failures are logged and swallowed, so the wrapper GUID is still returned; if the
    	// first grant throws, the second is skipped.
    	try {
    		grantUserPrivileges(outerXaasCdp.getGUID(), ssaUsr, conn);
    		grantUserPrivileges(newCdpConfig.getGUID(), ssaUsr, conn);
    
      	} catch(Exception exp) {
			logger.error("Error while grant privs to ssaUser for OuterCdpGuid:"+outerXaasCdp.getGUID(), exp);
		
      	}
      
	    return outerXaasCdp.getGUID();
	}
	
	/**
	 * Copies the database flavor onto newCdpConfig's ssaTargetType: "dbTypeSI" in the old
	 * DATABASE_TYPE gives oracle_database, and any other value gives rac_database. A null
	 * DATABASE_TYPE value makes equals throw NullPointerException.
	 */
	private static void processDbTargetType(ProcedureConfiguration oldCdpConfig, ProcedureConfiguration newCdpConfig, LoggerWrapper logger) throws Exception {
	
		String dbTargetType = getVariableValueAsString("DATABASE_TYPE", oldCdpConfig.getConfigData());
		
		logger.info("DbTargetType from oldConfigCdp :" + dbTargetType);
		
		if (dbTargetType.equals("dbTypeSI")) {
			
			setVariableValueAsString("ssaTargetType", "oracle_database", newCdpConfig.getConfigData());
			logger.error("Setting the Db Target as type:oracle_database");
		} else {
			setVariableValueAsString("ssaTargetType", "rac_database", newCdpConfig.getConfigData());
			logger.error("Setting the Db Target as type:rac_database");
		}
	
	}
	
	/**
	 * Example: old name "Sales" gives "Sales_migrated" followed by the nanoTime digits, such as
	 * "Sales_migrated83412345678901". Uniqueness depends only on the clock value and is not
	 * checked against the repository here.
	 */
	private static String getUniqueCdpName(String oldName, LoggerWrapper logger)
	{
		StringBuilder newName = new StringBuilder();
		
		// The old name is cut to 39 characters so that "_migrated" (9 characters) plus a
		// System.nanoTime() value of up to 19 digits stays within 67 characters; the outer delete
		// path cuts it to 57 characters before appending "_clean".
		newName.append(oldName.length() > 39 ? oldName.substring(0, 39) : oldName);
		
		newName.append("_migrated");
		
		newName.append(System.nanoTime());
	
		
		logger.error("Determined the new CDP Name \"" + newName.toString() + "\" in length: " + newName.length());
		
		return newName.toString();
	}
	
	/**
	 * Grants FULL_JOB on the configuration cdpGUID to the user owner by calling
	 * gc_user.grant_priv, then commits the connection. The statement is closed in finally even
	 * when the call throws.
	 */
	public static void grantUserPrivileges(String cdpGUID, String owner, Connection conn) throws SQLException
	{
		CallableStatement cStmt = null;		
		ResultSet rSet = null;		
		try
		{
			cStmt = conn.prepareCall("BEGIN gc_user.grant_priv(?,'FULL_JOB',?); END;");
			cStmt.setString(1, owner);
			cStmt.setString(2, cdpGUID);
			cStmt.execute();
			conn.commit();		
		}
		finally
		{
			JDBCUtil.close(cStmt, rSet);			
		}
	}
	
	/**
	 * Returns the instance_name recorded for the create request that is the parent of the delete
	 * request, joining ssa_requests on parent_request_id. Only the first row is read, and null is
	 * returned when no row matches.
	 */
	private static String getDbInstanceName(String deleteRequestId, Connection conn, LoggerWrapper logger) throws SQLException {
	
		PreparedStatement pStmt = null;
		
		ResultSet rSet = null;
    
    	String query = "select xas.instance_name from ssa_xaas_service_instances xas, ssa_requests sr " +
    					"where xas.request_id = sr.parent_request_id and sr.request_id = ? ";
    	
    	logger.error("getDbInstanceName:: deleteRequestId " + deleteRequestId);
    
    	try
    	{
		
			pStmt = conn.prepareStatement("select instance_name from ssa_xaas_service_instances xas, ssa_requests sr " +
    									  "where xas.request_id = sr.parent_request_id and sr.request_id = ? ");
				
			pStmt.setString(1, deleteRequestId);
		
			rSet = pStmt.executeQuery();
    
    		if (rSet != null)
    		{
    			if (rSet.next())
    			{
    				String dbInstanceName = null;      
            
    				dbInstanceName = rSet.getString(1);
                
    				logger.error("getDbInstanceName:: Found One DB Instance Name " + dbInstanceName);
                
    				return dbInstanceName;
          
					}          
        		}
        
        		return null;
			}
		finally
		{
			JDBCUtil.close(pStmt, rSet);
		}
  	}
  
  	/**
  	 * Maps variable names of the new procedure to variable names of the old configuration for
  	 * transferCdpConfigData. Variables missing from the map are read under their own name.
  	 * Hashtable rejects null values, so skipped entries use the empty string.
  	 */
  	private static Map<String, String> getOuterDpVarMap()
  	{
  		Map<String, String> varMap = new Hashtable<String, String>();
    
    	// The zone chosen in the old SEL_ZONE variable feeds zoneTargetName, which the
    	// create-request path then copies into ssaTargetName.
    	varMap.put("zoneTargetName", "SEL_ZONE");
    	
    	varMap.put("ssaRequestId", "REQUEST_ID");
    	
    	varMap.put("ssaUser", "SSA_USER_ID");
    	
    	// Empty mappings are skipped when transferring the old CDP values
    	varMap.put("zoneTargetType", "");
    	
    	varMap.put("ssaTargetName", "");
    	
    	varMap.put("ssaTargetType", "");
    	
    	return varMap;
  	}
  	
  	/**
  	 * Reads the job_owner of the mgmt_job row whose job_id equals cdpGUID; returns null when no
  	 * row matches.
  	 */
  	private static String getCdpOwnerSql(String cdpGUID, Connection conn) throws SQLException
  	{
  		String ownerQuery = "select job_owner from mgmt_job where job_id = ? ";
  		
  		PreparedStatement pStmt = null;
  		
  		ResultSet rSet = null;
  		
  		try
  		{
			pStmt = conn.prepareStatement(ownerQuery);
			
			pStmt.setString(1, cdpGUID);
			
			rSet= pStmt.executeQuery();
    
    
    		if (rSet != null)
    		{
    			if (rSet.next())
    			{
    				return rSet.getString(1);
    			}
    		}
    
    		return null;
  		}
  		finally
  		{
  			JDBCUtil.close(pStmt, rSet);
  		}
  	}
  
  	/**
  	 * Returns the procedure name of the old configuration, so callers fetch the latest procedure
  	 * of that same name for the new configuration.
  	 */
  	private static String getOuterDpName(ProcedureConfiguration oldProcConfig, LoggerWrapper logger)
  	{
	  	Procedure oldProc = oldProcConfig.getProcedure();
	  
	  	logger.error("CDP PROC NAME : " + oldProc.getName() + " CDP NAME : " + oldProcConfig.getName());
 
  		return oldProc.getName();
  	}
  	
  	/**
  	 * Walks each variable defined by the new procedure, fetches its value from the old
  	 * configuration, and sets that value object on the new configuration. A name found in varMap
  	 * is read under its mapped old name, an empty mapping skips the variable, and any other name
  	 * is read with the same definition. The request id is then set from ssaParams, or to the empty
  	 * string when it is absent.
  	 */
  	private static void transferCdpConfigData(Connection conn, Map<String, String> varMap, Map<String, String> ssaParams, ProcedureConfiguration oldCdp, ProcedureConfiguration newCdp, LoggerWrapper logger) throws Exception
  	{
    			logger.error("Entering - " + DbaasCDPMigration12104.class.toString() + "::transferCdpConfigData()");
    			
    	// Validate arguments
    			if ((oldCdp == null || newCdp == null))
    			{
      				// When both arguments are null, the message names oldCdp.
      				throw new NullPointerException("Argument Cannot be NULL. \"" + ((oldCdp==null) ? "oldCdp" : "newCdp") + "\" is null");
    			}
    
   				List<VariableDef> newVarDefList = newCdp.getProcedure().getVariableDefs();
    			
    			oldCdp.getProcedure().getVariableDefs();
    
   				ConfigData oldConfigData = oldCdp.getConfigData();
     
    			ConfigData newConfigData = newCdp.getConfigData();
    	
    	for (VariableDef varDef : newVarDefList) {
    		ValueObject valObject = null;   
    		
    		String oldVarName = varDef.getName();
    		
    		if (varMap.containsKey(varDef.getName())) {  
    			oldVarName = varMap.get(varDef.getName());
          
    			if (oldVarName.isEmpty()) {         
    				logger.error("Skipping the Variable \"" + varDef.getName() + "\"");         
    				continue;       
        		}
          
        		logger.error("Remapping the variable \"" + varDef.getName() + "\" to OldName :\"" + oldVarName + "\"");
           
        		// Here oldVarName is the mapped name, for example SEL_ZONE when the new variable
        		// is zoneTargetName.
        		Variable oldVar = oldConfigData.getVar(oldVarName);
          		valObject = oldVar.getValue();
                  
            	} else   {
              		logger.error("Reading from oldConfigCDP the Variable : "+varDef.getName());
            
              		valObject = oldConfigData.getValue(varDef);
            	}
            	
        	// These branches only log the value; each cast assumes the value object matches the
        	// declared type name, and otherwise throws ClassCastException.
        	if (varDef.getTypeName().equalsIgnoreCase("Scalar")) {
          		ScalarValue valObj = (ScalarValue) valObject;			
          		logger.error("Variable Name " + oldVarName + " Value =" + valObj.getActualValue() );
           
          	} else if (varDef.getTypeName().equalsIgnoreCase("List")) {
            	ListValue valObj = (ListValue) valObject;
				logger.error("Variable Name " + oldVarName + " Value =" + valObj.getValues() );
            
          	} else if (varDef.getTypeName().equalsIgnoreCase("Map")) {
          		MapValue valObj = (MapValue) valObject;
				logger.error("Variable Name " + oldVarName + " Value =" + valObj.getPropertyNames() );
            
          	}
     
        	// Copy the value to the matching variable of the new configuration
        	for (VariableDef newVarDef : newVarDefList) {             
        		newConfigData.getValue(newVarDef);
          
          		// Names match case-insensitively. The loop stops at the first successful set. A
          		// locked variable or a PAF error is logged, and the search continues with later
          		// definitions, so the old value may never be applied.
          		if (newVarDef.getName().equalsIgnoreCase(varDef.getName())) {
            		try {
            		 	logger.error("Setting the value : "+varDef.getName() + " : "+ newVarDef.getName()+ " : "+ valObject);
						newConfigData.setValue(newVarDef, valObject);
						break;
            		} catch (LockedVariableException lvEx) {
              			logger.error("UnExpected Locked Variable " + newVarDef.getName() + " in the oldCdp", lvEx);
           		} catch (PAFException pafe) {
						logger.error("Error while locking outer DP variable " + varDef.getName(), pafe);
            		}
          		}
        	}
      	}
      
      	// A missing request id still overwrites the variable, using the empty string.
      	if (ssaParams != null && ssaParams.get(REQUEST_ID) != null) {
      		String reqId = ssaParams.get(REQUEST_ID);
        	setRequestId(reqId, newConfigData, logger);  
    	} else {	
    		setRequestId("", newConfigData, logger);
		}
	    logger.error("Leaving - " + DbaasCDPMigration12104.class.toString() + " transferCdpConfigData()");
	}   
  
  	/**
  	 * Unlocks the REQUEST_ID variable of newConfigData before it overwrites the variable's scalar
  	 * value. A LockedVariableException from these steps is rethrown wrapped in a plain Exception,
  	 * which stops the caller before its save.
  	 */
  	private static void setRequestId(String ssaRequestId, ConfigData newConfigData, LoggerWrapper logger) throws Exception
  	{
    	// Unlock the REQUEST_ID if it is Locked     
    	logger.error("Setting the Request Id to :\"" + ssaRequestId + "\""); 
   
    	try
    	{
        	Variable requestVar = newConfigData.getVar(REQUEST_ID);
        	logger.error("Request Id is Locked :\""+requestVar.isLocked()+"\"");
       		requestVar.unlock();
       		setVariableValueAsString(REQUEST_ID, ssaRequestId, newConfigData);
 
		} catch (LockedVariableException lvEx) {
        	logger.error("Variable RequestId is Locked - unable to overwrite the new value", lvEx);
        	throw new Exception("Variable RequestId is Locked - unable to overwrite the new value", lvEx);
		}
    	
    	logger.error("Updated the request Id : " + ssaRequestId);
	}
  
  	/**
  	 * Reads a variable's scalar text; the cast throws ClassCastException if the variable holds a
  	 * list or map value.
  	 */
  	private static String getVariableValueAsString(String varName, ConfigData configData)
  	{
    	Variable var = configData.getVar(varName);
    	
    	ScalarValue svalObj = (ScalarValue)var.getValue();
    	
    	return svalObj.getActualValue();
	}
  
  	/**
  	 * Replaces the actual value of the variable's scalar value object; the same cast rule applies,
  	 * and a null value is passed through unchanged.
  	 */
  	private static void setVariableValueAsString(String varName, String value, ConfigData configData) throws LockedVariableException
  	{
    	Variable var = configData.getVar(varName);
    	
    	ScalarValue svalObj = (ScalarValue)var.getValue();
    	
    	svalObj.setActualValue(value);
	}
}
