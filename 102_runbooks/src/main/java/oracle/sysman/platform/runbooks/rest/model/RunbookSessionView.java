/*
 * Full session view with a self link: everything RunbookAuthorSessionView writes, plus links
 * pointing to /em/api/runbookSessions/ followed by the session id.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.runbooks.model.RunbookSession;

/**
 * Adds isDone, isExtendable and timeToExpireIfExtended, inherited from BaseRunbookSessionView, to
 * the key order and puts links last.
 */
@JsonPropertyOrder({ "id", "displayName", "description", "contextType", "contextId", "isAuthorSession", "owner", "createdBy", "timeCreated",
        "updatedBy", "timeUpdated", "timeToExpire", "isDone", "isExtendable", "timeToExpireIfExtended", "selectedStepId", "sourceRunbook", "variables", "displayMetadata", "stepsMetadata",
        "steps", "comments", "links" })
public class RunbookSessionView extends RunbookAuthorSessionView {

    /**
     * Log handler
     */
    private static final Logger logger = LoggerFactory.getLogger(RunbookSessionView.class);
    
    private Links links;

    // The parent constructor runs first, so the source runbook and the bundle name are already set
    // before the link is added.
    public RunbookSessionView(RunbookSession runbookSession) {
        super(runbookSession);
        this.links = new Links();
        this.links.addSelfLink("/em/api/runbookSessions/" + runbookSession.getId());
    }
        
    public Links getLinks() {
        return links;
    }
}
