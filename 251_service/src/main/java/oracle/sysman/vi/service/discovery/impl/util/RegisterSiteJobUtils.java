/*
 * Turns a site target and the targets it contains into job variables, then submits a register-site
 * job that carries those variables, site credential references and the site's agent as its target.
 * getJobVariables walks the site, then its clusters, physical servers, virtual platforms and
 * virtual servers, and its orchestrations. For each target type it emits one list variable per
 * attribute, named by a type prefix plus a base name, and entry i of every list describes the same
 * target. getJobParameters turns the same variables into a Parameter array, and submit wraps them
 * in a Job with either four or five credential references.
 */
package oracle.sysman.vi.service.discovery.impl.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobEngineConstants;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.ScalarObject;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Utility class for the register Compute Site job.
 */
public class RegisterSiteJobUtils
{
  /**
   * Used only by submit, to log which site is being registered.
   */
  private static final Logger LOGGER = Logger.getLogger(RegisterSiteJobUtils.class);

  public static final String REGISTER_NIMBULA_SITE_JOB_TYPE = "ViRegisterNimbulaSite";
  public static final String REGISTER_NIMBULA_SITE_JOB_TYPE_DESC = "Registers Oracle Compute Site";
  /**
   * The job name is this prefix followed by the submission timestamp built in submit.
   */
  public static final String REGISTER_NIMBULA_SITE_JOB_NAME_PREFIX = "REGISTER_COMPUTE_SITE_";

  /**
   * Job variable names.
   * Note that these names should exactly match with the variable names used in the Job.
   */
  public static final String TARGET_NAME = "target_name";
  /**
   * These base names are used alone for site-level scalars and are also appended to per-type
   * prefixes. For example, "oracle_si_server_" plus TARGET_NAME gives
   * "oracle_si_server_target_name".
   */
  public static final String TARGET_DISPLAY_NAME = "target_display_name";
  public static final String PARENT_TARGET_TYPE = "parent_target_type";
  public static final String PARENT_TARGET_NAME = "parent_target_name";
  public static final String AGENT_URL = "agent_url";
  public static final String SLAVE_AGENT_URL = "slave_agent_url";
  public static final String STICK_TO_PARENT = "stick_to_parent";
  public static final String CLUSTER_AGENT_URLS = "cluster_agent_urls";
  public static final String ORCHESTRATION_AGENT_URLS = "orchestration_agent_urls";
  public static final String SITE_TARGET_NAME = "site_target_name";
  public static final String SITE_TARGET_GUID = "site_target_guid";
  public static final String FINGERPRINT = "fingerprint";
  public static final String SITE_NAME = "site_name";
  public static final String ENDPOINT_URL = "endpoint_url";
  public static final String PUBLIC_ENDPOINT_URL = "public_endpoint_url";
  public static final String INTERNAL_ENDPOINT_URL = "internal_endpoint_url";
  public static final String CSM_LBR_ENDPOINT_URL = "csm_lrb_endpoint_url";
  public static final String OVAB_URL = "ovab_url";
  public static final String GRAPHITE_URL = "graphite_url";
  public static final String SERVICE_MANAGER_URL = "service_manager_url";
  public static final String GRAPHITE_SITE_PREFIX = "graphite_site_prefix";
  public static final String SUBNET = "subnet";
  public static final String NIMBULA_ID = "nimbula_id";
  public static final String TENANT = "tenant";
  public static final String ORCHESTRATION_TYPE = "orchestration_type";
  public static final String IP_ADDRESS = "ip_address";
  public static final String HOSTNAME = "hostname";
  public static final String EXALOGIC_TARGET_NAME = "exalogic_target_name";
  /**
   * Appended to the physical server and ILOM prefixes, so the resulting variable names end in
   * "ipmi_ip".
   */
  public static final String ILOM_IP = "ipmi_ip";
  public static final String CLUSTER = "cluster";

  /**
   * Credential keys from here down name the entries of the map passed to addJobCredential, not job
   * variables.
   */
  public static final String NIMBULA_CREDS_MONITORING = "nimbula_creds_monitoring";               // credentials
  public static final String NIMBULA_SNMP_CREDS_MONITORING = "nimbula_snmp_creds_monitoring";
  public static final String OVABD_CREDS_MONITORING = "ovabd_creds_monitoring";
  public static final String GRAPHITE_CREDS_MONITORING = "graphite_creds_monitoring";
  public static final String LDAP_CREDS_MONITORING = "ldap_creds_monitoring";

  public static final String ILOM_CREDS_MONITORING = "ilom_creds_monitoring";
  /**
   * Key for the ILOM credential set, added only by getCredentialReferenceWithILOM.
   */
  public static final String ILOM_SSH_CREDS_MONITORING = "ilom_ssh_creds_monitoring";

  /**
   * Submits a job to register a given Compute Site.
   * <p>
   * The site and its contained targets (clusters, physical servers, virtual platforms,
   * virtual servers and orchestrations) are passed as job variables, the site
   * monitoring credentials as job credentials, and the job runs against the
   * agent of the site.
   */
  public ViJobExecution submit(Connection conn, SiteTarget site) throws SQLException, Exception {
    // site must be non-null here, although getJobVariables itself tolerates null.
    LOGGER.info("Submitting register site job for: " + site.toString());
    // The pattern ends in seconds and unpadded milliseconds, so two submissions within the same
    // millisecond get the same job name.
    String jobName = REGISTER_NIMBULA_SITE_JOB_NAME_PREFIX + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
    Job job = Job.createForNew(jobName, REGISTER_NIMBULA_SITE_JOB_TYPE, REGISTER_NIMBULA_SITE_JOB_TYPE_DESC);

    // The same variable list that getJobParameters converts, so both paths see identical names and
    // values.
    job.addVariables(getJobVariables(site));  //add job variables, including list variables

    //add site credentials
    if (site.getAddIloms()) {
      // getAddIloms returns a boxed value that is unboxed in the condition, so null throws. This
      // variable is only added when it is true, and its value is then "true".
      job.addVariable(new JobVariable("add_iloms", site.getAddIloms().toString()));
      // Both credential maps are attached to the site target itself. The ILOM map holds the four
      // base references plus one more.
      job.addJobCredential(new JobTarget(site.getName(), site.getType()), getCredentialReferenceWithILOM());
    }
    else
      job.addJobCredential(new JobTarget(site.getName(), site.getType()), getCredentialReferenceMap());

    //add OMA target to job
    job.addTarget(new JobTarget(SdkViTargetUtil.getAgentTargetName(conn, site.getAgentUrl()), "oracle_emd"));
    JobManager.instance().submitJob(conn, job);

    // The returned execution wraps the same Job object that was just submitted.
    return new ViJobExecution(job);
  }

  /**
   * Converts scalar variables to single-string parameters and list variables to string-array
   * parameters. It skips null variables, variables with null values, and list variables with no
   * elements. The array is sized to the variable count and trimmed by the filled count i, so five
   * variables with one empty list give four parameters.
   */
  public static Parameter[] getJobParameters(SiteTarget site) {
    List<Variable> vars = getJobVariables(site);
    if (SdkViServiceUtil.isNullOrEmpty(vars)) {
      return new Parameter[0];
    }

    //convert to Parameter[]
    Parameter[] params = new Parameter[vars.size()];
    int i = 0;
    for (Variable var : vars) {
      if (var == null || var.getValue() == null) {
        continue;
      }
      if (var.getType() == JobEngineConstants.ValueType.LIST) {
        // Elements come back untyped and are cast to ScalarObject. Null elements are dropped, so a
        // parameter array can be shorter than the list it came from.
        List elements = var.getValue().getElements();
        if (!SdkViServiceUtil.isNullOrEmpty(elements)) {
          List<String> vals = new ArrayList<String>();
          for (Object obj : elements) {
            if (obj == null) {
              continue;
            }
            vals.add(((ScalarObject) obj).getString());
          }
          params[i++] = new Parameter(var.getName(), vals.toArray(new String[]{}));
        }
      }
      else if (var.getType() == JobEngineConstants.ValueType.SCALAR) {
        params[i++] = new Parameter(var.getName(), var.getValue().getString());
      }
    }
    // Trims the trailing null slots left by skipped variables.
    return Arrays.copyOf(params, i);
  }

  /**
   * Given a Site, this method creates JobVariables for the Site and contained targets,
   * while creating list variables for the contained targets.
   */
  public static List<Variable> getJobVariables(SiteTarget site) {
    // A null site gives an empty list, which makes getJobParameters return an empty array.
    List<Variable> vars = new ArrayList<Variable>();
    if (site == null) {
      return vars;
    }

    //create common vars from site
    if (SdkViServiceUtil.isValid(site.getTargetGuid())) {
      vars.add(new JobVariable(SITE_TARGET_GUID, site.getTargetGuid()));
    }
    vars.add(new JobVariable(SITE_TARGET_NAME, site.getName()));
    vars.add(new JobVariable(AGENT_URL, site.getAgentUrl()));
    vars.add(new JobVariable(ENDPOINT_URL, site.getEndpointUrl()));

    if (!SdkViServiceUtil.isEmpty(site.getPublicEndpointUrl())) {
      vars.add(new JobVariable(PUBLIC_ENDPOINT_URL, site.getPublicEndpointUrl()));
    }

    if (!SdkViServiceUtil.isEmpty(site.getInternalEndpointUrl())) {
      vars.add(new JobVariable(INTERNAL_ENDPOINT_URL, site.getInternalEndpointUrl()));
    }

    if (!SdkViServiceUtil.isEmpty(site.getCsmLbrlEndpointUrl())) {
      vars.add(new JobVariable(CSM_LBR_ENDPOINT_URL, site.getCsmLbrlEndpointUrl()));
    }

    // Added unconditionally, unlike the other optional URLs, so it may carry a null value that
    // getJobParameters later skips.
    vars.add(new JobVariable(GRAPHITE_URL, site.getGraphiteUrl()));

    if (!SdkViServiceUtil.isEmpty(site.getGraphiteSitePrefix())) {
      vars.add(new JobVariable(GRAPHITE_SITE_PREFIX, site.getGraphiteSitePrefix()));
  	}
    if (!SdkViServiceUtil.isEmpty(site.getExalogicTargetName())) {
      vars.add(new JobVariable(EXALOGIC_TARGET_NAME, site.getExalogicTargetName()));
    }

    // If slaveAgentUrls is present then directly add them as single value element separated by comma
    if (!SdkViServiceUtil.isNullOrEmpty(site.getSlaveAgentUrls())) {
       vars.add(new JobVariable(SLAVE_AGENT_URL, SdkViServiceUtil.convertToCSV(site.getSlaveAgentUrls())));
    }

    //Service Manager URL
    if(!SdkViServiceUtil.isEmpty(site.getServiceManagerUrl()))
    	vars.add(new JobVariable(SERVICE_MANAGER_URL, site.getServiceManagerUrl()));

    // Add JobVariables for the contained targets
    List<ClusterTarget> clusters                 = site.getClusters();
    // Physical servers and virtual platforms are reached only through clusters. Virtual servers
    // can come both from platforms under clusters and from this site-level list.
    List<OrchestrationTarget> orchs        = site.getOrchestrations();
    List<VirtualServerTarget> virtualServers     = site.getVirtualServers();

    if (!SdkViServiceUtil.isNullOrEmpty(clusters)){
      addClusters(vars, clusters);
    }

    if (!SdkViServiceUtil.isNullOrEmpty(orchs)){
      addOrchestrations(vars, orchs);
    }

    if (!SdkViServiceUtil.isNullOrEmpty(virtualServers)){
      // By this point addClusters may already have added virtual server variables through
      // addVirtualPlatforms. addVirtualServers merges into them by name, so site-level servers are
      // appended after the platform-hosted ones.
      addVirtualServers(vars, virtualServers);
    }

    // This runs whenever ILOMs are requested and clusters is not null, even if it is empty.
    // getAddIloms() is unboxed, so a null value throws.
    if (site.getAddIloms() && clusters != null)
      addILOMServers(vars, clusters);
    // Returns a mutable list that submit and getJobParameters consume as built.
    return vars;
  }

  /**
   * Creates JobVariables from Clusters and contained targets.
   * i.e. list variables from clusters and contained targets.
   * <p>
   * i) Cluster: add the following list variable: names,displayName,agentUrl,slaveAgentUrl,subnet
   * ii) contained targets: the physical servers of all clusters are considered as one list.
   */
  private static void addClusters(List<Variable> vars, List<ClusterTarget> clusters) {
    // The only unprefixed cluster variable. A LinkedHashSet removes duplicate agent URLs while
    // keeping first-seen order. For clusters with agent URLs A, B, A, this holds [A, B] while the
    // prefixed agent URL list holds [A, B, A].
    String clusterAgentUrlsVar = CLUSTER_AGENT_URLS;
    String prefix = "oracle_nimbula_cluster_";
    String namesVar = prefix + TARGET_NAME;
    String dispNamesVar = prefix + TARGET_DISPLAY_NAME;
    String agUrlsVar = prefix + AGENT_URL;
    String slaveAgUrlsVar = prefix + SLAVE_AGENT_URL;
    String subnetsVar = prefix + SUBNET;

    List<String> names = new ArrayList<String>();
    List<String> dispNames = new ArrayList<String>();
    List<String> agUrls = new ArrayList<String>();
    List<String> slaveAgUrls = new ArrayList<String>();
    List<String> subnets = new ArrayList<String>();

    Set<String> clusterAgentUrls = new LinkedHashSet<String>();
    List<PhysicalServerTarget> physicalServers = new ArrayList<PhysicalServerTarget>();

    for (ClusterTarget cls : clusters) {
      names.add(cls.getName());
      // An invalid display name becomes "" rather than being skipped, so every list keeps one
      // entry per cluster and indexes stay aligned.
      dispNames.add(!SdkViServiceUtil.isValid(cls.getDisplayName()) ? "" : cls.getDisplayName());
      agUrls.add(cls.getAgentUrl());
      clusterAgentUrls.add(cls.getAgentUrl());
      // Slave agent URLs are added as a single value element separated by comma
      slaveAgUrls.add(SdkViServiceUtil.convertToCSV(cls.getSlaveAgentUrls()));
      subnets.add(cls.getSubnet());

      // The physical servers of all clusters are gathered in cluster order, and each server
      // records its own parent cluster name.
      if (!SdkViServiceUtil.isNullOrEmpty(cls.getPhysicalServers())){
        physicalServers.addAll(cls.getPhysicalServers());
      }
    }
    // Added with vars.add rather than addListVariable, so these variables are never merged with
    // existing ones. They are non-empty because the caller passes only a non-empty cluster list.
    vars.add(new JobVariable(clusterAgentUrlsVar, clusterAgentUrls.toArray(new String[]{})));
    vars.add(new JobVariable(namesVar, names.toArray(new String[]{})));
    vars.add(new JobVariable(dispNamesVar, dispNames.toArray(new String[]{})));
    vars.add(new JobVariable(agUrlsVar, agUrls.toArray(new String[]{})));
    vars.add(new JobVariable(slaveAgUrlsVar, slaveAgUrls.toArray(new String[]{})));
    vars.add(new JobVariable(subnetsVar, subnets.toArray(new String[]{})));

    // Runs even when no cluster has physical servers. In that case the server and platform
    // variables are added as empty arrays.
    addPhysicalServers(vars, physicalServers);

  }

  /**
   * Creates JobVariables from PhysicalServers and contained targets.
   * i.e. list variables from PhysicalServers.
   * i) PhysicalServerTarget - add the following list variable: names,displayName,agentUrls
   * ii) contained targets: the virtual platforms of all physical servers are considered as one list.
   */
  private static void addPhysicalServers(List<Variable> vars, List<PhysicalServerTarget> physicalServers) {
    String prefix = "oracle_si_server_";
    String namesVar = prefix + TARGET_NAME;
    String dispNamesVar = prefix + TARGET_DISPLAY_NAME;
    String agUrlsVar = prefix + AGENT_URL;
    String slaveAgUrlsVar = prefix + SLAVE_AGENT_URL;
    String parentsVar = prefix + PARENT_TARGET_NAME;
    String nimbulaIDsVar = prefix + NIMBULA_ID;
    String ipAddressesVar = prefix + IP_ADDRESS;
    String hostnamesVar = prefix + HOSTNAME;
    String ilomIpsVar = prefix + ILOM_IP;

    List<String> names = new ArrayList<String>();
    List<String> dispNames = new ArrayList<String>();
    List<String> agUrls = new ArrayList<String>();
    List<String> slaveAgUrls = new ArrayList<String>();
    List<String> parents = new ArrayList<String>();
    List<String> nimbulaIDs = new ArrayList<String>();
    List<String> ipAddresses = new ArrayList<String>();
    List<String> hostnames = new ArrayList<String>();
    List<String> ilomIps = new ArrayList<String>();

    List<VirtualPlatformTarget> virtualPlatforms = new ArrayList<VirtualPlatformTarget>();

    for (PhysicalServerTarget ps : physicalServers) {
      names.add(ps.getName());
      dispNames.add(!SdkViServiceUtil.isValid(ps.getDisplayName()) ? "" : ps.getDisplayName());
      agUrls.add(ps.getAgentUrl());
      // Slave agent URLs are added as a single value element separated by comma
      slaveAgUrls.add(SdkViServiceUtil.convertToCSV(ps.getSlaveAgentUrls()));
      // Each server must have a non-null parent. Its name sits at the same index as the server,
      // which links the server to its cluster.
      parents.add(ps.getParent().getName());
      // The Nimbula ID is stored as returned, unlike the IP, hostname and ILOM IP, which are
      // replaced with "" when invalid.
      nimbulaIDs.add(ps.getNimbulaId());
      ipAddresses.add(!SdkViServiceUtil.isValid(ps.getIpAddress()) ? "" : ps.getIpAddress());
      hostnames.add(!SdkViServiceUtil.isValid(ps.getHostname()) ? "" : ps.getHostname());
      ilomIps.add(!SdkViServiceUtil.isValid(ps.getIlom_ip()) ? "" : ps.getIlom_ip());

      // Only servers that have a virtual platform contribute one. The platform list can therefore
      // be shorter than the server list and is not index-aligned with it.
      if (ps.getVirtualPlatform() != null) {
        virtualPlatforms.add(ps.getVirtualPlatform());
      }
    }

    // Direct adds: an empty server list still produces nine empty-array variables.
    vars.add(new JobVariable(namesVar, names.toArray(new String[]{})));
    vars.add(new JobVariable(dispNamesVar, dispNames.toArray(new String[]{})));
    vars.add(new JobVariable(agUrlsVar, agUrls.toArray(new String[]{})));
    vars.add(new JobVariable(slaveAgUrlsVar, slaveAgUrls.toArray(new String[]{})));
    vars.add(new JobVariable(parentsVar, parents.toArray(new String[]{})));
    vars.add(new JobVariable(nimbulaIDsVar, nimbulaIDs.toArray(new String[]{})));
    vars.add(new JobVariable(ipAddressesVar, ipAddresses.toArray(new String[]{})));
    vars.add(new JobVariable(hostnamesVar, hostnames.toArray(new String[]{})));
    vars.add(new JobVariable(ilomIpsVar, ilomIps.toArray(new String[]{})));

    // Runs even when the platform list is empty, which yields empty platform variables. No virtual
    // server variables follow from that path.
    addVirtualPlatforms(vars, virtualPlatforms);

  }

  /**
   * Collects physical servers from the clusters again, independently of addPhysicalServers. It
   * emits a smaller set of variables under a separate "oracle_si_server_ilom_" prefix.
   */
  private static void addILOMServers(List<Variable> vars, List<ClusterTarget> clusters) {
    // Variables to store physical servers
    List<PhysicalServerTarget> physicalServers = new ArrayList<PhysicalServerTarget>();

    // Getting Physical Server targets from cluster
    for (ClusterTarget cls : clusters) {
      if (!SdkViServiceUtil.isNullOrEmpty(cls.getPhysicalServers())){
        physicalServers.addAll(cls.getPhysicalServers());
      }
    }

    // With no physical servers in any cluster, no ILOM variables are added at all.
    // addPhysicalServers, by contrast, adds empty arrays in that case.
    if (physicalServers == null || physicalServers.size() == 0){
      return;
    }
    String prefix = "oracle_si_server_ilom_";
    String namesVar = prefix + TARGET_NAME;
    String dispNamesVar = prefix + TARGET_DISPLAY_NAME;
    String agUrlsVar = prefix + AGENT_URL;
    String ilomIpsVar = prefix + ILOM_IP;


    List<String> names = new ArrayList<String>();
    List<String> dispNames = new ArrayList<String>();
    List<String> agUrls = new ArrayList<String>();
    List<String> ilomIps = new ArrayList<String>();

    for (PhysicalServerTarget ps : physicalServers) {
      names.add(ps.getName());
      dispNames.add(!SdkViServiceUtil.isValid(ps.getDisplayName()) ? "" : ps.getDisplayName());
      agUrls.add(ps.getAgentUrl());
      // Uses the same ILOM IP source and the same "" substitution as addPhysicalServers, so both
      // variable sets hold the same addresses for the same servers.
      ilomIps.add(!SdkViServiceUtil.isValid(ps.getIlom_ip()) ? "" : ps.getIlom_ip());
    }

    // The four lists have one entry per physical server, in cluster order.
    vars.add(new JobVariable(namesVar, names.toArray(new String[]{})));
    vars.add(new JobVariable(dispNamesVar, dispNames.toArray(new String[]{})));
    vars.add(new JobVariable(agUrlsVar, agUrls.toArray(new String[]{})));
    vars.add(new JobVariable(ilomIpsVar, ilomIps.toArray(new String[]{})));
  }

  /**
   * Creates JobVariables from VirtualPlatforms and contained targets.
   * i.e. list variables from virtual platforms and contained targets.
   * <p>
   * i) VirtualPlatformTarget: add the following list variable: names,displayName,agentUrls,parents_(si_server)
   * ii) contained targets: the virtual servers of all virtual platforms are considered as one list.
   */
  private static void addVirtualPlatforms(List<Variable> vars, List<VirtualPlatformTarget> virtualPlatforms) {
    // Invoked only from addPhysicalServers, with the platforms of all servers flattened into one
    // list.
    String prefix = "oracle_si_virtual_platform_";
    String namesVar = prefix + TARGET_NAME;
    String dispNamesVar = prefix + TARGET_DISPLAY_NAME;
    String agUrlsVar = prefix + AGENT_URL;
    String slaveAgUrlsVar = prefix + SLAVE_AGENT_URL;
    String parentsVar = prefix + PARENT_TARGET_NAME;
    String stickToParentsVar = prefix + STICK_TO_PARENT;
    String nimbulaIDsVar = prefix + NIMBULA_ID;

    List<String> names = new ArrayList<String>();
    List<String> dispNames = new ArrayList<String>();
    List<String> agUrls = new ArrayList<String>();
    List<String> slaveAgUrls = new ArrayList<String>();
    List<String> parents = new ArrayList<String>();
    List<String> stickToParents = new ArrayList<String>();
    List<String> nimbulaIDs = new ArrayList<String>();

    List<VirtualServerTarget> virtualServers = new ArrayList<VirtualServerTarget>();

    for (VirtualPlatformTarget vp : virtualPlatforms) {
      names.add(vp.getName());
      dispNames.add(!SdkViServiceUtil.isValid(vp.getDisplayName()) ? "" : vp.getDisplayName());
      agUrls.add(vp.getAgentUrl());
      // Slave agent URLs are added as a single value element separated by comma
      slaveAgUrls.add(SdkViServiceUtil.convertToCSV(vp.getSlaveAgentUrls()));
      // A null parent throws here. The parent name is kept at the platform's index.
      parents.add(vp.getParent().getName()); //si server

      // A missing stick-to-parent target is written as "" so the list stays aligned with the
      // names.
      stickToParents.add((vp.getStickToParent() != null ? vp.getStickToParent().getName() : ""));

      nimbulaIDs.add(vp.getNimbulaId());

      // Virtual servers of every platform are flattened into one list, in platform order.
      if (!SdkViServiceUtil.isNullOrEmpty(vp.getVirtualServers())) {
        virtualServers.addAll(vp.getVirtualServers());
      }
    }

    vars.add(new JobVariable(namesVar, names.toArray(new String[]{})));
    vars.add(new JobVariable(dispNamesVar, dispNames.toArray(new String[]{})));
    vars.add(new JobVariable(agUrlsVar, agUrls.toArray(new String[]{})));
    vars.add(new JobVariable(slaveAgUrlsVar, slaveAgUrls.toArray(new String[]{})));
    vars.add(new JobVariable(parentsVar, parents.toArray(new String[]{})));
    vars.add(new JobVariable(stickToParentsVar, stickToParents.toArray(new String[]{})));
    vars.add(new JobVariable(nimbulaIDsVar, nimbulaIDs.toArray(new String[]{})));

    // With an empty list, addVirtualServers adds nothing, because addListVariable ignores empty
    // value lists.
    addVirtualServers(vars, virtualServers);

  }

  /**
   * Called from two places: from addVirtualPlatforms, and from getJobVariables for site-level
   * servers. It therefore uses addListVariable, which merges the second call into variables
   * created by the first.
   */
  private static void addVirtualServers(List<Variable> vars, List<VirtualServerTarget> virtualServers) {

    String prefix = "oracle_si_virtual_server_";
    String namesVar = prefix + TARGET_NAME;
    String dispNamesVar = prefix + TARGET_DISPLAY_NAME;
    String agUrlsVar = prefix + AGENT_URL;
    String slaveAgUrlsVar = prefix + SLAVE_AGENT_URL;
    String parentsTypeVar = prefix + PARENT_TARGET_TYPE;
    String parentsVar = prefix + PARENT_TARGET_NAME;
    String stickToParentsVar = prefix + STICK_TO_PARENT;
    String nimbulaIDsVar = prefix + NIMBULA_ID;
    String tenantsVar = prefix + TENANT;

    List<String> names = new ArrayList<String>();
    List<String> dispNames = new ArrayList<String>();
    List<String> agUrls = new ArrayList<String>();
    List<String> slaveAgUrls = new ArrayList<String>();
    List<String> parentsType = new ArrayList<String>();
    List<String> parents = new ArrayList<String>();
    List<String> stickToParents = new ArrayList<String>();
    List<String> nimbulaIDs = new ArrayList<String>();
    List<String> tenants = new ArrayList<String>();

    for (VirtualServerTarget vs : virtualServers) {
      names.add(vs.getName());
      dispNames.add(!SdkViServiceUtil.isValid(vs.getDisplayName()) ? "" : vs.getDisplayName());
      agUrls.add(vs.getAgentUrl());
      // Slave agent URLs are added as a single value element separated by comma
      slaveAgUrls.add(SdkViServiceUtil.convertToCSV(vs.getSlaveAgentUrls()));
      // getParent must be non-null. The parent type is recorded alongside the parent name because
      // the two lists are read by index.
      parentsType.add(vs.getParent().getType()); //si server/si virtual platform
      parents.add(vs.getParent().getName());

      stickToParents.add((vs.getStickToParent() != null ? vs.getStickToParent().getName() : ""));

      nimbulaIDs.add(vs.getNimbulaId());
      // A null tenant becomes "", but the Nimbula ID is kept as returned.
      tenants.add(vs.getTenant() == null ? "" : vs.getTenant());
    }

    // Every list has exactly one entry per server, so after a merge each variable grows by the
    // same count and the lists stay index-aligned.
    addListVariable(vars, namesVar, names);
    addListVariable(vars, dispNamesVar, dispNames);
    addListVariable(vars, agUrlsVar, agUrls);
    addListVariable(vars, slaveAgUrlsVar, slaveAgUrls);
    addListVariable(vars, parentsTypeVar, parentsType);
    addListVariable(vars, parentsVar, parents);
    addListVariable(vars, stickToParentsVar, stickToParents);
    addListVariable(vars, nimbulaIDsVar, nimbulaIDs);
    addListVariable(vars, tenantsVar, tenants);
  }

  /**
   * Creates list JobVariables for the Orchestrations.
   */
  private static void addOrchestrations(List<Variable> vars, List<OrchestrationTarget> orchestrations) {
    // Mirrors addClusters. The unprefixed agent URL variable is a deduplicated, order-preserving
    // set, while the prefixed one keeps one entry per orchestration.
    String orchestrationAgentUrlsVar = ORCHESTRATION_AGENT_URLS;
    String prefix = "oracle_nimbula_orchestration_";
    String namesVar = prefix + TARGET_NAME;
    String dispNamesVar = prefix + TARGET_DISPLAY_NAME;
    String agUrlsVar = prefix + AGENT_URL;
    String slaveAgUrlsVar = prefix + SLAVE_AGENT_URL;
    String nimbulaIDsVar = prefix + NIMBULA_ID;
    String tenantsVar = prefix + TENANT;
    String orchestrationTypeVar = prefix + ORCHESTRATION_TYPE;

    List<String> names = new ArrayList<String>();
    List<String> dispNames = new ArrayList<String>();
    List<String> agUrls = new ArrayList<String>();
    List<String> slaveAgUrls = new ArrayList<String>();
    List<String> nimbulaIDs = new ArrayList<String>();
    List<String> tenants = new ArrayList<String>();
    Set<String> orchestrationAgentUrls = new LinkedHashSet<String>();
    List<String> orchestrationTypes = new ArrayList<String>();

    for (OrchestrationTarget orch : orchestrations) {
      names.add(orch.getName());
      dispNames.add(!SdkViServiceUtil.isValid(orch.getDisplayName()) ? "" : orch.getDisplayName());
      agUrls.add(orch.getAgentUrl());
      orchestrationAgentUrls.add(orch.getAgentUrl());
      // Slave agent URLs are added as a single value element separated by comma
      slaveAgUrls.add(SdkViServiceUtil.convertToCSV(orch.getSlaveAgentUrls()));
      nimbulaIDs.add(orch.getNimbulaId());
      tenants.add(orch.getTenant() == null ? "" : orch.getTenant());
      // The orchestration type is stored as returned, with no substitution for null.
      orchestrationTypes.add(orch.getOrchestrationType());
    }

    // Direct adds: no merge with existing variables. Called only with a non-empty list.
    vars.add(new JobVariable(orchestrationAgentUrlsVar, orchestrationAgentUrls.toArray(new String[]{})));
    vars.add(new JobVariable(namesVar, names.toArray(new String[]{})));
    vars.add(new JobVariable(dispNamesVar, dispNames.toArray(new String[]{})));
    vars.add(new JobVariable(agUrlsVar, agUrls.toArray(new String[]{})));
    vars.add(new JobVariable(slaveAgUrlsVar, slaveAgUrls.toArray(new String[]{})));
    vars.add(new JobVariable(nimbulaIDsVar, nimbulaIDs.toArray(new String[]{})));
    vars.add(new JobVariable(tenantsVar, tenants.toArray(new String[]{})));
    vars.add(new JobVariable(orchestrationTypeVar, orchestrationTypes.toArray(new String[]{})));
  }

  /**
   * Gets EMCredentialReferences for the site monitoring credential sets
   * (Nimbula, Nimbula SNMP, Graphite, LDAP).
   */
  private static HashMap<String, EMCredentialReference> getCredentialReferenceMap() throws EMCredentialException, SQLException{
    // Every reference is built from the credential sets of target type "oracle_nimbula_site", with
    // an empty extra-info map and the default activity shared by all of them.
    HashMap<String, EMCredentialReference> credsMap = new HashMap<String, EMCredentialReference>();
    HashMap<String, String> map = new HashMap<String, String>();
    EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
    EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

    EMCredentialReferenceForCredSet nimbulaCredentials =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName("oracle_nimbula_site",
                                                                        "NimbulaCredsMonitoring",
                                                                        extraInfo, activity);

    EMCredentialReferenceForCredSet nimbulaSnmpCredentials =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName("oracle_nimbula_site",
                                                                        "NimbulaSnmpCredsMonitoring",
                                                                        extraInfo, activity);



    EMCredentialReferenceForCredSet graphiteCredentials =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName("oracle_nimbula_site",
                                                                        "GraphiteCredsMonitoring",
                                                                        extraInfo, activity);

    EMCredentialReferenceForCredSet ldapCredentials =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName("oracle_nimbula_site",
                                                                        "LdapCredsMonitoring",
                                                                        extraInfo, activity);

    // The map keys are the job's credential names, taken from the constants above, while the set
    // names are the second argument of each factory call.
    credsMap.put(NIMBULA_CREDS_MONITORING, nimbulaCredentials);
    credsMap.put(NIMBULA_SNMP_CREDS_MONITORING, nimbulaSnmpCredentials);
    credsMap.put(LDAP_CREDS_MONITORING, ldapCredentials);

    credsMap.put(GRAPHITE_CREDS_MONITORING, graphiteCredentials);


    return credsMap;
  }

  /**
   * Returns the four base references plus an ILOM reference, five entries in all.
   */
  private static HashMap<String, EMCredentialReference> getCredentialReferenceWithILOM() throws EMCredentialException, SQLException{
    HashMap<String, EMCredentialReference> credsMap = new HashMap<String, EMCredentialReference>();
    HashMap<String, String> map = new HashMap<String, String>();
    EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
    EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

    // Replaces the map created above with a fresh base map, so the result starts with the four
    // monitoring references.
    credsMap = getCredentialReferenceMap();

    EMCredentialReferenceForCredSet iLOMCredentials =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName("oracle_nimbula_site",
                                                                        "NimbulaILOMCredsMonitoring",
                                                                        extraInfo, activity);
    // The ILOM set is stored under ILOM_SSH_CREDS_MONITORING.
    credsMap.put(ILOM_SSH_CREDS_MONITORING, iLOMCredentials);
    return credsMap;
  }
  /**
   * Utility method to add a list variable to job vars, while checking
   * for null, empty values, and invalid variable name.
   * <p>
   * If job vars already contains a list variable with name, then value(s)
   * will be added to the existing variable.
   */
  private static void addListVariable(List<Variable> vars, String varName, List<String> values) {
    // A null or empty value list, or an empty name, adds nothing. This is why empty virtual server
    // lists produce no variables.
    if (SdkViServiceUtil.isNullOrEmpty(values) || SdkViServiceUtil.isEmpty(varName)) {
      return;
    }
    List<String> valuesToAdd = new ArrayList<String>();

    //check if a variable with varName already exists
    if (vars == null) {
      vars = new ArrayList<Variable>();
    }
    // Only the first variable with a matching name is examined, because the loop breaks after it.
    // A scalar variable with that name is left in place, and the new list is added beside it.
    for (Variable var : vars) {
      if (var == null || var.getValue() == null) {
        continue;
      }
      if (!varName.equals(var.getName())) {
        continue;
      }
      if (var.getType() == JobEngineConstants.ValueType.LIST) {
        List elements = var.getValue().getElements();
        if (!SdkViServiceUtil.isNullOrEmpty(elements)) {
          for (Object obj : elements) {
            if (obj == null) {
              continue;
            }
            // Existing elements are copied first, so their order is kept ahead of the new values.
            valuesToAdd.add(((ScalarObject) obj).getString());
          }
        }
        // Removing from vars while iterating is acceptable only because the loop breaks right
        // after, before the iterator advances again.
        vars.remove(var); // empty current variable, and add the complete list instead
      }
      break;
    }
    // Existing values come first and new ones are appended. For example, existing [vs1, vs2] plus
    // values [vs3] gives [vs1, vs2, vs3].
    if (!valuesToAdd.isEmpty()) {
      valuesToAdd.addAll(values);
    }
    else {
      // With nothing to merge, the caller's list is used directly as the new value.
      valuesToAdd = values;
    }
    // The merged variable is appended at the end of vars, so it moves after any variables that
    // were added since the original.
    vars.add(new JobVariable(varName, valuesToAdd.toArray(new String[]{})));
  }
}
