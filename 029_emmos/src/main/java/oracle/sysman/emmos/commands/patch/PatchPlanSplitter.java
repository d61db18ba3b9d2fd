/*
 * Splits a patch plan whose analysis or deployment failed for only some of its targets: the failed
 * targets and their patches go into a newly created error plan, and the original plan keeps only
 * the targets that passed. split reads the plan's current status and calls splitPatchPlan in
 * analysis or deployment mode. splitPatchPlan builds a PlanDeployer from the plan's
 * target-to-patch map, asks it which targets passed, and derives the failed map from the rest. It
 * then creates the error plan, copies options, credentials, status and failed results onto it, and
 * only then force-removes the same entries from the original. Last, it rebuilds the original's
 * conflict-free table, records a message per failed home and host, and marks the original as
 * succeeded.
 */
package oracle.sysman.emmos.commands.patch;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleConnection;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.csp.common.exception.CSPException;
import oracle.sysman.csp.cspserver.NoSuchServiceException;
import oracle.sysman.csp.services.patch.MessageObj;
import oracle.sysman.csp.services.patch.PatchObj;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.exception.InvalidInstanceException;
import oracle.sysman.emInternalSDK.core.patch.exception.MissingDataException;
import oracle.sysman.emInternalSDK.core.patch.exception.NoPrivilegeException;
import oracle.sysman.emInternalSDK.core.patch.exception.OperationNotApplicableException;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emInternalSDK.core.patch.prereq.PrereqResult;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.emmos.patch.plan.PatchPlanUtils;
import oracle.sysman.emmos.patch.util.PatchUtils;
import oracle.sysman.emmos.services.patch.EMMOSAnalysisWorker;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.util.PlanUtils;

/**
 * Splits a patch plan whose analysis or deployment failed for part of its targets.
 * The failed targets and their patches are moved into a new error plan, and the
 * original plan keeps only the targets that passed.
 */

public class PatchPlanSplitter
{
  private static final Logger LOGGER = Logger.getLogger(PatchPlanSplitter.class);
  /**
   * GUID of the plan being split; split, splitPatchPlan and the editPlan call all act on this one
   * plan, so an instance serves a single plan.
   */
  private String planGuid = null;
  /**
   * Data access object shared by all plan reads, the create and edit calls and the patch list
   * conversion; the two constructors differ only in where it comes from.
   */
  private EmPlanDao emPlanDao = null;

  /**
   * Constructor
   * @param planGuid patch plan's guid
   */
  public PatchPlanSplitter(String planGuid)
  {
    this.planGuid = planGuid;
    // Builds its own DAO, so callers that have no DAO of their own can use this constructor.
    emPlanDao =  new EmPlanDao(true);
  }

  /**
   * Constructor
   * @param planGuid patch plan's guid
   * @param emPlanDao
   */
  public PatchPlanSplitter(String planGuid, EmPlanDao emPlanDao)
  {
    this.planGuid = planGuid;
    // The caller supplies the DAO that every later read and write goes through.
    this.emPlanDao = emPlanDao;
  }

  /**
   * Check if the split option is enabled for patch plan deployment
   * @param  pd the plan deployer to be checked
   * @return true if it is enabled, false if it is not
   */
  public boolean splitPlanEnabled(PlanDeployer pd)
  {
    // Only the common options are searched; the first option named "splitPlan" decides the answer,
    // and any later option with that name is never read.
    DeploymentOption deplOpts = pd.getDeploymentOptions();
    List<Option> commonOptions = deplOpts.getCommonOptions();
    if (commonOptions != null && !commonOptions.isEmpty())
    {
      for (Option option:commonOptions)
      {
        if (option != null && option.getName().equals("splitPlan"))
        {
          String value =  option.getValue();

          // Boolean.valueOf is true only for the text "true" in any case, so "TRUE" enables
          // splitting while "yes", "1" or a null value do not.
          boolean enabled = Boolean.valueOf(value);

          if (LOGGER.isFineEnabled())
            LOGGER.fine("Is the 'splitPlan' option enabled? : "+enabled);
          return enabled;
        }
      }
    }
    // Reached when the common options are null or empty or none is named "splitPlan", so splitting
    // is off unless it is explicitly enabled.
    return false;
  }

  /**
   * Split the patch plan with the plan GUID set through constructor.
   * @param conn database connection
   * @param userName the user who will use to submit the patch plan for deployment
   * @throws NoSuchServiceException
   * @throws SQLException
   * @throws CSPException
   * @throws PatchBusinessException
   */
  public void split(Connection conn, String userName)throws NoSuchServiceException,
                                                         SQLException, 
                                                         CSPException, 
                                                         MissingDataException, 
                                                         NoPrivilegeException, 
                                                         PatchingCentralFwkException, 
                                                         OperationNotApplicableException, 
                                                         InvalidInstanceException,
                                                         PatchBusinessException
  {
    // Stays 0 when fine logging is off, because the timestamps below are taken only inside the
    // logging checks; the same rule holds in splitPatchPlan.
    long beginTimeMillis = 0L;

    if (LOGGER.isFineEnabled())
    {
      LOGGER.entering(PatchPlanSplitter.class.getName(), "split",
                      new Object[]{conn,userName});
      
      beginTimeMillis = System.currentTimeMillis();
    }
    
    // The stored plan status selects the mode; a status other than the two handled below leaves
    // the plan untouched.
    DeployablePlanStatus planStatus =  PlanUtils.getPlanStatus(planGuid, conn);
    
    // The status names are compared as case-insensitive strings, and this branch treats the plan
    // as having failed analysis, so results and passed targets are taken from the analysis.
    if (DeployablePlanStatus.UNRESOVLED_ISSUES.toString().equalsIgnoreCase(planStatus.toString()))
    {
      if (LOGGER.isFineEnabled())
        LOGGER.fine("The patch planssss \""+planGuid+"\" is in Analysis Failed.");

      splitPatchPlan(conn, userName, planStatus, true);
    } 
    else if (DeployablePlanStatus.DEPLOY_FAILED.toString().equalsIgnoreCase(planStatus.toString()))
    {
      if (LOGGER.isFineEnabled())
        LOGGER.fine("The patch plan \""+planGuid+"\" is in Deployment Failed.");

      // Only the deployment-failure path runs this deletion, and it runs before splitPatchPlan
      // reads the plan, so the deployer built there sees the plan after the deletion.
      PatchPlanUtils.deleteAnalysisResultsExcludingConflictFree(conn, planGuid);

      splitPatchPlan(conn, userName, planStatus, false);
    }

    // Printed whatever the status was, including when neither branch ran.
    PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                      "calling the method *split*", beginTimeMillis);

    if (LOGGER.isFineEnabled())
    {
      LOGGER.exiting(PatchPlanSplitter.class.getName(), "split");
    }
  }

  /**
   * Does the split in one of two modes: isAnalyze true works from analysis results and
   * successfully analyzed targets, false from deployment results and successfully deployed
   * targets. planStatus is written onto the error plan, so it keeps the failed status of the
   * original. The error plan is created before the original is edited, so a failure part way
   * through can leave a new error plan while the original still holds every target.
   */
  private void splitPatchPlan(Connection conn, 
                              String userName, 
                              DeployablePlanStatus planStatus,
                              boolean isAnalyze)
                              throws NoSuchServiceException, 
                                     SQLException, 
                                     CSPException, 
                                     MissingDataException, 
                                     NoPrivilegeException, 
                                     PatchingCentralFwkException, 
                                     OperationNotApplicableException, 
                                     InvalidInstanceException,
                                     PatchBusinessException 
  {
    long beginTimeMillis = 0L;
    
    if (LOGGER.isFineEnabled())
    {
      LOGGER.entering(PatchPlanSplitter.class.getName(), "splitPatchPlan",
                      new Object[]{conn, userName, isAnalyze});
      
      beginTimeMillis = System.currentTimeMillis();
    }

    // The name is used in log messages and as the prefix of the error plan's generated name.
    String originalPlanName = PatchPlanUtils.getPlanName(conn, planGuid);
    
    if (LOGGER.isFineEnabled())
      LOGGER.fine("The original patch plan name is \""+originalPlanName+"\"");

    // This one target-to-patch map feeds both the plan deployer and the failed-target calculation,
    // so the targets judged passed or failed are exactly the plan's current entries.
    Map<Target, List<Patch>> existingTargetToPatch = emPlanDao.getExistingTargetPatchMap((OracleConnection)conn, planGuid);

    PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                      "calling patchService.getExistingTargetPatchMap in the method *splitPatchPlan*", beginTimeMillis);

    if (LOGGER.isFineEnabled())
    {
      LOGGER.fine("The existing target-patch map of the original patch plan \""+originalPlanName+"\" is : "+existingTargetToPatch.toString());
      
      beginTimeMillis = System.currentTimeMillis();
    }

    // The deployer wraps the original plan; it supplies the results, the passed targets, the
    // deployment options, the credentials and the status that are copied onto the error plan.
    PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);

    PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                      "calling patchService.getExistingTargetPatchMap in the method *splitPatchPlan*", beginTimeMillis);

    if (LOGGER.isFineEnabled())
    {
      LOGGER.fine("The constructed plan deployer for the original patch plan \""+originalPlanName+"\" is : "+pd.toString());
      
      beginTimeMillis = System.currentTimeMillis();
    }

    // Keyed by target and then by Oracle home; only the failed entries of this map are later saved
    // on the error plan.
    Map<Target, Map<OracleHome, List<PrereqResult>>> results = null;
    
    if (isAnalyze)
    {
      results = pd.getAnalysisResults();
      
      PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER", 
                                        "calling pd.getAnalysisResults in the method *splitPatchPlan*", beginTimeMillis);
    }
    else 
    {
      results = pd.getDeploymentResults();
      
      PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER", 
                                        "calling pd.getDeploymentResults in the method *splitPatchPlan*", beginTimeMillis);
    }

    if (LOGGER.isFineEnabled())
    {
      LOGGER.fine("The collected results of the original patch plan \""+originalPlanName+"\" is : "+results.toString());
      
      beginTimeMillis = System.currentTimeMillis();
    }

    // Targets absent from this set are treated as failed, so its contents decide which targets
    // move.
    Set<Target> passedTargets = null;
    
    if (isAnalyze)
    {
      passedTargets = pd.getTargetsSuccessfullyAnalyzed();
      LOGGER.fine("passedTargets: " + passedTargets);

      PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                        "calling pd.getTargetsSuccessfullyAnalyzed in the method *splitPatchPlan*", beginTimeMillis);
    }
    else
    {
      passedTargets = pd.getTargetsSuccessfullyDeployed();
      
      PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                        "calling pd.getTargetsSuccessfullyDeployed in the method *splitPatchPlan*", beginTimeMillis);
    }

    // An empty or null set means nothing passed (or nothing was checked per target), and splitting
    // would move every target, so the plan is left as it is.
    if (passedTargets != null && !passedTargets.isEmpty())
    {
      if (LOGGER.isFineEnabled())
      {
        LOGGER.fine("The targets passed the "+(isAnalyze ? "analysis" : "deployment")+" are : "+passedTargets.toString());
        
        beginTimeMillis = System.currentTimeMillis();
      }

      List<Patch> failedPatches = new ArrayList<Patch>();
      // For example, with targets A, B and C in the plan and only A passed, this holds B and C
      // with their patch lists.
      Map<Target, List<Patch>> failedTargetPatchMap = getFailedTargetPatchMap(existingTargetToPatch, passedTargets);
      
      PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                        "calling getFailedTargetPatchMap in the method *splitPatchPlan*", beginTimeMillis);

      // Empty only when every target passed, which the status says should not happen, so it is
      // logged and nothing changes.
      if (failedTargetPatchMap != null && !failedTargetPatchMap.isEmpty())
      {
        if (LOGGER.isFineEnabled())
        {
          LOGGER.fine("The targets failed the "+(isAnalyze ? "analysis" : "deployment")+" are : "+failedTargetPatchMap.toString());
          
          beginTimeMillis = System.currentTimeMillis();
        }

        // Computed once; the same name becomes the error plan's name and appears in the message
        // text written for the original plan.
        String errorPlanName = getErrorPlanName(originalPlanName, isAnalyze);

        if (LOGGER.isFineEnabled())
          LOGGER.fine("The generated error plan name is \""+errorPlanName+"\"");
        // create patch plan by ignoring all warnings.
        LOGGER.fine("Call  pcService.createPatchPlan");
        ArrayList<PatchPlan> existingPatchList = new ArrayList<PatchPlan>();
        // Stays an empty list when no plan GUID is set; otherwise it holds the plan's current
        // patch entries as read through the DAO.
        if(planGuid != null){
          existingPatchList = (ArrayList<PatchPlan>)emPlanDao.getPatchPlanList(conn, planGuid);
        }
        ArrayList<PatchPlan> tempPatchList = new ArrayList<PatchPlan>();
        // One converted list serves both steps below: it creates the error plan and is then
        // force-removed from the original, so both plans change by the same entries.
        List<PatchPlan> lsPatches = emPlanDao.convertToPatchPlan(failedTargetPatchMap, existingPatchList, tempPatchList, true);
        // Warnings are ignored on creation, so only a non-SUCCESS return code stops the split
        // here.
        PlanResult planResult = createPlan(errorPlanName, lsPatches);
        LOGGER.fine("Done Call  pcService.createPatchPlan");
        PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                          "calling pcService.createPatchPlan in the method *splitPatchPlan*", beginTimeMillis);



        /* check status of error patch plan */
        if (planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
        {
          // From here on the error plan exists, and each further step writes to it or to the
          // original; an exception from any call below leaves the steps already done in place.
          if (LOGGER.isFineEnabled())
          {
            LOGGER.fine("The error Patch Plan \""+errorPlanName+"\" is successfully created with ignoring all warning.\n");
            
            beginTimeMillis = System.currentTimeMillis();
          }

          /* copy the deployment options of the original patch plan to the new error plan */
          copyDeploymentOptions(conn, planResult.getPlanId(),  pd.getDeploymentOptions());
          // A second deployer is built for the new plan from the failed map only, so it covers
          // just the moved targets.
          PlanDeployer errorPlanDeployer = PlanDeployerManager.getPlanDeployer(conn, planResult.getPlanId(), failedTargetPatchMap);
          /* copy the failed deployment/analysis results of the original patch plan to the new error plan */
          Map<Target, 
             Map<OracleHome, List<PrereqResult>>> failedPreReqResults =
              PlanUtils.getFailedPreReqResults(results);

          // Take the credentials from the targets of the original patch plan
          errorPlanDeployer.setTargetsWithCredentials(getFailedTargetCredentials(pd.getTargetsForCredentials(), 
                                                                                 errorPlanDeployer.getTargetsForCredentials()));
          // The error plan takes the original deployer's status and, on the next line, the
          // original's failed plan status, so it shows the same failure the moved targets had.
          errorPlanDeployer.saveStatus(pd.getStatus());
          PatchPlanUtils.updatePlanStatus(conn, planResult.getPlanId(), planStatus.getString() );

          // The failed results are saved in the same mode they were read in, analysis or
          // deployment.
          if (isAnalyze)
            errorPlanDeployer.saveAnalysisResults(failedPreReqResults);
          else
            errorPlanDeployer.saveDeploymentResults(failedPreReqResults);

          // FORCE_REMOVE with warnings not ignored takes the failed entries out of the original;
          // if this call does not return SUCCESS, the error plan already holds copies of them.
          PlanResult originalPlanResult = editPlan(planGuid, lsPatches);
          
          PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                            "calling pcService.editPatchPlan in the method *splitPatchPlan*", beginTimeMillis);

          if (originalPlanResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
          {
            if (LOGGER.isFineEnabled())
            {
              LOGGER.fine("It is successfully to remove failed target and patches from the original patch plan \""+originalPlanName+"\"");
              
              beginTimeMillis = System.currentTimeMillis();
            }

            // The table is cleared before it is populated again, so after removing the failed
            // targets it holds only the remaining patch-target entries rather than old ones mixed
            // with new.
            PatchPlanUtils.clearConflictFreeTable(conn, planGuid);
            
            PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                              "calling PatchPlanUtils.clearConflictFreeTable in the method *splitPatchPlan*", beginTimeMillis);
            
            if (LOGGER.isFineEnabled())
            {
              LOGGER.fine("It is successfully to clear the conflict free table "+
                         " from the original patch plan \""+originalPlanName+"\"");
              
              beginTimeMillis = System.currentTimeMillis();
            }


            PatchPlanUtils.populateConflictFreeTable(conn, planGuid);
            PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                              "calling PatchPlanUtils.populateConflictFreeTable in the method *splitPatchPlan*", beginTimeMillis);
            
            if (LOGGER.isFineEnabled())
            {
              LOGGER.fine("It is successfully to populate the patch-target entries from the patch list table" + 
                          " to conflict free table from the original patch plan \""+originalPlanName+"\"");
              
              beginTimeMillis = System.currentTimeMillis();
            }

            // Runs after the original plan was edited, so the messages are recorded against the
            // original plan's GUID for the homes that were moved out.
            insertWarningMsgsForMovingOutFailedTargets(conn, 
                                                       planGuid,
                                                       failedTargetPatchMap, 
                                                       errorPlanName, 
                                                       isAnalyze);
            
            PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                              "calling insertWarningMsgsForMovingOutFailedTargets in the method *splitPatchPlan*",
                                              beginTimeMillis);
            
            if (LOGGER.isFineEnabled())
            {
              LOGGER.fine("It is successfully to insert warning messages for each moved out failed target-patch entry" + 
                          " for the original patch plan \""+originalPlanName+"\"");
              
              beginTimeMillis = System.currentTimeMillis();
            }

            if (isAnalyze)
            {
              // With the failed targets gone, the original now holds only passed targets, so its
              // deployer state moves to the matching success state.
              pd.changeState(PlanDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED);
              
              if (LOGGER.isFineEnabled())
              {
                LOGGER.fine("It is successfully to change the deployment status of the original patch plan "+
                            "\""+originalPlanName+"\" to ANALYZE_TARGETS_SUCCEEDED");
              }

              // The plan status text is set apart from the deployer state; both must change for
              // the original to show as succeeded.
              PatchPlanUtils.updatePlanStatus(conn, planGuid, "CLEAN");
              
              if (LOGGER.isFineEnabled())
              {
                LOGGER.fine("It is successfully to change the status of the original patch plan "+
                            "\""+originalPlanName+"\" to CLEAN");
              }
              
              PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                                "changing deployment status and plan status to Success Analysis in the method *splitPatchPlan*",
                                                beginTimeMillis);
            }
            else
            {
              pd.changeState(PlanDeployStatus.State.DEPLOY_SUCCEEDED);
              
              if (LOGGER.isFineEnabled())
              {
                LOGGER.fine("It is successfully to change the deployment status of the original patch plan "+
                            "\""+originalPlanName+"\" to DEPLOY_SUCCEEDED");
              }

              // Deployment-mode counterpart of the analysis update: DEPLOY_SUCCEEDED state and
              // DEPLOY_SUCCESS plan status.
              PatchPlanUtils.updatePlanStatus(conn, planGuid, "DEPLOY_SUCCESS");
              
              if (LOGGER.isFineEnabled())
              {
                LOGGER.fine("It is successfully to change the status of the original patch plan "+
                            "\""+originalPlanName+"\" to DEPLOY_SUCCESS");
              }
              
              PatchUtils.printPerformanceMetric("EMMOS_PATCH_PLAN_SPLITTER",
                                                "changing deployment status and plan status to Success Deployment in the method *splitPatchPlan*", 
                                                beginTimeMillis);
            }
          } 
          else
          {
            // The error plan created above is not removed here, so both plans now hold the failed
            // entries.
            LOGGER.severe("It is failed to remove failed target and patches from the original patch plan "+
                          "\""+originalPlanName+"\". The details of the returned patch plan result is :"+
                          originalPlanResult.toString());
          }
        } 
        else
        {        
          // Nothing has been written to the original plan at this point, so it keeps all its
          // targets.
          LOGGER.severe("The error Patch Plan \""+errorPlanName+"\" is not created even with ignoring all warnings." + 
                        " the details of the returned patch plan result is :" + 
                        planResult.toString());
        }
      }
      else
      {
        LOGGER.severe("All targets in the patch plan \""+originalPlanName+"\" has passed the analysis but the analysis instance is failed," + 
                      " this is unexpected application error, it should not happen");
      }
    }
    else
    {
       if (LOGGER.isFineEnabled())
         LOGGER.fine("Either all targets has failed on "+(isAnalyze ? "analysis" : "deployment")+" or no target specific validation "+ 
                     "proceeded so no change to the patch plan \""+ originalPlanName+"\"");
    }

    if (LOGGER.isFineEnabled())
      LOGGER.exiting(PatchPlanSplitter.class.getName(), "splitPatchPlan");
  }

  /**
   * Keeps every entry whose target is not found in passedTargets, as judged by
   * PatchPlanUtils.containsTarget, and stores the plan's own patch list objects as values rather
   * than copies. Null map entries are skipped, and an empty input map yields an empty result.
   */
  private Map<Target, List<Patch>> getFailedTargetPatchMap(Map<Target, List<Patch>> existingTargetToPatch, Set<Target> passedTargets)
  {
    Map<Target, List<Patch>> failedTargetPatchMap = new HashMap<Target, List<Patch>>();
    
    for (Map.Entry<Target, List<Patch>> existingTargetToPatchEntry : 
           existingTargetToPatch.entrySet())
    {
      if (existingTargetToPatchEntry != null)
      {
        Target tgt = existingTargetToPatchEntry.getKey();
        List<Patch> patchList = existingTargetToPatchEntry.getValue();
        
        if (!PatchPlanUtils.containsTarget(tgt, passedTargets))
        {
          failedTargetPatchMap.put(tgt, patchList);
        }
      }
    }
    return failedTargetPatchMap;
  }

  private Map<Target, List<Patch>> getFailedPatchs(Map<Target, List<Patch>> existingTargetToPatch, Set<Target> passedTargets)
  {
    Map<Target, List<Patch>> failedTargetPatchMap = new HashMap<Target, List<Patch>>();
    
    for (Map.Entry<Target, List<Patch>> existingTargetToPatchEntry : 
         existingTargetToPatch.entrySet())
    {
      if (existingTargetToPatchEntry != null)
      {
        Target tgt = existingTargetToPatchEntry.getKey();
        List<Patch> patchList = existingTargetToPatchEntry.getValue();
        
        if (!PatchPlanUtils.containsTarget(tgt, passedTargets))
        {
          failedTargetPatchMap.put(tgt, patchList);
        }
      }
    }
    return failedTargetPatchMap;
  }

  /**
   * The name has the form original.error.mode.timestamp with the original name cut to 100
   * characters. For example, a plan named "DB Q-patch" that failed analysis gets "DB
   * Q-patch.error.analyze." followed by the 19-character timestamp; at most the result is 100 + 7
   * + 8 + 19 = 134 characters.
   */
  private String getErrorPlanName(String originalPlanName, boolean isAnalyze)
    throws SQLException
  {
    // retain only the first 100 characters of the original name
    final int MAX_ORIGINAL_PLAN_NAME_LENGTH = 100;

    // The format of errorPlanName:    X.error.Y.Z
    // X = Name of original patch plan (truncated to 100 chars at worst)
    // Y = "deploy" if the original patch plan failed on deployment or "analyze" if it failed on analysis
    // Z = timestamp String
    final String ERROR_PLAN = ".error.";

    // A new formatter is created on each call because SimpleDateFormat instances are not
    // thread-safe; Locale.US keeps the digits and separators the same on every server locale.
    SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    String timestamp = dataFormat.format(new Date());


    // Only the prefix is cut: a 150-character name keeps its first 100 characters, while the
    // suffix is always added whole.
    if (originalPlanName.length() > MAX_ORIGINAL_PLAN_NAME_LENGTH)
    {
      originalPlanName = originalPlanName.substring(0, MAX_ORIGINAL_PLAN_NAME_LENGTH);
    }

    // "deploy." is one character shorter than "analyze.", so deployment error names are at most
    // 133 characters.
    return (originalPlanName
              +
            ERROR_PLAN
              +
            (isAnalyze ? "analyze." : "deploy.")
              +
            timestamp);
  }

  /**
   * Records one message per distinct pair of Oracle home path and host name among the failed
   * targets, telling which new plan the targets moved to. When several failed targets share one
   * home on one host, only the first one met in the map's iteration order gets a message, listing
   * only that target's patches.
   */
  private void insertWarningMsgsForMovingOutFailedTargets(Connection conn, String planGuid,
                                                          Map<Target, List<Patch>> failedTargetPatchMap,
                                                          String errorPlanName,
                                                          boolean isAnalyze)
    throws SQLException, CSPException
  {
    // Home path to the host names already given a message; the same path on two hosts counts as
    // two homes and gets two messages.
    Map<String, Set<String>> ohPath2hostNamesMap = new HashMap<String, Set<String>>();
    EMMOSAnalysisWorker analysisWorker = new EMMOSAnalysisWorker(planGuid);

    for (Map.Entry<Target, List<Patch>> targetPatchEntry: failedTargetPatchMap.entrySet())
    {
      Target tgt = targetPatchEntry.getKey();
      String hostName = tgt.getHostName();
      OracleHome oh = tgt.getOracleHome();
      String homePath = oh.getOracleHomePath();

      if (LOGGER.isFineEnabled())
        LOGGER.fine("It attempts to insert warning message on the oracle home [" + hostName + ", " + homePath + "]");

      // check if we have inserted the warning message for this oracle home and host already
      boolean insertedAlready = false;

      // For example, targets T1 and T2 both on home H of host h1: T1 adds h1 under H, and T2 then
      // finds h1 present and is skipped.
      if (ohPath2hostNamesMap.containsKey(homePath))
      {
        Set<String> hostNameSet = ohPath2hostNamesMap.get(homePath);

        if (hostNameSet.contains(hostName))
        {
          insertedAlready = true;
        }
        else
        {
          hostNameSet.add(hostName);
        }
      }
      else
      {
        Set<String> hostNameSet = new HashSet<String>();
        hostNameSet.add(hostName);
        ohPath2hostNamesMap.put(homePath, hostNameSet);
      }

      if (!insertedAlready)
      {
        if (LOGGER.isFineEnabled())
          LOGGER.fine("No warning message inserted on the oracle home [" + hostName + ", " + homePath + "] yet");

        List<Patch> patches = targetPatchEntry.getValue();
        ArrayList<PatchObj> messagePatches = new ArrayList<PatchObj>();
        // A target with a null or empty patch list still gets a message, with an empty patch list.
        if (patches != null && !patches.isEmpty())
        {
          for (Patch patch : patches)
          {
            PatchObj patchObj = new PatchObj(null, patch.getPatchID(),
                                             patch.getPatchName(),
                                             patch.getPlatformID(),
                                             patch.getReleaseID(),
                                             "0",
                                             patch.getDescription(),
                                             null,
                                             null,
                                             null,
                                             null);
            messagePatches.add(patchObj);
          }
        }

        // A name longer than 97 characters is cut to 97 and "..." is added, so the quoted name in
        // the message is at most 100 characters.
        final int MAX_MESSAGE_LENGTH = 97;

        // make sure errorPlanName is not too long, it will be composed into a longer message String
        if (errorPlanName.length() > MAX_MESSAGE_LENGTH)
        {
          // The cut changes the parameter for later loop turns; a 100-character result is cut
          // again to the same 97 characters plus "...", so the text stays the same.
          errorPlanName = errorPlanName.substring(0, MAX_MESSAGE_LENGTH) + "...";
        }
        // The mode wording matches the one used in the error plan name, "analysis" or
        // "deployment".
        String messageText = "Moved to the new Patch Plan \"" + errorPlanName + "\" because it failed on " +
                             (isAnalyze ? "analysis" : "deployment");

        // The unwrapped OracleConnection is required by the analysis worker, so conn must be an
        // OracleConnection instance or this cast fails.
        insertWarningPatchAnalysisMessage((OracleConnection)conn, analysisWorker, homePath, hostName, messageText, messagePatches);
      }
    }
  }

  /**
   * Wraps the text and patch list in a single MessageObj under a fixed message code and severity
   * and hands it to the analysis worker for the given home and host; the worker's insert method
   * takes a list, so a one-element list is built.
   */
  private void insertWarningPatchAnalysisMessage(OracleConnection conn, EMMOSAnalysisWorker analysisWorker,
                                               String homePath, String hostName, String messageText, ArrayList<PatchObj> patchesObj)
  throws SQLException, CSPException
  {
      MessageObj message = new MessageObj("EM_9000", 
                                                        "INFO", messageText, patchesObj);

      if (LOGGER.isFineEnabled())
              LOGGER.fine("Inserting warning message [" + messageText + "] on the oracle home [" + hostName + ", " +
                                        homePath + "] with the patches " + patchesObj.toString());

      ArrayList<MessageObj> messages = new ArrayList<MessageObj>();
    

      messages.add(message);
      // The home and host pair identifies where the message is stored.
      analysisWorker.insertAnalysisMessages(conn, homePath, hostName, 0, messages);

      if (LOGGER.isFineEnabled())
      LOGGER.fine("Successfully inserted warning message [" + messageText + "] on the oracle home [" + hostName + ", " +
                        homePath + "] with the patches " + patchesObj.toString());
  }    
  /**
   * Creates a new patch plan of type PATCH from the given entries and returns the DAO's result
   * unchanged, so the caller must check its return code.
   */
  public PlanResult createPlan(String planName, List<PatchPlan> lsPatches) throws PatchBusinessException
  {
    CreatePlanContext context = new CreatePlanContext();
    context.setPlanName(planName);
    context.setPlanType(PlanType.PATCH);
    context.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
    context.setPatchList(lsPatches);
    // Warnings are ignored so that entries which failed analysis or deployment can still be placed
    // in the new plan.
    context.setIgnoreWarnings(true);

    PlanResult planResult = null;

    planResult = emPlanDao.createPlan(context);
   
    return planResult;
  }

  /**
   * Edits the plan with the given ID; with the FORCE_REMOVE process type, the entries in lsPatches
   * are taken out of it, and the result is returned for the caller to check.
   */
  public PlanResult editPlan(String planId, List<PatchPlan> lsPatches) throws PatchBusinessException
  {
    EditPlanContext context = new EditPlanContext();
    context.setPlanId(planId);
    context.setPlanType(PlanType.PATCH);
    context.setProcessType(PatchProcessType.FORCE_REMOVE);
    context.setPatchList(lsPatches);
    // Unlike createPlan, warnings are not ignored here, so the edit result can report them.
    context.setIgnoreWarnings(false);

    PlanResult planResult = null;

    planResult = emPlanDao.editPlan(context);

    return planResult;
  }

  /**
   * Writes the given options, serialized as XML, onto the deployer record of the plan with the
   * given GUID.
   */
  private void copyDeploymentOptions(Connection conn, final String planGuid,  final DeploymentOption deploymentOption) throws PatchBusinessException
  {
    try
    {
      // The null argument is passed through as is; only the options XML is supplied.
      PlanDeployerManager.updatePlanDeployer(conn, planGuid, null, deploymentOption.toXML());
    } catch (Exception e)
    {
      LOGGER.severe("Error while updating plan deployer : " + e.getMessage());
      // Any failure, including from toXML, is logged and rethrown as a PatchBusinessException,
      // which ends splitPatchPlan before the error plan gets its deployer, status or results and
      // before the original plan is edited.
      throw new PatchBusinessException(e.getMessage(), e);
    }
  }


  // Copy the home credentials of the matching targets of the original patch plan to the failed targets
  private Set<Target> getFailedTargetCredentials(Set<Target> originalTargetswithCred, Set<Target> failedTargets)
  {
   
    // Matches targets by GUID without regard to case and copies the original target's home
    // credentials onto the failed target's Oracle home; the failed targets are changed in place
    // and the same set is returned. If more than one original target matches, the last match in
    // iteration order wins, and a failed target with no match keeps its own credentials.
    for(Target failedTarget : failedTargets)
      for(Target originalTarget : originalTargetswithCred)
        if(failedTarget.getGUID().equalsIgnoreCase(originalTarget.getGUID()))
          failedTarget.getOracleHome().setHomeCreds(originalTarget.getOracleHome().getHomeCreds());
    return failedTargets;
  }
  
}
