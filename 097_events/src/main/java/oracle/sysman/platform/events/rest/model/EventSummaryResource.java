package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.events.service.model.EventSummary;

/**
 * Jackson writes these properties first, in this order. links and any unlisted getters follow.
 */
@JsonPropertyOrder ( {
		  "sequenceId",
		  "name",
		  "message",
		  "typeName",
		  "typeDisplayName",
		  "targets",	
		  "nonTargetEntities",	
		  "timeCreated",
		  "timeUpdated",
		  "isOpen",
		  "severity",
		  "canBeManuallyClosed",
		  "associatedIncidentId"
})
public class EventSummaryResource {


	@JsonIgnore
	EventSummary eventSummary;

	// Keys are API sort field names. "id" maps to the event sequence column, but the JSON property
	// is named sequenceId.
	@JsonIgnore
	public static Map<String, String> SORT_FIELD_TO_COLUMN_MAP = new HashMap<String, String>();

	@JsonProperty
	protected Links links;

	static {	
		SORT_FIELD_TO_COLUMN_MAP.put("id", "EVENT_SEQ_ID");
		SORT_FIELD_TO_COLUMN_MAP.put("name", "EVENT_NAME");
		SORT_FIELD_TO_COLUMN_MAP.put("message", "MSG");
		SORT_FIELD_TO_COLUMN_MAP.put("typeName", "EVENT_CLASS");
		SORT_FIELD_TO_COLUMN_MAP.put("timeCreated", "EVENT_REPORTED_DATE");
		SORT_FIELD_TO_COLUMN_MAP.put("timeUpdated", "LAST_UPDATED_DATE");
		SORT_FIELD_TO_COLUMN_MAP.put("isOpen", "OPEN_STATUS");
		SORT_FIELD_TO_COLUMN_MAP.put("severity", "EVENT_SEVERITY");
	}

	public EventSummaryResource(EventSummary eventSummary, HttpServletRequest request){

		this.eventSummary = eventSummary;
		// getSequenceId reads eventSummary, so that field must be assigned before this call.
		this.links = getLinksWithSelfLink(request, getSequenceId());
	}

	/**
	 * Gets the sequence id that uniquely identifies the event
	 */
	public String getSequenceId(){

		return eventSummary.getId();
	}

	/**
	 * Gets the name of the event. This can be used to identify
	 * the specific event type and categorize the event
	 */
	public String getName() {

		return eventSummary.getName();
	}

	/**
	 * Gets the message for the event
	 */
	public String getMessage() {

		return eventSummary.getMessage();
	}

	/**
	 * Gets the type of the event
	 */
	public String getTypeName() {

		return eventSummary.getType();
	}

	/**
	 * Gets the localized event type label 
	 */
	public String getTypeDisplayName() {

		return eventSummary.getTypeLabel();
	}

	/**
	 * Gets the list of targets on which the event was reported
	 */
	public List<Target> getTargets() {

		List<Target> targetsList = new ArrayList<Target>();
		targetsList.add(new Target(eventSummary));

		return targetsList;
	}

	/**
	 * Gets the non target entities for which event was generated
	 */
	public List<SourceEntity> getNonTargetEntities() {

		// Non-target entities appear only when a source object id is set; otherwise the property
		// is null.
		if (!StringUtil.isEmpty(eventSummary.getSourceObjId())){

			List<SourceEntity> entitiesList = new ArrayList<SourceEntity>();
			entitiesList.add(new SourceEntity(eventSummary));

			return entitiesList;
		}	

		return null;
	}
	
	/**
	 * Gets the time event was reported
	 */
	public String getTimeCreated() {

		return eventSummary.getTimeCreated();
	}
	
	/**
	 * Gets the time issue status was updated
	 */
	public String getTimeUpdated() {

		return eventSummary.getTimeUpdated();
	}

	/**
	 * Indicates whether issue is open
	 */
	public Boolean getIsOpen() {

		return eventSummary.isOpen();
	}
	
	/**
	 * Gets the severity of the issue.
	 */
	public String getSeverity() {

		return eventSummary.getSeverity();
	}
		
	/**
	 * Indicates if the issue can be closed manually
	 */
	public Boolean getCanBeManuallyClosed() {

		return eventSummary.isManuallyClosed();
	}

	/**
	 * Gets the id of the associated incident
	 */
	public String getAssociatedIncidentId() {
		
		return eventSummary.getAssociatedIncidentId();
	}

	// The href is built from a fixed path plus the id, not from the request URI; the request is
	// only a presence check.
	private static Links getLinksWithSelfLink(HttpServletRequest request, String id) {

		Links links = null;

		if (request != null && id != null) {

			String selfHref = "/em/api/events/" + id;

			links = new Links();
			links.addSelfLink(selfHref);
		}
		return links;
	}
}
