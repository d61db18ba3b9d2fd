/*
 * Finds the monitoring targets related to a product target and serves them to a performance page,
 * grouped by target type. When the page starts, the class collects the targets, then passes the
 * result to a series label formatter and a metric palette tree, and hides two chart toolbar items.
 * The targets come from the target manager's association graph when running without a repository,
 * and from one SQL query otherwise. Callback objects route each chart series, by its target type,
 * metric and column, to a named chart set and chart.
 */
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

public class ProductSysPerfModel extends EMASObject
{
	private static final Logger s_log = Logger.getLogger(ProductSysPerfModel.class);

	// targets (by target type)
	private Map<String, Map<String, TargetInstance>> m_targets;

	/**
	 * Order matters here: findInfraTargets must run first, because the formatter and the palette
	 * tree are both built from m_targets. Without it they would receive null.
	 */
	@Override
	@PostConstruct
	public void initializeData()
	{
		findInfraTargets();
		// The formatter is built once from this map. Targets found later would not reach it unless
		// it is rebuilt.
		m_seriesLabelFormatter = new InfraSeriesLabelFormatter(m_targets);

		// set metric palette tree model
		MetricPaletteModel metricPalette = MetricPaletteModel.getInstance();
		// Replaces the palette's master tree model so that the palette is built from this page's
		// target map.
		metricPalette.setMasterTreeModel(new InfraMetricPaletteMasterTreeModel(m_targets));

		// hide stuff on metric chart header that doesn't apply to this pane
		CorrChartToolbarModel toolbar = CorrChartToolbarModel.getInstance();
		toolbar.setShowAvailabilityItem(false);
		toolbar.setShowTargetOverlay(false);
	}
	
	/**
	 * Returns null, not an empty list, when no server was found. Callers must check for that. The
	 * list is a new copy in case-insensitive name order, because each type map is a TreeMap.
	 */
	public List<TargetInstance> getServerTargets()
	{
		Map<String, TargetInstance> targets = m_targets.get("weblogic_j2eeserver");
		return targets == null ? null : new ArrayList<TargetInstance>(targets.values());
	}
	
	public List<TargetInstance> getAppTargets()
	{
		Map<String, TargetInstance> targets = m_targets.get("fusion_apps_j2ee_app");
		return targets == null ? null : new ArrayList<TargetInstance>(targets.values());
	}
	
	public List<TargetInstance> getHostTargets()
	{
		Map<String, TargetInstance> targets = m_targets.get("host");
		return targets == null ? null : new ArrayList<TargetInstance>(targets.values());
	}
	
	/**
	 * True once at least one host was added. addTarget only creates a type map when it adds a
	 * target, so a present map is never empty.
	 */
	public boolean getHasHosts()
	{
		return m_targets.get("host") != null;
	}
	
	/**
	 * Builds a type-to-name map of targets and stores it in m_targets. On every path m_targets
	 * ends up non-null, even when the lookup fails part way.
	 */
	private void findInfraTargets()
	{
		Map<String, Map<String, TargetInstance>> targets = new HashMap<String, Map<String, TargetInstance>>();
		// Without a repository the association graph is walked in code. With a repository the same
		// relationships are read in one query.
		if (EMServletUtil.isEMRepositoryless()) {
			TargetManager targetManager = TargetManager.getInstance();
			try {
				// first find product context
				Collection<TargetInstance> pfTargets = targetManager.getAssociatedTargets(getTargetName(), getTargetType(), "ProductFamily");
				TargetInstance pfTarget = null;
		    	// Only the first associated product family target is used. Any others are ignored.
		    	if(!pfTargets.isEmpty())
		    		pfTarget = pfTargets.iterator().next();
				// With no product family the page gets an empty map, so every get...Targets method
				// returns null.
				if(pfTarget == null) {
					m_targets = targets;
					return;
				}
				String pfTargetName = pfTarget.getName();
				String pfTargetType = pfTarget.getType();
				
				// get product name
				TargetInstance contextTarget = targetManager.getTargetInstance(getTargetName(), getTargetType());
				// The product short name of the context target. Each cluster app is matched
				// against it below.
				String contextProductCode = contextTarget.getProperty("PRODUCT_SHORT_NAME");
				
				// get all members of PF context
				Collection<TargetInstance> pfMembers = targetManager.getMembers(pfTargetName, pfTargetType);
				for(TargetInstance pfMember : pfMembers) {
					// only cluster app targets are considered
					if("fusion_apps_cluster_app".equals(pfMember.getType())) {
						// filter out apps not in this context
						String appProductsStr = pfMember.getProperty("Products");
						if(appProductsStr != null) {
							// For example, a value of "HCM, FIN" splits into "HCM" and " FIN", and
							// the second is trimmed to "FIN" before it is compared.
							String[] appProducts = appProductsStr.split(",");
							for(String productCode : appProducts) {
								if(productCode != null) {
									productCode = productCode.trim();
									// On the first match the app is added together with its
									// WebLogic clusters, its J2EE apps and their WebLogic servers.
									// The break then stops scanning this app's product codes, so
									// an app whose list repeats the code is only expanded once.
									// The scan then moves on to the next product family member.
									if(productCode.length() != 0 && productCode.equals(contextProductCode)) {
										// ok, got an app target in this context
										addTarget(targets, pfMember);
										
										// get all composites which the app is composed of
										Collection<TargetInstance> appParents =
											targetManager.getComposites(pfMember.getName(), pfMember.getType());
										for(TargetInstance appParent : appParents) {
											// just checking for WLS Cluster
											if("weblogic_cluster".equals(appParent.getType()))
												addTarget(targets, appParent);											
										}
										
										// get all the members of the app target
										Collection<TargetInstance> appMembers =
											targetManager.getMembers(pfMember.getName(), pfMember.getType());
										for(TargetInstance appMember : appMembers) {
											// only J2EE Application members are considered
											if("fusion_apps_j2ee_app".equals(appMember.getType())) {
												addTarget(targets, appMember);
												// get all composites which this J2EE App is part of
												Collection<TargetInstance> deploymentParents = 
													targetManager.getComposites(appMember.getName(), appMember.getType());
												for(TargetInstance deploymentParent : deploymentParents) {
													// just checking for WLS Server
													if("weblogic_j2eeserver".equals(deploymentParent.getType()))
														addTarget(targets, deploymentParent);
												}
											}
										}
													
										// bail out, at the earliest
										break;
									}
								}
							}
						}
					}
				}
			} catch (TargetException e) {
				// The exception is only logged. Targets added before the failure are kept and
				// stored, because the assignment to m_targets follows this block.
				if(s_log.isFinerEnabled())
					s_log.finer("Target not found while searching for infrastructure targets", e);
			} // try
		} // if is repositoryless
		else {
			// The query's two bind parameters take this name and type. They select the product
			// target whose provided_by links lead to the cluster apps.
			String productTargetName = getTargetName();
			String productTargetType = getTargetType();
		    // select the related targets directly into the final row format, hosts included
			String query = " with cluster_apps as "
				+ "      (select unique "
				+ "              t.target_guid, "
				+ "              t.target_name, "
				+ "              t.target_type, "
				+ "              t.display_name "
				+ "         from gc_assoc_instances a, "
				+ "              mgmt_targets t "
				+ "        where a.assoc_type = 'provided_by' "
				+ "          and a.dest_me_guid = t.target_guid "
				+ "          and t.target_type = 'fusion_apps_cluster_app' "
				+ "          and a.source_me_guid = (select target_guid from mgmt_targets "
				+ "                                   where target_name = ? "
				+ "                                     and target_type = ?)), "
				// get app deployments as these are the actual targets which serve the app
				+ "      app_deployments as "
				+ "      (select unique "
				+ "              t.target_guid, "
				+ "              t.target_name, "
				+ "              t.target_type, "
				+ "              t.display_name, "
				+ "              t.host_name "
				+ "         from gc_assoc_instances a, "
				+ "              mgmt_targets t, "
				+ "              cluster_apps c "
				+ "        where a.assoc_type = 'app_composite_contains' "
				+ "          and a.dest_me_guid = t.target_guid "
				+ "          and t.target_type = 'fusion_apps_j2ee_app' "
				+ "          and a.source_me_guid = c.target_guid) "
				// now we can start querying our desired relationships
				+ " (select target_name, target_type, display_name, host_name, null as property_name, null as property_value "
				+ "    from app_deployments) " // the apps themselves
				+ " union all "
				+ " (select unique t.target_name, t.target_type, t.display_name, t.host_name, null as property_name, null as property_value "
				+ "    from gc_assoc_instances a, "
				+ "         mgmt_targets t, "
				+ "         app_deployments d "
				+ "   where a.assoc_type = 'app_composite_contains' "
				+ "     and t.target_type = 'weblogic_j2eeserver' "
				+ "     and a.source_me_guid = t.target_guid "
				+ "     and a.dest_me_guid = d.target_guid) " // the servers
				+ " union all "
				+ " (select target_name, target_type, display_name, null as host_name, null as property_name, null as property_value "
				+ "    from cluster_apps) "
				+ " union all "
				+ " (select unique t.target_name, t.target_type, t.display_name, null as host_name, 'ServerNames' as property_name, p.property_value "
				+ "    from gc_assoc_instances a, "
				+ "         mgmt_targets t, "
				+ "         cluster_apps c, "
				+ "         mgmt_target_properties p "
				+ "   where a.assoc_type = 'app_composite_contains' "
				+ "     and t.target_type = 'weblogic_cluster' "
				+ "     and a.source_me_guid = t.target_guid "
				+ "     and a.dest_me_guid = c.target_guid "
				+ "     and p.target_guid(+) = t.target_guid "
				+ "     and p.property_name(+) = 'ServerNames') " // the wls
				// now add our host query
				+ " union all "
				+ " (select unique t.target_name, t.target_type, t.display_name, null as host_name, null as property_name, null as property_value "
				+ "    from gc_assoc_instances a, "
				+ "         mgmt_targets t, "
				+ "         app_deployments d "
				+ "   where a.assoc_type = 'hosted_by' "
				+ "     and t.target_type = 'host' "
				+ "     and a.source_me_guid = d.target_guid "
				+ "     and a.dest_me_guid = t.target_guid) ";

			Connection conn = null;
			PreparedStatement stmt = null;
			ResultSet result = null;
			try {
				// The connection comes from the current execution context and is closed in the
				// finally block together with the statement and result set.
				conn = EMExecutionContext.getExecutionContext().getConnection();
				stmt = conn.prepareStatement(query);
				stmt.setString(1, productTargetName);
				stmt.setString(2, productTargetType);
				result = stmt.executeQuery();
				
				while(result.next()) {
					// The column order is the same in all five union branches: name, type, display
					// name, host, property name, property value. So one reader handles every kind
					// of row.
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
					// Only the weblogic_cluster branch fills the property name, with
					// 'ServerNames'. Because that branch uses an outer join, the value can still
					// be null.
					if(propName != null)
						target.addProperty(new TargetProperty(propName, propVal));
					// A target that appears in more than one row is kept only once per type. The
					// later row replaces the earlier one.
					addTarget(targets, target);
				}
			} catch (SQLException e) {
				// A failed query is only logged at fine level. Rows read before the failure stay
				// in the map that is stored.
				if(s_log.isFineEnabled())
					s_log.fine("Failed to query for infrastructure targets", e);
			} finally {
				JDBCUtil.close(conn, stmt, result);
			} // try
		} // if is not repository-less
	
		// set result
		m_targets = targets;
	} // findInfraTargets()
	
	/**
	 * Used as the key order for each type map. Names that differ only in case, such as "Srv1" and
	 * "srv1", count as one key, and the last one added wins.
	 */
	private static Comparator<String> s_caseIndependentComparator = new Comparator<String>()
	{
		@Override
		public int compare(String first, String second)
		{
			return first.compareToIgnoreCase(second);
		}
	};
	
	/**
	 * Add target instance to targets map.
	 */
	private static void addTarget(Map<String, Map<String, TargetInstance>> targets, TargetInstance target)
	{
		// Each target type gets its own map, created on first use. This is why a type key is
		// present only when at least one target of that type exists.
		Map<String, TargetInstance> typeTargets = targets.get(target.getType());
		if(typeTargets == null)	{
			typeTargets = new TreeMap<String, TargetInstance>(s_caseIndependentComparator);
			targets.put(target.getType(), typeTargets);
		}
		// The key is the target name, so adding a second instance with the same name (ignoring
		// case) replaces the first.
		typeTargets.put(target.getName(), target);
	}
	
	// series label formatter
	private SeriesLabelFormatter m_seriesLabelFormatter;
	public SeriesLabelFormatter getSeriesLabelFormatter()
	{
		return m_seriesLabelFormatter;
	}
	
	// chart panel callback
	private UIChartPanel.CustomCallback m_chartPanelCallback = new UIChartPanel.CustomCallback()
	{
		// Routes a series to a chart set by the target type parsed from its id. WebLogic server,
		// cluster and domain go to the middleware set, the two app types go to the app set, and
		// host goes to the host set. Any other type gives null.
		public String getChartSetForSeries(String seriesId)
		{
			MetricId metricId = MetricId.parseMetricId(seriesId);
			if("weblogic_j2eeserver".equals(metricId.getTargetType())
					|| "weblogic_cluster".equals(metricId.getTargetType()) 
					|| "weblogic_domain".equals(metricId.getTargetType()))
				return "mwChartSet";
			if("fusion_apps_cluster_app".equals(metricId.getTargetType())
					|| "fusion_apps_j2ee_app".equals(metricId.getTargetType()))
				return "appChartSet"; 
			if("host".equals(metricId.getTargetType()))
			    return "hostChartSet";
			return null;
		}
	};
	public UIChartPanel.CustomCallback getChartPanelCallback()
	{
		return m_chartPanelCallback;
	}
	
	// chart set callback
	private UIChartSet.CustomCallback m_mwChartSetCallback = new UIChartSet.CustomCallback()
	{
		// Only WebLogic server series map to a chart. The jvm metric's cpuUsage.percentage column
		// and two server_overview columns are matched, and any other combination gives null.
		public String getChartForSeries(String seriesId)
		{
			MetricId metricId = MetricId.parseMetricId(seriesId);
			if("weblogic_j2eeserver".equals(metricId.getTargetType())) {
				if("jvm".equals(metricId.getMetric())) {
					if("cpuUsage.percentage".equals(metricId.getMetricColumn()))
						return "mwCpuUsageChart";
				} else if("server_overview".equals(metricId.getMetric())) {
					if("service.time".equals(metricId.getMetricColumn()))
						return "mwServiceTimeChart";
					else if("service.throughput".equals(metricId.getMetricColumn()))
						return "mwServiceThroughputChart";
				}
			}
			return null;
		}
	};
	public UIChartSet.CustomCallback getMwChartSetCallback()
	{
		return m_mwChartSetCallback;
	}
	
	private UIChartSet.CustomCallback m_appChartSetCallback = new UIChartSet.CustomCallback()
	{
		// Only fusion_apps_j2ee_app series with the deployment_overview metric match. Its
		// service.time and service.throughput columns pick the two app charts, and anything else
		// gives null.
		public String getChartForSeries(String seriesId)
		{
			MetricId metricId = MetricId.parseMetricId(seriesId);
			if("fusion_apps_j2ee_app".equals(metricId.getTargetType())) {
				if("deployment_overview".equals(metricId.getMetric())) {
					if("service.time".equals(metricId.getMetricColumn()))
						return "appServiceTimeChart";
					else if("service.throughput".equals(metricId.getMetricColumn()))
						return "appServiceThroughputChart";
				}
			}
			return null;
		}
	};
	public UIChartSet.CustomCallback getAppChartSetCallback()
	{
		return m_appChartSetCallback;
	}

	private UIChartSet.CustomCallback m_hostChartSetCallback = new UIChartSet.CustomCallback()
	{
		// Only host series with the Load metric match. The cpuUtil and memUsedPct columns pick the
		// CPU and memory charts, and anything else gives null.
		public String getChartForSeries(String seriesId)
		{
			MetricId metricId = MetricId.parseMetricId(seriesId);
			if("host".equals(metricId.getTargetType())) {
				if("Load".equals(metricId.getMetric())) {
					if("cpuUtil".equals(metricId.getMetricColumn()))
						return "hostCpuChart";
					else if("memUsedPct".equals(metricId.getMetricColumn()))
						return "hostMemChart";
				}
			}
			return null;
		}
	};
	public UIChartSet.CustomCallback getHostChartSetCallback()
	{
		return m_hostChartSetCallback;
	}
}
