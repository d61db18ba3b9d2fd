/*
 * Adds VM instances as virtual server targets under a site. The names, IP addresses and labels
 * arrive as arrays read together by index. Each name becomes a full target name under the site;
 * names that already exist are skipped, and the rest are built with the site's agent URLs and
 * added in one call as CLOUD_ENGINE_USER. Only the names of newly added targets are then stored as
 * a job parameter for later steps. In each step an SQLException returns {4, 7} and any other
 * caught exception returns {4, 4}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class AddVirtualServerTargetCmd extends AbstractViCommand {
  @SuppressWarnings({"unchecked"})
  @Override
  protected int[] executeViCommand(@SuppressWarnings("rawtypes") HashMap cmdParams) {
    String errMsg = "Error adding vm instances as Oracle Virtual Server Targets.";
    writeOutput("Preparing to add vm instances as Oracle Virtual Server Targets...");

    String reqId = null; // optional CFW request id
    if (cmdParams.containsKey("requestId")) {
      reqId = (String) cmdParams.get("requestId");
    }

    String[] instanceNames = (String[]) cmdParams.get("inst_names");

    // No instance names is treated as nothing to do: the message is written as an error, but the
    // method returns {5, 0}, the same result as success.
    if (SdkViServiceUtil.isEmpty(instanceNames)) {
      writeError("No instances to add as Oracle Virtual Server Targets.", reqId, errMsg,
          RequestStepLog.LogType.ERROR);
      return new int[] {5, 0};
    }

    // add checks for the rest of params
    String[] instanceIpAddresses = (String[]) cmdParams.get("inst_ip_addresses");
    // Once names exist, IP addresses and labels are required; either missing returns {4, 1}.
    if (SdkViServiceUtil.isEmpty(instanceIpAddresses)) {
      writeError("Instance IP Addresses should not be null or empty.", reqId, errMsg,
          RequestStepLog.LogType.ERROR);
      return new int[] {4, 1};
    }
    String[] instanceLabels = (String[]) cmdParams.get("inst_labels");
    if (SdkViServiceUtil.isEmpty(instanceLabels)) {
      writeError("Instance Labels should not be null or empty.", reqId, errMsg,
          RequestStepLog.LogType.ERROR);
      return new int[] {4, 1};
    }

    String siteTargetName = (String) cmdParams.get("site_target_name");
    if (!SdkViServiceUtil.isValid(new String[] {siteTargetName})) {
      writeError("Site target name should not be null or empty.", reqId, errMsg,
          RequestStepLog.LogType.ERROR);
      return new int[] {4, 1};
    }

    SiteTarget site = null;
    String agentUrl = null;
    List<String> slaveAgents = null;
    try {
      // Get site and agent info
      site = new SiteTarget(siteTargetName);
      // Every new target gets the site's agent URL and slave agents, read once here for the whole
      // batch.
      agentUrl = SdkViTargetUtil.getEmdUrl(getConnection(), site.getType(), site.getName());

      // Get slave agents
      slaveAgents =
          SdkViTargetUtil.getSlaveAgents(getConnection(), site.getType(), site.getName());
    } catch (SQLException sqle) {
      writeError("Error while getting Oracle Nimbula Site target properties ["
          + sqle.getMessage() + "]", reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 7};
    } catch (Exception e) {
      writeError("Error while getting Oracle Nimbula Site target properties ["
          + e.getMessage() + "]", reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 4};
    }

    List<VirtualServerTarget> targets = new ArrayList<VirtualServerTarget>();
    try {
      String tgtName = null;
      String tenant = null;

      ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();

      // The IP and label arrays are indexed by the same i, so they must be at least as long as
      // instanceNames; a shorter array throws ArrayIndexOutOfBoundsException, which the generic
      // catch turns into {4, 4}.
      for (int i = 0; i < instanceNames.length; i++) {
        // The target name combines the vm instance name and the site target name
        tgtName =
            Target.buildFQTargetName(instanceNames[i], site.getName(), String.valueOf('/'));
        tenant = getTenantFromName(instanceNames[i]);

        // Existing targets are skipped, so a rerun adds only the missing ones. For example, with
        // names [a, b] where a already exists, only b is built and later put in the job parameter.
        if (!entityMgr.isEntityExist(getConnection(), "oracle_si_virtual_server", tgtName)) {
          // Construct an VirtualServerTarget object
          VirtualServerTarget tgt = new VirtualServerTarget(tgtName);
          tgt.setDisplayName(instanceLabels[i]);
          tgt.setAgentUrl(agentUrl);
          tgt.setNimbulaId(instanceNames[i]);
          tgt.setIpAddress(instanceIpAddresses[i]);

          if (tenant != null) {
            tgt.setTenant(tenant);
          }

          if (slaveAgents != null && slaveAgents.size() > 0) {
            tgt.setSlaveAgentUrls(slaveAgents);
          }
          
          tgt.setManagedBy(site);
          //If site parent is down, consider instance down too.
          tgt.setStickToParent(site);
        
          targets.add(tgt);
          writeOutput(tgt.toString());
        } else {
          writeOutput("Oracle Virtual Server target \"" + tgtName + "\" already exists.", reqId, RequestStepLog.LogType.INFO);
        }
      }

      // If every instance already exists, the method returns {5, 0} here and no job parameter is
      // set.
      if (SdkViServiceUtil.isNullOrEmpty(targets)) {
        writeOutput("No eligible Oracle Virtual Server targets to add.", reqId, RequestStepLog.LogType.INFO);
        return new int[] {5, 0};
      }

      writeOutput("Total number of Oracle Virtual Server targets to add: "
          + targets.size());
      writeOutput("Adding Oracle Virtual Server targets...");
      // All new targets go in one ADDMULTIPLE call rather than one add per target.
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
          new ManageTargetWorker(targets, ManageTargetWorker.Action.ADDMULTIPLE));
    } catch (SQLException se) {
      writeError("Error adding Oracle Virtual Server targets [" + se.getMessage() + "]", se,
          reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 7};
    } catch (Exception e) {
      writeError("Error adding Oracle Virtual Server targets [" + e.getMessage() + "]", e,
          reqId, errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 4};
    }

    // Set the newly created Virtual Server target names as a parameter so
    // that the remainder of the flow can refer to them
    try {
      writeOutput("Setting Virtual Server target names as job param...");
      // Only targets built in this run are listed; existing ones that were skipped are not
      // included.
      List<String> vsTgtNames = new ArrayList<String>();
      for (VirtualServerTarget vs : targets) {
        vsTgtNames.add(vs.getName());
      }
      getCommandManager().addJobParams(
          new Parameter[] {new Parameter("oracle_si_virtual_server_target_name", vsTgtNames
              .toArray(new String[0]))});
    } catch (SQLException se) {
      writeError("Error setting Virtual Server target names as job parameter.", se, reqId,
          errMsg, RequestStepLog.LogType.ERROR);
      return new int[] {4, 7};
    }

    writeOutput("Oracle Virtual Server targets added successfully.", reqId, RequestStepLog.LogType.INFO);
    // A run that adds at least one target ends here with {5, 0}.
    return new int[] {5, 0};
  }

}
