/*
 * Mutable record of one step's runtime data: id, status, instruction, variables keyed by name,
 * engine data, last run time and error fields. clone builds a copy with a new variables map that
 * holds a clone of each variable, while the other object-valued fields are shared with the
 * original.
 */
package oracle.sysman.platform.runbooks.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StepData {

    private long id;

    private String status;

    private String instruction;

    /**
     * Variables keyed by name. clone requires this map to be non-null and every value in it to be
     * non-null, because it calls keySet and clone on them.
     */
    private Map<String, RunbookVariable> variables;

    private Object stepEngineData;

    private String timeOfLastRun;

    private String errorMessage;

    private Object errorDetails;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Map<String, RunbookVariable> getVariables() {
        return variables;
    }

    public void setVariables(Map<String, RunbookVariable> variables) {
        this.variables = variables;
    }

    public String getTimeOfLastRun() {
        return timeOfLastRun;
    }

    public void setTimeOfLastRun(String timeOfLastRun) {
        this.timeOfLastRun = timeOfLastRun;
    }

    public Object getStepEngineData() {
        return stepEngineData;
    }

    public void setStepEngineData(Object stepEngineData) {
        this.stepEngineData = stepEngineData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(Object errorDetails) {
        this.errorDetails = errorDetails;
    }

    @Override
    public StepData clone() {
        StepData step = new StepData();
        step.setId(this.getId());
        step.setStatus(this.getStatus());
        step.setInstruction(this.getInstruction());
        Map<String, RunbookVariable> variables = this.getVariables();
        Map<String, RunbookVariable> newVariables = new HashMap<>();
        for (Iterator<String> iterator = variables.keySet().iterator(); iterator.hasNext();) {
            String name = iterator.next();
            newVariables.put(name, variables.get(name).clone());
        }
        step.setVariables(newVariables);
        step.setTimeOfLastRun(this.getTimeOfLastRun());
        step.setStepEngineData(this.stepEngineData);
        step.setErrorMessage(this.errorMessage);
        step.setErrorDetails(this.errorDetails);
        return step;
    }
}
