/*
 * Performs no work: execute ignores its context and arguments and returns null at once, and the
 * connection field stays null because nothing assigns it.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class SelfUpdateDownloadExport implements Function {

    private static Logger mLogger = Logger.getLogger(SelfUpdateDownloadExport.class);
    private Connection m_repConn = null;

    public SelfUpdateDownloadExport() {
    }

    @Override
    public Object execute(ExecutionContext ctx, Object[] arg)
            throws ProcedureException {
        return null;
    }
}
