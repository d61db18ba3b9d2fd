/*
 * Builds the list of applications that a set of Fusion apps depend on, with each dependency's
 * domain, product family and endpoint links, by querying a topology MBean over a JMX connection.
 * At post-construction, initAppDependencies picks the source apps, which are either the configured
 * names or the AppShortName of every fusion_apps_cluster_app target. It then asks the MBean for
 * each app's dependents, fetches endpoint details for each dependent, and resolves a domain link
 * once per domain. The name and flag setters only affect the result if they run before
 * initialization, and failures are logged, leaving a partial or empty list.
 */
package oracle.sysman.emfa.model.region;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeMBeanException;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.TaxonomyMBeanUtil;
import oracle.sysman.emfa.util.TopologyMBeanNameUtil;

public class AppDependenciesRegionModel extends EMASObject {
    public static final String BEAN_NAME = "pageFlowScope.AppDependenciesRegionModel";

    private static Logger s_log = Logger.getLogger(AppDependenciesRegionModel.class);

    private MBeanServerConnection m_conn;
    private ObjectName m_topologyBeanName;
    /**
     * Result list read by getAppDepInfo; it is replaced with a fresh empty list at the start of
     * each initialization, so it is not null once initialization has run, even when the connection
     * or topology lookup fails.
     */
    private List<AppDepInfo> m_appDepInfo;
    private String m_appNamesString = null;
    /**
     * When non-null, restricts the dependency search to these names; null means every cluster app
     * is used as a source.
     */
    private String[] m_appNames = null;
    /**
     * When true, dependents in the same product family as the MBean's CurrentProductFamily are
     * dropped from the result.
     */
    private boolean m_onlyExtDep = false;

    @Override
    @PostConstruct
    public void initializeData() {
        initAppDependencies();
    }

    private void initAppDependencies() {
        // Reset first so that every early return below leaves an empty list rather than stale
        // data.
        m_appDepInfo = new ArrayList<AppDepInfo>();

        try {
            m_conn = getMasConn();

            // Without a connection no MBean call can be made, so initialization stops with the
            // empty list.
            if (m_conn == null) {
                s_log.severe("PillarHomeModel: Error getting MBeanServer Connection");
                return;
            }

            // Get the ObjectName for the topology MBean
            try {
                m_topologyBeanName = TopologyMBeanNameUtil.getTopologyMBeanObjectName(m_conn);
            } catch (Exception e) {
                s_log.severe("ExtDepTabModel: Error getting topology mbean name", e);
                return;
            }

            // Get the list of apps
            Set<String> appsToGetDepsFor = new HashSet<String>();

            //If a list of apps were specified, use that, otherwise get all apps.

            if (m_appNames != null) {
                // Copying into a set means a repeated name, e.g. "A,B,A", is queried only once.
                for (String appName : m_appNames) {
                    appsToGetDepsFor.add(appName);
                }
            }
            else {
                appsToGetDepsFor = getAllFusionClusterAppNames();
            }

            //Get the list of all dependend apps (all products) 
            Set<String> dependentAppNames = getDependentAppsList(appsToGetDepsFor);

            //Get all the details about each dependent app
            List<AppDepInfo> appDetails = getDependentAppDetails(dependentAppNames);

            //If only external apps are requested, filter out the ones of the current product family
            if (m_onlyExtDep) {
                // This attribute is read only when filtering; if the read fails, the outer catch
                // leaves m_appDepInfo as the empty list and the details already fetched are
                // discarded.
                String currentProductFamily =
                        (String) m_conn.getAttribute(m_topologyBeanName, "CurrentProductFamily");
                m_appDepInfo = filterDependentAppDetailsList(appDetails, currentProductFamily);
            }
            else {
                m_appDepInfo = appDetails;
            }

        } catch (Exception e) {
            // Catches anything not handled lower down, including RuntimeMBeanException from
            // getDependentAppsList and getAttribute failures.
            s_log.severe("Error getting external dependencies", e);
        }
    }

    @SuppressWarnings("unchecked")
    private Set<String> getAllFusionClusterAppNames() {
        // Uses a set, so cluster targets sharing a short name contribute one entry; on
        // TargetException, whatever was collected so far is returned, possibly nothing, which
        // yields no dependencies.
        Set<String> fusionClusterApps = new HashSet<String>();

        try {
            TargetManager tgtMgr = TargetManager.getInstance();
            Collection<TargetInstance> clusterApps = tgtMgr.getTargetsByType("fusion_apps_cluster_app");

            for (Iterator iterator = clusterApps.iterator(); iterator.hasNext();) {
                TargetInstance clusterApp = (TargetInstance) iterator.next();
                String simpleAppName = clusterApp.getProperty("AppShortName");
                fusionClusterApps.add(simpleAppName);
            }

        } catch (TargetException e) {
            s_log.severe("AppDependenciesRegionModel:  Error getting list of fusion cluster applications", e);
        }

        return fusionClusterApps;
    }

    /**
     * Invokes getDependentApps with one String argument per source app and reads AppShortName from
     * each returned row, merging results: if A and B both depend on C, C appears once. A checked
     * JMX exception ends the whole loop, so apps not yet queried contribute nothing while earlier
     * results are kept.
     */
    private Set<String> getDependentAppsList(Set<String> apps) {
        Set<String> dependentAppNames = new HashSet<String>();

        try {
            for (Iterator iterator = apps.iterator(); iterator.hasNext();) {
                String appName = (String) iterator.next();

                TabularData[] depApps = (TabularData[]) m_conn.invoke(m_topologyBeanName,
                                                                      "getDependentApps", new Object[] { appName },
                                                                      new String[] { String.class.getName() });
                // A null result is treated as "no dependents" for that app.
                if (depApps == null) {
                    continue;
                }
                //Note: each depApp is a single row of TabularData

                for (TabularData depApp : depApps) {
                    Collection values = depApp.values();

                    //Pick out the dependent app name and add it to the list
                    dependentAppNames.add(TaxonomyMBeanUtil.getCompositeDataAttributeValue(values, "AppShortName"));
                }

            }
        } catch (InstanceNotFoundException e1) {
            s_log.severe("Error getting dependent apps list", e1);
        } catch (MBeanException e1) {
            s_log.severe("Error getting dependent apps list", e1);
        } catch (IOException e1) {
            s_log.severe("Error getting dependent apps list", e1);
        } catch (ReflectionException e1) {
            s_log.severe("Error getting dependent apps list", e1);
        }

        return dependentAppNames;
    }

    /**
     * Works in two passes: the first builds one AppDepInfo per dependent from getEndPointInfo
     * rows, and the second attaches a domain link. Unlike getDependentAppsList, errors here are
     * caught per app, so a failing app is skipped and the rest continue.
     */
    @SuppressWarnings("unchecked")
    private List<AppDepInfo> getDependentAppDetails(Set<String> dependentAppNames) {
        List<AppDepInfo> appDetails = new ArrayList<AppDepInfo>();
        for (Iterator iterator = dependentAppNames.iterator(); iterator.hasNext();) {
            String app = (String) iterator.next();

            try {
                //Get the end point info for the app
                TabularData[] endPoints =
                        (TabularData[]) m_conn.invoke(m_topologyBeanName, "getEndPointInfo", new Object[] { app },
                                                      new String[] { String.class.getName() });
                // An app whose endpoint info is null is left out of the result entirely rather
                // than added with empty fields.
                if (endPoints == null) {
                    continue;
                }

                AppDepInfo info = new AppDepInfo();
                info.setAppName(app);

                for (TabularData endPoint : endPoints) {
                    //Note: each endPoint is a single row of TabularData

                    Collection values = endPoint.values();

                    //Each row contains a CompositeData with 'key' and 'value' as fields

                    for (Iterator valueIterator = values.iterator(); valueIterator.hasNext();) {
                        // Only the keys DeployedDomainName, ProductFamily and ApplicationEndPoint
                        // are used; any other key is ignored, and if a key appears in several
                        // rows, the last value wins.
                        CompositeDataSupport m = (CompositeDataSupport) valueIterator.next();
                        String key = (String) m.get("key");
                        String value = (String) m.get("value");

                        if (key.equals("DeployedDomainName")) {
                            info.setDomainName(value);
                        }
                        else if (key.equals("ProductFamily")) {
                            info.setProductFamily(value);
                        }
                        else if (key.equals("ApplicationEndPoint")) {
                            info.setAppEndPoint(value);
                            // The display link is built from the app name and the raw endpoint
                            // value, which is kept separately as well.
                            info.setAppEndPointLink(TaxonomyMBeanUtil.getFormattedUrlString(app, value));
                        }
                    }
                }

                appDetails.add(info);

            } catch (InstanceNotFoundException e1) {
                s_log.severe("Error getting dependent apps details", e1);
            } catch (MBeanException e1) {
                s_log.severe("Error getting dependent apps details", e1);
            } catch (IOException e1) {
                s_log.severe("Error getting dependent apps details", e1);
            } catch (ReflectionException e1) {
                s_log.severe("Error getting dependent apps details", e1);
            } catch (RuntimeMBeanException e1) {
                s_log.severe("Unexpected exception encountered getting dependent app details", e1);
            }
        }

        //Do a second pass on the list, gathering the domain endpoint URLs
        Map<String, String> domainEndPoints = new HashMap<String, String>();
        // Fields not reported by the MBean stay null, and the domain name here may be null too.
        for (Iterator appIterator = appDetails.iterator(); appIterator.hasNext();) {
            AppDepInfo app = (AppDepInfo) appIterator.next();
            String domain = app.getDomainName();
            // containsKey is used instead of a null check on get, so a cached null link is also
            // reused; e.g. three apps in domain D cause one getDomainEMUrl call. Apps with no
            // domain share the HashMap's null key and so one lookup.
            if (domainEndPoints.containsKey(domain)) {
                app.setDomainLink(domainEndPoints.get(domain));
            }
            else {
                String domainLink =
                        TaxonomyMBeanUtil.getFormattedUrlString(domain,
                                                                TaxonomyMBeanUtil.getDomainEMUrl(m_conn,
                                                                                                 m_topologyBeanName,
                                                                                                 domain));
                app.setDomainLink(domainLink);
                domainEndPoints.put(domain, domainLink);
            }

        }

        return appDetails;
    }

    //Remove all apps of the same product family from the list - this leaves the external dependencies
    private List<AppDepInfo> filterDependentAppDetailsList(List<AppDepInfo> appDetails, String currentProductFamily) {
        List<AppDepInfo> extApps = new ArrayList<AppDepInfo>();

        for (Iterator iterator = appDetails.iterator(); iterator.hasNext();) {
            AppDepInfo app = (AppDepInfo) iterator.next();
            // An entry with no product family reported is kept as external.
            if (app.getProductFamily() == null || !app.getProductFamily().equals(currentProductFamily)) {
                extApps.add(app);
            }
        }
        return extApps;
    }

    /**
     * Holds one dependent app's display row, filled in by getDependentAppDetails; any attribute
     * the MBean did not report stays null. As an inner class, each instance holds a reference to
     * its enclosing model.
     */
    public class AppDepInfo {
        private String m_appName;
        private String m_domainName;
        private String m_productFamily;
        private String m_appEndPoint;
        private String m_domainLink;
        private String m_appEndPointLink;

        public void setAppName(String appName) {
            m_appName = appName;
        }

        public String getAppName() {
            return m_appName;
        }

        public void setDomainName(String domainName) {
            m_domainName = domainName;
        }

        public String getDomainName() {
            return m_domainName;
        }

        public void setProductFamily(String productFamily) {
            m_productFamily = productFamily;
        }

        public String getProductFamily() {
            return m_productFamily;
        }

        public void setAppEndPoint(String appEndPoint) {
            m_appEndPoint = appEndPoint;
        }

        public String getAppEndPoint() {
            return m_appEndPoint;
        }

        public void setDomainLink(String domainLink) {
            m_domainLink = domainLink;
        }

        public String getDomainLink() {
            return m_domainLink;
        }

        public void setAppEndPointLink(String appEndPointLink) {
            m_appEndPointLink = appEndPointLink;
        }

        public String getAppEndPointLink() {
            return m_appEndPointLink;
        }

    }

    /**
     * A later initialization overwrites whatever list is set here.
     */
    public void setAppDepInfo(List<AppDepInfo> appDepInfo) {
        this.m_appDepInfo = appDepInfo;
    }

    public List<AppDepInfo> getAppDepInfo() {
        return m_appDepInfo;
    }

    /**
     * A null value leaves the flag unchanged; parseBoolean gives true only for "true" in any
     * letter case and does not throw, so a value such as "yes" sets the flag to false.
     */
    public void setShowOnlyExtDep(String showOnlyExtDep) {
        if (showOnlyExtDep == null)
            return;

        try {
            m_onlyExtDep = Boolean.parseBoolean(showOnlyExtDep);
        } catch (Exception e) {
            s_log.warning("Error parsing App Dependencies region parameter showOnlyExtDep"
                    + ", value specified is: " + showOnlyExtDep);
        }
    }

    //Setting the comma separated names string also sets the app names array.

    public void setAppNamesString(String appNamesString) {
        if (appNamesString != null) {
            // Splits on commas without trimming, so "A, B" yields "A" and " B", and trailing empty
            // entries are dropped; a null argument clears the string but keeps any earlier array.
            m_appNames = appNamesString.split(",");
        }
        this.m_appNamesString = appNamesString;
    }

    public String getAppNamesString() {
        return m_appNamesString;
    }

    /**
     * Sets only the array; m_appNamesString is left as it was.
     */
    public void setAppNames(String[] appNames) {
        this.m_appNames = appNames;
    }

    public String[] getAppNames() {
        return m_appNames;
    }
}
