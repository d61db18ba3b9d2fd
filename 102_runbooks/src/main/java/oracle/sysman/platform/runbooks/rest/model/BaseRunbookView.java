/*
 * Read-only JSON view of the fields every runbook shares, wrapping a BaseRunbook and exposing it
 * only through getters. Display name and description come from the translated accessors, and
 * RunbookHelper turns the creation and update dates into strings. Subclasses add session, summary
 * or source fields on top.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import oracle.sysman.platform.runbooks.model.BaseRunbook;
import oracle.sysman.platform.runbooks.service.RunbookHelper;

public class BaseRunbookView {

    /**
     * Kept out of the JSON, so properties come only from the getters.
     */
    @JsonIgnore
    BaseRunbook baseRunbook;

    public BaseRunbookView(BaseRunbook rbsummary) {
        this.baseRunbook = rbsummary;
    }

    // Base Runbook
    public String getId() {
        return baseRunbook.getId();
    }

    public String getOwner() {
        return baseRunbook.getOwner();
    }

    public String getDisplayName() {
        return baseRunbook.getTranslatedDisplayName();
    }

    public String getContextType() {
        return baseRunbook.getContextType();
    }

    public String getCreatedBy() {
        return baseRunbook.getCreatedBy();
    }

    public String getTimeCreated() {
        return RunbookHelper.fromDateToString(baseRunbook.getCreationDate());
    }

    public String getDescription() {
        return baseRunbook.getTranslatedDescription();
    }

    public String getUpdatedBy() {
        return baseRunbook.getLastUpdateBy();
    }

    public String getTimeUpdated() {
        return RunbookHelper.fromDateToString(baseRunbook.getLastUpdatedDate());
    }
}
