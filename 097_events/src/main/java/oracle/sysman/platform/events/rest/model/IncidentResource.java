/*
 * Extends the incident summary view with fields only the details carry: previous severity, event
 * counts, grouping attributes, diagnostic problem data, first event sequence id and runbook name.
 * The constructor lets the superclass build the summary and its self link, then replaces the links
 * with a larger set from getLinks that adds events, annotations and, when a problem id exists, the
 * problem. Getters read the stored IncidentDetails on each call.
 */
package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.events.service.model.IncidentDetails;

@JsonPropertyOrder ( {
		  "id",
	      "displayId",
	      "message",
		  "targets",	
		  "nonTargetEntities",	
		  "timeCreated",
		  "timeUpdated",
		  "ageInHours",
		  "isOpen",
		  "status",
		  "owner",
	      "isAcknowledged",
	      "isEscalated",
		  "escalationLevel",
		  "priority",
	      "suppressionStatus",
	      "severity",
	      "canBeManuallyClosed",
		  "ticket",
		  "isDiagnosticIncident",
		  "previousSeverity",
		  "eventsCount",
		  "symptomEventsCount",
		  "causeEventsCount",
		  "compressionAttributes",
		  "diagnosticIncidentDetails",
		  "firstEventSequenceId",
		  "runbookName",
	      "links"
})
public class IncidentResource extends IncidentSummaryResource {
	
	public static final String REALTED_EVENTS = "events";
	public static final String RELATED_ANNOTATIONS = "annotations";
	public static final String RELATED_PROBLEM = "problem";

	@JsonIgnore
	private IncidentDetails incidentDetails;	
	
	public IncidentResource(IncidentDetails incidentDetails, HttpServletRequest request) {
		super(incidentDetails, request);
		
		// Overwrites the superclass links; with a null request getLinks returns null and the field
		// becomes null.
		this.links = getLinks(request, incidentDetails.getProblemId());
		this.incidentDetails = incidentDetails; 
	}

	/**
	* Gets the previous severity of the incident when the severity changed.
	*/
	public String getPreviousSeverity() {
		
		return incidentDetails.getPreviousSeverity();
	}
	
	/**
	* Gets the total number of events both causes and symptoms associated with the incident
	*/
	public Integer getEventsCount() {

		// Returns the total of cause and symptom events as the details report it; this class does
		// not add the two counts itself.
		return incidentDetails.getTotalEventsCount();
	}
	
	public Integer getSymptomEventsCount() {
		
		return incidentDetails.getSymptomEventsCount();
	}
	
	public Integer getCauseEventsCount() {
		
		return incidentDetails.getCauseEventsCount();
	}

	/**
	* Gets the compression attributes (all the grouping attributes) of the incident.
	*/
	public Map<String, String> getCompressionAttributes() {

		// Exposes the details' grouping attributes under the compressionAttributes name.
		return incidentDetails.getGroupingAttributes();
	}

	public DiagnosticIncidentDetails getDiagnosticIncidentDetails() {
		
		// Checks only for null: an empty problem id still yields details here, though getLinks
		// adds no problem link for it.
		if (incidentDetails.getProblemId() != null) {
			return new DiagnosticIncidentDetails(incidentDetails);
		}
		return null;
	}
	
	public String getFirstEventSequenceId() {
		
		return incidentDetails.getFirstEventSequenceId();
	}
	
	public String getRunbookName() {
		return incidentDetails.getRunbookName();
	}
	
	private static Links getLinks(HttpServletRequest request, String problemId) {
		
		/* {
			"links": [
				{
					"rel": "self",
					"href": "/em/api/incidents",
					"mediaType": "application/json",
					"method": "GET"
				},
				{
					"rel": "events",
					"href": "/em/api/incidents/123456/events",
					"mediaType": "application/json",
					"method": "GET"
				},
				{
					"rel": "annotations",
					"href": "/em/api/incidents/123456/annotations",
					"mediaType": "application/json",
					"method": "GET"
				},
				{
					"rel": "problem",
					"href": "/em/api/problems/7899",
					"mediaType": "application/json",
					"method": "GET"
				}
			]
		} */

		Links links = null;

		if (request != null) {
			String selfHref = UriUtil.getRelativeURI(request);

			links = new Links();
			links.addSelfLink(selfHref);

			// Related links extend the self href: if the relative URI is
			// "/em/api/incidents/123456", the events link becomes
			// "/em/api/incidents/123456/events".
			links.addLink(REALTED_EVENTS, selfHref + "/events");
			links.addLink(RELATED_ANNOTATIONS, selfHref + "/annotations");

			if (!StringUtil.isEmpty(problemId)) {
				// The problem link is built from the id alone, so problem id "7899" gives
				// "/em/api/problems/7899".
				links.addLink(RELATED_PROBLEM, "/em/api/problems/" + problemId);
			}
		}
		return links;
	}	
}
