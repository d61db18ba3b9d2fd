/*
 * Registers a batch of Oracle Server targets under one site, reading them from parallel string
 * arrays in the job parameters. The method first checks each required array. It then walks the
 * target names and skips any name that already exists as an "oracle_si_server" entity. For each
 * remaining name it builds a PhysicalServerTarget from the entries at the same index, and it hands
 * the list to the entity manager in one createEntities call. Validation failures return {4, 1},
 * SQL errors return {4, 7}, other exceptions return {4, 4}, and both "nothing new to add" and a
 * successful insert return {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class AddPhysicalServerTargetsCmd extends AbstractViCommand {

    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        try {
            writeOutput("Preparing to add Oracle Server targets...");

            // Verify site target name.
            String siteTargetName = (String) cmdParams.get("site_target_name");
            if (!SdkViServiceUtil.isValid(siteTargetName)) {
                writeError("Site target name should not be null or empty.");
                return new int[] { 4, 1 };
            }
            // Every per-server key shares this prefix; for example, the names come from
            // "oracle_si_server_target_name".
            final String PREFIX = "oracle_si_server_";
            String[] targetNames = (String[])cmdParams.get(PREFIX + "target_name");
            if (SdkViServiceUtil.isEmpty(targetNames)) {
                writeError("Target names should not be null or empty.");
                return new int[] { 4, 1 };
            }
            String[] targetDisplayNames = (String[])cmdParams.get(PREFIX + "target_display_name");
            if (SdkViServiceUtil.isEmpty(targetDisplayNames)) {
                writeError("Target display names should not be null or empty.");
                return new int[] { 4, 1 };
            }
            String[] agentUrls = (String[])cmdParams.get(PREFIX + "agent_url");
            if (SdkViServiceUtil.isEmpty(agentUrls)) {
                writeError("Target agent URLs should not be null or empty.");
                return new int[] { 4, 1 };
            }
            String[] parents = (String[])cmdParams.get(PREFIX + "parent_target_name");
            if (SdkViServiceUtil.isEmpty(parents)) {
                writeError("Parent target names should not be null or empty.");
                return new int[] { 4, 1 };
            }
            String[] propertyNimbulaIDs = (String[])cmdParams.get(PREFIX + "nimbula_id");
            if (SdkViServiceUtil.isEmpty(propertyNimbulaIDs)) {
                writeError("Target property 'NimbulaID' should not be null or empty.");
                return new int[] { 4, 1 };
            }
            String[] propertyIPAddresses = (String[])cmdParams.get(PREFIX + "ip_address");
            if (SdkViServiceUtil.isEmpty(propertyIPAddresses)) {
                writeError("Target property 'IPAddress' should not be null or empty.");
                return new int[] { 4, 1 };
            }
            String[] propertyHostnames = (String[])cmdParams.get(PREFIX + "hostname");
            if (SdkViServiceUtil.isEmpty(propertyHostnames)) {
                writeError("Target property 'Hostname' should not be null or empty.");
                return new int[] { 4, 1 };
            }

            String[] slaveAgentUrls = (String[])cmdParams.get(PREFIX + "slave_agent_url");

            // One connection serves both the per-name existence checks and the final batch insert.
            Connection conn = getConnection();
            ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();

            // Every new server gets this same site object as its manager. Only the name is set on
            // it; the site is neither loaded nor created here.
            SiteTarget site = new SiteTarget(siteTargetName);

            // Skip targets that already exist in the database.
            List<PhysicalServerTarget> targets = new ArrayList<PhysicalServerTarget>();
            writeOutput("Preparing to add " + targetNames.length + " targets");
            String progress = null;
            // The progress prefix counts from 1. For example, with 3 names the second pass prints
            // "(2/3): ".
            for (int i = 0; i < targetNames.length; i++) {
                progress = "(" + (i+1) + "/" + targetNames.length  + "): ";
                // The existence check runs per name, so rerunning the job with the same names adds
                // only the ones still missing.
                if (!entityMgr.isEntityExist(conn, "oracle_si_server", targetNames [i])) {
                    PhysicalServerTarget tgt = new PhysicalServerTarget(targetNames[i]);
                    tgt.setDisplayName(targetDisplayNames [i]);
                    tgt.setAgentUrl(agentUrls [i]);
                    tgt.setNimbulaId(propertyNimbulaIDs [i]);
                    tgt.setIpAddress(propertyIPAddresses [i]);
                    tgt.setHostname(propertyHostnames [i]);

                    // Graphite Cluster Identifer is set for agent versions 12.1.0.3.0 and later,
                    // except exactly 13.1.1.0.0.
                    boolean greatOrEqual121030 = SdkViServiceUtil.compareAgentViPluginVersion(agentUrls [i], "12.1.0.3.0") >= 0;
                    boolean equal131100 = SdkViServiceUtil.compareAgentViPluginVersion(agentUrls [i], "13.1.1.0.0") == 0;
                    // Both comparisons use the plug-in version reported for this server's agent
                    // URL. The identifier is set only when the first holds and the second does
                    // not, so an agent at exactly 13.1.1.0.0 gets none.
                    if (greatOrEqual121030 && !equal131100) {
                        String clusterTargetName = parents [i];
                        String[] parts = clusterTargetName.split("/");
                        // Only a parent name with exactly three slash-separated parts yields an
                        // identifier. For example, "a/site.one/b" gives "site_one", while "a/b"
                        // leaves it unset.
                        if (parts != null && parts.length == 3) {
                            // The second element of the cluster name, with dots replaced by underscores.
                            String gid = parts[1].replace(".", "_");
                            tgt.setGraphiteClusterIdentifer(gid);
                        }
                    }

                    // The cluster is referenced by name only; no cluster entity is looked up or
                    // created here.
                    tgt.setCluster(new ClusterTarget(parents [i]));
                    tgt.setManagedBy(site);
                    targets.add(tgt);
                    writeOutput(progress + tgt.toString());
                } else {
                    writeOutput(progress + "Oracle Server target \"" + targetNames [i] + "\" already exists.");
                }
            }
            // When every name already existed, the list is empty and the job still returns {5, 0},
            // so a batch made entirely of duplicates is not treated as an error.
            if (SdkViServiceUtil.isNullOrEmpty(targets)) {
                writeOutput("No eligible Oracle Server targets to add.");
                return new int[] { 5, 0 };
            }
            writeOutput("Adding Oracle Server targets (" + targets.size() + ")...");
            // All new targets are inserted in one call after the loop, so nothing is written if
            // building any target above throws.
            entityMgr.createEntities(conn, targets);
            writeOutput(targets.size() + " Oracle Server targets added successfully.");

            return new int[] { 5, 0 };

        } catch (SQLException sqle) {
            // SQLException must be caught before the general Exception so that database errors
            // keep their own code, {4, 7}, instead of the generic {4, 4}.
            writeError("Error adding Oracle Server targets [" + sqle.getMessage() + "]", sqle);
            return new int[] { 4, 7 };
        } catch (Exception e) {
            writeError("Error adding Oracle Server targets [" + e.getMessage() + "]", e);
            return new int[] { 4, 4 };
        }
    }
}
