/*
 * Builds an in-memory picture of product families, their products, their deployed applications and
 * name-grouped cluster applications by reading a topology MBean over a JMX connection.
 * getFusionAppsDataFactories first fills one shared FusionAppsAttributes template with metric
 * web-service endpoint details and the pillar database URL. It then reads CurrentProductFamilyInfo
 * and creates one factory per family entry, calling initData on each. initData resolves the
 * family, its products and their applications, then groups the applications into
 * "fusion_apps_cluster_app" entries that the public getters expose. Most MBean tables are read as
 * rows holding a "key" and a "value" item.
 */
package oracle.sysman.emfa.model.discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.TabularData;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.TopologyMBeanNameUtil;

public class FusionAppsDataFactory {
	/**
	 * Shared by every instance and static helper; all messages are written at fine level, so they
	 * appear only when that level is enabled.
	 */
	private static Logger s_log = Logger.getLogger(FusionAppsTargetProvider.class);
	/**
	 * Stays null if the family rows carry no recognized module key; initData then stops and the
	 * three sets below are never built.
	 */
	private FusionAppsAttributes m_productFamily = null;
	/**
	 * Products of the family, each holding its applications as children; null until initData gets
	 * past its early returns.
	 */
	private Set<FusionAppsAttributes> m_products = null;
	/**
	 * Applications of all products, kept with at most one entry per application name.
	 */
	private Set<FusionAppsAttributes> m_j2eeApps = null;
	/**
	 * One "fusion_apps_cluster_app" entry per application name, with the matching applications as
	 * children.
	 */
	private Set<FusionAppsAttributes> m_domainApps = null;

	/**
	 * Logs the text unchanged, so several calls can build one visual line, as the topology
	 * printouts in initData do.
	 */
	public static void logMsg2(String msg) {
		s_log.fine(msg);
	}

	/**
	 * Adds a newline so each call ends its own line in the log.
	 */
	public static void logMsg(String msg) {
		msg = msg + "\n";
		logMsg2(msg);
	}

	/**
	 * Logs every row's key and value; each row must be a CompositeDataSupport whose "key" and
	 * "value" items are Strings, or the casts throw ClassCastException.
	 */
	private static void printTabularData (TabularData data) {
		Object []tdsValues = data.values().toArray();
		for (int i = 0; i < tdsValues.length; i++)
		{
			CompositeDataSupport m = (CompositeDataSupport)tdsValues[i];
			String key = (String)m.get("key");
			String value = (String)m.get("value");
			logMsg2(" " + key + ":" + value);
			m.values();
			int i1 = 2;
		}
		logMsg2("\n");
	}

	/**
	 * Returns the value of a row keyed "PillarName", or null when no row has that key; with
	 * duplicate keys the row met first in iteration order wins.
	 */
	private static String getPillarName(TabularData data){
		Object []tdsValues = data.values().toArray();
		for (int i = 0; i < tdsValues.length; i++)
		{
			CompositeDataSupport m = (CompositeDataSupport)tdsValues[i];
			String key = (String)m.get("key");
			String value = (String)m.get("value");
			if("PillarName".equals(key))
				return value;
		}
		return null;
	}

	/**
	 * Same scan as getPillarName for the "ModuleId" key; returns null when the table has no such
	 * row.
	 */
	private static String getModuleId (TabularData data) {
		Object []tdsValues = data.values().toArray();
		for (int i = 0; i < tdsValues.length; i++)
		{
			CompositeDataSupport m = (CompositeDataSupport)tdsValues[i];
			String key = (String)m.get("key");
			String value = (String)m.get("value");
			if ("ModuleId".equals(key))
				return value;
		}
		return null;
	}

	/**
	 * Turns one family table into attributes built from the shared template, or returns null when
	 * its module key is not recognized. It then asks the topology MBean for scheduler application
	 * info and sets the hosting application and server names from it. A failed scheduler lookup is
	 * ignored, so the family is still returned without those fields.
	 */
	private static FusionAppsAttributes getFusionAppsProductFamily(MBeanServerConnection conn,
	                                                               TabularData pfDataItem,
	                                                               FusionAppsAttributes sameAttributes,
	                                                               List<TargetInstance> pMWInstances) throws Exception {
		ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
		FusionAppsAttributes fusionAppsAttributes = new FusionAppsAttributes(sameAttributes);
		logMsg("ProductionFamily Info is :");
		printTabularData(pfDataItem);

		// The MBean name is stored so later code can reach the same topology MBean.
		fusionAppsAttributes.setTopologyMBeanName(topologyON.toString());

		CompositeDataSupport m = null;
		Object[] pfValues = pfDataItem.values().toArray();
		// Sentinel type; it survives only if no "ModuleKey" row maps to a known type, and the
		// check after the loop then rejects the family.
		String noType = "FUSION_APPS_PF_NO_TYPE_FOUND";
		fusionAppsAttributes.setType(noType);
		for (int i = 0; i < pfValues.length; i++) {
			m = (CompositeDataSupport) pfValues[i];
			String key = (String) m.get("key");
			String value = (String) m.get("value");
			if ("ModuleId".equals(key)) {
				fusionAppsAttributes.setModuleId(value);
			}
			if ("ModuleName".equals(key)) {
				fusionAppsAttributes.setName(value);
			}
			if ("UserModuleName".equals(key)) {
				fusionAppsAttributes.setUserModuleName(value);
			}
			String moduleKey = null;
			// The row key is matched ignoring case, but the value comparisons below are exact:
			// "FIN" gives "fusion_apps_pf_financials", while "fin" matches nothing and the family
			// is dropped.
			if ("ModuleKey".equalsIgnoreCase(key) &&
			    "fusion_apps_pillar_repl" != fusionAppsAttributes.getType()) {
				moduleKey = value;
				// The raw key is recorded even when no type matches it.
				fusionAppsAttributes.setPfModuleKey(moduleKey);
				// Several branches accept two spellings for one type, for example "Procurement"
				// and "PRC" both give "fusion_apps_pf_procurement".
				if ("Financials".equals(moduleKey) || "FIN".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_financials");
				}
				if ("CRM".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_crm");
				}
				if ("HCM".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_hcm");
				}
				if ("SCM".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_scm");
				}
				if ("Procurement".equals(moduleKey) || "PRC".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_procurement");
				}
				if ("Projects".equals(moduleKey) || "PRJ".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_projects");
				}
				if ("SETUP".equals(moduleKey) || "FS".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_setup");
				}
				if ("Common".equals(moduleKey) || "COM".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_common");
				}
				if ("IC".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_ic");
				}
				if ("ATF".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_atf");
				}
				if ("GRC".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_grc");
				}
				if ("FSCM".equals(moduleKey)) {
					fusionAppsAttributes.setType("fusion_apps_pf_fscm");
				}
			}
		}

		// A null result makes initData return at once and leave the product and application sets
		// null.
		if (noType.equals(fusionAppsAttributes.getType())) {
			return null;
		}

        TabularData dataArray = null;
        try {
            // Keyed by the family's module id; any exception, including an unknown operation, is
            // treated the same as no scheduler info.
            dataArray = (TabularData) conn.invoke (topologyON, "getEssApplicationInfo",
                                                   new Object[] {fusionAppsAttributes.getModuleId()},
                                                   new String[] { String.class.getName() });
        } catch (Exception e) {
            dataArray = null;
        }

        if (dataArray != null) {
            TabularData pfData = dataArray;
            pfValues = pfData.values().toArray ();
            String lESSDeployAppName = null;
            // If several rows carry "AppShortName", the last one read sets the hosting application
            // and the deploy name.
            for (int i = 0; i < pfValues.length; i++)
            {
                m = (CompositeDataSupport) pfValues[i];
                String key  = (String) m.get ("key");
                String value  = (String) m.get ("value");
                if ("AppShortName".equals(key)) {
                    lESSDeployAppName = value;
                    fusionAppsAttributes.setESSHostingApp( value);
                }
            }
            // Returns null when the deploy name is null or no deployment matches, and the null is
            // stored as is.
            String lESSServers = getESSServers(lESSDeployAppName, pMWInstances);
            fusionAppsAttributes.setESSWeblogicServerNames(lESSServers);

            // A null server string gives a null list, which makes getESSLogicalInfo read every
            // scheduler MBean instead of filtering by server.
            List<String> lESSServersList = toList(lESSServers,",");
            Map lMapLogicalInfo = getESSLogicalInfo(conn, lESSDeployAppName, lESSServersList);
            if (lMapLogicalInfo != null) {

                // The map is keyed by deploy name; when an entry holds "logicalName", that value
                // replaces the short name set above, so short name "X" with logical name "Y" ends
                // as hosting app "Y".
                Map lNVPair = (Map) lMapLogicalInfo.get(lESSDeployAppName);
                if (lNVPair != null) {
                    Object lLogicalName = lNVPair.get("logicalName");
                    logMsg("Logical Name = " + lLogicalName);
                    if (lLogicalName != null) {
                        fusionAppsAttributes.setESSHostingApp(String.valueOf(lLogicalName));
                    }else {
                        logMsg("Erro! Unable to set ESSHost - No logicalName found ");
                    }
                }else {
                    logMsg("Erro! Unabel to set ESSHost - No NV Pair value found for " + lESSDeployAppName);
                }

            }
        }

		return fusionAppsAttributes;
	}

	/**
	 * One getProductsInfo call keyed by the family's module id; each returned table becomes one
	 * product holding its ModuleId, the UserModuleName as its name and the raw ModuleKey as its
	 * type.
	 */
	private static Set<FusionAppsAttributes> getFusionAppsProducts(MBeanServerConnection conn,
	                                                                    FusionAppsAttributes productFamilyAttributes) throws Exception {

		ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);

		TabularData[] level1childData = null;
		level1childData = (TabularData[])conn.invoke (topologyON, "getProductsInfo",
				new Object[] {productFamilyAttributes.getModuleId ()},
				new String[] { String.class.getName () });
		logMsg("Level 1 Children are :");
		Set<String> level1ChildModuleIdSet = new HashSet();
		Set<FusionAppsAttributes> productAttributesSet = new HashSet();
		for (TabularData productData : level1childData) {
			printTabularData(productData);
			String level1ModuleId = getModuleId(productData);
			level1ChildModuleIdSet.add(level1ModuleId);
			FusionAppsAttributes productAttributes = new FusionAppsAttributes();
			Object[] productValues = productData.values().toArray();
			for (int i = 0; i < productValues.length; i++) {
				CompositeDataSupport m = (CompositeDataSupport) productValues[i];
				String key = (String) m.get("key");
				String value = (String) m.get("value");
				if ("ModuleId".equals(key)) {
					productAttributes.setModuleId(value);
				}
				if ("UserModuleName".equals(key)) {
					productAttributes.setName(value);
				} if ("ModuleKey".equals(key)) {
					// Unlike the family, the product type is the raw module key; initData joins
					// these keys into the comma lists it stores.
					productAttributes.setType(value);
				}
			}
			productAttributesSet.add(productAttributes);
		}
		return productAttributesSet;
	}


	/**
	 * Fetches deployed applications of the current family in one call with no product filter and
	 * maps each table to a "fusion_apps_j2ee_app" entry using the deployment keys read below.
	 */
	private static Set<FusionAppsAttributes> old_getFusionAppsJ2eeApps (MBeanServerConnection conn) throws Exception {
		ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
		logMsg("start of getFusionAppsJ2eeApps for current productFamily.");
		TabularData[] level1childData = null;
		Set<FusionAppsAttributes> j2eeAppAttributesSet = new HashSet();
		level1childData = (TabularData[])conn.invoke (topologyON, "getJ2EEAppsInfoForCurrentProductFamily",
				new Object[] {"DEPLOYED"},
				new String[] { String.class.getName () });
		Set<String> level1ChildModuleIdSet = new HashSet();

		for (TabularData j2eeAppData : level1childData) {
			printTabularData(j2eeAppData);
			String level1ModuleId = getModuleId(j2eeAppData);
			level1ChildModuleIdSet.add(level1ModuleId);
			FusionAppsAttributes j2eeAppAttributes = new FusionAppsAttributes();
			j2eeAppAttributes.setType("fusion_apps_j2ee_app");
			Object[] j2eeAppValues = j2eeAppData.values().toArray();
			for (int i = 0; i < j2eeAppValues.length; i++) {
				CompositeDataSupport m = (CompositeDataSupport) j2eeAppValues[i];
				String key = (String) m.get("key");
				String value = (String) m.get("value");
				if ("ApplicationDeploymentCode".equals(key)) {
					j2eeAppAttributes.setApplicationDeploymentCode(value);
				}
				if ("ApplicationServerName".equals(key)) {
					j2eeAppAttributes.setApplicationServerName(value);
				} if ("ApplicationServerVersion".equals(key)) {
					j2eeAppAttributes.setApplicationServerVersion(value);
				}if ("AppplicationDeploymentName".equals(key)) {
					j2eeAppAttributes.setName(value);
				}if ("Description".equals(key)) {
					j2eeAppAttributes.setDescription(value);
				}if ("UserApplDeploymentName".equals(key)) {
					j2eeAppAttributes.setUserApplDeploymentName(value);
				}
			}
			j2eeAppAttributesSet.add(j2eeAppAttributes);
		}
		logMsg("end of getFusionAppsJ2eeApps for current productFamily");
		return j2eeAppAttributesSet;
	}

	/**
	 * Asks for the applications of all products in one call; the result has one row per product id
	 * whose value is that product's application tables. Any failure is logged and returns null,
	 * which makes initData query each product on its own.
	 */
	public static TabularData getFusionAppsj2eeAppInfoByBulkApi (MBeanServerConnection conn, String[] productIdArray) throws Exception {
		ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
		logMsg("start of getFusionAppsj2eeAppInfoByBulkApi");
		TabularData level1childData = null;
		try {
			level1childData = (TabularData)conn.invoke (topologyON, "getDeployedAppsFromProductList",
			                                            new Object[] {productIdArray},
			                                            new String[] { productIdArray.getClass().getName () });
		} catch (Exception ex) {
			// the bulk API may be unavailable; callers fall back to per-product queries
			s_log.fine(ex.getLocalizedMessage(), ex);
			return null;
		}
		return level1childData;
	}

	/**
	 * Returns the application tables stored under the given product id, or null when the id is
	 * null or absent. Every row's value must be a TabularData array, because the cast runs before
	 * the key test.
	 */
	private static TabularData[] getFusionAppsj2eeAppInfoFromData (String productId, TabularData allData) throws Exception{
		if (productId == null) {
			return null;
		}
		Object[] j2eeAppValues = null;
		j2eeAppValues = allData.values().toArray();
		for (int i = 0; i < j2eeAppValues.length; i++) {
			CompositeDataSupport m = (CompositeDataSupport) j2eeAppValues[i];
			String key = (String) m.get("key");
			TabularData[] value = (TabularData[]) m.get("value");
			if (productId.equals(key)) {
				return value;
			}
		}
		return null;
	}

	/**
	 * Builds a product's applications from the bulk result rather than a new MBean call; a product
	 * missing from the bulk table gets an empty set, not null.
	 */
	private static Set<FusionAppsAttributes> getFusionAppsJ2eeAppsFromData (TabularData allData, FusionAppsAttributes productAttributes) throws Exception{
		Set<FusionAppsAttributes> j2eeAppAttributesSet = new HashSet();
		Set<String> level1ChildModuleIdSet = new HashSet();
		TabularData level1childData[] = getFusionAppsj2eeAppInfoFromData(productAttributes.getModuleId(), allData);
		if (level1childData != null) {
			for (TabularData j2eeAppData : level1childData) {
				printTabularData(j2eeAppData);
				String level1ModuleId = getModuleId(j2eeAppData);
				level1ChildModuleIdSet.add(level1ModuleId);
				FusionAppsAttributes j2eeAppAttributes = new FusionAppsAttributes();
				j2eeAppAttributes.setType("fusion_apps_j2ee_app");
				Object[] j2eeAppValues = j2eeAppData.values().toArray();
				for (int i = 0; i < j2eeAppValues.length; i++) {
					CompositeDataSupport m = (CompositeDataSupport) j2eeAppValues[i];
					String key = (String) m.get("key");
					String value = (String) m.get("value");
					// Name, Type and AppShortName are the only keys read; other rows are logged by
					// printTabularData and otherwise ignored.
					if ("Name".equals(key)) {
						j2eeAppAttributes.setName(value);
						logMsg("faApp name is : " + value + ", product is " + productAttributes.getName());
					} if ("Type".equals(key)) {
						j2eeAppAttributes.setApplicationType(value);
					}if ("AppShortName".equals(key)) {
						j2eeAppAttributes.setAppShortName(value);
					}
				}
				j2eeAppAttributesSet.add(j2eeAppAttributes);
			}
		}
		logMsg("end of j2eeApp for " + productAttributes.getName());
		return j2eeAppAttributesSet;
	}

	/**
	 * Per-product fallback asking getAllEnterpriseAppsInfo for "Deployed" applications; a null
	 * answer gives an empty set, and an invoke failure propagates to the caller.
	 */
	private static Set<FusionAppsAttributes> getFusionAppsJ2eeApps (MBeanServerConnection conn, FusionAppsAttributes productAttributes) throws Exception {
		ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
		logMsg("start of j2eeApp for " + productAttributes.getName());
		TabularData[] level1childData = null;
		Set<FusionAppsAttributes> j2eeAppAttributesSet = new HashSet();
		level1childData = (TabularData[])conn.invoke (topologyON, "getAllEnterpriseAppsInfo",
				new Object[] {productAttributes.getModuleId (), "Deployed"},
				new String[] { String.class.getName (), String.class.getName () });
		Set<String> level1ChildModuleIdSet = new HashSet();
		if (level1childData != null) {
			for (TabularData j2eeAppData : level1childData) {
				printTabularData(j2eeAppData);
				String level1ModuleId = getModuleId(j2eeAppData);
				level1ChildModuleIdSet.add(level1ModuleId);
				FusionAppsAttributes j2eeAppAttributes = new FusionAppsAttributes();
				j2eeAppAttributes.setType("fusion_apps_j2ee_app");
				Object[] j2eeAppValues = j2eeAppData.values().toArray();
				for (int i = 0; i < j2eeAppValues.length; i++) {
					CompositeDataSupport m = (CompositeDataSupport) j2eeAppValues[i];
					String key = (String) m.get("key");
					String value = (String) m.get("value");
					if ("Name".equals(key)) {
						j2eeAppAttributes.setName(value);
						logMsg("faApp name is : " + value + ", product is " + productAttributes.getName());
					} if ("Type".equals(key)) {
						j2eeAppAttributes.setApplicationType(value);
					}if ("AppShortName".equals(key)) {
						j2eeAppAttributes.setAppShortName(value);
					}
				}
				j2eeAppAttributesSet.add(j2eeAppAttributes);
			}
		}
		logMsg("end of j2eeApp for " + productAttributes.getName());
		return j2eeAppAttributesSet;
	}

	/**
	 * Reads the "INSTALLED" immediate children of a family and maps each to an entry with
	 * ModuleId, ModuleName as name and ModuleType as type.
	 */
	private static Set<FusionAppsAttributes> old_getFusionAppsDomainApps(MBeanServerConnection conn,
	                                                                     FusionAppsAttributes productFamilyAttributes) throws Exception {
		ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);

		TabularData[] level1childData = null;
		level1childData = (TabularData[])conn.invoke (topologyON, "getImmediateChildInfo",
				new Object[] {productFamilyAttributes.getModuleId (), "INSTALLED"},
				new String[] { String.class.getName (), String.class.getName () });
		logMsg("Level 1 Children are :");
		Set<String> level1ChildModuleIdSet = new HashSet();
		Set<FusionAppsAttributes> domainAppAttributesSet = new HashSet();
		for (TabularData domainAppData : level1childData) {
			printTabularData(domainAppData);
			String level1ModuleId = getModuleId(domainAppData);
			level1ChildModuleIdSet.add(level1ModuleId);
			FusionAppsAttributes domainAppAttributes = new FusionAppsAttributes();
			Object[] domainAppValues = domainAppData.values().toArray();
			for (int i = 0; i < domainAppValues.length; i++) {
				CompositeDataSupport m = (CompositeDataSupport) domainAppValues[i];
				String key = (String) m.get("key");
				String value = (String) m.get("value");
				if ("ModuleId".equals(key)) {
					domainAppAttributes.setModuleId(value);
				}
				if ("ModuleName".equals(key)) {
					domainAppAttributes.setName(value);
				} if ("ModuleType".equals(key)) {
					domainAppAttributes.setType(value);
				}
			}
			domainAppAttributesSet.add(domainAppAttributes);
		}
		return domainAppAttributesSet;
	}

	/**
	 * Fills one attributes template shared by every family, then reads CurrentProductFamilyInfo
	 * and returns one initialized factory per family entry. Failures reading the endpoint or the
	 * pillar database only leave those fields unset; a failure reading the family info itself
	 * propagates.
	 */
	static Set<FusionAppsDataFactory> getFusionAppsDataFactories (MBeanServerConnection conn,
			                                                                           List<TargetInstance> pMWInstances)throws Exception {
		ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);
		Boolean isProductDomain = true;

		FusionAppsAttributes fusionAppsAttributes = new FusionAppsAttributes();
		if (isProductDomain) {
			logMsg("this is Product domain");
			fusionAppsAttributes.setType("fusion_apps_pf_financials");
			TabularData[] dataArray = null;
			try {
				// The endpoint for "finFunAppsStatsProvider" is read from the first table only; a
				// failure or empty result leaves every metric service field unset.
				dataArray = (TabularData[]) conn.invoke (topologyON, "getEndPointInfoFromModule",
				                                         new Object[] {"finFunAppsStatsProvider"},
				                                         new String[] { String.class.getName () });
			} catch (Exception e) {
				dataArray = null;
			}
			if (dataArray != null && dataArray.length > 0) {
				TabularData pfData = dataArray[0];
				Object[] pfValues = pfData.values().toArray ();
				// Default deployed-app name, replaced only by a non-empty "ServiceName" value.
				String metricWebServiceAppendix = "AppsStatsProviderService";
				for (int i = 0; i < pfValues.length; i++)
				{
					CompositeDataSupport m = (CompositeDataSupport) pfValues[i];
					String key  = (String) m.get ("key");
					String value  = (String) m.get ("value");
					if ("InternalEndPoint".equals(key)) {
						fusionAppsAttributes.setMetricWebServiceURL(value);
					}
					if ("Protocol".equals(key)) {
						fusionAppsAttributes.setProtocol4MetricWebService(value);
					}
					if ("Host".equals(key)) {
						fusionAppsAttributes.setHost4MetricWebService(value);
					}
					if ("Port".equals(key)) {
						fusionAppsAttributes.setPort4MetricWebService(value);
					}
					if ("ContextRoot".equals(key)) {
						// Ensures a leading slash: "stats" becomes "/stats" and "/stats" is kept.
						String contextRoot = value.startsWith("/") ? value : ("/" + value);
						fusionAppsAttributes.setContextRoot4MetricWebService(contextRoot);
					}
					if ("ServiceName".equals(key)) {
						if (value != null && value.length() > 0) {
							metricWebServiceAppendix = value;
						}
					}
				}
				fusionAppsAttributes.setDeployedAppName4MetricWebService(metricWebServiceAppendix);
			}
		} else {
			logMsg("this is Pillar Replication domain");
			fusionAppsAttributes.setType("fusion_apps_pillar_repl");
		}

		TabularData pfData          = null;
		Object[] pfValues           = null;
        TabularData[] dataArray = null;
      	try {
        	// A failure reading PillarDBInfo counts as no data, so the database URL stays unset.
        	dataArray = (TabularData[]) conn.getAttribute (topologyON,
	                                                   "PillarDBInfo");
	} catch (Exception ex) {

		dataArray = null;

	}

	// Any Throwable while reading the rows, including a failed cast, is only logged, so discovery
	// goes on without a database URL.
	try {
		if (dataArray != null && dataArray.length > 0) {
			pfData = dataArray[0];
			pfValues = pfData.values().toArray();
			for (int i = 0; i < pfValues.length; i++) {
				CompositeDataSupport m = (CompositeDataSupport) pfValues[i];
				String key = (String) m.get("key");
				String value = (String) m.get("value");
				if ("ConnectionURL".equals(key)) {
					fusionAppsAttributes.setPillarDbUrl(value);
				}
			}
		}
	}catch (Throwable th) {
		logMsg("DB URL is empty.");
	}
		logMsg("ProductionFamily Info is :");
		// The attribute may be one table or an array of tables; both shapes are handled below, and
		// an exception here propagates.
		Object returnObj          = conn.getAttribute (topologyON, "CurrentProductFamilyInfo");
		Set<FusionAppsDataFactory>  factories = new HashSet();
		if (returnObj instanceof TabularData) {
			FusionAppsDataFactory factory = new FusionAppsDataFactory();
			factory.initData(conn, (TabularData)returnObj, fusionAppsAttributes, pMWInstances);
			factories.add(factory);
		} else {
			// A value that is neither one table nor an array of tables makes this cast throw
			// ClassCastException.
			TabularData[] pfDataArray = (TabularData[]) returnObj;
			for (TabularData pfDataItem : pfDataArray) {
				FusionAppsDataFactory factory = new FusionAppsDataFactory();
				// Each factory is added even when initData returned early, so a caller can get
				// factories whose family is null; the class has no equals override, so each
				// instance stays distinct in the set.
				factory.initData(conn, pfDataItem, fusionAppsAttributes, pMWInstances);
				factories.add(factory);
			}
		}
		return factories;
	}

	/**
	 * Must run before the getters return data. It resolves the family, then its products, then
	 * their applications (one bulk call, or one call per product when that fails), then groups
	 * applications by name into cluster entries and gives each the product types that contain it.
	 */
	public void initData(MBeanServerConnection conn, TabularData pfDataItem, FusionAppsAttributes sameAttributes, List<TargetInstance> pMWInstances) throws Exception{
		m_productFamily = getFusionAppsProductFamily(conn, pfDataItem, sameAttributes, pMWInstances);
		// to handle invalid PF info
		if (m_productFamily == null) {
			return;
		}
		// A pillar replication family keeps only the family entry; no products or applications are
		// fetched for it.
		if ("fusion_apps_pillar_repl".compareTo(m_productFamily.getType()) == 0) {
			return;
		}
		m_products  = getFusionAppsProducts(conn, m_productFamily);
		m_productFamily.setChildren(m_products);

		StringBuffer productsBuffer4ProductFamily = new StringBuffer("");

		m_j2eeApps = new HashSet();
		HashMap<String, FusionAppsAttributes> j2eeHashMap = new HashMap();

		// Ids follow the set's iteration order; a product without a ModuleId contributes null to
		// the array.
		String [] productIdArray = new String[m_products.size()];
		int i = 0;
		for (FusionAppsAttributes productAttributes : m_products) {
			productIdArray[i] = productAttributes.getModuleId();
			i++;
		}
		// A null result switches every product to the per-product MBean call in the loop below.
		TabularData allData = getFusionAppsj2eeAppInfoByBulkApi(conn, productIdArray);

		for (FusionAppsAttributes productAttributes : m_products) {
			Set<FusionAppsAttributes> j2eeAppsAttributes = null;
			if (allData == null) {
				j2eeAppsAttributes = getFusionAppsJ2eeApps(conn, productAttributes);
			} else {
				j2eeAppsAttributes = getFusionAppsJ2eeAppsFromData(allData, productAttributes);
			}
			// Children are attached here because getProduct4J2eeApp later finds products through
			// them.
			productAttributes.setChildren(j2eeAppsAttributes);

			// Builds the family's product list from product types, for example types "A" and "B"
			// give "A,B", in set iteration order.
			productsBuffer4ProductFamily.append(productAttributes.getType());
			productsBuffer4ProductFamily.append(",");
			for (FusionAppsAttributes j2eeAppsAtribute : j2eeAppsAttributes) {
				// Keyed by name, so an application listed under two products keeps only the entry
				// put last; a null name also forms one key.
				j2eeHashMap.put(j2eeAppsAtribute.getName(), j2eeAppsAtribute);
			}
		}

		//eliminate duplicated j2eeApp
		for (String key : j2eeHashMap.keySet()) {
			FusionAppsAttributes fusionAppsAttributes = j2eeHashMap.get(key);
			m_j2eeApps.add(fusionAppsAttributes);
		}

		// Drops the trailing comma; with no products the buffer stays empty and the family's
		// products become "".
		if (productsBuffer4ProductFamily.length() > 1) {
			productsBuffer4ProductFamily.delete(productsBuffer4ProductFamily.length()-1, productsBuffer4ProductFamily.length());
		}
		m_productFamily.setProducts(productsBuffer4ProductFamily.toString());

		// Each application name gets one cluster entry copying name, application type, version and
		// short name from the first application with that name; later ones with the same name join
		// its children.
		m_domainApps = new HashSet();
		for (FusionAppsAttributes j2eeAppAttributes : m_j2eeApps) {
			String name =  j2eeAppAttributes.getName();
			FusionAppsAttributes existingDomainApp = null;
			if (m_domainApps.size() > 0) {
				for (FusionAppsAttributes domainApp : m_domainApps) {
					if (name != null && name.equals(domainApp.getName())) {
						existingDomainApp = domainApp;
						break;
					}
				}
			}
			if (existingDomainApp == null) {
				FusionAppsAttributes domainAppAttribute = new FusionAppsAttributes();
				domainAppAttribute.setName(j2eeAppAttributes.getName());
				domainAppAttribute.setApplicationType(j2eeAppAttributes.getApplicationType());
				domainAppAttribute.setType("fusion_apps_cluster_app");
				domainAppAttribute.setVersion(j2eeAppAttributes.getVersion());
				domainAppAttribute.setAppShortName(j2eeAppAttributes.getAppShortName());
				Set<FusionAppsAttributes> children = new HashSet();
				children.add(j2eeAppAttributes);
				domainAppAttribute.setChildren(children);
				m_domainApps.add(domainAppAttribute);
			} else {
				existingDomainApp.getChildren().add(j2eeAppAttributes);
				continue;
			}
		}

		// For each cluster entry, collects every product whose children share a name with one of
		// its applications and stores their types both as a comma list and as a set.
		for (FusionAppsAttributes domainAttributes : m_domainApps) {
			Set<FusionAppsAttributes> allProductAttributesSet = new HashSet();
			for (FusionAppsAttributes j2eeAttributes : domainAttributes.getChildren()) {
				Set<FusionAppsAttributes> productAttributesSet = getProduct4J2eeApp(j2eeAttributes, m_products);
				allProductAttributesSet.addAll(productAttributesSet);
			}
			StringBuffer productsBuffer = new StringBuffer("");
			Set<String> productSet = new HashSet();
			for (FusionAppsAttributes productAttributes : allProductAttributesSet) {
				productsBuffer.append(productAttributes.getType());
				productsBuffer.append(",");
				productSet.add(productAttributes.getType());
			}
			if (productsBuffer.length() > 1) {
				productsBuffer.delete(productsBuffer.length()-1, productsBuffer.length());
			}
			domainAttributes.setProducts(productsBuffer.toString());
			domainAttributes.setProductSet(productSet);
		}

		logMsg("print family/product/j2eeApp info: ");
		logMsg("" + m_productFamily.getName());
		for (FusionAppsAttributes productAttributes : m_products) {
			// Only the log output is affected; products typed "fusion_apps_cluster_app" are left
			// out of the printout.
			if ("fusion_apps_cluster_app".equals(productAttributes.getType())) {
				continue;
			}
			logMsg("  " + productAttributes.getName());
			logMsg2("    ");
			for (FusionAppsAttributes j2eeAppAttributes : productAttributes.getChildren()) {
				logMsg2(j2eeAppAttributes.getName() + ", ");
			}
			logMsg2("\n");
		}

		logMsg("print family/domainApp/j2eeApp info: ");
		logMsg("" + m_productFamily.getName());
		for (FusionAppsAttributes domainAppAttributes : m_domainApps) {
			if (!"fusion_apps_cluster_app".equals(domainAppAttributes.getType())) {
				continue;
			}
			logMsg("  " + domainAppAttributes.getName());
			logMsg2("    ");
			for (FusionAppsAttributes j2eeAppAttributes : domainAppAttributes.getChildren()) {
				logMsg2(j2eeAppAttributes.getName() + ", ");
			}
			logMsg2("\n");
		}
	}

	/**
	 * Returns every product with a child of the same name; names are compared null-safely, and a
	 * product with several matching children is still added once because the result is a set.
	 */
	private Set<FusionAppsAttributes> getProduct4J2eeApp (FusionAppsAttributes j2eeAttributes,
	                                                      Set<FusionAppsAttributes> products) {
		Set<FusionAppsAttributes> products4J2eeApp = new HashSet();
		for (FusionAppsAttributes product : products) {
			 for (FusionAppsAttributes j2eeChild: product.getChildren()) {
				 if (j2eeAttributes.getName() == null ? j2eeChild.getName() == null : j2eeAttributes.getName().equals(j2eeChild.getName())) {
					 products4J2eeApp.add(product);
				 }
			 }
		 }
		return products4J2eeApp;
	}

	/**
	 * Null before initData or when the family rows had no recognized module key.
	 */
	public FusionAppsAttributes getFusionAppsProductFamily() {
		return m_productFamily;
	}

	/**
	 * Null until initData completes its grouping step, including for a pillar replication family.
	 */
	public Set<FusionAppsAttributes> getFusionAppsDomainApps() {
		return m_domainApps;
	}

	/**
	 * Same lifetime as the domain app set: null when initData returned early.
	 */
	public Set<FusionAppsAttributes> getFusionAppsProducts() {
		return m_products;
	}

	/**
	 * Returns null for a null argument, a null name, or no domain app with that name.
	 */
	public Set<FusionAppsAttributes> getFusionAppsJ2eeApps(FusionAppsAttributes domainAppAttributes) {
		if (domainAppAttributes  == null || domainAppAttributes.getName() == null) {
			return null;
		}
		// Matches by name only; other attributes of the argument are ignored, and the first match
		// in set iteration order is returned.
		for (FusionAppsAttributes domainAppAttributesItem : m_domainApps) {
			if (domainAppAttributes.getName().equals(domainAppAttributesItem.getName())) {
				return domainAppAttributesItem.getChildren();
			}
		}
		return null;
	}

     /**
      * Reads the applications info of each scheduler runtime MBean and returns, keyed by deploy
      * name, the non-null items of the composite whose "deployName" equals the requested name.
      * MBeans whose Location is not in the server list are skipped when a non-empty list is given.
      * Returns an empty map when nothing matches and null on any Throwable.
      */
     private static Map<String, Map> getESSLogicalInfo(MBeanServerConnection pCon,
                                                        String pESSDeployAppName,
                                                        List<String> pServersList) {

         Map<String, Map> retu= null;
        try {
            // The trailing "*" makes this a pattern, so MBeans carrying extra keys such as
            // Location still match.
            ObjectName lONESSApp = new ObjectName("ESSAPP:Name=RuntimeService,type=Scheduler,Application=ESSAPP,*");
            Set<ObjectName> nameSet = pCon.queryNames(lONESSApp, null);
            ObjectName lObjectArray [] = nameSet.toArray(new ObjectName[0]);


            retu = new HashMap();

            String lAttribAppInfo = "ApplicationsInfo";
            boolean lCheckServer = false;

            // A null or empty server list turns filtering off, so every matching MBean is read.
            if (pServersList != null && pServersList.size() > 0) {
                lCheckServer = true;
            }

            for (int i=0; lObjectArray != null && i < lObjectArray.length; i++) {

                ObjectName lObjectName = lObjectArray[i];

                if (lObjectName != null) {
                    if (lCheckServer) {
                        String lServerLocation =  lObjectName.getKeyProperty("Location");
                        if (!pServersList.contains(lServerLocation)) {
                           logMsg("Skipping! mBean "+lObjectName.toString()+" No ESSApp is running on Location="+lServerLocation);
                            continue;
                        }
                    }

                    String[] attrs =  new String[1];
                    attrs[0] = lAttribAppInfo;
                    CompositeData pfValues [] = null;
                    try {

                        // A failure reading one MBean skips only that MBean; the others are still
                        // read.
                        pfValues  = (CompositeData [])  pCon.getAttribute(lObjectName,lAttribAppInfo);
                 } catch (Throwable th) {
                     logMsg("Error! Unable to access attribute "+lAttribAppInfo+" from mBean "+lObjectName.toString()+
                            " exception message="+th.getLocalizedMessage());
                     continue;
                 }

                 Object lESSAppDeployName = null;
                    for(int jj=0; jj<pfValues.length;jj++) {
                        CompositeDataSupport m = (CompositeDataSupport)pfValues[jj];
                        CompositeType lComType= m.getCompositeType();

                        Set<String> lkeys = lComType.keySet();
                        m.values();

                        Map<String, Object> lNVPair = new HashMap();

                        for (String lkey : lkeys) {
                            Object lValue = m.get(lkey);

                            if (lValue == null) {
                                continue;
                            }

                            if ("deployName".equals(lkey)) {
                                    // A null deploy name throws here once a "deployName" item is
                                    // met, and the outer catch turns that into a null result.
                                    if (pESSDeployAppName.equals(lValue.toString())) {
                                        lESSAppDeployName = lValue;
                                    }
                                }

                            logMsg(lkey+"   "+lValue);
                            lNVPair.put(lkey,lValue);

                            }

                        if (lESSAppDeployName != null) {
                            // Stops scanning this MBean after the first match; a later MBean with
                            // the same deploy name replaces the entry stored here.
                            retu.put(String.valueOf(lESSAppDeployName),lNVPair);

                            break;
                        }

                        }

                    }

            }

        } catch (Throwable th) {
            retu = null;
            logMsg("Erro! Unable to Execute  getESSLogicalInfo exception message=" + th.getLocalizedMessage());
            s_log.fine(th.getLocalizedMessage(), th);
        }

        return retu;

    }


    /**
     * Returns the comma-joined ServerNames of every com.bea AppDeployment instance of type ear
     * whose appName equals the deploy name or starts with it followed by "(", for example "srv1"
     * and "srv2" give "srv1,srv2".
     * Returns null if there is none. A malformed object name throws.
     */
    private static String getESSServers(String pESSDeployAppName, List<TargetInstance> pMWInstances) throws Exception {
     String retu = null;

        if (pESSDeployAppName == null || (pMWInstances == null || pMWInstances.size() == 0)) {
            return retu;
        }

        for (TargetInstance lInst : pMWInstances) {
            // Falls back to the "ObjectName" property; instances with neither property are
            // skipped.
            String lObjectName = lInst.getProperty("appObjectName");

            if (lObjectName == null) {
                lObjectName = lInst.getProperty("ObjectName");

                if (lObjectName == null) {
                    continue;
                }
            }

            ObjectName lON = new ObjectName(lObjectName);

            String lDomaiNname = lON.getDomain();
            String lType = lON.getKeyProperty("Type");

            if (("AppDeployment".equals(lType)) && ("com.bea".equals(lDomaiNname))) {


                String lAppName = lInst.getProperty("appName");
                String lPVAppType = lInst.getProperty("AppType");


                // This prefix test only narrows the candidates; the check below keeps an exact
                // name or one followed by "(", so for deploy name "ESSAPP" the names "ESSAPP" and
                // "ESSAPP(v2)" qualify but "ESSAPP2" does not.
                if ((lAppName != null ) && (lAppName.startsWith(pESSDeployAppName)) &&
                    (lPVAppType != null) && ("ear".equalsIgnoreCase(lPVAppType) )) {

                    String lAppNameBr = pESSDeployAppName+"(";

                    if ( (pESSDeployAppName.equals(lAppName)) ||
                         (lAppName.startsWith(lAppNameBr)  )  ) {


                        String lServerName  = lInst.getProperty("ServerNames");

                        // Blank or missing server names add nothing; a kept value is trimmed
                        // before being joined with a comma.
                        if (lServerName != null && !lServerName.isEmpty()) {
                            lServerName = lServerName.trim();
                            
                            if (retu == null) {
                                retu = lServerName;
                             } else {
                                retu = retu+","+lServerName;
                            }
                        }

                    }

                }

            }


        }

        return retu;

       }


      /**
       * Splits on any character in the delimiter string and trims each token; StringTokenizer
       * skips empty tokens, so "srv1,, srv2" gives ["srv1", "srv2"]. A null input gives null, not
       * an empty list.
       */
      private static List<String> toList (String pString, String pDel) {

        List<String> retu = null;

        if (pString == null) {
            return retu;
        }

        retu = new ArrayList<String>();
        StringTokenizer lST = new StringTokenizer(pString, pDel);

        while (lST.hasMoreTokens()) {

            String lServer = lST.nextToken();
            retu.add(lServer.trim());

        }

        return retu;

    }
}
