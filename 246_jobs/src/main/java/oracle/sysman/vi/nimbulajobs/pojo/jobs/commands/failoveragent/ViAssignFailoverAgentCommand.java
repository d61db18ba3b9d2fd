/*
 * Gives the slave agents configured for a target, treated as a site, to that site's child targets
 * and persists the change. It validates the name and type parameters, then asks SdkViTargetUtil
 * for the slave agent URLs and for the targets that should receive them. It sets the URLs and a
 * sticky parent on each child, then promotes them all in one promoteEntities call. Orchestrations
 * stick to the site; servers, virtual platforms and virtual servers stick to their parent cluster
 * when one is found. A server without a cluster falls back to the site. Empty agent or target
 * lists end early with {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.failoveragent;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

/**
 * Job command implementation to handle the UpdateSlaveAgent operation.
 */
public class ViAssignFailoverAgentCommand extends AbstractViCommand {

    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        //get input values - target name
        String targetName = (String) cmdParams.get("targetName");
        // Both inputs are echoed before they are validated, so a missing value shows up in the
        // output as "null".
        writeOutput("Target Name : " + targetName);

        //get input values - target type
        String targetType = (String) cmdParams.get("targetType");
        writeOutput("Target Type : " + targetType);

        //error out if target type or name not provided
        if (!SdkViServiceUtil.isValid(new String[]{targetType})) {
            writeError("Target type should not be null or empty.");
            return new int[]{
                    4, 1
            };
        }

        if (!SdkViServiceUtil.isValid(new String[]{targetName})) {
            writeError("Target name should not be null or empty.");
            return new int[]{
                    4, 1
            };
        }

        List<String> slaveAgents = null;
        List<Target> slaveTargets = null;

        try {
            // The SiteTarget is built from targetName whatever targetType is, and serves below as
            // the sticky parent for orchestrations and for servers without a cluster.
            SiteTarget site = new SiteTarget(targetName);

            // The agent list is fetched first, so the target query is skipped when no agents are
            // configured; both lookups get the same type and name.
            slaveAgents = SdkViTargetUtil.getSlaveAgents(getConnection(), targetType, targetName);
            if (slaveAgents == null || slaveAgents.size() <= 0) {
                writeOutput("No slave agent has been configured for the site");
                //nothing to do
                return new int[]{
                        5, 0
                };
            } else {
                // slaveTargets is assigned only in this branch, and the early returns ensure it is
                // non-null and non-empty when the loop below runs.
                slaveTargets = SdkViTargetUtil.getTargetForSlaveAgents(getConnection(), targetType, targetName);

                if (slaveTargets == null || slaveTargets.size() <= 0) {
                    writeOutput("No targets found to be updated with slave agent");
                    //nothing to do
                    return new int[]{
                            5, 0
                    };
                }
                writeOutput("No of child targets to update is : " + slaveTargets.size());
            }

            //Process each child target by assigning slave agent
            ViEntityManagerUtil emUtilObj = ViEntityManagerUtil.instance();
            for (Target tgt : slaveTargets) {
                // slaveAgents is concatenated as a List, so its toString form, e.g. "[url1,
                // url2]", appears in the message.
                writeOutput("Updating target : " + tgt.getType() + ":" + tgt.getName() + " with slave agent : " + slaveAgents);
                // Every child target gets the same complete agent list, whatever its type.
                tgt.setSlaveAgentUrls(slaveAgents);

                // Targets of any type other than the four named here get the agent URLs but no
                // sticky parent.
                if (tgt.getType().equals("oracle_nimbula_orchestration")) {
                    //orchestration sticks to the site
                    tgt.setStickToParent(site);
                } else if (tgt.getType().equals("oracle_si_server")
                        || tgt.getType().equals("oracle_si_virtual_platform")
                        || tgt.getType().equals("oracle_si_virtual_server")) {
                    //server, virtual platform and virtual server stick to their parent cluster if there is one
                    String clusterName = SdkViTargetUtil.getParentClusterTargetForChildTarget(getConnection(), tgt.getType(),
                                                                                              tgt.getName());

                    writeOutput("Parent cluster target  :" + clusterName + " found for child target name :" + tgt.getName()
                                + " and target type :" + tgt.getType());
                    // A virtual platform or virtual server with no parent cluster gets no sticky
                    // parent; only a server falls back to the site.
                    if (clusterName != null) {
                        tgt.setStickToParent(new ClusterTarget(clusterName));
                    } else if (tgt.getType().equals("oracle_si_server")) {
                        //server without a cluster sticks to the site
                        tgt.setStickToParent(site);
                    }
                }
            }

            // Reached only after every target has been processed, so an exception inside the loop,
            // e.g. from a cluster lookup, returns before any promotion.
            emUtilObj.promoteEntities(getConnection(), slaveTargets);
            writeOutput("Successfully persisted slave agent url's for the targets");
        } catch (SQLException sqle) {
            // SQL errors return {4, 7}, and any other exception returns {4, 4}.
            writeError("SQL Error while updating slave agent", sqle);
            return new int[]{
                    4, 7
            };
        } catch (Exception e) {
            writeError("Error while updating slave agent", e);
            return new int[]{
                    4, 4
            };
        }
        // Printed only after promoteEntities returns; the early exits above return the same {5, 0}
        // without this message.
        writeOutput("Successfuly completed update slave agent command");
        return new int[]{
                5, 0
        };
    }
}
