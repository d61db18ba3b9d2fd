/*
 * Reads rack data through a JPA EntityManager inherited from the superclass. Named and JPQL
 * queries return racks, firmware, component, sensor and location rows of assets placed in
 * oracle_si_rack containers. Several methods run two queries, one matching child targets by
 * correlation key and one by name and type, and merge the results into one set. Native SQL methods
 * read latest values, daily maximums, daily weighted averages and sensor thresholds. Each fills an
 * IN-list template with padded placeholder lists, binds positional parameters in template order,
 * and folds the Object[] rows into maps keyed by target name, then by column, key or sensor ID,
 * using the nested MetricValue and MetricThreshold holders.
 */
package oracle.sysman.si.rack.model.service.repository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.core.model.target.TargetAvailability;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.model.utils.CollectionUtils;
import oracle.sysman.si.rack.model.pojo.AssetType;
import oracle.sysman.si.rack.model.pojo.TgtPositionStatus;

public class SiRackRepository extends SiAbstractRepository
{
	/**
	 * Minimum number of placeholders in a target-name IN list. generateQuestionMarkList and
	 * setQueryListParam pad shorter lists to this length with null binds, which never match in
	 * SQL, so a call with 3 targets still produces 20 ? marks.
	 */
	private static final int		MINIMAL_IN_QUERY_SIZE_TARGETS			= 20;

	/**
	 * Minimum placeholder count for the second IN list of the native queries, whether that list
	 * holds metric column names, KEY_PART_1 values or sensor IDs.
	 */
	private static final int		MINIMAL_IN_QUERY_SIZE_SENZOR_IDS		= 6;

	private static final String		SWITCH_TEMP_SENSOR_TYPE					= "TEMPERATURE";

	private static final String		SWITCH_TEMP_UNIT_TYPE					= "DegC";

	/**
	 * Finds targets in the given containers whose location row identifies the child by correlation
	 * key and value rather than by name, hence the childTargetName IS NULL filter. Each row
	 * becomes a TgtPositionStatus built from child name, child type, physical class, relative
	 * position, container name and current availability status.
	 */
	private static final String	QUERY_FIND_TGTS_AND_THEIR_LOCATIONS_IN_CONTAINER_BY_CONTAINER_TGT_NAME_AND_TYPE_JOIN_CORR
																					= "SELECT new " + TgtPositionStatus.class.getCanonicalName()
																							+ "(ci.target.targetName, "
																							+ "ci.target.targetType, "
																							+ "tl.physicalClass, "
																							+ "tl.physicalParentRelPos, "
																							+ "tl.target.targetName, "
																							+ "ci.target.targetAvailability.currentStatus) "
																							+ " FROM Core_TargetLocationInfoConfig tl, "
																							+ "Core_CorrelationIdentifier ci "
																							+ "WHERE tl.childTargetType = ci.target.targetType "
																							+ "AND tl.childCorrelationKey = ci.key "
																							+ "AND tl.childCorrelationValue = ci.value "
																							+ "AND tl.target.targetName IN :containerNames "
																							+ "AND tl.target.targetType = :containerType "
																							+ "AND tl.childTargetName IS NULL";

	/**
	 * Companion query for location rows that name the child directly. It joins Target on name and
	 * type and builds the same TgtPositionStatus shape, so the two result lists can be merged.
	 */
	private static final String		QUERY_FIND_TGTS_AND_THEIR_LOCATIONS_IN_CONTAINER_BY_CONTAINER_TGT_NAME_AND_TYPE_JOIN_NAME_TYPE
																					= "SELECT new " + TgtPositionStatus.class.getCanonicalName()
																							+ "(t.targetName, " + "t.targetType, "
																							+ "tl.physicalClass, "
																							+ "tl.physicalParentRelPos, "
																							+ "tl.target.targetName, "
																							+ "t.targetAvailability.currentStatus) "
																							+ " FROM Core_TargetLocationInfoConfig tl, "
																							+ "Target t "
																							+ "WHERE tl.childTargetName = t.targetName "
																							+ "AND tl.childTargetType = t.targetType "
																							+ "AND tl.target.targetName IN :containerNames "
																							+ "AND tl.target.targetType = :containerType";

	/**
	 * Shared FROM/WHERE/GROUP BY tail for the per-column daily queries. The two %s slots receive
	 * the target-name and column-name placeholder lists. The four ? after them take from, timezone
	 * ID, to and timezone ID in that order, and each group is one target and metric column.
	 */
	private static final String		QUERY_PART_HISTORICAL_DATA_GROUP_BY_COLUMN		= " FROM GC_METRIC_VALUES_DAILY"
																					+ " WHERE ENTITY_TYPE = ?"
																					+ " AND ENTITY_NAME IN (%s)"
																					+ " AND METRIC_GROUP_NAME = ?"
																					+ " AND METRIC_COLUMN_NAME IN (%s)"
																					+ " AND COLLECTION_TIME_UTC BETWEEN MGMT_GLOBAL.to_utc_dst( ? , ? )"
																					+ " AND MGMT_GLOBAL.to_utc_dst( ? , ? )"
																					+ " GROUP BY ENTITY_NAME, METRIC_COLUMN_NAME";

	private static final String		QUERY_HISTORICAL_DATA_MAX_BY_COLUMN				= "SELECT ENTITY_NAME, METRIC_COLUMN_NAME, max(MAX_VALUE)"
																					+ QUERY_PART_HISTORICAL_DATA_GROUP_BY_COLUMN;

	/**
	 * Weights each day's average by its collection count. For days with average 10 over 2
	 * collections and average 40 over 1, the result is (20 + 40) / 3 = 20, not the plain mean of
	 * 25.
	 */
	private static final String		QUERY_HISTORICAL_DATA_AVG_BY_COLUMN				= "SELECT ENTITY_NAME, METRIC_COLUMN_NAME, sum(AVG_VALUE*COUNT_OF_COLLECTIONS) / sum(COUNT_OF_COLLECTIONS)"
																					+ QUERY_PART_HISTORICAL_DATA_GROUP_BY_COLUMN;

	/**
	 * Reads current values rather than daily aggregates, so it takes no time range and does no
	 * grouping.
	 */
	private static final String		QUERY_LATEST_DATA_BY_COLUMN						= "SELECT ENTITY_NAME, METRIC_COLUMN_NAME, VALUE FROM gc_metric_values_latest WHERE ENTITY_TYPE = ? AND ENTITY_NAME IN (%s) AND METRIC_GROUP_NAME = ? AND METRIC_COLUMN_NAME IN (%s)";

	/**
	 * Same shape as the per-column tail, but it is fixed to one metric column and filters and
	 * groups by KEY_PART_1, so each group is one target and key value.
	 */
	private static final String		QUERY_PART_HISTORICAL_DATA_GROUP_BY_KEY			= " FROM GC_METRIC_VALUES_DAILY"
																					+ " WHERE ENTITY_TYPE = ?"
																					+ " AND ENTITY_NAME IN (%s)"
																					+ " AND METRIC_GROUP_NAME = ?"
																					+ " AND METRIC_COLUMN_NAME = ?"
																					+ " AND KEY_PART_1 IN (%s)"
																					+ " AND COLLECTION_TIME_UTC BETWEEN MGMT_GLOBAL.to_utc_dst( ? , ? )"
																					+ " AND MGMT_GLOBAL.to_utc_dst( ? , ? )"
																					+ " GROUP BY ENTITY_NAME, KEY_PART_1";

	private static final String		QUERY_HISTORICAL_DATA_MAX_BY_KEY					= "SELECT ENTITY_NAME, KEY_PART_1, max(MAX_VALUE) "
																					+ QUERY_PART_HISTORICAL_DATA_GROUP_BY_KEY;

	private static final String		QUERY_HISTORICAL_DATA_AVG_BY_KEY					= "SELECT ENTITY_NAME, KEY_PART_1, sum(AVG_VALUE*COUNT_OF_COLLECTIONS) / sum(COUNT_OF_COLLECTIONS) "
																					+ QUERY_PART_HISTORICAL_DATA_GROUP_BY_KEY;

	private static final String		QUERY_LATEST_DATA_BY_KEY							= "SELECT ENTITY_NAME, KEY_PART_1, VALUE FROM gc_metric_values_latest WHERE ENTITY_TYPE = ? AND ENTITY_NAME IN (%s) AND METRIC_GROUP_NAME = ? AND METRIC_COLUMN_NAME = ? AND KEY_PART_1 IN (%s)";

	/**
	 * The two IN lists take target names and sensor IDs. genMetricThresholdResultMap reads the
	 * three threshold columns as strings.
	 */
	private static final String		QUERY_SWITCH_THRESHOLDS								= "SELECT cm_target_name, SENSOR_ID, UPPER_WARNING, UPPER_CRITICAL, UPPER_NON_RECOVERABLE "
																					+ " FROM MGMT$SI_SVR_SENS_THRESH_CONFIG"
																					+ " WHERE cm_target_type = ?"
																					+ " AND cm_target_name IN (%s)"
																					+ " AND SENSOR_ID IN (%s)";

	/**
	 * Selects sensor IDs of the given targets' sensors whose unit is DegC and type is TEMPERATURE;
	 * both values are written literally in the SQL.
	 */
	private static final String		QUERY_SWITCH_TEMP_SENSOR_IDS						= "SELECT hs.SENSOR_ID FROM MGMT$SI_HW_SENSORS hs"
																					+ " WHERE hs.cm_target_type = ?"
																					+ " AND hs.cm_target_name IN (%s)"
																					+ " AND (hs.UNITS = 'DegC'"
																					+ "       AND hs.TYPE = 'TEMPERATURE')";

	/**
	 * Lists the target types that may be explicitly placed in a rack through the
	 * app_composite_contains association, excluding host. The query takes no parameters.
	 */
	private static final String		NATIVE_QUERY_SELECT_ASSOCIABLE_TGT_TYPES_TO_RACK	= "SELECT destination_type FROM GC_ASSOC_TYPE_ALLOWED_PAIRS " +
																					  "WHERE assoc_type = 'app_composite_contains'" +
																					  " AND source_type = 'oracle_si_rack'" +
																					  " AND explicitly_defined = 1" +
																					  " AND NOT destination_type = 'host' ";

	private static final String		QUERY_GET_TARGETS_BY_NAME_IN_TYPES					= "SELECT t"
																					+ " FROM Target t"
																					+ " WHERE t.targetType in :targetTypes"
																					+ " AND t.displayName = :targetDisplayName";

	private static final String		QUERY_GET_TARGETS_AVAILABILITIES_BY_GUIDS			=
																								"SELECT a "
																								+ " FROM TargetAvailability a"
																								+ " WHERE a.target.entityGuid IN :targetGuids";

	public SiRackRepository(EntityManager em)
	{
		super(em);
	}

	public XRack findRackByTargetName(String targetName)
	{
		// The named query may return several racks; only the item chosen by
		// CollectionUtils.getFirstItem is returned.
		List<XRack> result = this.em.createNamedQuery("XRack.QUERY_SELECT_RACK_BY_NAME", XRack.class)
				.setParameter("targetName", targetName).getResultList();
		return CollectionUtils.getFirstItem(result);
	}

	public Collection<XRack> findRacksByTargetNames(Collection<String> targetNames)
	{
		return this.em.createNamedQuery("XRack.QUERY_SELECT_RACK_BY_NAMES", XRack.class).setParameter("targetNames", targetNames)
				.getResultList();
	}

	public List<XRack> getRackFindAll()
	{
		return this.em.createNamedQuery("XRack.QUERY_SELECT_RACK_ALL", XRack.class).getResultList();
	}

	public Collection<FirmwareInfoConfig> findFirmwaresOfAssetsInRack(Collection<String> targetNames)
	{
		// An empty name collection returns an empty list at once, without running either query.
		if (targetNames.isEmpty())
		{
			return Collections.emptyList();
		}
		// Two named queries are run because an asset's location row may identify it either by
		// correlation id or by name and type. Their results are combined into one Set through
		// unionResults.
		List<FirmwareInfoConfig> result1 = this.em
				.createNamedQuery("XRack.QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_CORR_ID_JOIN", FirmwareInfoConfig.class)
				.setParameter("containerNames", targetNames).setParameter("containerType", "oracle_si_rack").getResultList();
		List<FirmwareInfoConfig> result2 = this.em
				.createNamedQuery("XRack.QUERY_SELECT_FIRMWARE_WHERE_PARENT_GUID_NAME_TYPE_JOIN", FirmwareInfoConfig.class)
				.setParameter("containerNames", targetNames).setParameter("containerType", "oracle_si_rack").getResultList();

		Set<FirmwareInfoConfig> result = CollectionUtils.unionResults(result1, result2);
		return result;
	}

	public Collection<ComponentInfoConfigTargetComponent> getComponentInfosOfAssetsInRack(Collection<String> targetNames)
	{
		if (targetNames.isEmpty())
		{
			return Collections.emptyList();
		}
		// As with firmware, the correlation-id join and the name-and-type join each find part of
		// the assets, and the union of both is returned.
		List<ComponentInfoConfigTargetComponent> result1 = this.em
				.createNamedQuery("XRack.QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_CORR_ID_JOIN",
						ComponentInfoConfigTargetComponent.class)
				.setParameter("containerNames", targetNames).setParameter("containerType", "oracle_si_rack").getResultList();
		List<ComponentInfoConfigTargetComponent> result2 = this.em
				.createNamedQuery("XRack.QUERY_SELECT_COMPONENT_INTO_WHERE_PARENT_GUID_NAME_TYPE_JOIN",
						ComponentInfoConfigTargetComponent.class)
				.setParameter("containerNames", targetNames).setParameter("containerType", "oracle_si_rack").getResultList();
		Set<ComponentInfoConfigTargetComponent> result = CollectionUtils.unionResults(result1, result2);
		return result;
	}

	/**
	 * Overload that also restricts results to the given sensor types. Only the rack names are
	 * checked for emptiness.
	 */
	public Collection<SensorInfoConfig> getSensorInfosOfAssetsInRack(Collection<String> rackTargetNames, Collection<String> sensorTypes)
	{
		if (rackTargetNames.isEmpty())
		{
			return Collections.emptyList();
		}

		return this.em
				.createNamedQuery("XRack.QUERY_SELECT_TARGETS_SENSOR_INFO_CONFIGS_FILTER_BY_SENSOR_TYPE", SensorInfoConfig.class)
				.setParameter("containerNames", rackTargetNames).setParameter("containerType", "oracle_si_rack")
				.setParameter("sensorTypes", sensorTypes).getResultList();
	}

	public Collection<SensorInfoConfig> getSensorInfosOfAssetsInRack(Collection<String> rackTargetNames)
	{
		if (rackTargetNames.isEmpty())
		{
			return Collections.emptyList();
		}

		return this.em
				.createNamedQuery("XRack.QUERY_SELECT_TARGETS_SENSOR_INFO_CONFIGS", SensorInfoConfig.class)
				.setParameter("containerNames", rackTargetNames).setParameter("containerType", "oracle_si_rack").getResultList();
	}

	public Set<AssetType> findTargetTypesOfAssetsInRacks(Collection<String> rackTargetNames)
	{
		if (rackTargetNames.isEmpty())
		{
			return Collections.emptySet();
		}
		else
		{
			List<String> result = this.em.createNamedQuery("XRack.QUERY_SELECT_TARGET_TYPES_IN_CONTAINERS", String.class)
					.setParameter("parentNames", rackTargetNames).setParameter("parentType", "oracle_si_rack").getResultList();
			// LinkedHashSet keeps the order in which the query returned the type names while
			// wrapping each one in an AssetType.
			Set<AssetType> types = new LinkedHashSet<AssetType>();
			for (String assetType : result)
			{
				AssetType type = new AssetType(assetType);
				types.add(type);
			}

			return types;
		}
	}

	@SuppressWarnings("unchecked")
	public List<Object> getTargetTypesPlaceableToRack()
	{
		// This is a native single-column query, so each list element is one destination type value
		// as returned by the driver, not an entity.
		List<Object> resultObject =
									this.em.createNativeQuery(NATIVE_QUERY_SELECT_ASSOCIABLE_TGT_TYPES_TO_RACK)
											.getResultList();

		return resultObject;
	}

	/**
	 * Matches on display name, not target name. It can return several targets when that display
	 * name occurs in more than one of the given types.
	 */
	public List<Target> findTargetsByDisplayNameAndPossibleTypes(String targetDisplayName,
			List<String> targetTypes)
	{
		return this.em.createQuery(QUERY_GET_TARGETS_BY_NAME_IN_TYPES, Target.class)
				.setParameter("targetTypes", targetTypes).setParameter("targetDisplayName", targetDisplayName).getResultList();
	}
	
	public List<TargetAvailability> getTargetsAvailabilitiesByGuids(Collection<String> targetGuids)
	{
		List<TargetAvailability> result = 
			this.em.createQuery(QUERY_GET_TARGETS_AVAILABILITIES_BY_GUIDS, TargetAvailability.class)
				.setParameter("targetGuids", targetGuids)
				.getResultList();
		
		return result;
	}

	/**
	 * Runs the correlation-key location query and the name-and-type location query with the same
	 * container parameters and returns their union through unionResults.
	 */
	public Collection<TgtPositionStatus> getIdPositionOfTgtsInContainers(Collection<String> containerNames,
			String containerType)
	{
		List<TgtPositionStatus> queryResult1 =
												this.em.createQuery(
														QUERY_FIND_TGTS_AND_THEIR_LOCATIONS_IN_CONTAINER_BY_CONTAINER_TGT_NAME_AND_TYPE_JOIN_CORR,
														TgtPositionStatus.class).setParameter("containerNames", containerNames)
														.setParameter("containerType", containerType).getResultList();

		List<TgtPositionStatus> queryResult2 =
												this.em.createQuery(
														QUERY_FIND_TGTS_AND_THEIR_LOCATIONS_IN_CONTAINER_BY_CONTAINER_TGT_NAME_AND_TYPE_JOIN_NAME_TYPE,
														TgtPositionStatus.class).setParameter("containerNames", containerNames)
														.setParameter("containerType", containerType).getResultList();
		return CollectionUtils.unionResults(queryResult1, queryResult2);
	}

	/**
	 * Returns current values per target and metric column. Rows come back as target name, column
	 * name and value, and genHistoricalValueResultMap groups them into lists.
	 */
	public Map<String, List<MetricValue>> getHistoricalMetricsLatestByColumn(Collection<String> targetNames, String targetType,
			String metricGroupName, List<String> metricColumnNames)
	{
		Query query = this.em.createNativeQuery(String.format(QUERY_LATEST_DATA_BY_COLUMN,
				generateQuestionMarkList(targetNames.size(), MINIMAL_IN_QUERY_SIZE_TARGETS),
				generateQuestionMarkList(metricColumnNames.size(), MINIMAL_IN_QUERY_SIZE_SENZOR_IDS)));
		// Positional parameters must be bound in the order the ? marks appear: target type, then
		// the padded target list, then the group name, then the padded column list.
		int i = 1;
		query.setParameter(i++, targetType);
		i = setQueryListParam(query, targetNames, i, MINIMAL_IN_QUERY_SIZE_TARGETS);
		query.setParameter(i++, metricGroupName);
		i = setQueryListParam(query, metricColumnNames, i, MINIMAL_IN_QUERY_SIZE_SENZOR_IDS);
		@SuppressWarnings("unchecked")
		List<Object[]> queryResult = query.getResultList();
		return genHistoricalValueResultMap(queryResult);
	}

	public Map<String, Map<String, Double>> getHistoricalMetricsMaxByColumn(Collection<String> targetNames, String targetType,
			String metricGroupName, List<String> metricColumnNames, TimeZone timezone, Date from, Date to)
	{
		return getHistoricalMetricsGroupByColumn(QUERY_HISTORICAL_DATA_MAX_BY_COLUMN, targetNames, targetType, metricGroupName,
				metricColumnNames, timezone, from, to);
	}

	public Map<String, Map<String, Double>> getHistoricalMetricsAvgByColumn(Collection<String> targetNames, String targetType,
			String metricGroupName, List<String> metricColumnNames, TimeZone timezone, Date from, Date to)
	{
		return getHistoricalMetricsGroupByColumn(QUERY_HISTORICAL_DATA_AVG_BY_COLUMN, targetNames, targetType, metricGroupName,
				metricColumnNames, timezone, from, to);
	}

	/**
	 * Shared body of the max and average per-column methods. queryString must be a template built
	 * on QUERY_PART_HISTORICAL_DATA_GROUP_BY_COLUMN, because the binding order below follows that
	 * tail.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Map<String, Double>> getHistoricalMetricsGroupByColumn(String queryString, Collection<String> targetNames,
			String targetType, String metricGroupName, List<String> metricColumnNames, TimeZone timezone, Date from, Date to)
	{
		Query query =
						this.em.createNativeQuery(String.format(queryString,
								generateQuestionMarkList(targetNames.size(), MINIMAL_IN_QUERY_SIZE_TARGETS),
								generateQuestionMarkList(metricColumnNames.size(), MINIMAL_IN_QUERY_SIZE_SENZOR_IDS)));
		// Worked case with 3 targets and 2 columns. The type binds at 1, targets at 2 to 4 with
		// nulls at 5 to 21, and the group at 22. Columns bind at 23 and 24 with nulls at 25 to 28,
		// then from at 29, timezone at 30, to at 31 and timezone at 32.
		int i = 1;
		query.setParameter(i++, targetType);
		i = setQueryListParam(query, targetNames, i, MINIMAL_IN_QUERY_SIZE_TARGETS);
		query.setParameter(i++, metricGroupName);
		i = setQueryListParam(query, metricColumnNames, i, MINIMAL_IN_QUERY_SIZE_SENZOR_IDS);
		query.setParameter(i++, from);
		query.setParameter(i++, timezone.getID());
		query.setParameter(i++, to);
		// This is the last parameter, so the index is not advanced.
		query.setParameter(i, timezone.getID());
		List<Object[]> queryResult = query.getResultList();
		return genHistoricalGroupResultMap(queryResult);
	}

	/**
	 * Returns current values for one metric column across several keys. Each MetricValue's sensor
	 * field holds the KEY_PART_1 value.
	 */
	public Map<String, List<MetricValue>> getHistoricalMetricsLatestByKey(Collection<String> targetNames, String targetType,
			String metricGroupName, String metricColumnName, List<Object> metricKeys)
	{
		Query query = this.em.createNativeQuery(String.format(QUERY_LATEST_DATA_BY_KEY,
				generateQuestionMarkList(targetNames.size(), MINIMAL_IN_QUERY_SIZE_TARGETS),
				generateQuestionMarkList(metricKeys.size(), MINIMAL_IN_QUERY_SIZE_SENZOR_IDS)));
		// Unlike the column variant, the single column name is bound as a plain parameter between
		// the group name and the padded key list.
		int i = 1;
		query.setParameter(i++, targetType);
		i = setQueryListParam(query, targetNames, i, MINIMAL_IN_QUERY_SIZE_TARGETS);
		query.setParameter(i++, metricGroupName);
		query.setParameter(i++, metricColumnName);
		i = setQueryListParam(query, metricKeys, i, MINIMAL_IN_QUERY_SIZE_SENZOR_IDS);
		@SuppressWarnings("unchecked")
		List<Object[]> queryResult = query.getResultList();
		return genHistoricalValueResultMap(queryResult);
	}

	public Map<String, Map<String, Double>> getHistoricalMetricsMaxByKey(Collection<String> targetNames, String targetType,
			String metricGroupName, String metricColumnName, List<Object> metricKeys, TimeZone timezone, Date from, Date to)
	{
		return getHistoricalMetricsGroupByKey(QUERY_HISTORICAL_DATA_MAX_BY_KEY, targetNames, targetType, metricGroupName,
				metricColumnName, metricKeys, timezone, from, to);
	}

	public Map<String, Map<String, Double>> getHistoricalMetricsAvgByKey(Collection<String> targetNames, String targetType,
			String metricGroupName, String metricColumnName, List<Object> metricKeys, TimeZone timezone, Date from, Date to)
	{
		return getHistoricalMetricsGroupByKey(QUERY_HISTORICAL_DATA_AVG_BY_KEY, targetNames, targetType, metricGroupName,
				metricColumnName, metricKeys, timezone, from, to);
	}

	/**
	 * Shared body of the max and average per-key methods. Binding order follows
	 * QUERY_PART_HISTORICAL_DATA_GROUP_BY_KEY, with the time range bound last.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Map<String, Double>> getHistoricalMetricsGroupByKey(String queryString, Collection<String> targetNames,
			String targetType, String metricGroupName, String metricColumnName, List<Object> metricKeys, TimeZone timezone,
			Date from, Date to)
	{
		Query query =
						this.em.createNativeQuery(String.format(queryString,
								generateQuestionMarkList(targetNames.size(), MINIMAL_IN_QUERY_SIZE_TARGETS),
								generateQuestionMarkList(metricKeys.size(), MINIMAL_IN_QUERY_SIZE_SENZOR_IDS)));
		int i = 1;
		query.setParameter(i++, targetType);
		i = setQueryListParam(query, targetNames, i, MINIMAL_IN_QUERY_SIZE_TARGETS);
		query.setParameter(i++, metricGroupName);
		query.setParameter(i++, metricColumnName);
		i = setQueryListParam(query, metricKeys, i, MINIMAL_IN_QUERY_SIZE_SENZOR_IDS);
		query.setParameter(i++, from);
		query.setParameter(i++, timezone.getID());
		query.setParameter(i++, to);
		query.setParameter(i, timezone.getID());
		List<Object[]> queryResult = query.getResultList();
		return genHistoricalGroupResultMap(queryResult);
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, MetricThreshold>> getMetricThresholdsByKey(Collection<String> targetNames, String targetType,
			List<Object> metricKeys)
	{
		// The keys are sensor IDs matched against SENSOR_ID. The returned map goes from target
		// name to sensor ID to parsed thresholds.
		Query query =
						this.em.createNativeQuery(String.format(QUERY_SWITCH_THRESHOLDS,
								generateQuestionMarkList(targetNames.size(), MINIMAL_IN_QUERY_SIZE_TARGETS),
								generateQuestionMarkList(metricKeys.size(), MINIMAL_IN_QUERY_SIZE_SENZOR_IDS)));
		int i = 1;
		query.setParameter(i++, targetType);
		i = setQueryListParam(query, targetNames, i, MINIMAL_IN_QUERY_SIZE_TARGETS);
		// The returned index is not kept because no parameter follows the sensor ID list.
		setQueryListParam(query, metricKeys, i, MINIMAL_IN_QUERY_SIZE_SENZOR_IDS);
		List<Object[]> queryResult = query.getResultList();
		return genMetricThresholdResultMap(queryResult);
	}

	@SuppressWarnings("unchecked")
	public List<Object> getSwitchTempSensorIds(Collection<String> targetNames, String targetType)
	{
		// This template has only one IN list, so String.format receives a single placeholder list.
		Query query =
						this.em.createNativeQuery(String.format(QUERY_SWITCH_TEMP_SENSOR_IDS,
								generateQuestionMarkList(targetNames.size(), MINIMAL_IN_QUERY_SIZE_TARGETS)));
		int i = 1;
		query.setParameter(i++, targetType);
		setQueryListParam(query, targetNames, i, MINIMAL_IN_QUERY_SIZE_TARGETS);
		return query.getResultList();
	}

	/**
	 * Groups latest-value rows by target name. Each row must hold target name, name string and
	 * BigDecimal value in that order, or the casts throw.
	 */
	protected Map<String, List<MetricValue>> genHistoricalValueResultMap(List<Object[]> queryResult)
	{
		
		Map<String, List<MetricValue>> result = new HashMap<String, List<MetricValue>>();
		for (Object[] row : queryResult)
		{
			String tgtName = (String) row[0];
			String sensorName = (String) row[1];
			BigDecimal value = (BigDecimal) row[2];

			// A target gets an entry for every row it appears in, even when that row's value is
			// null and skipped below, so its list may be empty.
			List<MetricValue> columns = result.get(tgtName);
			if (columns == null)
			{
				columns = new ArrayList<MetricValue>();
				result.put(tgtName, columns);
			}
			if(value!=null)
			{
				columns.add(new MetricValue(sensorName, value.doubleValue()));
			}
		}
		return result;
	}

	/**
	 * Builds a map from target name to sensor ID to MetricThreshold. Threshold columns are cast to
	 * String and parsed, so a null or unparsable threshold becomes a null field instead of an
	 * error.
	 */
	protected Map<String, Map<String, MetricThreshold>> genMetricThresholdResultMap(List<Object[]> queryResult)
	{
		Map<String, Map<String, MetricThreshold>> result = new HashMap<String, Map<String, MetricThreshold>>();
		for (Object[] row : queryResult)
		{
			String tgtName = (String) row[0];
			String sensorName = (String) row[1];
			String warning = (String) row[2];
			String critical = (String) row[3];
			String nonRecoverable = (String) row[4];

			Map<String, MetricThreshold> columns = result.get(tgtName);
			if (columns == null)
			{
				columns = new HashMap<String, MetricThreshold>();
				result.put(tgtName, columns);
			}
			// A row without a sensor ID still creates the target's inner map but adds no threshold
			// to it.
			if (sensorName != null)
			{
				columns.put(sensorName,
						new MetricThreshold(getSafeDouble(warning), getSafeDouble(critical), getSafeDouble(nonRecoverable)));
			}
		}
		return result;
	}

	/**
	 * Builds a map from target name to column or key to aggregated value. Null aggregates are left
	 * out of the inner map, and when two rows share a target and name the later one overwrites the
	 * earlier.
	 */
	protected Map<String, Map<String, Double>> genHistoricalGroupResultMap(List<Object[]> queryResult)
	{
		Map<String, Map<String, Double>> result = new HashMap<String, Map<String, Double>>();
		for (Object[] row : queryResult)
		{
			String tgtName = (String) row[0];
			String sensorName = (String) row[1];
			BigDecimal group = (BigDecimal) row[2];

			Map<String, Double> columns = result.get(tgtName);
			if (columns == null)
			{
				columns = new HashMap<String, Double>();
				result.put(tgtName, columns);
			}
			if (group != null)
			{
				columns.put(sensorName, group.doubleValue());
			}
		}
		return result;
	}

	/**
	 * Turns a threshold string into a Double. It returns null for null input and for any text that
	 * Double.parseDouble rejects.
	 */
	private static Double getSafeDouble(String value)
	{
		try
		{
			return value == null ? null : Double.parseDouble(value);
		}
		catch (NumberFormatException ex)
		{
			return null;
		}
	}

	// Builds "?,?,...,?" with at least minimalSize placeholders
	private final String generateQuestionMarkList(int size, int minimalSize)
	{
		// For size 2 and minimalSize 6, s is 6 and the result is six ? marks joined by commas. A
		// list longer than the minimum gets one mark per element.
		int s = Math.max(size, minimalSize);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s; i++)
		{
			b.append("?");
			if (i < s - 1)
			{
				b.append(",");
			}
		}
		return b.toString();
	}

	// Binds the list values and pads the remaining placeholders with null; returns the next free index
	private final int setQueryListParam(Query query, Collection<? extends Object> list, int startIndex, int minimalSize)
	{
		int index = startIndex;
		// Binds must match generateQuestionMarkList's count for the same size and minimum, or
		// every later positional index falls out of step with the SQL. With startIndex 2, 3 values
		// and minimalSize 20, values go to 2 to 4, nulls to 5 to 21, and 22 is returned.
		int s = Math.max(list.size(), minimalSize);
		Iterator<? extends Object> it = list.iterator();
		while (it.hasNext())
		{
			query.setParameter(index++, it.next());
		}
		if (index < s + startIndex)
		{
			for(; index<s+startIndex; index++)
				query.setParameter(index, null);
		}
		return index;
	}

	/**
	 * Holds one latest-value row: the metric column or key name and its value converted to double.
	 */
	public static class MetricValue
	{
		private final String	sensor;

		private final double	latest;

		public MetricValue(String column, double latest)
		{
			super();
			this.sensor = column;
			this.latest = latest;
		}

		public String getSensor()
		{
			return this.sensor;
		}

		public double getLatest()
		{
			return this.latest;
		}
	}

	/**
	 * Holds the warning, critical and non-recoverable upper thresholds of one sensor. Each may be
	 * null when the stored text is missing or not a number.
	 */
	public static class MetricThreshold
	{
		private final Double	warning;

		private final Double	critical;

		private final Double	nonRecoverable;

		public MetricThreshold(Double warning, Double critical, Double nonRecoverable)
		{
			super();
			this.warning = warning;
			this.critical = critical;
			this.nonRecoverable = nonRecoverable;
		}

		public Double getWarning()
		{
			return this.warning;
		}

		public Double getCritical()
		{
			return this.critical;
		}

		public Double getNonRecoverable()
		{
			return this.nonRecoverable;
		}

	}

}
