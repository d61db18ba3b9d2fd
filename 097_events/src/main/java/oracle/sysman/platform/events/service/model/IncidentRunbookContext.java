/*
 * Declares a context that holds an id, a type and a list of Attribute properties, plus
 * recommendation metadata set from a rules payload and an IncidentDetails. It also collects the
 * string keys its implementations share: attribute ids, suffixes joined onto event types and
 * attribute names, keys of the properties map taken by the second addProperty overload, and keys
 * for display and recommendation metadata. The getPropsMap default method builds that properties
 * map, so callers need not know its two key names. setEventType supplies the event type that
 * suffixed attribute ids are built from.
 */
package oracle.sysman.platform.events.service.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.events.model.AttributeDataType;

public interface IncidentRunbookContext {
	
	public static final String TARGET_TYPE_ATTRIBUTE_ID = "ora_target_type_name";
	
	//The suffix is appended to each event type
	public static final String TITLE_SUFFIX_ATTRIBUTE_ID = "_ora_runbook_title_suffix";
	public static final String DESCRIPTION_SUFFIX_ATTRIBUTE_ID = "_ora_runbook_description_suffix";
	
	public static final String COMPRESSION_IS_COMPRESSED_ATTRIBUTE_ID = "ora_incident_is_compression_incident";
	public static final String COMPRESSION_EVENT_COUNT_ATTRIBUTE_ID = "ora_incident_compression_event_count";
	public static final String COMPRESSION_TYPE_ATTRIBUTE_ID = "ora_incident_compression_type_name";
	/**
	 * Compared with the compression type attribute value.
	 */
	public static final String COMPRESSION_TYPE_MANUAL = "MANUAL";	
	public static final String NAME_ATTRIBUTE_SUFFIX = "_name";
	public static final String DISPLAY_NAME_ATTRIBUTE_SUFFIX = "_display_name";
	/**
	 * The value ends with an underscore, so a name is appended directly after it to form a full
	 * attribute id.
	 */
	public static final String COMPRESSION_BY_ATTRIBUTE_ID_SUFFIX = "ora_incident_compression_by_";
	
	/**
	 * Keys of the map built by getPropsMap and read by the map-taking addProperty overload.
	 */
	public static final String ATTRIBUTE_PROPS_MAP_KEY_NAME = "name";
	public static final String ATTRIBUTE_PROPS_MAP_KEY_IS_DISP_NAME_PROP_REQUIRED = "isDisplayNamePropRequired";

	/**
	 * Keys for display metadata, alongside the order exposed by getDisplayOrderList.
	 */
	public static final String DISPLAY_METADATA_KEY_HEADER = "header";
	public static final String DISPLAY_METADATA_KEY_ORDER = "order";

	/**
	 * The first key names the recommendation metadata block; the other three name its parts.
	 */
	public static final String RECOMMENDATION_METADATA_KEY = "recommendationMetadata";
	public static final String RECOMMENDATION_METADATA_ASSOC_RB_PROP_KEY = "associatedRunbooks";
	public static final String RECOMMENDATION_METADATA_REQUIRED_PROP_KEY = "requiredProperties";
	public static final String RECOMMENDATION_METADATA_OPTIONAL_PROP_KEY = "optionalProperties";	
	
	public static final String NAME_PREFIX_LOOKUP_METADATA_KEY = "NamePrefixLookupKey";
    public static final String EVENT_TYPE_METRIC_ERROR = "metric_error";
	
	String getId();
	String getType();
	List<Attribute> getProperties();
	void addProperty(String id, String name, String displayName, String value, 
			AttributeDataType dataType);
	/**
	 * Receives name and display-name flag through propsMap, normally built by getPropsMap, instead
	 * of a plain id and name; eventType comes with the call.
	 */
	void addProperty(Map<String, String> propsMap, String isDisplayNamePropRequired, 
			String description, String value, String displayValue, 
			AttributeDataType dataType, String eventType);
	Object getRecommendationMetadata();
	List<String> getDisplayOrderList();
	void setRecommendationMetadata(Object activeRulesPayload, IncidentDetails incidentDetails);
	void setEventType(String eventType);

	// Helper method to fill in the Map needed to pass to the addProperty API
	default Map<String, String> getPropsMap(String name, String isDisplayNamePropRequired)
	{
		// A fresh HashMap on each call, so the caller owns and may change it; null arguments are
		// stored as null values, which HashMap allows.
		Map<String, String> oPropsMap = new HashMap<String, String>();
		
		oPropsMap.put(ATTRIBUTE_PROPS_MAP_KEY_NAME, name);
		oPropsMap.put(ATTRIBUTE_PROPS_MAP_KEY_IS_DISP_NAME_PROP_REQUIRED, isDisplayNamePropRequired);
		
		return oPropsMap;
	}
}
