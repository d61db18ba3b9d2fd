/*
 * Suspends a guest VM through a scheduled job. The virtualization context is set from the security
 * context's connection, and a manager is obtained from its factory. The manager is asked to
 * suspend the first target by name and type on the given schedule. The resulting job is returned
 * as a JOB result, and checked failures are rethrown as PPCActionException.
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

public class SuspendGVMAction implements IPPCAction
{

   public PPCActionResult perform(EMTarget[] targets,
         Schedule sch, Parameter[] params)
         throws PPCActionException
   {
      try
      {
         EMSecurityContext.getSecurityContext();
         // The virtualization context is set before the manager is obtained and called.
         VirtualizationContext.setContext(EMSecurityContext.getConnection(),
               "VT", Locale.getDefault());
         GvmAdminOperationManager gvmAdminManager = GvmAdminOperationManagerFactory
               .getInstance().getGvmAdminOpManager();
         // Only targets[0] is acted on; an empty targets array throws
         // ArrayIndexOutOfBoundsException, which is not wrapped.
         JobExecution jExec = gvmAdminManager.suspendGVM(targets[0]
               .getName(), targets[0].getType(), sch);
         // The result carries the job ID and the job execution ID, so the caller can track the
         // scheduled run.
         return new PPCActionResult(PPCActionResult.PPCActionResultType.JOB,
               jExec.getJobID(), jExec.getJobExecutionID());

      }
      catch (SQLException sqe)
      {
         // SQL and virtualization failures keep their message and cause inside the
         // PPCActionException.
         throw new PPCActionException(sqe.getMessage(), sqe);
      }
      catch (VirtualizationException ve)
      {
         throw new PPCActionException(ve.getMessage(), ve);
      }

   }

}
