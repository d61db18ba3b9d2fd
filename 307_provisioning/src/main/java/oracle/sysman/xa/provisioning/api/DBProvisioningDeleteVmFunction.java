/*
 * Launches a VM deletion procedure with host, cell and grid disk inputs from the execution data,
 * and a procedure attribute chooses DELETE_SSC_VM over DELETE_VM. Without a repository connection
 * nothing is collected or launched.
 */
package oracle.sysman.xa.provisioning.api;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.util.logging.Logger;

public class DBProvisioningDeleteVmFunction extends DbProvComputeStep {
  
  private static final Logger s_log = Logger.getLogger(DBProvisioningDeleteVmFunction.class);
  
      
  public Object execute() throws ProcedureException {   
    String DpType = "DELETE_VM";
    writeDebugMsgToJobLog("Initializing Dynamic data...\n");
    Connection repConn = null;
    try{
    	repConn = getConn();
        if(repConn != null){
    	Map<String, Object> inputParams = collectParams();
    	// Only the exact string "true" for IS_SUPER_CLUSTER switches the type, and null or any
    	// other value keeps DELETE_VM. The parameters are collected first, so they are the same
    	// for both types.
    	if ("true".equals(getCurrentProcedure().getCustomAttributeValue("IS_SUPER_CLUSTER"))) {
			DpType = "DELETE_SSC_VM";
		}
    	launchDp(repConn, inputParams, DpType, "DYNAMIC_CONFIG_DATA");    
        }
        return null;
    }catch(Throwable ex){
	      s_log.severe(ex.getMessage(), ex);
	      throw new ProcedureException(ex.getMessage(), ex);
	    }
  }
	  
		private Map<String, Object> collectParams() throws Exception {
	  		Map<String, Object> inputParams = new HashMap();
			ExecutionData data = getExecData();
			writeDebugMsgToJobLog("\nReading Input Params for Delete Virtual Machine\n");
	        setListMapToInputParam(data , inputParams,"vpList");
	        setListMapToInputParam(data , inputParams,"cellList");
	        setValueToInputParam(data , inputParams,"deleteGriddisks");
			return inputParams;
		 }
}
