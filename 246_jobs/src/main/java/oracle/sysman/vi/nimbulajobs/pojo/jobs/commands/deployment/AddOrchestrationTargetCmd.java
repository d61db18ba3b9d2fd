/*
 * Adds an orchestration target under a site and passes its name on to the later job steps,
 * optionally registering it as a service instance of a CFW request. It validates the inputs, reads
 * the site's agent URL, SiteName property and slave agents, builds the full target name from the
 * orchestration and site names, and then adds the target as CLOUD_ENGINE_USER unless one with that
 * name already exists. It then stores the name as a job parameter and, when a requestId is given,
 * registers the target with the request manager. In each step an SQLException returns {4, 7} and
 * any other exception returns {4, 4}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class AddOrchestrationTargetCmd extends AbstractViCommand {
  @SuppressWarnings({"unchecked"})
  @Override
  protected int[] executeViCommand(@SuppressWarnings("rawtypes") HashMap cmdParams) {
    String errMsg = "Error adding Oracle Nimbula Orchestration target.";
    writeOutput("Preparing to add Oracle Nimbula Orchestration target...");

    String reqId = null; // If not null, the target is registered as a service instance
    // requestId is optional; when it is absent, messages still go to output and the registration
    // step is skipped.
    if (cmdParams.containsKey("requestId")) {
      reqId = (String) cmdParams.get("requestId");
    }

    String orchName = (String) cmdParams.get("orch_name");
    // A blank orchestration name or site target name returns {4, 1} before the repository is
    // touched.
    if (!SdkViServiceUtil.isValid(new String[] {orchName})) {
      writeErrorAndOutput("Orchestration name should not be null or empty.", reqId, errMsg,
          RequestStepLog.LogType.ERROR);
      return new int[] {4, 1};
    }

    String siteTargetName = (String) cmdParams.get("site_target_name");
    if (!SdkViServiceUtil.isValid(new String[] {siteTargetName})) {
      writeErrorAndOutput("Site target name should not be null or empty.", reqId, errMsg,
          RequestStepLog.LogType.ERROR);
      return new int[] {4, 1};
    }

    // The locale is captured up front because the CFW context set at the end needs it.
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();

    SiteTarget site = null;
    String agentUrl = null;
    String siteName = null;
    List<String> slaveAgents = null;
    try {
      // Get site and agent info
      site = new SiteTarget(siteTargetName);
      
      // The orchestration is given the site's agent URL, so it is monitored through the same agent
      // as its site.
      agentUrl = SdkViTargetUtil.getEmdUrl(getConnection(), site.getType(), site.getName());

      // Get site name
      siteName =
          SdkViTargetUtil.getTargetProperty(site.getName(), site.getType(), "SiteName",
              getConnection());

      // Get slave agents
      slaveAgents =
          SdkViTargetUtil.getSlaveAgents(getConnection(), site.getType(), site.getName());
    } catch (SQLException sqle) {
      writeErrorAndOutput("Error while getting Oracle Nimbula Site target properties ["
          + sqle.getMessage() + "]", reqId, errMsg, RequestStepLog.LogType.ERROR);
      // The site lookups share one catch, so a failure in any of them stops the job before a
      // target is built.
      return new int[] {4, 7};
    } catch (Exception e) {
      writeErrorAndOutput("Error while getting Oracle Nimbula Site target properties ["
          + e.getMessage() + "]", reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 4};
    }

    // The target name combines the orchestration name and the site target name
    String tenant = getTenantFromName(orchName);
    // The '/' separator joins the orchestration name and the site target name into the name
    // checked for existence below.
    String orchTargetName = Target.buildFQTargetName(orchName, siteTargetName, String.valueOf('/'));

    OrchestrationTarget tgt = null;
    try {
      // Skip if the orchestration target already exists
      ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();

      // Rerunning the job is idempotent: an existing target is not added again, but the job
      // parameter and service instance registration below still run.
      if (entityMgr.isEntityExist(getConnection(), "oracle_nimbula_orchestration", orchTargetName)) {
        writeOutput("Oracle Nimbula Orchestration target \"" + orchTargetName + "\" already exists.", reqId, RequestStepLog.LogType.INFO);
        // An existing target is rebuilt from its name alone, with none of the properties set in
        // the else branch, because only its name and type are used later.
        tgt = new OrchestrationTarget(orchTargetName);
      } else {

      // Construct an OrchestrationTarget object
      tgt = new OrchestrationTarget(orchTargetName);
      tgt.setAgentUrl(agentUrl);
      tgt.setDisplayName(orchName);
      tgt.setNimbulaId(orchName);
      tgt.setSite(site);
      
      // The tenant is set only when getTenantFromName yields one.
      if (tenant != null) {
          tgt.setTenant(tenant);
      }
      
      // Slave agent URLs are set only when the site reports at least one.
      if (slaveAgents != null && slaveAgents.size() > 0) {
        tgt.setSlaveAgentUrls(slaveAgents);
      }
      
      //The Orchestration created will be managed by the site parent.
      tgt.setManagedBy(site);
      //If site parent is down, consider orchestration down too.
      tgt.setStickToParent(site);

      writeOutput(tgt.toString());

      writeOutput("Adding Oracle Nimbula Orchestration target...");
      List<Target> targets = new ArrayList<Target>();
      targets.add(tgt);
      // The add runs under CLOUD_ENGINE_USER through ManageTargetWorker with the single-target ADD
      // action.
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
          new ManageTargetWorker(targets, ManageTargetWorker.Action.ADD));
      }
    } catch (SQLException sqle) {
      writeErrorAndOutput("Error adding Oracle Nimbula Orchestration target ["
          + sqle.getMessage() + "]", reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 7};
    } catch (Exception e) {
      writeErrorAndOutput("Error adding Oracle Nimbula Orchestration target ["
          + e.getMessage() + "]", reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 4};
    }

    // Set the newly created Orchestration target name as a parameter so that the reminder of the
    // flow can refer to it
    try {
      // tgt is non-null here, since both branches of the existence check assign it.
      writeOutput("Setting Orchestration target name as job param: " + tgt.getName());
      getCommandManager().addJobParams(
          new Parameter[] {new Parameter("oracle_nimbula_orchestration_target_name",
              new String[] {tgt.getName()})});
    } catch (SQLException se) {
      writeErrorAndOutput("Error setting Orchestration target name as job parameter ", se,
          reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 7};
    } catch (Exception e) {
      writeErrorAndOutput("Error setting Orchestration target name as job parameter ", e,
          reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 4};
    }

    // Register the newly created Orchestration target as service instance if reqId is valid
    if (reqId != null) {
      try {
        // The CFW context is set with the job's connection, locale and owner before the request
        // manager is used, and the finally below clears it whether registration succeeds or fails.
        CfwContext.setContext(getConnection(), locale, m_oManager.getJobOwner());
        RequestManagerFactory rmf = RequestManagerFactory.getInstance();
        RequestManager reqMgr = rmf.getRequestManager();

        Set<CfwServiceInstance> insts = new HashSet<CfwServiceInstance>();
        insts.add(new CfwServiceInstance(tgt.getName(), tgt.getType()));
        // reqId must parse as an int; a non-numeric value throws NumberFormatException, which the
        // generic catch turns into {4, 4}.
        reqMgr.registerServiceInstance(Integer.parseInt(reqId), insts);
        writeOutput(tgt.toShortString() + " is successfully registered as a service instance.", reqId, RequestStepLog.LogType.INFO);
      } catch (RequestException e) {
        writeErrorAndOutput("Error creating CFW request ", e, reqId, errMsg, RequestStepLog.LogType.ERROR);
        // A RequestException gives {4, 0}, unlike the other failure paths in this method.
        return new int[] {4, 0};
      } catch (Exception e) {
        writeErrorAndOutput("Error registering Orchestration service instance ", e, reqId, errMsg, RequestStepLog.LogType.ERROR);
        return new int[] {4, 4};
      } finally {
        CfwContext.removeContext();
      }
    }

    writeOutput("Oracle Nimbula Orchestration target added successfully.", reqId, RequestStepLog.LogType.INFO);
    // Reached both when the target was newly added and when it already existed.
    return new int[] {5, 0};
  }

}
