/*
 * Reconciles the targets recorded in the repository for one site with what a live discovery of
 * that site reports, and turns the differences into job parameters. executeViCommand checks its
 * input, loads the cluster and resource agent URL lists, resolves the site's agent and monitoring
 * credential, and runs a full discovery. The discovered SiteTarget is then handed to
 * syncSiteTarget, syncCloudServices and, when isExalogic() is false, syncAvailablityDomainTarget.
 * syncSiteTarget flattens the discovered tree into one list per target kind and diffs each list
 * against a repository id-to-guid map through processTargetList, which removes every matched entry
 * from that map. Whatever is left in a map afterwards becomes that kind's delete set, and each
 * prepareParamsForSync* method writes one kind's add vectors, delete guids and skip flags.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.sync.manual;

import java.net.URI;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryFactory;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryManager;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.ILOMServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.ResourceHandlingException;

import org.apache.log4j.Logger;
import org.codehaus.jettison.json.JSONArray;

/**
 * Command class for synchronizing site target.
 */
public class SyncSiteTargetCmd extends AbstractViCommand
{
	/**
	 * Log4j logger
	 */
	protected static final Logger LOGGER = Logger.getLogger("em.vi_jobs");

	/**
	 * Entry point of the command. It returns {4, 2} for a missing name or type, a failed
	 * agent-list lookup, a missing agent or a missing credential. It returns {4, 4} when discovery
	 * yields no site or when any later step throws, and {5, 0} once every sync step has run. The
	 * agent lists are loaded first because syncSiteTarget round-robins newly found clusters and
	 * orchestrations over them.
	 */
	@Override
	protected int[] executeViCommand(HashMap cmdParams)
	{
		String targetName = (String) cmdParams.get("target_name");
		String targetType = (String) cmdParams.get("target_type");

		// Both values are required because the agent lookup, the credential lookup and the
		// property lookup are all keyed by the name and type pair.
		if (SdkViServiceUtil.isEmpty(targetName)) {
			writeError("Target name cannot be null or empty.");
			return new int[] {4, 2};
		}
		if (SdkViServiceUtil.isEmpty(targetType)) {
			writeError("Target type cannot be null or empty.");
			return new int[] {4, 2};
		}
		
		// These empty lists are replaced by the two lookups below; only syncSiteTarget reads them,
		// for round-robin agent assignment.
		List<String> clusterAgentUrls = new ArrayList<String>();
		List<String> resourceAgentUrls = new ArrayList<String>();
		SiteTarget site;
		try {
			// An SQLException from either lookup stops the command before any discovery work
			// starts.
			clusterAgentUrls = getComputeSiteClusterAgents(targetName);
			resourceAgentUrls = getComputeSiteResourceAgents(targetName);
			site = null;
		} catch (SQLException sqe) {
			writeError("Error getting site cluster/resource agents");
			return new int[] {4, 2};
		}
		

		try {
			// The getEmdUrl override in this class turns an empty URL into null, so this one check
			// covers both a missing and a blank agent URL.
			String agentUrl = getEmdUrl(targetName, targetType);
			if (agentUrl == null) {
				writeError("Oracle Nimbula Site monitoring agent should not be null.");
				return new int[] {4, 2};
			}
			// This Target object is only used as the key for the credential lookup below.
			Target siteTarget = new Target(targetName, targetType);
			
			String username = null;
			String password = null;

			EMCredential monitoringCreds = null;

			try {
				// A null reference and a null credential both end in the throw below. The
				// surrounding catch catches it, writes a second error that names the target, and
				// returns {4, 2}.
				EMCredentialReference nimbulaCredRef = getCommandManager().getCredentialReference("nimbula_creds", siteTarget);
				if (nimbulaCredRef != null) 
					monitoringCreds = nimbulaCredRef.getCredential();
				if (monitoringCreds == null) {
					writeError("Oracle Nimbula Site monitoring credential should not be null.");
					throw new Exception("Oracle Nimbula Site monitoring credential should not be null.");
				}
				// String.valueOf turns a null attribute into the text "null" rather than null.
				// Only syncCloudServices uses these two strings, to build the REST credential.
				username = String.valueOf(monitoringCreds.getAttributeValue("Alias"));
				password = String.valueOf(monitoringCreds.getAttributeValue("Password"));
				
			} catch (Exception e) {
				writeError("An Error occurred while fetching monitoring credential for " + targetName + " from EM Repository.", e);
				return new int[] {4, 2};
			}

			// The discovery request carries the credential object itself, not the username and
			// password extracted above.
			DiscoveryRequest discoveryReq = initializeDiscoveryRequest(targetName, targetType, agentUrl, monitoringCreds);
			// performDiscovery returns null both for an empty response and for a response without
			// a site. Both cases are reported here with {4, 4}.
			site = performDiscovery(discoveryReq);

			if (site == null) {
				writeError("Oracle Nimbula Site discovery response is empty.");
				return new int[] {4, 4};
			}
			// Sync site target 
			syncSiteTarget(site, targetName, targetType, agentUrl, clusterAgentUrls, resourceAgentUrls);

			// Sync cloud services target
			syncCloudServices(site, targetName, targetType, username, password);
			
			// Sync availability domain targets
			if (!site.isExalogic()) {
				// This step runs last and reuses the site's agent URL. It is skipped when the
				// discovered site reports isExalogic() as true.
				syncAvailablityDomainTarget(targetName, targetType, agentUrl);
			}
		} catch (Exception e) {
			// Every exception from discovery or the sync steps ends here with {4, 4}. That
			// includes the RuntimeException that syncCloudServices throws when job submission
			// fails.
			writeError("Failed to synchronize the Oracle Nimbula Site " + targetName, e);
			return new int[] {4, 4};
		}

		return new int[] {5, 0};
	}

	/**
	 * Builds the discovery request from the site's stored properties. It throws in three cases:
	 * the property lookup fails (the error is logged and rethrown), the property list is null or
	 * empty, or no endpoint URL property has a value.
	 */
	private DiscoveryRequest initializeDiscoveryRequest(String targetName, String targetType, String agentUrl, EMCredential monitoringCreds) throws Exception {
		List<TargetProperty> siteProps = null;

		try {
			siteProps = ViEntityManagerUtil.instance().getProperties(getConnection(), targetType, targetName);
		} catch (Exception e) {
			writeError("An Error occurred while fetching target properties for " + targetName + " from EM Repository.", e);
			throw e;
		}

		String endpointUrl = null;

		// When the property list is null or empty, control skips this block and reaches the final
		// throw at the end of the method.
		if (!(SdkViServiceUtil.isNullOrEmpty(siteProps))) {
			for (TargetProperty p : siteProps) {
				// The name null check skips unnamed properties. The break keeps the first match if
				// the property occurs more than once.
				if ((p.getName() != null) && (p.getName().equals("NimbulaEndpointUrl"))) {
					endpointUrl = p.getValue();
					break;
				}
			}
			if (SdkViServiceUtil.isEmpty(endpointUrl)) {
				writeError("Oracle Nimbula Site endpoint url should not be null.");
				throw new Exception("Oracle Nimbula Site endpoint url should not be null.");
			}

			// The request carries exactly five things besides the full and skip-validation flags:
			// the site name, endpoint URL, agent URL and monitoring credential.
			DiscoveryRequest req = DiscoveryFactory.instance().newDiscoveryRequest();
			req.setFull(true);
			req.setSkipValidateRequest(true);
			req.setSiteTargetName(targetName);
			req.setEndpointUrl(endpointUrl);
			req.setAgentUrl(agentUrl);
			req.setMonitoringCredential(monitoringCreds);
			return req;
		}
		writeError("An Error occurred while fetching target properties for " + targetName + " from EM Repository.");
		throw new Exception("An Error occurred while fetching target properties for " + targetName + " from EM Repository.");
	}

	/**
	 * Has three outcomes. An empty response writes an error and returns null. A response with a
	 * site writes any warnings to output using toString and returns the site. A non-empty response
	 * without a site writes a failure error, writes each warning as an error in the form "name:
	 * message", and returns null.
	 */
	private SiteTarget performDiscovery(DiscoveryRequest req)
			throws Exception {
		DiscoveryManager mgr = DiscoveryFactory.instance().newDiscoveryManager();
		DiscoveryResponse res = mgr.discoverSite(req);
		if (!res.isEmpty()) {
			if (res.getSiteTarget() != null) {
				if (res.isWarnings()) {
					writeOutput("Synchronized Oracle Nimbula Site with following warnings: ");
					List<DiscoveryWarning> warns = res.getWarnings();
					for (DiscoveryWarning warn : warns) {
						writeOutput(warn.toString());
					}
				}
				return res.getSiteTarget();
			}
			writeError("Failed to synchronize Oracle Nimbula Site.");
			if (res.isWarnings()) {
				List<DiscoveryWarning> warns = res.getWarnings();
				for (DiscoveryWarning warn : warns) {
					writeError(warn.getName() + ": " + warn.getMessage());
				}
			}
		} else {
			writeError("Oracle Nimbula Site discovery response is empty.");
		}
		return null;
	}

	/**
	 * For each target kind it fetches the repository's current children of the site as an
	 * id-to-guid map, diffs the discovered list against that map, assigns agent URLs to new
	 * targets, and records the adds and deletes as parameters. The kinds are cluster, physical
	 * server, ILOM, virtual platform, virtual server and, when the agent version check returns 1,
	 * orchestration. Each repository map is consumed by processTargetList and then reused as the
	 * delete set, so the fetch for a kind must happen before its diff.
	 */
	private void syncSiteTarget(SiteTarget site, String siteName, String siteType, String agentUrl, List<String> clusterAgentUrls, List<String> resourceAgentUrls) throws Exception {
		Map<String, String> clustersInEM = null;
		try {
			// Clusters in the repository are keyed by their subnet property, which matches
			// getTargetId's use of getSubnet for clusters.
			clustersInEM = SdkViTargetUtil.getChildrenByParent(siteName, siteType, "Subnet", "oracle_nimbula_cluster");
		} catch (Exception e) {
			writeError("An Error occurred while fetching Oracle Nimbula Clusters under " + siteName + " from EM Repository.", e);
			throw e;
		}

		// The cluster and orchestration lists come straight from the site. The other four lists
		// are built by walking clusters, then physical servers, then each server's virtual
		// platform, then that platform's virtual servers.
		List<ClusterTarget> discoveredClusters = site.getClusters();
		List<PhysicalServerTarget> discoveredPhysicalServers = new ArrayList<PhysicalServerTarget>();
		List<ILOMServerTarget> discoveredILOMServers = new ArrayList<ILOMServerTarget>();
		List<VirtualPlatformTarget> discoveredVirtualPlatforms = new ArrayList<VirtualPlatformTarget>();
		List<VirtualServerTarget> discoveredVirtualServers = new ArrayList<VirtualServerTarget>();
		List<OrchestrationTarget> discoveredOrchestrations = site.getOrchestrations();

		// These maps are keyed by target name. ilomTargetMap and pServerTargetMap later link an
		// ILOM target to the physical server of the same name. clusterTargetMap is the last
		// fallback in getAgentUrl.
		Map<String, ILOMServerTarget> ilomTargetMap = new LinkedHashMap<String, ILOMServerTarget>();
		Map<String, ClusterTarget> clusterTargetMap = new LinkedHashMap<String, ClusterTarget>();
		Map<String, PhysicalServerTarget> pServerTargetMap = new LinkedHashMap<String, PhysicalServerTarget>();
		Map<String, VirtualPlatformTarget> vPlatformTargetMap = new LinkedHashMap<String, VirtualPlatformTarget>();
		Map<String, VirtualServerTarget> vServerTargetMap = new LinkedHashMap<String, VirtualServerTarget>();

		// Prepare discovered targets
		if ((discoveredClusters != null) && (discoveredClusters.size() > 0)) {
			// These two variables are reused across iterations and are overwritten for each
			// physical server.
			VirtualPlatformTarget vPlatform = null;
			ILOMServerTarget ilomTarget = null;
			for (ClusterTarget cluster : discoveredClusters) {
				clusterTargetMap.put(cluster.getName(), cluster);
				if ((cluster.getPhysicalServers() != null) && (cluster.getPhysicalServers().size() > 0)) {
					for (PhysicalServerTarget pServer : cluster.getPhysicalServers()) {
						pServerTargetMap.put(pServer.getName(), pServer);
						discoveredPhysicalServers.add(pServer);
						// An ILOM target is created only for a server with a non-empty ILOM IP. It
						// copies the server's name, display name and slave agent URLs, so its diff
						// key becomes the server name plus "_ilom".
						if ((pServer.getIlom_ip() != null) && (!pServer.getIlom_ip().isEmpty())) {
							ilomTarget = new ILOMServerTarget(pServer.getName());
							ilomTarget.setDisplayName(pServer.getDisplayName());
							ilomTarget.setILOMIpAddress(pServer.getIlom_ip());
							ilomTarget.setSlaveAgentUrls(pServer.getSlaveAgentUrls());
							ilomTargetMap.put(ilomTarget.getName(), ilomTarget);
							discoveredILOMServers.add(ilomTarget);
						}

						if (pServer.getVirtualPlatform() != null) {
							vPlatform = pServer.getVirtualPlatform();
							vPlatformTargetMap.put(vPlatform.getName(), vPlatform);
							// The virtual platform takes the discovered agent URL of its physical
							// server. Its virtual servers are only collected here; their agent
							// URLs are not changed in this loop.
							vPlatform.setAgentUrl(pServer.getAgentUrl());
							discoveredVirtualPlatforms.add(vPlatform);
							if ((vPlatform.getVirtualServers() != null) && (vPlatform.getVirtualServers().size() > 0)) {
								for (VirtualServerTarget vServer : vPlatform.getVirtualServers()) {
									vServerTargetMap.put(vServer.getName(), vServer);
									discoveredVirtualServers.add(vServer);
								}
							}
						}
					}	
				}
			}
		}
		
		// Add VMs directly assigned to site
		if ((site.getVirtualServers() != null) && (site.getVirtualServers().size() > 0))
			discoveredVirtualServers.addAll(site.getVirtualServers());
		
		// Compare targets and prepare list of targets to add/delete
		
		List<ClusterTarget> clustersToAdd = null;
		Map<String, String> clustersToDelete = null;
		writeOutput("Checking for Cluster Targets");
		// When the repository has no clusters, processTargetList returns the discovered list
		// itself. Otherwise it returns a new list of the clusters whose subnet is not in
		// clustersInEM, and it removes the matched entries from clustersInEM.
		clustersToAdd = (List<ClusterTarget>) processTargetList(discoveredClusters, clustersInEM);
		
		// Assign agent for cluster
		writeOutput("Assigning agent for newly added cluster/physical servers/virtual platforms");
		// Round-robin index into clusterAgentUrls. Example: with 2 agent URLs and 3 new clusters,
		// the clusters get URLs 0, 1 and 0, because the counter reaches 2 after the second
		// assignment, equals the list size, and is reset.
		int clusterAgentCount = 0;
		if ((clustersToAdd != null) && (clustersToAdd.size() > 0)) {
			VirtualPlatformTarget vPlatform = null;
			ILOMServerTarget ilomTarget = null;
			for (ClusterTarget cluster : clustersToAdd) {
				if (cluster != null) {
					// round-robin the agentUrls
					
					cluster.setAgentUrl(clusterAgentUrls.get(clusterAgentCount++));
					if (clusterAgentCount == clusterAgentUrls.size())
						clusterAgentCount = 0;
					
					
					// Every physical server in a new cluster takes the cluster's chosen agent, and
					// so do its ILOM twin, its virtual platform and that platform's virtual
					// servers. A whole new cluster therefore starts out on one agent.
					for (PhysicalServerTarget pServer : cluster.getPhysicalServers()) {
						pServer.setAgentUrl(cluster.getAgentUrl());
						// The lookup by physical server name works because each ILOM target was
						// built with the same name as its server.
						ilomTarget = ilomTargetMap.get(pServer.getName());
						if (ilomTarget != null) {
							ilomTarget.setAgentUrl(pServer.getAgentUrl());
						}
						vPlatform = pServer.getVirtualPlatform();
						if (vPlatform == null) {
							continue;
						}
						vPlatform.setAgentUrl(pServer.getAgentUrl());
						
						if (vPlatform.getVirtualServers() != null) {
							for (VirtualServerTarget vServer : vPlatform.getVirtualServers()) {
								vServer.setAgentUrl(vPlatform.getAgentUrl());
							}
						}
					}
				}
			}
		}

		// Caches cluster name to agent URL from the repository across every setAgentUrl call in
		// this sync. A cluster whose lookup succeeds is queried only once; a lookup that returns
		// null is not cached.
		Map<String, String> clusterEmdUrlMap = new LinkedHashMap<String, String>();

		// After the diff, clustersInEM holds only the clusters that discovery did not report, and
		// those are the ones to delete.
		clustersToDelete = clustersInEM;
		writeOutput("\n");
		List<PhysicalServerTarget> physicalServersToAdd = null;
		Map<String, String> physicalServersToDelete = null;

		Map<String, String> physicalServersInEM = null;
		try {
			// Physical servers are keyed by their id property, which is compared with getNimbulaId
			// in getTargetId.
			physicalServersInEM = SdkViTargetUtil.getChildrenByParent(siteName, siteType, "NimbulaID", "oracle_si_server");
		} catch (Exception e) {
			writeError("An Error occurred while fetching Oracle (Physical) Servers under " + siteName + " from EM Repository.", e);
			throw e;
		}
		writeOutput("Checking for Physical Server Targets");
		// The raw List cast lets the typed list pass into the wildcard parameter. The returned
		// list is cast back to the same element type.
		physicalServersToAdd = (List<PhysicalServerTarget>) processTargetList((List) discoveredPhysicalServers, physicalServersInEM);
		physicalServersToDelete = physicalServersInEM;
		writeOutput("\n");

		// For each new server, setAgentUrl may replace the agent set in the round-robin loop with
		// the cluster's agent from the repository. If the repository has none, getAgentUrl falls
		// back to the cluster object's URL, which the round-robin loop set for new clusters; that
		// loop must therefore run before these calls.
		if (physicalServersToAdd != null) {
			for (PhysicalServerTarget pServer : physicalServersToAdd) {
				setAgentUrl(clusterTargetMap, clusterEmdUrlMap, pServer);
			}
		}
		
		List<ILOMServerTarget> ilomServersToAdd = null;
		Map<String, String> ilomServersToDelete = null;

		Map<String, String> ilomServersInEM = null;
		try {
			// ILOMs are fetched by site name instead of by parent. The diff compares this map's
			// keys with the name plus "_ilom" key from getTargetId.
			ilomServersInEM = SdkViTargetUtil.getILOMsBySite(siteName);
		} catch (Exception e) {
			writeError("An Error occurred while fetching Oracle (ILOM) Servers under " + siteName + " from EM Repository.", e);
			throw e;
		}
		writeOutput("Checking for ILOM Server Targets");
		ilomServersToAdd = (List<ILOMServerTarget>) processTargetList((List) discoveredILOMServers, ilomServersInEM);
		ilomServersToDelete = ilomServersInEM;
		if (ilomServersToAdd != null) {
			for (ILOMServerTarget ilomTarget : ilomServersToAdd) {
				// The ILOM overload also needs pServerTargetMap, because it reaches the cluster
				// through the physical server of the same name.
				setAgentUrl(clusterTargetMap, pServerTargetMap, clusterEmdUrlMap, ilomTarget);
			}
		}
		writeOutput("\n");
		List<VirtualPlatformTarget> virtualPlatformsToAdd = null;
		Map<String, String> virtualPlatformsToDelete = null;

		Map<String, String> virtualPlatformsInEM = null;
		try {
			virtualPlatformsInEM = SdkViTargetUtil.getChildrenByParent(siteName, siteType, "NimbulaID", "oracle_si_virtual_platform");
		} catch (Exception e) {
			writeError("An Error occurred while fetching Oracle Virtual Platforms under " + siteName + " from EM Repository.", e);
			throw e;
		}
		writeOutput("Checking for Virtual Platform Targets");
		// Virtual platforms are diffed by getNimbulaId against the id property fetched just above.
		virtualPlatformsToAdd = (List<VirtualPlatformTarget>) processTargetList((List) discoveredVirtualPlatforms, virtualPlatformsInEM);
		virtualPlatformsToDelete = virtualPlatformsInEM;
		writeOutput("\n");

		if (virtualPlatformsToAdd != null) {
			for (VirtualPlatformTarget vPlatform : virtualPlatformsToAdd) {
				// The agent is resolved through the platform's physical server and then that
				// server's cluster.
				setAgentUrl(clusterTargetMap, clusterEmdUrlMap, vPlatform);
			}
		}
		List<VirtualServerTarget> virtualServersToAdd = null;
		Map<String, String> virtualServersToDelete = null;
		Map<String, String> virtualServersInEM = null;
		try {
			virtualServersInEM = SdkViTargetUtil.getChildrenByParent(siteName, siteType, "NimbulaID", "oracle_si_virtual_server");
		} catch (Exception e) {
			writeError("An Error occurred while fetching Oracle (Virtual) Servers under " + siteName + " from EM Repository.", e);
			throw e;
		}
		writeOutput("Checking for Virtual Server Targets");
		// This list also holds the VMs attached directly to the site. setAgentUrl leaves the
		// discovered agent URL of any virtual server that lacks the full platform, server, cluster
		// chain.
		virtualServersToAdd = (List<VirtualServerTarget>) processTargetList(discoveredVirtualServers, virtualServersInEM);
		virtualServersToDelete = virtualServersInEM;
		writeOutput("\n");
		if (virtualServersToAdd != null) {
			for (VirtualServerTarget vServer : virtualServersToAdd) {
				setAgentUrl(clusterTargetMap, clusterEmdUrlMap, vServer);
			}
		}

		List<OrchestrationTarget> orchestrationsToAdd = null;
		Map<String, String> orchestrationsToDelete = null;
		
		// Orchestrations are diffed and turned into parameters only when this comparison returns
		// 1. For any other result the skip_enable_sync flag below depends on clusters alone.
		int conpareResult = SdkViServiceUtil.compareAgentViPluginVersion(agentUrl, 
				"12.1.0.1.0");
		
		if (conpareResult == 1) {
			Map<String, String> orchestrationsInEM = null;
			try {
				orchestrationsInEM = SdkViTargetUtil.getChildrenByParent(siteName, siteType, "NimbulaID", "oracle_nimbula_orchestration");
			} catch (Exception e) {
				writeError("An Error occurred while fetching Oracle Nimbula Orchestrations under " + siteName + " from EM Repository.", e);
				throw e;
			}
			writeOutput("Checking for Orchestration Targets");
			orchestrationsToAdd = (List<OrchestrationTarget>) processTargetList((List) discoveredOrchestrations, orchestrationsInEM);
			
			// Assign agent for orchs
			if ((orchestrationsToAdd != null) && (orchestrationsToAdd.size() > 0)) {
				// Same wrap rule as the cluster round-robin, but over resourceAgentUrls. The
				// counter is local, so it starts at 0 on every sync.
				int resourceAgentCount = 0;
				for (OrchestrationTarget orchestration: orchestrationsToAdd) {
					// round-robin the agentUrls
					orchestration.setAgentUrl(resourceAgentUrls.get(resourceAgentCount++));
					if (resourceAgentCount == resourceAgentUrls.size())
						resourceAgentCount = 0;
				}
			}
			
			orchestrationsToDelete = orchestrationsInEM;
			writeOutput("\n");
			// Orchestration parameters are written inside this branch, so they exist only when the
			// version comparison returned 1.
			prepareParamsForSyncOrchestrations(orchestrationsToAdd, orchestrationsToDelete);
		}

		// Set common parameters
		addScalarParam("site_target_name", siteName);
		// The ILOM step writes site_target_name again with the same value when it adds ILOMs.
		addScalarParam("agent_url", agentUrl);
		
		// Set parameters for clusters to add/delete
		prepareParamsForSyncClusters(clustersToAdd, clustersToDelete);
		
		// Set parameters for Physical servers to add/delete
		prepareParamsForSyncPhysicalServers(physicalServersToAdd, physicalServersToDelete);
		
		// Set parameters for ILOM servers to add/delete
		prepareParamsForSyncILOMServers(siteName, ilomServersToAdd, ilomServersToDelete);
		
		// Set parameters for VPs to add/delete
		prepareParamsForSyncVirtualPlatforms(virtualPlatformsToAdd, virtualPlatformsToDelete);

		// Set parameters for VMs to add/delete
		prepareParamsForSyncVirtualServers(virtualServersToAdd, virtualServersToDelete);
		
		// Set skip_enable_sync parameter
	    if (conpareResult == 1)
	    	addScalarParam("skip_enable_sync", String.valueOf(clustersToAdd.isEmpty() && orchestrationsToAdd.isEmpty()));
	    else
			addScalarParam("skip_enable_sync", String.valueOf(clustersToAdd.isEmpty()));
	}

	/**
	 * Returns the targets that must be added. As a side effect, it removes from targetsInEM every
	 * entry whose key matches a discovered target, so the caller can treat what remains as the
	 * targets to delete. It writes both sets to the job output and logs its inputs at debug level.
	 */
	private List<? extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target> processTargetList(List<? extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target> discoveredTargets, Map<String, String> targetsInEM) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("DiscoveredTargets: " + (discoveredTargets == null ? "" : discoveredTargets));
			LOGGER.debug("Targets in EM: " + (targetsInEM == null ? "" : targetsInEM));
		}
		
		List<oracle.sysman.emInternalSDK.vi.service.discovery.api.Target> targetsToAdd = new ArrayList<oracle.sysman.emInternalSDK.vi.service.discovery.api.Target>();
		// When the repository map is null or empty, every discovered target counts as new and the
		// input list is returned as is, including null. Nothing is deleted in that case.
		if (SdkViServiceUtil.isNullOrEmpty(targetsInEM)) {
			// All targets will be added
			writeOutput("Targets to add: " + (discoveredTargets == null ? "" : discoveredTargets));
			writeOutput("Targets to delete: " + (targetsInEM == null ? "" : targetsInEM));
			return discoveredTargets;
		}

		if (!(SdkViServiceUtil.isNullOrEmpty(discoveredTargets))) {
			for (oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target : discoveredTargets) {
				// A single remove both tests for the target and consumes its entry. Example: the
				// repository map {A→g1, B→g2} and discovered [A, C] give the add list [C] and
				// leave {B→g2}, which the caller then deletes.
				String targetGuid = targetsInEM.remove(getTargetId(target));
				if (targetGuid == null) {
					// Target to add
					targetsToAdd.add(target);
				}
			}
		}
		// targetsToAdd is never null at this point; only the empty-repository branch can return
		// null.
		writeOutput("Targets to add: " + (targetsToAdd == null ? "" : targetsToAdd));
		writeOutput("Targets to delete: " + (targetsInEM == null ? "" : targetsInEM));
		return targetsToAdd;
	}
	
	/**
	 * Gives the key used to match a discovered target against a repository map. Clusters use their
	 * subnet, and physical servers, virtual platforms, virtual servers and orchestrations use
	 * getNimbulaId. ILOMs use the name plus "_ilom", so "srv01" becomes "srv01_ilom". Any other
	 * type yields null.
	 */
	private String getTargetId(oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target) {
		String id = null;
		if (target instanceof ClusterTarget)
			id = ((ClusterTarget) target).getSubnet();
		else if ((Object) target instanceof PhysicalServerTarget)
			id = ((PhysicalServerTarget) (Object) target).getNimbulaId();
		else if ((Object) target instanceof VirtualPlatformTarget)
			id = ((VirtualPlatformTarget) (Object) target).getNimbulaId();
		else if (target instanceof VirtualServerTarget)
			id = ((VirtualServerTarget) target).getNimbulaId();
		else if ((Object) target instanceof ILOMServerTarget) 
			id = target.getName() + "_ilom";
		else if ((Object) target instanceof OrchestrationTarget)
			id = ((OrchestrationTarget) (Object) target).getNimbulaId();
		return id;
	}

	/**
	 * Writes five parallel vectors with one entry per new cluster, in list order, so index i of
	 * every vector describes the same cluster. It also writes the guids to delete. Both skip flags
	 * are always written and stay true when their side is empty.
	 */
	private void prepareParamsForSyncClusters(List<ClusterTarget> clustersToAdd, Map<String, String> clustersToDelete) throws SQLException {
		boolean skipAddClusters = true;
		boolean skipDeleteClusters = true;

		if (clustersToAdd.size() > 0) {
			// Set skip_add_clusters
			skipAddClusters = false;
			String prefix = "oracle_nimbula_cluster_";
			// Set target_name
			String namesVar = prefix + "target_name";
			// Set cluster_target_display_name 
			String dispNamesVar = prefix + "target_display_name";
			// Set cluster_agent_url	 
			String agUrlsVar = prefix + "agent_url";
			// Set cluster_slave_agent_url
			String slaveAgUrlsVar = prefix + "slave_agent_url";
			// Set cluster_subnet
			String subnetsVar = prefix + "subnet";
			List<String> names = new ArrayList<String>();
			List<String> dispNames = new ArrayList<String>();
			List<String> agUrls = new ArrayList<String>();
			List<String> slaveAgUrls = new ArrayList<String>();
			List<String> subnets = new ArrayList<String>();
			for (ClusterTarget cls : clustersToAdd) {
				names.add(cls.getName());
				// An invalid display name is replaced by an empty string rather than skipped,
				// which keeps every vector the same length.
				dispNames.add(!SdkViServiceUtil.isValid(new String [] {cls.getDisplayName()}) ? "" : cls.getDisplayName());
				agUrls.add(cls.getAgentUrl());
				// The list of slave agent URLs is joined into one CSV string so each cluster keeps
				// exactly one vector slot.
				slaveAgUrls.add(SdkViServiceUtil.convertToCSV(cls.getSlaveAgentUrls()));
				subnets.add(cls.getSubnet());
			}
			addVectorParams(namesVar, names);
			addVectorParams(dispNamesVar, dispNames);
			addVectorParams(agUrlsVar, agUrls);
			addVectorParams(slaveAgUrlsVar, slaveAgUrls);
			addVectorParams(subnetsVar, subnets);
		}
		// The delete vector holds the map's values, that is, the repository guids of the clusters
		// that discovery did not report.
		if (clustersToDelete.size() > 0) {
			// Set skip_delete_clusters
			skipDeleteClusters = false;
			// Set deleting_cluster_guids
			addVectorParams("deleting_cluster_guids", clustersToDelete.values());
		}
		addScalarParam("skip_add_clusters", String.valueOf(skipAddClusters));
		addScalarParam("skip_delete_clusters", String.valueOf(skipDeleteClusters));
	}

	/**
	 * Writes eight parallel vectors per new physical server, including the parent cluster's name,
	 * the id from getNimbulaId, and the IP and hostname, which are blanked when invalid. It
	 * follows the same delete and skip-flag pattern as clusters.
	 */
	private void prepareParamsForSyncPhysicalServers(List<PhysicalServerTarget> physicalServersToAdd, Map<String, String> physicalServersToDelete) throws SQLException {
		boolean skipAddPhysicalServers = true;
		boolean skipDeletePhysicalServers = true;

		if (physicalServersToAdd.size() > 0) {
			// Set skip_add_physical_servers
			skipAddPhysicalServers = false;
			String prefix = "oracle_si_server_";
			// Set physical_server_target_name
			String namesVar = prefix + "target_name";
			// Set physical_server_target_display_name 
			String dispNamesVar = prefix + "target_display_name";
			// Set physical_server_agent_url 
			String agUrlsVar = prefix + "agent_url";
			// Set physical_server_slave_agent_url
			String slaveAgUrlsVar = prefix + "slave_agent_url";
			// Set physical_server_parent_target_name
			String parentsVar = prefix + "parent_target_name";
			// Set physical_server_nimbula_id
			String nimbulaIDsVar = prefix + "nimbula_id";
			// Set physical_server_ip_address
			String ipAddressesVar = prefix + "ip_address";
			// Set physical_server_hostname
			String hostnamesVar = prefix + "hostname";
			List<String> names = new ArrayList<String>();
			List<String> dispNames = new ArrayList<String>();
			List<String> agUrls = new ArrayList<String>();
			List<String> slaveAgUrls = new ArrayList<String>();
			List<String> parents = new ArrayList<String>();
			List<String> nimbulaIDs = new ArrayList<String>();
			List<String> ipAddresses = new ArrayList<String>();
			List<String> hostnames = new ArrayList<String>();
			for (PhysicalServerTarget ps : physicalServersToAdd) {
				names.add(ps.getName());
				dispNames.add(!SdkViServiceUtil.isValid(new String [] {ps.getDisplayName()}) ? "" : ps.getDisplayName());
				agUrls.add(ps.getAgentUrl());
				slaveAgUrls.add(SdkViServiceUtil.convertToCSV(ps.getSlaveAgentUrls()));
				// The parent name is read from getParent, not from the cluster map used for agent
				// assignment.
				parents.add(ps.getParent().getName());
				nimbulaIDs.add(ps.getNimbulaId());
				ipAddresses.add(!SdkViServiceUtil.isValid(new String [] {ps.getIpAddress()}) ? "" : ps.getIpAddress());
				hostnames.add(!SdkViServiceUtil.isValid(new String [] {ps.getHostname()}) ? "" : ps.getHostname());
			}
			addVectorParams(namesVar, names);
			addVectorParams(dispNamesVar, dispNames);
			addVectorParams(agUrlsVar, agUrls);
			addVectorParams(slaveAgUrlsVar, slaveAgUrls);
			addVectorParams(parentsVar, parents);
			addVectorParams(nimbulaIDsVar, nimbulaIDs);
			addVectorParams(ipAddressesVar, ipAddresses);
			addVectorParams(hostnamesVar, hostnames);
		}
		if (physicalServersToDelete.size() > 0) {
			// Set skip_delete_physical_servers
			skipDeletePhysicalServers = false;
			// Set deleting_physical_server_guids
			addVectorParams("deleting_physical_server_guids", physicalServersToDelete.values());
		}
		addScalarParam("skip_add_physical_servers", String.valueOf(skipAddPhysicalServers));
		addScalarParam("skip_delete_physical_servers", String.valueOf(skipDeletePhysicalServers));
	}
	
	/**
	 * Writes four vectors per new ILOM: name, display name, agent URL and ILOM IP. When there is
	 * anything to add it also rewrites the site_target_name scalar. ILOMs get no slave-agent or
	 * parent vectors.
	 */
	private void prepareParamsForSyncILOMServers(String site, List<ILOMServerTarget> ilomServersToAdd, Map<String, String> ilomServersToDelete) throws SQLException, EMCredentialException {
		boolean skipAddILOMServers = true;
		boolean skipDeleteILOMServers = true;

		if (ilomServersToAdd.size() > 0) {
			// Set skip_add_ilom_servers
			skipAddILOMServers = false;
			String prefix = "oracle_si_server_ilom_";
			// Set ilom_target_name
			String namesVar = prefix + "target_name";
			// Set ilom_target_display_name 
			String dispNamesVar = prefix + "target_display_name";
			// Set ilom_agent_url 
			String agUrlsVar = prefix + "agent_url";
			// Set ilom_ipmi_ip
			String ilomIpAddressesVar = prefix + "ipmi_ip";
			// Set site_target_name
			String site_target_name = "site_target_name";
			List<String> names = new ArrayList<String>();
			List<String> dispNames = new ArrayList<String>();
			List<String> agUrls = new ArrayList<String>();
			List<String> ilomIpAddresses = new ArrayList<String>();
			
			for (ILOMServerTarget server : ilomServersToAdd) {
				names.add(server.getName());
				dispNames.add(!SdkViServiceUtil.isValid(new String [] {server.getDisplayName()}) ? "" : server.getDisplayName());
				agUrls.add(server.getAgentUrl());
				ilomIpAddresses.add(!SdkViServiceUtil.isValid(new String [] {server.getILOMIpAddress()}) ? "" : server.getILOMIpAddress());
			}
			
			// This is the same scalar, with the same value, that syncSiteTarget sets before the
			// per-kind steps run.
			addScalarParam(site_target_name, site);
			addVectorParams(namesVar, names);
			addVectorParams(dispNamesVar, dispNames);
			addVectorParams(agUrlsVar, agUrls);
			addVectorParams(ilomIpAddressesVar, ilomIpAddresses);
		}
		if (ilomServersToDelete.size() > 0) {
			// Set skip_delete_ilom_servers
			skipDeleteILOMServers = false;
			// Set deleting_ilom_guids
			addVectorParams("deleting_ilom_guids", ilomServersToDelete.values());
		}
		addScalarParam("skip_add_ilom_servers", String.valueOf(skipAddILOMServers));
		addScalarParam("skip_delete_ilom_servers", String.valueOf(skipDeleteILOMServers));
	}

	/**
	 * Writes seven parallel vectors per new virtual platform, including the parent name and an
	 * optional stick-to-parent name. The delete and skip-flag handling matches the other kinds.
	 */
	private void prepareParamsForSyncVirtualPlatforms(List<VirtualPlatformTarget> virtualPlatformsToAdd, Map<String, String> virtualPlatformsToDelete) throws SQLException {
		boolean skipAddVirtualPlatforms = true;
		boolean skipDeleteVirtualPlatforms = true;
		if (virtualPlatformsToAdd.size() > 0) {
			// Set skip_add_virtual_platforms
			skipAddVirtualPlatforms = false;
			String prefix = "oracle_si_virtual_platform_";
			// Set virtual_platform_target_name
			String namesVar = prefix + "target_name";
			// Set virtual_platform_target_display_name 
			String dispNamesVar = prefix + "target_display_name";
			// Set virtual_platform_agent_url 
			String agUrlsVar = prefix + "agent_url";
			// Set virtual_platform_slave_agent_url
			String slaveAgUrlsVar = prefix + "slave_agent_url";
			// Set virtual_platform_parent_target_name
			String parentsVar = prefix + "parent_target_name";
			// Set virtual_platform_stick_to_parent
			String stickToParentsVar = prefix + "stick_to_parent";
			// Set virtual_platform_nimbula_id
			String nimbulaIDsVar = prefix + "nimbula_id";
			
			List<String> names = new ArrayList<String>();
			List<String> dispNames = new ArrayList<String>();
			List<String> agUrls = new ArrayList<String>();
			List<String> slaveAgUrls = new ArrayList<String>();
			List<String> parents = new ArrayList<String>();
			List<String> stickToParents = new ArrayList<String>();
			List<String> nimbulaIDs = new ArrayList<String>();
			for (VirtualPlatformTarget vp : virtualPlatformsToAdd) {
				names.add(vp.getName());
				dispNames.add(!SdkViServiceUtil.isValid(new String [] {vp.getDisplayName()}) ? "" : vp.getDisplayName());
				agUrls.add(vp.getAgentUrl());
				slaveAgUrls.add(SdkViServiceUtil.convertToCSV(vp.getSlaveAgentUrls()));
				parents.add(vp.getParent().getName());
				// A missing stick-to-parent target becomes an empty string so the vectors stay
				// aligned.
				stickToParents.add(vp.getStickToParent() != null ? vp.getStickToParent().getName() : "");
				nimbulaIDs.add(vp.getNimbulaId());
			}
			addVectorParams(namesVar, names);
			addVectorParams(dispNamesVar, dispNames);
			addVectorParams(agUrlsVar, agUrls);
			addVectorParams(slaveAgUrlsVar, slaveAgUrls);
			addVectorParams(parentsVar, parents);
			addVectorParams(stickToParentsVar, stickToParents);
			addVectorParams(nimbulaIDsVar, nimbulaIDs);
		}
		if (virtualPlatformsToDelete.size() > 0) {
			// Set skip_delete_virtual_platforms
			skipDeleteVirtualPlatforms = false;
			// Set deleting_virtual_platform_guids
			addVectorParams("deleting_virtual_platform_guids", virtualPlatformsToDelete.values());
		}
		addScalarParam("skip_add_virtual_platforms", String.valueOf(skipAddVirtualPlatforms));
		addScalarParam("skip_delete_virtual_platforms", String.valueOf(skipDeleteVirtualPlatforms));
	}

	/**
	 * Writes nine parallel vectors per new virtual server. The parent type is recorded next to the
	 * parent name because the discovered list mixes platform-level servers with servers attached
	 * directly to the site.
	 */
	private void prepareParamsForSyncVirtualServers(List<VirtualServerTarget> virtualServersToAdd, Map<String, String> virtualServersToDelete) throws SQLException {
		boolean skipAddVirtualServers = true;
		boolean skipDeleteVirtualServers = true;
		if (virtualServersToAdd.size() > 0) {
			// Set skip_add_virtual_servers
			skipAddVirtualServers = false;
			String prefix = "oracle_si_virtual_server_";
			// Set virtual_server_target_name
			String namesVar = prefix + "target_name";
			// Set virtual_server_target_display_name 
			String dispNamesVar = prefix + "target_display_name";
			// Set virtual_server_agent_url 
			String agUrlsVar = prefix + "agent_url";
			// Set virtual_server_slave_agent_url
			String slaveAgUrlsVar = prefix + "slave_agent_url";
			// Set virtual_server_parent_target_type
			String parentsTypeVar = prefix + "parent_target_type";
			// Set virtual_server_parent_target_name
			String parentsVar = prefix + "parent_target_name";
			// Set virtual_server_stick_to_parent
			String stickToParentsVar = prefix + "stick_to_parent";
			// Set virtual_server_nimbula_id
			String nimbulaIDsVar = prefix + "nimbula_id";
			// Set virtual_server_tenant
			String tenantsVar = prefix + "tenant";
			
			List<String> names = new ArrayList<String>();
			List<String> dispNames = new ArrayList<String>();
			List<String> agUrls = new ArrayList<String>();
			List<String> slaveAgUrls = new ArrayList<String>();
			List<String> parentsType = new ArrayList<String>();
			List<String> parents = new ArrayList<String>();
			List<String> stickToParents = new ArrayList<String>();
			List<String> nimbulaIDs = new ArrayList<String>();
			List<String> tenants = new ArrayList<String>();
			for (VirtualServerTarget vs : virtualServersToAdd) {
				names.add(vs.getName());
				dispNames.add(!SdkViServiceUtil.isValid(new String [] {vs.getDisplayName()}) ? "" : vs.getDisplayName());
				agUrls.add(vs.getAgentUrl());
				slaveAgUrls.add(SdkViServiceUtil.convertToCSV(vs.getSlaveAgentUrls()));
				parentsType.add(vs.getParent().getType());
				parents.add(vs.getParent().getName());
				stickToParents.add(vs.getStickToParent() != null ? vs.getStickToParent().getName() : "");
				nimbulaIDs.add(vs.getNimbulaId());
				tenants.add(vs.getTenant());
			}
			addVectorParams(namesVar, names);
			addVectorParams(dispNamesVar, dispNames);
			addVectorParams(agUrlsVar, agUrls);
			addVectorParams(slaveAgUrlsVar, slaveAgUrls);
			addVectorParams(parentsTypeVar, parentsType);
			addVectorParams(parentsVar, parents);
			addVectorParams(stickToParentsVar, stickToParents);
			addVectorParams(nimbulaIDsVar, nimbulaIDs);
			addVectorParams(tenantsVar, tenants);
		}

		if (virtualServersToDelete.size() > 0) {
			// Set skip_delete_virtual_servers
			skipDeleteVirtualServers = false;
			// Set deleting_virtual_server_guids
			addVectorParams("deleting_virtual_server_guids", virtualServersToDelete.values());
		}
		addScalarParam("skip_add_virtual_servers", String.valueOf(skipAddVirtualServers));
		addScalarParam("skip_delete_virtual_servers", String.valueOf(skipDeleteVirtualServers));
	}
	
	/**
	 * Writes seven parallel vectors per new orchestration, including tenant and orchestration type
	 * but no parent. It is called only from the version-gated branch of syncSiteTarget.
	 */
	private void prepareParamsForSyncOrchestrations(List<OrchestrationTarget> orchsToAdd, Map<String, String> orchsToDelete) throws SQLException {
		boolean skipAddOrchs = true;
		boolean skipDeleteOrchs= true;
		if (orchsToAdd.size() > 0) {
			// Set skip_add_orchestrations
			skipAddOrchs = false;
			String prefix = "oracle_nimbula_orchestration_";
			// Set orchestration_target_name
			String namesVar = prefix + "target_name";
			// Set orchestration_target_display_name 
			String dispNamesVar = prefix + "target_display_name";
			// Set orchestration_agent_url 
			String agUrlsVar = prefix + "agent_url";
			// Set orchestration_slave_agent_url
			String slaveAgUrlsVar = prefix + "slave_agent_url";
			// Set orchestration_nimbula_id
			String nimbulaIDsVar = prefix + "nimbula_id";
			// Set orchestration_tenant
			String tenantsVar = prefix + "tenant";
			// Set orchestration_orchestration_type
			String orchestrationTypesVar = prefix + "orchestration_type";
			
			List<String> names = new ArrayList<String>();
			List<String> dispNames = new ArrayList<String>();
			List<String> agUrls = new ArrayList<String>();
			List<String> slaveAgUrls = new ArrayList<String>();
			List<String> nimbulaIDs = new ArrayList<String>();
			List<String> tenants = new ArrayList<String>();
			List<String> orchestrationTypes = new ArrayList<String>();
			for (OrchestrationTarget orch : orchsToAdd) {
				names.add(orch.getName());
				dispNames.add(!SdkViServiceUtil.isValid(new String [] {orch.getDisplayName()}) ? "" : orch.getDisplayName());
				agUrls.add(orch.getAgentUrl());
				slaveAgUrls.add(SdkViServiceUtil.convertToCSV(orch.getSlaveAgentUrls()));
				nimbulaIDs.add(orch.getNimbulaId());
				tenants.add(orch.getTenant());
				orchestrationTypes.add(orch.getOrchestrationType());
			}
			addVectorParams(namesVar, names);
			addVectorParams(dispNamesVar, dispNames);
			addVectorParams(agUrlsVar, agUrls);
			addVectorParams(slaveAgUrlsVar, slaveAgUrls);
			addVectorParams(nimbulaIDsVar, nimbulaIDs);
			addVectorParams(tenantsVar, tenants);
			addVectorParams(orchestrationTypesVar, orchestrationTypes);
		}
		if (orchsToDelete.size() > 0) {
			// Set skip_delete_orchestrations
			skipDeleteOrchs = false;
			// Set deleting_orchestration_guids
			addVectorParams("deleting_orchestration_guids", orchsToDelete.values());
		}
		addScalarParam("skip_add_orchestrations", String.valueOf(skipAddOrchs));
		addScalarParam("skip_delete_orchestrations", String.valueOf(skipDeleteOrchs));
	}
	
	/**
	 * Lists five object kinds at the site's REST root with the monitoring alias and password. It
	 * then submits a separate cloud-services sync job against the site and attaches the JSON
	 * results as large parameters. A failure to fetch databags propagates to executeViCommand. A
	 * failure on any later kind only writes an error.
	 */
	private void syncCloudServices(SiteTarget siteTarget, String targetName, 
			String targetType, String username, 
			String password) throws ResourceHandlingException {
		
		String objectType = "Databag";
		String path = "/";
		ManageableEntity siteEntity = new ManageableEntity(targetType, targetName);
		ResourceManager.Credential credential = new ResourceManager.Credential(username, password);
		URI pathUri = URI.create(path);
		
		JSONArray databagResult = null;
		JSONArray orchestrationResult = null;
		JSONArray instanceResult = null;
		JSONArray storageVolumeResult = null;
		JSONArray vpnendpoint_v2Result = null;
		
		// Fetch databags first
		writeOutput("Fetching Databags");
		objectType = "Databag";
		// The databag fetch is outside the try, so its ResourceHandlingException aborts the method
		// and no job is submitted.
		databagResult = listObjects(siteEntity, credential, objectType, pathUri);
		
		// Now rest
		writeOutput("Fetching data for corente/vpn cloud services");
		// All four fetches share one try. If the instance fetch fails, for example, the
		// orchestration result is kept while the instance, storage volume and VPN endpoint results
		// stay null and are not attached.
		try { 
			writeOutput("Fetching Orchestrations");
			objectType = "Orchestration";
			orchestrationResult = listObjects(siteEntity, credential, objectType, pathUri);
			writeOutput("Fetching Instances");
			objectType = "Instance";
			instanceResult = listObjects(siteEntity, credential, objectType, pathUri);
			writeOutput("Fetching StorageVolumes");
			objectType = "StorageVolume";
			storageVolumeResult = listObjects(siteEntity, credential, objectType, pathUri);
			writeOutput("Fetching VPNEndpoint_V2s");
			objectType = "VPNEndpoint_V2";
			vpnendpoint_v2Result = listObjects(siteEntity, credential, objectType, pathUri);
		} catch (ResourceHandlingException rhe) {
			writeError("Error fetching data", rhe);
		}
		
		// Submit CsmManualSyncCloudServices job
		if (databagResult != null) {
			try {
				writeOutput("Submitting CsmManualSyncCloudServices Job");
				// The timestamp pattern runs down to milliseconds and uses the US locale, so
				// submissions in different milliseconds get distinct job names.
				String jobName = "CS-Manual-Sync-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());
				Job job = Job.createForNew(jobName, "CsmManualSyncCloudServices", "Manually Schronize Cloud Services");
				// All five variables are declared before submission, even those whose values may
				// stay unset.
				job.addVariable(new JobVariable("databag_json"));
				job.addVariable(new JobVariable("instance_json"));
				job.addVariable(new JobVariable("orchestration_json"));
				job.addVariable(new JobVariable("storage_volume_json"));
				job.addVariable(new JobVariable("vpnendpoint_v2_json"));
				job.addTarget(new JobTarget(siteTarget.getName(), siteTarget.getType()));
				ViJobManager.submitJob(job, false);
				// The large parameters are keyed by the job id and execution id, which are read
				// after submitJob returns.
				addLargeParameter(job.getJobId(), job.getExecutionId(), "databag_json", databagResult.toString());
				if (orchestrationResult != null)
					addLargeParameter(job.getJobId(), job.getExecutionId(), "orchestration_json", orchestrationResult.toString());
				if (instanceResult != null)
					addLargeParameter(job.getJobId(), job.getExecutionId(), "instance_json", instanceResult.toString());
				if (storageVolumeResult != null)
					addLargeParameter(job.getJobId(), job.getExecutionId(), "storage_volume_json", storageVolumeResult.toString());
				if (vpnendpoint_v2Result != null)
					addLargeParameter(job.getJobId(), job.getExecutionId(), "vpnendpoint_v2_json", vpnendpoint_v2Result.toString());
				writeOutput("Successfully submitted job : " + job.getName() + " of type " + job.getJobType());
			} catch (SQLException | EMAccessPolicyException ex) {
				writeError("Error Submitting Cloud Service Manual Synchronization Job", ex);
				throw new RuntimeException("Error Submitting Cloud Service Manual Synchronization Job", ex);
			}
		}
	}

	/**
	 * Finds the physical server with the ILOM's name and gives the ILOM that server's cluster
	 * agent. The URL is left unchanged when the server, its cluster or the resolved agent URL is
	 * missing.
	 */
	private void setAgentUrl(Map<String, ClusterTarget> clusterTargetMap, Map<String, PhysicalServerTarget> perverTargetMap, Map<String, String> clusterEmdUrlMap, ILOMServerTarget target) throws SQLException {
		String emdUrl = null;
		if (target == null) {
			return;
		}
		PhysicalServerTarget pServer = perverTargetMap.get(target.getName());
		if ((pServer != null) && (pServer.getCluster() != null)) {
			emdUrl = getAgentUrl(clusterTargetMap, clusterEmdUrlMap, pServer.getCluster());
			if (emdUrl != null) {
				target.setAgentUrl(emdUrl);
			}
			return;
		}
	}

	/**
	 * Gives a new physical server its cluster's agent through getAgentUrl, and leaves the URL
	 * unchanged when the server has no cluster or no agent is found.
	 */
	private void setAgentUrl(Map<String, ClusterTarget> clusterTargetMap, Map<String, String> clusterEmdUrlMap, PhysicalServerTarget target) throws SQLException {
		String emdUrl = null;
		if ((target != null) && (target.getCluster() != null)) {
			emdUrl = getAgentUrl(clusterTargetMap, clusterEmdUrlMap, target.getCluster());
			if (emdUrl != null) {
				target.setAgentUrl(emdUrl);
			}
			return;
		}
	}

	/**
	 * Reaches the cluster through the platform's physical server, and leaves the URL unchanged
	 * when any link in that chain is null.
	 */
	private void setAgentUrl(Map<String, ClusterTarget> clusterTargetMap, Map<String, String> clusterEmdUrlMap, VirtualPlatformTarget target) throws SQLException {
		String emdUrl = null;
		if ((target != null) && (target.getPhysicalServer() != null) && (target.getPhysicalServer().getCluster() != null)) {
			emdUrl = getAgentUrl(clusterTargetMap, clusterEmdUrlMap, target.getPhysicalServer().getCluster());
			if (emdUrl != null) {
				target.setAgentUrl(emdUrl);
			}
			return;
		}
	}

	/**
	 * Follows three links, from virtual platform to physical server to cluster, before resolving
	 * the agent. A break anywhere leaves the discovered agent URL in place.
	 */
	private void setAgentUrl(Map<String, ClusterTarget> clusterTargetMap, Map<String, String> clusterEmdUrlMap, VirtualServerTarget target) throws SQLException {
		String emdUrl = null;
		if ((target != null) && (target.getVirtualPlatform() != null) && (target.getVirtualPlatform().getPhysicalServer() != null) && (target.getVirtualPlatform().getPhysicalServer().getCluster() != null)) {
			emdUrl = getAgentUrl(clusterTargetMap, clusterEmdUrlMap, target.getVirtualPlatform().getPhysicalServer().getCluster());
			if (emdUrl != null) {
				target.setAgentUrl(emdUrl);
			}
			return;
		}
	}

	/**
	 * Resolves a cluster's agent in three steps: the per-sync cache, then the repository agent of
	 * the cluster target, which is cached on success, then the agent URL of the discovered cluster
	 * in clusterTargetMap. Example: cluster c1 already registered with agent U is looked up once,
	 * and every later member gets U from the cache. A new cluster c2 has no repository agent, so
	 * each call falls back to the URL the round-robin loop gave it.
	 */
	private String getAgentUrl(Map<String, ClusterTarget> clusterTargetMap, Map<String, String> clusterEmdUrlMap, ClusterTarget cluster) throws SQLException {
		String emdUrl = null;
		if (cluster == null) {
			return emdUrl;
		}
		emdUrl = clusterEmdUrlMap.get(cluster.getName());
		if (emdUrl == null) {
			emdUrl = getEmdUrl(cluster.getName(), "oracle_nimbula_cluster");
			if (emdUrl != null) {
					clusterEmdUrlMap.put(cluster.getName(), emdUrl);
			}
		}
		
		if (emdUrl == null) {
			emdUrl = clusterTargetMap.get(cluster.getName()).getAgentUrl();
		}
		return emdUrl;
	}
	
	/**
	 * Turns an empty agent URL from the superclass into null, so callers in this class only need
	 * to test for null.
	 */
	@Override
	protected String getEmdUrl(String targetName, String targetType) throws SQLException {
		String url = super.getEmdUrl(targetName, targetType);
		if ((url != null) && (url.length() > 0)) {
			return url;
		}
		return null;
	}
}
