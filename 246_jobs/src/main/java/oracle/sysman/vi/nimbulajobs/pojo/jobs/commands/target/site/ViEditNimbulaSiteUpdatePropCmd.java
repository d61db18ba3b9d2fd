/*
 * Updates an existing Nimbula site target from job parameters, then commits on the
 * execution-context connection. It validates the required parameters first. It then works out
 * which cluster and orchestration agent URLs are new for the site, meaning not its own agent and
 * not already attached, and registers them. Next it stores the monitoring credentials, plus the
 * optional Graphite and SNMP credentials, and saves the endpoint properties. When new agents
 * exist, the entity is re-created with them as slave agents and the site agent as its agent. An
 * optional slave agent URL is finally recorded on the site and on each child cluster, but only if
 * the site has none yet.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.target.site;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class ViEditNimbulaSiteUpdatePropCmd extends AbstractViCommand {
	/**
	 * Missing required parameters return {4,2}, a SQLException returns {4,7}, any other exception
	 * returns {4,4}, and a completed update returns {5,0}. Because commit is the last step in the
	 * try block, an exception leaves the commit unreached.
	 */
	@Override
	protected int[] executeViCommand(HashMap cmdParams) {

		try {
			String targetName = (String) cmdParams.get("target_name");
			if(!SdkViServiceUtil.isValid(targetName)) {
				writeError("Target Name should not be null or empty.");
				LOGGER.error("Target Name should not be null or empty.");
				return new int[]
						{4,
							2};
			}
			writeOutput("Target Name: " + targetName);
			LOGGER.info("Target Name: " + targetName);

			String targetType = (String) cmdParams.get("target_type");
			if(!SdkViServiceUtil.isValid(targetType)) {
				writeError("Target type should not be null or empty.");
				LOGGER.error("Target type should not be null or empty.");
				return new int[]
							{4,
								2};
			}
			writeOutput("Target Type: " + targetType);
			LOGGER.info("Target Type: " + targetType);

			String emdUrl = (String) cmdParams.get("agent_url");
			if(!SdkViServiceUtil.isValid(emdUrl)) {
				writeError("Agent URL should not be null or empty.");
				LOGGER.error("Agent URL should not be null or empty.");
				return new int[]
							{4,
								2};
			}
			writeOutput("Agent URL: " + emdUrl);
			LOGGER.info("Agent URL: " + emdUrl);

			String endpoint_url = (String) cmdParams.get("endpoint_url");
			if(!SdkViServiceUtil.isValid(endpoint_url)) {
				writeError("Endpoint url should not be null or empty.");
				LOGGER.error("Endpoint url should not be null or empty.");
				return new int[]
							{4,
								2};
			}
			writeOutput("Endpoint URL : " + endpoint_url);
			LOGGER.info("Endpoint URL : " + endpoint_url);

			String monitoringcred_user = (String) cmdParams.get("monitoring_cred_username");
			if(!SdkViServiceUtil.isValid(monitoringcred_user)) {
				writeError("Monitoring Credential Username should not be null or empty.");
				LOGGER.error("Monitoring Credential Username should not be null or empty.");
				return new int[]
							{4,
								2};
			}

			String monitoringcred_pass = (String) cmdParams.get("monitoring_cred_password");
			if(!SdkViServiceUtil.isValid(monitoringcred_pass)) {
				writeError("Monitoring Credential Password should not be null or empty.");
				LOGGER.error("Monitoring Credential Password should not be null or empty.");
				return new int[]
							{4,
								2};
			}

			String graphite_url = (String) cmdParams.get("graphite_url");
			if(!SdkViServiceUtil.isValid(graphite_url)) {
				writeError("Graphite url should not be null or empty.");
				LOGGER.error("Graphit url should not be null or empty.");
				return new int[]
							{4,
								2};
			}
			writeOutput("Graphite url: " + graphite_url);
			LOGGER.info("Graphite url: " + graphite_url);

			String graphite_user = (String) cmdParams.get("graphite_username");
			String graphite_pass = (String) cmdParams.get("graphite_password");
			// Graphite credentials are optional; the password is only ever echoed masked, and the
			// same two-value check later decides whether they are stored.
			if(SdkViServiceUtil.isValid(graphite_user,graphite_pass)) {
				writeOutput("Graphite username : " + graphite_user);
				LOGGER.info("Graphite username : " + graphite_user);
				writeOutput("Graphite password : ********");
				LOGGER.info("Graphite password : ********");
			}

			// These optional values are not validated here; each is used only if a later check
			// accepts it.
			String graphite_site_prefix = (String) cmdParams.get("graphite_site_prefix");
			String service_manager_url = (String) cmdParams.get("service_manager_url");
			String snmp_community_string = (String) cmdParams.get("snmp_community_string");
			String snmp_username = (String) cmdParams.get("snmp_username");
			String snmp_authpassword = (String) cmdParams.get("snmp_authpassword");
			String snmp_authprotocol = (String) cmdParams.get("snmp_authprotocol");
			String snmp_privpassword = (String) cmdParams.get("snmp_privpassword");

			// The site's own agent URL is excluded from both agent sets below and is later set as
			// the entity's agent.
			String siteEmdUrl =  getEmdUrl(targetName, targetType);
			String[] clusterAgentUrls = (String[]) cmdParams.get("cluster_agent_urls");
			Set<String> clusterAgentUrlSet = new LinkedHashSet<String>();

			// Get current cluster agents list
			List<String> currentClusterAgentUrls = getComputeSiteClusterAgents(targetName);

			// Calculate the clusteragent to be considered based on input and existing ones
			if(clusterAgentUrls != null)
			{

				// The set is still empty at this point, so these removals leave it unchanged;
				// every valid input URL other than the site agent and current cluster agents is added.
				if (currentClusterAgentUrls != null)
				{
					for (String url : currentClusterAgentUrls)
					{
						clusterAgentUrlSet.remove(url);
					}
				}

				for (String url : clusterAgentUrls)
				{

					// Because a LinkedHashSet is used, input order is kept and repeats are
					// dropped. For example, the input ["a","b","a","s"] with site agent "s" and
					// current agents ["b"] gives the set {"a"}.
					if(url != null && ! url.equals(siteEmdUrl) && (currentClusterAgentUrls == null || !currentClusterAgentUrls.contains(url)))
					{
						clusterAgentUrlSet.add(url);
					}
				}
			}

			if(clusterAgentUrlSet.size() > 0)
			{
				// Only the newly found URLs are passed on; agents already attached are never
				// re-added.
				addComputeSiteClusterAgents(targetName, clusterAgentUrlSet);
			}


			String[] orchestrationAgentUrls = (String[]) cmdParams.get("orchestration_agent_urls");
			Set<String> orchestrationAgentUrlSet = new LinkedHashSet<String>();

			// Get current orchestration agents list
			List<String> currentOrchestrationAgentUrls = getComputeSiteResourceAgents(targetName);

			// Calculate the orchestration agents to be considered based on input and existing ones
			if(orchestrationAgentUrls != null)
			{

				if (currentOrchestrationAgentUrls != null)
				{
					for (String url : currentOrchestrationAgentUrls)
					{
						orchestrationAgentUrlSet.remove(url);
					}
				}

				for (String url : orchestrationAgentUrls)
				{

					// The same filter applies here, but it is checked against the resource agents
					// returned for the site rather than the cluster agents.
					if(url != null && ! url.equals(siteEmdUrl) && (currentOrchestrationAgentUrls == null || !currentOrchestrationAgentUrls.contains(url)))
					{
						orchestrationAgentUrlSet.add(url);
					}
				}
			}

			if(orchestrationAgentUrlSet.size() > 0)
			{
				addComputeSiteResourceAgents(targetName, orchestrationAgentUrlSet);
			}


			String slaveUrl = (String) cmdParams.get("slave_agent_url");


			ManageableEntity entity = new ManageableEntity(targetType, targetName);

			Connection conn = EMExecutionContext.getExecutionContext().getConnection();

			EMCredential monCreds = null;
			EMCredential graphiteCreds = null;
			EMCredential snmpCreds = null;
			EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
			monCreds = SdkViServiceUtil.convertToAliasCredential(monitoringcred_user, monitoringcred_pass);
			// The monitoring credentials are always written, under the set name
			// NimbulaCredsMonitoring, overwriting any earlier value under that set name.
			emCredSvc.setMonitoringCredential(conn,targetName, targetType,"NimbulaCredsMonitoring",monCreds);


			if(SdkViServiceUtil.isValid(graphite_user,graphite_pass)){
				graphiteCreds = SdkViServiceUtil.convertToAliasCredential(graphite_user, graphite_pass);
				emCredSvc.setMonitoringCredential(conn, entity.getName(), entity.getType(),"GraphiteCredsMonitoring", graphiteCreds);
			}

			// A valid SNMP v1 community string wins over the v3 fields. The v3 credentials are
			// built only when all four v3 values pass isValid, and when neither case holds no SNMP
			// credential is set.
			if(SdkViServiceUtil.isValid(snmp_community_string)){
				snmpCreds = SdkViServiceUtil.convertToSNMPV1Creds(snmp_community_string);
				emCredSvc.setMonitoringCredential(conn, entity.getName(), entity.getType(),"NimbulaSnmpCredsMonitoring",snmpCreds);
			}
			else if(SdkViServiceUtil.isValid(snmp_username,snmp_authpassword,snmp_authprotocol,snmp_privpassword)){
				snmpCreds = SdkViServiceUtil.convertToSNMPV3Creds(snmp_username, snmp_authpassword, snmp_authprotocol, snmp_privpassword);
				emCredSvc.setMonitoringCredential(conn, entity.getName(), entity.getType(),"NimbulaSnmpCredsMonitoring",snmpCreds);
			}


			EntityManager entityManager = EntityManager.instance();

			List<TargetProperty> list = new ArrayList<TargetProperty>();
			// Both endpoint URLs are always saved, while the site prefix and service manager URL
			// are added only when non-empty.
			list.add(new TargetProperty("GraphiteEndpointUrl",graphite_url));
			list.add(new TargetProperty("NimbulaEndpointUrl",endpoint_url));

			if(null != graphite_site_prefix && !graphite_site_prefix.equals("")) {
				list.add(new TargetProperty("GraphiteSitePrefix",graphite_site_prefix));
			}

			if(null != service_manager_url && !service_manager_url.equals("")) {
				list.add(new TargetProperty("ServiceManagerEndpointUrl",service_manager_url));
			}

			entity.setProperties(list.toArray(new TargetProperty[0]));

			// Set the slave agent urls
			if(clusterAgentUrlSet != null)
			{
				// Every new URL from both sets is registered on the entity as a slave agent. When
				// both sets are empty, nothing is added here.
				for(String url : clusterAgentUrlSet)
				{
					entity.setSlaveAgent(url);
				}
			}

			if(orchestrationAgentUrlSet != null)
			{
				for(String url : orchestrationAgentUrlSet)
				{
					entity.setSlaveAgent(url);
				}
			}



			if ( (clusterAgentUrlSet != null && clusterAgentUrlSet.size() > 0)  ||
					(orchestrationAgentUrlSet != null && orchestrationAgentUrlSet.size() > 0))
			{
				// Make sure that agent is set, because configureing cluster agent url will remove the monitoring agent
				entity.setAgent(siteEmdUrl);

				// Write the slave agent urls and agent api calculates the status code based on status code
				writeOutput("Saving site to cluster/orchestration agents");
				// createEntities runs only when at least one new agent was found. Otherwise the
				// entity reaches the repository only through saveProperties below.
				entityManager.createEntities(getConnection(), new ManageableEntity[] { entity });
			}

			// This runs on every path, so the properties are saved whether or not the entity was
			// re-created above.
			entityManager.saveProperties(getConnection(), new ManageableEntity[] { entity });

			// A slave URL that is null, empty or only whitespace skips this whole block.
			if(null != slaveUrl && !slaveUrl.trim().equals("")) {
				writeOutput("Slave Agent URL: " + slaveUrl);
				LOGGER.info("Slave Agent URL: " + slaveUrl);

				ViEntityManagerUtil entityManagerUtil = ViEntityManagerUtil.instance();

				Target siteTarget = entityManagerUtil.getTarget(conn, targetType, targetName);

				List<EMTarget> clusters =  SdkViTargetUtil.getChildTargetsByParent(siteTarget.getName(), siteTarget.getType(), "oracle_nimbula_cluster");

				//The slave agent has already been set if there is a value in the DB
				if(null != siteTarget.getSlaveAgentUrls() && siteTarget.getSlaveAgentUrls().size() != 0) {
					// This is written as an error, yet the command carries on, commits the earlier
					// changes and returns {5,0}.
					writeError("Could not update Slave Agent URL as it is already set");
				}
				else {
					//Add slave agent url in VI model

					siteTarget.addSlaveAgentUrl(slaveUrl);
					// The site's slave agents are written before the clusters', and each cluster
					// gets the same URL as the site.
					entityManagerUtil.setSlaveAgents(conn, siteTarget);

					List<ClusterTarget> clusterTargets = new ArrayList<ClusterTarget>();

					if(clusters != null && clusters.size() > 0) {
						for(EMTarget cluster : clusters) {
							//Set agent cluster as slave agent
							ClusterTarget clusterTarget =(ClusterTarget)  entityManagerUtil.getTarget(conn, "oracle_nimbula_cluster", cluster.getName());
							clusterTarget.addSlaveAgentUrl(slaveUrl);
							clusterTargets.add(clusterTarget) ;
						}

						// Update cluster targets with site related changes
						entityManagerUtil.setSlaveAgents(conn, clusterTargets);
					}
				}
			}
			// This commit covers the credential and slave-agent writes made through this
			// connection, and it is reached only when no exception was thrown above.
			conn.commit();
			writeOutput("Properties updated successfully");
		}

		catch (SQLException sqe) {
			writeError("SQL Exception",sqe);
			return new int[]
						{4,
							7};
		}
		catch (Exception e) {
			writeError("Exception",e);
			return new int[]
						{4,
							4};
		}

		return new int[]
		{5,0};
	}

}
