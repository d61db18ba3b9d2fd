/*
 * Builds and processes a scale-down request for a tier instance named by job variables, then
 * writes its id into the "request_id" variable. It first works out which VMs to prefer for
 * stopping. The caller's "preferred_vms_to_stop" names are taken first, then topped up from the
 * tier's running VMs up to the requested count, or all running VMs are added when the count
 * reaches the number running. The resulting set drives the scaling init metadata. The request is
 * processed with job submission turned off.
 */
package oracle.sysman.vt.commondp.pojo.functions.deployment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.vt.service.request.impl.RequestImpl;

/**
 * Initialize a service request.
 */
public class InitScaleDownRequest
  implements Function
{

  /**
   * Reads through getVariable and casts to ScalarValue; returns null when execData or the variable
   * is absent.
   */
  private String getVariableValueAsString(String sVarName, ExecutionData execData )
  {
    if ( null != execData )
    {
      Variable v = execData.getVariable(sVarName);
      if ( null != v )
      {
        return ((ScalarValue)v.getValue()).getActualValue();
      }
    }
    return null;
  }

  /** The execute Method. */
  public Object execute(ExecutionContext executionContext, Object[] objects) throws ProcedureException
  {
    try {
        ExecutionData execData = executionContext.getExecutionData();

        String requestName = getVariableValueAsString("request_name", execData);
        String requestDesc = getVariableValueAsString("request_description", execData);
        String tierInstName = getVariableValueAsString("tier_instance_name", execData);
        String creatingApp = getVariableValueAsString("creating_application", execData);
        String createdBy = getVariableValueAsString("created_by", execData);
        String numVMsToScaleDownStr = getVariableValueAsString("numVMsToScaleDown", execData);
        // The count is parsed before the required-variable check, so a missing or non-numeric
        // "numVMsToScaleDown" fails here with NumberFormatException.
        int numberOfVMsToScaleDown = Integer.parseInt(numVMsToScaleDownStr);

        // The description and the target are not covered by this check; a missing target is
        // reported by its own check below.
        if( requestName == null || tierInstName == null || creatingApp == null || createdBy == null)
        {
          throw new ProcedureException("One of the required variables was found to be null. ");
        }

        TargetList list = execData.getTargetList("targetTier");
        if (list == null || list.getValues().size() == 0) {
          throw new ProcedureException("Targets can not be null.");
        }
        Target tgt = (Target) list.getValues().get(0);

        String tgtName = tgt.getName();
        String tgtType = tgt.getType();

        //This selectedVMList is injected by the user if it is needed to atleast scale down the selected VMs
        Set<String> vmsToPreferForStopOp = new HashSet<String>();

        //add the preferred VMs to the list
        Variable<ListValue> preferredVmsToStopVar = execData.getVariable("preferred_vms_to_stop");
        // Preferred names go into a set, so duplicates collapse and each VM is counted once
        // against the requested number.
        ListValue preferredVmsToStopVal = null;
        if (preferredVmsToStopVar != null) {
          preferredVmsToStopVal = preferredVmsToStopVar.getValue();
          if (preferredVmsToStopVal != null) {
            List<ScalarValue> preferredVmsToStopList = preferredVmsToStopVal.getValues();
            if (preferredVmsToStopList != null) {
              for (ScalarValue scalVal:preferredVmsToStopList) {
                vmsToPreferForStopOp.add(scalVal.getActualValue());
              }
            }
          }
        }

        // The virtualization context is built from the context connection and the creating
        // application before the scale-down manager is used.
        VirtualizationContext.setContext(executionContext.getContextConnection(), creatingApp, Locale.getDefault());

        // There are three cases. If the count is at least the number of running VMs, every running
        // VM is added. If the count exceeds the preferred set, running VMs are added until the set
        // reaches the count. Otherwise nothing is added, so the set can hold more names than the
        // count, and preferred names need not be running.
        ScaleDownRequestManager scaleDownReqManager = ScaleDownRequestManager.getInstance();


        //Total running vms
        List<String> runningVMsUnderTier = scaleDownReqManager.getScaleDownRequestTierRunningGuestVMNames(tierInstName);
        //Check if the number of VMs to stop is >= totalRunningVMs
        //If yes then, prefer the total running VMs list
        if (numberOfVMsToScaleDown >= runningVMsUnderTier.size()) {
          //Need to scaledown all
          vmsToPreferForStopOp.addAll(runningVMsUnderTier);
        } else if (numberOfVMsToScaleDown > vmsToPreferForStopOp.size()) {
          //The number of VMs to stop is more than the preferred VMs list so add some more VMs for stop
          int diff = numberOfVMsToScaleDown - vmsToPreferForStopOp.size();
          // Only newly added names reduce diff. Example: count 3, preferred {a}, running [a, b, c,
          // d] gives diff 2. a is already present, b and c are added, and the loop stops at d with
          // the set {a, b, c}.
          for (String runningVmName:runningVMsUnderTier) {
            if (diff == 0) break;
            if (vmsToPreferForStopOp.add(runningVmName)) {
              diff--;
            }
          }
        }

        // Fetch the tier meta data for scale down with the final list of VMs to preferForStopOp
        ScalingRequestInitMetadata scalingRequestInitMetadata = scaleDownReqManager.getScaleDownRequestInitMetadata(tierInstName, new ArrayList<String>(vmsToPreferForStopOp));

        ScaleDownRequest scaleDownRequest = scaleDownReqManager.initScaleDownRequest(requestName,
                                                                          requestDesc,
                                                                          creatingApp,
                                                                          createdBy,
                                                                          scalingRequestInitMetadata);

        ((RequestImpl)(Object)scaleDownRequest).setSubmitJob(false);
        // Job submission is turned off through the RequestImpl cast on the line above, so
        // processRequest handles the request without submitting a job.
        RequestManager reqMan = RequestManager.getInstance();
        RequestSummary processedRequest = reqMan.processRequest(scaleDownRequest);

        Variable requestId = execData.getVariable("request_id");

        // The id is written only when "request_id" exists and already holds a non-null scalar
        // value, which is stricter than the check in InitRequest.
        if ( null != requestId )
        {
          String requestIdValue = getVariableValueAsString("request_id", execData);
          if ( null != requestIdValue )
          {
            ((ScalarValue)requestId.getValue()).setActualValue(processedRequest.getRequestId().toString());
          }
        }

    } catch(Exception e) {
      // Failures are wrapped without being written to the job log first.
      throw new ProcedureException(e.getMessage(), e);
    }

    // The result reaches the caller only through the "request_id" variable.
    return null;
  }

}
