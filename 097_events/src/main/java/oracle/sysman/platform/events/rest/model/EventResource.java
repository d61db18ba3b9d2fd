/*
 * Extends the event summary view with fields only the details carry: root cause analysis status, a
 * property list built from the event's attributes, and links that point at the associated
 * incident. The constructor lets the superclass build its view first, then swaps in the
 * incident-based links.
 */
package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.events.service.model.Attribute;
import oracle.sysman.platform.events.service.model.EventDetails;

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
		  "associatedIncidentId", 
		  "rootCauseAnalysisStatus",
		  "properties"
})
public class EventResource extends EventSummaryResource {
	
	@JsonIgnore
	private EventDetails eventDetails;
	
	public static final String REALTED_INCIDENT = "incident";

	public EventResource(EventDetails eventDetails, HttpServletRequest request) {
		super(eventDetails, request);

		// Replaces the links the superclass built; getLinks gives null without a request or an
		// incident id, which leaves the field null.
		this.links = getLinks(request, eventDetails.getAssociatedIncidentId());
		this.eventDetails = eventDetails; 
	}

	/**
	 * Gets the status of root cause analysis
	 */
	public String getRootCauseAnalysisStatus(){
		return eventDetails.getRootCauseAnalysisStatus();
	}

	/**
	 * Gets the list of properties associated with the event
	 */
	public List<Property> getProperties() {

		List<Property> properties = null;
		// Null or empty attributes yield null rather than an empty list; otherwise there is one
		// Property per attribute, in iteration order.
		if (eventDetails.getAttributes() != null && !eventDetails.getAttributes().isEmpty()) {

			properties = new ArrayList<Property>();

			for (Attribute attr : eventDetails.getAttributes()) {

				properties.add (new Property (attr));
			}
		}
		return properties;
	}	

	private static Links getLinks(HttpServletRequest request, String incidentId) {

		// rel incident, value:<root_url>/em/api/incidents/{incidentId}
		Links links = null;

		if (request != null && !StringUtil.isEmpty(incidentId)) {
			String selfHref = UriUtil.getRelativeURI(request);

			links = new Links();
			links.addSelfLink(selfHref);

			// For incidentId "42" the related link is "/em/api/incidents/42", while the self link
			// reuses the request's relative URI.
			links.addLink(REALTED_INCIDENT, "/em/api/incidents/" + incidentId);
		}
		return links;
	}
}
