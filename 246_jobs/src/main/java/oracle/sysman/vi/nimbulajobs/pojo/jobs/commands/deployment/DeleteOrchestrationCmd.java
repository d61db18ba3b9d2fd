/*
 * Deletes Nimbula orchestrations named by EM target names or GUIDs, then removes their EM targets.
 * GUIDs, when given, are resolved to target names, and every name is validated before any
 * deletion. For each target, in turn, the code finds the owning site, checks the site's preferred
 * credentials (cached per site), reads the orchestration name from the NimbulaID property, deletes
 * the orchestration through the orchestration manager and then deletes the EM target as
 * CLOUD_ENGINE_USER. The first failure returns at once, so targets already processed stay deleted.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class DeleteOrchestrationCmd
  extends AbstractViCommand
{
  @Override
  protected int[] executeViCommand(HashMap cmdParams)
  {

    // errMsg is the summary for every CFW error entry; failureMsg is reset before each stage so
    // that the catch reports the stage that failed.
    String errMsg = "Error deleting Orchestration(s)";
    String failureMsg = "";

    writeOutput("Preparing to delete Orchestration(s)..");
    String reqId = null;

    if (cmdParams.containsKey("requestId"))
    {
      reqId = (String)cmdParams.get("requestId");
    }

    // A failed registration is only reported; the deletion still proceeds.
    if(!SdkViServiceUtil.registerJobExecutionGuid(m_oManager, m_sName, reqId, m_oConnection)){
      writeErrorAndOutput("Error registering the Job/DP execution Guid with CFW!");
    }

    String targetType = "oracle_nimbula_orchestration";

    String[] targetNames = (String[]) cmdParams.get("target_names");
    String[] targetGUIDs = (String[]) cmdParams.get("target_guids");

    // At least one of the two lists must be non-empty, or the step ends with {4, 1}.
    if (SdkViServiceUtil.isEmpty(targetNames) && SdkViServiceUtil.isEmpty(targetGUIDs))
    {
      writeErrorAndOutput("Target names and Target GUIDs are empty, either one of them should be provided.", reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {
        4, 1};
    }

    // When GUIDs are given they take precedence: targetNames is replaced by the names of the
    // entities they resolve to, in the order returned.
    if (!SdkViServiceUtil.isEmpty(targetGUIDs))
    {
      writeOutput("Validating target GUIDs..");

      for (String tgtGuid : targetGUIDs)
      {
        if(SdkViServiceUtil.isEmpty(tgtGuid))
        {
          writeErrorAndOutput("Target GUID cannot be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
          return new int[] {
            4, 2};
        }
      }

      //Get target names by target guids
      writeOutput("Getting target information..");
      try
      {
        List<ManageableEntity> targetEntities = SdkViTargetUtil.getTargetsByGuids(Arrays.asList(targetGUIDs));
        targetNames = new String[targetEntities.size()];
        int i = 0;
        for (ManageableEntity entity : targetEntities)
        {
          targetNames[i++] = entity.getName();
        }
      }
      catch (Exception e)
      {
        writeErrorAndOutput("Failed to get targets by GUIDs.", reqId, errMsg, RequestStepLog.LogType.ERROR);
        return new int[] {
          4, 4};
      }
    }

    writeOutput("Validating target names..");
    for (String tgtName : targetNames)
    {
      if(SdkViServiceUtil.isEmpty(tgtName))
      {
        writeErrorAndOutput("Target name cannot be null or empty.", reqId, errMsg, RequestStepLog.LogType.ERROR);
        return new int[] {
          4, 2};
      }
    }

    // Keyed by site target name, so three orchestrations in one site cost a single credential
    // lookup.
    Map<String, EMCredentialReference> siteCredsMap = new HashMap<String, EMCredentialReference>();

    // Targets are handled one at a time; a failure returns immediately, and orchestrations and
    // targets deleted in earlier iterations stay deleted.
    for (String targetName : targetNames)
    {
      writeOutput("\nTarget Name: " + targetName);

      String siteTargetName = null;
      failureMsg = "Failed to get associated Oracle Nimbula Site target name.";

      try
      {
        writeOutput("Getting associated Oracle Nimbula Site target name..");
        siteTargetName = ViServiceUtil.getSiteTargetNameByChild(targetName, targetType);
        writeOutput("Site Target Name: " + siteTargetName);

        // A blank or invalid site name ends the step with {4, 1}, while a SQL failure in the
        // lookup gives {4, 4}.
        if(!SdkViServiceUtil.isValid(siteTargetName))
        {
          writeErrorAndOutput(failureMsg, reqId, errMsg, RequestStepLog.LogType.ERROR);
          return new int[] {4, 1};
        }
      }
      catch (SQLException se)
      {
        writeErrorAndOutput(failureMsg, se, reqId, errMsg, RequestStepLog.LogType.ERROR);
        return new int[] {4, 4};
      }

      // The cached reference only proves that the credential exists; the context below takes its
      // credential from getNimbulaPreferredCredential.
      EMCredentialReference siteCredRef = siteCredsMap.get(siteTargetName);

      if(siteCredRef == null)
      {
        failureMsg = "Failed to get Oracle Nimbula Site Preferred Credentials.";
        try
        {
          writeOutput("Getting Oracle Nimbula Site Preferred Credentials...");
          siteCredRef = SdkViTargetUtil.getPreferredCredentialReference(
                          "oracle_nimbula_site", siteTargetName,
                          "NimbulaCredsAdmin");
                          
          if(siteCredRef == null)
          {
        	writeErrorAndOutput(failureMsg, reqId, errMsg, RequestStepLog.LogType.ERROR);
        	return new int[] {4, 2};
      	  }
          siteCredsMap.put(siteTargetName, siteCredRef);
        }
        catch (Exception e)
        {
          writeErrorAndOutput(failureMsg, reqId, errMsg, RequestStepLog.LogType.ERROR);
          return new int[] {4, 2};
        }
      }

      String orchName = null;
      failureMsg = "Failed to get Orchestration Name from the target.";
      try
      {
        writeOutput("Getting Orchestration name..");
        // The NimbulaID property holds the orchestration name that is passed to
        // deleteOrchestration.
        orchName = SdkViTargetUtil.getTargetProperty(targetName, targetType,
                                                     "NimbulaID", getConnection());
        writeOutput("Orchestration Name: " + orchName);

        if (!SdkViServiceUtil.isValid(orchName))
        {
          writeErrorAndOutput(failureMsg, reqId, errMsg, RequestStepLog.LogType.ERROR);
          return new int[] {4, 1};
        }
      }
      catch (Exception e)
      {
        writeErrorAndOutput(failureMsg, e, reqId, errMsg, RequestStepLog.LogType.ERROR);
        return new int[] {4, 4};
      }

      try
      {
        VirtualizationContext context = new VirtualizationContext(getConnection(),
                                                                  new EMTarget(siteTargetName, "oracle_nimbula_site"),
                                                                  getNimbulaPreferredCredential(siteTargetName));

        writeOutput("Deleting Orchestration..");
        // The orchestration is deleted on the Nimbula side before the EM target, so if this fails
        // the EM target remains and can be retried.
        OrchestrationManagerFactory.getInstance()
            .getOrchestrationManager()
            .deleteOrchestration(context, orchName, true);

      }
      catch (ViServiceException ve)
      {
        writeErrorAndOutput(errMsg, ve, reqId, errMsg, RequestStepLog.LogType.ERROR);
        return new int[] {4, 4};
      }
      catch (Exception e)
      {
        writeErrorAndOutput(errMsg, e, reqId, errMsg, RequestStepLog.LogType.ERROR);
        return new int[] {4, 4};
      }

      try
      {
        writeOutput("Deleting Oracle Nimbula Orchestration Target..");
        List<Target> targets = new ArrayList<Target>();
        targets.add(new OrchestrationTarget(targetName));
        // The EM target is removed by ManageTargetWorker with the DELETE action, run as
        // CLOUD_ENGINE_USER rather than as the job's user.
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
            new ManageTargetWorker(targets, ManageTargetWorker.Action.DELETE));
      }
      catch (Exception e)
      {
        writeErrorAndOutput("Failed to delete Oracle Nimbula Orchestration Target..", e, reqId, errMsg, RequestStepLog.LogType.ERROR);
        return new int[] {4, 4};
      }
    }

    // Reached only after every target is processed; the message is also written to the CFW request
    // as INFO.
    writeOutput("Delete Orchestration completed successfully.", reqId, RequestStepLog.LogType.INFO);
    return new int[] {
      5, 0};
  }
}
