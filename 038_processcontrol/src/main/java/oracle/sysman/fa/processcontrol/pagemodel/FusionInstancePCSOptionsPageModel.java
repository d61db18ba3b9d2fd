/*
 * Backs the wizard's Options page, where the user picks which tiers, sub-tiers and WebLogic
 * components a start or stop acts on. When the page loads, the base class fetches the shared
 * process-control input and calls initFromProcessControlInput, which copies its flags and target
 * lists into this bean's fields for the UI to bind to. When the user moves to the next page,
 * updateProcessControlInput writes the fields back into that same input. It then works out the
 * selected FA, IDM and OSN targets per host and stores those maps on the input. It rejects the
 * step with an error when no host target results and no exemption applies.
 */
package oracle.sysman.fa.processcontrol.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.model.WlsComponent;
import oracle.sysman.fa.processcontrol.util.ProcessControlConstants;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

/**
 * Managed Bean backing the process control "Options" page.
 */
public class FusionInstancePCSOptionsPageModel extends ProcessControlBasePageModel
{
	/**
	 * Bean name.
	 */
	public static final String BEAN_NAME = "viewScope.fa_processcontrol_pagemodel_FusionInstancePCSOptionsPageModel";
	
	/* Logger */
	private static Logger s_logger = Logger.getLogger(FusionInstancePCSOptionsPageModel.class);
	
	/**
	 * These defaults only last until initFromProcessControlInput replaces them with the shared
	 * input's values on page load.
	 */
	private boolean allTiers = true;
	private boolean idmTier = false;
	private boolean faTier = false;
	private boolean osnTier = false;
	private boolean fullOSNTier = false;
	private boolean partialOSNTier = false;
	private boolean osnAdminServer = false;
	private boolean osnManagedServers = false;
	private boolean osnOhs = false;
	private boolean osnNodeManagers = false;

	private boolean fullIDMTier = false;
	private boolean partialIDMTier = false;
	
	// Sub Level (cascading from above) input selections
	private boolean oidDomain = false;
	private boolean oimDomain = false;
	private boolean authOhs = false;
	
	/*Additional Options*/
	private boolean adminServersOnly = false;
	private boolean licensedServersOnly = false;
	private boolean blackoutTargets = true;
	// Sub Level (cascading from above) input selections
	private boolean fullFATier = false;
	private boolean partialFATier = false;
	private boolean nodeManager = false;
	private boolean faServersOrDomainsOrClusters = false;
	
	private boolean domains = false;
	private boolean servers = false;
	private boolean clusters = false;
	private boolean components = false;
	
	private boolean idmServersOrDomains = false; 	
	private boolean idmDomains = false;
	private boolean idmServers = false;
	private boolean idmComponents = false;
	private boolean idmNodeManagers = false;
	
	private boolean oid = false;
	private boolean odsm = false;
	private boolean oif = false;
	
	private boolean iir = false;
	private boolean gop = false;
	private boolean webchat = false;
	private boolean ohs = false;
	private boolean bi = false;
	
	// Selected targets of type weblogic domain
	private List<WlsComponent> weblogicDomains = null;
	
	// Selected targets of type weblogic server
	private List<WlsComponent> weblogicServers = null;
	
	// Selected targets of type weblogic clusters
	private List<WlsComponent> weblogicClusters = null;
	
	//The Idms Weblogic servers that are selected to take action
	private List<WlsComponent> idmWeblogicServers = null;
	
	/*Rel 8 input fields*/
	private boolean rel8Onwards = false;
	
	/**
	 * The initializeData() method should hold the logic of what is meant to 
	 * be done when the page is loaded first time.
	 */
	@PostConstruct
	public void initializeData()
	{
		s_logger.info("Inside FusionInstancePCSOptionsPageModel::initializeData()", new Object[] {});
		// The base implementation loads the model and pcsInput, then calls back into
		// initFromProcessControlInput here, so the fields hold the input's values once this
		// returns.
		super.initializeData();
	}
	
	/**
	 * Method which reads values from the fusionInstanceProcessControlInput 
	 * initialized by the wizard workflow and sets to UI view model.
	 */
	@Override
	void initFromProcessControlInput(FusionInstanceProcessControlInput pcsInput)
	{
		// Each UI flag is read from the shared input. Any new flag has to be added here and in
		// updatePcsInput, or its value is either not restored or not saved.
		this.allTiers = pcsInput.isAllTiers();
		this.idmTier = pcsInput.isIdmTier();
		this.faTier = pcsInput.isFaTier();
		this.osnTier = pcsInput.isOsnTier();
		this.adminServersOnly = pcsInput.isAdminServersOnly();
		this.licensedServersOnly = pcsInput.isLicensedServersOnly();
		this.blackoutTargets = pcsInput.isBlackoutTargets();
		this.fullOSNTier = pcsInput.isFullOSNTier();
		this.partialOSNTier = pcsInput.isPartialOSNTier();
		this.osnAdminServer = pcsInput.isOsnAdminServer();
		this.osnManagedServers = pcsInput.isOsnManagedServers();
		this.osnOhs = pcsInput.isOsnOhs();
		this.osnNodeManagers = pcsInput.isOsnNodeManagers();
		this.fullIDMTier = pcsInput.isFullIDMTier();
		this.partialIDMTier = pcsInput.isPartialIDMTier();
		this.oidDomain = pcsInput.isOidDomain();
		this.oimDomain = pcsInput.isOimDomain();
		this.authOhs = pcsInput.isAuthOhs();
		
		this.idmServersOrDomains = pcsInput.isIdmServersOrDomains();
		this.idmDomains = pcsInput.isIdmDomains();
		this.idmServers = pcsInput.isIdmServers();
		this.idmComponents = pcsInput.isIdmComponents();
		this.idmNodeManagers = pcsInput.isIdmNodeManagers();		
		this.oid = pcsInput.isOid();
		this.odsm = pcsInput.isOdsm();
		this.oif = pcsInput.isOif();
		this.fullFATier = pcsInput.isFullFATier();
		this.partialFATier = pcsInput.isPartialFATier();
		this.nodeManager = pcsInput.isNodeManager();
		this.faServersOrDomainsOrClusters = pcsInput.isFaServersOrDomainsOrClusters();
		this.domains = pcsInput.isDomains();
		this.servers = pcsInput.isServers();
		this.clusters = pcsInput.isClusters();
		this.components = pcsInput.isComponents();
		this.iir = pcsInput.isIir();
		this.gop = pcsInput.isGop();
		this.webchat = pcsInput.isWebchat();
		this.ohs = pcsInput.isOhs();
		this.bi = pcsInput.isBi();
		
		// Lists are kept as the input returns them; if any is null, the matching getter below
		// substitutes an empty list when first read.
		this.weblogicDomains = pcsInput.getWeblogicDomains();
		this.weblogicServers = pcsInput.getWeblogicServers();
		this.weblogicClusters = pcsInput.getWeblogicClusters();
		this.idmWeblogicServers = pcsInput.getIdmWeblogicServers();	
	}

	/**
	 * Method to update ProcessControlInput with user selection for all the components
	 * specific to this page and take relevant action to pass on the updated
	 * ProcessControlInput instance to next page in wizard.
	 */
	@Override
	void updateProcessControlInput()
	{
		// Order matters: the host-target lookups read pcsInput, so the user's latest selections
		// must be written into it first.
		this.updatePcsInput();
		this.initializeDataForNextPage();		
	}

	/**
	 * Method to update the corresponding ProcessControlInput
	 * attributes with user selection.
	 */
	private void updatePcsInput()
	{
		// Mirrors initFromProcessControlInput field for field, so the next wizard page sees
		// exactly what the user chose here.
		pcsInput.setAllTiers(allTiers);
		pcsInput.setIdmTier(idmTier);
		pcsInput.setFaTier(faTier);
		pcsInput.setOsnTier(osnTier);
		pcsInput.setAdminServersOnly(adminServersOnly);
		pcsInput.setLicensedServersOnly(licensedServersOnly);
		pcsInput.setBlackoutTargets(blackoutTargets);
		pcsInput.setFullOSNTier(fullOSNTier);
		pcsInput.setPartialOSNTier(partialOSNTier);
		pcsInput.setOsnAdminServer(osnAdminServer);
		pcsInput.setOsnManagedServers(osnManagedServers);
		pcsInput.setOsnOhs(osnOhs);
		pcsInput.setOsnNodeManagers(osnNodeManagers);
		pcsInput.setFullIDMTier(fullIDMTier);
		pcsInput.setPartialIDMTier(partialIDMTier);
		pcsInput.setOidDomain(this.oidDomain);
		pcsInput.setOimDomain(this.oimDomain);
		pcsInput.setAuthOhs(this.authOhs);
		pcsInput.setIdmServersOrDomains(idmServersOrDomains);
		pcsInput.setIdmDomains(idmDomains);
		pcsInput.setIdmServers(idmServers);
		pcsInput.setIdmNodeManagers(idmNodeManagers);
		pcsInput.setIdmComponents(idmComponents);
		pcsInput.setOid(oid);
		pcsInput.setOdsm(odsm);
		pcsInput.setOif(oif);
		pcsInput.setFullFATier(fullFATier);
		pcsInput.setPartialFATier(partialFATier);
		pcsInput.setNodeManager(nodeManager);
		pcsInput.setFaServersOrDomainsOrClusters(faServersOrDomainsOrClusters);
		pcsInput.setDomains(domains);
		pcsInput.setServers(servers);
		pcsInput.setClusters(clusters);
		pcsInput.setComponents(components);
		pcsInput.setIir(iir);
		pcsInput.setGop(gop);
		pcsInput.setOhs(ohs);
		pcsInput.setWebchat(webchat);
		pcsInput.setBi(bi);
		// The getters are used rather than the fields, so a list that was never created is stored
		// as an empty list instead of null.
		pcsInput.setWeblogicDomains(this.getWeblogicDomains());
		pcsInput.setWeblogicServers(this.getWeblogicServers());
		pcsInput.setWeblogicClusters(this.getWeblogicClusters());
		pcsInput.setIdmWeblogicServers(this.getIdmWeblogicServers());				
	}

	/**
	 * Gets host targets corresponding to selected targets and 
	 * initializes the appropriate data to be used on the next page in the wizard.
	 */
	private void initializeDataForNextPage()
	{
		s_logger.info("Inside initializeDataForNextPage()...", new Object[] {});

		// Only the FA and IDM lookups below are given this connection; the OSN lookup works from
		// pcsInput alone.
		Connection conn = this.getConnection();

		Map<String, Map<String, String>> faHostTargetsMap = ProcessControlUtil.getSelectedFaHostTargetsMap(pcsInput, conn);
		Map<String, Map<String, String>> idmHostTargetsMap = ProcessControlUtil.getSelectedIdmHostTargetsMap(pcsInput, conn);
		Map<String, Map<String, String>> osnHostTargetsMap = ProcessControlUtil.getSelectedOsnHostTargetsMap(pcsInput);
		
		// The three maps are stored on the shared input before validation runs, so they are
		// recorded even if the exception below is thrown.
		pcsInput.setSelectedFaTargetsPerHostMap(faHostTargetsMap);
		pcsInput.setSelectedIdmTargetsPerHostMap(idmHostTargetsMap);
		pcsInput.setSelectedOsnTargetsPerHostMap(osnHostTargetsMap);

		// The key sets of the three maps become lists here so the check below can test whether
		// each tier produced any host target.
		List<String> selectedFaHostTargets = ProcessControlUtil.asList(faHostTargetsMap.keySet());
		List<String> selectedIdmHostTargets = ProcessControlUtil.asList(idmHostTargetsMap.keySet());
		List<String> selectedOsnHostTargets = ProcessControlUtil.asList(osnHostTargetsMap.keySet());
		
		// The first three clauses already require all three lists to be empty, so the last two
		// reduce to exemptions. If idmTier is set together with oidDomain or authOhs, nothing is
		// thrown. Nothing is thrown either if osnTier and osnOhs are set and the input has an OSN
		// domain name. Example: all three maps are empty, idmTier is true, authOhs is true. The
		// fourth clause is then false, so no exception is thrown and the wizard proceeds.
		if ((selectedFaHostTargets.isEmpty()) && (selectedIdmHostTargets.isEmpty())
				&& (selectedOsnHostTargets.isEmpty())				
				&& !((this.isIdmTier()) && (this.isOidDomain() || this.isAuthOhs()) && (selectedIdmHostTargets.isEmpty()))
				&& !((this.isOsnTier()) && (this.isOsnOhs()) && (selectedOsnHostTargets.isEmpty()) && pcsInput.getOsnDomainName() != null))
		{
			// This propagates out of processInputForNextPage before setIPMBeanParams runs, so the
			// next page never receives parameters for a selection that has no host target.
			throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(
					ProcessControlConstants.RES_BUNDLE_CLASS, "NO_HOST_TARGETS_FOR_JOB_SUBMISSION"), null);
		}
	}
	
	/**
	 * Add a selected target
	 * @param targetName
	 * @param targetType
	 */
	public void addTarget(String targetName, String targetType, String displayName, String hostName, int status)
	{
		// The target type decides the list. "weblogic_domain" goes to the domains list and
		// "weblogic_cluster" to the clusters list. Every other type, including server types, goes
		// to the servers list. The fields are used directly here, so the target list must already
		// exist. A null targetType throws NullPointerException from equals.
		WlsComponent comp = new WlsComponent(displayName, targetName, targetType, hostName, status);
		if (targetType.equals("weblogic_domain"))
			weblogicDomains.add(comp);
		else if (targetType.equals("weblogic_cluster"))
			weblogicClusters.add(comp);
		else
			weblogicServers.add(comp);
	}
	
	/**
	 * Add a selected target that is selected to take action
	 * @param targetName
	 * @param targetType
	 */
	public void addIdmServer(String targetName, String targetType, String displayName, String hostName, int status)
	{
		// Goes through the getter, so this works even if the IDM server list has not been created
		// yet.
		WlsComponent comp = new WlsComponent(displayName, targetName, targetType, hostName, status);
	    this.getIdmWeblogicServers().add(comp);
	}

	/**
	 * Plain bean accessors from here on; the page binds its check boxes to these is/set pairs.
	 */
	public void setAllTiers(boolean allTiers) {
		this.allTiers = allTiers;
	}


	public boolean isAllTiers() {
		return allTiers;
	}


	public void setFaTier(boolean faTier) {
		this.faTier = faTier;
	}


	public boolean isFaTier() {
		return faTier;
	}


	public void setIdmTier(boolean idmTier) {
		this.idmTier = idmTier;
	}


	public boolean isIdmTier() {
		return idmTier;
	}


	public void setComponents(boolean components) {
		this.components = components;
	}


	public boolean isComponents() {
		return components;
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


	public void setFullFATier(boolean fullFaTier) {
		this.fullFATier = fullFaTier;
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


	public void setBi(boolean bi) {
		this.bi = bi;
	}


	public boolean isBi() {
		return bi;
	}

	public void setWeblogicDomains(List<WlsComponent> weblogicDomains) {
		this.weblogicDomains = weblogicDomains;
	}
	
	/**
	 * Get a Wls domain using its target name
	 * @param targetName
	 * @return
	 */
	public WlsComponent getWlsDomain(String targetName)
	{
		// Scans the domain list in order and returns the first entry whose target name equals the
		// argument. It returns null when nothing matches, including when the list is empty.
		for (WlsComponent domain : this.getWeblogicDomains())
		{
			if (domain.getTargetName().equals(targetName))
				return domain;
		}
		return null;
	}

	/**
	 * Return the weblogic domains, if null initialize the domains list
	 * @return
	 */
	public List<WlsComponent> getWeblogicDomains() {
		// The created list is stored in the field, so later calls and entries added through
		// addTarget all share the same instance.
		if (weblogicDomains == null)
		{
			weblogicDomains = new ArrayList<WlsComponent>();
		}
		return weblogicDomains;
	}
	
	public void setWeblogicServers(List<WlsComponent> weblogicServers) {
		this.weblogicServers = weblogicServers;
	}
	
	public void setWeblogicClusters(List<WlsComponent> weblogicClusters) {
		this.weblogicClusters = weblogicClusters;
	}
	/**
	 * Return the weblogic servers, if null initialize the servers list
	 * @return
	 */
	public List<WlsComponent> getWeblogicServers() 
	{
		// Same lazy creation as getWeblogicDomains, applied to the servers list.
		if (weblogicServers == null) 
		{
			weblogicServers = new ArrayList<WlsComponent>();
		}
		return weblogicServers;
	}
	
	/**
	 * Return the weblogic clusters, if null initialize the clusters list
	 * @return
	 */
	public List<WlsComponent> getWeblogicClusters() 
	{
		// Same lazy creation as getWeblogicDomains, applied to the clusters list.
		if (weblogicClusters == null) 
		{
			weblogicClusters = new ArrayList<WlsComponent>();
		}
		return weblogicClusters;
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


	public void setFaServersOrDomainsOrClusters(boolean faServersOrDomainsOrClusters) {
		this.faServersOrDomainsOrClusters = faServersOrDomainsOrClusters;
	}


	public boolean isFaServersOrDomainsOrClusters() {
		return faServersOrDomainsOrClusters;
	}
	
	/**
	 * Picks the START or STOP resource-bundle key by the wizard's operation, so the same page can
	 * explain dependencies in either direction.
	 */
	public String getDependecyMessageForOID()
	{
		if (pcsInput.isStartOperation()) {
			return ProcessControlUtil.getResourceBundleMsg("START_OID_DOMAIN_DEPENDENCY");
		}
		else {
			return ProcessControlUtil.getResourceBundleMsg("STOP_OID_DOMAIN_DEPENDENCY");
		}
	}
	
	/**
	 * Same start/stop key choice as for the OID message, using the OIM keys.
	 */
	public String getDependecyMessageForOIM()
	{
		if (pcsInput.isStartOperation()) {
			return ProcessControlUtil.getResourceBundleMsg("START_OIM_DOMAIN_DEPENDENCY");
		}
		else {
			return ProcessControlUtil.getResourceBundleMsg("STOP_OIM_DOMAIN_DEPENDENCY");
		}
	}
	
	/**
	 * Same start/stop key choice as for the OID message, using the auth OHS keys.
	 */
	public String getDependecyMessageForAuthOHS()
	{
		if (pcsInput.isStartOperation()) {
			return ProcessControlUtil.getResourceBundleMsg("START_AUTH_OHS_DEPENDENCY");
		}
		else {
			return ProcessControlUtil.getResourceBundleMsg("STOP_AUTH_OHS_DEPENDENCY");
		}
	}
	
	@Override
	public String getActionSelected() {
		// Returns the fixed strings "Start" or "Stop", the same result as the base class gives.
		return pcsInput.isStartOperation() ? "Start" : "Stop";
	}
	
	public static FusionInstancePCSOptionsPageModel getCurrentInstance()
	{
		// Resolves the view-scoped bean registered under BEAN_NAME; the cast assumes that name is
		// bound to this class.
		return (FusionInstancePCSOptionsPageModel)EMObjectUtil.getEMObject(BEAN_NAME);
	}

	
	public void setOsnTier(boolean osnTier) {
		this.osnTier = osnTier;
	}


	public boolean isOsnTier() {
		return osnTier;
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
		this.osnOhs = osnOhs;
	}


	public boolean isOsnOhs() {
		return osnOhs;
	}
	
	
	public void setOsnNodeManagers(boolean osnNodeManagers) {
		this.osnNodeManagers = osnNodeManagers;
	}


	public boolean isOsnNodeManagers() {
		return osnNodeManagers;
	}
	
	public void setIdmNodeManagers(boolean idmNodeManagers) {
		this.idmNodeManagers = idmNodeManagers;
	}


	public boolean isIdmNodeManagers() {
		return idmNodeManagers;
	}



	public void setAdminServersOnly(boolean adminServersOnly) {
		this.adminServersOnly = adminServersOnly;
	}


	public boolean isAdminServersOnly() {
		return adminServersOnly;
	}


	public void setBlackoutTargets(boolean blackoutTargets) {
		this.blackoutTargets = blackoutTargets;
	}


	public boolean isBlackoutTargets() {
		return blackoutTargets;
	}


	public void setLicensedServersOnly(boolean licensedServersOnly) {
		this.licensedServersOnly = licensedServersOnly;
	}


	public boolean isLicensedServersOnly() {
		return licensedServersOnly;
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


	public void setIdmWeblogicServers(List<WlsComponent> idmWeblogicServers) {
		this.idmWeblogicServers = idmWeblogicServers;
	}

	
	/**
	 * Lazily creates and stores the IDM server list; addIdmServer depends on this to never receive
	 * null.
	 */
	public List<WlsComponent> getIdmWeblogicServers() {
		if (idmWeblogicServers == null) 
		{
			idmWeblogicServers = new ArrayList<WlsComponent>();
		}
		return idmWeblogicServers;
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
	
	/**
	 * Delegates to the shared input on each call.
	 */
	public boolean isrel8Onwards() {
		return pcsInput.isRel8Onwards();
	}
}
