package oracle.sysman.ssa.taascloudapi.pojo.entity;

public class CustomParam {
    private String name;
    private String value;
    private boolean configurable;
    private String defaultValue;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean getConfigurable() {
        return configurable;
    }

    public void setConfigurable(boolean configurable) {
        this.configurable = configurable;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
