/*
 * Compute step that stores Boolean true under RUN_FIX_VARIFY in the execution data when its first
 * argument is "Failed", then prints the resulting value and returns null.
 */
package oracle.sysman.pp.ec.dp;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;

/**
 * Enterprise Manager extendcluster procedure - check prerequisite step

 */

public class ExtendClusterCheckPreReqStatusNG extends ProvCommonComputeStep
{
    public Object execute(Object[] args) throws ProcedureException
    {
        System.out.println("ExtendClusterCheckPreReqStatusNG.execute : Method Entry");
        System.out.println("Got argument :" + args[0]);
        ExecutionData execuData = getExecData();

        // The comparison ignores case, so "FAILED" also sets the flag; a null or any other status
        // leaves the entry untouched rather than setting it to false.
        if (args[0] != null && args[0].toString().equalsIgnoreCase("Failed"))
        {
            this.setConfigDataBoolean(execuData, "RUN_FIX_VARIFY", Boolean.TRUE);
        }

        System.out.println("RUN_FIX_VARIFY is set to" + this.getConfigDataStr(execuData, "RUN_FIX_VARIFY"));
        System.out.println("ExtendClusterCheckPreReqStatusNG.execute : Method Exit");

        return null;
    }
}
