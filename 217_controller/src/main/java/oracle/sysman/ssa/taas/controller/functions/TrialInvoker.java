/*
 * Submits the latest version of the TaasTrialDeployerDP procedure for one trial. The trial id
 * comes in as the first parameter and is written into the procedure's trialID variable. The
 * configuration is then submitted with a new Schedule under a fixed user. Any failure is written
 * to the job error output and rethrown as a ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;

public class TrialInvoker extends AbstractTaasFunction
{

  @Override
  public Object execute(Object[] parameters) throws ProcedureException
  {
    try
    {
      
        // parameters[0] must be a String; a different type causes a ClassCastException, which is
        // handled by the catch.
        String trialID = (String) parameters[0];
          ProcedureManager manager = (ProcedureManagerFactory.instance(TaasDPContext.getContext().getConnection())).getManager();
          String procName = "TaasTrialDeployerDP";
          Procedure proc = manager.getLatestProcedureByName(procName);
          ProcedureConfiguration config = (ProcedureConfiguration) manager.createProcedureConfiguration(proc);
          ConfigData configData = config.getConfigData();
          // pass the trial id to the deployer procedure
          Variable<ScalarValue> var_trialid = (Variable<ScalarValue>) configData.getVar("trialID");
          // If the procedure has no trialID variable or no value object for it, the id is not set
          // and the submission still goes ahead.
          if (null != var_trialid && null != var_trialid.getValue())
          {
            var_trialid.getValue().setActualValue(trialID);
          }
          config.setSchedule(new Schedule());

          // The procedure is submitted as CLOUD_ENGINE_USER, not as the caller.
          manager.submitProcedure("CLOUD_ENGINE_USER", config);
         
    }
    catch(Exception e)
    {
      writeToJobOutput("Error while invoking the TaasTrialDeployerDP. Please check error logs for details.", true);
      throw new ProcedureException("Error while setting the TaasTrialDeployerDP.", e);
    }
    return "";
  }

}
