/*
 * Builds the full JSON view of a runbook session: the inherited runbook and session fields, the
 * selected step, the source runbook, variables, display and step metadata, steps and comments.
 * Variables and steps are wrapped in their own views. Each of those views gets the source
 * runbook's resource bundle name so its text can be translated, and that name stays null when the
 * session has no source runbook.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.runbooks.model.DisplayMetadata;
import oracle.sysman.platform.runbooks.model.RunbookSession;
import oracle.sysman.platform.runbooks.model.RunbookSessionComment;
import oracle.sysman.platform.runbooks.model.RunbookVariable;
import oracle.sysman.platform.runbooks.model.Step;
import oracle.sysman.platform.runbooks.model.StepsMetadata;

/**
 * Sets the order of JSON keys; inherited properties not named here, such as isDone and
 * isExtendable, are still written after the listed ones.
 */
@JsonPropertyOrder({ "id", "displayName", "description", "contextType", "contextId", "isAuthorSession", "owner", "createdBy", "timeCreated",
        "updatedBy", "timeUpdated", "timeToExpire", "selectedStepId", "sourceRunbook", "variables", "displayMetadata", "stepsMetadata",
        "steps", "comments" })
public class RunbookAuthorSessionView extends BaseRunbookSessionView {

    /**
     * Log handler
     */
    private static final Logger logger = LoggerFactory.getLogger(RunbookAuthorSessionView.class);
    
    @JsonIgnore
    private RunbookSession runbookSession;
    
    @JsonIgnore
    private String runbookResourceBundleName;
    
    private SourceRunbookView sourceRunbook;
    
    // The source runbook view and the bundle name are both set only when the session has a source
    // runbook. Otherwise getSourceRunbook returns null, and the variable and step views get a null
    // bundle name.
    public RunbookAuthorSessionView(RunbookSession session) {
        super(session);
        this.runbookSession=session;
        if(session.getSourceRunbook() != null) {
            sourceRunbook = new SourceRunbookView(session.getSourceRunbook());
            runbookResourceBundleName = session.getSourceRunbook().getResourceBundleName();
        }
    }
        
    // Runbook Session
    public Long getSelectedStepId() {
        return runbookSession.getSelectedStepId();
    }

    public SourceRunbookView getSourceRunbook() {
        return sourceRunbook;
    }

    // Builds a new LinkedHashMap on each call so the variables keep the session map's iteration
    // order; a null or empty map gives null rather than an empty object.
    public Map<String, RunbookVariableView> getVariables() {
        if (runbookSession.getRunbookVariables() != null && !runbookSession.getRunbookVariables().isEmpty()) {
            LinkedHashMap<String, RunbookVariableView> variableView = new LinkedHashMap<String, RunbookVariableView>();
            for (Map.Entry<String, RunbookVariable> entry : runbookSession.getRunbookVariables().entrySet()) {
                variableView.put(entry.getKey(), new RunbookVariableView(entry.getValue(),runbookResourceBundleName));
            }
            return variableView;
        }
        return null;
    }

    public DisplayMetadata getDisplayMetadata() {
        return runbookSession.getDisplayMetadata();
    }
    
    public StepsMetadata getStepsMetadata() {
        return runbookSession.getStepsMetadata();
    }
    
    // Same rule as getVariables: one StepView per step in list order, or null when the session has
    // no steps.
    public List<StepView> getSteps() {
        if (runbookSession.getSteps() != null && !runbookSession.getSteps().isEmpty()) {
            List<StepView> stepsView = new ArrayList<StepView>();
            for(Step step:runbookSession.getSteps()) {
                stepsView.add(new StepView(step,runbookResourceBundleName));
            }
            return stepsView;
        }
        return null;
    }

    public List<RunbookSessionComment> getComments() {
        return runbookSession.getComments();
    }
}
