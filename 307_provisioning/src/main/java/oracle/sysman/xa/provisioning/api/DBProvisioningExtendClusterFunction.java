/*
 * Runs a job step that extends a cluster. It copies host, cell, common VM and cluster inputs from
 * the execution data into one map, schedules collections for each host in vpList, then launches
 * EXTEND_CLUSTER with that map. Nothing runs without a repository connection, and any failure is
 * logged and rethrown as a ProcedureException.
 */
package oracle.sysman.xa.provisioning.api;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.util.logging.Logger;

public class DBProvisioningExtendClusterFunction extends DbProvComputeStep {
  
  private static final Logger s_log = Logger.getLogger(DBProvisioningExtendClusterFunction.class);
  
  public Object execute() throws ProcedureException {
	String extendCluster = "EXTEND_CLUSTER";
    writeDebugMsgToJobLog("Initializing Dynamic data...\n");
    Connection repConn = null;
    try {
    	repConn = getConn();
    	if(repConn != null){
    	   Map<String, Object> inputParams = collectParams(); 
    	   // Each vpList element must hold a vmConfig map with a String hostname. A missing vpList
    	   // or vmConfig raises a NullPointerException, which the catch below wraps, and no launch
    	   // happens because collections are scheduled first.
    	   List<Map<String,Object>> hostlist =(List<Map<String,Object>>) inputParams.get("vpList");
			// Makes one scheduleCollections call per host, in list order, and an empty vpList
			// still lets the launch proceed.
			for(Map<String,Object> target : hostlist){
				Map<String,Object> vmConfig = (Map<String,Object>)target.get("vmConfig");
				String hostName = (String) vmConfig.get("hostname");
		    	scheduleCollections(hostName);
			}
    	   launchDp(repConn, inputParams, extendCluster, "EXTENDCLUSTER_DYNAMIC_CONFIG_DATA");   	  
    }
    return null;
    }
    catch (Throwable ex) {
      s_log.severe(ex.getMessage(), ex);
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }
  
  	/**
  	 * Builds a new map on each call. vpList and cellList are copied as lists of maps and
  	 * vmCommonConfig as a map. The remaining keys, including the reference node, shared-home
  	 * flags, file exclude patterns and OS credentials, are copied as single values.
  	 */
  	private Map<String, Object> collectParams() throws Exception {
  		Map<String, Object> inputParams = new HashMap();
		ExecutionData data = getExecData();
		writeDebugMsgToJobLog("\nReading Input Params for Extend Cluster...\n");
	    setListMapToInputParam(data , inputParams,"vpList");
	    setListMapToInputParam(data , inputParams,"cellList");
	    setMapToInputParam(data , inputParams,"vmCommonConfig");
	    setValueToInputParam(data , inputParams,"useSeparateRoles");
	    setValueToInputParam(data , inputParams,"CLUSTER_NAME");
	    setValueToInputParam(data , inputParams,"DB_SYS_USERNAME");
	    setValueToInputParam(data , inputParams,"COMMON_DB_SYS_PASSWORD");
	    setValueToInputParam(data , inputParams,"DB_TARGET");
	    setValueToInputParam(data , inputParams,"FILE_EXCLUDE_PATTERN_ASM");
	    setValueToInputParam(data , inputParams,"FILE_EXCLUDE_PATTERN_CRS");
	    setValueToInputParam(data , inputParams,"FILE_EXCLUDE_PATTERN_RAC");
	    setValueToInputParam(data , inputParams,"IS_ASM_HOME_SHARED");
	    setValueToInputParam(data , inputParams,"IS_CRS_HOME_SHARED");
	    setValueToInputParam(data , inputParams,"IS_GNS_CONFIGURED");
	    setValueToInputParam(data , inputParams,"IS_HOME_POST_112");
	    setValueToInputParam(data , inputParams,"IS_PRE_REQ_ENABLED");
	    setValueToInputParam(data , inputParams,"IS_RAC_HOME_SHARED");
	    setValueToInputParam(data , inputParams,"IS_SERVICE_CENTRIC");
	    setValueToInputParam(data , inputParams,"REF_WORK_DIR_LOC");
	    setValueToInputParam(data , inputParams,"REF_NODENAME");
	    setValueToInputParam(data , inputParams,"RUN_DEPLOYMENT");
	    setValueToInputParam(data , inputParams,"ASM_SYS_USERNAME");
		setValueToInputParam(data , inputParams,"ASM_SYS_PASSWORD");
		setValueToInputParam(data , inputParams,"CRS_OS_CREDS");
		setValueToInputParam(data , inputParams,"ROOT_OS_CREDS");
		setValueToInputParam(data , inputParams,"AGENT_OS_CREDS");
		setValueToInputParam(data , inputParams,"RAC_OS_CREDS");
		setValueToInputParam(data , inputParams,"ASM_OS_CREDS");
		return inputParams;
	}    
}
