/*
 * Policy action that stops a tier instance by scheduling a stop job through the assembly instance
 * admin manager and returning that job as a JOB result. The virtualization context is bound to the
 * current connection first. SQL and virtualization errors are wrapped in PPCActionException.
 */
package oracle.sysman.vt.service.ppc.action;

import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.IPPCAction;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionException;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

public class StopTierInstanceAction implements IPPCAction {

	public PPCActionResult perform(EMTarget[] targets, Schedule sch,
			Parameter[] params) throws PPCActionException {
		try {

			EMSecurityContext.getSecurityContext();

			// Must run before the manager is used, so the stop request runs on this connection and
			// locale.
			VirtualizationContext.setContext(EMSecurityContext.getConnection(),
					"VT", Locale.getDefault());

			AssemblyInstanceAdminOperationManager aManager = AssemblyInstanceAdminOperationManager
					.instance();

			// Only the name of targets[0] is passed, so extra targets are ignored and an empty
			// array throws.
			JobExecution jExec = aManager.stopTierInst(targets[0].getName(), sch);

			return new PPCActionResult(PPCActionResult.PPCActionResultType.JOB,
					jExec.getJobID(), jExec.getJobExecutionID());

		} catch (SQLException sqe) {
			throw new PPCActionException(sqe.getMessage(), sqe);
		} catch (VirtualizationException ve) {
			throw new PPCActionException(ve.getMessage(), ve);
		}
	}
}
