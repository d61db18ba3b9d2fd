/*
 * Reconciles the deploy state of every target in a patch plan with the status reported for one job
 * execution instance. It reads the instance GUID, instance status and execution GUID from the
 * command parameters, finds the plan through the execution, and builds a plan deployer plus one
 * target deployer per target. Each target's current state, combined with the instance status, is
 * then mapped to a new state through changeState or setPreviousState. In-progress states settle
 * once the instance finishes, scheduled states follow the instance, and failed states return to
 * in-progress when the instance runs again. Log collection is recorded as in progress at most once
 * and completed after the loop, while the connection's autocommit mode is forced on and then
 * restored in finally.
 */
package oracle.sysman.emmos.commands.patch;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployStatus;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployer;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.util.ExaSystemUtil;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.emmos.patch.plan.PatchPlanUtils;
import oracle.sysman.emmos.services.patch.EMMOSPatchServiceImpl;

/**
 * Holds no instance state, so each executeCommand call works only on its parameter map and the
 * connection taken from the manager.
 */
public class UpdateTargetState implements CommandExecutor, LongRunningCommand
{
  private static final Logger LOGGER = Logger.getLogger(UpdateTargetState.class);
  /**
   * Keys looked up in the command parameter map; all three values are cast to String.
   */
  private static final String INSTANCE_GUID = "instanceGuid";
  private static final String INSTANCE_STATUS = "instanceStatus";
  private static final String EXECUTION_GUID = "executionGuid";
  private static final String STOP_STATUS = "8";
  private static final String EM_PREFIX = "/em/";
  /**
   * The same step name and message go into every saveTargetLogs call, so the IN_PROGRESS record
   * and the later SUCCEEDED record describe one step.
   */
  private static final String COLLECT_TARGET_LOGS_STEP_NAME = "Collect Target Logs";
  private static final String COLLECT_TARGET_LOGS_STEP_MESSAGE = "Collects logs for the patching operation performed on the target.";

  /**
   * Returns a two-element array of step status and status code. The early aborts return {3, 0},
   * the exception path returns {4, 7}, and every other path returns {5, 0}.
   */
  @Override
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    // step status: 5 complete, 3 abort, 4 failed
    int stepStatus = 5;
    // Stays 0 on every path except the catch block, which sets it to 7.
    int statusCode = 0;
    Connection repConn = null;
    // Starts true so the finally block leaves the connection untouched when getContextConnection
    // throws before the mode is read.
    boolean wasAutoCommitTrue = true;
    String instanceGuid = null;
    String executionGuid = null;
    String instanceStatus = null;
    String newTargetStatus = null;
    // Per-target flag, set only when a revert analysis ends in REVERT_ANALYZE_TARGETS_SUCCEEDED;
    // it feeds the running AND kept in isRollbackAnalysisSucceeded.
    boolean isRollbackAnalysisSucceededForCurrentTarget = false;
    boolean isRollbackAnalysisSucceeded = true;

    try
    {
      repConn = manager.getContextConnection();

      // Autocommit is switched on so each statement this method runs on repConn is committed as it
      // executes; the caller's mode is put back in finally.
      if (!repConn.getAutoCommit())
      {
        wasAutoCommitTrue = false;
        repConn.setAutoCommit(true);
      }

      if (LOGGER.isFineEnabled())
      {
        LOGGER.fine("UpdateTargetState: Start updating target state...");
      }

      instanceGuid = (String) commandParameters.get(INSTANCE_GUID);
      instanceStatus = (String) commandParameters.get(INSTANCE_STATUS);
      executionGuid = (String) commandParameters.get(EXECUTION_GUID);

      // A missing or empty execution GUID falls back to "0", so only a missing instanceGuid or
      // instanceStatus makes the next check abort.
      if (executionGuid == null || executionGuid.isEmpty())
      {
        executionGuid = "0";
      }

      // Aborting here returns {3, 0} without an exception; finally still runs on this return and
      // restores autocommit.
      if (instanceGuid == null || instanceGuid.isEmpty() || instanceStatus == null || instanceStatus.isEmpty() || executionGuid == null  || executionGuid.isEmpty()) 
      {
        LOGGER.severe("UpdateTargetState: Aborting, param \"instanceGuid\" or \"instanceStatus\" or \"executionGuid\" not provided.", new Object[0]);
        stepStatus = 3;
        return new int[] { stepStatus, statusCode };
      }

      // The plan is resolved from the execution GUID; a null result aborts the step with status 3
      // before any deployer is built.
      String planGuid = PCUtilities.getPatchPlanGuidForTargetMaint(repConn, executionGuid);
      if (planGuid == null)
      {
        LOGGER.severe("UpdateTargetState: Aborting, could not get the patch plan.", new Object[0]);
        stepStatus = 3;
        return new int[] { stepStatus, statusCode };
      }

      if (LOGGER.isFineEnabled())
      {
        LOGGER.fine("UpdateTargetState: Execution instance guid " + instanceGuid + ", Execution instance status " + instanceStatus + ", Patch plan guid " + planGuid);
      }

      // Converts the status text to an InstanceStatus value, which every branch below compares
      // with ==.
      InstanceStatus instStatus = PCUtilities.getInstanceStatus(instanceStatus);

      EMMOSPatchServiceImpl patchService = (EMMOSPatchServiceImpl) PatchPlanUtils.getEMMOSPatchService();
      Map<Target, List<Patch>> existingTargetToPatch = patchService.getExistingTargetPatchMap((OracleConnection)repConn, planGuid);
      EmPlanDao planDao = new EmPlanDao();
      existingTargetToPatch = planDao.getExistingTargetPatchMap(repConn, planGuid);
      // The plan deployer's getTargetPatchesMap keys decide which targets the loop visits and
      // which target deployers are fetched.
      PlanDeployer pd = PlanDeployerManager.getPlanDeployer(repConn, planGuid, existingTargetToPatch);
      PatchPlanUtils.getCurrentPlanStatus(repConn, planGuid);

      // One TargetDeployer per target, keyed by Target, so the lookup by tgt inside the loop finds
      // that target's own deployer.
      Map<Target, TargetDeployer> tgtDeployerObjMap = TargetDeployerManager.getTargetDeployer(repConn, pd.getTargetPatchesMap().keySet(), planGuid, pd);
      TargetDeployer tgtDeployerObj = null;

      // Starts empty and is passed as-is to the IN_PROGRESS record; after the loop it is replaced
      // with the files returned by getLogFiles.
      Map<String, Map<File, String>> logFileMap = new HashMap<String, Map<File, String>>();
      // Guards the IN_PROGRESS log record. The first target that reaches a finishing branch writes
      // it and sets this flag, so later targets skip the write and the post-loop SUCCEEDED write
      // runs only if it was set.
      boolean logsFetchingRequired = false;
      
      DeploymentOption deplOptions = pd.getDeploymentOptions();
      // Boolean.parseBoolean yields false for null or any text other than "true" (ignoring case),
      // so an absent option means forward mode; it only matters in the two analyze-failed
      // branches.
      boolean isRollback = Boolean.parseBoolean(deplOptions.getOptionValue("rollbackMode"));
            
      for (Target tgt : pd.getTargetPatchesMap().keySet()) 
      {
        // A fresh map per target holds just that target, keyed by the host where patching is done,
        // so config collection below runs for this one target.
        Map<String, List<Target>> hostNameToTgtListMap = new HashMap<String, List<Target>>();
        List<Target> tgtList = new ArrayList<Target>();
        tgtList.add(tgt);
        hostNameToTgtListMap.put(pd.getDeployObj().getHostNameWherePatchingIsDone(pd.getTargetPatchesMap(), tgt), tgtList);

        //Reset for every target; isRollbackAnalysisSucceeded stays true only
        //when revert analysis succeeded for all targets
        isRollbackAnalysisSucceededForCurrentTarget = false;
        
        //If the target is locked by a running operation, save the deployer for that operation
        String[] lockAndCurrentOperationArray = ExaSystemUtil.getTargetLockAndCurrentOperationInfo(tgt.getGUID());
        // A null lock flag counts as locked, so the deployer is saved whenever an operation name
        // is present. An operation name that is not a TargetMaintenanceOperation constant makes
        // valueOf throw, which sends the step to the catch block.
        boolean isLocked = lockAndCurrentOperationArray[0]==null?true:Boolean.parseBoolean(lockAndCurrentOperationArray[0]);
        String currentOperation = lockAndCurrentOperationArray[1];
        if(isLocked && currentOperation != null) {
          ExaSystemUtil.saveTargetDeployer(planGuid, executionGuid, TargetMaintenanceOperation.valueOf(currentOperation), null, pd.getDeployObj(), pd.getTargetPatchesMap());
        }
        
        tgtDeployerObj = tgtDeployerObjMap.get(tgt);
        // States are matched by comparing this string, ignoring case, with each enum constant's
        // name.
        String state = tgtDeployerObj.getCurrentTargetDeployState().toString();

        // In-progress branch: RUNNING or SCHEDULED leaves the state as it is. SUCCEEDED moves it
        // to the succeeded state, and any other status moves it to the failed one. For example,
        // ANALYZING_TARGETS with FAILED becomes ANALYZE_TARGETS_FAILED, and the first such target
        // also writes the IN_PROGRESS log record.
        if(TargetDeployStatus.State.ANALYZING_TARGETS.toString().equalsIgnoreCase(state))
        {
          if ((InstanceStatus.RUNNING != instStatus) && (InstanceStatus.SCHEDULED != instStatus))
          {
            if (InstanceStatus.SUCCEEDED == instStatus)
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED);
              newTargetStatus = TargetDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED.toString();
            }
            else
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.ANALYZE_TARGETS_FAILED);
              newTargetStatus = TargetDeployStatus.State.ANALYZE_TARGETS_FAILED.toString();
            }
          }
          // newTargetStatus is declared outside the loop, so when this target's state was left
          // unchanged the message carries the value set for an earlier target, or null if none was
          // set.
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("UpdateTargetState: The target is in state " + newTargetStatus);
          }
        }
        else if(TargetDeployStatus.State.REVERT_ANALYZING_TARGETS.toString().equalsIgnoreCase(state))
        {
          if ((InstanceStatus.RUNNING != instStatus) && (InstanceStatus.SCHEDULED != instStatus))
          {
            if (InstanceStatus.SUCCEEDED == instStatus)
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_ANALYZE_TARGETS_SUCCEEDED);
              newTargetStatus = TargetDeployStatus.State.REVERT_ANALYZE_TARGETS_SUCCEEDED.toString();
              // One of only two places that set the per-target revert flag; the other is the
              // REVERT_ANALYZE_SCHEDULED success path.
              isRollbackAnalysisSucceededForCurrentTarget = true;
            }
            else
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_ANALYZE_TARGETS_FAILED);
              newTargetStatus = TargetDeployStatus.State.REVERT_ANALYZE_TARGETS_FAILED.toString();
            }
          }
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("UpdateTargetState: The target is in state " + newTargetStatus);
          }
        }
        else if(TargetDeployStatus.State.PRE_DEPLOYING.toString().equalsIgnoreCase(state))
        {
          if ((InstanceStatus.RUNNING != instStatus) && (InstanceStatus.SCHEDULED != instStatus))
          {
            if (InstanceStatus.SUCCEEDED == instStatus)
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.PRE_DEPLOY_SUCCEEDED);
              newTargetStatus = TargetDeployStatus.State.PRE_DEPLOY_SUCCEEDED.toString();
            }
            else
            {
              if(!logsFetchingRequired)
              {              
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.PRE_DEPLOY_FAILED);
              newTargetStatus = TargetDeployStatus.State.PRE_DEPLOY_FAILED.toString();
            }
          }
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("UpdateTargetState: The target is in state " + newTargetStatus);
          }
        }
        else if(TargetDeployStatus.State.DEPLOYING.toString().equalsIgnoreCase(state))
        {
          if ((InstanceStatus.RUNNING != instStatus) && (InstanceStatus.SCHEDULED != instStatus))
          {
            if (InstanceStatus.SUCCEEDED == instStatus)
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.DEPLOY_SUCCEEDED);
              newTargetStatus = TargetDeployStatus.State.DEPLOY_SUCCEEDED.toString();
              // Deploy runs config collection for this target on both success and failure.
              ExaSystemUtil.runConfigCollectionForPatching(pd.getDeployObj().getCollectionNames(tgt), hostNameToTgtListMap);
            }
            else
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid,COLLECT_TARGET_LOGS_STEP_NAME , COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.DEPLOY_FAILED);
              newTargetStatus = TargetDeployStatus.State.DEPLOY_FAILED.toString();
              ExaSystemUtil.runConfigCollectionForPatching(pd.getDeployObj().getCollectionNames(tgt), hostNameToTgtListMap);
            }
          }
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("UpdateTargetState: The target is in state " + newTargetStatus);
          }
        }
        else if(TargetDeployStatus.State.RESTORING.toString().equalsIgnoreCase(state))
        {
          if ((InstanceStatus.RUNNING != instStatus) && (InstanceStatus.SCHEDULED != instStatus))
          {
            // Unlike the other in-progress branches, RESTORING writes no log record, and it runs
            // config collection only on success.
            if (InstanceStatus.SUCCEEDED == instStatus)
            {
              tgtDeployerObj.changeState(TargetDeployStatus.State.RESTORE_SUCCEEDED);
              newTargetStatus = TargetDeployStatus.State.RESTORE_SUCCEEDED.toString();
              ExaSystemUtil.runConfigCollectionForPatching(pd.getDeployObj().getCollectionNames(tgt), hostNameToTgtListMap);
            }
            else
            {
              tgtDeployerObj.changeState(TargetDeployStatus.State.RESTORE_FAILED);
              newTargetStatus = TargetDeployStatus.State.RESTORE_FAILED.toString();
            }
          }
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("UpdateTargetState: The target is in state " + newTargetStatus);
          }
        }
        else if(TargetDeployStatus.State.REVERTING.toString().equalsIgnoreCase(state))
        {
          if ((InstanceStatus.RUNNING != instStatus) && (InstanceStatus.SCHEDULED != instStatus))
          {
            if (InstanceStatus.SUCCEEDED == instStatus)
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_SUCCEEDED);
              newTargetStatus = TargetDeployStatus.State.REVERT_SUCCEEDED.toString();
              ExaSystemUtil.runConfigCollectionForPatching(pd.getDeployObj().getCollectionNames(tgt), hostNameToTgtListMap);
            }
            else
            {
              if(!logsFetchingRequired)
              {                
                tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), true, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "IN_PROGRESS");
                logsFetchingRequired=true;
              }
              tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_FAILED);
              newTargetStatus = TargetDeployStatus.State.REVERT_FAILED.toString();
              ExaSystemUtil.runConfigCollectionForPatching(pd.getDeployObj().getCollectionNames(tgt), hostNameToTgtListMap);
            }
          }
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("UpdateTargetState: The target is in state " + newTargetStatus);
          }
        }
        else if(TargetDeployStatus.State.ANALYZE_SCHEDULED.toString().equalsIgnoreCase(state))
        {
          // Scheduled branches test each status on its own. SUCCEEDED jumps straight to the
          // succeeded state, RUNNING to the in-progress state, FAILED rolls back with
          // setPreviousState, and SCHEDULED re-applies the same state. Other statuses change
          // nothing, and none of these branches writes log records.
          if (InstanceStatus.SUCCEEDED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED);
          }

          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.ANALYZING_TARGETS);
          }

          if (InstanceStatus.FAILED == instStatus)
          {
            tgtDeployerObj.setPreviousState();
          }
          if (InstanceStatus.SCHEDULED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.ANALYZE_SCHEDULED);
          }
        }
        else if(TargetDeployStatus.State.REVERT_ANALYZE_SCHEDULED.toString().equalsIgnoreCase(state))
        {
          if (InstanceStatus.SUCCEEDED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_ANALYZE_TARGETS_SUCCEEDED);
            // A revert analysis that succeeds directly from the scheduled state also counts toward
            // the overall revert result.
            isRollbackAnalysisSucceededForCurrentTarget = true;
          }

          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_ANALYZING_TARGETS);
          }

          if (InstanceStatus.FAILED == instStatus)
          {
            tgtDeployerObj.setPreviousState();
          }
          if (InstanceStatus.SCHEDULED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_ANALYZE_SCHEDULED);
          }
        }
        else if(TargetDeployStatus.State.PRE_DEPLOY_SCHEDULED.toString().equalsIgnoreCase(state))
        {
          if (InstanceStatus.SUCCEEDED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.PRE_DEPLOY_SUCCEEDED);
          }

          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.PRE_DEPLOYING);
          }

          if (InstanceStatus.FAILED == instStatus)
          {
            tgtDeployerObj.setPreviousState();
          }
          if (InstanceStatus.SCHEDULED == instStatus)
          {        	
              tgtDeployerObj.changeState(TargetDeployStatus.State.PRE_DEPLOY_SCHEDULED);        	  
          }
        }
        else if(TargetDeployStatus.State.DEPLOY_SCHEDULED.toString().equalsIgnoreCase(state))
        {
          if (InstanceStatus.SUCCEEDED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.DEPLOY_SUCCEEDED);
            // Scheduled deploy, revert and restore run config collection only when the instance
            // succeeded, not when it failed.
            ExaSystemUtil.runConfigCollectionForPatching(pd.getDeployObj().getCollectionNames(tgt), hostNameToTgtListMap);
          }

          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.DEPLOYING);
          }

          if (InstanceStatus.FAILED == instStatus)
          {
            tgtDeployerObj.setPreviousState();
          }
          if (InstanceStatus.SCHEDULED == instStatus){        	
              tgtDeployerObj.changeState(TargetDeployStatus.State.DEPLOY_SCHEDULED);        	  
          }
        }
        else if(TargetDeployStatus.State.REVERT_SCHEDULED.toString().equalsIgnoreCase(state))
        {
          if (InstanceStatus.SUCCEEDED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_SUCCEEDED);
            ExaSystemUtil.runConfigCollectionForPatching(pd.getDeployObj().getCollectionNames(tgt), hostNameToTgtListMap);
          }

          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.REVERTING);
          }

          if (InstanceStatus.FAILED == instStatus)
          {
            tgtDeployerObj.setPreviousState();
          }

          if (InstanceStatus.SCHEDULED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_SCHEDULED);        	  
          }
        }
        else if(TargetDeployStatus.State.RESTORE_SCHEDULED.toString().equalsIgnoreCase(state))
        {
          if (InstanceStatus.SUCCEEDED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.RESTORE_SUCCEEDED);
            ExaSystemUtil.runConfigCollectionForPatching(pd.getDeployObj().getCollectionNames(tgt), hostNameToTgtListMap);
          }

          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.RESTORING);
          }

          if (InstanceStatus.FAILED == instStatus)
          {
            tgtDeployerObj.setPreviousState();
          }
          if (InstanceStatus.SCHEDULED == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.RESTORE_SCHEDULED);        	  
          }
        }
        else if(TargetDeployStatus.State.ANALYZE_TARGETS_FAILED.toString().equalsIgnoreCase(state))
        {
          // Failed states react only to RUNNING, i.e. the instance being run again. Both
          // analyze-failed states pick the analyzing state from isRollback, so
          // REVERT_ANALYZE_TARGETS_FAILED with rollbackMode absent becomes ANALYZING_TARGETS.
          if (InstanceStatus.RUNNING == instStatus)
          {
            if(!isRollback){
              tgtDeployerObj.changeState(TargetDeployStatus.State.ANALYZING_TARGETS);
            }else{
              tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_ANALYZING_TARGETS);
            }
          }
        }
        else if(TargetDeployStatus.State.REVERT_ANALYZE_TARGETS_FAILED.toString().equalsIgnoreCase(state))
        {
          if (InstanceStatus.RUNNING == instStatus)
          {
            if(!isRollback){
              tgtDeployerObj.changeState(TargetDeployStatus.State.ANALYZING_TARGETS);
            }else{
              tgtDeployerObj.changeState(TargetDeployStatus.State.REVERT_ANALYZING_TARGETS);
            }
          }
        }
        else if(TargetDeployStatus.State.PRE_DEPLOY_FAILED.toString().equalsIgnoreCase(state))
        {
          // Pre-deploy, deploy and revert failures go back to their own in-progress state when the
          // instance runs again, regardless of rollback mode.
          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.PRE_DEPLOYING);
          }
        }
        else if(TargetDeployStatus.State.DEPLOY_FAILED.toString().equalsIgnoreCase(state))
        {
          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.DEPLOYING);
          }
        }
        else if(TargetDeployStatus.State.REVERT_FAILED.toString().equalsIgnoreCase(state))
        {
          if (InstanceStatus.RUNNING == instStatus)
          {
            tgtDeployerObj.changeState(TargetDeployStatus.State.REVERTING);
          }
        }
        
        // Running AND over targets: it stays true only while every target visited so far set its
        // per-target flag. With three targets where the second is in DEPLOYING, it turns false at
        // the second and stays false.
        if(isRollbackAnalysisSucceededForCurrentTarget && isRollbackAnalysisSucceeded){
          isRollbackAnalysisSucceeded=true;
        } else{
          isRollbackAnalysisSucceeded=false;
        }
      }
      
      // After the loop, the real log files are fetched from the plan deployer and recorded as
      // SUCCEEDED with the flag false. tgtDeployerObj holds the deployer of the last target
      // visited, which is set because the flag implies at least one iteration.
      if(logsFetchingRequired)
      {
        logFileMap = pd.getLogFiles(pd.getTargetPatchesMap(), pd.getDeploymentOptions());
        tgtDeployerObj.saveTargetLogs(repConn, logFileMap, pd.getTargetPatchesMap(), false, executionGuid, COLLECT_TARGET_LOGS_STEP_NAME, COLLECT_TARGET_LOGS_STEP_MESSAGE, "SUCCEEDED");
      }
    }
    catch (Exception e)
    {
      // Any exception, including one from the lookups or valueOf, yields {4, 7}. State changes
      // already made for earlier targets are not undone here.
      LOGGER.severe("UpdateTargetState: Exception occured while updating patch plan ", e);

      stepStatus = 4;
      statusCode = 7;
    }
    finally
    {
      // Only a connection that originally had autocommit off is switched back. That flag turns
      // false only after repConn was obtained, so repConn is non-null here.
      try
      {
        if (!wasAutoCommitTrue)
          repConn.setAutoCommit(false);
      }
      catch (SQLException e1)
      {
        LOGGER.severe("ERROR in Monitor Cell maintenance while closing the connection.", e1);
      }
    }
    // Reached after the try block completes or after the catch block has set the failure codes.
    return new int[] { stepStatus, statusCode };
  }

}
