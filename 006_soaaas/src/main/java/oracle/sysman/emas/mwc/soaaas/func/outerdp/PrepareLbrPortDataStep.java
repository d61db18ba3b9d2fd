/*
 * Step that has the inherited prepareLbrPortData build the host and port data for the later
 * free-ports step, wrapping any failure in a ProcedureException.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.soaaas.func.LbrComputeBase;

public class PrepareLbrPortDataStep extends LbrComputeBase {

	public Object execute(Object[] params) throws ProcedureException {
		try
		{
			writelnDebugMsgToJobLog("Preparing ports data (Host,port) for Free ports step");
			prepareLbrPortData();
			writelnDebugMsgToJobLog("Prepare ports data (Host,port) for Free ports step successful");
		}
		catch (Exception e)
		{
			// The cause is kept so the job log shows the underlying error.
			throw new ProcedureException("Error while initializing the DP: " + e.getLocalizedMessage(),e);
		}
		return "";
	}

}
