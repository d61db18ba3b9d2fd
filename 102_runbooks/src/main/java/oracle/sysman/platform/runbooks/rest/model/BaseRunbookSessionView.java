/*
 * Extends the base runbook view with session fields: expiry time, context id, done and extendable
 * flags, and the expiry time after one more extension. Each getter reads the same summary passed
 * to the parent constructor, and RunbookHelper formats the dates.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import oracle.sysman.platform.runbooks.model.RunbookSessionSummary;
import oracle.sysman.platform.runbooks.service.RunbookHelper;

public class BaseRunbookSessionView extends BaseRunbookView {

    @JsonIgnore
    RunbookSessionSummary runbookSessionSummary;

    public BaseRunbookSessionView(RunbookSessionSummary rsummary) {
        super(rsummary);
        this.runbookSessionSummary = rsummary;
    }

    public String getTimeToExpire() {
        return RunbookHelper.fromDateToString(runbookSessionSummary.getExpirationDate());
    }

    public String getContextId() {
        return runbookSessionSummary.getContextId();
    }

    /**
     * The explicit name makes Jackson write "isDone" instead of stripping the "is" prefix to
     * "done"; isExtendable below works the same way.
     */
    @JsonProperty("isDone") 
    public boolean isDone() {
        return runbookSessionSummary.isDone();
    }
    
    @JsonProperty("isExtendable") 
    public boolean isExtendable() {
        return runbookSessionSummary.isExtendable();
    }

    public String getTimeToExpireIfExtended() {
        return RunbookHelper.fromDateToString(runbookSessionSummary.getExpiryDateAfterNextExtension());
    }
   
}
