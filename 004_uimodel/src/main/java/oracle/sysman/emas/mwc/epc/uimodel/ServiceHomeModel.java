/*
 * Builds the data shown on a service's home page from the domain target name that the page
 * supplies. initializeData runs one query for the non-admin servers and the clusters in that
 * domain. From the rows it counts servers per availability status and sums their heap sizes. It
 * then picks one target to stand for the service: the lone cluster, a server when there is no
 * cluster, or the domain when there are several clusters. That pair drives the metric palette and
 * the uptime lookup, and a site lookup yields the console link. The getters only read the fields
 * this one pass fills in.
 */
package oracle.sysman.emas.mwc.epc.uimodel;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.NUMBER;
import oracle.sysman.emSDK.core.generalRegion.GeneralRegionBean;
import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.sdk.view.discovery.FmwDiscoveryUtil;

/**
 * Every getter returns state left by the last initializeData run; only the chart helpers at the
 * end compute anything, choosing between the cluster and server lists.
 */
public class ServiceHomeModel extends EMObject
{
    // standard Logger
    private static Logger s_log = Logger.getLogger(ServiceHomeModel.class);

    // JCS Console child window name
    public static final String NEW_JCS_CONSOLE_WINDOW = "NewJcsConsoleWindow";

    // Page header for service home page
    private String m_pageHeader;

    // Service Name
    private String m_serviceName;

    // ID of Site that this service belongs to
    private String m_site;

    // Name and type of target corresponding to service
    // <cluster_name>, "weblogic_cluster" or
    // <server_name>, "weblogic_j2eeserver" or
    // <domain_name>, "weblogic_domain"
    // (servers field will also be filled-in if it is only one server)
    private String m_wlsTargetName;
    /**
     * Always set together with m_wlsTargetName. The pair is handed to the metric palette and to
     * the target lookup for uptime.
     */
    private String m_wlsTargetType;

    // JCS Console URL and link text
    private String m_jcsConsoleUrl;
    /**
     * Localized sentence that embeds an HTML anchor for the console URL. Both console fields stay
     * null when the service's site is not found.
     */
    private String m_jcsConsoleText;

    // List of Managed Server names
    private List<String> m_servers;

    // List of Cluster names
    private List<String> m_clusters;

    /**
     * After a successful query this equals m_clusters.size(). It selects the metric names returned
     * at the end, and it stays 0 when the query fails.
     */
    private int m_numClusters;

    // Server status counts
    // e.g [<status> : 6, <number_of_servers_with_that_status> : 2]
    private List<Map<String, Integer>> m_serverStatusCounts;

    // Query for getting server and cluster names within WebLogic domain for service
    private static final String SERVICE_QUERY = "SELECT t.target_name, "               // Server or cluster name
                                                + "t.target_type, "                    // Server or cluster type
                                                + "a.current_status, "                 // Current availability of target
                                                + "c.maxheap "                         // Maximum JVM heap size allowed
                                                + "FROM mgmt_targets t, "              // Server and cluster targets
                                                + "mgmt_targets d, "                   // Domain target
                                                + "mgmt_flat_target_assoc assoc, "     // Domain association with servers and clusters
                                                + "mgmt_target_properties p, "         // Target properties
                                                + "mgmt_current_availability a, "      // Target availability
                                                + "mgmt$weblogic_resourceconfig c "    // JVM heap size
                                                + "WHERE d.target_name = ? "           // Domain target name
                                                + "AND d.target_type = 'weblogic_domain' "
                                                + "AND assoc.source_target_guid = d.target_guid "
                                                + "AND assoc.is_membership = 1 "       // Domains, servers and clusters
                                                + "AND a.target_guid = t.target_guid " // Availability join
                                                + "AND t.target_guid = assoc.assoc_target_guid "
                                                + "AND t.target_type IN ('weblogic_cluster', 'weblogic_j2eeserver') "
                                                + "AND p.property_name (+) = 'isAdminServer' "
                                                + "AND p.target_guid (+) = t.target_guid "
                                                + "AND (p.property_value IS NULL OR NOT p.property_value = 'YES') " // Multi-cluster domains
                                                + "AND t.target_guid = c.cm_target_guid (+)";

    public String getPageHeader()
    {
        return m_pageHeader;
    }

    public String getServiceName()
    {
        return m_serviceName;
    }

    public void setServiceName(String serviceName)
    {
        m_serviceName = serviceName;
    }

    public String getSite()
    {
        return m_site;
    }

    public void setSite(String site)
    {
        m_site = site;
    }

    public String getWlsTargetName()
    {
        return m_wlsTargetName;
    }

    public String getWlsTargetType()
    {
        return m_wlsTargetType;
    }

    public String getJcsConsoleUrl()
    {
        return m_jcsConsoleUrl;
    }

    public String getJcsConsoleText()
    {
        return m_jcsConsoleText;
    }

    public List<String> getServers()
    {
        return m_servers;
    }

    public int getNumClusters()
    {
        return m_numClusters;
    }

    public List<Map<String, Integer>> getServerStatusCounts()
    {
        return m_serverStatusCounts;
    }

    // WLS target uptime and availability

    private String m_upSinceLabel;
    private String m_upSince;
    private String m_availabilityPercentageLabel;
    private String m_availabilityPercentage;

    public String getUpSinceLabel()
    {
        return m_upSinceLabel;
    }

    public String getUpSince()
    {
        return m_upSince;
    }

    public String getAvailabilityPercentageLabel()
    {
        return m_availabilityPercentageLabel;
    }

    public String getAvailabilityPercentage()
    {
        return m_availabilityPercentage;
    }

    /**
     * Sum over all servers of maxheap divided by 1024. A server with no heap row adds nothing.
     */
    private Double m_memory = 0.0;

    public Double getMemory()
    {
        return m_memory;
    }

    private String m_lastRefreshTime;

    public String getLastRefreshTime()
    {
        return m_lastRefreshTime;
    }

    // Data initialization

    /** {@inheritDoc} */
    @Override
    @PostConstruct
    public void initializeData()
    {
        super.initializeData();

        // Extract the target name
        String domainName = getTargetName();
        // Returning here comes before the server and cluster lists are created, so they stay null.
        // getTargets and getMetricTargetType therefore rely on this check having passed.
        if (SDKUtil.isEmpty(domainName)) {
            s_log.severe("ERROR: Oracle Public Cloud Machine Service home page has null targetName", new Object[0]);
            return;
        }

        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;

        // There are 7 possible availability states
        int numAvailabilityStates = 7;
        // Indexed directly by the status code from the query; codes outside 0 to 6 are not
        // counted.
        int[] statusCounts = new int[numAvailabilityStates];
        // Every result field is reset before the query, so running initialization again does not
        // add to earlier totals.
        m_numClusters = 0;
        String serverName = null;
        m_servers = new ArrayList<String>();
        m_clusters = new ArrayList<String>();
        m_serverStatusCounts = new ArrayList<Map<String, Integer>>();
        m_memory = 0.0;
        try {
            // Returns one row per cluster or server that is a member of the bound domain. A server
            // whose isAdminServer property is YES is dropped, while one with no such property is
            // kept through the outer join. The heap column is also outer-joined, so it can be
            // NULL.
            stmt = (OraclePreparedStatement) getConnection().prepareStatement(SERVICE_QUERY);
            stmt.clearParameters();
            stmt.setString(1, domainName);
            result = (OracleResultSet) stmt.executeQuery();
            // Go through servers and clusters

            while (result.next()) {
                String tName = result.getString(1);
                String tType = result.getString(2);
                if ("weblogic_j2eeserver".equals(tType)) {
                    m_servers.add(tName);
                    serverName = tName;
                    // getInt gives 0 for an SQL NULL, so a server with no availability value is
                    // counted under status 0.
                    Integer status = (Integer) result.getInt(3);
                    if (status >= 0 && status < numAvailabilityStates) {
                        statusCounts[status]++;
                    }
                    NUMBER maxHeap = (NUMBER) result.getNUMBER(4);
                    if (maxHeap != null) {
                        // For example, two servers with maxheap 2048 and 1024 give 2.0 + 1.0 =
                        // 3.0.
                        m_memory += maxHeap.doubleValue() / 1024.0;
                    }
                } else {
                    m_clusters.add(tName);
                    // Each cluster row overwrites the pair, so with exactly one cluster that
                    // cluster remains. With several clusters the pair is replaced by the domain
                    // below.
                    m_wlsTargetName = tName;
                    m_wlsTargetType = tType;
                }
            }
        } catch (SQLException ex) {
            // A query failure is logged as an error, and the rows read before it are discarded so
            // that they are not shown as the domain's contents.
            s_log.severe("ERROR: could not get servers and clusters in domain: " + domainName
                         + " for Oracle Public Cloud Machine service: " + m_serviceName, new Object[0]);
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting servers and clusters in domain: " + domainName
                           + " for Oracle Public Cloud Machine service: " + m_serviceName, ex);
            }
            m_servers.clear();
            m_clusters.clear();
            m_memory = 0.0;
            m_wlsTargetName = null;
            m_wlsTargetType = null;
            return;
        } finally {
            // Runs on normal exit, after a thrown exception and after the early return in the
            // catch block, so the statement and result set are closed in every case.
            JDBCUtil.close(stmt, result);
        }

        m_numClusters = m_clusters.size();
        // Worked choice: with no clusters and servers A then B read in that order, the target is
        // B. With no rows at all it is null. With one cluster the loop's pair is kept, and with
        // two or more the domain is used.
        if (m_numClusters == 0) {
            m_wlsTargetName = serverName;
            m_wlsTargetType = "weblogic_j2eeserver";
        } else if (m_numClusters > 1) {
            m_wlsTargetName = domainName;
            m_wlsTargetType = "weblogic_domain";
        }

        // Configure the metric palette model

        MetricPaletteModel palette = MetricPaletteModel.getInstance();
        // The palette shows metrics for the chosen pair, so it must come after the target choice
        // above.
        palette.setTargetName(m_wlsTargetName);
        palette.setTargetType(m_wlsTargetType);
        palette.setVisible(false);

        // Disable auto-search of the target's relatives.
        palette.setShowRelatedTargets(false);

        ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg",
            NLSUtil.getClientLocale());
        // The header uses whatever service name is set when this runs. MessageFormat renders a
        // null argument as the text "null".
        m_pageHeader = MessageFormat.format(bundle.getString("SERVICE_HEADER"), m_serviceName);

        // get set of available server status along with their counts
        for (int status = 0; status < numAvailabilityStates; status++) {
            Integer count = Integer.valueOf(statusCounts[status]);
            if (count.intValue() > 0) {
                Map<String, Integer> val = new HashMap<String, Integer>();
                val.put("status", Integer.valueOf(status));
                val.put("count", count);
                m_serverStatusCounts.add(val);
            }
        }

        // Uptime and availability are fetched only for a server or single-cluster target. For a
        // domain target these four fields stay null.
        if (m_numClusters < 2) {
            String targetTz = null;
            TargetInstance targetInst;

            try {
                targetInst = TargetManager.getInstance().getTargetInstance(m_wlsTargetName, m_wlsTargetType);
                // The time zone is known only when the target is found; after a lookup failure it
                // stays null and no conversion is done below.
                targetTz = targetInst.getTZRegion();
            } catch (TargetException e) {
                // target instance not found, then populate a placeholder one with the same name and type
                targetInst = new TargetInstance();
                targetInst.setName(m_wlsTargetName);
                targetInst.setType(m_wlsTargetType);
            }

            // Get the up since message string from General Region Bean
            GeneralRegionBean grBean = new GeneralRegionBean();
            Map<String, String> currentAvailabilitySince = new HashMap<String, String>();
            Map<String, String> availabilityPercentage = new HashMap<String, String>();
            grBean.getAvailabilityPercentageAndSinceTime(targetInst, availabilityPercentage, currentAvailabilitySince);

            String upSinceLabelMsgId = currentAvailabilitySince.get(GeneralRegionBean.LABEL_KEY);

            // All four uptime and availability fields are set only when a label message id came
            // back.
            if (upSinceLabelMsgId != null) {

                ResourceBundle mntrBundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), NLSUtil.getClientLocale());
                m_upSinceLabel = mntrBundle.getString(upSinceLabelMsgId);

                m_upSince = currentAvailabilitySince.get(GeneralRegionBean.VALUE_KEY);

                if (targetTz != null) {
                    // Converts the up-since text from the target's time zone region, and only when
                    // that region is known.
                    m_upSince = oracle.sysman.emas.mwc.ssa.uimodel.Utils.convertToOmsTimeZone(m_upSince, targetTz);

                }
                m_availabilityPercentageLabel = grBean.getAvailabilityPercentageMsg();
                m_availabilityPercentage = availabilityPercentage.get(GeneralRegionBean.VALUE_KEY);
            }

        }

        // look up the site of this service to get the console url
        Map<String, SiteInfo> siteInfos = Utils.getSiteInfos(getConnection());
        // With no site info for m_site, both console fields keep their earlier values.
        SiteInfo siteInfo = siteInfos.get(m_site);
        if (siteInfo != null) {
            m_jcsConsoleUrl = siteInfo.getJcsConsoleUrl();
            if (!SDKUtil.isEmpty(m_jcsConsoleUrl)) {
                try {
                    // If encoding fails, the failure is logged at fine level and the unencoded URL
                    // is kept.
                    m_jcsConsoleUrl = EMEncodeUtil.encodeURL(m_jcsConsoleUrl);
                } catch (Exception e) {
                    if (s_log.isFineEnabled()) {
                        s_log.fine("Error encoding JCS Console URL: " + m_jcsConsoleUrl, e);
                    }
                }
            }

            // The anchor is built even when the URL is empty.
            String jcsConsoleAnchor = getJcsConsoleAnchor(m_jcsConsoleUrl);
            m_jcsConsoleText = MessageFormat.format(bundle.getString("JCS_CONSOLE_CONFIG_TEXT"), jcsConsoleAnchor);
        }

        // last refreshed time
        try {
            // If this fails, the failure is logged only at fine level and the refresh time keeps
            // its earlier value.
            m_lastRefreshTime = FmwDiscoveryUtil.getDomainRefreshDisplayTime(domainName, "weblogic_domain",
                getConnection());
        } catch (Exception e) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting Domain Refreshed time for WebLogic Domain target: " + domainName, e);
            }
        }

    }

    // ------------------------------------
    // Utility functions
    // ------------------------------------

    // Convert the console url into HTML anchor
    private String getJcsConsoleAnchor(String jcsConsoleUrl)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg",
            NLSUtil.getClientLocale());
        String jcsConsole = bundle.getString("JCS_CONSOLE");

        // Produces a target="NewJcsConsoleWindow" link whose text is the localized JCS_CONSOLE
        // string. Every such link names the same window, so they all open into one child window.
        return "<a target=" + "\"" + NEW_JCS_CONSOLE_WINDOW + "\"" + " href=" + jcsConsoleUrl + ">" + jcsConsole + "</a>";
    }

    // A place holder for chart legends action.
    public String chartLegendAction(String id)
    {
        return "";
    }

    public List<String> getTargets()
    {
        // Returns the model's own list, not a copy. Clusters are preferred whenever at least one
        // exists.
        return (m_clusters.size() > 0) ? m_clusters : m_servers;
    }

    public String getMetricTargetType()
    {
        // Matches getTargets: the cluster type when any cluster exists, otherwise the server type.
        return (m_clusters.size() > 0) ? "weblogic_cluster" : "weblogic_j2eeserver";
    }

    public String getRequestMetric()
    {
        // This and the next two metric getters test m_numClusters rather than the list. The two
        // agree after initializeData has finished.
        return (m_numClusters > 0) ? "cluster_overview" : "server_servlet_jsp";
    }

    public String getSessionsMetric()
    {
        return (m_numClusters > 0) ? "cluster_overview" : "server_module";
    }

    public String getJdbcMetric()
    {
        return (m_numClusters > 0) ? "cluster_overview" : "server_datasource";
    }

}
