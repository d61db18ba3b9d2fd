package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A runbook variable referenced by the steps, named as in the runbook's variables.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsedVariable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
