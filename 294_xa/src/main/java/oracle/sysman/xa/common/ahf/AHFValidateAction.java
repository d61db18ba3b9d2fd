/*
 * Writes a summary of the engineered systems in the job's "dbmList" target list to the job output.
 * For each system it writes the name and type, then the counts and names of its compute nodes
 * (from installHostList) and its virtual platforms (from remoteHostList). It returns "SUCCESS"
 * unless something throws. Any Throwable is logged and rethrown as a ProcedureException.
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

public class AHFValidateAction implements Function {

    private static Logger mLogger = Logger.getLogger(AHFValidateAction.class);
    /**
     * The connection is replaced on each execute call.
     */
    private Connection m_repConn = null;

    public AHFValidateAction() {
    }

    @Override
    public Object execute(ExecutionContext ctx, Object[] arg)
            throws ProcedureException {

        new HashMap<>();

        String hostName = null;

        EMCredentialReference credRef = null;
        EMCredentialReferenceForCredName credNameRef = null;
        EMCredentialReferenceForCredSet credSetRef = null;

        try {

            mLogger.warning("AHFVlidataAction: Validate host list", new Object[]{});

            this.m_repConn = ctx.getConnection();

            ProcedureManager procManager = ProcedureManagerFactory.instance(this.m_repConn).getManager();

            // Without a procedure manager, or when dbmList is absent, nothing is listed, yet
            // "SUCCESS" is still returned.
            if (procManager != null) {
                /*
                 * Get the execution data.
                 */
                ExecutionData execData = ctx.getExecutionData();
                TargetList dbmList = execData.getTargetList("dbmList");

                ctx.writeOutput("\n---------------------------------------------------");

                if (dbmList != null) {
                    ctx.writeOutput("\n\nEngineered Systems (" + dbmList.getValues().size() + ")");
                    for (Target dbm : dbmList.getValues()) {
                        ctx.writeOutput("\n\t" + dbm.getName() + ":" + dbm.getType());

                        // Each system must carry both list properties. A missing one is cast to
                        // null, and the size call below then throws a NullPointerException, which
                        // surfaces as a ProcedureException.
                        TargetList hostList = (TargetList) (dbm.getProperty("installHostList"));
                        TargetList remoteList = (TargetList) dbm.getProperty("remoteHostList");

                        // The count is written before the names it covers, and the same order is
                        // used for the virtual platforms.
                        ctx.writeOutput("\n\n\t\tCompute Nodes (" + hostList.getValues().size() + ") :");
                        for (Target host : hostList.getValues()) {
                            ctx.writeOutput("\n\t\t\t" + host.getName());
                        }

                        ctx.writeOutput("\n\n\t\tVirtual Platforms (" + remoteList.getValues().size() + ") :");
                        for (Target remoteHost : remoteList.getValues()) {
                            ctx.writeOutput("\n\t\t\t" + remoteHost.getName());
                        }
                    }

                    ctx.writeOutput("\n\n---------------------------------------------------\n\n");
                }

            }
        }

        catch (final Throwable ex) {
            mLogger.severe(ex.getMessage(), ex);
            throw new ProcedureException(ex.getMessage(), ex);
        }

        return "SUCCESS";
    }

}
