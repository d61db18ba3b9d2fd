/*
 * Registers an oracle_compute_site_resource_provider target for a site and ties it to the site
 * with a managedBy association. After validating the target name and type, it submits a separate
 * job that creates a shadow CSM site. It then gathers candidate agent URLs (the configured compute
 * site resource agents, else the site's own EMD URL), drops agents that already monitor the
 * provider, and checks the plugin version on the first remaining agent. That agent becomes the
 * provider's agent and the others are passed as slave agents before the target is added and the
 * connection committed. Failures return {4, 2}; having nothing to add or an unsupported plugin
 * returns {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.site;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.job.ViJobManager;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class CreateSiteRscProvTargetCommand extends AbstractViCommand {
    @Override
    protected int[] executeViCommand(HashMap commandParameters) {
        // This connection is the one committed or rolled back after addTarget; the agent filter
        // below calls getConnection() again for its query.
        Connection conn = getConnection();

        String targetName = (String) commandParameters.get("targetName");
        if (targetName == null || targetName.equals("")) {
            writeError("Target name cannot be null");
            return new int[]{4, 2};
        }

        String targetType = (String) commandParameters.get("targetType");
        if (targetType == null || targetType.equals("")) {
            writeError("Target type cannot be null");
            return new int[]{4, 2};
        }

        writeOutput("Executing Command");
        writeOutput("for Site " + targetType + ":" + targetName);

        // A failure to submit this job is only written out; the command carries on regardless.
        submitCreateSiteCsmJob(targetType, targetName);

        String emdUrl = null;

        try {
            emdUrl = getEmdUrl(targetName, targetType);
        } catch (SQLException sqe) {
            writeError("Unable to fetch EMD URL", sqe);
            return new int[]{4, 2};
        }

        List<String> resourceAgentUrls = null;
        List<String> agentUrls = new ArrayList<String>();
        try {
            // When no resource agents are configured, the site's own EMD URL is the only
            // candidate. If the lookup throws, the error is written out and the command fails.
            resourceAgentUrls = getComputeSiteResourceAgents(targetName);
            if (resourceAgentUrls == null || resourceAgentUrls.size() == 0) {
                agentUrls.add(emdUrl);
                writeOutput("No Compute Site Resource Agents configured");
            } else {
                agentUrls = resourceAgentUrls;
            }
        } catch (SQLException sqe) {

            writeError("Unable to fetch compute site resource agent urls", sqe);
            return new int[]{4, 2};
        }

        try
        {
            // Filtering uses the provider type with the site's name, since the provider target is
            // created under the site's name.
            agentUrls =  getAgentsToAddResourceProvider(getConnection(),"oracle_compute_site_resource_provider", targetName, agentUrls);

        }
        catch(SQLException ex)
        {
            writeError("Error getting agents to add resource provider",ex);
            return new int[]{4, 2};
        }

        // Either every candidate already monitors the provider or there were none, so there is
        // nothing to add and the command reports success.
        if(agentUrls == null || agentUrls.size() == 0)
        {
            writeOutput("Compute Site Resource target is already present on the agents");
            return new int[]{5, 0};
        }
        // The first remaining URL replaces the site's EMD URL and serves both for the plugin check
        // and as the primary agent.
        emdUrl = agentUrls.get(0);
        writeOutput("Agent URL : " + emdUrl);


        String targetDisplayName = null;
        try {
            targetDisplayName = getTargetDisplayName(targetType, targetName);
            if(targetDisplayName == null || targetDisplayName.length()==0)
            {
                targetDisplayName = targetName;
            }
        } catch (SQLException sqe) {
            writeError("Unable to fetch display name", sqe);
            return new int[]{4, 2};
        }


        try {
            String agentPluginVersion = getAgentPluginVersion(emdUrl);
            if (agentPluginVersion != null)
            {
                // Taking a negative compareAgentPluginVersion result as lower, the provider is
                // skipped with success when the plugin is below 13.3.2.0.0 and is either below
                // 13.2.4.0.0 or exactly 13.3.1.0.0: 13.2.1.0.0 and 13.3.1.0.0 are skipped,
                // 13.2.4.0.0 and 13.3.2.0.0 go on. A null version skips the check entirely.
                if (compareAgentPluginVersion(agentPluginVersion, "13.3.2.0.0") < 0){
                    if(compareAgentPluginVersion(agentPluginVersion, "13.2.4.0.0") < 0 || agentPluginVersion.equals("13.3.1.0.0"))
                    {
                        writeOutput("VI Agent Plugin Version " + agentPluginVersion + " does not supports " + 
                                    "oracle_compute_site_resource_provider");
                        return new int[]{5, 0};
                    }
                }
            }
        } catch (SQLException sqe) {
            writeError("Unable to fetch plugin version", sqe);
            return new int[]{4, 2};
        }



        ManageableEntity siteEntity = new ManageableEntity( targetType, targetName);

        ManageableEntity entity = new ManageableEntity("oracle_compute_site_resource_provider", targetName);
        entity.setDisplayName(targetDisplayName);
        List<AssocInstance> ais = new ArrayList<AssocInstance>();

        entity.setAgent(emdUrl);
        if(agentUrls != null && agentUrls.size()>0 )
        {
            for(String url : agentUrls)
            {
                // Every URL other than the primary one is passed to setSlaveAgent in list order.
                if(!emdUrl.equals(url)){
                    writeOutput("Slave Agent URL : " + url);
                    entity.setSlaveAgent(url);
                }
            }
        }

        AssocInstance ai = new AssocInstance();
        ai.setSource(entity);
        ai.setAssocType("managedBy");
        ai.setDestination(siteEntity);
        ais.add(ai);
        // The list holds exactly one association, so the array has one element.
        entity.setAssociations(ais.toArray(new AssocInstance[1]));

        writeOutput("Creating entity " + entity.getType() + ":" + targetName);

        try
        {
            addTarget(entity);
            conn.commit();
        }
        catch(SQLException | EntityException ex)
        {
            try
            {
                // Rolls back the shared connection; a rollback failure is written out, but the
                // original error still produces {4, 2}. Exceptions other than SQLException and
                // EntityException are not caught here.
                conn.rollback();
            }
            catch(SQLException ex2)
            {
                writeError("Error doing rollback", ex2);
            }
            writeError("Error adding resource provider target", ex);
            return new int[]{4, 2};
        }

        writeOutput("Successfully created entity " + entity.getType() + ":" + targetName);


        return new int[]{5, 0};
    }

    // Keeps only the agents that do not yet monitor the given target.
    private List<String> getAgentsToAddResourceProvider(Connection conn, String targetType, String targetName, List<String> agentUrls) throws SQLException
    {
        // The LinkedHashSet drops duplicate URLs while keeping first-seen order, then each
        // agent_emd_url row for the target is removed; for example, candidates [A, B, A] with A
        // already monitoring give [B].
        Set<String> urls = new LinkedHashSet<String>();
        urls.addAll(agentUrls);
        List<String> finalAgentUrls = new ArrayList<String>();
        String query = "select " +
        "        agent_emd_url " +
        "    from " +
        "        gc_agents_monitoring_targets " +
        "    where " +
        "        target_type = ? " +
        "        and " +
        "        target_name = ?";

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetType);
            stmt.setString(2, targetName);

            rs = stmt.executeQuery();

            while(rs.next())
            {
                urls.remove(rs.getString(1));
            }

        } finally {
            // Statement and result set are closed even when the query throws; the SQLException
            // then reaches the caller.
            JDBCUtil.close(stmt, rs);
        }
        finalAgentUrls.addAll(urls);
        return finalAgentUrls;
    }




    private void submitCreateSiteCsmJob(String siteTargetType, String siteTargetName) {
        try {
            writeOutput("Submitting CsmCreateSiteCsm Job");

            // The timestamp down to milliseconds, formatted with Locale.US, keeps apart the names
            // of jobs submitted at different moments.
            String jobName = "Csm_CreateSiteTarget_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());
            Job job = Job.createForNew(jobName, "CsmCreateSiteCsm", "Create CSM Site Target");
            // create_shadow_site_only is set to true, and the job runs against the site target
            // passed in.
            job.addVariable(new JobVariable("create_shadow_site_only", "true"));
            job.addTarget(new JobTarget(siteTargetName, siteTargetType));
            ViJobManager.submitJob(job, false);
            writeOutput("Successfully submitted job : " + job.getName() + " of type " + job.getJobType());
        } catch (SQLException|EMAccessPolicyException ex) {
            writeError("Error Submitting Create Shadow Compute Site Job", ex);
        }
    }
}
