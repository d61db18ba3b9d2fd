/*
 * Builds the lists of AnalyticsMetric objects to collect for each target type. It draws on
 * built-in tables and on an optional CSV file of custom metrics. The static getMetricList picks a
 * table by target type and turns it into metrics: either one xa_analytics metric whose columns are
 * the table's names, or one metric per group-and-columns pair split on colons. The instance
 * methods read the CSV at the path from getCustomMetricFile, skip its header line, and filter rows
 * by target name, target type and metric kind. That path is worked out once and cached, so
 * setStagingDir must be called before the first read to take effect.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class XaWhMetricsConfig extends BaseHelper {

	static final String cName = "XaWhMetricsConfig";
	private static Logger mLogger = Logger.getLogger(XaWhMetricsConfig.class);
	public static final String ALL = "all";
	public static final String FINE_GRAINED_METRICS = "fine_grained_metrics";
	public static final String EM_METRICS = "em_metrics";
	String m_stagingDir = "/tmp";
	String m_fileName = "xawh_custom_metrics.csv";
	String m_customMetricFile = null;
	/**
	 * Target types whose built-in metrics come from getFineGrainedMetricsList rather than from
	 * grouped EM metric tables.
	 */
	public static final Set<String> FINE_GRAINED_TGT_TYPES = Stream.of("oracle_exadata", "host")
			.collect(Collectors.toSet());
	static String[] CELL_METRIC_LIST = { "CD_IO_BY_R_LG_SEC", "CD_IO_BY_R_SM_SEC", "CD_IO_BY_W_LG_SEC",
			"CD_IO_BY_W_SM_SEC", "CD_IO_RQ_R_SM_SEC", "CD_IO_RQ_R_LG_SEC", "CD_IO_RQ_W_SM_SEC", "CD_IO_RQ_W_LG_SEC",
			"CD_IO_LOAD", "CD_IO_TM_R_LG_RQ", "CD_IO_TM_R_SM_RQ", "CD_IO_TM_W_LG_RQ", "CD_IO_TM_W_SM_RQ", "CD_IO_UTIL",
			"FC_BY_ALLOCATED", "FC_BY_USED", "FC_IO_BY_R_DW", "FC_IO_BY_R_MISS_DW", "FC_IO_RQ_R_MISS_SEC",
			"FC_IO_RQ_R_SEC" };
	static String[] CELL_METRIC_UNIT_LIST = { "IO requests", "IO requests", "IO requests", "IO requests", "%", "MB",
			"MB", "MB", "MB", "IO requests", "IO requests" };
	static String[] CN_METRIC_LIST = { "DS_CPUT", "DS_MEMUT",
			"N_NIC_KB_RCV_SEC", "N_NIC_KB_TRANS_SEC" };
	/**
	 * Each row is {metric group, colon-separated column names}, and getEmMetricsList makes one
	 * AnalyticsMetric per row.
	 */
	static String[][] ASM_METRIC_LIST = {
			{ "DiskGroup_Usage",
					"free_mb:total_mb:free_mat_mb:total_mat_mb:usable_file_mb:usable_total_mb:percent_used:safe_percent_used" } };
	// free_mb, total_mb, free_mat_mb, total_mat_mb, usable_file_mb,
	// usable_total_mb, percent_used, safe_percent_used
	static String[][] GENERIC_EM_METRIC_LIST = { 
			{ "dblra_storage_location", "sl_size:free_space:rw_space" }, 
			{ "dblra_protected_database", "sl_size:free_space:rw_space:db_count" } };

	/**
	 * Matching ignores case, and a null or unknown type falls through to a new empty list. Each
	 * call builds fresh AnalyticsMetric objects, so a caller may set targets on them without
	 * affecting the results of other calls.
	 */
	public static List<AnalyticsMetric> getMetricList(String targetType) {
		if ("osm_cluster".equalsIgnoreCase(targetType)) {
			return getEmMetricsList(ASM_METRIC_LIST);
		} else if ("oracle_exadata".equalsIgnoreCase(targetType)) {
			return getFineGrainedMetricsList(CELL_METRIC_LIST);
		} else if ("host".equalsIgnoreCase(targetType)) {
			return getFineGrainedMetricsList(CN_METRIC_LIST);
		} else if ("oracle_dblra".equalsIgnoreCase(targetType)) {
			return getEmMetricsList(GENERIC_EM_METRIC_LIST);
		}
		return new ArrayList<AnalyticsMetric>();
	}

	private static List<AnalyticsMetric> getFineGrainedMetricsList(String[] mtrArray) {
		String metricGroup = "xa_analytics";
		List<AnalyticsMetric> l = new ArrayList<AnalyticsMetric>();
		// The clone gives the metric its own array, so changes made through the metric cannot
		// alter the shared static table.
		String[] mtrCols = (mtrArray.clone());
		AnalyticsMetric am = new AnalyticsMetric(metricGroup, mtrCols);
		l.add(am);
		return l;
	}

	/**
	 * Splits on colons, so "sl_size:free_space:rw_space" gives three columns. String.split drops
	 * trailing empty parts, so "a:b:" gives two.
	 */
	public static String[] getColsArray(String colStr) {
		String[] cols = colStr.split(":");
		List<String> colList = new ArrayList<String>();
		for (int i = 0; i < cols.length; i++) {
			colList.add(cols[i]);
		}
		return colList.stream().toArray(String[]::new);
	}

	private static List<AnalyticsMetric> getEmMetricsList(String[][] mtrArray) {
		List<AnalyticsMetric> l = new ArrayList<AnalyticsMetric>();
		for (int i = 0; i < mtrArray.length; i++) {
			l.add(new AnalyticsMetric(mtrArray[i][0], getColsArray(mtrArray[i][1])));
		}
		return l;
	}


	/*
	 * target_name,target_type,metric_group,metric_cols
	 */
	public List<AnalyticsMetric> getEmCustomMetricsList() throws Exception {
		// Reads EM (non fine-grained) rows for every target. The name column is ignored, and only
		// the type is set on each metric's target. A missing file surfaces as
		// FileNotFoundException from the FileReader.
		String proc = "getEmCustomMetricsList";
		FileReader fis = new FileReader(getCustomMetricFile());
		try (BufferedReader input = new BufferedReader(fis)) {

		// skip the first line in custom metrics file
		String currentLine = input.readLine();
		mLogger.fine(proc + ": current line: " + currentLine);

		List<AnalyticsMetric> l = new ArrayList<AnalyticsMetric>();

		while ((currentLine = input.readLine()) != null) {
			logDebug(proc, "current custom metric: " + currentLine);
			String[] inputs = currentLine.split(",");
			// A row needs exactly four fields, with type, group and columns non-empty. Because
			// split drops trailing empty fields, "h,host,grp," yields three fields and fails here,
			// which aborts the whole read.
			if (inputs.length != 4 || CommonUtil.isNullorEmpty(inputs[1]) || CommonUtil.isNullorEmpty(inputs[2])
					|| CommonUtil.isNullorEmpty(inputs[3])) {
				throw new Exception("Unsupported customization format:" + currentLine);
			}
			String metricGroup = inputs[2];
			if (metricGroup.trim().equals(FINE_GRAINED_METRICS)) {
				mLogger.fine(proc + ":skip fine grained metrics ");
				continue;
			}
			AnalyticsTarget t = new AnalyticsTarget();
			t.setType(inputs[1]);
			AnalyticsMetric am = new AnalyticsMetric(metricGroup, getColsArray(inputs[3]));
			am.setTarget(t);
			
			// List.contains uses AnalyticsMetric.equals, so a row judged equal to one already kept
			// is not added again.
			if (!l.contains(am)) {
				l.add(am);
			}
			
		}

		return l;
		}
	}
	
	/**
	 * Combines the built-in osm_cluster metrics, each tagged with an osm_cluster target, with the
	 * custom EM rows.
	 */
	public List<AnalyticsMetric> getAllEmMetricList() throws Exception {
 		logDebug("getAllEmMetricList");
		String[] em_types = { "osm_cluster" };
		List<AnalyticsMetric> allList = new ArrayList<AnalyticsMetric>();
		for (int i = 0; i < em_types.length; i++) {
			String type = em_types[i];
			AnalyticsTarget t = new AnalyticsTarget();
			t.setType(type);
			List<AnalyticsMetric> mList = getMetricList(type);
			// All metrics of one type share the same AnalyticsTarget instance.
			mList.forEach(m -> m.setTarget(t));
			allList.addAll(mList);
		}

		// add custom metrics, if any
		try {
			// An IOException, such as a missing custom file, leaves only the built-in metrics. A
			// format error from getEmCustomMetricsList is a plain Exception, so it propagates to
			// the caller.
			allList.addAll(getEmCustomMetricsList());
		} catch (IOException e) {
			logDebug("no custom metrics");
		}
		
		logDebug("end getAllEmMetricList");
		return allList;
	}
/*
 * target_name,target_type,metric_group,metric_cols
 */
	public List<AnalyticsMetric> getCustomMetricsList(String targetName, String targetType, boolean isFinegrained)
			throws IOException {
		// Keeps rows whose name is "all" or targetName and whose type equals targetType after
		// trimming. With isFinegrained set it keeps only fine_grained_metrics rows; otherwise it
		// keeps only the other rows. Unlike getEmCustomMetricsList, it sets no target on the
		// metrics and keeps duplicates.
		String proc = "getCustomMetricsList";
		FileReader fis = new FileReader(getCustomMetricFile());
		try (BufferedReader input = new BufferedReader(fis)) {

		// skip the first line in custom metrics file
		String currentLine = input.readLine();
		mLogger.fine(proc + ": current line: " + currentLine);

		List<AnalyticsMetric> l = new ArrayList<AnalyticsMetric>();

		while ((currentLine = input.readLine()) != null) {
			// process current line
			logDebug(proc, "current custom metric: " + currentLine);
			String[] inputs = currentLine.split(",");
			if (!(inputs[0].trim().equals(ALL)) && !(inputs[0].trim().equals(targetName))) {
				mLogger.fine(proc + ":skip current metric due to mismateched target name");
				mLogger.fine(proc + ":expecting " + ALL + " or "
									+ targetName + ", actual name is " + inputs[0]);
				continue;
			}
			if (!inputs[1].trim().equals(targetType)) {
				mLogger.fine(proc + ":skip current metric due to mismateched target type ");
				mLogger.fine(proc + ":expecting " + targetType + ", actual type is " + inputs[1]);
				continue;
			}
			String metricGroup = inputs[2];
			// Example: the row "all,host,fine_grained_metrics,DS_CPUT:DS_MEMUT", with targetType
			// "host" and isFinegrained true, passes both checks and becomes an xa_analytics metric
			// with columns DS_CPUT and DS_MEMUT. With isFinegrained false, the same row is skipped
			// at the next check.
			if (isFinegrained && !metricGroup.trim().equals(FINE_GRAINED_METRICS)) {
				mLogger.fine(proc + ":skip current metric due to mismateched mektric type ");
				mLogger.fine(proc + ":expecting " + FINE_GRAINED_METRICS + ", actual type is " + inputs[2]);
				continue;
			} 
			if (metricGroup.trim().equals(FINE_GRAINED_METRICS) && !isFinegrained) {
				mLogger.fine(proc + ":skip current metric due to mismateched mektric type ");
				mLogger.fine(proc + ":expecting EM Metrics, actual type is " + inputs[2]);
				continue;
			}

			if (isFinegrained) {
				// fine grained metrics belong to the xa_analytics group
				metricGroup = "xa_analytics";
			}
			AnalyticsMetric am = new AnalyticsMetric(metricGroup, getColsArray(inputs[3]));
			l.add(am);
		}

		return l;
		}
	}

	/**
	 * Returns only EM (non fine-grained) custom metrics for the given target.
	 */
	public List<AnalyticsMetric> getCustomMetricsList(String targetName, String targetType) throws IOException {
		return getCustomMetricsList(targetName, targetType, false);
	}

	public String getCustomMetricFile() {
		mLogger.fine(
				"getCustomMetricFile: staging: " + this.m_stagingDir + " " + "fileName: " + this.m_fileName);
		// The path is built once as stagingDir + separator + fileName and then cached. By default,
		// on a system whose separator is "/", it is /tmp/xawh_custom_metrics.csv. Later
		// setStagingDir calls do not change it unless setCustomMetricFile(null) clears the cache.
		if (m_customMetricFile != null)
			mLogger.fine("getCustomMetricFile: m_customMetricFile is not null: " + m_customMetricFile);
		else {
			mLogger.fine("getCustomMetricFile: m_customMetricFile is null ");
			m_customMetricFile = this.m_stagingDir + File.separator + this.m_fileName;
			mLogger.fine("setting it to " + m_customMetricFile);
		}
		return m_customMetricFile;

	}

	public void setStagingDir(String m_stagingDir) {
		this.m_stagingDir = m_stagingDir;
	}

	/**
	 * An explicit path takes the place of the staging-dir-and-file-name path.
	 */
	public void setCustomMetricFile(String m_customMetricFile) {
		this.m_customMetricFile = m_customMetricFile;
	}

}
