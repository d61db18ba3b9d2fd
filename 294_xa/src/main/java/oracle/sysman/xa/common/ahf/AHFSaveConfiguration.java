/*
 * Saves AHF install details for a host as a job step: it takes the first target in the
 * "installHostList" target list and passes its name plus four scalar variables (host GUID, extract
 * directory, credential GUID, AHF version) to AHFUtil with the caller's security context. It
 * returns "true" once stored and "false" when the list is empty. Any failure is written to the job
 * log as an error and rethrown as a ProcedureException.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.Iterator;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFSaveConfiguration implements Function {

  private static Logger mLogger = Logger.getLogger(AHFSaveConfiguration.class);
  private Connection m_repConn = null;

  @Override

  public Object execute(ExecutionContext ctx, Object arg[]) throws ProcedureException {
    try {
      m_repConn = ctx.getContextConnection();
      // Read the security context
      EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
      ExecutionData execData = ctx.getExecutionData();
      TargetList hostList = (TargetList)execData.getTargetList("installHostList");
      Iterator iterator = hostList.getValues().iterator();
      // Only the first host is stored; any further entries in the list are not read.
      if (iterator.hasNext()) {
         Target host = (Target) iterator.next();
         AHFUtil.insertIntoAHFSecurityMetaTable(secContext, host.getName(),
          AHFUtil.readScalarVariable(host, "HostGuid"),
          AHFUtil.readScalarVariable(host, "AHFExtractDir"),
          AHFUtil.readScalarVariable(host, "HostCredsGuid"),
          AHFUtil.readScalarVariable(host, "AHFVersion"));
        return Boolean.TRUE.toString();
      }
    } catch(EMCredentialException ce) {
        AHFUtil.writeToJobLog(ctx, m_repConn, ce.getLocalizedMessage(), true);
        throw new ProcedureException(ce.getMessage());
    } catch (Exception e) {
        AHFUtil.writeToJobLog(ctx, m_repConn, e.getLocalizedMessage(), true);
       throw new ProcedureException(e.getMessage());
    }
    return Boolean.FALSE.toString();
  }

}
