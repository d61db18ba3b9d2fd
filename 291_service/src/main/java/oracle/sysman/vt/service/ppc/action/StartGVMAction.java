/*
 * Policy action that starts a guest VM: it binds the virtualization context, asks the GVM admin
 * operation manager for a start job on the first target at the given schedule, and returns the job
 * ID and execution ID as a JOB result. SQL and virtualization failures are rethrown as
 * PPCActionException keeping the original message and cause, and other runtime exceptions pass
 * through unchanged.
 */
package oracle.sysman.vt.service.ppc.action;

import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.IPPCAction;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionException;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

public class StartGVMAction implements IPPCAction {

  public PPCActionResult perform(EMTarget[] targets, Schedule sch, Parameter[] params)throws PPCActionException {
	try
    {
      EMSecurityContext.getSecurityContext();
      
      // The context must be in place before the manager is obtained and startGVM runs, so this
      // step comes first.
      VirtualizationContext.setContext(EMSecurityContext.getConnection(), "VT", Locale.getDefault());
      
      GvmAdminOperationManager gvmAdminManager = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager();
      // The first target supplies both name and type. Any further targets are ignored, and an
      // empty array throws ArrayIndexOutOfBoundsException.
      JobExecution jExec = gvmAdminManager.startGVM(targets[0].getName(),
          targets[0].getType(), sch);
      
      return new PPCActionResult(PPCActionResult.PPCActionResultType.JOB, 
                                  jExec.getJobID(),
                                  jExec.getJobExecutionID());      
    }
    catch (SQLException sqe)
    {
      throw new PPCActionException(sqe.getMessage(), sqe);
    }
    catch (VirtualizationException ve)
    {
      throw new PPCActionException(ve.getMessage(), ve);
    }
  }

}
