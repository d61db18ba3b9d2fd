package oracle.sysman.ssa.cloudapi.pojo.template;

import java.util.List;

public class TemplateConfigParam {
    private String description;
    private String id;
    private String name;
    private List<TemplateConfigParam> subconfigurations;
    private String value;
    private List<String> values;
    private boolean required;
    private boolean secret;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TemplateConfigParam> getSubconfigurations() {
        return subconfigurations;
    }

    public String getValue() {
        return value;
    }

    public List<String> getValues() {
        return values;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public void setSubconfigurations(List<TemplateConfigParam> subconfigurations) {
        this.subconfigurations = subconfigurations;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
