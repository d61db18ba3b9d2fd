/*
 * JSON summary of a runbook draft: the base runbook fields plus the isAssociatedWithRunbook flag
 * and a self link. The constructor builds the link once from the summary's id, so id abc gives
 * /em/api/runbookDrafts/abc.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.runbooks.model.RunbookSummary;

@JsonPropertyOrder({ "id", "version", "displayName", "description", "contextType", "isAssociatedWithRunbook", "owner",
    "createdBy", "createdDate", "lastUpdateBy", "lastUpdated" })
public class RunbookDraftSummaryView extends BaseRunbookView {

    @JsonIgnore
    RunbookSummary runbookSummary;
    
    private Links links;
    
    public RunbookDraftSummaryView(RunbookSummary rsummary) {
        super(rsummary);
        this.runbookSummary = rsummary;
        this.links = new Links();
        this.links.addSelfLink("/em/api/runbookDrafts/" + rsummary.getId());
    }

    // The explicit name keeps the "is" prefix in the JSON key.
    @JsonProperty("isAssociatedWithRunbook")
    public boolean isAssociatedWithRunbook() {
        return runbookSummary.isAssociatedWithRunbook();
    }
    
    public Links getLinks() {
        return links;
    }

}
