/*
 * Contract for a runbook context built from an incident: an id, a type, an ordered property list,
 * recommendation metadata and a display order. It also holds the attribute ids and map keys that
 * builders and readers of that context share.
 */
package oracle.sysman.platform.events.service.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.events.model.AttributeDataType;

public interface IncidentRunbookContext
{
    public static final String TARGET_TYPE_ATTRIBUTE_ID = "ora_target_type_name";
    public static final String TITLE_SUFFIX_ATTRIBUTE_ID = "_ora_runbook_title_suffix";
    public static final String DESCRIPTION_SUFFIX_ATTRIBUTE_ID = "_ora_runbook_description_suffix";
    public static final String COMPRESSION_IS_COMPRESSED_ATTRIBUTE_ID = "ora_incident_is_compression_incident";
    public static final String COMPRESSION_EVENT_COUNT_ATTRIBUTE_ID = "ora_incident_compression_event_count";
    public static final String COMPRESSION_TYPE_ATTRIBUTE_ID = "ora_incident_compression_type_name";
    public static final String COMPRESSION_TYPE_MANUAL = "MANUAL";
    /**
     * Appended, after any prefix, to an id whose props map asks for a display-name pair; the raw
     * value goes under the _name id and the localized label under the _display_name id.
     */
    public static final String NAME_ATTRIBUTE_SUFFIX = "_name";
    public static final String DISPLAY_NAME_ATTRIBUTE_SUFFIX = "_display_name";
    /**
     * Put in front of a grouping attribute key, so key k yields the property id
     * ora_incident_compression_by_k.
     */
    public static final String COMPRESSION_BY_ATTRIBUTE_ID_SUFFIX = "ora_incident_compression_by_";
    public static final String ATTRIBUTE_PROPS_MAP_KEY_NAME = "name";
    public static final String ATTRIBUTE_PROPS_MAP_KEY_IS_DISP_NAME_PROP_REQUIRED = "isDisplayNamePropRequired";

    public static final String DISPLAY_METADATA_KEY_HEADER = "header";
    public static final String DISPLAY_METADATA_KEY_ORDER = "order";

    public static final String RECOMMENDATION_METADATA_KEY = "recommendationMetadata";
    public static final String RECOMMENDATION_METADATA_REQUIRED_PROP_KEY = "requiredProperties";
    public static final String RECOMMENDATION_METADATA_OPTIONAL_PROP_KEY = "optionalProperties";
    public static final String NAME_PREFIX_LOOKUP_METADATA_KEY = "NamePrefixLookupKey";

    public final static String EVENT_TYPE_METRIC_ERROR = "metric_error";

    String getId();
    String getType();
    List<Attribute> getProperties();
    Object getRecommendationMetadata();
    List<String> getDisplayOrderList();

    void addProperty(String id, String name, String description, String value, AttributeDataType dataType);
    void addProperty(Map<String, String> attributePropsMap, String name, String description, String value,
            String displayValue, AttributeDataType dataType, String idPrefix);
    void setRecommendationMetadata(Object recommendationMetadata, IncidentDetails incidentDetails);
    void setEventType(String eventType);

    /**
     * Builds the map the seven-argument addProperty reads: the id under name and the flag string
     * under isDisplayNamePropRequired, where "true" in any case asks for the _name and
     * _display_name pair.
     */
    default public Map<String, String> getPropsMap (String name, String isDisplayNamePropRequired) {
      Map<String, String> oPropsMap = new HashMap<>();
                oPropsMap.put(ATTRIBUTE_PROPS_MAP_KEY_NAME, name);
                oPropsMap.put(ATTRIBUTE_PROPS_MAP_KEY_IS_DISP_NAME_PROP_REQUIRED, isDisplayNamePropRequired);
      return oPropsMap;
    }
};
