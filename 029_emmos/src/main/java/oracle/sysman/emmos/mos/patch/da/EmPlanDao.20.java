package oracle.sysman.emmos.mos.patch.da;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.Deploy;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.util.ExaModelUtil;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPatchUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emmos.patch.plan.PatchPlanUtils;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

/**
 * EmPlanDao : Interacts with EM for EM related operations
 */
public class EmPlanDao extends PlanDaoCommon
{
  private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

  /*
   * (non-Javadoc)
   * 
   * @see oracle.mos.patch.dao.PlanDaoCommon#getTargetPreferencePlanGuid(java.lang.string)
   */
  @Override
  public String getTargetPreferencePlanGuid(final String systemTargetGuid) throws Exception
  {
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      String planGuid = ExaModelUtil.getTargetPreferencePlanGuid(conn, systemTargetGuid);
      // A missing or empty preference GUID means the system target has none yet. A non-rolling
      // Setup system-patch plan is then created for it from its representative system patch. On
      // success the GUID is stored, so later calls reuse it.
      if((planGuid == null) || planGuid.isEmpty())
      {
        final List<String> list = new ArrayList<String>(3);
        list.add(systemTargetGuid);

        // getTargetList must resolve the GUID, or get(0) throws and the exception is logged and
        // rethrown.
        final Target target = getTargetList(conn, list).get(0);

        final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap =
                      new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
        final List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>(3);
        patches.add(SystemPatchUtil.getRepresentativeSystemPatch(target));

        targetPatchMap.put(target, patches);

        // The plan name is made unique with the current time in milliseconds, for example
        // "db1_Setup_1700000000000".
        final EmCreatePlanContext ecpc = getCreatePlanContext(target.getName() + "_Setup_"
            + System.currentTimeMillis(), PlanType.SYSTEM_PATCH,
                                                              targetPatchMap);
        ecpc.setRolling(false); // Support non rolling by default

        ecpc.setIsSystemPlanContext(true);
        ecpc.setTargetMaintenanceOperation(TargetMaintenanceOperation.Setup);

        final PlanResult planResult = createSystemPatchPlan(ecpc);
        if((planResult != null) && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
        {

          planGuid = planResult.getPlanId();
          ExaModelUtil.insertTargetPreferencePlanGuid(conn, systemTargetGuid, planGuid);
        }

      }
      // If plan creation fails, the empty or null GUID read above is returned unchanged and
      // nothing is stored.
      return planGuid;
    }
    catch(final Exception e)
    {

      final String message = "getTargetPreferencePlanGuid [" + systemTargetGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

  private EmCreatePlanContext getCreatePlanContext(final String planName,
                                                final PlanType planType,
                                                final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap)
  {
    final CreatePlanContext cpc = new CreatePlanContext();
    cpc.setPlanName(planName);
    cpc.setPlanType(planType);
    cpc.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);

    final List<String> targets = new ArrayList<String>(3);

    // Targets are listed in HashMap key order, so their order is not fixed.
    for(final Target target : targetPatchMap.keySet())
    {
      targets.add(target.getGUID());
    }
    cpc.setTargetList(targets);

    final List<PatchPlan> list = convertToPatchPlanAsInputToCreatePlan(targetPatchMap);
    for(final PatchPlan patchPlan : list)
    {
      patchPlan.setAddedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
    }
    cpc.setPatchList(list);
    cpc.setIgnoreWarnings(false);
    // The context is built with an empty list and the impact response IMPACT_ADD_TO_PLAN.
    return new EmCreatePlanContext(cpc, new ArrayList(),
                                   Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN);
  }


  @Override
  public String getPlanGuidForMaintenanceOperation(final String sourcePlanGuid,
                                                   final TargetMaintenanceOperation operation,
                                                   final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap)
  {

    try
    {
      final PlanResult planResult = createPlanFromPreference(sourcePlanGuid, operation,
                                                            targetPatchMap);

      if((planResult != null) && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
      {
        // The new plan is switched to the requested operation. That call returns the plan GUID it
        // was given, even when switching fails.
        return getPlanGuidForMaintenanceOperation(planResult.getPlanId(), operation);
      }
    }
    catch(final Exception e)
    {
      final String message = "getPlanGuidForMaintenanceOperation ["
          + sourcePlanGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
    }
    // null signals that no plan was created, whether from failure or an unsuccessful return code.
    return null;
  }

  public PlanResult createBackupPlanFromSetup(final String sourcePlanGuid,
                                              final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap) throws Exception
  {

    final String planName = sourcePlanGuid + "-Setup-" + System.currentTimeMillis();
    final EmCreatePlanContext ecpc = getCreatePlanContext(planName, PlanType.PATCH, targetPatchMap);
    ecpc.setIsSystemPlanContext(true);
    ecpc.setTargetMaintenanceOperation(TargetMaintenanceOperation.Setup);
    final Connection conn = ConnectionUtils.getRepositoryConnection();
    final PlanDeployer source = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid,
                                                                    getExistingTargetPatchMap(conn,
                                                                                              sourcePlanGuid));

    // The source plan must carry a ComponentType custom option. Otherwise this line throws, and no
    // plan is created.
    final String componentType = source.getDeploymentOptions().getCustomOption("ComponentType").getValue();

    ecpc.setDeploymentOption(source.getDeploymentOptions());

    ecpc.setComponentType(componentType);

    final PlanResult planResult = createPlan(ecpc);

    if((planResult != null) && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
    {
      final String targetPlanGuid = planResult.getPlanId();
      final PlanDeployer target = PlanDeployerManager.getPlanDeployer(conn, targetPlanGuid);
      final DeploymentOption oldDeplOpt = source.getDeploymentOptions();
      target.updateDeploymentOptions(oldDeplOpt);
      final DeploymentOption newDeplOpts = target.getDeploymentOptions();
      final List<Option> commonOptions = newDeplOpts.getCommonOptions();
      // updateDeploymentOptions runs inside the loop, once for each isTargetMaintMode match, after
      // oldDeplOpt was already applied above.
      for(final Option option : commonOptions)
      {
        // set maintenance mode
        if(option.getName().equalsIgnoreCase("isTargetMaintMode"))
        {
          option.setValue(Boolean.toString(Boolean.TRUE));
          target.updateDeploymentOptions(newDeplOpts);
        }
      }
      target.setTargetPatchesMap(targetPatchMap);
      // Credentials are resolved through the new plan from the source plan's credential targets,
      // unlike createPlanFromPreference, which copies them directly.
      target.setTargetsWithCredentials(target.getTargetsForCredentials(source.getTargetsForCredentials()));
    }
    return planResult;
  }


  public PlanResult createPlanFromPreference(final String sourcePlanGuid,
                                             final TargetMaintenanceOperation operation,
                                             final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap) throws Exception
  {

    final String planName = sourcePlanGuid + "-" + System.currentTimeMillis();
    final EmCreatePlanContext ecpc = getCreatePlanContext(planName, PlanType.PATCH, targetPatchMap);
    ecpc.setTargetMaintenanceOperation(operation);
    ecpc.setIsSystemPlanContext(true);
    final Connection conn = ConnectionUtils.getRepositoryConnection();
    final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> tgtPatchMap = getExistingTargetPatchMap(conn,
                                                                                                                        sourcePlanGuid);


    // Copy the version of each requested target onto the matching target of the source plan
                                                                                  for(final Target tgt : tgtPatchMap.keySet())
                                                                                  {
                                                                                  for(final Target verTarget : targetPatchMap.keySet())
                                                                                  {
                                                                                  if(tgt.getGUID().equalsIgnoreCase(verTarget.getGUID()))
                                                                                  {
                                                                                  tgt.setVersion(verTarget.getVersion());
                                                                                  }
                                                                                  }
                                                                                  }


    final PlanDeployer source = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid,
                                                                    tgtPatchMap);

                                                                                        ecpc.setDeploymentOption(source.getDeploymentOptions());

    final PlanResult planResult = createPlan(ecpc);

    // Unlike the other callers, a partial create counts as success here, and its plan is still
    // configured.
    if((planResult != null)
        && (planResult.getReturnCode().equals(PlanReturnCode.SUCCESS) || planResult.getReturnCode()
            .equals(PlanReturnCode.SUCCESS_PARTIAL_CREATE)))
    {
      final String targetPlanGuid = planResult.getPlanId();
      final PlanDeployer target = PlanDeployerManager.getPlanDeployer(conn, targetPlanGuid);
      final DeploymentOption newDeplOpts = target.getDeploymentOptions();
      final List<Option> commonOptions = newDeplOpts.getCommonOptions();
      // Only isTargetMaintMode is forced to true. All options are written back once, after the
      // loop.
      for(final Option option : commonOptions)
      {
        // set maintenance mode
        if(option.getName().equalsIgnoreCase("isTargetMaintMode"))
        {
          option.setValue(Boolean.toString(Boolean.TRUE));
        }
      }
      // The new plan records the GUID of the preference plan it was cloned from as the custom
      // option PreferencePlanGuid.
      newDeplOpts.getCustomOptions().add(new Option("PreferencePlanGuid", sourcePlanGuid));
      target.updateDeploymentOptions(newDeplOpts);
      // The new plan's target patches are set to the caller's map, not the source plan's full map.
      // Credentials are copied from the source plan.
      target.setTargetPatchesMap(targetPatchMap);
      target.setTargetsWithCredentials(source.getTargetsForCredentials());


    }
    return planResult;
  }

  @Override
  public String getPlanGuidForMaintenanceOperation(final String sourcePlanGuid,
                                                   final TargetMaintenanceOperation operation)
  {
    Connection conn = null;
    try
    {
      // A null or empty GUID is returned as-is and nothing is updated.
      if((sourcePlanGuid == null) || sourcePlanGuid.isEmpty())
      {
        return sourcePlanGuid;
      }
      conn = ConnectionUtils.getRepositoryConnection();
      final PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid);
      boolean rollback = false;
      // All three rollback variants set rollbackMode to true; every other operation sets it to
      // false.
      if((operation == TargetMaintenanceOperation.Rollback)
          || (operation == TargetMaintenanceOperation.AnalyzeRollback)
          || (operation == TargetMaintenanceOperation.RollbackOnly))
      {
        rollback = true;
      }
      final List<Option> options = new ArrayList<Option>(1);
      options.add(new Option("rollbackMode", Boolean.toString(rollback)));
      options.add(new Option("targetMaintenanceOperation", operation.toString()));
      // Resetting analysisStepsProcessed to false means a previously recorded analysis is not
      // treated as done for the new operation.
      options.add(new Option("analysisStepsProcessed", "false"));

      pd.updateDeploymentOptions(new DeploymentOption(Collections.<Option> emptyList(), options));
      // Deploy and RollbackOnly skip analysis. The plan is moved straight to
      // ANALYZE_TARGETS_SUCCEEDED and its status is marked CLEAN.
      if((operation == TargetMaintenanceOperation.Deploy)
          || (operation == TargetMaintenanceOperation.RollbackOnly))
      {

        pd.changeState(PlanDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED);
        PatchPlanUtils.updatePlanStatus(conn, sourcePlanGuid,
                                        DeployablePlanStatus.CLEAN.getString());
      }


    }
    catch(final Exception e)
    {
      final String message = "getPlanGuidForMaintenanceOperation ["
          + sourcePlanGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
      // Failures are logged only. The caller always receives the source GUID back, so a returned
      // GUID does not mean the options were updated.
      return sourcePlanGuid;
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    return sourcePlanGuid;
  }

  public String getPlanGuidPerComponent(final String sourcePlanGuid)
  {
    String planGuid = null;
    try
    {
      final java.sql.Connection conn = ConnectionUtils.getRepositoryConnection();
      final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = getExistingTargetPatchMap(conn,
                                                                                                                              sourcePlanGuid);

      final PlanResult planResult = createBackupPlanFromSetup(sourcePlanGuid, targetPatchMap);
      // A null planResult raises a NullPointerException here. It is caught, and the method returns
      // null.
      planGuid = planResult.getPlanId();
    }
    catch(final Exception e)
    {
      final String message = "getPlanGuidsperTarget ["
          + sourcePlanGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
    }
    return planGuid;
  }

  public List<String> getPlanGuidsperTarget(final String sourcePlanGuid,final TargetMaintenanceOperation operation)
  {
    final List<String> planGuids = new ArrayList<String>();
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = getExistingTargetPatchMap(conn,
                                                                                                                              sourcePlanGuid);
      final Set<Target> targetSet = targetPatchMap.keySet();
      final Iterator<Target> iterator = targetSet.iterator();
      final List<Target> loopedTargets = new ArrayList<Target>();
      while(iterator.hasNext())
      {
        final Target tgt = iterator.next();

        // skip added targets
        if(isInAddedTargets(tgt, loopedTargets))
        {
          continue;
        }

        List<Target> allRelatedNodes = new ArrayList<Target>();
        // The result holds every cluster member (database, cluster or RAC database type) that
        // shares a cluster_contains association with tgt and is also in this plan. Each member
        // then pulls in all plan targets on the same host and Oracle home.
        List<Target> sameRacNodes = getRelatedNodes(tgt, targetSet, conn);
        for(final Target t : sameRacNodes)
        {
          allRelatedNodes.addAll(getSameHomeTargets(t, targetSet));
        }

        final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> tgtPatchMap = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();

        for(final Target relTgt : allRelatedNodes)
        {
          tgtPatchMap.put(relTgt, targetPatchMap.get(relTgt));
        }
        // Grouped targets are remembered by GUID, so later targets from the same cluster or home
        // are skipped. Each group therefore yields at most one plan.
        loopedTargets.addAll(allRelatedNodes);

        // Each group gets its own plan copied from the source plan's deployment options. Only a
        // SUCCESS result is kept; SUCCESS_PARTIAL_CREATE is accepted inside
        // createPlanFromPreference but not collected here.
        final PlanResult planResult = createPlanFromPreference(sourcePlanGuid,operation, tgtPatchMap);
        if((planResult != null) && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS))
        {
          planGuids.add(planResult.getPlanId());
        }

      }
    }
    catch(final Exception e)
    {
      final String message = "getPlanGuidsperTarget ["
          + sourcePlanGuid + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return planGuids;

  }

  private boolean isInAddedTargets(final Target tgt, final List<Target> targets)
  {
    for(Target t : targets)
    {
      if(t.getGUID().equals(tgt.getGUID()))
      {
        return true;
      }
    }
    return false;
  }

  private List<Target> getRelatedNodes(Target tgt, Set<Target> targetSet, Connection conn)
      throws SQLException
  {
    final List<Target> allRelatedTargets = new ArrayList<Target>();

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {

      String SqlStatement = "select dest.target_name,dest.target_type,dest.target_guid\n"
          + "                       from mgmt$target source, \n"
          + "                             gc_assoc_instances racassoc ,\n"
          + "                              gc_assoc_instances siassoc ,\n"
          + "                             mgmt$target dest\n"
          + "                      WHERE   source.target_guid = racassoc.dest_me_guid \n"
          + "                      AND    racassoc.assoc_type = 'cluster_contains'     \n"
          + "                      AND    source.target_guid = ?\n"
          + "                      AND   racassoc.source_me_guid = siassoc.source_me_guid\n"
          + "                      AND   siassoc.assoc_type = 'cluster_contains'  \n"
          + "                      AND   siassoc.dest_me_guid = dest.target_guid"
          + "                      AND   dest.target_type in ('oracle_database','cluster','rac_database') ";



      stmt = conn.prepareStatement(SqlStatement);

      // Bind place holder values (?) in the query


      // Bind first placeholder
      stmt.setString(1, tgt.getGUID());

      // Rows the query returns whose GUID is not in targetSet are dropped. A row whose GUID
      // matches several set entries adds each of them, so duplicates are possible.
      rs = stmt.executeQuery();
      while(rs.next())
      {
        final String tgtGuid = rs.getString("target_guid");
        for(Target tempt : targetSet)
        {
          if(tempt.getGUID().equals(tgtGuid))
          {
            allRelatedTargets.add(tempt);
          }
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    // no related cluster nodes found: the target stands alone
    if(allRelatedTargets.size()==0)
    {
      allRelatedTargets.add(tgt);
    }
    return allRelatedTargets;
  }

  private List<Target> getSameHomeTargets(final Target tgt, final Set<Target> targetSet)
  {
    final List<Target> sameHomeTargets = new ArrayList<Target>();
    for(final Target t : targetSet)
    {
      // Two targets share a home only when both the host name and the Oracle home path match
      // exactly (case-sensitive). A target always matches itself.
      if(t.getOracleHome().getHostName().equals(tgt.getOracleHome().getHostName())
          && t.getOracleHome().getOracleHomePath()
              .equals(tgt.getOracleHome().getOracleHomePath()))
      {
        sameHomeTargets.add(t);
      }
    }
    return sameHomeTargets;
  }


  @Override
  public boolean canDeployWithoutAnalysis(final String sourcePlanGuid) throws Exception
  {
    final Connection conn = ConnectionUtils.getRepositoryConnection();
    final PlanDeployer source = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid,
                                                                    getExistingTargetPatchMap(conn,
                                                                                              sourcePlanGuid));
    return source.canDeployWithoutAnalysis();
  }

  @Override
  public TargetMaintenanceOperation canDoOperation(final TargetMaintenanceOperation tmo,
                                                   final String component,
                                                   final String sourcePlanGuid)
  {
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> map = getExistingTargetPatchMap(conn,
                                                                                                                   sourcePlanGuid);
      final PlanDeployer source = PlanDeployerManager.getPlanDeployer(conn, sourcePlanGuid, map);
      TargetMaintenanceOperation op = tmo;
      // A Rollback request is first checked as AnalyzeRollback. If that is not allowed, plain
      // Rollback is checked, and the plan is switched to RollbackOnly, which skips analysis.
      if(tmo == TargetMaintenanceOperation.Rollback)
      {
        // Check a rollback with analysis first; fall back to rollback only below
        op = TargetMaintenanceOperation.AnalyzeRollback;
      }
      if(source.canDoOperation(op, component, map))
      {
        // The plan is switched to the operation that was asked for, not to op. So a permitted
        // Rollback is stored as Rollback.
        getPlanGuidForMaintenanceOperation(sourcePlanGuid, tmo);
        return tmo;
      }
      else if((tmo == TargetMaintenanceOperation.Rollback)
          && source.canDoOperation(tmo, component, map))
      {
        getPlanGuidForMaintenanceOperation(sourcePlanGuid,
                                           TargetMaintenanceOperation.RollbackOnly);
        return TargetMaintenanceOperation.RollbackOnly;
      }
    }
    catch(final Exception e)
    {
      final String message = "canDoOperation [" + sourcePlanGuid
          + "]";
      LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    // null means the operation is not allowed or the check failed.
    return null;
  }


  public boolean checkMissingLicenseForTargets(String planGuid, StringBuffer message)
  {
    // No plan means there is nothing to license, so it passes.
    if((planGuid == null) || planGuid.isEmpty())
    {
      return true;
    }
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      final Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = getExistingTargetPatchMap(conn,
                                                                                                                                     planGuid);
      final Set<Target> targets = existingTargetToPatch.keySet();


      // The deploy object is chosen from an arbitrary first target. A plan with no targets throws
      // here, which is reported as a missing license with the exception text.
      final Deploy deploy = PCHelper.getTargetDeployObject(conn,
                                                           targets.iterator()
                                                               .next());

      Map<String, List<Target>> map = deploy.getLicensePacks(targets);

      // Having no license packs required counts as licensed.
      if(map == null || map.isEmpty())
      {
        return true;
      }

      return PAUtils.checkLicense(conn, map, message);
    }
    catch(final Exception e)
    {
      final String emessage = "checkMissingLicenseForTargets";
      LOGGER.log(ILogger.Level.SEVERE, emessage + e.getMessage(), e);
      // The exception text is appended to the caller's buffer so the failure reaches the user.
      message.append(e.getMessage());
      return false;
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }
}
