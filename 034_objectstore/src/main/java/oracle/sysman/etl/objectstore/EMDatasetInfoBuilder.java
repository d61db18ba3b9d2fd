package oracle.sysman.etl.objectstore;

import java.sql.JDBCType;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class EMDatasetInfoBuilder {

	private ChronoField collectionFrequency;

	private List<String> columnNames = new ArrayList<>();

	private List<String> columnKeys = new ArrayList<>();

	private List<JDBCType> columnTypes = new ArrayList<>();

	private String datasetSource;

	private String datasetVersion;

	private String datasetName;

	private String targetType;

	/**
	 * Raw empty set: immutable, so anything that tries to add GUIDs to the built instance fails.
	 */
	private Set<String> targetGuids = Collections.EMPTY_SET;

	private EM_OBJECTSTORE_CONSUMER consumer;

	private Set<String> objectNameOptions = Collections.EMPTY_SET;

	private String emid;

	private boolean isIncomplete = false;

	// each check yields true when the builder state is invalid
	private final LinkedHashMap<String, Predicate<EMDatasetInfoBuilder>> ALL_CHECKS = new LinkedHashMap<>();
	{
		ALL_CHECKS.put("withDatasetName missing ", b -> b.datasetName == null);
		// An empty or null key list passes; otherwise every key must appear among the column
		// names, e.g. keys [A] with names [A,B] pass, keys [C] fail.
		ALL_CHECKS.put("columnKeys not a subset of columnNames ", b -> (b.columnNames != null && b.columnKeys != null) && !b.columnKeys.isEmpty() && !b.columnNames.containsAll(b.columnKeys));
	}

	public EMDatasetInfoBuilder() {
	}

	/**
	 * @param objectName
	 * @return
	 */
	public EMDatasetInfoBuilder from(ObjectName objectName) {

		// resolve the components of the object name and pass on their individual string values
		Map<String, String> components = EMObjectStoreUtils.getComponents(objectName);
		withDatasetName(components.get("ds"));
		withDatasetVersion(components.get("ds-version"));
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException
		// when the consumer component is missing.
		withConsumer(EM_OBJECTSTORE_CONSUMER.valueOf(components.get("consumer")));
		withTargetType(components.get("tt"));
		withEmid(components.get("emid"));
		// since the target guid is missing this instance is incomplete
		withTargetGuids(new HashSet<>());
		// Set after all with calls so that nothing here clears it; equality ignores this flag.
		isIncomplete = true;
		return this;
	}

	/**
	 * @param info
	 * @return
	 */
	public EMDatasetInfoBuilder from(EMDatasetInfo info) {
		withDatasetName(info.getDatasetName());
		withDatasetVersion(info.getDatasetVersion());
		withConsumer(info.getConsumer());
		withTargetType(info.getTargetType());
		withEmid(info.getEmid());
		withColumnNames(info.getColumnNames());
		// A null key list is replaced by an empty one so the subset check in build passes.
		withColumnKeys(info.getColumnKeys() == null ? new ArrayList<>() : info.getColumnKeys());
		withColumnTypes(info.getColumnTypes());
		// The set is passed on as is; the constructor wraps it again as unmodifiable.
		withTargetGuids(info.getTargetGuids());
		withObjectNameOptions(info.getObjectNameOptions());
		withCollectionFrequency(info.getCollectionFrequency());
		withDatasetSource(info.getDatasetSource());
		return this;
	}

	/**
	 * @param collectionFrequency
	 * @return
	 */
	public EMDatasetInfoBuilder withCollectionFrequency(ChronoField collectionFrequency) {
		this.collectionFrequency = collectionFrequency;
		return this;
	}

	/**
	 * @param columnNames
	 * @return
	 */
	public EMDatasetInfoBuilder withColumnNames(List<String> columnNames) {
		this.columnNames = columnNames;
		return this;
	}

	/**
	 * @param columnKeys
	 * @return
	 */
	public EMDatasetInfoBuilder withColumnKeys(List<String> columnKeys) {
		this.columnKeys = columnKeys;
		return this;
	}

	/**
	 * @param columnTypes
	 * @return
	 */
	public EMDatasetInfoBuilder withColumnTypes(List<JDBCType> columnTypes) {
		this.columnTypes = columnTypes;
		return this;
	}

	/**
	 * @param datasetSource
	 * @return
	 */
	public EMDatasetInfoBuilder withDatasetSource(String datasetSource) {
		this.datasetSource = datasetSource;
		return this;
	}

	/**
	 * @param datasetVersion
	 * @return
	 */
	public EMDatasetInfoBuilder withDatasetVersion(String datasetVersion) {
		this.datasetVersion = datasetVersion;
		return this;
	}

	/**
	 * @param datasetName
	 * @return
	 */
	public EMDatasetInfoBuilder withDatasetName(String datasetName) {
		this.datasetName = datasetName;
		return this;
	}

	/**
	 * @param targetType
	 * @return
	 */
	public EMDatasetInfoBuilder withTargetType(String targetType) {
		this.targetType = targetType;
		return this;
	}

	/**
	 * @param targetGuids
	 * @return
	 */
	public EMDatasetInfoBuilder withTargetGuids(Set<String> targetGuids) {
		// a missing set of target GUIDs is treated as an empty set
		this.targetGuids = targetGuids == null ? Collections.EMPTY_SET : targetGuids;
		return this;
	}

	/**
	 * @param consumer
	 * @return
	 */
	public EMDatasetInfoBuilder withConsumer(EM_OBJECTSTORE_CONSUMER consumer) {
		this.consumer = consumer;
		return this;
	}

	/**
	 * @param objectNameOptions
	 * @return
	 */
	public EMDatasetInfoBuilder withObjectNameOptions(Set<String> objectNameOptions) {
		// a missing set of object name options is treated as an empty set
		this.objectNameOptions = objectNameOptions == null ? Collections.EMPTY_SET : objectNameOptions;
		return this;
	}

	/**
	 * @param emid
	 * @return
	 */
	public EMDatasetInfoBuilder withEmid(String emid) {
		this.emid = emid;
		return this;
	}

	/**
	 * @return
	 * @throws EMObjectStoreInvalidArgumentException
	 */
	public EMDatasetInfo build() throws EMObjectStoreInvalidArgumentException {

		// Must run before construction so that an instance with no dataset name or with keys
		// outside the column names is never created.
		EMObjectStoreUtils.validate(this, ALL_CHECKS);
		EMDatasetInfo info = new EMDatasetInfo(collectionFrequency, columnNames, columnKeys, columnTypes, datasetSource,
											   datasetVersion, datasetName, targetType, targetGuids, consumer,
											   objectNameOptions, emid);
		// The constructor leaves incomplete false, so it is carried over here after construction.
		info.setIncomplete(isIncomplete);
		return info;
	}
}
