package oracle.sysman.emmos.mos.patch.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanAnalysisResult;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.patch.sql.PatchSQL;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emInternalSDK.core.patch.sec.PCAuthException;
import oracle.sysman.emInternalSDK.core.patch.sec.PCAuthService;
import oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames;
import oracle.sysman.emInternalSDK.core.patch.sec.PCSQLException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.diag.EMDiag;
import oracle.sysman.emSDK.diag.EMDiagFactory;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.mos.patchauto.model.entities.PrivUser;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class EmPlanDao extends PlanDaoCommon
{
  private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);
  
  private EMSecurityContext secCtx;

  private List<PatchPlan> convertToPatchObj(Map<Target,List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch, List<PatchPlan> listToSearch, boolean ignoreWarnings) throws PatchingCentralFwkException
  {
    List<PatchPlan> filteredList = new ArrayList<>();
    Set<Target> tgts = targetToPatch.keySet();
    for (Target tgt : tgts) {
      List<oracle.sysman.emInternalSDK.core.patch.common.Patch> pList = targetToPatch.get(tgt);
      for (oracle.sysman.emInternalSDK.core.patch.common.Patch p : pList) {
        boolean foundPatch = false;
        
        for (PatchPlan pObj : listToSearch)
        {
          // An existing entry is reused only when both the patch ID and the target GUID match; the
          // GUID compare ignores case, so GUIDs that differ only in letter case still count as the
          // same target.
          if ((p.getPatchID().equals(pObj.getPatchId())) && (tgt.getGUID().equalsIgnoreCase(pObj.getTargetGuid()))) {
            moveIssuesToPatchObj(p, pObj);
            filteredList.add(pObj);
            pObj.setHostName(tgt.getHostName());
            pObj.setOracleHome(tgt.getOracleHome() != null ? tgt.getOracleHome().getOracleHomePath() : null);
            pObj.setTargetGuid(tgt.getGUID());
            pObj.setTargetName(tgt.getName());
            pObj.setTargetType(tgt.getType());
            pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));
            foundPatch = true;
            break;
          }
        }
        if (!foundPatch)
        {
          // No entry for this target yet: copy the first entry of the same patch for it
          for (PatchPlan pObj : listToSearch) {
            if (p.getPatchID().equals(pObj.getPatchId()))
            {
              // Match on patch ID alone and clone, so the entry that already serves another target
              // is not overwritten when this target gets its own host, home and issue list.
              PatchPlan pObjNew = (PatchPlan)pObj.clone();
              
              moveIssuesToPatchObj(p, pObjNew);
              pObjNew.setHostName(tgt.getHostName());
              pObjNew.setOracleHome(tgt.getOracleHome() != null ? tgt.getOracleHome().getOracleHomePath() : null);
              pObjNew.setTargetGuid(tgt.getGUID());
              pObjNew.setTargetName(tgt.getName());
              pObjNew.setTargetType(tgt.getType());
              pObjNew.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));
              filteredList.add(pObjNew);
              foundPatch = true;
              
              break;
            }
          }
        }
        // Every patch in the map must match at least one plan entry by ID; otherwise the whole
        // conversion fails with an exception and returns no partial list.
        if (!foundPatch) {
          throw new PatchingCentralFwkException("Unable to find the patch - " + p.getPatchID());
        }
      }
    }
    return filteredList;
  }
  
  private void moveIssuesToPatchObj(oracle.sysman.emInternalSDK.core.patch.common.Patch p, PatchPlan pObj) {
    // Issues are replaced, not merged: old validation issues on the plan entry are dropped before
    // the patch's current issues are copied in.
    pObj.clearValidationIssues();
    if (p.hasIssues()) {
      List<oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue> issuesList = p.getIssues();
      for (oracle.sysman.emInternalSDK.core.patch.common.Patch.DeployabilityIssue issue : issuesList) {
        String issueMessage = issue.getIssueMessage();
        // A non-empty message is recorded as is, with no expected or found values; only issues
        // without a message are turned into a reason code.
        if ((issueMessage != null) && (!issueMessage.isEmpty())) {
          pObj.addValidationIssue(issueMessage, null, null);
        } else {
          String reason = issue.getReason().toString();
          // drop the leading "ISSUE_" of the reason name
          reason = reason.substring(6);
          switch (issue.getReason()) {
          case ISSUE_MAKES_NON_DEPLOYABLE: 
            reason = "MAKES_NON_DEPLOYABLE";
            break;
          case ISSUE_PLATFORM_MISMATCH: 
            reason = "WRONG_PLATFORM";
            break;
          case ISSUE_PRODUCT_FAMILY_MISMATCH: 
            reason = "WRONG_PRODUCT";
            break;
          case ISSUE_RELEASE_MISMATCH: 
            reason = "WRONG_RELEASE";
          }
          pObj.addValidationIssue(reason, issue.getExpectedValue(), issue.getFoundValue());
        }
      }
    }
  }
  
  /**
   * Groups patches by host name, then by Oracle home path. TargetmapValue, when given, overrides
   * the home path per target name; targets not in it use their own home.
   */
  private Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> getHierarchyByHost(Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch, Map<String, String> TargetmapValue)
  {
    Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> hierarchy = new HashMap<>();
    

    Set<Target> tgts = targetToPatch.keySet();
    for (Target tgt : tgts) {
      List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchesForThisTgt = targetToPatch.get(tgt);
      String hostName = tgt.getHostName();
      String oraHome = "";
      String targetName = tgt.getName();
      if (TargetmapValue == null) {
        // With no override map the target must have an Oracle home, since its path is read without
        // a null check.
        oraHome = tgt.getOracleHome().getOracleHomePath();
      } else if (TargetmapValue.containsKey(targetName))
        oraHome = TargetmapValue.get(targetName);
      else {
        oraHome = tgt.getOracleHome().getOracleHomePath();
      }
      if (hierarchy.containsKey(hostName)) {
        Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> ohMap = hierarchy.get(hostName);
        // Targets on the same host and home share one list, so a patch needed by two such targets
        // is listed once; contains relies on Patch equality.
        if (ohMap.containsKey(oraHome)) {
          List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = ohMap.get(oraHome);
          for (oracle.sysman.emInternalSDK.core.patch.common.Patch aPatch : patchesForThisTgt)
          {
            if (!patchList.contains(aPatch)) {
              patchList.add(aPatch);
            }
            
          }
        }
        else
        {
          List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = new ArrayList<>();
          patchList.addAll(patchesForThisTgt);
          ohMap.put(oraHome, patchList);
        }
      }
      else
      {
        Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> ohMap = new HashMap<>();
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = new ArrayList<>();
        patchList.addAll(patchesForThisTgt);
        ohMap.put(oraHome, patchList);
        hierarchy.put(hostName, ohMap);
      }
    }
    return hierarchy;
  }
  
  private PlanResult updatePrivilege(String planId, List<PrivUser> privileges)
  {
    PlanResult result = new PlanResult();
    // A non-null status from canPerformAction means the caller may not grant privileges; it is
    // returned as the message and no connection is opened.
    String privStatus = canPerformAction(PlanAction.GRANT_PRIVILEGES, planId);
    if (privStatus != null) {
      result.setReturnCode(PlanReturnCode.NO_UPDATE_PERMISSION);
      result.setMessage(privStatus);
      return result;
    }
    ArrayList<PCPrivUserNames> privs = new ArrayList<>();
    PCPrivUserNames privUserObj = null;
    

    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      
      for (PrivUser privUser : privileges) {
        // Named users who are owners, the current user or super users are skipped, so only the
        // remaining users and roles are sent as the plan's privilege list.
        if ((privUser.getName() != null) && 
          (!privUser.isOwner()) && (!privUser.getName().equals(ConnectionUtils.getCurrentUser())) && (!privUser.getType().equals("SUPER_USER")))
        {
          // Types other than ADMIN and ROLE are passed with a null user type.
          PCPrivUserNames.PCUserTypes userType = null;
          if ("ADMIN".equals(privUser.getType())) {
            userType = PCPrivUserNames.PCUserTypes.ADMINISTRATOR;
          } else if ("ROLE".equals(privUser.getType())) {
            userType = PCPrivUserNames.PCUserTypes.ROLE;
          }
          LOGGER.info(" NAME->" + privUser.getName() + " PRIVI " + privUser.getPrivilege().toString() + " USER TYPE-->" + userType);
          

          privUserObj = new PCPrivUserNames(privUser.getName(), privUser.getPrivilege().toString(), userType);
          
          privs.add(privUserObj);
        }
        
      }
      
      LOGGER.info(" SIZE " + privs.size());
      

      // Any failure here or while building the list gives PLAN_NOT_UPDATED with the exception
      // message rather than throwing.
      PCAuthService.modifyPlanPrivs(conn, planId, privs);
      result.setReturnCode(PlanReturnCode.SUCCESS);
      result.setMessage("");
    } catch (Exception e) {
      result.setReturnCode(PlanReturnCode.PLAN_NOT_UPDATED);
      result.setMessage(e.getMessage());
      return result;
    } finally {
      JDBCUtil.close(conn);
    }
    
    return result;
  }
  


  public void modifyPlanPrivs(Connection conn, String planGuid, String puser)
    throws PCAuthException, PCSQLException
  {
    OracleCallableStatement stmt = null;
    
    try
    {
      if (conn == null) {
        throw new PCSQLException(1);
      }
      
      // Grants VIEW_PATCH_PLAN on the plan to one user and commits on the given connection.
      stmt = (OracleCallableStatement)conn.prepareCall("begin gc_user.grant_priv(?,?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, puser);
      stmt.setString(2, "VIEW_PATCH_PLAN");
      stmt.setString(3, planGuid);
      stmt.execute();
      conn.commit();
      
      return;
    }
    catch (SQLException sqle) {
      throw new PCSQLException(3, sqle);
    } finally {
      // The caller's connection is closed here along with the statement, so it cannot be reused
      // after this call.
      JDBCUtil.close(conn, stmt);
    }
  }
  
  private void updateCredentials(PlanDeployer deployer, List<FwkTargetCredentialTableRow> targetCredentials) throws PatchBusinessException {
    try {
      // Credential GUIDs are written into the deployer's own target objects, and the same set is
      // handed back so the deployer keeps those changes.
      Set<Target> targetSet = deployer.getTargetsForCredentials();
      List<Target> targets = new ArrayList<>(targetSet);
      for (FwkTargetCredentialTableRow row : targetCredentials) {
        List<Target> instances = row.getInstances();
        if (instances != null) {
          for (Target instance : instances) {
            Target t = findTarget(targets, instance);
            if (t != null) {
              setCredentialGuidsForNewCreds(t, row);
            }
          }
        }
      }
      
      deployer.setTargetsWithCredentials(targetSet);
    } catch (Exception e) {
      throw new PatchBusinessException(e.getMessage());
    }
  }
  
  private void setCredentialGuidsForNewCreds(Target t, FwkTargetCredentialTableRow row)
  {
    List<CredentialInfo> creds = null;
    // Home credentials need the target to have an Oracle home, since the home is read without a
    // null check.
    if (row.isHomeCreds()) {
      creds = t.getOracleHome().getHomeCreds();
    } else {
      creds = t.getCreds();
    }
    if ((creds != null) && (row.getSelectedCreds() != null)) {
      setCredentialGuidToTargetCredentials(creds, row.getSelectedCreds());
    }
  }
  
  private void setCredentialGuidToTargetCredentials(List<CredentialInfo> targetCredentialList, List<CredentialInfo> targetRowCredentialList) {
    // Each target credential takes the GUID of a selected credential with the same usage, ignoring
    // case; if several selected ones match, the last one wins.
    for (CredentialInfo targetCredInfo : targetCredentialList) {
      for (CredentialInfo rowCredInfo : targetRowCredentialList) {
        if (rowCredInfo.getUsage().equalsIgnoreCase(targetCredInfo.getUsage())) {
          targetCredInfo.setCredentialGUID(rowCredInfo.getCredentialGUID());
        }
      }
    }
  }
  

  /**
   * Searches the list and, recursively, each target's associated targets for one with the same
   * GUID. Returns null for a null or empty list or when nothing matches.
   */
  private Target findTarget(List<Target> targets, Target t)
  {
    if ((targets == null) || (targets.size() == 0)) {
      return null;
    }
    Target retTarget = null;
    for (Target tt : targets) {
      // A direct match later in the list replaces an earlier find, so the last match at this level
      // is returned.
      if (t.getGUID().equals(tt.getGUID())) {
        retTarget = tt;
      }
      if (retTarget == null) {
        retTarget = findTarget(tt.getAssociatedTargets(), t);
      }
    }
    return retTarget;
  }
  
  public PlanAnalysisResult performAnalysis(String planId) throws PatchBusinessException {
    return performAnalysis(planId, null);
  }
  
  @Override
  public PlanAnalysisResult performAnalysis(String planId, Schedule schedule)
    throws PatchBusinessException
  {
    Connection conn = null;
    DeployablePlanStatus planStatus = null;
    String planStatusStr = "";
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      planStatus = PlanUtils.getPlanStatus(planId, conn);
      planStatusStr = planStatus.getString();
      
      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planId);
      // A scheduled run keeps the current status for later, unless it is already
      // ANALYZE_SCHEDULED; that avoids saving the scheduled status as the previous one. An
      // immediate run is marked IN_PROGRESS at once.
      if ((schedule != null) && (schedule.getStartDate() != null))
      {
        if (!DeployablePlanStatus.ANALYZE_SCHEDULED.getString().equals(planStatusStr)) {
          planDepl.savePreviousPlanStatus(planStatusStr);
        }
      } else {
        PlanUtils.updatePlanStatus(conn, planId, DeployablePlanStatus.IN_PROGRESS.getString());
      }
      if (PlanUtils.isPlanDeployable(planId, conn)) {
        planDepl.clearExecutionURL();
      }
      
      PlanAnalysisResult result = super.performAnalysis(planId, schedule);
      

      return result;
    }
    catch (Exception e)
    {
      String message = 
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "PERFORM_ANALYSIS_EXCEPTION", null) + e.getMessage();
      
      LOGGER.log(ILogger.Level.SEVERE, message, e);
      throw new PatchBusinessException(e.getMessage(), e);

    }
    finally
    {

      JDBCUtil.close(conn);
    }
  }
  
  public void runPerformAnalysis(String planId) throws PatchBusinessException
  {
    runPerformAnalysis(planId, null);
  }
  
  public void runPerformAnalysis(String planId, Schedule schedule) throws PatchBusinessException
  {
    // This may run on another thread, so the stored security context is set before any repository
    // work.
    EMSecurityContext.setSecurityContext(secCtx);
    
    String sql = null;
    String deleteRetCode = null;
    Connection conn = null;
    PlanStatus newPlanStatus = PlanStatus.CLEAN;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection(true);
      

      deleteRetCode = deleteAnalysisResultsInDB(planId, PlanStatus.IN_PROGRESS);
      // A nonzero return code from clearing old results is only logged; analysis goes on over the
      // results that remain.
      if (!deleteRetCode.equals("0")) {
        LOGGER.log(ILogger.Level.SEVERE, "Analysis results could not be cleared.  Unexpected return code: " + deleteRetCode);
      }
      getPatchSQL();
      sql = "-- MOS:Patch\nselect plan_type, plan_status, is_deployable from em_pc_plans where plan_guid = hextoraw(?)";
      
      PlanAnalysisResult planAnalysisResult = 
        queryPlanInfoForAnalysis(sql, planId);
      
      boolean isOnline = isOnlineMode(conn);
      

      // Patch analysis runs only in online mode. In online mode a non-deployable plan is always
      // analyzed, and a deployable one only when analysis is still required.
      boolean isPatchAnalysisRun = isOnline;
      boolean isDeployable = PlanUtils.isPlanDeployable(planId, conn);
      if (isPatchAnalysisRun) {
        if (isDeployable) {
          isPatchAnalysisRun = isPatchAnalysisRequired(planId);
        } else {
          isPatchAnalysisRun = true;
        }
      }
      if (isPatchAnalysisRun) {
        try {
          newPlanStatus = 
            performPatchAnalysis(isOnline, planId, planAnalysisResult.getPlanType(), true);
        } catch (Exception e) {
          // For a non-deployable plan patch analysis is the whole job, so its failure ends the run
          // in ERRORS. For a deployable plan the failure is logged and target analysis goes on as
          // if patch analysis had not run.
          if (!isDeployable)
          {

            throw e;
          }
          String methodName = "EMMOSAnalysisWorker.run() ";
          LOGGER.severe(methodName + e.getMessage());
          EMDiag emDiag = EMDiagFactory.getInstance("EMOMS").getEMDiagObject("oracle.sysman.emmos.services.patch.EMMOSAnalysisWorker");
          emDiag.captureDiagData("Exception while performing Patch Analysis", null, e);
          isPatchAnalysisRun = false;
        }
      }
      
      if (isDeployable) {
        newPlanStatus = performTargetAnalysis(conn, isPatchAnalysisRun, newPlanStatus, planId, schedule);

      }
      getPatchSQL();sql = PatchSQL.ANALYSIS_COMPLETE;
      updatePlanInDB(sql, planId, newPlanStatus, "ANALYSIS_COMPLETE");
      
      return;
    }
    catch (Exception e)
    {
      String methodName = "runPerformAnalysis:";
      LOGGER.log(ILogger.Level.SEVERE, methodName + e);
      // Any failure leaves the plan in ERRORS rather than passing the exception to the caller.
      PlanUtils.updatePlanStatus(conn, planId, PlanStatus.ERRORS.getString());
    } finally {
      if (conn != null) {
        JDBCUtil.close(conn);
      }
    }
  }
  
  protected PlanStatus performTargetAnalysis(Connection conn, boolean hasPatchAnalysisExecuted, PlanStatus lastPlanStatus, String planGuid, Schedule schedule) throws PatchBusinessException
  {
    PlanStatus targetAnalysisStatus = PlanStatus.CLEAN;
    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> m_existingTargetToPatch = null;
    try
    {
      PlanDeployer pd1 = PlanDeployerManager.getPlanDeployer(conn, planGuid);
      String advancedOpatchOption = PlanUtils.getAdvancedOPatchOptionValueSpecified(pd1);
      LOGGER.info("Start performing target analysis");
      if (hasPatchAnalysisExecuted) {
        // After patch analysis, unresolved issues stop target analysis unless an advanced OPatch
        // option is set. With -force_conflict every target and patch is analyzed; in all other
        // cases only conflict-free pairs are.
        if ((lastPlanStatus == PlanStatus.UNRESOVLED_ISSUES) && ((advancedOpatchOption == null) || (advancedOpatchOption.equalsIgnoreCase("")))) {
          return PlanStatus.UNRESOVLED_ISSUES;
        }
        if ((lastPlanStatus == PlanStatus.UNRESOVLED_ISSUES) && (advancedOpatchOption.equalsIgnoreCase("-force_conflict"))) {
          m_existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
        } else {
          m_existingTargetToPatch = 
            getExistingConflictFreeTargetPatchMap(conn, planGuid);
        }
      } else {
        m_existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      }
      if ((m_existingTargetToPatch != null) && (!m_existingTargetToPatch.isEmpty())) {
        PlanDeployer pd = 
          PlanDeployerManager.getPlanDeployer(conn, planGuid, m_existingTargetToPatch);
        updatePatchAnalysisStatus(pd, hasPatchAnalysisExecuted);
        

        // canAnalyze false means pre-analysis found errors, so the plan is marked
        // UNRESOVLED_ISSUES and target analysis is not scheduled.
        if (pd.canAnalyze())
        {
          pd.analyzeTargets(schedule);
          LOGGER.info("Submitted DP to start target analysis");
          targetAnalysisStatus = PlanStatus.ANALYZE_SCHEDULED;
        }
        else {
          LOGGER.info("Cannot do target analysis because some errors found during pre-analyze!");
          targetAnalysisStatus = PlanStatus.UNRESOVLED_ISSUES;
        }
      } else {
        LOGGER.fine("No target and patches existing in the plan, so there is no need to do target analysis.");
        
        // With no targets or patches to analyze, the status from patch analysis is kept unchanged.
        targetAnalysisStatus = lastPlanStatus;
      }
      return targetAnalysisStatus;
    }
    catch (Exception e)
    {

      String methodName = "performTargetAnalysis : " + e.getMessage();
      LOGGER.log(ILogger.Level.SEVERE, methodName, e);
      throw new PatchBusinessException(e.getMessage());
    }
  }
}
