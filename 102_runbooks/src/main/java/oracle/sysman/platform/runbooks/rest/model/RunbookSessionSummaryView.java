/*
 * JSON summary of a runbook session: the inherited runbook and session fields plus a self link
 * built once in the constructor, under /em/api/runbookSessions/ followed by the summary's id.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.runbooks.model.RunbookSessionSummary;

@JsonPropertyOrder({ "id", "displayName", "description", "contextType", "contextId", "owner", "createdBy", "createdDate",
        "lastUpdateBy", "lastUpdated", "timeToExpire", "isDone", "isExtendable", "timeToExpireIfExtended", "links" })
public class RunbookSessionSummaryView extends BaseRunbookSessionView {

    private Links links;

    public RunbookSessionSummaryView(RunbookSessionSummary rsummary) {
        super(rsummary);
        this.links = new Links();
        // Uses the same id that getId writes, since the parent wraps this same summary.
        this.links.addSelfLink("/em/api/runbookSessions/" + rsummary.getId());
    }

    public Links getLinks() {
        return links;
    }

}
