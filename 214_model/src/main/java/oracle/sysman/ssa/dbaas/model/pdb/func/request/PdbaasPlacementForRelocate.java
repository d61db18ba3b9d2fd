/*
 * Picks a destination container database for relocating a pluggable database and records the
 * result in the procedure's variables. executeStep reads the source and destination settings,
 * finds the request id that created the source instance through getRequestId, and asks
 * PdbaasPlacementEngine for a node. For runtime placement it then writes the chosen CDB, PDB and
 * service names, resolved credentials, init parameters and an optional CPU limit back into
 * variables. The requestId and m_serviceTemplateGuid fields set in executeStep are read later by
 * setInitParams. validateDBversion reads DEST_CDB_TARGET_NAME, so it must run after that variable
 * is written.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.pdb.func.PdbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.pdb.placement.PdbaasPlacementEngine;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class PdbaasPlacementForRelocate extends PdbaasAbstractComputeStep
{

  private String zoneName                 = null;
  private String poolName                 = null;
  /**
   * Pool type passed both to the zone lookup and to the placement engine, so both see the same
   * kind of pool.
   */
  private String PDBAAS_POOL_TYPE         = "pdbaas_pool";
  /**
   * Request id that created the source service instance; it is parsed in executeStep and later
   * used to fetch the workload in executeStep and setInitParams.
   */
  private long requestId;
  private String pdbServiceName;
  private String destPdbName = null;
  private Logger mLogger                  = Logger.getLogger(PdbaasPlacementForRelocate.class);
  private String sourcePoolName = null;
  /**
   * Set only when the source and destination pools match and the target is chosen at runtime; it
   * is passed to the placement engine with the source CDB name.
   */
  private boolean exclsrcCDBNameFromNode = false;
  private String serviceName = null;
  /**
   * Cached CPU count of the destination database; 0 means not fetched yet, so getCPUCount queries
   * again while it stays 0.
   */
  private Double m_cpuCount = 0.0;
  private String m_serviceTemplateGuid = null;
  private boolean isUpgrade = false;
  
  public PdbaasPlacementForRelocate()
  {
    super(PdbaasPlacementForRelocate.class,true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void executeStep() throws ProcedureException
  {
    TargetNode node = null;
    boolean isContextSetAlready = true;
    try
    {
      poolName   = this.getVariableValueAsString("DEST_CDB_POOL_NAME");
      sourcePoolName = getVariableValueAsString("SRC_CDB_POOL_NAME");

      // The second read happens only when the first is non-null, so a missing UPGRADE_PDB counts
      // as no upgrade; any value other than Y, in any case, also counts as no upgrade.
      isUpgrade = ((this.getVariableValueAsString("UPGRADE_PDB") != null) && (this.getVariableValueAsString("UPGRADE_PDB").equalsIgnoreCase("Y")));
      /* 
       * Fetch source PDB request ID
       */
      String request_Id = null;
      String m_srcPdbType = this.getVariableValueAsString("SRC_PDB_TARGET_TYPE");
      String m_srcPdbName = this.getVariableValueAsString("DEST_PDB_NAME");
      String m_srcCdbName = this.getVariableValueAsString("SRC_CDB_TARGET_NAME");
      String m_srcCdbType = this.getVariableValueAsString("SRC_CDB_TARGET_TYPE");
      SsaCommonUtil.getPropertyValue(m_srcCdbName, m_srcCdbType,"DBName");
      
      m_serviceTemplateGuid =  this.getVariableValueAsString("PDBAAS_SSA_SERVICE_TEMPLATE_GUID");
      
      
      // DEST_CDB_POOL_NAME must be set, since a null poolName throws here before placement runs.
      if(poolName.equalsIgnoreCase(sourcePoolName) && "RUNTIME".equalsIgnoreCase(getVariableValueAsString("SELECT_TARGET_OPTION"))) {
          exclsrcCDBNameFromNode = true;
      }
      
      
      try {
        // The instance target name is the source CDB and PDB names joined by an underscore, for
        // example CDB1 and SALES give CDB1_SALES.
        request_Id = getRequestId(m_srcCdbName + "_" + m_srcPdbName, m_srcPdbType);
      }catch(Exception e) {
        writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance Request ID. "+e.getMessage());
        throw new ProcedureException("\n\nCould not retreive the Source Service Instance Request ID.",e);
      }
      
      // A null id from getRequestId makes parseLong throw NumberFormatException, which the final
      // catch reports as a step error.
      requestId = Long.parseLong(request_Id);
      
      
      String m_dbCredRef = this.getVariableValueAsString("DEST_CDB_CRED");
      pdbServiceName = this.getVariableValueAsString("PDBSERVICE_NAME");
      serviceName = this.getVariableValueAsString("PDBSERVICE_NAME");
      destPdbName = this.getVariableValueAsString("DEST_PDB_NAME");
      // The zone is looked up from the destination pool, and the engine below is built for that
      // zone, pool and type.
      zoneName = SsaDbLifecycleOperationHelper.getZoneName(poolName, PDBAAS_POOL_TYPE);
      this.getVariableValueAsString("PDB_SELECTED_TARGET_NAME");
      
      EMCredentialReference emCredRef = null;
      
      emCredRef = this.getNamedCredentials(m_dbCredRef);
      PdbaasPlacementEngine engine = PdbaasPlacementEngine.instance(zoneName, poolName, PDBAAS_POOL_TYPE);
      // The returned map is read by key: TARGET_NODE holds the chosen TargetNode, and PDB_NAME and
      // PDB_SERVICE_NAME supply names when the user gave none.
      Map<String, Object> nodeDataMap = engine.placeServiceRequest(getConn(), this.getExecutionContext().getOutputWriter(getConn()), requestId, emCredRef, 
              destPdbName, pdbServiceName, this.getVariableValueAsString("PDB_SELECTED_TARGET_NAME"), this.getVariableValueAsString("PDB_STORAGE_TYPE"),
              m_srcCdbName, exclsrcCDBNameFromNode, true);
      String m_placementType = this.getVariableValueAsString("SELECT_TARGET_OPTION");
      
	// For non-runtime options only set the PDB service name and stop here
	if (!"RUNTIME".equalsIgnoreCase(m_placementType)) {
	  // PDB_SERVICE_NAME is a different variable from PDBSERVICE_NAME; here it takes the
	  // destination PDB name. Placement has already run by this point, but its result is not used
	  // on this path.
	  this.setVariableValue("PDB_SERVICE_NAME", this.getVariableValueAsString("DEST_PDB_NAME"));
      return;
	} 
      
      // Only runtime placement reaches this check, so a missing node fails the step only when the
      // target is chosen at runtime.
      if(nodeDataMap == null || nodeDataMap.get("TARGET_NODE") == null)
      {
    	// No target found: mark the request as NO_RESOURCE_ERROR
    	isContextSetAlready   = SsaCommonUtil.setCfwContext();
    	
		RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
		RequestManager reqManager = reqMgrFactory.getRequestManager();
		// The status is set on the current relocation request, taken from getRequestData, not on
		// the source requestId parsed above.
		reqManager.updateRequestStatus(getRequestData().getRequestId().intValue(), RequestStatus.NO_RESOURCE_ERROR);
		
        throwError("\nPlacement Failure: Unable to find targets with sufficient resources.\n");
        
      }
      
      node = (TargetNode)nodeDataMap.get("TARGET_NODE");
      writeDebugMsgToJobLog("\nThe Container database target that will be used for placement is: " + node.getTargetName() + "\n");
      
      // Must be written before validateDBversion, which reads these variables back to find the
      // destination version.
      this.setVariableValue("DEST_CDB_TARGET_NAME", node.getTargetName());
      this.setVariableValue("DEST_CDB_TARGET_TYPE", node.getTargetType());       
      
      String pdbName = this.getVariableValueAsString("PDBSERVICE_TARGET_NAME");
      serviceName    = this.getVariableValueAsString("PDBSERVICE_NAME");
      // A user-supplied PDBSERVICE_TARGET_NAME keeps both user values; only an empty one takes the
      // name and the service name from the placement map.
      if(SsaCommonUtil.isNullOrEmpty(pdbName)) {
          pdbName = (String)nodeDataMap.get("PDB_NAME");
          serviceName = (String)nodeDataMap.get("PDB_SERVICE_NAME");
      }
      this.setVariableValue("PDBSERVICE_NAME", serviceName); 
      this.setVariableValue("PDBSERVICE_TARGET_NAME", pdbName);
      writeDebugMsgToJobLog("The PDB Service Name is: " + serviceName + "\n");
      writeDebugMsgToJobLog("The PDB Name is: " + pdbName + "\n");
      /*
       * Check the shared availability if Target is of type RACDB
       */
      String hostCredName = this.getVariableValueAsString("DEST_HOST_CRED");
      if("rac_database".equalsIgnoreCase(node.getTargetType()))
      {
        // Shared storage is checked only for RAC destinations; single-instance CDBs skip the
        // check.
        validateSharedStorageArea(node.getTargetName(), node.getTargetType(), hostCredName);
      }
      this.setVariableValue("REF_DB_NAME", node.getTargetName());
      this.setVariableValue("REF_DB_TYPE", node.getTargetType());
      
      //verify source and dest db versions
      if(!isUpgrade) {
          // Upgrade relocations skip the version match, since the destination is allowed to run a
          // different version.
          validateDBversion();
      }
      
      /*
       * set the preferred credential for destination CDB and host target
       */
      EMCredentialReference credReference = null;
      // Each of the six blocks below swaps the literal pref_creds for the preferred credential as
      // name:owner. The first three use the chosen node and the last three use the source CDB. If
      // the lookup yields an empty string, the variable keeps pref_creds.
      String destCdbCred = this.getVariableValueAsString("DEST_CDB_CRED");
      
      
      if("pref_creds".equalsIgnoreCase(destCdbCred))
      {
    	  credReference = DbaasModelUtil.fetchDatabaseCredentials(node.getTargetName(), node.getTargetType());
    	  String m_destCdbCred = getCreds(credReference);
    	  if(!SsaCommonUtil.isNullOrEmpty(m_destCdbCred)) {
    		  this.setVariableValue("DEST_CDB_CRED", m_destCdbCred);    		  
    	  }
      }//DB
      
      String destCdbGICred = this.getVariableValueAsString("DEST_GI_CRED");
      if("pref_creds".equalsIgnoreCase(destCdbGICred))
      {
    	  credReference = DbaasModelUtil.fetchGICredentials(node.getTargetName(), node.getTargetType());
    	  String m_destCdbGICred = getCreds(credReference);
    	  if(!SsaCommonUtil.isNullOrEmpty(m_destCdbGICred)) {
    		  this.setVariableValue("DEST_GI_CRED", m_destCdbGICred);    		  
    	  }
      }//GI
      
      String destCdbHostCred = this.getVariableValueAsString("DEST_HOST_CRED");
      if("pref_creds".equalsIgnoreCase(destCdbHostCred))
      {
    	  credReference = DbaasModelUtil.fetchHostCredentials(node.getTargetName(), node.getTargetType());
    	  String m_destCdbHostCred = getCreds(credReference);
    	  if(!SsaCommonUtil.isNullOrEmpty(m_destCdbHostCred)) {
    		  this.setVariableValue("DEST_HOST_CRED", m_destCdbHostCred);    		  
    	  }
      }//Host
      
      // Src CDB
      String srcCdbCred = this.getVariableValueAsString("SRC_CDB_CRED");
      
      if("pref_creds".equalsIgnoreCase(srcCdbCred))
      {
    	  credReference = DbaasModelUtil.fetchDatabaseCredentials(m_srcCdbName, m_srcCdbType);
    	  String m_srcCdbCred = getCreds(credReference);
    	  if(!SsaCommonUtil.isNullOrEmpty(m_srcCdbCred)) {
    		  this.setVariableValue("SRC_CDB_CRED", m_srcCdbCred);    		  
    	  }
      }//DB
      
      String srcCdbGICred = this.getVariableValueAsString("SRC_GI_CRED");
      if("pref_creds".equalsIgnoreCase(srcCdbGICred))
      {
    	  credReference = DbaasModelUtil.fetchGICredentials(m_srcCdbName, m_srcCdbType);
    	  String m_srcCdbGiCred = getCreds(credReference);
    	  if(!SsaCommonUtil.isNullOrEmpty(m_srcCdbGiCred)) {
    		  this.setVariableValue("SRC_GI_CRED", m_srcCdbGiCred);    		  
    	  }
      }//GI
      
      String srcCdbHostCred = this.getVariableValueAsString("SRC_HOST_CRED");
      if("pref_creds".equalsIgnoreCase(srcCdbHostCred))
      {
    	  credReference = DbaasModelUtil.fetchHostCredentials(m_srcCdbName, m_srcCdbType);
    	  String m_srcCdbHostCred = getCreds(credReference);
    	  if(!SsaCommonUtil.isNullOrEmpty(m_srcCdbHostCred)) {
    		  this.setVariableValue("SRC_HOST_CRED", m_srcCdbHostCred);    		  
    	  }
      }//Host
      
      //set init params
      setInitParams(node.getTargetName(), node.getTargetType());
      
      	//resource plan and CPU limit for the consumer group
		String consumerGroup = this.getVariableValueAsString("CREATE_CONSUMER_GROUP");
		// The resource plan and CPU cap are set only when CREATE_CONSUMER_GROUP is true in any
		// case.
		if("true".equalsIgnoreCase(consumerGroup)){
			//set resource plan name
			this.setVariableValue("EM_RSC_PLAN_NAME","EM_PDB_RSC_PLAN");
			
			Double requestedCpu = 0.0;
			String destCdbCred1 = this.getVariableValueAsString("DEST_CDB_CRED");
        	Connection conn = null;
	        try {
	        	// A failed connection is only logged, so conn may be null when it reaches
	        	// getMaxCPUPercentage below.
	        	conn = getConnectionDetails(node.getTargetName(), node.getTargetType(), destCdbCred1);
	        }catch(Exception e) {
	            writeDebugMsgToJobLog("\nException while fetching remote database connection for  :"+node.getTargetName());
	            mLogger.warning("Exception while fetching CPU for . "+e.getMessage(), e);
	        }
			//get number of cpu count selectd by the user
			WorkLoad wload = WorkLoadFactory.instance().fetchWorkLoadForRequest(EMSecurityContext.getConnection(), requestId, EMExecutionContext.getExecutionContext().getLocale());
			if(wload != null) {
				// The workload can list CPU more than once; the last CPU attribute wins, and with
				// none requestedCpu stays 0.0.
				for (ResourceAttribute attr : wload.getAttributes()) {
					if("CPU".equalsIgnoreCase(attr.getName())) {
						requestedCpu = Double.valueOf(attr.getValue());
					}
				}
			}
	        try {
	        	// The percentage is stored as the text of a Double, for example 25.0.
	        	String cpuPercenTarget = getMaxCPUPercentage(conn,requestedCpu);
	    		this.setVariableValue("MAX_CPU_UTILIZATION", cpuPercenTarget);
	        	EMCredentialReference mCredRef = getNamedCredentials(destCdbCred1);
	        	// The GUID comes from the named destination CDB credential, which the pref_creds
	        	// step above may already have replaced.
	        	this.setVariableValue("DB_CRED_GUID", mCredRef.getReferenceGuid());
	        }catch(IOException e) {
	        	writeDebugMsgToJobLog("\nException while fetching cpu for :.");		
				mLogger.warning("Exception while fetching CPU for . "+e.getMessage(), e);
				throw new ProcedureException("Unable to set the maximum CPU utilization for the consumer group.", e);
			} catch (EMCredentialException e) {
				writeDebugMsgToJobLog("\nException while fetching cpu for :.");		
				mLogger.warning("Exception while fetching CPU for . "+e.getMessage(), e);
				throw new ProcedureException("Unable to set the maximum CPU utilization for the consumer group.", e);
			} finally {
				// Closed in finally so the remote connection is released whether the percentage
				// succeeds or fails.
				JDBCUtil.close(conn);
			}
		
		}
      
      
    }// Try Close
    catch(LockedVariableException e)
    {
      // Each catch below logs the cause and then reports it through throwError with a message for
      // that kind of failure.
      getLogger().severe("Unable to set the value for the reference database name and value. "+e.getMessage(), e);
      throwError("Unable to set the value for the reference database name and value. ");
    }
    catch(CfwException e) 
    {
      getLogger().severe("Unable to update the request status. "+e.getMessage(), e);
      throwError("Unable to update the request status. "+e.getMessage());   
    }
    catch(IOException e) 
    {
      getLogger().severe("Unable to write debug messages to output log. "+e.getMessage(), e);
      throwError("Unable to write debug messages to output log. "+e.getMessage());   
    } 
    catch(SQLException e) 
    {
      getLogger().severe("Unable to fetch data from repository. "+e.getMessage(), e);
      throwError("Unable to fetch data from repository. "+e.getMessage());   
    }
    catch(InvalidEntityException e) 
    {
      getLogger().severe("Invalid target specified. "+e.getMessage(), e);
      throwError("Invalid target specified. "+e.getMessage());   
    }
    catch(TargetException e) 
    {
      getLogger().severe("Unable to fetch target data from repository. "+e.getMessage(), e);
      throwError("Unable to fetch target data from repository. "+e.getMessage());   
    }
    catch(EMCredentialException e) 
    {
      getLogger().severe("Unable to fetch credentials from repository. "+e.getMessage(), e);
      throwError("Unable to fetch credentials from repository. "+e.getMessage());   
    }
	catch(ValidateException e) {
      getLogger().severe("No valid nodes to place the servcie request"+e.getMessage(), e);
      throwError("No valid nodes to place the servcie request"+e.getMessage());
    }
	catch(Exception e) {
		// Exceptions not matched above land here, such as NumberFormatException from parsing the
		// request id or CPU value.
		throwError("No valid nodes to place the servcie request"+e.getMessage()+e);
	}
	finally {
	  // Uses the flag that stays true unless the no-resource branch called setCfwContext.
	  SsaCommonUtil.removeCfwContext(isContextSetAlready);	
	}
  }// executeStep
  
  // returns request_id for the given Service Instance
  private String getRequestId(String  targetName, String targetType) throws ServiceRequestException {
	 // Returns the create request id stored as text, or null when no instance row matches the
	 // target GUID.
	 String requestId = null;
	 Connection conn = null;
	 // Fails early on an empty name or type, before any GUID lookup or query.
	 if(SsaCommonUtil.isNullOrEmpty(targetName) || SsaCommonUtil.isNullOrEmpty(targetType)) {
        mLogger.severe("Target Name/ Type should not be null/empty to find the request ID.", new Object[0]);
        throw new ServiceRequestException("Error while getting SSA REQUEST I D...");
    }
    String targetGuid;
	// The GUID is passed as a hex string and turned into raw bytes by hextoraw for the
	// instance_guid match.
	String GET_REQUEST_ID = "select create_req_id from gp_cfw_svc_instances where instance_guid=hextoraw(?)";
		try {
			targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
		} catch (ServiceRequestException e) {
			mLogger.severe("Error while getting Target GUID: " + e.getLocalizedMessage(), e);
	        throw new ServiceRequestException("Error while getting Target GUID...");
		}
	PreparedStatement pStmt = null;
	ResultSet rs = null;
	try {
		EMExecutionContext context = EMExecutionContext.getExecutionContext();
		// The CFW context is set from the current execution context before the repository
		// connection is used.
		CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

        EMSecurityContext.getSecurityContext();
        conn = EMSecurityContext.getConnection();
		pStmt = conn.prepareStatement(GET_REQUEST_ID);
		pStmt.clearParameters();
		pStmt.setString(1, targetGuid);
		rs = pStmt.executeQuery();
		if (rs != null) {
			// When several rows match, the last one read is returned. When none match, null is
			// returned. SQL errors are logged and raised as ServiceRequestException.
			while (rs.next()) {
				requestId = rs.getString(1);
			}
		}
	} catch (SQLException e) {
        mLogger.severe("Unable to find the source PDB request id. ", e.getMessage());
        throw new ServiceRequestException("Unable to find the source PDB request id.");
	}finally {
        // Statement and result set are closed here; the connection comes from the security context
        // and is left open.
        JDBCUtil.close(pStmt, rs);
    }
	return requestId;	
  }
  
  /**
   * Check if the data file location provided by the user is shared amongst the RAC nodes or not
   * @param cdbName
   * @param cdbtype
   * @param hostCred
   * @throws ProcedureException
   */
  private void validateSharedStorageArea(String cdbName, String cdbtype, String hostCred) throws ProcedureException
  { 
     try{
      // A null STORAGE_LOCATION throws inside the try and ends as the same not-shared error.
      String fileLoc = this.getVariableValueAsString("STORAGE_LOCATION");
      String storageType = this.getVariableValueAsString("PDB_STORAGE_TYPE");
      // Keeps only the first path component: /u01/app/oradata finds the next slash at index 4 and
      // becomes /u01, while /data has no later slash and stays whole.
      int indx = fileLoc.indexOf("/",1);
      if(indx>0) {
          fileLoc = fileLoc.substring(0, indx);
      }
      // Only file system storage is checked; any other storage type returns with no remote call.
      if(!SsaCommonUtil.isNullOrEmpty(fileLoc) && "FS".equalsIgnoreCase(storageType)) {
          RemoteOperationResult result = SsaCommonUtil.validateLoc(fileLoc, "hostName", cdbName, cdbtype, hostCred);
          String str =result.getOutput();
            // Empty output from the remote location check is taken to mean the location is not
            // shared.
            if(SsaCommonUtil.isNullOrEmpty(str))
            {
              writeDebugMsgToJobLog("Data file location  "+fileLoc+" is not shared amongst the RAC nodes. Hence exiting");
              throw new ProcedureException("Data file location is not shared amongst RAC node.");
            }
      }
        
     }
     catch(Exception e)
     {
       // Any failure, including the ProcedureException raised above, is replaced by a new
       // ProcedureException with the same message and no cause.
       throw new ProcedureException("Data file location is not shared amongst RAC node.");
     }
  }// Method Close
  
  @SuppressWarnings("deprecation")
  private void validateDBversion() throws Exception {
      String m_srcCdbName = this.getVariableValueAsString("SRC_CDB_TARGET_NAME");
      String m_srcCdbType = this.getVariableValueAsString("SRC_CDB_TARGET_TYPE");
      String m_destCdbName = this.getVariableValueAsString("DEST_CDB_TARGET_NAME");
      String m_destCdbType = this.getVariableValueAsString("DEST_CDB_TARGET_TYPE");

      // Both versions are read from target properties and normalized before comparing, so raw
      // strings that differ can still match.
      String srcDBVersion = SsaCommonUtil.getPropertyValue(m_srcCdbName, m_srcCdbType, "DBVersion");
      String destDBVersion = SsaCommonUtil.getPropertyValue(m_destCdbName, m_destCdbType, "DBVersion");
      String updatedDestDBversion = SsaCommonUtil.getUpdatedDBversion(destDBVersion);
      String updatedSrcDBVersion = SsaCommonUtil.getUpdatedDBversion(srcDBVersion);
      
      // Passes only when both normalized versions are non-empty and equal, ignoring case; a
      // missing version on either side fails the check.
      if(!SsaCommonUtil.isNullOrEmpty(updatedDestDBversion) && !SsaCommonUtil.isNullOrEmpty(updatedSrcDBVersion) && updatedDestDBversion.equalsIgnoreCase(updatedSrcDBVersion)) {
          writeDebugMsgToJobLog("\n\n Source DB version : "+srcDBVersion);
      }else{
          writeDebugMsgToJobLog("\n\n Prerequisite check failed. Source  Database version is differnt from the Dedstination pool version");
          mLogger.severe("\n\n Source and Dest  DB versions are different", new Object[0]);
          throw new ProcedureException("\n\n Source and Dest  DB versions are different");
      } 
  }
  
  
  private String getCreds(EMCredentialReference credReference) throws ProcedureException {
      String hostCred = null;
      try {
          EMCredentialInfo credInfo = null;
          // The reference must be an EMCredentialReferenceForCredName, or the cast throws
          // ClassCastException, which this method does not catch.
          credInfo = ((EMCredentialReferenceForCredName)credReference).getCredentialInfo();
          // The result has the form name:owner, which the pref_creds steps store in place of the
          // literal.
          hostCred = credInfo.getCredName() +":" +credInfo.getCredOwner();
      } catch (EMCredentialException e) {
          mLogger.severe("ERROR:: Error while setting default preferred credentials for target ", new Object[0]);
          writeDebugMsgToJobLog("ERROR:: Error while setting default preferred credentials for target ");
          throw new ProcedureException("ERROR:: Error while setting default preferred credentials for target ");
      }
      return hostCred;
  }
  
  /**
   * Returns null rather than throwing when the credential lookup fails, the credential is null or
   * the connection cannot be made; each failure is only logged.
   */
  private Connection getConnectionDetails(String targetName,String targetType,String namedCred)throws Exception {  
      Connection conn = null;
      EMCredentialReference emCredRef = null;
      EMCredential emCredential = null;
      try {
          emCredRef = getNamedCredentials(namedCred);
          emCredential = emCredRef.getCredential();
      }catch(EMCredentialException e) {
          mLogger.severe("Exception while getting the credentials for the target " + targetName, e.getMessage());
      }
      if (emCredential != null) {
          try {
              RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType, emCredRef);
              conn = rconn.createConnection();
          } catch (SQLException e) {
              mLogger.severe("Exception while creating connection for the target " + targetName, e.getMessage());
          }
      }
      return conn;
  }
  
  private String getMaxCPUPercentage(Connection conn, Double requestedCpu) throws SQLException, IOException { 
	  	  writeDebugMsgToJobLog("\n================================================================\n");
	      writeDebugMsgToJobLog("\t\t\tMaximum CPU percentage");
	      writeDebugMsgToJobLog("\n================================================================\n");
	      // The count comes from the cache when already fetched, so repeated calls query the
	      // database once.
	      double cpu = getCPUCount(conn);
	      writeDebugMsgToJobLog("\nRequested CPU is: " + requestedCpu + " core(s)");
	      // Requested cores over caged cores, times 100. For example, 2 requested on a database
	      // caged to 8 gives 25.0. A cage of 0 is reported as an error.
	      if (cpu == 0) {
	          throw new SQLException("Database CPU count is zero; maximum CPU utilization cannot be computed.");
	      }
	      Double cpuPercentage = (requestedCpu / cpu) * 100;
	      writeDebugMsgToJobLog("\nMaximum CPU utlization is: " + cpuPercentage + "%");
	      return (cpuPercentage.toString());
	  }
  
  private Double getCPUCount(Connection conn) throws SQLException, IOException {
      // Returns the cached value only when it is non-zero, so a database reporting 0 cores is
      // queried again on each call.
      if(m_cpuCount != 0) {
          return m_cpuCount;
      }
      try {
        // The fetched value is kept in m_cpuCount for later calls in this step.
        m_cpuCount = DatabasePoolFactory.instance().getCPUForDb(conn);
        writeDebugMsgToJobLog("\nDatabase caged to: " + m_cpuCount + " cores");
      }catch(SQLException e) {
          writeDebugMsgToJobLog("\nException while fetching cpu for :.");
          mLogger.warning("Exception while fetching CPU for . "+e.getMessage(), e);
          throw e;
      }
      return m_cpuCount;
  }
  
  private void setInitParams(String m_destCdbName, String m_destCdbType) {
	  try {
	      // Builds the workload for the source requestId and appends one init parameter per
	      // matching resource attribute to the INIT_PARAMS list from the service template.
	      WorkLoad wload = WorkLoadFactory.instance().fetchWorkLoadForRequest(EMSecurityContext.getConnection(), requestId, EMExecutionContext.getExecutionContext().getLocale());
	      List<String> initParams = getVariableValueAsList(m_serviceTemplateGuid, "INIT_PARAMS");
	      String enforceStorageConstraint      = getVariableValuefromSTAsString(m_serviceTemplateGuid,"ENFORCE_STORAGE_CONSTRAINT");
	      String destDBVersion = SsaCommonUtil.getPropertyValue(m_destCdbName, m_destCdbType, "DBVersion");
	      // The two-part destination version is parsed as a double and must exceed 12.1 for the
	      // CPU and memory parameters.
	      String updatedDestDBversion = SsaCommonUtil.getUpdatedDBversion(destDBVersion,2);
	      //consumer group flag
	      String consumerGroup= this.getVariableValueAsString("CREATE_CONSUMER_GROUP");
	      for (ResourceAttribute attr : wload.getAttributes())
	      {
	          String attrValue = attr.getValue();
	          if ( attrValue != null ){
	                  // Removes thousands separators before parsing, so 1,024 becomes 1024.
	                  attrValue = attrValue.replace(",", "");
	              }
	          // CPU is added only on versions above 12.1 and only when consumer groups are
	          // requested.
	          if(attr.getName().equals("CPU")){
	              //cpu count
	              if(Double.parseDouble(updatedDestDBversion) >12.1 && "true".equalsIgnoreCase(consumerGroup)) {
	                  initParams.add("*.cpu_count="+Double.parseDouble(attrValue));                    
	              }
	              
	          }else if(attr.getName().equals("Memory")){
	              if(Double.parseDouble(updatedDestDBversion) >12.1) {
	                  initParams.add("*.memory="+Double.parseDouble(attrValue));
	              }
	          }else if(attr.getName().equals("Sessions")){
	              // Sessions must be an integer value, or parseInt throws and the whole list is
	              // left unwritten.
	              initParams.add("*.sessions="+Integer.parseInt(attrValue));
	              
	          }else if("true".equalsIgnoreCase(enforceStorageConstraint))
	          {
	              // The value is multiplied by 1024 and truncated: 2.5 gives 2560 and is written
	              // as 2560M.
	              BigDecimal maxStorage = new BigDecimal (Double.parseDouble (attrValue)).multiply (new BigDecimal (1024));
	              initParams.add("*.storage="+maxStorage.toBigInteger()+"M");
	          }
	              
	      }//loop
	      // Written only when the loop completes; if the template list is null or any parse fails,
	      // the exception is swallowed and INIT_PARAMS stays unchanged.
	      setListValue("INIT_PARAMS",initParams);	      
	  }catch(SQLException e)
	  {
	  }catch(Exception e) {
	  }
  } // Method Close
  //reads a list variable from the service template's deployment procedure configuration
  public List<String> getVariableValueAsList(String guid, String val) 
  {
    // Looks up the service template by GUID, builds a request context from it and reads the named
    // variable from its procedure configuration. The result is null when the executable is not a
    // deployment procedure or when any lookup fails.
    CfwContext.setContext(getConn(), EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
    String serviceTemplateGuid = guid;
    RequestContext requestContext = null;
    ProcedureConfiguration procedureConfiguration = null;
    List<String> varValue = null;
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
      ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
      requestContext = requestMgr.getRequestContext(svcTemplate, null);
      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();
      // Only deployment procedure executables carry a ProcedureConfiguration, so other types
      // return null.
      if (exec.getExecutableType() == ExecutableType.DP)
      {
        procedureConfiguration = (ProcedureConfiguration)svcConfig.getConfigDataObject();
        try
        {
          varValue = SsaDbProvCommonProcedureUtil.getVariableValueAsList(procedureConfiguration.getConfigData(), val);
        }
        catch (Exception e)
        {
          // A failed read is logged and leaves the result null rather than failing the caller.
          writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible " + val + "   " + e.getMessage());
        }
      }
    }
    catch (CfwException e)
    {
      writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible " + val + "   " + e.getMessage());
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible " + val + "  " + e.getMessage());
    }
    return varValue; 
  }
  
  public String getVariableValuefromSTAsString(String guid, String val)
  {
    // Follows the same lookup as getVariableValueAsList but returns one string variable, or null
    // on a non-deployment-procedure executable or any failure.
    CfwContext.setContext(getConn(), EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
    String serviceTemplateGuid = guid;
    RequestContext requestContext = null;
    ProcedureConfiguration procedureConfiguration = null;
    String fileLoc = null;
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
      ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
      requestContext = requestMgr.getRequestContext(svcTemplate, null);
      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();
      if (exec.getExecutableType() == ExecutableType.DP)
      {
        procedureConfiguration = (ProcedureConfiguration)svcConfig.getConfigDataObject();
        try
        {
          // An exception from this read is ignored without logging, and the method returns null.
          fileLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsString(procedureConfiguration.getConfigData(), val);
        }
        catch (Exception e) {}
      }
    }
    catch (CfwException e)
    {
      writeDebugMsgToJobLog("\n\nExecption while fetching Variable value " + val + e.getMessage());
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("\n\nExecption while fetching the Variable value " + val + e.getMessage());
    }
    return fileLoc;
  }
}// Class Close
