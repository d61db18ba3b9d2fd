/*
 * Full JSON view of a published runbook: every summary field plus original context id, variables,
 * display and step metadata, steps and recommendation metadata. Variables and steps are wrapped in
 * view objects built fresh on each call. Those views get the runbook's own resource bundle name
 * for translation, whereas the session view uses its source runbook's bundle.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.runbooks.model.DisplayMetadata;
import oracle.sysman.platform.runbooks.model.RecommendationMetadata;
import oracle.sysman.platform.runbooks.model.Runbook;
import oracle.sysman.platform.runbooks.model.RunbookVariable;
import oracle.sysman.platform.runbooks.model.Step;
import oracle.sysman.platform.runbooks.model.StepsMetadata;

@JsonPropertyOrder({"id", "version", "internalName", "displayName", "description", "contextType", "confidenceLevel", "originalContextId", "isVisible",
    "isDraftExisting", "owner", "source", "publishedBy", "timePublished", "createdBy", "timeCreated", "updatedBy", "timeUpdated", "variables",
    "displayMetadata", "stepsMetadata", "steps", "recommendationMetadata", "links"})
public class RunbookView extends RunbookSummaryView {
    
    @JsonIgnore
    Runbook runbook;
    
    private Links links;

    // The parent constructor has already set its own links to the same path; this class keeps a
    // separate copy, and getLinks returns that copy.
    public RunbookView(Runbook runbook) {
        super(runbook);
        this.runbook =  runbook;
        this.links = new Links();
        this.links.addSelfLink("/em/api/runbooks/"+runbook.getId());
    }
    
    // Runbook
    public String getOriginalContextId() {
        return runbook.getOriginalContextId();
    }
    
    // Returns null for a null or empty variable map. Otherwise a LinkedHashMap keeps the runbook
    // map's iteration order, with one view per entry.
    public LinkedHashMap<String, RunbookVariableView> getVariables() {
        if (runbook.getRunbookVariables() != null && !runbook.getRunbookVariables().isEmpty()){
            LinkedHashMap<String, RunbookVariableView> variableView = new LinkedHashMap<String, RunbookVariableView>();
            for (Map.Entry<String, RunbookVariable> entry : runbook.getRunbookVariables().entrySet()) {
                variableView.put(entry.getKey(), new RunbookVariableView(entry.getValue(),runbook.getResourceBundleName()));
            }
            return variableView;
        }
        return null;
    }

    public DisplayMetadata getDisplayMetadata() {
        return runbook.getDisplayMetadata();
    }
    
    public StepsMetadata getStepsMetadata() {
        return runbook.getStepsMetadata();
    }
    
    // One StepView per step in list order, or null when there are no steps.
    public List<StepView> getSteps() {
        if (runbook.getSteps() != null && !runbook.getSteps().isEmpty()){
            List<StepView> stepsView = new ArrayList<StepView>();
            for(Step step:runbook.getSteps()) {
                stepsView.add(new StepView(step,runbook.getResourceBundleName()));
            }
            return stepsView;
        }
        return null;
    }

    public RecommendationMetadata getRecommendationMetadata() {
        return runbook.getRecommendationMetadata();
    }

    // Overrides the summary getter so only this class's links field is serialized.
    @Override
    public Links getLinks() {
        return links;
    }
}
