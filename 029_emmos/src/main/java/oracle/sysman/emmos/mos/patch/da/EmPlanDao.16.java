package oracle.sysman.emmos.mos.patch.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanDetailsResult;
import oracle.mos.patch.sql.PatchSQL;
import oracle.sysman.csp.view.session.UserInfo;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.EmPatchSQL;

public class EmPlanDao extends PlanDaoCommon {

  private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

  private void copyDataBacktoLists(ArrayList<PatchPlan> validPatchList,
                                   Map<Target, List<Patch>>    validTargetToPatch,
                                   ArrayList<PatchPlan>        warningPatchList,
                                   Map<Target, List<Patch>>    warningTargetToPatch,
                                   ArrayList<PatchPlan>        invalidPatchList,
                                   Map<Target, List<Patch>>    invalidTargetToPatch,
                                   boolean                     ignoreWarnings, ArrayList<PatchPlan> newPatchList,
                                   ArrayList<PatchPlan> existingPatchList) throws PatchBusinessException {

    // All three conversions run before any list is cleared, so a PatchBusinessException from any
    // of them leaves the caller's lists untouched.
    ArrayList<PatchPlan> newValidPatchList   =
      convertToPatchPlan(validTargetToPatch, newPatchList, existingPatchList, ignoreWarnings);
    ArrayList<PatchPlan> newInvalidPatchList =
      convertToPatchPlan(invalidTargetToPatch, newPatchList, existingPatchList, ignoreWarnings);
    ArrayList<PatchPlan> newWarningPatchList =
      convertToPatchPlan(warningTargetToPatch, newPatchList, existingPatchList, ignoreWarnings);

    // The invalid list is not cleared, so invalid plans are appended to whatever it already held,
    // while the valid and warning lists are replaced.
    validPatchList.clear();
    warningPatchList.clear();
    validPatchList.addAll(newValidPatchList);
    invalidPatchList.addAll(newInvalidPatchList);
    warningPatchList.addAll(newWarningPatchList);
  }

  private List<PatchPlan> querySourcePlanPatches(Connection conn, String planGuid, PlanType planType) throws PatchBusinessException {

    ArrayList<PatchPlan> patchList = new ArrayList<PatchPlan>();

    OraclePreparedStatement ps = null;
    OracleResultSet rs = null;

    int removeFlag = 0;

    try {
      String sql = EmPatchSQL.TEMPLATE_PATCH_LIST;

      ps = (OraclePreparedStatement)conn.prepareStatement(sql);
      ps.setString(1, planGuid);
      // Zero is passed as the remove flag, so the query is bound to select patches not flagged as
      // removed.
      ps.setInt(2, removeFlag);

      rs = (OracleResultSet)ps.executeQuery();
      while (rs.next()) {
        String patch_id = rs.getString(1);
        String patch_upi = rs.getString(2);
        String patch_name = rs.getString(3);
        String description = rs.getString(4);
        String patch_type = rs.getString(5);
        String platform = rs.getString(6);
        String platform_id = rs.getString(7);
        String release = rs.getString(8);
        // Column 9 is skipped; the release id comes from column 10.
        String release_id = rs.getString(10);
        String language = rs.getString(11);
        String language_id = rs.getString(12);
        String product = rs.getString(13);
        String product_id = rs.getString(14);
        String classification_id = rs.getString(15);

        PatchPlan patch = null;

        // Templates mark their patches as added from a plan, and plans mark theirs as added from a
        // template; for any other plan type patch stays null and a null entry is added to the
        // list.
        if (PlanType.PATCH_TEMPLATE.equals(planType) || PlanType.SYSTEM_PATCH_TEMPLATE.equals(planType)) {
          patch = new PatchPlan(patch_upi, patch_id, patch_name, null,
                                description, platform_id, platform,
                                product_id, product, release_id,
                                release, classification_id, language_id, language,
                                patch_type, PatchInclusionReason.ADD_FROM_PLAN.getDbId(), null);
        }

        if (PlanType.PATCH.equals(planType) || PlanType.SYSTEM_PATCH.equals(planType)) {
          patch = new PatchPlan(patch_upi, patch_id, patch_name, null,
                                description, platform_id, platform,
                                product_id, product, release_id,
                                release, classification_id, language_id, language,
                                patch_type, PatchInclusionReason.ADD_FROM_TEMPLATE.getDbId(), null);
        }


        patchList.add(patch);
      }
    } catch (SQLException e) {
      String message = "***PATCH*** : querySourcePlanPatches";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    } finally {
      JDBCUtil.close(ps, rs);
    }

    return patchList;
  }

  private String queryUpgradeToRelease(Connection conn, String planId) throws PatchBusinessException {
    OraclePreparedStatement ps = null;
    OracleResultSet rs = null;

    String planToRelease = null;
    String sql =
      "-- MOS:Patch\n" +
      "select r.version " +
      " from em_pc_plans p, mgmt_aru_cert_release r " +
      "where p.plan_guid = hextoraw(?) " +
      "and p.plan_type = 'UPGRADE' " +
      "and r.release_comp_id = p.to_release_cid";

    try {
      ps = (OraclePreparedStatement)conn.prepareStatement(sql);
      ps.setString(1, planId);

      rs = (OracleResultSet)ps.executeQuery();
      // Only the first row is read; null is returned when the plan is not an upgrade plan or has
      // no matching release.
      if (rs.next()) {
        planToRelease = rs.getString(1);
      }

      return planToRelease;

    } catch (SQLException e) {
      String message = "***PATCH*** queryUpgradeToRelease: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    } finally {
      JDBCUtil.close(ps, rs);
    }
  }


  /**
   * Converts a target to patch map into a list of patch plans, taking each
   * patch plan from the list to search or, failing that, from the existing list.
   *
   * @param targetToPatch  patches per target
   * @param listToSearch   patch plans searched first
   * @param existingList   patch plans searched when not found in listToSearch
   * @param ignoreWarnings ignore warnings flag
   *
   * @return patch plans for every target and patch of the map
   * @throws PatchBusinessException if a patch is found in neither list
   */
  public ArrayList<PatchPlan> convertToPatchPlan(Map<Target, List<Patch>> targetToPatch,
                                                 ArrayList<PatchPlan> listToSearch,
                                                 ArrayList<PatchPlan> existingList,
                                                 boolean ignoreWarnings) throws PatchBusinessException {
    ArrayList<PatchPlan> filteredList = new ArrayList<PatchPlan>();
    PatchPlan pObj;
    PatchPlan pObjNew;

    //*********
    //* Many times we copy the PatchPlan object and set the
    //* targetID to some other value.
    //* Reusing the same object for two different targets is problematic
    //* As setting the targetID of one reflects in the other.
    //*********

    Set<Target> tgts = targetToPatch.keySet();
    // Output order follows the map's key order and then each target's patch order.
    for (Target tgt : tgts) {

      List<Patch> pList = targetToPatch.get(tgt);
      for (Patch p : pList) {
        boolean foundPatch = false;

        // Search listToSearch for the same patch and target
        for (PatchPlan pObjL : listToSearch) {
          if (p.getPatchID().equals(pObjL.getPatchId()) &&
            tgt.getGUID().equalsIgnoreCase(pObjL.getTargetGuid())) {

            // Matched on patch and target, so this plan already belongs to this target and is
            // updated in place; listToSearch's own entry is modified.
            pObj = pObjL;

            moveIssuesToPatchPlan(p, pObj);

            filteredList.add(pObj);

            pObj.setHostName(tgt.getHostName());
            pObj.setOracleHome(tgt.getOracleHome() != null ?
                               tgt.getOracleHome().getOracleHomePath() :
                               null);
            pObj.setTargetGuid(tgt.getGUID());
            pObj.setTargetName(tgt.getName());
            pObj.setTargetType(tgt.getType());
            pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));

            foundPatch = true;

            break;
          }
        }

        // If not found, copy a plan of the same patch from listToSearch
        if (!foundPatch) {
          // The plan is cloned rather than reused because it belongs to another target, and
          // setting the target fields on a shared object would change that target's entry too.
          for (PatchPlan pObjL : listToSearch) {
            if (p.getPatchID().equals(pObjL.getPatchId())) {
              pObjNew = (PatchPlan)pObjL.clone();

              moveIssuesToPatchPlan(p, pObjNew);

              pObjNew.setHostName(tgt.getHostName());
              pObjNew.setOracleHome(tgt.getOracleHome() != null ?
                                    tgt.getOracleHome().getOracleHomePath() :
                                    null);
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

        // If not found in the list, search the existing patch list
        // as its old data reused.
        if (!foundPatch) {
          // Only reached when listToSearch holds no plan of this patch at all, so old data from
          // the existing list is used as a fallback.
          for (PatchPlan pObjL : existingList) {
            if (p.getPatchID().equals(pObjL.getPatchId()) &&
              tgt.getGUID().equalsIgnoreCase(pObjL.getTargetGuid())) {

              pObj = pObjL;

              moveIssuesToPatchPlan(p, pObj);

              filteredList.add(pObj);

              pObj.setHostName(tgt.getHostName());
              pObj.setOracleHome(tgt.getOracleHome() != null ?
                                 tgt.getOracleHome().getOracleHomePath() :
                                 null);
              pObj.setTargetGuid(tgt.getGUID());
              pObj.setTargetName(tgt.getName());
              pObj.setTargetType(tgt.getType());
              pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgt.getType()));

              foundPatch = true;

              break;
            }
          }
        }

        if (!foundPatch) {
          // Last resort: a plan of the same patch for another target is cloned, so the existing
          // list's entry stays tied to its own target.
          for (PatchPlan pObjL : existingList) {
            if (p.getPatchID().equals(pObjL.getPatchId())) {
              pObjNew = (PatchPlan)pObjL.clone();

              moveIssuesToPatchPlan(p, pObjNew);

              pObjNew.setHostName(tgt.getHostName());
              pObjNew.setOracleHome(tgt.getOracleHome() != null ?
                                    tgt.getOracleHome().getOracleHomePath() :
                                    null);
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

        // A patch found in neither list stops the whole conversion, and the plans collected so far
        // are discarded.
        if (!foundPatch) {
          throw new PatchBusinessException("Unable to find the patch - " + p.getPatchID());
        }
      }
    }

    return filteredList;
  }

  public ArrayList<PatchPlan> convertToPatchPlanAsInputToCreatePlan(Map<Target, List<Patch>> targetToPatch) {
    ArrayList<PatchPlan> patchPlans = new ArrayList<PatchPlan>();
    PatchPlan patchPlan;

    Set<Target> tgts = targetToPatch.keySet();
    for (Target tgt : tgts) {

      List<Patch> pList = targetToPatch.get(tgt);
      for (Patch p : pList) {
          // Warning and filter attributes are left unset

          patchPlan = new PatchPlan(p.getUniquePatchID(), p.getPatchID(),
                                    p.getPatchName(),
                                    tgt.getGUID(), p.getDescription(),
                                    p.getPlatformID(),
                                    p.getPlatform(), p.getProductID(),
                                    p.getProduct(), p.getReleaseID(),
                                    p.getRelease(), p.getClassificationID(),
                                    p.getLanguageID(), p.getLanguage(),
                                    p.getType(),
                                    null, null);

          patchPlan.setIsSystemPatch(p.isSystemPatch());
          patchPlans.add(patchPlan);
      }
    }

    return patchPlans;
  }

  private void moveIssuesToPatchPlan(Patch p, PatchPlan pObj) {
    // Issues are replaced, not merged, so a plan reused across calls never keeps issues from an
    // earlier validation.
    pObj.clearValidationIssues();
    if (p.hasIssues()) {
      List<Patch.DeployabilityIssue> issuesList = p.getIssues();

      for (Patch.DeployabilityIssue issue : issuesList) {

        // An issue message, when present, is used as the validation issue itself
        String issueMessage = issue.getIssueMessage();
        // A non-empty message replaces the reason code entirely and is added without expected or
        // found values.
        if(issueMessage != null && !issueMessage.isEmpty()){
          pObj.addValidationIssue(issueMessage, null, null);
          continue;
        }

        //Get issue reason and remove the prefix ISSUE_
        //If possible, convert the reason code to legacy code.
        String reason = issue.getReason().toString();
        // Strips the six-character "ISSUE_" prefix every reason name is expected to carry, so
        // ISSUE_FOO becomes FOO; a name shorter than six characters would throw here.
        reason = reason.substring(6);
          // Reasons with a legacy code are renamed below; any other reason keeps its stripped name
          // from the default branch.
          switch (issue.getReason()) {
            case ISSUE_PRODUCT_FAMILY_MISMATCH: reason = "WRONG_PRODUCT";
              break;
            case ISSUE_PLATFORM_MISMATCH: reason = "WRONG_PLATFORM";
              break;
            case ISSUE_RELEASE_MISMATCH: reason = "WRONG_RELEASE";
              break;
            case ISSUE_UNSUPPORTED_PATCH_VERSION:
               reason = "UNSUPPORTED_PATCH_VERSION";
               break;
            case ISSUE_MAKES_NON_DEPLOYABLE: reason = "MAKES_NON_DEPLOYABLE";
              break;
            default:
          }
          pObj.addValidationIssue(reason, issue.getExpectedValue(), issue.getFoundValue());
      }
    }
  }


  /* -------------------------------------------
   * If any patch of a warning target makes it
   * non deployable, mark all its patches offline
   * non deployable and move the target into
   * invalids
   * ------------------------------------------- */
  private void
    handleNonDeployableWarnings(Map<Target, List<Patch>> warningTargetToPatch,
                                Map<Target, List<Patch>> invalidTargetToPatch) {
    Set<Target> warningTargets = warningTargetToPatch.keySet();

    Iterator<Target> warnIter = warningTargets.iterator();
    while (warnIter.hasNext()) {
      Target wTgt = warnIter.next();
      List<Patch> wTgtPatches = warningTargetToPatch.get(wTgt);
      boolean moveToInvalid = false;

      warnPatches: for (Patch wPatch : wTgtPatches) {
        List<Patch.DeployabilityIssue> wTgtIssues = wPatch.getIssues();
        for (Patch.DeployabilityIssue wIssue : wTgtIssues) {

          if (wIssue.getReason() ==
              Patch.DeployabilityIssueReason.ISSUE_MAKES_NON_DEPLOYABLE) {
            moveToInvalid = true;
            // One non-deployable issue on any patch is enough; the labeled break skips that
            // target's remaining patches and issues.
            break warnPatches;
          }
        }
      }

      if (moveToInvalid) {
        // Every patch of the target is marked, not just the one that caused it, because the whole
        // target moves to the invalid map.
        for (Patch wPatch : wTgtPatches) {
          wPatch.addDeployabilityIssue(Patch.DeployabilityIssueReason.ISSUE_OFFLINE_NON_DEPLOYABLE);
        }
        // The same patch list object is shared, not copied, so the issues added above are visible
        // through the invalid map.
        invalidTargetToPatch.put(wTgt, wTgtPatches);

        // Removing through the iterator is what allows the warning map to shrink while it is being
        // traversed.
        warnIter.remove();
      }
    }
  }


  private Map<Target, List<Patch>>
    getTargetToPatchAfterRemove(Connection conn, String planGuid,
                                ArrayList<PatchPlan> removedPatchList) throws PatchBusinessException {
    try {
      PlanDetailsResult result =
        getPlanDetails(planGuid, PlanSubsetType.PATCH_LIST, PlanType.PATCH);
      List<PatchPlan> existingPatchList = result.getPlanDetails().getPatchList();

      // Returns null, not an empty map, when the plan has no patches; callers must check for it.
      if (existingPatchList == null || existingPatchList.isEmpty()) {
        return null;
      }

      //Remove all the marked items from existing list
      for (PatchPlan rpObj : removedPatchList) {
        for (PatchPlan epObj : existingPatchList) {
          // Patch ids are compared here ignoring case, unlike convertToPatchPlan, which uses exact
          // equals.
          if (rpObj.getPatchId().equalsIgnoreCase(epObj.getPatchId()) &&
              rpObj.getTargetGuid().equalsIgnoreCase(epObj.getTargetGuid())) {
            // Removing inside the for-each is only safe because of the break right after it; going
            // on iterating would throw ConcurrentModificationException.
            existingPatchList.remove(epObj);
            break;
          }
        }
      }

      return getTargetPatchMap(conn, existingPatchList);

    } catch (Exception e) {
      String message = "***PATCH*** getTargetToPatchAfterRemove: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    }
  }

  @Override
  public PlanDetailsResult getPlanDetails(String planId, PlanSubsetType subset, PlanType planType)
    throws PatchBusinessException {

    PlanDetailsResult planDetailsResult = new PlanDetailsResult();

    if ((PlanType.PATCH_TEMPLATE.equals(planType) || PlanType.SYSTEM_PATCH_TEMPLATE.equals(planType))) {

      // A non-null status is the denial message; the result comes back with NO_PRIV and no
      // details.
      String privStatus = canPerformAction(PlanAction.VIEW_PLAN, planId);
      if (privStatus != null) {
        planDetailsResult.setReturnCode(PlanReturnCode.NO_PRIV);
        planDetailsResult.setMessage(privStatus);
        return planDetailsResult; // with NO_PRIV set as return code
      }

      Connection conn = null;
      String sql = null;

      try {
        // Subsets other than PLAN_INFO and PATCHES leave the result without details and without a
        // SUCCESS code.
        if (PlanSubsetType.PLAN_INFO.equals(subset)) {
          new PatchSQL();
          sql = PatchSQL.PLAN_DETAILS;

          // The result is replaced by the query's own result, which may be null; the check below
          // guards for that.
          planDetailsResult = queryPlanInfo(planId, sql);

        } else if (PlanSubsetType.PATCHES.equals(subset)) {
          conn = ConnectionUtils.getRepositoryConnection();
          List<PatchPlan> planPatches = querySourcePlanPatches(conn, planId, planType);
          planDetailsResult.getPlanDetails().setPatchList(planPatches);
        }

      } catch (SQLException e) {
        throw new PatchBusinessException(e.getMessage());
      } finally {
        // conn is only opened for the PATCHES subset, so it is still null here on the PLAN_INFO
        // path.
        JDBCUtil.close(conn);
      }

      if (planDetailsResult != null && planDetailsResult.getPlanDetails() != null) {
        planDetailsResult.setReturnCode(PlanReturnCode.SUCCESS);
      }

    } else {
      // Non-template plan types are handled entirely by the parent class.
      planDetailsResult = super.getPlanDetails(planId, subset, planType);
    }
    return planDetailsResult;
  }

  public String createComplianceFramework(String templateGuid, String cfName)
  throws PatchBusinessException {
    Connection conn = null;
    String userName = ConnectionUtils.getCurrentUser();
    UserInfo user = new UserInfo();
    user.setUsername(userName);
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      // A name already used by this author gives an empty string instead of a new framework id.
      if (!isComplianceNameUnique(conn, cfName, user.getUsername())) {
        return "";
      }

      return PCUtilities.createComplianceFramework(conn, cfName, templateGuid, user.getLocale());

    } catch (Exception e) {
      String message = "***PATCH*** createComplianceFramework: ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    } finally {
      JDBCUtil.close(conn);
    }
  }

  private Boolean isComplianceNameUnique(Connection conn, String cfName, String username)
  throws PatchBusinessException {

    OraclePreparedStatement ps = null;
    OracleResultSet rs = null;
    String userName = ConnectionUtils.getCurrentUser();
    UserInfo user = new UserInfo();
    user.setUsername(userName);

    try {
      String sql = "select count(*) from MGMT$COMPLIANCE_STANDARD_GROUP  where csg_iname=? and author=?";
      ps = (OraclePreparedStatement)conn.prepareStatement(sql);
      ps.setString(1, cfName);
      // The author is matched against the username argument, not the locally built user object.
      ps.setString(2, username);
      rs = (OracleResultSet)ps.executeQuery();
      boolean isUnique = false;
      if (rs.next()) {
        // Unique only when no row with this name and author exists; a query returning no row also
        // counts as not unique.
        isUnique = (rs.getInt(1) == 0);
      }

      return isUnique;
    } catch (Exception e) {
      throw new PatchBusinessException(e.getMessage());
    } finally {
      JDBCUtil.close(ps, rs);
    }
  }


}
