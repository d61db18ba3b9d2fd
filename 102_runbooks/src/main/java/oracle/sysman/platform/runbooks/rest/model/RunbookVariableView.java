/*
 * JSON view of one runbook variable. Plain fields pass straight through from the variable. Display
 * name and description are requested in translated form, using the resource bundle name given at
 * construction. The session and runbook views supply that bundle name, and the one-argument
 * constructor leaves it null.
 */
package oracle.sysman.platform.runbooks.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.runbooks.model.RunbookVariable;

@JsonPropertyOrder({"name", "displayName", "description", "dataType", "value", "originalValue", "source", "defaultValue", 
    "UseDefaultValue", "isEditable"})
public class RunbookVariableView {
    
    @JsonIgnore
    RunbookVariable runbookVariable;
    
    @JsonIgnore
    String defaultResourceBundleName;
    
    // Leaves defaultResourceBundleName null, and that null is then passed to the translation
    // getters.
    public RunbookVariableView(RunbookVariable variable) {
        this.runbookVariable=variable;
    }
    
    public RunbookVariableView(RunbookVariable variable, String defaultResourceBundleName) {
        this.runbookVariable=variable;
        this.defaultResourceBundleName=defaultResourceBundleName;
    }
    
    // Runbook Variable
    public String getName() {
        return runbookVariable.getName();
    }
    
    public String getDisplayName() {
        return runbookVariable.getTranslatedDisplayName(defaultResourceBundleName);
    }
    
    public String getDescription() {
        return runbookVariable.getTranslatedDescription(defaultResourceBundleName);
    }
    
    public String getDataType() {
        return runbookVariable.getDataType();
    }

    public String getValue() {
        return runbookVariable.getValue();
    }

    public String getOriginalValue() {
        return runbookVariable.getOriginalValue();
    }

    public String getSource() {
        return runbookVariable.getSource();
    }

    public String getDefaultValue() {
        return runbookVariable.getDefaultValue();
    }

    // With no explicit name, Jackson derives the key useDefaultValue from this getter.
    public boolean isUseDefaultValue() {
        return runbookVariable.isUseDefaultValue();
    }

    // The explicit name makes Jackson write "isEditable"; without it the key would be "editable".
    @JsonProperty("isEditable") 
    public boolean isEditable() {
        return runbookVariable.isEditable();
    }

}
