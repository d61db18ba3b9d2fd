package oracle.sysman.emmos.mos.patch.da;

import commonj.work.WorkException;
import commonj.work.WorkManager;
import java.sql.Connection;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jdbc.OracleCallableStatement;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Patch;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.model.enums.DeploymentPlanAction;
import oracle.sysman.mos.patchauto.model.results.PlanDeployResult;
import oracle.sysman.mos.patchauto.model.results.PlanPreDeployResult;
import oracle.sysman.mos.patchauto.model.results.PlanSwitchBackResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

/**
 * Repository-side driver for patch plan actions. Each public action checks privileges, records the
 * new plan status, then hands the work to a PatchDeploymentWorker that runs it later through
 * performPatchDeployment.
 */
public class EmPlanDao extends PlanDaoCommon {
  private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

  //Flag which allows worker to run in same VM if set to true.  Used for unit testing
  // WARNING: THIS FLAG SHOULD NEVER BE SET TO TRUE!!!
  private static boolean testMode = false;

  private EMSecurityContext secCtx;

  /**
   * Updates patchAnalysisStatus deployment option on the plan based on isOnline
   * argument using PlanDeployer.updateDeploymentOptions() method
   *
   * @param pd                 - plan deployer
   * @param isOnline           - true if target is online or false if offline
   */
  private void updatePatchAnalysisStatus(PlanDeployer pd, boolean isOnline)
                                  throws Exception {

    DeploymentOption deplOpts = pd.getDeploymentOptions();
    List<Option> commonOptions = deplOpts.getCommonOptions();

    // With no common options there is nothing to update, and no deployer call is made.
    if (commonOptions == null || commonOptions.isEmpty())
      return;

    for (Option option : commonOptions) {
      if (option != null && "patchAnalysisStatus".equals(option.getName())) {
        String value = option.getValue();
        Boolean patchAnalysisStatus = Boolean.valueOf(value);
        // Only writes when the stored value differs from isOnline. A missing or non-"true" value
        // counts as false. Returns after the first matching option, so any later duplicates are
        // left untouched.
        if (patchAnalysisStatus.booleanValue() != isOnline) {
          option.setValue(Boolean.toString(isOnline));
          pd.updateDeploymentOptions(deplOpts);

          return;
        }
      }
    }
  }

  /**
   * True only when a deployer exists, it reports analysis as required, and performAruAnalysis is
   * enabled. Any exception is logged and yields false.
   */
  public boolean isPatchAnalysisRequired(String planGuid) {
    LOGGER.info("EMMOSAnalysisWorker: isPatchAnalysisRequired");
    Connection conn = null;
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, planGuid);
      if (pd == null)
        return false;
      // Call plan deployer to see if analysis is required and if performARUAnalysis is enabled
      if (pd.isPatchAnalysisRequired() && isPerformAruAnalysisEnabled(pd))
        return true;
    } catch (Exception e) {
      LOGGER.log(ILogger.Level.SEVERE, e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
    return false;
  }

  private boolean isPerformAruAnalysisEnabled(PlanDeployer pd) {
    DeploymentOption deploymentOptions = pd.getDeploymentOptions();
    List<Option> commonOpts = deploymentOptions.getCommonOptions();
    for (Option opt : commonOpts) {
      // The first option whose name matches, ignoring case, decides the result. If there is no
      // such option, analysis is treated as disabled.
      if (opt.getName().equalsIgnoreCase("performAruAnalysis"))
        return Boolean.parseBoolean(opt.getValue());
    }
    return false;

  }

  /**
   * Deletes the analysis results stored for the plan.
   *
   * @param repConn
   * @param planGuid
   */

  private void clearTargetAnalysisResult(Connection repConn, String planGuid) {
    OracleCallableStatement cstmt = null;
    String sql =
      "BEGIN " +
      "em_intsdk_patch_central.delete_analysis_results" +
      "(p_plan_guid => hextoraw(?)); " +
      "END;";
    try {
      cstmt = (OracleCallableStatement)repConn.prepareCall(sql);
      cstmt.setString(1, planGuid);
      cstmt.execute();
    } catch (Exception e) {
      LOGGER.log(ILogger.Level.SEVERE, "[clearTargetAnalysisResult]" + e.getMessage(),
                 e);
    } finally {
      JDBCUtil.close(cstmt);
    }
  }

  public void performPatchDeployment(String planGuid, DeploymentPlanAction planaction,
                                     Schedule schedule) throws PatchBusinessException {
    // Puts the stored security context on the current thread before any repository or deployer
    // call, since worker threads do not inherit the caller's context.
    EMSecurityContext.setSecurityContext(secCtx);
    Connection conn = null;
    String planActionException = null;
    DeployablePlanStatus errorPlanStatus = null;
    try {
      conn = ConnectionUtils.getRepositoryConnection();

      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
        getExistingConflictFreeTargetPatchMap(conn, planGuid);
      // Uses the conflict-free subset of targets and patches when there is one. If it is null or
      // empty, falls back to every target and patch on the plan.
      if (existingTargetToPatch == null || existingTargetToPatch.isEmpty()) {
        existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      }

      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);
      // Runs before the action switch, so stored analysis results are cleared even when the plan
      // cannot perform the action. A failure here is only logged and does not stop the action.
      clearTargetAnalysisResult(conn, planGuid);

      // The failure status is set before each action so that the catch block
      // records it if the action throws.
      switch (planaction) {
        case DEPLOY:
          if (planDepl.canDeploy()) {
            errorPlanStatus = DeployablePlanStatus.DEPLOY_FAILED;
            planDepl.deploy(schedule);
          } else {
            errorPlanStatus = DeployablePlanStatus.DEPLOY_ERRORS;
            planActionException = "DEPLOY_EXCEPTION";
            // When the deployer refuses the action, the error status is written and the method
            // returns normally. The catch block is reached only when the deploy, pre-deploy,
            // revert or restore call throws.
            PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
          }
          break;
        case PRE_DEPLOY:
          if (planDepl.canPreDeploy()) {
            errorPlanStatus = DeployablePlanStatus.PRE_DEPLOY_FAILED;
            planDepl.preDeploy(schedule);
          } else {
            errorPlanStatus = DeployablePlanStatus.PRE_DEPLOY_ERRORS;
            planActionException = "PRE_DEPLOY_EXCEPTION";
            PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
          }
          break;
        case SWITCHBACK:
          if (planDepl.canRevert()) {
            errorPlanStatus = DeployablePlanStatus.SWITCH_BACK_FAILED;
            planDepl.revert(schedule);
          } else {
            errorPlanStatus = DeployablePlanStatus.SWITCH_BACK_ERRORS;
            planActionException = "SWITCHBACK_EXCEPTION";
            PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
          }
          break;
        case RESTORE:
          // RESTORE uses the same canRevert check as SWITCHBACK; only the deployer call and the
          // status values differ.
          if (planDepl.canRevert()) {
            errorPlanStatus = DeployablePlanStatus.RESTORE_FAILED;
            planDepl.restore(schedule);
          } else {
            errorPlanStatus = DeployablePlanStatus.RESTORE_ERRORS;
            planActionException = "RESTORE_EXCEPTION";
            PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
          }
          break;
        default:
          break;
      }
    } catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    planActionException,
                                                    null)+e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      PlanUtils.updatePlanStatus(conn, planGuid, errorPlanStatus.getString());
      throw new PatchBusinessException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
  }

  public PlanPreDeployResult performPreDeploy(String planGuid,
                                              Schedule schedule) throws PatchBusinessException {

    PlanPreDeployResult preDeployResult = new PlanPreDeployResult();
    //Verify authentication and authorization
    String privStatus = canPerformAction(PlanAction.DEPLOY_PLAN, planGuid);
    if(privStatus != null){
    	preDeployResult.setReturnCode(PlanReturnCode.NO_PRIV);
    	preDeployResult.setMessage(privStatus);
    	return preDeployResult;
    }
    String sql = null;
    long startTime = System.currentTimeMillis();
    ExecutionInstance eInst = null;
    DeployablePlanStatus planStatus = null;
    String planStatusStr = "";
    Connection conn = null;

    try {
      conn = ConnectionUtils.getRepositoryConnection();

      planStatus = PlanUtils.getPlanStatus(planGuid, conn);
      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
        getExistingConflictFreeTargetPatchMap(conn, planGuid);

      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);

      // A plan with no status keeps planStatusStr empty, so none of the status comparisons below
      // match.
      if (planStatus != null)
        planStatusStr = planStatus.getString();

      // Check schedule got set or not. if yes - we will put it schedule else we
      // will put it inprogress.
      if (schedule.getStartDate() == null) {
        // Given schedule is inprogress
        if (!DeployablePlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr) &&
            !DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
          preDeployResult.setPlanStatus(DeployablePlanStatus.PRE_DEPLOY_INPROGESS);
          PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString());
        }
      } else {
        // Given schedule is scheduled
        if (!DeployablePlanStatus.DEPLOY_SCHEDULED.getString().equals(planStatusStr) &&
            !DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString().equals(planStatusStr)) {
          // Saves the prior status only when the plan is not already in a scheduled state.
          // Rescheduling therefore keeps the status from before the first schedule instead of
          // saving a scheduled status.
          planDepl.savePreviousPlanStatus(planStatusStr);
        }

        // A plan already in DEPLOY_SCHEDULED is moved to PRE_DEPLOY_SCHEDULED. Only an existing
        // PRE_DEPLOY_SCHEDULED status is left as it is.
        if (!DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString().equals(planStatusStr)) {
          preDeployResult.setPlanStatus(DeployablePlanStatus.PRE_DEPLOY_SCHEDULED);
          PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString());
        }
      }


      // The estimate is set on the result even on the early-return paths below.
      int preDeployTime = planDepl.getPreDeployTimeEstimate();
      preDeployResult.setPreDeployTime(preDeployTime);

      // These checks use the status read at entry, before the updates above. An in-progress plan
      // gets its latest execution instance back, and no new worker is submitted.
      if (DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
        preDeployResult.setMessage("Error: "+planStatus);
        eInst = planDepl.getLatestExecutionInstance();
        preDeployResult.setExecutionInstance(eInst);
        return preDeployResult;
      } else if (DeployablePlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
        preDeployResult.setMessage("Error: "+planStatus);
        eInst = planDepl.getLatestExecutionInstance();
        preDeployResult.setExecutionInstance(eInst);
        return preDeployResult;
      }

      // Submitted only after the status has been written. Because this runs asynchronously, the
      // returned result describes the scheduled request, not the outcome of the action.
      submitPatchDeploymentAction(planGuid, DeploymentPlanAction.PRE_DEPLOY, schedule);
    } catch (Exception e) {
      preDeployResult.setPlanStatus(DeployablePlanStatus.PRE_DEPLOY_ERRORS);
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    "PRE_DEPLOY_EXCEPTION",
                                                    null)+e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.PRE_DEPLOY_ERRORS.getString());
      throw new PatchBusinessException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
    return preDeployResult;
  }


  public PlanDeployResult performDeploy(String planGuid,
                                        Schedule schedule) throws PatchBusinessException {
    PlanDeployResult deployResult = new PlanDeployResult();

    // A null result means the action is permitted. A non-null value is the message returned with
    // NO_PRIV, and the repository is not touched.
    String privStatus = canPerformAction(PlanAction.DEPLOY_PLAN, planGuid);
    if(privStatus != null){
    	deployResult.setReturnCode(PlanReturnCode.NO_PRIV);
    	deployResult.setMessage(privStatus);
    	return deployResult;
    }
    String sql = null;
    long startTime = System.currentTimeMillis();
    ExecutionInstance eInst = null;
    DeployablePlanStatus planStatus = null;
    String planStatusStr = "";
    Connection conn = null;
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      planStatus = PlanUtils.getPlanStatus(planGuid, conn);
      planStatusStr = planStatus.getString();

      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
        getExistingConflictFreeTargetPatchMap(conn, planGuid);
      if(existingTargetToPatch == null || existingTargetToPatch.isEmpty()) {
	      //Default is to deploy entire plan, use getExistingTargetPatchMap which returns all patches and targets on plan
	      existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      }

      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);

      // Check schedule got set or not. if yes - we will put it schedule else we
      // will put it inprogress.
      if (schedule.getStartDate() == null) {
        // Given schedule is inprogress
        if (!DeployablePlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr) &&
            !DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
          deployResult.setPlanStatus(DeployablePlanStatus.DEPLOY_INPROGESS);
          PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.DEPLOY_INPROGESS.getString());
        }
      } else {
        // Given schedule is scheduled
        if (!DeployablePlanStatus.DEPLOY_SCHEDULED.getString().equals(planStatusStr) &&
            !DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString().equals(planStatusStr)) {
          planDepl.savePreviousPlanStatus(planStatusStr);
        }

        // Here only DEPLOY_SCHEDULED is left unchanged, so a plan in PRE_DEPLOY_SCHEDULED is moved
        // to DEPLOY_SCHEDULED.
        if (!DeployablePlanStatus.DEPLOY_SCHEDULED.getString().equals(planStatusStr)) {
          deployResult.setPlanStatus(DeployablePlanStatus.DEPLOY_SCHEDULED);
          PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.DEPLOY_SCHEDULED.getString());
        }
      }
      int deployTime = planDepl.getDeployTimeEstimate();
      deployResult.setDeployTime(deployTime);


      // Both in-progress states block a new deploy. The message carries the status string read at
      // entry.
      if (DeployablePlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
        deployResult.setMessage("Error: "+planStatusStr);
        eInst = planDepl.getLatestExecutionInstance();
        deployResult.setExecutionInstance(eInst);
        return deployResult;
      } else if (DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) {
        deployResult.setMessage("Error: "+planStatusStr);
        eInst = planDepl.getLatestExecutionInstance();
        deployResult.setExecutionInstance(eInst);
        return deployResult;
      }

      submitPatchDeploymentAction(planGuid, DeploymentPlanAction.DEPLOY, schedule);
    } catch (Exception e) {
      deployResult.setPlanStatus(DeployablePlanStatus.DEPLOY_ERRORS);
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    "DEPLOY_EXCEPTION",
                                                    null)+e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      PlanUtils.updatePlanStatus(conn, planGuid, DeployablePlanStatus.DEPLOY_ERRORS.getString());
      throw new PatchBusinessException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
    return deployResult;
  }

  private void submitPatchDeploymentAction(String planGuid, DeploymentPlanAction action, Schedule schedule) throws NamingException, WorkException {

    // When testMode is true, the worker runs synchronously on the calling thread with no MOS
    // session, and nothing is scheduled.
    if (!testMode) {
      InitialContext ic = new InitialContext();
      WorkManager wm = null;
      wm =
        (WorkManager)ic.lookup("java:comp/env/wm/EMWorkManager");
      // Read on the calling thread because the scheduled worker runs on a different thread and
      // cannot see this thread-local.
      MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);

      wm.schedule(new PatchDeploymentWorker(planGuid, action, mosSession, schedule));
    } else {
      new PatchDeploymentWorker(planGuid, action, null, schedule).run();
    }
  }

  public PlanSwitchBackResult performSwitchBack(String planGuid,
                                                Schedule schedule) throws PatchBusinessException {
    PlanSwitchBackResult switchBackResult = new PlanSwitchBackResult();
    String sql = null;
    long startTime = System.currentTimeMillis();
    ExecutionInstance eInst = null;
    DeployablePlanStatus planStatus = null;
    Connection conn = null;
    String planStatusStr = "";
    // Unlike the other actions, the privilege check here comes after the local setup, but it still
    // runs before any connection is opened.
    String privStatus = canPerformAction(PlanAction.DEPLOY_PLAN, planGuid);
    if(privStatus != null){
    	switchBackResult .setReturnCode(PlanReturnCode.NO_PRIV);
    	switchBackResult.setMessage(privStatus);
    	return switchBackResult;
    }

    try {
      conn = ConnectionUtils.getRepositoryConnection();

      planStatus = PlanUtils.getPlanStatus(planGuid, conn);

      if (planStatus != null)
        planStatusStr = planStatus.getString();

      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
        getExistingConflictFreeTargetPatchMap(conn, planGuid);

      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);

      // Check schedule got set or not. if yes - we will put it schedule else we
      // will put it inprogress.
      if (schedule.getStartDate() == null) {
        // Given schedule is inprogress
        if (!DeployablePlanStatus.SWITCH_BACK_INPROGESS.equals(planStatus)) {
          PlanUtils.updatePlanStatus(conn, planGuid, "SWITCH_BACK_INPROGESS");
          switchBackResult.setPlanStatus(DeployablePlanStatus.fromString("SWITCH_BACK_INPROGESS"));
        }
      } else {
        // Given schedule is scheduled
        if (!DeployablePlanStatus.SWITCH_BACK_SCHEDULED.equals(planStatus)) {
          planDepl.savePreviousPlanStatus(planStatusStr);
          switchBackResult.setPlanStatus(DeployablePlanStatus.fromString("SWITCH_BACK_SCHEDULED"));
          PlanUtils.updatePlanStatus(conn, planGuid, "SWITCH_BACK_SCHEDULED");
        }
      }

      int switchBackTime = planDepl.getRevertTimeEstimate();
      switchBackResult.setSwitchBackTime(switchBackTime);


      // Only an in-progress switchback returns early. A plan in deploy or pre-deploy progress
      // still goes on to submission.
      if (DeployablePlanStatus.SWITCH_BACK_INPROGESS.getString().equals(planStatus.getString())) {
        switchBackResult.setMessage("Error: "+planStatus);
        eInst = planDepl.getLatestExecutionInstance();
        switchBackResult.setExecutionInstance(eInst);
        return switchBackResult;
      }

      // The worker later runs performPatchDeployment with SWITCHBACK, which sets the failure
      // status to SWITCH_BACK_FAILED or SWITCH_BACK_ERRORS.
      submitPatchDeploymentAction(planGuid, DeploymentPlanAction.SWITCHBACK, schedule);
    } catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    "SWITCHBACK_EXCEPTION",
                                                    null)+e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      PlanUtils.updatePlanStatus(conn, planGuid, "SWITCH_BACK_ERRORS");
      throw new PatchBusinessException(e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn);
    }
    return switchBackResult;
  }
}
