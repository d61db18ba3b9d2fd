/*
 * Discovers the targets of a product-family deployment and groups the product-family targets by
 * deployed domain name into ProductFamilyInfoBean entries, each with its own discovery input.
 * discover is the entry point: it resolves the agent, makes sure the discovery plugin content is
 * on it, and obtains the inherited target list either through the superclass or through a direct
 * WeblogicDiscovery run or targets file. It then walks that list. Existing product families under
 * the farm-prefix instance in the repository decide each bean's status message and can replace the
 * admin host and port with those of an existing domain target. The getters return null until
 * discover has filled the lists they read.
 */
package oracle.sysman.emfa.discovery;

import java.io.FileInputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.as.fmw.discovery.discover.FMWDiscTMBDataProviderAg;
import oracle.sysman.emInternalSDK.as.fmw.discovery.discover.WeblogicDiscovery;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.WLDiscovery;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.util.TargetTypes;

public class AllFADomainInfoProvider extends WLDiscovery {
	private static String sCls = AllFADomainInfoProvider.class.getName();
	private static final Logger slog = Logger.getLogger(AllFADomainInfoProvider.class);

	private boolean m_debugToSystemOut = false;
	/**
	 * Passed as the -pluginClasses value to the direct discovery run, and loaded with
	 * Class.forName before that run starts.
	 */
	protected static String DISCO_PLUGIN_CLASS_NAME = FADiscPlugin.CLASS_FA_PF_PROVIDER;
	/**
	 * Filled only by discover, with one bean per distinct DeployedDomainName in order of first
	 * appearance; null before discover runs.
	 */
	private List<ProductFamilyInfoBean> m_pfList;
	String TARGET_TYPE_FR_SWB = "fusion_apps_swbrepo";
	private Locale m_locale = Locale.ENGLISH;
	/**
	 * Target types starting with this prefix count as product families, both in discover and in
	 * getExistingPFamilies.
	 */
	private static String PREFIX_PF = "fusion_apps_pf_";
	/**
	 * Resolved with m_locale, which is fixed to English, so messages do not follow the default
	 * locale.
	 */
	private ResourceBundle m_bundle = ResourceBundle.getBundle(
			"oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", m_locale);


	/**
	 * @param pDIB
	 * @param pInstanceName
	 * @param pCon
	 */
	protected AllFADomainInfoProvider(DiscoveryInputOMSBeanBase pDIB,
			String pInstanceName, Connection pCon) {
		// The connection is cast to OracleConnection, so a connection of any other class fails
		// here with ClassCastException.
		super(pDIB.getHostname(), pDIB.getPort(), pDIB.getUsername(),
				pDIB.getPassword(), pInstanceName, pDIB.getEmdURLDisco(),
				(OracleConnection) pCon);
		m_discoInput = pDIB;
		this.setJMXProtocol(m_discoInput.getProtocol(), null);
		super.setSystemParam(pDIB.getFinalSysParameters());
		super.setDiscoveryPurpose(10);
	}

	/**
	 * Replaces the repository connection that discover uses for the agent lookup and the plugin
	 * deployment; the same cast applies.
	 */
	public void setRepoConnection(Connection pCon) throws Exception {
		m_repositoryConnection = (OracleConnection) pCon;
	}

	/**
	 * pCon serves the repository lookups of existing domains and product families, while
	 * m_repositoryConnection serves the agent and plugin steps. Any Throwable in the try block,
	 * including the two "nothing found" exceptions thrown inside it, is rethrown as one exception
	 * with the FAILED_FIND_TARGET_CHECK_HOST message carrying the original message.
	 */
	public void discover(Connection pCon) throws Exception {
		String lMthd = "discover";
		LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
		List<TargetInstance> lFusionRepoList = null;
		try {
			// Fresh cache for each call, handed only to the agent-name lookup.
			Map<String, String> lcahe = new HashMap<String, String>();
			m_emdURLDisco = m_discoInput.getEmdURLDisco();
			String lAgentName = getAgentTargetName(m_emdURLDisco,
					m_repositoryConnection, lcahe);
			deployDiscoveryPlugin(lAgentName, m_emdURLDisco,
					m_repositoryConnection, m_bundle);
			// The use-case flag is set only when a plugin base is registered under these add-on
			// and plugin names; without one, discovery continues unchanged.
			FADiscPlugin lBase = (FADiscPlugin) m_FMWDiscPInfoProvider
					.getFMWDiscPluginBase(FADiscPlugin.FA_ADDON_NAME,
							FADiscPlugin.FA_PLUGIN_NAME);
			if (lBase != null) {
				lBase.setUseCaseFindPF(true);
			}

			String lFarmPrefix = m_discoInput.getFarmPrefix();
			// A true result routes to zRemove_discover; otherwise the superclass discovery runs.
			boolean lDiscoveryFromAdmin = FAWLDomainDiscovery
					.isDiscoveryFromOms(lFarmPrefix);
			if (!lDiscoveryFromAdmin) {
				super.discoverTargets();
			} else {
				zRemove_discover();
			}
			// An empty result stops the run before any grouping; the catch below wraps this
			// message.
			if (m_targetsList == null || m_targetsList.size() == 0) {
				String lMsg = m_bundle
						.getString("FAILED_DISCOVER_TARGET_CHECK_UID");
				throw new Exception(lMsg);
			}
			// Taken before grouping but validated only at the end, after the try block has
			// succeeded.
			lFusionRepoList = getFusionAppsRepoInfoList();
			// Null when the farm prefix is empty or the instance has no usable product-family
			// members; the later isNullOrEmpty checks accept null.
			Map<String, TargetInstance> lExistPFMap = getExistingPFamilies(
					lFarmPrefix, pCon);
			Map<String, ProductFamilyInfoBean> lDomainMap = new HashMap<String, ProductFamilyInfoBean>();
			if (m_targetsList != null && !m_targetsList.isEmpty()) {
				int lSize = m_targetsList.size();
				m_pfList = new ArrayList<ProductFamilyInfoBean>();
				Set<String> lPFTargetTypes = TargetTypes.PF_TARGET_TYPES;

				String lMsg = m_bundle.getString("DS_NEW");
				String lMsgDSExist = m_bundle.getString("DS_EXIST");

				List<TargetInstance> lList = new ArrayList<TargetInstance>();
				for (int ii = 0; ii < lSize; ii++) {
					TargetInstance lInst = (TargetInstance) m_targetsList.get(ii);
					String lTargetType = lInst.getType();
					String lPrefix = PREFIX_PF;
					// Only product-family types are grouped; other targets, such as repository
					// targets, are skipped here.
					if (!lTargetType.startsWith(lPrefix)) {
						continue;
					}
					String lAdminHost = lInst.getProperty(KEY_ADMIN_HOST);
					String lAdminPort = lInst.getProperty(KEY_ADMIN_PORT);
					String lDeplyedDomainName = lInst
							.getProperty(KEY_DOMAIN_DISPLAY_NAME);
					String lPFModuleKey = lInst.getProperty("ModuleKey");

					Map<String, TargetInstance> lMap1 = new HashMap<String, TargetInstance>();
					// lMap1 is fresh for each target. A non-null root selects the DS_EXIST message
					// when the module key is unknown, and supplies the down-server, app-version
					// and disabled-type settings below.
					TargetInstance lDomainHostPort = FMWDiscoveryBase
							.getRootForWeblogicDomain(pCon, lAdminHost,
									lAdminPort, lMap1);
					// Host mapping is tried only when a host manager exists and both admin host
					// and port are set; otherwise the raw admin host is kept.
					if (m_FMWHostManager == null) {
						LogHelper.log(slog, Level.INFO, sCls, lMthd,
								" For " + lTargetType
										+ " Host manager is null  Domain="
										+ lDeplyedDomainName);
					} else {
						if (lAdminHost == null || lAdminPort == null) {
							LogHelper.log(slog, Level.SEVERE, sCls, lMthd,
									" For " + lTargetType
											+ " Admin Host/Port is null. AdminHost="
											+ lAdminHost + " lAdminPort="
											+ lAdminPort + " Domain="
											+ lDeplyedDomainName);
						} else {
							String lMappedHost = m_FMWHostManager
									.getEmHostName(lAdminHost);
							// A non-empty mapped name that differs from the admin host replaces it
							// for the new discovery input; an empty or identical mapping leaves
							// the admin host as is.
							if (!JUtil.isNullOrEmpty(lMappedHost)
									&& !lMappedHost.equals(lAdminHost)) {
								// We will use the EMHost instead of admin host.
								LogHelper.log(slog, Level.INFO, sCls, lMthd,
										" For " + lTargetType
												+ " Admin is changed to EM Host. AdminHost="
												+ lAdminHost
												+ " New Host="
												+ lMappedHost + " Domain="
												+ lDeplyedDomainName);
								lAdminHost = lMappedHost;
							}
						}
					}
					// Settings come from the first product family seen for each domain name; later
					// ones only join its bean at the bottom of the loop. A null domain name is
					// still a valid HashMap key, so all targets without one share a single bean.
					String lKey = lDeplyedDomainName;
					ProductFamilyInfoBean lPFi = lDomainMap.get(lKey);
					if (lPFi == null) {
						// First product family of the domain
						lPFi = new ProductFamilyInfoBean();
						m_pfList.add(lPFi);
						lDomainMap.put(lKey, lPFi);
						lPFi.setExistPFMap(lExistPFMap);
						DiscoveryInputOMSBeanBase lDI = new DiscoveryInputOMSBeanBase();
						lDI.setHostname(lAdminHost);
						lDI.setPort(lAdminPort);
						lDI.setSystemParam(m_discoInput.getSystemParam());
						lDI.setDebugFileName(m_discoInput.getDebugFileName());
						if (lAdminPort != null && !lAdminPort.isEmpty()) {
							// A non-numeric port throws NumberFormatException, which the outer
							// catch wraps.
							lDI.setPortInt(Integer.parseInt(lAdminPort));
						}
						lPFi.setDiscoInput(lDI);
						String lDomainDisplayName = lInst
								.getProperty(KEY_DOMAIN_DISPLAY_NAME);
						lPFi.setDomainDisplayName(lDomainDisplayName);
						// The first product family's ModuleKey decides the status. A known key
						// gives DS_EXIST with the true flag and possibly the existing domain's
						// host and port. Otherwise a found domain root gives DS_EXIST without the
						// flag. Otherwise the status is DS_NEW.
						if (!JUtil.isNullOrEmpty(lExistPFMap)
								&& lExistPFMap.containsKey(lPFModuleKey)) {
							LogHelper.log(slog, Level.FINEST, sCls, lMthd,
									" Found the pf module key "
											+ lPFModuleKey
											+ " for pf type="
											+ lTargetType);
							lPFi.setDiscoveryStatusMsg(true, lMsgDSExist);
							TargetInstance lPFInst = lExistPFMap
									.get(lPFModuleKey);
							TargetInstance lDomainInst = getDomainInst(lPFInst,
									pCon);
							if (lDomainInst != null) {
								String lDmHost = lDomainInst
										.getProperty("MachineName");
								String lDmPort = lDomainInst.getProperty("Port");
								// Both values must be non-empty to override the host and port.
								// portInt keeps the value parsed from the admin port.
								if (!JUtil.isNullOrEmpty(lDmHost)
										&& !JUtil.isNullOrEmpty(lDmPort)) {
									LogHelper
											.log(slog,
													Level.FINEST,
													sCls,
													lMthd,
													" Setting Host and Port from existing domain Target="
															+ lDomainInst
																	.getName()
															+ ". Host="
															+ lDmHost
															+ " Port="
															+ lDmPort);
									lDI.setHostname(lDmHost);
									lDI.setPort(lDmPort);
								}
							}
						} else if (lDomainHostPort != null) {
							lPFi.setDiscoveryStatusMsg(lMsgDSExist);
						} else {
							lPFi.setDiscoveryStatusMsg(lMsg);
						}
						if (lDomainHostPort != null) {
							String discoverDownServers = lDomainHostPort
									.getProperty("DiscoverDownServers");
							// Down-server discovery is off only for a trimmed, case-insensitive
							// "false"; a missing property or any other value turns it on.
							if (discoverDownServers != null
									&& discoverDownServers.trim()
											.equalsIgnoreCase("false")) {
								lDI.setDiscoverDownServers(false);
							} else {
								lDI.setDiscoverDownServers(true);
							}

							String discoverAppVersionsValue = lDomainHostPort
									.getProperty("DiscoverAppVersions");
							// This check compares the raw value without trimming, so " false"
							// turns app-version discovery on.
							if (discoverAppVersionsValue != null
									&& discoverAppVersionsValue
											.equalsIgnoreCase("false")) {
								lDI.setDiscoverAppVersions(false);
							} else {
								lDI.setDiscoverAppVersions(true);
							}

							String disabledTargetTyes = lDomainHostPort
									.getProperty("DisabledTargetTypes");
							// Empty tokens are dropped by StringTokenizer, so "t1,t2,,t3" yields
							// [t1, t2, t3]; surrounding spaces stay inside tokens.
							if (!JUtil.isNullOrEmpty(disabledTargetTyes)) {
								List<String> lTypesList = new ArrayList<String>();
								StringTokenizer lTokens = new StringTokenizer(
										disabledTargetTyes, ",");
								while (lTokens.hasMoreTokens()) {
									lTypesList.add(lTokens.nextToken());
								}
								lDI.setTargetTypesToDisable(lTypesList);
							}
						}
					}
					// Every product family, the first one included, is added to its domain's bean
					// after that bean's settings are fixed.
					lPFi.addProductFamily(lInst);
				}
			}
			// The target list is non-empty at this point, so m_pfList exists; it is empty when no
			// target had a product-family type.
			if (JUtil.isNullOrEmpty(m_pfList)) {
				LogHelper
						.log(slog,
								Level.SEVERE,
								sCls,
								lMthd,
								"For more details repeat the discovery steps by passing a system parameter (in Ui under Advance section) -DFMWDiscoveryAgLogFile=<filename>. This file will be generated in discovery agent log directory.");
				String lMsg = m_bundle.getString("FAILED_FIND_TARGET_FA");
				throw new Exception(lMsg);
			}
		} catch (Throwable th) {
			String[] lArgs = new String[] { FMWDiscoveryBaseUtil.getExMessage(
					th, m_locale) };
			boolean[] lShallTrArray = new boolean[] { false };
			String lMsg = getRBMessage(m_bundle, "FAILED_FIND_TARGET_CHECK_HOST",
					lArgs, lShallTrArray);
			throw new Exception(lMsg, th);
		}
		// Runs outside the try block, so its failures reach the caller without the
		// FAILED_FIND_TARGET_CHECK_HOST wrapping.
		FADiscPlugin.validateFusionRepoTargetsExist(lFusionRepoList, m_locale, pCon);
		
		LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
	}

	private static String KEY_ADMIN_HOST = "AdminHost";
	private static String KEY_ADMIN_PORT = "AdminPort";
	private static String KEY_DOMAIN_DISPLAY_NAME = "DeployedDomainName";

	public void setDiscoInput(DiscoveryInputOMSBeanBase pdiscoInput) {
		m_discoInput = pdiscoInput;
	}

	public DiscoveryInputOMSBeanBase getDiscoInput() {
		return m_discoInput;
	}

	public List<ProductFamilyInfoBean> getProductFamiliesList() {
		return m_pfList;
	}

	public List<TargetInstance> getAllFaDomainInfo() {
		return m_targetsList;
	}

	/**
	 * Returns null for a null or empty target list, and otherwise a new, possibly empty, list of
	 * the targets whose type equals TARGET_TYPE_FR_SWB, in list order.
	 */
	public List<TargetInstance> getFusionAppsRepoInfoList() throws Exception {
		ArrayList<TargetInstance> retu = null;
		if (m_targetsList == null || m_targetsList.isEmpty()) {
			return retu;
		}
		retu = new ArrayList<TargetInstance>();
		int lSize = m_targetsList.size();
		for (int ii = 0; ii < lSize; ii++) {
			TargetInstance lInst = (TargetInstance) m_targetsList.get(ii);
			String lTargetType = lInst.getType();
			if (TARGET_TYPE_FR_SWB.equals(lTargetType)) {
				retu.add(lInst);
			}
		}
		return retu;
	}
	/**
	 * Same filtering as getFusionAppsRepoInfoList, matching the "fusion_apps_elastic_search" type
	 * instead.
	 */
	public List<TargetInstance> getElasticSearchTargetList() throws Exception {
		ArrayList<TargetInstance> retu = null;
		if (m_targetsList == null || m_targetsList.isEmpty()) {
			return retu;
		}
		retu = new ArrayList<TargetInstance>();
		int lSize = m_targetsList.size();
		for (int ii = 0; ii < lSize; ii++) {
			TargetInstance lInst = (TargetInstance) m_targetsList.get(ii);
			String lTargetType = lInst.getType();
			if ("fusion_apps_elastic_search".equals(lTargetType)) {
				retu.add(lInst);
			}
		}
		return retu;
	}

	public void zRemove_discover() throws Exception {
		// The mode check reads the inherited m_farmPrefix, not the farm prefix of m_discoInput
		// that discover uses.
		String lFarmPrefix = m_farmPrefix;
		if ("fromFile".equalsIgnoreCase(lFarmPrefix)) {
			zRemove_loadFromFile();
		} else {
			// Ten slots hold five flag/value pairs; because of the pre-increment they fill indexes
			// 0 to 9.
			String[] args = new String[10];
			int ii = -1;
			args[++ii] = "-host";
			args[++ii] = m_discoInput.getHostname();
			args[++ii] = "-port";
			args[++ii] = m_discoInput.getPort();
			args[++ii] = "-username";
			args[++ii] = m_discoInput.getUsername();
			args[++ii] = "-password";
			args[++ii] = m_discoInput.getPassword();
			args[++ii] = "-pluginClasses";
			args[++ii] = DISCO_PLUGIN_CLASS_NAME;
			Class<?> lPluginClass = Class.forName(DISCO_PLUGIN_CLASS_NAME);
			if (lPluginClass == null) {
				throw new ClassNotFoundException(DISCO_PLUGIN_CLASS_NAME);
			}

			// Discover the targets
			List<TargetInstance> lTargetsList = WeblogicDiscovery
					.discover(args);

			// Print the targets only in debug mode.
			if (m_debugToSystemOut) {
				WeblogicDiscovery.printTargets(lTargetsList);
			}

			// Save the list to the class data member
			m_targetsList = new Vector<TargetInstance>();
			m_targetsList.addAll(lTargetsList);
		}
	}

	/**
	 * In this mode the username field of the discovery input is read as the path of the targets
	 * file. Open and parse failures are logged and rethrown, and close failures are ignored.
	 */
	public void zRemove_loadFromFile() throws Exception {
		FileInputStream targetsFile = null;
		Vector targetsList = null;
		try {
			// load targets from a file specified earlier.
			targetsFile = new FileInputStream(m_discoInput.getUsername());
			targetsList = TargetsHandler.parseTargetsFromStream(targetsFile);
		} catch (Exception e) {
			slog.severe("Fail to load targets from file. Error " + e.getMessage(),
					new Object[]{});
			throw e;
		} finally {
			try {
				if (targetsFile != null) {
					targetsFile.close();
				}
			} catch (Exception e) {
			}
		}

		// Save the list to the class data member
		m_targetsList = targetsList;
	}

	/**
	 * Maps each ModuleKey to the first product-family member, found through the repository, of the
	 * "fusion_apps_instance" target named pTNFusionInstance. Members with an empty key are
	 * skipped, a duplicate key keeps the first member, and an empty result is returned as null.
	 */
	private static Map<String, TargetInstance> getExistingPFamilies(
			String pTNFusionInstance, Connection pCon) throws Exception {
		Map<String, TargetInstance> retu = null;
		if (JUtil.isNullOrEmpty(pTNFusionInstance)) {
			return retu;
		}
		TargetManager lMngr = TargetManager.getInstance();
		Collection<TargetInstance> lMemList = lMngr.getMembers(
				pTNFusionInstance, "fusion_apps_instance", pCon);
		if (JUtil.isNullOrEmpty(lMemList)) {
			return retu;
		}
		retu = new HashMap<String, TargetInstance>();
		for (TargetInstance lInst : lMemList) {
			String lTargetType = lInst.getType();
			if (!lTargetType.startsWith(PREFIX_PF)) {
				continue;
			}
			String lPFCode = lInst
					.getProperty("ModuleKey");
			if (JUtil.isNullOrEmpty(lPFCode) || retu.containsKey(lPFCode)) {
				continue;
			}
			retu.put(lPFCode, lInst);
		}
		if (JUtil.isNullOrEmpty(retu)) {
			retu = null;
		}
		return retu;
	}

	/**
	 * Content is deployed only when no plugin home is found on the agent for the "Discovery"
	 * content type. A failed lookup and a failed deployment produce different messages, each
	 * carrying the plugin name, the agent name and the cause's message.
	 */
	protected void deployDiscoveryPlugin(String pAgentName, String pEMDUrl,
			Connection pCon, ResourceBundle pRBDiscoFA) throws Exception {
		String lPluginName = "oracle.sysman.emfa";
		String lConType = "Discovery";
		String lPluginHome = null;
		try {
			lPluginHome = FMWDiscoveryBaseUtil.getPluginHomesLatest(
					lPluginName, pAgentName, lConType, pCon);
		} catch (Throwable th) {
			String[] lArgs = new String[] { lPluginName, pAgentName,
					th.getMessage() };
			boolean[] lShallTrArray = new boolean[] { false, false, false };
			String lFullMsg = getRBMessage(pRBDiscoFA,
					"FAIL_TO_CHECK_DISCO_PLUGIN", lArgs, lShallTrArray);
			throw new Exception(lFullMsg, th);
		}
		try {
			if (lPluginHome == null) {
				EMSecurityContext lSecCtx = EMSecurityContext
						.getSecurityContext();
				DiscoveryUtils.deployDiscoveryContentToAgent(lSecCtx,
						lPluginName, pEMDUrl);
			}
		} catch (Throwable th) {
			String[] lArgs = new String[] { lPluginName, pAgentName,
					th.getMessage() };
			boolean[] lShallTrArray = new boolean[] { false, false, false };
			String lFullMsg = getRBMessage(pRBDiscoFA,
					"FAIL_TO_DEPLOY_DISCO_PLUGIN", lArgs, lShallTrArray);
			throw new Exception(lFullMsg, th);
		}
	}

	/**
	 * Returns the first composite of type "weblogic_domain" that contains the product-family
	 * target. It returns null when the input is null, when there are no composites or no match,
	 * and when a lookup error occurs, which is logged rather than thrown.
	 */
	private TargetInstance getDomainInst(TargetInstance pFInst, Connection pCon) {
		String lMthd = "getDomainInst";
		TargetInstance retu = null;
		if (pFInst == null) {
			return retu;
		}

		LogHelper.log(slog, Level.FINEST, sCls, lMthd,
				" Finding Domain for Product family " + pFInst.getType()
						+ " for pf type=" + pFInst.getName());
		try {
			TargetManager lTM = TargetManager.getInstance();
			Collection<TargetInstance> lCol = lTM.getComposites(
					pFInst.getName(), pFInst.getType(), pCon);
			if (JUtil.isNullOrEmpty(lCol)) {
				return retu;
			}
			for (TargetInstance lInst : lCol) {
				String lType = lInst.getType();
				if ("weblogic_domain".equals(lType)) {
					retu = lInst;
					break;
				}
			}
		} catch (Throwable th) {
			slog.severe("Fail to getDomain Target target. For PF Name="
					+ pFInst.getName() + " Type=" + pFInst.getType() + "  "
					+ th.getMessage(), new Object[]{});
		}
		if (retu != null) {
			LogHelper.log(slog, Level.FINEST, sCls, lMthd,
					" Found Domain Targte =" + retu.getType() + " type="
							+ retu.getName());
		}
		return retu;
	}

	/**
	 * Uses the first repository target and the first MBean info entry returned for it. It builds a
	 * string of that entry's ObjectName and its PillarDBInfo attribute, read through the property
	 * key from toAttribPropKey, and returns null when there are no repository targets.
	 */
	public String getSWBMBeanInfo() throws Exception {
		String retu = null;
		List<TargetInstance> lSWBTrgtList = this.getFusionAppsRepoInfoList();
		if (JUtil.isNullOrEmpty(lSWBTrgtList)) {
			return retu;
		}
		TargetInstance lInst = lSWBTrgtList.get(0);
		String lName = lInst.getName();
		String lType = lInst.getType();
		List<TargetInstance> lMInfoList = m_FMWDiscTMBDataProviderAg
				.getMBeanInfo(lName, lType);
		TargetInstance lMInfo = lMInfoList.get(0);
		String lOName = lMInfo.getProperty("ObjectName");
		String lAName = "PillarDBInfo";
		String lPKey = FMWDiscTMBDataProviderAg.toAttribPropKey(lAName);
		String lAttr = lMInfo.getProperty(lPKey);
		retu = lMInfo.getProperty("ObjectName") + "  Attrib=" + lAName + "="
				+ lAttr;
		return retu;
	}
}
