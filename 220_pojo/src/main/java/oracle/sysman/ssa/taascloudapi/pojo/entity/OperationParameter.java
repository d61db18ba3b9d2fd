package oracle.sysman.ssa.taascloudapi.pojo.entity;

public class OperationParameter {
    private String name;
    private String value;
    private String defaultValue;
    private String description;
    private boolean isRequiredValue;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getIsRequiredValue() {
        return isRequiredValue;
    }

    public void setIsRequiredValue(boolean isRequiredValue) {
        this.isRequiredValue = isRequiredValue;
    }

    public void setName(String name) {
        this.name = name;
    }
}
