/*
 * JSON view of a runbook draft: its runbook id, the author session rendered as a
 * RunbookAuthorSessionView, the association flag and a self link. It does not extend
 * BaseRunbookView, so only these four properties are written.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.runbooks.model.RunbookDraft;

@JsonPropertyOrder({ "id", "authorSession", "isAssociatedWithRunbook", "links" })
public class RunbookDraftView {

    @JsonIgnore
    private RunbookDraft runbookDraft;

    @JsonProperty
    private RunbookAuthorSessionView authorSession;

    @JsonProperty
    private Links links;

    public RunbookDraftView(RunbookDraft runbookDraft) {
        this.runbookDraft = runbookDraft;
        // A draft without an author session leaves authorSession null.
        if(runbookDraft.getAuthorRunbookSession() != null) {
            this.authorSession = new RunbookAuthorSessionView(runbookDraft.getAuthorRunbookSession());
        }
        this.links = new Links();
        // The link uses getRunbookId, the same value that getId writes.
        this.links.addSelfLink("/em/api/runbookDrafts/" + runbookDraft.getRunbookId());
    }

    public String getId() {
        return runbookDraft.getRunbookId();  
    }
    
    @JsonProperty("isAssociatedWithRunbook")
    public boolean isAssociatedWithRunbook() {
        return runbookDraft.isAssociatedWithRunbook();
    }

    public RunbookAuthorSessionView getAuthorSession() {
        return authorSession;
    }
    
    public Links getLinks() {
        return links;
    }
}
