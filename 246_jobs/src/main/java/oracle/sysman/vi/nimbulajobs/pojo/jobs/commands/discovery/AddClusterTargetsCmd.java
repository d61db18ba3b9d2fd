/*
 * Registers Nimbula cluster targets under a named site from parallel arrays in the job parameter
 * map. executeViCommand first checks the site name, the site agent URL and each required
 * per-target array, and stops with {4, 1} at the first one that is missing. It then walks
 * targetNames by index, skips names already in the repository and builds a ClusterTarget for each
 * new one. All collected targets are created in one createEntities call on the connection from
 * getConnection. SQL errors end with {4, 7} and any other exception with {4, 4}, while both an
 * empty batch and a full success end with {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

/**
 * <code>AddClusterTargetsCmd</code> - class used for adding cluster targets.
 */
public class AddClusterTargetsCmd extends AbstractViCommand {

    /**
     * cmdParams holds plain strings for site-level keys and String arrays for per-target keys, all
     * read by cast. A value of another type throws ClassCastException, which the generic catch
     * turns into {4, 4}.
     */
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        try {
            // init output
            writeOutput("Preparing to add Oracle Nimbula cluster targets...");

            // prepare and validate site target
            String siteTargetName = (String) cmdParams.get("site_target_name");
            if (!SdkViServiceUtil.isValid(siteTargetName)) {
                writeError("Site target name should not be null or empty.");
                return new int[]{4, 1};
            }

            // prepare agents
            List<String> siteSlaveAgents = new ArrayList<>();
            String siteAgentUrl = (String) cmdParams.get("agent_url");
            if (!SdkViServiceUtil.isValid(siteAgentUrl)) {
                writeError("Site monitoring agent URL should not be null or empty.");
                return new int[]{4, 1};
            }
            // The site agent URL heads this list, and the optional slave_agent_url value is split
            // as CSV after it. The loop later compares each target's agent URL against the list
            // and gathers the ones it lacks into newSiteSlaveAgents.
            siteSlaveAgents.add(siteAgentUrl);
            String siteSlaveAgentUrls = (String) cmdParams.get("slave_agent_url");
            if (SdkViServiceUtil.isValid(siteSlaveAgentUrls)) {
                siteSlaveAgents.addAll(SdkViServiceUtil.convertCSVToList(siteSlaveAgentUrls));
            }

            // target identifiers
            String prefix = "oracle_nimbula_cluster_";
            // Keys are the prefix plus a suffix, e.g. oracle_nimbula_cluster_target_name. The loop
            // indexes every array by the position in targetNames, so the display name, agent URL
            // and subnet arrays must each be at least as long. A shorter one throws
            // ArrayIndexOutOfBoundsException inside the loop, which gives {4, 4} before anything
            // is created.
            String[] targetNames = (String[]) cmdParams.get(prefix + "target_name");
            if (SdkViServiceUtil.isEmpty(targetNames)) {
                writeError("Target names should not be null or empty.");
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
            String[] propertySubnets = (String[]) cmdParams.get(prefix + "subnet");
            if (SdkViServiceUtil.isEmpty(propertySubnets)) {
                writeError("Target property 'Subnet' should not be null or empty.");
                return new int[]{4, 1};
            }
            String[] slaveAgentUrls = (String[]) cmdParams.get(prefix + "slave_agent_url");

            // prepare DB connection
            Connection conn = getConnection();

            // prepare target collections
            ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
            // One SiteTarget instance is shared by every new cluster target, both as its site and
            // as the target that manages it.
            SiteTarget site = new SiteTarget(siteTargetName);

            List<String> newSiteSlaveAgents = new ArrayList<>();
            List<ClusterTarget> targets = new ArrayList<>();
            writeOutput("Preparing to add " + targetNames.length + " targets");
            String progressPrefix = null;
            // Setup cluster targets.
            for (int i = 0; i < targetNames.length; i++) {
                // The counter is one-based, so the second of three targets logs with the prefix
                // "(2/3): ".
                progressPrefix = "(" + (i + 1) + "/" + targetNames.length + "): ";
                // Each name is checked against the repository before it is built, so names already
                // registered are only reported and left out of the batch. Nothing is created until
                // after the loop, so a name repeated within one batch passes this check both
                // times.
                if (!entityMgr.isEntityExist(conn, "oracle_nimbula_cluster", targetNames[i])) {
                    ClusterTarget tgt = new ClusterTarget(targetNames[i]);
                    tgt.setDisplayName(targetDisplayNames[i]);
                    tgt.setAgentUrl(agentUrls[i]);
                    if (!siteSlaveAgents.contains(agentUrls[i])) {
                        newSiteSlaveAgents.add(agentUrls[i]);
                    }
                    tgt.setSubnet(propertySubnets[i]);
                    tgt.setSite(site);
                    tgt.setManagedBy(site);
                    // keep not in sync by default
                    tgt.setSyncEnabled(false);

                    targets.add(tgt);
                    writeOutput(progressPrefix + tgt.toString());
                } else {
                    writeOutput(progressPrefix + "Oracle Nimbula Cluster target \"" + targetNames[i] + "\" already exists.");
                }
            }

            // When every name already exists the batch is empty, and the method returns the same
            // {5, 0} as success without calling createEntities.
            if (SdkViServiceUtil.isNullOrEmpty(targets)) {
                writeOutput("No eligible Oracle Nimbula cluster targets to add.");
                return new int[]{5, 0};
            }

            // create cluster target entities
            writeOutput("Adding Oracle Nimbula cluster targets (" + targets.size() + ")...");
            // All new targets are created in a single call. If it throws, the success message
            // below is not written and the matching catch picks the return pair.
            entityMgr.createEntities(conn, targets);
            writeOutput(targets.size() + " Oracle Nimbula cluster targets added successfully.");

        } catch (SQLException sqle) {
            writeError("Error adding Oracle Nimbula cluster targets [" + sqle.getMessage() + "]", sqle);
            return new int[]{4, 7};
        } catch (Exception e) {
            writeError("Error adding Oracle Nimbula cluster targets [" + e.getMessage() + "]", e);
            return new int[]{4, 4};
        }

        return new int[]{5, 0};
    }

}
