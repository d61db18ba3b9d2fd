package oracle.sysman.emfa.model.region;

import java.awt.Color;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.metricabs.MetricAssocDetail;
import oracle.sysman.emInternalSDK.core.metricabs.MetricTargetDetail;
import oracle.sysman.emInternalSDK.core.metricabs.MetricUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.ConsoleHomeConstants;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.emfa.model.util.FAUtil;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.ModelUtils;

public class AppsPieRegionModel extends EMASObject {

	public static final String BEAN_NAME = "pageFlowScope.AppsPieRegionModel";

	/**
	 * Initialize logger
	 */
	private static Logger s_log = Logger.getLogger(AppsPieRegionModel.class);

	/**
	 * Number of applications per availability status
	 */

	private int m_appStatusCount[];

	private CollectionModel m_applicationStatusPieData;

	private String m_applicationStatusPieLabelPosition;

	// A slice whose share of the total, in percent, is below this value counts
	// as skinny; if any slice is skinny, the labels are placed outside the pie.
	private static final int SKINNY_SLICE_PERCENTAGE = 15;

	/** position of the application status pie labels - inside the pie slice. */
	private static final String LP_INSIDE = "inside";
	/** position of the application status pie labels - outside the pie slice. */
	private static final String LP_OUTSIDE_WITH_FEELER = "outside";

	/**
	 * Name of the target
	 */
	private String m_targetName;

	/**
	 * Target type of the target
	 */
	private String m_targetType;

	/**
	 * Resource files to use in fetching localized messages
	 */
	private ResourceBundle m_sdkBundle;
	private ResourceBundle m_appsBundle;

	/** format string for the legend on a single target Pie chart. */
	private String m_targetCountTxt;

	/**
	 * Maps an availability status to its index in the status count array,
	 * whose order is as follows:- <br>
	 * <code>
	 * <ul>
	 * <li>[0]: the number of apps that are down.</li>
	 * <li>[1]: the number of apps that are in Unknown.</li>
	 * <li>[2]: the number of apps that are in blackout.</li>
	 * <li>[3]: the number of apps that are up.</li>
	 * </ul>
	 * </code>
	 */

	static final int s_statusIndexArray[] = { 0,
			3,
			1,
			1,
			1,
			2, 1 };

	/**
	 * SQL Statement used to fetch the status of all Fusion Apps, under a single
	 * instance
	 */
	private static final String FUSION_J2EE_APPS_STATUS_QUERY = "SELECT jAppStatus FROM "
			+ "(SELECT m.target_guid AS cAppGuid FROM mgmt_targets m, gc_assoc_instances assocs, mgmt_targets t "
			+ "WHERE t.target_type = ? AND t.target_name = ? AND assocs.source_me_guid = t.target_guid "
			+ "AND assocs.assoc_type = 'app_composite_contains' AND m.target_guid = assocs.dest_me_guid AND m.target_type = 'fusion_apps_cluster_app' ) clusterApps "
			+ "LEFT OUTER JOIN "
			+ "(SELECT a.current_status AS jAppStatus, appassocs.source_me_guid AS target_guid_to_join "
			+ "FROM mgmt_targets app, mgmt_current_availability a, gc_assoc_instances appassocs "
			+ "WHERE appassocs.assoc_type= 'app_composite_contains' AND app.target_guid = appassocs.dest_me_guid AND a.target_guid = app.target_guid "
			+ "AND app.target_type = 'fusion_apps_j2ee_app') j2eeApps "
			+ "ON (clusterApps.cAppGuid = j2eeApps.target_guid_to_join)";

	/** SQL Statement used to fetch the status of all Fusion Apps whose cluster app name starts with a given prefix. */
	private static final String ALL_FUSION_J2EE_APPS_STATUS_QUERY = "SELECT jAppStatus FROM "
			+ "(SELECT m.target_guid AS cAppGuid FROM mgmt_targets m WHERE m.target_name like ? AND m.target_type = 'fusion_apps_cluster_app' ) clusterApps "
			+ "LEFT OUTER JOIN "
			+ "(SELECT a.current_status AS jAppStatus, appassocs.source_me_guid AS target_guid_to_join "
			+ "FROM mgmt_targets app, mgmt_current_availability a, gc_assoc_instances appassocs "
			+ "WHERE appassocs.assoc_type= 'app_composite_contains' AND app.target_guid = appassocs.dest_me_guid AND a.target_guid = app.target_guid "
			+ "AND app.target_type = 'fusion_apps_j2ee_app') j2eeApps "
			+ "ON (clusterApps.cAppGuid = j2eeApps.target_guid_to_join)";

	@Override
	@PostConstruct
	public void initializeData() {

		// The bundles and the format string must be loaded before the data is populated, because
		// formatPieLabel reads m_sdkBundle. The status counts must be filled before
		// populateFusionAppsPieChartData reads them.
		m_sdkBundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(),
				NLSUtil.getClientLocale());
		m_appsBundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", NLSUtil
				.getClientLocale());
		m_targetCountTxt = m_appsBundle
				.getString("TARGET_COUNT");

		this.getFusionAppsStatusInfo();
		this.populateFusionAppsPieChartData();

	}

	/**
	 * Function to populate the Fusion Apps status Pie data from topology data.
	 */
	private void populateFusionAppsPieChartData() {
		/*
		 * Default value for label position - 'inside'
		 */
		m_applicationStatusPieLabelPosition = LP_INSIDE;
		int downCount = this.m_appStatusCount[0];
		int unknownCount = this.m_appStatusCount[1];
		int blackedOutCount = m_appStatusCount[2];
		int upCount = m_appStatusCount[3];
		int totalCount = downCount + unknownCount + blackedOutCount + upCount;
	
		List<ChartDataItem> chartData = new ArrayList<ChartDataItem>();

		// A slice is added only for a non-zero count, so the chart never shows empty segments. The
		// second argument to formatPieLabel is the count slot, which also selects the availability
		// message.
		if (downCount > 0)
			chartData.add(new ChartDataItem(GraphConstants.STATE_COLOR_DOWN,
					formatPieLabel(downCount, 0), downCount));

		if (unknownCount > 0)
			chartData.add(new ChartDataItem(GraphConstants.STATE_COLOR_UNKNOWN,
					formatPieLabel(unknownCount, 1), unknownCount));

		if (blackedOutCount > 0)
			chartData.add(new ChartDataItem(GraphConstants.STATE_COLOR_BLACKOUT,
					formatPieLabel(blackedOutCount, 2),
					blackedOutCount));

		if (upCount > 0)
			chartData.add(new ChartDataItem(GraphConstants.STATE_COLOR_UP,
					formatPieLabel(upCount, 3), upCount));

		m_applicationStatusPieData = ModelUtils.toCollectionModel(chartData);
		/*
		 * If the pie has a skinny slice, place the labels outside
		 */
		if (totalCount > 0
				&& hasSkinnySlice(this.m_appStatusCount, totalCount)) {
			// A single skinny slice is enough to move all labels outside the pie.
			this.m_applicationStatusPieLabelPosition = LP_OUTSIDE_WITH_FEELER;
		}
	}

	/**
	 * Check if there is any skinny slice stored in the specified array base on
	 * total number of counts
	 * 
	 * @param counts
	 * @param totalCount
	 * @return true if there is any skinny slice
	 */
	private boolean hasSkinnySlice(int[] counts, int totalCount) {
		boolean foundSkinnySlice = false;
		for (int count : counts) {
			// Get percent of the count against the total, if is count is not 0
			if (count > 0 && ((100 * count) / totalCount) < SKINNY_SLICE_PERCENTAGE) {
				foundSkinnySlice = true;
				break;
			}
		}
		return foundSkinnySlice;
	}

	private void getFusionAppsStatusInfo() {

		// Every call starts from fresh zero counts. If the lookup fails or returns nothing, all
		// slices stay at zero.
		this.m_appStatusCount = new int[5];
		// Without a repository, statuses come from the metric layer for the J2EE apps found
		// through TargetManager. Otherwise they come from one SQL query.
		if (EMServletUtil.isEMRepositoryless()) {
			Collection<String> fusionApps = getFusionApps();

			List<MetricTargetDetail> targetList = new ArrayList<MetricTargetDetail>();
			for (Iterator<String> i = fusionApps.iterator(); i.hasNext();) {
				String targetName = i.next();
				MetricTargetDetail mtd = new MetricTargetDetail(targetName,
						"fusion_apps_j2ee_app");
				targetList.add(mtd);
			}

			Set<String> incTypes = new HashSet<String>();
			incTypes.add("fusion_apps_j2ee_app");
			MetricAssocDetail assocDetail = new MetricAssocDetail(getTargetName(),
					getTargetType(), false, null, new ArrayList<String>(incTypes),
					null);
			Map<MetricTargetDetail, Integer> responses = MetricUtil
					.getResponseByAssociation(targetList, assocDetail);

			// A null response map leaves all counts at zero.
			if (responses != null) {
				for (Map.Entry<MetricTargetDetail, Integer> entry : responses
						.entrySet()) {
					Integer stat = entry.getValue();
					if (stat.intValue() >= 0) {
						// Maps the raw status to one of the four count slots before counting. A
						// negative status is skipped above, so only non-negative values reach this
						// lookup.
						this.m_appStatusCount[s_statusIndexArray[stat.intValue()]]++;
					}
				}
			}
		} else {
			OraclePreparedStatement stmt = null;
			OracleResultSet result = null;
			String targetName = getTargetName();
			String targetType = getTargetType();
			try {
				boolean smc = FAUtil.isSMCInstancePage(targetName, targetType);
				// On an SMC instance page, the query matches every cluster app whose name starts
				// with the domain name; "%" is the LIKE wildcard. Otherwise it follows the
				// associations of this one target.
				if (smc) {

					stmt = (OraclePreparedStatement) getConnection()
							.prepareCall(ALL_FUSION_J2EE_APPS_STATUS_QUERY);

					stmt.clearParameters();
					String domainName = FAUtil.getDomainName(targetName);

					stmt.setString(1, domainName + "%");
				} else {
					stmt = (OraclePreparedStatement) getConnection()
							.prepareCall(FUSION_J2EE_APPS_STATUS_QUERY);

					stmt.clearParameters();
					stmt.setString(1, targetType);
					stmt.setString(2, targetName);

				}
				result = (OracleResultSet) stmt.executeQuery();
				while (result.next()) {

					// The LEFT OUTER JOIN yields a row with a NULL status for a cluster app that
					// has no J2EE app. JDBC getInt returns 0 for SQL NULL, so such a row is
					// counted in slot 0.
					Integer stat = result.getInt(1);
					// negative statuses are not counted
					if (stat.intValue() >= 0) {

						this.m_appStatusCount[s_statusIndexArray[stat.intValue()]]++;
					}
				}
			} catch (SQLException ex) {
				if (s_log.isFineEnabled()) {
					s_log.fine(
							"Error getting status of fusion apps for product family: "
									+ targetName, ex);
				}
			} finally {
				JDBCUtil.close(stmt, result);

			}

		}

	}

	/**
	 * Formats label required for Pie charts.
	 * 
	 * @param count
	 * @param status
	 * @return String that will be used to represent the applicaiton name group
	 *         in the legend panel.
	 */
	private String formatPieLabel(int count, int status) {
		// Assumes AVAIL_MSG_IDS is ordered like the count slots: down, unknown, blackout, up.
		String availability = m_sdkBundle
				.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[status]);
		// The header text is filled with the localized availability name and the count.
		String pieLabel = MessageFormat.format(
				m_sdkBundle.getString("TARGET_CONTEXT_HEADER_TEXT"),
				availability, count);
		return pieLabel;
	}



	/**
	 * Get the collection of Fusion Apps Targets
	 * 
	 * @return names of the Fusion J2EE app targets
	 */
	private Collection<String> getFusionApps() {

		Collection<String> fusionApps = new ArrayList<String>();
		String targetType = getTargetType();
		String targetName = getTargetName();
		try {
			TargetManager tgtMgr = TargetManager.getInstance();
			// Walks two levels: first the cluster apps that are members of this target, then the
			// J2EE apps that are members of each cluster app. Members of other types are ignored
			// at both levels.
			for (TargetInstance member : tgtMgr.getMembers(targetName,
					targetType)) {
				if (!member.getType().equals("fusion_apps_cluster_app")) {
					continue;
				}
				for (TargetInstance j2eeApp : tgtMgr.getMembers(member
						.getName(), member.getType())) {
					if (j2eeApp.getType().equals("fusion_apps_j2ee_app")) {
						fusionApps.add(j2eeApp.getName());
					}
				}
			}
		} catch (Exception e) {
			// On any failure the names collected before the error are still returned, so the
			// result may be partial.
			s_log.severe("Error getting Fusion Apps Targets", e);
			return fusionApps;
		}
		return fusionApps;
	}

	 // Getters and Setters
	/**
	 * @return the m_applicationStatusPieData
	 */
	public CollectionModel getApplicationStatusPieData() {
		return m_applicationStatusPieData;
	}

	/**
	 * @return Where labels should be shown in the applications status pie.
	 *         'outside' if the pie has a skinny slice, otherwise the default
	 *         'inside'.
	 */
	public String getApplicationStatusPieLabelPosition() {
		return m_applicationStatusPieLabelPosition;
	}

	@Override
	public void setTargetName(String targetName) {
		this.m_targetName = targetName;
	}

	@Override
	public String getTargetName() {
		return m_targetName;
	}

	@Override
	public void setTargetType(String targetType) {
		this.m_targetType = targetType;
	}

	@Override
	public String getTargetType() {
		return m_targetType;
	}
	/**
	 * One pie slice, stored as a map with the keys "color", "group" and "value".
	 */
	public static class ChartDataItem extends HashMap<String, Object> {

		private static final long serialVersionUID = 1L;

		public ChartDataItem(Color color, String label, Number value) {
			// Writes the colour as a lowercase hex RGB string, so Color(255, 0, 0) becomes
			// "#ff0000". Alpha is dropped.
			put("color", // $NON-NLS-1$
					String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), //$NON-NLS-1$
							color.getBlue()));
			put("group", label); // $NON-NLS-1$
			put("value", value); // $NON-NLS-1$
		}
	}
}
