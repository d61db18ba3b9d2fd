package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.events.model.TicketInfo;
import oracle.sysman.platform.events.service.model.IncidentSummary;

/**
 * REST view of the ticket of an incident, copied at construction; the ticket URL is looked up for
 * the incident's id.
 */
@JsonPropertyOrder(
        {"id", "status", "typeName", "typeDisplayName", "url"})
public class TicketSummary {
    private String id;
    private String status;
    private String typeName;
    private String typeDisplayName;
    private String url;

    public TicketSummary(IncidentSummary incidentSummary) throws Exception {
        TicketInfo ticketInfo = incidentSummary.getTicketInfo();
        // The URL is read first, since for external tickets it also reloads the status.
        this.url = ticketInfo.getTicketURL(incidentSummary.getId());
        this.id = ticketInfo.getTicketID();
        this.status = ticketInfo.getTicketStatus();
        this.typeName = ticketInfo.getTicketType();
        this.typeDisplayName = ticketInfo.getTicketTypeLabel();
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeDisplayName() {
        return typeDisplayName;
    }

    public String getUrl() {
        return url;
    }
}
