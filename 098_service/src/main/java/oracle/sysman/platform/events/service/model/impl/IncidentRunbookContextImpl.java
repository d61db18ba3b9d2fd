/*
 * Turns one incident's details into a runbook context: a flat list of attributes, a list of
 * attribute ids to show first, and recommendation metadata. The constructor fills the attribute
 * list in a fixed order. Target attributes depend on how many targets the incident has. Compressed
 * incidents also get grouping and compression attributes. setRecommendationMetadata merges the
 * caller's config lists with entries derived from the same incident, and it reads eventType. Call
 * setEventType before it, or a "metric_error" incident's compression attributes are treated as
 * required. isRunbookDescSuffixPropertyAdded is shared between the constructor's two branches so
 * that the description suffix attribute is added at most once.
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
	 * Attributes are appended in call order and never deduplicated or removed, and getProperties
	 * hands out this same list rather than a copy.
	 */
	private List<Attribute> properties = new ArrayList<Attribute>();

	/**
	 * Stays empty until setRecommendationMetadata runs, and getRecommendationMetadata returns this
	 * map itself.
	 */
	private HashMap<String, Object> recommendationMetadata = new HashMap<>();
	
	/**
	 * Starts with three ids; a single-target incident appends the target name and target type
	 * display name ids.
	 */
	private List <String> displayOrderList = new ArrayList<>(Arrays.asList("ora_context_id_display_name", "ora_incident_message", "ora_incident_creation_time"));
	
	/**
	 * Set by the single-target branch so the compressed-incident branch skips its own
	 * "_ora_runbook_description_suffix".
	 */
	private boolean isRunbookDescSuffixPropertyAdded = false;
	
	/**
	 * Null until setEventType is called; only setRecommendationMetadata reads it.
	 */
	private String eventType;
	
	/**
	 * incidentDetails and its severity code are dereferenced without null checks, so both must be
	 * non-null.
	 */
	public IncidentRunbookContextImpl(IncidentDetails incidentDetails) {

		this.id = incidentDetails.getId();
		
		// The title suffix is this localized word, a space, then the display id.
		String contextType =  NLSProvider.getLocalizedMessage("RUNBOOK_CONTEXT_TYPE_INCIDENT", "EventsServiceMsg", new String[0]);
		// Display string that would be appended to the runbook title
		addProperty("_ora_runbook_title_suffix", "Runbook Title Suffix", null, contextType + " " + incidentDetails.getDisplayId(), AttributeDataType.STRING);


		//Properties that are common for all incidents ( compressed and non-compressed)
		addProperty("ora_context_id_display_name", "Display ID", "Display ID for the incident", incidentDetails.getDisplayId() + "", AttributeDataType.NUMBER);
		addProperty("ora_incident_id", "ID", "ID for the incident", incidentDetails.getId(), AttributeDataType.STRING);
		addProperty("ora_incident_message", "Message", "Summary message for the incident", incidentDetails.getSummary(), AttributeDataType.STRING);
		
		// Reused for the target type and the source type, each through the map-based addProperty
		// overload.
		Map<String, String> propsMap = null;
		addProperty("ora_incident_severity", "Severity", "Severity code for the incident", incidentDetails.getSeverityCode().getInternalValue()+"", AttributeDataType.STRING);
		addProperty("ora_incident_severity_display_name", "Severity Display Name", "Severity for the incident", incidentDetails.getSeverityCode().getLocalizedLabel(ExecutionContext.getClientLocale()), AttributeDataType.STRING);
		// The creation time is passed as a string value, tagged with the DATE data type.
		addProperty("ora_incident_creation_time", "Creation Time", "Time of creation", incidentDetails.getTimeCreated(), AttributeDataType.DATE);

		//If there is only one targetInfo, set the target information attr.
		//Else, just save the comma separated list of target ids
		if(incidentDetails.getTargetInfoList() != null) {
			// Exactly one target gets detailed attributes; an empty list or several targets go to
			// the else branch, and a null list adds no target attributes at all.
			if(incidentDetails.getTargetInfoList().size() == 1) {
				String strTargetName = incidentDetails.getTargetInfoList().get(0).getTargetName();
				String strTargetTypeLable = incidentDetails.getTargetInfoList().get(0).getTargetTypeLabel(ExecutionContext.getClientLocale());
				addProperty("ora_target_name", "Target Name", "Name of the target", strTargetName, AttributeDataType.STRING);

				// The map-based addProperty reads the "name" and "isDisplayNamePropRequired"
				// entries from this map. The display-order id "ora_target_type_display_name" and
				// the required "ora_target_type_name" both expect the paired _name/_display_name
				// attributes.
				propsMap = getPropsMap("ora_target_type", "true");
				addProperty(propsMap, "Target Type",
						"Type of the target",
						incidentDetails.getTargetInfoList().get(0).getTargetType(),
						strTargetTypeLable,
						AttributeDataType.STRING, null);

				addProperty("ora_target_id", "Target ID", "ID of the target", incidentDetails.getTargetInfoList().get(0).getTargetGUID(), AttributeDataType.STRING);
				// The cast reaches getTargetHost; a TargetInfo of any other class fails here with
				// ClassCastException.
				addProperty("ora_target_host_name", "Host of the Target", "Host name of the target", ((TargetInfoImpl) incidentDetails.getTargetInfoList().get(0)).getTargetHost(), AttributeDataType.STRING);
				if (isRunbookDescSuffixPropertyAdded == false) {
					// The suffix template is filled with the target name and the localized target
					// type label.
					addProperty("_ora_runbook_description_suffix", NLSProvider.getLocalizedMessage(
							"RUNBOOK_ATTR_DESC_SUFFIX_NAME", "EventsServiceMsg", new String[0]), null,
							NLSProvider.getLocalizedMessage(
									"ORA_RUNBOOK_DESC_SUFFIX_ATTR_VAL_TEMPLATE", "EventsServiceMsg",
									new String[] { strTargetName, strTargetTypeLable }),
							AttributeDataType.STRING);
					// Marks the suffix as added so the compressed-incident block below does not
					// add a second one.
					isRunbookDescSuffixPropertyAdded = true;
				}
				
				displayOrderList.add("ora_target_name");
				displayOrderList.add("ora_target_type_display_name");
			} else {
				// The target GUIDs are joined with commas and no spaces, for example A, B and C
				// become "A,B,C"; an empty list gives an empty value.
				StringBuilder targetIds = new StringBuilder();
				incidentDetails.getTargetInfoList().forEach((targetInfo) -> {
					if(targetIds.length() > 0) {
						targetIds.append(",");
					}
					targetIds.append(targetInfo.getTargetGUID());
				});
				addProperty("ora_target_ids", "Affected Targets", "List of target GUIDs for the incident", targetIds.toString(), AttributeDataType.STRING);
			}
		}
		
		// Source attributes are added only when a source object id exists; the name and type are
		// not checked.
		if(incidentDetails.getSourceObjId() != null) {
			addProperty("ora_incident_source_name", "Source Name", "Non-target source object name", incidentDetails.getSourceObjName(), AttributeDataType.STRING);
			addProperty("ora_incident_source_id", "Source ID", "Non-target source identifier", incidentDetails.getSourceObjId(), AttributeDataType.STRING);
			propsMap = getPropsMap("ora_incident_source_type","true");
			addProperty(propsMap, "Source Type",
					"Non-target source object type",
					incidentDetails.getSourceObjType(),
					incidentDetails.getSourceObjTypeDisplayLabel(),
					AttributeDataType.STRING, null);
		}

		// Added for every incident, with the value "true" or "false" from isCompressedIncident.
		addProperty("ora_incident_is_compression_incident", NLSProvider.getLocalizedMessage(
				"RUNBOOK_ATTR_IS_COMPRESSED_NAME", "EventsServiceMsg", new String[0]),
				NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_IS_COMPRESSED_DESC", "EventsServiceMsg",
						new String[0]),
				isCompressedIncident(incidentDetails).toString(), AttributeDataType.STRING);

		//Properties that are set only for compressed incident
		if(isCompressedIncident(incidentDetails)) {
			addProperty("ora_incident_compression_event_count", "Count of Member Events", "Number of events in the compressed incident", incidentDetails.getTotalEventsCount()+"", AttributeDataType.NUMBER);
			String strDescSuffixAttrName = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_DESC_SUFFIX_NAME", "EventsServiceMsg", new String[0]);
			
			StringBuilder targetTypeDescSuffix = new StringBuilder();
			StringBuilder eventsDescSuffix = new StringBuilder();
			StringBuilder compressionType = new StringBuilder();
			// Iteration follows the grouping map's own order, which sets the order of the suffix
			// texts and of the compression type string.
			incidentDetails.getGroupingAttributes().forEach((key, value) -> {
				GroupingCriteria groupCriteria = GroupingCriteria.getGroupingCriteria(key);
				// A grouping key k yields the attribute id "ora_incident_compression_by_k".
				String compressionAttrId = "ora_incident_compression_by_" + key;
				String displayVal;
				if (key.equals(GroupingCriteria.TARGET_TYPE.getInternalName())
						|| key.equals(GroupingCriteria.PARENT_TARGET_TYPE.getInternalName())) {
					// Target type keys are shown by their localized name, falling back to the raw
					// value when no localization comes back.
					displayVal = NLSProvider.getLocalizedTargetType(value);
					displayVal = StringUtil.isEmpty(displayVal) ? value : displayVal;
					addProperty(getPropsMap(compressionAttrId, "true"),
							groupCriteria.getDisplayLabel(), 
							groupCriteria.getDescription(),
							value, displayVal, AttributeDataType.STRING, null);

					if (targetTypeDescSuffix.length() > 0) {
						targetTypeDescSuffix.append(", ");
					}
					targetTypeDescSuffix.append(displayVal);
				} else {
					addProperty(compressionAttrId, groupCriteria.getDisplayLabel(),
							groupCriteria.getDescription(), value, 
							AttributeDataType.STRING);

					// Only event name and event category values feed the event-based description
					// suffix; other keys add just their attribute.
					if (key.equals(GroupingCriteria.EVENT_NAME.getInternalName())
							|| key.equals(GroupingCriteria.EVENT_CATEGORY.getInternalName())) {
						if (eventsDescSuffix.length() > 0) {
							eventsDescSuffix.append(", ");
						}
						eventsDescSuffix.append(value);
					}
				}
				
				// The criteria are joined with ":", so criteria X then Y give "X:Y".
				if  (compressionType.length() > 0 ) {
					compressionType.append(":");
				}
				compressionType.append(groupCriteria);
			});	


			//Add the description values (if not already included)
			if (isRunbookDescSuffixPropertyAdded == false) {
				// Target type text is preferred over event text, and the default message is used
				// when neither was collected.
				if (! StringUtil.isEmpty(targetTypeDescSuffix.toString())) {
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
									"EventsServiceMsg", new String[0]),
							AttributeDataType.STRING);
				}
			}

			// With no grouping attributes (for example a compressed incident found only by event
			// count), the type becomes "MANUAL".
			if (StringUtil.isEmpty(compressionType.toString())) {
				compressionType.append("MANUAL") ;
			}
			addProperty("ora_incident_compression_type_name", "Type of compression used", "Type of compression used by the policy to create the incident", compressionType.toString(), AttributeDataType.STRING);

		}		
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public String getType() {
		return "Incident";
	}

	@Override
	public List<Attribute> getProperties() {
		return this.properties;
	}


	@Override
	public void addProperty(String id, String name, String description, String value, AttributeDataType dataType) {
		// Simple properties carry no separate display value.
		this.properties.add(new AttributeImpl(id, name, description, value, null, dataType));		
	}

	@Override
	public void addProperty(Map<String, String> attributePropsMap, String name, String description, String value,
			String displayValue, AttributeDataType dataType, String idPrefix) {
		// A non-empty idPrefix becomes "_" plus the prefix; an empty or null one adds nothing.
		String id = attributePropsMap.get("name");
		String prefixConfgiured = StringUtil.isEmpty(idPrefix) ? "" : "_" + idPrefix;
		// When the map flag reads "true", two attributes are emitted. Id "ora_target_type" with no
		// prefix yields "ora_target_type_name" (raw value) and "ora_target_type_display_name". The
		// second is labelled with name plus a localized suffix and uses displayValue, or value if
		// displayValue is empty.
		if (Boolean.valueOf(attributePropsMap.getOrDefault("isDisplayNamePropRequired", "false"))) {
			String displayNameSuffix = NLSProvider.getLocalizedMessage("RUNBOOK_ATTR_TYPE_DISPLAY_NAME_SUFFIX",
					"EventsServiceMsg", new String[0]);
			this.addProperty(id + prefixConfgiured + "_name", name, description, value, dataType);
			this.addProperty(id + prefixConfgiured + "_display_name", name + " " + displayNameSuffix, description,
					(StringUtil.isEmpty(displayValue) ? value : displayValue), dataType);
		} else {
			// The id is used as a format string, so the prefix appears only where the id holds a
			// placeholder; without one, String.format returns the id unchanged.
			this.properties.add(new AttributeImpl(String.format(id, prefixConfgiured), name, description, value, displayValue, dataType));
		}
	}	

	@Override
	public Object getRecommendationMetadata() {
		return this.recommendationMetadata;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setRecommendationMetadata( Object oRMetaDataObj, IncidentDetails incidentDetails) {

		//Retrieve associated runbooks,required props and optional props config from recommendationMetadataObj
		//Current implementation takes all the configs returned from recommendationMetadataObj as is
		//Additional config (runbook/props) could be added based on the incident details
		Map<String, Object> oRecommendationMetadataMap = (Map<String, Object>) oRMetaDataObj;

		// A missing "associatedRunbooks", "requiredProperties" or "optionalProperties" list
		// defaults to an empty list.
		ArrayList<Map<String, Object>> oAssocRunbookConfigList = (ArrayList<Map<String, Object>>) oRecommendationMetadataMap.getOrDefault("associatedRunbooks", new ArrayList<>());
		ArrayList<Map<String, Object>> oRequiredPropertiesConfigList = (ArrayList<Map<String, Object>>) oRecommendationMetadataMap.getOrDefault("requiredProperties", new ArrayList<>());
		ArrayList<Map<String, Object>> oOptionalPropertiesConfigList = (ArrayList<Map<String, Object>>) oRecommendationMetadataMap.getOrDefault("optionalProperties", new ArrayList<>());
		ArrayList<Map<String, Object>> oAssocRunbookList = new ArrayList<>();
		ArrayList<Map<String, Object>> oRequiredPropertiesList = new ArrayList<>();
		ArrayList<Map<String, Object>> oOptionalPropertiesList = new ArrayList<>();
		
		oAssocRunbookList.addAll(oAssocRunbookConfigList);
		oRequiredPropertiesList.addAll(oRequiredPropertiesConfigList);
		oOptionalPropertiesList.addAll(oOptionalPropertiesConfigList);

		//If the incident details contain associated runbooks, add it to the list
		if(incidentDetails.getRunbookName() != null && ! incidentDetails.getRunbookName().isEmpty()) {
			// The incident's own runbook name is appended after the configured runbooks as a
			// {"name": runbookName} entry.
			Map<String, Object> oRunbookNameMap = Collections.singletonMap("name", incidentDetails.getRunbookName());
			oAssocRunbookList.add(oRunbookNameMap);
		}

		//If its a uni-target incident, add target Type properties is its a required property
		if(incidentDetails.getTargetInfoList() != null && incidentDetails.getTargetInfoList().size() == 1) {
			// Matches the "_name" attribute the constructor creates for a single-target incident's
			// target type.
			Map<String, Object> oTargetTypeAttrMap = Collections.singletonMap("name", "ora_target_type_name");
			oRequiredPropertiesList.add(oTargetTypeAttrMap);
		}
		
		//If its a compressed incident, add its respective is compressed and compression type attribute
		if(isCompressedIncident(incidentDetails)) {
			//In case of metric error, compression type and isCompressed is an opt attr, else the attr is req
			if (! StringUtil.isEmpty(eventType) && eventType.equalsIgnoreCase("metric_error")){
				Map<String, Object> oIsCompressedAttrMap = Collections.singletonMap("name", "ora_incident_is_compression_incident");
				oOptionalPropertiesList.add(oIsCompressedAttrMap);
				
				Map<String, Object> oCompressionTypeAttrMap = Collections.singletonMap("name", "ora_incident_compression_type_name");
				oOptionalPropertiesList.add(oCompressionTypeAttrMap);
			} else {
				Map<String, Object> oIsCompressedAttrMap = Collections.singletonMap("name", "ora_incident_is_compression_incident");
				oRequiredPropertiesList.add(oIsCompressedAttrMap);
				
				Map<String, Object> oCompressionTypeAttrMap = Collections.singletonMap("name", "ora_incident_compression_type_name");
				oRequiredPropertiesList.add(oCompressionTypeAttrMap);
				
			}
		}
		
		// A repeated call replaces the three lists instead of adding to them.
		this.recommendationMetadata.put("associatedRunbooks", oAssocRunbookList);
		this.recommendationMetadata.put("requiredProperties", oRequiredPropertiesList);
		this.recommendationMetadata.put("optionalProperties", oOptionalPropertiesList);

	}		

	@Override
	public List<String> getDisplayOrderList() {
		return this.displayOrderList;
	}
	
	/**
	 * An incident counts as compressed when it has a non-empty grouping id or more than one event.
	 * For example, no grouping id and a count of 1 gives false, and a count of 2 gives true.
	 */
	private Boolean isCompressedIncident(IncidentDetails incidentDetails) {
		Boolean isCompressedIncident = false;
		
		if(!StringUtil.isEmpty(incidentDetails.getGroupingId()) || incidentDetails.getTotalEventsCount() > 1) {
			isCompressedIncident = true;
		}		
		return isCompressedIncident;
	}
	
	@Override
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
}
