/*
 * Submits a resize request. It pulls the action and deployment procedure names out of the input
 * map and picks the service type from the request type. It then loads the matching procedure
 * configuration and fills it with the remaining inputs and the operation's schedule. Finally it
 * submits the request held in requestContext. The caller's map is changed in place.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request.impl;

import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.api.AbstractSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ServiceRequestCore;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.PdbResizingDatabaseOperation;

public class PdbResizingLifeCycleOperation extends AbstractSsaDbLifecycleOperation {

  private static Logger s_log = Logger.getLogger(PdbResizingLifeCycleOperation.class);

  public int resizeOperation(Map<String, Object> inputParams, PdbResizingDatabaseOperation operation, String reqType) throws Exception {
    String actionName = (String) inputParams.get("actionName");
    String dpName = (String) inputParams.get("dpName");
    String serviceType = null;
    // These keys are removed so that only procedure inputs remain when the map is passed on below,
    // so the map must be mutable.
    inputParams.remove("actionName");
    inputParams.remove("dpName");
    inputParams.remove("operation");

    // Only "DB" or "PDB", in any case, sets a type. Any other value, including null, leaves
    // serviceType null for fetchExecutable.
    if ("DB".equalsIgnoreCase(reqType))
      serviceType = "DB";
    else if ("PDB".equalsIgnoreCase(reqType))
      serviceType = "PDB";
    
    try 
    {
      ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) fetchExecutable(serviceType, actionName, operation);
      SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams, operation.getOperationSchedule(),
                                                                dpName, "12.1.0.4.0", false, null, procedureConfiguration);
      long retCode = ServiceRequestCore.submitServiceInstanceRequest(this.requestContext);
      return (int) retCode;

    } 
    catch (ServiceRequestException sre)
    {
      // Only ServiceRequestException is turned into the return value 1. Other exceptions from
      // fetching or configuring reach the caller.
      s_log.severe("Exception while submitting request " + sre, new Object[0]);
      return 1;
    }
  }
  
  
}
