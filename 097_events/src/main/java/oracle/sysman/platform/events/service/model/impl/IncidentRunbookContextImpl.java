/*
 * Turns an incident's details into the flat list of named attributes a runbook receives, along
 * with a display order and recommendation metadata. The constructor builds every attribute: first
 * the fixed incident fields, then target attributes (which differ for one target and for several),
 * then source-object attributes, then compression attributes when the incident groups events. Both
 * addProperty forms append to the same properties list, so attributes appear in call order, and a
 * repeated id is added again rather than replaced. setRecommendationMetadata reads eventType, so
 * setEventType must run first to affect it. It also uses isCompressedIncident, the same test the
 * constructor applies.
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
import oracle.sysman.platform.events.model.impl.TargetInfoImpl;
import oracle.sysman.platform.events.service.model.Attribute;
import oracle.sysman.platform.events.service.model.IncidentDetails;
import oracle.sysman.platform.events.service.model.IncidentRunbookContext;

public class IncidentRunbookContextImpl implements IncidentRunbookContext, EventsServiceMsgID {
	private String id;
	/**
	 * Ordered list that every addProperty call appends to. getProperties returns this list itself,
	 * so callers see and can change its live contents.
	 */
	private List<Attribute> properties = new ArrayList<>();
	/**
	 * Empty until setRecommendationMetadata fills its three keys. Each later call overwrites those
	 * keys.
	 */
	private HashMap<String, Object> recommendationMetadata = new HashMap<>();
	/**
	 * Starts with three attribute ids. The single-target branch appends target name and target
	 * type display name after them.
	 */
	private List<String> displayOrderList = new ArrayList<>(Arrays.asList("ora_context_id_display_name", "ora_incident_message", "ora_incident_creation_time"));
	/**
	 * Set once the single-target branch adds a _ora_runbook_description_suffix attribute, so the
	 * compression block does not add a second one.
	 */
	private boolean isRunbookDescSuffixPropertyAdded;
	/**
	 * Null until setEventType is called. Only setRecommendationMetadata reads it.
	 */
	private String eventType;
	
	public IncidentRunbookContextImpl(IncidentDetails incidentDetails) {
		this.id = incidentDetails.getId();
		final String contextType = NLSProvider.getLocalizedMessage("RUNBOOK_CONTEXT_TYPE_INCIDENT", "EventsServiceMsg", new String[] {});
		// Title suffix is the localized context type, a space, then the display id; for example,
		// display id 42 gives the type label followed by 42.
		addProperty("_ora_runbook_title_suffix", "Runbook Title Suffix", null, contextType + " " + incidentDetails.getDisplayId(), AttributeDataType.STRING);

		// Add Default Incident Attributes
		// Display Id of Incident
		addProperty("ora_context_id_display_name", "Display ID", "Display ID for the incident",
				(incidentDetails.getDisplayId() + ""), AttributeDataType.NUMBER);
		
		// Incident ID
		addProperty("ora_incident_id", "ID", "ID for the incident",
				incidentDetails.getId(), AttributeDataType.STRING);
		
		// Message of Incident
		addProperty("ora_incident_message", "Message", "Summary message for the incident",
				incidentDetails.getSummary(), AttributeDataType.STRING);

		// Shared holder for the property maps passed to the composite addProperty. It is
		// reassigned before each use.
		Map<String, String> propsMap = null;

		// Severity of Incident
		addProperty("ora_incident_severity", "Severity", "Severity code for the incident",
				incidentDetails.getSeverityCode().getInternalValue() + "", AttributeDataType.STRING);

		// Localized severity of Incident
		addProperty("ora_incident_severity_display_name", "Severity Display Name",
				"Severity for the incident",
				incidentDetails.getSeverityCode().getLocalizedLabel(ExecutionContext.getClientLocale()),
				AttributeDataType.STRING);

		// Creation Time of Incident
		addProperty("ora_incident_creation_time", "Creation Time",
				"Time of creation", incidentDetails.getTimeCreated(), AttributeDataType.DATE);

		// Add Target Information
		if (incidentDetails.getTargetInfoList() != null && !incidentDetails.getTargetInfoList().isEmpty()) {
			// One target gets full target attributes; two or more get only a comma-joined GUID
			// list plus the first target's GUID. An empty list adds no target attributes.
			if (incidentDetails.getTargetInfoList().size() == 1) {
				// All single-target values come from element 0. Name and type label are kept in
				// locals because the description suffix below reuses them.
				final String strTargetName = incidentDetails.getTargetInfoList().get(0).getTargetName();
				final String strTargetTypeLabel = incidentDetails.getTargetInfoList().get(0)
						.getTargetTypeLabel(ExecutionContext.getClientLocale());

				addProperty("ora_target_name", "Target Name",
						"Name of the target", strTargetName, AttributeDataType.STRING);

				// The composite form reads the map's name and isDisplayNamePropRequired entries.
				// With the flag true, it adds a _name attribute holding the raw type and a
				// _display_name attribute holding the localized label.
				propsMap = getPropsMap("ora_target_type", "true");
				addProperty(propsMap, "Target Type", "Type of the target",
						incidentDetails.getTargetInfoList().get(0).getTargetType(),
						strTargetTypeLabel, AttributeDataType.STRING, null);

				addProperty("ora_target_id", "Target ID", "ID of the target",
						incidentDetails.getTargetInfoList().get(0).getTargetGUID(), AttributeDataType.STRING);

				// With one target, the affected-targets list is just that target's GUID, so
				// ora_target_ids exists in both branches.
				addProperty("ora_target_ids", "Affected Targets",
						"List of target GUIDs for the incident",
						incidentDetails.getTargetInfoList().get(0).getTargetGUID(), AttributeDataType.STRING);

				// The cast requires the list element to be a TargetInfoImpl; any other TargetInfo
				// implementation throws ClassCastException here.
				addProperty("ora_target_host_name", "Host of the Target", "Host name of the target",
						((TargetInfoImpl) incidentDetails.getTargetInfoList().get(0)).getTargetHost(), AttributeDataType.STRING);
				
				if(!isRunbookDescSuffixPropertyAdded) {
					// The suffix value fills a localized template with the target name and target
					// type label read above.
					addProperty("_ora_runbook_description_suffix",
							NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_DESC_SUFFIX_NAME", "EventsServiceMsg",
									new String[] {}),
							null, NLSProvider.getLocalizedMessage("ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE", "EventsServiceMsg",
									new String[] { strTargetName, strTargetTypeLabel }),
							AttributeDataType.STRING);
					isRunbookDescSuffixPropertyAdded = true;
				}

				// These two ids follow the three initial display entries, so single-target
				// incidents show name and type after creation time.
				displayOrderList.add("ora_target_name");
				displayOrderList.add("ora_target_type_display_name");
			} else {
				// Joins all GUIDs with commas and no trailing separator; for example, GUIDs a, b,
				// c give a,b,c.
				StringBuilder targetIds = new StringBuilder();
				incidentDetails.getTargetInfoList().forEach(targetInfo -> {
					if (targetIds.length() > 0) {
						targetIds.append(",");
					}
					targetIds.append(targetInfo.getTargetGUID());
				});

				addProperty("ora_target_ids", "Affected Targets",
						"List of target GUIDs for the incident", targetIds.toString(), AttributeDataType.STRING);

				// ora_target_id still carries only the first target's GUID when several targets
				// are present.
				addProperty("ora_target_id", "Target ID", "ID of the target",
						incidentDetails.getTargetInfoList().get(0).getTargetGUID(), AttributeDataType.STRING);
			}
		}

		// Add Event Source of the Incident
		// when the incident is not based on a target
		if (incidentDetails.getSourceObjId() != null) {

			// Source attributes are added whenever a source object id exists, whether or not
			// target attributes were added above.
			addProperty("ora_incident_source_name", "Source Name",
					"Non-target source object name", incidentDetails.getSourceObjName(), AttributeDataType.STRING);

			addProperty("ora_incident_source_id", "Source ID",
					"Non-target source identifier", incidentDetails.getSourceObjId(), AttributeDataType.STRING);

			// Source type uses the same composite form as target type, with the source type
			// display label as the localized text.
			propsMap = getPropsMap("ora_incident_source_type", "true");
			addProperty(propsMap, "Source Type", "Non-target source object type",
					incidentDetails.getSourceObjType(), incidentDetails.getSourceObjTypeDisplayLabel(),
					AttributeDataType.STRING, null);
		}


		// Add Compressed/compound incident information
		addProperty("ora_incident_is_compression_incident",
				NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_IS_COMPRESSED_NAME", "EventsServiceMsg", new String[] {}),
				NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_IS_COMPRESSED_DESC", "EventsServiceMsg", new String[] {}),
				isCompressedIncident(incidentDetails).toString(), AttributeDataType.STRING);

		// Compressed means a non-empty grouping id or more than one event; for example, no
		// grouping id and a total of 3 events still counts as compressed.
		if (isCompressedIncident(incidentDetails)) {
			// The event count is turned into text for a NUMBER attribute, the same way the display
			// id is.
			addProperty("ora_incident_compression_event_count", "Count of Member Events",
					"Number of events in the compressed incident", (incidentDetails.getTotalEventsCount() + ""),
					AttributeDataType.NUMBER);

			final String strDescSuffixAttrName = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_DESC_SUFFIX_NAME",
					"EventsServiceMsg", new String[] {});

			// Three accumulators, filled in one pass over the grouping attributes: localized
			// target-type labels, event names or categories, and the recognized criteria that make
			// up the compression type.
			StringBuilder targetTypeDescSuffix = new StringBuilder();
			StringBuilder eventsDescSuffix = new StringBuilder();
			StringBuilder compressionType = new StringBuilder();
			incidentDetails.getGroupingAttributes().forEach((key, value) -> {

				// Keys that match no GroupingCriteria are skipped completely. They produce no
				// attribute and no part of the compression type.
				final GroupingCriteria groupCriteria = GroupingCriteria.getGroupingCriteria(key);
				String compressionAttrId = "ora_incident_compression_by_" + key;

				if (null == groupCriteria) {
					return; // equivalent to continue on lambda;
				}

				if (key.equals(GroupingCriteria.TARGET_TYPE.getInternalName())
						|| key.equals(GroupingCriteria.PARENT_TARGET_TYPE.getInternalName())) {

					// Falls back to the raw value when no localized target type label exists.
					String displayVal = NLSProvider.getLocalizedTargetType(value);
					displayVal = (StringUtil.isEmpty(displayVal)) ? value : displayVal;

					// Target-type criteria use the composite form so both raw and localized values
					// are kept. Their labels feed the target-type description suffix, joined with
					// a comma and a space.
					addProperty(getPropsMap(compressionAttrId, "true"), groupCriteria.getDisplayLabel(),
							groupCriteria.getDescription(), value, displayVal, AttributeDataType.STRING, null);

					if (targetTypeDescSuffix.length() > 0) {
						targetTypeDescSuffix.append(", ");
					}
					targetTypeDescSuffix.append(displayVal);
				} else {
					// Other recognized criteria become a simple attribute. Only event name and
					// event category also feed the events description suffix.
					addProperty(compressionAttrId, groupCriteria.getDisplayLabel(), groupCriteria.getDescription(),
							value, AttributeDataType.STRING);

					if (key.equals(GroupingCriteria.EVENT_NAME.getInternalName())
							|| key.equals(GroupingCriteria.EVENT_CATEGORY.getInternalName())) {
						if (eventsDescSuffix.length() > 0) {
							eventsDescSuffix.append(", ");
						}
						eventsDescSuffix.append(value);
					}
				}
				// Compression type joins the recognized criteria with colons in the map's
				// iteration order; for example, two recognized keys give first:second.
				if (compressionType.length() > 0) {
					compressionType.append(":");
				}
				compressionType.append(groupCriteria);
			});

			// Picks the suffix by precedence: target-type labels win, then event names or
			// categories, then a default message. The whole step is skipped if the single-target
			// branch already added a suffix.
			if (!isRunbookDescSuffixPropertyAdded) {
				if (!StringUtil.isEmpty(targetTypeDescSuffix.toString())) {
					addProperty("_ora_runbook_description_suffix", strDescSuffixAttrName, null,
							NLSProvider.getLocalizedMessage("ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE_TARGET_TYPE",
									"EventsServiceMsg", new String[] { targetTypeDescSuffix.toString() }),
							AttributeDataType.STRING);
				} else if (!StringUtil.isEmpty(eventsDescSuffix.toString())) {
					addProperty("_ora_runbook_description_suffix", strDescSuffixAttrName, null,
							NLSProvider.getLocalizedMessage("ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE_EVENT",
									"EventsServiceMsg", new String[] { eventsDescSuffix.toString() }),
							AttributeDataType.STRING);
				} else {
					addProperty("_ora_runbook_description_suffix", strDescSuffixAttrName, null,
							NLSProvider.getLocalizedMessage("ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_DEFAULT",
									"EventsServiceMsg", new String[] {}),
							AttributeDataType.STRING);
				}
			}

			// When no grouping key was recognized, for example with an empty grouping map, the
			// compression type becomes MANUAL.
			if (StringUtil.isEmpty(compressionType.toString())) {
				compressionType.append("MANUAL");
			}
			addProperty("ora_incident_compression_type_name", "Type of compression used",
					"Type of compression used by the policy to create the incident", compressionType.toString(),
					AttributeDataType.STRING);
		}
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public String getType() {
		// Fixed type label that every context built by this class reports.
		return "Incident";
	}

	@Override
	public List<Attribute> getProperties() {
		// Returns the live list, not a copy.
		return this.properties;
	}

	/**
	 * Helper method to add Simple Attributes
	 */
	@Override
	public void addProperty(final String id, final String name, final String description,
			final String jsonData, final AttributeDataType dataType) {
		// Simple attributes carry no separate display name, so that argument is null.
		this.properties.add(new AttributeImpl(id, name, description, jsonData, null, dataType));
	}

	/**
	 * Helper method to add Composite Attributes Supports Named attributes with
	 * display_name as jsonData, to be used especially for types
	 */
	@Override
	public void addProperty(final Map<String, String> attributePropsMap, final String name, final String description,
			final String jsonData, final String displayName, final AttributeDataType dataType,
			final String idPrefix) {

		final String id = attributePropsMap.get("name");
		// A non-empty idPrefix becomes an underscore plus the prefix, so prefix x gives _x; an
		// empty or null prefix adds nothing.
		final String prefixConfgiured = (StringUtil.isEmpty(idPrefix)) ? "" : "_" + idPrefix;

		// Only the text true, in any letter case, enables the split. A missing flag defaults to
		// false.
		if (Boolean.valueOf(attributePropsMap.getOrDefault("isDisplayNamePropRequired", "false"))) {

			final String displayNameSuffix = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_TYPE_DISPLAY_NAME_SUFFIX",
					"EventsServiceMsg", new String[] {});

			// Splits into two simple attributes. The first is id, prefix and _name, holding the
			// raw value. The second is id, prefix and _display_name, with the localized suffix
			// added to the name and the display name as its value, falling back to the raw value
			// when the display name is empty. For example, id a with no prefix gives a_name and
			// a_display_name.
			addProperty(id + prefixConfgiured + "_name", name, description, jsonData, dataType);

			addProperty(id + prefixConfgiured + "_display_name", name + " " + displayNameSuffix, description,
					(StringUtil.isEmpty(displayName)) ? jsonData : displayName, dataType);
		} else {
			// Without the flag, the id is used as a format pattern, so the prefix appears only
			// where the id holds a %s. A single attribute keeps both the raw value and the display
			// name.
			this.properties.add(new AttributeImpl(String.format(id, prefixConfgiured), name, description, jsonData, displayName,
					dataType));
		}
	}

	@Override
	public Object getRecommendationMetadata() {
		// Returns the live map, typed as Object by the interface.
		return recommendationMetadata;
	}

	/**
	 * Expects a map whose list values are ArrayLists; any other List type throws
	 * ClassCastException. A missing requiredProperties or optionalProperties list counts as empty.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setRecommendationMetadata(Object recommendationMetadata, IncidentDetails incidentDetails) {
		// Unchecked cast: an argument that is not a Map throws ClassCastException.
		Map<String, Object> oRecommendationMetadataMap = (Map<String, Object>) recommendationMetadata;

		ArrayList<Map<String, Object>> oAssocRunbookConfigList = (ArrayList<Map<String, Object>>) oRecommendationMetadataMap.getOrDefault("associatedRunbooks", new ArrayList<>());
		ArrayList<Map<String, Object>> oRequiredPropertiesConfigList = (ArrayList<Map<String, Object>>) oRecommendationMetadataMap.getOrDefault("requiredProperties", new ArrayList<>());
		ArrayList<Map<String, Object>> oOptionalPropertiesConfigList = (ArrayList<Map<String, Object>>) oRecommendationMetadataMap.getOrDefault("optionalProperties", new ArrayList<>());
		
		// Copies the configured lists so the additions below leave the caller's lists unchanged.
		ArrayList<Map<String, Object>> oAssocRunbookList = new ArrayList<>();
		ArrayList<Map<String, Object>> oRequiredPropertiesList = new ArrayList<>();
		ArrayList<Map<String, Object>> oOptionalPropertiesList = new ArrayList<>();
		
		oAssocRunbookList.addAll(oAssocRunbookConfigList);
		oRequiredPropertiesList.addAll(oRequiredPropertiesConfigList);
		oOptionalPropertiesList.addAll(oOptionalPropertiesConfigList);
		
		// A non-empty runbook name from the incident is appended after the configured runbooks.
		if(incidentDetails.getRunbookName() != null && !incidentDetails.getRunbookName().isEmpty()) {
			oAssocRunbookList.add(Collections.singletonMap("name", incidentDetails.getRunbookName()));
		}
		
		// Requires the target type only when there is exactly one target, matching the
		// constructor's single-target branch.
		if(incidentDetails.getTargetInfoList() != null && incidentDetails.getTargetInfoList().size() == 1) {
			oRequiredPropertiesList.add(Collections.singletonMap("name", "ora_target_type_name"));
		}
		
		// For compressed incidents, the two compression attributes are optional when eventType
		// equals metric_error (ignoring case). Otherwise they are required, including when
		// eventType was never set.
		if (isCompressedIncident(incidentDetails)) {
			if (!StringUtil.isEmpty(eventType) && eventType.equalsIgnoreCase("metric_error")) {
				oOptionalPropertiesList.add(Collections.singletonMap("name", "ora_incident_is_compression_incident"));
				oOptionalPropertiesList.add(Collections.singletonMap("name", "ora_incident_compression_type_name"));
			} else {
				oRequiredPropertiesList.add(Collections.singletonMap("name", "ora_incident_is_compression_incident"));
				oRequiredPropertiesList.add(Collections.singletonMap("name", "ora_incident_compression_type_name"));
			}
		}
		
		// Replaces any lists stored by an earlier call.
		this.recommendationMetadata.put("associatedRunbooks", oAssocRunbookList);
		this.recommendationMetadata.put("requiredProperties", oRequiredPropertiesList);
		this.recommendationMetadata.put("optionalProperties", oOptionalPropertiesList);
	}

	@Override
	public List<String> getDisplayOrderList() {
		// Returns the live list, not a copy.
		return this.displayOrderList;
	}
	
	private Boolean isCompressedIncident(IncidentDetails incidentDetails) {
		Boolean isCompressedIncident = false;
		
		// The total event count must be non-null, since intValue is called on it. Exactly one
		// event with no grouping id gives false.
		if (!StringUtil.isEmpty(incidentDetails.getGroupingId())
				|| (incidentDetails.getTotalEventsCount().intValue() > 1)) {
			isCompressedIncident = true;
		}
		return isCompressedIncident;
	}

	@Override
	public void setEventType(String eventType) {
		// Must be called before setRecommendationMetadata to affect where the compression
		// attributes are placed.
		this.eventType = eventType;
	}
}
