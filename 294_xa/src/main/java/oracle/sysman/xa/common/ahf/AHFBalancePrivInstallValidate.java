/*
 * Shows a summary of the install target before installation. The first host in "installHostList"
 * is written to the job output with its "AHFExtractDir" and "AHFVersion" variables, between dashed
 * rule lines. Nothing is installed or changed, and the method returns "SUCCESS" when no exception
 * occurs. Any exception is logged and rethrown as a ProcedureException with the original as its
 * cause.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFBalancePrivInstallValidate implements Function
{

    private static Logger mLogger = Logger.getLogger(AHFBalancePrivInstallValidate.class); //Logger

    private Connection m_repConn = null;

    public AHFBalancePrivInstallValidate()
    {
    }

    @Override
    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
    {
        HashMap<String, Object> params = new HashMap<String, Object>();
        String hostName = null;
        EMCredentialReference credRef = null;
        EMCredentialReferenceForCredName credNameRef = null;
        EMCredentialReferenceForCredSet credSetRef = null;

        try
        {
            mLogger.warning("AHFVlidataAction: Validate host list", new Object[0]);
            m_repConn = ctx.getConnection();
            ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();
            // Without a procedure manager or a host list, nothing is written and the method still
            // returns "SUCCESS".
            if (procManager != null)
            {
                ExecutionData execData = ctx.getExecutionData();
                //Get the host list where AHF needs to be installed
                TargetList hostList = execData.getTargetList("installHostList");
                // Only element 0 of the list is shown even when more hosts are present; an empty
                // list makes get(0) throw, which the catch turns into a ProcedureException.
                if (hostList != null)
                {
                    //Get the host in the list
                    Target tgt = hostList.getValues().get(0);
                    // Each line starts with a newline, and the labels are padded to one width so
                    // the values line up in the job output.
                    ctx.writeOutput("\n---------------------------------------------------");
                    ctx.writeOutput("\n Install Host          : " + tgt.getName());
                    ctx.writeOutput("\n Installation Directory: "
                            + AHFUtil.readScalarVariable(tgt, "AHFExtractDir"));
                    ctx.writeOutput("\n AHF Version           : "
                            + AHFUtil.readScalarVariable(tgt, "AHFVersion"));
                    ctx.writeOutput("\n---------------------------------------------------\n");
                }
            }
        }
        catch (Exception ex)
        {
            mLogger.severe(ex.getMessage(), ex);
            // Unlike the install and report steps, the cause is kept on the rethrown exception and
            // the failure goes to the logger rather than the job log.
            throw new ProcedureException(ex.getMessage(), ex);
        }
        return "SUCCESS";
    }
}
