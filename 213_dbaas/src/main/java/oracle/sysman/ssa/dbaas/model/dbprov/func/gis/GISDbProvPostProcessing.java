/*
 * Runs as a job step after a maintenance-window operation and brings a pool's members, member
 * statuses and service registrations in line with what the operation produced. execute first loads
 * the window id, its purpose, its targets and the name=value input text of the first target. It
 * then resolves the pool from that target's parent and stops early when no known pool type is
 * found. It branches on the purpose: CDB purposes mark old CDBs ACTIVE and their lineage
 * successors PASSIVE, PDB purposes move request properties, ownership and service instances to the
 * new PDB, CLEANUP_SOFTWARE passes the window targets to a database procedure, and software-deploy
 * purposes pair each old home with the new home on its host before adding the new homes to the
 * pool. The private methods share instance fields that earlier calls fill, so each depends on
 * execute's order of calls.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.gis;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param.CfwResourceProviderParam;
import oracle.sysman.emInternalSDK.cfw.core.util.CfwCommonUtil;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlow;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowAccessControl;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowList;
import oracle.sysman.ssa.common.model.stateflow.api.StatePool;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.SsaDbaasModelFactory;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.pool.PoolModel;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.states.PoolPoliciesState;
import oracle.sysman.ssa.dbaas.model.common.pool.states.PoolSetupState;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.gis.GIMaintenanceWindowManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowTarget;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.sch.func.request.SchaasRequestModel;

/**
 * Uses the inherited getConn, getVariableValueAsString, writeDebugMsgToJobLog and STEP_NAME, none
 * of which is declared here.
 */
public class GISDbProvPostProcessing extends DbaasAbstractComputeStep {
	private static final Logger logger = Logger.getLogger(GISDbProvPostProcessing.class);
	
	/**
	 * Status stored for an existing member, such as an old home or the CDB that a window acted on,
	 * when it is passed to the upsert procedure.
	 */
	private static final String ACTIVE_STATUS = "ACTIVE";
	/**
	 * Status stored for the member that replaces an old one, such as a new home found on the same
	 * host or a lineage successor.
	 */
	private static final String PASSIVE_STATUS = "PASSIVE";
	/**
	 * Parent GUID which setPoolGuid treats as meaning the window targets belong to no pool, so it
	 * returns NON_CLOUD_CASE at once.
	 */
	private static final String ROOT_PARENT_OF_ALL = "1";
	/**
	 * Serves both as the second argument to getMaintenanceWindowTargets and as setPoolGuid's
	 * nonzero return code, which makes execute return without further work.
	 */
	private static final int NON_CLOUD_CASE = 1;
	/**
	 * Collection that runCollections asks the agent to run for a new home that has no component
	 * rows yet.
	 */
	private static final String COLLECTION_NAME_OH = "oracle_home_config"; 

	/**
	 * Read from the MAINTENANCE_WINDOW_ID job variable. Every lookup through
	 * giMaintenanceWindowManager is keyed on it.
	 */
	private String mMaintenanceWindowId = null;
	/**
	 * Parent GUID of the first window target. upsertPoolMemberStatus and both add-member methods
	 * use it as the pool key, so setPoolGuid must run before them.
	 */
	private String mPoolGuid = null;
    private String mPoolName = null;
    private String mPoolType = null;

    /**
     * Purpose of the first window definition. execute, getSuccessorCDBTgtGuid and
     * processPDBsAfterUpdatePDB compare it case-insensitively.
     */
    private String mMaintenanceWindowPurpose = null;
	private GIMaintenanceWindowManager giMaintenanceWindowManager = null;

	/**
	 * Name=value text of the first window target, with carriage returns removed.
	 * loadOldOracleHomeGuids parses it.
	 */
	private String mInputData = null;

	/**
	 * GUIDs that updateMemberStatus marks ACTIVE, each paired with a new home. They come from the
	 * ORACLE_HOME_TARGET_LIST input and, for ATTACH_CDB, from the home of each window CDB.
	 */
	List<String> mOldMembers = new ArrayList<String>();
	/**
	 * GUIDs to be added to the pool. updateMemberStatus appends new homes to it, and
	 * processCDBsAfterDeployCDB replaces it with lineage successors.
	 */
	List<String> mNewMembers = new ArrayList<String>();
	private static final String VAL_SEP = ",";
	
	/**
	 * A count above zero means component data for the home has already been collected.
	 */
	private static final String CHECK_COLLECTIONS_SQL = 
			"select count(1) from MGMT$OH_COMPONENT where target_guid = HEXTORAW(?)";
	
	/**
	 * Values of NEW_ORACLE_HOME_LIST or NEW_ORACLE_HOME_LOCATION. Only the first entry is used, as
	 * the install location of the new home.
	 */
	private List<String> homeList;
	/**
	 * Value of the target_type input, used as the target type of each bean that addNewCDBMembers
	 * appends.
	 */
	private String poolTargetType = null;
	
	/**
	 * Finds the oracle_home target installed at a given location that is hosted by the same host
	 * as a given home. Parameter 1 is the location and parameter 2 is the old home GUID in hex.
	 */
	private static final String GET_NEW_HOME_GUID_SQL = 
			"SELECT A.SOURCE_ME_GUID    " +
			"FROM GC$ASSOC_INSTANCES A, "+
			"MGMT$TARGET B,  "+ 
			"GC$TARGET_PROPERTIES C  "+
			"WHERE  "+
			"    ASSOC_TYPE='hosted_by'" +
			"    AND B.TARGET_GUID = A.SOURCE_ME_GUID"+
			"    AND B.TARGET_GUID = C.TARGET_GUID"+
			"    AND B.TARGET_TYPE = 'oracle_home'"+
			"    AND C.PROPERTY_NAME = 'INSTALL_LOCATION'" +
			"    AND C.PROPERTY_VALUE=?" +
			"    AND DEST_ME_GUID=(Select DEST_ME_GUID "+ 
			"  FROM GC$ASSOC_INSTANCES \n"+
			"  WHERE SOURCE_ME_GUID=hextoraw(?) " +
			"    AND ASSOC_TYPE='hosted_by')";
	private final String GET_TARGET_NAME =  "SELECT TARGET_NAME FROM MGMT$TARGET WHERE TARGET_GUID=hextoraw(?)"; 
	private final String GET_TARGET_TYPE =  "SELECT TARGET_TYPE FROM MGMT$TARGET WHERE TARGET_GUID=hextoraw(?)"; 
	private final String DELETE_CLEANUP_HOME = "DELETE SSA_POOL_MEMBER_STATUS WHERE MEMBER_GUID=?";
	/**
	 * Parameters in order: pool GUID, member GUID, status.
	 */
	public static final String PROCEDURE_upsert_pool_member_status = "BEGIN EM_SSA_GOLD_IMAGE.upsert_pool_member_status( ?, ?, ?); END;";
	
	/**
	 * Takes a single array parameter, which performCleanPostProcessing builds from the window
	 * target GUIDs.
	 */
	private static final String PROCEDURE_process_cleanedup_oh_guids = "{call EM_SSA_GOLD_IMAGE.process_cleanedup_oh_guids(?)}";
	
	private static final String DB_PROCEDURE_process_cleanedup_oh_guids = "{call EM_SSA_GOLD_IMAGE.process_cleanedup_oh_guids(?)}";
	
	/**
	 * ROWNUM <= 1 limits the result to at most one rdbms component version for the home.
	 */
	private static final String GET_OH_VERSION = "select UNIQUE(VERSION) from MGMT$OH_COMPONENT " +
				"where ROWNUM <= 1 AND TARGET_GUID = ? and " +
				"COMPONENT_NAME = 'oracle.rdbms'";
	
	/**
	 * Filled by setInputData. The CDB and PDB paths walk it, and setInputData refuses to continue
	 * when it is empty.
	 */
	private List<GIMaintenanceWindowTarget> maintTargets = null;
	
	/**
	 * The fields from here through pdbName, apart from the job-variable ones, come from the parsed
	 * input. requestId and origReqId are numeric strings that are parsed when the service instance
	 * is registered.
	 */
	private String destCdbTargetName = null;
	private String destCdbTargetType = null;
	private String newHomeLocation = null;
	private String destCDB = null;
    private String requestId = null;
    private String ssaTargetName = null;
    private String ssaTargetType = null;
    private String ssaOwner = null;
    private String zoneName = null;
    private String zoneType = null;
    private String poolGuid = null;
    private String pdbName = null;
    private String origReqId = null;
    
	/**
	 * Must run after initialize and setMaintenanceWindowsId, since it uses the manager and the
	 * window id. execute calls it a second time on the software-deploy path, which reloads
	 * maintTargets and mInputData.
	 */
	private void setInputData() throws ProcedureException {
        
        requestId = getVariableValueAsString("ssaRequestId");
        writeDebugMsgToJobLog("\n Request ID : "+requestId);
        ssaTargetName = getVariableValueAsString("ssaTargetName");
        ssaTargetType = getVariableValueAsString("ssaTargetType");
        writeDebugMsgToJobLog("\nTarget name :"+ssaTargetName+" type : "+ssaTargetType);
        ssaOwner = getVariableValueAsString("ssaUser");
        writeDebugMsgToJobLog("\nSsa Target User : "+ ssaOwner);
        
        zoneName = getVariableValueAsString("zoneTargetName");
        zoneType = getVariableValueAsString("zoneTargetType");
        writeDebugMsgToJobLog("\nZone Target name : "+zoneName + " type : "+ zoneType);
        
        try
		{
			// NON_CLOUD_CASE is passed as the lookup mode here, the same value setPoolGuid passes.
			maintTargets = giMaintenanceWindowManager.getMaintenanceWindowTargets(mMaintenanceWindowId, NON_CLOUD_CASE);
		}
		catch (SQLException e)
		{
			throw new ProcedureException("\n Error in getting maintenance window targets", e);
		}
		// A failed lookup is rethrown above as ProcedureException before this size check runs.
		if(maintTargets.size() < 1) 
		{
			writeDebugMsgToJobLog("\n No targets are added to the maintenance windows");
			throw new ProcedureException("\n No targets are added to the maintenance windows");
		}
		
        // The loop exits after its first pass, so only the first target's input text is kept, even
        // when the window has several targets.
        for (Iterator iterator = maintTargets.iterator(); iterator.hasNext();) {
        	GIMaintenanceWindowTarget tgt = (GIMaintenanceWindowTarget) iterator.next();
        	// only the input data of the first target is used
        	mInputData = tgt.getmInputDataNVP();
        	// Carriage returns are removed so that lines split on "\n" later carry no trailing
        	// "\r" in their names or values.
        	mInputData = mInputData.replace("\r","");
        	break;
		}
	}
	
	/**
	 * For each window CDB, resolves its Oracle Home target GUID into mOldMembers, and derives
	 * newHomeLocation from the home of destCDB. destCDB must already be set by
	 * loadOldOracleHomeGuids, which execute calls before this method. It ends with
	 * updateMemberStatus, which pairs each old home with a new one.
	 */
	private void updateDataForAttachCDB() throws SQLException, TargetException, ProcedureException {
		if(null != maintTargets && maintTargets.size()>0) {
			for (GIMaintenanceWindowTarget tgt : maintTargets) {
				String cdbTargetGuid = tgt.getmTargetGuid();
				//CDB targetName and targetType
				TargetInstance tgtInst = SsaCommonUtil.getTargetInstance(cdbTargetGuid);
				if(null != tgtInst) {
				  writeDebugMsgToJobLog("\nProcessing Target : "+tgtInst.getName()+":"+ tgtInst.getType());
				  // Home lookup goes by CDB target name. The home's GUID is then resolved by name
				  // with type oracle_home.
				  String cdbOhTgtName = SsaCommonUtil.getOracleHomeTargetName(getConn(), tgtInst.getName());
				  writeDebugMsgToJobLog("\n\tOracle Home Target Name : "+cdbOhTgtName);
				  String cdbohTgtGuid = SsaCommonUtil.getTargetGuid(cdbOhTgtName, "oracle_home");
				  writeDebugMsgToJobLog("\n\tOracle Home Target Guid : "+ cdbohTgtGuid);
				  mOldMembers.add(cdbohTgtGuid);
				}
				
				//Destination CDB
				if(SsaCommonUtil.isNullOrEmpty(destCDB)) {
				   throw new ProcedureException("Unable to get the destination CDB to attach");
				}
				
				// A target with no instance is skipped, because the type is taken from it. When
				// the map holds several entries, the last one iterated wins.
				if(null == tgtInst) {
				  writeDebugMsgToJobLog("\nUnable to retrieve the target for guid : "+cdbTargetGuid);
				  continue;
				}
				// The destination CDB GUID is resolved with the current window target's type, so
				// the destination is assumed to share that type.
				Map<String,String> newCdbHomeLoc   = SsaCommonUtil.getOracleHomeLocation(getConn(), SsaCommonUtil.getTargetGuid(destCDB,tgtInst.getType()));
				if(null != newCdbHomeLoc) {
				  Set<Map.Entry<String,String>> homeSet = newCdbHomeLoc.entrySet();
				  for(Map.Entry<String, String> me1 : homeSet) {
				    newHomeLocation = me1.getValue();
				   }
				}
				
			}
			// updateMemberStatus re-parses the input, and when a new-home list is present its
			// first entry replaces the newHomeLocation found above. For example, an input line
			// NEW_ORACLE_HOME_LOCATION=/a,/b makes /a the location that is used.
			updateMemberStatus();
		}
		
	}
	
	/**
	 * Maps each CDB in the window to its lineage successor and adds all successors to the pool.
	 * The old CDB is then marked ACTIVE and the successor PASSIVE. A CDB with no successor is only
	 * marked ACTIVE.
	 */
	private void processCDBsAfterDeployCDB() throws SQLException, ProcedureException {
		Map<String, String> cdbLineage = new HashMap<String, String>();
		// Resets the list, so home GUIDs that updateMemberStatus appended on the ATTACH_CDB path
		// are not added here. Only lineage successors remain.
		mNewMembers = new ArrayList<String>();
		
		if(null != maintTargets && maintTargets.size()>0) {
			for (GIMaintenanceWindowTarget tgt : maintTargets) {
				String cdbTargetGuid  = tgt.getmTargetGuid();
				// This path runs only for DEPLOY_CDB and ATTACH_CDB, so the lookup goes from
				// oh_guid to successor_oh_guid and never in the reverse direction.
				String successorGuid = getSuccessorCDBTgtGuid(cdbTargetGuid);
				cdbLineage.put(cdbTargetGuid, successorGuid);
				if(!SsaCommonUtil.isNullOrEmpty(successorGuid)) mNewMembers.add(successorGuid);
			}
			// The pool is saved before any status is written, so a failure while adding members
			// leaves member statuses untouched.
			addNewCDBMembers();
			Set<Map.Entry<String, String>> cdbSet = cdbLineage.entrySet();
			// Keys are distinct in the map, so a CDB listed twice in the window is upserted once.
			// Its successor is written once as PASSIVE.
			for (Map.Entry<String, String> me :cdbSet) {
				upsertPoolMemberStatus(me.getKey(), ACTIVE_STATUS);
				if(!SsaCommonUtil.isNullOrEmpty(me.getValue())) upsertPoolMemberStatus(me.getValue(), PASSIVE_STATUS);

			}


		}
	}
	
	
	/**
	 * Needs destCdbTargetName, destCdbTargetType and pdbName from the parsed input. For each
	 * window PDB it finds the new PDB, moves request properties to it, deletes the source lineage
	 * row, and, when a request id exists, transfers ownership, registers the new PDB and
	 * deregisters the old one.
	 */
	private void processPDBsAfterUpdatePDB() throws SQLException, ProcedureException {
		Map<String, String> pdbLineage = new HashMap<String, String>();
		
		if(SsaCommonUtil.isNullOrEmpty(destCdbTargetName) || SsaCommonUtil.isNullOrEmpty(destCdbTargetType)) 
			throw new ProcedureException("Unable to retrieve the Destination CDB details");
		
		if(null != maintTargets && maintTargets.size()>0) {
			for (GIMaintenanceWindowTarget tgt : maintTargets) {
				String pdbTargetGuid  = tgt.getmTargetGuid();
				String successorGuid = getSuccessorCDBTgtGuid(pdbTargetGuid);
				// For UPDATE_PDB a lineage successor is used when one exists. For ROLLBACK_PDB,
				// the name lookup under the destination CDB replaces the lineage result whenever
				// it finds a PDB. For example, if lineage gives P1 but the destination CDB holds a
				// PDB named pdbName, that PDB's GUID is used instead.
				if(SsaCommonUtil.isNullOrEmpty(successorGuid) || mMaintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")) {
					String tgtName = getPDBTargetNameFromParent(destCdbTargetName, destCdbTargetType, pdbName, getConn());
					writeDebugMsgToJobLog("\nThe new Target Name is "+tgtName);
					if(!SsaCommonUtil.isNullOrEmpty(tgtName)) {
					 successorGuid = SsaCommonUtil.getTargetGuid(tgtName,"oracle_pdb");
					}
				}
				pdbLineage.put(pdbTargetGuid, successorGuid);
				// The successor is added even when null. Nothing on this path reads mNewMembers
				// afterwards.
				mNewMembers.add(successorGuid);
			}
			
			Set<Map.Entry<String, String>> cdbSet = pdbLineage.entrySet();
			for (Map.Entry<String, String> me :cdbSet) {
				String srcPDBGuid = me.getKey();
				String destPDBGuid = me.getValue();
				
				writeDebugMsgToJobLog("\nUpdating the Target Property table which has target guid "+srcPDBGuid+" with new PDB target guid "+ destPDBGuid);
				// Moves every SSA_DBAAS_REQUEST_PROPERTIES row from the old PDB GUID to the new
				// one. A false result means an SQLException occurred, which stops the step.
				boolean successful = updatePropertyForPDB(srcPDBGuid, destPDBGuid);
				if(!successful) throw new ProcedureException("Unable to update the properties table");
				writeDebugMsgToJobLog("\nDeleting the lineage entry");
				// Passes the source PDB GUID as the second argument of delete_oh_lineage, with the
				// other two arguments null.
				deleteLineage(null,srcPDBGuid,null, getConn());
				try
				{
				  SsaDbaasRequestDetailsBean reqBean = null; 
				  // The source PDB's request supplies origReqId, under which registerTargetWithSSA
				  // registers the new PDB. If no bean is found, origReqId keeps any value it
				  // already had.
				  reqBean = SsaDbLifecycleOperationHelper.getRequestDetails(srcPDBGuid);
				  writeDebugMsgToJobLog("\nRetrieved the Request details for the source PDB");
				  if(null != reqBean) {
					  origReqId = reqBean.getRequestId().toString() ;
				  }
				  // Both values are re-read on every pass. ssaOwner now holds targetOwner rather
				  // than the ssaUser value read in setInputData, and grantSSAUserTargetPrivileges
				  // uses it.
				  poolGuid = getVariableValueAsString("poolGuid");
				  ssaOwner = getVariableValueAsString("targetOwner");
				  writeDebugMsgToJobLog("\nPool Guid = "+poolGuid +" Target Owner : "+ssaOwner);
				  // The order matters: the new PDB is owned and registered before the source
				  // instance is deregistered, so an earlier failure leaves the source instance in
				  // place.
				  if(!SsaCommonUtil.isNullOrEmpty(requestId)) {
					  TargetInstance newpdbTgtInst = SsaCommonUtil.getTargetInstance(destPDBGuid);
					  if(null != newpdbTgtInst) {
						String newpdbTgtName = newpdbTgtInst.getName();
						writeDebugMsgToJobLog("\nThe new PDB Target Name is "+newpdbTgtName);
						// grant ssa user, resource provider on the pdb
						grantSSAUserTargetPrivileges(newpdbTgtName, destPDBGuid);
						
						// update the ssa repository
				 	   registerTargetWithSSA(newpdbTgtName, destPDBGuid);
				 	   
				 	   //delete the service instance
				 	   deleteServiceInstance(srcPDBGuid);
					  } else throw new ProcedureException("Unable to retrieve PDB Target Name from Guid");
				  }
				}
				catch (TargetException e)
				{
				   throw new ProcedureException(e.getMessage(),e);
				}
				catch (ServiceRequestException e)
				{
				   throw new ProcedureException(e.getMessage(),e);
				}
			}
		}
		
	}

	/**
	 * Deregisters the source PDB's service instance through the CFW request manager, with a CFW
	 * context set for the call. Every failure is wrapped as ProcedureException.
	 */
	private void deleteServiceInstance(String srcPDBGuid) throws ProcedureException {
		// The flag starts true and then holds setCfwContext's result. removeCfwContext receives it
		// in finally on every exit path.
		boolean isContextSetAlready = true;
		try {
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			
			RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
		    RequestManager reqManager = reqMgrFactory.getRequestManager();
		    List<String> reqs = new ArrayList<String>();
		    reqs.add(srcPDBGuid);
		    reqManager.deregisterInstances(reqs);
		    writeDebugMsgToJobLog("\nSuccessfully deleteing the service instance");
		}
		catch (RequestException e) {
			throw new ProcedureException(e.getMessage(),e);
		}
		catch (SQLException e) {
			throw new ProcedureException(e.getMessage(),e);
		} catch (CfwException e) {
			throw new ProcedureException(e.getMessage(),e);
		}
		finally {
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
		
		
	}

	/**
	 * Calls EM_GOLD_IMAGE.delete_oh_lineage with the three values in order, and any of them may be
	 * null. The caller owns the connection, which stays open. Only the statement is closed, and an
	 * SQLException propagates unchanged.
	 */
	public static void deleteLineage(String oldOHGuid, String newOHGuid, String imageGuid, Connection conn) throws
	SQLException {
      OracleCallableStatement cstmt = null;
      try {
        cstmt = (OracleCallableStatement) conn.prepareCall("BEGIN EM_GOLD_IMAGE.delete_oh_lineage"+ "(?,?,?); END;");
        cstmt.setString(1,oldOHGuid);
        cstmt.setString(2,newOHGuid);
        cstmt.setString(3,imageGuid);
        cstmt.execute();
      } catch (SQLException se) {
        throw se;
      } finally {
        JDBCUtil.close(cstmt);
      }
    }
	
	/**
	 * Builds a service instance for the new PDB, with the zone as its resource provider and the
	 * destination CDB as its only resource. If the current request already lists an instance with
	 * that name, it stops there. Otherwise it records the PDB as a destination target of requestId
	 * and registers the instance under origReqId, keyed by poolGuid.
	 */
	private void registerTargetWithSSA(String pdbTargetName, String pdbGuid) throws ProcedureException {
		String entityGuid = null;
		
		CfwManagedEntityInfo rscProviderTgt = null;
		
        rscProviderTgt = new CfwManagedEntityInfo();
        ManageableEntity zoneEntity = new ManageableEntity(zoneType, zoneName);
        rscProviderTgt.setTargetName(zoneName);
        rscProviderTgt.setTargetType(zoneType);
        rscProviderTgt.setTargetGuid(SsaCommonUtil.getTargetGuid(zoneName, zoneType));
		
		Set<CfwServiceInstance> serviceInstances = new HashSet<CfwServiceInstance>(1);
		List<CfwServiceInstance> destTargets = new ArrayList<CfwServiceInstance>();
		CfwServiceInstance serviceInstance = new CfwServiceInstance(pdbTargetName, "oracle_pdb");
		serviceInstance.setResourceprovider(zoneEntity);
		writeDebugMsgToJobLog("\nSet Resource Provider for "+pdbTargetName+ " as " +zoneEntity.getName()+":"+zoneEntity.getType());
		serviceInstance.setTargetGuid(pdbGuid);
		writeDebugMsgToJobLog("\nThe service Instance Guid is set to "+pdbGuid);
		List<ManageableEntity> resources = new ArrayList<ManageableEntity>();
		ManageableEntity resource = new ManageableEntity(
		    destCdbTargetType, destCdbTargetName);
		resources.add(resource);
		serviceInstance.setResources(resources); 
		
		writeDebugMsgToJobLog("\nThe service instance resources is set to "+resource.getName()+":"+resource.getType());
		serviceInstances.add(serviceInstance);
		destTargets.add(serviceInstance);
		// add the dbtargets to repository
	    try {
		   writeDebugMsgToJobLog("\nChecking if the service instance already exists");
	  	   // The existence check is scoped to the current requestId, so an instance registered
	  	   // under another request does not count.
	  	   entityGuid = checkserviceInstancesExists(getConn(), pdbTargetName, "oracle_pdb"); 
	    } catch (SQLException ex) {
		 throw new ProcedureException("Error fetching connection.", ex);} 
	    if (!SsaCommonUtil.isNullOrEmpty(entityGuid)) {
		 writeDebugMsgToJobLog("\n\t Target details already exists\n");
	    } else {
		   boolean isContextSetAlready = true;
		   try {
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
			RequestManager reqManager = reqMgrFactory.getRequestManager();

			Map<String, Set<CfwServiceInstance>> rscProvGuidToServices = 
				new HashMap<String, Set<CfwServiceInstance>>(1);
			rscProvGuidToServices.put(poolGuid, serviceInstances);
			
			writeDebugMsgToJobLog("\nAssociating the service instance to Pool guid : "+poolGuid);
			// requestId is parsed as an Integer here and again below. A non-numeric value throws
			// NumberFormatException, which the generic catch wraps as ProcedureException.
			writeDebugMsgToJobLog("\nRegistering the service instance with request id : "+ new Integer(requestId).intValue());
			List<CfwManagedEntityInfo> rscEntities = new ArrayList<CfwManagedEntityInfo>();
			CfwManagedEntityInfo entity = new CfwManagedEntityInfo(pdbTargetName, "oracle_pdb");
			entity.setTargetGuid(pdbGuid);
			rscEntities.add(entity);
			// The destination-target row goes under the current request, while the registration
			// below uses the source PDB's original request id.
			CfwCommonUtil.insertToRequestDestTgt(getConn(),new Integer(requestId), rscProviderTgt, destTargets);
			reqManager.registerServiceInstance(new Integer(origReqId), rscProvGuidToServices);
			
			writeDebugMsgToJobLog("\nSuccessfully registered the service instance");
		} catch (RequestException e) {
			throw new ProcedureException(e.getMessage(),e);
		} catch (SQLException e) {
			throw new ProcedureException(e.getMessage(),e);
		} catch (Exception e) {
			throw new ProcedureException(e.getMessage(),e);
		} finally {
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}

	    }
		
	}
	
	/**
	 * Returns the INSTANCE_GUID recorded for the name and type under the field requestId, or null
	 * when there is no such row. If several rows match, the last one read wins.
	 */
	private String checkserviceInstancesExists(Connection conn, String targetName, String targetType)
			throws SQLException
		{
			String targetGuid = null;

			String GET_REQUEST_DATA = "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS where INSTANCE_NAME = ? and " +
			"INSTANCE_TYPE = ? and REQUEST_ID = ?";

			PreparedStatement pStmt = null;
			ResultSet rs = null;
			try
			{
				pStmt = conn.prepareStatement(GET_REQUEST_DATA);
				pStmt.clearParameters();
				pStmt.setString(1,targetName);
				pStmt.setString(2,targetType);
				// requestId must parse as a long. A non-numeric value throws NumberFormatException
				// here.
				pStmt.setLong(3,new Long(requestId).longValue());
				
				rs = pStmt.executeQuery();
				if (rs != null)
				{
					while (rs.next())
					{
						targetGuid = rs.getString(1);
					}
				}
			}
			finally
			{
				JDBCUtil.close(pStmt,rs);
			}

			return targetGuid;
		}
	
	/**
	 * Hands ownership of the new PDB to ssaOwner, which is the targetOwner job variable at this
	 * point. An SQLException is wrapped as ProcedureException.
	 */
	private void grantSSAUserTargetPrivileges(String pdbTargetName, String pdbGuid) throws ProcedureException {
		try
		{
		 //grant ssa owner access
		 writeDebugMsgToJobLog("\nTransferring the ownership of "+pdbTargetName+ " to "+ssaOwner);
		 SchaasRequestModel.transferTargetOwnShip(getConn(),pdbGuid,ssaOwner);
		 writeDebugMsgToJobLog("\nSuccessfully transferred ownership");
		}
		catch (SQLException e)
		{
		  throw new ProcedureException(e.getMessage(),e);
		}
	}
	
	/**
	 * Returns true whenever the update runs without an SQLException, even if no row matched. The
	 * exception is swallowed and only shows as false.
	 */
	private boolean updatePropertyForPDB(
			String srcGuid,
			String destGuid) {

		boolean success = false;
		PreparedStatement stmt = null;
		String sql = "update SSA_DBAAS_REQUEST_PROPERTIES  set  TARGET_GUID = ? where " +
			 	         "TARGET_GUID = ?";
		
		try
		{
			 stmt = getConn().prepareStatement(sql);
			 stmt.clearParameters();
			 stmt.setString(1, destGuid);
			 stmt.setString(2, srcGuid);
			 stmt.executeUpdate();
			 success = true;
		}
		catch (SQLException e)
		{
			success = false;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
		return success;
	}
	
	/**
	 * Direction depends on the purpose. Normally it maps oh_guid to successor_oh_guid, while
	 * ROLLBACK_PDB maps a successor back to its oh_guid. It returns null when no row matches, and
	 * the last row wins when several match.
	 */
	private String getSuccessorCDBTgtGuid(String tgtGuid) throws SQLException {
		String successorGuid = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = "select successor_oh_guid from GP_DB_GI_OH_LINEAGE where oh_guid=?";
		
		if(mMaintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")) {
			sql = "select oh_guid from GP_DB_GI_OH_LINEAGE where successor_oh_guid=?";
		}
		try
		{
			 stmt = getConn().prepareStatement(sql);
			 stmt.clearParameters();
			 stmt.setString(1, tgtGuid);
			 rs = stmt.executeQuery();
			 while(rs.next()) {
				successorGuid = rs.getString(1);
			 }
		}
		finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return successorGuid;
	}
	
	/**
	 * Always uses the reverse direction, successor_oh_guid to oh_guid, whatever the purpose. It
	 * returns null when there is no row.
	 */
	private String getPredecessorCDBTgtGuid(String tgtGuid) throws SQLException {
		String successorGuid = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = "select oh_guid from GP_DB_GI_OH_LINEAGE where successor_oh_guid=?";
		try
		{
			 stmt = getConn().prepareStatement(sql);
			 stmt.clearParameters();
			 stmt.setString(1, tgtGuid);
			 rs = stmt.executeQuery();
			 while(rs.next()) {
				successorGuid = rs.getString(1);
			 }
		}
		finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return successorGuid;

	}

	/**
	 * Parses mInputData as name=value lines. A line with no "=" gives a name with an empty value.
	 * A line with more than one "=" is skipped whole, so a value containing "=" is lost. Each call
	 * adds the listed home GUIDs to mOldMembers, skipping any already present, and overwrites
	 * homeList with the values from the input.
	 */
	private void loadOldOracleHomeGuids() throws ProcedureException {
        String[] lines = mInputData.split("\n");
        
        for (String line : lines) {
            // A line such as ORACLE_HOME_TARGET_LIST=G1,G2 splits into a name and the value
            // "G1,G2", and the value is then split on commas into G1 and G2.
            String[] pair = line.split("=");
            String name = "";
            String value = "";
            
        	if(pair.length == 2) {
        		name = pair[0];
        		value = pair[1];
        	}
        	else if (pair.length == 1) {
        		name = pair[0];
        	}
        	else {
        		continue;
        	}
        	writeDebugMsgToJobLog("\n Name : " + name + " value : " + value);
			try {
				// Names match case-insensitively. For the single-value fields, a later line with
				// the same name overwrites an earlier one.
				if (name.equalsIgnoreCase("ORACLE_HOME_TARGET_LIST")) {
					writeDebugMsgToJobLog("\n" + name + " | " + value);
					// This adds to mOldMembers, so GUIDs added earlier by updateDataForAttachCDB
					// are kept when updateMemberStatus reloads the input.
					List<String> oldHomes = SsaCommonUtil.explodeString(value, VAL_SEP);
					if (null != oldHomes) {
						for (String oldHome : oldHomes) {
							if (!mOldMembers.contains(oldHome)) mOldMembers.add(oldHome);
						}
					}
				}
				if (name.equalsIgnoreCase("NEW_ORACLE_HOME_LIST") ||
					name.equalsIgnoreCase("NEW_ORACLE_HOME_LOCATION")) {
					writeDebugMsgToJobLog("\n" + name + " | " + value);
					 // Whichever of the two names appears last sets homeList, and the earlier
					 // value is lost.
					 homeList = SsaCommonUtil.explodeString(value, VAL_SEP);
				}

				if (name.equalsIgnoreCase("target_type")) {
					writeDebugMsgToJobLog("\n" + name + " | " + value);
					poolTargetType = value;
				}
				if (name.equalsIgnoreCase("DEST_CDB_TARGET_NAME")) {
					writeDebugMsgToJobLog("\n" + name + " | " + value);
					destCdbTargetName = value;
				}
				if (name.equalsIgnoreCase("DEST_CDB_TARGET_TYPE")) {
					writeDebugMsgToJobLog("\n" + name + " | " + value);
					destCdbTargetType = value;
				}
				if (name.equalsIgnoreCase("DESTINATION_CDB")) {
					writeDebugMsgToJobLog("\n" + name + " | " + value);
					destCDB = value;
				}
				if (name.equalsIgnoreCase("DEST_PDB_NAME")) {
					writeDebugMsgToJobLog("\n" + name + " | " + value);
					pdbName = value;
				}
				
				
			}

			catch (Exception lveEx) {
				logger.severe("\n Error Setting the Computed Variables", lveEx);
                writeDebugMsgToJobLog("\n Error Setting the Computed Variables"+ lveEx.getMessage());
				throw new ProcedureException(
						"\n Error Setting the Computed Variables", lveEx);
			}
        }
	}
	
	/**
	 * Re-parses the input, takes the first new-home location, and marks each old member ACTIVE. It
	 * then looks for a home installed at that location on the same host, and when one is found
	 * marks it PASSIVE and appends it to mNewMembers. For example, old home H1 and location
	 * /u01/new map to the home at /u01/new on H1's host.
	 */
	private void updateMemberStatus() throws ProcedureException {
		loadOldOracleHomeGuids();
		
		// When no new-home list was given, newHomeLocation keeps its previous value, which on the
		// ATTACH_CDB path is the destination CDB's home location.
		if (null != homeList) {
			for (Iterator iterator = homeList.iterator(); iterator.hasNext();) {
				String home = (String) iterator.next();
				newHomeLocation = home;
				break;
			}
		}
		
		if(null != mOldMembers)
		for (String homeguid : mOldMembers) {
			String newOHGuid = null;
			try {
				// The old member is marked ACTIVE before the new-home lookup, so it is recorded
				// even when no new home is found.
				upsertPoolMemberStatus(homeguid, ACTIVE_STATUS);
				newOHGuid = getNewHomeGuid(homeguid, newHomeLocation);
				if(newOHGuid != null) {
					upsertPoolMemberStatus(newOHGuid, PASSIVE_STATUS);
					mNewMembers.add(newOHGuid);
				}
			} catch (SQLException e) {
				logger.severe("Unable to fetch the new OH GUID: " + e.getMessage(), e);
				throw new ProcedureException("Unable to fetch the new OH GUID: " + e.getMessage());
			}

		}


	}
	
	/**
	 * anyHomeGuid is null when mNewMembers is empty, so the query then finds no row and the
	 * version is null. The statement and result set are closed in a finally block.
	 */
	private String getOHVersion(String targetGuid) throws SQLException {
		 String version = null;
		 PreparedStatement stmt = null;
		 ResultSet rs = null;
		 
		 try {
			 // The query counts only the oracle.rdbms component and returns at most one row. With
			 // no match, the result is null.
			 stmt = getConn().prepareStatement(GET_OH_VERSION);
			 stmt.clearParameters();
			 stmt.setString(1, targetGuid);
			 rs = stmt.executeQuery();
			 while(rs.next()) {
				version = rs.getString(1);
			 }
		 } finally {
			 JDBCUtil.close(rs);
			 JDBCUtil.close(stmt);
		 }
		 return version;
	}
	
	/**
	 * Returns the GUID of the home at newOracleHomeLocation on the old home's host, or null when
	 * there is none. If several rows match, the last one read wins.
	 */
	private String getNewHomeGuid(String oldOracleGuid, String newOracleHomeLocation) throws SQLException {
		String newHomeGuid = null;
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = getConn().prepareStatement(GET_NEW_HOME_GUID_SQL);
			stmt.clearParameters();
			stmt.setString(1, newOracleHomeLocation);
			stmt.setString(2, oldOracleGuid);
			rs = stmt.executeQuery();
			while(rs.next()) {
				newHomeGuid = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return newHomeGuid;
	}
	
	/**
	 * Returns the target type for a hex GUID, or null if the GUID is unknown. getTargetName below
	 * works the same way for the name.
	 */
	private String getTargetType(String targetGuid) throws SQLException {
		String targetType = null;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = getConn().prepareStatement(GET_TARGET_TYPE);
			stmt.clearParameters();
			stmt.setString(1, targetGuid);
			rs = stmt.executeQuery();
			while(rs.next()) {
				targetType = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return targetType;
	}

	private String getTargetName(String targetGuid) throws SQLException {
		String targetName = null;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = getConn().prepareStatement(GET_TARGET_NAME);
			stmt.clearParameters();
			stmt.setString(1, targetGuid);
			rs = stmt.executeQuery();
			while(rs.next()) {
				targetName = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return targetName;
	}
	

	/**
	 * Records the member's status under mPoolGuid through
	 * EM_SSA_GOLD_IMAGE.upsert_pool_member_status, so setPoolGuid must already have run.
	 */
	private void upsertPoolMemberStatus(
	      String memberGuid, String status)
	      throws SQLException {

	    OracleCallableStatement cstmt = null;
	    try {
	      cstmt = (OracleCallableStatement) getConn().prepareCall(
	    		  PROCEDURE_upsert_pool_member_status);
	      cstmt.setString(1,mPoolGuid);
	      cstmt.setString(2, memberGuid);
	      cstmt.setString(3,status);
	      cstmt.execute();
	    } finally {
	      JDBCUtil.close(cstmt);
	    }
	  }

	@Override
	public Object execute() throws ProcedureException {
		// The manager must exist before the purpose, the targets and the pool can be read, so
		// these four calls must keep this order.
		initialize();
		setMaintenanceWindowsId();	
		setMaintenanceWindowsPurpose();
		setInputData();
		int retCode = 0;
		// support is provided only for pool case
		retCode = setPoolGuid();
		if(retCode != 0) {
			writeDebugMsgToJobLog("\nThis is a Fleet Maintenance use case. Hence nothing else to perfrom. Returning...\n\n");
			return null;
		}
		
		if(mMaintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB") 
			|| mMaintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB") ) {
			try {
				// Input is parsed first so that destCDB, poolTargetType and any home lists are set
				// before the CDB methods use them.
				loadOldOracleHomeGuids();
				if(mMaintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB")) updateDataForAttachCDB();
				processCDBsAfterDeployCDB();
				  
			} catch (SQLException e) {
				throw new ProcedureException(e.getMessage(),e);
			} catch (TargetException e) {
				throw new ProcedureException(e.getMessage(),e);
			} 
			  
		}
		if(mMaintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || mMaintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")) {
			try {
				// Parsing sets destCdbTargetName, destCdbTargetType and pdbName, which
				// processPDBsAfterUpdatePDB checks before doing any work.
				loadOldOracleHomeGuids();
				processPDBsAfterUpdatePDB();
			}
			catch (SQLException e) {
				throw new ProcedureException(e.getMessage(),e);
			}
		}
	// The software-deploy purposes take the else branch. Every other purpose, including the CDB
	// and PDB ones already handled, enters this branch, but only CLEANUP_SOFTWARE does anything
	// here.
	if(!mMaintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE") 
		&& !mMaintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE") 
		&& !mMaintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE"))
	 {			
			if(mMaintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB")){
				// nothing to do for this purpose
			}
			else if (mMaintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE")) {
				performCleanPostProcessing();
				
			}		
	}
	else
		{
		// Reloads the targets and input text, then updateMemberStatus parses them and fills
		// mNewMembers with the new homes.
		setInputData();
		updateMemberStatus();

		// ensure collections for the new OH
		// if not, run the collections
		if(!metricsAvailableForAllNewMembers(mNewMembers)) {
			String message = "\n\n Collections are not available for all members. Please retry this step again after some times.";
			writeDebugMsgToJobLog(message);
			throw new ProcedureException(message);
		}
		// add the new members to pool
		addNewMembers();
		}
		

		return null;
	
	}
	
	/**
	 * Builds the access settings passed to getPoolFlow: operator, CDP and embedded access are off,
	 * while the lock is modifiable and the variable interview is visible.
	 */
	public static StateFlowAccessControl getAccessControl()
	   {
	      StateFlowAccessControl accessControl = new StateFlowAccessControl();
	      accessControl.setOperator(false);
	      accessControl.setCdp(false);
	      accessControl.setEmbedded(false);
	      accessControl.setLockModifiable(true);
	      accessControl.setVariableInterviewVisible(true);
	      return accessControl;
	   }
	
	/**
	 * Adds each GUID in mNewMembers to the pool as an oracle_home member. It returns early for
	 * schema and PDBaaS pools. It loads the pool through its state flow, appends beans to the
	 * existing POOL_MEMBERS list, extends the version filter with the new home's version, and
	 * saves the pool. Failures are logged and rethrown as ProcedureException.
	 */
	private void addNewMembers() throws ProcedureException {
		// init variables
		PoolSetupState setupState = null;
		PoolPoliciesState policiesState = null;
		StateFlowList flowList = null;
		PoolModel poolModel = null;
		boolean isContextSetAlready = true;
		String msg = "Error occured in add new members.";
		writeDebugMsgToJobLog("\n Adding new members into the pool...");
		
		try {
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			
			ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory.getFactoryInstance();
			ResourceProviderManager rsrcProvManager= null;
			rsrcProvManager = 
				rsrcProvMngrFactory.getResourceProviderManager(CfwContext.getContext());

			String resourceProviderName = null;
			String resourceProviderType = null;

			CfwManagedEntityInfo resourceProviderSummary = 
				rsrcProvManager.getResourceProviderEntitySummary(mPoolGuid);

			resourceProviderName = resourceProviderSummary.getTargetName();
			resourceProviderType = resourceProviderSummary.getTargetType();
			
			// Schema and PDBaaS pools return here before the flow is loaded, so their members are
			// left as they are. The CFW context is still removed in finally.
			if(resourceProviderType.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType()) || 
					resourceProviderType.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType())){
				return;

			}

			CfwResourceProviderParam rsrcProvParam = new CfwResourceProviderParam();
			rsrcProvParam.setResourceProviderName(resourceProviderName);
			rsrcProvParam.setResourceProviderType(resourceProviderType);

			// init stateFlow
			
			flowList = SsaDbaasModelFactory.instance().getPoolFlow(
					Locale.getDefault(), getAccessControl());
			StateFlow currFlow = flowList.getStateFlow("POOL_FLOW_ID");
			currFlow.setEnablePlusOne(true);
			
			// init statePool
			StatePool statePool = flowList.getStatePool();
			setupState = (PoolSetupState) statePool
					.getState("POOL_SETUP_STATE");
			policiesState = (PoolPoliciesState) statePool
					.getState("POOL_POLICIES_STATE");

			poolModel = new PoolModel();
			
		
			StateRuntimeBean runtimeBean = currFlow.getRuntimeBean();
			// Loading the pool's data into the runtime bean must come before the current state is
			// initialized, because initialization reads that bean.
			poolModel.loadData(runtimeBean, rsrcProvParam, mPoolName, mPoolType);
			
			Connection conn = CfwContext.getContext().getConnection();
			// Autocommit is switched on for the CFW context connection before the pool state is
			// initialized and saved.
			conn.setAutoCommit(true);
			currFlow.getCurrentState().initialize(currFlow.getRuntimeBean());		

			List<DatabaseTargetBean> memberTargets = (List<DatabaseTargetBean>)currFlow.getRuntimeBean().getCustomAttribute("POOL_MEMBERS");
			// The existing members are copied, so the new list holds the old members followed by
			// one bean per GUID in mNewMembers, in order.
			List<DatabaseTargetBean> newMembers = new ArrayList<DatabaseTargetBean>(memberTargets);
			String anyHomeGuid = null;
			for(String newMemberGuid : mNewMembers) {
				anyHomeGuid = newMemberGuid;
				DatabaseTargetBean bean = new DatabaseTargetBean(getTargetName(newMemberGuid), "oracle_home", newMemberGuid, null);
				newMembers.add(bean);
			}
			// anyHomeGuid is the last GUID in mNewMembers, so the version of that one home is
			// taken to stand for all the new homes.
			String ohVersion = getOHVersion(anyHomeGuid);
			runtimeBean.addCustomAttribute("POOL_MEMBERS", newMembers);
			List<SsaDbValueDescriptor> filters = 
				(List<SsaDbValueDescriptor>)runtimeBean.getCustomAttribute("POOL_FILTERS");

			// Only the first filter named ORACLE.SYSMAN.CFW.VERSION changes. Its value becomes a
			// list of the old value and the new version, so filter value V1 and new home version
			// V2 give [V1, V2].
			for(SsaDbValueDescriptor sdv : filters) {
				if(sdv.getName().equalsIgnoreCase("ORACLE.SYSMAN.CFW.VERSION")) {
					List<Serializable> newVal = new ArrayList<Serializable>();
					newVal.add(sdv.getValue().toString());
					newVal.add(ohVersion);
					sdv.setValueList(newVal);
					break;
				}
			}		
			
			runtimeBean.addCustomAttribute("POOL_FILTERS", filters);
			poolModel.savePoolEx(currFlow.getRuntimeBean());

			writeDebugMsgToJobLog("Done.");
		} catch (InvalidStateFlowException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (InvalidStateException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (EntityException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (TargetException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (SQLException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (CfwException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		}
		finally {
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
	}
	
	/**
	 * Works like addNewMembers but has no early return for pool type, gives each new bean the type
	 * from poolTargetType, and leaves the pool filters unchanged.
	 */
	private void addNewCDBMembers() throws ProcedureException {
		// init variables
		PoolSetupState setupState = null;
		PoolPoliciesState policiesState = null;
		StateFlowList flowList = null;
		PoolModel poolModel = null;
		boolean isContextSetAlready = true;
		String msg = "Error occured in add new members.";
		writeDebugMsgToJobLog("\n Adding new members into the pool...");
		
		try {
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			
			ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory.getFactoryInstance();
			ResourceProviderManager rsrcProvManager= null;
			rsrcProvManager = 
				rsrcProvMngrFactory.getResourceProviderManager(CfwContext.getContext());

			String resourceProviderName = null;
			String resourceProviderType = null;

			CfwManagedEntityInfo resourceProviderSummary = 
				rsrcProvManager.getResourceProviderEntitySummary(mPoolGuid);

			resourceProviderName = resourceProviderSummary.getTargetName();
			resourceProviderType = resourceProviderSummary.getTargetType();
			
			CfwResourceProviderParam rsrcProvParam = new CfwResourceProviderParam();
			rsrcProvParam.setResourceProviderName(resourceProviderName);
			rsrcProvParam.setResourceProviderType(resourceProviderType);

			// init stateFlow
			
			flowList = SsaDbaasModelFactory.instance().getPoolFlow(
					Locale.getDefault(), getAccessControl());
			StateFlow currFlow = flowList.getStateFlow("POOL_FLOW_ID");
			currFlow.setEnablePlusOne(true);
			
			// init statePool
			StatePool statePool = flowList.getStatePool();
			setupState = (PoolSetupState) statePool
					.getState("POOL_SETUP_STATE");
			policiesState = (PoolPoliciesState) statePool
					.getState("POOL_POLICIES_STATE");

			poolModel = new PoolModel();
			
		
			StateRuntimeBean runtimeBean = currFlow.getRuntimeBean();
			poolModel.loadData(runtimeBean, rsrcProvParam, mPoolName, mPoolType);
			
			Connection conn = CfwContext.getContext().getConnection();
			conn.setAutoCommit(true);
			currFlow.getCurrentState().initialize(currFlow.getRuntimeBean());		

			List<DatabaseTargetBean> memberTargets = (List<DatabaseTargetBean>)currFlow.getRuntimeBean().getCustomAttribute("POOL_MEMBERS");
			List<DatabaseTargetBean> newMembers = new ArrayList<DatabaseTargetBean>(memberTargets);
			String anyHomeGuid = null;
			for(String newMemberGuid : mNewMembers) {
				anyHomeGuid = newMemberGuid;
				// Member type comes from the target_type input line. If that line is missing,
				// poolTargetType is still null when the beans are built.
				DatabaseTargetBean bean = new DatabaseTargetBean(getTargetName(newMemberGuid), poolTargetType, newMemberGuid, null);
				newMembers.add(bean);
			}
			
			runtimeBean.addCustomAttribute("POOL_MEMBERS", newMembers);
			poolModel.savePoolEx(currFlow.getRuntimeBean());

			writeDebugMsgToJobLog("Done.");
		} catch (InvalidStateFlowException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (InvalidStateException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (EntityException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (TargetException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (SQLException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		} catch (CfwException e) {
			writeDebugMsgToJobLog(msg + e.getMessage());
			logger.severe(msg + e.getMessage(), e);
			throw new ProcedureException(msg + e.getMessage());
		}
		finally {
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
	}

		/**
		 * Builds the manager on the step's connection. Every later window lookup goes through it.
		 */
		private void initialize ()throws ProcedureException {
		giMaintenanceWindowManager = new GIMaintenanceWindowManager(getConn());
	}

	private void setMaintenanceWindowsId() {
		mMaintenanceWindowId = getVariableValueAsString("MAINTENANCE_WINDOW_ID");
	}

	/**
	 * Takes the purpose of the first definition returned for the window. An SQLException is logged
	 * and rethrown as ProcedureException.
	 */
	private void setMaintenanceWindowsPurpose() throws ProcedureException {
		try {
			mMaintenanceWindowPurpose = giMaintenanceWindowManager.getMaintenanceWindowDefinitions(mMaintenanceWindowId)
			.get(0).getmPurpose();
		} catch (SQLException e) {
			String  msg = "\n Error in getting maintenance purpose";
			writeDebugMsgToJobLog("\n Error in getting maintenance purpose"+ e.getMessage());
			logger.severe(msg, e);
			throw new ProcedureException(msg, e);

		}

	}
	
	/**
	 * Reads the pool GUID from the first window target's parent. It returns 1 when that parent is
	 * the root value or the pool type is not DBaaS, PDBaaS or schema, and 0 otherwise. mPoolName
	 * is set even when the type turns out to be unknown.
	 */
	private int setPoolGuid() throws ProcedureException {
		int retCode = 0;
		try {
			mPoolGuid = giMaintenanceWindowManager.getMaintenanceWindowTargets(mMaintenanceWindowId, NON_CLOUD_CASE)
			.get(0).getmParentTargetGuid();
			
			if(mPoolGuid.equalsIgnoreCase(ROOT_PARENT_OF_ALL))
				return NON_CLOUD_CASE;
		
			//get the pool name and type
			mPoolName = getTargetName(mPoolGuid);
			String poolType = null;
			poolType = getTargetType(mPoolGuid);
			if(poolType.equals(SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType())) mPoolType = SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType();
			else if(poolType.equals(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType())) mPoolType = SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType();
			else if(poolType.equals(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())) mPoolType = SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType();
			else retCode = NON_CLOUD_CASE;
			
		} catch (SQLException e) {
			String msg = "\n Error in getting pool details";
			logger.severe(msg, e);
			writeDebugMsgToJobLog("\n Error in getting pool details"+e.getMessage());
			throw new ProcedureException(msg, e);
		}
		return retCode;
	}
	
	/**
	 * Always reports the DBaaS pool type, whatever mPoolType holds.
	 */
	protected SsaDbTargetTypes getPoolType() {
		return SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE;
	}

	/**
	 * Sets the inherited step name this job step runs under.
	 */
	public GISDbProvPostProcessing()
	{
		super();
		STEP_NAME = "SOFT_DEPLOY_POST_STEP";
	}

	/**
	 * Fetches the window targets again, removes duplicate GUIDs through a set, and passes them as
	 * a MGMT_MEDIUM_STRING_ARRAY to process_cleanedup_oh_guids. The order of the array follows the
	 * HashSet and is not fixed.
	 */
	private void performCleanPostProcessing() throws ProcedureException {
		String msg = "\n Error in getting Maintenance targets";
		try {
			CallableStatement cStmt = null;
			ResultSet rs = null;
			ARRAY attributeArray = null;
			// Local list that shadows the maintTargets field and is read only here.
			List<GIMaintenanceWindowTarget> maintTargets = giMaintenanceWindowManager.getMaintenanceWindowTargets(mMaintenanceWindowId, 1);
			Set<String> targetSet = new HashSet<String>();
			for (GIMaintenanceWindowTarget maintTarget : maintTargets) {
				targetSet.add(maintTarget.getmTargetGuid());
			}
			try {
				cStmt = getConn().prepareCall(PROCEDURE_process_cleanedup_oh_guids);
				cStmt.clearParameters();
				ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor(
						"MGMT_MEDIUM_STRING_ARRAY", getConn());
				attributeArray = new ARRAY(descriptor, getConn(),
						targetSet.toArray());
				cStmt.setArray(1, attributeArray);
				cStmt.execute();
			} catch (SQLException e) {
				logger.severe(msg, e);
				writeDebugMsgToJobLog(msg + e.getMessage());
				throw new ProcedureException(msg, e);
			}
			finally{
				JDBCUtil.close(cStmt);
			}
		} catch (SQLException e) {
			logger.severe(msg, e);
			writeDebugMsgToJobLog(msg + e.getMessage());
			throw new ProcedureException(msg, e);
		}
	}
	
	/**
	 * Returns true only when there is a GUID and every GUID checked already has collected metrics;
	 * a collection is run for each one that has none. Any failure is reported through
	 * writeToErrLogAndThrowException. Duplicate GUIDs are checked only once.
	 */
	private boolean metricsAvailableForAllNewMembers(List<String> targetGUIDs) throws ProcedureException {
		boolean metricsCollectionCompleted = false;
		// An empty list starts the result as false, so execute rejects a deploy that produced no
		// new homes.
		boolean allCompleted = !targetGUIDs.isEmpty();
	    try {
	    	Map<String, Boolean> ohMetricsCollectionCompletedMap = new HashMap<String, Boolean>();
	    	writeDebugMsgToJobLog("\n Checking for Collections completed for the new OH...");
	    	for (String targetGUID : targetGUIDs) {
		    	if(!ohMetricsCollectionCompletedMap.containsKey(targetGUID)) {
		    		String targetName = getTargetName(targetGUID);
		    		writeDebugMsgToJobLog("\n Checking Metrics for targetGuid : " + targetGUID + " target name " + targetName );
					metricsCollectionCompleted = checkForMetricsAvailability(targetGUID);
					// run OH collection, if not completed
					if(!metricsCollectionCompleted) {
						try {
							writeDebugMsgToJobLog("\n Metrics not available for " + targetName);
							runCollections(targetName, "oracle_home",COLLECTION_NAME_OH);
							// The flag stays false: being scheduled does not count as completed,
							// because the collection run is not awaited or confirmed here.
						}
						catch(Exception e) {
							String message = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_ERROR_COLLECTIONS_FAILED", 
							        new Object[]{targetName, "oracle_home", 
											        e.getMessage()});
						    // Rethrown with a message from the resource bundle. The outer catch
						    // logs it and passes it to writeToErrLogAndThrowException.
						    throw new Exception(message);
						}
					}
					ohMetricsCollectionCompletedMap.put(targetGUID, metricsCollectionCompleted);
					allCompleted = allCompleted && metricsCollectionCompleted;
		    		}
	    		}
	    	writeDebugMsgToJobLog("\n Check completed. All OH collections completed? " + allCompleted);
		    }
		    catch (Exception e) {
		    	String message = "\n Exception while checking for metrics avaiabilty. " + e.getMessage();
	    		logger.severe( message, e);
		    	writeToErrLogAndThrowException(message,e);
		    }	
	    return allCompleted;
	}

	/**
	 * Returns true when MGMT$OH_COMPONENT holds a row for the home. An SQLException is logged and
	 * counts as zero, which leads the caller to run the collection.
	 */
	private boolean checkForMetricsAvailability(String ohTargetGUID) {
	    int count = 0;
	    
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = getConn().prepareStatement(CHECK_COLLECTIONS_SQL);

			stmt.clearParameters();
			stmt.setString(1, ohTargetGUID);
			rs = stmt.executeQuery();

			while (rs.next()) {
				count = rs.getInt(1);
			}
		} catch (SQLException e) {
			logger.severe("\n Error in checking for collections.", e);
		}
		finally {
	      JDBCUtil.close(rs);
	      JDBCUtil.close(stmt);
	    }
		
		logger.fine("Checking for collections for target GUID: " + ohTargetGUID
				+ " count = " + count);
		
		// A count of 0 gives false, and the caller then schedules oracle_home_config for that
		// home.
		return (count > 0);
	}
	
	/**
	 * Asks the monitoring agent of the target to run one named collection with a single empty
	 * metric input, then writes each returned status to the job log. It does not wait for the
	 * collection data to appear.
	 */
	private void runCollections(String targetName, String targetType, String collectionName)
	throws Exception
	{
	  writeDebugMsgToJobLog("\n "+ SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_START_COLL"));
		
	      writeDebugMsgToJobLog("\n "+ SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SCHD_COLL", 
	              new Object[]{targetName, targetType}));
	      String emdURL = TargetManager.getInstance().getAgentEmdUrl(targetName, targetType, getConn());
	      writeDebugMsgToJobLog("\n "+ SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TGT_EMD_URL") + emdURL);
			
			// When no agent URL is found for the target, nothing is run and no error is raised.
			if (!SsaCommonUtil.isNullOrEmpty(emdURL)) {
			TMClient tmClient = TMClientFactory.getTMClient(emdURL);
	 
			TargetID tid = TargetID.generateID(targetType,targetName);
			if(null != tmClient) {
			  java.util.List<CollectionID> collection = new ArrayList<CollectionID>();
			  collection.add(new CollectionID(tid, collectionName));		
			  java.util.List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
			  metrics.add(new TMMetricInput());
			 
			java.util.Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);
			writeDebugMsgToJobLog("\n " + SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_RUN"));
					  
			if(null != status && !status.isEmpty()) {
			   Iterator<TMCollectionStatus> itr = status.iterator();
			   while(itr.hasNext()) {
			     TMCollectionStatus collectionStat = itr.next();
			     writeDebugMsgToJobLog("\n " + SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_STATS", 
			             new Object[]{collectionStat.getId().getCollectionName(), 
						      			  collectionStat.getId().getTargetName(), 
						      			  collectionStat.getId().getTargetType(),
						      			  collectionStat.getException()}));
			     }
	      }
				 
	 
	      }
	   }	 
	}
	
	/**
	 * Finds the oracle_pdb target whose Name property equals pdbName among the members of the
	 * parent CDB's app_composite_contains association. It returns null when none matches, and the
	 * last row wins when several do.
	 */
	private String getPDBTargetNameFromParent(String parentCDBName, String parentCDBType,String pdbName, Connection conn) throws SQLException {
		String newPDBTgtName = null;
		String cdbTgtGuid = SsaCommonUtil.getTargetGuid(parentCDBName,parentCDBType);
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = "SELECT DISTINCT target_name " +
		"FROM mgmt$target_properties " +
		"WHERE target_type ='oracle_pdb' " +
		"AND property_name ='Name' " +
		"AND property_value=? " +
		"AND target_guid  IN " +
		"  (SELECT dest_me_guid " +
		"  FROM gc_assoc_instances " +
		"  WHERE source_me_guid = "+
		   "hextoraw(?) "+
		"  AND assoc_type       ='app_composite_contains')";

		try
		{
			 stmt = conn.prepareStatement(sql);
			 stmt.clearParameters();
			 stmt.setString(1, pdbName);
			 stmt.setString(2, cdbTgtGuid);
			 rs = stmt.executeQuery();
			 while(rs.next()) {
				newPDBTgtName = rs.getString(1);
			 }
		}
	 finally {
		JDBCUtil.close(stmt,rs);
	 }
		return newPDBTgtName;
	}

}
