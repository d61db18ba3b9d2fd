/*
 * Runs a job step that launches the DELETE_CLUSTER procedure with inputs copied from the step's
 * execution data. The launch needs both a repository connection and a procedure manager from
 * ProcedureManagerFactory for that connection; if either is null, execute returns null without
 * collecting or launching. Inputs go into one map in two passes: host and cell lists plus the grid
 * disk flag, then the cluster, home, node and credential keys. Any failure is logged and rethrown
 * as a ProcedureException.
 */
package oracle.sysman.xa.provisioning.api;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;

public class DBProvisioningDeleteClusterFunction extends DbProvComputeStep {
  
    private static final Logger s_log = Logger.getLogger(DBProvisioningDeleteClusterFunction.class);
	  
	  /**
	   * Unlike the add and extend steps, this step schedules no collections, and its only effect
	   * is the single launch.
	   */
	  public Object execute() throws ProcedureException {
	    String DpType = "DELETE_CLUSTER";
	    writeDebugMsgToJobLog("Initializing Dynamic data...\n");
	    Connection repConn = null;
	    try{
            repConn = getConn();
            if(repConn != null){
            	// The manager is checked only for null, and its presence gates the parameter
            	// collection and launch below.
            	ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
                if(procManager != null){
                	Map<String, Object> inputParams = collectParams();
                	launchDp(repConn, inputParams, DpType, "DYNAMIC_CONFIG_DATA");
                }
            }
		  return null;
	    }catch(Throwable ex){
	      s_log.severe(ex.getMessage(), ex);
	      throw new ProcedureException(ex.getMessage(), ex);
	    }
	  }
	  
		/**
		 * Returns a new map on each call. vpList and cellList are copied as lists of maps and
		 * deleteGriddisks as a single value, and then the detail keys are added.
		 */
		private Map<String, Object> collectParams() throws Exception {
	  		Map<String, Object> inputParams = new HashMap();
			ExecutionData data = getExecData();
			writeDebugMsgToJobLog("\nReading Input Params for Delete Cluster...\n");
	        setListMapToInputParam(data , inputParams,"vpList");
	        setListMapToInputParam(data , inputParams,"cellList");
	        setValueToInputParam(data , inputParams,"deleteGriddisks");
	        setValuetoDeleteClusterDetails(data , inputParams);
			return inputParams;
		}

		/**
		 * Copies single values for the install locations, node and host lists, platform flags and
		 * OS credential keys. It declares EMCredentialException, which, if thrown, passes through
		 * collectParams to execute, where it is logged and wrapped in a ProcedureException.
		 */
		private void setValuetoDeleteClusterDetails(ExecutionData data, Map<String, Object> inputParams) throws EMCredentialException {
			setValueToInputParam(data, inputParams, "CLUSTERWARE_ORACLE_HOME_LOC");
			setValueToInputParam(data, inputParams, "ALL_DB_HOMES_LIST");
			setValueToInputParam(data, inputParams, "CLUSTER_NAME");
			setValueToInputParam(data, inputParams, "PUB_NODELIST_ALL_NODES");
			setValueToInputParam(data, inputParams, "HOST_LIST_FOR_DELETION");
			setValueToInputParam(data, inputParams, "NODE_LIST_FOR_DELETION");
			setValueToInputParam(data, inputParams, "PARTIAL_DELETION");
			setValueToInputParam(data, inputParams, "ASM_PRESENT");
			setValueToInputParam(data, inputParams, "ASM_ON_DB_HOME");
			setValueToInputParam(data, inputParams, "DATABASE_INSTANCE_LIST");
			setValueToInputParam(data, inputParams, "DB_HOMES_LIST");
			setValueToInputParam(data, inputParams, "DB_ORACLE_HOME_LOC");
			setValueToInputParam(data, inputParams, "DB_ORACLE_HOME_NAME");
			setValueToInputParam(data, inputParams, "ASM_ORACLE_HOME_LOC");
			setValueToInputParam(data, inputParams, "SESSION_TS_LOC");
			setValueToInputParam(data, inputParams, "IS_NOT_WINDOWS");
			setValueToInputParam(data, inputParams, "IS_WINDOWS");
			setValueToInputParam(data, inputParams, "RAC_USERNAME_LIST");
			setValueToInputParam(data, inputParams, "RAC_PASSWORD_LIST");
			setValueToInputParam(data, inputParams, "IS_SHARED_CRS_HOME");
			setValueToInputParam(data, inputParams, "IS_HOME_POST_112");
			setValueToInputParam(data, inputParams, "CUST_DB_NAME");
			setValueToInputParam(data, inputParams, "WORK_DIR_LOC");
			setValueToInputParam(data, inputParams, "DISPATCHER_LOC");
			setValueToInputParam(data, inputParams, "USERNAME");
			setValueToInputParam(data, inputParams, "deleteCluster");
			setValueToInputParam(data, inputParams, "AGENT_OS_CREDS");
			setValueToInputParam(data, inputParams, "RAC_OS_CREDS");
			setValueToInputParam(data, inputParams, "ASM_OS_CREDS");
			setValueToInputParam(data, inputParams, "ROOT_OS_CREDS");
			setValueToInputParam(data, inputParams, "CRS_OS_CREDS");
		}
		
	}
