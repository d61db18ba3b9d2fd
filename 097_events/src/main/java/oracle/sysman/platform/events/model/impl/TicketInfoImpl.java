/*
 * Holds a ticket's ID, status and type, and works out a display URL and label from the type.
 * getTicketURL is the only method that reaches outside the object: for external tickets it reads
 * the URL and status through the issues data access component fetched when the object is built,
 * and for JIRA tickets it fills in a configured URL template. Results are stored back into fields,
 * so getTicketStatus can return a new value after getTicketURL runs.
 */
package oracle.sysman.platform.events.model.impl;

import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.util.ConfigUtil;
import oracle.sysman.platform.events.model.TicketInfo;
import oracle.sysman.platform.events.repository.IssuesDataAccess;

/**
 * This class is the default implementation of the TicketInfo interface.
 * It is the simple value holder object for Ticket attributes.
 */
public class TicketInfoImpl implements TicketInfo {
    //Variables

    private IssuesDataAccess oIssuesDataAccess = (IssuesDataAccess) ExecutionContext.getImplementation(IssuesDataAccess.class);

    String mTicketID;
    String mTicketStatus;
    /**
     * Set by setTicketURL and overwritten by getTicketURL for EXT and JIRA tickets; for other
     * types the stored value is returned as is.
     */
    String mTicketURL;
    String mTicketType;
    String mTicketTypeLabel;
    //Constants

    public static final String EXTERNAL_TICKET_LABEL = "External Ticket";
    public static final String SR_LABEL = "Service Request";
    public static final String JIRA_LABEL = "JIRA";
    public static final String EXTERNAL_TICKET = "EXT";
    public static final String SR = "SR";
    public static final String JIRA = "JIRA";
    private static final String JIRA_OMS_PROP = "oracle.sysman.core.events.jiraURL";

    public TicketInfoImpl(String ticketID, String ticketStatus, String ticketType) {
        mTicketID = ticketID;
        mTicketStatus = ticketStatus;
        mTicketType = ticketType;
    }

    /**
     * Leaves the type null, so getTicketURL and the first getTicketTypeLabel call return null
     * until setTicketType is called.
     */
    public TicketInfoImpl(String ticketID, String ticketStatus) {
        mTicketID = ticketID;
        mTicketStatus = ticketStatus;

    }

    /**
     * TicketInfo.getTicketID implementation
     * @return the ticket ID
     */
    public String getTicketID() {
        return mTicketID;
    }

    /**
     * TicketInfo.getTicketStatus implementation
     * @return the ticket Status
     */
    public String getTicketStatus() {
        return mTicketStatus;
    }

    /**
     * TicketInfo.getTicketURL implementation
     * @return the ticket URL
     */
    public String getTicketURL(String instanceID) throws Exception {
        if (mTicketID != null && mTicketType != null) {
            if (mTicketType.equals(EXTERNAL_TICKET)) {
                // Reads row 0 of the ticket data for the given instance; the status it holds
                // replaces the one given to the constructor.
                Map<String, String> ticketInfoMap = oIssuesDataAccess.getTicketInfo(instanceID, 0);
                mTicketURL = ticketInfoMap.get("TicketURL");
                mTicketStatus = ticketInfoMap.get("TicketStatus");
            } else if (mTicketType.equals(JIRA)) {
                String jiraUrl = ConfigUtil.getGlobalOMSProperty(JIRA_OMS_PROP);
                // Each ^JIRA_ID^ in the template is replaced by the ticket ID, so a template
                // ending in /^JIRA_ID^ with ID 7 gives a URL ending in /7.
                mTicketURL = jiraUrl.replace("^JIRA_ID^", mTicketID);
            }
            return mTicketURL;
        } else {
            return null;
        }

    }

    public void setTicketURL(String ticketURL) {
        mTicketURL = ticketURL;
    }

    public void setTicketType(String mTicketType) {
        this.mTicketType = mTicketType;
    }

    /**
     * TicketInfo.getTicketType implementation
     * @return the ticket type
     */
    public String getTicketType() {
        return mTicketType;
    }

    /**
     * TicketInfo.getTicketTypeLabel implementation
     * @return the ticket type label
     */
    public String getTicketTypeLabel() {
        // The label is stored in a field, so a type outside SR, JIRA and EXT gets whatever label
        // was stored last, or null on the first call.
        if (mTicketType != null && mTicketType.equals("SR")) {
            mTicketTypeLabel = SR_LABEL;
        } 
        else if (mTicketType != null && mTicketType.equals("JIRA")) {
            mTicketTypeLabel = JIRA_LABEL;
            }
            if (mTicketType != null && mTicketType.equals("EXT")) {
                mTicketTypeLabel = EXTERNAL_TICKET_LABEL;
            }
        
            return mTicketTypeLabel;
    }
}
