package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.events.model.AttributeDataType;
import oracle.sysman.platform.events.service.model.Attribute;

/**
 * REST view of one attribute. The attribute id is the property name, as runbook contexts key their
 * variables and recommendation metadata by it, and the attribute name is its display name.
 */
@JsonPropertyOrder(
        {"name", "displayName", "description", "dataType", "value", "displayValue"})
public class Property {
    private String name;
    private String displayName;
    private String description;
    private AttributeDataType dataType;
    private String value;
    private String displayValue;

    public Property(Attribute attr) {
        this.name = attr.getId();
        this.displayName = attr.getName();
        this.description = attr.getDescription();
        this.dataType = attr.getDataType();
        this.value = attr.getValue();
        this.displayValue = attr.getDisplayValue();
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public AttributeDataType getDataType() {
        return dataType;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
