/*
 * Checks a schema-service request against quota by building a SchaasQuotaValidator from the
 * repository connection, a job-log writer on that connection and the request data, then running
 * validateQuota. I/O and SQL failures become a ProcedureException. A quota violation first marks
 * the request NO_QUOTA_ERROR through the CFW request manager and then fails the step.
 */
package oracle.sysman.ssa.dbaas.model.sch.func.request;

import java.io.IOException;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.quota.SchaasQuotaValidator;

public class SchaasValidateQuota extends SchaasAbstractComputeStep
{
  public SchaasValidateQuota()
  {
    super(SchaasValidateQuota.class, false);
  }

  public void executeStep() throws ProcedureException
  {
    try
    {
      SchaasQuotaValidator validator = new SchaasQuotaValidator(getConn(), getExecutionContext().getOutputWriter(getConn()), getRequestData());
      validator.validateQuota();
    }
    catch (IOException e)
    {
      // The new ProcedureException carries only the message text, so the original exception is not
      // chained as its cause.
      getLogger().severe("Unable to write contents to log file. " + e.getMessage(), new Object[0]);
      throw new ProcedureException("Unable to write contents to log file. " + e.getMessage());
    }
    catch (SQLException e)
    {
      getLogger().severe("Unable to fetch quota from repository. " + e.getMessage(), new Object[0]);
      throw new ProcedureException("Unable to fetch quota from repository. " + e.getMessage());
    }
    catch (SsaDbaasQuotaValidationException e)
    {
      // The status is updated before the error is raised; if updateStatus itself fails, its
      // ProcedureException is thrown instead and the quota message is lost.
      updateStatus();
      getLogger().severe("Insufficient resource available. " + e.getMessage(), new Object[0]);
      throw new ProcedureException("Insufficient resource available. " + e.getMessage());
    }
  }

  private void updateStatus() throws ProcedureException
  {
    // Remains true for the finally block when setCfwContext throws before returning a flag.
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
      RequestManager reqManager = reqMgrFactory.getRequestManager();
      reqManager.updateRequestStatus(getRequestData().getRequestId().intValue(), RequestStatus.NO_QUOTA_ERROR);
    }
    catch (CfwException e)
    {
      getLogger().severe("Unable to update the request status. " + e.getMessage(), new Object[0]);
      throw new ProcedureException("IUnable to update the request status. " + e.getMessage());
    }
    catch (SQLException e)
    {
      getLogger().severe("Unable to update the request status. " + e.getMessage(), new Object[0]);
      throw new ProcedureException("IUnable to update the request status. " + e.getMessage());
    }
    finally
    {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
  }
}
