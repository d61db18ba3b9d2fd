/*
 * Base for actions that change a server pool's policy mode through a scheduled job. A subclass
 * passes the wanted PolicyMode to the protected perform. That method sets the virtualization
 * context and the OVM read context for the first target, then fetches the server pool named like
 * that target. It sets the mode on the pool's policy control, submits an update job on the given
 * schedule, and returns it as a JOB result.
 */
package oracle.sysman.vt.service.ppc.action;

import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.IPPCAction;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionException;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 * Abstract, so each concrete action fixes which policy mode it passes to the protected perform
 * below.
 */
public abstract class VSPPolicyAction implements IPPCAction
{

   protected PPCActionResult perform(EMTarget[] targets,
         Schedule sch, Parameter[] params,
         PolicyControl.PolicyMode policyMode) throws PPCActionException
   {
      try
      {
         EMSecurityContext.getSecurityContext();
         VirtualizationContext.setContext(EMSecurityContext.getConnection(),
               "VT", Locale.getDefault());
         // The OMS read context is set from the first target's name and type before the pool is
         // read.
         EMOVMIntegrationContext.setOMSReadContext(targets[0].getName(), targets[0].getType());
         ServerPoolManager spMgr = ServerPoolManagerFactory.getInstance()
               .getServerPoolManager();

         // The first target's name is used as the server pool name.
         ServerPool serverPool = spMgr
               .getServerPoolByName((targets[0]).getName());
         // The mode is set on the fetched pool before that pool is handed to the update job.
         serverPool.getPolicyControl().setMode(policyMode);
         EMJobInfoBean jExec = spMgr.submitUpdatePolicyControlJob(serverPool,
               sch);
         // The job actual ID is passed first and the job ID second, which differs from the IDs
         // SuspendGVMAction passes.
         return new PPCActionResult(PPCActionResult.PPCActionResultType.JOB,
               jExec.getJobActualID(), jExec.getJobID());

      }
      catch (SQLException sqe)
      {
         throw new PPCActionException(sqe.getMessage(), sqe);
      }
      catch (VirtualizationException ve)
      {
         throw new PPCActionException(ve.getMessage(), ve);
      }
      catch (EMOVMCommunicationServiceException eocse)
      {
         // OVM communication failures are wrapped too, so every checked failure leaves as a
         // PPCActionException.
         throw new PPCActionException(eocse.getMessage(), eocse);
      }

   }

}
