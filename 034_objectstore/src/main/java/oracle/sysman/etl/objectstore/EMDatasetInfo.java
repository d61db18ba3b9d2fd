/*
 * Describes one dataset in the object store: its collection frequency, columns and their types,
 * source, version, name, target type, target GUIDs, consumer, options and EMID, read from and
 * written to JSON by Jackson. Jackson builds instances through the empty constructor and the
 * annotated setters, while EMDatasetInfoBuilder validates its state and calls the full
 * constructor. Equality decides when two descriptions name the same dataset; the incomplete flag,
 * columnKeys and objectNameOptions take no part in it.
 */
package oracle.sysman.etl.objectstore;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.sql.JDBCType;
import java.time.temporal.ChronoField;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Null fields are left out of the JSON, so an instance with no emid writes no "emid" key;
 * columnKeys and emid are not in the property order, so Jackson writes them after the listed
 * properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
// documents the order of the properties in the JSON file
@JsonPropertyOrder({ "collectionFrequency", "columnNames", "columnTypes", "datasetSource", "datasetVersion",
	                 "datasetName", "targetType", "targetGuids", "consumer", "objectNameOptions"})
// unknown properties are ignored and the incomplete attribute is never taken from or written to JSON
@JsonIgnoreProperties(ignoreUnknown = true,
					  value = "incomplete")
public class EMDatasetInfo {
	
	public final static String USE_CONSUMER_IN_PATH = "useConsumerInPath";
	
	@JsonProperty("collectionFrequency")
	private ChronoField collectionFrequency;
	
	@JsonProperty("columnNames")
	private List<String> columnNames = null;
		
	// Not used by equals, hashCode or toString; the builder rejects a non-empty list that is not a
	// subset of columnNames.
	@JsonProperty("columnKeys")
	private List<String> columnKeys = null;
	
	@JsonProperty("columnTypes")
	private List<JDBCType> columnTypes = null;
	
	@JsonProperty("datasetSource")
	private String datasetSource;
	
	@JsonProperty("datasetVersion")
	private String datasetVersion;
	
	@JsonProperty("datasetName")
	private String datasetName;
	
	@JsonProperty("targetType")
	private String targetType;

	@JsonProperty("targetGuids")
	// deserialize the targetGuids into a LinkedHashSet to keep their order
	@JsonDeserialize(as = LinkedHashSet.class)
	private Set<String> targetGuids = null;
	
	// part of the tuple uniqueness
	@JsonProperty("consumer")
	private EM_OBJECTSTORE_CONSUMER consumer;
	
	// Stored without wrapping and excluded from equality and hashing, so two instances differing
	// only in options are equal.
	@JsonProperty("objectNameOptions")
	private Set<String> objectNameOptions = null;
	
	// Compared in equals but left out of hashCode; this stays consistent, because equal instances
	// still agree on every hashed field.
	@JsonProperty("emid")
	private String emid;
	
	// -------- ATTRIBUTES NOT USED AS PART OF EQUALITY BUT POPULATED --------
	
	/**
	 * Marks instances that were built from partial information, such as an object name.
	 */
	private boolean incomplete = false;
	
	/**
	 * An empty constructor required by Jackson.
	 */
	public EMDatasetInfo(){ }
	
	/**
	 * A full constructor to be invoked directly or through a builder.
	 * 
	 * @param collectionFrequency
	 * @param columnNames
	 * @param columnKeys
	 * @param columnTypes
	 * @param datasetSource
	 * @param datasetVersion
	 * @param datasetName
	 * @param targetType
	 * @param targetGuids
	 * @param consumer
	 * @param objectNameOptions
	 * @param emid
	 */
	protected EMDatasetInfo(ChronoField collectionFrequency, List<String> columnNames, List<String> columnKeys,
							List<JDBCType> columnTypes, String datasetSource, String datasetVersion, 
							String datasetName, String targetType, Set<String> targetGuids, 
							EM_OBJECTSTORE_CONSUMER consumer, Set<String> objectNameOptions, String emid) {
		// The column lists are wrapped through EMObjectStoreUtils, so callers cannot change them
		// after construction.
		super();
		this.collectionFrequency = collectionFrequency;
		this.columnNames = EMObjectStoreUtils.toUnmodifiableList(columnNames);
		this.columnKeys = EMObjectStoreUtils.toUnmodifiableList(columnKeys);
		this.columnTypes = EMObjectStoreUtils.toUnmodifiableList(columnTypes);
		this.datasetSource = datasetSource;
		this.datasetVersion = datasetVersion;
		this.datasetName = datasetName;
		this.targetType = targetType;
		// Collections.unmodifiableSet throws NullPointerException on null, so targetGuids must not
		// be null here; the builder meets this by replacing a null set with an empty one.
		this.targetGuids = Collections.unmodifiableSet( targetGuids );
		this.consumer = consumer;
		this.objectNameOptions = objectNameOptions;
		this.emid = emid;
	}

	@JsonProperty("collectionFrequency")
	public ChronoField getCollectionFrequency() {
		return collectionFrequency;
	}

	@JsonProperty("collectionFrequency")
	public void setCollectionFrequency(ChronoField collectionFrequency) {
		this.collectionFrequency = collectionFrequency;
	}

	@JsonProperty("columnNames")
	public List<String> getColumnNames() {
		return columnNames;
	}
	
	@JsonProperty("columnKeys")
	public List<String> getColumnKeys() {
		return columnKeys;
	}

	@JsonProperty("columnNames")
	public void setColumnNames(List<String> columnNames) {
		// Applies the same wrapping as the constructor, so lists set by Jackson are held in the
		// same form as lists passed by the builder.
		this.columnNames = EMObjectStoreUtils.toUnmodifiableList( columnNames );
	}
	
	@JsonProperty("columnKeys")
	public void setColumnKeys(List<String> columnKeys) {
		this.columnKeys = EMObjectStoreUtils.toUnmodifiableList( columnKeys );
	}

	@JsonProperty("columnTypes")
	public List<JDBCType> getColumnTypes() {
		return columnTypes;
	}

	@JsonProperty("columnTypes")
	public void setColumnTypes(List<JDBCType> columnTypes) {
		this.columnTypes = EMObjectStoreUtils.toUnmodifiableList( columnTypes );
	}

	@JsonProperty("datasetSource")
	public String getDatasetSource() {
		return datasetSource;
	}

	@JsonProperty("datasetSource")
	public void setDatasetSource(String datasetSource) {
		this.datasetSource = datasetSource;
	}

	@JsonProperty("datasetVersion")
	public String getDatasetVersion() {
		return datasetVersion;
	}

	@JsonProperty("datasetVersion")
	public void setDatasetVersion(String datasetVersion) {
		this.datasetVersion = datasetVersion;
	}

	@JsonProperty("datasetName")
	public String getDatasetName() {
		return datasetName;
	}

	@JsonProperty("datasetName")
	public void setDatasetName(String datasetName) {
		this.datasetName = datasetName;
	}

	@JsonProperty("targetType")
	public String getTargetType() {
		return targetType;
	}

	@JsonProperty("targetType")
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@JsonProperty("targetGuids")
	public Set<String> getTargetGuids() {		
		return targetGuids;
	}

	@JsonProperty("targetGuids")
	public void setTargetGuids(Set<String> targetGuids) {
		// Unlike the constructor, the set is stored as given without an unmodifiable wrapper;
		// during deserialization Jackson supplies a LinkedHashSet, as declared on the field.
		this.targetGuids = targetGuids;
	}

	/**
	 * An optional consumer. This attribute represents part of the key type.
	 */
	@JsonProperty("consumer")
	public EM_OBJECTSTORE_CONSUMER getConsumer() {
		return consumer;
	}

	@JsonProperty("consumer")
	public void setConsumer(EM_OBJECTSTORE_CONSUMER consumer) {
		this.consumer = consumer;
	}

	@JsonProperty("objectNameOptions")
	public Set<String> getObjectNameOptions() {
		return objectNameOptions;
	}

	@JsonProperty("objectNameOptions")
	public void setObjectNameOptions(Set<String> objectNameOptions) {
		this.objectNameOptions = objectNameOptions;
	}

	/**
	 * An optional EMID.
	 */
	@JsonProperty("emid")
	public String getEmid() {
		return emid;
	}

	@JsonProperty("emid")
	public void setEmid(String emid) {
		this.emid = emid;
	}
	
	// ------ INFORMATIONAL METHODS THAT ARE *NOT* AVAILABLE FOR SERIALIZATION
	
	/**
	 * Returns the column names that contain TARGET_GUID.
	 */
	public Set<String> getTargetGuidColumns() {
		// Matches by substring, so columns [TARGET_GUID, SRC_TARGET_GUID, VALUE] give
		// {TARGET_GUID, SRC_TARGET_GUID}; the result keeps no column order, and a null
		// columnNames, as left by the empty constructor when the JSON has none, throws
		// NullPointerException.
		return columnNames.stream()
						  .filter( c -> c.contains( "TARGET_GUID" ))
						  .collect( Collectors.toSet() );
	}
	
	public boolean isIncomplete() {
		// True only when the builder was filled from an ObjectName, which carries no target GUIDs;
		// Jackson never sets it, because the property is ignored in JSON.
		return incomplete;
	}

	/**
	 * Package private so that only code in this package can mark an instance incomplete.
	 * @param incomplete
	 */
	void setIncomplete(boolean incomplete) {
		this.incomplete = incomplete;
	}

	@Override
	public String toString() {
		// Leaves out consumer, columnKeys and the incomplete flag, so two strings that look the
		// same can belong to unequal instances that differ in consumer.
		return new ToStringBuilder(this)
			.append("collectionFrequency", collectionFrequency)
			.append("columnNames", columnNames)
			.append("columnTypes", columnTypes)
			.append("datasetSource", datasetSource)
			.append("datasetVersion", datasetVersion)
			.append("datasetName", datasetName)
			.append("targetType", targetType)
			.append("targetGuids", targetGuids)
			.append("objectNameOptions", objectNameOptions)
			.append("emid", emid)
			.toString();
	}

	@Override
	public int hashCode() {
		// Hashes the nine fields that equals compares, apart from emid; changing any of them on an
		// instance held in a HashSet or used as a map key loses it there.
		return new HashCodeBuilder()
			.append(datasetVersion)
			.append(columnNames)
			.append(columnTypes)
			.append(targetGuids)
			.append(datasetName)
			.append(collectionFrequency)
			.append(targetType)
			.append(consumer)
			.append(datasetSource)
			.toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// The instanceof test also returns false for null, and lets a subclass instance compare
		// equal to this one.
		if ((other instanceof EMDatasetInfo) == false) {
			return false;
		}
		EMDatasetInfo rhs = ((EMDatasetInfo) other);
		// Lists compare by order and element, so the same columns in a different order make the
		// instances unequal; sets compare by content, so a LinkedHashSet and a HashSet with the
		// same GUIDs are equal.
		return new EqualsBuilder()
			.append(datasetVersion, rhs.datasetVersion)
			.append(columnNames, rhs.columnNames)
			.append(columnTypes, rhs.columnTypes)
			.append(targetGuids, rhs.targetGuids)
			.append(datasetName, rhs.datasetName)
			.append(collectionFrequency, rhs.collectionFrequency)
			.append(targetType, rhs.targetType)
			.append(consumer, rhs.consumer)
			.append(datasetSource, rhs.datasetSource)
			.append(emid, rhs.emid)
			.isEquals();
	}
}
