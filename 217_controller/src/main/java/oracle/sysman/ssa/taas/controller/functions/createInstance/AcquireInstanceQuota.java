/*
 * Reserves quota for a new instance: builds a Usage from the deployment plan URN and its creator,
 * asks the shared QuotaManager to acquire it, then records the usage id on the environment or TD
 * instance. The deployment data comes from the per-run TaasDPContext, so that context must be
 * filled before this step runs.
 */
package oracle.sysman.ssa.taas.controller.functions.createInstance;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.DeploymentData;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;

public class AcquireInstanceQuota extends AbstractTaasFunction
{

  @Override
  protected Object execute(Object[] params) throws ProcedureException
  {
    DeploymentData deploymentData = TaasDPContext.getContext().getDeploymentData();
    // Cleared when the acquire is refused; the resulting exception is thrown after the try, so it
    // is not rewrapped as a quota-check error.
    boolean cont = true;
    try
    {
      Usage usage = null;
      usage = TrialUtils.generateUsageFromDepPlan(deploymentData.getDepPlanURN(), deploymentData.getCreatedBy());

      QuotaManager qMan = QuotaManager.getInstance();
      if (qMan.acquire(usage))
      {
        this.writeToJobOutput("Acquiring resources : " + usage.toString() + " for instance : Succeeded", false);
      }
      else
      {
        this.writeToJobOutput("Acquiring resources : " + usage.toString() + " for instance : Failed", false);
        cont = false;
      }
      // Runs whether or not the acquire succeeded, so the instance holds the usage id in both
      // cases before a refusal fails the step.
      if (DeploymentData.DeploymentType.ENV.equals(deploymentData.getDeploymentType()))
      {
        TrialUtils.updateEnvInstanceUsage(deploymentData, (int) usage.getUsageId());
      }
      else
      {
        TrialUtils.updateTDInstanceUsage(deploymentData, (int) usage.getUsageId());
      }
    }
    catch (Exception e)
    {

      this.writeToJobOutput("Error while validating quota. Please check error logs for details.", true);
      throw new ProcedureException("Error while validating quota. Please check error logs for details.", e);
    }
    if (!cont)
    {
      this.writeToJobOutput("One of more resource requirement could not be fulfilled with existing available quota.", true);
      throw new ProcedureException("One of more resource requirement could not be fulfilled with existing available quota.");
    }

    return "";
  }

}
