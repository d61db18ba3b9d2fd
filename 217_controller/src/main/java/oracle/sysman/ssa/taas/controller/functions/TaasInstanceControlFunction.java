/*
 * Settles the status of an environment or test driver instance after a control job (start, stop,
 * restart or delete) has been submitted for it. execute stores the execution context and calls
 * executeCommand. executeCommand first runs initdata, which reads the instanceId, instanceType and
 * instanceControl job variables, sets a TaasContext and loads the instance. It then polls the
 * instance's execution jobs through checkJobStatus. On success the instance moves to the status
 * that follows from the operation; otherwise it is retired or put back to its last status. The
 * TaasContext set by initdata is cleared in execute's finally block.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.io.Writer;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.job.model.StepStatus;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.EnvInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.common.instance.InstanceOperator;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.common.instance.InstanceType;
import oracle.sysman.ssa.taas.model.common.instance.TDInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;

public class TaasInstanceControlFunction implements Function
{
  /**
   * _inst and _op are filled by initdata, so executeCommand and checkJobStatus depend on initdata
   * running first.
   */
  private AbstractInstance   _inst;
  private InstanceOperator _op;
  /**
   * Set by execute; getVarValue and writeToJobOutput read it, so they need execute to have run.
   */
  private ExecutionContext _executionContext;
  private static final Logger LOGGER = Logger.getLogger(TaasInstanceControlFunction.class);

  public Object execute(ExecutionContext executionContext, Object[] objects) throws ProcedureException
  {
    try
    {
      _executionContext = executionContext;
      executeCommand(objects);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while invoking the TaaS function", e);
      throw new ProcedureException("Exception while invoking the TaaS function", e);
    }
    finally
    {
      // The context is cleared on both the success and the failure path, so a later run starts
      // without it.
      if(TaasContext.getContext() != null)
        TaasContext.clearContext();
    }
    return "";
  }

  public Object executeCommand(Object[] objects) throws Exception
  {
    initdata();

    // True when no job id is recorded, or when every listed job completed and the assembly state
    // matches the operation.
    if (checkJobStatus(_inst.getExeProcGuid()))
    {
      InstanceStatus newstatus = InstanceOperator.nextStatus(_inst.getInstanceStatus(), _op);

      // A transient current status overrides the operation-derived status; its resolved status is
      // used and the stored job id is cleared.
      if (InstanceStatus.isTransientStatus(_inst.getInstanceStatus()))
      {
        newstatus = InstanceStatus.getStatusofTransientStatus(_inst.getInstanceStatus());
        _inst.setExeProcGuid("");
      }

      // A refused update becomes a ProcedureException, which execute wraps again.
      if (!_inst.updateStatus(newstatus)) throw new ProcedureException("Update Instance + " + _inst.getName() + " to new status failed.");
    }
    else // job not finished or job creating failed, restore original instance status.
    {
      VTWrapper _vt = new VTWrapper();
      // The request number is cast to int to query the assembly; an unavailable assembly retires
      // the instance whatever the operation.
      if (!_vt.isAssemblyInstanceAvailable((int)_inst.getRequest()))
      {
        _inst.updateStatus(InstanceStatus.Retired);
      }
      else
      {     
        // DELETE retires the instance even though its job was not confirmed.
        if(_op == InstanceOperator.DELETE)
        {
          _inst.updateStatus(InstanceStatus.Retired);
        }
        else
        {          
          InstanceStatus old = _inst.getLastStatus();
          // With no recorded last status, the instance falls back to NotAvailable.
          if (old == null) old = InstanceStatus.NotAvailable;
  
          if (!_inst.updateStatus(old)) throw new ProcedureException("Update Instance + " + _inst.getName() + " back to original status failed.");
        }
      }
    }

    return "";
  }

  /*
   * wait for the target job ready
   */
  private boolean checkJobStatus(String jobExecId) throws Exception
  {
    // poll the job status at an interval to avoid disturbing the job system, until the job is done.
    JobManager jobMan = JobManager.instance();
    // Together with the 30 second interval, this gives at most 20 × 30 = 600 seconds of polling,
    // shared across all ids.
    int numAttemps = 20; // attempts
    int interval = 30; // in second(s)
    int ctr = 0;
    boolean brk = false;
    boolean success = false;;

    // Oh, no job submitted yet....
    if (jobExecId == null) return true;
    
    // Ids are separated by ";". For example, "A;B" polls A and then B, and empty segments such as
    // one after a trailing ";" are skipped.
    String[] ids = jobExecId.split(";");
    for( int i=0 ; i<ids.length; i++ )
    {
        if(!"".equals(ids[i]))
        {
            // ctr is shared across ids, so once the attempts run out, later ids are not polled.
            brk = false;
            success = false;
            while (ctr < numAttemps && !brk)
            {
                // The sleep comes before the first check, so even a job that has already completed
                // costs 30 seconds.
                Thread.sleep(interval * 1000);
                ctr++;

                List<StepStatus> steps = jobMan.getStepStatus(EMExecutionContext.getExecutionContext().getConnection(), ids[i]);
                StepStatus main = null;

                // If there is no main step, or its status is neither COMPLETED nor FAILED, polling
                // continues until the attempts run out.
                main = InstanceAccessManager.getMainStep(steps);

                if (main != null)
                {
                    if (main.getStatus().equals(Status.COMPLETED))
                    {
                        brk = true;
                        success = true;
                    }
                    else if (main.getStatus().equals(Status.FAILED))
                    {
                        brk = true;
                    }
                }
            }
            // The first id that does not complete stops the loop with success false.
            if (!success) break;
        }
    }
    if(success)
      {
        VTWrapper vt = new VTWrapper();

        // After the jobs succeed, the assembly state must match the operation. An operator not
        // listed here falls through to return success, which is true at this point.
        switch (_op)
        {
          case START:
            return vt.isAssemblyInstanceUp((int)_inst.getRequest());
          case STOP:
            return vt.isAssemblyInstanceDown((int)_inst.getRequest());
          case RESTART:
            return vt.isAssemblyInstanceUp((int)_inst.getRequest());
          case DELETE:
            return vt.isAssemblyInstanceDeleted((int)_inst.getRequest());
        }
      }
      
      return success;
  }

  private void initdata() throws Exception
  {
    // Missing variables stay null; a non-numeric id or type makes Integer.valueOf throw
    // NumberFormatException.
    String sid = getVarValue("instanceId");
    int id = -1;
    if (sid != null) id = Integer.valueOf(sid);
    String stype = getVarValue("instanceType");
    InstanceType type = null;
    if (stype != null) type = InstanceType.find(Integer.valueOf(stype));
    String sop = getVarValue("instanceControl");
    // An unknown operator name makes valueOf throw IllegalArgumentException.
    if (sop != null) _op = InstanceOperator.valueOf(sop);

    if (_op != null && sid != null && stype != null)
    {
      // The context is set only after all three variables are present; execute clears it
      // afterwards.
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
      _inst = getInstance(id, type);
      // getInstance returns null for any type other than the environment and test driver instance
      // types, which leads to this exception.
      if (_inst == null) throw new ProcedureException("Can not find instance " + sid + " type " + stype + ".");
    }
    else throw new ProcedureException("Can not find control " + sop + " for type " + stype + " instance " + sid + ".");
  }

  private AbstractInstance getInstance(int id, InstanceType type) throws Exception
  {
    if (type == InstanceType.EnvironmentInstance)
    {
      EnvironmentManager em = EnvironmentManager.getInstance();
      EnvironmentInstance ei = em.getEnvInstanceByID(id);
      return new EnvInstance(ei);
    }

    if (type == InstanceType.TestDriverInstance)
    {
      TestDriverManager tdm = TestDriverManager.getInstance();
      TestDriverInstance tdi = tdm.getTestDriverInstance(id);
      return new TDInstance(tdi);
    }

    return null;
  }

  protected void writeToJobOutput(String message, boolean isErr)
  {
    if (message != null)
    {
      Writer errorWriter = null;
      try
      {
        if (isErr)
        {
          // The error writer or the output writer is picked by isErr; a null message writes
          // nothing.
          errorWriter = _executionContext.getErrorWriter(EMExecutionContext.getExecutionContext().getConnection());
        }
        else
        {
          errorWriter = _executionContext.getOutputWriter(EMExecutionContext.getExecutionContext().getConnection());
        }
        errorWriter.write(message);
        // Each message ends with the platform line separator.
        errorWriter.write(System.getProperty("line.separator"));
      }
      catch (Exception sqle)
      {
        LOGGER.severe("Error writing job error writer", sqle);
      }
      finally
      {
        try
        {
          if (errorWriter != null)
          {
            // After closing, the connection held by TaasDPContext is committed; failures here are
            // only logged.
            errorWriter.close();
            (TaasDPContext.getContext().getConnection()).commit();
          }
        }
        catch (Exception e)
        {
          LOGGER.severe("Error closing job error writer", e);
        }
      }
    }
  }

  protected ExecutionContext getExecutionContext()
  {
    return _executionContext;
  }

  protected String getVarValue(String var)
  {
    ExecutionData data = _executionContext.getExecutionData();

    String varvalue = null;
    @SuppressWarnings("unchecked")
    Variable<ValueObject> v = data.getVar(var);

    if (null != v)
    {
      // The variable's value is assumed to be a ScalarValue; an unknown variable returns null.
      varvalue = ((ScalarValue) v.getValue()).getActualValue();
    }
    return varvalue;
  }
}
