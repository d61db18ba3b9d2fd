package oracle.sysman.ssa.common.model.util;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaCommonUtil {
    /** The logger. */
    private static final Logger logger = Logger.getLogger(SsaCommonUtil.class);

    
    /**
     * Gets the ServiceTemplate GUIDs, NAME and EM_TARGET_GUID available in the repository.
     *
     * @return the service template guid and name
     * @throws SQLException the sQL exception
     * @throws CfwException the cfw exception
     */
    public static final List<CfwEntityInfo> getServiceTemplateGuids() throws SQLException, CfwException
    {
     
      // Get the Service Instance Provisioning info from the repository
      List<CfwEntityInfo> serviceTemplateList    = null;
      
      try
      {
        setCfwContext();
        
        ServiceTemplateManagerFactory svcTemplateMgrFactory = ServiceTemplateManagerFactory.getFactoryInstance();
        ServiceTemplateManager serviceTemplateManager = svcTemplateMgrFactory.getServiceTemplateManager(CfwContext.getContext());
        
        serviceTemplateList = serviceTemplateManager.getServiceTemplatesForFamily("DBAAS");
      }
      finally
      {
        CfwContext.removeContext();
      }
      
      return serviceTemplateList;
    }
    
    /**
     * Get roles has permissions on the given service template.
     *
     * @param serviceTemplateGuid the service template guid
     * @return the sT roles
     */
    public static List<String> getSTRoles(String serviceTemplateGuid) {
    	List<String> roles = new ArrayList<String>();
    	
    	EMAccessPolicy[] policies = EMAccessPolicyManager.getPoliciesForObject("CFW_SVC_TEMPLATES", serviceTemplateGuid.trim());
    	
    	for(EMAccessPolicy policy:policies){
    		if(!roles.contains(policy.getGrantee()) && policy.getObjectId().equals(serviceTemplateGuid))
    			roles.add(policy.getGrantee());
    	}
        
        return roles;
    }
    
    /**
     * Gets the prov type.
     *
     * @param procName the proc name
     * @return the prov type
     */
    public static String getProvType(String procName){
    	String provType = null;
    	if(procName.equalsIgnoreCase("DB_THIN_PROV")){
    		provType = "THIN_PROVISIONING";
    	} else if (procName.equalsIgnoreCase("RMAN_RESTORE") || procName.equalsIgnoreCase("RMAN_LIVE_RESTORE") ){
    		provType = "RMAN";		
    	} else if (procName.equalsIgnoreCase("DBCA_PROV")){
    		provType = "DBCA_TEMPLATE";
    	} else if (procName.equalsIgnoreCase("DNFS_PROVISIONING")){
    		provType = "DNFS";
    	} else if (procName.equalsIgnoreCase("CONT_SYNC_PROVISIONING")){
    		provType = "CONT_SYNC";
    	}
    	
    	return provType;
    }
    
    /**
     * Resolves the GUID to a name and type in the repository, then asks TargetManager for the live
     * instance.
     */
    public static TargetInstance getTargetInstance(String guid) throws SQLException, TargetException {
		ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), guid);
		TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(me.getName(), me.getType());
		return tgtInst;
	}

    /*
     * Following Method gets the Target Name for the host in which RAC DB is running.
     */
    private static String GET_TARGET_NAME_FOR_HOST_IN_RAC = "select target_name from mgmt$target where host_name=?" +
    		" and  target_guid in (select b.dest_me_guid " +
    		"from mgmt$target a,gc$assoc_instances b where b.ASSOC_TYPE = 'cluster_contains' and " +
    		"b.source_me_guid=a.target_guid and a.target_name=? and a.target_type='rac_database')";
    /**
     * If several rows match, the last one read wins. Returns null when there is no match or the
     * query fails.
     */
    public static String getTargetNameForHostInRAC(String hostName, String racDBName){
    	logger.fine("Host Name:"+hostName);
    	logger.fine("RAC Target Name:"+racDBName);
    	
    	Connection conn = null;
    	String targetName=null;
    	PreparedStatement prepStmt = null; 
    	ResultSet rs = null;

    	try
    	{

    	  conn = EMSecurityContext.getConnection();
    	  

    	  // Prepare SQL and bind variables   	  
    	  prepStmt   = conn.prepareStatement(GET_TARGET_NAME_FOR_HOST_IN_RAC);  
    	  prepStmt.clearParameters();

    	  prepStmt.setString(1, hostName);
    	  prepStmt.setString(2, racDBName);

    	  rs = prepStmt.executeQuery();
    	  while(rs.next()){
    		  targetName = rs.getString("target_name");
    	  }
    	}
    	catch (SQLException e)
    	{ // SQLException 
    	  logger.severe("Unable to get FRA location, due to SQL Exception", e);
    	}
    	finally
    	{ 
    	  JDBCUtil.close( prepStmt, rs );
    	}
    	return targetName;
    }
    
    /* This method will get standby service instance count with service template guid input
     * and standby service name also
     * If count is 0 returns false, if it > 0 returns true. 
     * */
    
    public static boolean checkStandbyServiceInstanceCount(String serviceTemplateGUID, String standbyConfigName){
    	Connection conn = null;
    	
    	PreparedStatement prepStmt = null;
    	ResultSet rs = null;

    	try
    	{  
    	  conn = EMSecurityContext.getConnection();
    	  

    	  // Prepare SQL and bind variables
    	  String sql = "select count(db2.target_name) from " +
    	  		"ssa_dbaas$request_properties db1,ssa_dbaas$request_properties db2 " +
    	  		"where db1.target_guid in (select instance_guid from gp_cfw_svc_instances " +
    	  		"where st_guid=?) and db1.property_name='standby_database' and " +
    	  		"db1.property_value = db2.target_name and db2.property_name='STANDBY_NAME'" +
    	  		" and db2.property_value=?";

        	  
    	  prepStmt   = conn.prepareStatement(sql);  
    	  prepStmt.clearParameters();

    	  prepStmt.setString(1, serviceTemplateGUID);
    	  prepStmt.setString(2, standbyConfigName);

    	  rs = prepStmt.executeQuery();
    	  if(rs != null) {
    		  if(rs.next() && rs.getInt(1) > 0) {
    			  return true;
    		  }
    	  }
    	}
    	catch (SQLException e)
    	{ // SQLException 
    	  logger.severe("Unable to check if service instance exists for service template", e);
    	}
    	finally
    	{   
    	  JDBCUtil.close( prepStmt, rs );
    	}
    	return false;
    }
    
    /**
     * Gets the target guid.
     *
     * @param targetName the target name
     * @param targetType the target type
     * @return the target guid
     */
    public static String getTargetGuid(String targetName, String targetType) {
    	String targetGuid = null;
    	try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			ManageableEntity me = new ManageableEntity(targetType, targetName);
            targetGuid = EntityManager.instance().getEntityGuid(conn, me);
		} catch (SQLException e) {
			logger.severe("Exception occured while fetching the target guid. "+e, new Object[0]);
		} catch (InvalidEntityException e) {
			logger.severe("Exception occured while fetching the target guid. "+e, new Object[0]);
		}
    	return targetGuid;
    }
    
    /**
     * This utility returns the resource provider with the given name and type.
     *
     * @param resourceProviderName - Name of the RP selected.
     * @param resourceProviderType - Type of the RP selected.
     * @return the resource provider, or null if it could not be fetched.
     */
    public static ResourceProvider getResourceProvider(String resourceProviderName, String resourceProviderType){
    	// Returns null when the lookup fails with SQLException or CfwException; the error is only
    	// logged.
    	ResourceProviderManagerFactory factory = ResourceProviderManagerFactory.getFactoryInstance();
    	ResourceProvider resourceProvider = null;
    	boolean isContextSetAlready = true;
		try {
			isContextSetAlready = setCfwContext();
			ResourceProviderManager manager = factory.getResourceProviderManager(CfwContext.getContext());
			resourceProvider = manager.getResourceProviderDetail(resourceProviderName, resourceProviderType);
		} catch (SQLException e) {
			logger.severe("Unable to fetch the resource provider details. "+e.getMessage(), e);
		} catch (CfwException e) {
			logger.severe("Unable to fetch the resource provider details. "+e.getMessage(), e);
		} finally{
			removeCfwContext(isContextSetAlready);
		}
    	return resourceProvider;
    }
    
    
    /**
     * This utility returns the resource provider with the given id.
     *
     * @param resourceProviderId - id of the Resource Provider selected.
     * @return the resource provider, or null if it could not be fetched.
     */
    public static ResourceProvider getResourceProvider(Long resourceProviderId){
    	// Same contract as the name and type overload, but looks the provider up by id.
    	ResourceProviderManagerFactory factory = ResourceProviderManagerFactory.getFactoryInstance();
    	ResourceProvider resourceProvider = null;
    	boolean isContextSetAlready = true;
		try {
			isContextSetAlready = setCfwContext();
			ResourceProviderManager manager = factory.getResourceProviderManager(CfwContext.getContext());
			resourceProvider = manager.getResourceProviderDetail(resourceProviderId);
		} catch (SQLException e) {
			logger.severe("Unable to fetch the resource provider details. "+e.getMessage(), e);
		} catch (CfwException e) {
			logger.severe("Unable to fetch the resource provider details. "+e.getMessage(), e);
		} finally{
			removeCfwContext(isContextSetAlready);
		}
    	return resourceProvider;
    }
    
    /**
     * This method returns the resource provider corresponding to a member name.
     *
     * @param memberTargetName the member target name
     * @param memberTargetType the member target type
     * @return the resource provider from member
     */
    public static ResourceProvider getResourceProviderFromMember(String memberTargetName, String memberTargetType){
    	Connection conn = null;
    	ResourceProvider rp = null;
    	PreparedStatement prepStmt = null;
    	ResultSet rs = null;

    	// Prepare SQL and bind variables
    	String sql = "  SELECT"
    	    			+"\n    rp.RSC_PROV_ID"
    	    			+"\n  FROM"
    	    			+"\n    GP_CFW_RSC_PROV_MEMBERS rpm,"
    	    			+"\n    GP_CFW_RSC_PROV rp"
    	    			+"\n  WHERE"
    	    			+"\n    rpm.RSC_PROV_MEMBER_NAME   = ?"
    	    			+"\n  AND rpm.RSC_PROV_MEMBER_TYPE = ?"
    	    			+"\n  AND rpm.RSC_PROV_GUID        = rp.RSC_PROV_TGT_GUID";
    	try
    	{  
    	  conn = EMSecurityContext.getConnection();
    	  
    	  prepStmt   = conn.prepareStatement(sql);  
    	  prepStmt.clearParameters();

    	  prepStmt.setString(1, memberTargetName);
    	  prepStmt.setString(2, memberTargetType);

    	  rs = prepStmt.executeQuery();
    	  if(rs != null){
	    	  if(rs.next()){
	    		  rp = getResourceProvider(rs.getLong(1));
	    	  }
    	  }
    	}
    	catch (SQLException e)
    	{ // SQLException 
    	  logger.severe("Unable to check if service instance exists for service template", e);
    	}
    	finally
    	{   
    	  JDBCUtil.close( prepStmt, rs );
    	}
    	return rp;
    }
    
    /**
     * Sets the cfw context.
     *
     * @return true if the context was already set before the call
     * @throws SQLException the sQL exception
     */
    public static boolean setCfwContext() throws SQLException{
		boolean isContextSetAlready = true;
		
		//Set the context in current thread if not already set
		if(!CfwContext.isContextSet()){
			EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
			CfwContext.setContext(execContext.getConnection(), execContext.getLocale(), execContext.getEMUser());
			isContextSetAlready = false;
		}
		
		return isContextSetAlready;
    }
    
    /**
     * Removes the cfw context.
     *
     */
    public static void removeCfwContext(boolean isContextSetAlready){
		//Remove the context from current thread if it was set at method start
		if(!isContextSetAlready)
			CfwContext.removeContext();
    }
    
    /**
     * This method will return the service template details.
     *
     * @param servieTemplateGuid the servie template guid
     * @return the service template
     * @throws CfwException the cfw exception
     */
    public ServiceTemplate getServiceTemplate(String servieTemplateGuid) throws CfwException{
    	ServiceTemplateManagerFactory factory = ServiceTemplateManagerFactory.getFactoryInstance();
    	ServiceTemplate serviceTemplate = null;
    	boolean isContextSetAlready = true;
		try{
			isContextSetAlready = setCfwContext();
			ServiceTemplateManager manager = factory.getServiceTemplateManager(CfwContext.getContext());
			serviceTemplate = manager.getServiceTemplateDetailsByGuid(servieTemplateGuid);
		}catch (SQLException e) {
			logger.severe("Unable to fetch the service template details. "+e.getMessage(), e);
			throw new CfwException("Unable to fetch the service template details. "+e.getMessage(), e);
		} catch (CfwException e) {
			logger.severe("Unable to fetch the service template details. "+e.getMessage(), e);
			throw e;
		} finally{
			removeCfwContext(isContextSetAlready);
		}
    	return serviceTemplate;
    }
    
    
    /**
     * Determines if a host has a HAS target.
     *
     * @param hostName the host name
     * @return true, if successful
     * @throws TargetException the target exception
     */
    public static boolean hostContainsHAS(String hostName) throws TargetException{
		Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType("has");
		for (TargetInstance inst : tgtInstances) {
			if(inst.getHost().equalsIgnoreCase(hostName))
				return true;
		}
		return false;
    }
    
    /**
     * Utility method to set the ContextUser and get component profile properties. 
     *
     * @param profileUrn the profile urn
     * @param configProperty the config property
     * @return the component config property
     */
    public static String getComponentConfigProperty(String profileUrn , String configProperty ){
    	SsaSwlibManager ctx = new SsaSwlibManager();
        boolean ctxSet = false;
        try
        {
            ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
            return getComponentConfigProp(profileUrn, configProperty);
        }
        catch (SQLException e)
        {
      	  logger.severe("Error during retrieving of URN for comp path", e );
        }
        finally
        {
            if(ctxSet)
                ctx.removeProvisionContext();    
        }
        return null;
    }
    
    /**
     * Utility method to get component profile properties.
     */
    
    public static String getComponentConfigProp(String profileUrn , String configProperty ){
    	try{
  		  ComponentManager compMgr  = ComponentManagerFactory.getInstance().getComponentManager();
		  if(null == compMgr )
			  return null;
		  Component comp            = compMgr.getComponent(URN.fromString(profileUrn));
		  if(null ==  comp)
			  return null;
		  return  comp.getConfigurationProperties().getAsString(configProperty);
      }
      catch (ComponentException c)
      {
    	  logger.severe("Error during retrieving of URN for comp path ", c );
      }
    	catch (UrnException e){
      
	  logger.severe("Error during retrieving of URN for comp path", e );
      }
      catch (PropertyException e){
	  logger.severe("Error during retrieving of URN for comp path", e );
      }
    	return null;
    }

    /**
     * Creates a blackout that starts immediately for every target in targetNames, all of type
     * targetType, and returns the new blackout GUID as a string. The work runs in one transaction
     * on the caller's connection: auto-commit is switched off here and is not restored. Any
     * failure, including a non-numeric duration, is rethrown as a plain Exception carrying only
     * the original's text.
     */
    public static String startBlackout(Connection conn, List<String> targetNames, String targetType, String durationHr, String durationMin, String blackoutName, String blackoutDesc) throws Exception {

        logger.info("****startBlackout - Method Entry****", new Object[0]);
        logger.info("Arguments : Target Type : " + targetType + " Duration Hour : " + durationHr + " Duration Min : " + durationMin + " Blackout Name : " + blackoutName + " Blackout Desc : " + blackoutDesc, new Object[0]);
        OracleCallableStatement stmt = null;
        boolean blkJobsAllowed = true;
        // Set only after commit() returns. The finally block rolls back whenever this is still
        // false, so a failure at any step leaves nothing half-written on the connection.
        boolean isCommitted = false;
        String guidStr = null;
        try {
            String blkName = blackoutName;

            if (conn == null) {
                throw new Exception("Connection was null");
            }
            conn.setAutoCommit(false);

            logger.info("Blackout Step:: Start Blackout: " + "Processing Request with Name: " + blkName + " for Target Type: " + targetType + " and Duration " + durationHr + ":" + durationMin, new Object[0]);

            // validate arguments
            if (null == targetNames || (null != targetNames && targetNames.size() == 0)) {
                logger.severe("Blackout Step:: Start Blackout: Validating Arguments: " + "Error - target names are empty", new Object[0]);
                throw new Exception("Blackout Target List empty");
            }

            stmt = (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_blackout.create_blackout(?,?,?,?,?,?); end;");
            stmt.clearParameters();

            // Bind positions must follow the parameter order of create_blackout. Position 1 is the
            // returned RAW GUID, which is why it is read back with getRAW(1).
            int iBind = 1;

            // out parameter
            stmt.registerOutParameter(iBind++, OracleTypes.RAW);

            stmt.setString(iBind++, blkName);
            stmt.setString(iBind++, blackoutDesc);

            // SCHEDULE_STRUCT
            Object[] blkScheduleData = new Object[12];
            blkScheduleData[0] = new Integer(1); // schedule type - we will schedule immediately

            TimeZone thisTZ = TimeZone.getDefault();
            Date date = new Date();
            // Start time shifted by the local time zone offset, as the schedule is given in UTC
            Timestamp curTime = new Timestamp(date.getTime() - thisTZ.getOffset(date.getTime()));

            blkScheduleData[1] = curTime;          // start time
            blkScheduleData[2] = null;          // end time - will calculate from blackout duration
            blkScheduleData[3] = null;          // frequency
            blkScheduleData[4] = null;          // months
            blkScheduleData[5] = null;          // weekdays
            blkScheduleData[6] = null;          // monthdays
            blkScheduleData[7] = null;          // weekdays
            // Duration in minutes, for example "2" and "30" give 150. Either string failing to
            // parse throws NumberFormatException, which is caught below, rolled back and rethrown.
            blkScheduleData[8] = new Integer(Integer.parseInt(durationHr) * 60 + Integer.parseInt(durationMin)); // duration
            blkScheduleData[9] = new Integer(4);          // freq_code - set to immediate
            blkScheduleData[10] = null;          // schedule id - set to null for fresh new blackout
            blkScheduleData[11] = TimeZone.getTimeZone("UTC").getID();

            JDBCUtil.setStruct(conn, stmt, iBind++, "MGMT_BLACKOUT_SCHEDULE_RECORD", blkScheduleData);

            // SCHEDULE_DETAIL
            stmt.setString(iBind++, null);
            if (blkJobsAllowed) {
                stmt.setInt(iBind++, 1);               // allow jobs to run
            } else {
                stmt.setInt(iBind++, 0);               // dont allow jobs to run
            }

            // Built only after the empty-list check above, so the array always has at least one
            // row.
            Object[][] blkTargets = getBlackoutArray(targetNames, targetType);

            JDBCUtil.setArray(conn, stmt, iBind++, "MGMT_BLACKOUT_TARGET_LIST", blkTargets);

            logger.info(" All parameters set. About to execute the SQL to create a blackout", new Object[0]);

            stmt.execute();
            conn.commit();
            isCommitted = true;

            // Read only after the commit has succeeded; if the commit fails, no GUID is returned.
            RAW guid = stmt.getRAW(1);

            guidStr = guid.stringValue();

            logger.info("Guid: " + guidStr, new Object[0]);

        } catch (Exception e) {
            logger.severe("Exception during blackout job submission", e);
            throw new Exception(e.toString());

        } finally {
        	if(!isCommitted){
        		JDBCUtil.forceTransactionRollback(conn);
        	}
        	JDBCUtil.close(stmt);
        }

        logger.info("****startBlackout - Method Exit****", new Object[0]);
        return guidStr;
    }

    /**
     * Stop blackout.
     *
     * @param conn the connection
     * @param guid the guid
     * @throws Exception the exception
     */
    public static void stopBlackout(Connection conn, String guid) throws Exception {

        logger.info("****stopBlackout - Method Entry****", new Object[0]);
        OracleCallableStatement stmt = null;
        boolean isCommitted = false;
        try {

            if (conn == null) {
                throw new Exception("Connection was null");
            }
            conn.setAutoCommit(false);

            logger.info("Blackout Step:: Stop Blackout: " + "Guid: " + guid, new Object[0]);

            if (ProvisioningUtil.isNullOrEmpty(guid)) {
                logger.severe("Blackout Step:: Stop Blackout: " + "guid is empty", new Object[0]);
                throw new Exception("Blackout Guid is empty");
            }

            stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_blackout.stop_blackout(?,?); end;");
            stmt.clearParameters();

            int iBind = 1;

            stmt.setString(iBind++, guid);

            // passing a blackout target list with one empty entry
            /*
               SQL> desc MGMT_BLACKOUT_TARGET_LIST
               MGMT_BLACKOUT_TARGET_LIST TABLE OF MGMT_BLACKOUT_TARGET_REC
               Name                             Null?    Type
               -------------------------------- -------- -------------------------
               TARGET_NODE                      NOT NULL VARCHAR2(257)
               TARGET_TYPE                      NOT NULL VARCHAR2(64)
               CREATED_BY                       NOT NULL NUMBER(38)
             */

            Object[][] blkTargets = new Object[1][3];
            JDBCUtil.setArray(conn, stmt, iBind++, "MGMT_BLACKOUT_TARGET_LIST", blkTargets);

            logger.info(" All parameters set. About to execute the SQL to stop a blackout", new Object[0]);


            stmt.execute();
            conn.commit();
            isCommitted = true;
        } catch (Exception e) {
            logger.severe("Exception during blackout stop job submission", e);
            // an ORA-20702 error is ignored
            if (e.toString().indexOf("ORA-20702") <= 0) {
                throw new Exception(e.toString());
            }

        } finally {
        	if(!isCommitted){
        		JDBCUtil.forceTransactionRollback(conn);
        	}
        	JDBCUtil.close(stmt);
        }

        logger.info("****stopBlackout - Method Exit****", new Object[0]);

    }

    /**
     * Produces one row per name in the same order: name, the shared type, and 0. The caller must
     * pass a non-null list, and every entry is logged.
     */
    private static Object[][] getBlackoutArray(List<String> targetNames, String type) {
        Object[][] membersArray = new Object[targetNames.size()][3];

        for (int i = 0; i < targetNames.size(); i++) {
            membersArray[i][0] = targetNames.get(i);
            membersArray[i][1] = type;
            membersArray[i][2] = new Integer(0);
            logger.info("Blackout Step:: Start Blackout: " + "Target #" + i + " " + membersArray[i][0] + ":" + membersArray[i][1] + ":" + membersArray[i][2], new Object[0]);

        }
        return membersArray;
    }
    
    /**
     * This method is used to get Database Target from Schema Target
     *
     */
    public static TargetInstance getDatabaseTargetForSchema(String targetName, String targetType) {
        final String getdbtgtSQL =
                "SELECT tgt.target_guid, tgt.target_name, tgt.target_type " +
                  "  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct " +
                  "  WHERE assoc.source_me_guid = srct.target_guid " +
                  "  AND srct.target_name = ? and srct.target_type = ? " +
                  " AND assoc.assoc_type = 'relies_on_key_component' " +
                  "  AND assoc.dest_me_guid = tgt.target_guid " +
                  "  AND assoc.created_by <> 3";
        PreparedStatement stmt = null;
        ResultSet result = null;
        EMConnection reposConn = null;
        TargetInstance tgtInstance = null;
        try {
            reposConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            if(reposConn == null)
            	return tgtInstance;
            stmt = reposConn.prepareCall(getdbtgtSQL);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            result = stmt.executeQuery();
            if (result.next()) {
                String m_dbName = result.getString(2);
                String m_dbType = result.getString(3);
                tgtInstance = TargetManager.getInstance().getTargetInstance(m_dbName, m_dbType);
            }
        } catch (Exception e) {
            logger.severe("Error in getDbTgtName "+ e.toString(), e);
        } finally {
            JDBCUtil.close(stmt, result);
        }
        return tgtInstance;
    }
    
    /**
     * requestId must be a decimal integer, otherwise Integer.valueOf throws NumberFormatException.
     * The flag starts as false, so if setCfwContext itself throws, the finally block still calls
     * removeContext.
     */
    public static void registerDPExecutionWithCfw(String executionGuid, String requestId) throws SQLException, RequestException{
    	boolean isContextSetAlready = false;
		try {
			isContextSetAlready = setCfwContext();
	    	RequestManagerFactory fac = RequestManagerFactory.getInstance();
	    	RequestManager reqMgr = fac.getRequestManager();
	    	reqMgr.registerExecutionId(executionGuid, Integer.valueOf(requestId));
		} finally{
			removeCfwContext(isContextSetAlready);
		}
    }
    
}
