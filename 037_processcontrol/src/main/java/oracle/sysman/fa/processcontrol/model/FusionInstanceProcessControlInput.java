/*
 * Holds the choices for a start or stop run over a deployment's tiers: tier and component flags,
 * per-host target maps, server and domain lists, associated domain names, version, schedule and
 * host credentials. Per-host maps key a host target name to an inner map of target name to target
 * type. Besides plain accessors, the class combines flags into selection predicates, filters host
 * targets by logical host name, builds admin-server-only target maps, and turns the version string
 * into release flags. Two getter families write back to fields: reading them shrinks the FA target
 * map and replaces the selected-target maps.
 */
package oracle.sysman.fa.processcontrol.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

/**
 * Per-host maps and lists are held by reference, so each setter stores the caller's own object.
 * Changes made here, such as the trimming in getFaTargetsPerHostMap, are therefore visible to the
 * caller.
 */
public class FusionInstanceProcessControlInput {
	// ========================
	// UI Fields and properties
	// ========================

	// Specifies whether Start operation or not.
	// False means Stop operation.
	private boolean startOperation = false;

	private String actionId = null;

	private String returnOutcome;

	// Identifies the target, for multiple targets this will be master job
	// target
	private String targetName;

	// Specifies the target type
	private String targetType;

	/**
	 * A non-blank value marks an IDM association. isAssocToIdmExists tests it, and without it
	 * getIdmAdminServerTargetsPerHostMap returns an empty map.
	 */
	private String oimDomainName = null;

	/**
	 * A non-blank value marks an OSN association and gates getOsnAdminServerTargetsPerHostMap in
	 * the same way.
	 */
	private String osnDomainName = null;

	/**
	 * Read by its getter and by isAssocToBIDomainExists, where a blank or whitespace-only value
	 * counts as absent.
	 */
	private String biDomainName = null;

	/**
	 * Read by its getter and by isAssocToWebchatDomainExists, with the same blank rule.
	 */
	private String webchatDomainName = null;

	// List of hosts in the deployment
	private List<HostTarget> hostTargets = null;

	// Faiservers/domains/clusters to be controlled.
	private Map<String, Map<String, String>> faTargetsPerHostMap = null;

	//  idmserver/domains to be controlled.
	private Map<String, Map<String, String>> idmTargetsPerHostMap = null;

	// oidserver/domains to be controlled.
	private Map<String, Map<String, String>> oidDomainTargetsPerHostMap = null;

	// oimserver/domains to be controlled.
	private Map<String, Map<String, String>> oimDomainTargetsPerHostMap = null;

	//  osnserver/domains to be controlled.
	private Map<String, Map<String, String>> osnTargetsPerHostMap = null;

	// fa admin server targets selected by the user.
	private Map<String, Map<String, String>> selectedFaTargetsPerHostMap = null;

	// idm admin server targets selected by the user.
	private Map<String, Map<String, String>> selectedIdmTargetsPerHostMap = null;

	// osn admin server targets selected by the user.
	private Map<String, Map<String, String>> selectedOsnTargetsPerHostMap = null;

	// -----------
	// Host Tier Level
	// -----------
	// all tiers to be processed
	private boolean allTiers = true;

	// Identity and Access Management Tier
	private boolean idmTier = false;

	// Fusion Apps Tier
	private boolean faTier = false;
	
	//OSN Tier
	private boolean osnTier = false;
	
	/**
	 * When true, together with allTiers or the matching tier flag, makes the
	 * getSelected...TargetsPerHostMap getters rebuild their maps from admin servers only,
	 * overwriting whatever a setter stored.
	 */
	private boolean adminServersOnly = false;

	private boolean licensedServersOnly = false;

	private boolean blackoutTargets = true;

	// Denotes whether this deployment is based off from REL7 onwards
	private boolean rel7Onwards = false;
	
	/**
	 * Derived from a version string in setRel8Onwards. There is no boolean setter, so it changes
	 * only through that method or through setFaVersion.
	 */
	private boolean rel8Onwards = false;
	
	// Denotes Full OSN Tier is selected.
	private boolean fullOSNTier = false;
	
	// Denotes Partial OSN Tier is selected.
	private boolean partialOSNTier = false;
	
	// Denotes osn admin server is selected.
	private boolean osnAdminServer = false;
	
	// Denotes osn managed server is selected.
	private boolean osnManagedServers = false;
	
	// Denotes osn ohs is selected.
	private boolean osnOhs = false;
	
	// Denotes osn node managers is selected.
	private boolean osnNodeManagers = false;
	
	// Denotes Full IDM Tier is selected.
	private boolean fullIDMTier = false;

	// Denotes Partial IDM Tier is selected.
	private boolean partialIDMTier = false;

	// Denotes Oid Domain is selected.(cluster)
	private boolean oidDomain = false;

	// Denotes Oim Domain is selected.(cluster)
	private boolean oimDomain = false;

	// Denotes Authohs is selected.
	private boolean authOhs = false;
	
	//Denotes whether idm servers or domains are selected
	private boolean idmServersOrDomains = false;
	
	//Denotes whether idm domains are selected
	private boolean idmDomains = false;
	
	//Denotes whether idm servers are selected
	private boolean idmServers = false;

	// Denotes Full FA Tier is selected.
	private boolean fullFATier = false;

	// Denotes Partial FA Tier is selected.
	private boolean partialFATier = false;

	// Denotes Node Managers are selected.
	private boolean nodeManager = false;

	// Denotes whether servers or domains or clusters are selected
	private boolean faServersOrDomainsOrClusters = false;

	// Denotes whether domains are selected
	private boolean domains = false;

	// Denotes whether managed servers are selected
	private boolean servers = false;
	
	// Denotes whether clusters are selected

	private boolean clusters = false;

	// Denotes whether components are selected	
	private boolean components = false;// individual components under managed
										// servers
	// Denotes whether Iir engine is selected			
	private boolean iir = false;
	
	//  Denotes whether gop is selected
	private boolean gop = false;
	
	//  Denotes whether webchat is selected
	private boolean webchat = false;
	
	//  Denotes whether ohs is selected
	private boolean ohs = false;
    
    private boolean bi = false;
      

	private boolean idmComponents = false;

	private boolean idmNodeManagers = false;

	private boolean oid = false;

	private boolean odsm = false;

	private boolean oif = false;

	// -----------
	// Weblogic Domains and servers details of faiservers/clusters/domain to be
	// controlled.
	private List<WlsComponent> weblogicDomains = null;

	private List<WlsComponent> weblogicServers = null;

	private List<WlsComponent> weblogicClusters = null;

	private List<WlsComponent> idmWeblogicServers = null;
	
	private List<WlsComponent> idmWeblogicDomains = null;
	
	private List<WlsComponent> osnWeblogicServers = null;

	/**
	 * The constructor creates this map empty, so getAdminServersMap1 returns a map unless
	 * setAdminServersMap stores null.
	 */
	private Map<String, String> adminServersMap = null;

	private String etcHostContent = null;

	private String osnPropertiesContent = null;

	/**
	 * Holds the raw version last passed to setFaVersion. The release flags are derived from it at
	 * that moment and are not re-read later.
	 */
	private String faVersion = "";

	// Host credentials
	private EMCredsSegmentBean hostCredsBean = null;

	private boolean showHostsRequested = false;

	/**
	 * Only adminServersMap is created here. Every other map and list field starts null, which is
	 * why the map getters pass through getEmptyMapIfNull while the list getters may return null.
	 */
	public FusionInstanceProcessControlInput() {
		adminServersMap = new HashMap<String, String>();
	}

	public void setAllTiers(boolean allTiers) {
		this.allTiers = allTiers;
	}

	public boolean isAllTiers() {
		return allTiers;
	}

	public void setIdmTier(boolean idmTier) {
		this.idmTier = idmTier;
	}

	public boolean isIdmTier() {
		return idmTier;
	}

	public void setFaTier(boolean faTier) {
		this.faTier = faTier;
	}

	public boolean isFaTier() {
		return faTier;
	}

	public void setFullIDMTier(boolean fullIDMTier) {
		this.fullIDMTier = fullIDMTier;
	}

	public boolean isFullIDMTier() {
		return fullIDMTier;
	}

	public void setPartialIDMTier(boolean partialIDMTier) {
		this.partialIDMTier = partialIDMTier;
	}

	public boolean isPartialIDMTier() {
		return partialIDMTier;
	}

	public void setOidDomain(boolean oidDomain) {
		this.oidDomain = oidDomain;
	}

	public boolean isOidDomain() {
		return oidDomain;
	}

	public void setOimDomain(boolean oimDomain) {
		this.oimDomain = oimDomain;
	}

	public boolean isOimDomain() {
		return oimDomain;
	}

	public void setAuthOhs(boolean authOhs) {
		this.authOhs = authOhs;
	}

	public boolean isAuthOhs() {
		return authOhs;
	}

	public void setFullFATier(boolean fullFATier) {
		this.fullFATier = fullFATier;
	}

	public boolean isFullFATier() {
		return fullFATier;
	}

	public void setPartialFATier(boolean partialFATier) {
		this.partialFATier = partialFATier;
	}

	public boolean isPartialFATier() {
		return partialFATier;
	}

	public void setNodeManager(boolean nodeManager) {
		this.nodeManager = nodeManager;
	}

	public boolean isNodeManager() {
		return nodeManager;
	}

	public void setFaServersOrDomainsOrClusters(
			boolean faServersOrDomainsOrClusters) {
		this.faServersOrDomainsOrClusters = faServersOrDomainsOrClusters;
	}

	public boolean isFaServersOrDomainsOrClusters() {
		return faServersOrDomainsOrClusters;
	}

	public void setDomains(boolean domains) {
		this.domains = domains;
	}

	public boolean isDomains() {
		return domains;
	}

	public void setServers(boolean servers) {
		this.servers = servers;
	}

	public void setClusters(boolean clusters) {
		this.clusters = clusters;
	}

	public boolean isServers() {
		return servers;
	}

	public boolean isClusters() {
		return clusters;
	}

	public void setComponents(boolean components) {
		this.components = components;
	}

	public boolean isComponents() {
		return components;
	}

	public void setIir(boolean iir) {
		this.iir = iir;
	}

	public boolean isIir() {
		return iir;
	}
	
	public void setGop(boolean gop) {
		this.gop = gop;
	}

	public boolean isGop() {
		return gop;
	}
	
	public void setWebchat(boolean webchat) {
		this.webchat = webchat;
	}

	public boolean isWebchat() {
		return webchat;
	}
	
	public void setOhs(boolean ohs) {
		this.ohs = ohs;
	}

	public boolean isOhs() {
		return ohs;
	}
	public void setBi (boolean bi){
		this.bi = bi;
	}
	public boolean isBi(){
		return bi;
	}
	public void setWeblogicDomains(List<WlsComponent> weblogicDomains) {
		this.weblogicDomains = weblogicDomains;
	}

	public List<WlsComponent> getWeblogicDomains() {
		return weblogicDomains;
	}

	public void setWeblogicServers(List<WlsComponent> weblogicServers) {
		this.weblogicServers = weblogicServers;
	}

	public void setWeblogicClusters(List<WlsComponent> weblogicClusters) {
		this.weblogicClusters = weblogicClusters;
	}

	public List<WlsComponent> getWeblogicServers() {
		return weblogicServers;
	}

	public List<WlsComponent> getWeblogicClusters() {
		return weblogicClusters;
	}

	public void setStartOperation(boolean startOperation) {
		this.startOperation = startOperation;
	}

	public boolean isStartOperation() {
		return startOperation;
	}

	public void setReturnOutcome(String returnOutcome) {
		this.returnOutcome = returnOutcome;
	}

	public String getReturnOutcome() {
		return returnOutcome;
	}

	// Fields for Jobs Scheduler integration
	private Schedule scheduleBean = null;

	private String scheduleName = null;

	public void setScheduleBean(Schedule Schedule) {
		this.scheduleBean = Schedule;
	}

	public Schedule getScheduleBean() {
		return scheduleBean;
	}

	public void setScheduleName(String ScheduleName) {
		this.scheduleName = ScheduleName;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getActionId() {
		return actionId;
	}


	/**
	 * Builds a new list of the domains whose isSelected() is true, in stored order, and leaves the
	 * stored list unchanged. It iterates weblogicDomains directly, so that list must be set first.
	 */
	public List<WlsComponent> getSelectedWeblogicDomains() {
		List<WlsComponent> selectedDomains = new ArrayList<WlsComponent>();

		for (WlsComponent domain : this.weblogicDomains) {
			if (domain.isSelected()) {
				selectedDomains.add(domain);
			}
		}

		return selectedDomains;
	}

	/**
	 * Package-private. It appends to the stored list itself, so the list given to
	 * setWeblogicDomains receives the new element and must accept additions.
	 */
	void addWeblogicDomain(WlsComponent domain) {
		this.weblogicDomains.add(domain);
	}

	
	public void setFaTargetsPerHostMap(
			Map<String, Map<String, String>> faTargetsPerHostMap) {
		this.faTargetsPerHostMap = faTargetsPerHostMap;
	}

	/**
	 * Removes from the stored map itself every host named by getIdmHostTargets (exact idstore, oim
	 * and authohs logical hosts) and by getOsnHostTargets (any logical host containing osn), then
	 * returns that map. The removal is permanent and also affects the map the setter received. For
	 * example, hosts {h1, h2, h3} where h2 has the oim logical host leaves {h1, h3}. A null or
	 * empty map skips the host lookup and yields an empty map. A non-empty map needs hostTargets
	 * to be set.
	 */
	public Map<String, Map<String, String>> getFaTargetsPerHostMap() {
		if (this.faTargetsPerHostMap != null && !this.faTargetsPerHostMap.isEmpty()) {
			List<HostTarget> idmHostTargets = getIdmHostTargets();
			List<HostTarget> osnHostTargets = getOsnHostTargets();
			
			// Host targets are matched by target name, which lines up with the outer keys of the
			// per-host map.
			for (HostTarget host : idmHostTargets) {
				this.faTargetsPerHostMap.remove(host.getTargetName());
			}
			
			for (HostTarget host : osnHostTargets) {
				this.faTargetsPerHostMap.remove(host.getTargetName());
			}
		}
	
		return getEmptyMapIfNull(this.faTargetsPerHostMap);
	}

	
	public void setIdmTargetsPerHostMap(
			Map<String, Map<String, String>> idmTargetsPerHostMap) {
		this.idmTargetsPerHostMap = idmTargetsPerHostMap;
	}

	public Map<String, Map<String, String>> getIdmTargetsPerHostMap() {
		return getEmptyMapIfNull(this.idmTargetsPerHostMap);
	}

	
	/**
	 * Requires both the FA tier flag and its partial flag. allTiers is not consulted, so with only
	 * allTiers set, this predicate and the FA selection predicates below are all false.
	 */
	public boolean isPartialFaTierSelected() {
		return this.isFaTier() && this.isPartialFATier(); 
	}
	
	
	/**
	 * Each of the three FA predicates needs the full chain: FA tier, partial FA tier, the
	 * servers/domains/clusters switch, then its own flag. For example, faTier, partialFATier,
	 * faServersOrDomainsOrClusters and domains all true gives true here. Clearing partialFATier
	 * makes all three false, whatever domains, servers or clusters hold.
	 */
	public boolean isFaDomainsSelected() {
		return this.isPartialFaTierSelected() &&
				this.isFaServersOrDomainsOrClusters() && this.isDomains(); 
	}
	
	
	public boolean isFaServersSelected() {
		return this.isPartialFaTierSelected() &&
				this.isFaServersOrDomainsOrClusters() && this.isServers();
	}
	
	
	public boolean isFaClustersSelected() {
		return this.isPartialFaTierSelected() &&
				this.isFaServersOrDomainsOrClusters() && this.isClusters();
	}
	
	
	/**
	 * Same chain for IDM: idmTier, partialIDMTier and idmServersOrDomains must all hold before
	 * idmDomains or idmServers is consulted.
	 */
	public boolean isIdmDomainsSelected() {
		return this.isIdmTier() && this.isPartialIDMTier() && 
				this.isIdmServersOrDomains() && this.isIdmDomains();
	}
	
	
	public boolean isIdmServersSelected() {
		return this.isIdmTier() && this.isPartialIDMTier() && 
				this.isIdmServersOrDomains() && this.isIdmServers();
	}
	
	
	public void setOsnTier(boolean osnTier) {
		this.osnTier = osnTier;
	}
	
	
	public boolean isOsnTier() {
		return this.osnTier;
	}

	
	public void setOsnTargetsPerHostMap(Map<String, Map<String, String>> osnTargetsPerHostMap) {
		this.osnTargetsPerHostMap = osnTargetsPerHostMap;
	}

	
	public Map<String, Map<String, String>> getOsnTargetsPerHostMap() {
		return this.getEmptyMapIfNull(this.osnTargetsPerHostMap);
	}
	
	
	public void setOidDomainTargetsPerHostMap(Map<String, Map<String, String>> oidDomainTargetsPerHostMap) {
		this.oidDomainTargetsPerHostMap = oidDomainTargetsPerHostMap;
	}

	
	public Map<String, Map<String, String>> getOidDomainTargetsPerHostMap() {
		return this.getEmptyMapIfNull(this.oidDomainTargetsPerHostMap);
	}
	
	
	public void setOimDomainTargetsPerHostMap(Map<String, Map<String, String>> oimDomainTargetsPerHostMap) {
		this.oimDomainTargetsPerHostMap = oimDomainTargetsPerHostMap;
	}

	
	public Map<String, Map<String, String>> getOimDomainTargetsPerHostMap() {
		return this.getEmptyMapIfNull(this.oimDomainTargetsPerHostMap);
	}
	
	
	public void setSelectedFaTargetsPerHostMap(Map<String, Map<String, String>> selectedFaTargetsPerHostMap) {
		this.selectedFaTargetsPerHostMap = selectedFaTargetsPerHostMap;
	}
	
	
	/**
	 * When admin-servers-only applies to FA (allTiers or faTier is set), the field is overwritten
	 * with a freshly built admin-server map, discarding any map set by
	 * setSelectedFaTargetsPerHostMap. Otherwise the stored value is returned, which may be null.
	 */
	public Map<String, Map<String, String>> getSelectedFaTargetsPerHostMap() throws SQLException {
		if (this.adminServersOnly && (this.allTiers || this.faTier)) {
			this.selectedFaTargetsPerHostMap = this.getFaAdminServerTargetsPerHostMap();
		}
		
		return this.selectedFaTargetsPerHostMap;
	}
	
	
	/**
	 * Returns an empty map unless admin-servers-only is on and allTiers or faTier is set. It reads
	 * the faTargetsPerHostMap field, not getFaTargetsPerHostMap, so IDM and OSN hosts are dropped
	 * only if that getter ran earlier and trimmed the field.
	 */
	public Map<String, Map<String, String>> getFaAdminServerTargetsPerHostMap() throws SQLException {
		Map<String, Map<String, String>> selectedTargetsPerHostMap = new HashMap<String, Map<String, String>>();
		
		if ((this.isAllTiers() || this.isFaTier()) && this.isAdminServersOnly()) {
			selectedTargetsPerHostMap = this.getAdminServerTargetsPerHostMap(this.faTargetsPerHostMap);
		}
		
		return getEmptyMapIfNull(selectedTargetsPerHostMap);
	}
	
	
	public void setSelectedIdmTargetsPerHostMap(Map<String, Map<String, String>> selectedIdmTargetsPerHostMap) {
		this.selectedIdmTargetsPerHostMap = selectedIdmTargetsPerHostMap;
	}
	
	
	/**
	 * IDM counterpart of getSelectedFaTargetsPerHostMap. With admin-servers-only and allTiers or
	 * idmTier, the field is replaced by the result of getIdmAdminServerTargetsPerHostMap, which is
	 * empty when no IDM association exists.
	 */
	public Map<String, Map<String, String>> getSelectedIdmTargetsPerHostMap() throws SQLException {
		if (this.adminServersOnly && (this.allTiers || this.idmTier)) {
			this.selectedIdmTargetsPerHostMap = this.getIdmAdminServerTargetsPerHostMap();
		}
		
		return this.selectedIdmTargetsPerHostMap;
	}
	
	
	/**
	 * Adds a third gate, isAssocToIdmExists, so a blank oimDomainName yields an empty map even
	 * when admin-servers-only is set.
	 */
	public Map<String, Map<String, String>> getIdmAdminServerTargetsPerHostMap() throws SQLException {
		Map<String, Map<String, String>> selectedTargetsPerHostMap = new HashMap<String, Map<String, String>>();
		
		if (this.isAssocToIdmExists() && 
				(this.isAllTiers() || this.isIdmTier()) &&
				this.isAdminServersOnly()) {
			selectedTargetsPerHostMap = this.getAdminServerTargetsPerHostMap(this.idmTargetsPerHostMap);
		}
		
		return getEmptyMapIfNull(selectedTargetsPerHostMap);
	}
	
	
	public void setSelectedOsnTargetsPerHostMap(Map<String, Map<String, String>> selectedOsnTargetsPerHostMap) {
		this.selectedOsnTargetsPerHostMap = selectedOsnTargetsPerHostMap;
	}
	
	
	/**
	 * OSN counterpart, with allTiers or osnTier as the tier gate; a setter value survives only
	 * when that gate or adminServersOnly is off.
	 */
	public Map<String, Map<String, String>> getSelectedOsnTargetsPerHostMap() throws SQLException {
		if (this.adminServersOnly && (this.allTiers || this.osnTier)) {
			this.selectedOsnTargetsPerHostMap = this.getOsnAdminServerTargetsPerHostMap();
		}
		
		return this.selectedOsnTargetsPerHostMap;
	}
	
	
	/**
	 * Also gated on a non-blank osnDomainName besides the tier and admin-servers-only flags. The
	 * input is the OSN per-host map exactly as stored.
	 */
	public Map<String, Map<String, String>> getOsnAdminServerTargetsPerHostMap() throws SQLException {
		Map<String, Map<String, String>> selectedOsnTargetsPerHostMap = new HashMap<String, Map<String, String>>();
		
		if (this.isAssocToOsnExists() && 
				(this.isAllTiers() || this.isOsnTier()) &&
				this.isAdminServersOnly()) {
			selectedOsnTargetsPerHostMap = this.getAdminServerTargetsPerHostMap(this.osnTargetsPerHostMap);
		}
		
		return this.getEmptyMapIfNull(selectedOsnTargetsPerHostMap);
	}
	
	
	/**
	 * For each host, keeps only targets whose type equals the server type string and that
	 * ProcessControlUtil.isAdminServer accepts, always storing that same type. Hosts with no such
	 * target are left out, so the result never holds an empty inner map. For example, {h1: {srvA:
	 * server type, srvB: server type, ohs1: other}} with only srvA accepted yields {h1: {srvA:
	 * server type}}. The input maps are not modified, and a SQLException from the admin-server
	 * check is not caught here.
	 */
	public Map<String, Map<String, String>> getAdminServerTargetsPerHostMap(Map<String, Map<String, String>> inputTargetsPerHostMap) throws SQLException {
		Map<String, Map<String, String>> selectedTargetsPerHostMap = new HashMap<String, Map<String, String>>();
		
		Iterator<String> hostsItr = inputTargetsPerHostMap.keySet().iterator();
		while (hostsItr.hasNext()) {
			String host = hostsItr.next();
			Map<String, String> targetsMap = inputTargetsPerHostMap.get(host);
			Set<String> targets = targetsMap.keySet();
			
			Map<String, String> newTargetsMap = new HashMap<String, String>();
			for (String target: targets) {
				// equals is called on the stored type, so every inner map value must be non-null.
				if (targetsMap.get(target).equals("weblogic_j2eeserver")) {
					boolean isAdminServer = ProcessControlUtil.isAdminServer(target);
					if (isAdminServer) {
						newTargetsMap.put(target, "weblogic_j2eeserver");
					}
				}
			}
			
			if (!newTargetsMap.isEmpty()) {
				selectedTargetsPerHostMap.put(host, newTargetsMap);
			}
		}
		
		return getEmptyMapIfNull(selectedTargetsPerHostMap);
	}
	
	
	public void setOsnDomainName(String osnDomainName) {
		this.osnDomainName = osnDomainName;
	}
	
	
	public String getOsnDomainName() {
		return this.osnDomainName;
	}
	
	
	public void setBiDomainName (String biDomainName) {
		this.biDomainName =biDomainName;
		
	}
	public String getBiDomainName() {
		return this.biDomainName;
	}
	
	public void setWebchatDomainName(String webchatDomainName) {
		this.webchatDomainName = webchatDomainName;
	}

	public String getWebchatDomainName() {
		return this.webchatDomainName;
	}
	
	/**
	 * Returns the given map unchanged when it is non-null, otherwise a new empty HashMap. The
	 * field passed in is not updated, so a null field stays null and each call makes a fresh map.
	 */
	public Map<String, Map<String, String>> getEmptyMapIfNull(Map<String, Map<String, String>> map) {
		if (map == null) {
			map = new HashMap<String, Map<String, String>>();
		}
		
		return map;
	}
	

	public void setHostCredsBean(EMCredsSegmentBean hostCredsBean) {
		this.hostCredsBean = hostCredsBean;
	}

	public EMCredsSegmentBean getHostCredsBean() {
		return hostCredsBean;
	}

	public void setShowHostsRequested(boolean showHostsRequested) {
		this.showHostsRequested = showHostsRequested;
	}

	public boolean isShowHostsRequested() {
		return showHostsRequested;
	}

	public void setFullOSNTier(boolean fullOSNTier) {
		this.fullOSNTier = fullOSNTier;
	}

	public boolean isFullOSNTier() {
		return fullOSNTier;
	}

	public void setPartialOSNTier(boolean partialOSNTier) {
		this.partialOSNTier = partialOSNTier;
	}

	public boolean isPartialOSNTier() {
		return partialOSNTier;
	}

	public void setOsnAdminServer(boolean osnAdminServer) {
		this.osnAdminServer = osnAdminServer;
	}

	public boolean isOsnAdminServer() {
		return osnAdminServer;
	}

	public void setOsnManagedServers(boolean osnManagedServers) {
		this.osnManagedServers = osnManagedServers;
	}

	public boolean isOsnManagedServers() {
		return osnManagedServers;
	}

	public void setOsnOhs(boolean osnOhs) {
		this.osnOhs= osnOhs;
	}

	public boolean isOsnOhs() {
		return osnOhs;
	}

	public void setEtcHostContent(String etcHostContent) {
		this.etcHostContent = etcHostContent;
	}

	public String getEtcHostContent() {
		return etcHostContent;
	}

	public void setOsnPropertiesContent(String osnPropertiesContent) {
		this.osnPropertiesContent = osnPropertiesContent;
	}

	public String getOsnPropertiesContent() {
		return osnPropertiesContent;
	}

	public void setOimDomainName(String oimDomainName) {
		this.oimDomainName = oimDomainName;
	}

	public String getOimDomainName() {
		return oimDomainName;
	}

	/**
	 * trim() makes a whitespace-only name count as absent: "  " gives false, while " dom " gives
	 * true.
	 */
	public boolean isAssocToIdmExists() {
		return (this.oimDomainName != null) && !this.oimDomainName.trim().equals("");
	}

	/**
	 * Same rule applied to osnDomainName; the result gates getOsnAdminServerTargetsPerHostMap.
	 */
	public boolean isAssocToOsnExists() {
		return (this.osnDomainName != null) && !this.osnDomainName.trim().equals("");
	}
	
	public boolean isAssocToBIDomainExists() {
		return (this.biDomainName != null) && !this.biDomainName.trim().equals("");
	}
	
	public boolean isAssocToWebchatDomainExists() {
		return (this.webchatDomainName !=null) && !this.webchatDomainName.trim().equals("");
	}
	public void setAdminServersOnly(boolean adminServersOnly) {
		this.adminServersOnly = adminServersOnly;
	}

	public boolean isAdminServersOnly() {
		return adminServersOnly;
	}

	public void setLicensedServersOnly(boolean licensedServersOnly) {
		this.licensedServersOnly = licensedServersOnly;
	}

	public void setBlackoutTargets(boolean blackoutTargets) {
		this.blackoutTargets = blackoutTargets;
	}

	public boolean isLicensedServersOnly() {
		return licensedServersOnly;
	}

	public boolean isBlackoutTargets() {
		return blackoutTargets;
	}

	/**
	 * Uses an exact, case-sensitive comparison: only "rel5" clears the flag, while "rel7", "rel8"
	 * or even "REL5" set it. The argument must be non-null, since equals is called on it.
	 */
	public void setRel7Onwards(String rel7Onwards) {
		if (!rel7Onwards.equals("rel5")) {
			this.rel7Onwards = true;
		}
		else {
			this.rel7Onwards = false;
		}
	}

	public boolean isRel7Onwards() {
		return rel7Onwards;
	}
	
	public boolean isRel8Onwards() {
		return rel8Onwards;
	}
	
	/**
	 * True for any value other than exactly "rel5" or "rel7". Traced: "rel5" gives rel7Onwards
	 * false and rel8Onwards false, "rel7" gives true and false, and "rel9" gives true and true.
	 */
	public void setRel8Onwards(String version) {
		if (!version.equals("rel5") && !version.equals("rel7")) {
			this.rel8Onwards = true;
		}
		else {
			this.rel8Onwards = false;
		}
	}
	
	/**
	 * Stores the raw version and derives both release flags from it in one call. Calling
	 * setRel7Onwards or setRel8Onwards alone changes a flag without updating faVersion.
	 */
	public void setFaVersion(String version) {
		this.faVersion = version;
		this.setRel7Onwards(version);
		this.setRel8Onwards(version);
	}

	public String getFaVersion() {
		return faVersion;
	}

	public void setIdmServersOrDomains(boolean idmServersOrDomains) {
		this.idmServersOrDomains = idmServersOrDomains;
	}

	public boolean isIdmServersOrDomains() {
		return idmServersOrDomains;
	}

	public void setIdmDomains(boolean idmDomains) {
		this.idmDomains = idmDomains;
	}

	public boolean isIdmDomains() {
		return idmDomains;
	}

	public void setIdmServers(boolean idmServers) {
		this.idmServers = idmServers;
	}

	public boolean isIdmServers() {
		return idmServers;
	}

	public void setIdmComponents(boolean idmComponents) {
		this.idmComponents = idmComponents;
	}

	public boolean isIdmComponents() {
		return idmComponents;
	}

	public void setIdmNodeManagers(boolean idmNodeManagers) {
		this.idmNodeManagers = idmNodeManagers;
	}

	public boolean isIdmNodeManagers() {
		return idmNodeManagers;
	}

	public void setOid(boolean oid) {
		this.oid = oid;
	}

	public boolean isOid() {
		return oid;
	}

	public void setOdsm(boolean odsm) {
		this.odsm = odsm;
	}

	public boolean isOdsm() {
		return odsm;
	}

	public void setOif(boolean oif) {
		this.oif = oif;
	}

	public boolean isOif() {
		return oif;
	}

	public void setIdmWeblogicServers(List<WlsComponent> idmWeblogicServers) {
		this.idmWeblogicServers = idmWeblogicServers;
	}

	public List<WlsComponent> getIdmWeblogicServers() {
		return idmWeblogicServers;
	}

	public void setOsnWeblogicServers(List<WlsComponent> osnWeblogicServers) {
		this.osnWeblogicServers = osnWeblogicServers;
	}

	public List<WlsComponent> getOsnWeblogicServers() {
		return osnWeblogicServers;
	}

	public void setIdmWeblogicDomains(List<WlsComponent> idmWeblogicDomains) {
		this.idmWeblogicDomains = idmWeblogicDomains;
	}

	public List<WlsComponent> getIdmWeblogicDomains() {
		return idmWeblogicDomains;
	}

	public void setOsnNodeManagers(boolean osnNodeManagers) {
		this.osnNodeManagers = osnNodeManagers;
	}

	public boolean isOsnNodeManagers() {
		return osnNodeManagers;
	}

	public void setAdminServersMap(Map<String, String> adminServersMap) {
		this.adminServersMap = adminServersMap;
	}

	public Map<String, String> getAdminServersMap1() {
		return adminServersMap;
	}

	public void setHostTargets(List<HostTarget> hostTargets) {
		this.hostTargets = hostTargets;
	}

	public List<HostTarget> getHostTargets() {
		return hostTargets;
	}
	
	/**
	 * Each of these finders passes a lowercase key to getHostTargets(String), which matches it
	 * anywhere in the logical host name. The lists can therefore overlap: a host whose logical
	 * name contains both admin and bi appears in both.
	 */
	public List<HostTarget> getAppOhsHostTargets() {
		String searchStr = "appohs";
		
		return this.getHostTargets(searchStr);
	}
	
	public List<HostTarget> getPrimaryHostTargets() {
		String searchStr = "primary";
		
		return this.getHostTargets(searchStr);
	}
	
	public List<HostTarget> getSecondaryHostTargets() {
		String searchStr = "secondary";
		
		return this.getHostTargets(searchStr);
	}
	
	public List<HostTarget> getAdminAppsHostTargets() {
		String searchStr = "admin";
		
		return this.getHostTargets(searchStr);
	}
	
	public List<HostTarget> getBiHostTargets() {
		String searchStr = "bi";
		
		return this.getHostTargets(searchStr);
	}
	
	public List<HostTarget> getWebchatHostTargets() {
		String searchStr = "webchat";
		
		return this.getHostTargets(searchStr);
	}

	public List<HostTarget> getOsnHostTargets() {
		String searchStr = "osn";
		
		return this.getHostTargets(searchStr);
	}
	
	
	public List<HostTarget> getOimHostTargets() {
		String searchStr = "oim";
		
		return this.getHostTargets(searchStr);
	}
	
	/**
	 * Matches on idstore rather than oid, so the OID list follows the idstore logical host naming.
	 */
	public List<HostTarget> getOidHostTargets() {
		String searchStr = "idstore";
		
		return this.getHostTargets(searchStr);
	}
	
	public List<HostTarget> getAuthOhsHostTargets() {
		String searchStr = "authohs";
		
		return this.getHostTargets(searchStr);
	}
	
	
	/**
	 * Lower-cases each logical host with Locale.US, so the match ignores case and does not depend
	 * on the default locale, then keeps hosts containing searchStr in their original order. For
	 * example, "BIHost01" becomes "bihost01" and matches "bi". It reads through getHostTargets(),
	 * so hostTargets must be set and every logical host must be non-null.
	 */
	private List<HostTarget> getHostTargets(String searchStr) {
		List<HostTarget> hostTargets = new ArrayList<HostTarget>();
		
		for (HostTarget host: this.getHostTargets()) {
			if (host.getLogicalHost().toLowerCase(Locale.US).indexOf(searchStr) >= 0) {
				hostTargets.add(host);
			}
		}
		
		return hostTargets;
	}
	
	/**
	 * Uses exact, case-sensitive equality against four fixed logical host names (the idstore, oim,
	 * authohs and osn ones), unlike the substring finders above; every other host counts as FA. An
	 * osn host therefore appears in neither this list nor getIdmHostTargets.
	 */
	public List<HostTarget> getFaHostTargets() {
		List<HostTarget> faHostTargets = new ArrayList<HostTarget>();
		
		String logicalHost = null;
		// Iterates the field directly, so hostTargets must be set before this is called.
		for (HostTarget host: this.hostTargets) {
			logicalHost = host.getLogicalHost();
			if (!logicalHost.equals("idstore.hosting.example") &&
					!logicalHost.equals("oim.hosting.example") &&
					!logicalHost.equals("authohs.hosting.example") &&
					!logicalHost.equals("osn.hosting.example")) {
				faHostTargets.add(host);
			}
		}
		
		return faHostTargets;
	}
	
	/**
	 * Keeps hosts whose logical name equals one of three fixed names: the idstore, oim and authohs
	 * ones. getFaTargetsPerHostMap uses this list, together with the OSN list, to trim the FA map.
	 * A name spelled or cased differently is not matched and stays in the FA map.
	 */
	public List<HostTarget> getIdmHostTargets() {
		List<HostTarget> idmHostTargets = new ArrayList<HostTarget>();
		
		String logicalHost = null;
		for (HostTarget host: this.hostTargets) {
			logicalHost = host.getLogicalHost();
			if (logicalHost.equals("idstore.hosting.example") ||
					logicalHost.equals("oim.hosting.example") ||
					logicalHost.equals("authohs.hosting.example")) {
				idmHostTargets.add(host);
			}
		}
		
		return idmHostTargets;
	}

}
