package oracle.sysman.ssa.taas.controller.utils;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

/**
 * The procedure step's TaaS context, kept for the running thread: the job's execution context,
 * its connection and execution data, and the data of the trial, instance deployment or agent
 * deployment the step works on (filled by TrialUtils.prepareTrialData,
 * TrialUtils.prepareDeploymentData and AgentUtils.initiateAgentDeploymentData). The context is
 * in place while its data is prepared, so the fillers can use its connection.
 */
public class TaasDPContext
{
  private static final ThreadLocal<Context> s_context = new ThreadLocal<Context>();

  /** The thread's context, or null when none is set. */
  public static Context getContext()
  {
    return s_context.get();
  }

  public static void clearContext()
  {
    s_context.remove();
  }

  /** For a trial run: the trial's data and owner. */
  public static void setContext(ExecutionContext executionContext, Integer trialID, String trialOwner) throws Exception
  {
    Context context = start(executionContext);
    context.setTrialOwner(trialOwner);
    context.setTrialData(TrialUtils.prepareTrialData(trialID));
  }

  /** For creating an environment or test driver instance. */
  public static void setContextForCreateInstance(ExecutionContext executionContext, Integer instanceID, String depType) throws Exception
  {
    start(executionContext).setDeploymentData(TrialUtils.prepareDeploymentData(instanceID, depType));
  }

  /** For scaling a test driver instance's agents up or down. */
  public static void setContextForAgentDeployment(ExecutionContext executionContext, Integer instanceID, Integer agentCount) throws Exception
  {
    start(executionContext).setAgentDeploymentData(AgentUtils.initiateAgentDeploymentData(instanceID, agentCount));
  }

  private static Context start(ExecutionContext executionContext) throws Exception
  {
    Context context = new Context();
    context.setExecutionContext(executionContext);
    context.setConnection(executionContext.getContextConnection());
    context.setExecuteData(executionContext.getExecutionData());
    s_context.set(context);
    return context;
  }
}
