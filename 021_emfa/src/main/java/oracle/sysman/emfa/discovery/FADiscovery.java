/*
 * Drives discovery of a Fusion Applications instance against the repository. It first collects the
 * domains and the repository SWB targets through an AllFADomainInfoProvider, then keeps one
 * FAWLDomainDiscovery per domain key for discovery, tree building, filtering and saving. Callers
 * register a domain with addFADomain and pass the returned key to discoverDomain, getTargetsTree,
 * addTargetTypesToDisable, filterTargetsByDisabledTargetTypes and saveDomain. The locale, instance
 * identifier, admin-group bean and FMWSrvcForDisc set on this object are handed to each helper.
 * Main domain names reported by each discovered domain are merged here and pushed back into every
 * plugin before it saves.
 */
package oracle.sysman.emfa.discovery;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.AdminGrpPropsBean;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWExternalComMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.TargetNodeDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSrvcForDisc;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 *This class is not thread safe.
 */
public class FADiscovery {
	private static String sCls = "oracle.sysman.emfa.discovery.FADiscovery";
	private static final Logger slog = Logger.getLogger(FADiscovery.class);
	public static final String FUSION_APPS_INSTANCE = "fusion_apps_instance";
	/**
	 * Domain key to its discovery helper. It is filled by addFADomain and emptied by
	 * clearAllFADomains and at the start of retriveAllFaDomains; every per-domain method looks its
	 * helper up here.
	 */
	private Map<String, FAWLDomainDiscovery> m_faDomainsMAp = new HashMap<String, FAWLDomainDiscovery>();
	private AllFADomainInfoProvider m_domainInfoProvider;
	private TargetInstance m_fusionAppsInstance;
	/**
	 * SWB targets from the provider, renamed under the instance name by retriveAllFaDomains; null
	 * until that call and after a session reset.
	 */
	private List<TargetInstance> m_fusionAppsRepoSWBList;
	private List<TargetInstance> m_elasticSearchList;
	/**
	 * Created lazily, so each of these two lists stays null rather than empty when no SWB target
	 * falls into its group.
	 */
	private List<TargetInstance> m_swbHasDBTargets;
	private List<TargetInstance> m_swbHasNoDBTargets;
	private boolean m_hasCreatedInstanceNYM = false;
	private String m_applTop = null;
	/**
	 * Used as the name of the fusion_apps_instance composite and passed to each helper; set from
	 * the display name in the two-argument constructor or through setInstIdentifier.
	 */
	private String m_instIdentifier;
	private TargetManager m_trgtManager;
	private FMWExternalComMngr m_extConMgr = null;
	private AdminGrpPropsBean m_AdminGrpPropsBean = null;
	private Locale m_locale = Locale.ENGLISH;
	/**
	 * Sticky: once any saved domain reports a DB association, later saves never set it back to
	 * false.
	 */
	private boolean m_isDBAssocFound = false;
	/**
	 * Per domain key, tree item name to target type name, captured by getTargetsTree.
	 */
	private Map<String, Map> m_availableTargetTypes = new HashMap<String, Map>();
	/**
	 * Per domain key, tree item name to the list of related target types, captured by
	 * getTargetsTree.
	 */
	private Map<String, Map> m_targetTypesTree = new HashMap<String, Map>();
	/**
	 * Union of main domain names from all discovered domains, without duplicates; null until a
	 * discovery reports at least one.
	 */
	private List<String> m_listMainDomains = null;
	private FMWSrvcForDisc m_FMWSrvcForDisc;

	public FADiscovery() {
		m_extConMgr = new FMWExternalComMngr();
		m_trgtManager = TargetManager.getInstance();

	}

	/**
	 * Loads the existing fusion_apps_instance target by name, takes its display name as the
	 * instance identifier and marks the instance as already present.
	 */
	public FADiscovery(final String pFaTargetName, final Connection pCon) throws Exception {
		m_extConMgr = new FMWExternalComMngr();
		m_trgtManager = TargetManager.getInstance();
		m_fusionAppsInstance = m_trgtManager.getTargetInstance(pFaTargetName,
				FADiscovery.FUSION_APPS_INSTANCE, pCon);
			m_instIdentifier = m_fusionAppsInstance.getDisplayName();
		m_hasCreatedInstanceNYM = true;
	}

	public void setLocale(final Locale pLocale) {
		m_locale = pLocale;
	}

	public Locale getLocale() {
		return m_locale;
	}

	public TargetInstance getFusionInstanceTarget() {
		return m_fusionAppsInstance;
	}

	public FMWExternalComMngr getFMWExternalComMngr() {
		return m_extConMgr;
	}

	/**
	 * Starts a fresh session, so SWB lists from an earlier call do not accumulate. The provider
	 * runs its discovery, then every SWB target is renamed under the instance, joined to the
	 * instance composite and sorted by whether its database target exists. Returns the provider's
	 * domain list.
	 */
	public List<TargetInstance> retriveAllFaDomains(final Connection pCon, final DiscoveryInputOMSBeanBase pPfBean)
			throws Exception {
		clearForNewDiscoverSession();
		pPfBean.getKey();
		m_domainInfoProvider = new AllFADomainInfoProvider(pPfBean,
				m_instIdentifier, pCon);
		m_domainInfoProvider.setLocale(m_locale);
		m_domainInfoProvider.discover(pCon);
		m_fusionAppsRepoSWBList = m_domainInfoProvider.getFusionAppsRepoInfoList();
		final int lSize = m_fusionAppsRepoSWBList.size();
		final String lFAName = createFusionInstanceName();
		for (int ii = 0; ii < lSize; ii++) {
			final TargetInstance lInst = m_fusionAppsRepoSWBList.get(ii);
			final String lPartName = lInst.getName();
			// For example, instance identifier "FA1" and SWB name "swb1" give "/FA1/swb1".
			final String lFullName = "/" + lFAName + "/" + lPartName;
			lInst.setName(lFullName);
			final CompositeTarget lCM = new CompositeTarget(FUSION_APPS_INSTANCE,
					lFAName, null);
			lInst.addMembership(lCM);

            // replace SWB target's host with the one actually used.
            TargetInstance lHostInst = FADiscoveryUtil.getHostgetForSWB(lInst,pCon);

            // When no host target is found, the SWB keeps the host the provider gave it.
            if (lHostInst != null){
                lInst.setHost(lHostInst.getHost());
            }

            final String lHostName = lInst.getHost();
			// The DB check uses the possibly replaced host together with the DBInstance property,
			// and its result decides which of the two lists receives the target.
			final String lDBName = lInst.getProperty("DBInstance");
			final boolean lIsDbExist = FADiscoveryUtil
					.isDbTargetExists(lHostName, lDBName, pCon);
			if (lIsDbExist) {
				if (m_swbHasDBTargets == null)
					m_swbHasDBTargets = new ArrayList<TargetInstance>();
				m_swbHasDBTargets.add(lInst);
			} else {
				if (m_swbHasNoDBTargets == null)
					m_swbHasNoDBTargets = new ArrayList<TargetInstance>();
				m_swbHasNoDBTargets.add(lInst);
			}
		}
		m_elasticSearchList = m_domainInfoProvider.getElasticSearchTargetList();
		return m_domainInfoProvider.getAllFaDomainInfo();
	}

	public List<ProductFamilyInfoBean> getProductFamiliesList()
			throws Exception {
		List<ProductFamilyInfoBean> retu = null;
		// Returns null, not an empty list, until retriveAllFaDomains has created the provider.
		if (m_domainInfoProvider != null) {
			retu = m_domainInfoProvider.getProductFamiliesList();
		}
		return retu;
	}

	/**
	 * Registers a helper under the bean's key; a helper already stored under the same key is
	 * replaced. Nothing is discovered yet; discoverDomain does that later.
	 */
	public String addFADomain(final DiscoveryInputOMSBeanBase pPfBean,
			final Connection pCon) throws Exception {
		final String retu = pPfBean.getKey();
		final FAWLDomainDiscovery lFADisc = new FAWLDomainDiscovery(
				pPfBean, m_instIdentifier, pCon);
		lFADisc.setLocale(m_locale);
		m_faDomainsMAp.put(retu, lFADisc);
		return retu;
	}

	public void clearAllFADomains() {
		m_faDomainsMAp.clear();
	}

	/**
	 * Resets only the session fields; the cached target type maps, the DB association flag, the
	 * locale and the identifier are left as they are.
	 */
	private void clearForNewDiscoverSession() {
		clearAllFADomains();
		m_swbHasDBTargets = null;
		m_swbHasNoDBTargets = null;
		m_domainInfoProvider = null;
		m_fusionAppsRepoSWBList = null;
		m_elasticSearchList = null;
		m_listMainDomains = null;
	}

	public ProductFamilyInfoBean discoverDomain(final Connection pCon, final String pDomainkey) throws Exception {
		return discoverDomain(pCon, pDomainkey, true);
	}

	/**
	 * The key must have been registered with addFADomain. Passing false turns off incident logging
	 * for a failed discovery on this helper. The repository connection and FMWSrvcForDisc are set
	 * before discover runs, the plugin's main domains are merged into the shared list, and the
	 * first product family of the helper's list is returned, so that list needs at least one
	 * entry.
	 */
	public ProductFamilyInfoBean discoverDomain(final Connection pCon, final String pDomainkey, final boolean pShallRaiseInc) throws Exception {
		final FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(pDomainkey);
		if (!pShallRaiseInc) {
			lFADisc.disableLogIncidentForDiscFail();
		}
		lFADisc.setRepoConnection(pCon);
		lFADisc.setFMWSrvcForDisc(m_FMWSrvcForDisc);
	
		lFADisc.discover();
		lFADisc.updateLocalAgntCount();
		final FADiscPlugin lPlugin = lFADisc.getFADiscPlugin();

		final List<String> llistmainDomain = lPlugin.getListMainDomains();
		setListMainDomains(llistmainDomain);
		final List<ProductFamilyInfoBean> lList = lFADisc
				.getProductFamiliesList();

		return lList.get(0);
	}

	/*
	 * This shall evaluate the name of the target
	 */
	private String createFusionInstanceName() {
		// The identifier is used unchanged, so SWB names and the composite built in
		// retriveAllFaDomains depend on it being set first.
		return m_instIdentifier;
	}

	/*
	 * If the fusion instance auto target is already discovered, 
	 * load from repository , else fill the target instance.
	 */
	private void createFusionInstanceTarget(final Connection pCon) throws Exception {
		final String lTargetName = createFusionInstanceName();
		m_fusionAppsInstance = FMWDiscoveryBase.getTargetInstance(m_trgtManager,
				lTargetName, FADiscovery.FUSION_APPS_INSTANCE, pCon);
		// When no stored target exists, a new unsaved one is built with the identifier as both
		// name and display name, and m_hasCreatedInstanceNYM keeps its current value.
		if (m_fusionAppsInstance == null) {
			m_fusionAppsInstance = new TargetInstance(
					FADiscovery.FUSION_APPS_INSTANCE, lTargetName);
			m_fusionAppsInstance.setDisplayName(m_instIdentifier);
		} else {
			m_hasCreatedInstanceNYM = true;
		}
	}

	/**
	 * Besides returning the tree, this caches the item-to-type and item-to-children maps for the
	 * key. getAavailableTargetTypes, getChildTargetTypes and setSelectedDisplayTypes read those
	 * caches, so call this first.
	 */
	public List<TargetNodeDisc> getTargetsTree(final String pDomainkey, final Connection pCon)
			throws Exception {

		final FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(pDomainkey);
		final List<TargetNodeDisc> retu = lFADisc.getTargetsTree(pCon);

		// Get available tree nodes for Select Disc
		final Map lItems = lFADisc.getTargetTypesInTreeForSelectDisc(pCon);
		m_availableTargetTypes.put(pDomainkey, lItems);
		final Map lTree = lFADisc.getTargetTypeTreeForSelectDisc(pCon);
		m_targetTypesTree.put(pDomainkey, lTree);
		return retu;
	}

	public void saveFinalize(final Connection pCon) throws Exception {
	}
	
	/**
	 * Each SWB target gets the EMD URL of its host from the repository, falling back to pEMDUrl
	 * when the host has none, and all of them are created in one createEntities call. A null SWB
	 * list saves nothing.
	 */
	private void saveFusionAppREpoSWB(final Connection pCon, final String pEMDUrl) throws Exception {
		if (m_fusionAppsRepoSWBList == null)
			return;
		m_fusionAppsInstance.getName();
		final int lSize = m_fusionAppsRepoSWBList.size();
		final ManageableEntity[] lMEArray = new ManageableEntity[lSize];

		for (int ii = 0; ii < lSize; ii++) {
			final TargetInstance lInst = m_fusionAppsRepoSWBList.get(ii);
			final String lHost = lInst.getHost();
			String lEMDURL = FADiscoveryUtil.getHostTargetEMDUrl(lHost, pCon);
			if (lEMDURL == null)
				lEMDURL = pEMDUrl;
			lInst.setEmdUrl(lEMDURL);
			lMEArray[ii] = FADiscoveryUtil.toManagedEntity(lInst, pCon);

		}
		EntityManager.instance().createEntities(pCon, lMEArray, true);
	}

	/**
	 * The merged main-domain list and the admin-group bean are pushed to the helper before it
	 * saves, so saving after every domain has been discovered gives each plugin the complete list.
	 */
	public void saveDomain(final Connection pCon, final String pDomainkey) throws Exception {
		final FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(pDomainkey);
		final FADiscPlugin lPlugin = lFADisc.getFADiscPlugin();
		lPlugin.setListMainDomains(m_listMainDomains);
		lFADisc.setAdminGrpPropsBean(m_AdminGrpPropsBean);
		lFADisc.save(pCon);
		lFADisc.updateLocalAgntCount();
		if (!m_isDBAssocFound) {
			m_isDBAssocFound = lPlugin.isDBAssocFound();
		}
	}
	

	public boolean isDBAssocFound() {
		return m_isDBAssocFound;
	}

	/**
	 * Gathers product families from every registered helper in the map's iteration order, skipping
	 * helpers whose list is null.
	 */
	public List<ProductFamilyInfoBean> getProductFamilyiesListDiscovered() {
		List<ProductFamilyInfoBean> retu = new ArrayList<ProductFamilyInfoBean>();
		final Set<String> lKeys = m_faDomainsMAp.keySet();
		for (final String lKey : lKeys) {
			final FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(lKey);
			final List<ProductFamilyInfoBean> lPFList = lFADisc
					.getProductFamiliesList();
			if (lPFList != null) {
				retu.addAll(lPFList);
			}
		}
		return retu;
	}

	public void setInstIdentifier(final String pinstIdentifier) {
		m_instIdentifier = pinstIdentifier;
	}

	public String getInstIdentifier() {
		return m_instIdentifier;
	}

	public TargetInstance getFusionInstance() {
		return m_fusionAppsInstance;
	}

	/**
	 * Returns null, not an empty list, when the key is unknown or the helper has no targets;
	 * otherwise returns the TargetInstance of each node, in node order.
	 */
	public List<TargetInstance> getAllTargetsOfDomain(final String pKey) throws Exception {
		List<TargetInstance> retu = null;
		final FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(pKey);
		if (lFADisc == null)
			return retu;
		final List<MWTargetNodeDisc> lList = lFADisc.getAllTargets();
		if (lList == null || lList.size() == 0)
			return retu;
		retu = new ArrayList<TargetInstance>();
		final int lSize = lList.size();
		for (int ii = 0; ii < lSize; ii++) {
			final MWTargetNodeDisc lNode = lList.get(ii);
			retu.add(lNode.getTargetInstance());
		}
		return retu;
	}

	public List<TargetInstance> getSWBTargets() throws Exception {
		return m_fusionAppsRepoSWBList;
	}

	public List<TargetInstance> getElasticSearchTargets() throws Exception {
		return m_elasticSearchList;
	}
	
	/**
	 * This and the next getter return null when no SWB target fell into that group or
	 * retriveAllFaDomains has not run.
	 */
	public List<TargetInstance> getSWBTargetsHasDbTarget() {
		return m_swbHasDBTargets;
	}

	public List<TargetInstance> getSWBTargetsHasNoDbTarget() {
		return m_swbHasNoDBTargets;
	}

	public AdminGrpPropsBean getAdminGrpPropsBean() {
		return m_AdminGrpPropsBean;
	}

	public void setAdminGrpPropsBean(final AdminGrpPropsBean pBean) {
		m_AdminGrpPropsBean = pBean;
	}

    /**
     * Joins the missing hosts of all domains into one comma-separated string, appending the IP
     * address in parentheses when one is known. For example, h1 with address a and h2 with no
     * address give "h1(a),h2". A host reported by several domains appears once. Returns null when
     * no host is missing.
     */
    public String getMissingHostsAsString() {
        String retu = null;
        Set<String> lKeys = m_faDomainsMAp.keySet();
        List<String> lAllMissingHostList = new ArrayList<String>();
        // Appending IPAddress, if available, with the missing host Name
        for (String lKey : lKeys) {
            FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(lKey);
            Map<String, InetAddress> lMissingHostMap = lFADisc.getMissingHosts();
            if (!JUtil.isNullOrEmpty(lMissingHostMap)) {
                Set<String> lHostKeys = lMissingHostMap.keySet();
                for (String lHKey : lHostKeys) {
                    String lHName = lHKey;
                    // The duplicate check uses the bare host name, which is why the name is
                    // recorded before the address suffix is added.
                    if (lAllMissingHostList.contains(lHName)) {
                        continue;
                    }
                    lAllMissingHostList.add(lHName);
                    InetAddress lIA = lMissingHostMap.get(lHKey);
                    if (lIA != null) {
                        String lIpAdress = lIA.getHostAddress();
                        if (!JUtil.isNullOrEmpty(lIpAdress)) {
                            lHName = lHName + "(" + lIpAdress + ")";
                        }
                    }

                    if (retu == null) {
                        retu = lHName;
                    } else {
                        retu = retu + "," + lHName;
                    }
                }
            }
        }

        if (JUtil.isNullOrEmpty(retu)) {
            retu = null;
        }
        return retu;
    }

    public Collection<FAWLDomainDiscovery> geListFAWLDomainDiscovery() {
        // Returns null rather than an empty collection when no domain is registered; otherwise
        // returns the map's live values view.
        if (JUtil.isNullOrEmpty(m_faDomainsMAp)) {
            return null;
        }

        return m_faDomainsMAp.values();
    }

    public FAWLDomainDiscovery geFAWLDomainDiscovery(final String pKey) {
        if (JUtil.isNullOrEmpty(m_faDomainsMAp)) {
            return null;
        }

        return m_faDomainsMAp.get(pKey);
    }

    private void setListMainDomains(List<String> pListMainDomains) {
        // Null or empty input leaves the list unchanged, and it stays null if no discovery has
        // reported a main domain yet.
        if (JUtil.isNullOrEmpty(pListMainDomains)) {
            return;
        }

        if (m_listMainDomains == null) {
            m_listMainDomains = new ArrayList<String>();
        }

        for (String lDomain : pListMainDomains) {
            if (!m_listMainDomains.contains(lDomain)) {
                m_listMainDomains.add(lDomain);
            }
        }
    }

        public String getSWBMBeanInfo() throws Exception
        {
                // Delegates to the provider, so retriveAllFaDomains must have run in this session.
                return m_domainInfoProvider.getSWBMBeanInfo();
    }


    public Map getAavailableTargetTypes(final String pDomainKey) {
        return m_availableTargetTypes.get(pDomainKey);
    }

    public List<String> getChildTargetTypes(final String pDomainKey, final String pParentTargetType) {
        // Null when getTargetsTree has not cached a tree for the domain or the parent item has no
        // entry.
        List<String> retu = null;
        Map lChildTargetTypeMap = m_targetTypesTree.get(pDomainKey);
        if (lChildTargetTypeMap != null) {
            retu = (List) lChildTargetTypeMap.get(pParentTargetType);
        }
        return retu;
    }

    /**
     * Only records the types on the helper's discovery input; filterTargetsByDisabledTargetTypes
     * applies them later.
     */
    public void addTargetTypesToDisable(final String pDomainkey, final List<String> pTargetTypes) {
        final FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(pDomainkey);
        final DiscoveryInputOMSBeanBase lInput = lFADisc.getDiscoInput();
        lInput.setTargetTypesToDisable(pTargetTypes);
    }

    public void filterTargetsByDisabledTargetTypes(final String pDomainkey, final Connection pCon) throws Exception{

        FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(pDomainkey);

        lFADisc.filterTargetsByDisabledTargetTypes(pCon);

    }



    /**
     * Maps each disabled target type back to tree item names. A linear scan takes the first item
     * whose mapped type matches, then adds that item once along with its child types. For example,
     * item "A" mapped to type "t" with children ["c1","c2"] yields ["A","c1","c2"] when "t" is
     * disabled. Returns an empty list when nothing is disabled or no tree was cached.
     */
    public List<String> setSelectedDisplayTypes(final String pDomainkey) {
        List retu = new ArrayList();
        FAWLDomainDiscovery lFADisc = m_faDomainsMAp.get(pDomainkey);

        DiscoveryInputOMSBeanBase lDiscInput = lFADisc.getDiscoveryInput();

        if (lDiscInput.getTargetTypesToDisable() == null) {
            return retu;
        }

        // Maps between tree item names and target type names
        Map lTypes = m_availableTargetTypes.get(pDomainkey);
        if (lTypes == null) {
            return retu;
        }

        // Maps between tree item names and list of related target types
        Map lChildTypesMap = m_targetTypesTree.get(pDomainkey);

        for (int i = 0; i < lDiscInput.getTargetTypesToDisable().size(); i++) {
            String lType = (String) lDiscInput.getTargetTypesToDisable().get(i);

            Iterator it = lTypes.keySet().iterator();
            String lKey = null;
            String lValue = null;
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = (String) lTypes.get(key);
                if (lType.equals(value)) {
                    lKey = key;
                    lValue = value;
                    break;
                }
            }
            if (lKey != null && lValue != null && !retu.contains(lKey)) {
                retu.add(lKey);
                List<String> lChildTypes = lChildTypesMap == null ? null : (List) lChildTypesMap.get(lKey);
                if (!JUtil.isNullOrEmpty(lChildTypes)) {
                    retu.addAll(lChildTypes);
                }
            }

        }

        return retu;
    }
    
    /**
     * Stored here and handed to each helper in discoverDomain, so set it before discovering.
     */
    public void setFMWSrvcForDisc(FMWSrvcForDisc pFMWSrvcForDisc){
    	m_FMWSrvcForDisc = pFMWSrvcForDisc;
    }

}
