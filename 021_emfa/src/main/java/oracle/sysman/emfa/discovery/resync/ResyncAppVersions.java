/*
 * Resynchronizes the version properties of deployed applications in the repository with what an
 * agent discovers live. It runs in two calls: retireveDomainInfo loads the WebLogic domains under
 * a Fusion instance and the stored properties of their application and SOA composite targets.
 * resyncDomains then runs discovery on each kept domain's agent, compares the discovered version
 * properties with the stored ones, and writes all changed entities in one commit. The two maps
 * filled by the first call are the shared state the second relies on. Messages for the caller
 * accumulate in a buffer read through getOutputText.
 */
package oracle.sysman.emfa.discovery.resync;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWExternalComMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscPluginInfoProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscTargetsModifier;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

public class ResyncAppVersions {
	
	private static final LoggerWrapper s_log	= LoggerWrapper.getLogger(ResyncAppVersions.class);

	/**
	 * Repository connection used for every query and for the final commit or rollback; this class
	 * never closes it.
	 */
	Connection m_repConn;
	/**
	 * Collects user-facing messages from printOutput and printDebug, one per line.
	 */
	StringBuffer m_outText;
	ResourceBundle m_rb;
	boolean m_debug = false ;
	/**
	 * Discovery settings per WebLogic domain, keyed by domain target name. It is rebuilt by
	 * retrieveWebLogicDomains and pruned by retireveDomainInfo.
	 */
	Map<String, DomainDiscoveryParams> m_domainParams;
	/**
	 * Stored state of application and composite targets, keyed by bare target name across all kept
	 * domains. Two same-named targets in different domains merge into one entry.
	 */
	Map<String,TargetResyncData> m_wlsResyncTargets;

	private static final String NEWLINE = "\n";
	private static final String SOA_COMPOSITE_DEFAULT_PROP = "isDefault";

	private static final String ORACLE_SOA_COMPOSITE	= "oracle_soa_composite";
	private static final String FUSION_APPS_J2EE_APP	= "fusion_apps_j2ee_app";
	private static final String FUSION_INSTANCE_TYPE	= "fusion_apps_instance";
	
	private static final String PROP_DISCOVER_APP_VERSIONS = "DiscoverAppVersions";

	private static final String PROP_HOST = "MachineName";
	private static final String PROP_PORT = "Port";
	private static final String PROP_PROTOCOL = "Protocol";
	private static final String PROP_SERVICE_URL = "serviceURL";
	private static final String PROP_FARM_PREFIX = "farmPrefix";
	
	/**
	 * Properties compared for j2ee_application and fusion_apps_j2ee_app targets; any difference
	 * marks the target for update.
	 */
	private static final String[] J2EE_APP_PROPS = {"ApplicationRuntimeName", "ComputedAppName", "appName", "appVersion", "ObjectName", "RuntimeObjectName", "RuntimeObjectNameNoLoc", "planVersion", "StagingDirectoryName"};
	private static final String[] SOA_COMPOSITE_PROPS = {"CompositeRevision", "CompositeLabel"};
	
	/**
	 * Returns one row per domain and property, so each domain appears once for every matching
	 * property. Ordering by member name keeps a domain's rows together.
	 */
	private static final String QUERY_DOMAINS = "SELECT member_target_guid, member_target_name, emd_url, property_name, property_value " +
	  "  FROM mgmt$target_flat_members fm, mgmt$target_properties tp, mgmt$target t\n" +
	  "  WHERE fm.aggregate_target_name = ? and \n" +
	  "    fm.aggregate_target_type = ? and \n" +
	  "    fm.member_target_type = ? and \n" +
	  "    fm.member_target_guid = tp.target_guid and\n" +
	  "    fm.member_target_guid = t.target_guid and\n" +
	  "    tp.property_name in ('" +
	  PROP_DISCOVER_APP_VERSIONS + "','" +
	  PROP_HOST + "','" +			
	  PROP_PORT + "','" +			
	  PROP_PROTOCOL + "','" +		
	  PROP_SERVICE_URL + "','" +	
	  PROP_FARM_PREFIX + "','" + 
      "DiscoverDownServers','DisabledTargetTypes','UseHostNameInServiceURL', 'externalParam')\n" +
	  "  ORDER BY member_target_name";

	/**
	 * Ends with an open IN clause, so the caller must append a parenthesised placeholder list.
	 * Parameter 1 is the aggregate type and the domain names follow.
	 */
	private static final String QUERY_TARGET_PROPS = "SELECT t.target_name, t.target_type, emd_url, host_name, display_name, property_name, property_value " +
	  " FROM mgmt$target_properties tp, mgmt$target_flat_members fm, mgmt$target t " +
	  " WHERE fm.member_target_guid = t.target_guid and \n " +
	  "fm.aggregate_target_type = ? and \n " +
	  "fm.member_target_guid = tp.target_guid and \n " +
	  "tp.target_type in ('j2ee_application', 'oracle_soa_composite', 'fusion_apps_j2ee_app') and \n " +
	  "tp.property_name in ('ApplicationRuntimeName', 'ComputedAppName', 'appName', 'appVersion'," +
	  "'ObjectName', 'RuntimeObjectName', 'RuntimeObjectNameNoLoc', 'planVersion', 'StagingDirectoryName'," +
	  " 'CompositeLabel', 'CompositeRevision', 'isDefault') and \n " +
	  "fm.aggregate_target_name in ";
	

	public ResyncAppVersions(Connection repConn, Locale locale) {
		this(repConn, locale, false );
	}

	/**
	 * The message bundle is loaded here, so a missing bundle for the locale fails construction
	 * rather than a later call.
	 */
	public ResyncAppVersions(Connection repConn, Locale locale, boolean isDebug) {
		
		m_repConn = repConn;
		m_outText = new StringBuffer();
		m_debug = isDebug;
		m_rb = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", locale);
	}	
	
	
	/**
	 * Returns null when the instance cannot be found, after recording an INVALID_FUSION_INSTANCE
	 * message. Callers must check for null before calling retireveDomainInfo.
	 */
	public TargetInstance validateFusionInstance(String fusionInstanceName) {
		TargetManager manager = TargetManager.getInstance();
		TargetInstance target = null;

		try {
			target = manager.getTargetInstance(fusionInstanceName, FUSION_INSTANCE_TYPE);
		} catch (TargetException e) {
			s_log.error("Invalid Fusion Instance", e);			
			printOutput( MessageFormat.format(m_rb.getString("INVALID_FUSION_INSTANCE"), fusionInstanceName) );
		}
		
		return target;
		
	}

	/**
	 * Must run before resyncDomains, which reads both maps filled here. Only domains whose
	 * DiscoverAppVersions value is "false" (any case) are kept. Domains with no value or another
	 * value get a SKIP_DOMAIN_SYNC message and are removed.
	 */
	public void retireveDomainInfo(TargetInstance target) {
		
		retrieveWebLogicDomains(target);
		List<String> invalidTargets = new ArrayList<String>();
		String domainName = null;		

		if ( m_domainParams != null && m_domainParams.size() > 0) {

			// Builds one placeholder per kept domain, kept in step with targetNames. For example,
			// three domains with two kept give "(?,?)".
			StringBuilder whereClause = new StringBuilder("(");
			int i =0;
			List<String> targetNames = new ArrayList<String>();
			
			for ( DomainDiscoveryParams discParams: m_domainParams.values()) {
				domainName = discParams.getTargetName();
				if (discParams.getDiscoverAppVersions()!=null && "false".equalsIgnoreCase(discParams.getDiscoverAppVersions())) {
					if (i>0) {
						whereClause.append(",");
					}
					targetNames.add(domainName);
					whereClause.append("?");
					i++;					
				}else {
					invalidTargets.add(domainName);
					printOutput(MessageFormat.format(m_rb.getString("SKIP_DOMAIN_SYNC"), domainName)); 
				}			
			}
			whereClause.append(")");
			
			// Removal happens after the loop because removing from the map while iterating its
			// values would fail.
			for (String targetName : invalidTargets) {
				m_domainParams.remove(targetName);
			}
			
			// Skips the query when no domain is kept; otherwise the empty "()" list would be sent.
			if ( m_domainParams.isEmpty() == false ) {
				retrieveResyncTargets(whereClause.toString(), targetNames);
			}
			
		}
	}
	
	/**
	 * Discovers and compares every kept domain first, then saves all changes in one call. Any
	 * failure, including one in the first domain, stops the loop before saving, so nothing is
	 * written. The failure is reported only as RESYNC_PROCESS_FAILED.
	 */
	public void resyncDomains() {
		long startDiscovery = System.currentTimeMillis();
		String domainName = null;
		List<ManageableEntity> targetListForUpdate = new ArrayList<ManageableEntity>();	
		
		try {

			
			for ( DomainDiscoveryParams discParams: m_domainParams.values()) {
				domainName = discParams.getTargetName();
 				printOutput( MessageFormat.format(m_rb.getString("DISCOVERY_START"), domainName) );
				Vector targetList = discoverTargets(discParams);
				targetListForUpdate.addAll(processAppVersions(targetList));
				printOutput( MessageFormat.format(m_rb.getString("DISCOVERY_FINISH"), domainName) );
				
			}
			printDebug( MessageFormat.format(m_rb.getString("EXEC_DISCOVER_DOMAINS"),  String.valueOf((System.currentTimeMillis() - startDiscovery ))) );
			saveEntities(targetListForUpdate, m_repConn);

		}catch (Throwable tw) {
			printOutput("\t\t" + m_rb.getString("RESYNC_PROCESS_FAILED") );
			s_log.error(tw);
		}

	}
	
	/**
	 * Strips a trailing version suffix in round or square brackets so a discovered name can match
	 * the stored name. For example, "orderApp (2.0)" gives "orderApp" and "orderApp[V2]" gives
	 * "orderApp". The cut is at the first opening bracket, and round brackets are tried first.
	 */
	private String removeVersion(String targetName) {
	
		String updatedTargetName = targetName;
		int indexLeftRoundBrace = targetName.indexOf("(");
		int indexLeftSquareBrace = targetName.indexOf("[");
		
		if ( indexLeftRoundBrace >= 0 && targetName.endsWith(")")) { 
			updatedTargetName = targetName.substring(0, indexLeftRoundBrace);
		} else if (indexLeftSquareBrace >= 0 && targetName.endsWith("]")) {
			updatedTargetName = targetName.substring(0, indexLeftSquareBrace);
		}
		return updatedTargetName.trim();
	}
	
	/**
	 * Loads the user name and password from the domain's "DomainCredsMonitoring" monitoring
	 * credential into the discovery parameters. On a credential error it only logs, and discovery
	 * proceeds with whatever credentials the parameters already held.
	 */
	private void updateCredentials(DomainDiscoveryParams discParams) {
	    EMCredential credentials = null;
	    try {
	        EMSecurityContext.getSecurityContext();
	        EMCredentialService cs = EMSecurityContext.getCredentialService();
	        credentials = cs.getMonitoringCredential(m_repConn, discParams.getTargetName(), "weblogic_domain", "DomainCredsMonitoring");
	        String lUserName = new String(credentials.getAttributeValue("typeUsername"));
	        discParams.setUser(lUserName);
	        String lPswd = new String(credentials.getAttributeValue("typePassword"));
	        discParams.setPassword(lPswd);
	      } catch (EMCredentialException ex) {
	    	  s_log.error(ex);
	      }
	}
	
	/**
	 * Looks up the agent behind the domain's emd URL and stores its "oracle.sysman.emas" plugin
	 * information. The information is left unchanged when none is returned, and any error is only
	 * logged.
	 */
	private void updateAgentPluginInfo(DomainDiscoveryParams discParams) {
		
		try {
			Map<String, String> lcahe = new HashMap<String, String>();
			String lAgentName = FMWDiscoveryBaseUtil.getAgentTargetName(discParams.getEmdUrl(), m_repConn, lcahe);
			FMWDiscPluginInfoProvider pluginInfoProvider = new FMWDiscPluginInfoProvider(m_repConn, "oracle.sysman.emas");
			String lAgentPluginInfo = pluginInfoProvider.getAgentPluginsInfo(m_repConn, lAgentName);
			if ( lAgentPluginInfo != null ) {
				discParams.setAgentInfo(lAgentPluginInfo);
			}
		} catch (Exception ex) {
			s_log.error(ex);
		}
		
	}

	/**
	 * Prepares the parameters (plugin info, credentials, certificates) before contacting the
	 * agent, since discovery depends on them. Any failure is logged and an empty or partial vector
	 * is returned, so the domain simply yields no updates.
	 */
	private Vector discoverTargets(DomainDiscoveryParams discParams) throws Exception {
		
		Vector targets = new Vector();
	    Vector warnings = new Vector();
	    
	    try {
    	    updateAgentPluginInfo(discParams);
			updateCredentials(discParams);
			pushCertsIfNeeded(discParams);
			EMDClient emdClientForDisc = null;
			emdClientForDisc = EMDClient.createRemoteEMDClient(discParams.getEmdUrl());
			// Uses the maximum read timeout because live discovery of a whole domain can take
			// long.
			FMWExternalComMngr.setInstanceReadTimeout(emdClientForDisc, FMWExternalComMngr.EMDCLIENT_READTIME_OUT_MAX_TIME);
	
			Vector discCategory = new Vector(1);
			discCategory.add(discParams.getDiscoveryCategory());
	
			// Runs discovery now for the domain's single category and fills targets and warnings.
			emdClientForDisc.discoverTargetsNow(targets, warnings, discCategory, true);
	    }catch (Exception e) {
	    	s_log.error(e);
	    }

		return targets;
	}
	
	/**
	 * Collects changed entities for the three supported types in a fixed order: j2ee_application,
	 * fusion_apps_j2ee_app, then oracle_soa_composite.
	 */
	private List<ManageableEntity> processAppVersions(Vector targetList) throws Exception  {
		
		List<ManageableEntity> targetListForDomain = new ArrayList<ManageableEntity>();
		
		List<ManageableEntity> j2eeAppList = getValidTargets("j2ee_application", targetList);
		if (j2eeAppList !=null && j2eeAppList.size() > 0) {
			targetListForDomain.addAll(j2eeAppList);
		}
		
		List<ManageableEntity> fusionAppList = getValidTargets(FUSION_APPS_J2EE_APP, targetList);
		if (fusionAppList !=null && fusionAppList.size() > 0) {
			targetListForDomain.addAll(fusionAppList);
		}
		
		List<ManageableEntity> soaCompositeList = getValidTargets(ORACLE_SOA_COMPOSITE, targetList);
		if (soaCompositeList !=null && soaCompositeList.size() > 0) {
			targetListForDomain.addAll(soaCompositeList);
		}	
		
		return targetListForDomain;
	}

	/**
	 * Copies the list to an array for createEntities, then commits on the same connection. On any
	 * error it reports REPO_UPDATE_FAILED and rolls back, and a rollback failure is only logged.
	 * The timing line is printed whether or not the save worked.
	 */
	private void saveEntities(List<ManageableEntity> pMEList,
			Connection pCon) throws Exception {
				int lMESize;
				ManageableEntity[] lMEArray;
				EntityManager lMngr;

				long startSave = System.currentTimeMillis();

				lMESize = pMEList.size( );
				lMEArray = new ManageableEntity[ lMESize ];

				for( int ii = 0; ii < lMESize; ii++ ) {

					lMEArray[ ii ] = pMEList.get( ii );
				}

				try {

					//get entity manager
					lMngr = EntityManager.instance( );

					lMngr.createEntities(pCon, lMEArray, false);

					pCon.commit( );
				} catch (Exception e) {
					printOutput("\t\t" + m_rb.getString("REPO_UPDATE_FAILED") );
					s_log.error(e);
					try {
						pCon.rollback();
					}catch (Exception th) {
						s_log.error(th);
					}
				}
				printDebug( MessageFormat.format(m_rb.getString("EXEC_UPDATE_PROPS"),  String.valueOf((System.currentTimeMillis() - startSave ))) );
			}


	/**
	 * Returns entities only for discovered targets of the given type that are active versions,
	 * have a stored match, and differ in a compared property. Errors on one target are logged and
	 * the rest are still processed.
	 */
	private List<ManageableEntity> getValidTargets(String targetType, Vector targetList) {
		TargetInstance target = null;
		FMWDiscTargetsModifier targetFilter = new FMWDiscTargetsModifier(targetList, null);
		
		List<TargetInstance> filteredTargets = targetFilter.getTargetsListOfType(targetType);
		List<ManageableEntity> finalList = new ArrayList<ManageableEntity>();
		
		if (filteredTargets == null) {
			return finalList;
		}
		
		String targetName = null;
		TargetResyncData repoTarget = null;
		
		for (Iterator iter = filteredTargets.iterator(); iter.hasNext();) {
			target = (TargetInstance) iter.next();
			
			try {

				// Only the active version of an application is resynced
				if( !FMWDiscoveryBaseUtil.isActiveVersionApp( target ) ) {
					continue;
				}

				// Tries the exact discovered name first, then the name without its version suffix.
				// For example, "orderApp (2.0)" matches a stored "orderApp".
				repoTarget = m_wlsResyncTargets.get(target.getName());
				if (repoTarget == null) {
					targetName = removeVersion(target.getName());				
					repoTarget = m_wlsResyncTargets.get(targetName);
				}
				
				if (repoTarget == null) {
					continue;
				}
				
				ManageableEntity me = null;
				
				if ("j2ee_application".equals(targetType) || FUSION_APPS_J2EE_APP.equals(targetType)) {
				   me = getMangeableEntity(repoTarget, target, J2EE_APP_PROPS);				
				} else if (ORACLE_SOA_COMPOSITE.equals(targetType)) {
					// A composite is compared only when both the discovered and the stored
					// isDefault value are exactly "true", so only the default revision is
					// resynced.
					String isDiscoDefaultValue = target.getProperty(SOA_COMPOSITE_DEFAULT_PROP);
					String isRepoDefaultValue = repoTarget.getTargetProperty(SOA_COMPOSITE_DEFAULT_PROP);
					if (isDiscoDefaultValue !=null && isDiscoDefaultValue.equals("true") && isDiscoDefaultValue.equals(isRepoDefaultValue)) {
						me = getMangeableEntity(repoTarget, target, SOA_COMPOSITE_PROPS);				
					} 					
				}		
				
				if (me != null) {
					finalList.add(me);
				}
			} catch (Exception te) {
				s_log.error(te);
			}
		}
		
		return finalList;
	}
	
	
	/**
	 * Takes type, name, agent and display name from the repository record but the host from the
	 * discovered instance. Only the discovered properties named in modifiedPropNames are attached.
	 */
	private ManageableEntity toManagedEntity(TargetInstance pInstance,
			TargetResyncData repoData, List<String> modifiedPropNames) throws Exception {

		ManageableEntity retu = null;

		retu = new ManageableEntity(repoData.getTargetType(),
				repoData.getTargetName());
		retu.setHostName(pInstance.getHost());
		retu.setAgent(repoData.getEmdUrl());
		retu.setDisplayName(repoData.getDisplayName());

		TargetProperties pProps = pInstance.getProperties();
		Enumeration lElements = pProps.elements();
		TargetProperty lProp;
		// Sized to the number of changed names, so each changed name fills one slot.
		TargetProperty[] lPropsArray = new TargetProperty[modifiedPropNames.size()];
		int i=0;

		while (lElements.hasMoreElements()) {
			lProp = (TargetProperty) lElements.nextElement();
			if (modifiedPropNames.contains(lProp.getName())) {
				lPropsArray[i]= lProp;
				i++;
			}
		}

		retu.setProperties(lPropsArray);
		return retu;
	}
	
	/**
	 * A property counts as changed only when the discovered value is non-null and differs from the
	 * stored one. A stored null against a discovered value counts as a change. Each change is
	 * reported as FOUND_DIFF_VER with the old and new values. Returns null when nothing changed or
	 * the entity could not be built.
	 */
	private ManageableEntity getMangeableEntity(TargetResyncData repoTarget, TargetInstance discoTarget, String[] propNames) {

		boolean isUpdated = false;
		
		ManageableEntity me = null;
		List<String> modifiedPropNames = new ArrayList<String>();
		
		for (int i = 0; i < propNames.length; i++) {
			String repoPropValue = repoTarget.getTargetProperty(propNames[i]);
			String discoPropValue = discoTarget.getProperty(propNames[i]);
			if (discoPropValue !=null && discoPropValue.equals(repoPropValue)==false) {
				modifiedPropNames.add(propNames[i]);
				isUpdated = true;
				printOutput( MessageFormat.format(m_rb.getString("FOUND_DIFF_VER"),  repoTarget.getTargetName(), propNames[i], repoPropValue,  discoPropValue) );
			}
		}
		
		if (isUpdated) {
			try {
				me = toManagedEntity(discoTarget, repoTarget, modifiedPropNames);
			} catch (Exception te) {
				s_log.error(te);
			}
		}
		return me;
	}


	/**
	 * Rebuilds the stored-target map on every call, discarding entries from earlier runs. A query
	 * failure leaves it partly filled or empty, and then no targets match.
	 */
	private void retrieveResyncTargets(String whereClause,  List<String> targetNames) {		
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		String propName;
		String propValue;
		m_wlsResyncTargets = new HashMap<String, TargetResyncData>();


		TargetResyncData data = null;


		try {
		
			ps = m_repConn.prepareStatement(QUERY_TARGET_PROPS + whereClause);
			ps.setFetchSize(200);
			ps.setString(1, "weblogic_domain");
			
			for (int i =0; i < targetNames.size();i++) {
				// Domain names bind from index 2 because index 1 is the aggregate type. For
				// example, domains [d1, d2] go to parameters 2 and 3.
				ps.setString(i+2, targetNames.get(i));			
			}

			rs = ps.executeQuery();
			while (rs.next()) {
				String targetName = rs.getString("target_name");
				String targetType = rs.getString("target_type");
				String emdUrl = rs.getString("emd_url");
				String hostName = rs.getString("host_name");
				String displayName = rs.getString("display_name");
				propName = rs.getString("property_name");
				propValue = rs.getString("property_value");
				
				data = m_wlsResyncTargets.get(targetName);				
				// Only the first row of a target sets its agent URL, host and display name; later
				// rows add properties only.
				if (data == null)  {
					data = new TargetResyncData(targetName, targetType);
					data.setEmdUrl(emdUrl);
					data.setHostName(hostName);
					data.setDisplayName(displayName);					
				    m_wlsResyncTargets.put(targetName, data);					
				}

				// Rows whose property name or value is null add no property but still register the
				// target.
				if ((propName !=null) && (propValue !=null)) {
					data.addTargetProperty(propName, propValue);
				}
				
			}//resultset		
		} catch (SQLException se) {
			printOutput("\t\t" + m_rb.getString("RESYNC_PROCESS_FAILED") );
			s_log.error(se);
		} catch (Exception e) {
			s_log.error(e);
		} finally {
			JDBCUtil.close(null, ps, rs);
		}

	}
	
	/**
	 * Replaces the domain map, then groups the rows by domain name. The agent URL comes from each
	 * domain's first row. On failure it reports DOMAIN_RETRIEVAL_FAILED, and the map keeps
	 * whatever domains were read before the error.
	 */
	private void retrieveWebLogicDomains(TargetInstance target) {
		
		long startRetrieveTargets = System.currentTimeMillis();
		PreparedStatement ps = null;
		ResultSet rs = null;
		String propName;
		String propValue = null;
		String emdUrl = null;
		DomainDiscoveryParams discParams = null;

		m_domainParams = new HashMap<String, DomainDiscoveryParams>();

		try {
		
			ps = m_repConn.prepareStatement(QUERY_DOMAINS);
			ps.setFetchSize(200);
			// Binds the Fusion instance as the aggregate and restricts members to WebLogic
			// domains.
			ps.setString(1, target.getName());
			ps.setString(2, target.getType());
			ps.setString(3, "weblogic_domain");

			rs = ps.executeQuery();
			while (rs.next()) {
				String domainName = rs.getString("member_target_name");
				emdUrl = rs.getString("emd_url");
				propValue = rs.getString("property_value");
				propName = rs.getString("property_name");
				discParams = m_domainParams.get(domainName);				
				if (discParams == null)  {
					discParams = new DomainDiscoveryParams(domainName, emdUrl);
					m_domainParams.put(domainName, discParams);					
				}

				updateDiscoveryParams(discParams, propName, propValue);
				
			}//resultset
			
		} catch (SQLException se) {
			printOutput( MessageFormat.format(m_rb.getString("DOMAIN_RETRIEVAL_FAILED"), target.getName()) );
			s_log.error(se);
		} catch (Exception e) {
			printOutput( MessageFormat.format(m_rb.getString("DOMAIN_RETRIEVAL_FAILED"), target.getName()) );
			s_log.error(e);
		} finally {
			JDBCUtil.close(null, ps, rs);
		}
		
		printDebug( MessageFormat.format(m_rb.getString("EXEC_FETCH_TARGETS"), String.valueOf((System
			.currentTimeMillis() - startRetrieveTargets))) );	
	}

	/**
	 * Copies one queried property into the domain's parameters. Names not listed here, such as
	 * DiscoverDownServers, are ignored, and a repeated name keeps the last value read.
	 */
	private void updateDiscoveryParams(DomainDiscoveryParams discParams, String propName, String propValue) {				

		if(PROP_HOST.equals(propName)) {
			discParams.setHost(propValue);
		} else if(PROP_PORT.equals(propName)) {
			discParams.setPort(propValue);
		} else if(PROP_PROTOCOL.equals(propName)) {
			discParams.setProtocol(propValue);
		} else if(PROP_SERVICE_URL.equals(propName)) {
			discParams.setServiceUrl(propValue);
		} else if(PROP_FARM_PREFIX.equals(propName)) {
			discParams.setFarmPrefix(propValue);
		} else if(PROP_DISCOVER_APP_VERSIONS.equals(propName)) {
			discParams.setDiscoverAppVersions(propValue);
		}
		
	}

	/**
	 * Wraps the single agent URL in a set for the shared helper. A fresh certsPushedAgents set is
	 * passed on each call, so no record of earlier pushes is carried between domains from here.
	 */
	private void pushCertsIfNeeded(DomainDiscoveryParams discParams) throws Exception  {
		
		Set<String> lSet = new HashSet<String>();
		lSet.add(discParams.getEmdUrl());
		Set<String> certsPushedAgents = new HashSet<String>();
		FMWDiscoveryBaseUtil.pushCertsIfNeeded(lSet, discParams.getProtocol() , certsPushedAgents, m_repConn);		
	}
	
	private void printOutput(String str) {
		m_outText.append(str+NEWLINE);
	}
	
	/**
	 * Returns the live buffer, so later messages keep appearing in what the caller already holds.
	 */
	public StringBuffer getOutputText() {
		return m_outText;
	}
	
	/**
	 * Writes timing and diagnostic lines only when the instance was built with debug on.
	 */
	private void printDebug(String str) {
		if (m_debug) {
			m_outText.append(str+NEWLINE);
		}
	}
}
