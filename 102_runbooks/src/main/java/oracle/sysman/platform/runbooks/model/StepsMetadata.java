/*
 * Metadata for a runbook's steps: the execution order as a list of step ids, and the variables
 * those steps use. addStepId creates the order list on demand and refuses duplicates, and
 * removeStepId throws when the id is absent. An id added through these methods therefore appears
 * at most once.
 */
package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents properties of the runbook steps document.
 *
 */
@JsonPropertyOrder({"order", "usedVariables"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class StepsMetadata {

    /**
     * The order of step execution
     */
    private List<Long> order;

    private List<UsedVariable> usedVariables;

    public StepsMetadata() {
    }

    public List<Long> getOrder() {
        return order;
    }

    public void setOrder(List<Long> order) {
        this.order = order;
    }

    public List<UsedVariable> getUsedVariables() {
        return usedVariables;
    }

    public void setUsedVariables(List<UsedVariable> usedVariables) {
        this.usedVariables = usedVariables;
    }

    // Compares each entry by unboxing it to long, so an entry 7L matches a stepId of 7; a null
    // order returns false.
    @JsonIgnore
    public boolean stepIdExistsInOrder(long stepId) {
        if (order != null) {
            for (Long existingStepId : order) {
                if (existingStepId == stepId) {
                    return true;
                }
            }
        }
        return false;
    }

    // Appends at the end, so the order follows the order in which ids were added. An id already
    // present throws IllegalArgumentException.
    @JsonIgnore
    public void addStepId(Long stepId) {
        if (order == null) {
            order = new ArrayList<>();
        }
        if (!order.contains(stepId)) {
            order.add(stepId);

        } else {
            throw new IllegalArgumentException("StepsMetadata already contains step with id: " + stepId);
        }
    }

    // Passing a Long selects List.remove(Object), which removes the entry equal to the id rather
    // than the entry at that index. Example: with order [5, 7], removing 7 leaves [5]. A null
    // order or an absent id throws IllegalArgumentException.
    @JsonIgnore
    public void removeStepId(Long stepId) {
        if (order != null && order.contains(stepId)) {
            order.remove(stepId);
        } else {
            throw new IllegalArgumentException("StepsMetadata does not contain step with id: " + stepId);
        }
    }

    // A null name or a null list returns false; names match exactly through String.equals.
    @JsonIgnore
    public boolean hasUsedVariable(String variableName) {
        if (variableName != null && usedVariables != null) {
            for (UsedVariable usedVariable : usedVariables) {
                if (variableName.equals(usedVariable.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
