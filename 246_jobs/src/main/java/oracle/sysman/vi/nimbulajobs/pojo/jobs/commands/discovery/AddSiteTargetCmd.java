/*
 * Adds or promotes one Oracle Nimbula Site target and, when that succeeds, registers its agents.
 * If no cluster target names are supplied, the command first runs a full site discovery using the
 * job's URLs and credentials, adds job parameters derived from the discovered site, and then saves
 * that discovered site. Otherwise it saves a SiteTarget that carries only the given name. Saving
 * either promotes an existing Not Yet Managed entity, when a site GUID is passed, or creates a new
 * entity; both paths then add an IaaS resource provider and, outside Exalogic, sync the
 * availability domain target. saveSite treats a first return code of 5 as success.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryFactory;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryManager;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.discovery.impl.util.RegisterSiteJobUtils;

public class AddSiteTargetCmd extends AbstractViCommand {

    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        try {
            writeOutput("Preparing to add Oracle Nimbula Site target...");

            // Verify site target name.
            String targetName = (String) cmdParams.get("site_target_name");
            if (!SdkViServiceUtil.isValid(targetName)) {
                writeError("Oracle Nimbula Site target name should not be null or empty.");
                return new int[] { 4, 1 };
            }

            SiteTarget site = new SiteTarget(targetName);

            // The cluster names serve only as a switch. An empty or missing array means the site
            // must be discovered; a non-empty one means the site is saved under its name without
            // discovery.
            String[] clusters = (String[])cmdParams.get("oracle_nimbula_cluster_target_name");
            if (SdkViServiceUtil.isEmpty(clusters)) {
                return discoverNSaveSite(cmdParams, site);
            } else {
                return saveSite(cmdParams, site);
            }

        } catch (SQLException sqle) {
            writeError("Error adding Oracle Nimbula Site target [" + sqle.getMessage() + "]", sqle);
            return new int[] { 4, 7 };
        } catch (Exception e) {
            writeError("Error adding Oracle Nimbula Site target [" + e.getMessage() + "]", e);
            return new int[] { 4, 4 };
        }
    }

    /**
     * Only the agent URL and the endpoint URL are required. Every other parameter and credential
     * is optional and is copied into the request only when present.
     */
    private int[] discoverNSaveSite(HashMap cmdParams, SiteTarget site) throws SQLException, Exception {
        writeOutput("Preparing to perform discovery...");

        String agentUrl = (String) cmdParams.get("agent_url");
        if (!SdkViServiceUtil.isValid(agentUrl)) {
            writeError("Oracle Nimbula Site monitoring agent URL should not be null or empty.");
            return new int[] { 4, 1 };
        }
        String endpointUrl = (String) cmdParams.get("endpoint_url");
        if (!SdkViServiceUtil.isValid(endpointUrl)) {
            writeError("Oracle Nimbula Site end point URL should not be null or empty.");
            return new int[] { 4, 1 };
        }
        String publicEndpointUrl = (String) cmdParams.get("public_endpoint_url");
        String internalEndpointUrl = (String) cmdParams.get("internal_endpoint_url");
        String csmLbrEndpointUrl = (String) cmdParams.get("csm_lbr_endpoint_url");
        String exalogicTargetName = (String) cmdParams.get("exalogic_target_name");
        String ovabUrl = (String) cmdParams.get("ovab_url");
        String graphiteUrl = (String) cmdParams.get("graphite_url");
        String graphiteSitePrefix = (String) cmdParams.get("graphite_site_prefix");
        // This value is a single comma-separated string, unlike the per-server arrays, and it is
        // split into a list only when it is valid.
        String slaveAgentUrls = (String) cmdParams.get("slave_agent_url");
        String serviceManagerUrl = (String) cmdParams.get("service_manager_url");

        // Credentials are looked up against a job target built from the site name with type
        // "oracle_nimbula_site", and this same Target is reused for all five lookups.
        Target tgt = new Target(site.getName(), "oracle_nimbula_site");
        CommandManager cmdMgr = getCommandManager();

        // The monitoring credential is the only mandatory one. A missing reference and a reference
        // that holds no credential both end in {4, 1}.
        EMCredentialReference ref = cmdMgr.getCredentialReference("nimbula_creds", tgt);
        EMCredential monitoringCreds = null;
        if (ref != null) {
            monitoringCreds = ref.getCredential();
        }
        if (monitoringCreds == null) {
            writeError("Oracle Nimbula Site monitoring credential should not be null.");
            return new int[] { 4, 1 };
        }

        // The ref variable is reassigned before each check, so an optional credential with no
        // reference stays null and is simply not set on the request.
        EMCredential snmpCreds = null;
        ref = cmdMgr.getCredentialReference("snmp_creds", tgt);
        if (ref != null) {
            snmpCreds = ref.getCredential();
        }

        EMCredential ovabCreds = null;
        ref = cmdMgr.getCredentialReference("ovab_creds", tgt);
        if (ref != null) {
            ovabCreds = ref.getCredential();
        }

		EMCredential ldapCreds = null;
        ref = cmdMgr.getCredentialReference("ldap_creds", tgt);
        if (ref != null) {
            ldapCreds = ref.getCredential();
        }

        EMCredential graphiteCreds = null;
        ref = cmdMgr.getCredentialReference("graphite_creds", tgt);
        if (ref != null) {
            graphiteCreds = ref.getCredential();
        }

        DiscoveryRequest req = DiscoveryFactory.instance().newDiscoveryRequest();
        req.setFull(true);
        req.setSiteTargetName(site.getName());
        req.setEndpointUrl(endpointUrl);
        req.setAgentUrl(agentUrl);
        if (SdkViServiceUtil.isValid(publicEndpointUrl)) {
            req.setPublicEndpointUrl(publicEndpointUrl);
        }
        if (SdkViServiceUtil.isValid(internalEndpointUrl)) {
            req.setInternalEndpointUrl(internalEndpointUrl);
        }
        if (SdkViServiceUtil.isValid(csmLbrEndpointUrl)) {
            req.setCsmLbrlEndpointUrl(csmLbrEndpointUrl);
        }
         
        req.setMonitoringCredential(monitoringCreds);
        if (SdkViServiceUtil.isValid(exalogicTargetName)) {
            req.setExalogicTargetName(exalogicTargetName);
        }
        if (SdkViServiceUtil.isValid(ovabUrl)) {
            req.setOvabUrl(ovabUrl);
        }
        if (SdkViServiceUtil.isValid(graphiteUrl)) {
            req.setGraphiteUrl(graphiteUrl);
        }
        if (SdkViServiceUtil.isValid(graphiteSitePrefix)) {
            req.setGraphiteSitePrefix(graphiteSitePrefix);
        }
        if (SdkViServiceUtil.isValid(slaveAgentUrls)) {
            req.setSlaveAgentUrls (SdkViServiceUtil.convertCSVToList(slaveAgentUrls));
        }
        if (SdkViServiceUtil.isValid(serviceManagerUrl)) {
            req.setServiceManagerUrl(serviceManagerUrl);
        }
        if (snmpCreds != null) {
            req.setSnmpCredential(snmpCreds);
        }
        if (ovabCreds != null) {
            req.setOvabCredential(ovabCreds);
        }
        if (graphiteCreds != null) {
            req.setGraphiteCredential(graphiteCreds);
        }
		if (ldapCreds != null) {
            req.setLdapMonitoringCreds(ldapCreds);
        }

        // The request is logged before discovery, so the job output shows what was sent even when
        // discovery fails.
        writeOutput(req.toString());

        // The discovered site replaces the name-only site that was passed in. On failure,
        // performDiscovery has already written the reasons, so only {4, 4} is returned here.
        site = performDiscovery(req);
        if (site == null) {
            return new int[] { 4, 4 };
        }

        // Parameters derived from the discovered site are added to the running job before the
        // save, and only when there are any.
        Parameter[] params = RegisterSiteJobUtils.getJobParameters(site);
        if (!SdkViServiceUtil.isEmpty(params)) {
            cmdMgr.addJobParams(params);
        }

        return saveSite(cmdParams, site);
    }

    /**
     * A response can end in three ways. An empty response returns null. A response without a site
     * also returns null and writes each warning as an error in "name: message" form. A response
     * with a site returns it and writes any warnings to normal output instead.
     */
    private SiteTarget performDiscovery(DiscoveryRequest req) throws Exception {
        writeOutput("Performing discovery...");
        DiscoveryManager mgr = DiscoveryFactory.instance().newDiscoveryManager();
        DiscoveryResponse res = mgr.discoverSite(req);

        if (!res.isEmpty()) {
            if (res.getSiteTarget() != null) {
                if (res.isWarnings()) {
                    writeOutput("Discovered Oracle Nimbula Site with following warnings: ");
                    List<DiscoveryWarning> warns = res.getWarnings();
                    Iterator<DiscoveryWarning> it = warns.iterator();
                    while (it.hasNext()) {
                        DiscoveryWarning warn = it.next();
                        writeOutput(warn.toString());
                    }
                }
                return res.getSiteTarget();
            } else {
                writeError("Failed to discover Oracle Nimbula Site.");
                if (res.isWarnings()) {
                    List<DiscoveryWarning> warns = res.getWarnings();
                    Iterator<DiscoveryWarning> it = warns.iterator();
                    while (it.hasNext()) {
                        DiscoveryWarning warn = it.next();
                        writeError(warn.getName() + ": " + warn.getMessage());
                    }
                }
                return null;
            }
        } else {
            writeError("Oracle Nimbula Site discovery response is empty.");
            return null;
        }
    }

    private int[] saveSite(HashMap cmdParams, SiteTarget site) throws SQLException, Exception {

        int[] returnCodes = null;
        String targetGuid = (String)cmdParams.get ("site_target_guid");
        // A valid site GUID means the site already exists as an entity to be promoted; without
        // one, a new entity is created.
        if (SdkViServiceUtil.isValid(targetGuid)) {
            // Target promotion
            returnCodes = promoteSiteNYM(cmdParams, site);
        } else {
            // Manual target creation.
            returnCodes = createSiteEntity(site);
        }

        // Add Compute Site Agents if site target has an agent URL specified.
        if (returnCodes[0] == 5 && site != null && site.getAgentUrl() != null) {
            // Agent registration runs only after a successful save, meaning a first code of 5, and
            // only for a site that has an agent URL. On the promotion path, that URL may come from
            // the agent_url parameter.
            addComputeSiteAgent(site.getName(), site.getAgentUrl());
            // Directly specified cluster agents.
            String[] clusterAgentUrls = (String[])cmdParams.get("cluster_agent_urls");
            // The LinkedHashSet drops duplicates but keeps the order in which the URLs were given.
            // Nulls and the site's own agent URL are skipped because that agent was just added.
            // For example, ["u1", siteUrl, "u1", "u2"] becomes {u1, u2}.
            Set<String> clusterAgentUrlSet = new LinkedHashSet<String>();
            if (clusterAgentUrls != null) {
                for (String url : clusterAgentUrls) {
                    if (url != null && !url.equals(site.getAgentUrl())) {
                        clusterAgentUrlSet.add(url);
                    }
                }
            }
            // The helper is called only when at least one extra URL remains after filtering.
            if (clusterAgentUrlSet.size()>0) {
                addComputeSiteClusterAgents(site.getName(), clusterAgentUrlSet);
            }

            // Directly specified orchestration agents.
            String[] orchestrationAgentUrls = (String[])cmdParams.get("orchestration_agent_urls");
            // The orchestration URLs get the same filtering as the cluster agents: nulls,
            // duplicates and the site's own agent URL are dropped.
            Set<String> orchestrationAgentUrlSet = new LinkedHashSet<String>();
            if (orchestrationAgentUrls != null) {
                for (String url : orchestrationAgentUrls) {
                    if (url != null && !url.equals(site.getAgentUrl())) {
                        orchestrationAgentUrlSet.add(url);
                    }
                }
            }
            if (orchestrationAgentUrlSet.size()>0) {
                addComputeSiteResourceAgents(site.getName(), orchestrationAgentUrlSet);
            }
        }

        // The agent steps do not change the returned codes, so the codes reflect only the save
        // itself.
        return returnCodes;
    }

    /**
     * Three checks run in order, and each failure returns {4, 4} before anything is changed: the
     * entity must exist, must be Not Yet Managed, and must be eligible to promote.
     */
    private int[] promoteSiteNYM(HashMap cmdParams, SiteTarget site) throws SQLException, Exception {
        writeOutput("Promoting Oracle Nimbula Site target...");

        ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();

        Connection conn = getConnection();
        if (!entityMgr.isEntityExist(conn, site)) {
            writeError("Oracle Nimbula Site Not Yet Managed entity does not exist.");
            return new int[] { 4, 4 };
        }
        if (!entityMgr.isEntityNYM(conn, site)) {
            writeError("Oracle Nimbula Site is *NOT* a Not Yet Managed entity.");
            return new int[] { 4, 4 };
        }
        if (!entityMgr.isEntityEligibleToPromote(conn, site)) {
            writeError("Oracle Nimbula Site Not Yet Managed entity is not eligible to promote.");
            return new int[] { 4, 4 };
        }

        // The stored properties are loaded into the site first, so the parameter values applied
        // next are set on top of them.
        site.setTargetProperties(entityMgr.getProperties(conn, site));

        // Override agent URL if specified.
        String agentUrl = (String)cmdParams.get("agent_url");
        if (SdkViServiceUtil.isValid(agentUrl)) {
            site.setAgentUrl(agentUrl);
        }
        // The set removes repeated URLs from the comma-separated value while keeping first-seen
        // order; for example, "a,b,a" becomes [a, b]. The site's list is replaced only when at
        // least one URL was given.
        Set<String> slaveAgentUrlSet = new LinkedHashSet<String>();
        // Read slave agent urls
        String slaveAgentUrls = (String)cmdParams.get("slave_agent_url");
        if (SdkViServiceUtil.isValid(slaveAgentUrls)) {
            slaveAgentUrlSet.addAll(SdkViServiceUtil.convertCSVToList(slaveAgentUrls));
        }
        List<String> slaveAgentUrlList = new ArrayList<String>();
        if (!slaveAgentUrlSet.isEmpty()) {
            slaveAgentUrlList.addAll(slaveAgentUrlSet);
            site.setSlaveAgentUrls(slaveAgentUrlList);
        }
        writeOutput(site.toString());

        entityMgr.promoteEntity(getConnection(), site);

        // createIaaSResourceProvider catches its own errors, so a failed provider write is only
        // logged and the promotion still returns {5, 0}.
        createIaaSResourceProvider(site);

        // For NYM discovered Oracle Nimbula Site targets not in Exalogic, reconcile availability domain target.
        writeOutput("Oracle Nimbula Site target promoted successfully.");
        // Exalogic sites skip the availability domain sync.
        if (!site.isExalogic()) {
            syncAvailablityDomainTarget(site.getName(), "oracle_nimbula_site", site.getAgentUrl());
        }

        return new int[] { 5, 0 };
    }

    /**
     * Refuses duplicates in two ways, each returning {4, 4}: the site must not already exist as an
     * entity, and, when it carries a fingerprint, no site with that fingerprint may already be
     * registered. The fingerprint check is skipped when the site has none.
     */
    private int[] createSiteEntity(SiteTarget site) throws SQLException, Exception {
        writeOutput("Adding Oracle Nimbula Site target...");

        ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();

        Connection conn = getConnection();
        if (entityMgr.isEntityExist(conn, site)) {
            writeError("Oracle Nimbula Site target already exist.");
            return new int[] { 4, 4 };
        }

        if (site.getFingerprint() != null &&  SdkViTargetUtil.isSiteAlreadyRegistered(conn, site.getFingerprint())) {
            writeError("Oracle Nimbula Site is already registered.");
            return new int[] { 4, 4 };
        }

        writeOutput(site.toString());

        // The steps run in the same order as in promotion: the entity first, then the resource
        // provider, then the availability domain sync for non-Exalogic sites.
        entityMgr.createEntity(getConnection(), site);

        createIaaSResourceProvider(site);

        // For manually added Oracle Nimbula Site targets not in Exalogic, reconcile availability domain target.
        writeOutput("Oracle Nimbula Site target added successfully.");
        if (!site.isExalogic()) {
            syncAvailablityDomainTarget(site.getName(), "oracle_nimbula_site", site.getAgentUrl());
        }

        return new int[] { 5, 0 };
    }

    /**
     * The provider is named after the site. Any exception is written to the error stream and
     * swallowed, so callers never see it and their return codes are unaffected.
     */
    private void createIaaSResourceProvider (SiteTarget site) {
        try {
            IaaSResourceProvider rp = new IaaSResourceProvider();
            rp.setName(site.getName());
            ResourceProviderService.addNimbulaResourceProvider(rp);
        } catch (Exception e) {
            writeError("Error adding IaaS Nimbula Resource provider [" + e.getMessage() + "]", e);
        }
    }
}
