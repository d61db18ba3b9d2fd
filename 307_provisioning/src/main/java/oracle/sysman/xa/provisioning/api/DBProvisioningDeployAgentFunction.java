/*
 * Launches the DEPLOY_AGENT procedure with the vpList host entries and the vmCommonConfig map
 * copied from the execution data, but only when a repository connection is obtained. Failures are
 * logged and rethrown as ProcedureException.
 */
package oracle.sysman.xa.provisioning.api;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.util.logging.Logger;

public class DBProvisioningDeployAgentFunction extends DbProvComputeStep {
  
  private static final Logger s_log = Logger.getLogger(DBProvisioningDeployAgentFunction.class);
  
  public Object execute() throws ProcedureException {
	String DeployAgent = "DEPLOY_AGENT";
    writeDebugMsgToJobLog("Initializing Dynamic data...\n");
    Connection repConn = null;
    try {
      repConn = getConn();
      if (repConn != null) {
    	Map<String, Object> inputParams = collectParams();
        // Passes its own key string, DEPLOYAGENT_DYNAMIC_CONFIG_DATA, rather than the
        // DYNAMIC_CONFIG_DATA key passed by the add and delete steps.
        launchDp(repConn, inputParams, DeployAgent, "DEPLOYAGENT_DYNAMIC_CONFIG_DATA");
      } 
      return null;
    } catch (Throwable ex) {
      s_log.severe(ex.getMessage(), ex);
      throw new ProcedureException(ex.getMessage(), ex);
    } 
  }
  
  /**
   * Only two entries are copied, so no cell list or cluster values reach this launch.
   */
  private Map<String, Object> collectParams() throws Exception {
    Map<String, Object> inputParams = new HashMap();
    ExecutionData data = getExecData();
    writeDebugMsgToJobLog("\nReading Input Params for Deploy Agent...\n");
    setListMapToInputParam(data , inputParams,"vpList");
    setMapToInputParam(data , inputParams,"vmCommonConfig");
    return inputParams;
  }
  
}
