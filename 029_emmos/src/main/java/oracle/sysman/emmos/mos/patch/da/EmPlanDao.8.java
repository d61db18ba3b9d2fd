package oracle.sysman.emmos.mos.patch.da;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sql.ARRAY;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.Deploy;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.SubPatch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.patch.data.ARUKey;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.results.EmPlanResult;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

public class EmPlanDao extends PlanDaoCommon
{
  private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

  /**
   * Builds one patch list per target from the plan rows. Rows that fail the platform or version
   * requirement of their target type's Deploy object go to invalidPatchList with target details
   * filled in for display. Composite targets and targets of unknown type skip the deployability
   * check. An empty or null patchList gives an empty map.
   */
  private Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> 
    getTargetPatchMap(Connection conn, List<PatchPlan> patchList, List<PatchPlan> invalidPatchList) 
      throws SQLException, PatchBusinessException
  {    
    Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
    Map<ARUKey, oracle.sysman.emInternalSDK.core.patch.common.Patch> patch2DetailedPatchMap =
      new HashMap<ARUKey, oracle.sysman.emInternalSDK.core.patch.common.Patch>();
    // A set keeps each target GUID once, so the target query is bound with distinct values.
    Set<String> targetGuidSet = new HashSet<String>(); // filter out the duplicate target guid

    if ((patchList == null) || patchList.isEmpty())
    {
      return targetPatchMap;
    }
    
    for (PatchPlan pObj : patchList)
    {
      if (pObj != null)
      {
        String targetGuid = pObj.getTargetGuid();
        if (targetGuid != null && !targetGuid.isEmpty())
        {
          if (!targetGuidSet.contains(targetGuid))
          {
            targetGuidSet.add(targetGuid);
          }
        }
      }
    }

    // retrieve target information
    Map<String, Target> targetMap = getTargetMap(conn, targetGuidSet);

    Map<String, Boolean> targetType2DeployableMap = new HashMap<String, Boolean>();
    Map<String, Deploy> targetType2DeployObjMap = new HashMap<String, Deploy>();
    Map<String, String> productID2ProductFamilyID = new HashMap<String, String>();
    Map<String, String> productID2ProductName = new HashMap<String, String>();
    
    for (PatchPlan pObj : patchList)
    {
      oracle.sysman.emInternalSDK.core.patch.common.Patch detailedPatch = null;

      ARUKey patchKey = new ARUKey();
      patchKey.setPatchId(pObj.getPatchId());
      patchKey.setReleaseId(pObj.getReleaseId());
      patchKey.setPlatformId(pObj.getPlatformId());
      patchKey.setLanguageId(pObj.getLanguageId());

      // Patches are cached by patch, release, platform and language, so product lookups and the
      // metadata update run only once per distinct ARUKey.
      detailedPatch = patch2DetailedPatchMap.get(patchKey);
      if (detailedPatch == null)
      {
        oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom addedFrom = oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.OTHERS;
        if (pObj.getAddedFromFlag() != null && pObj.getAddedFromFlag().equals(PatchInclusionReason.ADD_FROM_RECOMMENDATION.getId()))
        {
          addedFrom = oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.RECOMMENDED;
        }
        
        String productFamilyID=null;
        String productFamily = null;
        String prodID = pObj.getProductId();
        if (prodID != null && !prodID.isEmpty())
        {
          if (productID2ProductFamilyID.containsKey(prodID))
          {
            productFamilyID = productID2ProductFamilyID.get(prodID);
          }
          else
          {
            productFamilyID = PAUtils.getProductFamilybyProduct(conn, prodID);
            productID2ProductFamilyID.put(prodID, productFamilyID);
          }
          
          // The name cache is keyed by product family ID, not product ID, so products of the same
          // family share one name lookup.
          if (productID2ProductName.containsKey(productFamilyID))
          {
            productFamily = productID2ProductName.get(productFamilyID);
          }
          else
          {
            productFamily = PAUtils.getProductName(conn, productFamilyID);
            productID2ProductName.put(productFamilyID, productFamily);
          }          
        }

        detailedPatch = new oracle.sysman.emInternalSDK.core.patch.common.Patch(pObj.getPatchId(),
                                                 pObj.getPatchUpi(),
                                                 pObj.getPatchName(),
                                                 pObj.getAbstract(),
                                                 pObj.getPlatformId(),
                                                 pObj.getPlatform(),
                                                 productFamilyID,
                                                 productFamily,
                                                 pObj.getProductId(),
                                                 pObj.getProduct(),
                                                 pObj.getReleaseId(),
                                                 pObj.getRelease(),
                                                 "",
                                                 "",
                                                 pObj.getPatchType(),
                                                 pObj.getLanguageId(),
                                                 pObj.getLanguage(),
                                                 pObj.getClassificationId(),
                                                 pObj.getClassificationId(),
                                                 oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchSource.MY_ORACLE_SUPPORT,
                                                 addedFrom);  
        detailedPatch.setIsSystemPatch(pObj.isIsSystemPatch());
        
        // Without a product ID the product family fields stay null, and the patch details are
        // filled from metadata instead.
        if (prodID == null || prodID.isEmpty())
        {
          updatePatchInfoFromMetadata(detailedPatch, conn);
        }     
        patch2DetailedPatchMap.put(patchKey, detailedPatch);
      }
      else
      {
        // each target gets its own copy of the patch
        try
        {
          // Each target after the first gets a clone, so setIsSystemPatch on one target's patch
          // never changes another's; if cloning fails the shared instance from the cache is used
          // as is.
          detailedPatch = (oracle.sysman.emInternalSDK.core.patch.common.Patch) detailedPatch.clone();
          detailedPatch.setIsSystemPatch(pObj.isIsSystemPatch());
        }
        catch (CloneNotSupportedException e)
        {
          LOGGER.log(ILogger.Level.SEVERE, e.getMessage());
        }
      }
      // The target is read without a null check; a patch whose target GUID was null, empty or not
      // returned by getTargetMap yields null here and the getType call below throws
      // NullPointerException when invalidPatchList is given.
      Target t = targetMap.get(pObj.getTargetGuid());
      // A null invalidPatchList turns off the deployability checks, so every patch is mapped to
      // its target without validation.
      if ( invalidPatchList != null )
      {
        String targetType = t.getType();
        if ((targetType != null) && !targetType.equalsIgnoreCase("composite"))
        {
          // check if the target is deployable
          boolean isSupportedForDeployment = false;
          Deploy deployObject = null;
          // Deployability and the Deploy object are cached per target type, so PCHelper is asked
          // once per type; a type found not deployable never gets a Deploy object.
          if (!targetType2DeployableMap.containsKey(targetType))
          {
            isSupportedForDeployment = PCHelper.isSupportedForDeployment(conn, t);
            targetType2DeployableMap.put(targetType, isSupportedForDeployment);
            if (isSupportedForDeployment)
            {
              deployObject = PCHelper.getTargetDeployObject(conn, t);
              targetType2DeployObjMap.put(targetType, deployObject);
            }
          }
          else
          {
            isSupportedForDeployment = targetType2DeployableMap.get(targetType).booleanValue();
            if (isSupportedForDeployment)
            {
              deployObject = targetType2DeployObjMap.get(targetType);
            }
          }
          if (isSupportedForDeployment)
          {
            String targetVersion = t.getVersion();
            String targetPlatform = t.getPlatform();
            // Platform is checked before version, so a target lacking both gets only the platform
            // issue and is added to invalidPatchList once.
            if (deployObject.isTargetPlatformRequired() && ((targetPlatform == null) || targetPlatform.isEmpty()))
            {
              String targetName = t.getName();
              String hostName = t.getHostName();
              
              OracleHome oracleHome = t.getOracleHome();
              // Issues already recorded on the target are copied instead of building a generic
              // message about the Oracle home.
              if ((t.hasIssues()))
              {
                List<String> validationIssues = t.getIssues();
                for (String issue : validationIssues)
                {
                  pObj.addValidationIssue(issue);
                }

              }
              else
              {
                String issueMsg=null;
                if (oracleHome != null && oracleHome.getOracleHomeTgtName() != null && !oracleHome.getOracleHomeTgtName().isEmpty())
                {
                  issueMsg = PAUtils.getMessage("oracle.sysman.emInternalSDK.core.patch.resource.PCResourceMsg", "OH_PLATFORM_INFO_NOT_COLLECT",
                                  new Object[] { oracleHome.getOracleHomeTgtName(), targetName });
                }
                else
                {
                    issueMsg = PAUtils.getMessage("oracle.sysman.emInternalSDK.core.patch.resource.PCResourceMsg", "OH_NOT_DISCOVER", new Object[] { targetName, hostName });                    
                }
                pObj.addValidationIssue(issueMsg);   
              }
              pObj.setTargetName(targetName);
              // Set the target type so that we can sort on target type
              pObj.setTargetType(t.getType());
              pObj.setHostName(hostName);
              pObj.setOracleHome(oracleHome != null ? oracleHome.getOracleHomePath() : "");
              pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(t.getType()));
              //continue means we are skipping the validate and return as we are not adding to patch map
              invalidPatchList.add(pObj);
              // Skipping here keeps the invalid patch out of the returned map, so no plan deployer
              // is created for it.
              continue;
            }
            else if (deployObject.isTargetVersionRequired() && ((targetVersion == null) || targetVersion.isEmpty()))
            {
              pObj.addValidationIssue("WRONG_RELEASE", new Object[] { pObj.getRelease(), targetVersion });
              pObj.setTargetName(t.getName());
              // Set the target type so that we can sort on target type
              pObj.setTargetType(t.getType());
              pObj.setHostName(t.getHostName());
              pObj.setOracleHome(t.getOracleHome()!=null?t.getOracleHome().getOracleHomePath():"");
              pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(t.getType()));
              invalidPatchList.add(pObj);
              
              continue;              
            }
          }
        }        
      }
            
      // Target is the map key, so lookup relies on Target equality and hashing; patches for the
      // same target collect into one list in input order.
      if (targetPatchMap.containsKey(t))
      {
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = targetPatchMap.get(t);
        patches.add(detailedPatch);
      }
      else
      {
        List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>();
        patches.add(detailedPatch);
        targetPatchMap.put(t, patches);
      }
    }

    return targetPatchMap;
  }

  /**
   * Loads the targets for the given GUIDs in one query, keyed by target GUID, then fills in extra
   * target data. A null or empty set gives an empty, immutable map.
   */
  public Map<String, Target> getTargetMap(Connection conn, Set<String> targetGuidSet) throws SQLException
  {
    if (targetGuidSet == null || targetGuidSet.isEmpty())
    {
      return Collections.emptyMap();
    }
    Map<String, Target> targetMap = new HashMap<String, Target>();

    String[] targetGuidArray = targetGuidSet.toArray(new String[0]);
    if (targetGuidArray != null && targetGuidArray.length > 0)
    {
      // The GUIDs are passed as one SQL array bind, so the statement text is the same whatever the
      // number of targets.
      ARRAY targetGuidARRAY = JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", targetGuidArray);

      PreparedStatement stmt = null;
      ResultSet rs = null;

      try
      {
        stmt =
            conn.prepareStatement("with targets as "
            + "( select tab.column_value as target_guid"
            + "     from (TABLE(CAST( ? AS MGMT_SHORT_STRING_ARRAY))) tab "
            + ") "
            + "select distinct t.target_guid, "
            + "t.target_name, "
            + "t.target_type, "
            + "t.host_name, "
            + "nvl((case when t.target_type != 'oracle_home' then "
            + "(select tp.property_value from mgmt$target_properties tp where tp.target_guid = t.target_guid and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') "
            + "else "
            + "(select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid) "
            + "end), '') oracle_home, "
            + "nvl((select oh_target_name from mgmt$oh_installed_targets oh where oh.inst_target_name = t.target_name and oh.inst_target_type = t.target_type), '') oh_target_name "
            + "from targets tg, mgmt_targets t " + "where t.target_guid = hextoraw(tg.target_guid)");

        stmt.setArray(1, targetGuidARRAY);

        rs = stmt.executeQuery();

        while (rs.next())
        {
          String targetGuid = rs.getString(1);
          String targetName = rs.getString(2);
          String targetType = rs.getString(3);
          String hostName = rs.getString(4);
          String homePath = rs.getString(5);
          String ohTargetName = rs.getString(6);

          // The query is distinct, but a target can still yield several rows if the subqueries
          // differ; only the first row per GUID is kept.
          if (!targetMap.containsKey(targetGuid))
          {
            OracleHome oh = new OracleHome(homePath, hostName);
            oh.setOracleHomeTgtName(ohTargetName);
            Target target = new Target(targetName, targetType, targetGuid, null, null, oh, hostName);
            targetMap.put(targetGuid, target);
          }
        }
      }
      catch (SQLException e)
      {
        LOGGER.log(ILogger.Level.SEVERE, "Error on loading target data for : " + Arrays.toString(targetGuidArray), e);
        // The error is logged with the GUIDs and rethrown; the finally block still closes the
        // statement and result set.
        throw e;
      }
      finally
      {
        oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(stmt, rs);
      }
    }
    if ((targetMap != null) && !targetMap.isEmpty())
    {
      // The bulk populateAllTargetData method is used when PCHelper has it, otherwise each target
      // is filled one by one. Failures of the bulk call are only logged, so targets may come back
      // without that data.
      Method populateAllTargetDataMethod = getPopulateAllTargetDataMethod();
      if (populateAllTargetDataMethod == null)
      {
        for (Target tgt : targetMap.values())
        {
          if (tgt != null)
          {
            PCHelper.populateTargetData(conn, "1", tgt);
          }
        }
      }
      else
      {
        try
        {
          populateAllTargetDataMethod.invoke(null, conn, new HashSet<Target>(targetMap.values()));
        }
        catch (Exception e)
        {
          LOGGER.log(ILogger.Level.SEVERE, e.getMessage(), e);
        }
      }
    }
    return targetMap;
  }

  /**
   * Looks up PCHelper.populateAllTargetData(Connection, Set) by reflection and returns null when
   * it is absent, so this class runs against a PCHelper with or without it.
   */
  private Method getPopulateAllTargetDataMethod()
  {
    try
    {
      Method method =
          PCHelper.class.getMethod("populateAllTargetData", new Class[] { java.sql.Connection.class, java.util.Set.class });
      if (method == null)
      {
        return null;
      }
      if (LOGGER.isLoggable(ILogger.Level.FINE))
      {
        LOGGER.log(ILogger.Level.FINE, "The method \"populateAllTargetData\" is found in the class " + PCHelper.class.getName());
      }
      return method;
    }
    catch (NoSuchMethodException e)
    {
      if (LOGGER.isLoggable(ILogger.Level.FINE))
      {
        LOGGER.log(ILogger.Level.FINE, "No such method named \"populateAllTargetData\" found in the class" + PCHelper.class.getName(), e);
      }
    }
    return null;
  }  
  
  /**
   * Like createPlan, but after the deployer is set up it forces the isTargetMaintMode common
   * option to true before saving the options. The repository connection is closed in the finally
   * block.
   */
  public PlanResult createPlanForTargetSetup(CreatePlanContext context) throws PatchBusinessException
  {
    EmCreatePlanContext emCreateContext = null;
    EmPlanResult emResult = null;
    Connection conn = null;
   
    // A plain context is wrapped with an empty impacted-target list and IMPACT_NOT_SHOWN, so the
    // result always carries impacted-target fields.
    if(context instanceof EmCreatePlanContext)
    {
      emCreateContext = (EmCreatePlanContext) context;
    }
    else
    {
      emCreateContext = new EmCreatePlanContext(context,
                                                new ArrayList<String>(),
                                                Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
    }

    try
    {
      PlanResult result = super.createPlan(emCreateContext);
      emResult = new EmPlanResult(result,
                                  emCreateContext.getImpactedTargets(),
                                  emCreateContext.getImpactedTargetsResponse(),
                                  emCreateContext.getImpactedTargetsResponseMessage());
      // A null result, a return code other than SUCCESS or SUCCESS_PARTIAL_CREATE, or a
      // non-deployable context ends here, so no deployer is created and no connection is opened.
      if (result == null)
      {
        return emResult;
      }
      
      if (!(result.getReturnCode().equals(PlanReturnCode.SUCCESS) || result.getReturnCode().equals(PlanReturnCode.SUCCESS_PARTIAL_CREATE)))
      {
        return emResult;
      }
      
      boolean isDeployable = emCreateContext.getIsDeployable();
      if(!isDeployable)
      {
        return emResult;
      }
      
      PlanDeployer planDeplObj = (PlanDeployer) emCreateContext.getPlanDepl();
      String planGuid = result.getPlanId(); 

    
      conn = ConnectionUtils.getRepositoryConnection();
         
      // The target-to-patch map is read back from the saved plan, so the deployer sees the patches
      // actually stored under planGuid.
      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      if (planDeplObj != null)
      {
        PlanDeployerManager.createPlanDeployer(conn, planGuid, planDeplObj, newTargetToPatch, emCreateContext.isSystemPlanContext());        
      }
      else
      {
        PlanDeployerManager.createPlanDeployer(conn, planGuid, newTargetToPatch); 
      }
     
      saveHierarchicalPatch(conn, planGuid, newTargetToPatch); 
      
      // lets set targetMaintenance mode to true
      if (planDeplObj != null)
      {
        // Assumes the deployer has deployment options with a non-null common options list; only an
        // option named isTargetMaintMode, in any case, is changed.
        DeploymentOption deplOpts = planDeplObj.getDeploymentOptions();
        List<Option> commonOptions = deplOpts.getCommonOptions();
        for(Option option : commonOptions)
        {
          if(option.getName().equalsIgnoreCase("isTargetMaintMode"))
          {
            option.setValue(Boolean.toString(Boolean.TRUE));
          }
        }
        planDeplObj.updateDeploymentOptions(deplOpts);
      }
      
      addDeploymentOptions(planDeplObj, planGuid);
    }
    catch (Exception e)
    {
      String message   = "***PATCH*** " + "createPlan" + " : ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      // Any failure, checked or not, is logged and wrapped in PatchBusinessException.
      throw new PatchBusinessException(message, e);
    }
    finally
    {
      oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(conn); 
    }
    return emResult;
  }

  /**
   * Creates the plan through the parent class and, for a successful and deployable plan, creates
   * its deployer, saves the system patch hierarchy and adds the deployment options.
   */
  @Override
  public PlanResult createPlan(CreatePlanContext context) throws PatchBusinessException
  {
    EmCreatePlanContext emCreateContext = null;
    EmPlanResult emResult = null;

    if(context instanceof EmCreatePlanContext)
    {
      emCreateContext = (EmCreatePlanContext) context;
    }
    else
    {
      emCreateContext = new EmCreatePlanContext(context,
                                                new ArrayList<String>(),
                                                Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
    }

    try
    {
      PlanResult result = super.createPlan(emCreateContext);
      emResult = new EmPlanResult(result, emCreateContext.getImpactedTargets(), emCreateContext.getImpactedTargetsResponse(), emCreateContext.getImpactedTargetsResponseMessage());
      if (result == null)
      {
        return emResult;
      }
      if (!(result.getReturnCode().equals(PlanReturnCode.SUCCESS) || result.getReturnCode().equals(PlanReturnCode.SUCCESS_PARTIAL_CREATE)))
      {
        return emResult;
      }
      boolean isDeployable = emCreateContext.getIsDeployable();
      if (!isDeployable)
      {
        return emResult;
      }
      PlanDeployer planDeplObj = (PlanDeployer) emCreateContext.getPlanDepl();
      String planGuid = result.getPlanId();
      // This connection is not closed in this method.
      Connection conn = ConnectionUtils.getRepositoryConnection();
      
      Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
      
      if (planDeplObj != null)
      {
        PlanDeployerManager.createPlanDeployer(conn, planGuid, planDeplObj, newTargetToPatch, emCreateContext.isSystemPlanContext());
      }
      else
      {
        PlanDeployerManager.createPlanDeployer(conn, planGuid, newTargetToPatch);
      }

      //creation of system plan with ordered patches
      saveHierarchicalPatch(conn, planGuid, newTargetToPatch);
      addDeploymentOptions(planDeplObj, planGuid);
      return emResult;
    }
    catch (Exception e)
    {
      String message   = "***PATCH*** " + "createPlan" + " : ";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw new PatchBusinessException(message, e);
    }
  }

  /**
   * Applies the setup preferences held by the context to the deployer's deployment options.
   */
  private void updateDeploymentOptions(EmCreatePlanContext context, PlanDeployer pd, Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch)
  {
    if (context == null)
    {
      return;
    }
    TargetMaintenanceOperation operation = context.getTargetMaintenanceOperation();
    if (operation == null)
    {
      return;
    }
    switch (operation)
    {
      case Setup:
      {
        String componentType = context.getComponentType();
        pd.updateDeploymentOptionsForSetupPreference(componentType, newTargetToPatch);
        break;
      }
      default:
        DeploymentOption preferences = context.getDeploymentOption();
        if (preferences != null)
        {
          pd.updateDeploymentOptionsFromSetupPreference(operation, preferences);
        }
        break;
    }
  }
  
    /**
     * Gets the sub-patches of the system patches in the plan and saves them in their order under
     * the plan.
     */
    private void saveHierarchicalPatch(Connection conn, String planGuid, Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch) throws Exception
    {
      Map<Target, List<SubPatch>> map = PCHelper.getSubPatchesForSystemPatches(conn, planGuid, newTargetToPatch);
      saveHierarchicalPatch(planGuid, map);
    }
  
}
