package oracle.sysman.emfa.model.pf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter;
import oracle.sysman.emSDK.model.corrChart.toolbar.CorrChartToolbarModel;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricId;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.emSDK.view.corrChart.UIChartSet;

/**
 * Model for the product family performance page: gathers the related infrastructure targets once
 * and provides the series label formatter, metric palette tree and chart routing callbacks.
 */
public class PFSysPerfModel extends EMASObject {

    /**
     * Logger
     */
    private static final Logger s_log = Logger.getLogger(ProductSysPerfModel.class);

    /**
     * Map of target type to (target name to TargetInstance) for the infrastructure targets
     * associated with the current product family target.
     */
    private Map<String, Map<String, TargetInstance>> m_targets;

    /*
     *  (non-Javadoc)
     * @see oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject#initializeData()
     */
    @Override
    @PostConstruct
    public void initializeData() {

        // Find infrastructure targets
        findInfraTargets();

        // Create the series label formatter
        m_seriesLabelFormatter = new InfraSeriesLabelFormatter(m_targets);

        // Set the custom master tree model for product infra targets
        MetricPaletteModel metricPalette = MetricPaletteModel.getInstance();
        // Palette and formatter are built from m_targets, so findInfraTargets must run before
        // them.
        metricPalette.setMasterTreeModel(new InfraMetricPaletteMasterTreeModel(m_targets));

        // Set custom properties on the chart tool bar
        CorrChartToolbarModel toolbar = CorrChartToolbarModel.getInstance();
        // These toolbar options are switched off for this page.
        toolbar.setShowAvailabilityItem(false);
        toolbar.setShowTargetOverlay(false);
    }

    public List<TargetInstance> getClusterTargets() {

        // Each getter returns null, not an empty list, when no target of that type was found, and
        // returns a new list on every call.
        Map<String, TargetInstance> targets = m_targets.get("weblogic_cluster");
        return targets == null ? null : new ArrayList<TargetInstance>(targets.values());
    }

    public List<TargetInstance> getAppTargets() {

        Map<String, TargetInstance> targets = m_targets.get("fusion_apps_cluster_app");
        return targets == null ? null : new ArrayList<TargetInstance>(targets.values());
    }

    public List<TargetInstance> getHostTargets() {

        Map<String, TargetInstance> targets = m_targets.get("host");
        return targets == null ? null : new ArrayList<TargetInstance>(targets.values());
    }

    public boolean getHasHosts() {
        // True only if at least one host was found; in repositoryless mode hosts are never added,
        // so this is then false.
        return m_targets.get("host") != null;
    }

    /**
     * Private method to find all the infrastructure targets associated
     * with the current product family target, either from active memory
     * or from the repository.
     * 
     * @see #m_targets
     */
    private void findInfraTargets() {

        // Filled locally and assigned to m_targets only at the end, so after a failure m_targets
        // holds whatever was found before it, possibly an empty map.
        Map<String, Map<String, TargetInstance>> targets = new HashMap<String, Map<String, TargetInstance>>();

        final String pfTargetName = this.getTargetName();
        final String pfTargetType = this.getTargetType();

        if (EMServletUtil.isEMRepositoryless()) {
            // We already know the name and type of the product family.
            // Get all the associated application targets and their parents from active memory.

            TargetManager targetManager = TargetManager.getInstance();

            try {
                // Only clusters and cluster apps are collected here; servers and hosts come only
                // from the repository query.
                Collection<TargetInstance> pfMembers = targetManager.getMembers(pfTargetName, pfTargetType);

                for (TargetInstance pfMember : pfMembers) {
                    // We only want application targets of type 'fusion_apps_cluster_app'.
                    if ("fusion_apps_cluster_app".equals(pfMember.getType())) {

                        // Add this target to the list of targets (we don't have the host name unfortunately)
                        addTarget(targets, pfMember);

                        // Get all the composite parents of this cluster app.
                        // We only want the weblogic_cluster targets.
                        Collection<TargetInstance> appParents = targetManager.getComposites(pfMember.getName(), pfMember.getType());
                        for (TargetInstance appParent : appParents) {
                            // Only weblogic_cluster parents are kept; any other composite parents
                            // are skipped.
                            if ("weblogic_cluster".equals(appParent.getType())) {
                                addTarget(targets, appParent);
                            }
                        }
                    }
                }
            }
            catch (TargetException e) {
                // One failure ends the whole scan, but the targets already added are kept.
                if (s_log.isFinerEnabled()) {
                    s_log.finer("Target not found while searching for infrastructure targets", e);
                }
            }
        }
        else {
            // Every branch of the union returns the same six columns (name, type, display name,
            // host, property name, property value) so the single loop below can read them. Servers
            // and hosts are found through the j2ee app deployments of the cluster apps, and
            // clusters get their ServerNames property through an outer join, so the property
            // columns may be null.
            String query = " with cluster_apps as " + //
                    "      (select unique" + //
                    "              t.target_guid," + //
                    "              t.target_name," + //
                    "              t.target_type," + //
                    "              t.display_name" + //
                    "         from gc_assoc_instances a," + //
                    "              mgmt_targets t" + //
                    "        where a.assoc_type = 'app_composite_contains'" + //
                    "          and a.dest_me_guid = t.target_guid" + //
                    "          and t.target_type = 'fusion_apps_cluster_app'" + //
                    "          and a.source_me_guid = (select target_guid from mgmt_targets" + //
                    "                                   where target_name = ?" + //
                    "                                     and target_type = ?))," + //
                    "      app_deployments as" + //
                    "      (select unique" + //
                    "              t.target_guid," + //
                    "              t.target_name," + //
                    "              t.target_type," + //
                    "              t.display_name," + //
                    "              t.host_name" + //
                    "         from gc_assoc_instances a," + //
                    "              mgmt_targets t," + //
                    "              cluster_apps c" + //
                    "        where a.assoc_type = 'app_composite_contains'" + //
                    "          and a.dest_me_guid = t.target_guid" + //
                    "          and t.target_type = 'fusion_apps_j2ee_app'" + //
                    "          and a.source_me_guid = c.target_guid)" + //
                    " (select unique t.target_name, t.target_type, t.display_name, t.host_name, null as property_name, null as property_value" + //
                    "    from gc_assoc_instances a," + //
                    "         mgmt_targets t," + //
                    "         app_deployments d" + //
                    "   where a.assoc_type = 'app_composite_contains'" + //
                    "     and t.target_type = 'weblogic_j2eeserver'" + //
                    "     and a.source_me_guid = t.target_guid" + //
                    "     and a.dest_me_guid = d.target_guid) " + //
                    " union all " + //
                    " (select target_name, target_type, display_name, null as host_name, null as property_name, null as property_value" + //
                    "    from cluster_apps) " + //
                    " union all " + //
                    " (select unique t.target_name, t.target_type, t.display_name, null as host_name, 'ServerNames' as property_name, p.property_value" + //
                    "    from gc_assoc_instances a," + //
                    "         mgmt_targets t," + //
                    "         cluster_apps c," + //
                    "         mgmt_target_properties p" + //
                    "   where a.assoc_type = 'app_composite_contains'" + //
                    "     and t.target_type = 'weblogic_cluster'" + //
                    "     and a.source_me_guid = t.target_guid" + //
                    "     and a.dest_me_guid = c.target_guid" + //
                    "     and p.target_guid(+) = t.target_guid" + //
                    "     and p.property_name(+) = 'ServerNames') " + //
                    " union all " + //
                    " (select unique t.target_name, t.target_type, t.display_name, null as host_name, null as property_name, null as property_value" + //
                    "    from gc_assoc_instances a," + //
                    "         mgmt_targets t," + //
                    "         app_deployments d" + //
                    "   where a.assoc_type = 'hosted_by'" + //
                    "     and t.target_type = 'host'" + //
                    "     and a.source_me_guid = d.target_guid" + //
                    "     and a.dest_me_guid = t.target_guid)";

            Connection conn = null;
            PreparedStatement stmt = null;
            ResultSet result = null;

            try {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                stmt = conn.prepareStatement(query);
                // Bind order follows the subquery: name first, then type.
                stmt.setString(1, pfTargetName);
                stmt.setString(2, pfTargetType);

                result = stmt.executeQuery();

                while (result.next()) {
                    int i = 1;
                    String targetName = result.getString(i++);
                    String targetType = result.getString(i++);
                    String displayName = result.getString(i++);
                    String hostName = result.getString(i++);
                    String propName = result.getString(i++);
                    String propVal = result.getString(i++);

                    TargetInstance target = new TargetInstance(targetType, targetName);
                    target.setDisplayName(displayName);
                    target.setHost(hostName);
                    // Only the cluster rows carry a property; the other rows set both property
                    // columns to null.
                    if (propName != null) {
                        target.addProperty(new TargetProperty(propName, propVal));
                    }

                    // A name that appears again for the same type, ignoring case, replaces the
                    // earlier entry.
                    addTarget(targets, target);
                }

            }
            catch (SQLException e) {
                if (s_log.isFineEnabled()) {
                    s_log.fine("Failed to query for infrastructure targets", e);
                }
            }
            finally {
                JDBCUtil.close(conn, stmt, result);
            }
        }

        m_targets = targets;
    }

    /**
     * Utility to add a target to the map of target type to TargetInstances
     * 
     * @param targets
     * @param target
     */
    private static void addTarget(Map<String, Map<String, TargetInstance>> targets, TargetInstance target) {

        Map<String, TargetInstance> typeTargets = targets.get(target.getType());
        if (typeTargets == null) {
            // Names are compared ignoring case, so "Srv1" and "srv1" share one entry and are
            // listed in case-insensitive order.
            typeTargets = new TreeMap<String, TargetInstance>(s_caseIndependentComparator);
            targets.put(target.getType(), typeTargets);
        }

        typeTargets.put(target.getName(), target);
    }

    /**
     * Declared after its first textual use, but as a static field it is set when the class loads,
     * before any instance calls addTarget.
     */
    private static Comparator<String> s_caseIndependentComparator = new Comparator<String>() {
        @Override
        public int compare(String left, String right) {
            return left.compareToIgnoreCase(right);
        }
    };

    /*==================================================================================
    * SeriesLabelFormatter Implementation
    * =================================================================================*/

    /**
     * Instance of SeriesLabelFormatter used to create series labels
     */
    private SeriesLabelFormatter m_seriesLabelFormatter;

    /**
     * Get pre-initialized SeriesLabelFormatter
     * 
     * @return
     */
    public SeriesLabelFormatter getSeriesLabelFormatter() {
        return m_seriesLabelFormatter;
    }

    /*==================================================================================
    * UIChartPanel Custom Callback
    * =================================================================================*/

    /**
     * Custom call back for mapping series to named chart sets.
     */
    @SuppressWarnings("serial")
    private UIChartPanel.CustomCallback m_chartPanelCallback = new UIChartPanel.CustomCallback() {
        @Override
        public String getChartSetForSeries(String seriesId) {

            // Series are routed by the target type encoded in the series id.
            MetricId metricId = MetricId.parseMetricId(seriesId);

            // Determine which chart set the series belongs to based on target type
            if ("weblogic_j2eeserver".equals(metricId.getTargetType()) || //
                    "weblogic_cluster".equals(metricId.getTargetType()) || //
                    "weblogic_domain".equals(metricId.getTargetType())) {
                return "mwChartSet";
            }
            else if ("fusion_apps_cluster_app".equals(metricId.getTargetType()) || //
                    "fusion_apps_j2ee_app".equals(metricId.getTargetType())) {
                return "appChartSet";
            }
            else if ("host".equals(metricId.getTargetType())) {
                return "hostChartSet";
            }

            // Series of any other type belong to no named chart set.
            return null;
        }
    };

    /**
     * Get the custom callback
     * 
     * @return
     */
    public UIChartPanel.CustomCallback getChartPanelCallback() {
        return m_chartPanelCallback;
    }

    /*==================================================================================
    * UIChartSet Custom Callback
    * =================================================================================*/

    /**
     * Call back for mapping series to named charts in the middle ware chart
     * set.
     * @see {@link #m_mwChartSetCallback}
     * @see {@link #getMwChartSetCallback()}
     */
    @SuppressWarnings("serial")
    private UIChartSet.CustomCallback m_mwChartSetCallback = new UIChartSet.CustomCallback() {
        @Override
        public String getChartForSeries(String seriesId) {

            MetricId metricId = MetricId.parseMetricId(seriesId);

            // Determine which chart the series belongs to based on target type, metric and metric column
            if ("weblogic_cluster".equals(metricId.getTargetType()) && //
                    "cluster_overview".equals(metricId.getMetric())) {
                // Only service.time and service.throughput columns of cluster_overview get a named
                // chart; any other column returns null.
                if ("service.time".equals(metricId.getMetricColumn())) {
                    return "mwServiceTimeChart";
                }
                else if ("service.throughput".equals(metricId.getMetricColumn())) {
                    return "mwServiceThroughputChart";
                }
            }

            return null;
        }
    };

    /**
     * Get the custom callback for the mw chart set
     * @see {@link #m_mwChartSetCallback}
     * @return
     */
    public UIChartSet.CustomCallback getMwChartSetCallback() {
        return m_mwChartSetCallback;
    }

    /**
     * Call back for mapping series to named charts in the application chart
     * set.
     * @see {@link #m_appChartSetCallback}
     * @see {@link #getAppChartSetCallback()}
     */
    @SuppressWarnings("serial")
    private UIChartSet.CustomCallback m_appChartSetCallback = new UIChartSet.CustomCallback() {
        @Override
        public String getChartForSeries(String seriesId) {

            MetricId metricId = MetricId.parseMetricId(seriesId);

            // Determine which chart the series belongs to based on target type, metric and metric column
            if ("fusion_apps_cluster_app".equals(metricId.getTargetType()) && //
                    "deployment_overview".equals(metricId.getMetric())) {
                // Same rule as the middleware set, applied to deployment_overview of
                // fusion_apps_cluster_app.
                if ("service.time".equals(metricId.getMetricColumn())) {
                    return "appServiceTimeChart";
                }
                else if ("service.throughput".equals(metricId.getMetricColumn())) {
                    return "appServiceThroughputChart";
                }
            }

            return null;
        }
    };

    /**
     * Get the custom callback for the app chart set
     * @see {@link #m_appChartSetCallback}
     * @return
     */
    public UIChartSet.CustomCallback getAppChartSetCallback() {
        return m_appChartSetCallback;
    }

    /**
     * Call back for mapping series to named charts in the host chart set.
     * @see {@link #m_hostChartSetCallback}
     * @see {@link #getHostChartSetCallback()}
     */
    @SuppressWarnings("serial")
    private UIChartSet.CustomCallback m_hostChartSetCallback = new UIChartSet.CustomCallback() {
        @Override
        public String getChartForSeries(String seriesId) {

            MetricId metricId = MetricId.parseMetricId(seriesId);

            // Determine which chart the series belongs to based on target type, metric and metric column
            if ("host".equals(metricId.getTargetType()) && //
                    "Load".equals(metricId.getMetric())) {
                // Only the cpuUtil and memUsedPct columns of the host Load metric get a named
                // chart.
                if ("cpuUtil".equals(metricId.getMetricColumn())) {
                    return "hostCpuChart";
                }
                else if ("memUsedPct".equals(metricId.getMetricColumn())) {
                    return "hostMemChart";
                }
            }

            return null;
        }
    };

    /**
     * Get the custom callback for the host chart set
     * @see {@link #m_hostChartSetCallback}
     * @return
     */
    public UIChartSet.CustomCallback getHostChartSetCallback() {
        return m_hostChartSetCallback;
    }

}
