/*
 * Holds the description of one property: its name, its value type from JetPropertyType, whether it
 * must be supplied, and an optional list of allowed values.
 */
package oracle.sysman.platform.runbooks.stepEngine.model;

import java.util.List;

public class JetPropertyMetadata {
    private String name;
    private JetPropertyType jetPropertyType;
    /**
     * Raw List, so no element type is enforced; any object can be stored as an allowed value.
     */
    private List validValues;
    private boolean required;

    /**
     * Each argument goes through its public setter, so a subclass that overrides a setter sees the
     * constructor's values too; note required comes before validValues.
     */
    public JetPropertyMetadata(String name, JetPropertyType jetPropertyType, boolean required, List validValues) {
        setName(name);
        setJetPropertyType(jetPropertyType);
        setRequired(required);
        setValidValues(validValues);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JetPropertyType getJetPropertyType() {
        return jetPropertyType;
    }

    public void setJetPropertyType(JetPropertyType jetPropertyType) {
        this.jetPropertyType = jetPropertyType;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List getValidValues() {
        return validValues;
    }

    public void setValidValues(List validValues) {
        this.validValues = validValues;
    }
}
