/*
 * Sorts rack targets into server, network-switch, Exadata and unsupported groups by target type,
 * then queries the repository per group for each sensor's latest reading and its maximum and
 * average over the last seven days. addTargets has to run before buildTemperatures, because the
 * grouped lists that addTarget fills are the only input the query methods read. Switches first
 * look up their sensor ids and also fetch thresholds, while servers and Exadata share one generic
 * path keyed by metric column names. Every grouped target becomes one AssetTemperature;
 * unsupported ones get an empty sensor list, and the combined list is sorted by rack slot.
 */
package oracle.sysman.si.rack.model.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.persistence.EntityManager;

import oracle.sysman.si.rack.model.pojo.AssetTemperature;
import oracle.sysman.si.rack.model.pojo.AssetTemperatureSensor;
import oracle.sysman.si.rack.model.pojo.TgtPositionStatus;
import oracle.sysman.si.rack.model.service.repository.SiRackRepository;
import oracle.sysman.si.rack.model.service.repository.SiRackRepository.MetricThreshold;
import oracle.sysman.si.rack.model.service.repository.SiRackRepository.MetricValue;

/**
 * Builder for rack assets temperatures.
 */
public class AssetTemperaturesBuilder {
	
	
	/** seven days milliseconds*/
	private static final int PERIOD_7DAYS_MS = 7 * 24 * 60 * 60 * 1000;
	
	/** entity manager */
	private final EntityManager em;
	
	/** si rack repository */
	private final SiRackRepository repository;

	/** servers*/
	private final List<TgtPositionStatus> servers = new ArrayList<TgtPositionStatus>();
	
	/** switches*/
	private final List<TgtPositionStatus> switches = new ArrayList<TgtPositionStatus>();
	
	/** exadata*/
	private final List<TgtPositionStatus> exadatas = new ArrayList<TgtPositionStatus>();
	
	/** server names */
	private final List<String> serverNames = new ArrayList<String>();
	
	/** switch names */
	private final List<String> switchNames = new ArrayList<String>();
	
	/** exadata names */
	private final List<String> exadataNames = new ArrayList<String>();
	
	/** not supported */
	private final List<TgtPositionStatus> notSupported = new ArrayList<TgtPositionStatus>();
	
	
	/** exadata type */
	private static final String EXADATA_TARGET_TYPE = "oracle_exadata";
	
	/** server temperature metric group name */
	private static final String SERVER_TEMP_METRIC_GROUP_NAME = "TemperatureInfo";
	
	/** server temperature metric column names */
	private static final List<String> SERVER_TEMP_METRIC_COLUMN_NAMES = Arrays.asList(
			"InletTempInCelsius", 
			"SystemTempInCelsius", 
			"ExhaustTempInCelsius");
	
	/** switch temperature metric group name */
	private static final String SWITCH_TEMP_METRIC_GROUP_NAME = "SensorStatus";
	
	/** switch temperature metric column name */
	private static final String SWITCH_TEMP_METRIC_COLUMN_NAME = "Value";
	
	/** exadata temperature metric group name */
	private static final String EXADATA_TEMP_METRIC_GROUP_NAME = "Cell_Metric";
	
	/** exadata temperature metric column names */
	private static final List<String> EXADATA_TEMP_METRIC_COLUMN_NAMES = Collections.singletonList("temperature");
	
	/**
	 * Constructor
	 * 
	 * @param em entity manager
	 * @param repository {@link SiRackRepository}
	 */
	AssetTemperaturesBuilder(EntityManager em, SiRackRepository repository) {
		// The target lists are filled by addTargets and never cleared, so a second addTargets call
		// on the same instance adds to the earlier targets rather than replacing them.
		this.em = em;
		this.repository = repository;
	}
	
	/**
	 * Query asset temperature of netswitches.
	 * @return asset temperatures
	 */
	private List<AssetTemperature> getInstanceForNetswitches() {
		// With no switches the method returns an empty list without calling the repository.
		List<AssetTemperature> result = new ArrayList<AssetTemperature>(switches.size());
		if(!switches.isEmpty()) {
			// The window runs from now back 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which still
			// fits in the int constant (limit about 2,147,000,000).
			long now = System.currentTimeMillis();
			Date to = new Date(now);
			Date from = new Date(now - PERIOD_7DAYS_MS);
			// The sensor ids fetched here are passed as keys to all four following queries, so the
			// latest, max, avg and threshold results refer to the same sensors.
			List<Object> metricKeyes = repository.getSwitchTempSensorIds(switchNames, "oracle_si_netswitch");
			Map<String, List<MetricValue>> latest = repository.getHistoricalMetricsLatestByKey(
					switchNames, 
					"oracle_si_netswitch", 
					SWITCH_TEMP_METRIC_GROUP_NAME, 
					SWITCH_TEMP_METRIC_COLUMN_NAME, 
					metricKeyes);
			// max and avg map target name to sensor to value over the seven-day window, computed
			// in the JVM default time zone.
			Map<String, Map<String, Double>> max = repository.getHistoricalMetricsMaxByKey(
					switchNames, 
					"oracle_si_netswitch", 
					SWITCH_TEMP_METRIC_GROUP_NAME, 
					SWITCH_TEMP_METRIC_COLUMN_NAME, 
					metricKeyes,
					TimeZone.getDefault(),
					from,
					to);
			Map<String, Map<String, Double>> avg = repository.getHistoricalMetricsAvgByKey(
					switchNames, 
					"oracle_si_netswitch", 
					SWITCH_TEMP_METRIC_GROUP_NAME, 
					SWITCH_TEMP_METRIC_COLUMN_NAME, 
					metricKeyes,
					TimeZone.getDefault(),
					from, 
					to);
			Map<String, Map<String, MetricThreshold>> thresholds = repository.getMetricThresholdsByKey(
					switchNames, 
					"oracle_si_netswitch", 
					metricKeyes);
			// Every switch yields exactly one AssetTemperature, even when it has no readings; then
			// its sensor list is empty.
			for(TgtPositionStatus tgtPositionStatus : this.switches) {
				List<AssetTemperatureSensor> sensors = new ArrayList<AssetTemperatureSensor>();
				List<MetricValue> latestValues = latest.get(tgtPositionStatus.getTargetName());
				// The sensor set comes only from the latest values, so a sensor that has a max or
				// average but no latest reading is not reported.
				if(latestValues!=null && !latestValues.isEmpty()) {
					Map<String, Double> maxValues = max.get(tgtPositionStatus.getTargetName());
					Map<String, Double> avgValues = avg.get(tgtPositionStatus.getTargetName());
					Map<String, MetricThreshold> thresholdValues = thresholds.get(tgtPositionStatus.getTargetName());
					for(MetricValue latestValue : latestValues) {
						// Missing per-target maps or per-sensor entries become null max, average
						// or threshold values instead of failing.
						Double maxValue = maxValues==null ? null : maxValues.get(latestValue.getSensor());
						Double avgValue = avgValues==null ? null : avgValues.get(latestValue.getSensor());
						MetricThreshold thresholdValue = thresholdValues==null ? null : thresholdValues.get(latestValue.getSensor());
						// Unlike the generic path, the column argument is the fixed column name,
						// the sensor id is also passed in the slot the generic path leaves null,
						// and the warning, critical and non-recoverable thresholds are filled in.
						sensors.add(new AssetTemperatureSensor(latestValue.getSensor(), latestValue.getLatest(), 
								AssetTemperatureSensor.TemperatureUnits.DEGREES_C,
								null, 
								null, 
								SWITCH_TEMP_METRIC_GROUP_NAME, 
								SWITCH_TEMP_METRIC_COLUMN_NAME, 
								latestValue.getSensor(),
								thresholdValue==null ? null : thresholdValue.getWarning(),
								thresholdValue==null ? null : thresholdValue.getCritical(),
								thresholdValue==null ? null : thresholdValue.getNonRecoverable(),
								avgValue, 
								maxValue));
					}
				}
				result.add(new AssetTemperature(tgtPositionStatus, sensors));
			}
		}
		return result;
	}
	
	/**
	 * Query asset temperature of targets of the given type from the given metric columns.
	 * @return asset temperatures
	 */
	private List<AssetTemperature> getInstancesGeneric(List<TgtPositionStatus> tgtPositionStatuses,
			List<String> tgtNames, String tgtType, String metricGroupName, List<String> metricColumnNames) {
		// Shared by servers and Exadata; it queries by column names rather than sensor keys and
		// fetches no thresholds.
		List<AssetTemperature> result = new ArrayList<AssetTemperature>(tgtPositionStatuses.size());
		if(!tgtPositionStatuses.isEmpty()) {
			long now = System.currentTimeMillis();
			Date to = new Date(now);
			Date from = new Date(now - PERIOD_7DAYS_MS);
			// Each MetricValue's getSensor() is used to look up the max and avg inner maps, so all
			// three queries must identify sensors the same way.
			Map<String, List<MetricValue>> latest = repository.getHistoricalMetricsLatestByColumn(
					tgtNames, tgtType, metricGroupName, metricColumnNames);
			Map<String, Map<String, Double>> max = repository.getHistoricalMetricsMaxByColumn(
					tgtNames, tgtType, metricGroupName, metricColumnNames, TimeZone.getDefault(), from, to);
			Map<String, Map<String, Double>> avg = repository.getHistoricalMetricsAvgByColumn(
					tgtNames, tgtType, metricGroupName, metricColumnNames, TimeZone.getDefault(), from, to);
			for(TgtPositionStatus tgtPositionStatus : tgtPositionStatuses) {
				// Capacity is the column count, for example 3 for servers, 1 for Exadata.
				List<AssetTemperatureSensor> sensors = new ArrayList<AssetTemperatureSensor>(metricColumnNames.size());
				List<MetricValue> latestValues = latest.get(tgtPositionStatus.getTargetName());
				if(latestValues!=null && !latestValues.isEmpty()) {
					Map<String, Double> maxValues = max.get(tgtPositionStatus.getTargetName());
					Map<String, Double> avgValues = avg.get(tgtPositionStatus.getTargetName());
					for(MetricValue latestValue : latestValues) {
						Double maxValue = maxValues==null ? null : maxValues.get(latestValue.getSensor());
						Double avgValue = avgValues==null ? null : avgValues.get(latestValue.getSensor());
						// The sensor id is passed where the switch path passes the column name,
						// and all threshold arguments are null.
						sensors.add(new AssetTemperatureSensor(latestValue.getSensor(), latestValue.getLatest(), 
								AssetTemperatureSensor.TemperatureUnits.DEGREES_C,
								null, 
								null, 
								metricGroupName, 
								latestValue.getSensor(), 
								null,
								null,
								null,
								null,
								avgValue, 
								maxValue));
					}
				}
				result.add(new AssetTemperature(tgtPositionStatus, sensors));
			}
		}
		return result;
	}
	
	/**
	 * Query asset temperature of exadatas.
	 * @return asset temperatures
	 */
	private List<AssetTemperature> getInstanceForExadatas() {
		// Exadata cells report one column, so each cell gets at most one sensor.
		return getInstancesGeneric(this.exadatas, this.exadataNames, EXADATA_TARGET_TYPE, 
				EXADATA_TEMP_METRIC_GROUP_NAME, EXADATA_TEMP_METRIC_COLUMN_NAMES);
	}
	
	/**
	 * Query asset temperature of servers.
	 * @return asset temperatures
	 */
	private List<AssetTemperature> getInstanceForServers() {
		// Servers report inlet, system and exhaust columns from one group, so each server gets up
		// to three sensors.
		return getInstancesGeneric(this.servers, this.serverNames, "oracle_si_server_map",
				SERVER_TEMP_METRIC_GROUP_NAME, SERVER_TEMP_METRIC_COLUMN_NAMES);
	}
	
	/**
	 * Query temperatures for all targets that were added by method {@link #addTargets(Collection, String)} and
	 * are supported (servers, switches, exadata).
	 * @return list of asset temperatures, there is item for each target added to class instance
	 */
	List<AssetTemperature> buildTemperatures() {
		// Each added target lands in exactly one of the four lists and each list produces one
		// entry per element, so the result has one entry per added target, duplicates included.
		List<AssetTemperature> temperatures = new ArrayList<AssetTemperature>(
				this.servers.size() + this.switches.size() + this.exadatas.size() + this.notSupported.size());
		temperatures.addAll(getInstanceForServers());
		temperatures.addAll(getInstanceForNetswitches());
		temperatures.addAll(getInstanceForExadatas());
		for(TgtPositionStatus tgtPositionStatus : this.notSupported) {
			temperatures.add(new AssetTemperature(tgtPositionStatus, Collections.<AssetTemperatureSensor>emptyList()));
		}
		// The grouping order from the calls above is discarded; the final order comes only from
		// the rack slot comparator.
		Collections.sort(temperatures, AssetTemperature.RACK_SLOT_COMPARATOR);
		return temperatures;
	}

	/**
	 * Adds targets to internal arrays, depending on type.
	 * @param targets collection of targets
	 * @param targetNameFilter target name filter
	 */
	void addTargets(Collection<TgtPositionStatus> targets, String targetNameFilter) {
		for(TgtPositionStatus tgt : targets) {
			// A null or whitespace-only filter accepts every target; otherwise the match is a
			// case-sensitive prefix on the untrimmed filter, so filter "db" keeps "db01" but not
			// "DB01".
			if(targetNameFilter==null || targetNameFilter.trim().isEmpty() || tgt.getTargetName().startsWith(targetNameFilter)) {
				addTarget(tgt);
			}
		}
	}

	/**
	 * Adds target to internal arrays.
	 * @param tgtPositionStatus target
	 */
	private void addTarget(TgtPositionStatus tgtPositionStatus) {
		// A switch on a null type throws NullPointerException. The name list and target list of
		// each group are appended together so they stay in the same order.
		switch(tgtPositionStatus.getTargetType()) {
		case "oracle_si_server_map":
			this.serverNames.add(tgtPositionStatus.getTargetName());
			this.servers.add(tgtPositionStatus);
			break;
		case "oracle_si_netswitch":
			this.switchNames.add(tgtPositionStatus.getTargetName());
			this.switches.add(tgtPositionStatus);
			break;
		case EXADATA_TARGET_TYPE:
			this.exadataNames.add(tgtPositionStatus.getTargetName());
			this.exadatas.add(tgtPositionStatus);
			break;
		default:
			// Unknown types are kept so they still appear in buildTemperatures, with no sensors.
			this.notSupported.add(tgtPositionStatus);
		}
	}
}
