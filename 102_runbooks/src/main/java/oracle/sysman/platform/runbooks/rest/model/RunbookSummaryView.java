/*
 * JSON summary of a published runbook. It carries the source runbook fields (version, internal
 * name, source) plus visibility, draft and association flags, publishing details, a rounded
 * confidence level and a self link under /em/api/runbooks/. RunbookView extends it and returns its
 * own link instead.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.math.RoundingMode;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.runbooks.model.RunbookSummary;
import oracle.sysman.platform.runbooks.service.RunbookHelper;

@JsonPropertyOrder({"id", "version", "internalName", "displayName", "description", "contextType", "confidenceLevel", "isVisible", "isDraftExisting", "isAssociatedFromRunbookContext", "owner", "source",
    "publishedBy", "timePublished", "createdBy", "timeCreated", "updatedBy", "timeUpdated", "links"})
public class RunbookSummaryView extends SourceRunbookView {
    
    @JsonIgnore
    RunbookSummary runbookSummary;
    
    // Self link for the summary; RunbookView declares another links field and overrides getLinks,
    // so this one is not written for a full runbook.
    private Links links;

    public RunbookSummaryView(RunbookSummary rsummary) {
        super(rsummary);
        this.runbookSummary =  rsummary;
        this.links = new Links();
        this.links.addSelfLink("/em/api/runbooks/"+rsummary.getId());
    }
    
    // Runbook
    @JsonProperty("isVisible")
    public boolean isVisible() {
        return (runbookSummary.getVisible());
    }
    
    @JsonProperty("isDraftExisting")
    public boolean isDraftExisting() {
        return runbookSummary.isDraftExisting();
    }
    
    @JsonProperty("isAssociatedFromRunbookContext")
    public Boolean isAssociatedFromRunbookContext() {
        return runbookSummary.isAssociatedFromRunbookContext();
    }
    
    public String getPublishedBy() {
        return runbookSummary.getPublishedBy();
    }

    public String getTimePublished() {
        return RunbookHelper.fromDateToString(runbookSummary.getPublishedDate());
    }

    // Only a positive level is written. It is widened to double and rounded half-up to two places,
    // so 0.125f becomes 0.13 and 0.5f stays 0.5. A zero or negative level returns null.
    public Float getConfidenceLevel() {
        if(runbookSummary.getConfidenceLevel() > 0.0f) {
            return BigDecimal.valueOf(runbookSummary.getConfidenceLevel()).setScale(2, RoundingMode.HALF_UP).floatValue();
        } else {
            return null;
        }
    }
    
    public Links getLinks() {
        return links;
    }
}
