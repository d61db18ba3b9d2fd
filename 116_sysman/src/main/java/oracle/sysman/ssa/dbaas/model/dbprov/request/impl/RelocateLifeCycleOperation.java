/*
 * Configures a relocate deployment procedure from a caller-supplied parameter map and submits it
 * as a service request. relocateOperation reads and strips control keys from the map and picks the
 * service type from the request type. It then fetches the procedure configuration and passes the
 * remaining entries, with the schedule and procedure name, to SsaDbLifecycleOperationHelper before
 * submitting.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request.impl;

import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.api.AbstractSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ServiceRequestCore;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.RelocateDatabaseOperation;

/**
 *
 * Processes RELOCATE requests
 *
 */
public class RelocateLifeCycleOperation extends 
AbstractSsaDbLifecycleOperation
{

  private static Logger s_log = Logger.getLogger(RelocateLifeCycleOperation.class);

  /**
   * Configures and submits a relocate procedure for a DB or PDB request.
   * Rethrows the service request exception if the submission fails.
   */
  public int
  relocateOperation(Map<String, Object> inputParams, RelocateDatabaseOperation operation, String reqType)
  throws Exception
  {
    // actionName and dpName are read first. They are then removed from the caller's map, along
    // with registrationOnly and operation, so the helper receives only procedure inputs. The
    // caller's map is changed by this call.
    String actionName = (String)inputParams.get("actionName");
    String dpName = (String)inputParams.get("dpName");
    String serviceType = null;
    inputParams.remove("actionName");
    inputParams.remove("dpName");
    inputParams.remove("registrationOnly");
    inputParams.remove("operation");

    // reqType is matched ignoring case. Any value other than DB or PDB leaves serviceType null,
    // and that null is passed to fetchExecutable.
    if ("DB".equalsIgnoreCase(reqType))
    {
      serviceType = "DB";
    } 
    else if ("PDB".equalsIgnoreCase(reqType))
    {
      serviceType = "PDB";
    }

    try 
    {
      ProcedureConfiguration procedureConfiguration = 
      (ProcedureConfiguration) fetchExecutable(serviceType, actionName, operation);
      // The schedule and procedure name come from the request; the version string and the false
      // and null arguments are the same for every relocate.
      SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,
      operation.getOperationSchedule(), dpName, "12.1.0.4.0", false, null,
      procedureConfiguration);
      long retCode =
      ServiceRequestCore.submitServiceInstanceRequest(requestContext);
      // The long request id is narrowed to int, so ids beyond the int range would wrap.
      return (int)retCode;
    }
    catch(ServiceRequestException sre)
    {
      s_log.severe("Exception while submitting request " + sre, new Object[0]);
      // A failed submission is logged and rethrown to the caller.
      throw sre;
    }
  }
}
