/*
 * Groups the temperature sensors of one positioned rack asset and precomputes, from those sensors,
 * parallel lists and comma-separated strings of the history metric group names, column names and
 * keys. All values are fixed at construction and read through getters; RACK_SLOT_COMPARATOR orders
 * instances by the asset's container, physical class and slot position.
 */
package oracle.sysman.si.rack.model.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AssetTemperature implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private final TgtPositionStatus tgtPositionStatus;
	private final List<AssetTemperatureSensor> sensors;

	private final List<String> histMetricGroupNames;
	private final List<String> histMetricColumnNames;
	private final List<String> histMetricKeys;
	private final String histMetricGroupNamesCSV;
	private final String histMetricColumnNamesCSV;
	private final String histMetricKeysCSV;

	public AssetTemperature(TgtPositionStatus tgtPositionStatus, List<AssetTemperatureSensor> sensors) {
		this.tgtPositionStatus = tgtPositionStatus;
		// Collections.unmodifiableList is a read-only view, not a copy, so later changes to the
		// caller's list still show through getSensors.
		this.sensors = Collections.unmodifiableList(sensors);

		// Sensors lacking a group or column name are skipped, so these lists can be shorter than
		// the sensor list; for three sensors where one has no column name, each list gets two
		// entries.
		List<String> lHistGroupNames = new ArrayList<String>(sensors.size());
		List<String> lHistColumnNames = new ArrayList<String>(sensors.size());
		List<String> lHistKeys = new ArrayList<String>(sensors.size());
		
		for(AssetTemperatureSensor sensor : sensors) {
			String groupName = sensor.getHistTempMetricGroupName();
			String columnName = sensor.getHistTempMetricColumnName();
			String key = sensor.getHistTempMetricKey();
			// Group and column names are added only as a pair, and a key entry is added with each
			// pair, so the three lists always have the same length.
			if(groupName != null && columnName != null) { // key can be null at times
				lHistGroupNames.add(groupName);
				lHistColumnNames.add(columnName);
				if(key != null){
					lHistKeys.add(key);
				}else{
					// An empty entry keeps each key at its name pair's position in the key list.
					lHistKeys.add("");
				}
			}
		}
		histMetricGroupNames = Collections.unmodifiableList(lHistGroupNames);
		// Each CSV string is built from the same list just wrapped, so list and string keep the
		// same order.
		histMetricGroupNamesCSV = getCSV(lHistGroupNames);
		histMetricColumnNames = Collections.unmodifiableList(lHistColumnNames);
		histMetricColumnNamesCSV = getCSV(lHistColumnNames);
		histMetricKeys = Collections.unmodifiableList(lHistKeys);
		histMetricKeysCSV = getCSV(lHistKeys);
	}
	
	public TgtPositionStatus getTgtPositionStatus() { return tgtPositionStatus; }
	public List<AssetTemperatureSensor> getSensors() { return sensors; }
	
	public List<String> getHistMetricGroupNames() { return histMetricGroupNames; }
	public List<String> getHistMetricColumnNames() { return histMetricColumnNames; }
	public List<String> getHistMetricKeys() { return histMetricKeys; }

	public String getHistMetricGroupNamesCSV() { return histMetricGroupNamesCSV; }
	public String getHistMetricColumnNamesCSV() { return histMetricColumnNamesCSV; }
	public String getHistMetricKeysCSV() { return histMetricKeysCSV; }

	/**
	 * Joins values with commas and no trailing separator: [a, b, ""] gives "a,b," and an empty or
	 * null list gives the empty string.
	 */
	private static String getCSV(List<String> values) {
		StringBuilder csv = new StringBuilder();
		if(values != null) {
			for(Iterator<String> it = values.iterator(); it.hasNext();) {
				csv.append(it.next());
				if(it.hasNext()) {
					csv.append(',');
				}
			}
		}
		return csv.toString();
	}

	/**
	 * Orders by container name, then physical class, using String.compareTo, then by physical
	 * parent relative position; container names and physical classes are dereferenced, so they
	 * must be non-null.
	 */
	public static final Comparator<AssetTemperature> RACK_SLOT_COMPARATOR = new Comparator<AssetTemperature>() {
		@Override
		public int compare(AssetTemperature o1, AssetTemperature o2) {
			if(!o1.getTgtPositionStatus().getContainerName().equals(o2.getTgtPositionStatus().getContainerName())){
				return o1.getTgtPositionStatus().getContainerName().compareTo(o2.getTgtPositionStatus().getContainerName());
			}
			if(!o1.getTgtPositionStatus().getPhysicalClass().equals(o2.getTgtPositionStatus().getPhysicalClass())){
				return o1.getTgtPositionStatus().getPhysicalClass().compareTo(o2.getTgtPositionStatus().getPhysicalClass());
			}
			Long loc1 = o1.getTgtPositionStatus().getPhysicalParentRelPos();
			Long loc2 = o2.getTgtPositionStatus().getPhysicalParentRelPos();
			// A null position sorts first; two null positions compare equal.
			if(loc1 == null) return loc2 == null ? 0 : -1;
			if(loc2 == null) return 1;
			// Same container and class with positions 3 and 5 gives 3 - 5 = -2, so slot 3 sorts
			// first.
			long diff = loc1 - loc2;
			return (int) diff;
		}
	};
}
