package oracle.sysman.emmos.mos.patch.da;

import commonj.work.Work;

import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.mos.patchauto.model.enums.DeploymentPlanAction;

/**
 * Class for deploying a patch plan in a background thread.
 */
public class PatchDeploymentWorker implements Work {
   /**
    * Each worker has its own logger instance, since it is not static.
    */
   private final Logger LOGGER = Logger.getLogger(PatchDeploymentWorker.class);
   private EmPlanDao dao = null;
   private String planId = null;
   private MOSSession mosSession = null;
   DeploymentPlanAction planaction = null;
   Schedule schedule;

   /**
    * PatchDeploymentWorker constructor
    *
    * @param planId     plan to be deployed
    * @param planaction type of action for the deployment
    * @param mosSession mos session information
    * @param schedule   a reference to the schedule under which this deployment is being done.
    */
   public PatchDeploymentWorker(String planId, DeploymentPlanAction planaction, MOSSession mosSession, Schedule schedule) {
      // The security context is captured on the creating thread, because run() executes on a
      // background thread that would not have it.
      dao = new EmPlanDao(true, EMSecurityContext.getSecurityContext());
      this.mosSession = mosSession;
      this.planId = planId;
      this.planaction = planaction;
      this.schedule = schedule;
   }

   @Override
   public void run() {
      try {
         // The session is put in the thread-local before deployment so DAO code on this worker
         // thread can find it.
         MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, mosSession);
         dao.performPatchDeployment(planId, planaction, schedule);
      }
      catch (PatchBusinessException e) {
         // Only PatchBusinessException is logged; other runtime exceptions propagate out of run().
         LOGGER.log(Level.SEVERE, "Error running patch plan deployment for " + planId + " - " + e.getMessage(), e);
      } finally {
         // Clears the context on the worker thread so a pooled thread does not carry it into later
         // work.
         EMSecurityContext.clearSecurityContext();
         MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, null);
      }
   }

   @Override
   public void release() {
   }

   @Override
   public boolean isDaemon() {
      // Marked daemon, so this work does not keep the JVM alive on shutdown.
      return true;
   }
}
