/*
 * Builds a Properties set describing a database update or pluggable-database upgrade and submits
 * it through CloudOperationHelper, returning the id of the request it creates. updateDatabase
 * narrows the generic operation to its update subtype and resolves the target GUID. It then
 * chooses the name, description and purpose from the upgrade flag and the source target type.
 * Schedule, target and pool details are copied into the properties, which are logged before the
 * helper runs; a nonzero helper result becomes a ServiceRequestException.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request.impl;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.api.AbstractSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasUpdateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.gis.CloudOperationHelper;
import oracle.sysman.ssa.dbaas.model.gis.constants.GIConstants;

public class UpdateSsaDbLifecycleOperation extends AbstractSsaDbLifecycleOperation{
	
	/**
	 * SimpleDateFormat is not thread-safe, and this shared static instance is used by every call
	 * of updateDatabase, so it is used only while holding its lock.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");
	private static Logger s_log = Logger.getLogger(ThinSsaDbLifecycleOperation.class);

	private Map<String, Object>snapData;
	public Map<String, Object> getSnapData()
	{ return snapData; }

	/**
	 * Query for the install location of an active member of the given pool.
	 */
	public static final String GET_NEW_HOME_LOCATION = "SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = " +
	"(SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)";
	
	
	public static final String PLACEHOLDER_COMP_KEY = "PLACEHOLDER_COMP";
	public static final String PLACEHOLDER_POOL_NAME_KEY = "PLACEHOLDER_POOL_NAME";
	public static final String PLACEHOLDER_INPUT_PARAM_KEY = "PLACEHOLDER_INPUT_PARAM";
	public static final String PLACEHOLDER_COMP_PATH_KEY = "PLACEHOLDER_COMP_PATH";

	private static final String REQUEST_CONTEXT_DATA_KEY="REQUEST_CONTEXT_DATA";

	private static final String UPGRADE_PDB = "UPGRADE_PDB";
	/**
	 * Property keys sent to the helper only for a pluggable-database upgrade, each set only when
	 * the operation supplies a value.
	 */
	private static final String USE_SAME_STORAGE_LOCATION = "USE_SAME_STORAGE_LOCATION";
	private static final String WORKLOADS = "WORKLOADS";
	private static final String DESTINATION_CDB = "DESTINATION_CDB";


	/**
	 * Requires a DbaasUpdateDatabaseOperation and returns the helper's request id; it throws
	 * ServiceRequestException on a wrong operation type, missing pool details, a connection
	 * failure or a nonzero operation result.
	 */
	public long updateDatabase(DbaasBasicOperation dbaasBasicOperation)throws ServiceRequestException{
		s_log.info("Update/Upgrade Database operation executed", new Object[] {});
		DbaasUpdateDatabaseOperation dbaasUpdateDatabaseOperation = null;
		try {
			// The cast is the precondition check: any other DbaasBasicOperation subtype is wrapped
			// in a ServiceRequestException with the ClassCastException as its cause.
			dbaasUpdateDatabaseOperation = (DbaasUpdateDatabaseOperation)dbaasBasicOperation;
		}
		catch(ClassCastException classCastException) {
			ServiceRequestException serviceException = new ServiceRequestException("Error occured while casting object to typedbaasUpdateDatabaseOperation", classCastException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}


		// The GUID is resolved before any properties are built because the pool lookup below is
		// keyed on it.
		String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(dbaasUpdateDatabaseOperation.getTargetName(), dbaasUpdateDatabaseOperation.getTargetType());

		s_log.info("Retreiving request details for targetGuid", new Object[] {});
		Properties props = new Properties();
		
		String maintName;
		// The upgrade flag is read from the base operation, and the same flag drives name,
		// description and purpose, so all three always agree.
		if(dbaasBasicOperation.isUpgradePdb()) {
			maintName = "UPGRADE PLUGGABLE DATABASE";
		}
		else {
			maintName = "UPDATE DATABASE";
		}

		props.setProperty("name", maintName);
		String maintDesc;
		if(dbaasBasicOperation.isUpgradePdb()) {
			maintDesc="UPGRADE PLUGGABLE DATABASE USING SSA USER REQUEST";
		} else {
			maintDesc = "UPDATE DATABASE USING SSA USER REQUEST";
		}
		props.setProperty("description",maintDesc);
		Schedule operationSchedule = dbaasUpdateDatabaseOperation.getOperationSchedule();

		// start_schedule is only set when a schedule is given; it is empty when the schedule has no start time.
		if (null != operationSchedule) {
			if (operationSchedule.getStartTime() == null) {
				props.setProperty("start_schedule", "");
			}else {
				String startSchedule;
				// The pattern keeps minutes but drops seconds, so the helper receives a start time
				// truncated to the minute after the start_time: prefix.
				synchronized (DATE_FORMAT) { startSchedule = "start_time:"+ DATE_FORMAT.format(operationSchedule.getStartTime()); }
				props.setProperty("start_schedule", startSchedule);
			}
		}

		// End schedule is always present, and set to an empty string.
		props.setProperty("end_schedule", "");

		String maintPurpose = null;
		// An upgrade takes precedence over the source type; otherwise oracle_database maps to
		// UPDATE_DB, oracle_pdb to UPDATE_PDB, and every other type, matched case-insensitively,
		// falls through to UPDATE_RACDB.
		if(dbaasBasicOperation.isUpgradePdb()) {

			maintPurpose = "UPGRADE_PDB";		
			// Each option is guarded because Properties rejects null values; the storage flag is
			// written only as Y, and is left absent rather than set to N when false.
			if(dbaasBasicOperation.getDestinationCdb() != null)
				props.setProperty(DESTINATION_CDB, dbaasBasicOperation.getDestinationCdb());
			if(dbaasBasicOperation.isUseSameStorageLocation())
				props.setProperty(USE_SAME_STORAGE_LOCATION, "Y");	
			if(dbaasBasicOperation.getWorkloadName() != null)
				props.setProperty(WORKLOADS, dbaasBasicOperation.getWorkloadName());

		} else if (dbaasUpdateDatabaseOperation.getSourceTargetType().equalsIgnoreCase("oracle_database")){

			maintPurpose = "UPDATE_DB";		

		}else if (dbaasUpdateDatabaseOperation.getSourceTargetType().equalsIgnoreCase("oracle_pdb")){

			maintPurpose = "UPDATE_PDB";

		}else {

			maintPurpose = "UPDATE_RACDB";			
		}

		props.setProperty("purpose", maintPurpose);	

		props.setProperty("target_list", dbaasUpdateDatabaseOperation.getTargetName());
		// target_type is optional and is left absent when the operation has none.
		if(null!= dbaasUpdateDatabaseOperation.getTargetType())
			props.setProperty("target_type",dbaasUpdateDatabaseOperation.getTargetType());

		//Get the request details to get the pool_name and pool_type

		SsaDbaasRequestDetailsBean requestDetails = SsaDbLifecycleOperationHelper.getRequestDetails(targetGuid);

		// A PDB source replaces the generic lookup result with the PDB-specific one, so for PDBs
		// the first lookup's result is discarded.
		if (dbaasUpdateDatabaseOperation.getSourceTargetType().equalsIgnoreCase("oracle_pdb")) {
			requestDetails = SsaDbLifecycleOperationHelper.getPDBRequestDetails(targetGuid);
		}
		String poolName=null;
		String poolGuid=null;
		String poolType=null;
		if(null!= requestDetails){
			poolName = requestDetails.getPoolName();
			poolGuid = requestDetails.getPoolGuid();
			poolType = requestDetails.getPoolType();
		}
		

		// Properties rejects null values, so a missing pool name or pool type is reported as a
		// ServiceRequestException here rather than being stored.
		if (null == poolName || null == poolType) {
			ServiceRequestException serviceException = new ServiceRequestException("Pool name or pool type not found for target " + dbaasUpdateDatabaseOperation.getTargetName());
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}
		props.setProperty("pool_name",poolName);		
		props.setProperty("pool_type",poolType);
		// Always asks the helper to record a service request, which is what makes a request id
		// available at the end.
		props.setProperty("create_service_request", "true");
		s_log.info("printing the properties:", new Object[] {});
		// Properties is hash-based, so the logged key order is not the insertion order.
		Set<Map.Entry<Object, Object>> set = props.entrySet();
		for(Map.Entry<Object, Object> entry: set){
			s_log.info("Key=" + entry.getKey() + ",value=" +   entry.getValue(), new Object[] {});
		}

		int operationResult = 0;
		CloudOperationHelper opHelper;

		try {
			// The helper receives the finished properties, a connection from the security context,
			// the original operation and standard output; only the connection lookup can raise
			// SQLException here.
			opHelper = new CloudOperationHelper(props,EMSecurityContext.getConnection(),dbaasBasicOperation,System.out);
		} catch (SQLException e) {
			ServiceRequestException serviceException = new ServiceRequestException("Error while submitting Update Operation. "  , e);
			s_log.severe(serviceException.getMessage(), e);
			throw serviceException;
		}
		// A return code of zero means success; any other value is an error code.
		operationResult = opHelper.performOperation();

		if(operationResult!=0) {

			// The numeric code is translated into a readable message, which becomes both the log
			// entry and the exception text.
			String errorMessage = GIConstants.getErrorMessage(operationResult);
			ServiceRequestException serviceException = new ServiceRequestException(errorMessage);
			s_log.severe(errorMessage, new Object[] {});
			throw serviceException;
		}

		// Reached only after a zero result, so the id belongs to a successfully submitted
		// operation.
		return opHelper.getRequestId();
	}
}
