/*
 * Registers Nimbula orchestration targets under a named site from parallel arrays in the job
 * parameters. executeViCommand reads the target names first and treats a missing list as nothing
 * to do. It then requires the site name, display names, agent URLs and Nimbula IDs, while tenants
 * and orchestration types are optional. Each name not already in the repository becomes an
 * OrchestrationTarget tied to a shared SiteTarget, and one createEntities call creates the whole
 * batch. SQL errors return {4, 7} and other exceptions {4, 4}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

/**
 * This class adds Orchestration Targets.
 */
public class AddOrchestrationTargetsCmd extends AbstractViCommand {

    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        try {
            // init output
            writeOutput("Preparing to add Oracle Nimbula orchestration targets...");

            // target identifiers
            String prefix = "oracle_nimbula_orchestration_";
            // A missing name list is reported through writeError yet returns {5, 0}, the same pair
            // as success, while the other required values return {4, 1}. As a result, the site
            // name is checked only when at least one target name is present.
            String[] targetNames = (String[]) cmdParams.get(prefix + "target_name");
            if (SdkViServiceUtil.isEmpty(targetNames)) {
                writeError("No Oracle Nimbula Orchestration targets to add.");
                return new int[]{5, 0};
            }

            // prepare and validate site target
            String siteTargetName = (String) cmdParams.get("site_target_name");
            if (!SdkViServiceUtil.isValid(siteTargetName)) {
                writeError("Site target name should not be null or empty.");
                return new int[]{4, 1};
            }

            String[] targetDisplayNames = (String[]) cmdParams.get(prefix + "target_display_name");
            if (SdkViServiceUtil.isEmpty(targetDisplayNames)) {
                writeError("Target display names should not be null or empty.");
                return new int[]{4, 1};
            }
            String[] agentUrls = (String[]) cmdParams.get(prefix + "agent_url");
            if (SdkViServiceUtil.isEmpty(agentUrls)) {
                writeError("Target agent URLs should not be null or empty.");
                return new int[]{4, 1};
            }

            // properties
            String[] propertyNimbulaIDs = (String[]) cmdParams.get(prefix + "nimbula_id");
            if (SdkViServiceUtil.isEmpty(propertyNimbulaIDs)) {
                writeError("Target property 'NimbulaID' should not be null or empty.");
                return new int[]{4, 1};
            }

            // The tenant and orchestration type arrays are optional. An empty one only writes an
            // error, and the loop then skips that property for every target. When one is present
            // it must be at least as long as targetNames, or the loop throws and the run ends with
            // {4, 4}.
            String[] propertyTenants = (String[]) cmdParams.get(prefix + "tenant");
            if (SdkViServiceUtil.isEmpty(propertyTenants)) {
                writeError("Target property 'Tenant' is null or empty");
            }

            String[] propertyOrchestrationTypes = (String[]) cmdParams.get(prefix + "orchestration_type");
            if (SdkViServiceUtil.isEmpty(propertyOrchestrationTypes)) {
                writeError("Target property 'OrchestrationType' is null or empty");
            }

            String[] slaveAgentUrls = (String[]) cmdParams.get(prefix + "slave_agent_url");

            // prepare DB connection
            Connection conn = getConnection();

            // prepare target collections
            ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
            // One SiteTarget instance serves every new orchestration target, both as its site and
            // as the target that manages it.
            SiteTarget site = new SiteTarget(siteTargetName);


            List<OrchestrationTarget> targets = new ArrayList<>();
            writeOutput("Preparing to add " + targetNames.length + " targets");
            String progressPrefix = null;
            // Setup Orchestration targets.
            for (int i = 0; i < targetNames.length; i++) {
                progressPrefix = "(" + (i + 1) + "/" + targetNames.length + "): ";
                // Names already in the repository are only reported. Because creation happens
                // after the loop, a name repeated within one batch passes this check each time.
                if (!entityMgr.isEntityExist(conn, "oracle_nimbula_orchestration", targetNames[i])) {
                    OrchestrationTarget tgt = new OrchestrationTarget(targetNames[i]);
                    tgt.setDisplayName(targetDisplayNames[i]);
                    tgt.setAgentUrl(agentUrls[i]);
                    tgt.setNimbulaId(propertyNimbulaIDs[i]);
                    if (!SdkViServiceUtil.isEmpty(propertyTenants)) {
                        tgt.setTenant(propertyTenants[i]);
                    }
                    // The orchestration type is set only when compareAgentViPluginVersion gives a
                    // non-negative result for 13.3.2.0.0 against this target's agent. Targets on
                    // older agents are still created, just without that property.
                    if (!SdkViServiceUtil.isEmpty(propertyOrchestrationTypes)
                            && SdkViServiceUtil.compareAgentViPluginVersion(agentUrls[i], "13.3.2.0.0") >= 0) {
                        tgt.setOrchestrationType(propertyOrchestrationTypes[i]);
                    }
                    tgt.setSite(site);
                    tgt.setManagedBy(site);
                    targets.add(tgt);
                    writeOutput(progressPrefix + tgt.toString());
                } else {
                    writeOutput(progressPrefix + "Oracle Nimbula Orchestration target \"" + targetNames[i] +
                            "\" already exists.");
                }
            }

            // When every name already exists the batch is empty, and the method returns {5, 0}
            // without calling createEntities.
            if (SdkViServiceUtil.isNullOrEmpty(targets)) {
                writeOutput("No eligible Oracle Nimbula Orchestration targets to add.");
                return new int[]{5, 0};
            }

            // create orchestration target entities
            writeOutput("Adding Oracle Nimbula Orchestration targets (" + targets.size() + ")...");
            // All new targets are created in a single call. If it throws, the success message is
            // skipped and the catch below picks the return pair.
            entityMgr.createEntities(conn, targets);
            writeOutput(targets.size() + " Oracle Nimbula Orchestration targets added successfully.");
        } catch (SQLException sqle) {
            writeError("Error adding Oracle Nimbula Orchestration targets [" + sqle.getMessage() + "]", sqle);
            return new int[]{4, 7};
        } catch (Exception e) {
            writeError("Error adding Oracle Nimbula Orchestration targets [" + e.getMessage() + "]", e);
            return new int[]{4, 4};
        }
        return new int[]{5, 0};
    }
}
