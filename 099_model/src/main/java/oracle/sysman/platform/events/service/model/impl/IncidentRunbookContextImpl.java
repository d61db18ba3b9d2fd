/*
 * Turns an incident's details into the flat list of named properties a runbook receives, plus a
 * display order and recommendation metadata. The constructor builds all properties in one pass:
 * fixed incident fields first, then target or source fields, then compression fields when the
 * incident counts as compressed. The description suffix property is added only once, by the
 * single-target branch or else by the compression branch, and a shared flag tracks which.
 * setEventType must be called before setRecommendationMetadata for the event type to decide
 * whether compression properties are optional or required.
 */
package oracle.sysman.platform.events.service.model.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.core.common.events.model.rsc.EventsServiceMsgID;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.events.model.AttributeDataType;
import oracle.sysman.platform.events.model.GroupingCriteria;
import oracle.sysman.platform.events.model.TargetInfo;
import oracle.sysman.platform.events.service.model.Attribute;
import oracle.sysman.platform.events.service.model.IncidentDetails;
import oracle.sysman.platform.events.service.model.IncidentRunbookContext;

public class IncidentRunbookContextImpl implements IncidentRunbookContext, EventsServiceMsgID
{
    private String id;
    /**
     * Properties in the order they were added; getProperties hands out this same list, so changes
     * made by a caller show up here.
     */
    private List<Attribute> properties;
    /**
     * Empty until setRecommendationMetadata fills its required and optional lists.
     */
    private HashMap<String, Object> recommendationMetadata;
    /**
     * Starts with the display id, message and creation time ids, and gains target name and target
     * type display name only for a single target.
     */
    private List<String> displayOrderList;
    /**
     * Set by the single-target branch so the compression branch does not add a second description
     * suffix property.
     */
    private boolean isRunbookDescSuffixPropertyAdded;
    /**
     * Read only by setRecommendationMetadata, so it has to be set before that call.
     */
    private String eventType;

    public IncidentRunbookContextImpl(IncidentDetails incidentDetails)
    {
        this.properties = new ArrayList<Attribute>();
        this.recommendationMetadata = new HashMap<>();
        // Every id here names a property the constructor always adds, so the initial order never
        // points at a missing property.
        this.displayOrderList = new ArrayList<>(Arrays.asList("ora_context_id_display_name", "ora_incident_message", "ora_incident_creation_time"));

        id = incidentDetails.getId();
        String strTitleSuffixAttrVal = NLSProvider.getLocalizedMessage("RUNBOOK_CONTEXT_TYPE_INCIDENT", "EventsServiceMsg", new String[0]);
        // The title suffix is the localized context type label, a space and the display id; for
        // example, display id 42 gives the label followed by " 42".
        addProperty(TITLE_SUFFIX_ATTRIBUTE_ID, "Runbook Title Suffix", null, strTitleSuffixAttrVal + " " + incidentDetails.getDisplayId(), AttributeDataType.STRING);
        addProperty("ora_context_id_display_name", "Display ID", "Display ID for the incident", incidentDetails.getDisplayId() + "", AttributeDataType.NUMBER);
        addProperty("ora_incident_id", "ID", "ID for the incident", incidentDetails.getId(), AttributeDataType.STRING);
        addProperty("ora_incident_message", "Message", "Summary message for the incident", incidentDetails.getSummary(), AttributeDataType.STRING);
        Map <String, String> propsMap = null;
        // Severity is stored twice: the internal code as a string and its label in the client
        // locale.
        addProperty("ora_incident_severity", "Severity", "Severity code for the incident", incidentDetails.getSeverityCode().getInternalValue() + "", AttributeDataType.STRING);
        addProperty("ora_incident_severity_display_name", "Severity Display Name", "Severity for the incident", incidentDetails.getSeverityCode().getLocalizedLabel(ExecutionContext.getClientLocale()), AttributeDataType.STRING);
        addProperty("ora_incident_creation_time", "Creation Time", "Time of creation", incidentDetails.getTimeCreated(), AttributeDataType.DATE);

        // With no target list no target property is added; an empty list falls through to the
        // multi-target branch and yields an empty ora_target_ids value.
        if (incidentDetails.getTargetInfoList() != null) {
            if (incidentDetails.getTargetInfoList().size() == 1) {
                String strTargetName = ((TargetInfo) incidentDetails.getTargetInfoList().get(0)).getTargetName();
                String strTargetTypeLabel = ((TargetInfo) incidentDetails.getTargetInfoList().get(0)).getTargetTypeLabel(ExecutionContext.getClientLocale());
                addProperty("ora_target_name", "Target Name", "Name of the target", strTargetName, AttributeDataType.STRING);
                // With flag "true" and no prefix this adds ora_target_type_name, the id
                // setRecommendationMetadata marks as required, and ora_target_type_display_name,
                // the id appended to the display order below.
                propsMap = getPropsMap("ora_target_type", "true");
                addProperty(propsMap, "Target Type", "Type of the target", ((TargetInfo) incidentDetails.getTargetInfoList().get(0)).getTargetType(), strTargetTypeLabel, AttributeDataType.STRING, null);
                addProperty("ora_target_id", "Target ID", "ID of the target", ((TargetInfo) incidentDetails.getTargetInfoList().get(0)).getTargetGUID(), AttributeDataType.STRING);
                if ("host".equals(((TargetInfo) incidentDetails.getTargetInfoList().get(0)).getTargetType())) {
                    addProperty("ora_target_host_name", "Host of the Target", "Host name of the target", ((TargetInfo) incidentDetails.getTargetInfoList().get(0)).getTargetName(), AttributeDataType.STRING);
                }

                // The flag is still false at this point in the constructor, so a single-target
                // incident always gets its description suffix from the target name and type label.
                if (!isRunbookDescSuffixPropertyAdded) {
                    String strDescSuffixAttrName = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_DESC_SUFFIX_NAME", "EventsServiceMsg", new String[0]);
                    addProperty(DESCRIPTION_SUFFIX_ATTRIBUTE_ID, strDescSuffixAttrName, null, NLSProvider.getLocalizedMessage(
                            "ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE",
                            "EventsServiceMsg",
                            new String[]{strTargetName,
                            strTargetTypeLabel}), AttributeDataType.STRING);
                    isRunbookDescSuffixPropertyAdded = true;
                }
                displayOrderList.add("ora_target_name");
                displayOrderList.add("ora_target_type_display_name");
            } else {
                // Several targets give only a comma-joined GUID list; for example, GUIDs A, B and
                // C give "A,B,C". No target name, type, display order entry or description suffix
                // is added here.
                StringBuilder targetIds = new StringBuilder();
                incidentDetails.getTargetInfoList().forEach(targetInfo -> {
                    if (targetIds.length() > 0) {
                        targetIds.append(",");
                    }
                    targetIds.append(targetInfo.getTargetGUID());
                });
                addProperty("ora_target_ids", "Affected Targets", "List of target GUIDs for the incident", targetIds.toString(), AttributeDataType.STRING);
            }
        }

        // A non-null source object id adds source name, source id and a source type pair named
        // ora_incident_source_type_name and ora_incident_source_type_display_name.
        if (incidentDetails.getSourceObjId() != null) {
            addProperty("ora_incident_source_name", "Source Name", "Non-target source object name", incidentDetails.getSourceObjName(), AttributeDataType.STRING);
            addProperty("ora_incident_source_id", "Source ID", "Non-target source identifier", incidentDetails.getSourceObjId(), AttributeDataType.STRING);
            propsMap = getPropsMap("ora_incident_source_type", "true");
            addProperty(propsMap, "Source Type", "Non-target source object type", incidentDetails.getSourceObjType(), incidentDetails.getSourceObjTypeDisplayLabel(), AttributeDataType.STRING, null);
        }
        String isCompressedDisplayName = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_IS_COMPRESSED_NAME", "EventsServiceMsg", new String[0]);
        String isCompressedDisplayDescNa = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_IS_COMPRESSED_DESC", "EventsServiceMsg", new String[0]);
        // Added for every incident as the string "true" or "false", so readers can rely on it
        // being present.
        addProperty(COMPRESSION_IS_COMPRESSED_ATTRIBUTE_ID, isCompressedDisplayName, isCompressedDisplayDescNa, isCompressedIncident(incidentDetails).toString(), AttributeDataType.STRING);
        if (isCompressedIncident(incidentDetails)) {
            addProperty("ora_incident_compression_event_count", "Count of Member Events", "Number of events in the compressed incident", incidentDetails.getTotalEventsCount() + "", AttributeDataType.NUMBER);

            String strDescSuffixAttrName = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_DESC_SUFFIX_NAME", "EventsServiceMsg", new String[0]);
            // With target-type compression the description suffix names the target types, otherwise the events
            StringBuilder targetTypeDescSuffix = new StringBuilder();
            StringBuilder eventsDescSuffix = new StringBuilder();
            StringBuilder compressionType = new StringBuilder();

            // Grouping attributes are walked in the iteration order of the returned HashMap, which
            // sets the order of the added properties and of the compression type segments.
            incidentDetails.getGroupingAttributes().forEach((key, value) -> {
                GroupingCriteria groupCriteria = GroupingCriteria.getGroupingCriteria(key);
                String compressionAttrId = COMPRESSION_BY_ATTRIBUTE_ID_SUFFIX + key;
                // Target type and parent target type keys get a _name and _display_name pair; the
                // display value is the localized target type, or the raw value when no
                // localization is found.
                if (key.equals(GroupingCriteria.TARGET_TYPE.getInternalName()) || key.equals(GroupingCriteria.PARENT_TARGET_TYPE.getInternalName())) {
                    String displayVal = NLSProvider.getLocalizedTargetType(value);
                    displayVal = StringUtil.isEmpty(displayVal) ? value : displayVal;
                    addProperty(getPropsMap(compressionAttrId, "true"), groupCriteria.getDisplayLabel(),
                            groupCriteria.getDescription(), value, displayVal, AttributeDataType.STRING, null);
                    if (targetTypeDescSuffix.length () > 0)
                        targetTypeDescSuffix.append(", ");
                    targetTypeDescSuffix.append(displayVal);
                } else {
                    // Any other key gets one plain property holding the grouping value; only event
                    // name and event category values also feed the event description suffix.
                    addProperty(compressionAttrId, groupCriteria.getDisplayLabel(), groupCriteria.getDescription(), value, AttributeDataType.STRING);
                    if (key.equals(GroupingCriteria.EVENT_NAME.getInternalName()) || key.equals(GroupingCriteria.EVENT_CATEGORY.getInternalName())) {
                        if (eventsDescSuffix.length () > 0)
                            eventsDescSuffix.append(", ");
                        eventsDescSuffix.append(value);
                    }
                }
                // Criteria are joined with colons using each GroupingCriteria's string form; for
                // example, two grouping attributes give "first:second".
                if (compressionType.length() > 0)
                    compressionType.append(":");
                compressionType.append(groupCriteria);
            }); // end of forEach()
            // When no suffix was added for a single target, target types win over event names or
            // categories, and the default text is used when neither was collected.
            if (!isRunbookDescSuffixPropertyAdded) {
                if (!StringUtil.isEmpty(targetTypeDescSuffix.toString())) {
                    addProperty(DESCRIPTION_SUFFIX_ATTRIBUTE_ID, strDescSuffixAttrName, null, NLSProvider.getLocalizedMessage(
                            "ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE_TARGET_TYPE",
                            "EventsServiceMsg",
                            new String[]{targetTypeDescSuffix.toString()}), AttributeDataType.STRING);

                } else if ( ! StringUtil.isEmpty( eventsDescSuffix.toString())) {
                    addProperty(DESCRIPTION_SUFFIX_ATTRIBUTE_ID, strDescSuffixAttrName, null, NLSProvider.getLocalizedMessage(
                            "ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE_EVENT",
                            "EventsServiceMsg",
                            new String[]{eventsDescSuffix.toString()}), AttributeDataType.STRING);
                } else {
                    addProperty(DESCRIPTION_SUFFIX_ATTRIBUTE_ID, strDescSuffixAttrName, null, NLSProvider.getLocalizedMessage(
                            "ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_DEFAULT",
                            "EventsServiceMsg", new String[0]), AttributeDataType.STRING);
                }
            }

            // With no grouping attributes to name, as for an incident counted as compressed only
            // for having more than one event and an empty grouping map, the type becomes MANUAL.
            if (StringUtil.isEmpty(compressionType.toString())) {
                compressionType.append(COMPRESSION_TYPE_MANUAL);
            }
            addProperty(COMPRESSION_TYPE_ATTRIBUTE_ID, "Type of compression used", "Type of compression used by the policy to create the incident", compressionType.toString(), AttributeDataType.STRING);

        } // end if isCompressedIncident()
    }

    @Override
    public String getId() {
        return id;
    }
    @Override
    public String getType() {
        return "Incident";
    }
    @Override
    public List<Attribute> getProperties() {
        return properties;
    }

    @Override
    public void addProperty(String id, String name, String description, String value, AttributeDataType dataType) {
        properties.add(new AttributeImpl(id, name, description, value, null, dataType));
    }

    @Override
    public void addProperty(Map<String, String> attributePropsMap, String name, String description, String value, String displayValue, AttributeDataType dataType, String idPrefix) {
      // The id comes from the map's name entry; a non-empty idPrefix becomes "_" plus the prefix
      // (prefix p gives "_p"), and an empty or null one becomes nothing.
      String id = attributePropsMap.get(ATTRIBUTE_PROPS_MAP_KEY_NAME);
      String prefixConfgiured = StringUtil.isEmpty(idPrefix) ? "" : "_" + idPrefix;
      // A missing flag counts as "false". A true flag adds two plain properties: id
      // ora_target_type with no prefix gives ora_target_type_name with the raw value and
      // ora_target_type_display_name with the display value, or with the raw value when the
      // display value is empty.
      if (Boolean.valueOf(attributePropsMap.getOrDefault(ATTRIBUTE_PROPS_MAP_KEY_IS_DISP_NAME_PROP_REQUIRED, "false"))) {
        String displayNameSuffix = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_TYPE_DISPLAY_NAME_SUFFIX", "EventsServiceMsg", new String[0]);
        addProperty(id + prefixConfgiured + NAME_ATTRIBUTE_SUFFIX, name, description, value, dataType);
        addProperty(id + prefixConfgiured + DISPLAY_NAME_ATTRIBUTE_SUFFIX, name + " " + displayNameSuffix, description, StringUtil.isEmpty(displayValue) ? value : displayValue, dataType);
      } else {
        // Here the id is used as a format pattern with the prefix as its argument: an id
        // containing %s gets the prefix at that spot, and one without specifiers is kept as is.
        properties.add(new AttributeImpl(String.format(id,prefixConfgiured), name, description, value, displayValue, dataType));
      }
    }

    @Override
    public Object getRecommendationMetadata() {
        // Returns the internal map itself, which stays empty until setRecommendationMetadata has
        // run.
        return recommendationMetadata;
    }

    @Override
    public void setRecommendationMetadata(Object recommendationMetadata, IncidentDetails incidentDetails) {
      // Expects a map whose required and optional entries are ArrayLists of maps; a missing list
      // counts as empty.
      Map<String,Object> oRecommendationMetadataMap = (Map<String,Object>)recommendationMetadata;
      ArrayList<Map<String,Object>> oRequiredPropertiesConfigList = (ArrayList<Map<String,Object>>)oRecommendationMetadataMap.getOrDefault(RECOMMENDATION_METADATA_REQUIRED_PROP_KEY, new ArrayList<>());
      ArrayList<Map<String,Object>> oOptionalPropertiesConfigList = (ArrayList<Map<String,Object>>)oRecommendationMetadataMap.getOrDefault(RECOMMENDATION_METADATA_OPTIONAL_PROP_KEY, new ArrayList<>());
      // The configured lists are copied into new lists, so the additions below leave the caller's
      // lists untouched.
      ArrayList<Map<String,Object>> oRequiredPropertiesList = new ArrayList<>();
      ArrayList<Map<String,Object>> oOptionalPropertiesList = new ArrayList<>();
      oRequiredPropertiesList.addAll(oRequiredPropertiesConfigList);
      oOptionalPropertiesList.addAll(oOptionalPropertiesConfigList);
      // a single target makes its target type a required property
      if (incidentDetails.getTargetInfoList() != null && incidentDetails.getTargetInfoList().size() == 1) {
          oRequiredPropertiesList.add(Collections.singletonMap(ATTRIBUTE_PROPS_MAP_KEY_NAME, TARGET_TYPE_ATTRIBUTE_ID));
      }
      // For a compressed incident the is-compressed and compression type properties are optional
      // when the event type is metric_error in any case, and required otherwise, including when no
      // event type was set.
      if (isCompressedIncident(incidentDetails)) {
       if( !StringUtil.isEmpty(eventType) && eventType.equalsIgnoreCase(EVENT_TYPE_METRIC_ERROR)){
         oOptionalPropertiesList.add(Collections.singletonMap(ATTRIBUTE_PROPS_MAP_KEY_NAME, COMPRESSION_IS_COMPRESSED_ATTRIBUTE_ID));
         oOptionalPropertiesList.add(Collections.singletonMap(ATTRIBUTE_PROPS_MAP_KEY_NAME, COMPRESSION_TYPE_ATTRIBUTE_ID));
           } else {
             oRequiredPropertiesList.add(Collections.singletonMap(ATTRIBUTE_PROPS_MAP_KEY_NAME, COMPRESSION_IS_COMPRESSED_ATTRIBUTE_ID));
             oRequiredPropertiesList.add(Collections.singletonMap(ATTRIBUTE_PROPS_MAP_KEY_NAME, COMPRESSION_TYPE_ATTRIBUTE_ID));
           }
      }
      // Each call replaces both lists from any earlier call.
      this.recommendationMetadata.put(RECOMMENDATION_METADATA_REQUIRED_PROP_KEY, oRequiredPropertiesList);
      this.recommendationMetadata.put(RECOMMENDATION_METADATA_OPTIONAL_PROP_KEY, oOptionalPropertiesList);
    }

    @Override
    public List<String> getDisplayOrderList() {
        return displayOrderList;
    }

    /**
     * An incident counts as compressed when it has a non-empty grouping id or more than one event;
     * with no grouping id, 1 event gives false and 2 events give true.
     */
    private Boolean isCompressedIncident(IncidentDetails incidentDetails)
    {
        Boolean isCompressedIncident = false;

        if (!StringUtil.isEmpty(incidentDetails.getGroupingId()) || (incidentDetails.getTotalEventsCount().intValue() > 1))
            isCompressedIncident = true;

        return isCompressedIncident;

    }

  @Override
  public void setEventType(String eventType) {
         this.eventType = eventType;
  }
}
