/*
 * Runs a job step that creates a cluster. It copies cluster and database inputs from the step's
 * execution data into one map, schedules collections for each host listed in vpList, then launches
 * the ADD_CLUSTER procedure with that map. When the collected createInitialDatabase value is
 * "true", a CREATE_DB launch follows with the same map, which is why the database keys are
 * gathered up front. Nothing is collected or launched without a repository connection, and any
 * failure is logged and rethrown as a ProcedureException.
 */
package oracle.sysman.xa.provisioning.api;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.util.logging.Logger;

public class DBProvisioningAddClusterFunction extends DbProvComputeStep {
  
	/**
	 * The logger is keyed to DBProvisioningAddClusterFunction, so messages from this class are
	 * logged under its own class name.
	 */
	private static final Logger s_log = Logger.getLogger(DBProvisioningAddClusterFunction.class);
  
  /**
   * Returns null on every path that completes. Because Throwable is caught, runtime errors such as
   * a missing vpList also reach the caller as a ProcedureException that carries the original
   * cause.
   */
  public Object execute() throws ProcedureException {
	String AddClusterDpType = "ADD_CLUSTER";
	String CreateDBDpType = "CREATE_DB";
    writeDebugMsgToJobLog("Initializing Dynamic data...\n");
    Connection repConn = null;
    try {
    	repConn = getConn();
    	if(repConn != null){
    	   Map<String, Object> inputParams = collectParams(); 
    	   // These casts are unchecked: each vpList element must hold a "vmConfig" map with a
    	   // String "hostname", and a wrong type or a missing entry fails here, before any launch.
    	   List<Map<String,Object>> hostlist =(List<Map<String,Object>>) inputParams.get("vpList");
			// Makes one scheduleCollections call per entry, in list order, all before ADD_CLUSTER.
			// For example, entries with hostnames h1 and h2 give two calls, h1 then h2; an empty
			// list gives none and the launch still proceeds.
			for(Map<String,Object> target : hostlist){
				Map<String,Object> vmConfig = (Map<String,Object>)target.get("vmConfig");
				String hostName = (String) vmConfig.get("hostname");
		    	scheduleCollections(hostName);
			}
    	   // ADD_CLUSTER is launched before createInitialDatabase is checked, so CREATE_DB can
    	   // only follow it and never runs alone.
    	   launchDp(repConn, inputParams, AddClusterDpType, "DYNAMIC_CONFIG_DATA");
    	   String createInitialDb = (String) inputParams.get("createInitialDatabase");
    	   // Compared against the literal, so a missing createInitialDatabase skips CREATE_DB;
    	   // only the exact lowercase "true" launches CREATE_DB.
    	   if("true".equals(createInitialDb)){
    	   // Each launch pairs its type with its own key string, here CREATEDB_DYNAMIC_CONFIG_DATA
    	   // rather than DYNAMIC_CONFIG_DATA.
    	   launchDp(repConn, inputParams, CreateDBDpType, "CREATEDB_DYNAMIC_CONFIG_DATA");
    	   }
    }
    return null;
    }
    catch (Throwable ex) {
      s_log.severe(ex.getMessage(), ex);
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }
  
  	/**
  	 * Creates a new map per call. vpList and cellList are copied as lists of maps, vmCommonConfig
  	 * and diskGroupMap as maps, and the rest as single values, before the create-database keys are
  	 * appended.
  	 */
  	private Map<String, Object> collectParams() throws Exception {
  		Map<String, Object> inputParams = new HashMap();
		ExecutionData data = getExecData();
		writeDebugMsgToJobLog("\nReading Input Params for Create Cluster...\n");
	    setListMapToInputParam(data , inputParams,"vpList");
	    setListMapToInputParam(data , inputParams,"cellList");
	    setMapToInputParam(data , inputParams,"vmCommonConfig");
	    setMapToInputParam(data , inputParams,"diskGroupMap");
	    setValueToInputParam(data , inputParams,"useSeparateRoles");
	    setValueToInputParam(data , inputParams,"createNewGriddisks");
	    setValueToInputParam(data , inputParams,"scanName");
	    setValueToInputParam(data , inputParams,"scanPort");
	    setValueToInputParam(data , inputParams,"CLUSTERNAME");
	    setValueToInputParam(data , inputParams,"workLoc");
	    setValueToInputParam(data , inputParams,"SKIP_PREREQUISITE_CHECKS");
	    setValueToInputParam(data , inputParams,"SKIP_CVU_CHECK");
	    setValueToInputParam(data , inputParams,"PREREQ_CHECK_ERRORMODE");
	    setValueToInputParam(data , inputParams,"CVU_CHECK_ERRORMODE");
	    getConfigDataforCreateDB(data, inputParams);
		return inputParams;
	}
	
	/**
	 * Adds the create-database keys, including createInitialDatabase, which execute reads after
	 * ADD_CLUSTER; without that key the CREATE_DB launch never happens. Returns early, writing
	 * nothing, when given no map.
	 */
	private void getConfigDataforCreateDB(ExecutionData data, Map<String, Object> inputParams) {
		if (inputParams == null)
			return;
		writeDebugMsgToJobLog("\nInitializing Create Database ConfigData...\n");
		setValueToInputParam(data, inputParams, "COMMON_DB_SID");
		setValueToInputParam(data, inputParams, "DB_CONSOLIDATE");
		setValueToInputParam(data, inputParams, "NO_OF_PDBS");
		setValueToInputParam(data, inputParams, "COMMON_PDB_NAME_PREFIX");
		setValueToInputParam(data, inputParams, "PDB_ADMIN_USERNAME");
		setValueToInputParam(data, inputParams, "COMMON_DB_SYS_PASSWORD");
		setValueToInputParam(data, inputParams, "COMMON_GLOBAL_DB_NAME");
		setValueToInputParam(data, inputParams, "DATABASE_TYPE");
		setValueToInputParam(data, inputParams, "DB_ADMIN_PASSWORD_SAME");
		setValueToInputParam(data, inputParams, "COMMON_DB_SYSTEM_PASSWORD");
		setValueToInputParam(data, inputParams, "DB_SOFTWARE_INSTALLED");
		setValueToInputParam(data, inputParams, "DB_STORAGE_TYPE");
		setValueToInputParam(data, inputParams, "DB_TEMPLATE");
		setValueToInputParam(data, inputParams, "USE_OMF");
		setValueToInputParam(data, inputParams, "DB_TEMPLATE_IN_SWLIB");
		setValueToInputParam(data, inputParams, "EMBEDDED_MODE");
		setValueToInputParam(data, inputParams, "FILE_LOC_SAME_AS_TEMPLATE");
		setValueToInputParam(data, inputParams, "HOST_TARGET_TYPE");
		setValueToInputParam(data, inputParams, "IS_CREATE_DEFAULT_PDBS");
		setValueToInputParam(data, inputParams, "PDB_ADMIN_PASSWORD");
		setValueToInputParam(data, inputParams, "RAC_CONFIG_TYPE");
		setValueToInputParam(data, inputParams, "COMMON_DB_MON_PASSWORD");
		setValueToInputParam(data, inputParams, "COMMON_DB_MON_USERNAME");
		setValueToInputParam(data, inputParams, "REC_STORAGE_TYPE_SAME_AS_DB_FILES");
		setValueToInputParam(data, inputParams, "ARCHIVE_LOG_MODE");
		setValueToInputParam(data, inputParams, "BLOCK_SIZE");
		setValueToInputParam(data, inputParams, "CONNECTION_MODE");
		setValueToInputParam(data, inputParams, "CPU_COUNT");
		setValueToInputParam(data, inputParams, "TOTAL_MEMORY");
		setValueToInputParam(data, inputParams, "PROCESSES");
		setValueToInputParam(data, inputParams, "NUM_OF_SERVERS");
		setValueToInputParam(data, inputParams, "NATIONAL_CHARSET");
	    setValueToInputParam(data, inputParams, "DATABASE_CHARSET");
	    setValueToInputParam(data, inputParams, "MEM_MGMT_TYPICAL");
	    setValueToInputParam(data, inputParams, "MEMORY_PERCENT");
	    setValueToInputParam(data, inputParams, "MEMORY_MANAGEMENT_TYPE");
	    setValueToInputParam(data, inputParams, "FLASH_REC_AREA_SIZE");
		setValueToInputParam(data, inputParams, "DB_TEMPLATE_STAGE");
		setValueToInputParam(data, inputParams, "ASM_SYS_PASSWORD");
		setValueToInputParam(data, inputParams, "JOB_NEED_CONFIG_OPS");
		setValueToInputParam(data, inputParams, "JOB_NEED_PREREQ");
	    setValueToInputParam(data, inputParams, "CLUSTERNAME");
	    setValueToInputParam(data, inputParams, "CLUSTER_NAME");
	    setValueToInputParam(data, inputParams, "PGA_MEMORY");
	    setValueToInputParam(data, inputParams, "SGA_MEMORY");
	    setValueToInputParam(data, inputParams, "TOTAL_HOST_MEMORY");
	    setValueToInputParam(data, inputParams, "createInitialDatabase");
	    
	}

}
