/*
 * JSON view of one step's run data, read from the wrapped StepData: id, status, instruction, last
 * run time, variables, engine data and error fields. It also carries a self link that UriUtil
 * derives from the current HTTP request.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.runbooks.model.RunbookVariable;
import oracle.sysman.platform.runbooks.model.StepData;

@JsonPropertyOrder({ "id", "status", "instruction", "timeOfLastRun", "variables", "stepEngineData", "errorMessage", "errorDetails", "links" })
public class StepDataView {

    @JsonIgnore
    StepData stepData;

    Links links;

    public StepDataView(HttpServletRequest request, StepData stepData) {
        this.stepData = stepData;

        this.links = new Links();
        // The link comes from the request rather than the step, so the constructor needs the live
        // request.
        this.links.addSelfLink(UriUtil.getRelativeURI(request));
    }

    public long getId() {
        return stepData.getId();
    }

    public String getStatus() {
        return stepData.getStatus();
    }

    // Variables are returned as raw RunbookVariable objects, not wrapped in RunbookVariableView,
    // so they get no translation.
    public Map<String, RunbookVariable> getVariables() {
        return stepData.getVariables();
    }

    public String getInstruction() {
        return stepData.getInstruction();
    }

    public String getTimeOfLastRun() {
        return stepData.getTimeOfLastRun();
    }

    public Object getStepEngineData() {
        return stepData.getStepEngineData();
    }

    public String getErrorMessage() {
        return stepData.getErrorMessage();
    }

    public Object getErrorDetails() {
        return stepData.getErrorDetails();
    }

    public Links getLinks() {
        return links;
    }
}
