/*
 * Builds a list of discovery targets from the command parameters and submits one
 * ViCollectMultiTargetConfigJob covering all of them. The list holds at most one site plus any
 * number of clusters, physical servers, virtual platforms, orchestrations and virtual servers.
 * Progress and results go through the inherited writeOutput and writeError, tagged with the
 * optional request id so the log lines can be streamed against that request. When no target names
 * are supplied the method returns without submitting anything. SQL failures and other exceptions
 * are caught and mapped to different code pairs.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.ViCollectMultiTargetConfigJob;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class SubmitCollectMultiTargetConfigJobCmd extends AbstractViCommand {
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        String errMsg = "Failed to submit job to collect multiple targets configuration.";

        //Get the reqId, so logs can be streamed
        writeOutput("Preparing to submit collect multiple targets configuration job...");
        // reqId stays null when the map has no "requestId" entry, and is passed through unchanged
        // to every later writeOutput and writeError call.
        String reqId = null;
        if (cmdParams.containsKey("requestId")) {
            reqId = (String) cmdParams.get("requestId");
        }

        try {

            // Insertion order decides the order in which targets are printed and handed to the
            // job: site first, then clusters, servers, virtual platforms, orchestrations and
            // virtual servers.
            ArrayList<Target> targets = new ArrayList<Target>();

            // The site is read as a single String while every other kind is read as a String[]; a
            // value of another type fails the cast and ends in the generic Exception handler with
            // {4, 4}.
            String site = (String) cmdParams.get("site_target_name");
            if (SdkViServiceUtil.isValid(new String[]{site})) {
                targets.add(new SiteTarget(site));
            }

            // Array elements are added one by one with no deduplication, so clusters {"c1", "c1"}
            // gives two ClusterTarget entries.
            String[] clusters = (String[]) cmdParams.get("oracle_nimbula_cluster_target_name");
            if (!SdkViServiceUtil.isEmpty(clusters)) {
                for (int i = 0; i < clusters.length; i++) {
                    targets.add(new ClusterTarget(clusters[i]));
                }
            }

            String[] servers = (String[]) cmdParams.get("oracle_si_server_target_name");
            if (!SdkViServiceUtil.isEmpty(servers)) {
                for (int i = 0; i < servers.length; i++) {
                    targets.add(new PhysicalServerTarget(servers[i]));
                }
            }

            String[] virtualPlatforms = (String[]) cmdParams.get("oracle_si_virtual_platform_target_name");
            if (!SdkViServiceUtil.isEmpty(virtualPlatforms)) {
                for (int i = 0; i < virtualPlatforms.length; i++) {
                    targets.add(new VirtualPlatformTarget(virtualPlatforms[i]));
                }
            }

            String[] orchs = (String[]) cmdParams.get("oracle_nimbula_orchestration_target_name");
            if (!SdkViServiceUtil.isEmpty(orchs)) {
                for (int i = 0; i < orchs.length; i++) {
                    targets.add(new OrchestrationTarget(orchs[i]));
                }
            }

            String[] virtualServers = (String[]) cmdParams.get("oracle_si_virtual_server_target_name");
            if (!SdkViServiceUtil.isEmpty(virtualServers)) {
                for (int i = 0; i < virtualServers.length; i++) {
                    targets.add(new VirtualServerTarget(virtualServers[i]));
                }
            }

            // Reached when every parameter was missing or empty; it returns the same pair {5, 0}
            // as a successful submission, so an empty selection is not reported as an error.
            if (SdkViServiceUtil.isNullOrEmpty(targets)) {
                writeOutput("No eligible targets for refreshing configuration.", reqId, RequestStepLog.LogType.INFO);
                return new int[]{
                        5, 0
                };
            }

            writeOutput("Configuration will be collected for following target(s):");
            for (Target tgt : targets) {
                writeOutput(tgt.toShortString());
            }

            //run the job with the collected targets
            writeOutput("Submitting collect multiple targets configuration job...");
            ViCollectMultiTargetConfigJob collJob = new ViCollectMultiTargetConfigJob();
            // All collected targets go into a single submit call on the command's inherited
            // connection, with the false flag passed as is.
            ViJobExecution jobExec = collJob.submit(getConnection(), targets, false);

            writeOutput("Collect multiple targets configuration job submitted successfully.", reqId, RequestStepLog.LogType.INFO);
            // The execution object's string form is written on its own line under the request id,
            // after the success message.
            writeOutput("\n" + jobExec.toString(), reqId, RequestStepLog.LogType.INFO);

            return new int[]{
                    5, 0
            };

        } catch (SQLException sqle) {
            // SQL failures are reported with {4, 7}, separate from every other exception, which
            // gets {4, 4}; both messages carry the exception text and the shared errMsg.
            writeError("Error submitting collect multiple targets configuration job [" + sqle.getMessage() + "]", sqle, reqId, errMsg,
                    RequestStepLog.LogType.ERROR);
            return new int[]{
                    4, 7
            };

        } catch (Exception e) {
            writeError("Error submitting collect multiple targets configuration job [" + e.getMessage() + "]", e, reqId, errMsg,
                    RequestStepLog.LogType.ERROR);
            return new int[]{
                    4, 4
            };
        }
    }
}
