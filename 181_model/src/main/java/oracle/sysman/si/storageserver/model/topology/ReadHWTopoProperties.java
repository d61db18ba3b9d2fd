/*
 * Loads hardware topology definitions from the hwtopo.properties classpath resource into static
 * lists and maps that other topology code reads. parse must run first. It turns each valid
 * pipe-separated line into a HardwareTarget and keeps only targets not already in the list. It
 * then derives the unit map, the distinct metric group and column names, and the label map from
 * them. The getters read this shared static state, which stays empty until parse loads at least
 * one target.
 */
package oracle.sysman.si.storageserver.model.topology;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.share.logging.ADFLogger;

public final class ReadHWTopoProperties {

	private ReadHWTopoProperties() {
	}

	/**
	 * This list is static and never cleared, so a second parse call adds to what the first one
	 * loaded; the contains check relies on HardwareTarget.equals to skip repeats.
	 */
	private static List<HardwareTarget> hwTargetsList = new ArrayList<HardwareTarget>();
	// Number of pipe-separated fields in a valid line
	private static final int NUM_PARAMETER = 7;
	private static final String GC_METRIC_LATEST = "gc$metric_latest";

	private static Map<String, String> metricToUINameMap = new HashMap<String, String>();
	private static Map<String, String> metricToUnitMap = new HashMap<String, String>();

	private static List<String> metricGroups = new ArrayList<String>();
	private static List<String> metricColumns = new ArrayList<String>();

	private static final ADFLogger logger = ADFLogger
			.createADFLogger(ReadHWTopoProperties.class);

	public static void parse() {

		BufferedReader br = null;

		try {
			String lines;

			InputStream persistenceStream = ReadHWTopoProperties.class
					.getResourceAsStream("hwtopo.properties");
			InputStreamReader isr = new InputStreamReader(persistenceStream,
					"UTF-8");
			br = new BufferedReader(isr);

			while ((lines = br.readLine()) != null) {
				// Only the whole line is trimmed; fields between pipes keep their spaces when
				// passed to HardwareTarget, though isValidLine trims the first two for its checks.
				String line = lines.trim();

				if (line.length() > 0) {
					// String.split drops trailing empty strings, so a line whose seventh field is
					// empty yields six parts and is rejected.
					String[] splitData = line.split("\\|");

					if (isValidLine(splitData)) {
						HardwareTarget hw = new HardwareTarget(splitData[0],
								splitData[1], splitData[2], splitData[3],
								splitData[4], splitData[5], splitData[6]);

						if (!hwTargetsList.contains(hw)) {
							hwTargetsList.add(hw);
						}
					} else {
						// Lines starting with # also reach this branch and are logged as skipped.
						logger.log("Skipping line " + splitData[0]);
					}
				}
			}

			if (hwTargetsList != null && !hwTargetsList.isEmpty()) {
				fillMetricGroupColumnData();
			}

		} catch (IOException e) {
			logger.severe(
					"Unable to load the hardware topo properties file", e);
			// Read failures are logged and rethrown unchecked with the IOException as the cause,
			// so callers see a failed load rather than empty data.
			throw (IllegalStateException) new IllegalStateException(
					"Unable to load the hardware topo properties file")
					.initCause(e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					logger.warning("Unable to close the hardware topo properties file");
				}
			}
		}
	}

	private static boolean isValidLine(String[] data) {

		String text = data[0];

		if (null != text && !text.isEmpty()) {

			if (text.startsWith("#")) {
				return false;
			}

			if (data.length != NUM_PARAMETER) {
				return false;
			}

			// The first field must name a HwContainerEnum member and the second a TopoCategoryEnum
			// member; both are compared after trimming.
			if (!HardwareTopologyUIModel.HwContainerEnum.isMember(data[0].trim())) {
				return false;
			}

			if ((data.length == NUM_PARAMETER)
					&& (!HardwareTopologyUIModel.TopoCategoryEnum.isMember(data[1].trim()))) {
				return false;
			}

			return true;
		}

		return false;

	}

	private static void fillMetricGroupColumnData() {

		for (HardwareTarget hwTarget : hwTargetsList) {

			if (hwTarget == null) {
				continue;
			}

			String tableName = hwTarget.getTableName();

			if (TopologyHelper.isNullOrEmpty(tableName)) {
				continue;
			}

			// The unit mapping is built for every target that has a table name, before the check
			// below keeps only gc$metric_latest rows for the group, column and label data.
			createContainerToUnitMappint(hwTarget);

			if (!tableName.equals(GC_METRIC_LATEST)) {
				continue;
			}

			String metricGroupName = hwTarget.getMetricGroupName();

			if ((metricGroupName != null) && (!metricGroupName.isEmpty())
					&& (!metricGroups.contains(metricGroupName))) {
				metricGroups.add(metricGroupName);
			}

			String metricColumnName = hwTarget.getMetricColumnName();

			if ((metricColumnName != null) && (!metricColumnName.isEmpty())
					&& (!metricColumns.contains(metricColumnName))) {
				metricColumns.add(metricColumnName);
			}

			String uiName = hwTarget.getUserFriendlyName();

			if ((metricGroupName != null) && (metricColumnName != null)
					&& (uiName != null)) {

				// Group and column names are joined with no separator, so group G and column C
				// give the key "GC".
				metricToUINameMap.put(metricGroupName + metricColumnName,
						uiName);

			}

		}
	}

	public static List<HardwareTarget> getAllHwTargetsList() {

		return hwTargetsList;
	}

	/**
	 * Builds a new list on each call and matches container IDs ignoring case; an unmatched type,
	 * or a file that has not been parsed, gives an empty list.
	 */
	public static List<HardwareTarget> getHwTargetList(String targetType) {

		List<HardwareTarget> hwtargetTypeList = new ArrayList<HardwareTarget>();

		for (HardwareTarget hwTarget : hwTargetsList) {

			String hwTargetID = hwTarget.getContainerID();

			if ((hwTargetID != null)
					&& (hwTargetID.equalsIgnoreCase(targetType))) {
				hwtargetTypeList.add(hwTarget);
			}
		}

		return hwtargetTypeList;
	}

	public static Map<String, String> getMetricToUIName() {
		return metricToUINameMap;
	}

	public static List<String> getMetricGroupNames() {
		return metricGroups;
	}

	public static List<String> getMetricColumnNames() {
		return metricColumns;
	}

	private static void createContainerToUnitMappint(HardwareTarget hwTarget) {

		String containerID = hwTarget.getContainerID();
		String category = hwTarget.getCategory();
		String uiName = hwTarget.getUserFriendlyName();
		String unit = hwTarget.getUnit();

		StringBuffer key = new StringBuffer();

		// The key is the container ID, category and label joined with no separator; a later target
		// with the same three values replaces the earlier unit.
		key.append(containerID).append(category).append(uiName);
		metricToUnitMap.put(key.toString(), unit);

	}

}
