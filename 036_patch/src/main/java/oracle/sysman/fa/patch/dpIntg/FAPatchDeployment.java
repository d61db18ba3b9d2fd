/*
 * Connects FA patching to the deployment framework. The constructor registers three custom
 * options, which checkDeployability then completes: it stamps every patch with one product family,
 * gives the target type a default credential mode, and, when a plan is being created, records the
 * procedure to run. analyze and deploy pass the inherited options and the target-to-patch map to a
 * PatchDriver assembled from the FA option processor, procedure mapper and data builder factory.
 * The procedure found for the target type through FAProcedureMapper also decides which Oracle home
 * credentials each target is asked for. Status and stop requests go through the framework's
 * procedure status getter.
 */
package oracle.sysman.fa.patch.dpIntg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Deploy;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.FwkCredentialUtil;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.PatchDeployabilityContext;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.UnboundVarOptionValue;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionStatus;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.DataBuilderFactory;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionProcessor;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.PatchDPIntgManager;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.PatchDriver;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureMapper;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureNotFoundException;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureStatusGetter;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.SubmitProcedure;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.UnsupportedTargetException;
import oracle.sysman.emInternalSDK.core.patch.exception.IncompatibleException;
import oracle.sysman.emInternalSDK.core.patch.exception.InvalidInstanceException;
import oracle.sysman.emInternalSDK.core.patch.exception.MissingDataException;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;
import oracle.sysman.emSDK.core.job.cred.CredentialUsageDef;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.sch.Schedule;

/**
 * Patch Deployment interface implementation for FA.
 *
 */
public class FAPatchDeployment extends Deploy
{
  public static final String FUSION_APPS_INSTANCE = "fusion_apps_instance";

  public FAPatchDeployment()
  {
    // The options are registered with empty stored values so later steps can find them by name. If
    // any constructor throws, the options after it are not added and the error is swallowed.
    try
    {
      Option prefCreds = new Option("TargetCredentialsMode", new CredentialsOptionValue(""));
      options.addCustomOption(prefCreds);

      Option procOpt = new Option("deploymentProcedure", new ProcedureOptionValue(""));

      options.addCustomOption(procOpt);
      
      Option unboundVarOpt = new Option("UnboundVariables", new UnboundVarOptionValue(""));
      options.addCustomOption(unboundVarOpt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Overrides inherited API; marks all patches with the FA product family,
   * defaults the credential mode of the target type and, when creating a plan,
   * stores the procedure details in the procedure option.
   * 
   * @param PatchDeployabilityContext
   *          returns true/false depending on deployability, exception in case
   *          of errors
   */
  @Override
  public boolean checkDeployability(PatchDeployabilityContext deplContext)
      throws IncompatibleException
  {
    boolean createPlan = deplContext.isCreatePlan();

    Map<Target, List<Patch>> newTargetToPatch = deplContext.getNewTargetToPatch();
    Map<Target, List<Patch>> existingTargetToPatch = deplContext.getExistingTargetToPatch();
    Map<Target, List<Patch>> validTargetToPatch = deplContext.getValidTargetToPatch();

    // Stamping happens before the inherited check runs, so that check already sees the FA family
    // ID on every patch.
    makeAllPatchesHaveSameProductFamilyID(existingTargetToPatch, newTargetToPatch);
    // invoking super.checkDeployability to filter out compatible targets.
    boolean isDeployable = super.checkDeployability(deplContext);

    // Only the first target in the valid map's iteration order supplies the target type used for
    // the credential default and the procedure lookup.
    if (isDeployable && !validTargetToPatch.isEmpty())
    {
      Set<Target> validTargetSet = validTargetToPatch.keySet();
      Iterator<Target> validTargetIter = validTargetSet.iterator();
      Target target = validTargetIter.next();

      String targetType = target.getType();

      List<Option> custOpts = options.getCustomOptions();
      CredentialsOptionValue credOptVal = null;
      ProcedureOptionValue procOptVal = null;

      // Scans every custom option. If either known option holds the wrong value class, the check
      // stops with an IncompatibleException.
      for (Option opt : custOpts)
      {
        String optName = opt.getName();
        OptionValue optVal = opt.getOptionValue();

        if (optName.equalsIgnoreCase(("TargetCredentialsMode")))
        {
          if (!(optVal instanceof CredentialsOptionValue))
          {
            throw new IncompatibleException("Unable to get CredentialsOptionValue");
          }
          credOptVal = (CredentialsOptionValue) opt.getOptionValue();
          // Make Default value if not exists
          if (!credOptVal.getTargetCredsMode().containsKey(targetType))
          {
            credOptVal.update(targetType, CredentialsOptionValue.CredentialMode.PREFERRED);
          }
        }

        if (optName.equalsIgnoreCase(("deploymentProcedure")))
        {
          if (!(optVal instanceof ProcedureOptionValue))
          {
            throw new IncompatibleException("Unable to get ProcedureOptionValue");
          }
          procOptVal = (ProcedureOptionValue) opt.getOptionValue();
        }
      } // for

      // Only plan creation looks up the latest procedure for the type and saves its name, creator
      // and Oracle flag into the procedure option. Otherwise nothing is stored.
      if (createPlan)
      {
        // create plan context set the procedure details
        Procedure oobProc;
        try
        {
          oobProc = getProcedure(targetType);

          if (oobProc != null)
          {
            String name = oobProc.getName();
            String owner = oobProc.getCreatedBy();
            boolean isOracle = oobProc.isOracle();
            // plan creation stores the design, so the procedure options are populated here
            procOptVal.setProcedureName(name);
            procOptVal.setProcedureOwner(owner);
            procOptVal.setOracle(isOracle);
            procOptVal.save();
          }
        }
        catch (PatchingCentralFwkException e)
        {
          // getProcedure fails for any type other than fusion_apps_instance or when no procedure
          // is found. Rewrapping the error keeps IncompatibleException as this method's only
          // declared failure.
          throw new IncompatibleException(e);
        }
      } // if
    } // if

    // The inherited result is returned unchanged; the FA steps only change the patches and the
    // options.
    return isDeployable;
  } // End of checkDeployability Method

  /**
   * Overwrites the product family of every non-null patch in both maps with the same fixed ID.
   */
  protected void makeAllPatchesHaveSameProductFamilyID(
      Map<Target, List<Patch>> existingTargetToPatch, Map<Target, List<Patch>> newTargetToPatch)
  {

    // Product family ID is hard coded for FA - 10
    final String PRODUCT_FAMILY_ID = "10";

    populateProductFamilyToPatches(PRODUCT_FAMILY_ID, existingTargetToPatch);
    populateProductFamilyToPatches(PRODUCT_FAMILY_ID, newTargetToPatch);
  } // End of makeAllPatchesHaveSameProductFamilyID Method

  private void populateProductFamilyToPatches(String productFamilyID,
      Map<Target, List<Patch>> targetToPatchMap)
  {
    // A null or empty map does nothing. Null targets, null or empty patch lists and null patches
    // are skipped.
    if (null == targetToPatchMap || targetToPatchMap.isEmpty())
    {
      return;
    }

    Set<Target> targetSet = targetToPatchMap.keySet();

    for (Target target : targetSet)
    {
      if (null == target)
      {
        continue;
      }

      List<Patch> assocPatches = targetToPatchMap.get(target);

      if (null == assocPatches || assocPatches.isEmpty())
      {
        continue;
      }

      for (Patch patch : assocPatches)
      {
        if (null != patch)
        {
          patch.setProductFamilyID(productFamilyID);
        }
      }
    }
  } // End of populateProductFamilyToPatches Private Method

  /**
   * Builds a fresh driver for each call from the FA components and a repository connection, then
   * orchestrates the current options as an ANALYZE run with no schedule.
   */
  public ExecutionInstance analyze(Map<Target, List<Patch>> targetToPatch)
      throws MissingDataException, SubmitFailedException
  {

    ExecutionInstance executionInstance = null;

    OptionProcessor optionProcessor = new FAOptionProcessor();
    ProcedureMapper procedureMapper = new FAProcedureMapper();
    DataBuilderFactory dataBuilderFactory = new FADataBuilderFactory();
    SubmitProcedure submitProcedure = PatchDPIntgManager.getSubmitProcedure();

    try
    {
      PatchDriver driver = PatchDPIntgManager.getPatchDriver(PCHelper.getConnection(),
          optionProcessor, procedureMapper, dataBuilderFactory, submitProcedure);

      executionInstance = driver.orchestrate(options, targetToPatch, OptionData.OperationType.ANALYZE, null);

      // The callback is registered only once orchestrate has returned an instance. Any failure
      // while building the driver, orchestrating or registering, checked or not, becomes a
      // SubmitFailedException.
      PAUtils.registerCallbackForExeInst(executionInstance.getInstanceGuid());

      return executionInstance;
    }
    catch (Exception e)
    {
      throw new SubmitFailedException(e);
    }
  }

  /**
   * Works the same way as analyze, but as a DEPLOY run that uses the caller's schedule.
   */
  public ExecutionInstance deploy(Map<Target, List<Patch>> targetToPatch, Schedule schedule)
      throws MissingDataException, SubmitFailedException
  {

    ExecutionInstance executionInstance = null;

    OptionProcessor optionProcessor = new FAOptionProcessor();
    ProcedureMapper procedureMapper = new FAProcedureMapper();
    DataBuilderFactory dataBuilderFactory = new FADataBuilderFactory();
    SubmitProcedure submitProcedure = PatchDPIntgManager.getSubmitProcedure();

    try
    {

      PatchDriver driver = PatchDPIntgManager.getPatchDriver(PCHelper.getConnection(),
          optionProcessor, procedureMapper, dataBuilderFactory, submitProcedure);

      executionInstance = driver.orchestrate(options, targetToPatch, OptionData.OperationType.DEPLOY, schedule);

      PAUtils.registerCallbackForExeInst(executionInstance.getInstanceGuid());

      return executionInstance;
    }
    catch (Exception e)
    {
      throw new SubmitFailedException(e);
    }
  }

  public ExecutionStatus getStatus(ExecutionInstance inst) throws InvalidInstanceException
  {

    ProcedureStatusGetter statusGetter = PatchDPIntgManager.getProcedureStatusGetter();
    ExecutionStatus status = statusGetter.getProcedureStatus(inst);

    return status;
  }

  /**
   * Delegates to a new FAProcedureMapper and turns its two lookup exceptions into
   * PatchingCentralFwkException with a short message. A null type makes the mapper return null
   * instead of throwing.
   */
  private Procedure getProcedure(String targetType) throws PatchingCentralFwkException
  {
    Procedure procedure = null;
    try
    {
      FAProcedureMapper aspm = new FAProcedureMapper();
      procedure = aspm.getProcedure(targetType);
      return procedure;
    }
    catch (UnsupportedTargetException ute)
    {
      throw new PatchingCentralFwkException("Unsupported Target Type!", ute);
    }
    catch (ProcedureNotFoundException pnfe)
    {
      throw new PatchingCentralFwkException("Procedure Not Found!", pnfe);
    }
  }

  public Set<Target> getTargetsForCredentials(Set<Target> targets)
      throws PatchingCentralFwkException
  {
    // The target type of the first target selects the procedure whose
    // target list definitions give the home credentials needed by each target.

    String targetType = null;

    // A null or empty set is returned as is.
    if (targets != null && targets.size() > 0)
    {
      Iterator<Target> it = targets.iterator();

      Target target = it.next();
      if (target != null)
      {
        targetType = target.getType();

      }

      // If the first target is null, targetType stays null, getProcedure returns null, and the
      // targets come back unchanged.
      Procedure procedure = getProcedure(targetType);

      if (procedure != null)
      {
        List<TargetListDef> tgtListDefList = procedure.getTargetListDefs();

        for (TargetListDef hostTgtListDef : tgtListDefList)
        {
          // Looks for the hostBeingPatched definition and, nested inside it, homeBeingPatched.
          // Only the first matching home definition is used, and the method returns right after
          // the credentials are rewritten.
          if ("hostBeingPatched".equalsIgnoreCase(hostTgtListDef.getName()))
          {
            List<TargetListDef> homeTgtListDefList = hostTgtListDef.getTargetListDefs();

            for (TargetListDef homeTgtListDef : homeTgtListDefList)
            {
              if ("homeBeingPatched".equalsIgnoreCase(homeTgtListDef.getName()))
              {
                for (Target target1 : targets)
                {
                  // Each target must have a non-null Oracle home here. Its home credential list is
                  // replaced by one built from the home definition's credential usages, keeping
                  // the GUIDs already set for matching usages.
                  List<CredentialInfo> existingCreds = target1.getOracleHome().getHomeCreds();

                  List<CredentialInfo> credInfoList = getCredInfoListforTargetListDef(
                      homeTgtListDef, existingCreds);
                  target1.getOracleHome().setHomeCreds(credInfoList);
                }

                return targets;
              }
            }
          }
        }
      }
      // Reached when no procedure was found or no matching definitions exist; the targets are then
      // left unchanged.
      return targets;
    }
    return targets;
  }

  /**
   * private method to get creds from target list defs
   * 
   * @param homeTgtListDef
   * @param existingCreds
   * @return
   */
  private List<CredentialInfo> getCredInfoListforTargetListDef(TargetListDef homeTgtListDef,
      List<CredentialInfo> existingCreds)
  {
    // Builds one CredentialInfo for each non-null credential usage definition. A null definition
    // yields an empty list.
    List<CredentialInfo> credInfoList = new ArrayList<CredentialInfo>();
    if (homeTgtListDef != null)
    {
      // get credential usage defs from homeTgtListDef object to set credentials
      List<CredentialUsageDef> credUsaageDefList = homeTgtListDef.getCredentialUsageDefs();

      for (int i = 0; i < credUsaageDefList.size(); i++)
      {
        CredentialUsageDef credUsageDef = credUsaageDefList.get(i);

        if (credUsageDef != null)
        {

          CredentialInfo credInfo = new CredentialInfo(
              credUsageDef.getAuthTargetType(),
              credUsageDef.getUsage(),
              credUsageDef.getDisplayName(null),
              credUsageDef.getDescription(null),
              credUsageDef.getDefaultCredentialSet(),
              "oracle.sysman.emInternalSDK.core.patch.resource.PatchAdvisorResourceMsg",
              credUsageDef.getCredentialTypes());

          // copy the credential GUID of an existing credential with the same usage

          if (existingCreds != null && !existingCreds.isEmpty())
          {
            Iterator<CredentialInfo> it = existingCreds.iterator();

            while (it.hasNext())
            {
              CredentialInfo existingCred = it.next();
              // Usages match without regard to case. If several existing credentials share the
              // usage, the last one's GUID wins. Example: existing [usage x, GUID A] and a
              // definition with usage X gives a new entry with GUID A.
              if (existingCred.getUsage().equalsIgnoreCase(credInfo.getUsage()))
              {
                credInfo.setCredentialGUID(existingCred.getCredentialGUID());
              }
            }

          }
          credInfoList.add(credInfo);
        }
      }

    }
    return credInfoList;

  }

  /**
   * Stops the running analysis procedure.
   */
  public void stopRunningAnalysis(ExecutionInstance inst) throws InvalidInstanceException
  {
    // Stopping goes through the same framework status getter that getStatus uses.
    ProcedureStatusGetter statusGetter = PatchDPIntgManager.getProcedureStatusGetter();
    statusGetter.stopRunningProcedure(inst);
  }

  @Override
  public OptionValue getOptionValue(String optionName, String storedValue) throws Exception
  {
    // Rebuilds an option's value from its stored string. deploymentProcedure and UnboundVariables
    // get their FA value classes; every other name, TargetCredentialsMode included, goes to the
    // inherited handling. Names match in any case.
    if (optionName.equalsIgnoreCase("deploymentProcedure"))
    {
      return new ProcedureOptionValue(storedValue);
    }
    else
      if (optionName.equalsIgnoreCase("UnboundVariables"))
      {
        return new UnboundVarOptionValue(storedValue);
      }
      else
    {
      return super.getOptionValue(optionName, storedValue);
    }
  }

  public void processRelatedDeplOpts(DeploymentOption deplOpts,
      Map<Target, List<Patch>> targetToPatch) throws IncompatibleException,
      PatchingCentralFwkException
  {
    Set<Target> targets = targetToPatch.keySet();
    Iterator<Target> tgtIter = targets.iterator();

    // The iterator only tests whether the map is empty. With no targets, unbound-variable
    // processing is skipped entirely.
    if (tgtIter.hasNext())
    {
      processUnboundVariableOption(deplOpts);
    }
  }

  public List<FwkTargetCredentialRegionInfo> getTargetCredentialRegionList(
      List<Target> targetsForCredentialList, List<Target> targetPatchMapList)
      throws PatchingCentralFwkException
  {
    List<FwkTargetCredentialRegionInfo> regionInfoList = new ArrayList<FwkTargetCredentialRegionInfo>();

    // Get Oracle Home Credential Region
    FwkTargetCredentialRegionInfo oracleCredRegion = FwkCredentialUtil.getOracleHomeCredentialRegion(
        targetsForCredentialList,
        targetPatchMapList,
        FAIntgConstants.TARGET_TYPE_FA,
        options.getCustomOptions(), false);

    regionInfoList.add(oracleCredRegion);
    return regionInfoList;

  }

  /**
   * Fixed answers that do not depend on targets or options.
   */
  public boolean isPatchAnalysisRequired()
  {
    return false;
  }

  public boolean isCredentialFrameworkEnabled()
  {
    return true;
  }

}
