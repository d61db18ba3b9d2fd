/*
 * Builds, as a job step, the deployment procedure and its configuration that run the prerequisite
 * checks for a patch plan. It first attaches stored credentials to each oracle home listed under
 * the job's hostBeingPatched targets. It then turns the targetPatchMap, patchIDs and patchData
 * variables into a target-to-patch map, reads the plan's deployment options, and passes all of
 * this through an OPlan facade to a procedure generator. The generated configuration is walked
 * again to attach matching credentials to its home targets, and is then stored in the
 * dynamicConfigData variable. Progress and results are written as PREREQ_ command messages, and a
 * failure inside the main block is reported and rethrown as a ProcedureException.
 */
package oracle.sysman.pa.siebel.patch;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.oplan.sdk.OPlanFacade;
import oracle.oplan.siebel.intg.SiebelOplanIntgFactory;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcedureGenerator;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.oplanintg.OPlanPCIntgFacade;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.patch.dpIntg.SiebelIntegrator;
import oracle.sysman.pa.siebel.patch.dpIntg.SiebelIntegratorImpl;

public class BuildPrereqProcAndConfig implements Function {

  private Logger LOGGER = Logger.getLogger(BuildPrereqProcAndConfig.class);
  private final static PatchProcedureHelper dpHelper = PatchHelperFactory.getPatchProcedureHelper();
  /**
   * Bound to the job's isWindows variable on each execute call and written only there: it is set
   * to "true" first and switched to "false" when the platform check below matches.
   */
  ScalarValue isWindowsSV;

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException {
    // The job owner connection is fetched before the argument count is checked, and a failure is
    // logged and wrapped, so the step stops before any PREREQ_ message is written.
    Connection conn = null;
    try {
      conn = ctx.getJobOwnerConnection();
    } catch (Exception e) {
      LOGGER.severe("EM-01901", e);
      ProcedureException pe = new ProcedureException("Error getting connection", e);
      throw pe;
    }
    // Arguments are positional (plan GUID, oracle home path, oracle home host) and extra entries
    // are ignored. This throw is outside the main try, so it writes no PREREQ_ message either.
    if (args.length < 3)
      throw new ProcedureException("Missing required arguments");
    String planGuid = (String) args[0];
    String oraHomePath = (String) args[1];
    String oraHomeHost = (String) args[2];
    // Every call builds for the ANALYZE operation, and the same value is handed to both the facade
    // and the generator.
    OptionData.OperationType operationType = OptionData.OperationType.ANALYZE;
    try {
      ExecutionData ed = ctx.getExecutionData();
      Map<Target, List<Patch>> targetToPatch = new HashMap<>();
      ListValue homeCredsLV = (ListValue) ed.getVar("homeCreds").getValue();
      List<ScalarValue> homeCreds = homeCredsLV.getValues();
      isWindowsSV = (ScalarValue) ed.getVar("isWindows").getValue();
      isWindowsSV.setActualValue("true");
      String homeCredsOption = null;
      String giHomes = null;
      // Pre-populate the credentials on the oracle homes being patched
      TargetList outerTargets = ed.getTargetList("hostBeingPatched");
      // With no hostBeingPatched list the credential pass is skipped and homeCredsOption stays
      // null, which later becomes the TargetCredentialsMode value.
      if (outerTargets != null) {
        Iterator outerTargetsList = outerTargets.getValues().iterator();
        while (outerTargetsList.hasNext()) {
          oracle.sysman.emSDK.core.job.procedure.configuration.Target aHost =
              (oracle.sysman.emSDK.core.job.procedure.configuration.Target) outerTargetsList.next();
          TargetList innerTargets =
              (oracle.sysman.emSDK.core.job.procedure.configuration.TargetList) aHost.getProperty("homeBeingPatched");
          Iterator innerTargetsList = innerTargets.getValues().iterator();
          while (innerTargetsList.hasNext()) {
            oracle.sysman.emSDK.core.job.procedure.configuration.Target aHome =
                (oracle.sysman.emSDK.core.job.procedure.configuration.Target) innerTargetsList.next();
            ScalarValue oraHomeSV = (ScalarValue) aHome.getProperty("oraHome");
            String oraHome = oraHomeSV.getActualValue();
            if (giHomes != null) {
              giHomes += "," + aHome.getName();
            } else {
              giHomes = aHome.getName();
            }
            // Each credential entry is oracleHomePath;usage;guid
            for (ScalarValue cred : homeCreds) {
              // Each entry must split into at least three fields; a shorter entry throws
              // ArrayIndexOutOfBoundsException, which the generic handler reports as a FAILED
              // prerequisite. Paths are compared case-insensitively.
              String[] credData = cred.getActualValue().split(";");
              String ohPath = credData[0];
              String usage = credData[1];
              String guid = credData[2];
              if (oraHome.equalsIgnoreCase(ohPath)) {
                // Add credential to the oracle home
                if (homeCredsOption == null) {
                  homeCredsOption = cred.getActualValue();
                } else {
                  homeCredsOption += ";" + cred.getActualValue();
                }
                // The reference is looked up by the third field and attached to the home under the
                // second field as its usage.
                EMCredentialReference credReference =
                    EMSecurityContext.getCredentialService().getCredentialReference(guid);
                aHome.addCredential(usage, credReference);
              }
            }
          }
        }
      }
      ListValue targetPatchMapLV = (ListValue) ed.getVar("targetPatchMap").getValue();
      ListValue patchIDsLV = (ListValue) ed.getVar("patchIDs").getValue();
      ListValue patchDataLV = (ListValue) ed.getVar("patchData").getValue();
      // Replaces the empty map with one built from the plan variables, the credential list and the
      // path and host arguments.
      targetToPatch = PatchSiebelUtils.convertTargetListToTargetPatchMap(conn, targetPatchMapLV, patchIDsLV,
          patchDataLV, homeCredsLV, oraHomePath, oraHomeHost);
      // Analysis is skipped when the platform is Windows (912).
      Target target = targetToPatch.keySet().iterator().next();
      String platform = target.getPlatform();
      if ("912".equalsIgnoreCase(platform)) {
        // On a match a SUCCESS status is written early and the flag is switched, but building
        // continues, so a second SUCCESS follows at the end.
        dpHelper.writeCommandMsg(ctx, "PREREQ_STATUS: SUCCESS\n");
        dpHelper.writeCommandMsg(ctx, "PREREQ_MESG: Analysis steps skipped as platform is Windows\n");
        isWindowsSV.setActualValue("false");
      }
      // Deployment options come from the plan named by planGuid, and the credentials option must
      // be added to them before the facade and the generator read them.
      PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid);
      DeploymentOption options = planDepl.getDeploymentOptions();
      SiebelIntegrator coreIntg = new SiebelIntegratorImpl();
      dpHelper.writeCommandMsg(ctx, "PREREQ_NAME: Check and build the procedure to run the prerequsite.\n");
      dpHelper.writeCommandMsg(ctx, "PREREQ_DESC: Builds the deployment procedure to run the prerequsite checks "
          + "required by OPlan.\n");
      dpHelper.writeCommandMsg(ctx, "PREREQ_TYPE: TARGET_STATE\n");
      // The option value is the semicolon-joined credential entries gathered above, or null when
      // no entry matched.
      Option homeNormalCredOption = new Option("TargetCredentialsMode", new CredentialsOptionValue(""));
      homeNormalCredOption.setValue(homeCredsOption);
      options.getCustomOptions().add(homeNormalCredOption);
      OPlanPCIntgFacade oplanIntgFacade = new OPlanPCIntgFacade();
      // The facade and the generator each call getInputValues with the same options and map, so
      // the input values are computed twice.
      OPlanFacade oplanFacade =
          oplanIntgFacade.getOplanFacade(new SiebelOplanIntgFactory(),
              coreIntg.getSystemInstanceBuilder(targetToPatch), targetToPatch, coreIntg.getProcInputPopulator()
                  .getInputValues(options, targetToPatch), operationType, options,
              coreIntg.getMultiPatchProcessor(), coreIntg.getSystemInstanceProcessor());
      ProcedureGenerator procGenerator = coreIntg.getProcedureGenerator();
      ProcedureConfiguration procConfig =
          procGenerator.buildProcedureAndConfig(conn, oplanFacade, coreIntg.getProcInputPopulator().getInputValues(
              options, targetToPatch), operationType, options, coreIntg.getStepsMapper(options, targetToPatch));
      ConfigData configData = procConfig.getConfigData();
      // Walks TargetList_0, TargetList_1 and so on in order, because the counter is
      // post-incremented inside the name. With two lists, the third pass asks for TargetList_2,
      // gets null and stops. An exception from getTargetList is logged and treated as the end of
      // the lists.
      int outerTgtIter = 0;
      while (outerTgtIter != -1) {
        TargetList hostsTargetList = null;
        try {
          hostsTargetList = configData.getTargetList("TargetList_" + outerTgtIter++);
        } catch (Exception e) {
          LOGGER.info("Outer target List is null. ", new Object[] {e});
        }
        if (hostsTargetList == null) {
          outerTgtIter = -1;
          break;
        }
        Iterator hostTgtListIter = hostsTargetList.getValues().iterator();
        while (hostTgtListIter.hasNext()) {
          oracle.sysman.emSDK.core.job.procedure.configuration.Target hostTgt =
              (oracle.sysman.emSDK.core.job.procedure.configuration.Target) hostTgtListIter.next();
          // Inner lists are numbered the same way per host, restarting at Inner_TargetList_0 for
          // each host. Unlike the outer lookup, an exception here is not caught locally and
          // reaches the generic handler.
          int innerTgtIter = 0;
          while (innerTgtIter != -1) {
            TargetList homeTgtList =
                (oracle.sysman.emSDK.core.job.procedure.configuration.TargetList) hostTgt
                    .getProperty("Inner_TargetList_" + innerTgtIter++);
            if (homeTgtList == null) {
              innerTgtIter = -1;
              break;
            }
            Iterator homeTgtlistIter = homeTgtList.getValues().iterator();
            while (homeTgtlistIter.hasNext()) {
              oracle.sysman.emSDK.core.job.procedure.configuration.Target homeTgt =
                  (oracle.sysman.emSDK.core.job.procedure.configuration.Target) homeTgtlistIter.next();
              ScalarValue homeTypeSV = (ScalarValue) homeTgt.getProperty("homeType");
              String homeType = homeTypeSV.getActualValue();
              // Only homes with a non-empty homeType get credentials. Matching uses the whole
              // credential list, not just the entries joined into homeCredsOption.
              if (homeType != null && !homeType.isEmpty()) {
                this.setCredentialInTarget(homeTgt, homeCredsLV);
              }
            }
          }
        }
      }
      // Stores the configuration, now carrying the attached credentials, in the dynamicConfigData
      // variable.
      Variable<ConfigData> configDataVar = ed.getVariable("dynamicConfigData");
      configDataVar.setValue(configData);
    } catch (NumberFormatException nfe) {
      dpHelper.writeCommandMsg(ctx, "PREREQ_STATUS: FAILED\n");
      dpHelper.writeCommandMsg(ctx, "PREREQ_MESG: Not on latest OPatch version.\n");
      dpHelper.writeCommandMsg(ctx, "PREREQ_REMEDY: MANUAL.\n");
      dpHelper.writeCommandMsg(ctx, "PREREQ_REMEDY_DETAILS: Get the latest OPatch version.\n");
      LOGGER.severe("Exception while building the prerequisite procedure", nfe);
      throw new ProcedureException("Not on latest OPatch version");
    } catch (Exception e) {
      dpHelper.writeCommandMsg(ctx, "PREREQ_STATUS: FAILED\n");
      dpHelper.writeCommandMsg(ctx, "PREREQ_MESG: " + e.getMessage() + "\n");
      dpHelper.writeCommandMsg(ctx, "PREREQ_REMEDY: MANUAL.\n");
      dpHelper.writeCommandMsg(ctx, "PREREQ_REMEDY_DETAILS: "
          + "Check the error message and OMS logs for the failure and retry again.\n");
      LOGGER.severe("Exception while building the prerequisite procedure", e);
      throw new ProcedureException(e.getMessage());
    }
    // Reached only when the try block completes without an exception.
    dpHelper.writeCommandMsg(ctx, "PREREQ_STATUS: SUCCESS\n");
    dpHelper.writeCommandMsg(ctx, "PREREQ_MESG: The deployment procedure is successfully built.\n");
    return null;
  }

  // Adds to the home target every credential whose oracle home path matches
  // the target's oracle home.
  private void setCredentialInTarget(oracle.sysman.emSDK.core.job.procedure.configuration.Target homeTgt,
      ListValue credsLV) throws EMCredentialException, CredentialException, SQLException {
    // credsLV must be non-null, while a null value list only skips the loop. Entries use the same
    // three-field layout as in execute, and the home's oraHome is re-read for every entry. Lookup
    // exceptions propagate to execute's generic handler.
    List<ScalarValue> creds = credsLV.getValues();
    EMCredentialService credService = EMSecurityContext.getCredentialService();
    if (creds != null) {
      for (ScalarValue cred : creds) {
        String[] credData = cred.getActualValue().split(";");
        String ohPath = credData[0];
        String usage = credData[1];
        String guid = credData[2];
        ScalarValue oraHomeSV = (ScalarValue) homeTgt.getProperty("oraHome");
        String oraHome = oraHomeSV.getActualValue();
        if (oraHome.equalsIgnoreCase(ohPath)) {
          // Add credential to oracle home target
          EMCredentialReference credReference = credService.getCredentialReference(guid);
          homeTgt.addCredential(usage, credReference);
        }
      }
    }
  }

}
