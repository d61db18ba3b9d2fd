/*
 * Runs each prereq that applies to the current deployment and stops the procedure if any of them
 * fails at error level. Each prereq writes one job-output line with its display name and result,
 * written in a finally block so it appears even when the prereq throws. A warning-level
 * TaasPrereqException is reported but not counted. The loop continues past both kinds, and the
 * error count is checked only after every prereq has run.
 */
package oracle.sysman.ssa.taas.controller.functions.createInstance;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereq;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereqException;
import oracle.sysman.ssa.taas.controller.utils.DeploymentData;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * This class runs the applicable prereqs(which are implemented in java) to validate if required resources
 * are available.
 *
 */
public class PrereqCreateInstance extends AbstractTaasFunction
{
  protected static final Logger LOGGER = Logger.getLogger(PrereqCreateInstance.class);

  @Override
  protected Object execute(Object[] params) throws ProcedureException
  {

    DeploymentData deploymentData = TaasDPContext.getContext().getDeploymentData();
    try
    {
      List<TaasPrereq> applicablePrereqs = TrialUtils.getApplicablePrereqs(deploymentData);

      // A null list means no prereqs apply, and the step passes without output.
      if (applicablePrereqs != null)
      {
        int errorCounts = 0;
        for (TaasPrereq pReq : applicablePrereqs)
        {
          StringBuffer preReqResult = new StringBuffer();
          // Only TaasPrereqException is caught per prereq; any other exception leaves the loop,
          // skips the remaining prereqs and reaches the outer catch.
          try
          {
            preReqResult.append("Running prereq: ");
            preReqResult.append(pReq.getDisplayName());

            // Prereqs flagged for the cloud engine user run through execute(); all others run as
            // the job owner taken from the execution context.
            if (pReq.isRunAsCloudEngineUser())
            {
              pReq.execute();
            }
            else
            {
              pReq.executeAs(TaasDPContext.getContext().getExecutionContext().getJobOwner());
            }
            preReqResult.append(" : ");
            preReqResult.append(pReq.getResult());
          }
          catch (TaasPrereqException tpe)
          {
            this.writeToJobOutput("Error while running prereq: " + pReq.getDisplayName(), true);
            LOGGER.severe("Error while running prereq: " + pReq.getDisplayName(), tpe);
            preReqResult.append(pReq.getResult());
            // Only ERROR level counts; for example, three prereqs giving one error and one warning
            // leave errorCounts at 1 and stop the procedure.
            if (TaasPrereqException.PrereqFailureLevel.ERROR.equals(tpe.getFailureLevel()))
            {
              preReqResult.append(System.getProperty("line.separator"));
              preReqResult.append("Error Details: " + tpe.getMessage());
              errorCounts++;
            }
            else
            {
              preReqResult.append(System.getProperty("line.separator"));
              preReqResult.append("Warning Details: " + tpe.getMessage());
            }
          }
          finally
          {
            this.writeToJobOutput(preReqResult.toString(), false);
          }

        }
        if (errorCounts > 0)
        {
          this.writeToJobOutput("", false);
          this.writeToJobOutput("One of more prereqs failed. The procedure execution will be stopped.", false);
          // Thrown inside the try, so the outer catch writes the same message again as an error
          // line and wraps this in a ProcedureException.
          throw new Exception("One of more prereqs failed. The procedure execution will be stopped.");
        }
      }
    }
    catch (Exception e)
    {
      this.writeToJobOutput("One of more prereqs failed. The procedure execution will be stopped.", true);
      throw new ProcedureException("One of more prereqs failed. The procedure execution will be stopped.", e);
    }

    return "";
  }

}
