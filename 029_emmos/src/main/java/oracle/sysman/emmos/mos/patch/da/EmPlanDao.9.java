package oracle.sysman.emmos.mos.patch.da;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchingCentralUtilities;
import oracle.sysman.emInternalSDK.core.patch.aru.PatchDownload;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emInternalSDK.core.patch.swlib.MetadataParser;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.model.results.EmPlanResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.EmmosTargetUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class EmPlanDao extends PlanDaoCommon
{
  private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);


  private void updatePatchInfoFromMetadata(oracle.sysman.emInternalSDK.core.patch.common.Patch patchObj,
                                           Connection conn) throws PatchBusinessException
  {
    // Product details are looked up in three steps, each only when the product ID is still null,
    // empty or the literal "null" (any case): the software library first, then the MOS metadata in
    // online mode, then names and family from the repository.
    final long beginTimeMillis = 0;
    final String NULL_TAG="null";
    String prodID = null;
    try
    {
      String patchID = patchObj.getPatchID();
      String releaseID = patchObj.getReleaseID();
      String platformID = patchObj.getPlatformID();

      prodID = patchObj.getProductID();

      if(prodID == null || prodID.isEmpty() || NULL_TAG.equalsIgnoreCase(prodID))
      {
        String emUser = PAUtils.getEMUser(conn);
        // Look the patch up in the software library
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList =
          PatchingCentralUtilities.searchPatchesFromSoftwareLibrary(conn,
                                                                    patchID,
                                                                    null,
                                                                    null,
                                                                    null,
                                                                    null,
                                                                    releaseID,
                                                                    platformID,
                                                                    null,
                                                                    emUser);

        if (patchList != null && patchList.size() > 0)
        {
          // Only the first software library match is used; a blank product ID from it leaves the
          // patch unchanged.
          oracle.sysman.emInternalSDK.core.patch.common.Patch patchInSwlib = patchList.get(0);
          if (patchInSwlib != null)
          {
            String newProdID = patchInSwlib.getProductID();
            if (newProdID != null && !newProdID.isEmpty())
            {
              patchObj.setProductID(newProdID);
            }
          }
        }

        if (isOnlineMode())
        {
          prodID = patchObj.getProductID();
          if (prodID == null || prodID.isEmpty() || NULL_TAG.equalsIgnoreCase(prodID))
          {
            // Online mode expects a MOS session in the thread-local; without one this call fails
            // and surfaces as a PatchBusinessException.
            MOSSession mosSession = (MOSSession) MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
            String mosUserId = mosSession.getMOSLoginId();
            char[] mosPassword = mosSession.getMOSPassword();
            Object cookieStoreId = mosSession.getCookieStoreId();
            String metaXMLString =
              PatchDownload.getMetaXMLInOnlineMode(conn, mosUserId, mosPassword, cookieStoreId, patchID, releaseID,
                                                   platformID);
            MetadataParser mdParser = new MetadataParser(metaXMLString);
            List<String> prodList = mdParser.getProductList();
            if (prodList != null && prodList.size() > 0)
            {
              // The first product in the metadata wins, even when several are listed.
              String newProdID = prodList.get(0);
              patchObj.setProductID(newProdID);
            }
          }
        }

        // Re-read because either lookup above may have set a product ID; if none did, product name
        // and family stay unset.
        prodID = patchObj.getProductID();
        if (prodID != null && !prodID.isEmpty() && !NULL_TAG.equalsIgnoreCase(prodID))
        {
          String productName = PAUtils.getProductName(conn, prodID);
          String productFamilyID = PAUtils.getProductFamilybyProduct(conn, prodID);
          String productFamily = PAUtils.getProductName(conn, productFamilyID);
          patchObj.setProduct(productName);
          patchObj.setProductFamilyID(productFamilyID);
          patchObj.setProductFamily(productFamily);
        }
      }
    }
    catch (Exception e)
    {
      String methodName = "updatePatchInfoFromMetadata()";
      throw new PatchBusinessException(e.getMessage(), e);
    }
  }

  @Override
  public PlanResult editPlan(EditPlanContext context) throws PatchBusinessException
  {
    PlanResult result = null;
    Connection conn = null;
    try
    {
      // A plain EditPlanContext is wrapped so the rest of the method always works with an empty
      // impacted-target list and IMPACT_NOT_SHOWN as the default response.
      EditDeployablePlanContext deplEditContext = null;
      if(context instanceof EditDeployablePlanContext)
      {
        deplEditContext = (EditDeployablePlanContext) context;
        if(deplEditContext.getImpactedTargets() == null)
        {
          deplEditContext.setImpactedTargets(new ArrayList<Target>());
        }
        if(deplEditContext.getImpactedTargetsResponse() == null)
        {
          deplEditContext.setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN, null);
        }
      }
      else
      {
        deplEditContext = new EditDeployablePlanContext(context, new ArrayList<Target>(),
                                                        Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
      }
      conn = ConnectionUtils.getRepositoryConnection();
      String planId = deplEditContext.getPlanId();
      PlanType planType = PlanUtils.getPlanType(planId, conn);
      boolean isDeployableBeforeEdit = PlanUtils.isPlanDeployable(planId, conn);
      deplEditContext.setPlanType(planType);
      // a deployable patch plan cannot be edited while another operation runs on it
      if( (isDeployableBeforeEdit == true)  && PlanType.PATCH.equals(planType))
      {
        DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
        PlanDeployer planDeplObj = PlanDeployerManager.getPlanDeployer(conn, planId);
        String tgtMaintMode = planDeplObj.getDeploymentOptions().getCommonOption("isTargetMaintMode").getValue();
        result = getEditPlanErrors(planStatus,tgtMaintMode);
        if(result.getReturnCode() != null)
        {// if any other operation running on plan, return error
          return result;
        }
      }

      // An options-only update skips the target and patch handling below: it checks the modify
      // privilege, stores the new options and returns SUCCESS on its own.
      if(deplEditContext.isUpdateDOWithoutTarget())
      {
        String privStatus = canPerformAction(PlanAction.MODIFY_PLAN, planId);
        if(privStatus != null)
        {// no edit privilege
          PlanResult editPlanResult = new PlanResult();
          editPlanResult.setReturnCode(PlanReturnCode.NO_PRIV);
          editPlanResult.setMessage(privStatus);
          return editPlanResult;
        }
        DeployablePlanDetails deplDetails = deplEditContext.getDeplDetails();
        DeploymentOption delOption = deplDetails.getDeploymentOptions();
        PlanDeployerManager.updatePlanDeployer(conn, planId, null, delOption.toXML());
        // set plan status to NEEDS VALIDATION
        DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
        // A plan never analysed keeps its NEVER status; any other status goes back to
        // NEEDS_VALIDATION and its stored analysis results are removed, since they no longer match
        // the options.
        if(!PlanStatus.NEVER.getString().equalsIgnoreCase(planStatus.getString()))
        {// reset plan status
          PlanUtils.updatePlanStatus(conn, planId, PlanStatus.NEEDS_VALIDATION.getString());
          deleteAnalysisResultsInDB(planId, PlanStatus.NEEDS_VALIDATION);
        }
        result = new PlanResult();
        result.setReturnCode(PlanReturnCode.SUCCESS);
        return result;
      }

      if(PlanType.PATCH.equals(planType))
      {
        // The two patch-list paths are exclusive; when existing patches are copied for a new
        // target, the add-from-existing-homes path is not taken.
        if(deplEditContext.isExistingPatches())
        {// copy existing patches that apply to the new target
          List<PatchPlan> existingPatchList = getPatchPlanList(conn, planId);
          List<PatchPlan> patchListForNewTarget =
            getPatchesForNewTarget(conn, existingPatchList, deplEditContext.getTargetName(),
                                   deplEditContext.getTargetType());
          deplEditContext.setPatchList(patchListForNewTarget);
        }
        else if(deplEditContext.isAddTargetsFromExistingHomes())
        {
          List<PatchPlan> patchListTobeAdded = getPatchesToBeAdded(conn, planId);
          deplEditContext.setPatchList(patchListTobeAdded);
        }
      }
      // The base class does the edit itself; the deployer work below runs only when it reports
      // SUCCESS or SUCCESS_PARTIAL_EDIT.
      result = super.editPlan(deplEditContext);
      
      // super.editPlan() returns PlanResult object. Set it to EmPlanResult object
      EmPlanResult emResult =
        new EmPlanResult(result, deplEditContext.getImpactedTargets(), deplEditContext.getImpactedTargetsResponse(),
                         deplEditContext.getImpactedTargetsResponseMessage());

      if(result != null && (PlanReturnCode.SUCCESS.equals(result.getReturnCode()) || PlanReturnCode.SUCCESS_PARTIAL_EDIT.equals(result.getReturnCode())))
      {
        // A plan counts as deployable if it was so before the edit or is so after it; the deployer
        // is created, updated or removed only when options, credentials or the patch list changed.
        boolean isDeployableAfterEdit = deplEditContext.getIsDeployable();
        DeployablePlanDetails deplDetails = deplEditContext.getDeplDetails();
        if(deplDetails.getPlanPrivileges() != null)
        {
          // A privilege update that does not succeed stops here and its result is returned, so the
          // deployer is left as it was.
          result = updatePrivilege(planId, deplDetails.getPlanPrivileges());        
          if(!PlanReturnCode.SUCCESS.equals(result.getReturnCode()))
          {
            return result;
          }
        }
        
        boolean patchListChanged = ((deplEditContext.getPatchList()!=null) && (!deplEditContext.getPatchList().isEmpty()));
        if(((deplDetails.getDeploymentOptions() != null) || (deplDetails.getFwkTargetCredentials() != null) || patchListChanged) && (isDeployableAfterEdit || isDeployableBeforeEdit))
        {
          if(isDeployableAfterEdit)
          {// if complete plan, set plan status to NEEDS VALIDATION
            if(isDeployableBeforeEdit)
            {// update original plan deployer with new deployer 
              // The target-to-patch map is read after the base edit, so it reflects the plan as
              // edited.
              Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
                getExistingTargetPatchMap(conn, planId);
              if(deplDetails.getFwkTargetCredentials() != null)
              {// credentials changed
                PlanDeployer planDeplObj =
                  PlanDeployerManager.getPlanDeployer(conn, planId, existingTargetToPatch);
                if(deplDetails.getFwkTargetCredentials() != null)
                {
                  updateCredentials(planDeplObj, deplDetails.getFwkTargetCredentials());
                }
              }
              else
              {
                PlanDeployer planDeplObj = (PlanDeployer) deplEditContext.getPlanDepl();
                String optionsXML = null;
                if(deplDetails.getDeploymentOptions() != null)
                {// deployment options present when dep option changed - use new DO
                  optionsXML = deplDetails.getDeploymentOptions().toXML();
                }
                if(planDeplObj != null)
                {// deployer set in context, update with it
                  PlanDeployerManager.updatePlanDeployer(conn, planId, existingTargetToPatch, optionsXML, planDeplObj);
                }
                else
                {
                  PlanDeployerManager.updatePlanDeployer(conn, planId, existingTargetToPatch, optionsXML, null);
                }
              }
              // set plan status to NEEDS VALIDATION
              DeployablePlanStatus planStatus = PlanUtils.getPlanStatus(planId, conn);
              // Same reset as in the options-only path: NEVER is kept, anything else needs new
              // validation.
              if(!PlanStatus.NEVER.getString().equalsIgnoreCase(planStatus.getString()))
              {// reset plan status
                PlanUtils.updatePlanStatus(conn, planId, PlanStatus.NEEDS_VALIDATION.getString());
                deleteAnalysisResultsInDB(planId, PlanStatus.NEEDS_VALIDATION);
              }
            }
            else
            {// create deployer
              Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch =
                getExistingTargetPatchMap(conn, planId);
              PlanDeployer planDeplObj = (PlanDeployer) deplEditContext.getPlanDepl();
              if(planDeplObj != null)
              {
                PlanDeployerManager.createPlanDeployer(conn, planId, planDeplObj, existingTargetToPatch);
              }
              else
              {
                PlanDeployerManager.createPlanDeployer(conn, planId, existingTargetToPatch);
              }
            }
          }
          else
          {// was earlier complete now it is not (partial plan), remove deployer
            PlanDeployerManager.removePlanDeployer(conn, planId);
          }
        }
      }
      else
      {
        // A failed edit returns the wrapped result with impacted-target details; a successful one
        // returns the plain result below.
        return emResult;
      }
    }
    catch(Exception e)
    {
      String message = "***PATCH*** editPlan : ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);

      throw new PatchBusinessException(e.getMessage(), e);
    }
    finally
    {
      // The repository connection is closed on every path, including the early returns.
      JDBCUtil.close(conn);
    }
    return result;
  }

  /**
   * @param status
   *          plan status
   * @return result holding an error code when the plan cannot be edited
   */
  public PlanResult getEditPlanErrors(DeployablePlanStatus status)
  {
    PlanResult result = new PlanResult();
    
    String statusStr = status.getString();
    if(PlanStatus.IN_PROGRESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.ANALYSIS_IN_PROGRESS);
      result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));
    }
    else
      if(PlanStatus.DEPLOY_INPROGESS.getString().equals(statusStr))
      {
        result.setReturnCode(PlanReturnCode.DEPLOY_IN_PROGRESS);
        result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));

      }
      else
        if(PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(statusStr))
        {
          result.setReturnCode(PlanReturnCode.PREDEPLOY_IN_PROGRESS);
          result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));
        }
        else
          if(PlanStatus.DEPLOY_SUCCESS.getString().equals(statusStr))
          {
            result.setReturnCode(PlanReturnCode.PLAN_NOT_UPDATED);
            result.setMessage("");
          }          
      
    return result;
  }
  /**
   * @param status
   *          plan status
   * @param tgtMaintMode
   *          target maintenance mode option
   * @return result holding an error code when the plan cannot be edited
   * @Desc - In case of target Maint mode, editing plan is allowed even when the plan status is DEPLOY_SUCCESS.
   */
  public PlanResult getEditPlanErrors(DeployablePlanStatus status, String tgtMaintMode)
  {
    PlanResult result = new PlanResult();

    String statusStr = status.getString();
    if(PlanStatus.IN_PROGRESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.ANALYSIS_IN_PROGRESS);
      result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));
    }
    else if(PlanStatus.DEPLOY_INPROGESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.DEPLOY_IN_PROGRESS);
      result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));

    }
    else if(PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.PREDEPLOY_IN_PROGRESS);
      result.setMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.edit.running", null));

    }
    else if(!Boolean.valueOf(tgtMaintMode) && PlanStatus.DEPLOY_SUCCESS.getString().equals(statusStr))
    {
      result.setReturnCode(PlanReturnCode.PLAN_NOT_UPDATED);
      result.setMessage("");

    }

    return result;
  }

  /**
   * Collects patches for the new target from the plan: its own patches are copied as they are;
   * patches of other targets are copied only when that target shares the new target's host and
   * Oracle home, and each patch ID is taken once.
   */
  private List<PatchPlan> getPatchesForNewTarget(Connection conn, List<PatchPlan> existingPatchList,
                                                 String newTargetName, String newTargetType) throws SQLException,
    PatchBusinessException
  {
    List<PatchPlan> patchesForNewTarget = new ArrayList<PatchPlan>();
    Map<String, Map<String, String>> targetInformationMap = new HashMap<String, Map<String, String>>();
    // Target details are keyed "TargetGuid", "HostName" and "OracleHome"; an unknown target stops
    // the edit.
    Map<String, String> newTgtInfo = EmmosTargetUtils.getTargetInfo(conn, newTargetName, newTargetType);
    if(newTgtInfo == null)
    {
      throw new PatchBusinessException("Target " + newTargetName + " of type " + newTargetType +
                                       " is not found in EM Repository");
    }

    String newTargetGuid = newTgtInfo.get("TargetGuid");
    String newTargetHost = newTgtInfo.get("HostName");
    String newTargetHome = newTgtInfo.get("OracleHome");

    if(existingPatchList != null)
    {
      for(PatchPlan existingPatch : existingPatchList)
      {
        String targetGuid = existingPatch.getTargetGuid();
        PatchPlan newTargetPatchObj = null;

        // If the existingPatch is for the newTarget, then copy the patch and add
        // it to the list.
        if(newTargetGuid.equalsIgnoreCase(targetGuid))
        {
          newTargetPatchObj = (PatchPlan) existingPatch.clone();
          newTargetPatchObj.setTargetGuid(newTargetGuid);
          patchesForNewTarget.add(newTargetPatchObj);
        }
        else
        {
          Map<String, String> targetInfo = null;

          // Target details are cached by GUID so each other target is looked up only once per
          // call.
          if(targetInformationMap.containsKey(targetGuid))
          {
            targetInfo = targetInformationMap.get(targetGuid);
          }
          else
          {
            targetInfo = EmmosTargetUtils.getTargetInfo(conn, targetGuid);
            targetInformationMap.put(targetGuid, targetInfo);
          }

          // If existing Patch is for a different target, then copy the patch
          // if it's not already there and the target is in the same host and
          // is using the same OH as the newTarget

          if(newTargetHost.equals(targetInfo.get("HostName")) && newTargetHome.equals(targetInfo.get("OracleHome")))
          {
            // Stops two targets in the same home from adding the same patch twice, for example
            // patch 123 on two databases in one home yields one copy.
            if(!isPatchPresent(patchesForNewTarget, existingPatch.getPatchId()))
            {
              newTargetPatchObj = (PatchPlan) existingPatch.clone();
              newTargetPatchObj.setTargetGuid(newTargetGuid);
              newTargetPatchObj.setTargetName(newTargetName);
              newTargetPatchObj.setTargetType(newTargetType);
              patchesForNewTarget.add(newTargetPatchObj);
            }
          }
        }
      }
    }
    return patchesForNewTarget;
  }

  /**
   * Exact, case-sensitive match on patch ID; an empty or null list always gives false.
   */
  private boolean isPatchPresent(List<PatchPlan> patchList, String reqdPatchId)
  {
    boolean found = false;
    if(patchList != null && !patchList.isEmpty())
    {
      for(PatchPlan patchObj : patchList)
      {
        if(reqdPatchId.equals(patchObj.getPatchId()))
        {
          found = true;
          break;
        }
      }
    }
    return found;
  }

  /**
   * Finds targets in the Oracle homes already in the plan that are not yet in it and gives them
   * the same patches as that home.
   */
  private List<PatchPlan> getPatchesToBeAdded(Connection conn, String planGuid) throws SQLException,
    PatchingCentralFwkException, PatchBusinessException
  {
    List<PatchPlan> existingPatchList = getPatchPlanList(conn, planGuid);
    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetPatches =
      getTargetPatchMap(conn, existingPatchList);

    String existingTargetType = "";
    // The type of the first target in the map is taken as the plan's target type; only targets of
    // that type are added. With no targets the type stays "" and nothing matches.
    for(Iterator iterator = existingTargetPatches.keySet().iterator(); iterator.hasNext();)
    {
      Target tgt = (Target) iterator.next();
      existingTargetType = tgt.getType();
      break;
    }

    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetPatches =
      new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();

    Map<String, Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>> hierarchyByHost =
      getHierarchyByHost(existingTargetPatches);

    Set<String> hosts = hierarchyByHost.keySet();
    for(String host : hosts)
    {
      Map<String, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> ohPatchesMap =
        hierarchyByHost.get(host);
      Set<String> oracleHomes = ohPatchesMap.keySet();
      for(String oracleHome : oracleHomes)
      {
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList = ohPatchesMap.get(oracleHome);
        List<Target> targetsFromOH = PCUtilities.getTargetsFromOracleHome(conn, host, oracleHome);
        if(targetsFromOH != null && !targetsFromOH.isEmpty())
        {
          for(Target target : targetsFromOH)
          {
            if(existingTargetType.equals(target.getType()))
            {
              // A target from the home lookup may come without an Oracle home; it is set here
              // before the containsKey check below.
              if(target.getOracleHome() == null)
              {
                OracleHome oracleHomeObj = new OracleHome(oracleHome, host);
                target.setOracleHome(oracleHomeObj);
              }
              if(!existingTargetPatches.containsKey(target))
              {
                // Each new target shares the patch list of its home rather than getting a copy.
                newTargetPatches.put(target, patchList);
              }
            }
          }
        }
      }
    }
    return convertToPatchObj(newTargetPatches, existingPatchList, true);
  }

}
