/*
 * Read-only view of a ticket's type, label, ID and status, plus a URL per link type; that URL call
 * may throw.
 */
package oracle.sysman.platform.events.model;

public interface TicketInfo {
    public String getTicketType();
    public String getTicketTypeLabel();
    public String getTicketID();
    public String getTicketStatus();
    public String getTicketURL(String linkType) throws Exception;
}
